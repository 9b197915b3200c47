/*
 * Holds the fixed strings and numbers the trunk pages share. These cover option values for trunk,
 * board, signaling and routing settings, board codes with their port counts, session keys,
 * Velocity context names, request parameter names, header texts and generation codes. Fields in an
 * interface are implicitly public, static and final, so TrunkList takes them by implementing the
 * interface and uses bare names such as POST_MGINDEX. Each value is a compile-time constant that
 * Java copies into every class reading it, so changing one means recompiling all users.
 */
package com.jaltatia.si.aiw.trunks;

/**
 * TrunkConstants defines a variety of static values used for the configuration of trunks.
 */
public interface TrunkConstants {

    /**
     * Define some generic response defines.
     *
     */

    public static final String NO = "n";

    /**
     * NO is "n" and ERROR is "e"; String.equals is case-sensitive, so a test against either must
     * match that single lowercase letter exactly.
     */
    public static final String ERROR = "e";

    /**
     * Define some status strings for MediaGateway hardware.
     *
     */

    public static final String STATUS_CONFIGURED = "Configured";
    /**
     * Unlike the lowercase option values further down, the status values are mixed-case and may
     * contain a space, as in "Not Configured", so they must be compared verbatim.
     */
    public static final String STATUS_NOTCONFIGURED = "Not Configured";
    public static final String STATUS_ERROR = "Error";

    /*******************************************************
     * USAGETYPE                                           *
     *******************************************************/
    public static final String USAGETYPE_ISDNBRI = "ISDN-BRI";
    /**
     * The usage types mix capitals, hyphens and spaces, e.g. "ISDN-PRI T1"; a value compared with
     * these must keep that exact form, so trimming or changing its case first would stop it
     * matching.
     */
    public static final String USAGETYPE_ISDNPRIT1 = "ISDN-PRI T1";
    public static final String USAGETYPE_ISDNPRIE1 = "ISDN-PRI E1";
    public static final String USAGETYPE_T1 = "T1";
    public static final String USAGETYPE_E1 = "E1";
    public static final String USAGETYPE_CO = "CO";

    /*******************************************************
     * SyncSource Board Type List Data Values                   *
     *******************************************************/
    public static final String BOARDTYPE_T1E1 = "T1/E1";
    public static final String BOARDTYPE_BRI = "BRI";
    public static final String BOARDTYPE_ANALOG = "Analog";
    public static final String BOARDTYPE_UNKNOWN = "Unknown";

    /*******************************************************
     * SyncSource MediaModule Type List Data Values         *
     *******************************************************/
    public static final String MEDIAMODULE_DS1 = "DS1 MM";
    /**
     * Each media module kind has a plain name ending in " MM" and a _V name ending in " IMM"; for
     * example MEDIAMODULE_DS1 is "DS1 MM" while MEDIAMODULE_DS1_V is "DS1 IMM".
     */
    public static final String MEDIAMODULE_DS1_V = "DS1 IMM";
    public static final String MEDIAMODULE_BRI = "BRI MM";
    public static final String MEDIAMODULE_BRI_V = "BRI IMM";
    public static final String MEDIAMODULE_ANALOG = "ANA MM";
    public static final String MEDIAMODULE_ANALOG_V = "ANA IMM";

    /*******************************************************
     * Frame Mode Static List Data                         *
     *******************************************************/
    public static final String FRAMEMODE_D4 = "d4";
    public static final String FRAMEMODE_ESF = "esf";

    /*******************************************************
     * Line Code Static List Data                          *
     *******************************************************/
    public static final String LINECODING_AMIBASIC = "ami-basic";
    /**
     * Line coding values are lowercase, and some contain hyphens, as in "ami-zcs".
     */
    public static final String LINECODING_AMIZCS = "ami-zcs";
    public static final String LINECODING_B8ZS = "b8zs";
    public static final String LINECODING_HDB3 = "hdb3";

    /*******************************************************
     * Signaling Mode Static List Data                     *
     *******************************************************/
    public static final String SIGNALINGMODE_ISDNPRI = "isdn-pri";
    /**
     * SIGNALINGMODE_ISDNPRI holds "isdn-pri", the same text as SIGNALINGGROUPTYPE_ISDNPRI, so an
     * equals check cannot tell which constant a value came from; SIGNALINGMODE_CAS is the only
     * upper-case value in this group.
     */
    public static final String SIGNALINGMODE_ISDNEXT = "isdn-ext";
    public static final String SIGNALINGMODE_COMMONCHANNEL = "common-channel";
    public static final String SIGNALINGMODE_ROBBEDBIT = "robbed-bit";
    public static final String SIGNALINGMODE_CAS = "CAS";

