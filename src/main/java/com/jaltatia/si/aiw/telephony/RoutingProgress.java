/*
 * Runs the call-routing step of the telephony setup and reports progress to a page, redirecting
 * with "0" on success or "1" after a failure. process drives a fixed sequence.
 * initializeProgressPage reads the locale, the optional custom bundle and the posted form values,
 * and decides whether a file import is needed. updatePersistentData then copies the new values
 * into session attributes. Next, the hunt groups listed in the "telephonyConfiguredHuntGroup"
 * persistent object are removed, dialplan and ARS analysis are configured, hunt groups are
 * rebuilt, and the translation is saved before that hunt-group vector is stored again. The ARS and
 * hunt-group classes are chosen at run time by appending the locale's country code to a class
 * name, and the fields filled during initialization are the state that every later step reads.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
* 
*	This class performs the configuration of the call routing: dialplan
*	analysis, ARS analysis and hunt groups.
*/
public class RoutingProgress extends ProgressBase implements PageViewInterface {

    /**
     * Page title passed to setTitle; PAGE_NAME is the substep marked COMPLETE in the session after
     * a successful run.
     */
    private static final String TITLE = "Configure Call Routing Status";
    private static final String PAGE_NAME = "telephony.Routing";
    /**
     * Resource keys looked up through stringFactory for the messages output at the start and at
     * the end of a successful run.
     */
    public final String OUTPUT_MSG_CONFIG_START = "Telephony.RoutingProgress.Mgr.Configuration_Start";
    public final String OUTPUT_MSG_CONFIG_FINISH = "Telephony.Progress.Msg.Configuration_Finish";

    /**
     * Built in initializeProgressPage from "AIWTelephonyBundle" for the session locale;
     * customParamFactory stays null unless the template property file type is "custom", and that
     * null is passed as-is to the hunt-group class constructor.
     */
    private ParameterFactory telephonyParamFactory = null;
    private ParameterFactory customParamFactory = null;
    private SessionManager sessMgr = null;
    private StringFactory stringFactory = null;
    private AiwLogWriter logger = null;
    private String localeCountry = null;

    /**
     * Integer hunt group numbers from the "telephonyConfiguredHuntGroup" persistent object;
     * removeHuntGroup and configureHuntGroup each reload it, and updatePersistentObject stores it
     * at the end.
     */
    private Vector configuredHuntGroup = null;
    private Vector huntGroupMembers = null;

    /**
     * US-only form values; tenDigitDial ends up as the string "true" or "false", and for other
     * countries all five keep their empty defaults, which updatePersistentData still writes into
     * the session.
     */
    private String tenDigitDial = "", pAreaCode = "", areaCode1 = "", areaCode2 = "",
        areaCode3 = "";
    /**
     * Read from the form only for JP and left as "" otherwise.
     */
    private String incomingExt = "";
    private String attendant = "";
    private String voiceMail = "";
    /**
     * Values saved in the session by the previous run, captured in getParameter before
     * updatePersistentData overwrites those attributes; null becomes "".
     */
    private String oldIncomingExt = null;
    private String oldVoiceMail = null;

    /**
     * Decided in setNeedToImportFileFlag; when true, updatePersistentData sets the
     * "telephonyImportFileName" attribute to "true".
     */
    private boolean needToImportFileFlag = false;

    /**
     * Return codes of initializeProgressPage only.
     */
    private final int ERROR = -1;
    private final int SUCCESS = 0;

    public RoutingProgress() {
        super();
    }

