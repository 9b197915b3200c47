/*
 * Groups the field identifiers for alarm report options as public constants; the class holds no
 * state and its constructor does nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class AlarmsOptions {
  /**
   * These constants are final, so callers cannot reassign them.
   */
  public static final String ACTIVE_FID = "0001ff00";
  public static final String RESOLVED_FID = "0002ff00";
  public static final String MAJOR_FID = "0003ff00";
  public static final String MINOR_FID = "0004ff00";
  public static final String WARNING_FID = "0005ff00";
  public static final String INTERVAL_FID = "0010ff00";
  /**
   * The FROM and TO time groups match pairwise in their trailing characters and differ only in the
   * leading part, so each FROM constant has a TO twin in the same month, day, hour and minute
   * order.
   */
  public static final String FROM_MONTH_FID = "00071d00";
  public static final String FROM_DAY_FID = "00071e00";
  public static final String FROM_HOUR_FID = "00071f00";
  public static final String FROM_MINUTE_FID = "00072000";
  public static final String TO_MONTH_FID = "00081d00";
  public static final String TO_DAY_FID = "00081e00";
  public static final String TO_HOUR_FID = "00081f00";
  public static final String TO_MINUTE_FID = "00082000";
  public static final String MEDIA_GATEWAY_FID = "6c00ff00";
  public static final String CABINET_FID = "0fa1ff00";
  public static final String PORT_NETWORK_FID = "0011ff00";
  public static final String BOARD_NUMBER_FID = "0009ff00";
  public static final String PORT_FID = "000aff00";
  public static final String CATEGORY_FID = "000bff00";
  public static final String EXTENSION_FID = "000cff00";
  public static final String TRUNK_GROUP_FID = "000d2100";
  public static final String TRUNK_MEMBER_FID = "000d2200";

  public AlarmsOptions() {
  }
}
