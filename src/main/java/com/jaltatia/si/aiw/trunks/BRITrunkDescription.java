/*
 * Models one BRI trunk board: its board-wide settings, the lists of values a caller may pick from,
 * and one BRIPortDescription per port. The constructor seeds defaults from trunkParamMgr and sizes
 * the port array from the board code. loadOrCreateBRI then either reads the live board back
 * through loadBRITrunkConfiguration or adds a new board from those defaults. commit compares new
 * values with the held ones and, on a change, pushes them through writeToBRIInterface and
 * updateBRICard, which busies out the board, rewrites trunk group members and releases it. The
 * port array is the shared state behind selection, sync-source slip detection, trunk group member
 * identifiers and member names.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BriTrunkBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Relies on fields inherited from TrunkDescription (sessMgr, trunkParamMgr, strMgr, logger,
 * location, boardCode, trunkGroupNumber, usageType, configStatus) for switch access, messages and
 * trunk group state.
 */
public class BRITrunkDescription extends TrunkDescription implements SyncSourceInterface {
    //Properties
    protected String dcpabc;
    /**
     * Board-wide interface settings; when loading, each port that has an interface administered
     * overwrites interfaceType and protocol, so the last such port's values are the ones held.
     */
    protected String interfaceType;
    /**
     * Holds a label from protocolVector, such as "10 - United Kingdom", or "etsi"/"QSIG";
     * writeToBRIInterface sends only the leading number, and commit maps the label to a companding
     * law.
     */
    protected String protocol;
    protected boolean layer1Stable;
    /**
     * One of None, Primary or Secondary; setSyncSource ties it to each port's slip detection, and
     * loading reads it from SyncSourceManager once a trunk group is found.
     */
    protected String syncSource;

    //Selectable Values For The Properties
    protected Vector dcpabcVector, interfaceTypesVector, protocolVector,
                     teiVector, syncSourceVector;

    //Per-Port Settings
    protected BRIPortDescription[] portArray;

    /**
     * An empty name makes writeToBRIInterface use the location as the board name;
     * interfaceCompanding is recomputed from the protocol in commit.
     */
    protected String name, interfaceCompanding;

    /**
     * Gates each board read, add and remove below; the first constructor leaves it at the Java
     * default of false, so loadOrCreateBRI and the board removal do nothing with the switch until
     * it is set.
     */
    protected boolean isdnbritrunks_enabled;

    //Advanced Fields
    protected int t3TimerLength;
    /**
     * Sent to the board only for ports whose interface type is peer-slave.
     */
    protected String side;
    protected String timeFill;
    protected boolean invertBits;
    protected String interworkMessage;
    protected boolean xidTest;
    /**
     * Falls back to 0 when the parameter does not parse as an integer.
     */
    protected int maxNCATSC;

    //Constructors
    public BRITrunkDescription(SessionManager sessMgr, String location, String code) {
        //Call The Parent Constructor
        super(sessMgr);

        //Initialize The Properties
        setBoardType("BRI");
        setLocation(location);
        setBoardCode(code);
        // Defaults come from the trunk parameter store under BRITrunkBoard keys; they are the
        // values a new board is added with when loadOrCreateBRI finds none on the switch.
        name = trunkParamMgr.get("BRITrunkBoard.Name");
        interfaceCompanding = trunkParamMgr.get("BRITrunkBoard.Interface_Companding");
        dcpabc = trunkParamMgr.get("BRITrunkBoard.DCP_ABC");
        interfaceType = trunkParamMgr.get("BRITrunkBoard.Interface");
        protocol = trunkParamMgr.get("BRITrunkBoard.Country_Peer_Protocol");
        // Any value starting with Y or y counts as yes, so "Yes", "y" and "YES" give true, while
        // "No" or an empty string give false.
        layer1Stable = (trunkParamMgr.get("BRITrunkBoard.Layer1_Stable").matches("^[Yy].*$") ? true : false);
        side = trunkParamMgr.get("BRITrunkBoard.Side");
        timeFill = trunkParamMgr.get("BRITrunkBoard.Time_Fill");
        invertBits = (trunkParamMgr.get("BRITrunkBoard.Invert_Bits").matches("^[Yy].*$") ? true : false);
        interworkMessage = trunkParamMgr.get("BRITrunkBoard.Interwork_Message");
        xidTest = (trunkParamMgr.get("BRITrunkBoard.XID_Test").matches("^[Yy].*$") ? true : false);

        try {
            // A missing or non-numeric value is logged and replaced by 15, so the board always
            // holds a usable T3 timer length.
            t3TimerLength = Integer.parseInt(trunkParamMgr.get("BRITrunkBoard.T3_Timer_Length"));
        }
        catch(Exception e) {
            logger.error(this, "Integer.parseInt(" + trunkParamMgr.get("BRITrunkBoard.T3_Timer_Length") + ") Failed");
            t3TimerLength = 15;
        }

        try {
            maxNCATSC = Integer.parseInt(trunkParamMgr.get("BRITrunkBoard.Max_NCA_TSC"));
        }
        catch(Exception e) {
            logger.error(this, "Integer.parseInt(" + trunkParamMgr.get("BRITrunkBoard.Max_NCA_TSC") + ") Failed");
            maxNCATSC = 0;
        }

        // New descriptions start with no sync source; only loadBRITrunkConfiguration or a setter
        // replaces it.
        syncSource = "None";

        //Initialize The Properties' Vectors
        usageTypesVector = new Vector();
        // ISDN-BRI is the only usage type offered, matching the usageType that loading sets when a
        // trunk group is found.
        usageTypesVector.addElement("ISDN-BRI");

        dcpabcVector = new Vector();
        dcpabcVector.addElement("3.1kHz");
        dcpabcVector.addElement("speech");

        interfaceTypesVector = new Vector();
        interfaceTypesVector.addElement("user");
        interfaceTypesVector.addElement("peer-slave");

        protocolVector = new Vector();
        // Labels start with the country code; writeToBRIInterface sends the first two characters
        // trimmed, so "1 - USA & Canada" becomes "1" and "13 - Germany & South Africa" becomes
        // "13".
        protocolVector.addElement("1 - USA & Canada");
        protocolVector.addElement("3 - Japan");
        protocolVector.addElement("4 - Italy");
        protocolVector.addElement("10 - United Kingdom");
        protocolVector.addElement("11 - Spain");
        protocolVector.addElement("12 - France");
        protocolVector.addElement("13 - Germany & South Africa");
        protocolVector.addElement("etsi");

        teiVector = new Vector();
        // The "0 (fixed)" choice is sent to the board as just "0"; "auto" is sent unchanged.
        teiVector.addElement("0 (fixed)");
        teiVector.addElement("auto");

        syncSourceVector = new Vector();
        syncSourceVector.addElement("None");
        syncSourceVector.addElement("Primary");
        syncSourceVector.addElement("Secondary");

        //Initialize The Port Array
        if (boardCode.startsWith("MM720")) {
            // Port count follows the board code prefix, using the counts defined as
            // TrunkDescription constants.
            portArray = new BRIPortDescription[MM720_PORTCOUNT];
        }
        else if (boardCode.startsWith("MM722")) {
            portArray = new BRIPortDescription[MM722_PORTCOUNT];
        }
        else if (boardCode.startsWith("2BRIIM")) {
            portArray = new BRIPortDescription[MMV4_PORTCOUNT];
        }
        else {
            sessMgr.getLogger().error(this, "Unknown/Unexpected BRI Board Code: " + boardCode);
            // An unrecognised code is logged and gets a single port, so the loops over portArray
            // still have one element to visit.
            portArray = new BRIPortDescription[1];
        }

        for (int i = 0; i < portArray.length; i++) {
            // Every slot gets its own default port object, so no slot is null after construction.
            portArray[i] = new BRIPortDescription(sessMgr);
        }
    }

