package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Filename: CustomTemplate.java
 * Description: This view class handles CustomTemplate view for AIW
 *              telephony.
 *
 */

public class CustomTemplate implements PageViewInterface
{
	/**
	 * Name of the template this class handles.
	 */
	public static final String TEMPLATE = "telephony.CustomTemplate";

	/**
	 * Overwrite keyword
	 */
	public static final String OVERWRITE = "overWrite";

	/**
	 * Selection keyword
	 */
	public static final String SELECTION = "selection";

	/**
	 * File path keyword
	 */
	public static final String FILEPATH = "filePath";

	/**
	 * The property file name
	 */
	public static final String PROPERTY_FILE = "CustomTemplate_en_US.properties";

	/**
	 * The tag used to extract relevant messages from the data files
	 */
	public static final String PRE_SMGR_TAG = "telephony.CustomTemplate.";


	/**
	 * String constant for custom mode
	 */
	public static final String CUSTOM = "custom";

	/**
	 * String constant for yes option
	 */
	public static final String YES    = "yes";

	/**
	 * String constant for custom mode
	 */
	public static final String V_CUSTOM = "Custom";

	/**
	 * String constant for yes option
	 */
	public static final String V_YES    = "Yes";




	/**
	 * constructor
	 */
	public CustomTemplate()
	{
	}



	/**
	 * Implementation the template display
	 *
	 * @param sessMgr the session manager
	 * @param req holds request params
	 * @param vCtx is a velocity context holding template params
	 * @return the selected template filename
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req,
		Context vCtx)
	{
		// Failures in the workflow and status updates are only logged, and the page still renders.
		try
		{
			WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
			if (workflowMgr == null)
			{
				sessMgr.getLogger().error(this, "SessionManager.getWorkFlowMgr() Returned NULL!");
			}
			else
			{
				// An exception here, including one from peekStack, skips the status updates and
				// save below.
				String stackTop = workflowMgr.peekStack();

					// Remove the warning page from the top of the stack.
				if (stackTop.equals("telephony.TPWarning"))
				{
					workflowMgr.popStack();
				}
			}

			sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
	       	sessMgr.save();
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this, e.getMessage());
		}

		String  displayCaution  = sessMgr.getAttribute("telephonyTemplateDisplayCaution");
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);

		// Insert reference objects into the template
		vCtx.put("StrMgr",  sessMgr.getStringFactory());
		vCtx.put("ErrMgr",  sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		// The template sees the constants under capitalized names, so $Custom holds "custom" and
		// $Yes holds "yes".
		vCtx.put(V_CUSTOM, CUSTOM);
		vCtx.put(V_YES, YES);
		vCtx.put("telephonyParamDisplayCaution", displayCaution);

		//returns the name of the velocity template
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
