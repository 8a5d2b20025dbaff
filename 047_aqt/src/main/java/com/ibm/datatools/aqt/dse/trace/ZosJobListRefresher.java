package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * A utility that runs the Accel_GetJobs SP to find a list of jobs
 */
public class ZosJobListRefresher implements IRunnableWithProgress, Runnable {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme Software\n5697-DA7\n(C) Copyright Acme Software 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Software\n*************************************************************";

	private final StoredProcUtilities mSpUtils;
	private final StoredProcVersion mSpVer;
	private final Connection mConnection;
	private final String mConnectionName;
	private final SaveTraceWizardCdcPage mWizardPage;
	private StoredProcUtilities.GetJobsResult mJobsResult;

	/**
	 * Creates a job list refresher
	 * @param mSpUtils The stored procedure utilities (for invoking the SP)
	 * @param mSpVer The stored procedure version
	 * @param mConnection The connection
	 * @param mConnectionName The connection name
	 * @param mWizardPage The wizard page that receives the jobs
	 */
	public ZosJobListRefresher(StoredProcUtilities mSpUtils, StoredProcVersion mSpVer, Connection mConnection, String mConnectionName, SaveTraceWizardCdcPage mWizardPage) {
		this.mSpUtils = mSpUtils;
		this.mSpVer = mSpVer;
		this.mConnection = mConnection;
		this.mConnectionName = mConnectionName;
		this.mWizardPage = mWizardPage;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core
	 * .runtime.IProgressMonitor)
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		try {
			monitor.beginTask(Messages.Refresh_Job_List, IProgressMonitor.UNKNOWN);

			// Call Accel_GetJobs
			mJobsResult = mSpUtils.callAccelGetJobs(mSpVer, mConnection, mConnectionName, null); 
		} catch (SQLException e) {
			final String msg = e.getLocalizedMessage();
			throw new InvocationTargetException(e);
		} finally {
			// Ends the task on every path, including when the SQL call throws.
			monitor.done();
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Cleared first so a failed or interrupted call leaves no stale result from an earlier
		// refresh, and the page gets null jobs.
		mJobsResult = null;
		try {
			// Runs this object's progress-monitor run on a worker thread (fork=true), not
			// cancelable; the container blocks until it returns, so mJobsResult is read only after
			// the call completes.
			mWizardPage.getWizard().getContainer().run(true, false, this);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			// Prefers the cause's message because the monitor run wraps the SQLException in an
			// InvocationTargetException.
			mWizardPage.setErrorMessage((e.getCause() != null) ? e.getCause().getLocalizedMessage() : e.getLocalizedMessage());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if(mJobsResult!=null){
			StoredProcUtilities.ZosJob jobs[] = mJobsResult.getJobs();
		
			if(jobs!=null && jobs.length>0){
				mWizardPage.setJobs(jobs);
			} else {
				// The jobs are cleared before any message is shown, so the page never keeps an
				// older list when the call returns none.
				mWizardPage.setJobs(null);
				
				final String msg = mJobsResult.getMessage();
				// The dialog appears only when the procedure returned a non-empty message; an
				// empty list with no message is silent.
				if(msg!=null && msg.length()>0){
					
					// Create and display a modal error dialog
					MessageBox dialog = new MessageBox(mWizardPage.getShell(), SWT.ICON_ERROR | SWT.OK | SWT.APPLICATION_MODAL);
				    dialog.setText(mWizardPage.getTitle());
				    
					String text = NLS.bind(Messages.Call_of_stored_procedure_DSNAQT_ACCEL_GET_JOBS, msg);
					dialog.setMessage(text);
					dialog.open();
				}
			}
		} else {
			mWizardPage.setJobs(null);
		}
	}
	
}
