package com.jaltatia.si.aiw.interfaceObjects.ossi;

/** Holds a field id, its value and whether the value
* has been modified, for field update checking.
*/
public class FidValue
{
	private String m_fid;
	private String m_value;
	private boolean m_modified;

	public FidValue(final String fid, final String value)
	{
		m_fid = fid;
		m_value = value;
		m_modified = false;
	}

	public String getFID()
	{
		return m_fid;
	}

	public String getValue()
	{
		return m_value;
	}

	/**
	 * Setting a value does not set the modified flag, which starts false. Callers must call
	 * setModified(true) themselves.
	 */
	public void setValue(final String value)
	{
		m_value = value;
	}

	public boolean getModified()
	{
		return m_modified;
	}

	public void setModified(final boolean modified)
	{
		m_modified = modified;
	}
}
