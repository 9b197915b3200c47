/*
 * Holds the results of the OSSI display system-parameters customer-options command as strings, one
 * field per feature, plus a table of IP registration limits keyed by product id. getAllFIDs builds
 * the list of field ids to request: the fixed feature ids first, then a product-id and limit pair
 * for each registration index from 1 to MAX_IP_REGISTRATIONS. The ids in each pair are built from
 * a prefix plus the index in hex. Code that reads a response fills the fields through the setters
 * and files each limit under its product id with setIpRegistLimit. Getters and toString then read
 * those values back.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * A class representing the system customer options.
 *
 */
public class DisplaySysCust {
    /**
     * The number of IP registration product id / limit pairs.
     */
    public static final int MAX_IP_REGISTRATIONS = 30;

    /**
     * The OSSI number of ip registration column.
     */
    private static final int IP_REG_COLUMN = 2;

    /**
     * Must equal the number of slots getAllFIDs fills: 34 fixed ids plus 2 × MAX_IP_REGISTRATIONS
     * (60), giving 94.
     */
    private static final int TOTAL_FIDS = 94;
    /**
     * Product-id keys into ipRegisLimit; toString looks up only these two keys.
     */
    public static final String IP_PHONE = "IP_Phone";
    public static final String IP_SOFT = "IP_Soft";

    /**
     * Returned by getIpRegistLimit when no limit has been stored for a product id, so callers get
     * "0" rather than null.
     */
    private static final String ZERO = "0";

/* OSSI COMMAND:  display system-parameters customer-options
 */

  public static final String MAX_XMOBILE_STATIONS_FID = "e01bff00";

  /**
   * The maximum and used values for admin IP trunks are requested with separate ids and stored in
   * separate fields.
   */
  public static final String MAX_ADMIN_IP_TRUNKS_FID = "e602ff00";
  public static final String USED_ADMIN_IP_TRUNKS_FID = "6e08ff00";

  public static final String MAX_DS1_W_ECHO_CANCEL_FID = "e86aff00";
  public static final String USED_DS1_W_ECHO_CANCEL_FID = "6e14ff00";

  /**
   * Each feature id here has one matching String field and setter. An id is only requested if
   * getAllFIDs also lists it.
   */
  public static final String ARS_FID                     = "0001ff00";
  public static final String ARS_AAR_PARTITIONING_FID    = "000fff00";
  public static final String ARS_AAR_DIALING_W_O_FAC_FID = "6204ff00";
  public static final String DS1_ECHO_CANCELLATION_FID   = "680aff00";
  public static final String EMERGENCY_ACCESS_ATTD_FID   = "000cff00";
  public static final String ENABLE_DADMIN_LOGIN_FID     = "6c06ff00";
  public static final String ENHANCED_EC500_FID          = "6a04ff00";
  public static final String EXTENDED_CVG_FWD_ADMIN_FID  = "4e26ff00";
  public static final String HOSPITALITY_BASIC_FID       = "000dff00";
  public static final String IP_TRUNKS_FID               = "6604ff00";
  public static final String IP_STATIONS_FID             = "6603ff00";
  public static final String ISDN_BRI_TRUNKS_FID         = "5601ff00";
  public static final String ISDN_PRI_FID                = "0012ff00";

  public static final String PSA_FID                     = "4e22ff00";

  public static final String CHANGE_COR_BY_FAC_FID       = "6608ff00";

  public static final String PRIVATE_NETWORKING_FID      = "0006ff00";
  public static final String PROCESSOR_ETHERNET_FID      = "660aff00";
  public static final String TENANT_PARTITIONING_FID     = "ca3bff00";
  public static final String TTI_FID                     = "0fa3ff00";
  public static final String UNIFORM_DIALPLAN_FID        = "0009ff00";

  public static final String ENHANCED_CONFERENCING_FID  = "6c05ff00";
  public static final String POSTED_MESSAGES_FID        = "6d08ff00";

