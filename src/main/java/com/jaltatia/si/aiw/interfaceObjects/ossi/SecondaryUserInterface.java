/*
 * Adds a secondary user name setter to the update operations.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface SecondaryUserInterface extends OssiUpdatableInterface {

    public void setSecUser(String data) ;
}