    /**
     * Copies field values from another description, including the enabled flag the first
     * constructor never sets. The vectors and the port array are the same objects as the source's,
     * so changing a port through either description changes both; use copyPortArray where
     * independent ports are needed.
     */
    public BRITrunkDescription(BRITrunkDescription briTrunk) {
        //Call The Parent Constructor
        super(briTrunk);

        //Initialize The Properties
        name = briTrunk.getName();
        t3TimerLength = briTrunk.getT3TimerLength();
        side = briTrunk.getSide();
        timeFill = briTrunk.getTimeFill();
        invertBits = briTrunk.getInvertBits();
        interworkMessage = briTrunk.getInterworkingMessage();
        xidTest = briTrunk.getXIDTest();
        maxNCATSC = briTrunk.getMaxNCATSC();
        isdnbritrunks_enabled = briTrunk.getISDNBRITrunksEnabled();
        dcpabc = briTrunk.getDCPABC();
        interfaceType = briTrunk.getInterfaceType();
        protocol = briTrunk.getProtocol();
        interfaceCompanding = briTrunk.getInterfaceCompanding();
        layer1Stable = briTrunk.getLayer1Stable();
        syncSource = briTrunk.getSyncSource();

        //Initialize The Vectors
        usageTypesVector = briTrunk.getUsageTypesVector();
        interfaceTypesVector = briTrunk.getInterfaceTypesVector();
        protocolVector = briTrunk.getProtocolVector();
        teiVector = briTrunk.getTEIVector();
        dcpabcVector = briTrunk.getDCPABCVector();
        syncSourceVector = briTrunk.getSyncSourceVector();

        //Initialize The Port Array
        portArray = briTrunk.getPortArray();
    }

    //Get Methods For The Properties
    public String getName() {
        return(name);
    }

    public int getT3TimerLength() {
        return(t3TimerLength);
    }

    public String getSide() {
        return(side);
    }

    public String getTimeFill() {
        return(timeFill);
    }

    public boolean getInvertBits() {
        return(invertBits);
    }

    public String getInterworkingMessage() {
        return(interworkMessage);
    }

    public boolean getXIDTest() {
        return(xidTest);
    }

    public int getMaxNCATSC() {
        return(maxNCATSC);
    }

    public boolean getISDNBRITrunksEnabled() {
        return(isdnbritrunks_enabled);
    }

    public String getInterfaceCompanding() {
        return(interfaceCompanding);
    }

    public String getDCPABC() {
        return(dcpabc);
    }

    public String getInterfaceType() {
        return(interfaceType);
    }

    public String getProtocol() {
        return(protocol);
    }

    public boolean getLayer1Stable() {
        return(layer1Stable);
    }

    public String getSyncSource() {
        return(syncSource);
    }

    //Get Methods For The Vectors
    public Vector getSyncSourceVector() {
        return(syncSourceVector);
    }

    public Vector getDCPABCVector() {
        return(dcpabcVector);
    }

