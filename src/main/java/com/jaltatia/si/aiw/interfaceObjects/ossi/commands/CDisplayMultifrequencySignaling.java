/*
 * Runs "display multifrequency-signaling", which takes no argument, and stores each returned
 * column in a MultifrequencySignaling object under the field ID at the same position.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayMultifrequencySignaling extends OssiTableData {
	private static final String CMD = "display multifrequency-signaling";
	private static final String[] FIDS = MultifrequencySignaling.getAllFIDs();

	public CDisplayMultifrequencySignaling(OssiTarget ossi) {
		super(ossi, CMD, FIDS);
	}

	protected Object processRow(String[] columns, boolean first, boolean last) {
		MultifrequencySignaling result = new MultifrequencySignaling();
		// Each pass pairs FIDS[i] with columns[i]. The first and last flags are ignored.
		for (int i = 0; i < FIDS.length; i++) {
			result.setData(FIDS[i], strValue(columns[i]));
		}
		return result;
	}
}
