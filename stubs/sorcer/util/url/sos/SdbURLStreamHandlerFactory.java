/*
 * Stand-in for the framework's URL handlers of its data store, which cannot be had here: it serves
 * no protocol, so every URL, file: among them, is left to the JDK's own handlers.
 */
package sorcer.util.url.sos;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class SdbURLStreamHandlerFactory implements URLStreamHandlerFactory {

	@Override
	public URLStreamHandler createURLStreamHandler(String protocol) {
		return null;
	}
}