    /*******************************************************
     * Protocol Static List Data                           *
     *******************************************************/
    public static final String PROTOCOLVERSION_A = "a";
    /**
     * Protocol versions are the single lowercase letters "a" through "d".
     */
    public static final String PROTOCOLVERSION_B = "b";
    public static final String PROTOCOLVERSION_C = "c";
    public static final String PROTOCOLVERSION_D = "d";

    /*******************************************************
     * Companding Static List Data                         *
     *******************************************************/
    public static final String INTERFACECOMPANDING_ALAW = "alaw";
    public static final String INTERFACECOMPANDING_MULAW = "mulaw";
    /**
     * The BRI companding values use hyphenated spellings, "a-law" and "mu-law", while the two
     * above use "alaw" and "mulaw", so a value from one pair never equals its counterpart in the
     * other.
     */
    public static final String INTERFACECOMPANDING_BRI_ALAW = "a-law";
    public static final String INTERFACECOMPANDING_BRI_MULAW = "mu-law";

    /*******************************************************
     * Idle Code Value List Data                           *
     *******************************************************/
    public static final String IDLECODE = "11111111";

    /*******************************************************
     * BitRate                                             *
     *******************************************************/
    public static final String BITRATE_1 = "1.544";
    /**
     * Bit rates are decimal text, "1.544" and "2.048", not numbers, so they must be parsed before
     * any arithmetic.
     */
    public static final String BITRATE_2 = "2.048";

    /*******************************************************
     * CSU TYPE LIST DATA                                  *
     *******************************************************/
    public static final String CSUTYPE_OTHER = "other";
    public static final String CSUTYPE_INTEGRATED = "integrated";

    /*******************************************************
     * SyncSource SYNCSOURCE LIST DATA                        *
     *******************************************************/
    public static final String SYNCSOURCE_NONE = "None";
    /**
     * SYNCSOURCE_NONE, SYNCSOURCE_PRIMARY and SYNCSOURCE_SECONDARY are capitalised words, so case
     * matters when comparing them.
     */
    public static final String SYNCSOURCE_PRIMARY = "Primary";
    public static final String SYNCSOURCE_SECONDARY = "Secondary";
    /**
     * SYNCSOURCE_LOCAL is the digit string "3" rather than a word like its neighbours, so a match
     * must compare against "3".
     */
    public static final String SYNCSOURCE_LOCAL = "3";
    /**
     * "Prim & Sec" is one value containing spaces and an ampersand, not two separate choices.
     */
    public static final String SYNCSOURCE_PRIMSEC = "Prim & Sec";

    /*******************************************************
     * CONNECT LIST DATA                                   *
     *******************************************************/
    public static final String CONNECT_NETWORK = "network";
    /**
     * Connection values are lowercase; CONNECT_PBX holds "pbx", the same text as INTERCONNECT_PBX.
     */
    public static final String CONNECT_LINESIDE = "line-side";
    public static final String CONNECT_HOST = "host";
    public static final String CONNECT_PBX = "pbx";

    /*******************************************************
     * CONNECT CALL TABLE INTERWORKING MESSAGE LIST DATA   *
     *******************************************************/
    public static final String INTERWORKINGMESSAGE_PROGRESS = "PROG";
    /**
     * Interworking messages are short upper-case codes, "PROG" and "ALERT".
     */
    public static final String INTERWORKINGMESSAGE_ALERTING = "ALERT";


    /*******************************************************
     * DCP Analog Bearer Capabilty LIST DATA              *
     *******************************************************/
    public static final String DCPANALOGBEARERCAPABILITY_SPEECH = "speech";
    /**
     * DCPANALOGBEARERCAPABILITY_3KHZ and DCPABC_3KHZ both hold "3.1kHz", and the two speech
     * constants both hold "speech", so either name can be used in a comparison.
     */
    public static final String DCPANALOGBEARERCAPABILITY_3KHZ = "3.1kHz";

    /*******************************************************
     * Other Board-Port related defines                    *
     *******************************************************/
    public static final int T1_PORTCOUNT = 24;
    /**
     * Port counts are ints, 24 for T1 and 32 for E1, unlike the string option values.
     */
    public static final int E1_PORTCOUNT = 32;

