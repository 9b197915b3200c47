/*
 * Builds the generic error page. Back is enabled and Continue is disabled, the string, error and
 * session managers go into the Velocity context, and the genericError template name is looked up
 * and returned.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class PSAError implements PageViewInterface
{
	public static final String TEMPLATE = "genericError";

	public String 
	process(
			SessionManager sessMgr
			, HttpServletRequest req
			, Context vCtx
	)
	{
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		// Set Velocity variables
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE); 
	}
}
