/*
 * Drops one zSeries package version from the database and reports progress in the SQL results
 * view. dropSQLObject takes the selected node and builds DropOptions with the package options and
 * current schema. It then creates an OperationCommand entry and reconnects the profile before
 * acting. After that it either fetches the routine's source first, leaving the drop to the
 * getSource completion callback, or drops at once; both paths go through drop(). The services
 * object calls actionCompleted and actionStatusChanged on this listener, which write to the shared
 * outItem and, after a successful drop, remove the routine from its schema and refresh its parent
 * in the explorer.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.DropActionEvent;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Drops a package version
 **/

public class DropPackageAction implements IActionListener, IActionDelegate,
		ISelectionProvider {

	/**
	 * Holds the same object as pkgNode, seen as a Routine; set by dropSQLObject and read again by
	 * actionCompleted when the drop event arrives.
	 */
	protected Routine routine = null;
	protected PackageVersionNode pkgNode = null;
	/**
	 * Results-view entry created in dropSQLObject before any service call, so every callback has a
	 * target for status and messages.
	 */
	protected OperationCommand outItem = null;
	/**
	 * Built anew on each dropSQLObject call and passed to both getSource and drop, so the package
	 * options set there reach the drop.
	 */
	protected DropOptions dropOptions = null;
	protected ConnectionInfo conInfo = null;
	/**
	 * This object registers as its listener in dropSQLObject and is removed only when a
	 * DropActionEvent arrives.
	 */
	protected IRoutineServices services = null;
	protected static int OUTITEM_DROP_PACKAGE = 101;

	protected Object spFolder;

	/**
	 * The action delegate and selection provider methods are empty; work starts only through
	 * dropSQLObject.
	 */
	public void run(IAction arg0) {
	}

	public void selectionChanged(IAction arg0, ISelection arg1) {
	}

	public void addSelectionChangedListener(ISelectionChangedListener arg0) {
	}

	public ISelection getSelection() {
		return null;
	}

	public void removeSelectionChangedListener(ISelectionChangedListener arg0) {
	}

	public void setSelection(ISelection arg0) {
	}

	public void dropSQLObject(SQLObject sqlObject) {

		String pkgName;
		// The argument must be both a PackageVersionNode and a Routine; otherwise one of these
		// casts throws ClassCastException before any service or view is touched.
		pkgNode = (PackageVersionNode) sqlObject;
		routine = (Routine) sqlObject;
		conInfo = DatabaseResolver.determineConnectionInfo(routine);
		IConnectionProfile profile = conInfo.getConnectionProfile();
		String driverName = ConnectionProfileUtility.getDriverClass(profile);
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);

		services = ServicesAPI.getServices(conInfo, routine);
		services.addListener(this);
		dropOptions = new DropOptions();
		dropOptions.setDoInSeparateThread(false);

		if (sqlObject instanceof PackageVersionNode) {
			dropOptions.setPackageExtOptions(pkgNode.getPackageExtOptions());
		}
		if (routine.getSchema() != null) {
			dropOptions.setCurrentSchema(routine.getSchema().getName());
		}
		dropOptions.setDropPackage(true);

		// set up output view
		ResultsViewAPI outputView = ResultsViewAPI.getInstance();
		String uniqueid = OutputViewUtil.getUniqueId(routine, conInfo);
		// The label is the collection id, a dot and the package id: colid COLL1 with packageId V1
		// gives COLL1.V1, and with no packageId detail it ends in a bare dot, "COLL1.".
		pkgName = pkgNode.getPackageExtOptions().getColid() + "."
				+ getPackageID(pkgNode.getPackageExtOptions());
		outItem = new OperationCommand(5,
				NLS.bind(ServerRoutinesMessages.DROP_OPERATION,
						new Object[] { uniqueid }), pkgName, profile.getName(),
				dbName);
		outputView.createNewInstance(outItem, null);

		outputView.appendStatusMessage(outItem, OperationCommand
				.getStatusString(1));

		// check connection before execution.
		IWorkbenchWindow window = ServerRoutinesPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		Shell shell = window.getShell();

		// Reconnects the profile, allowing a prompt on the active window's shell; on refusal the
		// entry gets status 6 and a message naming the driver class, and nothing is sent to the
		// services.
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false, shell)) {
			// Refreshes conInfo from the reconnected profile; services was already obtained from
			// the earlier value.
			conInfo = ConnectionProfileUtility.getConnectionInfo(profile);

			boolean getSource = false;
			// Casts to DB2Routine, so this path also requires the node to be a DB2Routine.
			getSource = Utility.needToGetSource((DB2Routine) routine);

			// When source is fetched, drop is not called here; the getSource completion handler
			// below issues it once the source has been retrieved.
			if (getSource) {
				outputView.appendStatusMessage(outItem,
						ServerRoutinesMessages.D_GET_SOURCE);
				try {
					services.getSource(dropOptions);
				} catch (Exception e) {
					// The attempt ends here with status 6, and this method does not issue the
					// drop.
					outputView.updateStatus(outItem, 6);
					outputView.appendStatusMessage(outItem,
							ServerRoutinesMessages.D_GET_SOURCE);
					e.printStackTrace();
				}
			} else {
				// drop immediately
				drop();
			}
		} else {
			Object[] subs = new Object[] { driverName };
			outputView.updateStatus(outItem, 6);
			outputView.appendStatusMessage(outItem, NLS.bind(
					ServerRoutinesMessages.DENIED_CONNECTION, subs));
		}

	}

	/**
	 * Shared by the immediate path and the getSource callback; exceptions thrown by the service
	 * set status 6 and are logged, while reported outcomes arrive as a DropActionEvent in
	 * actionCompleted.
	 */
	private void drop() {
		try {
			services.drop(dropOptions);

		} catch (Exception e) {
			ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		}
	}

	public void actionCompleted(Object object, ActionEvent eventInfo) {
		if (eventInfo instanceof GetsourceActionEvent) {
			GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;

			// Event code 2 lets the drop go ahead; the fetched source is not written into the
			// routine here, only the message is shown before drop is issued.
			if (gae.getActionEventCode() == 2) {
				if ((gae.getMessage() != null) && (gae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, gae.getMessage());
				}

				@SuppressWarnings("unused")
				String source = (String) object;

				gae.isSQLJ();

				gae.getDB2PackageName();

				drop();
			} else {
				// Any other getSource code ends the attempt without a drop; status 6 is set only
				// when the event carries a non-empty message.
				if ((gae.getMessage() != null) && (gae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, gae.getMessage());
				}
			}
		} else if (eventInfo instanceof DropActionEvent) {
			// Removed on every drop outcome, so later events from these services no longer reach
			// this object.
			services.removeListener(this);
			DropActionEvent dae = (DropActionEvent) eventInfo;
			if (dae.getActionEventCode() == 2) {

				if (routine.getSchema() != null) {
					// Removes the dropped routine from the in-memory schema model before the
					// explorer refresh below.
					routine.getSchema().getRoutines().remove(routine);
				}
				// A successful drop sets the success status 3, with or without a message,
				// as DropRoutine does.
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
				// The parent is looked up after the routine has left its schema list, and a
				// refresh happens only when the navigation service finds one.
				Object parent = IServicesManager.INSTANCE
						.getServerExplorerNavigationService().getParent(routine);

				if (parent != null) {
					IServicesManager.INSTANCE.getServerExplorerRefreshService()
							.refresh(parent);
				}

			} else if (dae.getActionEventCode() == 3) {
				// Code 3 sets status 4 and the other codes set 6, but in both cases only with a
				// non-empty message; without one the entry keeps its current status.
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 4);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
			} else {
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
			}
		} else {
			// any other action event
			if ((eventInfo.getMessage() != null)
					&& (eventInfo.getMessage().length() > 0)) {
				ResultsViewAPI.getInstance().appendStatusMessage(
						outItem, eventInfo.getMessage());
			}

			// Only codes 2 and 4 change the status; other codes just append the message.
			if (eventInfo.getActionEventCode() == 2) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
			} else if (eventInfo.getActionEventCode() == 4) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		}

	}

	public void actionStatusChanged(ActionEvent ae) {

		// Progress events only append non-empty messages and never change the entry's status.
		if ((ae.getMessage() != null) && (ae.getMessage().length() > 0)) {
			ResultsViewAPI.getInstance().appendStatusMessage(outItem,
					ae.getMessage());
		}
	}

	// reads the package id from the "zSeriesPackage" annotation of the ext options
	private static String getPackageID(ZSeriesRoutineExtOptions anExtOptions) {
		// A missing packageId detail yields an empty string, which the caller appends after the
		// dot.
		EAnnotation eAnnotation = anExtOptions
				.getEAnnotation("zSeriesPackage");
		if (eAnnotation.getDetails().containsKey("packageId")) {
			return (String) eAnnotation.getDetails()
					.get("packageId");
		}
		return "";
	}

}
