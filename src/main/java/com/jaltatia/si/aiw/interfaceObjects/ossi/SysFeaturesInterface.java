package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * SysFeaturesInterface.java
 *
 * This is the interface to communication administration.
 */
public interface SysFeaturesInterface extends OssiUpdatableInterface {

    /**
     * Two pairs of fixed strings, each naming two alternatives: internal or external, and national
     * or international.
     */
    public static final String INTERNAL = "Internal";
    public static final String EXTERNAL = "External";

    public static final String NATIONAL = "National";
    public static final String INTERNATIONAL = "International";

    // TTI
    public String getTTIEnabled() throws OssiNullPointerException;

    /**
     * TTI is enabled with a string value rather than a boolean, unlike most of the on/off settings
     * further down.
     */
    public void setTTIEnabled(String enabled);

    /**
     * Every getter in this interface declares OssiNullPointerException. No setter declares a
     * checked exception.
     */
    public String getTTIState() throws OssiNullPointerException;

    public void setTTIState(String state);

    /**
     * The security code is passed as a String, so any leading zeros are kept, which an int would
     * drop.
     */
    public String getTTISecurityCode() throws OssiNullPointerException;

    public void setTTISecurityCode(String securityCode);

    // Self Station Display
    public String getSelfStationDisplayEnabled() throws OssiNullPointerException;

    public void setSelfStationDisplayEnabled(String enabled);

    // Trunk-to-Trunk Transfers
    public String getTrkToTrkTransfer() throws OssiNullPointerException;

    public void setTrkToTrkTransfer(String trkToTrkTransfer);

    // Automatic Callback
    public int getAutoCallback() throws OssiNullPointerException;

    /**
     * Automatic callback is held as an int, while the neighbouring settings are strings.
     */
    public void setAutoCallback(int autoCallback);

    // Music (or Tone) on Hold
    public String getMusicToneOnHold() throws OssiNullPointerException;

    public void setMusicToneOnHold(String musicToneOnHold);

    // Music On Transfer (Trk Calls only)
    public String getMusicOnTransferTrkCalls() throws OssiNullPointerException;

    public void setMusicOnTransferTrkCalls(String musicOnTransferTrkCalls);

    // Internal Auto-Answer
    public String getInternalAutoAnswer() throws OssiNullPointerException;

    public void setInternalAutoAnswer(String internalAutoAnswer);

    // Auto Abbreviated/Delayed Transition
    public int getAutoAbrevDelayTransition() throws OssiNullPointerException;

    /**
     * The delay is an int. Nothing in this interface states its range.
     */
    public void setAutoAbrevDelayTransition(int delay);

    // Maximum Number of Messages Per Station w/o MSA
    public int getMaxMsgPerStationNoMSA() throws OssiNullPointerException;

    public void setMaxMsgPerStationNoMSA(int max);

    // Maximum Number of External Calls - Station Call Log
    public int getMaxExtCallLogPerStation() throws OssiNullPointerException;

    public void setMaxExtCallLogPerStation(int max);

    // Record PMS Adjunct Transactions
    public boolean getRecPmsAdTransac() throws OssiNullPointerException;

    public void setRecPmsAdTransac(boolean record);

    // Record IP Registrations
    public boolean getRecIpRegist() throws OssiNullPointerException;

    public void setRecIpRegist(boolean record);

    // Time Before Off-hook Alert
    public int getTimeBeforeOffhookAlert() throws OssiNullPointerException;

    public void setTimeBeforeOffhookAlert(int time);

    // Call Pickup Alerting
    public boolean getCallPickupAlerting() throws OssiNullPointerException;

    public void setCallPickupAlerting(boolean alerting);

    // Directed Call Pickup
    public boolean getDirectedCallPickup() throws OssiNullPointerException;

    public void setDirectedCallPickup(boolean directed);

    // Extended Group Call Pickup
    public String getExtendedGrpCallPickup() throws OssiNullPointerException;

    public void setExtendedGrpCallPickup(String pickup);

    // Emergency Number
    public String getEmergencyNumber(String type) throws OssiNullPointerException;

    /**
     * Keyed by a type string. Each type addresses its own emergency number, and it is read back
     * with the same key.
     */
    public void setEmergencyNumber(String type, String number);

    // AUTO Start
    public boolean getAutoStart() throws OssiNullPointerException;

    public void setAutoStart(boolean start);

    // AUTO Hold
    public boolean getAutoHold() throws OssiNullPointerException;

    public void setAutoHold(boolean hold);

    // AAR/ARS Access from DID/DIOD
    public boolean getAarArsAccessFromDidDiod() throws OssiNullPointerException;

    public void setAarArsAccessFromDidDiod(boolean access);

    // Bridging Tone
    public boolean getBridgingTone() throws OssiNullPointerException;

    public void setBridgingTone(boolean tone);

    // Intrusion Tone
    public boolean getIntrusionTone() throws OssiNullPointerException;

