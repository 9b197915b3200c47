package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * 
 * Use the arsanalysis form to configure the route pattern of the ARS dial plan.
 * 
 * 
 */
public class CDisplayARSAnalysis extends OssiTableData {

	/**
	 * display ars analysis command
	 */
	private static final String CMD = "display ars analysis ";

	/**
	 * Constructor
	 * 
	 * @param ossi
	 *            The target object.
	 * @param parm
	 *            The parm string to send to OSSI.
	 */
	public CDisplayARSAnalysis(OssiTarget ossi, String parm) {
		super(ossi, CMD + parm, ARSAnalysis.getAllFIDs());
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiTableData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// Reads r positionally, so the order of the setters decides which value lands in which
		// field.
		int inCtr = 0;
		ARSAnalysis arsAnalysis = new ARSAnalysis();
		// There are 30 entries of 5 values each, so r must hold at least 150 elements, or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int x = 1; x <= ARSAnalysis.MAX_ROW; x++) {
			// Entry x starts at index 5*(x-1); for x = 3 the dialed string is r[10]. Entry numbers
			// are 1-based.
			arsAnalysis.setDialedString(x, strValue(r[inCtr++]));
			arsAnalysis.setTotalMin(x, strValue(r[inCtr++]));
			arsAnalysis.setTotalMax(x, strValue(r[inCtr++]));
			arsAnalysis.setRoutePattern(x, strValue(r[inCtr++]));
			arsAnalysis.setCallType(x, strValue(r[inCtr++]));
		}
		return arsAnalysis;
	}
}
