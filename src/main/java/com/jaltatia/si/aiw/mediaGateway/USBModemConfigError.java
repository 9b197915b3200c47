package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * USBModemConfigError class Description: As the name suggests, this page
 * handles any error thrown after attempting to save the USB modem
 * configuration.
 */
public class USBModemConfigError implements PageViewInterface {

    /**
     * Uses the same genericError template as USBModemLoadError. Unlike that page, this one leaves
     * the workflow stack untouched.
     */
    public static final String TEMPLATE = "genericError";

    /**
     * PageViewInterface process() method.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        // There currently are no actions to be performed on this page
        // except to allow for backing up to allow for corrections your
        // data before retry.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(false);

        // Populate some of the template variables.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        // View this template.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
