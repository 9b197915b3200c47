/*
 * Maps AUDIX-MSA node-name rows between the inherited fid_value table and NodeNameData objects
 * that hold a name and a dotted IP address. display() clears the table, runs the display command
 * and stores each non-empty row unmodified. setAudixNodeName splits an address across per-octet
 * FIDs and marks them modified, and change() sends only the modified FIDs, clearing their flags on
 * success. getAudixNodeName rebuilds the dotted address from the octet FIDs, and ossiConn must be
 * set before display() or change() run.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeNodeNamesAudixMsa;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayNodeNamesAudixMsa;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.NodeNamesAudixMsa;

import java.util.StringTokenizer;
import java.util.Vector;

public class NodeNamesAudixMsaImpl extends OssiAdminBase
    implements NodeNamesAudixMsaInterface
{
    private static final String AUDIX_MSA = "Node-Names AUDIX-MSA ";
    private static final String DOT = ".";
    private static final String EMPTY = "";
    private static final String INDEX = "index ";
    private static final String SPACE = " ";

    public NodeNamesAudixMsaImpl()
    {
        super();
    }

    /**
     * A dot follows every octet except the last. The first octet FID missing from the table, or a
     * missing name FID, makes it log the index and throw OssiNullPointerException instead of
     * returning a partial address.
     */
    public NodeNameData getAudixNodeName(int index)
        throws OssiNullPointerException
    {
        boolean hasIP = true;
        String temp = EMPTY;
        String nodeName = NodeNamesAudixMsa.getAudixNameFID(index);
        String[] ipAddr = new String[NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS];
        for (int i = 1; i <= NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS; i++) {
            ipAddr[i - 1] = NodeNamesAudixMsa.getAudixIPAddrOctetFID(index, i);
            if (!fid_value.containsKey(ipAddr[i - 1])) {
                hasIP = false;
                break;
            }
            else {
                temp += ((FidValue) fid_value.get(ipAddr[i - 1])).getValue();
                if (i < NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS) temp += DOT;
            }
        }
        if (fid_value.containsKey(nodeName) && hasIP)
            return new NodeNameData(
                    ((FidValue) fid_value.get(nodeName)).getValue(), temp);
        else {
            getLogger().error(this, AUDIX_MSA + INDEX + index);
            throw new OssiNullPointerException();
        }
    }

    public void setAudixNodeName(int index, NodeNameData data)
    {
        setAudixNodeName(index, data, true);
    }

    /**
     * Creates or overwrites the name FID and one FID per dot-separated part, all with the given
     * modified flag. The loop ends when either the octet slots or the tokens run out, so "10.0"
     * writes at most the first two octet FIDs and leaves any later ones unchanged, while surplus
     * parts are ignored.
     */
    private void setAudixNodeName(int index, NodeNameData data, boolean modified)
    {
        FidValue temp;
        String nodeName = NodeNamesAudixMsa.getAudixNameFID(index);
        if (!fid_value.containsKey(nodeName)) {
            temp = new FidValue(nodeName, data.getNodeName());
            temp.setModified(modified);
            fid_value.put(nodeName, temp);
        }
        else {
            temp = (FidValue) fid_value.get(nodeName);
            temp.setValue(data.getNodeName());
            temp.setModified(modified);
        }

        String[] ipAddr = new String[NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS];
        StringTokenizer octets = new StringTokenizer(data.getIpAddress(), DOT);
        for (int i = 1; i <= NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS && octets.hasMoreTokens(); i++) {
            ipAddr[i - 1] = NodeNamesAudixMsa.getAudixIPAddrOctetFID(index, i);
            if (!fid_value.containsKey(ipAddr[i - 1])) {
                temp = new FidValue(ipAddr[i - 1], octets.nextToken());
                temp.setModified(modified);
                fid_value.put(ipAddr[i - 1], temp);
            }
            else {
                temp = (FidValue) fid_value.get(ipAddr[i - 1]);
                temp.setValue(octets.nextToken());
                temp.setModified(modified);
            }
        }
    }

    public void display() throws OssiAdminException
    {
        // Clearing drops earlier rows and unsent edits, so the table mirrors only what this
        // display returns.
        fid_value.clear();
        
        try {
            CDisplayNodeNamesAudixMsa disp = 
                new CDisplayNodeNamesAudixMsa(ossiConn);
            NodeNamesAudixMsa temp = 
                (NodeNamesAudixMsa) disp.retrieve().firstElement();

            for (int i = 1; i <= NodeNamesAudixMsa.MAX_AUDIX_ROW; i++) {
                String name = temp.getAudixName(i);
                // Rows with an empty name are not stored, so reading them later throws.
                if (name.length() != 0) {
                    String ipAddr = EMPTY;
                    for (int j = 1; j <= NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS; j++) {
                        String octet = temp.getAudixIPAddrOctet(i, j);
                        // An empty octet becomes a space because StringTokenizer skips empty
                        // tokens: "10..0" would tokenize as 10 then 0 and shift later octets down
                        // a slot, while "10. .0" keeps a token for it.
                        if (octet.length() == 0) ipAddr += SPACE;
                        else ipAddr += octet;
                        if (j < NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS) ipAddr += DOT;
                    }
                    // Stored unmodified so change() sends only later edits.
                    setAudixNodeName(i, new NodeNameData(name, ipAddr), false);
                }
            }
        }
        catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    public void add() throws OssiAdminException {}

    public void change() throws OssiAdminException
    {
        Vector updated = getModifiedData();
        int size;
        if ((size = updated.size()) != 0) {
            // fids and data are parallel arrays filled from the same FidValue at each index, in
            // the table's enumeration order.
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                FidValue temp = (FidValue) updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeNodeNamesAudixMsa change = 
                    new CChangeNodeNamesAudixMsa(ossiConn, fids, data);
                change.retrieve();
                // Flags clear only after the command returns, so a failed send leaves the edits
                // pending for the next change().
                clearModifiedStatus();
            }
            catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    public void remove() throws OssiAdminException {}
}
