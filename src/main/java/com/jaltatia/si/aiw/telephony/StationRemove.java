/*
 * Removes configured stations one at a time. A list-station query supplies the stations, and a
 * fresh StationGeneralField for each station sets the extension on the shared station object and
 * writes the install log. removeStations removes every listed station, while
 * removeNonHuntGroupMemberStation skips IA770 voice ports.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationResult;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class StationRemove {
	private StationInterface station = null;

	private ListStationInterface listStation = null;
	private AiwLogWriter logger = null;
	
	public StationRemove(
			StationInterface station,
			ListStationInterface listStation,
			AiwLogWriter logger){
		this.station = station;
		this.listStation = listStation;
		this.logger = logger;
	}
	
	public void removeStations() throws TelephonyException{
		StationGeneralField stationGeneralField = null;
		ListStationResult listStationResult = null;
		try{
			listStation.list();
			Vector stationList = listStation.getResult();
			int numStation = stationList.size();
			for(int i=0; i<numStation; i++){
				listStationResult = (ListStationResult)stationList.elementAt(i);
				// A new instance per station keeps config flags from carrying over, and null
				// factories are enough because removal preparation does not read them.
				stationGeneralField = new StationGeneralField(null, null, station,logger);
				stationGeneralField.removeStationPreparation(listStationResult.getExtension());
				// An admin failure ends the loop; stations removed before it stay removed and
				// logged.
				station.remove();				
				stationGeneralField.writeInstallLogForRemove(listStationResult.getExtension());
			}
		}catch(OssiNullPointerException e){
			// A null-pointer failure from the listing is treated as an empty system, so no
			// exception reaches the caller.
			logger.debug(this,"No station is configured yet.");
		}catch(OssiAdminException e){

			/*
			 * A station with waiting messages gets its own error code.
			 */
			 String errorMsg = e.getMessage().trim();
			 logger.error(this,errorMsg);
			 // The waiting-messages suffix is matched on the trimmed message and maps to its own
			 // result code; every other admin error gets REMOVE_STATION_ERROR.
			 if(errorMsg.endsWith("Message(s) waiting; please delete message(s) first")){
			 throw new TelephonyException(
						TelephonyResultCode.REMOVE_STATION_MSG_ERROR,
						e.getMessage());
			 }
			 else{
			throw new TelephonyException(
						TelephonyResultCode.REMOVE_STATION_ERROR,
						e.getMessage());
			 }
		}
	}
	
	public void removeNonHuntGroupMemberStation() throws TelephonyException{
		ListStationResult listStationResult = null;
		StationGeneralField stationGeneralField = null;
		boolean isReadyToRemove = false;
		
		try{
			listStation.list();
			Vector stationList = listStation.getResult();
			int numStation = stationList.size();
			for(int i=0; i<numStation; i++){
				listStationResult = (ListStationResult)stationList.elementAt(i);
				stationGeneralField = new StationGeneralField(null, null, station,logger);
				// False means an IA770 voice port, which is neither removed nor logged; a display
				// failure throws GET_STATION_DATA_ERROR and ends the loop.
				isReadyToRemove = stationGeneralField.removeNonHuntGroupMemberStation(listStationResult.getExtension());
				if(isReadyToRemove){
					station.remove();
					stationGeneralField.writeInstallLogForRemove(listStationResult.getExtension());
				}
			}
		}catch(OssiNullPointerException e){
			logger.debug(this,"No station is configured yet.");
		}catch(OssiAdminException e){

			 String errorMsg = e.getMessage().trim();
			 logger.error(this,errorMsg);
			 if(errorMsg.endsWith("Message(s) waiting; please delete message(s) first")){
			 throw new TelephonyException(
						TelephonyResultCode.REMOVE_STATION_MSG_ERROR,
						e.getMessage());
			 }
			 else{
			throw new TelephonyException(
						TelephonyResultCode.REMOVE_STATION_ERROR,
						e.getMessage());
			 }
		}
	}
}
