package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.PartitionRouteTable;

/**
 * Implementation of the ossi.PartitionRouteTable object for product connect
 * (control pc over LAN).
 * <p>
 * This class will work as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface
 *
 */
public class PartitionRouteTableImpl extends OssiAdminBase
    implements PartitionRouteTableInterface {

    private static final String PARTITION_ROUTE_TABLE = "Partition Route Table: ";

    private static final String PGN="PGN ";

    // route table
    private int m_index = 0;

    /**
     * Eight slots. PGN number n lives at index n - 1, and every slot is null until set.
     */
    private String [] m_pgn = new String[PartitionRouteTable.MAX_PGN];

    /**
     * Returns the index to Partition Route Table
     *
     * @return The 'Partition Route Table Index'
     */
    public int getRouteIndex() {
        // 0 until setRouteIndex is called. The setter does no range check.
        return m_index;
    }


    /**
     * Changes the  index in the Partition Route Table
     *
     * @param index The index to the Partition Route Table
     */
    public void setRouteIndex(int index) {
        m_index = index;
    }


    /**
     * Returns the PGN for given index
     *
     * @param  number - A methods with number n works for PGNn
     *
     * @return The 'PGN n' in Partition Route Table
     *
     * @throws OssiNullPointerException if no value
     */
    public String getPGN(int number ) throws OssiNullPointerException {

        // number must be 1..8. A value of 0 or 9 throws ArrayIndexOutOfBoundsException, not
        // OssiNullPointerException. A slot that was never set returns null.
        return m_pgn[number - 1];
    }


    /**
     * Changes the the PGN for given index
     *
     * @param  number - A methods with number n works for PGNn
     *
     * @param data    - The set of PGN in Partition Route Table
     */
    public void setPGN(int number, String data) {

        // Same 1..8 range as getPGN. For example, setPGN(8, x) writes m_pgn[7].
        m_pgn[number - 1] = data;
    }


    /**
     * Perform 'display' or all available information
     */
    public void display()
            throws OssiAdminException {

                ;
    }


    /**
     * Initiates 'add' for all available information
     */
    public void add()
            throws OssiAdminException {
        ;
    }


    /**
     * Initiates 'change' for all available information
     */
    public void change()
            throws OssiAdminException {
      ;
    }


    /**
     * Initiates 'remove' for all available information
     */
    public void remove()
            throws OssiAdminException {
      ;
    }

}
