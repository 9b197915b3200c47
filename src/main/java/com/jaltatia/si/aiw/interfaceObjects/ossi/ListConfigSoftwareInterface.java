/*
 * Read-only view of the software version and its time and date.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface ListConfigSoftwareInterface
    extends OssiNonUpdatableInterface {

    String getSoftwareVersion() throws OssiNullPointerException;

    String getTimeDate() throws OssiNullPointerException;
   }
