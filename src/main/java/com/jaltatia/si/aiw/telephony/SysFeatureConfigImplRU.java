package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * This class handles the configuration of fields on the
 * System Features Page of the Jaltatia Integration Wizard
 * for Russian customers.
 */
public class SysFeatureConfigImplRU 
	extends SysFeatureConfigImpl {
	
	/**
	 * Creates new SysFeatureConfigImplRU
	 */
	public SysFeatureConfigImplRU(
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
