package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.util.ExcelReader;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Vector;

/**
 * Reads station rows from sheet INPUT_SHEET_NUM of the workbook, with columns fixed by the
 * constants below (0 to 12).
 */
public class ExcelFileParser extends FileParser {
	/* constants for the column for excelReader.getCell() */
	public static final int EXTENSION = 0;

	public static final int NAME = 1;

	public static final int NATIVE_NAME = 2;

	public static final int NATIVE_NAME_LAN = 3;

	public static final int TYPE = 4;

	public static final int DISPLAY_LAN = 5;

	public static final int COS = 6;

	public static final int VOICEMAIL = 7;

	public static final int ROOM = 8;

	public static final int COR = 9;

	public static final int COVERAGE_PATH_1 = 10;

	public static final int COVERAGE_PATH_2 = 11;

	public static final int IP_SOFTPHONE = 12;

	// maximum number of columns per row
	private final int MAX_COL = 13;

	// Excel data sheet number that we are interested in
	private final int SAMPLE_SHEET_NUM = 1;

	// Excel input sheet number that we are interested in
	private final int INPUT_SHEET_NUM = 2;

	// the row number where the first data record starts
	private final int FIRST_DATA_ROW = 1;

	// the row number where spreadsheet type, its release and version are
	private final int VALIDATION_ROW = 0;

	// the column number where spreadsheet type is
	private final int SPREADSHEET_TYPE_COL = 62;

	// the column number where its release is
	private final int RELEASE_COL = 63;

	// the column number where its version is
	private final int VERSION_COL = 64;
	
	// the expected source spreadsheet type
	private final String SPREADSHEET_TYPE = "NNL";
	
	// the release for the supported spreadsheet.
	private final String RELEASE_VAL = "5.2";

	/* public constants for data of no use */
	private final String NO_DATA = "N/A";

	// the tab character
	private final String TAB = "\t";

	private ExcelReader excelReader = null;

	public ExcelFileParser(String filename, String audixExtension,
			String incomingExtension, Vector extRangeSetVector, int maxIPphone, int maxVoicemailPort, int maxVoicemailBox,
			AiwLogWriter logger) throws IOException, FileParsingException {
		// The file is opened and validated while the object is built, so a wrong spreadsheet fails
		// here with FileParsingException and parse() is never reached.
		super(audixExtension, incomingExtension, extRangeSetVector, maxIPphone,
				maxVoicemailPort, maxVoicemailBox, logger);
		
		// create the Excel object
		this.excelReader = new ExcelReader(filename);
		
		// validate the spread sheet
		validateExcelFile();
	}

	/**
	 * parse the data in the Excel file.
	 */
	public FileParsingResult parse() {
		// Rows are read from FIRST_DATA_ROW until the first empty row, so a blank row ends the
		// import even if more data follows it.
		String rowDataWithTab = null;
		RowParsingResult rpResult = null;

		// for each row of the Excel
		int cRow = FIRST_DATA_ROW;

		// set the active sheet
		this.excelReader.setSheet(INPUT_SHEET_NUM);

		// set the first row
		this.excelReader.setRow(cRow);

		// while the row is not empty
		while (!this.excelReader.isRowEmpty()) {
			// get the data of the current row. The "" cell has data of N/A.
			rowDataWithTab = getRowDataWithTab();

			// parse the data of the current row
			rpResult = parseRowData(rowDataWithTab);
			// Every row lands in exactly one of the two vectors, either as station data or as a
			// parsing error.
			if (rpResult.getResult())
				this.stationVector.add(rpResult.getStationConfigData());
			else
				// Add the error row to the vector so we can report it to user
				this.parseErrorVector.add(rpResult.getRowParsingError());

			// set the next row
			this.excelReader.setRow(++cRow);
		}

		// check if the number of hunt group members is correct
		try {
			// Checks that span all rows run once after the loop; their failures are added as
			// errors with empty row text instead of being thrown, so parse() always returns a
			// result.
			checkNumHuntGroupMembers();
		} catch (FileParsingException fpe) {
			RowParsingError pError = new RowParsingError();
			pError.setError(fpe.getErrorID(), "");
			this.parseErrorVector.add(pError);
		}
		
	    try {
	    	// check if incoming extension is needed and exists.
			checkIfIncomingExtensionNeeded();
		} catch (FileParsingException fpe) {
			RowParsingError pError = new RowParsingError();
			pError.setError(fpe.getErrorID(), "");
			this.parseErrorVector.add(pError);
		}
		
	    return new FileParsingResult(this.stationVector, this.parseErrorVector);
	}

