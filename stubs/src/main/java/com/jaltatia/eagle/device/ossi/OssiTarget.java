// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.device.ossi;

import java.util.Vector;

/**
 * Something that runs one OSSI command: a command text, an ordered list of field ids and an
 * optional row of values for the first of them.
 */
public interface OssiTarget {

  /**
   * Runs one command. Element 0 of the answer holds the output field ids (the ids beyond the
   * values given); each later element is one record, a String[] in output field id order.
   *
   * @throws Exception carrying "fid code index text" when the call server refuses the command
   */
  Vector send(String cmd, String[] fids, String[] data) throws Exception;
}
