package com.NORVEREN.Framework.Technology;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.log4j.Logger;

public class ExcelXlsFileRead {
	
	/**
	 * Shared by every instance and by the static methods, so each constructor call redirects all
	 * later reads and writes to the newest file name.
	 */
	public static String excelFileName = "";
	private static final Logger LOG = Logger.getLogger(ExcelXlsFileRead.class);

	public ExcelXlsFileRead(String fileName) {

		excelFileName = fileName;

	}
	
	/**************************************************************************************************************
	 This is a static method used to obtain essential string (Test data) from a Excel
	 It takes three parameters as the corresponding string input arguments
	 1.Sheet name
	 2.Column name
	 3.Row ID
     Returns the value of the respective column name and rowID
	 ***************************************************************************************************************/
	public static String Exceldata(String SheetName, String ColumnName,
			String rowId) {
		// Stays null if the workbook cannot be opened. After the cell is read, it holds the raw
		// cell text that the catch path returns.
		String op = null;
		Workbook workbook = null;
		try {
			File inputworkbook = new File(excelFileName);
			workbook = Workbook.getWorkbook(inputworkbook);
			Sheet sheet = workbook.getSheet(SheetName);
			int ii, jj;
			// Scans header row 0 for the column. If no header matches, the loop leaves the sheet
			// bounds, and the resulting ArrayIndexOutOfBoundsException is handled by the catch
			// below.
			for (ii = 0; ii <= 400; ii++) {
				String name = sheet.getCell(ii, 0).getContents();
				if (name.equals(ColumnName)) {
					break;
				}
			}
			// Row ids are matched against the text in column 0, including the header row itself.
			for (jj = 0; jj <= 400; jj++) {
				String name = sheet.getCell(0, jj).getContents();
				if (name.equals(rowId)) {
					break;
				}
			}
			op = sheet.getCell(ii, jj).getContents();
			// A cell such as "Random,Numeric,6" yields six random digits. Integer.decode also
			// accepts hex like "0x10". Fewer than three comma parts throws, and the raw text is
			// returned.
			if (op.contains("Random")) {
				String[] splitted = op.split(",");
				if (splitted[1].equals("Alphabet"))
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
							true, false);
				else if (splitted[1].equals("Numeric"))
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
							false, true);
				else if (splitted[1].equals("Alphanumeric"))
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
							true, true);
			}
			// The literal cell text "Empty" is the marker for a null value.
			if (op.equals("Empty")) {
				return null;
			} else {
				return op;
			}

		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			System.out.println(""); 
			LOG.debug("Required column header is not present in the Excel sheet "+ e.getMessage() ,e);
		} catch (BiffException e) {
			LOG.debug("Exception" + e.getMessage(),e);
		} catch (IOException e) {
			LOG.debug("Exception" + e.getMessage(),e);
		} finally {
			if (workbook != null)
				workbook.close();
		}

		return op;
	}
	private static  int rowNum = 0;
	
	/*********************************************************************************************
    This is a static method used to get row count of the Excel sheet, 
	It takes sheet name as the corresponding string input argument
	Returns the row count of the Excel sheet when it is called
	**********************************************************************************************/
	public static int GetExcelRowcount(String SheetName) {

		// Opens the workbook fresh on each call, so the count reflects the file as currently
		// saved.
		File exlFile = new File(excelFileName);
		Workbook readabletableWorkbook = null;

		try {
			readabletableWorkbook = Workbook.getWorkbook(exlFile);
			Sheet sheet = readabletableWorkbook.getSheet(SheetName);
			// getRows counts the header row too, so a header plus three data rows gives 4.
			rowNum = sheet.getRows();

		} catch (BiffException | IOException e) {
			// Any read failure reports 1, the same as a sheet with only a header row.
			rowNum = 1;
		} finally {
			if (readabletableWorkbook != null)
				readabletableWorkbook.close();
		}
		return rowNum;
	}
	
	/*********************************************************************************************
    This is a static method used to write data into the JXL Excel,
    It takes five parameters as the corresponding string input arguments
    1.Sheet name
    2.Column name
    3.Data to write
    4.Row ID
    5.Boolean value to indicate the writing line color in the writable excel
	**********************************************************************************************/
	public static void WriteIntoExistingExcel(String SheetName, String columnName,
			String data, String rowId, boolean status) {

		try {
			File exlFile = new File(excelFileName);
			Workbook sourceWorkbook = Workbook.getWorkbook(exlFile);
			// Copies the opened workbook into a writable one targeting the same file, so write
			// rewrites the whole file.
			WritableWorkbook copy = Workbook.createWorkbook(new File(
					excelFileName), sourceWorkbook);
			try {
			WritableSheet sheet = copy.getSheet(SheetName);
			int ii, jj;
			for (ii = 0; ii <= 400; ii++) 
			{
				String name = sheet.getCell(ii, 0).getContents();
				if (name.equals(columnName))
				{
					break;
				}
			}
			for (jj = 0; jj <= 400; jj++) 
			{
				String name = sheet.getCell(0, jj).getContents();
		
				if (name.equals(rowId)) 
				{
					break;
				}
			}
				// Only the target cell gets the Arial 10 format; green marks true status, red
				// marks false.
				WritableFont normalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalCell = new WritableCellFormat(normalFont);
				Label label = new Label(ii, jj, data);
				if (status) 
				{ label.setCellFormat(normalCell);
				normalCell.setBackground(Colour.LIGHT_GREEN);
				} 
				else 
				{
					label.setCellFormat(normalCell); 
					normalCell.setBackground(Colour.RED);
				}
				sheet.addCell(label);
			} finally {
				// createWorkbook has already emptied the file, so the copy is written back on every
				// path. The copy must be written and closed before the source workbook is closed.
				copy.write();
				copy.close();
				sourceWorkbook.close();
			}
	} catch (IOException e) {
		LOG.debug("Catch Exception: "+ e.getMessage() , e); 
	} catch (BiffException e) {
		LOG.debug("Catch Exception: "+ e.getMessage() , e); 
	} catch (WriteException e) {
		LOG.debug("Catch Exception: "+ e.getMessage() , e);
	}
   }

	/*********************************************************************************************
    This is a method used to get row ID of the Excel sheet 
	It takes three parameters as the corresponding string input arguments
	1.Sheet name
	2.Column name
	3.Data to search for
   Returns the Row ID of the specified Sheetname, ColomnName and data 
*********************************************************************************************/
	public int GetExcelRowid(String SheetName, String ColumnName, String data) throws Exception
	{

	File exlFile = new File(excelFileName);
	Workbook readabletableWorkbook = null;
	try { 	readabletableWorkbook = Workbook.getWorkbook(exlFile);
			Sheet sheet = readabletableWorkbook.getSheet(SheetName);
			// Both bounds are inclusive, so each scan reaches one index past the last row or
			// column.
			int lastRow = sheet.getRows();
			int lastCol = sheet.getColumns(); 
			int i = 0;
			int j = 0;
			for (i = 0; i <= lastCol; i++) { 
				String name = sheet.getCell(i, 0).getContents();
				if (name.equals(ColumnName))
					break; }
			// Searches the matched column, not column 0. A match on the header gives 0.
			for (j = 0; j <= lastRow; j++) {
				String name = sheet.getCell(i, j).getContents();
				if (name.equals(data)) 
					break; } return j;
			} catch (IOException e) 
     {  LOG.debug("Catch Exception: "+ e.getMessage() , e);
     // Rethrown, as BiffException propagates too: there is no row id to return.
     throw e; 
     } finally {
		if (readabletableWorkbook != null)
			readabletableWorkbook.close();
     }
		}

	/************************************************************************************************************************************************************
	 This is a method used to obtain essential string (Test data) from a Excel
	 It takes three parameters as the corresponding input arguments
	 1.Sheet name
	 2.Column name
	 3.Row ID
     Returns the value of the respective column name and rowID
************************************************************************************************************************************************************/
	public String Exceldata(String SheetName, String ColumnName, int rowId) 
	{
		String op = null;
		Workbook workbook = null;
		try 
		{
			File inputworkbook = new File(excelFileName);
			workbook = Workbook.getWorkbook(inputworkbook);
			Sheet sheet = workbook.getSheet(SheetName);
			int lastCol = sheet.getColumns();
			int ii;
			for (ii = 0; ii <= lastCol; ii++)
			{
				String name = sheet.getCell(ii, 0).getContents();
				if (name.equals(ColumnName)) 
				{
					 break;
				}
			}
			// rowId is a zero-based sheet row, so 0 reads the header; it pairs with the value
			// returned by GetExcelRowid.
			op = sheet.getCell(ii, rowId).getContents();
			if (op.contains("Random")) 
			{
				String[] splitted = op.split(",");
				
				if (splitted[1].equals("Alphabet")) 
				{
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
						true, false); 
				} else if (splitted[1].equals("Numeric"))
				{
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
						false, true); 
				} else if (splitted[1].equals("Alphanumeric")) 
				{
					op = RandomStringUtils.random(Integer.decode(splitted[2]),
						true, true); 
				}
			}
		if (op.equals("Empty"))
			{
				return null; 
			} 
		else
			{
				return op; 
			} 
		} 
		catch (java.lang.ArrayIndexOutOfBoundsException e) 
		{
			System.out.println("");
			LOG.debug("Required column header is not present in the Excel sheet "
			+ e.getMessage() ,e);  
		} 
		catch (BiffException e)
		{
			LOG.debug("Exception" + e.getMessage() , e);
		} 
		catch (IOException e)
		{
			LOG.debug("Exception" + e.getMessage() , e);
		} 
		finally
		{
			if (workbook != null)
				workbook.close();
		}
		return op; 
	}


}
