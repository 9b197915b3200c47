package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * This class represents the SAT display of an administered Route pattern.
 */
public class RoutePattern
{
  // Route pattern FIDs
  public static final String NAME_FID = "6d01ff00";
  /**
   * These are per-row prefixes, and each getter appends the row number through Hex.toHexString.
   * NAME_FID alone is a complete identifier with no row.
   */
  private static final String GRP_NO_FID = "0003ff";
  private static final String FRL_FID = "0004ff";
  private static final String NPA_FID = "0005ff";
  private static final String PFX_MRK_FID = "0006ff";
  private static final String NO_DEL_DGTS_FID = "0008ff";
  private static final String INSERTED_DIGITS_FID = "0009ff";
  /**
   * Indexed by the BCC_VALUE_* constants below, so BCC_VALUE_W = 5 selects the last prefix. The
   * order here must stay in step with those constants.
   */
  private static final String[] BCC_VALUE_FID = {"000bff", "000cff", "000dff", "000eff", "000fff", "3e81ff"};
  private static final String TSC_FID = "0018ff";
  private static final String CA_TSC_FID = "0017ff";
  private static final String ITC_FID = "977eff";
  private static final String BCIE_FID = "0019ff";
  private static final String NUMBERING_FORMAT_FID = "4a38ff";
  private static final String LAR_FID = "4e20ff";

  // Row capacity and BCC Value constants
  public static final int MAX_ROW = 16;
  public static final int BCC_VALUE_0 = 0;
  public static final int BCC_VALUE_1 = 1;
  public static final int BCC_VALUE_2 = 2;
  public static final int BCC_VALUE_3 = 3;
  public static final int BCC_VALUE_4 = 4;
  public static final int BCC_VALUE_W = 5;
  /**
   * Six, taken from BCC_VALUE_FID, so adding a prefix also grows MAX_COLUMN and the array built in
   * getAllFIDs.
   */
  public static final int MAX_BCC_VALUE = BCC_VALUE_FID.length;

  /**
   * Per row: 12 single fields plus the 6 BCC values = 18.
   */
  private static final int MAX_COLUMN = 12+MAX_BCC_VALUE;

  private Hashtable m_storage = new Hashtable();

  // constructor
  public RoutePattern()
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
   * Get all fields identifiers for the route pattern. 
   * 
   * @return String of all field identifiers.
   */
  public static String[] getAllFIDs()
  {
    int index = 0;
    int i = 0,j = 0;
    // One name field plus 16 rows of 18 gives 289 entries. The fields written per row must add up
    // to MAX_COLUMN, or the array overflows or ends with nulls.
    String[] result = new String[1+(MAX_ROW*MAX_COLUMN)];


    // add route pattern name field onto array
    result[index++] = NAME_FID;

    // loop to add all route pattern fields onto array
    for(i = 1; i <= MAX_ROW; i++)
    {
      result[index++] = getGrpNoFID(i);
      result[index++] = getFRLFID(i);
      result[index++] = getNPAFID(i);
      result[index++] = getPfxMrkFID(i);
      result[index++] = getNoDelDgtsFID(i);
      result[index++] = getInsertedDigitsFID(i);

      // j runs 0 to 5 over the BCC options while i stays the row number.
      for(j = 0; j < MAX_BCC_VALUE; j++)
        result[index++] = getBCCValueFID(j,i);

      result[index++] = getTSCFID(i);
      result[index++] = getCATSCFID(i);
      result[index++] = getITCFID(i);
      result[index++] = getBCIEFID(i);
      result[index++] = getNumberingFormatFID(i);
      result[index++] = getLARFID(i);
    }

    return result;
  }

  
  /**
  * Return the field identifier for the Group No.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getGrpNoFID(int index)
  {
    return GRP_NO_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the FRL.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getFRLFID(int index)
  {
    return FRL_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the NPA.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getNPAFID(int index)
  {
    return NPA_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the Pfx Mrk.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getPfxMrkFID(int index)
  {
    return PFX_MRK_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the No Del Digits.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getNoDelDgtsFID(int index)
  {
    return NO_DEL_DGTS_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the Inserted Digits.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getInsertedDigitsFID(int index)
  {
    return INSERTED_DIGITS_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the BCC Numbers.
  * @param index the row to retrieve data from
  * @param opt the option needed
  * @return String
  */
  public static String getBCCValueFID(int opt, int index)
  {
    // The option comes first and the row second, unlike the other helpers here. opt must be 0 to
    // 5, or ArrayIndexOutOfBoundsException is thrown.
    return BCC_VALUE_FID[opt] + Hex.toHexString(index);
  }				

  /**
  * Return the field identifier for the TSC.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getTSCFID(int index)
  {
    return TSC_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the CA-TSC.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getCATSCFID(int index)
  {
    return CA_TSC_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the ITC.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getITCFID(int index)
  {
    return ITC_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the BCIE.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getBCIEFID(int index)
  {
    return BCIE_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the Numbering Format.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getNumberingFormatFID(int index)
  {
    return NUMBERING_FORMAT_FID + Hex.toHexString(index);
  }

  /**
  * Return the field identifier for the LAR.
  * @param index the row to retrieve data from
  * @return String
  */
  public static String getLARFID(int index)
  {
    return LAR_FID + Hex.toHexString(index);
  }


}
