/*
 * Holds the two vectors a parse produces, the accepted stations and the parse errors, behind plain
 * getters and setters. It keeps the references it is given, so changes to those vectors show
 * through the getters.
 */
package com.jaltatia.si.aiw.telephony;

import java.util.Vector;

//-----------------------------------------------------------------------------
public class FileParsingResult
{
	private Vector stationVector = null;
	private Vector errorVector = null;

	public FileParsingResult(Vector stationVector, Vector errorVector)
	{
		this.stationVector = stationVector;
		this.errorVector = errorVector;
	}

	public Vector getStationVector()
	{
		return this.stationVector;
	}

	public void setStationVector(Vector stationVector)
	{
		this.stationVector = stationVector;
	}

	public Vector getErrorVector()
	{
		return this.errorVector;
	}

	public void setErrorVector(Vector errorVector)
	{
		this.errorVector = errorVector;
	}
}
