package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * The InfoPartner implementation deals with geting the Business Partner
 * Information
 */
public class InfoPartner implements PageViewInterface {

	/** Template to use for this page */
	public static final String TEMPLATE = "warranty.InfoPartner";

	/** Parameter name for partner distributor */
	public static final String DISTRIBUTOR = "distributor";

	/** Business partner profile name */
	public static final String PROFILE_NAME = "Business Partner Information";

	/** Custom Attribute Prefix */
	public static final String PREFIX = "warranty.InfoPartner.";

	/**
	 * Velocity var name for the distributor's name.
	 */
	public static final String V_DISTRIBUTOR = "Distributor";
	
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
		// Reuses InfoCustomer's parameter names under this page's own PREFIX, so partner values
		// are kept apart from customer values in the session.
		String name = sessMgr.getAttribute(PREFIX +InfoCustomer.NAME);
		if (name == null) {
			name = "";
		}
		String street = sessMgr.getAttribute(PREFIX +InfoCustomer.STREET);
		if (street == null) {
			street = "";
		}
		String city = sessMgr.getAttribute(PREFIX +InfoCustomer.CITY);
		if (city == null) {
			city = "";
		}
		String state = sessMgr.getAttribute(PREFIX +InfoCustomer.STATE);
		if (state == null) {
			state = "";
		}
		String postal = sessMgr.getAttribute(PREFIX +InfoCustomer.POSTAL);
		if (postal == null) {
			postal = "";
		}
		String country = sessMgr.getAttribute(PREFIX +InfoCustomer.COUNTRY);
		if (country == null) {
			country = InfoCustomer.DEFAULT_COUNTRY;
		}
		String phone = sessMgr.getAttribute(PREFIX +InfoCustomer.PHONE);
		if (phone == null) {
			phone = "";
		}
		// The distributor replaces the FL field on this page; no FL value is put in the context.
		String distributor = sessMgr.getAttribute(PREFIX +
					DISTRIBUTOR);
		if (distributor == null) {
			distributor = "";
		}
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		vCtx.put(InfoCustomer.V_NAME, name);
		vCtx.put(InfoCustomer.V_STREET, street);
		vCtx.put(InfoCustomer.V_CITY, city);
		vCtx.put(InfoCustomer.V_STATE, state);
		vCtx.put(InfoCustomer.V_POSTAL, postal);
		// Country selection uses InfoCustomer's COUNTRIES, V_COUNTRY and default, so any change to
		// those tables affects both pages.
		for (int i=0; i < InfoCustomer.COUNTRIES.length; i++) {
			if (country.equals(InfoCustomer.COUNTRIES[i])) {
				vCtx.put(InfoCustomer.V_COUNTRY[i], InfoCustomer.SELECTED);
			} else {
				vCtx.put(InfoCustomer.V_COUNTRY[i], "");
			}
		}
		vCtx.put(InfoCustomer.V_PHONE, phone);
		vCtx.put(V_DISTRIBUTOR, distributor);
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}

}
