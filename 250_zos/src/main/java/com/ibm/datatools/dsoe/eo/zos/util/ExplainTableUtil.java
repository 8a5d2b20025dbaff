package com.ibm.datatools.dsoe.eo.zos.util;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/** Scripts that put rows read from an explain table into another system's explain table. */
public class ExplainTableUtil {

	/**
	 * One INSERT statement a row, its columns in the order of the table's metadata. A value written
	 * !NAME! is a placeholder the user replaces in the script and stays unquoted; other strings and
	 * times are quoted, numbers are not, a missing value is NULL.
	 */
	public static String generateInsertScript(String table, ResultSetMetaData metaData, List rows) throws SQLException {
		StringBuilder script = new StringBuilder();
		StringBuilder columns = new StringBuilder();
		for (int i = 1; i <= metaData.getColumnCount(); i++)
			columns.append(i > 1 ? ", " : "").append(metaData.getColumnName(i));
		for (Object o : rows) {
			Map row = (Map) o;
			StringBuilder values = new StringBuilder();
			for (int i = 1; i <= metaData.getColumnCount(); i++)
				values.append(i > 1 ? ", " : "").append(literal(row.get(metaData.getColumnName(i))));
			script.append("INSERT INTO ").append(table).append(" (").append(columns).append(") VALUES (").append(values)
					.append(");\n");
		}
		return script.toString();
	}

	private static String literal(Object value) {
		if (value == null)
			return "NULL";
		if (value instanceof Number)
			return value.toString();
		String text = value.toString();
		if (text.length() > 1 && text.startsWith("!") && text.endsWith("!"))
			return text;
		return "'" + text.replace("'", "''") + "'";
	}
}
