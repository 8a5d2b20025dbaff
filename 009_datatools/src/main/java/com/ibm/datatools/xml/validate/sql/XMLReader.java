package com.ibm.datatools.xml.validate.sql;

import java.io.IOException;
import java.io.Reader;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.ResultSetReader;

/**
 * Reads the start of an XML column's value (its serialized text up to a limit) for the table data
 * editor's cells, which show a snippet of each document.
 */
public class XMLReader extends ResultSetReader {

	/**
	 * @param col the column's index in the result, from 0
	 * @param limit the most characters read
	 * @param sqlCol the XML column
	 * @return the first characters of the document, or null for none
	 */
	public static Object read(ResultSet rs, int col, int limit, Column sqlCol) throws SQLException, IOException {
		Reader reader = rs.getCharacterStream(col + 1);
		if (reader == null) {
			return null;
		}
		return readCharacterString(reader, limit);
	}
}
