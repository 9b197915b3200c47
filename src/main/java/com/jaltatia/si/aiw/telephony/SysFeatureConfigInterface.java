package com.jaltatia.si.aiw.telephony;

/**
 * This interface handles the configuration of fields on the
 * System Features Page of the Jaltatia Integration Wizard.
 */
public interface SysFeatureConfigInterface {

// ----------------------------------------------------
// PUBLIC CONSTANTS
// ----------------------------------------------------

	// own labels setting keys
	public static final String TTI_STATE = 
	    "TTI.State";
	    
	/**
	 * Setting key, like TTI_STATE; the string itself is the key looked up, so changing it changes
	 * which setting is read.
	 */
	public static final String TTI_SECURITY_CODE = 
		"TTI.SecurityCode";

// ----------------------------------------------------
// PUBLIC INTERFACE METHODS
// ----------------------------------------------------

	/**
	 * This method handles the actual configuration of
	 * the fields for the System Features Page.
	 */
	public void config()
		throws TelephonyException;	
}
