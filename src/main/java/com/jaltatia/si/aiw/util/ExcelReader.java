package com.jaltatia.si.aiw.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Reads cells of an Excel (.xls) workbook as the text the sheet shows. Choose a sheet with
 * setSheet and a row with setRow (both zero-based), then read its cells with getCell. Missing
 * sheets, rows and cells read as "", and integral numbers have no ".0" (3001 reads "3001").
 */
public class ExcelReader {

  private final HSSFWorkbook m_workbook;

  private final DataFormatter m_formatter = new DataFormatter();

  private HSSFSheet m_sheet;

  private HSSFRow m_row;

  /**
   * Opens the workbook.
   * @throws IOException when the file cannot be read or is no .xls workbook
   */
  public ExcelReader(String fileName) throws IOException {
    InputStream in = new FileInputStream(fileName);
    try {
      m_workbook = new HSSFWorkbook(new POIFSFileSystem(in));
    } catch (IllegalArgumentException e) {
      // e.g. an .xlsx file
      throw new IOException(fileName + ": " + e.getMessage());
    } finally {
      in.close();
    }
  }

  /** Selects the sheet (zero-based) and clears the row; a sheet the workbook lacks reads empty. */
  public void setSheet(int index) {
    m_sheet = (index >= 0 && index < m_workbook.getNumberOfSheets())
        ? m_workbook.getSheetAt(index) : null;
    m_row = null;
  }

  /** Selects the row (zero-based) of the current sheet. */
  public void setRow(int index) {
    m_row = (m_sheet == null) ? null : m_sheet.getRow(index);
  }

  /** True when the current row does not exist or every cell in it reads "". */
  public boolean isRowEmpty() {
    if (m_row == null) {
      return true;
    }
    for (int col = Math.max(0, m_row.getFirstCellNum()); col < m_row.getLastCellNum(); col++) {
      if (getCell(col).length() > 0) {
        return false;
      }
    }
    return true;
  }

  /** The text of a cell of the current row (zero-based column), untrimmed; "" when empty. */
  public String getCell(int col) {
    HSSFCell cell = (m_row == null) ? null : m_row.getCell(col);
    if (cell == null) {
      return "";
    }
    if (cell.getCellTypeEnum() != CellType.FORMULA) {
      return m_formatter.formatCellValue(cell);
    }
    // A formula cell reads as the result the sheet last computed.
    switch (cell.getCachedFormulaResultTypeEnum()) {
    case NUMERIC:
      return m_formatter.formatRawCellContents(cell.getNumericCellValue(),
          cell.getCellStyle().getDataFormat(), cell.getCellStyle().getDataFormatString());
    case STRING:
      return cell.getRichStringCellValue().getString();
    case BOOLEAN:
      return cell.getBooleanCellValue() ? "TRUE" : "FALSE";
    default:
      return "";
    }
  }
}
