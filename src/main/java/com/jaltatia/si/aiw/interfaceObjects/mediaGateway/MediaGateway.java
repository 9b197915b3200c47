/*
 * Keeps one gateway's reported details as strings and flags, each read or overwritten by its own
 * accessor with no required call order. The per-module details sit in parallel five-slot arrays
 * indexed by module id. The fixed V0 to V4 accessors index those arrays directly. Routes, VoIP
 * addresses and the module suffix go through the get and set helpers instead, which answer "" or
 * drop the write for an index outside the array. Device details start as NA and network values as
 * "", so a value that was never set keeps its starting text rather than null.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.Serializable;

/**
 * Holds information about one G700 media gateway of a stack: its position, network settings,
 * IP routes, VoIP addresses, media modules (V1 to V4; V0 is the motherboard VoIP), and the
 * running and available firmware of the MGP, the modules and the stack processor (I960).
 * Kept in the persistent "mgList".
 */
public class MediaGateway implements Serializable {

	/**
	 * Java serialization checks this value when reading a stored list back. Changing it, or
	 * changing fields incompatibly, stops earlier saved gateways from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default for device details that have not been reported yet. Network settings, routes
	 * and VoIP addresses start as empty strings instead.
	 */
	private static final String NA = "N/A";

	/** Number of IP route slots (1 to 5). */
	private static final int NUM_ROUTES = 5;

	/**
	 * Starts false, and only setConfigured changes it.
	 */
	private boolean m_configured = false;
	private String m_position = "";
	private String m_mgType = NA;
	private String m_ipAddress = "";
	private String m_subnetMask = "";
	private String m_vlan = "";
	/**
	 * Held as a string, "0" at first, and not linked to the route arrays. Setting it neither fills
	 * nor clears any route slot, and reading it does not count the slots in use.
	 */
	private String m_numIpRoutes = "0";

	/** Route slots 1 to 5; index 0 is unused. */
	private String[] m_routeDestination = empty(NUM_ROUTES + 1, "");
	/**
	 * Slot n of the destination, subnet and gateway arrays together describe route n. Each array
	 * has NUM_ROUTES + 1 = 6 entries so that route numbers 1 to 5 index it directly.
	 */
	private String[] m_routeSubnet = empty(NUM_ROUTES + 1, "");
	private String[] m_routeGateway = empty(NUM_ROUTES + 1, "");

	/** VoIP addresses by id: 0 is the motherboard VoIP, 1 to 4 the modules. */
	private String[] m_voipIpAddr = empty(5, "");

	/** Per module: index 0 is the motherboard VoIP (firmware only), 1 to 4 the media modules. */
	private String[] m_mmType = empty(5, NA);
	/**
	 * Like m_mmType, these five-slot arrays start with NA in every slot, including slot 0, which
	 * no type, suffix, serial or hardware accessor writes.
	 */
	private String[] m_mmSuffix = empty(5, NA);
	private String[] m_mmSN = empty(5, NA);
	private String[] m_mmHw = empty(5, NA);
	private String[] m_mmFw = empty(5, NA);
	private String[] m_mmAvailableFwFile = empty(5, NA);
	private String[] m_mmAvailableFwVer = empty(5, NA);
	/**
	 * Java starts every slot false, so each module counts as not downloaded until its setter says
	 * otherwise.
	 */
	private boolean[] m_mmFwDownloaded = new boolean[5];

	private String m_mgpSN = NA;
	private String m_mgpHw = NA;
	private String m_mgpFw = NA;
	private String m_mgpAvailableFwFile = NA;
	private String m_mgpAvailableFwVer = NA;
	private boolean m_mgpFwDownloaded = false;

	private String m_i960SN = NA;
	private String m_i960EWFw = NA;
	private String m_i960SWFw = NA;
	private String m_i960AvailableEWFwFile = NA;
	private String m_i960AvailableEWFwVer = NA;
	private String m_i960AvailableSWFwFile = NA;
	private String m_i960AvailableSWFwVer = NA;
	private boolean m_i960FwDownloaded = false;

