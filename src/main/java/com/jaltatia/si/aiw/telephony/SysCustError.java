/*
 * Shows the generic error page: going back is allowed but continuing is not, the string factory,
 * error factory and session are put in the Velocity context, and the template named by TEMPLATE is
 * returned through the session's template factory.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * <p>Title: SysCustError </p>
 * <p>Description: This class is designed to display Errors when checking
 * avength/ARS based on OssiException.</p>
 */

public class SysCustError implements PageViewInterface {
  public static final String TEMPLATE = "genericError";
  private AiwLogWriter logger = null;

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {
    logger = sessMgr.getLogger();

    // Continue is disabled, so from this page the user can only go back.
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(false);

    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
  }
}