    /**
     * INTERCONNECT_CO holds "co", the same text as TRUNKGROUPTYPE_CO, so the two cannot be told
     * apart by value.
     */
    public static final String INTERCONNECT_CO = "co";
    public static final String INTERCONNECT_PBX = "pbx";
    /**
     * Each port count goes with the board code of the same prefix: MM720 pairs 8 ports with
     * "MM720", MM722 pairs 2 with "MM722", and MMV4 pairs 2 with "2BRIIM".
     */
    public static final int MM720_PORTCOUNT = 8;
    public static final int MM722_PORTCOUNT = 2;
    public static final int MMV4_PORTCOUNT = 2;
    public static final String MM720_BOARDCODE = "MM720";
    public static final String MM722_BOARDCODE = "MM722";
    /**
     * MMV4_BOARDCODE does not begin with "MM", so a prefix test for "MM" would find MM720 and
     * MM722 but miss this board.
     */
    public static final String MMV4_BOARDCODE = "2BRIIM";
    public static final String DCPABC_3KHZ = "3.1kHz";
    public static final String DCPABC_SPEECH = "speech";
    /**
     * Interface types are lowercase and hyphenated, as in "peer-slave".
     */
    public static final String INTERFACETYPE_USER = "user";
    public static final String INTERFACETYPE_PEERSLAVE = "peer-slave";
    /**
     * Each country value is the whole text, number prefix included; an equals comparison needs the
     * full text, e.g. "10 - United Kingdom", not just "10".
     */
    public static final String PROTOCOL_COUNTRY1 = "1 - USA & Canada";
    public static final String PROTOCOL_COUNTRY2 = "2 - Australia";
    public static final String PROTOCOL_COUNTRY3 = "3 - Japan";
    public static final String PROTOCOL_COUNTRY4 = "4 - Italy";
    public static final String PROTOCOL_COUNTRY5 = "5 - Netherlands";
    public static final String PROTOCOL_COUNTRY6 = "6 - Singapore";
    public static final String PROTOCOL_COUNTRY7 = "7 - Mexico";
    public static final String PROTOCOL_COUNTRY8 = "8 - Belgium & Luxembourg";
    public static final String PROTOCOL_COUNTRY9 = "9 - Saudi Arabia";
    public static final String PROTOCOL_COUNTRY10 = "10 - United Kingdom";
    public static final String PROTOCOL_COUNTRY11 = "11 - Spain";
    public static final String PROTOCOL_COUNTRY12 = "12 - France";
    public static final String PROTOCOL_COUNTRY13 = "13 - Germany & South Africa";
    public static final String PROTOCOL_COUNTRY14 = "14 - Czech Republic & Slovak Republic";
    public static final String PROTOCOL_COUNTRY15 = "15 - Russia";
    public static final String PROTOCOL_COUNTRY16 = "16 - Argentina";
    public static final String PROTOCOL_COUNTRY17 = "17 - Greece";
    public static final String PROTOCOL_COUNTRY18 = "18 - China";
    public static final String PROTOCOL_COUNTRY19 = "19 - Hong Kong";
    public static final String PROTOCOL_COUNTRY20 = "20 - Thailand";
    public static final String PROTOCOL_COUNTRY21 = "21 - Macedonia";
    public static final String PROTOCOL_COUNTRY22 = "22 - Poland";
    /**
     * The text in parentheses is part of the value, so the full string "23 - Brazil (Or Use 16)"
     * must be matched.
     */
    public static final String PROTOCOL_COUNTRY23 = "23 - Brazil (Or Use 16)";
    public static final String PROTOCOL_COUNTRY24 = "24 - Nordic (Norway, Sweden, Iceland, Denmark)";
    /**
     * PROTOCOL_ETSI is lowercase while PROTOCOL_QSIG is upper-case.
     */
    public static final String PROTOCOL_ETSI = "etsi";
    public static final String PROTOCOL_QSIG = "QSIG";

    /**
     * TEI_ZERO holds the text "0 (fixed)", not the number 0, so parsing it with Integer.parseInt
     * would throw.
     */
    public static final String TEI_ZERO = "0 (fixed)";
    public static final String TEI_AUTO = "auto";

