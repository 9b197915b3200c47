package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/**
 * Contains the parameters of the
 * Station object.
 */
public class Station
{

    //Field ids for Station fields
    /** Field id for Extension */
    public static final String EXTENSION_FID              = "8005ff00";
    /** Field id for Type */
    public static final String TYPE_FID                   = "004fff00";
    /** Field id for Port */
    public static final String PORT_FID                   = "8004ff00";
    /** Field id for Name */
    public static final String NAME_FID                   = "8003ff00";
    /** Field id for Security code */
    public static final String SECURITY_CODE_FID          = "0016ff00";
    /** Field id for coverage path (CP) first quadrant */
    private static final String[] COVERAGE_PATH_FID       = {"8007ff00",  // COV1
                                                             "ce2aff00"}; // COV2
    /** Field id for Class of Restriction */
    public static final String COR_FID                    = "8001ff00";
    /** Field id for Class of Service */
    public static final String COS_FID                    = "8002ff00";
    /** Field id for test board busyout (busy out / release) */
    public static final String TEST_FID                   = "002dff00";
    /** Field id for Message Lamp Extension */
    public static final String MSG_LAMP_EXT_FID           = "4a42ff00";
    /** Field id for Display Language */
    public static final String DISPLAY_LANGUAGE_FID       = "07d3ff00";
    /** Field id for Ip Softphone */
    public static final String IP_SOFTPHONE_FID           = "6601ff00";
    /** Field id for lwc reception ( none, msa-spe, oss) used for Audix */
    public static final String LWC_RECEPTION_FID          = "0013ff00";
    /** Field id for switchhook flash ( none, basic, mode) */
    public static final String SWITCHHOOK_FLASH_FID       = "0047ff00";
    /** Field id for multimedia Mode ( enhanced, basic, none) */
    public static final String MULTIMEDIA_MODE_FID        = "6001ff00";
    /** Field id for audix-name, when lwc recpn = intuity lwc over IP */
    public static final String AUDIX_NAME_FID            = "0faaff00";
    /** Field id for Coverage Msg Retrieval, allow TTI, TTI stamped */
    public static final String COVERAGE_MSG_RETRIEVAL_FID = "0017ff00";
    /** Field id for Call-waiting Indication ( non port speech, msg, LWC, none) */
    public static final String CALL_WAITING_INDICATION_FID = "0025ff00";
    /** Field id for AttCallWaitingIndication ( off, message, tone) */
    public static final String ATT_CALL_WAITING_INDICATION_FID = "0050ff00";
    /** Field id for distinctive-audible-alert */
    public static final String DISTINCTIVE_AUDIBLE_ALERT_FID = "0012ff00";
    /** Field id for Adjunct Supervision */
    public static final String ADJUNCT_SUPERVISION_FID = "007aff00";
    /** Field id for MWI Served User Type */
    public static final String MWI_SERVED_USER_TYPE_FID = "6200ff00";
    /** Field id for Ip audio Hairpin */
    public static final String IP_AUDIO_HAIRPIN_FID = "6802ff00";
    /** Field id for Room */
    public static final String ROOM_FID                   = "0031ff00";
    /** Field id for Jack */
    public static final String JACK_FID                   = "0032ff00";
    /** Field id for Cable */
    public static final String CABLE_FID                  = "0033ff00";
    /** Field id for Building */
    public static final String BUILDING_FID               = "0fa4ff00";
    /** Field id for Floor */
    public static final String FLOOR_FID                  = "0fa5ff00";
    /** Field id for Redirect Notification */
    public static final String REDIRECT_NOTIFICATION_FID  = "0024ff00";
    /** Field id for Data Restriction */
    public static final String DATA_RESTRICTION_FID       = "0014ff00";

