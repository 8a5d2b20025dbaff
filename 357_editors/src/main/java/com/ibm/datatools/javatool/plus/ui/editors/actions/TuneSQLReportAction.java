package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;

import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

/**
 * Thin wrappers that hand an SQL statement to the shared SQL report launcher, logging any failure
 * instead of propagating it.
 */
public class TuneSQLReportAction {

    public static void tuneSQL(IConnectionProfile connectionProfile, String strSQL, IProject project, String filename,
        String lineNumber, Display display) {

        // These properties are filled but never passed on; only the direct arguments reach
        // launchSQLReport.
        Properties props = new Properties();
        props.setProperty("PROJECT_NAME", project.getName());
        props.setProperty("SQL", strSQL);
        
        // Launch JavaTuner with the filtered SQL statements and the chosen connection profile
        // Parameters:
        // IConnectionProfile connectionProfile,
        // String sqlStatement,
        // String projectName,
        // String schemaName,
        // String filename,
        // String lineNumber,
        // Display display
        try {
            // The schema is looked up from the project's current setting; the other overload takes
            // it from the caller instead.
            com.ibm.datatools.javatool.ui.actions.TuneSQLReportAction.launchSQLReport(connectionProfile, strSQL, project
                .getName(), ProjectHelper.getCurrentSchema(project), filename, lineNumber, display);
        }
        catch (Exception e) {
            PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..TuneSQLAction():tuneSQL()", e);
        }
    }

    public static void tuneSQL(IConnectionProfile connectionProfile, String strSQL, IProject project, String currentSchema,
        String filename, String lineNumber, Display display) {

        Properties props = new Properties();
        // This null check only guards the property; project.getName() in the launch call still
        // runs, and the resulting exception is caught and logged.
        if (project != null) props.setProperty("PROJECT_NAME", project.getName());
        props.setProperty("SQL", strSQL);

        // Launch JavaTuner with the filtered SQL statements and the chosen connection profile
        // Parameters:
        // IConnectionProfile connectionProfile,
        // String sqlStatement,
        // String projectName,
        // String schemaName,
        // String filename,
        // String lineNumber,
        // Display display
        try {
            com.ibm.datatools.javatool.ui.actions.TuneSQLReportAction.launchSQLReport(connectionProfile, strSQL, project
                .getName(), currentSchema, filename, lineNumber, display);
        }
        catch (Exception e) {
            PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..TuneSQLAction():tuneSQL()", e);
        }
    }
}
