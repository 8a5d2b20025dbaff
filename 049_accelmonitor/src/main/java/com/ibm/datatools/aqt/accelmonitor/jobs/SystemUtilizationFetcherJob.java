/*
 * Eclipse background job that loads system utilization data into a shared SystemUtilizationParser.
 * The data comes from the ACCEL_CONTROL_ACCELERATOR stored procedure for a live accelerator, from
 * a given trace file, or from both. The constructor resolves a connection manager and a
 * stored-procedure helper from the accelerator's connection profile. run then builds a
 * getTraceData request, receives the file the procedure writes, parses it into the parser, and
 * deletes it. The boolean flags choose what the request asks for, and the parser's existing
 * task-history and replication state can narrow repeated requests.
 */
package com.ibm.datatools.aqt.accelmonitor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

public class SystemUtilizationFetcherJob extends Job {
    private  AbstractAccelerator accelerator;
    private  SystemUtilizationParser parser;

    private  File mAccelTraceFile;
	private  AcceleratorCategory mAccelCategory;
	private  IConnectionProfile mProfile;
	private  ConnectionManager mConnectionManager;
	private  StoredProcUtilities mSpUtil;
	private boolean refresh;
	private boolean includeCurrentTasks;
	private boolean includeTaskHistory;
	private boolean includeCDC;
	private String  tracefile;
	private boolean includeDataUsage;

	public SystemUtilizationFetcherJob(AbstractAccelerator accelerator,SystemUtilizationParser sup,boolean refresh, boolean includeCurrentTasks, boolean includeTaskHistory,
			boolean includeCDC, boolean includeDataUsage, String tracefile) {
		super("Fetching system utilization"); //$NON-NLS-1$
		this.accelerator=accelerator;
		// With no accelerator all connection fields stay null, and run can then only work from the
		// trace file.
		if (accelerator!=null) {
			this.mAccelCategory= accelerator.getParent();
			// Assumes the accelerator has a parent category; a parentless accelerator makes this
			// line throw NullPointerException.
			this.mProfile= mAccelCategory.getProfile();
			DatabaseLookupService.MultiLookupService lookupService = DatabaseLookupService.multiLookup(mProfile);
			this.mConnectionManager= lookupService.lookup(ConnectionManager.class);
			this.mSpUtil= lookupService.lookup(StoredProcUtilities.class);
		} else {
			this.mAccelCategory= null;
			this.mProfile= null;
			this.mConnectionManager= null;
			this.mSpUtil= null;
		}
		this.parser=sup;
		this.refresh= refresh;
		this.includeCurrentTasks= includeCurrentTasks;
		this.includeTaskHistory= includeTaskHistory;
		this.includeCDC= includeCDC;
		this.includeDataUsage= includeDataUsage;
		this.tracefile= tracefile;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		SubMonitor progress = SubMonitor.convert(monitor,
				"ACCEL_CONTROL_ACCELERATOR getTraceData(SYSTEMUTILIZATION)", //$NON-NLS-1$
				1);

		// Neither source is available, so the job cancels without touching the parser.
		if (accelerator==null && tracefile==null) {
			progress.done();
			return Status.CANCEL_STATUS;
		}

		try {

			if (accelerator!=null) {
				StoredProcUtilities.MessageResult msgRes = fetchSystemUtilizationFromSP();
				IStatus spStatus = StoredProcUtilities.createStatus2(msgRes,
					"com.ibm.datatools.aqt.dse",MSeverity.ERROR); //$NON-NLS-1$
				// A stored-procedure error is logged and shown as a blocking dialog, and the job
				// then returns CANCEL_STATUS instead of an error status.
				if (spStatus.getSeverity()==IStatus.ERROR) {
                	StatusManager manager = StatusManager.getManager();
                	manager.handle(spStatus,StatusManager.LOG|StatusManager.BLOCK);
					return Status.CANCEL_STATUS;
				} else {
					try {
						// mAccelTraceFile is set inside fetchSystemUtilizationFromSP, so the fetch
						// must come first. The finally block removes the temporary file even when
						// parse throws; if deletion fails, the file is scheduled for removal at
						// JVM exit.
						parser.parse(mAccelTraceFile,includeTaskHistory,includeCDC);
					} finally {
						if (! mAccelTraceFile.delete()) mAccelTraceFile.deleteOnExit();
					}
				}
			}
			// When both sources are given, the trace data is parsed after the live data, into the
			// same parser.
			if (tracefile!=null) {
				mAccelTraceFile= new File( UnzipIDAATraceUsingAntHelper.createMonitoringZipFromTrace(tracefile));
				parser.setMaxCDCTimeRead(0);
				try {
					// Trace files are always parsed with both task history and CDC, whatever flags
					// the job was built with.
					parser.parse(mAccelTraceFile,true,true);
				} finally {
					if (! mAccelTraceFile.delete()) mAccelTraceFile.deleteOnExit();
					// The parent directory is removed as well, and that only succeeds once it is
					// empty.
					if (! mAccelTraceFile.getParentFile().delete()) mAccelTraceFile.getParentFile().deleteOnExit();
				}
			}

			// The parsed data stays in the parser, but truncated task history is still reported as
			// an ERROR status.
			if (parser.isFinishedTasksTruncated()) {
				return new DwaStatus(IStatus.ERROR,"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
						NLS.bind("You have more than {0} finished tasks. Task history has been truncated and shows only tasks after {1}", //$NON-NLS-1$
								SystemUtilizationParser.MAX_CAPACITY,parser.getTruncatedSinceTime()));
			}
		} catch (Exception e) {
			// Any exception, including one from parsing, ends as an ERROR status with its
			// localized message; the finally block below completes the progress monitor on every
			// path.
			return new DwaStatus(IStatus.ERROR,"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
					e.getLocalizedMessage(),e);
		} finally {
			progress.done();
		}
		return Status.OK_STATUS;
	}

