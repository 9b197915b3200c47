package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

//
// Title: CORConfigImpl.java
// Description: Contains basic methods for CORConfig installers
// Parent Class: None
//

/**
 * This is an implementation for CORConfigInterface. CORConfigInterface comprises
 * the methods for Class of Restriction MO. This class implements the
 * functionality to send the changes for Cor defaults into OSSI table to set
 * Telephony Platform Defaults for Cor MO
 * 
 */
public class CORConfigImpl implements CORConfigInterface {


  /**
   * Handle to Defined Parameters. Used to get values Cor table fields
   */
  protected ParameterFactory paramFactory = null;

  /**
   * Handle to COR OSSI object. Used to send the change request for download
   * Cor data
   */
  protected CORInterface cor = null;

  /**
   * Handle to log file for log information, warning and errors.<br>
   * Log file contains log levels INFO, WARNING, and ERROR, with INFO level
   * log information containing all messages and ERROR level logging the least
   * amount.
   */
  protected AiwLogWriter logger = null;

  /**
   * Cor Number.
   */
  protected int corNumber;

  /**
   * Description Of Class of Restriction.
   */
  protected String corDescription = null;

  /**
   * FRL (Facility Restriction Level) 0-7
   */
  protected int frl;

  /**
   * "y" - Authorization Codes Enabled (default for FRL = 0)<br>
   * "n"- Authorized Codes Disabled (default for FRL = 1-7)
   */
  protected boolean aplt;

  /**
   * "y" Can Be Service Observed<br>
   * "n" Cannot Be Service Observed (default)<br>
   */
  protected boolean canBeServiceObserved;

  /**
   * Calling Party Rest (Calling Party Restriction) <br>
   * all Station users with this COR cannot originate calls <br>
   * none no restrictions applied to Station users with this COR <br>
   * outward restricts incoming calls and most outgoing calls <br>
   * public restricts incoming calls and outgoing calls to off-network numbers <br>
   * origination restricts all outgoing calls <br>
   * station-lock none of the above can be entered: restricts Station users to
   * outgoing calls with destination routed through trunk groups with Outgoing
   * Destination assigned. 10-character Console Dial String incoming calls are
   * restricted
   */
  protected String callingPartyRestriction = null;

  /**
   * Restricted Call List flag
   */
  protected boolean restrictedCallList;

  /**
   * Unrestricted Call List values = 0-99
   */
  protected String unrestrictedCallList;

  /**
   * Group II Category for MFC (Multifrequency Signaling). See the documentation
   * for details. Group II = 1-15
   */
  protected int groupIICategoryForMFC;

  /**
   * "y" - Automatic Charge Display<br>
   * "n" - Do Not Use Display (default)
   */
  protected boolean automaticChargeDisplay;

  /**
   * "y" - Can Be Picked Up By Directed Call Pickup<br>
   * "n" - Cannot Be Picked Up By Directed Call Pickup (default)
   */
  protected boolean canBePickedUpByDirectedCallPickup;

  /**
   * "y" - Can Use Directed Call Pickup<br>
   * "n" - Cannot Use Directed Call Pickup (default)
   */
  protected boolean canUseDirectedCallPickup;

  /**
   * "y" - Calling Permission<br>
   * "n" - Cannot Calling Permission (default)
   */
  protected boolean callingPermission;

  /**
   * "y" - Calling Permission Trunk<br>
   * "n" - Cannot Calling Permission Trunk (default)
   */
  protected boolean callingPermissionTrunk;

  /**
   * "y" - Calling Permission ISDN<br>
   * "n" - Cannot Calling Permission ISDN (default)
   */
  protected boolean callingPermissionISDN;

  /**
   * "y" - Calling Permission Analog<br>
   * "n" - Cannot Calling Permission Analog (default)
   */
  protected boolean callingPermissionAnalog;

  /**
   * Trunk Group Number. See the documentation for details. Trunk Group Number =
   * 1-99
   */
  protected int corTrunkGroupNumber;

