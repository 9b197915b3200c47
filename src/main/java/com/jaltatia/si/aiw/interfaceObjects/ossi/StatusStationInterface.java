/*
 * Declares the status view of a station on top of OssiNonUpdatableInterface. setExtension picks
 * the station, and each getter returns one String status field or throws OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface StatusStationInterface extends OssiNonUpdatableInterface {

	public String getExtension() throws OssiNullPointerException;

	public void setExtension(String ext);

	public String getAdministeredType() throws OssiNullPointerException;

	public String getConnectedType() throws OssiNullPointerException;

	public String getPort() throws OssiNullPointerException;

	public String getActiveCoverageOption() throws OssiNullPointerException;

	public String getServiceState() throws OssiNullPointerException;

	public String getDownloadStatus() throws OssiNullPointerException;

	public String getSACActivated() throws OssiNullPointerException;

	/**
	 * Connected ports are read by int index, one port per call.
	 */
	public String getConnectedPorts(int index) throws OssiNullPointerException;

	public String getPartIDNumber() throws OssiNullPointerException;

	public String getSerialNumber() throws OssiNullPointerException;

}
