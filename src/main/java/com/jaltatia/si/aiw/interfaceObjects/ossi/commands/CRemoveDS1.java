package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Remove DS1 command.
 *******************************************************************************/


public class CRemoveDS1 extends OssiTableData
{
    /**
     * The trailing space separates the command from the board location appended in the
     * constructor.
     */
    private static final String CMD = "remove ds1 ";

    /**
     * Constructor.
     *
     * @param ossi The Ossi connection.
     * @param location The DS1 board location.
     */
    public CRemoveDS1(OssiTarget ossi, String location)
    {
        super(ossi, CMD + location, DS1.getAllFIDs());
    }

    /**
     * No row objects are built; the command is run for its effect alone.
     */
    protected Object processRow(String[] col, boolean first, boolean last)
    {
        return null;
    }
}
