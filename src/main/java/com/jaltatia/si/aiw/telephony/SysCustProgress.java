package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionException;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * <p>Title: SysCustProgress </p>
 * <p>Description: This class is designed to display progress when checking
   avength/ARS</p>
 */

public class SysCustProgress extends ProgressBase implements PageViewInterface {

  private AiwLogWriter logger = null;
  private SessionManager sessMgr = null;
  
  private static final String TITLE = "Telephony";
  private static final String PAGE_NAME = "telephony.Country";

  /**
   * These are keys looked up in the string factory, not the displayed text.
   */
  public final String OUTPUT_MSG_CHECK_ARS_START =
      "Telephony.SysCustProgress.Msg.Check_ARS_Start";
  public final String OUTPUT_MSG_CHECK_ARS_END =
      "Telephony.SysCustProgress.Msg.Check_ARS_End";


  public SysCustProgress() {

  }

  /**
   * check ARS feature availability
   *
   * @param sessMgr
   * @param req     HttpServletRequest
   * @param vCtx    Context
   * @return String String containing rendered HTML from next page or dialog to
   *                display
   */

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx){

    this.sessMgr = sessMgr;
    logger = sessMgr.getLogger();

    /* when we get back to this step we need to jump either to the
     * "customize telephony" screen if trunks were selected or endpoints else
     * we need to jump to the network review and skip the rest of this step
     * completely.
     */
    boolean needToSave = true;
    try {
        // If Media Gateways were already added, mark that step as complete
        String mediaGatewaysConfigured = sessMgr.getAttribute
            ("mediaGateways.configured");
        // Only the exact string "true" marks the gateway step complete. A null or any other value
        // leaves its status alone.
        if(mediaGatewaysConfigured != null && mediaGatewaysConfigured.equals
           ("true"))
        {
          sessMgr.setMajorStepStatus("mediaGateway", SessionManager.COMPLETE);
        }
      String upgradeRole=null;

      // init also runs later, and its result is only tested on that later call.
      init(sessMgr, vCtx);

      upgradeRole = sessMgr.getAttribute("SERVER_ROLE");

      // On this path every leading "telephony" entry is popped off the workflow stack. The visited
      // flag is not stored because needToSave is cleared.
      if (!sessMgr.isXlnSrc()) {
        // Bootstrap
        // pop the stack
        while (sessMgr.getWorkFlowMgr().peekStack().startsWith("telephony")) {
          sessMgr.getWorkFlowMgr().popStack();
        }

        needToSave = false;
        // An "upgrade" role goes to target 4, and any other or missing role goes to target 9.
        if (upgradeRole != null
            && upgradeRole.equals("upgrade")) {
          redirect("4");
          return null;
        } else {
          redirect("9");
          return null;
        }
      }

      // Get skip values and screen appropriately. depending upon what the
      // user entered when they upgraded the inventory we may need to skip
      // some of these screens.
      //
      // NOTE: skip values ONLY pertain to source servers.
      //
      String skipTelephony = sessMgr.getAttribute("SERVER_SKIP_TELEPHONY");
      String skipTrunking = sessMgr.getAttribute("SERVER_SKIP_TRUNKING");
      String skipEndpoints = sessMgr.getAttribute("SERVER_SKIP_ENDPOINTS");
      sessMgr.getAttribute("SERVER_SKIP_WARRANTY");

      // A skip flag counts as set when it is present at all, whatever its value. Endpoints is
      // checked before trunking, so having both set goes to target 4.
      if (skipTelephony != null) {
        if (skipEndpoints != null) {
          // goto network review
          redirect("4");
        } else if (skipTrunking != null) {
          // goto endpoints
          redirect("2");
        } else {
          // goto trunking
          redirect("1");
        }

        return null;
      }

      //
      // else we have some work to do so proceed as usual
      //

      sessMgr.setMajorStepStatus(PAGE_NAME, SessionManager.IN_PROGRESS);

      StringFactory stringFactory = sessMgr.getStringFactory();

      setTitle(TITLE);

      if (init(sessMgr, vCtx) == false) {
        return null;
      }

      output(stringFactory.get(OUTPUT_MSG_CHECK_ARS_START));

      boolean flag = this.isARSenable();

      if (flag == true) {
        // ARS is enable
        output(stringFactory.get(OUTPUT_MSG_CHECK_ARS_END));
        redirect("0");
        return null;
      } else {
        String errString = "ARS feature is disabled.";
        logger.error(this, errString);
        // 24100 is kept as the last error before redirecting to target 5.
        sessMgr.setLastError(TelephonyResultCode.ARS_DISABLED);
        redirect("5");
        return null;
      }
    } catch (SessionException e) {
      logger.error(this, e);
      return null;
    } catch (TelephonyException e) {
      // The error ID and message are both stored so the error page can fill in its text.
      int errorID = e.getErrorID();
      String errString = "Failed to check ARS feature availability.";
      logger.error(this, errString + " Error='" + errorID + "'.");
      sessMgr.setLastError(errorID);//Store the error ID that will be used to retrieve the error string.
      sessMgr.setLastErrorData(e.getErrorMsg());//Store the error data that will be used for placeholder substitutions in the error string.
      redirect("6");
      return null;
    } finally {
      // The finally block runs on every return above, including the early redirects. The session
      // save is attempted even when storing the visited flag fails.
      if (needToSave) {
        try {
          sessMgr.storeObject("telephonyHaveVisitedSysCustProgress",
                              new Boolean(true));
        } catch (Exception e) {
          logger.error(this,
                       "Failed to store COUNTRY_HAVE_VISITED_SYS_CUST_PROGRESS in SessionManager, continuing...");
        }
      }

      try {
        sessMgr.save();
      } catch (SessionIOException e) {
        logger.error(this, "Failed to save session step.");
      }
    }

  }

  /**
   * Check whether the ARS feature is enabled.
   * @return true: ARS is enabled.
   *         false: ARS is not enabled.
   * @throws TelephonyException
   */
   private boolean isARSenable() throws TelephonyException {

     SysCustOptionsInterface sysCustOpt=null;
     try {

       sysCustOpt = (SysCustOptionsInterface)sessMgr.
                   getInterfaceFactory().createAdminInterface("SysCustOptions");
       sysCustOpt.display();
       // Only a lowercase "y" counts as enabled.
       if (sysCustOpt.getArs().equals("y") ) {
         return true;
       } else {
         return false;
       }
     } catch (IOException e) {
       String errMsg = "Failed open connection to OSSI";
       logger.error(this,errMsg);
       throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage() );
     } catch (OssiAdminException e) {
       String errMsg;
       if(e instanceof OssiNullPointerException) {
         errMsg = "Failed to get field value";
         logger.error(this,errMsg);
         throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage() );
       }else{
           errMsg = "Failed to display System customer option";
           logger.error(this,errMsg);
           throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage() );
       }
    }
   }
}
