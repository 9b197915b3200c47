/*
 * Declares the display, add, change and remove operations of editable OSSI objects, each able to
 * throw OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface OssiUpdatableInterface extends OssiAdminInterface
{
	public void display() throws OssiAdminException;
	public void add() throws OssiAdminException;
	public void change() throws OssiAdminException;
	public void remove() throws OssiAdminException;
}
