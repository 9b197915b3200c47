package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;

/**
 * Implementation of the ossi.RoutePattern object for product connect
 * (control pc over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface
 */
public class RoutePatternImpl extends OssiAdminBase
    implements RoutePatternInterface {

    // data for this object
    private RoutePatternData[] routeData = new RoutePatternData[10];

    /**
     * Holds rows written by setRoutePatternData. change() moves them into routeData only when
     * update is true.
     */
    private RoutePatternData[] tempData  = new RoutePatternData[10];

    private int    number;

    private String name;

    private boolean update;

    private boolean first = true;


    // Getters and Setters


    /**
     * Returns the route pattern number
     *
     * @return The number
     */
    public int getNumber(){
        // 0 until setNumber is called.
        return number;
    }


    /**
     * Sets the route pattern number
     *
     * @param num The route patter number to be stored in the object
     */
    public void setNumber(int num) {
        number = num;
    }


    /**
     * Returns the route pattern name
     *
     * @return The name
     *
     * @exception OssiNullPointerException
     */
    public String getName() throws OssiNullPointerException {
        // Null until setName is called.
        return name;
    }


    /**
     * Sets the route pattern name for this object
     *
     * @param name The name of the route pattern to be stored in the object
     */
    public void setName(String  name) {
      this.name  = name;
    }


    /**
     * Returns the routr patter data (GRP, FRL, NPA...)
     * for given index
     *
     * @param index The index of the route pattern data
     * @return The route pattern data for given index
     *
     * @throws OssiNullPointerException
     */
    public  RoutePatternData getRoutePatternData(int index)
            throws OssiNullPointerException {
      // Each call returns a new object for any index. Rows stored through setRoutePatternData are
      // not read here, and nothing in this method throws.
      return new RoutePatternData("1", 0 , "303");
    }


    /**
     * Sets the route patter data (GRP, FRL, NPA...)
     * for given index
     *
     * @param index The index of the route pattern data
     * @param data to be stored in the index
     */
    public void setRoutePatternData(int index, RoutePatternData data) {
      // index is 1-based, so 1..10 maps to slots 0..9. An index of 0 or 11 throws
      // ArrayIndexOutOfBoundsException.
      tempData[index - 1]  = data;
    }


    /**
     * Sets the route patter data (GRP, FRL, NPA...)
     * for given index
     *
     * @param index The index of the route pattern data
     * @param data to be stored in the index
     * @param isNew   whether the entry was modified
     */
    private void setRoutePatternData(int index, RoutePatternData data, boolean isNew) {

    }


    // ---------------------- Methods that will be used to access the Ossi object---------------------------------

    /**
     * Displays the route pattern administered in the ACP
     */
    public void display()
            throws OssiAdminException {

    }


    /**
     * Adds a new Route Pattern. You must provide an unassigned Pattern Number,
     * Pattern Name, and at least one assigned Grp No., then add new data.
     */
    public void add()
            throws OssiAdminException {

    }


    /**
     * Connect a route pattern to the trunks within a called group.
     * The Change Route Pattern command lets you administer the call-processing
     * features and other characteristics of each pattern
     * of trunks that can be used to complete a call.
     */
    public void change()
            throws OssiAdminException {

          if (update) {
           // This assigns the array reference, not a copy. Both fields then name one array, so
           // later writes to tempData also show in routeData.
           routeData = tempData;
           // Cleared so that a second change() without a new update does nothing.
           update = false;
         }
    }


    /**
     * Removes the route pattern data (GRP, FRL, NPA...)
     * for given index
     */
    public void remove()
            throws OssiAdminException {

    }

}
