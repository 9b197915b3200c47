/*
 * Reads the USB modem settings of the detected media gateway and stores them in the session for
 * USBModemConfig to show. process picks a model label and title, calls ProgressBase init, then
 * runs the loader that matches the model. Each loader gets a device interface from the interface
 * factory, runs showInterfaceUSBModem and fills a fresh ModemDescription by scanning the command
 * text line by line. The filled description is stored under the model's session key and the page
 * redirects with '0'; a load or store failure outputs a message, records error code 23106 and
 * redirects with '5'. process returns null on every path.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * USBModemLoadProgress class Description: USBModemLoadProgress displays
 * the "Loading" progress page as the USB Modem descriptions are being 
 * gathered from the device, then stores them in the SessionManager.
 */
public class USBModemLoadProgress extends ProgressBase implements PageViewInterface, ModemConstants {
	/**
	 * Set by process before any loader runs; the private loaders take no session parameter and
	 * read it from here.
	 */
	private SessionManager sessMgr = null;

	/**
	 * String factory keys; the title, start, pass and fail texts all have each '#' replaced by the
	 * model label.
	 */
	private static final String TITLE   						= "MediaGateway.USBModemLoadProgress.TITLE";
	private static final String LOAD_FAIL                       = "MediaGateway.USBModemLoadProgress.FAIL";
	private static final String LOAD_PASSED                     = "MediaGateway.USBModemLoadProgress.PASS";
	private static final String LOAD_START                      = "MediaGateway.USBModemLoadProgress.START";
	private static final String NAME_TAG						= "#";
	/**
	 * Rewritten on each process call and read again by the progress and failure messages later in
	 * the same call.
	 */
	private               String nameTag						= null;

	/**
	 * USBModemLoadProgress process() method.
	 */
	public String process(SessionManager sessionManager, HttpServletRequest req, Context vCtx) {

		// Must come first, because every later step, including the private loaders, goes through
		// this field.
		sessMgr     = sessionManager;
		// Create a new description to be filled from the device.
		ModemDescription modemDescription = new ModemDescription();
		// Populate our name tag string
		if ( sessMgr.isG350() )
			nameTag = "G350";
		else if ( sessMgr.isG450() )
		        nameTag = "G450";
                else if ( sessMgr.isG430() )
                    nameTag = "G430";
		else if ( sessMgr.isG250() )
		        nameTag = "G250";
		else if ( sessMgr.isG250Bri() )
		        nameTag = "G250-BRI";
		else if ( sessMgr.isG250Dcp() )
		        nameTag = "G250-DCP";
		else if ( sessMgr.isG250Ds1() )
		        nameTag = "G250-DS1";
		else
		        nameTag = "G250";
		// Define our title string
		setTitle(sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG, nameTag));

		// init must succeed before any output; on false the last error is set to 0 and nothing is
		// loaded or stored.
		if ( init(sessMgr, vCtx) == false ) {
			// we did not display anything.
			sessMgr.setLastError(0);
			return null;
		}

