// Stands in for the data tools table data editor's sample contents action (sqltools.tabledataeditor, not
// served): the rows of the selected table (SELECT * of it on the connection its model was loaded from, as
// many as the SQL Results view's maximum row count) in a new entry of the SQL Results view, run as a job;
// a runner contributed at externalRunQuery runs the query instead.
package org.eclipse.datatools.sqltools.tabledataeditor.actions.providers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.IExternalRunQuery;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SampleContentAction extends AbstractAction {

	protected void initialize() {
		setText("Sample Contents"); //$NON-NLS-1$
		setToolTipText("Sample Contents"); //$NON-NLS-1$
	}

	/** The table selected when the action last heard of the selection; null for anything else. */
	public Table getSelectedTable() {
		if (event == null || !(event.getSelection() instanceof IStructuredSelection))
			return null;
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		return selected instanceof Table ? (Table) selected : null;
	}

	/** SELECT * of the table, named by its schema and name as delimited identifiers. */
	public static String getStatement(Table table) {
		String name = delimited(table.getName());
		if (table.getSchema() != null && table.getSchema().getName() != null)
			name = delimited(table.getSchema().getName()) + "." + name; //$NON-NLS-1$
		return "SELECT * FROM " + name; //$NON-NLS-1$
	}

	private static String delimited(String identifier) {
		return '"' + identifier.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void run() {
		final Table table = getSelectedTable();
		final ConnectionInfo info = table == null ? null : (ConnectionInfo) ConnectionUtil.getConnectionForEObject(table);
		if (info == null || info.getSharedConnection() == null)
			return;
		Object external = TableDataEditorPlugin.createExternal("externalRunQuery"); //$NON-NLS-1$
		if (external instanceof IExternalRunQuery) {
			((IExternalRunQuery) external).init(getStatement(table), info.getSharedConnection(),
					info.getConnectionProfile().getName(), info.getSharedDatabase(), getStatement(table));
			((IExternalRunQuery) external).runQuery();
			return;
		}
		Job job = new Job(getText()) {
			protected IStatus run(IProgressMonitor monitor) {
				sample(table, info.getSharedConnection(), info.getConnectionProfile().getName(),
						info.getSharedDatabase() != null ? info.getSharedDatabase().getName() : info.getDatabaseName());
				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	/** Runs the table's sample on the connection into a new SQL Results entry. */
	public static void sample(Table table, Connection connection, String profileName, String databaseName) {
		ResultsViewAPI results = ResultsViewAPI.getInstance();
		String sql = getStatement(table);
		OperationCommand command = new OperationCommand(OperationCommand.ACTION_EXECUTE, sql, "Sample Contents", //$NON-NLS-1$
				profileName, databaseName);
		results.createNewInstance(command, null);
		results.updateStatus(command, OperationCommand.STATUS_RUNNING);
		try (Statement statement = connection.createStatement()) {
			int maxRows = results.getMaxRowPreference();
			statement.setMaxRows(maxRows > 0 ? maxRows : 0);
			try (ResultSet rows = statement.executeQuery(sql)) {
				results.appendResultSet(command, rows);
			}
			results.updateStatus(command, OperationCommand.STATUS_SUCCEEDED);
		} catch (SQLException e) {
			results.appendStatusMessage(command, e.getMessage());
			results.updateStatus(command, OperationCommand.STATUS_FAILED);
		}
	}
}