  /**
   * Trunk Group Number. See the documentation for details. Trunk Group Number =
   * 1-99
   */
  protected int corTrunkGroupNumberTrunk;

  /**
   * Trunk Group Number. See the documentation for details. Trunk Group Number =
   * 1-99
   */
  protected int corTrunkGroupNumberISDN;

  /**
   * Trunk Group Number. See the documentation for details. Trunk Group Number =
   * 1-99
   */
  protected int corTrunkGroupNumberAnalog;

  /**
   * This variable contains the value of Enhancement service observing -Basic
   * feature is enabled or not. If it is true, the feature is enabled.
   */
  protected boolean serviceObservingBasicFlag = false;

  /**
   * Handle to System Customer Option object. Convenience object must be
   * instantiated before instantiating the CORConfigImpl, and passed to this
   * constructor
   */
  protected SysCustOptionsInterface sysCustOpt = null;

  /**
   * This vector container is used to maintain the Configured Cor Numbers. It
   * is used to clean up the configured Cor entries later.
   */
  protected Vector configuredCOR = null;

  /**
   * Default Cor data used to restore the configured Cor entries on clean up.
   */
  private CORConfigData corConfigData = null;

  /**
   * Constructor for CORConfigImpl.
   */
  public CORConfigImpl(ParameterFactory paramFactory, CORInterface cor, SysCustOptionsInterface sysCustOpt, Vector configuredCOR, CORConfigData corConfigData, AiwLogWriter logger) {
    // configuredCOR is held by reference, not copied. sendChangeRequestToOSSI adds to it and
    // cleanUpCOR empties it, so the caller's Vector is changed too.
    this.paramFactory = paramFactory;
    this.cor = cor;
    this.sysCustOpt = sysCustOpt;
    this.configuredCOR = configuredCOR;
    this.corConfigData = corConfigData;
    this.logger = logger;
  }

  /**
   * Constructor for CORConfigImpl without a parameter factory.
   */
  public CORConfigImpl(CORInterface cor, SysCustOptionsInterface sysCustOpt, Vector configuredCOR, CORConfigData corConfigData, AiwLogWriter logger) {
    // paramFactory stays null here, so getCorNumbers and getValue must not be called on an
    // instance built with this constructor.
    this.cor = cor;
    this.sysCustOpt = sysCustOpt;
    this.configuredCOR = configuredCOR;
    this.corConfigData = corConfigData;
    this.logger = logger;
  }

  /**
   * This method does nothing in this class; subclasses should override it to
   * configure the Cor table fields.
   * 
   * @throws TelephonyException
   *           This exception indicates the problem occoured during the
   *           communication between Installer and OSSI Interface.
   */
  public void config() throws TelephonyException {
  }

  /**
   * Gets the default Cor values. The defaults values are fetched and put into
   * an object.
   * 
   * @param cor
   *          Cor interface class handle
   * @throws TelephonyException
   *           if any communication error with OSSI interface is raised while
   *           getting the Default values.
   * @return CORConfigData - object containing the platform default data
   */
  public static CORConfigData getDefaultPlatformValues(CORInterface cor) throws TelephonyException {
    // get the default Cor data from default Cor 95

    // constant values
    int corNumber = 95;
    // Only calling permission index 1 of the default entry goes into the returned data.
    int permission = 1;

    try {
      // The number must be set before display(), and display() must run before the getters, so
      // they read entry 95 and not whatever entry was loaded last.
      cor.setNumber(corNumber);
      cor.display();

      String description = cor.getDescription();
      int frl = cor.getFRL();
      boolean aplt = cor.getAPLT();
      String callingPartyRestriction = cor.getCallingPartyRestriction();
      boolean canBeServiceObserved = cor.getCanBeServiceObserved();
      int groupIICategoryForMFC = cor.getGroupIICategoryForMFC();
      boolean autoChargeDisplay = cor.getAutoChargeDisplay();
      boolean pickedByDirectedCallPickup = cor.getPickedByDirectedCallPickup();
      boolean useDirectedCallPickup = cor.getUseDirectedCallPickup();
      boolean callingPermission = cor.getCallingPermission(permission);

      return new CORConfigData(description, frl, aplt, callingPartyRestriction, canBeServiceObserved, groupIICategoryForMFC, autoChargeDisplay, pickedByDirectedCallPickup, useDirectedCallPickup, callingPermission);
    } catch (OssiAdminException e) {
      // Only OssiAdminException is mapped, to error code 24027. The caller gets no partial data.
      throw new TelephonyException(TelephonyResultCode.GET_COR_DATA_ERROR, e.getMessage());
    }
  }

