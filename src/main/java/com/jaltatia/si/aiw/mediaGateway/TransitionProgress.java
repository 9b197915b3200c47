/*
 * Shows the transition progress page: process ignores the request and the context and returns
 * whatever the session's template factory gives for one fixed key.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * TransitionProgress class Description: TransitionProgress simply outputs the
 * transition progress template.
 */
public class TransitionProgress implements PageViewInterface {

    /**
     * Lookup key passed to the template factory on every call.
     */
    public static final String TEMPLATE = "mediaGateway.TransitionProgress";

    /**
     * PageViewInterface process() method.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx) {
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
