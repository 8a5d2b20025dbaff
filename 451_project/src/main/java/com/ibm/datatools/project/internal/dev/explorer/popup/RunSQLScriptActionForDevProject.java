package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;
import com.ibm.datatools.querytools.integration.RunSQLScriptAction;

/**
 * Represents the 'Run' action provider for SQL Development projects.
 *
 */
public class RunSQLScriptActionForDevProject extends RunSQLScriptAction {
	
	/**
	 * Constructor.
	 */
	public RunSQLScriptActionForDevProject() {
		// Swaps in the development-project script utilities, so Run builds editor inputs the same
		// way Open does.
		setScriptUtils(SQLScriptUtilsForDevProject.getInstance());
	}

}
