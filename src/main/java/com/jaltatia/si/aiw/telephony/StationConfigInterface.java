package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;

import java.util.Vector;

/**
 * This programs can be used to configure station.
 *
 * It provides a functionality of configuring/changing/removing station elements
 *
 */
public interface StationConfigInterface
{
  /**
   * Every prefix here ends in a dot, so a suffix can be appended directly. For example,
   * PREFIX_STATION_4610 + SUFFIX_COR gives "Station.4610.cor".
   */
  public final static String PREFIX_STATION_HUNT_GROUP_MEMBER = "Station.HuntGroupMember.";
  /**
   * There is one prefix per set type, and the text between the dots matches the end of the
   * constant's name. A new set type needs its own constant of the same shape, including the
   * trailing dot.
   */
  public final static String PREFIX_STATION_2402 = "Station.2402.";
  public final static String PREFIX_STATION_2410 = "Station.2410.";
  public final static String PREFIX_STATION_2420 = "Station.2420.";
  public final static String PREFIX_STATION_2500 = "Station.2500.";
  public final static String PREFIX_STATION_4601PLUS = "Station.4601PLUS.";
  public final static String PREFIX_STATION_4602PLUS = "Station.4602PLUS.";
  public final static String PREFIX_STATION_4606 = "Station.4606.";
  public final static String PREFIX_STATION_4610 = "Station.4610.";
  public final static String PREFIX_STATION_4612 = "Station.4612.";
  public final static String PREFIX_STATION_4620 = "Station.4620.";
  public final static String PREFIX_STATION_4621 = "Station.4621.";
  public final static String PREFIX_STATION_4622 = "Station.4622.";
  public final static String PREFIX_STATION_4624 = "Station.4624.";
  public final static String PREFIX_STATION_4625 = "Station.4625.";
  public final static String PREFIX_STATION_4630 = "Station.4630.";
  public final static String PREFIX_STATION_6210 = "Station.6210.";
  public final static String PREFIX_STATION_6218 = "Station.6218.";
  public final static String PREFIX_STATION_6220 = "Station.6220.";
  public final static String PREFIX_STATION_9650 = "Station.9650.";
  public final static String PREFIX_STATION_9670G = "Station.9670G.";
  public final static String PREFIX_STATION_9640 = "Station.9640.";
  public final static String PREFIX_STATION_6402 = "Station.6402.";
  public final static String PREFIX_STATION_6402D = "Station.6402D.";
  public final static String PREFIX_STATION_6408 = "Station.6408.";
  public final static String PREFIX_STATION_6408PLUS = "Station.6408PLUS.";
  public final static String PREFIX_STATION_6408D = "Station.6408D.";
  public final static String PREFIX_STATION_6408DPLUS = "Station.6408DPLUS.";
  public final static String PREFIX_STATION_6416DPLUS = "Station.6416DPLUS.";
  public final static String PREFIX_STATION_6424DPLUS = "Station.6424DPLUS.";
  public final static String PREFIX_STATION_1603 = "Station.1603.";
  public final static String PREFIX_STATION_1608 = "Station.1608.";
  public final static String PREFIX_STATION_1616 = "Station.1616.";
  /**
   * Suffixes without a dot at either end complete a key when appended to a dotted prefix or to a
   * part ending in a dot.
   */
  public final static String SUFFIX_PORT = "Port";
  public final static String SUFFIX_COR = "cor";
  public final static String SUFFIX_LWC_RECEPTION = "lwcReception";
  public final static String SUFFIX_AUDIX_NAME = "audixName";
  public final static String SUFFIX_ABBREVIATED_DIALING_LIST_1 = "abbreviatedDialingList1";
  /**
   * These three end in a dot, so they are not complete keys by themselves; a further part must
   * follow them.
   */
  public final static String SUFFIX_BUTTON = "Button.";
  public final static String SUFFIX_FEATURE_BUTTON = "FeatureButton.";
  public final static String SUFFIX_SOFTKEY_BUTTON = "SoftkeyButton.";
  /**
   * Unlike the other suffixes, these begin with a dot. They belong after a part with no trailing
   * dot, because appending one to a dotted prefix would give two dots in a row.
   */
  public final static String SUFFIX_FIRST = ".1";
  public final static String SUFFIX_SECOND = ".2";
  public final static String SUFFIX_STAR = "Star";
  public final static String SUFFIX_POUND = "Pound";
  public final static String SUFFIX_TESTS = "Tests";
  public final static String SUFFIX_COVERAGE_MSG_RETRIEVAL = "CoverageMsgRetrieval";
  public final static String SUFFIX_CALL_WAITING_INDICATION = "CallWaitingIndication";
  public final static String SUFFIX_ATT_CALL_WAITING_INDICATION = "AttCallWaitingIndication";
  public final static String SUFFIX_DISTINCTIVE_AUDIBLE_ALERT = "DistinctiveAudibleAlert";
  /**
   * This is a full key rather than a prefix: it has no trailing dot and already starts with
   * "Station.".
   */
  public final static String COVERAGE_PATH_ATTENDANT = "Station.CoveragePathAttendant";

  /**
   * This function checks if the Extension exists.
   * @param extension the extension to be checked.
   * @return boolean value.
   */
  public boolean doesTheStationExist(String extension);

  /**
   * This function finds out the next available extension
   * @param vectorResult the Vector object contains the DialPlanSearchResult entries
   * @return String value
   */
  public String getNextAvailableExtension(Vector vectorResult);

  /**
   * This function removes the stations.
   *
   * @param listStation the ListStationInterface object
   * @throws TelephonyException
   */
  public void removeStations(ListStationInterface listStation) throws TelephonyException;

  /**
   * This function removes the non huntgroup member stations.
   *
   * @param listStation the ListStationInterface object
   * @throws TelephonyException
   */
  public void removeNonHuntGroupMemberStation(ListStationInterface listStation) throws TelephonyException;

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
    throws TelephonyException;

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
    throws TelephonyException;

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
    String audixExtension);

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
    String extension);
}
