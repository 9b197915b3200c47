/*
 * Handles one form submission that uploads up to six phone script and phone image files from a
 * TFTP or SFTP server onto the media gateway held in the session. process reads the server
 * address, protocol and credentials, and saves the address and protocol in the session. For each
 * checked file it calls the upload method for the gateway model that SessionManager reports: G350,
 * G450, G430, or G250 when none of those match. The upload methods share the msg, syslog,
 * logFormat and uploadResult fields with process, so they must run inside process after those
 * fields are set. Failures of the upload call itself are gathered in uploadResult, which decides
 * the final redirect; other failures set a last-error code and redirect "5".
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Handles the uploading of firmware from the TFTP Server.
 */
public class TftpServerUploadProgress extends ProgressBase implements PageViewInterface {
    
    /**
     * The page title
     */
    private static final String TITLE = "File Upload Status";
    
    // logging utility
    AiwSyslog syslog = null;
    
    /**
     * Holds details for all TFTP File upload
     */
    Vector uploadResult;
    
    /**
     * Audit text built across process and the upload methods, then sent to syslog in one call.
     * Each upload method sets it to null after sending it, so later code checks for null before
     * appending.
     */
    StringBuffer msg = null;
    /**
     * Prefix from syslog.getSyslogFormat that starts every audit line. It stays empty until
     * process has run.
     */
    String logFormat = "";
    
    /**
     * The Flow.xml name for this page
     */
    private static final String FILENAME = "TftpServerUploadProgress";

    /**
     * Flow.xml indexes
     */
    private static final String INDEX = "index";
    
    /**
     * Initializer
     */
    public TftpServerUploadProgress() {
        // process replaces this vector on every call, so this initial instance only matters if an
        // upload method runs before process.
        uploadResult = new Vector();
    }

    /**
     * Always returns null: the page result is produced through redirect and output, not through
     * the return value. Every upload for the request runs one after another inside this call.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        // A new syslog helper and message buffer are made for each request. This replaces any that
        // an earlier request's upload method set to null.
        syslog = new AiwSyslog();
        msg = new StringBuffer("");
        
        // to log the details
        logFormat = syslog.getSyslogFormat(sessMgr,req);
        // The first audit line names the section. The same text becomes the syslog page title
        // before any settings are appended.
        msg.append(logFormat).append("Media Gateway - Tftp Server ");
        AiwSyslog.setPageTitle(msg.toString());
            
        /**
         * The 'old' value for the upload phone script checkbox.
         */
        String old_uploadstatus = "";
        
        /**
         * The upload phone script checkbox name (html form name).
         */
        String postCheckboxName = "";
        
        /**
         * The html form name of the filename to upload.
         */
        String postFilename = "";
        
        /**
         * Whether to upload the File or not.
         */
        String checkboxName = "";
        
        /**
         * The filename to upload.
         */
        String filename = "";
        
        /**
         * IP Address of TFTP Server
         */
        String serverIpAddress = "";    
        
        /**
         * TFTP File type
         */
        String userFriendlyFilename = "";
        String commandFilename = "";
        String protocol = "";
        // The "old_" form values echo the settings the page was shown with. They are compared with
        // the posted values so that only changed settings reach the audit log.
        String old_serverIpAddress = "";
        String old_TftpServerProtocol = "";
        String username = "";
        String password = "";
                

        // Starts the request with an empty result list, so failures from an earlier submission
        // cannot affect the redirect chosen below.
        uploadResult = new Vector();
        
        // set the page title
        setTitle(TITLE);

        //set previous action to 'disabled' because we don't want the user to go any farther back
        sessMgr.setBackEnabled(false);
        
        //set continue as disabled because we want the page to redirect to the component exec page.
        sessMgr.setContinueEnabled(false);
        
        // ProgressBase.init must succeed before any progress output or redirect. On failure the
        // method returns at once: nothing is uploaded and no redirect is issued here.
        if (!init(sessMgr, vCtx)) {
            return null;
        }

        // store the server IP address in the session for the components
        // read the form value for the current server IP address
        serverIpAddress = sessMgr.getPostParameter("serverIpAddress");
        // The address is stored only when it was posted. Otherwise any earlier session value is
        // kept.
        if (serverIpAddress != null) {
            sessMgr.setAttribute("tftpServerIpAddress", serverIpAddress);
        }

