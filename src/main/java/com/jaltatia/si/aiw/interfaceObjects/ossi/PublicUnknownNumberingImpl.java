/*
 * Reads and edits the public-unknown-numbering table on the switch through OSSI commands, holding
 * each row's five fields in the inherited FID store keyed by row number. display() clears the
 * store and loads every row whose extension length is non-empty, with the modified flag off.
 * setPublicUnknownNumberingData() marks the fields modified, and change() sends just those fields
 * and clears their status on success. Both commands take the trimmed argument from setArgument(),
 * so it should be set before either call, and toString() renders the stored rows as text.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangePublicUnknownNumbering;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayPublicUnknownNumbering;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.PublicUnknownNumbering;

import java.util.Vector;

public class PublicUnknownNumberingImpl extends OssiAdminBase
        implements PublicUnknownNumberingInterface {

    /**
     * Prefix combined with a field name to label each getFidValue lookup, for example
     * "Public-Unknown-Numbering: Trunk Group".
     */
    private static final String PUBLIC_UNKNOWN_NUMBERING =
        "Public-Unknown-Numbering: ";
    private static final String EXTENSION_LENGTH =
        "Extension Length";
    private static final String EXTENSION_CODE =
        "Extension Code";
    private static final String TRUNK_GROUP =
        "Trunk Group";
    private static final String CPN_PREFIX =
        "CPN Prefix";
    private static final String TOTAL_CPN_LENGTH =
        "Total CPN Length";

    /**
     * Raw command argument; it stays null until setArgument() is called.
     */
    private String m_arg;

    /**
     * Constructor
     */
    public PublicUnknownNumberingImpl() {
    	super();
    }

    private String getArgument() {
    	// A null argument becomes the empty string, and surrounding spaces are removed, so " 5 "
    	// is sent as "5".
    	return (m_arg != null) ? m_arg.trim() : "";
    }

    public void setArgument(String arg) {
    	m_arg = arg;
    }

    public PublicUnknownNumberingData getPublicUnknownNumberingData(int index)
    	throws OssiNullPointerException{
    	// Builds a new data object from the five stored fields of the given row, in constructor
    	// order; if any single lookup throws, the whole call fails.
    	return new PublicUnknownNumberingData(
    		getFidValue(
    			PublicUnknownNumbering.getExtensionLengthFID(index),
    			PUBLIC_UNKNOWN_NUMBERING + EXTENSION_LENGTH),
    		getFidValue(
    			PublicUnknownNumbering.getExtensionCodeFID(index),
    			PUBLIC_UNKNOWN_NUMBERING + EXTENSION_CODE),
    		getFidValue(
    			PublicUnknownNumbering.getTrunkGroupFID(index),
    			PUBLIC_UNKNOWN_NUMBERING + TRUNK_GROUP),
    		getFidValue(
    			PublicUnknownNumbering.getCPNPrefixFID(index),
    			PUBLIC_UNKNOWN_NUMBERING + CPN_PREFIX),
    		getFidValue(
    			PublicUnknownNumbering.getTotalCPNLengthFID(index),
    			PUBLIC_UNKNOWN_NUMBERING + TOTAL_CPN_LENGTH)
    		);
    }

    public void setPublicUnknownNumberingData(int index, PublicUnknownNumberingData data){
    	setPublicUnknownNumberingData(index, data, true);
    }

    /**
     * Writes all five fields of the row with the given modified flag; data must not be null,
     * because each of its getters is called.
     */
    public void setPublicUnknownNumberingData(int index, PublicUnknownNumberingData data, boolean modified){
    	setFidValue(
    			PublicUnknownNumbering.getExtensionLengthFID(index),
    			data.getExtensionLength(),
    			modified);
    	setFidValue(
    			PublicUnknownNumbering.getExtensionCodeFID(index),
    			data.getExtensionCode(),
    			modified);
    	setFidValue(
    			PublicUnknownNumbering.getTrunkGroupFID(index),
    			data.getTrunkGroup(),
    			modified);
    	setFidValue(
    			PublicUnknownNumbering.getCPNPrefixFID(index),
    			data.getCPNPrefix(),
    			modified);
    	setFidValue(
    			PublicUnknownNumbering.getTotalCPNLengthFID(index),
    			data.getTotalCPNLength(),
    			modified);
    }

    /**
     * display
     */
    public void display() throws OssiAdminException {
        int                     rowCount = 0;
        String                  extensionLength = null;
        String                  extensionCode = null;
        String                  trunkGroup = null;
        String                  cpnPrefix = null;
        String                  totalCPNLength = null;
        CDisplayPublicUnknownNumbering  displayPUN = null;
        PublicUnknownNumbering  pun = null;
        PublicUnknownNumberingData        punData = null;

        // Removes values from any earlier display or edit before the new rows are loaded.
        fid_value.clear();

        try {
        	displayPUN = new CDisplayPublicUnknownNumbering(ossiConn, getArgument());
            // Only the first element of the reply is used.
            pun = (PublicUnknownNumbering) displayPUN.retrieve().firstElement();
            // Rows are numbered from 1 to MAX_ROW inclusive.
            for (rowCount=1;rowCount<=PublicUnknownNumbering.MAX_ROW;rowCount++) {
            	extensionLength = pun.getExtensionLength(rowCount);
	            // An empty extension length marks an unused row, whose other fields are neither
	            // read nor stored.
	            if (extensionLength.length() > 0) {
	                extensionCode = pun.getExtensionCode(rowCount);
	                trunkGroup = pun.getTrunkGroup(rowCount);
	                cpnPrefix = pun.getCPNPrefix(rowCount);
	                totalCPNLength = pun.getTotalCPNLength(rowCount);

	                punData = new PublicUnknownNumberingData(extensionLength,
	                extensionCode, trunkGroup, cpnPrefix, totalCPNLength);
	                // Passes false so the values just read are not picked up by change().
	                setPublicUnknownNumberingData(rowCount, punData, false);
                }
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }
    //end of display

    /**
     * add
     */
    public void add() throws OssiAdminException {
    }
    //end of add

    /**
     * change - sends the modified data to the PBX
     */
    public void change() throws OssiAdminException {
        Vector modifiedData = getModifiedData();
        int modifiedDataSize = modifiedData.size();
        int i = 0;
        String [] fidArray = null;
        String [] dataArray = null;
        FidValue fidValue = null;

        // With no modified fields, no command is sent.
        if (modifiedDataSize != 0) {
            fidArray = new String[modifiedDataSize];
            dataArray = new String[modifiedDataSize];

            // The two arrays stay parallel: fidArray[i] is the field id whose new value is
            // dataArray[i].
            for (i=0; i<modifiedDataSize; i++) {
                fidValue = (FidValue)(modifiedData.elementAt(i));

                fidArray[i] = fidValue.getFID();
                dataArray[i] = fidValue.getValue();
            }
            try {
                CChangePublicUnknownNumbering change =
                    new CChangePublicUnknownNumbering(
                        ossiConn, getArgument(), fidArray, dataArray);
                change.retrieve();
                // Reached only when retrieve() does not throw, so a failed change keeps the fields
                // marked modified.
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }
    //end of change

    /**
     * remove
     */
    public void remove() throws OssiAdminException {
    }
    //end of remove

    @Override
    public String toString() {
        int     i = 0;
        String  CR = "\n";
        String  descriptionString = "Public-Unknown-Numbering:" + CR;
        try {
        	// Lists only rows with a non-empty extension length, each field on its own line after
        	// a one-space indent.
        	for (i=1;i<=PublicUnknownNumbering.MAX_ROW;i++) {
                if (getFidValue(
                    PublicUnknownNumbering.getExtensionLengthFID(i),
                    PUBLIC_UNKNOWN_NUMBERING + EXTENSION_LENGTH).length() > 0) {
                    descriptionString += (
                        " " + EXTENSION_LENGTH + " = " + getFidValue(
                        PublicUnknownNumbering.getExtensionLengthFID(i),
                        PUBLIC_UNKNOWN_NUMBERING + EXTENSION_LENGTH) + CR +
                        " " + EXTENSION_CODE + "   = " + getFidValue(
                        PublicUnknownNumbering.getExtensionCodeFID(i),
                        PUBLIC_UNKNOWN_NUMBERING + EXTENSION_CODE) + CR +
                        " " + TRUNK_GROUP + "      = " + getFidValue(
                        PublicUnknownNumbering.getTrunkGroupFID(i),
                        PUBLIC_UNKNOWN_NUMBERING + TRUNK_GROUP) + CR +
                        " " + CPN_PREFIX + "       = " + getFidValue(
                        PublicUnknownNumbering.getCPNPrefixFID(i),
                        PUBLIC_UNKNOWN_NUMBERING + CPN_PREFIX) + CR +
                        " " + TOTAL_CPN_LENGTH + " = " + getFidValue(
                        PublicUnknownNumbering.getTotalCPNLengthFID(i),
                        PUBLIC_UNKNOWN_NUMBERING + TOTAL_CPN_LENGTH) + CR);
                }
            }
        } catch (Exception e) {
            // A failed lookup is logged with the row number, and the text built before that row is
            // still returned.
            getLogger().error(this, "getFidValue(PublicUnknownNumbering.get???(" + i + ")) Failed!", e);
        }
        return descriptionString;
    }
    //end of toString
}
