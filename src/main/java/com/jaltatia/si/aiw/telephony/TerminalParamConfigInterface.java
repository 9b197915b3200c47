package com.jaltatia.si.aiw.telephony;

/**
 * A interface to provide configuration methods for terminal parameters. 
 */
public interface TerminalParamConfigInterface {

	/**
	 * Parameter-file keys read at construction. The customize value is compared against "y"
	 * ignoring case.
	 */
	public static final String BASE_PARAMETER_SET = "TerminalParameters.BaseParameterSet";
	public static final String BASE_PARAMETER_SET_CUSTOMIZE = "TerminalParameters.BaseParameterSet.Customize";

	/**
 	 * Method to configure terminal parameters
	 * @throws TelephonyException
	 */
	public void config() throws TelephonyException;

}
