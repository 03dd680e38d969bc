/*
 * Checks ExcelXlsFileRead against a workbook rebuilt for every test in a fresh temporary folder.
 * setUp builds the workbook and points the class at it. The tests then call its jobs and compare
 * the results with what the sheet holds, reopening the file from disk to check writes. Code-column
 * markers must turn into random text, and a cell reading "Empty" must give null. Writes must
 * colour the cell by status and leave every other cell and sheet untouched.
 */
package com.NORVEREN.Framework.Technology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jxl.Cell;
import jxl.Workbook;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelXlsFileReadTest {

	/**
	 * JUnit makes a new folder before each test and deletes it afterwards, so a write in one test
	 * never shows up in another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file;
	private ExcelXlsFileRead excel;

	/** Writes a two-sheet workbook: "Data" holds the test data, "Other" must survive a write. */
	@Before
	public void setUp() throws Exception {
		file = new File(folder.getRoot(), "TestData.xls");
		// The Code column holds markers: a numeric length, a hex length, a long length, and one
		// with no length, which the test expects to come back as the same text.
		String[][] data = {
				{ "ID", "Name", "Code", "Result" },
				{ "TC1", "Alice", "Random,Numeric,6", "" },
				{ "TC2", "Empty", "Random,Alphabet,0x10", "" },
				{ "TC3", "Bob", "Random,Alphanumeric,200", "" },
				{ "TC4", "Carol", "Random,Numeric", "" } };
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		WritableSheet sheet = workbook.createSheet("Data", 0);
		for (int row = 0; row < data.length; row++)
			for (int col = 0; col < data[row].length; col++)
				sheet.addCell(new Label(col, row, data[row][col]));
		workbook.createSheet("Other", 1).addCell(new Label(0, 0, "kept"));
		workbook.write();
		workbook.close();
		// Running the constructor in every test resets the path, which unreadableFileCountsOneRow
		// changes to a file that does not exist.
		excel = new ExcelXlsFileRead(file.getPath());
	}

	/**
	 * The helper opens the workbook again each time so that it reads what is on disk after a
	 * write, not a copy held earlier.
	 */
	private Cell cell(String sheet, int col, int row) throws Exception {
		Workbook workbook = Workbook.getWorkbook(file);
		Cell cell = workbook.getSheet(sheet).getCell(col, row);
		workbook.close();
		return cell;
	}

	/**
	 * Result is column 3 of sheet "Data". The row number passed in must be the same as the row of
	 * rowId.
	 */
	private void assertWritten(String data, String rowId, int row, boolean status, Colour colour)
			throws Exception {
		ExcelXlsFileRead.WriteIntoExistingExcel("Data", "Result", data, rowId, status);
		Cell written = cell("Data", 3, row);
		assertEquals(data, written.getContents());
		assertEquals(colour, written.getCellFormat().getBackgroundColour());
	}

	@Test
	public void readsValueByColumnHeaderAndRowId() {
		assertEquals("Bob", ExcelXlsFileRead.Exceldata("Data", "Name", "TC3"));
	}

	@Test
	public void countsRowsWithHeader() {
		// 5 is the header plus the four data rows.
		assertEquals(5, ExcelXlsFileRead.GetExcelRowcount("Data"));
	}

	@Test
	public void findsRowOfValueInColumn() throws Exception {
		assertEquals(3, excel.GetExcelRowid("Data", "Name", "Bob"));
		// Searching for the header's own text finds row 0, so the header row is included in the
		// search.
		assertEquals(0, excel.GetExcelRowid("Data", "Name", "Name"));
	}

	@Test
	public void readsValueByColumnHeaderAndRowNumber() {
		assertEquals("Alice", excel.Exceldata("Data", "Name", 1));
	}

	@Test
	public void writesPassInLightGreen() throws Exception {
		assertWritten("PASS", "TC1", 1, true, Colour.LIGHT_GREEN);
	}

	@Test
	public void markersGiveRandomTextOrNullInBothReads() {
		// what the Code cell of rows 1 to 4 (ids TC1 to TC4) must give
		String[] patterns = { "[0-9]{6}", "[A-Za-z]{16}",
				"(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]{200}", "Random,Numeric" };
		// Row n holds id "TC" + n, so each marker is read both by id and by row number, and the
		// two reads must give the same kind of result.
		for (int row = 1; row <= patterns.length; row++) {
			String byId = ExcelXlsFileRead.Exceldata("Data", "Code", "TC" + row);
			String byRow = excel.Exceldata("Data", "Code", row);
			assertTrue("TC" + row + " gave " + byId, byId.matches(patterns[row - 1]));
			assertTrue("row " + row + " gave " + byRow, byRow.matches(patterns[row - 1]));
		}
		// TC2's Name cell reads "Empty", which must give null in both kinds of read.
		assertNull(ExcelXlsFileRead.Exceldata("Data", "Name", "TC2"));
		assertNull(excel.Exceldata("Data", "Name", 2));
	}

	@Test
	public void missingHeaderOrRowIdGivesNull() {
		assertNull(ExcelXlsFileRead.Exceldata("Data", "Missing", "TC1"));
		assertNull(ExcelXlsFileRead.Exceldata("Data", "Name", "TC9"));
		assertNull(excel.Exceldata("Data", "Missing", 1));
	}

	@Test
	public void unreadableFileCountsOneRow() {
		new ExcelXlsFileRead(new File(folder.getRoot(), "absent.xls").getPath());
		// The absent file is not created, yet the count is 1, not 0.
		assertEquals(1, ExcelXlsFileRead.GetExcelRowcount("Data"));
	}

	@Test
	public void writesFailInRedAndKeepsOtherCells() throws Exception {
		// a sheet that is not there still fails, but must not empty the file
		assertThrows(NullPointerException.class,
				() -> ExcelXlsFileRead.WriteIntoExistingExcel("Missing", "Result", "FAIL", "TC2", false));
		assertWritten("FAIL", "TC2", 2, false, Colour.RED);
		assertEquals("Random,Alphabet,0x10", cell("Data", 2, 2).getContents());
		assertEquals("kept", cell("Other", 0, 0).getContents());
	}
}
