/*
 * Runs the progress page that applies a telephony template, either the built-in default or a
 * custom template the user uploads, to the switch through its admin interfaces. process() checks
 * the posted form, uploads and parses a custom file if asked, then calls prepareConfiguration,
 * which builds the default and custom ParameterFactory objects and sets the logger, string factory
 * and locale country that every later helper reads from fields. On overwrite, existing FAC and DAC
 * dial-plan entries are cleared and trunk access codes, stations and hunt groups are redone from
 * the chosen template. System features, coverage paths, COS, dial plan and FAC are then configured
 * and the translation saved. Each failure records an error in the session and redirects with "1";
 * success records substep status 2 and redirects with "0".
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MaintenanceInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.MultipartParser;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Progress Page for the custom template.
 */
public class CustomTemplateProgress extends ProgressBase implements PageViewInterface
{
   /***************************************
    * Class Constants
    ***************************************/
   /** Page Title */
  private static final String TITLE = "Status";

   /** Logger NULL_POSTPARAM string */
   private static final String L_NULL_POSTPARAM = "Found Null Post Parameters on ";

   /** Logger File IMP_SUCC string */
   private static final String L_IMP_SUCC = "File upload is successful.";

   /** Logger File IMP_FAIL string */
   private static final String L_IMP_FAIL = "Fail to upload file: ";

   /** Logger File DELETE_FAIL string */
   private static final String L_DELETE_FAIL = "Fail to delete the uploaded file: ";

   /** Logger File DELETE_ON_EXIT string */
   private static final String L_DELETE_ON_EXIT = " : It will be deleted upon exit.";

   /** Title Msg Key. */
   private static final String K_TITLE = "CustTemp.ProgTitle";

   /** Process Input Msg Key. */
   private static final String K_PROC_INPUT = "CustTemp.ProcInput";

   /** Process Succ Msg Key. */
   private static final String K_PROC_SUCC = "CustTemp.ProcSucc";

   /** Uploading Msg Key. */
   private static final String K_UP_ING = "CustTemp.Uploading";

   /** Upload Success Msg Key. */
   private static final String K_UP_SUCC = "CustTemp.UploadSuccess";

   /** Parsing Key. */
   private static final String K_PARSING = "CustTemp.Parsing";

   /** ParsingSuccess Key. */
   private static final String K_PARSE_SUCC = "CustTemp.ParseSucc";

   /** setTempTAC makes at most this many passes, as many as the temporary DAC entries
    *  getTempDacEntry can offer; the last failure is then passed on. */
   private static final int MAX_TEMP_TAC_TRIES = 22;

   /***************************************
    *  Class Data Members
    ***************************************/
   /** Default Parameters Factory */
   private ParameterFactory defaultParamFactory = null;

   /** Custom Parameters Factory */
   private ParameterFactory customParamFactory = null;

   /** Session manager */
   private SessionManager sessMgr = null;

   /** String factory. */
   private StringFactory stringFactory = null;

   /** Logger object. */
   private AiwLogWriter logger = null;

   /**
    * Declared but not read or written by any method shown here.
    */
   private String importTemplateFile = null;

   private String templateFilePath = null;

   /**
    * Set to true by prepareConfiguration only when the posted overWrite value is "yes"; process
    * then runs the cleanup and reassignment block.
    */
   private boolean overWriteValue = false;

   /**
    * Country code of the persisted telephony locale, set in prepareConfiguration. It is appended
    * to class names for reflective lookup and passed to the tester and to the trunk and DAC
    * helpers.
    */
   private String localeCountry = null;

   /**
    * Base name of the numbered copy of the custom property file, such as "CustomTemplate4", made
    * by customPropertyFileCopy and used as the custom bundle name; process stores it in the
    * session so later visits can reload the same bundle.
    */
   private String newFileNameForParameterFactory = null;

   /**
    * String-factory key for the message printed just before the configuration steps begin.
    */
   private static final String OUTPUT_MSG_CONFIG_START = "Telephony.ParametersProgress.Msg.Configuration_Start";

   /**
    * String-factory key for the closing message that displayConfigMsg prints in every case.
    */
   private static final String OUTPUT_MSG_CONFIG_FINISH = "Telephony.Progress.Msg.Configuration_Finish";

   private static final String OUTPUT_MSG_NOTE = "Telephony.Import.NOTE";
   //Description (Display message)
   private static final String OUTPUT_VALIDATION = "Telephony.CutomizedProgress.ValidationMsg";
   //Description (Display message)
   private static final String OUTPUT_VALIDATION_COMPLETE = "Telephony.CutomizedProgress.ValidationComplateMsg";

