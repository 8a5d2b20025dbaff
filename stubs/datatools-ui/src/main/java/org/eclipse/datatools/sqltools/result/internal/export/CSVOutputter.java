// Stands in for the CSV exporter of the data tools SQL Results view (sqltools.result.ui, not served).
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.PrintWriter;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;

/**
 * A result set as comma separated values: the column names, then a line per row; a value holding
 * a comma, a quote or a line break is quoted (its quotes doubled).
 */
public class CSVOutputter extends ResultSetOutputter {

	void write(IResultSetObject rs, Properties props, PrintWriter pw) {
		pw.println(line(rs.getColumnNames()));
		for (String[] row : rows(rs))
			pw.println(line(row));
	}

	private static String line(String[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(',');
			String v = values[i] == null ? "" : values[i]; //$NON-NLS-1$
			if (v.indexOf(',') >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0 || v.indexOf('\r') >= 0)
				v = '"' + v.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(v);
		}
		return sb.toString();
	}
}
