package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

/**
 * Stub holding route pattern data (Grp No., FRL, NPA...)
 */
public class RoutePatternData {

    private int  grpNo;
    private int  frl;
    private String npa = null;


    /**
     * This is the only constructor that keeps its arguments. The String-number overloads below
     * leave the fields at 0, 0 and null.
     */
    public RoutePatternData(int number, int restrictionLevel, String numPlnArea) {
      grpNo = number;
      frl= restrictionLevel;
      npa = numPlnArea;
    }


    /**
     * Constructor; the values are ignored in this stub
     *
     * @param number the Grp No.
     * @param frl the FRL
     * @param npa the NPA
     * @param digits the digits
     */
    public RoutePatternData( String number, int frl, String npa,
                              String digits)
    {
     // Empty body. grpNo and frl stay 0 and npa stays null, so the getters do not return the
     // values passed here.
     ;
    }


    /**
     * Constructor; the values are ignored in this stub
     *
     * @param number the Grp No.
     * @param frl the FRL
     * @param npa the NPA
     * @param prefix the prefix
     * @param digits the digits
     */
    public RoutePatternData( String number, int frl, String npa,
                              String prefix, String digits)
    {
     // Same as the four-argument form. prefix and digits are dropped as well.
     ;
    }


    /**
     * Returns the Grp No.
     *
     * @return  The Grp No.  value of the Grp No. field
     */
    public int getGrpNo() {
        return this.grpNo;
    }


    /**
     * Set the Grp No. field
     *
     * @param number  The Grp No.  value of the Grp No. field
     */
    public void setGrpNo(int number) {
        grpNo =  number;
    }


    /**
     * Returns the FRL
     *
     * @return  The FRL value of the FRL field
     */
    public int getFRL() {
        return this.frl;
    }


    /**
     * Set the FRL field
     *
     * @param frl  The FRL  value of the FRL field
     */
    public void setFRL(int frl) {
        this.frl = frl;
    }


    /**
     * Returns the NPA
     *
     * @return  The NPA value of the NPA field
     */
    public String getNPA() {
        return this.npa;
    }


    /**
     * Set the NPA field
     *
     * @param npa  The NPA  value of the NPA field
     */
    public void setNPA(String npa) {
        this.npa = npa;
    }


    /**
     * Returns the Bearer Capability Class (BCC)
     *
     * @param option  The BCC option
     * @return The Bearer Capability Class (BCC)
     */
    public boolean getBCCValue(int option) {
     // Always true for any option. setBCCValue stores nothing.
     return true;
    }


    /**
     * Sets the Bearer Capability Class (BCC)
     *
     * @param option The BCC option
     * @param toggle  The BCC  value of the BCC field
     */
    public void setBCCValue(int option, boolean toggle) {
      ;
    }


    /**
     * Returns the Pattern number for ITC (restr/unrest)
     *
     * @return The Pattern number for ITC (restr/unrest)
     */
    public String getITC() {

        // Fixed value. setITC stores nothing.
        return "rest";
    }


    /**
     * Sets the Pattern number for ITC (restr/unrest)
     *
     * @param tested The Pattern number for ITC (restr/unrest)
     */
    public void setITC(String tested) {
      ;
    }


    /**
     * Returns the Pattern number for BCIE
     *
     * @return  The Pattern number for BCIE  value
     */
    public String getBCIE() {

        // A single space, not an empty string. setBCIE stores nothing.
        return " ";
    }


    /**
     * Sets the Pattern number for BCIE
     *
     * @param data    The Pattern number for BCIE value
     */
    public void setBCIE(String data) {
      ;
    }


    /**
     * Returns the Pattern number for Numbering Format
     *
     * @return  The Pattern number for Numbering Format  value
     */
    public String getNumberingFormat() {


        // Fixed value. setNumberingFormat stores nothing.
        return "unk-unk";
    }


    /**
     * Sets the Pattern number for Numbering Format
     *
     * @param data The Pattern number for Numbering Format value
     */
    public void setNumberingFormat(String data) {
      ;
    }

}
