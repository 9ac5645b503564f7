// Stand-in for the ERP host's service locator: finds the implementation registered under META-INF/services.
package nc.bs.framework.common;

import java.util.ServiceLoader;

public class NCLocator {
	private static final NCLocator INSTANCE = new NCLocator();

	public static NCLocator getInstance() {
		return INSTANCE;
	}

	public Object lookup(Class<?> clazz) {
		return ServiceLoader.load(clazz).iterator().next();
	}
}
