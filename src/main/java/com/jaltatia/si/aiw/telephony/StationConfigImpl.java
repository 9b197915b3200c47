package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * This programs can be used to configure station.
 *
 * It provides a functionality of configuring/changing/removing station elements
 *
 */
public class StationConfigImpl implements StationConfigInterface
{
  /**
   * Every helper built below receives this same station object. StationDisplay sets its extension,
   * so the last extension probed stays set on it.
   */
  private StationInterface station = null;
  private AiwLogWriter logger = null;

  /**
   * Create the StationConfigImpl object
   *
   * @param station the station implementation object.
   * @param logger the AiwLogWriter object.
   */
  public StationConfigImpl(StationInterface station, AiwLogWriter logger)
  {
    this.station = station;
    this.logger = logger;
  }

  /**
   * This function checks if the Extension exists.
   * @param extension the extension to be checked.
   * @return boolean value.
   */
  public boolean doesTheStationExist(String extension)
  {
    // A new StationDisplay is built on each call. It holds nothing but these two references.
    StationDisplay stationDisplay = new StationDisplay(station, logger);
    return stationDisplay.doesTheStationExist(extension);
  }

  /**
   * This function finds out the next available extension
   * @param vectorResult the Vector object contains the DialPlanSearchResult entries
   * @return String value
   */
  public String getNextAvailableExtension(Vector vectorResult)
  {
    // Returns null when every entry's range is already in use, so callers must check the result
    // before using it.
    StationDisplay stationDisplay = new StationDisplay(station, logger);
    return stationDisplay.getNextAvailableExtension(vectorResult);
  }

  /**
   * This function removes the stations.
   *
   * @param listStation the ListStationInterface object
   * @throws TelephonyException
   */
  public void removeStations(ListStationInterface listStation) throws TelephonyException
  {
    // removeStations and removeNonHuntGroupMemberStation build the same helper from the same
    // inputs and differ only in the method they call.
    StationRemove stationRemove = new StationRemove(station, listStation, logger);
    stationRemove.removeStations();
  }

  /**
   * This function removes the non huntgroup member stations.
   *
   * @param listStation the ListStationInterface object
   * @throws TelephonyException
   */
  public void removeNonHuntGroupMemberStation(ListStationInterface listStation) throws TelephonyException
  {
    StationRemove stationRemove = new StationRemove(station, listStation, logger);
    stationRemove.removeNonHuntGroupMemberStation();
  }

  /**
   * This function changes the Coverage Path of stations.
   *
   * @param defaultParamFactory the ParameterFactory object for default setting
   * @param customParamFactory the ParameterFactory object for customized setting
   * @param listStation the ListStationInterface object
   * @throws TelephonyException
   */
  public void changeStationCoveragePath(
    ParameterFactory defaultParamFactory,
    ParameterFactory customParamFactory,
    ListStationInterface listStation)
    throws TelephonyException
  {
    // Both change methods build StationChange from the same five inputs; only the method called
    // afterwards differs.
    StationChange stationChange = new StationChange(defaultParamFactory, customParamFactory, station, listStation, logger);
    stationChange.changeStationCoveragePath();
  }

  /**
   * This function updates the button assignment for the stations.
   *
   * @param defaultParamFactory the ParameterFactory object for default setting
   * @param customParamFactory the ParameterFactory object for customized setting
   * @param listStation the ListStationInterface object
   * @param audixExtension the Audix extension
   * @throws TelephonyException
   */
  public void changeStationButtonAssignment(
    ParameterFactory defaultParamFactory,
    ParameterFactory customParamFactory,
    ListStationInterface listStation,
    String audixExtension)
    throws TelephonyException
  {
    StationChange stationChange = new StationChange(defaultParamFactory, customParamFactory, station, listStation, logger);
    stationChange.changeStationButtonAssignment(audixExtension);
  }

  /**
   * This function configures the Telephones
   *
   * @param defaultParamFactory the ParameterFactory Object for default settings
   * @param customParamFactory the ParameterFactory Object for customized settings
   * @param stationVector the Vector Object containing Station elements
   * @param audixExtension the Audix extension
   * @return StationConfigResult holding the hunt group members, subscribers and errors
   */
  public StationConfigResult config(
    ParameterFactory defaultParamFactory,
    ParameterFactory customParamFactory,
    Vector stationVector,
    String audixExtension)
  {
    // Here audixExtension is passed to the constructor, whereas changeStationButtonAssignment
    // passes it to the method call instead.
    StationAdd stationAdd = new StationAdd(defaultParamFactory, customParamFactory, stationVector, audixExtension, station, logger);
    return stationAdd.config();
  }

  /**
   * This function runs a button test on the extension.
   *
   * @param defaultParamFactory the ParameterFactory Object for default settings
   * @param customParamFactory the ParameterFactory Object for customized settings
   * @param extension the extension
   * @return StringBuffer with the button test result.
   */
  public StringBuffer runButtonTest(
    ParameterFactory defaultParamFactory,
    ParameterFactory customParamFactory,
    String extension)
  {
    // The test runs against the extension argument, not against any extension set earlier on the
    // station object.
    StationTest stationTest = new StationTest(defaultParamFactory, customParamFactory, extension, station, logger);
    return stationTest.runButtonTest();
  }
}
