package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Display;

/**
 * Tune SQL of the capture file editor and its SQL viewer: the statement goes to the SQL tuning tool
 * with the connection of its project, the project, the schema it runs with and where it stands
 * (the capture file and the statement's section and ID), as the report launch takes them.
 */
public class TuneSQLAction {

	public static void tuneSQL(String strSQL, IProject project, String currentSchema, String filename, String location) {
		TuneSQLReportAction.tuneSQL(ProjectHelper.getConnectionProfile(project), strSQL, project, currentSchema, filename,
				location, Display.getCurrent());
	}
}
