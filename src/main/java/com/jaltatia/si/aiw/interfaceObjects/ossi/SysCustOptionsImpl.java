package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySysCust;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DisplaySysCust;

import java.util.Vector;

/**
 * Class SysCustOptionsImpl handles all administration operations related to the customer options in the PBX.
 * This object does not allow running the add, remove and change ossi commands.
 * FIDS currently included in the implementation of the object are:
 *
 * list system-parameters customer-options
 */
public class SysCustOptionsImpl extends OssiAdminBase implements SysCustOptionsInterface {

    /**
     * The trailing space makes each label read as "System-Parameters Customer-Options Ip Trunks".
     * The labels feed only log and error text and are never used as map keys.
     */
    private static final String SYSCUST = "System-Parameters Customer-Options ";
    private static final String PROCESSOR_ETHERNET = SYSCUST + "Processor Ethernet port";
    private static final String IP_TRUNK = SYSCUST + "Ip Trunks";
    private static final String IP_STATION = SYSCUST + "Ip Stations";
    private static final String ISDN_PRI = SYSCUST + "ISDN PRI Trunks";
    private static final String ISDN_BRI = SYSCUST + "ISDN BRI Trunks";
    private static final String TTI = SYSCUST + "TTI";
    private static final String UNIFORM_DIALPLAN = SYSCUST + "Uniform Dialplan";
    private static final String MAX_XMOBILE_STATIONS = SYSCUST + "Max Xmobile Station";
    private static final String ARS = SYSCUST + "ARS";
    private static final String ENHANCED_EC500 = SYSCUST + "Enhanced EC500";
    private static final String EXTENDED_CVG = SYSCUST + "Extended Cvg/Fwd Admin";
    private static final String ENABLE_DADMIN_LOGIN = SYSCUST + "Enable dadmin login";
    private static final String MAX_DS1_BOARD_WITH_ECHO_CANCELLATION = SYSCUST + "Maximum DS1 board with echo cancellation";
    private static final String DS1_ECHO_CANCELLATION = SYSCUST + "DS1 echo cancellation";
    private static final String USED_DS1_ECHO_CANCEL = SYSCUST + "Used DS1 Board with Echo Cancellation";
    private static final String MAX_ADMIN_IP_TRUNKS = SYSCUST + "Maximum Administered IP Trunks";
    private static final String USED_ADMIN_IP_TRUNKS = SYSCUST + "Used Administered IP Trunks";
    private static final String ARS_AAR_DIALING_NO_FAC = SYSCUST + "ARS/AAR Dialing without FAC";
    private static final String PRIVATE_NETWORKING = SYSCUST + "Private Networking";
    /**
     * It ends with ": " because the registration pid is appended right after it.
     */
    private static final String IP_REGIST_LIMIT = SYSCUST + "IP Registration Limit: ";
    private static final String EMERGENCY_ACCESS_ATTD = SYSCUST + "Emergency Access to Attendant";
    private static final String PSA = SYSCUST + "PSA";
    private static final String BASIC_SUPP_SERV = SYSCUST + "Basic Supplementary Services";
    private static final String HOSPITALITY_BSC = SYSCUST + "Hospitality (Basic)";
    private static final String SERV_OBSRV_BSC = SYSCUST + "Service Observing (Basic)";
    private static final String TENANT_PARTITIONING = SYSCUST + "Tenant Partitioning";
    private static final String ARS_AAR_PARTITIONING = SYSCUST + "ARS/AAR Partitioning";
    private static final String BASIC_CALL_SETUP = SYSCUST + "Basic Call Setup";
    private static final String SUPP_SERV_REROUTING = SYSCUST + "Supplementary Services with Rerouting";
    private static final String TRANSFER_INTO_QSIG_VMAIL = SYSCUST + "Transfer into QSIG Voice Mail";
    private static final String VALUE_ADDED = SYSCUST + "Value Added (VALU)";
    private static final String CHANGE_COR_BY_FAC = SYSCUST + "Change COR by FAC";
    private static final String ENHANCED_CONFERENCING = SYSCUST + "Enhanced Conferencing";
    private static final String POSTED_MESSAGES = SYSCUST + "Posted Messages";

