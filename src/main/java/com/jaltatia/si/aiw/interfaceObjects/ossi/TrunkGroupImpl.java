package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayTrunkGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CUpdateTrunkGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.TrunkGroup;
import com.jaltatia.si.aiw.util.Hex;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Trunk group administration object. Field values are kept by FID through getFidValue/setFidValue.
 * display() loads them through CDisplayTrunkGroup. add() and change() send only the modified
 * fields through CUpdateTrunkGroup, and remove() deletes by group number.
 */
public class TrunkGroupImpl extends OssiAdminBase implements TrunkGroupInterface
{
	/**
	 * -1 means not set; getGroupNumber rejects anything below 1.
	 */
	private int trunkGroupNumber = -1; //trunk group number.
	/**
	 * The labels built on TRUNK below are used as log text and are passed with each field read.
	 */
	private static String TRUNK = "Trunk group ";

	private static String GROUP_NUMBER = TRUNK + "number";
	private static String GROUP_TYPE = TRUNK + "type";
	private static String GROUP_NAME = TRUNK + "name";
	private static String COR = TRUNK + "COR";
	private static String TN = TRUNK + "TN";
	private static String TAC = TRUNK + "TAC";
	private static String DIRECTION = TRUNK + "direction";
	private static String CARRIER_MEDIUM = TRUNK + "carrier medium";
	private static String SIGNALING_TYPE = TRUNK + "signaling type";
	private static String DIAL_ACCESS = TRUNK + "dial access";
	private static String COMM_TYPE = TRUNK + "communication type";
	private static String TRUNK_TYPE = TRUNK + "trunk type";
	private static String INCOMING_DESTINATION = TRUNK + "incoming destination";
	private static String SERVICE_TYPE = TRUNK + "service type";
	private static String OUTGOING_DISPLAY = TRUNK + "Outgoing Display";
	private static String DIGIT_HANDLING = TRUNK + "Digit Handling";
	private static String DIGIT_TREATMENT = TRUNK + "Digit Treatment";
	private static String DIGITS = TRUNK + "Digits";
	private static String TRUNK_HUNT = TRUNK + "trunk hunt";
	private static String QSIG_VALUE_ADDED = TRUNK + "QSIG Value Added";
	private static String TP_NUMBERING_FORMAT = TRUNK + "TP Numbering Format";
	private static String TRUNK_GROUP_MEMBER = TRUNK + "membership";
	private static String NO_OF_MEMBER = TRUNK + "number of administered members";
	private static String SEND_CALLING_NUMBER = TRUNK + "send calling number";
	private static String NUMBERING_FORMAT = TRUNK + "numbering format";
	private static String PATH_REPLACEMENT_WITH_RETENTION = TRUNK + "Path Replacement With Retention";
	private static String PATH_REPLACEMENT_METHOD = TRUNK + "Path Replacement Method";
	private static String DS1_ECHO_CANCELLATION = TRUNK + "ds1 echo cancellation";
	private static String CDR_REPORTS = TRUNK + "CDR Reports";
	private static String NIGHT_SERVICE = TRUNK + "Night Service";
	private static String COUNTRY = TRUNK + "Country";
	private static String PREFIX_1 = TRUNK + "Prefix-1?";
	private static String TOLL_RESTRICTED = TRUNK + "Toll Restricted?";
	private static String DISCONNECT_SUPERVISION_IN = TRUNK + "Disconnect Supervision - In?";
	private static String DISCONNECT_SUPERVISION_OUT = TRUNK + "Disconnect Supervision - Out?";
	private static String CYCLICAL_HUNT = TRUNK + "Cyclical Hunt?";
	private static String CHARGE_ADVICE = TRUNK + "Charge Advice";
	private static String TRUNK_TERMINATION = TRUNK + "Trunk Termination";
	private static String SUPPLEMENTARY_SERV_PROTOCOL = TRUNK + "Supplementary Service Protocol";
	private static String ANSWER_SUPERVISION_TIMEOUT = TRUNK + "Answer Supervision Timeout";
	private static String RECEIVE_ANSWER_SUPERVISION = TRUNK + "Receive Answer Supervision?";
	private static String SEND_NAME = TRUNK + "Send Name";
	private static String SUPPRESS_NO_OUTPULSING = TRUNK + "Suppress # Outpulsing?";
	private static String CHARGE_CONVERSION = TRUNK + "Charge Conversion";
	private static String DECIMAL_POINT = TRUNK + "Decimal Point";
	private static String CHARGE_TYPE = TRUNK + "Charge Type";
	private static String SEND_CONNECTED_NUMBER = TRUNK + "Send Connected Number";
	private static String RECV_ANALOG_INCOMING_CALL_ID = TRUNK + "Receive Analog Incoming Call ID";
	private static String INCOMING_DISCONNECT = TRUNK + "Incoming Disconnect";
	private static String OUTGOING_DISCONNECT = TRUNK + "Outgoing Disconnect";
	private static String OUTGOING_DIAL_GUARD = TRUNK + "Outgoing Dial Guard";
	private static String INCOMING_GLARE_GUARD = TRUNK + "Incoming Glare Guard";
	private static String OUTGOING_GLARE_GUARD = TRUNK + "Outgoing Glare Guard";
	private static String RINGING_MONITOR = TRUNK + "Ringing Monitor";
	private static String INCOMING_SEIZURE = TRUNK + "Incoming Seizure";
	private static String FLASH_LENGTH = TRUNK + "Flash Length";
	private static String OUTPULSING_PPS = TRUNK + "Outpulsing PPS";
	private static String OUTPULSING_MAKE = TRUNK + "Outpulsing Make";
	private static String OUTPULSING_BREAK = TRUNK + "Outpulsing Break";
	private static String VERSION = TRUNK + "Version";
	private static String BUSY_THRESHOLD = TRUNK + "Busy Threshold";
	private static String INCOMING_DIAL_TYPE = TRUNK + "Incoming Dial Type";
	private static String OUTGOING_DIAL_TYPE = TRUNK + "Outgoing Dial Type";
	private static String EXPECTED_DIGITS = TRUNK + "Expected Digits";
	private static String SEND_UCID = TRUNK + "Send UCID?";
	private static String NCA_TSC_TRK_MEM = TRUNK + "NCA-TSC Trunk Member";
	private static String SHUTTLE = TRUNK + "Shuttle";
	private static String START_POSITION = TRUNK + "Start Position";
	private static String START_B_SIGNAL = TRUNK + "Start B Signal";
	private static String PROTOCOL_TYPE = TRUNK + "Protocol type";
	private static String DROP_TREATMENT = TRUNK + "Drop Treatment";
	private static String REQUEST_CATEGORY = TRUNK + "Request Category";
	private static String INCOMING_PARTIAL_DIAL = TRUNK + "Incoming Partial Dial";
	private static String INCOMING_DIAL_GUARD = TRUNK + "Incoming Dial Guard";
	private static String TIME_TO_DROP_CALL_ON_NO_ANSWER = TRUNK + "Time To Drop Call On No Answer";
	private static String TESTCALL_ITC = TRUNK + "TestCall ITC";
	private static String CODESET_TO_SEND_DISPLAY = TRUNK + "Codeset To Send Display";

	// Errors
	private static final String PPS_ERROR = "PPS not found";

        /**
         * Together with MAX_ROWS_READ, this caps display() at 5 * 60 = 300 member rows.
         */
        private static final int ITERATION = 5; // Number of iteration of groups 

	/**
	 * get table each time will get 60 rows of trunk group
	 */
	private int MAX_ROWS_READ = 60;
	/**
	 * Reset at each display and incremented once for every member row requested, across all
	 * batches.
	 */
	private int memberRow = 0; // row of current Trunk Group record

	/**
	 * This method is used to get the trunk group number.
	 *
	 * @return an <code>int</code> representing the trunk group number.
	 * @exception OssiNullPointerException thrown if TrunkGroup was not set.
	 */
	@Override
    public int getGroupNumber() throws OssiNullPointerException
	{
		// -1 marks an unset number. Zero and negatives are rejected as well, so valid numbers
		// start at 1.
		if(trunkGroupNumber < 1)
		{
			getLogger().error(this, GROUP_NUMBER + ERROR1);
			throw new OssiNullPointerException();
		}

		return trunkGroupNumber;
	}

	/**
	 * This method is used to generate a trunk group number from an <code>int</code> value.
	 *
	 * @return an <code>String</code> representing the trunk group number.
	 * @exception OssiNullPointerException thrown if TrunkGroup was not set.
	 */
    public String getGroupNumberString() throws OssiNullPointerException
	{
		return Integer.toString(getGroupNumber());
	}

	/**
	 * This method is used to set the trunk group number.
	 *
	 * @param groupNumber is an <code>int</code> representing
	 *        the trunk group number.
	 */
	@Override
    public void setGroupNumber(int groupNumber)
	{
		trunkGroupNumber = groupNumber;
	}

	/** This method is used to get the Start B Signal.
	*
	* @return an <code>int</code> representing length of time.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getStartBSignal() throws OssiNullPointerException
	{
		// Integer.parseInt on the stored text. A non-numeric value throws NumberFormatException,
		// not OssiNullPointerException. The same holds for the other int getters that call
		// parseInt directly.
		return Integer.parseInt(getFidValue("ce2fff00",START_B_SIGNAL));
	}

	/** This method is used to set Start B Signal.
	*
	* @param val length of time.
	*/
    @Override
    public void setStartBSignal(int val)
	{
		setStartBSignal(val, true);
	}

	/**
	 * With modified=false the value is stored without being marked for add()/change(); display()
	 * loads fields this way. The public form passes true. The other private two-argument setters
	 * follow the same rule.
	 */
	private void setStartBSignal(int val, boolean modified)
	{
		setFidValue("ce2fff00", String.valueOf(val), modified);
	}

	/** This method is used to get the Incoming Partial Dial.
	*
	* @return an <code>int</code> representing length of time.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getIncomingPartialDial() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e7ff00",INCOMING_PARTIAL_DIAL));
	}

	/** This method is used to set Incoming Partial Dial.
	*
	* @param val length of time.
	*/
    @Override
    public void setIncomingPartialDial(int val)
	{
		setIncomingPartialDial(val, true);
	}

	private void setIncomingPartialDial(int val, boolean modified)
	{
		setFidValue("87e7ff00", String.valueOf(val), modified);
	}

