package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.MultipartParser;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

/**
 * The work of an EPW (pre-installation worksheet) import that ImportEpwProgress drives: the
 * upload of the .xls file, its sheets, the EpwData sheet's values as session attributes, the
 * alarming data and the error report.
 * <p>
 * The EpwData sheet holds one value a row: the sheet of the worksheet the user filled it in
 * (column A), the field's label there (B), the session attribute it sets (C) and its value (D).
 * Rows without an attribute name are skipped. The attribute epw.platform names the platform the
 * worksheet was made for (0 G700, 1 G350, 2 G250, 3 G450, 4 G430; 10 and up other servers).
 */
public abstract class ImportEpwProgressBase extends ProgressBase implements PageViewInterface {

    /** Error codes of the import's steps. */
    protected static final int EPW_ERROR_UPLOAD = 20010;
    protected static final int EPW_ERROR_OPEN = 20011;
    protected static final int EPW_ERROR_IMPORT = 20012;
    protected static final int EPW_ERROR_MG_LOAD = 20013;
    protected static final int EPW_ERROR_MODEM_LOAD = 20015;
    protected static final int EPW_ERROR_ALM_LOAD = 20016;
    protected static final int EPW_ERROR_WRONG_PLAT = 20007;

    /** The attribute of the EpwData sheet that names the worksheet's platform. */
    private static final String PLATFORM = "epw.platform";

    /** The EPW's number of the system's alarm receiver and the attribute that keeps it. */
    private static final String EPW_INADS = "epw.inads";
    private static final String INADS = "warranty.inads";

    protected AiwLogWriter m_logger;

    /** What went wrong, shown with the error. */
    protected String errMsg;

    /** The uploaded file's name and the directory it is saved in. */
    protected String m_fileName;
    protected String m_fileDirectory;

    /** The sheet the cells are read from. */
    protected HSSFSheet workSheet;

    private final DataFormatter m_formatter = new DataFormatter();

    /** Shows a step of the import. */
    protected void progressStatus(String message) {
        m_logger.debug(this, message);
        output(message);
    }

    /**
     * Shows the failure, keeps the error code (with errMsg as its data, when there is one) and
     * sends the user to the error page (choice 5).
     */
    protected void reportError(String message, int code, SessionManager sessMgr) {
        m_logger.error(this, message + (errMsg != null ? " " + errMsg : ""));
        outputHighlight(message);
        sessMgr.setLastError(code);
        if (errMsg != null) {
            sessMgr.setLastErrorData(errMsg);
        }
        saveSessMgr(sessMgr);
        redirect("5");
    }

    /** Saves the multipart request's file m_fileName in the upload directory; true when there. */
    protected boolean upload(HttpServletRequest req, SessionManager sessMgr) {
        MultipartParser parser = new MultipartParser();
        m_fileDirectory = parser.getOutputDirectory();
        if (m_fileName == null) {
            errMsg = "No file was chosen.";
            return false;
        }
        File file = new File(m_fileDirectory, m_fileName);
        file.delete();
        try {
            parser.parse(req.getContentType(), req.getContentLength(), req.getInputStream(),
                    new Properties());
        } catch (Exception e) {
            errMsg = e.getMessage();
            return false;
        }
        if (!file.isFile()) {
            errMsg = m_fileName + " was not sent.";
            return false;
        }
        return true;
    }

    /** Opens the named sheet of the workbook file as the sheet cells are read from. */
    protected boolean openWorkSheet(String fileName, String sheetName) {
        workSheet = null;
        try (InputStream in = new FileInputStream(fileName)) {
            workSheet = new HSSFWorkbook(in).getSheet(sheetName);
        } catch (Exception e) {
            errMsg = fileName + " is no Excel 97-2003 workbook: " + e.getMessage();
            return false;
        }
        if (workSheet == null) {
            errMsg = "The workbook has no sheet " + sheetName + ".";
            return false;
        }
        return true;
    }