	/**
	 * Every slot receives the same String instance, which is harmless because strings cannot be
	 * changed.
	 */
	private static String[] empty(int size, String value) {
		String[] a = new String[size];
		java.util.Arrays.fill(a, value);
		return a;
	}

	/** Returns a[i], or "" for an index the gateway does not have. */
	private static String get(String[] a, int i) {
		// For example, route 6 on the six-slot route arrays gives "", and route 0 gives the unused
		// slot 0, which also holds "". A caller cannot tell a missing slot from an empty one.
		return (i >= 0 && i < a.length) ? a[i] : "";
	}

	/** Sets a[i]; an index the gateway does not have is ignored. */
	private static void set(String[] a, int i, String value) {
		// An out-of-range write such as route 7 or VoIP id 5 is dropped with no exception and no
		// log, so a wrong index shows up only as a value that never changes.
		if (i >= 0 && i < a.length) {
			a[i] = value;
		}
	}

	public boolean isConfigured() { return m_configured; }
	public void setConfigured(boolean value) { m_configured = value; }
	public String getPosition() { return m_position; }
	public void setPosition(String position) { m_position = position; }
	public String getMgType() { return m_mgType; }
	public void setMgType(String mgType) { m_mgType = mgType; }
	public String getIpAddress() { return m_ipAddress; }
	public void setIpAddress(String ipAddress) { m_ipAddress = ipAddress; }
	public String getSubnetMask() { return m_subnetMask; }
	public void setSubnetMask(String subnetMask) { m_subnetMask = subnetMask; }
	public String getVlan() { return m_vlan; }
	public void setVlan(String vlan) { m_vlan = vlan; }
	public String getNumIpRoutes() { return m_numIpRoutes; }
	public void setNumIpRoutes(String numIpRoutes) { m_numIpRoutes = numIpRoutes; }

	/** Route slots run from 1 to 5. */
	public String getIpRouteDestination(int route) { return get(m_routeDestination, route); }
	/**
	 * The route getters and setters accept any int. Valid numbers are 1 to 5, slot 0 exists but
	 * belongs to no route, and higher numbers fall through the helpers.
	 */
	public void setIpRouteDestination(int route, String dest) { set(m_routeDestination, route, dest); }
	public String getIpRouteSubnet(int route) { return get(m_routeSubnet, route); }
	public void setIpRouteSubnet(int route, String subnet) { set(m_routeSubnet, route, subnet); }
	public String getIpRouteGateway(int route) { return get(m_routeGateway, route); }
	public void setIpRouteGateway(int route, String gw) { set(m_routeGateway, route, gw); }

	/** VoIP ids run from 0 (motherboard) to 4. */
	public String getVoipIpAddr(int voipId) { return get(m_voipIpAddr, voipId); }
	/**
	 * The five-slot array accepts VoIP ids 0 to 4. Any other id reads "" and ignores writes.
	 */
	public void setVoipIpAddr(int voipId, String voipAddr) { set(m_voipIpAddr, voipId, voipAddr); }

	/** Hardware suffix of module 1 to 4 (read for MM710 and MM714 only). */
	public String getMmSuffix(int mm) { return get(m_mmSuffix, mm); }
	/**
	 * Takes the value first and the module index second, the reverse of the route and VoIP
	 * setters. Swapping the arguments will not compile, because the types differ.
	 */
	public void setMmSuffix(String suffix, int mm) { set(m_mmSuffix, mm, suffix); }

