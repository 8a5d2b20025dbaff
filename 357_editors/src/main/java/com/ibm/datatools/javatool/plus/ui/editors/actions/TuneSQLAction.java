package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

/**
 * Tune SQL of the capture file editor and its SQL viewer: the statement goes to the query tuner
 * with the connection of its project, the project, the schema it runs with and where it stands
 * (the capture file and the statement's section and ID).
 */
public class TuneSQLAction {

	public static void tuneSQL(String strSQL, IProject project, String currentSchema, String filename, String location) {
		try {
			IConnectionProfile connectionProfile = project == null ? null : ProjectHelper.getConnectionProfile(project);
			com.ibm.datatools.javatool.ui.actions.TuneSQLReportAction.launchSQLReport(connectionProfile, strSQL,
					project == null ? null : project.getName(), currentSchema, filename, location, Display.getCurrent());
		} catch (Exception e) {
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..TuneSQLAction():tuneSQL()", e); //$NON-NLS-1$
		}
	}
}
