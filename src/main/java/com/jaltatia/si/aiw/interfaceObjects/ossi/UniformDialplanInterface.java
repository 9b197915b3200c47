/*
 * Declares the uniform dial plan operations on top of OssiUpdatableInterface: get and set for the
 * command argument, and per-row read and write of UniformDialplanData by index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface UniformDialplanInterface extends OssiUpdatableInterface {

  public String getUniformDialplanArgument() throws OssiNullPointerException;

  public void setUniformDialplanArgument(String command);

  public UniformDialplanData getUniformDialplanData(int index) throws OssiNullPointerException;

  public void setUniformDialplanData(int index, UniformDialplanData uniformDialplanData);
}
