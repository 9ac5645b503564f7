/*
 * Modal dialog that lists a billmark's fields as check boxes. On OK the ticked ones, as code to
 * label, are put in the export fields cache under FIELDS_DATAS_ plus the billmark, while Cancel
 * stores nothing. Fields in mustFields start ticked and locked, so every save includes them.
 */
package u8c.ui.excel;

import java.awt.*;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.*;

public class ExportDataDialog extends JDialog {
	/**
	 * Keyed by field code in allFields order, so the saved map keeps that order.
	 */
	private final Map<String, JCheckBox> boxes = new LinkedHashMap<>();

	public ExportDataDialog(Map<String, String> allFields, Map<String, String> mustFields, Container parent, String billmark) {
		super(JOptionPane.getFrameForComponent(parent), billmark, true);
		JPanel fieldPanel = new JPanel(new GridLayout(0, 1));
		for (Map.Entry<String, String> field : allFields.entrySet()) {
			// A null mustFields forces no field.
			boolean must = mustFields != null && mustFields.containsKey(field.getKey());
			JCheckBox box = new JCheckBox(field.getValue(), must);
			box.setEnabled(!must);
			boxes.put(field.getKey(), box);
			fieldPanel.add(box);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			Map<String, String> chosen = new LinkedHashMap<>();
			for (Map.Entry<String, JCheckBox> box : boxes.entrySet()) {
				if (box.getValue().isSelected()) {
					chosen.put(box.getKey(), allFields.get(box.getKey()));
				}
			}
			new ExportDataCache().getExportFieldsCache().put("FIELDS_DATAS_" + billmark, chosen);
			dispose();
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		fieldPanel.add(ok);
		fieldPanel.add(cancel);
		add(fieldPanel);
		pack();
		setLocationRelativeTo(parent);
	}

	public void showModal() {
		setVisible(true);
	}
}
