/*
 * Reads an Excel custom template workbook with Apache POI, validates its layout, and converts it
 * into a text properties file of key=value lines. The static exec method creates a parser, which
 * loads the workbook and a lookup table of allowed IDs. exec then runs the checks and sheet
 * parsers in a fixed order, and each parser appends lines to one shared output buffer. Any failed
 * check ends the run with a CustomTemplateException, so the buffer is written to the output file
 * only when every sheet parses. exec returns the Locale named by the country code in the
 * template's version cell.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.util.log.AiwLogWriter;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Parse and validate the Custom Template(fill out in excel) and 
 * generate custom properties
 *
 */
public class CustomTemplateParser {
	private static final Logger log = Logger.getLogger(CustomTemplateParser.class
			.getName());
	/**
	 * The workbook must contain exactly this many sheets; one more or one fewer fails
	 * isValidNumOfSheet.
	 */
	private static final int TOTAL_SHEET = 11;
	/**
	 * Compared with the text after the first underscore of the Intro version cell, so "AU_5.2"
	 * passes and "AU_5.1" fails.
	 */
	private static final String SHEET_VERSION = "5.2";
	/**
	 * Together with COL_ID_POINTER this addresses cell A1 (POI indexes from zero), where every
	 * parsed sheet stores its pointer string.
	 */
	private static final short ROW_ID_POINTER = 0;// row for each ID pointer
	private static final short COL_ID_POINTER = 0;// col for each ID pointer
	/**
	 * These suffixes and PLUS are appended to model numbers to build ButtonAssg keys such as
	 * "6408D+" or "9670G".
	 */
	private static final String D = "D"; // Deskphone
	private static final String G = "G"; // Multicall
	private static final String DOT = ".";
	private static final String PLUS = "+";
	private static final String STAR = "*";
	private static final String POUND_SIGN = "#";
	private static final String EQUAL_SIGN = "=";
	private static final String UNDERSCORE = "_";
	private static final String NEW_LINE = "\n";
	private static final String GO_TO = "GoTo";
	private static final String END_ID = "End_ID";
	// ptr
	private static final String BUTTON_ASSG = "ButtonAssg";
	private static final String INTRO = "Intro";
	//sheet
	private static final String COS = "COS";
	private static final String FAC = "FAC";
	private static final String TTI = "TTI";
	private static final String TAC = "TAC";
	private static final String VOICE_MAIL = "Voice Mail";
	// for ButtonAssg sheets
	private static final String S_2400 = "2400 Series";
	private static final String S_4600 = "4600 Series";
	private static final String S_6400 = "6400 Series";
	private static final String S_9600 = "9600 Series";
	private static final String INTRO_VERSION = "IntroVersion";
	private static final String USA = "US";
	private static final String UK = "UK";
	private static final String FRANCE = "FR";
	private static final String JAPAN = "JP";
	private static final String AUSTRALIA = "AU";
	private static final String MEXICO = "MX";
	private static final String BRAZIL = "BR";
	private static final String GERMANY = "DE";
	private static final String ITALY = "IT";
	private static final String SPAIN = "ES";
	private static final String RUSSIA = "RU";
	private static final String COS_AC = "AC";
	private static final String COS_CFAC = "CFAC";
	private static final String COS_DP = "DP";
	private static final String COS_PC = "PC";
	private static final String COS_CP = "CP";
	private static final String COS_OA = "OA";
	private static final String COS_CR = "CR";
	private static final String COS_RCFON = "RCFON";
	private static final String COS_CFBD = "CFBD";
	private static final String COS_PSA = "PSA";
	private static final String COS_EFA = "EFA";
	private static final String COS_EFBD = "EFBD";
	private static final String COS_TTTO = "TTTO";
	private static final String COS_QCOO = "QCOO";
	private static final String COS_CCA = "CCA";
	private static final String COS_AE = "AE";
	private static final String COS_VC = "VC";
	private static final String FAC_ADL1 = "ADL1";
	private static final String FAC_ADL2 = "ADL2";
	private static final String FAC_ADL3 = "ADL3";
	private static final String FAC_ADPGL = "ADPGL";
	private static final String FAC_ACW = "ACW";
	private static final String FAC_ANNC = "ANNC";
	private static final String FAC_AB = "AB";
	private static final String FAC_ASSIST = "ASSIST";
	private static final String FAC_ATTD = "ATTD";
	private static final String FAC_AAR = "AAR";
	private static final String FAC_ARS1 = "ARS1";
	private static final String FAC_AUTOIN = "AUTOIN";
	private static final String FAC_ACA = "ACA";
	private static final String FAC_ACD = "ACD";
	private static final String FAC_AUXWRK = "AUXWRK";
	private static final String FAC_CASRA = "CASRA";
	private static final String FAC_CFABD = "CFABD";
	private static final String FAC_CFDBD = "CFDBD";
	private static final String FAC_CFALLBD = "CFALLBD";
	private static final String FAC_CP = "CP";
	private static final String FAC_CPUP = "CPUP";
	private static final String FAC_CDRA = "CDRA";
	private static final String FAC_CCOR = "CCOR";
	private static final String FAC_CC = "CC";
	private static final String FAC_DCP = "DCP";
	private static final String FAC_EECA = "EECA";
	private static final String FAC_EECD = "EECD";
	private static final String FAC_ECFABD = "ECFABD";
	private static final String FAC_ECFDBD = "ECFDBD";
	private static final String FAC_ECFAA = "ECFAA";
	private static final String FAC_HGBA = "HGBA";
	private static final String FAC_HGBD = "HGBD";
	private static final String FAC_LND = "LND";
	private static final String FAC_LWCCM = "LWCCM";
	private static final String FAC_LWCSM = "LWCSM";
	private static final String FAC_LWCMRL = "LWCMRL";
	private static final String FAC_LWCMRU = "LWCMRU";
	private static final String FAC_LOGIN = "LOGIN";
	private static final String FAC_LOGOUT = "LOGOUT";
	private static final String FAC_MANUAL = "MANUAL";
	private static final String FAC_MMC = "MMC";
	private static final String FAC_PASTE = "PASTE";
	private static final String FAC_PCCPNB = "PCCPNB";
	private static final String FAC_PCCPNU = "PCCPNU";
	private static final String FAC_PSAA = "PSAA";
	private static final String FAC_PSAD = "PSAD";
	private static final String FAC_PMA = "PMA";
	private static final String FAC_PMD = "PMD";
	private static final String FAC_PC = "PC";
	private static final String FAC_PROG = "PROG";
	private static final String FAC_RTP = "RTP";
	private static final String FAC_SSD = "SSD";
	private static final String FAC_SACA = "SACA";
	private static final String FAC_SACD = "SACD";
	private static final String FAC_SLA = "SLA";
	private static final String FAC_SLD = "SLD";
	private static final String FAC_SSCC = "SSCC";
	private static final String FAC_TDT = "TDT";
	private static final String FAC_TVM = "TVM";
	private static final String FAC_UCRA = "UCRA";
	private static final String FAC_UCRD = "UCRD";
	private static final String FAC_WPA = "WPA";
	private static final String TTI_MG = "MG";
	private static final String TTI_SP = "SP";
	private static final String TTI_SC = "SC";
	private static final String TAC_SD = "SD";
	private static final String VOICE_MAIL_HG = "HG";
	private static final String VOICE_MAIL_CP = "CP";
	// for ButtonAssg
	private static final String BA_BT = "BT";
	private static final String BA_FB = "FB";
	private static final String BA_SK = "SK";
	// Button Model
	private static final String BA_2402 = "2402";
	private static final String BA_2410 = "2410";
	private static final String BA_2420 = "2420";
	private static final String BA_4601 = "4601";
	private static final String BA_4602 = "4602";
	private static final String BA_4606 = "4606";
	private static final String BA_4610 = "4610";
	private static final String BA_4612 = "4612";
	private static final String BA_4620 = "4620";
	private static final String BA_4621 = "4621";
	private static final String BA_4622 = "4622";
	private static final String BA_4624 = "4624";
	private static final String BA_4625 = "4625";
	private static final String BA_4630 = "4630";
	private static final String BA_6402 = "6402";
	private static final String BA_6408 = "6408";
	private static final String BA_6416 = "6416";
	private static final String BA_6424 = "6424";
	private static final String BA_9650 = "9650";
	private static final String BA_9670 = "9670";
	private static final String BA_9640 = "9640";
	private static final String BA_1603 = "1603";
	private static final String BA_1608 = "1608";
	private static final String BA_1616 = "1616";
	/**
	 * exec appends one of the ERR_ suffixes, plus a sheet name where relevant, to ERR_0 and the
	 * source path to build the exception message.
	 */
	private static final String ERR_0 = "Invalid Custom Template: ";
	private static final String ERR_1 = " - Invalid Number of Sheets.";
	private static final String ERR_2 = " - Invalid Version.";
	private static final String ERR_3 = " - Invalid Sheet: ";
	private static final String ERR_OUTPUT = "Output File Error: ";
	/**
	 * The LOG_ prefixes start logged errors; LOG_DATATYPE is followed by "row#col" of the bad cell
	 * and LOG_ID by the unknown ID text.
	 */
	private static final String LOG_0 = "Not Found ID Pointer for sheet: ";
	private static final String LOG_1 = "Validating Version: ";
	private static final String LOG_2 = "Parsing ";
	private static final String LOG_DATATYPE = ": Invalid data type: ";
	private static final String LOG_ID = ": ID not found: ";
	private String m_sourceFile;// cust template excel source
	private String m_outFile;// custom property as destination
	private HSSFWorkbook m_wb;// poi workbook
	/**
	 * Holds two kinds of values: country codes map to Locale objects, and sheet-prefixed IDs such
	 * as "FAC.LOGIN" map to property key strings. Callers cast each value to the type they expect.
	 */
	private Hashtable m_idKeys;// ID keys
	/**
	 * Collects output lines in the order exec calls the parsers, and writeToFile sends its
	 * contents to disk.
	 */
	private StringBuffer m_outBuffer;// output buffer
	/**
	 * Stays null until isValidVersion finds a known country code; exec returns this value.
	 */
	private Locale m_country;// locale key value
	private AiwLogWriter m_logger;// aiw logger
	

