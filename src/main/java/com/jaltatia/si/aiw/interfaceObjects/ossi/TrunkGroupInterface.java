/*
 * Declares read and write access to one trunk group's settings: paired getters and setters for
 * options typed as int, String, boolean or char, plus row access to the group's member
 * assignments. Every getter declares OssiNullPointerException. The only other methods that declare
 * an exception are setOutpulsingMake and setOutpulsingBreak, which declare NoSuchFieldException,
 * and removeMemberRow, which declares OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface TrunkGroupInterface extends OssiUpdatableInterface {

    /**
     * Each setter takes the same type its getter returns, so a value that was read can be written
     * back unchanged.
     */
    public int getGroupNumber() throws OssiNullPointerException;

    public void setGroupNumber(int groupNumber);
    
    public String getGroupType() throws OssiNullPointerException;

    public void setGroupType(String groupType);
    
	public String getGroupName() throws OssiNullPointerException;

	public void setGroupName(String groupName);

	public int getCOR() throws OssiNullPointerException;

	public void setCOR(int cor);

	public int getTN() throws OssiNullPointerException;

	public void setTN(int tn);

	/**
	 * TAC is a String, so text with a leading zero survives a round trip, while int values such as
	 * COR and TN cannot carry leading zeros.
	 */
	public String getTAC()throws OssiNullPointerException;

	public void setTAC(String tac);

	public String getDirection() throws OssiNullPointerException;

	public void setDirection(String direction);

	public String getCarrierMedium() throws OssiNullPointerException;

	public void setCarrierMedium(String carrierMedium);

	public String getSignalingType() throws OssiNullPointerException;

	public void setSignalingType(String signalingType);

	public String getDialAccess() throws OssiNullPointerException;

	public void setDialAccess(String dialAccess);

	public String getCommType() throws OssiNullPointerException;

	public void setCommType(String commType);

	public String getTrunkType() throws OssiNullPointerException;

	public void setTrunkType(String trunkType);

	public String getIncomingDestination() throws OssiNullPointerException;

	public void setIncomingDestination(String incomingDestination);

	public String getServiceType() throws OssiNullPointerException;

	public void setServiceType(String serviceType);

	public String getOutgoingDisplay() throws OssiNullPointerException;

	public void setOutgoingDisplay(String outgoingDisplay);

	public String getDigitHandling()throws OssiNullPointerException;

	public void setDigitHandling(String digitHandling);

	public String getTrunkHunt()throws OssiNullPointerException;

	public void setTrunkHunt(String trunkHunt);

	/**
	 * Boolean options take true or false; any conversion to the form an implementation holds is
	 * left to that implementation.
	 */
	public boolean getQSIGValueAdded()throws OssiNullPointerException;

	public void setQSIGValueAdded(boolean qsigValueAdded);

	public String getTPNumberingFormat()throws OssiNullPointerException;

    public void setTPNumberingFormat (String tpNumberingFormat);
    
    /**
     * Read-only count: this interface has no setter for it.
     */
    public int getNumOfAdministeredMembers()throws OssiNullPointerException;
	
	/**
	 * Returns every member at once as an untyped Vector, while writes go one row at a time through
	 * setMemberAssignment.
	 */
	public Vector getMemberAssignments() throws OssiNullPointerException;
	
	/**
	 * Writes a TrunkGroupMember to the row given by index and declares no exception, unlike
	 * removeMemberRow.
	 */
	public void setMemberAssignment(TrunkGroupMember member,int index);
	
	/**
	 * The only mutator that declares OssiNullPointerException, so callers must catch or declare it
	 * when they remove a row by index.
	 */
	public void removeMemberRow(int index)throws OssiNullPointerException ;

	public String getSendCallingNumber() throws OssiNullPointerException;

	public void setSendCallingNumber(String sendCallingNumber);

	public String getNumberingFormat() throws OssiNullPointerException;

	public void setNumberingFormat(String numberingFormat);

	public boolean getPathReplacementWithRetention() throws OssiNullPointerException;

	public void setPathReplacementWithRetention(boolean pathReplacementWithRetention);

	public String getPathReplacementMethod() throws OssiNullPointerException;

	public void setPathReplacementMethod(String pathReplacementMethod);

	public String getDs1EchoCancellation() throws OssiNullPointerException;

	public void setDs1EchoCancellation(String ds1EchoCancellation);

	/**
	 * getCDRReports, getSuppServProtocol and getSendConnNumber each use a single char rather than
	 * a boolean or a String.
	 */
	public char getCDRReports() throws OssiNullPointerException;

	public void setCDRReports(char cdrReports);    
	
	public String getNightService()throws OssiNullPointerException;

	public void setNightService(String nightService);

	public int getCountry() throws OssiNullPointerException;

	public void setCountry(int country);

	public boolean getPrefix1()throws OssiNullPointerException;

	public void setPrefix1(boolean prefix1);

	public boolean getTollRestricted()throws OssiNullPointerException;

	public void setTollRestricted(boolean tollRestricted);

	public boolean getDisconnSupervisionIn()throws OssiNullPointerException;

	public void setDisconnSupervisionIn(boolean disconnSupervisionIn);

	public boolean getDisconnSupervisionOut()throws OssiNullPointerException;

	public void setDisconnSupervisionOut(boolean disconnSupervisionOut);

	public boolean getCyclicalHunt()throws OssiNullPointerException;

	public void setCyclicalHunt(boolean cyclicalHunt);

	public String getChargeAdvice() throws OssiNullPointerException;

	public void setChargeAdvice(String chargeAdvice);

	public String getTrunkTermination() throws OssiNullPointerException;

	public void setTrunkTermination(String trunkTermination);

	public char getSuppServProtocol()throws OssiNullPointerException;

	public void setSuppServProtocol(char suppServProtocol);

	public int getAnsSupervisionTimeout() throws OssiNullPointerException;

	public void setAnsSupervisionTimeout(int ansSupervisionTimeout);

	public boolean getRecvAnsSupervision()throws OssiNullPointerException;

	public void setRecvAnsSupervision(boolean recvAnsSupervision);

	public boolean getSendName()throws OssiNullPointerException;

	public void setSendName(boolean sendName);

	public boolean getSuppressNoOutpulsing() throws OssiNullPointerException;

	public void setSuppressNoOutpulsing(boolean suppressNoOutpulsing);

	public int getChargeConversion() throws OssiNullPointerException;

	public void setChargeConversion(int chargeConversion);

	/**
	 * getDecimalPoint is a String, not a char like the three options above.
	 */
	public String getDecimalPoint()throws OssiNullPointerException;

	public void setDecimalPoint(String decimalPoint);

	public String getChargeType()throws OssiNullPointerException;

	public void setChargeType(String chargeType);

	public char getSendConnNumber()throws OssiNullPointerException;

	public void setSendConnNumber(char sendConnNumber);

	public String getRecvAnalogIncomingCallId()throws OssiNullPointerException;

	public void setRecvAnalogIncomingCallId(String recvAnalogIncomingCallId);

	/**
	 * These int settings are plain numbers; the interface fixes no unit or range for them.
	 */
	public int getIncomingDisconnect()throws OssiNullPointerException;

	public void setIncomingDisconnect(int incomingDisconnect);

	public int getOutgoingDisconnect() throws OssiNullPointerException;

	public void setOutgoingDisconnect(int outgoingDisconnect);

	public int getOutgoingDialGuard() throws OssiNullPointerException;

	public void setOutgoingDialGuard(int outgoingDialGuard);

	public int getIncomingGlareGuard()throws OssiNullPointerException;

	public void setIncomingGlareGuard(int incomingGlareGuard);

	public int getOutgoingGlareGuard()throws OssiNullPointerException;

	public void setOutgoingGlareGuard(int outgoingGlareGuard);

	public int getRingingMonitor()throws OssiNullPointerException;

	public void setRingingMonitor(int ringingMonitor);

	public int getIncomingSeizure()throws OssiNullPointerException;

	public void setIncomingSeizure(int incomingSeizure);

	public int getFlashLength()throws OssiNullPointerException;

	public void setFlashLength(int flashLength);

	public int getOutpulsingPPS() throws OssiNullPointerException;

	public void setOutpulsingPPS(int outpulsingPPS);

	public int getOutpulsingMake()throws OssiNullPointerException;

	/**
	 * NoSuchFieldException is checked, so every caller of this setter and of setOutpulsingBreak
	 * must catch or declare it.
	 */
	public void setOutpulsingMake(int outpulsingMake)throws NoSuchFieldException;

	public int getOutpulsingBreak()throws OssiNullPointerException;

	public void setOutpulsingBreak(int outpulsingBreak)throws NoSuchFieldException;

	public String getVersion() throws OssiNullPointerException;

	public void setVersion(String version);

	public int getBusyThreshold() throws OssiNullPointerException;

	public void setBusyThreshold(int busyThreshold);

	public String getIncomingDialType() throws OssiNullPointerException;

	public void setIncomingDialType(String incomingDialType);

    public String getOutgoingDialType() throws OssiNullPointerException;

    public void setOutgoingDialType(String outgoingDialType);

	/**
	 * getExpectedDigits and getDigits are Strings, so digit text keeps leading zeros that an int
	 * would drop.
	 */
	public String getExpectedDigits() throws OssiNullPointerException;

	public void setExpectedDigits(String expectedDigits);

	public boolean getSendUCID()throws OssiNullPointerException;

	public void setSendUCID(boolean sendUCID);

	public String getNcaTscTrunkMember() throws OssiNullPointerException;

	public void setNcaTscTrunkMember(String ncaTscTrunkMember);

	public String getDigitTreatment()throws OssiNullPointerException;

	public void setDigitTreatment(String digitTreatment);

	public String getDigits()throws OssiNullPointerException;

	public void setDigits(String digits);

	public boolean getShuttle()throws OssiNullPointerException;

	public void setShuttle(boolean shuttle);

	public int getStartBSignal()throws OssiNullPointerException;

	public void setStartBSignal(int startBSignal);

	public String getProtocolType() throws OssiNullPointerException;

	public void setProtocolType(String protocolType);

	public String getDropTreatment()
			throws OssiNullPointerException;

	public void setDropTreatment(String dropTreatment);

	public boolean getRequestCategory()
			throws OssiNullPointerException;

	public void setRequestCategory(boolean requestCategory);

	public int getIncomingPartialDial() throws OssiNullPointerException;

	public void setIncomingPartialDial(int incomingPartialDial);

	public int getIncomingDialGuard() throws OssiNullPointerException;

	public void setIncomingDialGuard(int incomingDialGuard);

	public int getStartPosition() throws OssiNullPointerException;

	public void setStartPosition(int startPosition);

	/**
	 * An int like the other numeric settings, with no range fixed by this interface.
	 */
	public int getTimeToDropCallOnNoAnswer() throws OssiNullPointerException;

	public void setTimeToDropCallOnNoAnswer(int timeToDropCallOnNoAnswer);

	public String getTestCallITC()
			throws OssiNullPointerException;

	public void setTestCallITC(String testCallITC);

	public String getCodesetToSendDisplay()
			throws OssiNullPointerException;

	public void setCodesetToSendDisplay(String codesetToSendDisplay);

}