    /**
     * Execute method that performs all the telephony configuration.
     * 
     * @param sessMgr The session manager.
     * @param vCtx The current velocity context.
     * @param req Http request.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

        // Kept in a field because every helper method reads the session manager from it rather
        // than from a parameter.
        this.sessMgr = sessMgr;

        try {

            // ERROR comes only from a failed init and ends processing with no redirect and no
            // error recorded; failures that throw TelephonyException, here or in any later step,
            // go to the catch below instead.
            if (initializeProgressPage(vCtx, req) == ERROR) {
                return null;
            }
            output(stringFactory.get(OUTPUT_MSG_CONFIG_START));
            sleep(1);

            // Must follow initialization, because getParameter has already captured the old
            // attribute values, and must precede configureHuntGroup, which reads the voice mail
            // number back from the attribute written here. The first TelephonyException aborts the
            // remaining steps, so for example a failed ARS setup leaves hunt groups unconfigured
            // and the translation unsaved.
            updatePersistentData();
            // Remove the previous hunt groups if there are any
            removeHuntGroup();
            // Configures new Dialplan Analysis with the user selected prefix and assign voice
            // mail
            // and attendant to the corresponding fields
            configureDialplan();
            // Configures the ARS Analysis with the user entered area codes
            configureARS();
            // Configures new hunt groups with the user selected prefix
            configureHuntGroup();
            // Save the translation
            saveTranslation();
            // Store the configured hunt group to persistent object
            updatePersistentObject();

        } catch (TelephonyException e) {

            // The error ID and message are recorded in the session manager before redirecting with
            // "1"; updatePageStatusToSessMgr is not reached, so the substep is not marked
            // complete.
            sessMgr.setLastError(e.getErrorID());
            sessMgr.setLastErrorData(e.getErrorMsg());

            redirect("1");
            return null;
        }

        // Success path: finish message, redirect "0", then the substep status is updated and the
        // session saved.
        output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));
        redirect("0");
        updatePageStatusToSessMgr();

        return null;
    }

    /**
     * The initialization of global variables etc.
     * 
     * @param vCtx The velocity context.
     * @param req The servlet request.
     * @return int, return -1 if error occurs return 0 for no error.
     * @throws TelephonyException
     */
    private int initializeProgressPage(Context vCtx, HttpServletRequest req) throws TelephonyException {
        // logger and stringFactory are set first because the error paths below and every later
        // step use them.
        logger = sessMgr.getLogger();
        stringFactory = sessMgr.getStringFactory();

        setTitle(TITLE);

        // init is inherited from ProgressBase; a false result is the only way this method returns
        // ERROR.
        if (!init(sessMgr, vCtx)) {
            return ERROR;
        }

        Locale locale = null;

        try {
            // Any failure reading the locale or building the bundle, including a failed cast,
            // becomes GET_PERSISTENT_OBJ_ERROR.
            locale = (Locale) sessMgr.getPersistentObject("telephonyLocale");
            telephonyParamFactory = new ParameterFactory("AIWTelephonyBundle", locale, logger);
        } catch (Exception e) {
            logger.error(this, "Failed to get the persistent LOCALE object.");
            throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e
                .getMessage());
        }

        // Get the custom template property file. If there is none, 
        // then the customParamFactory will be null.
        String propertyFile = sessMgr.getAttribute("telephonyTemplatePropertyFileType");
        String customFileName;
        try {
            // Only the exact value "custom" loads the file named by "telephonyCustomFileName"; a
            // MissingResourceException from it becomes MISSING_CUSTOM_RESOURCE_ERROR.
            if ((propertyFile != null) && (propertyFile.equals("custom"))) {
                customFileName = sessMgr.getAttribute("telephonyCustomFileName");
                customParamFactory = new ParameterFactory();
                customParamFactory.setCustomBundle(customFileName, logger);
            }
        } catch (MissingResourceException e) {
            logger.error(this, "Failed to get the custom template property.");
            throw new TelephonyException(TelephonyResultCode.MISSING_CUSTOM_RESOURCE_ERROR,
                e.getMessage());
        }

        // The country code decides which form fields are read and which ARS and hunt-group classes
        // are loaded; getParameter must run before setNeedToImportFileFlag, which compares the
        // values it sets.
        localeCountry = locale.getCountry();
        getParameter();
        setNeedToImportFileFlag();

