package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;
import com.jaltatia.si.aiw.trunks.SysParamCustOptManager;
import com.jaltatia.si.aiw.trunks.TrunkDescription;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class MsgIPTrunkDescription extends TrunkDescription
{
	protected int trunkCount = 0;
	protected boolean jaltatiaFarEnd = false;
	protected String nodeName = "";
	protected String ipAddress = "";
	protected String networkRegion = "";
	protected int nearendListenPortRangeStart = 0;
	protected int farendListenPortRangeStart = 0;
	protected Vector signalinggroupVector;
	protected Vector trunkgroupVector;
	protected MsgRoutingDescription msgRoutingDescription;
	
	int remainingPortsToAdd = 0;
	int currentPortToAdd = 0;
	
	public MsgIPTrunkDescription(SessionManager sessMgr)
	{
		super(sessMgr);
		signalinggroupVector = new Vector();
		trunkgroupVector = new Vector();
		msgRoutingDescription = new MsgRoutingDescription(sessMgr);
	}
	
	/**
	 * Copies the values of another description. The vectors and the routing description are the
	 * same objects as the source's, since the getters return the fields themselves.
	 */
	public MsgIPTrunkDescription(MsgIPTrunkDescription trunk)
	{
		super (trunk);
		this.trunkCount = trunk.getTrunkCount();
		this.jaltatiaFarEnd = trunk.getJaltatiaFarEnd();
		this.nodeName = trunk.getNodeName();
		this.ipAddress = trunk.getIPAddress();
		this.networkRegion = trunk.getNetworkRegion();
		this.nearendListenPortRangeStart = trunk.getNearEndListenPortRangeStart();
		this.farendListenPortRangeStart = trunk.getFarEndListenPortRangeStart();
		this.signalinggroupVector = trunk.getSignalingGroupVector();
		this.trunkgroupVector = trunk.getTrunkGroupVector();
		msgRoutingDescription = trunk.getMsgRoutingDescription();
	}
	
	public void setTrunkCount(int trunkCount)
	{
		this.trunkCount = trunkCount;
	}
	
	public void setJaltatiaFarEnd(boolean jaltatiaFarEnd)
	{
		this.jaltatiaFarEnd = jaltatiaFarEnd;
	}
	
	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}
	
	public void setIPAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}
	
	public void setNetworkRegion(String networkRegion)
	{
		this.networkRegion = networkRegion;
	}
	
	public void setNearEndListenPortRangeStart(int nearendListenPortRangeStart)
	{
		this.nearendListenPortRangeStart = nearendListenPortRangeStart;
	}
	
	public void setFarEndListenPortRangeStart(int farendListenPortRangeStart)
	{
		this.farendListenPortRangeStart = farendListenPortRangeStart;
	}
	
	public void setSignalingGroupVector(Vector signalinggroupVector)
	{
		this.signalinggroupVector = signalinggroupVector;
	}
	
	public void setTrunkGroupVector(Vector trunkgroupVector)
	{
		this.trunkgroupVector = trunkgroupVector;
	}
	
	public void setMsgRoutingDescription(MsgRoutingDescription msgRoutingDescription)
	{
		this.msgRoutingDescription = msgRoutingDescription;
	}
	
	public int getTrunkCount()
	{
		return trunkCount;
	}
	
	public boolean getJaltatiaFarEnd()
	{
		return jaltatiaFarEnd;
	}
	
	public String getNodeName()
	{
		return nodeName;
	}
	
	public String getIPAddress()
	{
		return ipAddress;
	}
	
	public String getNetworkRegion()
	{
		return networkRegion;
	}
	
	public int getNearEndListenPortRangeStart()
	{
		return nearendListenPortRangeStart;
	}
	
	public int getFarEndListenPortRangeStart()
	{
		return farendListenPortRangeStart;
	}
	
	public Vector getSignalingGroupVector()
	{
		return signalinggroupVector;
	}
	
	public Vector getTrunkGroupVector()
	{
		return trunkgroupVector;
	}
	
	public MsgRoutingDescription getMsgRoutingDescription()
	{
		return msgRoutingDescription;
	}
	
	public void incrementTrunkCount()
	{
		trunkCount++;
	}
	
	public void decrementTrunkCount()
	{
		trunkCount--;
	}
	
	/**
	 * Entries must be Integer, otherwise the cast throws ClassCastException. An empty vector
	 * returns false.
	 */
	public boolean searchSignalingGroupVector(int searchSignalingGroupNumber)
	{
		boolean found = false;
		
		//Search The Signaling Group Vector For The Input Signaling Group Number
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext();) {
			Integer signalingGroupNumber = (Integer)signalinggroupVectorIterator.next();
			if (signalingGroupNumber.intValue() == searchSignalingGroupNumber){
				found = true;
				break;
			}//end if()	
		}//end for()
		
		return found;
	}
	
	/**
	 * Entries must be Integer, otherwise the cast throws ClassCastException. An empty vector
	 * returns false.
	 */
	public boolean searchTrunkGroupVector(int searchTrunkGroupNumber)
	{
		boolean found = false;
		
		//Search The Trunk Group Vector For The Input Trunk Group Number
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext();) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			if (trunkgroupNumber.intValue() == searchTrunkGroupNumber){
				found = true;
				break;
			}//end if()	
		}//end for()
		
		return found;
	}

	/*
	 * This Method Searches For The Next Available Trunk Group Number To Be Used
	 */
	private int getNextTrunkGroupNumber(int rangeSize) throws Exception
	{
		ListInterface listTrunkGroupImpl = null;
		Vector listTrunkGroupVector;
		
		//Create An Instance Of The ListTrunkGroup Interface Object
		try{
			listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
		}catch (Exception e){
			logger.error(this, "InterfaceFactory().createAdminInterface(ListTrunkGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListTrunkGroup");
			throw e;
		}//end try-catch
		
		try{
			listTrunkGroupImpl.list();
		}catch (OssiAdminException e){
			// This message means the system has no trunk groups, which is not treated as an error
			// here. Any other list failure is recorded and rethrown.
			if (e.getMessage().matches("^.*No data in the system to list$")){
				logger.info(this, "Caught Expected Exception - Checking For Trunk Groups");
				
				//No Trunk Groups In The System - So Simply Return A Starting Value Of 1
				return 1;
			}//end if
			
			logger.error(this, "ListTrunkGroupImpl.list() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_List") + "TrunkGroup");
			throw e;
		}//end catch
		
		//Get The List Trunk Group Vector
		listTrunkGroupVector = listTrunkGroupImpl.getData();
		
		//Search For The First Gap Large Enough To Hold rangeSize Trunk Groups
		int lastTrunkGroupNumber = 0;
		ListTrunkGroup listTrunkGroup;
		int trunkGroupNumber;
		for(Iterator listTrunkGroupVectorIterator = listTrunkGroupVector.iterator(); listTrunkGroupVectorIterator.hasNext();){
			listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			
			if ((trunkGroupNumber - lastTrunkGroupNumber - 1) >= rangeSize){
				break;
			}//end if()
			lastTrunkGroupNumber = trunkGroupNumber;
		}//end for()
		
		return (lastTrunkGroupNumber + 1);
	}
	
	/*
	 * This Method Searches For The Next Available Signaling Group Number To Be Used
	 */
	private int getNextSignalingGroupNumber(int rangeSize) throws Exception
	{
		ListInterface listSignalingGroupImpl = null;
		Vector listSignalingGroupVector;
					
		try{
			listSignalingGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListSignalingGroup");
		}catch (IOException e){
			logger.error(this, "InterfaceFactory.createAdminInterface(ListSignalingGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListSignalingGroup");
			throw e;
		}//end catch()
		
		listSignalingGroupVector = new Vector();
		try{
			listSignalingGroupImpl.list();
		}catch (Exception e){
			// An empty signaling group list makes 100 the first number. Any other failure is
			// recorded and rethrown.
			if (e.getMessage().matches("^.*No data in the system to list$")){
				logger.info(this, "Caught Expected Exception - Checking For Signaling Groups");
				
				//No Signaling Groups In The System - So Simply Return A Starting Value Of 100
				return 100;
			}//end if()
			
			logger.error(this, "ListSignalingGroupImpl.list() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "SignalingGroup");
			throw e;
		}//end try-catch
		
		//Get The List Signaling Group Vector
		listSignalingGroupVector = listSignalingGroupImpl.getData();
		
		//Search For The First Gap Of At Least rangeSize Signaling Groups At Or Above 100
		int lastSignalingGroupNumber = 99;
		ListSignalingGroup listSignalingGroup;
		int signalingGroupNumber;
		for (Iterator listSignalingGroupVectorIterator = listSignalingGroupVector.iterator(); listSignalingGroupVectorIterator.hasNext();) {
			listSignalingGroup = (ListSignalingGroup)listSignalingGroupVectorIterator.next();
			signalingGroupNumber = listSignalingGroup.getGroupNumber();

			if (signalingGroupNumber < 100){
				continue;
			}//end if()
			
			if ((signalingGroupNumber - lastSignalingGroupNumber - 1) >= rangeSize){
				break;
			}//end if()
			lastSignalingGroupNumber = signalingGroupNumber;
		
		}//end for()
		
		return (lastSignalingGroupNumber + 1);
	}
	
	/*
	 * This Method Determines What The TAC Should Be For The Trunk Group
	 */
	private String createTAC(int trunkGroupNumber) throws Exception
	{
		DialplanAnalysisInterface dialplanAnalysisImpl = null;
		DialplanAnalysisData dac = null, dialplanAnalysisData = null;
		
		//Create An Instance Of The Dialplan Analysis Interface Object
		try{
			dialplanAnalysisImpl = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
		}catch (Exception e){
			logger.error(this, "InterfaceFactory().createAdminInterface(DialplanAnalysis) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DialplanAnalysis");
			throw e;
		}//end try-catch
		
		//Perform The Display Command
		try{
			dialplanAnalysisImpl.display();
		}catch (OssiAdminException e){
			logger.error(this, "DialplanAnalysisImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "DialplanAnalysis");
			throw e;
		}//end try-catch
		
		/* 
		 * Check The Dialplan Analysis Data For Any Pertinant Information 
		 */
		//Get The DAC
		int index = 1;
		// Entries are read from index 1 until one has call type "dac" (any case). When no such
		// entry exists, getDialplanAnalysisData's OssiNullPointerException is logged and rethrown,
		// so no TAC can be built.
		do{
			dialplanAnalysisData = null;
			try{
				//Parse The Dialplan Analysis Screen Data To Get The Next Data Structure
				dialplanAnalysisData = dialplanAnalysisImpl.getDialplanAnalysisData(index++);
			}catch (OssiNullPointerException e){
				logger.info(this, "Caught Expected Exception - Parsing Dialplan Analysis Data");
				logger.error(this, "DAC Not Found - Unable To Determine TAC!");
				throw e;
			}//end if()
		
		}while(!dialplanAnalysisData.getCallType().equalsIgnoreCase("dac"));
		dac = dialplanAnalysisData;
		String dacDialedString = dac.getDialedString();
		
		ListInterface listTrunkGroupImpl = null;
		Vector listTrunkGroupVector;
		
		//Create An Instance Of The ListTrunkGroup Interface Object
		try{
			listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
		}catch (Exception e){
			logger.error(this, "InterfaceFactory().createAdminInterface(ListTrunkGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListTrunkGroup");
			throw e;
		}//end try-catch()
		
		//Perform The ListTrunkGroup List Command
		try{
			listTrunkGroupImpl.list();
		}catch (OssiAdminException e){
			if (e.getMessage().matches("^.*No data in the system to list$")){
				//If TAC Created Is Not Unique Then Let Update Exception Catch Deal With It
				logger.error(this, "No Trunk Groups Found!");
				
				// When there are no trunk groups, the dial plan length is not used. The TAC is
				// "*0" plus the number padded to two digits, so 5 gives "*005" and 12 gives
				// "*012".
				String newTAC =   "*0" + 
								  ((trunkGroupNumber < 10) ? "0" : "") + 
								  trunkGroupNumber;
						
				return newTAC;
			}//end if
			
			logger.error(this, "ListTrunkGroupImpl.list() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "TrunkGroup");
			throw e;
		}//end catch()
		
		//Get The List Trunk Group Vector
		listTrunkGroupVector = listTrunkGroupImpl.getData();
		
		//Search For The Input Trunk Group Number In The Vector
		ListTrunkGroup listTrunkGroup;
		String tac, tacNumber;
		int number;
		for (Iterator listTrunkGroupVectorIterator = listTrunkGroupVector.iterator(); listTrunkGroupVectorIterator.hasNext();) {
			listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
			
			tac = listTrunkGroup.getTAC();
			// The TAC number is read from after the DAC prefix up to the end of the TAC, and must
			// parse as an integer or parseInt throws.
			tacNumber = tac.substring(dacDialedString.length());
			number = Integer.parseInt(tacNumber);
			if (number == trunkGroupNumber){
				trunkGroupNumber++;
				// Each clash bumps the candidate and restarts the scan from the first trunk group,
				// so the new number is checked against every TAC again. For example, with TAC
				// numbers 7 and 8 and a candidate of 7, it becomes 8, the scan restarts, and it
				// ends at 9.
				listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();
			}//end if()
				
		}//end for()
		
		// The TAC is the DAC digits, then zero padding up to the DAC entry's total length, then
		// the number. For example, DAC "*" with total length 4 and number 7 gives "*007". When the
		// digits already reach that length, no zeros are added.
		String newTAC = dacDialedString;
		int currLength = newTAC.length() + String.valueOf(trunkGroupNumber).length();
		for(int i=0; i<(dac.getTotalLength() - currLength);i++){
			newTAC += "0";
		}
		newTAC += String.valueOf(trunkGroupNumber);
		return newTAC;
	}
	
	/*
	 * This Method Is Used To Add The IP Address To The NodeNamesIP CM Administration Screen
	 */
	private void updateNodeNamesIP() throws Exception
	{
		NodeNamesIPInterface nodenamesImpl = null;
		NodeNameData nodenameData = null, newNodeNameData = null;
	   
		//Open The NodeNamesIP Interface Object
		try{
			nodenamesImpl = (NodeNamesIPInterface)sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesIP");
		}catch (IOException e){
			logger.error(this, "InterfaceFactory.createAdminInterface(NodeNamesIP) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "NodeNamesIP");
			throw e;
		}//end catch()
	
		//Perform The Display NodeNamesIP Command
		try{
			nodenamesImpl.display();
		}catch(Exception e){
			logger.error(this, "NodeNamesIPImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
			throw e;
		}//end catch()
		
		// Find The NodeName Entry To Add
		int index = 0;
		while (true){
			//Increment Data Entry Index
			index++;
			
			//Obtain Node Name Data Structure
			nodenameData = new NodeNameData(" ", " . . . ");
			// A screen holds 32 entries. Past that, the screen is displayed again starting at the
			// last node name read, and the index restarts at 1 on the next pass.
			if (index > MAX_NODENAMES_IP_ENTRIES){
				//Redisplay The Screen Starting At The Last Node Name And Restart The Search
				nodenamesImpl.setArgument(nodenamesImpl.getNodeName(MAX_NODENAMES_IP_ENTRIES).getNodeName());
				try{
					nodenamesImpl.display();
				}catch(Exception e){
					logger.error(this, "NodeNamesIPImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
					throw e;
				}//end catch()
				
				index = 0;
				continue;
			}//end if
			
			//Parse The NodeNames Screen Data To Get The Next Data Structure
			try{
				// When there are no more entries to parse, the loop stops with index on the first
				// unparsed slot, and the new entry is written there. A matching name stops the
				// loop at its own slot instead, so an existing entry is overwritten.
				nodenameData = nodenamesImpl.getNodeName(index);
			}catch (OssiNullPointerException e){
				logger.info(this, "Caught Expected Exception - Parsing Node Name IP Entries");
				break;
			}//end try-catch()
			
			//See If The Returned Node Name Was The One To Add
			if (nodenameData.getNodeName().equals(nodeName)){
				break;
			}//end if()
		}//end while()
		
		//Set The Node Name Data
		newNodeNameData = new NodeNameData(nodeName, ipAddress);
		nodenamesImpl.setNodeName(index, newNodeNameData);
	   
		//Change The NodeNamesIP Screen
		try{
			nodenamesImpl.change();
		}catch (Exception e){
			logger.error(this, "NodeNamesIPImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "NodeNamesIP");
			throw e;
		}//end try-catch
	}
	
	/*
	 * This Method Is Used To Create The Trunk Groups
	 */
	private void createTrunkGroups() throws Exception
	{
		TrunkGroupInterface trunkGroupImpl = null;
		SysParamCustOptManager sysparamcustoptManager;
		int startingTrunkGroupNumber=0;
		int endingTrunkGroupNumber=0;
		int trunkGroupNumber;
		int numTrunkGroups = 0;
		
		// Get The Instance Of The System Parameter Customer Options Manager
		try {
			sysparamcustoptManager = getSysParamCustOptMgr();
		} catch (Exception e) {
			logger.error(this,"TrunkDescription.getSysParamCustOptMgr() Failed");
			throw e;
		}//end catch()
		
		/*
		 * Each Trunk Group Contains A Maximum Of 255 Ports.  This Method Calculates The
		 * Number Of Trunk Groups And The Trunk Group Numbers Required For The Trunk Count
		 */
		
		
		//Perform Calculations
		numTrunkGroups = trunkCount / 255;
		if (trunkCount % 255 != 0){
			numTrunkGroups = numTrunkGroups + 1;
		}//end if()
		startingTrunkGroupNumber = getNextTrunkGroupNumber(numTrunkGroups);
		endingTrunkGroupNumber = startingTrunkGroupNumber + numTrunkGroups - 1;
		
		
		//Add Trunk Groups To Trunk Description Vector
		trunkGroupNumber = startingTrunkGroupNumber;
		for (int i = 0; i <= (endingTrunkGroupNumber - startingTrunkGroupNumber); 
			 i++, trunkGroupNumber++){
			
			//Create An Instance Of The TrunkGroup Interface Object
			try{
				trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			}catch (IOException e){
				logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
				throw e;
			}//end catch()
			
			//Set The Trunk Group Data
			trunkGroupImpl.setGroupNumber(trunkGroupNumber);
			trunkGroupImpl.setGroupType(trunkParamMgr.get("TrunkGroup.IP.Group_Type"));
			trunkGroupImpl.setGroupName("msgserver");
			trunkGroupImpl.setCOR(Integer.parseInt(trunkParamMgr.get("TrunkGroup.IP.COR")));
			// The TAC is worked out separately for each group, so each call lists the trunk groups
			// again.
			trunkGroupImpl.setTAC(createTAC(trunkGroupNumber));
			trunkGroupImpl.setOutgoingDisplay(trunkParamMgr.get("TrunkGroup.IP.Outgoing_Display"));
			trunkGroupImpl.setCarrierMedium(trunkParamMgr.get("TrunkGroup.IP.Carrier_Medium"));
			trunkGroupImpl.setDialAccess("y");
			trunkGroupImpl.setServiceType(trunkParamMgr.get("TrunkGroup.IP.Service_Type"));
			trunkGroupImpl.setTrunkHunt(trunkParamMgr.get("TrunkGroup.IP.Trunk_Hunt"));
			trunkGroupImpl.setSendName(false);
			trunkGroupImpl.setSendCallingNumber(trunkParamMgr.get("TrunkGroup.IP.Send_Calling_Number"));
			trunkGroupImpl.setDigitHandling("enbloc/enbloc");
			trunkGroupImpl.setQSIGValueAdded(true);
			trunkGroupImpl.setTPNumberingFormat("pub-unk");
			trunkGroupImpl.setPathReplacementWithRetention(false);
			trunkGroupImpl.setPathReplacementMethod("better-route");
			// Only the first character of the parameter value is passed on.
			trunkGroupImpl.setSendConnNumber(trunkParamMgr.get("TrunkGroup.IP.Send_Connected_Number").charAt(0));
			// Any parameter value starting with Y or y counts as enabled.
			trunkGroupImpl.setDisconnSupervisionIn(trunkParamMgr.get("TrunkGroup.IP.Disconnect_Supervision_In").matches("^[Yy].*$"));
			trunkGroupImpl.setDisconnSupervisionOut(trunkParamMgr.get("TrunkGroup.IP.Disconnect_Supervision_Out").matches("^[Yy].*$"));
			trunkGroupImpl.setSendUCID(trunkParamMgr.get("TrunkGroup.IP.Send_UCID").matches("^[Yy].*$"));
			
			//Set Numbering Format If QSIG Basic Supplementary Services Or Private Network Is Enabled
			if (trunkParamMgr.get("TrunkGroup.IP.Numbering_Format").equals("private")){
				if (sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature().matches("^[Yy].*$") ||
					sysparamcustoptManager.getPrivateNetworking().matches("^[Yy].*$")){
					trunkGroupImpl.setNumberingFormat(trunkParamMgr.get("TrunkGroup.IP.Numbering_Format"));
				}//end if()
			}else {
				trunkGroupImpl.setNumberingFormat(trunkParamMgr.get("TrunkGroup.IP.Numbering_Format"));
			}//end if()
			
			//Set Supplementary Services Protocol If QSIG Basic Supplementary Services Feature Is Available
			if (sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature().equalsIgnoreCase("y")){
				trunkGroupImpl.setSuppServProtocol('b');
			}//end if()
				
			//Add The Trunk Group To The System (Should Be Error Free)
			try{
				trunkGroupImpl.add();
			}catch (OssiAdminException e){
				logger.error(this, "TrunkGroupImpl.add() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "TrunkGroup");
				throw e;
			}//end catch()
			
			// The number is recorded only after add() succeeds, so the vector lists only groups
			// that exist on the system.
			trunkgroupVector.addElement(new Integer(trunkGroupNumber));
			
		}//end for()
	}
	
	/*
	 * This Method Will Add The Trunk Group Members 
	 */
	private void addTrunkGroupMembers() throws Exception
	{
		// Both counters must be reset before any members are added, because getPortVector and
		// setTrunkGroupMemberData read and advance them while members are added.
		remainingPortsToAdd = trunkCount;
		currentPortToAdd = 0;
		
		//Iterate Through The Trunk Group Numbers Associated With This Trunk Description
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext();) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next(); 
			trunkGroupNumber = trunkgroupNumber;
			
			addTrunkGroupMembers(trunkgroupNumber.intValue());
		}//end for()
	
	}
	
	/*
	 * This Method Sets The NCA-TSC Trunk Member Field In Each Trunk Group
	 */
	private void setNCATSCinTrunkGroup() throws Exception
	{
		//Iterate Through The Trunk Group Numbers Associated With This Trunk Description
		Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
		// One interface object is reused for every trunk group, with only the group number
		// changing between change() calls.
		TrunkGroupInterface trunkGroupImpl = null;
		try{
			trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
		}catch (IOException e){
			logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed!");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
			throw e;
		}//end catch()
		
		while (trunkgroupVectorIterator.hasNext())
		{
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next(); 
			trunkGroupNumber = trunkgroupNumber;
			trunkGroupImpl.setGroupNumber(trunkGroupNumber);
			trunkGroupImpl.setNcaTscTrunkMember("1");
    		
			try{
				trunkGroupImpl.change();
			}catch (OssiAdminException e){
				logger.error(this, "TrunkGroupImpl.change() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "TrunkGroup");
				throw e;
			}//end catch()
		}//end while()

	}
	
	/*
	 * Obtain The Port Vector Used To Add Trunks
	 */
	@Override
	protected Vector getPortVector()
	{
		Vector portVector = new Vector();
		int portsAdded = 0;
		
		//Determine The Ports To Add
		for (int i = 0; i < ((remainingPortsToAdd < 255) ? remainingPortsToAdd : 255); i++){
			portsAdded++;
			portVector.addElement("ip");
		}//end for()
		
		//Subtract Added Ports From Remaining Ports
		remainingPortsToAdd -= portsAdded;
		
		return portVector;
	}
	
	/*
	 * This Method Performs The Setting Of All Of The Trunk Group Member Data Before Adding 
	 * A Trunk Group Member.
	 */
	@Override
	protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID, String trunkGroupType, String trunkGroupDirection) 
																								throws Exception
	{
		// The superclass fills the common member data first. The name and signaling group set here
		// come on top of it.
		super.setTrunkGroupMemberData(trunkGroupMember, portID, trunkGroupType, trunkGroupDirection);
		
		//Get The Signaling Group For The Current Port
		Integer currentSignalingGroupNumber = (Integer)signalinggroupVector.get(currentPortToAdd/31);
		currentPortToAdd++;
		// The counter is incremented before naming, so names are 1-based and zero-padded to three
		// digits. Port counter 7 gives "msgchan007" and 123 gives "msgchan123".
		String signalingGroupName = "msgchan";
		signalingGroupName += (currentPortToAdd < 100) ? "0" : "";
		signalingGroupName += (currentPortToAdd < 10) ? "0" : "";
		signalingGroupName += String.valueOf(currentPortToAdd);
		
		//Set The Member Name And Signaling Group
		trunkGroupMember.setName(signalingGroupName);
		trunkGroupMember.setSignalingGrp(currentSignalingGroupNumber.toString());
	}
	
	/*
	 * This Method Is Used To Create The Required Signaling Groups For The Trunk Description
	 */
	private void createSignalingGroups() throws Exception
	{
		SignalingGroupInterface signalingGroupImpl = null;
		int startingSignalingGroupNumber=0;
		int endingSignalingGroupNumber=0;
		int signalingGroupNumber;
		int numSignalingGroups = 0;
		
		// Get The Instance Of The System Parameter Customer Options Manager
		try {
			getSysParamCustOptMgr();
		} catch (Exception e) {
			logger.error(this,"TrunkDescription.getSysParamCustOptMgr() Failed");
			throw e;
		}
		
		/*
		 * Each Signaling Group Handles 31 Trunks.  This Method Calculates The Number Of
		 * Signaling Groups And The Signaling Group Numbers Required For The Input Number
		 * Of Trunks
		 */
		
		numSignalingGroups = trunkCount / 31;
		if (trunkCount % 31 != 0){
			numSignalingGroups += 1;
		}//end if()	
		startingSignalingGroupNumber = getNextSignalingGroupNumber(numSignalingGroups);
		endingSignalingGroupNumber = startingSignalingGroupNumber + numSignalingGroups - 1;

		//Add Signaling Groups To Trunk Description Vector
		signalingGroupNumber = startingSignalingGroupNumber;
		for (int i = 0; i <= (endingSignalingGroupNumber - startingSignalingGroupNumber);
			 i++, signalingGroupNumber++){

			//Create An Instance Of The SignalingGroup Interface Object
			try{
				signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
			}catch (IOException e){
				logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
				throw e;
			}//end catch()
			
			//Set The Signaling Group Data
			signalingGroupImpl.setGroupNumber(signalingGroupNumber);
			signalingGroupImpl.setGroupType("h.323");
			
			//Select Trunk Group For Signaling Group
			int trunkGrpIndex = 0;
			if ((signalingGroupNumber - startingSignalingGroupNumber) > 8){
				trunkGrpIndex = ((signalingGroupNumber - startingSignalingGroupNumber) * 31) / 255;
			}//end if()
			
			Integer trunkGroupNumber = (Integer)trunkgroupVector.elementAt(trunkGrpIndex);
			signalingGroupImpl.setTrunkGrpChannelSelection(trunkGroupNumber.toString());
			signalingGroupImpl.setSuppServiceProtocol('b');
			signalingGroupImpl.setNearEndNodeName("procr");
			signalingGroupImpl.setNearEndListenPort(1720);
			signalingGroupImpl.setFarEndNodeName("msgserver");
			signalingGroupImpl.setFarEndListenPort("1720");
			signalingGroupImpl.setInterworkingMessage(trunkParamMgr.get("SignalingGroup.Interworking_Message"));
			signalingGroupImpl.setMaxNCATSC("4");
			signalingGroupImpl.setMaxCATSC("4");
			signalingGroupImpl.setCallsShareIPSigConn(true);
			signalingGroupImpl.setDirectIP2IPAudioConn(false);
			signalingGroupImpl.setIPAudioHairpinning(false);
			
			//Add The Signaling Group To The System
			try{
				signalingGroupImpl.add();
			}catch (OssiAdminException e){
				logger.error(this, "SignalingGroupImpl.add() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "SignalingGroup");
				throw e;
			}//end catch()
			
			// Only successfully added signaling groups are recorded. setTrunkGroupMemberData
			// indexes this vector by port.
			signalinggroupVector.addElement(new Integer(signalingGroupNumber));
		
		}//end for()
	}

	/*
	 * This Method Is Used To Configure A Message Server Trunk Description For The IP Trunk Type
	 */
	public void commit(ProgressBase progressWriter, String newNodeName, String newIPAddress,
					   String newNetworkRegion, int newTrunkCount, int newNearEndListenPortRangeStart,
					   int newFarEndListenPortRangeStart)
			throws Exception
	{
		/*
		 * If Any Of The Configuration Values Differ From The New Values Being Set Or The Configuration
		 * Status Is "Error" Then Delete All Previous Configuration And Add The New Configuration
		 */
		if (!nodeName.equals(newNodeName) || !ipAddress.equals(newIPAddress) || !networkRegion.equals(newNetworkRegion) || 
			(trunkCount != newTrunkCount) || nearendListenPortRangeStart != newNearEndListenPortRangeStart ||
			farendListenPortRangeStart != newFarEndListenPortRangeStart || configStatus.equals("Error")){
			
			//Remove Trunk Group And Signaling Group Configuration
			removeTrunkConfiguration(progressWriter);

			//Set Trunk Description Instance Variables
			nodeName = newNodeName;
			ipAddress = newIPAddress;
			networkRegion = newNetworkRegion;
			trunkCount = newTrunkCount;
			nearendListenPortRangeStart = newNearEndListenPortRangeStart;
			farendListenPortRangeStart = newFarEndListenPortRangeStart;
			
			//Update Node Names IP Administration Screen
			try
			{
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPSTART"));
				updateNodeNamesIP();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPSTOP"));
			}
			catch (Exception e)
			{
			    logger.error(this, "MsgIPTrunkDescription.updateNodeNamesIP() Failed");
			    progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPFAIL"));
			    progressWriter.sleep(2);
			    sessMgr.setLastError(25501);
				throw e;
			}
			
			//Create Trunk Groups
			try {
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSSTART"));
				createTrunkGroups();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSSTOP"));
				logger.debug(this, "After createTrunkGroups");
			} catch (Exception e) {
				logger.error(this, "IPTrunkDescription.createTrunkGroups() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25502);
				throw e;
			}//end try-catch()
			
			//Create Signaling Groups
			try{
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSSTART"));
				createSignalingGroups();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSSTOP"));
				logger.debug(this, "After createSignalingGroups");
			}catch (Exception e){
				logger.error(this, "IPTrunkDescription.createSignalingGroups() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25503);
				throw e;
			}//end try-catch()
			
			//Add Trunk Group Members
			try{
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSSTART"));
				addTrunkGroupMembers();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSSTOP"));
			}catch (Exception e){
				logger.error(this, "IPTrunkDescription.addTrunkGroupMembers() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25504);
				throw e;
			}//end try-catch()

			//Set NCA-TSC In Trunk Groups
			try{
				// This runs after the members are added and sets the NCA-TSC trunk member field to
				// "1" in every created trunk group.
				setNCATSCinTrunkGroup();
			}catch (Exception e){
				logger.error(this, "setNCATSCinTrunkGroup() Failed");
				progressWriter.output("Setting of the NCA-TSC Trunk Member field failed");
				progressWriter.sleep(2);
				sessMgr.setLastError(28008);
				throw e;
			}//end try-catch()
		
			//Save Translations
			try{
				// A failure to save translations is logged and recorded as error 25500 but is not
				// rethrown, so the install log is still written.
				saveTranslations();
			}catch (Exception e){
				logger.error(this, "TrunkDescription.saveTranslations() Failed");
				sessMgr.setLastError(25500);
			}//end try-catch()
			
			//Write To Installation Audit Log
			this.writeInstallLog("IP Trunk Configuration:");
			
		}//end if()
	}
	
	/*
	 * This Method Is Used To Remove The IP Trunk and Signaling Group Configuration
	 */
	public void removeTrunkConfiguration(ProgressBase progressWriter) throws Exception
	{		
		/* Remove's The Route Configuration If It Exists */
		try{
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTART"));
			// Route configuration is removed first and is given the current trunk group list.
			// Members, then signaling groups, then trunk groups, then the node name follow. Each
			// failure rethrows and stops the remaining steps.
			msgRoutingDescription.removeRouteConfiguration(progressWriter, trunkgroupVector);
			// After the routes are removed, a fresh routing description replaces the old one.
			setMsgRoutingDescription(new MsgRoutingDescription(sessMgr));
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTOP"));
		}catch (Exception e){
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTINGFAIL"));
			logger.error(this, "MsgRoutingDescription.removeRouteConfiguration() Failed");
			throw e;
		}//end try-catch()
		
		/* Remove's All Of The Trunk Group Members */
		try{
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSSTART"));
			removeTrunkGroupMembers();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSSTOP"));
		}catch (Exception e){
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSFAIL"));
			logger.error(this, "IPTrunkDescription.removeTrunkGroupMembersConfiguration() Failed");
			sessMgr.setLastError(25507);
			throw e;
		}//end try-catch()

		/* Remove's All Of The Signaling Groups */
		try{
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPSTART"));
			removeSignalingGroupConfiguration();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPSTOP"));
			progressWriter.sleep(2);
		}catch (Exception e){
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPFAIL"));
			logger.error(this, "IPTrunkDescription.removeSignalingGroupConfiguration() Failed");
			sessMgr.setLastError(25506);
			throw e;
		}//end try-catch()

		/* Remove's All Of The Trunk Groups */
		try{
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSSTART"));
			removeTrunkGroups();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSSTOP"));			
		}catch (Exception e){
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSFAIL"));
			logger.error(this, "IPTrunkDescription.removeTrunkGroupConfiguration() Failed");
			sessMgr.setLastError(25507);
			throw e;
		}//end try-catch()

		/* Removes The NodeNamesIP Configuration */
		try{
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPSTART"));
			removeNodeNamesIPConfiguration();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPSTOP"));
		}catch (Exception e){
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPFAIL"));
			logger.error(this, "IPTrunkDescription.removeNodeNamesIPConfiguration() Failed");
			sessMgr.setLastError(25501);
			throw e;
		}//end try-catch()

		//Save Translations
		try {
			saveTranslations();
		} catch (Exception e) {
			logger.error(this,"TrunkDescription.saveTranslations() Failed");
			sessMgr.setLastError(25500);
		}//end try-catch()
	}

	/*
	 * This Method Removes The NodeNamesIP Administration Configuration
	 */
	private void removeNodeNamesIPConfiguration() throws Exception
	{
		NodeNamesIPInterface nodenamesImpl = null;
		NodeNameData nodenameData = null;
	   
		//Open The NodeNamesIP Interface Object
		try{
			nodenamesImpl = (NodeNamesIPInterface)sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesIP");
		}catch (IOException e){
			logger.error(this, "InterfaceFactory.createAdminInterface(NodeNamesImpl) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "NodeNamesIP");
			throw e;
		}//end catch()
	
		//Perform The Display NodeNamesIP Command
		nodenamesImpl.setArgument(nodeName);
		try{
			nodenamesImpl.display();
		}catch(Exception e){
			logger.error(this, "NodeNamesIPImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
			throw e;
		}//end catch()
		
		// Find The Node Name Entry To Remove
		int index = 1;
		try{
			nodenameData = nodenamesImpl.getNodeName(index);
		}catch(OssiNullPointerException e){
			logger.error(this, "NodeNamesIPImpl.getNodeName(1) Failed");
			throw e;
		}//end if()
		
		//See If The First Entry Is This Node Name
		NodeNameData newNodeNameData;	
		// Only the first entry of a display started at nodeName is checked. Any other result is
		// logged, and nothing is changed.
		if (nodenameData.getNodeName().equals(nodeName)){
			
			//Clear The Node Name Data
			newNodeNameData = new NodeNameData(" ", " . . . ");
			nodenamesImpl.setNodeName(index, newNodeNameData);
			
			//Change The NodeNamesIP Screen
			try{
				nodenamesImpl.change();
			}catch (Exception e){
				logger.error(this, "NodeNamesIPImpl.change() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "NodeNamesIP");
				throw e;
			}//end try-catch
		
		}else{
			logger.info(this, "Unable To Find NodeName Entry: " + nodeName);
		}//end if()		
	}

	
	/*
	 * This Method Removes The Trunk Group Members Configuration
	 */
	private void removeTrunkGroupMembers() throws Exception
	{
		/* Iterate Through The Trunk Groups And Remove The Trunk Group Members */
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext();)
		{
			TrunkGroupInterface trunkGroupImpl = null;
			
			//Create An Instance Of The TrunkGroup Interface Object
			try{
				trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			}catch (IOException e){
				logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroupImpl) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
				throw e;
			}//end catch()
			
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next(); 
			trunkGroupNumber = trunkgroupNumber;
			trunkGroupImpl.setGroupNumber(trunkGroupNumber);
			
			//Perform Display On The Trunk Group Record
			try{
				trunkGroupImpl.display();
			}catch (OssiAdminException e){
				logger.error(this, "TrunkGroupImpl.display() Failed");
				throw e;
			}//end catch()

			// The NCA-TSC member field is cleared only for groups named "msgserver". change() is
			// sent for every group before its members are removed.
			if (trunkGroupImpl.getGroupName().equals("msgserver")){
				trunkGroupImpl.setNcaTscTrunkMember(" ");
			}//end if()
			
			try{
				trunkGroupImpl.change();
			}catch (OssiAdminException e){
				logger.error(this, "TrunkGroupImpl.change() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "TrunkGroup");
				throw e;
			}//end catch()


			/* Remove All Members Accosiated With The Current Trunk Group */
			removeTrunkGroupMembers(trunkgroupNumber.intValue());
						
		}//end for()
	}	

	/*
	 * This Method Removes The Trunk Groups Administration
	 */
	private void removeTrunkGroups() throws Exception
	{
	
		/* Iterate Through The Trunk Groups And Remove Them */
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext();)
		{
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next(); 
			TrunkGroupInterface trunkGroupImpl = null;
			try{
				trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			}catch (IOException e){
				logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroupImpl) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
				throw e;
			}//end try-catch()
			trunkGroupImpl.setGroupNumber(trunkgroupNumber);
			
			//Perform Remove On The Current Trunk Group
			try{
				trunkGroupImpl.remove();
			}catch (OssiAdminException e){
				logger.error(this, "TrunkGroupImpl.remove() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "TrunkGroup");
				throw e;
			}//end try-catch()

		}
		
		// The vector is replaced only after every group is removed. If a remove fails partway, the
		// vector still lists the groups that were already removed.
		trunkgroupVector = new Vector();
	}
	
	/*
	 * This Method Removes The Trunk Description Signaling Group Configuration
	 */
	private void removeSignalingGroupConfiguration() throws Exception
	{
		SignalingGroupInterface signalingGroupImpl = null;
		
		/* Iterate through the MsgServers Signaling Groups and remove */
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext();) {
			Integer ipSignalingGroupNumber = (Integer)signalinggroupVectorIterator.next(); 
			
			//Obtain Data About The Signaling Group
			try{
				signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
			}catch (IOException e){
				logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
				throw e;
			}//end try-catch
	    	
			//Perform Remove Signaling Group
			signalingGroupImpl.setGroupNumber(ipSignalingGroupNumber);
			try{
				signalingGroupImpl.remove();
			}catch (OssiAdminException e){
				logger.error(this, "SignalingGroupImpl.remove() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "SignalingGroup");
				throw e;
			}//end try-catch()
			
		}//end for()
		
		// As with trunk groups, the vector is cleared only when every remove succeeds.
		signalinggroupVector = new Vector();
	}
	
	@Override
	public String toString() 
	{
		String descriptionString = super.toString();
		
		descriptionString += "\n\tNode Name:  " + nodeName;
	    descriptionString += "\n\tIP Address:  " + ipAddress;
	    descriptionString += "\n\tNetwork Region:  " + networkRegion;
	    descriptionString += "\n\tTrunk Ports:  " + trunkCount;
	    descriptionString += "\n\tJaltatia Far-End:  " + jaltatiaFarEnd;
	    descriptionString += "\n\tNear-End Listen Port:  " + nearendListenPortRangeStart;
	    descriptionString += "\n\tFar-End Listen Port:  " + farendListenPortRangeStart;
	    for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext();) {
			Integer signalinggroupNumber = (Integer)signalinggroupVectorIterator.next(); 
			descriptionString += "\n\tSignaling Group:  " + signalinggroupNumber.toString();
		}//end for()
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext();) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next(); 
			descriptionString += "\n\tTrunk Group:  " + trunkgroupNumber.toString();
		}//end for()
	    
	    //Add The Routing Description
	    if (msgRoutingDescription != null) { descriptionString += msgRoutingDescription.toString(); }
		
		return descriptionString;
	}
}
