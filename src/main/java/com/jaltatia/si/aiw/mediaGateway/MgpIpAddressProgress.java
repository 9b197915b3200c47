package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

//
// This class applies the MGP/PMI Vlan, IP Address and Subnet Mask entered by the
// user to the G250, G350, G430, G450 or G700 Media Gateway and shows the progress.
// The hostname of the Media Gateway can also be changed.
//
public class MgpIpAddressProgress extends ProgressBase implements PageViewInterface
{

   private static final String TITLE = "MGP IP Address Configuration Status";
   private static final String G350_TITLE = "G350 IP Address Configuration Status";
   private static final String G450_TITLE = "G450 IP Address Configuration Status";
   private static final String G430_TITLE = "G430 IP Address Configuration Status";
   private static final String G250_TITLE = "G250 IP Address Configuration Status";
private static final String G250_BRI_TITLE = "G250-BRI IP Address Configuration Status";
private static final String G250_DCP_TITLE = "G250-DCP IP Address Configuration Status";
private static final String G250_DS1_TITLE = "G250-DS1 IP Address Configuration Status";
   private static final String FILENAME = "MgpIpAddressProgress";

   // Represents the identifiers assigned to the hostname, MGP IP address,
   // subnetmask, and Vlan from the form
   private static final String HOSTNAME = "hostName";
   private static final String IP = "mgpIpAddress";
   private static final String SUBNET_MASK = "mgpSubnetMask";
   private static final String VLAN = "mgpVlan";

   // Runtime status to display while the MGP is being programmed
   private static final String CONFIGURING_HOSTNAME = "Configuring the Hostname...";
   private static final String CONFIGURING_MGP = "Configuring the MGP Vlan, IP Address, and Subnet Mask...";
   private static final String CONFIGURING_PMI = "Configuring the PMI Vlan, IP Address, and Subnet Mask...";
   private static final String CONFIGURING_DEFAULT_GATEWAY =
         "Configuring the PMI Default Gateway...";
   /**
    * The four PMI-based success messages have the same text. Only the G700 message names the MGP.
    */
   private static final String G350_SUCCESS_MSG =
         "Successfully Configured the PMI IP Address!";
   private static final String G450_SUCCESS_MSG =
         "Successfully Configured the PMI IP Address!";
   private static final String G430_SUCCESS_MSG =
         "Successfully Configured the PMI IP Address!";
   private static final String G250_SUCCESS_MSG =
         "Successfully Configured the PMI IP Address!";
   private static final String G700_SUCCESS_MSG =
         "Successfully Configured the MGP IP Address!";
   /**
    * These two messages appear only when a change forced a PMI reset.
    */
   private static final String WAIT_PMI_RESET = "Waiting for the PMI to reset...";
   private static final String COMPLETE_RESET = "Reset complete!";

   // SYSLOG Parameters
   StringBuffer msg = null;
   AiwSyslog as = null;
   String logFormat = "";

   //
   // This method will display the results of updating the Media Gateway MGP IP
   // address information to the AIW progress page
   //
   public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
   {
      as = new AiwSyslog();
      // as and msg are instance fields shared with the set...MgIpAddresses helpers. The helpers
      // append to msg and may clear both, so both must be created here before any helper runs.
      msg = new StringBuffer("");

      // logFormat is kept in a field because every helper puts it at the start of each line it
      // appends to msg.
      logFormat = as.getSyslogFormat(sessMgr,req);
      msg.append(logFormat).append("Media Gateway - Media Gateway Ip Address");
      AiwSyslog.setPageTitle(msg.toString());

      // Update the title based on the Media Gateway hardware type.
      if (sessMgr.isG700())
      {
         setTitle(TITLE);
      }
      else if (sessMgr.isG450())
      {
         setTitle(G450_TITLE);
      }
      else if (sessMgr.isG430())
      {
         setTitle(G430_TITLE);
      }
      else if (sessMgr.isG350())
      {
         setTitle(G350_TITLE);
      }
      else if (sessMgr.isG250())
      {
         setTitle(G250_TITLE);
      }
      else if (sessMgr.isG250Bri())
      {
         setTitle(G250_BRI_TITLE);
      }
      else if (sessMgr.isG250Dcp())
      {
         setTitle(G250_DCP_TITLE);
      }
      else
      {
         // Any type not matched above gets the G250-DS1 title, including one that is none of the
         // G250 variants.
         setTitle(G250_DS1_TITLE);
      }

      // When init fails, the fields are cleared without sending any syslog record, and no Media
      // Gateway step runs.
      if (!init(sessMgr, vCtx))
      {
         as = null;
         msg = null;
         return null;
      }

      if (sessMgr.isG700())
      {
         if (!setG700MgIpAddresses(sessMgr))
         {
            // The failure may already have been sent to syslog
            if (as != null)
            {
               // The helpers clear as and msg on the failure paths where they already sent the "f"
               // record. Paths that only log and redirect leave as set, so the record is sent
               // here. These include the G250 port-VLAN step, the spanning-tree step, the
               // configuration copy, the reset, the reconnect timeout and the final store of the
               // PMI paths. The null check stops one failure from reaching syslog twice and stops
               // a call on a cleared field.
               as.sendToSyslog(msg, "f");
            }
            as = null;
            msg = null;
            return null;
         }
         // A helper returns true only from its final store step, and that step never clears as or
         // msg, so both are still set when the success record is sent.
         as.sendToSyslog(msg, "s");
         as = null;
         msg = null;
         output(G700_SUCCESS_MSG);
         // The G700 branch redirects with "0" and every PMI-based branch with "1". All helper
         // failures redirect with "5" before returning false, so process returns straight after.
         redirect("0");
      }
      else if (sessMgr.isG450())
      {
         if (!setG450MgIpAddresses(sessMgr))
         {
            // The failure may already have been sent to syslog
            if (as != null)
            {
               as.sendToSyslog(msg, "f");
            }
            as = null;
            msg = null;
            return null;
         }
         as.sendToSyslog(msg, "s");
         // exeLogger is called after the success record on the G450, G430 and G350 branches only.
         // The G700 and G250 branches send the record without it.
         as.exeLogger();
         as = null;
         msg = null;
         output(G450_SUCCESS_MSG);
         redirect("1");
      }
      else if (sessMgr.isG430())
      {
         if (!setG430MgIpAddresses(sessMgr))
         {
            // The failure may already have been sent to syslog
            if (as != null)
            {
               as.sendToSyslog(msg, "f");
            }
            as = null;
            msg = null;
            return null;
         }
         as.sendToSyslog(msg, "s");
         as.exeLogger();
         as = null;
         msg = null;
         output(G430_SUCCESS_MSG);
         redirect("1");
      }
      else if (sessMgr.isG350())
      {
         if (!setG350MgIpAddresses(sessMgr))
         {
            // The failure may already have been sent to syslog
            if (as != null)
            {
               as.sendToSyslog(msg, "f");
            }
            as = null;
            msg = null;
            return null;
         }
         as.sendToSyslog(msg, "s");
         as.exeLogger();
         as = null;
         msg = null;
         output(G350_SUCCESS_MSG);
         redirect("1");
      }
      else
      {
         // This branch takes every type not matched above. G250, G250-BRI, G250-DCP, G250-DS1 and
         // any unrecognised type all run the G250 steps. Keep the order of these checks in step
         // with the title chain, so a device gets the title and the steps of the same type.
         if (!setG250MgIpAddresses(sessMgr))
         {
            // The failure may already have been sent to syslog
            if (as != null)
            {
               as.sendToSyslog(msg, "f");
            }
            as = null;
            msg = null;
            return null;
         }
         as.sendToSyslog(msg, "s");
         as = null;
         msg = null;
         output(G250_SUCCESS_MSG);
         redirect("1");
      }
      return null;
   }


