/*
 * Holds one media gateway entry: a gateway number kept as an int, plus name, identifier, IP
 * address and registration text. The number arrives as text and is parsed, and -1 marks that no
 * valid number has been stored yet.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class ListMediaGateway
{
    private int number = -1;
    private String name = "";
    private String identifier = "";
    private String ipAddr = "";
    private String registered = "";
    
    public ListMediaGateway()
    {
    }
    
    // Getters
    public int getNumber()
    {
        return number;
    }
    
    public String getNumberString()
    {
        return Integer.toString(number);
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getIdentifier()
    {
        return identifier;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public String getRegistered()
    {
        return registered;
    }

    // Setters
    public void setNumber(String s)
    {
        try
        {
            // Any parse failure, such as "abc", null, or " 7" with a leading space, is swallowed
            // and leaves the previous number. So after setNumber("abc") on a new object,
            // getNumberString still returns "-1".
            number = Integer.parseInt(s);
        }
        catch (Exception e)
        {
        }        
    }

    public void setName(String s)
    {
        name = s;
    }

    public void setIdentifier(String s)
    {
        identifier = s;
    }

    public void setIpAddr(String s)
    {
        ipAddr = s;
    }
    
    public void setRegistered(String s)
    {
        registered = s;
    }
    
    // toString
    public String toString()
    {    
        String CR = "\n";
        String s = 
        "ListMediaGateway: " + CR +
        " number=" + getNumberString() + CR +
        " name=" + getName() + CR +
        " identifier=" + getIdentifier() + CR +
        " ipAddr=" + getIpAddr() + CR +
        " registered=" + getRegistered() + CR;
        
        return s;
    }
}