	/**
	 * Opens the source file as a POI workbook before init and before the buffer exists. A missing
	 * file raises FileNotFoundException here, before any validation runs.
	 */
	private CustomTemplateParser(String source, String output,
			AiwLogWriter logger) throws FileNotFoundException, IOException {
		setSource(source);
		setOutput(output);
		setLogger(logger);
		FileInputStream in = new FileInputStream(source);
		POIFSFileSystem fs = new POIFSFileSystem(in);
		setWorkbook(new HSSFWorkbook(fs));
		init();
		m_outBuffer = new StringBuffer();
	}

	/**
	 * load ID keys
	 */
	private void init() {
		// Lookup keys are "<sheet>.<ID>", so the same ID text can mean different things on
		// different sheets. For example, "COS.CP", "FAC.CP" and "Voice Mail.CP" are three separate
		// entries.
		m_idKeys = new Hashtable();
		// locale ID keys
		m_idKeys.put(USA, Locale.US);
		m_idKeys.put(UK, Locale.UK);
		m_idKeys.put(FRANCE, Locale.FRANCE);
		m_idKeys.put(JAPAN, Locale.JAPAN);
		m_idKeys.put(AUSTRALIA, new Locale("en", "AU"));
		m_idKeys.put(MEXICO, new Locale("es", "MX"));
		m_idKeys.put(BRAZIL, new Locale("pt", "BR"));
		m_idKeys.put(GERMANY, new Locale("de", "DE"));
		m_idKeys.put(ITALY, new Locale("it", "IT"));
		m_idKeys.put(SPAIN, new Locale("es", "ES"));
		m_idKeys.put(RUSSIA, new Locale("ru", "RU"));
		// COS ID keys
		String tmp = COS + DOT;
		m_idKeys.put(tmp + COS_AC, ".autoCallback");
		m_idKeys.put(tmp + COS_CFAC, ".callFwdAllCalls");
		m_idKeys.put(tmp + COS_DP, ".dataPrivacy");
		m_idKeys.put(tmp + COS_PC, ".priorityCalling");
		m_idKeys.put(tmp + COS_CP, ".consolePermissions");
		m_idKeys.put(tmp + COS_OA, ".offHookAlert");
		m_idKeys.put(tmp + COS_CR, ".clientRoom");
		m_idKeys.put(tmp + COS_RCFON, ".restrictCallFwdOffNet");
		m_idKeys.put(tmp + COS_CFBD, ".callFwdBDA");
		m_idKeys.put(tmp + COS_PSA, ".personalStationAccess");
		m_idKeys.put(tmp + COS_EFA, ".extendedFwdAll");
		m_idKeys.put(tmp + COS_EFBD, ".extendedFwdBDA");
		m_idKeys.put(tmp + COS_TTTO, ".trkTransferOverride");
		m_idKeys.put(tmp + COS_QCOO, ".qsigCallOffer");
		m_idKeys.put(tmp + COS_CCA, ".contactClosureActivation");
		m_idKeys.put(tmp + COS_AE, ".automaticExclusion");
		m_idKeys.put(tmp + COS_VC, ".vipCaller");
		// FAC ID keys
		tmp = FAC + DOT;
		m_idKeys.put(tmp + FAC_ADL1, "FAC.AbbrDialingList1");
		m_idKeys.put(tmp + FAC_ADL2, "FAC.AbbrDialingList2");
		m_idKeys.put(tmp + FAC_ADL3, "FAC.AbbrDialingList3");
		m_idKeys.put(tmp + FAC_ADPGL, "FAC.AbbrDialPrgmGroup");
		m_idKeys.put(tmp + FAC_ACW, "FAC.AfterCallWork");
		m_idKeys.put(tmp + FAC_ANNC, "FAC.Announcement");
		m_idKeys.put(tmp + FAC_AB, "FAC.AnswerBack");
		m_idKeys.put(tmp + FAC_AAR, "FAC.AAR");
		m_idKeys.put(tmp + FAC_ARS1, "FAC.ARS1");
		m_idKeys.put(tmp + FAC_ASSIST, "FAC.Assist");
		m_idKeys.put(tmp + FAC_ATTD, "FAC.Attendant");
		m_idKeys.put(tmp + FAC_AUTOIN, "FAC.AutoIn");
		m_idKeys.put(tmp + FAC_ACA, "FAC.AutomaticCallbackAct");
		m_idKeys.put(tmp + FAC_ACD, "FAC.AutomaticCallbackDeact");
		m_idKeys.put(tmp + FAC_AUTOIN, "FAC.AutoIn");
		m_idKeys.put(tmp + FAC_AUXWRK, "FAC.AuxWork");
		m_idKeys.put(tmp + FAC_CFABD, "FAC.CallFwdBDAAct");
		m_idKeys.put(tmp + FAC_CFDBD, "FAC.CallFwdBDADeact");
		m_idKeys.put(tmp + FAC_CFALLBD, "FAC.CallFwdBDAAll");
		m_idKeys.put(tmp + FAC_CP, "FAC.CallPark");
		m_idKeys.put(tmp + FAC_CPUP, "FAC.CallPickup");
		m_idKeys.put(tmp + FAC_CASRA, "FAC.CASRemoteHold");
		m_idKeys.put(tmp + FAC_CDRA, "FAC.CDRAccountCode");
		m_idKeys.put(tmp + FAC_CCOR, "FAC.ChangeCOR");
		m_idKeys.put(tmp + FAC_CC, "FAC.ChangeCoverage");
		m_idKeys.put(tmp + FAC_DCP, "FAC.DirectedCallPickup");
		m_idKeys.put(tmp + FAC_EECA, "FAC.EnhancedEC500Act");
		m_idKeys.put(tmp + FAC_EECD, "FAC.EnhancedEC500Deact");
		m_idKeys.put(tmp + FAC_ECFABD, "FAC.ExtendedCallFwdBDAAct");
		m_idKeys.put(tmp + FAC_ECFDBD, "FAC.ExtendedCallFwdBDADeact");
		m_idKeys.put(tmp + FAC_ECFAA, "FAC.ExtendedCallFwdBDAAll");
		m_idKeys.put(tmp + FAC_HGBA, "FAC.HuntGroupBusyAct");
		m_idKeys.put(tmp + FAC_HGBD, "FAC.HuntGroupBusyDeact");
		m_idKeys.put(tmp + FAC_LND, "FAC.LastNumberDialed");
		m_idKeys.put(tmp + FAC_LOGIN, "FAC.Login");
		m_idKeys.put(tmp + FAC_LOGOUT, "FAC.Logout");
		m_idKeys.put(tmp + FAC_LWCCM, "FAC.LWCCancelMsg");
		m_idKeys.put(tmp + FAC_LWCSM, "FAC.LWCSendMsg");
		m_idKeys.put(tmp + FAC_LWCMRL, "FAC.LWCMsgRetrievalLock");
		m_idKeys.put(tmp + FAC_LWCMRU, "FAC.LWCMsgRetrievalUnlock");
		m_idKeys.put(tmp + FAC_MANUAL, "FAC.ManualIn");
		m_idKeys.put(tmp + FAC_MMC, "FAC.MeetMeConf");
		m_idKeys.put(tmp + FAC_PASTE, "FAC.Paste");
		m_idKeys.put(tmp + FAC_PCCPNB, "FAC.PerCallCPNBlocking");
		m_idKeys.put(tmp + FAC_PCCPNU, "FAC.PerCallCPNUnblocking");
		m_idKeys.put(tmp + FAC_PMA, "FAC.PostedMsgsAct");
		m_idKeys.put(tmp + FAC_PMD, "FAC.PostedMsgsDeact");
		m_idKeys.put(tmp + FAC_PSAA, "FAC.PsaAssociate");
		m_idKeys.put(tmp + FAC_PSAD, "FAC.PsaDissociate");
		m_idKeys.put(tmp + FAC_PC, "FAC.PriorityCalling");
		m_idKeys.put(tmp + FAC_PROG, "FAC.Program");
		m_idKeys.put(tmp + FAC_RTP, "FAC.RefreshTerminalParam");
		m_idKeys.put(tmp + FAC_SSD, "FAC.SelfStationDisplay");
		m_idKeys.put(tmp + FAC_SACA, "FAC.SendAllCallsAct");
		m_idKeys.put(tmp + FAC_SACD, "FAC.SendAllCallsDeact");
		m_idKeys.put(tmp + FAC_SLA, "FAC.StationLockAct");
		m_idKeys.put(tmp + FAC_SLD, "FAC.StationLockDeact");
		m_idKeys.put(tmp + FAC_SSCC, "FAC.StationSecurityCodeChange");
		m_idKeys.put(tmp + FAC_TDT, "FAC.TerminalDialUpTest");
		m_idKeys.put(tmp + FAC_TVM, "FAC.TransferToVoiceMail");
		m_idKeys.put(tmp + FAC_UCRA, "FAC.UserControlRestrictAct");
		m_idKeys.put(tmp + FAC_UCRD, "FAC.UserControlRestrictDeact");
		m_idKeys.put(tmp + FAC_WPA, "FAC.WhisperPageAct");
		// TTI ID keys
		tmp = TTI + DOT;
		m_idKeys.put(tmp + TTI_MG, "FAC.TTIMergeCode");
		m_idKeys.put(tmp + TTI_SP, "FAC.TTIMergeCodeSeparation");
		m_idKeys.put(tmp + TTI_SC, "TTI.SecurityCode");
		// "TAC.TAC" is the only TAC key. parseTAC completes the value "TrunkGroup." with the trunk
		// number and ".TAC", and the start digit read from the SD row goes in front of each data
		// value.
		m_idKeys.put(TAC + DOT + TAC, "TrunkGroup.");// special: SD
		// Voice Mail
		tmp = VOICE_MAIL + DOT;
		m_idKeys.put(tmp + VOICE_MAIL_HG, "HuntGroup.AUDIX.GroupNumber");// todo
		// fill out
		// HG
		m_idKeys.put(tmp + VOICE_MAIL_CP, "CoveragePath.AUDIX.number");// todo
		// fill out CP
		// ButtonAssg ID keys
		tmp = BUTTON_ASSG + DOT;
		m_idKeys.put(tmp + STAR, "Star");
		m_idKeys.put(tmp + POUND_SIGN, "Pound");
		m_idKeys.put(tmp + BA_BT, "Button.");
		m_idKeys.put(tmp + BA_FB, "FeatureButton.");
		m_idKeys.put(tmp + BA_SK, "SoftkeyButton.");
		// A model with a suffix is a separate key, so a cell must say "6408D+" rather than "6408"
		// to produce Station.6408DPLUS.
		m_idKeys.put(tmp + BA_2402, "Station.2402.");
		m_idKeys.put(tmp + BA_2420, "Station.2420.");
		m_idKeys.put(tmp + BA_2410, "Station.2410.");
		m_idKeys.put(tmp + BA_4601 + PLUS, "Station.4601PLUS.");
		m_idKeys.put(tmp + BA_4602 + PLUS, "Station.4602PLUS.");
		m_idKeys.put(tmp + BA_4606, "Station.4606.");
		m_idKeys.put(tmp + BA_4610, "Station.4610.");
		m_idKeys.put(tmp + BA_4612, "Station.4612.");
		m_idKeys.put(tmp + BA_4620, "Station.4620.");
		m_idKeys.put(tmp + BA_4621, "Station.4621.");
		m_idKeys.put(tmp + BA_4622, "Station.4622.");
		m_idKeys.put(tmp + BA_4624, "Station.4624.");
		m_idKeys.put(tmp + BA_4625, "Station.4625.");
		m_idKeys.put(tmp + BA_4630, "Station.4630.");
		m_idKeys.put(tmp + BA_6402, "Station.6402.");
		m_idKeys.put(tmp + BA_6402 + D, "Station.6402D.");
		m_idKeys.put(tmp + BA_6408, "Station.6408.");
		m_idKeys.put(tmp + BA_6408 + PLUS, "Station.6408PLUS.");
		m_idKeys.put(tmp + BA_6408 + D, "Station.6408D.");
		m_idKeys.put(tmp + BA_6408 + D + PLUS, "Station.6408DPLUS.");
		m_idKeys.put(tmp + BA_6416 + D + PLUS, "Station.6416DPLUS.");
		m_idKeys.put(tmp + BA_6424 + D + PLUS, "Station.6424DPLUS.");
		m_idKeys.put(tmp + BA_9650, "Station.9650.");
		m_idKeys.put(tmp + BA_9670 + G, "Station.9670G.");
		m_idKeys.put(tmp + BA_9640, "Station.9640.");
		m_idKeys.put(tmp + BA_1603, "Station.1603.");
		m_idKeys.put(tmp + BA_1608, "Station.1608.");
		m_idKeys.put(tmp + BA_1616, "Station.1616.");
	}

