package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implementation of the ossi.NodeNamesIPImpl object for product connect (control pc
 * over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface
 */
public class NodeNamesIPImpl extends OssiAdminBase implements
    NodeNamesIPInterface {


    /**
     * Returns the node name data for given index
     *
     * @param index    The index of the node name data to get from the
     *                 Node Names screen
     *
     * @return The node name data for the specified index
     *
     * @throws OssiNullPointerException if nothing was retrived for <index>
     */
    public NodeNameData getNodeName(int index) throws OssiNullPointerException {
      // Only indices 1 and 2 hold entries. An index of 0, a negative index or anything above 2
      // throws OssiNullPointerException, so a loop counting up from 1 stops at 3.
      switch (index) {
        // Each call returns a new object, so a caller may change it without affecting later reads.
        case 1: return  new NodeNameData("default", "0.0.0.0");
        case 2:  return  new NodeNameData("procr", "203.0.113.87");
        default: throw new OssiNullPointerException();
      }
    }


    /**
     * Sets the name and the IP address for the <index> entry in the
     * Node Names Screen.
     *
     * @param index    The index of the entry to be stored from the Node Names
     *                 Screen
     * @param data     The node name/IP addr data structure
     */
    public void setNodeName(int index, NodeNameData data) {
      // Empty statement. setNodeName does not change what getNodeName returns.
      ;
    }


    /**
     * Sets the argument in the -i data of the CLI command
     *
     * @param arg    The string as follows: "[a-zA-Z0-9_ -]+....[a-zA-Z0-9_ -]-" (Note the hyphen at the end)
     */
    public void setArgument(String arg) {
      // The format described above is not checked, and the argument is dropped.
      ;
    }


    // ------------ Methods that will be used to access the Ossi object------------------------------

    /**
     * Perform 'display' on 'Node Names' Form. Displays all the
     * administered node name/IP addresses for the ACP
     */
    public void display()
            throws OssiAdminException {

    }

    /**
     * Perform 'add' for 'Node Names' Form. Adds the administered node
     * name/IP addresses assigned to this ACP
     * under construction!!!
     */
    public void add()
            throws OssiAdminException {

    }


    /**
     * Perform 'change' on 'Node Names' for the ACP
     */
    public void change()
            throws OssiAdminException {

    }


    /**
     * Perform 'remove' for the administered node name/IP addresses
     * assigned to this ACP
     * under construction!!!
     */
    public void remove()
            throws OssiAdminException {

    }

}
