/*
 * Caches the system country settings read over OSSI and sends edited values back. display() clears
 * the shared fid_value map, runs the display command and stores each field of the first record by
 * its FID with modified=false. The public setters store values with modified=true. change()
 * gathers the modified entries from getModifiedData and sends them as parallel FID and value
 * arrays through the change command. It clears the modified status only when that command
 * succeeds. The two numeric getters parse the cached text.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSysCountry;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySysCountry;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SysCountry;

import java.util.Vector;

public class SysCountryImpl extends OssiAdminBase
    implements SysCountryInterface
{

	/**
	 * Prefix for the field labels handed to getFidValue.
	 */
	private static final String SYS_COUNRTY = "SysCountry: ";
	private static final String DISP_CHAR_SET = "DispCharSet";
	private static final String TONE_DETECTION_MODE = "ToneDetectionMode";
	private static final String DIAL_TONE_VALIDATION_TIMER = "DialToneValidationTimer";
	private static final String INTERDIGIT_PAUSE = "InterdigitPause";

	public String getDispCharSet() throws OssiNullPointerException
	{
		return getFidValue("4a3cff00", SYS_COUNRTY + DISP_CHAR_SET);
	}

	public void setDispCharSet(String type)
	{
		setDispCharSet(type, true);
	}

	private void setDispCharSet(String type, boolean modified)
	{
		setFidValue("4a3cff00", type, modified);
	}

	public int getToneDetectionMode() throws OssiNullPointerException
	{
		// A null or non-numeric stored value makes Integer.parseInt throw an unchecked
		// NumberFormatException, which is not wrapped here.
		return Integer.parseInt(getFidValue("880dff00",
				SYS_COUNRTY + TONE_DETECTION_MODE));
	}

	public void setToneDetectionMode(int mode)
	{
		setToneDetectionMode(mode, true);
	}

	private void setToneDetectionMode(int mode, boolean modified)
	{
		setFidValue("880dff00",
				String.valueOf(mode), modified);
	}

	public int getDialToneValidationTimer() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("880eff00",
				SYS_COUNRTY + DIAL_TONE_VALIDATION_TIMER));
	}

	public void setDialToneValidationTimer(int msec)
	{
		setDialToneValidationTimer(msec, true);
	}

	private void setDialToneValidationTimer(int msec, boolean modified)
	{
		setFidValue("880eff00",
				String.valueOf(msec), modified);
	}

	public String getInterdigitPause() throws OssiNullPointerException
	{
		return getFidValue("07deff00",
				SYS_COUNRTY + INTERDIGIT_PAUSE);
	}

	public void setInterdigitPause(String type)
	{
		setInterdigitPause(type, true);
	}

	private void setInterdigitPause(String type, boolean modified)
	{
		setFidValue("07deff00", type, modified);
	}

	public void display() throws OssiAdminException
	{
		// Cleared before the try, so a failed display leaves the cache empty rather than holding
		// stale values.
		fid_value.clear();
		try
		{
			CDisplaySysCountry disp = new CDisplaySysCountry(ossiConn);
			SysCountry temp = (SysCountry)disp.retrieve().firstElement();

			setDispCharSet(temp.getData("4a3cff00"), false);
			// Numeric fields are parsed and turned back into text, so "007" is stored as "7", and
			// a non-numeric value fails the whole display() with OssiAdminException.
			setToneDetectionMode(
					Integer.parseInt(temp.getData("880dff00")),
					false);
			setDialToneValidationTimer(
					Integer.parseInt(temp.getData("880eff00")),
					false);
			setInterdigitPause(
					temp.getData("07deff00"),
					false);
		} catch(Exception e)
		{
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	public void add() throws OssiAdminException
	{
	}

	public void change() throws OssiAdminException
	{
		Vector updated = getModifiedData();
		int size;
		// Sends nothing when no field has been marked modified since the last display or
		// successful change.
		if((size = updated.size()) != 0)
		{
			String[] fids = new String[size];
			String[] data = new String[size];

			// fids[i] and data[i] come from the same FidValue, keeping each identifier paired with
			// its value.
			for(int i = 0; i < size; i++)
			{
				FidValue temp = (FidValue)updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}

			try {
				CChangeSysCountry change = new CChangeSysCountry(ossiConn, fids, data);
				change.retrieve();

				// Reached only when the command succeeds; on failure the values stay marked, so a
				// later change() resends them.
				clearModifiedStatus();
			} catch (Exception e)
			{
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}

	public void remove() throws OssiAdminException
	{
		// NO OP
	}
}
