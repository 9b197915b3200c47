/*
 * Holds a prefix and a start and end extension as strings, set only by the constructors and read
 * back through getters; the warning value is stored but has no getter.
 */
package com.jaltatia.si.aiw.chia;

public class AddressRange
{
	private String prefix;
	private String startExt;
	private String endExt;
	private String warning;
	
	
	/**
	 * Leaves warning null.
	 */
	public AddressRange(String prefix, String startExt, String endExt)
	{
		this.prefix   = prefix;
		this.startExt = startExt;
		this.endExt   = endExt;
	}

	public AddressRange(String prefix, String startExt, String endExt, String warning)
	{
		this.prefix   = prefix;
		this.startExt = startExt;
		this.endExt   = endExt;
		this.warning  = warning;
	}
	
	public String getPrefix()
	{
		return prefix;
	}

	public String getStartExt()
	{
		return startExt;
	}
	
	public String getEndExt()
	{
		return endExt;
	}
	
}