   /*****************************************************************************
    * process() method for CustomTemplateProgress
    ****************************************************************************/
   public String process(SessionManager sessMgr_, HttpServletRequest req, Context vCtx)
   {

      // initialize class data members
      sessMgr = sessMgr_;
      // The title is set before init so it is in place even when init fails; if init returns false
      // the method stops without setting an error or redirecting.
      setTitle(sessMgr.getStringFactory().get(K_TITLE) );
      if( !init (sessMgr_, vCtx) ) return null;

      // Init my parameters
      String overwrite = req.getParameter("overWrite");
      // selection is "custom" for an uploaded template; filePath is the client's path of that file
      // and is used only to get its base name.
      String selection = req.getParameter("selection");
      String filePath  = req.getParameter("filePath");

      // Messages passed to output appear on the progress page in call order, so they track how far
      // processing got.
      output(sessMgr.getStringFactory().get(K_PROC_INPUT));

      // Check null parameters from the UI
      if( null == overwrite || null == selection  || null == filePath)
      {
         // All three form fields are needed, even for a default run where filePath is unused, so a
         // missing one ends processing with status 4 and a redirect back.
         String msg = L_NULL_POSTPARAM + "telephony.CustomTemplate" + "\noverWrite = "
               + overwrite +"\n" + "selection" + " = " + selection +"\n" + "filePath" + " = " + filePath;
         sessMgr.getLogger().error(this,msg);
         // Every failure path in this method follows the same pattern: set the last error, set the
         // substep status to 4 and save, then redirect with "1".
         sessMgr.setLastError(26004);
         try
         {
            sessMgr.setSubstepStatus ("telephony.CustomTemplate", 4);
            sessMgr.save();
         }catch( Exception e ){ sessMgr.getLogger().error(this,e.getMessage()); }
         redirect("1");
         return null;
      }
      // These attributes are written before the save below so they persist even if a later step
      // fails.
      sessMgr.setAttribute("telephony.CustomTemplate.overWrite",overwrite);
      sessMgr.setAttribute("telephony.CustomTemplate.selection",selection);
      // check value
      sessMgr.getLogger().debug(this,"overwrite="+overwrite+" selection="+selection);

      // A failed save is only logged; processing goes on because the values are still held in the
      // session manager.
      try
      {
         sessMgr.save();
      }
      catch( Exception e )
      {
         sessMgr.getLogger().error(this,e.getMessage());
      }

      // Show Display Message
      output(sessMgr.getStringFactory().get(K_PROC_SUCC));

      // Perform Upload
      String uploadedPath = null;

      // Only the combination "yes" plus "custom" uploads a file. Any other pair, such as "yes"
      // plus "default", skips straight to prepareConfiguration with uploadedPath still null.
      if("yes".equals(overwrite) && "custom".equals(selection))
      {
         output(sessMgr.getStringFactory().get(K_UP_ING));

         try
         {
            // upload returns the directory the multipart parser wrote to; the file is then looked
            // up there under the client's base file name.
            uploadedPath = upload(req, sessMgr) + "/";
            // Takes the text after the last backslash or slash, so both Windows and Unix client
            // paths work. Example: "C:\tmp\my.properties" gives lastIndexOf('\\') = 6 and
            // lastIndexOf('/') = -1, so the name starts at 7 and is "my.properties". With no
            // separator at all, max is -1 and the whole string is kept.
            String uploadedName = filePath.substring(
                  Math.max(filePath.lastIndexOf('\\'), filePath.lastIndexOf('/'))+1, filePath.length());
            // A name of "." or ".." would point at the upload directory or its parent instead of a
            // file, so it is turned into an upload failure.
            if (".".equals(uploadedName) || "..".equals(uploadedName))
            {
               throw new IOException("Invalid file name: " + filePath);
            }
            uploadedPath += uploadedName;
            sessMgr.getLogger().debug(this,uploadedPath);
            output (sessMgr.getStringFactory().get(K_UP_SUCC));
         }
         catch (Exception e)
         {
            // Any exception from parsing the request, reading the name or the check above lands
            // here and is reported as an upload failure, with the message kept as error data for
            // the next page.
            sessMgr.getLogger().error(this, L_IMP_FAIL + e + " " +e.getMessage());
            sessMgr.setLastError(24501);    // Unable to upload Custom Template
            sessMgr.setLastErrorData(e.getMessage());
            try
            {
               sessMgr.setSubstepStatus ("telephony.CustomTemplate", 4);
               sessMgr.save();
            }catch( Exception e1 ){ sessMgr.getLogger().error(this,e1.getMessage()); }
            redirect("1");
            return null;
         }

         // The parser returns the locale the uploaded template declares, checking it against the
         // built-in CustomTemplate_en_US.properties; any parse error goes to the catch below.
         output(sessMgr.getStringFactory().get(K_PARSING));

         try
         {
            // Perform Parse with following param (Custom Template, Default Template, Logger)
            Locale countryVersion = CustomTemplateParser.exec( uploadedPath,
                  sessMgr.getClassesPath() + "CustomTemplate_en_US.properties",
                  sessMgr.getLogger());

            // This is the locale chosen earlier in the wizard and kept as a persistent object;
            // prepareConfiguration reads the same object again.
            Locale countrySelected = (Locale)sessMgr.getPersistentObject("telephonyLocale");

            // Null Check
            if( null == countrySelected )
            {
               // Without a selected locale the template cannot be matched, so processing stops
               // with its own error code instead of a null pointer during the comparison below.
               sessMgr.getLogger().error( this, sessMgr.getErrorFactory().mapError(24503) );
               sessMgr.setLastError(24503); // Locale object null
               try
               {
                  sessMgr.setSubstepStatus ("telephony.CustomTemplate", 4);
                  sessMgr.save();
               }catch( Exception e ){ sessMgr.getLogger().error(this,e.getMessage()); }
               redirect("1");
               return null;
            }

            // A template made for another country is rejected; for example, a template declaring
            // de_DE while en_US is selected gives error 24504.
            if( !countryVersion.equals( countrySelected ))
            {
               String logMsg = "Country Selected: " + countrySelected +
               " | Custom Template Country Version: " + countryVersion;
               sessMgr.getLogger().debug( this, logMsg );
               sessMgr.setLastError(24504);
               try
               {
                  sessMgr.setSubstepStatus ("telephony.CustomTemplate", 4);
                  sessMgr.save();
               }catch( Exception e ){ sessMgr.getLogger().error(this,e.getMessage()); }
               redirect("1");
               return null;
            }

            output(sessMgr.getStringFactory().get(K_PARSE_SUCC));
         }
         catch (Exception e)
         {
            // Exceptions from the parser and from the locale lookup both end here as a parse
            // error, with the message kept as error data.
            sessMgr.getLogger().error(this, e.getMessage());
            sessMgr.setLastError(24502);   // Parse error
            sessMgr.setLastErrorData(e.getMessage());
            try
            {
               sessMgr.setSubstepStatus ("telephony.CustomTemplate", 4);
               sessMgr.save();
            }catch( Exception e1 ){ sessMgr.getLogger().error(this,e1.getMessage()); }
            redirect("1");
            return null;
         }
         finally
         {
            // Runs after a successful parse and after every early return above, so the uploaded
            // copy is removed from disk once its locale has been checked. If deletion fails, the
            // file is marked for removal when the JVM exits.
            try
            {
               File upload = new File(uploadedPath);
               if(!upload.delete())
               {
                  sessMgr.getLogger().warning(this, L_DELETE_FAIL + uploadedPath + L_DELETE_ON_EXIT);
                  upload.deleteOnExit();
               }
            }
            catch (Exception e)
            {
               sessMgr.getLogger().error(this, e.getMessage());
            }
         }
      }

      try
      {
         // Must run before any of the helpers below, since it sets the logger, stringFactory,
         // localeCountry and parameter-factory fields they use. The logger field is null until
         // this call.
         prepareConfiguration(overwrite,selection);
      }
      catch(TelephonyException e)
      {
         sessMgr.setLastError(e.getErrorID());
         sessMgr.setLastErrorData(e.getErrorMsg());
         redirect("1");
         return null;
      }

      //if overwrite
      if(overWriteValue == true)
      {
         // Declared outside the try so the catch can store the tester's message in the session
         // when validation fails.
         String error = null;
         try
         {
            // Clears the FAC settings and both FAC and DAC dial-plan entries first, so entries
            // left from a previous template cannot clash with the new one.
            cleanupFAC();
            removeFACfromDialplan();
            removeDACfromDialplan();

            //Validate the customized template if this is the first time to import customized template
            if(customParamFactory!=null)
            {
               // A non-null customParamFactory means a custom template was chosen. It is checked
               // against the switch, and that check also writes its DAC, TAC and FAC changes,
               // instead of changeTAC and configureDialPlanFAC below.
               output(stringFactory.get(OUTPUT_VALIDATION));

               //Error: validation template has Dialplan conflict
               error = testCustomizedTemplate();
               // testCustomizedTemplate returns a message describing the conflict, or null when
               // the template fits. A message turns into INVALID_FILE_CONTENTS so the catch below
               // can keep it for the error page.
               if(error!=null)
               {
                  throw new TelephonyException(TelephonyResultCode.INVALID_FILE_CONTENTS);
               }

               output(stringFactory.get(OUTPUT_VALIDATION_COMPLETE));

               // Records which numbered bundle was imported, so a later visit without overwrite
               // reloads it in prepareConfiguration.
               sessMgr.setAttribute("telephonyCustomFileName", newFileNameForParameterFactory);
            }
            else
            {
               // Default template: trunk access codes and DAC are set first, then FAC entries are
               // added to the dial plan from the default bundle.
               changeTAC();
               configureDialPlanFAC();
            }
            // prepareConfiguration reads this attribute back on a later run without overwrite to
            // decide between the default and custom bundles.
            sessMgr.setAttribute("telephonyTemplatePropertyFileType", selection);


            // Stations and hunt groups are redone only on overwrite, after the dial plan holds the
            // new codes.
            changeStationCoveragePath();
            changeStationButtonAssignment();
            changeHuntGroupNumber();
         }
         catch(TelephonyException e)
         {
            logger.error(this, "Overwrite parameters are failed" + e);
            //Error: validation template has Dialplan conflict
            if (e.getErrorID() == TelephonyResultCode.INVALID_FILE_CONTENTS)
            {
               // Only a validation failure carries the tester's detailed message. Other errors
               // leave the attribute unchanged.
               sessMgr.setAttribute("telephonyTemplateError", error);
            }
            sessMgr.setLastError(e.getErrorID());
            sessMgr.setLastErrorData(e.getErrorMsg());
            redirect("1");
            return null;
         }
         finally
         {
            try
            {
               File upload = new File(uploadedPath);
               if(!upload.delete())
               {
                  sessMgr.getLogger().warning(this, L_DELETE_FAIL + uploadedPath + L_DELETE_ON_EXIT);
                  upload.deleteOnExit();
               }
            }
            catch (Exception e)
            {
               sessMgr.getLogger().error(this, e.getMessage());
            }
         }
      }

      // Everything from here runs on both the overwrite and the plain paths, using whichever
      // factories prepareConfiguration built.
      output(stringFactory.get(OUTPUT_MSG_CONFIG_START));

      //configure System Feature
      try
      {
         // The steps run in this order, and the first TelephonyException stops those after it. The
         // COS and FAC messages are collected for displayConfigMsg, and saving the translation
         // comes last so it only happens after every step succeeded.
         configureSystemFeature();
         configureCoveragePath();
         String cosConfigResult = configureCOS();
         configureDialPlanFACandDAC();
         String facConfigMsg = configureFAC();
         displayConfigMsg(cosConfigResult,facConfigMsg);
         saveTranslation();
      }
      catch(TelephonyException e)
      {
         sessMgr.setLastError(e.getErrorID());
         sessMgr.setLastErrorData(e.getErrorMsg());
         redirect("1");
         return null;
      }

      try
      {
        // Status 2 marks the substep as done, as opposed to the 4 set on failure; a save error is
        // only logged, so the success redirect still happens.
        sessMgr.setSubstepStatus ("telephony.CustomTemplate", 2);
        sessMgr.save();
      }
      catch( Exception e )
      {
         sessMgr.getLogger().error(this,e.getMessage());
      }

      redirect("0");
      return null;
   }

