/*
 * Declares the contract for reading and writing feature access code settings, with one String
 * value per code reached through a matched getter and setter pair. It extends
 * OssiUpdatableInterface, so an implementing class must also provide that interface's members.
 * Every getter declares OssiNullPointerException and no setter declares any exception, so callers
 * must be ready to handle that exception when reading a value, not when writing one. Two pairs
 * take an int index that selects one of several entries. All other pairs address a single value.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 *  Interface that represents the feature access codes
 *  OSSI commands.
 */
public interface FeatureAccessCodesInterface extends OssiUpdatableInterface
{

 /**
  * The listNumber argument selects one entry in the list. The interface sets no range for it, so
  * which numbers are valid, and what happens for an unknown one, are left to the implementing
  * class. Pass the same listNumber to setAbbreviatedDialingList to change that entry.
  */
 public String     getAbbreviatedDialingList (int listNumber) throws OssiNullPointerException;
 /**
  * The index comes first and the new value second. Like every setter here it returns nothing, so
  * the caller gets no result or confirmation back from the write.
  */
 public void        setAbbreviatedDialingList (int listNumber, String abbreviatedDialingList);

 /**
  * Each unindexed pair reads one String with no arguments and writes one String with a single
  * argument, so each pair addresses exactly one access code field.
  */
 public String     getAnnouncement(    ) throws OssiNullPointerException;
 public void        setAnnouncement(String     announcement);

 public String     getAnswerBack(    ) throws OssiNullPointerException;
 public void       setAnswerBack(String     answerBack);

 public String     getAAR(    ) throws OssiNullPointerException;
 public void        setAAR(String     aar);

 /**
  * Indexed in the same way as the abbreviated dialing list. Pass the same number to
  * getARS and setARS to reach one entry.
  */
 public String     getARS (int number) throws OssiNullPointerException;
 /**
  * The argument order matches setAbbreviatedDialingList: index first, then value.
  */
 public void        setARS (int number, String ars);

 public String     getAutoCallbackAct (    ) throws OssiNullPointerException;
 /**
  * Activation and deactivation codes for the same feature are declared as two independent pairs,
  * so updating both takes two separate setter calls.
  */
 public void        setAutoCallbackAct (String     autoCallbackAct);

 public String     getAutoCallbackDeact (    ) throws OssiNullPointerException;
 public void        setAutoCallbackDeact (String     autoCallbackDeact);

 /**
  * The BDA variants of call forwarding are separate fields from the extended call forwarding pairs
  * declared further down, and each has its own getter and setter.
  */
 public String     getCallFwdActBDA (    ) throws OssiNullPointerException;
 public void        setCallFwdActBDA (String     callFwdActBDA);

 public String     getCallFwdAllBDA    (    ) throws OssiNullPointerException;
 public void        setCallFwdAllBDA    (String     callFwdAllBDA);

 public String     getCallFwdDeactBDA      (    ) throws OssiNullPointerException;;
 public void        setCallFwdDeactBDA      (String     callFwdDeactBDA);

 public String     getCallPark      (    ) throws OssiNullPointerException;
 public void        setCallPark      (String     callPark);

 public String     getCallPickup    (    ) throws OssiNullPointerException;
 public void        setCallPickup    (String     callPickup);

 public String     getCASRemoteHold (    ) throws OssiNullPointerException;
 public void        setCASRemoteHold (String     casRemoteHold);

 public String     getChangeCoverage (    ) throws OssiNullPointerException;
 public void        setChangeCoverage (String     changeCoverage);

 public String     getDirectedCallPickup (    ) throws OssiNullPointerException;
 public void        setDirectedCallPickup (String     directedCallPickup);

 /**
  * The EC500 activation and deactivation codes again form two independent pairs rather than one
  * shared value.
  */
 public String     getEnhancedEC500Act (    ) throws OssiNullPointerException;
 public void        setEnhancedEC500Act (String     enhancedEC500Act);

 public String     getEnhancedEC500Deact (    ) throws OssiNullPointerException;
 public void        setEnhancedEC500Deact (String     enhancedEC500Deact);

 public String     getExtendedCallFwdActBDA (    ) throws OssiNullPointerException;
 public void        setExtendedCallFwdActBDA (String     extendedCallFwdActBDA);

 public String     getExtendedCallFwdDeactBDA (    ) throws OssiNullPointerException;
 public void        setExtendedCallFwdDeactBDA (String     extendedCallFwdDeactBDA);

 public String     getFacilityTestCalls (    ) throws OssiNullPointerException;
 public void        setFacilityTestCalls (String     facilityTestCalls);

 public String     getHuntGroupBusyAct (    ) throws OssiNullPointerException;
 public void        setHuntGroupBusyAct (String     huntGroupBusyAct);

 public String     getHuntGroupBusyDeact (    ) throws OssiNullPointerException;
 public void        setHuntGroupBusyDeact (String     huntGroupBusyDeact);

 public String     getLastNumberDialed (    ) throws OssiNullPointerException;
 public void        setLastNumberDialed (String     lastNumberDialed);

 public String     getLWCMsgRetrievalLock (    ) throws OssiNullPointerException;
 public void        setLWCMsgRetrievalLock (String     lwcMsgRetrievalLock);

 public String     getLWCMsgRetrievalUnlock (    ) throws OssiNullPointerException;
 public void        setLWCMsgRetrievalUnlock (String     lwcMsgRetrievalUnlock);

 public String     getPriorityCalling (    ) throws OssiNullPointerException;
 public void        setPriorityCalling (String     priorityCalling);

 public String     getProgram () throws OssiNullPointerException;
 public void        setProgram (String     program);

 public String     getRefreshTerminalParameters (    ) throws OssiNullPointerException;
 public void        setRefreshTerminalParameters (String     refreshTerminalParameters);

