package com.jaltatia.si.aiw.telephony;

/**
* 
* This class holds the parsing result after parsing a station template.
*/

public class RowParsingResult {

    /**
     * Starts as true and is set to false by either setRowParsingError overload. Nothing sets it
     * back to true.
     */
    private boolean result = true;
    private StationConfigData stationConfigData = null;
    private RowParsingError rowParsingError = null;

    /**
     * Both holders are created up front, so the getters never return null.
     */
    public RowParsingResult(){
        stationConfigData = new StationConfigData();
        rowParsingError = new RowParsingError();
    }
    
    /**
     * Returns result of parsing a station template.
     * 
     * @param void.
     * @return boolean true if the parsing is successed; false if it fails. 
     */
    public boolean getResult(){
        return result;
    }

    /**
     * Returns the configuration data.
     * 
     * @param void.
     * @return StationConfigData get the stations configuration data.
     */
    public StationConfigData getStationConfigData(){
        return stationConfigData;
    }

    /**
     * Sets the configuration data for a cell in the station template.
     * @param int cell number.
     * @param String data in the cell.
     * @return void.
     */
    public void setStationConfigData(int cellNum, String data){
        // Cell numbers 0 to 12 map to the template columns in this order: extension, name, native
        // name, native name scripts, set type, display language, COS, voice mail, room, COR, the
        // two coverage paths and IP softphone. Other numbers are ignored.
        switch(cellNum){
            case ExcelFileParser.EXTENSION:
                stationConfigData.setExtension(data);break;
            case ExcelFileParser.NAME:
                stationConfigData.setName(data);break;
            case ExcelFileParser.NATIVE_NAME:
                stationConfigData.setNativeName(data);break;
            case ExcelFileParser.NATIVE_NAME_LAN:
                stationConfigData.setNativeNameScripts(data);break;
            case ExcelFileParser.TYPE:
                stationConfigData.setSetType(data);break;
            case ExcelFileParser.DISPLAY_LAN:
                stationConfigData.setDisplayLanguage(data);break;
            case ExcelFileParser.COS:
                stationConfigData.setCOS(data);break;
            case ExcelFileParser.VOICEMAIL:
                stationConfigData.setVoicemail(data);break;
            case ExcelFileParser.ROOM:
                stationConfigData.setRoom(data);break;
            case ExcelFileParser.COR:
                stationConfigData.setCOR(data);break;
            case ExcelFileParser.COVERAGE_PATH_1:
                stationConfigData.setCoveragePathOne(data);break;
            case ExcelFileParser.COVERAGE_PATH_2:
                stationConfigData.setCoveragePathTwo(data);break;
            case ExcelFileParser.IP_SOFTPHONE:
                stationConfigData.setIPSoftPhone(data);break;
        
            default:break;
        }
    }

    /**
     * Returns the row parsing error object.
     * @param void.
     * @return RowParsingError parsing error object.
     */
    public RowParsingError getRowParsingError(){
        return rowParsingError;
    }

    /**
     * Sets the row parsing error object. For when parsing failed and the error 
     * does not cause by data in individual cell
     * 
     * @param int error ID of parsing error.
     * @param String original data causes the parsing error
     * @return void.
     */
    public void setRowParsingError(int errorID, String strRowData){
        // Marks the whole row as failed even though no column is named.
        result = false;
        rowParsingError.setError(errorID, strRowData);
    }

    /**
     * Sets the row parsing error object. For when parsing failed and the error 
     * DOES cause by data in individual cell
     * 
     * @param int cell number where causing the parsing error.
     * @param int error ID of parsing error.
     * @param String strRowData original data causes the parsing error
     * @return void.
     */
    public void setRowParsingError(int columnNo, int errorID, String strRowData){
        // Marks the row as failed. Repeated calls for different columns keep each column's error
        // ID, but only the last row data.
        result = false;
        rowParsingError.setError(columnNo, errorID, strRowData);
    }
    
}