   /*****************************************************************************
   * Private upload() method for CustomTemplateProgress
   ****************************************************************************/
   private String upload(HttpServletRequest req, SessionManager sessMgr) throws Exception
   {
      // The parser reads the whole multipart body from the request stream, so this must happen
      // before anything else reads the stream.
      MultipartParser parser = new com.jaltatia.si.aiw.util.MultipartParser();

      parser.parse(req.getContentType(), req.getContentLength(), req.getInputStream(), new Properties());

      sessMgr.getLogger().info(this, L_IMP_SUCC);

      // Only the directory is returned; process appends the file name.
      return parser.getOutputDirectory();
   }

   /**
    * Sets the shared fields that the later helpers depend on. It throws TelephonyException so that
    * process can turn the failure into an error redirect.
    */
   private void prepareConfiguration( String isOverwrite, String selectionType) throws TelephonyException
   {
      String propertyFile = null;
      // logger and stringFactory are copied into fields here, so helpers that use them must not
      // run before this method.
      logger = sessMgr.getLogger();
      stringFactory = sessMgr.getStringFactory();

      // isOverwrite cannot be null here because process rejects null form values first; anything
      // other than "yes" counts as no.
      if (isOverwrite.equals("yes"))
      {
         overWriteValue = true;
         propertyFile = selectionType;
      }
      else // isOverwrite = no
      {
         // Without overwrite, the template type comes from the attribute saved by an earlier
         // overwrite run, falling back to "default" on the first run.
         propertyFile = sessMgr.getAttribute("telephonyTemplatePropertyFileType");
         if (propertyFile==null)
         {
            propertyFile = "default";
         }
      }
      logger.debug(this, "propertyFile = " + propertyFile);

      Locale locale = null;
      try
      {
         // Any failure here, including a cast error or an error building the bundle, is reported
         // as a failure to read the persistent object.
         locale = (Locale)sessMgr.getPersistentObject("telephonyLocale");
         defaultParamFactory = new ParameterFactory ("AIWTelephonyBundle",
                                                     locale,
                                                     logger);
      }
      catch(Exception e)
      {
         logger.error(this,"Failed to get the persistent LOCALE object.");
         throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
      }

      // For "custom", overwrite makes a fresh numbered copy and loads it; otherwise the bundle
      // named in the session by an earlier import is loaded. A missing bundle or a failed copy
      // becomes MISSING_CUSTOM_RESOURCE_ERROR. For any other type customParamFactory stays null,
      // which the helpers read as the default template.
      if (propertyFile.equals("custom"))
      {
         try
         {
            if (overWriteValue == true)
            {
               String newCustomPropertyFileName = customPropertyFileCopy();
               customParamFactory = new ParameterFactory();
               customParamFactory.setCustomBundle(newCustomPropertyFileName, logger);
            }
            else
            {
               String customFileName = sessMgr.getAttribute("telephonyCustomFileName");
               customParamFactory = new ParameterFactory();
               customParamFactory.setCustomBundle(customFileName, logger);
            }
         }
         catch(MissingResourceException e)
         {
            logger.error(this, "Failed to get the custom template property.");
            throw new TelephonyException(TelephonyResultCode.MISSING_CUSTOM_RESOURCE_ERROR, e.getMessage());
         }
      }

      // The country code only, such as "US" for en_US, is kept because the locale-specific
      // configuration classes differ by that suffix alone.
      localeCountry = locale.getCountry();
   }

