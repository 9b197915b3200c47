package com.jaltatia.si.aiw.infrastructure;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.util.MultipartParser;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

/**
 * The wizard's servlet. Each HTTP session has one SessionManager. A request names what to show:
 * <ul>
 * <li>pageType=primary: the current page (a page name given as "page" before the overview
 * login is kept to jump to after it, and after it is shown at once);</li>
 * <li>pageType=choice&amp;choice=N: where the current (progress) page's choice N leads;</li>
 * <li>pageType=next&amp;next=edge: where the current form's button leads;</li>
 * <li>pageType=back: the page before the current one.</li>
 * </ul>
 * A page id "pkg.Class" runs com.jaltatia.si.aiw.pkg.Class; an id with no class renders its
 * template. The settings are init parameters, each overridden by a system property aiw.name.
 */
public class AiwServlet extends HttpServlet {

  private static final String SESSION_KEY = "SessMgr";
  private static final String PAGE_PACKAGE = "com.jaltatia.si.aiw.";

  private final Properties m_workflow = new Properties();
  private boolean m_pcStubs;
  private String m_dataPath;
  private String m_classesPath;
  private String m_absolutePath;

  private String setting(String name, String dflt) {
    String value = System.getProperty("aiw." + name, getInitParameter(name));
    return value == null || value.length() == 0 ? dflt : value;
  }

  private static String dir(String path) {
    String abs = new File(path).getAbsolutePath();
    return abs.endsWith(File.separator) ? abs : abs + File.separator;
  }

  private static String parent(URL url) {
    try {
      return new File(url.toURI()).getParent();
    }
    catch (URISyntaxException e) {
      return new File(url.getPath()).getParent();
    }
  }

