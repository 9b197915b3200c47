/*
 * Has the same behaviour as SysFeatureConfigImpl: config() enables self station display first,
 * then sets the TTI fields when the customer options allow TTI.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * <p>Title: SysFeatureConfigImplJP </p>
 * <p>Description:This class works only for JAPAN</p>
 */


public class SysFeatureConfigImplJP extends SysFeatureConfigImpl
{
  /**
   * Constructor
   *
   * @param customParamFactory ParameterFactory
   */
  public SysFeatureConfigImplJP(ParameterFactory defaultParamFactory, ParameterFactory customParamFactory,SysCustOptionsInterface sysCustOpt, SysFeaturesInterface sysFeature, AiwLogWriter logger) {
    // Forwards its arguments to the base constructor, which uses the default factory only when the
    // custom one is null.
    super(defaultParamFactory, customParamFactory, sysCustOpt, sysFeature, logger);
  }

}
