package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ResetBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusTrunk;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Base class for Trunk configuration classes.
 *
 */
public class TrunkDescription implements TrunkConstants {

	/*
	 * Board Data
	 */
	protected String configStatus;
	/**
	 * The location is used both as a regular-expression prefix for port matching and as the board
	 * name sent to busyout, release and reset.
	 */
	protected String location;
	protected String boardType;
	protected String boardCode;
	protected int trunkGroupNumber;
	protected String usageType;
	protected Vector usageTypesVector;
	/**
	 * This stays 0 when the locale's country is not one of the mapped ones.
	 */
	protected int countryCode;
	
	/*
	 * Administration Data
	 */
	protected SessionManager sessMgr;
	protected AiwLogWriter logger;
	protected StringFactory strMgr;	
	protected ParameterFactory trunkParamMgr;
	
	/*
	 * Translation Data
	 */
	protected String lastDiagDate;
	
	/**
	 * These are canned test results for the next testMo call. Null in m_ut_test means none are
	 * pending.
	 */
	private String m_ut_test=null;
	private String m_ut_result=null;
	private String m_ut_errorCode=null;
		
	/**
	 * TrunkDescription Constructor.
	 */
	public TrunkDescription(SessionManager sessMgr) {
		
		/*
		 * Initialize Board Data
		 */
		configStatus = "Not Configured";
		location = "";
		boardType = "";
		boardCode = "";
		trunkGroupNumber = 0;
		usageType = "";
		usageTypesVector = null;
		
		/*
		 * Administration Data
		 */
		this.sessMgr = sessMgr;
		// The session manager must be non-null, since its logger and string factory are read at
		// once.
		logger = this.sessMgr.getLogger();
		strMgr = this.sessMgr.getStringFactory();		
		
		try{
			// Get Stored Telephony Locale
			Locale locale = (Locale)(sessMgr.getPersistentObject("telephonyLocale"));			
			// A missing or non-Locale stored object makes a later step throw, and control then
			// falls to the catch below.
			trunkParamMgr = new ParameterFactory("AIWTrunkBundle", locale, logger);					
            // Only the listed countries are mapped. Any other country, for example "CA", leaves
            // countryCode at 0 while keeping the locale-specific bundle.
            String countryInitials = locale.getCountry();
            
            //Map the locale's country to its numeric country code
		    if (countryInitials.equals("US")){
	            countryCode = 1;          	            	
	        }else if (countryInitials.equals("AU")){
	            countryCode = 2;
	        }else if (countryInitials.equals("JP")){
	            countryCode = 3;
	        }else if (countryInitials.equals("IT")){
	            countryCode = 4;
	        }else if (countryInitials.equals("MX")){
	            countryCode = 7;        		
	        }else if (countryInitials.equals("GB")){        		
	            countryCode = 10;
	        }else if (countryInitials.equals("ES")){
	            countryCode = 11;
	        }else if (countryInitials.equals("FR")){
	            countryCode = 12;
	        }else if (countryInitials.equals("DE")){
	            countryCode = 13;
	        }else if (countryInitials.equals("RU")){
	            countryCode = 15;
	        }else if (countryInitials.equals("BR")){
	            countryCode = 23;
	        }
    	}catch(Exception e){    		
    		// Any failure in this block, including creating the bundle, falls back to the default
    		// bundle with country code 1.
    		logger.error(this,"SessionManager.getPersistentObject(SESSMGR_LOCALE) Failed");
    		trunkParamMgr = new ParameterFactory("AIWTrunkBundle", logger);
    		countryCode = 1; 
    	}			
    	
		/*
		 * Translation Data
		 */
		lastDiagDate = "";
		
	}
	
	/**
	 * TrunkDescription Copy Constructor.
	 * Create a new TrunkDescription based on an existing TrunkDescription object.
	 */
	public TrunkDescription(TrunkDescription trunk) {
		
		/*
		 * Initialize Board Data
		 */
		this.configStatus = trunk.getConfigStatus();
		// usageTypesVector and the canned test results are not copied, so the copy starts with
		// null for both. trunkParamMgr and strMgr are the same objects as in the source.
		this.location = trunk.getLocation();
		this.boardType = trunk.getBoardType();
		this.boardCode = trunk.getBoardCode();
		this.usageType = trunk.getUsageType();
		this.trunkGroupNumber = trunk.getTrunkGroupNumber();
		
		/*
		 * Administration Data
		 */
		this.sessMgr = trunk.getSessionManager();
		// The logger is read again from the shared session manager rather than taken from the
		// source object.
		this.logger = this.sessMgr.getLogger();
		this.trunkParamMgr = trunk.getTrunkParamMgr();
		this.strMgr = trunk.strMgr;
		
		/*
		 * Translation Data
		 */
		this.lastDiagDate = trunk.getLastDiagDate();
		this.countryCode = trunk.getCountryCode();

	}
	
	/**
	 * Set the trunk configuration status (quasi true-false)
	 * @param configStatus - the configuration status string
	 * @see Trunk
	 */
	public void setConfigStatus(String configStatus) {
		this.configStatus = configStatus;
	}
	
	/**
	 * Set the trunk location (not used for all trunks)
	 * @param location
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	
	/**
	 * Set the trunk boardType
	 * @param boardType - find one in PortNetwork form ##Board Type field
	 */
	public void setBoardType(String boardType) {
		this.boardType = boardType;
	}
	
	/**
	 * Set the trunk boardCode
	 * @param boardCode - find it by typing display port LOCATION at SAT
	 */
	public void setBoardCode(String boardCode) {
		this.boardCode = boardCode;
	}
	
