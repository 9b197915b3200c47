/*
 * Issues display trunk-group for one group with a caller-chosen field list and returns a Vector
 * built from the row. The numOfRows given to the constructor selects the layout. Zero or less
 * reads the group header into a TrunkGroup, storing any columns beyond the named setters under
 * m_fids. A positive value instead reads that many member blocks of nine columns each into
 * TrunkGroupMember objects. The caller's fids array is both sent to the base and used by
 * processRow, so it needs to match whichever layout numOfRows selects.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;

import java.util.Vector;

public class CDisplayTrunkGroup extends OssiTableData
{
    private static boolean debug = false;
    /**
     * This is the number of member blocks to parse, fixed by the constructor. Zero or less means
     * header mode.
     */
    private int numOfRows = 0;

    public static String cmd = "display trunk-group " ;
    /**
     * This is the same array passed to the base. It is kept so the header branch can store extra
     * columns by field ID.
     */
    private final String[] m_fids;

    public CDisplayTrunkGroup(OssiTarget ossi, String trkGrp, String[] fids, int numOfRows)
    {
        super(ossi, cmd+trkGrp, fids);
        this.numOfRows = numOfRows;
        m_fids = fids;
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final Vector v = new Vector();
        int i = 0;

        // In this branch the member loop below runs zero times, so the Vector holds only the
        // TrunkGroup. When numOfRows is positive, the header is skipped and member data starts at
        // column 0.
        if (numOfRows <= 0)
        {
            final TrunkGroup data = new TrunkGroup();
            data.setGroupNumber(strValue(columns[i++]));
            data.setGroupType(strValue(columns[i++]));
            data.setGroupName(strValue(columns[i++]));
            data.setCOR(strValue(columns[i++]));
            data.setTN(strValue(columns[i++]));
            data.setTAC(strValue(columns[i++]));
            data.setDirection(strValue(columns[i++]));
            data.setCarrierMedium(strValue(columns[i++]));
            data.setSignalingType(strValue(columns[i++]));
            data.setDialAccess(strValue(columns[i++]));
            data.setCommType(strValue(columns[i++]));
            data.setTrunkType(strValue(columns[i++]));
            data.setIncomingDestination(strValue(columns[i++]));
            data.setServiceType(strValue(columns[i++]));
            data.setOutgoingDisplay(strValue(columns[i++]));
            data.setDigitHandling(strValue(columns[i++]));
            data.setDigitTreatment(strValue(columns[i++]));
            data.setDigits(strValue(columns[i++]));
            data.setTrunkHunt(strValue(columns[i++]));
            data.setQSIGValueAdded(strValue(columns[i++]));
            data.setTPNumberingFormat(strValue(columns[i++]));
            data.setTotalAdminNumber(strValue(columns[i++]));
            data.setSendCallingNumber(strValue(columns[i++]));
            data.setNumberingFormat(strValue(columns[i++]));
            data.setPathReplacementWithRetention(strValue(columns[i++]));
            data.setPathReplacementMethod(strValue(columns[i++]));
            data.setDs1EchoCancellation(strValue(columns[i++]));
            // After the 27 named setters, i is 27. Any further field IDs are stored with the
            // column at the same index, so a 30-entry fids array stores columns 27 to 29.
            for (; i < m_fids.length; i++)
            {
                data.setData(m_fids[i], strValue(columns[i]));
            }
            v.addElement(data);
        }
        // Each member takes nine consecutive columns. For example, member 2 starts at column 9.
        for (int index = 0 ; index < numOfRows; index++)
        {
            final TrunkGroupMember row = new TrunkGroupMember();
            row.setPort(strValue(columns[i++]));
            row.setCode(strValue(columns[i++]));
            row.setSfx(strValue(columns[i++]));
            row.setName(strValue(columns[i++]));
            row.setNightExtension(strValue(columns[i++]));
            row.setMode(strValue(columns[i++]));
            row.setType(strValue(columns[i++]));
            row.setAnsDelay(strValue(columns[i++]));
            row.setSignalingGrp(strValue(columns[i++]));
            v.addElement(row);
        }
        return v;
    }
}
