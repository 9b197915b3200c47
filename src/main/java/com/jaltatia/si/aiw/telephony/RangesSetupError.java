package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/*******************************************************************************
 * Error page for the extension ranges setup step.
 * 
 ******************************************************************************/
public class RangesSetupError implements PageViewInterface {
	public static final String TEMPLATE = "genericError";

	/***************************************************************************
	 * Publically accessable function process.
	 * 
	 * This function handles all processing for the class.
	 * 
	 * 
	 **************************************************************************/
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
		//remove current step from top of the stack so user clicking "back"
		//from this error page takes user to current step's predecessor
		if (workflowMgr == null) {
			sessMgr.getLogger().error(this, "SessionManager.getWorkFlowMgr() Returned NULL!");
		} else {
			// The stack is popped only when the ranges step is on top. Any other top entry is left
			// untouched.
			String stackTop = workflowMgr.peekStack();
			if(stackTop.equals("telephony.Ranges")) {
				workflowMgr.popStack();
			}
		}
		
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
