/*
 * Shows the generic error template for the configuration list with Back enabled and Continue
 * disabled, putting the string, error and session managers into the Velocity context under the
 * same names the list page uses.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ConfigListError implements PageViewInterface
{
	//Velocity Template Constants
   public static final String TEMPLATE          = "genericError";
   
   public String process(SessionManager sessMgr,
		  				 HttpServletRequest req,
		  				 Context vCtx)
   {
       sessMgr.setBackEnabled( true );
       sessMgr.setContinueEnabled( false );
       
       vCtx.put("StrMgr", sessMgr.getStringFactory());
       vCtx.put("ErrMgr", sessMgr.getErrorFactory());
       vCtx.put("SessMgr", sessMgr);
       
       return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
   }
}
