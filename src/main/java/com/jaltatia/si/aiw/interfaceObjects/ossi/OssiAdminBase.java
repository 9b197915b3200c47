/*
 * Base for OSSI admin objects: a Hashtable maps FID strings to FidValue entries that each carry a
 * modified flag. Subclasses fill it through setFidValue or their own setters and read it through
 * getFidValue. To write back, they send getModifiedData() and then call clearModifiedStatus().
 * ossiConn comes from setOssiConnection.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

abstract public class OssiAdminBase extends InterfaceBase 
{	
    public static final String ILLEGAL_OP = "Illegal Operation";
    public static final String NO_DATA_TO_LIST = "No data in the system to list";
	public static final String INVALID_ENTRY = "is an invalid entry; please press HELP";

	protected String ERROR1 = " is not yet initialized or available. Illegal read operation performed!";
	protected String ERROR2 = "Illegal integer conversion performed on ";
	protected String NOT_AVAILABLE_OP = "Unavailable operation: ";
	
	/**
	 * Hashtable rejects null keys, so FIDs must be non-null.
	 */
	protected Hashtable fid_value;
	protected OssiConnection ossiConn;
    
    public OssiAdminBase()
	{
		super();
		fid_value = new Hashtable();
	}

	public void setOssiConnection(OssiConnection conn)
	{
		ossiConn = conn;
	}
	
	/**
	 * Returns a new Vector holding the very FidValue objects that are flagged modified, in
	 * enumeration order, so changing them changes the table; it is empty when nothing is modified.
	 */
	protected Vector getModifiedData()
	{
		Vector updated = new Vector();
		if (!fid_value.isEmpty())
		{
			Enumeration e = fid_value.elements();
			while(e.hasMoreElements())
			{
				FidValue temp = (FidValue) e.nextElement();
				if (temp.getModified())
				{
					updated.addElement(temp);
				}
			}				
		}			
		return updated;
	}
	
	protected void clearModifiedStatus()
	{
		Enumeration e = getModifiedData().elements();
		while(e.hasMoreElements())
		{
			FidValue temp = (FidValue) e.nextElement();
			if (temp.getModified())
			{
				temp.setModified(false);
			}
		}	
	}
	
	protected String getFidValue(String key, String errorMsg)
		throws OssiNullPointerException
	{						
		// A missing key logs the caller's errorMsg and throws OssiNullPointerException rather than
		// returning null.
		if (!fid_value.containsKey(key))
		{
			getLogger().error(this, errorMsg);
			throw new OssiNullPointerException();
		}
		return ((FidValue)fid_value.get(key)).getValue();
	}
	
	protected void setFidValue(String key, String value)
	{
		// Null becomes an empty string, and this form always marks the entry modified so it will
		// be sent.
		if (value == null)
			value = "";
		
		if (!fid_value.containsKey(key))
		{
			FidValue temp = new FidValue(key, value);
			temp.setModified(true);
			fid_value.put(key, temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get(key);
			temp.setModified(true);
			temp.setValue(value);
		}
	}
	
	/**
	 * Same as the form above, except the caller picks the flag, e.g. false for values just read
	 * from the system.
	 */
	protected void setFidValue(String fid, String value, boolean modified)
	{
		if (value == null)
			value = "";
	
		if (!fid_value.containsKey(fid))
		{
			FidValue temp = new FidValue(fid, value);
			temp.setModified(modified);
			fid_value.put(fid, temp);
		}	
		else
		{
			FidValue temp = (FidValue) fid_value.get(fid);
			temp.setValue(value);
			temp.setModified(modified);
		}
	}
	
	protected String booleanToString(boolean value)
	{
		return (value) ? "y" : "n";
	}
	
	protected boolean stringToBoolean(String value)
	{
		// Case-insensitive, so "Y" gives true; null and any other text give false.
		return "y".equalsIgnoreCase(value);
	}
	
	/**
	 * With limit 4 the last element keeps the rest, e.g. "a b c bad value" gives "bad value".
	 * Fewer than four words returns the last word. A null message gives "null".
	 */
	protected String parseOssiError(String errMsg)
	{
		String [] msgs = String.valueOf(errMsg).split(" ", 4);
		return msgs[msgs.length - 1];
	}
}