	/**
	 * Set the trunkGroupNumber
	 * @param trunkGroupNumber - trunk group number for this trunk
	 */
	public void setTrunkGroupNumber(int trunkGroupNumber) {
		this.trunkGroupNumber = trunkGroupNumber;
	}
	
	/**
	 * Set the usage type for this trunk (used to translate DS1 boards)
	 * @param usageType - Usage type string
	 * @see Trunk
	 */
	public void setUsageType(String usageType) {
		this.usageType = usageType;
	}
	
	/**
	 * Set the Usage types Vector - defines all available usage types for this trunk (used to translate DS1 boards)
	 * @param usageTypesVector
	 * @see Trunk
	 */
	public void setUsageTypesVector(Vector usageTypesVector) {
		this.usageTypesVector = usageTypesVector;
	}
	
	/**
	 * This method changes the SessionManager reference on this instance of the class.
	 *  
	 * @param sessMgr
	 */
	public void setSessionManager(SessionManager sessMgr) {
		this.sessMgr = sessMgr;
		// Only the logger is re-read here. strMgr keeps the string factory obtained from the
		// earlier session manager.
		this.logger = this.sessMgr.getLogger();
	}
	
	/**
	 * To set the trunkParamMgr data member
	 * @param trunkParamMgr
	 */
	public void setTrunkParamMgr(ParameterFactory trunkParamMgr) {
		this.trunkParamMgr = trunkParamMgr;
	}
	
	/**
	 * Set the last diagnostics run date
	 * @param lastDiagDate
	 */
	public void setLastDiagDate(String lastDiagDate) {
		this.lastDiagDate = lastDiagDate;
	}
	
	/**to set the country code
	 * @param countryCode
	 */
	public void setCountryCode(int countryCode) {
		this.countryCode = countryCode;
	}
	
	/**
	 * Get the trunk configuration status (quasi true-false)
	 * @see Trunk
	 */
	public String getConfigStatus() {
		return configStatus;
	}
	
	/**
	 * Get a location string
	 * @return - PPNNG
	 */
	public String getLocation() {
		return location;
	}
	
	/**
	 * Get a location string for a Card
	 * @return - NN
	 */
	public String getCardLocation() {
		// The location must be at least five characters long, or this throws
		// StringIndexOutOfBoundsException. The default "" always throws. For "12345" the result is
		// "45".
		return location.substring(3,5);
	}
	
	/**
	 * Get a media gateway number string for a Card
	 * @return - gateway number without leading zeros
	 */
	public String getMediaGateway() {
		
		String mg = location.substring(0,3);
		// Only leading zeros are stripped: "007" gives "7" and "100" stays "100". An all-zero
		// prefix such as "000" gives "".
		return mg.replaceFirst("0*", "");
	}
	
	/**
	 * Get the trunk boardType
	 */
	public String getBoardType() {
		return boardType;
	}
	
	/**
	 * Get the trunk boardCode
	 */
	public String getBoardCode() {
		return boardCode;
	}
	
	/**
	 * Get the trunk trunkGroupNumber
	 */
	public int getTrunkGroupNumber() {
		return trunkGroupNumber;
	}
	
	/**
	 * Get the usage type string for this trunk
	 * @return usage type
	 */
	public String getUsageType() {
		return usageType;
	}
	
	/**
	 * Get the vector of possible usage types for this trunk
	 * @return - A Vector containing instances of supported Usage Types
	 */
	public Vector getUsageTypesVector() {
		return usageTypesVector;
	}
	
	/**
	 * To get the SessionManager reference used by this class
	 * @return SessionManager
	 */
	public SessionManager getSessionManager() {
		return sessMgr;
	}
	
	/**
	 * To get the trunkParamMgr data member
	 * @return trunkParamMgr
	 */
	public ParameterFactory getTrunkParamMgr() {
		return trunkParamMgr;
	}
	
	/**
	 * Get the last diagnostics run date
	 * @return - last run date
	 */
	public String getLastDiagDate() {
		return lastDiagDate;
	}
	
	/**
	 * To get the countryCode data member
	 * @return country code
	 */
	public int getCountryCode() {
		return countryCode;
	}
	
