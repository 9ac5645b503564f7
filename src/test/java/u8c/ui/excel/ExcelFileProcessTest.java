/*
 * Drives ExcelFileProcess through its dialogs: a Swing timer, started once for the class, answers
 * every showing dialog by giving file choosers the file in answer, recording option-pane messages
 * in message and confirming them, and clicking OK buttons. Each test sets answer before a call and
 * then checks message against texts from NCLangRes.
 */
package u8c.ui.excel;

import static org.junit.Assert.*;

import convert.handler.ReadExcel;

import java.awt.*;
import java.io.File;
import java.util.Collections;

import javax.swing.*;
import javax.swing.Timer;

import nc.ui.ml.NCLangRes;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import u8c.impl.DemandAddImpl;

public class ExcelFileProcessTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Read on the event thread by the timer, so it must be set before the call that opens a
	 * chooser.
	 */
	private static File answer;
	private static String message;

	private ExcelFileProcess process = new ExcelFileProcess();

	@BeforeClass
	public static void answerDialogs() {
		// Fires every 50 ms on the event thread, so modal dialogs that the process opens are
		// answered without a user.
		new Timer(50, e -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog) {
					answer(((JDialog) window).getContentPane());
				}
			}
		}).start();
	}

	private static void answer(Component c) {
		if (c instanceof JFileChooser) {
			((JFileChooser) c).setSelectedFile(answer);
			((JFileChooser) c).approveSelection();
		} else if (c instanceof JOptionPane) {
			message = String.valueOf(((JOptionPane) c).getMessage());
			((JOptionPane) c).setValue(JOptionPane.YES_OPTION);
		} else if (c instanceof JButton && "OK".equals(((JButton) c).getText())) {
			((JButton) c).doClick();
		} else if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				answer(child);
			}
		}
	}

	private static String text(String id) {
		// For example, text("34") asks module excelimport for UPPexcelimport-000034.
		return NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-0000" + id);
	}

	private void sheet(String pk) throws Exception {
		answer = folder.newFile(pk + ".xlsx");
		WriteToExcel write = new WriteToExcel();
		// A one-row sheet, e.g. sheet("I1") writes row I1, CI1 under pk_demand and vbillcode.
		write.writeToFile(answer, write.putArrayToWorkbook(new Object[][] { { "pk_demand", "vbillcode" }, { pk, "C" + pk } }));
	}

	@Test
	public void downloadsTemplateThatServerHas() throws Exception {
		answer = new File(folder.getRoot(), "t.xlsx");
		process.downLoadDefaultFile("templates/none.xlsx");
		// A missing template shows its path as the message.
		assertEquals("templates/none.xlsx", message);
		process.downLoadDefaultFile("templates/po_demand.xlsx");
		assertEquals("pk_demand", new ReadExcel().readDataFromFile(answer)[0][0]);
		assertEquals(text("34"), message);
	}

	@Test
	public void importsRows() throws Exception {
		sheet("I1");
		process.importExcelData("po_demand");
		assertEquals(text("36"), message);
		assertEquals("I1", new DemandAddImpl().getPk_demand("CI1"));
		sheet("I2");
		assertEquals("1", process.importExcelDataHaveReturn("po_demand"));
	}

	@Test
	public void exportsChosenFieldsOfGivenRows() throws Exception {
		sheet("E1");
		process.importExcelData("po_demand");
		process.exportExcelData("po_demand", "po_demand", new String[] { "E1" });
		assertEquals(text("39"), message);
		process.onExportDataSetting("po_demand", Collections.singletonMap("vbillcode", "vbillcode"));
		process.exportExcelData("po_demand", "po_demand", new String[0]);
		assertEquals(text("38"), message);
		answer = new File(folder.getRoot(), "e.xlsx");
		// With only vbillcode chosen above, the file holds that header and the one requested row.
		process.exportExcelData("po_demand", "po_demand", new String[] { "E1" });
		assertArrayEquals(new String[][] { { "vbillcode" }, { "CE1" } }, new ReadExcel().readDataFromFile(answer));
	}
}