 public String     getSelfStationDisplayAct (    ) throws OssiNullPointerException;
 public void        setSelfStationDisplayAct (String     selfStationDisplayAct);

 public String     getSendAllCallsAct (    ) throws OssiNullPointerException;
 public void        setSendAllCallsAct (String     sendAllCallsAct);

 public String     getSendAllCallsDeact (    ) throws OssiNullPointerException;
 public void        setSendAllCallsDeact (String     sendAllCallsDeact);

 public String     getStationSecurityCodeChange (    ) throws OssiNullPointerException;
 public void        setStationSecurityCodeChange (String     stationSecurityCodeChange);

 public String     getTerminalDialUpTest (    ) throws OssiNullPointerException;
 public void        setTerminalDialUpTest (String     terminalDialUpTest);

 /**
  * The getters for the TTI merge code and the separation code are related by name but are separate
  * pairs, and each reads its own String.
  */
 public String     getTTIMergeCode () throws OssiNullPointerException;
 public void        setTTIMergeCode (String     ttiMergeCode);

 public String     getSeparationCode () throws OssiNullPointerException;
 public void        setSeparationCode (String     separationCode);

 public String     getTransferToVoiceMail (   ) throws OssiNullPointerException;
 public void        setTransferToVoiceMail (String     transferToVoiceMail);

 public String     getUsrCtrlRestrictAct (    ) throws OssiNullPointerException;
 public void        setUsrCtrlRestrictAct (String     usrCtrlRestrictAct);

 public String     getUsrCtrlRestrictDeact (    ) throws OssiNullPointerException;
 public void        setUsrCtrlRestrictDeact (String     usrCtrlRestrictDeact);

 /**
  * From here on every setter names its argument accessCode. Each one still writes only the field
  * named by its own method, and callers pass the value by position.
  */
 public String getAbbreviatedDialPrgmGroupListAccessCode() throws OssiNullPointerException;
 public void   setAbbreviatedDialPrgmGroupListAccessCode(String accessCode) ;

 public String getCDRAccountCodeAccessCode() throws OssiNullPointerException;
 public void   setCDRAccountCodeAccessCode (String accessCode) ;


 public String getChangeCORAccessCode() throws OssiNullPointerException;
 public void   setChangeCORAccessCode (String accessCode) ;


 public String getExtendedCallFwdActivateAll() throws OssiNullPointerException;
 public void   setExtendedCallFwdActivateAll (String accessCode) ;
 

 public String getLeaveWordCallingCancelAMessage() throws OssiNullPointerException;
 public void   setLeaveWordCallingCancelAMessage (String accessCode) ;


 public String getLeaveWordCallingSendAMessage() throws OssiNullPointerException;
 public void   setLeaveWordCallingSendAMessage (String accessCode) ;


 public String getMeetMeConferenceAccessCodeChange() throws OssiNullPointerException;
 public void   setMeetMeConferenceAccessCodeChange (String accessCode) ;


 public String getPASTEAccessCode() throws OssiNullPointerException;
 public void   setPASTEAccessCode (String accessCode) ;


 public String getPersonalStationAccessAssociateCode() throws OssiNullPointerException;
 public void   setPersonalStationAccessAssociateCode (String accessCode) ;


 public String getPersonalStationAccessDissociateCode() throws OssiNullPointerException;
 public void   setPersonalStationAccessDissociateCode (String accessCode) ;


 public String getPerCallCPNBlockingCodeAccessCode() throws OssiNullPointerException;
 public void   setPerCallCPNBlockingCodeAccessCode (String accessCode) ;


 public String getPerCallCPNUnblockingCodeAccessCode() throws OssiNullPointerException;
 public void   setPerCallCPNUnblockingCodeAccessCode (String accessCode) ;


 public String     getPostedMessagesActivation(    ) throws OssiNullPointerException;;
 public void        setPostedMessagesActivation (String     accessCode);

 public String getPostedMessagesDeactivation() throws OssiNullPointerException;
 public void   setPostedMessagesDeactivation (String accessCode) ;


 public String getStationLockActivation() throws OssiNullPointerException;
 public void   setStationLockActivation (String accessCode) ;


 public String getStationLockDeactivation() throws OssiNullPointerException;
 public void   setStationLockDeactivation (String accessCode) ;


 public String getWhisperPageActivationAccessCode() throws OssiNullPointerException;
 public void   setWhisperPageActivationAccessCode (String accessCode) ;

 /**
  * The pairs from here to the end use the same shape as those above: the getter declares
  * OssiNullPointerException and the setter takes one String and declares nothing.
  */
 public String getAfterCallWorkAccessCode() throws OssiNullPointerException;
 public void setAfterCallWorkAccessCode(String accessCode);

 public String getAssistAccessCode() throws OssiNullPointerException;
 public void setAssistAccessCode(String accessCode);


 public String getAutoInAccessCode() throws OssiNullPointerException;
 public void setAutoInAccessCode(String accessCode);

 public String getAuxWorkAccessCode() throws OssiNullPointerException;
 public void setAuxWorkAccessCode(String accessCode);


 public String getLoginAccessCode() throws OssiNullPointerException;
 public void setLoginAccessCode(String accessCode);


 public String getLogoutAccessCode() throws OssiNullPointerException;
 public void setLogoutAccessCode(String accessCode);


 public String getManualInAccessCode() throws OssiNullPointerException;
 public void setManualInAccessCode(String accessCode);
 
 /**
  * The attendant access code is declared like the other unindexed pairs: one String read and one
  * String written.
  */
 public String getAttendantAccessCode() throws OssiNullPointerException;
 public void setAttendantAccessCode(String accessCode);

}
