/*
 * Holds one problem text and its resolution text as a plain pair of strings. The no-argument
 * constructor leaves both null until the setters fill them, and the getters return whatever was
 * last stored.
 */
package com.jaltatia.si.aiw.trunks;

/**
* Simple Class to hold data from Diagnostics Board Tests
*/

public class DiagnosticsOutput {

  private String m_problem;
  private String m_resolution;

  public DiagnosticsOutput() {
    m_problem = null;
    m_resolution = null;
  }

  public DiagnosticsOutput( String problem, String resolution ){
    this.m_problem = problem;
    this.m_resolution = resolution;
  }

  public void setProblem(  String problem  )
  {
    this.m_problem = problem;
  }

  public void setResolution(  String resolution  )
  {
    this.m_resolution = resolution;
  }

  public String getProblem() {
    return this.m_problem;
  }

  public String getResolution() {
    return this.m_resolution;
  }
}
