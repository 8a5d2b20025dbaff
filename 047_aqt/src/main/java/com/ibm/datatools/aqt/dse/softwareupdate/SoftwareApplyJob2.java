/*
 * Background job that activates an already deployed software package version on an accelerator
 * and, on success, shows a confirmation dialog. The constructor resolves the database, stored
 * procedure helper, connection profile and connection manager from the accelerator and keeps the
 * requested version. The job's run opens a connection, calls installVersion and closes the
 * connection in a finally block. The class is also a Runnable: its no-argument run shows the
 * dialog and is posted to the UI thread only when activation succeeds. It returns the
 * CoreException's status if connecting fails, CANCEL_STATUS if the message handler returns false
 * or an exception occurs, and OK_STATUS otherwise.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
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

public class SoftwareApplyJob2 extends UncancelableJob implements Runnable {
	private final Accelerator accelerator;
	/**
	 * Version string passed to the activation stored procedure.
	 */
	private String applyVersion;
	/**
	 * One-element out-array passed to installVersion.
	 */
	private final MMessageOutput[] mMsgOut;
	private final Database database;
	private final StoredProcUtilities storedProcUtilities;
	private final IConnectionProfile connectionProfile;
	private ConnectionManager connectionManager;

	public SoftwareApplyJob2(String name, Accelerator dist, String apply) {
		super(name);
		mMsgOut = new MMessageOutput[1];
		accelerator = dist;
		applyVersion = apply;
		database = accelerator.getParent().getParent();
		storedProcUtilities = (StoredProcUtilities) DatabaseLookupService.lookup(StoredProcUtilities.class)
				.forDatabase(database);
		connectionProfile = accelerator.getParent().getProfile();
		connectionManager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class)
				.forConnectionProfile(connectionProfile);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		SubMonitor progress = SubMonitor.convert(monitor, getName(), 50);
		
		Connection connection = null;
		try {
			connection = connectionManager.createSQLConnection(connectionProfile);
		} catch (CoreException e) {
			monitor.done();
			// A failed connection ends the job with the exception's status and shows no dialog.
			return e.getStatus();
		}
		String accelerator_name = accelerator.getName();
		String zOSProfileName = connectionProfile.getName();

		try {
			// A false result from the message handler returns CANCEL_STATUS, and no confirmation
			// is shown.
			if (!installVersion(accelerator.getStoredProcInterfaceVersion(), connection, zOSProfileName, accelerator_name, mMsgOut)) {
				monitor.done();
				return Status.CANCEL_STATUS;
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
			// Exceptions are logged through the status manager, and the job ends with
			// CANCEL_STATUS.
			ErrorHandler.logWithStatusManager(DSEMessages.SoftwareApplyJob2_InstallStartError, e);
			monitor.done();
			return Status.CANCEL_STATUS;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) { // ignore
				}
			}
		}

		monitor.done();
		// The job runs on a worker thread, so the dialog is posted to the UI thread; this line is
		// reached only on success.
		PlatformUI.getWorkbench().getDisplay().asyncExec(this);
		return Status.OK_STATUS;

	}

	@Override
	public void run() {
		// Parented to the active workbench window's shell when the posted runnable runs.
		MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), DSEMessages.SoftwareVersionAction_ACITVATE_SOFTWARE_VERSION, DSEMessages.SoftwareApplyJob2_InstallStartedConfirmation);
	}

	private boolean installVersion(StoredProcVersion spVer, Connection connection, String zOSProfileName, String accelerator_name, MMessageOutput[] mMsgOut)
			throws SQLException, IOException {
		// Activate the deployed package of the requested version.
		StoredProcUtilities.MessageResult outputResult = null;
		// Activates the deployed package for applyVersion on the named accelerator.
		outputResult = storedProcUtilities.callAccelUpdateSoftware2ActivateDeployedPackage(spVer, connection, zOSProfileName, accelerator_name, null, applyVersion);
		outputResult.setParam("CallerName", getName());
		// Its boolean result decides between the success path and CANCEL_STATUS in run.
		return StoredProcUtilities.handleMsgOut2(outputResult, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
	}

}
