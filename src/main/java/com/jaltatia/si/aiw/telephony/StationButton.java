/*
 * Holds a station's button layout: counts of hard, feature and softkey buttons plus the first and
 * last feature button numbers, each with a getter and a setter.
 */
package com.jaltatia.si.aiw.telephony;

/**
 * Station button information
 */
public class StationButton 
{
	/**
	 * Counts are stored as given; neither the constructor nor the setters compare them with each
	 * other or with the starting and ending numbers, and negative values are accepted.
	 */
	private int numHardButton;
	private int numFeatureButton;
	private int numSoftkeyButton;
	/**
	 * Feature button bounds are kept as strings and never parsed, so any text, or null, is stored.
	 */
	private String featureButtonStartingNumber = null;
	private String featureButtonEndingNumber = null;
	
	/**
	 * Station number of each slot type
	 *
	 * @param numHardButton
	 * @param numFeatureButton
	 * @param numSoftkeyButton
	 * @param featureButtonStartingNumber
	 * @param featureButtonEndingNumber
	 */
	public StationButton( int numHardButton,
				int numFeatureButton,
				int numSoftkeyButton,
				String featureButtonStartingNumber,
				String featureButtonEndingNumber )
	{
		this.numHardButton = numHardButton;
		this.numFeatureButton = numFeatureButton;
		this.numSoftkeyButton = numSoftkeyButton;
		this.featureButtonStartingNumber = featureButtonStartingNumber;
		this.featureButtonEndingNumber= featureButtonEndingNumber;
	}
	

	public int getNumHardButton()
	{
		return numHardButton;
	}

	public void setNumHardButton(int numHardButton)
	{
		this.numHardButton = numHardButton;
	}

	public int getNumFeatureButton()
	{
		return numFeatureButton;
	}

	public void setNumFeatureButton(int numFeatureButton)
	{
		this.numFeatureButton = numFeatureButton;
	}


	public int getNumSoftkeyButton()
	{
		return numSoftkeyButton;
	}

	public void setNumSoftkeyButton(int numSoftkeyButton)
	{
		this.numSoftkeyButton = numSoftkeyButton;
	}


	public String getFeatureButtonStartingNumber()
	{
		return featureButtonStartingNumber;
	}

	/**
	 * Changing the start does not touch the ending number or numFeatureButton; each field changes
	 * independently.
	 */
	public void setFeatureButtonStartingNumber(String featureButtonStartingNumber)
	{
		this.featureButtonStartingNumber = featureButtonStartingNumber;
	}

	public String getFeatureButtonEndingNumber()
	{
		return featureButtonEndingNumber;
	}

	/**
	 * Sets the ending number; it is the only way to change it after construction.
	 */
	public void setFeatureButtonEndingNumber(String featureButtonEndingNumber)
	{
		this.featureButtonEndingNumber= featureButtonEndingNumber;
	}

}// end class StationButton
