/*
 * Runs as an Eclipse background job that fetches the task list of one accelerator through a stored
 * procedure call over a new SQL connection. The connection manager and stored procedure helper are
 * looked up on each run from the connection profile of the accelerator's parent. The result is
 * kept in a field, so callers read getTasks after the job has finished. Failures come back as the
 * job's IStatus rather than as thrown exceptions.
 */
package com.ibm.datatools.aqt.taskviewer.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class TasksFetcherJob extends Job {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$


	/**
	 * Written by the job thread on a successful fetch and read later through getTasks.
	 */
	private CAcceleratorTasks mTasks;
	private final AbstractAccelerator mAccel;

	public TasksFetcherJob(String name, AbstractAccelerator accel) {
		super(name);
		mAccel = accel;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IConnectionProfile profile = mAccel.getParent().getProfile();
		// A one-element array serves as an out parameter, so the stored procedure call can hand
		// back its message result; run does not read it.
		StoredProcUtilities.MessageResult[] message = new StoredProcUtilities.MessageResult[1];
		Connection conn = null;
		DatabaseLookupService.MultiLookupService lookupService = DatabaseLookupService.multiLookup(profile);
		ConnectionManager cm = lookupService.lookup(ConnectionManager.class);
		StoredProcUtilities sp = lookupService.lookup(StoredProcUtilities.class);
		try {
			conn = cm.createSQLConnection(profile);
			// The call is chosen by the accelerator's stored procedure interface version and
			// targets the accelerator by name within the named profile.
			mTasks = sp.callAccelCtrlAccelSPGetAccelTasks(
					mAccel.getStoredProcInterfaceVersion(), 
					conn, 
					profile.getName(), 
					mAccel.getName(), 
					null, message);
			return Status.OK_STATUS;
		} catch (CoreException e) {
			// A CoreException already carries an IStatus, so that status becomes the job result
			// unchanged.
			return e.getStatus();
		} catch (SQLException e) {
			// SQL and I/O failures are wrapped in an error status under the dbsupport plug-in id,
			// with the exception kept as the cause.
			return new DwaStatus(
					IStatus.ERROR, 
					"com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
					e.getLocalizedMessage(), e);
		} catch (IOException e) {
			return new DwaStatus(
					IStatus.ERROR,
					"com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
					e.getLocalizedMessage(), e);
		} finally {
			// Runs on success and on each error return, so the connection is closed after every
			// run; conn is still null if createSQLConnection failed.
			ConnectionManager.close(null, null, conn);
		}
	}

	/**
	 * Returns the tasks from the most recent successful run, or null if no run has succeeded yet;
	 * a failed run leaves the earlier value in place.
	 */
	public CAcceleratorTasks getTasks() {
		return mTasks;
	}
}