    /** Field id for Abbreviated Dialing Type first quadrant */
    private static final String ABBREVIATED_DIALING_TYPE_FID = "0027ff";
    /** Field id for Abbreviated Dialing Value first quadrant */
    private static final String ABBREVIATED_DIALING_VALUE_FID = "800eff";
    /** Field id for Button Type first quadrant */
    private static final String BUTTON_TYPE_FID = "801f01";
    /** Field id for Button Number first quadrant */
    private static final String BUTTON_NUMBER_FID = "801f06";
    /**
     * Field ids for Native Name objects.
     */
    private static final String[] NATIVE_NAME_FID = {"7000ff00",  // 1st field
                                                     "7001ff00",  // 2nd field
                                                     "7002ff00",  // 3rd field
                                                     "7003ff00",  // 4th field
                                                     "7004ff00"}; // 5th field
    /** Field id for Native Name Script */
    public static final String NATIVE_NAME_SCRIPT_FID = "7005ff00";

    /** The number of Abbreviated Dialing Lists available for Station configuration */
    public static final int MAX_ABBREVIATED_DIALING_LIST = 3;
    /** The maximum number of Buttons available for Station configuration */
    public static final int MAX_BUTTON  = 24;
    /** The maximum number of Softkeys available for Station configuration */
    public static final int MAX_SOFTKEY = 12;
    /** The field id of a Softkey is an offset to the Button field id */
    private static final int SOFTKEY_ADDER = MAX_BUTTON + 35;
    /** The number coverage paths for Station configuration */
    public static final int TOTAL_COVERAGEPATH = COVERAGE_PATH_FID.length;
    /** The number of Native Names for Station configuration */
    public static final int MAX_NATIVE_NAME = NATIVE_NAME_FID.length;
    /** The total number of configuration fields for Station objects */
    private final static int TOTAL_FIDS = 30 +
                                          TOTAL_COVERAGEPATH +
                                          2*MAX_ABBREVIATED_DIALING_LIST +
                                          2*MAX_BUTTON +
                                          MAX_SOFTKEY +
                                          MAX_NATIVE_NAME;

    /** Extension */
    private String extension;
    /** Station type */
    private String type;
    /** Port */
    private String port;
    /** Name */
    private String name;
    /** Security code */
    private String securityCode;
    /** Coverage path */
    private String[] coveragePath = new String[TOTAL_COVERAGEPATH];
    /** Class of restriction */
    private String cor;
    /** Class of service */
    private String cos;
    /** Test board busyout (busy / release) */
    private String test;
    /** Message lamp extension */
    private String msgLampExt;
    /** Display language */
    private String displayLanguage;
    /** ipsoftphone */
    private String ipSoftPhone;
    /** LWC Reception (none, msa-spe, oss) */
    private String lwcReception;
    /** Switchhook flash (none, basic, mode) */
    private String switchhookFlash;
    /** Multimedia mode (enhanced, basic, none) */
    private String multimediaMode;
    /** Audix name */
    private String audixName;
    /** Coverage Msg Retrieval (allow, tti stamped) */
    private String coverageMsgRetrieval;
    /** Call-waiting Indication (none, lwc, non-port speech, message) */
    private String callWaitingIndication;
    /** ATT Call-waiting Indication (off, message, tone) */
    private String attCallWaitingIndication;
    /** Distinctive audible alert: y or n. */
    private String distinctiveAudibleAlert;
    /** Adjunct Supervision */
    private String adjunctSupervision;
    /** MWI Served User Type */
    private String mwiServedUserType;
    /** IP Audio Hairpin */
    private String ipAudioHairpin;
    /** Room */
    private String room;
    /** Jack */
    private String jack;
    /** Cable */
    private String cable;
    /** Building */
    private String building;
    /** Floor */
    private String floor;
    /** Abbreviated dialing type */
    private String abbrvDialType[] = new String[MAX_ABBREVIATED_DIALING_LIST];
    /** Abbreviated dialing value */
    private String abbrvDialValue[] = new String[MAX_ABBREVIATED_DIALING_LIST];
    /** Button type */
    private String buttonType[] = new String[MAX_BUTTON];
    /** Button number */
    private String buttonNumber[] = new String[MAX_BUTTON];
    /** Softkey type */
    private String softkeyType[] =  new String[MAX_SOFTKEY];
    /** Native Name */
    private String nativeName[] = new String[MAX_NATIVE_NAME];
    /** Native Name Script **/
    private String natNameScript;
    /** Redirect Notification */
    private String redirNtf;
    /** Data Restriction */
    private String dataRestrict;

