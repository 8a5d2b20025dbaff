package com.ibm.datatools.core.sqlxeditor.extensions.sql;

import com.ibm.datatools.sqlxeditor.sql.SQLXUpperCaseFormattingStrategy;

/**
 * Formatting of text outside SQL statements in SQLXEditor2, as in the SQL editor.
 */
public class SQLX2UpperCaseFormattingStrategy extends SQLXUpperCaseFormattingStrategy {
}