  /**
   * Implements fetch the Feature Enable Flag and fetch the
   * <code>configuredCOR</code> list and clean up the Cor entries calls
   * the method <code>cleanUp</code>
   * 
   * @see #getFeatureEnableFlag()
   * @see #cleanUp(int)
   */
  public void cleanUpCOR() throws TelephonyException {

    // Must run before the loop because cleanUp reads serviceObservingBasicFlag. If this throws, no
    // entry is removed or cleaned.
    getFeatureEnableFlag();

    // The size is taken once because remove(0) shrinks the Vector. A condition on
    // configuredCOR.size() with i++ would stop halfway: with 4 entries it would clean only 2.
    int size = configuredCOR.size();
    Integer num = null;

    logger.debug(this, "configuredCOR.size()=" + configuredCOR.size());

    // Traversing to the complete configuredCOR list to clean-up cor values
    for (int i = 0; i < size; i++) {
      // Entries are taken from the head, so they are cleaned in the order they were configured.
      // Each is removed before its cleanUp runs. If a cleanUp throws, that entry is already gone
      // and the rest stay in the Vector.
      num = (Integer) configuredCOR.remove(0);
      // Elements must be Integer; sendChangeRequestToOSSI adds them that way.
      int cleanupCorNumber = num.intValue();

      cleanUp(cleanupCorNumber);
    }
  }
  
  /**
   * Restores the given Cor entry to the default Cor values and sends the
   * change to OSSI.
   * 
   * @param cleanupCorNumber
   *          number of the Cor entry to clean up
   * @throws TelephonyException
   *           if the change request to OSSI fails.
   */

  protected void cleanUp(int cleanupCorNumber) throws TelephonyException {
    // Converted by getBooleanValue, so every calling permission below is reset to true, whatever
    // corConfigData holds.
    String callingPermissionDefault = "y";

    // Must come first so every setter below and the change() apply to this entry.
    cor.setNumber(cleanupCorNumber);

    /*
     * Description Of Class of Restriction.
     */
    cor.setDescription(corConfigData.getDescription());

    /*
     * FRL (Facility Restriction Level) 0-7
     */
    cor.setFRL(corConfigData.getFRL());

    /*
     * "y" - Authorization Codes Enabled (default for FRL = 0)<br> "n"-
     * Authorized Codes Disabled (default for FRL = 1-7)
     */
    cor.setAPLT(corConfigData.getAPLT());
      
    /*
     * "y" Can Be Service Observed<br>
     * "n" Cannot Be Service Observed (default)<br>
     */
    if (corConfigData.getCanBeServiceObserved() && !serviceObservingBasicFlag) {
      // The default asks for 'y' but Service Observing (Basic) is off, so false is written
      // instead. This is the same rule as setServiceObserved.
      cor.setCanBeServiceObserved(!corConfigData.getCanBeServiceObserved());
      logger.debug(this, "Can Be Service Observed is not assigned 'y' since Service Observing (Basic) is disabled.");
    } else {
      cor.setCanBeServiceObserved(corConfigData.getCanBeServiceObserved());
    }

    /*
     * Calling Party Restriction
     */
    cor.setCallingPartyRestriction(corConfigData.getCallingPartyRestriction());

    /*
     * Restricted Call List
     */

    cor.setRestrictedCallList(restrictedCallList);

    /*
     * Group II Category for MFC (Multifrequency Signaling). See the
     * documentation for details. Group II = 1-15
     */
    cor.setGroupIICategoryForMFC(corConfigData.getGroupIICategoryForMFC());

    /*
     * "y" - Automatic Charge Display<br> "n" - Do Not Use Display (default)
     */
    cor.setAutoChargeDisplay(corConfigData.getAutoChargeDisplay());

    /*
     * "y" - Can Be Picked Up By Directed Call Pickup<br> "n" - Cannot Be Picked
     * Up By Directed Call Pickup (default)
     */
    cor.setPickedByDirectedCallPickup(corConfigData.getPickedByDirectedCallPickup());

    /*
     * "y" - Can Use Directed Call Pickup<br> "n" - Cannot Use Directed Call
     * Pickup (default)
     */
    cor.setUseDirectedCallPickup(corConfigData.getUseDirectedCallPickup());

    /*
     * Reset the calling permission to "y" for Cor numbers 0-95
     */
    for (int i = 0; i <= 95; i++) {
      // Indices 0 through 95 inclusive, 96 calls in all, each set to true.
      cor.setCallingPermission(i, getBooleanValue(callingPermissionDefault));
    }

    try {
      // The values set above reach the switch only through this one change request. On failure the
      // entry is left as the switch had it.
      cor.change();
      logger.error(this, "Successfully clean up cor " + cleanupCorNumber);
    } catch (OssiAdminException e) {
      logger.error(this, "Failed to clean up cor " + cleanupCorNumber);
      // Same code 24012 as a failed configure in sendChangeRequestToOSSI.
      throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
    }

  }