		// Load the USB Modem description for the detected model.
		try {
			// START is output before the device is queried and PASS only after the loader returns,
			// so a failure shows START followed by FAIL.
			output(sessMgr.getStringFactory().get(LOAD_START).replaceAll(NAME_TAG, nameTag));
			// The model order here and in the logging and storing branches below matches
			// USBModemConfig, so the description is filled, stored and later read for the same
			// model; G250 variants and unrecognized models use the G250 loader.
			if ( sessMgr.isG350() )
				loadG350USBModemDescription(modemDescription);
			else if ( sessMgr.isG450() )
			        loadG450USBModemDescription(modemDescription);
		        else if ( sessMgr.isG430() )
			        loadG430USBModemDescription(modemDescription);
			else
				loadG250USBModemDescription(modemDescription);
			output(sessMgr.getStringFactory().get(LOAD_PASSED).replaceAll(NAME_TAG, nameTag));
		} catch (Exception e) {
			// Any exception from a loader ends here, including a null interface, too few tokens on
			// a parsed line or a null command result; the description is then not stored.
			output(sessMgr.getStringFactory().get(LOAD_FAIL).replaceAll(NAME_TAG, nameTag));
			if  ( sessMgr.isG350() )
				sessMgr.getLogger().error(this, "loadG350USBModemDescription(modemDescription) Failed", e);
			else if ( sessMgr.isG450() )
			        sessMgr.getLogger().error(this, "loadG450USBModemDescription(modemDescription) Failed", e);
			else if ( sessMgr.isG430() )
			        sessMgr.getLogger().error(this, "loadG430USBModemDescription(modemDescription) Failed", e);
			else
				sessMgr.getLogger().error(this, "loadG250USBModemDescription(modemDescription) Failed", e);
			// Only a null interface also sets last error data, inside the loader; other load
			// failures leave the error data unchanged.
			sessMgr.setLastError(23106);
			// Display the error for a bit and then redirect.
			sleep(2);
			redirect("5");
			return null;
		}
		// Store it
		try {
			// These keys must match the ones USBModemConfig passes to getObject for the same
			// model.
			if ( sessMgr.isG350() )
				sessMgr.storeObject("mediaGateway.G350ModemDescription", modemDescription);
			else if ( sessMgr.isG450() )
			        sessMgr.storeObject("mediaGateway.G450ModemDescription", modemDescription);
		        else if ( sessMgr.isG430() )
			        sessMgr.storeObject("mediaGateway.G430ModemDescription", modemDescription);
			else
				sessMgr.storeObject("mediaGateway.G250ModemDescription", modemDescription);
		} catch (Exception e) {
			// The on-screen message uses the ModemError write string, while the stored error data
			// uses the Alarming write string plus the session key.
			output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE"));
			if  ( sessMgr.isG350() ) {
				sessMgr.getLogger().error(this, "SessionManager.storeObject(mediaGateway.G350ModemDescription) Failed");
				sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Alarming.ErrorSupportMsg.SESSMGR_WRITE") + "mediaGateway.G350ModemDescription");						
			} else if (sessMgr.isG450() ) {
				sessMgr.getLogger().error(this, "SessionManager.storeObject(mediaGateway.G450ModemDescription) Failed");
				sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Alarming.ErrorSupportMsg.SESSMGR_WRITE") + "mediaGateway.G450ModemDescription");						
			} else if (sessMgr.isG430() ) {
				sessMgr.getLogger().error(this, "SessionManager.storeObject(mediaGateway.G430ModemDescription) Failed");
				sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Alarming.ErrorSupportMsg.SESSMGR_WRITE") + "mediaGateway.G430ModemDescription");
			} else {
				sessMgr.getLogger().error(this, "SessionManager.storeObject(mediaGateway.G250ModemDescription) Failed");
				sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Alarming.ErrorSupportMsg.SESSMGR_WRITE") + "mediaGateway.G250ModemDescription");												
			}
			// This is the same code 23106 as a load failure, so only the error data tells a store
			// failure apart.
			sessMgr.setLastError(23106);
			// Display the error for a bit and then redirect.
			sleep(2);
			redirect("5");
			return null;
		}
		// Continue on.
		redirect("0");
		// Output goes through ProgressBase, so no template name is returned.
		return null;
	}

	/**
	 * Load G250 USB Modem Description Data
	 * 
	 * @param modemDescription
	 * @throws Exception
	 */
	private void loadG250USBModemDescription(ModemDescription modemDescription) throws Exception {
		// Create a G250Interface Impl
		G250Interface g250Impl = sessMgr.getInterfaceFactory().createG250Interface();
		// A null interface is logged and recorded as error data naming the interface, then turned
		// into an exception so process takes its load-failure path.
		if ( g250Impl == null ) {
			sessMgr.getLogger().error(this,	"InterfaceFactory.createG250Interface() Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + 
					"G250Interface");
			throw new Exception("InterfaceFactory.createG250Interface() Failed");              	
		}

		// Read the USB modem interface from the G250.
		modemDescription.setInterfaceType("USB Modem");

		// The whole command response comes back as one string; until a matching line is found,
		// only the interface type has been set on the description.
		String cmdOutputString = g250Impl.showInterfaceUSBModem();
		
		// Take the PPP address and mask from the 'Internet address is' line
		// and the authentication type from the 'Authentication' line.
		String[] cmdOutputArray = cmdOutputString.split("\n");
		// A later matching line overwrites the address and mask. The authentication flags are only
		// ever set to true, so both can end up true if a CHAP line and a RAS line both appear.
		for (int i = 0; i < cmdOutputArray.length; i++) {
			String line = cmdOutputArray[i].trim();
			// matches requires the whole string to fit, which '^...*$' allows for any line that
			// starts with the phrase; trimming first lets indented lines match too.
			if (line.matches("^Internet address is.*$") ) {
				String[] lineArray = line.split("\\s+");			
				modemDescription.setPPPIPAddress(lineArray[3].replaceAll("[^0-9\\.]", " ").trim());				
				modemDescription.setPPPSubnetMask(lineArray[6].replaceAll("[^0-9\\.]", " ").trim());								
			} else if ( line.matches("^Authentication.*$")) {
				// For 'Authentication CHAP' token 1 is 'CHAP'; a bare 'Authentication' line has no
				// token 1 and throws. Values other than CHAP and RAS set neither flag.
				String[] lineArray = line.split("\\s+");	
				if ( lineArray[1].trim().equals("CHAP") )
					modemDescription.setCHAPEnabled(true);
				else if (  lineArray[1].trim().equals("RAS") )
					modemDescription.setASGEnabled(true);	
			}
		}
	}

	/**
	 * Same steps as the G250 loader, but the interface comes from createPmiInterface and is used
	 * for G350 sessions.
	 */
	private void loadG350USBModemDescription(ModemDescription modemDescription) throws Exception {
		// Create a PmiInterface Impl
		PmiInterface pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
		if ( pmiImpl == null ) {
			sessMgr.getLogger().error(this,	"InterfaceFactory.createPmiInterface() Failed");
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + 
					"PmiInterface");
			throw new Exception("InterfaceFactory.createPmiInterface() Failed");              	
		}

		// Read the USB modem interface from the G350.
		modemDescription.setInterfaceType("USB Modem");

		String cmdOutputString = pmiImpl.showInterfaceUSBModem();
		
		// Take the PPP address and mask from the 'Internet address is' line
		// and the authentication type from the 'Authentication' line.
		String[] cmdOutputArray = cmdOutputString.split("\n");
		for (int i = 0; i < cmdOutputArray.length; i++) {
			String line = cmdOutputArray[i].trim();
			if (line.matches("^Internet address is.*$") ) {
				String[] lineArray = line.split("\\s+");			
				modemDescription.setPPPIPAddress(lineArray[3].replaceAll("[^0-9\\.]", " ").trim());				
				modemDescription.setPPPSubnetMask(lineArray[6].replaceAll("[^0-9\\.]", " ").trim());								
			} else if ( line.matches("^Authentication.*$")) {
				String[] lineArray = line.split("\\s+");	
				if ( lineArray[1].trim().equals("CHAP") )
					modemDescription.setCHAPEnabled(true);
				else if (  lineArray[1].trim().equals("RAS") )
					modemDescription.setASGEnabled(true);	
			}
		}
	}

        /**
         * Same parsing as the G250 loader, applied to the G450 interface's command output.
         */
        private void loadG450USBModemDescription(ModemDescription modemDescription) throws Exception {
                // Create a G450Interface Impl
                G450Interface g450Impl = sessMgr.getInterfaceFactory().createG450Interface();
                if ( g450Impl == null ) {
                        sessMgr.getLogger().error(this,
                                "InterfaceFactory.createG450Interface() Failed");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + 
                                "G450Interface");
                        throw new Exception("InterfaceFactory.createG450Interface() Failed");                   
                }

                // Read the USB modem interface from the G450.
                modemDescription.setInterfaceType("USB Modem");

                String cmdOutputString = g450Impl.showInterfaceUSBModem();
		
                // Take the PPP address and mask from the 'Internet address is' line
                // and the authentication type from the 'Authentication' line.
                String[] cmdOutputArray = cmdOutputString.split("\n");
                for (int i = 0; i < cmdOutputArray.length; i++) {
                        String line = cmdOutputArray[i].trim();
                        if (line.matches("^Internet address is.*$") ) {
                                String[] lineArray = line.split("\\s+");                        
                        	modemDescription.setPPPIPAddress(lineArray[3].replaceAll("[^0-9\\.]", " ").trim());                             
                        	modemDescription.setPPPSubnetMask(lineArray[6].replaceAll("[^0-9\\.]", " ").trim());                                                            
                        } else if ( line.matches("^Authentication.*$")) {
                        	String[] lineArray = line.split("\\s+");        
                        	if ( lineArray[1].trim().equals("CHAP") )
                        		modemDescription.setCHAPEnabled(true);
                        	else if (  lineArray[1].trim().equals("RAS") )
                        		modemDescription.setASGEnabled(true);   
                        }
		}
	}

        /**
         * Same parsing as the G250 loader, applied to the G430 interface's command output; a null
         * interface is reported the same way.
         */
        private void loadG430USBModemDescription(ModemDescription modemDescription) throws Exception {
                G430Interface g430Impl = sessMgr.getInterfaceFactory().createG430Interface();
                if ( g430Impl == null ) {
                        sessMgr.getLogger().error(this,
                                "InterfaceFactory.createG430Interface() Failed");
                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + 
                                "G430Interface");
                        throw new Exception("InterfaceFactory.createG430Interface() Failed");                   
                }

                // Read the USB modem interface from the G430.
                modemDescription.setInterfaceType("USB Modem");

                String cmdOutputString = g430Impl.showInterfaceUSBModem();
		
                // Take the PPP address and mask from the 'Internet address is' line
                // and the authentication type from the 'Authentication' line.
                String[] cmdOutputArray = cmdOutputString.split("\n");
                // Token positions 3, 6 and 1 are repeated in all four loaders, so a change to the
                // expected line layout must be made in each.
                for (int i = 0; i < cmdOutputArray.length; i++) {
                        String line = cmdOutputArray[i].trim();
                        if (line.matches("^Internet address is.*$") ) {
                                String[] lineArray = line.split("\\s+");                        
                        	modemDescription.setPPPIPAddress(lineArray[3].replaceAll("[^0-9\\.]", " ").trim());                             
                        	modemDescription.setPPPSubnetMask(lineArray[6].replaceAll("[^0-9\\.]", " ").trim());                                                            
                        } else if ( line.matches("^Authentication.*$")) {
                        	String[] lineArray = line.split("\\s+");        
                        	if ( lineArray[1].trim().equals("CHAP") )
                        		modemDescription.setCHAPEnabled(true);
                        	else if (  lineArray[1].trim().equals("RAS") )
                        		modemDescription.setASGEnabled(true);   
                        }
		}
	}

}
