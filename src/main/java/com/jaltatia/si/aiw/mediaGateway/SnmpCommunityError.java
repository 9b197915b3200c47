/*
 * Renders the shared generic error page for the SNMP community step: back navigation stays
 * allowed, continue is blocked, and the string, error and session managers are put into the
 * Velocity context before the genericError template is fetched.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class SnmpCommunityError implements PageViewInterface {
    public static final String TEMPLATE = "genericError";

    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx) {

        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(false);
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
