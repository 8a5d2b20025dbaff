// Stands in for the HTML exporter of the data tools SQL Results view (sqltools.result.ui, not served).
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.PrintWriter;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;

/**
 * A result set as an HTML page: a table with the column names as its header row and a row per
 * record.
 */
public class HTMLOutputter extends ResultSetOutputter {

	void begin(PrintWriter pw) {
		pw.println("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body>"); //$NON-NLS-1$
	}

	void end(PrintWriter pw) {
		pw.println("</body></html>"); //$NON-NLS-1$
	}

	void write(IResultSetObject rs, Properties props, PrintWriter pw) {
		pw.println("<table border=\"1\">"); //$NON-NLS-1$
		StringBuilder header = new StringBuilder("<tr>"); //$NON-NLS-1$
		for (String name : rs.getColumnNames())
			header.append("<th>").append(escapeMarkup(name == null ? "" : name)).append("</th>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		pw.println(header.append("</tr>")); //$NON-NLS-1$
		for (String[] row : rows(rs)) {
			StringBuilder line = new StringBuilder("<tr>"); //$NON-NLS-1$
			for (String v : row)
				line.append("<td>").append(escapeMarkup(v)).append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$
			pw.println(line.append("</tr>")); //$NON-NLS-1$
		}
		pw.println("</table>"); //$NON-NLS-1$
	}
}
