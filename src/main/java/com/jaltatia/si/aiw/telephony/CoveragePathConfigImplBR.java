/*
 * Writes two coverage paths: an AUDIX path with a hunt-group first point and no second point, then
 * an attendant path whose number and values all come from the default parameters.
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

public class CoveragePathConfigImplBR extends CoveragePathConfigImpl
{
	public CoveragePathConfigImplBR(ParameterFactory defaultParamFactory,
                               ParameterFactory paramFactory,
                               CoveragePathInterface coveragePath,
							   Vector configuredCoveragePath,
							   AiwLogWriter logger)
    {
        super(defaultParamFactory, paramFactory, coveragePath,
            configuredCoveragePath, logger);
    }

	/**
	 * cleanupCoveragePath() runs once, before either path, so both new numbers stay recorded in
	 * the Vector for the next run.
	 */
	public void config() throws TelephonyException
	{
        cleanupCoveragePath();
        setCoveragePath(   COVERAGE_PATH_AUDIX_NUMBER,
            COVERAGE_PATH_AUDIX_RING_NUMBER,
            COVERAGE_PATH_AUDIX_POINT_NUMBER_FIRST,
            null,
            null,
            null );
        // From here on the attendant path number comes from defaultParamFactory. The reassignment
        // outlasts this call, so later setCoveragePath() calls on this object also read the
        // defaults.
        paramFactory = defaultParamFactory;
		setCoveragePath(   COVERAGE_PATH_ATTD_NUMBER,
            COVERAGE_PATH_ATTD_RING_NUMBER,
            COVERAGE_PATH_ATTD_POINT_NUMBER_FIRST,
            COVERAGE_PATH_ATTD_POINT_FIRST,
            null,
            null );
    }
}
