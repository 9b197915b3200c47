package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 *
 *         This subclass implementation is for testing.
 *
 * Class description:
 * 1)This class is to be used to add, change, display or remove a dialplan.
 */
public class DialplanParametersImpl extends OssiAdminBase implements DialplanParametersInterface {
                
    /**
     * Returns the local node number.
     *
     * @return      String local node number.
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLocalNodeNumber() throws OssiNullPointerException {
        // Fixed stub value: this always returns "1", and setLocalNodeNumber has no effect on it.
        // It never throws.
        return "1";
    }//getLocalNodeNumber()
    /**
     * The argument is discarded and nothing is stored.
     */
    public void setLocalNodeNumber(String number) {
    }//setLocalNodeNumber(String)
    
    /**
     * Returns the 6 digit extension display format.
     *
     * @return      String display format.
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String get6DigitExtDispFormat() throws OssiNullPointerException {
        // Always returns this literal, whatever was passed to set6DigitExtDispFormat.
        return "xx-xx-xx";
    }//get6DigitExtDispFormat()
    public void set6DigitExtDispFormat(String format) {
    }//set6DigitExtDispFormat(String)

    /**
     * Returns the 7 digit extension display format.
     *
     * @return      String display format.
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String get7DigitExtDispFormat() throws OssiNullPointerException {
        return "xxx-xxxx";
    }//get7DigitExtDispFormat()
    public void set7DigitExtDispFormat(String format) {
    }//set7DigitExtDispFormat(String)

    //----------------------------------------
    public void display() throws OssiAdminException {
    }//display()
    
    /**
     * These operations do nothing and never throw OssiAdminException, so callers always see them
     * succeed.
     */
    public void add() throws OssiAdminException {
    }//add()
    
    public void change() throws OssiAdminException {
    }//change()
    
    public void remove() throws OssiAdminException {
    }//remove();
    
}//class DialplanParametersImpl
