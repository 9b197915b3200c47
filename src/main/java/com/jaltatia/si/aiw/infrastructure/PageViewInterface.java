package com.jaltatia.si.aiw.infrastructure;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * A page of the wizard. The servlet creates a new instance for every request.
 */
public interface PageViewInterface {

  /**
   * Runs the page.
   * @return the template to render with the context, or null or "" when the page has written
   *         the response itself
   */
  String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx);
}
