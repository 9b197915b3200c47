/*
 * Issues display signaling-group for one group number and maps the returned row into a
 * SignalingGroup. The base class receives SignalingGroup.getAllFIDs(). processRow reads twenty
 * columns strictly by position, so the order of the setter calls decides which column lands in
 * which property. Inserting or removing a call shifts every field after it.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySignalingGroup extends OssiTableData
{
    private static final String CMD = "display signaling-group ";

    public CDisplaySignalingGroup(OssiTarget ossi, String number)
    {
        super(ossi, CMD + number, SignalingGroup.getAllFIDs());
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        int i = 0;
        // The first column goes to the constructor rather than to a setter. Because i is
        // incremented here, the group type comes from column 1.
        final SignalingGroup result = new SignalingGroup(strValue(columns[i++]));
        result.setGroupType(strValue(columns[i++]));
        result.setRemoteOffice(strValue(columns[i++]));
        result.setMaxNCATSC(strValue(columns[i++]));
        result.setMaxCATSC(strValue(columns[i++]));
        result.setTrunkGroupForNCATSC(strValue(columns[i++]));
        result.setAssociatedSignaling(strValue(columns[i++]));
        result.setPrimaryDChannel(strValue(columns[i++]));
        result.setTrunkGrpChannelSelection(strValue(columns[i++]));
        result.setSuppServiceProtocol(strValue(columns[i++]));
        result.setNearEndNodeName(strValue(columns[i++]));
        result.setNearEndListenPort(strValue(columns[i++]));
        result.setFarEndNodeName(strValue(columns[i++]));
        result.setFarEndListenPort(strValue(columns[i++]));
        result.setFarEndNetworkRegion(strValue(columns[i++]));
        result.setCallsShareIPSigConn(strValue(columns[i++]));
        result.setDirectIP2IPAudioConn(strValue(columns[i++]));
        result.setIPAudioHairpinning(strValue(columns[i++]));
        result.setInterworkingMessage(strValue(columns[i++]));
        result.setDTMFOverIP(strValue(columns[i++]));

        return result;
    }
}
