/*
 * Operations on one numbered route pattern (its number, name and per-row data) on top of the
 * update operations of OssiUpdatableInterface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface RoutePatternInterface extends OssiUpdatableInterface {

    public int getNumber();

    public void setNumber(int num);

    public String getName() throws OssiNullPointerException;

    public void setName(String name);

    public RoutePatternData getRoutePatternData(int index)
        throws OssiNullPointerException;

    public void setRoutePatternData(int index, RoutePatternData data);
}
