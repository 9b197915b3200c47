/*
 * Holds one diagnostic input: prompt text, images, an input type (INPUT_YES_NO or INPUT_NUMERIC)
 * and numeric bounds, set through a constructor or setters and read back through getters.
 */
package com.jaltatia.si.aiw.trunks;

import java.util.Vector;

public class DiagInput
{
	private String m_prompt;
	private Vector m_images;
	private int m_inputType;
	/**
	 * Neither constructor sets the bounds, so both stay 0 until setMinNumeric or setMaxNumeric is
	 * called.
	 */
	private int m_minNumeric;
	private int m_maxNumeric;
	
	public static final int INPUT_YES_NO = 1;
	public static final int INPUT_NUMERIC = 2;	
	
	public DiagInput()
	{
		m_prompt = null;
		m_inputType = -1;
		m_images = null;
	}

	public DiagInput(String prompt, int inputType, Vector image)
	{
		m_prompt = prompt;
		m_inputType = inputType;
		m_images = image;
	}

	public void setPrompt(String val)
	{
		m_prompt = val;
	}

	public void setInputType(int val)
	{
		m_inputType = val;
	}

	public void setImages(Vector val)
	{
		m_images = val;
	}
	
	public void setMinNumeric(int val)
	{
		m_minNumeric = val;
	}

	public void setMaxNumeric(int val)
	{
		m_maxNumeric = val;
	}	

	public String getPrompt()
	{
		return(m_prompt);
	}

/**
* return the input type, e.g. INPUT_YES_NO or INPUT_NUMERIC
* (-1 if not set).
*/
	public int getInputType()
	{
		return(m_inputType);
	}


	public Vector getImages()
	{
		return(m_images);
	}


	public int getMinNumeric()
	{
		return(m_minNumeric);
	}

	public int getMaxNumeric()
	{
		return(m_maxNumeric);
	}	
}
