/*
 * Holds one coverage path as FID-keyed entries in the inherited fid_value map: its number, its
 * number of rings and its numbered coverage points. display() reloads everything from a
 * CDisplayCoveragePath result, add() and change() send only the entries marked modified, and
 * remove() deletes the path. Each command is addressed by the path number read back from the map,
 * so setNumber() must be called before any of them.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddCoveragePath;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeCoveragePath;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayCoveragePath;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveCoveragePath;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CoveragePath;

import java.util.Vector;

public class CoveragePathImpl extends OssiAdminBase implements
		CoveragePathInterface {
	private static final String COVERAGE_PATH = "CoveragePath ";
	private static final String NUMBER = "NUMBER";
	private static final String NUMBER_OF_RINGS = "NUMBER_OF_RINGS";
	private static final String COVERAGE_POINT = "COVERAGE_POINT ";

	public CoveragePathImpl() {
	}

	public int getNumber() throws OssiNullPointerException {
		// The number is stored as a string and parsed on each read; a missing entry throws
		// OssiNullPointerException, and a non-numeric one throws NumberFormatException.
		if (!this.fid_value.containsKey("0018ff00")) {
			getLogger().error(this, COVERAGE_PATH + NUMBER);
			throw new OssiNullPointerException();
		}
		return Integer.parseInt(((FidValue) this.fid_value.get("0018ff00")).getValue());
	}

	/**
	 * Unlike the other setters it leaves the modified flag untouched; the number reaches the
	 * switch as the path argument of each command.
	 */
	public void setNumber(int num) {
		if (!this.fid_value.containsKey("0018ff00")) {
			this.fid_value.put("0018ff00", new FidValue("0018ff00", String.valueOf(num)));
		} else {
			FidValue temp = (FidValue) this.fid_value.get("0018ff00");
			temp.setValue(String.valueOf(num));
		}
	}

	public int getNumberOfRings() throws OssiNullPointerException {
		if (!this.fid_value.containsKey("8023ff00")) {
			getLogger().error(this, COVERAGE_PATH + NUMBER_OF_RINGS);
			throw new OssiNullPointerException();
		}
		return Integer.parseInt(((FidValue) this.fid_value.get("8023ff00")).getValue());
	}

	public void setNumberOfRings(int rings) {
		setNumberOfRings(rings, true);
	}

	/**
	 * display() passes modified false so loaded values are not resent by add() or change().
	 */
	private void setNumberOfRings(int rings, boolean modified) {
		if (!this.fid_value.containsKey("8023ff00")) {
			FidValue temp = new FidValue("8023ff00", String.valueOf(rings));
			temp.setModified(modified);
			this.fid_value.put("8023ff00", temp);
		} else {
			FidValue temp = (FidValue) this.fid_value.get("8023ff00");
			temp.setValue(String.valueOf(rings));
			temp.setModified(modified);
		}
	}

	/**
	 * Coverage point keys come from CoveragePath.getCoveragePointFID, numbered from 1 as display()
	 * loads them.
	 */
	public String getCoveragePoint(int number) throws OssiNullPointerException {
		String key = CoveragePath.getCoveragePointFID(number);
		if (!this.fid_value.containsKey(key)) {
			getLogger().error(this, COVERAGE_PATH + COVERAGE_POINT + number);
			throw new OssiNullPointerException();
		}
		return ((FidValue) this.fid_value.get(key)).getValue();
	}

	public void setCoveragePoint(int number, String data) {
		setCoveragePoint(number, data, true);
	}

	private void setCoveragePoint(int number, String data, boolean modified) {
		String key = CoveragePath.getCoveragePointFID(number);
		if (!this.fid_value.containsKey(key)) {
			FidValue temp = new FidValue(key, data);
			temp.setModified(modified);
			this.fid_value.put(key, temp);
		} else {
			FidValue temp = (FidValue) this.fid_value.get(key);
			temp.setValue(data);
			temp.setModified(modified);
		}
	}

	public void display() throws OssiAdminException {
		try {
			// The number is read before the map is cleared, because clearing would remove it;
			// display() therefore needs setNumber() first.
			CDisplayCoveragePath disp = new CDisplayCoveragePath(this.ossiConn, String.valueOf(getNumber()));
			CoveragePath temp = (CoveragePath) disp.retrieve().firstElement();
			// Cleared only after retrieval succeeds, so a failed command leaves the previous
			// values in place.
			this.fid_value.clear();
			// The number is restored from the returned record, which keeps it available for later
			// commands.
			setNumber(Integer.parseInt(temp.getNumber()));
			setNumberOfRings(Integer.parseInt(temp.getNumberOfRings()), false);
			// Points run from 1 to TOTAL_COVERAGE_POINT inclusive and are all stored unmodified.
			for (int i = 1; i <= CoveragePath.TOTAL_COVERAGE_POINT; i++) {
				setCoveragePoint(i, temp.getCoveragePoint(i), false);
			}
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	/**
	 * Builds parallel FID and value arrays from the modified entries and sends them with the path
	 * number. Nothing is sent when no entry is modified, and modified status is cleared only on
	 * success.
	 */
	public void add() throws OssiAdminException {
		Vector updated = getModifiedData();
		int size;
		if ((size = updated.size()) != 0) {
			String[] fids = new String[size];
			String[] data = new String[size];
			for (int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}
			try {
				CAddCoveragePath add = new CAddCoveragePath(this.ossiConn, String.valueOf(getNumber()), fids, data);
				add.retrieve();
				clearModifiedStatus();
			} catch (Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}

	/**
	 * Same flow as add(), but it issues the change command for an existing path.
	 */
	public void change() throws OssiAdminException {
		Vector updated = getModifiedData();
		int size;
		if ((size = updated.size()) != 0) {
			String[] fids = new String[size];
			String[] data = new String[size];
			for (int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}
			try {
				CChangeCoveragePath change = new CChangeCoveragePath(this.ossiConn, String.valueOf(getNumber()), fids,
						data);
				change.retrieve();
				clearModifiedStatus();
			} catch (Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}

	/**
	 * Needs only the path number; the local map is left as it is after removal.
	 */
	public void remove() throws OssiAdminException {
		try {
			CRemoveCoveragePath remove = new CRemoveCoveragePath(this.ossiConn, String.valueOf(getNumber()));
			remove.retrieve();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}
}
