/*
 * Declares a system reset run through execute(), which may throw OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface ResetSystemInterface
       	extends OssiUpdatableInterface {

    /**
     * execute
     */
    public void execute() throws OssiAdminException;

}
