/*
 * Carries one row of a uniform dial plan as a value object: a matching pattern, int len and del
 * counts, insert digits, net, a boolean conv flag and a node number. The constructor sets every
 * field at once, and each setter replaces one field without checks, so nulls and negative counts
 * pass through unchanged.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class UniformDialplanData {

  /**
   * Field order matches the constructor's parameter order, which UniformDialplanImpl relies on
   * when it builds rows positionally.
   */
  private String m_matchingPattern;
  private int m_len, m_del;
  private String m_insertDigits;
  private String m_net;
  private boolean m_conv;
  private String m_nodeNum;

  public UniformDialplanData(String matchingPattern, int len, int del,
                             String insertDigits, String net, boolean conv,
                             String nodeNum) {
    m_matchingPattern = matchingPattern;
    m_len = len;
    m_del = del;
    m_insertDigits = insertDigits;
    m_net = net;
    m_conv = conv;
    m_nodeNum = nodeNum;
  }

  public String getMatchingPattern() {
    return m_matchingPattern;
  }

  public void setMatchingPattern(String matchingPattern) {
    this.m_matchingPattern = matchingPattern;
  }

  public int getLen() {
    return m_len;
  }

  public void setLen(int len) {
    this.m_len = len;
  }

  public int getDel() {
    return m_del;
  }

  public void setDel(int del) {
    this.m_del = del;
  }

  public String getInsertDigits() {
    return m_insertDigits;
  }

  public void setInsertDigits(String insertDigits) {
    this.m_insertDigits = insertDigits;
  }

  public String getNet() {
    return m_net;
  }

  public void setNet(String net) {
    this.m_net = net;
  }

  /**
   * Boolean getter named get rather than is; UniformDialplanImpl stores its value through
   * booleanToString.
   */
  public boolean getConv() {
    return m_conv;
  }

  public void setConv(boolean conv) {
    this.m_conv = conv;
  }

  public String getNodeNum() {
    return m_nodeNum;
  }

  public void setNodeNum(String nodeNum) {
    this.m_nodeNum = nodeNum;
  }

}
