/*
 * Records which translation source was chosen ("xln_choice" 0 to 3) and adjusts the wizard's step
 * statuses and session flags to match. Each run first clears the skip and source flags and resets
 * the telephony, trunking and endpoints steps to not started. The matching branch then marks steps
 * skipped and sets flags. Choice 0 also requires the login to be one of IDS, with dadmin accepted
 * only when it is enabled on the server. The previous choice read from the session decides whether
 * choices 0 and 2 add a translation entry to syslog, and the new choice is saved before the
 * redirect.
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.Arrays;
import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class TranslationSrcProgress extends ProgressBase implements PageViewInterface, ServerConstants
{
	private static final String TITLE = "Translation Source Status";
	
	private static final String TELEPHONY_STEP = "telephony";
	private static final String TRUNKING_STEP = "trunks";
	private static final String ENDPOINTS_STEP = "endpoints";
	private static final String FINISH_STEP = "finish";
	
	private static final String BASIC_TRANS = "Basic Translation";
	private static final String SAT_ASA_PRO = "SAT/ASA/PRO";
	private static final String DADMIN = "dadmin";
	
	/**
	 * Login IDs accepted for choice 0; DADMIN must be among them for its enabled check below to
	 * run.
	 */
	private static final String[] IDS = { "craft", "dadmin", "init" };
	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		setTitle(TITLE);
		String PageTitle = "Server - Translation";
		AiwSyslog	syslog = new AiwSyslog();
		String 		logLine = syslog.getSyslogFormat(sessMgr, req) + PageTitle;
		StringBuffer	entireLog = new StringBuffer( "" );
		String tmpStr = null;
		String msgStr = null;

		entireLog.append( logLine );

		// Set 'Page Title' in this case to logLine to be written by startDatum()
		AiwSyslog.setPageTitle( logLine );
		
		if(!init(sessMgr, vCtx)) 
		{
			return null;
		}
		
		output("Selecting translation source...");
		
		// rc is the redirect target: "1" only for choice 1, and "0" otherwise, including unknown
		// choices and exceptions caught below.
		String rc = "0";
		String xln_choice = sessMgr.getPostParameter("xln_choice");
		
		// Clear any flags that need to be
		sessMgr.removeAttribute("SERVER_SKIP_TELEPHONY");
		// Every flag is cleared on each submission, so a flag set by an earlier choice cannot
		// carry over into a different one.
		sessMgr.removeAttribute("SERVER_SKIP_TRUNKING");
		sessMgr.removeAttribute("SERVER_SKIP_ENDPOINTS");
		sessMgr.removeAttribute("SERVER_XLN_SRC");
		sessMgr.removeAttribute("SERVER_XLN_SRC_PROVISION");
		sessMgr.removeAttribute("SERVER_XLN_RESET_NEEDED");
		
		try
		{
			sessMgr.getLogger().debug(this, "xln_choice: " + xln_choice);

			// reset our major steps for later...
			sessMgr.setMajorStepStatus(TELEPHONY_STEP, SessionManager.NOT_STARTED);
			sessMgr.setMajorStepStatus(TRUNKING_STEP, SessionManager.NOT_STARTED);
			sessMgr.setMajorStepStatus(ENDPOINTS_STEP, SessionManager.NOT_STARTED);
			// Password defaults to skipped here; choices 2 and 3 set it back to not started.
			sessMgr.setSubstepStatus(FINISH_STEP + ".Password",  SessionManager.SKIPPED);
			
			// Holds the previous choice, "0" when none is stored; a previous "2" followed by a new
			// "0" adds " | Translation | Basic Translation".
			tmpStr = (sessMgr.getAttribute( "SERVER_XLN_SRC_CHOICE" ) == null) ? "0" : sessMgr.getAttribute( "SERVER_XLN_SRC_CHOICE" );

			switch( Integer.parseInt( tmpStr ) )
			{
			case 0:
				msgStr = BASIC_TRANS;
				break;
			case 1:
			case 2:
				msgStr = SAT_ASA_PRO;
				break;

			}
			
			// A missing xln_choice makes equals throw, and the catch below logs it; values other
			// than 0 to 3 match no branch, so only the resets above apply.
			if (xln_choice.equals("0")) // translations built via AIW
			{
				output("Checking for authorized Login ID...");
				boolean invalid = false;
				String id = sessMgr.getUserLogin();
				try
				{
					// Check if id is one of allowed ids for basic translation
					HashSet<String> idSet = new HashSet<String>(Arrays.asList(IDS));
					// An ID outside IDS is denied, and dadmin also needs isDadminEnabled(); any
					// exception during the check counts as denied too.
					if (!idSet.contains(id))
					{
						invalid = true;
					}
					
					// For the dadmin account, make sure dadmin is enabled
					else if (id.equals(DADMIN))
					{
						ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
						if (!svrIf.isDadminEnabled())
						{
							invalid = true;
						}
					}
				}
				catch (Exception e)
				{
					sessMgr.getLogger().error(this, "Checking login permission - " + e.getMessage());
					invalid = true;
				}
				
				if (invalid)
				{
					sessMgr.getLogger().debug(this,"Permission denied - " + id);
					// A denial records 20000, clears earlier error data and returns before the
					// choice is saved or syslog is sent.
					sessMgr.setLastError(20000);
					sessMgr.clearLastErrorData();
					redirect("5");
					return null;
				}
				else {
					rc = "0";
					if( !(tmpStr.equals( "0" )) )
					{
						tmpStr = " | Translation | " + BASIC_TRANS;
						entireLog.append( "\n" + logLine ).append( tmpStr );    
					}

					sessMgr.setAttribute("SERVER_XLN_SRC", "yes");
					sessMgr.setSubstepStatus(FINISH_STEP + ".DisableDadmin",  SessionManager.SKIPPED);
					AiwInstallLogger.log("Will use the translations that are built via AIW");

					// drop MGC_2 unless EPW data is being imported
					if (sessMgr.getAttribute("ImportEPW") == null)
					{
						sessMgr.removeAttribute("MGC_2");
					}

					// Check whether the role changed
					String roleChanged = sessMgr.getAttribute("server.roleChanged");
					// Null values become "unk", so the equals tests below cannot throw and never
					// match.
					if (roleChanged == null)
					{
	        			roleChanged = "unk";
	        		}
					String role = sessMgr.getAttribute("SERVER_ROLE");
					if (role == null)
					{
	        			role = "unk";
	        		}
					
					// Flag a reset when no locale is stored (outside PC simulation) or the role changed to main
					if ( (!sessMgr.isPcSimulation() && sessMgr.getAttribute("telephonyLocaleCountry") == null) ||
					     (roleChanged.equals("yes") && role.equals("main")) )
					{
						sessMgr.setAttribute("SERVER_XLN_RESET_NEEDED", "yes");
					}
				}
			}
			else if (xln_choice.equals("1"))
			{
				// Choice 1 skips only telephony, sets DisableDadmin to not started and returns
				// "1"; it adds no translation entry to syslog.
				rc = "1";
				sessMgr.setMajorStepStatus(TELEPHONY_STEP, SessionManager.SKIPPED);
				AiwInstallLogger.log("Will use AIW for trunk member assingments but all other translations will be uploaded from ProVision");
				sessMgr.setAttribute("SERVER_SKIP_TELEPHONY", "yes" );
				sessMgr.setSubstepStatus(FINISH_STEP + ".DisableDadmin",  SessionManager.NOT_STARTED);
			}
			else if (xln_choice.equals("2"))
			{
				sessMgr.setAttribute("SERVER_XLN_SRC_PROVISION", "yes");
				if( !(tmpStr.equals( "2" )) )
				{
					tmpStr = " | Translation | " + SAT_ASA_PRO;
					entireLog.append( "\n" + logLine ).append( tmpStr );    
				}
				rc = "0";
				// Choices 2 and 3 set the same statuses and skip flags; only choice 2 sets
				// SERVER_XLN_SRC_PROVISION and may log a change.
				sessMgr.setMajorStepStatus(TELEPHONY_STEP, SessionManager.SKIPPED);
				sessMgr.setMajorStepStatus(TRUNKING_STEP, SessionManager.SKIPPED);
				sessMgr.setMajorStepStatus(ENDPOINTS_STEP, SessionManager.SKIPPED);
				sessMgr.setSubstepStatus(FINISH_STEP + ".Password",  SessionManager.NOT_STARTED);
				sessMgr.setSubstepStatus(FINISH_STEP + ".DisableDadmin",  SessionManager.SKIPPED);
				AiwInstallLogger.log("All translations will be uploaded from ProVision");
				sessMgr.setAttribute("SERVER_SKIP_TELEPHONY", "yes" );
				sessMgr.setAttribute("SERVER_SKIP_TRUNKING", "yes" );
				sessMgr.setAttribute("SERVER_SKIP_ENDPOINTS", "yes" );
			}
			else if (xln_choice.equals("3"))
			{
				rc = "0";
				sessMgr.setMajorStepStatus(TELEPHONY_STEP, SessionManager.SKIPPED);
				sessMgr.setMajorStepStatus(TRUNKING_STEP, SessionManager.SKIPPED);
				sessMgr.setMajorStepStatus(ENDPOINTS_STEP, SessionManager.SKIPPED);
				sessMgr.setSubstepStatus(FINISH_STEP + ".Password",  SessionManager.NOT_STARTED);
				sessMgr.setSubstepStatus(FINISH_STEP + ".DisableDadmin",  SessionManager.SKIPPED);
				AiwInstallLogger.log("All translations will be skipped");
				sessMgr.setAttribute("SERVER_SKIP_TELEPHONY", "yes" );
				sessMgr.setAttribute("SERVER_SKIP_TRUNKING", "yes" );
				sessMgr.setAttribute("SERVER_SKIP_ENDPOINTS", "yes" );
			}
			
			tmpStr = " | Submit | Continue";
			entireLog.append( "\n" + logLine ).append( tmpStr );
			
			// The new choice is stored only when nothing above threw, and it becomes the previous
			// choice on the next run.
			sessMgr.setAttribute("SERVER_XLN_SRC_CHOICE", xln_choice);
			sessMgr.save();
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this, e.getMessage());
		}
		// Syslog is sent with "s" and the redirect is issued even after an exception in the block
		// above.
		syslog.sendToSyslog(entireLog, "s");
		syslog = null;
		entireLog = null;

		redirect(rc);

		return null;
	}
}
