/*
 * Shows the cross-connect page of the trunks step. It marks telephony complete and this step in
 * progress, removes a pending "telephony.Language" entry from the workflow stack when telephony is
 * being skipped, and saves the session; any failure here is logged but does not stop the page. In
 * PC simulation it stores a default locale and default extension ranges when they are missing. It
 * then places the string factory, the error factory and the session in the Velocity context and
 * returns the template.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.telephony.ExtensionRange;

import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class CrossConnect extends ProgressBase implements PageViewInterface, TrunkConstants {
    
    public static final String TEMPLATE = "trunks.CrossConnect";
    
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        try {
            sessMgr.setMajorStepStatus("telephony", SessionManager.COMPLETE);
            sessMgr.setMajorStepStatus("trunks.CrossConnect", SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus("trunks.CrossConnect", SessionManager.IN_PROGRESS);
            
            // Only the presence of this attribute matters. The stack is popped only when its top
            // entry is exactly "telephony.Language".
            String skipTelephony = sessMgr.getAttribute("SERVER_SKIP_TELEPHONY");
            if (skipTelephony != null) {
                if (sessMgr.getWorkFlowMgr().peekStack().equals("telephony.Language")) {
                    sessMgr.getWorkFlowMgr().popStack();
                }
            }
            sessMgr.save();
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "SessionManager.set???Status() Failed", e);
        }
        
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);
        
        if (sessMgr.isPcSimulation()) {
            try {
                // A null value is thrown on purpose, so a missing object and a failed read both
                // lead to storing the default.
                if (sessMgr.getPersistentObject("telephonyLocale") == null) {
                    throw new Exception("SessionManager Does Not Have Locale");
                }
            }
            catch (Exception e) {
                try {
                    // The default locale is en_US. A failure to store it is only logged.
                    sessMgr.storePersistentObject("telephonyLocale", new Locale("en", "US"));
                }
                catch (Exception e2) {
                    sessMgr.getLogger().error(this, "SessionManager.storePersistentObject(telephonyLocale) Failed");
                }
            }
            
            try {
                if (sessMgr.getPersistentObject("telephonyPrivateExtensionRange") == null) {
                    throw new Exception("SessionManager Does Not Have ExtensionRangeVector");
                }
            }
            catch (Exception e) {
                try {
                    Vector dummyExtensionRangeVector = new Vector();
                    // Three fixed ranges are stored as a Vector of ExtensionRange under the same
                    // key that the check above reads.
                    dummyExtensionRangeVector.addElement(new ExtensionRange("1000", "2999"));
                    dummyExtensionRangeVector.addElement(new ExtensionRange("2000", "3999"));
                    dummyExtensionRangeVector.addElement(new ExtensionRange("3000", "4999"));
                    sessMgr.storePersistentObject("telephonyPrivateExtensionRange", dummyExtensionRangeVector);
                }
                catch (Exception e2) {
                    sessMgr.getLogger().error(this, "SessionManager.storePersistentObject(telephonyPrivateExtensionRange) Failed");
                }
            }
        }
        
        // Template names refer to these context keys: StrMgr, ErrMgr and SessMgr.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
        return (sessMgr.getTemplateFactory().getTemplate(TEMPLATE));
    }
}