        return SUCCESS;
    }

    /**
     * Set the needToImportFileFlag to indicate the need to import a file.
     * 
     * @throws TelephonyException
     */
    private void setNeedToImportFileFlag() throws TelephonyException {
        // do this for all the locales
        if (oldVoiceMail.equals("") && !(voiceMail.equals(""))) {
            // Case one: no voice mail number was stored before and one is given now, e.g. old ""
            // and new "4000".
            needToImportFileFlag = true;
        } else if (!oldVoiceMail.equals("") && !(voiceMail.equals(""))
            && !oldVoiceMail.equals(voiceMail)) {
            // Case two: the number changed, e.g. old "4000" and new "4100"; an unchanged or newly
            // cleared number falls through to the country check.
            needToImportFileFlag = true;
            // this is Japan specific since right now this is only applicable to Japan
        } else if (localeCountry.equals("JP")) {
            // JP only, with no voice mail change: an empty incoming extension means no import;
            // otherwise an import is needed only when no station with that extension exists, which
            // requires opening a Station admin interface.
            if (incomingExt.length() == 0) {
                needToImportFileFlag = false;
                // need to import file unless the incoming extension exists already 
            } else {
                StationInterface station = null;
                try {
                    station = (StationInterface) sessMgr.getInterfaceFactory()
                        .createAdminInterface("Station");
                } catch (IOException e) {
                    logger.error(this, "Failed open connection to OSSI");
                    throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE,
                        e.getMessage());
                }
                StationConfigImpl stationConfigImple = new StationConfigImpl(station, logger);
                boolean result = stationConfigImple.doesTheStationExist(incomingExt);
                if (!result) {
                    needToImportFileFlag = true;
                } else {
                    needToImportFileFlag = false;
                }
            }

        } else {
            // Any other country with no new or changed voice mail number needs no import.
            needToImportFileFlag = false;
        }
    }

    /**
     * Get all the parameters from HttpServletRequest
     */
    private void getParameter() {
        // US reads the ten-digit parameter and the four area codes, trimmed; JP reads only the
        // incoming extension.
        if (localeCountry.equals("US")) {
            tenDigitDial = sessMgr.getPostParameter("telephonyTenDigitDialingName");
            pAreaCode = sessMgr.getPostParameter("telephonyPrimaryAreaCodeName").trim();
            areaCode1 = sessMgr.getPostParameter("telephonyAreaCodeName1").trim();
            areaCode2 = sessMgr.getPostParameter("telephonyAreaCodeName2").trim();
            areaCode3 = sessMgr.getPostParameter("telephonyAreaCodeName3").trim();

            // Treated as a checkbox: an absent parameter gives "false" and any posted value, even
            // an empty one, gives "true".
            if (tenDigitDial == null) {
                tenDigitDial = "false";
            } else {
                tenDigitDial = "true";
            }
        } else if (localeCountry.equals("JP")) {
            incomingExt = sessMgr.getPostParameter("telephonyIncomingExtensionName");
            if (incomingExt == null) {
                incomingExt = "";
            }
            // A missing value is replaced with "" first, so ExtensionParser.getOnlyNumber and the
            // later length() check get a non-null string.
            incomingExt = ExtensionParser.getOnlyNumber(incomingExt);
            logger.debug(this, "incomingExt= " + incomingExt);
        }

        // Attendant and voice mail are read for every country; the processed voice mail value is
        // what updatePersistentData stores, so the next run's oldVoiceMail is compared in the same
        // form.
        attendant = sessMgr.getPostParameter("telephonyAttendantName");
        voiceMail = sessMgr.getPostParameter("telephonyVoiceMailName").trim();
        voiceMail = ExtensionParser.getOnlyNumber(voiceMail);

        // These attributes still hold the previous run's values here, because updatePersistentData
        // has not run yet.
        oldIncomingExt = sessMgr.getAttribute("telephonyIncomingExtensionName");
        oldVoiceMail = sessMgr.getAttribute("telephonyVoiceMailName");
        if (oldIncomingExt == null) {
            oldIncomingExt = "";
        }
        if (oldVoiceMail == null) {
            oldVoiceMail = "";
        }

        logger.debug(this, "localeCountry  :" + localeCountry);
        logger.debug(this, "tenDigitDial   :" + tenDigitDial);
        logger.debug(this, "primaryAreaCode:" + pAreaCode);
        logger.debug(this, "areaCode1      :" + areaCode1);
        logger.debug(this, "areaCode2      :" + areaCode2);
        logger.debug(this, "areaCode3      :" + areaCode3);
        logger.debug(this, "incomingExt    :" + incomingExt);
        logger.debug(this, "attendant      :" + attendant);
        logger.debug(this, "voiceMail      :" + voiceMail);
        logger.debug(this, "oldIncomingExt :" + oldIncomingExt);
        logger.debug(this, "oldVoiceMail   :" + oldVoiceMail);
    }

    /**
     * Update Persistent Data in the session manager regardless of whether or not they're empty.
     * This is done so that a user may clear them.
     * 
     * @throws TelephonyException
     */
    private void updatePersistentData() throws TelephonyException {
        // Always set the new values for tenDigitDialing, primaryAreaCode, 
        // areaCode1, areaCode2, and areaCode3 so the users can clear them.
        sessMgr.setAttribute("telephonyTenDigitDialingName", tenDigitDial); // US
        sessMgr.setAttribute("telephonyPrimaryAreaCodeName", pAreaCode); // US
        sessMgr.setAttribute("telephonyAreaCodeName1", areaCode1); // US
        sessMgr.setAttribute("telephonyAreaCodeName2", areaCode2); // US
        sessMgr.setAttribute("telephonyAreaCodeName3", areaCode3); // US

        // Written for every locale, so a US run stores "" for the JP incoming extension.
        sessMgr.setAttribute("telephonyIncomingExtensionName", incomingExt); // JP
        sessMgr.setAttribute("telephonyAttendantName", attendant);
        sessMgr.setAttribute("telephonyVoiceMailName", voiceMail);

        // This attribute is only ever set to "true" here, never cleared.
        if (needToImportFileFlag) {
            sessMgr.setAttribute("telephonyImportFileName", "true");
        }
    }

    /**
     * Update the persistent object telephonyConfiguredHuntGroup.
     * 
     * @throws TelephonyException
     */
    private void updatePersistentObject() throws TelephonyException {
        try {
            // The null check only affects the log line; the loop and the store sit inside the try,
            // so any exception there, including a failed cast of an element to Integer, is
            // reported as SAVE_PERSISTENT_OBJ_ERROR.
            if (configuredHuntGroup == null) {
                logger.debug(this, "configuredHuntGroup == null");
            } else {
                logger.debug(this, "configuredHuntGroup size = " + configuredHuntGroup.size());
            }

            for (int i = 0; i < configuredHuntGroup.size(); i++) {
                Integer temp = (Integer) configuredHuntGroup.elementAt(i);
                logger.debug(this, "Hunt Group " + temp.intValue() + " configured.");
            }

            // Stored after the translation is saved, so the recorded groups are persisted only
            // when every configuration step succeeded.
            sessMgr.storePersistentObject("telephonyConfiguredHuntGroup", configuredHuntGroup);
        } catch (Exception e) {
            logger.error(this, "Failed to save the persistent object");
            throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e
                .getMessage());
        }
    }

    /**
     *  Configure ARS analysis.
     */
    private void configureARS() throws TelephonyException {
        ARSAnalysisInterface ars = null;
        ARSConfigInterface arsConfigImpl = null;

        try {
            // A connection failure here maps to OSSI_CONNECTION_FAILURE, as in the other configure
            // methods.
            ars = (ARSAnalysisInterface) sessMgr.getInterfaceFactory().createAdminInterface(
                "ARSAnalysis");
        } catch (IOException e) {
            logger.error(this, "Failed open connection to OSSI");
            throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
                .getMessage());
        }

        try {
            // The class name is ARSConfigImpl plus the country code, e.g. "US" loads
            // ARSConfigImplUS, and it needs a public constructor taking (ParameterFactory,
            // ARSAnalysisInterface, AiwLogWriter); a missing class for the country, a missing
            // constructor or a throwing constructor all become GET_CONFIG_OBJ_ERROR.
            Class object = Class.forName("com.jaltatia.si.aiw.telephony.ARSConfigImpl"
                + localeCountry);
            Class[] parameterTypes = new Class[] {
                Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface"),
                Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter") };
            Constructor constructor = object.getConstructor(parameterTypes);
            Object[] parameter = new Object[] { telephonyParamFactory, ars, logger };
            arsConfigImpl = (ARSConfigInterface) constructor.newInstance(parameter);
        } catch (Exception e) {
            logger.error(this, "Failed to create an ARS class. " + e);
            throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e
                .getMessage());
        }
        // end factory

        // US only
        if (localeCountry.equals("US")) {
            // Only a US instance gets the area codes and the ten-digit setting from the form;
            // config() below runs outside the construction try, so its TelephonyException
            // propagates unchanged.
            arsConfigImpl.setPrimaryAreaCode(pAreaCode);
            arsConfigImpl.setOtherAreaCode1(areaCode1);
            arsConfigImpl.setOtherAreaCode2(areaCode2);
            arsConfigImpl.setOtherAreaCode3(areaCode3);

            // tenDigitDial holds the string "true" or "false" from getParameter and is turned back
            // into a boolean here.
            if (tenDigitDial.equals("true")) {
                arsConfigImpl.setIsTenDigitDialing(true);
            } else {
                arsConfigImpl.setIsTenDigitDialing(false);
            }
        }
        // end US only
        arsConfigImpl.config();
    }

    /**
     * Configure Dialplan analysis by saving the user entered parameters for Incoming Extension,
     * Attendant, Voice Mail.
     */
    private void configureDialplan() throws TelephonyException {
        DialplanAnalysisInterface dialPlan = null;
        DialPlanConfigInterface dialPlanConfigImpl = null;

        try {
            dialPlan = (DialplanAnalysisInterface) sessMgr.getInterfaceFactory()
                .createAdminInterface("DialplanAnalysis");
        } catch (IOException e) {
            logger.error(this, "Failed open connection to OSSI");
            throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
                .getMessage());
        }

        // Both old and new values are passed, so the implementation sees what the previous run
        // configured; the incoming extension is handled only for JP, attendant and voice mail for
        // every country.
        dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
        // Japan only
        if (localeCountry.equals("JP")) {
            dialPlanConfigImpl.configIncomingExt(oldIncomingExt, incomingExt);
        }
        // end Japan only
        dialPlanConfigImpl.configAttendant(attendant);

        dialPlanConfigImpl.configVoiceMail(oldVoiceMail, voiceMail);
    }

    /**
     * Removes existing hunt group if it exists.
     * @throws TelephonyException
     */
    private void removeHuntGroup() throws TelephonyException {
        HuntGroupInterface hunt = null;
        HuntGroupConfigImpl huntGroupConfigImpl = null;

        try {
            // Loaded fresh from the persistent store and passed to HuntGroupConfigImpl before
            // removeHuntGroup is called.
            configuredHuntGroup = (Vector) sessMgr
                .getPersistentObject("telephonyConfiguredHuntGroup");
        } catch (Exception e) {
            logger.error(this, "Failed to get the persistent configured hunt group vector object.");
            throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e
                .getMessage());
        }

        try {
            hunt = (HuntGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface(
                "HuntGroup");
        } catch (IOException e) {
            logger.error(this, "Failed open connection to OSSI");
            throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
                .getMessage());
        }

        huntGroupConfigImpl = new HuntGroupConfigImpl(hunt, configuredHuntGroup, logger);
        huntGroupConfigImpl.removeHuntGroup();

        try {
            // The same Vector reference is stored back under the same key, so any change made to
            // it during removal is persisted before configureHuntGroup reloads it.
            sessMgr.storePersistentObject("telephonyConfiguredHuntGroup", configuredHuntGroup);
        } catch (Exception e) {
            logger.error(this, "Failed to save the persistent object");
            throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e
                .getMessage());
        }
    }

    /**
     * Configures the hunt group(s) required for the telephony templates.
     * @throws TelephonyException
     */
    private void configureHuntGroup() throws TelephonyException {
        HuntGroupInterface hunt = null;
        HuntGroupConfigInterface huntGroupConfigImpl = null;
        ServerInterface serverImpl = null;

        try {
            // Any failure creating the server interface is reported as OSSI_CONNECTION_FAILURE.
            serverImpl = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface(
                "Server");
        } catch (Exception e) {
            sessMgr.getLogger().error(this,
                "InterfaceFactory.createServerInterface(\"Server\") Failed!");
            throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
                .getMessage());
        }

        try {
            // Reloaded from the store that removeHuntGroup just wrote, together with the member
            // list under "telephonyHuntGroupMember".
            configuredHuntGroup = (Vector) sessMgr
                .getPersistentObject("telephonyConfiguredHuntGroup");
            huntGroupMembers = (Vector) sessMgr.getPersistentObject("telephonyHuntGroupMember");
        } catch (Exception e) {
            logger.error(this, "Failed to get the persistent configured hunt group vector object.");
            throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e
                .getMessage());
        }

        try {
            hunt = (HuntGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface(
                "HuntGroup");
        } catch (IOException e) {
            logger.error(this, "Failed open connection to OSSI");
            throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
                .getMessage());
        }

        // Create hunt group template implementation with reflection
        try {
            // Same reflection pattern as configureARS: HuntGroupConfigImpl plus the country code,
            // e.g. HuntGroupConfigImplJP for "JP", with a seven-argument public constructor whose
            // parameter types must match this array in order.
            Class object = Class.forName("com.jaltatia.si.aiw.telephony.HuntGroupConfigImpl"
                + localeCountry);
            Class[] parameterTypes = new Class[] {
                Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                Class.forName("java.lang.String"),
                Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface"),
                Class.forName("java.util.Vector"), Class.forName("java.util.Vector"),
                Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
            Constructor constructor = object.getConstructor(parameterTypes);
            // customParamFactory may be null when no custom template is in use;
            // configuredHuntGroup is the same Vector that is read at element 0 below and stored by
            // updatePersistentObject.
            Object[] parameter = new Object[] { telephonyParamFactory, customParamFactory,
                    voiceMail, hunt, configuredHuntGroup, huntGroupMembers, logger};
            huntGroupConfigImpl = (HuntGroupConfigInterface) constructor.newInstance(parameter);

            // config() runs inside the try, so its exceptions are reported as GET_CONFIG_OBJ_ERROR
            // together with reflection failures.
            huntGroupConfigImpl.config();
        } catch (Exception e) {
            logger.error(this, "Failed to create a Hunt Group class. " + e);
            throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e
                .getMessage());
        }
        // end factory

        String voicemailNum = sessMgr.getAttribute("telephonyVoiceMailName").trim();
        // The number is read back from the attribute written by updatePersistentData, so it is
        // this run's value; when it is empty, the msgserver hunt group below is not set up.
        if( (voicemailNum != null) && (voicemailNum.length() != 0) ) {
            sessMgr.getLogger().debug(this,
                "Voice mail in RoutingProgress is: " + voicemailNum);
            String routingDigit = null;
            try {
                FeatureAccessCodesInterface facPE = null;
                facPE = (FeatureAccessCodesInterface) sessMgr.getInterfaceFactory()
                        .createAdminInterface("FeatureAccessCodes");
                // display() is called before getAAR() is read; any failure in creating the
                // interface, displaying or reading is reported as OSSI_CONNECTION_FAILURE.
                facPE.display();
                routingDigit = facPE.getAAR(); 
                sessMgr.getLogger().debug(this,
                    "Routing digit in RoutingProgress is: " + routingDigit);
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "Failed to get FAC for AAR!");
                throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, 
                    e.getMessage());
            } 
                
            // Relies on configuredHuntGroup holding at least one Integer at this point; its first
            // entry becomes the group number, e.g. a vector [7, 9] gives group 7.
            Integer huntGroupNumber = (Integer) configuredHuntGroup.elementAt(0);
            int groupNumber = huntGroupNumber.intValue();

            sessMgr.getLogger().info(this, 
                "Hunt group number is: '" + groupNumber + "'.");
            // The group's extension and its voice mail number are both the voice mail number, and
            // its routing digits are the AAR code read above.
            hunt.setGroupNumber(groupNumber);
            hunt.setGroupName("msgserver");
            hunt.setGroupExtension(voicemailNum);
            hunt.setQueue(false);
            hunt.setGroupType("ucd-mia");
            hunt.setMessageCenter("qsig-mwi");
            hunt.setVoiceMailNumber(voicemailNum);
            hunt.setRoutingDigits(routingDigit);
            logger.debug(this, "AAR routing digit is: " + routingDigit);
            logger.debug(this, "Hunt group set up fine!");

            try {
                // change() applies the settings; an OssiAdminException becomes
                // ADD_HUNT_GROUP_ERROR.
                hunt.change();
                logger.info(this, "Changed Hunt group!");
            } catch (OssiAdminException e) {
                logger.error(this, "Failed to add/change hunt group.");
                throw new TelephonyException(TelephonyResultCode.ADD_HUNT_GROUP_ERROR, e
                    .getMessage());
            }
        }
    }

    /**
     * Update the page status in the session manager and save the session.
     */
    private void updatePageStatusToSessMgr() {
        try {
            // Reached only on the success path; with no voice mail number the
            // "telephony.MsgInstallAdmin" substep is marked SKIPPED.
            sessMgr.setSubstepStatus(PAGE_NAME, SessionManager.COMPLETE);
            if (voiceMail == null || voiceMail.equals("")) {
                sessMgr.setSubstepStatus("telephony.MsgInstallAdmin", SessionManager.SKIPPED);
            }
        } catch (Exception e) {
            // Exceptions here are only logged; the finally still saves the session, and a
            // SessionIOException from that save is also only logged.
            logger.error(this, e);
        } finally {
            try {
                sessMgr.save();
            } catch (SessionIOException e) {
                logger.error(this, "Failed to save session step.");
            }
        }
    }

    /**
     * Saving translation.
     * @throws TelephonyException
     */
    private void saveTranslation() throws TelephonyException {
        // save translation
        logger.debug(this, "Going to save translation");
        // A null server interface and a false saveTrans result both become SAVE_TRANSLATION_ERROR.
        ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
        if (svrIf != null) {
            if (svrIf.saveTrans()) {
                //success
            } else {
                logger.error(this, "Failed to save a translation");
                throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
            }
        } else {
            logger.error(this, "Failed to save a translation");
            throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
        }
    }
}
