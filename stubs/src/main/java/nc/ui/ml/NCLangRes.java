// Stand-in for the ERP client's texts: lang/<module>.properties (UTF-8) on the classpath.
package nc.ui.ml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class NCLangRes {
	private static final NCLangRes INSTANCE = new NCLangRes();

	public static NCLangRes getInstance() {
		return INSTANCE;
	}

	public String getStrByID(String module, String id) {
		Properties texts = new Properties();
		try (InputStream in = NCLangRes.class.getResourceAsStream("/lang/" + module + ".properties")) {
			if (in != null) {
				texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			return id;
		}
		return texts.getProperty(id, id);
	}
}
