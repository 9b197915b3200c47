package com.jaltatia.si.aiw.infrastructure;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;
import com.jaltatia.si.aiw.util.log.AiwLogger;

/**
 * The state of one wizard session: the factories, the string attributes and persistent objects
 * that save() writes to the data path (a new HTTP session resumes from them), the transient
 * objects, the call-server login, the step statuses, the page flow and the frame flags.
 */
public class SessionManager {

  /** The file in the data path that save() writes. */
  public static final String SAVE_FILE = "aiw-session.ser";

  /** Status of a step or substep. */
  public static final int NOT_STARTED = 0, IN_PROGRESS = 1, COMPLETE = 2, SKIPPED = 3, FAILED = 4;

  /** What save() writes. */
  private static class State implements Serializable {
    private static final long serialVersionUID = 1L;
    HashMap<String, String> attributes = new HashMap<String, String>();
    HashMap<String, Object> persistent = new HashMap<String, Object>();
    HashMap<String, Integer> majorSteps = new HashMap<String, Integer>();
    HashMap<String, Integer> substeps = new HashMap<String, Integer>();
    String currentPage;
    String lastAccessedPage;
    String platform;
    String serialNumber;
    String language;
    String group;
    boolean licenseInstalled;
    boolean passwordFileInstalled;
  }

  private final boolean m_pcStubs;
  private final String m_dataPath;
  private final String m_classesPath;
  private final String m_absolutePath;
  private final AiwLogWriter m_logger = new AiwLogger("aiw");
  private final StringFactory m_strings = new StringFactory();
  private final ErrorFactory m_errors = new ErrorFactory();
  private final TemplateFactory m_templates = new TemplateFactory();
  private final WorkFlow m_workFlow;
  private final InterfaceFactory m_interfaceFactory;

  private State m_state = new State();
  private final Hashtable<String, Object> m_objects = new Hashtable<String, Object>();
  private Map<String, String> m_post = new HashMap<String, String>();
  private HttpSession m_httpSession;
  private int m_sessionTimeout;
  private String m_userLogin;
  private String m_cheaterPage;

  private String m_password;
  private String m_loginType = "Unknown";
  private String m_pinMode = "none";
  private boolean m_cmLoggedIn;
  private boolean m_loggedIn;
  private int m_gatewayType;

  private int m_lastError;
  private String m_lastErrorData;
  private boolean m_backEnabled = true;
  private boolean m_continueEnabled = true;
  private boolean m_navEnabled = true;
  private boolean m_stepsActive;

  /**
   * A session of the wizard. It resumes from the saved file of the data path when there is one.
   * @param startPage the page a new session shows first
   */
  public SessionManager(boolean pcStubs, String dataPath, String classesPath, String absolutePath,
      WorkFlow workFlow, String startPage) {
    m_pcStubs = pcStubs;
    m_dataPath = dataPath;
    m_classesPath = classesPath;
    m_absolutePath = absolutePath;
    m_workFlow = workFlow;
    m_interfaceFactory = new InterfaceFactory(this, pcStubs);
    load();
    m_state.currentPage = startPage;
    if (m_state.lastAccessedPage == null)
      m_state.lastAccessedPage = startPage;
  }

