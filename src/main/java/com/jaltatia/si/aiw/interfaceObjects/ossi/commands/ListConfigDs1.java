/*
 * Holds the six text fields of one DS1 configuration entry (location, code, vintage, signaling,
 * name and CSU module), each next to its public FID string. The fields are read and written
 * through plain getters and setters, and toString prints each on its own line.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * List Configuration DS1 ValueObject including Data Field Identifiers used in the
 * actual OSSI request.
 */
public class ListConfigDs1
{
    /**
     * Data Field Identifiers used in actual request.
     * String annotation describes field when response is displayed.
     */
    public static String LOCATION_FID = "4651ff00";         // Location
    public static String CODE_FID = "4652ff00";             // Code
    public static String VINTAGE_FID = "4654ff00";          // Vintage
    public static String SIGNALING_FID = "4655ff00";        // Signaling
    public static String NAME_FID = "4656ff00";             // Name
    public static String CSU_MODULE_FID = "4657ff00";       // CSU

    /**
     * Each field starts as the empty string, so toString shows "location=" rather than "null"
     * until a value is set.
     */
    private String location = "";
    private String code = "";
    private String vintage = "";
    private String signaling = "";
    private String name = "";
    private String csuModule = "";

    public ListConfigDs1()
    {
    }

    public String getLocation()
    {
        return location;
    }

    public String getCode()
    {
        return code;
    }

    public String getVintage()
    {
        return vintage;
    }

    public String getSignaling()
    {
        return signaling;
    }

    public String getName()
    {
        return name;
    }

    public String getCsuModule()
    {
        return csuModule;
    }

    public void setLocation(String s)
    {
        location = s;
    }

    public void setCode(String s)
    {
        code = s;
    }

    public void setVintage(String s)
    {
        vintage = s;
    }

    public void setSignaling(String s)
    {
        signaling = s;
    }
	
    public void setName(String s)
    {
        name = s;
    }
	
    public void setCsuModule(String s)
    {
        csuModule = s;
    }
    
    public String toString()
    {
        String CR = "\n";
        // Builds the text through the getters, one field per line, in the same order as the FID
        // constants above.
        String s =
        "ListConfigDs1 " + CR +
        " location=" + getLocation() + CR +
        " code=" + getCode() + CR +
        " vintage=" + getVintage() + CR +
        " signaling=" + getSignaling() + CR +
        " name=" + getName() + CR +
        " csuModule=" + getCsuModule() + CR;

        return s;
    }
}
