package com.ibm.datatools.project.internal.dev.editor;

import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;
import com.ibm.datatools.sqlxeditor.extensions.SQLXEditorForDoubleClicks;

/**
 * Implementation of SQLXEditor that allows working on SQL development project files
 * with the SQLXEditor.
 */
public class SQLXEditorForDevProject extends SQLXEditorForDoubleClicks
{

	/**
	 * Constructs a new SQLXEditorForDevProject
	 */
	public SQLXEditorForDevProject() {
		super();
		// Scripts in this editor are handled by the development project's script utilities.
		setScriptUtils(SQLScriptUtilsForDevProject.getInstance());
	}

}
