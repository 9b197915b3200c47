package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/*
 * CM Hunt Group OSSI commands FIDs.
 * Most of the strings in this file are FIDs used construct commands and interpret
 * the responses in the OSSI package.  They have been placed here to make
 * maintenance easier, and to separate software and data.
 *
 */
public class HuntGroup {

	/**
	 * Each FID constant is sent to or read from the OSSI package as an exact string, so its value
	 * must not be reformatted.
	 */
	public static final String GRP_NUMBER_FID = "0011ff00";
    public static final String GRP_NAME_FID = "0004ff00";
    public static final String GRP_EXTENSION_FID = "0005ff00";
    public static final String GRP_TYPE_FID = "0012ff00";   
    public static final String COR_FID = "8001ff00";  
    public static final String ACD_FID = "0035ff00";
    /**
     * Index 0 is used when ACD is "n" and index 1 when ACD is "y" (see getQueueFID), so the order
     * of this array matters. getAllFIDs emits both entries.
     */
    private static final String[] QUEUE_FID  = {"0014ff00",
    		                                "0034ff00"};
    public static final String COVERAGE_PATH_FID = "8007ff00";
    public static final String QUEUE_LENGTH_FID = "8025ff00"; 
    public static final String MSG_CENTER_FID = "0013ff00";    
    public static final String VOICE_MAIL_NUMBER_FID = "6200ff00";
    public static final String ROUTING_DIGITS_FID = "6201ff00";
    public static final String VOICE_MAIL_EXT_FID = "003dff00";	   
    public static final String MSG_CENTER_AUDIX_NAME_FID = "0fa1ff00";
    public static final String PRIMARY_FID = "0fa3ff00"; 
    public static final String CALLING_PARTY_NUM_AUDIX_FID = "4e21ff00";
    public static final String LWC_RECEPTION_FID = "0008ff00";
    public static final String AUDIX_NAME_FID = "0fa4ff00";
    public static final String MSG_SERVER_NAME_FID = "0fa5ff00";
    /**
     * These are prefixes, not whole FIDs. The member slot number in hex, from Hex.toHexString, is
     * appended to each one to form the FID for that slot.
     */
    private static final String GRP_MEM_ASSG_EXT_FID  = "0002ff";
    private static final String GRP_MEM_ASSG_NAME_FID = "0003ff";
    /**
     * Member slots run from 1 to this value. The member accessors subtract 1, so an index of 0 or
     * above 10 throws ArrayIndexOutOfBoundsException.
     */
    public  static final int MAX_GRP_MEM_ASSG = 10;
    
    /**
     * The 18 counts the single FIDs assigned one by one in getAllFIDs. With 2 queue FIDs and 10
     * slots of two FIDs each, the total is 18 + 2 + 20 = 40. Adding or removing a single FID there
     * without changing 18 makes the array overflow or end in nulls.
     */
    private static final int TOTAL_FIDS = 18 + QUEUE_FID.length + 2*MAX_GRP_MEM_ASSG;
	
    public static final String YES = "y";
	public static final String NO = "n";
    
	
	private String grpNumber;
	private String grpName;
	private String grpExtension;
	private String grpType; 
	private String cor; 
	private String acd;
	private String queue;
	private String coveragePath;
	private String queueLength;
	private String msgCenter;
	private String voiceMailNumber;
	private String routingDigits;
	private String voiceMailExt;
	private String msgCenterAudixName;
	private String primary;
	private String callPartyNumAudix;
	private String lwcReception;
	private String audixName;
	private String msgSrvName;
	private String[] grpMemAssgExt = new String[MAX_GRP_MEM_ASSG];
	private String[] grpMemAssgName = new String[MAX_GRP_MEM_ASSG];
	
	// The group number can only be set when creating the hunt group.
	public HuntGroup(String num)
	{
		grpNumber = num;
	}
	
	public String getGroupNumber()
	{
		return grpNumber;
	}
	
	public String getGroupName()
	{
		return grpName;
	}
	
	public void setGroupName(String name)
	{
		grpName = name;
	}
	
	public String getGroupExtension()
	{
		return grpExtension;
	}
	
	public void setGroupExtension(String ext)
	{
		grpExtension = ext;
	}
	
	public String getGroupType()
	{
		return grpType;
	}
	
	public void setGroupType(String type)
	{
		grpType = type;
	}
	
	public String getCOR()
	{
		return cor;
	}
	
	public void setCOR(String val)
	{
		cor = val;
	}
	
	public String getACD()
	{
		return acd;
	}
	
	public void setACD(String stat)
	{
		acd = stat;
	}
	
	public String getQueue()
	{
		return queue;
	}
	
	public void setQueue(String stat)
	{
		queue = stat;
	}
	
	public String getCoveragePath()
	{
		return coveragePath;
	}
	
	public void setCoveragePath(String path)
	{
		coveragePath = path;
	}
	
	public String getQueueLength()
	{
		return queueLength;
	}
	
	public void setQueueLength(String length)
	{
		queueLength = length;
	}
	
	public String getMessageCenter()
	{
		return msgCenter;
	}
	
	public void setMessageCenter(String value)
	{
		msgCenter = value;
	}
	
	public String getVoiceMailNumber()
	{
		return voiceMailNumber;
	}
	
	public void setVoiceMailNumber(String number)
	{
		voiceMailNumber = number;
	}
	
	public String getRoutingDigits()
	{
		return routingDigits;
	}
	
