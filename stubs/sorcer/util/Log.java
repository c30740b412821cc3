/*
 * Stand-in for the framework's loggers: the test log is a java.util.logging logger, whose INFO
 * lines the JDK's console handler shows.
 */
package sorcer.util;

import java.util.logging.Logger;

public class Log {

	public static Logger getTestLog() {
		return Logger.getLogger("sorcer.test");
	}
}
