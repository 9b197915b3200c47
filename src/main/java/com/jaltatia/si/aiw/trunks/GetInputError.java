package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Class:         GetInputError
 * Shows the error page for diagnostic input.
 *
 */

public class GetInputError
    implements PageViewInterface {
  /**
   * This is the same "genericError" template used by DiagnosticsError and IPConfigError.
   */
  public static final String TEMPLATE = "genericError";

  public GetInputError() {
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

    /* Return the generic error template. */
    return sessMgr.getTemplateFactory().getTemplate(GetInputError.TEMPLATE);
  }

} // class GetInputError
