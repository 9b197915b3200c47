package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Entry page for the master key form. It only sets page state and renders the template.
 */
public class ChangeMasterKey implements PageViewInterface
{
	public final static String TEMPLATE = "mediaGateway.ChangeMasterKey";
	private final static String FILENAME = "ChangeMasterKey";
	

	/**
	 * Configures the Media Gateway Master Key.
	 * 
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 * 
	 * @return String representing the Media Gateway Master Key template.
	 */	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Step status and button state are set in one try block. If setting the status throws, the
		// buttons keep their previous state, only a warning is logged, and the template still
		// renders.
		try
		{
			// Set the substep status
           sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           
			// Set Back, Continuie and Nav to be enabled.
			sessMgr.setNavEnabled(true);
			sessMgr.setBackEnabled(true);
			sessMgr.setContinueEnabled(true);
		} catch(Exception e) {
			AiwLogger.warning(FILENAME, e.getMessage());
		}
		
		// Set the Velocity Context variables.
		vCtx.put("SessMgr", sessMgr);
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());

		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