   /**
    * Copies the fixed CustomTemplate_en_US.properties in the classes path to a new numbered file
    * and returns its base name for use as a bundle name. A copy failure is thrown as
    * MissingResourceException so prepareConfiguration's catch handles it.
    */
   private String customPropertyFileCopy()
   {
      String path = sessMgr.getClassesPath();
      String prefixFileName = "CustomTemplate";
      String suffixFileName = "_en_US.properties";
      String from_FileName = path + prefixFileName + suffixFileName;
      File from_file = new File(from_FileName);
      // Only logged; a missing source file shows up when the FileInputStream below fails, and that
      // becomes a MissingResourceException.
      if (!from_file.exists())
      {
         logger.debug(this, from_FileName + " file does not exist.");
      }
      else
      {
         logger.debug(this, from_FileName + " file exists.");
      }

      // The import count kept in the session picks the next number. With no attribute it starts at
      // 1; a stored "3" starts at 4.
      String strFileImportCount = sessMgr.getAttribute("telephonyCustomFileImportCount");
      int intFileImportCount = 0;
      if (strFileImportCount == null)
      {
         intFileImportCount = 1;
      }
      else
      {
         intFileImportCount = (new Integer(strFileImportCount)).intValue();
         intFileImportCount++;
      }


      File temp_file = null;
      String to_fileName = null;
      // Tries names in turn. If the candidate file already exists it is deleted and the counter
      // moves on, so the loop ends at the first number with no file. Example: start 4 with
      // CustomTemplate4_en_US.properties present leads to that file being deleted and
      // CustomTemplate5_en_US.properties being used.
      while (true)
      {
         to_fileName = path + prefixFileName + (new Integer(intFileImportCount)).toString() + suffixFileName;
         temp_file = new File(to_fileName);
         if (!temp_file.exists())
         {
            break;
         }
         else
         {
            temp_file.delete();
            intFileImportCount++;
         }
      }

      logger.debug(this, "New custom property name:" + to_fileName);

      // The bundle name leaves out the "_en_US.properties" suffix, for example "CustomTemplate5".
      newFileNameForParameterFactory = prefixFileName + (new Integer(intFileImportCount)).toString();
      File to_file = new File(to_fileName);

      FileInputStream from = null;
      FileOutputStream to = null;
      try
      {
         from = new FileInputStream(from_file);
         to = new FileOutputStream(to_file);
         // Plain byte copy in 4096-byte blocks until read returns -1.
         byte[] buffer = new byte[4096];
         int bytes_read;

         while ((bytes_read = from.read(buffer))!=-1)
         {
            to.write(buffer,0,bytes_read);
         }
      }
      catch (Exception ex)
      {
         logger.error(this, "Copying file error");
         // Uses the bundle name as the class-name argument so the exception names the resource
         // that could not be made.
         throw new MissingResourceException("Copying file error: " + ex.getMessage(),
                                            newFileNameForParameterFactory, "");
      }
      finally
      {
         // Both streams are closed in finally even when the copy failed; close errors are ignored
         // because the outcome has already been decided.
         if (from != null)
         {
          try
          {
             from.close();
          }
          catch (IOException e)
          {
          }
         }
         if (to != null)
         {
          try
          {
             to.close();
          }
          catch (IOException e)
          {
          }
         }
      }
      // The count is stored only after a successful copy, so the next import starts above the
      // number used now.
      sessMgr.setAttribute("telephonyCustomFileImportCount", (new Integer(intFileImportCount)).toString());

      return newFileNameForParameterFactory;
   }

