/*
 * Non-updatable list object whose results come from an argument set before listing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface ListAARAnalysisInterface
	extends OssiNonUpdatableInterface {
	
	String getArgument();
	
	void setArgument(String arg);
	
	Vector getResult() throws OssiNullPointerException;
	
}