  public static final String SERV_OBSERVING_BSC_FID     = "000aff00";

  public static final String ACD_FID                    = "000bff00";

  public static final String BASIC_CALL_SETUP_FID             = "4e23ff00";
  public static final String BASIC_SUPP_SERV_FID              = "4e24ff00";
  public static final String SUPP_SERV_REROUTING_FID          = "4e25ff00";
  public static final String TRANSFER_INTO_QSIG_VMAIL_FID     = "6605ff00";

  public static final String VALUE_ADDED_FID = "6200ff00";

/* Prefixes of the IP registration product id and limit FIDs;
 * the registration index in hex is appended to them.
 */
  private static final String IPR_PRODUCT_ID_FID  = "6808ff";
  /**
   * Six-character prefixes. getIpRegistProductIdFID and getIpRegistLimitFID append the
   * registration index to form a full id.
   */
  private static final String IPR_LIMIT_FID       = "e865ff";

  /**
   * Every field starts as the empty string, so a getter returns "" rather than null until a setter
   * runs. A setter that is passed null would change that.
   */
  private String maxXmobileStation = "", maxAdminIpTrunks = "",
          usedAdminIpTrunks = "", maxDS1EchoCancel = "",
          usedDS1EchoCancel = "";
  private String ars = "", ars_aar_partitioning = "", arsAarDialingNoFac = "",
          ds1EchoCancel = "", emergencyAccAttd = "", enableDadminLogin = "",
          enhancedEC500 = "", extendedCvgFwdAdmin = "", hosptBsc = "", ipTrunks = "",
          ipStations = "", isdnBriTrunks = "", isdnPri = "", psa = "",
          changeCORByFAC = "", privateNetworking = "", processorEthernet = "",
          tenantPartitioning = "", tti = "", uniformDialPlan = "",
          enhancedConferencing = "", postedMessages = "", servObsrvBsc = "",
          acd = "", basicCallSetup = "", basicSuppServ = "", suppServWithRerouting = "",
          transferIntoQSIGVoiceMail = "", valueAdded = "";

/* IP registration limits keyed by product id. */
  private Hashtable ipRegisLimit = new Hashtable();

/* ---------------------------------------- */
  public String getProcessorEthernet()  { return(processorEthernet) ; }
  public String getIpTrunks()           { return(ipTrunks)          ; }
  public String getIpStations()         { return(ipStations)        ; }
  public String getIsdnPri()            { return(isdnPri)           ; }
  public String getIsdnBriTrunks()      { return(isdnBriTrunks)     ; }
  public String getTti()                { return(tti)               ; }
  public String getUniformDialPlan()    { return(uniformDialPlan)   ; }
  public String getMaxXmobileStation()  { return(maxXmobileStation) ; }
  public String getArs()                { return(ars)               ; }
  public String getArsAarPartitioning() { return(ars_aar_partitioning); }
  public String getEnhancedEC500()      { return(enhancedEC500)     ; }
  public String getExtendedCvgFwdAdmin(){ return(extendedCvgFwdAdmin); }
  public String getEnableDadminLogin()  { return(enableDadminLogin) ; }
  public String getMaxDS1BoardsWithEchoCancellation()
  { return(maxDS1EchoCancel)    ; }
  public String getDS1EchoCancellation(){ return(ds1EchoCancel)     ; }
  public String getChangeCORByFAC()     { return(changeCORByFAC)    ; }
  public String getEnhancedConferencing() { return(enhancedConferencing); }
  public String getPostedMessages()     { return(postedMessages)    ; }
  public String getACD()                { return(acd)               ; }

