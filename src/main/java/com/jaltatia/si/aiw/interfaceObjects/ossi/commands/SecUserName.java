package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * Contains the parameters of the
 * Security User Name object.
 */
public class SecUserName
{
    /**
     * User name field
     */
    public static final String SEC_USER_FID = "7500ff00";


     /** Hashtable store of data */
    private Hashtable m_storage = new Hashtable();

   /**
   * Gets data from the Sec user name store. Retrieves data by field id
   * @param fid
   * @return The field value as a String.
   */
  public String getData(String fid)
  {
    // Returns null for a field id that was never set.
    return (String) m_storage.get( fid );
  }

  /**
   * Sets data in the Sec user name object store. Stored by field id.
   * @param fid
   * @param data Field data to set
   */
  public void setData(String fid, String data)
  {
    // Hashtable takes no null key or value, so a null fid or data throws NullPointerException.
    // Setting the same fid again replaces the earlier value.
    m_storage.put(fid, data);
  }

  /**
   * Returns all the field IDs for the Sec user name object.
   * @return An array containing the field IDs for the Sec user name.
   */
  public static String[] getAllFIDs()
  {
    // The array size must equal the number of ids assigned below, which is one here.
    String[] result = new String[1];
    int index = 0;
    result[index++] = SEC_USER_FID;

    return result;
  }

}            // SecUserName
