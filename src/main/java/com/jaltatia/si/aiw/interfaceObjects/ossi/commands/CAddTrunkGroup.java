/*
 * Builds the add trunk-group command for a group number and supplies its values as a single row
 * taken from a Vector rather than a String array; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

import java.util.Vector;

/**
 * Class CAddTrunkGroup
 * performs an OSSI command for add trunk group
 */
public class CAddTrunkGroup
    extends OssiScalarData
{
    private static final String cmd  = "add trunk-group  "; 
    private static boolean debug = false;

    public static void setDebug( boolean b ){
       debug = b;
    }

    public CAddTrunkGroup( OssiTarget ossi, String grpNumber, String [] fields, Vector datafields ){
        super( ossi, cmd + grpNumber, fields );
        setDataArray( datafields );
    }

    /**
     * Copies the Vector into a String array, throwing ArrayStoreException if any element is not a
     * String. It then wraps that array as the only row of the scalar data array.
     */
    private void setDataArray( Vector values ){
        Object [] list = values.toArray();
        String [] data = new String [ list.length ];
        System.arraycopy( list, 0, data, 0, data.length );
        setScalarDataArray( new String [][] { data } );
    }

    protected Object processRow(String [] data, boolean hasFinishedOutput, boolean hasMoreColumnsToFollow ){
        return null;
    }
}
