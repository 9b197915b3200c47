/*
 * Declares access to a route index and numbered PGN entries for a partition route table that can
 * be displayed and changed.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface PartitionRouteTableInterface
       	extends OssiUpdatableInterface {

    int getRouteIndex();

    void setRouteIndex(int index);

    String getPGN(int number) throws OssiNullPointerException;

    void setPGN(int number, String data);

}
