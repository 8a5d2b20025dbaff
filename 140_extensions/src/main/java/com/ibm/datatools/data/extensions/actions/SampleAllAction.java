package com.ibm.datatools.data.extensions.actions;

import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.data.extensions.util.ResultsViewHelper;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Return All Rows: every row of the selected table (SELECT * of it, on the connection its model was
 * loaded from) in a new entry of the SQL Results view, run as a job.
 */
public class SampleAllAction extends AbstractAction {

	protected void initialize() {
		setText(Messages.SAMPLE_CONTENT_RETURN_ALL);
		setToolTipText(Messages.SAMPLE_CONTENT_RETURN_ALL);
	}

	/** The table selected when the action last heard of the selection; null for anything else. */
	protected Table getSelectedTable() {
		if (event == null || !(event.getSelection() instanceof IStructuredSelection)) {
			return null;
		}
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		return selected instanceof Table ? (Table) selected : null;
	}

	/** The statement that returns all rows of the table: its schema and name as delimited identifiers. */
	public static String getStatement(Table table) {
		String name = delimited(table.getName());
		if (table.getSchema() != null && table.getSchema().getName() != null) {
			name = delimited(table.getSchema().getName()) + "." + name; //$NON-NLS-1$
		}
		return "SELECT * FROM " + name; //$NON-NLS-1$
	}

	private static String delimited(String identifier) {
		return '"' + identifier.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void run() {
		Table table = getSelectedTable();
		if (table == null) {
			return;
		}
		ConnectionInfo info = ConnectionUtil.getConnectionForEObject(table);
		if (info == null) {
			return;
		}
		String database = info.getSharedDatabase() != null ? info.getSharedDatabase().getName() : info.getDatabaseName();
		ResultsViewHelper helper = new ResultsViewHelper(getStatement(table), info.getSharedConnection(),
				info.getConnectionProfile().getName(), database, Messages.RETURN_ALL_TITLE);
		helper.setObjectName(table.getName());
		helper.runQueryAsJob();
	}
}
