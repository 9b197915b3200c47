/*
 * Declares two operations for applying and cleaning up COS settings, together with the string
 * constants used to build parameter keys for them.
 */
package com.jaltatia.si.aiw.telephony;

//The interface configures all COS parameters for the Definity PBX

public interface COSConfigInterface 
{
  /**
   * Every key defined here starts with this prefix; for example, COS_NUMBER_STATION below resolves
   * to "COS.station.cosNumber".
   */
  public final static String PREFIX_COS = "COS." ;
  /**
   * Each suffix begins with a dot so that it can be appended directly to a key stem without adding
   * a separator.
   */
  public final static String SUFFIX_AUTO_CALLBACK = ".autoCallback" ;
  public final static String SUFFIX_CALL_FWD_ALL_CALLS = ".callFwdAllCalls" ;

  public final static String SUFFIX_DATA_PRIVACY = ".dataPrivacy" ;
  public final static String SUFFIX_PRIORITY_CALLING = ".priorityCalling" ;
  public final static String SUFFIX_CONSOLE_PERMISSIONS = ".consolePermissions" ;
  public final static String SUFFIX_OFF_HOOK_ALERT = ".offHookAlert" ;
  public final static String SUFFIX_CLIENT_ROOM = ".clientRoom" ;
  public final static String SUFFIX_RESTRICT_CALL_FWD_OFF_NET = ".restrictCallFwdOffNet" ;
  public final static String SUFFIX_CALL_FWD_BDA = ".callFwdBDA" ;
  public final static String SUFFIX_PERSONAL_ACCESS = ".personalStationAccess" ;

  public final static String SUFFIX_EXTENDED_FWD_ALL = ".extendedFwdAll";
  public final static String SUFFIX_EXTENDED_FWD_BDA = ".extendedFwdBDA";
  public final static String SUFFIX_TRK_TRANSFER_OVERRIDE = ".trkTransferOverride" ;

  public final static String SUFFIX_QSIG_CALL_OFFER = ".qsigCallOffer" ;
  public final static String SUFFIX_CONTACT_CLOSURE_ACTIVATION = ".contactClosureActivation";
  public final static String SUFFIX_AUTOMATIC_EXCLUSION = ".automaticExclusion" ;
  public final static String SUFFIX_VIP_CALLER = ".vipCaller";
  
  /**
   * Unlike the suffixes, these three are complete keys built from the prefix, so they can be
   * looked up as they are without appending anything.
   */
  public final static String COS_NUMBER_STATION = PREFIX_COS + "station.cosNumber" ;
  public final static String COS_NUMBER_AUDIX = PREFIX_COS + "AUDIX.cosNumber";
  public final static String COS_NUMBER_CONSOLE = PREFIX_COS + "CONSOLE.cosNumber";

  /**
   * Change the COS based on the telephony parameters.
   * 
   * @throws TelephonyException
   *           Any problem that occurred during the configuration will cause
   *           this exception to be thrown
   *  
   */
  public abstract String config () throws TelephonyException ;

  /**
   * Like config, this method reports failure by throwing TelephonyException, so callers need to
   * handle errors from both calls.
   */
  public abstract void cleanUpCOS() throws TelephonyException;
}//COSConfigInterface
