/*
 * Issues display system-parameters customer-options and maps its single row into a DisplaySysCust.
 * processRow first reads thirty-four scalar columns through dedicated setters, in a fixed order.
 * It then reads MAX_IP_REGISTRATIONS pairs of columns for registration limits. The field list
 * given to the base comes from DisplaySysCust.getAllFIDs(), and this reading order assumes that
 * list follows the same sequence.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySysCust extends OssiTableData
{
    public static final String CMD = "display system-parameters customer-options";

    public CDisplaySysCust(final OssiTarget ossi)
    {
        super(ossi, CMD, DisplaySysCust.getAllFIDs());
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        final DisplaySysCust sys = new DisplaySysCust();
        int i = 0;

        // Each setter takes the next column. After the last scalar, i is 34, which is where the
        // registration pairs begin.
        sys.setMaxXmobileStation(strValue(columns[i++]));
        sys.setMaxAdminIpTrunks(strValue(columns[i++]));
        sys.setUsedAdminIpTrunks(strValue(columns[i++]));
        sys.setMaxDS1BoardsWithEchoCancellation(strValue(columns[i++]));
        sys.setUsedDS1EchoCancel(strValue(columns[i++]));
        sys.setArs(strValue(columns[i++]));
        sys.setArsAarPartitioning(strValue(columns[i++]));
        sys.setArsAarDialingNoFAC(strValue(columns[i++]));
        sys.setDS1EchoCancellation(strValue(columns[i++]));
        sys.setEmergencyAccessAttd(strValue(columns[i++]));
        sys.setEnableDadminLogin(strValue(columns[i++]));
        sys.setEnhancedEC500(strValue(columns[i++]));
        sys.setExtendedCvgFwdAdmin(strValue(columns[i++]));
        sys.setHospitality(strValue(columns[i++]));
        sys.setIpTrunks(strValue(columns[i++]));
        sys.setIpStations(strValue(columns[i++]));
        sys.setIsdnBriTrunks(strValue(columns[i++]));
        sys.setIsdnPri(strValue(columns[i++]));
        sys.setPSA(strValue(columns[i++]));
        sys.setChangeCORByFAC(strValue(columns[i++]));
        sys.setPrivateNetworking(strValue(columns[i++]));
        sys.setProcessorEthernet(strValue(columns[i++]));
        sys.setTenantPartitioning(strValue(columns[i++]));
        sys.setTti(strValue(columns[i++]));
        sys.setUniformDialPlan(strValue(columns[i++]));
        sys.setEnhancedConferencing(strValue(columns[i++]));
        sys.setPostedMessages(strValue(columns[i++]));
        sys.setServiceObserving(strValue(columns[i++]));
        sys.setACD(strValue(columns[i++]));
        sys.setBasicCallSetup(strValue(columns[i++]));
        sys.setBasicSuppServ(strValue(columns[i++]));
        sys.setSupplementaryServicesWithRerouting(strValue(columns[i++]));
        sys.setTransferIntoQSIGVoiceMail(strValue(columns[i++]));
        sys.setValueAdded(strValue(columns[i++]));

        for (int j = 1; j <= DisplaySysCust.MAX_IP_REGISTRATIONS; j++)
        {
            // Java evaluates arguments left to right, so the first argument gets column i and the
            // second gets column i+1. For j = 1 these are columns 34 and 35. Splitting this call
            // into separate statements must keep that order.
            sys.setIpRegistLimit(strValue(columns[i++]), strValue(columns[i++]));
        }

        return sys;
    }
}
