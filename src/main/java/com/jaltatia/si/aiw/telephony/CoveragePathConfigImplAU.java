/*
 * Writes coverage paths using the inherited config() unchanged, which sets up only the AUDIX path
 * with a hunt-group first point.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * Configure coverage paths for AIW Telephony
 *
 */

public class CoveragePathConfigImplAU extends CoveragePathConfigImpl
{
	/**
	 * Passes every argument straight to the base constructor, including its fallback for a null
	 * paramFactory.
	 */
	public CoveragePathConfigImplAU(ParameterFactory defaultParamFactory,
                               ParameterFactory paramFactory,
                               CoveragePathInterface coveragePath,
							   Vector configuredCoveragePath,
							   AiwLogWriter logger)
    {
        super(defaultParamFactory, paramFactory, coveragePath,
            configuredCoveragePath, logger);
    }
}