  /**
   * These setters are public, while the ones paired with later getters have no modifier. Those
   * package-private setters can be called only from code in this package.
   */
  public void setProcessorEthernet(String aStr)
  { processorEthernet = aStr ; }
  public void setIpTrunks(String aStr)
  { ipTrunks = aStr ; }
  public void setIpStations(String aStr)
  { ipStations = aStr ; }
  public void setIsdnPri(String aStr)
  { isdnPri = aStr ; }
  public void setIsdnBriTrunks(String aStr)
  { isdnBriTrunks = aStr ; }
  public void setTti(String aStr)
  { tti = aStr ; }
  public void setUniformDialPlan(String aStr)
  { uniformDialPlan = aStr ; }
  public void setMaxXmobileStation(String aStr)
  { maxXmobileStation = aStr ; }
  public void setArs(String aStr)
  { ars = aStr ; }
  public void setArsAarPartitioning(String aStr)
  { ars_aar_partitioning = aStr ; }
  public void setEnhancedEC500(String aStr)
  { enhancedEC500 = aStr ; }
  public void setExtendedCvgFwdAdmin(String aStr)
  { extendedCvgFwdAdmin = aStr ; }
  public void setEnableDadminLogin(String aStr)
  { enableDadminLogin = aStr ; }
  public void setMaxDS1BoardsWithEchoCancellation(String aStr)
  { maxDS1EchoCancel = aStr ; }
  public void setDS1EchoCancellation(String aStr)
  { ds1EchoCancel = aStr ; }
  public void setChangeCORByFAC(String aStr)
  { changeCORByFAC = aStr ; }
  public void setEnhancedConferencing(String aStr)
  { enhancedConferencing = aStr ; }
  public void setPostedMessages(String aStr)
  { postedMessages = aStr ; }
  public void setACD(String aStr)
  { acd = aStr ; }

  public String getUsedDS1EchoCancel()
  { return(usedDS1EchoCancel)    ; }
  /**
   * Package-private, like the other setters below, so code outside this package can read this
   * value but not change it.
   */
  void setUsedDS1EchoCancel(String used)
  { usedDS1EchoCancel = used ; }

  public String getMaxAdminIpTrunks()
  { return(maxAdminIpTrunks)    ; }
  void setMaxAdminIpTrunks(String max)
  { maxAdminIpTrunks = max ; }

  public String getUsedAdminIpTrunks()
  { return(usedAdminIpTrunks)    ; }
  void setUsedAdminIpTrunks(String used)
  { usedAdminIpTrunks = used ; }

  public String getArsAarDialingNoFAC()
  { return(arsAarDialingNoFac)  ; }
  void setArsAarDialingNoFAC(String value)
  { arsAarDialingNoFac = value ; }

  public String getEmergencyAccessAttd()
  { return(emergencyAccAttd)   ; }
  void setEmergencyAccessAttd(String value)
  { emergencyAccAttd = value ; }

  public String getHospitality()
  { return(hosptBsc)     ; }
  void setHospitality(String value)
  { hosptBsc = value  ; }

  public String getPSA()
  { return(psa)          ; }
  void setPSA(String value)
  { psa = value; }

  public String getPrivateNetworking()
  { return(privateNetworking)  ; }
  void setPrivateNetworking(String value)
  { privateNetworking = value ; }

  public String getServiceObserving()
  { return(servObsrvBsc)   ; }
  void setServiceObserving(String value)
  { servObsrvBsc = value; }

  public String getBasicCallSetup()
  { return(basicCallSetup)     ; }
  void setBasicCallSetup(String value)
  { basicCallSetup = value; }

  public String getBasicSuppServ()
  { return(basicSuppServ)        ; }
  void setBasicSuppServ(String value)
  { basicSuppServ = value; }

  public String getSupplementaryServicesWithRerouting()
  { return(suppServWithRerouting) ; }
  void setSupplementaryServicesWithRerouting(String value)
  { suppServWithRerouting = value; }

  public String getTransferIntoQSIGVoiceMail()
  { return(transferIntoQSIGVoiceMail) ; }
  void setTransferIntoQSIGVoiceMail(String value)
  { transferIntoQSIGVoiceMail = value; }