    /*******************************************************
     * Other Board-Port related defines                    *
     *******************************************************/
    public static final int MM711_PORTCOUNT = 8;
    /**
     * MM711 and MM714 both have 8 ports; their board codes are "MM711" and "MM714", defined below.
     */
    public static final int MM714_PORTCOUNT = 8;
    public static final int MMV7_PORTCOUNT = 3;
    public static final int MMV3_PORTCOUNT = 6;
    public static final int MMV3B_PORTCOUNT = 3;
    public static final int MMV3C_PORTCOUNT = 6;
    public static final int MMV3D_PORTCOUNT = 3;
    /**
     * A board code can belong to more than one constant: "1T2LIM" is shared by MMV7, MMV3B and
     * MMV3D, each with 3 ports, and "4T2LIM" by MMV3 and MMV3C, each with 6 ports. So a board code
     * alone gives the port count but not which constant it came from.
     */
    public static final String MM711_BOARDCODE = "MM711";
    public static final String MM714_BOARDCODE = "MM714";
    public static final String MMV7_BOARDCODE = "1T2LIM";
    public static final String MMV3_BOARDCODE = "4T2LIM";
    public static final String MMV3B_BOARDCODE = "1T2LIM";
    public static final String MMV3C_BOARDCODE = "4T2LIM";
    public static final String MMV3D_BOARDCODE = "1T2LIM";

    /*******************************************************
     * Trunk Group Type List Data                          *
     *******************************************************/
    public static final String TRUNKGROUPTYPE_ACCESS = "access";
    /**
     * Trunk group types are lowercase; TRUNKGROUPTYPE_CO equals INTERCONNECT_CO and
     * TRUNKGROUPTYPE_TIE equals SERVICETYPE_TIE by value.
     */
    public static final String TRUNKGROUPTYPE_APLT = "aplt";
    public static final String TRUNKGROUPTYPE_CAMA = "cama";
    public static final String TRUNKGROUPTYPE_CO = "co";
    public static final String TRUNKGROUPTYPE_CPE = "cpe";
    public static final String TRUNKGROUPTYPE_DID = "did";
    public static final String TRUNKGROUPTYPE_DIOD = "diod";
    public static final String TRUNKGROUPTYPE_DMIBOS = "dmi-bos";
    public static final String TRUNKGROUPTYPE_FX = "fx";
    public static final String TRUNKGROUPTYPE_ISDN = "isdn";
    public static final String TRUNKGROUPTYPE_RLT = "rlt";
    public static final String TRUNKGROUPTYPE_TANDEM = "tandem";
    public static final String TRUNKGROUPTYPE_TIE = "tie";
    public static final String TRUNKGROUPTYPE_WATS = "wats";

    /*******************************************************
     * Carrier Medium List Data                            *
     *******************************************************/
    public static final String CARRIERMEDIUM_H323 = "H.323";
    /**
     * CARRIERMEDIUM_H323 is "H.323" while SIGNALINGGROUPTYPE_H323 is "h.323"; they differ only in
     * case, so equals separates them but equalsIgnoreCase does not.
     */
    public static final String CARRIERMEDIUM_PRIBRI = "PRI/BRI";

    /*******************************************************
     * Service Type List Data                              *
     *******************************************************/
    public static final String SERVICETYPE_CBC = "cbc";
    /**
     * Service types are lowercase; "tie" here is the same text as TRUNKGROUPTYPE_TIE.
     */
    public static final String SERVICETYPE_TIE = "tie";

    /*******************************************************
     * Trunk Hunt List Data                                *
     *******************************************************/
    public static final String TRUNKHUNT_CYCLICAL = "cyclical";
    /**
     * Trunk hunt orders are lowercase words: "cyclical", "descend" and "ascend".
     */
    public static final String TRUNKHUNT_DESCEND = "descend";
    public static final String TRUNKHUNT_ASCEND = "ascend";

    /*******************************************************
     * Numbering Format List Data                          *
     *******************************************************/
    public static final String NUMBERINGFORMAT_PRIVATE = "private";
    /**
     * NUMBERINGFORMAT_UNKPVT is the hyphenated "unk-pvt", a separate value from "unknown" and
     * "private".
     */
    public static final String NUMBERINGFORMAT_PUBLIC = "public";
    public static final String NUMBERINGFORMAT_UNKNOWN = "unknown";
    public static final String NUMBERINGFORMAT_UNKPVT = "unk-pvt";

