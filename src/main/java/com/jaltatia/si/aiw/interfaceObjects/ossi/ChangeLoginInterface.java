/*
 * Declares access to a login's identifier and its password aging days, both as strings, extending
 * OssiUpdatableInterface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public abstract interface ChangeLoginInterface extends OssiUpdatableInterface {
	
	abstract public String	getLoginId() 					throws OssiNullPointerException;
	abstract public void	setLoginId(String loginId); 	
	
	abstract public String  getPasswordAgingDays()          throws OssiNullPointerException;
    abstract public void    setPasswordAgingDays( String days );      

}
