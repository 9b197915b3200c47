/*
 * Shows the generic error page for the modem selection step. Back stays enabled while continue is
 * disabled, and the string, error and session managers are put into the Velocity context for the
 * "genericError" template.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ModemSelectError  implements PageViewInterface
{
    public static final String TEMPLATE = "genericError";

    public String process(SessionManager sessMgr, HttpServletRequest req,
                          Context vCtx)
    {
      sessMgr.setBackEnabled(true);
      sessMgr.setContinueEnabled(false);
      vCtx.put("StrMgr", sessMgr.getStringFactory());
      vCtx.put("ErrMgr", sessMgr.getErrorFactory());
      vCtx.put("SessMgr", sessMgr);
      return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }


}
