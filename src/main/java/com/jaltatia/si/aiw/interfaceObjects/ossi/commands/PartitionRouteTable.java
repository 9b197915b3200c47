package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * This class represents the SAT display of an administered partition route pattern table.
 */
public class PartitionRouteTable
{
  // row capacity
  public static final int MAX_PGN = 8;

  // field identifiers
  private static final String NUM_TAG = "#";
  private static final String ROUTE_INDEX_FID = "6201ff";
  /**
   * getPGNFID replaces the # with the column number plus 1. Column 1 gives 6202ff, leaving 6201ff
   * to the route index, and up to MAX_PGN of 8 the substitute stays a single digit.
   */
  private static final String PGN_FID = "620#ff";

  private Hashtable m_storage = new Hashtable();

  // constructor
  public PartitionRouteTable()
  {
  }

  public String getData(String fid)
  {
    return (String)m_storage.get(fid);
  }

  public void setData(String fid, String data)
  {
    m_storage.put(fid, data);
  }

  /**
   * Get all fields identifiers for partition route table. 
   * 
   * @return String of all field identifiers.
   */
  public static String[] getAllFIDs()
  {
    int index = 0;
    int i = 0;
    // One route index plus MAX_PGN pattern numbers gives 9 entries.
    String[] result = new String[1 + MAX_PGN];

    // add route index field onto array
    result[index++] = getRouteIndexFID(1);

    // loop to add all ROUTE PATTERN NUMBER fields onto array
    for(i = 1; i <= MAX_PGN; i++)
      result[index++] = getPGNFID(i,1);

    return result;
  }

  
  /**
  * Return the field identifier for the route index.
  * @param row the row to retrieve data from
  * @return String
  */
  public static String getRouteIndexFID(int row)
  {
    return ROUTE_INDEX_FID + Hex.toHexString(row);
  }

  /**
  * Return the field identifier for the route pattern numbers.
  * @param number the column number to retrieve data from
  * @param row the row to retrieve data from
  * @return String
  */
  public static String getPGNFID(int number, int row)
  {
    // column identifiers start at 2
    return PGN_FID.replaceFirst(NUM_TAG, String.valueOf(number + 1)) + Hex.toHexString(row);
  }

}
