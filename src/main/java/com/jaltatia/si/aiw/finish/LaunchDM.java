/*
 * Shows the finish.LaunchDM page with the management IP address of the connected gateway. It first
 * marks this step in progress and saves the session, logging only the message if that fails. It
 * then enables navigation and picks the address by gateway type. The address goes into the
 * Velocity context with the string and error factories and the session manager.
 */
package com.jaltatia.si.aiw.finish;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class LaunchDM implements PageViewInterface
{
    //Template for this page.
    public static final String TEMPLATE = "finish.LaunchDM";
    /**
     * Context key that holds the chosen address, whichever gateway branch set it.
     */
    private static final String PMI_IP_ADDRESS = "pmiIpAddress";   
    
    /**
     * Generates the string of the the view to display.
     *
     * @param sessMgr the session manager for this user's instance
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
        try
        {
            sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
            
            sessMgr.save();
        }
        catch (Exception e)
        {
            sessMgr.getLogger().error(this, e.getMessage());
        }
        
        //Allow the user to continue or go back.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);

        // The first matching check wins, in the order G350, G450, G430.
        if (sessMgr.isG350())
        {
            PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
            vCtx.put(PMI_IP_ADDRESS, pmi.getPmiIpAddress());
        }
        else if (sessMgr.isG450()) {
            G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
            vCtx.put(PMI_IP_ADDRESS, g450i.getPmiIpAddress());
        }
        else if (sessMgr.isG430()) {
            G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
            vCtx.put(PMI_IP_ADDRESS, g430i.getPmiIpAddress());
        }
        else
        {
            // Any other device uses the address kept in the session under stack.IpAddress.
            vCtx.put(PMI_IP_ADDRESS, sessMgr.getAttribute("stack.IpAddress"));
        }
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        //Return this page.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
    
}