    /*******************************************************
     * Signaling Group Type List Data                      *
     *******************************************************/
    public static final String SIGNALINGGROUPTYPE_ATM = "atm";
    /**
     * Signaling group types are lowercase, including "h.323", which differs in case from
     * CARRIERMEDIUM_H323.
     */
    public static final String SIGNALINGGROUPTYPE_H323 = "h.323";
    public static final String SIGNALINGGROUPTYPE_ISDNPRI = "isdn-pri";
    public static final String SIGNALINGGROUPTYPE_SIP = "sip";

    /*******************************************************
     * Table size defines                                  *
     *******************************************************/
    public static final int MAX_UNIFORM_DIALPLAN_ENTRIES = 64;
    /**
     * Table limits are ints: 64 uniform dial plan entries, 30 AAR analysis entries, 16 route
     * pattern entries and 32 node name IP entries. A zero-based index into such a table must stay
     * below its limit.
     */
    public static final int MAX_AAR_ANALYSIS_ENTRIES = 30;
    public static final int MAX_ROUTE_PATTERN_ENTRIES = 16;
    public static final int MAX_NODENAMES_IP_ENTRIES = 32;

    /*******************************************************
     * Call Type List Data                                 *
     *******************************************************/
    public static final String CALLTYPE_AAR = "aar";
    /**
     * Call types are short lowercase codes: "aar", "intl" and "pubu".
     */
    public static final String CALLTYPE_INTL = "intl";
    public static final String CALLTYPE_PUBU = "pubu";

    /*******************************************************
     * SessionManager defines                              *
     *******************************************************/
    public static final String SESSMGR_TRUNKVECTOR = "Trunk.trunkVector";
    /**
     * TrunkList reads this key and, just before it, SESSMGR_TRUNKVECTOR from the session, casting
     * each to Vector. If the gateway vector is missing it redirects with "6"; if the trunk vector
     * is missing it redirects with "5". It then picks one gateway with elementAt(mgIndex).
     */
    public static final String SESSMGR_MEDIAGATEWAYVECTOR = "Trunk.mediagatewayVector";
    public static final String SESSMGR_IPTRUNKVECTOR = "Trunk.ipTrunkVector";
    public static final String SESSMGR_ANALOGTRUNKGROUPVECTOR = "Trunk.analogTrunkGroupVector";
    public static final String SESSMGR_T1E1TRUNKGROUPVECTOR = "Trunk.t1e1TrunkGroupVector";
    public static final String SESSMGR_PRITRUNKGROUPVECTOR = "Trunk.priTrunkGroupVector";
    public static final String SESSMGR_BRITRUNKGROUPVECTOR = "Trunk.briTrunkGroupVector";
    public static final String SESSMGR_IPTRUNKGROUPVECTOR = "Trunk.ipTrunkGroupVector";
    /**
     * Session keys in this group share the "Trunk." prefix, which keeps them apart from keys with
     * other prefixes in the same session.
     */
    public static final String SESSMGR_TRUNKSTATUS = "Trunk.trunkStatus";
    public static final String SESSMGR_IPTRUNKSTATUS = "Trunk.ipTrunkStatus";
    public static final String SESSMGR_TRUNKDIAGNOSTICS = "Trunk.trunkDiagnostics";
    /**
     * SESSMGR_TRUNKINDEX, SESSMGR_PORTINDEX and SESSMGR_MGINDEX have the same text after the
     * prefix as POST_TRUNKINDEX, POST_PORTINDEX and POST_MGINDEX, but they name session entries,
     * not request parameters.
     */
    public static final String SESSMGR_TRUNKINDEX = "Trunk.trunkIndex";
    public static final String SESSMGR_PORTINDEX = "Trunk.portIndex";
    /**
     * TrunkList stores the posted index string here once it parses, and reads it back when no
     * index is posted. If neither is present it sets error 25101; if the stored text is not a
     * number it sets 25102.
     */
    public static final String SESSMGR_MGINDEX = "Trunk.mgIndex";
    public static final String SESSMGR_TRUNKUSAGE = "Trunk.trunkUsage";
    public static final String SESSMGR_ALLTRUNKSTATUS = "Trunk.allTrunkStatus";
    /**
     * This key has no "Trunk." prefix, so it names a different session entry from the prefixed
     * keys; renaming it changes which entry is read.
     */
    public static final String SESSMGR_XLNSRCCHOICE = "SERVER_XLN_SRC_CHOICE";
    public static final String SESSMGR_TMPPORTARRAY = "Trunk.tmpPortArray";
    /**
     * TrunkList sets this key to "true" each time it gets past the gateway and trunk vector
     * checks.
     */
    public static final String SESSMGR_BRIFIRSTTIMEFLAG = "Trunk.BRIFirstTimeFlag";
    public static final String SESSMGR_SYSPARAMCUSTOPTMGR = "Trunk.sysparamcustoptManager";
    public static final String SESSMGR_STATE_TABLE = "Trunk.StateTable";
    public static final String SESSMGR_DIAG_ACCESSDATE = "Trunk.accessDate";
    /**
     * These two keys use a "chia." prefix rather than "Trunk.".
     */
    public static final String SESSMGR_MSGTRUNKGROUP = "chia.msgTrunkGroup";
    public static final String SESSMGR_MSGIPTRUNK = "chia.msgTrunk";
    /**
     * MAX_ENTRIES is 32, the same number as E1_PORTCOUNT and MAX_NODENAMES_IP_ENTRIES, but it is a
     * separate constant, so changing one leaves the others as they are.
     */
    public static final int MAX_ENTRIES = 32;
    