    public void setIntrusionTone(boolean tone);

    // Distinctive Audible Alert
    public int getDistinctAudibleAlert(String type) throws OssiNullPointerException;

    /**
     * Keyed by a type string, with one int alert value for each type. Setting one type leaves the
     * other types unchanged.
     */
    public void setDistinctAudibleAlert(String type, int alert);

    // Transfer Upon Hang Up
    public boolean getTransferUponHangUp() throws OssiNullPointerException;

    public void setTransferUponHangUp(boolean transfer);

    // No Dial Tone Conferencing
    public boolean getNoDialToneConferencing() throws OssiNullPointerException;

    public void setNoDialToneConferencing(boolean noDialTone);

    // Select Line Appr. Conf.
    public boolean getSelectLineApprConfer() throws OssiNullPointerException;

    public void setSelectLineApprConfer(boolean select);

    // UNHOLD
    public boolean getUnhold() throws OssiNullPointerException;

    public void setUnhold(boolean unhold);

    // CPN/ANI/ICLID Prefix
    public String getCpnPrefix(String type) throws OssiNullPointerException;

    /**
     * Keyed by a type string, with one prefix for each type. The getter needs the same key to read
     * it back.
     */
    public void setCpnPrefix(String type, String prefix);

    // Outpulse Without Tone
    public boolean getOutpulseWithoutTone() throws OssiNullPointerException;

    public void setOutpulseWithoutTone(boolean outpulse);

    // Misoperation Alerting
    public boolean getMisoperationAlerting() throws OssiNullPointerException;

    public void setMisoperationAlerting(boolean alerting);

    // Repetitive Call Waiting Tone
    public boolean getRepetitiveCallWaitingTone() throws OssiNullPointerException;

    public void setRepetitiveCallWaitingTone(boolean tone);

    // Repetitive Call Waiting Interval
    public int getRepetitiveCallWaitingInterval() throws OssiNullPointerException;

    public void setRepetitiveCallWaitingInterval(int interval);

    // System Updates Time On Stations
    public boolean getSysUpdateTimeStationDisp() throws OssiNullPointerException;

    public void setSysUpdateTimeStationDisp(boolean update);

    // Station Tone Forward Disconnect
    public String getStationToneFwdDisconnect() throws OssiNullPointerException;

    public void setStationToneFwdDisconnect(String tone);

    // Charge Display Update Frequency
    public String getChargeDispUpdateFreq() throws OssiNullPointerException;

    public void setChargeDispUpdateFreq(String frequency);

    // Date Format on Terminals
    public String getDateFormatOnTerminals() throws OssiNullPointerException;

    public void setDateFormatOnTerminals(String format);

    // Onhook Dialing on Terminals
    public boolean getOnhookDialingOnTerminals() throws OssiNullPointerException;

    public void setOnhookDialingOnTerminals(boolean onhookDialing);

    // Automatic Exclusion by COS
    public boolean getAutoExclusionByCOS() throws OssiNullPointerException;

    public void setAutoExclusionByCOS(boolean exclusion);

    // Automatic Exclusion with Coverage-Hold
    public boolean getAutoExclusionCoverageHold() throws OssiNullPointerException;

    public void setAutoExclusionCoverageHold(boolean exclusion);

    // Automatic Exclusion with Whisper Page
    public boolean getAutoExclusionWhisperPage() throws OssiNullPointerException;

    public void setAutoExclusionWhisperPage(boolean exclusion);

    // QSIG-TSC Extension
    public String getQSIGTSCExtension() throws OssiNullPointerException;

    /**
     * The extension is kept as a String so that leading zeros in the digits survive.
     */
    public void setQSIGTSCExtension(String extension);

    // MWI - Number of Digits per Voice Mail Subscriber
    public String getMWINumDigitsPerVoiceMailSubscriber() throws OssiNullPointerException;

    /**
     * The digit count is passed as a String rather than an int.
     */
    public void setMWINumDigitsPerVoiceMailSubscriber(String digits);

    // CPN/ANI/ICLID Replacement for Restricted Calls
    public String getCpnAniIclidReplacementForRestrictedCalls() throws OssiNullPointerException;

    public void setCpnAniIclidReplacementForRestrictedCalls(String replacement);

    // CPN/ANI/ICLID Replacement for Unavailable Calls
    public String getCpnAniIclidReplacementForUnavailableCalls() throws OssiNullPointerException;

    public void setCpnAniIclidReplacementForUnavailableCalls(String replacement);

    // Unanswered DID Call Timer
    public String getUnansweredDIDCallTimers() throws OssiNullPointerException;

    public void setUnansweredDIDCallTimer(String timer);

    // Mode Code Interface
    public boolean getModeCodeInterface() throws OssiNullPointerException;

    public void setModeCodeInterface(boolean modeCode);

    // Special Dial Tone
    public boolean getSpecialDialTone() throws OssiNullPointerException;

    public void setSpecialDialTone(boolean specialDialTone);

}
