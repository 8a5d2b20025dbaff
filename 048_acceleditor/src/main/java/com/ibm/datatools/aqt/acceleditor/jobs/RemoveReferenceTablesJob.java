package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * Job that removes table references from a remote location through a stored procedure, optionally
 * refreshing the accelerated tables afterwards.
 */
public class RemoveReferenceTablesJob extends Job {
	/**
	 * Copyright notice.
	 */
	private final static String COPYRIGHT =
			"*************************************************************\n"
					+ "Licensed Materials - Property of IBM\n"
					+ "5697-DA7\n"
					+ "(C) Copyright IBM Corp. 2010, 2017.\n"
					+ "US Government Users Restricted Rights -\n"
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
					+ "Contract with IBM Corporation\n"
					+ "*************************************************************";
	/**
	 * The accelerator to remove tables from
	 */
	protected final AbstractAccelerator mAccel;
	/**
	 * The connection profile for connecting to the accelerator
	 */
	protected IConnectionProfile mProfile;

	/**
	 * Comma-separated "SCHEMA.NAME" list, used only in failure log messages.
	 */
	protected String tableSchemaAndName = "";

	protected String accelName;

	/**
	 * The version of the stored procedure to be used.
	 */
	protected StoredProcVersion mSPVer;

	/**
	 * the tables to remove
	 */
	final TTableSet mTableRemoveSet;

	/**
	 * The DSE lookup service
	 */
	protected DatabaseLookupService.MultiLookupService mLookupSrv;

	/**
	 * Utility object providing access to the stored procedures
	 */
	protected StoredProcUtilities mSPUtils;

	/**
	 * Fully qualified or shortcut name of the remote location to remove tables from.
	 */
	final String mRemoteLocName;

	/**
	 * Indicates if this job is already finished or not.
	 */
	boolean mIsFinished = false;

	/**
	 * When true, the accelerated tables are refreshed after the stored procedure call succeeds.
	 */
	protected boolean refreshTables;

	/**
	 * Create a new Job.
	 * @param accelerator - the accelerator artifact
	 * @param remoteLocName - the location name of the remote whose table references are to be removed
	 * @param tableSet - set containing the tables to be removed
	 * @param refreshTables - whether the accelerated tables should be refreshed after removing the references
	 */
	public RemoveReferenceTablesJob(final AbstractAccelerator accelerator,
			final String remoteLocName, final TTableSet tableSet, final boolean refreshTables) {
		// The job name includes the remote location name.
		super(NLS.bind(Messages.RemoveReferenceTablesJob, remoteLocName));
		mAccel = accelerator;
		mProfile = mAccel.getParent().getProfile();
		mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
		mSPVer = mAccel.getStoredProcInterfaceVersion();
		mSPUtils = (StoredProcUtilities) mLookupSrv.lookup(StoredProcUtilities.class);
		this.mTableRemoveSet = tableSet;
		this.mRemoteLocName = remoteLocName;
		StringBuilder sb = new StringBuilder();
		// Builds the list like "S1.T1,S2.T2," and then drops the last comma; for example two
		// tables give "S1.T1,S2.T2".
		for (Iterator i = mTableRemoveSet.getTable().iterator(); i.hasNext();) {
			TTableReference table = (TTableReference) i.next();
			sb.append(table.getSchema()+"."+table.getName()+",");
		}
		// Precondition: the set needs at least one table; with an empty set, length-1 is -1 and
		// substring throws.
		String tableSchemaAndName = sb.substring(0, sb.length()-1);
		this.tableSchemaAndName = tableSchemaAndName;
		this.accelName = accelerator.getName();
		this.refreshTables = refreshTables;
	}

	/**
	 * Call the stored procedure that removes the reference tables.
	 * @param monitor - the progress monitor
	 * @return the status
	 */
	protected IStatus run(final IProgressMonitor monitor) {
		// All 1200 work units are reported at once through done(); no step calls worked().
		monitor.beginTask(this.getName(), 1200);
        monitor.subTask(Messages.RemoveReferenceTablesJob_StepCallSP);
		IStatus call_status = Status.OK_STATUS;

		Connection mDbCon = null;
		try {
			ConnectionManager connectionManager = (ConnectionManager)mLookupSrv.lookup(ConnectionManager.class);
			mDbCon = connectionManager.createSQLConnection(mProfile);
			// Cancellation is checked only once, after connecting and before the call; a call that
			// has started is not interrupted.
			if (monitor.isCanceled()) return Status.CANCEL_STATUS;
			// call the stored procedure
			StoredProcUtilities.MessageResult result = mSPUtils.callAccelRemvoveReferenceTables(mSPVer,
			                                                                           mDbCon,
			                                                                           mProfile.getName(),
			                                                                           mAccel.getName(),
			                                                                           mRemoteLocName,
			                                                                           mTableRemoveSet,
			                                                                           null);
			// Set right after the call returns, and set again in finally, so the flag is true on
			// every exit path.
			mIsFinished = true;
			// handle the result
			if (result != null) {
				result.setParam("CallerName", getName());
                // Returns CANCEL instead of ERROR when the message handler reports failure.
                if (!StoredProcUtilities.handleMsgOut2(result, "com.ibm.datatools.aqt.acceleditor")) {
                    call_status = Status.CANCEL_STATUS;
                }
            }

            //====================================
            // Refresh the accelerated tables
            //====================================
            if (refreshTables) {
                // The refresh runs on the same connection before it is closed, and its progress is
                // not shown.
                Refresher.refreshAcceleratedTables(mAccel, mDbCon, mProfile.getName(), SubMonitor.convert(new NullProgressMonitor()), null);
            }
			return call_status;
		} catch (SQLException e) {
			// Every failure branch logs the same message with tables, remote location and
			// accelerator names, then returns a status that carries the exception.
			ErrorHandler.logWithStatusManager(NLS.bind(
					Messages.RemoveReference_Call_Failed,
					new String[]{tableSchemaAndName, mRemoteLocName, accelName}), e);
			String exceptionMessage = e.getLocalizedMessage();
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", exceptionMessage, e);							
		} catch (IOException e) {
			ErrorHandler.logWithStatusManager(NLS.bind(
					Messages.RemoveReference_Call_Failed,
					new String[]{tableSchemaAndName, mRemoteLocName, accelName}), e);
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e);
		} catch (CoreException e) {
			ErrorHandler.logWithStatusManager(NLS.bind(
					Messages.RemoveReference_Call_Failed,
					new String[]{tableSchemaAndName, mRemoteLocName, accelName}), e);
			// A CoreException already carries a status, so it is returned unchanged.
			return e.getStatus();
		} catch (Exception e) {
			ErrorHandler.logWithStatusManager(NLS.bind(
					Messages.RemoveReference_Call_Failed,
					new String[]{tableSchemaAndName, mRemoteLocName, accelName}), e);
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e);
		} finally {
			mIsFinished = true;
			ConnectionManager.close(null, null, mDbCon);
			// The monitor is locked here before done() is called.
			synchronized (monitor) {
				monitor.done();
			}
		}
	}
}