    /**
     * These keys have neither the "Trunk." nor the "chia." prefix.
     */
    public static final String SESSMGR_EXTENSIONRANGEVECTOR = "telephonyPrivateExtensionRange";
    public static final String SESSMGR_LOCALE = "telephonyLocale";

    /*******************************************************
     * Velocity Context defines                            *
     *******************************************************/
    public static final String VCTX_INDEX = "index";
    /**
     * These are names put into the Velocity context, so a template reads them as variables such as
     * $trunkVector; renaming a value breaks every template that uses the old name.
     */
    public static final String VCTX_TRUNK = "trunk";
    public static final String VCTX_TRUNKUSAGE = "trunkUsage";
    public static final String VCTX_TRUNKSTATUS = "trunkStatus";
    public static final String VCTX_TRUNKDIAGNOSTICS = "trunkDiagnostics";
    /**
     * TrunkList puts the trunk vector under this name and the chosen gateway under
     * VCTX_MEDIAGATEWAY.
     */
    public static final String VCTX_TRUNKVECTOR = "trunkVector";
    public static final String VCTX_MEDIAGATEWAY = "mediagateway";
    public static final String VCTX_MEDIAGATEWAYVECTOR = "mediagatewayVector";
    public static final String VCTX_TRUNKGROUPVECTOR = "trunkGroupVector";
    public static final String VCTX_PROTOCOLVERSIONVECTOR = "protocolVersionVector";
    /**
     * VCTX_BRIPORT holds "port", the same text as POST_PORT, but one names a context entry and the
     * other a request parameter.
     */
    public static final String VCTX_BRIPORT = "port";
    public static final String VCTX_BRIPORTINDEX = "portIndex";
    public static final String VCTX_TMPPORTARRAY = "tmpPortArray";
    public static final String VCTX_PROVISION = "provision";
    public static final String VCTX_SYSPARAMCUSTOPTMGR = "sysparamcustoptManager";
    public static final String VCTX_ROUTE = "route";
    public static final String VCTX_MSGNODENAME = "msgNodeName";

