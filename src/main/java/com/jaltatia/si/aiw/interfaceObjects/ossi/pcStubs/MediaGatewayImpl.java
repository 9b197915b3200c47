package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implementation of the ossi.MediaGateway object for product connect (control pc
 * over LAN)
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 * 
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface
 */
public class MediaGatewayImpl extends OssiAdminBase implements MediaGatewayInterface {

	// dynamic strings of different Media Gateway fields
	private static String MEDIA = "Media gateway ";

	/**
	 * Each field label is MEDIA plus a suffix, e.g. "Media gateway number".
	 */
	private static String NUMBER = MEDIA + "number";

	private static String NAME = MEDIA + "name";

	private static String IP_ADDRESS = MEDIA + "Ip Address";

	private static String IDENTIFIER = MEDIA + "Identifier";

	private static String NETWORK_REGION = MEDIA + "Network region";

	/**
	 * Keeps a trailing space so a slot number can follow directly, e.g. SLOT + 3 gives "Media
	 * gateway slot 3".
	 */
	private static String SLOT = MEDIA + "slot ";

	// Interface data

	/**
	 * The number of the media gateway to be read from or written to
	 */
	private int mgNumber = -1;

	// Getters and Setters

	/**
	 * Returns the media gateway number
	 * 
	 * 
	 * @return The number
	 * 
	 * @exception OssiNullPointerException
	 */
	public int getNumber()
		throws OssiNullPointerException {
		// -1 until setNumber is called.
		return mgNumber;
	}

	/**
	 * Returns the media gateway number as a String
	 * 
	 * 
	 * @return The number
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getNumberString()
		throws OssiNullPointerException {
		// Converts the stored number, so an object that was never set yields "-1".
		return Integer.toString(getNumber());
	}

	/**
	 * Sets the media gateway number
	 * 
	 * 
	 * @param number
	 *        The media gateway number to be stored in the object
	 */
	public void setNumber(int number) {
		// Any int is accepted. There is no range check.
		mgNumber = number;

	}

	/**
	 * Returns the media gateway type
	 * 
	 * 
	 * @return The type
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getType()
		throws OssiNullPointerException {
		// Fixed value. setType discards its argument, so a value that was set is never read back.
		return "Whatever";
	}

	/**
	 * Sets the media gateway type
	 * 
	 * 
	 * @param type
	 *        The media gateway type to be stored in the object
	 */
	public void setType(String type) {

	}

	/**
	 * Returns the media gateway name
	 * 
	 * 
	 * @return The name
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getName()
		throws OssiNullPointerException {
		// Fixed name, whatever was passed to setName.
		return "Media Gateway";

	}

	/**
	 * Sets the media gateway name
	 * 
	 * 
	 * @param name
	 *        The media gateway name to be stored in the object
	 */
	public void setName(String name) {

	}

	/**
	 * Returns the media gateway IP address
	 * 
	 * 
	 * @return The IP address
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getIpAddress()
		throws OssiNullPointerException {
		// Fixed value. setIpAddress is private and discards its argument.
		return "203.0.113.77";
	}

	/**
	 * Sets the media gateway IP address
	 * 
	 * 
	 * @param ipAddress
	 *        The media gateway IP address to be stored in the object
	 */
	private void setIpAddress(String ipAddress)
		{
	}

	/**
	 * Returns the media gateway identifier
	 * 
	 * 
	 * @return The identifier
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getIdentifier()
		throws OssiNullPointerException {
		// Fixed identifier, whatever was passed to setIdentifier.
		return "DR45345346";

	}

	/**
	 * Sets the media gateway identifier
	 * 
	 * 
	 * @param identifier
	 *        The media gateway identifier to be stored in the object
	 */
	public void setIdentifier(String identifier) {

	}

	/**
	 * Returns the media gateway region
	 * 
	 * 
	 * @return The region
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getNetworkRegion()
		throws OssiNullPointerException {
		// The region is returned as a String and is always "1".
		return "1";

	}

	/**
	 * Sets the media gateway region
	 * 
	 * 
	 * @param networkRegion
	 *        The media gateway region to be stored in the object
	 */
	public void setNetworkRegion(String networkRegion) {

	}

	/**
	 * Returns the media gateway controller IP address
	 * 
	 * 
	 * @return The controller IP address
	 * 
	 * @exception OssiNullPointerException
	 */
	public String getControllerIpAddress()
		throws OssiNullPointerException {

		// Fixed text rather than a dotted address, whatever state the object holds.
		return "Find it yourself";
	}

	/**
	 * Set the type of the module at the given index
	 * 
	 * 
	 * @param index
	 *        The index of the module
	 * @param type
	 *        The module type
	 */
	public void setModuleType(int index, String type) {

	}

	/**
	 * The index is ignored, so every module reports "DCP". setModuleType stores nothing.
	 */
	public String getModuleType(int index)
		throws OssiNullPointerException {
		return "DCP";
	}

	// Methods that will be used to access the Ossi object
	/**
	 * Displays the Media Gateway object
	 * 
	 * @throws OssiAdminException
	 */
	public void display()
		throws OssiAdminException {

	}

	/**
	 * Adds the Media Gateway
	 * 
	 * 
	 * @throws OssiAdminException
	 */
	public void add()
		throws OssiAdminException {

	}

	/**
	 * Changes the Media Gateway
	 * 
	 * 
	 * @throws OssiAdminException
	 */
	public void change()
		throws OssiAdminException {

	}

	/**
	 * Removes the Media Gateway
	 * 
	 * @throws OssiAdminException
	 */
	public void remove()
		throws OssiAdminException {

	}

}
