/*
 * Holds one station extension, set by the constructor; with no setter it never changes afterwards.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class ListStationResult {
	private String extension;
/**
 * @param ext java.lang.String
 */
public ListStationResult(String ext) {
	extension = ext;
}
/**
 * @return java.lang.String
 */
public String getExtension() {
	return extension;
}
}
