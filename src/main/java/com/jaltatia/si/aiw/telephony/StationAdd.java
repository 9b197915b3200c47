package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.chia.Subscriber;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * Adds every StationConfigData entry to CM through one shared StationInterface, one station at a
 * time.
 */
public class StationAdd {

	private StationInterface station  = null;
	private AiwLogWriter logger       = null;

	private ParameterFactory defaultParamFactory = null;
	private ParameterFactory customParamFactory  = null;

	private String audixExtension = null;
	private Vector stationVector   = null;

	// Audix Voice ports configured during "add station" session
	private Vector audixVoicePortVector = null;
	// Audix mailboxes configured during "add station" session
	private Vector chiaSubscriberVector = null;

	private Vector errorVector    = null;

	/**
	 * StationAdd object constructor
	 *
	 * @param defaultParamFactory   default parameter factory
	 * @param customParamFactory    custom parameter factory
	 * @param stationVector         vector object for StationConfigData
	 * @param audixExtension       extension for Audix hunt group
	 * @param station               station interface object
	 * @param logger                log writer object
	 *
	 */
	public StationAdd( ParameterFactory defaultParamFactory,
					   ParameterFactory customParamFactory,
					   Vector stationVector,
					   String audixExtension,
					   StationInterface station,
					   AiwLogWriter logger )
	{
		this.defaultParamFactory = defaultParamFactory;
		this.customParamFactory  = customParamFactory;
		this.stationVector = stationVector;
		this.audixExtension = audixExtension;
		this.station = station;
		this.logger = logger;

		audixVoicePortVector = new Vector();
		chiaSubscriberVector = new Vector();

		errorVector = new Vector();
	}

	/**
	 * Add the stations to CM
	 *
	 * @return                      configuration result
	 *
	 */
	public StationConfigResult config()
	{
		String type      = null;
		String name      = null;
		String extension = null;
		String voicemail = null;
		StationConfigData stationConfigData = null;

		StationGeneralField stationGeneralField = null;
		StationButtonField stationButtonField = null;

		StringBuffer installationRecord = null;

		int length = stationVector.size();
		// Prepare parameter for station object
		for ( int i=0; i<length; i++ )
		{
			stationConfigData = (StationConfigData)stationVector.elementAt(i);
			type      = stationConfigData.getSetType();
			name      = stationConfigData.getName();
			extension = stationConfigData.getExtension();
			voicemail = stationConfigData.getVoicemail();

			stationGeneralField = new StationGeneralField(defaultParamFactory, customParamFactory, station, logger);
			// Both field helpers are prepared before station.add(), which then applies the station
			// data prepared in this iteration.
			stationGeneralField.addStationPreparation( stationConfigData );

			stationButtonField = new StationButtonField(defaultParamFactory, customParamFactory, station, logger);
			stationButtonField.addStationPreparation( stationConfigData, audixExtension );

			try
			{
				// The hunt-group, subscriber and install-log updates run only after add() returns.
				// If add() fails, the station is recorded as error 24020 and the loop moves on to
				// the next one.
				station.add();

				updateAudixVoicePortVector( extension, name, type );
				updateChiaSubscriberVector( extension, name, voicemail );

				// The button field appends its entries to the record that the general field
				// returned, so the general-field write must come first.
				installationRecord = stationGeneralField.writeInstallLog();
				stationButtonField.writeInstallLog( installationRecord );

				logger.debug(this, "Configured ext:"+extension);
			}
			catch ( OssiAdminException e )
			{
				String msg = e.getMessage();
				logger.error(this, "Failed to add the station '"+extension+"' because of '"+msg+"'.");
				errorVector.add( new StationError( extension, TelephonyResultCode.ADD_STATION_ERROR, msg ) );
			}
		}

		StationConfigResult result = null;
		// A single failure drops every collected voice port and subscriber. The result holds
		// either the successes or the errors, never both. An empty stationVector gives empty
		// success vectors.
		if ( errorVector.isEmpty() )
		{
			result = new StationConfigResult(audixVoicePortVector, chiaSubscriberVector, null);
		}
		else
		{
			result = new StationConfigResult(null, null, errorVector);
		}

		return result;
	}

	/**
	 * Add Port name and extension into a member of IA770 hunt group
	 *
	 * @param extension             extension of the station
	 * @param name                  name assigned to the station
	 * @param type                  set type for the station
	 *
	 */
	private void updateAudixVoicePortVector( String extension, String name, String type )
	{
		if ( StationRole.isIA770VoicePort( type, name ) )
			audixVoicePortVector.addElement( new HuntGroupMember(name, extension) );
	}

	/**
	 * Generate Chia subscriber information for mailbox assgined to station
	 *
	 * @param extension             extension of the station
	 * @param name                  name assigned to the station with mailbox
	 * @param voicemail             mailbox number assigned
	 *
	 */
	private void updateChiaSubscriberVector( String extension, String name, String voicemail )
	{
		if ( StationRole.isAudixSubscriber( voicemail ) )
			chiaSubscriberVector.addElement( new Subscriber(name, extension) );
	}
}
