/*
 * Prepares the page shown after a telephony file import. It enables Back, disables Continue, and
 * puts the string, error and session managers into the Velocity context. It publishes the parse
 * error stored under telephonyFileParsingError, then resets that attribute and picks a template.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ImportError 
	implements PageViewInterface
{
	public static final String TEMPLATE = "genericError";

	public static final String TEMPLATE_PARSE_ERROR = "telephony.ImportError";
		
	private AiwLogWriter logger = null;
	
	public String 
	process(
			SessionManager sessMgr
			, HttpServletRequest req
			, Context vCtx
	)
	{		
		logger = sessMgr.getLogger();
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		// Set Velocity variables
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		
		String error = sessMgr.getAttribute("telephonyFileParsingError");
		
		// A missing attribute becomes an empty ErrorMsg, so the template finds the variable in
		// both branches.
		if (error == null) {
			vCtx.put("ErrorMsg","");
		} else {
			vCtx.put("ErrorMsg",error);
		}
		
		// Clearing the error after reading it means a later visit gets the generic template unless
		// a new parse error has been stored.
		sessMgr.setAttribute("telephonyFileParsingError", "");
		sessMgr.setAttribute("telephonyImportFileName", "true");
		
		//	Display the import error page only if import error did occur		
		if(error != null && !error.equals(""))
			return sessMgr.getTemplateFactory().getTemplate(TEMPLATE_PARSE_ERROR);
		else
			return sessMgr.getTemplateFactory().getTemplate(TEMPLATE); 
	}
}
