package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
* This Class is responsible for Handling all Errors for the Diagnostic Tool
*/
public class DiagnosticsError implements PageViewInterface {
  /**
   * DiagnosticsError, GetInputError and IPConfigError all render this same "genericError"
   * template.
   */
  public static final String TEMPLATE = "genericError";

  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    sessMgr.setBackEnabled(true);
    // Continue is disabled, so Back is the only way off this page.
    sessMgr.setContinueEnabled(false);

    /* Add StringManager and ErrorManager to the VelocityContext so we can access them from the Velocity Template */
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    /* Return the generic error template. */
    return sessMgr.getTemplateFactory().getTemplate(DiagnosticsError.TEMPLATE);
  }

} // class DiagnosticsError
