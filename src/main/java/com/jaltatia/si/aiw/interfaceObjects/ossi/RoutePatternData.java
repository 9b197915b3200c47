package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.RoutePattern;

/**
 * One route pattern row. Most fields are Strings, the FRL is an int, and the BCC flags are
 * booleans.
 */
public class RoutePatternData {
    /**
     * The BCC_VALUE_* constants are indexes into the BCC flags used by getBCCValue and
     * setBCCValue.
     */
    public static final int BCC_VALUE_0 = 0;
    public static final int BCC_VALUE_1 = 1;
    public static final int BCC_VALUE_2 = 2;
    public static final int BCC_VALUE_3 = 3;
    public static final int BCC_VALUE_4 = 4;
    /**
     * W uses index 5, so it is valid only while MAX_BCC_VALUE is greater than 5.
     */
    public static final int BCC_VALUE_W = 5;
    public static final int MAX_BCC_VALUE = RoutePattern.MAX_BCC_VALUE;
    private String    m_grpNo;
    private int       m_frl;
    private String    m_npa;
    private String    m_pfxMrk;
    private String    m_noDelDgts;
    private String    m_instDigits;
    private boolean[] m_bccValue;
    /**
     * Defaults to false until setTSC is called.
     */
    private boolean   m_tsc;
    /**
     * Left null by every constructor; getCATSC returns "" for null.
     */
    private String    m_caTsc;
    private String    m_itc;
    private String    m_bcie;
    private String    m_numberFormat;
    private String    m_LAR;

    /**
     * Constructor
     *
     * @param number String
     * @param frl int
     * @param npa String
     */
    public RoutePatternData(String number, int frl, String npa) {
        // No digits given, so the inserted digits default to "".
        this(number, frl, npa, "");
    }
    //end of Constructor

    /**
     * Constructor
     *
     * @param number String
     * @param frl int
     * @param npa String
     * @param digits String
     */
    public RoutePatternData(String number, int frl, String npa, String digits) {
        // No prefix given, so the prefix defaults to "". E.g. ("5", 1, npa, "9") gives prefix ""
        // and inserted digits "9".
        this(number, frl, npa, "", digits);
    }
    //end of Constructor

    /**
     * Constructor
     *
     * @param number String
     * @param frl int
     * @param npa String
     * @param prefix String
     * @param digits String
     */
    public RoutePatternData(
                String number, int frl, String npa, String prefix, String digits) {
        m_grpNo         = number;
        m_frl           = frl;
        m_npa           = npa;
        m_pfxMrk        = prefix;
        // Deleted digits always start empty; set them with setNoDelDgts.
        m_noDelDgts     = "";
        m_instDigits    = digits;
        // All flags start false. Valid indexes run from 0 to MAX_BCC_VALUE - 1.
        m_bccValue      = new boolean[MAX_BCC_VALUE];
        m_itc           = "";
	    m_bcie			= "";
	    m_numberFormat	= "";
	    m_LAR			= "";
    }
    //end of Constructor

    /*
     *-----------------------------------------------------------------
     * Set/Get Methods
     *-----------------------------------------------------------------
     */

    /**
     * getGrpNo
     */
    public String getGrpNo() {
        return m_grpNo;
    }
    //end of getGrpNo

    /**
     * setGrpNo
     *
     * @param number String
     */
    public void setGrpNo(String number) {
        m_grpNo = number;
    }
    //end of setGrpNo

    /**
     * getFRL
     *
     * @return int
     */
    public int getFRL() {
        return m_frl;
    }
    //end of getFRL

    /**
     * setFRL
     *
     * @param frl int
     */
    public void setFRL(int frl) {
        m_frl = frl;
    }
    //end of setFRL

    /**
     * getNPA
     *
     * @return String
     */
    public String getNPA() {
        return m_npa;
    }
    //end of getNPA

    /**
     * setNPA
     *
     * @param npa String
     */
    public void setNPA(String npa) {
        m_npa = npa;
    }
    //end of setNPA

    /**
     * getPfxMrk
     *
     * @return String
     */
    public String getPfxMrk() {
        return m_pfxMrk;
    }
    //end of getPfxMrk

    /**
     * setPfxMrk
     *
     * @param prefix String
     */
    public void setPfxMrk(String prefix) {
        m_pfxMrk = prefix;
    }
    //end of setPfxMrk

    /**
     * getNoDelDgts
     *
     * @return String
     */
    public String getNoDelDgts() {
        return m_noDelDgts;
    }
    //end of getNoDelDgts

    /**
     * setNoDelDgts
     *
     * @param digits String
     */
    public void setNoDelDgts(String digits) {
        m_noDelDgts = digits;
    }
    //end of setNoDelDgts

    /**
     * getInsertedDigits
     *
     * @return String
     */
    public String getInsertedDigits() {
        return m_instDigits;
    }
    //end of getInsertedDigits

    /**
     * setInsertedDigits
     *
     * @param digits String
     */
    public void setInsertedDigits(String digits) {
        m_instDigits = digits;
    }
    //end of setInsertedDigits

    /**
     * getBCCValue
     *
     * @param opt int
     * @return boolean
     */
    public boolean getBCCValue(int opt) {
        // An index outside 0 to MAX_BCC_VALUE - 1 throws ArrayIndexOutOfBoundsException.
        return m_bccValue[opt];
    }
    //end of getBCCValue

    /**
     * setBCCValue
     *
     * @param opt int
     * @param val boolean
     */
    public void setBCCValue(int opt, boolean val) {
        m_bccValue[opt] = val;
    }
    //end of setBCCValue

	/**
     * getTSC
     *
     * @return boolean
     */
    public boolean getTSC() {
        return m_tsc;
    }
    //end of getTSC

    /**
     * setTSC
     *
     * @param val boolean
     */
    public void setTSC(boolean val) {
        m_tsc = val;
    }
    //end of setTSC

	/**
     * getCATSC
     *
     * @return String
     */
    public String getCATSC() {
        // Returns a trimmed copy. The other getters return values as stored, including null.
        return (m_caTsc != null) ? m_caTsc.trim() : "";
    }
    //end of getCATSC

    /**
     * setCATSC
     *
     * @param opt String
     */
    public void setCATSC(String opt) {
        m_caTsc = opt;
    }
    //end of setCATSC

    /**
     * getITC
     *
     * @return String
     */
    public String getITC() {
        return m_itc;
    }
    //end of getITC

    /**
     * setITC
     *
     * @param opt String
     */
    public void setITC(String opt) {
        m_itc = opt;
    }
    //end of setITC

    public String getBCIE() {
	    return m_bcie;
    }

    public void setBCIE(String opt) {
	    m_bcie = opt;
    }

    public String getNumberingFormat() {
    	return m_numberFormat;
    }

    public void setNumberingFormat(String format) {
    	m_numberFormat = format;
    }

    public String getLAR() {
    	return m_LAR;
    }

    public void setLAR(String lar) {
    	m_LAR = lar;
    }
}
