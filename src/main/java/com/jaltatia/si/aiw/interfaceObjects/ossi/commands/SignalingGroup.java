package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * Contains the parameters of the
 * Signaling Group object.
 */
public class SignalingGroup
{

    /**
     * Must equal the number of ids written in getAllFIDs: 6 common, 4 ISDN and 10 H.323 make 20.
     * Adding an id without raising this throws ArrayIndexOutOfBoundsException. Raising it without
     * adding an id leaves null slots at the end of the array.
     */
    private static final int TOTAL_FIDS = 20;

    /**
     * Signaling Group common fields
     */
    public static final String GRP_NUMBER_FID               = "0001ff00";
    public static final String GRP_TYPE_FID                 = "6000ff00";
    public static final String REMOTE_OFFICE_FID            = "6801ff00";
    public static final String MAX_NCA_TSC_FID              = "8091ff00";
    public static final String MAX_CA_TSC_FID               = "809cff00";
    public static final String TRUNK_GROUP_FOR_NCA_TSC_FID  = "8805ff00";

    /**
     * Signaling Group fields for ISDN
     */
    public static final String ASSOC_SIGNALING_FID     = "0002ff00";
    public static final String PRIMARY_D_CHANNEL_FID   = "0003ff00";
    public static final String TRK_GRP_CH_SELECTION_FID  = "8805ff00";
    public static final String SUPP_SERV_PROTOCAL_FID  = "6013ff00";

    /**
     * Signaling Group fields for H.323
     */
    public static final String NEAR_END_NODE_NAME_FID       = "6600ff00";
    public static final String NEAR_END_LISTEN_PORT_FID     = "e619ff00";
    public static final String FAR_END_NODE_NAME_FID        = "6601ff00";
    public static final String FAR_END_LISTEN_PORT_FID      = "e61aff00";
    public static final String FAR_END_NETWORK_REGION_FID   = "e808ff00";
    public static final String CALLS_SHARE_IP_SIG_CONN_FID  = "6603ff00";
    public static final String DIRECT_IP_AUDIO_CONN_FID     = "6803ff00";
    public static final String IP_AUDIO_HAIRPIN_FID         = "6804ff00";
    public static final String INTERWORKING_MSG_FID         = "600fff00";
    public static final String DTMF_OVER_IP_FID             = "6d01ff00";

    // Signaling Group common fields
    /** Group number */
    private String grpNumber;
    /** Type of group: isdn-pri,sip,h.323,or cbc */
    private String grpType;
    /** Whether switch is a remote office */
    private String remoteOffice;
    /** The number of two types of non-call-associated TSCs */
    private String maxNCATSC;
    /** The administered maximum number of simultaneous in-service call-associated TSC CAUSD */
    private String maxCATSC;
    /** Trunk group for NCA TSC */
    private String trunkGroupForNCATSC;

    // Signaling Group fields for ISDN
    /** Group type: can not be null: enter b for bchannel or d for primary dchannel */
    private String assocSignal;
    /** Dchannel port: can be left blank for b chanel signaling */
    private String priDChannel;
    /** Trunk grp slection preferred, Highest, Lowest */
    private String trkGrpChannel;
    /** Whether QSIG or DCS is supported */
    private String suppServProtocol;

    // Signaling Group fields for H.323
    /** Node name of near end: should match ip-node name,see OSSI ip-interfaces form. */
    private String nearEndNodeName;
    /** Port listener location: Port/extenstion location */
    private String nearEndListenPort;
    /** Node name of far end: should match ip-node name,see OSSI ip-interfaces form. */
    private String farEndNodeName;
    /** Port listener location: Port/extenstion location for far end */
    private String farEndListenPort;
    /** network region for far end */
    private String farEndNetworkRegion;
    /** Whether calls share IP signaling connection */
    private String callsShareIpSigConn;
    /** Whether Direct IP-IP Audio Connections supported */
    private String directIpAudioConn;
    /** Whether IP Audio Hairpinning supported */
    private String ipAudioHairpin;
    /** Which country's local settings are used for handling networkprogress indicator data in ISDN-PRI */
    private String interworkingMsg;
    /** Which companys DTMF implementation relay DTMF entries over H.323 link */
    private String dtmfOverIP;

    /**
     * Signaling Group object constructor.
     * @param num The group number for this signaling group.
     */
    public SignalingGroup(String num)
    {
        // Only the group number is set here. Every other field stays null until its setter runs,
        // so getters return null rather than an empty string for unset fields.
        grpNumber = num;
    }