    /**
     * Base constructor
     * Constructs an object and sets the extension number.
     * @param ext The extension number
     */
    public Station(String ext)
    {
        // Only the extension is set here. Every other field stays null until its setter runs, and
        // so does every slot of the coverage path, abbreviated dialing, button, softkey and native
        // name arrays.
        extension = ext;
    }

    /**
     * Returns the extension number for this object.
     * @return The extension number for this object.
     */
    public String getExtension() { return extension; }
    /**
     * Returns the type of set for this object.
     * @return The type of set for this object.
     */
    public String getType() { return type; }
    /**
     * Returns the port number for this object.
     * @return The port number for this object.
     */
    public String getPort() { return port; }
    /**
     * Returns the name of this object.
     * @return The name of this object.
     */
    public String getName() { return name; }
    /**
     * Returns the security code for this object.
     * @return The security code for this object.
     */
    public String getSecurityCode() { return securityCode; }
    /**
     * Returns the coverage path for this object.
     * @param number The number of the coverage path to obtain.
     * @return The coverage path for this object.
     * @see #TOTAL_COVERAGEPATH
     */
    public String getCoveragePath(int number)
    {
        // Numbers are 1-based, so 1 reads the first slot. The valid range is 1 to
        // TOTAL_COVERAGEPATH (2). A value of 0 or 3 throws ArrayIndexOutOfBoundsException.
        return coveragePath[number - 1];
    }
    /**
     * Returns the COR for this object.
     * @return The COR for this object.
     */
    public String getCOR() { return cor; }
    /**
     * Returns the COS for this object.
     * @return The COS for this object.
     */
    public String getCOS() { return cos; }
    /**
     * Gets the test mode string.
     * @return The test mode of the phone.
     */
    public String getTest() { return test; }
    /**
     * Returns the message lamp extension for this object.
     * @return The message lamp extension for this object.
     */
    public String getMessageLampExt() { return msgLampExt; }
    /**
     * Returns the Display Language for this object.
     * @return The Display Language for this object.
     */
    public String getDisplayLanguage() { return displayLanguage; }
    /**
     * Returns the Ip softphone for this object.
     * @return The Ip softphone for this object.
     */
    public String getIpSoftPhone() { return ipSoftPhone; }

    /**
     * Gets the lwc reception (none, msa-spe, owl or intuity-lwc)
     * @return The lwc reception for the phone
     */
    public String getLWCReception() { return lwcReception; }

    /**
     * Gets the switchhook flash (none, basic, mode)
     * @return The switchhook flash for the phone
     */
    public String getSwitchhookFlash() { return switchhookFlash; }

    /**
     * Gets the multimedia mode (enhanced, basic or none)
     * @return The multimedia mode for this object.
     */
    public String getMultimediaMode() { return multimediaMode; }

    /**
     * Gets the audix name when LWC is intuity-lwc-over-ip
     * @return The audix name for the lwc
     */
    public String getAudixName() { return audixName; }

    /**
     * Gets the coverage message retrieval, allowed or trigger with timestamp
     * @return The coverage message retrieval
     */
    public String getCoverageMsgRetrieval() {return coverageMsgRetrieval;}

    /**
     * Gets the call waiting indication none, lwc, message, tone etc)
     * @return The call waiting indication for this object.
     */
    public String getCallWaitingIndication() {return callWaitingIndication;}

    /**
     * Gets the ATT call waiting indication (off, message, tone)
     * @return The ATT call waiting indication for this object.
     */
    public String getAttCallWaitingIndication() {return attCallWaitingIndication; }

