package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * One row of the public-unknown numbering table. Every field is kept as a String, including the
 * lengths.
 */
public class PublicUnknownNumberingData {

    private String extensionLength;
    private String extensionCode;
    private String trunkGroup;
    private String cpnPrefix;
    private String totalCPNLength;

    /**
     * Constructor
     */
    public PublicUnknownNumberingData() {
        // Fields start as empty strings rather than null.
        extensionLength = "";
        extensionCode = "";
        trunkGroup = "";
        cpnPrefix = "";
        totalCPNLength = "";
    }
    //end of Constructor

    /**
     * Constructor
     *
     * @param extensionLength String
     * @param extensionCode String
     * @param trunkGroup String
     * @param cpnPrefix String
     * @param totalCPNLength String
     */
    public PublicUnknownNumberingData(
            String extensionLength,
            String extensionCode,
            String trunkGroup,
            String cpnPrefix,
            String totalCPNLength) {
     // Values are stored exactly as given, including null.
     this.extensionLength = extensionLength;
     this.extensionCode = extensionCode;
     this.trunkGroup = trunkGroup;
     this.cpnPrefix = cpnPrefix;
     this.totalCPNLength = totalCPNLength;
    }
    //end of Constructor

    /*
     *-----------------------------------------------------------------
     * Set/Get Methods
     *-----------------------------------------------------------------
     */

    /**
     * getExtensionLength
     */
    public String getExtensionLength() {
        return extensionLength;
    }
    //end of getExtensionLength

    /**
     * getExtensionCode
     */
    public String getExtensionCode() {
        return extensionCode;
    }
    //end of getExtensionCode

    /**
     * getTrunkGroup
     */
    public String getTrunkGroup() {
        return trunkGroup;
    }
    //end of getTrunkGroup

    /**
     * getCPNPrefix
     */
    public String getCPNPrefix() {
        return cpnPrefix;
    }
    //end of getCPNPrefix

    /**
     * getTotalCPNLength
     */
    public String getTotalCPNLength() {
        return totalCPNLength;
    }
    //end of getTotalCPNLength

    /**
     * getExtensionLength - sets the extension length
     *
     * @param value String
     */
    public void getExtensionLength(String value) {
        // This one-argument overload stores the value; the no-argument form of the same name reads
        // it back.
        extensionLength = value;
    }
    //end of getExtensionLength

    /**
     * getExtensionCode - sets the extension code
     *
     * @param value String
     */
    public void getExtensionCode(String value) {
        // Same pattern: the one-argument overload stores the value.
        extensionCode = value;
    }
    //end of getExtensionCode

    /**
     * getTrunkGroup - sets the trunk group
     *
     * @param value String
     */
    public void getTrunkGroup(String value) {
        trunkGroup = value;
    }
    //end of getTrunkGroup

    /**
     * getCPNPrefix - sets the CPN prefix
     *
     * @param value String
     */
    public void getCPNPrefix(String value) {
        cpnPrefix = value;
    }
    //end of getCPNPrefix

    /**
     * getTotalCPNLength - sets the total CPN length
     *
     * @param value String
     */
    public void getTotalCPNLength(String value) {
        totalCPNLength = value;
    }
    //end of getTotalCPNLength

    /*
     *-----------------------------------------------------------------
     */

}
