/*
 * Implements COSInterface by holding every value in this object. A number, a group and a set of
 * on/off feature flags each have a public setter that writes a field and a getter that reads the
 * same field back. Display, add, change and remove do nothing, so values last only as long as the
 * instance and are never validated.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class COSImpl extends OssiAdminBase implements COSInterface {

    /**
     * The number starts at 0 and the group at 1, so a fresh instance reports group 1 before
     * setCosGroup is called.
     */
    private int cos = 0;
    private int cosGroup = 1;
    private boolean cosGrpEnabled = false;
    /**
     * The feature flags below have no initialiser, so each reads false until its setter is called
     * with true.
     */
    private boolean autoCallback;
    private boolean callFwdAllCalls;
    private boolean dataPrivacy;
    private boolean priorityCalling;
    private boolean consolePermissions;
    private boolean offHookAlert;
    private boolean clientRoom;
    private boolean restrictCallFwdOffNet;
    private boolean callFwdBDA;
    private boolean personalStationAccess;
    private boolean extendedFwdAll;
    private boolean extendedFwdBDA;
    private boolean trkTransferOverride;
    private boolean qsigCallOffer;
    private boolean contactClosureActivation;
    private boolean automaticExclusion;
    private boolean vipCaller;

    /**
     * Unlike the feature getters, the number and group getters declare no exception.
     */
    public int getNumber() {
        return this.cos;
    }

    /**
     * Stores any int without range checking, including negative values.
     */
    public void setNumber(int num) {
        this.cos = num;
    }

    public int getCosGroup() {
        return this.cosGroup;
    }

    public void setCosGroup(int num) {
        this.cosGroup = num;
    }

    /**
     * Only records the flag; getCosGroup returns the stored group whether the flag is on or off.
     */
    public void enableCosGrp(boolean flag) {
        this.cosGrpEnabled = flag;
    }

    private boolean get(String key) throws OssiNullPointerException {
        return true;
    }

    private void set(String key, boolean value, boolean b) {}

    /**
     * Each feature getter returns its field directly and cannot actually throw
     * OssiNullPointerException, though it declares it.
     */
    public boolean getAutoCallback() throws OssiNullPointerException {
        return this.autoCallback;
    }

    public void setAutoCallback(boolean onOff) {
        this.autoCallback = onOff;
    }

    private void setAutoCallback(boolean onOff, boolean sendToOSSI) {}

    /**
     * CallFwdAllCalls and ExtendedFwdAll are separate fields, so setting one leaves the other
     * unchanged; the same holds for CallFwdBDA and ExtendedFwdBDA.
     */
    public boolean getCallFwdAllCalls() throws OssiNullPointerException {
        return this.callFwdAllCalls;
    }

    public void setCallFwdAllCalls(boolean onOff) {
        this.callFwdAllCalls = onOff;
    }

    private void setCallFwdAllCalls(boolean onOff, boolean sendToOSSI) {}

    public boolean getDataPrivacy() throws OssiNullPointerException {
        return this.dataPrivacy;
    }

    public void setDataPrivacy(boolean onOff) {
        this.dataPrivacy = onOff;
    }

    private void setDataPrivacy(boolean onOff, boolean sendToOSSI) {}

    public boolean getPriorityCalling() throws OssiNullPointerException {
        return this.priorityCalling;
    }

    public void setPriorityCalling(boolean onOff) {
        this.priorityCalling = onOff;
    }

    private void setPriorityCalling(boolean onOff, boolean sendToOSSI) {}

    public boolean getConsolePermissions() throws OssiNullPointerException {
        return this.consolePermissions;
    }

    public void setConsolePermissions(boolean onOff) {
        this.consolePermissions = onOff;
    }

    private void setConsolePermissions(boolean onOff, boolean sendToOSSI) {}

    public boolean getOffHookAlert() throws OssiNullPointerException {
        return this.offHookAlert;
    }

    public void setOffHookAlert(boolean onOff) {
        this.offHookAlert = onOff;
    }

    private void setOffHookAlert(boolean onOff, boolean sendToOSSI) {}

    public boolean getClientRoom() throws OssiNullPointerException {
        return this.clientRoom;
    }

    public void setClientRoom(boolean onOff) {
        this.clientRoom = onOff;
    }

    private void setClientRoom(boolean onOff, boolean sendToOSSI) {}

    public boolean getRestrictCallFwdOffNet() throws OssiNullPointerException {
        return this.restrictCallFwdOffNet;
    }

    public void setRestrictCallFwdOffNet(boolean onOff) {
        this.restrictCallFwdOffNet = onOff;
    }

    private void setRestrictCallFwdOffNet(boolean onOff, boolean sendToOSSI) {}

    public boolean getCallFwdBDA() throws OssiNullPointerException {
        return this.callFwdBDA;
    }

    public void setCallFwdBDA(boolean onOff) {
        this.callFwdBDA = onOff;
    }

    private void setCallFwdBDA(boolean onOff, boolean sendToOSSI) {}

    /**
     * The PSA accessors read and write the personalStationAccess field, so the accessor name does
     * not match the field name.
     */
    public boolean getPSA() throws OssiNullPointerException {
        return this.personalStationAccess;
    }

    /**
     * Setters overwrite without comparing, so calling setPSA(true) twice leaves the flag true, and
     * a later call with false resets it.
     */
    public void setPSA(boolean onOff) {
        this.personalStationAccess = onOff;
    }

    private void setPSA(boolean onOff, boolean sendToOSSI) {}

    public boolean getExtendedFwdAll() throws OssiNullPointerException {
        return this.extendedFwdAll;
    }

    public void setExtendedFwdAll(boolean onOff) {
        this.extendedFwdAll = onOff;
    }

    private void setExtendedFwdAll(boolean onOff, boolean sendToOSSI) {}

    public boolean getExtendedFwdBDA() throws OssiNullPointerException {
        return this.extendedFwdBDA;
    }

    public void setExtendedFwdBDA(boolean onOff) {
        this.extendedFwdBDA = onOff;
    }

    private void setExtendedFwdBDA(boolean onOff, boolean sendToOSSI) {}

    public boolean getTrkTransferOverride() throws OssiNullPointerException {
        return this.trkTransferOverride;
    }

    public void setTrkTransferOverride(boolean onOff) {
        this.trkTransferOverride = onOff;
    }

    private void setTrkTransferOverride(boolean onOff, boolean sendToOSSI) {}

    /**
     * Like every flag, qsigCallOffer is independent of the number and group, so changing the
     * number keeps all flag values.
     */
    public boolean getQSIGCallOffer() throws OssiNullPointerException {
        return this.qsigCallOffer;
    }

    public void setQSIGCallOffer(boolean onOff) {
        this.qsigCallOffer = onOff;
    }

    private void setQSIGCallOffer(boolean onOff, boolean sendToOSSI) {}

    public boolean getContactClosureActivation() throws OssiNullPointerException {
        return this.contactClosureActivation;
    }

    public void setContactClosureActivation(boolean onOff) {
        this.contactClosureActivation = onOff;
    }

    private void setContactClosureActivation(boolean onOff, boolean sendToOSSI) {}

    public boolean getAutomaticExclusion() throws OssiNullPointerException {
        return this.automaticExclusion;
    }

    public void setAutomaticExclusion(boolean onOff) {
        this.automaticExclusion = onOff;
    }

    private void setAutomaticExclusion(boolean onOff, boolean sendToOSSI) {}

    /**
     * VIPCaller has only this one public setter, with no overload taking a second boolean as the
     * other flags have.
     */
    public boolean getVIPCaller() throws OssiNullPointerException {
        return this.vipCaller;
    }

    public void setVIPCaller(boolean onOff) {
        this.vipCaller = onOff;
    }

    /**
     * None of the four operations resets, sends or checks the fields, so a setNumber(3) before
     * display() still reads back 3 afterwards.
     */
    public void display() throws OssiAdminException {}
    public void add() throws OssiAdminException {}
    public void change() throws OssiAdminException {}
    public void remove() throws OssiAdminException {}
}