    /**
     * Gets the distinctive-audible-alert
     * @return The adj-alert y or n.
     * @see #setDistinctiveAudibleAlert(String)  
     */
    public String getDistinctiveAudibleAlert() {return distinctiveAudibleAlert; }

    /**
     * Gets the adjunct-supervision
     * @return The adjunct-supervision y or n.
     * @see #setAdjunctSupervision(String)  
     */
    public String getAdjunctSupervision() {return adjunctSupervision; }

    /**
     * Gets the MWI served user type
     * @return The value
     * @see #setMWIServedUserType(String)  
     */
    public String getMWIServedUserType() {return mwiServedUserType;}

    /**
     * Gets the ip audio hairpining
     * @return The value
     * @see #setIPAudioHairpinning(String)  
     */
    public String getIPAudioHairpinning() {return ipAudioHairpin;}

    /**
     * Returns the Room number for this object.
     * @return The Room number for this object.
     */
    public String getRoom() { return room; }
    /**
     * Returns the Floor for this object.
     * @return The Floor for this object.
     */
    public String getFloor() { return floor; }
    /**
     * Returns the Building for this object.
     * @return The Building for this object.
     */
    public String getBuilding() { return building; }
    /**
     * Returns the Jack for this object.
     * @return The Jack for this object.
     */
    public String getJack() { return jack; }
    /**
     * Returns the Cable for this object.
     * @return The Cable for this object.
     */
    public String getCable() { return cable; }
    /**
     * Returns the abbreviated dialing type for this object.
     * @param number The list of the abbreviated dialing type to obtain.
     * @return The abbreviated dialing type for this object.
     * @see #MAX_ABBREVIATED_DIALING_LIST
     */
    public String getAbbreviatedDialingType(int number)
    {
        // 1-based, from 1 to MAX_ABBREVIATED_DIALING_LIST (3). Any other number throws
        // ArrayIndexOutOfBoundsException.
        return abbrvDialType[number - 1];
    }
    /**
     * Returns the abbreviated dialing value for this object.
     * @param number The list of the abbreviated dialing value to obtain.
     * @return The abbreviated dialing value for this object.
     * @see #MAX_ABBREVIATED_DIALING_LIST
     */
    public String getAbbreviatedDialingValue(int number)
    {
        // The same number indexes both the type and value arrays, so type n and value n describe
        // the same list.
        return abbrvDialValue[number - 1];
    }
    /**
     * Returns the button type for this object.
     * @param number The button number to obtain.
     * @return The button type for this object. Returns null if not set.
     * @see #MAX_BUTTON
     */
    public String getButtonType(int number)
    {
        // 1-based, from 1 to MAX_BUTTON (24). Slot n of buttonType and slot n of buttonNumber
        // belong to the same button.
        return buttonType[number - 1];
    }
    /**
     * Returns the associated button number for this object.
     * @param number The button number to obtain.
     * @return The associate button number for this object. Returns null if not set.
     * @see #MAX_BUTTON
     */
    public String getAssocButtonNumber(int number)
    {
        // Same range as getButtonType, from 1 to 24.
        return buttonNumber[number - 1];
    }
    /**
     * Returns the softkey type for this object.
     * @param number The softkey number to obtain.
     * @return The softkey type for this object. Returns null if not set.
     * @see #MAX_SOFTKEY     */
    public String getSoftkeyType(int number)
    {
        // 1-based, from 1 to MAX_SOFTKEY (12). Softkeys are stored apart from buttons, although
        // their field ids share the button-type prefix.
        return softkeyType[number - 1];
    }
    /**
     * Returns the Native name for this object.
     * @param number The Native Name number to obtain.
     * @return The Native Name for this object. Returns null if not set.
     * @see #MAX_NATIVE_NAME
     */
    public String getNativeName(int number)
    {
        // 1-based, from 1 to MAX_NATIVE_NAME (5). Any other number throws
        // ArrayIndexOutOfBoundsException.
        return nativeName[number - 1];
    }

