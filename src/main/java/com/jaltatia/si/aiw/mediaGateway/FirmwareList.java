/*
 * Builds the firmware list page for whichever gateway model the session reports, testing G700,
 * G350, G450 and G430 in that order, with any other model handled as G250. It picks a syslog title
 * from the posted "page" parameter and updates the wizard step statuses. It then loads the model's
 * stored gateway data into the Velocity context and works out whether everything is configured.
 * Missing stored data redirects with "5", a load failure records a model-specific error and
 * redirects with "2", and a pending refresh redirects with "3". On every other path it sets
 * "mediaGateways.configured", clears "currentMg", sends the syslog record and returns the model's
 * template.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class FirmwareList extends ProgressBase implements PageViewInterface {
  public static final String G700_TEMPLATE = "mediaGateway.FirmwareList";
  public static final String G350_TEMPLATE = "mediaGateway.G350FirmwareList";
  public static final String G450_TEMPLATE = "mediaGateway.G450FirmwareList";
  public static final String G430_TEMPLATE = "mediaGateway.G430FirmwareList";
  public static final String G250_TEMPLATE = "mediaGateway.G250FirmwareList";
  private static final String FILENAME = "FirmwareList";
  private static final String NUM_OF_MGS = "numOfMGs";

  /**
   * These syslog values are held in fields that process resets at its start and sets to null after
   * each send.
   */
  StringBuffer msg = null;
	AiwSyslog as = null;
	String logFormat = "";
	
  public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    as = new AiwSyslog();
		msg = new StringBuffer("");
		logFormat = as.getSyslogFormat(sessMgr, req);

		// Only "pageconfiglist" and "firmwarecheck" add text. Any other value leaves msg empty,
		// and the empty buffer is still passed to sendToSyslog later.
		String pageconfiglist = sessMgr.getPostParameter("page");
		if("pageconfiglist".equals(pageconfiglist)) {
			msg.append(logFormat).append("Media Gateway - IP Addresses");
			AiwSyslog.setPageTitle(msg.toString());			
			msg.append("\n").append(logFormat).append("Media Gateway - IP Addresses | Submit | Continue");
		}
		else if("firmwarecheck".equals(pageconfiglist)) {
			msg.append(logFormat).append("Media Gateway - Firmware Check");
			AiwSyslog.setPageTitle(msg.toString());			
			msg.append("\n").append(logFormat).append("Media Gateway - Firmware Check | Submit | Continue");
		}
    
		// i is shared by the loops in the model branches below.
		int i = 0;
    // complete starts true and can only be turned false by a gateway that is not configured.
    boolean complete = true;


		
    // Update the step status and readjust the sidebar buttons
    try {
    	// Marks finish as not started, server as complete, and this page as in progress. Any
    	// exception here is only logged as a warning, so the page still renders.
    	sessMgr.setMajorStepStatus("finish", SessionManager.NOT_STARTED);
    	sessMgr.setMajorStepStatus("server", SessionManager.COMPLETE);
    	sessMgr.setMajorStepStatus("mediaGateway."+"FirmwareList", SessionManager.IN_PROGRESS);
    	sessMgr.setSubstepStatus("mediaGateway."+"FirmwareList", SessionManager.IN_PROGRESS);
      sessMgr.save();
    } catch(Exception e) {AiwLogger.warning(FILENAME, e.getMessage());}
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);

    // The branch order matches the template choice at the end, so the data loaded here and the
    // template returned are for the same model.
    if (sessMgr.isG700()) {
      ArrayList mgList = new ArrayList();
      try {
        // A stored object that is not an ArrayList throws ClassCastException, which the catch
        // reports as 23002.
        mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
        // If nothing is stored yet, redirect to start collecting mg info
        if (mgList == null) {
          // The redirect only happens when init succeeds, but null is returned either way, and the
          // syslog message is not sent on this path.
          if (init(sessMgr, vCtx)) redirect("5");
          return null;
        }
        vCtx.put("mgList", mgList);
      } catch (Exception e) {
    	  // A load failure sends the message gathered so far with "f" instead of the "s" used on
    	  // success.
    	  as.sendToSyslog(msg, "f");
    	  as = null;
    	  msg = null;
        AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
        sessMgr.setLastError(23002);
        if (init(sessMgr, vCtx)) redirect("2");
        return null;
      }
  
      // Instantiate a MediaGateway object
      MediaGateway mgElement = new MediaGateway();
    
      // A single unconfigured entry makes complete false. For example, with three entries where
      // the second is unconfigured, complete ends false, while an empty list leaves it true.
      for (i=0; i < mgList.size(); i++) {
        mgElement = (MediaGateway) mgList.get(i);
        if (!mgElement.isConfigured()) complete = false;
      }
      // The count is put into the context as a string, for example "3" for three entries.
      vCtx.put(NUM_OF_MGS,Integer.toString(mgList.size()));
    } else if (sessMgr.isG350()) {
      G350MediaGateway g350Mg = new G350MediaGateway();
      try {
        g350Mg = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
        // If nothing is stored yet, redirect to start collecting mg info
        if (g350Mg == null) {
          if (init(sessMgr, vCtx)) redirect("5");
          return null;
        }
        vCtx.put("g350MgInfo", g350Mg);
        
        boolean containsMM760 = false;
        // Checks module slots 1 through 5 and sets the flag if any of them reports "MM760". A null
        // type from getMmType throws NullPointerException, which the catch reports as 23020.
        for( i=1; i<=5; i++) {
          if( g350Mg.getMmType( i ).equals("MM760") ) 
            containsMM760 = true;
        }
        // The flag goes to the template as the string "true" or "false", not as a boolean.
        if( containsMM760 ) vCtx.put("G350HasMM760", "true");
        else vCtx.put("G350HasMM760", "false");
      } catch (Exception e) {
    	  as.sendToSyslog(msg, "f");
    	  as = null;
    	  msg = null;
        AiwLogger.error(FILENAME, "Failed to get G350 Media Gateway information.");
        // Each model has its own load error code: 23020 here, 23032 for G450, 23034 for G430 and
        // 23027 for G250.
        sessMgr.setLastError(23020);
        if (init(sessMgr, vCtx)) redirect("2");
        return null;
      }

      if (!g350Mg.isConfigured()) complete = false;
    } else if (sessMgr.isG450()) {
      G450MediaGateway g450Mg = new G450MediaGateway();
      try {
        g450Mg = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
        // If nothing is stored yet, redirect to start collecting mg info
        if (g450Mg == null) {
          if (init(sessMgr, vCtx)) redirect("5");
          return null;
        }
        vCtx.put("g450MgInfo", g450Mg);

        boolean containsMM760 = false;
        // Same five-slot "MM760" scan as the G350 branch, with the result published as
        // "G450HasMM760".
        for( i=1; i<=5; i++) {
          if( g450Mg.getMmType( i ).equals("MM760") )
            containsMM760 = true;
        }
        if( containsMM760 ) vCtx.put("G450HasMM760", "true");
        else vCtx.put("G450HasMM760", "false");
      } catch (Exception e) {
    	  as.sendToSyslog(msg, "f");
    	  as = null;
    	  msg = null;
        AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway information.");
        sessMgr.setLastError(23032);
        if (init(sessMgr, vCtx)) redirect("2");
        return null;
      }

      if (!g450Mg.isConfigured()) complete = false;
    } else if (sessMgr.isG430()) {
      G430MediaGateway g430Mg = new G430MediaGateway();
      try {
        // The G430 branch loads and publishes its data but does no module scan.
        g430Mg = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
        // If nothing is stored yet, redirect to start collecting mg info
        if (g430Mg == null) {
          if (init(sessMgr, vCtx)) redirect("5");
          return null;
        }
        vCtx.put("g430MgInfo", g430Mg);
      } catch (Exception e) {
    	  as.sendToSyslog(msg, "f");
    	  as = null;
    	  msg = null;
        AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway information.");
        sessMgr.setLastError(23034);
        if (init(sessMgr, vCtx)) redirect("2");
        return null;
      }

      if (!g430Mg.isConfigured()) complete = false;
    } else { // G250
      // Any model not matched above ends up here and is read from "g250MgInfo".
      G250MediaGateway g250Mg = new G250MediaGateway();
      try {
        g250Mg = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
        // If nothing is stored yet, redirect to start collecting mg info
        if (g250Mg == null) {
          if (init(sessMgr, vCtx)) redirect("5");
          return null;
        }
        vCtx.put("g250MgInfo", g250Mg);
      } catch (Exception e) {
    	  as.sendToSyslog(msg, "f");
    	  as = null;
    	  msg = null;
        AiwLogger.error(FILENAME, "Failed to get G250 Media Gateway information.");
        sessMgr.setLastError(23027);
        if (init(sessMgr, vCtx)) redirect("2");
        return null;
      }

      if (!g250Mg.isConfigured()) complete = false;
    }
    // If a firmware refresh has been requested, redirect instead of
    // showing the list.
    String refreshFirmware = sessMgr.getAttribute("mediaGateways.refreshFirmware");
    // This check runs after the data is loaded and the step statuses are saved. It returns before
    // "mediaGateways.configured" is set and before the syslog message is sent, and any value other
    // than "yes" shows the list.
    if (refreshFirmware != null && refreshFirmware.equals("yes")) {
      // reset variable so the page is displayed on the next visit
      sessMgr.setAttribute("mediaGateways.refreshFirmware", "no");

      if (init(sessMgr, vCtx))
        redirect("3");

      return null;
    }


    // For example, an unconfigured G350 makes complete false, which stores "false".
    if (complete)
      sessMgr.setAttribute("mediaGateways.configured", "true");
    else
      sessMgr.setAttribute("mediaGateways.configured", "false");

    // "currentMg" is cleared to the empty string. A refresh that parses it as a number will fail
    // until it is set again.
    sessMgr.setAttribute("currentMg", "");

    // Load the String and Error Managers then go
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);
    
    // The "s" record is sent only on the path that returns a template.
    as.sendToSyslog(msg, "s");
    as = null;
    msg = null;
    
    // Uses the same model order as the loading branches, so a model matching none of the tests
    // gets the G250 template.
    if (sessMgr.isG700())
      return sessMgr.getTemplateFactory().getTemplate(G700_TEMPLATE);
    else if (sessMgr.isG350())
      return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
    else if (sessMgr.isG450())
      return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
    else if (sessMgr.isG430())
      return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
    else
      return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
  }
}
