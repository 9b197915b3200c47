package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Creates an SNMP V3 user on the gateway matching the session's type and builds one syslog message
 * describing the submitted form. The message is sent as "s" on success or as "f" on an exception.
 * Passwords are logged only as "*".
 */
public class SnmpV3Progress extends ProgressBase implements PageViewInterface 
{
	// PRIVATE CLASS FIELDS
	// The TITLE string value specifies the title to be displayed in the page header
	private static final String TITLE = "SNMP V3 Status";
	
	// The FILENAME string value specifies the name of the class file 
	//(used for logging purposes)
	private static final String FILENAME = "SnmpV3Progress";

	// The SNMP_V3_USER string value contains the name of the POST parameter for setting the Snmp V3 User
	private static final String SNMP_V3_USER = "SnmpV3UserName";
	private static final String SNMP_AUTH_PROTOCOL = "SnmpAuthProtocol";
	private static final String SNMP_AUTH_PASS = "SnmpAuthPassword";
	private static final String SNMP_PRIV_PASS = "SnmpPrivacyPassword";
	
	//The CONFIGURING_SNMP_V3_USER string value contains the message to inform user the page is busy configuring Snmp V3 User
	private static final String CONFIGURING_SNMP_V3_USER = "Configuring the SNMP V3 User...";
	//The SUCCESS_MSG string value contains the success message
	private static final String SUCCESS_MSG = "Successfully Configured the SNMP V3 User!";
	/**
	 * These are instance fields so the per-gateway setters can append to the message that process
	 * starts and send it on failure. process replaces all three at the start of every call.
	 */
	StringBuffer msg = null ;
	AiwSyslog as = null;
	String logFormat ="";
	
	
	/***************************************************************************/
	/**
	 * Processes the SnmpV3Progress template
	 * 
	 * @param sessMgr The SessionManager object that contains the active session data
	 * @param req The HttpServletRequest object containing information about the POSTed form variables
	 * @param vCtx The Velocity context from which this file was accessed
	 * @return The text of the parsed SessionManager file as a String
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		as = new AiwSyslog();
		msg =new StringBuffer ("");
		logFormat = as.getSyslogFormat(sessMgr, req);
		// The first line is the page title. Each setter adds one line per submitted field below
		// it, then a Submit line.
		msg.append(logFormat).append("Media Gateway - SnmpV3Circular");
		AiwSyslog.setPageTitle(msg.toString());
		// Set the title for this page
		setTitle(TITLE);
		
		// Set up the POST information
		if(!init(sessMgr, vCtx))
		{
			as = null;
			msg = null;
			// When init fails, nothing is sent to syslog and no redirect is made here.
			return null;
		}
		if(sessMgr.isG350())
		{
			if(!setG350SnmpV3User(sessMgr))
			{
				// A false return means the setter has already redirected (on an error, or on to the
				// next page when a field was blank), so process stops. If the interface could not be
				// created, or a field was blank, no syslog message is sent at all.
				return null;
			}
		}
		else if(sessMgr.isG450())
		{
			if(!setG450SnmpV3User(sessMgr))
			{
				return null;
			}
		}
		else if(sessMgr.isG430())
		{
			if(!setG430SnmpV3User(sessMgr))
			{
				return null;
			}
		}
		else
		{
			// Any session that is not G350, G450 or G430 is handled as a G250.
			if(!setG250SnmpV3User(sessMgr))
			{
				return null;
			}
		}
		// This is reached only when the setter created the user on the gateway.
		as.sendToSyslog(msg, "s");
		as = null;
		msg = null;
		// Report success and move on
		output(SUCCESS_MSG);
		redirect("0");
		return null;
	}
		
		
	/***********************************************************************/
	/**
	 * Sets the Snmp V3 User on the G250 media gateway.
	 * 
	 * @param sessMgr The SessionManager object that contains the active session data
	 * @return false if the page was redirected (on an error, or when a field is blank), true
	 *         once the user is created
	 */
	private boolean setG250SnmpV3User(SessionManager sessMgr)
	{
		String user = "";
		String authProtocol="";
		String authPswd="";
		String privacyPswd="";
		// If the interface cannot be created, error 3007 is recorded and the method returns before
		// any POST parameter is read or logged.
		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
		String installStr = "";
		
		if(g250i == null)
		{
			sessMgr.setLastError(3007);
			redirect("5");
			return false;
		}
		
		try
		{
			// Get the parameters for this Snmp V3 User
			user = sessMgr.getPostParameter(SNMP_V3_USER);
			authProtocol = sessMgr.getPostParameter(SNMP_AUTH_PROTOCOL);
			authPswd = sessMgr.getPostParameter(SNMP_AUTH_PASS);
			privacyPswd = sessMgr.getPostParameter(SNMP_PRIV_PASS);
				
			// The user name is logged in clear text, but each password is logged only as "*". New
			// fields should follow the same masking.
			if((user !=null)&&(!user.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | User Name | "+user);
			}
			// This line is appended without a check, so a missing protocol is logged as the text
			// "null".
			msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Authentivation Protocol | "+authProtocol);
			if((authPswd!=null)&&(!authPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Auth Password | *");
			}
			if((privacyPswd!=null)&&(!privacyPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Privacy Password | *");
			}
			msg.append("\n").append(logFormat).append("Media Gateway SnmpV3Circular | Submit | Continue");
			// All four fields must be non-null and non-empty before the gateway is called. If any
			// is missing, the method redirects on to the next page and returns false without
			// creating a user.
			// Each null test comes before the equals call on the same variable, so short-circuit
			// evaluation prevents a NullPointerException.
			if ((user == null)||(user.equals("")||
				(authProtocol== null) || (authProtocol.equals("")) ||
				(authPswd ==null) || (authPswd.equals(""))||
				(privacyPswd ==null) || (privacyPswd.equals(""))))
			{
				// Proceed to the next page; no user was created, so no success is reported
				redirect("0");
				return false;
			}
		
			// The progress text appears only once all four fields are present.
			output(CONFIGURING_SNMP_V3_USER);
			// Create the SNMP V3 User on the gateway
			g250i.setSnmpV3User(user, authProtocol,authPswd,privacyPswd);
			
			// Log this event
			AiwInstallLogger.log("SNMP V3 User:"+user);
		}
		catch (Exception e)
		{
			// An exception from the gateway call or from logging ends here. The collected lines
			// are sent as "f", error 23029 is recorded whatever the gateway type, and redirect "5"
			// is issued. process returns as soon as it sees false, so the cleared fields are not
			// used again in this call.
			as.sendToSyslog(msg, "f");
			as=null;
			msg =null;

			// Log this error
			AiwLogger.error(FILENAME, "Couldn't set the Snmp V3 User: " + user);
			
			// Record the error and redirect
			sessMgr.setLastError(23029);
			redirect("5");
			
			return false;
		}
		return true;
	}
	
	
	/**
	 * Same flow as setG250SnmpV3User, but through PmiInterface, with error 3006 when it cannot be
	 * created. Unlike the other setters, the protocol line is appended only when non-empty, and
	 * each field line has an extra empty column ("|  |").
	 */
	private boolean setG350SnmpV3User(SessionManager sessMgr)
	{
		String user = "";
		String authProtocol="";
		String authPswd="";
		String privacyPswd="";
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		String installStr = "";
		
		if(pmi == null)
		{
			sessMgr.setLastError(3006);
			redirect("5");
			return false;
		}
		
		try
		{
			// Get the parameters for this Snmp V3 User
			user = sessMgr.getPostParameter(SNMP_V3_USER);
			authProtocol = sessMgr.getPostParameter(SNMP_AUTH_PROTOCOL);
			authPswd = sessMgr.getPostParameter(SNMP_AUTH_PASS);
			privacyPswd = sessMgr.getPostParameter(SNMP_PRIV_PASS);
			if((user!=null)&&(!user.equals(""))){
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | User Name |  | "+user);
			}
			if((authProtocol!=null)&&(!authProtocol.equals(""))){
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Authentivation Protocol |  | "+authProtocol);
			}
			if((authPswd!=null)&&(!authPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Auth Password |  | *");
			}
			if((privacyPswd!=null)&&(!privacyPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Privacy Password |  | *");
			}
			msg.append("\n").append(logFormat).append("Media Gateway SnmpV3Circular | Submit | Continue");	
			if ((user == null)||(user.equals("")||
				(authProtocol== null) || (authProtocol.equals("")) ||
				(authPswd ==null) || (authPswd.equals(""))||
				(privacyPswd ==null) || (privacyPswd.equals(""))))
			{
				// Proceed to the next page; no user was created, so no success is reported
				redirect("0");
				return false;
			}
		
			output(CONFIGURING_SNMP_V3_USER);
			// Create the SNMP V3 User on the gateway
			pmi.setSnmpV3User(user, authProtocol,authPswd,privacyPswd);
			
			// Log this event
			AiwInstallLogger.log("SNMP V3 User:"+user);
		}
		catch (Exception e)
		{
			as.sendToSyslog(msg, "f");
			as=null;
			msg =null;
			// Log this error
			AiwLogger.error(FILENAME, "Couldn't set the Snmp V3 User: " + user);
			
			// Record the error and redirect
			sessMgr.setLastError(23029);
			redirect("5");
			
			return false;
		}
		return true;
	}
	
	/**
	 * Same flow as setG250SnmpV3User through G450Interface, with error 3008 when the interface
	 * cannot be created.
	 */
	private boolean setG450SnmpV3User(SessionManager sessMgr)
	{
		String user = "";
		String authProtocol="";
		String authPswd="";
		String privacyPswd="";
		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
		String installStr = "";
		
		if(g450i == null)
		{
			sessMgr.setLastError(3008);
			redirect("5");
			return false;
		}
		
		try
		{
			// Get the parameters for this Snmp V3 User
			user = sessMgr.getPostParameter(SNMP_V3_USER);
			authProtocol = sessMgr.getPostParameter(SNMP_AUTH_PROTOCOL);
			authPswd = sessMgr.getPostParameter(SNMP_AUTH_PASS);
			privacyPswd = sessMgr.getPostParameter(SNMP_PRIV_PASS);
				
			if((user !=null)&&(!user.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | User Name | "+user);
			}
			msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Authentivation Protocol | "+authProtocol);
			if((authPswd!=null)&&(!authPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Auth Password | *");
			}
			if((privacyPswd!=null)&&(!privacyPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Privacy Password | *");
			}
			msg.append("\n").append(logFormat).append("Media Gateway SnmpV3Circular | Submit | Continue");
			if ((user == null)||(user.equals("")||
				(authProtocol== null) || (authProtocol.equals("")) ||
				(authPswd ==null) || (authPswd.equals(""))||
				(privacyPswd ==null) || (privacyPswd.equals(""))))
			{
				// Proceed to the next page; no user was created, so no success is reported
				redirect("0");
				return false;
			}
		
			output(CONFIGURING_SNMP_V3_USER);
			// Create the SNMP V3 User on the gateway
			g450i.setSnmpV3User(user, authProtocol,authPswd,privacyPswd);
			
			// Log this event
			AiwInstallLogger.log("SNMP V3 User:"+user);
		}
		catch (Exception e)
		{
			as.sendToSyslog(msg, "f");
			as=null;
			msg =null;
			// Log this error
			AiwLogger.error(FILENAME, "Couldn't set the Snmp V3 User: " + user);
			
			// Record the error and redirect
			sessMgr.setLastError(23029);
			redirect("5");
			
			return false;
		}
		return true;
	}
	/**
	 * Same flow as setG250SnmpV3User through G430Interface, with error 3009 when the interface
	 * cannot be created.
	 */
	private boolean setG430SnmpV3User(SessionManager sessMgr)
	{
		String user = "";
		String authProtocol="";
		String authPswd="";
		String privacyPswd="";
		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
		String installStr = "";
		
		if(g430i == null)
		{
			sessMgr.setLastError(3009);
			redirect("5");
			return false;
		}
		
		try
		{
			// Get the parameters for this Snmp V3 User
			user = sessMgr.getPostParameter(SNMP_V3_USER);
			authProtocol = sessMgr.getPostParameter(SNMP_AUTH_PROTOCOL);
			authPswd = sessMgr.getPostParameter(SNMP_AUTH_PASS);
			privacyPswd = sessMgr.getPostParameter(SNMP_PRIV_PASS);
				
			if((user !=null)&&(!user.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | User Name | "+user);
			}
			msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Authentivation Protocol | "+authProtocol);
			if((authPswd!=null)&&(!authPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Auth Password | *");
			}
			if((privacyPswd!=null)&&(!privacyPswd.equals("")))
			{
				msg.append("\n"+logFormat).append("Media Gateway SnmpV3Circular | Privacy Password | *");
			}
			msg.append("\n").append(logFormat).append("Media Gateway SnmpV3Circular | Submit | Continue");
			if ((user == null)||(user.equals("")||
				(authProtocol== null) || (authProtocol.equals("")) ||
				(authPswd ==null) || (authPswd.equals(""))||
				(privacyPswd ==null) || (privacyPswd.equals(""))))
			{
				// Proceed to the next page; no user was created, so no success is reported
				redirect("0");
				return false;
			}
		
			output(CONFIGURING_SNMP_V3_USER);
			// Create the SNMP V3 User on the gateway
			g430i.setSnmpV3User(user, authProtocol,authPswd,privacyPswd);
			
			// Log this event
			AiwInstallLogger.log("SNMP V3 User:"+user);
		}
		catch (Exception e)
		{
			as.sendToSyslog(msg, "f");
			as=null;
			msg =null;
			// Log this error
			AiwLogger.error(FILENAME, "Couldn't set the Snmp V3 User: " + user);
			
			// Record the error and redirect
			sessMgr.setLastError(23029);
			redirect("5");
			
			return false;
		}
		return true;
	}
}
