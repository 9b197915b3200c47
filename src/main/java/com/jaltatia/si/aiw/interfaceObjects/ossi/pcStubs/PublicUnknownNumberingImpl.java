package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PublicUnknownNumberingData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PublicUnknownNumberingInterface;

/**
 * Implementation of the ossi.PublicUnknownNumbering object for product connect
 * (control pc over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.PublicUnknownNumberingInterface
 */
public class PublicUnknownNumberingImpl extends OssiAdminBase implements
    PublicUnknownNumberingInterface {

    /**
     * Sets the argument for CLIoptions field.
     *
     * @param arg the argument
     */
  public void setArgument(String arg) {
      // Empty statement. The argument is dropped.
      ;
  }


  /**
   * Returns the Public Unknowm Numbering data for given index
   *
   * @param index the index of the entry
   *
   * @return Public Unknowm Numbering Data
   *
   * @throws OssiNullPointerException if nothing was retrived for <index>
   */
  public PublicUnknownNumberingData getPublicUnknownNumberingData(int index) throws OssiNullPointerException {
    // Any index yields a new object built from five empty strings. Nothing here throws, so
    // OssiNullPointerException never ends a caller's scan of the entries.
    return new PublicUnknownNumberingData("", "", "", "", "");
  }


  /**
   * Sets Public Unknowm Numbering data for given index
   *
   * @param index the index of the entry
   * @param data the data to be stored
   */
  public void setPublicUnknownNumberingData(int index, PublicUnknownNumberingData data) {
    // Empty statement. A later get still returns the empty-string data, not what was passed here.
    ;
  }


    // ------------ Methods that will be used to access the Ossi object------------------------------

    /**
     * Perform 'add' on Public Unknowm Numbering
     * <p>
     * The public dial-ing plan or regional plan, which private (internal) extensions have
     * to be converted to.
     * </p>
     * under construction!!
     */
    public void add()
            throws OssiAdminException {
    }


    /**
     * Perform 'change' on Public Unknowm Numbering
     * <p>
     * The public dial-ing plan or regional plan, which private (internal) extensions have
     * to be converted to.
     * </p>
     */
    public void change()
            throws OssiAdminException {
    }


    /**
     * Perform 'display' on Public Unknowm Numbering
     *
     */
    public void display()
            throws OssiAdminException {

    }


    /**
     * Perform 'remove' on Public Unknowm Numbering
     *
     */
    public void remove()
            throws OssiAdminException {
    }


}
