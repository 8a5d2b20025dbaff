/*
 * Fetches the replication events of one accelerator in a background job, filtered by a minimum
 * severity and an optional time window. The constructor converts the interval's bounds to XML
 * calendars once, so a relative window such as the last 24 hours is fixed when the job is created,
 * not when it runs. run looks up a connection manager and a stored-procedure helper for the
 * accelerator's parent profile, opens a SQL connection, calls the procedure, hands on its message
 * output and closes the connection on every path. Callers read the result through getRepMessages
 * once the job has finished with OK status.
 */
package com.ibm.datatools.aqt.iu.eventviewer.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.DatabaseLookupService.MultiLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.MessageResult;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.iu.eventviewer.Messages;
import com.ibm.datatools.aqt.iu.eventviewer.model.EventInterval;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.statushandlers.StatusManager;

public class ReplicationEventsFetcherJob extends Job {

	private static final String COPYRIGHT = 
			"*************************************************************\n" +
			"Licensed Materials - Property of IBM\n" +
			"5697-DA7\n" +
			"(C) Copyright IBM Corp. 2010, 2017.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with IBM Corporation\n" +
			"*************************************************************";
	
	
	private final AbstractAccelerator mAccelerator;
	/**
	 * Passed unchanged to the stored procedure as the lowest severity to return.
	 */
	private final CReplicationSeverity mMinSeverity;
	/**
	 * Null when the interval has no lower bound or when the date conversion failed.
	 */
	private final XMLGregorianCalendar mFromTimestamp;
	private final XMLGregorianCalendar mToTimestamp;
	
	/**
	 * Result of the last successful call; null until a run stores one, and set back to null when
	 * the call throws CoreException.
	 */
	private CReplicationStatusMessages mRepMessages;
	
	public ReplicationEventsFetcherJob(AbstractAccelerator accelerator, CReplicationSeverity minSeverity,
			EventInterval eventInterval) {
		
		super(Messages.Replication_Event_Fetcher_Job);
		
		// init accel
		mAccelerator = accelerator;
		
		mMinSeverity = minSeverity;
		
		// convert timestamps
		XMLGregorianCalendar fromTimestamp = null;
		XMLGregorianCalendar toTimestamp = null;
		
		// ALL_EVENTS returns null for both bounds, so no factory is created at all; LAST_24_HOURS
		// gives a from value of now minus 24 hours and a null to value, so only the lower bound is
		// converted.
		GregorianCalendar gregFromTimestamp = eventInterval.getFromTimestamp();
		GregorianCalendar gregToTimestamp = eventInterval.getToTimestamp();
		
		if (gregFromTimestamp != null || gregToTimestamp != null) {
			try {
				// newInstance throws DatatypeConfigurationException when no factory implementation
				// can be loaded.
				DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			
				if (gregFromTimestamp != null) {
					fromTimestamp = datatypeFactory
							.newXMLGregorianCalendar(gregFromTimestamp);
				}
				if (gregToTimestamp != null) {
					toTimestamp = datatypeFactory
							.newXMLGregorianCalendar(gregToTimestamp);
				}
			} catch (DatatypeConfigurationException dce) {
				// The error is logged and shown to the user, and both bounds stay null, so the job
				// then asks for events without any time limit.
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
								0, dce.getLocalizedMessage(), dce), StatusManager.LOG | StatusManager.SHOW);
			}
		}
		
		mFromTimestamp = fromTimestamp;
		mToTimestamp = toTimestamp;
	}
	
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		
		// The total work is unknown because the whole fetch is one procedure call.
		monitor.beginTask(Messages.Replication_Event_Fetcher_Task, IProgressMonitor.UNKNOWN);
		
		// The same profile serves the service lookups, the new connection and the profile-name
		// argument of the call.
		IConnectionProfile profile = mAccelerator.getParent().getProfile();
		MultiLookupService mLookup =
				DatabaseLookupService.multiLookup(profile);
		ConnectionManager connectionManager = (ConnectionManager)mLookup.lookup(ConnectionManager.class);
		StoredProcUtilities storedProc = (StoredProcUtilities)mLookup.lookup(StoredProcUtilities.class);

		Connection connection = null;
		// One-element array that the procedure helper fills as an out-parameter with the message
		// output of the call.
		MessageResult[] messageResult = new MessageResult[1];
		
		try {
			connection = connectionManager.createSQLConnection(profile);
			// The accelerator's stored-procedure interface version is passed first, followed by
			// the connection, the profile and accelerator names, the severity and both bounds.
			mRepMessages = storedProc.callAccelCtrlAccelSPGetReplicationEvents(
					mAccelerator.getStoredProcInterfaceVersion(), connection, profile.getName(),
					mAccelerator.getName(), mMinSeverity, mFromTimestamp, mToTimestamp, null, messageResult);
			// The message output stored in messageResult[0] by the call is handed on together with
			// the plug-in id.
			StoredProcUtilities.handleMsgOut2(messageResult[0],
				"com.ibm.datatools.aqt.dbsupport"); //$NON-NLS-1$
		} catch (CoreException coreException) {
			// Cleared so that getRepMessages returns no result from an earlier run after this
			// failure.
			mRepMessages = null;
			return coreException.getStatus();
		} catch (IOException ioException) {
			// IO and SQL failures become ERROR statuses that carry the exception and its localized
			// message.
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
					ioException.getLocalizedMessage(), ioException);
		} catch (SQLException sqlException) {
			sqlException.getMessage();
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
					sqlException.getLocalizedMessage(), sqlException);
		} finally {
			// The finally block runs after the returns in the catch blocks too, so the connection
			// is closed and the monitor finished on success and on failure.
			ConnectionManager.close(null, null, connection);
			monitor.done();
		}
			
		// Reached only when the call and the message handling threw nothing.
		return Status.OK_STATUS;
	}

	/**
	 * Read only after the job has finished; a job that failed may leave this null.
	 */
	public CReplicationStatusMessages getRepMessages() {
		return mRepMessages;
	}
}
