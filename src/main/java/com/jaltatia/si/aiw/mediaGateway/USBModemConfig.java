/*
 * Prepares the USB modem configuration page for whichever media gateway model the session reports.
 * process builds a title from the model label, marks the modem-selection step in progress and
 * saves the session, then reads the ModemDescription stored under that model's session key. When a
 * description is found, it goes into the Velocity context with the title and the string, error and
 * session managers, and the model's template name is returned. When none is stored or the read
 * fails, control passes to ProgressBase output and process returns null.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * USBModemConfig Description: sets up the USB modem configuration page
 * for the detected media gateway model.
 *
 */
public class USBModemConfig extends ProgressBase implements PageViewInterface, ModemConstants {
	private static final String TITLE 					= "MediaGateway.USBModemConfig.TITLE";
	/**
	 * Used as a regular expression by replaceAll, where a lone '#' matches itself, so every '#' in
	 * the title text is replaced.
	 */
	private static final String NAME_TAG				= "#";
	/**
	 * Instance state rewritten at the start of every process call, so it only reflects the latest
	 * request handled by this object.
	 */
	private               String nameTag				= null;
	/**
	 * Setup and process the USB Modem configuration page.
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		// Templates are chosen at the end in the same G350, G450, G430 order as the description
		// lookup, so the description and template always belong to the same model; G250 variants
		// and unrecognized models get G250_TEMPLATE.
		String TEMPLATE = "mediaGateway.G350USBModemConfig";			
		String G250_TEMPLATE = "mediaGateway.G250USBModemConfig";			
		String G450_TEMPLATE = "mediaGateway.G450USBModemConfig";			
                String G430_TEMPLATE = "mediaGateway.G430USBModemConfig";                       
		// G350, G450 and G430 are checked before the G250 variants. A model matching none of the
		// checks is labelled G250.
		if ( sessMgr.isG350() )
			nameTag = "G350";
		else if ( sessMgr.isG450() )
		        nameTag = "G450";
                else if ( sessMgr.isG430() )
                    nameTag = "G430";
		else if ( sessMgr.isG250() )
		        nameTag = "G250";
		else if ( sessMgr.isG250Bri() )
		        nameTag = "G250-BRI";
		else if ( sessMgr.isG250Dcp() )
		        nameTag = "G250-DCP";
		else if ( sessMgr.isG250Ds1() )
		        nameTag = "G250-DS1";
		else
		        nameTag = "G250";
		// For a title string 'Configure # Modem' and a G250-DCP session this gives 'Configure
		// G250-DCP Modem'.
		String title = sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG, nameTag);
		
		// Update the modem selection step status.
		try {
			sessMgr.setMajorStepStatus("mediaGateway.ModemSelect", SessionManager.IN_PROGRESS);
			sessMgr.setSubstepStatus("mediaGateway.ModemSelect", SessionManager.IN_PROGRESS);
			// A failure to set the statuses or to save is only logged; the page still goes on to
			// read the modem description.
			sessMgr.save();
		} catch ( Exception e) {
			sessMgr.getLogger().error(this, "SessionManager.set???Status() Failed", e);
		}
        // Read the stored ModemDescription for this model. If none exists yet,
        // redirect onwards without showing this page.
		if ( sessMgr.isG350() ) {
	        ModemDescription g350ModemDescription = null;
	    	try {
	    		// The cast throws ClassCastException if something other than a ModemDescription is
	    		// stored under this key, which ends in the same catch as a failed read.
	    		g350ModemDescription  = (ModemDescription)sessMgr.getObject("mediaGateway.G350ModemDescription");
	    		// No description means USBModemLoadProgress has not stored one for this model yet,
	    		// so this page does not render.
	    		if ( g350ModemDescription == null ) {
	    			// When init returns false the last error is set to 0 and nothing is
	    			// redirected; either way process returns null instead of a template name.
	    			if ( init(sessMgr, vCtx) == false ) {
	    				sessMgr.setLastError(0);
	    				return null;
	    			}
	    			redirect("1");    			
	    			return null;
	    		}
	    	} catch (Exception e) {
	    		// A read failure outputs the SESSMGR_READ message, records error code 23104 with
	    		// the session key appended as error data, calls sleep(2) so the message stays up,
	    		// then redirects with '5'.
	    		output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ"));
	    		sessMgr.getLogger().error(this, "SessionManager.getObject(G350_MODEM_DESCRIPTION) Failed", e);
	    		sessMgr.setLastError(23104);
	    		sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
	    		sleep(2);
	    		redirect("5");
	    		return null;
	    	}
	        vCtx.put("modemDescription", g350ModemDescription);
		                	
		} else if (sessMgr.isG450()){
			ModemDescription g450ModemDescription = null; 
	    	try {
	    		g450ModemDescription  = (ModemDescription)sessMgr.getObject("mediaGateway.G450ModemDescription");
	    		if ( g450ModemDescription == null ) {
	    			if ( init(sessMgr, vCtx) == false ) {
	    				sessMgr.setLastError(0);
	    				return null;
	    			}
	    			redirect("1");    			
	    			return null;
	    		}
	    	} catch (Exception e) {
	    		output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ"));
	    		sessMgr.getLogger().error(this, "SessionManager.getObject(G450_MODEM_DESCRIPTION) Failed", e);
	    		sessMgr.setLastError(23104);
	    		sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
	    		sleep(2);
	    		redirect("5");
	    		return null;
	    	}
	        vCtx.put("modemDescription", g450ModemDescription);

		} else if (sessMgr.isG430()){
                        ModemDescription g450ModemDescription = null; 
                try {
                        // This key must match the one USBModemLoadProgress stores for G430
                        // sessions.
                        g450ModemDescription  = (ModemDescription)sessMgr.getObject("mediaGateway.G430ModemDescription");
                        if ( g450ModemDescription == null ) {
                                if ( init(sessMgr, vCtx) == false ) {
                                        sessMgr.setLastError(0);
                                        return null;
                                }
                                redirect("1");                        
                                return null;
                        }
                } catch (Exception e) {
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ"));
                        sessMgr.getLogger().error(this, "SessionManager.getObject(G430_MODEM_DESCRIPTION) Failed", e);
                        sessMgr.setLastError(23104);
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G430ModemDescription");
                        sleep(2);
                        redirect("5");
                        return null;
                }
                vCtx.put("modemDescription", g450ModemDescription);

		} else {
			// Covers G250, G250-BRI, G250-DCP, G250-DS1 and any unrecognized model, all under the
			// single G250 key that USBModemLoadProgress also stores for them.
			ModemDescription g250ModemDescription = null;
	    	try {
	    		g250ModemDescription  = (ModemDescription)sessMgr.getObject("mediaGateway.G250ModemDescription");
	    		if ( g250ModemDescription == null ) {
	    			if ( init(sessMgr, vCtx) == false ) {
	    				sessMgr.setLastError(0);
	    				return null;
	    			}
	    			redirect("1");    			
	    			return null;
	    		}
	    	} catch (Exception e) {
	    		output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ"));
	    		sessMgr.getLogger().error(this, "SessionManager.getObject(G250_MODEM_DESCRIPTION) Failed", e);
	    		sessMgr.setLastError(23104);
	    		sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
	    		sleep(2);
	    		redirect("5");
	    		return null;
	    	}
	        vCtx.put("modemDescription", g250ModemDescription);
		}
        // Enable the 'Back' and 'Continue' buttons.
        sessMgr.setBackEnabled(true);
        // Reached only after a branch has put a description in the context, so Back and Continue
        // stay untouched on every early-return path.
        sessMgr.setContinueEnabled(true);

        // Populate some of the template variables.
        vCtx.put("usbModemConfigTitle", title);
        // The same context names are used by USBModemConfigError and USBModemLoadError.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
        if (sessMgr.isG350())
        	return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
        else if (sessMgr.isG450())
        	return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
        else if (sessMgr.isG430())
                return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
        else
        	return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
	}
}
