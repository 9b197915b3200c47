package com.jaltatia.si.aiw.infrastructure;

import java.util.LinkedList;
import java.util.Properties;

/**
 * The page graph of workflow.properties and the back stack of one session.
 * <p>
 * An edge is written {@code <page>.<edge>=<target>}: the edge is "continue" or a named button of
 * the page's form, or "choice.N" for a progress page's redirect("N"). The target "$lastAccessed"
 * resumes at the last page the user worked on; "$previous" shows again the page on top of the
 * back stack (the form that led to the progress page); "$caller" returns to the page whose choice
 * or button led to the current one (a loader shared by several pages). A page whose substep is
 * skipped (status 3)
 * is passed by its "skip" edge. {@code steps} lists the major steps in order and
 * {@code step.<step>} names the first page of each.
 * <p>
 * The stack holds the pages shown, the last on top; Back pops the page shown and shows the one
 * below it.
 */
public class WorkFlow {

  public static final String LAST_ACCESSED = "$lastAccessed";
  public static final String PREVIOUS = "$previous";
  public static final String CALLER = "$caller";

  private final Properties m_graph;
  private final LinkedList<String> m_stack = new LinkedList<String>();

  public WorkFlow(Properties graph) {
    m_graph = graph;
  }

  /** The target of the page's edge, or null when the graph has none. */
  public String next(String page, String edge) {
    return m_graph.getProperty(page + "." + edge);
  }

  /** The major steps in order. */
  public String[] getSteps() {
    return m_graph.getProperty("steps", "").split(",");
  }

  /** The first page of the major step. */
  public String getStepStart(String step) {
    return m_graph.getProperty("step." + step);
  }

  /** The page on top of the stack, or "" when it is empty. */
  public String peekStack() {
    return m_stack.isEmpty() ? "" : m_stack.getFirst();
  }

  public void popStack() {
    if (!m_stack.isEmpty())
      m_stack.removeFirst();
  }

  /** Puts a page shown on the stack, unless it is already on top. */
  public void pushStack(String page) {
    if (!page.equals(peekStack()))
      m_stack.addFirst(page);
  }
}
