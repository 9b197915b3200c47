/*
 * Renders the generic error page for this flow. It allows going back but not continuing, places
 * the string factory, error factory and session manager in the Velocity context under StrMgr,
 * ErrMgr and SessMgr, and returns the template named by TEMPLATE.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ChiaInstallAdminViewError extends ProgressBase implements PageViewInterface
{
       // Template name
       public static final String TEMPLATE = "genericError";

       /*
        * 1) retrieves the template from the TemplateFactory.
        */
       public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
       {
          sessMgr.setBackEnabled(true);
          // With Continue off, Back is the only way off this page.
          sessMgr.setContinueEnabled(false);
      	  vCtx.put("StrMgr", sessMgr.getStringFactory());
      	  vCtx.put("ErrMgr", sessMgr.getErrorFactory());
      	  vCtx.put("SessMgr", sessMgr);
      	  return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
       }
}
