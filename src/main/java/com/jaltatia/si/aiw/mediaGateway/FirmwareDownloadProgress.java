/*
 * Runs the firmware-upgrade step of a media gateway wizard. process picks an internal ICC address,
 * clears earlier results and calls one upgrade method chosen by gateway type. That method reads
 * the comma-separated flags of the "index" post parameter itself. It walks the flags in order; for
 * each "1" it downloads firmware to the matching component, resets or polls it, and reads the new
 * vintage back into a stored gateway object. Any failure becomes a FirmwareOutput entry kept in
 * the session under "firmwareUpgradeResults". process sets up the msg, as and logFormat fields
 * first, and the upgrade method fills them with syslog text.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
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
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * FirmwareDownloadProgress is called after the user completes the 
 * Firmware Selection/Download Page. It upgrades the firmware for the
 * selected components, if applicable, and stores all successful upgrades.
 */

public class FirmwareDownloadProgress extends ProgressBase implements PageViewInterface
{
	/**
	 * Passed to setTitle in process as the visible page title. The syslog page title is built
	 * separately, from logFormat and a fixed page name.
	 */
	private static final String TITLE = "Firmware Download Status";
	/**
	 * Used as the source tag in every AiwLogger call in this class. It is also the value stored
	 * under "login.ChangeRootPwdFwdPage" when a root password change is demanded, so changing it
	 * changes the page name handed to that attribute as well as every log tag.
	 */
	private static final String FILENAME = "FirmwareDownloadProgress";
   /**
    * Status lines printed while a reset is awaited. RESETTING_MGP is used by the G700 processor
    * step and RESETTING_PMI by both G350 reset steps. The G450, G430 and G250 texts belong to
    * their own methods, and RESETTING_I960 follows the deferred P330 download.
    */
   private static final String RESETTING_MGP = "Waiting for the MGP to finish resetting...";
   private static final String RESETTING_PMI = "Waiting for the G350 Media Gateway to finish resetting...";
   private static final String RESETTING_G450 = "Waiting for the G450 Media Gateway to finish resetting...";
   private static final String RESETTING_G430 = "Waiting for the G430 Media Gateway to finish resetting...";
   private static final String RESETTING_G250 = "Waiting for the G250 Media Gateway to finish resetting...";
   private static final String RESETTING_I960 = "Waiting for the P330 to finish resetting...";
   private static final String RESETTING_V0 = "Waiting for the V0 Media Module to finish resetting...";
   private static final String RESETTING_V1 = "Waiting for the V1 Media Module to finish resetting...";
   private static final String RESETTING_V2 = "Waiting for the V2 Media Module to finish resetting...";
   private static final String RESETTING_V3 = "Waiting for the V3 Media Module to finish resetting...";
   private static final String RESETTING_V4 = "Waiting for the V4 Media Module to finish resetting...";
   /**
    * Printed once a reset or vintage wait ends. Each time it is followed by an output of a single
    * space, which puts a blank line before the next component's messages.
    */
   private static final String COMPLETE_RESET = "Reset complete!";
   /**
    * Printed by the default branch of each switch. That branch runs when a "1" sits at a position
    * the gateway type has no case for: position 5 or higher for the G250 family, 7 or higher for
    * the G700, 9 or higher for the G350, and 10 or higher for the G450 and G430.
    */
   private static final String FAILURE_MSG = "Download Failed!";
   /**
    * Name of the post parameter that holds one flag per checkbox position, joined by commas; "1"
    * selects that position. For "1,0,1" an upgrade method acts on positions 0 and 2 and skips
    * position 1.
    */
   private static final String INDEX = "index";

	/**
	 * Syslog text for the current request. process creates it with the page line, and each upgrade
	 * method appends one line per checked box plus a submit line. process then sends it and sets
	 * it to null, so it must be created before any upgrade method is called.
	 */
	StringBuffer msg = null;
	/**
	 * Syslog helper created at the start of process. It supplies logFormat and sends msg once the
	 * upgrade method has returned, after which process drops the reference.
	 */
	AiwSyslog as = null;
	/**
	 * Prefix returned by getSyslogFormat for this request. It starts every line appended to msg,
	 * including the per-checkbox lines added by the upgrade methods.
	 */
	String logFormat = "";
   /**
    * Set to true only at position 0 of the G250, G350, G450 and G430 upgrades, when isLoginCorrect
    * throws AiwTelnetChangePasswordException. process reads it afterwards to choose redirect "3"
    * over "2". The G700 path neither sets nor reads it.
    */
   private boolean rootPwdChangeRequired = false;

   
   
   /**
    * Entry point for the page. It prepares the syslog text, disables Back and Continue, runs init,
    * derives the ICC address and clears stored results. It then hands control to the upgrade
    * method for the gateway type and sends the syslog text. It returns null on every path; the
    * next page is chosen only through redirect calls made here or inside the upgrade methods.
    */
   public String process(SessionManager sessMgr, HttpServletRequest req,
         Context vCtx)
   {
      String iccAddr = "";
      as = new AiwSyslog();
      // A fresh buffer is created for each request. The upgrade methods append to it through the
      // field, so this assignment has to come before any of them runs.
      msg = new StringBuffer("");
      logFormat = as.getSyslogFormat(sessMgr, req);
      msg.append(logFormat).append("Media Gateway - Firmware Check");
		// The syslog page title is set from the log prefix plus a fixed page name, before any
		// checkbox lines are appended to msg.
		AiwSyslog.setPageTitle(msg.toString());
      this.setTitle(TITLE);
      // Both navigation buttons are switched off for this page. Nothing in this method turns them
      // back on, whatever the outcome of the upgrade.
      sessMgr.setBackEnabled(false);
      sessMgr.setContinueEnabled(false);

      // When init reports failure, process returns at once. It makes no redirect of its own and
      // leaves stored results untouched.
      if (!init(sessMgr, vCtx))
         return null;

      // Default ICC address. Every gateway type except the G700 uses it. The G700 also keeps it
      // when no gateway in the list has "ICC" in its V1 slot, or when the list can't be read.
      iccAddr = "127.1.1.31";

      // Change the ICC's internal address based on which media gateway its assigned.
      if (sessMgr.isG700())
      {
         ArrayList mgList = new ArrayList();
         try
         {
            // The list is read from persistent storage. If nothing is stored, mgList.size() below
            // throws NullPointerException, and the catch then restores the default address.
            mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
            MediaGateway mgElement = new MediaGateway();

            // c counts from 1 so that it matches the gateway's 1-based place in the list. Because
            // of the break, the first gateway whose V1 is "ICC" decides the address.
            for (int c = 1; c <= mgList.size(); c++)
            {
               mgElement = (MediaGateway) mgList.get(c-1);
               if (mgElement.getV1().equals("ICC"))
               {
                  // If the tenth media gateway is assigned the ICC.
                  if (c == 10)
                  {
                     iccAddr = "127.1.1.30";
                  }
                  // If media gateways 1-9 are assigned the ICC.
                  else
                  {
                     iccAddr = "127.1.1." + "3" + c;
                  }
                  break;
               }
            }
         }
         catch (Exception e)
         {
            // Any exception in the scan lands here: a failed cast of the list or an element, a
            // null list, or a null V1 value. The error is logged and the default address is set
            // again.
            AiwLogger.error(FILENAME,
               "Couldn't determine the internal address of the ICC. " + "Setting to default of 127.1.1.31.");
            iccAddr = "127.1.1.31";
         }
      }

      if (iccAddr == null)
      {
         AiwLogger.error(FILENAME, "Could not determine the ICC's Ip Address.");
         sessMgr.setLastError(23018);
         redirect("5");
         return null;
      }

      // Remove any previously stored firmware upgrade results.
      try
      {
         // The upgrade methods build a new vector and store it only when something fails. Without
         // this removal, results left by an earlier run would still be present when every
         // component now succeeds. If nothing fails, the key stays absent.
         sessMgr.removeObject("firmwareUpgradeResults");
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME, "Failed to remove the upgrade results " + "vector object.");
         // Error 3005 routes the wizard to page "5", and no upgrade is attempted.
         sessMgr.setLastError(3005);
         redirect("5");
         return null;
      }

      // The type checks run in a fixed order: G700, then G350, G450 and G430. Every other type,
      // unknown ones included, takes the G250 path at the end.
      if (sessMgr.isG700())
      {
         // No redirect follows the G700 call here. upgradeG700 makes its own redirect on each path
         // that returns normally, including the early returns after a failed P330 download.
         upgradeG700(sessMgr, iccAddr);

			// The syslog text is sent only after the upgrade method has appended its checkbox and
			// submit lines. Both references are then cleared.
			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
      }
      else if (sessMgr.isG350())
      {
         // On the paths that end in a redirect("3") below, upgradeG350 returned before its own
         // redirect("1"): that happens when its position-0 login check threw
         // AiwTelnetChangePasswordException and set rootPwdChangeRequired.
         upgradeG350(sessMgr, iccAddr);

			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
         
         if (rootPwdChangeRequired)
         {
            //redirect the user to ChangeRootPassword screen.
            redirect("3");
         }
         else
         {
            redirect("2");
         }
      }
      else if (sessMgr.isG450())
      {
         // Same pattern as the G350 branch. The flag can only have been set by the position-0
         // login check inside upgradeG450.
         upgradeG450(sessMgr, iccAddr);

			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
         
         if (rootPwdChangeRequired)
         {
            //redirect the user to ChangeRootPassword screen.
            redirect("3");
         }
         else
         {
            redirect("2");
         }
      }
      else if (sessMgr.isG430())
      {
         // Same pattern again. rootPwdChangeRequired can only have been set by the position-0
         // login check inside upgradeG430.
         upgradeG430(sessMgr, iccAddr);

			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
         if (rootPwdChangeRequired)
         {
            //redirect the user to ChangeRootPassword screen.
            redirect("3");
         }
         else
         {
            redirect("2");
         }
      }
      else
      {
         /* G250/G250BRI/G250DCP/G250DS1 */
         upgradeG250(sessMgr, iccAddr);

			// The G250 family, plain, BRI, DCP and DS1, shares one method. It tells the models
			// apart only for display and result texts, through isG250, isG250Bri and isG250Dcp.
			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
         if (rootPwdChangeRequired)
         {
            //redirect the user to ChangeRootPassword screen.
            redirect("3");
         }
         else
         {
            redirect("2");
         }
      }

