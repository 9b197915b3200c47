package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;

/**
 * StateTableBRI class.
 */
public abstract class StateTableBRI extends StateTable
{
    /**
     * The initializer runs after super() returns, so a table built from another still starts
     * counting retries at zero.
     */
    protected int testCnt 								= 0;
    protected static final int ST_T52_READY				= 0;
    protected static final int EV_T52_START				= 0;
    
    /**
     * Class Contructor
     * @param pBase 	 	ProgressBase object
     * @param td 		TrunkDescription object
     */
    public StateTableBRI(ProgressBase pBase, TrunkDescription td)
    {
	super(pBase, td);
	return;
    }
    /**
     * Class Contructor
     * @param stb 		StateTableBRI object
     */
    public StateTableBRI(StateTableBRI stb)
    {   
	super(stb);
	return;
    }
}
