/*
 * Issues display system-parameters features with an explicit list of fifty-one field IDs held in
 * FIDS, and maps the returned row into a SysFeat. The same array drives both the request and the
 * mapping. The first three columns go to named setters. Every remaining column is stored by
 * setData under the field ID at its own index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySysFeat extends OssiTableData
{
    public static final String CMD = "display system-parameters features";
    /**
     * Position n in this array matches column n of the row. The first three entries are consumed
     * by the named setters rather than by setData.
     */
    public static final String[] FIDS = new String[] {
                                                /*00001*/"0fa4ff00", /*00002*/"0fa5ff00", /*00003*/"6601ff00",
                                                /*00004*/"0fa6ff00", /*00005*/"0001ff00", /*00006*/"8039ff00",
                                                /*00007*/"07d3ff00", /*00008*/"000cff00", /*00009*/"003cff00",
                                                /*00010*/"ca48ff00", /*00011*/"803dff00", /*00012*/"e629ff00",
                                                /*00013*/"6803ff00", /*00014*/"6e06ff00", /*00015*/"806bff00",
                                                /*00016*/"1782ff00", /*00017*/"4e23ff00", /*00018*/"6600ff00",
                                                /*00019*/"6e01ff00", /*00020*/"0834ff00", /*00021*/"0835ff00",
                                                /*00022*/"4a38ff00", /*00023*/"0837ff00", /*00024*/"0839ff00",
                                                /*00025*/"87deff00", /*00026*/"87dfff00", /*00027*/"6013ff00",
                                                /*00028*/"6e04ff00", /*00029*/"6e03ff00", /*00030*/"6e05ff00",
                                                /*00031*/"6015ff00", /*00032*/"6016ff00", /*00033*/"083fff00",
                                                /*00034*/"4a3aff00", /*00035*/"083eff00", /*00036*/"c65cff00",
                                                /*00037*/"4a4aff00", /*00038*/"4652ff00", /*00039*/"ce29ff00",
                                                /*00040*/"5600ff00", /*00041*/"5800ff00", /*00042*/"6606ff00",
                                                /*00043*/"6607ff00", /*00044*/"6608ff00", /*00045*/"6006ff00",
                                                /*00046*/"e201ff00", /*00047*/"6007ff00", /*00048*/"6008ff00",
                                                /*00049*/"87dcff00", /*00050*/"6809ff00", /*00051*/"6604ff00",
                                            };


    public CDisplaySysFeat(final OssiTarget ossi)
    {
        super(ossi, CMD, FIDS);
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        final SysFeat result = new SysFeat();
        int i = 0;
        result.setTTIEnabled(strValue(columns[i++]));
        result.setTTIState(strValue(columns[i++]));
        result.setSelfStationDisplayEnabled(strValue(columns[i++]));
        // The loop continues from the i = 3 left by the setters, so FIDS[0] to FIDS[2] never reach
        // setData. Column 3 is stored under FIDS[3], and so on up to index 50.
        for (; i < FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
