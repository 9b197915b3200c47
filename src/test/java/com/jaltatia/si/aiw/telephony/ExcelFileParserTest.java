/*
 * Writes small .xls workbooks to temp files with Apache POI and runs ExcelFileParser over them.
 * The tests check which station rows the parser reads, how it turns numeric and text cells into
 * strings, and which error IDs its constructor throws for a bad header. workbook builds the file
 * with the header and the station rows on the third sheet. parser opens it with one extension
 * range, 3000 to 3099, which holds every test extension.
 */
package com.jaltatia.si.aiw.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.jaltatia.si.aiw.util.log.AiwLogger;

/** The station import reads the name-number worksheet (.xls) through ExcelReader. */
public class ExcelFileParserTest {

  /** Writes a workbook of the given sheets; sheet 2 row 0 holds type, release and version. */
  private static String workbook(int sheets, Object release, Object[][] rows) throws Exception {
    HSSFWorkbook wb = new HSSFWorkbook();
    for (int i = 0; i < sheets; i++)
      wb.createSheet("sheet" + i);
    // With fewer than three sheets there is no input sheet, so release and rows are ignored; this
    // is how the "no input sheet" case is built.
    if (sheets > 2) {
      HSSFSheet input = wb.getSheetAt(2);
      HSSFRow head = input.createRow(0);
      // Header cells sit in zero-based columns 62 to 64 of row 0: the type "NNL", then the
      // release, then the version 3.
      head.createCell(62).setCellValue("NNL");
      // The release goes in as a numeric cell when it is a Double and as text otherwise, so a test
      // can offer a text release such as " 5.2".
      if (release instanceof Double)
        head.createCell(63).setCellValue((Double) release);
      else
        head.createCell(63).setCellValue((String) release);
      head.createCell(64).setCellValue(3);
      for (int r = 0; r < rows.length; r++) {
        // Skipping a row leaves it uncreated in the sheet; station i goes to sheet row i + 1
        // because row 0 holds the header.
        if (rows[r] == null)
          continue; // a missing row ends the import
        HSSFRow row = input.createRow(r + 1);
        for (int c = 0; c < rows[r].length; c++) {
          // Integers become numeric cells, as a spreadsheet stores typed numbers, and other values
          // text cells; an empty string creates no cell, so the cell stays absent rather than
          // holding empty text.
          if (rows[r][c] instanceof Integer)
            row.createCell(c).setCellValue((Integer) rows[r][c]);
          else if (!"".equals(rows[r][c]))
            row.createCell(c).setCellValue((String) rows[r][c]);
        }
      }
    }
    File f = File.createTempFile("NameNumberList", ".xls");
    f.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(f)) {
      wb.write(out);
    }
    return f.getPath();
  }

  private static ExcelFileParser parser(String file) throws Exception {
    Vector ranges = new Vector();
    ranges.add(new ExtensionRange("3000", "3099"));
    return new ExcelFileParser(file, "", "", ranges, 10, 10, 10, new AiwLogger("test"));
  }

  @Test
  public void stationsAreReadUpToTheFirstEmptyRow() throws Exception {
    // The null third row makes a gap, so the fourth row (3003) lies past the end and only two
    // stations are read.
    String file = workbook(3, 5.2, new Object[][] {
        // numbers as the sheet stores them: extension, set type, COS, COR, coverage path
        {3001, "Alice Smith", "", "", 2420, "english", 1, "yes", "", 995, 2, "", "no"},
        {"3002", "Bob Jones", "", "", "2500", "English", "15", "no", "B12", "0", "t7", "", "YES"},
        null,
        {3003, "Carl After Gap", "", "", 2420, "english", 1, "no", "", 1, "", "", "no"}});

    FileParsingResult result = parser(file).parse();

    assertTrue(result.getErrorVector().toString(), result.getErrorVector().isEmpty());
    Vector stations = result.getStationVector();
    assertEquals(2, stations.size());
    StationConfigData alice = (StationConfigData) stations.get(0);
    // The numeric cell 3001 reads back as "3001", so the parser drops the fraction of whole
    // numbers; the text "3002" row checks the same fields stored as text.
    assertEquals("3001", alice.getExtension());
    assertEquals("Alice Smith", alice.getName());
    assertEquals("2420", alice.getSetType());
    assertEquals("1", alice.getCOS());
    assertEquals("995", alice.getCOR());
    assertEquals("2", alice.getCoveragePathOne());
    assertEquals("yes", alice.getVoicemail());
    StationConfigData bob = (StationConfigData) stations.get(1);
    assertEquals("3002", bob.getExtension());
    // "English" and "YES" come back lowercased, while text values such as "B12" and "t7" keep
    // their case.
    assertEquals("english", bob.getDisplayLanguage());
    assertEquals("B12", bob.getRoom());
    assertEquals("t7", bob.getCoveragePathOne());
    assertEquals("yes", bob.getIPSoftPhone());
  }

  @Test
  public void nativeNameScriptsKeepTheBasicLatinBit() throws Exception {
    String file = workbook(3, 5.2, new Object[][] {
        {3011, "Wang", "A\u4e2d", "chinese (simplified)", 2420, "english", 1, "no", "", 1, "", "", "no"},
        {3012, "Sato", "A\uff71", "japanese", 2420, "english", 1, "no", "", 1, "", "", "no"},
        {3013, "Eleni", "\u03b1A\u03b2", "others", 2420, "english", 1, "no", "", 1, "", "", "no"}});

    FileParsingResult result = parser(file).parse();

    assertTrue(result.getErrorVector().toString(), result.getErrorVector().isEmpty());
    // Each name mixes a basic Latin letter with characters of another script; the codes are
    // compared row by row in order.
    String[] expected = {"08000001", "04000001", "11"};
    for (int i = 0; i < expected.length; i++)
      assertEquals(expected[i], ((StationConfigData) result.getStationVector().get(i)).getNativeNameScripts());
  }

  @Test
  public void aSheetNotOfThisReleaseIsRefused() throws Exception {
    Object[][] none = new Object[0][];
    // no input sheet at all, and a release cell with a leading blank
    int[] expected = {24442, 24443};
    // The first file has no input sheet; the second has one whose release is text with a leading
    // blank. Both must be refused by the constructor, before parse is ever called.
    String[] files = {workbook(2, null, none), workbook(3, " 5.2", none)};
    for (int i = 0; i < files.length; i++) {
      try {
        parser(files[i]);
        fail("accepted " + i);
      } catch (FileParsingException e) {
        assertEquals(expected[i], e.getErrorID());
      }
    }
  }
}