   //
   // This method will take the users new Media Gateway IP address information
   // and store this information in the persistent storage.
   // INPUT:
   //     SessionManager sessMgr - Represents the AIW's SessionManager object
   //
   // OUTPUT:
   //     true if it was successful and control should go on.
   //     false if it failed and the call should terminate and return to the user.
   //
   private boolean setG250MgIpAddresses(SessionManager sessMgr)
   {
      // Device order: drop the IP from the old VLAN, set the hostname, set the PMI address, move
      // port 10/3 to the new VLAN, drop the old VLAN, then set the default gateway. The save and
      // reset follow only when the address or gateway changed. The posted values are stored only
      // after every one of these steps succeeds or is skipped.
      G250Interface g250i;
      boolean configured = false;
      String originalVlan = "";

      // Get old IP Address from form and output it in syslog
      String old_IPaddr = (sessMgr.getPostParameter("old_mgpIpAddress") == null) ? "" :
              sessMgr.getPostParameter("old_mgpIpAddress");
      String new_IPaddr = (sessMgr.getPostParameter(IP) == null) ? "" :
              sessMgr.getPostParameter(IP);
      // A field goes into the syslog record only when its posted value differs from its old_
      // hidden field. A missing parameter counts as "", so a field missing on both sides logs
      // nothing.
      if(!old_IPaddr.equals(new_IPaddr))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | IP Address | " + new_IPaddr);

      // Get old Subnet Mask from form and output it in syslog
      String old_SubnetMask = (sessMgr.getPostParameter("old_mgpSubnetMask") == null) ? "" :
              sessMgr.getPostParameter("old_mgpSubnetMask");
      String new_SubnetMask = (sessMgr.getPostParameter(SUBNET_MASK) == null) ? "" :
              sessMgr.getPostParameter(SUBNET_MASK);
      if(!old_SubnetMask.equals(new_SubnetMask))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Subnet Mask | " + new_SubnetMask);

      // Get old MG VLAN CODE from form and format it according to syslog format
      String old_mgpVlan = (sessMgr.getPostParameter("old_mgpVlan") == null) ? "" :
              sessMgr.getPostParameter("old_mgpVlan");
      String new_mgpVlan = (sessMgr.getPostParameter(VLAN) == null) ? "" :
              sessMgr.getPostParameter(VLAN);
      if(!old_mgpVlan.equals(new_mgpVlan))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Vlan | " + new_mgpVlan);

      // Get new and old Hostname from page and decide whether Hostname has changed
      String newHostname = (sessMgr.getPostParameter(HOSTNAME) == null) ? "" :
              sessMgr.getPostParameter(HOSTNAME);
      String oldHostname = (sessMgr.getPostParameter("old_hostName") == null) ? "" :
              sessMgr.getPostParameter("old_hostName");
      if(!oldHostname.equals(newHostname))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Host Name | " + sessMgr.getPostParameter(HOSTNAME));

      // Get old DefaultGateway from form and output it in syslog
      String old_g250DefaultGateway = (sessMgr.getPostParameter("old_g250DefaultGateway") == null) ? "" :
              sessMgr.getPostParameter("old_g250DefaultGateway");
      String new_g250DefaultGateway = (sessMgr.getPostParameter("g250DefaultGateway") == null) ? "" :
              sessMgr.getPostParameter("g250DefaultGateway");
      if(!old_g250DefaultGateway.equals(new_g250DefaultGateway))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | G250 Default Gateway | " + new_g250DefaultGateway);


      // This line is appended whether or not any field changed, so the record always has at least
      // one entry.
      msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Submit | Continue");
      // Create a G250Interface connection.
      g250i = sessMgr.getInterfaceFactory().createG250Interface();
      // Interface creation failure reports 3007 here, while the G450, G430 and G350 paths report
      // 3006.
      if (g250i == null)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         sessMgr.setLastError(3007);
         redirect("5");
         return false;
      }
      G250MediaGateway mgElement = new G250MediaGateway();

