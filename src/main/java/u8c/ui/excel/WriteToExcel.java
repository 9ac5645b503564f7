/*
 * Builds an in-memory .xlsx workbook from a grid of objects, one sheet row per inner array with
 * each value as text, and writes a workbook to a file.
 */
package u8c.ui.excel;

import java.io.*;

import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class WriteToExcel {
	public Workbook putArrayToWorkbook(Object[][] datas) {
		Workbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		for (int i = 0; i < datas.length; i++) {
			Row row = sheet.createRow(i);
			for (int j = 0; j < datas[i].length; j++) {
				// Null values create no cell.
				if (datas[i][j] != null) {
					row.createCell(j).setCellValue(datas[i][j].toString());
				}
			}
		}
		return workbook;
	}

	public void writeToFile(File file, Workbook workbook) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
	}
}
