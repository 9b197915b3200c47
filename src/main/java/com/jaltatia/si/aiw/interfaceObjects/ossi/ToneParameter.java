/*
 * One tone's name plus 15 cadence steps. Each step has a freq level string and an optional
 * TypeValue tagged DURATION or STEP. Step numbers are 1-based and map to array slot step-1, so 0
 * or any number above 15 throws ArrayIndexOutOfBoundsException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.io.Serializable;
import java.util.Vector;

public class ToneParameter implements Serializable {
    
    public static final int NUM_CADENCE_STEP = 15;
    public static final String DURATION = "Duration";
	public static final String STEP = "Step";    
    private String m_Name;
    private String m_FreqLevel[];
    private TypeValue m_DurationStep[];
    
    public ToneParameter(String name) {
        m_Name = name;
        m_FreqLevel = new String[NUM_CADENCE_STEP];
        m_DurationStep = new TypeValue[NUM_CADENCE_STEP];
        
    }
    
    public String getName() {
        return m_Name;
    }
    
    public void setName(String name) {
        m_Name = name;
    }
    
    public String getFreqLevel(int step) {
        return m_FreqLevel[step-1];
    }
    
    public void setFreqLevel(int step,String data) {
        m_FreqLevel[step-1] = data;
    }

    public TypeValue getDurationStep(int step) {
        return m_DurationStep[step-1];
    }
    
    /**
     * Replaces whatever the step held before, so a step never carries both a duration and a step
     * value.
     */
    public void setDurationStep(int step,boolean isDuration, int val) {
		if (isDuration) {
			m_DurationStep[step-1] = new TypeValue(DURATION,String.valueOf(val));
		} else {
			m_DurationStep[step-1] = new TypeValue(STEP,String.valueOf(val));
		}
    }

	/**
	 * Returns the steps whose freq level is set, in ascending order, e.g. levels at steps 1 and 3
	 * give [1, 3].
	 */
	public Vector getCadenceStepFilled() {
		Vector result = new Vector();
		for (int i = 1 ; i <= NUM_CADENCE_STEP ; i++) {
			if (m_FreqLevel[i-1] != null) {
				result.addElement(new Integer(i));
			}
		}
		return result;
	}
    
    
}