	/**
	 * validate if Excel file will work for this version
	 * 
	 * @exception FileParsingException
	 *                terminate importing if this Excel does not meet requirement.
	 */
	private void validateExcelFile() throws FileParsingException {
		// get a handle to the first row
		this.excelReader.setSheet(INPUT_SHEET_NUM);
		// Row 0 of the input sheet holds the type, release and version cells in columns 62 to 64.
		// Version is only logged, never checked.
		this.excelReader.setRow(VALIDATION_ROW);

		// read the columns...
		String spreadsheetType = this.excelReader.getCell(SPREADSHEET_TYPE_COL);
		String release = this.excelReader.getCell(RELEASE_COL);
		String version = this.excelReader.getCell(VERSION_COL);		
		
		this.logger.debug(this, "validateExcelFile: spreadsheetType = '" + spreadsheetType + "'.");
		this.logger.debug(this, "validateExcelFile: release = '" + release + "'.");
		this.logger.debug(this, "validateExcelFile: version = '" + version + "'.");
		
		// validation
		String msg = "Instead get the NameNumberList.xls version " +
			"numbered the same as this AIW release(" + RELEASE_VAL + ") " +
			"and with the highest available number following the dash.";
		// The type passes if it is exactly "NNL" or, after trimming, "AIW Release"; otherwise
		// error 24442.
		if (!spreadsheetType.equals(SPREADSHEET_TYPE) &&
			!spreadsheetType.trim().equals("AIW Release")) {
			// throw an exception
			this.logger.error(this, msg);
			throw new FileParsingException(TelephonyResultCode.INVALID_SPREADSHEET_TYPE, msg);
		}
		// The release must match RELEASE_VAL exactly, with no trimming, so " 5.2" fails with error
		// 24443.
		if ( ! release.equals(RELEASE_VAL)) {
			msg = "This version is '" + release + "'.  " + msg;
			// throw an exception            
			this.logger.error(this, msg);
			throw new FileParsingException(TelephonyResultCode.INVALID_SPREADSHEET_VERSION, msg);
		}
	}

	/**
	 * get all the data in one row from the Excel object. All the cell data are put in a String with tab(\t) character as
	 * delimitor.
	 * 
	 * @return a String that holds all the cell data.
	 */
	private String getRowDataWithTab() {
		// This text is only used for error reports. Empty cells become "N/A" so each of the 13
		// columns keeps a field, and every field, including the last, is followed by a tab.
		String cellData = null;
		String strHexNativeName = null;
		StringBuffer newCellData = new StringBuffer();
		// for all columns in the current row
		for (int cCol = 0; cCol < MAX_COL; cCol++) {
			cellData = this.excelReader.getCell(cCol);
			if (cellData.equals(""))
				newCellData.append(NO_DATA);
			else if (cCol == NATIVE_NAME) {
				try {
					strHexNativeName = getNativeNameForHTML(cellData);
					newCellData.append(strHexNativeName);
				} catch (FileParsingException ue) {
					this.logger.error(this, "Failed to get byte value for the native name");
					newCellData.append(cellData);
				}
			} else
				newCellData.append(cellData);
			newCellData.append(TAB);
		}
		return newCellData.toString();
	}

