/*
 * Builds the endpoints Install page: it adjusts workflow and step statuses in the session, reads
 * two TTI codes from the admin interfaces and hands them to the page template. The status work
 * runs in one try block. A skip-trunking flag can drop the language page from the workflow stack,
 * the trunk list status is derived from a session attribute, and a half-done warranty step is
 * reset before the session is saved. Any exception there is only logged, and the page is still
 * built. The TTI codes fall back to empty strings, so the template always gets text for both.
 */
package com.jaltatia.si.aiw.endpoints;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 *
 * This class controls the display and processing of the endpoints Install page
 * of the application. It updates the step status of the trunk list and puts the
 * TTI merge and security codes into the page context.
 *
 */
public class Install implements PageViewInterface, TrunkConstants
{

    public static final String TEMPLATE = "endpoints.Install";

    /**
     * Generates the string of the the view to display.
     *
     * @param sessMgr
     *            the session manager for this user's instance
     */
    public String process (SessionManager sessMgr, HttpServletRequest req,
                           Context vCtx)
    {
        // Get the current trunking information.
        try
        {
            // Update the status to "In Progress" and save the session.
            String skipTrunking =
                sessMgr.getAttribute("SERVER_SKIP_TRUNKING");
            // Only whether the skip-trunking attribute is present matters, not its value; the top
            // workflow entry is removed only when it is the language page.
            if ((skipTrunking != null)
                && (sessMgr.getWorkFlowMgr().peekStack().equals("telephony.Language")))
            {
                sessMgr.getWorkFlowMgr().popStack();
            }
            sessMgr.setMajorStepStatus(TEMPLATE,
                                       SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus(TEMPLATE,
                                     SessionManager.IN_PROGRESS);

            // Check trunking status and set the trunk list status accordingly
            String trunkConfigStatus;
            trunkConfigStatus =
                sessMgr.getAttribute("Trunk.allTrunkStatus");
            // The trunk attribute maps to statuses: "yes" gives COMPLETE, "e" gives FAILED, and
            // any other value, such as "no", gives NOT_STARTED; both major and substep are set the
            // same way.
            if (trunkConfigStatus != null)
            {
                if (trunkConfigStatus.equals("yes"))
                {
                    sessMgr.setMajorStepStatus("trunks.TrunkList",
                                               SessionManager.COMPLETE);
                    sessMgr.setSubstepStatus("trunks.TrunkList",
                                             SessionManager.COMPLETE);
                }
                else if (trunkConfigStatus.equals("e"))
                {
                    sessMgr.setMajorStepStatus("trunks.TrunkList",
                                               SessionManager.FAILED);
                    sessMgr.setSubstepStatus("trunks.TrunkList",
                                             SessionManager.FAILED);
                }
                else
                {
                    sessMgr.setMajorStepStatus("trunks.TrunkList",
                                               SessionManager.NOT_STARTED);
                    sessMgr.setSubstepStatus("trunks.TrunkList",
                                             SessionManager.NOT_STARTED);
                }
            }
            else
            {
                // With no attribute at all, the trunk list statuses are left unchanged and only an
                // info message is written.
                sessMgr.getLogger().info(this,
                                         "No trunk configuration status available");
            }
            // Only an in-progress warranty substep is reset; complete, failed or not-started
            // warranty statuses are kept.
            if (sessMgr.getSubstepStatus("warranty.Select") == SessionManager.IN_PROGRESS)
            {
                sessMgr.setMajorStepStatus("warranty.Select",
                                           SessionManager.NOT_STARTED);
                sessMgr.setSubstepStatus("warranty.Select",
                                         SessionManager.NOT_STARTED);
            }

            // This save is reached only if every step above succeeded; an exception in any earlier
            // step skips it, so none of the status changes are saved here.
            sessMgr.save();
        }
        catch (Exception e)
        {
            sessMgr.getLogger().error(this, e);
        }

        // Allow the user to continue or go back.
        sessMgr.setBackEnabled(true);
        // Navigation is enabled even when the status updates above failed.
        sessMgr.setContinueEnabled(true);
        String ttiMergeCode = null;
        String ttiSecurityCode = null;
        try
        {
            FeatureAccessCodesInterface facIf = null;

            // Both admin interfaces are created before either is read, and each code is taken only
            // after display() has run on the same interface; if a later call throws, a code
            // already read is kept and the other stays null.
            facIf = (FeatureAccessCodesInterface)sessMgr.getInterfaceFactory().createAdminInterface("FeatureAccessCodes");
            SysFeaturesInterface sysFeatIf = null;
            sysFeatIf = (SysFeaturesInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
            facIf.display();
            ttiMergeCode = facIf.getTTIMergeCode();
            sysFeatIf.display();
            ttiSecurityCode = sysFeatIf.getTTISecurityCode();

        }
        catch (Exception e)
        {
            // Only a fixed message is logged; the exception itself is not recorded.
            sessMgr.getLogger().error(this, "Failed to get TTI information");
        }
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
        // A missing merge code becomes an empty string so the template never receives null for
        // this key.
        if (ttiMergeCode == null)
        {
            ttiMergeCode = "";
        }
        vCtx.put("TTIMergeCode", ttiMergeCode);
        // The security code gets the same empty-string fallback.
        vCtx.put("TTISecurityCode", ttiSecurityCode != null ? ttiSecurityCode : "");

        // Return this page.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

    } // process
}
