/*
 * Holds the number, name and extension of one listed hunt group. Fields are set only in the
 * constructor and have no setters, so the values never change once built.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class ListHuntGroupResult {

	private int    grpNumber;
	private String grpName; 
	private String grpExtension;

	public ListHuntGroupResult(int num, String name, String ext) {
		grpNumber = num;
		grpName = name;
		grpExtension = ext;
	}

	public int getGroupNumber() {
		return grpNumber;
	}

	public String getGroupName() {
		return grpName;
	}

	public String getGroupExtension() {
		return grpExtension;
	}

}
