// Stands in for the text exporter of the data tools SQL Results view (sqltools.result.ui, not served).
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.PrintWriter;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;

/**
 * A result set as plain text, its columns aligned (the delimiter "Column Aligned" the callers
 * give): each column is padded to its widest value and a dashed line follows the column names.
 */
public class TextOutputter extends ResultSetOutputter {

	void write(IResultSetObject rs, Properties props, PrintWriter pw) {
		String[] names = rs.getColumnNames();
		List<String[]> rows = rows(rs);
		int[] widths = new int[names.length];
		for (int i = 0; i < names.length; i++)
			widths[i] = names[i] == null ? 0 : names[i].length();
		for (String[] row : rows)
			for (int i = 0; i < row.length; i++)
				widths[i] = Math.max(widths[i], row[i].length());
		pw.println(aligned(names, widths));
		StringBuilder dashes = new StringBuilder();
		for (int i = 0; i < widths.length; i++) {
			if (i > 0)
				dashes.append("  "); //$NON-NLS-1$
			for (int k = 0; k < widths[i]; k++)
				dashes.append('-');
		}
		pw.println(dashes);
		for (String[] row : rows)
			pw.println(aligned(row, widths));
	}

	private static String aligned(String[] values, int[] widths) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append("  "); //$NON-NLS-1$
			String v = values[i] == null ? "" : values[i]; //$NON-NLS-1$
			sb.append(v);
			if (i < values.length - 1)
				for (int k = v.length(); k < widths[i]; k++)
					sb.append(' ');
		}
		return sb.toString();
	}
}