        // read the form value for the current protocol (tftp/sftp)
        protocol = sessMgr.getPostParameter("tftpProtocolSelection");
        // Unlike the address, the protocol is stored without a null check, so a missing form field
        // stores null.
        sessMgr.setAttribute("tftpServerProtocol", protocol);

        // Read the user name
        username = sessMgr.getPostParameter("Username");
        // Read the password
        password = sessMgr.getPostParameter("Password");
        
        // for logging user name and password
        if(username != null && !username.equals("")){
            // The user name is written to the audit log as typed.
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | User Name | " + username);
        }
        if(password != null && !password.equals("")){
            // Only a fixed "*" is recorded, so the password's value and length never reach the
            // log.
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Password | *");
        }
        
        // logging for IPAddress and Protocol
        
        old_serverIpAddress = (sessMgr.getPostParameter("old_serverIpAddress") == null ? "" : sessMgr.getPostParameter("old_serverIpAddress"));
        if (!old_serverIpAddress.equals(serverIpAddress)){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | IP Address | " + serverIpAddress);
        }
        old_TftpServerProtocol = (sessMgr.getPostParameter("old_TftpServerProtocol") == null ? "" : sessMgr.getPostParameter("old_TftpServerProtocol"));
        // Logged on the same basis as the address, when the posted protocol differs from the
        // echoed one.
        if(!old_TftpServerProtocol.equals(protocol)){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Protocol | " + protocol); 
        }
        // cycle through 6 filesto see which ones have been checked
        for (int i = 1; i <= 6; i++) {

            // Maps the loop counter to the form names, the display label and the name passed to
            // the gateway. The counter is also used as the slot index when reading and storing
            // descriptions, so renumbering a case moves that file to another slot.
            switch (i) {
                case 1 :
                    postCheckboxName = "uploadPhoneScriptA";
                    old_uploadstatus = "old_uploadPhoneScriptA";
                    postFilename = "PhoneScriptAFile";
                    userFriendlyFilename = "Phone Script A";
                    commandFilename = "phone-scriptA";
                    break;
                case 2 :
                    postCheckboxName = "uploadPhoneScriptB";
                    old_uploadstatus = "old_uploadPhoneScriptB";
                    postFilename = "PhoneScriptBFile";
                    userFriendlyFilename = "Phone Script B";
                    commandFilename = "phone-scriptB";
                    break;
                case 3 :
                    postCheckboxName = "uploadPhoneImageA";
                    old_uploadstatus = "old_uploadPhoneImageA";
                    postFilename = "PhoneImageAFile";
                    userFriendlyFilename = "Phone Image A";
                    commandFilename = "phone-imageA";
                    break;
                case 4 :
                    postCheckboxName = "uploadPhoneImageB";
                    old_uploadstatus = "old_uploadPhoneImageB";
                    postFilename = "PhoneImageBFile";
                    userFriendlyFilename = "Phone Image B";
                    commandFilename = "phone-imageB";
                    break;
                case 5 :
                    postCheckboxName = "uploadPhoneImageC";
                    old_uploadstatus = "old_uploadPhoneImageC";
                    postFilename = "PhoneImageCFile";
                    userFriendlyFilename = "Phone Image C";
                    commandFilename = "phone-imageC";
                    break;
                case 6 :
                    postCheckboxName = "uploadPhoneImageD";
                    old_uploadstatus = "old_uploadPhoneImageD";                    
                    postFilename = "PhoneImageDFile";
                    userFriendlyFilename = "Phone Image D";
                    commandFilename = "phone-imageD";
                    break;

            }

            // HTML forms post nothing for an unchecked checkbox, so null is normal here. It is
            // turned into "" so that the equals check below cannot throw.
            checkboxName = sessMgr.getPostParameter(postCheckboxName);

            if (checkboxName == null) {
                checkboxName = "";
            }

            // if checkboxName is "on", then the user wants to upload this file.
            if (checkboxName.equals("on")) {
                // Read only for checked files. A missing field yields null, which is passed on to
                // the upload method unchanged.
                filename = sessMgr.getPostParameter(postFilename);

                // Written through AiwLogger.error, so every normal upload also appears at error
                // level.
                AiwLogger.error(FILENAME, "uploading " + filename + " to " + userFriendlyFilename + " from " + serverIpAddress);
                // The model tests run in this order. A session that answers false to all three is
                // treated as a G250.
                if (sessMgr.isG350()) {
                uploadG350(sessMgr, i, serverIpAddress, filename, userFriendlyFilename, commandFilename, protocol,
                        username, password);
                }
                else if (sessMgr.isG450()) {
                uploadG450(sessMgr, i, serverIpAddress, filename, userFriendlyFilename, commandFilename, protocol,
                            username, password);
                }
                else if (sessMgr.isG430()) {
                    uploadG430(sessMgr, i, serverIpAddress, filename, userFriendlyFilename, commandFilename, protocol,
                            username, password);
                }
                else {
                uploadG250(sessMgr, i, serverIpAddress, filename, userFriendlyFilename, commandFilename, protocol,
                        username, password);
                }
            }
        }

