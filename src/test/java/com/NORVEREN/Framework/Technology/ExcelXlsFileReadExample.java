/*
 * Runs each ExcelXlsFileRead job once against the workbook path given as args[0], printing every
 * result. If the file is missing, it first writes a four-row "TestData" sheet so the reads have
 * data. The order matters: the constructor comes first, then reads by row id, a row count, a
 * search for a row number, a read by that number, and finally a write followed by a read that
 * confirms it.
 */
package com.NORVEREN.Framework.Technology;

import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Points ExcelXlsFileRead at the workbook named by args[0], writing a small sample sheet there
 * first when the file does not exist yet, then uses each job once and prints what it gave back.
 */
public class ExcelXlsFileReadExample {

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		// An existing workbook is never overwritten, so earlier results, such as a Result cell
		// that was already written, stay in place.
		if (!file.exists()) {
			String[][] rows = {
					{ "TestCaseId", "UserName", "Password", "Result" },
					{ "TC_01", "alice", "Random,Alphanumeric,8", "" },
					{ "TC_02", "bob", "Empty", "" },
					{ "TC_03", "carol", "Random,Numeric,4", "" } };
			// getAbsoluteFile gives a bare file name a parent folder, so getParentFile does not
			// return null here.
			file.getAbsoluteFile().getParentFile().mkdirs();
			WritableWorkbook workbook = Workbook.createWorkbook(file);
			WritableSheet sheet = workbook.createSheet("TestData", 0);
			for (int row = 0; row < rows.length; row++)
				for (int col = 0; col < rows[row].length; col++)
					sheet.addCell(new Label(col, row, rows[row][col]));
			// jxl stores the cells only on write(), and close() releases the file so that
			// ExcelXlsFileRead can open it.
			workbook.write();
			workbook.close();
			System.out.println("Wrote sample workbook " + file);
		}

		// The static calls below depend on this construction: the test unreadableFileCountsOneRow
		// shows their results change with the path last given to the constructor.
		ExcelXlsFileRead excel = new ExcelXlsFileRead(file.getPath());
		System.out.println("UserName of TC_01: " + ExcelXlsFileRead.Exceldata("TestData", "UserName", "TC_01"));
		System.out.println("Password of TC_01: " + ExcelXlsFileRead.Exceldata("TestData", "Password", "TC_01"));
		System.out.println("Rows in TestData: " + ExcelXlsFileRead.GetExcelRowcount("TestData"));
		// The header row counts as row 0, so bob, on the third line of the sheet, comes back as 2.
		int row = excel.GetExcelRowid("TestData", "UserName", "bob");
		System.out.println("Row holding bob: " + row);
		System.out.println("Password in row " + row + ": " + excel.Exceldata("TestData", "Password", row));
		ExcelXlsFileRead.WriteIntoExistingExcel("TestData", "Result", "PASS", "TC_01", true);
		System.out.println("Result written for TC_01: " + ExcelXlsFileRead.Exceldata("TestData", "Result", "TC_01"));
	}
}