      // Get the User defined Media Gateway information.
      try
      {
         // The stored G250 object is fetched and given the posted values. From here on,
         // mgElement.getVlan() is the posted VLAN, which the later steps compare with
         // originalVlan. A missing stored object or one of another type throws into the catch and
         // ends with 23027.
         mgElement = (G250MediaGateway)sessMgr.
               getPersistentObject("g250MgInfo");
         mgElement.setHostname(sessMgr.getPostParameter(HOSTNAME));
         mgElement.setVlan(sessMgr.getPostParameter(VLAN));
         mgElement.setIpAddress(sessMgr.getPostParameter(IP));
         mgElement.setSubnetMask(sessMgr.getPostParameter(SUBNET_MASK));
         mgElement.setDefaultGateway(sessMgr.getPostParameter("g250DefaultGateway"));
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Failed to get the G250 Media " +
                         "Gateway Information.");
         sessMgr.setLastError(23027);
         redirect("5");
         return false;
      }

      // Remove the administered IP address from the Media Gateway if it has changed.
      originalVlan = g250i.getPmiVlan();
      try
      {
         // Remove the IP address if the Vlan or IP address changed.
         if ((!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan())) ||
             (!sessMgr.getPostParameter(IP).equals(g250i.getPmiIpAddress())))
         {
            // The IP is removed in two cases: the VLAN moves from a non-empty one to a different
            // one, or the posted IP differs from the device's PMI IP. In the second case
            // originalVlan may be "", and that is the value passed.
            g250i.removeVlanIpAddress(originalVlan);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't remove ip address of " +
                           "interface Vlan " + originalVlan + "\n" +
                           e.getMessage());
         sessMgr.setLastError(23024);
         redirect("5");
         return false;
      }

      // Set the hostname if it changed.
      try
      {
         // A missing hostName parameter throws here. Like any failure in this block, it is only
         // logged as a warning. This step never stops the install and never sets configured, so a
         // hostname-only change does not trigger the save and reset.
         if (!sessMgr.getPostParameter(HOSTNAME).equals(g250i.getHostname()))
         {
            output(CONFIGURING_HOSTNAME);
            String tempHostname = sessMgr.getPostParameter(HOSTNAME);
            if (tempHostname != null)
            {
               // Spaces become underscores before the name is sent, so "Branch Office 1" becomes
               // "Branch_Office_1". The comparison above uses the unconverted value, so a name
               // with spaces never matches the device name and is sent again on every submit.
               tempHostname = tempHostname.replace(' ', '_');
            }
            g250i.setHostname(tempHostname);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't set the hostname of the Media " +
                        "Gateway." + e.getMessage());
      }

      // Configure the PMI port
      try
      {
         // Any difference in IP, mask or VLAN rewrites all three together. It also sets
         // configured, which forces the configuration save and PMI reset further down. The VLAN is
         // compared with originalVlan, not with a fresh read after the removal above.
         if (!sessMgr.getPostParameter(IP).equals(g250i.getPmiIpAddress()) ||
            !sessMgr.getPostParameter(SUBNET_MASK).equals(g250i.getPmiNetmask()) ||
            !sessMgr.getPostParameter(VLAN).equals(originalVlan))
         {
            output(CONFIGURING_PMI);
            configured = true;
            g250i.setPmiIpAddress(sessMgr.getPostParameter(VLAN),
                                  sessMgr.getPostParameter(IP),
                                  sessMgr.getPostParameter(SUBNET_MASK));
            String installStr = "Media Gateway IP Addresses:";
            installStr += "\n\tVlan:" + sessMgr.getPostParameter(VLAN);
            installStr += "\n\tIP Address:" + sessMgr.getPostParameter(IP);
            installStr += "\n\tSubnet Mask:" + sessMgr.getPostParameter(SUBNET_MASK);
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Vlan, IP Address, and " +
                            "Subnet Mask.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Set the port for the vlan that was saved in the configuration to 10\3.
      try
      {
         if (!originalVlan.equals(mgElement.getVlan()))
         {
            // This runs only when the VLAN changed, after the PMI is already on the new VLAN. It
            // comes before the old VLAN is removed in the next step. A failure here does not send
            // the syslog record itself, so process sends it.
            g250i.setPortVlan(mgElement.getVlan(), "10", "3");
         }
      }
      catch (Exception e)
      {
         AiwLogger.warning(FILENAME, "Couldn't set the port for vlan of interface " +
                        mgElement.getVlan() + " to " + "10\\3." + "\n" + e.getMessage());
         sessMgr.setLastError(23026);
         redirect("5");
         return false;
      }

      // Remove the Vlan that is configured in the Media Gateway if it has changed.
      try
      {
         // An empty originalVlan is never passed to removeVlan. A failure here is only a warning,
         // and the old VLAN is left on the device.
         if (!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan()))
         {
            g250i.removeVlan(originalVlan);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't remove interface Vlan " + originalVlan +
                           "\n" + e.getMessage());
      }

      // Configure the PMI Default Gateway
      try
      {
         // An empty posted gateway leaves the device gateway unchanged. A missing parameter throws
         // and ends with 23005, the same code used for the address and copy failures.
         if (!sessMgr.getPostParameter("g250DefaultGateway").equals("") &&
             !sessMgr.getPostParameter("g250DefaultGateway").equals(g250i.
               getPmiDefaultGateway()))
         {
            output(CONFIGURING_DEFAULT_GATEWAY);
            configured = true;
            g250i.setPmiDefaultGateway(sessMgr.getPostParameter("g250DefaultGateway"));
            String installStr = "Media Gateway Default Gateway: ";
            installStr += sessMgr.getPostParameter("g250DefaultGateway");
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Default Gateway.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // If a setting that requires a reset was configured, reset the Media Gateway so that
      // it will use the new values.
      if (configured)
      {
         // Copy the running configuration to the startup configuration.
         try
         {
            // Only address and gateway changes reach this point. The copy comes before the reset,
            // so the startup configuration already holds the new values when the PMI restarts.
            // From here on, failures do not send the syslog record, so process sends it.
            output("Copying the running configuration to the startup configuration...");
            g250i.copyConfiguration();
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " +
                     "startup configuration.");
            sessMgr.setLastError(23005);
            redirect("5");
            return false;
         }

         // Reset the Media Gateway
         int i = 0;
         try
         {
            output(WAIT_PMI_RESET);
            g250i.resetPmi();
            // This first sleep runs before any connection check. A reset failure ends with 23008,
            // and the stored object keeps its old values.
            sleep(30);
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't reset the Media Gateway.");
            sessMgr.setLastError(23008);
            redirect("5");
            return false;
         }

         // ableToConnect is polled with a sleep of 5 between checks, and i counts the sleeps.
         // Taking the sleep units as seconds, as the comment below reads, a timeout comes after 30
         // + 5 × 5 = 55 s. The best case is 30 + 5 = 35 s, when the first check connects.
         boolean connected;
         while (!(connected = g250i.ableToConnect()) && (i < 5))
         {
            sleep(5);
            i++;
         }

         // If the AIW can't connect to the Media Gateway after it is reset then
         // notify the user and return.
         if (!connected)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " +
                            "reset.");
            // This is reached only when the check after the fifth sleep still fails. The method
            // then stops with 23009 without storing the posted values. It has not sent the syslog
            // record, so process sends it.
            sessMgr.setLastError(23009);
            redirect("5");
            return false;
         }

         // Wait 5 seconds then output reset complete
         sleep(5);
         // This is shown only when a reset happened. A run with no device change goes straight to
         // the store below without any wait.
         output(COMPLETE_RESET);
      }

      try
      {
         // This store is reached only when every device step succeeded or was skipped. It is the
         // only place the G250 values are saved, under "g250MgInfo".
         sessMgr.storePersistentObject("g250MgInfo",
                                       mgElement);
         return true;
      }
      catch (Exception e)
      {
         // An error has occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +
                         e.getMessage());
         sessMgr.setLastError(23028);
         // The exception text is kept with error 23028 as well as written to the log.
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return false;
      }
   }

   //
   // This method will take the users new Media Gateway IP address information
   // and store this information in the persistent storage.
   // INPUT:
   //     SessionManager sessMgr - Represents the AIW's SessionManager object
   //
   // OUTPUT:
   //     true if it was successful and control should go on.
   //     false if it failed and the call should terminate and return to the user.
   //
   private boolean setG450MgIpAddresses(SessionManager sessMgr)
   {
      // This follows the G250 sequence. Two steps differ: a spanning-tree step runs after the
      // default gateway, and a failure of the port-VLAN step sends the syslog record itself.
      G450Interface g450i;
      boolean configured = false;
      String originalVlan = "";

      // Get old IP Address from form and output it in syslog
      String old_IPaddr = (sessMgr.getPostParameter("old_mgpIpAddress") == null) ? "" :
              sessMgr.getPostParameter("old_mgpIpAddress");
      String new_IPaddr = (sessMgr.getPostParameter(IP) == null) ? "" :
              sessMgr.getPostParameter(IP);
      if(!old_IPaddr.equals(new_IPaddr))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | IP Address | " + new_IPaddr);

      // Get old Subnet Mask from form and output it in syslog
      String old_SubnetMask = (sessMgr.getPostParameter("old_mgpSubnetMask") == null) ? "" :
              sessMgr.getPostParameter("old_mgpSubnetMask");
      String new_SubnetMask = (sessMgr.getPostParameter(SUBNET_MASK) == null) ? "" :
              sessMgr.getPostParameter(SUBNET_MASK);
      if(!old_SubnetMask.equals(new_SubnetMask))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Subnet Mask | " + new_SubnetMask);

      // Get old MG VLAN CODE from form and format it according to syslog format
      String old_mgpVlan = (sessMgr.getPostParameter("old_mgpVlan") == null) ? "" :
              sessMgr.getPostParameter("old_mgpVlan");
      String new_mgpVlan = (sessMgr.getPostParameter(VLAN) == null) ? "" :
              sessMgr.getPostParameter(VLAN);
      if(!old_mgpVlan.equals(new_mgpVlan))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Value Vlan | " + new_mgpVlan);

      // Get new and old Hostname from page and decide whether Hostname has changed
      String newHostname = (sessMgr.getPostParameter(HOSTNAME) == null) ? "" :
              sessMgr.getPostParameter(HOSTNAME);
      String oldHostname = (sessMgr.getPostParameter("old_hostName") == null) ? "" :
              sessMgr.getPostParameter("old_hostName");
      if(!oldHostname.equals(newHostname))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Host Name | " + newHostname);

      // Get old DefaultGateway from form and output it in syslog
      String old_g450DefaultGateway = sessMgr.getPostParameter
         ("old_g450DefaultGateway");
      if ( old_g450DefaultGateway == null)
         old_g450DefaultGateway = "";

      // A missing old gateway counts as "". Unlike the other fields, the new value is compared as
      // posted, without that conversion.
      if (!old_g450DefaultGateway.equals(sessMgr.getPostParameter(
                    "g450DefaultGateway")))
         msg.append("\n"+logFormat).append("Media Gateway IP Addresses | G450_DEFAULT_GATEWAY | " + sessMgr.getPostParameter("g450DefaultGateway"));


      msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Submit | Continue");

      // Create a G450Interface connection.
      g450i = sessMgr.getInterfaceFactory().createG450Interface();
      if (g450i == null)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         sessMgr.setLastError(3006);
         redirect("5");
         return false;
      }
      // The stored object lives under "g450MgInfo". A missing stored object or one of another type
      // ends with 23032.
      G450MediaGateway mgElement = new G450MediaGateway();

      // Get the User defined Media Gateway information.
      try
      {
         mgElement = (G450MediaGateway)sessMgr.
               getPersistentObject("g450MgInfo");
         mgElement.setHostname(sessMgr.getPostParameter(HOSTNAME));
         mgElement.setVlan(sessMgr.getPostParameter(VLAN));
         mgElement.setIpAddress(sessMgr.getPostParameter(IP));
         mgElement.setSubnetMask(sessMgr.getPostParameter(SUBNET_MASK));
         mgElement.setDefaultGateway(sessMgr.getPostParameter("g450DefaultGateway"));
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Failed to get the G450 Media " +
                         "Gateway Information.");
         sessMgr.setLastError(23032);
         redirect("5");
         return false;
      }

      // Remove the administered IP address from the Media Gateway if it has changed.
      originalVlan = g450i.getPmiVlan();
      try
      {
         // Remove the IP address if the Vlan or IP address changed.
         if ((!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan())) ||
             (!sessMgr.getPostParameter(IP).equals(g450i.getPmiIpAddress())))
         {
            g450i.removeVlanIpAddress(originalVlan);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't remove ip address of " +
                           "interface Vlan " + originalVlan + "\n" +
                           e.getMessage());
         sessMgr.setLastError(23024);
         redirect("5");
         return false;

      }

      // Set the hostname if it changed.
      try
      {
         if (!sessMgr.getPostParameter(HOSTNAME).equals(g450i.getHostname()))
         {
            output(CONFIGURING_HOSTNAME);
            String tempHostname = sessMgr.getPostParameter(HOSTNAME);
            if (tempHostname != null)
            {
               tempHostname = tempHostname.replace(' ', '_');
            }
            g450i.setHostname(tempHostname);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't set the hostname of the Media " +
                        "Gateway." + e.getMessage());
      }

      // Configure the PMI port
      try
      {
         if (!sessMgr.getPostParameter(IP).equals(g450i.getPmiIpAddress()) ||
            !sessMgr.getPostParameter(SUBNET_MASK).equals(g450i.getPmiNetmask()) ||
            !sessMgr.getPostParameter(VLAN).equals(originalVlan))
         {
            output(CONFIGURING_PMI);
            configured = true;
            g450i.setPmiIpAddress(sessMgr.getPostParameter(VLAN),
                                  sessMgr.getPostParameter(IP),
                                  sessMgr.getPostParameter(SUBNET_MASK));
            String installStr = "Media Gateway IP Addresses:";
            installStr += "\n\tVlan:" + sessMgr.getPostParameter(VLAN);
            installStr += "\n\tIP Address:" + sessMgr.getPostParameter(IP);
            installStr += "\n\tSubnet Mask:" + sessMgr.getPostParameter(SUBNET_MASK);
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Vlan, IP Address, and " +
                            "Subnet Mask.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Set the port for the vlan that was saved in the configuration to 10\3.
      try
      {
         if (!originalVlan.equals(mgElement.getVlan()))
         {
            g450i.setPortVlan(mgElement.getVlan(), "10", "3");
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't set the port for vlan of interface " +
                        mgElement.getVlan() + " to " + "10\\3." + "\n" + e.getMessage());
         sessMgr.setLastError(23026);
         redirect("5");
         return false;
      }

      // Remove the Vlan that is configured in the Media Gateway if it has changed.
      try
      {
         if (!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan()))
         {
            g450i.removeVlan(originalVlan);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't remove interface Vlan " + originalVlan +
                           "\n" + e.getMessage());
      }

      // Configure the PMI Default Gateway
      try
      {
         if (!sessMgr.getPostParameter("g450DefaultGateway").equals("") &&
             !sessMgr.getPostParameter("g450DefaultGateway").equals(g450i.
               getPmiDefaultGateway()))
         {
            output(CONFIGURING_DEFAULT_GATEWAY);
            configured = true;
            g450i.setPmiDefaultGateway(sessMgr.getPostParameter("g450DefaultGateway"));
            String installStr = "Media Gateway Default Gateway: ";
            installStr += sessMgr.getPostParameter("g450DefaultGateway");
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Default Gateway.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Configure the PMI Spantree State
      try
      {
         boolean spantreeState;

         // Only the exact string "true" enables spanning tree, and any other value disables it. A
         // missing parameter throws and ends with 23025.
         if(sessMgr.getPostParameter("spantree").equals("true"))
            spantreeState = true;
         else
            spantreeState = false;

         // A spanning-tree change also sets configured, so on its own it triggers the save and
         // reset.
         if(spantreeState != g450i.getSpantree())
         {
            // The states do not match so set the new spantree state
            output("Configuring the spantree state...");
            configured = true;
            g450i.setSpantree(spantreeState);
            String installStr = "Spanning tree state: ";
            if(spantreeState)
               installStr += "enabled";
            else
               installStr += "disabled";
            AiwInstallLogger.log(installStr);
         }

         // Flag the need to update the Spanning Tree States
         sessMgr.setAttribute("g350.spanningTree", "");
         sessMgr.save();
      }
      catch (Exception e)
      {
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Spanning Tree State.");
         // This failure does not send the syslog record, so process sends it.
         sessMgr.setLastError(23025);
         redirect("5");
         return false;
      }


      // If a setting that requires a reset was configured, reset the Media Gateway so that
      // it will use the new values.
      if (configured)
      {
         // Copy the running configuration to the startup configuration.
         try
         {
            output("Copying the running configuration to the startup configuration...");
            g450i.copyConfiguration();
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " +
                     "startup configuration.");
            sessMgr.setLastError(23005);
            redirect("5");
            return false;
         }

         // Reset the Media Gateway
         int i = 0;
         try
         {
            output(WAIT_PMI_RESET);
            // The G450 uses the same wait as the G250: 30 before polling, then up to five polls 5
            // apart.
            g450i.resetPmi();
            sleep(30);
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't reset the Media Gateway.");
            sessMgr.setLastError(23008);
            redirect("5");
            return false;
         }

         boolean connected;
         while (!(connected = g450i.ableToConnect()) && (i < 5))
         {
            sleep(5);
            i++;
         }

         // If the AIW can't connect to the Media Gateway after it is reset then
         // notify the user and return.
         if (!connected)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " +
                            "reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return false;
         }

         // Wait 5 seconds then output reset complete
         sleep(5);
         output(COMPLETE_RESET);
      }

      try
      {
         sessMgr.storePersistentObject("g450MgInfo",
                                       mgElement);
         return true;
      }
      catch (Exception e)
      {
         // An error has occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +
                         e.getMessage());
         // The store error code is 23033 for the G450. The G250 uses 23028, the G430 23035 and the
         // G350 23021.
         sessMgr.setLastError(23033);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return false;
      }
   }

   //
   // This method will take the users new Media Gateway IP address information
   // and store this information in the persistent storage.
   // INPUT:
   //     SessionManager sessMgr - Represents the AIW's SessionManager object
   //
   // OUTPUT:
   //     true if it was successful and control should go on.
   //     false if it failed and the call should terminate and return to the user.
   //
   private boolean setG430MgIpAddresses(SessionManager sessMgr)
   {
      // This follows the G450 sequence, except that the port-VLAN step moves both 10/3 and 10/4.
      G430Interface g430i;
      boolean configured = false;
      String originalVlan = "";

      // Get old IP Address from form and output it in syslog
      String old_IPaddr = (sessMgr.getPostParameter("old_mgpIpAddress") == null) ? "" :
              sessMgr.getPostParameter("old_mgpIpAddress");
      String new_IPaddr = (sessMgr.getPostParameter(IP) == null) ? "" :
              sessMgr.getPostParameter(IP);
      if(!old_IPaddr.equals(new_IPaddr))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | IP Address | " + new_IPaddr);

      // Get old Subnet Mask from form and output it in syslog
      String old_SubnetMask = (sessMgr.getPostParameter("old_mgpSubnetMask") == null) ? "" :
              sessMgr.getPostParameter("old_mgpSubnetMask");
      String new_SubnetMask = (sessMgr.getPostParameter(SUBNET_MASK) == null) ? "" :
              sessMgr.getPostParameter(SUBNET_MASK);
      if(!old_SubnetMask.equals(new_SubnetMask))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Subnet Mask | " + new_SubnetMask);

      // Get old MG VLAN CODE from form and format it according to syslog format
      String old_mgpVlan = (sessMgr.getPostParameter("old_mgpVlan") == null) ? "" :
              sessMgr.getPostParameter("old_mgpVlan");
      String new_mgpVlan = (sessMgr.getPostParameter(VLAN) == null) ? "" :
              sessMgr.getPostParameter(VLAN);
      if(!old_mgpVlan.equals(new_mgpVlan))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Value Vlan | " + new_mgpVlan);

      // Get new and old Hostname from page and decide whether Hostname has changed
      String newHostname = (sessMgr.getPostParameter(HOSTNAME) == null) ? "" :
              sessMgr.getPostParameter(HOSTNAME);
      String oldHostname = (sessMgr.getPostParameter("old_hostName") == null) ? "" :
              sessMgr.getPostParameter("old_hostName");
      if(!oldHostname.equals(newHostname))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Host Name | " + newHostname);

      // Get old DefaultGateway from form and output it in syslog
      String old_g430DefaultGateway = sessMgr.getPostParameter
         ("old_g430DefaultGateway");
      if ( old_g430DefaultGateway == null)
         old_g430DefaultGateway = "";

      // A missing old gateway counts as "". The new value is compared as posted.
      if (!old_g430DefaultGateway.equals(sessMgr.getPostParameter(
                    "g430DefaultGateway")))
         msg.append("\n"+logFormat).append("Media Gateway IP Addresses | G430_DEFAULT_GATEWAY | " + sessMgr.getPostParameter("g430DefaultGateway"));


      msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Submit | Continue");

      // Create a G430Interface connection.
      g430i = sessMgr.getInterfaceFactory().createG430Interface();
      if (g430i == null)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         sessMgr.setLastError(3006);
         redirect("5");
         return false;
      }
      // The stored object lives under "g430MgInfo". A missing stored object or one of another type
      // ends with 23034.
      G430MediaGateway mgElement = new G430MediaGateway();

      // Get the User defined Media Gateway information.
      try
      {
         mgElement = (G430MediaGateway)sessMgr.
               getPersistentObject("g430MgInfo");
         mgElement.setHostname(sessMgr.getPostParameter(HOSTNAME));
         mgElement.setVlan(sessMgr.getPostParameter(VLAN));
         mgElement.setIpAddress(sessMgr.getPostParameter(IP));
         mgElement.setSubnetMask(sessMgr.getPostParameter(SUBNET_MASK));
         mgElement.setDefaultGateway(sessMgr.getPostParameter("g430DefaultGateway"));
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Failed to get the G430 Media " +
                         "Gateway Information.");
         sessMgr.setLastError(23034);
         redirect("5");
         return false;
      }

      // Remove the administered IP address from the Media Gateway if it has changed.
      originalVlan = g430i.getPmiVlan();
      try
      {
         // Remove the IP address if the Vlan or IP address changed.
         if ((!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan())) ||
             (!sessMgr.getPostParameter(IP).equals(g430i.getPmiIpAddress())))
         {
            g430i.removeVlanIpAddress(originalVlan);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't remove ip address of " +
                           "interface Vlan " + originalVlan + "\n" +
                           e.getMessage());
         sessMgr.setLastError(23024);
         redirect("5");
         return false;

      }

      // Set the hostname if it changed.
      try
      {
         if (!sessMgr.getPostParameter(HOSTNAME).equals(g430i.getHostname()))
         {
            output(CONFIGURING_HOSTNAME);
            String tempHostname = sessMgr.getPostParameter(HOSTNAME);
            if (tempHostname != null)
            {
               tempHostname = tempHostname.replace(' ', '_');
            }
            g430i.setHostname(tempHostname);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't set the hostname of the Media " +
                        "Gateway." + e.getMessage());
      }

      // Configure the PMI port
      try
      {
         if (!sessMgr.getPostParameter(IP).equals(g430i.getPmiIpAddress()) ||
            !sessMgr.getPostParameter(SUBNET_MASK).equals(g430i.getPmiNetmask()) ||
            !sessMgr.getPostParameter(VLAN).equals(originalVlan))
         {
            output(CONFIGURING_PMI);
            configured = true;
            g430i.setPmiIpAddress(sessMgr.getPostParameter(VLAN),
                                  sessMgr.getPostParameter(IP),
                                  sessMgr.getPostParameter(SUBNET_MASK));
            String installStr = "Media Gateway IP Addresses:";
            installStr += "\n\tVlan:" + sessMgr.getPostParameter(VLAN);
            installStr += "\n\tIP Address:" + sessMgr.getPostParameter(IP);
            installStr += "\n\tSubnet Mask:" + sessMgr.getPostParameter(SUBNET_MASK);
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Vlan, IP Address, and " +
                            "Subnet Mask.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Set the ports for the vlan that was saved in the configuration to 10\3 and 10\4.
      try
      {
         if (!originalVlan.equals(mgElement.getVlan()))
         {
            // Both ports move only when the VLAN changed. If 10/3 succeeds and 10/4 fails, the
            // method stops with 23026 and the old VLAN is not removed.
            g430i.setPortVlan(mgElement.getVlan(), "10", "3");
            g430i.setPortVlan(mgElement.getVlan(), "10", "4");
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't set the port for vlan of interface " +
                        mgElement.getVlan() + " to " + "10\\3 and 10\\4." + "\n" +
                        e.getMessage());
         sessMgr.setLastError(23026);
         redirect("5");
         return false;
      }

      // Remove the Vlan that is configured in the Media Gateway if it has changed.
      try
      {
         if (!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan()))
         {
            g430i.removeVlan(originalVlan);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't remove interface Vlan " + originalVlan +
                           "\n" + e.getMessage());
      }

      // Configure the PMI Default Gateway
      try
      {
         if (!sessMgr.getPostParameter("g430DefaultGateway").equals("") &&
             !sessMgr.getPostParameter("g430DefaultGateway").equals(g430i.
               getPmiDefaultGateway()))
         {
            output(CONFIGURING_DEFAULT_GATEWAY);
            configured = true;
            g430i.setPmiDefaultGateway(sessMgr.getPostParameter("g430DefaultGateway"));
            String installStr = "Media Gateway Default Gateway: ";
            installStr += sessMgr.getPostParameter("g430DefaultGateway");
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Default Gateway.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Configure the PMI Spantree State
      try
      {
         boolean spantreeState;

         // Only "true" enables spanning tree. A missing parameter throws and ends with 23025.
         if(sessMgr.getPostParameter("spantree").equals("true"))
            spantreeState = true;
         else
            spantreeState = false;

         if(spantreeState != g430i.getSpantree())
         {
            // The states do not match so set the new spantree state
            output("Configuring the spantree state...");
            configured = true;
            g430i.setSpantree(spantreeState);
            String installStr = "Spanning tree state: ";
            if(spantreeState)
               installStr += "enabled";
            else
               installStr += "disabled";
            AiwInstallLogger.log(installStr);
         }

         // Flag the need to update the Spanning Tree States
         sessMgr.setAttribute("g350.spanningTree", "");
         sessMgr.save();
      }
      catch (Exception e)
      {
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Spanning Tree State.");
         sessMgr.setLastError(23025);
         redirect("5");
         return false;
      }


      // If a setting that requires a reset was configured, reset the Media Gateway so that
      // it will use the new values.
      if (configured)
      {
         // Copy the running configuration to the startup configuration.
         try
         {
            output("Copying the running configuration to the startup configuration...");
            g430i.copyConfiguration();
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " +
                     "startup configuration.");
            sessMgr.setLastError(23005);
            redirect("5");
            return false;
         }

         // Reset the Media Gateway
         int i = 0;
         try
         {
            output(WAIT_PMI_RESET);
            g430i.resetPmi();
            // The wait is the same as on the other PMI paths: 30, then at most five polls 5 apart.
            sleep(30);
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't reset the Media Gateway.");
            sessMgr.setLastError(23008);
            redirect("5");
            return false;
         }

         boolean connected;
         while (!(connected = g430i.ableToConnect()) && (i < 5))
         {
            sleep(5);
            i++;
         }

         // If the AIW can't connect to the Media Gateway after it is reset then
         // notify the user and return.
         if (!connected)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " +
                            "reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return false;
         }

         // Wait 5 seconds then output reset complete
         sleep(5);
         output(COMPLETE_RESET);
      }

      try
      {
         sessMgr.storePersistentObject("g430MgInfo",
                                       mgElement);
         return true;
      }
      catch (Exception e)
      {
         // An error has occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +
                         e.getMessage());
         // Store failure reports 23035 for the G430.
         sessMgr.setLastError(23035);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return false;
      }
   }


   //
   // This method will take the users new Media Gateway IP address information
   // and store this information in the persistent storage.
   // INPUT:
   //     SessionManager sessMgr - Represents the AIW's SessionManager object
   //
   // OUTPUT:
   //     true if it was successful and control should go on.
   //     false if it failed and the call should terminate and return to the user.
   //
   private boolean setG350MgIpAddresses(SessionManager sessMgr)
   {
      // The G350 path drives the generic PmiInterface. Its stored object lives under "g350MgInfo",
      // and a missing or wrongly typed one ends with 23020.
      PmiInterface pmi;
      boolean configured = false;
      String originalVlan = "";

      // Get old IP Address from form and output it in syslog
      String old_IPaddr = (sessMgr.getPostParameter("old_mgpIpAddress") == null) ? "" :
              sessMgr.getPostParameter("old_mgpIpAddress");
      String new_IPaddr = (sessMgr.getPostParameter(IP) == null) ? "" :
              sessMgr.getPostParameter(IP);
      if(!old_IPaddr.equals(new_IPaddr))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | IP Address | " + new_IPaddr);

      // Get old Subnet Mask from form and output it in syslog
      String old_SubnetMask = (sessMgr.getPostParameter("old_mgpSubnetMask") == null) ? "" :
              sessMgr.getPostParameter("old_mgpSubnetMask");
      String new_SubnetMask = (sessMgr.getPostParameter(SUBNET_MASK) == null) ? "" :
              sessMgr.getPostParameter(SUBNET_MASK);
      if(!old_SubnetMask.equals(new_SubnetMask))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Subnet Mask | " + new_SubnetMask);

      // Get old MG VLAN CODE from form and format it according to syslog format
      String old_mgpVlan = (sessMgr.getPostParameter("old_mgpVlan") == null) ? "" :
              sessMgr.getPostParameter("old_mgpVlan");
      String new_mgpVlan = (sessMgr.getPostParameter(VLAN) == null) ? "" :
              sessMgr.getPostParameter(VLAN);
      if(!old_mgpVlan.equals(new_mgpVlan))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Value Vlan | " + new_mgpVlan);

      // Get new and old Hostname from page and decide whether Hostname has changed
      String newHostname = (sessMgr.getPostParameter(HOSTNAME) == null) ? "" :
              sessMgr.getPostParameter(HOSTNAME);
      String oldHostname = (sessMgr.getPostParameter("old_hostName") == null) ? "" :
              sessMgr.getPostParameter("old_hostName");
      if(!oldHostname.equals(newHostname))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Host Name | " + newHostname);

      // Get old DefaultGateway from form and output it in syslog
      String old_g350DefaultGateway = sessMgr.getPostParameter
         ("old_g350DefaultGateway");
      if ( old_g350DefaultGateway == null)
         old_g350DefaultGateway = "";

      // A missing old gateway counts as "". The new value is compared as posted.
      if (!old_g350DefaultGateway.equals(sessMgr.getPostParameter(
                    "g350DefaultGateway")))
         msg.append("\n"+logFormat).append("Media Gateway IP Addresses | G350_DEFAULT_GATEWAY | " + sessMgr.getPostParameter("g350DefaultGateway"));


      msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Submit | Continue");
      // Create a Pmi Interface connection.
      pmi = sessMgr.getInterfaceFactory().createPmiInterface();
      if (pmi == null)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         sessMgr.setLastError(3006);
         redirect("5");
         return false;
      }
      G350MediaGateway mgElement = new G350MediaGateway();

      // Get the User defined Media Gateway information.
      try
      {
         mgElement = (G350MediaGateway)sessMgr.
               getPersistentObject("g350MgInfo");
         mgElement.setHostname(sessMgr.getPostParameter(HOSTNAME));
         mgElement.setVlan(sessMgr.getPostParameter(VLAN));
         mgElement.setIpAddress(sessMgr.getPostParameter(IP));
         mgElement.setSubnetMask(sessMgr.getPostParameter(SUBNET_MASK));
         mgElement.setDefaultGateway(sessMgr.getPostParameter(
               "g350DefaultGateway"));
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Failed to get the G350 Media " +
                         "Gateway Information.");
         sessMgr.setLastError(23020);
         redirect("5");
         return false;
      }

      // Remove the administered IP address from the Media Gateway if it has changed.
      originalVlan = pmi.getPmiVlan();
      try
      {
         // Remove the IP address if the Vlan or IP address changed.
         if ((!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan())) ||
             (!sessMgr.getPostParameter(IP).equals(pmi.getPmiIpAddress())))
         {
            pmi.removeVlanIpAddress(originalVlan);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't remove ip address of " +
                           "interface Vlan " + originalVlan + "\n" +
                           e.getMessage());
         sessMgr.setLastError(23024);
         redirect("5");
         return false;
      }

      // Set the hostname if it changed.
      try
      {
         if (!sessMgr.getPostParameter(HOSTNAME).equals(pmi.getHostname()))
         {
            output(CONFIGURING_HOSTNAME);
            String tempHostname = sessMgr.getPostParameter(HOSTNAME);
            if (tempHostname != null)
            {
               tempHostname = tempHostname.replace(' ', '_');
            }
            pmi.setHostname(tempHostname);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't set the hostname of the Media " +
                        "Gateway." + e.getMessage());
      }

      // Configure the PMI port
      try
      {
         if (!sessMgr.getPostParameter(IP).equals(pmi.getPmiIpAddress()) ||
            !sessMgr.getPostParameter(SUBNET_MASK).equals(pmi.getPmiNetmask()) ||
            !sessMgr.getPostParameter(VLAN).equals(originalVlan))
         {
            output(CONFIGURING_PMI);
            configured = true;
            pmi.setPmiIpAddress(sessMgr.getPostParameter(VLAN),
                                  sessMgr.getPostParameter(IP),
                                  sessMgr.getPostParameter(SUBNET_MASK));
            String installStr = "Media Gateway IP Addresses:";
            installStr += "\n\tVlan:" + sessMgr.getPostParameter(VLAN);
            installStr += "\n\tIP Address:" + sessMgr.getPostParameter(IP);
            installStr += "\n\tSubnet Mask:" + sessMgr.getPostParameter(SUBNET_MASK);
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Vlan, IP Address, and " +
                            "Subnet Mask.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Set the port for the vlan that was saved in the configuration to 10\3.
      try
      {
         if (!originalVlan.equals(mgElement.getVlan()))
         {
            // Only port 10/3 moves here, and only when the VLAN changed. A failure sends the
            // syslog record before returning.
            pmi.setPortVlan(mgElement.getVlan(), "10", "3");
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.warning(FILENAME, "Couldn't set the port for vlan of interface " +
                        mgElement.getVlan() + " to " + "10\\3." + "\n" + e.getMessage());
         sessMgr.setLastError(23026);
         redirect("5");
         return false;
      }

      // Remove the Vlan that is configured in the Media Gateway if it has changed.
      try
      {
         if (!originalVlan.equals("") && !originalVlan.equals(mgElement.getVlan()))
         {
            pmi.removeVlan(originalVlan);
         }
      }
      catch (Exception e)
      {
         // This error won't cause an error in the overall install.
         AiwLogger.warning(FILENAME, "Couldn't remove interface Vlan " + originalVlan +
                           "\n" + e.getMessage());
      }

      // Configure the PMI Default Gateway
      try
      {
         if (!sessMgr.getPostParameter("g350DefaultGateway").equals("") &&
             !sessMgr.getPostParameter("g350DefaultGateway").equals(pmi.
               getPmiDefaultGateway()))
         {
            output(CONFIGURING_DEFAULT_GATEWAY);
            configured = true;
            pmi.setPmiDefaultGateway(sessMgr.getPostParameter("g350DefaultGateway"));
            String installStr = "Media Gateway Default Gateway: ";
            installStr += sessMgr.getPostParameter("g350DefaultGateway");
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Default Gateway.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      // Configure the PMI Spanning Tree
      try
      {
         boolean spantreeState;

         // Only "true" enables spanning tree. A missing parameter ends with 23025 without sending
         // the syslog record.
         if(sessMgr.getPostParameter("spantree").equals("true"))
            spantreeState = true;
         else
            spantreeState = false;

         if(spantreeState != pmi.getSpantree())
         {
            // The states do not match so set the new spantree state
            output("Configuring the spantree state...");
            configured = true;
            pmi.setSpantree(spantreeState);
            String installStr = "Spanning tree state: ";
            if(spantreeState)
               installStr += "enabled";
            else
               installStr += "disabled";
            AiwInstallLogger.log(installStr);
         }

         // Flag the need to update the Spanning Tree States
         sessMgr.setAttribute("g350.spanningTree", "");
         sessMgr.save();
      }
      catch (Exception e)
      {
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Couldn't set the Spanning Tree State.");
         sessMgr.setLastError(23025);
         redirect("5");
         return false;
      }

      // If a setting that requires a reset was configured, reset the Media Gateway so that
      // it will use the new values.
      if (configured)
      {
         // Copy the running configuration to the startup configuration.
         try
         {
            output("Copying the running configuration to the startup configuration...");
            pmi.copyConfiguration();
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " +
                     "startup configuration.");
            sessMgr.setLastError(23005);
            redirect("5");
            return false;
         }

         // Reset the Media Gateway
         int i = 0;
         try
         {
            output(WAIT_PMI_RESET);
            pmi.resetPmi();
            // The reset and reconnect wait match the G250, G450 and G430 paths.
            sleep(30);
         }
         catch (Exception e)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Couldn't reset the Media Gateway.");
            sessMgr.setLastError(23008);
            redirect("5");
            return false;
         }

         boolean connected;
         while (!(connected = pmi.ableToConnect()) && (i < 5))
         {
            sleep(5);
            i++;
         }

         // If the AIW can't connect to the Media Gateway after it is reset then
         // notify the user and return.
         if (!connected)
         {
            // An error occurred.  Notify the user and return.
            AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " +
                            "reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return false;
         }

         // Wait 5 seconds then output reset complete
         sleep(5);
         output(COMPLETE_RESET);
      }

      try
      {
         sessMgr.storePersistentObject("g350MgInfo",
                                       mgElement);
         return true;
      }
      catch (Exception e)
      {
         // An error has occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +
                         e.getMessage());
         // Store failure reports 23021 for the G350.
         sessMgr.setLastError(23021);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return false;
      }
   }


   //
   // This method will take the users new Media Gateway IP address information
   // and store this information in the persistent storage.
   // INPUT:
   //     SessionManager sessMgr - Represents the AIW's SessionManager object
   //
   // OUTPUT:
   //     true if it was successful and control should go on.
   //     false if it failed and the call should terminate and return to the user.
   //
   private boolean setG700MgIpAddresses(SessionManager sessMgr)
   {
      // The G700 path sets only the MGP VLAN, IP and mask. It has no hostname, default gateway,
      // spanning tree, configuration save or reset step, and its syslog record has no hostname
      // line.
      MgpInterface mgp;

      // Get old IP Address from form and output it in syslog
      String old_IPaddr = (sessMgr.getPostParameter("old_mgpIpAddress") == null) ? "" :
              sessMgr.getPostParameter("old_mgpIpAddress");
      String new_IPaddr = (sessMgr.getPostParameter(IP) == null) ? "" :
              sessMgr.getPostParameter(IP);
      if(!old_IPaddr.equals(new_IPaddr))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | IP Address | " + new_IPaddr);

      // Get old Subnet Mask from form and output it in syslog
      String old_SubnetMask = (sessMgr.getPostParameter("old_mgpSubnetMask") == null) ? "" :
              sessMgr.getPostParameter("old_mgpSubnetMask");
      String new_SubnetMask = (sessMgr.getPostParameter(SUBNET_MASK) == null) ? "" :
              sessMgr.getPostParameter(SUBNET_MASK);
      if(!old_SubnetMask.equals(new_SubnetMask))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Subnet Mask | " + new_SubnetMask);

      // Get old MG VLAN CODE from form and format it according to syslog format
      String old_mgpVlan = (sessMgr.getPostParameter("old_mgpVlan") == null) ? "" :
              sessMgr.getPostParameter("old_mgpVlan");
      String new_mgpVlan = (sessMgr.getPostParameter(VLAN) == null) ? "" :
              sessMgr.getPostParameter(VLAN);
      if(!old_mgpVlan.equals(new_mgpVlan))
          msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Value Vlan | " + new_mgpVlan);

      msg.append("\n"+logFormat).append("Media Gateway IP Addresses | Submit | Continue");

      // Create an MgpInterface connection.
      mgp = sessMgr.getInterfaceFactory().createMgpInterface();
      if (mgp == null)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface object.");
         // MGP interface creation failure reports 3002. Every failure in this method sends the
         // syslog record itself before clearing as and msg.
         sessMgr.setLastError(3002);
         redirect("5");
         return false;
      }
      ArrayList mgList = new ArrayList();
      try
      {
         // Get the currently entered Media Gateway Configuration List.
         mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
         // A missing list or one of another type ends with 23002 before any device call.
         sessMgr.setLastError(23002);
         redirect("5");
         return false;
      }
      MediaGateway mgElement = new MediaGateway();
      // Get all the information about the current Media Gateway.
      try
      {
         // currentMg is 1-based: "1" selects mgList index 0 and "2" selects index 1. A non-numeric
         // or out-of-range value, or a null list, throws into the catch and ends with 23004.
         mgElement = (MediaGateway)mgList.get(Integer.parseInt(
               sessMgr.getAttribute("currentMg")) - 1);
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
         sessMgr.setLastError(23004);
         redirect("5");
         return false;
      }

      // Set the mg server name from the Media Gateway position.
      if (mgElement.getPosition().equals("10"))
      {
         mgp.setServerName("127.1.1.20");
      }
      else
      {
         mgp.setServerName("127.1.1.1" + mgElement.getPosition());
      }

      // Store the Media Gateway information.
      try
      {
         // mgElement is the element held in mgList, so these setters change the list that is
         // stored at the end. If the device call below fails, the method returns before that
         // store.
         mgElement.setVlan(sessMgr.getPostParameter(VLAN));
         mgElement.setIpAddress(sessMgr.getPostParameter(IP));
         mgElement.setSubnetMask(sessMgr.getPostParameter(SUBNET_MASK));

         // Configure the MGP port
         if (!sessMgr.getPostParameter(IP).equals(mgp.getMgpIpAddress()) ||
            !sessMgr.getPostParameter(SUBNET_MASK).equals(mgp.getMgpNetmask()) ||
            !sessMgr.getPostParameter(VLAN).equals(mgp.getMgpVlan()))
         {
            // Unlike the PMI paths, the current VLAN is read fresh from the MGP for the
            // comparison, and no address is removed before the new one is written.
            output(CONFIGURING_MGP);
            mgp.setMgpIpAddress(sessMgr.getPostParameter(VLAN),
                                  sessMgr.getPostParameter(IP),
                                  sessMgr.getPostParameter(SUBNET_MASK));
            String installStr = "Media Gateway " + mgElement.getPosition() +
               " IP Addresses:";
            installStr += "\n\tVlan:" + sessMgr.getPostParameter(VLAN);
            installStr += "\n\tIP Address:" + sessMgr.getPostParameter(IP);
            installStr += "\n\tSubnet Mask:" + sessMgr.getPostParameter(SUBNET_MASK);
            AiwInstallLogger.log(installStr);
         }
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Vlan, IP Address, and " +
                            "Subnet Mask.");
         sessMgr.setLastError(23005);
         redirect("5");
         return false;
      }

      try
      {
         // The whole list is written back, including the element updated above.
         sessMgr.storePersistentObject("mgList", mgList);
         return true;
      }
      catch (Exception e)
      {
         as.sendToSyslog(msg, "f");
         as = null;
         msg = null;
         // An error has occurred.  Notify the user and return.
         AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
         // Store failure reports 23003 for the G700.
         sessMgr.setLastError(23003);
         redirect("5");
         return false;
      }
   }
}
