/*
 * Declares list, status and test operations, each able to throw OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface OssiNonUpdatableInterface extends OssiAdminInterface
{
	public void list() throws OssiAdminException;
	public void status() throws OssiAdminException;
	public void test() throws OssiAdminException;
}
