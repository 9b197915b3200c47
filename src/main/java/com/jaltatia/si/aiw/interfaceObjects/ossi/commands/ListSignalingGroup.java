/*
 * Holds one signaling group entry: an int group number, which stays -1 until set, plus group type,
 * FAS and primary D channel as text. The number can be set from an int directly or parsed from
 * text.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class ListSignalingGroup
{
    private int groupNumber = -1;
    private String groupType = "";
    private String fas = "";
    private String primaryDChannel = "";

    public ListSignalingGroup()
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

    public String getGroupType()
    {
        return groupType;
    }

    public String getFas()
    {
        return fas;
    }

    public String getPrimaryDChannel()
    {
        return primaryDChannel;
    }

    // Setters
    public void setGroupNumber(String s)
    {
        try
        {
            // A string that does not parse, such as "12a" or null, is dropped silently and the
            // previous number stays; setGroupNumber("12") stores 12.
            groupNumber = Integer.parseInt(s);
        }
        catch (Exception e)
        {
        }
    }

    public void setGroupNumber(int i)
    {
        // The int form stores any value as given, including negatives.
        groupNumber = i;
    }

    public void setGroupType(String s)
    {
        groupType = s;
    }

    public void setFas(String s)
    {
        fas = s;
    }

    public void setPrimaryDChannel(String s)
    {
        primaryDChannel = s;
    }

    // toString
    public String toString()
    {
        String CR = "\n";
        String s =
        " ListSignalingGroup: " + CR +
        " groupNumber=" + getGroupNumberString() + CR +
        " groupType=" + getGroupType() + CR +
        " fas=" + getFas() + CR +
        " Primary D Channel=" + getPrimaryDChannel() + CR;

        return s;
    }
}
