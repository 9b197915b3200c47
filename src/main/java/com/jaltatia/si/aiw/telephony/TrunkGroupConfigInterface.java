/*
 * Declares the trunk-group configuration contract and the parameter-name pieces its
 * implementations join into lookup keys. A key is PREFIX_TRUNK_GROUP, then a group index, then one
 * SUFFIX_ constant, except for the group count, which joins the prefix directly to
 * SUFFIX_NUM_TRUNK_GROUP. The numbered list in the type comment matches the index order that
 * TrunkGroupConfigImplUS.config switches on. Callers drive configuration through config();
 * removeTrunkGroup and setIncomingExtension are further operations on the same groups.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;

/**
 * Configures trunk groups on an Jaltatia PBX. Implementations look for existing
 * trunk groups of the appropriate types (listed below) and if they are not
 * found, they are added.
 * 
 * Trunk Groups: 
 * 	1. CO Local trunk group 
 * 	2. CO LongDistance trunk group
 * 	3. CO Local LS trunk group 
 * 	4. CO LongDistance LS trunk group 
 * 	5. DID trunk group 
 * 	6. ISDN Local trunk group 
 * 	7. ISDN Long-Distance trunk group 
 * 	8. ISDN BRI trunk group
 */
public interface TrunkGroupConfigInterface
{

