package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Customer option fields. Only getters are declared here, although the interface extends
 * OssiUpdatableInterface. Yes/no options are returned as boolean, counts and limits as int, and
 * the remaining fields, including the maximum counts such as getMaxXmobileStation() and
 * getMaxDS1BoardsWithEchoCancellation(), as String. Every getter declares
 * OssiNullPointerException.
 */
public interface SysCustOptionsInterface extends OssiUpdatableInterface
{


	/***********************
     ** Field Values
     ***********************/

	/**
    * Get IP Trunks.
    * @return IP Trunks.
    *@exception  OssiNullPointerException
    */
	public String getIPTrunks()
	throws OssiNullPointerException;

	/**
    * Get IP Stations.
    * @return IP Stations.
    *@exception  OssiNullPointerException
    */
	public String getIPStations()
	throws OssiNullPointerException;

	/**
    * Get ISDN-BRI Trunks.
    * @return ISDN-BRI Trunks.
    *@exception  OssiNullPointerException
    */
	public String getISDNBRITrunks()
	throws OssiNullPointerException;

	/**
    * Get ISDN-PRI.
    * @return ISDN-PRI.
    *@exception  OssiNullPointerException
    */
	public String getISDNPRI()
	throws OssiNullPointerException;

	/**
    * Get Processor Ethernet.
    * @return Processor Ethernet.
    *@exception  OssiNullPointerException
    */
	public String getProcessorEthernet()
	throws OssiNullPointerException;

	/**
    * Get TTI.
    * @return TTI.
    *@exception  OssiNullPointerException
    */
	public String getTTI()
	throws OssiNullPointerException;

	/**
    * Get Uniform Dialing Plan.
    * @return Uniform Dialing Plan.
    *@exception  OssiNullPointerException
    */
	public String getUniformDialingPlan()
	throws OssiNullPointerException;

	/**
    * Get Max XMOBILE Stations.
    * @return Max XMOBILE Stations.
    *@exception  OssiNullPointerException
    */
	public String getMaxXmobileStation()
	throws OssiNullPointerException;

	/**
    * Get AAR/ARS.
    * @return AAR/ARS.
    *@exception  OssiNullPointerException
    */
	public String getArs()
	throws OssiNullPointerException;

	/**
    * Get AAR/ARS Partitioning.
    * @return AAR/ARS Partitioning.
    *@exception  OssiNullPointerException
    */
	public String getArsAarPartitioning()
	throws OssiNullPointerException;

	/**
    * Get ENHANCED EC500.
    * @return ENHANCED EC500.
    *@exception  OssiNullPointerException
    */
	public String getEnhancedEC500()
	throws OssiNullPointerException;

	/**
    * Get Extended Coverage.
    * @return Extended Coverage.
    *@exception  OssiNullPointerException
    */
	public String getExtendedCvg()
	throws OssiNullPointerException;

	/**
    * Get Enable Dadmin Login.
    * @return Enable Dadmin Login.
    *@exception  OssiNullPointerException
    */
	public String getEnableDadminLogin()
	throws OssiNullPointerException;

	/**
    * Get Max DS1 Boards With Echo Cancellation.
    * @return Max DS1 Boards With Echo Cancellation.
    *@exception  OssiNullPointerException
    */
	public String getMaxDS1BoardsWithEchoCancellation()
	throws OssiNullPointerException;

	/**
    * Get DS1 Echo Cancellation.
    * @return DS1 Echo Cancellation.
    *@exception  OssiNullPointerException
    */
	public String getDS1EchoCancellation()
	throws OssiNullPointerException;

	/**
    * Get Used DS1 Echo Cancellers.
    * @return Used DS1 Echo Cancellers.
    *@exception  OssiNullPointerException
    */
	public int getUsedDS1EchoCancel ()
	throws OssiNullPointerException;

	/**
    * Get Max Administered IP Trunks.
    * @return Max Administered IP Trunks.
    *@exception  OssiNullPointerException
    */
	public int getMaxAdminIpTrunks()
	throws OssiNullPointerException;

