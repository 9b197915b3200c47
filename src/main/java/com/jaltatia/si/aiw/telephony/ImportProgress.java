package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.chia.Subscriber;
import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerImpl;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.MultipartParser;
import com.jaltatia.si.aiw.util.MultipartParserException;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * The ImportProgress class is responsible for providing the telephony import 
 * progress page view.
 * 
 */
public class ImportProgress extends ProgressBase implements PageViewInterface {

	/** The ID of this class. */
	public static final String PAGE_NAME = "telephony.Import";
	
	/** The title of this class. */
	private static final String TITLE = "Import Name/Number List Status";
	
	/** Variables for the file import status */
	private final int FILE_IMPORTED = 1;
	private final int FILE_NOT_IMPORTED_NEED_IMPORTING = 2;
	private final int FILE_NOT_IMPORTED_NO_NEED_IMPORTING = 3;

	/** Error code */
	private final int SUCCESS = 0;
	private final int ERROR = -1;
	
	/**
	 * Messages to be sent to output channel.
	 */
	public final String OUTPUT_MSG_FILE_IMPORT_START = "Telephony.ImportProgress.Msg.FileImport_Start";
	public final String OUTPUT_MSG_FILE_IMPORT_FINISH = "Telephony.ImportProgress.Msg.FileImport_Finish";
	public final String OUTPUT_MSG_CONFIG_START = "Telephony.ImportProgress.Msg.Configuration_Start";
	public final String OUTPUT_MSG_CONFIG_NO_STATION = "Telephony.ImportProgress.Msg.Configuration_without_stations";
	public final String OUTPUT_MSG_CONFIG_FINISH = "Telephony.Progress.Msg.Configuration_Finish";
	public final String OUTPUT_MSG_FILE_PARSING_START ="Telephony.ImportProgress.Msg.FileParsing_Start";
	public final String OUTPUT_MSG_FILE_PARSING_FINISH ="Telephony.ImportProgress.Msg.FileParsing_Finish";

	/** Uploaded file path */
	private String filePath = null;
	
	/** Voice Mail Name */
	private String audixExt = null;
	
	/** Uploaded file directory */
	private String fileDirectory = null;
	
	/** Uploaded file name */
	private String fileName = null;

	/** File import status */
	private int fileImportStatus = 0;
	
	/** Locale country */
	private String localeCountry = null;
	
	/** Hunt group members and chia subscribers */
	private Vector huntGroupMembers = null;
	private Vector chiaSuscribers = null;
	
	/** Error messages */
	private Vector parseErrors = null;
	
	/** Configured station data */
	private Vector stationVector = null;
	
	/** Session Manager */
	private SessionManager sessMgr = null;
	
	/** Logger */
	private AiwLogWriter logger = null;
	
	/** String Factory */
	private StringFactory stringFactory = null;
	
	/** Parameter Factory */
	private ParameterFactory defaultParamFactory = null;
	private ParameterFactory customParamFactory = null;

