/*
 * Holds the status of one station, retrieved through ossiConn inherited from OssiAdminBase.
 * setExtension replaces the held StatusStation with one built from the extension. status() reads
 * that extension back, runs CStatusStation and replaces the held object with the first record
 * returned. Each getter reads one field from the held object; when that field is null, it logs a
 * labelled error and throws OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CStatusStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusStation;

/**
 * This implementation provides methods for obtaining status data about
 * stations.
 */
public class StatusStationImpl extends OssiAdminBase implements
		StatusStationInterface {

	////////////////////////////////////////////////////////////
	// DATA MEMBERS
	////////////////////////////////////////////////////////////
	private static final String STATUS_STATION = "StatusStation ";

	/**
	 * These constants are only log labels, appended to STATUS_STATION when a field comes back
	 * null, e.g. "StatusStation PORT".
	 */
	private static final String ADMINISTERED_TYPE = "ADMINISTERED_TYPE";

	private static final String CONNECTED_TYPE = "CONNECTED_TYPE";

	private static final String EXTENSION = "EXTENSION";

	private static final String PORT = "PORT";

	private static final String ACTIVE_COVERAGE_OPT = "ACTIVE_COVERAGE_OPT";

	private static final String SERVICE_STATE = "SERVICE_STATE";

	private static final String DOWNLOAD_STATUS = "DOWNLOAD_STATUS";

	private static final String SAC_ACTIVATED = "SAC_ACTIVATED";

	/**
	 * The trailing space separates the label from the index appended in getConnectedPorts.
	 */
	private static final String CONNECTED_PORTS = "CONNECTED_PORTS ";

	private static final String PART_ID_NUMBER = "PART_ID_NUMBER";

	private static final String SERIAL_NUMBER = "SERIAL_NUMBER";

	/**
	 * Single source of every status value; it is replaced as a whole by setExtension and by
	 * status(), never updated field by field.
	 */
	private StatusStation status = new StatusStation(null);

	////////////////////////////////////////////////////////////
	// ACCESSOR METHODS
	////////////////////////////////////////////////////////////
	public String getExtension() throws OssiNullPointerException {
		String result = status.getExtension();
		// Null means the field is absent: the error is logged as "StatusStation EXTENSION" and
		// OssiNullPointerException is thrown instead of returning null. Every getter below repeats
		// this check with its own label.
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION.concat(EXTENSION));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public void setExtension(String ext) {
		// Replacing the object means values from a previous status() call are no longer reachable
		// until status() runs again.
		status = new StatusStation(ext);
	}

	public String getAdministeredType() throws OssiNullPointerException {
		String result = status.getAdministeredType();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(ADMINISTERED_TYPE));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getConnectedType() throws OssiNullPointerException {
		String result = status.getConnectedType();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(CONNECTED_TYPE));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getPort() throws OssiNullPointerException {
		String result = status.getPort();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION.concat(PORT));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getActiveCoverageOption() throws OssiNullPointerException {
		String result = status.getActiveCoverageOption();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(ACTIVE_COVERAGE_OPT));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getServiceState() throws OssiNullPointerException {
		String result = status.getServiceState();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
					.concat(SERVICE_STATE));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getDownloadStatus() throws OssiNullPointerException {
		String result = status.getDownloadStatus();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(DOWNLOAD_STATUS));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getSACActivated() throws OssiNullPointerException {
		String result = status.getSACActivated();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(SAC_ACTIVATED));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getConnectedPorts(int index) throws OssiNullPointerException {
		String result = status.getConnectedPorts(index);
		if (result == null) {
			// The index is appended to the label, so a null entry at index 2 logs "StatusStation
			// CONNECTED_PORTS 2".
			this.getLogger().error(this, STATUS_STATION.concat(CONNECTED_PORTS)
							.concat(Integer.toString(index)));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getPartIDNumber() throws OssiNullPointerException {
		String result = status.getPartIDNumber();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(PART_ID_NUMBER));
			throw new OssiNullPointerException();
		}
		return result;
	}

	public String getSerialNumber() throws OssiNullPointerException {
		String result = status.getSerialNumber();
		if (result == null) {
			this.getLogger().error(this, STATUS_STATION
							.concat(SERIAL_NUMBER));
			throw new OssiNullPointerException();
		}
		return result;
	}

	////////////////////////////////////////////////////////////
	// STATION COMMANDS
	////////////////////////////////////////////////////////////
	public void list() throws OssiAdminException {
		/**
		 ** This feature is not available
		 */
	}

	public void status() throws OssiAdminException {
		try {
			// getExtension runs inside the try, so a missing extension surfaces as
			// OssiAdminException from the catch below rather than as OssiNullPointerException.
			CStatusStation disp = new CStatusStation(ossiConn,
					    	getExtension());
			// Only the first retrieved record is kept. An empty Vector makes firstElement throw
			// NoSuchElementException, which the catch below handles, and the held status then
			// stays unchanged.
			status = (StatusStation) (disp.retrieve()).firstElement();

		} catch (Exception e) {
			// Every failure is logged with its message and rethrown as an OssiAdminException built
			// from parseOssiError of that message.
			String errMsg = e.getMessage();
			this.getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	/**
	 * Returns without sending a command or logging anything.
	 */
	public void test() throws OssiAdminException {
		/** 
		 ** This feature is not available
		 */
	}

}
