package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * This class may be used to store OSSI busy out and release results
 *
 * Store all interesting parameters in individual fields and provide some
 * calculated properties
 *
 */

public class BusyoutReleaseData {
    /**
     * These match the fourth and fifth entries of CBusyout.fids, which are the columns that fill
     * result and errorCode.
     */
    public static String RESULT_FID = "0003ff00"; 
    public static String ERROR_CODE_FID = "0004ff00"; 

  /**
   * Fields start empty rather than null, so toString and isPassed work on a fresh object.
   */
  private String port     = "";     
  private String maintenanceName  = ""; 
  private String altName = "";      
  private String result  = "";      
  private String errorCode  = "";   

  public static final String PASS = "PASS"; 
  public static final String ABORT = "ABORT"; 
  public static final String NO_BOARD = "NO BOARD"; 
  /**
   * Constructor
   */
  public BusyoutReleaseData() {
  }

  /**
   * get port	
   * @return port 
   */
  public String getPort() {
    return port;
  }

  /**
   * get maintenance name	
   * @return maintenance name 
   */
  public String getMaintenanceName() {
    return maintenanceName;
  }

  /**
   * get alt name	
   * @return alt name 
   */
  public String getAltName() {
    return altName;
  }

  /**
   * get result	
   * @return result 
   */
  public String getResult() {
    return result;
  }

  /**
   * get error code	
   * @return error code 
   */
  public String getErrorCode() {
    return errorCode;
  }

  /**
   * set port	
   */
  public void setPort(String value) {
    this.port = value;
  }

  /**
   * set maintenance name	
   */
  public void setMaintenanceName(String value) {
    this.maintenanceName = value;
  }

  /**
   * set alt name	
   */
  public void setAltName(String value) {
    this.altName = value;
  }

  /**
   * set result	
   */
  public void setResult(String value) {
    this.result = value;
  }

  /**
   * set error code	
   */
  public void setErrorCode(String value) {
    this.errorCode = value;
  }

  /**
   * was operation successful ?	
   */
  public boolean isPassed() {
    // Exact, case-sensitive match on "PASS". ABORT, NO BOARD or any other text counts as failure.
    // Throws NullPointerException if setResult was given null.
    return result.equals(PASS);
  }

  /**
   * toString	
   */
  public String toString() {
    final String CR = "\n"; 
    String s = "BusyoutReleaseData:" + CR + 
               " port=" + port + CR + 
               " maintenanceName=" + maintenanceName + CR + 
               " altName=" + altName + CR + 
               " result=" + result + CR + 
               " errorCode=" + errorCode + CR;
    return s;
  }

}
