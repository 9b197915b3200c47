/*
 * Removes previously configured coverage paths and then adds or changes one, using values read
 * from two ParameterFactory sources and applied through a CoveragePathInterface. config() calls
 * cleanupCoveragePath() first, then setCoveragePath() with the AUDIX keys. setCoveragePath() has
 * getValue() load values into instance fields, probes with display() to choose add or change, and
 * then records the path number in the shared Vector. The fields filled by getValue() are read
 * afterwards by setCoveragePath() and writeInstallLog(), so each setCoveragePath() call reloads
 * them before use. OSSI failures are logged and rethrown as TelephonyException with a result code.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class CoveragePathConfigImpl
	implements CoveragePathConfigInterface
{
	/**
	 * The fields from here to coveragePoint2 are overwritten by each getValue() call and describe
	 * the path currently being written.
	 */
	private int     coveragePathNumber;
	private int     numberOfRings;
	private int     pointNumber1;
	private String  coveragePoint1 = null;
	private int     pointNumber2;
	/**
	 * Left null when no second-point key is given; setCoveragePath() and writeInstallLog() then
	 * skip the second point.
	 */
	private String  coveragePoint2 = null;

	protected ParameterFactory defaultParamFactory = null;
	/**
	 * Holds defaultParamFactory when none was supplied; the BR, ES, FR, IT and RU config() methods
	 * also reassign it between paths.
	 */
	protected ParameterFactory paramFactory		   = null;
	private   CoveragePathInterface  coveragePath  = null;
	private   AiwLogWriter	logger                 = null;
	/**
	 * Holds Integer path numbers: setCoveragePath() appends after each successful add or change,
	 * and cleanupCoveragePath() drains it.
	 */
	protected Vector    configuredCoveragePath  = null;

    public CoveragePathConfigImpl(ParameterFactory defaultParamFactory,
                                   ParameterFactory  paramFactory,
                                   CoveragePathInterface  coveragePath,
                                   Vector configuredCoveragePath,
                                   AiwLogWriter      logger)
	{
        // A null paramFactory falls back to the defaults, so getValue() can always call
        // paramFactory.get().
        if (paramFactory == null) {
            this.paramFactory = defaultParamFactory;
        } else {
            this.paramFactory = paramFactory;
        }
        this.defaultParamFactory = defaultParamFactory;
		this.coveragePath = coveragePath;
        this.configuredCoveragePath = configuredCoveragePath;
		this.logger = logger;
    }

	/**
	 * Only the AUDIX path is written, with a null first-point key, so its first point becomes a
	 * hunt group, and with no second point.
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
    }

    /**
     * Removes every recorded path from the PBX and empties the Vector as it goes, so a rerun of
     * config() does not leave stale paths.
     */
    protected void cleanupCoveragePath()
		throws TelephonyException
	{
		Integer number    = null;
		int coveragePathNumber;
		// The size is captured before the loop because remove(0) shrinks the Vector. For example,
		// [10, 11] gives max 2, removes 10 and then 11, and ends empty.
		for (int i = 0, max = configuredCoveragePath.size();
			  i < max;
			  i++)
        {
			// The number leaves the Vector before the OSSI call. If that call fails, this number
			// is dropped, and only later numbers stay recorded.
			number = (Integer)configuredCoveragePath.remove(0);
			coveragePathNumber = number.intValue();
			// The number must be set first because remove() acts on the path the interface object
			// currently points at.
			coveragePath.setNumber(coveragePathNumber);
			try
			{
				logger.debug(this, "Remove Coverage Path " + coveragePathNumber);
				coveragePath.remove();
			}
			catch	(OssiAdminException e)
			{
				logger.error(this, "Failed to remove the coverage path '" + coveragePathNumber + "'.");
				throw new TelephonyException(TelephonyResultCode.REMOVE_COVERAGE_PATH_ERROR,
					e.getMessage() );
			}
		}
    }

    /**
     * Each argument is a parameter key, not a value. A null coveragePoint1Key selects the AUDIX
     * hunt group as point one, and a null coveragePoint2Key means there is no second point.
     */
    protected void setCoveragePath(String numberKey,
								String ringNumberKey,
								String pointNumber1Key,
								String coveragePoint1Key,
								String pointNumber2Key,
								String coveragePoint2Key)
		throws TelephonyException
	{
		boolean   add = false;
        getValue(numberKey, ringNumberKey, pointNumber1Key, coveragePoint1Key,
                 pointNumber2Key, coveragePoint2Key);
		coveragePath.setNumber(coveragePathNumber);
		try
		{
			// Any OssiAdminException from display() is read as the path not existing, so the code
			// adds the path instead of changing it.
			coveragePath.display();
		}
		catch (OssiAdminException e)
		{
            logger.debug(this, "coveragePath does not exist.");
            add = true;
		}
		// The values are staged on the interface object here and only sent by the add() or
		// change() call below.
		coveragePath.setNumberOfRings(numberOfRings);
		coveragePath.setCoveragePoint(pointNumber1, coveragePoint1);
		// Skips the second point when getValue() reset coveragePoint2 to null.
		if (coveragePoint2 != null)
		{
			coveragePath.setCoveragePoint(pointNumber2, coveragePoint2);
		}

		try
		{
			if (add)
			{
				coveragePath.add();
			}
			else
			{
				coveragePath.change();
			}

            // remembered so that cleanupCoveragePath() can remove it later
            configuredCoveragePath.addElement(new Integer(
                    coveragePath.getNumber()));

            // Reached only after a successful add or change, so the install log never reports a
            // failed write.
            writeInstallLog(add);
		}
		catch (OssiAdminException e)
		{
			// The add flag set by the display() probe selects which result code the caller sees.
			if (add)
			{
				logger.error(this, "Failed to add coverage path.");
				throw new TelephonyException(TelephonyResultCode.ADD_COVERAGE_PATH_ERROR,
					e.getMessage() );
			}
			else
			{
				logger.error(this, "Failed to change coverage path.");
				throw new TelephonyException(TelephonyResultCode.CHANGE_COVERAGE_PATH_ERROR,
					e.getMessage() );
			}
		}
	}

	/**
	 * The path number comes from paramFactory and the other values from defaultParamFactory. On a
	 * NumberFormatException the error is logged and reported as 24015, so no path is added or
	 * changed with the values left unread.
	 */
	private void  getValue( String numberKey,
							String ringNumberKey,
							String pointNumber1Key,
							String coveragePoint1Key,
							String pointNumber2Key,
							String coveragePoint2Key)
		throws TelephonyException
	{
		// A null parameter value also ends in the catch below, because parsing null as an Integer
		// throws NumberFormatException.
		try
		{
			coveragePathNumber  = new Integer(paramFactory.get(numberKey)).intValue();
            numberOfRings       = new Integer(defaultParamFactory.get(ringNumberKey)).intValue();
			pointNumber1        = new Integer(defaultParamFactory.get(pointNumber1Key)).intValue();
			if (coveragePoint1Key != null)
			{
				coveragePoint1      = defaultParamFactory.get(coveragePoint1Key);
			}
			else
			{
                // The hunt group number is parsed and then rebuilt, so a value of "05" gives the
                // coverage point "h5".
                int huntGroupNumber = new Integer(paramFactory.get(
                        "HuntGroup.AUDIX.GroupNumber")).intValue();
                coveragePoint1 = "h" + huntGroupNumber;
			}
			// With no key, pointNumber2 keeps whatever value an earlier call left behind.
			if (pointNumber2Key != null)
			{
				pointNumber2        = new Integer(defaultParamFactory.get(pointNumber2Key)).intValue();
			}
			if (coveragePoint2Key != null)
			{
				coveragePoint2      = defaultParamFactory.get(coveragePoint2Key);
			}
			else
			{
				// The reset matters when one config() writes two paths. After the AUDIX path sets
				// a second point, the attendant call clears it here so it is not copied onto the
				// attendant path.
				coveragePoint2      = null;
			}
		}
		catch (NumberFormatException e)
		{
			logger.error(this, "String does not contain a parsable integer");
			throw new TelephonyException(TelephonyResultCode.CHANGE_COVERAGE_PATH_ERROR, e.getMessage());
		}
	}

    /**
     * Builds one multi-line entry whose values are read back from coveragePath rather than from
     * the fields. If an OssiNullPointerException is raised, the entry is dropped silently and
     * nothing is logged.
     */
    private void writeInstallLog(boolean add)
	{
        StringBuffer  installLog = new StringBuffer();
        if (add)
		{
            installLog.append("Add Coverage Path");
        }
        else
		{
            installLog.append("Change Coverage Path");
        }
        try
		{
            installLog.append("\n\t Number:");
            installLog.append(coveragePath.getNumber());
            installLog.append("\n\t Number of Rings:");
            installLog.append(coveragePath.getNumberOfRings());
            installLog.append("\n\t Coverage point 1:");
            // pointNumber1 comes from the field because it selects which point to read back.
            installLog.append(coveragePath.getCoveragePoint(pointNumber1));
            if (coveragePoint2 != null)
			{
                installLog.append("\n\t Coverage point 2:");
                installLog.append(coveragePath.getCoveragePoint(pointNumber2));
            }
            AiwInstallLogger.log(installLog.toString());
        }
		catch (OssiNullPointerException e)
		{
        }
    }
}
