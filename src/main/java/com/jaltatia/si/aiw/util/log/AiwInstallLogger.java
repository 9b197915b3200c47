package com.jaltatia.si.aiw.util.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The installation log: one record per change the call server or a gateway has accepted,
 * appended with its time to install.log in the data path.
 */
public class AiwInstallLogger {

  public static final String FILE_NAME = "install.log";

  private static File s_file = new File(FILE_NAME);

  /** Called once at start with the data path. */
  public static synchronized void setDirectory(String dir) {
    s_file = new File(dir, FILE_NAME);
  }

  public static synchronized void log(String record) {
    try (PrintWriter out = new PrintWriter(new FileWriter(s_file, true))) {
      out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + record);
    }
    catch (IOException e) {
      AiwLogger.error("AiwInstallLogger", "Cannot write " + s_file + ": " + e.getMessage());
    }
  }
}