	public String getMgpSN() { return m_mgpSN; }
	public void setMgpSN(String sn) { m_mgpSN = sn; }
	public String getMgpHw() { return m_mgpHw; }
	public void setMgpHw(String hw) { m_mgpHw = hw; }
	public String getMgpFw() { return m_mgpFw; }
	public void setMgpFw(String fw) { m_mgpFw = fw; }
	public String getMgpAvailableFwFile() { return m_mgpAvailableFwFile; }
	public void setMgpAvailableFwFile(String file) { m_mgpAvailableFwFile = file; }
	public String getMgpAvailableFwVer() { return m_mgpAvailableFwVer; }
	public void setMgpAvailableFwVer(String ver) { m_mgpAvailableFwVer = ver; }
	/**
	 * Stays false until a caller sets it; nothing here resets it when new firmware details are
	 * stored.
	 */
	public boolean getMgpFwDownloaded() { return m_mgpFwDownloaded; }
	public void setMgpFwDownloaded(boolean downloaded) { m_mgpFwDownloaded = downloaded; }


	/**
	 * Slot 0 exposes only firmware: running version, available file and version, and the
	 * downloaded flag. These accessors index the arrays directly, so they cannot go out of range.
	 */
	public String getV0Fw() { return m_mmFw[0]; }
	public void setV0Fw(String fw) { m_mmFw[0] = fw; }
	public String getV0AvailableFwFile() { return m_mmAvailableFwFile[0]; }
	public void setV0AvailableFwFile(String file) { m_mmAvailableFwFile[0] = file; }
	public String getV0AvailableFwVer() { return m_mmAvailableFwVer[0]; }
	public void setV0AvailableFwVer(String ver) { m_mmAvailableFwVer[0] = ver; }
	public boolean getV0FwDownloaded() { return m_mmFwDownloaded[0]; }
	public void setV0FwDownloaded(boolean downloaded) { m_mmFwDownloaded[0] = downloaded; }

	/**
	 * Module 1 uses slot 1 of each array; V2 to V4 below follow the same pattern with their own
	 * fixed index. The suffix, read through getMmSuffix, is the one module detail without a fixed
	 * per-module accessor.
	 */
	public String getV1() { return m_mmType[1]; }
	public void setV1(String type) { m_mmType[1] = type; }
	public String getV1SN() { return m_mmSN[1]; }
	public void setV1SN(String sn) { m_mmSN[1] = sn; }
	public String getV1Hw() { return m_mmHw[1]; }
	public void setV1Hw(String hw) { m_mmHw[1] = hw; }
	public String getV1Fw() { return m_mmFw[1]; }
	public void setV1Fw(String fw) { m_mmFw[1] = fw; }
	public String getV1AvailableFwFile() { return m_mmAvailableFwFile[1]; }
	public void setV1AvailableFwFile(String file) { m_mmAvailableFwFile[1] = file; }
	public String getV1AvailableFwVer() { return m_mmAvailableFwVer[1]; }
	public void setV1AvailableFwVer(String ver) { m_mmAvailableFwVer[1] = ver; }
	public boolean getV1FwDownloaded() { return m_mmFwDownloaded[1]; }
	public void setV1FwDownloaded(boolean downloaded) { m_mmFwDownloaded[1] = downloaded; }

	public String getV2() { return m_mmType[2]; }
	public void setV2(String type) { m_mmType[2] = type; }
	public String getV2SN() { return m_mmSN[2]; }
	public void setV2SN(String sn) { m_mmSN[2] = sn; }
	public String getV2Hw() { return m_mmHw[2]; }
	public void setV2Hw(String hw) { m_mmHw[2] = hw; }
	public String getV2Fw() { return m_mmFw[2]; }
	public void setV2Fw(String fw) { m_mmFw[2] = fw; }
	public String getV2AvailableFwFile() { return m_mmAvailableFwFile[2]; }
	public void setV2AvailableFwFile(String file) { m_mmAvailableFwFile[2] = file; }
	public String getV2AvailableFwVer() { return m_mmAvailableFwVer[2]; }
	public void setV2AvailableFwVer(String ver) { m_mmAvailableFwVer[2] = ver; }
	public boolean getV2FwDownloaded() { return m_mmFwDownloaded[2]; }
	public void setV2FwDownloaded(boolean downloaded) { m_mmFwDownloaded[2] = downloaded; }

