// Stand-in for the ERP client's screen: one button per Excel job on table po_demand.
package host;

import java.awt.GridLayout;
import java.util.Collections;

import javax.swing.*;

import u8c.ui.excel.ExcelFileProcess;

/**
 * Opens a window of five buttons, each running one ExcelFileProcess job on po_demand; any
 * exception a job throws is shown as its message in a dialog.
 */
public class ClientWindow {
	interface Job {
		void run() throws Exception;
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("po_demand");
		ExcelFileProcess process = new ExcelFileProcess(frame);
		frame.setLayout(new GridLayout(0, 1));
		add(frame, "Download template", () -> process.downLoadDefaultFile("templates/po_demand.xlsx"));
		add(frame, "Import", () -> process.importExcelData("po_demand"));
		add(frame, "Import with reply", () -> JOptionPane.showMessageDialog(frame, process.importExcelDataHaveReturn("po_demand")));
		add(frame, "Export settings", () -> process.onExportDataSetting("po_demand", Collections.singletonMap("pk_demand", "pk_demand")));
		add(frame, "Export", () -> {
			String ids = JOptionPane.showInputDialog(frame, "pk_demand, ...").trim();
			process.exportExcelData("po_demand", "po_demand", ids.isEmpty() ? null : ids.split("\\s*,\\s*"));
		});
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	private static void add(JFrame frame, String text, Job job) {
		JButton button = new JButton(text);
		button.addActionListener(e -> {
			try {
				job.run();
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(frame, ex.getMessage());
			}
		});
		frame.add(button);
	}
}
