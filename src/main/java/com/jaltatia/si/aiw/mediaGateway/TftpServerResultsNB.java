/*
 * Builds the results page shown after a TFTP server upload. It reads the upload results vector
 * from the session and puts it, with the string and error factories, the "currentMg" attribute and
 * the session manager, into the Velocity context. It then adds the stored gateway record for the
 * session's model under "mgInterface"; these are the same keys that TftpServerRefreshNB writes. On
 * a failed read it sets the error, redirects and returns null instead of a template name.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * <b>TftpServerResultsNB</b> provides information for the results (output) page of the
 * TFTP server upload.
 */
public class TftpServerResultsNB extends ProgressBase implements PageViewInterface
{

    /**
     * Template to use for results view.
     */
    public static final String TEMPLATE = "mediaGateway.TftpServerResultsNB";

    //
    // Private static constants
    //
    /** Filename of this class. */
    private static final String FILENAME = "TftpServerResultsNB";

    /** Context key of the media gateway information. */
    private static final String MG_INTERFACE = "mgInterface";

    /**
     * Retrieves all data necessary for rendering the results (output) page.
     *
     * @param sessMgr - SessionManager object containing all session data
     * @param req - HttpServletRequest
     * @param vCtx - Context of velocity
     * @return String output of template processing
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {

        // The Back and Continue flags are set before any early return, so they also hold on the
        // redirect paths below.
        sessMgr.setBackEnabled(false);
        sessMgr.setContinueEnabled(true);

        // This empty vector is only a placeholder; the session lookup below always replaces it or
        // leaves the method.
        Vector results = new Vector();

        // Retrieve the upload results from the session
        try
        {
            sessMgr.getLogger().debug(this, "Getting the uploadResult vector from session manager");
            results = (Vector) sessMgr.getObject("tftpServerUploadResults");
            // When no results are stored, init prepares the progress page and redirect "0" is
            // issued, so no template is rendered.
            if (results == null)
            {
                init(sessMgr, vCtx);
                sessMgr.getLogger().debug(this, "UpgradeResult vector does not exist!");
                redirect("0");
                return null;
            }
        }
        catch (Exception e)
        {
            // A failed session read redirects with "5" without calling init first, unlike the null
            // case above.
            sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_" +
                        "TFTP_SERVER_UPLOAD_RESULTS) Failed", e);
            redirect("5");
            return null;
        }

        // These keys are the names the results template reads from the context.
        vCtx.put("tftpServerResults", results);
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("currentMg", sessMgr.getAttribute("currentMg"));
        vCtx.put("SessMgr", sessMgr);

        // obtaining the list of retrieved MG physical information...
        if (sessMgr.isG350())
        {
            // Models are checked in the order G350, G450, G430; a session that is none of these
            // takes the G250 branch.
            try
            {
                // If the stored object is not a G350MediaGateway, the cast throws and the catch
                // below handles it like a failed read.
                G350MediaGateway mgElement = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
                vCtx.put(MG_INTERFACE,mgElement);
            }
            catch (Exception e)
            {
                AiwLogger.error(FILENAME, "Failed to get the G350 Media Gateway Information.");
                sessMgr.setLastError(23020);
                // The redirect happens only if init succeeds; error 23020 is the same code the
                // refresh page sets when this key can't be read.
                if (init(sessMgr, vCtx))
                {
                    redirect("5");
                }
                return null;
            }
        }
        else if (sessMgr.isG450())
        {
            try
            {
                G450MediaGateway mgElement = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
                vCtx.put(MG_INTERFACE,mgElement);
            }
            catch (Exception e)
            {
                AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway Information.");
                sessMgr.setLastError(23032);
                // As in the G350 branch, the error is recorded even if init fails and no redirect
                // is issued.
                if (init(sessMgr, vCtx))
                {
                    redirect("5");
                }
                return null;
            }
        }
        else if (sessMgr.isG430())
        {
            try
            {
                G430MediaGateway mgElement = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
                vCtx.put(MG_INTERFACE,mgElement);
            }
            catch (Exception e)
            {
                AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway Information.");
                sessMgr.setLastError(23034);
                if (init(sessMgr, vCtx))
                {
                    redirect("5");
                }
                return null;
            }
        }
        else
        {
            // obtaining the list of retrieved G250 MG physical information...
            try
            {
                // This is the only branch with no model check, so it must stay last in the chain.
                G250MediaGateway mgElement = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
                vCtx.put(MG_INTERFACE,mgElement);
            }
            catch (Exception e)
            {
                AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway Information.");
                sessMgr.setLastError(23027);
                if (init(sessMgr, vCtx))
                {
                    redirect("5");
                }
                return null;
            }
        }

        // Reached only when both the results vector and the gateway record were read without an
        // exception.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }

}
