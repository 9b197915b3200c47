package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListAARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;
import com.jaltatia.si.aiw.trunks.TrunkConstants;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * <code>MsgProgressUtilities</code> gathers CHIA Utility methods.
 */

public class MsgProgressUtilities implements TrunkConstants
{
    //
    // Member Variables
    //
    private SessionManager sessMgr = null;
    private ProgressBase progWriter = null;
    private AiwLogWriter logger = null;
    private StringFactory strMgr = null;

    /**
     * Class Constructor
     * @param sessMgr Application Session Reference
     * @param progWriter Progress Writer Utility
     */
    public MsgProgressUtilities(SessionManager sessMgr,
                            ProgressBase progWriter)
    {
        // Set Session Manager And Progress Writer Utility
        this.sessMgr = sessMgr;
        this.progWriter = progWriter;
        // sessMgr must not be null, because the logger and string factory are fetched from it once
        // here and reused by every method.
        this.logger = this.sessMgr.getLogger();
        this.strMgr = this.sessMgr.getStringFactory();
    }

    /**
     * Setup/discover CM system IP Trunk related administration. Configuration
     * discovery is included within this method. The MSG trunk group is
     * read from the session.
     */
    public void setupMsgIPTrunk() throws Exception
    {
        // Declare Local Variables
        MsgIPTrunkDescription msgTrunk = null;				
        TrunkGroupInterface msgTrunkGroup = null;
        
        Vector trunkGroupMemberVector = null;
        Iterator trunkGroupMemberVectorIterator = null;
        TrunkGroupMember trunkGroupMember = null;
        int signalingGroupNumber = 0;
        SignalingGroupInterface signalingGroupImpl = null;
        MsgRoutingDescription msgRouting = null;
        String nodeName = null;
        String ipAddress = null;

        try
        {
            // The exception thrown below is caught by this block's own catch. A missing trunk
            // group is therefore logged twice and also sets the last error data before being
            // rethrown.
            msgTrunkGroup = (TrunkGroupInterface)sessMgr.
            	                            getObject("chia.msgTrunkGroup");
            if (msgTrunkGroup == null)
            {
                // Report the specific error to the log
                logger.error(this, "SESSMGR_MSGTRUNKGROUP Is " +
                             "NULL");

                // Throw the Exception
                throw new Exception("SESSMGR_MSGTRUNKGROUP Is " +
                             "NULL");
            }
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "SessionManager.getObject" +
                         "(SESSMGR_MSGTRUNKGROUP) Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "SESSMGR_READ") + "Trunk.ipTrunkGroupVector");

            // Throw the Exception
            throw e;
        }

        try
        {
            // Retrieve the Collection Of Trunk Group Members
            trunkGroupMemberVector = msgTrunkGroup.getMemberAssignments();
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "TrunkGroupImpl.getMemberAssignments()" +
                         " Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") +
                                    "TrunkGroup.getMemberAssignments()");