    /**
     * Returns the Native Name Script for this object.
     * @return Native Name Script for this object. Returns null if not set.
     */
    public String getNativeNameScript() { return natNameScript; }

    /**
     * Returns the Redirect Notification for this object.
     * @return The Redirect Notification for this object.
     */
    public String getRedirNotification() { return redirNtf; }
    /**
     * Returns the Data Restriction for this object.
     * @return The Data Restriction for this object.
     */
    public String getDataRestriction() { return dataRestrict; }

    /**
     * Set the type of set of this object.
     * @param type The type of set to set.
     */
    public void setType(String type) { this.type = type; }
    /**
     * Set the port of this object.
     * @param value The port to associate with this object.
     */
    public void setPort(String value) {port = value; }
    /**
     * Set the name of this object.
     * @param name The name to associate with this object.
     */
    public void setName(String name) {this.name = name; }
    /**
     * Set the security code of this object.
     * @param code The security code to set.
     */
    public void setSecurityCode(String code) {securityCode = code; }
    /**
     * Set the coverage path of this object.
     * @param number The number of the coverage path to set.
     * @param value The coverage path to associate with this object.
     */
     public void setCoveragePath(int number, String value)
    {
        // 1-based, like getCoveragePath. Setting slot 2 leaves slot 1 unchanged.
        coveragePath[number - 1] = value;
    }
    /**
     * Set the COR of this object.
     * @param cor The COR to associate with this object.
     */
    public void setCOR(String cor)     { this.cor = cor; }
    /**
     * Set the COS of this object.
     * @param cos The COS to associate with this object.
     */
    public void setCOS(String cos)     { this.cos = cos; }
    /**
     * Sets the test mode string.
     * @param status The test mode of the phone.
     */
    public void setTest(String status) { test = status; }
    /**
     * Set the message lamp extension of this object.
     * @param ext The message lamp extension to associate with this object.
     */
    public void setMessageLampExt(String ext) {msgLampExt = ext; }
    /**
     * Set the display language of this object.
     * @param lang The display language to associate with this object.
     */
    public void setDisplayLanguage(String lang) {displayLanguage = lang; }
    /**
     * Set the IP Softphone value.
     */
    public void setIpSoftPhone(String val) {ipSoftPhone = val; }

    /**
     * Sets the lwc reception (none, msa-spe, owl or intuity-lwc)
     * @param value The lwc reception for the phone
     */
     public void setLWCReception(String value) { lwcReception = value; }

    /**
     * Sets the switchhook flash (none, basic, mode)
     * @param status The switchhook flash for this object.
     */
    public void setSwitchhookFlash(String status) {switchhookFlash = status; }

    /**
     * Sets the multimedia mode (enhanced, basic or none)
     * @param mode The multimedia mode for this object.
     */
    public void setMultimediaMode(String mode) {multimediaMode = mode; }

     /**
     * Sets the audix name when LWC is intuity-lwc-over-ip
     * @param name The audix name for the lwc
     */
    public void setAudixName(String name) {audixName = name; }

    /**
     * Sets the coverage message retrieval, allowed or trigger with timestamp
     * @param status The coverage message retrieval
     */
    public void setCoverageMsgRetrieval(String status)
    {
        coverageMsgRetrieval = status;
    }

    /**
     * Set the call waiting indication (none, lwc, non-port speech, message)
     * @param status The call waiting indication for this object.
     */
    public void setCallWaitingIndication(String status)
    {
        callWaitingIndication = status;
    }

    /**
     * Set the call waiting att indication)
     * @param status The call waiting indication for this object.
     */
    public void setAttCallWaitingIndication(String status)
    {
        attCallWaitingIndication = status;
    }

    /**
     * Set the distinctive audible alert
     * @param status
     * @see #getDistinctiveAudibleAlert()
     */
    public void setDistinctiveAudibleAlert(String status)
    {
        distinctiveAudibleAlert = status;
    }

