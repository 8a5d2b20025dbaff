/*
 * Opens a design-project SQL script with either the SQL editor or the SQL builder. The choice
 * depends on the ID of the invoking action, using the design-project script utilities that the
 * constructor installs.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.querytools.integration.OpenSQLScriptAction;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;

public class OpenSQLScriptActionForDesignProject extends OpenSQLScriptAction {

	public static final String QUERY_TOOLS_DESIGN_PROJECT_ACTION_OPEN_WITH_SQL_EDITOR = "com.ibm.datatools.querytools.integration.designproject.sqlscript.actions.openWithSQLEditor";
	public static final String QUERY_TOOLS_DESIGN_PROJECT_ACTION_OPEN_WITH_SQL_BUILDER = "com.ibm.datatools.querytools.integration.designproject.sqlscript.actions.openWithSQLBuilder";

	public OpenSQLScriptActionForDesignProject() {
		setScriptUtils(SQLScriptUtilsForDesignProject.getInstance());
	}
	
	protected String getEditorID(String actionID) {
		SQLScriptUtils scriptUtils = getScriptUtils();
		// The SQL editor ID is the default, so any action ID other than the builder one opens the
		// SQL editor.
		String editorID = scriptUtils.getSQLEditorID();
		
		if (actionID.equals(QUERY_TOOLS_DESIGN_PROJECT_ACTION_OPEN_WITH_SQL_EDITOR)) {
			editorID = scriptUtils.getSQLEditorID();
		} else if (actionID.equals(QUERY_TOOLS_DESIGN_PROJECT_ACTION_OPEN_WITH_SQL_BUILDER)) {
			editorID = scriptUtils.getSQLBuilderID();
		}
		
		return editorID;
	}
}
