/*
 * Row-indexed get and set of NodeNameData; reading an absent row throws OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface NodeNamesAudixMsaInterface extends OssiUpdatableInterface
{
	public NodeNameData getAudixNodeName(int index) throws OssiNullPointerException;
	
	public void setAudixNodeName(int index, NodeNameData data);
}
