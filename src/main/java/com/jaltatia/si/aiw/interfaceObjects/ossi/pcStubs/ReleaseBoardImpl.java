package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseBoardInterface;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import java.util.Vector;

/**
 * Implementation of the ossi.ReleaseBoard object for product connect
 * (control pc over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseBoardInterface
 */
public class ReleaseBoardImpl extends OssiAdminBase implements
    ReleaseBoardInterface,TrunkConstants{

    // board name to be released
    private String boardName = null;

    // result of the execution of this object (SUCCESSFUL or an error msg)
    private String result = null;

    // error code returned from the execution of this object
    private String errorCode = null;


    /**
     *
     * @return always null in this stub
     */
    public Vector getData(){
      // Always null, so callers must check for null before iterating the Vector.
      return null;
    }


    // Getters and setters

    /**
     * Returns the board name
     *
     * @return The board name
     *
     * @exception OssiNullPointerException
     */
    public String getBoardName() throws OssiNullPointerException {
       // Null until setBoardName is called. The declared exception is never thrown here.
       return boardName;
    }


    /**
     * Sets the board name for this object
     *
     * @param boardName The name of the board to be stored in this object
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }


    /**
     * Returns the error code
     *
     * @return The error code
     *
     * @exception OssiNullPointerException
     */
    public String getErrorCode() throws OssiNullPointerException {

        // Null until setErrorCode is called.
        return errorCode;
    }


    /**
     * Sets the error code for this object
     *
     * @param errorCode The name of the error to be stored in this object
     */
    public void setErrorCode(String errorCode) {

        this.errorCode = errorCode;
    }


    /**
     * Returns the result of execute()
     *
     * @return The result
     *
     * @exception OssiNullPointerException
     */
    public String getResult() throws OssiNullPointerException {

        // Null until setResult is called.
        return result;
    }


    /**
     * Sets the result for this object
     *
     * @param result The result to be stored in this object
     */
    public void setResult(String result) {

        this.result = result;
    }


    // Methods that will be used to access the Ossi object

    /**
     *
     * @throws OssiAdminException
     */
    public void execute() throws OssiAdminException {

    }


    /**
     * Displays the board information
     *
     * <b>NOTE:</b> This operation is <b>NOT</b> available in Product Connect
     *
     * @throws OssiAdminException 
     * 
     * 
     * 
     */
    public void display()
            throws OssiAdminException {

        // Only logs and raises no exception, so the caller's flow continues as if the display had
        // run. add, change and remove behave the same way.
        getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }


    /**
     * Adds the board
     *
     * @throws OssiAdminException
     */
    public void add()
            throws OssiAdminException {

        // Like display, this only logs a warning. Nothing is added.
        getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }


    /**
     * Changes the type of the board or other non-address information
     *
     * <b>NOTE:</b> This operation is <b>NOT</b> available in Product Connect
     *
     * @throws OssiAdminException
     */
    public void change()
            throws OssiAdminException {

        // Only logs. No change is made.
        getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }


    /**
     * Removes the board
     *
     * <b>NOTE:</b> This operation is <b>NOT</b> available in Product Connect
     *
     * @throws OssiAdminException
     */
    public void remove()
            throws OssiAdminException {

        // Only logs. Nothing is removed.
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }

    /**
    * Returns the representation of this object in human-readable form
    */
   public String toString(){
       String CR = "\n";
       String s = "";
       try{
           // Result "SUCCESSFUL" with no error code gives "ReleaseBoardImpl:\n Result=SUCCESSFUL\n
           // Error code=null\n". The board name is not included.
           s = "ReleaseBoardImpl:" + CR +
               " Result=" + this.getResult() + CR +
               " Error code=" + this.getErrorCode() + CR;
       }
       catch(Exception e){}
       // Returns the empty string if either getter threw.
       return s;
   }
}
