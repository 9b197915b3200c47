/*
 * Renders the extension range page of the telephony setup. process() stores the session, request
 * and context in fields, enables Back and Continue, and marks this template's substep as in
 * progress before saving the session. It then requires the IP trunk vector in the session before
 * filling the Velocity context from the persistent extension ranges. Missing trunk data and read
 * failures lead to a redirect and a null return instead of a template name.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.trunks.TrunkConstants;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class Ranges
	extends ProgressBase
	implements PageViewInterface, TrunkConstants
{
	public static final String TEMPLATE = "telephony.Ranges";
	public static final String 
		INTEGER_NUM_EXT_RANGE = "Integer_num_ext_range";
	
	/**
	 * These fields are set by each process() call and read by the private helpers, so the helpers
	 * work only after process() has stored them.
	 */
	private SessionManager sessMgr = null;
	private HttpServletRequest req = null;
	private Context vCtx = null;
	private AiwLogWriter logger = null;

	private String udpEnable = null;
	private String needToDisplayCuation = null;
	private Vector extensionVector = null;
	
	public String process(
			SessionManager sessMgr
			, HttpServletRequest req
			, Context vCtx
	)
	{
		// Save the Velocity Context
		this.sessMgr = sessMgr;
		this.req = req;
		this.vCtx = vCtx;
		
		
		// Save the logger
		logger = sessMgr.getLogger();

		// Update the page status
		initializePage();
		updatePageStatusToSessMgr();
		
		// Get IPTrunk Object
		Vector ipTrunkVector = null;
		try {
			ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
			
			// With no trunk vector yet, init() decides the outcome: on failure the last error is
			// set to 0 and no page is returned; otherwise the user is redirected to step 1.
			if (ipTrunkVector == null) {
				if (!init(sessMgr,vCtx)) {
					sessMgr.setLastError(0);
					return null;
				}
				
				// Redirect to setup page
				redirect("1");
				return null;
			}
		} catch (Exception e) {
			// Any exception while reading the vector records an error code and the support message
			// followed by the attribute key, then redirects to step 5.
			sessMgr.getLogger().error(this,
					"SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed",
					e);

			// Error
			sessMgr.setLastError(25101);
			sessMgr.setLastErrorData(
					sessMgr
							.getStringFactory()
							.get(
									"Trunk.ErrorSupportMsg.SESSMGR_READ")
									+ "Trunk.ipTrunkVector");
			redirect("5");
			return null;
		}
		
		vCtx.put("telephonyIPTrunkVector",ipTrunkVector);
		
		//	Set the velocity context variables
		try {
			// A failure to read the persistent ranges surfaces here and also redirects to step 5.
			setVelocityContext();
		} catch (TelephonyException e) {
			logger.error(this,"Failed to set Range page");
			sessMgr.setLastError(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR);
			redirect("5");
			return null;
		}
		
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE); 
	}
	
	private void initializePage() {
		
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);	
	}


	/**
	 * Set the velocity context variables for this page.
	 * 
	 * @throws TelephonyException
	 */
	private void setVelocityContext() 
	throws TelephonyException
	{ 
		udpEnable = sessMgr.getAttribute("telephonyUDPEnable");

		try {
			extensionVector = (Vector)sessMgr.getPersistentObject("telephonyAllExtensionRange");
		} catch (Exception p_e) {
			logger.error(this, "Failed to get the persistent LOCALE object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, p_e.getMessage());
		}

		//	For now , just only one entry in any case
		if(extensionVector.size() == 0) {	
			// An empty list gets one range built from two empty strings and false, so the page has
			// a row to render, and the caution flag becomes n; any stored range makes it y.
			extensionVector.addElement(new ExtensionRange("", "", false));
			needToDisplayCuation = "n";
		} else {
			needToDisplayCuation = "y";
		}
		
		Integer numExtRange = new Integer(extensionVector.size());
		vCtx.put( "StrMgr", sessMgr.getStringFactory());
		vCtx.put( "ErrMgr", sessMgr.getErrorFactory());
		vCtx.put( "telephonyUDPValue", udpEnable);		
		vCtx.put( "telephonyExtVector", extensionVector);
		vCtx.put( "telephonyRangeDisplayCaution", needToDisplayCuation);
	}

	/**
	 * Update Session Manager according to the status of the page.
	 * Status will determine if the user can continue or not.
	 */
	private void updatePageStatusToSessMgr() {

		// Save the current page so we can track our substeps
		try {
			// A failure to mark the substep is only logged; the finally block still attempts to
			// save the session either way.
			sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
		} catch (Exception p_e) {
			logger.error(this, p_e);
		} finally {
			try {
				sessMgr.save();
			} catch (SessionIOException p_sioe) {
				logger.error(this, "Failed to save session step.");
			}
		}		
	}
		
}
