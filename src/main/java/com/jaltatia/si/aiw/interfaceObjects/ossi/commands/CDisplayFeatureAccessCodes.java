/*
 * Sends the "display feature-access-codes" command, which takes no argument, and maps one returned
 * row onto a FeatureAccessCodes object. processRow moves a single column cursor through the array:
 * first the abbreviated-dialing lists, then four single codes, then the ARS codes, then a long run
 * of single codes. The row therefore holds TOTAL_LIST + TOTAL_ARS + 61 columns. Every value is
 * taken by position, so the setter order here must match the ID order returned by
 * FeatureAccessCodes.getAllFIDs.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayFeatureAccessCodes extends OssiTableData
{
	private static final String CMD = "display feature-access-codes";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 */
	
	public CDisplayFeatureAccessCodes(OssiTarget ossi)
	{
		// This field-ID list decides which columns the row carries and in what order.
		super(ossi, CMD, FeatureAccessCodes.getAllFIDs());
	}
	
	/**
	 * Process row
	 * @param columns
	 * @param first
	 * @param last
	 * @return
	 */
	
	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		FeatureAccessCodes result = new FeatureAccessCodes();
		// Every read below shares this cursor, which moves forward one column per read. A row
		// shorter than expected ends in ArrayIndexOutOfBoundsException.
		int i = 0; // Data Column Counter
		
		// The lists are numbered from 1 through TOTAL_LIST (3) inclusive.
		for(int j = 1; j <= FeatureAccessCodes.TOTAL_LIST; j++)
		{
			result.setAbbreviatedDialingList(j, strValue(columns[i++]));
		}
		
		// With three lists, as the comment above states, the cursor stands at 3 here. The
		// announcement code is then columns[3] and AAR is columns[6].
		result.setAnnouncement(strValue(columns[i++]));
		result.setAnswerBack(strValue(columns[i++]));
		result.setAttendantAccessCode(strValue(columns[i++]));
		result.setAAR(strValue(columns[i++]));
		
		// The ARS codes follow AAR. With three lists they start at columns[7], and the single
		// codes after them begin TOTAL_ARS columns later.
		for(int j = 1; j <= FeatureAccessCodes.TOTAL_ARS; j++)
		{
			result.setARS(j, strValue(columns[i++]));
		}
		
		// From here each setter takes one column. Adding or removing a setter shifts every later
		// field onto the wrong column.
		result.setAutoCallbackAct(strValue(columns[i++]));
		result.setAutoCallbackDeact(strValue(columns[i++]));
		result.setCallFwdActBDA(strValue(columns[i++]));
		result.setCallFwdAllBDA(strValue(columns[i++]));
		result.setCallFwdDeactBDA(strValue(columns[i++]));
		result.setCallPark(strValue(columns[i++]));
		result.setCallPickup(strValue(columns[i++]));
		result.setCASRemoteHold(strValue(columns[i++]));
		result.setChangeCoverage(strValue(columns[i++]));
		result.setDirectedCallPickup(strValue(columns[i++]));
		result.setEnhancedEC500Act(strValue(columns[i++]));
		result.setEnhancedEC500Deact(strValue(columns[i++]));
		result.setExtendedCallFwdActBDA(strValue(columns[i++]));
		result.setExtendedCallFwdDeactBDA(strValue(columns[i++]));
		result.setFacilityTestCalls(strValue(columns[i++]));
		result.setHuntGroupBusyAct(strValue(columns[i++]));
		result.setHuntGroupBusyDeact(strValue(columns[i++]));
		result.setLastNumberDialed(strValue(columns[i++]));
		result.setLWCMsgRetrievalLock(strValue(columns[i++]));
		result.setLWCMsgRetrievalUnlock(strValue(columns[i++]));
		result.setPriorityCalling(strValue(columns[i++]));
		result.setProgram(strValue(columns[i++]));
		result.setRefreshTerminalParameters(strValue(columns[i++]));
		result.setSelfStationDisplayAct(strValue(columns[i++]));
		result.setSendAllCallsAct(strValue(columns[i++]));
		result.setSendAllCallsDeact(strValue(columns[i++]));
		result.setStationSecurityCodeChange(strValue(columns[i++]));
		result.setTerminalDialUpTest(strValue(columns[i++]));
		result.setTTIMergeCode(strValue(columns[i++]));
		result.setSeparationCode(strValue(columns[i++]));
		result.setTransferToVoiceMail(strValue(columns[i++]));
		result.setUsrCtrlRestrictAct(strValue(columns[i++]));
		result.setUsrCtrlRestrictDeact(strValue(columns[i++]));
		result.setAbbreviatedDialPrgmGroupListAccessCode(strValue(columns[i++]));
		result.setCDRAccountCodeAccessCode(strValue(columns[i++]));
		result.setChangeCORAccessCode(strValue(columns[i++]));
		result.setExtendedCallFwdActivateAll(strValue(columns[i++]));
		result.setLeaveWordCallingCancelAMessage(strValue(columns[i++]));
		result.setLeaveWordCallingSendAMessage(strValue(columns[i++]));
		result.setMeetMeConferenceAccessCodeChange(strValue(columns[i++]));
		result.setPASTEAccessCode(strValue(columns[i++]));
		result.setPersonalStationAccessAssociateCode(strValue(columns[i++]));
		result.setPersonalStationAccessDissociateCode(strValue(columns[i++]));
		result.setPerCallCPNBlockingCodeAccessCode(strValue(columns[i++]));
		result.setPerCallCPNUnblockingCodeAccessCode(strValue(columns[i++]));
		result.setPostedMessagesActivation(strValue(columns[i++]));
		result.setPostedMessagesDeactivation(strValue(columns[i++]));
		result.setStationLockActivation(strValue(columns[i++]));
		result.setStationLockDeactivation(strValue(columns[i++]));
		result.setWhisperPageActivationAccessCode(strValue(columns[i++]));
		result.setAfterCallWorkAccessCode(strValue(columns[i++]));
		result.setAssistAccessCode(strValue(columns[i++]));
		result.setAutoInAccessCode(strValue(columns[i++]));
		result.setAuxWorkAccessCode(strValue(columns[i++]));
		result.setLoginAccessCode(strValue(columns[i++]));
		result.setLogoutAccessCode(strValue(columns[i++]));
		result.setManualInAccessCode(strValue(columns[i++]));
		
		// The first and last flags are not used, so every row is parsed the same way.
		return result;
	}

}
