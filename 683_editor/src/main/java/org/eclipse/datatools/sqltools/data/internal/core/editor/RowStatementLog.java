package org.eclipse.datatools.sqltools.data.internal.core.editor;

import java.sql.SQLException;

/**
 * The served data tools' statement log (the statement text with the values bound to it, as the
 * data editor shows it), open to the rows that save through a connection of their own
 * (com.ibm.datatools.sqltools.data.internal.RowDataImpl). A fragment of
 * org.eclipse.datatools.sqltools.data.core, so that it shares the log's package.
 */
public class RowStatementLog extends StmtLog {

	public RowStatementLog(String query) throws SQLException {
		super(query);
	}
}
