package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * The InfoCustomer implementation deals with geting the Customer Information
 */
public class InfoCustomer implements PageViewInterface {

	/** Template to use for this page */
	public static final String TEMPLATE = "warranty.InfoCustomer";

	// Properties for name and location
	/** Parameter name for company name */
	public static final String NAME = "companyName";

	/** Parameter name for company street */
	public static final String STREET = "street";

	/** Parameter name for company city */
	public static final String CITY = "city";

	/** Parameter name for company state */
	public static final String STATE = "state";

	/** Parameter name for company postal code */
	public static final String POSTAL = "postal";

	/** Parameter name for company country */
	public static final String COUNTRY = "country";

	/** Parameter name for company phone number */
	public static final String PHONE = "phone";

	/** Parameter name for company facility location */
	public static final String FL = "flNum";

	/** Customer profile name */
	public static final String PROFILE_NAME = "Customer Information";

	/** The option's value to select */
	public static final String SELECTED = "selected";

	/** Custom Attribute Prefix */
	public static final String PREFIX = "warranty.InfoCustomer.";

	/** The list of countries. Put the default country as last. */
	public static final String[] COUNTRIES = { "Brazil", "Canada", "China",
												"France", "Germany", "Italy",
												"Japan", "Korea", "Mexico",
												"United Kingdom",
												"United States" };

	/**
	 * The default is whatever entry is last in COUNTRIES, so reordering the list changes it.
	 */
	public static final String DEFAULT_COUNTRY = COUNTRIES[COUNTRIES.length-1];
	
	/**
	 * Custom profile field name for the facility location number.
	 */
	public static final String FL_NUMBER = "FL_Number";

	
	/**
	 * Velocity var name for the customer name.
	 */
	public static final String V_NAME = "Name";
	
	/**
	 * Velocity var name for the customer  street address.
	 */
	public static final String V_STREET = "Street";

	/**
	 * Velocity var name for the customer city.
	 */
	public static final String V_CITY = "City";

	/** Velocity var name for the customer  state or province.
	 */
	public static final String V_STATE = "State";
	
	/**
	 * Velocity var name for the customer postal or city code.
	 */
	public static final String V_POSTAL = "Postal";
	
	/**
	 * Velocity var names for the country options, in the order of COUNTRIES.
	 */
	public static final String[] V_COUNTRY = { "Bra", "Can", "Chi",
												"Fra", "Ger", "Ita",
												"Jap", "Kor", "Mex",
												"Uk", "Us" };

	/**
	 * Velocity var name for the customer phone number.
	 */
	public static final String V_PHONE = "Phone";
	
	/**
	 * Velocity var name for the customer facility location number.
	 */
	public static final String V_FL = "FL";
	
	/**
	 * The entry point of the page.
	 * @param sessMgr The current session manager
	 * @param req The HTTP Request
	 * @param vCtx The Velocity context to use for the template
	 * @return The template to render
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req,
							Context vCtx) {
		try {
			// Marks the page as in progress (status 1) for both the major step and the substep; a
			// failed save is only logged and the page still renders.
			sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		}
		
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		// Values are the ones InfoCustomerProgress saved under PREFIX plus the form parameter
		// name; a missing value starts empty so the template never receives null.
		String name = sessMgr.getAttribute(PREFIX +NAME);
		if (name == null) {
			name = "";
		}
		String street = sessMgr.getAttribute(PREFIX +STREET);
		if (street == null) {
			street = "";
		}
		String city = sessMgr.getAttribute(PREFIX +CITY);
		if (city == null) {
			city = "";
		}
		String state = sessMgr.getAttribute(PREFIX +STATE);
		if (state == null) {
			state = "";
		}
		String postal = sessMgr.getAttribute(PREFIX +POSTAL);
		if (postal == null) {
			postal = "";
		}
		String country = sessMgr.getAttribute(PREFIX +COUNTRY);
		if (country == null) {
			// With no saved country, DEFAULT_COUNTRY is the preselected option.
			country = DEFAULT_COUNTRY;
		}
		String phone = sessMgr.getAttribute(PREFIX +PHONE);
		if (phone == null) {
			phone = "";
		}
		String fl = sessMgr.getAttribute(PREFIX +FL);
		if (fl == null) {
			fl = "";
		}
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		vCtx.put(V_NAME, name);
		vCtx.put(V_STREET, street);
		vCtx.put(V_CITY, city);
		vCtx.put(V_STATE, state);
		vCtx.put(V_POSTAL, postal);
		// V_COUNTRY must match COUNTRIES index for index. Every option variable is set, either to
		// "selected" or to an empty string, so a saved country that is not in the list leaves no
		// option selected.
		for (int i=0; i < COUNTRIES.length; i++) {
			if (country.equals(COUNTRIES[i])) {
				vCtx.put(V_COUNTRY[i], SELECTED);
			} else {
				vCtx.put(V_COUNTRY[i], "");
			}
		}
		vCtx.put(V_PHONE, phone);
		vCtx.put(V_FL, fl);
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}

}