    /**
     * Set the adjunct supervision
     * @param status
     * @see #getAdjunctSupervision()
     */
    public void setAdjunctSupervision(String status)
    {
        adjunctSupervision = status;
    }

    /**
     * Set the MWI served user type
     * @param value
     * @see #getMWIServedUserType()
     */
    public void setMWIServedUserType(String value)
    {
        mwiServedUserType = value;
    }

    /**
     * Set the ip audio hairpinning
     * @param value
     * @see #getIPAudioHairpinning()
     */
    public void setIPAudioHairpinning(String value)
    {
        ipAudioHairpin = value;
    }

    /**
     * Set the Room location of this object.
     * @param room The room to associate with this object.
     */
     public void setRoom(String room) {this.room = room; }
    /**
     * Set the Floor location of this object.
     * @param floor The floor to associate with this object.
     */
    public void setFloor(String floor)     { this.floor = floor; }
    /**
     * Set the building of this object.
     * @param building The building to associate with this object.
     */
    public void setBuilding(String building) {this.building = building; }
    /**
     * Set the jack of this object.
     * @param jack The jack to associate with this object.
     */
    public void setJack(String jack)     { this.jack = jack; }
    /**
     * Set the cable of this object.
     * @param cable The cable to associate with this object.
     */
    public void setCable(String cable)     { this.cable = cable; }
    /**
     * Set the abbreviated dialing type of this object.
     * @param number The number of the abbreviated dialing list to set.
     * @param type The abbreviated dialing type to associate with this object.
     */
    public void setAbbreviatedDialingType(int number, String type)
    {
        // 1-based, from 1 to 3. Type and value are set separately, so setting one does not clear
        // the other.
        abbrvDialType[number -1] = type;
    }
    /**
     * Set the abbreviated dialing value of this object.
     * @param number The number of the abbreviated dialing list to set.
     * @param value The abbreviated dialing value to associate with this object.
     */
    public void setAbbreviatedDialingValue(int number, String value)
    {
        abbrvDialValue[number - 1] = value;
    }
    /**
     * Sets the type of this button.
     * @param number The number of the button to set.
     * @param type The button type to associate with this object.
     */
    public void setButtonType(int number, String type)
    {
        // 1-based, from 1 to 24. The associated number for the same button is set through
        // setAssocButtonNumber.
        buttonType[number - 1] = type;
    }
    /**
     * Sets the assciated button number of this button.
     * @param number The number of the button to set.
     * @param value The assciated button number to associate with this object.
     */
    public void setAssocButtonNumber(int number, String value)
    {
        // Uses the same 1-based index as setButtonType.
        buttonNumber[number - 1] = value;
    }
    /**
     * Set the softkey of this button.
     * @param number The number of the softkey.
     * @param type The softkey to associate with this object.
     */
     public void setSoftkeyType(int number, String type)
    {
        // 1-based, from 1 to 12.
        softkeyType[number - 1] = type;
    }
    /**
     * Set the Native name of this object.
     * @param number The number of the Native name to set.
     * @param name The Native Name value to associate with this object.
     */
     public void setNativeName(int number, String name)
    {
        // 1-based, from 1 to 5.
        nativeName[number - 1] = name;
    }

    /**
     * Set the Native Name Script of this object.
     * @param script The Native Name Script value to associate with this object.
     */
    public void setNativeNameScript(String script) {natNameScript = script; }


    /**
     * Sets the Redirect Notification for this station object
     * Relevant to ISDN-PRI and ISDN BRI trunks
     * @param status
     */
     public void setRedirNotification(String status)
    {
        redirNtf = status;
    }

    /**
     * Sets the Data Restriction for this station object
     * Prevents tones from interrupting data transmission
     *
     * @param status
     */
     public void setDataRestriction(String status)
    {
        dataRestrict = status;
    }

