/*
 * Holds one trunk member's status values as strings, each paired with a field identifier constant,
 * and renders them as text through toString.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class StatusTrunk {

	public static String MEMBER_FID = "0001ff00"; 
	public static String PORT_FID = "0002ff00";
	public static String SERVICE_STATE_FID = "0003ff00";
	public static String MTCE_BUSY_FID = "0004ff00";

	/**
	 * The fields start as empty strings, so the getters and toString show blanks rather than null
	 * until a setter runs.
	 */
	private String member = "";
	private String port = "";
	private String serviceState = "";
	private String mtceBusy = "";

	/** Constructor
	 *
	 */
	public StatusTrunk() { }

	/** returns the datum for the field
	 *
	 */
	public String getMember() {return member; }
	public String getPort() {return port; }
	public String getServiceState() {return serviceState; }
	public String getMtceBusy() {return mtceBusy; }

	/** sets the datum for the field
	 *
	 */
	public void setMember(String s) {member = s; }
	public void setPort(String s) {port = s; }
	public void setServiceState(String s) {serviceState = s; }
	public void setMtceBusy(String s) {mtceBusy = s; }

	/** returns a String representation of the fid's datums
	 *
	 */
	public String toString() {
		String CR = "\n";

		// Writes one line per field, each ending in a newline; a member of 01 yields the line "
		// member=01".
		String s = "StatusTrunk:" + CR +
		" member=" + getMember() + CR +
		" port=" + getPort() + CR +
		" serviceState=" + getServiceState() + CR +
		" mtceBusy=" + getMtceBusy() + CR;

		return(s);
	}

}
