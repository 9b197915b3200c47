package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.MaintenanceInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implementation of the ossi.Maintenance object for product connect (control pc
 * over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.MaintenanceInterface
 */
public class MaintenanceImpl extends OssiAdminBase implements MaintenanceInterface {

	// error code returned from the execution of this object
	private String errorCode = null;

	// result of the execution of this object (SUCCESSFUL or an error msg)
	private String result = null;

	// Getters and setters

	/**
	 * Returns the error code
	 * 
	 * 
	 * @return The error code
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getErrorCode()
		throws OssiNullPointerException {

		// Null until setErrorCode is called. Nothing here throws the declared
		// OssiNullPointerException.
		return errorCode;
	}

	/**
	 * Sets the error code for this object
	 * 
	 * 
	 * @param errorCode
	 *        The name of the error to be stored in this object
	 */
	public void setErrorCode(String errorCode) {

		this.errorCode = errorCode;
	}

	/**
	 * Returns the result of execute()
	 * 
	 * 
	 * @return The result
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getResult()
		throws OssiNullPointerException {

		// Null until setResult is called. toString then prints "Result=null".
		return result;
	}

	/**
	 * Sets the result for this object
	 * 
	 * 
	 * @param result
	 *        The result to be stored in this object
	 */
	public void setResult(String result) {

		this.result = result;
	}

	// Methods that will be used to access the Ossi object

	/**
	 * Enables the the system (Product Connect)
	 * 
	 * @throws OssiAdminException
	 */
	public void enable()
		throws OssiAdminException {

		// FYI-- This always returns successful, nothing to do here.

	}

	/**
	 * Disables the the system (Product Connect)
	 * 
	 * @throws OssiAdminException
	 */
	public void disable()
		throws OssiAdminException {

	}

	/**
	 * Displays the maintenance object
	 * <p>
	 * This operation is <b>NOT</b> available in Product Connect
	 * </p>
	 * 
	 * @throws OssiAdminException
	 */
	public void display()
		throws OssiAdminException {

		// Only logs a warning and raises no exception, so the caller carries on as if the display
		// had run.
		getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
	}

	/**
	 * Adds the maintenance object
	 * <p>
	 * This operation is <b>NOT</b> available in Product Connect
	 * </p>
	 * 
	 * @throws OssiAdminException
	 */
	public void add()
		throws OssiAdminException {

		// Like display, this only logs. Nothing is added.
		getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
	}

	/**
	 * Changes the maintenance object
	 * <p>
	 * This operation is <b>NOT</b> available in Product Connect
	 * </p>
	 * 
	 * @throws OssiAdminException
	 */
	public void change()
		throws OssiAdminException {

		// Only logs. No change is made.
		getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
	}

	/**
	 * Removes the maintenance object
	 * <p>
	 * This operation is <b>NOT</b> available in Product Connect
	 * </p>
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
     * 
     * @return Human readable representation of this object
     */
    public String toString(){
        String CR = "\n";
        String s = "";

        try{
            // With result "SUCCESSFUL" and no error code set, this gives "MaintenanceImpl:\n
            // Result=SUCCESSFUL\n Error code=null\n".
            s = "MaintenanceImpl:" + CR +
                " Result=" + this.getResult() + CR +
                " Error code=" + this.getErrorCode() + CR;
        }
        catch(Exception e){}
        // If either getter throws, the exception is dropped and the empty string is returned.
        return s;
    }
}
