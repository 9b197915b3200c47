package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
* Interface implemented by the objects from ListUniformDialplanImpl
* Implementation of this interface will communicate with the Media Server/Gateway
* via Object Oriented Administration by creating the managed objects and have them enforce the Administration.
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanImpl
*/
public interface ListUniformDialplanInterface extends OssiNonUpdatableInterface {
/**
 * Never null: the value starts empty, and the implementation stores a null argument as empty.
 */
public String getArgument();
/**
 * Set the argument for the List command
 * @param arg java.lang.String
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanImpl#setArgument
 */
public void setArgument(String arg);
/**
 * Returns a copy of the listed uniform dialplan entries.
 * @exception OssiNullPointerException
 */
public java.util.Vector getResult() throws OssiNullPointerException;
}
