package com.jaltatia.si.aiw.util;

/**
 * Hex forms of the row, port and index numbers that complete OSSI field ids. Field ids are
 * lowercase hex, and the numbered part is at least two digits ("0027ff" + "05").
 */
public class Hex {

  /**
   * Lowercase hex, padded with a zero to an even number of digits: 5 gives "05", 26 "1a",
   * 256 "0100". A negative value gives its 8-digit two's complement.
   */
  public static String toHexString(int value) {
    String hex = Integer.toHexString(value);
    return (hex.length() % 2 != 0) ? "0" + hex : hex;
  }

  /** Lowercase hex, padded with zeros to at least four digits: 1 gives "0001". */
  public static String toHexStringFour(int value) {
    String hex = Integer.toHexString(value);
    return (hex.length() < 4) ? "0000".substring(hex.length()) + hex : hex;
  }

  /** The value of a hex string such as "00" or "f0"; anything else throws NumberFormatException. */
  public static int toDecimal(String hex) {
    return Integer.parseInt(hex, 16);
  }
}
