/*
 * Drops a routine from the database, alone or as one entry of a grouped operation, and reports
 * progress in the SQL results view. dropSQLObject builds DropOptions with the current schema,
 * creates a results entry (a sub-entry when a group command is given) and reconnects the profile.
 * For IBM Cloudscape it asks for the jar name and schema to drop with the procedure. For other DB2
 * routines it may fetch the source first, and the getSource callback writes that source into the
 * routine before dropping. The dropIssued flag, set by drop(), stops the drop from being issued
 * twice when that callback has already run.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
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
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Drops an existing routine
 */
public class DropRoutine implements IActionListener, IActionDelegate,
		ISelectionProvider {

	/**
	 * Set from the argument in dropSQLObject; the getSource callback updates it with the fetched
	 * source, and the drop callback removes it from its schema.
	 */
	protected Routine routine = null;
	/**
	 * Entry that every callback writes to; it is created before getSource or drop is called.
	 */
	protected OperationCommand outItem = null;
	protected DropOptions dropOptions = null;
	protected IRoutineServices services = null;
	/**
	 * True once drop() has run for the current attempt; reset after a successful reconnect and
	 * checked after getSource returns.
	 */
	private boolean dropIssued = false;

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
		// Single-object form: with no group command the entry is created as a top-level
		// results-view instance.
		dropSQLObject(sqlObject, null);
	}

	public void dropSQLObject(SQLObject sqlObject,
			OperationCommand groupOperationCommand)
	{
		// The argument must be a Routine; otherwise the cast throws before any service is
		// obtained.
		routine = (Routine) sqlObject;

		ConnectionInfo connectionInfo = DatabaseResolver
				.determineConnectionInfo(routine);
		services = ServicesAPI.getServices(connectionInfo, routine);
		services.addListener(this);
		dropOptions = new DropOptions();
		dropOptions.setDoInSeparateThread(false);
		// current schema

		if (routine.getSchema() != null) {
			dropOptions.setCurrentSchema(routine.getSchema().getName());
		}

		ConnectionInfo conInfo = DatabaseResolver
				.determineConnectionInfo(routine);
		IConnectionProfile profile = conInfo.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		// Shared per profile; used below only to detect IBM Cloudscape.
		DB2Version version = DB2Version.getSharedInstance(profile);

		String driverName = ConnectionProfileUtility.getDriverClass(profile);
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);

		ResultsViewAPI outputView = ResultsViewAPI.getInstance();

		String uniqueid = OutputViewUtil.getUniqueId((Routine) routine,
				conInfo);

		outItem = new OperationCommand(5, NLS.bind(
				ServerRoutinesMessages.DROP_OPERATION, new Object[] { uniqueid }
				),
				((Routine) routine).getName(), profile.getName(), dbName);
		// In a group the entry goes under the group command, and the group gets a line with the
		// qualified name: dbName SAMPLE, schema ADMIN and routine PROC1 give SAMPLE.ADMIN.PROC1,
		// or SAMPLE.PROC1 when the routine has no schema.
		if (groupOperationCommand != null) {
			outputView.createSubInstance(groupOperationCommand, outItem, null);
			StringBuffer qualifiedName = new StringBuffer(dbName);
			if (sqlObject instanceof Routine) {
				Schema sch = ((Routine) sqlObject).getSchema();
				if (sch != null) {
					qualifiedName.append(".").append(sch.getName()); //$NON-NLS-1$
				}
			}
			qualifiedName.append(".").append(sqlObject.getName()); //$NON-NLS-1$
			outputView.appendStatusMessage(groupOperationCommand,
					qualifiedName.toString());
		} else {
			outputView.createNewInstance(outItem, null);
		}

		outputView.appendStatusMessage(outItem, OperationCommand
				.getStatusString(1));

		// check connection before execution.
		IWorkbenchWindow window = ServerRoutinesPlugin
				.getDefault().getWorkbench().getActiveWorkbenchWindow();
		Shell shell = window.getShell();

		// On refusal the entry gets status 6 with a message naming the driver class, and neither
		// getSource nor drop is called.
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false, shell)) {

			conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
			boolean getSource = false;
			// Reset so that a flag left over from an earlier call on this object cannot suppress
			// this drop.
			dropIssued = false;
			// If Cloudscape populate jar file name and schema
			if (version.isIBMCloudscape()) {
				// The dialog's jar schema and name are converted to catalog format for this
				// database definition and passed as the procedure jar in the drop options;
				// getSource stays false on this branch.
				DisplayCloudscapeJarNameDialog jarNameDialog = new DisplayCloudscapeJarNameDialog(
						shell, routine, conInfo);
				jarNameDialog.open();

				DB2Jar jar = ModelFactory.getInstance().createDB2Jar();
				jar.setSchema(ModelFactory.getInstance().createSchema(
						SQLIdentifier.toCatalogFormat(jarNameDialog
								.getJarSchema(), dbDef)));
				jar.setName(SQLIdentifier.toCatalogFormat(jarNameDialog
						.getJarName(), dbDef));

				dropOptions.setProcJar(jar);
			} else {
				// Non-DB2 routines skip the source fetch and go straight to drop.
				if (routine instanceof DB2Routine ) {
					getSource = Utility.needToGetSource((DB2Routine) routine);
				}
			}

			if (getSource) {
				outputView.appendStatusMessage(outItem,
						ServerRoutinesMessages.D_GET_SOURCE);
				try {
					// If the callback runs during this call with code 2, it updates the routine
					// and calls drop(), which sets dropIssued.
					services.getSource(dropOptions);
				} catch (Exception e) {
					outputView.updateStatus(outItem, 6);
					outputView.appendStatusMessage(outItem,
							ServerRoutinesMessages.D_GET_SOURCE);
					e.printStackTrace();
				}
			}
			// drop is called here unless the getSource success handler already called it after
			// updating the routine.
			if (!dropIssued) {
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
	 * The flag is set before the service call, so the check in dropSQLObject sees it even if the
	 * service throws; exceptions set status 6 and are logged.
	 */
	private void drop() {
		dropIssued = true;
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
			if (gae.getActionEventCode() == 2) {

				if ((gae.getMessage() != null) && (gae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, gae.getMessage());
				}
				String source = (String) object;
				boolean isSQLJ = gae.isSQLJ();
				String db2Package = gae.getDB2PackageName();
				// If updating the routine or the drop call throws here, the error is logged and
				// the entry gets status 6.
				try {
					// update the routine with the fetched source
					Utility.updateObject((DB2Routine) routine, source, isSQLJ, db2Package);
					drop();
				} catch (Exception e) {
					ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
				}
			} else {
				// Other getSource codes only report; status 6 is set only with a non-empty
				// message.
				if ((gae.getMessage() != null) && (gae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, gae.getMessage());
				}
			}
		} else if (eventInfo instanceof DropActionEvent) {
			// Removed on every drop outcome, which ends this object's handling of events from
			// these services.
			services.removeListener(this);
			DropActionEvent dae = (DropActionEvent) eventInfo;
			if (dae.getActionEventCode() == 2) {
				if (routine.getSchema() != null) {
					routine.getSchema().getRoutines().remove(routine);
				}
				// Success sets status 3, with or without a message.
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
			} else if (dae.getActionEventCode() == 3) {
				// Code 3 gives status 4 and the other codes status 6, each only with a non-empty
				// message; without one the status is left as it is.
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 4);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
			} else{
				if ((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem, dae.getMessage());
				}
			}
		} else {
			// any other action event
			if ((eventInfo.getMessage() != null) && (eventInfo.getMessage().length() > 0)) {
				ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
			}
			// Only codes 2 and 4 change the status of the entry.
			if (eventInfo.getActionEventCode() == 2) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
			} else if (eventInfo.getActionEventCode() == 4) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		}
	}

	public void actionStatusChanged(ActionEvent ae) {

		// Progress events append non-empty messages and leave the status unchanged.
		if ((ae.getMessage() != null) && (ae.getMessage().length() > 0)) {
			ResultsViewAPI.getInstance().appendStatusMessage(outItem,
					ae.getMessage());
		}
	}

}
