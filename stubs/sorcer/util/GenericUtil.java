/*
 * Stand-in for the framework's general utilities: environment variables and file copies.
 */
package sorcer.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class GenericUtil {

	public static String getEnvVar(String name) {
		return System.getenv(name);
	}

	public static void copyFile(File from, File to) throws IOException {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
