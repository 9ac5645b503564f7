// Stand-in for the ERP client's file chooser.
package nc.ui.pub.beans;

import javax.swing.JFileChooser;

public class UIFileChooser extends JFileChooser {
	public UIFileChooser() {
	}

	public UIFileChooser(String path) {
		super(path);
	}
}
