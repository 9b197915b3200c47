/*
 * Contract for a system-parameters page configurer: capture the switch's current values into the
 * session, load replacement values from a property bundle, apply them, and later restore the
 * captured values before applying again.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public interface SysParamsConfigInterface {

	public void storeDefaultValuesInSessMgr() throws OssiAdminException,OssiNullPointerException,Exception;

	public void getValuesFromPropFile();
	
	public void doFirstTimeConfig() throws OssiAdminException,Exception;
	
	public void getValuesFromSessMgr() throws Exception;
	
	public void restoreDefaultValues() throws OssiAdminException,Exception;
	
	public void doSubsequentConfig() throws OssiAdminException,Exception;
	
	public void config() throws OssiAdminException;
	
}
