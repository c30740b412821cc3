package engineering.provider.caddb;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A query of the CAD database: a name, the projected fields, the source and its conditions
 */
public class CADDBQuery implements Serializable {

	private final String name;
	private final List<String> projection;
	private final String source;
	private String conditions;

	public CADDBQuery(String name, List<String> projection, String source) {
		this.name = name;
		this.projection = projection;
		this.source = source;
	}

	/**
	 * Sets the first condition. The value is a String, an array or an enum.
	 */
	public void recond(String field, String operator, Object value, String type) {
		conditions = condition(field, operator, value, type);
	}

	/**
	 * Appends one more condition, joined to the others by the conjunction.
	 */
	public void resetc(String conjunction, String field, String operator, Object value, String type) {
		conditions += " " + conjunction + " " + condition(field, operator, value, type);
	}

	private static String condition(String field, String operator, Object value, String type) {
		String text = value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
		return field + " " + operator + " " + text + " " + type;
	}

	@Override
	public String toString() {
		return name + " " + projection + " from " + source + " where " + conditions;
	}
}
