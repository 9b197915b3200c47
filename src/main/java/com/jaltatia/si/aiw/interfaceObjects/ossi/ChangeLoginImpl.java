package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeLogin;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.LoginData;

import java.util.Vector;

/**
 * Only change() talks to the switch. display, add and remove just log a warning.
 */
public class ChangeLoginImpl extends OssiAdminBase implements ChangeLoginInterface {
	private static String CHANGE_LOGIN_DADMIN = "Change Login dadmin ";
	private static String PASSWORD_AGING_DAY = CHANGE_LOGIN_DADMIN + "password aging day(s)";

	// "Change Login dadmin password aging day(s)"

	String loginId = "dadmin"; // default value

	public ChangeLoginImpl() {
	}

	public String getLoginId() throws OssiNullPointerException {
		return loginId;
	}

	public void setLoginId(String loginName) {
		loginId = loginName;
	}

	public String getPasswordAgingDays() throws OssiNullPointerException {

		// Throws with a message naming this field when no value was loaded or set.
		return getFidValue(LoginData.PASSWORD_AGING_DAY_FID, PASSWORD_AGING_DAY + ERROR1);
	}

	public void setPasswordAgingDays(String days) {

		setFidValue(LoginData.PASSWORD_AGING_DAY_FID, days);
	}

	/**
	 * Sends the modified values of this object as a change login command for the current login id. The modified
	 * status is cleared afterwards, even when the command fails.
	 * 
	 * @throws OssiAdminException
	 */

	public void change() throws OssiAdminException {

		Vector updated = getModifiedData();
		int size;
		// do nothing if no data modified
		if ((size = updated.size()) != 0) {

			String[] fids = new String[size];
			String[] data = new String[size];

			for (int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}
			try {

				// Only the values and the login id go into the command.
				CChangeLogin cmd = new CChangeLogin(ossiConn, getLoginId(), data);
				cmd.retrieve();
			} catch (Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			} finally {
				clearModifiedStatus();
			}
		}
	}

	/**
	 * No exception is thrown, so callers get no sign that nothing was done.
	 */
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
