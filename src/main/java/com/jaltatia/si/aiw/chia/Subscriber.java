package com.jaltatia.si.aiw.chia;

import java.io.Serializable;

/**
 * A voice mail subscriber (mailbox) to add: its name and extension. Kept in the persistent
 * "telephonyCHIAsubscriber" vector, so it is Serializable.
 */
public class Subscriber implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String extension;

	public Subscriber(String name, String extension)
	{
		this.name = name;
		this.extension = extension;
	}

	public String getName()
	{
		return name;
	}

	public String getExtension()
	{
		return extension;
	}
}