	public void setRoutingDigits(String digits)
	{
		routingDigits = digits;
	}
	
	public String getVoiceMailExtension()
	{
		return voiceMailExt;
	}
	
	public void setVoiceMailExtension(String ext)
	{
		voiceMailExt = ext;
	}
	
	public String getMessageCenterAUDIXName()
	{
		return msgCenterAudixName;
	}
	
	public void setMessageCenterAUDIXName(String name)
	{
		msgCenterAudixName = name;
	}
	
	public String getPrimary()
	{
		return primary;
	}
	
	public void setPrimary(String stat)
	{
		primary = stat;
	}
	
	public String getCallingPartyNumAudix()
	{
		return callPartyNumAudix;
	}
	
	public void setCallingPartyNumAudix(String stat)
	{
		callPartyNumAudix = stat;
	}
	
	public String getLWCReception()
	{
		return lwcReception;
	}
	
	public void setLWCReception(String val)
	{
		lwcReception = val;
	}
	
	public String getAudixName()
	{
		return audixName;
	}
	
	public void setAudixName(String name)
	{
		audixName = name;
	}
	
	public String getMsgSrvName()
	{
		return msgSrvName;
	}
	
	public void setMsgSrvName(String name)
	{
		msgSrvName = name;
	}
	
	/**
	 * The index is 1-based: slot 1 is stored at array position 0.
	 */
	public String getGrpMemAssgExt(int index)
	{
		return grpMemAssgExt[index - 1];
	}
	
	public void setGrpMemAssgExt(int index, String ext)
	{
		grpMemAssgExt[index - 1] = ext;
	}
	
	public String getGrpMemAssgName(int index)
	{
		return grpMemAssgName[index - 1];
	}
	
	public void setGrpMemAssgName(int index, String name)
	{
		grpMemAssgName[index - 1] = name;
	}
	
	
	
	/**
	 * getAllFIDs() - Available for all OSSI users.  Get an Array of FIDs Strings
	 * used by HuntGroup, including the FIDs for every group member slot.
	 */
	 public static String[] getAllFIDs()
	 {
	 	// The array size comes from TOTAL_FIDS, so every FID added below needs that constant
	 	// raised.
	 	String[] result = new String[TOTAL_FIDS];
	 	
	 	int index = 0;
	 	result[index++] = GRP_NUMBER_FID;
	 	result[index++] = GRP_NAME_FID;
	 	result[index++] = GRP_EXTENSION_FID;
	 	result[index++] = GRP_TYPE_FID;
	 	result[index++] = COR_FID;
	 	result[index++] = ACD_FID;
	 	for (int i = 0; i < QUEUE_FID.length; i++)
	 	{
	 		result[index++] = QUEUE_FID[i];
	 	}
	 	result[index++] = COVERAGE_PATH_FID;
	 	result[index++] = QUEUE_LENGTH_FID;
	 	result[index++] = MSG_CENTER_FID;
	 	result[index++] = VOICE_MAIL_NUMBER_FID;
	 	result[index++] = ROUTING_DIGITS_FID;
	 	result[index++] = VOICE_MAIL_EXT_FID;
	 	result[index++] = MSG_CENTER_AUDIX_NAME_FID;
	 	result[index++] = PRIMARY_FID;
		result[index++] = CALLING_PARTY_NUM_AUDIX_FID;
	 	result[index++] = LWC_RECEPTION_FID;
	 	result[index++] = AUDIX_NAME_FID;
	 	result[index++] = MSG_SERVER_NAME_FID;
	 	// Each slot adds its extension FID and then its name FID, so the pairs are interleaved per
	 	// slot.
	 	for (int i = 1; i <= MAX_GRP_MEM_ASSG; i++)
	 	{
	 	   result[index++] = getGrpMemAssgExtFID(i);
	 	   result[index++] = getGrpMemAssgNameFID(i);
	 	}
	 	return result;
	 }	
	 
	 /**
	  * getQueueFID() - Returns the queue FID matching the given ACD value
	  * ("n" or "y"), or null for any other value.
	  */
	  public static String getQueueFID(String acdVal)
	  {
		 // A null acdVal throws NullPointerException. The value is trimmed and compared ignoring
		 // case, so " Y " selects the second queue FID.
		 if (acdVal.trim().equalsIgnoreCase(NO))
		 {
		 	return QUEUE_FID[0];
		 }
		 else if (acdVal.trim().equalsIgnoreCase(YES))
		 {
		 	return QUEUE_FID[1];
		 }
		 else 
		 return null;
	  }
	  
	  /**
	   * getGrpMemAssgExtFID() - This method provides the fid string to either retrieve 
	   * or assign group member(s) (aka. users, agents, stations, and/or extensions)
	   * to the hunt group, up to a CM maximum of 10.  Pass in the group member 
	   * cardinal number to get the fid.
	   */
	   public static String getGrpMemAssgExtFID(int index)
	   {
		 // The index is not range-checked here, unlike the member accessors, so any int yields a
		 // FID string.
		 return GRP_MEM_ASSG_EXT_FID + Hex.toHexString(index);
	   }
	  
	 
	   
	   /**
	    * getGrpMemAssgNameFID() - This method provides the fid string to get the name
	    * (for the corresponding extension) of the assigned hunt group member.
	    * Pass in the group member cardinal number to get the fid.
	    */
	    public static String getGrpMemAssgNameFID(int index)
	    {
	      return GRP_MEM_ASSG_NAME_FID + Hex.toHexString(index);
	    }
		  

}