	private StoredProcUtilities.MessageResult fetchSystemUtilizationFromSP()
			throws SQLException, IOException, CoreException {
		// Builds the getTraceData request over a fresh connection and calls the procedure. It
		// stores the resulting file in mAccelTraceFile and returns the procedure's messages.
		String profileName=accelerator.getParent().getProfile().getName();
		Connection conn = null;
		try {
			IConnectionProfile profile = DatabaseCache.findDatabaseInPlatform(profileName);
			conn = mConnectionManager.createSQLConnection(profile);

			String acceleratorName = accelerator.getName();
			IsaoModelFactory enmfactory = IsaoModelFactory.eINSTANCE;
			CGetTraceData getTraceData= enmfactory.createCGetTraceData();
			getTraceData.setOutputLocation(null);
			getTraceData.setKeepConfiguration(true);

			// Netezza-based accelerators take one SYSTEMUTILIZATION content with component and day
			// filters. Other accelerators get a separate content entry for each kind of data.
			if (accelerator.getStoredProcInterfaceVersion().isNetezza()) {
				CGetTraceDataContent traceContent= enmfactory.createCGetTraceDataContent();
				traceContent.setValue(CGetTraceDataEnum.SYSTEMUTILIZATION);
				// On refresh the request is limited to one day, unless task history is wanted and
				// the parser has none yet. For example, refresh=true, includeTaskHistory=true and
				// isHasTaskHistory()=false skips the limit, so the full history is fetched.
				if (refresh && (!includeTaskHistory|| parser.isHasTaskHistory())) {
					traceContent.setDays(BigInteger.valueOf(1)); // go back until the latest duration of 24 hours
				}
				if (includeCurrentTasks || includeTaskHistory) {
					traceContent.setComponent("tasks");
				}

				if (includeCDC) {
					CGetTraceDataContent traceContentCDC= enmfactory.createCGetTraceDataContent();
					traceContentCDC.setValue(CGetTraceDataEnum.SYSTEMUTILIZATION);
					traceContentCDC.setComponent("replication");
					if (refresh) {
						traceContentCDC.setDays(BigInteger.valueOf(1));
					}
					// The replication content is added before the main content, so it comes first
					// in the request.
					getTraceData.getContent().add(traceContentCDC);
				}
				getTraceData.getContent().add(traceContent);
			} else {
				CGetTraceDataContent traceContent= enmfactory.createCGetTraceDataContent();
				traceContent.setValue(CGetTraceDataEnum.SYSTEMUTILIZATION);
				getTraceData.getContent().add(traceContent);
				if (!refresh)
				{
					traceContent= enmfactory.createCGetTraceDataContent();
					traceContent.setValue(CGetTraceDataEnum.SYSTEMUTILIZATIONHISTORY);
					getTraceData.getContent().add(traceContent);
				}
				if (includeTaskHistory) {
					traceContent= enmfactory.createCGetTraceDataContent();
					traceContent.setValue(CGetTraceDataEnum.TASKMANAGER);
					getTraceData.getContent().add(traceContent);
					// TASKMANAGERHISTORY is requested whenever the parser lacks task history, even
					// on refresh. REPLICATIONHISTORY below needs both no CDC data and no refresh.
					if (!parser.isHasTaskHistory()) {
						traceContent= enmfactory.createCGetTraceDataContent();
						traceContent.setValue(CGetTraceDataEnum.TASKMANAGERHISTORY);
						getTraceData.getContent().add(traceContent);
					}
				}
				if (includeCDC) {

					traceContent= enmfactory.createCGetTraceDataContent();
					traceContent.setValue(CGetTraceDataEnum.REPLICATION);
					getTraceData.getContent().add(traceContent);
					if (!parser.isHasCDC() && ! refresh) {
						traceContent= enmfactory.createCGetTraceDataContent();
						traceContent.setValue(CGetTraceDataEnum.REPLICATIONHISTORY);
						getTraceData.getContent().add(traceContent);
					}

				}

				if (includeCurrentTasks) {
					traceContent= enmfactory.createCGetTraceDataContent();
					traceContent.setValue(CGetTraceDataEnum.CURRENTTASKS);
					getTraceData.getContent().add(traceContent);
				}

				if (includeDataUsage) {
					traceContent= enmfactory.createCGetTraceDataContent();
					traceContent.setValue(CGetTraceDataEnum.DATAUSAGE);
					getTraceData.getContent().add(traceContent);
				}
			}

			// A one-element array acts as an out parameter: the helper puts the file it writes
			// into file[0].
			File file[]= new File[1];
			ErrorHandler.logInfo(NLS.bind(
                    DSEMessages.CALLING_ACCEL_CONTROL_ACELERATOR, acceleratorName, profileName));
			StoredProcUtilities.MessageResult msgRes=mSpUtil.callAccelControlAcceleratorSP(
					accelerator.getStoredProcInterfaceVersion(),
					conn,
					profileName,
					acceleratorName,
					getTraceData,
					null,
					System.getProperty("java.io.tmpdir"), //$NON-NLS-1$
					file);
			msgRes.setParam("CallerName", getName()); //$NON-NLS-1$
			// Kept in a field so that run can parse and then delete the file after this method
			// returns.
			mAccelTraceFile=file[0];
			return msgRes;
		} finally {
			if (conn != null) {
				try {
					// Close failures are ignored, so they cannot replace the returned result or an
					// exception already being thrown.
					conn.close();
				} catch (SQLException e1) {
					// ignore
				}
			}
		}
	}

}
