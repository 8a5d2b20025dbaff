// Stands in for the XML exporter of the data tools SQL Results view (sqltools.result.ui, not served).
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.PrintWriter;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;

/**
 * A result set as XML: a result-set element with a row element per row and in it a column
 * element per value, named by its column.
 */
public class XMLOutputter extends ResultSetOutputter {

	void begin(PrintWriter pw) {
		pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		pw.println("<results>"); //$NON-NLS-1$
	}

	void end(PrintWriter pw) {
		pw.println("</results>"); //$NON-NLS-1$
	}

	void write(IResultSetObject rs, Properties props, PrintWriter pw) {
		String[] names = rs.getColumnNames();
		pw.println("  <result-set>"); //$NON-NLS-1$
		for (String[] row : rows(rs)) {
			pw.println("    <row>"); //$NON-NLS-1$
			for (int i = 0; i < row.length; i++)
				pw.println("      <column name=\"" + escapeMarkup(names[i] == null ? "" : names[i]) + "\">" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ escapeMarkup(row[i]) + "</column>"); //$NON-NLS-1$
			pw.println("    </row>"); //$NON-NLS-1$
		}
		pw.println("  </result-set>"); //$NON-NLS-1$
	}
}