  public String getValueAdded()
  { return(valueAdded)     ; }
  void setValueAdded(String value)
  { valueAdded = value; }

  /**
   * Looks up the limit stored under pid and falls back to ZERO when none is stored. For example,
   * with only "IP_Phone" set, asking for "IP_Soft" gives "0". Hashtable does not accept a null
   * key, so a null pid throws NullPointerException here.
   */
  public String getIpRegistLimit(String pid) {
    if (ipRegisLimit.containsKey(pid)) {
      return (String) ipRegisLimit.get(pid);
    }
    return ZERO;
  }

  /**
   * Drops any pid that is empty after trimming, so "  " stores nothing. A later call with the same
   * pid replaces the earlier value. Hashtable rejects null keys and values, so a null pid fails in
   * trim and a null value fails in put.
   */
  void setIpRegistLimit(String pid, String value) {
    if (pid.trim().length() == 0) {
      return;
    }

    ipRegisLimit.put(pid, value);
  }

  public String getTenantPartitioning()
  { return(tenantPartitioning)  ; }
  void setTenantPartitioning(String value)
  { tenantPartitioning = value; }

  /** All the FIELD id's tied to this page */
  public static String[] getAllFIDs() {
    // Fixed-size array, so the fill order below must write exactly TOTAL_FIDS slots. One more id
    // without raising TOTAL_FIDS throws ArrayIndexOutOfBoundsException. Raising it without adding
    // an id leaves null at the end.
    String[] fids = new String[TOTAL_FIDS];
    int i = 0;
    // The 34 fixed ids fill slots 0 to 33 in this order, which is the order callers receive them
    // in.
    fids[i++] = MAX_XMOBILE_STATIONS_FID;
    fids[i++] = MAX_ADMIN_IP_TRUNKS_FID;
    fids[i++] = USED_ADMIN_IP_TRUNKS_FID;
    fids[i++] = MAX_DS1_W_ECHO_CANCEL_FID;
    fids[i++] = USED_DS1_W_ECHO_CANCEL_FID;
    fids[i++] = ARS_FID;
    fids[i++] = ARS_AAR_PARTITIONING_FID;
    fids[i++] = ARS_AAR_DIALING_W_O_FAC_FID;
    fids[i++] = DS1_ECHO_CANCELLATION_FID;
    fids[i++] = EMERGENCY_ACCESS_ATTD_FID;
    fids[i++] = ENABLE_DADMIN_LOGIN_FID;
    fids[i++] = ENHANCED_EC500_FID;
    fids[i++] = EXTENDED_CVG_FWD_ADMIN_FID;
    fids[i++] = HOSPITALITY_BASIC_FID;
    fids[i++] = IP_TRUNKS_FID;
    fids[i++] = IP_STATIONS_FID;
    fids[i++] = ISDN_BRI_TRUNKS_FID;
    fids[i++] = ISDN_PRI_FID;
    fids[i++] = PSA_FID;
    fids[i++] = CHANGE_COR_BY_FAC_FID;
    fids[i++] = PRIVATE_NETWORKING_FID;
    fids[i++] = PROCESSOR_ETHERNET_FID;
    fids[i++] = TENANT_PARTITIONING_FID;
    fids[i++] = TTI_FID;
    fids[i++] = UNIFORM_DIALPLAN_FID;
    fids[i++] = ENHANCED_CONFERENCING_FID;
    fids[i++] = POSTED_MESSAGES_FID;
    fids[i++] = SERV_OBSERVING_BSC_FID;
    fids[i++] = ACD_FID;
    fids[i++] = BASIC_CALL_SETUP_FID;
    fids[i++] = BASIC_SUPP_SERV_FID;
    fids[i++] = SUPP_SERV_REROUTING_FID;
    fids[i++] = TRANSFER_INTO_QSIG_VMAIL_FID;
    fids[i++] = VALUE_ADDED_FID;

    // Indexes run from 1 to 30 inclusive, each writing its product id before its limit. y=1 fills
    // slots 34 and 35, and y=30 fills slots 92 and 93, the last slot of the array.
    for (int y=1;y<=MAX_IP_REGISTRATIONS;y++) {
      fids[i++] = getIpRegistProductIdFID(y);
      fids[i++] = getIpRegistLimitFID(y);
    }

    return fids;
  }

