/*
 * Builds the generic error page shown when getting an IP trunk's status fails. It enables Back but
 * not Continue, so the user can only return to the previous step. It puts the string, error and
 * session managers into the Velocity context and returns the template name the template factory
 * gives for "genericError".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class IPStatusError implements PageViewInterface {

  //Template
  public static final String TEMPLATE = "genericError";


  public String process( SessionManager sessMgr,
                         HttpServletRequest req,
                         Context vCtx) {

        
    //*************************************************************************
    // Set Navigational Elements
    //*************************************************************************
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(false);

    //*************************************************************************
    // Populate Velocity Context
    //*************************************************************************
    vCtx.put("StrMgr", sessMgr.getStringFactory() );
    vCtx.put("ErrMgr", sessMgr.getErrorFactory() );
    vCtx.put("SessMgr", sessMgr);

    //*************************************************************************
    // Return the Template Name
    //*************************************************************************
    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

  }

}