	/**
	 * Main process
	 * 
	 * @param sessMgr The session manager used for the current session
	 * @param req Servlet request object
	 * @param vCtx An object for passing data to the velocity template
	 * @return <b>null value</b> All data is set in the page context object
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		
		this.sessMgr = sessMgr;
		
		// initialize() the page
		try {
			if (initializeProgressPage(vCtx, req) == ERROR) {
				return null;
			}
		} catch (TelephonyException e) {
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("1");
			return null;
		}
	
		// Upload a data sheet (if needed)
		if (fileImportStatus == FILE_NOT_IMPORTED_NEED_IMPORTING) {
			output(stringFactory.get(OUTPUT_MSG_CONFIG_NO_STATION));
			
		} else if (fileImportStatus == FILE_IMPORTED) {
			output(stringFactory.get(OUTPUT_MSG_FILE_IMPORT_START));
			sleep(1);
			try {
				// Copy the uploaded file to the temp directory
				uploadFile(sessMgr, req);

				output(stringFactory.get(OUTPUT_MSG_FILE_IMPORT_FINISH));
				
				// Parse the file
				parseFile();
				
				// Delete the temporary file
				deleteFile();

				// Remove hunt group members
				removeHuntGroupMembers();
				
				// Change the trunk group incoming destination to the attendant (JP only)
				changeTrunkGroupIncomingDestination();
				
				// Remove managed stations
				removeStations();

				// Configure the Stations
				configureStations();
				
				// Configure Hunt group extensions
				configureHuntGroupMembers();

			} catch (TelephonyException e){
				
				int errorCode = e.getErrorID();
				
				if (errorCode == TelephonyResultCode.INVALID_FILE_FORMAT){
					logger.error(this, "Invalid file contents.");
					sessMgr.setAttribute("telephonyFileParsingError", setErrorMessage());
				} else {
					logger.error(this, "Failed to configure telephony. Error NO:" + errorCode);
				}

				// Delete the temporary file if it is still there
				if (fileName != null && isInsideDirectory(fileDirectory, fileName) && new File(fileDirectory, fileName).exists()) {
					deleteFile();
				}

				// Change step status
				sessMgr.setLastError(errorCode);
				sessMgr.setLastErrorData(e.getErrorMsg());
				redirect("1");
				return null;
			}
		}
		
		try {
			// Configure the Partition Routing Table
			output(stringFactory.get(OUTPUT_MSG_CONFIG_START));
			configurePartitionRouteTable();
			
			// Configure the Trunk Groups
			configureTrunkGroups();
			
			// Configure the Route Patterns
			configureRoutePatterns();
	
			// Save a translation
			saveTranslation();
			
			updatePersistentData();
	
			output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));
			sleep(1);
		} catch (TelephonyException e) {
			
			// Change step status
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("1");

			return null;
		}

		// Set step status to done
		redirect("0");
		updatePageStatusToSessMgr();
		
		return null;
	}

	/**
	 * Initializes the telephony progress page.<p>
	 * 
	 * @param vCtx Velocity template context
	 * @param req HttpServletRequest
	 *  
	 * @return SUCCESS Completed successfully
	 * @return ERROR Failed to complete
	 * 
	 * @exception TelephonyException
	 */
	private int initializeProgressPage(Context vCtx, HttpServletRequest req) throws TelephonyException {
		
		Locale locale = null;

		stringFactory = sessMgr.getStringFactory();
		logger = sessMgr.getLogger();

		setTitle(TITLE);

		// Used to run output method to output message.
		if (!init(sessMgr, vCtx)) {
			return ERROR;
		}
		
		// Get imported file name and file path
		String importFile = req.getParameter("telephonyImportFileName");
		filePath = req.getParameter("telephonyFilePathName");

		logger.debug(this, "IMPORT_FILE:" + importFile);
		logger.debug(this, "FILE_PATH:" + filePath);
		
		// Get the status of imported file
		fileImportStatus = getFileImportStatus(importFile);
		
		// Create a default ParameterFactory
		try {
			locale = (java.util.Locale)sessMgr.getPersistentObject("telephonyLocale");
			defaultParamFactory = new ParameterFactory("AIWTelephonyBundle", locale, logger);
		} catch (Exception e) {
			logger.error(this, "Failed to get a persistent object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
		
		// Create a custom ParameterFactory if there is one
		try {
			String propertyFile = sessMgr.getAttribute("telephonyTemplatePropertyFileType");
			if (propertyFile!=null && propertyFile.equals("custom")) {
				String customFileName = sessMgr.getAttribute("telephonyCustomFileName");
				customParamFactory = new ParameterFactory();
				customParamFactory.setCustomBundle(customFileName, logger);
			}
		} catch (MissingResourceException e) {
			logger.error(this, "Failed to get the custom template property.");
			throw new TelephonyException(TelephonyResultCode.MISSING_CUSTOM_RESOURCE_ERROR, e.getMessage());
		}

		// Get the Locale country
		localeCountry = locale.getCountry();
		
		return SUCCESS;
	}
	
	/**
	 * Gets a status of the imported file
	 * 
	 * @param importFile The status of the imported file
	 * 
	 * @return FILE_IMPORTED A file path was given
	 * @return FILE_NOT_IMPORTED_NEED_IMPORTING No file path was given and importFile is "no"
	 * @return FILE_NOT_IMPORTED_NO_NEED_IMPORTING Otherwise
	 */
	private int getFileImportStatus(String importFile) {
		sessMgr.getAttribute("telephonyImportFileName");

		if (filePath != null && filePath.trim().length() > 0) {
			return FILE_IMPORTED;
		} else if (importFile.equals("no")) {
			return FILE_NOT_IMPORTED_NEED_IMPORTING;
		} else {
			return FILE_NOT_IMPORTED_NO_NEED_IMPORTING;
		}
	}

	/**
	 * Stores the uploaded file to the temporary directory
	 * 
	 * @param sessMgr SessionManager
	 * @param req HttpServeletRequest
	 * 
	 * @exception TelephonyException
	 */
	private void uploadFile(SessionManager sessMgr, HttpServletRequest req) throws TelephonyException {
		InputStream in = null;
		String contentType = req.getContentType();
		int contentLength = req.getContentLength();

		MultipartParser parser = new MultipartParser();
		Properties params = new Properties();

		fileDirectory = parser.getOutputDirectory();

		// Upload the file
		try {
			in = req.getInputStream();
			parser.parse(contentType, contentLength, in, params);
		} catch (Exception e) {

			if (e instanceof MultipartParserException) {
				MultipartParserException mException = (MultipartParserException) e;
				int errorID = mException.getErrorCode();

				logger.error(this, "Failed to upload a file. Error code:" + errorID);
			}
			
			throw new TelephonyException(TelephonyResultCode.FILE_UPLOAD_ERROR, e.getMessage());
		}
	}
	
	/**
	 * Extracts a file name out of a file path
	 * 
	 * @return fileName  File Name
	 */
	private String extractFileName() {
		int numTokens = 0;
		String token = null;

		StringTokenizer tokenizer = new StringTokenizer(filePath, "\\/");
		numTokens = tokenizer.countTokens();
		for (int i = 0; i < numTokens; i++){
			token = tokenizer.nextToken();
		}

		logger.debug(this, "Parsed file:" + fileDirectory + "/" + token);
		
		return token;
	}
	
	/**
	 * Deletes the uploaded file
	 */
	private void deleteFile() {
		File file = new File(fileDirectory, fileName);
		
		boolean result = file.delete();
		if (!result){
			logger.error(this, "Failed to delete the imported file");
		}
	}

	/**
	 * Parses the imported file
	 * 
	 * @throws TelephonyException
	 */
	private void parseFile() throws TelephonyException {
		FileParserInterface fileParser = null;
		FileParsingResult fileParsingResult = null;
		int ipPhoneLimit = 0;
		int maxVoicemailPort = 0;
		int maxVoicemailBox = 0;
		String incomingExt = null;
		Vector extRangeSetVector = null;
		
		ipPhoneLimit = getIPphoneLimit();
		maxVoicemailPort = getMaxVoiceMailPort();
		maxVoicemailBox = getMaxVoiceMailBox();
		audixExt = sessMgr.getAttribute("telephonyVoiceMailName");
		incomingExt = sessMgr.getAttribute("telephonyIncomingExtensionName");
		extRangeSetVector = getExtensionRangeSet();
		
		// Get a file name out of the file path
		fileName = extractFileName();
		
		if (!isInsideDirectory(fileDirectory, fileName)) {
			logger.error(this, "Cannot parse the excel file");
			throw new TelephonyException(TelephonyResultCode.EXCEL_PARSING_ERROR, "Invalid file name");
		}
		
		try {
			output(stringFactory.get(OUTPUT_MSG_FILE_PARSING_START));
			fileParser = new ExcelFileParser(fileDirectory + "/" + fileName, audixExt, incomingExt, extRangeSetVector, ipPhoneLimit, maxVoicemailPort, maxVoicemailBox, logger);
			fileParsingResult = fileParser.parse();

		} catch (IOException e) {
			logger.error(this, "Cannot parse the excel file");
			throw new TelephonyException(TelephonyResultCode.EXCEL_PARSING_ERROR, e.getMessage());
		} catch (FileParsingException e) {
			logger.error(this, "Cannot parse the excel file");
			if (e.getErrorID() == TelephonyResultCode.INVALID_SPREADSHEET_TYPE) {
				throw new TelephonyException(TelephonyResultCode.INVALID_SPREADSHEET_TYPE,e.getErrorMsg());
			} else if (e.getErrorID() == TelephonyResultCode.INVALID_SPREADSHEET_VERSION) {
				throw new TelephonyException(TelephonyResultCode.INVALID_SPREADSHEET_VERSION,e.getErrorMsg());
			} else {
				throw new TelephonyException(TelephonyResultCode.EXCEL_PARSING_ERROR,e.getErrorMsg());
			}
		}

		parseErrors = fileParsingResult.getErrorVector();
		stationVector = fileParsingResult.getStationVector();

		if (!parseErrors.isEmpty()){
			logger.error(this, "Invalid file format");
			throw new TelephonyException(TelephonyResultCode.INVALID_FILE_FORMAT);
		}
		
		if (parseErrors.isEmpty() && stationVector.isEmpty()){
			logger.error(this, "No valid data in the file.");
			throw new TelephonyException(TelephonyResultCode.NO_DATA_IN_FILE);
		}

		output(stringFactory.get(OUTPUT_MSG_FILE_PARSING_FINISH));
	}
	
	/**
	 * Checks that a file name resolves to a file within the given directory
	 * 
	 * @param directory The directory
	 * @param name The file name
	 * @return true if the file lies within the directory
	 */
	private boolean isInsideDirectory(String directory, String name) {
		if (name == null) {
			return true;
		}
		try {
			File base = new File(directory).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Gets the extension range set
	 * 
	 * @exception TelephonyException
	 */
	private Vector getExtensionRangeSet() throws TelephonyException {
		try {
			return (Vector)sessMgr.getPersistentObject("telephonyStationExtensionRange");
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent LOCALE object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}

	/**
	 * Builds an HTML error message from the parse errors
	 * 
	 * @return A error message
	 */
	private String setErrorMessage() {

		logger.debug(this, "Parsing failed because of the following errors:");

		StringBuffer errorMsg = new StringBuffer();
		RowParsingError rowParsingError = null;
		String invalidData = null;
		String tab = "   ";
		String newLine = "<br>";
		String boldStart = "<B>";
		String boldEnd = "</B>";
		
		int length = parseErrors.size();
		int extensionError = 0;
		int nameError = 0;
		int nativeNameError = 0;
		int nativeNameLanError = 0;
		int typeError = 0;
		int displayLanError = 0;
		int cosError = 0;
		int voicemailError = 0;
		int roomError = 0;
		int corError = 0;
		int coveragePathOneError = 0;
		int coveragePathTwoError = 0;
		int ipSoftphoneError = 0;
		int otherError = 0;

		errorMsg.append(newLine);

		// Generate an error message
		for (int i = 0; i < length; i++) {
			rowParsingError = (RowParsingError) parseErrors.elementAt(i);

			invalidData = rowParsingError.getInvalidRowData();

			extensionError = rowParsingError.getExtensionError();
			nameError = rowParsingError.getNameError();
			nativeNameError = rowParsingError.getNativeNameError();
			nativeNameLanError = rowParsingError.getNativeNameLanguageError();
			typeError = rowParsingError.getTypeError();
			displayLanError = rowParsingError.getDisplayLanguageError();
			cosError = rowParsingError.getCOSError();
			voicemailError = rowParsingError.getVoicemailError();
			roomError = rowParsingError.getRoomError();
			corError = rowParsingError.getCORError();
			coveragePathOneError = rowParsingError.getCoveragePathOneError();
			coveragePathTwoError = rowParsingError.getCoveragePathTwoError();
			ipSoftphoneError = rowParsingError.getIPSoftPhoneError();
			otherError = rowParsingError.getOtherError();

			errorMsg.append(boldStart);
			errorMsg.append(invalidData);
			errorMsg.append(boldEnd);
			errorMsg.append(newLine);
			
			int error = 0;

			// Set error populations
			for (int j = 0; j < 14; j++) {
				switch (j) {
					case 0:
						if (extensionError != 0){
							error = extensionError;
						}
						break;
					case 1:
						if (nameError != 0){
							error = nameError;
						}
						break;
					case 2:
						if (nativeNameError != 0){
							error = nativeNameError;
						}
						break;
					case 3:
						if (nativeNameLanError != 0){
							error = nativeNameLanError;
						}
						break;
					case 4:
						if (typeError != 0){
							error = typeError;
						}
						break;
					case 5:
						if (displayLanError != 0){
							error = displayLanError;
						}
						break;
					case 6:
						if (cosError != 0){
							error = cosError;
						}
						break;
					case 7:
						if (voicemailError != 0){
							error = voicemailError;
						}
						break;
					case 8:
						if (roomError != 0){
							error = roomError;
						}
						break;
					case 9:
						if (corError != 0){
							error = corError;
						}
						break;
					case 10:
						if (coveragePathOneError != 0){
							error = coveragePathOneError;
						}
						break;
					case 11:
						if (coveragePathTwoError != 0){
							error = coveragePathTwoError;
						}
						break;
					case 12:
						if (ipSoftphoneError != 0){
							error = ipSoftphoneError;
						}
						break;
					case 13:
						if (otherError != 0){
							error = otherError;
						}
						break;
				}

				// Append an error message
				if (error != 0){
					errorMsg.append(tab);
					errorMsg.append(sessMgr.getErrorFactory().get(new Integer(error).toString()));
					errorMsg.append(newLine);
					error = 0;
				}
			}
			
			errorMsg.append(newLine);
		}

		logger.debug(this, " "+errorMsg.toString());
		
		return errorMsg.toString();
	}
	
	/**
	 * Removes hunt group members from the configured hunt group   
	 * 
	 * @exception TelephonyException
	 */
	private void removeHuntGroupMembers() throws TelephonyException {
		HuntGroupInterface huntGroup = null;
		Vector configuredHuntGroup = null;

		// Create a HuntGroup Interface
		try {
			huntGroup = (HuntGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("HuntGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		// Get configured hunt group vector
		try {
			configuredHuntGroup = (Vector)sessMgr.getPersistentObject("telephonyConfiguredHuntGroup");
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent configured hunt group Vector object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
		
		HuntGroupConfigImpl huntGroupConfigImpl = new HuntGroupConfigImpl(huntGroup, configuredHuntGroup, logger);

		huntGroupConfigImpl.removeHuntGroupMembers();

	}
	
	/**
	 * Changes Incoming Destination to attendant (JP only) 
	 * 
	 * @exception TelephonyException
	 */
	private void changeTrunkGroupIncomingDestination() throws TelephonyException {
		TrunkGroupInterface trunkGroup = null;
		
		// Currently this process is for JP only
		if (!localeCountry.equals("JP")){
			return;
		}

		// Create a TrunkGroup Interface
		try {
			trunkGroup = (TrunkGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		TrunkGroupConfigImpl trunkGroupConfigImpl = new TrunkGroupConfigImpl(trunkGroup, logger);

		trunkGroupConfigImpl.changeTrunkGroupIncomingDestination("attd");
	}

	/**
	 * Removes the managed stations
	 * 
	 * @exception TelephonyException
	 */
	private void removeStations() throws TelephonyException {
		StationInterface station = null;
		ListStationInterface listStation = null;

		// Create a Station Interface
		try {
			station = (StationInterface) sessMgr.getInterfaceFactory().createAdminInterface("Station");
			listStation = (ListStationInterface) sessMgr.getInterfaceFactory().createAdminInterface("ListStation");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		StationConfigImpl stationConfigImpl = new StationConfigImpl(station, logger);

		stationConfigImpl.removeStations(listStation);
		
		// Clear the stored hunt group members and chia subscribers
		try {
			sessMgr.storePersistentObject("telephonyHuntGroupMember", new Vector());
			sessMgr.storePersistentObject("telephonyCHIAsubscriber", new Vector());
		} catch (Exception e) {
			logger.error(this, "Failed to save the CONFIGURED_HUNT_GROUP persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

	}
	
	/**
	 * Configures stations
	 * 
	 * @exception TelephonyException
	 */
	private void configureStations() throws TelephonyException {
		StationConfigInterface stationConfigImpl = null;
		StationInterface station = null;

		// Create a Station Interface
		try {
			station = (StationInterface) sessMgr.getInterfaceFactory().createAdminInterface("Station");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		// Create a StationConfigImpl class by appending the locale country to the class name
		try {
			Class object = Class.forName("com.jaltatia.si.aiw.telephony.StationConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
			Constructor constructor = object.getConstructor(parameterTypes);
			Object[] parameter = {station, logger};

			stationConfigImpl = (StationConfigInterface) constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a Station class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}
		
		// Add stations and get errors and hunt group members
		StationConfigResult result = stationConfigImpl.config(defaultParamFactory, customParamFactory, stationVector, audixExt);

		Vector errorVector = result.getErrors();

		if (errorVector == null) {
			huntGroupMembers = result.getHuntGroupMembers();
			chiaSuscribers = result.getChiaSubscribers();
			
			// With fewer than 300 voice mail boxes (PE), change the messaging
			// subscribers' stations to use QSIG MWI
			
			// Find out the number of voice mail boxes on this system
			ServerInterface serverImpl=null;
			try {
				serverImpl = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
			} catch (Exception e) {
				sessMgr.getLogger().error(this, "InterfaceFactory.createServerInterface(\"Server\") Failed!");
				throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
			}
			int numVMBox = serverImpl.getMaxVoiceMailBox();
			logger.debug(this, "No. of voice mail boxes is: "+ numVMBox);
			if( numVMBox < 300)
			{	
				logger.debug(this, "This is PE, so change stations now!");
				
				int length = chiaSuscribers.size();
				logger.debug(this, "No. of messaging subscribers are: "+ length);
				Subscriber s;
				for (int i = 0; i < length; i++) { 
					s = (Subscriber) chiaSuscribers.elementAt(i);
					String extension = s.getExtension();
					logger.debug(this, "Extension to change for PE is: "+ extension);
					try {
						//Change the station now
						station.setExtension(extension);
						station.display();	
						station.setLWCReception("spe");
						station.setMWIServedUserType("qsig-mwi");
						station.change();
						logger.debug(this, "Extension changed for PE!!");
					} catch (OssiNullPointerException e) {
						logger.error(this, "Failed to change station configuration.");
						throw new TelephonyException(TelephonyResultCode.ADD_STATION_ERROR, e.getMessage());
					} catch (OssiAdminException e) {
						logger.error(this, "Failed to change station configuration.");
						throw new TelephonyException(TelephonyResultCode.ADD_STATION_ERROR, e.getMessage());
					}
				}
			}
			return;
		}

		// Create station error messages
		StringBuffer errorMsg = new StringBuffer();
		int numError = errorVector.size();
		StationError stationError = null;

		for (int i = 0; i < numError; i++) {
			stationError = (StationError) errorVector.elementAt(i);

			errorMsg.append("Failed EXT:");
			errorMsg.append(stationError.getExtension());
			errorMsg.append(":");
			errorMsg.append(new Integer(stationError.getErrorID()).toString());
			errorMsg.append(":");
			errorMsg.append(stationError.getMsg());
			errorMsg.append("\n");
		}
		
		logger.error(this, errorMsg.toString());
		
		throw new TelephonyException(TelephonyResultCode.ADD_STATION_ERROR, errorMsg.toString());
	}
	
	/**
	 * Configures hunt group extensions  
	 * 
	 * @exception TelephonyException
	 */
	private void configureHuntGroupMembers() throws TelephonyException {
		HuntGroupInterface huntGroup = null;
		Vector configuredHuntGroup = null;

		// Create a HuntGroup Interface
		try {
			huntGroup = (HuntGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("HuntGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 
		
		// Get configured hunt group (existing hunt group) vector
		try {
			configuredHuntGroup = (Vector)sessMgr.getPersistentObject("telephonyConfiguredHuntGroup");
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent configured hunt group Vector object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		HuntGroupConfigImpl huntGroupConfigImpl = new HuntGroupConfigImpl(huntGroup, configuredHuntGroup, huntGroupMembers, logger);

		huntGroupConfigImpl.addHuntGroupMembers();
	}
	
	/**
	 * Configures trunk groups
	 * 
	 * @exception TelephonyException
	 */
	private void configureTrunkGroups() throws TelephonyException {
		TrunkGroupInterface trunkGroup = null;
		SysCustOptionsInterface sysCustOpt = null;
		TrunkGroupConfigInterface trunkGroupConfigImpl = null;
		StationInterface station = null;

		// Create the TrunkGroup, SysCustOptions and Station Interfaces
		try {
			trunkGroup = (TrunkGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
			sysCustOpt = (SysCustOptionsInterface) sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
			station = (StationInterface) sessMgr.getInterfaceFactory().createAdminInterface("Station");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		// Create a TrunkGroupConfigImpl class by appending the locale country to the class name
		try {
			Class object = Class.forName("com.jaltatia.si.aiw.telephony.TrunkGroupConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
			Constructor constructor = object.getConstructor(parameterTypes);
			Object[] parameter = {defaultParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger};

			trunkGroupConfigImpl = (TrunkGroupConfigInterface) constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a Trunk Group class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}

		// Set the incoming extension for JP and Aus
		if (localeCountry.equals("JP") || localeCountry.equals("AU")){
			String incomingExt = sessMgr.getAttribute("telephonyIncomingExtensionName");

			if (incomingExt.length() > 0) {
				StationConfigImpl stationConfigImpl = new StationConfigImpl(station, logger);
				boolean result = stationConfigImpl.doesTheStationExist(incomingExt);
				
				if (result) {
					trunkGroupConfigImpl.setIncomingExtension(incomingExt);
				} else {
					trunkGroupConfigImpl.setIncomingExtension("");
				}
			} else {
				trunkGroupConfigImpl.setIncomingExtension("");
			}
		}

		// config() trunk groups
		trunkGroupConfigImpl.config();
	}
	
	/**
	 * Configures route patterns
	 * 
	 * @exception TelephonyException
	 */
	private void configureRoutePatterns() throws TelephonyException {
		RoutePatternInterface route = null;
		TrunkGroupInterface trunkGroup = null;
		RoutePatternConfigInterface routePatternConfigImpl = null;
		
		// Create the RoutePattern and TrunkGroup Interfaces
		try {
			route = (RoutePatternInterface) sessMgr.getInterfaceFactory().createAdminInterface("RoutePattern");
			
			trunkGroup = (TrunkGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		// Create a RoutePatternConfigImpl class by appending the locale country to the class name
		try {
			Class object = Class.forName("com.jaltatia.si.aiw.telephony.RoutePatternConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
			Constructor constructor = object.getConstructor(parameterTypes);
			Object[] parameter = {defaultParamFactory, route, trunkGroup, logger};

			routePatternConfigImpl = (RoutePatternConfigInterface) constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a Route Pattern class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}

		logger.debug(this, "Running config() of class '"+routePatternConfigImpl.getClass().getName()+"'.");
	
		// config() route patterns
		routePatternConfigImpl.config();
	}

	/**
	 * Configures Partition Route Table
	 * 
	 * @exception TelephonyException
	 */
	private void configurePartitionRouteTable() throws TelephonyException {
		PartitionRouteTableInterface partitionRouteTable = null;
		PartitionRouteTableConfigInterface partitionRouteTableConfigImpl = null;
		
		// Create a PartitionRouteTable Interface
		try {
			partitionRouteTable = (PartitionRouteTableInterface) sessMgr.getInterfaceFactory().createAdminInterface("PartitionRouteTable");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		// Create a PartitionRouteTableConfigImpl class by appending the locale country to the class name
		try {
			Class object = Class.forName("com.jaltatia.si.aiw.telephony.PartitionRouteTableConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")};
			Constructor constructor = object.getConstructor(parameterTypes);
			Object[] parameter = {defaultParamFactory, partitionRouteTable, logger};

			partitionRouteTableConfigImpl = (PartitionRouteTableConfigInterface) constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a Route Pattern class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}

		logger.debug(this, "Running config() of class '"+partitionRouteTableConfigImpl.getClass().getName()+"'.");
	
		// config() partition route table
		partitionRouteTableConfigImpl.config();
	}
	
	/**
	 * Returns the IP phone limit
	 * 
	 * @return The IP phone limit
	 * 
	 * @exception TelephonyException
	 */
	private int getIPphoneLimit() throws TelephonyException {
		SysCustOptionsInterface sysCustOpt = null;

		try {
			sysCustOpt = (SysCustOptionsInterface) sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		try {
			sysCustOpt.display();
			
			int ipLimit = sysCustOpt.getIpPhoneLimit();

			logger.debug(this, "IP phone limit = "+ipLimit);

			return ipLimit;
			
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get the IP phone limit");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to get the IP phone limit");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}
	}
	
	/**
	 * Returns the maximum number of Voice Mail port
	 * 
	 * @return The maximum number of Voice Mail port
	 */
	private int getMaxVoiceMailPort() {

		ServerImpl server = new ServerImpl();

		return server.getMaxVoiceMailPort();
	}

	/**
	 * Returns the maximum number of Voice Mail boxes
	 * 
	 * @return The maximum number of Voice Mail boxes
	 */
	private int getMaxVoiceMailBox() {

		ServerImpl server = new ServerImpl();

		return server.getMaxVoiceMailBox();
	}

	/**
	 * This function is called when the configuration is done successfully
	 * to set the import status, file name on the  session and persistent space.
	 * 
	 * @exception TelephonyException
	 */
	private void updatePersistentData() throws TelephonyException {

		if (fileImportStatus == FILE_NOT_IMPORTED_NEED_IMPORTING) {
			// Store the telephony import status
			sessMgr.setAttribute("telephonyImportFileName", "true");
		} else {
			sessMgr.setAttribute("telephonyImportFileName", "false");
		}

		// Store the file path
		sessMgr.setAttribute("telephonyFilePathName", filePath);

		// Mark the subscribers as changed
		sessMgr.setAttribute("telephonyIsSubscriberChanged","true");
		
		try {
			if (fileImportStatus == FILE_IMPORTED) {
				// Store hunt group members to the persistent object space
				sessMgr.storePersistentObject("telephonyHuntGroupMember", huntGroupMembers);
	
				// Store chia subscribers
				sessMgr.storePersistentObject("telephonyCHIAsubscriber", chiaSuscribers);
			}
		} catch (Exception e) {
			logger.error(this, "Failed to save the persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}		
	}

	/**
	 * Saves translation
	 * 
	 * @exception TelephonyException 
	 */
	private void saveTranslation() throws TelephonyException {
		logger.debug(this, "Going to save translation");
		
		ServerInterface svrIf = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");
		if (svrIf == null) {
			logger.error(this, "Failed to save a translation");
			throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
		}

		if(svrIf.saveTrans() == false) {
			logger.error(this, "Failed to save a translation");
			throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
		}
	}
	
	/**
	 * Updates page status
	 */
	private void updatePageStatusToSessMgr() {
		try {
			if (fileImportStatus == FILE_NOT_IMPORTED_NEED_IMPORTING) {
			} else sessMgr.setSubstepStatus(PAGE_NAME, SessionManager.COMPLETE);
		} catch (Exception e) {
			logger.error(this, e);
		} finally {
			// Update step status with session manager
			try {
				sessMgr.save();
			} catch (SessionIOException e1) {
				logger.error(this, "Failed to save session step.");
			}
		}
	}
}
