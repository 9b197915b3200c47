package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;

/**
 * Answers the trunk pages' questions about the call server's customer options (QSIG, private
 * networking, DS1 echo cancellation, uniform dial plan, ISDN-PRI/BRI). The options are read
 * through the SysCustOptions admin interface when the manager is made and again on update();
 * the yes/no answers are "y" or "n". One manager is kept per session under
 * "Trunk.sysparamcustoptManager".
 */
public class SysParamCustOptManager {

    private SessionManager sessMgr;

    private String qsigBasicSupplementaryServices = "n";
    private String privateNetworking = "n";
    private String ds1EchoCancellation = "n";
    private String uniformDialingPlan = "n";
    private String isdnPri = "n";
    private String isdnBri = "n";
    private int availableDS1EchoCancellation = 0;

    /**
     * Reads the customer options at once.
     * @throws Exception when the options cannot be read from the call server
     */
    public SysParamCustOptManager(SessionManager sessMgr) throws Exception {
        this.sessMgr = sessMgr;
        update();
    }

    /**
     * Reads the customer options from the call server again.
     * @throws Exception when the interface cannot be made or a field is missing
     */
    public void update() throws Exception {
        SysCustOptionsInterface custOpt = (SysCustOptionsInterface)
            sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
        custOpt.display();
        qsigBasicSupplementaryServices = yesNo(custOpt.getBasicSupplementaryServices());
        privateNetworking = yesNo(custOpt.getPrivateNetworking());
        ds1EchoCancellation = custOpt.getDS1EchoCancellation().trim();
        uniformDialingPlan = custOpt.getUniformDialingPlan().trim();
        isdnPri = custOpt.getISDNPRI().trim();
        isdnBri = custOpt.getISDNBRITrunks().trim();
        // Boards that may still get echo cancellation: the licensed maximum less those in use.
        int max;
        try {
            max = Integer.parseInt(custOpt.getMaxDS1BoardsWithEchoCancellation().trim());
        } catch (NumberFormatException e) {
            max = 0;
        }
        availableDS1EchoCancellation = Math.max(0, max - custOpt.getUsedDS1EchoCancel());
        sessMgr.getLogger().debug(this, "customer options: QSIG=" + qsigBasicSupplementaryServices
            + " private networking=" + privateNetworking + " DS1 EC=" + ds1EchoCancellation
            + " (" + availableDS1EchoCancellation + " free) UDP=" + uniformDialingPlan
            + " ISDN-PRI=" + isdnPri + " ISDN-BRI=" + isdnBri);
    }

    private static String yesNo(boolean value) {
        return value ? "y" : "n";
    }

    /** QSIG basic supplementary services. */
    public String getQSIGBasicSupplementaryServicesFeature() {
        return qsigBasicSupplementaryServices;
    }

    public String getPrivateNetworking() {
        return privateNetworking;
    }

    public String getDS1EchoCancellation() {
        return ds1EchoCancellation;
    }

    /** Number of DS1 boards that may still be given echo cancellation. */
    public int getAvailableDS1EchoCancellation() {
        return availableDS1EchoCancellation;
    }

    public String getUniformDialingPlan() {
        return uniformDialingPlan;
    }

    public String getISDNPRI() {
        return isdnPri;
    }

    public String getISDNBRI() {
        return isdnBri;
    }
}
