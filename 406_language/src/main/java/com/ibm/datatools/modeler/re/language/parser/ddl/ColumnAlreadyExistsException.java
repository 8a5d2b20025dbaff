package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.re.language.parser.ParseException;
import com.ibm.datatools.modeler.re.language.parser.Token;

/**
 * A DDL script defines a column twice in a table (names compared ignoring case).
 */
public class ColumnAlreadyExistsException extends ParseException {

	private static final long serialVersionUID = 1L;

	public ColumnAlreadyExistsException(Token token, String columnName, String tableName) {
		super("The column " + columnName + " already exists in the table " + tableName //$NON-NLS-1$ //$NON-NLS-2$
				+ (token == null ? "" : " (line " + token.beginLine + ", column " + token.beginColumn + ")")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		this.currentToken = token;
	}
}
