package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Warning page for ChIA installation and administration.
 * 
 * The page composes the view portion for the installation and administration of voice mail
 * display.
 */
public class ChiaWarningView implements PageViewInterface
{
       // Template name
       public static final String TEMPLATE = "chia.warning";

       /*
        * 1) retrieves the template from the TemplateFactory.
        */
       public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
       {
          // Back and Continue both stay enabled, so the user may proceed past the warning.
          sessMgr.setBackEnabled(true);
          sessMgr.setContinueEnabled(true);
      	  // Only StrMgr and SessMgr reach the warning template; no error factory is placed in the
      	  // context.
      	  vCtx.put("StrMgr", sessMgr.getStringFactory());
      	  vCtx.put("SessMgr", sessMgr);
      	  return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
       }
}
