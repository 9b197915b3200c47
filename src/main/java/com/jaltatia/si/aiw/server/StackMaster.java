/*
 * Builds the stack master IP settings page: it marks the step in progress, points a stack
 * interface at the stack master, fills the address, mask, VLAN and up to five destination/gateway
 * route pairs, and puts them in the Velocity context. The DisplayCurrIP session attribute picks
 * the source. When it is absent, values come from the stack.* session attributes saved earlier.
 * When it is present, they come from the stack device. Any value not found becomes "", so the
 * template never receives a null field.
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Show the dialog used to send the IP address info
 * for the stack master.
 */
public class StackMaster implements PageViewInterface
{
  public static final String TEMPLATE    = "server.StackMaster";
  public static final String EMPTY       = "";

  private static final String IP = "smIpAddress";
  private static final String SUBNET_MASK = "smSubnetMask";
  private static final String VLAN = "smVlan";
  private static final String ROWCOUNT = "RowCnt";
  private static final String DESTINATION1 = "smDestination1";
  private static final String GATEWAY1 = "smGateway1";
  private static final String DESTINATION2 = "smDestination2";
  private static final String GATEWAY2 = "smGateway2";
  private static final String STACK_DEST_IPADDR = "stack.DestIpAddr";
  private static final String STACK_GATEWAY_IPADDR = "stack.GatewayIpAddr";
  /**
   * Context key for the Vector of IpRoute rows the template iterates.
   */
  private static final String STACK_IPROUTE_VECTOR = "ipRouteVector";
  private static final String DESTINATION3 = "smDestination3";
  private static final String GATEWAY3 = "smGateway3";
  private static final String DESTINATION4 = "smDestination4";
  private static final String GATEWAY4 = "smGateway4";
  private static final String DESTINATION5 = "smDestination5";
  private static final String GATEWAY5 = "smGateway5";