    /*******************************************************
     * Post Parameter Defines                              *
     *******************************************************/
    public static final String POST_TRUNKNAME = "trunkname";
    /**
     * Request parameter names are case-sensitive; most are lowercase, but POST_TRUNKINDEX,
     * POST_PORTINDEX, POST_MGINDEX and POST_ACCESSDATE use camelCase, as in "mgIndex".
     */
    public static final String POST_TRUNKGROUP = "trunkgroup";
    public static final String POST_FRAMEMODE = "framemode";
    public static final String POST_CONFIGURETRUNKGROUPMEMBERS = "configuretrunkgroupmembers";
    public static final String POST_LINECODING = "linecoding";
    public static final String POST_SIGNALINGMODE = "signalingmode";
    public static final String POST_PROTOCOLVERSION = "protocolversion";
    public static final String POST_PORT = "port";
    public static final String POST_CODING = "coding";
    public static final String POST_TRUNKINDEX = "trunkIndex";
    /**
     * TrunkList passes the value to Integer.parseInt. A value such as "2" selects gateway 2, while
     * "x" throws, logs an error and redirects with error 25102.
     */
    public static final String POST_MGINDEX = "mgIndex";
    public static final String POST_TRUNKUSAGE = "trunkusage";
    public static final String POST_SYNCSOURCE = "syncsource";
    public static final String POST_DCPABC = "dcpabc";
    public static final String POST_INTERFACE = "interface";
    public static final String POST_PROTOCOL = "protocol";
    public static final String POST_PORTINDEX = "portIndex";
    public static final String POST_TEI = "tei";
    public static final String POST_LAYER1STABLE = "layer1stable";
    public static final String POST_ENDPTINIT = "endptinit";
    public static final String POST_CONFIGURE = "configure";
    public static final String POST_SPID1 = "spid1";
    public static final String POST_ENDPTID1 = "endptid1";
    public static final String POST_SPID2 = "spid2";
    public static final String POST_ENDPTID2 = "endptid2";
    public static final String POST_DIRECTORY1 = "directory1";
    public static final String POST_DIRECTORY2 = "directory2";
    public static final String POST_ENABLED = "enabled";
    public static final String POST_PHONENUMBER = "phonenumber";
    public static final String POST_NODENAME = "nodename";
    public static final String POST_IPADDRESS = "ipaddress";
    public static final String POST_NETWORKREGION = "networkregion";
    /**
     * The value sent is "trunkcount", not the constant's name, so forms must post that text.
     */
    public static final String POST_IPTRUNKCOUNT = "trunkcount";
    public static final String POST_AVAYAFAREND = "avayafarend";
    public static final String POST_EXTENSIONRANGE = "extensionrange";
    public static final String POST_RNX = "rnx";
    public static final String POST_SENDRNX = "sendrnx";
    public static final String POST_NEARENDLISTENPORTRANGESTART = "nearendlistenportrangestart";
    public static final String POST_FARENDLISTENPORTRANGESTART = "farendlistenportrangestart";
    public static final String POST_SELECTEDEXTENSIONRANGES = "selectedextensionranges";
    public static final String POST_ACCESSDATE = "accessDate";
    
    /**
     * Two separate names for properties bundles, one for trunk text and one for telephony text.
     */
    public static final String PROPERTIESBUNDLE_TRUNK = "AIWTrunkBundle";
    public static final String PROPERTIESBUNDLE_TELEPHONY = "AIWTelephonyBundle";

    /**
     * Header texts end in a colon, e.g. "Trunk Status:".
     */
    public static final String TRUNKCOMMITHEADER = "Trunk Configuration:";
    public static final String TRUNKSTATUSHEADER = "Trunk Status:";
    public static final String SIGNALINGGROUPHEADER = "SignalingGroup Configuration:";
    public static final String SYNCSOURCEHEADER = "SyncSource Configuration:";

    /**
     * Keys for a test's number, result and reason.
     */
    public static final String TEST_NUMBER = "testnumber";
    public static final String TEST_RESULT = "testresult";
    public static final String TEST_REASON = "testreason";

    /*******************************************************
     * Port Type codes                                      *
     *******************************************************/
    public static final String MO_ANA = "4252";

    /**
     * Port type codes are kept as four-digit strings, not ints, so they are compared as text and
     * must keep all four digits.
     */
    public static final String MO_BRI = "4253";

    public static final String MO_DS1 = "4255";

    public static final String MO_DS1_IMM = "4262";

    public static final String MO_ANA_IMM = "4264";

    public static final String MO_ANA714 = "4265";

    public static final String MO_BRI722 = "4266";

    public static final String MO_ANA_IMM_G250 = "4273";

    public static final String MO_BRI_IMM = "4275";

    /**
     * Define some final Mediagateway Generation constants.
     *
     */
    
    public static final String MMV4D_BOARDCODE = "DS1IMM";

    /**
     * The generation codes are distinct ints grouped by tens: 1 to 4 for the MM710 variants, 10
     * and 11, 20 and 21, then 30. This lets them serve as case labels in a switch.
     */
    public static final int MM710_PRI_T1 = 1;

    public static final int MM710_PRI_E1 = 2;

    public static final int MM710_T1 = 3;

    public static final int MM710_E1 = 4;

    public static final int MM711 = 10;

    public static final int MM714 = 11;

    public static final int MM720 = 20;

    public static final int MM722 = 21;

    public static final int IMM = 30;
}
