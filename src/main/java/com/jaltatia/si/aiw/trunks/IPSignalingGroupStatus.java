package com.jaltatia.si.aiw.trunks;

/**
 * Status of one IP signaling group as the call server reports it. Each field is null until its
 * setter runs.
 */
public class IPSignalingGroupStatus
{
	private Integer groupNumber = null;
	private String groupType = null;
	private String signalingType = null;
	private String groupState = null;

    // Set Methods
    public void setGroupNumber(Integer groupNumber){
        this.groupNumber = groupNumber;
    }

    public void setGroupType(String groupType){
        this.groupType = groupType;
    }

    public void setSignalingType(String signalingType){
        this.signalingType = signalingType;
    }

    public void setGroupState(String groupState){
        this.groupState = groupState;
    }

    // Get Methods
    public Integer getGroupNumber(){
        return groupNumber;
    }

    public String getGroupType(){
        return groupType;
    }

    public String getSignalingType(){
        return signalingType;
    }

    public String getGroupState(){
        return groupState;
    }
}
