package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 *
 * This class provides the functionality to determine whether we need to
 * collect CHIA mailbox data
 * */
public class SubscriberExistsCheckProgress extends ProgressBase implements PageViewInterface {

    private AiwLogWriter myLogger = null;
    private StringFactory stringFactory = null;
    private boolean okToProceed = false;
    private int errCode = 28004;

    /**
     * Checks the number of subscribers collected by the import page. If it
     * is zero, the warning texts are stored in the session and the warning
     * page is selected; otherwise the next page is selected.
     *
     * @param sessionManager
     *            - A session manager object that contains session information
     *            provided in HTTP header.
     * @param httpServletRequest
     *            - An http request object that contains client request
     *            information.
     * @param context
     *            - velocity's context
     *
     * @return - No use of returning any value.
     */
    public String process(SessionManager sessionManager, HttpServletRequest httpServletRequest, Context context) {

	this.myLogger = sessionManager.getLogger();
	this.stringFactory = sessionManager.getStringFactory();
	super.setTitle("");
	myLogger.debug(this, "checking the number of subscribers in the vector populated by import page.");
	super.init(sessionManager, context);

	// Starts empty, so when there is no persistent object the page behaves as if the subscriber
	// list were empty and selects the warning page.
	Vector subscribers = new Vector();
	try {
	    myLogger.debug(this, "inside try block. Get persistent object");
	    // Both reads are inside the try, so an exception or a value that is not a Vector ends in
	    // the catch and redirect("1").
	    if ((sessionManager.getPersistentObject("telephonyCHIAsubscriber")) != null) {
		subscribers = (Vector) sessionManager.getPersistentObject("telephonyCHIAsubscriber");
	    }
	} catch (Exception e) {
	    String errorString = stringFactory.get("Error.PersisObjFromSessMgr") + "<br>";
	    // The exception text is appended only if it is not null, not the literal "null" and not
	    // empty.
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this, errorString);

	    myLogger.debug(this, "redirecting to generic error page.");
	    super.redirect("1");
	    return "";
	}

	myLogger.debug(this, "size of subscribers vector is " + subscribers.size());
	// The three warning texts are put into the session before redirect("2") selects the warning
	// page.
	if (subscribers.size() == 0) {
	    sessionManager.setAttribute("INTROSENTENCE", stringFactory.get("chia.noSubscriberWarning.INTROSENTENCE"));
	    sessionManager.setAttribute("CAUTION", stringFactory.get("Common.CAUTION"));
	    sessionManager.setAttribute("WARNINGPARAGRAPH", stringFactory
		    .get("chia.noSubscriberWarning.WARNINGPARAGRAPH"));
	    super.redirect("2");
	} else {
	    super.redirect("0");
	}
	return "";
    }
}