	/**
	 * Create or get the SysParamCustOptManager owned by the SessionManager.
	 * 
	 * @return The SysParamCustOptManger associated with the SessionManager
	 * @throws Exception
	 */
	public SysParamCustOptManager getSysParamCustOptMgr() throws Exception {
		
		SysParamCustOptManager sysparamcustoptManager = null;
		
		try
		{
			// One manager is cached per session under this key. Later calls reuse it rather than
			// building a new one.
			sysparamcustoptManager = (SysParamCustOptManager)sessMgr.getObject("Trunk.sysparamcustoptManager");
			if (sysparamcustoptManager == null)
			{
				sysparamcustoptManager = new SysParamCustOptManager(sessMgr);
				try
				{
					sessMgr.storeObject("Trunk.sysparamcustoptManager",
							sysparamcustoptManager);
				}
				catch (Exception e)
				{
					sessMgr.getLogger().error
						(this,"SessionManager.storeObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed");
					sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") +
							"Trunk.sysparamcustoptManager");
					// This rethrow is caught by the outer catch below, so a store failure also
					// logs a second time and sets last error 25101.
					throw e;
				}
			}
			else
			{
				try 
				{
					// An update failure is only logged, and the cached manager is returned as it
					// was.
					sysparamcustoptManager.update();
				}
				catch (Exception e) 
				{
					sessMgr.getLogger().error
						(this,"SysParamCustOptManager.update() Failed");	
				}
			}
			return sysparamcustoptManager;
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this,"SessionManager.getObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed",e);
			sessMgr.setLastError(25101);
			throw e;
		}
	}
	
	/**
	 * Set trunkGroupMember Fields
	 * 
	 * @param trunkGroupMember
	 * @param portID - String of format PPNNBUU
	 * @param trunkGroupType - As defined in trunkgroup form ##group type field
	 * @param trunkGroupDirection - As define in trunkgroup form ##Dir field
	 * @throws Exception
	 */
	protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID, 
			String trunkGroupType, String trunkGroupDirection) throws Exception
	{
		/*
		 * Fill In Basic TrunkGroupMember Fields
		 */
		trunkGroupMember.setPort(portID);
		// boardCode must already be set, since it is copied into every member built here.
		trunkGroupMember.setCode(boardCode);
		trunkGroupMember.setName(portID);
		
		/*
		 * Set TrunkGroupMember Fields That Are Trunk Group Dependent
		 */
		if (trunkGroupDirection.equals("two-way"))
		{
			// The night extension is cleared only for two-way groups of these types. Note that
			// this list includes isdn and excludes diod.
			if (trunkGroupType.equals("access") ||
				trunkGroupType.equals("aplt") ||
				trunkGroupType.equals("co") ||
				trunkGroupType.equals("dmi-bos") ||
				trunkGroupType.equals("fx") ||
				trunkGroupType.equals("isdn") ||
				trunkGroupType.equals("rlt") ||
				trunkGroupType.equals("tandem") ||
				trunkGroupType.equals("tie") ||
				trunkGroupType.equals("wats"))
			{
				trunkGroupMember.setNightExtension("");
			}
		}
		
		// Mode, type and answer delay are cleared for these types whatever the direction. This
		// list includes diod and excludes isdn.
		if (trunkGroupType.equals("access") ||
			trunkGroupType.equals("aplt") ||
			trunkGroupType.equals("co") ||
			trunkGroupType.equals("diod") ||
			trunkGroupType.equals("dmi-bos") ||
			trunkGroupType.equals("fx") ||
			trunkGroupType.equals("rlt") ||
			trunkGroupType.equals("tandem") ||
			trunkGroupType.equals("tie") ||
			trunkGroupType.equals("wats"))
		{
			trunkGroupMember.setMode("");
			trunkGroupMember.setType("");
			trunkGroupMember.setAnsDelay("");
		}
	}
	
	/**
	 * Find trunk group on the SAT.
	 * 
	 * @param trunkGroupVectorName
	 * @return trunkGroupNumber - if not found, 0 (zero) is returned
	 * @throws Exception
	 */
	protected int findTrunkGroup(String trunkGroupVectorName) throws Exception
	{
		int foundTrunkGroupNumber = 0;
		Vector trunkGroupVector = null;
		Iterator trunkGroupVectorIterator = null;
		
		try
		{
			// A missing vector under this name makes the iterator call throw. The catch then
			// records the vector name in the error data and rethrows.
			trunkGroupVector = (Vector)sessMgr.getObject(trunkGroupVectorName);
			trunkGroupVectorIterator = trunkGroupVector.iterator();
		}
		catch (Exception e)
		{
			logger.error(this,"SessionManager.getObject() Failed");
			sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.SESSMGR_READ") + trunkGroupVectorName);
			throw e;
		}
		
		while (trunkGroupVectorIterator.hasNext())
		{
			/*
			 * Get A TrunkGroup Interface
			 */
			TrunkGroupInterface trunkGroup = (TrunkGroupInterface)
				trunkGroupVectorIterator.next();
			
			/*
			 * Perform Display Submit On TrunkGroup
			 */
			Vector trunkGroupMemberVector = null;
			Iterator trunkGroupMemberVectorIterator = null;
			
			try
			{
				// The display loads the group form, and getMemberAssignments reads from that form.
				trunkGroup.display();
			}
			catch (OssiAdminException e)
			{
				logger.error(this,"TrunkGroupImpl.display() Failed");
				sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
						+ "TrunkGroup");
				throw e;
			}
			
			/*
			 * Iterate Through TrunkGroup Members
			 */
			try
			{
				trunkGroupMemberVector = trunkGroup.getMemberAssignments();
				trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
			}
			catch (OssiNullPointerException e)
			{
				logger.error(this,"TrunkGroupImpl.getMemberAssignments() Failed");
				sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup" +
						".getMemberAssignments()");
				throw e;
			}

			// A member belongs to this board when its port is exactly the location followed by two
			// digits. The location is used as a regular expression, so an empty location matches
			// any two-digit port.
			while (trunkGroupMemberVectorIterator.hasNext())
			{
				/*
				 * Get A TrunkGroupMember
				 */
				TrunkGroupMember trunkGroupMember =
					(TrunkGroupMember)trunkGroupMemberVectorIterator.next();
				
				/*
				 * Get Port From TrunkGroupMember
				 */
				String port = trunkGroupMember.getPort();
				
				/*
				 * Check Card Location
				 */
				if (port.matches(location + "\\d{2}"))
				{
					try
					{
						// Groups are scanned in vector order, and the first group with a member on
						// this board is returned, even if later groups also hold some.
						foundTrunkGroupNumber = trunkGroup.getGroupNumber();
					}
					catch (OssiNullPointerException e)
					{
						logger.error(this,"TrunkGroupImpl.getGroupNumber() Failed");
						sessMgr.setLastErrorData(strMgr.get(
								"Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup" +
								".getGroupNumber()");
						throw e;
					}
					
					/*
					 * First Matching Trunk Group Wins
					 */
					return foundTrunkGroupNumber;
				}
			}
		}
		
		// Zero means no group in the vector has a member on this board.
		return foundTrunkGroupNumber;
	}
	
	/**
	 * For Each Port On Board - Record Port Status.
	 * 
	 * @param trunkGroupNumber
	 * @return - Vector Containing All Port Status For Board.
	 * Note: If trunkgroup is valid but empty, an empty Vector 
	 * will be returned!
	 */
	protected Vector getPortStatusVector(int trunkGroupNumber) throws Exception
	{
		Vector portStatusVector = new Vector();
		StatusTrunkInterface statusTrunkImpl = null;
		
		/*
		 * Create StatusTrunk Interface
		 */
		try
		{
			statusTrunkImpl = 
				(StatusTrunkInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("StatusTrunk");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(StatusTrunk) Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "StatusTrunk");
			throw e;
		}
		
		statusTrunkImpl.setTrunkNumber(trunkGroupNumber);

		/*
		 * Run Status Trunk
		 */
		try
		{
			// An OssiAdminException whose message ends with the "Group not assigned, or group
			// assigned but with no member" text is taken as an empty group, and an empty vector is
			// returned. Any other failure is rethrown. An unassigned group therefore cannot be
			// told apart from an empty one.
			statusTrunkImpl.status();
		}
		catch (OssiAdminException e)
		{
			/*
			 * Catch "Group not assigned or group assigned but with no member"
			 * [Only seen if TrunkGroup is empty]			
			 */
			if (e.getMessage().matches("^.*Group not assigned, or group assigned but with no member$"))
			{
				logger.info(this,"Caught Expected Exception - Checking TrunkGroup Status");
			}
			else
			{
				logger.error(this,"StatusTrunkImpl.status() Failed");
				sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_STATUS")
					+ "TrunkGroup");
				throw e;
			}
			
			/*
			 * If empty trunk group, return empty PortStatusVector.
			 */
			return portStatusVector;
		}
		
		Vector statusTrunkVector = null;
		Iterator statusTrunkVectorIterator = null;
		statusTrunkVector = statusTrunkImpl.getData();
		statusTrunkVectorIterator = statusTrunkVector.iterator();
		
		// Ports of the form T followed by five digits are reported whatever the location,
		// alongside the location plus two-digit ports of this board.
		while(statusTrunkVectorIterator.hasNext())
		{
			StatusTrunk statusTrunk = 
				(StatusTrunk)statusTrunkVectorIterator.next();
			
			/*
			 * Check To See If Port Is On Board
			 */
			if (statusTrunk.getPort().matches(location + "\\d{2}") || 
					statusTrunk.getPort().matches("T[0-9][0-9][0-9][0-9][0-9]"))
			{
				PortStatus portStatus = new PortStatus();
				portStatus.setPortID(statusTrunk.getPort());
				portStatus.setServiceState(statusTrunk.getServiceState());
				portStatus.setMaintenanceBusy(statusTrunk.getMtceBusy());
				portStatusVector.addElement(portStatus);
			}
		}

		return portStatusVector;
	}
	
	/**
     * Remove All Trunk Group Members Associated With This Trunk.
     */
	protected void removeTrunkGroupMembers(int trunkGroupNumber) throws Exception
	{
		/*
		 * If Trunk Group Is 0 (Invalid) Return
		 */
		if (trunkGroupNumber == 0)
		{
			// Zero is the value findTrunkGroup returns when no group is found, so it is treated
			// here as "nothing to remove".
			logger.info(this,"TrunkDescription.removeTrunkGroupMembers(0) - Invalid" +
				" TrunkGroupNumber");
			return;
		}
		
		/*
		 * Create TrunkGroup
		 */
		TrunkGroupInterface trunkGroupImpl = null;
		try
		{
			trunkGroupImpl = 
				(TrunkGroupInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("TrunkGroup");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(TrunkGroupInterface)" +
				" Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "TrunkGroup");		
			throw e;
		}
		trunkGroupImpl.setGroupNumber(trunkGroupNumber);

		/*
		 * Perform A Display On TrunkGroup So We Can Determine 
		 * Record Number To Start At.
		 */
		try
		{
			trunkGroupImpl.display();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
				+ "TrunkGroup");
			throw e;
		}
		
		/*
		 * If Trunk Group Members Count Is Zero Return.
		 */
		int memberCount = trunkGroupImpl.getNumOfAdministeredMembers();
		
		// An empty group returns before the busyout, so no busyout or release is issued for it.
		if (memberCount <= 0)
		{
			logger.info(this,"removeTrunkGroupMembers(" + trunkGroupNumber + 
					") - Empty Trunk Group");
			return;
		}
		
		/*
		 * Get Trunk Group Member Assignments And Create Iterator
		 */
		Vector trunkGroupMemberVector = null;
		Iterator trunkGroupMemberVectorIterator = null;
		try
		{
			// The member assignments are read before any row is removed. They are the only source
			// for the members that get re-added after every row has been cleared.
			trunkGroupMemberVector = trunkGroupImpl.getMemberAssignments();
			trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
		}
		catch (OssiNullPointerException e)
		{
			logger.error(this,"TrunkGroupImpl.getMemberAssignments() Failed");
			sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup" +
					".getMemberAssignments()");
			throw e;
		}
		
		/*
		 * Busyout Trunk Group Before Removing Members
		 */
		BusyoutTrunkInterface busyoutTrunkImpl = null;
		try
		{
			busyoutTrunkImpl = 
				(BusyoutTrunkInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("BusyoutTrunk");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(BusyoutTrunkInterface)" +
					" Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE") +
				"BusyoutTrunk");
			throw e;
		}
		// The whole group is busied out by number before any row changes. If the busyout fails,
		// the method throws with the group still unchanged.
		busyoutTrunkImpl.setTrunkId(String.valueOf(trunkGroupNumber));
		try
		{
			busyoutTrunkImpl.execute();
		}
		catch (Exception e)
		{
			logger.error(this,"BusyoutTrunkImpl.execute() Failed");
			sessMgr.setLastErrorData("Failed To Busyout Trunk Group " + 
					trunkGroupNumber + " !");
			throw e;
		}
		
		/*
		 * Copy TrunkGroupMember Vector - Keep Only Members That Are Neither
		 * On This Board Nor T Type Ports.
		 */
		Vector validTrunkGroupMemberVector = new Vector();
		// Only members whose port is neither this location plus two digits nor of the form T
		// followed by five digits are kept. For example, with location "01A05", port "01A0503" and
		// port "T00012" are dropped, while port "02B0101" is kept.
		while (trunkGroupMemberVectorIterator.hasNext())
		{
			/*
			 * Get A TrunkGroupMember
			 */
			TrunkGroupMember trunkGroupMember =
				(TrunkGroupMember)trunkGroupMemberVectorIterator.next();

			/*
			 * Check To See If Port Is On Board
			 */
			if (!(trunkGroupMember.getPort().matches(location + "\\d{2}")) &&
				!(trunkGroupMember.getPort().matches("T[0-9][0-9][0-9][0-9][0-9]")))
			{
				validTrunkGroupMemberVector.addElement(trunkGroupMember);
			}
		}

		/*
		 * Perform Remove Member Row 
		 * WARNING: SAT Will Renumber Member Rows When A Trunk Group Member Is Removed !!!
		 */
		for (int i=1; i<=memberCount; i++)
		{
			try
			{
				// Every administered row from 1 to memberCount is cleared, including the members
				// that will be kept. The kept members are written back afterwards from
				// validTrunkGroupMemberVector, so they must be captured before this loop.
				trunkGroupImpl.removeMemberRow(((i - 1) % 50) + 1);
			}
			catch (Exception e)
			{
				logger.error(this,"TrunkGroupImpl.removeMemberRow() Failed");
				sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_MISC") +
					"TrunkGroup" +
					".removeMemberRow()");
				throw e;
			}

			/*
			 * Execute Change After 50 Removes (Max OSSI Fields) And Display.
			 */
			if ((i % 50) == 0)
			{
				try
				{
					// Changes are committed after every 50 removed rows, and the form is displayed
					// again before the next batch. With memberCount 120, commits happen at rows 50
					// and 100, and the change below commits the last 20.
					trunkGroupImpl.change();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_CHANGE")
						+ "TrunkGroup");
					throw e;			
				}

				try
				{
					trunkGroupImpl.display();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
						+ "TrunkGroup");
					throw e;
				}
			}
		}
		
		/*
		 * Execute Change To Remove Final List of Trunk Group Members
		 */
		try
		{
			trunkGroupImpl.change();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_CHANGE")
				+ "TrunkGroup");
			throw e;			
		}
		
		/*
		 * Copy Over Valid TrunkGroupMembers And Commit Every
		 * 50 Members.
		 */
		int validRowCount = 0;
		// Kept members are re-added contiguously from row 1, whatever rows they held before. Three
		// kept members end up in rows 1, 2 and 3.
		trunkGroupMemberVectorIterator = validTrunkGroupMemberVector.iterator();
		while (trunkGroupMemberVectorIterator.hasNext())
		{
			/*
			 * Get A TrunkGroupMember
			 */
			TrunkGroupMember trunkGroupMember =
				(TrunkGroupMember)trunkGroupMemberVectorIterator.next();
			validRowCount++;

			/*
			 * Add Existing Member Back Into TrunkGroup
			 */
			trunkGroupImpl.setMemberAssignment(trunkGroupMember,validRowCount);

			// This uses the same 50-row batching as the removal loop. With 120 kept members,
			// commits happen at 50 and 100, and the final change commits the remaining 20.
			if ((validRowCount % 50) == 0)
			{
				try
				{
					trunkGroupImpl.change();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_CHANGE")
						+ "TrunkGroup");
					throw e;			
				}

				try
				{
					trunkGroupImpl.display();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
						+ "TrunkGroup");
					throw e;
				}
			}
		}
		
		/*
		 * Execute Change To Add Back Final List of Trunk Group Members
		 * Also Run Display In Case We Are Adding More Than 50 Trunks
		 */
		try
		{
			// The display after the final change refreshes the administered member count that is
			// checked just below.
			trunkGroupImpl.change();
			trunkGroupImpl.display();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_CHANGE") + "TrunkGroup");
			throw e;			
		}
		
		/*
		 * Get Trunk Group Member Count. If Non-Zero,
		 * Release Trunk Group Members In Trunk Group.
		 */
		if (trunkGroupImpl.getNumOfAdministeredMembers() > 0)
		{
			// The group is released only if members remain after the rewrite. A group emptied by
			// this method is left as it is after the busyout.
			ReleaseTrunkInterface releaseTrunkImpl = null;
			try
			{
				releaseTrunkImpl = 
					(ReleaseTrunkInterface)sessMgr.getInterfaceFactory().
					createAdminInterface("ReleaseTrunk");
			}
			catch (IOException e)
			{
				logger.error(this,"InterfaceFactory.createAdminInterface(ReleaseTrunkInterface)" +
						" Failed");
				sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "ReleaseTrunk");
				throw e;
			}
			releaseTrunkImpl.setTrunkId(String.valueOf(trunkGroupNumber));
			try
			{
				releaseTrunkImpl.execute();
			}
			catch (Exception e)
			{
				logger.error(this,"ReleaseTrunkImpl.execute() Failed");
				sessMgr.setLastErrorData("Failed To Release Trunk Group " + 
						trunkGroupNumber + " !");
				throw e;
			}
		}
	}
	
	/**
	 * Add Trunk Group Members To Trunk Group Page(s)
	 * 
	 * @param trunkGroupNumber 
	 * @throws Exception
	 */
	protected void addTrunkGroupMembers(int trunkGroupNumber) throws Exception
	{
		/*
		 * Get TrunkGroup Interface
		 */
		TrunkGroupInterface trunkGroupImpl = null;
		
		try
		{
			trunkGroupImpl = 
				(TrunkGroupInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("TrunkGroup");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(TrunkGroup) Failed!");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "TrunkGroup");
			throw e;
		}
		trunkGroupImpl.setGroupNumber(trunkGroupNumber);

		/*
		 * Perform Display Submit On TrunkGroup/Get Data
		 */
		int nextRow = 0;
		String trunkGroupType = null;
		String trunkGroupDirection = null;
		
		try
		{
			trunkGroupImpl.display();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
				+ "TrunkGroup");
			throw e;
		}
		
		/*
		 * Determine Next Free Member Row
		 */
		try
		{
			// New members go after the administered ones, which assumes those occupy rows 1 to
			// count. With 12 administered members, the first new member goes to row 12 + 1 = 13.
			nextRow = trunkGroupImpl.getNumOfAdministeredMembers() + 1;
		}
		catch (OssiNullPointerException e)
		{
			logger.error(this,"TrunkGroupImpl.getNumOfAdministeredMembers() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + 
				"TrunkGroup" +".getNumOfAdministeredMembers()");
			throw e;
		}
		
		/*
		 * Determine Group Type And Group Direction
		 */
		try
		{
			trunkGroupType = trunkGroupImpl.getGroupType();
			trunkGroupDirection = trunkGroupImpl.getDirection();
		}
		catch (Exception e)
		{
			logger.error(this,"TrunkGroupImpl.get???() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup" +
				".getGroupType()");
			throw e;
		}

		/*
		 * Iterate Through The Board's Ports Adding TrunkGroup
		 * Members.
		 */
		Vector portVector = getPortVector();
		// getPortVector must be overridden. The base version returns null, which makes this line
		// throw NullPointerException.
		Iterator portVectorIterator = portVector.iterator();
		int ossiCounter = 1;
		
		while (portVectorIterator.hasNext())
		{
			/*
			 * Construct PortID
			 */
			String portID = new String(location);
			// Each port ID is the location followed by the text of one port-vector element, in the
			// vector's order.
			portID = portID + portVectorIterator.next();

			/*
			 * Create Trunk Group Member
			 */
			TrunkGroupMember trunkGroupMember = new TrunkGroupMember();
			try
			{
				setTrunkGroupMemberData(trunkGroupMember,portID,
					trunkGroupType,trunkGroupDirection);
			}
			catch (Exception e)
			{
				logger.error(this,"setTrunkGroupMemberData() Failed");
				sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup" +
					".setTrunkGroupMemberData()");
				throw e;
			}

			/*
			 * Add TrunkGroup Member To Trunk
			 */
			trunkGroupImpl.setMemberAssignment(trunkGroupMember,nextRow++);

			/*
			 * Every 50 Records Commit And Resync
			 */
			if (ossiCounter++ == 50)
			{
				/*
				 * Reset Counter
				 */
				ossiCounter = 1;

				/*
				 * Commit To Database
				 */
				try
				{
					// This is reached on every 50th member, because ossiCounter is compared before
					// it is incremented and is reset to 1. With 120 ports, commits happen after
					// members 50 and 100, and the final change commits the last 20.
					trunkGroupImpl.change();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_CHANGE")
						+ "TrunkGroup");
					throw e;			
				}

				/*
				 * Perform Another Display Submit In Anticipation
				 * Of Another Set Of Changes
				 */
				try
				{
					trunkGroupImpl.display();
				}
				catch (OssiAdminException e)
				{
					logger.error(this,"TrunkGroupImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
						+ "TrunkGroup");
					throw e;
				}
				
				try
				{
					// After each commit the next row is re-read from the redisplayed form rather
					// than carried over from the local counter.
					nextRow = trunkGroupImpl.getNumOfAdministeredMembers() + 1;
				}
				catch (OssiNullPointerException e)
				{
					logger.error(this,"TrunkGroupImpl.getNumOfAdministeredMembers() Failed");
					sessMgr.setLastErrorData(strMgr.get(
						"Trunk.ErrorSupportMsg.OSSI_MISC") + 
						"TrunkGroup" + ".getNumbOfAdministeredMembers()");
					throw e;
				}
			}
		}

		/*
		 * Commit Any Remaining Changes To Database
		 */
		try
		{
			// This runs even when the port vector is empty, and then commits no new members.
			trunkGroupImpl.change();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_CHANGE")
				+ "TrunkGroup");
			throw e;			
		}
	}

    /**
     * Remove Trunk Configuration.
     */
	public void removeTrunkConfiguration() throws Exception
	{
		/*
		 * Busyout Board
		 */
		try
		{
			// The board is busied out first and left busied out. The members of the stored
			// trunkGroupNumber are then removed, and group 0 removes nothing.
			busyoutBoard();
		}
		catch (Exception e)
		{
			logger.error(this,"TrunkDescription.busyoutBoard() Failed");
			throw e;
		}
		
		/*
		 * Remove Given Trunk Group Members
		 */
		try
		{
			removeTrunkGroupMembers(this.trunkGroupNumber);
		}
		catch (Exception e)
		{
			logger.error(this,"removeTrunkGroupMembers() Failed");
			throw e;
		}
	}
	
	/**
	 * Change TrunkHunt Field
	 */
	protected void setTrunkGroupHunt(int trunkGroupNumber, String trunkHunt) throws Exception
	{
		/*
		 * Get TrunkGroup Interface
		 */
		TrunkGroupInterface trunkGroupImpl = null;
		
		try
		{
			trunkGroupImpl = 
				(TrunkGroupInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("TrunkGroup");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(TrunkGroup) Failed!");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "TrunkGroup");
			throw e;
		}
		trunkGroupImpl.setGroupNumber(trunkGroupNumber);

		/*
		 * Perform Display Submit On TrunkGroup
		 */
		try
		{
			trunkGroupImpl.display();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"TrunkGroupImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_DISPLAY")
				+ "TrunkGroup");
			throw e;
		}
		
		try
		{
			// Only isdn groups get the new hunt value. For other types the form is displayed but
			// nothing is changed or reported.
			if (trunkGroupImpl.getGroupType().equals("isdn"))
			{
				trunkGroupImpl.setTrunkHunt(trunkHunt);
				trunkGroupImpl.change();
			}
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"Failed To Change TrunkHunt Field On ISDN TrunkGroup Form");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_CHANGE")
				+ "TrunkGroup");
			throw e;
		}
	}
	
	/**
	 * This method retrieves a TrunkStatus instance containing the status
	 * for the given trunk type.
	 * @return A TrunkStatus instance if successful.
	 * @throws Exception if the port status could not be read
	 */
	public TrunkStatus getStatus() throws Exception
	{
		/*
		 * Create Trunk Status Object
		 */
		TrunkStatus trunkStatus = new TrunkStatus();

		/*
		 * Check The Status Of Each Trunk In Group.
		 */
		Vector portStatusVector = null;

		try
		{
			// An empty or unassigned group yields a status whose port vector is empty rather than
			// an exception.
			portStatusVector = getPortStatusVector(trunkGroupNumber);
		}
		catch (Exception e)
		{
			logger.debug(this,"TrunkDescription.getPortStatusVector(" + 
				trunkGroupNumber + ") Failed");
			throw e;
		}
		
		/*
		 * Set Port Status
		 */
		trunkStatus.setPortStatusVector(portStatusVector);

		return trunkStatus;
	}
	
	/**
	 * Get the port vector associated with this trunk type.
	 *
	 * @return Vector of type-specific ports.
	 */
	protected Vector getPortVector()
	{
		// Subclasses supply their own port list. This base version only logs and returns null.
		logger.error(this,"Inside TrunkDescription.getPortVector()" +
			" - THIS SHOULD NEVER BE CALLED!!!");
		return null;
	}
		
	/**
	 * Find trunk group with the given name.
	 * 
	 * @return TrunkGroupNumber, or error code 25020 if none is found
	 */
	public int findTrunkGroupNumber(Vector trunkGroupVector, String trunkGroupName)
	{
		int trunkGroupNumber = 0;
		TrunkGroupInterface trunkGroup = null;
		
		Iterator trunkGroupVectorIterator = trunkGroupVector.iterator();
		
		while (trunkGroupVectorIterator.hasNext())
		{
			trunkGroup = (TrunkGroupInterface)trunkGroupVectorIterator.next();
			try 
			{
				// The first group whose name matches exactly wins. A failure reading any group's
				// name returns 25020 at once.
				if (trunkGroup.getGroupName().equals(trunkGroupName))
				{
					/*
					 * Match Found, Get Trunk Group Number
					 */
					trunkGroupNumber = trunkGroup.getGroupNumber();
				}
				else
				{
					/*
					 * No Match - Move On To Next Trunk Group
					 */
					continue;
				}
			} 
			catch (Exception e)
			{
				sessMgr.getLogger().error(this,"TrunkGroupImpl.getGroupName() Failed");
				return 25020;
			}
			
			break;
		}
		
		
		// This covers an empty vector, no match, and a matching group whose number is 0. All of
		// them return 25020.
		if (trunkGroupNumber == 0)
		{
			sessMgr.getLogger().error(this,"Unable To Find TrunkGroupNumber");
			return 25020;
		}
		
		return trunkGroupNumber;
	}

	public boolean isObjectAnInstanceOfClass(Object object, String className) throws Exception
	{
		Class myClass = null;
		
		try
		{
			// The class name must be fully qualified. An unknown name causes the exception to be
			// logged and rethrown.
			myClass = Class.forName(className);
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this,"Class.forName() Failed");
			throw e;
		}
		
		// A null object always gives false.
		return (myClass.isInstance(object));
	}
	
	/**
	 * Return The Class Information In A String.
	 */
	public String toString()
	{
		// Each field goes on its own newline-and-tab line, so the header in writeInstallLog comes
		// directly before the first field.
		String descriptionString = new String("");
		descriptionString += "\n\tLocation:  " + location;
		descriptionString += "\n\tBoardCode:  " + boardCode;
		descriptionString += "\n\tBoardType:  " + boardType;
		descriptionString += "\n\tUsageType:  " + usageType;
		descriptionString += "\n\tTrunkGroup Number:  " + trunkGroupNumber;
		return descriptionString;
	}
	
	/**
	 * Write Provided Information And Trunk Information To The Install Log.
	 * 
	 * @param header - Followed by trunk information.
	 */
	protected void writeInstallLog(String header)
	{
		/*
		 * Write Trunk Information To Install/Upgrade Log
		 */
		String logString = new String(header);
		logString += toString();
		AiwInstallLogger.log(logString);
	}
	
	/**
	 * Busyout Board Corresponding To Location.
	 */
	protected BusyoutReleaseData busyoutBoard() throws Exception
	{
		/*
		 * Busyout Board
		 */
		BusyoutBoardInterface busyoutBoardImpl = null;
		try
		{
			busyoutBoardImpl = 
				(BusyoutBoardInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("BusyoutBoard");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(BusyoutBoard) Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "BusyoutBoard");
			throw e;
		}
		busyoutBoardImpl.setBoardName(location);
		
		try
		{
			busyoutBoardImpl.execute();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"BusyoutBoardImpl.execute() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_EXECUTE")
				+ "BusyoutBoard");
			throw e;			
		}
		
		/*
		 * Return BusyoutReleaseData From "BusyoutBoard Command"
		 */
		Vector v = busyoutBoardImpl.getData();
		// Callers must check for null, which is returned when the command produced no data. The
		// error data is set before returning.
		if (v == null || v.isEmpty())	
		{
			logger.error(this,"BusyoutBoardImpl.getData() return null");
			sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_MISC") +
					"BusyoutBoard" + ".getData()");
			return null;
		}
		// Only the first entry of the command data is returned.
		return (BusyoutReleaseData)v.firstElement();
	}
		
	/**
	 * Release Board Corresponding To Location.
	 */
	protected void releaseBoard() throws Exception
	{
		ReleaseBoardInterface releaseBoardImpl = null;
		try
		{
			releaseBoardImpl =
				(ReleaseBoardInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("ReleaseBoard");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(ReleaseBoard) Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
				+ "ReleaseBoard");
			throw e;
		}
		releaseBoardImpl.setBoardName(this.location);
		
		try
		{
			releaseBoardImpl.execute();
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"ReleaseBoardImpl.execute() Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.OSSI_EXECUTE")
				+ "ReleaseBoard");
			throw e;						
		}
	}

	protected Vector resetBoard() throws Exception
	{
		Vector result = new Vector();
		ResetBoardInterface resetBoardImpl = null;
		
		try
		{
			resetBoardImpl = (ResetBoardInterface)sessMgr.getInterfaceFactory().
				createAdminInterface("ResetBoard");
		}
		catch (IOException e)
		{
			logger.error(this,"InterfaceFactory.createAdminInterface(ResetBoard) Failed");
			sessMgr.setLastErrorData(strMgr.get(
				"Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ResetBoard");
			throw e;
		}
		
		try
		{
			// Whatever run returns replaces the initial empty vector, so the result is not
			// guaranteed to be non-null.
			result = resetBoardImpl.run(this.location);
		}
		catch (OssiAdminException e)
		{
			logger.error(this,"ResetBoardImpl.run() Failed");
			sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.OSSI_EXECUTE") +
					"ResetBoard");
			throw e;
		}
		
		return result;
	}

    /**
     * Save Translations.
     */
    protected void saveTranslations() throws Exception
    {
        ServerInterface svrIf =
            (ServerInterface)sessMgr.getInterfaceFactory().
            createServerInterface("Server");

        // A missing server interface and a false result both raise the same generic exception.
        if (svrIf == null || svrIf.saveTrans() == false)
        {
            throw new Exception("Save Translations Failed");
        }
    }


    public Vector runDiagnostics() throws Exception
    {
    	//default for trunk types that have no diagnostics of their own
    	Vector v = new Vector();
    	// This is the default for trunk types without diagnostics: a single entry with an empty
    	// resolution.
    	DiagnosticsOutput diag =  new DiagnosticsOutput();
    	diag.setProblem("No diagnostics supported for this trunk type.");
    	diag.setResolution("");
    	v.addElement(diag);
    	return v;
    }
    
    /**
     * Let the caller `fake' a command.  The canned results are handed to the
     * test interface on the next testMo() call and then cleared.
     * @param test - test name to fake
     * @param result - result to report
     * @param errorCode - error code to report in the test result object
     */

    public void setCannedTestResults(String test, String result, String errorCode)
	{
		// The values are held only until the next testMo call, and only if test is non-null.
		m_ut_test = test;
		m_ut_result = result;
		m_ut_errorCode = errorCode;
	}

    public TestResultData testMo(String mo, String slot, String testNumber) throws Exception
    {
		TestResultData testResult = null;
		TestInterface intf = null;
		Vector result = null;
	
		try
		{
			/*
			 * Create Admin Interface For Test Command
			 */	
			  intf = (TestInterface)sessMgr.getInterfaceFactory().
					  createAdminInterface("Test");
			
			/*
			 * Set Command To "Test MO"
			 */
			intf.setCommand(4);		
			
			/*
			 * Construct Test Argument
			 */
			String arg = "l " + mo + " physical " + slot + " test " + testNumber;
			// For example, mo "X", slot "1" and test "2" give "l X physical 1 test 2".
			intf.setArgument(arg);
			logger.debug(this,"Test MO args:" + arg +
					" command:" + 4);
			
			/*
			 * If Called From A Test Case, Set Results
			 */
			if (m_ut_test != null)
			{
				// The canned values are cleared before the test runs, so they are used up even if
				// the test then fails.
				intf.setUnitTestResult(m_ut_test, m_ut_result, m_ut_errorCode);
				m_ut_test = null;
				m_ut_result = null;
				m_ut_errorCode = null;
			}
			
			/*
			 * Perform Test 
			 */		
			intf.test();
		
			/*
			 * Get Results
			 */
			result = intf.getResult();
			// Only the first result is returned. An empty or null result leaves the return value
			// null.
			if ((result != null) && (!result.isEmpty())) {
			  testResult = (TestResultData) result.firstElement();
			}
			
		}
		catch (Exception e)
		{
			// Every failure, including interface creation, is only logged, and null is returned to
			// the caller.
			logger.error(this,"Test mo command failed: " +e.getMessage());
		}
	
		return testResult;
    }
}
