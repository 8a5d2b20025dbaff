/*
 * Runs once on its own thread to prepare and start workload monitoring for a task. It clears
 * earlier profile rows, reads the monitor workloads, builds profiles from them, issues the
 * start-profile command, checks the result and then records the task status. Problems are
 * collected in the task's exception list rather than thrown. The status becomes ABEND only when
 * the executor cannot be created or the start command fails, and a task whose status is still
 * SLEEPING is itself started on another thread when the properties mark it as new.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

public class StartMonitorThread implements Runnable {
	
	/**
	 * The task must be a TaskImpl, because its connection is read through that cast; the same
	 * connection serves every SQL step of run().
	 */
	public StartMonitorThread(Task monitorTask, Properties monitorProperties) {
		this.monitorTask = monitorTask;
		this.con = ((TaskImpl)monitorTask).getConnection();
		this.monitorProperties = monitorProperties;
	}

	public void run() {
		final String methodName = "run()";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to run start monitor thread");
		
		StaticSQLExecutor executor = null;
		WorkloadCollection workloads = null;
		List profiles = null;
		
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			
			cleanProfile(executor);
			
			workloads = WorkloadControlCenterFacade.listProfiles(con);
			
			profiles = ProfileManager.createProfile(workloads,
					executor, monitorProperties);
			
			// An empty profile list is recorded as a missing-resource exception, but the status is
			// left at SLEEPING, so the start still goes ahead.
			if (profiles.size() == 0) {
				ResourceNotFoundException rnfe = new ResourceNotFoundException (
						null, new OSCMessage("14011005"));
				
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnfe, className,
							methodName, "there is no monitor workload found");
				
				monitorTask.getExceptions().add(rnfe);
			}
			
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName,
						"fail to initialize static sql executor.");
			
			monitorTask.getExceptions().add(ssee);
			
			startMonitorStatus = EventStatusType.ABEND;
			
			try {
				((TaskImpl)monitorTask).setError(ssee.getOSCMessage().getEnglishString());
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to set error for monitor task: " + monitorTask.getId());
			}

		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName,
						"warning during start profile");

			// A data-access failure from cleanup, listing or profile creation is only recorded
			// here. The status is not changed, and the finally block still issues the start
			// command.
			monitorTask.getExceptions().add(dae);
		} finally {
			// The start, check and release steps depend only on the executor having been created,
			// so they run even when an earlier step in the try block failed.
			if (executor != null) {
				// start profile
				try {
					ProfileManager.startProfile(con);
				} catch (DSOEException ose) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className,
								methodName, "fail to issue start profile command");

					monitorTask.getExceptions().add(ose);
					
					startMonitorStatus = EventStatusType.ABEND;
					
					try {
						((TaskImpl)monitorTask).setError(ose.getOSCMessage().getEnglishString());
					} catch (DataAccessException dae) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set error for monitor task: " + monitorTask.getId());
					}
				}
				
				ProfileManager.checkProfile(executor, profiles);
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}

			// The status is written on every path through the try block, including the failures
			// that set ABEND.
			try {
				// set the start monitor task status
				((TaskImpl) monitorTask).setStatus(startMonitorStatus, true);
				
				if (startMonitorStatus == EventStatusType.SLEEPING) {
					// The NEW_TASK property must be present: getProperty returns null for a
					// missing key, and the equals call would then throw. Only the value Y stamps
					// the last fire time with a timestamp read through the connection and starts
					// the task itself on a fresh thread, which requires the task to implement
					// Runnable.
					if (monitorProperties.getProperty("NEW_TASK").equals("Y"))
					{
						((TaskImpl)monitorTask).setLastFireTimestamp(WCCConst.getCurrentTimestamp(con));
						
						Thread monitorThread = new Thread((Runnable)monitorTask);
						
						monitorThread.start();

					}
				}
			} catch (DataAccessException dae) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(dae, className, methodName, 
							"fail to set monitor task status to " + startMonitorStatus.toString());
				
				monitorTask.getExceptions().add(dae);
			}
		}
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to run start monitor thread");
	}
	
	/**
	 * Executes statements 4109 and then 2075 with no parameters, clearing earlier profile data
	 * before new profiles are built. A lost connection and an SQL error are each wrapped in a
	 * DataAccessException with its own message id, which run() records without aborting the start.
	 */
	private void cleanProfile(StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "cleanProfile(StaticSQLExecutor executor)";
		
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to clean profile");
		
		try {
			
			executor.executeUpdate(4109, null, null);
			
			executor.executeUpdate(2075, null, null);
			
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
					"there is no database connection");
			
			throw new DataAccessException (cfe, new OSCMessage(
					"14010101"));
			
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
					"fail to clean profile because of JDBC error");
			
			throw new DataAccessException (ose, new OSCMessage(
					"14010102"));
		}
		
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clean profile");
	}
	
	private Task monitorTask = null;
	private Connection con = null;
	private Properties monitorProperties = null;
	/**
	 * Starts as SLEEPING and is only ever switched to ABEND in run(); its final value decides
	 * whether the task is launched.
	 */
	private EventStatusType startMonitorStatus = EventStatusType.SLEEPING;
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.StartMonitorThread";
}
