/*
 * Runs one request that applies posted USB modem settings to a gateway and writes progress text to
 * the page as it goes. process picks the gateway type from the session and loads that type's
 * stored ModemDescription. It then creates the matching device interface and runs two steps in
 * order: the type's configure method, then copyConfiguration. It stops at the first failure. Each
 * configure method reads POST parameters, rejects control characters, adds audit lines to the
 * shared msg buffer and sends command strings, treating any output that contains "Error" or
 * "error" as a failure. The outcome reaches the caller through the session's last error code and
 * data and through redirect("5") or redirect("0").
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
 * Keeps per-request state in instance fields. process must fill sessMgr, as, msg, logFormat and
 * nameTag before it calls a configure method, because those methods read the fields directly and
 * take only the description and the interface as arguments.
 */
public class USBModemConfigProgress extends ProgressBase implements PageViewInterface, ModemConstants
    {

        /**
         * Session for the current request, replaced at the start of each process call. All four
         * configure methods read POST parameters, strings and error state through it.
         */
        private SessionManager sessMgr = null;

        // AIW Strings...
        private static final String TITLE = "MediaGateway.USBModemConfigProgress.TITLE";

        /**
         * These are message keys, not texts. Each is looked up through the session's string
         * factory, and the result may contain NAME_TAG, which is replaced with nameTag before the
         * text is shown or stored.
         */
        private static final String CONFIG_FAIL = "MediaGateway.USBModemConfigProgress.FAIL";
        private static final String CONFIG_PASSED = "MediaGateway.USBModemConfigProgress.PASS";
        private static final String CONFIG_START = "MediaGateway.USBModemConfigProgress.START";
        /**
         * All four configure methods use this as the error-data prefix, for the PMI interface and
         * the G250, G430 and G450 interfaces alike. The failing command text is appended after it.
         */
        private static final String MODEM_ERROR_PMI_CONFIG = "MediaGateway.ModemError.PMI_CONFIG";
        /**
         * All four branches use this for error data when copyConfiguration fails, with NAME_TAG
         * replaced by the current label.
         */
        private static final String MODEM_ERROR_PMI_COPY = "MediaGateway.ModemError.PMI_COPY";
        /**
         * Passed to String.replaceAll, so it is read as a regex. "#" has no special meaning there
         * and matches literally. For example, a looked-up text such as "Configuring #" would
         * become "Configuring G430" on a G430 session.
         */
        private static final String NAME_TAG = "#";

        /**
         * Gateway label set once near the top of process. It feeds every NAME_TAG replacement in
         * this class, including the error data set inside the configure methods.
         */
        private String nameTag ;

        // Objects for syslog messages
        StringBuffer msg = null;
        /**
         * Syslog helper created fresh in each process call. It is set to null after the audit
         * buffer is sent, and also when the first init call fails.
         */
        AiwSyslog as = null;
        /**
         * Prefix returned by the syslog helper for this session and request. It goes before the
         * page-title line and before every audit line the configure methods append, so each line
         * carries the same format.
         */
        String logFormat = "";


        /**
         * Returns null on every path, so callers learn the result only from the redirect and from
         * the last error code and data in the session. Order of work: syslog setup, label, title,
         * init, then one type branch. Inside a branch the order is: load the description, create
         * the interface, configure, copy, send syslog, write the install log.
         */
        public String process( SessionManager sessionManager, HttpServletRequest req, Context vCtx )
        {
            this.sessMgr = sessionManager;

            as = new AiwSyslog();
            // The buffer starts empty on each request. Its first line, built next, is also given
            // to setPageTitle. The configure methods then append one line per change plus a Submit
            // line, and the whole buffer is sent to syslog once, marked "s" or "f".
            msg = new StringBuffer("");
            logFormat = as.getSyslogFormat(this.sessMgr, req);

            // The page title is taken from the buffer at this point, before any audit lines are
            // added, so it holds only logFormat plus the fixed page name.
            msg.append(logFormat).append("Media Gateway - USB Modem Config");
            AiwSyslog.setPageTitle(msg.toString());

            ModemDescription modemDescription = null;
            PmiInterface pmiImpl = null;

            // G250
            G250Interface   g250Impl   = null;

            // G450
            G450Interface   g450Impl   = null;

            // G430
            G430Interface   g430Impl   = null;
            
            // The first matching check wins, so G350 is tested before the others. Any type not
            // listed shows the G250 label in the texts.
            if( sessMgr.isG350() ) {
                nameTag = "G350";
            } else if( sessMgr.isG450() ) {
                nameTag = "G450";
            } else if( sessMgr.isG430()) {
                nameTag = "G430";
            } else if( sessMgr.isG250()) {
                nameTag = "G250";
            } else if( sessMgr.isG250Bri()) {
                nameTag = "G250-BRI";
            } else if( sessMgr.isG250Dcp()) {
                // Example: a session where only isG250Dcp() holds gets the label "G250-DCP" and
                // still takes the G250 branch below, because the branch test only checks G350,
                // G450 and G430.
                nameTag = "G250-DCP";
            } else if( sessMgr.isG250Ds1()) {
                nameTag = "G250-DS1";
            } else {
                nameTag = "G250";
            }

            // Each "#" in the looked-up title is replaced with the label. The title is set before
            // init is called.
            setTitle( this.sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG,nameTag));

            // When init fails, the helper and buffer are dropped and code 0 is recorded. The
            // method returns without a redirect and without sending anything to syslog.
            if( !init( sessMgr, vCtx )) {
                as = null;
                msg = null;
                sessMgr.setLastError(0);
                return null;
            }
            // Tests the types in the same order as the label chain for G350, G450 and G430, so the
            // label and the branch always agree. Every other session falls through to the final
            // G250 branch.
            if( sessMgr.isG350() ) {
                try
                {
                    // The cast is inside the try. A stored object that is not a ModemDescription
                    // throws ClassCastException and ends in the catch below, the same way a failed
                    // lookup does.
                    modemDescription = (ModemDescription) sessMgr.getObject("mediaGateway.G350ModemDescription");
                    if( modemDescription == null )
                    {
                        // On the null path init is called again before any output. If that call
                        // fails, code 0 is recorded and the method returns with no redirect.
                        if( !init( sessMgr, vCtx ))
                        {
                            sessMgr.setLastError(0);
                            return null;
                        }

                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
                        sessMgr.getLogger().error( this, "SessionManager.getObject(G350_MODEM_DESCRIPTION) == null" );
                        // Code 23107 is the same on every failure path after init, so only the
                        // error data tells the failures apart. Here the error data is the
                        // looked-up text with the session key appended.
                        sessMgr.setLastError(23107);
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
                        sleep(2);
                        redirect("5");
                        return null;
                    }
                }
                catch( Exception e )
                {
                    // Reports a lookup exception with the same code and error data as the null
                    // case, but also passes the exception to the logger.
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
                    sessMgr.getLogger().error( this, "SessionManager.getObject(G350_MODEM_DESCRIPTION) Failed!", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                // Only a null return is handled. The call sits outside any try.
                pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
                if( pmiImpl == null )
                {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
                    sessMgr.getLogger().error( this, "InterfaceFactory.createPmiInterface() Returned null!" );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try
                {
                    // The pass text is written only if configureG350Modem returns normally. Any
                    // exception skips it and goes to the catch.
                    output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG,nameTag));
                    configureG350Modem(modemDescription, pmiImpl);
                    output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG,nameTag));
                }
                catch( Exception e )
                {
                    // Sends the buffer marked "f", with whatever audit lines the configure method
                    // had added before it threw, then drops the helper and buffer. No error data
                    // is set here: the configure methods set it themselves before throwing after a
                    // failed output check.
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get(CONFIG_FAIL).replaceAll(NAME_TAG,nameTag));
                    sessMgr.getLogger().error( this, "configureModem(modemDescription, pmiImpl) Failed!", e );
                    sessMgr.setLastError(23107);
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try
                {
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYSTART"));
                    // Runs only after configuration succeeded, so the device is never asked to
                    // copy a configuration whose commands failed.
                    pmiImpl.copyConfiguration();
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYPASS"));
                }
                catch( Exception e )
                {
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYFAIL"));
                    sessMgr.getLogger().error( this, "PmiInterface.copyConfiguration() Failed", e );
                    sessMgr.setLastError(23107);
                    // Copy failures record the copy prefix with the label. This path redirects
                    // without calling sleep first.
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG,nameTag));
                    redirect("5");
                    return null;
                }
                // Reached only when both configure and copy succeeded. The buffer goes out marked
                // "s".
                as.sendToSyslog(msg, "s");
                as = null;
                msg = null;
                
                // configureG350Modem already wrote the install log after its commands. This second
                // write comes after the copy step has also passed.
                modemDescription.writeInstallLog();
            }


            // G450
            else if( sessMgr.isG450() ) {
                try{
                    // Same sequence as the G350 branch, but with the G450 session key and a
                    // G450Interface from the factory.
                    modemDescription = (ModemDescription) sessMgr.getObject("mediaGateway.G450ModemDescription");
                    if(modemDescription == null) {
                        if( !init( sessMgr, vCtx )) {
                            sessMgr.setLastError(0);
                            return null;
                        }
                        
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                        sessMgr.getLogger().error( this, "SessionManager.getObject(G450_MODEM_DESCRIPTION) == null" );
                        sessMgr.setLastError(23107);
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                        sleep(2);
                        redirect("5");
                        return null;
                    }
                } catch( Exception e ) {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                    sessMgr.getLogger().error( this, "SessionManager.getObject(G450_MODEM_DESCRIPTION) Failed!", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                // Only a null return from the factory is handled, exactly as in the G350 branch.
                g450Impl = sessMgr.getInterfaceFactory().createG450Interface();
                if( g450Impl == null ) {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                    sessMgr.getLogger().error( this, "InterfaceFactory.createG450Interface() Returned null!" );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try{
                    output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG,nameTag));
                    // configureG450Modem sets its own error data before throwing after a failed
                    // output check, so the catch only logs and records the code.
                    configureG450Modem(modemDescription, g450Impl);
                    output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG,nameTag));
                } catch( Exception e ){
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get(CONFIG_FAIL).replaceAll(NAME_TAG,nameTag));
                    sessMgr.getLogger().error( this, "configureModem(modemDescription, g450Impl) Failed!", e );
                    sessMgr.setLastError(23107);
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try{
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYSTART"));
                    g450Impl.copyConfiguration();
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYPASS"));
                } catch( Exception e ){
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYFAIL"));
                    sessMgr.getLogger().error( this, "G450Interface.copyConfiguration() Failed", e );
                    sessMgr.setLastError(23107);
                    // The copy prefix is the same one the PMI branch uses. Only the label differs.
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG,nameTag));
                    redirect("5");
                    return null;
                }
                as.sendToSyslog(msg, "s");
                as = null;
                msg = null;

                // Second install-log write, made after the copy step has passed.
                modemDescription.writeInstallLog();
            }


            // G430
            else if( sessMgr.isG430()) {
                try{
                    // Same sequence again, with the G430 session key and a G430Interface.
                    modemDescription = (ModemDescription) sessMgr.getObject("mediaGateway.G430ModemDescription");
                    if(modemDescription == null) {
                        if( !init( sessMgr, vCtx )) {
                            sessMgr.setLastError(0);
                            return null;
                        }
                        
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G430ModemDescription");
                        sessMgr.getLogger().error( this, "SessionManager.getObject(G430_MODEM_DESCRIPTION) == null" );
                        sessMgr.setLastError(23107);
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G430ModemDescription");
                        sleep(2);
                        redirect("5");
                        return null;
                    }
                } catch( Exception e ) {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G430ModemDescription");
                    sessMgr.getLogger().error( this, "SessionManager.getObject(G430_MODEM_DESCRIPTION) Failed!", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G430ModemDescription");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                // A null interface stops the branch before any command is sent.
                g430Impl = sessMgr.getInterfaceFactory().createG430Interface();
                if( g430Impl == null ) {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G430Interface");
                    sessMgr.getLogger().error( this, "InterfaceFactory.createG430Interface() Returned null!" );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G430Interface");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try{
                    output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG,nameTag));
                    // Output checks inside configureG430Modem decide whether this step passes.
                    configureG430Modem(modemDescription, g430Impl);
                    output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG,nameTag));
                } catch( Exception e ){
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get(CONFIG_FAIL).replaceAll(NAME_TAG,nameTag));
                    sessMgr.getLogger().error( this, "configureModem(modemDescription, g430Impl) Failed!", e );
                    sessMgr.setLastError(23107);
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try{
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYSTART"));
                    g430Impl.copyConfiguration();
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYPASS"));
                } catch( Exception e ){
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYFAIL"));
                    sessMgr.getLogger().error( this, "G430Interface.copyConfiguration() Failed", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG,nameTag));
                    redirect("5");
                    return null;
                }
                as.sendToSyslog(msg, "s");
                as = null;
                msg = null;

                // Runs only after the copy step has succeeded.
                modemDescription.writeInstallLog();
            }

            
            // G250
            else {
                try
                {
                    // Used by sessions labelled with any G250 variant and by sessions that match
                    // none of the tested types. All of them read the same G250 key.
                    modemDescription = (ModemDescription) sessMgr.getObject("mediaGateway.G250ModemDescription");
                    if( modemDescription == null )
                    {
                        if( !init( sessMgr, vCtx )) {
                            sessMgr.setLastError(0);
                            return null;
                        }
                        
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
                        sessMgr.getLogger().error( this, "SessionManager.getObject(G250_MODEM_DESCRIPTION) == null" );
                        sessMgr.setLastError(23107);
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
                        sleep(2);
                        redirect("5");
                        return null;
                    }
                }
                catch( Exception e )
                {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
                    sessMgr.getLogger().error( this, "SessionManager.getObject(G250_MODEM_DESCRIPTION) Failed!", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                // The G250 interface serves every label this branch can carry, from "G250" to
                // "G250-DS1".
                g250Impl = sessMgr.getInterfaceFactory().createG250Interface();
                if( g250Impl == null )
                {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
                    sessMgr.getLogger().error( this, "InterfaceFactory.createG250Interface() Returned null!" );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try
                {
                    output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG,nameTag));
                    // Any exception, including a rejected input from checkCommandArgument, ends in
                    // the catch below with code 23107.
                    configureG250Modem(modemDescription, g250Impl);
                    output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG,nameTag));
                }
                catch( Exception e )
                {
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get(CONFIG_FAIL).replaceAll(NAME_TAG,nameTag));
                    sessMgr.getLogger().error( this, "configureModem(modemDescription, g250Impl) Failed!", e );
                    sessMgr.setLastError(23107);
                    sleep(2);
                    redirect("5");
                    return null;
                }
    
                try
                {
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYSTART"));
                    g250Impl.copyConfiguration();
                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYPASS"));
                }
                catch( Exception e )
                {
                    as.sendToSyslog(msg, "f");
                    as = null;
                    msg = null;

                    output(sessMgr.getStringFactory().get("MediaGateway.USBModemConfigProgress.COPYFAIL"));
                    sessMgr.getLogger().error( this, "G250Interface.copyConfiguration() Failed", e );
                    sessMgr.setLastError(23107);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG,nameTag));
                    redirect("5");
                    return null;
                }
                as.sendToSyslog(msg, "s");
                as = null;
                msg = null;

                // Second install-log write, after both steps have passed.
                modemDescription.writeInstallLog();
            }



            // Reached only after one branch has finished both steps, because every failure path
            // returned earlier.
            redirect("0");
            return null;
        }

        /**
         * Sends commands through pmiImpl in a fixed order: validate inputs, add audit lines, set
         * the address and mask if they changed, always set the authentication mode, set the CHAP
         * secret if needed, then send "no shutdown". Every command's output is checked. On failure
         * the error data gets the prefix plus the command, and an Exception is thrown. Description
         * setters run only after their own command passed, but values set by earlier steps stay
         * set.
         */
        private void configureG350Modem( ModemDescription modemDescription, PmiInterface pmiImpl ) throws Exception
        {
            String output = null;

            String newPPPIPAddress	    = sessMgr.getPostParameter("ipaddress");
            String newPPPSubnetMask	    = sessMgr.getPostParameter("subnetmask");
            // Checkbox inputs: enableasg and enablechap count as true whenever the parameter is
            // present, whatever its value.
            boolean newASGEnabled	    = (sessMgr.getPostParameter("enableasg")  != null);
            boolean newCHAPEnabled	    = (sessMgr.getPostParameter("enablechap") != null);
            String newCHAPSecret	    = sessMgr.getPostParameter("chapsecret");

            // Validation runs before any audit line or command. A rejected value therefore sends
            // nothing to the device and adds nothing to msg. Null values pass unchecked.
            checkCommandArgument(newPPPIPAddress, true);
            checkCommandArgument(newPPPSubnetMask, true);
            checkCommandArgument(newCHAPSecret, false);

            // A missing old_ value becomes "". For example, with no old_ipaddress posted, any
            // non-null new address counts as changed and is logged.
            String old_ipaddress        = sessMgr.getPostParameter("old_ipaddress") == null ?			    "" : sessMgr.getPostParameter("old_ipaddress");
            String old_subnetmask       = sessMgr.getPostParameter("old_subnetmask") == null ?		        "" : sessMgr.getPostParameter("old_subnetmask");
            String old_enableasg        = sessMgr.getPostParameter("old_enableasg") == null ?			    "" : sessMgr.getPostParameter("old_enableasg");
            String old_enablechap       = sessMgr.getPostParameter("old_enablechap") == null ?			    "" : sessMgr.getPostParameter("old_enablechap");

            if(!old_ipaddress.equals(newPPPIPAddress)){   msg.append("\n" + logFormat).append("USB Modem Config | IP Address | " + newPPPIPAddress); }
            if(!old_subnetmask.equals(newPPPSubnetMask)){   msg.append("\n" + logFormat).append("USB Modem Config | Subnet Mask| " + newPPPSubnetMask);   }
            // The secret is logged as "*" whenever a chapsecret parameter is present, even when it
            // is "****" or unchanged, so the value itself never enters msg.
            if(newCHAPSecret != null) { msg.append("\n" + logFormat).append("USB Modem Config | CHAP Secret | *");
            }
            // The Submit line is appended on every call that gets past validation, whether or not
            // anything changed.
            msg.append("\n").append(logFormat).append("USB Modem Config | Submit| Continue");

            if( !modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask) )
            {
                // Example outputs: "% Error: bad mask" counts as a failure. "ERROR" in capitals
                // does not match, because only the first letter's case varies in the pattern.
                output = pmiImpl.configureInterfaceUSBModem("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                // String.matches needs the whole output to match. With (?s), '.' also crosses
                // line terminators, so the test holds whenever "error" or "Error" sits in the
                // output.
                if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                {
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                    throw new Exception("PmiInterface.configureInterfaceUSBModem(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
                }
                // The description is updated only after the device accepted the command, so a
                // failure here leaves the stored address and mask unchanged.
                modemDescription.setPPPIPAddress(newPPPIPAddress);
                modemDescription.setPPPSubnetMask(newPPPSubnetMask);
            }

            // CHAP wins over ASG. With both boxes ticked the command is "ppp authentication chap",
            // with only ASG it is "ppp authentication ras", and with neither it is "ppp
            // authentication none".
            String cmd = "ppp authentication ";
            if      ( newCHAPEnabled )	{ cmd += "chap"; }
            else if ( newASGEnabled )	{ cmd += "ras";  }
            else                        { cmd += "none"; }

            // Sent on every call, even when the mode matches the stored flags.
            output = pmiImpl.configureInterfaceUSBModem(cmd);
            if( !output.matches("(?s)^.*[Ee]rror.*$") )
            {
                // Both flags are stored before the secret and "no shutdown" commands run. A
                // failure in either of those leaves the new flags in the description.
                modemDescription.setCHAPEnabled(newCHAPEnabled);
                modemDescription.setASGEnabled(newASGEnabled);

                // Only configure CHAP Secret if not "****" and different
                if(      newCHAPEnabled &&
                        !newCHAPSecret.equals("****") &&
                        !modemDescription.getCHAPSecret().equals(newCHAPSecret) )
                {
                    // Example: CHAP ticked with secret "****" sends no command and keeps the
                    // stored secret. CHAP ticked with "abc" while "xyz" is stored sends "ppp
                    // chap-secret abc".
                    output = pmiImpl.configureInterfaceUSBModem("ppp chap-secret " + newCHAPSecret);
                    if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                    {
                        // The error data and the exception text show "****" instead of the posted
                        // secret.
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ppp chap-secret ****");
                        throw new Exception("PmiInterface.configureInterfaceUSBModem(\"ppp chap-secret ****\") Returned \"Error\"!");
                    }
                    modemDescription.setCHAPSecret(newCHAPSecret);
                }

                // Sent on every call whose authentication command passed, after the secret step
                // whether or not that step sent anything.
                output = pmiImpl.configureInterfaceUSBModem("no shutdown");
                if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                {
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "no shutdown");
                    throw new Exception("PmiInterface.configureInterfaceUSBModem(\"no shutdown\") Returned \"Error\"!");
                }
            }
            else //There is an error
            {
                // The error data ends with the whole authentication command, for example the
                // prefix followed by "ppp authentication ras".
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + cmd);
                throw new Exception("PmiInterface.configureInterfaceUSBModem(\"" + cmd + "\") Returned \"Error\"!");
            }

            // This is the first install-log write. process writes again after copyConfiguration
            // succeeds.
            modemDescription.writeInstallLog();
        }


        /**
         * Same steps and checks as configureG350Modem, sent through g250Impl. The exception texts
         * name G250Interface, while the error data uses the same MODEM_ERROR_PMI_CONFIG prefix.
         */
        private void configureG250Modem( ModemDescription modemDescription, G250Interface g250Impl ) throws Exception
        {
            String output = null;

            String newPPPIPAddress	    = sessMgr.getPostParameter("ipaddress");
            String newPPPSubnetMask	    = sessMgr.getPostParameter("subnetmask");
            boolean newASGEnabled	    = (sessMgr.getPostParameter("enableasg")  != null);
            boolean newCHAPEnabled	    = (sessMgr.getPostParameter("enablechap") != null);
            String newCHAPSecret	    = sessMgr.getPostParameter("chapsecret");

            // Rejects control characters before anything is logged or sent. Whitespace is also
            // rejected in the address and mask.
            checkCommandArgument(newPPPIPAddress, true);
            checkCommandArgument(newPPPSubnetMask, true);
            checkCommandArgument(newCHAPSecret, false);

            String old_ipaddress        = sessMgr.getPostParameter("old_ipaddress") == null ?			    "" : sessMgr.getPostParameter("old_ipaddress");
            String old_subnetmask       = sessMgr.getPostParameter("old_subnetmask") == null ?		        "" : sessMgr.getPostParameter("old_subnetmask");
            String old_enableasg        = sessMgr.getPostParameter("old_enableasg") == null ?			    "" : sessMgr.getPostParameter("old_enableasg");
            String old_enablechap       = sessMgr.getPostParameter("old_enablechap") == null ?			    "" : sessMgr.getPostParameter("old_enablechap");

            if(!old_ipaddress.equals(newPPPIPAddress)){   msg.append("\n" + logFormat).append("USB Modem Config | IP Address | " + newPPPIPAddress); }
            if(!old_subnetmask.equals(newPPPSubnetMask)){   msg.append("\n" + logFormat).append("USB Modem Config | Subnet Mask| " + newPPPSubnetMask);   }
            if(newCHAPSecret != null) { msg.append("\n" + logFormat).append("USB Modem Config | CHAP Secret | *");
            }
            // Same Submit line as the PMI version, added after validation passes.
            msg.append("\n" + logFormat).append("USB Modem Config | Submit| Continue");

            // Address and mask are compared with the stored G250 description and sent together if
            // either differs.
            if( !modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask) )
            {
                output = g250Impl.configureInterfaceUSBModem("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                {
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                    throw new Exception("G250Interface.configureInterfaceUSBModem(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
                }
                modemDescription.setPPPIPAddress(newPPPIPAddress);
                modemDescription.setPPPSubnetMask(newPPPSubnetMask);
            }

            // Same priority as before: chap, then ras, then none.
            String cmd = "ppp authentication ";
            if      ( newCHAPEnabled )	{ cmd += "chap"; }
            else if ( newASGEnabled )	{ cmd += "ras";  }
            else                        { cmd += "none"; }

            // The authentication command is always sent, and its output decides whether the flags
            // are stored.
            output = g250Impl.configureInterfaceUSBModem(cmd);
            if( !output.matches("(?s)^.*[Ee]rror.*$") )
            {
                modemDescription.setCHAPEnabled(newCHAPEnabled);
                modemDescription.setASGEnabled(newASGEnabled);

                // Only configure CHAP Secret if not "****" and different
                if(      newCHAPEnabled &&
                        !newCHAPSecret.equals("****") &&
                        !modemDescription.getCHAPSecret().equals(newCHAPSecret) )
                {
                    // Reached only when CHAP is ticked and the posted secret is neither "****" nor
                    // the stored one.
                    output = g250Impl.configureInterfaceUSBModem("ppp chap-secret " + newCHAPSecret);
                    if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                    {
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ppp chap-secret ****");
                        throw new Exception("G250Interface.configureInterfaceUSBModem(\"ppp chap-secret ****\") Returned \"Error\"!");
                    }
                    modemDescription.setCHAPSecret(newCHAPSecret);
                }

                // Final command. Its failure leaves the address, flags and secret from earlier
                // steps already stored.
                output = g250Impl.configureInterfaceUSBModem("no shutdown");
                if( output.matches("(?s)^.*[Ee]rror.*$") ) //There is an error
                {
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "no shutdown");
                    throw new Exception("G250Interface.configureInterfaceUSBModem(\"no shutdown\") Returned \"Error\"!");
                }
            }
            else //There is an error
            {
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + cmd);
                throw new Exception("G250Interface.configureInterfaceUSBModem(\"" + cmd + "\") Returned \"Error\"!");
            }

            // First install-log write for G250 sessions. process adds a second one after the copy
            // step.
            modemDescription.writeInstallLog();
        }

        // G450
        private void configureG450Modem( ModemDescription modemDescription, G450Interface g450Impl ) throws Exception{
            // Same steps as configureG350Modem, sent through g450Impl, with exception texts naming
            // G450Interface.
            String output = null;

            String newPPPIPAddress	    = sessMgr.getPostParameter("ipaddress");
            String newPPPSubnetMask	    = sessMgr.getPostParameter("subnetmask");
            boolean newASGEnabled	    = (sessMgr.getPostParameter("enableasg")  != null);
            boolean newCHAPEnabled	    = (sessMgr.getPostParameter("enablechap") != null);
            String newCHAPSecret	    = sessMgr.getPostParameter("chapsecret");

            // The address and mask must be single tokens. The secret may contain spaces but no
            // control characters.
            checkCommandArgument(newPPPIPAddress, true);
            checkCommandArgument(newPPPSubnetMask, true);
            checkCommandArgument(newCHAPSecret, false);

            String old_ipaddress        = sessMgr.getPostParameter("old_ipaddress") == null ?			    "" : sessMgr.getPostParameter("old_ipaddress");
            String old_subnetmask       = sessMgr.getPostParameter("old_subnetmask") == null ?		        "" : sessMgr.getPostParameter("old_subnetmask");
            String old_enableasg        = sessMgr.getPostParameter("old_enableasg") == null ?			    "" : sessMgr.getPostParameter("old_enableasg");
            String old_enablechap       = sessMgr.getPostParameter("old_enablechap") == null ?			    "" : sessMgr.getPostParameter("old_enablechap");

            if(!old_ipaddress.equals(newPPPIPAddress)){   msg.append("\n" + logFormat).append("USB Modem Config | IP Address | " + newPPPIPAddress); }
            if(!old_subnetmask.equals(newPPPSubnetMask)){   msg.append("\n" + logFormat).append("USB Modem Config | Subnet Mask| " + newPPPSubnetMask);   }
            if(newCHAPSecret != null) { msg.append("\n" + logFormat).append("USB Modem Config | CHAP Secret | *");
            }
            msg.append("\n" + logFormat).append("USB Modem Config | Submit| Continue");

            // Only a changed address or mask triggers the "ip address" command.
            if( !modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask) ){
                output = g450Impl.configureInterfaceUSBModem("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                if( output.matches("(?s)^.*[Ee]rror.*$") ) {//There is an error
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                    throw new Exception("G450Interface.configureInterfaceUSBModem(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
                }
                modemDescription.setPPPIPAddress(newPPPIPAddress);
                modemDescription.setPPPSubnetMask(newPPPSubnetMask);
            }

            String cmd = "ppp authentication ";
            if      ( newCHAPEnabled ) { cmd += "chap"; }
            else if ( newASGEnabled )  { cmd += "ras";  }
            else                       { cmd += "none"; }

            // Always sent. An error in its output throws from the else branch below.
            output = g450Impl.configureInterfaceUSBModem(cmd);
            if( !output.matches("(?s)^.*[Ee]rror.*$") ){
                modemDescription.setCHAPEnabled(newCHAPEnabled);
                modemDescription.setASGEnabled(newASGEnabled);

                // Only configure CHAP Secret if not "****" and different
                if( newCHAPEnabled && !newCHAPSecret.equals("****") && !modemDescription.getCHAPSecret().equals(newCHAPSecret) ){
                    output = g450Impl.configureInterfaceUSBModem("ppp chap-secret " + newCHAPSecret);
                    if( output.matches("(?s)^.*[Ee]rror.*$") ){ //There is an error
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ppp chap-secret ****");
                        throw new Exception("G450Interface.configureInterfaceUSBModem(\"ppp chap-secret ****\") Returned \"Error\"!");
                    }
                    modemDescription.setCHAPSecret(newCHAPSecret);
                }

                // Sent after the authentication step passes and any secret update is done.
                output = g450Impl.configureInterfaceUSBModem("no shutdown");
                if( output.matches("(?s)^.*[Ee]rror.*$") ) { //There is an error
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "no shutdown");
                    throw new Exception("G450Interface.configureInterfaceUSBModem(\"no shutdown\") Returned \"Error\"!");
                }
            }
            else { //There is an error
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + cmd);
                throw new Exception("G450Interface.configureInterfaceUSBModem(\"" + cmd + "\") Returned \"Error\"!");
            }

            // Written before the copy step. process writes again once the copy succeeds.
            modemDescription.writeInstallLog();
        }


        // G430
        private void configureG430Modem( ModemDescription modemDescription, G430Interface g430Impl ) throws Exception{
            // Same steps as configureG450Modem, sent through g430Impl, with exception texts naming
            // G430Interface.
            String output = null;

            String newPPPIPAddress     = sessMgr.getPostParameter("ipaddress");
            String newPPPSubnetMask    = sessMgr.getPostParameter("subnetmask");
            boolean newASGEnabled      = (sessMgr.getPostParameter("enableasg")  != null);
            boolean newCHAPEnabled     = (sessMgr.getPostParameter("enablechap") != null);
            String newCHAPSecret       = sessMgr.getPostParameter("chapsecret");

            checkCommandArgument(newPPPIPAddress, true);
            checkCommandArgument(newPPPSubnetMask, true);
            checkCommandArgument(newCHAPSecret, false);

            String old_ipaddress       = sessMgr.getPostParameter("old_ipaddress") == null ?                   "" : sessMgr.getPostParameter("old_ipaddress");
            String old_subnetmask      = sessMgr.getPostParameter("old_subnetmask") == null ?                  "" : sessMgr.getPostParameter("old_subnetmask");
            String old_enableasg       = sessMgr.getPostParameter("old_enableasg") == null ?                   "" : sessMgr.getPostParameter("old_enableasg");
            String old_enablechap      = sessMgr.getPostParameter("old_enablechap") == null ?                  "" : sessMgr.getPostParameter("old_enablechap");

            if(!old_ipaddress.equals(newPPPIPAddress)){   msg.append("\n" + logFormat).append("USB Modem Config | IP Address | " + newPPPIPAddress); }
            if(!old_subnetmask.equals(newPPPSubnetMask)){   msg.append("\n" + logFormat).append("USB Modem Config | Subnet Mask| " + newPPPSubnetMask);   }
            if(newCHAPSecret != null) { msg.append("\n" + logFormat).append("USB Modem Config | CHAP Secret | *");
            }
            msg.append("\n" + logFormat).append("USB Modem Config | Submit| Continue");

            // Same comparison against the stored description as in the other configure methods.
            if( !modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask) ){
                output = g430Impl.configureInterfaceUSBModem("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                if( output.matches("(?s)^.*[Ee]rror.*$") ) {//There is an error
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                    throw new Exception("G430Interface.configureInterfaceUSBModem(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
                }
                modemDescription.setPPPIPAddress(newPPPIPAddress);
                modemDescription.setPPPSubnetMask(newPPPSubnetMask);
            }

            String cmd = "ppp authentication ";
            if      ( newCHAPEnabled ) { cmd += "chap"; }
            else if ( newASGEnabled )  { cmd += "ras";  }
            else                       { cmd += "none"; }

            // Authentication mode follows the same chap, ras, none priority.
            output = g430Impl.configureInterfaceUSBModem(cmd);
            if( !output.matches("(?s)^.*[Ee]rror.*$") ){
                modemDescription.setCHAPEnabled(newCHAPEnabled);
                modemDescription.setASGEnabled(newASGEnabled);

                // Only configure CHAP Secret if not "****" and different
                if( newCHAPEnabled && !newCHAPSecret.equals("****") && !modemDescription.getCHAPSecret().equals(newCHAPSecret) ){
                    output = g430Impl.configureInterfaceUSBModem("ppp chap-secret " + newCHAPSecret);
                    if( output.matches("(?s)^.*[Ee]rror.*$") ){ //There is an error
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "ppp chap-secret ****");
                        throw new Exception("G430Interface.configureInterfaceUSBModem(\"ppp chap-secret ****\") Returned \"Error\"!");
                    }
                    modemDescription.setCHAPSecret(newCHAPSecret);
                }

                // Last command sent. Its failure throws with "no shutdown" appended to the error
                // data.
                output = g430Impl.configureInterfaceUSBModem("no shutdown");
                if( output.matches("(?s)^.*[Ee]rror.*$") ) { //There is an error
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + "no shutdown");
                    throw new Exception("G430Interface.configureInterfaceUSBModem(\"no shutdown\") Returned \"Error\"!");
                }
            }
            else { //There is an error
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll(NAME_TAG,nameTag) + cmd);
                throw new Exception("G430Interface.configureInterfaceUSBModem(\"" + cmd + "\") Returned \"Error\"!");
            }

            // First install-log write for G430 sessions. process writes again after the copy
            // succeeds.
            modemDescription.writeInstallLog();
        }

        // A CLI argument must stay on one command line; single-token arguments may not contain whitespace
        private static void checkCommandArgument( String value, boolean singleToken ) throws Exception {
            // A parameter that was not posted arrives as null and passes without any check.
            if( value == null ) {
                return;
            }
            // Checks every character, so a single bad character anywhere rejects the whole value.
            for( int i = 0; i < value.length(); i++ ) {
                char c = value.charAt(i);
                if( Character.isISOControl(c) || (singleToken && Character.isWhitespace(c)) ) {
                    // The message does not include the value, so the rejected input is not copied
                    // into the log. process reports it as a configure failure with code 23107, and
                    // no error data is set.
                    throw new Exception("Invalid character in USB modem configuration value");
                }
            }
        }

    }
