// Stand-in for the ERP host's file helpers.
package nc.vo.pfxx.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Writes and reads whole files through java.nio.file.Files.
 */
public class FileUtils {
	public static void writeBytesToFile(byte[] bytes, String path) throws IOException {
		Files.write(Paths.get(path), bytes);
	}

	public static byte[] getByteFromFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}
}
