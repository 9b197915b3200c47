/*
 * Holds one trunk group entry: the group number, TN and COR as ints, and the TAC, group type and
 * group name as text. Each int field has an int setter and a parsing String setter, starts at -1,
 * and has a String getter that renders it with Integer.toString for use in toString.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

// Command list trunk group data ValueObject 
public class ListTrunkGroup
{
    /**
     * A value of -1 in groupNumber, tn or cor means no valid number has been parsed or set;
     * getTNString then returns "-1".
     */
    private int groupNumber = -1;
    private String tac = "";
    private String gpType = "";
    private String groupName = "";
    private int tn = -1;
    private int cor = -1;

    public ListTrunkGroup()
    {
    }

    // Getters
    public String getGroupNumberString()
    {
        return Integer.toString(groupNumber);
    }

    public int getGroupNumber()
    {
        return groupNumber;
    }

    public String getTAC()
    {
        return tac;
    }

    public String getGroupType()
    {
        return gpType;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getTNString()
    {
        return Integer.toString(tn);
    }

    public int getTN()
    {
        return tn;
    }

    public int getCOR()
    {
        return cor;
    }

    public String getCORString()
    {
        return Integer.toString(cor);
    }

    // Setters
    public void setGroupNumber(String s)
    {
        try
        {
            groupNumber = Integer.parseInt(s);
        }
        catch (Exception e)
        {
        }
    }

    public void setGroupNumber(int i)
    {
        groupNumber = i;
    }

    public void setTAC(String s)
    {
        tac = s;
    }

    public void setGroupType(String s)
    {
        gpType = s;
    }

    public void setGroupName(String s)
    {
        groupName = s;
    }

    public void setTN(String s)
    {
        try
        {
            // As in the other String setters, a failed parse leaves the field unchanged.
            // setTN("05") stores 5, while setTN("5 ") keeps the old value because parseInt does
            // not trim.
            tn = Integer.parseInt(s);
        }
        catch (Exception e)
        {
        }
    }

    public void setTN(int i)
    {
        tn = i;
    }

    public void setCOR(String s)
    {
        try
        {
            cor = Integer.parseInt(s);
        }
        catch (Exception e)
        {
        }
    }

    public void setCOR(int i)
    {
        cor = i;
    }

    // toString
    public String toString()
    {
        String CR = "\n";
        String s =
        " ListTrunkGroup: " + CR +
        " groupNumber=" + getGroupNumberString() + CR +
        " TAC=" + getTAC() + CR +
        " groupType=" + getGroupType() + CR +
        " groupName=" + getGroupName() + CR +
        " TN=" + getTNString() + CR +
        " COR=" + getCORString() + CR;

        return s;
    }
}
