/*
 * Writes info messages to the java.util.logging logger named u8c.
 */
package u8c.log;

import java.util.logging.Logger;

public class NcLog {
	public static void info(String message) {
		Logger.getLogger("u8c").info(message);
	}
}