  @Override
  public void init() throws ServletException {
    m_pcStubs = Boolean.parseBoolean(setting("pcStubs", "false"));
    String webapp = dir(getServletContext().getRealPath("/"));
    m_absolutePath = dir(setting("absolutePath", webapp));
    m_dataPath = dir(setting("dataPath", webapp + "WEB-INF/data"));
    URL strings = getClass().getClassLoader().getResource("AiwStrings.properties");
    String classes = strings != null && "file".equals(strings.getProtocol())
        ? parent(strings) : webapp + "WEB-INF/classes";
    m_classesPath = dir(setting("classesPath", classes));
    String commandRoot = setting("commandRoot", "");
    ServerUtil.setCommandRoot(commandRoot.length() == 0 ? "" : new File(commandRoot).getAbsolutePath());
    new File(m_dataPath).mkdirs();
    AiwInstallLogger.setDirectory(m_dataPath);
    MultipartParser.setOutputDirectory(m_dataPath + "upload" + File.separator);

    try (InputStream in = getClass().getClassLoader().getResourceAsStream("workflow.properties")) {
      m_workflow.load(in);
      Properties velocity = new Properties();
      velocity.setProperty("resource.loader", "class");
      velocity.setProperty("class.resource.loader.class",
          "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
      velocity.setProperty("velocimacro.library", "templates/frame.vm");
      velocity.setProperty("input.encoding", "UTF-8");
      velocity.setProperty("runtime.log.logsystem.class",
          "org.apache.velocity.runtime.log.JdkLogChute");
      Velocity.init(velocity);
    }
    catch (Exception e) {
      throw new ServletException("Cannot start the wizard", e);
    }
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res)
      throws ServletException, IOException {
    handle(req, res);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res)
      throws ServletException, IOException {
    handle(req, res);
  }

  private SessionManager session(HttpServletRequest req) {
    HttpSession hs = req.getSession();
    synchronized (hs) {
      SessionManager sm = (SessionManager) hs.getAttribute(SESSION_KEY);
      if (sm == null) {
        sm = new SessionManager(m_pcStubs, m_dataPath, m_classesPath, m_absolutePath,
            new WorkFlow(m_workflow), m_workflow.getProperty("start"));
        hs.setAttribute(SESSION_KEY, sm);
      }
      sm.setRequest(hs, req.getRemoteUser());
      return sm;
    }
  }

  private void handle(HttpServletRequest req, HttpServletResponse res) throws IOException {
    SessionManager sm = session(req);
    WorkFlow wf = sm.getWorkFlowMgr();
    if ("POST".equals(req.getMethod())) {
      Map<String, String> fields = new HashMap<String, String>();
      for (Map.Entry<String, String[]> e : req.getParameterMap().entrySet())
        fields.put(e.getKey(), e.getValue()[0]);
      sm.setPostParameters(fields);
    }

    String type = req.getParameter("pageType");
    String current = sm.getCurrentPage();
    String caller = sm.getAttribute(WorkFlow.CALLER);
    if ("choice".equals(type) || "next".equals(type))
      sm.setAttribute(WorkFlow.CALLER, current);
    String page;
    if ("choice".equals(type)) {
      page = wf.next(current, "choice." + req.getParameter("choice"));
    }
    else if ("next".equals(type)) {
      // a new step of the user's: an earlier error, its code and its text, is no longer his
      sm.setLastError(0);
      sm.clearLastErrorData();
      page = wf.next(current, req.getParameter("next"));
    }
    else if ("back".equals(type)) {
      if (current.equals(wf.peekStack()))
        wf.popStack();
      page = wf.peekStack().length() > 0 ? wf.peekStack() : current;
    }
    else {
      page = current;
      String asked = req.getParameter("page");
      String prev = sm.getAttribute("login.prevPage");
      if (asked != null && sm.isLoggedIn())
        page = asked;
      else if (asked != null)
        sm.setCheaterPage(asked);
      else if (prev != null && !current.equals("login.Login")
          && (sm.isCMLoggedIn() || sm.isPcSimulation())) {
        // resume where a progress page sent the user to the call-server login, once it is done
        // (the PC simulation keeps no call-server connection that could be logged in)
        page = wf.next(prev, "choice." + sm.getAttribute("login.redirect"));
        sm.removeAttribute("login.prevPage");
        sm.removeAttribute("login.redirect");
      }
    }
    if (WorkFlow.CALLER.equals(page))
      page = caller;
    if (page == null) {
      sm.getLogger().error(this, "No page follows " + current + " on " + req.getQueryString());
      sm.setLastError(1);
      sm.setLastErrorData(current);
      page = "genericError";
    }
    show(sm, page, req, res);
  }

  private void show(SessionManager sm, String page, HttpServletRequest req,
      HttpServletResponse res) throws IOException {
    WorkFlow wf = sm.getWorkFlowMgr();
    if (WorkFlow.LAST_ACCESSED.equals(page))
      page = sm.getLastAccessedPage();
    else if (WorkFlow.PREVIOUS.equals(page))
      page = wf.peekStack();
    String skip;
    while (sm.getSubstepStatus(page) == SessionManager.SKIPPED && (skip = wf.next(page, "skip")) != null)
      page = skip;
    if (page.equals(sm.getCheaterPage()))
      sm.setCheaterPage(null);
    sm.setCurrentPage(page);
    sm.setNavEnabled(true);

    VelocityContext ctx = new VelocityContext();
    ctx.put("req", req);
    // a progress page resets the response: the session cookie set on it must stay
    ctx.put("res", new HttpServletResponseWrapper(res) {
      @Override
      public void reset() {
        List<String> cookies = new ArrayList<String>(getHeaders("Set-Cookie"));
        super.reset();
        for (String cookie : cookies)
          addHeader("Set-Cookie", cookie);
      }
    });
    ctx.put("SessMgr", sm);
    ctx.put("StrMgr", sm.getStringFactory());
    ctx.put("ErrMgr", sm.getErrorFactory());
    ctx.put("page", page);

    String template;
    try {
      Class<?> cls = Class.forName(PAGE_PACKAGE + page);
      PageViewInterface view = (PageViewInterface) cls.getDeclaredConstructor().newInstance();
      template = view.process(sm, req, ctx);
    }
    catch (ClassNotFoundException e) {
      template = sm.getTemplateFactory().getTemplate(page);
    }
    catch (ReflectiveOperationException e) {
      throw new IOException("Cannot run page " + page, e);
    }
    if (template == null || template.length() == 0)
      return;

    // a confirmation or result page (*NB: no back) has done its part once left
    if (!page.endsWith("NB"))
      wf.pushStack(page);
    // the start, the login pages and error pages are not where the user resumes
    if (!page.equals(m_workflow.getProperty("start")) && !page.startsWith("login.Login")
        && !page.startsWith("login.ChangePwd") && !page.endsWith("Error")
        && !template.equals(sm.getTemplateFactory().getTemplate("genericError"))) {
      sm.setLastAccessedPage(page);
      try {
        sm.save();
      }
      catch (SessionIOException e) {
        sm.getLogger().error(this, e.getMessage());
      }
    }
    res.setContentType("text/html; charset=UTF-8");
    res.setHeader("Cache-Control", "no-cache");
    Velocity.getTemplate(template, "UTF-8").merge(ctx, res.getWriter());
  }
}
