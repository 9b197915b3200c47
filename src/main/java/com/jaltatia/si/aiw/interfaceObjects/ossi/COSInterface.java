/*
 * Declares the contract of a class-of-service record: its number, an optional group, and seventeen
 * boolean features, each with a getter and a setter, extending OssiUpdatableInterface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public abstract interface COSInterface extends OssiUpdatableInterface {
    abstract public int getNumber();
    abstract public void setNumber(int n);
    abstract public int getCosGroup();
    abstract public void setCosGroup(int g);
    /**
     * Switches between sending the group number with commands and leaving it out; in COSImpl it is
     * off by default.
     */
    abstract public void enableCosGrp(boolean f);

    /**
     * Getters throw OssiNullPointerException when no value is held for the feature, as COSImpl
     * does before a successful display(). In COSImpl, setters only record the value locally until
     * change() sends it.
     */
    abstract public boolean getAutoCallback() throws OssiNullPointerException;
    abstract public void setAutoCallback(boolean f);

    abstract public boolean getCallFwdAllCalls() throws OssiNullPointerException;
    abstract public void setCallFwdAllCalls(boolean f);

    abstract public boolean getDataPrivacy() throws OssiNullPointerException;
    abstract public void setDataPrivacy(boolean f);

    abstract public boolean getPriorityCalling() throws OssiNullPointerException;
    abstract public void setPriorityCalling(boolean f);

    abstract public boolean getConsolePermissions() throws OssiNullPointerException;
    abstract public void setConsolePermissions(boolean f);

    abstract public boolean getOffHookAlert() throws OssiNullPointerException;
    abstract public void setOffHookAlert(boolean f);

    abstract public boolean getClientRoom() throws OssiNullPointerException;
    abstract public void setClientRoom(boolean f);

    abstract public boolean getRestrictCallFwdOffNet() throws OssiNullPointerException;
    abstract public void setRestrictCallFwdOffNet(boolean f);

    abstract public boolean getCallFwdBDA() throws OssiNullPointerException;
    abstract public void setCallFwdBDA(boolean f);

    abstract public boolean getPSA() throws OssiNullPointerException;
    abstract public void setPSA(boolean f);

    abstract public boolean getExtendedFwdAll() throws OssiNullPointerException;
    abstract public void setExtendedFwdAll(boolean f);

    abstract public boolean getExtendedFwdBDA() throws OssiNullPointerException;
    abstract public void setExtendedFwdBDA(boolean f);

    abstract public boolean getTrkTransferOverride() throws OssiNullPointerException;
    abstract public void setTrkTransferOverride(boolean f);

    abstract public boolean getQSIGCallOffer() throws OssiNullPointerException;
    abstract public void setQSIGCallOffer(boolean f);

    abstract public boolean getContactClosureActivation() throws OssiNullPointerException;
    abstract public void setContactClosureActivation(boolean f);

    abstract public boolean getAutomaticExclusion() throws OssiNullPointerException;
    abstract public void setAutomaticExclusion(boolean f);

    abstract public boolean getVIPCaller() throws OssiNullPointerException;
    abstract public void setVIPCaller(boolean f);
}
