/*
 * Issues display station for one extension and maps the returned row into a Station. A single
 * running index i consumes the columns in order. It reads a run of scalar fields, then repeated
 * blocks sized by Station's constants for coverage paths, abbreviated dialing, buttons, softkeys
 * and native names. The last column read is the native name script. Station.getAllFIDs() is the
 * list handed to the base, and this method assumes the columns arrive in that same order.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayStation extends OssiTableData
{
    private static final String CMD = "display station ";

    public CDisplayStation(final OssiTarget ossi, final String ext)
    {
        super(ossi, CMD + ext, Station.getAllFIDs());
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        int i = 0;
        // The extension column becomes the constructor argument, so i is already 1 when the type
        // is read.
        final Station result = new Station(strValue(columns[i++]));
        result.setType(strValue(columns[i++]));
        result.setPort(strValue(columns[i++]));
        result.setName(strValue(columns[i++]));
        result.setSecurityCode(strValue(columns[i++]));
        // Coverage paths are numbered 1 to TOTAL_COVERAGEPATH, with one column each.
        for (int j = 1; j <= Station.TOTAL_COVERAGEPATH; j++)
        {
            result.setCoveragePath(j, strValue(columns[i++]));
        }

        result.setCOR(strValue(columns[i++]));
        result.setCOS(strValue(columns[i++]));
        result.setTest(strValue(columns[i++]));
        result.setMessageLampExt(strValue(columns[i++]));
        result.setDisplayLanguage(strValue(columns[i++]));
        result.setIpSoftPhone(strValue(columns[i++]));
        result.setLWCReception(strValue(columns[i++]));
        result.setSwitchhookFlash(strValue(columns[i++]));
        result.setMultimediaMode(strValue(columns[i++]));
        result.setAudixName(strValue(columns[i++]));
        result.setCoverageMsgRetrieval(strValue(columns[i++]));
        result.setCallWaitingIndication(strValue(columns[i++]));
        result.setAttCallWaitingIndication(strValue(columns[i++]));
        result.setDistinctiveAudibleAlert(strValue(columns[i++]));
        result.setAdjunctSupervision(strValue(columns[i++]));
        result.setMWIServedUserType(strValue(columns[i++]));
        result.setIPAudioHairpinning(strValue(columns[i++]));
        result.setRoom(strValue(columns[i++]));
        result.setJack(strValue(columns[i++]));
        result.setCable(strValue(columns[i++]));
        result.setBuilding(strValue(columns[i++]));
        result.setFloor(strValue(columns[i++]));
        result.setRedirNotification(strValue(columns[i++]));
        result.setDataRestriction(strValue(columns[i++]));

        // Each abbreviated dialing list uses two adjacent columns, type then value. List j
        // therefore starts 2*(j-1) columns after the first list.
        for (int j = 1; j <= Station.MAX_ABBREVIATED_DIALING_LIST; j++)
        {
            result.setAbbreviatedDialingType(j, strValue(columns[i++]));
            result.setAbbreviatedDialingValue(j, strValue(columns[i++]));
        }

        // Buttons use the same two-column pattern: the type, followed by the associated button
        // number.
        for (int j = 1; j <= Station.MAX_BUTTON; j++)
        {
            result.setButtonType(j, strValue(columns[i++]));
            result.setAssocButtonNumber(j, strValue(columns[i++]));
        }

        // Softkeys, and the native names after them, take one column per index.
        for (int j = 1; j <= Station.MAX_SOFTKEY; j++)
        {
            result.setSoftkeyType(j, strValue(columns[i++]));
        }

        for (int j = 1; j <= Station.MAX_NATIVE_NAME; j++)
        {
            result.setNativeName(j, strValue(columns[i++]));
        }

        // This column is read only after every repeated block, so changing any block size moves
        // it.
        result.setNativeNameScript(strValue(columns[i++]));

        return result;
    }
}
