/*
 * Holds one port's identifier, service state and maintenance-busy value as strings, set and read
 * through plain accessors with no checks; each field stays null until its setter runs.
 */
package com.jaltatia.si.aiw.trunks;

public class PortStatus
{
	private String portID = null;
	private String serviceState = null;
	private String maintenanceBusy = null;
	
    // Set Methods
    public void setPortID(String portIDData){
        this.portID = portIDData;
    }

    public void setServiceState(String serviceStateData){
        this.serviceState = serviceStateData;
    }

    public void setMaintenanceBusy(String maintenanceBusyData){
        this.maintenanceBusy = maintenanceBusyData;
    }

    
    // Get Methods
    public String getPortID(){
        return portID;
    }

    public String getServiceState(){
        return serviceState;
    }

    public String getMaintenanceBusy(){
        return maintenanceBusy;
    }
}