    /**
     * Like the labels above, this is used only as message text for getACD().
     */
    private static final String ACD = SYSCUST + "ACD";


        /**
         * Get the value for the FIDD 660a-ff00 from the queried screen.
         * @return a String.
         */
        public String getProcessorEthernet() throws OssiNullPointerException {
            // The getter and setFidValue must use the same key. FID 660a-ff00 is written without
            // the hyphen, and the second argument is only message text built from the label plus
            // ERROR1.
            return getFidValue("660aff00",
                                PROCESSOR_ETHERNET + ERROR1);
        }

        /**
         * Set the value for the FIDD 660a-ff00
         * @param name a String.
         */
        private void setProcessorEthernet(String name) throws OssiNullPointerException {
            setFidValue("660aff00", name);
        }

        /**
         * Get the value for the FIDD 6604-ff00 from the queried screen.
         * @return a String.
         */
        public String getIPTrunks() throws OssiNullPointerException {
            return getFidValue("6604ff00",
                                IP_TRUNK + ERROR1);
        }

        /**
         * Set the value for the FIDD 6604-ff00
         * @param name a String.
         */
        private void setIPTrunks(String name) throws OssiNullPointerException {
            setFidValue("6604ff00", name);
        }

        /**
         * Get the value for the FIDD 6603-ff00 from the queried screen.
         * @return a String.
         */
        public String getIPStations() throws OssiNullPointerException {
            return getFidValue("6603ff00",
                                IP_STATION + ERROR1);
        }

        /**
         * Set the value for the FIDD 6603-ff00
         * @param name a String.
         */
        private void setIPStations(String name) throws OssiNullPointerException {
            setFidValue("6603ff00", name);
        }

        /**
         * Get the value for the FIDD 0012-ff00 from the queried screen.
         * @return a String.
         */
        public String getISDNPRI() throws OssiNullPointerException {
            return getFidValue("0012ff00",
                                ISDN_PRI + ERROR1);
        }

        /**
         * Set the value for the FIDD 0012-ff00
         * @param name a String.
         */
        private void setISDNPRI(String name) throws OssiNullPointerException {
            setFidValue("0012ff00", name);
        }

        /**
         * Get the value for the FIDD 5601-ff00 from the queried screen.
         * @return a String.
         */
        public String getISDNBRITrunks() throws OssiNullPointerException {
            return getFidValue("5601ff00",
                                ISDN_BRI + ERROR1);
        }

        /**
         * Set the value for the FIDD 5601-ff00
         * @param name a String.
         */
        private void setISDNBRITrunks(String name) throws OssiNullPointerException {
            setFidValue("5601ff00", name);
        }

        /**
         * Get the value for the FIDD 0fa3-ff00 from the queried screen.
         * @return a String.
         */
        public String getTTI() throws OssiNullPointerException {
            return getFidValue("0fa3ff00",
                                TTI + ERROR1);
        }

        /**
         * Set the value for the FIDD 0fa3-ff00
         * @param name a String.
         */
        private void setTTI(String name) throws OssiNullPointerException {
            setFidValue("0fa3ff00", name);
        }

        /**
         * Get the value for the FIDD 0009-ff00 from the queried screen.
         * @return a String indicating the uniform dialing plan.
         */
        public String getUniformDialingPlan() throws OssiNullPointerException {
            return getFidValue("0009ff00",
                                UNIFORM_DIALPLAN + ERROR1);
        }

        /**
         * Set the value for the FIDD 0009-ff00
         * @param name a String.
         */
        private void setUniformDialingPlan(String name) throws OssiNullPointerException {
            setFidValue("0009ff00", name);
        }


        /**
         * Get the value for the FIDD e01b-ff00 from the queried screen.
         * @return a String.
         */
        public String getMaxXmobileStation() throws OssiNullPointerException {
            return getFidValue("e01bff00",
                                MAX_XMOBILE_STATIONS + ERROR1);
        }

        /**
         * Set the value for the FIDD e01b-ff00
         * @param name a String.
         */
        private void setMaxXmobileStation(String name) throws OssiNullPointerException {
            setFidValue("e01bff00", name);
        }

