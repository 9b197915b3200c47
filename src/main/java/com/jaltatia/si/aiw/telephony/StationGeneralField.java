/*
 * Prepares one shared station record for add, change, removal and button-test commands, and builds
 * an install-log summary of what was set. Each preparation method fills the lookup keys from a
 * type-dependent prefix, then turns on a set of config flags, then copies values into the station
 * only for the flagged fields. writeInstallLog later reads those same flagged fields back from the
 * station. No method clears a flag, so flags build up across calls on one instance. Values come
 * from the supplied StationConfigData, from the default parameter factory through the keys, or are
 * generated here.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TypeValue;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.security.SecureRandom;

public class StationGeneralField extends StationField {
	
	/**
	 * Shared by all instances; every digit of a generated security code is drawn from it.
	 */
	private static final SecureRandom SECURITY_CODE_RANDOM = new SecureRandom();
	
	public final int COVERAGE_PATH_ONE = 1;
	public final int COVERAGE_PATH_TWO = 2;
	public final int ABBR_DIAL_LIST_NO = 1;
	/**
	 * Compared case-insensitively with the IP softphone value in StationConfigData, so "Yes" and
	 * "YES" both turn the option on.
	 */
	public final String IP_SOFTPHONE_OPTION = "yes";

	/**
	 * Each flag marks a field that the preparation writes to the station and that writeInstallLog
	 * reports; all start false and are only ever set to true.
	 */
	private boolean extensionConfigFlag = false;
	private boolean typeConfigFlag = false;
	private boolean portConfigFlag = false;
	private boolean nameConfigFlag = false;
	private boolean securityCodeConfigFlag = false;
	private boolean coveragePathAudixConfigFlag = false;
	private boolean coveragePathAttdConfigFlag = false;
	private boolean corConfigFlag = false;
	private boolean cosConfigFlag = false;
	private boolean testsConfigFlag = false;
	private boolean displayLanguageConfigFlag = false;
	private boolean messageLampExtConfigFlag = false;
	private boolean nativeNameConfigFlag = false;
	/**
	 * Per-slot flags raised in setValueForAdd when the matching native name is non-null, so the
	 * log lists only the names actually written.
	 */
	private boolean nativeName1ConfigFlag = false;
	private boolean nativeName2ConfigFlag = false;
	private boolean nativeName3ConfigFlag = false;
	private boolean nativeName4ConfigFlag = false;
	private boolean nativeName5ConfigFlag = false;
	private boolean nativeNameScriptsConfigFlag = false;
	private boolean lwcReceptionConfigFlag = false;
	private boolean audixNameConfigFlag = false;
	private boolean coverageMsgRetrievalConfigFlag = false;
	private boolean callWaitingIndicationConfigFlag = false;
	private boolean attCallWaitingIndicationConfigFlag = false;
	private boolean distinctiveAudibleAlertConfigFlag = false;
	private boolean roomConfigFlag = false;
	private boolean list1ConfigFlag = false;
	private boolean ipSoftPhoneConfigFlag = false;
	/*
	 * Keys for looking up values in the parameter factories.
	 */
	private String portKey = null;
	/**
	 * The two coverage-path keys are fixed strings; the others are built from the type prefix in
	 * setPropertyKey and stay null until it runs.
	 */
	private String coveragePathAudixKey = null;
	private String coveragePathAttdKey = null;
	private String corKey = null;
	private String testsKey = null;
	private String lwcReceptionKey = null;
	private String audixNameKey = null;
	private String coverageMsgRetrievalKey = null;
	private String callWaitingIndicationKey = null;
	private String attCallWaitingIndicationKey = null;
	private String distinctiveAudibleAlertKey = null;
	private String list1Key = null;
	
	private String extension = null;
	private String name = null;
	private String nativeName = null;
	private String nativeNameLanguage = null;
	private String setType = null;
	private String displayLanguage = null;
	private String cos = null;
	private String voicemail = null;
	private String location = null;
	private String securityCode = null;
	private String messageLampExt = null;
	private String port = null;
	private String coveragePath = null;
	private String cor = null;
	private String lwcReception = null;
	private String audixName = null;
	private String list1 = null;
	private String tests = null;
	private String coverageMsgRetrieval = null;
	private String callWaitingIndication = null;
	private String attCallWaitingIndication = null;
	private String distinctiveAudibleAlert = null;
	/*
	 * To know whether this class is processing which type of command.
	 */
	private int commadType = 0;
	
	/**
	 * StationRemove passes null for both factories, which works because the removal paths never
	 * read them.
	 */
	public StationGeneralField(
			ParameterFactory defaultParamFactory,
			ParameterFactory customParamFactory,
			StationInterface station,
			AiwLogWriter logger) {
		super(defaultParamFactory, customParamFactory, station,logger);
	}

	/**
	 * Prepare to add station based on StationConfigData.  
	 * 
	 */
	public void addStationPreparation(
			StationConfigData stationConfigData){
		// The order of steps matters. The keys must exist before setConfigFlagAdd, because the
		// non-subscriber branch reads the attendant key. The flags must exist before
		// setValueForAdd decides which fields to write.
		commadType = STATION_ADD;
		String type = stationConfigData.getSetType();
		String name = stationConfigData.getName();
		int configType = StationRole.getConfigType(stationConfigData);
		boolean isVoicePort = StationRole.isIA770VoicePort(type,name);
		boolean isAnalogSet = StationRole.isAnalogPhone(type);
		boolean isDisplay = StationRole.isDisplayable(type);
		setPropertyKey(getPropertyKeyPrefix(type, isVoicePort));
		setConfigFlagAdd(configType, isDisplay, isAnalogSet);
		setValueForAdd(stationConfigData);
	}
	
	/**
	 * 
	 * @param extension
	 * @throws TelephonyException
	 * @return false indicates that this extension is for IA770 voice port, so it does not remove.
	 */
	public boolean removeNonHuntGroupMemberStation(
			String extension) throws TelephonyException {
		
		// The station is displayed first so its type and name can be read; an IA770 voice port is
		// left untouched, and otherwise only the extension flag is set.
		commadType = STATION_REMOVE;
		try{
			station.setExtension(extension);
			station.display();
			
			String type = station.getType();
			String name = station.getName();
			
			if(StationRole.isIA770VoicePort(type, name)){
				logger.debug(this,extension + " is IA770 voice port."
						+ "Do not remove.");
				return false;
			}
		}catch(OssiAdminException e){
			// Any admin failure while reading the station becomes a TelephonyException with
			// GET_STATION_DATA_ERROR and the OSSI message.
			logger.error(this,"Failed to display station." + extension);
			throw new TelephonyException(
					TelephonyResultCode.GET_STATION_DATA_ERROR,
					e.getMessage());			
		}
		extensionConfigFlag = true;
		station.setExtension(extension);
		return true;
	}
	
	/**
	 * No lookup is done here: only the extension flag and the extension are set, so the caller's
	 * following remove call targets that station.
	 */
	public void removeStationPreparation(String extension){
		commadType = STATION_REMOVE;
		extensionConfigFlag = true;
		station.setExtension(extension);
	}
	
	/**
	 * Prepare to change station's button.
	 * This method makes configuration flag for change station button 
	 * command and set the extension to change.
	 * @param extension
	 */
	public void changeStationButtonPreparation(String extension) throws TelephonyException {
		// The station is displayed to learn its type for the key prefix, and
		// setConfigFlagForChangeStationButton displays it again. setValue gets a null type, which
		// is never written because no change path sets typeConfigFlag.
		commadType = STATION_CHANGE;
		String type = null;
		try{
			station.setExtension(extension);
			station.display();
			type = station.getType();
		}catch(OssiAdminException e){
			logger.error(this,"Failed to display station." + extension);
			throw new TelephonyException(
					TelephonyResultCode.GET_STATION_DATA_ERROR,
					e.getMessage());			
		}
		setPropertyKey(getPropertyKeyPrefix(type, false));
		setConfigFlagForChangeStationButton(extension);
		setValue(extension,null);
	}
	
	/**
	 * Prepare to change station's coverage path.
	 * This method makes configuration flag for change station coverage path 
	 * command and set the extension to change.
	 * @param extension
	 */
	public void changeStationCoveragePathPreparation(String extension) throws TelephonyException {
		// Same display-then-flag sequence as the button change; only the flags chosen differ.
		commadType = STATION_CHANGE;
		String type = null;
		try{
			station.setExtension(extension);
			station.display();
			type = station.getType();
		}catch(OssiAdminException e){
			logger.error(this,"Failed to display station." + extension);
			throw new TelephonyException(
					TelephonyResultCode.GET_STATION_DATA_ERROR,
					e.getMessage());			
		}
		
		setPropertyKey(getPropertyKeyPrefix(type, false));
		setConfigFlagForChangeCoveragePath(extension);
		setValue(extension,null);
	}
	
	/**
	 * Writes the extension, the type and the default port for that type straight to the station,
	 * bypassing the config flags and leaving commadType unchanged.
	 */
	public void buttonTestPreparation(String extension, String type){
		setPropertyKey(getPropertyKeyPrefix(type, false));
		station.setExtension(extension);
		station.setType(type);
		station.setPort(defaultParamFactory.get(this.portKey));
	}
	
	/**
	 * Example: with prefix P, portKey becomes "PPort" and list1Key becomes
	 * "PabbreviatedDialingList1", so one prefix selects a whole family of defaults in the default
	 * parameter factory.
	 */
	private void setPropertyKey(String prefix){
		coveragePathAudixKey = "CoveragePath.AUDIX.number";
		coveragePathAttdKey = "CoveragePath.attendant.number";
		portKey = prefix + "Port";
		corKey = prefix + "cor";
		testsKey = prefix + "Tests";
		lwcReceptionKey = prefix + "lwcReception";
		audixNameKey = prefix + "audixName";
		coverageMsgRetrievalKey = prefix + "CoverageMsgRetrieval";
		callWaitingIndicationKey = prefix + "CallWaitingIndication";
		attCallWaitingIndicationKey = prefix + "AttCallWaitingIndication";
		distinctiveAudibleAlertKey = prefix + "DistinctiveAudibleAlert";
		list1Key = prefix + "abbreviatedDialingList1";
	
	}

	private void setConfigFlagAdd(
			int configType,
			boolean isDisplay,
			boolean isAnalogSet){
		
		// 1: voice port, 2: AUDIX subscriber, otherwise non-subscriber
		if(configType == StationRole.AUDIX_VOICE_PORT_CONFIG){
			setConfigFlagForAddAudixVoicePort();
		}else if(configType == StationRole.AUDIX_SUBSCRIBER_CONFIG){
			setConfigFlagForAddAudixSubscriber(isDisplay, isAnalogSet);
		}else{
			setConfigFlagForAddAudixNonSubscriber(isDisplay, isAnalogSet);
		}
	}
	
	/**
	 * Voice ports get the test, message-retrieval, call-waiting and alert defaults. They get no
	 * security code, coverage path, display language, message lamp, AUDIX name, room or dialing
	 * list.
	 */
	private void setConfigFlagForAddAudixVoicePort(){
		extensionConfigFlag = true;
		typeConfigFlag = true;
		portConfigFlag = true;
		nameConfigFlag = true;
		corConfigFlag = true;
		cosConfigFlag = true;
		testsConfigFlag = true;
		nativeNameConfigFlag = true;
		nativeNameScriptsConfigFlag = true;
		lwcReceptionConfigFlag = true;
		coverageMsgRetrievalConfigFlag = true;
		callWaitingIndicationConfigFlag = true;
		attCallWaitingIndicationConfigFlag = true;
		distinctiveAudibleAlertConfigFlag = true;
		ipSoftPhoneConfigFlag = true;
	}
	
	/**
	 * Subscribers get an AUDIX coverage path and an AUDIX name from the defaults. Display language
	 * is set only on displayable sets, and the message-lamp extension only on non-analog ones.
	 */
	private void setConfigFlagForAddAudixSubscriber(
			boolean isDisplay, boolean isAnalogSet){
		extensionConfigFlag = true;
		typeConfigFlag = true;
		portConfigFlag = true;
		nameConfigFlag = true;
		securityCodeConfigFlag = true;
		coveragePathAudixConfigFlag = true;
		corConfigFlag = true;
		cosConfigFlag = true;
		
		if(isDisplay)
			displayLanguageConfigFlag = true;
		
		if(!isAnalogSet)
			messageLampExtConfigFlag = true;
		
		nativeNameConfigFlag = true;
		nativeNameScriptsConfigFlag = true;
		lwcReceptionConfigFlag = true;
		audixNameConfigFlag = true;
		roomConfigFlag = true;
		list1ConfigFlag = true;
		ipSoftPhoneConfigFlag = true;
	}
	
	private void setConfigFlagForAddAudixNonSubscriber(
			boolean isDisplay, boolean isAnalogSet){
		extensionConfigFlag = true;
		typeConfigFlag = true;
		portConfigFlag = true;
		nameConfigFlag = true;
		securityCodeConfigFlag = true;
		corConfigFlag = true;
		cosConfigFlag = true;
		
		// Attendant coverage is used only when the default under the attendant coverage key is
		// non-empty; this relies on setPropertyKey having run first.
		if(this.defaultParamFactory.get(coveragePathAttdKey).length() >0)
			coveragePathAttdConfigFlag = true;

		if(isDisplay)
			displayLanguageConfigFlag = true;
			
		if(!isAnalogSet)
			messageLampExtConfigFlag = true;
		
		nativeNameConfigFlag = true;
		nativeNameScriptsConfigFlag = true;
		roomConfigFlag = true;
		list1ConfigFlag = true;
		ipSoftPhoneConfigFlag = true;
	}
	
	private void setConfigFlagForChangeStationButton(String extension) throws TelephonyException{
		try{
			station.setExtension(extension);
			station.display();

			String type = station.getType();
			// Analog sets get no flags at all, so setValue then writes nothing; other sets get
			// only the extension flag.
			if (StationRole.isAnalogPhone(type)) return;
			
			extensionConfigFlag = true;
		}catch(OssiAdminException e){
			logger.error(this,"Failed to display station." + extension);
			throw new TelephonyException(
					TelephonyResultCode.GET_STATION_DATA_ERROR,
					e.getMessage());			
		}
	}
	
	private void setConfigFlagForChangeCoveragePath(String extension) throws TelephonyException{
		try{
			station.setExtension(extension);
			station.display();

			String type = station.getType();
			String name = station.getName();
			
			String audix = station.getAudixName();
			
			if (StationRole.isIA770VoicePort(type, name)) return;
			// Voice ports and stations with an empty AUDIX name both leave every flag false.
			if (audix.length() == 0) return;
			
			extensionConfigFlag = true;
			// These two flags make setValue write both coverage paths from the AUDIX coverage key.
			coveragePathAudixConfigFlag = true;
			
		}catch(OssiAdminException e){
			logger.error(this,"Failed to display station." + extension);
			throw new TelephonyException(
					TelephonyResultCode.GET_STATION_DATA_ERROR,
					e.getMessage());			
		}
	}
	
	/**
	 * Writes each flagged field into the station. Extension, type, name, coverage paths, COR, COS,
	 * language, native names, room and softphone come from the request. Port, tests, LWC
	 * reception, AUDIX name, call-waiting, alert and dialing list come from the default factory
	 * under the prefixed keys.
	 */
	private void setValueForAdd(
			StationConfigData stationConfigData){
		
		if(extensionConfigFlag){
			station.setExtension(stationConfigData.getExtension());
		}
		if(typeConfigFlag){
			station.setType(stationConfigData.getSetType());
		}
		
		if(portConfigFlag){
			station.setPort(defaultParamFactory.get(portKey));
		}
		
		if(nameConfigFlag){
			station.setName(stationConfigData.getName());
		}
		
		if(securityCodeConfigFlag){
			// The code is random rather than taken from the request, so the log reads it back from
			// the station.
			station.setSecurityCode(
					this.getSecurityCode(stationConfigData.getExtension()));
		}

		// Whichever coverage flag is on, paths 1 and 2 take the request's coverage values; the
		// AUDIX and attendant blocks write the same values.
		if(coveragePathAudixConfigFlag){
			station.setCoveragePath(
					COVERAGE_PATH_ONE,
					stationConfigData.getCoveragePathOne());
		}
		if(coveragePathAttdConfigFlag){
			station.setCoveragePath(
					COVERAGE_PATH_ONE,
					stationConfigData.getCoveragePathOne());
		}

		if(coveragePathAudixConfigFlag){
			station.setCoveragePath(
					COVERAGE_PATH_TWO,
					stationConfigData.getCoveragePathTwo());
		}
		if(coveragePathAttdConfigFlag){
			station.setCoveragePath(
					COVERAGE_PATH_TWO,
					stationConfigData.getCoveragePathTwo());
		}
		
		if(corConfigFlag){
			// new Integer parses the request string, so a non-numeric COR or COS throws
			// NumberFormatException here.
			station.setCOR(new Integer(stationConfigData.getCOR()));
		}

		if(cosConfigFlag){
			station.setCOS(new Integer(stationConfigData.getCOS()));
		}

		if(testsConfigFlag){
			station.setTest(getBooleanValue(
				defaultParamFactory.get(testsKey)));
		}

		if(displayLanguageConfigFlag){
			station.setDisplayLanguage(stationConfigData.getDisplayLanguage());
		}
		
		if(messageLampExtConfigFlag){
			station.setMessageLampExt(stationConfigData.getExtension());
		}

/* Only the native names that are present are set. */
		if(nativeNameConfigFlag){
			String nativeName1 = stationConfigData.getNativeName(1);
			String nativeName2 = stationConfigData.getNativeName(2);
			String nativeName3 = stationConfigData.getNativeName(3);
			String nativeName4 = stationConfigData.getNativeName(4);
			String nativeName5 = stationConfigData.getNativeName(5);
			
			// Each present slot also raises its own flag so writeInstallLog can list that slot.
			if(nativeName1 != null){
				nativeName1ConfigFlag = true;
				station.setNativeName(
						1,
						stationConfigData.getNativeName(1));
			}

			if(nativeName2 != null){
				nativeName2ConfigFlag = true;
				station.setNativeName(
						2,
						stationConfigData.getNativeName(2));
			}

			if(nativeName3 != null){
				nativeName3ConfigFlag = true;
				station.setNativeName(
						3,
						stationConfigData.getNativeName(3));
			}

			if(nativeName4 != null){
				nativeName4ConfigFlag = true;
				station.setNativeName(
						4,
						stationConfigData.getNativeName(4));
			}

			if(nativeName5 != null){
				nativeName5ConfigFlag = true;
				station.setNativeName(
						5,
						stationConfigData.getNativeName(5));
			}
		}
		
		if(nativeNameScriptsConfigFlag){
			station.setNativeNameScript(
					stationConfigData.getNativeNameScripts());
		}

		if(lwcReceptionConfigFlag){
			station.setLWCReception(defaultParamFactory.get(
					this.lwcReceptionKey));
		}

		if(audixNameConfigFlag){
			station.setAudixName(defaultParamFactory.get(
					this.audixNameKey));
		}

		if(coverageMsgRetrievalConfigFlag){
			station.setCoverageMsgRetrieval(getBooleanValue(
				defaultParamFactory.get(coverageMsgRetrievalKey)));
		}

		if(callWaitingIndicationConfigFlag){
			station.setCallWaitingIndication(getBooleanValue(
					defaultParamFactory.get(this.callWaitingIndicationKey)));
		}
			
		if(attCallWaitingIndicationConfigFlag) {
			station.setAttCallWaitingIndication(getBooleanValue(
					defaultParamFactory.get(this.attCallWaitingIndicationKey)));
		}

		if(distinctiveAudibleAlertConfigFlag) {
			station.setDistinctiveAudibleAlert(getBooleanValue(
					defaultParamFactory.get(this.distinctiveAudibleAlertKey)));
		}

		if(roomConfigFlag) {
			station.setRoom(stationConfigData.getRoom());
		}

		if(list1ConfigFlag) {
			station.setAbbreviatedDialingList(
					ABBR_DIAL_LIST_NO,
					new TypeValue( 
						defaultParamFactory.get(this.list1Key)));
		}
		if(ipSoftPhoneConfigFlag) {
			// Only the value yes, in any letter case, enables the softphone; any other value
			// disables it.
			station.setIpSoftPhone(stationConfigData.getIPSoftPhone()
					.equalsIgnoreCase(IP_SOFTPHONE_OPTION));
		}
	}
	
	/**
	 * Used by the change paths. It writes only the extension, type, port and the two coverage
	 * paths, and reads the AUDIX coverage number from paramFactory rather than from the default
	 * factory.
	 */
	private void setValue(String extension, String type){
		if(extensionConfigFlag){
			station.setExtension(extension);
		}

		if(typeConfigFlag){
			station.setType(type);
		}
		
		if(portConfigFlag){
			station.setPort(defaultParamFactory.get(portKey));
		}
		
		if(coveragePathAudixConfigFlag){
			station.setCoveragePath(
					COVERAGE_PATH_ONE,
					paramFactory.get(this.coveragePathAudixKey));
			station.setCoveragePath(
					COVERAGE_PATH_TWO,
					paramFactory.get(this.coveragePathAudixKey));
		}
	}
	
	/**
	 * Makes one random decimal digit per extension character, with three-digit extensions raised
	 * to four digits. Extension 123 gives four digits, 12345 gives five, and a two-digit extension
	 * gives two.
	 */
	private String getSecurityCode(String extension){
		StringBuffer code = new StringBuffer(); 
		int lenght = extension.length();
		if(lenght == 3){
			lenght = 4;
		}
		for(int i=0;i<lenght;i++){
			code.append(SECURITY_CODE_RANDOM.nextInt(10));
		}
		
		return code.toString();
	}
	
	/**
	 * Removal is logged apart from the flags, since removal sets none beyond the extension.
	 */
	public void writeInstallLogForRemove(String extension){
		StringBuffer installLog = new StringBuffer(); 
		installLog.append("\n\t Remove Station:");
		installLog.append("\n\t Extension:");
		installLog.append(extension);
		
		AiwInstallLogger.log(installLog.toString());
	}
	
	/**
	 * Reports each flagged field by reading it back from the station, so generated values such as
	 * the security code appear. A remove or button-test command gets no heading line.
	 */
	public StringBuffer writeInstallLog(){
		try{
			StringBuffer installLog = new StringBuffer(); 
			
			if(commadType == STATION_ADD){
				installLog.append("\n\t Add Station:");
			}else if(commadType == STATION_CHANGE){
				installLog.append("\n\t Change Station:");
			}
			
			if(extensionConfigFlag){
				installLog.append("\n\t Extension:");
				installLog.append(station.getExtension());
			}
			
			if(typeConfigFlag){
				installLog.append("\n\t Type:");
				installLog.append(station.getType());
			}
			
			if(portConfigFlag){
				installLog.append("\n\t Port:");
				installLog.append(station.getPort());
			}
			
			if(nameConfigFlag){
				installLog.append("\n\t Name:");
				installLog.append(station.getName());
			}

			if(securityCodeConfigFlag){
				installLog.append("\n\t Security Code:");
				installLog.append(station.getSecurityCode());
			}

			if(coveragePathAudixConfigFlag){
				installLog.append("\n\t Coverage Path 1:");
				installLog.append(station.getCoveragePath(COVERAGE_PATH_ONE));
			}
			
			if(coveragePathAttdConfigFlag){
				installLog.append("\n\t Coverage Path 1:");
				installLog.append(station.getCoveragePath(COVERAGE_PATH_ONE));
			}
			
			if(corConfigFlag){
				installLog.append("\n\t COR:");
				installLog.append(station.getCOR());
			}

			if(cosConfigFlag){
				installLog.append("\n\t COS:");
				installLog.append(station.getCOS());
			}
			
			if(testsConfigFlag){
				installLog.append("\n\t Tests?:");
				installLog.append(getStringValue(station.getTest()));
			}

			if(displayLanguageConfigFlag){
				installLog.append("\n\t Display Language:");
				installLog.append(station.getDisplayLanguage());
			}
			
			if(messageLampExtConfigFlag){
				installLog.append("\n\t Message Lamp Ext:");
				installLog.append(station.getMessageLampExt());
			}

			// Slot flags are checked only inside the native-name flag, which matches how
			// setValueForAdd raises them.
			if(nativeNameConfigFlag){
				if(nativeName1ConfigFlag){
					installLog.append("\n\t Native Name 1:");
					installLog.append(station.getNativeName(1));
				}
				
				if(nativeName2ConfigFlag){
					installLog.append("\n\t Native Name 2:");
					installLog.append(station.getNativeName(2));
				}
				if(nativeName3ConfigFlag){
					installLog.append("\n\t Native Name 3:");
					installLog.append(station.getNativeName(3));
				}
				
				if(nativeName4ConfigFlag){
					installLog.append("\n\t Native Name 4:");
					installLog.append(station.getNativeName(4));
				}
				
				if(nativeName5ConfigFlag){
					installLog.append("\n\t Native Name 5:");
					installLog.append(station.getNativeName(5));
				}
			}
			
			if(nativeNameScriptsConfigFlag){
				installLog.append("\n\t Native Name Scripts:");
				installLog.append(station.getNativeNameScript());
			}

			if(lwcReceptionConfigFlag){
				installLog.append("\n\t LWC Reception:");
				installLog.append(station.getLWCReception());
			}

			if(audixNameConfigFlag){
				installLog.append("\n\t AUDIX Name:");
				installLog.append(station.getAudixName());
			}
			
			if(coverageMsgRetrievalConfigFlag){
				installLog.append("\n\t Coverage Msg Retrieval?:");
				installLog.append(getStringValue(station.getCoverageMsgRetrieval()));
			}
			if(callWaitingIndicationConfigFlag){
				installLog.append("\n\t Call Waiting Indication?:");
				installLog.append(getStringValue(station.getCallWaitingIndication()));
			}
				
			if(attCallWaitingIndicationConfigFlag) {
				installLog.append("\n\t Att. Call Waiting Indication?:");
				installLog.append(getStringValue(station.getAttCallWaitingIndication()));
			}
			
			if(distinctiveAudibleAlertConfigFlag) {
				installLog.append("\n\t Distinctive Audible Alert?:");
				installLog.append(getStringValue(station.getDistinctiveAudibleAlert()));
			}
			
			if(roomConfigFlag) {
				installLog.append("\n\t Room:");
				installLog.append(station.getRoom());
			}
			
			if(list1ConfigFlag) {
				installLog.append("\n\t Abbreviated Dialing List1:");
				installLog.append(
						station.getAbbreviatedDialingList(ABBR_DIAL_LIST_NO).getType());
			}
			
			return installLog;
		}catch(OssiNullPointerException e){
			// An OssiNullPointerException from any getter drops the partial log and returns null,
			// so callers get null instead of a buffer.
			logger.error(this,"Failed to write install log");
			return null;
		}
	}
}