    public Vector getInterfaceTypesVector() {
        return(interfaceTypesVector);
    }

    public Vector getProtocolVector() {
        return(protocolVector);
    }

    public Vector getTEIVector() {
        return(teiVector);
    }

    //Get Methods For The Port Array
    public int getPortCount() {
        // Number of ports the board code allowed, not the number selected.
        return(portArray.length);
    }

    /**
     * Returns the held array itself; changes made through it affect this description directly.
     */
    public BRIPortDescription[] getPortArray() {
        return(portArray);
    }

    /**
     * Builds a new array holding a copy of each port through BRIPortDescription's copy
     * constructor, so the result can be edited and then passed to commit for comparison against
     * the held ports.
     */
    public BRIPortDescription[] copyPortArray() {
        BRIPortDescription[] tmpPortArray = new BRIPortDescription[portArray.length];

        for (int i = 0; i < portArray.length; i++) {
            tmpPortArray[i] = new BRIPortDescription(portArray[i]);
        }

        return(tmpPortArray);
    }

    /**
     * Precondition: portNumber runs from 1 to getPortCount(); 0 or a larger number throws
     * ArrayIndexOutOfBoundsException. For example, port 1 is portArray[0].
     */
    public BRIPortDescription getPort(int portNumber) {
        //Port Number Is One Based, Java Array Index Is Zero Based
        return(portArray[portNumber-1]);
    }

    /**
     * Parses a decimal string such as "03" to 3 and delegates; a non-numeric string is logged and
     * yields null instead of an exception, while a numeric out-of-range value still throws from
     * getPort(int).
     */
    public BRIPortDescription getPort(String portString) {
        int portNumber = 0;
        try {
            portNumber = Integer.parseInt(portString);
        }
        catch(Exception e) {
            logger.error(this, "Integer.parseInt(" + portString + ") Failed");
            return(null);
        }
        return(getPort(portNumber));
    }

    //Set Methods For The Properties
    public void setName(String name) {
        this.name = name;
    }

