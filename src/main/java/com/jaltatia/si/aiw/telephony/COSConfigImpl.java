/*
 * Resets the sixteen class-of-service records on the switch to platform defaults, then writes new
 * values taken from a parameter source and logs the outcome. config drives the flow: cleanUpCOS
 * loads the customer-option and feature flags and replays the cached default records through
 * setCOS; getValue then reads one record's booleans from keys of the form "COS.<n>.<field>" into
 * shared instance fields, and setCOS pushes them to the cos interface. setCOS writes 'n' for any
 * option whose controlling feature is off and collects a notice for it in msg. The static
 * getDefaultPlatformValues reads records 0 to 15 back from the switch, both to build the defaults
 * vector and to print the final table. getValue and setCOS communicate only through instance
 * fields, so cosNumber and the flags must be set before each setCOS call.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.Vector;

/**
 * Configures the classes of service (COS)
 * @see COSConfigInterface
 */
public class COSConfigImpl implements COSConfigInterface {

	
	/*
	 * The below CONFIG_FAILURE_* Strings define the resource bundle string id
	 * used for the configuration messages.
	 */
	private final String CONFIG_FAILURE="Telephony.CutomizedProgress.COS.ConfigurationMsg";
	/**
	 * Each of these keys is looked up in stringFactory when setCOS or writeInstallLog writes 'n'
	 * for the named option even though the input asked for 'y'.
	 */
	private final String CONFIG_FAILURE_OFF_HOOK="Telephony.CutomizedProgress.COS.OffHookAlerting.ConfigurationMsg";
	private final String CONFIG_FAILURE_PSA="Telephony.CutomizedProgress.COS.PSA.ConfigurationMsg";
	private final String CONFIG_FAILURE_EXT_FWD_ALL="Telephony.CutomizedProgress.COS.ExtendedFwdAll.ConfigurationMsg";
	private final String CONFIG_FAILURE_EXT_FWD_BDA="Telephony.CutomizedProgress.COS.ExtendedFwdBDA.ConfigurationMsg";
	private final String CONFIG_FAILURE_CLIENT_ROOM="Telephony.CutomizedProgress.COS.ClientRoom.ConfigurationMsg";
	private final String CONFIG_FAILURE_AUTOMATIC_EXCLUSION="Telephony.CutomizedProgress.COS.AutomaticExclusion.ConfigurationMsg";


	
	// COS number currently being configured, 0 to 15.
	private int cosNumber;

	// Input field
	private boolean autoCallback, callFwdAllCalls, dataPrivacy,
			priorityCalling, consolePermissions, offHookAlert, clientRoom,
			restrictCallFwdOffNet, callFwdBDA, personalStationAccess,
			extendedFwdAll, extendedFwdBDA, trkTransferOverride,
			qsigCallOffer, contactClosureActivation, automaticExclusion,
			vipCaller;

	// Cache system customer option value
	private boolean emergencyAccessAttdFlag = false, psaFlag = false,
			extendedCvgFlag = false, hospitalityBasicFlag = false,
			autoExclusionByCOSFlag = false;

	// Interface to input params
	private ParameterFactory paramFactory = null;

	// Interface to Ossi
	private COSInterface cos = null;

	private AiwLogWriter logger = null;

	// COS Platform default value
	private Vector cosPlatformDefault = null;

	// System customer option
	private SysCustOptionsInterface sysCustOpt = null;
	
	// System Parameter Features
	private SysFeaturesInterface sysFeature = null;

	/**
	 * Only ever appended to, so notices from the cleanup pass and from the configuration pass both
	 * end up in the message config returns.
	 */
	private StringBuffer msg = new StringBuffer();

	/**
	 * Placed before every notice and after the heading in getCOSconfigMsg; the install-log text
	 * uses newlines instead.
	 */
	private String htmlBreak = "<br>";

	// String factory
	private StringFactory stringFactory = null;

