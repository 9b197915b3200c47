package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Interface to SaveTranslation
 */
public interface SaveTranslationInterface extends OssiUpdatableInterface {
    /**
     * Save translations command.
     *
     * @throws OssiAdminException Ossi exception.
     */
    public void save() throws OssiAdminException;
}
