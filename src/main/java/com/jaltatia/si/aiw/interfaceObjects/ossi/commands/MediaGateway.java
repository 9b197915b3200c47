package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
* Represents the information held on the Media Gateway System Administration Terminal screen.
*/
public class MediaGateway
{	
  /**
  * Media Gateway Type
  */
  public static final String G350 = "g350";
  public static final String G700 = "g700";
  
  /**
   * NAME_SLOTS and G350_SLOTS are both 9. G700_SLOTS is 6 because getAllFIDs skips G700 slots 5 to
   * 7.
   */
  private static final int NAME_SLOTS = 9;
  private static final int G350_SLOTS = 9;
  private static final int G700_SLOTS = 6;
  /**
   * Must equal the entries getAllFIDs writes: 7 panel fields + 9 G350 slots + 6 G700 slots + 9
   * slot names = 31. A smaller value throws ArrayIndexOutOfBoundsException.
   */
  private static final int TOTAL_FIDS = 31; 
  
  /**
  * Media Gateway FIDs
  */
  public static final String NUMBER_FID = "6c00ff00"; 
  public static final String TYPE_FID = "7005ff00";
  public static final String NAME_FID = "6c01ff00"; 
  public static final String IP_ADDRESS_FID = "6c03ff00"; 
  public static final String IDENTIFIER_FID = "6c02ff00";
  public static final String NETWORK_REGION_FID = "e808ff00";
  public static final String CTRL_IP_ADDR_FID = "7003ff00";
  
  /**
  * Prefix of the FID type for the slots of the G700
  */
  private static final String G700_SLOT_TYPE_FID = "6c07ff";
  
  /**
  * Prefix of the FID type for the slots of the G350
  */
  private static final String G350_SLOT_TYPE_FID = "7006ff";
  
  /**
  * Prefix of the FID name for the slots of all Media Gateways
  */
  private static final String SLOT_NAME_FID = "7004ff";
  
  /**
  * The table that holds all data.
  */
  private Hashtable m_storage = new Hashtable();

  /**
   * Constructor
   */
  public MediaGateway()
  {
  }
  
  /**
   * Get the value of the specific <I>fid</I>
   * @param fid  field identifier
   * @return String
   */
  public String getData(String fid)
  {
    return (String) m_storage.get(fid);
  }
  
  /**
   * Set the value of the specific <I>fid</i>
   * @param fid  field identifiers
   * @param data  data
   */
  public void setData(String fid, String data)
  {
    m_storage.put(fid, data);
  }
  
  /**
   * Get all fields identifier for the Media Gateway
   * @return String[]
   */
  public static String[] getAllFIDs()
  {
    int index = 0;
    int i = 0;
    String[] result = new String[TOTAL_FIDS];
    
    // add Panel int fields
      result[index++] = NUMBER_FID;
      result[index++] = TYPE_FID;
      result[index++] = NAME_FID;
      result[index++] = IP_ADDRESS_FID;
      result[index++] = IDENTIFIER_FID;
      result[index++] = NETWORK_REGION_FID;
      result[index++] = CTRL_IP_ADDR_FID;

    // add G350 fields
  	for(i=1; i<=G350_SLOTS; i++)
  	{
        result[index++] = getSlotTypeFID(G350, i);
  	}

    // add G700 fields; the last two entries map to slots 8 and 9
  	for(i=1; i<=G700_SLOTS; i++)
  	{
  		if(i > 4)
  		{
            // The i + 3 offset turns i = 5 into slot 8 and i = 6 into slot 9, so slots 5, 6 and 7
            // never appear in the list.
            result[index++] = getSlotTypeFID(G700, i+3);
  	    }//end if
        else
        {
            result[index++] = getSlotTypeFID(G700, i);
        }//end else
  	}
    
    // add slot name fields
  	for(i=1; i<=NAME_SLOTS; i++)
  	{
      result[index++] = getSlotNameFID(i);
  	}
  	
      return result;
  }
  
  /**
   * Return the field identifier for the slots type
   * @param type the type of media gateway ex. g350, g700
   * @param slotNum the slot number to retrieve the FID for
   * @return String
   */
  public static String getSlotTypeFID(String type, int slotNum)
  {
    // Matching trims and ignores case, so " G700 " selects the G700 prefix. A null type throws
    // NullPointerException.
    String mediaType = type.trim();
 
    if(mediaType.equalsIgnoreCase(G350))
    {
	    return G350_SLOT_TYPE_FID + Hex.toHexString(slotNum);
    }
    else
	{
      if(mediaType.equalsIgnoreCase(G700))
      {
          return G700_SLOT_TYPE_FID + Hex.toHexString(slotNum);
      }
      else
      {
        // This is not a field identifier. Lookups with it find nothing unless that exact text was
        // stored.
        return type + " is N/A";
      }
    
    }
  }
  
  /**
   * Return the field identifier for the slots name
   * @param slotNum the slot number to retrieve the FID for
   * @return String
   */
  public static String getSlotNameFID(int slotNum)
  {
    return SLOT_NAME_FID + Hex.toHexString(slotNum);
  }
  
  /**
   * Returns a string representation of the stored data.
   * @return String
   */
  public String toString()
  {
    String CR = "\n";
    String slot;
    String type;
    String name;

    type = getData(TYPE_FID);
	String result =
	"MediaGateway:" + CR +
	"\tNumber = " + getData(NUMBER_FID) + CR +
	"\t" + "Type = " + type + CR + 
	"\t" + "Name = " + getData(NAME_FID) + CR +
	"\t" + "IP address = " + getData(IP_ADDRESS_FID) + CR +
	"\t" + "Serial No. = " + getData(IDENTIFIER_FID) + CR +
	"\t" + "Network Region = " + getData(NETWORK_REGION_FID) + CR +
	"\t" + "Controller IP address = " + getData(CTRL_IP_ADDR_FID);
	
	// Slot lines need the stored type to choose the FID prefix. With no type, only the panel
	// fields are printed.
	if (type != null)
	{
	  // Runs to 9 for both types. A slot is skipped when no type value is stored for it, so G700
	  // slots 5 to 7 normally print nothing.
	  for (int i = 1; i <= NAME_SLOTS; i++)
	  {
	    slot = getData(getSlotTypeFID(type, i));
	    if (slot != null)
	    {
	      name = getData(getSlotNameFID(i));
	      // A slot with a type but no stored name prints "null" after the colon.
	      result += CR + "\tv" + i + " = " + slot + " : " + name;
	    }
	  }
	}
	
	return result;
	
  }

}
