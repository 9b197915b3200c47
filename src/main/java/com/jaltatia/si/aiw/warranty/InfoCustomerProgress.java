package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * InfoCustomerProgress stores the Customer Information and, for direct
 * warranty registration, collects the serial numbers and writes the
 * registration file.
 */
public class InfoCustomerProgress extends ProgressBase implements 
											PageViewInterface {

	/** The title of this progress page */
	private static final String TITLE = "Customer Warranty Information Status";
	
	/** The first output for the processing */
	private static final String PROCESSING = "Processing Customer Information...";
	
	/** A string to display sucessful completion of a process */
	private static final String SUCCESS = "Successfully Processed!";
	
	/** Status message while collecting serial numbers */
	private static final String COLLECTING = "Collecting Serial Numbers - ";
	
	/** Status message while formatting the registration file */
	private static final String FORMATTING = "Formatting registration information - ";
	
	/** A string to display completion of a process */
	private static final String COMPLETE = "Complete!<br>";
	
	/** Formatter used with the installation date */
	private static SimpleDateFormat dateFormatter =
		new SimpleDateFormat("MM/dd/yyyy");
	
	/**
	 * Execute the progress page. Saves the posted customer information and,
	 * for direct registration, collects the serial numbers and formats the
	 * registration file, then redirects.
	 * @param sessMgr The current session manager
	 * @param req The HTTP Request
	 * @param vCtx The Velocity context to use for the template
	 * @return always null; the page redirects
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req,
							Context vCtx) {
		setTitle(TITLE);
		// Returns at once, without rendering, when init reports failure.
		if (!init(sessMgr, vCtx)) {
			return null;
		}
		
		// Retrieve all customer information from the posted form
		String name = sessMgr.getPostParameter(InfoCustomer.NAME);
		String street = sessMgr.getPostParameter(InfoCustomer.STREET);
		String city = sessMgr.getPostParameter(InfoCustomer.CITY);
		String state = sessMgr.getPostParameter(InfoCustomer.STATE);
		String postal = sessMgr.getPostParameter(InfoCustomer.POSTAL);
		String country = sessMgr.getPostParameter(InfoCustomer.COUNTRY);
		String phone = sessMgr.getPostParameter(InfoCustomer.PHONE);
		String fl = sessMgr.getPostParameter(InfoCustomer.FL);
		
		output(PROCESSING);
		sleep(1); // wait to allow output
		
		// Empty fields are accepted; only a field absent from the post (null) aborts, with error
		// 26004, substep status 4 and redirect "3".
		if (name == null || street == null || city == null || state == null || 
			postal == null || country == null || phone == null || fl == null) {
			//Error
			sessMgr.getLogger().error(this, "Found Null Post Parameters on " +
					InfoCustomer.TEMPLATE + "\n" +
					InfoCustomer.NAME + " = " + name + "\n" +
					InfoCustomer.STREET + " = " + street + "\n" +
					InfoCustomer.CITY + " = " + city + "\n" +
					InfoCustomer.STATE + " = " + state + "\n" +
					InfoCustomer.POSTAL + " = " + postal + "\n" +
					InfoCustomer.COUNTRY + " = " + country + "\n" +
					InfoCustomer.PHONE + " = " + phone + "\n" +
					InfoCustomer.FL + " = " + fl);
			
			// Set error
			sessMgr.setLastError(26004);	
			try {
				sessMgr.setSubstepStatus(InfoCustomer.TEMPLATE, 
										SessionManager.FAILED);
				sessMgr.save();
			} catch (Exception e) {
				sessMgr.getLogger().error(this, e.getMessage());
			}
			redirect("3");
			return null;
		}
		
		// save page info
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.NAME, name);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.STREET, street);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.CITY, city);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.STATE, state);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.POSTAL, postal);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.COUNTRY, country);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.PHONE, phone);
		sessMgr.setAttribute(InfoCustomer.PREFIX +InfoCustomer.FL, fl);
		try {
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		}
		
		AiwInstallLogger.log("\nCustomer Information\n");
		AiwInstallLogger.log("\tCompany Name:" +name);
		AiwInstallLogger.log("\tStreet Address" +street);
		AiwInstallLogger.log("\tCity: " +city);
		AiwInstallLogger.log("\tState/Province: " +state);
		AiwInstallLogger.log("\tPostal Code: " +postal);
		AiwInstallLogger.log("\tCountry: " +country);		
		AiwInstallLogger.log("\tMain Listed Phone Number: " +phone);
		AiwInstallLogger.log("\tFacility Location (FL): " +fl);
		
		// Only the "direct" choice goes on to registration; any other value, including a missing
		// one, ends here with substep status 2 and redirect "1".
		if (!"direct".equals(sessMgr.getAttribute("warranty.choice"))) {
			// Not doing warranty registration. Return successfully 
			output(SUCCESS);
			try {
				sessMgr.setSubstepStatus(InfoCustomer.TEMPLATE, 
										SessionManager.COMPLETE);
				sessMgr.save();
			} catch (Exception e) {
				sessMgr.getLogger().error(this, e.getMessage());
			}			
			redirect("1");
			return null;
		}
		
		// Get registration file information from current session
		RegistrationInfo regisInfo = new RegistrationInfo();
		regisInfo.setSAPOrderNumber(sessMgr.getAttribute("warranty.sap"));
		// With a ParsePosition, parse returns null instead of throwing when the stored date does
		// not match MM/dd/yyyy. That null then fails inside formatMsg and is reported as 26002.
		ParsePosition pos = new ParsePosition(0);
		synchronized (dateFormatter) {
			regisInfo.setInstallationDate(dateFormatter.parse(sessMgr.
								getAttribute("warranty.date"), pos));
		}
		regisInfo.setINADSPhone(sessMgr.getAttribute("warranty.inads"));
		
		// Add customer info to RegistrationInfo
		Profile cust = new Profile(InfoCustomer.PROFILE_NAME);
		cust.setName(name);
		cust.setStreet(street);
		cust.setCity(city);
		cust.setState(state);
		cust.setPostalCode(postal);
		cust.setCountry(country);
		cust.setContactPhone(phone);
		// An empty FL number is left out of the profile rather than stored as an empty custom
		// field.
		if (!fl.equals("")) {
			cust.setCustomField(InfoCustomer.FL_NUMBER, fl);
		}
		regisInfo.setProfile(InfoCustomer.PROFILE_NAME,cust);
		
		outputString(COLLECTING);
		try {
			// A collection failure reports 26001. Formatting below reports 26002. Both set substep
			// status 4 and redirect "2".
			regisInfo.setSerialNumbers(SNCollector.getSerialNumbers(sessMgr));
			AiwInstallLogger.log("\nSerial Numbers Collected\n");
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
			sessMgr.setLastError(26001);
			try {
				sessMgr.setSubstepStatus(InfoCustomer.TEMPLATE,
										SessionManager.FAILED);
				sessMgr.save();
			} catch (Exception e1) {
				sessMgr.getLogger().error(this, e1.getMessage());
			}			
			redirect("2");
			return null;
		}
		outputString(COMPLETE);
		
		// Format the registration file
		outputString(FORMATTING);
		// The data path is joined without a separator, so getDataPath must end with one. Each run
		// overwrites registration.xml.
		FileFormatter formatter = new FileFormatter(sessMgr.getDataPath() +
														"registration.xml");
		try {
			formatter.formatMsg(regisInfo, sessMgr.getTemplateFactory()
							.getTemplate("warranty.EmailFormat"));
			AiwInstallLogger.log("\nWarranty Registration File Formatted\n");
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
			sessMgr.setLastError(26002);
			try {
				sessMgr.setSubstepStatus(InfoCustomer.TEMPLATE,
										 SessionManager.FAILED);
				sessMgr.save();
			} catch (Exception e1) {
				sessMgr.getLogger().error(this, e1.getMessage());
			}			
			redirect("2");
			return null;
		}
		outputString(COMPLETE);
		
		// Success
		try {
			sessMgr.setSubstepStatus(InfoCustomer.TEMPLATE, 
										SessionManager.COMPLETE);
			// Only the fully successful direct path marks the warranty.Select major step done (2).
			sessMgr.setMajorStepStatus("warranty.Select",
										SessionManager.COMPLETE);
			sessMgr.save();
			AiwInstallLogger.log("\nWarranty Registration Ended\n");
			output(SUCCESS);
			sleep(3);
			String role = sessMgr.getAttribute("SERVER_ROLE");
			// The tempICC role redirects with "4" and sets finish.DisableDadmin to 3. Any other or
			// missing role redirects with "0" and sets it to 0. Both status changes come after the
			// save above.
			if (role != null && role.equals("tempICC")) {
				redirect("4");
				sessMgr.setSubstepStatus("finish.DisableDadmin", 
						SessionManager.SKIPPED);							
			} else {
				redirect("0");
				sessMgr.setSubstepStatus("finish.DisableDadmin", 
						SessionManager.NOT_STARTED);
			}
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		}
		return null;
	}
}
