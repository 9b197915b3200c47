/*
 * Shows the firmware upload page. It writes the page title and the user action to syslog and
 * resets the session's upload state. It then enables the back and continue buttons and puts the
 * string and error factories and the session manager into the Velocity context before returning
 * the template name.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class FirmwareUploadNB extends ProgressBase implements PageViewInterface
{

   public static final String  TEMPLATE = "mediaGateway.FirmwareUploadNB";

   private static final String FILENAME = "FirmwareUploadNB";
   private static final String NUM_OF_MGS = "numOfMGs";

   public FirmwareUploadNB()
   {
      super();
   }

   public String process(SessionManager sessMgr, HttpServletRequest req,
         Context vCtx)
   {
      StringBuffer   msg       = new StringBuffer("");
      AiwSyslog      as        = new AiwSyslog();
      String         logFormat = as.getSyslogFormat(sessMgr, req);

      msg.append(logFormat).append("Media Gateway - Firmware List");
      // The page title is taken before the second line is appended, so it holds only the first
      // line.
      AiwSyslog.setPageTitle(msg.toString());
      msg.append("\n" + logFormat).append("Firmware List | Submit | Upload New Firmware");
      as.sendToSyslog(msg, "s");
      as  = null;
      msg = null;

      //multipart upload stuffs:
      try {
         // These keys are the ones FirmwareUploadProgress.upload sets, so each visit starts with
         // uploadComplete "false" and no stored parser.
         sessMgr.setAttribute("uploadComplete", "false");
         sessMgr.removeAttribute("multipartParser");
         sessMgr.save();
      } catch (Exception e) {
         // A failure here is only logged as a warning; the page is still rendered.
         AiwLogger.warning(FILENAME, e.getMessage());
      }

      sessMgr.setBackEnabled(true);
      sessMgr.setContinueEnabled(true);

      vCtx.put("StrMgr",sessMgr.getStringFactory());
      vCtx.put("ErrMgr",sessMgr.getErrorFactory());
      vCtx.put("SessMgr",sessMgr);

      return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
   }
}
