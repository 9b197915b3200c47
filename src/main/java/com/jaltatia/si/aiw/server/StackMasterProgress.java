/*
 * Handles the submitted Stack Processor settings page as a progress page that reports each step
 * through output() and ends with a redirect. It finds the stack master address once per session
 * and pushes a new VLAN, IP address and subnet mask only when they differ from the current ones.
 * When it does, it resets the processor and polls until the processor answers. It then clears the
 * existing IP routes and installs up to five new routes from numbered form fields, storing each
 * value in the session. A syslog record in a shared buffer and a text summary for the install log
 * are built along the way and sent once, at the end or on a failure.
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.util.AiwTelnetException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class StackMasterProgress
    extends ProgressBase
    implements PageViewInterface, ServerConstants 
{

    private static final String TITLE = "Stack Processor IP Addresses Status";
    private static final String FILENAME = "StackMasterProgress";

    /** Constants **/
    private static final String IP = "smIpAddress";
    private static final String SUBNET_MASK = "smSubnetMask";
    private static final String VLAN = "smVlan";
    /**
     * These are form field prefixes; the route number is appended, so row 2 reads "smDestination2"
     * and "smGateway2".
     */
    private static final String DESTINATION = "smDestination";
    private static final String GATEWAY = "smGateway";
    /**
     * These are session key prefixes; the route number 1 to 5 is appended, giving keys such as
     * "stack.DestIpAddr3".
     */
    private static final String STACK_DEST_IPADDR = "stack.DestIpAddr";
    private static final String STACK_GATEWAY_IPADDR = "stack.GatewayIpAddr";

    /** Status Messages **/
    private static final String CONFIGURING_STACK_MASTER = "Configuring Stack Processor Vlan, IP Address, and Subnet Mask...";
    private static final String CONFIGURE_COMPLETE  = "Configuration complete!";
    private static final String RESETTING = "Resetting the Stack Processor...";
    private static final String RESET_COMPLETE = "Reset complete!";
    private static final String CONFIGURING_STACK_IP_ROUTE1 = "Configuring Stack Processor IP Route 1...";
    /**
     * Combined with the route number and PROGRESS, route 3 shows "Configuring Stack Processor IP
     * Route 3...".
     */
    private static final String CONFIGURING_STACK_IP_ROUTE = "Configuring Stack Processor IP Route ";
    private static final String PROGRESS = "...";
    private static final String REMOVING_STACK_IP_ROUTES = "Removing old Stack Processor IP Routes...";
    
    /**
    * Returns true if the input string is null, empty, or contains only
    * 'space', 'newline' or 'tab' characters.
    * <p>
    * @param String
    * @return boolean
    */
    private boolean isBlank(String str) {
    	if( str == null || str == "")
            return true;

    	// any other character makes the string non-blank
    	for (int i = 0; i < str.length(); i++) 
        {
        	char c = str.charAt(i);
            // Only these three characters count as blank, so a string such as "\r\n" returns false
            // because of the carriage return.
            if (!(c == ' ' || c == '\n' || c == '\t')) 
            {
            	return false;
            }
        }
        return true;
    }

    /**
     * Configures the Stack Processor address and IP routes from the POST parameters and
     * redirects to the next page.
     * 
     * @param sessMgr -
     *            Session data object
     * @param req -
     *            HTML request variables
     * @param vCtx -
     *            Velocity interface context
     * @return always null; the next page is chosen through redirect
     *  
     */
    @Override
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) 
    {

        StackInterface stack;
        // Set only when new address settings are pushed; it decides whether the reset and
        // reconnect wait run.
        boolean configured = false; /* Initialize as false */
        int i = 0;
        String installStr="";

        String PageTitle = "Media Server - Stack Processor";
        AiwSyslog syslog = new AiwSyslog();

        // Every syslog entry appended below starts on a new line with logLine, followed by " |
        // field | value".
        String logLine = syslog.getSyslogFormat(sessMgr, req) + PageTitle;
        StringBuffer entireLog = new StringBuffer( "" );
        String tmpStr = null;

        entireLog.append(logLine);

        // Set 'Page Title' in this case to logLine to be written by startDatum()
        AiwSyslog.setPageTitle(logLine);

        setTitle(TITLE);

        /* Initialize */
        if (!init(sessMgr, vCtx))
        {
            // When init fails, nothing is sent to syslog and no redirect is issued here.
            return null;
        }

        /* Make sure a stack interface is available */
        stack = sessMgr.getInterfaceFactory().createStackInterface();
        // Without a stack interface nothing can be configured, so error 3001 is recorded and the
        // page redirects to "5" before any session flag changes.
        if (stack == null)
        {
            sessMgr.setLastError(3001);
            redirect("5");
            return null;
        }

        // Back and Continue are turned off before any change is made, and this method never turns
        // them back on.
        sessMgr.setBackEnabled(false);
        sessMgr.setContinueEnabled(false);

        /* Get IP address of Stack Master */
        if (sessMgr.getAttribute("stackMaster") == null)
        {
            try
            {
                // The lookup runs only when no address is cached in the session, so later
                // submissions reuse the stored value; a failed lookup records 23000.
                sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
            } 
            catch (Exception e)
            {
                AiwLogger.error(FILENAME, "Could not determine the Stack Processor.");

                /* Set last error */
                sessMgr.setLastError(23000);

                redirect("5");
                return null;
            }
        }

        // Every later stack call acts on this server, so it must be set before the current
        // settings are read.
        stack.setServer(sessMgr.getAttribute("stackMaster"));

        /* Save fields for POST data */
        try
        {
            // The submitted values are stored before the comparison, so they stay in the session
            // even when configuration later fails.
            sessMgr.setAttribute("stack.IpAddress", sessMgr.getPostParameter(IP));
            sessMgr.setAttribute("stack.SubnetMask", sessMgr.getPostParameter(SUBNET_MASK));
            sessMgr.setAttribute("stack.Vlan", sessMgr.getPostParameter(VLAN));
            /* Only reconfigure when the IP address, subnet mask or VLAN differ from the current settings */
            if( (!sessMgr.getPostParameter(IP).equals(stack.getStackMaster())) 
                    || (!sessMgr.getPostParameter(SUBNET_MASK).equals(stack.getStackNetmask()))
                    || (!sessMgr.getPostParameter(VLAN).equals(stack.getStackVlan())) )
            {
                output(CONFIGURING_STACK_MASTER);

                /* Stack Master IP Address */
                String ipAddr = sessMgr.getPostParameter(IP);
                String sMask = sessMgr.getPostParameter(SUBNET_MASK);
                String vLan = sessMgr.getPostParameter( VLAN );

                tmpStr = (stack.getStackMaster() == null) ? "" : stack.getStackMaster();
                if( !(tmpStr.equals( ipAddr )) )
                {
                    tmpStr = " | IP Addr | " + ipAddr;
                    entireLog.append( "\n" + logLine ).append( tmpStr );    
                }

                tmpStr = (stack.getStackNetmask() == null) ? "" : stack.getStackNetmask();
                if( !(tmpStr.equals( sMask )) )
                {
                    tmpStr = " | Subnet Mask | " + sMask;
                    entireLog.append( "\n" + logLine ).append( tmpStr );    
                }

                tmpStr = (stack.getStackVlan() == null) ? "" : stack.getStackVlan();
                if( !(tmpStr.equals( vLan )) )
                {
                    tmpStr = " | VLAN | " + vLan;
                    entireLog.append( "\n" + logLine ).append( tmpStr );    
                }

                // The arguments go in the order VLAN, IP address, subnet mask.
                stack.setStackIpAddress(sessMgr.getPostParameter( VLAN ), 
                        sessMgr.getPostParameter(IP), 
                        sessMgr.getPostParameter(SUBNET_MASK) );

                // installStr gets this header only when settings changed; otherwise the install
                // summary begins with the route text.
                installStr = "Stack Processor IP Addresses:";
                installStr += "\n\tVlan:"+sessMgr.getPostParameter( VLAN );
                installStr += "\n\tIP Address:"+sessMgr.getPostParameter(IP);
                installStr += "\n\tSubnet Mask:"+sessMgr.getPostParameter(SUBNET_MASK);

                configured = true;

                tmpStr = " | Submit | Continue";
                entireLog.append( "\n" + logLine ).append( tmpStr );    

                output(CONFIGURE_COMPLETE);
            }
        } catch (AiwTelnetException ate)
        {
            // On a telnet failure, the partial syslog buffer is closed with a Submit entry and
            // sent with "f" before error 42000 and the redirect.
            tmpStr = " | Submit | Continue";
            entireLog.append( "\n" + logLine ).append( tmpStr );    
            syslog.sendToSyslog(entireLog, "f");
            syslog = null;
            entireLog = null;

            AiwLogger.error(FILENAME, "Could not set the Stack Processor Vlan, IP Address, or Subnet Mask.");

            /* Set last error */
            sessMgr.setLastError(42000);

            redirect("5");
            return null;
        }

        /* Reset if configured */
        try
        {
            // The reset runs only when new settings were pushed; unchanged settings go straight to
            // the route steps.
            if (configured)
            {
                output(RESETTING);
                stack.resetStack();

                /* Sleep for a little */
                sleep(3);
            }
        } catch (AiwTelnetException ate)
        {
            AiwLogger.error(FILENAME, "Could not reset the Stack Processor.");

            /* Set last error */
            sessMgr.setLastError(42001);
            syslog.sendToSyslog(entireLog, "f");
            syslog = null;
            entireLog = null;
            redirect("5");
            return null;
        }

        if (configured)
        {
            // The loop tests ableToConnect() before the bound, so it is called up to six times
            // with five one-second sleeps between calls; connected keeps the last result.
            boolean connected = false;
            /* Make sure the Stack Processor comes back safely */
            for (i = 0; !(connected = stack.ableToConnect()) && (i < 5); i++)
            {
                /* Wait a second before trying again */
                sleep(1);
            }

            // Failing every check is treated as a timeout.
            if (!connected)
            {
                // Reached only after every connection check failed; error 23001 is recorded.
                AiwLogger.error(FILENAME, "Timed out waiting for the Stack Processor to reset.");

                /* Set last error */
                sessMgr.setLastError(23001);
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;
                redirect("5");
                return null;
            }
            
            /* Sleep for a little more to make sure it's settled */
            sleep(3);

            output(RESET_COMPLETE);

        }

        /*
         * Before setting the new routes, remove all the old gateways
         */
        try
        {
            @SuppressWarnings("unchecked")
			ArrayList<String> routeList = stack.getIpRoutes();
            sessMgr.getLogger().debug(this, "ROUTE LIST" + routeList.size());
            output(REMOVING_STACK_IP_ROUTES);
            // routeList alternates destination and gateway, so size()/2 pairs are cleared; with
            // five entries, pairs (0,1) and (2,3) are removed and the last entry is ignored.
            for (i = 0; i < routeList.size() / 2; i++)
            {
                stack.clearIpRoute(routeList.get(i * 2), routeList.get(i * 2 + 1));
                sessMgr.getLogger().debug(this, "ROUTE" + i + routeList.get(i * 2) + "GW" + routeList.get(i * 2 + 1));
            }
        } catch (Exception e)
        {
            // A failure here, even partway through the loop, is only logged, and the new routes
            // are set with whatever old routes remain.
            AiwLogger.error(FILENAME, "Couldn't remove a Media Gateway IP route.");
        }

        /* Set first gateway */
        try
        {
            // Route 1 is always applied, even with blank fields, whereas routes 2 to 5 are checked
            // with isBlank.
            sessMgr.setAttribute(STACK_DEST_IPADDR + 1, sessMgr.getPostParameter(DESTINATION + 1));
            sessMgr.setAttribute(STACK_GATEWAY_IPADDR + 1, sessMgr.getPostParameter(GATEWAY + 1));

            output(CONFIGURING_STACK_IP_ROUTE1);

            // Each route, this one included, is installed through setDefaultGateway with that
            // row's destination and gateway.
            stack.setDefaultGateway(sessMgr.getPostParameter(DESTINATION + 1), sessMgr.getPostParameter(GATEWAY + 1));

            installStr+="\n\n\tIP Route 1:";
            installStr+="\n\t\tDestination IP Address:";
            installStr+=sessMgr.getPostParameter( DESTINATION + 1 );
            installStr+="\n\t\tNetwork Gateway IP Addresss:";
            installStr+=sessMgr.getPostParameter( GATEWAY + 1 );

            configured = true;

        } catch (AiwTelnetException ate)
        {
            syslog.sendToSyslog(entireLog, "f");
            syslog = null;
            entireLog = null;
            AiwLogger.error(FILENAME, "Could not set the ip routes.");

            /* Set last error */
            sessMgr.setLastError(42002);

            redirect("5");
            return null;
        }

        String rowcount = sessMgr.getPostParameter("rowCount");
        // rowCount must be a decimal integer; a missing or non-numeric value makes parseInt throw,
        // and this method does not catch it.
        int count = Integer.parseInt(rowcount);
        sessMgr.setAttribute("RowCnt",rowcount);

        /* Set additional gateways */
        for (i = 2; i <= 5; i++)
        {
            // With rowCount 3, rows 2 and 3 are applied when both of their fields are non-blank,
            // and rows 4 and 5 get "" in the session; a row within the count that has a blank
            // field is skipped and keeps its earlier session values.
            if(i <= count){
            	if(!isBlank(sessMgr.getPostParameter(DESTINATION + i)) && !isBlank(sessMgr.getPostParameter(GATEWAY + i))){
            		try
		            {
		                sessMgr.setAttribute(STACK_DEST_IPADDR + i, sessMgr.getPostParameter(DESTINATION + i));
		                sessMgr.setAttribute(STACK_GATEWAY_IPADDR + i, sessMgr.getPostParameter(GATEWAY + i));
		                
		                output(CONFIGURING_STACK_IP_ROUTE + i + PROGRESS);
		                
		                stack.setDefaultGateway(sessMgr.getPostParameter(DESTINATION + i), sessMgr.getPostParameter(GATEWAY + i));
		                
		                installStr+="\n\n\tIP Route "+i+":";
		                installStr+="\n\t\tDestination IP Address:";
		                installStr+=sessMgr.getPostParameter( DESTINATION + i );
		                installStr+="\n\t\tNetwork Gateway IP Addresss:";
		                installStr+=sessMgr.getPostParameter( GATEWAY + i );
		                
		                configured = true;
		                
		            } catch (AiwTelnetException ate)
		            {
		                // A failing route stops the loop, routes already set stay installed, and
		                // error 42002 is recorded as for route 1.
		                syslog.sendToSyslog(entireLog, "f");
		                syslog = null;
		                entireLog = null;
		                AiwLogger.error(FILENAME, "Could not set the ip routes.");
		                
		                /* Set last error */
		                sessMgr.setLastError(42002);
		                
		                redirect("5");
		                return null;
		            }
            	}
        	}
        	else {
		            sessMgr.setAttribute(STACK_DEST_IPADDR + i, "");
		            sessMgr.setAttribute(STACK_GATEWAY_IPADDR + i, "");
        	}

        }
        // The summary reaches the install log only on this success path; every failure return
        // above skips it.
        AiwInstallLogger.log(installStr);

        tmpStr = " | Submit | Continue";
        entireLog.append( "\n" + logLine ).append( tmpStr );    
        // Success is sent with "s", while the failure paths above use "f".
        syslog.sendToSyslog(entireLog, "s");
        syslog = null;
        entireLog = null;
        
        output(CONFIGURE_COMPLETE);
        
        /* We're done, so mark this as passed */
        try
        {
            // Marking the substep complete, choosing the next page and saving the session share
            // one try block, so an exception in any of them is only logged by its message and the
            // method still returns null.
            sessMgr.setSubstepStatus("server.StackMaster", SessionManager.COMPLETE);
            
            // The next page depends only on isRoleLsp(): "1" when it is true, "0" otherwise.
            if( sessMgr.isRoleLsp() )
            {
                redirect("1");
            }
            else
            {
                redirect("0");
            }
            
            sessMgr.save();
            
        } catch (Exception e)
        {
            AiwLogger.error(FILENAME, e.getMessage());
        }
        return null;
    } 
}
