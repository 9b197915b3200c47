package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * 
  * FirmwareCheckNB - This is the handler class for displaying Firmware Check page for the Media Gateway
  * 
 */
public class FirmwareCheckNB extends ProgressBase implements PageViewInterface {
	
	// The name of the HTML template used.
    public static final String TEMPLATE = "mediaGateway.FirmwareCheckNB";
    
    /** Name of this class used for logging */
	private static final String FILENAME = "FirmwareCheckNB";	    

	/** key for storing Media Gateway interface object in vcontext **/
	private static final String MG_INTERFACE = "mgInterface";

    /** Key for the current Media Gateway index */
    private static final String INDEX = "index";	
	
    /**
	 * Prepares data for an HTML template and return the template name.
	 *
	 * @param  sessMgr - the SessionManager for this request
	 * @param  req -  HttpServletRequest servlets request object
	 * @param  vCtx - the Velocity context for the template
	 * @return the desired HTML template name or null if the template was handled
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);	
		 
		//Code for Syslog
	    StringBuffer msg = new StringBuffer("");
	    AiwSyslog as = new AiwSyslog();
	    String logFormat = as.getSyslogFormat(sessMgr, req);
		as.setPageTitle(logFormat + " Media Gateway - Firmware List");    
			
		// The row click is logged only when the posted marker matches; otherwise an empty message
		// is sent.
		String pagefirmlist = sessMgr.getPostParameter("pagefirmlist");
		if("pagefirmlist".equals(pagefirmlist)){
			msg.append(logFormat).append("Media Gateway - Firmware List");
			msg.append("\n" + logFormat)
			.append("Firmware List | Action(row=" + sessMgr.getPostParameter(INDEX) + ") | Clicked");
		}
		as.sendToSyslog(msg, "s");		
		as = null;
		msg = null;
		 
		// Checking the current MG
		if (sessMgr.getAttribute("currentMg") == null 
				|| sessMgr.getAttribute("currentMg").equals("")) {
			sessMgr.setAttribute("currentMg", sessMgr.getPostParameter(INDEX));
		}

		// With no selection from either source, the user is sent back to the list. If init fails,
		// nothing is output.
		if (sessMgr.getAttribute("currentMg") == null 
				|| sessMgr.getAttribute("currentMg").equals("")) {
			
			AiwLogger.warning(FILENAME, "No Current Media Gateway selected, "
							 + "returning the user to the Firmware Media Gateway List");						
			
			if (init(sessMgr, vCtx)) {
				redirect("0");
			}
			return null;
		}

		// List of Media Gateways
		ArrayList mgList = new ArrayList();		
		
		// Get the List of Media Gateways (if present)
		try {
			// A null list means the configuration list has not been built yet, so the page reloads
			// instead of showing an error.
			if ( (mgList = (ArrayList) sessMgr.getPersistentObject("mgList")) == null) {
	            // no mg list present, reload the page
				if (init(sessMgr, vCtx)) {
					redirect("0");
				}
				return null;
			}
			else{
				vCtx.put("mgList", mgList);			
			}
		} catch (Exception e) {
			// When init fails, the request ends before 23002 is set.
			if (!init(sessMgr, vCtx)) {
				return null;
			}
			AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
			sessMgr.setLastError(23002);
			redirect("5");
			return null;
		}
		
		vCtx.put("currentMg", sessMgr.getAttribute("currentMg"));

		try {
			// currentMg is a 1-based string, so "1" selects mgList.get(0). A non-numeric or
			// out-of-range value is caught and reported as 23004.
			vCtx.put(MG_INTERFACE, mgList.get(Integer	.parseInt(sessMgr	.getAttribute("currentMg")) - 1));
		} catch (Exception e) {
			
			if (init(sessMgr, vCtx)) {
				AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
				sessMgr.setLastError(23004);
				redirect("5");
			}
			return null;
		}

	    // Put all substitution values in the Velocity context. Substitution values
        // can be used within an HTML Velocity template.
		
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);			
		
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
   }

}
