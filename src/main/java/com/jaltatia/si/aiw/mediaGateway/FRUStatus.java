package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Displays the FRU status of the Media Gateway
 *
 */
public class FRUStatus extends ProgressBase implements PageViewInterface {
	
	
	// The name of the HTML template used.
	public final static String TEMPLATE="mediaGateway.FRUStatus";
	
	/**
	 * Prepares data for an HTML template and return the template name.
	 *
	 * @param  sessMgr - the SessionManager for this request
	 * @param  req -  HttpServletRequest servlets request object
	 * @param  vCtx - the Velocity context for the template
	 * @return the desired HTML template name or null if the template was handled
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx){
		 
		// Velocity context keys that the FRU status template reads.
		final String MG_FRU_FANS_STATUS = "FruFanStatus";
		final String MG_FRU_POWER_STATUS = "FruPowerStatus";
		final String MG_FRU_SUPERVISOR_STATUS = "FruSupervisorStatus";
		final String MG_FRU_EXPANSION_STATUS = "FruExpansionStatus";
		final String MG_GATEWAY = "MgGateway";
	
		String ipaddress = null;
		String radiochoice = null;
		// Stays "other" unless the G430 query succeeds; the G450 branch leaves it unchanged.
		String gatewayType = "other";
		G450Interface g450i = null;
		G430Interface g430i = null;
		ArrayList FruFanStatus = null;
		ArrayList FruPowerStatus = null;
		ArrayList FruSupervisorStatus = null;
		ArrayList fruExpansionStatus = null;		
		
		// A failure to save step status is only logged and the page still renders.
		try{
			sessMgr.setMajorStepStatus(TEMPLATE,SessionManager.IN_PROGRESS);		
			sessMgr.setSubstepStatus(TEMPLATE,SessionManager.IN_PROGRESS);
			sessMgr.save();			
		}
		catch(Exception e){
			sessMgr.getLogger().warning(this, e.getMessage());
		}
		
		//Code for Syslog
		StringBuffer msg = new StringBuffer("");
	    AiwSyslog as = new AiwSyslog();
	    String logFormat = as.getSyslogFormat(sessMgr, req);		
		msg.append(logFormat).append("Media Gateway - FRU Status");
		as.setPageTitle(msg.toString());
		
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);	
		
		// G450 collects fans, power and supervisor; G430 only expansion. Any other model collects
		// nothing, and all four lists go into the context as null.
		if(sessMgr.isG450()){
			g450i = sessMgr.getInterfaceFactory().createG450Interface();
			if(g450i == null){
				output("Error creating G450 Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createG450Interface() Returned null!");
				sessMgr.setLastError(41000);
				sessMgr.setLastErrorData("Error creating G450 Interface");
				redirect("5");
				return null;
			}
			
			//Getting FRU Status for Fans, Power and Supervisor
			try{
				FruFanStatus 	 = g450i.showFruStatus("fans");
				FruPowerStatus 	 = g450i.showFruStatus("power");
				FruSupervisorStatus = g450i.showFruStatus("supervisor");
				
				// The size calls are inside the try, so a null list from showFruStatus ends in the
				// catch as 23201.
				sessMgr.getLogger().debug(this, "No of Fru Fan units = " +  FruFanStatus.size() );
				sessMgr.getLogger().debug(this, "No of Fru Power units = " +  FruPowerStatus.size() );
				sessMgr.getLogger().debug(this, "No of Fru SupervisorStatus units = " +  FruSupervisorStatus.size() );
				
			}catch(Exception e){
				sessMgr.getLogger().error(this, "Failed to run the showFruStatus method on G450! " + e.getMessage());
				sessMgr.setLastError(23201);
				sessMgr.setLastErrorData(e.getMessage());
				if (init(sessMgr, vCtx)) redirect("5");
				return null;
			}
			
		}
		else if(sessMgr.isG430()){
			g430i = sessMgr.getInterfaceFactory().createG430Interface();
			if(g430i == null){
				output("Error creating G430 Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createG430Interface() Returned null!");
				sessMgr.setLastError(41000);
				sessMgr.setLastErrorData("Error creating G430 Interface");
				redirect("5");
				return null;
			}
			
			// Getting FRU Status for Expansions
			try{
				fruExpansionStatus 	= g430i.showFruStatus("expansion");
				sessMgr.getLogger().debug(this, "No of Fru Expansion units = " +  fruExpansionStatus.size() );
				// Set only after the G430 query and its logging have succeeded.
				gatewayType = "g430";
				
			}catch(Exception e){
				sessMgr.getLogger().error(this, "Failed to run the showFruStatus method on G430! " + e.getMessage());
				sessMgr.setLastError(23201);
				sessMgr.setLastErrorData(e.getMessage());
				if (init(sessMgr, vCtx)) redirect("5");
				return null;
			}
		}
		// Reached only when no query failed, so the Continue line is logged only for a page that
		// renders.
		msg.append("\n" + logFormat).append("Media Gateway - FRU Status | Submit | Continue");
		as.sendToSyslog(msg, "s");		
		as = null;
		msg = null;
		
		// Put all substitution values in the Velocity context. Substitution values
		// can be used within an HTML Velocity template.
		vCtx.put("StrMgr",sessMgr.getStringFactory());
		vCtx.put("ErrMgr",sessMgr.getErrorFactory());
		vCtx.put("SessMgr",sessMgr);
		vCtx.put(MG_FRU_FANS_STATUS, FruFanStatus);
		vCtx.put(MG_FRU_POWER_STATUS, FruPowerStatus);
		vCtx.put(MG_FRU_SUPERVISOR_STATUS, FruSupervisorStatus);
		vCtx.put(MG_FRU_EXPANSION_STATUS, fruExpansionStatus);
		vCtx.put(MG_GATEWAY, gatewayType);		
	    		  		
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
