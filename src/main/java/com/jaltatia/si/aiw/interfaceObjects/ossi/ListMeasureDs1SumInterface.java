package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
* Interface implemented by the objects from ListMeasureDs1SumImpl
* Implementation of this interface will communicate with the Media Server/Gateway
* via Object Oriented Administration by creating the managed objects and have them enforce the Administration.
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListMeasureDs1SumImpl
*/
public interface ListMeasureDs1SumInterface extends OssiNonUpdatableInterface {
/**
 * Must be called before list(). The implementation stores a null argument as empty.
 */
void setArgument(String arg);
String getEsfErrorEvents() throws OssiNullPointerException;
String getTest() throws OssiNullPointerException;
String getSynchronized() throws OssiNullPointerException;
String getLoopbackSpanTstBitErrCnt() throws OssiNullPointerException;
/**
 * Throws instead of returning an empty Vector when there are no rows.
 */
java.util.Vector getErrorCount() throws OssiNullPointerException;
}
