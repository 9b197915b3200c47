/*
 * Describes one analog trunk board: an array of port descriptions sized and flagged from the board
 * code, plus the trunk-group data inherited from TrunkDescription. loadAnalogTrunkConfiguration
 * reads an existing group from the switch and marks matching ports selected, with member names as
 * phone numbers. commit installs a new port array and group number, then busies out the board,
 * removes old members, adds new ones, releases the board and saves translations. If busyout or
 * removal fails, commit restores the previous array and number. getPortVector and
 * setTrunkGroupMemberData convert between array indices and two-digit port suffixes.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class AnalogTrunkDescription extends TrunkDescription
{
    //**********************************
    //********[attributes]**************
    //**********************************

    private AnalogPortDescription[] portArray;	// Contains a list of the board's ports.

    //**********************************
    //******[initialization]************
    //**********************************

    public AnalogTrunkDescription(SessionManager sessMgr, String location, String code)
    {
	super(sessMgr);

	setBoardType("Analog");
	setLocation(location);
	setBoardCode(code);

	// Initialize Port Array based on Board Code
	if (boardCode.startsWith("MM711"))
	    portArray = new AnalogPortDescription[MM711_PORTCOUNT];
	else if (boardCode.startsWith("MM714"))
		portArray = new AnalogPortDescription[MM714_PORTCOUNT];
	else if (boardCode.startsWith("1T2LIM"))
	    portArray = new AnalogPortDescription[MMV7_PORTCOUNT];
  	else if (boardCode.startsWith("4T2LIM"))
	    portArray = new AnalogPortDescription[MMV3_PORTCOUNT];
	else if (boardCode.startsWith("1T2LIM"))
		portArray = new AnalogPortDescription[MMV3B_PORTCOUNT];
	else if (boardCode.startsWith("4T2LIM"))
		portArray = new AnalogPortDescription[MMV3C_PORTCOUNT];
	else if (boardCode.startsWith("1T2LIM"))
		portArray = new AnalogPortDescription[MMV3D_PORTCOUNT];
	else
	{
	    sessMgr.getLogger().error(this, "Unknown/Unexpected Analog Board Code: " + boardCode);
	    // Unknown codes get a one-port array so getPortCount, the port loop and toString still
	    // have a valid array.
	    portArray = new AnalogPortDescription[1];
	}

	// Initialize Ports
	for (int i=0;i<portArray.length;i++)
	{
	    portArray[i] = new AnalogPortDescription();
	    if (boardCode.startsWith("MM711") || ((boardCode.startsWith("MM714") && i >= 4)) ||
		(boardCode.startsWith("1T2LIM") && i == 0) || (boardCode.startsWith("4T2LIM") && i <= 3) ||
		(boardCode.startsWith("1T2LIM") && i == 0) || (boardCode.startsWith("4T2LIM") && i <= 3) ||
		(boardCode.startsWith("1T2LIM") && i == 0)) {
		portArray[i].setTrunkCapable(true);
	    }
	}

	// Default to CO usage.
	usageTypesVector = new Vector();
	// A new analog trunk starts with "CO" as its only usage type.
	usageTypesVector.addElement("CO");

    }
    /**
     * The port array reference is taken from the source, so both descriptions share the same
     * AnalogPortDescription objects.
     */
    public AnalogTrunkDescription(AnalogTrunkDescription trunk)
    {
	super(trunk);
	usageTypesVector = trunk.getUsageTypesVector();
	portArray = trunk.getPortArray();
    }

    //**********************************
    //*****[accessors and mutators]*****
    //**********************************

    public void setPortArray(AnalogPortDescription[] portArray)
    {
        this.portArray=portArray;
    }

    public int getPortCount()
    {
	return(portArray.length);
    }

    public AnalogPortDescription[] getPortArray()
    {
	return(portArray);
    }

    //**********************************
    //***************[methods]**********
    //**********************************

    protected void loadAnalogTrunkConfiguration() throws Exception
    {
        TrunkGroupInterface trunkGroupImpl = null;

	// Find any existing configuration associated to the port location on the Analog Board.
	try
	{
	    // A result of zero or less is treated as no existing group; the ports then keep their
	    // constructor defaults and configStatus is left unchanged.
	    trunkGroupNumber = findTrunkGroup("Trunk.analogTrunkGroupVector");
	}
	catch (Exception e)
	{
	    logger.error(this, "findTrunkGroup(SESSMGR_ANALOGTRUNKGROUPVECTOR) Failed");
	    throw e;
	}

	// If an existing configuration was found, gather data from it.
	//
	if (trunkGroupNumber > 0)
	{
	    usageType = "CO";

	    // Instantiate TrunkGroup object used to find trunk group membership.
	    //
	    TrunkGroupInterface trunkGroup = null;
	    try
	    {
		// A failure here, in display or in getMemberAssignments is logged and given support text
		// through setLastErrorData, then rethrown to the caller.
		trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
	    }
	    catch (IOException e)
	    {
		logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed");
		sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
		throw e;
	    }

	    // Display trunk goup object.
	    trunkGroup.setGroupNumber(trunkGroupNumber);
	    Vector trunkGroupMemberVector;
	    Iterator trunkGroupMemberVectorIterator;
	    try
	    {
		// display() queries the switch for the group number set just above, which must be assigned
		// first.
		trunkGroup.display();
		trunkGroupMemberVector = null;
		trunkGroupMemberVectorIterator = null;
	    }
	    catch (OssiAdminException e)
	    {
		logger.error(this, "TrunkGroupImpl.display() Failed");
		sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "TrunkGroup");
		throw e;
	    }

	    // Retrieve trunk group member vector.
	    // 
	    try
	    {
		trunkGroupMemberVector = trunkGroup.getMemberAssignments();
		trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
	    }
	    catch (OssiNullPointerException e)
	    {
		logger.error(this, "TrunkGroupImpl.getMemberAssignments() Failed");
		sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI+MISC") + "TrunkGroup.getMemberAssignments()"); 
		throw e;
	    }

	    // Loop through the trunk group member vector, gathering desired data
	    //
	    while (trunkGroupMemberVectorIterator.hasNext())
	    {
		TrunkGroupMember trunkGroupMember = (TrunkGroupMember)trunkGroupMemberVectorIterator.next();

		// Only members whose port is this board's location followed by exactly two digits belong
		// to this board; for location L, port L05 matches and L5 or L105 do not.
		if (trunkGroupMember.getPort().matches(location + "\\d{2}"))
		{
		    int portNumber = 0;
		    try
		    {
			// The port number comes from the last character of the port string only, so L05 gives
			// 5, which maps to portArray[4].
			portNumber = Integer.parseInt(trunkGroupMember.getPort().substring(trunkGroupMember.getPort().length()-1));
		    }
		    catch (Exception e)
		    {
	    logger.error(this, "Integer.parseInt(" + getMediaGateway() + ") Failed");
			sessMgr.setLastError(25102); 
			throw e;
		    }

		    portArray[portNumber-1].setSelected(true);
		    // A member found on the switch is marked capable as well as selected, and its member
		    // name becomes the port's phone number.
		    portArray[portNumber-1].setTrunkCapable(true);
		    portArray[portNumber-1].setPhoneNumber(trunkGroupMember.getName());
		}
	    }
	    // Set only when an existing group was found and its members were read without error.
	    configStatus = "Configured";
	}

	return;
    }

    //**********************************
    //*******[protected methods]********
    //**********************************

    protected Vector getPortVector()
    {
	// Turns selected slots into two-digit, 1-based port strings: index 0 gives "01", index 8 gives
	// "09", index 9 gives "10".
	Vector portVector = new Vector();

	for (int i=0;i<portArray.length;i++)
	{
	    if (portArray[i].getSelected() == true)
		portVector.addElement((i<9 ? "0" : "") +String.valueOf(i + 1));

	}

	return(portVector);
    }

    protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID, String trunkGroupType,
					   String trunkGroupDirection) throws Exception
    {
	super.setTrunkGroupMemberData(trunkGroupMember, portID, trunkGroupType, trunkGroupDirection);

	int portNumber = 0;
	try
	{
	    // The last two characters of portID are the 1-based port number, so a portID ending in
	    // "07" reads portArray[6]; a non-numeric suffix sets error 25102 and rethrows.
	    portNumber = Integer.parseInt(portID.substring(portID.length()-2, portID.length()));
	}
	catch (Exception e)
	{
	    logger.error(this, "Integer.parseInt(" + portID.substring(portID.length()-2, portID.length()) + ") Failed");
	    sessMgr.setLastError(25102); 
	    throw e;
	}

	trunkGroupMember.setName(portArray[portNumber - 1].getPhoneNumber());

	return;
    }

	//**********************************
	//*********[public methods]*********
	//**********************************


    public void commit(ProgressBase progressWriter, int newTrunkGroupNumber, AnalogPortDescription[] newPortArray) throws Exception
    {
	// The old array and group number are kept so the busyout and removal failure paths can put
	// them back; the new values are installed before any switch step runs.
	AnalogPortDescription[] oldPortArray = portArray;
	portArray = newPortArray;
	int oldTrunkGroupNumber = trunkGroupNumber;
	trunkGroupNumber = newTrunkGroupNumber;

	// Busyout the board.
	//
	try
	{
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTART"));
	    busyoutBoard();
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTOP"));
	}
	catch (Exception e)
	{
	    portArray = oldPortArray;
	    trunkGroupNumber = oldTrunkGroupNumber;

	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTFAIL"));
	    progressWriter.sleep(2);
	    logger.error(this, "TrunkDescription.busyoutBoard() Failed");

	    throw e;
	}

	// Remove the old trunk group members.
	//
	try
	{
	    // With no previous group (number zero or less), there are no members to remove and this
	    // step is skipped.
	    if (oldTrunkGroupNumber > 0)
	    {
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTART"));
		removeTrunkGroupMembers(oldTrunkGroupNumber);
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTOP"));
	    }
	}
	catch (Exception e)
	{
	    // After busyout, a failure still releases the board before rethrowing; a release failure
	    // is only logged, so the removal exception is the one thrown.
	    portArray = oldPortArray;
	    trunkGroupNumber = oldTrunkGroupNumber;

	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSFAIL"));
	    progressWriter.sleep(2);
	    logger.error(this, "TrunkDescription.removeTrunkGroupMembers() Failed");

	    try
	    {
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
		releaseBoard();
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
	    }
	    catch (Exception e2)
	    {
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
		progressWriter.sleep(2);
		logger.error(this, "TrunkDescription.releaseBoard() Failed");
	    }

	    throw e;
	}

	// Add the new trunk group members.
	//
	try
	{
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTART"));
	    addTrunkGroupMembers(trunkGroupNumber);
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTOP"));
	}
	catch (Exception e)
	{
	    // Unlike the earlier failure paths, this one keeps the new port array and group number,
	    // because the old members may already have been removed.
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSFAIL"));
	    progressWriter.sleep(2);
	    logger.error(this, "TrunkDescription.addTrunkGroupMembers() Failed");

	    try
	    {
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
		releaseBoard();
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
	    }
	    catch (Exception e2)
	    {
		progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
		progressWriter.sleep(2);
		logger.error(this, "TrunkDescription.releaseBoard() Failed");
	    }

	    throw e;
	}

	// Release the board.
	//
	try
	{
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
	    releaseBoard();
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
	}
	catch (Exception e)
	{
	    progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
	    progressWriter.sleep(2);
	    logger.error(this, "TrunkDescription.releaseBoard() Failed");

	    throw e;
	}

	// Save translations.
	//
	try
	{
	    // A failed save is logged but does not fail the commit, so the install log is still
	    // written.
	    saveTranslations();
	}
	catch (Exception e)
	{
	    /*
	     * If saveTranslations fails on OSSI, the failure will
	     * be logged.
	     */
	    logger.error(this, "TrunkDescription.saveTranslations() Failed");
	}

	// Write trunk configuration to install log.
	//
	writeInstallLog("Analog Trunk Configuration:");

	return;
    }

    public void removeTrunkConfiguration() throws Exception
    {
	try
	{
	    // The board is released only if the base-class removal succeeds; otherwise that exception
	    // propagates at once.
	    super.removeTrunkConfiguration();
	}
	catch (Exception e)
	{
	    logger.error(this, "TrunkDescription.removeTrunkConfiguration() Failed");
	    throw e;
	}

	try
	{
	    releaseBoard();
	}
	catch (Exception e)
	{
	    logger.error(this, "TrunkDescription.releaseBoard() Failed");
	    throw e;
	}

	return;
    }

    public String toString()
    {
	String descriptionString = super.toString();

	// Appends one line per port, numbered from 1, each holding the port's own toString text.
	for (int i=0;i<portArray.length;i++)
	    descriptionString += "\n\tPort[" + String.valueOf(i + 1) + "]:  " + portArray[i];

	return(descriptionString);
    }

}
