package com.jaltatia.si.aiw.warranty;

import java.util.Hashtable;

/**
 * The contact data of one party of the registration (customer or business partner), listed
 * under "ProfileList" in the registration file. Fields not set are "".
 */
public class Profile {

    private String type;
    private String name = "";
    private String street = "";
    private String city = "";
    private String state = "";
    private String postalCode = "";
    private String country = "";
    private String contactPhone = "";

    /** Extra fields by name, such as the FL number or the distributor. */
    private Hashtable customFields = new Hashtable();

    /**
     * @param type the kind of profile, e.g. "Customer Information"
     */
    public Profile(String type) {
        this.type = type;
    }

    public String getType() { return type; }
    public String getName() { return name; }
    public String getStreet() { return street; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getPostalCode() { return postalCode; }
    public String getCountry() { return country; }
    public String getContactPhone() { return contactPhone; }
    public Hashtable getCustomFields() { return customFields; }

    public void setName(String name) { this.name = name; }
    public void setStreet(String street) { this.street = street; }
    public void setCity(String city) { this.city = city; }
    public void setState(String state) { this.state = state; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public void setCountry(String country) { this.country = country; }
    public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }

    public void setCustomField(String name, String value) {
        customFields.put(name, value);
    }
}
