/*
 * Reads and changes the clock synchronization sources of one media gateway's DS1 and BRI trunks,
 * choosing one of three gateway families through SessionManager type checks. A caller builds it
 * with a session manager and a gateway number, then calls updateSyncSource to move one card
 * between Primary, Secondary and None. The family-specific method drives the gateway interface,
 * then updateMGSyncSources reads the gateway again and writes the resulting label onto each
 * matching trunk description held in the session. For the G700 family the gateway must first be
 * reached at an internal address, which getMGInternalAddress finds by matching the gateway's
 * serial number against each stack slot. The shared state is the gateway number, the session
 * manager and the logger taken from it.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Iterator;
import java.util.Vector;

/**
 * One instance serves one media gateway number, and every lookup below filters trunks and gateway
 * list entries by that number in its text form.
 */
public class SyncSourceManager implements TrunkConstants
{
// ----------------------------- Constructor ------------------------------	
	
	public SyncSourceManager (SessionManager sessMgr)
	{
		// Without a number, mgNumber stays 0 until setMGNumber is called, so trunk filtering
		// compares against "0".
		setSessionManager(sessMgr);
	}
	
	public SyncSourceManager (SessionManager sessMgr, int mgNumber)
	{
		setSessionManager(sessMgr);
		setMGNumber(mgNumber);
	}

	public SyncSourceManager (SessionManager sessMgr, String mgNumberString)
	{
		// The session manager is set first because it supplies the logger used if parsing fails
		// below.
		setSessionManager(sessMgr);
		int mgNumber = 0;
		try 
		{
			mgNumber = Integer.parseInt(mgNumberString);
		}
		catch(Exception e)
		{
			// A non-numeric string such as "A1" is logged and leaves mgNumber at 0 instead of
			// propagating the exception.
			logger.error(this, "Integer.parseInt(" + mgNumberString + ") Failed");
		}

		setMGNumber(mgNumber);
	}

	public int getMGNumber()
	{
		return mgNumber;
	}

	public String getMGNumberString()
	{
		// Trunk descriptions and gateway list rows hold the number as text, so comparisons go
		// through this string; 7 becomes "7", with no padding.
		return String.valueOf(mgNumber);
	}

	public SessionManager getSessionManager()
	{
		return sessMgr;
	}

	public void setMGNumber(int mgNumber)
	{
		this.mgNumber = mgNumber;
	}

	public void setMGNumber(String mgNumberString)
	{
		// Same fallback as the String constructor: a failed parse is logged and the number becomes
		// 0, replacing any earlier value.
		int mgNumber = 0;
		try 
		{
			mgNumber = Integer.parseInt(mgNumberString);
		}
		catch(Exception e)
		{
			logger.error(this, "Integer.parseInt(" + mgNumberString + ") Failed");
		}

		this.mgNumber = mgNumber;
	}

	public void setSessionManager(SessionManager sessMgr)
	{
		this.sessMgr = sessMgr;
		// The logger is read from the session manager at once, so sessMgr must not be null, and
		// the logger field is usable only after this call.
		this.logger = sessMgr.getLogger();
    }

// ------------------------------ Public Methods --------------------------------------------
	public String getMGInternalAddress()
		throws Exception
	{
		// Resolves the address in two stages: first find this gateway's serial number in the OSSI
		// gateway list, then probe each stack slot until one reports the same serial number.
		String rs = "";
		String mgSN = "";

		// Only the G700 family is addressed this way; any other type fails here before an
		// interface is created.
		if(!sessMgr.isG700())
			throw new Exception("Unexpected Media Gateway Type!");

		Vector listMGVector = new Vector();
		ListInterface listMediaGatewayImpl = null;
		try
		{	
			// Each of the three OSSI steps logs, records a localized support message naming the
			// failed call on the session manager, and rethrows the original exception, so callers
			// see the underlying cause.
			listMediaGatewayImpl = (ListInterface) sessMgr.getInterfaceFactory().createAdminInterface("ListMediaGateway");	
		}
     catch(Exception e)
    {
      sessMgr.getLogger().error(this, "InterfaceFactory.createAdminInterface(ListMediaGateway) Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListMediaGateway");
      throw e;
    }

		try
		{
			listMediaGatewayImpl.list();	
		}
     catch(Exception e)
    {
      sessMgr.getLogger().error(this, "ListMediaGatewayImpl.list() Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListMediaGateway");
      throw e;
    }

		try
		{
			// The loop below casts every element to ListMediaGateway, so getData is expected to
			// return rows of that type only.
			listMGVector = listMediaGatewayImpl.getData();
		}   
		catch (Exception e)
		{
			sessMgr.getLogger().error(this, "ListMediaGatewayImpl.getData() Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.OSSI_MISC") + "ListMediaGateway.getData()");
			throw e;
		}

