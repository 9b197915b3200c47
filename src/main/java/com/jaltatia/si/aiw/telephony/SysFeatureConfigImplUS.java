package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * This class handles the configuration of fields on the
 * System Features Page of the Jaltatia Integration Wizard
 * for US customers.
 */
public class SysFeatureConfigImplUS 
	extends SysFeatureConfigImpl {
	
	/**
	 * Creates new SysFeatureConfigImplUS
	 */
	public SysFeatureConfigImplUS(
		ParameterFactory defaultParamFactory,
		ParameterFactory customParamFactory,
		SysCustOptionsInterface sysCustOpt,
		SysFeaturesInterface sysFeature,
		AiwLogWriter logger) {
		
		// Call the parent class's constructor
		super(defaultParamFactory, customParamFactory,
			  sysCustOpt, sysFeature, logger);
	}

}
