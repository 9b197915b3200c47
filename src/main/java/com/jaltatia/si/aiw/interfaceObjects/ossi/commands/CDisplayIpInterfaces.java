/*
 * Issues "display ip-interfaces" as scalar data and maps the returned columns onto an IpInterfaces
 * object. The five leading columns are read without any check. The address, mask, gateway and
 * network-region reads are each guarded by the array length, so a short row leaves the later
 * fields unset.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayIpInterfaces extends OssiScalarData {
    private static int MAX_FIELDS = 4;

    public static final String cmd = "display ip-interfaces ";

    /**
     * There are eighteen IDs, matching the 5 + 4 + 4 + 4 + 1 columns that processRow can read.
     */
    public static final String[] fids = { "6610ff01", "6602ff01", "6603ff01", "6604ff01", "6605ff01", "6611ff01",
            "6612ff01", "6613ff01", "6614ff01", "e20cff01", "e20dff01", "e20eff01", "e20fff01", "e609ff01", "e60aff01",
            "e60bff01", "e60cff01", "e60dff01" };

    public CDisplayIpInterfaces(OssiTarget pbxConnection) {
        super(pbxConnection, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean first, boolean last) {
        IpInterfaces sys = new IpInterfaces();
               
        int i = 0;
        sys.setEthernetPortEnabled(strValue(columns[i++]));
        sys.setType(strValue(columns[i++]));
        sys.setSlot(strValue(columns[i++]));
        sys.setCode(strValue(columns[i++]));
        sys.setSfx(strValue(columns[i++]));
        
        // Each group has four slots. With 18 columns, the IP addresses come from columns[5..8],
        // the masks from [9..12] and the gateways from [13..16].
        for (int p = 0; p < MAX_FIELDS; p++) {
            if (i< columns.length) {
                sys.setIpAddr(strValue(columns[i++]), p);
            }
        }
        
        for (int p = 0; p < MAX_FIELDS; p++) {
            if (i< columns.length) {
                sys.setSubnetMask(strValue(columns[i++]), p);
            }
        }
        
        for (int p = 0; p < MAX_FIELDS; p++) {
            if (i< columns.length) {
                sys.setGatewayAddr(strValue(columns[i++]), p);
            }
        }
        
        // The network region is columns[17] only when all eighteen columns are present.
        if (i< columns.length) {
            sys.setNetworkRegion(strValue(columns[i++]));
        }
        
        return sys;
    }

}
