/*
 * Stand-in for the framework's context utilities: puts values by path and finds them by marker.
 */
package sorcer.core.context;

import java.util.ArrayList;
import java.util.List;

import sorcer.service.Context;

public class Contexts {

	public static void putInValue(Context<Object> context, String path, Object value) {
		context.put(path, value);
	}

	public static void putInValue(Context<Object> context, String path, Object value, String marker) {
		putInValue(context, path, value);
		context.markers().put(path, marker);
	}

	public static boolean hasMarkedValue(Context<Object> context, String marker) {
		return context.markers().containsValue(marker);
	}

	/** The values marked so, in the order put. */
	public static Object[] getMarkedValues(Context<Object> context, String marker) {
		List<Object> values = new ArrayList<>();
		context.markers().forEach((path, pathMarker) -> {
			if (pathMarker.equals(marker))
				values.add(context.get(path));
		});
		return values.toArray();
	}
}
