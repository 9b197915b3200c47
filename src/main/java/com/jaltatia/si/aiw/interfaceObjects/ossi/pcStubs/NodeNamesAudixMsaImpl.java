package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesAudixMsaInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implementation of the ossi.NodeNamesAudixMsa object for product connect (control pc
 * over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 *
 *
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesAudixMsaInterface
 */
public class NodeNamesAudixMsaImpl extends OssiAdminBase
    implements NodeNamesAudixMsaInterface{

    // constant strings of the Node Names AUDIX-MSA fields
    private static final String AUDIX_MSA = "Node-Names AUDIX-MSA ";

    private static final String SPACE = " ";

    private static final String DOT = ".";

    private static final String EMPTY = "";

    /**
     * Ends with a space so a number can follow directly, e.g. INDEX + 2 gives "index 2".
     */
    private static final String INDEX = "index ";


    /**
     * Returns the AUDIX node name data for given index
     *
     * @param index The index of the node name data to get from the
     *              Node Name screen
     *
     * @return The AUDIX node name data for the specified index
     *
     * @throws OssiNullPointerException if nothing was retrived for <index>
     */
    public NodeNameData getAudixNodeName(int index) throws OssiNullPointerException {
      // Each call builds a new NodeNameData with the same name and module list for every index. No
      // index makes this throw, so a loop that stops on OssiNullPointerException never ends here.
      return new NodeNameData("audix", "1,2,3,4");
    }


    /**
     * Sets the name (audix) and the audix modules data (1,2,3,4) for given
     * AUDIX index from the Node Names AUDIX screen.
     *
     * @param index The index of the entry to be stored from the Node Names
     *              AUDIX Screen
     * @param data  The audix node name data for the specified index
     */
    public void setAudixNodeName(int index, NodeNameData data) {
      // Empty statement. The entry is dropped, so getAudixNodeName never reflects it.
      ;
    }


    /**
     * Sets the name (audix) and the audix modules data (1,2,3,4)
     * in the <index> entry in the Node Names AUDIX Screen.
     *
     * @param index The index of the entry to be stored from the Node Names
     *              AUDIX Screen
     * @param data  The data stored in the  NodeNameData object
     * @param isNew whether the entry was modified
     */
    private void setAudixNodeName(int index, NodeNameData data, boolean isNew) {
      // Ignores all three arguments, isNew included.
      ;
    }


    // Methods that will be used to access the Ossi object

    /**
     * Perform 'display' on 'Node Names AUDIX' Form. Displays all the
     * administered node name for the ACP
     * under construction!!!
     */
    public void display()
            throws OssiAdminException {

    }


    /**
     * Perform 'add' of a list of  'Node Names AUDIX' values
     */
    public void add()
            throws OssiAdminException {

    }


    /**
     * Perform 'change' on 'Node Names AUDIX' for the ACP
     * under construction!!!
     */
    public void change()
            throws OssiAdminException {

    }


    /**
     * Perform 'remove' for administered node name
     * under construction!!!
     */
    public void remove()
            throws OssiAdminException {

    }

}
