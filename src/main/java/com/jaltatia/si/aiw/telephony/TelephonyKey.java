/*
 * Names the keys under which telephony setup values are put into and read from the session. Each
 * constant is only a key string; the type of each stored value is set by the code that stores it.
 */
package com.jaltatia.si.aiw.telephony;

/**
* Contains Keys for putting into session.
*
*/

public class TelephonyKey {
    /**
     * Every value here begins with "telephony".
     */
    public static final String COUNTRY_VALUE 			= "telephonyCountryValue";
    public static final String IS_FIRST_TIME_VALUE 		= "telephonyIsFirstTimeValue";
    public static final String DISPLAY_PARAM_CAUTION	= "telephonyParamDisplayCaution";
    /**
     * Separate from "telephonyLocale", the key under which SysParamsToneGenProgress reads the
     * Locale object.
     */
    public static final String LOCALE_COUNTRY			= "telephonyLocaleCountryValue";
    public static final String TEN_DIGIT_DIAL_VALUE		= "telephonyTenDigitDialingValue";
    public static final String P_AREA_CODE_VALUE		= "telephonyPrimaryAreaCodeValue";
    /**
     * The three area code keys differ only in their trailing digit, so a fourth needs its own
     * constant.
     */
    public static final String AREA_CODE_VALUE_1		= "telephonyAreaCodeValue1";
    public static final String AREA_CODE_VALUE_2		= "telephonyAreaCodeValue2";
    public static final String AREA_CODE_VALUE_3		= "telephonyAreaCodeValue3";
    public static final String INCOMING_EXT             = "telephonyIncomingExtensionValue";
    public static final String ATTENDANT_VALUE			= "telephonyAttendantValue";
    public static final String VOICE_MAIL_VALUE			= "telephonyVoiceMailValue";
    public static final String UDP_ENABLE				= "telephonyUDPValue";
    public static final String EXTENSION_VECTOR			= "telephonyExtVector";
    public static final String DISPLAY_RANGE_CAUTION	= "telephonyRangeDisplayCaution";
    public static final String IP_TRUNK_VECTOR			= "telephonyIPTrunkVector";
    public static final String IMPORT_FILE_VALUE		= "telephonyImportFileValue";
    public static final String FILE_PATH_VALUE			= "telephonyFilePathValue";
}
