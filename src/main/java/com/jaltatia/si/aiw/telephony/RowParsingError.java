package com.jaltatia.si.aiw.telephony;

/**
 * Error IDs for one parsed template row, one field per column plus one for errors that belong to
 * no column. A value of 0 means no error was recorded.
 */
public class RowParsingError {

    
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
     * Row-level error. Each call overwrites the stored row data.
     */
    public void setError(int errorID, String strRowData){
        otherError = errorID;
        invalidRowData = strRowData;
    }

    /**
     * Column numbers 0 to 12 follow the same order as RowParsingResult.setStationConfigData. Any
     * other column number stores only the row data and records no error ID.
     */
    public void setError(int columnNo, int errorID, String strRowData){
        switch(columnNo) {
            case 0:
                extensionError = errorID; break;
            case 1:
                nameError = errorID; break;
            case 2:
                nativeNameError = errorID; break;
            case 3:
                nativeNameLanError = errorID; break;
            case 4:
                typeError = errorID; break;
            case 5:
                displayLanError = errorID; break;
            case 6:
                cosError = errorID; break;
            case 7:
                voicemailError = errorID; break;
            case 8:
                roomError = errorID; break;
            case 9:
                corError = errorID; break;
            case 10:
                coveragePathOneError = errorID; break;
            case 11:
                coveragePathTwoError = errorID; break;
            case 12:
                ipSoftPhoneError = errorID; break;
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
