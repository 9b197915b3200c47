package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Select is used to select the certain type of warranty
 * registration based on the selection the users made.
 */
public class Select implements PageViewInterface {
    /**
     * Basic string paths not used for display.
     */
    public static final String WARRANTY="warranty.";
    /**
     * CHECKED and EMPTY are the two values put for the Direct and Indirect radio buttons.
     */
    private static final String CHECKED="checked";
    public static final String DIRECT="direct";
    public static final String EMPTY="";

    /**
     * label string used for labeling users' choice
     */
    public static final String CHOICE="choice";
    public static final String SAP="sap";
    public static final String DATE="date";
    public static final String INADS="inads";

    /**
     * Velocity template strings used for pre-selection.
     */
    public static final String V_DIRECT="Direct";
    public static final String V_INDIRECT="Indirect";
    public static final String V_SAP="Sap";
    public static final String V_DATE="Date";
    public static final String V_INADS="Inads";

    /**
     * Constant Strings.
     */
    public static final String TEMPLATE=WARRANTY+"Select";
    /**
     * INFO_FORMAT is the template key InfoPartnerProgress formats with. FILENAME is appended to
     * the data path.
     */
    public static final String INFO_FORMAT="warranty.EmailFormat";
    public static final String FILENAME="registration.xml";
    /**
     * InfoPartnerProgress parses the stored date with its own "MM/dd/yyyy" literal, so that
     * literal and this pattern must stay the same.
     */
    public static final String DATE_FORMAT="MM/dd/yyyy";

    /**
     * Simple date formatter used for this page
     */
    private static SimpleDateFormat dateFormatter=
        new SimpleDateFormat(DATE_FORMAT);

    /**
     * Constructor is enabled.
     */
    public Select(){
    }

    /**
     * Render a page based on the current input the users
     * provide.  Notice: the default value is to direct sale.
     * Also, current date and empty input will be filled in.
     * @param sessMgr SessionManager.
     * @param req HttpServletRequest.
     * @param vCtx Context used by the Velocity.
     * @return String.
     */
    public String process(SessionManager sessMgr,
            HttpServletRequest req, Context vCtx) {
        // Is telephony skipped?
        String skipTelephony = sessMgr.getAttribute(
            "SERVER_SKIP_TELEPHONY");
        // "telephony.Language" is popped only when it is on top. Each check pops at most one
        // entry, so with both skips set, two entries can go.
        if (skipTelephony != null) {
            if (sessMgr.getWorkFlowMgr().peekStack().equals("telephony.Language")){
                sessMgr.getWorkFlowMgr().popStack();
            }
        }
        // If peeking or popping throws, the status updates below are skipped and the error is only
        // logged.
        try {
            // Do we ignore endpoints?
            String skipEndpoints = sessMgr.getAttribute(
                "SERVER_SKIP_ENDPOINTS");
            // If not, mark endpoints complete; otherwise remove Language
            // from the top of the stack.
            if (skipEndpoints == null) {
                sessMgr.setMajorStepStatus("endpoints.Install",
                    SessionManager.COMPLETE);
            } else {
                if (sessMgr.getWorkFlowMgr().peekStack().
                    equals("telephony.Language")) {
                        sessMgr.getWorkFlowMgr().popStack();
                }
            }

            // Each time this page is shown, both statuses go back to 1, including after later
            // pages have set them to 2.
            sessMgr.setMajorStepStatus("warranty.Select",
                SessionManager.IN_PROGRESS);
            sessMgr.setSubstepStatus("warranty.Select",
                SessionManager.IN_PROGRESS);
            sessMgr.save();
        }catch(Exception e){
            sessMgr.getLogger().error(this,e.getMessage());
        }

        // Velocity macro required information.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);


        // Default is direct sale.
        String choice=sessMgr.getAttribute(WARRANTY+CHOICE);
        if(choice==null) {
            choice=DIRECT;
        }

        // Attribute may have no value here
        String sap=sessMgr.getAttribute(WARRANTY+SAP);
        if(sap==null) {
            sap=EMPTY;
        }

        // Keep the same date format.
        String date=sessMgr.getAttribute(WARRANTY+DATE);
        // With no saved date, today's date is shown in the same MM/dd/yyyy form that is later
        // parsed.
        if(date==null){
            synchronized (dateFormatter) {
                date=dateFormatter.format(new java.util.Date());
            }
        }

        String inads=sessMgr.getAttribute(WARRANTY+INADS);
        if(inads==null) {
            inads=EMPTY;
        }

        // Pass objects
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        // Check selection and mark this selection in the velocity.
        if(choice.equals(DIRECT)) {
            vCtx.put(V_DIRECT, CHECKED);
            vCtx.put(V_INDIRECT, EMPTY);
        }
        else {
            vCtx.put(V_DIRECT, EMPTY);
            vCtx.put(V_INDIRECT,CHECKED);
        }

        // Pass the rest to the macro
        vCtx.put(V_SAP,sap);
        vCtx.put(V_DATE,date);
        vCtx.put(V_INADS,inads);

        return sessMgr.getTemplateFactory().getTemplate(Select.TEMPLATE);
    }
}
