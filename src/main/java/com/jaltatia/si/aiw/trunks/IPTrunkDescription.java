/*
 * Describes one IP trunk and drives its creation, status query and removal through admin
 * interfaces obtained from the session's interface factory. commit compares new parameters with
 * the stored ones. On any difference, or an "Error" config status, it removes the old setup and
 * then, in order, registers the node name and IP address, adds trunk groups, adds signaling groups
 * that point at those trunk groups, and adds members tied to the signaling groups. The numbers of
 * the groups it creates are kept in two Vectors of Integer, which getStatus, toString and the
 * removal steps later walk. Ports are split into blocks of at most 255, one trunk group and one
 * signaling group per block.
 */
package com.jaltatia.si.aiw.trunks;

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
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusSignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class IPTrunkDescription extends TrunkDescription {
	
	/**
	 * Number of IP ports for this trunk. It sets how many 255-port trunk groups and signaling
	 * groups are built and how many members are added.
	 */
	protected int trunkCount = 0;
	/**
	 * When true, new signaling groups get shared signaling connections, direct IP-to-IP audio and
	 * IP audio hairpinning all enabled; when false, all three are disabled.
	 */
	protected boolean jaltatiaFarEnd = false;
	protected String nodeName = "";
	protected String ipAddress = "";
	protected String networkRegion = "";
	protected int nearendListenPortRangeStart = 0;
	protected int farendListenPortRangeStart = 0;
	/**
	 * Signaling group numbers as Integer, in creation order. setTrunkGroupMemberData indexes it by
	 * port block, so element 0 serves ports 1 to 255, element 1 ports 256 to 510, and so on.
	 */
	protected Vector signalinggroupVector;
	/**
	 * Trunk group numbers as Integer, in creation order. createSignalingGroups reads it, so it
	 * must be filled before signaling groups are added.
	 */
	protected Vector trunkgroupVector;
	/**
	 * Routing set up on top of this trunk's groups. removeTrunkConfiguration clears it and swaps
	 * in a fresh instance.
	 */
	protected PrivateRoutingDescription privateRoutingDescription;
	/**
	 * Counters shared by addTrunkGroupMembers, getPortVector and setTrunkGroupMemberData: ports
	 * still to hand out, and members named so far across all trunk groups.
	 */
	int remainingPortsToAdd = 0;
	int currentPortToAdd = 0;
	
	// constructors
	
	public IPTrunkDescription(SessionManager sessMgr) {
		// Starts with empty group lists and an empty routing description, so getStatus, toString
		// and the removal steps simply do nothing until commit has built something.
		super(sessMgr);
		signalinggroupVector = new Vector();
		trunkgroupVector = new Vector();
		privateRoutingDescription = new PrivateRoutingDescription(sessMgr);
	}
	
	/**
	 * The copy takes the same Vector and PrivateRoutingDescription objects the source returns from
	 * its getters, not copies of them. Adding or removing groups through either object is
	 * therefore seen by the other, until one of them replaces a vector in removeTrunkGroups or
	 * removeSignalingGroupConfiguration.
	 */
	public IPTrunkDescription(IPTrunkDescription trunk) {
		super(trunk);
		trunkCount = trunk.getTrunkCount();
		jaltatiaFarEnd = trunk.getJaltatiaFarEnd();
		nodeName = trunk.getNodeName();
		ipAddress = trunk.getIPAddress();
		networkRegion = trunk.getNetworkRegion();
		nearendListenPortRangeStart = trunk.getNearEndListenPortRangeStart();
		farendListenPortRangeStart = trunk.getFarEndListenPortRangeStart();
		signalinggroupVector = trunk.getSignalingGroupVector();
		trunkgroupVector = trunk.getTrunkGroupVector();
		privateRoutingDescription = trunk.getPrivateRoutingDescription();
	}	
	
	// setters and getters
	
	public void setTrunkCount(int trunkCount) {
		this.trunkCount = trunkCount;
	}
	
	public void setJaltatiaFarEnd(boolean jaltatiaFarEnd) {
		this.jaltatiaFarEnd = jaltatiaFarEnd;
	}
	
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	
	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setNetworkRegion(String networkRegion) {
		this.networkRegion = networkRegion;
	}
	
	public void setNearEndListenPortRangeStart(int nearendListenPortRangeStart) {
		this.nearendListenPortRangeStart = nearendListenPortRangeStart;
	}
	
	public void setFarEndListenPortRangeStart(int farendListenPortRangeStart) {
		this.farendListenPortRangeStart = farendListenPortRangeStart;
	}
	
	public void setSignalingGroupVector(Vector signalinggroupVector) {
		this.signalinggroupVector = signalinggroupVector;
	}
	
	public void setTrunkGroupVector(Vector trunkgroupVector) {
		this.trunkgroupVector = trunkgroupVector;
	}
	
	public void setPrivateRoutingDescription(PrivateRoutingDescription privateRoutingDescription) {
		this.privateRoutingDescription = privateRoutingDescription;
	}
	
	public int getTrunkCount() {
		return trunkCount;
	}

	public boolean getJaltatiaFarEnd() {
		return jaltatiaFarEnd;
	}
	
	public String getNodeName() {
		return nodeName;
	}
	
	public String getIPAddress() {
		return ipAddress;
	}
	
	public String getNetworkRegion() {
		return networkRegion;
	}
	
	public int getNearEndListenPortRangeStart() {
		return nearendListenPortRangeStart;
	}
	
	public int getFarEndListenPortRangeStart() {
		return farendListenPortRangeStart;
	}
	
	public Vector getSignalingGroupVector() {
		return signalinggroupVector;
	}
	
	public Vector getTrunkGroupVector() {
		return trunkgroupVector;
	}
	
	public PrivateRoutingDescription getPrivateRoutingDescription() {
		return privateRoutingDescription;
	}
	
	public void incrementTrunkCount() {
		trunkCount++;
	}

	public void decrementTrunkCount() {
		trunkCount--;
	}
	
	// helper methods
	
	public boolean searchSignalingGroupVector(int searchSignalingGroupNumber) {
		// Linear scan that returns true on the first equal Integer, and false for an empty vector.
		boolean found = false;
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext(); ) {
			Integer signalingGroupNumber = (Integer)signalinggroupVectorIterator.next();
			if (signalingGroupNumber.intValue() == searchSignalingGroupNumber) {
				found = true;
				break;
			}
		}
		return found;		
	}
	
	public boolean searchTrunkGroupVector(int searchTrunkGroupNumber) {
		// Same linear scan as searchSignalingGroupVector, run over the trunk group numbers.
		boolean found = false;
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			if (trunkgroupNumber.intValue() == searchTrunkGroupNumber) {
				found = true;
				break;
			}
		}
		return found;		
	}
	
	public TrunkStatus getStatus() throws Exception {
		// Builds the status in two passes. Each signaling group is queried through a new status
		// interface, and its type, signaling type and state are recorded. Then each trunk group's
		// port statuses, from the inherited getPortStatusVector, are appended to one combined
		// list. The first failure in either pass is logged and rethrown.
		IPTrunkStatus ipTrunkStatus = new IPTrunkStatus();
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext(); ) {
			Integer signalingGroupNumber = (Integer)signalinggroupVectorIterator.next();

			// create signaling group status interface
			StatusSignalingGroupInterface statusSignalingGroupImpl = null;
			// A new admin interface is created for each group, so no interface state carries over
			// from the previous group.
			try {
				statusSignalingGroupImpl = (StatusSignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("StatusSignalingGroup");
			} catch (IOException e) {
				logger.error(this, "InterfaceFactory.createAdminInterface(StatusSignalingGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "StatusSignalingGroup");
				throw e;
			}

			// get signaling group status
			statusSignalingGroupImpl.setGroupID(signalingGroupNumber);
			try {
				statusSignalingGroupImpl.status();
			} catch (OssiAdminException e) {
				logger.error(this, "StatusSignalingGroup.status() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_STATUS") + "StatusSignalingGroup");
				throw e;
			}

			// add data to ip signaling group status
			try {
				// The getters on the status interface may throw OssiNullPointerException when a
				// value was not returned. It is logged and rethrown, which abandons the whole
				// status.
				IPSignalingGroupStatus ipSignalingGroupStatus = new IPSignalingGroupStatus();
				ipSignalingGroupStatus.setGroupNumber(signalingGroupNumber);
				ipSignalingGroupStatus.setGroupType(statusSignalingGroupImpl.getGroupType());
				ipSignalingGroupStatus.setSignalingType(statusSignalingGroupImpl.getSignalingType());
				ipSignalingGroupStatus.setGroupState(statusSignalingGroupImpl.getGroupState());
				Vector ipSignalingGroupStatusVector = ipTrunkStatus.getSignalingGroupStatusVector();
				ipSignalingGroupStatusVector.addElement(ipSignalingGroupStatus);				
			} catch (OssiNullPointerException e) {
				logger.error(this, "Failed To Set Signaling Group Status");
				throw e;
			}
		}
		
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			
			// get port status on this port range
			Vector singlePortStatusVector = null;
			try {
				singlePortStatusVector = getPortStatusVector(trunkgroupNumber);
			} catch (Exception e) {
				logger.error(this, "TrunkDescription.getPortStatusVector(" + trunkgroupNumber + ") Failed");
				throw e;
			}
			
			// add port status to global list
			try {
				Vector globalPortStatusVector = ipTrunkStatus.getPortStatusVector();
				globalPortStatusVector.addAll(singlePortStatusVector);				
			} catch(Exception e) {
				logger.error(this, "Vector.addAll() Failed");				
			}
		}
		return ipTrunkStatus;
	}
	
	/**
	 * Returns the first number of a free, consecutive block of rangeSize trunk group numbers,
	 * starting at 1. For existing groups 1, 2, 5 and rangeSize 2: after 1 and 2 the gap before 5
	 * is 5 - 2 - 1 = 2, which is big enough, so it returns 3. When no gap is big enough, it
	 * returns one past the last group listed.
	 */
	private int getNextTrunkGroupNumber(int rangeSize) throws Exception {
		// create list trunk group interface
		ListInterface listTrunkGroupImpl = null;
		try {
			listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
		} catch(Exception e) {
			logger.error(this, "InterfaceFactory().createAdminInterface(ListTrunkGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListTrunkGroup");
			throw e;
		}
		
		// get list trunk group
		try {
			listTrunkGroupImpl.list();
		} catch (OssiAdminException e) {
			// The list command reports an empty system as an exception whose message ends in "No
			// data in the system to list". That case means every number is free, so numbering
			// starts at 1; any other failure is rethrown.
			if (e.getMessage().matches("^.*No data in the system to list$")) {
				// No trunk groups found
				logger.info(this, "Caught Expected Exception - Checking For Trunk Groups");
				return 1;
			} else {
				logger.error(this, "ListTrunkGroupImpl.list() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_List") + "TrunkGroup");
				throw e;
			}
		}
		
		// get existing trunk groups
		Vector listTrunkGroupVector = listTrunkGroupImpl.getData();

		// find first gap large enough for the range
		int lastTrunkGroupNumber = 0;
		// Gaps are measured between each number and the one read before it, so blocks are found in
		// the order the list returns the groups.
		for (Iterator listTrunkGroupVectorIterator = listTrunkGroupVector.iterator(); listTrunkGroupVectorIterator.hasNext(); ) {
			ListTrunkGroup listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
			int trunkGroupNumber = listTrunkGroup.getGroupNumber();
			// if range is blank
			if ((trunkGroupNumber - lastTrunkGroupNumber - 1) >= rangeSize) {
				break;
			} else {
				lastTrunkGroupNumber = trunkGroupNumber;
			}
		}
		return lastTrunkGroupNumber + 1;
	}
	
	/**
	 * Works like getNextTrunkGroupNumber, but only numbers from 100 up are taken. Starting the
	 * last seen number at 99 makes group 100 the first candidate. Existing groups below 100 are
	 * skipped, so with groups 3, 100 and 104 and rangeSize 3, it returns 101.
	 */
	private int getNextSignalingGroupNumber(int rangeSize) throws Exception {
		// create list signaling group interface
		ListInterface listSignalingGroupImpl = null;
		try {
			listSignalingGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListSignalingGroup");
		} catch (IOException e) {
			logger.error(this, "InterfaceFactory.createAdminInterface(ListSignalingGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListSignalingGroup");
			throw e;
		}

		// get list signaling group
		Vector listSignalingGroupVector = new Vector();
		try {
			listSignalingGroupImpl.list();
		} catch (Exception e) {
			// An empty system yields 100 directly, the lowest number this method hands out.
			if (e.getMessage().matches("^.*No data in the system to list$")) {
				// No signaling groups found
				logger.info(this, "Caught Expected Exception - Checking For Signaling Groups");
				return 100;
			} else {
				logger.error(this, "ListSignalingGroupImpl.list() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "SignalingGroup");
				throw e;
			}
		}
		
		// get existing signaling groups
		listSignalingGroupVector = listSignalingGroupImpl.getData();
		
		// find first gap from 100 upwards large enough for the range
		int lastSignalingGroupNumber = 99;
		for (Iterator listSignalingGroupVectorIterator = listSignalingGroupVector.iterator(); listSignalingGroupVectorIterator.hasNext(); ) {
			ListSignalingGroup listSignalingGroup = (ListSignalingGroup)listSignalingGroupVectorIterator.next();
			int signalingGroupNumber = listSignalingGroup.getGroupNumber();
			if (signalingGroupNumber < 100) {
				continue;
			} else if ((signalingGroupNumber - lastSignalingGroupNumber - 1) >= rangeSize) {
				break;
			} else {
				lastSignalingGroupNumber = signalingGroupNumber;
			}
		}
		return lastSignalingGroupNumber + 1;
	}
	
	/**
	 * Builds a trunk access code for trunkGroupNumber. It uses the first existing group's TAC to
	 * find the dial-access-code entry in the dial plan. It then raises the number past any
	 * existing TAC that already uses it, and zero-pads the number so the dial plan entry's total
	 * length is met.
	 */
	private String createTAC(int trunkGroupNumber) throws Exception {
		// create list trunk group interface
		ListInterface listTrunkGroupImpl = null;
		try {
			listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
		} catch (Exception e) {
			logger.error(this, "InterfaceFactory().createAdminInterface(ListTrunkGroup) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListTrunkGroup");
			throw e;
		}

		// get list trunk group
		try {
			listTrunkGroupImpl.list();
		} catch (OssiAdminException e) {
			if (e.getMessage().matches("^.*No data in the system to list$")) {
				// No trunk groups found
				logger.info(this, "No Trunk Groups Found!");
				// With no trunk groups there is no TAC to take a prefix from, so a fixed format is
				// used: "*0", then a "0" for one-digit numbers, then the number. 5 gives "*005"
				// and 12 gives "*012".
				return "*0" + (trunkGroupNumber < 10 ? "0" : "") + trunkGroupNumber;
			} else {
				logger.error(this, "ListTrunkGroupImpl.list() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "TrunkGroup");
				throw e;
			}
		}

		// generate list of trunk groups
		Vector listTrunkGroupVector = listTrunkGroupImpl.getData();
		Iterator listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();

		// determine first trunk group TAC
		ListTrunkGroup listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
		String firstTrunkGroupTAC = listTrunkGroup.getTAC();
		
		// create dialplan analysis interface
		DialplanAnalysisInterface dialplanAnalysisImpl = null;
		try {
			dialplanAnalysisImpl = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
		} catch (Exception e) {
			logger.error(this, "InterfaceFactory().createAdminInterface(DialplanAnalysis) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DialplanAnalysis");
			throw e;
		}

		// display dialplan analysis
		try {
			dialplanAnalysisImpl.display();
		} catch (OssiAdminException e) {
			logger.error(this, "DialplanAnalysisImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "DialplanAnalysis");
			throw e;
		}
		
		// find the DAC entry that prefixes the first trunk group TAC
		DialplanAnalysisData dialplanAnalysisData = null;
		// Dial plan entries are read from index 1 upward until one has call type "dac" and a
		// dialed string that starts the first TAC. Running past the last entry throws
		// OssiNullPointerException, which is rethrown, so a missing DAC ends TAC creation.
		DialplanAnalysisData dac = null;
		int index = 1;
		while (true) {				
			try {
				dialplanAnalysisData = dialplanAnalysisImpl.getDialplanAnalysisData(index++);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception - Parsing Dialplan Analysis Data");
				logger.error(this, "DAC Not Found - Unable To Determine TAC!");
				throw e;
			}
			if (dialplanAnalysisData.getCallType().equalsIgnoreCase("dac") &&
			    firstTrunkGroupTAC.startsWith(dialplanAnalysisData.getDialedString())) {
				dac = dialplanAnalysisData;
				break;
			}
		}

		// restart iteration of trunk group TACs
		listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();
		
		// iterate over TACs until we find a free one
		for( ; listTrunkGroupVectorIterator.hasNext(); ) {
			// retrieve tac from list trunk group data
			listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
			String tac = listTrunkGroup.getTAC();
			
			// trim tac-dial access code
			String tacNumber = tac.substring(dac.getDialedString().length());
			
			// if tac matches trunk group number
			if (Integer.parseInt(tacNumber) == trunkGroupNumber) {
				trunkGroupNumber++;
				// set iterator to start of trunk group TAC list so we have to iterate over iterator from start
				listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();
			}
		}
		
		// generate new TAC
		String newTAC = dac.getDialedString();
		for (int i = 0; i < (dac.getTotalLength() - dac.getDialedString().length() - String.valueOf(trunkGroupNumber).length()); i++) {
			newTAC += "0";
		}
		newTAC += String.valueOf(trunkGroupNumber);
		return newTAC;
	}
	
	/**
	 * Puts nodeName and ipAddress into the node names IP form. It reuses an entry that already has
	 * this node name, or else takes the first slot past the last readable entry, then submits the
	 * form with change().
	 */
	private void updateNodeNamesIP() throws Exception {
		NodeNamesIPInterface nodenamesImpl = null;
		try {
			nodenamesImpl = (NodeNamesIPInterface)sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesIP");
		} catch (IOException e) {
			logger.error(this, "InterfaceFactory.createAdminInterface(NodeNamesIP) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "NodeNamesIP");
			throw e;
		}
		
		// retrieve node names ip form
		try {
			nodenamesImpl.display();
		} catch (Exception e) {
			logger.error(this, "NodeNamesIPImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
			throw e;
		}
		
		// find next available slot
		int index = 0;
		while (true) {
			index++;
			// This placeholder is always replaced by getNodeName or the loop is left before it is
			// read, so its value never reaches the form.
			NodeNameData nodenameData = new NodeNameData(" ", " . . . ");
			
			// Only entries 1 to 32 are read from one display. Past that, the form is shown again
			// starting at the last entry read, and the scan restarts at entry 1.
			if (index > MAX_NODENAMES_IP_ENTRIES) {
				// The name in the last slot read becomes the display argument, so the next page
				// starts from that entry. index is reset to 0 and the increment at the top of the
				// loop makes the next read entry 1.
				nodenamesImpl.setArgument(nodenamesImpl.getNodeName(MAX_NODENAMES_IP_ENTRIES).getNodeName());
				try {
					nodenamesImpl.display();
				} catch (Exception e) {
					logger.error(this, "NodeNamesIPImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
					throw e;
				}
				index = 0;
				continue;
			} else {
				// retrieve next nodeNames IP data from display
				try {
					nodenameData = nodenamesImpl.getNodeName(index);
				} catch (OssiNullPointerException e) {
					// end of entries reached
					logger.info(this, "Caught Expected Exception - Parsing Node Name IP Entries");
					break;
				}		
			}
			
			// if nodeNameData matches this node name, reuse that entry
			if (nodenameData.getNodeName().equals(nodeName)) {
				break;
			}
		}
		
		// update page with node name
		NodeNameData newNodeNameData = new NodeNameData(nodeName, ipAddress);
		nodenamesImpl.setNodeName(index, newNodeNameData);
		
		// submit node names IP form
		try {
			nodenamesImpl.change();
		} catch (Exception e) {
			logger.error(this, "NodeNamesIPImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "NodeNamesIP");
			throw e;
		}
	}

	/**
	 * Adds ceil(trunkCount / 255) trunk groups with consecutive numbers taken from
	 * getNextTrunkGroupNumber. Most fields come from trunkParamMgr settings. Each group gets a
	 * fresh TAC, and each added number is appended to trunkgroupVector.
	 */
	private void createTrunkGroups() throws Exception {
		int numTrunkGroups = 0;
		int startingTrunkGroupNumber = 0;
		int endingTrunkGroupNumber = 0;
		
		// get sys param and cust opt manager
		SysParamCustOptManager sysparamcustoptManager = null;
		try {
			sysparamcustoptManager = getSysParamCustOptMgr();
		} catch (Exception e) {
			logger.error(this, "TrunkDescription.getSysParamCustOptMgr() Failed");
			throw e;
		}

		// determine number of trunk groups
		numTrunkGroups = trunkCount / 255;
		if (trunkCount % 255 != 0) {
			numTrunkGroups++;
		}
		
		// add trunk groups	
		startingTrunkGroupNumber = getNextTrunkGroupNumber(numTrunkGroups);
		endingTrunkGroupNumber = startingTrunkGroupNumber + numTrunkGroups - 1;
		for (int trunkGroupNumber = startingTrunkGroupNumber; trunkGroupNumber <= endingTrunkGroupNumber; trunkGroupNumber++) {
			// create trunk group interface
			TrunkGroupInterface trunkGroupImpl = null;
			try {
				trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			} catch (IOException e) {
				logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
				throw e;
			}

			// set trunk group data
			trunkGroupImpl.setGroupNumber(trunkGroupNumber);
			trunkGroupImpl.setGroupType(trunkParamMgr.get("TrunkGroup.IP.Group_Type"));
			trunkGroupImpl.setCDRReports(trunkParamMgr.get("TrunkGroup.IP.CDR_Reports").charAt(0));
			// With one group the name is just nodeName. With several, a 1-based ordinal is
			// appended, so "hq" over three groups gives "hq1", "hq2" and "hq3".
			trunkGroupImpl.setGroupName(nodeName + (numTrunkGroups > 1 ? String.valueOf(((trunkGroupNumber - startingTrunkGroupNumber) + 1)) : ""));
			trunkGroupImpl.setCOR(Integer.parseInt(trunkParamMgr.get("TrunkGroup.IP.COR")));
			// createTAC reads the live trunk group list each time, so groups added earlier in this
			// loop are already counted when the next TAC is chosen.
			trunkGroupImpl.setTAC(createTAC(trunkGroupNumber));
			trunkGroupImpl.setOutgoingDisplay(trunkParamMgr.get("TrunkGroup.IP.Outgoing_Display"));
			trunkGroupImpl.setCarrierMedium(trunkParamMgr.get("TrunkGroup.IP.Carrier_Medium"));
			trunkGroupImpl.setDialAccess(trunkParamMgr.get("TrunkGroup.IP.Dial_Access"));
			trunkGroupImpl.setServiceType(trunkParamMgr.get("TrunkGroup.IP.Service_Type"));
			trunkGroupImpl.setTestCallITC(trunkParamMgr.get("TrunkGroup.IP.Test_Call_ITC"));
			trunkGroupImpl.setCodesetToSendDisplay(trunkParamMgr.get("TrunkGroup.IP.Codeset_To_Send_Display"));
			trunkGroupImpl.setTrunkHunt(trunkParamMgr.get("TrunkGroup.IP.Trunk_Hunt"));
			// Yes/no settings count as true when the stored text starts with Y or y.
			trunkGroupImpl.setSendName(trunkParamMgr.get("TrunkGroup.IP.Send_Name").matches("^[Yy].*$"));
			trunkGroupImpl.setSendCallingNumber(trunkParamMgr.get("TrunkGroup.IP.Send_Calling_Number"));
			trunkGroupImpl.setSuppressNoOutpulsing(trunkParamMgr.get("TrunkGroup.IP.Suppress_#_Outpulsing").matches("^[Yy].*$"));
			trunkGroupImpl.setSendConnNumber(trunkParamMgr.get("TrunkGroup.IP.Send_Connected_Number").charAt(0));
			trunkGroupImpl.setDisconnSupervisionIn(trunkParamMgr.get("TrunkGroup.IP.Disconnect_Supervision_In").matches("^[Yy].*$"));
			trunkGroupImpl.setDisconnSupervisionOut(trunkParamMgr.get("TrunkGroup.IP.Disconnect_Supervision_Out").matches("^[Yy].*$"));
			trunkGroupImpl.setSendUCID(trunkParamMgr.get("TrunkGroup.IP.Send_UCID").matches("^[Yy].*$"));
			// The numbering format is written unless the setting is "private" while both the QSIG
			// basic supplementary services feature and private networking fail the Y/y test; in
			// that case the field is left unset.
			if ((!trunkParamMgr.get("TrunkGroup.IP.Numbering_Format").equals("private") || sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature().matches("^[Yy].*$")) || sysparamcustoptManager.getPrivateNetworking().matches("^[Yy].*$")) {
				trunkGroupImpl.setNumberingFormat(trunkParamMgr.get("TrunkGroup.IP.Numbering_Format"));
			}
			// Protocol 'b' is replaced by 'a' unless the QSIG basic supplementary services feature
			// reads "y" in either case. Every other protocol letter passes through unchanged.
			if (trunkParamMgr.get("TrunkGroup.IP.Supplementary_Service_Protocol").charAt(0) == 'b' && !sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature().equalsIgnoreCase("y")) {
				trunkGroupImpl.setSuppServProtocol('a');
			} else {
				trunkGroupImpl.setSuppServProtocol(trunkParamMgr.get("TrunkGroup.IP.Supplementary_Service_Protocol").charAt(0));
			}
			
			// add trunk group
			try {
				trunkGroupImpl.add();
			} catch (OssiAdminException e) {
				logger.error(this, "TrunkGroupImpl.add() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "TrunkGroup");
				throw e;
			}
			
			// A number is recorded only after add() succeeds, so a failure partway through leaves
			// only the groups actually added in trunkgroupVector.
			trunkgroupVector.addElement(new Integer(trunkGroupNumber));
		}
	}
	
	/**
	 * Resets the shared counters, then, for each recorded trunk group in order, sets the inherited
	 * trunkGroupNumber field and calls the inherited per-group overload. The counters carry over
	 * from one group to the next, so the ports and member names continue across groups.
	 */
	private void addTrunkGroupMembers() throws Exception {
		// reset values to initial system state
		remainingPortsToAdd = trunkCount;
		currentPortToAdd = 0;
		
		// Add trunk group members
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			trunkGroupNumber = trunkgroupNumber;
			addTrunkGroupMembers(trunkgroupNumber.intValue());
		}
	}
	
	/**
	 * Hands out up to 255 "ip" entries and deducts them from remainingPortsToAdd. With 600 ports
	 * to add, successive calls return 255, 255 and 90 entries, and after that empty vectors.
	 */
	protected Vector getPortVector() {
		int portsAdded = 0;
		
		// add ip port vectors
		Vector portVector = new Vector();
		for (int i = 0; i < (remainingPortsToAdd < 255 ? remainingPortsToAdd : 255); i++) {
			portsAdded++;
			portVector.addElement("ip");
		}		
		remainingPortsToAdd -= portsAdded;
		return portVector;
	}
	
	/**
	 * Runs the inherited member setup, then adds a name and a signaling group. Both come from
	 * currentPortToAdd, the running count of members across all trunk groups.
	 */
	protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID, String trunkGroupType, String trunkGroupDirection) throws Exception {
		super.setTrunkGroupMemberData(trunkGroupMember, portID, trunkGroupType, trunkGroupDirection);
		
		// get signaling group number
		Integer currentSignalingGroupNumber = (Integer)signalinggroupVector.get(currentPortToAdd / 255);
		currentPortToAdd++;
		
		// determine name
		String memberName = (nodeName.length() >= 7 ? nodeName.substring(0, 7) : new String(nodeName)) + (currentPortToAdd < 100 ? "0" : "") + (currentPortToAdd < 10 ? "0" : "") + String.valueOf(currentPortToAdd);
		trunkGroupMember.setName(memberName);
		
		// set signaling group number
		trunkGroupMember.setSignalingGrp(currentSignalingGroupNumber.toString());
	}

	/**
	 * Adds one signaling group per 255-port block, with consecutive numbers from
	 * getNextSignalingGroupNumber. Each group points at a trunk group from trunkgroupVector and
	 * gets listen ports offset from the configured range starts. Each number added is appended to
	 * signalinggroupVector.
	 */
	private void createSignalingGroups() throws Exception {
		int numSignalingGroups = 0;
		int startingSignalingGroupNumber = 0;
		int endingSignalingGroupNumber = 0;
		
		// get sys param and cust opt manager
		SysParamCustOptManager sysparamcustoptManager = null;
		try {
			sysparamcustoptManager = getSysParamCustOptMgr();
		} catch (Exception e) {
			logger.error(this, "TrunkDescription.getSysParamCustOptMgr() Failed");
			throw e;
		}
		
		// determine number of signaling groups needed
		numSignalingGroups = trunkCount / 255;
		if (trunkCount % 255 != 0) {
			numSignalingGroups++;
		}
		
		// add signaling groups
		startingSignalingGroupNumber = getNextSignalingGroupNumber(numSignalingGroups);
		endingSignalingGroupNumber = startingSignalingGroupNumber + numSignalingGroups - 1;
		for (int signalingGroupNumber = startingSignalingGroupNumber; signalingGroupNumber <= endingSignalingGroupNumber; signalingGroupNumber++) {
			// create signaling group interface
			SignalingGroupInterface signalingGroupImpl = null;
			try {
				signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
			} catch (IOException e) {
				logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
				throw e;
			}
			
			// set signaling group data
			signalingGroupImpl.setGroupNumber(signalingGroupNumber);
			signalingGroupImpl.setGroupType("h.323");
			int trunkGroupIndex = signalingGroupNumber - startingSignalingGroupNumber;
			if ((signalingGroupNumber - startingSignalingGroupNumber) > 8) {
				trunkGroupIndex = (signalingGroupNumber - startingSignalingGroupNumber) % 8;
			} 
			Integer trunkGroupNumber = (Integer)trunkgroupVector.elementAt(trunkGroupIndex);
			signalingGroupImpl.setTrunkGrpChannelSelection(trunkGroupNumber.toString());
			if (trunkParamMgr.get("SignalingGroup.IP.Supplementary_Service_Protocol").charAt(0) == 'b' && !sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature().equalsIgnoreCase("y")) {
				signalingGroupImpl.setSuppServiceProtocol('a');
			} else {
				signalingGroupImpl.setSuppServiceProtocol(trunkParamMgr.get("SignalingGroup.IP.Supplementary_Service_Protocol").charAt(0));
			}			
			// The near end always uses the node named "procr", and the far end uses this trunk's
			// nodeName, which updateNodeNamesIP has already written to the node names form.
			signalingGroupImpl.setNearEndNodeName("procr");
			// Ports step by one per group. A near-end start of 5000 gives 5000, 5001 and 5002 for
			// three groups, and the far-end ports are derived the same way from their own start.
			signalingGroupImpl.setNearEndListenPort(nearendListenPortRangeStart + signalingGroupNumber - startingSignalingGroupNumber);
			signalingGroupImpl.setFarEndNodeName(nodeName);
			signalingGroupImpl.setFarEndListenPort(String.valueOf(farendListenPortRangeStart + signalingGroupNumber - startingSignalingGroupNumber));
			signalingGroupImpl.setFarEndNetworkRegion(networkRegion);
			signalingGroupImpl.setInterworkingMessage(trunkParamMgr.get("SignalingGroup.Interworking_Message"));
			signalingGroupImpl.setDTMFOverIP(trunkParamMgr.get("SignalingGroup.DTMF_Over_IP"));
			if (jaltatiaFarEnd == true) {
				signalingGroupImpl.setCallsShareIPSigConn(true);
				signalingGroupImpl.setDirectIP2IPAudioConn(true);
				signalingGroupImpl.setIPAudioHairpinning(true);	
			} else {
				signalingGroupImpl.setCallsShareIPSigConn(false);
				signalingGroupImpl.setDirectIP2IPAudioConn(false);
				signalingGroupImpl.setIPAudioHairpinning(false);
			}
						
			// add signaling group
			try {
				signalingGroupImpl.add();
			} catch (OssiAdminException e) {
				logger.error(this, "SignalingGroupImpl.add() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "SignalingGroup");
				throw e;
			}
			
			// A number is recorded only after add() succeeds, so removal later covers just the
			// groups that exist.
			signalinggroupVector.addElement(new Integer(signalingGroupNumber));
		}
	}

	/**
	 * Does nothing when every parameter matches and the config status is not "Error". Otherwise it
	 * tears down the current setup and rebuilds it from the new values. Each build step reports
	 * progress, and on failure it sets its own error code before rethrowing, so a failed step
	 * stops the later ones.
	 */
	public void commit(ProgressBase progressWriter, String newNodeName, String newIPAddress, String newNetworkRegion, boolean newJaltatiaFarEnd, int newTrunkCount, int newNearEndListenPortRangeStart, int newFarEndListenPortRangeStart)
			throws Exception {

		// if this trunk configuration parameters has changed, delete and restore configuration with new parameters
		if ((!nodeName.equals(newNodeName)) || 
			(!ipAddress.equals(newIPAddress)) || 
			(!networkRegion.equals(newNetworkRegion)) || 
			(jaltatiaFarEnd && !newJaltatiaFarEnd) ||
			(!jaltatiaFarEnd && newJaltatiaFarEnd) ||
			(trunkCount != newTrunkCount) || 
			(nearendListenPortRangeStart != newNearEndListenPortRangeStart) ||
			(farendListenPortRangeStart != newFarEndListenPortRangeStart) ||
			(configStatus.equals("Error"))) {

			// remove and delete any existing configuration(s)
			removeTrunkConfiguration(progressWriter);

			// instantiate new values
			nodeName = newNodeName;
			ipAddress = newIPAddress;
			networkRegion = newNetworkRegion;
			trunkCount = newTrunkCount;
			jaltatiaFarEnd = newJaltatiaFarEnd;
			nearendListenPortRangeStart = newNearEndListenPortRangeStart;
			farendListenPortRangeStart = newFarEndListenPortRangeStart;

			// update node names ip
			try {
				// The node name entry is written first, since the signaling groups created later
				// name nodeName as their far end.
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPSTART"));
				updateNodeNamesIP();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPSTOP"));
			} catch (Exception e) {
				logger.error(this, "IPTrunkDescription.updateNodeNamesIP() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.UPDATENODENAMESIPFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25501);
				throw e;
			}

			// create trunk groups
			try {
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSSTART"));
				createTrunkGroups();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSSTOP"));
			} catch (Exception e) {
				logger.error(this, "IPTrunkDescription.createTrunkGroups() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATETRUNKGROUPSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25502);
				throw e;
			}

			// create signaling groups
			try {
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSSTART"));
				createSignalingGroups();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSSTOP"));
			} catch (Exception e) {
				logger.error(this, "IPTrunkDescription.createSignalingGroups() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.CREATESIGNALINGGROUPSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25503);
				throw e;
			}

			// add trunk group members
			try {
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSSTART"));
				addTrunkGroupMembers();
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSSTOP"));
			} catch (Exception e) {
				logger.error(this, "IPTrunkDescription.addTrunkGroupMembers() Failed");
				progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ADDTRUNKGROUPMEMBERSFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25504);
				throw e;
			}
						
			// save translations; a failure here does not stop progress
			try {
				saveTranslations();
			} catch (Exception e) {
				logger.error(this, "TrunkDescription.saveTranslations() Failed");
				sessMgr.setLastError(25500);
			}

			// Logged only after all build steps finish, even if saving translations failed.
			writeInstallLog("IP Trunk Configuration:");
		}
	}
	
	/**
	 * Undoes a configuration in dependency order. Routing goes first and still receives the trunk
	 * group numbers, then members, signaling groups, trunk groups and finally the node name entry.
	 * Each step reports progress and rethrows on failure, which stops the remaining steps.
	 */
	public void removeTrunkConfiguration(ProgressBase progressWriter) throws Exception {

		// remove private routing configuration
		try {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTART"));
			// This must run before removeTrunkGroups, which replaces trunkgroupVector with an
			// empty vector. After that, routing removal and member removal would find no groups to
			// work on.
			privateRoutingDescription.removeRouteConfiguration(progressWriter, trunkgroupVector);
			setPrivateRoutingDescription(new PrivateRoutingDescription(sessMgr));
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTOP"));
		} catch (Exception e) {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTINGFAIL"));
			logger.error(this, "PrivateRoutingDescription.removeRouteConfiguration() Failed");
			throw e;
		}

		//remove trunk group members
		try {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSSTART"));
			removeTrunkGroupMembers();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSSTOP"));
		} catch (Exception e) {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPMEMBERSFAIL"));
			logger.error(this, "IPTrunkDescription.removeTrunkGroupMembersConfiguration() Failed");
			sessMgr.setLastError(25507);
			throw e;
		}		

		// remove signaling group configuration
		try {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPSTART"));
			removeSignalingGroupConfiguration();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPSTOP"));
			progressWriter.sleep(2);
		} catch (Exception e) {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVESIGNALINGGROUPFAIL"));
			logger.error(this, "IPTrunkDescription.removeSignalingGroupConfiguration() Failed");
			sessMgr.setLastError(25506);
			throw e;
		}

		// remove trunk group configuration
		try {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSSTART"));
			removeTrunkGroups();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSSTOP"));
		} catch (Exception e) {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVETRUNKGROUPSFAIL"));
			logger.error(this, "IPTrunkDescription.removeTrunkGroupConfiguration() Failed");
			sessMgr.setLastError(25507);
			throw e;
		}

		// remove node name entry
		try {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPSTART"));
			removeNodeNamesIPConfiguration();
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPSTOP"));
		} catch (Exception e) {
			progressWriter.output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVENODENAMESIPFAIL"));
			logger.error(this, "IPTrunkDescription.removeNodeNamesIPConfiguration() Failed");
			sessMgr.setLastError(25501);
			throw e;
		}
		
		// save translations; a failure here does not stop progress
		try {
			saveTranslations();
		} catch (Exception e) {
			logger.error(this, "TrunkDescription.saveTranslations() Failed");
			sessMgr.setLastError(25500);
		}
	}

	/**
	 * Shows the node names IP form with nodeName as the argument and checks only entry 1. If that
	 * entry holds the exact name, it is blanked and the form submitted. Otherwise it only logs, so
	 * a missing entry is not an error.
	 */
	private void removeNodeNamesIPConfiguration() throws Exception {
		// create node names interface
		NodeNamesIPInterface nodenamesImpl = null;
		try {
			nodenamesImpl = (NodeNamesIPInterface)sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesIP");
		} catch (IOException e) {
			logger.error(this, "InterfaceFactory.createAdminInterface(NodeNamesImpl) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "NodeNamesIP");
			throw e;
		}
		
		// search for trunk entry
		nodenamesImpl.setArgument(nodeName);
		
		// retrieve node names ip form
		try {
			nodenamesImpl.display();
		} catch (Exception e) {
			logger.error(this, "NodeNamesIPImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
			throw e;
		}
		
		NodeNameData nodenameData = null;
		try {
			nodenameData = nodenamesImpl.getNodeName(1);
		} catch (OssiNullPointerException e) {
			logger.error(this, "NodeNamesIPImpl.getNodeName(1) Failed");
			throw e;
		}
		
		// if nodeName data still exists, clear node name data
		if (nodenameData.getNodeName().equals(nodeName)) {
			// blank out the node name entry
			NodeNameData newNodeNameData = new NodeNameData(" ", " ");
			nodenamesImpl.setNodeName(1, newNodeNameData);
			
			// submit node names IP form
			try {
				nodenamesImpl.change();
			} catch (Exception e) {
				logger.error(this, "NodeNamesIPImpl.change() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "NodeNamesIP");
				throw e;
			}			
		} else {
			logger.info(this, "Unable To Find NodeName Entry: " + nodeName);
		}				
	}
	
	/**
	 * Delegates to the inherited per-group removal for each recorded trunk group. It leaves
	 * trunkgroupVector untouched, so removeTrunkGroups can still use it.
	 */
	private void removeTrunkGroupMembers() throws Exception {
		// remove trunk group members
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			removeTrunkGroupMembers(trunkgroupNumber.intValue());
		}		
	}
	
	/**
	 * Removes each recorded trunk group, then clears the list. If a remove fails, the exception
	 * leaves trunkgroupVector unchanged, still listing the groups already removed.
	 */
	private void removeTrunkGroups() throws Exception {
		// remove trunk group(s)
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();

			// create trunk group interface
			TrunkGroupInterface trunkGroupImpl = null;
			try {
				trunkGroupImpl = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			} catch (IOException e) {
				logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroupImpl) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
				throw e;
			}
			
			// set trunk group data
			trunkGroupImpl.setGroupNumber(trunkgroupNumber);
			
			// remove trunk group
			try {
				trunkGroupImpl.remove();
			} catch (OssiAdminException e) {
				logger.error(this, "TrunkGroupImpl.remove() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "TrunkGroup");
				throw e;
			}
		}
		trunkgroupVector = new Vector();
	}
	
	/**
	 * Removes each recorded signaling group, then clears the list. As with trunk groups, a failure
	 * leaves the vector as it was.
	 */
	private void removeSignalingGroupConfiguration() throws Exception {
		// remove signaling group(s)
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext(); ) {
			Integer ipSignalingGroupNumber = (Integer)signalinggroupVectorIterator.next();

			// create signaling group interface
			SignalingGroupInterface signalingGroupImpl = null;
			try {
				signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
			} catch (IOException e) {
				logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroup) Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
				throw e;
			}
			
			// set signaling group data
			signalingGroupImpl.setGroupNumber(ipSignalingGroupNumber);

			// remove signaling group
			try {
				signalingGroupImpl.remove();
			} catch (OssiAdminException e) {
				logger.error(this, "SignalingGroupImpl.remove() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "SignalingGroup");
				throw e;
			}
		}	
		signalinggroupVector = new Vector();
	}
	
	/**
	 * Appends this trunk's fields, one line per signaling group and trunk group, and the routing
	 * description when present, to the inherited text.
	 */
	public String toString() {
		String descriptionString = super.toString();
		descriptionString += "\n\tNode Name:  " + nodeName;
		descriptionString += "\n\tIP Address:  " + ipAddress;
		descriptionString += "\n\tNetwork Region:  " + networkRegion;
		descriptionString += "\n\tTrunk Ports:  " + trunkCount;
		descriptionString += "\n\tJaltatia Far-End:  " + jaltatiaFarEnd;
		descriptionString += "\n\tNear-End Listen Port:  " + nearendListenPortRangeStart;
		descriptionString += "\n\tFar-End Listen Port:  " + farendListenPortRangeStart;
		for (Iterator signalinggroupVectorIterator = signalinggroupVector.iterator(); signalinggroupVectorIterator.hasNext(); ) {
			Integer signalinggroupNumber = (Integer)signalinggroupVectorIterator.next();
			descriptionString += "\n\tSignaling Group:  " + signalinggroupNumber.toString();
		}
		for (Iterator trunkgroupVectorIterator = trunkgroupVector.iterator(); trunkgroupVectorIterator.hasNext(); ) {
			Integer trunkgroupNumber = (Integer)trunkgroupVectorIterator.next();
			descriptionString += "\n\tTrunk Group:  " + trunkgroupNumber.toString();
		}
		if (privateRoutingDescription != null) {
			descriptionString += privateRoutingDescription.toString();
		}
		return descriptionString;
	}

}