	private String getSource() {
		return m_sourceFile;
	}

	/**
	 * set the source name(cust template)
	 * 
	 * @param path
	 */
	private void setSource(String path) {
		m_sourceFile = path;
	}

	private String getOutput() {
		return m_outFile;
	}

	/**
	 * set the output name(cust property)
	 * 
	 * @param path
	 */
	private void setOutput(String path) {
		m_outFile = path;
	}

	private HSSFWorkbook getWorkbook() {
		return m_wb;
	}

	/**
	 * set the worksheet
	 * 
	 * @param hssfWB
	 */
	private void setWorkbook(HSSFWorkbook hssfWB) {
		m_wb = hssfWB;
	}

	private AiwLogWriter getLogger() {
		return m_logger;
	}

	/**
	 * set the AiwLogger
	 * 
	 * @param logger
	 */
	private void setLogger(AiwLogWriter logger) {
		m_logger = logger;
	}

	private Locale getCountry() {
		return m_country;
	}

	/**
	 * set the locale with one among the ID keys
	 * 
	 * @param locale
	 */
	private void setCountry(Locale locale) {
		m_country = locale;
	}

	/**
	 * check the number of sheet candidates
	 * 
	 * @return
	 */
	private boolean isValidNumOfSheet() {
		// Only an exact match counts; sheet names are not checked here, and a missing named sheet
		// shows up later as a NullPointerException inside a parser.
		return (getWorkbook().getNumberOfSheets() == TOTAL_SHEET);
	}

