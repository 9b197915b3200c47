/*
 * Builds the generic error page for the trunk list step. It enables both Back and Continue, puts
 * the string, error and session managers into the Velocity context, and returns the template name
 * for "genericError".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ListError implements PageViewInterface {

  //Template
  public static final String TEMPLATE = "genericError";


  public String process( SessionManager sessMgr,
                         HttpServletRequest req,
                         Context vCtx) {


    //*************************************************************************
    // Set Navigational Elements
    //*************************************************************************
    sessMgr.setBackEnabled(true);
    // Continue stays enabled, so the user can move past this error as well as go back.
    sessMgr.setContinueEnabled(true);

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
