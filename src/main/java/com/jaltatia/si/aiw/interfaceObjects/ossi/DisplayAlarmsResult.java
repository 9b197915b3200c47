/*
 * Holds one alarm record as strings: port, maintenance name, onBrd, alternate name, alarm type,
 * service state, two ack12 values and the alarmed and resolved dates. Every field starts null and
 * is filled only through its setter.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class DisplayAlarmsResult
{
    private String   port,
                     mtceName,
                     onBrd,
                     altName,
                     alarmType,
                     svcState;
    /**
     * Two ack slots, addressed 1-based through getAck12 and setAck12.
     */
    private String[] ack12 = new String[ 2 ];
    private String   dateAlarmed,
                     dateResolved;
    
    
    public String getPort()
    {
        return port;
    }
    
    public void setPort( String port )
    {
        this.port = port;
    }
    
    public String getMaintenanceName()
    {
        return mtceName;
    }
    
    public void setMaintenanceName( String name )
    {
        this.mtceName = name;
    }
    
    public String getOnBrd()
    {
        return onBrd;
    }
    
    public void setOnBrd( String data )
    {
        this.onBrd = data;
    }
    
    public String getAltName()
    {
        return altName;
    }
    
    public void setAltName( String name )
    {
        this.altName = name;
    }
    
    public String getAlarmType()
    {
        return alarmType;
    }
    
    public void setAlarmType( String type )
    {
        this.alarmType = type;
    }
    
    public String getSvcState()
    {
        return svcState;
    }
    
    public void setSvcState( String state )
    {
        this.svcState = state;
    }
    
    public String getAck12( int num )
    {
        // num 1 maps to index 0 and num 2 to index 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        return ack12[ num - 1 ];
    }
    
    public void setAck12( int num, String data )
    {
        // Same 1-based indexing as getAck12; the slot is overwritten.
        this.ack12[ num - 1 ] = data;
    }
    
    public String getDateAlarmed()
    {
        return dateAlarmed;
    }
    
    public void setDateAlarmed( String date )
    {
        this.dateAlarmed = date;
    }
    
    public String getDateResolved()
    {
        return dateResolved;
    }
    
    public void setDateResolved( String date )
    {
        this.dateResolved = date;
    }
}
