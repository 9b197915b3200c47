package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;
import com.jaltatia.si.aiw.telephony.HuntGroupMember;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Vector;

/**
 * This class provides the functionality to update Port value of Hunt Group
 * Members.
 */
public class UpdatePortValueOfHuntGroupMembers {

    /**
     * Every failure path uses this code, calls redirect("1") and makes exec_process return false.
     */
    int errCode = 28006;
    /**
     * Only the interface-creation failure overwrites this field. The other catches declare a local
     * variable with the same name.
     */
    String errorString = "<br>";
    private StringFactory stringFactory;
    private AiwLogWriter myLogger;

    private ListInterface ossiListInterface;
    private MediaGatewayInterface ossiMgInterface;
    private StationInterface ossiStationInterface;

    /**
     * This is the entry point for this class. This method execute all logic
     * required to update Port value.
     * 
     * @param sessionManager
     *            - A session manager object that contains session information
     *            provided in HTTP header.
     * @param myProgressBase
     *            - An instance of progressBase parent class.
     * @return - Returns true if no problems/status is successful otherwise
     *         false if progressBase.process() should return to redirect page.
     */
    public boolean exec_process(SessionManager sessionManager, ProgressBase myProgressBase) {
	stringFactory = sessionManager.getStringFactory();
	myLogger = sessionManager.getLogger();

	// All three interfaces are created before any gateway is listed. An IOException from any of
	// them stops the method.
	try {
	    ossiListInterface = (ListInterface) sessionManager.getInterfaceFactory().createAdminInterface(
		    "ListMediaGateway");
	    ossiMgInterface = (MediaGatewayInterface) sessionManager.getInterfaceFactory().createAdminInterface(
		    "MediaGateway");
	    ossiStationInterface = (StationInterface) sessionManager.getInterfaceFactory().createAdminInterface(
		    "Station");
	} catch (IOException e) {
	    errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);
	    myProgressBase.redirect("1");
	    return false;
	}

	// calling list method of ossiListInterface
	try {
	    ossiListInterface.list();
	} catch (OssiAdminException e) {
	    String errorString = stringFactory.get("Error.OSSI.listMG") + "<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);

	    myProgressBase.redirect("1");
	    return false;
	}

	Vector mediaGateways = ossiListInterface.getData();
	int num_of_gateways_checked = 0;
	int media_gateway_with_msg_analog = 0;
	// Stops at the first gateway whose slot 8 holds a "messaging-analog" module and keeps that
	// gateway's number.
	for (int i = 0; i < mediaGateways.size(); i++) {
	    ListMediaGateway mg = (ListMediaGateway) mediaGateways.get(i);
	    ossiMgInterface.setNumber(mg.getNumber());
	    // calling display method of ossiMgInterface
	    try {
		ossiMgInterface.display();
	    } catch (OssiAdminException e) {
		String errorString = stringFactory.get("Error.OSSI.displayMG") + "<br>";
		if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
		}
		sessionManager.setLastError(errCode);
		sessionManager.setLastErrorData(errorString);
		myLogger.error(this, errorString);
		myProgressBase.redirect("1");
		return false;
	    }

	    try {
				/*
				 * The value of the module type for messaging-analog is
				 * "messaging-analog" So, query the media gateway list and
				 * determine which Media gateway has a messaging-analog board
				 * installed in slot 8.
				 */
		String media_module = ossiMgInterface.getModuleType(8);
		num_of_gateways_checked++;
		if (media_module.equals("messaging-analog")) {
		    media_gateway_with_msg_analog = mg.getNumber();
		    break;
		}
	    } catch (OssiNullPointerException e) {
		// A gateway whose slot 8 query throws OssiNullPointerException is skipped and is not
		// counted in num_of_gateways_checked.
		continue;
	    }
	}

	// checking for the gateway with messaging analog
	myLogger.debug(this, "media-gateway with messaging-analog is " + media_gateway_with_msg_analog);
	// Reports an error whenever no messaging-analog gateway was found. An empty gateway list also
	// reports an error.
	if (media_gateway_with_msg_analog == 0) {
	    String errorString = stringFactory.get("Error.mesgAnlgInSlot8") + "<br>";
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);
	    myProgressBase.redirect("1");
	    return false;
	}

	try {
	    Vector vmStations = (Vector) sessionManager.getPersistentObject("telephonyHuntGroupMember");
	    myLogger.debug(this, "size of vmStations is " + vmStations.size());
	    // for vector with station objects do display, set new port value
	    // and change
	    for (int i = 0; i < vmStations.size(); i++) {
		ossiStationInterface.setExtension(((HuntGroupMember) vmStations.get(i)).getHuntGroupMemberExt());
		ossiStationInterface.display();
		// The port is the gateway number, then "V8", then the member's 1-based position as at
		// least two digits. For gateway 3, the fifth member gets "3V805", the twelfth gets
		// "3V812", and the hundredth gets "3V8100".
		String port = media_gateway_with_msg_analog + "V8";
		// port numbers are two digits
		if (i < 9) {
		    port = port + "0" + (i + 1);
		} else {
		    port = port + (i + 1);
		}
		myLogger.debug(this, "port is " + port);
		ossiStationInterface.setPort(port);
		ossiStationInterface.change();
	    }
	} catch (OssiAdminException e) {
	    String errorString = stringFactory.get("Error.OSSI.changeStn") + "<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);
	    myProgressBase.redirect("1");
	    return false;
	} catch (Exception e) {
	    String errorString = stringFactory.get("Error.PersisObjFromSessMgr") + "<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);
	    myProgressBase.redirect("1");
	    return false;
	}
	return true;
    }
}
