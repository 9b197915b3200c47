package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

////////////////////////////////////////////////////////////////////////////////
//
//   FILE:   SerialModemLoadError.java
//
//   DESCRIPTION:  This is the error handler for errors occurring while the
//                 serial modem data is loaded.  It removes the serial modem
//                 config work object from the stack allowing for
//		           backward navigation.
//
// ***************************************************************************
public class SerialModemLoadError implements PageViewInterface {

    public static final String TEMPLATE = "genericError"; //$NON-NLS-1$

    /**
     * Error page for a failed serial modem load. Back stays enabled and Continue is disabled, so
     * the user can only navigate backward from here.
     */
    public String process(final SessionManager sessMgr,
            final HttpServletRequest req, final Context vCtx) {

        String stackTop;

        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(false);

        // Set the context variables
        // Make sure to do this in each IGD
        vCtx.put("StrMgr", sessMgr.getStringFactory());//$NON-NLS-1$
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());//$NON-NLS-1$
        vCtx.put("SessMgr", sessMgr);//$NON-NLS-1$

        // Get work flow manager
        final WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
        if (workflowMgr == null) {
            sessMgr.getLogger().error(
                    this,
                    "SessionManager.getWorkFlowMgr() Returned NULL!" ); //$NON-NLS-1$

        } else {
            // Pop the serial modem config off the stack
            stackTop = workflowMgr.peekStack();
            // Only the serial modem config entry is popped. If another work object is on top, the
            // stack is left as it is, so reaching this page from elsewhere does not drop an
            // unrelated step.
            if (stackTop.equals("mediaGateway.SerialModemConfig")) { //$NON-NLS-1$
                workflowMgr.popStack();
            }
        }

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
