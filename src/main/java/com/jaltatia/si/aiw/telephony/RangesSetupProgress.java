package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.trunks.ProgressUtilities;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Progress page for the ranges setup.
 * It uses the ProgressUtilities class to
 * set up the required trunks.
 */
public class RangesSetupProgress extends ProgressBase 
implements PageViewInterface, TrunkConstants
{
	private static SessionManager sessMgr = null;

	// This is the main processing routine.
	public String process(SessionManager sessionManager,HttpServletRequest req,Context vCtx)	{
		SessionManager sessMgr = sessionManager;
		
		setTitle(sessMgr.getStringFactory().get("Telephony.RangesSetupProgress.TITLE"));

		// When init reports an error the page returns at once, with no redirect and no progress
		// output.
		if(!init(sessMgr,vCtx)) {
			// an error has occured
			return null;
		}
		
		// Get the sysparam custom option parameters.  If the call to
		// setupSysParamCustOptManager fails then just return to the wizard.
		
		ProgressUtilities progUtil = new ProgressUtilities(sessMgr, this);
		
		try
		{
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.GETSYSPARAMCUSTOPTSTART"));
			// This must succeed first. setupTrunkGroups and setupIPTrunks are skipped when it
			// throws.
			progUtil.setupSysParamCustOptManager();
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.GETSYSPARAMCUSTOPTSTOP"));
		}
		catch (Exception e) 
		{
			// Each step fails the same way. It logs, shows a message, records its own error code
			// (25512, 25514, 25516) and redirects to "5", so later steps never run.
			sessMgr.getLogger().error(this,"ProgressUtilities.setupSysParamCustOptManager() Failed",e);
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.GETSYSPARAMCUSTOPTFAIL"));
			sessMgr.setLastError(25512); 
			
			// done go back to wizard 
			redirect("5");
			return null;
		}
		
		// Get the trunk groups
		
		try 
		{
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.GETTRUNKGROUPS"));
			progUtil.setupTrunkGroups();
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.GOTTRUNKGROUPS"));
		} 
		catch (Exception e) 
		{
			sessMgr.getLogger().error(this,"ProgressUtilities.setupTrunkGroups() Failed",e);
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.ERROR"));
			sessMgr.setLastError(25514); 
			
			// done go back to wizard 
			redirect("5");
			return null;
		}
		
		// Do the IP Trunks 
		try
		{
			output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETIPTRUNKS"));
			progUtil.setupIPTrunks();
			output(sessMgr.getStringFactory().get("Trunk.ListProgress.GOTIPTRUNKS"));
			sleep(2);
		} 
		catch (Exception e) 
		{
			sessMgr.getLogger().error(this,"ProgressUtilities.setupIPTrunks() Failed",e);
			output(sessMgr.getStringFactory().get("Trunk.IPProgress.ERROR"));
			sessMgr.setLastError(25516); 

			// done go back to wizard 
			redirect("5");
			return null;
		}
		

		// go to next page 
		redirect("0");
		// This is reached only when all three steps succeed. Redirect "0" moves on to the next
		// page.
		return null;
	}
}
