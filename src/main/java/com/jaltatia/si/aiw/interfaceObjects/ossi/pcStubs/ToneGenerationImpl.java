/*
 * Reports tone generation settings with fixed answers and discards every update. getBaseToneGenSet
 * returns 1, and getToneParameters returns a new ToneParameter built from an empty string for any
 * tone number. The setters, with or without the doCopy flag, have no effect, and neither do
 * display, add, change or remove.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ToneGenerationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ToneParameter;

public class ToneGenerationImpl extends OssiAdminBase implements
		ToneGenerationInterface {

  private static final String TONE_GEN = "ToneGeneration: ";
  private static final String BASE_TONE_GEN_SET = "BaseToneGenSet";
  private static final String TONE_NAME= "ToneName: ";

  public int getBaseToneGenSet() throws OssiNullPointerException {
    // Returns 1 even after setBaseToneGenSet, because the setters store nothing.
    return 1;
  };

  public void setBaseToneGenSet(int baseToneGenSet) {
  };

  public void setBaseToneGenSet(int baseToneGenSet, boolean doCopy) {
  };

  public ToneParameter getToneParameters(int toneNumber)
      throws OssiNullPointerException {
    // The tone number is not checked, so any value, including a negative one, gets an equal new
    // object.
    return new ToneParameter("");
  };

  public void setToneParameters(int toneNumber, ToneParameter toneParameter) {
  };

  public void setToneParameters(int toneNumber,
      ToneParameter toneParameter, boolean doCopy) {
  };

  public void display() throws OssiAdminException {
  };

  public void add() throws OssiAdminException {
  };

  public void change() throws OssiAdminException {
  };

  public void remove() throws OssiAdminException {
  };
}
