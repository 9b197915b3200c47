package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CStatusSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusSignalingGroup;

import java.util.Vector;

/**
 * A class for performing administrative tasks on the Jaltatia PBX.
 * Specifically, this class provides methods for obtaining status
 * information about Signaling Groups.
 */
public class StatusSignalingGroupImpl extends OssiAdminBase implements
		StatusSignalingGroupInterface {

	/**
	 * These are labels for log and exception text. Each adds a field name to the common prefix and
	 * is combined with ERROR1 or ERROR2.
	 */
	private static String STATUS_SIGNALING = "Status Signaling-Group ";

	private static String GROUP_ID = STATUS_SIGNALING + "Group ID";

	private static String GROUP_TYPE = STATUS_SIGNALING + "Group Type";

	private static String SIGNALING_TYPE = STATUS_SIGNALING + "type";

	private static String GROUP_STATE = STATUS_SIGNALING + "Group State";

	private static String PRIMARY_D_CHANNEL_PORT = STATUS_SIGNALING
			+ "Primary D Channel Port";

	private static String PRIMARY_D_CHANNEL_LEVEL3_STATE = STATUS_SIGNALING
			+ "Primary D Channel Level 3 State";

	private static String SECONDARY_D_CHANNEL_PORT = STATUS_SIGNALING
			+ "Secondary D Channel Port";

	private static String SECONDARY_D_CHANNEL_LEVEL3_STATE = STATUS_SIGNALING
			+ "Secondary D Channel Level 3 State";

	/**
	 * gets the value for the Group ID
	 * 
	 * @return The Group ID.
	 */
	public int getGroupID() throws OssiNullPointerException {
		// The label plus ERROR1 is passed in so a failed read names this field.
		String value = getFidValue(StatusSignalingGroup.GROUP_ID_FID, GROUP_ID
				+ ERROR1);
		// -1 is never returned: either the parse succeeds or an exception is thrown.
		int num = -1;
		try {
			// Null or non-numeric text, such as "abc", is reported as OssiNullPointerException,
			// the same as a missing value. For example, "12" gives 12.
			num = Integer.parseInt(value);
		} catch (Exception e) {
			this.getLogger().error(this, ERROR2 + GROUP_ID);
			throw new OssiNullPointerException();
		}
		return num;
	}

	/**
	 * gets the value for the Group ID as a String to avoid additional type
	 * conversion when collecting internal data for other purposes
	 * 
	 * @return The Group ID.
	 */
	private String getGroupIDString() throws OssiNullPointerException {
		// This returns the raw text without parsing, so a non-numeric id still comes back here
		// even where getGroupID would throw.
		String value = getFidValue(StatusSignalingGroup.GROUP_ID_FID, GROUP_ID
				+ ERROR1);
		return value;
	}

	/**
	 * Sets the value for the Group ID.
	 * 
	 * @param groupID
	 *            The group ID to set.
	 */
	public void setGroupID(int groupID) throws OssiNullPointerException {
		// The id is stored as decimal text, for example 7 becomes "7", so getGroupID can read it
		// back.
		setFidValue(StatusSignalingGroup.GROUP_ID_FID, Integer
				.toString(groupID));
	}

	/**
	 * gets the value for the Group Type
	 * 
	 * @return The Group Type.
	 */
	public String getGroupType() throws OssiNullPointerException {
		return getFidValue(StatusSignalingGroup.GROUP_TYPE_FID, GROUP_TYPE
				+ ERROR1);
	}

	/**
	 * Sets the value for the Group Type.
	 * 
	 * @param groupType
	 *            The group type to set.
	 */
	private void setGroupType(String groupType) throws OssiNullPointerException {
		// These setters are private: the fields are filled only from status() results.
		setFidValue(StatusSignalingGroup.GROUP_TYPE_FID, groupType);
	}

	/**
	 * gets the value for the Signaling Type
	 * 
	 * @return The Signaling Type.
	 */
	public String getSignalingType() throws OssiNullPointerException {
		return getFidValue(StatusSignalingGroup.SIGNALING_TYPE_FID,
				SIGNALING_TYPE + ERROR1);
	}

	/**
	 * Sets the value for the Signaling Type.
	 * 
	 * @param signal
	 *            The Signaling Type to set.
	 */
	private void setSignalingType(String signal) throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.SIGNALING_TYPE_FID, signal);
	}

	/**
	 * gets the value for the Group State
	 * 
	 * @return The Group State.
	 */
	public String getGroupState() throws OssiNullPointerException {
		return getFidValue(StatusSignalingGroup.GROUP_STATE_FID, GROUP_STATE
				+ ERROR1);
	}

	/**
	 * Sets the value for the Group State.
	 * 
	 * @param state
	 *            The group state to set.
	 */
	private void setGroupState(String state) throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.GROUP_STATE_FID, state);
	}

	/**
	 * gets the value for the Primary D Channel Port
	 * 
	 * @return The Primary D Channel Port.
	 */
	public String getPrimaryDChannelPort() throws OssiNullPointerException {
		return getFidValue(StatusSignalingGroup.PRIMARY_D_CHANNEL_PORT_FID,
				PRIMARY_D_CHANNEL_PORT + ERROR1);
	}

	/**
	 * Sets the value for the Primary D Channel Port.
	 * 
	 * @param port
	 *            The Primary D Channel Port to set.
	 */
	private void setPrimaryDChannelPort(String port)
			throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.PRIMARY_D_CHANNEL_PORT_FID, port);
	}

	/**
	 * gets the value for the Primary D Channel Level 3 State
	 * 
	 * @return The Primary D Channel Level 3 State.
	 */
	public String getPrimaryDChannelLevel3() throws OssiNullPointerException {
		return getFidValue(
				StatusSignalingGroup.PRIMARY_D_CHANNEL_LEVEL3_STATE_FID,
				PRIMARY_D_CHANNEL_LEVEL3_STATE + ERROR1);
	}

	/**
	 * Sets the value for the PRIMARY_D_CHANNEL_LEVEL3_STATE.
	 * 
	 * @param channel
	 *            The PRIMARY_D_CHANNEL_LEVEL3_STATE to set.
	 */
	private void setPrimaryDChannelLevel3(String channel)
			throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.PRIMARY_D_CHANNEL_LEVEL3_STATE_FID,
				channel);
	}

	/**
	 * gets the value for the Secondary D Channel Port
	 * 
	 * @return The Secondary D Channel Port.
	 */
	public String getSecondaryDChannelPort() throws OssiNullPointerException {
		return getFidValue(StatusSignalingGroup.SECONDARY_D_CHANNEL_PORT_FID,
				SECONDARY_D_CHANNEL_PORT + ERROR1);
	}

	/**
	 * Sets the value for the Secondary D Channel Port.
	 * 
	 * @param port
	 *            The Secondary D Channel Port to set.
	 */ 
	private void setSecondaryDChannelPort(String port)
			throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.SECONDARY_D_CHANNEL_PORT_FID, port);
	}

	/**
	 * gets the value for the Secondary D Channel Level 3 State
	 * 
	 * @return The Secondary D Channel Level 3 State.
	 */
	public String getSecondaryDChannelLevel3() throws OssiNullPointerException {
		return getFidValue(
				StatusSignalingGroup.SECONDARY_D_CHANNEL_LEVEL3_STATE_FID,
				SECONDARY_D_CHANNEL_LEVEL3_STATE + ERROR1);
	}

	/**
	 * Sets the value for the SECONDARY_D_CHANNEL_LEVEL3_STATE.
	 * 
	 * @param channel
	 *            The SECONDARY_D_CHANNEL_LEVEL3_STATE to set.
	 */
	private void setSecondaryDChannelLevel3(String channel)
			throws OssiNullPointerException {
		setFidValue(StatusSignalingGroup.SECONDARY_D_CHANNEL_LEVEL3_STATE_FID,
				channel);
	}

	// ////////////////////////////////////////////////////////
	// Signaling Group COMMANDS
	// ////////////////////////////////////////////////////////
	public void status() throws OssiAdminException {
		try {
			// The group ID must already be set, because the command is built from it. If it cannot
			// be read, the exception is caught below and rethrown as OssiAdminException.
			CStatusSignalingGroup cmd = new CStatusSignalingGroup(ossiConn,
					getGroupIDString());
			Vector results = cmd.retrieve();
			// Only the first result is used. An empty result throws NoSuchElementException, which
			// also ends in OssiAdminException, before any stored values are cleared.
			StatusSignalingGroup data = (StatusSignalingGroup) results
					.firstElement();

			// clear current values
			fid_value.clear();

			// Set the values
			setGroupID(data.getGroupId());
			// Clearing also removes the group ID, so it is stored again first. Without it, a later
			// status() call could not build its command.
			setGroupType(data.getGroupType());
			setSignalingType(data.getSignalingType());
			setGroupState(data.getGroupState());
			setPrimaryDChannelPort(data.getPrimaryDChannelPort());
			setPrimaryDChannelLevel3(data.getPrimaryDChannelLevel3State());
			setSecondaryDChannelPort(data.getSecondaryDChannelPort());
			setSecondaryDChannelLevel3(data.getSecondaryDChannelLevel3State());

		} catch (Exception e) {
			// The message is both logged and handed to parseOssiError to build the exception text.
			String errMsg = e.getMessage();
			this.getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	public void list() throws OssiAdminException {
		// list() and test() only log a warning. They never throw, even though they declare
		// OssiAdminException.
		this.getLogger().warning(this, NOT_AVAILABLE_OP + "list()");
	}

	public void test() throws OssiAdminException {
		this.getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
	}

	// ////////////////////////////////////////////////////////
	// OBJECT METHODS
	// ////////////////////////////////////////////////////////
	public String toString() {
		String CR = "\n";
		// If any field is missing, the exception is swallowed and the empty string is returned,
		// not a partial dump.
		String s = "";
		try {

			// getGroupIDString is used so the id is printed as stored, without the numeric parse.
			s = "StatusSignalingGroupImpl:" + CR + " groupId="
					+ getGroupIDString() + CR + " groupType=" + getGroupType()
					+ CR + " signalingType=" + getSignalingType() + CR
					+ " groupState=" + getGroupState() + CR
					+ " primaryDChannelPort=" + getPrimaryDChannelPort() + CR
					+ " primaryDChannelLevel3State="
					+ getPrimaryDChannelLevel3() + CR
					+ " secondaryDChannelPort=" + getSecondaryDChannelPort()
					+ CR + " secondaryDChannelLevel3State="
					+ getSecondaryDChannelLevel3() + CR;

		} catch (Exception e) {
		}

		return s;
	}

}
