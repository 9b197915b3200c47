/*
 * Reads and edits one partition route table on the switch through OSSI commands, keeping field
 * values in the inherited FID store. display() clears that store, fetches the table for the
 * current route index and loads the returned index and every PGN entry with the modified flag off.
 * The public setPGN() marks an entry modified, and change() sends only modified entries, then
 * clears their status. The route index should be set before display() or change(), since both pass
 * it as the command argument.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangePartitionRouteTable;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayPartitionRouteTable;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.PartitionRouteTable;

import java.util.Vector;

public class PartitionRouteTableImpl extends OssiAdminBase
        implements PartitionRouteTableInterface {

    /**
     * Label prefix passed to getFidValue; with PGN and the entry number it forms text such as
     * "Partition Route Table: PGN 3".
     */
    private static final String PARTITION_ROUTE_TABLE =
            "Partition Route Table: ";
    private static final String PGN = "PGN ";

    /**
     * Route index sent as the command argument; it starts at 0, and display() replaces it with the
     * index the switch reports.
     */
    private int m_index;

    /**
     * Constructor
     */
    public PartitionRouteTableImpl() {
        super();
        m_index = 0;
    }

    /**
     * getRouteIndex
     */
    public int getRouteIndex() {
        return m_index;
    }
    //end of getRouteIndex

    /**
     * setRouteIndex
     *
     * @param index
     */
    public void setRouteIndex(int index) {
        m_index = index;
    }
    //end of setRouteIndex

    /**
     * getPGN
     *
     * @param number
     */
    public String getPGN(int number) throws OssiNullPointerException {
        // Entries are numbered from 1 to PartitionRouteTable.MAX_PGN, matching the loop in
        // display().
        return getFidValue(
                PartitionRouteTable.getPGNFID(number, 1),
                PARTITION_ROUTE_TABLE + PGN + number);
    }
    //end of getPGN

    /**
     * setPGN
     *
     * @param number
     * @param data
     */
    public void setPGN(int number, String data) {
        setPGN(number, data, true);
    }
    //end of setPGN

    private void setPGN(int number, String data, boolean modified) {
        // The private overload lets display() store values without marking them modified, so
        // change() does not resend unchanged data.
        setFidValue(
                PartitionRouteTable.getPGNFID(number, 1),
                data,
                modified);
    }
    //end of setPGN

    /**
     * display
     */
    public void display() throws OssiAdminException {

        // Drops values left from an earlier display or edit before the new table is loaded.
        fid_value.clear();

        CDisplayPartitionRouteTable disp;
        PartitionRouteTable temp;
        try {
            disp = new CDisplayPartitionRouteTable(
                    ossiConn,
                    String.valueOf(getRouteIndex()));

            // Only the first element of the reply is used.
            temp = (PartitionRouteTable) disp.retrieve().firstElement();

            // A non-numeric index makes parseInt throw, and the catch below turns that into an
            // OssiAdminException.
            setRouteIndex(
                    Integer.parseInt(
                            temp.getData(
                                    PartitionRouteTable.
                                    getRouteIndexFID(1))));

            for (int i=1; i<=PartitionRouteTable.MAX_PGN; i++) {
                setPGN(
                        i,
                        temp.getData(
                                PartitionRouteTable.
                                getPGNFID(i, 1)),
                        false);
            }
        } catch (Exception e) {
            String errMsg = e.getMessage() != null ? e.getMessage() : e.toString();
            // Splitting into at most four parts keeps the text after the third space: "a b c no
            // such route" gives "no such route", while "x y" gives just "y".
            String[] msgs = errMsg.split(" ", 4);
            getLogger().error(this, errMsg);
            throw new OssiAdminException(msgs[msgs.length-1]);
        }

    }
    //end of display

    /**
     * add
     */
    public void add() throws OssiAdminException {
    }
    //end of add

    /**
     * change
     */
    public void change()
            throws OssiAdminException {

        Vector updated = getModifiedData();
        int size;
        // Nothing is sent when no entry has been modified.
        if ((size = updated.size()) != 0) {
            String[] fids = new String[ size ];
            String[] data = new String[ size ];
            for (int i=0; i<size; i++) {
                FidValue temp = (FidValue) updated.elementAt(i);

                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangePartitionRouteTable change =
                        new CChangePartitionRouteTable(
                                ossiConn,
                                String.valueOf(getRouteIndex()),
                                fids,
                                data);
                change.retrieve();

                // Runs only after retrieve() returns without throwing, so a failed change leaves
                // the entries modified for another try.
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                String[] msgs = errMsg.split(" ", 4);
                getLogger().error(this, errMsg);
                throw new OssiAdminException(msgs[msgs.length-1]);
            }
        }
    }
    //end of change

    /**
     * remove
     */
    public void remove() throws OssiAdminException {
    }
    //end of remove
}
