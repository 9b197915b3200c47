package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * Represents the multifrequency signaling data found
 * on the System Administration Terminal (SAT).
 */
public class MultifrequencySignaling
{
	// Multifrequency Signaling fields
	public static final String INCOMING_CALL_TYPE_FID = "07d2ff00";
	public static final String OUTGOING_CALL_TYPE_FID = "07d3ff00";
	public static final String TRANSMITTED_SIGNAL_GAIN_FID = "07dbff00";
	public static final String ANI_PREFIX_FID = "07dcff00";
	public static final String DEFAULT_ANI_FID = "07ddff00";
	public static final String REQ_INCOMING_ANI_NON_ARS_AAR_FID = "4a38ff00";
	public static final String REQ_CALL_CTGR_AT_START_OF_CALL_FID = "5600ff00";
	public static final String RESTART_ANI_FROM_CALLER_CATEGORY_FID = "5601ff00";
	public static final String NUM_OF_INCOMING_ANI_DIGITS_FID = "d602ff00";
	public static final String NUM_OF_OUTGOING_ANI_DIGITS_FID = "d603ff00";
	public static final String TRUNCATE_STATION_NUM_IN_ANI_FID = "6000ff00";
	public static final String ANI_SRC_FOR_FWD_COVERED_CALLS_FID = "6200ff00";
	
	/**
	 * Index 0 is used for group-ii-mfc and index 1 for non-group-ii-mfc, both here and in
	 * INCOMING_BWD_GRP_A_VAL_FID.
	 */
	private static final String[] INCOMING_FWD_GRP_1_FID = {"07deff", "07ecff"};
	private static final String INCOMING_FWD_GRP_2_FID = "07dfff";

	/**
	 * These prefixes end in 01 to 08 rather than ff. The row offset is still appended after them.
	 */
	private static final String INCOMING_BWD_GRP_A_IDX_FID = "07e001";
	private static final String[] INCOMING_BWD_GRP_A_VAL_FID = {"07e002", "07ed02"};

	private static final String INCOMING_BWD_GRP_B_IDX_FID = "07e103";
	private static final String INCOMING_BWD_GRP_B_VAL_FID = "07e104";

	private static final String OUTGOING_FWD_GRP_1_IDX_FID = "07e205";
	private static final String OUTGOING_FWD_GRP_1_VAL_FID = "07e206";

	private static final String OUTGOING_FWD_GRP_2_IDX_FID = "07e307";
	private static final String OUTGOING_FWD_GRP_2_VAL_FID = "07e308";

	private static final String OUTGOING_BWD_GRP_A_FID = "07e4ff";
	private static final String OUTGOING_BWD_GRP_B_FID = "07e5ff";

	public static final int MAX_GRP_1 = 5;
	public static final int MAX_OTHER_GRPS = 15;

	/**
	 * Must equal the entries getAllFIDs writes: 12 fixed fields + 5 rows x 4 + 15 rows x 10 = 182.
	 * The 2 and 8 count the single-variant fields per row, and the array lengths add the
	 * two-variant ones.
	 */
	private static final int TOTAL_FID = 12 +
   (MAX_GRP_1*(2+INCOMING_FWD_GRP_1_FID.length)) +
   (MAX_OTHER_GRPS*(8+INCOMING_BWD_GRP_A_VAL_FID.length));

	public static final String GROUP_II_MFC = "group-ii-mfc";
	public static final String NON_GROUP_II_MFC = "non-group-ii-mfc";

	private Hashtable m_storage = new Hashtable();
	
	public MultifrequencySignaling()
	{
	}
	
	public String getData(String fid)
	{
		return (String) m_storage.get(fid);
	}
	
	public void setData(String fid, String data)
	{
		m_storage.put(fid, data);
	}
	
	/**
	 * Get all field identifiers for the multifrequency signaling data.
	 * 
	 * @return String[]
	 */
	public static String[] getAllFIDs()
	{
		int index = 0;
		int i = 0;
		String[] result = new String[TOTAL_FID];

		result[index++] = INCOMING_CALL_TYPE_FID;
		result[index++] = OUTGOING_CALL_TYPE_FID;
		result[index++] = TRANSMITTED_SIGNAL_GAIN_FID;
		result[index++] = ANI_PREFIX_FID;
		result[index++] = DEFAULT_ANI_FID;
		result[index++] = REQ_INCOMING_ANI_NON_ARS_AAR_FID;
		result[index++] = REQ_CALL_CTGR_AT_START_OF_CALL_FID;
		result[index++] = RESTART_ANI_FROM_CALLER_CATEGORY_FID;
		result[index++] = NUM_OF_INCOMING_ANI_DIGITS_FID;
		result[index++] = NUM_OF_OUTGOING_ANI_DIGITS_FID;
		result[index++] = TRUNCATE_STATION_NUM_IN_ANI_FID;
		result[index++] = ANI_SRC_FOR_FWD_COVERED_CALLS_FID;

		// The incoming helper gets rows 1 to 5 as 11 to 15, so its number is 69 + 11 = 80 up to
		// 84. The outgoing helpers get plain 1 to 5, giving 50 to 54.
		for(i=1; i<=MAX_GRP_1; i++)
		{
			result[index++] = getInFwdSigTypeGrp1FID(i+10, GROUP_II_MFC);
			result[index++] = getInFwdSigTypeGrp1FID(i+10, NON_GROUP_II_MFC);
			result[index++] = getOutFwdSigTypeGrp1IdxFID(i);
			result[index++] = getOutFwdSigTypeGrp1ValFID(i);
		}

		for (i=1; i<=MAX_OTHER_GRPS; i++)
		{
			result[index++] = getInFwdSigTypeGrp2FID(i);
			result[index++] = getInBwdSigTypeGrpAIdxFID(i);
			result[index++] = getInBwdSigTypeGrpAValFID(i, GROUP_II_MFC);
			result[index++] = getInBwdSigTypeGrpAValFID(i, NON_GROUP_II_MFC);
			result[index++] = getInBwdSigTypeGrpBIdxFID(i);
			result[index++] = getInBwdSigTypeGrpBValFID(i);
			result[index++] = getOutFwdSigTypeGrp2IdxFID(i);
			result[index++] = getOutFwdSigTypeGrp2ValFID(i);
			result[index++] = getOutBwdSigTypeGrpAFID(i);
			result[index++] = getOutBwdSigTypeGrpBFID(i);
		}

		return result;
	}

