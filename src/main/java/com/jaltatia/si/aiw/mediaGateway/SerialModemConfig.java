/*
 * Prepares the serial modem configuration page for the session's gateway type: it labels the page,
 * marks the modem selection step as in progress, loads the type's stored modem description and
 * renders the matching template. The label, the description key and the template are each chosen
 * by separate type checks, with G350 tested first and G450 second. Every other type shares the
 * G250 description and template. A missing description leads to init and a redirect with "1"
 * instead of rendering, and a read failure leads to an error redirect with "5".
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Prepare data to display serial modem configuration options.
 * 
 */
public class SerialModemConfig extends ProgressBase implements
		PageViewInterface, ModemConstants {

	private static final String TITLE = "MediaGateway."
			+ "SerialModemConfig.TITLE";

	private static final String NAME_TAG = "#";

	/**
	 * Label for the current request, set on every call and substituted for each "#" in the
	 * localized title.
	 */
	private String nameTag;

	public String process(SessionManager sessMgr, HttpServletRequest req,
			Context vCtx) {


		String G350_TEMPLATE = "mediaGateway." + "G350SerialModemConfig";

		String G250_TEMPLATE = "mediaGateway." + "G250SerialModemConfig";

		String G450_TEMPLATE = "mediaGateway." + "G450SerialModemConfig";

		String title = null;
		
		// The order matters: G350 wins over G450, then the G250 variants. An unrecognised type is
		// labelled "G250".
		if(sessMgr.isG350()) {
			nameTag = "G350";
		} else {
			if(sessMgr.isG450()){
				nameTag = "G450";
			}else if(sessMgr.isG250()) {			
				nameTag = "G250";
			} else if (sessMgr.isG250Bri()) {
				nameTag = "G250-BRI";
			} else if (sessMgr.isG250Dcp()) {
				nameTag = "G250-DCP";
			} else if (sessMgr.isG250Ds1()) {
			nameTag = "G250-DS1";
			} else {
			nameTag = "G250";
			}
		}

		// replaceAll treats "#" as a regular expression, which matches a literal #; for example
		// "Configure # modem" on a G450 session becomes "Configure G450 modem".
		title = sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG,
				nameTag);
		
		// A failure to set or save the step status is only logged, and the page still renders.
		try {
			sessMgr.setMajorStepStatus("mediaGateway." + "ModemSelect", 
										SessionManager.IN_PROGRESS);
			sessMgr.setSubstepStatus("mediaGateway." + "ModemSelect", 
										SessionManager.IN_PROGRESS);
			sessMgr.save();
		} catch (Exception e) {
			sessMgr
					.getLogger()
					.error(this, "SessionManager.set???Status() Failed", e);
		}

		ModemDescription modemDescription = null;
		// pick the modem description for the selected gateway type;
		// anything other than G350 or G450 uses the G250 one
		try {
			if (sessMgr.isG350()) {
				modemDescription = (ModemDescription) sessMgr
						.getObject("mediaGateway.G350ModemDescription");
			} else if (sessMgr.isG450()) {
				modemDescription = (ModemDescription) sessMgr
				.getObject("mediaGateway.G450ModemDescription");	
			}
			else {
				modemDescription = (ModemDescription) sessMgr
				.getObject("mediaGateway.G250ModemDescription");
			}

			// When init fails, the last error is set to 0 and null is returned without a redirect.
			if (modemDescription == null) {
				if (!init(sessMgr, vCtx)) {
					sessMgr.setLastError(0);
					return null;
				}

				redirect("1");
				return null;
			}
		} catch (Exception e) {
			// The error data joins the localized read-failure text with the session key that
			// failed; error 23104 is then set before sleep(2) and the redirect.
			output(sessMgr.getStringFactory().get(
					"MediaGateway." + "ModemError." + "SESSMGR_READ"));

			if (sessMgr.isG350()) {
				sessMgr.getLogger().error(this,
						"SessionManager.getObject(G350_MODEM_DESCRIPTION) "
								+ "Failed", e);

				sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
						"MediaGateway." + "ModemError." + "SESSMGR_READ")
						+ "mediaGateway." + "G350ModemDescription");
			} else if (sessMgr.isG450()) {
				sessMgr.getLogger().error(this,
				"SessionManager.getObject(G450_MODEM_DESCRIPTION) "
						+ "Failed", e);

				sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
				"MediaGateway." + "ModemError." + "SESSMGR_READ")
				+ "mediaGateway." + "G450ModemDescription");	
			}

			else {
				sessMgr.getLogger().error(this,
						"SessionManager.getObject(G250_MODEM_DESCRIPTION) "
								+ "Failed", e);

				sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
						"MediaGateway." + "ModemError." + "SESSMGR_READ")
						+ "mediaGateway." + "G250ModemDescription");
			}

			sessMgr.setLastError(23104);
			sleep(2);
			redirect("5");
			return null;
		}

		// The page only reaches this point with a non-null description, which the template
		// receives with the title and the session factories.
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		vCtx.put("serialModemConfigTitle", title);
		vCtx.put("modemDescription", modemDescription);
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

		if (sessMgr.isG350()) {
			return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
		}
		else if (sessMgr.isG450()) {
			return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
		}	
		else {
			return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
		}
	}
}
