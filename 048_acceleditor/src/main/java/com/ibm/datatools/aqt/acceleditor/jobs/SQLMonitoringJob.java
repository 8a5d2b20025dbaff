/*
 * Keeps one background job per accelerator and connection profile pair. Each job fetches the
 * accelerator's query list through a stored procedure and hands it to registered listeners.
 * Callers get the job from getInstance, set the query selection and add listeners. When the last
 * listener is removed, the job leaves the shared registry, so the next getInstance call for that
 * pair creates a fresh job. Each run skips the fetch when the accelerator is offline or being
 * updated, and otherwise opens its own connection and closes it in finally.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.editor.ISQLMonitoringResultsListener;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.jobs.RefreshJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

public class SQLMonitoringJob extends RefreshJob { 

	/**
	 * Registry shared by all callers. Only the add in getInstance happens under the class lock;
	 * the lookup loop and the removal in removeMonitoringListener do not take it.
	 */
	private static List<SQLMonitoringJob> instances = new ArrayList<SQLMonitoringJob>();
	
	private final AbstractAccelerator accelerator;
	private final IConnectionProfile profile;
	/**
	 * Read at the start of every run, so a new selection takes effect from the next run on.
	 */
	private QQuerySelection querySelection;
	/**
	 * Guarded by synchronizing on the set itself, both when it changes and when it is copied for
	 * notification.
	 */
	private Set<ISQLMonitoringResultsListener> listeners;
	private static final String COPYRIGHT =
		"*************************************************************\n" + //$NON-NLS-1$
		"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
		"5697-DA7\n" + //$NON-NLS-1$
    	"(C) Copyright Sample Vendor 2010, 2017.\n" + //$NON-NLS-1$
    	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    	"Contract with Sample Vendor\n" + //$NON-NLS-1$
    	"*************************************************************"; //$NON-NLS-1$
	
	public static SQLMonitoringJob getInstance(AbstractAccelerator accelerator, IConnectionProfile profile) {
		//if an instance already exists return it
		for(SQLMonitoringJob job : instances){
			// Matching uses reference identity. For example, a second profile object with the same
			// name as a registered one does not match, and a new job is created for it.
			if(job.accelerator == accelerator && job.profile == profile)
				return job;
		} 
		//create a new instance
		SQLMonitoringJob job;
		synchronized (SQLMonitoringJob.class) {
			job = new SQLMonitoringJob(accelerator, profile);
			instances.add(job);
		}
		return job;
	}
	
	
	private SQLMonitoringJob(AbstractAccelerator accelerator, IConnectionProfile profile) {
		super(NLS.bind(Messages.SQLMonitoringJob_JobName, LayoutUtilities.quoteTxt(accelerator.getName())));
		this.accelerator = accelerator;
		this.profile = profile;
		listeners = new HashSet<ISQLMonitoringResultsListener>();
		// Marks the job as not started by the user, so the platform does not open a progress
		// dialog for it.
		setUser(false);
	}

	public void setQuerySelection(QQuerySelection querySelection) {
		this.querySelection = querySelection;
	}
	
	public void addMonitoringListener(ISQLMonitoringResultsListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}
	
	public void removeMonitoringListener(ISQLMonitoringResultsListener listener) {
		boolean empty;
		synchronized (listeners) {
			listeners.remove(listener);
			// Removing a listener that was never added, when the set is already empty, also takes
			// the job out of the registry.
			empty = listeners.isEmpty();
		}
		// remove this job from the static instances list when there are no listeners, so that it
		// will not be reused anymore for newly created editors and the instance of this job
		// can be garbage collected after the currently running job finished.
		if (empty)
			instances.remove(this);
	} 

	@Override
	protected IStatus run(IProgressMonitor progressMonitor) {
		progressMonitor.beginTask(Messages.SQLMonitoringJob_Progress, IProgressMonitor.UNKNOWN);
		// The services are looked up on every run rather than kept in fields.
		DatabaseLookupService.MultiLookupService lookupService = DatabaseLookupService.multiLookup(profile);
		StoredProcUtilities spuService = (StoredProcUtilities) lookupService.lookup(StoredProcUtilities.class);
		ConnectionManager connectionManager = (ConnectionManager) lookupService.lookup(ConnectionManager.class);
		Connection con = null;
		try {
			/* If the accelerator is not online or in state that should not be refreshed, exit */
			if(accelerator.isCurrentlyBeingUpdatedAndShouldNotBeRefreshed() || !accelerator.isOnline()){
				return Status.CANCEL_STATUS;
			}
			con = connectionManager.createSQLConnection(profile);
			StoredProcUtilities.AccelGetQueriesResult spResults = spuService.callAccelGetQueries(
					accelerator.getStoredProcInterfaceVersion(), con, profile.getName(),
					accelerator.getName(), querySelection, null);
			StoredProcUtilities.MessageResult msgRes = spResults.mMsgRes;
			if(msgRes != null) {
				msgRes.setParam("CallerName", getName()); //$NON-NLS-1$
			}
			// handleMsgOut2 is called even when msgRes is null. A false result cancels the run
			// before any listener is notified.
			if(!StoredProcUtilities.handleMsgOut2(msgRes, "com.ibm.datatools.aqt.acceleditor")) { //$NON-NLS-1$
				return Status.CANCEL_STATUS;
			}
			
			// Listeners are called on this job thread, on a copy of the listener set taken under its lock.
			notifyResultsListeners(spResults.mQueryList);
		} catch (CoreException e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch (SQLException e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		}finally{
			// Exceptions not caught above, such as runtime exceptions, still pass through here, so
			// the connection is closed and the monitor finished before they reach the job
			// framework.
			ConnectionManager.close(null, null, con);
			progressMonitor.done();
		}
		// OK is reached only after the listeners have been notified.
		return Status.OK_STATUS;
	}
	
	private void notifyResultsListeners(QQueryList queryList) {
		List<ISQLMonitoringResultsListener> snapshot;
		synchronized (listeners) {
			// Iterating over a copy lets a listener add or remove listeners from inside
			// resultsAvailable without changing the set under iteration, and keeps the lock free
			// while listeners run.
			snapshot = new ArrayList<ISQLMonitoringResultsListener>(listeners);
		}
		for(ISQLMonitoringResultsListener listener : snapshot) {
			listener.resultsAvailable(queryList);
		}
	}

}