    public void setT3TimerLength(int t3TimerLength) {
        this.t3TimerLength = t3TimerLength;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setTimeFill(String timeFill) {
        this.timeFill = timeFill;
    }

    public void setInvertBits(boolean invertBits) {
        this.invertBits = invertBits;
    }

    public void setInterworkingMessage(String interworkMessage) {
        this.interworkMessage = interworkMessage;
    }

    public void setXIDTest(boolean xidTest) {
        this.xidTest = xidTest;
    }

    public void setMaxNCATSC(int maxNCATSC) {
        this.maxNCATSC = maxNCATSC;
    }

    public void setISDNBRITrunksEnabled(boolean isdnbritrunks_enabled) {
        this.isdnbritrunks_enabled = isdnbritrunks_enabled;
    }

    public void setInterfaceCompanding(String interfaceCompanding) {
        this.interfaceCompanding = interfaceCompanding;
    }

    public void setDCPABC(String dcpabc) {
        this.dcpabc = dcpabc;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setLayer1Stable(boolean layer1Stable) {
        this.layer1Stable = layer1Stable;
    }

    /**
     * Besides storing the value, turns slip detection on for each selected port when the source is
     * Primary or Secondary and off for every other port. Callers that replace portArray must do so
     * first, as commit does, or detection follows the old selection.
     */
    public void setSyncSource(String syncSource) {
        this.syncSource = syncSource;

        for (int i = 0; i < portArray.length; i++) {
            if (portArray[i].getSelected() && (syncSource.equals("Primary") || syncSource.equals("Secondary"))) {
                portArray[i].setDetectSlips(true);
            }
            else {
                portArray[i].setDetectSlips(false);
            }
        }
    }

    //Set Methods For The Vectors
    public void setSyncSourceVector(Vector syncSourceVector) {
        this.syncSourceVector = syncSourceVector;
    }

    public void setDCPABCVector(Vector dcpabcVector) {
        this.dcpabcVector = dcpabcVector;
    }

    public void setInterfaceTypesVector(Vector interfaceTypesVector) {
        this.interfaceTypesVector = interfaceTypesVector;
    }

    public void setProtocolVector(Vector protocolVector) {
        this.protocolVector = protocolVector;
    }

    public void setTEIVector(Vector teiVector) {
        this.teiVector = teiVector;
    }

    //Set Methods For The Port Array
    public void setPortArray(BRIPortDescription[] portArray) {
        // Replaces the array without adjusting slip detection for the current sync source.
        this.portArray = portArray;
    }

    /**
     * Same one-based rule as getPort(int): port n is stored at index n - 1.
     */
    public void setPort(int portNumber, BRIPortDescription portDescription) {
        //Port Number Is One Based, Java Array Index Is Zero Based
        portArray[portNumber-1] = portDescription;
    }

    /**
     * A non-numeric string is logged and the call returns without changing any port.
     */
    public void setPort(String portString, BRIPortDescription portDescription) {
        int portNumber = 0;
        try {
            portNumber = Integer.parseInt(portString);
        }
        catch(Exception e) {
            logger.error(this, "Integer.parseInt(" + portString + ") Failed");
            return;
        }
        setPort(portNumber, portDescription);
    }

    /**
     * Reports whether the board at location already exists on the switch. With the flag off it
     * answers false without contacting the switch. Otherwise it displays the board: success means
     * true, an OSSI error whose message ends in "No records match the specified query options" or
     * "Identifier not assigned" means false, and any other OSSI error sets the session's last
     * error data and is rethrown.
     */
    protected boolean briCardConfigured() throws Exception{
        boolean briAdministered = true;

        if (isdnbritrunks_enabled) {
            BriTrunkBoardInterface briImpl = null;
            try {
                // A failure to create the interface records support text in the session before
                // rethrowing; the other interface creations below follow the same pattern.
                briImpl = (BriTrunkBoardInterface)sessMgr.getInterfaceFactory().createAdminInterface("BriTrunkBoard");
            }
            catch(IOException e) {
                logger.error(this, "InterfaceFactory.createAdminInterface(BriTrunkBoard) Failed");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "BRITrunkBoard");
                throw(e);
            }

            // The location selects which board the display reads.
            briImpl.setLocation(location);

            try {
                briImpl.display();
            }
            catch(OssiAdminException e) {
                if (!e.getMessage().matches("^.*No records match the specified query options$") &&
                	!e.getMessage().matches("^.*Identifier not assigned$")) {
                    logger.error(this, "BriTrunkBoardImpl.list() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "BRITrunkBoard");
                    throw(e);
                }

                briAdministered = false;
                logger.info(this, "Caught Expected Exception - Checking BRI Configuration Status");
            }
        }
        else {
            briAdministered = false;
        }

        return(briAdministered);
    }

    /**
     * Refreshes this description from the switch only when briCardConfigured is true, otherwise
     * leaving every field as it is. Board fields are read first, then the trunk group, its member
     * ports and the sync source.
     */
    protected void loadBRITrunkConfiguration() throws Exception {
        // This check already displays the board once; a second interface is created below to read
        // the field values.
        boolean briAdministered = briCardConfigured();
        if (briAdministered) {
            BriTrunkBoardInterface briImpl = null;
            try {
                briImpl = (BriTrunkBoardInterface)sessMgr.getInterfaceFactory().createAdminInterface("BriTrunkBoard");
            }
            catch(IOException e) {
                logger.error(this, "InterfaceFactory.createAdminInterface(BriTrunkBoard) Failed");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "BRITrunkBoard");
                throw(e);
            }

            briImpl.setLocation(location);

            try {
                briImpl.display();
            }
            catch(OssiAdminException e) {
                logger.error(this, "BriTrunkBoardImpl.display() Failed: " + e.getMessage());
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "BRITrunkBoard");
                throw(e);
            }

            try {
                name = briImpl.getName();
                interfaceCompanding = briImpl.getInterfaceCompanding();
                dcpabc = briImpl.getDCPAnalogBearerCapability();

                // Ports are numbered from 1 on the board, so index i maps to port i + 1.
                for (int i = 0; i < portArray.length; i++) {
                    //Ports Without An Administered Interface Are Skipped
                    try {
                        // An empty interface marks a port that is not administered; an
                        // OssiNullPointerException for a port is treated the same way and only
                        // logged. Board-wide fields are assigned inside this loop, so when several
                        // ports are administered the highest-numbered one wins.
                        if (!briImpl.getInterface(i + 1).equals("")) {
                            interfaceType = briImpl.getInterface(i + 1);
                            protocol = briImpl.getCntryPeerProtocol(i + 1);
                            layer1Stable = briImpl.getLayer1Stable(i + 1);
                            side = briImpl.getSide(i + 1);
                            invertBits = briImpl.getInvertBits(i + 1);
                            timeFill = briImpl.getTimeFill(i + 1);
                            interworkMessage = briImpl.getInterworkMessage(i + 1);
                            xidTest = briImpl.getXIDTest(i + 1);
                            maxNCATSC = briImpl.getMaxNcaTsc(i + 1);

                            portArray[i].setTEI(briImpl.getTEI(i + 1));
                            portArray[i].setEndptInit(briImpl.getEndptInit(i + 1));
                            // Each port has two sets of SPID, endpoint ID and directory number,
                            // indexed 1 and 2.
                            portArray[i].setSPID1(briImpl.getSPID(i + 1, 1));
                            portArray[i].setEndptID1(briImpl.getEndptID(i + 1, 1));
                            portArray[i].setSPID2(briImpl.getSPID(i + 1, 2));
                            portArray[i].setEndptID2(briImpl.getEndptID(i + 1, 2));
                            portArray[i].setDirectory1(briImpl.getDirectoryNumber(i + 1, 1));
                            portArray[i].setDirectory2(briImpl.getDirectoryNumber(i + 1, 2));
                        }
                    }
                    catch(OssiNullPointerException e) {
                        logger.info(this, "Caught Expected Exception - Checking BRI Port Configuration Status");
                    }
                }
            }
            catch(OssiNullPointerException e) {
                // A null from the board-wide getters, outside the per-port catch, aborts the load
                // with the session's error data set.
                logger.error(this, "Failed To Load Current BRI Configuration");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "BRITrunkBoard.get???()");
                throw(e);
            }

            TrunkGroupInterface trunkGroupImpl = null;
            try {
                // findTrunkGroup searches the BRI trunk group list; a result of 0 or less means no
                // group, and the rest of the load is skipped, leaving usageType, port selection,
                // syncSource and configStatus unchanged.
                trunkGroupNumber = findTrunkGroup("Trunk.briTrunkGroupVector");
            }
            catch(Exception e) {
                logger.error(this, "findTrunkGroup(SESSMGR_BRITRUNKGROUPVECTOR) Failed");
                throw(e);
            }
            if (trunkGroupNumber > 0) {
                usageType = "ISDN-BRI";

                TrunkGroupInterface trunkGroup = null;
                try {
                    trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
                }
                catch(Exception e) {
                    logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
                    throw(e);
                }
                // The group number must be set before display so the intended group is read.
                trunkGroup.setGroupNumber(trunkGroupNumber);

                Vector trunkGroupMemberVector;
                Iterator trunkGroupMemberVectorIterator;

                try {
                    trunkGroup.display();
                    trunkGroupMemberVector = null;
                    trunkGroupMemberVectorIterator = null;
                }
                catch(OssiAdminException e) {
                    logger.error(this, "TrunkGroupImpl.display() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "TrunkGroup");
                    throw(e);
                }

                try {
                    trunkGroupMemberVector = trunkGroup.getMemberAssignments();
                    trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
                }
                catch(OssiNullPointerException e) {
                    logger.error(this, "TrunkGroupImpl.getMemberAssignments() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup.getMemberAssignments()");
                    throw(e);
                }

                while (trunkGroupMemberVectorIterator.hasNext()) {
                    TrunkGroupMember trunkGroupMember = (TrunkGroupMember)trunkGroupMemberVectorIterator.next();
                    // Only members on this board are used: the member port must be the location
                    // followed by exactly two digits.
                    if (!trunkGroupMember.getPort().matches(location + "\\d{2}")) {
                        continue;
                    }

                    int portNumber = 0;
                    try {
                        // The last two digits give the port number; a member port ending in "03"
                        // gives 3.
                        portNumber = Integer.parseInt(trunkGroupMember.getPort().substring(trunkGroupMember.getPort().length() - 2));
                    }
                    catch(Exception e) {
                        logger.error(this, "Integer.parseInt(" + getMediaGateway() + ") Failed");
                        sessMgr.setLastError(25102);
                        throw(e);
                    }

                    // Numbers greater than the port count are ignored; each remaining member marks
                    // its port configured and selected, so a port named by several members ends in
                    // the same state.
                    if (portNumber <= portArray.length) {
                        //Mark This Port As Configured
                        portArray[portNumber-1].setConfigStatus("Configured");
                        portArray[portNumber-1].setSelected(true);
                    }
                }

                try {
                    SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr, getMediaGateway());
                    // The sync source is looked up by card location through the media gateway,
                    // after port selection has been restored.
                    syncSource = syncSourceManager.getSyncSource(getCardLocation());
                }
                catch(Exception e) {
                    logger.error(this, "SyncSourceManager.getSyncSource(" + getCardLocation() + ") Failed");
                    throw(e);
                }

                // Only reached when a trunk group was found, so a board without a group is not
                // marked configured here.
                configStatus = "Configured";
            }
        }
    }

    /**
     * Brings the description in line with the switch: if the flag is set and the board exists it
     * loads it, otherwise it adds a new board from the current field values and saves
     * translations. With the flag off nothing happens.
     */
    public void loadOrCreateBRI() throws Exception {
        if (isdnbritrunks_enabled) {
            boolean briConfigured = briCardConfigured();
            if (briConfigured) {
                try {
                    loadBRITrunkConfiguration();
                }
                catch(Exception e) {
                    logger.error(this, "BRITrunkDescription.loadBRITrunkConfiguration() Failed");
                    throw(e);
                }
            }
            else {
                BriTrunkBoardInterface briImpl = null;
                try {
                    briImpl = (BriTrunkBoardInterface)sessMgr.getInterfaceFactory().createAdminInterface("BriTrunkBoard");
                }
                catch(IOException e) {
                    logger.error(this, "InterfaceFactory.createAdminInterface(BriTrunkBoard) Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "BRITrunkBoard");
                    throw(e);
                }

                // Fields must be copied into the interface before add, because add sends what the
                // interface holds.
                writeToBRIInterface(briImpl);

                try {
                    briImpl.add();
                }
                catch(Exception e) {
                    logger.error(this, "BRITrunkBoardImpl.add() Failed");
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "BRITrunkBoard");
                    throw(e);
                }

                try {
                    // Translations are saved only after a successful add; a failure in either step
                    // is logged and rethrown.
                    saveTranslations();
                }
                catch(Exception e) {
                    logger.error(this, "TrunkDescription.saveTranslations() Failed");
                    throw(e);
                }
            }
        }
    }

    /**
     * Copies this description into the interface without sending anything. Each selected port gets
     * the interface type, protocol code, layer 1 flag, TEI, endpoint data, slip detection and
     * advanced settings; unselected ports get an empty interface, the same marker loading uses to
     * skip an unadministered port.
     */
    private void writeToBRIInterface(BriTrunkBoardInterface briImpl) {
        if (name.equals("")) {
            // An empty name falls back to the location string.
            briImpl.setName(location);
        }
        else {
            briImpl.setName(name);
        }
        briImpl.setLocation(location);
        briImpl.setDCPAnalogBearerCapability(dcpabc);
        briImpl.setInterfaceCompanding(interfaceCompanding);
        briImpl.setT3TimerLength(t3TimerLength);

        for (int i = 0; i < portArray.length; i++) {
            if (portArray[i].getSelected()) {
                briImpl.setInterface(i + 1, interfaceType);

                if (!protocol.equals("etsi") && !protocol.equals("QSIG")) {
                    // Numbered labels are cut to their code: "4 - Italy" gives "4 " and then "4".
                    // etsi and QSIG are sent whole because they carry no number prefix.
                    briImpl.setCntryPeerProtocol(i + 1, protocol.substring(0, 2).trim());
                }
                else {
                    briImpl.setCntryPeerProtocol(i + 1, protocol);
                }

                briImpl.setLayer1Stable(i + 1, layer1Stable);
                if (portArray[i].getTEI().equals("0 (fixed)")) {
                    // The fixed choice "0 (fixed)" becomes "0"; any other TEI text, such as
                    // "auto", is sent unchanged.
                    briImpl.setTEI(i + 1, portArray[i].getTEI().substring(0, 1));
                }
                else {
                    briImpl.setTEI(i + 1, portArray[i].getTEI());
                }
                briImpl.setEndptInit(i + 1, portArray[i].getEndptInit());
                // Slip detection comes from the port, where setSyncSource last set it.
                briImpl.setDetectSlips(i + 1, portArray[i].getDetectSlips());
                briImpl.setSPID(i + 1, 1, portArray[i].getSPID1());
                briImpl.setEndptID(i + 1, 1, portArray[i].getEndptID1());
                briImpl.setSPID(i + 1, 2, portArray[i].getSPID2());
                briImpl.setEndptID(i + 1, 2, portArray[i].getEndptID2());
                briImpl.setDirectoryNumber(i + 1, 1, portArray[i].getDirectory1());
                briImpl.setDirectoryNumber(i + 1, 2, portArray[i].getDirectory2());

                if (interfaceType.equals("peer-slave")) {
                    // For interface types other than peer-slave, the side is left unset on the
                    // interface.
                    briImpl.setSide(i + 1, side);
                }
                briImpl.setTimeFill(i + 1, timeFill);
                briImpl.setInvertBits(i + 1, invertBits);
                briImpl.setInterworkMessage(i + 1, interworkMessage);
                briImpl.setXIDTest(i + 1, xidTest);
                briImpl.setMaxNcaTsc(i + 1, maxNCATSC);
            }
            else {
                briImpl.setInterface(i + 1, "");
            }
        }
    }

    /**
     * Applies the fields to the switch in a fixed order: busy out the board, remove members of the
     * old trunk group, change the board, set the new group's hunt to cyclical and add members,
     * release the board, then save translations. After busyout, each failing step tries
     * releaseBoard before rethrowing; a failure inside that release is only logged and the
     * original exception is thrown. A busyout failure is rethrown without a release.
     */
    public void updateBRICard(ProgressBase progressWriter, BriTrunkBoardInterface briImpl, int oldTrunkGroupNumber)
            throws Exception {
        // Writes the current fields so the change below sends them, whatever was already set on
        // briImpl.
        writeToBRIInterface(briImpl);

        try {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTART"));
            busyoutBoard();
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTOP"));
        }
        catch(Exception e) {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTFAIL"));
            progressWriter.sleep(2);
            logger.error(this, "TrunkDescription.busyoutBoard() Failed");
            throw(e);
        }

        try {
            // An old group number of 0 or less means the board had no group, so nothing is
            // removed.
            if (oldTrunkGroupNumber > 0) {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTART"));
                removeTrunkGroupMembers(oldTrunkGroupNumber);
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTOP"));
            }
        }
        catch(Exception e) {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSFAIL"));
            progressWriter.sleep(2);
            logger.error(this, "TrunkDescription.removeTrunkGroupMembers() Failed");
            try {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
                releaseBoard();
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
            }
            catch(Exception e2) {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
                progressWriter.sleep(2);
                logger.error(this, "TrunkDescription.releaseBoard() Failed");
            }
            throw(e);
        }

        try {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEBRISTART"));
            // Sends the fields held by the interface to the existing board.
            briImpl.change();
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEBRISTOP"));
        }
        catch(Exception e) {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEBRIFAIL"));
            progressWriter.sleep(2);
            logger.error(this, "briImpl.change() Failed");
            try {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
                releaseBoard();
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
            }
            catch(Exception e2) {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
                progressWriter.sleep(2);
                logger.error(this, "TrunkDescription.releaseBoard() Failed");
            }
            throw(e);
        }

        try {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTART"));
            // Members go to the current trunkGroupNumber, which commit has already set to the new
            // value; the hunt setting is applied before members are added.
            setTrunkGroupHunt(trunkGroupNumber, "cyclical");
            addTrunkGroupMembers(trunkGroupNumber);
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTOP"));
        }
        catch(Exception e) {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSFAIL"));
            progressWriter.sleep(2);
            logger.error(this, "TrunkDescription.addTrunkGroupMembers() Failed");
            try {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
                releaseBoard();
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
            }
            catch(Exception e2) {
                progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
                progressWriter.sleep(2);
                logger.error(this, "TrunkDescription.releaseBoard() Failed");
            }
            throw(e);
        }

        try {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
            // A release failure here is rethrown, and translations are then not saved.
            releaseBoard();
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
        }
        catch(Exception e) {
            progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
            progressWriter.sleep(2);
            logger.error(this, "TrunkDescription.releaseBoard() Failed");
            throw(e);
        }

        try {
            // A translation save failure is logged but not thrown, so the method still returns
            // normally.
            saveTranslations();
        }
        catch(Exception e) {
            logger.error(this, "TrunkDescription.saveTranslations() Failed");
        }
    }

    /**
     * Applies the caller's chosen values only when something differs from the held state or the
     * last status was Error. newPortArray must be at least as long as portArray and should hold
     * separate objects, for example from copyPortArray, since comparing the held array with itself
     * finds no port change.
     */
    public void commit(ProgressBase progressWriter, int newTrunkGroupNumber, String newDCPABC, String newInterface,
                       String newProtocol, boolean newLayer1Stable, String newSyncSource, BRIPortDescription[] newPortArray)
            throws Exception {
        boolean portSettingsChanged = false;
        boolean selectedStateChanged = false;
        for (int i = 0; i < portArray.length; i++) {
            // Port equality follows BRIPortDescription.equals; the selection flag is also tracked
            // on its own because it decides whether the sync source must be sent again.
            if (!portArray[i].equals(newPortArray[i])) {
                portSettingsChanged = true;
            }
            if (portArray[i].getSelected() != newPortArray[i].getSelected()) {
                selectedStateChanged = true;
            }
        }

        if ((trunkGroupNumber != newTrunkGroupNumber) ||
            (!dcpabc.equals(newDCPABC)) ||
            (!interfaceType.equals(newInterface)) ||
            (!protocol.equals(newProtocol)) ||
            (layer1Stable && !newLayer1Stable) ||
            (!layer1Stable && newLayer1Stable) ||
            (!syncSource.equals(newSyncSource)) ||
            (configStatus.equals("Error")) ||
            (portSettingsChanged))
        {
            BRIPortDescription[] oldPortArray = portArray;
            // The old group number is kept so updateBRICard can remove members from it before
            // adding them to the new one.
            int oldTrunkGroupNumber = trunkGroupNumber;
            trunkGroupNumber = newTrunkGroupNumber;
            dcpabc = newDCPABC;
            interfaceType = newInterface;
            protocol = newProtocol;
            layer1Stable = newLayer1Stable;
            portArray = newPortArray;
            // The old sync source is saved before setSyncSource overwrites it, for the comparison
            // and the update call below; portArray is replaced just above so slip detection
            // follows the new selection.
            String oldSyncSource = syncSource;
            setSyncSource(newSyncSource);

            //Update The interfaceCompanding Field
            if (protocol.equals("1 - USA & Canada") || protocol.equals("3 - Japan") ||
                    protocol.equals("9 - Saudi Arabia") || protocol.equals("17 - Greece") ||
                    protocol.equals("20 - Thailand")) {
                // mu-law for the protocols in this list, a-law for etsi, QSIG and the labels in
                // the next list; a label in neither list is logged and the previous companding
                // value is kept.
                interfaceCompanding = "mu-law";
            }
            else if (protocol.equals("etsi") || protocol.equals("QSIG") ||
                    protocol.equals("2 - Australia") || protocol.equals("4 - Italy") ||
                    protocol.equals("5 - Netherlands") || protocol.equals("6 - Singapore") ||
                    protocol.equals("7 - Mexico") || protocol.equals("8 - Belgium & Luxembourg") ||
                    protocol.equals("10 - United Kingdom") || protocol.equals("11 - Spain") ||
                    protocol.equals("12 - France") || protocol.equals("13 - Germany & South Africa") ||
                    protocol.equals("14 - Czech Republic & Slovak Republic") || protocol.equals("15 - Russia") ||
                    protocol.equals("16 - Argentina") || protocol.equals("18 - China") ||
                    protocol.equals("19 - Hong Kong") || protocol.equals("21 - Macedonia") ||
                    protocol.equals("22 - Poland") || protocol.equals("23 - Brazil (Or Use 16)")) {
                interfaceCompanding = "a-law";
            }
            else {
                logger.error(this, "Unknown PROTOCOL_COUNTRY: " + protocol);
            }

            BriTrunkBoardInterface briImpl = null;
            try {
                briImpl = (BriTrunkBoardInterface)sessMgr.getInterfaceFactory().createAdminInterface("BriTrunkBoard");
            }
            catch(Exception e) {
                logger.error(this, "InterfaceFactor.createAdminInterface(BriTrunkBoard) Failed");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "BRITrunkBoard");
                throw(e);
            }
            // The same values are written again inside updateBRICard before the change is sent.
            writeToBRIInterface(briImpl);

            try {
                updateBRICard(progressWriter, briImpl, oldTrunkGroupNumber);
            }
            catch(Exception e) {
                logger.error(this, "updateBRICard(briImpl, " + oldTrunkGroupNumber + ") Failed");
                throw(e);
            }

            // The install log entry is written only after the board update succeeded.
            writeInstallLog("BRI Trunk Configuration:");

            // The sync source is sent again when port selection or the source itself changed; the
            // check uses syncSource as setSyncSource stored it.
            if (selectedStateChanged || !oldSyncSource.equals(syncSource)) {
                String syncsourcePorts = " ";
                for (int i = 0; i < portArray.length; i++) {
                    if (portArray[i].getSelected()) {
                        // Builds a list such as " 1,3," for ports 1 and 3, which is appended to
                        // the card location; an empty selection leaves a single space.
                        syncsourcePorts += String.valueOf(i + 1) + ",";
                    }
                }

                // Choosing Primary or Secondary with no selected port is logged, but the update is
                // still sent.
                if (syncsourcePorts.equals(" ") && !newSyncSource.equals("None")) {
                    logger.error(this, "Attempting To Set " + newSyncSource + " With No Enabled Ports");
                }

                try {
                    //Update The Board Sync Source
                    SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr, getMediaGateway());
                    syncSourceManager.updateSyncSource(progressWriter, getCardLocation() + syncsourcePorts,
                                                       oldSyncSource, syncSource);
                }
                catch(Exception e) {
                    logger.error(this, "SyncSourceManager.updateSyncSource() Failed");
                    throw(e);
                }
            }
        }
    }

    /**
     * Undoes the configuration in three steps: resets a sync source other than None to None for
     * the selected ports, lets TrunkDescription remove its part, then removes the board itself
     * when the flag is set. A thrown failure stops the later steps.
     */
    public void removeTrunkConfiguration() throws Exception {
        if (!syncSource.equals("None")) {
            String syncsourcePorts = " ";
            for (int i = 0; i < portArray.length; i++) {
                if (portArray[i].getSelected()) {
                    syncsourcePorts += String.valueOf(i + 1) + ",";
                }
            }

            // With no selected ports the reset is skipped and only logged, and removal continues.
            if (syncsourcePorts.equals(" ")) {
                logger.error(this, "Attempting To Set None With No Enabled Ports");
            }
            else {
                try {
                    //Update The Board Sync Source To None
                    SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr, getMediaGateway());
                    syncSourceManager.updateSyncSource(null, getCardLocation() + syncsourcePorts, syncSource, "None");
                }
                catch(Exception e) {
                    logger.error(this, "SyncSourceManager.updateSyncSource() Failed");
                    throw(e);
                }
            }
        }

        try {
            super.removeTrunkConfiguration();
        }
        catch(Exception e) {
            logger.error(this, "TrunkDescription.removeTrunkConfiguration() Failed");
            throw(e);
        }

        if (isdnbritrunks_enabled) {
            BriTrunkBoardInterface briImpl;
            try {
                briImpl = (BriTrunkBoardInterface)sessMgr.getInterfaceFactory().createAdminInterface("BriTrunkBoard");
            }
            catch(Exception e) {
                logger.error(this, "InterfaceFactory.createAdminInterface(BRITrunkBoard) Failed");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "BRITrunkBoard");
                throw(e);
            }
            // The board to remove is chosen by location.
            briImpl.setLocation(location);

            try {
                briImpl.remove();
            }
            catch(Exception e) {
                logger.error(this, "BriTrunkBoardImpl.remove() Failed");
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "BRITrunkBoard");
                throw(e);
            }
        }
    }

    /**
     * Builds the port identifiers used for trunk group members: for each selected port, first its
     * number with a leading 0, then the number plus 16. With ports 1 and 3 selected the result is
     * "01", "03", "17", "19".
     */
    protected Vector getPortVector() {
        //Construct A Vector Of BRI Port Identifiers
        Vector portVector = new Vector();
        for (int i = 0; i < portArray.length; i++) {
            if (portArray[i].getSelected()) {
                portVector.addElement("0" + String.valueOf(i + 1));
            }
        }
        for (int i = 0; i < portArray.length; i++) {
            if (portArray[i].getSelected()) {
                portVector.addElement(String.valueOf((i + 1) + 16));
            }
        }

        return(portVector);
    }

    protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID, String trunkGroupType,
                                           String trunkGroupDirection) throws Exception {
        // The parent fills the common member data first; this override then sets the member name.
        super.setTrunkGroupMemberData(trunkGroupMember, portID, trunkGroupType, trunkGroupDirection);

        int portNumber = 0;
        try {
            // The last two characters of portID are the identifier from getPortVector, for example
            // "19".
            portNumber = Integer.parseInt(portID.substring(portID.length() - 2, portID.length()));
        }
        catch(Exception e) {
            logger.error(this, "Integer.parseInt(" + portID.substring(portID.length() - 2, portID.length()) + ") Failed");
            sessMgr.setLastError(25102);
            throw(e);
        }

        // 1 to 8 takes Directory1 of that port; 17 to 24 is the same port's second entry, so "19"
        // maps to portArray[2] and its Directory2. Any other number is logged and the member is
        // named after portID.
        if (portNumber >= 1 && portNumber <= 8) {
            trunkGroupMember.setName(portArray[portNumber - 1].getDirectory1());
        }
        else if (portNumber >= 17 && portNumber <= 24){
            trunkGroupMember.setName(portArray[portNumber - 17].getDirectory2());
        }
        else {
            logger.error(this, "Unrecognized BRI Port Number: " + portNumber);

            //Use The Port Identifier As The Default
            trunkGroupMember.setName(portID);
        }
    }

    /**
     * Appends board fields and each port to the parent's text; ports are listed by zero-based
     * index, so port 1 prints as Port 0.
     */
    public String toString() {
        String descriptionString = super.toString();

        descriptionString += ("\n\tName:  " + name);
        descriptionString += ("\n\tInterfaceCompanding:  " + interfaceCompanding);
        descriptionString += ("\n\tInterface:  " + interfaceType);
        descriptionString += ("\n\tCountry/Peer Protocol:  " + protocol);
        descriptionString += ("\n\tLayer1Stable:  " + layer1Stable);
        descriptionString += ("\n\t\tSyncSource:  " + syncSource);

        for (int i = 0; i < portArray.length; i++) {
            descriptionString += ("\n\tPort " + i + ":" + portArray[i].toString());
        }

        return(descriptionString);
    }
}