  /**
   * This is used to display the dialog to input the IpAddress info for the stack master.
   *
   * @param sessMgr The user's session
   * @param req The HTTP request
   * @param vCtx Velocity template data
   * @return A web page
   */
  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
  {
    String ip = null;
    String subnetMask = null;
    String vlan = null;
    String rowcount = null;
    String dest1 = null;
    String gateway1 = null;
    String dest2 = null;
    String gateway2 = null;
    String dest3 = null;
    String gateway3 = null;
    String dest4 = null;
    String gateway4 = null;
    String dest5 = null;
    String gateway5 = null;
    // Receives the first route pair unconditionally and each later pair only when both its fields
    // are non-empty.
    Vector ipRouteVector = new Vector();
    
    // Starts empty so the size checks below yield "" whenever routes are not read from the device.
    ArrayList ipRoutes = new ArrayList();
    
    StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
    try
    {
      // A failure to record status or save is only logged; the page still renders.
      sessMgr.setMajorStepStatus("server.StackMaster", SessionManager.IN_PROGRESS);
      sessMgr.setSubstepStatus("server.StackMaster", SessionManager.IN_PROGRESS);
      sessMgr.setGroup("NONE");
      sessMgr.save();
    }
    catch(Exception e)
    {
      sessMgr.getLogger().error(this, e);
    }

    if( stack != null){
      // The stack master is cached in the session, so the device lookup happens only once. If it
      // throws, stack becomes null, and every device read below is skipped in favour of "".
      if( sessMgr.getAttribute("stackMaster") == null){
        try{
          sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
          stack.setServer(sessMgr.getAttribute("stackMaster"));
        }
        catch( Exception e){
          stack = null;
        }
      }
      else{
        stack.setServer(sessMgr.getAttribute("stackMaster"));
      }
    }

    // A non-null value means "show current device values": the session block below is skipped, and
    // each field then comes from the stack. If stack is null, each field is "" instead.
    String readIP = sessMgr.getAttribute("DisplayCurrIP");
    sessMgr.getAttribute("SERVER_IPADDR_GATEWAYIP");


      if (readIP==null){  // values entered earlier are kept in the session

        ip = sessMgr.getAttribute("stack.IpAddress");
        subnetMask = sessMgr.getAttribute("stack.SubnetMask");
        vlan = sessMgr.getAttribute("stack.Vlan");
      
        rowcount = sessMgr.getAttribute(ROWCOUNT);
        dest1 = sessMgr.getAttribute("stack.DestIpAddr1");
        gateway1 = sessMgr.getAttribute("stack.GatewayIpAddr1");
        dest2 = sessMgr.getAttribute("stack.DestIpAddr2");
        gateway2 = sessMgr.getAttribute("stack.GatewayIpAddr2");
        dest3 = sessMgr.getAttribute("stack.DestIpAddr3");
        gateway3 = sessMgr.getAttribute("stack.GatewayIpAddr3");
        dest4 = sessMgr.getAttribute("stack.DestIpAddr4");
        gateway4 = sessMgr.getAttribute("stack.GatewayIpAddr4");
        dest5 = sessMgr.getAttribute("stack.DestIpAddr5");
        gateway5 = sessMgr.getAttribute("stack.GatewayIpAddr5");               
      } 
      
      if(ip==null){
          // With readIP null, this runs only when no session value was stored, so the field shows
          // empty.
          ip = (readIP==null || stack == null) ? "" : stack.getStackMaster();
      }

      if(subnetMask==null){
          subnetMask = (readIP==null || stack == null) ? "" : stack.getStackNetmask();
      }

      if(vlan==null){
          vlan = (readIP==null || stack == null) ? "" : stack.getStackVlan();
      }
      
      // When readIP is set but the stack lookup failed, ipRoutes stays empty and all route fields
      // become "".
      if (readIP!=null && stack!=null)
          ipRoutes = stack.getIpRoutes();
      
      // routes are stored as destination/gateway pairs
      if(rowcount==null){
          // The count is the number of pairs, so integer division drops an unpaired tail; for
          // example, 6 entries give "3" and 5 give "2". Without readIP and with no stored count,
          // one row is shown.
          rowcount = (readIP==null) ? "1" : Integer.toString((ipRoutes.size()/2));
      }
      
      if(dest1==null){
          // Pair n reads indices 2n-2 and 2n-1, each guarded by a size check. For example, a
          // 3-entry list gives dest2 = get(2) but gateway2 = "", so pair 2 is not added to the
          // vector.
          dest1 = (readIP==null || (!(ipRoutes.size()>0)) ) ? "" : (String) ipRoutes.get(0);
      }

      if(gateway1==null){
          gateway1 = (readIP==null || (!(ipRoutes.size()>1)) ) ? "" : (String) ipRoutes.get(1);
      }
     
      // The first row is always added, even when both fields are empty, so the template always has
      // at least one row to render.
      ipRouteVector.addElement(new IpRoute(dest1,gateway1));
 
      if(dest2==null){
          dest2 = (readIP==null || (!(ipRoutes.size()>2)) ) ? "" : (String) ipRoutes.get(2);
      }

      if(gateway2==null){
          gateway2 = (readIP==null || (!(ipRoutes.size()>3)) ) ? "" : (String) ipRoutes.get(3);
      }
     
      // By this point each field is non-null. A row with either side empty is left out of the
      // vector, but its raw fields are still put in the context below.
      if (!(dest2.equals("") || gateway2.equals("")))
         ipRouteVector.addElement(new IpRoute(dest2,gateway2));

      if(dest3==null){
          dest3 = (readIP==null || (!(ipRoutes.size()>4)) ) ? "" : (String) ipRoutes.get(4);
      }

      if(gateway3==null){
          gateway3 = (readIP==null || (!(ipRoutes.size()>5)) ) ? "" : (String) ipRoutes.get(5);
      }

      if (!(dest3.equals("") || gateway3.equals("")))
         ipRouteVector.addElement(new IpRoute(dest3,gateway3));

      if(dest4==null){
          dest4 = (readIP==null || (!(ipRoutes.size()>6)) ) ? "" : (String) ipRoutes.get(6);
      }

      if(gateway4==null){
          gateway4 = (readIP==null || (!(ipRoutes.size()>7)) ) ? "" : (String) ipRoutes.get(7);
      }

      if (!(dest4.equals("") || gateway4.equals("")))
         ipRouteVector.addElement(new IpRoute(dest4,gateway4));

      if(dest5==null){
          dest5 = (readIP==null || (!(ipRoutes.size()>8)) ) ? "" : (String) ipRoutes.get(8);
      }

      if(gateway5==null){
          gateway5 = (readIP==null || (!(ipRoutes.size()>9)) ) ? "" : (String) ipRoutes.get(9);
      }

      if (!(dest5.equals("") || gateway5.equals("")))
         ipRouteVector.addElement(new IpRoute(dest5,gateway5));



    // Back and Continue stay enabled whether or not the device was reachable.
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);

    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);
    vCtx.put(IP, ip);
    vCtx.put(SUBNET_MASK, subnetMask);
    vCtx.put(VLAN, vlan);
    // Besides the vector, each of the five pairs is also exposed under its own key.
    vCtx.put(ROWCOUNT, rowcount);
    vCtx.put(STACK_IPROUTE_VECTOR,ipRouteVector);
    vCtx.put(DESTINATION1, dest1);
    vCtx.put(GATEWAY1, gateway1);
    vCtx.put(DESTINATION2, dest2);
    vCtx.put(GATEWAY2, gateway2);
    vCtx.put(DESTINATION3, dest3);
    vCtx.put(GATEWAY3, gateway3);
    vCtx.put(DESTINATION4, dest4);
    vCtx.put(GATEWAY4, gateway4);
    vCtx.put(DESTINATION5, dest5);
    vCtx.put(GATEWAY5, gateway5);

    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
  }
}