   /**
    * Interface fields are implicitly public static final, so implementations use these names
    * unqualified. The trailing dot lets an index be appended directly, for example "TrunkGroup." +
    * 4.
    */
   static final String PREFIX_TRUNK_GROUP = "TrunkGroup.";
   /**
    * This has no leading dot, unlike the per-group suffixes, because it follows the prefix with no
    * index: together they form "TrunkGroup.NumTrunkGroup".
    */
   static final String SUFFIX_NUM_TRUNK_GROUP = "NumTrunkGroup";
   /* Parameter suffix */
   static final String SUFFIX_GROUP_NUMBER = ".GroupNumber";
   /**
    * Every per-group suffix begins with a dot, separating it from the index; for index 5 this
    * gives "TrunkGroup.5.GroupType".
    */
   static final String SUFFIX_GROUP_TYPE = ".GroupType";
   static final String SUFFIX_GROUP_NAME = ".GroupName";
   static final String SUFFIX_COR = ".COR";
   static final String SUFFIX_TAC = ".TAC";
   /**
    * Used only by the CO key set in the US implementation; DID and ISDN groups build no key with
    * it.
    */
   static final String SUFFIX_INCOMING_DESTINATION = ".IncomingDestination";
   static final String SUFFIX_TRUNK_TYPE = ".TrunkType";
   static final String SUFFIX_DS1_ECHO_CANCELLATION = ".Ds1EchoCancellation";
   static final String SUFFIX_OUTGOING_DISPLAY = ".OutgoingDisplay";
   static final String SUFFIX_DIAL_ACCESS = ".DialAccess";
   static final String SUFFIX_SERVICE_TYPE = ".ServiceType";
   static final String SUFFIX_TRUNK_HUNT = ".TrunkHunt";
   static final String SUFFIX_SEND_CALLING_NUMBER = ".SendCallingNumber";
   /**
    * The key text is "NumberingOfFormat", which differs from the constant name, so parameter files
    * must use the text spelling.
    */
   static final String SUFFIX_NUMBERING_FORMAT = ".NumberingOfFormat";
   /**
    * None of the suffixes from here on is used by the US implementation; they name settings it
    * never reads.
    */
   static final String SUFFIX_DIRECTION = ".Direction";
   static final String SUFFIX_COUNTRY = ".Country";
   static final String SUFFIX_CDR_REPORT = ".CDRReports";
   static final String SUFFIX_TOLL_RESTRICTED = ".TollRestricted";
   static final String SUFFIX_OUTGOING_DIAL_TYPE = ".OutgoingDialType";
   static final String SUFFIX_INCOMING_DIAL_TYPE = ".IncomingDialType";
   static final String SUFFIX_CYCLICAL_HUNT = ".CyclicalHunt";
   static final String SUFFIX_START_POSITION = ".StartPosition";
   static final String SUFFIX_ANSWER_SUPERVISION_TIMEOUT = ".AnswerSupervisionTimeout";
   static final String SUFFIX_BUSY_THRESHOLD = ".BusyThreshold";
   static final String SUFFIX_DIGIT_TREATMENT = ".DigitTreatment";
   static final String SUFFIX_DIGIT_HANDLING = ".DigitHandling";
   static final String SUFFIX_PREFIX_1 = ".Prefix1";
   static final String SUFFIX_NIGHT_SERVICE = ".NightService";
   static final String SUFFIX_INCOMING_SEIZURE = ".IncomingSeizure";
   static final String SUFFIX_OUTGOING_DISCONNECT = ".OutgoingDisconnect";
   static final String SUFFIX_SEND_CONNECTED_NUMBER = ".SendConnectedNumber";
   static final String SUFFIX_INSERTED_DIGITS = ".InsertedDigits";
   static final String SUFFIX_MAKE = ".Make";
   static final String SUFFIX_SHUTTLE = ".Shuttle";
   static final String SUFFIX_DROP_TREATMENT = ".DropTreatment";
   static final String SUFFIX_DECIMAL_POINT = ".DecimalPoint";
   static final String SUFFIX_BREAK = ".Break";
   static final String SUFFIX_FLASH_LENGTH = ".FlashLength";
   static final String SUFFIX_SUPPRESS_OUTPULSING = ".SuppressOutpulsing";
   static final String SUFFIX_TRUNK_TERMINATION = ".TrunkTermination";
   static final String SUFFIX_PPS = ".PPS";
   static final String SUFFIX_EXPECTED_DIGITS = ".ExpectedDigits";
   static final String SUFFIX_CHARGE_ADVICE = ".ChargeAdvice";
   static final String SUFFIX_PROTOCOL_TYPE = ".ProtocolType";
   static final String SUFFIX_CHARGE_CONVERSION = ".ChargeConversion";
   static final String SUFFIX_DISCONNECT_SUPERVISION_OUT = ".DisconnectSupervisionOut";
   static final String SUFFIX_CHARGE_TYPE = ".ChargeType";
   static final String SUFFIX_DISCONNECT_SUPERVISION_IN = ".DisconnectSupervisionIn";
   static final String SUFFIX_RECEIVE_ANSWER_SUPERVISION = ".ReceiveAnswerSupervision";
   static final String SUFFIX_START_B_SIGNAL = ".StartBSignal";
   static final String SUFFIX_INCOMING_DISCONNECT = ".IncomingDisconnect";
   static final String SUFFIX_INCOMING_GLARE_GUARD = ".IncomingGlareGuard";
   static final String SUFFIX_OUTGOING_GLARE_GUARD = ".OutgoingGlareGuard";
   static final String SUFFIX_INCOMING_PARTIAL_DIAL = ".IncomingPartialDial";
   static final String SUFFIX_INCOMING_DIAL_GUARD = ".IncomingDialGuard";
   static final String SUFFIX_RECEIVE_ANALOG_INCOMING_CALLID = ".ReceiveAnalogIncomingCallID";
   static final String SUFFIX_TIME_TO_DROP_CALL_ON_NO_ANSWER = ".TimeToDropCallOnNoAnswer";
   static final String SUFFIX_OUTGOING_DIAL_GUARD = ".OutgoingDialGuard";
   static final String SUFFIX_RINGING_MONITOR = ".RingingMonitor";
   static final String SUFFIX_REQUEST_CATEGORY = ".RequestCategory";
   static final String SUFFIX_VERSION = ".Version";
   static final String SUFFIX_SUPPLEMENTARY_SERVICE_PROTOCOL = ".SupplementaryServiceProtocol";

   /**
    * Takes a ListInterface described as the existing groups; the contract allows a
    * TelephonyException for the caller to handle.
    */
   void removeTrunkGroup(ListInterface existingList) throws TelephonyException;

   /**
    * Looks for the configured trunk groups and adds those that do not exist
    * yet.
    */
   void config() throws TelephonyException;

   /**
    * @param ext  
    *           The IncomingDestination 
    */
   void setIncomingExtension(String ext);

}