    /**
     * Returns all the field IDs for this object.
     * @return An array containing the field IDs for this object.
     */
    public static String[] getAllFIDs()
    {
    // Slots are filled in order, and at the end index equals TOTAL_FIDS. That total is 30 single
    // ids plus 2 coverage path, 2×3 abbreviated dialing, 2×24 button, 12 softkey and 5 native name
    // ids, 103 in all. Adding a single id here means raising the 30 in TOTAL_FIDS, or the final
    // assignment overflows the array.
    int index = 0; //the array index when loading.
    //define array
    String[] result = new String[TOTAL_FIDS];

    // Setup the standard field ID's as defined in interface manual
    result[index++] = EXTENSION_FID;
    result[index++] = TYPE_FID;
    result[index++] = PORT_FID;
    result[index++] = NAME_FID;
    result[index++] = SECURITY_CODE_FID;
    // Set Coverage Path field id's
    for (int i = 1; i <= TOTAL_COVERAGEPATH; i++)
    {
        // The loop starts at 1 because getCoveragePathFID is 1-based.
        result[index++] = getCoveragePathFID(i);
    }
    result[index++] = COR_FID;
    result[index++] = COS_FID;
    result[index++] = TEST_FID;
    result[index++] = MSG_LAMP_EXT_FID;
    result[index++] = DISPLAY_LANGUAGE_FID;
    result[index++] = IP_SOFTPHONE_FID;

    // This block holds eleven single ids, up to IP_AUDIO_HAIRPIN_FID. With the eleven before the
    // loop, the seven after this block and the native name script, they make the 30.
    result[index++] = LWC_RECEPTION_FID;
    result[index++] = SWITCHHOOK_FLASH_FID;
    result[index++] = MULTIMEDIA_MODE_FID;
    result[index++] = AUDIX_NAME_FID;
    result[index++] = COVERAGE_MSG_RETRIEVAL_FID;
    result[index++] = CALL_WAITING_INDICATION_FID;
    result[index++] = ATT_CALL_WAITING_INDICATION_FID;
    result[index++] = DISTINCTIVE_AUDIBLE_ALERT_FID;
    result[index++] = ADJUNCT_SUPERVISION_FID;
    result[index++] = MWI_SERVED_USER_TYPE_FID;
    result[index++] = IP_AUDIO_HAIRPIN_FID;

    // Location and restriction ids: seven single ids.
    result[index++] = ROOM_FID;
    result[index++] = JACK_FID;
    result[index++] = CABLE_FID;
    result[index++] = BUILDING_FID;
    result[index++] = FLOOR_FID;
    result[index++] = REDIRECT_NOTIFICATION_FID;
    result[index++] = DATA_RESTRICTION_FID;

    // Set abbreviated dialing field ID's
    for (int i = 1; i <= MAX_ABBREVIATED_DIALING_LIST; i++)
    {
        // Type and value are interleaved for each list: type 1, value 1, type 2, value 2, and so
        // on, six ids in all.
        result[index++] = getAbbreviatedDialingTypeFID(i);
        result[index++] = getAbbreviatedDialingValueFID(i);
    }

    // Buttons are interleaved the same way, giving 48 ids for 24 buttons.
    for (int i = 1; i <= MAX_BUTTON; i++)
    {
        result[index++] = getButtonTypeFID(i);
        result[index++] = getAssocButtonNumberFID(i);
    }

    for (int i = 1; i <= MAX_SOFTKEY; i++)
    {
        // Softkey ids come from the button-type prefix shifted by SOFTKEY_ADDER. See
        // getSoftkeyTypeFID.
        result[index++] = getSoftkeyTypeFID(i);
    }

    // Set Native Name and Native Name Script field ID's
    for (int i = 1; i <= MAX_NATIVE_NAME; i++)
    {
        // Taken from NATIVE_NAME_FID, so the count follows the length of that array.
        result[index++] = getNativeNameFID(i);
    }

    // The script id follows the five native names and counts among the 30 single ids in
    // TOTAL_FIDS.
    result[index++] = NATIVE_NAME_SCRIPT_FID;


    // A new array is built on every call.
    return result;
    }

