/*
 * Writes two coverage paths: an AUDIX path with a hunt-group first point plus a second point taken
 * from defaults, then an attendant path read entirely from the default parameters.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * Configure coverage paths for AIW Telephony
 */

public class CoveragePathConfigImplRU extends CoveragePathConfigImpl
{
    public CoveragePathConfigImplRU(ParameterFactory defaultParamFactory,
                                   ParameterFactory paramFactory,
                                   CoveragePathInterface coveragePath,
                                   Vector configuredCoveragePath,
                                   AiwLogWriter logger)
    {
        super( defaultParamFactory, paramFactory, coveragePath,
              configuredCoveragePath, logger);
    }

    /**
     * Order matters: cleanup first, then AUDIX, then attendant. The attendant call passes null
     * second-point keys, so getValue() clears the AUDIX second point. Because cleanup runs only
     * once, both new path numbers remain recorded in the Vector.
     */
    public void config() throws TelephonyException
    {
        cleanupCoveragePath();
        setCoveragePath(   COVERAGE_PATH_AUDIX_NUMBER,
                           COVERAGE_PATH_AUDIX_RING_NUMBER,
                           COVERAGE_PATH_AUDIX_POINT_NUMBER_FIRST,
                           null,
                           COVERAGE_PATH_AUDIX_POINT_NUMBER_SECOND,
                           COVERAGE_PATH_AUDIX_POINT_SECOND );
        // Makes the attendant path number come from defaultParamFactory instead of the supplied
        // factory. The field stays switched after config() returns.
        paramFactory = defaultParamFactory;
        setCoveragePath(   COVERAGE_PATH_ATTD_NUMBER,
                           COVERAGE_PATH_ATTD_RING_NUMBER,
                           COVERAGE_PATH_ATTD_POINT_NUMBER_FIRST,
                           COVERAGE_PATH_ATTD_POINT_FIRST,
                           null,
                           null );
    }
}
