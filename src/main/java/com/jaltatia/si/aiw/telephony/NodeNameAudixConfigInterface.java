package com.jaltatia.si.aiw.telephony;

/**
 * This interface has Node name audix related variable definitions.
 * 
 */
public interface NodeNameAudixConfigInterface 
{
	/**
	 * Parameter key whose value is the Audix node name that config() looks for and adds if absent.
	 */
	public static final String NODE_NAME = "NodeName.Name";


	/**
	 * Configures the Audix node name on the CM system.
	 * 
	 * @exception TelephonyException
	 *   Thrown when an exception is detected while configuring the CM system.
	 */
	public void config()
	throws TelephonyException;

	
}
