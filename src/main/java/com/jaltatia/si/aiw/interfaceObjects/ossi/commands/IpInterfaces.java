/*
 * Holds the settings of one IP interface: an ethernet-port flag, type, slot, code, suffix and node
 * name, plus three four-part addresses (IP, subnet mask, gateway) and a network region, with
 * public FID strings kept alongside them. Each address is stored as an array of octet strings that
 * can be set whole or one slot at a time. The String getters join those octets into dotted form,
 * and toString builds a multi-line dump from the getters.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class IpInterfaces
{
    public static String ENABLE_ETHERNET_PORT_FID = "6610ff01";
    public static String TYPE_FID = "6602ff01";
    public static String SLOT_FID = "6603ff01";
    public static String CODE_FID = "6604ff01";
    public static String SFX_FID = "6605ff01";
    public static String IP1_FID = "6611ff01";
    public static String IP2_FID = "6612ff01";
    public static String IP3_FID = "6613ff01";
    public static String IP4_FID = "6614ff01";
    public static String SUBNETMASK_IP1_FID = "e20cff01";
    public static String SUBNETMASK_IP2_FID = "e20dff01";
    public static String SUBNETMASK_IP3_FID = "e20eff01";
    public static String SUBNETMASK_IP4_FID = "e20fff01";
    public static String GATEWAY_IP1_FID = "e609ff01";
    public static String GATEWAY_IP2_FID = "e60aff01";
    public static String GATEWAY_IP3_FID = "e60bff01";
    public static String GATEWAY_IP4_FID = "e60cff01";
    public static String NETWORK_REGION_FID = "e60dff01";  

    private boolean ethernetPortEnabled = false;
    private String type = "";
    private String slot = "";
    private String code = "";
    private String sfx = "";
    private String nodeName = "";
    private String ipAddr[] = new String[4];
    private String subnetMask[] = {"255","255","255","0"};
    private String gatewayAddr[] = new String[4];
    /**
     * Unlike the other text fields this one starts null, so toString prints "null" for it until
     * setNetworkRegion is called.
     */
    private String networkRegion;
    
    public IpInterfaces()
    {
    }
    
    public boolean getEthernetPortEnabled()
    {
        return ethernetPortEnabled;
    }
    
    public String getEthernetPortEnabledString()
    {    
        // Renders the flag in the same "y"/"n" form that setEthernetPortEnabled(String) reads
        // back.
        return ethernetPortEnabled ? "y" : "n";
    }    
    
    public String getType()
    {
        return type;
    }
    
    public String getSlot()
    {
        return slot;
    }
    
    public String getCode()
    {
        return code;
    }
    
    public String getSfx()
    {
        return sfx;
    }

    public String getNodeName()
    {
        return nodeName;
    }
    
    public String[] getIpAddr()
    {
        // Returns the stored array itself, not a copy, so writing into it changes this object.
        return ipAddr;
    }

    /**
     * Joins the octets with dots, skipping null or empty slots, then drops the trailing dot. For
     * {"10", "0", null, "5"} the loop builds "10.0.5." and the result is "10.0.5"; with no usable
     * slot it returns the empty string.
     */
    public String getIpAddrString()
    {
        String s = "";
        
        for (int i=0;i < ipAddr.length; i++)
            if (ipAddr[i] != null && ipAddr[i].length() > 0)
                s = s + ipAddr[i] + ".";
        if (s.length() > 0)
            s = s.substring(0,s.length()-1);
        return s;
    }
    
    public String[] getSubnetMask()
    {
        return subnetMask;
    }

    /**
     * Same joining rule as getIpAddrString, applied to the mask array.
     */
    public String getSubnetMaskString()
    {
        String s = "";
        
        for (int i=0;i < subnetMask.length; i++)
            if (subnetMask[i] != null && subnetMask[i].length() > 0)
                s = s + subnetMask[i] + ".";
        if (s.length() > 0)
            s = s.substring(0,s.length()-1);
        return s;
    }
        
    public String[] getGatewayAddr()
    {
        return gatewayAddr;
    }    
    
    /**
     * Same joining rule; the gateway slots start null, so this returns the empty string until at
     * least one octet is set.
     */
    public String getGatewayAddrString()
    {
        String s = "";
        
        for (int i=0;i < gatewayAddr.length; i++)
            if (gatewayAddr[i] != null && gatewayAddr[i].length() > 0)
                s = s + gatewayAddr[i] + ".";
        if (s.length() > 0)
            s = s.substring(0,s.length()-1);
        return s;
    }

    public String getNetworkRegion()
    {
        return networkRegion;
    }
    
    public void setEthernetPortEnabled(boolean b)
    {
        ethernetPortEnabled = b;
    }
    
    public void setEthernetPortEnabled(String s)
    {
        // Only the exact lowercase "y" enables the port; "Y", "yes" or any other text disables it.
        if (s.equals("y"))
            ethernetPortEnabled = true;
        else
            ethernetPortEnabled = false;
    }

        
    public void setType(String s)
    {
        type = s;
    }

    public void setSlot(String s)
    {
        slot = s;
    }

    public void setCode(String s)
    {
        code = s;
    }

    public void setSfx(String s)
    {
        sfx = s;
    }

    public void setNodeName(String s)
    {
        nodeName = s;
    }    
    
    /**
     * Keeps the caller's array by reference, and its length becomes the bound that the per-index
     * setter checks.
     */
    public void setIpAddr(String[] s)
    {
        ipAddr = s;
    }
    
    public void setIpAddr(String s, int index)
    {
        // An index at or past the current array length is ignored without error; for a four-slot
        // array, index 4 changes nothing.
        if (index < ipAddr.length)
            ipAddr[index] = s;
    }
    
    public void setSubnetMask(String[] s)
    {
        subnetMask = s;
    }
    
    public void setSubnetMask(String s, int index)
    {
        if (index < subnetMask.length)
            subnetMask[index] = s;
    }
    
    public void setGatewayAddr(String[] s)
    {
        gatewayAddr = s;
    }
    
    public void setGatewayAddr(String s, int index)
    {
        if (index < gatewayAddr.length)
            gatewayAddr[index] = s;
    }
    
    public void setNetworkRegion(String s)
    {
        networkRegion = s;
    }
    
    public String toString()
    {
        String CR = "\n";
        String s = 
        "IpInterfaces:" + CR +
        " ethernetPortEnabled=" + getEthernetPortEnabledString() + CR +
        " type=" + getType() + CR +
        " slot=" + getSlot() + CR +
        " code=" + getCode() + CR +
        " sfx=" + getSfx() + CR +
        " ipAddr =" + getIpAddrString() + CR +
        " subnetMask =" + getSubnetMaskString() + CR +
        " gatewayAddr =" + getGatewayAddrString() + CR +
        " networkRegion =" + getNetworkRegion() + CR;

        return s;
    }
}
