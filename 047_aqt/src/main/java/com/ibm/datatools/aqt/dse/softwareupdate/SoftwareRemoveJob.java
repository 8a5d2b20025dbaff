/*
 * Removes a list of deployed packages from an accelerator through a stored-procedure call over a
 * new SQL connection, inside a background job that cannot be canceled. The constructor gets the
 * database, the stored-procedure helper, the connection profile and the connection manager from
 * the accelerator's parent chain. run(IProgressMonitor) opens the connection, calls
 * removeAccelTargetVersions and closes the connection in every case. Only after a successful call
 * does it queue itself on the UI thread, where Runnable.run shows the success dialog.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * This job removes the given deployed software packages from an accelerator
 * and reports the success in a dialog.
 */
@SuppressWarnings("restriction")
public class SoftwareRemoveJob extends UncancelableJob implements Runnable {

	private final Accelerator accelerator;
	private SDeployedPackagesListType removeVersions;
	/**
	 * One-element array used as an out parameter, so the helper can hand back the message output.
	 */
	private final MMessageOutput[] mMsgOut = new MMessageOutput[1];
	private final Database database;
	private final StoredProcUtilities storedProcUtilities;
	private final IConnectionProfile connectionProfile;
	private ConnectionManager connectionManager;

	/**
	 * @param name
	 *            the name of the job
	 * @param version
	 *            the accelerator to remove the software from
	 * @param removeVersions
	 *            the list of software to remove from this accelerator
	 */
	public SoftwareRemoveJob(final String name, final Accelerator version,
			final SDeployedPackagesListType removeVersions) {
		super(name);
		accelerator = version;
		this.removeVersions = removeVersions;
		// The database sits two parent levels above the accelerator and the profile one level
		// above.
		database = accelerator.getParent().getParent();
		storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
		connectionProfile = accelerator.getParent().getProfile();
		connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(
				connectionProfile);

	}

	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		// The converted monitor is not kept, so the task name and the done calls are all the
		// monitor sees.
		SubMonitor.convert(monitor, getName(), 50);
		Connection iDB2Con = null;
		try {
			try {
				// A connection failure returns the CoreException's status as the job result; the
				// finally block still runs with a null connection.
				iDB2Con = connectionManager.createSQLConnection(connectionProfile);
			} catch (final CoreException e) {
				monitor.done();
				return e.getStatus();
			}
			final String accelName = accelerator.getName();
			final String databaseName = connectionProfile.getName();
			try {
				// A false result from message handling ends the job with CANCEL_STATUS and no
				// success dialog.
				if (!removeAccelTargetVersions(accelerator.getStoredProcInterfaceVersion(), iDB2Con, databaseName,
						accelName, mMsgOut)) {
					monitor.done();
					return Status.CANCEL_STATUS;
				}
			} catch (final Exception e) {
				final String errorMessage = e.getLocalizedMessage();
				ErrorHandler.logWithStatusManager(DSEMessages.SoftwareRemoveJob_RemoveError, e);
				monitor.done();
				return Status.CANCEL_STATUS;
			}
		} finally {
			// Errors on close are ignored so they cannot replace the job's result.
			if (iDB2Con != null) {
				try {
					iDB2Con.close();
				} catch (final SQLException e1) {
				}
			}
		}
		monitor.done();

		// The dialog must open on the UI thread; asyncExec runs this object's run() there after
		// the job has returned OK.
		PlatformUI.getWorkbench().getDisplay().asyncExec(this);
		return Status.OK_STATUS;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				DSEMessages.SoftwareRemoveJob_RemoveJobTitle, DSEMessages.SoftwareRemoveJob_RemoveJobSuccess);
	}

	private boolean removeAccelTargetVersions(final StoredProcVersion storedProcInterfaceVersion,
			final Connection iDB2Con, final String databaseName, final String accelName,
			final MMessageOutput[] msgOut) throws SQLException, IOException {
		// removeVersions is passed unchanged to the stored-procedure helper, together with the
		// connection and names.
		final StoredProcUtilities.UpdateSoftwareResult result = storedProcUtilities
				.callAccelUpdateSoftwareRemoveDeployedPackages(storedProcInterfaceVersion, iDB2Con, databaseName,
						accelName, removeVersions);
		msgOut[0] = result.mMsgRes.mMsgOut;
		// The job name is set as the "CallerName" parameter before handleMsgOut2 processes the
		// messages; its boolean result becomes the success flag.
		result.mMsgRes.setParam("CallerName", getName());
		return StoredProcUtilities.handleMsgOut2(result.mMsgRes, "com.ibm.datatools.aqt.dse");
	}

}