  private void load() {
    File file = new File(m_dataPath, SAVE_FILE);
    if (!file.exists())
      return;
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      m_state = (State) in.readObject();
    }
    catch (Exception e) {
      m_logger.error(this, "Cannot resume from " + file, e);
    }
  }

  /** Writes the attributes, persistent objects, step statuses and pages to the data path. */
  public synchronized void save() throws SessionIOException {
    File file = new File(m_dataPath, SAVE_FILE);
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(m_state);
    }
    catch (Exception e) {
      throw new SessionIOException("Cannot save the session to " + file + ": " + e);
    }
  }

  // ---------------------------------------------------------------- request and HTTP session

  /** Binds the session to the request's HTTP session and signed-in user. */
  public void setRequest(HttpSession httpSession, String userLogin) {
    if (m_httpSession != httpSession) {
      m_httpSession = httpSession;
      m_sessionTimeout = httpSession.getMaxInactiveInterval();
    }
    m_userLogin = userLogin;
  }

  /** Keeps the fields of a posted form until the next post. */
  public void setPostParameters(Map<String, String> fields) {
    m_post = fields;
  }

  public String getPostParameter(String name) {
    return m_post.get(name);
  }

  /** Keeps the HTTP session from expiring while a page works longer than its timeout. */
  public void TickleWebExpireTime() {
    HttpSession s = m_httpSession;
    if (s == null || m_sessionTimeout <= 0)
      return;
    try {
      long idle = (System.currentTimeMillis() - s.getLastAccessedTime()) / 1000;
      s.setMaxInactiveInterval((int) idle + m_sessionTimeout);
    }
    catch (IllegalStateException e) {
      m_logger.warning(this, "The HTTP session has already expired");
    }
  }

  // ---------------------------------------------------------------- factories

  public AiwLogWriter getLogger() {
    return m_logger;
  }

  public StringFactory getStringFactory() {
    return m_strings;
  }

  public ErrorFactory getErrorFactory() {
    return m_errors;
  }

  public TemplateFactory getTemplateFactory() {
    return m_templates;
  }

  public InterfaceFactory getInterfaceFactory() {
    return m_interfaceFactory;
  }

  public WorkFlow getWorkFlowMgr() {
    return m_workFlow;
  }

  // ---------------------------------------------------------------- attributes and objects

  public String getAttribute(String name) {
    return m_state.attributes.get(name);
  }

  public void setAttribute(String name, String value) {
    m_state.attributes.put(name, value);
  }

  public void removeAttribute(String name) {
    m_state.attributes.remove(name);
  }

  /** A transient object of this session, or null. */
  public Object getObject(String name) {
    return m_objects.get(name);
  }

  public void storeObject(String name, Object value) {
    m_objects.put(name, value);
  }

  public void removeObject(String name) {
    m_objects.remove(name);
  }

  /** An object that save() writes, or null. */
  public Object getPersistentObject(String name) {
    return m_state.persistent.get(name);
  }

  public void storePersistentObject(String name, Object value) {
    m_state.persistent.put(name, value);
  }

  public void removePersistentObject(String name) {
    m_state.persistent.remove(name);
  }

  // ---------------------------------------------------------------- errors

  public void setLastError(int code) {
    m_lastError = code;
  }

  public int getLastError() {
    return m_lastError;
  }

  public void setLastErrorData(String data) {
    m_lastErrorData = data;
  }

  public String getLastErrorData() {
    return m_lastErrorData;
  }

  public void clearLastErrorData() {
    m_lastErrorData = null;
  }

  // ---------------------------------------------------------------- frame

  public void setBackEnabled(boolean enabled) {
    m_backEnabled = enabled;
  }

  public boolean isBackEnabled() {
    return m_backEnabled;
  }

  public void setContinueEnabled(boolean enabled) {
    m_continueEnabled = enabled;
  }

  public boolean isContinueEnabled() {
    return m_continueEnabled;
  }

  public void setNavEnabled(boolean enabled) {
    m_navEnabled = enabled;
  }

  public boolean isNavEnabled() {
    return m_navEnabled;
  }

  public void setStepsActive(boolean active) {
    m_stepsActive = active;
  }

  public boolean isStepsActive() {
    return m_stepsActive;
  }

  // ---------------------------------------------------------------- steps

  private String majorStep(String id) throws SessionException {
    int dot = id.indexOf('.');
    String step = dot < 0 ? id : id.substring(0, dot);
    for (String s : m_workFlow.getSteps())
      if (s.equals(step))
        return step;
    throw new SessionException("No such step: " + id);
  }

  /** Sets the status of a major step, named by itself or by one of its pages. */
  public void setMajorStepStatus(String id, int status) throws SessionException {
    m_state.majorSteps.put(majorStep(id), status);
  }

  public int getMajorStepStatus(String step) {
    Integer status = m_state.majorSteps.get(step);
    return status == null ? NOT_STARTED : status;
  }

  public void setSubstepStatus(String pageId, int status) {
    m_state.substeps.put(pageId, status);
  }

  public int getSubstepStatus(String pageId) {
    Integer status = m_state.substeps.get(pageId);
    return status == null ? NOT_STARTED : status;
  }

  /** The substeps of a major step that have a status, in the order of their page ids. */
  public List<String> getSubsteps(String step) {
    List<String> list = new ArrayList<String>();
    for (String id : m_state.substeps.keySet())
      if (id.startsWith(step + "."))
        list.add(id);
    java.util.Collections.sort(list);
    return list;
  }

  // ---------------------------------------------------------------- pages

  public String getCurrentPage() {
    return m_state.currentPage;
  }

  public void setCurrentPage(String page) {
    m_state.currentPage = page;
  }

  public String getLastAccessedPage() {
    return m_state.lastAccessedPage;
  }

  public void setLastAccessedPage(String page) {
    m_state.lastAccessedPage = page;
  }

  /** The page asked for out of order before the wizard's login, or null. */
  public String getCheaterPage() {
    return m_cheaterPage;
  }

  public void setCheaterPage(String page) {
    m_cheaterPage = page;
  }

  // ---------------------------------------------------------------- logins

  /** The server login the user signed in to the wizard with. */
  public String getUserLogin() {
    return m_userLogin;
  }

  public void setLoggedIn(boolean loggedIn) {
    m_loggedIn = loggedIn;
  }

  /** Whether the gateway login of the overview has been done in this HTTP session. */
  public boolean isLoggedIn() {
    return m_loggedIn;
  }

  /** The call-server password, ASG response or PIN, as the login is at. */
  public String getPassword() {
    return m_password;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  /** "Unknown" until the call server has told: "password" or "asg". */
  public String getLoginType() {
    return m_loginType;
  }

  public void setLoginType(String type) {
    m_loginType = type;
  }

  public boolean isAsgLogin() {
    return "asg".equalsIgnoreCase(m_loginType);
  }

  /** "none", or what the call server asks of the PIN: "set" (enter it) or "required" (set one). */
  public void setPinMode(String mode) {
    m_pinMode = mode;
  }

  public boolean needPinSet() {
    return "required".equalsIgnoreCase(m_pinMode);
  }

  public boolean requiredPIN() {
    return m_pinMode != null && !"none".equalsIgnoreCase(m_pinMode) && !needPinSet();
  }

  public void setCMLoggedIn(boolean loggedIn) {
    m_cmLoggedIn = loggedIn;
  }

  public boolean isCMLoggedIn() {
    return m_cmLoggedIn;
  }

  // ---------------------------------------------------------------- platform and environment

  /** Finds the server platform (e.g. "S8300") and keeps it. */
  public String getPlatform() {
    ServerInterface server =
        (ServerInterface) m_interfaceFactory.createServerInterface("Server");
    if (server != null)
      m_state.platform = server.getPlatform();
    return getPlatformString();
  }

  /** The platform found last, or "" when it was never asked. */
  public String getPlatformString() {
    return m_state.platform == null ? "" : m_state.platform;
  }

  public boolean isS8300() {
    if (m_state.platform == null)
      getPlatform();
    return "S8300".equalsIgnoreCase(m_state.platform);
  }

  private int gatewayType() {
    if (m_gatewayType == 0)
      m_gatewayType = m_interfaceFactory.getGatewayType();
    return m_gatewayType;
  }

  public boolean isG700() {
    return gatewayType() == 1;
  }

  public boolean isG350() {
    return gatewayType() == 2;
  }

  public boolean isG250() {
    return gatewayType() == 3;
  }

  public boolean isG250Bri() {
    return gatewayType() == 4;
  }

  public boolean isG250Dcp() {
    return gatewayType() == 5;
  }

  public boolean isG250Ds1() {
    return gatewayType() == 6;
  }

  /** Any model of the G250 family. */
  public boolean isG250Type() {
    int type = gatewayType();
    return type >= 3 && type <= 6;
  }

  public boolean isG450() {
    return gatewayType() == 7;
  }

  public boolean isG430() {
    return gatewayType() == 8;
  }

  public boolean isRoleLsp() {
    return "lsp".equals(getAttribute("SERVER_ROLE"));
  }

  public boolean isRoleUpgrade() {
    return "upgrade".equals(getAttribute("SERVER_ROLE"));
  }

  /** Whether the translations are built by this wizard. */
  public boolean isXlnSrc() {
    return "yes".equals(getAttribute("SERVER_XLN_SRC"));
  }

  public boolean isPcSimulation() {
    return m_pcStubs;
  }

  /** The data path, ending with a separator. */
  public String getDataPath() {
    return m_dataPath;
  }

  /** The directory of the classes and resource bundles, ending with a separator. */
  public String getClassesPath() {
    return m_classesPath;
  }

  /** The webapp's directory. */
  public String getAbsolutePath() {
    return m_absolutePath;
  }

  public void setSerialNumber(String serialNumber) {
    m_state.serialNumber = serialNumber;
  }

  public String getSerialNumber() {
    return m_state.serialNumber;
  }

  public void setLanguage(String language) {
    m_state.language = language;
  }

  public String getLanguage() {
    return m_state.language;
  }

  public void setGroup(String group) {
    m_state.group = group;
  }

  public void setLicenseInstalled(boolean installed) {
    m_state.licenseInstalled = installed;
  }

  public boolean isLicenseInstalled() {
    return m_state.licenseInstalled;
  }

  public void setPasswordFileInstalled(boolean installed) {
    m_state.passwordFileInstalled = installed;
  }

  public boolean isPasswordFileInstalled() {
    return m_state.passwordFileInstalled;
  }

  /**
   * Builds the patch availability selections of the overview. No page of this wizard offers
   * patch selections, so there is nothing to build.
   */
  public void buildPatchInfo() {
  }
}
