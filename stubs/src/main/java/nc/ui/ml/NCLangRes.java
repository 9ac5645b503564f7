// Stand-in for the ERP client's texts: lang/<module>.properties on the classpath (read as UTF-8 from Java 9 on).
package nc.ui.ml;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class NCLangRes {
	private static final NCLangRes INSTANCE = new NCLangRes();

	public static NCLangRes getInstance() {
		return INSTANCE;
	}

	public String getStrByID(String module, String id) {
		try {
			return ResourceBundle.getBundle("lang." + module).getString(id);
		} catch (MissingResourceException e) {
			return id;
		}
	}
}
