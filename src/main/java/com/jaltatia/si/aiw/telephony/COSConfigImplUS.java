/*
 * A subclass of COSConfigImpl that adds no behaviour, so each configuration call runs the parent
 * implementation.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class COSConfigImplUS extends COSConfigImpl
{
  public COSConfigImplUS (ParameterFactory telephonyParamFactory,
                        ParameterFactory customParamFactory,
                        COSInterface cos,
                        SysCustOptionsInterface sysCustOpt,
                        SysFeaturesInterface sysFeature,
                        Vector cosPlatformDefault,
                        AiwLogWriter logger,
                        StringFactory stringFactory)
  {
    // All eight arguments are handed to the parent unchanged and in the same order, so this class
    // differs from COSConfigImpl only by its type and holds no extra state.
    super (telephonyParamFactory, customParamFactory, cos, sysCustOpt, sysFeature, cosPlatformDefault, logger, stringFactory);
  }
}//COSConfigImplUS
