/*
 * Stands in for the system features form: each getter returns a constant, and each setter either
 * discards its argument or forwards it to the inherited setFidValue together with a fixed field
 * key. Only setTTIState and setSelfStationDisplayEnabled forward; their getters still return
 * constants, so a value set through them is never read back here. Getters that take a type
 * argument ignore it. The display, add, change and remove actions are empty, so no call order
 * matters and this class never raises the exceptions it declares.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for System Features. */
public class SysFeaturesImpl extends OssiAdminBase
                                implements SysFeaturesInterface {
  /**
   * Each label is this prefix followed by a field name, so TTI_STATE becomes "System Parameters
   * Feature TTI State".
   */
  private static String SYSFEAT = "System Parameters Feature ";
  private static String TTI_ENABLED = SYSFEAT + "TTI Enabled";
  private static String TTI_STATE = SYSFEAT + "TTI State";
  private static String TTI_SECURITY_CODE = SYSFEAT + "TTI Security Code";
  private static String SELF_STATION_DISPLAY_ENABLED = SYSFEAT + "Self Station Display Enabled";

  /**
   * Returns a single space, not an empty string, so a caller checking for an unset value sees one
   * that is set.
   */
  public String getTTIEnabled() throws OssiNullPointerException {
    return(" ");
  }
  public void setTTIEnabled(String value) {
  }
  /**
   * Always returns an empty string, whatever was last passed to setTTIState, because it does not
   * read back the value handed to setFidValue.
   */
  public String getTTIState() throws OssiNullPointerException {
    return("");
  }
  public void setTTIState(String value) {
    // Hands the new state and a fixed field key to the inherited setFidValue; among the setters in
    // this class, only this one and setSelfStationDisplayEnabled pass their argument on.
    setFidValue("0fa5ff00", value);
  }
  public String getTTISecurityCode() throws OssiNullPointerException {
    return("0");
  }
  public void setTTISecurityCode(String code) {
  }
  /**
   * Returns "y" regardless of setSelfStationDisplayEnabled, so a caller that sets "n" still reads
   * "y" back.
   */
  public String getSelfStationDisplayEnabled() throws OssiNullPointerException {
    return("y");
  }
  public void setSelfStationDisplayEnabled(String value) {
    // Same forwarding as setTTIState, but under a different fixed field key.
    setFidValue("6601ff00", value);
  }
  public String getTrkToTrkTransfer() throws OssiNullPointerException {
    return("");
  }
  /**
   * Setters like this one have empty bodies: the argument is dropped, and the matching getter
   * keeps returning its constant.
   */
  public void setTrkToTrkTransfer(String mode) {
  }
  /**
   * Like every int getter in this class, this returns 1, so ring, count, interval and millisecond
   * settings all read as 1.
   */
  public int getAutoCallback() throws OssiNullPointerException {
    return(1);
  }
  public void setAutoCallback(int rings) {
  }
  /**
   * An empty string means no mode is reported; the other String mode getters that return "" behave
   * the same way.
   */
  public String getMusicToneOnHold() throws OssiNullPointerException {
    return("");
  }
  public void setMusicToneOnHold(String mode) {
  }
  public String getMusicOnTransferTrkCalls() throws OssiNullPointerException {
    return("");
  }
  public void setMusicOnTransferTrkCalls(String mode) {
  }
  public String getInternalAutoAnswer() throws OssiNullPointerException {
    return("");
  }
  public void setInternalAutoAnswer(String mode) {
  }
  public int getAutoAbrevDelayTransition() throws OssiNullPointerException {
    return(1);
  }
  public void setAutoAbrevDelayTransition(int rings) {
  }
  /**
   * Callers see a maximum of 1 message per station, whatever setMaxMsgPerStationNoMSA was given.
   */
  public int getMaxMsgPerStationNoMSA() throws OssiNullPointerException {
    return(1);
  }
  public void setMaxMsgPerStationNoMSA(int max) {
  }
  public int getMaxExtCallLogPerStation() throws OssiNullPointerException {
    return(1);
  }
  public void setMaxExtCallLogPerStation(int max) {
  }
  /**
   * Boolean getters here return true, except getModeCodeInterface and getSpecialDialTone further
   * down, which return false.
   */
  public boolean getRecPmsAdTransac() throws OssiNullPointerException {
    return(true);
  }
  public void setRecPmsAdTransac(boolean onOff) {
  }
  public boolean getRecIpRegist() throws OssiNullPointerException {
    return(true);
  }
  public void setRecIpRegist(boolean onOff) {
  }
  public int getTimeBeforeOffhookAlert() throws OssiNullPointerException {
    return(1);
  }
  public void setTimeBeforeOffhookAlert(int time) {
  }
  public boolean getCallPickupAlerting() throws OssiNullPointerException {
    return(true);
  }
  public void setCallPickupAlerting(boolean onOff) {
  }
  public boolean getDirectedCallPickup() throws OssiNullPointerException {
    return(true);
  }
  public void setDirectedCallPickup(boolean onOff) {
  }
  public String getExtendedGrpCallPickup() throws OssiNullPointerException {
    return("");
  }
  public void setExtendedGrpCallPickup(String mode) {
  }
  /**
   * The type argument is ignored, so every emergency number type yields the same empty string.
   */
  public String getEmergencyNumber(String type) throws OssiNullPointerException {
    return("");
  }
  /**
   * Both the type and the dialled number are discarded, so nothing set here reaches
   * getEmergencyNumber.
   */
  public void setEmergencyNumber(String type,String dial) {
  }
  public boolean getAutoStart() throws OssiNullPointerException {
    return(true);
  }
  public void setAutoStart(boolean onOff) {
  }
  public boolean getAutoHold() throws OssiNullPointerException {
    return(true);
  }
  public void setAutoHold(boolean onOff) {
  }
  public boolean getAarArsAccessFromDidDiod() throws OssiNullPointerException {
    return(true);
  }
  public void setAarArsAccessFromDidDiod(boolean onOff) {
  }
  public boolean getBridgingTone() throws OssiNullPointerException {
    return(true);
  }
  public void setBridgingTone(boolean onOff) {
  }
  public boolean getIntrusionTone() throws OssiNullPointerException {
    return(true);
  }
  public void setIntrusionTone(boolean onOff) {
  }
  /**
   * Ignores type and returns 1 for every alert category.
   */
  public int getDistinctAudibleAlert(String type) throws OssiNullPointerException {
    return(1);
  }
  public void setDistinctAudibleAlert(String type, int alert) {
  }
  public boolean getTransferUponHangUp() throws OssiNullPointerException {
    return(true);
  }
  public void setTransferUponHangUp(boolean onOff) {
  }
  public boolean getNoDialToneConferencing() throws OssiNullPointerException {
    return(true);
  }
  public void setNoDialToneConferencing(boolean onOff) {
  }
  public boolean getSelectLineApprConfer() throws OssiNullPointerException {
    return(true);
  }
  public void setSelectLineApprConfer(boolean onOff) {
  }
  public boolean getUnhold() throws OssiNullPointerException {
    return(true);
  }
  public void setUnhold(boolean onOff) {
  }
  /**
   * Ignores type, so every CPN prefix lookup returns an empty string.
   */
  public String getCpnPrefix(String type) throws OssiNullPointerException {
    return("");
  }
  public void setCpnPrefix(String type,String prefix) {
  }
  public boolean getOutpulseWithoutTone() throws OssiNullPointerException {
    return(true);
  }
  public void setOutpulseWithoutTone(boolean onOff) {
  }
  public boolean getMisoperationAlerting() throws OssiNullPointerException {
    return(true);
  }
  public void setMisoperationAlerting(boolean onOff) {
  }
  public boolean getRepetitiveCallWaitingTone() throws OssiNullPointerException {
    return(true);
  }
  public void setRepetitiveCallWaitingTone(boolean onOff) {
  }
  public int getRepetitiveCallWaitingInterval() throws OssiNullPointerException {
    return(1);
  }
  public void setRepetitiveCallWaitingInterval(int sec) {
  }
  public String getStationToneFwdDisconnect() throws OssiNullPointerException {
    return("");
  }
  public void setStationToneFwdDisconnect(String mode) {
  }
  /**
   * The update frequency is carried as a String in both directions, and this getter returns the
   * empty string for it.
   */
  public String getChargeDispUpdateFreq() throws OssiNullPointerException {
    return("");
  }
  public void setChargeDispUpdateFreq(String sec) {
  }
  public String getDateFormatOnTerminals() throws OssiNullPointerException {
    return("");
  }
  public void setDateFormatOnTerminals(String format) {
  }
  public boolean getOnhookDialingOnTerminals() throws OssiNullPointerException {
    return(true);
  }
  public void setOnhookDialingOnTerminals(boolean onOff) {
  }
  /**
   * The upper and lower flashhook bounds both return 1, so a caller checking lower <= upper sees 1
   * <= 1, a range of width 0.
   */
  public int getFlashhookUpperBound() throws OssiNullPointerException {
    return(1);
  }
  public void setFlashhookUpperBound(int msec) {
  }
  public int getFlashhookLowerBound() throws OssiNullPointerException {
    return(1);
  }
  public void setFlashhookLowerBound(int msec) {
  }
  public boolean getAutoExclusionByCOS() throws OssiNullPointerException {
    return(true);
  }
  public void setAutoExclusionByCOS(boolean onOff) {
  }
  public boolean getAutoExclusionCoverageHold() throws OssiNullPointerException {
    return(true);
  }
  public void setAutoExclusionCoverageHold(boolean onOff) {
  }
  public boolean getAutoExclusionWhisperPage() throws OssiNullPointerException {
    return(true);
  }
  public void setAutoExclusionWhisperPage(boolean onOff) {
  }
  public boolean getSysUpdateTimeStationDisp() throws OssiNullPointerException {
    return(true);
  }
  public void setSysUpdateTimeStationDisp(boolean onOff) {
  }
  public String getQSIGTSCExtension() throws OssiNullPointerException {
    return("");
  }
  public void setQSIGTSCExtension(String extension) {
  }
  /**
   * The digit count comes back as the text "7", not as an int.
   */
  public String getMWINumDigitsPerVoiceMailSubscriber() throws OssiNullPointerException {
    return("7");
  }
  public void setMWINumDigitsPerVoiceMailSubscriber(String numDigits) {
  }
  public String getCpnAniIclidReplacementForRestrictedCalls() throws OssiNullPointerException {
    return("");
  }
  public void setCpnAniIclidReplacementForRestrictedCalls(String translation) {
  }
  public String getCpnAniIclidReplacementForUnavailableCalls() throws OssiNullPointerException {
    return("");
  }
  public void setCpnAniIclidReplacementForUnavailableCalls(String translation) {
  }
  public String getUnansweredDIDCallTimers() throws OssiNullPointerException {
    return("");
  }
  public void setUnansweredDIDCallTimer(String sec) {
  }
  /**
   * Returns false, unlike the true-valued flags above, so this mode reads as off.
   */
  public boolean getModeCodeInterface() throws OssiNullPointerException {
    return(false);
  }
  public void setModeCodeInterface(boolean enable) {
  }
  public boolean getSpecialDialTone() throws OssiNullPointerException {
    return(false);
  }
  public void setSpecialDialTone(boolean enable) {
  }

/**
 * Dummy display() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void display() throws OssiAdminException {
  }

/**
 * Dummy add() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void add() throws OssiAdminException {
  }

/**
 * Dummy change() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void change() throws OssiAdminException {
  }

/**
 * Dummy remove() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void remove() throws OssiAdminException {
  }
  /**
   * Returns an empty string, because no form data is kept to print.
   */
  public String toString() {
    return("");
  }
}
