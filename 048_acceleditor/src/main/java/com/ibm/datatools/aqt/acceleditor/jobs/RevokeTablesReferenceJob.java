/*
 * Revokes the accelerator table references granted to a remote location by calling a stored
 * procedure for a given table set, as a background Eclipse job. The constructor takes the profile,
 * stored procedure version and helper from the accelerator. It also builds the bullet list of
 * table names that the success message uses later. run opens a connection, calls the stored
 * procedure and lets handleMsgOut2 process the returned messages. On success it shows a blocking
 * message box through the inner WarningMessage class, which runs on the UI thread and finds its
 * parent with getActiveShell.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class RevokeTablesReferenceJob extends Job {

	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$ 
			"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$ 
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with Sample Vendor\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$
	/**
	 * Set to true once the stored procedure call returns, and again by the finally block, so it is
	 * true whichever way run exits.
	 */
	boolean mIsFinished = false;
	final protected AbstractAccelerator mAccel;
	protected DatabaseLookupService.MultiLookupService mLookupSrv;
	protected IConnectionProfile mProfile;

	protected StoredProcVersion mSPVer;
	protected StoredProcUtilities mSPUtils;
	/**
	 * Passed unchanged to the revoke call; its tables are the ones listed in the success message.
	 */
	final TTableSet mRevokeTableSet;
	final String mRemoteLocName;
	/**
	 * Preformatted bullet list of schema.name entries, built once in the constructor.
	 */
	protected String tableSchemaAndName = ""; //$NON-NLS-1$
	protected String accelName;

	public RevokeTablesReferenceJob(AbstractAccelerator accel, String remoteLocName, String dbName, TTableSet tableSet) {
		// The database name appears only in the job name and is not stored.
		super(NLS.bind(Messages.RevokeTablesReferenceJob, dbName, remoteLocName));

		mAccel = accel;
		mProfile = mAccel.getParent().getProfile();
		mLookupSrv = DatabaseLookupService.multiLookup(mProfile);
		mSPVer = mAccel.getStoredProcInterfaceVersion();
		mSPUtils = (StoredProcUtilities) mLookupSrv.lookup(StoredProcUtilities.class);

		mRevokeTableSet = tableSet;
		mRemoteLocName = remoteLocName;

		//used for success message display
		StringBuilder tableNameList = new StringBuilder();

		for (Iterator<TTableReference> iterator = tableSet.getTable().iterator(); iterator.hasNext();) {
			TTableReference tableInfo = iterator.next();
			String schemaName = tableInfo.getSchema();
			String tableName = tableInfo.getName();
			// Each entry ends with a comma and newline; the last two characters are cut off below.
			tableNameList.append(" \u2022 " + schemaName + "." + tableName + "," + "\n" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// With tables A.T1 and B.T2, the builder holds " • A.T1,\n • B.T2,\n" and trimming two
		// characters gives " • A.T1,\n • B.T2". The table set must hold at least one table,
		// because an empty builder gives an end index of -2 and substring throws.
		tableSchemaAndName = tableNameList.substring(0, tableNameList.length() - 2);
		
		accelName = mAccel.getName();

	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {

		monitor.beginTask(getName(), 1200);
		monitor.subTask(Messages.RevokeTablesReferenceJob_StepCallSP);

		Connection connection = null;
		try {
			IStatus retStatus = Status.OK_STATUS;
			ConnectionManager connectionManager = (ConnectionManager) mLookupSrv.lookup(ConnectionManager.class);
			connection = connectionManager.createSQLConnection(mProfile);

			// Cancellation is checked only once, after the connection is open and before the call.
			// An early return here still runs the finally block, which closes the connection.
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}

			StoredProcUtilities.MessageResult mr = mSPUtils.callAccelRevokeTablesReference(mSPVer, connection, mProfile.getName(),
							mAccel.getName(), mRemoteLocName ,mRevokeTableSet, null);

			mIsFinished = true;

			// A null result shows no success box and returns OK.
			if (mr != null) {
				// Construct fixed job info label to be inserted into user messages:
				mr.setParam("CallerName", getName()); //$NON-NLS-1$  
				// Analyze message result:
				if(!StoredProcUtilities.handleMsgOut2(mr, "com.ibm.datatools.aqt.acceleditor")) { //$NON-NLS-1$
					retStatus = Status.CANCEL_STATUS;
				}else {
					// The WarningMessage constructor blocks this job thread until the user
					// dismisses the box, because it uses syncExec.
					new WarningMessage(Messages.Revoke_Grant_Success_Title, NLS.bind(Messages.RevokeTablesReference_Call_Success, new String[] { tableSchemaAndName, mRemoteLocName, accelName }));
				}
			}

			return retStatus;
		} catch (SQLException e) {
			String message = e.getLocalizedMessage();
			return new DwaStatus(DwaStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", message, e); //$NON-NLS-1$
		}  catch (IOException e) {
			return new DwaStatus(DwaStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch (CoreException e) {
			// The exception's own status is returned unchanged.
			return e.getStatus();
		} catch (Exception e) {
			return new DwaStatus(DwaStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			mIsFinished = true;
			ConnectionManager.close(null, null, connection);
			// done is called while holding the monitor's lock.
			synchronized (monitor) {
				monitor.done();
			}
		}
	}

	/**
	 * @return Shell
	 */
	public Shell getActiveShell() {
		// Finding the active Shell
		Display display = Display.getDefault();
		// Display.getActiveShell must run on the UI thread; WarningMessage calls this method from
		// inside syncExec for that reason.
		Shell activeShell = display.getActiveShell();

		if (activeShell == null) {
			// active shell is null
			// look for any other opened shell...
			Shell[] shellList = display.getShells();
			// When no shell has focus, the first shell in display order that has no child shells
			// is returned. If none qualifies, the null active shell is returned.
			for (Shell shell : shellList) {
				// we assume that a shell with no children is active (i.e.
				// dialog opened)
				if (shell.getShells().length == 0) {
					return shell;
				}
			}
		}
		return activeShell;
	}

	/**
	 * Window to display the warning message.
	 *
	 */
	protected class WarningMessage {
		private MessageBox messageDialog;
		
		public WarningMessage(final String title, final String message) {
			// syncExec runs the box on the UI thread and waits for it. MessageBox.open blocks
			// until the box is closed, so the caller resumes only after the user clicks OK.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					Shell shell = getActiveShell();
					messageDialog = new MessageBox(shell, SWT.OK);
					messageDialog.setText(title);
					messageDialog.setMessage(message);
					
					messageDialog.open();
				}
			});
		}

	}
}
