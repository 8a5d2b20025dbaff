/*
 * Background job that deploys a set of software packages to an accelerator, then refreshes the
 * accelerator's information. Both steps share one SQL connection, opened at the start of run and
 * closed in its finally block on every return path. A failure or false result in either step ends
 * the job with CANCEL_STATUS. When both steps succeed, the job posts itself as a Runnable to the
 * display thread, where run() shows the success dialog. The stored procedure's message output is
 * kept in a one-element array.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.utilities.AccelRefresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageList;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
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
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class SoftwareDeployJob extends UncancelableJob implements Runnable{
	private final Accelerator accelerator;
	private SDeployablePackage[] deployVersions;
	/**
	 * One-element holder filled by deployAccelTargetVersions with the stored procedure's message
	 * output.
	 */
	private final MMessageOutput[] mMsgOut = new MMessageOutput[1];
	private final Database database;
	private final StoredProcUtilities storedProcUtilities;
	private final IConnectionProfile connectionProfile;
	private ConnectionManager connectionManager;

	public SoftwareDeployJob(String name, Accelerator accelerator, SDeployablePackage[] deployVersions) {
		super(name);
		this.accelerator = accelerator;
		this.deployVersions = deployVersions;
		// The database is taken as the grandparent of the accelerator, and the connection profile
		// from its parent.
		database = this.accelerator.getParent().getParent();
		storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
		connectionProfile = this.accelerator.getParent().getProfile();
		this.connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(connectionProfile);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// The monitor is given 50 units, but only 30 are reported before done is called.
		SubMonitor progress = SubMonitor.convert(monitor, getName(), 50);
		Connection sqlConn = null;
		try {
			try {
				// If no connection can be created, the CoreException's status is returned; sqlConn
				// stays null, so the finally block has nothing to close.
				sqlConn = connectionManager.createSQLConnection(connectionProfile);
			} catch (CoreException e) {
				monitor.done();
				return e.getStatus();
			}
			String accelName = accelerator.getName();
			String profileName = connectionProfile.getName();

			// beginning deployment
			boolean success = true;
			try {
				StoredProcVersion version = accelerator.getStoredProcInterfaceVersion();
				success = deployAccelTargetVersions(version, sqlConn, profileName, accelName, mMsgOut);
				if (!success) {
					monitor.done();
					return Status.CANCEL_STATUS;
				}
			} catch (Exception e) {
				String message = e.getLocalizedMessage();
				// Exceptions from the deploy call, including SQL and I/O errors, are logged and
				// end the job with CANCEL_STATUS, so no success dialog appears.
				ErrorHandler.logWithStatusManager(DSEMessages.SOFTWAREDEPLOYJOB_VERSION_NOT_DEPOYED, e);
				return Status.CANCEL_STATUS;
			}
			progress.worked(30);
			try {
				// The refresh runs only after a successful deploy and uses the same connection.
				success = AccelRefresher.RealAcceleratorRefresher.refreshAccelInfo(storedProcUtilities, sqlConn, profileName, accelerator, false);
				if (!success) {
					return Status.CANCEL_STATUS;
				}
			} catch (Exception e) {
				String message = e.getLocalizedMessage();
				ErrorHandler.logWithStatusManager(NLS.bind(DSEMessages.SOFTWAREDEPLOYJOB_CANNOT_GET_CSOURCEVERSION, accelName), e);
				monitor.done();
				return Status.CANCEL_STATUS;
			}

			monitor.done();
			// The success dialog must be opened on the UI thread, so run() is queued there
			// asynchronously once both steps have succeeded.
			PlatformUI.getWorkbench().getDisplay().asyncExec(this);
			return Status.OK_STATUS;
		} finally {
			if (sqlConn != null) {
				try {
					// Errors while closing are ignored, so they cannot replace the status already
					// being returned.
					sqlConn.close();
				} catch (SQLException e) {
				}
			}
		}
	}

	@Override
	public void run() {
		// Used in the message if no accelerator is set.
		String accelName = "unknown";
		if (accelerator != null) {
			accelName = accelerator.getName();
		}
		MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				DSEMessages.SoftwareDeployJob_SOFTWARE_VERSION_DEPLOYMENT,
				NLS.bind(DSEMessages.SOFTWAREDEPLOYJOB_SUCCESS, accelName));

	}

	/**
	 * Calls a stored procedure to deploy the packages on the accelerator. Success is returned.
	 */
	private boolean deployAccelTargetVersions(StoredProcVersion version, Connection sqlConn, String profileName, String accelName, MMessageOutput[] is) 
	throws SQLException, IOException{
		// Builds the software maintenance command with the packages to deploy
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		SSoftwareMaintenanceCommand softwareMaintCmd = factory.createSSoftwareMaintenanceCommand();
		// The command version comes from the accelerator's stored-procedure interface version.
		softwareMaintCmd.setVersion(version.SOFTWARE_MAINT_CMD_VER);
		SDeployablePackageList deployPackages = factory.createSDeployablePackageList();
		// Packages are added in array order; an empty array gives an empty list, and a null array
		// throws a NullPointerException that the caller logs.
		for(SDeployablePackage p : this.deployVersions) {
			deployPackages.getPackage().add(p);
		}
		softwareMaintCmd.setDeployPackages(deployPackages);
		
		StoredProcUtilities.UpdateSoftwareResult softwareUpdate = this.storedProcUtilities.callAccelUpdateSoftware(version, sqlConn, profileName, accelName, softwareMaintCmd, null);
		
		// The message output is copied into the caller's array before it is handled.
		is[0] = softwareUpdate.mMsgRes.mMsgOut;
		softwareUpdate.mMsgRes.setParam("CallerName", getName());
		// The boolean from handleMsgOut2 becomes the deployment's success flag in the job's run
		// method.
		return StoredProcUtilities.handleMsgOut2(softwareUpdate.mMsgRes, "com.ibm.datatools.aqt.dse");
	}

}
