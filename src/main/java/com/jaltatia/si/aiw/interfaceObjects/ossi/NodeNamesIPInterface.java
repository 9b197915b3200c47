package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface NodeNamesIPInterface extends OssiUpdatableInterface
{
	/**
	 * Sets the argument passed to the display and change commands
	 * (null is treated as empty).
	 */
	void setArgument(String arg);
	
	/**
	 * Throws OssiNullPointerException when the index was neither loaded nor set.
	 */
	public NodeNameData getNodeName(int index) throws OssiNullPointerException;
	
	public void setNodeName(int index, NodeNameData data);
}
