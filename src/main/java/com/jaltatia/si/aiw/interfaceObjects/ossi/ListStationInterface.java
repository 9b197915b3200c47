package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
* Interface implemented by the objects from ListStationImpl
* Implementation of this interface will communicate with the Media Server/Gateway
* via Object Oriented Administration by creating the managed objects and have them enforce the Administration.
* 
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationImpl
*/
public interface ListStationInterface extends OssiNonUpdatableInterface {
/**
 * Returns a copy of the ListStationResult entries. Throws when list() found none or has not run.
 */
java.util.Vector getResult() throws OssiNullPointerException;
}