      // Every branch ends here with null. The page outcome is carried only by the redirects
      // already made.
      return null;
   }

   /**
    * Upgrades the selected parts of a G250-family gateway. Position 0 is the main software image,
    * 1 the Device Manager, and 2 to 4 media modules V1 to V3. Each failure adds an entry to
    * upgradeResult and re-stores it, then the next position runs. The early returns shown are a
    * failed session store and a password-change demand at position 0. After the loop the
    * g250MgInfo object is stored and the wizard goes to page "1".
    */
   private void upgradeG250(SessionManager sessMgr, String iccAddr)
   {
      // One counter is shared by every wait loop and vintage loop in the method. That is why the
      // Device Manager reset step sets it back to 0 before its while loop.
      int i = 0;
      int mmNum = 0;
      // Holds the bank that position 0 writes to. It starts empty and is changed only by the A/B
      // test in case 0.
      String bootImage = "";
      // Display labels for the syslog lines, indexed by checkbox position; positions 0 and 1 are
      // the two firmware rows.
      String[] checkbox =new String[] {"row 1", "row 2", "V1", "V2", "V3", "V4"};
		// The flag list is split here for logging and split again further down for the work. Both
		// splits read the same parameter, so they see the same positions.
		String[] arrayIndexlog = sessMgr.getPostParameter(INDEX).split(",");
		for (int j = 0; j < arrayIndexlog.length; j++) {
			if (arrayIndexlog[j].equals("1") && j < 7) {
				msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Media Module-"
						+ checkbox[j] + " checkbox | checked");
			}
		}
		// The submit line always follows the checkbox lines, whether or not any box was checked.
		msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
      
      // Create the G250 resource object.
      G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();

      // Without an interface object nothing can be upgraded. Error 3007 is recorded and the wizard
      // goes to page "5" before the gateway object is read.
      if (g250i == null)
      {
         sessMgr.setLastError(3007);
         redirect("5");
         return;
      }

      // Get the media gateway information.
      G250MediaGateway mgElement = new G250MediaGateway();
      try
      {
         // The stored g250MgInfo object replaces the empty one created above. Any exception while
         // reading or casting it ends the method with error 23027, before any upgrade.
         mgElement = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway " + "Information.");
         sessMgr.setLastError(23027);
         redirect("5");
         return;
      }
      
      // Collects FirmwareOutput entries for failed steps only. Successful steps add nothing, so an
      // empty vector is never stored in the session.
      Vector upgradeResult = new Vector();

      // String.split drops trailing empty strings, so "1,0," yields two flags. Positions beyond
      // the end of the array are never visited.
      String[] arrayIndex = sessMgr.getPostParameter(INDEX).split(",");

      for (int j = 0; j < arrayIndex.length; j++)
      {
         sessMgr.getLogger().debug(this,
            "Value of array index " + j + " is: " + arrayIndex[j]);

         // Only the exact text "1" selects a position. Values such as "0", "true" or " 1" are
         // skipped.
         if (arrayIndex[j].equals("1"))
         {
            // The switch works on the checkbox position j, not on the flag value. A "1" at a
            // position with no case falls to the default branch.
            switch (j)
            {
            // Firmware Selected
            case 0:

               // The new image goes to the bank that is not current: a gateway reporting "A" is
               // written to "B" and then set to boot from "B". getPmiBootImage is queried again
               // for each comparison.
               if (g250i.getPmiBootImage().equals("A"))
               {
                  bootImage = "B";
               }
               else if (g250i.getPmiBootImage().equals("B"))
               {
                  bootImage = "A";
               }
               else
               {
                  // For any answer other than A or B, bootImage keeps its previous value, so the
                  // answer is read again for the log. This position is recorded as failed
                  // and skipped.
                  AiwLogger.error(FILENAME, "Invalid boot image: " + g250i.getPmiBootImage());

                  FirmwareOutput firm = new FirmwareOutput();
                  // The label depends on the model. isG250 is tested first, then BRI and DCP, and
                  // anything else is labelled DS1; the later failure branches use the same order.
                  if (sessMgr.isG250())
                     firm.setComponent("G250 (SW Image)");
                  else if (sessMgr.isG250Bri())
                     firm.setComponent("G250-BRI (SW Image)");
                  else if (sessMgr.isG250Dcp())
                     firm.setComponent("G250-DCP (SW Image)");
                  else
                     firm.setComponent("G250-DS1 (SW Image)");
                  firm.setError("Unable to get the current bootImage.");
                  upgradeResult.addElement(firm);

                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     // After each failure the whole vector is stored under the same key. The
                     // session therefore holds every failure recorded so far, even if a later step
                     // returns early.
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     // A failed result store is the one failure in this branch that stops the
                     // method. Page "5" is shown, and later positions and the final gateway save
                     // are skipped.
                     redirect("5");
                     return;
                  }
                  // This leaves the switch, not the loop, so the for loop goes on to the next
                  // flag.
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "The boot image to upgrade: " + bootImage);
               // Perform Upgrade
               try
               {
                  // The warning text is chosen per model, with the same test order as the result
                  // labels.
                  if (sessMgr.isG250())
                  {
                     output("Upgrading firmware for the G250 (SW Image)...");
                     outputHighlight("Some versions of the G250 (SW Image) " +
                                     "firmware have been known to cause the " +
                                     "wizard browser connection to be dropped " +
                                     "during an upgrade, giving the impression " +
                                     "that the wizard has hung. Therefore, if " +
                                     "this page is displayed with no activity " +
                                     "for 10 minutes, exit the browser and " +
                                     "restart/resume the installation wizard " +
                                     "to continue.");
                  }
                  else if (sessMgr.isG250Bri())
                  {
                     output("Upgrading firmware for the G250-BRI (SW Image)...");
                     outputHighlight("Some versions of the G250-BRI (SW Image) " +
                                     "firmware have been known to cause the " +
                                     "wizard browser connection to be dropped " +
                                     "during an upgrade, giving the impression " +
                                     "that the wizard has hung. Therefore, if " +
                                     "this page is displayed with no activity " +
                                     "for 10 minutes, exit the browser and " +
                                     "restart/resume the installation wizard " +
                                     "to continue.");
                  }
                  else if (sessMgr.isG250Dcp())
                  {
                     output("Upgrading firmware for the G250-DCP (SW Image)...");
                     outputHighlight("Some versions of the G250-DCP (SW Image) " +
                                     "firmware have been known to cause the " +
                                     "wizard browser connection to be dropped " +
                                     "during an upgrade, giving the impression " +
                                     "that the wizard has hung. Therefore, if " +
                                     "this page is displayed with no activity " +
                                     "for 10 minutes, exit the browser and " +
                                     "restart/resume the installation wizard " +
                                     "to continue.");
                  }
                  else
                  {
                     output("Upgrading firmware for the G250-DS1 (SW Image)...");
                     outputHighlight("Some versions of the G250-DS1 (SW Image) " +
                                     "firmware have been known to cause the " +
                                     "wizard browser connection to be dropped " +
                                     "during an upgrade, giving the impression " +
                                     "that the wizard has hung. Therefore, if " +
                                     "this page is displayed with no activity " +
                                     "for 10 minutes, exit the browser and " +
                                     "restart/resume the installation wizard " +
                                     "to continue.");
                  }
                  // Passes the chosen bank, the firmware file name without its /tftpboot/ prefix,
                  // the ICC address and this page object.
                  g250i.upgradePmiFirmware(bootImage,
                                           removeTftpbootDir(mgElement.getPmiAvailableFwFile()),
                                           iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  // A FirmwareDownloadException keeps its own message as the error text. The
                  // generic catch below uses fixed wording instead.
                  AiwLogger.error(FILENAME, "Could not download the " +
                                  "G250 (SW Image) Firmware. " + fde.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  if (sessMgr.isG250())
                     firm.setComponent("G250 (SW Image)");
                  else if (sessMgr.isG250Bri())
                     firm.setComponent("G250-BRI (SW Image)");
                  else if (sessMgr.isG250Dcp())
                     firm.setComponent("G250-DCP (SW Image)");
                  else
                     firm.setComponent("G250-DS1 (SW Image)");
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  // Any other exception lands here with a fixed error text. One example is a
                  // NullPointerException from removeTftpbootDir when the gateway object holds no
                  // available file name.
                  AiwLogger.error(FILENAME, "Could not download the " +
                                  "G250 (SW Image) Firmware. " + e.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  if (sessMgr.isG250())
                  {
                     firm.setComponent("G250 (SW Image)");
                     firm.setError("Unable to update the G250 (SW Image) " +
                                   "firmware.");
                  }
                  else if (sessMgr.isG250Bri())
                  {
                     firm.setComponent("G250-BRI (SW Image)");
                     firm.setError("Unable to update the G250-BRI (SW Image) " +
                                   "firmware.");
                  }
                  else if (sessMgr.isG250Dcp())
                  {
                     firm.setComponent("G250-DCP (SW Image)");
                     firm.setError("Unable to update the G250-DCP (SW Image) " +
                                   "firmware.");
                  }
                  else
                  {
                     firm.setComponent("G250-DS1 (SW Image)");
                     firm.setError("Unable to update the G250-DS1 (SW Image) " +
                                   "firmware.");
                  }
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this, "Finished upgrade!");

               // Change the boot image.
               try
               {
                  // The boot bank is switched only after a successful download. A failed download
                  // breaks out earlier and leaves the gateway set to boot from its current image.
                  g250i.setPmiBootImage(bootImage);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME, "Could not change the boot image.");

                  FirmwareOutput firm = new FirmwareOutput();
                  if (sessMgr.isG250())
                     firm.setComponent("G250 (SW Image)");
                  else if (sessMgr.isG250Bri())
                     firm.setComponent("G250-BRI (SW Image)");
                  else if (sessMgr.isG250Dcp())
                     firm.setComponent("G250-DCP (SW Image)");
                  else
                     firm.setComponent("G250-DS1 (SW Image)");
                  firm.setError("Could not change the boot image.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "Finished setting the boot image.");

               // Force a reset.
               try
			   {
				   // For this step the status line is printed before resetPmi is called. A fixed
				   // sleep(30) then follows the reset request, before the first connection check.
				   output(RESETTING_G250);
				   g250i.resetPmi();
				   sleep(30);
			   }
			   catch (Exception e)
			   {
				   AiwLogger.error(FILENAME,"Failed to reset the G250 Media Gateway.");
				   
				   FirmwareOutput firm = new FirmwareOutput();
				  if (sessMgr.isG250())
				  {
					  firm.setComponent("G250 Media Gateway");
					  firm.setError("Failed to reset the G250 Media Gateway.");
				  }
				  else if (sessMgr.isG250Bri())
				  {
					  firm.setComponent("G250-BRI Media Gateway");
					  firm.setError("Failed to reset the G250-BRI Media Gateway.");
				  }
				  else if (sessMgr.isG250Dcp())
				  {
					  firm.setComponent("G250-DCP Media Gateway");
					  firm.setError("Failed to reset the G250-DCP Media Gateway.");
				  }
				  else
				  {
					  firm.setComponent("G250-DS1 Media Gateway");
					  firm.setError("Failed to reset the G250-DS1 Media Gateway.");
				  }
				  upgradeResult.addElement(firm);
				   
				   // Save the Upgrade Results Vector Object
				   try
				   {
					  sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
					  sessMgr.storeObject( "firmwareUpgradeResults", upgradeResult);
				   }
				   catch (Exception e1)
				   {
					  sessMgr.getLogger().error(this,"SessionManager.storeObject(" +
								 "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
					  redirect("5");
					  return;
				   }
				   break;
			   }

               // The poll that follows checks ableToConnect before each sleep(5), at most ten
               // times. A gateway that answers on the third check leaves i at 2, and the timeout
               // branch is skipped.
               sessMgr.getLogger().debug(this, "Performed Reset.");
               // Wait for G250 media gateway to reset
               for (i = 0; !g250i.ableToConnect() && i < 10; i++)
               {
                  sleep(5);
               }

               // A gateway still unreachable after all ten sleeps is a reset timeout. The
               // component is recorded as failed, and the next selected position follows.
               if (i == 10 && !g250i.ableToConnect())
               {
                  AiwLogger.error(FILENAME, "Timed out waiting for the " +
                                  "Media Gateway to reset.");

                  FirmwareOutput firm = new FirmwareOutput();
                  if (sessMgr.isG250())
                     firm.setComponent("G250 Media Gateway");
                  else if (sessMgr.isG250Bri())
                     firm.setComponent("G250-BRI Media Gateway");
                  else if (sessMgr.isG250Dcp())
                     firm.setComponent("G250-DCP Media Gateway");
                  else
                     firm.setComponent("G250-DS1 Media Gateway");
                  firm.setError("Timed out waiting for the Media Gateway " +
                                "to reset.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // One more sleep(20) follows a successful reconnection, before any firmware data is
               // read back.
               sleep(20);

               sessMgr.getLogger().debug(this, "Finished reset!");

               output(COMPLETE_RESET);
               output(" ");

               // For some reason it takes time to obtain the firmware vintage.
               for (i = 0; ( g250i.getPmiFwVintage().indexOf("N/A") != -1) && (i < 10);  i++)
                  sleep(3);

               // Save that the firmware has been downloaded
               mgElement.setPmiFw(g250i.getPmiFwVintage());
               // The vintage stored on the line above is whatever the last of up to ten reads
               // returned, so it can still contain "N/A". The downloaded flag is set to true
               // regardless.
               mgElement.setPmiFwDownloaded(true);

               /********** IMPORTANT *****************/
               // The try catch block below exists because of the fact that
               // if you change the root password it will appear as if the
               // password change succeeded when it did not.
               // Trying to telnet will fail after the password reset if the
               // reset didn't take well.
               /**************************************/
               try
               {
                  // The return value is discarded; only AiwTelnetChangePasswordException is caught
                  // here. Any other exception from this call leaves the method without the final
                  // store or redirect.
                  g250i.isLoginCorrect();
               }
               catch (AiwTelnetChangePasswordException atcpe)
               {
                  // If get here, then a password change is required.
                  rootPwdChangeRequired = true;
                  /******** IMPORTANT **************/
                  /*
                   * Set the ChangeRootPwdFwdPage attribute in session
                   * so that the user is redirected back to the correct
                   * wizard page after changing their root passwords.
                   */
                  /**********************************/
                  try
                  {
                     // The attribute names this page for the password change step. If setting or
                     // saving it fails, the error is only logged and the flag stays true.
                     sessMgr.setAttribute("login.ChangeRootPwdFwdPage", 
                                          FILENAME);
                     sessMgr.save();
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME, "Could not set the page that sent " +
                                     "the request to change the password.");                 
                  }
                  // Returning here skips any remaining selected positions, the g250MgInfo store
                  // and redirect("1"). process then redirects to "3" because rootPwdChangeRequired
                  // is set.
                  return;
               }

               // Reached when the login check passes. The component is then finished, and nothing
               // is added to upgradeResult.
               break;

            // Position 1 upgrades the Device Manager through the same PMI download call, with null
            // as the bank. There is no bank switch, and the reset is requested before the status
            // line is printed.
            case 1:
				// Perform Upgrade
				try
				{
					output("Upgrading firmware for the Device Manager...");
					g250i.upgradePmiFirmware(null, 
								removeTftpbootDir(mgElement.getPmiAvailableEWFwFile()), iccAddr, this);
				}
				catch (FirmwareDownloadException fde)
				{
					AiwLogger.error(FILENAME,"Could not download the Device Manager Firmware. "+fde.getMessage());
					
					FirmwareOutput firm = new FirmwareOutput();
					firm.setComponent("Device Manager");
					firm.setError(fde.getMessage());
					upgradeResult.addElement(firm);
						
					// Save the Upgrade Results Vector Object
					try
					{
						sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
						sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
					}
					catch (Exception e1)
					{
						sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
						redirect("5");
						return;
					}
					break;
				}
				catch (Exception e)
				{
					AiwLogger.error(FILENAME,"Could not download the Device Manager Firmware. "+e.getMessage());
					
					FirmwareOutput firm = new FirmwareOutput();
					firm.setComponent("Device Manager");
					firm.setError("Unable to update the Device Manager firmware.");
					upgradeResult.addElement(firm);
						
					// Save the Upgrade Results Vector Object
					try
					{
						sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
						sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
					}
					catch (Exception e1)
					{
						sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
						redirect("5");
						return;
					}
					break;
				}

				// Force a reset.
				try
				{
					g250i.resetPmi();
					output(RESETTING_G250);
					sleep(30);
					// i is set back to 0 because case 0 may already have left it at up to 10.
					// Without this, a gateway that went through position 0 would skip the wait
					// below and, if not yet reachable, be reported as failed at once.
					i = 0;					
				}
				catch (Exception e)
				{
					AiwLogger.error(FILENAME,"Failed to reset the G250 Media Gateway.");

					FirmwareOutput firm = new FirmwareOutput();
					if (sessMgr.isG250())
					{
						firm.setComponent("G250 Media Gateway");
						firm.setError("Failed to reset the G250 Media Gateway.");
					}
					else if (sessMgr.isG250Bri())
					{
						firm.setComponent("G250-BRI Media Gateway");
						firm.setError("Failed to reset the G250-BRI Media Gateway.");
					}
					else if (sessMgr.isG250Dcp())
					{
						firm.setComponent("G250-DCP Media Gateway");
						firm.setError("Failed to reset the G250-DCP Media Gateway.");
					}
					else
					{
						firm.setComponent("G250-DS1 Media Gateway");
						firm.setError("Failed to reset the G250-DS1 Media Gateway.");
					}
					upgradeResult.addElement(firm);

					// Save the Upgrade Results Vector Object
					try
					{
						sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
						sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
					}
					catch (Exception e1)
					{
						sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
						redirect("5");
						return;
					}
					break;
				}

				// Wait for g250 media gateway to reset
				while (!g250i.ableToConnect() && i < 10)
				{
					// Unlike case 0, this poll counts with a while loop that does not initialise
					// i. It depends on the reset of i made inside the try above.
					sleep(5);
					i++;
				}

				// Same timeout rule as case 0: still unreachable after ten 5-second sleeps. Here the
				// error text reports a failed reset rather than a timeout.
				if (i == 10 && !g250i.ableToConnect())
				{
					AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");

					FirmwareOutput firm = new FirmwareOutput();
					if (sessMgr.isG250())
					{
						firm.setComponent("G250 Media Gateway");
						firm.setError("Failed to reset the G250 Media Gateway.");
					}
					else if (sessMgr.isG250Bri())
					{
						firm.setComponent("G250-BRI Media Gateway");
						firm.setError("Failed to reset the G250-BRI Media Gateway.");
					}
					else if (sessMgr.isG250Dcp())
					{
						firm.setComponent("G250-DCP Media Gateway");
						firm.setError("Failed to reset the G250-DCP Media Gateway.");
					}
					else
					{
						firm.setComponent("G250-DS1 Media Gateway");
						firm.setError("Failed to reset the G250-DS1 Media Gateway.");
					}
					upgradeResult.addElement(firm);
						
					// Save the Upgrade Results Vector Object
					try
					{
						sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
						sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
					}
					catch (Exception e1)
					{
						sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
						redirect("5");
						return;
					}
					break;
				}

				// The same sleep(20) pause as in position 0 follows the reconnection.
				sleep(20);

				output(COMPLETE_RESET);
				output(" ");

				// For some reason it takes time to obtain the firmware vintage.
				i = 0;
				// looking for vintage!=N/A, so keep looping while vintage==N/A
				while ((g250i.getPmiEWFwVintage().indexOf("N/A")!=-1) && (i<10))
				{
					// Up to ten reads of the Device Manager vintage, with sleep(3) between them. i
					// was cleared just before, because the reset poll may have left it anywhere
					// from 0 to 10.
					sleep(3);
					i++;
				}
				// Save that the firmware has been downloaded
				mgElement.setPmiEWFw(g250i.getPmiEWFwVintage());
				// As in position 0, the flag is set even if the vintage still shows "N/A". This
				// position runs no login check, so rootPwdChangeRequired is untouched.
				mgElement.setPmiEWFwDownloaded(true);
				break;

               // Positions 2 to 4 are media modules. mmNum = j - 1 maps position 2 to V1, 3 to V2
               // and 4 to V3.
               case 2:
               case 3:
               case 4:

                  mmNum = j - 1;

                  // Busyout the board.
                  try
                  {
                     // The module is busied out before its download. A busyout failure is only
                     // logged, and the download is still tried.
                     busyoutBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                     // allow it to continue on error.
                  }

                  // Perform Upgrade
                  try
                  {
                     output("Upgrading firmware for V"+mmNum+"...");
                     // The slot goes in as text, for example "2" for V2, together with that slot's
                     // available file from g250MgInfo.
                     g250i.upgradeMmFirmware(Integer.toString(mmNum), 
                                             removeTftpbootDir(mgElement.getMmAvailableFwFile(mmNum)), iccAddr, this);
                  }
                  catch (FirmwareDownloadException fde)
                  {
                     AiwLogger.error(FILENAME,"Could not download the V" + 
                                     mmNum + " Firmware. "+fde.getMessage());
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("V"+mmNum);
                     firm.setError(fde.getMessage());
                     upgradeResult.addElement(firm);

                     // Release the board before continuing.
                     try
                     {
                        // A failed download releases the board again before the result is stored.
                        // An error during the release is only logged.
                        releaseBoard(sessMgr, "V" + mmNum);
                     }
                     catch (Exception e)
                     {
                        AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                     }

                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
                  catch (Exception e)
                  {
                  AiwLogger.error(FILENAME,"Could not download the Media Module V" +
                  mmNum + " Firmware. "+e.getMessage());

                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("V"+mmNum);
                     // The fixed text names the slot; for position 3 it reads "Could not download
                     // the Media Module V2 Firmware.".
                     firm.setError("Could not download the Media Module V" + mmNum + " Firmware.");
                  upgradeResult.addElement(firm);

                     // Release the board before continuing.
                     try
                     {
                        releaseBoard(sessMgr, "V" + mmNum);
                     }
                     catch (Exception e1)
                     {
                        AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                     }
                  
                  // Save the Upgrade Results Vector Object
                  try
                  {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                  {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                     return;
                  }
                     break;
                  }

                  // Media modules get no reset request and no connection poll. The code goes
                  // straight on to polling the module's vintage.
                  output("Waiting for the V" + mmNum + " Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
                  for (i = 0; ( g250i.getMmFwVintage(mmNum).indexOf("N/A") != -1) && (i < 10); i++)
                  {
                     sleep(3);
                  }

                  output(COMPLETE_RESET);
                  output(" ");

                  // Save that the firmware has been downloaded
                  mgElement.setMmFw(g250i.getMmFwVintage(mmNum), mmNum);
                  // The vintage and the downloaded flag are stored per slot, keyed by mmNum.
                  mgElement.setMmFwDownloaded(true, mmNum);

                  break;
               default:
                  // The default branch only prints FAILURE_MSG. It adds nothing to upgradeResult
                  // and leaves the gateway object unchanged.
                  output(FAILURE_MSG);
                  break;
            }
         }
      }

      // Save Updated Media Gateway Information.
      try
      {
         // The gateway object is stored once, after every selected position has run. A failure
         // here sets error 23028 with the exception text and ends on page "5".
         sessMgr.storePersistentObject("g250MgInfo",mgElement);
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information. "+e.getMessage());
         sessMgr.setLastError(23028);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return;
      }

      // Page "1" follows every completed pass, whether or not single components failed. Failures
      // show only through firmwareUpgradeResults.
      redirect("1");
   }

   /**
    * G350 version of the pass, which talks to the gateway through a PmiInterface. Positions 0 and
    * 1 follow the same image and Device Manager steps as the G250 path, but the reset is requested
    * before the status line in both. Positions 2 to 8 are media modules V1 to V7. Error codes are
    * 3006 for a missing interface, and 23020 and 23021 for reading and storing g350MgInfo.
    */
   private void upgradeG350(SessionManager sessMgr, String iccAddr)
   {
      int i = 0;
      int mmNum = 0;
      String bootImage = "";
      // Nine labels, so each of positions 0 to 8 has a name in the syslog lines.
      String[] checkbox =new String[] {"row 1", "row 2", "V1", "V2", "V3", "V4",
                                       "V5", "V6", "V7"};
	String[] arrayIndexlog = sessMgr.getPostParameter(INDEX).split(",");
	for (int j = 0; j < arrayIndexlog.length; j++) {
		if (arrayIndexlog[j].equals("1") && j < 9) {
			msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Media Module-"
					+ checkbox[j] + " checkbox | checked");
		}
	}
	msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
   	
      // Create the G350 resource object.
      PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

      // A null PmiInterface ends the method with error 3006 before the gateway object is read.
      if (pmi == null)
      {
         sessMgr.setLastError(3006);
         redirect("5");
         return;
      }

      // Get G350 Media Gateway Information
      G350MediaGateway mgElement = new G350MediaGateway();
      try
      {
         // The stored object is cast to G350MediaGateway. Any exception, including a wrong stored
         // type, ends the method with error 23020.
         mgElement = (G350MediaGateway) sessMgr.getPersistentObject
            ("g350MgInfo");
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME,"Failed to get the G350 Media Gateway Information.");
         sessMgr.setLastError(23020);
         redirect("5");
         return;
      }
      // Only failures are added to this vector. process has already removed any vector stored
      // under this key before this call.
      Vector upgradeResult = new Vector();
      
      String[] arrayIndex = sessMgr.getPostParameter(INDEX).split(",");

      for (int j = 0; j < arrayIndex.length; j++)
      {
         sessMgr.getLogger().debug(this,"Value of array index " + j + " is: " + arrayIndex[j]);

         // A position runs only when its flag is exactly "1". Other text, including an empty
         // string between two commas, is skipped.
         if (arrayIndex[j].equals("1"))
         {
            switch (j)
            {
               // Position 0 switches to the other boot bank, downloads the G350 image into it,
               // makes it the boot image, then resets, waits, reads the vintage and checks the
               // login. Each failing step records a G350 entry and moves on.
               case 0:
                  // Firmware Selected

                  if (pmi.getPmiBootImage().equals("A"))
                     bootImage = "B";
                  else if (pmi.getPmiBootImage().equals("B"))
                     bootImage = "A";
                  else
                  {
                     // A bank other than "A" or "B" means no target can be chosen. The vintage and
                     // the downloaded flag are then left untouched for this position.
                     AiwLogger.error(FILENAME,"Invalid boot image: " + pmi.getPmiBootImage());

                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 (SW Image)");
                     firm.setError("Unable to get the current bootImage.");
                     upgradeResult.addElement(firm);

                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }

                  // Perform Upgrade
                  try
                  {
                     output("Upgrading firmware for the G350 (SW Image)...");
                     outputHighlight("Some versions of the G350 (SW Image) " +
                                     "firmware have been known to cause the " +
                                     "wizard browser connection to be dropped " +
                                     "during an upgrade, giving the impression " +
                                     "that the wizard has hung. Therefore, if " +
                                     "this page is displayed with no activity " +
                                     "for 10 minutes, exit the browser and " +
                                     "restart/resume the installation wizard " +
                                     "to continue.");
                     // The same download call as the Device Manager step below, but with the
                     // chosen bank instead of null.
                     pmi.upgradePmiFirmware(bootImage, 
                                            removeTftpbootDir(mgElement.getPmiAvailableFwFile()),
                                            iccAddr, this);
                  }
                  catch (FirmwareDownloadException fde)
                  {
                     AiwLogger.error(FILENAME,"Could not download the G350 (SW Image) Firmware. "+fde.getMessage());
                  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 (SW Image)");
                     firm.setError(fde.getMessage());
                     upgradeResult.addElement(firm);
                  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Could not download the G350 (SW Image) Firmware. "+e.getMessage());
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 (SW Image)");
                     firm.setError("Unable to update the G350 (SW Image) firmware.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // Change the boot image.
                  try
                  {
                     // The bank is written only after the download succeeded. If this call throws,
                     // the gateway keeps its earlier boot image, and no reset is requested.
                     pmi.setPmiBootImage(bootImage);
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Could not change the boot image.");
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 (SW Image)");
                     firm.setError("Could not change the boot image.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // Force a reset.
                  try
                  {
                     // Here resetPmi runs before the status line. If resetPmi throws, no waiting
                     // line is printed.
                     pmi.resetPmi();
                     output(RESETTING_PMI);
                     sleep(30);
			         // Cleared inside the try so that the while loop below counts from zero. When
			         // the reset throws, the break skips the loop and the value no longer matters.
			         i = 0;					
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Failed to reset the G350 Media Gateway.");
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 Media Gateway");
                     firm.setError("Failed to reset the G350 Media Gateway.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // Wait for G350 media gateway to reset
                  while (!pmi.ableToConnect() && i < 10)
                  {
                     // Each pass waits with sleep(5) and then counts. Ten failed checks leave i at
                     // 10, which the timeout test below relies on.
                     sleep(5);
				     i++;
                  }
   
                  // Still no connection after ten 5-second sleeps: the G350 is
                  // recorded as timed out, and the next position follows.
                  if (i == 10 && !pmi.ableToConnect())
                  {
                     AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 Media Gateway");
                     firm.setError("Timed out waiting for the Media Gateway to reset.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // A pause of sleep(20) after reconnection comes before the first vintage read.
                  sleep(20);
  
                  output(COMPLETE_RESET);
                  output(" ");
  
                  // For some reason it takes time to obtain the firmware vintage.
				  i = 0;
                  // looping for vintage!=N/A so keep looping while vintage==N/A
                  while ((pmi.getPmiFwVintage().indexOf("N/A")!=-1) && (i<10))
                  {
					  sleep(3);
					  i++;
                  }
  
                  // Save that the firmware has been downloaded
                  mgElement.setPmiFw(pmi.getPmiFwVintage());
                  // The downloaded flag is set even when the final vintage read still holds "N/A"
                  // after ten tries.
                  mgElement.setPmiFwDownloaded(true);

                  /********** IMPORTANT *****************/
                  // The try catch block below exists because of the fact that
                  // if you change the root password it will appear as if the
                  // password change succeeded when it did not.
                  // Trying to telnet will fail after the password reset if the
                  // reset didn't take well.
                  /**************************************/
                  try
                  {
                     // Only AiwTelnetChangePasswordException is caught, and the result of the call
                     // is discarded. A successful check simply falls through to the break.
                     pmi.isLoginCorrect();                 
                  }
            	  catch (AiwTelnetChangePasswordException atcpe)
            	  {
                    // If get here, then a password change is required.
                    rootPwdChangeRequired = true;
                    /******** IMPORTANT **************/
                    /*
                     * Set the ChangeRootPwdFwdPage attribute in session
                     * so that the user is redirected back to the correct
                     * wizard page after changing their root passwords.
                     */
                    /**********************************/
                    try
                    {
                       sessMgr.setAttribute("login.ChangeRootPwdFwdPage", 
                                            FILENAME);
                       sessMgr.save();
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME, "Could not set the page that sent " +
                                       "the request to change the password.");
                    }
                    // Leaving here skips later positions, the g350MgInfo store and redirect("1").
                    // process then sees rootPwdChangeRequired and sends the wizard to page "3".
                    return;
            	  }
  
                  break;                      
               // Position 1 downloads the Device Manager with a null bank, then resets, waits and
               // reads its vintage. No login check follows.
               case 1:
                  try
                  {
                     output("Upgrading firmware for the Device Manager...");
                     pmi.upgradePmiFirmware(null, 
                                            removeTftpbootDir(mgElement.getPmiAvailableEWFwFile()),
                                            iccAddr, this);
                  }
                  catch (FirmwareDownloadException fde)
                  {
                     AiwLogger.error(FILENAME,"Could not download the Device Manager Firmware. "
                                     +fde.getMessage());
                     
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("Device Manager");
                     firm.setError(fde.getMessage());
                     upgradeResult.addElement(firm);
                     
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,
                           "Putting the upgradeResult vector in session");
                        sessMgr.storeObject(
                           "firmwareUpgradeResults", 
                           upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,
                           "SessionManager.storeObject(" +
                           "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Could not download the Device " +
                                     "Manager Firmware. "+e.getMessage());
                  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("Device Manager");
                     firm.setError("Unable to update the Device Manager " +
                                   "firmware.");
                     upgradeResult.addElement(firm);
                  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,
                           "Putting the upgradeResult vector in session");
                        sessMgr.storeObject(
                           "firmwareUpgradeResults", 
                           upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,
                           "SessionManager.storeObject(" +
                           "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // Force a reset.
                  try
                  {
                     pmi.resetPmi();
                     output(RESETTING_PMI);
			         sleep(30);
 			         // Reset to 0 because the position-0 vintage loop can leave i at up to 10. A
 			         // leftover 10 would skip the poll below entirely.
 			         i = 0;					
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Failed to reset the G350 Media Gateway.");
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 Media Gateway");
                     firm.setError("Failed to reset the G350 Media Gateway.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // Wait for G350 media gateway to reset
                  while (!pmi.ableToConnect() && i < 10)
                  {
                     // The counter climbs to 10 only if ableToConnect stayed false on every check.
                     // That is the case the following if treats as a timeout.
                     sleep(5);
				     i++;
                  }
   
                  // Still no connection after ten 5-second sleeps: the Device Manager reset is then
                  // recorded as a timeout.
                  if (i == 10 && !pmi.ableToConnect())
                  {
                     AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");
  
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("G350 Media Gateway");
                     firm.setError("Timed out waiting for the Media Gateway to reset.");
                     upgradeResult.addElement(firm);
  
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
  
                  // The same pause of sleep(20) as the image step, before reading the Device
                  // Manager vintage.
                  sleep(20);
  
                  output(COMPLETE_RESET);
                  output(" ");
  
                  // For some reason it takes time to obtain the firmware vintage.
				  i = 0;
                  // looking for vintage!=N/A, so keep looping while vintage==N/A
                  while ((pmi.getPmiEWFwVintage().indexOf("N/A")!=-1) && (i<10))
                  {
					  sleep(3);
					  i++;
                  }
  
                  // Save that the firmware has been downloaded
                  mgElement.setPmiEWFw(pmi.getPmiEWFwVintage());
                  // The Device Manager vintage and flag are stored on the in-memory gateway
                  // object. They reach the session only through the store after the loop.
                  mgElement.setPmiEWFwDownloaded(true);
  
                  break;
	   // Positions 2 to 8 map to modules V1 to V7 through mmNum = j - 1. Position 8, for example,
	   // upgrades V7.
	   case 2:
	   case 3:
	   case 4:
	   case 5:
	   case 6:
	   case 7:
	   case 8:
                  mmNum = j - 1;
                  
                  // Busyout the board.
                  try
                  {
                     // The busyout runs through an OSSI admin command. Its returned data is
                     // ignored here, and only an exception is logged.
                     busyoutBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                     // allow it to continue on error.
                  }
                  
                  // Perform Upgrade
                  try
                  {
				      output("Upgrading firmware for V"+mmNum+"...");
                     // The slot number is converted to text for the call, and the file comes from
                     // the G350 object's list of available module files.
                     pmi.upgradeMmFirmware(Integer.toString(mmNum), 
                                           removeTftpbootDir(mgElement.getMmAvailableFwFile(mmNum)),
                                           iccAddr, this);
                  }
                  catch (FirmwareDownloadException fde)
                  {
                     AiwLogger.error(FILENAME,"Could not download the V" + 
                                     mmNum + " Firmware. "+fde.getMessage());
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("V"+mmNum);
                     firm.setError(fde.getMessage());
                     upgradeResult.addElement(firm);
                     
                     // Release the board before continuing.
                     try
                     {
                        // A release is attempted after a failed download, so the board does not
                        // stay busied out. A release failure is only logged.
                        releaseBoard(sessMgr, "V" + mmNum);
                     }
                     catch (Exception e)
                     {
                        AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                     }
            
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"Could not download the Media Module V" + 
                                     mmNum + " Firmware. "+e.getMessage());
                     
                     FirmwareOutput firm = new FirmwareOutput();
                     firm.setComponent("V"+mmNum);
                     firm.setError("Could not download the Media Module V" + 
                                   mmNum + " Firmware.");
                     upgradeResult.addElement(firm);
                     
                     // Release the board before continuing.
                     try
                     {
                        releaseBoard(sessMgr, "V" + mmNum);
                     }
                     catch (Exception e1)
                     {
                        AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                     }
                     
                     // Save the Upgrade Results Vector Object
                     try
                     {
                        sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                        sessMgr.storeObject(
                           "firmwareUpgradeResults", 
                           upgradeResult);
                     }
                     catch (Exception e1)
                     {
                        sessMgr.getLogger().error(this,"SessionManager.storeObject(" +
                           "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                        redirect("5");
                        return;
                     }
                     break;
                  }
                  
                  // As for the G250, a module gets no explicit reset or connection poll. Only its
                  // vintage is polled, up to ten times with sleep(3).
                  output("Waiting for the V" + mmNum + 
                         " Media Module to finish resetting...");
                  
                  // For some reason it takes time to obtain the firmware vintage.
  				  for (i = 0; ( pmi.getMmFwVintage(mmNum).indexOf("N/A") != -1) && (i < 10); i++)
				  {
					  sleep(3);
				  }
                  
                  output(COMPLETE_RESET);
                  output(" ");
                  
                  // Save that the firmware has been downloaded
                  mgElement.setMmFw(pmi.getMmFwVintage(mmNum), mmNum);
                  // Both the vintage and the downloaded flag are kept per slot in g350MgInfo.
                  mgElement.setMmFwDownloaded(true, mmNum);
                  
                  break;
               default:
                  // Reached for a "1" at position 9 or beyond. Only a message is printed.
                  output(FAILURE_MSG);
                  break;
            }
         }
      }
      
      // Save Updated Media Gateway Information.
      try
      {
         // The updated g350MgInfo is stored once after the loop. A failure sets error 23021 with
         // the exception text and shows page "5".
         sessMgr.storePersistentObject(
            "g350MgInfo",mgElement);
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information. "+e.getMessage());
         sessMgr.setLastError(23021);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return;
      }

      // A completed pass always ends on page "1". Individual failures are visible only through the
      // stored result vector.
      redirect("1");
   }

   /**
    * G450 version of the pass, using a G450Interface and the stored g450MgInfo object. Position 0
    * is the G450 software image, with the same bank switch, reset and login check as the G250
    * path. Position 1 is the Device Manager, and positions 2 to 9 are media modules V1 to V8.
    * Error codes are 3008 for a missing interface, and 23032 and 23033 for reading and storing the
    * gateway object.
    */
   private void upgradeG450(SessionManager sessMgr, String iccAddr)
   {
      int i = 0;
      int mmNum = 0;
      String bootImage = "";
      // Ten labels for positions 0 to 9, matching the switch cases handled below.
      String[] checkbox =new String[] {"row 1", "row 2", "V1", "V2", "V3", "V4",
                                       "V5", "V6", "V7", "V8"};
	String[] arrayIndexlog = sessMgr.getPostParameter(INDEX).split(",");
	for (int j = 0; j < arrayIndexlog.length; j++) {
		if (arrayIndexlog[j].equals("1") && j < 11) {
			msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Media Module-"
					+ checkbox[j] + " checkbox | checked");
		}
	}
	msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
      
      // Create the G450 resource object.
      G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();

      // Error 3008 marks a missing G450 interface. The method leaves before reading g450MgInfo.
      if (g450i == null)
      {
         sessMgr.setLastError(3008);
         redirect("5");
         return;
      }

      // Get the media gateway information.
      G450MediaGateway mgElement = new G450MediaGateway();
      try
      {
         // Any exception while reading or casting the stored object ends the pass with error
         // 23032.
         mgElement = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway " + "Information.");
         sessMgr.setLastError(23032);
         redirect("5");
         return;
      }
      
      Vector upgradeResult = new Vector();

      // The flags are read again here. The loop index j is the checkbox position and picks the
      // switch case.
      String[] arrayIndex = sessMgr.getPostParameter(INDEX).split(",");

      for (int j = 0; j < arrayIndex.length; j++)
      {
         sessMgr.getLogger().debug(this,
            "Value of array index " + j + " is: " + arrayIndex[j]);

         if (arrayIndex[j].equals("1"))
         {
            switch (j)
            {
            // Firmware Selected
            case 0:

               // As for the other types, a current bank of "A" targets "B" and the other way
               // round. The bank is fetched again for each test and for the log.
               if (g450i.getPmiBootImage().equals("A"))
               {
                  bootImage = "B";
               }
               else if (g450i.getPmiBootImage().equals("B"))
               {
                  bootImage = "A";
               }
               else
               {
                  AiwLogger.error(FILENAME, "Invalid boot image: " + g450i.getPmiBootImage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G450 (SW Image)");
                  firm.setError("Unable to get the current bootImage.");
                  upgradeResult.addElement(firm);

                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "The boot image to upgrade: " + bootImage);
               // Perform Upgrade
               try
               {
                  output("Upgrading firmware for the G450 (SW Image)...");
                  outputHighlight("Some versions of the G450 (SW Image) " +
                                  "firmware have been known to cause the " +
                                  "wizard browser connection to be dropped " +
                                  "during an upgrade, giving the impression " +
                                  "that the wizard has hung. Therefore, if " +
                                  "this page is displayed with no activity " +
                                  "for 10 minutes, exit the browser and " +
                                  "restart/resume the installation wizard " +
                                  "to continue.");                  
                  // The download goes to the bank chosen above, using the file name from
                  // g450MgInfo without its /tftpboot/ prefix.
                  g450i.upgradePmiFirmware(bootImage, 
                                           removeTftpbootDir(mgElement.getPmiAvailableFwFile()),
                                           iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the G450 (SW Image) Firmware. "+fde.getMessage());
               
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G450 (SW Image)");
                  // The download exception's own message becomes the error shown for "G450 (SW
                  // Image)".
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);
               
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the G450 (SW Image) Firmware. "+e.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G450 (SW Image)");
                  firm.setError("Unable to update the G450 (SW Image) firmware.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this, "Finished upgrade!");

               // Change the boot image.
               try
               {
                  // Switching the boot bank happens only after the download succeeded. If it
                  // throws, no reset is requested and the next position follows.
                  g450i.setPmiBootImage(bootImage);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME, "Could not change the boot image.");

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G450 (SW Image)");
                  firm.setError("Could not change the boot image.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "Finished setting the boot image.");

               // Force a reset.
               try
			   {
				   // For the G450 image step the status line comes before resetPmi, so it is
				   // printed even when the reset then throws.
				   output(RESETTING_G450);
				   g450i.resetPmi();
				   sleep(30);
			   }
			   catch (Exception e)
			   {
				   AiwLogger.error(FILENAME,"Failed to reset the G450 Media Gateway.");
				   
				   FirmwareOutput firm = new FirmwareOutput();
			    firm.setComponent("G450 Media Gateway");
			    firm.setError("Failed to reset the G450 Media Gateway.");
				   upgradeResult.addElement(firm);
				   
				   // Save the Upgrade Results Vector Object
				   try
				   {
					  sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
					  sessMgr.storeObject( "firmwareUpgradeResults", upgradeResult);
				   }
				   catch (Exception e1)
				   {
					  sessMgr.getLogger().error(this,"SessionManager.storeObject(" +
								 "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
					  redirect("5");
					  return;
				   }
				   break;
			   }

               // The poll below runs at most ten times with sleep(5). The for loop sets i to 0
               // itself, so no separate reset is needed here.
               sessMgr.getLogger().debug(this, "Performed Reset.");
               // Wait for G450 media gateway to reset
               for (i = 0; !g450i.ableToConnect() && i < 10; i++)
               {
                  sleep(5);
               }

               // Still no connection after every sleep: the reset is then
               // recorded as timed out.
               if (i == 10 && !g450i.ableToConnect())
               {
                  AiwLogger.error(FILENAME, "Timed out waiting for the " +
                                  "Media Gateway to reset.");

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G450 Media Gateway");
                  firm.setError("Timed out waiting for the Media Gateway " +
                                "to reset.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // A reconnected gateway gets a further sleep(20) before its vintage is read.
               sleep(20);

               sessMgr.getLogger().debug(this, "Finished reset!");

               output(COMPLETE_RESET);
               output(" ");

               // For some reason it takes time to obtain the firmware vintage.
               for (i = 0; ( g450i.getPmiFwVintage().indexOf("N/A") != -1) && (i < 10);  i++)
                  sleep(3);

               // Save that the firmware has been downloaded
               mgElement.setPmiFw(g450i.getPmiFwVintage());
               // The flag is set after up to ten vintage reads, whatever the last read returned.
               mgElement.setPmiFwDownloaded(true);

               /********** IMPORTANT *****************/
               // The try catch block below exists because of the fact that
               // if you change the root password it will appear as if the
               // password change succeeded when it did not.
               // Trying to telnet will fail after the password reset if the
               // reset didn't take well.
               /**************************************/
               try
               {
                  // The call's result is ignored. Only a demanded password change, signalled by
                  // AiwTelnetChangePasswordException, changes the flow.
                  g450i.isLoginCorrect();
               }
               catch (AiwTelnetChangePasswordException atcpe)
               {
                  // If get here, then a password change is required.
                  rootPwdChangeRequired = true;
                  /******** IMPORTANT **************/
                  /*
                   * Set the ChangeRootPwdFwdPage attribute in session
                   * so that the user is redirected back to the correct
                   * wizard page after changing their root passwords.
                   */
                  /**********************************/
                  try
                  {
                     sessMgr.setAttribute("login.ChangeRootPwdFwdPage", 
                                          FILENAME);
                     sessMgr.save();
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME, "Could not set the page that sent " +
                                     "the request to change the password.");                 
                  }
                  // Returning skips later positions, the g450MgInfo store and redirect("1").
                  // process then redirects to "3".
                  return;
               }

               break;                      
            // Position 1 downloads the Device Manager image with a null bank and no bank switch.
            // The gateway is then reset and polled as for the image.
            case 1:
               try
               {
                  output("Upgrading firmware for the Device Manager...");
                  // The Device Manager file is taken from getPmiAvailableEWFwFile and stripped of
                  // its /tftpboot/ prefix.
                  g450i.upgradePmiFirmware(null, 
                                         removeTftpbootDir(mgElement.getPmiAvailableEWFwFile()),
                                         iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the Device " +
                                  "Manager Firmware. "+fde.getMessage());
                  
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("Device Manager");
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);
                  
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults", 
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the Device " +
                                  "Manager Firmware. "+e.getMessage());
               
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("Device Manager");
                  firm.setError("Unable to update the Device Manager " +
                                "firmware.");
                  upgradeResult.addElement(firm);
               
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults", 
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // Force a reset.
               try
               {
                  // In this step resetPmi is called before RESETTING_G450 is printed.
                  g450i.resetPmi();
                  output(RESETTING_G450);
			         sleep(30);
 			         // Cleared because the position-0 vintage loop may have left i at 10. The
 			         // while loop below does not set it itself.
 			         i = 0;					
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Failed to reset the G450 Media Gateway.");

                  FirmwareOutput firm = new FirmwareOutput();
               firm.setComponent("G450 Media Gateway");
               firm.setError("Failed to reset the G450 Media Gateway.");
               upgradeResult.addElement(firm);
         
               // Save the Upgrade Results Vector Object
               try
               {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
               {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                  return;
               }
               break;
            }

            // Wait for G450 media gateway to reset
            while (!g450i.ableToConnect() && i < 10)
            {
               // Each unanswered check costs one sleep(5). After ten, i is 10 and the timeout test
               // below applies.
               sleep(5);
				i++;
            }

            // Still no connection after ten 5-second sleeps: the Device Manager reset is then
            // recorded as timed out.
            if (i == 10 && !g450i.ableToConnect())
            {
               AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");

               FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent("G450 Media Gateway");
            firm.setError("Timed out waiting for the Media Gateway to reset.");
            upgradeResult.addElement(firm);
         
            // Save the Upgrade Results Vector Object
            try
            {
                  sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                  sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
               }
               catch (Exception e1)
            {
                  sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                  redirect("5");
               return;
            }
            break;
         }

            // A pause of sleep(20) follows the reconnection, as in position 0.
            sleep(20);

            output(COMPLETE_RESET);
            output(" ");

            // For some reason it takes time to obtain the firmware vintage.
			i = 0;
            // looking for vintage!=N/A, so keep looping while vintage==N/A
            while ((g450i.getPmiEWFwVintage().indexOf("N/A")!=-1) && (i<10))
            {
				sleep(3);
                     i++;
               }

               // Save that the firmware has been downloaded
               mgElement.setPmiEWFw(g450i.getPmiEWFwVintage());
               // The Device Manager is marked downloaded even if the vintage still reads "N/A"
               // after ten tries.
               mgElement.setPmiEWFwDownloaded(true);

               break;

            // MMs
            case 2:
            // Positions 2 to 9 map to modules V1 to V8. Position 9, for example, upgrades V8.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:

               // mmNum is shared by the busyout, download, release, vintage and store calls for
               // this slot.
               mmNum = j - 1;

               // Busyout the board.
               try
               {
                  // A failed busyout is logged and the download goes ahead anyway.
                  busyoutBoard(sessMgr, "V" + mmNum);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                  // allow it to continue on error.
               }

               // Perform Upgrade
               try
               {
                  output("Upgrading firmware for V"+mmNum+"...");
                  // The download gets the slot as text, for example "5" for V5, and that slot's
                  // available file.
                  g450i.upgradeMmFirmware(Integer.toString(mmNum), 
                                          removeTftpbootDir(mgElement.getMmAvailableFwFile(mmNum)),
                                          iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the V" + 
                                  mmNum + " Firmware. "+fde.getMessage());
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("V"+mmNum);
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);

                  // Release the board before continuing.
                  try
                  {
                     // After a failed download the board is released before the result is stored.
                     // A release failure is only logged.
                     releaseBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                  }

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the Media Module V" +
                  mmNum + " Firmware. "+e.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("V"+mmNum);
                  firm.setError("Could not download the Media Module V" + mmNum + " Firmware.");
                  upgradeResult.addElement(firm);

                  // Release the board before continuing.
                  try
                  {
                     releaseBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e1)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                  }

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // No reset or connection poll is made for a module; only its vintage is polled.
               output("Waiting for the V" + mmNum + " Media Module to finish resetting...");

               // For some reason it takes time to obtain the firmware vintage.
			   for (i = 0; ( g450i.getMmFwVintage(mmNum).indexOf("N/A") != -1) && (i < 10); i++)
               {
                  sleep(3);
               }

               output(COMPLETE_RESET);
               output(" ");

               // Save that the firmware has been downloaded
               mgElement.setMmFw(g450i.getMmFwVintage(mmNum), mmNum);
               // The slot's vintage and downloaded flag are written into g450MgInfo, to be stored
               // after the loop.
               mgElement.setMmFwDownloaded(true, mmNum);

               break;
            default:
               // A "1" at position 10 or beyond only prints FAILURE_MSG.
               output(FAILURE_MSG);
               break;
            }
         }
      }

      // Save Updated Media Gateway Information.
      try
      {
         // Error 23033 marks a failed store of the updated gateway object. The wizard then goes to
         // page "5" instead of "1".
         sessMgr.storePersistentObject("g450MgInfo",mgElement);
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information. "+e.getMessage());
         sessMgr.setLastError(23033);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return;
      }

      // A completed pass ends on page "1". Component failures are reported only through
      // firmwareUpgradeResults.
      redirect("1");
   }

   /**
    * G430 version of the pass, the same in flow as upgradeG450 but driving a G430Interface and the
    * g430MgInfo object. The flags cover position 0 for the software image, 1 for the Device
    * Manager, and 2 to 9 for media modules V1 to V8. Its error codes are 3009 for a missing
    * interface, and 23034 and 23035 for reading and storing the gateway object.
    */
   private void upgradeG430(SessionManager sessMgr, String iccAddr)
   {
      int i = 0;
      int mmNum = 0;
      String bootImage = "";
      // Labels for positions 0 to 9, used only in the syslog lines.
      String[] checkbox =new String[] {"row 1", "row 2", "V1", "V2", "V3", "V4", "V5", "V6",
                                       "V7", "V8"};
	String[] arrayIndexlog = sessMgr.getPostParameter(INDEX).split(",");
	for (int j = 0; j < arrayIndexlog.length; j++) {
		if (arrayIndexlog[j].equals("1") && j < 11) {
			msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Media Module-"
					+ checkbox[j] + " checkbox | checked");
		}
	}
	msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
      
      // Create the G430 resource object.
      G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();

      // A null G430 interface ends the pass with error 3009 before any flag is acted on.
      if (g430i == null)
      {
         sessMgr.setLastError(3009);
         redirect("5");
         return;
      }

      // Get the media gateway information.
      G430MediaGateway mgElement = new G430MediaGateway();
      try
      {
         // Any exception while reading or casting the stored object ends the pass with error
         // 23034.
         mgElement = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway " + "Information.");
         sessMgr.setLastError(23034);
         redirect("5");
         return;
      }
      
      Vector upgradeResult = new Vector();

      // The same flag list that was split for logging is split again for the work.
      String[] arrayIndex = sessMgr.getPostParameter(INDEX).split(",");

      for (int j = 0; j < arrayIndex.length; j++)
      {
         sessMgr.getLogger().debug(this,
            "Value of array index " + j + " is: " + arrayIndex[j]);

         if (arrayIndex[j].equals("1"))
         {
            switch (j)
            {
            // Firmware Selected
            case 0:

               // The target bank is the opposite of the current one; any other answer is logged
               // and recorded as a failure of "G430 (SW Image)".
               if (g430i.getPmiBootImage().equals("A"))
               {
                  bootImage = "B";
               }
               else if (g430i.getPmiBootImage().equals("B"))
               {
                  bootImage = "A";
               }
               else
               {
                  AiwLogger.error(FILENAME, "Invalid boot image: " + g430i.getPmiBootImage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 (SW Image)");
                  firm.setError("Unable to get the current bootImage.");
                  upgradeResult.addElement(firm);

                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "The boot image to upgrade: " + bootImage);
               // Perform Upgrade
               try
               {
                  output("Upgrading firmware for the G430 (SW Image)...");
                  outputHighlight("Some versions of the G430 (SW Image) " +
                                  "firmware have been known to cause the " +
                                  "wizard browser connection to be dropped " +
                                  "during an upgrade, giving the impression " +
                                  "that the wizard has hung. Therefore, if " +
                                  "this page is displayed with no activity " +
                                  "for 10 minutes, exit the browser and " +
                                  "restart/resume the installation wizard " +
                                  "to continue.");                  
                  // The chosen bank, the stripped file name, the ICC address and this page object
                  // go to the download call.
                  g430i.upgradePmiFirmware(bootImage, 
                                           removeTftpbootDir(mgElement.getPmiAvailableFwFile()),
                                           iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the G430 (SW Image) Firmware. "+fde.getMessage());
               
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 (SW Image)");
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);
               
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the G430 (SW Image) Firmware. "+e.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 (SW Image)");
                  firm.setError("Unable to update the G430 (SW Image) firmware.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this, "Finished upgrade!");

               // Change the boot image.
               try
               {
                  // The boot bank changes only after a successful download. A failure here records
                  // an entry and skips the reset.
                  g430i.setPmiBootImage(bootImage);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME, "Could not change the boot image.");

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 (SW Image)");
                  firm.setError("Could not change the boot image.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               sessMgr.getLogger().debug(this,
                  "Finished setting the boot image.");

               // Force a reset.
               try
               {
                  // The status line comes before resetPmi in this step, followed by a fixed
                  // sleep(30).
                  output(RESETTING_G430);
                  g430i.resetPmi();
                  sleep(30);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Failed to reset the G430 Media Gateway.");
                  
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 Media Gateway");
                  firm.setError("Failed to reset the G430 Media Gateway.");
                  upgradeResult.addElement(firm);
                  
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject( "firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(" +
                                               "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // The for loop below starts i at 0 itself and allows at most ten sleep(5) calls.
               sessMgr.getLogger().debug(this, "Performed Reset.");
               // Wait for G430 media gateway to reset
               for (i = 0; !g430i.ableToConnect() && i < 10; i++)
               {
                  sleep(5);
               }

               // Still no connection after all ten sleeps: the reset is then
               // recorded as timed out.
               if (i == 10 && !g430i.ableToConnect())
               {
                  AiwLogger.error(FILENAME, "Timed out waiting for the " +
                                  "Media Gateway to reset.");

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 Media Gateway");
                  firm.setError("Timed out waiting for the Media Gateway " +
                                "to reset.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults",
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // A pause of sleep(20) comes before the image vintage is read.
               sleep(20);

               sessMgr.getLogger().debug(this, "Finished reset!");

               output(COMPLETE_RESET);
               output(" ");

               // For some reason it takes time to obtain the firmware vintage.
               for (i = 0; ( g430i.getPmiFwVintage().indexOf("N/A") != -1) && (i < 10);  i++)
                  sleep(3);

               // Save that the firmware has been downloaded
               mgElement.setPmiFw(g430i.getPmiFwVintage());
               // The image is marked downloaded after up to ten vintage reads, even if "N/A"
               // remains.
               mgElement.setPmiFwDownloaded(true);

               /********** IMPORTANT *****************/
               // The try catch block below exists because of the fact that
               // if you change the root password it will appear as if the
               // password change succeeded when it did not.
               // Trying to telnet will fail after the password reset if the
               // reset didn't take well.
               /**************************************/
               try
               {
                  // Only AiwTelnetChangePasswordException is caught. The result is discarded, and
                  // other exceptions leave the method.
                  g430i.isLoginCorrect();
               }
               catch (AiwTelnetChangePasswordException atcpe)
               {
                  // If get here, then a password change is required.
                  rootPwdChangeRequired = true;
                  /******** IMPORTANT **************/
                  /*
                   * Set the ChangeRootPwdFwdPage attribute in session
                   * so that the user is redirected back to the correct
                   * wizard page after changing their root passwords.
                   */
                  /**********************************/
                  try
                  {
                     sessMgr.setAttribute("login.ChangeRootPwdFwdPage", 
                                          FILENAME);
                     sessMgr.save();
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME, "Could not set the page that sent " +
                                     "the request to change the password.");                 
                  }
                  // Returning skips the remaining positions, the g430MgInfo store and
                  // redirect("1"). process then redirects to "3".
                  return;
               }

               break;                      
            // Position 1 downloads the Device Manager with a null bank, then resets the gateway
            // and waits for it.
            case 1:
               try
               {
                  output("Upgrading firmware for the Device Manager...");
                  g430i.upgradePmiFirmware(null, 
                                           removeTftpbootDir(mgElement.getPmiAvailableEWFwFile()),
                                           iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the Device Manager Firmware. "
                                  +fde.getMessage());
                  
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("Device Manager");
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);
                  
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults", 
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the Device " +
                                  "Manager Firmware. "+e.getMessage());
               
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("Device Manager");
                  firm.setError("Unable to update the Device Manager " +
                                "firmware.");
                  upgradeResult.addElement(firm);
               
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,
                        "Putting the upgradeResult vector in session");
                     sessMgr.storeObject(
                        "firmwareUpgradeResults", 
                        upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(" +
                        "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // Force a reset.
               try
               {
                  g430i.resetPmi();
                  output(RESETTING_G430);
                  sleep(30);
			      // Cleared because a position-0 pass may leave i at 10. The while loop below
			      // relies on it starting from 0.
			      i = 0;					
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Failed to reset the G430 Media Gateway.");
                  
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 Media Gateway");
                  firm.setError("Failed to reset the G430 Media Gateway.");
                  upgradeResult.addElement(firm);
                  
                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(" +
                                               "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // Wait for G430 media gateway to reset
               while (!g430i.ableToConnect() && i < 10)
               {
                  // Each check that fails costs one sleep(5). Ten such checks leave i at 10 for
                  // the timeout test.
                  sleep(5);
                  i++;
               }

               // Still no connection after ten 5-second sleeps: the Device Manager reset is then
               // recorded as timed out.
               if (i == 10 && !g430i.ableToConnect())
               {
                  AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("G430 Media Gateway");
                  firm.setError("Timed out waiting for the Media Gateway to reset.");
                  upgradeResult.addElement(firm);

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // The reconnection is followed by sleep(20), as in the image step.
               sleep(20);

               output(COMPLETE_RESET);
               output(" ");

               // For some reason it takes time to obtain the firmware vintage.
			   i = 0;
               // looking for vintage!=N/A, so keep looping while vintage==N/A
               while ((g430i.getPmiEWFwVintage().indexOf("N/A")!=-1) && (i<10))
               {
				   sleep(3);
                  i++;
               }

               // Save that the firmware has been downloaded
               mgElement.setPmiEWFw(g430i.getPmiEWFwVintage());
               // The Device Manager flag is set whatever the final vintage read returned.
               mgElement.setPmiEWFwDownloaded(true);

               break;

            // MMs
            case 2:
            // Positions 2 to 9 map to modules V1 to V8. Position 5, for example, gives mmNum 4 and
            // upgrades V4.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:

               mmNum = j - 1;

               // Busyout the board.
               try
               {
                  // The busyout is attempted before the download. A failure is only logged.
                  busyoutBoard(sessMgr, "V" + mmNum);
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                  // allow it to continue on error.
               }

               // Perform Upgrade
               try
               {
                  output("Upgrading firmware for V"+mmNum+"...");
                  // The slot number goes in as text, with the matching available file from
                  // g430MgInfo.
                  g430i.upgradeMmFirmware(Integer.toString(mmNum), 
                                          removeTftpbootDir(mgElement.getMmAvailableFwFile(mmNum)),
                                          iccAddr, this);
               }
               catch (FirmwareDownloadException fde)
               {
                  AiwLogger.error(FILENAME,"Could not download the V" + 
                                  mmNum + " Firmware. "+fde.getMessage());
                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("V"+mmNum);
                  firm.setError(fde.getMessage());
                  upgradeResult.addElement(firm);

                  // Release the board before continuing.
                  try
                  {
                     // A failed download releases the board again before the result is stored.
                     releaseBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                  }

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }
               catch (Exception e)
               {
                  AiwLogger.error(FILENAME,"Could not download the Media Module V" +
                  mmNum + " Firmware. "+e.getMessage());

                  FirmwareOutput firm = new FirmwareOutput();
                  firm.setComponent("V"+mmNum);
                  firm.setError("Could not download the Media Module V" + mmNum + " Firmware.");
                  upgradeResult.addElement(firm);

                  // Release the board before continuing.
                  try
                  {
                     releaseBoard(sessMgr, "V" + mmNum);
                  }
                  catch (Exception e1)
                  {
                     AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                  }

                  // Save the Upgrade Results Vector Object
                  try
                  {
                     sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                     sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                  }
                  catch (Exception e1)
                  {
                     sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                     redirect("5");
                     return;
                  }
                  break;
               }

               // Modules are not reset explicitly; the code polls only their vintage.
               output("Waiting for the V" + mmNum + " Media Module to finish resetting...");

               // For some reason it takes time to obtain the firmware vintage.
			   for (i = 0; ( g430i.getMmFwVintage(mmNum).indexOf("N/A") != -1) && (i < 10); i++)
               {
                  sleep(3);
               }

               output(COMPLETE_RESET);
               output(" ");

               // Save that the firmware has been downloaded
               mgElement.setMmFw(g430i.getMmFwVintage(mmNum), mmNum);
               // Vintage and flag are stored per slot, ready for the store after the loop.
               mgElement.setMmFwDownloaded(true, mmNum);

               break;
            default:
               // A "1" at position 10 or beyond only prints FAILURE_MSG.
               output(FAILURE_MSG);
               break;
            }
         }
      }

      // Save Updated Media Gateway Information.
      try
      {
         // The updated g430MgInfo is stored once. A failure sets error 23035 with the exception
         // text and shows page "5".
         sessMgr.storePersistentObject("g430MgInfo",mgElement);
      }
      catch (Exception e)
      {
         AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information. "+e.getMessage());
         sessMgr.setLastError(23035);
         sessMgr.setLastErrorData(e.getMessage());
         redirect("5");
         return;
      }

      // Page "1" follows every completed pass, whatever individual components reported.
      redirect("1");
   }

   /**
	 * Upgrades the MGP, P330 and Media Modules installed in the current Media
	 * Gateway.
	 * @param sessMgr session manager being used
	 * @param iccAddr the current Intelligent Craft Connection (ICC) address.
	 */
	private void upgradeG700 (SessionManager sessMgr, String iccAddr) {
        // The G700 pass works on one gateway out of the stored mgList, addressed through an MGP
        // interface and a stack interface. Position 0 upgrades the MGP and position 1 only flags a
        // P330 upgrade. Positions 2 to 6 handle media modules V0 to V4 in cases of their own. The
        // P330 work runs after the loop, and the whole list is stored at the end.
        int i = 0;
        int numOfMGs = 0;
        String bootImage = "";
        // Logging labels for positions 0 to 8. The switch below handles positions 0 to 6.
        String[] checkbox =new String[] {"row 1", "row 2", "V1", "V2", "V3", "V4", "V5", "V6", "V7"};
		String[] arrayIndexlog = sessMgr.getPostParameter(INDEX).split(",");
		for (int j = 0; j < arrayIndexlog.length; j++) {
			if (arrayIndexlog[j].equals("1") && j < 9) {
				msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Media Module-"
						+ checkbox[j] + " checkbox | checked");
			}
		}
		// The submit line closes the checkbox lines in the syslog text, as in the other upgrade
		// methods.
		msg.append("\n" + logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
         
        // Create the MGP resource object.
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();

        // Create the stack resource object to get the I960 resource
        StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();

        // A missing MGP interface gives error 3002 and a missing stack interface error 3001. The
        // MGP check comes first.
        if (mgp == null)
        {
           sessMgr.setLastError(3002);
           redirect("5");
           return;
        }

        if (stack == null)
        {
           sessMgr.setLastError(3001);
           redirect("5");
           return;
        }

        // Get Media Gateway List.
        ArrayList mgList = new ArrayList();
        try
        {
           // Any exception while reading or casting the list ends the pass with error 23002.
           mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
        }
        catch (Exception e)
        {
           AiwLogger.error(FILENAME,"Failed to get Media Gateway Configuration List.");
           sessMgr.setLastError(23002);
           redirect("5");
           return;
        }

        // Get Current Media Gateway Information
        MediaGateway mgElement = new MediaGateway();
        try
        {
           // "currentMg" holds a 1-based number, so "2" selects list index 1. A missing or
           // non-numeric attribute, or an index outside the list, ends the pass with error 23004.
           mgElement = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute(
                                           "currentMg")) - 1);
        }
        catch (Exception e)
        {
           AiwLogger.error(FILENAME,"Couldn't get the current Media Gateway's information.");
           sessMgr.setLastError(23004);
           redirect("5");
           return;
        }

        // Get the Stack Master from the attribute in session.
        if (sessMgr.getAttribute("stackMaster") == null)
        {
           // The stack master is asked for only when the session has none yet. A value stored
           // earlier is reused without asking again.
           try
           {
              sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
           }
           catch (Exception e)
           {
              AiwLogger.error(FILENAME,"Could not determine the Stack Master.");
              sessMgr.setLastError(23000);
              redirect("5");
              return;
           }
        }
        // The stack interface is pointed at the stack master before any call that reads the P330
        // state.
        stack.setServer(sessMgr.getAttribute(
                        "stackMaster"));
        // Set the IP address of the MGP to be upgraded.
        if (mgElement.getPosition().equals("10"))
        {
           mgp.setServerName("127.1.1.20");
        }
        else
        {
           mgp.setServerName("127.1.1.1"+mgElement.getPosition());
        }

        Vector upgradeResult = new Vector();
        // Set only by position 1. It triggers the P330 download after the loop, once every other
        // selected position has run.
        boolean p330Upgrade = false;

        // A second split of the same flags drives the work. Trailing empty entries are dropped by
        // String.split.
        String[] arrayIndex = sessMgr.getPostParameter(INDEX).split(",");

        for (int j = 0; j < arrayIndex.length; j++)
        {
           sessMgr.getLogger().debug(this,"Value of array index is: " + arrayIndex[j]);

           if (arrayIndex[j].equals("1"))
           {
              // Position 0 is the MGP, 1 the P330, and 2 to 6 the slots V0 to V4. Any other
              // selected position only prints FAILURE_MSG.
              switch (j)
              {

                 // Firmware Selected
                 case 0:

                    // Get the correct boot image.
                    if (mgp.getMgpBootImage().equals("A"))
                       bootImage = "B";
                    else if (mgp.getMgpBootImage().equals("B"))
                       bootImage = "A";
                    else
                    {
                       // A bank other than "A" or "B" is logged and recorded against the Media
                       // Gateway Processor, and the MGP is left untouched.
                       AiwLogger.error(FILENAME,"Invalid boot image: " + mgp.getMgpBootImage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError("Unable to get the current bootImage.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                 // Perform Upgrade
                    try
                    {
                       output("Upgrading firmware for Media Gateway Processor...");
                       // The MGP download takes the chosen bank, the stripped file name, the ICC
                       // address and this page object.
                       mgp.upgradeMgpFirmware(bootImage, 
                                              removeTftpbootDir(mgElement.getMgpAvailableFwFile()),
                                              iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the MGP Firmware. "+fde.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the MGP Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError("Unable to update the MGP firmware.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    // Change the boot image.
                    try
                    {
                       // The bank changes only after a successful download. If it throws, no reset
                       // is requested.
                       mgp.setMgpBootImage(bootImage);
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not change the boot image.");

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError("Could not change the boot image.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    // Force a reset.
                    try
                    {
                       mgp.resetMgp();
                       output(RESETTING_MGP);
				 	   // No sleep follows resetMgp, unlike the other gateway types. i is cleared
				 	   // for a poll of at most three checks, with sleep(1) between them.
				 	   i = 0;					
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Failed to reset the MGP.");

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError("Failed to reset the MGP.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    // Wait for MGP to reset
                    while (!mgp.ableToConnect() && i < 3)
                    {
                       // An MGP that answers on the first check leaves i at 0, and the timeout
                       // test that follows is skipped.
                       sleep(1);
                       i++;
                    }

                    // Still no connection after three 1-second sleeps: the MGP is
                    // then recorded as timed out.
                    if (i == 3 && !mgp.ableToConnect())
                    {
                       AiwLogger.error(FILENAME,"Timed out waiting for the Media Gateway to reset.");

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("Media Gateway Processor");
                       firm.setError("Timed out waiting for the Media Gateway to reset.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    // A further sleep(20) follows reconnection before the MGP vintage is read.
                    sleep(20);

                    output(COMPLETE_RESET);
                    output(" ");

                 	// For some reason it takes time to obtain the firmware vintage.
 			 	    for (i = 0; ( mgp.getMgpFwVintage().indexOf("N/A") != -1) && (i < 10); i++)
				    {
						sleep(3);
     				}
                    // Save that the firmware has been downloaded
                    mgElement.setMgpFw(mgp.getMgpFwVintage());
                    // The MGP is marked downloaded on the gateway element after up to ten vintage
                    // reads, whatever the last read returned.
                    mgElement.setMgpFwDownloaded(true);

                    break;

                 // P330 (I960) Firmware Selected.

                 case 1:
                    /* The I960 software firmware upgrade requires that the SW image
                     * be loaded after everything else is complete in order to
                     * overwrite any pre-defined V files configured by the different
                     * media modules.
                     */
                    p330Upgrade = true;
                    // Only the flag is set here. Nothing is written to the P330 while the loop
                    // runs, whatever later positions hold.
                    break;

                 // V0 Media Module Firmware Selected
                 case 2:

                    // Perform Upgrade
                    try
                    {
                       output("Upgrading firmware for V0...");
                       // Slot V0 is upgraded without a busyout, unlike V1 to V4. Its file comes
                       // from getV0AvailableFwFile rather than a slot-indexed getter.
                       mgp.upgradeMmFirmware("0", 
                                             removeTftpbootDir(mgElement.getV0AvailableFwFile()),
                                             iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the VOIP V0 Firmware. "+fde.getMessage());
                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("VOIP V0");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the VOIP V0 Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("VOIP V0");
                       firm.setError("Could not download the VOIP V0 Firmware.");
                       upgradeResult.addElement(firm);

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    /* A short wait is required after the upgrade before
                     * reading the firmware vintage.
                     */
                    sleep(3);

                    // V0 gets no reset or connection poll; the code polls only its vintage.
                    output("Waiting for the V0 Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
				     for (i = 0; ( mgp.getMgpVoipFwVintage().indexOf("N/A") != -1) && (i < 10); i++)
 					 {
						// The V0 vintage is read through getMgpVoipFwVintage, both while polling
						// and when it is stored.
						sleep(3);
					 }

                    output(COMPLETE_RESET);
                    output(" ");

                    // Save that the firmware has been downloaded
                    mgElement.setV0Fw(mgp.getMgpVoipFwVintage());
                    // V0 is marked downloaded after up to ten vintage reads, whatever the last one
                    // returned.
                    mgElement.setV0FwDownloaded(true);

                    break;
                 // V1 Media Module Firmware Selected
                 case 3:
                    // Busyout the board.
                    try
                    {
                       // Each of V1 to V4 has its own case with the slot written out: case 3 is
                       // V1, 4 is V2, 5 is V3 and 6 is V4. Busyout failures are only logged.
                       busyoutBoard(sessMgr, "V1");
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                       // allow it to continue on error.
                    }

                    // Perform Upgrade
                    try
                    {
                       output("Upgrading firmware for V1...");
                       // The slot number is passed as a literal string, and the file comes from
                       // that slot's own getter on the gateway element.
                       mgp.upgradeMmFirmware("1", 
                                             removeTftpbootDir(mgElement.getV1AvailableFwFile()),
                                             iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the V1 Firmware. "+fde.getMessage());
                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V1");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          // A failed download releases V1 again before the result is stored. A
                          // release error is only logged.
                          releaseBoard(sessMgr, "V1");
                       }
                       catch (Exception e)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the Media Module V1 Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V1");
                       firm.setError("Could not download the Media Module V1 Firmware.");
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V1");
                       }
                       catch (Exception e1)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    // Like V0, V1 is not reset here; only its vintage is polled, up to ten times
                    // with sleep(3).
                    output("Waiting for the V1 Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
 			 	    for (i = 0; ( mgp.getMmFwVintage("1").indexOf("N/A") != -1) && (i < 10); i++)
	    			{
						sleep(3);
					}

                    output(COMPLETE_RESET);
                    output(" ");

                    // Save that the firmware has been downloaded
                    mgElement.setV1Fw(mgp.getMmFwVintage("1"));
                    // The V1 vintage and flag are written to the gateway element, which is saved
                    // with mgList after the loop.
                    mgElement.setV1FwDownloaded(true);

                    break;
                 case 4:
                    // Busyout the board.
                    try
                    {
                       busyoutBoard(sessMgr, "V2");
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                       // allow it to continue on error.
                    }

                    // Perform Upgrade
                    try
                    {
                       output("Upgrading firmware for V2...");
                       mgp.upgradeMmFirmware("2", 
                                             removeTftpbootDir(mgElement.getV2AvailableFwFile()),
                                             iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the V2 Firmware. "+fde.getMessage());
                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V2");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V2");
                       }
                       catch (Exception e)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the Media Module V2 Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V2");
                       firm.setError("Could not download the Media Module V2 Firmware.");
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V2");
                       }
                       catch (Exception e1)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    output("Waiting for the V2 Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
				     for (i = 0; ( mgp.getMmFwVintage("2").indexOf("N/A") != -1) && (i < 10); i++)
 					 {
						sleep(3);
					 }

                    output(COMPLETE_RESET);
                    output(" ");

                    // Save that the firmware has been downloaded
                    mgElement.setV2Fw(mgp.getMmFwVintage("2"));
                    mgElement.setV2FwDownloaded(true);

                    break;
                 case 5:
                    // Busyout the board.
                    try
                    {
                       busyoutBoard(sessMgr, "V3");
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                       // allow it to continue on error.
                    }

                    // Perform Upgrade
                    try
                    {
   				        output("Upgrading firmware for V3...");
                       mgp.upgradeMmFirmware("3", 
                                             removeTftpbootDir(mgElement.getV3AvailableFwFile()),
                                             iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the V3 Firmware. "+fde.getMessage());
                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V3");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V3");
                       }
                       catch (Exception e)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the Media Module V3 Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V3");
                       firm.setError("Could not download the Media Module V3 Firmware.");
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V3");
                       }
                       catch (Exception e1)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    output("Waiting for the V3 Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
  				     for (i = 0; ( mgp.getMmFwVintage("3").indexOf("N/A") != -1) && (i < 10); i++)
					{
						sleep(3);
					}

                    output(COMPLETE_RESET);
                    output(" ");

                    // Save that the firmware has been downloaded
                    mgElement.setV3Fw(mgp.getMmFwVintage("3"));
                    mgElement.setV3FwDownloaded(true);

                    break;
                 case 6:
                    // Busyout the board.
                    try
                    {
                       busyoutBoard(sessMgr, "V4");
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"FirmwareDownloadProgress.busyoutBoard() Failed");
                       // allow it to continue on error.
                    }

                    // Perform Upgrade
                    try
                    {
   				        output("Upgrading firmware for V4...");
                       mgp.upgradeMmFirmware("4", 
                                             removeTftpbootDir(mgElement.getV4AvailableFwFile()),
                                             iccAddr, this);
                    }
                    catch (FirmwareDownloadException fde)
                    {
                       AiwLogger.error(FILENAME,"Could not download the V4 Firmware. "+fde.getMessage());
                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V4");
                       firm.setError(fde.getMessage());
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V4");
                       }
                       catch (Exception e)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }
                    catch (Exception e)
                    {
                       AiwLogger.error(FILENAME,"Could not download the Media Module V4 Firmware. "+e.getMessage());

                       FirmwareOutput firm = new FirmwareOutput();
                       firm.setComponent("V4");
                       firm.setError("Could not download the Media Module V4 Firmware.");
                       upgradeResult.addElement(firm);

                       // Release the board before continuing.
                       try
                       {
                          releaseBoard(sessMgr, "V4");
                       }
                       catch (Exception e1)
                       {
                          AiwLogger.error(FILENAME,"FirmwareDownloadProgress.releaseBoard() Failed");
                       }

                       // Save the Upgrade Results Vector Object
                       try
                       {
                          sessMgr.getLogger().debug(this,"Putting the upgradeResult vector in session");
                          sessMgr.storeObject("firmwareUpgradeResults", upgradeResult);
                       }
                       catch (Exception e1)
                       {
                          sessMgr.getLogger().error(this,"SessionManager.storeObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed", e1);
                          redirect("5");
                          return;
                       }
                       break;
                    }

                    output("Waiting for the V4 Media Module to finish resetting...");

                  // For some reason it takes time to obtain the firmware vintage.
				     for (i = 0; ( mgp.getMmFwVintage("4").indexOf("N/A") != -1) && (i < 10); i++)
 					 {
						sleep(3);
					 }

                    output(COMPLETE_RESET);
                    output(" ");

                    // Save that the firmware has been downloaded
                    mgElement.setV4Fw(mgp.getMmFwVintage("4"));
                    mgElement.setV4FwDownloaded(true);

                    break;
                 default:
                    // Positions 7 and 8 reach this branch; it only prints FAILURE_MSG.
                    output(FAILURE_MSG);
                    break;
              }
           }
        }

        /* Download and activate new P330 POST software.
		 * Activation of a newly downloaded image requires a reset of the P330.
		 * When the P330 resets, all installed V mappings are cleared,
		 * so this step must be done after all other upgrades have been 
		 * completed.
		 */
		if (p330Upgrade) {
			// Runs only when position 1 was selected, after every other selected position has been
			// handled.
			try {
				output("Upgrading firmware for the P330...");
				outputHighlight("Some versions of the P330 firmware have been known to cause the wizard browser connection to be dropped during an upgrade, giving the impression "
						+ "that the wizard has hung. Therefore, if this page is still "
						+ "displayed after 10 minutes, exit the browser and "
						+ "restart/resume the installation wizard to continue.");
				// The P330 download gets both a software and an EW archive file name, each
				// stripped of /tftpboot/, plus the ICC address and the gateway's position string.
				stack.upgradeFirmware(removeTftpbootDir(mgElement
						.getI960AvailableSWFwFile()), removeTftpbootDir(mgElement
						.getI960AvailableEWFwFile()), iccAddr,
						mgElement.getPosition(), this);
			} catch (FirmwareDownloadException fde) {
				// Its own message becomes the error text for the "I960" entry.
				AiwLogger.error(FILENAME,
						"Could not download the P330 Firmware. "
								+ fde.getMessage());

				FirmwareOutput firm = new FirmwareOutput();
				firm.setComponent("I960");
				firm.setError(fde.getMessage());
				upgradeResult.addElement(firm);

				// Save the Upgrade Results Vector Object
				try {
					sessMgr.getLogger().debug(this,
							"Putting the upgradeResult vector in session");
					sessMgr.storeObject(
							"firmwareUpgradeResults",
							upgradeResult);
				} catch (Exception e1) {
					sessMgr.getLogger().error(this,
							"SessionManager.storeObject("
									+ "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed",
							e1);
					redirect("5");
					return;
				}
				// A failed P330 download returns after storing the results. mgList is written
				// back first, so components upgraded earlier in the loop are kept.
				try {
					sessMgr.storePersistentObject("mgList", mgList);
				} catch (Exception e1) {
					AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information.");
					sessMgr.setLastError(23003);
					redirect("5");
					return;
				}
				redirect("1");
				return;
			} catch (Exception e) {

				AiwLogger.error(FILENAME,
						"Could not download the P330 Firmware. "
								+ e.getMessage());

				FirmwareOutput firm = new FirmwareOutput();
				firm.setComponent("I960");
				firm.setError("Could not download the P330 Firmware.");
				upgradeResult.addElement(firm);

				// Save the Upgrade Results Vector Object
				try {
					sessMgr.getLogger().debug(this,
							"Putting the upgradeResult vector in session");
					sessMgr.storeObject(
							"firmwareUpgradeResults",
							upgradeResult);
				} catch (Exception e1) {
					sessMgr.getLogger().error(this,
							"SessionManager.storeObject("
									+ "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed",
							e1);
					redirect("5");
					return;
				}
				// The same applies here: the results and mgList are stored, then redirect "1".
				try {
					sessMgr.storePersistentObject("mgList", mgList);
				} catch (Exception e1) {
					AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information.");
					sessMgr.setLastError(23003);
					redirect("5");
					return;
				}
				redirect("1");
				return;
			}

			// The waiting line is printed only after the P330 download call has returned without
			// an exception.
			output(RESETTING_I960);

			// Wait for P330
			for (i = 0; !stack.ableToConnect() && i < 3; i++) {
				// Up to three ableToConnect checks, with sleep(1) between them.
				sleep(1);
			}

			// A P330 timeout records an "I960" entry but neither breaks nor returns. The code
			// still prints COMPLETE_RESET, reads the vintages and sets the downloaded flag.
			if (i == 3 && !stack.ableToConnect()) {
				AiwLogger.error(FILENAME,
						"Timed out waiting for the P330 to reset.");

				FirmwareOutput firm = new FirmwareOutput();
				firm.setComponent("I960");
				firm.setError("Timed out waiting for the P330 to reset.");
				upgradeResult.addElement(firm);

				// Save the Upgrade Results Vector Object
				try {
					sessMgr.getLogger().debug(this,
							"Putting the upgradeResult vector in session");
					sessMgr.storeObject(
							"firmwareUpgradeResults",
							upgradeResult);
				} catch (Exception e1) {
					sessMgr.getLogger().error(this,
							"SessionManager.storeObject("
									+ "SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed",
							e1);
					redirect("5");
					return;
				}
			}

			output(COMPLETE_RESET);

			// For some reason it takes time to obtain the firmware vintage.
			i = 0;
			try {
				// Polling goes on only while both the EW archive and the software version still
				// contain "N/A". As soon as either reads back a real value, or after ten sleep(3)
				// calls, both current values are stored.
				while (stack.getEWArchiveFw(Integer.parseInt(mgElement
						.getPosition())).indexOf("N/A") != -1
						&& stack.getSWVersionFw(
								Integer
										.parseInt(mgElement
												.getPosition())).indexOf(
								"N/A") != -1 && i < 10) {
					sleep(3);
					i++;
				}

				// Save that the firmware has been downloaded
				mgElement.setI960EWFw(stack.getEWArchiveFw(Integer
						.parseInt(mgElement.getPosition())));
				mgElement.setI960SWFw(stack.getSWVersionFw(Integer
						.parseInt(mgElement.getPosition())));
			} catch (Exception e) {
				// A non-numeric position makes Integer.parseInt throw NumberFormatException, which
				// lands here. It is logged as a warning, and the two vintages are not stored.
				AiwLogger.warning(FILENAME, e.getMessage());
			}
			// The P330 is marked downloaded even after a timeout or a failed vintage read.
			mgElement.setI960FwDownloaded(true);
		}

        // Save Updated Media Gateway List
        try
        {
           // mgList is stored rather than mgElement alone. mgElement is the element taken from
           // this list, so its updated fields are saved with it.
           sessMgr.storePersistentObject("mgList",mgList);
        }
        catch (Exception e)
        {
           AiwLogger.error(FILENAME,"Unable to store the Media Gateway Information.");
           sessMgr.setLastError(23003);
           redirect("5");
           return;
        }

        // Page "1" follows a completed G700 pass, whatever individual components reported.
        redirect("1");
    }


   /**
    * Removes the /tftpboot path from the filename, if any.
    *
    * @param filename the name of the file to remove the path from.
    * @return String that has no path in front of it.
    */
   private String removeTftpbootDir (String filename)
   {
      // Everything up to and including "/tftpboot/" is cut: "/tftpboot/fw.bin" gives "fw.bin",
      // and a name without the text comes back unchanged. A null filename throws.
      if(filename.indexOf("/tftpboot/") != -1 )
      {
         // indexOf finds the first "/tftpboot/", so a longer path keeps what follows it:
         // "/srv/tftpboot/mm/v1.bin" becomes "mm/v1.bin".
         filename = filename.substring(filename.indexOf("/tftpboot/") + "/tftpboot/".length(), filename.length());
      }

      return filename;
   }
   
   /**
    * Utility function used to Busy Out the given board.
    * @param sessMgr SessionManager object
    * @param location the board to busy out
    * @throws Exception
    * @return the first BusyoutReleaseData element, or null if there is none.
    */
   private BusyoutReleaseData busyoutBoard(SessionManager sessMgr, String location)
   throws Exception
   {
   	   sessMgr.getStringFactory();
   	   // Returns the first BusyoutReleaseData from the command's data, or null when there is none.
   	   // The callers in this class ignore the return value and only log a thrown exception.
   	   BusyoutBoardInterface busyoutBoardImpl = null;
   
   	   try
   	   {
   	   	   // The admin interface is looked up by the name "BusyoutBoard" and cast. An IOException
   	   	   // is logged, recorded as last error data and rethrown. Other exceptions, such as a
   	   	   // failed cast, pass up without that log.
   	   	   busyoutBoardImpl = (BusyoutBoardInterface)
   	   	   	   sessMgr.getInterfaceFactory().createAdminInterface("BusyoutBoard");
   	   	   
   	   }
   	   catch (IOException e)
   	   {
   	   	   AiwLogger.error(FILENAME,"InterfaceFactory.createAdminInterface(BusyoutBoard) Failed");
   	   	   sessMgr.setLastErrorData("Failed To Create Admin Interface - BusyoutBoard");
   	   	   throw e;
   	   }
   	   
   	   // Set the board to busyout.
   	   busyoutBoardImpl.setBoardName(location);
   	   
   	   // An OssiAdminException from execute is logged, noted as last error data and rethrown. The
   	   // callers catch it and go on with the download.
   	   try
   	   {
   	   	   // Perform Busyout Board
   	   	   busyoutBoardImpl.execute();
   	   }
   	   catch (OssiAdminException e)
   	   {
   	   	   AiwLogger.error(FILENAME,"BusyoutBoardImpl.execute() Failed");
   	   	   sessMgr.setLastErrorData("OSSI Execute Command Failed - BusyoutBoard");
   	   	   throw e;
   	   }
   	   
   	   // Save Data
   	   Vector v = busyoutBoardImpl.getData();
   	   
   	   // A null or empty data vector is logged and noted as last error data but does not throw, so
   	   // the callers' catch blocks never see this case.
   	   if ((v != null) && !v.isEmpty())
   	   {
   	   	   return (BusyoutReleaseData)v.firstElement();
   	   }
   	   else
   	   {
   	   	   AiwLogger.error(FILENAME,"BusyoutBoardImpl.getData() return null");
   	   	   sessMgr.setLastErrorData("OSSI Command Failed - BusyoutBoard.getData()");
   	   }
   	   
   	   return null;
   }
   
   /**
    * Utility function used to Release the given board.
    * @param sessMgr SessionManager object
    * @param location the board to release
    * @throws Exception
    */
   private void releaseBoard(SessionManager sessMgr, String location)
   throws Exception
   {
   	   sessMgr.getStringFactory();
   	   // Follows the same create, set board and execute order as busyoutBoard, with the
   	   // "ReleaseBoard" interface. Nothing is returned and no data vector is read.
   	   ReleaseBoardInterface releaseBoardImpl = null;
   	   
   	   try
   	   {
   	   	   // An IOException while creating the interface is logged, noted and rethrown. A failed
   	   	   // cast passes up unlogged.
   	   	   releaseBoardImpl = (ReleaseBoardInterface)
   	   	   	   sessMgr.getInterfaceFactory().createAdminInterface("ReleaseBoard");
   	   }
   	   catch (IOException e)
   	   {
   	   	   AiwLogger.error(FILENAME,"InterfaceFactory.createAdminInterface(ReleaseBoard) Failed");
   	   	   sessMgr.setLastErrorData("Failed To Create Admin Interface - ReleaseBoard");
   	   	   throw e;
   	   }
   	   
   	   // Release the Board. 
   	   releaseBoardImpl.setBoardName(location);
   	   
   	   try
   	   {
   	   	   // An OssiAdminException is logged, noted and rethrown. Each caller catches every
   	   	   // exception from this method and only logs it.
   	   	   releaseBoardImpl.execute();
   	   }
   	   catch (OssiAdminException e)
   	   {
   	   	   AiwLogger.error(FILENAME,"ReleaseBoardImpl.execute() Failed");
   	   	   sessMgr.setLastErrorData("OSSI Execute Command Failed - ReleaseBoard");
   	   	   throw e;
   	   }
   }
}
