package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * InfoPartnerProgress is the class handling data collection for the
 * Information Partner page.  All necessary information will collected
 * and formatted into the registration file which can be used later.
 */
public class InfoPartnerProgress extends ProgressBase
        implements PageViewInterface {
    /**
     * Title of the page.
     */
    private static final String TITLE = "Partner Warranty Information Status";

    /**
     * Processing message
     */
    private static final String PROCESSING = "Processing Partner Information...";

    /**
     * Successful message
     */
    private static final String SUCCESS = "Successfully Processed!";

    /**
     * Collecting message below will be added to the progress list
     * directly.  It should be noted these messages have to be synchronized
     * with the collecting code through out the whole process.
     */
    private static final String COLLECTING = "Collecting Serial Numbers - ";
    private static final String FORMATTING = "Formatting registration information - ";
    private static final String COMPLETE   = "Complete!<br>";

    /**
     * Simple date formatter
     */
    private static SimpleDateFormat dateFormatter=new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Default constructor.
     */
    public InfoPartnerProgress(){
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
        // Title needs to be set here.
        setTitle(TITLE);
        // When init reports failure the page stops here and returns null, before any field is read
        // or saved.
        if(init(sessMgr, vCtx) == false) {
            return null;
        }

        // A missing form field comes back as null; all eight are checked together below, not one
        // by one.
        String companyName =sessMgr.getPostParameter("companyName");
        String street =sessMgr.getPostParameter("street");
        String city =sessMgr.getPostParameter("city");
        String state =sessMgr.getPostParameter("state");
        String postal =sessMgr.getPostParameter("postal");
        String country =sessMgr.getPostParameter("country");
        String phone =sessMgr.getPostParameter("phone");
        String distributor =sessMgr.getPostParameter("distributor");

        output(PROCESSING);
        sleep(1);

        // Only null fails this check, so an empty field still passes. An empty distributor is
        // accepted and is then left out of the partner profile.
        if (companyName!=null && street!=null && city!=null && state!=null &&
                postal!=null && country!=null && phone!=null &&
                distributor!=null) {
            // The partner fields are stored and saved before serial collection starts, so they
            // stay in the session even if a later step fails.
            sessMgr.setAttribute("warranty.InfoPartner.companyName",
                    companyName);
            sessMgr.setAttribute("warranty.InfoPartner.street",
                    street);
            sessMgr.setAttribute("warranty.InfoPartner.city",
                    city);
            sessMgr.setAttribute("warranty.InfoPartner.state",
                    state);
            sessMgr.setAttribute("warranty.InfoPartner.postal",
                    postal);
            sessMgr.setAttribute("warranty.InfoPartner.country",
                    country);
            sessMgr.setAttribute("warranty.InfoPartner.phone",
                    phone);
            sessMgr.setAttribute("warranty.InfoPartner.distributor",
                    distributor);

            // A failed save is only logged, and registration carries on.
            try{
                sessMgr.save();
            }catch(Exception e){
                sessMgr.getLogger().error(this,e.getMessage());
            }

            AiwInstallLogger.log("\nBusiness Partner Information\n");
            AiwInstallLogger.log("\tCompany Name:" + companyName);
            AiwInstallLogger.log("\tStreet Address" + street);
            AiwInstallLogger.log("\tCity: " + city);
            AiwInstallLogger.log("\tState/Province: " + state);
            AiwInstallLogger.log("\tPostal Code: " + postal);
            AiwInstallLogger.log("\tCountry: " + country);
            AiwInstallLogger.log("\tMain Listed Phone Number: " + phone);
            AiwInstallLogger.log("\tDistributor: " +
                distributor);


            // collect serial numbers and complete registration form
            RegistrationInfo regisInfo = new RegistrationInfo();
            // These keys are the ones SelectProgress wrote. For example, WARRANTY + SAP gives
            // "warranty.sap".
            regisInfo.setSAPOrderNumber(sessMgr.getAttribute(
                    Select.WARRANTY+Select.SAP));

            // initialize the date store to hold the installation completion
            // date
            ParsePosition pos = new ParsePosition(0);
            // A parse with a ParsePosition returns null instead of throwing when the text is not
            // in MM/dd/yyyy form. getInstallationDate then throws DataNotFoundException for
            // "InstallationDate".
            synchronized (dateFormatter) {
                regisInfo.setInstallationDate(dateFormatter.parse(
                    sessMgr.getAttribute(Select.WARRANTY+Select.DATE), pos));
            }

            regisInfo.setINADSPhone(sessMgr.getAttribute(
                    Select.WARRANTY+Select.INADS));
            // The customer profile is read back from the "warranty.InfoCustomer.*" attributes, not
            // from this request.
            Profile cust = new Profile("Customer Information");
            cust.setName(sessMgr.getAttribute(
                    "warranty.InfoCustomer.companyName"));
            cust.setStreet(sessMgr.getAttribute(
                    "warranty.InfoCustomer.street"));
            cust.setCity(sessMgr.getAttribute(
                    "warranty.InfoCustomer.city"));
            cust.setState(sessMgr.getAttribute(
                    "warranty.InfoCustomer.state"));
            cust.setPostalCode(sessMgr.getAttribute(
                    "warranty.InfoCustomer.postal"));
            cust.setCountry(sessMgr.getAttribute(
                    "warranty.InfoCustomer.country"));
            cust.setContactPhone(sessMgr.getAttribute(
                    "warranty.InfoCustomer.phone"));

            String fl = sessMgr.getAttribute(
                    "warranty.InfoCustomer.flNum");
            // The FL number custom field is added only when the stored value is not EMPTY.
            if(!fl.equals(Select.EMPTY)) {
                cust.setCustomField("FL_Number", fl);
            }

            Profile partner = new Profile("Business Partner Information");
            partner.setName(companyName);
            partner.setStreet(street);
            partner.setCity(city);
            partner.setState(state);
            partner.setPostalCode(postal);
            partner.setCountry(country);
            partner.setContactPhone(phone);

            // checking distributor before putting it into hashtable
            if(!distributor.equals(Select.EMPTY)) {
                partner.setCustomField("Distributor", distributor);
            }

            // put all profiles into the hash table
            regisInfo.setProfile("Customer Information", cust);
            // The keys match the names given to each Profile, and getProfile must be called with
            // exactly these strings.
            regisInfo.setProfile("Business Partner Information", partner);

            // integrate the serial numbers into the data storage and log it
            outputString(COLLECTING);
            // If collection fails, the code records error 26001, sets substep status 4 and
            // redirects with "2". The formatter never runs, so no registration file is written.
            try {
                regisInfo.setSerialNumbers(
                    SNCollector.getSerialNumbers(sessMgr));
                AiwInstallLogger.log("\nSerial Numbers Collected\n");
            }
            catch(Exception e) {
                sessMgr.getLogger().error(this,e.getMessage());
                sessMgr.setLastError(26001);
                // Try to update database again
                try {
                    sessMgr.setSubstepStatus("warranty.InfoPartner",
                        SessionManager.FAILED);
                    sessMgr.save();
                }
                catch(Exception e2) {
                    sessMgr.getLogger().error(this,e2.getMessage());
                }
                redirect("2");
                return null;
            }
            // COMPLETE finishes the line started by COLLECTING, so each outputString pair must
            // stay together.
            outputString(COMPLETE);

            // format the data structure and log it to the log
            outputString(FORMATTING);
            // The target file is the session data path followed by "registration.xml".
            FileFormatter formatter =
                new FileFormatter(sessMgr.getDataPath()+Select.FILENAME);

            // call the formatter to do the formatting
            // if it fails, return...
            try {
                // A formatting failure takes the same path as a collection failure, but with error
                // 26002.
                formatter.formatMsg(regisInfo,
                    sessMgr.getTemplateFactory().getTemplate(
                        Select.INFO_FORMAT));
                AiwInstallLogger.log(
                    "\nWarranty Registration File Formatted\n");
            }
            catch(Exception e) {
                sessMgr.getLogger().error(this,e.getMessage());
                sessMgr.setLastError(26002);
                // Try to update database again
                try {
                    sessMgr.setSubstepStatus("warranty.InfoPartner",
                        SessionManager.FAILED);
                    sessMgr.save();
                }
                catch(Exception e2) {
                    sessMgr.getLogger().error(this,e2.getMessage());
                }
                redirect("2");
                return null;
            }
            outputString(COMPLETE);

            // try to update database, if fails, ignore it
            try{
                // Success sets both this substep and the "warranty.Select" major step to 2. A
                // failed save is only logged, and the success message is still shown.
                sessMgr.setSubstepStatus("warranty.InfoPartner", SessionManager.COMPLETE);
                sessMgr.setMajorStepStatus("warranty.Select", SessionManager.COMPLETE);
                sessMgr.save();
            }catch(Exception e){
                sessMgr.getLogger().error(this,e.getMessage());
            }

            AiwInstallLogger.log("\nWarranty Registration Ended\n");

            output(SUCCESS);
            // pause 3 seconds, so users can read the message
            sleep(3);
            // Redirect "0" is used only on success. The failure paths use "2" and "3".
            redirect("0");
            return null;
        }

        // Each field is logged with its value, so the log shows which of the eight arrived as
        // null.
        sessMgr.getLogger().error(this,"Found Null Post Parameters on "+
            "warranty.InfoPartner"+"\n"+"companyName"+" = "+companyName+"\n"+
            "street"+" = "+street+"\n"+
            "city"+" = "+city+"\n"+
            "state"+" = "+state+"\n"+
            "postal"+" = "+postal+"\n"+
            "country"+" = "+country+"\n"+
            "phone"+" = "+phone+"\n"+
            "distributor"+" = "+distributor);
        // Missing parameters give error 26004, status 4 and redirect "3", the same handling as in
        // SelectProgress.
        sessMgr.setLastError(26004);

        // try to update database, if fails, ignore it
        try{
            sessMgr.setSubstepStatus("warranty.InfoPartner",
                    SessionManager.FAILED);
            sessMgr.save();
        }catch(Exception e){
            sessMgr.getLogger().error(this,e.getMessage());
        }
        redirect("3");
        return null;
    }

}
