/*
 * Stands in for the system customer options form without contacting a switch: every getter returns
 * a fixed value, so callers reading capacities and feature flags through SysCustOptionsInterface
 * get the same answer on each call. The only instance state is ipPhoneLimit, which getIPStations
 * reads and nothing here writes. The display, add, change and remove actions have empty bodies, so
 * no order of calls is required and no getter depends on any of them having run.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for System Customer Options. */
public class SysCustOptionsImpl extends OssiAdminBase
                             implements SysCustOptionsInterface {
  /**
   * Each label below is this prefix followed by a field name, so IP_TRUNK becomes "System
   * Parameters Customer Options Ip Trunks", with the prefix's trailing space keeping the words
   * apart.
   */
  private static String SYSCUST = "System Parameters Customer Options ";
  private static String PROCESSOR_ETHERNET = SYSCUST + "Processor Ethernet port";
  private static String IP_TRUNK = SYSCUST + "Ip Trunks";
  private static String IP_STATION = SYSCUST + "Ip Stations";
  private static String ISDN_PRI = SYSCUST + "ISDN PRI Trunks";
  private static String ISDN_BRI = SYSCUST + "ISDN BRI Trunks";
  private static String TTI = SYSCUST + "TTI";
  private static String UNIFORM_DIALPLAN = SYSCUST + "Uniform Dialplan";
  private static String IPPHONE_REL_LIMIT = SYSCUST + "IP Phone Rel Limit";
  /**
   * Backs getIPStations only; getIpPhoneLimit returns its own int 100 and does not read this
   * field, so the two methods report different limits.
   */
  private String ipPhoneLimit = "5";


  /**
   * Returns a single space rather than an empty string, so a caller testing for emptiness sees a
   * non-empty value here.
   */
  public String getProcessorEthernet() throws OssiNullPointerException {
    return(" ");
    }
  /**
   * Like every getter in this class, this declares OssiNullPointerException but only returns a
   * constant, so it never throws it.
   */
  public String getIPTrunks() throws OssiNullPointerException {
    return("y");
  }
  public String getIPStations() throws OssiNullPointerException {
    return ipPhoneLimit;
  }
  public String getISDNPRI() throws OssiNullPointerException {
    return("y");
  }
  public String getISDNBRITrunks() throws OssiNullPointerException {
    return("y");
  }
  public String getTTI() throws OssiNullPointerException {
    return "y";
  }
  public String getUniformDialingPlan() throws OssiNullPointerException {
    return "y";
  }
  public String getMaxXmobileStation() throws OssiNullPointerException {
    return "100";
  }
  public String getArs() throws OssiNullPointerException {
    return "y";
  }
  public String getArsAarPartitioning() throws OssiNullPointerException {
    return("y");
  }
  public String getEnhancedEC500() throws OssiNullPointerException {
    return("y");
  }
  public String getExtendedCvg() throws OssiNullPointerException {
    return("y");
  }
  public String getEnableDadminLogin() throws OssiNullPointerException {
    return("y");
  }
  /**
   * The DS1 echo-cancellation maximum comes back as the text "10", while the used count below is
   * the int 0, so a caller comparing them must parse this string first.
   */
  public String getMaxDS1BoardsWithEchoCancellation() throws OssiNullPointerException {
    return("10");
  }
  public String getDS1EchoCancellation() throws OssiNullPointerException {
    return("y");
  }
  public int getUsedDS1EchoCancel() throws OssiNullPointerException {
    return(0);
  }
  /**
   * With a maximum of 100 and getUsedAdminIpTrunks returning 0, a capacity check computes 100 - 0
   * = 100 free IP trunks.
   */
  public int getMaxAdminIpTrunks() throws OssiNullPointerException {
    return(100);
  }
  public int getUsedAdminIpTrunks() throws OssiNullPointerException {
    return(0);
  }
  /**
   * Every boolean feature flag in this class returns true, so each feature tested through them
   * reads as enabled.
   */
  public boolean getArsAarDialingNoFAC() throws OssiNullPointerException {
    return(true);
  }
  public boolean getEmergencyAccessAttd() throws OssiNullPointerException {
    return(true);
  }
  public boolean getPSA() throws OssiNullPointerException {
    return(true);
  }
  public boolean getPrivateNetworking() throws OssiNullPointerException {
    return(true);
  }
  public boolean getBasicCallSetup() throws OssiNullPointerException {
    return(true);
  }
  public boolean getBasicSupplementaryServices() throws OssiNullPointerException {
    return(true);
  }
  public boolean getSupplementaryServicesWithRerouting() throws OssiNullPointerException {
    return(true);
  }
  public boolean getTransferIntoQSIGVoiceMail() throws OssiNullPointerException {
    return(true);
  }
  public boolean getValueAdded() throws OssiNullPointerException {
    return(true);
  }
  public int getIpPhoneLimit() throws OssiNullPointerException {
    return(100);
  }
  public int getIpSoftLimit() throws OssiNullPointerException {
    return(100);
  }
  public boolean getHospitality() throws OssiNullPointerException {
    return(true);
  }
  public boolean getServiceObserving() throws OssiNullPointerException {
    return(true);
  }
  /**
   * Returned as the text "3", unlike the int limits around it.
   */
  public String getIpPhoneRelLimit() throws OssiNullPointerException {
    return("3");
  }
  public boolean getTenantPartitioning() throws OssiNullPointerException {
    return(true);
  }
  public boolean getChangeCORByFAC() throws OssiNullPointerException {
    return(true);
  }
  public boolean getEnhancedConferencing() throws OssiNullPointerException {
    return(true);
  }
  public boolean getPostedMessages() throws OssiNullPointerException {
    return(true);
  }
  public boolean getACD() throws OssiNullPointerException {
    return(true);
  }

/**
 * Dummy display() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void display() throws OssiAdminException {
  }

/**
 * Dummy add() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void add() throws OssiAdminException {
  }

/**
 * Dummy change() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void change() throws OssiAdminException {
  }

/**
 * Dummy remove() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void remove() throws OssiAdminException {
  }
  /**
   * Returns an empty string rather than a summary of the options, because this class keeps no form
   * data to print.
   */
  public String toString() {
    return("");
  }
}