	/**
	 * Set only by the first constructor when a custom factory is supplied; it makes config
	 * configure all sixteen records instead of the three named ones.
	 */
	private boolean useCustomizedTemplate = false;

	/**
	 * Constructor for COSConfigImpl
	 * 
	 * @param telephonyParamFactory
	 *            Input filed values
	 */
	public COSConfigImpl(ParameterFactory telephonyParamFactory,
			ParameterFactory customParamFactory, COSInterface cos,
			SysCustOptionsInterface sysCustOpt, SysFeaturesInterface sysFeature, Vector cosPlatformDefault,
			AiwLogWriter logger, StringFactory stringFactory) {
		// A non-null custom factory takes precedence over the telephony factory.
		if (customParamFactory == null) {
			this.paramFactory = telephonyParamFactory;
		} else {
			this.paramFactory = customParamFactory;
			useCustomizedTemplate = true;
		}
		this.cos = cos;
		this.sysCustOpt = sysCustOpt;
		this.sysFeature = sysFeature;
		this.cosPlatformDefault = cosPlatformDefault;
		this.logger = logger;
		this.stringFactory = stringFactory;
	}

	/**
	 * Constructor for COSConfigImpl
	 * 
	 * @param cos
	 *            COS interface
	 * @param sysCustOpt
	 *            System customer option interface
	 * @param cosPlatformDefault
	 *            COS platform defalut
	 * @param logger
	 * @param stringFactory
	 */
	public COSConfigImpl(COSInterface cos, SysCustOptionsInterface sysCustOpt, SysFeaturesInterface sysFeature,
			Vector cosPlatformDefault, AiwLogWriter logger,
			StringFactory stringFactory) {
		// paramFactory stays null in this form, so an instance built this way suits calls that
		// read no input values, such as cleanUpCOS, but not config, whose getValue reads
		// paramFactory.
		this.cos = cos;
		this.sysCustOpt = sysCustOpt;
		this.sysFeature = sysFeature;
		this.cosPlatformDefault = cosPlatformDefault;
		this.logger = logger;
		this.stringFactory = stringFactory;
	}

	/**
	 * Get the default platform values
	 * 
	 * @param cos
	 * @param sysCustOptionsImpl
	 * @return Default platform values
	 * @exception TelephonyException
	 */
	public static Vector getDefaultPlatformValues(COSInterface cos,
			SysCustOptionsInterface sysCustOptionsImpl)
			throws TelephonyException {
		// Holds one COSConfigData per record, and its index equals the COS number, which
		// cleanUpCOS relies on.
		Vector cosDefault = new Vector();
		// Only COS group 1 is used
		int cosGroupNum = 1;

		// The group is set once before the loop, so every record below is read from group 1.
		cos.setCosGroup(cosGroupNum);
		try {
			// With no customer-option object, group enabling is skipped and records are read with
			// whatever group state cos already has.
			if (sysCustOptionsImpl != null) {
				try {
					// A display failure is only logged; the tenant-partitioning read that follows
					// then works on whatever the object holds, and an OssiNullPointerException
					// there becomes SYS_CUST_OPT_ERROR.
					sysCustOptionsImpl.display();
				} catch (OssiAdminException e) {
					AiwLogger.error("COSConfigImpl",
							"Failed to display System customer option");
				}
				cos.enableCosGrp(sysCustOptionsImpl.getTenantPartitioning());
			}
		} catch (OssiNullPointerException e) {
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}

		try {
			// Sixteen records, 0 to 15 inclusive; setNumber followed by display loads that record
			// so the getters below return its values.
			for (int i = 0; i <= 15; i++) {
				cos.setNumber(i);
				cos.display();

				COSConfigData cosData = new COSConfigData(cos
						.getAutoCallback(), cos.getCallFwdAllCalls(), cos
						.getDataPrivacy(), cos.getPriorityCalling(), cos
						.getConsolePermissions(), cos.getOffHookAlert(), cos
						.getClientRoom(), cos.getRestrictCallFwdOffNet(), cos
						.getCallFwdBDA(), cos.getPSA(), cos.getExtendedFwdAll(),
						cos.getExtendedFwdBDA(), cos.getTrkTransferOverride(),
						cos.getQSIGCallOffer(), cos
								.getContactClosureActivation(), cos
								.getAutomaticExclusion(), cos.getVIPCaller());
				                    
				cosDefault.addElement(cosData);
			}
			return cosDefault;
		} catch (OssiAdminException e) {
			// Any display failure aborts the whole read, and the partly filled vector is
			// discarded.
			throw new TelephonyException(TelephonyResultCode.GET_COS_DATA_ERROR, e.getMessage());
		}
	}

