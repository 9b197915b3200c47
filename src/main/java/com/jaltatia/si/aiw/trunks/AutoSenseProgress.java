/*
 * Runs the trunk auto-sense step as a progress page. After init, it reads the current trunk index
 * from the session and looks up that trunk in the session's trunk list. It then hands the trunk to
 * a routine chosen by board type; both routines only write debug log lines. The page writes
 * progress text and redirects with "0" when done, or with "1" if the trunk list is missing, and
 * process returns null on every path.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class AutoSenseProgress extends ProgressBase implements PageViewInterface, TrunkConstants
{
	private static final String TITLE = "Trunk AutoSense";
	
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
    	setTitle(TITLE);
    	
    	if (!init(sessMgr,vCtx))
    	   return(null);
    	
    	output("AutoSensing Trunk");
        
		String indexStr =  sessMgr.getAttribute("Trunk.trunkIndex");
		int index = 0;
		
		if (indexStr != null)
		{
	   		try
	   		{
	   			// A bad or missing index is logged and the index stays 0, so the first trunk in
	   			// the list is used.
	   			index = Integer.parseInt(indexStr);
	   		}
	   		catch (Exception e)
	   		{
	   			sessMgr.getLogger().error(this,"Integer.parseInt("+indexStr+") Failed",e);
	   		}
		}
		else
			sessMgr.getLogger().error(this,"failed in get the Trunk.index attribute - defaulting to 0");

		Vector trunkVector = null;
			
		try
		{
	   		trunkVector = (Vector)sessMgr.getObject("Trunk.trunkVector");
	   		if (trunkVector == null)
	            redirect("1");
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this,"failed in getObject() call for trunkVector",e);
			redirect("1");
		}

		// Stops after the redirect so a missing list is never indexed.
		if (trunkVector == null)
			return (null);

		TrunkDescription trunkModule = (TrunkDescription)trunkVector.get(index);
		
		// Board types other than "T1/E1" and "Analog" are not sensed but still reach the
		// completion message and redirect.
		if (trunkModule.getBoardType().equals("T1/E1"))
		{
			DS1TrunkDescription trunk = (DS1TrunkDescription)trunkVector.get(index);
			autoSenseDS1Trunk(sessMgr,trunk);
		}
	    else
	    	if (trunkModule.getBoardType().equals("Analog"))
			{
				AnalogTrunkDescription trunk = (AnalogTrunkDescription)trunkVector.get(index);
		    	autoSenseAnalogTrunk(sessMgr,trunk);
			}
		
        output("AutoSense Complete");
    	
    	redirect("0");
    	
    	return (null);
    	 
    }

	private void autoSenseDS1Trunk(SessionManager sessMgr, DS1TrunkDescription trunk)
	{
		
		sessMgr.getLogger().debug(this,"AutoSensing DS1 trunk");
		
	}

	private void autoSenseAnalogTrunk(SessionManager sessMgr, AnalogTrunkDescription trunk)
	{
		sessMgr.getLogger().debug(this,"AutoSensing Analog trunk");
	
		sessMgr.getLogger().debug(this,"Location:"+trunk.getLocation());
	    
		AnalogPortDescription [] portArray = trunk.getPortArray();
	    
		sessMgr.getLogger().debug(this,"Port Usages:");
	    
		for (int i = 0; i < trunk.getPortCount(); i++)
		{
			sessMgr.getLogger().debug(this, (portArray[i].getSelected() ? "True" : "False"));
		}
	}

}
