/*
 * Base class for station field handling: it holds the station interface, a logger and the
 * parameter factories that later property lookups go through. The constructor stores its arguments
 * and then picks the active factory, preferring the custom one over the default. Helpers map a
 * station type to a property key prefix and convert between "y"/"n" strings and booleans.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class StationField
{
	/**
	 * Distinct integer codes for add, change and remove; each value differs so callers can compare
	 * them directly.
	 */
	public static final int STATION_ADD = 1;
	public static final int STATION_CHANGE = 2;
	public static final int STATION_REMOVE = 3;
	
	// Parameter factory objects.
	protected ParameterFactory paramFactory = null;
	/**
	 * Kept even when a custom factory becomes active, so the default stays reachable.
	 */
	protected ParameterFactory defaultParamFactory = null;

	// Current station interface object.
	protected StationInterface station = null;
	
	// Log writer object.
	protected AiwLogWriter logger = null;

	
	// Constructor.
	public StationField( 
		ParameterFactory defaultParamFactory,
		ParameterFactory customParamFactory, 
		StationInterface station,
		AiwLogWriter logger )	
	{
		this.defaultParamFactory = defaultParamFactory;
		this.station = station;
		this.logger = logger;

		// Runs after the other fields are stored; paramFactory stays null until this call.
		setParameterFactoryObjects( defaultParamFactory, customParamFactory );	
	}
		
	
	// Sets the factory objects.
	private void setParameterFactoryObjects( 
		ParameterFactory defaultParamFactory, 
		ParameterFactory customParamFactory )
	{
		// Prefer a Custom Object based set of parameters if provided.
		
		if( customParamFactory != null )
		{
			// A non-null custom factory always wins, even if the default is also non-null.
			paramFactory = customParamFactory;
		}
		else
		{
			paramFactory = defaultParamFactory;
		}
	}
	
	// Return station type specific prefix of key name.
	protected String getPropertyKeyPrefix( String type, boolean isVoicePort )
	{
		// Voice ports get the hunt group member prefix whatever the type, so type may be null
		// here.
		if ( isVoicePort )
			return "Station.HuntGroupMember.";
		
		// Matches are exact and case-sensitive, and a null type throws NullPointerException; "+"
		// becomes "PLUS", so "4601+" gives "Station.4601PLUS.".
		if ( type.equals("2402") ) return "Station.2402.";
		if ( type.equals("2410") ) return "Station.2410.";
		if ( type.equals("2420") ) return "Station.2420.";
		if ( type.equals("2500") ) return "Station.2500.";
		if ( type.equals("4601+") ) return "Station.4601PLUS.";
		if ( type.equals("4602+") ) return "Station.4602PLUS.";
		if ( type.equals("4606") ) return "Station.4606.";
		if ( type.equals("4610") ) return "Station.4610.";
		if ( type.equals("4612") ) return "Station.4612.";
		if ( type.equals("4620") ) return "Station.4620.";
		if ( type.equals("4621") ) return "Station.4621.";
		if ( type.equals("4622") ) return "Station.4622.";
		if ( type.equals("4624") ) return "Station.4624.";
		if ( type.equals("4625") ) return "Station.4625.";
		if ( type.equals("4630") ) return "Station.4630.";
		if ( type.equals("6402") ) return "Station.6402.";
		if ( type.equals("6402D") ) return "Station.6402D.";
		if ( type.equals("6408") ) return "Station.6408.";
		if ( type.equals("6408+") ) return "Station.6408PLUS.";
		if ( type.equals("6408D") ) return "Station.6408D.";
		if ( type.equals("6408D+") ) return "Station.6408DPLUS.";
		if ( type.equals("6416D+") ) return "Station.6416DPLUS.";
		if ( type.equals("6424D+") ) return "Station.6424DPLUS.";
		if ( type.equals("6210") ) return "Station.6210.";
		if ( type.equals("6218") ) return "Station.6218.";
		if ( type.equals("6220") ) return "Station.6220.";
		if ( type.equals("9650") ) return "Station.9650.";
		if ( type.equals("9670G") ) return "Station.9670G.";
		if ( type.equals("9640") ) return "Station.9640.";
		if ( type.equals("1603") ) return "Station.1603.";
		if ( type.equals("1608") ) return "Station.1608.";
		if ( type.equals("1616") ) return "Station.1616.";
		// An unknown type yields an empty prefix, so keys carry no station-specific part.
		return "";
	}

	protected boolean getBooleanValue( String field )
	{
		// Only "y" or "Y" count as true; "yes" gives false and null throws.
		if ( field.equals("y") || field.equals("Y") )
			return true;
			
		return false;
	}
			
	protected String getStringValue( boolean field )
	{
		// Output is always lowercase, so getBooleanValue reads it back unchanged.
		if ( field == true )
			return "y";
		else
			return "n";
	}
			
}