	/**
    * Get Usesd Administered IP Trunks.
    * @return Used Administered IP Trunks.
    *@exception  OssiNullPointerException
    */
	public int getUsedAdminIpTrunks()
	throws OssiNullPointerException;

	/**
    * Get ARS/AAR Dialing without FAC.
    * @return ARS/AAR Dialing without FAC.
    *@exception  OssiNullPointerException
    */
	public boolean getArsAarDialingNoFAC()
	throws OssiNullPointerException;

	/**
    * Get Emergency Access to Attendant.
    * @return  Emergency Access to Attendant.
    *@exception  OssiNullPointerException
    */
	public boolean getEmergencyAccessAttd()
	throws OssiNullPointerException;

	/**
    *  Get PSA.
    * @return  PSA.
    *@exception  OssiNullPointerException
    */
	public boolean getPSA()
	throws OssiNullPointerException;

	/**
    *  Get Private Networking.
    * @return  Private Networking..
    *@exception  OssiNullPointerException
    */
	public boolean getPrivateNetworking()
	throws OssiNullPointerException;

	/**
    *  Get Basic Call Setup.
    * @return  Basic Call Setup.
    *@exception  OssiNullPointerException
    */
	public boolean getBasicCallSetup()
	throws OssiNullPointerException;

	/**
    *  Get Basic Supplementary Services.
    * @return  Basic Supplementary Services.
    *@exception  OssiNullPointerException
    */
	public boolean getBasicSupplementaryServices()
	throws OssiNullPointerException;

	/**
    *  Get Supplementary Services with Rerouting.
    * @return  Supplementary Services with Rerouting.
    *@exception  OssiNullPointerException
    */
	public boolean getSupplementaryServicesWithRerouting()
	throws OssiNullPointerException;

	/**
    *  Get Transfer Into QSIG Voice Mail.
    * @return  Transfer Into QSIG Voice Mail.
    *@exception  OssiNullPointerException
    */
	public boolean getTransferIntoQSIGVoiceMail()
	throws OssiNullPointerException;

	/**
    *  Get Value Added.
    * @return  Value Added.
    *@exception  OssiNullPointerException
    */
	public boolean getValueAdded()
	throws OssiNullPointerException;

	/**
    *  Get IP Phone Limit.
    * @return  IP Phone Limit.
    *@exception  OssiNullPointerException
    */
	public int getIpPhoneLimit()
	throws OssiNullPointerException;

	/**
    *  Get IP Soft Limit.
    * @return  IP Soft Limit.
    *@exception  OssiNullPointerException
    */
	public int getIpSoftLimit()
	throws OssiNullPointerException;

	/**
    *  Get Hospitality.
    * @return  Hospitality.
    *@exception  OssiNullPointerException
    */
	public boolean getHospitality()
	throws OssiNullPointerException;

	/**
    *  Get Service Observing.
    * @return  Service Observing.
    *@exception  OssiNullPointerException
    */
	public boolean getServiceObserving()
	throws OssiNullPointerException;

	/**
    *  Get Tenant Partitioning.
    * @return  Tenant Partitioning.
    *@exception  OssiNullPointerException
    */
	public boolean getTenantPartitioning()
	throws OssiNullPointerException;

	/**
    *  Get Change COR by FAC.
    * @return  Change COR by FAC.
    *@exception  OssiNullPointerException
    */
	public boolean getChangeCORByFAC()
	throws OssiNullPointerException;

	/**
    *  Get Enhanced Conferencing.
    * @return  Enhanced Conferencing.
    *@exception  OssiNullPointerException
    */
	public boolean getEnhancedConferencing()
	throws OssiNullPointerException;

	/**
    *  Get Posted Messages.
    * @return  Posted Messages.
    *@exception  OssiNullPointerException
    */
	public boolean getPostedMessages()
	throws OssiNullPointerException;

	/**
    *  Get ACD.
    * @return  ACD.
    *@exception  OssiNullPointerException
    */
	public boolean getACD()
	throws OssiNullPointerException;
}