	/**
	 * Configure the COS
	 * 
	 * @return Config message
	 * @exception TelephonyException
	 */
	public String config() throws TelephonyException {

		// Cleanup runs first so every record starts from the platform defaults before inputs are
		// applied; it also loads the feature flags that setCOS checks.
		cleanUpCOS();

		if (useCustomizedTemplate) {
			// The customized template covers all sixteen records, with keys from COS.0.* through
			// COS.15.*.
			for (int i = 0; i <= 15; i++) {
				this.cosNumber = i;
				getValue();
				setCOS();
			}
		} else {

			// Station COS
			cosNumber = (new Integer(paramFactory
					.get("COS.station.cosNumber")));
			
			// getValue builds its keys from cosNumber, so it must be set first; for example, a
			// station number of 3 reads COS.3.autoCallback and so on.
			getValue();
			logger
					.debug(this, "Configured STATION COS "
							+ cosNumber);
			// The debug line is written before the change is applied, so it appears even if setCOS
			// throws.
			setCOS();

			// AUDIX COS
			cosNumber = (new Integer(paramFactory
					.get("COS.AUDIX.cosNumber")));
			getValue();
			logger
					.debug(this, "Configured AUDIX COS "
							+ cosNumber);
			setCOS();

			// Attendant COS; a negative number means it is skipped
			cosNumber = (new Integer(paramFactory
					.get("COS.CONSOLE.cosNumber")));
			// A negative console number, for example -1, skips the attendant record entirely, and
			// getValue is not called for it.
			if(cosNumber < 0){
				logger
				.info(this, "Skipping CONSOLE COS "
								+ cosNumber);
			}else{
				logger
				.debug(this, "Configured CONSOLE COS "
								+ cosNumber);
				getValue();
				setCOS();
			}
		}

		// Write table format configuration result to install log
		writeInstallLogTable();

		// Returns null when no option had to be forced to 'n' in either pass.
		return getCOSconfigMsg();

	}

	/**
	 * Clean up the COS
	 * 
	 * @exception TelephonyException
	 */
	public void cleanUpCOS() throws TelephonyException {
		// Read the feature flags
		getFeatureEnableFlag();
		
		// The number of default records decides how many records are reset, and each index is used
		// as the COS number, matching the order getDefaultPlatformValues builds.
		int size = cosPlatformDefault.size();
		COSConfigData cosData = null;
		for (int i =0 ; i< size ; i++ ) {
			cosData = (COSConfigData)cosPlatformDefault.elementAt(i);
			this.cosNumber = i;
			this.autoCallback=cosData.getAutoCallback();
			this.callFwdAllCalls=cosData.getCallFwdAllCalls();
			this.dataPrivacy=cosData.getDataPrivacy();
			this.priorityCalling=cosData.getPriorityCalling();
			this.consolePermissions=cosData.getConsolePermissions();
			this.offHookAlert=cosData.getOffHookAlert();
			this.clientRoom=cosData.getClientRoom();
			this.restrictCallFwdOffNet=cosData.getRestrictCallFwdOffNet();
			this.callFwdBDA=cosData.getCallFwdBDA();
			this.personalStationAccess=cosData.getPSA();
			this.extendedFwdAll=cosData.getExtendedFwdAll();
			this.extendedFwdBDA=cosData.getExtendedFwdBDA();
			this.trkTransferOverride=cosData.getTrkTransferOverride();
			this.qsigCallOffer=cosData.getQSIGCallOffer();
			this.contactClosureActivation=cosData.getContactClosureActivation();
			this.automaticExclusion=cosData.getAutomaticExclusion();
			this.vipCaller=cosData.getVIPCaller();
			// setCOS throws a TelephonyException carrying the switch error text when the change
			// fails.
			try{
			    this.setCOS();			 
			} catch (TelephonyException e) {
				//If this exception is caused by the cos feature not enabled,
				//we can ignore this exception.
				if (e.getErrorMsg().indexOf("feature not assigned") > -1) {
					// Errors whose text contains "feature not assigned" are tolerated: the loop
					// moves on to the next record without the "Cleaned up" line. Any other error
					// stops the cleanup and reaches the caller of config.
					logger.debug(this,"COS("+i+") changed but further right columns also" +
							" need to be reset because the controlling feature is off.");
					continue;
				}else{
					throw e;
				}
			}
			
			logger.debug(this, "Cleaned up COS " + this.cosNumber);
		}
 
	}

