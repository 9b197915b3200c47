/*
 * Holds the status values of one station, each tied to a field identifier string declared here.
 * The constructor fixes the extension, the other values stay null until their setters run, and
 * connected-port values sit in a fixed array reached by a 1-based index. getAllFIDs returns every
 * identifier in one fixed order: the eight scalar fields, then the ports, then part ID and serial
 * number.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class StatusStation {
	public static final String EXTENSION_FID = "0002ff00";
	public static final String ADMINISTERED_TYPE_FID = "0001ff00";
	public static final String CONNECTED_TYPE_FID = "6a02ff00";
	public static final String PORT_FID = "0003ff00";
	public static final String ACTIVE_COVERAGE_OPT_FID = "4e2aff00";
	public static final String SERVICE_STATE_FID = "0004ff00";
	public static final String DOWNLOAD_STATUS_FID = "4650ff00";
	public static final String SAC_ACTIVATED_FID = "0006ff00";

	/**
	 * Reached only through getConnectedPortsFID with 1-based indexes. Its length also sizes the
	 * port value storage and the port section of getAllFIDs.
	 */
	private static final String CONNECTED_PORTS_FID[] = { "0011ff00",
			"0012ff00", "0013ff00", "0014ff00", "0015ff00", "0016ff00",
			"4e24ff00", "4e25ff00", "4e26ff00", "4e27ff00" };

	/**
	 * Evaluates to 10. It must stay declared below the array, since a static field cannot be read
	 * before its declaration.
	 */
	public static final int TOTAL_CONNECTED_PORTS = StatusStation.CONNECTED_PORTS_FID.length;

	public static final String PART_ID_NUMBER_FID = "6a00ff00";
	public static final String SERIAL_NUMBER_FID = "6a01ff00";

	/**
	 * 8 + 2 + 10 = 20. The 8 and the 2 are kept by hand, so a scalar FID added to getAllFIDs needs
	 * this sum raised, or that call throws.
	 */
	private static final int TOTAL_FIDS = 8 + 2 + TOTAL_CONNECTED_PORTS;

	/**
	 * array for connected ports
	 */
	private String[] connectedPorts = new String[TOTAL_CONNECTED_PORTS];

	/**
	 * variable members
	 */
	private String extension;
	private String administeredType;
	private String connectedType;
	private String port;
	private String activeCoverageOpt;
	private String serviceState;
	private String downloadStatus;
	private String sacActivated;
	private String partIdNumber;
	private String serialNumber;

	public StatusStation(String ext) {
		extension = ext;
	}

	public String getExtension() {
		return extension;
	}

	public String getAdministeredType() {
		return administeredType;
	}

	public void setAdministeredType(String type) {
		administeredType = type;
	}

	public String getConnectedType() {
		return connectedType;
	}

	public void setConnectedType(String type) {
		connectedType = type;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String value) {
		port = value;
	}

	public String getActiveCoverageOption() {
		return activeCoverageOpt;
	}

	public void setActiveCoverageOption(String opt) {
		activeCoverageOpt = opt;
	}

	public String getServiceState() {
		return serviceState;
	}

	public void setServiceState(String state) {
		serviceState = state;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(String status) {
		downloadStatus = status;
	}

	public String getSACActivated() {
		return sacActivated;
	}

	public void setSACActivated(String status) {
		sacActivated = status;
	}

	/**
	 * The index is 1-based, so index 1 reads element 0. An index of 0, or one above
	 * TOTAL_CONNECTED_PORTS, throws ArrayIndexOutOfBoundsException, and a port that was never set
	 * returns null.
	 */
	public String getConnectedPorts(int index) {
		return connectedPorts[index - 1];
	}

	public void setConnectedPorts(int index, String value) {
		connectedPorts[index - 1] = value;
	}

	public String getPartIDNumber() {
		return partIdNumber;
	}

	public void setPartIDNumber(String id) {
		partIdNumber = id;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String sn) {
		serialNumber = sn;
	}

	/**
	 * Static function which return an array of FIDs for the class.
	 *
	 * @return String[] An array of FIDs for the class.
	 */
	public static String[] getAllFIDs() {
		String[] result = new String[TOTAL_FIDS];
		int index = 0;
		result[index++] = EXTENSION_FID;
		result[index++] = ADMINISTERED_TYPE_FID;
		result[index++] = CONNECTED_TYPE_FID;
		result[index++] = PORT_FID;
		result[index++] = ACTIVE_COVERAGE_OPT_FID;
		result[index++] = SERVICE_STATE_FID;
		result[index++] = DOWNLOAD_STATUS_FID;
		result[index++] = SAC_ACTIVATED_FID;
		// Starts at 1 to suit getConnectedPortsFID. These writes fill result positions 8 through
		// 17, which leaves 18 and 19 for part ID and serial number.
		for (int i = 1; i <= TOTAL_CONNECTED_PORTS; i++) {
			result[index++] = getConnectedPortsFID(i);
		}
		result[index++] = PART_ID_NUMBER_FID;
		result[index++] = SERIAL_NUMBER_FID;
		return result;
	}

	public static String getConnectedPortsFID(int index) {
		return StatusStation.CONNECTED_PORTS_FID[index - 1];
	}

}
