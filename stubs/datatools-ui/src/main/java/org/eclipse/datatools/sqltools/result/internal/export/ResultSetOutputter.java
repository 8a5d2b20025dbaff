// Stands in for the result set exporters of the data tools SQL Results view (sqltools.result.ui, not served): the
// common part of the CSV, text, XML and HTML outputters over the served AbstractOutputter.
package org.eclipse.datatools.sqltools.result.internal.export;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.export.AbstractOutputter;
import org.eclipse.datatools.sqltools.result.export.IResultConstants;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;

/**
 * Writes all records of a result set to a file in the encoding the properties name (UTF-8 when
 * none); a result instance's result sets are written one after another.
 */
abstract class ResultSetOutputter extends AbstractOutputter {

	public void output(IResultSetObject rs, Properties props, String fileName) throws IOException {
		List<IResultSetObject> sets = new ArrayList<IResultSetObject>();
		sets.add(rs);
		write(sets, props, fileName);
	}

	public void output(IResultInstance instance, Properties props, String fileName) throws IOException {
		List<IResultSetObject> sets = new ArrayList<IResultSetObject>();
		for (int i = 0; i < instance.getItemCount(); i++) {
			ResultItem item = instance.getItem(i);
			if (item != null && item.getResultType() == ResultItem.RESULT_SET)
				sets.add((IResultSetObject) item.getResultObject());
		}
		write(sets, props, fileName);
	}

	private void write(List<IResultSetObject> sets, Properties props, String fileName) throws IOException {
		String encoding = props == null ? null : props.getProperty(IResultConstants.ENCODING);
		PrintWriter pw = createPrintWriter(fileName, encoding == null ? "UTF-8" : encoding); //$NON-NLS-1$
		try {
			begin(pw);
			for (IResultSetObject rs : sets)
				write(rs, props, pw);
			end(pw);
		} finally {
			pw.close();
		}
	}

	/** The rows of the result set as strings (an absent value is an empty string). */
	static List<String[]> rows(IResultSetObject rs) {
		List<String[]> rows = new ArrayList<String[]>();
		Iterator<?> it = rs.getAllRecords();
		while (it.hasNext()) {
			IResultSetRow row = (IResultSetRow) it.next();
			String[] values = new String[rs.getColumnCount()];
			for (int i = 0; i < values.length; i++) {
				Object value = row.getData(i);
				values[i] = value == null ? "" : value.toString(); //$NON-NLS-1$
			}
			rows.add(values);
		}
		return rows;
	}

	/** Text with the characters markup gives a meaning to escaped. */
	static String escapeMarkup(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break; //$NON-NLS-1$
			case '>': sb.append("&gt;"); break; //$NON-NLS-1$
			case '&': sb.append("&amp;"); break; //$NON-NLS-1$
			case '"': sb.append("&quot;"); break; //$NON-NLS-1$
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	void begin(PrintWriter pw) {
	}

	void end(PrintWriter pw) {
	}

	abstract void write(IResultSetObject rs, Properties props, PrintWriter pw);
}
