/*
 * Renders the modem-type selection page for a media gateway. The process method takes a gateway
 * label from the session flags and puts it in place of "#" in the localized title and prompt. It
 * then marks the step in progress, reads the stored modem choice and builds the option list.
 * Finally it fills the Velocity context and returns the template name for that gateway. If the
 * stored choice can't be read, it records the error, redirects and returns null. The syslog text
 * builds up in msg and is sent once, just before the template is returned.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/*** This is the Modem Select Menu *** */
public class ModemSelect extends ProgressBase implements PageViewInterface, ModemConstants {

    private static final String TITLE ="MediaGateway.ModemSelect.TITLE";

    private static final String MODEM_TYPE ="MediaGateway.ModemSelect.MODEM_TYPE";

    /**
     * Used as a regex by replaceAll, where "#" matches itself, so each "#" in the looked-up string
     * is replaced.
     */
    private static final String NAME_TAG = "#";

    /**
     * Overwritten on every call before the strings below read it.
     */
    private String nameTag;

    public String process(SessionManager sessMgr,
                          HttpServletRequest req,
                          Context vCtx)
    {
        final String TEMPLATE = "mediaGateway.ModemSelect";
        final String G350_TEMPLATE = "mediaGateway.G350ModemSelect";
        final String G250_TEMPLATE = "mediaGateway.G250ModemSelect";
        final String G450_TEMPLATE = "mediaGateway.G450ModemSelect";
        final String G430_TEMPLATE = "mediaGateway.G430ModemSelect";

        StringBuffer msg = new StringBuffer("");
        AiwSyslog as = new AiwSyslog();
        String logFormat = as.getSyslogFormat(sessMgr,req);

        msg.append(logFormat).append("Media Gateway - Modem Type Selection");
        AiwSyslog.setPageTitle(msg.toString());


        // Checks run in this order and the first match wins. Any gateway not matched here is
        // labelled G250.
        if ( sessMgr.isG350() )
            nameTag = "G350";
        else if ( sessMgr.isG450() )
            nameTag = "G450";
        else if ( sessMgr.isG430() )
            nameTag = "G430";
        else if ( sessMgr.isG250() )
            nameTag = "G250";
        else if ( sessMgr.isG250Bri() )
            nameTag = "G250-BRI";
        else if ( sessMgr.isG250Dcp() )
            nameTag = "G250-DCP";
        else if ( sessMgr.isG250Ds1() )
            nameTag = "G250-DS1";
        else
            nameTag = "G250";

        // For example, on a BRI gateway a title of "# Modem" becomes "G250-BRI Modem", even though
        // the attribute key and template used further down are the plain G250 ones.
        String title = sessMgr.getStringFactory().get(
                 TITLE).replaceAll(NAME_TAG,nameTag);
        String modemType = sessMgr.getStringFactory().get(
                 MODEM_TYPE).replaceAll(NAME_TAG,nameTag);

       try
       {
           // A failure here is only logged, and the page still renders.
           sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           sessMgr.save();
       }
       catch (Exception e)
       {
           sessMgr.getLogger().error(this, "SessionManager.set???Status() Failed", e);
       }

       String ModemSelection = null;
       try
       {
           // All G250 variants share the g250 key, as does any gateway not matched above. So an
           // unmatched gateway is titled, read and rendered as G250.
           if ( sessMgr.isG350() )
                ModemSelection = sessMgr.getAttribute("g350.Modem_Selection");
           else if ( sessMgr.isG450() )
                ModemSelection = sessMgr.getAttribute("g450.Modem_Selection");
           else if ( sessMgr.isG430() )
                ModemSelection = sessMgr.getAttribute("g430.Modem_Selection");
           else
                ModemSelection = sessMgr.getAttribute("g250.Modem_Selection");

                // This check follows the whole if/else chain, so it covers every gateway, not just
                // G250. A missing attribute becomes "None", which is one of the options built
                // below.
                if (ModemSelection == null)
                   {
                    ModemSelection = "None";
                   }
       }

       catch (Exception e)
       {
            // The error text and log message name the same key the read above used, chosen by the
            // same order of checks.
            if ( sessMgr.isG350() )
            {
                this.output(
                   sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g350.Modem_Selection");
                sessMgr.getLogger().error(this,
                        "SessionManager.getAttribute(G350_MODEM_SELECTION) Failed"
                        , e);
                sessMgr.setLastErrorData(
                        sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g350.Modem_Selection");
            }

            else if ( sessMgr.isG450() )
            {
                this.output(
                   sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g450.Modem_Selection");
                sessMgr.getLogger().error(this,
                        "SessionManager.getAttribute(G450_MODEM_SELECTION) Failed"
                        , e);
                sessMgr.setLastErrorData(
                        sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g450.Modem_Selection");
            }

            else if ( sessMgr.isG430() )
             {
                this.output(
                   sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g430.Modem_Selection");
                sessMgr.getLogger().error(this,
                        "SessionManager.getAttribute(G430_MODEM_SELECTION) Failed"
                        , e);
                sessMgr.setLastErrorData(
                        sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g430.Modem_Selection");
             }

            else
            {
                this.output(
                   sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g250.Modem_Selection");
                sessMgr.getLogger().error(this,
                        "SessionManager.getAttribute(G250_MODEM_SELECTION) Failed"
                        , e);
                sessMgr.setLastErrorData(
                        sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ")
                        + "g250.Modem_Selection");
            }

            // The error code is recorded before the redirect, and the null return means no
            // template is rendered for this request.
            sessMgr.setLastError(23100);
            sleep(2);
            redirect("5");
            return null;
        }

        // Build the vector used for the modem combo box on the template
        Vector ModemSelectionVector = new Vector();

        // G430 gateways get only "USB Modem" and "None"; all others also get "Serial Modem" first.
        if ( !sessMgr.isG430() )
            {
                ModemSelectionVector.addElement("Serial Modem");
            }

        ModemSelectionVector.addElement("USB Modem");
        ModemSelectionVector.addElement("None");

        // Both navigation buttons are enabled; the page can continue with the default "None".
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);

        // These context names are what the templates read, so renaming one requires changing the
        // templates to match.
        vCtx.put("modemSelectTitle", title);
        vCtx.put("modemSelectModemType", modemType);
        vCtx.put("modemSelection", ModemSelection);
        vCtx.put("modemSelectionVector", ModemSelectionVector);
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        // The exit entry goes on a new line after the page title already in msg, so one syslog
        // message holds both.
        msg.append("\n" + logFormat).append("Media Gateway - Modem Type Selection | Submit | Continue");
        as.sendToSyslog(msg, "s");
        as = null;
        msg = null;

        // Templates are chosen in the same order as the attribute key, so every G250 variant and
        // any unmatched gateway get the G250 template.
        if ( sessMgr.isG350() )
            return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
        else if ( sessMgr.isG450() )
            return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
        else if ( sessMgr.isG430() )
            return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);

        else
            return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
   }

}