	/** This method is used to get the Incoming Dial Guard.
	*
	* @return an <code>int</code> representing length of time.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getIncomingDialGuard() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e3ff00",INCOMING_DIAL_GUARD));
	}

	/** This method is used to set Incoming Dial Guard.
	*
	* @param val length of time.
	*/
    @Override
    public void setIncomingDialGuard(int val)
	{
		setIncomingDialGuard(val, true);
	}

	private void setIncomingDialGuard(int val, boolean modified)
	{
		setFidValue("87e3ff00", String.valueOf(val), modified);
	}

	/** This method is used to get the Start Position.
	*
	* @return an <code>int</code> representing length of time.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getStartPosition() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("ce30ff00",START_POSITION));
	}

	/** This method is used to set Start Position.
	*
	* @param val length of time.
	*/
    @Override
    public void setStartPosition(int val)
	{
		setStartPosition(val, true);
	}

	private void setStartPosition(int val, boolean modified)
	{
		setFidValue("ce30ff00", String.valueOf(val), modified);
	}

	/** This method is used to get the Time To Drop Call On No Answer.
	*
	* @return an <code>int</code> representing length of time.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getTimeToDropCallOnNoAnswer() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("ca52ff00",TIME_TO_DROP_CALL_ON_NO_ANSWER));
	}

	/**
	* This method is used to set Time To Drop Call On No Answer.
	*
	* @param val length of time.
	*/
    @Override
	public void setTimeToDropCallOnNoAnswer(int val)
	{
		setTimeToDropCallOnNoAnswer(val, true);
	}

	private void setTimeToDropCallOnNoAnswer(int val, boolean modified)
	{
		setFidValue("ca52ff00", String.valueOf(val), modified);
	}

	/**
	 * This method is used to get the trunk group type field.
	 *
	 * @return an <code>String</code> representing the trunk group type field.
	 * @exception OssiNullPointerException thrown if the GroupType was not set,
	 * or is empty.
	 */
	@Override
    public String getGroupType() throws OssiNullPointerException
	{
		return getFidValue("8019ff00", GROUP_TYPE + ERROR1);
	}

	/**
	 * This method is used to set the trunk group type field.
	 *
	 * @param value is the new trunk group type value.
	 */
	@Override
    public void setGroupType(String value)
	{
		setFidValue("8019ff00", value);
	}

	/**
	 * This method is used to get the trunkGroupName value.
	 *
	 * @return an <code>String</code> representing the trunkGroupName
	 * value.
	 * @exception OssiNullPointerException thrown if the trunkGroupName
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getGroupName() throws OssiNullPointerException
	{
		return getFidValue("8003ff00", GROUP_NAME + ERROR1);
	}

	/**
	 * This method is used to set the trunkGroupName field.
	 *
	 * @param value is the new trunkGroupName value.
	 */
	@Override
    public void setGroupName(String value)
	{
		setFidValue("8003ff00", value);
	}

	/**
	 * This method is used to get the COR value.
	 *
	 * @return an <code>int</code> representing the COR value.
	 * @exception OssiNullPointerException thrown if COR is
	 * unset or invalid.
	 */
    @Override
	public int getCOR() throws OssiNullPointerException
	{
		// The text is read with the COR label and converted separately so that a parse failure can
		// be logged.
		String text = getFidValue("8001ff00", COR + ERROR1);
		int num = -1;

		// Any parse failure, including null text, is logged with ERROR2 and rethrown as
		// OssiNullPointerException. This differs from the plain parseInt getters.
		try
		{
			num =  Integer.parseInt(text);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + COR);
			throw new OssiNullPointerException();
		}

