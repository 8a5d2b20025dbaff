// Stands in for the text exporter of the data tools SQL Results view (sqltools.result.ui, not served).
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.PrintWriter;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.export.IResultConstants;

/**
 * A result set as plain text: with the delimiter "Column Aligned" (or none) each column is padded
 * to its widest value and a dashed line follows the column names; any other delimiter separates
 * the values of a line.
 */
public class TextOutputter extends ResultSetOutputter {

	static final String COLUMN_ALIGNED = "Column Aligned"; //$NON-NLS-1$

	void write(IResultSetObject rs, Properties props, PrintWriter pw) {
		String delimiter = props == null ? null : props.getProperty(IResultConstants.DELIMITER);
		String[] names = rs.getColumnNames();
		List<String[]> rows = rows(rs);
		if (delimiter != null && !COLUMN_ALIGNED.equals(delimiter)) {
			pw.println(String.join(delimiter, names));
			for (String[] row : rows)
				pw.println(String.join(delimiter, row));
			return;
		}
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
