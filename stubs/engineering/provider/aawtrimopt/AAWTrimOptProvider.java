/*
 * Stand-in for the AAWTrimOpt provider, whose ZAERO, ASTROS and Nastran solvers cannot be had here.
 * It reads every input that its context names and returns, marked as the output table, a row for
 * each: a URL's file and what was read from it, or any other value as it was handed in.
 */
package engineering.provider.aawtrimopt;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sorcer.core.context.Contexts;
import sorcer.service.Context;
import sorcer.vfe.util.Table;

public class AAWTrimOptProvider implements AAWTrimOptRemoteInterface {

	@Override
	public Context executeAAWTrimOpt(Context context) throws IOException {
		Table table = new Table("path", "file", "read");
		for (Object path : context.keySet()) {
			Object value = context.get(path);
			if (value instanceof URL) {
				URL url = (URL) value;
				try (InputStream input = url.openStream()) {
					String text = new String(input.readAllBytes()).strip().replace("\n", " / ");
					table.addRow(path, new File(url.getPath()).getName(), text);
				}
			} else if (value instanceof Object[]) {
				for (Object element : (Object[]) value)
					table.addRow(path, "-", element);
			} else {
				table.addRow(path, "-", value == null ? "null, not read" : value);
			}
		}
		Contexts.putInValue(context, "out/value/AAWTRIMOPT/OUTPUT/TABLE", table, "dnt|zaero|tableobj|output");
		return context;
	}
}
