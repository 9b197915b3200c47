package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanInterface;

/**
 * The argument reads back empty and data reads always fail. Setters and admin operations do
 * nothing.
 */
public class UniformDialplanImpl extends OssiAdminBase 
									implements UniformDialplanInterface {


	  public String getUniformDialplanArgument() throws OssiNullPointerException {
	  	return "";
	  }
	
	  /**
	   * extension is discarded, so getUniformDialplanArgument still returns "".
	   */
	  public void setUniformDialplanArgument(String extension) {
	  }
	
	  /**
	   * Throws for every index, so callers always take their null-data path. Nothing passed to
	   * setUniformDialplanData can be read back.
	   */
	  public UniformDialplanData getUniformDialplanData(int index) throws OssiNullPointerException {
      throw new OssiNullPointerException();
    };
	
  	public void setUniformDialplanData(int index, UniformDialplanData data) {
    };
  
	/**
	 * Display this object in OSSI
	 * @throws OssiAdminException
	 */
	 public void display() throws OssiAdminException {};
	
	/**
	 * Add this object to OSSI
	 * @throws OssiAdminException
	 */
	 public void add() throws OssiAdminException {};
	
	/**
	 * Change this object in OSSI
	 * @throws OssiAdminException
	 */
	 public void change() throws OssiAdminException {};
	
	/**
	 * Remove this object from OSSI
	 * @throws OssiAdminException
	 */
	 public void remove() throws OssiAdminException {};


}
