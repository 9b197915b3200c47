package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * SelectProgress is the class to deal with the selection of the
 * certain warranty registration.  The user selection will be
 * transferred and user will be redirected to the proper pages
 * based on the selection.
 */
public class SelectProgress extends ProgressBase
        implements PageViewInterface {
    /**
     * Title of this page.
     */
    private static final String TITLE = "Select Warranty Type Status";

    /**
     * Select processing messages
     */
    private static final String DIRECT = "Jaltatia Direct";
    /**
     * These labels are used only in the install log.
     */
    private static final String INDIRECT = "Business Partner";

    /**
     * Finals string used here.
     */
    public static final String INDIRECT_PAGE = "warranty.InfoPartner";


    /**
     * Default constructor.
     */
    public SelectProgress(){
        super();
    }

    /**
     * Process the posted data and get information.  Also do some on-site error
     * checking.  If something is incorrect, error will be propagated to
     * the SessionManager.
     * @param sessMgr SessionManager.
     * @param req HttpServletRequest.
     * @param vCtx Context used by Velocity.
     *
     * @return String.
     */
    public String process(SessionManager sessMgr,
            HttpServletRequest req, Context vCtx) {
        // Set title for this page
        setTitle(TITLE);

        // When init reports failure, nothing is read or stored.
        if(init(sessMgr, vCtx) == false) {
            return null;
        }

        String choice = sessMgr.getPostParameter(Select.CHOICE);
        String sap = sessMgr.getPostParameter(Select.SAP);
        String date = sessMgr.getPostParameter(Select.DATE);
        String inads = sessMgr.getPostParameter(Select.INADS);

        output("Selecting...");
        sleep(1);

        // Only null fails this check; empty strings are stored as they are.
        if (choice!=null && sap!=null && date!=null && inads!=null) {
            // save the data into the session
            sessMgr.setAttribute(Select.WARRANTY+Select.CHOICE, choice);
            sessMgr.setAttribute(Select.WARRANTY+Select.SAP, sap);
            sessMgr.setAttribute(Select.WARRANTY+Select.DATE, date);
            sessMgr.setAttribute(Select.WARRANTY+Select.INADS, inads);

            // log the data just received
            AiwInstallLogger.log("\nWarranty Registration Started\n");
            String saleType = "\tSale Type: ";
            // Any value other than "direct" is logged as a partner sale.
            if(choice.equals(Select.DIRECT)) {
                AiwInstallLogger.log(saleType+DIRECT);
            }
            else {
                AiwInstallLogger.log(saleType+INDIRECT);
            }
            AiwInstallLogger.log("\tSAP Order Number: " +sap);
            AiwInstallLogger.log("\tInstallation Completion Date: " + date);
            AiwInstallLogger.log("\tINADS Phone Number: " + inads);

            // try to update database, if fails, ignore it
            try{
                // Choosing direct sets the partner page substep to 3, and any other choice sets it
                // to 0.
                if(choice.equals(Select.DIRECT)) {
                    sessMgr.setSubstepStatus(INDIRECT_PAGE,
                    SessionManager.SKIPPED);
                } else {
                    sessMgr.setSubstepStatus(INDIRECT_PAGE,
                    SessionManager.NOT_STARTED);
                }
                sessMgr.setSubstepStatus("warranty.Select", 
                    SessionManager.COMPLETE);
                // A failed save is only logged, and the redirect with "0" still happens.
                sessMgr.save();
            }catch(Exception e){
                sessMgr.getLogger().error(this,e.getMessage());
            }

            output("Successfully Selected!");

            // redirect to next page
            redirect("0");
            return null;
        }

        sessMgr.getLogger().error(this,"Found Null Post Parameters on "+
            "warranty.Select"+"\n"+Select.CHOICE+" = "+choice+"\n"+
            Select.SAP+" = "+sap+"\n"+Select.DATE+" = "+date+"\n"+
            Select.INADS+" = "+inads);
        // Missing parameters give error 26004, substep status 4 and redirect "3".
        sessMgr.setLastError(26004);
        // try to update database, if fails, ignore it
        try{
            sessMgr.setSubstepStatus("warranty.Select", SessionManager.FAILED);
            sessMgr.save();
        }catch(Exception e){
            sessMgr.getLogger().error(this,e.getMessage());
        }
        redirect("3");
        return null;
    }
}
