/*
 * Applies one kind of change to every station the list interface reports. Each method lists the
 * stations, then for each extension prepares values on the shared StationInterface through a fresh
 * StationGeneralField and, for buttons, a StationButtonField, calls station.change() and writes an
 * installation log. An OssiNullPointerException is caught and ends the method without error, even
 * when thrown partway through the loop. The first OssiAdminException stops the loop and is
 * rethrown as a TelephonyException, leaving earlier stations already changed.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationResult;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * Change specific information of all stations on CM
 * Coverage path
 * Button assignments
 */
public class StationChange
{
	private ParameterFactory defaultParamFactory = null;
	private ParameterFactory customParamFactory  = null;

	/**
	 * Shared across all iterations and handed to each helper, which prepares values on it before
	 * change() is called.
	 */
	private StationInterface station     = null;
	private ListStationInterface listStation = null;

	private AiwLogWriter logger = null;

	/**
	 * StationChange object constructor
	 *
	 * @param defaultParamFactory
	 * @param customParamFactory
	 * @param station
	 * @param listStation
	 * @param logger
	 */
	public StationChange( ParameterFactory defaultParamFactory,
						  ParameterFactory customParamFactory,
					      StationInterface station,
					      ListStationInterface listStation,
					      AiwLogWriter logger )
	{
		this.defaultParamFactory = defaultParamFactory;
		this.customParamFactory  = customParamFactory;
		this.station = station;
		this.listStation = listStation;
		this.logger = logger;
	}

	/**
	 * Change Coverage path of Station
	 *
	 * @throws TelephonyException
	 */
	public void changeStationCoveragePath()
		   throws TelephonyException
	{
		String extension = null;
		String type      = null;

		ListStationResult listStationResult = null;
		StationGeneralField stationGeneralField = null;
		try
		{
			// list() runs before getResult(), which supplies the extensions walked below.
			listStation.list();

			Vector stationList = listStation.getResult();
			int numStation = stationList.size();

			for ( int i=0; i<numStation; i++ )
			{
				listStationResult = (ListStationResult)stationList.elementAt(i);
				extension = listStationResult.getExtension();
				// A new helper for each station, built from the same factories and station
				// interface.
				stationGeneralField = new StationGeneralField(defaultParamFactory, customParamFactory, station, logger);
				stationGeneralField.changeStationCoveragePathPreparation( extension );
				station.change();
				logger.debug(this, "Change coverage path for Station "+extension);
				// The returned record is not used here, unlike the button path, where it is passed
				// on.
				stationGeneralField.writeInstallLog();
			}
		}
		catch ( OssiNullPointerException e )
		{
			//no stations
		}
		catch ( OssiAdminException e )
		{
			logger.error(this, "Failed to change station coverage path.");
			// Stations ahead of the failing one have already been changed; the OSSI message is
			// carried in the new exception.
			throw new TelephonyException( TelephonyResultCode.CHANGE_STATION_COVERAGE_PATH_ERROR, e.getMessage() );
		}
	}

	/**
	 * Change button assignments of Station
	 *
	 * @param audixExtension
	 * @throws TelephonyException
	 */
	public void changeStationButtonAssignment( String audixExtension ) throws TelephonyException
	{
		ListStationResult listStationResult = null;
		String  extension     = null;
		String  type          = null;

		StationGeneralField stationGeneralField = null;
		StationButtonField stationButtonField = null;

		StringBuffer installationRecord = null;

		try
		{
			listStation.list();

			Vector stationList = listStation.getResult();
			int numStation = stationList.size();

			for ( int i=0; i<numStation; i++ )
			{
				listStationResult = (ListStationResult)stationList.elementAt(i);
				extension = listStationResult.getExtension();

				stationGeneralField = new StationGeneralField(defaultParamFactory, customParamFactory, station, logger);
				// General and button preparation both act on the same station before a single
				// change() for that extension.
				stationGeneralField.changeStationButtonPreparation( extension );

				stationButtonField = new StationButtonField(defaultParamFactory, customParamFactory, station, logger);
				stationButtonField.changeStationButtonPreparation( extension, audixExtension);
				station.change();

				// The general log returns the record that the button log receives, so the two are
				// written in this order.
				installationRecord = stationGeneralField.writeInstallLog();
				stationButtonField.writeInstallLog( installationRecord );
			}
		}
		catch ( OssiNullPointerException e )
		{
			//no stations
		}
		catch ( OssiAdminException e )
		{
			logger.error(this, "Failed to change station button assignments.");
			// Wraps the admin failure with its message, stopping at the first station that fails.
			throw new TelephonyException( 24053, e.getMessage() );
		}
	}
}