  /**
   * Get the boolean value from the given string value either 'y' or the 'n'.
   * 
   * @param value
   *          String value to be converted into boolean
   * @return boolean - returns true if the given string variable is 'y' which
   *         indicates this option is enabled.
   */
  protected boolean getBooleanValue(String value) {
    // "y" in either case gives true. Any other text, including "yes" or an empty string, gives
    // false. A null value throws NullPointerException.
    if (value.equals("y") || value.equals("Y")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Get the String value form the given boolean flag either convert into 'y' or
   * 'n'
   * 
   * @param value
   *          boolean flag to be converted into a String
   * @return String - returns 'y' which indicates this option is enabled.
   * 
   */
  protected String getStringValue(boolean value) {
    // Always lower case, whatever case the value was read in.
    if (value) {
      return "y";
    } else {
      return "n";
    }
  }

  /**
   * implements Send the download request to OSSI and download the COR data into
   * physical switch table. after the successful down load of the data, add the
   * cor number to the list to cleanup the cor table fields later.
   */
  protected void sendChangeRequestToOSSI() throws TelephonyException {
    // change
    try {
      // change() comes first, so a number is recorded for clean-up only after the switch accepted
      // it. A failed change is never added to configuredCOR.
      cor.change();
      
      // Stored as Integer because cleanUpCOR casts each element back to Integer.
      configuredCOR.addElement(new Integer(cor.getNumber()));
      logger.debug(this, "Configured COR " + cor.getNumber());
    } catch (OssiAdminException e) {
      logger.error(this, "Failed to change cor " + corNumber);
      throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
    }
  }


  /**
   * Logs the default Cor values.
   */
  private void printDefaultCOR() {

    logger.debug(this, "getDescription() = " + corConfigData.getDescription());
    logger.debug(this, "getFRL() = " + corConfigData.getFRL());
    logger.debug(this, "getAPLT() = " + corConfigData.getAPLT());
    logger.debug(this, "getCanBeServiceObserved() = " + corConfigData.getCanBeServiceObserved());
    logger.debug(this, "getCallingPartyRestriction() = " + corConfigData.getCallingPartyRestriction());
    logger.debug(this, "getGroupIICategoryForMFC() = " + corConfigData.getGroupIICategoryForMFC());
    logger.debug(this, "getAutoChargeDisplay() = " + corConfigData.getAutoChargeDisplay());
    logger.debug(this, "getPickedByDirectedCallPickup() = " + corConfigData.getPickedByDirectedCallPickup());
    logger.debug(this, "getUseDirectedCallPickup() = " + corConfigData.getUseDirectedCallPickup());
  }

  /**
   * This helper method provides calling method the number of objects of desired
   * type. Note that this can be used to get numbers of other type objects than
   * set/get in this class.<br>
   * If the object does not exist, empty Vector will be return.
   * 
   * @param aTypeString
   *          name of the desired type ("AUDIX", etc.)
   * @return number Vector of integers representing the COR numbers of desired
   *         type.
   */
  protected Vector getCorNumbers(String aTypeString) {

    // set default return vector
    Vector corNumbers = new Vector();

    // validate the arg - make sure it's one of the
    // three we deal with
    if ((aTypeString.equalsIgnoreCase("AUDIX")) || (aTypeString.equalsIgnoreCase("station")) || (aTypeString.equalsIgnoreCase("trunkGroup"))) {

      // get ALL corNumbers
      corNumbers = paramFactory.getPropertyNumbers(aTypeString, 2);

    } else {
      // An unknown type returns an empty Vector, never null, so callers can iterate it directly.
      // The type is matched ignoring case; a null type throws NullPointerException.
      logger.error(this, "getCorNumbers: bad input arg: '" + aTypeString + "'!");
    }

    return corNumbers;

  }

  /**
   * This method will be used to set the Service Observed flag based on the
   * system option COR fields.
   * 
   * @see #getFeatureEnableFlag()
   */
  protected boolean setServiceObserved() {
    // Returns true when the requested value was written, false when a requested 'y' was forced to
    // 'n'. serviceObservingBasicFlag starts false and in this class is set only by
    // getFeatureEnableFlag, so until that has run a requested 'y' is always written as 'n'.
    boolean result = false;
    // use the serviceObservingBasicFlag flag value to set the can Be Service
    // Observed option
    if (canBeServiceObserved && !serviceObservingBasicFlag) {
      // Always false here, because this branch runs only when canBeServiceObserved is true.
      cor.setCanBeServiceObserved(!canBeServiceObserved);
      logger.info(this, "Can Be Service Observed is not assigned 'y' since Service Observing (Basic) is disabled.");
      result = false;
    } else {
      cor.setCanBeServiceObserved(canBeServiceObserved);
      result = true;
    }
    return result;
  }

  /**
   * Get the Values from the parameter factory object corresponding to the given
   * parameter keys.
   * 
   * @param descriptionKey
   * @param frlKey
   * @param apltKey
   * @param canBeServiceObservedKey
   * @param callingPartyRestKey
   * @param restrictedCallListKey
   * @param unrestrictedCallListKey
   * @param groupIICategoryForMFCKey
   * @param canBePickedUpByDirectedCallPickupKey
   * @param canUseDirectedCallPickupKey
   * @param automaticChargeDisplayKey
   * @param callingPermissionKey
   * @param callingPermissionTrunkKey
   * @param callingPermissionISDNKey
   * @param callingPermissionAnalogKey
   */
  protected void getValue(String descriptionKey, String frlKey, String apltKey, String canBeServiceObservedKey, String callingPartyRestKey, String restrictedCallListKey, String unrestrictedCallListKey,
      String groupIICategoryForMFCKey, String canBePickedUpByDirectedCallPickupKey, String canUseDirectedCallPickupKey, String automaticChargeDisplayKey, String callingPermissionKey,
      String callingPermissionTrunkKey, String callingPermissionISDNKey, String callingPermissionAnalogKey) throws TelephonyException {

    // Only fields whose key is non-null are read; the others keep their previous values. The
    // description is read without a null check on its key. Values are read in order, and a
    // NumberFormatException, for example from a non-numeric FRL value, is reported as 24012 so that
    // no COR is sent with the fields it left unread.
    try {
      
      /* Description Of Class of Restriction.*/
      corDescription = paramFactory.get(descriptionKey);

      if (frlKey != null) {
        // A null value from the factory also ends up in the NumberFormatException handler.
        frl = (new Integer(paramFactory.get(frlKey))).intValue();
      }

      if (apltKey != null) {
        aplt = getBooleanValue(paramFactory.get(apltKey));
      }

      if (canBeServiceObservedKey != null) {
        canBeServiceObserved = getBooleanValue(paramFactory.get(canBeServiceObservedKey));
      }

      if (callingPartyRestKey != null) {
        callingPartyRestriction = paramFactory.get(callingPartyRestKey);
      }

      if (restrictedCallListKey != null) {
        restrictedCallList = getBooleanValue(paramFactory.get(restrictedCallListKey));
      }

      if (unrestrictedCallListKey != null) {
        unrestrictedCallList = paramFactory.get(unrestrictedCallListKey);
      }

      if (groupIICategoryForMFCKey != null) {
        groupIICategoryForMFC = (new Integer(paramFactory.get(groupIICategoryForMFCKey))).intValue();
      }

      if (canBePickedUpByDirectedCallPickupKey != null) {
        canBePickedUpByDirectedCallPickup = getBooleanValue(paramFactory.get(canBePickedUpByDirectedCallPickupKey));
      }

      if (canUseDirectedCallPickupKey != null) {
        canUseDirectedCallPickup = getBooleanValue(paramFactory.get(canUseDirectedCallPickupKey));
      }

      if (automaticChargeDisplayKey != null) {
        automaticChargeDisplay = getBooleanValue(paramFactory.get(automaticChargeDisplayKey));
      }

      if (callingPermissionKey != null) {
        callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));
      }

      if (callingPermissionTrunkKey != null) {
        callingPermissionTrunk = getBooleanValue(paramFactory.get(callingPermissionTrunkKey));
      }

      if (callingPermissionISDNKey != null) {
        callingPermissionISDN = getBooleanValue(paramFactory.get(callingPermissionISDNKey));
      }

      if (callingPermissionAnalogKey != null) {
        callingPermissionAnalog = getBooleanValue(paramFactory.get(callingPermissionAnalogKey));
      }

    } catch (NumberFormatException e) {
      logger.error(this, "String does not contain a parsable integer");
      throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
    }

  }