        // redirect to the error summary page if an upload error occurred
        if (uploadResult.isEmpty()) {
            // uploadResult gains entries only when the uploadTftpFile call fails. A missing
            // interface or gateway object sets a last error instead, so it does not by itself lead
            // to "1".
            redirect("0");
        } else {
            redirect("1");
        }

        // Every path ends here with null, whatever the upload outcome.
        return null;
    }


    /**
     * Uploads the firmware to the G250 Media Gateway
     * @param sessMgr
     * @param index
     * @param serverIpAddress
     * @param fileName
     * @param userFriendlyFileName
     * @param commandName
     * @param protocol
     * @param username
     * @param password
     */
    private void uploadG250(SessionManager sessMgr, int index, String serverIpAddress, String fileName,
            String userFriendlyFileName, String commandName,
            String protocol, String username, String password) {

        // msg is null when an earlier file in this request has already sent and cleared it. In
        // that case this file adds no audit lines and sends nothing to syslog.
        if(msg != null){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload File Name |  " + fileName);
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload status | checked");
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Submit| Continue");
        }
        
        // The factory can return null. That path records error 3007 and redirects "5" without
        // adding anything to uploadResult.
        G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
        
        // Failed to retrieve the Media Gateway, so forward to an error page
        if (g250i == null) {
          //   send Syslog  
            if(syslog != null){
                // The "f" flag is sent on every failure path in this method; only the path that
                // reaches the end sends "s".
                syslog.sendToSyslog(msg,"f");
            }
            // Clearing both fields ends audit logging for the rest of the request, whichever
            // upload method runs next.
            syslog = null;
            msg = null;
            sessMgr.setLastError(3007);
            redirect("5");
            return;
        }

        // This instance is replaced by the session copy. Only an exception, including a
        // ClassCastException from the cast, reaches the 23027 branch.
        G250MediaGateway mgElement = new G250MediaGateway();
        try {
            // Read before the upload starts, so a missing gateway record stops the method before
            // anything is sent to the device.
            mgElement = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
        } 
        catch (Exception e) {
           //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway Information.");
            sessMgr.setLastError(23027);
            redirect("5");
            return;
        }

        // upload the filename to current file type
        try {
            // The progress line is written before the upload call, which can take a long time, so
            // the user sees which file is in progress.
            output("Uploading " + fileName + " to " + userFriendlyFileName + "...");
            
            // Passes this page object together with the server, file, command name, protocol and
            // credentials.
            g250i.uploadTftpFile(serverIpAddress, fileName, commandName, protocol,
                    username, password, this);
        }
        catch (FirmwareDownloadException fde){
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    fde.getMessage());
            
            // A FirmwareDownloadException's own message becomes the error text on the summary
            // entry for this file label.
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            firm.setError(fde.getMessage());
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                // The whole vector is stored again on each failure, so the session always holds
                // every failure recorded so far in this request.
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                // If storing fails, the entry stays only in the field; a redirect "5" is added on
                // top of the one process issues later.
                redirect("5");
            }
            
            // Returning here skips the description polling and the persistent update, so a failed
            // slot is never marked as uploaded.
            return;
        }
        catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    e.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // Unexpected exceptions get a fixed message naming the file; the exception text goes
            // only to AiwLogger.
            firm.setError("Unable to upload the " + fileName + ".");
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            return;
        }
        
        // Wait for file description to get updated
        // TODO: get MAX_TRIES from property file?
        int i = 0;
        final int MAX_TRIES = 3;
        // Polls while the slot description still contains "N/A", sleeping up to three times. If it
        // reads "N/A" every time, there are four reads in the loop and the value is then read a
        // fifth time below. A description that is still "N/A" is stored as it is.
        while ((g250i.getTftpFileDesc(index).indexOf("N/A") != -1) && (i < MAX_TRIES)) {
            sleep(3);
            i++;
        }

        // set the file description to current file type
        mgElement.setTftpFileDesc(g250i.getTftpFileDesc(index), index);

        // set the file uploaded flag to true
        mgElement.setTftpFileUploaded(true, index);

        // store the info
        try {
            // The description and uploaded flag are saved back under the same key they were read
            // from, so later pages see the updated slot.
            sessMgr.storePersistentObject("g250MgInfo", mgElement);
            
        } catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
            // Besides the code, the exception message is kept as last-error data for the error
            // page.
            sessMgr.setLastError(23028);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return;
        }
        // sent log as Success
        if(syslog != null){
            // Reached only when the interface, gateway record, upload and store steps have all
            // succeeded.
            syslog.sendToSyslog(msg,"s");
        }
        syslog = null;
        msg = null;
        // Final progress line for this file; process then continues with the next checked file.
        output("Successfully uploaded " + fileName + "...");
    }

    /**
     * Uploads the firmware to the G350 Media Gateway
     * @param sessMgr
     * @param index
     * @param serverIpAddress
     * @param fileName
     * @param userFriendlyFileName
     * @param commandName
     * @param protocol
     * @param username
     * @param password
     */
    private void uploadG350(SessionManager sessMgr, int index, String serverIpAddress, String fileName,
            String userFriendlyFileName, String commandName,
            String protocol, String username, String password) {

        // Like the G250 path, audit lines are appended only while msg has not been cleared by an
        // earlier upload.
        if(msg != null){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload File Name |  " + fileName);
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload status | checked");
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Submit| Continue");
        }
        
        // G350 gateways are reached through the PMI interface. A null result records error 3006.
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
        
        // Failed to retrieve the Media Gateway, so forward to an error page
        if (pmi == null) {
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            sessMgr.setLastError(3006);
            redirect("5");
            return;
        }

        G350MediaGateway mgElement = new G350MediaGateway();
        try {
            // The G350 record is kept under its own session key. A missing record or wrong type
            // records error 23020.
            mgElement = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
        } 
        catch (Exception e) {
           //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Failed to get the G350 Media Gateway Information.");
            sessMgr.setLastError(23020);
            redirect("5");
            return;
        }

        // upload the filename to current file type
        try {
            output("Uploading " + fileName + " to " + userFriendlyFileName + "...");
            
            // The upload call uses the same arguments and progress object as the other models.
            pmi.uploadTftpFile(serverIpAddress, fileName, commandName, protocol,
                    username, password, this);
        }
        catch (FirmwareDownloadException fde){
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    fde.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // Device-reported failures keep their own message on the summary entry.
            firm.setError(fde.getMessage());
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                // Stores the cumulative failure list under the key shared by all four models.
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            // No polling or flag update happens after a failed upload.
            return;
        }
        catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    e.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // Other exceptions are summarised with a fixed message naming the file.
            firm.setError("Unable to upload the " + fileName + ".");
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            return;
        }
        
        // Wait for file description to get updated
        // TODO: get MAX_TRIES from property file?
        int i = 0;
        final int MAX_TRIES = 3;
        // Same bounded wait as the other models: at most three sleeps while the PMI still reports
        // "N/A" for this slot.
        while ((pmi.getTftpFileDesc(index).indexOf("N/A") != -1) && (i < MAX_TRIES)) {
            sleep(3);
            i++;
        }

        // set the file description to current file type
        mgElement.setTftpFileDesc(pmi.getTftpFileDesc(index), index);

        // set the file uploaded flag to true
        mgElement.setTftpFileUploaded(true, index);

        // store the info
        try {
            // A store failure records error 23021 along with the exception message.
            sessMgr.storePersistentObject("g350MgInfo", mgElement);
            
        } catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
            sessMgr.setLastError(23021);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return;
        }
        // sent log as Success
        if(syslog != null){
            // Success is sent only when every step above has passed.
            syslog.sendToSyslog(msg,"s");
        }
        syslog = null;
        msg = null;
        // Progress confirmation for the G350 upload.
        output("Successfully uploaded " + fileName + "...");
    }
    /**
     * Uploads the firmware to the G450 Media Gateway
     * @param sessMgr
     * @param index
     * @param serverIpAddress
     * @param fileName
     * @param userFriendlyFileName
     * @param commandName
     * @param protocol
     * @param username
     * @param password
     */
    private void uploadG450(SessionManager sessMgr, int index, String serverIpAddress, String fileName,
            String userFriendlyFileName, String commandName,
            String protocol, String username, String password) {
        
        // Appends the file name, checked status and submit action to the shared audit text, if it
        // is still present.
        if(msg != null){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload File Name |  " + fileName);
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload status | checked");
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Submit| Continue");
        }
        
        // A missing G450 interface records error 3008 and redirects "5".
        G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
        
        // Failed to retrieve the Media Gateway, so forward to an error page
        if (g450i == null) {
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            sessMgr.setLastError(3008);
            redirect("5");
            return;
        }

        G450MediaGateway mgElement = new G450MediaGateway();
        try {
            // The G450 record uses the "g450MgInfo" key; failing to load it records 23032.
            mgElement = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
        } 
        catch (Exception e) {
           //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway Information.");
            sessMgr.setLastError(23032);
            redirect("5");
            return;
        }

        // upload the filename to current file type
        try {
            // Progress is reported before the blocking upload call.
            output("Uploading " + fileName + " to " + userFriendlyFileName + "...");
            
            // The G450 interface receives the server, file, command name, protocol, credentials
            // and this page.
            g450i.uploadTftpFile(serverIpAddress, fileName, commandName, protocol,
                    username, password, this);
        }
        catch (FirmwareDownloadException fde){
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    fde.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // The exception's message is shown as the error for this file label.
            firm.setError(fde.getMessage());
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                // Re-stores the growing list so the summary page can show every failed file.
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            // Skips the description and uploaded-flag updates for this slot.
            return;
        }
        catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    e.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // A fixed message is used for unexpected exceptions.
            firm.setError("Unable to upload the " + fileName + ".");
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            return;
        }
        
        // Wait for file description to get updated
        // TODO: get MAX_TRIES from property file?
        int i = 0;
        final int MAX_TRIES = 3;
        // Waits for the G450 to replace "N/A" in this slot's description, giving up after three
        // sleeps.
        while ((g450i.getTftpFileDesc(index).indexOf("N/A") != -1) && (i < MAX_TRIES)) {
            sleep(3);
            i++;
        }

        // set the file description to current file type
        mgElement.setTftpFileDesc(g450i.getTftpFileDesc(index), index);

        // set the file uploaded flag to true
        mgElement.setTftpFileUploaded(true, index);

        // store the info
        try {
            // Writes the updated G450 record back; failure records 23033 plus the exception
            // message.
            sessMgr.storePersistentObject("g450MgInfo", mgElement);
            
        } catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
            sessMgr.setLastError(23033);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return;
        }
        // sent log as Success
        if(syslog != null){
            // Success flag for the audit message.
            syslog.sendToSyslog(msg,"s");
        }
        syslog = null;
        msg = null;
        // Confirms the G450 upload to the user.
        output("Successfully uploaded " + fileName + "...");
    }
    
    /**
     * Uploads the firmware to the G430 Media Gateway
     * @param sessMgr
     * @param index
     * @param serverIpAddress
     * @param fileName
     * @param userFriendlyFileName
     * @param commandName
     * @param protocol
     * @param username
     * @param password
     */
    private void uploadG430(SessionManager sessMgr, int index, String serverIpAddress, String fileName,
            String userFriendlyFileName, String commandName,
            String protocol, String username, String password) {

        // Audit lines for this file, skipped if an earlier upload in the request has cleared msg.
        if(msg != null){
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload File Name |  " + fileName);
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Upload status | checked");
            msg.append("\n" + logFormat).append("Media Gateway - Tftp Server | Submit| Continue");
        }
        
        // A missing G430 interface records error 3009.
        G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
        
        // Failed to retrieve the Media Gateway, so forward to an error page
        if (g430i == null) {
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            sessMgr.setLastError(3009);
            redirect("5");
            return;
        }

        G430MediaGateway mgElement = new G430MediaGateway();
        try {
            // The G430 record is read from "g430MgInfo"; failure records 23034.
            mgElement = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
        } 
        catch (Exception e) {
           //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway Information.");
            sessMgr.setLastError(23034);
            redirect("5");
            return;
        }

        // upload the filename to current file type
        try {
            // Announces the G430 upload before the call blocks.
            output("Uploading " + fileName + " to " + userFriendlyFileName + "...");
            
            // Same argument list as the other models, with this page passed as the last argument.
            g430i.uploadTftpFile(serverIpAddress, fileName, commandName, protocol,
                    username, password, this);
        }
        catch (FirmwareDownloadException fde){
          //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    fde.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // Uses the device failure message for the summary entry.
            firm.setError(fde.getMessage());
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                // Keeps the session copy of the failure list current.
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            // Leaves the slot's stored state unchanged after a failed upload.
            return;
        }
        catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Could not upload the " + fileName + " file to " + userFriendlyFileName + ". " +
                    e.getMessage());
            
            FirmwareOutput firm = new FirmwareOutput();
            firm.setComponent(userFriendlyFileName);
            // Unexpected exceptions get a generic message naming the file.
            firm.setError("Unable to upload the " + fileName + ".");
            uploadResult.addElement(firm);
            
            try {
                sessMgr.getLogger().debug(this, "Putting the uploadResult vector in session");
                sessMgr.storeObject("tftpServerUploadResults", uploadResult);
            } catch (Exception e1) {
                sessMgr.getLogger().error(this,
                        "SessionManager.storeObject(TFTP_SERVER_UPLOAD_RESULTS) Failed", e1);
                redirect("5");
            }
            
            return;
        }
        
        // Wait for file description to get updated
        // TODO: get MAX_TRIES from property file?
        int i = 0;
        final int MAX_TRIES = 3;
        // Bounded wait for the G430 description to leave "N/A", at most three sleeps.
        while ((g430i.getTftpFileDesc(index).indexOf("N/A") != -1) && (i < MAX_TRIES)) {
            sleep(3);
            i++;
        }

        // set the file description to current file type
        mgElement.setTftpFileDesc(g430i.getTftpFileDesc(index), index);

        // set the file uploaded flag to true
        mgElement.setTftpFileUploaded(true, index);

        // store the info
        try {
            // Saves the G430 record; failure records 23035 along with the exception message.
            sessMgr.storePersistentObject("g430MgInfo", mgElement);
            
        } catch (Exception e) {
         //   send Syslog
            if(syslog != null){
                syslog.sendToSyslog(msg,"f");
            }
            syslog = null;
            msg = null;
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
            sessMgr.setLastError(23035);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return;
        }
        // Sent log as Success
        if(syslog != null){
            // Sends the audit message with the success flag.
            syslog.sendToSyslog(msg,"s");
        }
        syslog = null;
        msg = null;
        // Confirms the G430 upload to the user.
        output("Successfully uploaded " + fileName + "...");
    }
    /**
     * Removes '/tftpboot' from the filename string
     * 
     * @param filename  The filename to remove '/tftpboot' from.
     * @return  The filename with the leading '/tftpboot' removed.
     */
    private String removeTftpbootDir(String filename) {
        // The check looks for "/tftpboot/" anywhere in the name, not only at the start. For
        // example, "/tftpboot/a.bin" becomes "a.bin". A null filename throws NullPointerException
        // here.
        if (filename.indexOf("/tftpboot/") != -1) {
            // Drops as many leading characters as the marker has (ten), counted from the start of
            // the string.
            return filename.substring("/tftpboot/".length(), filename.length());
        } else {
            // Names without the marker are returned unchanged.
            return filename;
        }
    }

}