    /**
     * Returns the field id for the coverage path of an object.
     * @param number The list of coverage path field ID. Use 1 for the first quadrant.
     * @see #TOTAL_COVERAGEPATH
     * @return The field ID for the coverage path of an object.
     */
    public static String getCoveragePathFID(int number) {
        // 1-based. 1 gives the first entry of COVERAGE_PATH_FID and 2 the second. Anything else
        // throws ArrayIndexOutOfBoundsException.
        return COVERAGE_PATH_FID[number-1];
    }


    /**
     * Returns the field id for the abbreviated dialing type of an object.
     * @param number The abbreviated dialing type field ID. Use 1 for the first quadrant.
     * @see #MAX_ABBREVIATED_DIALING_LIST
     * @return The field ID for the abbreviated dialing type of an object.
     */
    public static String getAbbreviatedDialingTypeFID(int number)
    {
        // The hex form of number is appended to the six-character prefix. Nothing checks the
        // range, so any int yields an id, even outside 1 to 3.
        return ABBREVIATED_DIALING_TYPE_FID + Hex.toHexString(number);
    }
    /**
     * Returns the field id for the abbreviated dialing value of an object.
     * @param number The abbreviated dialing value field ID. Use 1 for the first quadrant.
     * @see #MAX_ABBREVIATED_DIALING_LIST
     * @return The field ID for the abbreviated dialing value of an object.
     */
    public static String getAbbreviatedDialingValueFID(int number)
    {
        // Built the same way as the type id, with its own prefix and no range check.
        return ABBREVIATED_DIALING_VALUE_FID + Hex.toHexString(number);
    }
    /**
     * Returns the field id for the button type of an object.
     * @param number The button type field ID. Use 1 for the first quadrant.
     * @see #MAX_BUTTON
     * @return The field ID for the button type of an object.
     */
    public static String getButtonTypeFID(int number)
    {
        // Built the same way as the type id. Buttons use numbers 1 to 24 here, and nothing checks
        // the range.
        return BUTTON_TYPE_FID + Hex.toHexString(number);
    }
    /**
     * Returns the field id for the button associated number of an object.
     * @param number The button associated number field ID. Use 1 for the first quadrant.
     * @see #MAX_BUTTON
     * @return The field ID for the button associated number of an object.
     */
    public static String getAssocButtonNumberFID(int number)
    {
        // Uses its own prefix with the same number as the button type, so both ids of a button end
        // in the same hex suffix.
        return BUTTON_NUMBER_FID + Hex.toHexString(number);
    }
    /**
     * Returns the field id for the softkey type of an object.
     * @param number The softkey field ID. Use 1 for the first quadrant.
     * @see #MAX_SOFTKEY
     * @return The field ID for the softkey type of an object.
     */
    public static String getSoftkeyTypeFID(int number)
    {
        // The number given to Hex is SOFTKEY_ADDER + number, which is 59 + number. Softkey 1 gives
        // 60 and softkey 12 gives 71, above the 1 to 24 used for buttons, so softkey and button
        // ids share BUTTON_TYPE_FID yet never coincide. SOFTKEY_ADDER is MAX_BUTTON + 35, so
        // changing MAX_BUTTON shifts every softkey id too.
        return BUTTON_TYPE_FID + Hex.toHexString(SOFTKEY_ADDER + number);
    }
    /**
     * Returns the field id for the Native Name of an object.
     * @param number The Native Name field ID. Use 1 for the first quadrant.
     * @see #MAX_NATIVE_NAME
     * @return The field ID for the Native Name type of an object.
     */
    public static String getNativeNameFID(int number)
    {
        // 1-based, from 1 to 5. Anything else throws ArrayIndexOutOfBoundsException.
        return NATIVE_NAME_FID[number-1];
    }

}       //Station
