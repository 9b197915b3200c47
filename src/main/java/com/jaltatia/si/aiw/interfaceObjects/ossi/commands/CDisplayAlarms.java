package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The display alarms displays the system alarms information. The form displays the
 * <ul>
 * <li>alarm type (major, minor, or warning),</li>
 * <li>the board location,</li>
 * <li>port address associated with each alarm,</li>
 * <li>date and time the alarm occurred.</li>
 * </ul>
 * 
 */
public class CDisplayAlarms extends OssiData {
	/**
	 * The command for OSSI.
	 */
	private static final String CMD = "display alarms";

	/**
	 * slash constant
	 */
	private static final String SLASH = "/";

	/**
	 * colon constant
	 */
	private static final String COLON = ":";

	/**
	 * array of field identifiers
	 */
	private String[] m_Fids;

	/**
	 * array of data
	 */
	private String[] m_Data;

	/**
	 * Constructor
	 * 
	 * @param ossi
	 *            the ossiTarget object
	 * @param fids
	 *            array of field identifiers
	 * @param data
	 *            array of data
	 */
	public CDisplayAlarms(final OssiTarget ossi, final String[] fids, final String[] data) {
		super(ossi);
		// Both arrays are kept by reference, not copied, and are read again on every retrieve
		// call.
		m_Fids = fids;
		m_Data = data;
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiData#retrieve()
	 */
	public Vector retrieve() throws Exception {
		// Clears the shared vector first so repeated calls do not accumulate rows; a vector
		// returned earlier is emptied too.
		this.data.removeAllElements();
		// Unlike the table commands, this class sends fids and data itself and walks the response
		// lines directly.
		final Vector rs = ossi.send(CMD, m_Fids, m_Data);
		final Enumeration rsplines = rs.elements();
		// the first line of the response is skipped
		if (rsplines.hasMoreElements())
			rsplines.nextElement();
		// An empty response, or one with only the skipped first line, yields an empty vector. Each
		// element must be a String[], or a ClassCastException is thrown.
		while (rsplines.hasMoreElements()) {
			final Object row = processRow((String[]) rsplines.nextElement(), false, false);
			// Null rows are dropped, although the processRow here never returns null.
			if (row != null) {
				this.data.addElement(row);
			}
		}
		// Returns the shared data vector itself, which the next retrieve call clears and refills.
		return this.data;
	}

	/**
	 * returns a DisplayAlarms row.
	 * 
	 * @param r
	 *            the string array to trim
	 * @param trim
	 *            true if trim is to do
	 * @param save
	 *            true if save is to do
	 */
	protected Object processRow(final String[] r, final boolean trim, final boolean save) {
		final DisplayAlarms data = new DisplayAlarms();
		int x = 0;
		// Consumes 16 values in fixed order: eight single fields, then four for each date. r must
		// hold at least 16 elements.
		data.setPort(strValue(r[x++]));
		data.setMaintenanceName(strValue(r[x++]));
		data.setOnBrd(strValue(r[x++]));
		data.setAltName(strValue(r[x++]));
		data.setAlarmType(strValue(r[x++]));
		data.setSvcState(strValue(r[x++]));
		data.setAck12(1, strValue(r[x++]));
		data.setAck12(2, strValue(r[x++]));
		// Java evaluates the operands left to right, so the four x++ reads stay in order. Values
		// "1", "2", "3", "4" give "1/2/3:4".
		data.setDateAlarmed(strValue(r[x++]) + SLASH + strValue(r[x++]) + SLASH + strValue(r[x++]) + COLON + strValue(r[x++]));
		data.setDateResolved(strValue(r[x++]) + SLASH + strValue(r[x++]) + SLASH + strValue(r[x++]) + COLON + strValue(r[x++]));
		return data;
	}
}
