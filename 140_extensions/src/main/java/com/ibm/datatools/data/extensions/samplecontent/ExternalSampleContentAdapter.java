package com.ibm.datatools.data.extensions.samplecontent;

import com.ibm.datatools.data.extensions.util.ExtensionsUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.IExternalRunQuery;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * Runs a sample-contents query in a background job and writes results to the results view.
 */
public class ExternalSampleContentAdapter implements IExternalRunQuery {

	private String selectString;
	private String profileName;
	private Connection myConnection;
	private Database database;
	private String displayString;
	private OperationCommand myOC;

	public void init(String selectString, Connection connection,
			String profileName, Database database, String displayStr) 
	{	
		this.selectString = selectString; // query to be executed
									// SELECT * FROM schema.table
		myConnection = connection; // JDBC connection
		this.profileName = profileName;
		this.database = database;
		displayString = displayStr; // optional - the string that is displayed
									 // in output view instance
		if (database != null) {
			// When a database is given, its connection profile name replaces the profileName
			// argument.
			IConnectionProfile profile = DatabaseConnectionRegistry
					.getConnectionForDatabase(database).getConnectionProfile();
			this.profileName = profile.getName();
		}

	}

	/**
	 * This method runs the query. By the time this method is called, init()
	 * method should have been called with the following parameters: query,
	 * connection object, profile name, database object and display string
	 */
	public boolean runQuery() {
		boolean executionOK = false;

		// the connection should be not null.
		if (myConnection != null) {
			// The query runs on a background job so the caller is not blocked; true means only
			// that the job was scheduled.
			Job job = new Job(
					TableDataEditorPlugin.getString("_UI_SAMPLE_CONTENTS_OUTPUTVIEW_TITLE")) {//$NON-NLS-1$
				protected IStatus run(IProgressMonitor monitor) {
					runMe();
					return Status.OK_STATUS;
				}
			};

			job.setPriority(Job.SHORT);
			job.schedule();
			executionOK = true;
		}

		return executionOK;
	}

	/**
	 * Runs query - called from job
	 * 
	 */
	private boolean runMe() 
	{
		boolean ok = false;
		Statement stmt = null;
		showStatusMessage(TableDataEditorPlugin.getString("_UI_MSG_EXE_STARTING"));//$NON-NLS-1$
		showStatusMessage(selectString);
		try 
		{
			stmt = myConnection.createStatement();

			// Limits rows retrieved when that preference is set; 0 means no JDBC row limit.
			boolean setLimit = RDBCorePlugin.getDefault()
					.getPluginPreferences().getBoolean(
							"OUTPUT_PREFERENCE_LIMIT_ROWS_RETRIEVED"); //$NON-NLS-1$
			if (setLimit) {
				int integer = RDBCorePlugin.getDefault()
						.getPluginPreferences().getInt(
								"OUTPUT_PREFERENCE_MAX_ROW_RETRIEVED"); //$NON-NLS-1$
				stmt.setMaxRows(integer);
			} else {
				stmt.setMaxRows(0);
			}

			// Read but not used further in this method.
			int maxLOBLength = RDBCorePlugin.getDefault()
					.getPluginPreferences().getInt(
							"OUTPUT_PREFERENCE_MAX_LOB_LENGTH"); //$NON-NLS-1$
			stmt.execute(selectString);
			ResultSet resultSet = stmt.getResultSet();

			if (resultSet != null) {
				showStatusMessage(TableDataEditorPlugin.getString("_UI_MSG_EXE_SUCCESSFUL"));//$NON-NLS-1$
					
				
				SQLWarning rsWarningMsgs = resultSet.getWarnings();
				int maxRowCount = ResultsViewAPI.getInstance()
				.getMaxRowPreference();
				int maxDisplayRowCount = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
			
				// Results go to the output item, which is created on first use.
				ExtensionsUtility.appendResultToOutputView(getOutputItem(),resultSet,
						maxRowCount, maxDisplayRowCount);
				
				// Warnings are captured before the results are appended, then shown after them.
				if (rsWarningMsgs != null) {
					showErrors(TableDataEditorPlugin
							.getString("_WARN_MESSAGES_ENCOUNTERED"), //$NON-NLS-1$
							4);
					showStatusMessage(rsWarningMsgs);
				}
				// Status 3 marks the item after results are appended; warnings set 4 first, which
				// this overwrites.
				ResultsViewAPI.getInstance()
						.updateStatus(getOutputItem(), 3);
				ok = true;
			}
		} // end of try block for statement execution
		catch (Exception ex) {
			// Any exception, including runtime ones, becomes status 6 with the exception text as
			// message.
			showErrors(ex.toString(), 6);
		} 
		finally 
		{
			if (stmt != null) 
			{
				try 
				{
					stmt.close();
				} catch (SQLException e) 
				{
					// ignore
				}
			}
		}
		return ok;
	}

	/**
	 * Get an output item in Output View to send the result to. This function
	 * will either return the existing item or create a new
	 * OperationCommand/output item.
	 * 
	 * @return An instance of OperationCommand
	 */
	private OperationCommand getOutputItem() {
		// if we don't have an existing OC, create a new OC (which will create
		// the output instance)
		// or return the old one
		if (myOC == null) {
			// Created lazily on first use; a null database gives a null database name.
			myOC = new OperationCommand(1,
					displayString, null, profileName, database != null ? database.getName() : null);
			ResultsViewAPI.getInstance().createNewInstance(myOC, null);
		}
		return myOC;
	}

	// This method is used to append a status message to the output item
	// Parameter: string message
	private void showStatusMessage(String message) {
		ResultsViewAPI.getInstance()
				.appendStatusMessage(getOutputItem(), message);
	}

	// Method is used to display the SQL warnings if any from running the query
	// Parameter: reference to the SQLWarning object
	private void showStatusMessage(SQLWarning warning) {
		if (warning != null) {
			String warningMessage = TableDataEditorPlugin
					.getString("_WARN_SQL_WARNINGS_FOUND"); //$NON-NLS-1$
			showStatusMessage(warningMessage);
			// Walks the whole SQLWarning chain, one line per warning.
			do {
				warningMessage = "SQLState=" //$NON-NLS-1$
						+ warning.getSQLState() + " " + warning.getMessage(); //$NON-NLS-1$

				showStatusMessage(warningMessage);
				warning = warning.getNextWarning();
			} while (warning != null);
		}
	}

	// Method is used to update the status and display a message,
	// e.g. the SQL errors if any from running the query
	private void showErrors(String messageText, int newStatus) 
	{
		// The status is set before the message is appended.
		ResultsViewAPI.getInstance().updateStatus(getOutputItem(), newStatus);
		showStatusMessage(messageText);
	}

}
