/*
 * Uses ARSConfigImpl's config() as is: the constructor hands the parameter factory, ARS interface
 * and logger unchanged to the base class, and nothing is overridden.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *
 * BR ARSConfigImplBR
 *
 */
public class ARSConfigImplBR extends ARSConfigImpl
{

   public ARSConfigImplBR(ParameterFactory telephonyParamFactory, ARSAnalysisInterface ars,
                      AiwLogWriter logger)
   {
      super(telephonyParamFactory, ars, logger);
   }
}
