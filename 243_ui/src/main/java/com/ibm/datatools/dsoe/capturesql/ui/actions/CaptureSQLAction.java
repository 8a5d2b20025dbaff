package com.ibm.datatools.dsoe.capturesql.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.dsoe.capturesql.ui.CSResource;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * Capture SQL for tuning from a DB2 connection profile or database of the Data Source Explorer: opens
 * the tuning Capture SQL view on that connection, offering the statement sources the connection has.
 */
public class CaptureSQLAction extends AbstractAction {

	/** the selected connection profile, or the profile of the selected database */
	private IConnectionProfile profile;

	/** the selected database, when a database is selected */
	private Database database;

	protected void initialize() {
		initializeAction(null, null, CSResource.getText("CAPTURE_SQL_ACTION"), //$NON-NLS-1$
				CSResource.getText("CAPTURE_SQL_ACTION_TOOLTIP")); //$NON-NLS-1$
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		profile = null;
		database = null;
		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			Object o = selection.size() == 1 ? selection.getFirstElement() : null;
			if (o instanceof IConnectionProfile) {
				profile = (IConnectionProfile) o;
			} else if (o instanceof Database && isDB2((Database) o)) {
				database = (Database) o;
			}
		}
		setEnabled(profile != null || database != null);
	}

	/** DB2 for LUW and for z/OS are tuned; the other databases are not */
	static boolean isDB2(Database db) {
		String vendor = db.getVendor();
		return "DB2 UDB".equals(vendor) || "DB2 UDB zSeries".equals(vendor); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** the connection the statements are captured from: the database's, or the profile's (connecting it) */
	ConnectionInfo getConnectionInfo() {
		if (database != null) {
			return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		}
		return profile == null ? null : ConnUtil.getConnectionInfo(profile);
	}

	public void run() {
		ConnectionInfo info = getConnectionInfo();
		if (info == null) {
			MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					CSResource.getText("CAPTURE_SQL_ACTION"), CSResource.getText("CAPTURE_SQL_NO_CONNECTION")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		IViewPart view = ViewUtil.showViewPartbyID(CaptureSQL.ID);
		if (view instanceof CaptureSQL) {
			CaptureSQL captureSQL = (CaptureSQL) view;
			captureSQL.setConnInfo(info);
			captureSQL.setProject(null);
			captureSQL.setNode(null);
			captureSQL.initSourceType();
			ViewUtil.activeView(captureSQL);
		}
	}
}
