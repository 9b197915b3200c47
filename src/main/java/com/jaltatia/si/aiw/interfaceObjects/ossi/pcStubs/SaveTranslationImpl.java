/*
 * Carries a status and an error code, both starting as null, and reports them through getters and
 * a multi-line toString. display, add, change and remove do nothing but log a warning through the
 * inherited logger, naming the operation.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SaveTranslationInterface;

public class SaveTranslationImpl extends OssiAdminBase implements SaveTranslationInterface {

	private String errorCode = null;
	private String status = null;

	
	public String getErrorCode() throws OssiNullPointerException
	{
		return errorCode;
	}


	private void setErrorCode(String status)
	{
		errorCode = status;
	}


	public String getStatus() throws OssiNullPointerException
	{
		return status;
	}


	private void setStatus(String s)
	{
		status = s;
	}


	public void save() throws OssiAdminException
	{
		
	}


	public void display() throws OssiAdminException
	{
		// The warning text is the inherited NOT_AVAILABLE_OP prefix followed by the method name,
		// e.g. that prefix plus "display()".
		getLogger().warning(this,NOT_AVAILABLE_OP + "display()");
	}

	
	public void add() throws OssiAdminException
	{
		getLogger().warning(this,NOT_AVAILABLE_OP + "add()");
	}

	
	public void change() throws OssiAdminException
	{
		getLogger().warning(this,NOT_AVAILABLE_OP + "change()");
	}


	public void remove() throws OssiAdminException
	{
		getLogger().warning(this,NOT_AVAILABLE_OP + "remove()");
	}


	public String toString() {
		String CR = "\n";
		String s = "";
		// If a getter throws, the exception is swallowed and the empty string is returned, because
		// s is only assigned once the whole concatenation completes.
		try {
			s += "SaveTranslationImpl:" + CR +
				 " Status=" + getStatus() + CR +
				 " Error code=" + getErrorCode() + CR ;
		} catch (Exception e) {
		}

		return s;
	}
}
