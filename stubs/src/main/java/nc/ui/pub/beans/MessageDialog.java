// Stand-in for the ERP client's message dialogs, on JOptionPane.
package nc.ui.pub.beans;

import java.awt.Container;

import javax.swing.JOptionPane;

public class MessageDialog {
	public static void showHintDlg(Container parent, String title, String message) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showWarningDlg(Container parent, String title, String message) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}

	public static void showErrorDlg(Container parent, String title, String message) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/** 4 for yes, 8 for no. */
	public static int showYesNoDlg(Container parent, String title, String message) {
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ? 4 : 8;
	}
}
