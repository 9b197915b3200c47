package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * <p>Title: SysFeatureConfigImpl</p>
 * <p>Description: This class is for standard adminstration for system parameter feature.</p>

 */

public class SysFeatureConfigImpl implements SysFeatureConfigInterface {

  /**
   * An instance of logger.
   */
  protected AiwLogWriter logger = null;

  /**
   * An instance of sysFeaturesInterface.
   */
  protected SysFeaturesInterface sysFeature = null;

  /**
   * An instance of sysCustOptnsInterface
   */
  protected SysCustOptionsInterface sysCustOpt = null;

  /**
   * paramFactory is the custom factory when one is given, otherwise the default one.
   * defaultParamFactory always holds the default.
   */
  protected ParameterFactory defaultParamFactory = null;
  protected ParameterFactory paramFactory = null;

  /**
   * These values are passed to writeInstallLog to choose which section gets logged.
   */
  protected static int TTI_CONFIG = 1;
  protected static int SELF_STATOPM_DISPLAY_CONFIG = 2 ;

  protected String ttiSecurityCode = null;
  protected String ttiState = null;


  /**
   * Constructor
   *
   * @param customParamFactory ParameterFactory
   */
  public SysFeatureConfigImpl(ParameterFactory defaultParamFactory, ParameterFactory customParamFactory,SysCustOptionsInterface sysCustOpt, SysFeaturesInterface sysFeature, AiwLogWriter logger) {
    if (customParamFactory == null) {
      this.paramFactory = defaultParamFactory;
    } else {
      this.paramFactory = customParamFactory;
    }

    this.defaultParamFactory = defaultParamFactory;
    this.sysCustOpt = sysCustOpt;
    this.sysFeature = sysFeature;
    this.logger = logger;
  }


  /**
   * Configures the self station display and TTI fields.
   * @throws TelephonyException
   */
  public void config() throws TelephonyException{
    // Self display is changed first, then TTI only if customer options enable it. A TTI failure
    // therefore leaves the self display change in place.
    this.setSysFeaSelfStationDisplay();
    this.setSysFeaTTI();
  }

  /**
   * Modify feature "Self station Display enable" field and change system-parameters
   * features page.
   * @throws TelephonyException
   *
   */
  protected void setSysFeaSelfStationDisplay() throws TelephonyException{
    try {

      // display loads the current form before the field is set, and change then submits it.
      sysFeature.display();
      sysFeature.setSelfStationDisplayEnabled("y");

      sysFeature.change();
      this.writeInstallLog(SELF_STATOPM_DISPLAY_CONFIG);

    } catch (OssiAdminException ex) {
      String errMsg = "Failed to change station self display";
      logger.error(this, errMsg);
      throw new TelephonyException(TelephonyResultCode.SYS_FEATURE_ERROR, ex.getMessage());
    }
  }


  /**
   * Check if TTI feature is enabled or not.
   *
   * @return boolean
   * @throws TelephonyException
   */
  private boolean isTTIenabled() throws TelephonyException {
    // Check the TTI field of system-parameters customer-options.
    try {
      sysCustOpt.display();
      // Only a lowercase "y" counts. A missing field value maps to 24025, and other admin failures
      // map to 24024.
      if ( sysCustOpt.getTTI().equals ("y") ) {
        return true;
      } else {
        return false;
      }
    }catch (OssiNullPointerException npe) {
      String errMsg = "Failed to get field value";
      logger.error(this, errMsg);
      throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, npe.getMessage());
    }catch (OssiAdminException ex) {
      String errMsg = "Failed to display system parameters customer options";
      logger.error(this, errMsg);
      throw new TelephonyException(TelephonyResultCode.SYS_FEATURE_ERROR, ex.getMessage());
    }
  }

  /**
   * Modify the TTI fields and change system-parameters features page.
   * TTI is disabled when no security code is configured.
   * @throws TelephonyException
   *
   */
  protected void setSysFeaTTI() throws TelephonyException{

    if (this.isTTIenabled() == false) {
      return;
    }
    // The security code comes from the custom factory when one exists, but the TTI state always
    // comes from the default factory. Trimming means a code of only spaces disables TTI.
    ttiSecurityCode = this.paramFactory.get("TTI.SecurityCode").trim();
    ttiState = this.defaultParamFactory.get("TTI.State");

    try {
      sysFeature.display();
      // With an empty code, TTI is switched off and neither the state nor the code is written.
      if(ttiSecurityCode.length() == 0 ) {
        sysFeature.setTTIEnabled("n");
      }
      else {
        sysFeature.setTTIEnabled("y");
        sysFeature.setTTIState(ttiState);
        sysFeature.setTTISecurityCode(ttiSecurityCode);
      }
      sysFeature.change();
      this.writeInstallLog(TTI_CONFIG);

    } catch (OssiAdminException ex) {
      String errMsg = "Failed to change system parameter feature TTI.";
      logger.error(this, errMsg);
      throw new TelephonyException(TelephonyResultCode.SYS_FEATURE_ERROR, ex.getMessage());
    }
  }

  /**
   * Log the system-parameters features configuration.
   */
  protected void writeInstallLog(int configType){
    StringBuffer installLog = new StringBuffer();
    try{
      // Any other configType logs an empty string.
      if (configType == this.TTI_CONFIG) {
        installLog.append("Change system-parameters features");
        installLog.append("\n\t TTI Enabled?:");
        installLog.append(sysFeature.getTTIEnabled());
        installLog.append("\n\t TTI State:");
        installLog.append(sysFeature.getTTIState());
        installLog.append("\n\t TTI Security Code:");
        String securityCode = sysFeature.getTTISecurityCode();
        // the security code itself is not written to the log
        installLog.append(securityCode == null || securityCode.length() == 0 ? "" : "********");
      }else if (configType == this.SELF_STATOPM_DISPLAY_CONFIG) {
        installLog.append("Change system-parameters features");
        installLog.append("\n\t Self Station Display Enabled:");
        installLog.append(sysFeature.getSelfStationDisplayEnabled());
      }

      AiwInstallLogger.log(installLog.toString());

    }catch (OssiNullPointerException e) {
      return;
    }
  }

}
