/*
 * Prepares the telephony import page. It marks the page's step as in progress in the session and
 * enables the back and continue buttons. It then copies the stored import file name and path into
 * the Velocity context and returns the page template. Session errors are logged and never stop the
 * page from rendering.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class Import implements PageViewInterface {


    public static final String TEMPLATE =
        "telephony.Import";

    private AiwLogWriter logger = null;



    public String process(SessionManager sessMgr,
                      HttpServletRequest req,
                      Context vCtx) {

        logger = sessMgr.getLogger();
        // The major step and the substep are both keyed by the template name.
        try {
            sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
        }
        catch (Exception e) {
            logger.error(this, e);
        }
        finally {
            // The save runs in finally, so it happens even when setting either status fails.
            try {
                sessMgr.save();
            }
            catch (SessionIOException e1) {
                logger.error(this, "Failed to save session step.");
            }
        }

        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);

        // importFile may be null and goes into the context as it is. Only filePath is replaced by
        // an empty string when it is null.
        String importFile = sessMgr.getAttribute("telephonyImportFileName");
        String filePath = sessMgr.getAttribute("telephonyFilePathName");
        if (filePath == null)
            filePath = "";

        logger.debug(this, "Base: importFile:" + importFile
                + " filePath:" + filePath);

        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr",  sessMgr.getErrorFactory());

        vCtx.put("telephonyImportFileValue", importFile);
        vCtx.put("telephonyFilePathValue", filePath);

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

    }
}
