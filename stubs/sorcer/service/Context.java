/*
 * Stand-in for the framework's service context type: values held by context path, each with the
 * marker it was put with, if any.
 */
package sorcer.service;

import java.util.Map;

public interface Context<T> extends Map<String, T> {

	/** The marker of each marked path, in the order put. */
	Map<String, String> markers();
}
