/*
 * Uses the five AnalysisBase columns unchanged and adds no fields of its own.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class ARSAnalysis extends AnalysisBase {
  public static final int MAX_ROW = 30;

  private static final int MAX_COLUMN = 5;

  public ARSAnalysis() {
  }
}
