/*
 * Stand-in for the framework's service context: a named map of context paths to values, in the
 * order put, with the markers of the marked paths.
 */
package sorcer.core.context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import sorcer.service.Context;

public class ServiceContext<T> extends LinkedHashMap<String, T> implements Context<T> {

	private final String name;
	private final Map<String, String> markers = new LinkedHashMap<>();

	/** The subject is what the context is about; this stand-in does not use it. */
	public ServiceContext(String name, String subject) {
		this.name = name;
	}

	@Override
	public Map<String, String> markers() {
		return markers;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		forEach((path, value) -> text.append("\n  ").append(path).append(" = ")
				.append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value)
				.append(markers.containsKey(path) ? " [" + markers.get(path) + "]" : ""));
		return text.toString();
	}
}
