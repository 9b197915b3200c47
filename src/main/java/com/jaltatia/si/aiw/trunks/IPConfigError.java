package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for IP trunk configuration, rendered with the shared "genericError" template.
 */
public class IPConfigError
    implements PageViewInterface {
  public static final String TEMPLATE = "genericError";

  public IPConfigError() {
  }

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {
    sessMgr.setBackEnabled(true);
    // Continue is disabled, so only Back is offered.
    sessMgr.setContinueEnabled(false);

    /* Add StringManager and ErrorManager to the VelocityContext so we can access them from the Velocity Template */
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    /* Return the IPConfigError template. */
    return sessMgr.getTemplateFactory().getTemplate(IPConfigError.TEMPLATE);
  }

} // class IPConfigError