	/**
	 * get ID pointer
	 * 
	 * @param sheetName
	 * @param oneID
	 *            do not need multiple IDs per sheet
	 * @return
	 * @throws NullPointerException
	 */
	private String[] getIDPointer(String sheetName, boolean oneID)
			throws NullPointerException {
		// A missing sheet, row 0 or cell A1 leads to a NullPointerException here. Every caller
		// catches it and reports the sheet as invalid.
		HSSFSheet sheet = getWorkbook().getSheet(sheetName);
		HSSFRow row = sheet.getRow(ROW_ID_POINTER);
		HSSFCell cell = row.getCell(COL_ID_POINTER);
		// With oneID the text splits at the first "#" only, so "31#1" gives start row 31 and
		// column 1. Otherwise it splits at every "#", so "2#1#8" gives row 2 and columns 1 and 8.
		if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
			String[] result;
			if (oneID)
				result = cell.getStringCellValue().split(POUND_SIGN, 2);// inc
																		// {ID}#{cell}
			else
				result = cell.getStringCellValue().split(POUND_SIGN);// split{ID}
																		// and
																		// add{#cell}+...
			return result;
		} else {
			// A non-string pointer is logged and turned into a NullPointerException, so callers
			// handle it the same way as a missing pointer.
			getLogger().error(this, LOG_0 + sheetName);
			throw new NullPointerException();
		}
	}

	/**
	 * validate the country and its XLS-vesion
	 * 
	 * @return
	 */
	private boolean isValidVersion() {
		try {
			// The Intro pointer names the cell labelled IntroVersion; the version value must sit
			// in the next column of the same row.
			String[] pts = getIDPointer(INTRO, true);
			HSSFSheet sheet = getWorkbook().getSheet(INTRO);
			HSSFRow row = sheet.getRow(Integer.parseInt(pts[0]));
			int col = Integer.parseInt(pts[1]);
			HSSFCell cell = row.getCell(((short) col));
			if ((cell.getCellType() == HSSFCell.CELL_TYPE_STRING)
					&& (cell.getStringCellValue().equals(INTRO_VERSION))) {
				cell = row.getCell((short) (col + 1));
				if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
					// "AU_5.2" splits into "AU" and "5.2": the first part selects the Locale and
					// the second must equal SHEET_VERSION.
					String[] version = cell.getStringCellValue().split(
							UNDERSCORE, 2);
					if (!m_idKeys.containsKey(version[0]))
						return false;
					// The country is stored before the version is compared. A known country with
					// the wrong version still sets it, but exec then throws, so the value is never
					// returned.
					setCountry((Locale) m_idKeys.get(version[0]));
					if (version[1].equals(SHEET_VERSION))
						return true;
				}
			}
		} catch (NullPointerException e) {
			getLogger().error(this, LOG_1 + " " + e);
		}
		return false;
	}

	/*
	 * Section of parsing each sheet
	 */
	/**
	 * ID in one row and data in one row continously -> split -> start COS ID
	 * pointer#31: a1+b(ID),a2+b (data )...-> AC=a1
	 */
	private boolean parseCOS() {
		// Each row from the pointer row holds an ID in the pointer column followed by any number
		// of data cells to its right. Every data cell becomes its own numbered property.
		try {
			// inc ptr
			String[] pts = getIDPointer(COS, true);
			int rowNum = Integer.parseInt(pts[0]);
			int colNum = Integer.parseInt(pts[1]);
			HSSFSheet sheet = getWorkbook().getSheet(COS);
			int ir, ic;
			String key = null;// each ID has a unique key
			// start from the first row of the ID pointer
			for (ir = rowNum; ir <= sheet.getLastRowNum(); ir++) {
				HSSFRow row = sheet.getRow(ir);
				boolean foundID = false;
				// The first cell of each row is read as the ID and the rest as data; foundID
				// resets on every row.
				for (ic = colNum; ic < row.getLastCellNum(); ic++) {
					HSSFCell cell = row.getCell((short) ic);
					if (!foundID) {
						// check the ID first
						if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
							String id = cell.getStringCellValue();
							// End_ID is checked only after the lookup misses. Reaching it ends the
							// whole sheet with success, and later rows are ignored.
							if (!m_idKeys.containsKey(COS + DOT + id)) {
								if (id.equals(END_ID))
									return true;
								else {
									getLogger().error(this, LOG_2 + COS + LOG_ID + id);
									return false;
								}
							} else {
								// match
								key = (String) m_idKeys.get(COS + DOT + id);
								foundID = true;
							}
						} else {
							// A blank ID cell is not a string cell, so it also fails here; only
							// text is accepted in the ID column.
							getLogger().error(this, LOG_2 + COS + LOG_DATATYPE + ir + POUND_SIGN
									+ ic);
							return false;
						}
					} else {
						// The index counts data cells from zero. With pointer column 1, the ID is
						// in column 1 and data in column 2 gives index 2-1-1=0, producing
						// "COS.0.autoCallback=value". Blank data cells fail here.
						if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING)
							m_outBuffer.append(COS + DOT + (ic - colNum - 1)
									+ key + EQUAL_SIGN
									+ cell.getStringCellValue() + NEW_LINE);
						else {
							getLogger().error(this, LOG_2 + COS + LOG_DATATYPE + ir + POUND_SIGN
									+ ic);
							return false;
						}
					}
				}
			}
			// Running past the last row without an End_ID also counts as success.
			return true;
		} catch (NullPointerException e) {
			// A missing row or cell inside the scanned range, as well as a bad pointer, lands here
			// and makes the sheet invalid.
			getLogger().error(this, LOG_2 + COS + " " + e);
		}
		// TODO: the pointer is not found
		return false;
	}

	/**
	 * FAC, TTI, Voice Mail: ID + data in one blank, one row each -> COS ID
	 * pointer#1: ID + blank + data
	 * 
	 * @param name
	 * @return
	 */
	private boolean parseOnePerRow(String name) {
		// Used for FAC, TTI and Voice Mail, where each row has an ID in the pointer column and one
		// value in the next column.
		try {
			// inc ptr
			String[] pts = getIDPointer(name, true);
			int rowNum = Integer.parseInt(pts[0]);
			int colNum = Integer.parseInt(pts[1]);
			HSSFSheet sheet = getWorkbook().getSheet(name);
			int ir;
			// start from the first row of the ID pointer
			for (ir = rowNum; ir <= sheet.getLastRowNum(); ir++) {
				HSSFRow row = sheet.getRow(ir);
				// check the ID for each row till end of the sheet
				HSSFCell cell = row.getCell((short) colNum);
				if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
					String id = cell.getStringCellValue();
					// prepare ID key
					if (m_idKeys.containsKey(name + DOT + id)) {
						// match
						String key = (String) m_idKeys.get(name + DOT + id);
						// The value must be text, blank or numeric. A blank cell reads as an empty
						// string, so "LOGIN" with an empty value writes "FAC.Login=".
						cell = row.getCell((short) (colNum + 1)); // data
						// POI stores numbers such as 3278 as doubles; the int cast writes "3278"
						// instead of "3278.0" and drops any fraction.
						int cellType = cell.getCellType();
						if ((cellType == HSSFCell.CELL_TYPE_STRING)
								|| (cellType == HSSFCell.CELL_TYPE_BLANK)) {
							m_outBuffer.append(key + EQUAL_SIGN
									+ cell.getStringCellValue() + NEW_LINE);
						} else if (cellType == HSSFCell.CELL_TYPE_NUMERIC) {
							// 3278 is treated as numeric in poi
							// convert to int
							m_outBuffer.append(key
									+ EQUAL_SIGN
									+ ((int) cell.getNumericCellValue())
									+ NEW_LINE);
						} else {
							getLogger().error(this, LOG_2 + name + LOG_DATATYPE + ir + POUND_SIGN
									+ (colNum + 1));
							return false;
						}
					} else {
						// End_ID stops the scan and the method returns true; any rows below it are
						// never read.
						if (id.equals(END_ID))
							break;
						else {
							getLogger().error(this, LOG_2 + name + LOG_ID + id);
							return false;
						}
					}
				} else {
					getLogger().error(this,
							LOG_2 + name + LOG_DATATYPE + ir + POUND_SIGN + colNum);
					return false;
				}
			}
			return true;
		} catch (NullPointerException e) {
			getLogger().error(this, LOG_2 + name + " " + e);
		}
		// TODO: the pointer is not found
		return false;
	}

	/**
	 * SD + multi ID + multi data -> SD + comma + shift each ID col to the right
	 * by 1 -> while end_id stop searching
	 * 
	 * @return
	 */
	private boolean parseTAC() {
		// The pointer cell holds "SD#<row>", and the cell beside it holds the start digit. Trunk
		// rows begin at the row named after "SD#", not at the pointer row.
		try {
			// inc ptr
			String[] pts = getIDPointer(TAC, true);
			int rowNum = Integer.parseInt(pts[0]);
			int colNum = Integer.parseInt(pts[1]);
			HSSFSheet sheet = getWorkbook().getSheet(TAC);
			int ir;
			HSSFRow row = sheet.getRow(rowNum);
			// check the ID for each row of multiple column till end of the sheet
			HSSFCell cell = row.getCell((short) colNum);
			if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				// SD is the first ID on TAC
				// inc param#data
				String[] startDigitID = cell.getStringCellValue().split(
						POUND_SIGN, 2);
				// Only SD is accepted as the first ID; any other text fails the sheet.
				if (startDigitID[0].equals(TAC_SD)) {
					cell = row.getCell((short) (colNum + 1));
					int cellType = cell.getCellType();
					if ((cellType != HSSFCell.CELL_TYPE_STRING)
							&& (cellType != HSSFCell.CELL_TYPE_BLANK)) {
						getLogger().error(this, LOG_2 + TAC + LOG_DATATYPE + rowNum + POUND_SIGN
								+ (colNum + 1));
						return false;
					}
					// match - SD and param
					String startDigit = cell.getStringCellValue();
					// check the next ID in one row of multiple column
					// while moving on by its col-number
					for (ir = Integer.parseInt(startDigitID[1]); ir <= sheet
							.getLastRowNum(); ir++) {
						// Each trunk row holds "TAC#<n>" in the pointer column and its code in the
						// next column. Rows must be text until End_ID or the last row.
						row = sheet.getRow(ir);
						cell = row.getCell((short) colNum);
						if (cell.getCellType() != HSSFCell.CELL_TYPE_STRING) {
							getLogger().error(this, LOG_2 + TAC + LOG_DATATYPE + ir + POUND_SIGN
									+ colNum);
							return false;
						}
						String[] id = cell.getStringCellValue().split(POUND_SIGN,
								2);
						if (!m_idKeys.containsKey(TAC + DOT + id[0])) {
							if (id[0].equals(END_ID))
								break;
							else {
								getLogger().error(this, LOG_2 + TAC + LOG_ID + id[0]);
								return false;
							}
						} else {
							// match
							// inc prepared key
							String key = (String) m_idKeys.get(TAC + DOT + id[0]);
							// Example: start digit "9", ID "TAC#3" and code "01" give
							// "TrunkGroup.3.TAC=901". A blank code cell yields just the start
							// digit.
							cell = row.getCell((short) (colNum + 1));
							cellType = cell.getCellType();
							if ((cellType == HSSFCell.CELL_TYPE_STRING)
									|| (cellType == HSSFCell.CELL_TYPE_BLANK)) {
								// prepared SD + id +param
								m_outBuffer
										.append(key
												+ id[1] + DOT + TAC + EQUAL_SIGN
												+ startDigit
												+ cell.getStringCellValue()
												+ NEW_LINE);
							} else {
								getLogger().error(this, LOG_2 + TAC + LOG_DATATYPE + ir + POUND_SIGN
										+ (colNum + 1));
								return false;
							}
						}
					}
					// Both End_ID and running out of rows count as success.
					return true;
				} else {
					getLogger().error(this, LOG_2 + TAC + LOG_ID + startDigitID[0]);
					return false;
				}
			} else {
				getLogger().error(this, LOG_2 + TAC + LOG_DATATYPE + rowNum + POUND_SIGN
						+ colNum);
				return false;
			}
		} catch (NullPointerException e) {
			getLogger().error(this, LOG_2 + TAC + " " + e);
		}
		// TODO: the pointer is not found
		return false;
	}

	/**
	 * one row per ID + data -> start from ButtonAssg + ID pointer#2 moving
	 * right(6Col) -> while "GoTo#88"-->jump to the row#88
	 * 
	 * @param name
	 * @return
	 */
	private boolean parseButtonAssg(String name) {
		// A constant gate for the debug logs below: above 5 it logs each written button, above 8
		// each visited cell.
		int DEBUG = 0; // 0 - nondebug mode
		try {
			getLogger().debug(this, "Parsing tab='"+name+"'.");
			// inc name ptr
			String[] pts = getIDPointer(name, false);
			// 5X color (be careful for the exception)
			int rowNum = Integer.parseInt(pts[0]);
			// pts[0] is the start row and each later entry is a column. For "2#1#8", column 1 is
			// scanned from row 2, then column 8 from row 2 again.
			HSSFSheet sheet = getWorkbook().getSheet(name);
			int ir, ic;
			String pre_ID = BUTTON_ASSG + DOT;
			// shifts columns
			for (ic = 1; ic < pts.length; ic++) {
				// Each pointer column is scanned on its own; End_ID ends only the current column.
				int colNum = Integer.parseInt(pts[ic]);
				// shifts rows
				for (ir = rowNum; ir <= sheet.getLastRowNum();) {
					// ir moves only on a button row (one step down) or on GoTo (jump). Every other
					// outcome leaves the loop or the method.
					HSSFRow row = sheet.getRow(ir);
					HSSFCell cell = row.getCell((short) colNum);
					if (DEBUG >8) 
						getLogger().debug(this, "CELL(r,c)=("+rowNum+","+colNum+").");
					// A cell is either "<model>#<kind>#<number>", "GoTo#<row>" which jumps to that
					// zero-based row index, or End_ID. Any other text or a non-text cell fails the
					// sheet.
					if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
						// 3X color (be careful for the exception)
						String[] id = cell.getStringCellValue().split(POUND_SIGN, 3);
						if (DEBUG >8)
							getLogger().debug(this, "id='"+cell.getStringCellValue()+"'.");
						// The limit of 3 keeps a trailing "#" as the number. "4610#BT#3" gives
						// Station.4610., Button. and 3, while "4610#SK##" gives the parts "4610",
						// "SK" and "#", and "#" maps to Pound.
						if (m_idKeys.containsKey(pre_ID + id[0])) {
							// match
							String st_key = (String) m_idKeys.get(pre_ID + id[0]);
							if (m_idKeys.containsKey(pre_ID + id[1])) {
								String bt_key = (String) m_idKeys.get(pre_ID
										+ id[1]);
								String bt_num;
								// A number found among the ButtonAssg keys ("*" or "#") is
								// replaced by Star or Pound; anything else is copied as written.
								if (m_idKeys.containsKey(pre_ID + id[2])) {
									bt_num = (String) m_idKeys.get(pre_ID
											+ id[2]);
								} else {
									// numeric id
									bt_num = id[2];
								}
								// 1st button: button0
								cell = row.getCell((short) (colNum + 1));
								// The two cells to the right of the ID become suffixes .1 and .2.
								// For example, "Station.4610.Button.3.1=<col+1>" and
								// "Station.4610.Button.3.2=<col+2>"; blank cells give empty
								// values.
								int cellType = cell.getCellType();
								if ((cellType == HSSFCell.CELL_TYPE_STRING)
										|| (cellType == HSSFCell.CELL_TYPE_BLANK)) {
									// append [station][button_module].[button_id].1
									String button = st_key + bt_key + bt_num
									+ ".1" + EQUAL_SIGN
									+ cell.getStringCellValue() + NEW_LINE;
									m_outBuffer.append(button);
									if (DEBUG >5) 
										getLogger().debug(this, "1st button='"+button+"'.");
								} else {
									getLogger().error(this, LOG_2 + name + LOG_DATATYPE + ir
											+ POUND_SIGN + (colNum + 1));
									return false;
								}
								// 2nd button: button1 (?)
								cell = row.getCell((short) (colNum + 2));
								cellType = cell.getCellType();
								if ((cellType == HSSFCell.CELL_TYPE_STRING)
										|| (cellType == HSSFCell.CELL_TYPE_BLANK)) {
									// append [station][button_module].[button_id].2
									String button1 = st_key + bt_key + bt_num
									+ ".2"
									+ EQUAL_SIGN
									+ cell.getStringCellValue()
									+ NEW_LINE;
									m_outBuffer.append(button1);
									if (DEBUG >5) 
										getLogger().debug(this, "2nd button='"+button1+"'.");
								} else {
									getLogger().error(this, LOG_2 + name + LOG_DATATYPE + ir
											+ POUND_SIGN + (colNum + 2));
									return false;
								}
								// Advances only after both values are written, so a row's two
								// lines always appear together.
								ir++;
							} else {
								getLogger().error(this, LOG_2 + name + LOG_ID + id[1]);
								return false;
							}
						} else if (id[0].equals(GO_TO)) {
							// jump to row#[num]
							ir = Integer.parseInt(id[1]);
						} else if (id[0].equals(END_ID))
							break;
						else {
							getLogger().error(this, LOG_2 + name + LOG_ID + id[0]);
							return false;
						}
					} else {
						getLogger().error(this, LOG_2 + name + LOG_DATATYPE + ir + POUND_SIGN
								+ colNum);
						return false;
					}
				}
			}
			// Every pointer column finished through End_ID or the last row.
			return true;
		} catch (NullPointerException e) {
			getLogger().error(this, LOG_2 + name + " " + e);
		}
		// TODO: the pointer is not found
		return false;
	}

	/**
	 * output the buffer to file and close the stream
	 * 
	 * @return
	 * @throws IOException
	 * @todo modify to handle filesystem exception
	 */
	private String writeToFile() throws IOException {
		// Rewrites the buffer line by line with println, so the file uses the platform line
		// separator rather than the "\n" used in the buffer.
		String outFile = getOutput();
		File output = new File(outFile);
		try {
			BufferedReader in = new BufferedReader(new StringReader(m_outBuffer
					.toString()));
			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(
					output)));
			String temp;
			while ((temp = in.readLine()) != null)
				out.println(temp);
			out.flush();
			in.close();
			out.close();
			// PrintWriter does not throw on write errors, so checkError is the only way a failed
			// write becomes an IOException here.
			if (out.checkError())
				throw new IOException("Error writing file " + output.getName());
			return outFile;
		} catch (EOFException e) {
			// EOFException is an IOException subclass, so it is caught first and rethrown as a
			// plain IOException with the output prefix.
			String errMsg = ERR_OUTPUT + e.getMessage();
			getLogger().error(this, errMsg);
			throw new IOException(errMsg);
		} catch (IOException e) {
			getLogger().error(this, ERR_OUTPUT + e.getMessage());
			throw e;
		}

	}

	/**
	 * return the locale after the parsing service exit normally otherwise,
	 * raise a CustomTemplateException
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static Locale exec(String source, String output, AiwLogWriter logger)
			throws FileNotFoundException, IOException, CustomTemplateException {
		// create parser
		CustomTemplateParser ctp = new CustomTemplateParser(source, output,
				logger);

		// The same message grows with the reason for the first failing step. Steps run in a fixed
		// order and stop at the first failure, so later sheets are never checked.
		String errMsg = ERR_0 + source;
		/*
		 * Parse & Validate XLS framework
		 */
		if (!ctp.isValidNumOfSheet()) {
			errMsg += ERR_1;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		// Besides validating, this sets the country that exec returns at the end.
		if (!ctp.isValidVersion()) {
			errMsg += ERR_2;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		// COS lines go into the buffer first, followed by FAC, TTI, TAC, Voice Mail and then the
		// four button series, which fixes the line order of the output file.
		if (!ctp.parseCOS()) {
			errMsg += ERR_3 + COS;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseOnePerRow(FAC)) {
			errMsg += ERR_3 + FAC;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseOnePerRow(TTI)) {
			errMsg += ERR_3 + TTI;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseTAC()) {
			errMsg += ERR_3 + TAC;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseOnePerRow(VOICE_MAIL)) {
			errMsg += ERR_3 + VOICE_MAIL;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}

		/*
		 * Parse & Validate XLS ButtonAssg
		 */
		if (!ctp.parseButtonAssg(S_2400)) {
			errMsg += ERR_3 + S_2400;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseButtonAssg(S_4600)) {
			errMsg += ERR_3 + S_4600;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseButtonAssg(S_6400)) {
			errMsg += ERR_3 + S_6400;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}
		if (!ctp.parseButtonAssg(S_9600)) {
			errMsg += ERR_3 + S_9600;
			ctp.getLogger().error(ctp, errMsg);
			throw new CustomTemplateException(errMsg);
		}

		// Reached only when every check passed, so a failing template leaves the output file
		// untouched. The returned path is not used.
		ctp.writeToFile();

		// Non-null here, because isValidVersion only returns true after storing a known country.
		return ctp.getCountry();
	}

	/**
	 * test driver
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs exec once on a fixed sample template and prints any exception message instead of
		// rethrowing it.
		System.out.println("Start the Custom Template Parser");
		String path = "D:\\WizardsDocs\\5.2_9670G_9640_16XX\\";
		try {
			// "CustomProperty" has no directory, so the file is written to the current working
			// directory.
			exec(path + "CustomTemplate_AU-5_2-1.xls", "CustomProperty",
					new AiwLogger("custLog"));
			System.out.println("Finish the Custom Template Parser");
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
		} catch (IOException e) {
			System.out.println(e.getMessage());
		} catch (CustomTemplateException e) {
			System.out.println(e.getMessage());
		}
	}
}