  /**
   * Appends Hex.toHexString(aColNum) to the product-id prefix. getAllFIDs passes 1 to
   * MAX_IP_REGISTRATIONS; the value is not range-checked here.
   */
  public static String getIpRegistProductIdFID(int aColNum) {
    return IPR_PRODUCT_ID_FID + Hex.toHexString(aColNum);
  }
  /**
   * Same construction as the product-id FID, using the limit prefix, so index n gives the limit id
   * that goes with product id n.
   */
  public static String getIpRegistLimitFID(int aColNum) {
    return IPR_LIMIT_FID + Hex.toHexString(aColNum);
  }

  @Override
  public String toString() {
    // Newline placed before each field so every value prints on its own line.
    String CR = "\n";
    // Lists the fields in a fixed order that differs from the declarations. Only the IP_Phone and
    // IP_Soft limits come from the table, through getIpRegistLimit, so either one prints as "0"
    // when it is not stored. Other product ids in ipRegisLimit are not printed.
    String s = "DisplaySysCust:"
    + CR + " maxXmobileStation = " + maxXmobileStation
    + CR + " maxAdminIpTrunks = " + maxAdminIpTrunks
    + CR + " usedAdminIpTrunks = " + usedAdminIpTrunks
    + CR + " maxDS1EchoCancel = " + maxDS1EchoCancel
    + CR + " usedDS1EchoCancel = " + usedDS1EchoCancel
    + CR + " ars = " + ars
    + CR + " ars_aar_partitioning = " + ars_aar_partitioning
    + CR + " arsAarDialingNoFac = " + arsAarDialingNoFac
    + CR + " ds1EchoCancel = " + ds1EchoCancel
    + CR + " emergencyAccessAttd = " + emergencyAccAttd
    + CR + " enableDadminLogin = " + enableDadminLogin
    + CR + " enhancedEC500 = " + enhancedEC500
    + CR + " extendedCvgFwd = " + extendedCvgFwdAdmin
    + CR + " hostpitality(Bsc) = " + hosptBsc
    + CR + " ipTrunks = " + ipTrunks
    + CR + " ipStations = " + ipStations
    + CR + " isdnBriTrunks = " + isdnBriTrunks
    + CR + " isdnPri = " + isdnPri
    + CR + " PSA = " + psa
    + CR + " privateNetworking = " + privateNetworking
    + CR + " processorEthernet = " + processorEthernet
    + CR + " tenantPartitioning = " + tenantPartitioning
    + CR + " tti = " + tti
    + CR + " uniformDialPlan = " + uniformDialPlan
    + CR + " servObsrv(Bsc) = " + servObsrvBsc
    + CR + " basicCallSetup = " + basicCallSetup
    + CR + " basicSuppServ = " + basicSuppServ
    + CR + " suppServWithRerouting = " + suppServWithRerouting
    + CR + " transferIntoQSIGVoiceMail = " + transferIntoQSIGVoiceMail
    + CR + " valueAdded = " + valueAdded
    + CR + " ipPhoneLimit = " + getIpRegistLimit(IP_PHONE)
    + CR + " ipSoftLimit = " + getIpRegistLimit(IP_SOFT)
    + CR + " changeCORByFAC = " + changeCORByFAC
    + CR + " enhancedConferencing = " + enhancedConferencing
    + CR + " postedMessages = " + postedMessages
    + CR + " acd = " + acd
    + CR
    ;

    return(s);
  }

}