		Iterator listMGIterator = listMGVector.listIterator();
		while (listMGIterator.hasNext()) 
		{
			ListMediaGateway listMGData = (ListMediaGateway) listMGIterator.next();

			// The first row whose number string equals this gateway's number is used; its
			// identifier is taken as the serial number.
			if (listMGData.getNumberString().equals(getMGNumberString()))
			{
				mgSN = listMGData.getIdentifier();
				break;
			}
		}

		// mgSN still empty means no row matched, for example when mgNumber fell back to 0 after a
		// failed parse.
		if (mgSN.equals(""))
			throw new Exception("Could not get the serial number for media gateway " + mgNumber + ".");

		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
		// Both interfaces are required; a null factory result is reported as an exception with no
		// message.
		if(mgp == null)
			throw new Exception();

		if(stack == null)
			throw new Exception();

		try
		{
			// The stack interface is aimed at the internal stack master, and the slot count below
			// is read through it.
			stack.setServer(stack.getInternalStackMaster());
		}
		catch(Exception e)
		{
			logger.error(this, "StackInterface.setServer() Failed");
			throw e;
		}

		int numOfMGs;
		try
		{
			// A non-numeric count and a count below 1 both land in the catch, which logs the parse
			// message, sets last error 25102 and rethrows.
			numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
			if(numOfMGs < 1)
				throw new Exception("Invalid number of media gateway(s): " + numOfMGs);
		}
		catch(Exception e)
		{
			logger.error(this, "Integer.parseInt(" + stack.getNumberOfSlots() + ") Failed");
			sessMgr.setLastError(25102);
			throw e;
		}
		
		for(int i=1; i<=numOfMGs; i++)
		{
			mgp.setServerName(i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
			if(mgp.getSerialNumber().equals(mgSN))
				return i == 10 ? "127.1.1.20" : "127.1.1.1" + i;
		}
		
		// Reached when every slot from 1 to the slot count reports a serial number different from
		// the one found in the gateway list.
		throw new Exception("Could not determine internal IP address for media gateway " + mgNumber);
	}


//------------------------------- Protected Methods --------------------------------------------
	protected Vector getMediaGatewayDS1BRIVector()
		throws Exception
	{
	    // Collects this gateway's DS1 and BRI trunk descriptions from the session's trunk vector.
	    // The result holds the same objects as that vector, so setting a sync source on them
	    // changes the trunks the session holds.
	    Vector trunkVector = null;
        Iterator trunkVectorIterator = null;
        Vector mgTrunkVector = new Vector();
        try 
        {
            // If the session returns null, iterator() throws inside this try, and the exception is
            // logged with a support message and rethrown.
            trunkVector = (Vector) sessMgr.getObject("Trunk.trunkVector");
            
            // Get an Iterator on the Trunks Array.
            trunkVectorIterator = trunkVector.iterator ();
        }
        catch (Exception e)
        {
			sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "SESSMGR_TRUNKVECTOR");
            throw e;
        }
        
        while (trunkVectorIterator.hasNext ())
        {
            TrunkDescription trunk = (TrunkDescription)  trunkVectorIterator.next();
            // Find all trunks for media gateway: mgNumber.
            if (getMGNumberString().equals(trunk.getMediaGateway()))
            {
            	try
            	{
                	// Class membership is tested by fully qualified name through the trunk itself;
                	// trunks of any other class are left out of the result.
                	if(trunk.isObjectAnInstanceOfClass(trunk, "com.jaltatia.si.aiw.trunks.DS1TrunkDescription"))
                	{
						DS1TrunkDescription ds1Trunk = (DS1TrunkDescription) trunk;
						mgTrunkVector.addElement(ds1Trunk);
                	}
                	if(trunk.isObjectAnInstanceOfClass(trunk, "com.jaltatia.si.aiw.trunks.BRITrunkDescription"))
                	{
                    	BRITrunkDescription briTrunk = (BRITrunkDescription)trunk;
                    	mgTrunkVector.addElement(briTrunk);
                	}
				}
				catch(Exception e)
				{
					logger.error(this, "isObjectAnInstanceOfClass() Failed");
					throw e;
				}
            
            }
        }

