package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class StationDisplay
{
  private StationInterface station = null;
  private AiwLogWriter logger = null;

  /**
   * Create the StationDisplay object
   *
   * @param station the station implementation object.
   * @param logger the AiwLogWriter object.
   */
  public StationDisplay(StationInterface station, AiwLogWriter logger)
  {
    this.station = station;
    this.logger = logger;
  }

  /**
   * This function checks if the Extension exists.
   * @param extension the extension to be checked.
   * @return boolean value.
   */
  public boolean doesTheStationExist(String extension)
  {
    // Existence is inferred only from display succeeding. Any OssiAdminException counts as not
    // configured, and the station object keeps this extension afterwards.
    try
    {
      station.setExtension(extension);
      station.display();
      return true;
    }
    catch (OssiAdminException e)
    {
      logger.info(this, "This station is not configured yet.");
      return false;
    }
  }

  /**
   * This function finds out the next available extension
   * @param extEntryVector the Vector object contains the DialPlanSearchResult entries
   * @return String value
   */
  public String getNextAvailableExtension(Vector extEntryVector)
  {
    StringBuffer tempExtBuffer = null;
    DialPlanSearchResult result = null;
    String tempExtDialedStr = null;
    String extension = null;

    // Entries are tried in Vector order, and the first free extension found ends the search. An
    // empty Vector returns null straight away.
    int numEntry = extEntryVector.size();
    for (int i = 0; i < numEntry; i++)
    {
      result = (DialPlanSearchResult) extEntryVector.elementAt(i);
      int tempExtIndex = result.getIndex();
      //get the extension starting string, e.g. 5, 4, 259
      tempExtDialedStr = result.getDialedString();
      //Get the total length
      int tempExtLength = result.getLength();
      logger.debug(
        this,
        " tempExtIndex = " + tempExtIndex + " tempExtDialedStr = " + tempExtDialedStr + " tempExtLength = " + tempExtLength);

      //forming the temp extension by appending zeros to the starting string
      tempExtBuffer = new StringBuffer();
      tempExtBuffer.append(tempExtDialedStr);
      // Appends zeros up to tempExtLength. For example, dialed string "5" with length 4 gives
      // "5000".
      for (int h = tempExtDialedStr.length(); h < tempExtLength; h++)
      {
        tempExtBuffer.append("0");
      }

      extension = tempExtBuffer.toString();
      logger.debug(this, "temp extension = " + extension);
      /*
         increase the extension by 1 until one is found that doesn't exist,
         as long as it keeps the same dialed string prefix
      */
      int extNumber = 0;
      // Probing continues while the extension still starts with the dialed string. For example, once
      // 5999 is taken, 6000 ends this entry and the next entry is tried.
      while (extension.startsWith(tempExtDialedStr))
      {
        try
        {
          station.setExtension(extension);
          station.display();
          //This extension number exist
          //Increase the current extension number (+ 1)
          extNumber = (new Integer(extension)).intValue();
          extNumber++;
          extension = (new Integer(extNumber)).toString();
        } catch (OssiAdminException e)
        {
          //This extension number is available
          logger.debug(this, "Available ext:" + extension);
          return extension;
        }
      }
    }

    logger.debug(this, "All ext entry is used for extension");
    //Has exhausted all possible entries, exit without finding the extension
    return null;
  }
}
