/*
 * Removes an accelerator from a database as a background job, then reports the result on the UI
 * thread. The job opens a SQL connection and may first remove the accelerator's regular tables and
 * drop its accelerator-only tables. It then removes the accelerator itself, through stored
 * procedures for an Accelerator and through the virtual-accelerator manager for any other kind.
 * The outcome goes into the shared status field, and only a run that gets past the finally block
 * schedules run() with asyncExec. run() then shows a dialog and updates the explorer tree.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.SuccessMessageDialog;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Runnable half runs on the display thread and reads the status that the job half wrote.
 */
public class RemoveAcceleratorJob extends UncancelableJob implements Runnable {

	protected final IConnectionProfile mConnectionProfile;
	protected final String accelName;
	protected final AbstractAccelerator accel;
	/**
	 * Stays null until the job finishes its work, and run() shows nothing while it is null.
	 */
	protected IStatus status;
	/**
	 * Besides enabling the DROP TABLE pass, this also makes the stored-procedure path commit right
	 * after removing tables.
	 */
	protected final boolean dropTablesFirst;
	protected final boolean removeTablesFirst;

	public RemoveAcceleratorJob(String name, IConnectionProfile connProfile, String accelName, AbstractAccelerator accel, boolean removeTablesFirst, boolean dropTablesFirst) {
		super(name);
		this.mConnectionProfile = connProfile;
		this.accelName = accelName;
		this.accel = accel;
		this.status = null;
		this.removeTablesFirst = removeTablesFirst;
		this.dropTablesFirst = dropTablesFirst;
	}