		return mgTrunkVector;
	}

	/**
	 * Reads the primary, secondary and active clock sources of a G700 gateway and writes them,
	 * trimmed, into the caller's buffers, which act as output parameters.
	 */
	private void getG700SyncSourceSettings(StringBuffer primaryClockSource, StringBuffer secondaryClockSource, StringBuffer activeClockSource)
		throws Exception
	{
		if(!sessMgr.isG700())
			throw new Exception("Unexpected Media Gateway Type!");

	    MgpInterface mgpImpl = sessMgr.getInterfaceFactory().createMgpInterface();
        if (mgpImpl == null)
		{
			logger.error(this, "InterfaceFactory.createMgpInterface() Failed");
			throw new Exception ("InterfaceFactory.createMgpInterface() Failed");
		}

		try
		{
			// Each call repeats the full gateway list lookup and slot probe of
			// getMGInternalAddress before any clock value is read.
			mgpImpl.setServerName(getMGInternalAddress());
        } 
		catch (Exception e)
		{
			logger.error(this, "getMGInternalAddress() Failed");
			throw e;
		}

		// Replacing over the whole current length drops old content, so a reused buffer ends up
		// holding only the new value.
		primaryClockSource.replace(0, primaryClockSource.length(), mgpImpl.getPrimaryClockSource().trim());
		secondaryClockSource.replace(0, secondaryClockSource.length(), mgpImpl.getSecondaryClockSource().trim());
		activeClockSource.replace(0, activeClockSource.length(), mgpImpl.getActiveClockSource().trim());
	}

	/**
	 * Same contract as the G700 reader, but the PMI interface is used as the factory creates it,
	 * with no server address set.
	 */
	private void getG350SyncSourceSettings(StringBuffer primaryClockSource, StringBuffer secondaryClockSource, StringBuffer activeClockSource)
		throws Exception
	{
		if(!sessMgr.isG350())
			throw new Exception("Unexpected Media Gateway Type!");

	    PmiInterface pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
        if (pmiImpl == null)
		{
			logger.error(this, "InterfaceFactory.createPmiInterface() Failed");
			throw new Exception ("InterfaceFactory.createPmiInterface() Failed");
		}

		primaryClockSource.replace(0, primaryClockSource.length(), pmiImpl.getPrimaryClockSource().trim());
		secondaryClockSource.replace(0, secondaryClockSource.length(), pmiImpl.getSecondaryClockSource().trim());
		activeClockSource.replace(0, activeClockSource.length(), pmiImpl.getActiveClockSource().trim());
	}

	/**
	 * Same contract again; any one of the four G250 variant checks admits the call.
	 */
	private void getG250SyncSourceSettings(StringBuffer primaryClockSource, StringBuffer secondaryClockSource, StringBuffer activeClockSource)
		throws Exception
	{
		if(!sessMgr.isG250() && !sessMgr.isG250Bri() && !sessMgr.isG250Dcp() && !sessMgr.isG250Ds1())
			throw new Exception("Unexpected Media Gateway Type!");

	    G250Interface g250Impl = sessMgr.getInterfaceFactory().createG250Interface();
        if (g250Impl == null)
		{
			logger.error(this, "InterfaceFactory.createPmiInterface() Failed");
			throw new Exception ("InterfaceFactory.createPmiInterface() Failed");
		}

		primaryClockSource.replace(0, primaryClockSource.length(), g250Impl.getPrimaryClockSource().trim());
		secondaryClockSource.replace(0, secondaryClockSource.length(), g250Impl.getSecondaryClockSource().trim());
		activeClockSource.replace(0, activeClockSource.length(), g250Impl.getActiveClockSource().trim());
	}

	/**
	 * Classifies one card location against the first two characters of the primary and secondary
	 * clock sources, read from the gateway on every call. Primary is tested first, so a location
	 * matching both is reported as "Primary", and no match gives "None".
	 */
	protected String getSyncSource(String cardLocation)
		throws Exception
	{
		StringBuffer primaryClockSource = new StringBuffer();
		StringBuffer secondaryClockSource = new StringBuffer();
		StringBuffer activeClockSource = new StringBuffer();

		if(sessMgr.isG700())
			getG700SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else if(sessMgr.isG350())
			getG350SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else if(sessMgr.isG250() || sessMgr.isG250Bri() || sessMgr.isG250Dcp() || sessMgr.isG250Ds1())
			getG250SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else
			throw new Exception("Unknown/Unexpected Media Gateway Type!");

		// Short values are padded so substring(0, 2) cannot fail: an empty value becomes four
		// spaces and yields a two-space prefix, while "ab" becomes "ab    " and still yields "ab".
		if (primaryClockSource.length() < 3)
			primaryClockSource = primaryClockSource.append("    ");

		if (secondaryClockSource.length() < 3)
			secondaryClockSource = secondaryClockSource.append("    ");

		// Only the first two characters take part; for example "01A05" yields "01", which matches
		// a card location of "01" in any letter case.
		String primaryClockSourceCardLocation = primaryClockSource.substring(0, 2);
		String secondaryClockSourceCardLocation = secondaryClockSource.substring(0, 2);

		String syncSource = null;
		// Determine which clocksource (trunk) is a primary
		if (primaryClockSourceCardLocation.equalsIgnoreCase(cardLocation))
			syncSource = "Primary";
		// Determine which clocksource (trunk) is a secondary 
		else if (secondaryClockSourceCardLocation.equalsIgnoreCase(cardLocation))
			syncSource = "Secondary";
		else
			syncSource="None";

		return syncSource;
	}

	//
	// Modifies the sync sources of the DS1's and BRI's
	//
	protected void updateMGSyncSources()
		throws Exception
	{
		// Refreshes the label of every DS1 and BRI trunk of this gateway. The type dispatch below
		// rejects an unknown gateway type before any trunk is touched, and each trunk is then
		// classified through getSyncSource, which reads the gateway again once per trunk.
		Vector mgTrunkVector = null;
		Iterator mgTrunkVectorIterator = null;

		mgTrunkVector = getMediaGatewayDS1BRIVector();
		StringBuffer primaryClockSource = new StringBuffer();
		StringBuffer secondaryClockSource = new StringBuffer();
		StringBuffer activeClockSource = new StringBuffer();

		if(sessMgr.isG700())
			getG700SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else if(sessMgr.isG350())
			getG350SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else if(sessMgr.isG250() || sessMgr.isG250Bri() || sessMgr.isG250Dcp() || sessMgr.isG250Ds1())
			getG250SyncSourceSettings(primaryClockSource, secondaryClockSource, activeClockSource);
		else
			throw new Exception("Unknown/Unexpected Media Gateway Type!");
		
		mgTrunkVectorIterator = mgTrunkVector.iterator();
		while (mgTrunkVectorIterator.hasNext())
		{
		
			// The board type text chooses the cast, "T1/E1" for DS1 and "BRI" for BRI; trunks with
			// any other board type keep their existing label.
			TrunkDescription trunk = (TrunkDescription)  mgTrunkVectorIterator.next();
			// DS1 Board Type
			if (trunk.getBoardType().equals("T1/E1"))
			{
				DS1TrunkDescription ds1Trunk = (DS1TrunkDescription) trunk;
				ds1Trunk.setSyncSource(getSyncSource(ds1Trunk.getCardLocation()));
			}
			else if(trunk.getBoardType().equals("BRI"))
			{
				BRITrunkDescription briTrunk = (BRITrunkDescription)trunk;
				briTrunk.setSyncSource(getSyncSource(briTrunk.getCardLocation()));
			}
		} 
	}

	/**
	 * Moves cardLocation from oldSyncSource to newSyncSource, each expected to be "Primary",
	 * "Secondary" or "None". The stop message is written only when the family-specific update
	 * returns normally; progressWriter may be null, in which case no progress text is written.
	 */
	protected void updateSyncSource(ProgressBase progressWriter, String cardLocation, String oldSyncSource, String newSyncSource)
		throws Exception
	{
		if (progressWriter != null) 
            progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCESTART"));

		// The G700 check comes first, then G350, then the four G250 variants; a session matching
		// none throws before any gateway call.
		if(sessMgr.isG700())
			updateG700SyncSource(progressWriter, cardLocation, oldSyncSource, newSyncSource);
		else if(sessMgr.isG350())
			updateG350SyncSource(progressWriter, cardLocation, oldSyncSource, newSyncSource);
		else if(sessMgr.isG250() || sessMgr.isG250Bri() || sessMgr.isG250Dcp() || sessMgr.isG250Ds1())
			updateG250SyncSource(progressWriter, cardLocation, oldSyncSource, newSyncSource);
		else
			throw new Exception("Unknown/Unexpeted Media Gateway Type!");
		
		if (progressWriter != null) 
            progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCESTOP"));
	}

	private void updateG700SyncSource(ProgressBase progressWriter, String cardLocation, String oldSyncSource, String newSyncSource)
		throws Exception
	{
		// Selector values for setSyncSource and setSyncInterface: 1 and 2 name the primary and
		// secondary slots, and 3 selects the local source.
		final int PRIMARY = 1;
		final int SECONDARY = 2;
		final int LOCAL = 3;

		SyncSourceInterface currentPrimary = null;
		SyncSourceInterface currentSecondary = null;
    	Vector trunkVector = null;
    	Iterator trunkVectorIterator = null;	
		Vector mgTrunkVector = null;
		Iterator mgTrunkVectorIterator = null;	
		MgpInterface mgpImpl = null;

		if(!sessMgr.isG700())
			throw new Exception("Unexpected Media Gateway Type!");

		// The current primary and secondary come from the labels cached on the trunk descriptions,
		// read before anything on the gateway changes; if several trunks carry the same label, the
		// last one in the vector is kept.
		mgTrunkVector = getMediaGatewayDS1BRIVector();
		mgTrunkVectorIterator = mgTrunkVector.iterator();
		while (mgTrunkVectorIterator.hasNext())
		{
			SyncSourceInterface syncsourceTrunk = (SyncSourceInterface)  mgTrunkVectorIterator.next();

			if (syncsourceTrunk.getSyncSource().equals("Primary"))
				currentPrimary = syncsourceTrunk;
			else if (syncsourceTrunk.getSyncSource().equals("Secondary"))
				currentSecondary = syncsourceTrunk;
		}

		mgpImpl = sessMgr.getInterfaceFactory().createMgpInterface();
        if (mgpImpl == null) 
		{
			if (progressWriter != null) 
           		 progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

			logger.error(this, "InterfaceFactory.createMgpInterface() Failed");
            throw new Exception ("InterfaceFactory.createMgpInterface() Failed");
		}

		try 
		{
			// Unlike the G350 and G250 variants, the G700 interface has to be aimed at the
			// gateway's internal address before any setting is changed.
			mgpImpl.setServerName(getMGInternalAddress());
        } 
		catch (Exception e)
		{
			if (progressWriter != null) 
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));
		
			logger.error(this, "getMGInternalAddress() Failed");
			throw e;
		}

		// The gateway is switched to the local source before editing, so interfaces are rewritten
		// while neither trunk is active; any path that selects nothing afterwards, such as None to
		// None, leaves LOCAL active.
		mgpImpl.setSyncSource(LOCAL);

		// From Primary: staying Primary rewrites the primary slot with this card; moving to
		// Secondary is rejected with a failure message; moving to None promotes an existing
		// secondary or, with none, clears the primary.
		if (oldSyncSource.equals("Primary"))
		{
			if(newSyncSource.equals("Primary"))
			{

				mgpImpl.setSyncInterface(PRIMARY, cardLocation);
				mgpImpl.setSyncSource(PRIMARY);
			}
			else if(newSyncSource.equals("Secondary"))
			{
				if (progressWriter != null) 
			   	    	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

                logger.error(this, "Trying to change SyncSource from Primary to Secondary");
                throw new Exception("Trying to change SyncSource from Primary to Secondary");
			}
			else if(newSyncSource.equals("None"))
			{
				if (currentSecondary != null)
				{
					// A secondary exists and needs to be changed to the primary
					mgpImpl.setSyncSource(LOCAL);
					// Both slots are cleared before the secondary's card is written into the
					// primary slot, so the promoted card ends up only in the primary slot.
					mgpImpl.clearPrimarySyncSource();
					mgpImpl.clearSecondarySyncSource();
					mgpImpl.setSyncInterface(PRIMARY, currentSecondary.getCardLocation());
					mgpImpl.setSyncSource(PRIMARY);
				}
				else
				{
					// With no secondary to promote, the gateway stays on LOCAL once the primary is
					// cleared.
					mgpImpl.setSyncSource(LOCAL);
					mgpImpl.clearPrimarySyncSource();
				}
			}
		}
		else if (oldSyncSource.equals("Secondary"))
		{
			// Secondary to Primary clears both slots and makes this card the primary, so no
			// secondary remains configured afterwards.
			if(newSyncSource.equals("Primary"))
			{
				mgpImpl.setSyncSource(LOCAL);
				mgpImpl.clearPrimarySyncSource();
				mgpImpl.clearSecondarySyncSource();
				mgpImpl.setSyncInterface(PRIMARY, cardLocation);
				mgpImpl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				// Rewriting the secondary slot and then selecting PRIMARY returns the active
				// source to the primary.
				mgpImpl.setSyncInterface(SECONDARY, cardLocation);
				mgpImpl.setSyncSource(PRIMARY); 
			}
			else if (newSyncSource.equals("None"))
			{
				// Only the secondary is cleared, and PRIMARY is selected again when a primary exists.
				mgpImpl.clearSecondarySyncSource();
				// Without a cached primary, the gateway stays on LOCAL.
				if (currentPrimary != null)
					mgpImpl.setSyncSource(PRIMARY);
			}
		} 
		else if (oldSyncSource.equals("None"))
		{
			if (newSyncSource.equals("Primary"))
			{
				mgpImpl.setSyncInterface(PRIMARY, cardLocation);
				mgpImpl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				// A secondary is accepted only when some trunk is already labelled Primary;
				// otherwise the failure message is written and the method throws, with LOCAL
				// already selected above.
				if (currentPrimary == null) 
				{
					if (progressWriter != null) 
						progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));
					
					logger.error(this, "Trying To Set Secondary SyncSource Without Primary");
					throw new Exception("Trying To Set Secondary SyncSource Without Primary"); 
				}
				else
				{
					mgpImpl.setSyncInterface(SECONDARY, cardLocation);
					mgpImpl.setSyncSource(PRIMARY); 
				}
			}
		}
		else
		{
			// An unrecognised old value fails here after LOCAL has already been selected; a
			// recognised old value with an unrecognised new value matches no inner branch and
			// returns without error.
			if (progressWriter != null) 
                          	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

            logger.error(this, "Unknown Sync Source Setting");
            throw new Exception("Unknown Sync Source Setting");
		}

		// Update sync sources for trunks
		updateMGSyncSources();

		// The trunk labels are refreshed before this summary is built, and the summary reads the
		// three clock sources once more through the same interface.
		String logString = new String("SyncSource Configuration:");
		logString+="\n\tMediaGateway:  " + mgNumber;
		logString+="\n\tActive Clock Source:  " + mgpImpl.getActiveClockSource().trim();
		logString+="\n\tPrimary Clock Source:  " + mgpImpl.getPrimaryClockSource().trim();
		logString+="\n\tSecondary Clock Source:  " + mgpImpl.getSecondaryClockSource().trim();
		
		AiwInstallLogger.log(logString);
	}

	private void updateG350SyncSource(ProgressBase progressWriter, String cardLocation, String oldSyncSource, String newSyncSource)
		throws Exception
	{
		// Same transition rules as the G700 variant, applied through the PMI interface without
		// setting a server address or looking up an internal address.
		final int PRIMARY = 1;
		final int SECONDARY = 2;
		final int LOCAL = 3;

		SyncSourceInterface currentPrimary = null;
		SyncSourceInterface currentSecondary = null;
    	Vector trunkVector = null;
    	Iterator trunkVectorIterator = null;	
		Vector mgTrunkVector = null;
		Iterator mgTrunkVectorIterator = null;	
		PmiInterface pmiImpl = null;

		if(!sessMgr.isG350())
			throw new Exception("Unexpected Media Gateway Type!");

		// The cached labels identify the current primary and secondary exactly as in the G700
		// variant, before any change on the gateway.
		mgTrunkVector = getMediaGatewayDS1BRIVector();
		mgTrunkVectorIterator = mgTrunkVector.iterator();
		while (mgTrunkVectorIterator.hasNext())
		{
			SyncSourceInterface syncsourceTrunk = (SyncSourceInterface)  mgTrunkVectorIterator.next();

			if (syncsourceTrunk.getSyncSource().equals("Primary"))
				currentPrimary = syncsourceTrunk;
			else if (syncsourceTrunk.getSyncSource().equals("Secondary"))
				currentSecondary = syncsourceTrunk;
		}

		pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
        if (pmiImpl == null) 
		{
			if (progressWriter != null) 
           		 progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

			logger.error(this, "InterfaceFactory.createPmiInterface() Failed");
            throw new Exception ("InterfaceFactory.createPmiInterface() Failed");
		}

		// LOCAL is selected first here too, so None to None and an unrecognised new value end with
		// LOCAL active.
		pmiImpl.setSyncSource(LOCAL);

		if (oldSyncSource.equals("Primary"))
		{
			if(newSyncSource.equals("Primary"))
			{

				pmiImpl.setSyncInterface(PRIMARY, cardLocation);
				pmiImpl.setSyncSource(PRIMARY);
			}
			else if(newSyncSource.equals("Secondary"))
			{
				if (progressWriter != null) 
			   	    	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

                logger.error(this, "Trying to change SyncSource from Primary to Secondary");
                throw new Exception("Trying to change SyncSource from Primary to Secondary");
			}
			else if(newSyncSource.equals("None"))
			{
				// Promotion clears both slots, writes the secondary's card into the primary slot
				// and selects PRIMARY, the same order as the G700 variant.
				if (currentSecondary != null)
				{
					// A secondary exists and needs to be changed to the primary
					pmiImpl.setSyncSource(LOCAL);
					pmiImpl.clearPrimarySyncSource();
					pmiImpl.clearSecondarySyncSource();
					pmiImpl.setSyncInterface(PRIMARY, currentSecondary.getCardLocation());
					pmiImpl.setSyncSource(PRIMARY);
				}
				else
				{
					pmiImpl.setSyncSource(LOCAL);
					pmiImpl.clearPrimarySyncSource();
				}
			}
		}
		else if (oldSyncSource.equals("Secondary"))
		{
			if(newSyncSource.equals("Primary"))
			{
				pmiImpl.setSyncSource(LOCAL);
				pmiImpl.clearPrimarySyncSource();
				pmiImpl.clearSecondarySyncSource();
				pmiImpl.setSyncInterface(PRIMARY, cardLocation);
				pmiImpl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				pmiImpl.setSyncInterface(SECONDARY, cardLocation);
				pmiImpl.setSyncSource(PRIMARY); 
			}
			else if (newSyncSource.equals("None"))
			{
				// Without a cached primary, the gateway remains on LOCAL after the secondary slot
				// is cleared.
				pmiImpl.clearSecondarySyncSource();
				if (currentPrimary != null)
					pmiImpl.setSyncSource(PRIMARY);
			}
		} 
		else if (oldSyncSource.equals("None"))
		{
			if (newSyncSource.equals("Primary"))
			{
				pmiImpl.setSyncInterface(PRIMARY, cardLocation);
				pmiImpl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				// As for the G700, setting a secondary with no trunk labelled Primary writes the
				// failure message and throws.
				if (currentPrimary == null) 
				{
					if (progressWriter != null) 
						progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));
					
					logger.error(this, "Trying To Set Secondary SyncSource Without Primary");
					throw new Exception("Trying To Set Secondary SyncSource Without Primary"); 
				}
				else
				{
					pmiImpl.setSyncInterface(SECONDARY, cardLocation);
					pmiImpl.setSyncSource(PRIMARY); 
				}
			}
		}
		else
		{
			if (progressWriter != null) 
                          	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

            logger.error(this, "Unknown Sync Source Setting");
            throw new Exception("Unknown Sync Source Setting");
		}

		// Update sync sources for trunks
		updateMGSyncSources();

		// The summary is logged after the trunk labels are refreshed from the gateway.
		String logString = new String("SyncSource Configuration:");
		logString+="\n\tMediaGateway:  " + mgNumber;
		logString+="\n\tActive Clock Source:  " + pmiImpl.getActiveClockSource().trim();
		logString+="\n\tPrimary Clock Source:  " + pmiImpl.getPrimaryClockSource().trim();
		logString+="\n\tSecondary Clock Source:  " + pmiImpl.getSecondaryClockSource().trim();
		
		AiwInstallLogger.log(logString);
	}

	private void updateG250SyncSource(ProgressBase progressWriter, String cardLocation, String oldSyncSource, String newSyncSource)
		throws Exception
	{
		// Same transitions again through the G250 interface; any of the four G250 variant checks
		// admits the call, and no address lookup is made.
		final int PRIMARY = 1;
		final int SECONDARY = 2;
		final int LOCAL = 3;

		SyncSourceInterface currentPrimary = null;
		SyncSourceInterface currentSecondary = null;
    	Vector trunkVector = null;
    	Iterator trunkVectorIterator = null;	
		Vector mgTrunkVector = null;
		Iterator mgTrunkVectorIterator = null;	
		G250Interface g250Impl = null;

		if(!sessMgr.isG250() && !sessMgr.isG250Bri() && !sessMgr.isG250Dcp() && !sessMgr.isG250Ds1())
			throw new Exception("Unexpected Media Gateway Type!");

		mgTrunkVector = getMediaGatewayDS1BRIVector();
		mgTrunkVectorIterator = mgTrunkVector.iterator();
		while (mgTrunkVectorIterator.hasNext())
		{
			SyncSourceInterface syncsourceTrunk = (SyncSourceInterface)  mgTrunkVectorIterator.next();

			if (syncsourceTrunk.getSyncSource().equals("Primary"))
				currentPrimary = syncsourceTrunk;
			else if (syncsourceTrunk.getSyncSource().equals("Secondary"))
				currentSecondary = syncsourceTrunk;
		}

		// The G250 interface is used as the factory creates it, with no server address set.
		g250Impl = sessMgr.getInterfaceFactory().createG250Interface();
        if (g250Impl == null) 
		{
			if (progressWriter != null) 
           		 progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

			logger.error(this, "InterfaceFactory.createG250Interface() Failed");
            throw new Exception ("InterfaceFactory.createG250Interface() Failed");
		}

		// Selecting LOCAL first means every path that selects nothing afterwards leaves the local
		// source active.
		g250Impl.setSyncSource(LOCAL);

		if (oldSyncSource.equals("Primary"))
		{
			if(newSyncSource.equals("Primary"))
			{

				g250Impl.setSyncInterface(PRIMARY, cardLocation);
				g250Impl.setSyncSource(PRIMARY);
			}
			else if(newSyncSource.equals("Secondary"))
			{
				if (progressWriter != null) 
			   	    	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

                logger.error(this, "Trying to change SyncSource from Primary to Secondary");
                throw new Exception("Trying to change SyncSource from Primary to Secondary");
			}
			else if(newSyncSource.equals("None"))
			{
				if (currentSecondary != null)
				{
					// A secondary exists and needs to be changed to the primary
					g250Impl.setSyncSource(LOCAL);
					g250Impl.clearPrimarySyncSource();
					g250Impl.clearSecondarySyncSource();
					g250Impl.setSyncInterface(PRIMARY, currentSecondary.getCardLocation());
					g250Impl.setSyncSource(PRIMARY);
				}
				else
				{
					g250Impl.setSyncSource(LOCAL);
					g250Impl.clearPrimarySyncSource();
				}
			}
		}
		else if (oldSyncSource.equals("Secondary"))
		{
			if(newSyncSource.equals("Primary"))
			{
				// Secondary to Primary clears both slots before writing this card as the primary,
				// so no secondary remains.
				g250Impl.setSyncSource(LOCAL);
				g250Impl.clearPrimarySyncSource();
				g250Impl.clearSecondarySyncSource();
				g250Impl.setSyncInterface(PRIMARY, cardLocation);
				g250Impl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				g250Impl.setSyncInterface(SECONDARY, cardLocation);
				g250Impl.setSyncSource(PRIMARY); 
			}
			else if (newSyncSource.equals("None"))
			{
				g250Impl.clearSecondarySyncSource();
				if (currentPrimary != null)
					g250Impl.setSyncSource(PRIMARY);
			}
		} 
		else if (oldSyncSource.equals("None"))
		{
			if (newSyncSource.equals("Primary"))
			{
				g250Impl.setSyncInterface(PRIMARY, cardLocation);
				g250Impl.setSyncSource(PRIMARY);
			}
			else if (newSyncSource.equals("Secondary"))
			{
				// A secondary needs an existing trunk labelled Primary, read from the cached
				// labels.
				if (currentPrimary == null) 
				{
					if (progressWriter != null) 
						progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));
					
					logger.error(this, "Trying To Set Secondary SyncSource Without Primary");
					throw new Exception("Trying To Set Secondary SyncSource Without Primary"); 
				}
				else
				{
					g250Impl.setSyncInterface(SECONDARY, cardLocation);
					g250Impl.setSyncSource(PRIMARY); 
				}
			}
		}
		else
		{
			if (progressWriter != null) 
                          	progressWriter.output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.SYNCSOURCEFAIL"));

            logger.error(this, "Unknown Sync Source Setting");
            throw new Exception("Unknown Sync Source Setting");
		}

		// Update sync sources for trunks
		updateMGSyncSources();

		// Written to the install log after updateMGSyncSources has refreshed the trunk labels from
		// the gateway.
		String logString = new String("SyncSource Configuration:");
		logString+="\n\tMediaGateway:  " + mgNumber;
		logString+="\n\tActive Clock Source:  " + g250Impl.getActiveClockSource().trim();
		logString+="\n\tPrimary Clock Source:  " + g250Impl.getPrimaryClockSource().trim();
		logString+="\n\tSecondary Clock Source:  " + g250Impl.getSecondaryClockSource().trim();
		
		AiwInstallLogger.log(logString);
	}
//--------------------------------- Members -----------------------------------------------

	private int mgNumber = 0;
	/**
	 * Supplies the gateway type checks, interface factory, localized strings, error recording and
	 * the shared trunk vector used by every method.
	 */
	private SessionManager sessMgr = null;
	/**
	 * Taken from the session manager in setSessionManager and never set on its own.
	 */
	private AiwLogWriter logger = null;

}