		return num;
	}

	/**
	 * This method is used to get the COR value.
	 *
	 * @return an <code>String</code> representing the COR value.
	 * @exception OssiNullPointerException thrown if COR is empty, invalid or unset.
	 */
    public String getCORString() throws OssiNullPointerException
	{
		return getFidValue("8001ff00", COR + ERROR1);
	}

	/**
	 * This method is used to set the COR value.
	 *
	 * @param cor is an <code>int</code> representing the COR value.
	 */
	@Override
    public void setCOR(int cor)
	{
		setFidValue("8001ff00", Integer.toString(cor));
	}

	/**
	 * This method is used to get the TN value.
	 *
	 * @return an <code>int</code> representing the TN
	 * the trunk group belongs to.
	 * @exception OssiNullPointerException thrown if TN is
	 * unset or invalid.
	 */
	@Override
    public int getTN() throws OssiNullPointerException
	{
		// Same conversion rule as getCOR: a bad value becomes OssiNullPointerException.
		String text = getFidValue("ca3bff00", TN + ERROR1);
		int num = -1;

		try
		{
			num = Integer.parseInt(text);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + TN);
			throw new OssiNullPointerException();
		}

		return num;
	}

	/**
	 * This method is used to get the TN value.
	 *
	 * @return an <code>String</code> representing the TN
	 * the trunk group belongs to.
	 * @exception OssiNullPointerException thrown if TN is
	 * empty, invalid or unset.
	 */
	public String getTNString() throws OssiNullPointerException
	{
		return getFidValue("ca3bff00", TN + ERROR1);
	}

	/**
	 * This method is used to set the TN value.
	 *
	 * @param tn is an <code>int</code> representing the TN value.
	 */
	@Override
    public void setTN(int tn)
	{
		setFidValue("ca3bff00", Integer.toString(tn));
	}

	/**
	 * This method is used to get the TAC value.
	 *
	 * @return an <code>String</code> representing the TAC
	 * value.
	 * @exception OssiNullPointerException thrown if the TAC
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getTAC() throws OssiNullPointerException
	{
		return getFidValue("8009ff00", TAC + ERROR1);
	}

	/**
	 * This method is used to set the TAC field.
	 *
	 * @param value is the new TAC value.
	 */
	@Override
    public void setTAC(String value)
	{
		setFidValue("8009ff00", value);
	}

	/**
	 * This method is used to get the direction value.
	 *
	 * @return an <code>String</code> representing the direction
	 * value.
	 * @exception OssiNullPointerException thrown if the direction
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getDirection() throws OssiNullPointerException
	{
		return getFidValue("801aff00", DIRECTION + ERROR1);
	}

	/**
	 * This method is used to set the direction field.
	 *
	 * @param value is the new direction value.
	 */
	@Override
    public void setDirection(String value)
	{
		setFidValue("801aff00", value);
	}

	/**
	 * This method is used to get the Carrier Medium.
	 *
	 * @return an <code>String</code> representing the carrier medium
	 * @exception OssiNullPointerException thrown if Carrier Medium was not set
	 * or is empty.
	 */
	@Override
    public String getCarrierMedium() throws OssiNullPointerException
	{
		return getFidValue("6200ff00", CARRIER_MEDIUM);
	}

	/**
	 * This method is used to set the Carrier Medium field.
	 *
	 * @param type is the new Carrier Medium value.
	 */
    @Override
    public void setCarrierMedium(String type)
	{
		setCarrierMedium(type, true);
	}

	private void setCarrierMedium(String type, boolean modified)
	{
		setFidValue("6200ff00", type, modified);
	}

	/**
	 * This method is used to get the signaling type value.
	 *
	 * @return an <code>String</code> representing the signaling type
	 * value.
	 * @exception OssiNullPointerException thrown if the signaling type
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getSignalingType() throws OssiNullPointerException
	{
		return getFidValue("07dcff00", SIGNALING_TYPE + ERROR1);
	}

	/**
	 * This method is used to set the signaling type field.
	 *
	 * @param value is the new signaling type value.
	 */
	@Override
    public void setSignalingType(String value)
	{
		setFidValue("07dcff00", value);
	}

	/**
	 * This method is used to get the dial access value.
	 *
	 * @return an <code>String</code> representing the dial access
	 * value.
	 * @exception OssiNullPointerException thrown if the dial access
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getDialAccess() throws OssiNullPointerException
	{
		return getFidValue("000bff00", DIAL_ACCESS + ERROR1);
	}

	/**
	 * This method is used to set the dial access field.
	 *
	 * @param value is the new dial access value.
	 */
	@Override
    public void setDialAccess(String value)
	{
		setFidValue("000bff00", value);
	}

	/**
	 * This method is used to get the comm type value.
	 *
	 * @return an <code>String</code> representing the comm type
	 * value.
	 * @exception OssiNullPointerException thrown if the comm type
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getCommType() throws OssiNullPointerException
	{
		return getFidValue("0034ff00", COMM_TYPE + ERROR1);
	}

	/**
	 * This method is used to set the comm type field.
	 *
	 * @param value is the new comm type value.
	 */
	@Override
    public void setCommType(String value)
	{
		setFidValue("0034ff00", value);
	}

	/**
	 * This method is used to get the trunk type value.
	 *
	 * @return an <code>String</code> representing the trunk type
	 * value.
	 * @exception OssiNullPointerException thrown if the trunk type
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getTrunkType() throws OssiNullPointerException
	{
		return getFidValue("0017ff00", TRUNK_TYPE + ERROR1);
	}

	/**
	 * This method is used to set the trunk type field.
	 *
	 * @param value is the new trunk type value.
	 */
	@Override
    public void setTrunkType(String value)
	{
		setFidValue("0017ff00", value);
	}

	/**
	 * This method is used to get the incoming destination value.
	 *
	 * @return an <code>String</code> representing the incoming
	 * destination value.
	 * @exception OssiNullPointerException thrown if the incoming
	 * destination value was not set, is empty, or is invalid.
	 */
	@Override
    public String getIncomingDestination() throws OssiNullPointerException
	{
		return getFidValue("0008ff00", INCOMING_DESTINATION + ERROR1);
	}

	/**
	 * This method is used to set the incoming destination field.
	 *
	 * @param value is the new incoming destination value.
	 */
	@Override
    public void setIncomingDestination(String value)
	{
		setFidValue("0008ff00", value);
	}

	/**
	 * This method is used to get the service type value.
	 *
	 * @return an <code>String</code> representing the service type
	 * value.
	 * @exception OssiNullPointerException thrown if the service type
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getServiceType() throws OssiNullPointerException
	{
		return getFidValue("0050ff00", SERVICE_TYPE + ERROR1);
	}

	/**
	 * This method is used to set the service type field.
	 *
	 * @param value is the new service type value.
	 */
	@Override
    public void setServiceType(String value)
	{
		setFidValue("0050ff00", value);
	}

	/**
	 * This method is used to get the Outgoing Display value.
	 *
	 * @return an <code>String</code> representing the Outgoing Display
	 * value.
	 * @exception OssiNullPointerException thrown if the Outgoing Display
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getOutgoingDisplay() throws OssiNullPointerException
	{
		return getFidValue("0006ff00", OUTGOING_DISPLAY + ERROR1);
	}

	/**
	 * This method is used to set the Outgoing Display field.
	 *
	 * @param value is the new Outgoing Display value.
	 */
	@Override
    public void setOutgoingDisplay(String value)
	{
		setFidValue("0006ff00", value);
	}

	/**
	 * This method is used to get the Digit Handling value.
	 *
	 * @return an <code>String</code> representing the Digit Handling
	 * value.
	 * @exception OssiNullPointerException thrown if the Digit Handling
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getDigitHandling() throws OssiNullPointerException
	{
		return getFidValue("3e87ff00", DIGIT_HANDLING + ERROR1);
	}

	/**
	 * This method is used to set the Digit Handling field.
	 *
	 * @param value is the new Digit Handling value.
	 */
	@Override
    public void setDigitHandling(String value)
	{
		setFidValue("3e87ff00", value);
	}

	/**
	 * This method is used to get the trunk hunt value.
	 *
	 * @return an <code>String</code> representing the trunk hunt
	 * value.
	 * @exception OssiNullPointerException thrown if the trunk hunt
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getTrunkHunt() throws OssiNullPointerException
	{
		return getFidValue("3e80ff00", TRUNK_HUNT + ERROR1);
	}

	/**
	 * This method is used to set the trunk hunt field.
	 *
	 * @param value is the new trunk hunt value.
	 */
	@Override
    public void setTrunkHunt(String value)
	{
		setFidValue("3e80ff00", value);
	}

	/**
	 * This method is used to get the QSIG Value Added flag.
	 *
	 * @return an <code>boolean</code> of the QSIG Value Added value.
	 * @exception OssiNullPointerException thrown if the QSIG Value Added
	 * was not set.
	 */
	@Override
    public boolean getQSIGValueAdded() throws OssiNullPointerException
	{
		// The flag is stored as text through booleanToString and read back through
		// stringToBoolean, so both must agree on the text form.
		return stringToBoolean(getFidValue("6203ff00", QSIG_VALUE_ADDED + ERROR1));
	}

	/**
	 * This method is used to set the QSIG Value Added flag.
	 *
	 * @param onOff is the new QSIG Value Added value.
	 */
	@Override
    public void setQSIGValueAdded(boolean onOff)
	{
		setQSIGValueAdded(onOff, true);
	}

	private void setQSIGValueAdded(boolean onOff, boolean modified)
	{
		// Stores the text form produced by booleanToString, which the getter converts back.
		setFidValue("6203ff00", booleanToString(onOff), modified);
	}

	/**
	 * This method is used to get the TP Numbering Format value.
	 *
	 * @return an <code>String</code> representing the Numbering Format value.
	 * @exception OssiNullPointerException thrown if the Numbering Format is
	 * not set.
	 */
	@Override
    public String getTPNumberingFormat() throws OssiNullPointerException
	{
		return getFidValue("4a3fff00", NUMBERING_FORMAT + ERROR1);
	}

	/**
	 * This method is used to set the TP Numbering Format field.
	 *
	 * @param value is the new Numbering Format value.
	 */
	@Override
    public void setTPNumberingFormat(String value)
	{
		setFidValue("4a3fff00", value);
	}

	/**
	 * This method is used to get the Number of Administered Members value.
	 *
	 * @return an <code>int</code> representing the Number of Administered Members
	 * value.
	 * @exception OssiNullPointerException thrown if Number of Administered Members
	 * value is unset or invalid.
	 */
	@Override
    public int getNumOfAdministeredMembers() throws OssiNullPointerException
	{
		// Same conversion rule as getCOR. getMemberAssignments and display() depend on this count.
		String text = getFidValue("0fcaff00", NO_OF_MEMBER + ERROR1);
		int num = -1;

		try
		{
			num = Integer.parseInt(text);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + NO_OF_MEMBER);
			throw new OssiNullPointerException();
		}

		return num;
	}

	/**
	 * This method is used to get the Number of Administered Members value as a String.
	 *
	 * @return an <code>String</code> representing the Number of Administered Members
	 * value.
	 * @exception OssiNullPointerException thrown if Number of Administered Members
	 * value is empty, invalid or unset.
	 */
    public String getNumOfAdministeredMembersString() throws OssiNullPointerException
	{
		return getFidValue("0fcaff00", NO_OF_MEMBER + ERROR1);
	}

	/**
	 * This method is used to set the Number of Administered Members field.
	 *
	 * @param count is the new Number of Administered Members value.
	 */
	private void setNumOfAdministeredMembers(int count)
	{
		setFidValue("0fcaff00", Integer.toString(count));
	}

	/**
	 * This method is used to get the Send Calling Number value.
	 *
	 * @return an <code>String</code> representing the Send Calling Number
	 * value.
	 * @exception OssiNullPointerException thrown if the Send Calling Number
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getSendCallingNumber() throws OssiNullPointerException
	{
		return getFidValue("4651ff00", SEND_CALLING_NUMBER + ERROR1);
	}

	/**
	 * This method is used to set the Send Calling Number field.
	 *
	 * @param value is the new Send Calling Number value.
	 */
	@Override
    public void setSendCallingNumber(String value)
	{
		setFidValue("4651ff00", value);
	}

	/**
	 * This method is used to get the Numbering Format value.
	 *
	 * @return an <code>String</code> representing the Numbering Format
	 * value.
	 * @exception OssiNullPointerException thrown if the Numbering Format
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getNumberingFormat() throws OssiNullPointerException
	{
		return getFidValue("4653ff00", NUMBERING_FORMAT + ERROR1);
	}

	/**
	 * This method is used to set the Numbering Format field.
	 *
	 * @param value is the new Numbering Format value.
	 */
	@Override
    public void setNumberingFormat(String value)
	{
		setFidValue("4653ff00", value);
	}

	/**
	 * This method is used to get the Path Replacement With Retention value.
	 *
	 * @return an <code>boolean</code> of the Path Replacement With Retention value.
	 * @exception OssiNullPointerException thrown if the Path Replacement With Retention
	 * was not set.
	 */
	@Override
    public boolean getPathReplacementWithRetention() throws OssiNullPointerException
	{
		return stringToBoolean(getFidValue("6801ff00",
			PATH_REPLACEMENT_WITH_RETENTION + ERROR1));
	}

	/**
	 * This method is used to set the Path Replacement With Retention flag.
	 *
	 * @param onOff is the new Path Replacement With Retention value.
	 */
    @Override
    public void setPathReplacementWithRetention(boolean onOff)
	{
		setPathReplacementWithRetention(onOff, true);
	}

	private void setPathReplacementWithRetention(boolean onOff, boolean modified)
	{
		setFidValue("6801ff00", booleanToString(onOff), modified);
	}

	/**
	 * This method is used to get the Path Replacement Method value.
	 *
	 * @return an <code>String</code> representing the Path Replacement Method
	 * value.
	 * @exception OssiNullPointerException thrown if the Path Replacement Method
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getPathReplacementMethod() throws OssiNullPointerException
	{
		return getFidValue("600aff00", PATH_REPLACEMENT_METHOD + ERROR1);
	}

	/**
	 * This method is used to set the Path Replacement Method field.
	 *
	 * @param value is the new Path Replacement Method value.
	 */
	@Override
    public void setPathReplacementMethod(String value)
	{
		setFidValue("600aff00", value);
	}

	/**
	 * This method is used to get the DS1 Echo Cancellation value.
	 *
	 * @return an <code>String</code> representing the DS1 Echo Cancellation
	 * value.
	 * @exception OssiNullPointerException thrown if the DS1 Echo Cancellation
	 * value was not set, is empty, or is invalid.
	 */
	@Override
    public String getDs1EchoCancellation() throws OssiNullPointerException
	{
		return getFidValue("6802ff00", DS1_ECHO_CANCELLATION + ERROR1);
	}

	/**
	 * This method is used to set the DS1 Echo Cancellation field.
	 *
	 * @param value is the new DS1 Echo Cancellation value.
	 */
	@Override
    public void setDs1EchoCancellation(String value)
	{
		setFidValue("6802ff00", value);
	}

	/** This method is used to get the CDR Reports Option.
	*
	* @return an <code>char</code> representing the CDR reports option.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public char getCDRReports() throws OssiNullPointerException
	{
		// charAt(0) throws StringIndexOutOfBoundsException on an empty stored value. Only the
		// first character is returned.
		return getFidValue("0004ff00", CDR_REPORTS).charAt(0);
	}

	/** This method is used to set the CDR Reports Option.
	*
	* @param status the CDR Reports Option.
	*/
    @Override
	public void setCDRReports(char status)
	{
		setCDRReports(status,true);
	}

	private void setCDRReports(char status, boolean modified)
	{
		// Stores exactly one character, which is what the getter reads back.
		setFidValue("0004ff00", String.valueOf(status),modified);
	}

	/** This method is used to get the Night Service.
	*
	* @return an <code>String</code> representing the night service.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
		*/
	@Override
    public String getNightService() throws OssiNullPointerException
	{
		return getFidValue("0009ff00",NIGHT_SERVICE);
	}

	/** This method is used to set Night Service.
	*
	* @param val the new night service value.
	*/
    @Override
    public void setNightService(String val)
	{
		setNightService(val, true);
	}

	private void setNightService(String val, boolean modified)
	{
		setFidValue("0009ff00", val, modified);
	}

	/** This method is used to get the Country option.
	*
	* @return an <code>int</code> representing an option.
	* @exception OssiNullPointerException thrown if Administered unsuccessfully
	*/
    @Override
	public int getCountry() throws OssiNullPointerException
	{
		// Country is kept as text and parsed on read, so a non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(getFidValue("880bff00",COUNTRY));
	}

	/** This method is used to set the Country option.
	*
	* @param opt the Country option.
	*/
    @Override
	public void setCountry(int opt)
	{
		setCountry(opt,true);
	}

	private void setCountry(int opt, boolean modified)
	{
		setFidValue("880bff00", String.valueOf(opt),modified);
	}

        /**
        * This method is used to get the Prefix-1? value.
        *
        * @return an <code>boolean</code> of the Prefix-1? value.
        * @exception OssiNullPointerException thrown if Prefix-1?
        * value is not set.
        */
        @Override
        public boolean getPrefix1() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("0016ff00", PREFIX_1));
        }

        /**
        * This method is used to set the Prefix-1? flag.
        *
        * @param onOff is the new Prefix-1? value.
        */
        @Override
        public void setPrefix1(boolean onOff)
        {
                setPrefix1(onOff,true);
        }

        private void setPrefix1(boolean onOff,boolean modified)
        {
                setFidValue("0016ff00", booleanToString(onOff),modified);
        }

        /**
        * This method is used to get the Toll Restricted? value.
        *
        * @return an <code>boolean</code> of the Toll Restricted? value.
        * @exception OssiNullPointerException thrown if Toll Restricted?
        * value is not set.
        */
        @Override
        public boolean getTollRestricted() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("0010ff00",
                        TOLL_RESTRICTED));
        }

        /**
        * This method is used to set the Toll Restricted? flag.
        *
        * @param onOff is the new Toll Restricted? value.
        */
        @Override
        public void setTollRestricted(boolean onOff)
        {
                setTollRestricted(onOff,true);
        }

        private void setTollRestricted(boolean onOff,boolean modified)
        {
                setFidValue("0010ff00", booleanToString(onOff),modified);
        }

        /**
        * This method is used to get the Disconnect Supervision - In? value.
        *
        * @return an <code>boolean</code> of the Disconnect Supervision - In? value.
        * @exception OssiNullPointerException thrown if Disconnect Supervision - In?
        * value is not set.
        */
        @Override
        public boolean getDisconnSupervisionIn() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("07daff00",
                        DISCONNECT_SUPERVISION_IN));
        }

        /**
        * This method is used to set the Disconnect Supervision - In? flag.
        *
        * @param onOff is the new Disconnect Supervision - In? value.
        */
        @Override
        public void setDisconnSupervisionIn(boolean onOff)
        {
                setDisconnSupervisionIn(onOff,true);
        }

        private void setDisconnSupervisionIn(boolean onOff,boolean modified)
        {
                setFidValue("07daff00", booleanToString(onOff),modified);
        }

        /**
        * This method is used to get the Disconnect Supervision - Out? value.
        *
        * @return an <code>boolean</code> of the Disconnect Supervision - Out? value.
        * @exception OssiNullPointerException thrown if Disconnect Supervision - Out?
        * value is not set.
        */
        @Override
        public boolean getDisconnSupervisionOut() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("0fa9ff00",
                        DISCONNECT_SUPERVISION_OUT));
        }

        /**
        * This method is used to set the Disconnect Supervision - Out? flag.
        *
        * @param onOff is the new Disconnect Supervision - Out? value.
        */
        @Override
        public void setDisconnSupervisionOut(boolean onOff)
        {
                setDisconnSupervisionOut(onOff,true);
        }

        private void setDisconnSupervisionOut(boolean onOff,boolean modified)
        {
                setFidValue("0fa9ff00", booleanToString(onOff),modified);
        }

        /**
        * This method is used to get the Cyclical Hunt? value.
        *
        * @return an <code>boolean</code> of the Cyclical Hunt? value.
        * @exception OssiNullPointerException thrown if Cyclical Hunt?
        * value is not set.
        */
        @Override
        public boolean getCyclicalHunt() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("07d1ff00",
                        CYCLICAL_HUNT));
        }

        /**
        * This method is used to set the Cyclical Hunt? flag.
        *
        * @param onOff is the new Cyclical Hunt? value.
        */
        @Override
        public void setCyclicalHunt(boolean onOff)
        {
                setCyclicalHunt(onOff,true);
        }

        private void setCyclicalHunt(boolean onOff,boolean modified)
        {
                setFidValue("07d1ff00", booleanToString(onOff),modified);
        }

        /** This method is used to get the Charge Advice option.
        *
        * @return an <code>String</code> representing one of the Charge Advice option.
        * @exception OssiNullPointerException thrown if Administered unsuccessfully
        */
        @Override
        public String getChargeAdvice() throws OssiNullPointerException
        {
                return getFidValue("4654ff00", CHARGE_ADVICE);
        }

        /** This method is used to set Charge Advice option.
        *
        * @param val of Charge Advice.
        */
        @Override
        public void setChargeAdvice(String val)
        {
                setChargeAdvice(val, true);
        }

        private void setChargeAdvice(String val, boolean modified)
        {
                setFidValue("4654ff00", val, modified);
        }

        /** This method is used to get the Trunk Termination option.
        *
        * @return an <code>String</code> representing one of the Trunk Termination option.
        * @exception OssiNullPointerException thrown if Administered unsuccessfully
        */
        @Override
        public String getTrunkTermination() throws OssiNullPointerException
        {
                return getFidValue("0020ff00", TRUNK_TERMINATION);
        }

        /** This method is used to set Trunk Termination option.
        *
        * @param val of Trunk Termination.
        */
        @Override
        public void setTrunkTermination(String val)
        {
                setTrunkTermination(val, true);
        }

        private void setTrunkTermination(String val, boolean modified)
        {
                setFidValue("0020ff00", val, modified);
        }

        /** This method is used to get the Supplementary Service Protocol option.
        *
        * @return an <code>char</code> representing one of the Supplementary Service Protocol option.
        * @exception OssiNullPointerException thrown if Supplementary Service Protocol
        *   option was not found or other error occured.
        */
        @Override
        public char getSuppServProtocol() throws OssiNullPointerException
        {
                // Same single-character rule as getCDRReports: an empty value throws.
                return getFidValue("4650ff00",
                        SUPPLEMENTARY_SERV_PROTOCOL).charAt(0);
        }

        /** This method is used to set the Supplementary Service Protocol option.
        *
        * @param protocol the Supplementary Service Protocol option.
        */
        @Override
        public void setSuppServProtocol(char protocol)
        {
                setSuppServProtocol(protocol,true);
        }

        private void setSuppServProtocol(char protocol,boolean modified)
        {
                setFidValue("4650ff00", String.valueOf(protocol),modified);
        }

        /** This method is used to get the Answer Supervision Timeout option.
        *
        * @return an <code>int</code> representing one of the Answer Supervision Timeout option.
        * @exception OssiNullPointerException thrown if Administered unsuccessfully
        */
        @Override
        public int getAnsSupervisionTimeout() throws OssiNullPointerException
        {
                // Parsed on read. A non-numeric stored value throws NumberFormatException.
                return Integer.parseInt(getFidValue("8064ff00",ANSWER_SUPERVISION_TIMEOUT));
        }

        /** This method is used to set the Answer Supervision Timeout option.
        *
        * @param sec the timeout in seconds.
        */
        @Override
        public void setAnsSupervisionTimeout(int sec)
        {
                setAnsSupervisionTimeout(sec,true);
        }

        private void setAnsSupervisionTimeout(int sec, boolean modified)
        {
                setFidValue("8064ff00", String.valueOf(sec),modified);
        }

        /**
        * This method is used to get the Receive Answer Supervision? value.
        *
        * @return an <code>boolean</code> of the Receive Answer Supervision? value.
        * @exception OssiNullPointerException thrown if Receive Answer Supervision?
        * value is not set.
        */
        @Override
        public boolean getRecvAnsSupervision() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("0047ff00",
                        RECEIVE_ANSWER_SUPERVISION));
        }

        /**
        * This method is used to set the Receive Answer Supervision? flag.
        *
        * @param onOff is the new Receive Answer Supervision? value.
        */
        @Override
        public void setRecvAnsSupervision(boolean onOff)
        {
                setRecvAnsSupervision(onOff,true);
        }

        private void setRecvAnsSupervision(boolean onOff,boolean modified)
        {
                setFidValue("0047ff00", booleanToString(onOff), modified);
        }

        /**
        * This method is used to get the Send Name value.
        *
        * @return an <code>boolean</code> of the Send Name value.
        * @exception OssiNullPointerException thrown if Send Name
        * value is not set.
        */
        @Override
        public boolean getSendName() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("004dff00", SEND_NAME));
        }

        /**
        * This method is used to set the Send Name flag.
        *
        * @param onOff is the new Send Name value.
        */
        @Override
        public void setSendName(boolean onOff)
        {
                setSendName(onOff,true);
        }

        private void setSendName(boolean onOff,
		boolean modified)
        {
                setFidValue("004dff00", booleanToString(onOff), modified);
        }

        /**
        * This method is used to get the Suppress # Outpulsing? value.
        *
        * @return an <code>boolean</code> of the Suppress # Outpulsing? value.
        * @exception OssiNullPointerException thrown if Suppress # Outpulsing?
        * value is not set.
        */
        @Override
        public boolean getSuppressNoOutpulsing() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("0041ff00",
                        SUPPRESS_NO_OUTPULSING));
        }

        /**
        * This method is used to set the Suppress # Outpulsing? flag.
        *
        * @param onOff is the new Suppress # Outpulsing? value.
        */
        @Override
        public void setSuppressNoOutpulsing(boolean onOff)
        {
                setSuppressNoOutpulsing(onOff,true);
        }

        private void setSuppressNoOutpulsing(boolean onOff, boolean modified)
        {
                setFidValue("0041ff00", booleanToString(onOff), modified);
        }

        /**
        * This method is used to get the Shuttle value.
        *
        * @return an <code>boolean</code> of the Shuttle value.
        * @exception OssiNullPointerException thrown if Shuttle
        * value is not set.
        */
        @Override
        public boolean getShuttle() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("4e20ff00", SHUTTLE));
        }

        /**
        * This method is used to set the Shuttle flag.
        *
        * @param onOff is the new Shuttle value.
        */
        @Override
        public void setShuttle(boolean onOff)
        {
                setShuttle(onOff,true);
        }

        private void setShuttle(boolean onOff, boolean modified)
        {
                setFidValue("4e20ff00", booleanToString(onOff), modified);
        }

        /**
        * This method is used to get the Request Category value.
        *
        * @return an <code>boolean</code> of the Request Category value.
        * @exception OssiNullPointerException thrown if Request Category
        * value is not set.
        */
        @Override
        public boolean getRequestCategory() throws OssiNullPointerException
        {
                return stringToBoolean(getFidValue("4e21ff00",
                        REQUEST_CATEGORY));
        }

        /**
        * This method is used to set the Request Category flag.
        *
        * @param onOff is the new Request Category value.
        */
        @Override
        public void setRequestCategory(boolean onOff)
        {
                setRequestCategory(onOff,true);
        }

        private void setRequestCategory(boolean onOff, boolean modified)
        {
                setFidValue("4e21ff00", booleanToString(onOff), modified);
        }

        /** This method is used to get the Charge Conversion of the trunk group
	*
	* @return an <code>int</code> representing the Charge Conversion.
	* @exception OssiNullPointerException thrown if the value was not set.
		*/
    @Override
	public int getChargeConversion() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("ce32ff00", CHARGE_CONVERSION));
	}

    @Override
	public void setChargeConversion(int val)
	{
		setChargeConversion(val,true);
	}

	private void setChargeConversion(int val,boolean modified)
	{
		setFidValue("ce32ff00", String.valueOf(val),modified);
	}

        /**	This method is used to get the Decimal Point of the trunk group
        *
        * @return an <code>String</code> representing the Decimal Point.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getDecimalPoint()
                throws OssiNullPointerException
        {
                return getFidValue("4e22ff00", DECIMAL_POINT);
        }

        /**	This method is used to assign the Decimal Point.
        *
        * @param type the Decimal Point value.
        */
        @Override
        public void setDecimalPoint(String type)
        {
                setDecimalPoint(type, true);
        }

	private void setDecimalPoint(String type,boolean modified)
	{
                setFidValue("4e22ff00", type, modified);
	}

        /**	This method is used to get the Charge Type of the trunk group
        *
        * @return an <code>String</code> representing the Charge Type.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
    @Override
        public String getChargeType()
                throws OssiNullPointerException
        {
                return getFidValue("4e24ff00", CHARGE_TYPE);
        }

        /**	This method is used to assign the Charge Type.
        *
        * @param type the Charge Type value.
        */
    @Override
        public void setChargeType(String type)
        {
                setChargeType(type, true);
        }

	private void setChargeType(String type,boolean modified)
	{
                setFidValue("4e24ff00", type, modified);
	}

        /**
        * This method is used to get the Send Connected Number value.
        *
        * @return an <code>char</code> of Send Connected Number value.
        * @exception OssiNullPointerException thrown if Send Connected Number
        * value is not set.
        */
        @Override
        public char getSendConnNumber() throws OssiNullPointerException
        {
                // Same single-character rule: an empty stored value throws, and longer text is cut
                // to its first character.
                return getFidValue("4652ff00",
                        SEND_CONNECTED_NUMBER).charAt(0);
        }

        /**
        * This method is used to set the Send Connected Number flag.
        *
        * @param status is the new Send Connected Number value.
        */
        @Override
        public void setSendConnNumber(char status)
        {
                setSendConnNumber(status,true);
        }

        private void setSendConnNumber(char status ,boolean modified)
        {
                setFidValue("4652ff00", String.valueOf(status), modified);
        }

        /** This method is used to get the Receive Analog Incoming Call ID
        *
        * @return an <code>String</code> representing the Receive Analog Incoming Call ID.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getRecvAnalogIncomingCallId()
                throws OssiNullPointerException
        {
                return getFidValue("6004ff00", RECV_ANALOG_INCOMING_CALL_ID);
        }

        /**
	* This method is used to assign the Receive Analog Incoming Call ID value.
	*
	* @param type the Receive Analog Incoming Call ID value.
	*/

        @Override
        public void setRecvAnalogIncomingCallId(String type)
        {
                setRecvAnalogIncomingCallId(type, true);
        }

	private void setRecvAnalogIncomingCallId(String type,boolean modified)
	{
                setFidValue("6004ff00", type, modified);
	}

    @Override
    public int getIncomingDisconnect() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e1ff00",
			INCOMING_DISCONNECT));
	}

    @Override
    public void setIncomingDisconnect(int msec)
	{
		setIncomingDisconnect(msec,true);
	}

	private void setIncomingDisconnect(int msec, boolean modified)
	{
		setFidValue("87e1ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getOutgoingDisconnect() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e2ff00",
			OUTGOING_DISCONNECT));
	}

    @Override
	public void setOutgoingDisconnect(int msec)
	{
		setOutgoingDisconnect(msec,true);
	}

	private void setOutgoingDisconnect(int msec, boolean modified)
	{
		setFidValue("87e2ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getOutgoingDialGuard() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e4ff00",
			OUTGOING_DIAL_GUARD));
	}

    @Override
    public void setOutgoingDialGuard(int msec)
	{
		setOutgoingDialGuard(msec,true);
	}

	private void setOutgoingDialGuard(int msec, boolean modified)
	{
		setFidValue("87e4ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getIncomingGlareGuard() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e5ff00",
			INCOMING_GLARE_GUARD));
	}

    @Override
    public void setIncomingGlareGuard(int msec)
	{
		setIncomingGlareGuard(msec,true);
	}

	private void setIncomingGlareGuard(int msec, boolean modified)
	{
		setFidValue("87e5ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getOutgoingGlareGuard() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87e6ff00",
			OUTGOING_GLARE_GUARD));
	}

    @Override
    public void setOutgoingGlareGuard(int msec)
	{
		setOutgoingGlareGuard(msec,true);
	}

	private void setOutgoingGlareGuard(int msec, boolean modified)
	{
		setFidValue("87e6ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getRingingMonitor() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("07d5ff00",
			RINGING_MONITOR));
	}

    @Override
    public void setRingingMonitor(int msec)
	{
		setRingingMonitor(msec,true);
	}

	private void setRingingMonitor(int msec, boolean modified)
	{
		setFidValue("07d5ff00", String.valueOf(msec),modified);
	}

    @Override
    public int getIncomingSeizure() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("87eaff00",
			INCOMING_SEIZURE));
	}

    @Override
    public void setIncomingSeizure(int msec)
	{
		setIncomingSeizure(msec,true);
	}

	private void setIncomingSeizure(int msec, boolean modified)
	{
		setFidValue("87eaff00", String.valueOf(msec),modified);
	}

    @Override
    public int getFlashLength() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("880cff00",
			FLASH_LENGTH));
	}

    @Override
    public void setFlashLength(int msec)
	{
		setFlashLength(msec,true);
	}

	private void setFlashLength(int msec, boolean modified)
	{
		setFidValue("880cff00", String.valueOf(msec),modified);
	}

    @Override
    public int getOutpulsingPPS() throws OssiNullPointerException
	{
		// PPS is parsed on read. getOutpulsingMake and getOutpulsingBreak call this first, so a
		// bad PPS also blocks them.
		return Integer.parseInt(getFidValue("07d2ff00",
			OUTPULSING_PPS));
	}

    @Override
    public void setOutpulsingPPS(int pps)
	{
		setOutpulsingPPS(pps,true);
	}

	private void setOutpulsingPPS(int pps, boolean modified)
	{
		// Changing PPS changes which FID later Make/Break calls use. Values already stored under
		// the old PPS's FIDs stay where they are.
		setFidValue("07d2ff00", String.valueOf(pps),modified);
	}

    @Override
    public int getOutpulsingMake() throws OssiNullPointerException
	{
		String key;
		try
		{
			// The Make FID depends on the stored PPS. Make cannot be read until PPS is set, and a
			// PPS with no matching FID is reported as OssiNullPointerException after logging.
			key = TrunkGroup.getOutpulsingMakeFID(getOutpulsingPPS());
		}
		catch (NoSuchFieldException e)
		{
			getLogger().error(this,OUTPULSING_MAKE + ": " + e.getMessage());
			throw new OssiNullPointerException();
		}

		return Integer.parseInt(getFidValue(key,OUTPULSING_MAKE));
	}

	@Override
    public void setOutpulsingMake(int msec) throws NoSuchFieldException
	{
		setOutpulsingMake(msec,true);
	}

	private void setOutpulsingMake(int msec, boolean modified)
		throws NoSuchFieldException
	{
		// A failure to read PPS is reported as NoSuchFieldException, the reverse of the mapping in
		// the getter. A NoSuchFieldException from getOutpulsingMakeFID itself propagates
		// unchanged.
		String key;
		try
		{
			key = TrunkGroup.getOutpulsingMakeFID(getOutpulsingPPS());
		}
		catch (OssiNullPointerException e)
		{
			getLogger().error(this,OUTPULSING_MAKE + ": " + PPS_ERROR);
			throw new NoSuchFieldException();
		}
		// The value is stored under the FID for the PPS current at this moment. Changing PPS
		// afterwards does not move a Make value already stored under the old PPS's FID.
		setFidValue(key,String.valueOf(msec),modified);
	}

        @Override
    public int getOutpulsingBreak() throws OssiNullPointerException
	{
		String key;
		try
		{
			// Same PPS-dependent lookup as Make, using the Break FID table.
			key = TrunkGroup.getOutpulsingBreakFID(getOutpulsingPPS());
		}
		catch (NoSuchFieldException e)
		{
			getLogger().error(this,OUTPULSING_BREAK + ": " + e.getMessage());
			throw new OssiNullPointerException();
		}

		return Integer.parseInt(getFidValue(key,OUTPULSING_BREAK));
	}

    @Override
    public void setOutpulsingBreak(int msec) throws NoSuchFieldException
	{
		setOutpulsingBreak(msec,true);
	}

	private void setOutpulsingBreak(int msec, boolean modified)
		throws NoSuchFieldException
	{
		String key;
		try
		{
			key = TrunkGroup.getOutpulsingBreakFID(getOutpulsingPPS());
		}
		catch (OssiNullPointerException e)
		{
			getLogger().error(this,OUTPULSING_BREAK + ": " + PPS_ERROR);
			throw new NoSuchFieldException();
		}
		// Like Make, the value stays under the FID of the PPS current at this call.
		setFidValue(key,String.valueOf(msec),modified);
	}

    @Override
    public String getVersion() throws OssiNullPointerException
	{
		return getFidValue("4a3cff00", VERSION);
	}

    @Override
    public void setVersion(String version)
	{
		setVersion(version, true);
	}

	private void setVersion(String version, boolean modified)
	{
		setFidValue("4a3cff00", version, modified);
	}

    @Override
    public int getBusyThreshold() throws OssiNullPointerException
	{
		return Integer.parseInt(getFidValue("8010ff00",
			BUSY_THRESHOLD));
	}

    @Override
    public void setBusyThreshold(int value)
	{
		setBusyThreshold(value, true);
	}

	private void setBusyThreshold(int value, boolean modified)
	{
		setFidValue("8010ff00", String.valueOf(value), modified);
	}

    @Override
    public String getIncomingDialType() throws OssiNullPointerException
	{
		return getFidValue("0019ff00",
			INCOMING_DIAL_TYPE);
	}

    @Override
	public void setIncomingDialType(String type)
	{
		setIncomingDialType(type,true);
	}

	private void setIncomingDialType(String type, boolean modified)
	{
		setFidValue("0019ff00", type, modified);
	}

    @Override
    public String getOutgoingDialType() throws OssiNullPointerException
	{
		return getFidValue("001aff00",
			OUTGOING_DIAL_TYPE);
	}

    @Override
	public void setOutgoingDialType(String type)
	{
		setOutgoingDialType(type,true);
	}

	private void setOutgoingDialType(String type, boolean modified)
	{
		setFidValue("001aff00", type, modified);
	}

    @Override
    public String getExpectedDigits() throws OssiNullPointerException
	{
		return getFidValue("0046ff00",
			EXPECTED_DIGITS);
	}

    @Override
	public void setExpectedDigits(String digits)
	{
		setExpectedDigits(digits,true);
	}

	private void setExpectedDigits(String digits, boolean modified)
	{
		setFidValue("0046ff00", digits, modified);
	}

    @Override
    public boolean getSendUCID() throws OssiNullPointerException
	{
		return stringToBoolean(getFidValue("6000ff00",
			SEND_UCID));
	}

    @Override
    public void setSendUCID(boolean onOff)
	{
		setSendUCID(onOff,true);
	}

	private void setSendUCID(boolean onOff, boolean modified)
	{
		setFidValue("6000ff00", booleanToString(onOff), modified);
	}

	/** This method is used to get the NCA-TSC Trunk Member
	 * This field allows an administrator to assign a trunk member to
	 * be used for the NCA-TSC signaling connection.
	 * @return an <code>String</code> representing the NCA TSC trunk member.
	 * @throws OssiNullPointerException thrown if the value was not set.
	*/
    @Override
    public String getNcaTscTrunkMember() throws OssiNullPointerException
	{
		return getFidValue("007cff00",
			NCA_TSC_TRK_MEM);
	}

    /** This method is used to set the NCA TSC trunk member.
    *
    * @param value is the new NCA-TSC Trunk Member value.
    */
    @Override
    public void setNcaTscTrunkMember(String value)
	{
		setNcaTscTrunkMember(value, true);
	}

	private void setNcaTscTrunkMember(String value, boolean modified)
	{
		setFidValue("007cff00", value, modified);
	}



        /**	This method is used to get the Digit Treatment value for the trunk group.
        *
        * @return an <code>String</code> representing the Digit Treatment.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getDigitTreatment()
                throws OssiNullPointerException
        {
                return getFidValue("0021ff00", DIGIT_TREATMENT);
        }

        /**
	* This method is used to set the Digit Treatment field.
	*
	* @param value is the new Digit Treatment value.
	*/

    @Override
    public void setDigitTreatment(String value)
	{
		setDigitTreatment(value, true);
	}

	private void setDigitTreatment(String value, boolean modified)
	{
		setFidValue("0021ff00", value, modified);
	}


        /**	This method is used to get the Protocol Type value for the trunk group.
        *
        * @return an <code>String</code> representing the Protocol Type.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getProtocolType()
                throws OssiNullPointerException
        {
                return getFidValue("07ecff00",PROTOCOL_TYPE);
        }

        /**
	* This method is used to set the Protocol Type field.
	*
	* @param value is the new Protocol Type value.
	*/

    @Override
    public void setProtocolType(String value)
	{
		setProtocolType(value, true);
	}

	private void setProtocolType(String value, boolean modified)
	{
		setFidValue("07ecff00", value, modified);
	}

        /**	This method is used to get the Drop Treatment value for the trunk group.
        *
        * @return an <code>String</code> representing the Drop Treatment.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getDropTreatment()
                throws OssiNullPointerException
        {
                return getFidValue("07edff00", DROP_TREATMENT);
        }

        /**
	* This method is used to set the Drop Treatment field.
	*
	* @param value is the new Drop Treatment value.
	*/

    @Override
    public void setDropTreatment(String value)
	{
		setDropTreatment(value, true);
	}

	private void setDropTreatment(String value, boolean modified)
	{
		setFidValue("07edff00", value, modified);
	}


        /**	This method is used to get the Digits /Test Call field.
        *
        * @return an <code>String</code> representing the Digits.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
        @Override
        public String getDigits()
                throws OssiNullPointerException
        {
                return getFidValue("0022ff00", DIGITS);
        }

        /**
	* This method is used to set the Digits/Test Call field.
	*
	* @param value is the new Digits value.
	*/

    @Override
    public void setDigits(String value)
	{
		setDigits(value, true);
    }

	private void setDigits(String value, boolean modified)
	{
		setFidValue("0022ff00", value, modified);
    }

        /**	This method is used to get the TestCall ITC field.
        *
        * @return an <code>String</code> representing the TestCall ITC.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
    @Override
        public String getTestCallITC()
                throws OssiNullPointerException
        {
                return getFidValue("0005ff00", TESTCALL_ITC);
        }

    @Override
    public void setTestCallITC(String value)
    {
        setTestCallITC(value, true);
    }

    private void setTestCallITC(String value, boolean modified)
    {
        setFidValue("0005ff00", value, modified);
    }

        /**	This method is used to get the Codeset to Send Display field.
        *
        * @return an <code>String</code> representing the Codeset to Send Display.
        * @exception OssiNullPointerException thrown if the field is empty or invalid.
        */
    @Override
        public String getCodesetToSendDisplay()
                throws OssiNullPointerException
        {
                return getFidValue("07dbff00", CODESET_TO_SEND_DISPLAY);
        }

    @Override
    public void setCodesetToSendDisplay(String value)
    {
        setCodesetToSendDisplay(value, true);
    }

    private void setCodesetToSendDisplay(String value, boolean modified)
    {
        setFidValue("07dbff00", value, modified);
    }

	/**
	 * This method is used to get the trunk group membership data.
	 *
         * @return a <code>Vector</code> of <code>TrunkGroupMember</code> rows.
         * @exception OssiNullPointerException thrown if the member count or
         * a member value was not set.
         */
        @Override
        public Vector getMemberAssignments()
		throws OssiNullPointerException
	{
		Vector rows = new Vector();
		String fid;
		String errorMsg = TRUNK_GROUP_MEMBER + ERROR1;

		// Index i is zero-based and used directly as the FID offset, so it matches row i+1 in
		// setMemberAssignment. The count is read again on every pass. A count of 0 returns an
		// empty Vector. One unreadable member field ends the whole call with
		// OssiNullPointerException, and no partial list is returned.
		for (int i = 0; i < getNumOfAdministeredMembers(); i++)
		{
			TrunkGroupMember row = new TrunkGroupMember();

			fid = updateFid(TrunkGroupMember.PORT_FID, i);
			// The same error text is used for every member field, so a failure does not say which
			// field was missing.
			row.setPort(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.CODE_FID, i);
			row.setCode(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.SFX_FID, i);
			row.setSfx(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.NAME_FID, i);
			row.setName(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.NIGHT_EXTENSION_FID, i);
			row.setNightExtension(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.MODE_FID, i);
			row.setMode(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.TYPE_FID, i);
			row.setType(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.ANSDELAY_FID, i);
			row.setAnsDelay(getFidValue(fid, errorMsg));

			fid = updateFid(TrunkGroupMember.SIGNALING_GROUP_FID, i);
			row.setSignalingGrp(getFidValue(fid, errorMsg));

			rows.addElement(row);
		}

		return rows;
	}

	/**
	* This method is used to set the member assignment data for the trunk group.
	*
	* @param data is the new member assignment to be set.
	* @param row the 1-based member row; rows below 1 are ignored with a warning.
	*/
    @Override
    public void setMemberAssignment(TrunkGroupMember data, int row)
	{
		String fid;
		if (row <= 0)
		{
			String msg = "Illegal row number assignment, row = " + row
				+ ". Row assignment aborted.";
			getLogger().warning(this, msg);
		}
		else
		{
			// Row n is written at FID offset n-1, the same offset getMemberAssignments reads at
			// index n-1. All nine fields are written, empty ones included.
			fid = updateFid(TrunkGroupMember.PORT_FID,row-1);
			setFidValue(fid, data.getPort());

			fid = updateFid(TrunkGroupMember.CODE_FID,row-1);
			setFidValue(fid, data.getCode());

			fid = updateFid(TrunkGroupMember.SFX_FID,row-1);
			setFidValue(fid, data.getSfx());

			fid = updateFid(TrunkGroupMember.NAME_FID,row-1);
			setFidValue(fid, data.getName());

			fid = updateFid(TrunkGroupMember.NIGHT_EXTENSION_FID,row-1);
			setFidValue(fid, data.getNightExtension());

			fid = updateFid(TrunkGroupMember.MODE_FID,row-1);
			setFidValue(fid, data.getMode());

			fid = updateFid(TrunkGroupMember.TYPE_FID,row-1);
			setFidValue(fid, data.getType());

			fid = updateFid(TrunkGroupMember.ANSDELAY_FID,row-1);
			setFidValue(fid, data.getAnsDelay());

			fid = updateFid(TrunkGroupMember.SIGNALING_GROUP_FID,row-1);
			setFidValue(fid, data.getSignalingGrp());
		}
	}

	/**
	 * This method is used to clear a trunk group member row
	 * by assigning it an empty member.
	 *
         * @param row the member row to remove.
         * @exception OssiNullPointerException never thrown by this implementation.
         */
        @Override
        public void removeMemberRow(int row)
		throws OssiNullPointerException
	{
		// Writes the fields of a new TrunkGroupMember into the row's FIDs. The administered member
		// count is not changed here, and the row bounds are those of setMemberAssignment.
		setMemberAssignment(new TrunkGroupMember(), row);
	}

	/**
	* This method will display an administered trunk group.
	* @exception OssiAdminException thrown if administration of
	* trunk group was unsuccessful.
	*/
    @Override
    public void display() throws OssiAdminException
    {
	CDisplayTrunkGroup cmd;
	Vector rows;
	TrunkGroup data;
	String fids1[] = TrunkGroup.getAllFIDs();
	// Each member row asks for these nine FIDs, each offset by the row index. This array's length
	// is the divisor that turns a FID count into a row count.
	String fids2[] =
	{
		TrunkGroupMember.PORT_FID,
		TrunkGroupMember.CODE_FID,
		TrunkGroupMember.SFX_FID,
		TrunkGroupMember.NAME_FID,
		TrunkGroupMember.NIGHT_EXTENSION_FID,
		TrunkGroupMember.MODE_FID,
		TrunkGroupMember.TYPE_FID,
		TrunkGroupMember.ANSDELAY_FID,
		TrunkGroupMember.SIGNALING_GROUP_FID
	};

        try
	{
		// The header request passes a row count of 0. The member requests below pass the number of
		// member rows instead.
		cmd = new CDisplayTrunkGroup(ossiConn, getGroupNumberString(), fids1, 0);
		rows = cmd.retrieve();

                // Only the first row of the result is used.
		 data = (TrunkGroup)rows.firstElement();
		// Stored values are cleared only after the header retrieve has returned. A failed retrieve
		// therefore leaves the previous values in place.
		fid_value.clear();

		// Some fields load through the public one-argument setters and the rest pass
		// modified=false. In either case the finally block clears every modified flag. A following
		// change() therefore sends only edits made after this display.
		setGroupNumber(data.getGroupNumber());
		setGroupType(data.getGroupType());
		setGroupName(data.getGroupName());
		setCOR(data.getCOR());
		setTN(data.getTN());
		setTAC(data.getTAC());
		setDirection(data.getDirection());
		setCarrierMedium(data.getCarrierMedium(),false);
		setSignalingType(data.getSignalingType());
		setDialAccess(data.getDialAccess());
		setCommType(data.getCommType());

		setTrunkType(data.getTrunkType());
		setIncomingDestination(data.getIncomingDestination());
		setServiceType(data.getServiceType());
		setOutgoingDisplay(data.getOutgoingDisplay());
		setDigitHandling(data.getDigitHandling());
		setDigitTreatment(data.getDigitTreatment());
		// These two fields are read by FID through getData and stored with modified=false.
		setDropTreatment(data.getData("07edff00"),false);
		setProtocolType(data.getData("07ecff00"),false);
		setDigits(data.getDigits());
		setTrunkHunt(data.getTrunkHunt());
		// Converted from the text form with stringToBoolean before storing.
		setQSIGValueAdded(stringToBoolean(data.getQSIGValueAdded()));
		setTPNumberingFormat(data.getTPNumberingFormat());
		// The member count must be stored before the member table is read below. That block reads
		// it back through getNumOfAdministeredMembers on every row.
		setNumOfAdministeredMembers(data.getTotalAdminNumber());
		setSendCallingNumber(data.getSendCallingNumber());
		setNumberingFormat(data.getNumberingFormat());
		// Converted from the text form with stringToBoolean before storing.
		setPathReplacementWithRetention(stringToBoolean(data.getPathReplacementWithRetention()));
		setPathReplacementMethod(data.getPathReplacementMethod());
		setDs1EchoCancellation(data.getDs1EchoCancellation());
		// charAt(0) throws on an empty value, which also ends the display. Only the first
		// character is kept.
		setCDRReports(data.getData("0004ff00").charAt(0),false);
		setNightService(data.getData("0009ff00"),false);
		// Numeric fields are parsed here. A non-numeric or missing value throws, and the catch
		// below ends the whole display, leaving later fields unloaded.
		setCountry(Integer.parseInt(data.getData("880bff00")),false);
		setPrefix1(stringToBoolean(data.getData("0016ff00")),false);
		setTollRestricted(stringToBoolean(data.getData("0010ff00")),false);
		setDisconnSupervisionIn(stringToBoolean(data.getData("07daff00")),false);
		setDisconnSupervisionOut(stringToBoolean(data.getData("0fa9ff00")),false);
		setCyclicalHunt(stringToBoolean(data.getData("07d1ff00")),false);
		setChargeAdvice(data.getData("4654ff00"),false);
		setTrunkTermination(data.getData("0020ff00"),false);
		setSuppServProtocol(data.getData("4650ff00").charAt(0),false);
		setAnsSupervisionTimeout(Integer.parseInt(data.getData("8064ff00")),false);
		setRecvAnsSupervision(stringToBoolean(data.getData("0047ff00")),false);
		setSendName(stringToBoolean(data.getData("004dff00")),false);
		setSuppressNoOutpulsing(stringToBoolean(data.getData("0041ff00")),false);
		setShuttle(stringToBoolean(data.getData("4e20ff00")),false);
		setRequestCategory(stringToBoolean(data.getData("4e21ff00")),false);

		setChargeConversion(Integer.parseInt(data.getData("ce32ff00")),false);
		setStartBSignal(Integer.parseInt(data.getData("ce2fff00")),false);
		setTimeToDropCallOnNoAnswer(Integer.parseInt(data.getData("ca52ff00")),false);
		setStartPosition(Integer.parseInt(data.getData("ce30ff00")),false);
		setIncomingDialGuard(Integer.parseInt(data.getData("87e3ff00")),false);
		setIncomingPartialDial(Integer.parseInt(data.getData("87e7ff00")),false);
		setDecimalPoint(data.getData("4e22ff00"),false);
		setChargeType(data.getData("4e24ff00"),false);
		setSendConnNumber(data.getData("4652ff00").charAt(0),false);
		setRecvAnalogIncomingCallId(data.getData("6004ff00"),false);
		setIncomingDisconnect(Integer.parseInt(data.getData("87e1ff00")),false);
		setOutgoingDisconnect(Integer.parseInt(data.getData("87e2ff00")),false);
		setOutgoingDialGuard(Integer.parseInt(data.getData("87e4ff00")),false);
		setIncomingGlareGuard(Integer.parseInt(data.getData("87e5ff00")),false);
		setOutgoingGlareGuard(Integer.parseInt(data.getData("87e6ff00")),false);
		setRingingMonitor(Integer.parseInt(data.getData("07d5ff00")),false);
		setIncomingSeizure(Integer.parseInt(data.getData("87eaff00")),false);
		setFlashLength(Integer.parseInt(data.getData("880cff00")),false);
		int pps = Integer.parseInt(data.getData("07d2ff00"));
		// PPS must be stored before Make and Break. Their private setters look up the Make/Break
		// FID through getOutpulsingPPS(), which reads the value stored here. The FIDs used for
		// reading data on the next lines come from the same pps, so both keys agree.
		setOutpulsingPPS(pps,false);
		// If this PPS has no Make/Break FID, the error is logged and the remaining fields still
		// load. Make and Break then stay unset, and their getters fail later.
		try
		{
			// The FIDs come from the parsed pps. The setters recompute the same key from the PPS
			// stored two lines above.
			setOutpulsingMake(Integer.parseInt(data.getData(TrunkGroup.getOutpulsingMakeFID(pps))),false);
			setOutpulsingBreak(Integer.parseInt(data.getData(TrunkGroup.getOutpulsingBreakFID(pps))),false);
		}
		catch (NoSuchFieldException e)
		{
			getLogger().error(this, TRUNK + e.getMessage());
		}
		setVersion(data.getData("4a3cff00"),false);
		setBusyThreshold(Integer.parseInt(data.getData("8010ff00")),false);
		setIncomingDialType(data.getData("0019ff00"),false);
		setOutgoingDialType(data.getData("001aff00"),false);
		setExpectedDigits(data.getData("0046ff00"),false);
		setSendUCID(stringToBoolean(data.getData("6000ff00")),false);
		setNcaTscTrunkMember(data.getData("007cff00"), false);
		setTestCallITC(data.getData("0005ff00"),false);
		setCodesetToSendDisplay(data.getData("07dbff00"),false);

		// Get the member table of the administered Trunk Group.
		if (getNumOfAdministeredMembers() > 0)
		{
			boolean done = false;
			memberRow = 0;
			// The Vector from the header retrieve is reused as the FID list. Clearing it drops the
			// TrunkGroup element that has already been copied into the fields.
			rows.clear();
			// Reads the member table in batches of at most MAX_ROWS_READ (60) rows, up to
			// ITERATION (5) times. That is at most 300 member rows. Once the last administered
			// index has been queued, done stops both loops. Example: 130 members gives batches of
			// 60, 60 and 10 rows, and the last batch sends 10 * 9 = 90 FIDs.
			for (int i = 0; (i < ITERATION) && !done; i++)
			{
				rows.clear();
				for (int j = 0; (j < MAX_ROWS_READ) && !done; j++)
				{
					memberRow++;
					// j + MAX_ROWS_READ * i is the absolute zero-based member index. The second
					// batch therefore starts at offset 60, not 0, and its FIDs do not overlap the
					// first batch.
					String tempFid[] = updateFid(fids2, j + (MAX_ROWS_READ * i));
					for (int k = 0; k < tempFid.length; k++)
					{
						rows.addElement(tempFid[k]);
					}

					// The comparison uses count minus one because the index is zero-based. With
					// 130 members the loop stops after index 129. With exactly 60 members it stops
					// at j = 59 in the first batch, and no second request is sent.
					if((j + (MAX_ROWS_READ * i)) >= (getNumOfAdministeredMembers() - 1))
					{
						done = true;
					}
				}

				Object[] list = rows.toArray();
				String[] fids = new String[list.length];
				System.arraycopy(list,0,fids,0,fids.length);

				// The last argument is the number of rows requested. Each row contributes exactly
				// fids2.length FIDs, so 90 FIDs divided by 9 gives 10 rows.
				cmd = new CDisplayTrunkGroup(ossiConn, getGroupNumberString(), fids, (fids.length / fids2.length));
				// rows now holds the member rows of this batch. At the top of the next batch, the
				// clear() empties it before it is reused to collect FIDs.
				rows =  cmd.retrieve();
				Enumeration lines = rows.elements();

				// Returned rows are numbered from MAX_ROWS_READ * i + 1 because
				// setMemberAssignment is 1-based and subtracts one. The first row of the second
				// batch becomes row 61 and is written at offset 60, the same offset its FIDs were
				// requested with.
				int rowNumber = MAX_ROWS_READ * i;
				while (lines.hasMoreElements())
                                {
                                        TrunkGroupMember row = (TrunkGroupMember)lines.nextElement();
					rowNumber++;
					setMemberAssignment(row,rowNumber);
			        }
			}
		}
	}
	catch (Exception e)
	{
		// Every failure ends up here and is rethrown as OssiAdminException built from the message.
		// That includes a parse error, an empty result (NoSuchElementException from firstElement)
		// and an unexpected row type.
		String errMsg = e.getMessage();
		getLogger().error(this, errMsg);
		throw new OssiAdminException(parseOssiError(errMsg));
	}
	finally
	{
		// Runs on success and on failure. Even a display that stopped partway leaves no field
		// marked as modified.
		clearModifiedStatus();
	}
    }

		/**
		* This method will add an administered trunk group.
		* @exception OssiAdminException thrown if administration of
		* trunk group unsuccessful.
		*/
    @Override
	public void add() throws OssiAdminException
	{
		Vector updated = getModifiedData();
		String ossiCmd = "add trunk-group  ";

		// The group number is read before the modified check. An unset number therefore fails even
		// when there is nothing to send.
		ossiCmd += getGroupNumberString();
		int size;
		// When nothing is modified, no command is sent and the modified state is left as it is.
		// clearModifiedStatus runs only after an attempt.
		if ((size = updated.size()) != 0)
    		 {
			String fids[] = new String[size];
      		 	String data[] = new String[size];
         		for (int i = 0; i < size; i++)
        		{
                		// fids and data stay index-aligned: entry i of each comes from the same
                		// FidValue, in the order getModifiedData returns them.
                		FidValue temp = (FidValue)updated.elementAt(i);
                		fids[i] = temp.getFID();
                		data[i] = temp.getValue();
        		}
  		  	try
	  	  	{
				CUpdateTrunkGroup cmd = new CUpdateTrunkGroup(ossiConn, ossiCmd,
				fids, data);
				cmd.retrieve();
  		  	}
  		  	catch (Exception e)
  		  	{
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
  		  	}
  		  	finally
  		  	{
				// Modified flags are cleared even when the command fails. The edits are then no
				// longer marked, and they must be set again before a retry.
				clearModifiedStatus();
  		  	}
    		}
	}

        /**
         * This method will change an existing administered trunk group.
         * @exception OssiAdminException thrown if administration of the
         * trunk group was unsuccessful.
         */
    @Override
    public void change() throws OssiAdminException
    {
	Vector updated = getModifiedData();
	String ossiCmd = "change trunk-group  ";

	// As in add(), the group number is checked before the modified data, so an unset number fails
	// first.
	ossiCmd += getGroupNumberString();
	int size;

    	// No modified fields means no change command and no clearing of modified state.
    	if((size = updated.size()) != 0)
    	{
    	   	String fids[] = new String[size];
           	String data[] = new String[size];

      		for (int i=0; i < size; i++)
      		{
        		// Pairs each modified FID with its value at the same index.
        		FidValue temp = (FidValue) updated.elementAt(i);
        		fids[i] = temp.getFID();
        		data[i] = temp.getValue();
      		}

        	try
        	{
                	CUpdateTrunkGroup cmd = new CUpdateTrunkGroup(ossiConn, ossiCmd,
                    		fids, data);
			cmd.retrieve();
        	}
        	catch(Exception e)
        	{
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
	 		throw new OssiAdminException(parseOssiError(errMsg));
        	}
        	finally
        	{
			// Cleared on failure too, as in add(), so failed edits must be set again before
			// another change().
			clearModifiedStatus();
        	}
     	}
    }


    	/**
	 * This method is used to remove a trunk group.
	 */
    @Override
    public void remove() throws OssiAdminException
    {
	String ossiCmd = "remove trunk-group  ";
	// Uses getGroupNumber directly, so an unset or non-positive number fails before any command is
	// built.
	ossiCmd += ((Integer) this.getGroupNumber()).toString();
	String fids[] =
         {
                "800bff00",
         };

        try
        {
		// Sends one FID paired with a one-element data array whose entry is null, the Java default
		// for a new String array.
		CUpdateTrunkGroup cmd = new CUpdateTrunkGroup(ossiConn, ossiCmd, fids,
			new String[1]);

		cmd.retrieve();
        }
        catch(Exception e)
        {
              	String errMsg = e.getMessage();
	       	getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
        }
        finally
        {
		// Clears modified flags whether or not the removal succeeded.
		clearModifiedStatus();
        }
    }

    /**
     * Builds the FID of one member row from the FID of row zero. The last two characters are read
     * as a hex number, the row offset is added, and the hex form of the sum replaces those two
     * characters. Everything before them is kept. For a base ending in "00", row 12 gives the hex
     * form of 12 as the new ending. For an ending of "f0", row 20 gives 260, which needs more than
     * two hex digits, so the result is longer than the input.
     */
    private String updateFid(String fid, int row)
    {
        int hex = Hex.toDecimal(fid.substring(fid.length() - 2));
        int sum = hex + row;
        return fid.substring(0, fid.length() - 2) + Hex.toHexString(sum);
    }

    /**
     * Applies the same offset to every entry and returns a new array, leaving afid unchanged.
     * Output order matches input order. display() depends on this when it divides the FID count by
     * fids2.length to get a row count.
     */
    private String[] updateFid(String[] afid, int row)
    {
        int index, sum;
        int hex = 0;
        String [] fids = new String[afid.length];

        for (index = 0; index < fids.length; index++)
        {
            hex = Hex.toDecimal(afid[index].substring(afid[index].length() - 2));
            sum = hex + row;
            fids[index] = afid[index].substring(0, afid[index].length() - 2) +   Hex.toHexString(sum);
        }
            return (fids);
    }

	@Override
    public String toString()
	{
		String CR="\n";
		String result = "";

		// The full text is built first and assigned in one step. If any getter throws, the method
		// returns an empty string, not a partial listing, and the failure is swallowed. A single
		// unset field, or a PPS without Make/Break FIDs, is enough.
		try
		{
			result =
				"TrunkGroupImpl:"
				+ CR + " groupNumber="+ getGroupNumberString()
				+ CR + " groupType=" + getGroupType()
				+ CR + " groupName=" + getGroupName()
				+ CR + " COR=" + getCORString()
				+ CR + " TN=" + getTNString()
				+ CR + " TAC=" + getTAC()
				+ CR + " direction=" + getDirection()
				+ CR + " carrier medium=" + getCarrierMedium()
				+ CR + " signalingType=" + getSignalingType()
				+ CR + " dialAccess=" + getDialAccess()
				+ CR + " commtype=" + getCommType()
				+ CR + " trunkType=" + getTrunkType()
				+ CR + " incomingDestination =" + getIncomingDestination()
				+ CR + " serviceType =" + getServiceType()
				+ CR + " testCallITC =" + getTestCallITC()
				+ CR + " codesetToSendDisplay =" + getCodesetToSendDisplay()
				+ CR + " outgoingDisplay =" + getOutgoingDisplay()
				+ CR + " Digit Handling =" + getDigitHandling()
				+ CR + " Digit Treatment =" + getDigitTreatment()
				+ CR + " Digits =" + getDigits()
				+ CR + " trunkHunt =" + getTrunkHunt()
				+ CR + " QSIG Value Added =" + getQSIGValueAdded()
				+ CR + " TP Numbering Format =" + getTPNumberingFormat()
				+ CR + " totalAdminNumber =" + getNumOfAdministeredMembersString()
				+ CR + " sendCallingNumber =" + getSendCallingNumber()
				+ CR + " numberingFormat =" + getNumberingFormat()
				+ CR + " pathReplacementWithRetention =" + getPathReplacementWithRetention()
				+ CR + " pathReplacementMethod =" + getPathReplacementMethod()
				+ CR + " Ds1EchoCancellation =" + getDs1EchoCancellation()
				+ CR + " CDR Reports =" + getCDRReports()
				+ CR + " Night Service =" + getNightService()
				+ CR + " Country =" + getCountry()
				+ CR + " Prefix-1? =" + getPrefix1()
				+ CR + " Toll Restricted? =" + getTollRestricted()
				+ CR + " Disconnect Supervision - In? =" + getDisconnSupervisionIn()
				+ CR + " Disconnect Supervision - Out? =" + getDisconnSupervisionOut()
				+ CR + " Cyclical Hunt? =" + getCyclicalHunt()
				+ CR + " Charge Advice =" + getChargeAdvice()
				+ CR + " Trunk Termination =" + getTrunkTermination()
				+ CR + " Supplementary Service Protocol =" + getSuppServProtocol()
				+ CR + " Answer Supervision Timeout =" + getAnsSupervisionTimeout()
				+ CR + " Receive Answer Supervision? =" + getRecvAnsSupervision()
				+ CR + " Send Name =" + getSendName()
				+ CR + " Suppress # Outpulsing? =" + getSuppressNoOutpulsing()
				+ CR + " Charge Conversion =" + getChargeConversion()
				+ CR + " Decimal Point =" + getDecimalPoint()
				+ CR + " Charge Type =" + getChargeType()
				+ CR + " Send Connected Number =" + getSendConnNumber()
				+ CR + " Receive Analog Incoming Call ID =" + getRecvAnalogIncomingCallId()
				+ CR + " Incoming Disconnect =" + getIncomingDisconnect()
				+ CR + " Outgoing Disconnect =" + getOutgoingDisconnect()
				+ CR + " Outgoing Dial Guard =" + getOutgoingDialGuard()
				+ CR + " Incoming Glare Guard =" + getIncomingGlareGuard()
				+ CR + " Outgoing Glare Guard =" + getOutgoingGlareGuard()
				+ CR + " Ringing Monitor =" + getRingingMonitor()
				+ CR + " Incoming Seizure =" + getIncomingSeizure()
				+ CR + " Flash Length =" + getFlashLength()
				+ CR + " PPS =" + getOutpulsingPPS()
				+ CR + " Make =" + getOutpulsingMake()
				+ CR + " Break =" + getOutpulsingBreak()
				+ CR + " Version =" + getVersion()
				+ CR + " Busy Threshold =" + getBusyThreshold()
				+ CR + " Incoming Dial Type =" + getIncomingDialType()
				+ CR + " Outgoing Dial Type =" + getOutgoingDialType()
				+ CR + " Expected Digits =" + getExpectedDigits()
				+ CR + " Send UCID? =" + getSendUCID()
				+ CR + " Shuttle =" + getShuttle()
				+ CR + " Start B Signal =" + getStartBSignal()
				+ CR + " Protocol Type =" + getProtocolType()
				+ CR + " Drop Treatment =" + getDropTreatment()
				+ CR + " Request Category =" + getRequestCategory()
				+ CR + " Incoming Partial Dial =" + getIncomingPartialDial()
				+ CR + " Incoming Dial Guard =" + getIncomingDialGuard()
				+ CR + " Start Position =" + getStartPosition()
				+ CR + " Time To Drop Call On No Answer =" + getTimeToDropCallOnNoAnswer();
		}
		catch(Exception e)
		{
		}
		return result;
	}
}
