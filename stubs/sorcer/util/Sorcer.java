/*
 * Stand-in for the framework's environment. There is one provider naming here, so a provider's
 * actual name is the name it is given, and the environment's properties are the system properties.
 */
package sorcer.util;

public class Sorcer {

	public static String getActualName(String name) {
		return name;
	}

	public static String getProperty(String key) {
		return System.getProperty(key);
	}
}
