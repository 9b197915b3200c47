/*
 * Runs a save-translation command over the OSSI connection and keeps its command completion status
 * and error code in the field map for getStatus and getErrorCode. save() is the only operation
 * that acts; display, add, change and remove only log a warning. A status other than "Success",
 * compared without case, makes save() throw after the status and code have been stored.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CSaveTranslation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SaveTranslation;

import java.util.Vector;

/**
 * Implementation of SaveTranslation
 */
public class SaveTranslationImpl extends OssiAdminBase implements SaveTranslationInterface  {


    // Save Translation
    private static String SAVETRX = "Save Translation ";
    /**
     * Labels combined with ERROR1 when reading the status and error code fields.
     */
    private static String STATUS = SAVETRX+"Command Completion Status";
    private static String ERROR_CODE = SAVETRX + "Error code";

    // Constants
    private static String FAILED_MSG = "Failed to save translation.";
    private static String SUCCESS = "Success";

    private static String boardName = "";


    public String getErrorCode() throws OssiNullPointerException
    {
        return getFidValue(SaveTranslation.ERROR_CODE_FID, ERROR_CODE + ERROR1);
    }

    private void setErrorCode(String s)
    {
        setFidValue(SaveTranslation.ERROR_CODE_FID, s);
    }


    public String getStatus() throws OssiNullPointerException
    {
        return getFidValue(SaveTranslation.STATUS_FID, STATUS + ERROR1);
    }

    private void setStatus(String s)
    {
        setFidValue(SaveTranslation.STATUS_FID, s);
    }



    /**
     * Save translations command.
     *
     * @throws OssiAdminException Ossi exception.
     */
    public void save() throws OssiAdminException {


        try {
             //send save command
             CSaveTranslation result = new CSaveTranslation(ossiConn, "");
             // Only the first returned record is read.
             Vector v = result.retrieve();
             SaveTranslation data = (SaveTranslation) v.firstElement();

             // Store data
             fid_value.clear();
             // The map is cleared just before storing, so only the latest result is kept.
             setStatus(data.getStatus());
             setErrorCode(data.getErrorCode());
          }
          catch (Exception e) {
              String errMsg =  e.getMessage();
              getLogger().error(this, errMsg);
              throw new OssiAdminException(parseOssiError(errMsg));
          }
          finally {
              // Runs whether the command worked or failed, so nothing from a save stays flagged as
              // modified.
              clearModifiedStatus();
          }

         //Check status for success
         if(getStatus().compareToIgnoreCase(SUCCESS) != 0)
         {
             // Reached when the status differs from "Success" ignoring case; "SUCCESS" passes,
             // while any other text fails.
             getLogger().error(this, FAILED_MSG);
             throw new OssiAdminException(FAILED_MSG);
         }
    }

    public void display() throws OssiAdminException {
       getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    public void add() throws OssiAdminException {
         getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }


    public void change() throws OssiAdminException {
            getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }

    public void remove() throws OssiAdminException {
         getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }

    public String toString() {
        String CR = "\n";
        String s="";
        // If either getter throws, the exception is dropped and the still empty string is
        // returned.
        try{
            s = "SaveTranslationImpl:"+
            CR+" Status="+this.getStatus()+
            CR+" Error code="+this.getErrorCode()+
            CR;
        }catch (Exception e) {}
        return s;
    }

}
