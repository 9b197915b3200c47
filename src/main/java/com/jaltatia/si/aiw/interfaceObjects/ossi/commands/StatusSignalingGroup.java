package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * Contains the parameters returned from the Status Signaling Group command.
 * In response to the status signaling group command, Communication Manager
 * returns a list of system-related data.
 *
 *
 */
public class StatusSignalingGroup
{

	/**
	 * Communication Manager OSSI fids
	 * Field for Status Signaling command
	 */
	public static String GROUP_ID_FID                        = "0001ff00";
	public static String GROUP_TYPE_FID                      = "6200ff00";
	public static String SIGNALING_TYPE_FID                  = "0002ff00";
	public static String GROUP_STATE_FID                     = "0003ff00";
	public static String PRIMARY_D_CHANNEL_PORT_FID          = "0004ff00";
	public static String PRIMARY_D_CHANNEL_LEVEL3_STATE_FID  = "0005ff00";
	public static String SECONDARY_D_CHANNEL_PORT_FID        = "0006ff00";
	public static String SECONDARY_D_CHANNEL_LEVEL3_STATE_FID= "0007ff00";


	/** The number of the signaling group being reported on.*/
	private int    groupId                     = -1;
	/** The type of trunk on the signaling group. */
	private String groupType                   = "";
	/** See the list of signaling types defined in the System Administration Guide.  */
	private String signalingType               = "";
	/** This is the state of the signaling group. */
	private String groupState                  = "";
	/** The address of the primary D-Channel.*/
	private String primaryDChannelPort         = "";
	/**  Level # State  Link State */
	private String primaryDChannelLevel3State  ="";
	/** The address of the secondary D-Channel. */
	private String secondaryDChannelPort       = "";
	/**  Level # State  Link State */
	private String secondaryDChannelLevel3State  ="";

	/**
	 * Retrieves the signaling group identifier of this object.
	 * @return The group id as an integer.
	 */
	public int getGroupId() { return groupId; }

	/**
	 * Retrieves the signaling group identifier of this object.
	 * @return The group id as a string instead of an integer.
	 */
	public String getGroupIdString() { return Integer.toString(groupId); }

	/**
	 * Gets the group type
	 * @return The value
	 */
	public String getGroupType() { return groupType; }

	/**
	 * Gets the type of signaling: see list in ossi book
	 * @return The value
	 */
	public String getSignalingType() { return signalingType; }

	/**
	 * Gets the group state: values are:
	 * 		out-of-service:  Signaling group is unavailable
	 * 		in-service:       Signaling group is active.
	 * 		unavailable:     Signaling group is unavailable
	 * @return The status value.
	 */
	public String getGroupState() { return groupState; }

	/**
	 * Returns the primary d channel port.
	 * @return The value
	 */
	public String getPrimaryDChannelPort() { return primaryDChannelPort; }

	/**
	 * Returns the level3 state
	 * @return The value
	 */
	public String getPrimaryDChannelLevel3State() { return primaryDChannelLevel3State; }

	/**
	 * Gets the secondary d channel port
	 * @return The value
	 */
	public String getSecondaryDChannelPort() { return secondaryDChannelPort; }

	/**
	 * Gets the secondary level3 state
	 * @return The value
	 */
	public String getSecondaryDChannelLevel3State() { return secondaryDChannelLevel3State; }

	//Setters
	/**
	 * Sets the group id. Values that are not numbers are ignored.
	 * @param value
	 */
	public void setGroupId(String value)
	{
		// Every parse failure is swallowed, including null, empty text, text padded with spaces
		// and values outside the int range. The previous groupId is kept, which is -1 if it was
		// never set.
		try
		{
			// Integer.parseInt accepts an optional leading sign, so "-3" and "+3" are both stored
			// as numbers.
			groupId = Integer.parseInt(value);
		}
		catch(Exception exception) {}
	}

	/**
	 * Sets the group id.
	 * @param id
	 */
	public void setGroupId(int id) { groupId = id; }
	/**
	 * Sets the group type.
	 * @param value The type of trunk on the signaling group.
	 */
	public void setGroupType(String value) { groupType = value; }
	/**
	 * Sets the signaling type.
	 * @param value The type of signaling.
	 */
	public void setSignalingType(String value) { signalingType = value; }
	/**
	 * Sets the signaling group state.
	 * @param value The state of the signaling group.
	 */
	public void setGroupState(String value) { groupState = value; }
	/**
	 * Sets the primary d-channel port.
	 * @param value The address of the primary D-Channel.
	 */
	public void setPrimaryDChannelPort(String value) { primaryDChannelPort = value; }
	/**
	 * Set the primary d channel layer3 state
	 * @param value The layer 3 value.
	 */
	public void setPrimaryDChannelLevel3State(String value) { primaryDChannelLevel3State = value; }
	/**
	 * Sets the secondary d channel port
	 * @param value The address of the secondary D-Channel.
	 */
	public void setSecondaryDChannelPort(String value) { secondaryDChannelPort = value; }
	/**
	 * Sets the secondary level 3 state
	 * @param value The layer 3 value.
	 */
	public void setSecondaryDChannelLevel3State(String value) { secondaryDChannelLevel3State = value; }

	/**
	 * Returns printable string for Status Signaling Group object.
	 */
	@Override
	public String toString()
	{
		// Unlike SaveTranslation, every line here ends with a newline, the last one included.
		String CR = "\n";
		// groupId prints as "-1" when never set. The string fields start as "", so unset ones
		// print as empty rather than null.
		String text = "StatusSignalingGroup:" + CR +
				" groupId=" + getGroupIdString() + CR +
				" groupType=" + getGroupType() + CR +
				" signalingType=" + getSignalingType() + CR +
				" groupState=" + getGroupState() + CR +
				" primaryDChannelPort=" + getPrimaryDChannelPort() + CR +
				" primaryDChannelLevel3State=" + getPrimaryDChannelLevel3State() + CR +
				" secondaryDChannelPort=" + getSecondaryDChannelPort() + CR +
				" secondaryDChannelLevel3State=" + getSecondaryDChannelLevel3State() + CR;
		return text;
	}

}
