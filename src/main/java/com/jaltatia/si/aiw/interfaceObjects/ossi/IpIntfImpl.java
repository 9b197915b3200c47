/*
 * Reads and changes the IP interface settings of a system through OSSI commands. display() runs a
 * display command, clears the local field table, and copies the first returned record into it
 * through the setters. The getters read that table, each keyed by a field id. change() sends only
 * the fields marked as modified, as parallel arrays of field ids and values. Addresses are kept as
 * four separate parts: getters join them into one dotted string, and setters take a four-element
 * array. add() and remove() only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeIpInterfaces;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayIpInterfaces;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.IpInterfaces;

import java.util.Enumeration;
import java.util.Vector;

public class IpIntfImpl extends OssiAdminBase implements IpIntfInterface {

    /**
     * Prefix for the labels passed with ERROR1 to getFidValue, so a failed read names the setting,
     * for example "Ip Interfaces slot".
     */
    private static String IPINTF = "Ip Interfaces ";

    /**
     * Each label below is the prefix plus the setting's display name. Only the error text uses it,
     * never the field id.
     */
    private static String ENABLE_ETHERNET_PORT = IPINTF + "Ethernet port";
    private static String TYPE = IPINTF + "type";
    private static String SLOT = IPINTF + "slot";
    private static String CODE = IPINTF + "code";
    private static String SFX = IPINTF + "Sfx";
    private static String IP = IPINTF + "Node Ip Address";
    private static String SUBNETMASK = IPINTF + "Subnet Mask";
    private static String GATEWAY = IPINTF + "Gateway Address";
    private static String NETWORK_REGION = IPINTF + "Network region";


    /**
     * Returns the stored text as given; the string is not turned into a boolean.
     */
    public String getEnableEthernetPort() throws OssiNullPointerException {
        return getFidValue(IpInterfaces.ENABLE_ETHERNET_PORT_FID,
                           ENABLE_ETHERNET_PORT + ERROR1);
    }

    public void setEnableEthernetPort(String enableEthernetPort) {
        setFidValue(IpInterfaces.ENABLE_ETHERNET_PORT_FID, enableEthernetPort);
    }
    
    public String getType() throws OssiNullPointerException {
                return getFidValue(IpInterfaces.TYPE_FID,
                                                   TYPE + ERROR1);
    }

    public void setType(String type) {
                setFidValue(IpInterfaces.TYPE_FID, type);
    }
 
    public String getSlot() throws OssiNullPointerException {
                return getFidValue(IpInterfaces.SLOT_FID,
                                                   SLOT + ERROR1);
    }

    public void setSlot(String slot) {
                setFidValue(IpInterfaces.SLOT_FID, slot);
    }
 
    public String getCode() throws OssiNullPointerException {
                return getFidValue(IpInterfaces.CODE_FID,
                                                   CODE + ERROR1);
    }

    public void setCode(String code) {
                setFidValue(IpInterfaces.CODE_FID, code);
    }

    public String getSfx() throws OssiNullPointerException {
                return getFidValue(IpInterfaces.SFX_FID,
                                                   SFX + ERROR1);
    }

    /**
     * Private, so only display() can fill the suffix from a retrieved record.
     */
    private void setSfx(String sfx) {
                setFidValue(IpInterfaces.SFX_FID, sfx);
    }


    /**
     * Get the system ipAddress.
     * @return system ipAddress
     */
    public String getIpAddress() throws OssiNullPointerException {
      String s = "";
      s = s + getFidValue(IpInterfaces.IP1_FID, IP + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.IP2_FID, IP + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.IP3_FID, IP + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.IP4_FID, IP + ERROR1) + ".";
      s = s.substring(0, s.length() - 1);
      return s;
    }

    /**
     * Expects at least four elements, taken in order as parts one to four. A shorter array throws
     * ArrayIndexOutOfBoundsException after the earlier parts are already stored, and any extra
     * elements are ignored.
     */
    public void setIpAddress(String[] ipAddress) {
      setFidValue(IpInterfaces.IP1_FID, ipAddress[0]);
      setFidValue(IpInterfaces.IP2_FID, ipAddress[1]);
      setFidValue(IpInterfaces.IP3_FID, ipAddress[2]);
      setFidValue(IpInterfaces.IP4_FID, ipAddress[3]);
    }

    /**
     * Get the system subnetMask.
     * @return system subnetMask
     */
    public String getSubnetMask() throws OssiNullPointerException {
      // Same join and trailing-dot trim as getIpAddress, over the four subnet mask fields.
      String s = "";
      s = s + getFidValue(IpInterfaces.SUBNETMASK_IP1_FID, SUBNETMASK + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.SUBNETMASK_IP2_FID, SUBNETMASK + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.SUBNETMASK_IP3_FID, SUBNETMASK + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.SUBNETMASK_IP4_FID, SUBNETMASK + ERROR1) + ".";
      s = s.substring(0, s.length() - 1);
      return s;
    }

    /**
     * Needs four elements, like setIpAddress.
     */
    public void setSubnetMask(String[] subnetMask) {
      setFidValue(IpInterfaces.SUBNETMASK_IP1_FID, subnetMask[0]);
      setFidValue(IpInterfaces.SUBNETMASK_IP2_FID, subnetMask[1]);
      setFidValue(IpInterfaces.SUBNETMASK_IP3_FID, subnetMask[2]);
      setFidValue(IpInterfaces.SUBNETMASK_IP4_FID, subnetMask[3]);
    }

    /**
     * Get the system gatewayAddress.
     * @return system gatewayAddress
     */
    public String getGatewayAddress() throws OssiNullPointerException {
      // Same join and trim as getIpAddress, over the four gateway fields.
      String s = "";
      s = s + getFidValue(IpInterfaces.GATEWAY_IP1_FID, GATEWAY + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.GATEWAY_IP2_FID, GATEWAY + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.GATEWAY_IP3_FID, GATEWAY + ERROR1) + ".";
      s = s + getFidValue(IpInterfaces.GATEWAY_IP4_FID, GATEWAY + ERROR1) + ".";
      s = s.substring(0, s.length() - 1);
      return s;
    }

    /**
     * Needs four elements, like setIpAddress.
     */
    public void setGatewayAddress(String[] gatewayAddress) {
      setFidValue(IpInterfaces.GATEWAY_IP1_FID, gatewayAddress[0]);
      setFidValue(IpInterfaces.GATEWAY_IP2_FID, gatewayAddress[1]);
      setFidValue(IpInterfaces.GATEWAY_IP3_FID, gatewayAddress[2]);
      setFidValue(IpInterfaces.GATEWAY_IP4_FID, gatewayAddress[3]);
    }

    /**
     * Get the system networkRegion.
     * @return system networkRegion
     */
    public String getNetworkRegion() throws OssiNullPointerException {
      return getFidValue(IpInterfaces.NETWORK_REGION_FID, NETWORK_REGION + ERROR1);
    }

    public void setNetworkRegion(String networkRegion) {
      setFidValue(IpInterfaces.NETWORK_REGION_FID, networkRegion);
    }


    /**
     * Any failure is logged and rethrown as OssiAdminException, with the message passed through
     * parseOssiError. That includes a command error, an empty result, which makes nextElement
     * throw, or a record of another type.
     */
    public void display() throws OssiAdminException {
        try {
            CDisplayIpInterfaces cmd = new CDisplayIpInterfaces(ossiConn);
            Vector v = cmd.retrieve();
            Enumeration lines = v.elements();
            // Only the first record is used; any further records are ignored.
            IpInterfaces data = (IpInterfaces) lines.nextElement();

            // Clearing before the copy drops values from an earlier display or from unsent edits,
            // so the table holds only what this record supplies.
            fid_value.clear();

            setEnableEthernetPort(data.getEthernetPortEnabledString()); 
            setType(data.getType());
            setSlot(data.getSlot());
            setCode(data.getCode());
            setSfx(data.getSfx());
            // Unlike the other fields, the record gives each address as an array of parts, which
            // goes straight into the array setters.
            setIpAddress(data.getIpAddr());
            setSubnetMask(data.getSubnetMask());
            setGatewayAddress(data.getGatewayAddr());
            setNetworkRegion(data.getNetworkRegion());


        }

        catch(Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);

            throw new OssiAdminException( parseOssiError(errMsg) );
        }
	finally {
            // Runs on success and on failure, so the values just loaded through the setters, even
            // a partial load, are not reported later by getModifiedData as edits for change() to
            // send.
            clearModifiedStatus();	   
        }

    }

    /**
     * Not supported: it logs a warning and returns normally without throwing, so a caller cannot
     * tell from the call that nothing happened.
     */
    public void add() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
        // Exception ignored since op not supported.
    }

    public void change() throws OssiAdminException {

        // Holds the FidValue entries changed since the last display or successful change. If it is
        // empty, no command is sent.
        Vector updated = getModifiedData();
        int size;
        if ((size = updated.size()) != 0) {
            String[] fids = new String[size];
            String[] data = new String[size];

            // Copies each entry into two parallel arrays, so fids[i] and data[i] always refer to
            // the same field.
            for (int i = 0; i < size ; i++) {
                FidValue temp = (FidValue)updated.elementAt(i);
                fids[i] = temp.getFID(); 
                data[i] = temp.getValue();
            }
            
            try {
                CChangeIpInterfaces cmd = new CChangeIpInterfaces(ossiConn,fids,data);
                cmd.retrieve();
                    // Modified status is cleared only after the command succeeds. After a failure
                    // the edits stay pending, and a later change() sends them again.
                    clearModifiedStatus();
                }
                catch(Exception e) {

                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);

                throw new OssiAdminException( parseOssiError(errMsg) );
            }
        }
    }

    /**
     * Not supported: it only logs, like add().
     */
    public void remove() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
        // Exception ignored since op not supported.
    }

    /**
     * All the getters run in a single expression, so if any one of them throws, s stays at "" and
     * an empty string is returned rather than a partial dump.
     */
    public String toString() {
        String CR = "\n";
        String s = "";

        try {
            s = "IpIntfImpl:" + CR
                + " EthernetPortEnabled=" + getEnableEthernetPort() + CR
                + " type=" + getType() + CR
                + " slot=" + getSlot() + CR
                + " code=" + getCode() + CR
                + " sfx=" + getSfx() + CR
                + " ipAddress =" + getIpAddress() + CR
                + " subnetMask =" + getSubnetMask() + CR
                + " gatewayAddr =" + getGatewayAddress() + CR
                + " networkRegion =" + getNetworkRegion() + CR;
        }
        catch (Exception e) {
        }

        return s;
    }

}