	@Override
	protected IStatus run(IProgressMonitor mon) {
		// The number of steps depends on the tables and the accelerator kind, so the total is left
		// unknown.
		mon.beginTask(getName(), IProgressMonitor.UNKNOWN);

		DatabaseLookupService.MultiLookupService lookupServ = DatabaseLookupService.multiLookup(mConnectionProfile);
		StoredProcUtilities spUtils = (StoredProcUtilities) lookupServ.lookup(StoredProcUtilities.class);

		Connection conn = null;

		AcceleratorCategory category = accel.getParent();
		// Without a parent category there is no stored-procedure interface version, so the job
		// ends before opening any connection and no dialog appears.
		if (category == null)
			return Status.CANCEL_STATUS;
		StoredProcVersion storedProcVer = category.getStoredProcInterfaceVersion();

		try {
			final ConnectionManager connectionManager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(this.mConnectionProfile);
			conn = connectionManager.createSQLConnection(mConnectionProfile);

			if (this.removeTablesFirst) {
				IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
				List<TTableReference> tableList = new LinkedList<TTableReference>();
				// Accelerator-only tables are left out here, because the DROP TABLE pass below
				// handles them.
				for (AcceleratedSchema schema : accel.getChildren()) {
					for (AcceleratedTable table : schema.getChildren()) {
						if (!table.isAcceleratorOnlyTable()) {
							TTableReference tableRef = modelFactory.createTTableReference();
							tableRef.setName(table.getName());
							tableRef.setSchema(table.getSchema());
							tableList.add(tableRef);
						}
					}
				}

				if (accel instanceof Accelerator) {

					StoredProcUtilities.MessageResult msgRes = spUtils.callAccelRemoveTables(storedProcVer,
							conn, mConnectionProfile.getName(),
							accel.getName(), tableList, true, null);
					// A null result counts as success, but a failed message stops the job before
					// the accelerator is removed.
					if (msgRes != null){
						msgRes.setParam("CallerName", getName());
						boolean success = StoredProcUtilities.handleMsgOut2(msgRes, "com.ibm.datatools.aqt.dse");
						if(!success) {
							return Status.CANCEL_STATUS;
						}
					}
					// Commits the table removal before the DROP TABLE statements run, each of
					// which commits on its own.
					if (dropTablesFirst){
						conn.commit();
					}

				} else {
					VirtualAcceleratorsManager virtualAcceleratorsManager =
							(VirtualAcceleratorsManager) DatabaseLookupService.lookup(VirtualAcceleratorsManager.class).
									withArgument(conn).forConnectionProfile(this.mConnectionProfile);
					virtualAcceleratorsManager.removeTables(accelName, tableList, new SubProgressMonitor(mon, IProgressMonitor.UNKNOWN));
					// Cancellation is checked only after removeTables returns, so a cancel during
					// that call still completes it.
					if (mon.isCanceled())
						return Status.CANCEL_STATUS;
				}
			}

			// Runs whether or not removeTablesFirst is set.
			if (dropTablesFirst) {
				for (AcceleratedSchema schema : accel.getChildren()) {
					for (AcceleratedTable table : schema.getChildren()) {
						if (table.isAcceleratorOnlyTable()) {
							Statement stmt = null;
							// Double any quotes so the names stay inside the delimited identifiers
							String sql = "DROP TABLE \"" + String.valueOf(table.getSchema()).replace("\"", "\"\"") + "\".\""
									+ String.valueOf(table.getName()).replace("\"", "\"\"") + "\"";
							// For schema S and table A"B, the statement becomes DROP TABLE
							// "S"."A""B".
							try {
								stmt = conn.createStatement();

								ErrorHandler.logInfo(sql);

								stmt.execute(sql);
								conn.commit();

							}
							catch (SQLException ex)
							{
								ex.getLocalizedMessage();
								// A failed drop is logged, and the loop moves on to the next table
								// instead of ending the job.
								ErrorHandler.logWithStatusManager(sql, ex);
							}
							finally
							{
								// If close throws a SQLException, it reaches the outer catch and
								// becomes an error status.
								if (stmt != null)
									stmt.close();
							}
						}
					}
				}
			}

			if (accel instanceof Accelerator) {
				StoredProcUtilities.MessageResult msgRes = spUtils.callAccelRemoveAccelerator(
						storedProcVer,
						conn, mConnectionProfile.getName(),
						accel.getName(), null);

				if (msgRes != null){
					msgRes.setParam("CallerName", getName());
					boolean success = StoredProcUtilities.handleMsgOut2(msgRes, "com.ibm.datatools.aqt.dse");
					if(!success) {
						return Status.CANCEL_STATUS;
					}
				}
			} else {
				// A virtual accelerator whose status is STARTEXP is stopped before it is removed.
				if (accel.getStatus() == DWAStatus.STARTEXP) {
					DWAInfoUtility infoUtility = (DWAInfoUtility) lookupServ.lookup(DWAInfoUtility.class);
					infoUtility.stopDWA(accel, true, null);
				}
				VirtualAcceleratorsManager virtualAcceleratorsManager =
						(VirtualAcceleratorsManager) DatabaseLookupService.lookup(VirtualAcceleratorsManager.class).
								withArgument(conn).forConnectionProfile(this.mConnectionProfile);
				virtualAcceleratorsManager.removeVirtualAccelerator(accelName,
						new SubProgressMonitor(mon,
								IProgressMonitor.UNKNOWN));
			}

			// run() compares by identity, so this exact OK_STATUS instance is what marks success.
			status = Status.OK_STATUS;

		} catch (CoreException ex) {
			// Returning from here skips the asyncExec below, so errors get no dialog from this
			// job.
			status = ex.getStatus();
			return status;
		} catch (Exception ex){
			status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", ex.getLocalizedMessage(), ex);
			return status;
		} finally {
			// Closes the connection on every exit from the try, including the early cancel
			// returns.
			ConnectionManager.close(null, null, conn);
			mon.done();
		}

		PlatformUI.getWorkbench().getDisplay().asyncExec(this);
		return status;
	}

	@Override
	public void run() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		if (status != null) {
			// Any status other than the shared OK_STATUS instance, including a CoreException's own
			// status, is shown as an error.
			if (Status.OK_STATUS == status) {
				AcceleratorCategory cat = accel.getParent();
				if (cat != null) {
					// Takes the accelerator out of the model, then refreshes the category's parent
					// so the server explorer stops showing it.
					cat.removeChild(accel);
					IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(cat.getParent());
				}

				SuccessMessageDialog.openSuccess(shell, NLS.bind(DSEMessages.RemoveAcceleratorJob_RemovingAccelProgress, accelName),
						NLS.bind(DSEMessages.RemoveAcceleratorJob_SuccessMessage, accelName, mConnectionProfile.getName()));
			} else{
				MessageDialog.openError(shell, getName(), NLS.bind(DSEMessages.RemoveAcceleratorJob_ErrorMessage, new Object[]{accelName, mConnectionProfile.getName(), status.getMessage()}));
			}
		}
	}

}
