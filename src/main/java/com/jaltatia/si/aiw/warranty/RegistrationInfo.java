package com.jaltatia.si.aiw.warranty;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * RegistrationInfo serves as the data structure to hold all
 * necessary data for generating the registration file.
 *
 * This class should be used with other classes like Profile,
 * DataNotFoundException, and ProfileNotFoundException.
 * They form up the whole data storage.
 */
public class RegistrationInfo{
    /**
     * SAP order number label
     */
    public static final String SAP = "SapOrderNo";

    /**
     * Installation Completion Date label
     */
    public static final String INSTALL_DATE = "InstallationDate";

    /**
     * INADS Contact Phone Number label
     */
    public static final String INADS_PHONE = "InadsPhone";

    /**
     * Comments label
     */
    public static final String COMMENTS = "Comments";

    /**
     * Profiles label
     */
    public static final String PROFILES = "ProfileList";

    /**
     * Serial Numbers label
     */
    public static final String PRODUCTS = "ProductList";

    /**
     * Constant private string for throwing exception..
     */
    private static final String SERIALNUMBER = "SerialNumber";
    /**
     * This prefixes getProfile messages; for example, "Type: Customer Information".
     */
    private static final String TYPE = "Type: ";

    /**
     * SAP order number variable.
     */
    private String sap;

    /**
     * Installation date variable.
     */
    private Date installDate;

    /**
     * INADS phone number variable.
     */
    private String inadsPhone;

    /**
     * Comments.
     */
    private String comments;

    /**
     * Profiles in the current data storage structure, keyed by type.
     */
    private Hashtable profiles;

    /**
     * All serial numbers are squeezed into here.
     */
    private ArrayList serialNumbers;

    /**
     * Constructor exists.
     */
    public RegistrationInfo(){
        // The profile table is always present, while serialNumbers stays null until
        // setSerialNumbers is called.
        profiles=new Hashtable();
    }

    /**
     * Export the sap order number.
     * @return String sap.
     * @throws DataNotFoundException
     */
    public String getSAPOrderNumber() throws DataNotFoundException{
        // Each getter throws DataNotFoundException carrying its label, such as "SapOrderNo",
        // instead of returning null.
        if(sap==null){
            throw new DataNotFoundException(SAP);
        }
        return sap;
    }

    /**
     * Modifier for SAP order number.
     * @param sapOrder
     */
    public void setSAPOrderNumber(String sapOrder){
        // Setting null makes the getter throw again.
        sap=sapOrder;
    }

    /**
     * Export the installation date.
     * @return Date date.
     * @throws DataNotFoundException
     */
    public Date getInstallationDate() throws DataNotFoundException{
        if(installDate==null){
            throw new DataNotFoundException(INSTALL_DATE);
        }
        // The stored Date object itself is returned, not a copy.
        return installDate;
    }

    /**
     * Modifier for installation date.
     * @param date
     */
    public void setInstallationDate(Date date){
        // The Date is kept as passed, so later changes by the caller show through here.
        installDate=date;
    }

    /**
     * Export the phone number.
     * @return String phone.
     * @throws DataNotFoundException
     */
    public String getINADSPhone() throws DataNotFoundException{
        if(inadsPhone==null){
            throw new DataNotFoundException(INADS_PHONE);
        }
        return inadsPhone;
    }

    /**
     * Modifier for INADS phone number.
     * @param phone
     */
    public void setINADSPhone(String phone){
        inadsPhone=phone;
    }

    /**
     * Export all comments.
     * @return String comments.
     * @throws DataNotFoundException
     */
    public String getComments() throws DataNotFoundException{
        if(comments==null){
            throw new DataNotFoundException(COMMENTS);
        }
        return comments;
    }

    /**
     * Modifier for comments.
     * @param comments
     */
    public void setComments(String comments) {
        this.comments=comments;
    }

    /**
     * Export all profiles as a copy of the hashtable.
     * @return Hashtable profiles.
     */
    public Hashtable getProfiles(){
        // Only the table is new; the Profile objects are shared with this store.
        return new Hashtable(profiles);
    }

    /**
     * Export one profile according to its type.  Note: the type should match
     * the one has been put into the RegistrationInfo as a key.
     * @param type
     * @return Profile profile.
     */
    public Profile getProfile(String type) throws ProfileNotFoundException{
        // The key must match exactly as put, since lookup compares keys with equals.
        if(profiles.containsKey(type)==false){
            throw new ProfileNotFoundException(TYPE+type);
        }
        return (Profile)profiles.get(type);
    }

    /**
     * Modifier for profile.
     * @param type
     * @param profile
     */
    public void setProfile(String type, Profile profile){
        // A second profile with the same type replaces the first. Hashtable rejects a null type or
        // profile with a NullPointerException.
        this.profiles.put(type, profile);
    }

    /**
     * Export all serial numbers as a copy of the stored ArrayList.  So changing
     * this list doesn't affect the original one.
     * @return ArrayList serial numbers.
     */
    public ArrayList getSerialNumbers() throws DataNotFoundException{
        if(serialNumbers==null){
            throw new DataNotFoundException(SERIALNUMBER);
        }

        // Only the list is copied; the EquipmentData elements are shared.
        return new ArrayList(serialNumbers);
    }

    /**
     * Modifier for serial numbers.  The passed list is stored directly.
     * @param mgList
     */
    public void setSerialNumbers(ArrayList mgList){
        // Later changes to the passed list show up here, and passing null makes getSerialNumbers
        // throw again.
        serialNumbers=mgList;
    }

}
