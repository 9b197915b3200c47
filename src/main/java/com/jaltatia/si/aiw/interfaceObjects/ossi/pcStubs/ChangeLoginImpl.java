/*
 * Implements ChangeLoginInterface by keeping only the login id. The password aging value is not
 * stored, and change() does nothing. Display, add and remove log a warning built from
 * NOT_AVAILABLE_OP and the method name.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ChangeLoginInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class ChangeLoginImpl extends OssiAdminBase implements ChangeLoginInterface {

    private static String CHANGE_LOGIN_DADMIN = "Change Login dadmin ";
    private static String PASSWORD_AGING_DAY = CHANGE_LOGIN_DADMIN + "password aging day(s)";
    /**
     * Package-private and starting as the empty string rather than null, so getLoginId returns
     * null only after setLoginId(null).
     */
    String loginId = "";

    public ChangeLoginImpl() {};

    public String getLoginId() throws OssiNullPointerException {
	return this.loginId;
    }

    public void setLoginId(String s) {
	loginId = s;
    }

    /**
     * Always returns the empty string; setPasswordAgingDays discards its argument.
     */
    public String getPasswordAgingDays() throws OssiNullPointerException {
	return "";
    }

    public void setPasswordAgingDays(String d) {
    }

    public void change() throws OssiAdminException {
    }

    public void display() throws OssiAdminException {
	getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    public void add() throws OssiAdminException {
	getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    public void remove() throws OssiAdminException {
	getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }

}
