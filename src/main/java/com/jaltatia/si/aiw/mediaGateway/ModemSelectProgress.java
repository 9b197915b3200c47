/*
 * Handles the POST from a media gateway's modem selection page and reports progress as it goes.
 * process() builds the syslog header and page title, asks the base class to set up output, then
 * hands off to exactly one per-model helper chosen from the session's gateway type. Each helper
 * reads the posted selection. If that selection differs from the one stored in the session, the
 * helper drops any cached modem description and sends a console command for the chosen type
 * through a model-specific interface. It then writes a syslog record, stores the selection, saves
 * the session and redirects with a code for the outcome. The helpers rely on the msg, as,
 * logFormat and nameTag fields that process() sets first, and they clear as and msg once the
 * record is sent.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * ModemSelectProgress
 * NOTE: This is not a real web-page class.  It is a hybrid which
 * serves as both as an action CGI and a progress page.
 */
public class ModemSelectProgress extends ProgressBase 
    implements PageViewInterface, ModemConstants
{
    /**
     * Assigned at the start of every process() call. The helpers take the same object as a
     * parameter named sessMgr, which shadows this field inside them, so both refer to one session.
     */
    private SessionManager sessMgr = null;  // Our shared "bean"
    /**
     * String-factory key for the page title. process() replaces every '#' in the looked-up text
     * with nameTag before calling setTitle().
     */
    private final static String TITLE = "MediaGateway.ModemSelectProgress.TITLE";
    private final static String MODEM_ERROR_PMI_CONFIG = "MediaGateway.ModemError.PMI_CONFIG";
    private final static String SELECT_PASSED = "MediaGateway.SerialModemConfigProgress.PASS";
    private final static String SELECT_START = "MediaGateway.SerialModemConfigProgress.START";
    /**
     * Placeholder searched for in the title text. It is passed to replaceAll, so it is read as a
     * regular expression; '#' has no special meaning there and matches only itself.
     */
    private final static String  NAME_TAG="#";
    
    /**
     * Gateway name for the current request. It is set before init() runs and feeds both the page
     * title and the PMI_CONFIG error text that each helper builds when a console command fails.
     */
    private String nameTag;
    
    /**
     * Syslog record built over one request. process() writes the header line, and the chosen
     * helper appends a selection line when the posted value changed and always a Continue line.
     * The helper then sends the record and sets this field to null.
     */
    StringBuffer msg = null;
    /**
     * Syslog sender for the current request. On each return path a helper sends msg through it
     * exactly once, on either the failure or the normal path, and clears it straight after.
     */
    AiwSyslog as = null;
    /**
     * Prefix returned by getSyslogFormat() for this session and request. It starts the header and
     * every line the helpers append, so all lines of one record share it.
     */
    String logFormat = "";
        
    /**
     * Process the posted modem selection for the current gateway type,
     * switch the on-board modem type if needed and redirect accordingly.
     * Always returns null.
     */
    public String process(SessionManager sessionManager, HttpServletRequest req, Context vCtx)
    {
        // Setup our session manager and syslog message
        this.sessMgr = sessionManager;
        as = new AiwSyslog();
        // A new buffer per call keeps lines from an earlier call on this instance out of the
        // current record, since msg is a field and not a local.
        msg = new StringBuffer("");
        
        // Computed once and stored in the field because the helpers reuse it for every line they
        // add.
        logFormat = as.getSyslogFormat(sessMgr, req);
        msg.append(logFormat).append("Media Gateway - Media Gateway ModemSelectProgress"); 
        // The title gets the header as it is at this moment; later appends by a helper go into msg
        // only.
        as.setPageTitle(msg.toString());
        
        boolean epwFlag = false;
        String output = null;
        String newModemSelection = null;
        String oldModemSelection = null;
        ModemDescription g350ModemDescription = null;
        PmiInterface pmiImpl = null;
        
        // The tests stop at the first true one, so their order decides the name when more than one
        // could hold. G250 is tested before its BRI, DCP and DS1 variants, so a session reporting
        // both G250 and a variant shows G250.
        if ( sessMgr.isG350() ) {
            nameTag="G350";
        } else if ( sessMgr.isG450() ) {
            nameTag="G450";
        } else if ( sessMgr.isG430() ) {
            nameTag="G430";
        } else if ( sessMgr.isG250() ) {
            nameTag="G250";
        } else if (sessMgr.isG250Bri()) {
            nameTag="G250-BRI";
        } else if (sessMgr.isG250Dcp()) {
            nameTag="G250-DCP";
        } else if (sessMgr.isG250Ds1()) {
            nameTag="G250-DS1";
        } else {
            // The title falls back to G250, as the dispatch after init() sends any type not
            // matched there to g250ModemSelection. The G250-BRI, G250-DCP and G250-DS1 variants
            // also go to the G250 path and share its "g250.Modem_Selection" attribute.
            nameTag="G250";//ERROR handling...
        }
        
        // The title is set before init(), so it is in place even if init() fails. Example: a title
        // text 'Modem Selection - #' on a G430 becomes 'Modem Selection - G430'.
        setTitle(sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG, nameTag));  
     
        // Call our base class's init method to initialize an output context
        if ( !init(sessMgr, vCtx) ) {
            // init() failed, so the request ends without a helper, without any syslog record and
            // with last error set to 0. as and msg are cleared here because no helper will clear
            // them.
            as=null;
            msg=null;
            sessMgr.setLastError(0);
            return null;
        }
        
        // Each branch hands the rest of the request to one helper, which writes all output, the
        // syslog record and the redirect; process() does nothing after it returns.
        if ( sessMgr.isG350() ) {
          g350ModemSelection (sessMgr);
        } else if ( sessMgr.isG450() ) {
          g450ModemSelection (sessMgr);
        } else if ( sessMgr.isG430() ) {
          g430ModemSelection (sessMgr);
        } else {
          g250ModemSelection (sessMgr);
        }

        // The result is always null; the page content goes out through output() and redirect() in
        // the helper.
        return null;
      
    } // END OF PROCESS METHOD      
    
    
     // Modem selection for G250 gateways, using the G250 interface
     private void g250ModemSelection (SessionManager sessMgr) {
     
            // Must run after process() has filled msg, as, logFormat and nameTag, because it
            // appends to msg, sends it through as and uses nameTag in error text. Each return
            // follows exactly one redirect: 0, 1 or 2 for the three known selections and 5 for any
            // failure or unknown value.
            boolean epwFlag = false;
            String output = null;
            String newModemSelection = null;
            String oldModemSelection = null;
            ModemDescription g250ModemDescription = null;
            G250Interface g250i = null;

            // Display checking message
            output(sessMgr.getStringFactory().get("MediaGateway.ModemSelectProgress.SELECTION"));
            
            // The posted value picks every branch below by exact, case-sensitive comparison with
            // 'Serial Modem', 'USB Modem' and 'None'.
            newModemSelection = sessMgr.getPostParameter("modemselection");
            
            // A missing old_modemselection becomes '' so the equals() call below has a non-null
            // receiver. This posted value only decides logging; the reconfiguration decision uses
            // the session attribute read further down.
            String old_modemselection = (sessMgr.getPostParameter("old_modemselection")==null)?"":sessMgr.getPostParameter("old_modemselection");
            
            // Example: old 'None' and new 'USB Modem' add a Modem Selection line before the
            // Continue line, while old and new both 'USB Modem' add only the Continue line.
            if ( !old_modemselection.equals(newModemSelection) ) {
                msg.append("\n"+logFormat).append("Media Gateway ModemSelectProgress | Modem Selection | "+newModemSelection);
            }
            msg.append("\n").append(logFormat).append("Media Gateway ModemSelectProgress | Submit | Continue");

            // First test to see if the new modem selection is the same
            // as the old one, only perform the switch if it's not
            try {
                // The stored selection gates the device change. When it is null or differs from
                // the posted value, the cached description is dropped and a console command is
                // sent. When it is equal, the try block does nothing and the method goes straight
                // to logging and redirect.
                oldModemSelection = 
                    sessMgr.getAttribute("g250.Modem_Selection");
                if ( oldModemSelection == null ||
                    !oldModemSelection.equals(newModemSelection)) 
                {
                    // User selected another modem: must switch from
                    // one modem type to the other
                    //
                    // To switch we must remove our existing G250
                    // modem object
                    
                    // Get shared object to make sure it is the right kind
                    g250ModemDescription = (ModemDescription)
                        sessMgr.getObject("mediaGateway.G250ModemDescription");

                    // Remove the G250-type modem object
                    if (g250ModemDescription != null) {
                        // The cast just above throws ClassCastException if the cached object is of
                        // another type, and that also lands in the outer catch. A failing remove
                        // is turned into a plain Exception so every failure leaves through that
                        // one catch, which then sets the error data again with its own text.
                        try {
                            sessMgr.removeObject("mediaGateway.G250ModemDescription");
                        } catch (Exception e) {               
                            output(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "G250_MODEM_DESCRIPTION");
                            sessMgr.getLogger().error(this, 
                                "SessionManager.removeObject(G250_MODEM_DESCRIPTION) Failed!");
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "mediaGateway.G250ModemDescription");
                            throw(new Exception(
                                "SessionManager.removeObject() Failed!"));
                        }

                    }

                    // Create the G250 Interface
                    g250i = sessMgr.getInterfaceFactory().createG250Interface();
                    // The interface lives only in this local. A null result is handled like a
                    // failed command: it is logged, recorded and thrown to the outer catch, so
                    // nothing is sent and the stored selection stays as it was.
                    if (g250i == null) {
                        output(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
                        sessMgr.getLogger().error(this, 
                            "InterfaceFactory.createG250Interface() Returned null!");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
                        throw(new Exception(
                            "InterfaceFactory.createG250Interface() Failed!"));
                    }

                    // Switch the on-board modem type
                    if (newModemSelection.equals("Serial Modem")) 
                    {                  
                        // 'Serial Modem' sends 'async mode interactive' through
                        // configureInterfaceConsole, while 'USB Modem' and 'None' send 'async mode
                        // terminal' through configureInterfaceConsoleYesNo. Any other value
                        // matches neither branch, so no command is sent and no exception arises
                        // here.
                        output =
                            g250i.configureInterfaceConsole(
                                "async mode interactive");
                        
                        // matches() needs the whole reply to fit the pattern, and with (?s) '.'
                        // also crosses line breaks, so any reply containing "Error" or
                        // "error" counts as a failure here. "ERROR" in capitals does not match.
                        // Any other reply is treated as success.
                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G250Impl.configureInterfaceConsole(" +
                                "\"async mode interactive\") Failed!");                                                        
                            // Example: for nameTag 'G250', each '#' in the PMI_CONFIG text becomes
                            // 'G250', and 'async mode interactive' is appended after it.
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode interactive");
                            throw(new Exception(
                                "G250Interface.configureInterfaceConsole(" +
                                "\"async mode interactive\") Returned" +
                                " \"Error\"!"));
                        }  
                                                
                    } 
                    else if ( newModemSelection.equals("USB Modem") ||
                             newModemSelection.equals("None") ) 
                    {                                           
                        // 'USB Modem' and 'None' send the same command, so a change between those
                        // two still runs it, because the gate above compares against the stored
                        // value and not against the command.
                        output = 
                            g250i.configureInterfaceConsoleYesNo(
                                "async mode terminal");

                        // Same failure test as the interactive branch. A null reply makes
                        // matches() throw NullPointerException, which the outer catch also handles
                        // as a switch failure.
                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G250Impl.configureInterfaceConsole(" +
                                "\"async mode terminal\") Failed!");  
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode terminal");
                            throw(new Exception(
                                "G250Interface.configureInterfaceConsole(" +
                                "\"async mode terminal\") Returned" +
                                " \"Error\"!"));
                        }                        
                    }
                }
            } catch (Exception e) {
                // Every failure in the try block ends here. The send has to come before as is set
                // to null. The stored selection and save() are skipped, so the next request still
                // compares against the old value.
                as.sendToSyslog(msg, "f");
                as=null;
                msg=null;
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SWITCH_CONFIG"));
                sessMgr.getLogger().error(this,
                    "Failed To Switch G250 Modem Types!");
                // All four helpers use error code 23101 for a failed switch, paired with the
                // SWITCH_CONFIG text set next.
                sessMgr.setLastError(23101);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemError.SWITCH_CONFIG"));
                // The pause comes after the failure text and before the redirect with code 5, the
                // same code the unknown-value branch uses.
                sleep(2);
                redirect("5");
                return;
            }           
            
            // This flag decides both the syslog mark and whether the attribute is written: 's' for
            // the three handled values, 'f' otherwise.
            boolean knownSelection = "Serial Modem".equals(newModemSelection) ||
                "USB Modem".equals(newModemSelection) || "None".equals(newModemSelection);
            as.sendToSyslog(msg, knownSelection ? "s" : "f");
            as=null;
            msg=null;

            // Save information to session vector
            try {
                // Only a handled value replaces the stored one, so an unknown value never becomes
                // the baseline for the next comparison.
                if (knownSelection) {
                    sessMgr.setAttribute(
                        "g250.Modem_Selection",
                        newModemSelection);
                }
                // save() runs whether or not the attribute was set. A failure is only logged with
                // its exception, and the output and redirect below still follow.
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this,
                    "SessionManager.save() Failed!", e);
            }

            // A value other than the three known selections runs no console command and raises no
            // exception above. So it gets a failure syslog and is not stored as the session's
            // selection before it reaches the UNEXPECTED branch below.
            if (newModemSelection.equals("Serial Modem")) 
            {    
                // Each known value gets its own message and redirect code: 'Serial Modem' 0, 'USB
                // Modem' 1, 'None' 2. Each branch returns at once, so exactly one redirect is
                // issued.
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.RS232"));
                redirect("0");
                return;
            } 
            else if (newModemSelection.equals("USB Modem")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.USB"));
                redirect("1");
                return;
            } 
            else if (newModemSelection.equals("None")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.NONE"));
                redirect("2");
                return;
            } 
            else 
            {   
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED"));
                // The log names the posted value, so an unexpected value from the page can be
                // traced.
                sessMgr.getLogger().error(this,
                                           "Unexpected newModemSelection (" + 
                                           newModemSelection + 
                                           ") Returned From G250ModemSelect Template"
                                         );
                // 23102 marks an unknown value and is separate from 23101 for a failed switch,
                // though both redirect with 5. The error data ends with the posted value.
                sessMgr.setLastError(23102);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED") +
                    newModemSelection);
                sleep(2);
                redirect("5");
                return;
            }
        
                    
    } // End of g250ModemSelection
     
    
    // Modem selection for G350 gateways, using the PMI interface
    private void g350ModemSelection (SessionManager sessMgr) {
        
            // Same flow and preconditions as the G250 helper, but the selection is kept under
            // 'g350.Modem_Selection' and the cached object under
            // 'mediaGateway.G350ModemDescription', and commands go through a PmiInterface.
            boolean epwFlag = false;
            String output = null;
            String newModemSelection = null;
            String oldModemSelection = null;
            ModemDescription g350ModemDescription = null;
            PmiInterface pmiImpl = null;

            // Display checking message
            output(sessMgr.getStringFactory().get("MediaGateway.ModemSelectProgress.SELECTION"));
            
            newModemSelection = sessMgr.getPostParameter("modemselection");
            
            // '' stands in for a missing old value; as in the G250 path, it affects only whether
            // the Modem Selection line is logged.
            String old_modemselection = (sessMgr.getPostParameter("old_modemselection")==null)?"":sessMgr.getPostParameter("old_modemselection");
            
            if ( !old_modemselection.equals(newModemSelection) ) {
                msg.append("\n"+logFormat).append("Media Gateway ModemSelectProgress | Modem Selection | "+newModemSelection);
            }
            msg.append("\n").append(logFormat).append("Media Gateway ModemSelectProgress | Submit | Continue");

            // First test to see if the new modem selection is the same
            // as the old one, only perform the switch if it's not
            try {
                // Each model reads its own session key, so a value stored by another model's
                // helper never counts as the current selection here.
                oldModemSelection = 
                    sessMgr.getAttribute("g350.Modem_Selection");
                if ( oldModemSelection == null ||
                    !oldModemSelection.equals(newModemSelection)) 
                {
                    // User selected another modem: must switch from
                    // one modem type to the other
                    //
                    // To switch we must remove our existing G350
                    // modem object
                    
                    // Get shared object to make sure it is the right kind
                    g350ModemDescription = (ModemDescription)
                        sessMgr.getObject("mediaGateway.G350ModemDescription");

                    // Remove the G350-type modem object
                    if (g350ModemDescription != null) {
                        // Cache removal and the PMI command happen only on a change. If the cast
                        // above fails or the remove throws, the outer catch handles it the same
                        // way as a failed command.
                        try {
                            sessMgr.removeObject("mediaGateway.G350ModemDescription");
                        } catch (Exception e) {               
                            output(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "G350_MODEM_DESCRIPTION");
                            sessMgr.getLogger().error(this, 
                                "SessionManager.removeObject(G350_MODEM_DESCRIPTION) Failed!");
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "mediaGateway.G350ModemDescription");
                            throw(new Exception(
                                "SessionManager.removeObject() Failed!"));
                        }

                    }

                    // Create the PMI Interface
                    pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
                    // Without a PmiInterface no command can be sent, so a null result is thrown as
                    // a switch failure rather than stored as a new selection.
                    if (pmiImpl == null) {
                        output(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
                        sessMgr.getLogger().error(this, 
                            "InterfaceFactory.createPmiInterface() Returned null!");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
                        throw(new Exception(
                            "InterfaceFactory.createPmiInterface() Failed!"));
                    }

                    // Switch the on-board modem type
                    if (newModemSelection.equals("Serial Modem")) 
                    {                  
                        // The reply is the console output for 'async mode interactive', and only
                        // its content is used to judge success.
                        output =
                            pmiImpl.configureInterfaceConsole(
                                "async mode interactive");
                        
                        // As in the G250 path, any reply containing "Error" or "error" is
                        // treated as failure.
                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "PmiImpl.configureInterfaceConsole(" +
                                "\"async mode interactive\") Failed!");                                                        
                            // nameTag is 'G350' here, so each '#' in the PMI_CONFIG text is
                            // replaced with 'G350', followed by the command.
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode interactive");
                            throw(new Exception(
                                "PmiInterface.configureInterfaceConsole(" +
                                "\"async mode interactive\") Returned" +
                                " \"Error\"!"));
                        }  
                                                
                    } 
                    else if ( newModemSelection.equals("USB Modem") ||
                             newModemSelection.equals("None") ) 
                    {                                           
                        // This model also uses the YesNo variant for the terminal command, and its
                        // reply goes through the same error test.
                        output = 
                            pmiImpl.configureInterfaceConsoleYesNo(
                                "async mode terminal");

                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "PmiImpl.configureInterfaceConsole(" +
                                "\"async mode terminal\") Failed!");  
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode terminal");
                            throw(new Exception(
                                "PmiInterface.configureInterfaceConsole(" +
                                "\"async mode terminal\") Returned" +
                                " \"Error\"!"));
                        }                        
                    }
                }
            } catch (Exception e) {
                // On the failure path, the 'f' record goes out before the fields are cleared,
                // followed by error 23101, a two-second pause and redirect 5. Nothing is written
                // to 'g350.Modem_Selection'.
                as.sendToSyslog(msg, "f");
                as=null;
                msg=null;
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SWITCH_CONFIG"));
                sessMgr.getLogger().error(this,
                    "Failed To Switch G350 Modem Types!");
                sessMgr.setLastError(23101);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemError.SWITCH_CONFIG"));
                sleep(2);
                redirect("5");
                return;
            }           
            
            // A value the switch did not handle still reaches this point without an exception, and
            // the 'f' mark below is the only sign of it in the record.
            boolean knownSelection = "Serial Modem".equals(newModemSelection) ||
                "USB Modem".equals(newModemSelection) || "None".equals(newModemSelection);
            as.sendToSyslog(msg, knownSelection ? "s" : "f");
            as=null;
            msg=null;

            // Save information to session vector
            try {
                // Writing only handled values keeps the last good selection as the baseline.
                if (knownSelection) {
                    sessMgr.setAttribute(
                        "g350.Modem_Selection",
                        newModemSelection);
                }
                // A failed save is logged with its exception and does not stop the redirect.
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this,
                    "SessionManager.save() Failed!", e);
            }

            // Redirect codes match the other helpers: 0, 1 and 2 for the known values.
            if (newModemSelection.equals("Serial Modem")) 
            {    
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.RS232"));
                redirect("0");
                return;
            } 
            else if (newModemSelection.equals("USB Modem")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.USB"));
                redirect("1");
                return;
            } 
            else if (newModemSelection.equals("None")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.NONE"));
                redirect("2");
                return;
            } 
            else 
            {   
                // For an unknown value, error 23102 is set with the posted value appended to the
                // error data, then the same pause and redirect 5 as the failure path follow.
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED"));
                sessMgr.getLogger().error(this,
                                           "Unexpected newModemSelection (" + 
                                           newModemSelection + 
                                           ") Returned From G350ModemSelect Template"
                                         );
                sessMgr.setLastError(23102);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED") +
                    newModemSelection);
                sleep(2);
                redirect("5");
                return;
            }
        
                    
    } // End of g350ModemSelection
    
    // Modem selection for G450 gateways, using the G450 interface
    private void g450ModemSelection (SessionManager sessMgr) {
        
            // Mirrors the G250 helper with G450 keys and a G450Interface. It depends on the same
            // fields set by process(), and each return follows exactly one redirect.
            boolean epwFlag = false;
            String output = null;
            String newModemSelection = null;
            String oldModemSelection = null;
            ModemDescription g450ModemDescription = null;
            G450Interface g450i = null;

            // Display checking message
            output(sessMgr.getStringFactory().get("MediaGateway.ModemSelectProgress.SELECTION"));
            
            // Comparison is again by exact match. Example: 'usb modem' differs from the stored
            // value, creates the interface, matches no command branch, logs 'f', is not stored and
            // ends in the unexpected branch.
            newModemSelection = sessMgr.getPostParameter("modemselection");
            
            String old_modemselection = (sessMgr.getPostParameter("old_modemselection")==null)?"":sessMgr.getPostParameter("old_modemselection");
            
            if ( !old_modemselection.equals(newModemSelection) ) {
                msg.append("\n"+logFormat).append("Media Gateway ModemSelectProgress | Modem Selection | "+newModemSelection);
            }
            msg.append("\n").append(logFormat).append("Media Gateway ModemSelectProgress | Submit | Continue");

            // First test to see if the new modem selection is the same
            // as the old one, only perform the switch if it's not
            try {
                // This is the session key for this model. It is null on the first visit, which
                // always runs the switch.
                oldModemSelection = 
                    sessMgr.getAttribute("g450.Modem_Selection");
                if ( oldModemSelection == null ||
                    !oldModemSelection.equals(newModemSelection)) 
                {
                    // User selected another modem: must switch from
                    // one modem type to the other
                    //
                    // To switch we must remove our existing G450
                    // modem object
                    
                    // Get shared object to make sure it is the right kind
                    g450ModemDescription = (ModemDescription)
                        sessMgr.getObject("mediaGateway.G450ModemDescription");

                    // Remove the G450-type modem object
                    if (g450ModemDescription != null) {
                        // The cached description is removed only when one exists and the selection
                        // changed; a failure is rethrown for the outer catch.
                        try {
                            sessMgr.removeObject("mediaGateway.G450ModemDescription");
                        } catch (Exception e) {               
                            output(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "G450_MODEM_DESCRIPTION");
                            sessMgr.getLogger().error(this, 
                                "SessionManager.removeObject(G450_MODEM_DESCRIPTION) Failed!");
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "mediaGateway.G450ModemDescription");
                            throw(new Exception(
                                "SessionManager.removeObject() Failed!"));
                        }

                    }

                    // Create the G450 Interface
                    g450i = sessMgr.getInterfaceFactory().createG450Interface();
                    // A null G450Interface ends the switch through the outer catch before any
                    // command is sent.
                    if (g450i == null) {
                        output(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                        sessMgr.getLogger().error(this, 
                            "InterfaceFactory.createG450Interface() Returned null!");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                        throw(new Exception(
                            "InterfaceFactory.createG450Interface() Failed!"));
                    }

                    // Switch the on-board modem type
                    if (newModemSelection.equals("Serial Modem")) 
                    {                  
                        // The reply text decides success, and an exception thrown by the call
                        // itself also lands in the outer catch.
                        output =
                            g450i.configureInterfaceConsole(
                                "async mode interactive");
                        
                        // Any reply containing "Error" or "error" counts as failure.
                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G450Impl.configureInterfaceConsole(" +
                                "\"async mode interactive\") Failed!");                                                        
                            // With nameTag 'G450', the PMI_CONFIG text has 'G450' in place of each
                            // '#', followed by the command.
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode interactive");
                            throw(new Exception(
                                "G450Interface.configureInterfaceConsole(" +
                                "\"async mode interactive\") Returned" +
                                " \"Error\"!"));
                        }  
                                                
                    } 
                    else if ( newModemSelection.equals("USB Modem") ||
                             newModemSelection.equals("None") ) 
                    {                                           
                        // Both 'USB Modem' and 'None' end up here with the same terminal command.
                        output = 
                            g450i.configureInterfaceConsoleYesNo(
                                "async mode terminal");

                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G450Impl.configureInterfaceConsole(" +
                                "\"async mode terminal\") Failed!");  
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode terminal");
                            throw(new Exception(
                                "G450Interface.configureInterfaceConsole(" +
                                "\"async mode terminal\") Returned" +
                                " \"Error\"!"));
                        }                        
                    }
                }
            } catch (Exception e) {
                // Shared failure handling: send 'f', clear as and msg, set 23101 with the
                // SWITCH_CONFIG text, pause and redirect 5. The stored G450 selection is left as
                // it was.
                as.sendToSyslog(msg, "f");
                as=null;
                msg=null;
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SWITCH_CONFIG"));
                sessMgr.getLogger().error(this,
                    "Failed To Switch G450 Modem Types!");
                sessMgr.setLastError(23101);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemError.SWITCH_CONFIG"));
                sleep(2);
                redirect("5");
                return;
            }           
            
            // Computed from the posted value alone, after the switch has either succeeded or been
            // skipped because nothing changed.
            boolean knownSelection = "Serial Modem".equals(newModemSelection) ||
                "USB Modem".equals(newModemSelection) || "None".equals(newModemSelection);
            as.sendToSyslog(msg, knownSelection ? "s" : "f");
            as=null;
            msg=null;

            // Save information to session vector
            try {
                // Example: posting 'None' twice in a row stores it the first time. The second
                // request finds it equal, sends no command, logs 's' and stores it again.
                if (knownSelection) {
                    sessMgr.setAttribute(
                        "g450.Modem_Selection",
                        newModemSelection);
                }
                // save() persists the session even when the attribute was not touched, and its
                // failure does not change the outcome shown.
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this,
                    "SessionManager.save() Failed!", e);
            }

            // One redirect per path, with the same codes as the other models.
            if (newModemSelection.equals("Serial Modem")) 
            {    
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.RS232"));
                redirect("0");
                return;
            } 
            else if (newModemSelection.equals("USB Modem")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.USB"));
                redirect("1");
                return;
            } 
            else if (newModemSelection.equals("None")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.NONE"));
                redirect("2");
                return;
            } 
            else 
            {   
                // For an unknown value, its text goes into the log and the error data, with error
                // 23102 and redirect 5.
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED"));
                sessMgr.getLogger().error(this,
                                           "Unexpected newModemSelection (" + 
                                           newModemSelection + 
                                           ") Returned From G250ModemSelect Template"
                                         );
                sessMgr.setLastError(23102);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED") +
                    newModemSelection);
                sleep(2);
                redirect("5");
                return;
            }
        
                    
    } // End of g450ModemSelection

     // Modem selection for G430 gateways, using the G430 interface
     private void g430ModemSelection (SessionManager sessMgr) {
        
            // Follows the same steps as the G250 helper with 'g430.Modem_Selection',
            // 'mediaGateway.G430ModemDescription' and a G430Interface. msg, as, logFormat and
            // nameTag must already be set by process().
            boolean epwFlag = false;
            String output = null;
            String newModemSelection = null;
            String oldModemSelection = null;
            ModemDescription g430ModemDescription = null;
            G430Interface g430i = null;

            // Display checking message
            output(sessMgr.getStringFactory().get("MediaGateway.ModemSelectProgress.SELECTION"));
            
            // The three known values are matched exactly; anything else produces no command and
            // ends in the unexpected branch.
            newModemSelection = sessMgr.getPostParameter("modemselection");
            
            // A missing old value becomes '', so only a present old value equal to the new one
            // suppresses the Modem Selection line.
            String old_modemselection = (sessMgr.getPostParameter("old_modemselection")==null)?"":sessMgr.getPostParameter("old_modemselection");
            
            if ( !old_modemselection.equals(newModemSelection) ) {
                msg.append("\n"+logFormat).append("Media Gateway ModemSelectProgress | Modem Selection | "+newModemSelection);
            }
            msg.append("\n").append(logFormat).append("Media Gateway ModemSelectProgress | Submit | Continue");

            // First test to see if the new modem selection is the same
            // as the old one, only perform the switch if it's not
            try {
                // The G430 session key gates the switch, independent of the posted old value.
                oldModemSelection = 
                    sessMgr.getAttribute("g430.Modem_Selection");
                if ( oldModemSelection == null ||
                    !oldModemSelection.equals(newModemSelection)) 
                {
                    // User selected another modem: must switch from
                    // one modem type to the other
                    //
                    // To switch we must remove our existing G430
                    // modem object
                    
                    // Get shared object to make sure it is the right kind
                    g430ModemDescription = (ModemDescription)
                        sessMgr.getObject("mediaGateway.G430ModemDescription");

                    // Remove the G430-type modem object
                    if (g430ModemDescription != null) {
                        // The cached G430 description is removed before the command is sent. A
                        // failing remove or a failed cast above goes to the outer catch.
                        try {
                            sessMgr.removeObject("mediaGateway.G430ModemDescription");
                        } catch (Exception e) {               
                            output(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "G430_MODEM_DESCRIPTION");
                            sessMgr.getLogger().error(this, 
                                "SessionManager.removeObject(G430_MODEM_DESCRIPTION) Failed!");
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.SESSMGR_REMOVE") + "mediaGateway.G430ModemDescription");
                            throw(new Exception(
                                "SessionManager.removeObject() Failed!"));
                        }

                    }

                    // Create the G430 Interface
                    g430i = sessMgr.getInterfaceFactory().createG430Interface();
                    // No command can be sent without the interface, so a null result is a switch
                    // failure.
                    if (g430i == null) {
                        output(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G430Interface");
                        sessMgr.getLogger().error(this, 
                            "InterfaceFactory.createG430Interface() Returned null!");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") + "G430Interface");
                        throw(new Exception(
                            "InterfaceFactory.createG430Interface() Failed!"));
                    }

                    // Switch the on-board modem type
                    if (newModemSelection.equals("Serial Modem")) 
                    {                  
                        // The serial selection sends the interactive command, and the reply is
                        // checked for 'Error' or 'error'.
                        output =
                            g430i.configureInterfaceConsole(
                                "async mode interactive");
                        
                        // Any reply containing "Error" or "error" counts as failure.
                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G430Impl.configureInterfaceConsole(" +
                                "\"async mode interactive\") Failed!");                                                        
                            // nameTag is 'G430' for this helper, so it replaces each '#' in the
                            // PMI_CONFIG text.
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode interactive");
                            throw(new Exception(
                                "G430Interface.configureInterfaceConsole(" +
                                "\"async mode interactive\") Returned" +
                                " \"Error\"!"));
                        }  
                                                
                    } 
                    else if ( newModemSelection.equals("USB Modem") ||
                             newModemSelection.equals("None") ) 
                    {                                           
                        // The terminal command for USB and None is checked the same way.
                        output = 
                            g430i.configureInterfaceConsoleYesNo(
                                "async mode terminal");

                        if ( output.matches("(?s)^.*[Ee]rror.*$") )  
                        {
                            sessMgr.getLogger().error(this,
                                "G430Impl.configureInterfaceConsole(" +
                                "\"async mode terminal\") Failed!");  
                            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "MediaGateway.ModemError.PMI_CONFIG").replaceAll("#",nameTag) +
                                "async mode terminal");
                            throw(new Exception(
                                "G430Interface.configureInterfaceConsole(" +
                                "\"async mode terminal\") Returned" +
                                " \"Error\"!"));
                        }                        
                    }
                }
            } catch (Exception e) {
                // Failure path as in the other helpers: 'f' record, cleared fields, 23101, pause
                // and redirect 5, with no change to the stored G430 selection.
                as.sendToSyslog(msg, "f");
                as=null;
                msg=null;
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SWITCH_CONFIG"));
                sessMgr.getLogger().error(this,
                    "Failed To Switch G430 Modem Types!");
                sessMgr.setLastError(23101);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemError.SWITCH_CONFIG"));
                sleep(2);
                redirect("5");
                return;
            }           
            
            // Both the 's' or 'f' mark for the record and whether to store the value follow from
            // this flag.
            boolean knownSelection = "Serial Modem".equals(newModemSelection) ||
                "USB Modem".equals(newModemSelection) || "None".equals(newModemSelection);
            as.sendToSyslog(msg, knownSelection ? "s" : "f");
            as=null;
            msg=null;

            // Save information to session vector
            try {
                // Only handled values are stored, which keeps the last good selection for the next
                // comparison.
                if (knownSelection) {
                    sessMgr.setAttribute(
                        "g430.Modem_Selection",
                        newModemSelection);
                }
                // save() errors are logged and swallowed, and the redirect still happens.
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this,
                    "SessionManager.save() Failed!", e);
            }

            // Codes 0, 1 and 2 go to the known values, with one redirect each, then return.
            if (newModemSelection.equals("Serial Modem")) 
            {    
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.RS232"));
                redirect("0");
                return;
            } 
            else if (newModemSelection.equals("USB Modem")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.USB"));
                redirect("1");
                return;
            } 
            else if (newModemSelection.equals("None")) 
            {
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.NONE"));
                redirect("2");
                return;
            } 
            else 
            {   
                output(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED"));
                sessMgr.getLogger().error(this,
                                           "Unexpected newModemSelection (" + 
                                           newModemSelection + 
                                           ") Returned From G250ModemSelect Template"
                                         );
                // Sets 23102 with the posted value appended to the error data, then the shared
                // pause and redirect 5 follow.
                sessMgr.setLastError(23102);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                    "MediaGateway.ModemSelectProgress.UNEXPECTED") +
                    newModemSelection);
                sleep(2);
                redirect("5");
                return;
            }
        
                    
    } // End of g430ModemSelection
    
} // END OF CLASS
