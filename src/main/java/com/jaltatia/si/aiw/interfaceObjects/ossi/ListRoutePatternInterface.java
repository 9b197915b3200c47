package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
* Interface implemented by the objects from ListRoutePatternImpl
* Implementation of this interface will communicate with the Media Server/Gateway
* via Object Oriented Administration by creating the managed objects and have them enforce the Administration.
* 
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternImpl
*/
public interface ListRoutePatternInterface extends OssiNonUpdatableInterface {
/**
 * Never null: the value starts empty, and the implementation stores a null argument as empty.
 */
java.lang.String getArgument();
/**
 * Set the argument for the List command
 * @param arg java.lang.String
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternImpl#setArgument
 */
void setArgument(String arg);
/**
 * Returns a copy of the listed results.
 * @exception OssiNullPointerException
 */
java.util.Vector getResult() throws OssiNullPointerException;
}
