/*
 * Shows a confirmation page only when the session holds SERVER_XLN_MODIFIED, exposing that value
 * and the session, string and error factories to the template. Without the flag it skips the page
 * by redirecting with "0". Back and Continue are enabled on both paths.
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ResetXlnConfirmNB extends ProgressBase implements PageViewInterface
{

    public static final String TEMPLATE = "server.ResetXlnConfirmNB";
    public static final String XLN_MGR = "TranslationsManager";
    public static final String MODIFIED_XLN = "modifiedXln";
    
    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx)
    {
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);        
    	
    	// The stored flag value is what the template receives as modifiedXln.
    	String modifiedXln = sessMgr.getAttribute("SERVER_XLN_MODIFIED");
    	
    	if( sessMgr.getAttribute("SERVER_XLN_MODIFIED") == null){
    		
    		// init runs only on the redirect path, since the template path returns markup and
    		// needs no progress output; a failed init returns null without redirecting.
    		if (!init(sessMgr, vCtx))
    			return null;
      
    		redirect("0");
    		return null;
    	}

        vCtx.put("SessMgr", sessMgr);
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());        
        vCtx.put("modifiedXln", modifiedXln);
        
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
        
    }
}
