package com.ibm.datatools.routines.ui.editors.forms;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

/**
 * An editor from which the SQL of a routine can be captured and launched: its SQL editor, the SQL statements
 * with their values substituted, and whether the parse of its source failed (0 failed, 1 succeeded, 2 failed
 * but the user chose to go on).
 */
public interface ILaunchCaptureSQLFromEditor {

	public SQLXEditor getSQLXEditor();

	public String[] getSubstitutedSQLs();

	public int getParserFailed();

	public void setParserFailed(int failed);
}
