package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/************************************************************************************/
/**
 * The Processor class for the SnmpV3Circular transition page.
 *
 */
public class SnmpV3Circular extends ProgressBase implements PageViewInterface
{
	// PUBLIC CLASS FIELDS
	// The G250_TEMPLATE string value specifies the filename of the page template to be processed for G250 Media Gateway
	public static final String G250_TEMPLATE = "mediaGateway.G250SnmpV3Circular";
	// The G350_TEMPLATE string value specifies the filename of the page template to be processed for G350 Media Gateway
	public static final String G350_TEMPLATE = "mediaGateway.G350SnmpV3Circular";
	// The G450_TEMPLATE string value specifies the filename of the page template to be processed for G450 Media Gateway
	public static final String G450_TEMPLATE = "mediaGateway.G450SnmpV3Circular";
	// The G430_TEMPLATE string value specifies the filename of the page template to be processed for G430 Media Gateway
	public static final String G430_TEMPLATE = "mediaGateway.G430SnmpV3Circular";
	
	// PRIVATE CLASS FIELDS 
	// The FILENAME string value specifies the name of the class file (used for logging purposes)
	private static final String FILENAME = "SnmpV3Circular";
	
	// The INDEX string value contains the name of the index velocity context object
	private static final String INDEX = "index";
	
	/***************************************************************************/
	/**
	 * Processes the SnmpV3Circular template matching the media gateway type
	 * 
	 * @param sessMgr The SessionManager object that contains the active session data
	 * @param req The HttpServletRequest object containing information about the POSTed form variables
	 * @param vCtx The Velocity context from which this file was accessed
	 * @return The text of the parsed SessionManager file as a String
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Enable the back and continue buttons
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		
		// Fill in the variables contained in this template
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		// SnmpV3Error and TftpServer put the same three context names, so templates can rely on
		// StrMgr, ErrMgr and SessMgr on all of these pages.
		vCtx.put("SessMgr", sessMgr);
		
		// Gateway type is tested in a fixed order (G350, G450, G430), and any session matching
		// none of these falls through to the G250 template. A new model needs its own branch and
		// template constant here, before the final return.
		if(sessMgr.isG350())
		{
			return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
		}
		else if(sessMgr.isG450())
		{
			return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
		}
		else if(sessMgr.isG430())
		{
			return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
		}	
		// The G250 template is the default for every unrecognised gateway type, not only for a
		// G250.
		return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
	}
}