  /**
   * Writes out the install log for some significant field to users.
   * 
   * @param frlKey
   * @param apltKey
   * @param canBeServiceObservedKey
   * @param callingPartyRestKey
   * @param restrictedCallListKey
   * @param unrestrictedCallListKey
   * @param groupIICategoryForMFCKey
   * @param canBePickedUpByDirectedCallPickupKey
   * @param canUseDirectedCallPickupKey
   * @param automaticChargeDisplayKey
   * @param callingPermissionKey
   * @param callingPermissionTrunkKey
   * @param callingPermissionISDNKey
   * @param callingPermissionAnalogKey
   */
  protected void writeInstallLog(String frlKey, String apltKey, String canBeServiceObservedKey, String callingPartyRestKey, String restrictedCallListKey, String unrestrictedCallListKey,
      String groupIICategoryForMFCKey, String canBePickedUpByDirectedCallPickupKey, String canUseDirectedCallPickupKey, String automaticChargeDisplayKey, String callingPermissionKey,
      String callingPermissionTrunkKey, String callingPermissionISDNKey, String callingPermissionAnalogKey) {
    // Values are read back from the COR object, so the log shows what was set on it, not the
    // fields of this class. A line is written only for keys that are non-null.
    StringBuffer installLog = new StringBuffer();
    try {
      installLog.append("Change COR");
      installLog.append("\n\t COR Number:");
      installLog.append(cor.getNumber());

      installLog.append("\n\t COR Description:");
      installLog.append(cor.getDescription());

      if (frlKey != null) {
        installLog.append("\n\t FRL:");
        installLog.append(cor.getFRL());
      }

      if (apltKey != null) {
        installLog.append("\n\t APLT?:");
        installLog.append(getStringValue(cor.getAPLT()));
      }

      if (canBeServiceObservedKey != null) {
        installLog.append("\n\t Can Be Service Observed?:");
        installLog.append(getStringValue(cor.getCanBeServiceObserved()));
      }

      if (callingPartyRestKey != null) {
        installLog.append("\n\t Calling Party Restriction:");
        installLog.append(cor.getCallingPartyRestriction());
      }

      if (restrictedCallListKey != null) {
        installLog.append("\n\t Restricted Call List:");
        installLog.append(cor.getRestrictedCallList());
      }

      if (unrestrictedCallListKey != null) {
        installLog.append("\n\t Unrestricted Call List:");
        // Only unrestricted call list index 1 is logged.
        installLog.append(cor.getUnrestrictedCallList(1));
      }

      if (groupIICategoryForMFCKey != null) {
        installLog.append("\n\t Group II Category For MFC:");
        installLog.append(cor.getGroupIICategoryForMFC());
      }

      if (canBePickedUpByDirectedCallPickupKey != null) {
        installLog.append("\n\t Can Be Picked Up By Directed Call Pickup?:");
        installLog.append(getStringValue(cor.getPickedByDirectedCallPickup()));
      }

      if (canUseDirectedCallPickupKey != null) {
        installLog.append("\n\t Can Use Directed Call Pickup?:");
        installLog.append(getStringValue(cor.getUseDirectedCallPickup()));
      }

      if (automaticChargeDisplayKey != null) {
        installLog.append("\n\t Automatic Charge Display :");
        installLog.append(getStringValue(cor.getAutoChargeDisplay()));
      }

      if (callingPermissionKey != null) {
        installLog.append("\n\t Calling Permission ");
        installLog.append(corTrunkGroupNumber);
        installLog.append(":");
        // The index comes from corTrunkGroupNumber, which must be set before this call; it is 0 by
        // default. The same holds for the Trunk, ISDN and Analog entries below.
        installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
      }

      if (callingPermissionTrunkKey != null) {
        installLog.append("\n\t Calling Permission Trunk");
        installLog.append(corTrunkGroupNumberTrunk);
        installLog.append(":");
        installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberTrunk)));
      }

      if (callingPermissionISDNKey != null) {
        installLog.append("\n\t Calling Permission ISDN");
        installLog.append(corTrunkGroupNumberISDN);
        installLog.append(":");
        installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberISDN)));
      }

      if (callingPermissionAnalogKey != null) {
        installLog.append("\n\t Calling Permission Analog");
        installLog.append(corTrunkGroupNumberAnalog);
        installLog.append(":");
        installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberAnalog)));
      }

      // Written only if every read above succeeded. An OssiNullPointerException drops the whole
      // entry and logs it at info level only.
      AiwInstallLogger.log(installLog.toString());

    } catch (OssiNullPointerException e) {
      logger.info(this, "Uknown installLog exception occurred.");
    }
  }


  /**
   * Used to get the option of the System Enable flag to activate the
   * Service Observing(Basic) field in the Cor table.
   * 
   * @throws TelephonyException
   *           This exception indicates the problem occoured during the
   *           communication between Installer and OSSI Interface.
   */
  private void getFeatureEnableFlag() throws TelephonyException {

    try {
      // The options must be displayed before getServiceObserving() is read.
      sysCustOpt.display();
    } catch (OssiAdminException e) {
      logger.error(this, "Failed to display System customer option");
      // Both failure paths use code 24025, so a caller cannot tell a failed display from a failed
      // field read.
      throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
    }

    try {
      // Overwritten on each call, so cleanUp uses the switch's current setting, not one cached
      // from earlier.
      serviceObservingBasicFlag = sysCustOpt.getServiceObserving();

      if (serviceObservingBasicFlag) {
        logger.debug(this, "Service Observing (Basic) is enabled.");
      } else {
        logger.debug(this, "Service Observing (Basic) is disabled.");
      }

    } catch (OssiNullPointerException e) {
      logger.error(this, "Failed to get field value");
      throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
    }
  }

} /* End of class CORConfigImpl */

/* End of File CORConfigImpl.java */
