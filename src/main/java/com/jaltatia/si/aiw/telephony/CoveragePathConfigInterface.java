/*
 * Declares the parameter keys that the coverage path configurers look up, together with the single
 * config() entry point that writes paths or throws TelephonyException.
 */
package com.jaltatia.si.aiw.telephony;

public interface CoveragePathConfigInterface
{
	/**
	 * These are lookup keys passed to ParameterFactory.get(), not values; setCoveragePath()
	 * receives them as arguments.
	 */
	public static final String COVERAGE_PATH_AUDIX_NUMBER       = "CoveragePath.AUDIX.number";
	public static final String COVERAGE_PATH_AUDIX_RING_NUMBER  = "CoveragePath.AUDIX.numberOfRings";

	/**
	 * getValue() parses the values for the number keys as integers, while the coveragePoint keys
	 * are used as plain strings.
	 */
	public static final String COVERAGE_PATH_AUDIX_POINT_NUMBER_FIRST
		                                                        = "CoveragePath.AUDIX.pointNumber1";
	public static final String COVERAGE_PATH_AUDIX_POINT_FIRST  = "CoveragePath.AUDIX.coveragePoint1";
	public static final String COVERAGE_PATH_AUDIX_POINT_NUMBER_SECOND
		                                                        = "CoveragePath.AUDIX.pointNumber2";
	public static final String COVERAGE_PATH_AUDIX_POINT_SECOND = "CoveragePath.AUDIX.coveragePoint2";

	/**
	 * The attendant set defines no second-point keys, so attendant paths get a single coverage
	 * point.
	 */
	public static final String COVERAGE_PATH_ATTD_NUMBER        = "CoveragePath.attendant.number";
	public static final String COVERAGE_PATH_ATTD_RING_NUMBER   = "CoveragePath.attendant.numberOfRings";
	public static final String COVERAGE_PATH_ATTD_POINT_NUMBER_FIRST = "CoveragePath.attendant.pointNumber1";
	public static final String COVERAGE_PATH_ATTD_POINT_FIRST   = "CoveragePath.attendant.coveragePoint1";

	/**
	 * In the implementations shown, this removes earlier paths before writing new ones, and any
	 * OSSI or parse failure stops it partway through.
	 */
	public void config()
		throws TelephonyException;
}
