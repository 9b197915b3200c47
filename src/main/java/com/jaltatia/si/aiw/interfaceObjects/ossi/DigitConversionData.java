/*
 * Holds one digit-conversion entry: a matching pattern, min, max and del counts, a replacement
 * string, net, and conv and ANI-req flags, each with a plain getter and setter.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class DigitConversionData
{
    private String  m_pattern;
    private int     m_min, m_max, m_del;
    private String  m_replacement;
    private String  m_net;
    private boolean m_conv;
    private boolean m_req;


    /**
     * Constructor
     * @param pattern
     * @param min
     * @param max
     * @param del
     * @param net
     * @param conv
     */
    public DigitConversionData( String pattern, int min, int max, int del, String net, boolean conv )
    {
        // The constructor leaves the replacement string null and the ANI-req flag false, so they
        // read as an empty string and false until set.
        setMatchingPattern( pattern );
        setMin( min );
        setMax( max );
        setDel( del );
        setNet( net );
        setConv( conv );
    }


    public String getMatchingPattern()
    {
        // Null reads as an empty string and other values come back trimmed, e.g. " 9 " gives "9";
        // the replacement and net getters also map null to an empty string but do not trim.
        return (m_pattern != null) ? m_pattern.trim() : "";
    }

    public void setMatchingPattern( String pattern )
    {
        m_pattern = pattern;
    }


    public int getMin()
    {
        return m_min;
    }

    public void setMin( int min )
    {
        m_min = min;
    }

    public int getMax()
    {
        return m_max;
    }

    public void setMax( int max )
    {
        m_max = max;
    }


    public int getDel()
    {
        return m_del;
    }

    public void setDel( int del )
    {
        m_del = del;
    }


    public String getReplacementString()
    {
        return (m_replacement != null) ? m_replacement : "";
    }

    public void setReplacementString( String value )
    {
        m_replacement = value;
    }


    public String getNet()
    {
        return (m_net != null) ? m_net : "";
    }

    public void setNet( String opt )
    {
        m_net = opt;
    }


    public boolean getConv()
    {
        return m_conv;
    }

    public void setConv( boolean conv )
    {
        m_conv = conv;
    }


    public boolean getANIReq()
    {
        return m_req;
    }
    
    public void setANIReq( boolean onOff )
    {
        m_req = onOff;
    }
}
