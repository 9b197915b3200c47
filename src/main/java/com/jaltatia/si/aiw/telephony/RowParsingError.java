/*
 * Records why one row of a station template failed to parse: the raw row text, one error ID per
 * known column, and one for errors not tied to a column, each starting at 0 until set. The two
 * setError overloads fill it in and the getters read it back.
 */
package com.jaltatia.si.aiw.telephony;

public class RowParsingError {

    
    /**
     * Replaced by every setError call, so it holds the row text from the latest call.
     */
    private String invalidRowData = null;
    
    private int extensionError = 0;
    private int nameError = 0;
    private int nativeNameError = 0;
    private int nativeNameLanError = 0;
    private int typeError = 0;
    private int displayLanError = 0;
    private int cosError = 0;
    private int voicemailError = 0;
    private int roomError = 0;
    private int corError = 0;
    private int coveragePathOneError = 0;
    private int coveragePathTwoError = 0;
    private int ipSoftPhoneError = 0;
    private int otherError = 0;

    public String getInvalidRowData(){
        return invalidRowData;
    }
    
    /**
     * Row-level error not tied to a column; it overwrites otherError and leaves the column fields
     * as they were.
     */
    public void setError(int errorID, String strRowData){
        otherError = errorID;
        invalidRowData = strRowData;
    }

    public void setError(int columnNo, int errorID, String strRowData){
        // ExcelFileParser column constants pick the field, e.g. ExcelFileParser.COS stores into
        // cosError; errors for different columns accumulate, while a repeat for the same column
        // overwrites the earlier ID.
        switch(columnNo) {
            case ExcelFileParser.EXTENSION:
                extensionError = errorID; break;
            case ExcelFileParser.NAME:
                nameError = errorID; break;
            case ExcelFileParser.NATIVE_NAME:
                nativeNameError = errorID; break;
            case ExcelFileParser.NATIVE_NAME_LAN:
                nativeNameLanError = errorID; break;
            case ExcelFileParser.TYPE:
                typeError = errorID; break;
            case ExcelFileParser.DISPLAY_LAN:
                displayLanError = errorID; break;
            case ExcelFileParser.COS:
                cosError = errorID; break;
            case ExcelFileParser.VOICEMAIL:
                voicemailError = errorID; break;
            case ExcelFileParser.ROOM:
                roomError = errorID; break;
            case ExcelFileParser.COR:
                corError = errorID; break;
            case ExcelFileParser.COVERAGE_PATH_1:
                coveragePathOneError = errorID; break;
            case ExcelFileParser.COVERAGE_PATH_2:
                coveragePathTwoError = errorID; break;
            case ExcelFileParser.IP_SOFTPHONE:
                ipSoftPhoneError = errorID; break;
            // An unrecognized column stores no error ID, but the row text is still saved below.
            default: break;
        }
        invalidRowData = strRowData;
    }

    public int getExtensionError(){
        return extensionError;
    }
    
    public int getNameError(){
        return nameError;
    }
    
    public int getNativeNameError(){
        return nativeNameError;
    }

    public int getNativeNameLanguageError(){
        return nativeNameLanError;
    }

    public int getTypeError(){
        return typeError;
    }

    public int getDisplayLanguageError(){
        return displayLanError;
    }

    public int getCOSError(){
        return cosError;
    }

    public int getVoicemailError(){
        return voicemailError;
    }

    public int getRoomError(){
        return roomError;
    }

    public int getCORError(){
        return corError;
    }

    public int getCoveragePathOneError(){
        return coveragePathOneError;
    }

    public int getCoveragePathTwoError(){
        return coveragePathTwoError;
    }

    public int getIPSoftPhoneError(){
        return ipSoftPhoneError;
    }

    public int getOtherError(){
        return otherError;
    }
}