        /**
         * Get the value for the FIDD 0001-ff00 from the queried screen.
         * @return a String.
         */
        public String getArs() throws OssiNullPointerException {
            return getFidValue("0001ff00",
                                ARS + ERROR1);
        }

        /**
         * Set the value for the FIDD 0001-ff00
         * @param status a String.
         */
        private void setArs(String status) throws OssiNullPointerException {
            setFidValue("0001ff00", status);
        }



        /**
         * Get the value for the FIDD 000f-ff00 from the queried screen.
         * @return a String.
         */
        public String getArsAarPartitioning() throws OssiNullPointerException {
            return getFidValue("000fff00",
                                ARS_AAR_PARTITIONING + ERROR1);
        }
        /**
         * Set the value for the FIDD 000f-ff00
         * @param status a String.
         */
        private void setArsAarPartitioning(String status) {
            // This writes the same key, "000fff00", that getArsAarPartitioning() reads.
            setFidValue("000fff00", status);
        }

        /**
         * Get the value for the FIDD 6a04-ff00 from the queried screen.
         * @return a String.
         */
        public String getEnhancedEC500() throws OssiNullPointerException {
            return getFidValue("6a04ff00",
                                ENHANCED_EC500 + ERROR1);
        }

        /**
         * Set the value for the FIDD 6a04-ff00
         * @param status a String.
         */
        private void setEnhancedEC500(String status) throws OssiNullPointerException {
            setFidValue("6a04ff00", status);
        }
        /**
         * Get the value for the FIDD 4e26-ff00 from the queried screen.
         * @return a String.
         */
        public String getExtendedCvg() throws OssiNullPointerException {
            return getFidValue("4e26ff00",
                                EXTENDED_CVG + ERROR1);
        }

        /**
         * Set the value for the FIDD 4e26-ff00
         * @param status a String.
         */
        private void setExtendedCvg(String status) throws OssiNullPointerException {
            setFidValue("4e26ff00", status);
        }

        /**
         * Get the value for the FIDD 6c06-ff00 from the queried screen.
         * @return a String.
         */
        public String getEnableDadminLogin() throws OssiNullPointerException {
            return getFidValue("6c06ff00",
                                ENABLE_DADMIN_LOGIN + ERROR1);
        }

        /**
         * Set the value for the FIDD 6c06-ff00
         * @param status a String.
         */
        private void setEnableDadminLogin(String status) throws OssiNullPointerException {
            setFidValue("6c06ff00", status);
        }

        /**
         * Get the value for the FIDD e86a-ff00 from the queried screen.
         * @return a String.
         */
        public String getMaxDS1BoardsWithEchoCancellation() throws OssiNullPointerException {
            return getFidValue("e86aff00",
                                MAX_DS1_BOARD_WITH_ECHO_CANCELLATION + ERROR1);
        }

        /**
         * Set the value for the FIDD e86a-ff00
         * @param status a String.
         */
        private void setMaxDS1BoardsWithEchoCancellation(String status) throws OssiNullPointerException {
            setFidValue("e86aff00", status);
        }

        /**
         * Get the value for the FIDD 680a-ff00 from the queried screen.
         * @return a String.
         */
        public String getDS1EchoCancellation() throws OssiNullPointerException {
            return getFidValue("680aff00",
                                DS1_ECHO_CANCELLATION + ERROR1);
        }

        /**
         * Set the value for the FIDD 680a-ff00
         * @param status a String.
         */
        private void setDS1EchoCancellation(String status) throws OssiNullPointerException {
            setFidValue("680aff00", status);
        }

        /**
         * Get the value for the FIDD 6e14-ff00 from the queried screen.
         * @return an int.
         */
        public int getUsedDS1EchoCancel() throws OssiNullPointerException {
            // The explicit check turns a missing key into a logged OssiNullPointerException.
            // Without it, get() would return null and the getValue() call would fail without a log
            // entry.
            if (!fid_value.containsKey("6e14ff00")) {
                getLogger().error(this, "getUsedDS1EchoCancel error:" + USED_DS1_ECHO_CANCEL);
                throw new OssiNullPointerException();
            }
            // Integer.parseInt accepts only an optional sign and digits, so "12" gives 12. An
            // empty string, " 12", or anything above 2147483647 throws NumberFormatException,
            // which is unchecked and not covered by the throws clause.
            return Integer.parseInt (((FidValue)fid_value.get("6e14ff00")).getValue());
        }

