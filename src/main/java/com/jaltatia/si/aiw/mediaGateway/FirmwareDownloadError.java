/*
 * Prepares the generic error page. It enables Back, disables Continue, and puts the string
 * factory, error factory and session manager into the Velocity context as StrMgr, ErrMgr and
 * SessMgr. It then returns the "genericError" template from the session's template factory.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class FirmwareDownloadError implements PageViewInterface {
  public static final String TEMPLATE  = "genericError";

  public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(false);

    // Load the String and Error Managers then go
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);
    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
  }
}
