package com.ibm.datatools.project.internal.dev.explorer.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;

/**
 * Open With on an SQL script of a development project: the menu's action names the editor (the SQL editor, or the
 * query builder), through the development project's script utilities; an action it does not know opens the SQL editor.
 */
class OpenSQLScriptActionForDevProjectTest {

	@Test
	void theActionNamesTheEditor() {
		OpenSQLScriptActionForDevProject action = new OpenSQLScriptActionForDevProject();
		String sqlEditor = SQLScriptUtilsForDevProject.getInstance().getSQLEditorID();
		assertEquals(sqlEditor, action.getEditorID(OpenSQLScriptActionForDevProject.QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_EDITOR));
		assertEquals(SQLScriptUtilsForDevProject.getInstance().getSQLBuilderID(),
				action.getEditorID(OpenSQLScriptActionForDevProject.QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_BUILDER));
		assertEquals(sqlEditor, action.getEditorID("com.ibm.datatools.project.dev.sqlscript.actions.run"));
	}
}
