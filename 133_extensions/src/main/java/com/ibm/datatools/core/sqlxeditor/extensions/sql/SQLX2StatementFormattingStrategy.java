package com.ibm.datatools.core.sqlxeditor.extensions.sql;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;

/**
 * Formatting of SQL statements in SQLXEditor2, as in the SQL editor.
 */
public class SQLX2StatementFormattingStrategy extends SQLXStatementFormattingStrategy {

	public SQLX2StatementFormattingStrategy(SQLXEditor2 editor) {
		super(editor);
	}
}
