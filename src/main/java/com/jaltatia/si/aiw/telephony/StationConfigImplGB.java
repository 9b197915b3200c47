/*
 * Subclass that only hands the station and logger to StationConfigImpl, adding no behavior.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class StationConfigImplGB extends StationConfigImpl
{
  public StationConfigImplGB(StationInterface station, AiwLogWriter logger)
  {
    super(station, logger);
  }
}
