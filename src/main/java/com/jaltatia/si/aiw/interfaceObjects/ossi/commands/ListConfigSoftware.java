package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

// Command list configuration software ValueObject
// Including Data Field Identifiers used in the actual OSSI request.
public class ListConfigSoftware
{
    // Data Field Identifiers used in actual request
    // String annotation describes field when response is displayed
    public static String VERSION_FID = "0001ff00";          // Version
    /**
     * "0005ff00" is also used by HuntGroup and ListMeasureDs1Summary for other fields.
     */
    public static String TIME_DATE_FID = "0005ff00";        // Date
    
    /**
     * These start as null, so toString prints "null" until they are set.
     */
    private String version;
    private String timeDate;
    
    public ListConfigSoftware()
    {
    }

    // Getters
    public String getVersion()
    {
        return version;
    }
    
    public String getTimeDate()
    {
        return timeDate;
    }
    
    // Setters
    public void setVersion(String s)
    {
        version = s;
    }
    
    public void setTimeDate(String s)
    {
        timeDate = s;
    }
    
    // toString
    public String toString()
    {
        String CR = "\n";
        String s = 
        "ListConfigSoftware:" + CR +
        " version=" + version +
        " date=" + timeDate + CR;
        
        return s;
    }
}
