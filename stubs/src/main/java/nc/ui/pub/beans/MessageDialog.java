// Stand-in for the ERP client's message dialogs, on JOptionPane.
package nc.ui.pub.beans;

import static javax.swing.JOptionPane.*;

import java.awt.Container;

/**
 * Maps each dialog onto JOptionPane; showYesNoDlg gives 4 for yes and 8 for any other answer,
 * closing included.
 */
public class MessageDialog {
	public static void showHintDlg(Container parent, String title, String message) {
		showMessageDialog(parent, message, title, INFORMATION_MESSAGE);
	}

	public static void showWarningDlg(Container parent, String title, String message) {
		showMessageDialog(parent, message, title, WARNING_MESSAGE);
	}

	public static void showErrorDlg(Container parent, String title, String message) {
		showMessageDialog(parent, message, title, ERROR_MESSAGE);
	}

	public static int showYesNoDlg(Container parent, String title, String message) {
		return showConfirmDialog(parent, message, title, YES_NO_OPTION) == YES_OPTION ? 4 : 8;
	}
}