	public String getV3() { return m_mmType[3]; }
	public void setV3(String type) { m_mmType[3] = type; }
	public String getV3SN() { return m_mmSN[3]; }
	public void setV3SN(String sn) { m_mmSN[3] = sn; }
	public String getV3Hw() { return m_mmHw[3]; }
	public void setV3Hw(String hw) { m_mmHw[3] = hw; }
	public String getV3Fw() { return m_mmFw[3]; }
	public void setV3Fw(String fw) { m_mmFw[3] = fw; }
	public String getV3AvailableFwFile() { return m_mmAvailableFwFile[3]; }
	public void setV3AvailableFwFile(String file) { m_mmAvailableFwFile[3] = file; }
	public String getV3AvailableFwVer() { return m_mmAvailableFwVer[3]; }
	public void setV3AvailableFwVer(String ver) { m_mmAvailableFwVer[3] = ver; }
	public boolean getV3FwDownloaded() { return m_mmFwDownloaded[3]; }
	public void setV3FwDownloaded(boolean downloaded) { m_mmFwDownloaded[3] = downloaded; }

	public String getV4() { return m_mmType[4]; }
	public void setV4(String type) { m_mmType[4] = type; }
	public String getV4SN() { return m_mmSN[4]; }
	public void setV4SN(String sn) { m_mmSN[4] = sn; }
	public String getV4Hw() { return m_mmHw[4]; }
	public void setV4Hw(String hw) { m_mmHw[4] = hw; }
	public String getV4Fw() { return m_mmFw[4]; }
	public void setV4Fw(String fw) { m_mmFw[4] = fw; }
	public String getV4AvailableFwFile() { return m_mmAvailableFwFile[4]; }
	public void setV4AvailableFwFile(String file) { m_mmAvailableFwFile[4] = file; }
	public String getV4AvailableFwVer() { return m_mmAvailableFwVer[4]; }
	public void setV4AvailableFwVer(String ver) { m_mmAvailableFwVer[4] = ver; }
	public boolean getV4FwDownloaded() { return m_mmFwDownloaded[4]; }
	public void setV4FwDownloaded(boolean downloaded) { m_mmFwDownloaded[4] = downloaded; }

	/**
	 * The stack processor holds two firmware streams, EW and SW, each with a running version and
	 * an available file and version, but one downloaded flag covers both.
	 */
	public String getI960SN() { return m_i960SN; }
	public void setI960SN(String sn) { m_i960SN = sn; }
	public String getI960EWFw() { return m_i960EWFw; }
	public void setI960EWFw(String fw) { m_i960EWFw = fw; }
	public String getI960SWFw() { return m_i960SWFw; }
	public void setI960SWFw(String fw) { m_i960SWFw = fw; }
	public String getI960AvailableEWFwFile() { return m_i960AvailableEWFwFile; }
	public void setI960AvailableEWFwFile(String file) { m_i960AvailableEWFwFile = file; }
	public String getI960AvailableEWFwVer() { return m_i960AvailableEWFwVer; }
	public void setI960AvailableEWFwVer(String ver) { m_i960AvailableEWFwVer = ver; }
	public String getI960AvailableSWFwFile() { return m_i960AvailableSWFwFile; }
	public void setI960AvailableSWFwFile(String file) { m_i960AvailableSWFwFile = file; }
	public String getI960AvailableSWFwVer() { return m_i960AvailableSWFwVer; }
	public void setI960AvailableSWFwVer(String ver) { m_i960AvailableSWFwVer = ver; }
	public boolean getI960FwDownloaded() { return m_i960FwDownloaded; }
	public void setI960FwDownloaded(boolean downloaded) { m_i960FwDownloaded = downloaded; }
}
