package com.jaltatia.si.aiw.endpoints;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class controls the display and processing of the InstallProgress page of
 * the application. This page gives status information concerning the progress
 * of the endpoint install. It also redirects to the proper page in the work
 * flow.
 */
public class InstallProgress extends ProgressBase implements PageViewInterface
{
    private static final String TITLE = "Endpoint Install Status";

    /**
     * Generates the HTML for the the view to display.
     *
     * @param sessMgr  The session manager for this user's instance
     * @param req The request object associated with this page's view
     * @param vCtx The current Velocity context
     */

    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
        //Prepare for the delivery of the page.
        setTitle(TITLE);
        
        if (!init(sessMgr, vCtx))
        {
            sessMgr.setLastError(2);
            return null;
        }

        output("Processing Endpoints Install...");

        
        //Set the major step to in progress
        try
        {
            sessMgr.setMajorStepStatus("endpoints",
                    SessionManager.COMPLETE);
            sessMgr.save();
        }
        catch(Exception e)
        {
            sessMgr.getLogger().error(this, e);
        }

        redirect("0");
        return null;
    }
}
