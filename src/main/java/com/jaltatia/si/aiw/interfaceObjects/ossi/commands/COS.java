/*
 * Holds one status string per class-of-service feature and builds the field IDs (FIDs) that
 * address each feature for a given class-of-service number. Each FID is the output of
 * Hex.toHexStringFour for cos + 1, followed by a fixed four-character suffix. As a result, all
 * features of one class of service share a prefix and differ only in the suffix. The static FID
 * builders need no instance, and getAllFIDs gathers all seventeen of them in a fixed order. The
 * instance getters and setters only carry values and never touch the FIDs.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/********************************************************************************
 * AIW Class for Class of Service (COS) commands.
 *******************************************************************************/
public class COS
{
	/**
	 * Must equal the number of assignments in getAllFIDs. A smaller value leaves the array too
	 * short, so the first extra assignment throws ArrayIndexOutOfBoundsException. A larger value
	 * leaves trailing null entries in the result.
	 */
	private static final int TOTAL_FIDS = 17;
	/**
	 * Suffixes appended after the class-of-service prefix. They run from ff01 to ff10 and then
	 * jump to ff13, so a new suffix cannot be derived from a feature's position in this list.
	 */
	private static final String AUTOCALLBACK_FID = "ff01",
								CALLFWD_ALL_FID = "ff02",
								DATA_PRIVACY_FID = "ff03",
								PRIORITY_CALLING_FID = "ff04",
								CONSOLE_PERMISSIONS_FID = "ff05",
								OFFHOOK_ALERTING_FID = "ff06",
								CLIENT_ROOM_FID = "ff07",
								RESTRICT_CALLFWD_FID = "ff08",
								CALLFWD_BDA_FID = "ff09",
								PSA_FID = "ff0a",
								EXT_FWD_ALL_FID = "ff0b",
								EXT_FWD_BDA_FID = "ff0c",
								TRK_TRANSFER_OVER_FID = "ff0d",
								QSIG_CALL_OFFER_ORG_FID = "ff0e",
								CONTACT_CLOSURE_ACTIVATION_FID = "ff0f",
								AUTOMATIC_EXCLUSION_FID = "ff10",
								VIP_CALLER_FID = "ff13"
								;
	/**
	 * Status strings listed in the same order as the suffix constants, but nothing in the class
	 * ties a field to its suffix, so callers pair them themselves. Each field stays null until its
	 * setter is called.
	 */
	private String autoCallback,
     			   callFwdAllCalls,
     			   dataPrivacy,
     			   priorityCalling,
     			   consolePermissions,
     			   offHookAlert,
     			   clientRoom,
     			   restrictCallFwdOffNet,
     			   callFwdBDA,
     			   psa,
     			   extendedFwdAll,
     			   extendedFwdBDA,
     			   trkTransferOverride,
     			   qsigCallOffer,
     			   contactClosureActivation,
     			   automaticExclusion,
     			   vipCaller
	;

	/**
	 * Every accessor pair below stores and returns the given string exactly as passed, with no
	 * check for null, empty or unexpected values.
	 */
	public String getAutoCallback()
	{
		return autoCallback;
	}

	public void setAutoCallback(String status)
	{
		autoCallback = status;
	}

	public String getCallFwdAllCalls()
	{
		return callFwdAllCalls;
	}

	public void setCallFwdAllCalls(String status)
	{
		callFwdAllCalls = status;
	}

	public String getDataPrivacy()
	{
		return dataPrivacy;
	}

	public void setDataPrivacy(String status)
	{
		dataPrivacy = status;
	}

	public String getPriorityCalling()
	{
		return priorityCalling;
	}

	public void setPriorityCalling(String status)
	{
		priorityCalling = status;
	}

	public String getConsolePermissions()
	{
		return consolePermissions;
	}

	public void setConsolePermissions(String status)
	{
		consolePermissions = status;
	}

	public String getOffHookAlert()
	{
		return offHookAlert;
	}

	public void setOffHookAlert(String status)
	{
		offHookAlert = status;
	}

	public String getClientRoom()
	{
		return clientRoom;
	}

	public void setClientRoom(String status)
	{
		clientRoom = status;
	}

	public String getRestrictCallFwdOffNet()
	{
		return restrictCallFwdOffNet;
	}

	public void setRestrictCallFwdOffNet(String status)
	{
		restrictCallFwdOffNet = status;
	}

	public String getCallFwdBDA()
	{
		return callFwdBDA;
	}

	public void setCallFwdBDA(String status)
	{
		callFwdBDA = status;
	}

	public String getPSA()
	{
		return psa;
	}

	public void setPSA(String status)
	{
		psa = status;
	}

	public String getExtendedFwdAll()
	{
		return extendedFwdAll;
	}

	public void setExtendedFwdAll(String status)
	{
		extendedFwdAll = status;
	}

	public String getExtendedFwdBDA()
	{
		return extendedFwdBDA;
	}

	public void setExtendedFwdBDA(String status)
	{
		extendedFwdBDA = status;
	}

	public String getTrkTransferOverride()
	{
		return trkTransferOverride;
	}

