/*
 * Declares read access to a signaling group's status fields on top of OssiNonUpdatableInterface.
 * Only the group ID has a setter. The shown implementation sends that ID when it queries status,
 * and this setter can itself throw OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface StatusSignalingGroupInterface extends
		OssiNonUpdatableInterface {

	
	  public int getGroupID() throws OssiNullPointerException;

	  public void setGroupID(int groupId) throws OssiNullPointerException;
	  
	  public String getGroupType() throws OssiNullPointerException;
	  
	  public String getSignalingType() throws OssiNullPointerException;
	  
	  public String getGroupState() throws OssiNullPointerException;
	  
	  public String getPrimaryDChannelPort() throws OssiNullPointerException;

	  public String getPrimaryDChannelLevel3() throws OssiNullPointerException;
	  
	  public String getSecondaryDChannelPort() throws OssiNullPointerException;
	 
	  public String getSecondaryDChannelLevel3() throws OssiNullPointerException;

}
