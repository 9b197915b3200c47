package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * USBModemLoadError class Description: This page is a an error fork 
 * from the normal workflow, when USB modem descriptions failed to
 * be loaded by USBModemLoadProgress.
 */
public class USBModemLoadError implements PageViewInterface {

    public static final String TEMPLATE = "genericError";

    /**
     * PageViewInterface process() method.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        // There currently are no actions to be performed on this page
        // except to allow for correction of your data before retry.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(false);

        // Populate some of the template variables.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

		// A missing workflow manager is only logged; the error page is still shown and the stack
		// is not touched.
		WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
		if ( workflowMgr == null ) {
			sessMgr.getLogger().error(this, "SessionManager.getWorkFlowMgr() Returned NULL!");
			
		} else {
            // Drop the USB modem config page from the top of the workflow
            // stack so going back does not cycle through it again.
            String stackTop = workflowMgr.peekStack();
            // The page is popped only when the config page is on top, so any other top entry stays
            // in place.
            if ( stackTop.equals("mediaGateway.USBModemConfig") )
            	workflowMgr.popStack();
		}
        // View this template.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
