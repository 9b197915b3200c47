/*
 * Shows the generic error template with Back allowed and Continue blocked, and gives the template
 * the string and error factories along with the whole session manager.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class CountryError implements PageViewInterface
{
  public static final String TEMPLATE = "genericError";
  private AiwLogWriter logger = null;

  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    logger = sessMgr.getLogger();

    sessMgr.setBackEnabled(true);
    // With Continue disabled, going back is the only way to leave this page through the navigation
    // buttons.
    sessMgr.setContinueEnabled(false);
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
  }
}
