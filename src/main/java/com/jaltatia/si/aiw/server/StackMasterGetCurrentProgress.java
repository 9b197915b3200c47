/*
 * Runs as a progress page that reads the current stack master address, netmask and VLAN from the
 * stack device and stores them in stack.IpAddress, stack.SubnetMask and stack.Vlan, the session
 * keys StackMaster reads. Route pairs are not copied. On success it redirects with "0" and marks
 * the StackMaster substep complete. Failures set an error code and redirect with "5".
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Show the messages retrieving the values for the IP address info
 * of the master stack.
 */
public class StackMasterGetCurrentProgress extends ProgressBase implements PageViewInterface, ServerConstants
{
  private static final String TITLE = "Stack Master IP Address Status";
  private static final String FILENAME = "StackMasterGetCurrentProgress";

  private static final String IP = "smIpAddress";
  private static final String SUBNET_MASK = "smSubnetMask";
  private static final String VLAN = "smVlan";
  private static final String DESTINATION = "smDestination";
  private static final String GATEWAY = "smGateway";
  private static final String STACK_DEST_IPADDR = "stack.DestIpAddr";
  private static final String STACK_GATEWAY_IPADDR = "stack.GatewayIpAddr";
  private static final String PROGRESS_MSG = "Getting the current Stack Master configuration...";
  private static final String SUCCESS_MSG = "Successfully retrieved the configuration!";

  /**
   * This is used to display the get current progress messages.
   *
   * @param sessMgr The user's session
   * @param req The HTTP request
   * @param vCtx Velocity template data
   * @return A web page
   */
  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
  {
    setTitle(TITLE);
    if (!init(sessMgr, vCtx))
      return null;

    output(PROGRESS_MSG);

    StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
    // Without a stack interface there is nothing to query, so error 3001 is recorded.
    if (stack == null)
    {
      sessMgr.setLastError(3001);
      redirect("5");
      return null;
    }
      
    // Navigation is disabled while the device is being queried.
    sessMgr.setBackEnabled(false);
    sessMgr.setContinueEnabled(false);
    
    // The stack master is looked up once and cached; a lookup failure records error 23000 and
    // stops before any device read.
    if( sessMgr.getAttribute("stackMaster") == null){
      try{
        sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
      }
      catch( Exception e){
        AiwLogger.error(FILENAME, "Could not determine the Stack Master.");
        sessMgr.setLastError(23000);
        redirect("5");
        return null;
      }
    }
    
    stack.setServer(sessMgr.getAttribute("stackMaster"));
    
    sessMgr.setAttribute("stack.IpAddress", stack.getStackMaster());
    sessMgr.setAttribute("stack.SubnetMask", stack.getStackNetmask());
    sessMgr.setAttribute("stack.Vlan", stack.getStackVlan());
    
    output(SUCCESS_MSG);
    sleep(2);
    // The redirect is issued before saving, so a failed save is only logged and does not change
    // the outcome shown to the user.
    redirect("0");

    try
    {
      //set substep to complete 
      sessMgr.setSubstepStatus("server.StackMaster", SessionManager.COMPLETE);
      sessMgr.save();
    }
    catch(Exception e)
    {
      AiwLogger.error(FILENAME, e.getMessage());
    }
    return null;
  }
}
