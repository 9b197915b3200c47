/*
 * Renders the firmware upgrade results page from what an earlier step left in the session. It
 * first reads the "firmwareUpgradeResults" vector. If that vector is absent or cannot be read, it
 * calls init and redirects, then returns null. Otherwise it fills the Velocity context with the
 * results, the string and error factories, "currentMg" and the session manager. It then stores
 * gateway details under "mgInterface", chosen by gateway model. Each lookup failure logs, sets a
 * last-error code where shown, redirects and returns null; success returns the template name.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class FirmwareResultsNB extends ProgressBase implements PageViewInterface
{
   public static final String  TEMPLATE          = "mediaGateway.FirmwareResultsNB";

   private static final String FILENAME          = "FirmwareResultsNB";
   private static final String MG_INTERFACE      = "mgInterface";
   private static final String SERIAL_NUMBER     = "serialNumber";

   public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
   {
      sessMgr.setBackEnabled(false);
      sessMgr.setContinueEnabled(true);
      Vector results = new Vector();

      try
      {
         sessMgr.getLogger().debug(this,"Getting the upgradeResult vector from session manager");

         // A stored object that is not a Vector throws ClassCastException here, which the catch
         // below turns into redirect("5").
         results=(Vector)sessMgr.getObject("firmwareUpgradeResults");

         if (results == null)
         {
            // The boolean from init is ignored here; later branches redirect only when init
            // returns true.
            init(sessMgr,vCtx);

            sessMgr.getLogger().debug(this,"UpgradeResult vector does not exist!");
            //the results are no longer in the session, so send the user back
            if(!(sessMgr.isG350() || sessMgr.isG250Type()) ){
               redirect("0");
               }
            else{
              redirect("1");}
            // Returning null tells the caller no template is to be rendered, because a redirect
            // has been issued.
            return null;
         }
      }
      catch(Exception e)
      {
         sessMgr.getLogger().error(this,"SessionManager.getObject(SESSMGR_FIRMWARE_UPGRADE_RESULTS) Failed",e);
         redirect("5");
         return null;
      }

      //put everything that needs to go on the screen into the vCtx (velocity context)

      vCtx.put("firmwareUpgrade",results);
      vCtx.put("StrMgr", sessMgr.getStringFactory());
      vCtx.put("ErrMgr", sessMgr.getErrorFactory());
      vCtx.put("currentMg",sessMgr.getAttribute("currentMg"));
      vCtx.put("SessMgr", sessMgr);

      // The model tests run in this order, and any session that is not G700, G350, G450 or G430
      // falls into the final branch, which reads the G250 object.
      if(sessMgr.isG700())
  {
     // retrieve mediagateway list from Session Manager
     ArrayList mgList = new ArrayList();

     try
     {
        mgList = (ArrayList) sessMgr.getPersistentObject("mgList");

        // When the list is missing, the page redirects with "1" only if init succeeds; either way
        // nothing is rendered.
        if(mgList == null)
        {
           if(init(sessMgr,vCtx))
           {
              redirect("1");
           }

           return null;
        }
        else
           vCtx.put("mgList", mgList);
     }
     catch(Exception e)
     {
        // If init fails, the method returns before logging or setting an error code.
        if(!init(sessMgr, vCtx))
           return null;

        AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
        sessMgr.setLastError(23002);

        redirect("5");
        return null;
     }

     //currentMg is a 1-based index into the media gateway list
     try
     {
        // currentMg is 1-based, so "2" selects mgList.get(1); a null, non-numeric or out-of-range
        // value such as "0" throws and is handled below with error 23004.
        vCtx.put(MG_INTERFACE, mgList.get( Integer.parseInt(sessMgr.getAttribute("currentMg")) - 1));
     }
     catch(Exception e)
     {
        if(!init(sessMgr, vCtx))
           return null;

        AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
        sessMgr.setLastError(23004);

        redirect("5");
        return null;
     }
  }
  else if(sessMgr.isG350())
  {
     try{
        // Only a failed cast or lookup raises an exception here; a null stored object passes the
        // cast and is put into the context as is.
        G350MediaGateway mgElement = (G350MediaGateway)sessMgr.getPersistentObject("g350MgInfo");
        vCtx.put(MG_INTERFACE, mgElement);

     }catch(Exception e){
        // Unlike the G700 branch, these branches log and set the error code before calling init,
        // so both happen even when init fails.
        AiwLogger.error(FILENAME, "Failed to get the G350 Media Gateway Information.");
        sessMgr.setLastError(23020);

        if(init(sessMgr, vCtx))
        redirect("5");

        return null;
     }

  }else if ( sessMgr.isG450()){
     try{
       G450MediaGateway mgElement = (G450MediaGateway)sessMgr.getPersistentObject("g450MgInfo");
       vCtx.put(MG_INTERFACE, mgElement);

    }catch(Exception e){
       AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway Information.");
       sessMgr.setLastError(23036);

       if(init(sessMgr, vCtx))
       redirect("5");

       return null;
    }

  }else if(sessMgr.isG430()){
      try{
        G430MediaGateway mgElement = (G430MediaGateway)sessMgr.getPersistentObject("g430MgInfo");
        vCtx.put(MG_INTERFACE, mgElement);

     }catch(Exception e){
        AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway Information.");
        sessMgr.setLastError(23037);

        if(init(sessMgr, vCtx))
        redirect("5");

        return null;
     }

  }else{
      // The same pattern holds for G250: cast the model-specific persistent object, and on any
      // exception log, set the code and redirect only if init succeeds.
      try{
        G250MediaGateway mgElement = (G250MediaGateway)sessMgr.getPersistentObject("g250MgInfo");
        vCtx.put(MG_INTERFACE, mgElement);

     }catch(Exception e){
        AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway Information.");
        sessMgr.setLastError(23027);

        if(init(sessMgr, vCtx))
        redirect("5");

        return null;
     }

  }

      // Reached only after every lookup for the current model has succeeded.
      return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

   }
}
