/*
 * Caches a switch's feature access codes as FidValue entries in the inherited fid_value map, each
 * keyed by its FID string, and moves them to and from the connection held in ossiConn. display
 * empties the map, runs CDisplayFeatureAccessCodes and copies the values it reads from the first
 * FeatureAccessCodes object through the private setters with the modified flag false. Callers read
 * codes through the getters, which log and throw OssiNullPointerException when a key has no entry.
 * Callers edit codes through the public setters, which mark the entry modified. change packs the
 * entries returned by getModifiedData into parallel FID and value arrays and sends them with
 * CChangeFeatureAccessCodes. Any exception inside the try blocks of display or change is logged
 * and rethrown as an OssiAdminException built by parseOssiError.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeFeatureAccessCodes;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayFeatureAccessCodes;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.FeatureAccessCodes;

import java.util.Vector;

/**
 * Members used here but not declared here, such as fid_value, ossiConn, getLogger,
 * getModifiedData, clearModifiedStatus and parseOssiError, come from its supertypes. Each feature
 * follows the same three-method shape: a getter, a public setter and a private setter that takes
 * the modified flag.
 */
public class FeatureAccessCodesImpl
	extends OssiAdminBase
	implements FeatureAccessCodesInterface
{
	/**
	 * Prefix of every error log line written by the getters; the trailing space keeps it apart
	 * from the label that follows.
	 */
	private static final String FAC = "FeatureAccessCodes ";
	/**
	 * Ends in a space because getAbbreviatedDialingList appends the list number after it, giving a
	 * log line such as "FeatureAccessCodes ABV_DIALING_LIST 2".
	 */
	private static final String ABV_DIALING_LIST = "ABV_DIALING_LIST ";
	/**
	 * From here on each label is appended to FAC with no separator, so a missing announcement
	 * entry logs "FeatureAccessCodes ANNOUNCEMENT".
	 */
	private static final String ANNOUNCEMENT = "ANNOUNCEMENT";
	private static final String ANSWER_BACK = "ANSWER_BACK";
	private static final String ATTENDANT_ACCESS_CODE = "ATTENDANT_ACCESS_CODE";
	private static final String AAR = "AAR";
	/**
	 * Like ABV_DIALING_LIST, this label ends in a space so the ARS number appended by getARS reads
	 * "FeatureAccessCodes ARS 3".
	 */
	private static final String ARS = "ARS ";
	private static final String AUTOCALLBACK_ACT = "AUTOCALLBACK_ACT";
	private static final String AUTOCALLBACK_DEACT = "AUTOCALLBACK_DEACT";
	private static final String CALLFWD_ACT_BDA = "CALLFWD_ACT_BDA";
	private static final String CALLFWD_ALL_BDA = "CALLFWD_ALL_BDA";
	private static final String CALLFWD_DEACT_BDA = "CALLFWD_DEACT_BDA";
	private static final String CALL_PARK = "CALL_PARK";
	private static final String CALL_PICKUP = "CALL_PICKUP";
	private static final String CAS_REMOTE_HOLD = "CAS_REMOTE_HOLD";
	private static final String CHANGE_COVERAGE = "CHANGE_COVERAGE";
	private static final String DIRECTED_CALL_PICKUP = "DIRECTED_CALL_PICKUP";
	private static final String ENHANCED_EC500_ACT = "ENHANCED_EC500_ACT";
	private static final String ENHANCED_EC500_DEACT = "ENHANCED_EC500_DEACT";
	private static final String EXT_CALLFWD_ACT_BDA = "EXT_CALLFWD_ACT_BDA";
	private static final String EXT_CALLFWD_DEACT_BDA = "EXT_CALLFWD_DEACT_BDA";
	private static final String FACILITY_TEST_CALLS = "FACILITY_TEST_CALLS";
	private static final String HUNT_GRP_BUSY_ACT = "HUNT_GRP_BUSY_ACT";
	private static final String HUNT_GRP_BUSY_DEACT = "HUNT_GRP_BUSY_DEACT";
	private static final String LASTNUM_DIALED = "LASTNUM_DIALED";
	private static final String LWC_MSG_RETRIEVAL_LOCK = "LWC_MSG_RETRIEVAL_LOCK";
	private static final String LWC_MSG_RETRIEVAL_UNLOCK = "LWC_MSG_RETRIEVAL_UNLOCK";
	private static final String PRIORITY_CALLING = "PRIORITY_CALLING";
	private static final String PROGRAM = "PROGRAM";
	private static final String REFRESH_TERM_PARAM = "REFRESH_TERM_PARAM";
	private static final String SELF_STATION_DISP = "SELF_STATION_DISP";
	private static final String SEND_ALL_CALLS_ACT = "SEND_ALL_CALLS_ACT";
	private static final String SEND_ALL_CALLS_DEACT = "SEND_ALL_CALLS_DEACT";
	private static final String STATION_SCR_CODE_CHG = "STATION_SCR_CODE_CHG";
	private static final String TERM_DIALUP_TEST = "TERM_DIALUP_TEST";
	private static final String TTI_MERGE = "TTI_MERGE";
	private static final String SEPARATION = "SEPARATION";
	private static final String TRANSFER_VOICE_MAIL = "TRANSFER_VOICE_MAIL";
	private static final String USR_CTRL_RESTRICT_ACT = "USR_CTRL_RESTRICT_ACT";
	private static final String USR_CTRL_RESTRICT_DEACT = "USR_CTRL_RESTRICT_DEACT";
	private static final String ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE = "ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE";
	private static final String CDR_ACCOUNT_CODE_ACCESS_CODE = "CDR_ACCOUNT_CODE_ACCESS_CODE";
	private static final String CHANGE_COR_ACCESS_CODE = "CHANGE_COR_ACCESS_CODE";
	private static final String EXTENDED_CALL_FWD_ACTIVATE_ALL = "EXTENDED_CALL_FWD_ACTIVATE_ALL";
	private static final String LEAVE_WORD_CALLING_CANCEL_A_MESSAGE = "LEAVE_WORD_CALLING_CANCEL_A_MESSAGE";
	private static final String LEAVE_WORD_CALLING_SEND_A_MESSAGE = "LEAVE_WORD_CALLING_SEND_A_MESSAGE";
	private static final String MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE = "MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE";
	private static final String PASTE_ACCESS_CODE = "PASTE_ACCESS_CODE";
	private static final String PERSONAL_STATION_ACCESS_ASSOCIATE_CODE = "PERSONAL_STATION_ACCESS_ASSOCIATE_CODE";
	private static final String PERSONAL_STATION_ACCESS_DISSOCIATE_CODE = "PERSONAL_STATION_ACCESS_DISSOCIATE_CODE";
	private static final String PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE = "PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE";
	private static final String PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE = "PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE";
	private static final String POSTED_MESSAGES_ACTIVATION = "POSTED_MESSAGES_ACTIVATION";
	private static final String POSTED_MESSAGES_DEACTIVATION = "POSTED_MESSAGES_DEACTIVATION";
	private static final String STATION_LOCK_ACTIVATION = "STATION_LOCK_ACTIVATION";
	private static final String STATION_LOCK_DEACTIVATION = "STATION_LOCK_DEACTIVATION";
	private static final String WHISPER_PAGE_ACTIVATION_ACCESS_CODE = "WHISPER_PAGE_ACTIVATION_ACCESS_CODE";
	private static final String AFTER_CALL_W_ACCESS_CODE = "AFTER_CALL_W_ACCESS_CODE";
	private static final String ASSIST_ACCESS_CODE = "ASSIST_ACCESS_CODE";
	private static final String AUTO_IN_ACCESS_CODE = "AUTO_IN_ACCESS_CODE";
	private static final String AUX_WORK_ACCESS_CODE = "AUX_WORK_ACCESS_CODE";
	private static final String LOGIN_ACCESS_CODE = "LOGIN_ACCESS_CODE";
	private static final String LOGOUT_ACCESS_CODE = "LOGOUT_ACCESS_CODE";
	private static final String MANUAL_IN_ACCESS_CODE = "MANUAL_IN_ACCESS_CODE";

	/**
	 * Maps the list number to its key through FeatureAccessCodes.getAbbreviatedDialingListFID and
	 * returns the cached value. If no entry exists for number 4, for example, it logs
	 * "FeatureAccessCodes ABV_DIALING_LIST 4" and throws OssiNullPointerException rather than
	 * returning null.
	 */
	public String getAbbreviatedDialingList(int number)
		throws OssiNullPointerException
	{
		String key = FeatureAccessCodes.getAbbreviatedDialingListFID(number);
		if (!fid_value.containsKey(key))
		{
		getLogger().error(this, FAC + ABV_DIALING_LIST + number);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get(key)).getValue();
	}
	
	/**
	 * Public edits always pass true, so the entry is flagged modified. display passes false for
	 * the values it loads from the switch.
	 */
	public void setAbbreviatedDialingList(int number, String code)
	{
		setAbbreviatedDialingList(number, code, true);
	}
	
	/**
	 * Creates a FidValue under the computed key on first use. Otherwise it updates the existing
	 * object in place, so code already holding that entry sees the new value. The modified flag is
	 * overwritten on each call, not combined with its earlier state.
	 */
	private void setAbbreviatedDialingList(int number, 
			String code, 
			boolean modified)
	{
		String key =
	FeatureAccessCodes.getAbbreviatedDialingListFID(number); 
		if (!fid_value.containsKey(key))
		{
			FidValue temp = new FidValue(key, code);
			temp.setModified(modified);
			fid_value.put(key, temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get(key);
			temp.setValue(code);
			temp.setModified(modified);
		}
	}

	/**
	 * Returns the code cached under "0005ff39". With no entry it logs "FeatureAccessCodes
	 * ANNOUNCEMENT" and throws OssiNullPointerException.
	 */
	public String getAnnouncement()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff39"))
		{
		getLogger().error(this, FAC + ANNOUNCEMENT);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff39")).getValue();
	}
	
	/**
	 * Flags the announcement entry modified by delegating with true.
	 */
	public void setAnnouncement(String code)
	{
		setAnnouncement(code, true);
	}
	
	/**
	 * Create-or-update on "0005ff39"; the literal is repeated in getAnnouncement, so both must
	 * change together.
	 */
	private void setAnnouncement(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff39"))
		{
			FidValue temp = new FidValue("0005ff39", code);
			temp.setModified(modified);
			fid_value.put("0005ff39", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff39");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}

	/**
	 * Returns the value under "0005ff04", or logs "FeatureAccessCodes ANSWER_BACK" and throws when
	 * that key is absent.
	 */
	public String getAnswerBack()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff04"))
		{
		getLogger().error(this, FAC + ANSWER_BACK);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff04")).getValue();
	}
	
	public void setAnswerBack(String code)
	{
		setAnswerBack(code, true);
	}
	
	/**
	 * Same create-or-update step as the other private setters, keyed on "0005ff04"; an existing
	 * FidValue keeps its identity.
	 */
	private void setAnswerBack(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff04"))
		{
			FidValue temp = new FidValue("0005ff04", code);
			temp.setModified(modified);
			fid_value.put("0005ff04", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff04");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}

	/**
	 * Returns the value under "0005ff23"; an absent key logs "FeatureAccessCodes AAR" and throws
	 * OssiNullPointerException.
	 */
	public String getAAR()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff23"))
		{
		getLogger().error(this, FAC + AAR);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff23")).getValue();
	}
	
	public void setAAR(String code)
	{
		setAAR(code, true);
	}
	
	/**
	 * Inserts or updates the "0005ff23" entry and sets its modified flag to the value passed in.
	 */
	private void setAAR(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff23"))
	{
			FidValue temp = new FidValue("0005ff23", code);
			temp.setModified(modified);
			fid_value.put("0005ff23", temp);
	}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff23");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * The key comes from FeatureAccessCodes.getARSFID(number), so each ARS number has its own
	 * entry. A number with no entry logs the number after the label and throws.
	 */
	public String getARS(int number)
		throws OssiNullPointerException
	{
		String key = FeatureAccessCodes.getARSFID(number);
		if (!fid_value.containsKey(key))
		{
		getLogger().error(this, FAC + ARS + number);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get(key)).getValue();
	}
	
	/**
	 * Marks the ARS entry for this number modified; other ARS numbers are untouched.
	 */
	public void setARS(int number, String code)
	{
		setARS(number, code, true);
	}
	
	/**
	 * Computes the key once and reuses it for the lookup, the insert and the update, so all three
	 * act on the same entry.
	 */
	private void setARS(int number, 
			String code, 
			boolean modified)
	{
		String key = FeatureAccessCodes.getARSFID(number);
		if (!fid_value.containsKey(key))
		{
			FidValue temp = new FidValue(key, code);
			temp.setModified(modified);
			fid_value.put(key, temp);
		}
		else
	{
			FidValue temp = (FidValue) fid_value.get(key);
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff06"; with no entry, logs "FeatureAccessCodes AUTOCALLBACK_ACT" and throws.
	 */
	public String getAutoCallbackAct()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff06"))
		{
		getLogger().error(this, FAC + AUTOCALLBACK_ACT);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff06")).getValue();
	}
	
	public void setAutoCallbackAct(String code)
	{
		setAutoCallbackAct(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff06", which must match the key in getAutoCallbackAct.
	 */
	private void setAutoCallbackAct(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff06"))
			{
			FidValue temp = new FidValue("0005ff06", code);
			temp.setModified(modified);
			fid_value.put("0005ff06", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff06");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff07"; a missing entry is logged with the AUTOCALLBACK_DEACT label before the
	 * exception is thrown.
	 */
	public String getAutoCallbackDeact()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff07"))
		{
		getLogger().error(this, FAC + AUTOCALLBACK_DEACT);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff07")).getValue();
				}
	
	public void setAutoCallbackDeact(String code)
	{
		setAutoCallbackDeact(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff07"; the flag passed in replaces any earlier modified
	 * state.
	 */
	private void setAutoCallbackDeact(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff07"))
		{
			FidValue temp = new FidValue("0005ff07", code);
			temp.setModified(modified);
			fid_value.put("0005ff07", temp);
		}
		else
						{
			FidValue temp = (FidValue) fid_value.get("0005ff07");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4c"; absence is reported as "FeatureAccessCodes CALLFWD_ACT_BDA" plus an
	 * OssiNullPointerException.
	 */
	public String getCallFwdActBDA()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4c"))
		{
		getLogger().error(this, FAC + CALLFWD_ACT_BDA);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff4c")).getValue();
	}
	
	public void setCallFwdActBDA(String code)
	{
		setCallFwdActBDA(code, true);
					}
	
	/**
	 * Inserts or updates the "0005ff4c" entry; display calls this with false, the public setter
	 * with true.
	 */
	private void setCallFwdActBDA(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff4c"))
		{
			FidValue temp = new FidValue("0005ff4c", code);
			temp.setModified(modified);
			fid_value.put("0005ff4c", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff4c");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff08", logging the CALLFWD_ALL_BDA label and throwing when it is missing.
	 */
	public String getCallFwdAllBDA()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff08"))
		{
		getLogger().error(this, FAC + CALLFWD_ALL_BDA);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff08")).getValue();
					}
	
	public void setCallFwdAllBDA(String code)
	{
		setCallFwdAllBDA(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff08".
	 */
	private void setCallFwdAllBDA(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff08"))
		{
			FidValue temp = new FidValue("0005ff08", code);
			temp.setModified(modified);
			fid_value.put("0005ff08", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff08");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff09"; a missing key logs CALLFWD_DEACT_BDA and throws.
	 */
	public String getCallFwdDeactBDA()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff09"))
		{
		getLogger().error(this, FAC + CALLFWD_DEACT_BDA);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff09")).getValue();
	}
	
	public void setCallFwdDeactBDA(String code)
	{
		setCallFwdDeactBDA(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff09"; the existing FidValue object is reused when present.
	 */
	private void setCallFwdDeactBDA(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff09"))
		{
			FidValue temp = new FidValue("0005ff09", code);
			temp.setModified(modified);
			fid_value.put("0005ff09", temp);
		}
		else
					{
			FidValue temp = (FidValue) fid_value.get("0005ff09");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff0a"; absence logs "FeatureAccessCodes CALL_PARK" and throws.
	 */
	public String getCallPark()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff0a"))
		{
		getLogger().error(this, FAC + CALL_PARK);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff0a")).getValue();
	}
	
	public void setCallPark(String code)
	{
		setCallPark(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff0a".
	 */
	private void setCallPark(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff0a"))
		{
			FidValue temp = new FidValue("0005ff0a", code);
			temp.setModified(modified);
			fid_value.put("0005ff0a", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff0a");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff0b"; absence logs the CALL_PICKUP label and throws.
	 */
	public String getCallPickup()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff0b"))
				{
		getLogger().error(this, FAC + CALL_PICKUP);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff0b")).getValue();
	}
	
	public void setCallPickup(String code)
	{
		setCallPickup(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff0b".
	 */
	private void setCallPickup(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff0b"))
		{
			FidValue temp = new FidValue("0005ff0b", code);
			temp.setModified(modified);
			fid_value.put("0005ff0b", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff0b");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff22"; a missing entry logs CAS_REMOTE_HOLD and throws OssiNullPointerException.
	 */
	public String getCASRemoteHold()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff22"))
					{
		getLogger().error(this, FAC + CAS_REMOTE_HOLD);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff22")).getValue();
	}
	
	public void setCASRemoteHold(String code)
	{
		setCASRemoteHold(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff22".
	 */
	private void setCASRemoteHold(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff22"))
		{
			FidValue temp = new FidValue("0005ff22", code);
			temp.setModified(modified);
			fid_value.put("0005ff22", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff22");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff52"; absence logs CHANGE_COVERAGE and throws.
	 */
	public String getChangeCoverage()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff52"))
				{
		getLogger().error(this, FAC + CHANGE_COVERAGE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff52")).getValue();
	}
	
	public void setChangeCoverage(String code)
	{
		setChangeCoverage(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff52".
	 */
	private void setChangeCoverage(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff52"))
	{
			FidValue temp = new FidValue("0005ff52", code);
			temp.setModified(modified);
			fid_value.put("0005ff52", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff52");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff56"; absence logs DIRECTED_CALL_PICKUP and throws.
	 */
	public String getDirectedCallPickup()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff56"))
		{
		getLogger().error(this, FAC + DIRECTED_CALL_PICKUP);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff56")).getValue();
					}
	
	public void setDirectedCallPickup(String code)
	{
		setDirectedCallPickup(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff56".
	 */
	private void setDirectedCallPickup(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff56"))
					{
			FidValue temp = new FidValue("0005ff56", code);
			temp.setModified(modified);
			fid_value.put("0005ff56", temp);
		}
		else
				{
			FidValue temp = (FidValue) fid_value.get("0005ff56");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff6c"; absence logs ENHANCED_EC500_ACT and throws.
	 */
	public String getEnhancedEC500Act()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff6c"))
			{
		getLogger().error(this, FAC + ENHANCED_EC500_ACT);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff6c")).getValue();
	}
	
	public void setEnhancedEC500Act(String code)
	{
		setEnhancedEC500Act(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff6c"; the paired deactivation code lives under a separate
	 * key.
	 */
	private void setEnhancedEC500Act(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff6c"))
	{
			FidValue temp = new FidValue("0005ff6c", code);
			temp.setModified(modified);
			fid_value.put("0005ff6c", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff6c");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff6d"; absence logs ENHANCED_EC500_DEACT and throws.
	 */
	public String getEnhancedEC500Deact()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff6d"))
		{
		getLogger().error(this, FAC + ENHANCED_EC500_DEACT);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff6d")).getValue();
	}
	
	public void setEnhancedEC500Deact(String code)
	{
		setEnhancedEC500Deact(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff6d".
	 */
	private void setEnhancedEC500Deact(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff6d"))
				{
			FidValue temp = new FidValue("0005ff6d", code);
			temp.setModified(modified);
			fid_value.put("0005ff6d", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff6d");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff53"; absence logs EXT_CALLFWD_ACT_BDA and throws.
	 */
	public String getExtendedCallFwdActBDA()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff53"))
		{
		getLogger().error(this, FAC + EXT_CALLFWD_ACT_BDA);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff53")).getValue();
	}
	
	public void setExtendedCallFwdActBDA(String code)
	{
		setExtendedCallFwdActBDA(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff53".
	 */
	private void setExtendedCallFwdActBDA(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff53"))
		{
			FidValue temp = new FidValue("0005ff53", code);
			temp.setModified(modified);
			fid_value.put("0005ff53", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff53");
			temp.setValue(code);
			temp.setModified(modified);
					}
	}
	
	/**
	 * Reads "0005ff55"; absence logs EXT_CALLFWD_DEACT_BDA and throws.
	 */
	public String getExtendedCallFwdDeactBDA()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff55"))
					{
		getLogger().error(this, FAC + EXT_CALLFWD_DEACT_BDA);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff55")).getValue();
	}
	
	public void setExtendedCallFwdDeactBDA(String code)
	{
		setExtendedCallFwdDeactBDA(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff55".
	 */
	private void setExtendedCallFwdDeactBDA(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff55"))
		{
			FidValue temp = new FidValue("0005ff55", code);
			temp.setModified(modified);
			fid_value.put("0005ff55", temp);
					}
		else
	{
			FidValue temp = (FidValue) fid_value.get("0005ff55");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff0e"; absence logs FACILITY_TEST_CALLS and throws.
	 */
	public String getFacilityTestCalls()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff0e"))
		{
		getLogger().error(this, FAC + FACILITY_TEST_CALLS);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff0e")).getValue();
	}
	
	public void setFacilityTestCalls(String code)
	{
		setFacilityTestCalls(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff0e".
	 */
	private void setFacilityTestCalls(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff0e"))
						{
			FidValue temp = new FidValue("0005ff0e", code);
			temp.setModified(modified);
			fid_value.put("0005ff0e", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff0e");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff11"; absence logs HUNT_GRP_BUSY_ACT and throws.
	 */
	public String getHuntGroupBusyAct()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff11"))
					{
		getLogger().error(this, FAC + HUNT_GRP_BUSY_ACT);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff11")).getValue();
	}
	
	public void setHuntGroupBusyAct(String code)
	{
		setHuntGroupBusyAct(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff11".
	 */
	private void setHuntGroupBusyAct(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff11"))
		{
			FidValue temp = new FidValue("0005ff11", code);
			temp.setModified(modified);
			fid_value.put("0005ff11", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff11");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff12"; absence logs HUNT_GRP_BUSY_DEACT and throws.
	 */
	public String getHuntGroupBusyDeact()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff12"))
				{
		getLogger().error(this, FAC + HUNT_GRP_BUSY_DEACT);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff12")).getValue();
	}
	
	public void setHuntGroupBusyDeact(String code)
	{
		setHuntGroupBusyDeact(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff12".
	 */
	private void setHuntGroupBusyDeact(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff12"))
		{
			FidValue temp = new FidValue("0005ff12", code);
			temp.setModified(modified);
			fid_value.put("0005ff12", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff12");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff13"; absence logs LASTNUM_DIALED and throws.
	 */
	public String getLastNumberDialed()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff13"))
	{
		getLogger().error(this, FAC + LASTNUM_DIALED);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff13")).getValue();
	}
	
	public void setLastNumberDialed(String code)
	{
		setLastNumberDialed(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff13".
	 */
	private void setLastNumberDialed(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff13"))
					{
			FidValue temp = new FidValue("0005ff13", code);
			temp.setModified(modified);
			fid_value.put("0005ff13", temp);
					}
		else
					{
			FidValue temp = (FidValue) fid_value.get("0005ff13");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff14"; absence logs LWC_MSG_RETRIEVAL_LOCK and throws.
	 */
	public String getLWCMsgRetrievalLock()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff14"))
		{
		getLogger().error(this, FAC + LWC_MSG_RETRIEVAL_LOCK);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff14")).getValue();
	}
	
	public void setLWCMsgRetrievalLock(String code)
	{
		setLWCMsgRetrievalLock(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff14"; the unlock counterpart uses "0005ff15".
	 */
	private void setLWCMsgRetrievalLock(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff14"))
					{
			FidValue temp = new FidValue("0005ff14", code);
			temp.setModified(modified);
			fid_value.put("0005ff14", temp);
					}
		else
					{
			FidValue temp = (FidValue) fid_value.get("0005ff14");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff15"; absence logs LWC_MSG_RETRIEVAL_UNLOCK and throws.
	 */
	public String getLWCMsgRetrievalUnlock()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff15"))
		{
		getLogger().error(this, FAC + LWC_MSG_RETRIEVAL_UNLOCK);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff15")).getValue();
	}
	
	public void setLWCMsgRetrievalUnlock(String code)
	{
		setLWCMsgRetrievalUnlock(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff15".
	 */
	private void setLWCMsgRetrievalUnlock(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff15"))
					{
			FidValue temp = new FidValue("0005ff15", code);
			temp.setModified(modified);
			fid_value.put("0005ff15", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff15");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff18"; absence logs PRIORITY_CALLING and throws.
	 */
	public String getPriorityCalling()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff18"))
		{
		getLogger().error(this, FAC + PRIORITY_CALLING);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff18")).getValue();
	}
	
	public void setPriorityCalling(String code)
	{
		setPriorityCalling(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff18".
	 */
	private void setPriorityCalling(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff18"))
						{
			FidValue temp = new FidValue("0005ff18", code);
			temp.setModified(modified);
			fid_value.put("0005ff18", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff18");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff19"; absence logs PROGRAM and throws.
	 */
	public String getProgram()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff19"))
		{
		getLogger().error(this, FAC + PROGRAM);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff19")).getValue();
					}
	
	public void setProgram(String code)
	{
		setProgram(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff19".
	 */
	private void setProgram(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff19"))
						{
			FidValue temp = new FidValue("0005ff19", code);
			temp.setModified(modified);
			fid_value.put("0005ff19", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff19");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4a"; absence logs REFRESH_TERM_PARAM and throws.
	 */
	public String getRefreshTerminalParameters()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4a"))
				{
		getLogger().error(this, FAC + REFRESH_TERM_PARAM);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff4a")).getValue();
	}
	
	public void setRefreshTerminalParameters(String code)
	{
		setRefreshTerminalParameters(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff4a".
	 */
	private void setRefreshTerminalParameters(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff4a"))
		{
			FidValue temp = new FidValue("0005ff4a", code);
			temp.setModified(modified);
			fid_value.put("0005ff4a", temp);
		}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff4a");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff67"; the log label used on absence is SELF_STATION_DISP, which differs from the
	 * method name.
	 */
	public String getSelfStationDisplayAct()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff67"))
		{
		getLogger().error(this, FAC + SELF_STATION_DISP);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff67")).getValue();
	}
	
	public void setSelfStationDisplayAct(String code)
	{
		setSelfStationDisplayAct(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff67".
	 */
	private void setSelfStationDisplayAct(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff67"))
				{
			FidValue temp = new FidValue("0005ff67", code);
			temp.setModified(modified);
			fid_value.put("0005ff67", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff67");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff1a"; absence logs SEND_ALL_CALLS_ACT and throws.
	 */
	public String getSendAllCallsAct()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff1a"))
					{
		getLogger().error(this, FAC + SEND_ALL_CALLS_ACT);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff1a")).getValue();
	}
	
	public void setSendAllCallsAct(String code)
	{
		setSendAllCallsAct(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff1a".
	 */
	private void setSendAllCallsAct(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff1a"))
					{
			FidValue temp = new FidValue("0005ff1a", code);
			temp.setModified(modified);
			fid_value.put("0005ff1a", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff1a");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff1b"; absence logs SEND_ALL_CALLS_DEACT and throws.
	 */
	public String getSendAllCallsDeact()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff1b"))
				{
		getLogger().error(this, FAC + SEND_ALL_CALLS_DEACT);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff1b")).getValue();
	}
	
	public void setSendAllCallsDeact(String code)
	{
		setSendAllCallsDeact(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff1b".
	 */
	private void setSendAllCallsDeact(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff1b"))
						{
			FidValue temp = new FidValue("0005ff1b", code);
			temp.setModified(modified);
			fid_value.put("0005ff1b", temp);
					}
		else
	{
			FidValue temp = (FidValue) fid_value.get("0005ff1b");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff51"; absence logs STATION_SCR_CODE_CHG and throws.
	 */
	public String getStationSecurityCodeChange()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff51"))
		{
		getLogger().error(this, FAC + STATION_SCR_CODE_CHG);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff51")).getValue();
	}
	
	public void setStationSecurityCodeChange(String code)
	{
		setStationSecurityCodeChange(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff51".
	 */
	private void setStationSecurityCodeChange(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff51"))
				{
			FidValue temp = new FidValue("0005ff51", code);
			temp.setModified(modified);
			fid_value.put("0005ff51", temp);
			}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff51");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4b"; absence logs TERM_DIALUP_TEST and throws.
	 */
	public String getTerminalDialUpTest()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4b"))
	{
		getLogger().error(this, FAC + TERM_DIALUP_TEST);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff4b")).getValue();
	}
	
	public void setTerminalDialUpTest(String code)
	{
		setTerminalDialUpTest(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff4b".
	 */
	private void setTerminalDialUpTest(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff4b"))
				{
			FidValue temp = new FidValue("0005ff4b", code);
			temp.setModified(modified);
			fid_value.put("0005ff4b", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff4b");
			temp.setValue(code);
			temp.setModified(modified);
						}
					}
	
	/**
	 * Reads "0005ff3f"; absence logs TTI_MERGE and throws.
	 */
	public String getTTIMergeCode()
		throws OssiNullPointerException
				{
		if (!fid_value.containsKey("0005ff3f"))
						{
		getLogger().error(this, FAC + TTI_MERGE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff3f")).getValue();
	}
	
	public void setTTIMergeCode(String code)
	{
		setTTIMergeCode(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff3f".
	 */
	private void setTTIMergeCode(String code, boolean modified)
			{
		if (!fid_value.containsKey("0005ff3f"))
			{
			FidValue temp = new FidValue("0005ff3f", code);
			temp.setModified(modified);
			fid_value.put("0005ff3f", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff3f");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff40"; absence logs SEPARATION and throws.
	 */
	public String getSeparationCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff40"))
		{
		getLogger().error(this, FAC + SEPARATION);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff40")).getValue();
	}
	
	public void setSeparationCode(String code)
	{
		setSeparationCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff40".
	 */
	private void setSeparationCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff40"))
				{
			FidValue temp = new FidValue("0005ff40", code);
			temp.setModified(modified);
			fid_value.put("0005ff40", temp);
			}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff40");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff3d"; absence logs TRANSFER_VOICE_MAIL and throws.
	 */
	public String getTransferToVoiceMail()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff3d"))
		{
		getLogger().error(this, FAC + TRANSFER_VOICE_MAIL);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff3d")).getValue();
	}
	
	public void setTransferToVoiceMail(String code)
	{
		setTransferToVoiceMail(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff3d".
	 */
	private void setTransferToVoiceMail(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff3d"))
		{
			FidValue temp = new FidValue("0005ff3d", code);
			temp.setModified(modified);
			fid_value.put("0005ff3d", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff3d");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff1e"; absence logs USR_CTRL_RESTRICT_ACT and throws.
	 */
	public String getUsrCtrlRestrictAct()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff1e"))
					{
		getLogger().error(this, FAC + USR_CTRL_RESTRICT_ACT);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff1e")).getValue();
	}
	
	public void setUsrCtrlRestrictAct(String code)
	{
		setUsrCtrlRestrictAct(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff1e".
	 */
	private void setUsrCtrlRestrictAct(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff1e"))
		{
			FidValue temp = new FidValue("0005ff1e", code);
			temp.setModified(modified);
			fid_value.put("0005ff1e", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff1e");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff1f"; absence logs USR_CTRL_RESTRICT_DEACT and throws.
	 */
	public String getUsrCtrlRestrictDeact()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff1f"))
		{
		getLogger().error(this, FAC + USR_CTRL_RESTRICT_DEACT);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff1f")).getValue();
	}
	
	public void setUsrCtrlRestrictDeact(String code)
	{
		setUsrCtrlRestrictDeact(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff1f".
	 */
	private void setUsrCtrlRestrictDeact(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff1f"))
					{
			FidValue temp = new FidValue("0005ff1f", code);
			temp.setModified(modified);
			fid_value.put("0005ff1f", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff1f");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4e"; absence logs ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE and throws.
	 */
	public String getAbbreviatedDialPrgmGroupListAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4e"))
					{
		getLogger().error(this, FAC + ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff4e")).getValue();
	}
	
	/**
	 * The public setter is the only caller of the private overload in this file, so the entry is
	 * always flagged modified.
	 */
	public void setAbbreviatedDialPrgmGroupListAccessCode(String code)
	{
		setAbbreviatedDialPrgmGroupListAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff4e".
	 */
	private void setAbbreviatedDialPrgmGroupListAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff4e"))
		{
			FidValue temp = new FidValue("0005ff4e", code);
			temp.setModified(modified);
			fid_value.put("0005ff4e", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff4e");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff1c"; absence logs CDR_ACCOUNT_CODE_ACCESS_CODE and throws.
	 */
	public String getCDRAccountCodeAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff1c"))
		{
		getLogger().error(this, FAC + CDR_ACCOUNT_CODE_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff1c")).getValue();
	}
	
	/**
	 * Only this public setter calls the private overload, passing true.
	 */
	public void setCDRAccountCodeAccessCode(String code)
	{
		setCDRAccountCodeAccessCode(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff1c".
	 */
	private void setCDRAccountCodeAccessCode(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff1c"))
		{
			FidValue temp = new FidValue("0005ff1c", code);
			temp.setModified(modified);
			fid_value.put("0005ff1c", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff1c");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff68"; absence logs CHANGE_COR_ACCESS_CODE and throws.
	 */
	public String getChangeCORAccessCode()
		throws OssiNullPointerException
					{
		if (!fid_value.containsKey("0005ff68"))
				{
		getLogger().error(this, FAC + CHANGE_COR_ACCESS_CODE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff68")).getValue();
	}
	
	public void setChangeCORAccessCode(String code)
	{
		setChangeCORAccessCode(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff68".
	 */
	private void setChangeCORAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff68"))
					{
			FidValue temp = new FidValue("0005ff68", code);
			temp.setModified(modified);
			fid_value.put("0005ff68", temp);
						}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff68");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff54"; absence logs EXTENDED_CALL_FWD_ACTIVATE_ALL and throws.
	 */
	public String getExtendedCallFwdActivateAll()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff54"))
		{
		getLogger().error(this, FAC + EXTENDED_CALL_FWD_ACTIVATE_ALL);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff54")).getValue();
	}
	
	public void setExtendedCallFwdActivateAll(String code)
	{
		setExtendedCallFwdActivateAll(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff54".
	 */
	private void setExtendedCallFwdActivateAll(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff54"))
			{
			FidValue temp = new FidValue("0005ff54", code);
			temp.setModified(modified);
			fid_value.put("0005ff54", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff54");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff17"; absence logs LEAVE_WORD_CALLING_CANCEL_A_MESSAGE and throws.
	 */
	public String getLeaveWordCallingCancelAMessage()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff17"))
					{
		getLogger().error(this, FAC + LEAVE_WORD_CALLING_CANCEL_A_MESSAGE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff17")).getValue();
	}
	
	public void setLeaveWordCallingCancelAMessage(String code)
	{
		setLeaveWordCallingCancelAMessage(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff17"; the send-a-message code uses "0005ff16".
	 */
	private void setLeaveWordCallingCancelAMessage(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff17"))
		{
			FidValue temp = new FidValue("0005ff17", code);
			temp.setModified(modified);
			fid_value.put("0005ff17", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff17");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff16"; absence logs LEAVE_WORD_CALLING_SEND_A_MESSAGE and throws.
	 */
	public String getLeaveWordCallingSendAMessage()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff16"))
		{
		getLogger().error(this, FAC + LEAVE_WORD_CALLING_SEND_A_MESSAGE);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff16")).getValue();
	}
	
	public void setLeaveWordCallingSendAMessage(String code)
	{
		setLeaveWordCallingSendAMessage(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff16".
	 */
	private void setLeaveWordCallingSendAMessage(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff16"))
					{
			FidValue temp = new FidValue("0005ff16", code);
			temp.setModified(modified);
			fid_value.put("0005ff16", temp);
					}
		else
					{
			FidValue temp = (FidValue) fid_value.get("0005ff16");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff21"; absence logs MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE and throws.
	 */
	public String getMeetMeConferenceAccessCodeChange()
		throws OssiNullPointerException
					{
		if (!fid_value.containsKey("0005ff21"))
					{
		getLogger().error(this, FAC + MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff21")).getValue();
	}
	
	public void setMeetMeConferenceAccessCodeChange(String code)
	{
		setMeetMeConferenceAccessCodeChange(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff21".
	 */
	private void setMeetMeConferenceAccessCodeChange(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff21"))
				{
			FidValue temp = new FidValue("0005ff21", code);
			temp.setModified(modified);
			fid_value.put("0005ff21", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff21");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4d"; absence logs PASTE_ACCESS_CODE and throws.
	 */
	public String getPASTEAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4d"))
					{
		getLogger().error(this, FAC + PASTE_ACCESS_CODE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff4d")).getValue();
	}
	
	public void setPASTEAccessCode(String code)
	{
		setPASTEAccessCode(code, true);
		}
	
	/**
	 * Create-or-update keyed on "0005ff4d".
	 */
	private void setPASTEAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff4d"))
			{
			FidValue temp = new FidValue("0005ff4d", code);
			temp.setModified(modified);
			fid_value.put("0005ff4d", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff4d");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff4f"; absence logs PERSONAL_STATION_ACCESS_ASSOCIATE_CODE and throws.
	 */
	public String getPersonalStationAccessAssociateCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff4f"))
				{
		getLogger().error(this, FAC + PERSONAL_STATION_ACCESS_ASSOCIATE_CODE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff4f")).getValue();
	}
	
	public void setPersonalStationAccessAssociateCode(String code)
	{
		setPersonalStationAccessAssociateCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff4f"; the dissociate code uses "0005ff50".
	 */
	private void setPersonalStationAccessAssociateCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff4f"))
					{
			FidValue temp = new FidValue("0005ff4f", code);
			temp.setModified(modified);
			fid_value.put("0005ff4f", temp);
					}
		else
	{
			FidValue temp = (FidValue) fid_value.get("0005ff4f");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff50"; absence logs PERSONAL_STATION_ACCESS_DISSOCIATE_CODE and throws.
	 */
	public String getPersonalStationAccessDissociateCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff50"))
				{
		getLogger().error(this, FAC + PERSONAL_STATION_ACCESS_DISSOCIATE_CODE);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff50")).getValue();
	}
	
	public void setPersonalStationAccessDissociateCode(String code)
	{
		setPersonalStationAccessDissociateCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff50".
	 */
	private void setPersonalStationAccessDissociateCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff50"))
					{
			FidValue temp = new FidValue("0005ff50", code);
			temp.setModified(modified);
			fid_value.put("0005ff50", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff50");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff58"; absence logs PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE and throws.
	 */
	public String getPerCallCPNBlockingCodeAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff58"))
					{
		getLogger().error(this, FAC + PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff58")).getValue();
	}
	
	public void setPerCallCPNBlockingCodeAccessCode(String code)
	{
		setPerCallCPNBlockingCodeAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff58"; the unblocking code uses "0005ff59".
	 */
	private void setPerCallCPNBlockingCodeAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff58"))
		{
			FidValue temp = new FidValue("0005ff58", code);
			temp.setModified(modified);
			fid_value.put("0005ff58", temp);
					}
		else
					{
			FidValue temp = (FidValue) fid_value.get("0005ff58");
			temp.setValue(code);
			temp.setModified(modified);
					}
				}
	
	/**
	 * Reads "0005ff59"; absence logs PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE and throws.
	 */
	public String getPerCallCPNUnblockingCodeAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff59"))
					{
		getLogger().error(this, FAC + PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff59")).getValue();
	}
	
	public void setPerCallCPNUnblockingCodeAccessCode(String code)
	{
		setPerCallCPNUnblockingCodeAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff59".
	 */
	private void setPerCallCPNUnblockingCodeAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff59"))
		{
			FidValue temp = new FidValue("0005ff59", code);
			temp.setModified(modified);
			fid_value.put("0005ff59", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff59");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff77"; absence logs POSTED_MESSAGES_ACTIVATION and throws.
	 */
	public String getPostedMessagesActivation()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff77"))
					{
		getLogger().error(this, FAC + POSTED_MESSAGES_ACTIVATION);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff77")).getValue();
	}
	
	public void setPostedMessagesActivation(String code)
	{
		setPostedMessagesActivation(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff77".
	 */
	private void setPostedMessagesActivation(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff77"))
					{
			FidValue temp = new FidValue("0005ff77", code);
			temp.setModified(modified);
			fid_value.put("0005ff77", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff77");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff78"; absence logs POSTED_MESSAGES_DEACTIVATION and throws.
	 */
	public String getPostedMessagesDeactivation()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff78"))
		{
		getLogger().error(this, FAC + POSTED_MESSAGES_DEACTIVATION);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff78")).getValue();
	}
	
	public void setPostedMessagesDeactivation(String code)
	{
		setPostedMessagesDeactivation(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff78".
	 */
	private void setPostedMessagesDeactivation(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff78"))
				{
			FidValue temp = new FidValue("0005ff78", code);
			temp.setModified(modified);
			fid_value.put("0005ff78", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff78");
			temp.setValue(code);
			temp.setModified(modified);
						}
	}
	
	/**
	 * Reads "0005ff6e"; absence logs STATION_LOCK_ACTIVATION and throws.
	 */
	public String getStationLockActivation()
		throws OssiNullPointerException
					{
		if (!fid_value.containsKey("0005ff6e"))
		{
		getLogger().error(this, FAC + STATION_LOCK_ACTIVATION);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff6e")).getValue();
	}
	
	public void setStationLockActivation(String code)
	{
		setStationLockActivation(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff6e".
	 */
	private void setStationLockActivation(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff6e"))
					{
			FidValue temp = new FidValue("0005ff6e", code);
			temp.setModified(modified);
			fid_value.put("0005ff6e", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff6e");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff6f"; absence logs STATION_LOCK_DEACTIVATION and throws.
	 */
	public String getStationLockDeactivation()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff6f"))
						{
		getLogger().error(this, FAC + STATION_LOCK_DEACTIVATION);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff6f")).getValue();
					}
	
	public void setStationLockDeactivation(String code)
	{
		setStationLockDeactivation(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff6f".
	 */
	private void setStationLockDeactivation(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff6f"))
					{
			FidValue temp = new FidValue("0005ff6f", code);
			temp.setModified(modified);
			fid_value.put("0005ff6f", temp);
						}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff6f");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff57"; absence logs WHISPER_PAGE_ACTIVATION_ACCESS_CODE and throws.
	 */
	public String getWhisperPageActivationAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff57"))
					{
		getLogger().error(this, FAC + WHISPER_PAGE_ACTIVATION_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff57")).getValue();
				}
	
	public void setWhisperPageActivationAccessCode(String code)
	{
		setWhisperPageActivationAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff57".
	 */
	private void setWhisperPageActivationAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff57"))
				{
			FidValue temp = new FidValue("0005ff57", code);
			temp.setModified(modified);
			fid_value.put("0005ff57", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff57");
			temp.setValue(code);
			temp.setModified(modified);
						}
					}
	
	/**
	 * Reads "0005ff35"; the label logged on absence is AFTER_CALL_W_ACCESS_CODE.
	 */
	public String getAfterCallWorkAccessCode()
		throws OssiNullPointerException
				{
		if (!fid_value.containsKey("0005ff35"))
						{
		getLogger().error(this, FAC + AFTER_CALL_W_ACCESS_CODE);
		throw new OssiNullPointerException();
					}
		return ((FidValue) fid_value.get("0005ff35")).getValue();
	}
	
	public void setAfterCallWorkAccessCode(String code)
	{
		setAfterCallWorkAccessCode(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff35".
	 */
	private void setAfterCallWorkAccessCode(String code, boolean modified)
			{
		if (!fid_value.containsKey("0005ff35"))
			{
			FidValue temp = new FidValue("0005ff35", code);
			temp.setModified(modified);
			fid_value.put("0005ff35", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff35");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff34"; absence logs ASSIST_ACCESS_CODE and throws.
	 */
	public String getAssistAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff34"))
							{
		getLogger().error(this, FAC + ASSIST_ACCESS_CODE);
		throw new OssiNullPointerException();
						}
		return ((FidValue) fid_value.get("0005ff34")).getValue();
	}
	
	public void setAssistAccessCode(String code)
	{
		setAssistAccessCode(code, true);
					}
	
	/**
	 * Create-or-update keyed on "0005ff34".
	 */
	private void setAssistAccessCode(String code, boolean modified)
					{
		if (!fid_value.containsKey("0005ff34"))
							{
			FidValue temp = new FidValue("0005ff34", code);
			temp.setModified(modified);
			fid_value.put("0005ff34", temp);
				}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff34");
			temp.setValue(code);
			temp.setModified(modified);
						}
		}
	
	/**
	 * Reads "0005ff3b"; absence logs AUTO_IN_ACCESS_CODE and throws.
	 */
	public String getAutoInAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff3b"))
					{
		getLogger().error(this, FAC + AUTO_IN_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff3b")).getValue();
	}
	
	public void setAutoInAccessCode(String code)
	{
		setAutoInAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff3b"; the manual-in code uses "0005ff36".
	 */
	private void setAutoInAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff3b"))
					{
			FidValue temp = new FidValue("0005ff3b", code);
			temp.setModified(modified);
			fid_value.put("0005ff3b", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff3b");
			temp.setValue(code);
			temp.setModified(modified);
					}
		}
	
	/**
	 * Reads "0005ff3a"; absence logs AUX_WORK_ACCESS_CODE and throws.
	 */
	public String getAuxWorkAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff3a"))
				{
		getLogger().error(this, FAC + AUX_WORK_ACCESS_CODE);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff3a")).getValue();
		}
	
	public void setAuxWorkAccessCode(String code)
	{
		setAuxWorkAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff3a".
	 */
	private void setAuxWorkAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff3a"))
					{
			FidValue temp = new FidValue("0005ff3a", code);
			temp.setModified(modified);
			fid_value.put("0005ff3a", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff3a");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff37"; absence logs LOGIN_ACCESS_CODE and throws.
	 */
	public String getLoginAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff37"))
		{
		getLogger().error(this, FAC + LOGIN_ACCESS_CODE);
		throw new OssiNullPointerException();
		}
		return ((FidValue) fid_value.get("0005ff37")).getValue();
	}
	
	public void setLoginAccessCode(String code)
	{
		setLoginAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff37"; logout uses "0005ff38".
	 */
	private void setLoginAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff37"))
		{
			FidValue temp = new FidValue("0005ff37", code);
			temp.setModified(modified);
			fid_value.put("0005ff37", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff37");
			temp.setValue(code);
			temp.setModified(modified);
				}
	}
	
	/**
	 * Reads "0005ff38"; absence logs LOGOUT_ACCESS_CODE and throws.
	 */
	public String getLogoutAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff38"))
				{
		getLogger().error(this, FAC + LOGOUT_ACCESS_CODE);
		throw new OssiNullPointerException();
				}
		return ((FidValue) fid_value.get("0005ff38")).getValue();
	}
	
	public void setLogoutAccessCode(String code)
	{
		setLogoutAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff38".
	 */
	private void setLogoutAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff38"))
			{
			FidValue temp = new FidValue("0005ff38", code);
			temp.setModified(modified);
			fid_value.put("0005ff38", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff38");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}
	
	/**
	 * Reads "0005ff36"; absence logs MANUAL_IN_ACCESS_CODE and throws.
	 */
	public String getManualInAccessCode()
		throws OssiNullPointerException
	{
		if (!fid_value.containsKey("0005ff36"))
					{
		getLogger().error(this, FAC + MANUAL_IN_ACCESS_CODE);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff36")).getValue();
					}
	
	public void setManualInAccessCode(String code)
	{
		setManualInAccessCode(code, true);
		}
	
	/**
	 * Create-or-update keyed on "0005ff36".
	 */
	private void setManualInAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff36"))
				{
			FidValue temp = new FidValue("0005ff36", code);
			temp.setModified(modified);
			fid_value.put("0005ff36", temp);
						}
						else
	{
			FidValue temp = (FidValue) fid_value.get("0005ff36");
			temp.setValue(code);
			temp.setModified(modified);
					}
	}
	
	/**
	 * Reads "0005ff87"; absence logs ATTENDANT_ACCESS_CODE and throws. display loads this entry
	 * right after the ARS loop.
	 */
	public String getAttendantAccessCode()
		throws OssiNullPointerException
					{
		if (!fid_value.containsKey("0005ff87"))
			{
		getLogger().error(this, FAC + ATTENDANT_ACCESS_CODE);
		throw new OssiNullPointerException();
			}
		return ((FidValue) fid_value.get("0005ff87")).getValue();
	}
	
	public void setAttendantAccessCode(String code)
	{
		setAttendantAccessCode(code, true);
	}
	
	/**
	 * Create-or-update keyed on "0005ff87".
	 */
	private void setAttendantAccessCode(String code, boolean modified)
	{
		if (!fid_value.containsKey("0005ff87"))
					{
			FidValue temp = new FidValue("0005ff87", code);
			temp.setModified(modified);
			fid_value.put("0005ff87", temp);
					}
		else
		{
			FidValue temp = (FidValue) fid_value.get("0005ff87");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}

	/**
	 * Reloads the cache from the switch. Every load goes through a private setter with false, so
	 * freshly read values are not treated as pending edits.
	 */
	public void display() 
		throws OssiAdminException
	{
		// Clearing first drops any unsent edits and stale keys. Because it runs outside the try, a
		// failed retrieval leaves the map empty, and every getter then throws until a successful
		// display or a setter call.
		fid_value.clear();

		try
		{
			// The display command is built on the shared ossiConn.
			CDisplayFeatureAccessCodes disp =
				new CDisplayFeatureAccessCodes(ossiConn);
			// Only the first element of the Vector that retrieve returns is used. An empty result
			// makes firstElement throw, which the catch below turns into an OssiAdminException.
			FeatureAccessCodes temp =
				(FeatureAccessCodes) disp.retrieve().firstElement();
	
			// The abbreviated dialing list count is fixed at TOTAL_LIST (3) here. Any higher list
			// number is never loaded.
			for (int i = 1; i <= FeatureAccessCodes.TOTAL_LIST; i++)
				setAbbreviatedDialingList(i,
						temp.getAbbreviatedDialingList(i),
						false);
			
			// Each load copies one value from the retrieved object into its fixed key; the order
			// of these calls does not matter, since each touches a separate entry.
			setAnnouncement(temp.getAnnouncement(), false);
			setAnswerBack(temp.getAnswerBack(), false);
			setAAR(temp.getAAR(), false);

			// Loads ARS numbers 1 through TOTAL_LIST's counterpart TOTAL_ARS inclusive; each
			// number gets its own key from getARSFID.
			for (int i = 1; i <= FeatureAccessCodes.TOTAL_ARS; i++)
				setARS(i, temp.getARS(i), false);
	
			// The attendant code is loaded here, ahead of the alphabetical run that follows.
			setAttendantAccessCode( temp.getAttendantAccessCode(), false);
			setAutoCallbackAct( temp.getAutoCallbackAct(), false);
			setAutoCallbackDeact( temp.getAutoCallbackDeact(), false);
			setCallFwdActBDA( temp.getCallFwdActBDA(), false);
			setCallFwdAllBDA( temp.getCallFwdAllBDA(), false);
			setCallFwdDeactBDA( temp.getCallFwdDeactBDA(), false);
			setCallPark( temp.getCallPark(), false);
			setCallPickup( temp.getCallPickup(), false);
			setCASRemoteHold( temp.getCASRemoteHold(), false);
			setChangeCoverage( temp.getChangeCoverage(), false);
			setDirectedCallPickup( temp.getDirectedCallPickup(), false);
			setEnhancedEC500Act( temp.getEnhancedEC500Act(), false );
			setEnhancedEC500Deact( temp.getEnhancedEC500Deact(), false );
			setExtendedCallFwdActBDA( temp.getExtendedCallFwdActBDA(), 
					false);
			setExtendedCallFwdDeactBDA( temp.getExtendedCallFwdDeactBDA(),
					false );
			setFacilityTestCalls( temp.getFacilityTestCalls(), false );
			setHuntGroupBusyAct( temp.getHuntGroupBusyAct(), false );
			setHuntGroupBusyDeact( temp.getHuntGroupBusyDeact(), false );
			setLastNumberDialed( temp.getLastNumberDialed(), false );
			setLWCMsgRetrievalLock( temp.getLWCMsgRetrievalLock(), false );
			setLWCMsgRetrievalUnlock( temp.getLWCMsgRetrievalUnlock(), false );
			setPriorityCalling( temp.getPriorityCalling(), false );
			setProgram( temp.getProgram(), false );
			setRefreshTerminalParameters( temp.getRefreshTerminalParameters(), 
					false );
			setSelfStationDisplayAct( temp.getSelfStationDisplayAct(), false );
			setSendAllCallsAct( temp.getSendAllCallsAct(), false );
			setSendAllCallsDeact( temp.getSendAllCallsDeact(), false );
			setStationSecurityCodeChange( temp.getStationSecurityCodeChange(),
					false );
			setTerminalDialUpTest( temp.getTerminalDialUpTest(), false );
			setTTIMergeCode( temp.getTTIMergeCode(), false );
			setSeparationCode( temp.getSeparationCode(), false );
			setTransferToVoiceMail( temp.getTransferToVoiceMail(), false );
			setUsrCtrlRestrictAct( temp.getUsrCtrlRestrictAct(), false );
			setUsrCtrlRestrictDeact( temp.getUsrCtrlRestrictDeact(), false );
		}

		catch (Exception e)
		{
			// Any failure in the retrieval or the copying is logged with the exception's message.
			// It is then rethrown as OssiAdminException using the text produced by parseOssiError
			// from that message.
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(
				parseOssiError(errMsg));
		}
	}

	public void add() 
		throws OssiAdminException
	{
	}

	/**
	 * Sends pending edits to the switch. When getModifiedData returns an empty Vector, no command
	 * is built and the method returns without error.
	 */
	public void change() 
		throws OssiAdminException
	{
		// Each element of this Vector is cast to FidValue in the loop, so it must hold only
		// FidValue entries.
		Vector updated = getModifiedData();
		int size;
		
		// The size is captured once here and used both to size the arrays and to bound the loop.
		if ((size = updated.size()) != 0)
		{
			// fids and data are parallel. Index i in both refers to the same FidValue, for example
			// fids[0] paired with data[0], which is what CChangeFeatureAccessCodes receives.
			String[] fids = new String[size];
			String[] data = new String[size];
	
			for (int i = 0; i < size; i++)
			{
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}

			try
		{
				// One change command carries every pending FID and value together rather than one
				// call per entry.
				CChangeFeatureAccessCodes change =
					new CChangeFeatureAccessCodes(ossiConn, fids, data);
				change.retrieve();
				// Modified flags are cleared only after retrieve returns. If it throws, the flags
				// stay set and a later change resends the same entries.
				clearModifiedStatus();
			}
		
		catch (Exception e)
		{
			// Logs the failure message and wraps it through parseOssiError, the same handling
			// display uses.
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
				throw new OssiAdminException(
				parseOssiError(errMsg));
		}
	}
	}
	
	public void remove()
		throws OssiAdminException
	{
	}
}
