package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * TrunkList page displays the trunks of the selected mediagateway.
 *
 */
public class TrunkList extends ProgressBase implements PageViewInterface, TrunkConstants {

    /**
     * TEMPLATE is the HTML file associated with the page.
     */
    public static final String TEMPLATE = "trunks.TrunkList";

    /**
     * Core function of the page. Puts the trunk vector and the selected mediagateway into the
     * Velocity context.
     *
     * @param sessMgr
     * an SessionManager object
     * @param req
     * a HttpServletRequest object
     * @param vCtx
     * a Velocity context object
     * @return String template
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

        // mgIndex keeps 0 only until parsed. Every path that fails to set it returns early.
        int mgIndex = 0;
        String indexStr = null;
        Vector trunkVector = null;
        Vector mediagatewayVector = null;
        ListMediaGateway mediagateway = null;

        /**
         * Place anchor point in substep progress list state table.
         */
        try {
            // Progress is recorded before any check, so it is stored even when a later step
            // redirects. A failure to set or save is only logged and the page continues.
            sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "SessionManager.set???Status() Failed");
        }

        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);
        /**
         * Check the Post Values for MediagatewayIndex number if this is arriving from the MediagatewayList.
         */
        indexStr = sessMgr.getPostParameter(POST_MGINDEX);
        // A posted index takes precedence over the stored one. It is saved only after it parses,
        // so a non-numeric post leaves the earlier session value in place.
        if (indexStr != null) { // Mediagateway Index number has been Posted.
            try {
                mgIndex = Integer.parseInt(indexStr);
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "Integer.parseInt(" + indexStr + ") Failed", e);
                // Every failure path follows one rule. If init fails, the last error is set to 0
                // and null is returned without a redirect. Otherwise a specific error is set and
                // the request is redirected.
                if (init(sessMgr, vCtx) == false) {
                    sessMgr.setLastError(0);
                    return null;
                }
                sessMgr.setLastError(25102);
                redirect("6");
                return null;
            }

            sessMgr.setAttribute(SESSMGR_MGINDEX, indexStr);

        } else { // Mediagateway Index number was fetched from a non-Post source.
            indexStr = sessMgr.getAttribute(SESSMGR_MGINDEX);

            if (indexStr == null) { // Cannot determine Mediagateway Index.
                sessMgr.getLogger().error(this, "Unable To Determine MediaGateway Index");
                if (init(sessMgr, vCtx) == false) {
                    sessMgr.setLastError(0);
                    return null;
                }

                sessMgr.setLastError(25101);
                redirect("6");
                return null;
            }

            try {
                mgIndex = Integer.parseInt(indexStr);
            } catch (Exception e) {
                sessMgr.getLogger().error(this,
                        "Integer.parseInt(" + sessMgr.getAttribute(SESSMGR_MGINDEX) + ") Failed", e);
                if (init(sessMgr, vCtx) == false) {
                    sessMgr.setLastError(0);
                    return null;
                }

                sessMgr.setLastError(25102);
                redirect("6");
                return null;
            }
        }

        /**
         * Check for Mediagateway Vector in Session Manager.
         */
        try {
            mediagatewayVector = (Vector) sessMgr.getObject(SESSMGR_MEDIAGATEWAYVECTOR);

            // A missing vector redirects without setting a last error. Only the exception path
            // sets 25101.
            if (mediagatewayVector == null) { // Mediagateway Vector does not exist.
                if (init(sessMgr, vCtx) == false) {
                    sessMgr.setLastError(0);
                    return null;
                }

                redirect("6");
                return null;
            }
        } catch (Exception e) { // Mediagateway Vector not retrieved.
            sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_MEDIAGATEWAYVECTOR) Failed", e);
            if (init(sessMgr, vCtx) == false) {
                sessMgr.setLastError(0);
                return null;
            }

            sessMgr.setLastError(25101);
            redirect("6");
            return null;
        }

        mediagateway = (ListMediaGateway) mediagatewayVector.elementAt(mgIndex);

        /**
         * Check for Trunk Vector in Session Manager.
         */
        try {
            trunkVector = (Vector) sessMgr.getObject(SESSMGR_TRUNKVECTOR);

            if (trunkVector == null) { // Trunk Vector does not exist.
                if (init(sessMgr, vCtx) == false) {
                    sessMgr.setLastError(0);
                    return null;
                }

                redirect("5");
                return null;
            }
        } catch (Exception e) { // Trunk Vector not retrieved.
            sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e);
            if (init(sessMgr, vCtx) == false) {
                sessMgr.setLastError(0);
                return null;
            }

            sessMgr.setLastError(25101);
            redirect("5");
            return null;
        }

        try {
            // An empty vector is dropped from the session, so a later visit takes the
            // missing-trunk-vector branch above. This request still renders the empty list.
            if (trunkVector.isEmpty()) {
                sessMgr.removeObject(SESSMGR_TRUNKVECTOR);
            }
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "SessionManager.removeObject(SESSMGR_TRUNKVECTOR) Failed", e);
        }

        try {
            // This flag is reset to "true" on every visit to this page.
            sessMgr.setAttribute(SESSMGR_BRIFIRSTTIMEFLAG, "true");
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "SessionManager.setAttribute(SESSMGR_BRIFIRSTTIMEFLAG, true) Failed", e);
        }

        vCtx.put(VCTX_TRUNKVECTOR, trunkVector);
        vCtx.put(VCTX_MEDIAGATEWAY, mediagateway);
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
