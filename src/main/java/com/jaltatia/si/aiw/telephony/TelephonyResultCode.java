package com.jaltatia.si.aiw.telephony;

/**
 * Integer result codes passed as the first argument of TelephonyException when a telephony step
 * fails. Constants are grouped by subject, not listed in numeric order, so search the whole class
 * for a value before adding a new one.
 */
public class TelephonyResultCode {
	// OSSI connection error code
	public static final int OSSI_CONNECTION_FAILURE = 24007;
	
	// OSSI error code
	public static final int	SAVE_TRANSLATION_ERROR = 24010;
	/**
	 * The persistent-object codes below are used when a session persistent object cannot be stored
	 * or read.
	 */
	public static final int SAVE_PERSISTENT_OBJ_ERROR = 24043;
	public static final int	GET_PERSISTENT_OBJ_ERROR = 24044;
	/**
	 * Used when the country-specific partition route table class cannot be loaded or constructed
	 * by reflection.
	 */
	public static final int	GET_CONFIG_OBJ_ERROR = 24045;
	// Import File error code
	public static final int	MISSING_CUSTOM_RESOURCE_ERROR = 24051;		
	// Analyze Translation error code
	public static final int	ARS_DISABLED = 24100;
	/**
	 * The 241xx codes come from translation analysis, one per disabled feature or option.
	 */
	public static final int	PSA_DISABLED = 24101;
	public static final int	TP_DISABLED = 24102;
	
	/**
	 * The 2445x codes report feature options found disabled; 24457 and 24458 cover the required
	 * and optional feature sets.
	 */
	public static final int	EXT_CVRG_DISABLED = 24450; //Extension to Cellular Coverage is disabled.
	public static final int	ENH_EC500_DISABLED = 24451; // Enhanced EC500 is disabled.
	public static final int	TTI_DISABLED = 24452; // TTI option is disabled.
	public static final int	PN_DISABLED = 24453; // PN option is disabled.
	public static final int	ENH_CONF_DISABLED = 24454; // Enhanced Conference option is disabled.
	public static final int	POSTED_MSGS_DISABLED = 24455; // Posted Messages option is disabled.
	public static final int	ACD_DISABLED = 24456; // ACD option is disabled.
	public static final int	REQUIRED_FEATURES = 24457; // The Required features set to TTI, Extn. to Cell, EC500, Enh. Conf, or PN is disabled.	
    public static final int	OPTIONAL_FEATURES = 24458; // The Optional features set to TTI, Extn. to Cell, EC500, Enh. Conf, or PN is disabled.	

	
	// Import file analysis error
	public static final int	INVALID_FILE_CONTENTS = 24505;		
	// Common Upload File error code
	public static final int OVERLAPPED_EXT_ERROR = 24306;
	
	// Messaging field validation
	public static final int	AUDIX_EXT_IS_NOT_IN_RANGES = 24310;
	public static final int	INCOMIN_EXT_IS_NOT_IN_RANGES = 24312;
	public static final int	FILE_UPLOAD_ERROR = 24409;
	public static final int	UPLOADED_FILE_NOT_FOUND = 24413;
	public static final int NON_EXISTING_FILE_ERROR = 24414;
	/**
	 * Import file validation codes use the 244xx range, grouped by the field being checked.
	 */
	public static final int INVALID_FILE_FORMAT = 24400;
	public static final int INVALID_CELL_NUMBER = 24401;
	public static final int	NO_DATA_IN_FILE = 24412;
	public static final int INVALID_FILE_TYPE = 24416;
    public static final int IO_ERROR = 24417;
	public static final int	EXCEL_PARSING_ERROR = 24423;
    public static final int	INVALID_SPREADSHEET_TYPE = 24442;
    public static final int INVALID_SPREADSHEET_VERSION = 24443;
    
    
	// Extension field validation error
	public static final int NO_EXTENSION = 24402;
	public static final int INVALID_EXTENSION = 24403;
	public static final int	DUPLICATED_EXTENSION = 24404;
	public static final int UNMATCH_DIALPLAN_EXTENSION = 24405;
	public static final int DIALPLAN_EXTENSION_DISPLAY = 24411;
	
	public static final int INCOMING_EXTENSION_NOT_EXIST = 24424;
	public static final int INVALD_SUBSCRIBER_EXT_LENGTH = 24428;

	// Type field validation error
	public static final int NO_TYPE = 24406;
	public static final int INVALID_TYPE = 24407;
	// Name field validation error
	public static final int NO_NAME = 24408;
	public static final int INVALID_NAME_LENGTH = 24429;
  public static final int INVALID_NAME_SCRIPT = 24439;
	// native name field validation error
  
	public static final int	INVALID_NATIVE_NAME_LENGTH = 24430;
	public static final int	NATIVE_NAME_INVALID_SCRIPT = 24431;	// SCRIPT Name.
	public static final int	NATIVE_NAME_MULTI_SCRIPTS = 24432;	// the native name contains multi scripts may be it's wrong.
	public static final int	NO_NATIVE_NAME_LANG = 24433;		// different language, but native name was not inserted.
	public static final int	INVALID_NATIVE_NAME_LANG = 24434;		// Invalid language for native name.
	public static final int	UNMATCH_NATIVE_NAME_LANG = 24435;	// native name script doesn't match with it's language.	
	