            // Throw the Exception
            throw e;
        }

        // Iterate the first member to get the Signaling Group
        trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
        // Only the first member is read. Its signaling group supplies the node name, IP address,
        // region and ports for the whole trunk description.
        if (trunkGroupMemberVectorIterator.hasNext())
        {
            // Get the Trunk Group Member Entry
            trunkGroupMember = (TrunkGroupMember)trunkGroupMemberVectorIterator.next();

            // The signaling group field is text, so a non-numeric value throws
            // NumberFormatException, which passes up without last error data.
            signalingGroupNumber = Integer.parseInt(trunkGroupMember.getSignalingGrp());
            logger.info(this, "signalingGroupNumber in setupMsgIPTrunk() is: "+ signalingGroupNumber);
        	// Retrieve the Signaling Group
            try
            {
                // Create the Signaling Group Admin Interface
                signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory()
                                    .createAdminInterface("SignalingGroup");
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "InterfaceFactory.createAdminInterface" +
                             "(SignalingGroupImpl) Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                        "CREATEADMININTERFACE") + "SignalingGroup");

                // Throw the Exception
                throw e;
            }

            // Assign Signaling Group Number
            signalingGroupImpl.setGroupNumber(signalingGroupNumber);

            try
            {
                // Access the Signaling Group
                signalingGroupImpl.display();
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "SignalingGroupImpl.display() " +
                             "Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                        "OSSI_DISPLAY") + "SignalingGroup");

                // Throw the Exception
                throw e;
            }
        
	        // Retrieve Signaling Group Node Name
	        nodeName = signalingGroupImpl.getFarEndNodeName();
	
	        ipAddress = lookupIPAddress(nodeName);
	        msgTrunk = new MsgIPTrunkDescription(sessMgr);
	        msgTrunk.setNodeName(nodeName);
	        msgTrunk.setIPAddress(ipAddress);
	        msgTrunk.setNetworkRegion(signalingGroupImpl.getFarEndNetworkRegion());
	        // The far end is marked as Jaltatia only when all three signaling group options are set;
	        // otherwise setJaltatiaFarEnd is not called.
	        if (signalingGroupImpl.getCallsShareIPSigConn() &&
	            signalingGroupImpl.getDirectIP2IPAudioConn() &&
	            signalingGroupImpl.getIPAudioHairpinning())
	            msgTrunk.setJaltatiaFarEnd(true);
	           	
	        msgTrunk.setNearEndListenPortRangeStart(signalingGroupImpl.getNearEndListenPort());
	        // The far-end port arrives as text and is parsed, so a non-numeric value throws
	        // NumberFormatException. The near-end port is passed on as returned.
	        msgTrunk.setFarEndListenPortRangeStart(Integer.parseInt(signalingGroupImpl.getFarEndListenPort()));
			
	        // Backup Signaling Group Number (easier to figure configuration deleted)
	        msgTrunk.getSignalingGroupVector().addElement(new Integer(signalingGroupNumber));
	
	        // Backup Trunk Group Number (easier to figure configuration deleted)
	        Integer trunkGroupNumber = new Integer(msgTrunkGroup.getGroupNumber());
	        // setupMsgPrivateRouting reads element 0 of this vector, so the trunk group number
	        // must be added before routing setup runs.
	        msgTrunk.getTrunkGroupVector().addElement(trunkGroupNumber);

        }//End If
        
        if (msgTrunk == null)
        {
            // Report the specific error to the log
            logger.error(this, "TrunkGroupImpl.getMemberAssignments()" +
                         " Returned No Members");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") +
                                    "TrunkGroup.getMemberAssignments()");

            // Throw the Exception
            throw new Exception("TrunkGroup.getMemberAssignments() Returned No Members");
        }

        // Create the Call Route Description
        msgRouting = new MsgRoutingDescription(sessMgr);

        try
        {
            // Setup Private Routing
        	setupMsgPrivateRouting(msgTrunk);
        }
        catch (Exception e)
        {
            // Update The Log
            logger.error(this, "setupMsgPrivateRouting() Failed");
            // setupMsgPrivateRouting sets its own last error data, so only the log entry is added
            // here.
            throw e;
        }

        // The description is stored only after routing setup finished without throwing, so a
        // routing failure leaves no "chia.msgTrunk" entry.
        try
        {
            // Store the Full IP Trunk Description in the Session
            sessMgr.storeObject("chia.msgTrunk", msgTrunk);
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "SessionManager.storeObject(" +
                         "SESSMGR_IPTRUNKVECTOR) Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "SESSMGR_WRITE") + "Trunk.ipTrunkVector");

            // Throw the Exception
            throw e;
        }

    }  // end setupMsgIPTrunk

    /**
     * Removes ALL CM configuration information.
     */
    public void removeAllTrunkConfiguration() throws Exception
    {
        // Only the MSG IP trunk configuration is removed here. A failure adds a log entry and is
        // rethrown unchanged, so its last error data comes from the callee.
        try
        {
            
            // Now remove Msg IP Trunks
            removeMsgIPTrunkConfiguration();
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "ProgressUtilities." +
                    "RemoveIPTrunkConfiguration() Failed");

            // Throw The Exception
            throw e;
        }
    }

    
    /**
     * Removes CM configuration information for MSG IP trunk.
     */
    public void removeMsgIPTrunkConfiguration() throws Exception
    {
        // Declare Local Variables
		MsgIPTrunkDescription msgTrunk = null;

         try
        {
			    msgTrunk = (MsgIPTrunkDescription)sessMgr.getObject("chia.msgTrunk");    	
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "SessionManager.getObject(" +
                        "SESSMGR_MSGIPTRUNK) Failed", e);

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(
                sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ")
                + "chia.msgTrunk");

            // Throw the Exception
            throw e;
        }
        // Is There a local Trunk Description to work with.
        if (msgTrunk == null) 
        {
            // With no description in the session, the configuration is rediscovered from CM: find
            // the trunk group, build the description, then read it back.
            setupMsgTrunkGroup();
            // setupMsgTrunkGroup stores a group only on a match, so a null here means no
            // "msgserver" H.323 trunk group was listed. There is then nothing to remove, and the
            // method returns quietly.
            if (sessMgr.getObject("chia.msgTrunkGroup") == null) {
               return;
            } //End if
            logger.info(this, "After setupMsgTrunkGroup()");
            // This must follow setupMsgTrunkGroup, because setupMsgIPTrunk reads the group from
            // "chia.msgTrunkGroup" and throws when it is absent.
            setupMsgIPTrunk();
            logger.info(this, "After setupMsgIPTrunk()");
            try
            {
			    // setupMsgIPTrunk stores its result in the session instead of returning it, so the
			    // description is read back from there.
			    msgTrunk = (MsgIPTrunkDescription)sessMgr.getObject("chia.msgTrunk");    	
            }
            catch (Exception e)
            {
            // Report the specific error to the log
            logger.error(this, "SessionManager.getObject(" +
                        "SESSMGR_MSGIPTRUNK) Failed", e);

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(
                sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ")
                + "chia.msgTrunk");

            // Throw the Exception
            throw e;
            }
            // A null read-back means no description is available, so there is nothing to remove.
            if (msgTrunk == null) //No trunk group is defined for msgserver
            { 
              logger.info(this, "SESSMGR_MSGIPTRUNK is null.");
              return;
            } //End if
        } //endIf

        // Both null paths above return, so msgTrunk is non-null whenever this point is reached.
        if (msgTrunk != null) {
            try
            {
                logger.info(this, "msgTrunk is not null," +
                  " proceed to removeTrunkConfiguration!");
    			    
    		    // Remove the Trunk Configuration
            	msgTrunk.removeTrunkConfiguration(progWriter);
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "MsgIPTrunkDescription." +
                		"removeMsgIPTrunkConfiguration() Failed");

                // Throw the Exception
                throw e;
            }
            // The session entry is dropped only after the CM configuration was removed. If
            // removeTrunkConfiguration throws, the description stays in the session for a later
            // attempt.
            try
            {
                // Remove the Trunk Description from the Session
                sessMgr.removeObject("chia.msgTrunk");
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "SessionManager.removeObject(" +
                             "SESSMGR_MSGIPTRUNK) Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(
                     sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_REMOVE")
                     + "chia.msgTrunk");
                // Throw the Exception
                throw e;
            }
        } //End if
    } // end removeMsgIPTrunkConfiguration

 
    /**
     * Setup/discover MSG IP Trunk private network call routing. The
     * trunk group number dialing plan pattern is used. Note: The
     * MsgRoutingDescription instance value is set up here.
     * Records the routing information in the Msg trunk object.
     *
     * @param ipTrunk MSG IP trunk access object (already initialized).
     */
    private void setupMsgPrivateRouting(MsgIPTrunkDescription ipTrunk) throws Exception
    {
        // Declare Local Variables
        ListRoutePatternInterface listRoutePatternImpl = null;
        Vector listRoutePatternVector = null;
        String routePattern = null;
        RoutePatternInterface routePatternImpl = null;
        boolean sendRNX = false;
        RoutePatternData routePatternData = null;

        ListAARAnalysisInterface listAARAnalysisImpl = null;
        Vector aaranalysisDataVector = null;
        AARAnalysisData aaranalysisData = null;
        String dialedString = null;

        // Retrieve Trunk Group
        Integer trunkGroup = (Integer)(ipTrunk.getTrunkGroupVector()).elementAt(0);
        // trunkGroup is element 0 of the trunk group vector, which is the number added by
        // setupMsgIPTrunk.
        logger.info(this, "trunkGroup number in setupMsgPrivateRouting is: " + trunkGroup );

        try
        {
            // List the Route Patterns For The Trunk Group
            listRoutePatternImpl = (ListRoutePatternInterface)sessMgr.getInterfaceFactory()
                                                    .createAdminInterface("ListRoutePattern");
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.info(this, "InterfaceFactory.createAdminInterface(" +
                         "ListRoutePattern) Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "CREATEADMININTERFACE") + "ListRoutePattern");

            // Throw the Exception
            throw e;
        }

        // Set The Arguments (Find Route Patterns Using This Trunk)
        listRoutePatternImpl.setArgument("trunk " + trunkGroup.toString());
        try
        {
            // Do The List Operation
            listRoutePatternImpl.list();
        }
        catch (Exception e)
        {
           // These two OSSI messages mean no route pattern uses this trunk, which is not treated
           // as an error. Routing is then left unset on the trunk description and the method
           // returns. Each pattern only requires the message to end with that text.
           if (e.getMessage() != null &&
               (e.getMessage().matches("^.*No data in the system to list$") ||
               e.getMessage().matches("^.*No records match the specified query options$")))
            {
                // Report the specific EXPECTED error to the log
                logger.info(this, "Caught Expected Exception - Looking " +
                         "For RoutePatterns");

                // Return without getting result when nothing exists
                return;
            }

            // Report the specific error to the log
            logger.error(this, "ListRoutePatternImpl.list() Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") +
                                     "ListRoutePattern");

            // Throw the Exception
            throw e;
        }

        try
        {
        	// Retrieve The Array of Route Pattern Entries
        	listRoutePatternVector = listRoutePatternImpl.getResult();
        }
        catch (Exception e)
        {
        	// A failing getResult is treated as routing not being set up: no error data is set and
        	// no routing description is attached.
        	logger.info(this, "Routing Not Setup");
        	return;						
        }

        // Grab the first Route Pattern
        routePattern = (String)listRoutePatternVector.elementAt(0);
        // Only the first route pattern that uses the trunk is examined, and any others are
        // ignored.
        logger.info(this, " Route pattern number in setupMsgPrivateRouting is: " +
        		      routePattern);

        try
        {
            // Create Target Route Pattern Instance
            routePatternImpl = (RoutePatternInterface)sessMgr.getInterfaceFactory()
                                                   .createAdminInterface("RoutePattern");
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "InterfaceFactory()." +
                         "createAdminInterface(RoutePattern)");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "CREATEADMININTERFACE") + "RoutePattern");

            // Throw the Exception
            throw e;
        }

        // Set Route Pattern Number
        routePatternImpl.setNumber(Integer.parseInt(routePattern));

        try
        {
            // Display Route Pattern
            routePatternImpl.display();
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "RoutePatternImpl.display() Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "OSSI_DISPLAY") + "RoutePattern");

            // Throw the Exception
            throw e;
        }

        // Entry 1 is the first row of the pattern, since OSSI forms count from 1. A missing row is
        // logged and recorded as last error data but not rethrown, so routing setup continues.
        try
        {
            // Retrieve required route pattern data for trunk
            routePatternData = routePatternImpl.getRoutePatternData(1);
            String noDgts = routePatternData.getNoDelDgts();
            if (noDgts.equals(""))
            {
                sendRNX = true;
            }
        }
        catch (OssiNullPointerException onpe)
        {
            // Report the specific error to the log
            logger.error(this, "RoutePatternImpl.getRoutePatternData(" + 1 + ") Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "OSSI_MISC") + "RoutePattern.getRoutePatternData()");
        }

        try
        {
            // Create the List AAR Analysis Admin Interface
            listAARAnalysisImpl = (ListAARAnalysisInterface)sessMgr.getInterfaceFactory()
                                                   .createAdminInterface("ListAARAnalysis");
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "InterfaceFactory.createAdminInterface" +
                         "(ListAARAnalysis) Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "CREATEADMININTERFACE") + "ListAARAnalysis");

            // Throw the Exception
            throw e;
        }

        // Display all data for the route pattern number
        listAARAnalysisImpl.setArgument("route " + routePattern);

        // Do the List AAR Analysis operation
        try
        {
            // As with the route pattern list, no AAR analysis for the pattern leaves routing unset.
            listAARAnalysisImpl.list();
        }
        catch (Exception e)
        {
            if (e.getMessage() != null &&
                (e.getMessage().matches("^.*No data in the system to list$") ||
                e.getMessage().matches("^.*No records match the specified query options$")))
            {
                // Report the specific EXPECTED error to the log
                logger.info(this, "Caught Expected Exception - Looking " +
                         "For AAR Analysis");
                return;
            }

            // Report the specific error to the log
            logger.error(this, "ListAARAnalysisImpl.list() Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "OSSI_LIST") + "ListAARAnalysis");

            // Throw the Exception
            throw e;
        }

        try
        {
            // Retrieve The Vector Of Get AAR Analysis Entries
            aaranalysisDataVector = listAARAnalysisImpl.getResult();
        }
        catch (Exception e)
        {
            logger.info(this, "Routing Not Setup");
            return;
        }

        // Grab the first AAR Analysis Entry
        aaranalysisData = (AARAnalysisData)aaranalysisDataVector.elementAt(0);

        // Retrieve required dialed string
        dialedString = aaranalysisData.getDialedString();

        // Create the Call Route Description
        MsgRoutingDescription msgRoutingDescription = null;
        // The routing description carries only the route pattern number, kept as the text from the
        // list result.
        msgRoutingDescription = new MsgRoutingDescription(sessMgr);

        // Set routing pattern
        msgRoutingDescription.setRoutePattern(routePattern);
        // Set the routing description in the IP trunk description
        ipTrunk.setMsgRoutingDescription(msgRoutingDescription);

    } // end setupMsgPrivateRouting

    /**
     * Lookup the IP address for given node in the node names
     * form.
     *
     * @param nodeName Is the string node name for IP address lookup.
     * @return IP address for given node name. "0.0.0.0" if not found.
     */
    private String lookupIPAddress(String nodeName) throws Exception
    {
        // Declare Local Variables
        int index = 0;
        String ipAddress = "0.0.0.0";
        NodeNameData nodenameData = null;
        NodeNamesIPInterface nodenamesImpl = null;

        // Only IOException is caught here. Any other exception from createAdminInterface
        // propagates without last error data.
        try
        {
            // Create the Form Admin Interface
            nodenamesImpl = (NodeNamesIPInterface)sessMgr.getInterfaceFactory()
                                            .createAdminInterface("NodeNamesIP");
        }
        catch (IOException e)
        {
            // Report the specific error to the log
            logger.error(this, "InterfaceFactory." +
                         "createAdminInterface(NodeNamesIP) Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "CREATEADMININTERFACE") + "NodeNamesIP");

            // Throw the Exception
            throw e;
        }

        try
        {
            // Access the Form
            nodenamesImpl.display();
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "NodeNamdesIPImpl.display() Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "OSSI_DISPLAY") + "NodeNamesIP");

            // Throw the Exception
            throw e;
        }

        do
        {
            // Get Next Index (OSSI forms use 1'th index Base)
            index++;

            nodenameData = null;
            try
            {
                // Retrieve Next Form Entry
                nodenameData = nodenamesImpl.getNodeName(index);
            }
            catch (OssiNullPointerException onpe)
            {
                // Report NullPointerException Exception to The Log
                logger.info(this, "Caught Expected Exception - " +
                            "Parsing NodeNames IP Entries");

                return ipAddress;
            }
            // The match is exact and case-sensitive, and the first matching entry wins.
            // String.equals(null) is false, so a null nodeName never matches and yields the
            // default.
            if (nodenameData.getNodeName().equals(nodeName))
            {
                // Found The Node Name
                break;
            }
        }
        while (true);

        // Set IP Address
        ipAddress = nodenameData.getIpAddress();
        return ipAddress;
    } // end lookupIPAddress

    /**
    * Setup/discover Msg trunk group.
    * Looks for an ISDN H.323 trunk group named "msgserver".
    * Stores found Msg trunk group in session.
    */
    public void setupMsgTrunkGroup()  throws Exception
    {
        ListInterface listTrunkGroupImpl = null;

        Vector listTrunkGroupVector = null;
        Iterator listTrunkGroupVectorIterator = null;
        ListTrunkGroup listTrunkGroup = null;

        TrunkGroupInterface trunkGroup = null;

        int trunkGroupNumber = 0;
        String groupType = null;
        String carrierMedium = null;

        try
        {
            // Create the ListTrunkGroup Interface
            listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory()
                                   .createAdminInterface("ListTrunkGroup");
        }
        catch (Exception e)
        {
            // Report the specific error to the log
            logger.error(this, "InterfaceFactory()." +
                         "createAdminInterface(ListTrunkGroup)");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "CREATEADMININTERFACE") + "ListTrunkGroup");

            // Throw the Exception
            throw e;
        }
        try
        {
            listTrunkGroupImpl.list();
        }
        catch (OssiAdminException oaex)
        {
            // Only these two OSSI messages mean there are no trunk groups. The method then returns
            // without storing anything, which callers read as no message trunk group. Any other
            // OssiAdminException is rethrown, and exceptions of other types pass up without last
            // error data.
            if (oaex.getMessage().matches("^.*No data in the system to list$") ||
                oaex.getMessage().matches("^.*No records match the specified query options$"))
            {
                // Report the specific EXPECTED error to the log
                logger.info(this, "Caught Expected Exception - Listing " +
                         "Trunk Groups");

                // Return without getting result when nothing exists
                return;
            }

            // Report the specific error to the log
            logger.error(this, "ListTrunkGroupImpl.list() Failed");

            // Set Last Error Data For User Reporting Purposes
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                    "OSSI_LIST") + "ListTrunkGroup");

            // Throw the Exception
            throw oaex;
        }

        // getData, not getResult, supplies the entries, each of them cast to ListTrunkGroup.
        listTrunkGroupVector = listTrunkGroupImpl.getData();

        listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();

        // Each listed trunk group is displayed on its own. Only groups whose type is exactly
        // "isdn", carrier medium exactly "H.323" and name exactly "msgserver" are kept, and all
        // three comparisons are case-sensitive.
        while (listTrunkGroupVectorIterator.hasNext())
        {
            // Retrieve Next List Trunk Group Entry
            listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();

            // Retrieve Trunk Group Number
            trunkGroupNumber = listTrunkGroup.getGroupNumber();

            try
            {
                trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory()
                                               .createAdminInterface("TrunkGroup");
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "InterfaceFactory()." +
                             "createAdminInterface(TrunkGroup) Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                        "CREATEADMININTERFACE") + "TrunkGroup");

                // Throw the Exception
                throw e;
            }
            // Set Trunk Group Number Accordingly
            trunkGroup.setGroupNumber(trunkGroupNumber);

            // Display runs after setGroupNumber and before any getter, so the type, carrier and
            // name below are read only after it succeeds.
            try
            {
                // Display The Trunk Group
                trunkGroup.display();
            }
            catch (Exception e)
            {
                // Report the specific error to the log
                logger.error(this, "TrunkGroupImpl.display() Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                        "OSSI_DISPLAY") + "TrunkGroup");

                // Throw the Exception
                throw e;
            }

            try
            {
                // Retrieve Trunk Group Type
                groupType = trunkGroup.getGroupType();
            }
            catch (Exception e)
            {
                // Report the specific error to the log

                logger.error(this, "TrunkGroupImpl.getGroupType() " +
                             "Failed");

                // Set Last Error Data For User Reporting Purposes
                sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                        "OSSI_MISC") + "TrunkGroup.getGroupType()");

                // Throw the Exception
                throw e;
            }

            // Check To See If It Is An ISDN Trunk
            if (groupType.equals("isdn"))
            {
                try
                {
                    // Retrieve Carrier Medium
                    carrierMedium = trunkGroup.getCarrierMedium();
                }
                catch (Exception e)
                {
                    // Report the specific error to the log
                    logger.error(this, "TrunkGroupImpl.getCarrierMedium()" +
                                 " Failed");

                    // Set Last Error Data For User Reporting Purposes
                    sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                            "OSSI_MISC") + "TrunkGroup.getCarrierMedium()");

                    // Throw the Exception
                    throw e;
                }

                // Check To See If It Is IP
                if (carrierMedium.equals("H.323"))
                {
                    try
                    {
                        // The name is checked only for ISDN H.323 groups. A store failure is
                        // rethrown and stops the scan of the remaining groups.
                        if (trunkGroup.getGroupName().equals("msgserver")) {
                            // Every ISDN H.323 group named "msgserver" is stored under the same
                            // session key, so when several match, the last one in list order is
                            // the one kept.
                            sessMgr.storeObject("chia.msgTrunkGroup",
                                                trunkGroup);
			                logger.info(this, "Stored the Msg IP trunk " +
			                    "in session in MsgProgressUtilities!");
                        }
                    }
                    catch (Exception e)
                    {
                        // Report the specific error to the log
                        logger.error(this, "SessionManager.storeObject() " +
                                     "Failed");

                        // Set Last Error Data For User Reporting Purposes
                        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg." +
                                                "SESSMGR_WRITE") + "SESSMGR_???TRUNKGROUPVECTOR");

                        // Throw the Exception
                        throw e;
                    }
                }// end if carrierMedium == H.323
            } // end if group type equals isdn
        } // end while Iterator hasNext
    } // end setupMsgTrunkGroup
} // end class MsgProgressUtilities
