package u8c.log;

import java.util.logging.Logger;

public class NcLog {
	private static final Logger LOGGER = Logger.getLogger("u8c");

	public static void info(String message) {
		LOGGER.info(message);
	}
}
