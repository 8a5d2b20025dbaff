/*
 * Enables or disables one procedure package by calling the accelerator's control procedure on a
 * fresh connection, in a background job. Progress is split into 70 ticks for the call and 30 for
 * refreshing the accelerator. The procedure's messages are handed to the UI thread to show.
 * Success or failure, the finally block ends the package's enabling or disabling state on the
 * accelerator and closes the connection.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackage;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PlatformUI;

/**
 * Enables or disables a procedure package of an accelerator through the accelerator's control
 * procedure, shows the procedure's messages, refreshes the accelerator and ends its package's
 * enabling or disabling state.
 */
public class EnableOrDisableProcedurePackageJob extends Job {

	private final AbstractAccelerator mAccelerator;

	private final CProcedurePackage mPackage;

	/**
	 * true enables the package, false disables it. It also chooses which pending state finally
	 * ends.
	 */
	private final boolean mEnable;

	public EnableOrDisableProcedurePackageJob(String name, AbstractAccelerator accelerator, CProcedurePackage pkg, boolean enable) {
		super(name);
		mAccelerator = accelerator;
		mPackage = pkg;
		mEnable = enable;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// The 100 ticks are shared out as 70 after the procedure call and 30 given to the refresh
		// through newChild.
		SubMonitor subMonitor = SubMonitor.convert(monitor, getName(), 100);
		IConnectionProfile profile = mAccelerator.getParent().getProfile();
		Connection connection = null;
		try {
			// The services are looked up for the accelerator's own profile, so the connection
			// manager and procedure utilities match that database's kind.
			ConnectionManager connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(profile);
			connection = connectionManager.createSQLConnection(profile);
			// Declared final because the anonymous Runnable below captures it. The final null
			// argument is passed as is.
			final StoredProcUtilities.MessageResult result = DatabaseLookupService.lookup(StoredProcUtilities.class)
					.forConnectionProfile(profile).callAccelCtrlAccelSPSetProcedurePackage(mAccelerator.getStoredProcInterfaceVersion(),
							connection, profile.getName(), mAccelerator.getName(), mPackage.getName(), mEnable, null);
			subMonitor.worked(70);
			if (result != null) {
				// Names the job as the caller in the result, so the shown messages can say which
				// action produced them.
				result.setParam("CallerName", getName()); //$NON-NLS-1$
				// asyncExec runs the handling later on the display's thread, because a non-UI job
				// thread cannot work with widgets. The job does not wait for it.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					public void run() {
						StoredProcUtilities.handleMsgOut2(result, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
					}
				});
			}
			Refresher.refreshAccelerator(mAccelerator, null, null, false, subMonitor.newChild(30));
		} catch (Exception e) {
			// Any failure, in the lookups, the connection, the call or the refresh, becomes an
			// error status with the exception's message. The finally block still runs before it is
			// returned.
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			// Done in finally so the package never stays marked as enabling or disabling after a
			// failure. Which stop method runs depends on mEnable.
			if (mEnable) {
				mAccelerator.stopProcPackageEnabling(mPackage);
			} else {
				mAccelerator.stopProcPackageDisabling(mPackage);
			}
			ConnectionManager.close(null, null, connection);
			monitor.done();
		}
		return Status.OK_STATUS;
	}
}