	public static final int	INVALID_NUMBER_OF_IP_PHONE = 24410;
	// Language field validation error
	public static final int NO_DISPLAY_LANG = 24441;
	public static final int INVALID_DISPLAY_LANG = 24419;
	public static final int	UNMATCH_DISP_LANG_UNICODE_TYPE = 24436;
	public static final int	UNMATCH_DISP_LANG_UNICODE_MSGFILE = 24437;		// disp_lang != unicodefile.
	
	// COS/COR field validation error
	public static final int COS_OUT_OF_RANGE_ERROR = 24422;
	// Voice mail field validation error
	public static final int INVALID_VOICE_MAIL = 24415;
	public static final int EXCEED_VOICEMAIL_SUBSCRIBER_LIMIT = 24421;
	public static final int INVALID_ROOM_LENGTH = 24438; // Room
	public static final int	INVALID_ROOM_SCRIPT = 24440;
	/* Feature error code */
	// COR
	public static final int COR_OUT_OF_RANGE_ERROR = 24445;
	// Coverage Path
	public static final int COVERAGE_PATH_OUT_OF_RANGE_ERROR = 24446;
	// IP softphone
	public static final int INVALID_IP_SOFTPHONE =  24447;
	// No of voiceMail member
	public static final int INVALID_NUMBER_OF_VOICEMAIL_MEMBER = 24420;
	public static final int EXCEEDING_VOICEMAIL_HUNT_GROUP_LIMIT = 24425; 
	public static final int VOICEMAIL_EXTENSION_NOT_SPECIFIED = 24426;
	public static final int VOICEMAIL_PORT_PROHIBITED = 24444;
			

	/* AAR/Dialplan/ARS... etc OSSI error code */
	// Dialplan
	public static final int CHANGE_DIAL_PLAN_ERROR = 24008;
	public static final int GET_DIAL_PLAN_DATA_ERROR = 24035;
	// AAR
	public static final int CHANGE_AAR_ERROR = 24047;
	public static final int GET_AAR_DATA_ERROR = 24048;
	
	// ARS
	public static final int CHANGE_ARS_ERROR = 24011;
	public static final int	GET_ARS_DATA_ERROR = 24026;
	// COR
	public static final int	CHANGE_COR_ERROR = 24012;
	public static final int	GET_COR_DATA_ERROR = 24027;
	// COS
	public static final int	CHANGE_COS_ERROR = 24013;
	public static final int	GET_COS_DATA_ERROR = 24028;
	// Coverage Path
	public static final int	ADD_COVERAGE_PATH_ERROR = 24014;
	public static final int	CHANGE_COVERAGE_PATH_ERROR = 24015;
	public static final int	GET_COVERAGE_PATH_DATA_ERROR = 24029;
	public static final int	REMOVE_COVERAGE_PATH_ERROR = 24049;
	
	// Feature Access Code
	public static final int	CHANGE_FAC_ERROR = 24016;
	public static final int	GET_FAC_DATA_ERROR = 24030;
	// Hunt Group
	public static final int	ADD_HUNT_GROUP_ERROR = 24017;
	public static final int	REMOVE_HUNT_GROUP_ERROR = 24018;
	public static final int	GET_HUNT_GROUP_DATA_ERROR = 24031;
	// Route Pattern
	public static final int	CHANGE_ROUTE_PATTERN_ERROR = 24019;
	public static final int	GET_ROUTE_PATTERN_DATA_ERROR = 24032;

	/**
	 * Partition route table codes follow the 240xx OSSI block.
	 */
	public static final int GET_PARTITION_ROUTE_TABLE_ERROR = 24055;
	public static final int CHANGE_PARTITION_ROUTE_TABLE_ERROR = 24054;

	// Station
	public static final int	ADD_STATION_ERROR = 24020;
	public static final int	REMOVE_STATION_ERROR = 24036;
	public static final int REMOVE_STATION_MSG_ERROR = 24050;
	
	public static final int	GET_STATION_DATA_ERROR = 24033;
	public static final int	CHANGE_STATION_LANGUAGE_ERROR = 24021;
	public static final int CHANGE_STATION_COVERAGE_PATH_ERROR = 24052;
	public static final int CHANGE_STATION_BUTTON_ERROR = 24053;
	
	// Trunk Group
	public static final int	ADD_TRUNK_GROUP_ERROR = 24022;
	public static final int	CHANGE_TRUNK_GROUP_ERROR = 24023;
	public static final int	GET_TRUNK_GROUP_DATA_ERROR = 24034;
	/**
	 * Also raised when removing trunk and messaging trunk dependencies fails, ahead of removing
	 * trunk groups.
	 */
	public static final int REMOVE_TRUNK_GROUP_ERROR = 24046;
	// System Features
	public static final int	SYS_FEATURE_ERROR = 24024;
	public static final int	SYS_CUST_OPT_ERROR = 24025;
	// Node name
	public static final int	CHANGE_NODE_NAME_ERROR = 24037;
	public static final int	GET_NODE_NAME_ERROR = 24038;
	// Terminal parameters
	public static final int	CHANGE_TERMINAL_PARAM_ERROR = 24039;
	public static final int	GET_TERMINAL_PARAM_DATA_ERRPR = 24040;
	// Toll
	public static final int	CHANGE_TOLL_ERROR = 24041;
	public static final int	GET_TOLL_DATA_ERRPR = 24042;		
}