    /**
     * Gets the group number.
     * @return The signaling group number.
     */
    public String getGroupNumber()   { return grpNumber; }
    /**
     * Gets the group type
     * @return Type of group: isdn-pri,sip,h.323,or cbc.
     */
    public String getGroupType()         { return grpType; }
    /**
     * Gets the remote office status.
     * @return Whether switch is a remote office.
     */
    public String getRemoteOffice()      { return remoteOffice; }
    /**
     * Gets the maximum non call-associated TSC.
     * @return The number of two types of non-call associated TSCs.
     */
    public String getMaxNCATSC()         { return maxNCATSC; }
    /**
     * Gets the Max Call-Associated TSCs active.
     * @return The administered maximum number of simultaneous inservice call-associated TSC CAUSD.
     */
    public String getMaxCATSC()          { return maxCATSC; }
    /**
     * Gets the Trunk group for NCA TSC.
     * @return The Trunk Group for NCA Temporary Signaling Connections.
     */
    public String getTrunkGroupForNCATSC() { return trunkGroupForNCATSC; }

    /**
     * Gets the Associated signaling.
     * @return Group type for ISDN:b channel or d channel
     */
    public String getAssociatedSignaling()
    {
        return assocSignal;
    }

    /**
     * Gets the primary D-channel.
     * @return  Dchannel port address for ISDN
     */
    public String getPrimaryDChannel()
    {
        return priDChannel;
    }

    /**
     * Gets the trunk group channel selection.
     * @return The trunk group channel selection for ISDN.
     */
    public String getTrunkGrpChannelSelection() {
        return trkGrpChannel;
    }

    /**
     * Gets the supplementary service protocol.
     * @return The type of supplementary service protocol.
     */
    public String getSuppServiceProtocol() {
        return suppServProtocol;
    }

    /**
     * Gets the Near End Node.
     * @return The node name of near end.
     */
    public String getNearEndNodeName()     { return nearEndNodeName; }
    /**
     * Gets the Near End Listen Port number.
     * @return Port listener location: Port/extenstion location
     */
    public String getNearEndListenPort()   { return nearEndListenPort; }
    /**
     * Gets the Far End Node.
     * @return Node name of far end.
     */
     public String getFarEndNodeName()      { return farEndNodeName; }
     /**
     * Gets the Far End Listen Port number.
     * @return Port listener location: Port/extenstion location
     */
    public String getFarEndListenPort()    { return farEndListenPort; }
    /**
     * Gets the Far End Network Region.
     * @return network region for far end.
     */
    public String getFarEndNetworkRegion() { return farEndNetworkRegion; }
    /**
     * Gets the Calls Share IP Sig Conn status.
     * @return Whether calls share IP signaling connection.
     */
    public String getCallsShareIPSigConn() { return callsShareIpSigConn; }
    /**
     * Gets the Direct IP to IP audio conn status.
     * @return Whether Direct IP-IP Audio Connections supported
     */
    public String getDirectIP2IPAudioConn()
    {
        return directIpAudioConn;
    }
    /**
     * Gets the IP Audio Hairpinning status.
     * @return Whether IP Audio Hairpinning supported
     */
    public String getIPAudioHairpinning() { return ipAudioHairpin; }
    /**
     * Which country's local settings are used for handling networkprogress indicator data in ISDN-PRI.
     * @return Interworking message
     */
    public String getInterworkingMessage() { return interworkingMsg; }
    /**
     * Gets the DTMF over H.323 link type.
     * @return The DTMF over IP type.
     */
    public String getDTMFOverIP() { return dtmfOverIP; }

     /**
     * Sets the group type.
     * @param type Type of group: isdn-pri,sip,h.323,or cbc.
     */
    public void setGroupType(String type) { grpType = type; }
    /**
     * Sets the remote office status.
     * @param status Whether switch is a remote office.
     */
    public void setRemoteOffice(String status) { remoteOffice = status; }
    /**
     * Sets the maximum non call-associated TSC.
     * @param count The number of two types of non-call associated TSCs.
     */
    public void setMaxNCATSC(String count) { maxNCATSC = count; }
    /**
     * Sets the Max Call-Associated TSCs active.
     * @param count The administered maximum number of simultaneous inservice call-associated TSC CAUSD.
     */
    public void setMaxCATSC(String count) { maxCATSC = count; }
    /**
     * Sets the Trunk group for NCA TSC.
     * @param groupNumber The Trunk Group for NCA Temporary Signaling Connections.
     */
    public void setTrunkGroupForNCATSC(String groupNumber) { trunkGroupForNCATSC = groupNumber; }

    /**
     * Set the group type for ISDN: either b channel => blank or d channel.
     * @param status, group type to set.
     */
    public void setAssociatedSignaling(String status)
    {
        // The value is stored as given, null included. Nothing checks that it is b or d.
        assocSignal = status;
    }

    /**
     * Set the physical port for d channel.
     * @param location, location of port.
     */
    public void setPrimaryDChannel(String location)
    {
        // Stored as given. A blank value is kept as blank and is not turned into null.
        priDChannel = location;
    }