	public void setTrkTransferOverride(String status)
	{
		trkTransferOverride = status;
	}

	public String getQSIGCallOffer()
	{
		return qsigCallOffer;
	}

	public void setQSIGCallOffer(String status)
	{
		qsigCallOffer = status;
	}

	public String getContactClosureActivation()
	{
		return contactClosureActivation;
	}

	public void setContactClosureActivation(String status)
	{
		contactClosureActivation = status;
	}

	public String getAutomaticExclusion()
	{
		return automaticExclusion;
	}

	public void setAutomaticExclusion(String status)
	{
		automaticExclusion = status;
	}

	public String getVIPCaller()
	{
		return vipCaller;
	}

	public void setVIPCaller(String status)
	{
		vipCaller = status;
	}


	/**
	 * Gets all of the Feature IDs associated with this object.
	 *
	 * @param cos The Class Of Service number.
	 * @return All of the Feature IDs.
	 */
	public static String[] getAllFIDs(int cos)
	{
	    // Sized from TOTAL_FIDS, which has to match the seventeen calls that follow.
	    String[] result = new String[TOTAL_FIDS];

	    // The position of each FID in the result is the order of the calls below, which follows
	    // the suffix constants from ff01 to ff13. Any caller that matches entries by index depends
	    // on this order.
	    int index = 0;
	    result[index++] = getAutoCallbackFID(cos);
        result[index++] = getCallFwdAllCallsFID(cos);
	    result[index++] = getDataPrivacyFID(cos);
	    result[index++] = getPriorityCallingFID(cos);
	    result[index++] = getConsolePermissionsFID(cos);
	    result[index++] = getOffHookAlertFID(cos);
        result[index++] = getClientRoomFID(cos);
        result[index++] = getRestrictCallFwdOffNetFID(cos);
	    result[index++] = getCallFwdBDAFID(cos);
	    result[index++] = getPSAFID(cos);
	    result[index++] = getExtendedFwdAllFID(cos);
	    result[index++] = getExtendedFwdBDAFID(cos);
        result[index++] = getTrkTransferOverrideFID(cos);
        result[index++] = getQSIGCallOfferFID(cos);
	    result[index++] = getContactClosureActivationFID(cos);
	    result[index++] = getAutomaticExclusionFID(cos);
	    // Last entry, at index 16. It carries suffix ff13 rather than ff11 because the suffix list
	    // skips ff11 and ff12.
	    result[index++] = getVIPCallerFID(cos);

	    return result;
	}

	/**
	 * Gets the FID for this attribute relative to the active page.
	 *
	 * @param cos The Class Of Service number.
	 * @return The FID for this attribute relative to the active page.
	 */
	public static String getAutoCallbackFID(int cos)
	{
		// The prefix depends only on cos + 1. For example, cos 0 yields Hex.toHexStringFour(1)
		// followed by ff01, and cos 1 yields Hex.toHexStringFour(2) followed by ff01. A cos of
		// Integer.MAX_VALUE wraps to Integer.MIN_VALUE before conversion.
		return Hex.toHexStringFour(cos + 1) + AUTOCALLBACK_FID;
	}

	/**
	 * Built the same way as every FID builder in this class: the cos + 1 prefix, then this
	 * feature's own suffix, here ff02.
	 */
	public static String getCallFwdAllCallsFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + CALLFWD_ALL_FID;
	}

	public static String getDataPrivacyFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + DATA_PRIVACY_FID;
	}

	public static String getPriorityCallingFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + PRIORITY_CALLING_FID;
	}

	public static String getConsolePermissionsFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + CONSOLE_PERMISSIONS_FID;
	}

	public static String getOffHookAlertFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + OFFHOOK_ALERTING_FID;
	}

	public static String getClientRoomFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + CLIENT_ROOM_FID;
	}

	public static String getRestrictCallFwdOffNetFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + RESTRICT_CALLFWD_FID;
	}

	public static String getCallFwdBDAFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + CALLFWD_BDA_FID;
	}

	public static String getPSAFID(int cos)
	{
		// The suffix ff0a is the tenth entry, so it sits at index 9 of getAllFIDs.
		return Hex.toHexStringFour(cos + 1) + PSA_FID;
	}

	public static String getExtendedFwdAllFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + EXT_FWD_ALL_FID;
	}

	public static String getExtendedFwdBDAFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + EXT_FWD_BDA_FID;
	}

	public static String getTrkTransferOverrideFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + TRK_TRANSFER_OVER_FID;
	}

	public static String getQSIGCallOfferFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + QSIG_CALL_OFFER_ORG_FID;
	}

	public static String getContactClosureActivationFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + CONTACT_CLOSURE_ACTIVATION_FID;
	}

	public static String getAutomaticExclusionFID(int cos)
	{
		return Hex.toHexStringFour(cos + 1) + AUTOMATIC_EXCLUSION_FID;
	}

	public static String getVIPCallerFID(int cos)
	{
		// Uses suffix ff13 although it is the seventeenth feature, because the suffix list skips
		// ff11 and ff12.
		return Hex.toHexStringFour(cos + 1) + VIP_CALLER_FID;
	}

}
