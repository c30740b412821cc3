/*
 * Stand-in for the framework's table: named columns and rows of values, described as text.
 */
package sorcer.vfe.util;

import java.util.ArrayList;
import java.util.List;

public class Table {

	private final List<String> lines = new ArrayList<>();

	public Table(String... columns) {
		lines.add(String.join(" | ", columns));
	}

	public void addRow(Object... values) {
		List<String> row = new ArrayList<>();
		for (Object value : values)
			row.add(String.valueOf(value));
		lines.add(String.join(" | ", row));
	}

	/** The columns, then one line a row. */
	public String describe() {
		return String.join("\n", lines);
	}
}
