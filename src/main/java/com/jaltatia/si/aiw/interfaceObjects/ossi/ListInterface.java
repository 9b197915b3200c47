package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Implemented by read-only list objects whose whole result is returned as one Vector.
 */
public interface ListInterface extends OssiNonUpdatableInterface {
/**
 * Returns the data retrieved by the last list command
 */
java.util.Vector getData();
}
