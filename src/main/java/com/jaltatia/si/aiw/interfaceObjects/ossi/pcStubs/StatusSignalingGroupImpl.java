package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusSignalingGroupInterface;

/**
 * Fixed status snapshot. status(), list() and test() change nothing, so getters return the initial
 * values below, and only the group ID can be changed through a public method.
 */
public class StatusSignalingGroupImpl extends OssiAdminBase implements StatusSignalingGroupInterface {


    /**
     * Fields have package access, so other classes in this package can change them without going
     * through the setters.
     */
    int groupID = 0;

    String groupType = "isdn-pri";    

    String  signalingType = "facility associated";

    String  groupState = "in-service";             

    /**
     * Port and state strings are returned exactly as stored, never parsed or validated.
     */
    String  primaryDChannelPort = "001V224";       

    String  primaryDChannelLevel3= "in-service";   

    String  secondaryDChannelPort = "001V424";     

    String  secondaryDChannelLevel3="idle";        


    /**
     * Get optional group identification number, which is created or modified.
     * @return		The group identification number
     */
    public int getGroupID() throws OssiNullPointerException
    {
        return groupID;
    }

    /**
     * Used by toString. For example, groupID 7 becomes "7".
     */
    private String getGroupIDString() throws OssiNullPointerException
    {
        return String.valueOf(groupID);
    }
    /**
     * Set optional group identification number, which is created or modified.
     * @param		The group identification number
     */
    public void setGroupID(int i) throws OssiNullPointerException
    {
        groupID = i;
    }
    /**
     * Get the group's communication protocol.
     * @return		The group type
     */
    public String getGroupType() throws OssiNullPointerException
    {
        return groupType;
    }
    /**
     * Set the group's communication protocol.
     * @param		The group type
     */
    private void setGroupType(String s) throws OssiNullPointerException
    {
        groupType = s;
    }
    /**
     * Get signaling type
     * @return		The signaling type
     */
    public String getSignalingType() throws OssiNullPointerException
    {
        return signalingType;
    }
    /**
     * Set signaling type
     * @param		The signaling type
     */
    private void setSignalingType(String s) throws OssiNullPointerException
    {
        signalingType = s;
    }
    /**
     * Get group state
     * @return		The group state
     */
    public String getGroupState() throws OssiNullPointerException
    {
        return groupState;
    }
    /**
     * Set group state
     * @param		The group state
     */
    private void setGroupState(String s) throws OssiNullPointerException
    {
        groupState = s;
    }
    /**
    * Get primary D-channel port
    * @return		The primary D-channel port  
    */
    public String getPrimaryDChannelPort() throws OssiNullPointerException
    {
        return primaryDChannelPort;
    }
    /**
    * Set primary D-channel port
    * @param		The primary D-channel port  
    */
    private void setPrimaryDChannelPort(String s) throws OssiNullPointerException
    {
        primaryDChannelPort = s;
    }
    /**
    * Get primary D-channel level3 State
    * @return		The primary D-channel level3 State  
    */
    public String getPrimaryDChannelLevel3() throws OssiNullPointerException
    {
        return primaryDChannelLevel3;
    }
    /**
    * Set primary D-channel level3 State
    * @param		The primary D-channel level3 State  
    */
    private void setPrimaryDChannelLevel3(String s) throws OssiNullPointerException
    {
        primaryDChannelLevel3 = s;
    }
    /**
    * Get secondary D-channel port
    * @return		The secondary D-channel port  
    */
    public String getSecondaryDChannelPort() throws OssiNullPointerException
    {
        return secondaryDChannelPort;
    }
    /**
    * Set secondary D-channel port
    * @param		The secondary D-channel port  
    */
    private void setSecondaryDChannelPort(String s) throws OssiNullPointerException
    {
        secondaryDChannelPort = s;
    }
    /**
    * Get secondary D-channel level3 State
    * @return		The secondary D-channel level3 State  
    */
    public String getSecondaryDChannelLevel3() throws OssiNullPointerException
    {
        return secondaryDChannelLevel3;
    }
    /**
    * Set secondary D-channel level3 State
    * @param		The secondary D-channel level3 State  
    */
    private void setSecondaryDChannelLevel3(String s) throws OssiNullPointerException
    {
        secondaryDChannelLevel3 = s;
    }

    /**
     * status, list and test leave every field as it is.
     */
    public void status() throws OssiAdminException
    {
    
    }

     public void list() throws OssiAdminException
    {
    
    }

    public void test() throws OssiAdminException
    {
    
    }
    
    public String toString() {
		String CR = "\n";
		String s = "";
		try {
			// The whole text is built before the +=, so an exception from any getter yields an
			// empty string rather than partial output. Each line ends with "\n".
			s += "StatusSignalingGroupImpl:" + CR +
				 " groupId=" + getGroupIDString() + CR +
				 " groupType=" + getGroupType() + CR +
				 " signalingType=" + getSignalingType() + CR +
				 " groupState=" + getGroupState() + CR +
                 " primaryDChannelPort=" + getPrimaryDChannelPort() + CR +
                 " primaryDChannelLevel3State=" + getPrimaryDChannelLevel3() + CR +
                 " secondaryDChannelPort=" + getSecondaryDChannelPort() + CR +
                 " secondaryDChannelLevel3State=" + getSecondaryDChannelLevel3() + CR;
		} catch (Exception e) {
		}

		return s;

	}

}
