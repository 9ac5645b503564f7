/*
 * Reads the first sheet of an Excel file, opened read-only, into one string array per row, with
 * each cell as its displayed text.
 */
package convert.handler;

import java.io.File;
import java.io.IOException;

import org.apache.poi.ss.usermodel.*;

public class ReadExcel {
	public String[][] readDataFromFile(File file) throws IOException {
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Sheet sheet = workbook.getSheetAt(0);
			DataFormatter formatter = new DataFormatter();
			String[][] datas = new String[sheet.getLastRowNum() + 1][];
			for (int i = 0; i < datas.length; i++) {
				Row row = sheet.getRow(i);
				// Missing rows, and rows whose getLastCellNum is -1, get empty arrays.
				datas[i] = new String[row == null ? 0 : Math.max(row.getLastCellNum(), 0)];
				for (int j = 0; j < datas[i].length; j++) {
					datas[i][j] = formatter.formatCellValue(row.getCell(j));
				}
			}
			return datas;
		}
	}
}