	/**
	 * Get the COS config result message
	 * 
	 * @return COS config message
	 */
	private String getCOSconfigMsg() {
		// If msg has no value, return null
		if (msg.length() == 0) {
			// Callers get null rather than an empty string when nothing was forced.
			return null;
		} else {
			StringBuffer head = new StringBuffer();
			// For example, a PSA notice on COS 3 yields the heading, a break, then "< COS 3 >", a
			// newline, a break and the PSA text.
			head.append(stringFactory.get(CONFIG_FAILURE));
			head.append(htmlBreak);
			head.append(msg.toString());
			return head.toString();
		}
	}

	/**
	 * Get feature enable flag
	 * 
	 * @exception TelephonyException
	 */
	private void getFeatureEnableFlag() throws TelephonyException {
		try {
			// Both objects are displayed before their getters are read, so the flags reflect the
			// switch's current settings.
			this.sysCustOpt.display();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to display System customer option");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}

		try {
			this.sysFeature.display();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to display System Parameters Features");
			throw new TelephonyException(TelephonyResultCode.SYS_FEATURE_ERROR, e.getMessage());
		}
		
		try {
			this.emergencyAccessAttdFlag = sysCustOpt.getEmergencyAccessAttd();
			this.psaFlag = sysCustOpt.getPSA();
			// The extended coverage value is a string compared in lower case, so "Y" also counts;
			// any value other than "y" leaves extendedCvgFlag as it already was, false on a new
			// instance.
			String extCvg = sysCustOpt.getExtendedCvg().toLowerCase();
			this.hospitalityBasicFlag = sysCustOpt.getHospitality();
			this.autoExclusionByCOSFlag = sysFeature.getAutoExclusionByCOS();

			if (extCvg.equals("y")) {
				extendedCvgFlag = true;
			}

			if (emergencyAccessAttdFlag) {
				logger.debug(this, "emergencyAccessAttd is enabled.");
			} else {
				logger.debug(this, "emergencyAccessAttd is disabled.");
			}

			if (psaFlag) {
				logger.debug(this, "PSA is enabled.");
			} else {
				logger.debug(this, "PSA is disabled.");
			}

			if (extendedCvgFlag) {
				logger.debug(this, "extended Cvg is enabled.");
			} else {
				logger.debug(this, "extended Cvg is disabled.");
			}

			if (hospitalityBasicFlag) {
				logger.debug(this, "Hospitality (Basic) is enabled.");
			} else {
				logger.debug(this, "Hospitality (Basic) is disabled.");
			}

			if (autoExclusionByCOSFlag) {
				logger.debug(this, "Automatic Exclusion By COS is enabled.");
			} else {
				logger.debug(this, "Automatic Exclusion By COS is disabled.");
			}
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get field value");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}
	}

	/**
	 * Configure the COS
	 * 
	 * @exception TelephonyException
	 */
	private void setCOS() throws TelephonyException {
		StringBuffer cosResult = new StringBuffer();

		// setNumber selects the record first; the setters only stage values, which are applied
		// when change is called below.
		cos.setNumber(cosNumber);
		cos.setAutoCallback(autoCallback);
		cos.setCallFwdAllCalls(callFwdAllCalls);
		cos.setDataPrivacy(dataPrivacy);
		cos.setPriorityCalling(priorityCalling);
		cos.setConsolePermissions(consolePermissions);

		/*
		 * Off Hook Alerting depends upon Emergency Access to Attendant feature
		 * assigned the value "y"
		 */
		if (offHookAlert && !this.emergencyAccessAttdFlag) {
			// This branch runs only when offHookAlert is true, so !offHookAlert writes 'n'; each
			// guarded option below uses the same pattern.
			cos.setOffHookAlert(!offHookAlert);
			logger
					.debug(
							this,
							"Off-hook alerting is not assigned 'y' since Emergency Access to attendant feature is disabled.");
			// Each forced option adds a break and its localized notice to this record's result.
			cosResult.append(htmlBreak);
			cosResult
					.append(stringFactory
							.get(CONFIG_FAILURE_OFF_HOOK));
		} else {
			cos.setOffHookAlert(offHookAlert);
		}

		/*
		 * Client Room depends upon Hospitality Basic feature assigned the value
		 * "y"
		 */
		if (clientRoom && !this.hospitalityBasicFlag) {
			logger
					.debug(this,
							"Client Room is not assigned 'y' since Hospitality (Basic) feature is disabled.");
			cos.setClientRoom(!clientRoom);
			cosResult.append(htmlBreak);
			cosResult.append(stringFactory.get(CONFIG_FAILURE_CLIENT_ROOM));
		} else {
			cos.setClientRoom(clientRoom);
		}

		// Options without a controlling feature are written exactly as given.
		cos.setRestrictCallFwdOffNet(restrictCallFwdOffNet);
		cos.setCallFwdBDA(callFwdBDA);

		/*
		 * Personal Station Access depends upon the existence of Personal
		 * Station Access(PSA) feature y
		 */
		if (personalStationAccess && !this.psaFlag) {
			logger
					.debug(
							this,
							"Personal Station Access (PSA) is not assigned 'y' since Personal Station Access feature is disabled.");
			cos.setPSA(!personalStationAccess);
			cosResult.append(htmlBreak);
			cosResult.append(stringFactory.get(CONFIG_FAILURE_PSA));
		} else {
			cos.setPSA(personalStationAccess);
		}

		/*
		 * Extended Forwarding of All depends upon the existence of Extended
		 * Cvg/Fwd Admin to be assigned the value "y"
		 */
		if (extendedFwdAll && !this.extendedCvgFlag) {
			logger
					.debug(
							this,
							"Extended Forwarding All is not assigned 'y' since Extended Cvg/Fwd Admin feature is disabled.");
			cos.setExtendedFwdAll(!extendedFwdAll);
			cosResult.append(htmlBreak);
			cosResult.append(stringFactory.get(CONFIG_FAILURE_EXT_FWD_ALL));
		} else {
			cos.setExtendedFwdAll(extendedFwdAll);
		}

		/*
		 * Extended Forwarding of B/DA depends upon the existence of Extended
		 * Cvg/Fwd Admin feature to be assigned the value
		 */
		if (extendedFwdBDA && !this.extendedCvgFlag) {
			logger
					.debug(
							this,
							"Extended Forwarding B/DA is not assigned 'y' since Extended Cvg/Fwd Admin feature is disabled.");
			cos.setExtendedFwdBDA(!extendedFwdBDA);
			cosResult.append(htmlBreak);
			cosResult.append(stringFactory.get(CONFIG_FAILURE_EXT_FWD_BDA));
		} else {
			cos.setExtendedFwdBDA(extendedFwdBDA);
		}

		cos.setTrkTransferOverride(trkTransferOverride);
		cos.setQSIGCallOffer(qsigCallOffer);
		cos.setContactClosureActivation(contactClosureActivation);
		// Automatic exclusion is forced to 'n' when the input asks for it while its feature is off;
		// otherwise the input value is written.
		if (automaticExclusion) {
			if(! this.autoExclusionByCOSFlag) {
				logger
					.debug(
							this,
							"Automatic Exclusion is not assigned 'y' since Automatic Exclusion By COS feature is disabled.");
				cos.setAutomaticExclusion(!automaticExclusion);
				cosResult.append(htmlBreak);
				cosResult.append(stringFactory.get(CONFIG_FAILURE_AUTOMATIC_EXCLUSION));
			} else {
				cos.setAutomaticExclusion(automaticExclusion);
			}
		} else {
			cos.setAutomaticExclusion(automaticExclusion);
		}
		cos.setVIPCaller(vipCaller);

		/*
		 * Get the the value of tenant partition from system customer option to
		 * initial
		 * 
		 * the cos object
		 */
		try {
			// Customer options are displayed again for every record; a failure is only logged and
			// the tenant value read next may then be stale.
			this.sysCustOpt.display();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to display System customer option");
		}
		try {
			// The tenant-partitioning setting is applied to cos before each change, and a failure
			// to read it is only logged.
			cos.enableCosGrp(this.sysCustOpt.getTenantPartitioning());
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get field value");
		}

		try {
			// change applies all staged values; the install-log entry is written only after it
			// succeeds.
			cos.change();
			writeInstallLog();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to change cos " + cosNumber);
			// The switch error text is passed on unchanged, which is what cleanUpCOS searches for
			// "feature not assigned".
			throw new TelephonyException(TelephonyResultCode.CHANGE_COS_ERROR, e.getMessage());
		}

		// Notices reach msg only after a successful change, under a "< COS n >" heading followed
		// by a newline.
		if (cosResult.length() > 0) {
			msg.append("< COS ");
			msg.append(cosNumber);
			msg.append(" >");
			msg.append('\n');
			msg.append(cosResult);
		}
	}

	/**
	 * Gets the value by key and cosNumber
	 */
	private void getValue() {
		// Each field comes from the key "COS." + cosNumber + "." + field name, so with cosNumber 5
		// this reads COS.5.autoCallback.
		this.autoCallback = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".autoCallback"));
		this.callFwdAllCalls = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".callFwdAllCalls"));
		this.dataPrivacy = getBooleanValue(paramFactory.get("COS." + cosNumber
				+ ".dataPrivacy"));
		this.priorityCalling = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".priorityCalling"));
		this.consolePermissions = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".consolePermissions"));
		this.offHookAlert = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".offHookAlert"));
		this.clientRoom = getBooleanValue(paramFactory.get("COS." + cosNumber
				+ ".clientRoom"));
		this.restrictCallFwdOffNet = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".restrictCallFwdOffNet"));
		this.callFwdBDA = getBooleanValue(paramFactory.get("COS." + cosNumber
				+ ".callFwdBDA"));
		this.personalStationAccess = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".personalStationAccess"));
		this.extendedFwdAll = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".extendedFwdAll"));
		this.extendedFwdBDA = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".extendedFwdBDA"));
		this.trkTransferOverride = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".trkTransferOverride"));
		this.qsigCallOffer = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".qsigCallOffer"));
		this.contactClosureActivation = getBooleanValue(paramFactory
				.get("COS." + cosNumber + ".contactClosureActivation"));
		this.automaticExclusion = getBooleanValue(paramFactory.get("COS."
				+ cosNumber + ".automaticExclusion"));
		this.vipCaller = getBooleanValue(paramFactory.get("COS." + cosNumber
				+ ".vipCaller"));
	}

	/**
	 * Get the boolean value 'y' or 'Y' is true , or false.
	 * 
	 * @param value
	 *            The value of the key from configuration file
	 */
	private boolean getBooleanValue(String value) {
		// Only an exact "y" or "Y" gives true, so "yes", "n" and an empty string all give false.
		if (value.equals("y") || value.equals("Y")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Write the config results to install log.
	 */
	private void writeInstallLog() {
		// Log the result into install Log.
		StringBuffer installLog = new StringBuffer();
		// If any getter throws OssiNullPointerException, nothing is logged for this record and the
		// method returns quietly.
		try {
			installLog.append("Change COS ");
			// The logged values are read back from the cos object after change, not from the input
			// fields.
			installLog.append(this.cos.getNumber());
			installLog.append("\n\t Auto Callback:");
			installLog.append(this.cos.getAutoCallback());
			installLog.append("\n\t Call Fwd-All Calls:");
			installLog.append(this.cos.getCallFwdAllCalls());
			installLog.append("\n\t Data Privacy:");
			installLog.append(this.cos.getDataPrivacy());
			installLog.append("\n\t Priority Calling:");
			installLog.append(this.cos.getPriorityCalling());
			installLog.append("\n\t Console Permissions:");
			installLog.append(this.cos.getConsolePermissions());
			installLog.append("\n\t Off-hook Alert:");
			installLog.append(this.cos.getOffHookAlert());
			// The conditions for the notices repeat those in setCOS, so the log and msg report the
			// same forced options.
			if (offHookAlert && !this.emergencyAccessAttdFlag) {
				installLog
						.append("\n\t "
								+ stringFactory
										.get(CONFIG_FAILURE_OFF_HOOK));
			}
			installLog.append("\n\t Client Room:");
			installLog.append(this.cos.getClientRoom());
			if (clientRoom && !this.hospitalityBasicFlag) {
				installLog.append("\n\t "
						+ stringFactory
								.get(CONFIG_FAILURE_CLIENT_ROOM));
			}
			installLog.append("\n\t Restrict Call Fwd-Off Net:");
			installLog.append(this.cos.getRestrictCallFwdOffNet());
			installLog.append("\n\t Call Forwarding Busy/DA:");
			installLog.append(this.cos.getCallFwdBDA());
			installLog.append("\n\t Personal Station Access (PSA):");
			installLog.append(this.cos.getPSA());
			if (personalStationAccess && !this.psaFlag) {
				installLog.append("\n\t "
						+ stringFactory.get(CONFIG_FAILURE_PSA));
			}
			installLog.append("\n\t Extended Fowarding All:");
			installLog.append(this.cos.getExtendedFwdAll());
			if (extendedFwdAll && !this.extendedCvgFlag) {
				installLog.append("\n\t "
						+ stringFactory
								.get(CONFIG_FAILURE_EXT_FWD_ALL));
			}
			installLog.append("\n\t Extended Fowarding B/DA:");
			installLog.append(this.cos.getExtendedFwdBDA());
			if (extendedFwdBDA && !this.extendedCvgFlag) {
				installLog.append("\n\t "
						+ stringFactory
								.get(CONFIG_FAILURE_EXT_FWD_BDA));
			}
			installLog.append("\n\t Trk-to-Trk Transfer Override:");
			installLog.append(this.cos.getTrkTransferOverride());
			installLog.append("\n\t QSIG Call Offer Originations:");
			installLog.append(this.cos.getQSIGCallOffer());
			installLog.append("\n\t Contact Closure Activation:");
			installLog.append(this.cos.getContactClosureActivation());
            installLog.append("\n");			
			installLog.append("\n\t Automatic Exclusion:");
			installLog.append(this.cos.getAutomaticExclusion());
			if (automaticExclusion && !this.autoExclusionByCOSFlag) {
				installLog.append("\n\t "
						+ stringFactory
								.get(CONFIG_FAILURE_AUTOMATIC_EXCLUSION));
			}			
			installLog.append("\n\t VIP Caller:");
			installLog.append(this.cos.getVIPCaller());
			installLog.append("\n");
			installLog.append("\n");
			AiwInstallLogger.log(installLog.toString());
		} catch (OssiNullPointerException e) {

		}
	}

	/**
	 * Write the COS values read back from the switch to the install log as a table.
	 */
	private void writeInstallLogTable() throws TelephonyException {
		StringBuffer installLog = new StringBuffer();
		// Row labels are padded to a common width so the column values line up; there are
		// seventeen, one per option, in the same order as the table rows below.
		String rowNames[] = { "Auto Callback                 ",
				"Call Fwd-All Calls            ",
				"Data Privacy                  ",
				"Priority Calling              ",
				"Console Permissions           ", "Off-hook Alert                ",
				"Client Room                   ",
				"Restrict Call Fwd-Off Net     ",
				"Call Forwarding Busy/DA       ",
				"Personal Station Access (PSA) ",
				"Extended Fowarding All        ",
				"Extended Fowarding B/DA       ",
				"Trk-to-Trk Transfer Override  ",
				"QSIG Call Offer Originations  ",
				"Contact Closure Activation    ",
                "Automatic Exclusion           ",				
				"VIP Caller                    "};
		int numberOfCols = 16;
		int numberOfRows = rowNames.length;

		// The switch is read again after configuration, so the table shows the final state; this
		// also resets cos to group 1 and leaves it on record 15.
		Vector cosDataVector = getDefaultPlatformValues(cos, sysCustOpt);
		// Indexed as [COS number][option row]; with seventeen rows, index 16 holds the VIP Caller
		// value.
		String cosTable[][] = new String[16][numberOfRows];
		for (int col = 0; col < 16; col++) {
			COSConfigData cosData = (COSConfigData) cosDataVector
					.elementAt(col);
			cosTable[col][0] = (cosData.getAutoCallback() ? "y" : "n");
			cosTable[col][1] = (cosData.getCallFwdAllCalls() ? "y" : "n");
			cosTable[col][2] = (cosData.getDataPrivacy() ? "y" : "n");
			cosTable[col][3] = (cosData.getPriorityCalling() ? "y" : "n");
			cosTable[col][4] = (cosData.getConsolePermissions() ? "y" : "n");
			cosTable[col][5] = (cosData.getOffHookAlert() ? "y" : "n");
			cosTable[col][6] = (cosData.getClientRoom() ? "y" : "n");
			cosTable[col][7] = (cosData.getRestrictCallFwdOffNet() ? "y" : "n");
			cosTable[col][8] = (cosData.getCallFwdBDA() ? "y" : "n");
			cosTable[col][9] = (cosData.getPSA() ? "y" : "n");
			cosTable[col][10] = (cosData.getExtendedFwdAll() ? "y" : "n");
			cosTable[col][11] = (cosData.getExtendedFwdBDA() ? "y" : "n");
			cosTable[col][12] = (cosData.getTrkTransferOverride() ? "y" : "n");
			cosTable[col][13] = (cosData.getQSIGCallOffer() ? "y" : "n");
			cosTable[col][14] = (cosData.getContactClosureActivation() ? "y"
					: "n");
			cosTable[col][15] = (cosData.getAutomaticExclusion() ? "y" : "n");
			cosTable[col][16] = (cosData.getVIPCaller() ? "y" : "n");
		}

		installLog.append("COS table       ");

		// Numbers 0 to 9 get a leading space so every header cell is three characters wide,
		// matching the "  y" cells printed for each row.
		for (int col = 0; col < 10; col++) {
			installLog.append(" " + col + " ");
		}

		for (int col = 10; col < 16; col++) {
			installLog.append(col + " ");
		}
		for (int row = 0; row < numberOfRows; row++) {

			installLog.append("\n\t" + rowNames[row] + ":");

			for (int col = 0; col < 16; col++) {
				installLog.append("  " + cosTable[col][row]);
			}
		}
		// The whole table goes to the install log as a single entry.
		installLog.append("\n");
		AiwInstallLogger.log(installLog.toString());
	}
}
