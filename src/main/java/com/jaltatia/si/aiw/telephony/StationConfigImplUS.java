package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Adds nothing to StationConfigImpl; its constructor only forwards both arguments to the parent.
 */
public class StationConfigImplUS extends StationConfigImpl
{
  /**
   * Create the StationConfigImplUS object
   *
   * @param station the station implementation object.
   * @param logger the AiwLogWriter object.
   */
  public StationConfigImplUS(StationInterface station, AiwLogWriter logger)
  {
    super(station, logger);
  }
}
