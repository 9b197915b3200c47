/*
 * Declares getters and setters for maintenance settings: a start time set as separate hour and
 * minute strings but read back as one string, and four on/off flags, each getter able to throw
 * OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface SysMaintenanceInterface
        extends OssiUpdatableInterface {

    public String getStartTime() throws OssiNullPointerException;

    public void setStartTime(String hour, String minute);

    public boolean getEnableTranslationAudit() throws OssiNullPointerException;

    public void setEnableTranslationAudit(boolean audit);

    public boolean getDispWarningWnDetected() throws OssiNullPointerException;

    public void setDispWarningWnDetected(boolean warning);

    public boolean getAlarmWnDetected() throws OssiNullPointerException;

    public void setAlarmWnDetected(boolean alarm);

    public boolean getBlockSaveTransWnDetected() throws OssiNullPointerException;

    public void setBlockSaveTransWnDetected(boolean block);

}