	/**
	 * parse the data in the current row of the Excel object.
	 * 
	 * @param String
	 *            rowDataWithTab a String that holds all the cell data.
	 * 
	 * @return an object of RowParsingResult
	 */
	private RowParsingResult parseRowData(String rowDataWithTab) {
		// a cell string
		String celldata = null;

		// the error ID for this cell if cannot be null
		int errorID = 0;

		// the extension for this row if exists. Needed by nativeName checking
		String extension = null;

		// the mapping gotten from nativeName checking. Needed by
		// nativeNameLanguage checking
		long estScriptTag = 0;

		// the default non-attendant console scriptID
		String scriptTag = "00000000";

		// the station type for this row if exists. Needed by hunt group members
		// checking
		String type = null;

		// the object that will be returned
		RowParsingResult rowParsingResult = new RowParsingResult();

		// for all columns
		for (int cColumn = 0; cColumn < MAX_COL; cColumn++) {
			// get the data of the current cell
			celldata = this.excelReader.getCell(cColumn);

			// A failure is caught per column: that cell is not stored, the error is recorded with
			// the whole row text, and the remaining columns are still checked.
			try {
				// depending on which column we are processing
				switch (cColumn) {
				// 00: EXTENSION
				case EXTENSION:
					// checkExtension may return a changed value, and that value is what gets
					// stored; the voicemail cell used for the length check is read raw from the
					// sheet.
					celldata = checkExtension(celldata);

					checkIncomingExtension(celldata);

					// Check the length of the extension against the
					// voicemail column of the same row.
					checkSubscriberExtLength(celldata, this.excelReader.getCell(VOICEMAIL));
					break;

				// 01: NAME
				case NAME:
					checkName(celldata);
					break;

				// 02: NATIVE_NAME
				case NATIVE_NAME:
					// convert the native name. This will throw exception if any
					// problem occurs during converting process.
					Vector result = checkNativeName(celldata);
													
					// convert successfully
					if (result != null) {
						// Element 0 is the converted name and element 1 a Long tag used by the
						// next column. Columns must stay in this order, since NATIVE_NAME_LAN
						// reads estScriptTag. A null result leaves the tag at 0 and the cell
						// unchanged.
						celldata = (String) result.elementAt(0);
						estScriptTag = ((Long) result.elementAt(1)).longValue();
					}
					break;

				// 03: NATIVE_NAME_LAN
				case NATIVE_NAME_LAN:
					celldata = checkNativeNameLanguage(celldata, estScriptTag);
					break;

				// 04: TYPE
				case TYPE:
					celldata = checkSetType(celldata);
					// Uses the value returned by checkSetType but the raw NAME cell.
					checkHuntGroupMembers(celldata, this.excelReader.getCell(NAME));
					break;

				// 05: DISPLAY_LANGUAGE
				case DISPLAY_LAN:
					// Checked against the raw TYPE cell, not the value returned by checkSetType in
					// the previous column.
					celldata = checkDisplayLanguage(celldata,
							this.excelReader.getCell(TYPE));
					break;

				// 06: COS
				case COS:
					checkCOS(celldata);
					break;

				// 07: VOICEMAIL
				case VOICEMAIL:
					celldata = checkVoiceMail(celldata);
					break;

				// 08: ROOM
				case ROOM:
					checkRoom(celldata);
					break;

				// 09: COR
				case COR:
					checkCOR(celldata);
					break;

				// 10: COVERAGE_PATH_1
				case COVERAGE_PATH_1:
					checkCoveragePath(celldata);
					break;

				// 11: COVERAGE_PATH_2
				case COVERAGE_PATH_2:
					checkCoveragePath(celldata);
					break;

				// 12: IP_SOFTPHONE
				case IP_SOFTPHONE:
					celldata = checkIPSoftPhone(celldata);
					break;
				}

				// set the data in the StationConfigData
				rowParsingResult.setStationConfigData(cColumn, celldata);
			}

			catch (FileParsingException pfe) {
				// get the error ID 
				errorID = pfe.getErrorID();
				
				// log the error
				this.logger.error(this, "Col " + cColumn + ":Error " + errorID
						+ ":" + celldata);
				
				// set the error for the row parsing result.
				rowParsingResult.setRowParsingError(cColumn, errorID,
						rowDataWithTab);				
			}
		}// for

		return rowParsingResult;
	}// parseRowData
}
