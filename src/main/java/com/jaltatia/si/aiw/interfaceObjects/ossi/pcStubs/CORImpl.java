/*
 * Implements CORInterface with a mix of stored and fixed values. Number, description, calling
 * party restriction and the two service observing flags are kept in fields by their public setters
 * and returned by their getters. Every other getter returns a constant, and its setter discards
 * the value. Display, add, change and remove do nothing, so stored values never leave this object.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class CORImpl extends OssiAdminBase implements CORInterface {

    /**
     * Fields start at Java defaults until the setters run: number 0, strings null, flags false.
     */
    private int corNumber;
    private String corDescription = null;
    private String callingPartyRestriction = null;
    private boolean canBeServiceObserved;
    private boolean canBeAServiceObserver;

    public int getNumber() throws OssiNullPointerException {
        return this.corNumber;
    }

    public void setNumber(int num) {
        this.corNumber = num;
    }

    public String getDescription() throws OssiNullPointerException {
        return this.corDescription;
    }

    public void setDescription(String desc) {
        this.corDescription = desc;
    }

    private void setDescription(String desc, boolean sendToOSSI) {}

    public String getCallingPartyRestriction() throws OssiNullPointerException {
        return this.callingPartyRestriction;
    }

    public void setCallingPartyRestriction(String cpr) {
        this.callingPartyRestriction = cpr;
    }

    private void setCallingPartyRestriction(String cpr, boolean sendToOSSI) {}

    /**
     * Always true; setRestrictedCallList(false) does not change it.
     */
    public boolean getRestrictedCallList() throws OssiNullPointerException {
        return true;
    }

    public void setRestrictedCallList(boolean onOff) {}

    private void setRestrictedCallList(boolean onOff, boolean sendToOSSI) {}

    public boolean getCanBeServiceObserved() throws OssiNullPointerException {
        return this.canBeServiceObserved;
    }

    public void setCanBeServiceObserved(boolean onOff) {
        this.canBeServiceObserved = onOff;
    }

    private void setCanBeServiceObserved(boolean onOff, boolean sendToOSSI) {}

    public boolean getCanBeAServiceObserver() throws OssiNullPointerException {
        return this.canBeAServiceObserver;
    }

    public void setCanBeAServiceObserver(boolean onOff) {
        this.canBeAServiceObserver = onOff;
    }

    private void setCanBeAServiceObserver(boolean onOff, boolean sendToOSSI) {}

    /**
     * Returns "1" for any whichCallList, including negative or out of range values, since the
     * index is never checked.
     */
    public String getUnrestrictedCallList(int whichCallList) throws OssiNullPointerException {
        return "1";
    }

    public void setUnrestrictedCallList(int whichCallList, String val) {}

    private void setUnrestrictedCallList(int whichCallList, String val, boolean sendToOSSI) {}

    /**
     * FRL reads back as 1 whatever setFRL was given, so setFRL(5) followed by getFRL() still
     * returns 1.
     */
    public int getFRL() throws OssiNullPointerException {
        return 1;
    }

    public void setFRL(int val) {}

    private void setFRL(int val, boolean sendToOSSI) {}

    public boolean getAPLT() throws OssiNullPointerException {
        return false;
    }

    public void setAPLT(boolean onOff) {}

    private void setAPLT(boolean onOff, boolean sendToOSSI) {}

    /**
     * Fixed at 1 like FRL; setGroupIICategoryForMFC discards its argument.
     */
    public int getGroupIICategoryForMFC() throws OssiNullPointerException {
        return 1;
    }

    public void setGroupIICategoryForMFC(int val) {}

    private void setGroupIICategoryForMFC(int val, boolean sendToOSSI) {}

    /**
     * AutoChargeDisplay, PickedByDirectedCallPickup and UseDirectedCallPickup all report true,
     * while APLT reports false. None of them can be changed through their setters.
     */
    public boolean getAutoChargeDisplay() throws OssiNullPointerException {
        return true;
    }

    public void setAutoChargeDisplay(boolean onOff) {}

    private void setAutoChargeDisplay(boolean onOff, boolean sendToOSSI) {}

    public boolean getPickedByDirectedCallPickup() throws OssiNullPointerException {
        return true;
    }

    public void setPickedByDirectedCallPickup(boolean onOff) {}

    private void setPickedByDirectedCallPickup(boolean onOff, boolean sendToOSSI) {}

    public boolean getUseDirectedCallPickup() throws OssiNullPointerException {
        return true;
    }

    public void setUseDirectedCallPickup(boolean onOff) {}

    private void setUseDirectedCallPickup(boolean onOff, boolean sendToOSSI) {}

    /**
     * Returns true for every whichCOR, so every COR index appears permitted; the index is not
     * range checked.
     */
    public boolean getCallingPermission(int whichCOR) throws OssiNullPointerException {
        return true;
    }

    public void setCallingPermission(int whichCOR, boolean onOff) {}

    private void setCallingPermission(int whichCOR, boolean onOff, boolean sendToOSSI) {}

    /**
     * Does nothing, so calling it after the setters neither validates the stored values nor sends
     * them anywhere.
     */
    public void display() throws OssiAdminException {}

    public void add() throws OssiAdminException {}

    public void change() throws OssiAdminException {}

    public void remove() throws OssiAdminException {}
}
