/*
 * Refreshes the stored data for the one media gateway that the session's "currentMg" attribute
 * points at. It reads the "mgList" persistent object, takes the entry at that one-based position,
 * points the stack interface at the "stackMaster" server, and queries the MGP and stack interfaces
 * for that entry using its own position. It then stores the list back under the same key. Each
 * failure records a numbered last error and redirects with "5", while success prints a message,
 * pauses and redirects with "0". Every path returns null, so the page is driven through the
 * ProgressBase output and redirect calls rather than a template.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class FirmwareCheckRefresh extends ProgressBase implements PageViewInterface {
  private static final String TITLE         = "Firmware Refresh";
  private static final String FILENAME      = "FirmwareCheckRefresh";
  private static final String NA            = "N/A";
  private static final String UPDATING_INFO = "Updating information for Media Gateway ";
  private static final String PROGRESS      = "...";
  private static final String SUCCESSFUL_MSG= "Successfully acquired all Media Gateway data!";

  public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    setTitle(TITLE);
    // If init reports failure, the method stops here, before any output, redirect or interface is
    // created.
    if (!init(sessMgr, vCtx)) return null;

    // Start the interfaces
    MgpInterface mgp  = sessMgr.getInterfaceFactory().createMgpInterface();
    StackInterface stack  = sessMgr.getInterfaceFactory().createStackInterface();

    // If untested launch the relevent interface error handlers
    if (mgp == null) {
      // The MGP check comes first, so when both interfaces are missing only error 3002 is
      // recorded.
      sessMgr.setLastError(3002);
      redirect("5");
      return null;
    }

    if (stack == null) {
      sessMgr.setLastError(3001);
      redirect("5");
      return null;
    }

    // Create mgList Object
    ArrayList mgList = new ArrayList();

    // Recover the mgList object and load into vCtx
    try {
      // The cast replaces the empty list created above, and a stored object of another type throws
      // ClassCastException, which the catch reports as 23002.
      mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
      vCtx.put("mgList", mgList);
    } catch (Exception e) {
      AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
      sessMgr.setLastError(23002);
      redirect("5");
      return null;
    }

    // Instantiate a Media Gateway object for later use
    MediaGateway mgElement = new MediaGateway();

    // Start getting the media gateway data
    try {
      // "currentMg" is one-based, so "1" selects index 0. A non-numeric value, including the empty
      // string, or a number outside the list throws, and the catch below reports it as 23004.
      mgElement = (MediaGateway) mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg")) -1);

      // The server is set before getStackInfo so that the stack query goes to the session's stack
      // master.
      stack.setServer(sessMgr.getAttribute("stackMaster"));
      output(UPDATING_INFO + mgElement.getPosition() + PROGRESS);
      // mgElement is the same object reference held in mgList, so any changes these calls make to
      // it are carried along when mgList is stored below.
      mgp.getMgInfo(mgElement,Integer.parseInt(mgElement.getPosition()));
      stack.getStackInfo(mgElement,Integer.parseInt(mgElement.getPosition()));
    } catch (Exception e) {
      AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
      sessMgr.setLastError(23004);
      redirect("5");
      return null;
    }

    // Attempt to save Media Gateway Information
    try {
      // The list is written back under the same "mgList" key it was read from.
      sessMgr.storePersistentObject("mgList",mgList);
    } catch (Exception e) {
      AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
      sessMgr.setLastError(23003);
      redirect("5");
      return null;
    }

    output(SUCCESSFUL_MSG);
    // The pause comes after the success message and before the redirect, so the message is output
    // first.
    sleep(2);
    redirect("0");
    return null;
  }
}