        /**
         * Set the value for the FIDD 6e14-ff00
         * @param num a String.
         */
         private void setUsedDS1EchoCancel(String num) {
            // The key must match the getter's literal exactly: FID 6e14-ff00 is stored as
            // "6e14ff00", without the hyphen. A mismatch makes the getter throw even after a
            // successful display().
            FidValue temp;
            if (!fid_value.containsKey("6e14ff00")) {
                temp = new FidValue("6e14ff00", num);
                fid_value.put("6e14ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("6e14ff00");
                temp.setValue(num);
            }

        }

        /**
         * Get the value for the FIDD e602-ff00 from the queried screen.
         * @return an int.
         */
        public int getMaxAdminIpTrunks() throws OssiNullPointerException   {
            if (!fid_value.containsKey("e602ff00")) {
                getLogger().error(this, "getMaxAdminIpTrunks error:" + MAX_ADMIN_IP_TRUNKS);
                throw new OssiNullPointerException();
            }
            // The same parsing rule applies as for the used DS1 count: digits only, within int
            // range, otherwise NumberFormatException.
            return Integer.parseInt (((FidValue)fid_value.get("e602ff00")).getValue());
        }

        /**
         * Set the value for the FIDD e602-ff00
         * @param num a String.
         */
         private void setMaxAdminIpTrunks(String num) {
            FidValue temp;
            if (!fid_value.containsKey("e602ff00")) {
                temp = new FidValue("e602ff00", num);
                fid_value.put("e602ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("e602ff00");
                temp.setValue(num);
            }

        }

        /**
         * Get the value for the FIDD 6e08-ff00 from the queried screen.
         * @return an int.
         */
        public int getUsedAdminIpTrunks() throws OssiNullPointerException   {
            if (!fid_value.containsKey("6e08ff00")) {
                getLogger().error(this, "getUsedAdminIpTrunks error:" + USED_ADMIN_IP_TRUNKS);
                throw new OssiNullPointerException();
            }
            // The same parsing rule applies: a blank or non-numeric value from the screen throws
            // NumberFormatException here, not in display().
            return Integer.parseInt (((FidValue)fid_value.get("6e08ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 6e08-ff00
         * @param num a String.
         */
        private void setUsedAdminIpTrunks(String num) {
            FidValue temp;
            if (!fid_value.containsKey("6e08ff00")) {
                temp = new FidValue("6e08ff00", num);
                fid_value.put("6e08ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("6e08ff00");
                temp.setValue(num);
            }

        }

        /**
         * Get the value for the FIDD 6204-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getArsAarDialingNoFAC() throws OssiNullPointerException {
            if (!fid_value.containsKey("6204ff00")) {
                getLogger().error(this, "getArsAarDialingNoFAC error:" + ARS_AAR_DIALING_NO_FAC);
                throw new OssiNullPointerException();
            }
            // The conversion is left to stringToBoolean. The matching setter documents its input
            // as "y" or "n".
            return stringToBoolean( ((FidValue)fid_value.get("6204ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 6204-ff00
         * @param status a character y or n.
         */
        private void setArsAarDialingNoFAC(String status) {
            FidValue temp;
            if (!fid_value.containsKey("6204ff00")) {
                temp = new FidValue("6204ff00", status);
                fid_value.put("6204ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("6204ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 000c-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getEmergencyAccessAttd() throws OssiNullPointerException {

            if (!fid_value.containsKey("000cff00")) {
                getLogger().error(this, "getEmergencyAccessAttd error:" + EMERGENCY_ACCESS_ATTD);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("000cff00")).getValue());

        }

        /**
         * Set the value for the FIDD 000c-ff00
         * @param status a character y or n.
         */
        private void setEmergencyAccessAttd(String status) {
            FidValue temp;
            if (!fid_value.containsKey("000cff00")) {
                temp = new FidValue("000cff00", status);
                fid_value.put("000cff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("000cff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 4e22-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getPSA() throws OssiNullPointerException {
            if (!fid_value.containsKey("4e22ff00")) {
                getLogger().error(this, "getPSA error:" + PSA);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("4e22ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 4e22-ff00
         * @param status a character y or n.
         */
        private void setPSA(String status) {
            FidValue temp;
            if (!fid_value.containsKey("4e22ff00")) {
                temp = new FidValue("4e22ff00", status);
                fid_value.put("4e22ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("4e22ff00");
                temp.setValue(status);
            }

        }

         /**
         * Get the value for the FIDD 0006-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getPrivateNetworking() throws OssiNullPointerException {
            if (!fid_value.containsKey("0006ff00")) {
                getLogger().error(this, "getPrivateNetworking error:" + PRIVATE_NETWORKING);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("0006ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 0006-ff00
         * @param status a character y or n.
         */
        private void setPrivateNetworking(String status) {
            FidValue temp;
            if (!fid_value.containsKey("0006ff00")) {
                temp = new FidValue("0006ff00", status);
                fid_value.put("0006ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("0006ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 4e23-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getBasicCallSetup() throws OssiNullPointerException {
            if (!fid_value.containsKey("4e23ff00")) {
                getLogger().error(this, "getBasicCallSetup error:" + BASIC_CALL_SETUP);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("4e23ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 4e23-ff00
         * @param status a character y or n.
         */
        private void setBasicCallSetup(String status) {
            FidValue temp;
            if (!fid_value.containsKey("4e23ff00")) {
                temp = new FidValue("4e23ff00", status);
                fid_value.put("4e23ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("4e23ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 4e24-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getBasicSupplementaryServices() throws OssiNullPointerException {
            if (!fid_value.containsKey("4e24ff00")) {
                getLogger().error(this, "getBasicSupplementaryServices error:" + BASIC_SUPP_SERV);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("4e24ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 4e24-ff00
         * @param status a character y or n.
         */
        private void setBasicSupplementaryServices(String status) {
            FidValue temp;
            if (!fid_value.containsKey("4e24ff00")) {
                temp = new FidValue("4e24ff00", status);
                fid_value.put("4e24ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("4e24ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 4e25-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getSupplementaryServicesWithRerouting() throws OssiNullPointerException {
            if (!fid_value.containsKey("4e25ff00")) {
                getLogger().error(this, "getSupplementaryServicesWithRerouting error:" + SUPP_SERV_REROUTING);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("4e25ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 4e25-ff00
         * @param status a character y or n.
         */
        private void setSupplementaryServicesWithRerouting(String status) {
            FidValue temp;
            if (!fid_value.containsKey("4e25ff00")) {
                temp = new FidValue("4e25ff00", status);
                fid_value.put("4e25ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("4e25ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 6605-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getTransferIntoQSIGVoiceMail() throws OssiNullPointerException {
            if (!fid_value.containsKey("6605ff00")) {
                getLogger().error(this, "getTransferIntoQSIGVoiceMail error:" + TRANSFER_INTO_QSIG_VMAIL);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("6605ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 6605-ff00
         * @param status a character y or n.
         */
        private void setTransferIntoQSIGVoiceMail(String status) {
            FidValue temp;
            if (!fid_value.containsKey("6605ff00")) {
                temp = new FidValue("6605ff00", status);
                fid_value.put("6605ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("6605ff00");
                temp.setValue(status);
            }

        }

        /**
         * Get the value for the FIDD 6200-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getValueAdded() throws OssiNullPointerException {
            if (!fid_value.containsKey("6200ff00")) {
                getLogger().error(this, "getValueAdded error:" + VALUE_ADDED);
                throw new OssiNullPointerException();
            }
            return stringToBoolean( ((FidValue)fid_value.get("6200ff00")).getValue());

        }

        /**
         * Set the value for the FIDD 6200-ff00
         * @param status a character y or n.
         */
        private void setValueAdded(String status) {
            FidValue temp;
            if (!fid_value.containsKey("6200ff00")) {
                temp = new FidValue("6200ff00", status);
                fid_value.put("6200ff00", temp);
            }
            else {
                temp = (FidValue)fid_value.get("6200ff00");
                temp.setValue(status);
            }

        }

        /**
         * This is shared by the IP_Phone and IP_Soft limits. The key is a plain label, not a hex
         * FID, but it lives in the same fid_value map, so it must never equal any FID key used in
         * this class.
         */
        private int getIpRegistLimit(String pid) throws OssiNullPointerException {
            if (!fid_value.containsKey(pid)) {
                // IP_REGIST_LIMIT ends in ": ", so the message reads "... IP Registration Limit:
                // IP_Phone".
                getLogger().error(this, "getIpRegistLimit error:" + IP_REGIST_LIMIT + pid);
                throw new OssiNullPointerException();
            }
            return Integer.parseInt (((FidValue)fid_value.get(pid)).getValue());

        }

        /**
         * Set the value for the FIDD.
         */
        private void setIpRegistLimit(String pid, String num) {
            // When the key already exists, the stored FidValue is updated in place rather than
            // replaced, so any holder of that object sees the new value.
            FidValue temp;
            if (!fid_value.containsKey(pid)) {
                temp = new FidValue(pid, num);
                fid_value.put(pid, temp);
            }
            else {
                temp = (FidValue)fid_value.get(pid);
                temp.setValue(num);
            }

        }

        /**
         * Get the value for the FIDD IP_Phone from the queried screen.
         * @return an int.
         */
        public int getIpPhoneLimit() throws OssiNullPointerException {
            // This reads the entry that display() stores under "IP_Phone".
            return getIpRegistLimit("IP_Phone");
        }

        /**
         * Get the value for the FIDD IP_Soft from the queried screen.
         * @return an int.
         */
        public int getIpSoftLimit() throws OssiNullPointerException {
            // This reads the entry that display() stores under "IP_Soft".
            return getIpRegistLimit("IP_Soft");
        }

        /**
         * Get the value for the FIDD 000d-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getHospitality() throws OssiNullPointerException {
            // This group passes the bare label, without ERROR1, to getFidValue, and its setters
            // pass false as the third argument to setFidValue. When moving a field into or out of
            // this group, change both halves together.
            return stringToBoolean( getFidValue("000dff00",
                                HOSPITALITY_BSC));
        }

        /**
         * Set the value for the FIDD 000d-ff00.
         */
        private void setHospitality(String status) {
            // The false argument is passed here and by every setter in this group, unlike the
            // two-argument calls used for the string fields.
            setFidValue("000dff00", status, false);
        }

        /**
         * Get the value for the FIDD 000a-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getServiceObserving() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("000aff00",
                                SERV_OBSRV_BSC));
        }

        /**
         * Set the value for the FIDD 000a-ff00.
         */
        private void setServiceObserving(String status) {
            setFidValue("000aff00", status, false);
        }

        /**
         * Get the value for the FIDD ca3b-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getTenantPartitioning() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("ca3bff00",
                                TENANT_PARTITIONING));
        }

        /**
         * Set the value for the FIDD ca3b-ff00.
         */
        private void setTenantPartitioning(String status) {
            setFidValue("ca3bff00", status, false);
        }

        /**
         * Get the value for the FIDD 6608-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getChangeCORByFAC() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("6608ff00",
                                CHANGE_COR_BY_FAC));
        }

        /**
         * Set the value for the FIDD 6608-ff00.
         */
        private void setChangeCORByFAC(String status) {
            setFidValue("6608ff00", status, false);
        }

        /**
         * Get the value for the FIDD 6c05-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getEnhancedConferencing() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("6c05ff00",
                                        ENHANCED_CONFERENCING));
        }

        /**
         * Set the value for the FIDD 6c05-ff00.
         */
        private void setEnhancedConferencing(String status) {
            setFidValue("6c05ff00", status, false);
        }

        /**
         * Get the value for the FIDD 6d08-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getPostedMessages() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("6d08ff00",
                                POSTED_MESSAGES));
        }

        /**
         * Set the value for the FIDD 6d08-ff00.
         */
        private void setPostedMessages(String status) {
            setFidValue("6d08ff00", status, false);
        }

        /**
         * Get the value for the FIDD 000b-ff00 from the queried screen.
         * @return a boolean.
         */
        public boolean getACD() throws OssiNullPointerException {
            return stringToBoolean( getFidValue("000bff00",
                                ACD));
        }

        /**
         * Set the value for the FIDD 000b-ff00.
         */
        private void setACD(String status) {
            setFidValue("000bff00", status, false);
        }


        /**
         * Queries the PBX for the customer options and reloads all field
         * values of this object from the result. All fields are marked as
         * unmodified afterwards.
         */
        public void display()throws OssiAdminException {
            try {
                CDisplaySysCust cmd = new CDisplaySysCust(ossiConn);

                Vector v = cmd.retrieve();
                // firstElement() throws NoSuchElementException on an empty result. That lands in
                // the generic catch below and is rethrown as OssiAdminException. Only the first
                // element of the result is used.
                DisplaySysCust data = (DisplaySysCust) v.firstElement();

                // The map is cleared only after the query has returned a first element, so a
                // failed retrieve leaves the earlier values in place. From here on, each setter
                // below finds no entry and creates a fresh FidValue, so no field keeps a value
                // from an earlier display().
                fid_value.clear();
                setProcessorEthernet(data.getProcessorEthernet());
                setIPTrunks(data.getIpTrunks());
                setIPStations(data.getIpStations());
                setISDNPRI(data.getIsdnPri());
                setISDNBRITrunks(data.getIsdnBriTrunks());
                setTTI(data.getTti());
                setUniformDialingPlan(data.getUniformDialPlan());
                setMaxXmobileStation(data.getMaxXmobileStation());
                // Setter order matters only relative to the clear() above. Each call writes its
                // own key, so these lines can be reordered.
                setArs(data.getArs());
                setEnhancedEC500(data.getEnhancedEC500());
                setExtendedCvg(data.getExtendedCvgFwdAdmin());
                setEnableDadminLogin(data.getEnableDadminLogin());
                setMaxDS1BoardsWithEchoCancellation(data.getMaxDS1BoardsWithEchoCancellation());
                setDS1EchoCancellation(data.getDS1EchoCancellation());
                // Counts are stored as strings and parsed only when read. A non-numeric value
                // therefore does not fail display(); it fails the matching int getter later.
                setUsedDS1EchoCancel(data.getUsedDS1EchoCancel());
                setMaxAdminIpTrunks(data.getMaxAdminIpTrunks());
                setUsedAdminIpTrunks(data.getUsedAdminIpTrunks());
                setArsAarDialingNoFAC(data.getArsAarDialingNoFAC());
                setPrivateNetworking(data.getPrivateNetworking());
                // "IP_Phone" must be the same literal that getIpPhoneLimit() reads. If only one
                // side changes, that getter throws after every display().
                setIpRegistLimit("IP_Phone", data.getIpRegistLimit("IP_Phone"));
                setEmergencyAccessAttd(data.getEmergencyAccessAttd());
                setPSA(data.getPSA());
                // "IP_Soft" must match getIpSoftLimit() in the same way.
                setIpRegistLimit("IP_Soft", data.getIpRegistLimit("IP_Soft"));
                setBasicSupplementaryServices(data.getBasicSuppServ());
                setHospitality(data.getHospitality());
                setServiceObserving(data.getServiceObserving());
                setTenantPartitioning(data.getTenantPartitioning());
                setArsAarPartitioning(data.getArsAarPartitioning());
                setBasicCallSetup(data.getBasicCallSetup());
                setSupplementaryServicesWithRerouting(data.getSupplementaryServicesWithRerouting());
                setTransferIntoQSIGVoiceMail(data.getTransferIntoQSIGVoiceMail());
                setValueAdded(data.getValueAdded());
                setChangeCORByFAC(data.getChangeCORByFAC());
                setEnhancedConferencing(data.getEnhancedConferencing());
                setPostedMessages(data.getPostedMessages());
                setACD(data.getACD());
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // This exception is caught separately only to log its own text. It is wrapped and
                // rethrown exactly like any other exception below.
                getLogger().error(this, "Array index out of bound" + e.toString());
                throw new OssiAdminException(parseOssiError(e.getMessage()));
            }
            catch (Exception e) {
                // The message may be null for some exceptions. It is passed on to parseOssiError
                // unchanged.
                String errMsg = e.getMessage();
                getLogger().error(this, e.toString() + " " + errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
            finally {
                // This runs on success and failure alike. If a setter above throws, the map holds
                // only the fields set before it, and the modified status is still cleared.
                clearModifiedStatus();
            }
        }


        /**
         * Not supported for this object; only logs a warning.
         */
        public void add() throws OssiAdminException {
            // This returns normally without sending any command, so a caller gets no exception to
            // show that nothing changed on the PBX.
            getLogger ().warning (this, NOT_AVAILABLE_OP+"add()");
        }

        /**
         * Not supported for this object; only logs a warning.
         */
        public void change() throws OssiAdminException {
            // It returns normally as well. Values set on this object are never written back by
            // this call.
            getLogger ().warning (this, NOT_AVAILABLE_OP+"change()");
        }

        /**
         * Not supported for this object; only logs a warning.
         */
        public void remove()throws OssiAdminException {
            // It returns normally as well. No remove command is issued.
            getLogger ().warning (this, NOT_AVAILABLE_OP+"remove()");
        }

        @Override
        public String toString() {
            // Lines are separated by "\n" alone.
            String CR = "\n";
            String s = "";
            // The string is assigned only after every getter has returned, so one missing field
            // (OssiNullPointerException) or one non-numeric count (NumberFormatException) makes
            // toString() return the empty string, not a partial dump. Before the first successful
            // display() there is no "6e14ff00" entry, so the result is empty then too.
            try {
                s = "SysCustOptionsImpl:" + CR +
                    " processorEthernet=" + this.getProcessorEthernet() + CR +
                    " ipTrunks=" + this.getIPTrunks() + CR +
                    " ipStations=" + this.getIPStations() + CR +
                    " isdnPri =" + this.getISDNPRI() + CR +
                    " isdnBriTrunks =" + this.getISDNBRITrunks() + CR +
                    " tti=" + this.getTTI() + CR +
                    " uniformDialPlan=" + this.getUniformDialingPlan() + CR +
                    " maxXmobileStation=" + this.getMaxXmobileStation() + CR +
                    " ars=" + this.getArs() + CR +
                    " enhancedEC500=" + this.getEnhancedEC500() + CR +
                    " extendedCvg=" + this.getExtendedCvg() + CR +
                    " enableDadminLogin=" + this.getEnableDadminLogin() + CR +
                    " maxDS1BoardsWithEchoCancellation=" + this.getMaxDS1BoardsWithEchoCancellation() + CR +
                    " ds1EchoCancellation=" + this.getDS1EchoCancellation() + CR +
                    " usedDS1EchoCancel = " + this.getUsedDS1EchoCancel() + CR +
                    " maxAdminIpTrunks = " + this.getMaxAdminIpTrunks() + CR +
                    " usedAdminIpTrunks = " + this.getUsedAdminIpTrunks() + CR +
                    " arsAarDialingNoFac = " + this.getArsAarDialingNoFAC() + CR +
                    " privateNetworking = " + this.getPrivateNetworking() + CR +
                    " ipPhoneLimit = " + this.getIpPhoneLimit() + CR +
                    " emergencyAccessAttd = " + this.getEmergencyAccessAttd() + CR +
                    " PSA = " + this.getPSA() + CR +
                    " ipSoftLimit = " + this.getIpSoftLimit() + CR +
                    " basicSupplementaryServices = " + this.getBasicSupplementaryServices() + CR +
                    " hospitality(Basic) = " + this.getHospitality() + CR +
                    " serviceObserving(Basic) = " + this.getServiceObserving() + CR +
                    " tenantPartitioning = " + this.getTenantPartitioning() + CR +
                    " arsaarPartitioning=" + this.getArsAarPartitioning() + CR +
                    " basicCallSetup=" + this.getBasicCallSetup() + CR +
                    " supplementaryServicesWithRerouting=" + this.getSupplementaryServicesWithRerouting() + CR +
                    " transferIntoQSIGVoiceMail=" + this.getTransferIntoQSIGVoiceMail() + CR +
                    " valueAdded=" + this.getValueAdded() + CR +
                    " changeCORByFAC=" + this.getChangeCORByFAC() + CR +
                    " enhancedConferencing=" + this.getEnhancedConferencing() + CR +
                    " postedMessages=" + this.getPostedMessages() + CR +
                    " acd=" + this.getACD() + CR;
            } catch (Exception e) {
                // Just ignore the error
            }
            // This is the empty string whenever any getter above threw.
            return s;
        }
}
