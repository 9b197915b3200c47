package com.jaltatia.si.aiw.telephony;

/**
 *
 * ARSConfigInterface defines the common methods for
 * all ars configuration classes, which are different from country
 * to country.
 *
 * ARSConfigInterface uses the following ParameterFactory keywords
 *
 * ARS Identifier, the data is different from country to country
 *
 * Users have to make sure that necessary values for ARSData Analysis
 * are set in the ParameterFactory.
 */
public interface ARSConfigInterface
{

	// keywords in ParameterFactory
	static final String ARS_PREFIX 			= "ARS.";
	/**
	 * Suffixes follow a prefix or a numbered prefix, e.g. ARS. + 2 + .RoutePattern gives
	 * ARS.2.RoutePattern.
	 */
	static final String SUFFIX_ROUTE_PATTERN 	= ".RoutePattern";
	static final String SUFFIX_CALL_TYPE 		= ".CallType";
	static final String SUFFIX_DIALED_STRING 	= ".DialedString";
	static final String SUFFIX_DIALING_MIN 		= ".DialingMin";
	static final String SUFFIX_DIALING_MAX 		= ".DialingMax";

	/**
	 * Names the table that the cleanup displays and blanks.
	 */
	static final String ARS_IDENTIFIER		= "ARS.Identifier";
	/**
	 * Number of numbered entries written by the base config(); it must parse as an integer.
	 */
	static final String ARS_NUMBER_ENTRY		= "ARS.NumberOfARSData";

	/**
	 * Prefixes for the fixed entries written by the US class; each takes the suffixes above.
	 */
	static final String PREFIX_LOCAL_STD 		= "ARS.LocalStd";
	static final String PREFIX_LOCAL_OLD 		= "ARS.LocalOld";
	static final String PREFIX_LONG_DIS 		= "ARS.LongDistance";
	static final String PREFIX_EMERGENCY 		= "ARS.Emergency";
	static final String PREFIX_EMERGENCY_WITH_ARS 	= "ARS.EmergencyWithARSAccessCode";

	static final String PREFIX_BLOCKED_1 		= "ARS.Blocked1";
	static final String PREFIX_BLOCKED_2 		= "ARS.Blocked2";
	static final String PREFIX_BLOCKED_3 		= "ARS.Blocked3";
	static final String PREFIX_BLOCKED_4 		= "ARS.Blocked4";

	static final String PREFIX_OPERATOR_1 		= "ARS.Operator1";
	static final String PREFIX_OPERATOR_2 		= "ARS.Operator2";

	static final String PREFIX_TOLL_FREE_1		= "ARS.TollFree1";
	static final String PREFIX_TOLL_FREE_2		= "ARS.TollFree2";
	static final String PREFIX_TOLL_FREE_3		= "ARS.TollFree3";
	static final String PREFIX_TOLL_FREE_4		= "ARS.TollFree4";

	// keywords only in ParameterFactory for US
	static final String SUFFIX_ROUTE_PATTERN_US	= ".RoutePattern";
	static final String SUFFIX_CALL_TYPE_US		= ".CallType";


	/**
 	* config() will set the ARS analysis data on the switch,
 	* the data is different from country to country. Users have to make sure
 	* the data in the ParameterFactory is correct.
 	*
 	* @exception com.jaltatia.si.aiw.telephony.TelephonyException
 	*            Any ARS configuration fails, a TelephonyException
 	*            will be thrown.
	*/
   public void config() throws TelephonyException;


	/**
 	* setPrimaryAreaCode is used to set the primary
	* telephone area code such as 908 in US.
	*/
   public void setPrimaryAreaCode(String data);


	/**
 	* setOtherAreaCode1 is used to set other area code
	*/
   public void setOtherAreaCode1(String data);


	/**
 	* setOtherAreaCode2 is used to set other area code
	*/
   public void setOtherAreaCode2(String data);


	/**
 	* setOtherAreaCode3 is used to set other area code
	*/
   public void setOtherAreaCode3(String data);


	/**
 	* setIsTenDigitDialing is used to set the true/false to
	* check whether you will use 10-digit dialing or 7-digit dialing.
	*/
   public void setIsTenDigitDialing(boolean data);

}
