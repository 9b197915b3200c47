/*
 * Renders the messaging install admin page. It enables the Back and Continue buttons, marks the
 * "telephony.MsgInstallAdmin" substep as in progress, and puts the string factory and the
 * session's "chia.MessagingOption" value into the Velocity context before returning the template.
 * A failure to set the substep status is only logged, so the page still renders.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class MsgInstallAdmin
    implements
        PageViewInterface,
        ServerConstants
{
    public final static String TEMPLATE = "chia.MsgInstallAdmin"; //$NON-NLS-1$
    /**
     * Key under which the template reads the messaging option stored in the session.
     */
    public final static String MSGOPTION = "msgoption"; //$NON-NLS-1$
    private AiwLogWriter myLogger;

    public String process( SessionManager sessMgr, HttpServletRequest req,
            Context vCtx)
    {
        
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);
        
        myLogger = sessMgr.getLogger();
        
        try {
            sessMgr.setSubstepStatus( "telephony.MsgInstallAdmin", SessionManager.IN_PROGRESS ); // initiate the substep
        } catch (Exception e) {
            // log and continue
            myLogger.error(this, e.getMessage());
        }

        myLogger.debug(this, sessMgr.getAttribute("chia.MessagingOption"));
        
        vCtx.put( "StrMgr", sessMgr.getStringFactory() );

        vCtx.put( MSGOPTION, sessMgr.getAttribute("chia.MessagingOption") );

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);            
    }
}
