/*
 * Stand-in for the framework's requestor base class and its start: it creates the requestor that
 * args[0] names, gives it the settings of the properties file that the system property
 * requestor.properties names, and runs it with the whole of args.
 */
package sorcer.core.requestor;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public abstract class SorcerRequestor {

	private final Properties properties = new Properties();

	public static void main(String[] args) throws Exception {
		SorcerRequestor requestor = (SorcerRequestor) Class.forName(args[0])
				.getDeclaredConstructor().newInstance();
		try (Reader reader = new FileReader(System.getProperty("requestor.properties"))) {
			requestor.properties.load(reader);
		}
		requestor.run(args);
	}

	protected abstract void run(String... args) throws Exception;

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
}