   /**
    * Opens the six interfaces the tester needs and builds it with both factories and the locale
    * country. An IOException while opening becomes OSSI_CONNECTION_FAILURE. It is called both by
    * testCustomizedTemplate and by configureDialPlanFACandDAC.
    */
   private CustomTemplateTester getCustomTemplateTesterObject() throws TelephonyException
   {
      CustomTemplateTester tester = null;
      DialplanAnalysisInterface dialPlan = null;
      StationInterface station = null;
      SysCustOptionsInterface sysCustOpt = null;
      SysFeaturesInterface sysFeature = null;
      MaintenanceInterface maintenance = null;
      ServerInterface server = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
         station = (StationInterface)sessMgr.getInterfaceFactory().createAdminInterface("Station");
         sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
         sysFeature = (SysFeaturesInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
         maintenance = (MaintenanceInterface)sessMgr.getInterfaceFactory().createAdminInterface("Maintenance");
         server = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
     }
      tester = new CustomTemplateTester(defaultParamFactory, customParamFactory, dialPlan, station,
                                        sysCustOpt, sysFeature, maintenance, localeCountry, logger, server);

      return tester;
   }

   /**
    * Checks the custom template against the switch by applying its DAC, TAC and FAC codes step by
    * step. It returns the tester's message at the first conflict, after undoing the TAC changes,
    * or null when all steps pass. A TelephonyException from any step is rethrown as
    * CHANGE_DIAL_PLAN_ERROR.
    */
   private String testCustomizedTemplate() throws TelephonyException
   {

      DialplanAnalysisInterface dialPlan = null;
      TrunkGroupInterface trunkGroup = null;
      ListInterface listTrunkGroupImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
         trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
         listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      try
      {
         CustomTemplateTester tester = getCustomTemplateTesterObject();
         // The tester's own check runs first; a message here returns before anything on the switch
         // has been changed.
         String result = tester.testCustomizedTemplate();
         if (result != null)
         {
            return result;
         }

         // null means the switch reported no trunk groups, so there are no access codes to move
         // and oldTAC stays null.
         Vector trunkInfo = getExistingTrunkInfo(listTrunkGroupImpl);
         Vector oldTAC = null;
         DialPlanConfigImpl dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);

         if (trunkInfo != null && trunkInfo.size() > 0)
         {
            // Trunks are moved to temporary access codes and the DAC entries cleared, so the
            // template's DAC entry can be added without clashing with the current TACs.
            oldTAC = setTempTAC(dialPlan, trunkGroup,trunkInfo);
            dialPlanConfigImpl.cleanupDialplanDAC();
         }

         //Configure DAC with customized template
         result = tester.configDialPlanDAC();
         if (result != null)
         {
            // On a DAC conflict the trunks go back to their old codes; with no trunks, resetTAC
            // returns without doing anything.
            resetTAC(oldTAC);
            return result;
         }

         if (trunkInfo != null && trunkInfo.size() > 0)
         {
            //set TAC
            TrunkGroupConfigImpl trunkGroupConfigImpl = new TrunkGroupConfigImpl(trunkGroup, logger);
            // Once the DAC entry is in place the trunks get their real access codes from the
            // template, and the DAC entries used during the change are cleared again.
            trunkGroupConfigImpl.setTAC(defaultParamFactory, customParamFactory, trunkInfo, localeCountry);

            dialPlanConfigImpl.cleanupDialplanDAC();
         }

         //configure Dial plan of FAC
         result = tester.configDialPlanFAC();
         if (result != null)
         {
            // A FAC conflict also removes any FAC entries this run added before the TACs are
            // restored.
            removeFACfromDialplan();
            resetTAC(oldTAC);
            return result;
         }

      }
      catch(TelephonyException e)
      {
         logger.error(this, "Failed to test the customized template against dialplan.");
         throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR, e.getMessage());
      }

      return null;
   }

   /**
    * Builds the system-feature configurator for the current country by reflection and runs it. For
    * localeCountry "US" the class is SysFeatureConfigImplUS, and it must have a public constructor
    * taking two ParameterFactory objects, the two interfaces and the logger in that order. A
    * missing class, a constructor mismatch or a constructor error all become GET_CONFIG_OBJ_ERROR.
    */
   private void configureSystemFeature() throws TelephonyException
   {
      SysCustOptionsInterface sysCustOpt = null;
      SysFeaturesInterface sysFeature = null;
      SysFeatureConfigInterface sysFeatureConfigImpl = null;

      try
      {
         sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
         sysFeature = (SysFeaturesInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      try
      {
         Class implClass = Class.forName("com.jaltatia.si.aiw.telephony.SysFeatureConfigImpl" + localeCountry);
         Class[] parameterTypes = {Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface"),
                                   Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
         Constructor constructor = implClass.getConstructor(parameterTypes);
         Object [] parameter = {defaultParamFactory, customParamFactory, sysCustOpt, sysFeature, logger};
         sysFeatureConfigImpl = (SysFeatureConfigInterface)constructor.newInstance(parameter);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to create a class which implement SysFeaturesInterface." + e);
         throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
      }

      sysFeatureConfigImpl.config();
   }

   /**
    * Configures coverage paths through a country-specific class found by reflection. The list of
    * already-configured paths is read from the persistent store before the call and written back
    * under the same key after it.
    */
   private void configureCoveragePath() throws TelephonyException
   {
      CoveragePathInterface coverage = null;
      CoveragePathConfigInterface coveragePathConfigImpl = null;
      Vector configuredCoveragePath = null;
      try
      {
         // A missing or wrongly typed persistent object ends the step with
         // GET_PERSISTENT_OBJ_ERROR before any interface is opened.
         configuredCoveragePath = (Vector)sessMgr.getPersistentObject("telephonyConfiguredCoveragePath");
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to get the persistent configured coverage path Vector object.");
         throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
      }

      try
      {
         coverage = (CoveragePathInterface)sessMgr.getInterfaceFactory().createAdminInterface("CoveragePath");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      try
      {
         Class implClass = Class.forName("com.jaltatia.si.aiw.telephony.CoveragePathConfigImpl" + localeCountry);
         Class[] parameterTypes = {Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface"),
                                   Class.forName("java.util.Vector"),
                                   Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
         Constructor constructor = implClass.getConstructor(parameterTypes);
         Object [] parameter = {defaultParamFactory, customParamFactory, coverage, configuredCoveragePath, logger};
         coveragePathConfigImpl = (CoveragePathConfigInterface)constructor.newInstance(parameter);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to create a CoveragePathConfig class. " + e);
         throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
      }

      coveragePathConfigImpl.config();

      try
      {
         // Written back only after config() returns, so a failed configuration leaves the stored
         // object as it was.
         sessMgr.storePersistentObject("telephonyConfiguredCoveragePath", configuredCoveragePath);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to save the persistent object");
         throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
      }
   }

   /**
    * Configures classes of service through the country-specific COSConfigImpl class, built by
    * reflection with the platform-default COS list from the persistent store. It returns the
    * configurator's result text, which process passes to displayConfigMsg; null means no extra
    * message.
    */
   private String configureCOS() throws TelephonyException
   {
      COSInterface cos = null;
      COSConfigInterface cosConfigImpl = null;
      SysCustOptionsInterface sysCustOpt = null;
      SysFeaturesInterface sysFeature = null;
      Vector cosPlatformDefault = null;

      try
      {
         cosPlatformDefault = (Vector)sessMgr.getPersistentObject("telephonyPlatformDefaultCOS");
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to get the persistent cos platform default object.");
         throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
      }

      try
      {
         cos = (COSInterface)sessMgr.getInterfaceFactory().createAdminInterface("COS");
         sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
         sysFeature = (SysFeaturesInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      try
      {
         Class implClass = Class.forName("com.jaltatia.si.aiw.telephony.COSConfigImpl" + localeCountry);
         Class[] parameterTypes = {Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface"),
                                   Class.forName("java.util.Vector"),
                                   Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.StringFactory")};
         Constructor constructor = implClass.getConstructor(parameterTypes);
         Object [] parameter = {defaultParamFactory,
                                customParamFactory,
                                cos,
                                sysCustOpt,
                                sysFeature,
                                cosPlatformDefault,
                                logger,
                                stringFactory};
         cosConfigImpl = (COSConfigInterface)constructor.newInstance(parameter);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to create a COS class. " + e);
         throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
      }

      return cosConfigImpl.config();
   }

   /**
    * Removes FAC entries from the dial plan through a fresh analysis interface. It is used both
    * before reconfiguring and to undo a failed FAC test.
    */
   private void removeFACfromDialplan() throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      DialPlanConfigInterface dialPlanConfigImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }
      dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
      dialPlanConfigImpl.cleanupDialplanFAC();
   }

   /**
    * Same as removeFACfromDialplan but clears the DAC entries.
    */
   private void removeDACfromDialplan() throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      DialPlanConfigInterface dialPlanConfigImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }
      dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
      dialPlanConfigImpl.cleanupDialplanDAC();
   }

   /**
    * Adds FAC dial-plan entries from the default bundle; only the default overwrite path calls it.
    */
   private void configureDialPlanFAC() throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      DialPlanConfigInterface dialPlanConfigImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }
      dialPlanConfigImpl = new DialPlanConfigImpl(defaultParamFactory, dialPlan, logger);
      dialPlanConfigImpl.configFAC();
   }

   /**
    * Makes sure the dial plan holds DAC and FAC entries on every run. For a custom template, the
    * tester adds each entry type only if the dial plan has none, and reads the FAC codes from the
    * template before adding FAC. For the default template FAC entries are configured, and the DAC
    * entry is added back only if it was removed.
    */
   private void configureDialPlanFACandDAC() throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      DialPlanConfigInterface dialPlanConfigImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      if (customParamFactory != null)
      {
         CustomTemplateTester tester = getCustomTemplateTesterObject();
         dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
         if(dialPlanConfigImpl.doesEntryExist("dac")==false)
         {
            tester.configDialPlanDAC();
         }
         if (dialPlanConfigImpl.doesEntryExist("fac")==false)
         {
            tester.getFACfromCustomTemplate();
            tester.configDialPlanFAC();
         }
      }
      else
      {
         dialPlanConfigImpl = new DialPlanConfigImpl(defaultParamFactory, dialPlan, logger);
         dialPlanConfigImpl.configFAC();
         dialPlanConfigImpl.configureDialPlanDACIfDACEntryRemoved();
      }
   }

   /**
    * Configures the feature access codes and returns a message for the page. A custom template
    * uses FACConfigImpl directly and returns null, so no FAC message is shown; otherwise the
    * country-specific class is built by reflection and its message is returned.
    */
   private String configureFAC() throws TelephonyException
   {
      FeatureAccessCodesInterface fac = null;
      SysCustOptionsInterface sysCustOpt = null;
      FACConfigInterface facConfigImpl = null;

      try
      {
         fac = (FeatureAccessCodesInterface)sessMgr.getInterfaceFactory().createAdminInterface("FeatureAccessCodes");
         sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      // If a customized FAC template is specified, this will be used to configure FAC
      if (customParamFactory != null)
      {
         FACConfigImpl facConfig = new FACConfigImpl(customParamFactory, fac, sysCustOpt, logger, stringFactory);
         facConfig.config();
         return null;
      }

      try
      {
         Class implClass = Class.forName("com.jaltatia.si.aiw.telephony.FACConfigImpl" + localeCountry);
         Class[] parameterTypes = {Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface"),
                                   Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.StringFactory")};
         Constructor constructor = implClass.getConstructor(parameterTypes);
         Object [] parameter = {defaultParamFactory, fac, sysCustOpt, logger, stringFactory};
         facConfigImpl = (FACConfigInterface)constructor.newInstance(parameter);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to create a FAC class. " + e);
         throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
      }

      facConfigImpl.config();

      return facConfigImpl.getFACconfigMsg();
   }

   /**
    * Delegates the FAC cleanup to the translation manager, which is given the session and this
    * page.
    */
   private void cleanupFAC()throws TelephonyException
   {
      TelephonyTranslationMgr translationMgr = new TelephonyTranslationMgr(sessMgr, this);
      translationMgr.cleanupFAC();
   }

   /**
    * Applies the template's coverage path to the listed stations; both factories are passed so the
    * station helper can choose between them.
    */
   private void changeStationCoveragePath() throws TelephonyException
   {
      StationInterface station = null;
      ListStationInterface listStation = null;
      StationConfigImpl stationConfigImpl = null;

      try
      {
         station = (StationInterface)sessMgr.getInterfaceFactory().createAdminInterface("Station");
         listStation = (ListStationInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListStation");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      stationConfigImpl = new StationConfigImpl(station, logger);
      stationConfigImpl.changeStationCoveragePath(defaultParamFactory, customParamFactory, listStation);
   }

   private void changeStationButtonAssignment() throws TelephonyException
   {
      StationInterface station = null;
      ListStationInterface listStation = null;
      StationConfigImpl stationConfigImpl = null;

      try
      {
         station = (StationInterface)sessMgr.getInterfaceFactory().createAdminInterface("Station");
         listStation = (ListStationInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListStation");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      // The voice-mail name from an earlier step is passed on as the audix extension; when unset
      // an empty string is used, so the call always receives a value.
      String audixExt = sessMgr.getAttribute("telephonyVoiceMailName");
      if (audixExt == null)
      {
         audixExt = "";
      }

      stationConfigImpl = new StationConfigImpl(station, logger);
      stationConfigImpl.changeStationButtonAssignment(defaultParamFactory, customParamFactory, listStation, audixExt);
   }

   /**
    * Assigns trunk access codes and the DAC entry from the chosen template. With no trunk groups
    * only the DAC is configured. Otherwise trunks are moved to temporary codes, the DAC is
    * configured, the real codes are set and the leftover DAC entries cleared. If that last part
    * fails, the trunks are put back with resetTAC before the original exception is rethrown.
    */
   private void changeTAC() throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      ListInterface listTrunkGroupImpl = null;
      TrunkGroupInterface trunkGroup = null;
      DialPlanConfigImpl dialPlanConfigImpl = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
         trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
         listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      Vector trunkInfo = getExistingTrunkInfo(listTrunkGroupImpl);

      // The factory given to the dial-plan helper decides which template's DAC values it reads; a
      // custom template also needs the locale country.
      if (customParamFactory != null)
      {
         dialPlanConfigImpl = new DialPlanConfigImpl(customParamFactory, dialPlan, logger);
      }
      else
      {
         dialPlanConfigImpl = new DialPlanConfigImpl(defaultParamFactory, dialPlan, logger);
      }

      if (trunkInfo == null || trunkInfo.size() == 0)
      {
         if (customParamFactory != null)
         {
            dialPlanConfigImpl.configCustomDAC(localeCountry);
         }
         else
         {
            dialPlanConfigImpl.configDAC();
         }
         return;
      }

      // The temporary TACs must be set before the DAC is configured, so the new DAC entry does not
      // clash with the trunks' current codes.
      Vector tacVector = setTempTAC(dialPlan, trunkGroup, trunkInfo);

      //clean DAC dialed string during the TAC assignment
      dialPlanConfigImpl.cleanupDialplanDAC();

      if (customParamFactory != null)
      {
         dialPlanConfigImpl.configCustomDAC(localeCountry);
      }
      else
      {
         dialPlanConfigImpl.configDAC();
      }

      try
      {
         TrunkGroupConfigImpl trunkGroupConfigImpl = new TrunkGroupConfigImpl(trunkGroup, logger);
         trunkGroupConfigImpl.setTAC(defaultParamFactory, customParamFactory, trunkInfo, localeCountry);

         //clean DAC dialed string during the TAC assignment
         dialPlanConfigImpl.cleanupDialplanDAC();
      }
      catch(TelephonyException e)
      {
         logger.error(this, "Failed to assign TACs");
         resetTAC(tacVector);
         throw e;
      }

   }

   /**
    * Moves every listed trunk group to temporary access codes and returns their previous codes for
    * resetTAC. The template's TAC for trunk group 1 is the reference for finding a free temporary
    * DAC range. Each pass asks for a fresh range; a conflict with an extension only logs and
    * counts, and the final failure is rethrown. For example, 21 conflicts followed by a success
    * return normally.
    */
   private Vector setTempTAC(DialplanAnalysisInterface dialPlan, TrunkGroupInterface trunkGroup,Vector trunkInfo)throws TelephonyException
   {
      String tacKey = "TrunkGroup.1.TAC";
      String tac = null;

      if (customParamFactory != null)
      {
         // The key must exist in the chosen bundle; the value is trimmed because property values
         // may carry spaces.
         tac = customParamFactory.get(tacKey).trim();
      }
      else
      {
         tac = defaultParamFactory.get(tacKey).trim();
      }

      TrunkGroupConfigImpl trunkGroupConfigImpl = null;
      DialPlanConfigImpl dialPlanConfigImpl = null;
      Vector oldTAC = null;
      int failureCount = 0;
      while (true)
      {
         dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
         DialPlanSearchResult dacResult = dialPlanConfigImpl.getTempDacEntry(tac);
         String dacStartingStr = dacResult.getDialedString();
         int totalLength = dacResult.getLength();

         trunkGroupConfigImpl = new TrunkGroupConfigImpl(trunkGroup, logger);
         try
         {
            oldTAC = trunkGroupConfigImpl.setTempTAC(trunkInfo, dacStartingStr, totalLength);
            break;
         }
         catch(TelephonyException e)
         {
           logger.info(this, "The temp TAC starting number conflicts with the extension number." +
           "Try again");
           failureCount++;
           if (failureCount >= MAX_TEMP_TAC_TRIES)
           {
              logger.error(this, "Failed to set the temp TACs");
              throw e;
           }
         }
      }
      return oldTAC;
   }

   /**
    * Restores the trunk groups' earlier access codes from the vector setTempTAC returned. Trunks
    * are listed again and moved to temporary codes first. With no trunks it does nothing, and with
    * a null or empty vector it stops after that move. Otherwise the first old code is used to
    * configure the DAC, the old codes are set and the DAC entries are cleared.
    */
   private void resetTAC(Vector tacVector)throws TelephonyException
   {
      DialplanAnalysisInterface dialPlan = null;
      ListInterface listTrunkGroupImpl = null;
      TrunkGroupInterface trunkGroup = null;

      try
      {
         dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");
         trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
         listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      Vector trunkInfo = getExistingTrunkInfo(listTrunkGroupImpl);
      if (trunkInfo == null || trunkInfo.size() == 0)
      {
         return;
      }

      // set temp TAC
      setTempTAC(dialPlan, trunkGroup,trunkInfo);

      if (tacVector == null || tacVector.size() == 0)
      {
         return;
      }

      // Only the first old code is used for the DAC entry; all the old codes go to setOldTAC.
      String tac = (String)tacVector.elementAt(0);

      DialPlanConfigImpl dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
      dialPlanConfigImpl.configOldDAC(tac, localeCountry);

      TrunkGroupConfigImpl trunkGroupConfigImpl = new TrunkGroupConfigImpl(trunkGroup, logger);
      trunkGroupConfigImpl.setOldTAC(trunkInfo, tacVector);

      //clean DAC dialed string during the TAC assignment
      dialPlanConfigImpl.cleanupDialplanDAC();
   }

   /**
    * Lists trunk groups through the given interface and returns its data vector. The switch's "No
    * data in the system to list" error, matched at the end of the message, is read as no trunks
    * and gives null. Any other admin error becomes CHANGE_TRUNK_GROUP_ERROR.
    */
   private Vector getExistingTrunkInfo( ListInterface listTrunkGroupImpl )throws TelephonyException
   {
      // List trunk groups, Can throw TelephonyException
      try
      {
         listTrunkGroupImpl.list();
      }
      catch (OssiAdminException e)
      {
         if (e.getMessage().matches("^.*No data in the system to list$"))
         {
            logger.info(this, "Caught Expected Exception - Checking For Trunk Groups");
         }
         else
         {
            logger.error(this, "ListTrunkGroupImpl.list() Failed");
            throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());
         }

         return null;
      }

      return listTrunkGroupImpl.getData();
   }

   /**
    * Renumbers the configured hunt groups with the template's values through a country-specific
    * class. It does nothing when no voice-mail name is set or no hunt group has been configured
    * yet. The configured-group vector is written back to the persistent store afterwards.
    */
   private void changeHuntGroupNumber()throws TelephonyException
   {
      HuntGroupConfigInterface huntGroupConfigImpl = null;
      HuntGroupInterface hunt = null;
      Vector configuredHuntGroup = null;
      Vector huntGroupMembers = null;

      String audixExt = sessMgr.getAttribute("telephonyVoiceMailName");

      if (audixExt == null || audixExt.length() == 0)
      {
         return ;
      }

      try
      {
         configuredHuntGroup = (Vector)sessMgr.getPersistentObject("telephonyConfiguredHuntGroup");
         huntGroupMembers = (Vector)sessMgr.getPersistentObject("telephonyHuntGroupMember");
         // A null vector throws here and is reported through the catch below as
         // GET_PERSISTENT_OBJ_ERROR.
         if (configuredHuntGroup.size()==0)
         {
            logger.debug(this, "Hunt Group has not been configured yet.");
            return;
         }
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to get the persistent configured hunt group vector object.");
         throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
      }

      try
      {
         hunt = (HuntGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("HuntGroup");
      }
      catch(IOException e)
      {
         logger.error(this, "Failed open connection to OSSI");
         throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
      }

      try
      {
         Class implClass = Class.forName("com.jaltatia.si.aiw.telephony.HuntGroupConfigImpl" + localeCountry);
         Class[] parameterTypes = {Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
                                   Class.forName("java.lang.String"),
                                   Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface"),
                                   Class.forName("java.util.Vector"),
                                   Class.forName("java.util.Vector"),
                                   Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
         Constructor constructor = implClass.getConstructor(parameterTypes);
         Object [] parameter = {defaultParamFactory, customParamFactory, audixExt, hunt, configuredHuntGroup, huntGroupMembers, logger};
         huntGroupConfigImpl = (HuntGroupConfigInterface)constructor.newInstance(parameter);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to create a Hunt Group class. " + e);
         throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
      }

      huntGroupConfigImpl.changeHuntGroupNumber();

      try
      {
         sessMgr.storePersistentObject("telephonyConfiguredHuntGroup", configuredHuntGroup);
      }
      catch(Exception e)
      {
         logger.error(this, "Failed to save the persistent object");
         throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
      }
   }

   /**
    * Saves the switch translation so the changes are kept. A null server interface and a false
    * return both give SAVE_TRANSLATION_ERROR.
    */
   private void saveTranslation()throws TelephonyException
   {
      logger.debug(this, "Going to save translation");
      ServerInterface svrIf
            = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");

      if (svrIf == null)
      {
         logger.error(this, "Failed to save a translation");
         throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
      }

      if ( !svrIf.saveTrans() )
      {
         logger.error(this, "Failed to save a translation");
         throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
      }
   }

   /**
    * Prints the COS and FAC messages, each after a line break, and then the finish message. With
    * neither message present only the finish message is printed and sleep gets 1; otherwise sleep
    * gets 6, so the extra messages stay on the page longer before the redirect.
    */
   private void displayConfigMsg(String cosConfigResult, String facConfigMsg)
   {
      int sleepSecond = 1;
      if (cosConfigResult == null && facConfigMsg == null)
      {
         output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));
         sleep(sleepSecond);
         return;
      }

      if (cosConfigResult != null)
      {
         output("<br>");
         output(cosConfigResult);
      }

      if (facConfigMsg != null)
      {
         output("<br>");
         output(facConfigMsg);
      }

      output("<br>");
      output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));
      sleepSecond = 6;
      sleep(sleepSecond);
   }
}
