/*
 * Holds the state of one analog board port: whether it can carry trunk traffic, whether it is
 * chosen for trunk use, and its assigned phone number. The copy constructor and equals work field
 * by field, and toString renders one indented line that depends on both flags.
 */
package com.jaltatia.si.aiw.trunks;

public class AnalogPortDescription implements TrunkConstants
{

    //***************************************************************************
    //********************************[attributes]*******************************
    //***************************************************************************

    protected boolean selected;		// Signifies if the port is selected for trunk use.
    /**
     * Set from the board code when the owning analog trunk is built; only capable and selected
     * ports show a phone number in toString.
     */
    protected boolean trunkCapable;	// Signifies if the port is trunk capable, regardless of selection.
    protected String phoneNumber;	// Contains the port's phone number.

    //***************************************************************************
    //**************************[initialization]*********************************
    //***************************************************************************

    public AnalogPortDescription()
    {
	selected = false;
	trunkCapable = false;
	// Starts as an empty string rather than null, so equals can call phoneNumber.equals on a
	// default-constructed port.
	phoneNumber = "";
    }
    /**
     * Copies each field through the getters; the String phone number is immutable, so the copy
     * holds no mutable state shared with the source.
     */
    public AnalogPortDescription(AnalogPortDescription analogPort)
    {
	selected = analogPort.getSelected();
	trunkCapable = analogPort.getTrunkCapable();
	phoneNumber = analogPort.getPhoneNumber();
    }

    //***************************************************************************
    //********************************[accessors]********************************
    //***************************************************************************

    public boolean getSelected()
    {
	return(selected);
    }
    public boolean getTrunkCapable()
    {
	return(trunkCapable);
    }
    public String getPhoneNumber()
    {
	return(phoneNumber);
    }

    //***************************************************************************
    //********************************[mutators]*********************************
    //***************************************************************************

    public void setSelected(boolean selected)
    {
	this.selected = selected;
    }
    public void setTrunkCapable(boolean trunkCapable)
    {
	this.trunkCapable = trunkCapable;
    }
    public void setPhoneNumber(String phoneNumber)
    {
	this.phoneNumber = phoneNumber;
    }

    //***************************************************************************
    //*****************************[public methods]******************************
    //***************************************************************************

    public boolean equals(AnalogPortDescription analogPort)
    {
	// Taking an AnalogPortDescription parameter makes this an overload of Object.equals, applied
	// only where the argument's static type is AnalogPortDescription.
	if (selected != analogPort.getSelected())
	    return(false);
	else if (trunkCapable != analogPort.getTrunkCapable())
	    return(false);
	else if (!phoneNumber.equals(analogPort.getPhoneNumber()))
	    return(false);
	else
	    return(true);
    }
    public String toString()
    {
	String descriptionString = "";

	// Capability is checked first, so an incapable port reports "Port Does Not Support Trunk Use"
	// even when selected is true.
	if (trunkCapable == true)
	{
	    if (selected == true)
		descriptionString += "\n\t\tPhone Number:  " + phoneNumber;
	    else
		descriptionString += "\n\t\tPort Not Selected For Trunk Use";
	}
	else
	    descriptionString += "\n\t\tPort Does Not Support Trunk Use";
	
	return(descriptionString);
    }

}