	/**
	 * Get field identifier for a group I forward index.
	 *
	 * @param index the forward index to retrieve the FID for
	 * @return String
	 */
	public static String getInFwdSigTypeGrp1FID(int index, String type)
	{
		// Only an exact, case-sensitive match of NON_GROUP_II_MFC selects the second prefix. Any
		// other text falls to group-ii-mfc, and null throws NullPointerException.
		if (type.equals(NON_GROUP_II_MFC))
			return INCOMING_FWD_GRP_1_FID[1] + Hex.toHexString(69 + index);
		else
			return INCOMING_FWD_GRP_1_FID[0] + Hex.toHexString(69 + index);
	}

	/**
	 * Get field identifier for a group II forward index.
	 *
	 * @param index the forward index to retrieve the FID for
	 * @return String
	 */
	public static String getInFwdSigTypeGrp2FID(int index)
	{
		// Offset 89 maps indexes 1 to 15 to 90 to 104 before conversion by Hex.toHexString.
		return INCOMING_FWD_GRP_2_FID + Hex.toHexString(89 + index);
	}

	/**
	 * Get field identifier BWD index group A.
	 *
	 * @param row the row to retrieve the FID for
	 * @return String
	 */
	public static String getInBwdSigTypeGrpAIdxFID(int row)
	{
		// Rows 1 to 15 become 10 to 24. The same offset is used by the group A value FIDs, so
		// index and value of a row share a suffix.
		return INCOMING_BWD_GRP_A_IDX_FID + Hex.toHexString(9 + row);
	}

	/**
	 * Get field identifier for BWD value group A.
	 *
	 * @param row the row to retrieve the FID for
	 * @return String
	 */
	public static String getInBwdSigTypeGrpAValFID(int row, String type)
	{
		if (type.equals(NON_GROUP_II_MFC))
			return INCOMING_BWD_GRP_A_VAL_FID[1] + Hex.toHexString(9 + row);
		else
			return INCOMING_BWD_GRP_A_VAL_FID[0] + Hex.toHexString(9 + row);
	}

	/**
	 * Get field identifier BWD index group B.
	 *
	 * @param row the row to retrieve the FID for
	 * @return String
	 */
	public static String getInBwdSigTypeGrpBIdxFID(int row)
	{
		// Rows 1 to 15 become 30 to 44, the same as the group B value FIDs.
		return INCOMING_BWD_GRP_B_IDX_FID + Hex.toHexString(29 + row);
	}

	/**
	 * Get field identifier for BWD value group B.
	 *
	 * @param row the row to retrieve the FID for
	 * @return String
	 */
	public static String getInBwdSigTypeGrpBValFID(int row)
	{
		return INCOMING_BWD_GRP_B_VAL_FID + Hex.toHexString(29 + row);
	}

	/**
	 * Get field identifier for outgoing FWD index group I.
	 */
	public static String getOutFwdSigTypeGrp1IdxFID(int row)
	{
		// Rows 1 to 5 become 50 to 54, shared with the value FIDs of group I.
		return OUTGOING_FWD_GRP_1_IDX_FID + Hex.toHexString(49 + row);
	}

	/**
	 * Get field identifier for outgoing FWD value group I.
	 */
	public static String getOutFwdSigTypeGrp1ValFID(int row)
	{
		return OUTGOING_FWD_GRP_1_VAL_FID + Hex.toHexString(49 + row);
	}

	/**
	 * Get field identifier for outgoing FWD index group II.
	 */
	public static String getOutFwdSigTypeGrp2IdxFID(int row)
	{
		// Rows 1 to 15 become 60 to 74, shared with the value FIDs of group II.
		return OUTGOING_FWD_GRP_2_IDX_FID + Hex.toHexString(59 + row);
	}

	/**
	 * Get field identifier for outgoing FWD value group II.
	 */
	public static String getOutFwdSigTypeGrp2ValFID(int row)
	{
		return OUTGOING_FWD_GRP_2_VAL_FID + Hex.toHexString(59 + row);
	}

	/**
	 * Get field identifier for outgoing BWD group A.
	 */
	public static String getOutBwdSigTypeGrpAFID(int index)
	{
		// Indexes 1 to 15 become 110 to 124.
		return OUTGOING_BWD_GRP_A_FID + Hex.toHexString(109 + index);
	}

	/**
	 * Get field identifier for outgoing BWD group B.
	 */
	public static String getOutBwdSigTypeGrpBFID(int index)
	{
		// Indexes 1 to 15 become 130 to 144.
		return OUTGOING_BWD_GRP_B_FID + Hex.toHexString(129 + index);
	}
}