    /**
     * Sets the trunk group channel selection.
     * @param grp, type of trunk group channel for ISDN highest, lowest, or preferred
     */
    public void setTrunkGrpChannelSelection(String grp) {
        // Stored as given. Nothing checks for highest, lowest or preferred.
        trkGrpChannel = grp;
    }

    /**
     * Sets if supp protocal supported.
     * @param proc, supported or not supported.
     */
    public void setSuppServiceProtocol(String proc) {
        suppServProtocol = proc;
    }

    /**
     * Sets the Near end node name.
     * @param name Node name must match ip-node fid entry.
     */
    public void setNearEndNodeName(String name) { nearEndNodeName = name; }

    /**
     * Sets the Near end listening port from available location in OSSI.
     * @param port, port number/location of listener
     */
    public void setNearEndListenPort(String port) { nearEndListenPort = port; }

    /**
     * Set far end node name.
     * @param name, node name (see ip-node names in ossi)
     */
    public void setFarEndNodeName(String name) {
        farEndNodeName = name;
    }

    /**
     * Set far end listen port.
     * @param port, location of port
     */
    public void setFarEndListenPort(String port) {
        farEndListenPort = port;
    }

    /**
     * Set far end network region
     * @param reg,  region
     */
    public void setFarEndNetworkRegion(String reg) {
        farEndNetworkRegion = reg;
    }

    /**
     * Sets whether calls share IP signaling connection
     * @param val, y or n
     */
    public void setCallsShareIPSigConn(String val) {
        // Stored as given. Nothing checks that the value is y or n.
        callsShareIpSigConn = val;
    }

    /**
     * Sets the directIP<->IP audio connection
     * @param val, y or n
     */
    public void setDirectIP2IPAudioConn(String val) {
        directIpAudioConn = val;
    }

    /**
     * Sets the ip audio hairpining field
     * @param val, y or n
     */
    public void setIPAudioHairpinning(String val) {
        ipAudioHairpin = val;
    }

    /**
     * Sets INTERWORKING_MSG_FID
     * @param type An allowed value specified in System Administrators Guide
     */
    public void setInterworkingMessage(String type) {
        // Stored as given. Nothing checks it against the allowed values.
        interworkingMsg = type;
    }

    /**
     * Sets DTMF over IP link
     * @param type  An allowed value specified in System Administrators Guide
     */
    public void setDTMFOverIP(String type) {
        dtmfOverIP = type;
    }

    /**
     * Returns all the field IDs for the Signaling Group object.
     * @return An array containing the field IDs for the Signaling Group.
     * This is formed by the union of all fields available for all types.
     * Groups that don't support certain fid's will leave blank.
     */
    public static String[] getAllFIDs()
    {
        //define the ones that are common first
        String[] result = new String[TOTAL_FIDS];
        // Incremented after every assignment, so after the last one it equals TOTAL_FIDS, which is
        // 20.
        int index = 0;

        // The order follows the constant declarations: common ids first, then ISDN, then H.323.
        // Common ids take positions 0 to 5.
        result[index++] = GRP_NUMBER_FID;
        result[index++] = GRP_TYPE_FID;
        result[index++] = REMOTE_OFFICE_FID;
        result[index++] = MAX_NCA_TSC_FID;
        result[index++] = MAX_CA_TSC_FID;
        result[index++] = TRUNK_GROUP_FOR_NCA_TSC_FID;

        // ISDN signaling fields
        result[index++] = ASSOC_SIGNALING_FID;
        // The ISDN block has four ids, at positions 6 to 9.
        result[index++] = PRIMARY_D_CHANNEL_FID;
        result[index++] = TRK_GRP_CH_SELECTION_FID;
        result[index++] = SUPP_SERV_PROTOCAL_FID;

        // H.323  signaling fields
        result[index++] = NEAR_END_NODE_NAME_FID;
        // The H.323 block has ten ids, at positions 10 to 19.
        result[index++] = NEAR_END_LISTEN_PORT_FID;
        result[index++] = FAR_END_NODE_NAME_FID;
        result[index++] = FAR_END_LISTEN_PORT_FID;
        result[index++] = FAR_END_NETWORK_REGION_FID;
        result[index++] = CALLS_SHARE_IP_SIG_CONN_FID;
        result[index++] = DIRECT_IP_AUDIO_CONN_FID;
        result[index++] = IP_AUDIO_HAIRPIN_FID;
        result[index++] = INTERWORKING_MSG_FID;
        // This is the twentieth assignment and fills the last slot. Another line after it would
        // overflow the array unless TOTAL_FIDS is raised.
        result[index++] = DTMF_OVER_IP_FID;

        // A new array is built on every call, so a caller can change it without affecting later
        // calls.
        return result;
    }

}        // SignalingGroup
