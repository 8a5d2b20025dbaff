/*
 * Runs, as a background Eclipse job, a single call to the accelerator's grant-tables-reference
 * stored procedure for a set of tables and a remote location name, and can confirm success in a
 * message box. The constructor resolves the connection profile, lookup service, stored-procedure
 * version and utilities from the accelerator, and prebuilds the bulleted table list used in both
 * the success and failure messages. run opens a connection, makes the call, turns the message
 * output into an OK or CANCEL status and each exception into an error status, and closes the
 * connection in every case. WarningMessage shows its dialog on the UI thread, parented by the
 * shell getActiveShell picks.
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
import com.ibm.datatools.aqt.utilities.ErrorHandler;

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

public class GrantTablesReferenceJob extends Job {
	private static final String COPYRIGHT =
			"*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with Example Vendor\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	boolean mIsFinished= false;

	protected final AbstractAccelerator mAccel;
	protected DatabaseLookupService.MultiLookupService mLookupSrv;
	protected IConnectionProfile mProfile;
	protected StoredProcVersion mSPVer;
	protected StoredProcUtilities mSPUtils;
	
	final TTableSet mTableGrantSet;
	final String mRemoteLocName;

	protected String tableSchemaAndName = ""; //$NON-NLS-1$
	protected String accelName;
	
	protected boolean showSuccess;
	
	public GrantTablesReferenceJob(AbstractAccelerator accel,
			String remoteLocName,
			TTableSet tableGrantSet,
			boolean showSuccess) {
		super(NLS.bind(Messages.GrantTablesReferenceJob, remoteLocName));
		mAccel= accel;
		mProfile= mAccel.getParent().getProfile();
		mLookupSrv= DatabaseLookupService.multiLookup(mProfile);
		mSPVer= mAccel.getStoredProcInterfaceVersion();
		mSPUtils= mLookupSrv.lookup(StoredProcUtilities.class);
		
		mTableGrantSet= tableGrantSet;
		mRemoteLocName= remoteLocName;
		StringBuilder s= new StringBuilder();
		for (Iterator<TTableReference> i = mTableGrantSet.getTable().iterator(); i.hasNext();) {
			TTableReference ttr = i.next();
			// Each table becomes one line of the form " • SCHEMA.NAME,\n".
			s.append(" \u2022 ").append(ttr.getSchema()).append(".").append(ttr.getName()).append(",").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// Cuts the final ",\n" so the last entry has no trailing comma; two tables give " •
		// A.T1,\n • B.T2".
		tableSchemaAndName = s.substring(0, s.length() - 2);
		accelName= accel.getName();
		this.showSuccess = showSuccess;		
	}

	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(getName(), 1200);
		monitor.subTask(Messages.GrantTablesReferenceJob_StepCallSP);

		Connection con=null;
		try {
			IStatus status= Status.OK_STATUS;
			
			ConnectionManager cm= mLookupSrv.lookup(ConnectionManager.class);
			con= cm.createSQLConnection(mProfile);
			if (monitor.isCanceled())
				return Status.CANCEL_STATUS;
			
			StoredProcUtilities.MessageResult mr= mSPUtils.callAccelGrantTablesReference(mSPVer, con, mProfile.getName(), mAccel.getName(), mRemoteLocName, mTableGrantSet, null);
			mIsFinished= true; 
			if(null != mr) {
				// Tags the result with this job's name before handleMsgOut2 evaluates it; a false
				// answer from handleMsgOut2 makes the job end as CANCEL rather than ERROR.
				mr.setParam("CallerName", getName()); //$NON-NLS-1$
				if(!StoredProcUtilities.handleMsgOut2(mr, "com.ibm.datatools.aqt.acceleditor")) //$NON-NLS-1$
					status= Status.CANCEL_STATUS;
				else 
					if(showSuccess) {
							// Constructing WarningMessage is what shows the dialog; because it
							// uses syncExec, this job thread waits until the user closes it.
							new WarningMessage(Messages.Revoke_Grant_Success_Title, NLS.bind(Messages.Grant_Call_Success, new String[] { tableSchemaAndName, mRemoteLocName, accelName }));
				}
			}

			return status;
		} catch(SQLException e) {
			// Every failure is logged with the same bound message naming the tables, location and
			// accelerator; SQL, I/O and other exceptions become an ERROR DwaStatus carrying the
			// exception text, while a CoreException returns its own status.
			ErrorHandler.logWithStatusManager(NLS.bind(Messages.Grant_Call_Failed, new String[] { tableSchemaAndName, mRemoteLocName, accelName }), e);
			String msg= e.getLocalizedMessage();
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", msg, e); //$NON-NLS-1$
		} catch(IOException e) {
			ErrorHandler.logWithStatusManager(NLS.bind(Messages.Grant_Call_Failed, new String[] { tableSchemaAndName, mRemoteLocName, accelName }), e);
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch(CoreException e) {
			ErrorHandler.logWithStatusManager(NLS.bind(Messages.Grant_Call_Failed, new String[] { tableSchemaAndName, mRemoteLocName, accelName }), e);
			return e.getStatus();	
		} catch (Exception e) {
			ErrorHandler.logWithStatusManager(NLS.bind(Messages.Grant_Call_Failed, new String[] { tableSchemaAndName, mRemoteLocName, accelName }), e);
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			mIsFinished= true;
			// Runs on success, cancel return and every exception, so the connection opened above
			// is always handed back.
			ConnectionManager.close(null, null, con);
			synchronized(monitor) {
				monitor.done();
			}
		}		
	}
	
	/**
	 * Uses the display's active shell; when none is active, falls back to the first shell, in
	 * getShells order, that has no child shells of its own, and returns null if every shell has
	 * children or none exists.
	 */
	public Shell getActiveShell() {
		Display dsp = Display.getDefault();
		Shell s = dsp.getActiveShell();		

		if (s == null) {
			// if there is no active shell, look for a displayed shell
			// without child shells and use it
			Shell as[] = dsp.getShells();
			for (Shell element : as) {
				if (element.getShells().length == 0) {
					// no children displayed under this one, we use it
					s = element;
					break;
				}
			}
		}
		return s;
	}
	
	protected class WarningMessage {
		private MessageBox messageDialog;
		public WarningMessage(final String title, final String message)
        {
            // SWT widgets must be created on the UI thread, so the MessageBox is built and opened
            // inside syncExec, which also makes the constructor block until the dialog closes.
            Display.getDefault().syncExec(new Runnable(){
                public void run()
                {
                    Shell activeShell = getActiveShell();
                    messageDialog = new MessageBox(activeShell, SWT.OK);
                    messageDialog.setText(title);
                    messageDialog.setMessage(message);
                    messageDialog.open();
                }
            });
        }
	}
}
