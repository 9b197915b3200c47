package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ResetSystemInterface;

/**
 * Implementation of the ossi.ResetSystem object for product connect (control pc
 * over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ResetSystemInterface
 */
public class ResetSystemImpl extends OssiAdminBase implements ResetSystemInterface {

	// Reboot failure message
	private static final String REBOOT_FAILED = "Reboot of ACP failed.";


	// Methods that will be used to access the Ossi object

	/**
	 * Performs the system reset; nothing to do in this stub
	 * 
	 */
	public void execute()
		throws OssiAdminException {

	}

    /**
     * Perform 'display'; nothing to do in this stub
     *
     */
    public void display()
            throws OssiAdminException {

    }


    /**
     * Perform 'add'; nothing to do in this stub
     */
    public void add()
            throws OssiAdminException {
    }


    /**
     * Perform 'change'; nothing to do in this stub
     */
    public void change()
            throws OssiAdminException {

    }


    /**
     * Perform 'remove'; nothing to do in this stub
     *
     */
    public void remove()
            throws OssiAdminException {
    }

}
