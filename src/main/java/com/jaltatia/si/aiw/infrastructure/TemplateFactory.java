package com.jaltatia.si.aiw.infrastructure;

/**
 * Maps a page or template key to the Velocity resource that renders it.
 */
public class TemplateFactory {

  public String getTemplate(String key) {
    return "templates/" + key + ".vm";
  }
}
