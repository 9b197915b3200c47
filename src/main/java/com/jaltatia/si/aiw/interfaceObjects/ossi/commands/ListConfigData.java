/*
 * Holds one configuration entry as text fields for location, type, code, suffix and vintage, a
 * Vector of port entries, an ATM name and sync flag, and DS1 signal, name and CSU module. Fields
 * start as empty strings, an empty Vector and false, so toString prints no nulls unless a setter
 * stores one. getPortsString flattens the port Vector for toString.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Enumeration;
import java.util.Vector;

// Command list configuration data ValueObject 
public class ListConfigData
{
    private String location = "";
    private String type = "";
    private String code = "";
    private String suffix = "";
    private String vintage = "";
    /**
     * Every element must be a non-null String, because getPortsString casts each element and calls
     * length on it.
     */
    private Vector ports = new Vector();
    private String atmName = "";
    private boolean atmSync = false;
    private String ds1Signal = "";
    private String ds1Name = "";
    private String ds1CsuModule = "";
    
    public ListConfigData()
    {
    }

    // Getters
    public String getLocation() 
    {
        return location;
    }
    
    public String getType() 
    {
        return type;
    }
    
    public String getCode() 
    {
        return code;
    }
    
    public String getSuffix()
    {
        return suffix;
    }
    
    public String getVintage()
    {
        return vintage;
    }
    
    public Vector getPorts()
    {
        return ports;
    }
    
    public String getPortsString()
    {
        String s = "";
        // Walks the Vector in order and appends each non-empty entry followed by a comma, so the
        // result keeps a trailing comma. {"01", "", "02"} gives "01,02,", and an empty Vector
        // gives the empty string.
        for (Enumeration e = ports.elements() ; e.hasMoreElements() ;) 
        {
            String obj = (String)e.nextElement();  
            if (obj.length() > 0)  // skip blank entries
                s = s + obj + ",";
        }
        return s;
    }
    
    public String getAtmName()
    {
        return atmName;
    }
    
    public boolean getAtmSync()
    {
        return atmSync;
    }
    
    public String getDs1Signal()
    {
        return ds1Signal;
    }

    public String getDs1Name()
    {
        return ds1Name;
    }
    
    public String getDs1CsuModule()
    {
        return ds1CsuModule;
    }
    
    // Setters
    public void setLocation(String s) 
    {
        location = s;
    }

    public void setType(String s) 
    {
        type = s;
    }

    public void setCode(String s) 
    {
        code = s;
    }

    public void setSuffix(String s)
    {
        suffix = s;
    }

    public void setVintage(String s)
    {
         vintage = s;
    }

    /**
     * Keeps the caller's Vector itself, so later changes to it show up in getPortsString.
     */
    public void setPorts(Vector v)
    {
        ports = v;
    }
    
    public void setAtmName(String s)
    {
        atmName = s;
    }

    public void setAtmSync(boolean b)
    {
        atmSync = b;
    }
    
    public void setDs1Signal(String s)
    {
        ds1Signal = s;
    }
    
    public void setDs1Name(String s)
    {
        ds1Name = s;
    }
    
    public void setDs1CsuModule(String s)
    {
        ds1CsuModule = s;
    }
    
    // toString
    public String toString()
    {
        String CR = "\n";
        // Lays the fields out on three lines after the header: location through suffix, then
        // vintage and ports, then the ATM and DS1 fields.
        String s = 
        "ListConfig " + CR +
        " location=" + location +
        " type=" + type +
        " code=" + code +
        " suffix=" + suffix + CR +
        " vintage=" + vintage +
        " port=" + getPortsString() + CR +
        " atmName=" + atmName +
        " atmSync=" + atmSync +
        " ds1Signal=" + ds1Signal +
        " ds1Name=" + ds1Name +
        " ds1CsuModule=" + ds1CsuModule + CR;
        
        return s;
    }
}
