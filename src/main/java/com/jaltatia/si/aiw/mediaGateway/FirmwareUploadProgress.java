/*
 * Handles a submitted firmware file. process strips any client path from the uploadFileName
 * parameter and reports progress through output, then calls upload. upload parses the multipart
 * request body, records the parser and an uploadComplete flag in the session, and moves the file
 * to /tftpboot through a FirmwareUpload server interface. For names ending in .tar.gz, upload also
 * unzips and untars the file and any .tar.gz listed in its tar output. process then sends the
 * collected syslog lines with a success or failure flag and always redirects with "0".
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.FirmwareUploadInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.util.MultipartParser;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Receives an uploaded firmware file, moves it to /tftpboot/ and
 * unpacks it if it is a .tar.gz archive, reporting progress to the user.
 */
public class FirmwareUploadProgress extends ProgressBase implements PageViewInterface, ServerConstants
{

   public static final String  TITLE = "Firmware Upload Progress";

   private static final String FILENAME = "FirmwareUploadProgress";
   private static final String NUM_OF_MGS = "numOfMGs";

   private static final String UPLOAD_FILE_NAME   = "uploadFileName";
   private static final String UPLOADING_MSG      = "Uploading the ";
   private static final String FILE_MSG           = " file...";
   private static final String UPLOAD_SUCCESS     = "Uploaded the file sucessfully!";
   private static final String UPLOAD_FAILURE     = "Upload was a failure!";

   /**
    * These fields are set at the start of each process call and set to null before it returns.
    */
   StringBuffer   msg       = null;
   AiwSyslog      as        = null;
   String         logFormat = "";

   public FirmwareUploadProgress()
   {
      super();
   }

   public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
   {
      setTitle(TITLE);
      boolean errorCode = false;

      as = new AiwSyslog();

      msg       = new StringBuffer("");
      logFormat = as.getSyslogFormat(sessMgr, req);
      msg.append(logFormat).append("Media Gateway - Firmware Upload ");
      AiwSyslog.setPageTitle(msg.toString());

      // When init fails, nothing is read from the request and no syslog line is sent.
      if(!init(sessMgr, vCtx))
      {
         as        = null;
         msg       = null;
         return null;
      }

      //upload stuff
      //strip any client-side path from the file name
      String uploadFile = req.getParameter(UPLOAD_FILE_NAME);
      // For "C:\fw\g450.tar.gz" the last separator is '\' at index 5, leaving "g450.tar.gz"; with
      // no separator, max(-1,-1)+1 is 0 and the name is kept whole.
      if(uploadFile != null)
         uploadFile = uploadFile.substring(Math.max(uploadFile.lastIndexOf('\\'), uploadFile.lastIndexOf('/'))+1, uploadFile.length());
      // A missing parameter appears in the message as "null".
      output(UPLOADING_MSG + uploadFile + FILE_MSG);

      if(uploadFile != null && !uploadFile.isEmpty())
         msg.append("\n").append(logFormat).append("Firmware Upload | File Name | "+uploadFile);

      // An empty name still reaches upload; only a null name or a false result from upload is
      // reported as a failure.
      if(uploadFile != null && upload(req, sessMgr, uploadFile))
         output(UPLOAD_SUCCESS);
      else
      {
         output(UPLOAD_FAILURE);
         errorCode = true;
      }
      sleep(5);
      //end upload stuff

      msg.append("\n").append(logFormat).append("Media Gateway - Firmware Upload | Submit | Continue");

      // "f" marks the syslog entry as a failure and "s" as a success.
      as.sendToSyslog(msg, errorCode ? "f" : "s");
      as  = null;
      msg = null;

      // The same redirect is used whether the upload succeeded or failed.
      redirect("0");
      return null;
   }

   private boolean upload(HttpServletRequest req, SessionManager sessMgr, String uploadFile)
   {
      boolean ok = true;

      //multipart upload stuffs:
      MultipartParser mpp         = new MultipartParser();
      Properties      props       = new Properties();
      String          contentType = req.getContentType();
      int             length      = req.getContentLength();

      String s = null;
      try
      {
         // The parser is stored and uploadComplete is set to "false" before parsing starts; the
         // flag becomes "true" only after parse returns without an exception.
         sessMgr.storeObject("multipartParser",mpp);
         sessMgr.setAttribute("uploadComplete","false");
         InputStream is = req.getInputStream();
         mpp.parse(contentType, length, is, props);
         sessMgr.getLogger().info(this,"File upload completed successfully.");
      }
      catch(Exception e)
      {
         // Any parse error sets error 21001 and returns false before the server interface is
         // created, so no file is moved.
         sessMgr.setLastError(21001);
         sessMgr.getLogger().error(this,"Upload of license or password file failed.\n"+e.getMessage());
         ok = false;
         return ok;
      }

      sessMgr.setAttribute("uploadComplete","true");
      // From here on ok stays true, because the strings returned by mvToTftpboot, unzip and tar
      // are only logged and never checked.
      FirmwareUploadInterface svrIf = (FirmwareUploadInterface)sessMgr.getInterfaceFactory().createServerInterface("FirmwareUpload");

      AiwLogger.debug(FILENAME, svrIf.mvToTftpboot(uploadFile));

      /* If the file ends with .tar.gz
       * 1. Unzip the file
       * 2. Then untar, look for another file ending with tar.gz, unzip
       *      and untar
       * 3. If not a tar file, just leave it unzipped
       */
      //Unzip the file
      if(uploadFile.endsWith(".tar.gz"))
      {
         AiwLogger.debug(FILENAME, "The upload file ends with .tar.gz");

         AiwLogger.debug(FILENAME, svrIf.unzip("/tftpboot/" + uploadFile));
         // Dropping ".gz" turns "fw.tar.gz" (length 9) into "fw.tar" (length 6), the name left
         // after unzipping.
         uploadFile = uploadFile.substring(0,uploadFile.length()-".gz".length());
         AiwLogger.debug(FILENAME, "The upload file to un tar: "+uploadFile);

         //untar the unzipped file
         StringTokenizer tokens = new StringTokenizer(svrIf.tar("/tftpboot/" + uploadFile));

         //Get a list of files that the new tar file contains, and look for a tar.gz
         while(tokens.hasMoreTokens())
         {
            // The tokens are the whitespace-separated pieces of tar's returned text. Each one
            // ending in .tar.gz is unzipped and untarred in turn, and the text returned by those
            // inner tar calls is not scanned again.
            s = tokens.nextToken();
            if(s.endsWith(".tar.gz"))
            {
               // Each name from the tar output is prefixed with /tftpboot/ exactly as listed.
               uploadFile = s;
               //unzip
               AiwLogger.error(FILENAME, svrIf.unzip("/tftpboot/" + uploadFile));
               uploadFile = uploadFile.substring(0,uploadFile.length()-".gz".length());
               AiwLogger.debug(FILENAME, "The upload file to un tar: "+uploadFile);

               //untar
               AiwLogger.error(FILENAME, svrIf.tar("/tftpboot/" + uploadFile));
            }
         }
      }

      return ok;
   }
}