    /**
     * The text a cell shows (a formula's last result), trimmed; null when the row or cell does not
     * exist.
     */
    protected String getCellValue(int row, int col) {
        Row r = (row < 0 || col < 0) ? null : workSheet.getRow(row);
        Cell cell = (r == null) ? null : r.getCell(col);
        if (cell == null) {
            return null;
        }
        if (cell.getCellTypeEnum() != CellType.FORMULA) {
            return m_formatter.formatCellValue(cell).trim();
        }
        switch (cell.getCachedFormulaResultTypeEnum()) {
        case NUMERIC:
            return m_formatter.formatRawCellContents(cell.getNumericCellValue(),
                    cell.getCellStyle().getDataFormat(), cell.getCellStyle().getDataFormatString()).trim();
        case STRING:
            return cell.getRichStringCellValue().getString().trim();
        case BOOLEAN:
            return cell.getBooleanCellValue() ? "TRUE" : "FALSE";
        default:
            return "";
        }
    }

    /**
     * Sets the EpwData sheet's values as session attributes, from row curRow on, with the
     * attribute names in column curCol - 1 and the values in column curCol. A row with a name
     * and no value cell, or a worksheet for another platform, is reported as an error.
     */
    protected boolean importEpwData(HttpServletRequest req, SessionManager sessMgr, int curRow, int curCol) {
        try {
            for (int lastRow = workSheet.getLastRowNum(); curRow <= lastRow; curRow++) {
                String key = getCellValue(curRow, curCol - 1);
                String value = getCellValue(curRow, curCol);
                if (key == null || key.equals("")) {
                    continue;
                }
                if (value == null) {
                    errMsg = "No value for " + getCellValue(curRow, curCol - 2) + " in sheet "
                            + getCellValue(curRow, curCol - 3) + ".";
                    reportError("Import EPW data failed!", EPW_ERROR_IMPORT, sessMgr);
                    return false;
                }
                if (key.equals(PLATFORM) && !isPlatformValid(value, sessMgr)) {
                    return false;
                }
                m_logger.debug(this, "Setting attribute:" + key + " to:[" + value + "]");
                sessMgr.setAttribute(key, value);
            }
        } catch (Exception e) {
            errMsg = "Row " + (curRow + 1) + ": " + e;
            reportError("Import EPW data failed!", EPW_ERROR_IMPORT, sessMgr);
            return false;
        }
        return true;
    }

    /** Whether the worksheet's platform is this system's; reports the error when not. */
    protected abstract boolean isPlatformValid(String platform, SessionManager sessMgr);

    /** Saves the session; a failure is only logged. */
    protected void saveSessMgr(SessionManager sessMgr) {
        try {
            sessMgr.save();
        } catch (Exception e) {
            m_logger.error(this, "SessionManager.save() Failed! " + e.getMessage());
        }
    }

    /**
     * Takes the EPW's alarm receiver number as the INADS number of the system (unless one is set
     * already) and saves the session.
     */
    protected boolean loadAlmData(SessionManager sessMgr) {
        String inads = sessMgr.getAttribute(EPW_INADS);
        String current = sessMgr.getAttribute(INADS);
        if (inads != null && !inads.equals("") && (current == null || current.equals(""))) {
            sessMgr.setAttribute(INADS, inads);
        }
        try {
            sessMgr.save();
        } catch (Exception e) {
            m_logger.error(this, "SessionManager.save() Failed! " + e.getMessage());
            errMsg = sessMgr.getStringFactory().get("Alarming.ErrorSupportMsg.SESSMGR_WRITE") + INADS;
            return false;
        }
        return true;
    }

    /** Removes the uploaded file. */
    protected void deleteFile() {
        if (m_fileName != null && !new File(m_fileDirectory, m_fileName).delete()) {
            m_logger.warning(this, "Could not remove " + m_fileName);
        }
    }
}
