/*
 * Runs a one-shot workload snapshot task. It is scheduled either on the client through TaskManager
 * or through a database admin scheduler, chosen from the per-alias entries in
 * WCCConst.connectionProperties. When it fires, it either calls a stored procedure for each data
 * sharing member or, in the Java path, explains each monitor profile, collects its snapshot and
 * rebuilds the instance summary rows in the repository. The setters for end time, consolidation
 * options, trace flags, warm-up time and analyze properties always throw
 * IllegalTaskScheduleException, so only the start time and the workload list, stored as task
 * properties, can change. Methods call refresh() before acting so their decisions use the stored
 * status, and errors during a run are collected in exceptions and the error field rather than
 * thrown, with cleanUp() ending the run.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.profile.CheckSnapshot;
import com.ibm.datatools.dsoe.wcc.profile.Profile;
import com.ibm.datatools.dsoe.wcc.profile.ProfileAttribute;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SnapshotTask extends TaskImpl {
	/**
	 * Passed as the class name to every log and trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.SnapshotTask";

	/**
	 * write the updated startTime to the database also update the next fire time.
	 * 
	 * The start time can only be changed while the task is scheduled, fresh, cancelled or abended.
	 * 
	 * Also check if the new start time is after the current time or not.
	 * */
	@Override
	public void setStartTime(Timestamp newStartTime, String authid, String password) throws IllegalTaskScheduleException,
			InSufficientPrivilegeException, DataAccessException {
		String methodName = "setStartTime(Timestamp newStartTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to  change the start time of snapshot task: " + //
					this.id + " to " + newStartTime);
		}
		//refresh the task status
		refresh();
		// Only these four statuses allow a new start time; RUNNING, CANCELLING, FINISHED or any
		// other status falls to the else branch, which throws without touching the repository.
		if (status == EventStatusType.SCHEDULED || status == EventStatusType.FRESH || status == EventStatusType.CANCELLED
				|| status == EventStatusType.ABEND) {
			//check the new start time
			checkTask(newStartTime, this.endTime, null, this.interval);
			// checkTask runs while this.startTime still holds the old value, so its past-time
			// check applies only when the time actually changes; resubmitting the stored time is
			// accepted even if it has passed. The field then takes the new value before the
			// admin-scheduler re-registration, and oldStartTime lets each failure path below
			// restore it.
			Timestamp oldStartTime = this.startTime;
			this.startTime = newStartTime;

			try {
				// A nonzero adminTaskId means the task is registered with the admin scheduler; it
				// is removed and registered again only while the alias still has
				// ADMIN_SCHEDULER_ENABLED set to "Y", otherwise only the repository row below
				// changes.
				if (this.adminTaskId != 0) { //admin scheduler is enabled
					// set the start time in the admin scheduler task
					String alias = WCCConst.getDBAlias(this.con);
					if (WCCConst.connectionProperties.get(alias) != null) {
						HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
						if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
							//remove the current task
							removeAdminTask();
							scheduleTaskInAdminScheduler(authid, password);
						}
					}
				}
			} catch (DataAccessException dae) {
				// Either failure happens before the repository update, so the old start time is
				// put back before the exception is rethrown.
				this.startTime = oldStartTime;
				throw dae;
			} catch (IllegalTaskScheduleException itse) {
				this.startTime = oldStartTime;
				throw itse;
			}

			// Update 2025 takes the new start time and the task id as host variables, in this
			// order; the type array and the data array must stay aligned position by position.
			ParaType[] hvType = new ParaType[] { ParaType.TIMESTAMP, ParaType.INTEGER };
			Object[] hvData = new Object[] { newStartTime, new Integer(this.id) };

			try {
				this.executor.executeUpdate(2025, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className,
							methodName, "there is no database connection");
				}
				// Both JDBC failures restore the old start time and are wrapped in
				// DataAccessException, with a different message code for a missing connection and
				// for an SQL error.
				this.startTime = oldStartTime;
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className,
							methodName, "fail to set new start time for task " + this.id + " because of JDBC error");
				}
				this.startTime = oldStartTime;
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}

			// Only after the row is updated does the object keep the new time, and the cached next
			// fire time is moved to it so it matches until next() recomputes it.
			this.startTime = newStartTime;
			this.nextFireTimestamp = newStartTime;

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace(className, methodName, "succeeds to  change the start time of task: " + //
						this.id + " to " + newStartTime);
			}
		} else {
			String[] token = new String[] { "START TIME", status.toString() };
			// token[0] names the attribute and token[1] the status shown in the message. When the
			// status abbreviation parses as an integer, the message reports RUNNING instead of the
			// raw status; a non-numeric abbreviation only logs the NumberFormatException and keeps
			// status.toString().
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {
				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(nfe, className, methodName,
								"the task status is not a number");
					}
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the start time for task: " + this.id
						+ ", the task is " + status.toString());
			}
			throw itse;
		}
	}

	@Override
	public void setEndTime(java.sql.Timestamp newEndTime, String authid, String password) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		// A snapshot fires at most once (see next()), so the end time can never be set: the method
		// always throws, with the attribute name and task id as message tokens, and changes
		// neither fields nor repository.
		String methodName = "setEndTime(Timestamp newEndTime, String authid, String password)";
		String[] token = new String[] { "END TIME", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation time cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setConsolidationTime(java.sql.Timestamp newConsolidationTime) throws IllegalTaskScheduleException {
		// Always throws IllegalTaskScheduleException with tokens naming the attribute and the task
		// id and changes no state; every unsupported setter below follows the same pattern and
		// differs only in the attribute name in token[0] and the log text.
		String methodName = "setConsolidationTime(Timestamp newConsolidationTime)";
		String[] token = new String[] { "CONSOLIDATION TIME", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation time cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo) throws IllegalTaskScheduleException {
		String methodName = "setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo)";
		String[] token = new String[] { "CONSOLIDATE RUNTIME INFORMATION", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation runtime information cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan) throws IllegalTaskScheduleException {
		String methodName = "setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan)";
		String[] token = new String[] { "CONSOLIDATE ACCESS PLAN", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation explain information cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setConsolidateLiteralValue(boolean consolidateLiteralValue) throws IllegalTaskScheduleException {
		String methodName = "setConsolidateLiteralValue(boolean consolidateLiteralValue)";
		String[] token = new String[] { "CONSOLIDATE LITERAL VALUES", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation literal values cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setKeepStatements(boolean keepStatements) throws IllegalTaskScheduleException {
		String methodName = "setKeepStatements(boolean keepStatements)";
		String[] token = new String[] { "KEEP OLD STATEMENTS", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the keep old statement cannot be set for the snapshot task");
		}
		throw itse;
	}

	/**
	 * throw IllegalTaskScheduleException
	 */
	@Override
	public void setStartTrace(boolean startTrace) throws IllegalTaskScheduleException {
		String methodName = "setStartTrace(boolean startTrace)";
		String[] token = new String[] { "START TRACE", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName, "the start trace cannot be set for the snapshot task");
		}
		throw itse;
	}

	/**
	 * throw IllegalTaskScheduleException
	 */
	@Override
	public void setStopTrace(boolean stopTrace) throws IllegalTaskScheduleException {
		String methodName = "setStopTrace(boolean stopTrace)";
		String[] token = new String[] { "STOP TRACE", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName, "the stop trace cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setWarmUpTime(int warmUpTime) throws IllegalTaskScheduleException {
		String methodName = "setWarmUpTime(int warmUpTime)";
		String[] token = new String[] { "WARM UP TIME", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the warm up time cannot be set for the snapshot task");
		}
		throw itse;
	}

	@Override
	public void setProperties(Properties parameter) throws DataAccessException {
		String methodName = "setProperties(Properties parameter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set monitor properties");
		}
		try {
			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			// A null argument becomes an empty Properties, so a BLOB is always written and
			// this.parameter ends up non-null.
			if (parameter == null) {
				parameter = new Properties();
			}

			// Properties.store writes the entries as ISO 8859-1 key=value text, headed by a
			// timestamp comment line, into the in-memory stream; those bytes become the BLOB.
			parameter.store(propOutStream, (String) null);

			ParaType[] hvType = new ParaType[] { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = new Object[] { OSCLobFactory.createBlob(propOutStream.toByteArray()), new Integer(this.id) };

			// Update 2068 takes the BLOB and the task id; the whole property set is written as one
			// value, so a workload list from setSnapshotWorkloads takes the place of any earlier
			// properties.
			this.executor.executeUpdate(2068, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className,
						methodName, "fail to set properties for monitor task " + this.id + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className,
						methodName, "fail to set properties for monitor task " + this.id + " because of io error");
			}
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}

		// The in-memory parameter changes only after the repository write succeeds, so on any
		// exception it keeps its earlier value.
		this.parameter = parameter;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to set monitor properties");
		}
	}

	@Override
	public void setAnalyzeProperties(String processorName, Properties parameter) throws IllegalTaskScheduleException {
		String methodName = "setAnalyzeProperties(String processorName, Properties parameter)";
		String[] token = new String[] { "ANALYZE PROPERTIES", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the analyze properties cannot be set for the snapshot task");
		}
		throw itse;
	}

	/**
	 * add snapshot task definition to repository
	 */
	@Override
	public void addDefinition() throws DataAccessException {
		String methodName = "addDefinition()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add snapshot task definition");
		}
		try {
			// Fifteen host variables are sent, but only position 2 (start time), position 6 (task
			// type) and positions 9 to 12 and 14 (each "N") are filled; every other position is
			// passed as null.
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER,
					ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR,
					ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };
			Object[] values = new Object[15];
			values[2] = this.startTime;
			values[6] = TaskType.SNAPSHOT.toInt();
			values[9] = "N";
			values[10] = "N";
			values[11] = "N";
			values[12] = "N";
			values[14] = "N";
			Object[] hvData = values;

			// Query 1040 returns the stored task row; the loop copies TASKID, CREATOR and
			// LAST_UPDATE_TS, so with several rows the last one wins and with no rows the fields
			// keep their prior values.
			ResultSet rs = this.executor.executeQuery(1040, hvType, hvData);

			try {
				while (rs.next()) {
					this.id = rs.getInt("TASKID");
					this.creator = rs.getString("CREATOR");
					this.lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			} finally {
				// Closing in finally releases the result set even when reading a column throws
				// SQLException.
				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className,
						methodName, "fail to add monitor task because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className,
						methodName, "fail to add snapshot task because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add snapshot task definition");
		}
	}

	/**
	 * check the input task properties
	 */
	@Override
	protected void checkTask(java.sql.Timestamp startTime, java.sql.Timestamp endTime, java.sql.Timestamp consolidationTime, long interval)
			throws IllegalTaskScheduleException, DataAccessException {
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  check explain task " + this.id + " attributes.");
		}
		// check if the start time is after the current time
		Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
				- TaskManager.getTimeDifference(this.con));

		// The reference time is the local clock minus the offset TaskManager.getTimeDifference
		// returns for this connection; for example a local 10:00:05 with an offset of 5000 ms
		// gives 10:00:00. The past-time check applies to a new task (id 0), a task with no stored
		// start time, or a start time differing from the stored one; a null start time passes, and
		// endTime, consolidationTime and interval are not examined.
		if (startTime != null && ((this.id == 0 || this.startTime == null || startTime.compareTo(this.startTime) != 0))) {
			// before() is strict, so a start time exactly equal to the reference time is accepted.
			if (startTime.before(currentTimestamp)) {
				String[] token = new String[] { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.entryTraceOnly(className, methodName,
							"the start time " + startTime + " should be after the current time " + currentTimestamp);
				}
				throw itse;
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  check task attributes.");
		}
	}

	/**
	 * calculatet the next fire time for the task
	 */
	@Override
	Date next() throws DataAccessException {
		String methodName = "next()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check the next fire time of the snapshot task " + this.id);
		}
		//read status from repository
		refresh();
		// While the task is not cancelled and lastFireTimestamp is null, the next fire time is the
		// start time; once lastFireTimestamp is non-null, or with no start time, it is null. For
		// example, a start of 10:00 with no previous fire gives 10:00, and any later call after a
		// fire is recorded gives null, so the task never repeats.
		if (this.status != EventStatusType.CANCELLED && this.status != EventStatusType.CANCELLING) { //if the task is not cancelled
			if (this.lastFireTimestamp == null) {
				if (this.startTime != null) {
					this.nextFireTimestamp = new java.util.Date(this.startTime.getTime());
				} else {
					this.nextFireTimestamp = null;
				}
			} else {
				this.nextFireTimestamp = null;
			}
		} else { //if the task is cancelled or being cancelled, then set nextFireTimestamp to null
			this.nextFireTimestamp = null;
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check the next fire time of the snapshot task " + this.id);
		}
		return this.nextFireTimestamp;
	}

	/**
	 * store the workload names to snapshot as the task properties
	 */
	@Override
	public void setSnapshotWorkloads(List workloadNames) throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "setSnapshotWorkloads(List workloadNames)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set the snapshot workload list " + workloadNames);
		}

		// Names are stored under keys "1", "2", ... in list order, so [A, B] gives 1=A and 2=B,
		// which run() accepts as numeric keys. An empty list stores empty properties, which makes
		// run() process every monitor workload; each element must be a String or the cast throws
		// ClassCastException.
		Properties snapshotWorkload = new Properties();

		int counter = 0;
		Iterator workloadIterator = workloadNames.iterator();
		while (workloadIterator.hasNext()) {
			counter++;
			snapshotWorkload.setProperty(String.valueOf(counter), (String) workloadIterator.next());
		}

		// setProperties writes the repository and replaces this.parameter, so any other property
		// previously stored for the task is no longer kept.
		setProperties(snapshotWorkload);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "succeeds to set the snapshot workload list.");
		}
	}

	/**
	 * check the snapshot of the selected workloads, or of all monitor workloads if none is selected
	 */
	@Override
	public void run() {
		String methodName = "run()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to check snapshot");
		}
		// When this connection's alias has WCC_SP_ENABLED set to "Y", the whole run is handed to
		// runWithStoredProcedure and the Java path below is skipped.
		String alias = WCCConst.getDBAlias(this.con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				runWithStoredProcedure();
				return;
			}
		}

		Timestamp actualStartTime = null;

		// waitForFire and refresh run before the cancel check so it sees the stored status; a
		// DataAccessException here is only recorded, and the run goes on with the status last held
		// in memory.
		try {
			waitForFire();

			refresh();

			//start the time stamp
			actualStartTime = WCCConst.getCurrentTimestamp(con);
		} catch (DataAccessException dae) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						" fail to refresh task definition before starting consolidat snapshot result.");
			}
			exceptions.add(dae);
		}

		// A cancel requested before the run started ends it here: the status becomes CANCELLED and
		// cleanUp runs without any profile work.
		if (status == EventStatusType.CANCELLING || status == EventStatusType.CANCELLED) {
			try {
				setStatus(EventStatusType.CANCELLED, true);
			} catch (DataAccessException dae) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(dae, className, methodName,
							"fail to set snapshot task status to cancelled");
				}
				exceptions.add(dae);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace(className, methodName, "the monitor task " + this.id + " is cancelled");
			}

			cleanUp();
		} else {
			try {
				// Setting RUNNING, the monitor check and the commit on a non-autocommit connection
				// form one step; a failure in it is recorded in exceptions and written as the task
				// error, but profile processing below still goes ahead.
				setStatus(EventStatusType.RUNNING, false);

				//check monitor before start monitor
				CheckMonitor.checkMonitor(con, null);
				if (!con.getAutoCommit()) {
					con.commit();
				}
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to check monitor before check snapshot");
				}
				exceptions.add(ose);
				error = ose.getOSCMessage().getEnglishString();

				try {
					setError(error);
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(dae, className,
								methodName, "fail to set task error because of JDBC error");
					}
				}
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to commit the connection after check monitor");
				}
				exceptions.add(sqle);
				error = sqle.getErrorCode() + sqle.getMessage();

				try {
					setError(error);
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(dae, className,
								methodName, "fail to set task error because of JDBC error");
					}
				}
			}

			try {
				//get all the profiles
				getProperties();

				// Only property keys starting with "NAME", or numeric keys as written by
				// setSnapshotWorkloads, are taken as workload names. If none is found, every
				// monitor workload is processed.
				List workloadNames = new ArrayList();
				if (parameter != null) {
					// Properties is a Hashtable, so the key order is not defined and workload
					// names are not read in the numbering order written by setSnapshotWorkloads.
					Set workloadNameKeys = parameter.keySet();
					Iterator workloadNameIterator = workloadNameKeys.iterator();
					String key = null;
					while (workloadNameIterator.hasNext()) {
						key = (String) workloadNameIterator.next();
						if (key.startsWith("NAME") || key.matches("\\d+")) { //the key is NAMEXX or a number
							workloadNames.add(parameter.getProperty(key));
						}
					}
				}

				WorkloadCollection workloads = null;
				List profiles = null;
				// With no names the profiles come from every workload listProfiles returns;
				// otherwise they come from the named workloads only.
				if (workloadNames.size() == 0) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.infoLogTrace(className, methodName, "get the snapshot of all monitor workloads");
					}
					workloads = WorkloadControlCenterFacade.listProfiles(this.con);
					profiles = ProfileManager.createProfile(workloads, null, null);
				} else {
					Iterator workloadNameIterator = workloadNames.iterator();
					while (workloadNameIterator.hasNext()) {
						// The collection is created on the first name; a name with no workload
						// only logs ResourceNotFoundException and is skipped, so a list of unknown
						// names leaves an empty collection for createProfile.
						if (workloads == null) {
							workloads = new WorkloadCollectionImpl();
						}
						try {
							((WorkloadCollectionImpl) workloads).add(WorkloadControlCenterFacade.getWorkload(this.con,
									(String) workloadNameIterator.next()));
						} catch (ResourceNotFoundException rnfe) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.exceptionLogTrace(rnfe, className, methodName,
										"workload not exists");
							}
							continue;
						}
					}
					profiles = ProfileManager.createProfile(workloads, null, null);
				}

				// Finding no profile is recorded but not thrown; the loop below then does nothing
				// and the task still ends as FINISHED unless a cancel arrived.
				if (profiles.size() == 0) {
					ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14011005"));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(rnfe, className, methodName, "there is no monitor workload found");
					}
					exceptions.add(rnfe);
				}

				Iterator profileIterator = profiles.iterator();
				Profile profile = null;
				List profileAttributes = null;
				Iterator profileAttributeIterator = null;
				ProfileAttribute profileAttribute = null;
				Map filterMap = null;
				while (profileIterator.hasNext()) {
					// The status is reread before each profile so a cancel request stops the run
					// between profiles; a profile already started is processed to its end.
					refresh();
					if (status == EventStatusType.CANCELLING) { //stop processing if the task has been required to stop
						break;
					}

					profile = (Profile) profileIterator.next();

					profileAttributes = profile.getAttributes();
					profileAttributeIterator = profileAttributes.iterator();
					while (profileAttributeIterator.hasNext()) {
						try {
							profileAttribute = (ProfileAttribute) profileAttributeIterator.next();
							if (profileAttribute != null) {
								// Only attributes within the limit and tied to a source are
								// processed, and for each the steps run in order: clear the
								// profile's previous snapshot result, explain, collect the
								// snapshot, then rebuild the source's instance summary.
								if (!profileAttribute.isPushedOutLimit() && profileAttribute.getSource() != null) {
									// clear the previous snapshot result
									profile.clearSnapshotResult(con);

									// With data sharing members the profile is explained once per
									// member connection; a member whose connection comes back null
									// is skipped, and an opened connection is released in finally
									// even if explain fails. Without members the task connection
									// is used.
									getDataSharingMembers();
									if (!this.SSIDs.isEmpty()) {
										Connection memberCon = null;
										DataSharingMember ssid = null;
										Iterator ssidIterator = this.SSIDs.iterator();
										while (ssidIterator.hasNext()) {
											ssid = (DataSharingMember) ssidIterator.next();

											memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
													ssid.getGroupMemberName(), this.con);
											if (memberCon != null) {
												try {
													profile.explain(memberCon);
												} finally {
													ConnectionFatory.releaseConnection(memberCon);
												}
											}
										}
									} else {
										profile.explain(this.con);
									}
									// do the snapshot collection 
									CheckSnapshot.checkSnapshot(profileAttribute.getSource().getId(), this.con);

									// generate the instance summary, consolidating literal values if the filter asks for it
									filterMap = ((WCCFilterImpl) (profileAttribute.getSource().getFilter())).getConditionMap();
									// The source's filter is cast to WCCFilterImpl; a
									// CONSOLIDATE_LITERAL_VALUES entry of "Y" selects the
									// consolidating query in generateInstanceSummary, while any
									// other value or no entry selects the plain one.
									if (filterMap.get("CONSOLIDATE_LITERAL_VALUES") != null
											&& filterMap.get("CONSOLIDATE_LITERAL_VALUES").equals("Y")) {

										generateInstanceSummary(profileAttribute.getSource().getId(), true);
									} else {
										generateInstanceSummary(profileAttribute.getSource().getId(), false);
									}
								}
							}
						} catch (OSCSQLException ose) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.exceptionLogTrace(ose, className,
										methodName,
										"fail to check snapshot before check snapshot for source " + profileAttribute.getSource().getName());
							}
							exceptions.add(ose);
							error = ose.getOSCMessage().getEnglishString();
							// Per-attribute failures are recorded and processing moves to the next
							// attribute, with error holding only the latest message; an
							// OSCSQLException with SQL code "-904" is rethrown instead, leaving
							// both loops for the outer handler, which sets ABEND.
							if (ose.getSqlCode().equals("-904")) {
								throw (ose);
							}
						} catch (DSOEException ose) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.exceptionLogTrace(ose, className,
										methodName,
										"fail to check snapshot before check snapshot for source " + profileAttribute.getSource().getName());
							}
							exceptions.add(ose);
							error = ose.getOSCMessage().getEnglishString();
						} catch (Exception e) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.exceptionLogTrace(e, className, methodName,
										"fail to check snapshot before check snapshot for source " + profileAttribute.getSource().getName());
							}
							exceptions.add(e);
							error = e.getMessage();
						}
					}
				}
				// After the loops the status is reread once more: a cancel that arrived during the
				// last profile gives CANCELLED, otherwise FINISHED, even when per-attribute errors
				// were recorded.
				refresh();
				if (status == EventStatusType.CANCELLING) {
					setStatus(EventStatusType.CANCELLED, true);
				} else {
					setStatus(EventStatusType.FINISHED, true);
				}
			} catch (OSCSQLException sqle) {
				// Failures outside the per-attribute handling, including the rethrown "-904" case,
				// mark the task ABEND; a failure to store ABEND is only traced.
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to check snapshot before check snapshot");
				}
				exceptions.add(sqle);
				error = sqle.getOSCMessage().getEnglishString();
				//mark the task status to abend
				try {
					setStatus(EventStatusType.ABEND, true);
				} catch (DSOEException ose) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ose, className,
								methodName, "fail to set task status to ABEND");
					}
				}
			} catch (DataAccessException dae) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(dae, className, methodName,
							"fail to check snapshot before check snapshot");
				}
				exceptions.add(dae);
				error = dae.getOSCMessage().getEnglishString();
				//mark the task status to abend
				try {
					setStatus(EventStatusType.ABEND, true);
				} catch (DSOEException ose) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ose, className,
								methodName, "fail to set task status to ABEND");
					}
				}
			} finally {
				// The last recorded error message, if any, is stored, and cleanUp runs in finally,
				// so it runs after a finished, cancelled or abended run alike.
				if (error != null && error.length() > 0) {
					try {
						setError(error);
					} catch (DataAccessException dae) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className,
									methodName, "fail to set task error to " + error);
						}
					}
				}
				cleanUp();
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to check snapshot");
		}
	}

	/**
	 * Generate the instance summary for the snapshot.
	 * 
	 * 1, delete the current instance summary of the source
	 * 2, read the pairs of permanent and snapshot instance ids of the source
	 * 3, mark each pair as new (no permanent id), retired (no snapshot id) or kept
	 * 4, insert the records into the repository in batches of 100
	 * 
	 * @param sourceId
	 *            The consolidated source id
	 * @param consolidateLiteralValues
	 *            True if the consolidate literal values is set to be yes. Otherwise, false.
	 * @throws DataAccessException
	 * 
	 */
	private void generateInstanceSummary(int sourceId, boolean consolidateLiteralValues) throws DataAccessException {
		String methodName = "generateInstanceSummary(int sourceId, boolean consolidateLiteralValues)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to generate the instance summary for source " + sourceId + " consolidate literal values " + consolidateLiteralValues);
		}

		//delete all the current statement instance summary
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER
		};

		// One INTEGER host variable holding the source id serves both the delete 4143 and the
		// select 1144 or 1145.
		Object[] hvData = new Object[] { new Integer(sourceId)
		};

		// Each inserted row has four INTEGER values in this order: source id, permanent instance
		// id, snapshot instance id and summary code.
		ParaType[] insertType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER
		};

		Object[] insertData = null;
		List insertDataList = new ArrayList();

		StaticSQLExecutor staExecutor = null;
		ResultSet rs = null;

		int permanentId = 0;
		int snapshotId = 0;
		int summary = 0;

		int insertCount = 0;

		try {
			// A separate static executor is taken for this work, cast to BatchStaticSQLExecutor
			// for the inserts, and released in finally on every outcome.
			staExecutor = SQLExecutorFactory.newStaticSQLExecutor(this.con, WCCConst.sqlExecutorV9);

			// The existing summary rows for the source are deleted first so the inserts do not add
			// to earlier results; consolidateLiteralValues then picks query 1144 or 1145.
			staExecutor.executeUpdate(4143, hvType, hvData);

			if (consolidateLiteralValues) {
				rs = staExecutor.executeQuery(1144, hvType, hvData);
			} else {
				rs = staExecutor.executeQuery(1145, hvType, hvData);
			}
			while (rs.next()) {
				permanentId = rs.getInt("PERMANENT_INSTID");
				snapshotId = rs.getInt("SNAPSHOT_INSTID");

				// getInt returns 0 for SQL NULL, so a missing id reads as 0: no permanent id gives
				// code 1, a permanent id without a snapshot id gives 0, and both ids give 2. For
				// example (0, 57) gives 1, (42, 0) gives 0, (42, 57) gives 2, and (0, 0) also
				// gives 1.
				if (permanentId == 0) { //new added statements
					summary = 1;
				} else {
					if (snapshotId == 0) { //retired statements
						summary = 0;
					} else { //kept statements
						summary = 2;
					}
				}

				insertCount++;
				insertDataList.add(new Integer(sourceId));
				insertDataList.add(new Integer(permanentId));
				insertDataList.add(new Integer(snapshotId));
				insertDataList.add(new Integer(summary));

				// insertDataList is flat, four values per row, so 100 rows are 400 values; at 100
				// rows the list is sent as one batch and reset. For example 250 rows go out as
				// batches of 100 and 100, plus a final 50 sent after the loop.
				if (insertCount == 100) {
					insertData = insertDataList.toArray();
					((BatchStaticSQLExecutor) staExecutor).executeBatchUpdate(3018, insertType, insertData);

					insertDataList.clear();
					insertData = null;
					insertCount = 0;
				}
			}
			// The remainder batch is sent only when rows are left over; a query with no rows sends
			// no insert at all.
			if (insertCount > 0) {
				insertData = insertDataList.toArray();
				((BatchStaticSQLExecutor) staExecutor).executeBatchUpdate(3018, insertType, insertData);
			}
			rs.close();
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ssee, className,
						methodName, "fail to create static sql executor for generating summary information");
			}
			// Each failure is wrapped in DataAccessException with its own message code; run()
			// catches it per attribute, records it and moves to the next attribute.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className,
						methodName, "fail to generate instance summary.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className,
						methodName, "fail to generate instance summary.");
			}
			throw dae;
		} finally {
			if (staExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to generate the instance summary");
		}
	}

	/**
	 * clean up the task connection
	 * */
	@Override
	protected void cleanUp() {
		String methodName = "cleanUp()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to clean up the snapshot task");
		}
		// The connection is released first, and the same reference is then used to look up this
		// connection's task map, from which the entry keyed by this task id is removed before the
		// timer task is cancelled.
		ConnectionFactory.releaseConnection(this.con);

		Map tasks = TaskManager.getTasks(this.con);
		if (tasks != null) {
			TaskManager.getTasks(this.con).remove(new Integer(this.id));
		}

		cancelTimerTask();
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to clean up the snapshot task");
		}
	}

	/**
	 * cancel the task
	 */
	@Override
	public void cancel() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "cancel()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to cancel the snapshot task " + this.id);
		}
		// With the admin scheduler, a FRESH or SCHEDULED task is cancelled at once and its admin
		// task removed; an active task goes to CANCELLING for run() to pick up; a FINISHED, ABEND,
		// CANCELLED or CANCELLING task keeps its status. adminTaskId is cleared in every case.
		if (this.adminTaskId != 0) { //if admin scheduler is enabled
			refresh();
			if (status == EventStatusType.FRESH || status == EventStatusType.SCHEDULED) {
				setStatus(EventStatusType.CANCELLED, true);
				removeAdminTask();
			} else if (status != EventStatusType.FINISHED && status != EventStatusType.ABEND && status != EventStatusType.CANCELLED
					&& status != EventStatusType.CANCELLING) {
				setStatus(EventStatusType.CANCELLING, true);
			}
			this.adminTaskId = 0;
		} else { //else wait for the task to be triggered and then cancel it 
			// Without admin scheduling the status becomes CANCELLING whatever it was, and run()
			// turns it into CANCELLED at its next status check, before the first profile or
			// between profiles.
			setStatus(EventStatusType.CANCELLING, true);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to cancel the snapshot task " + this.id);
		}
	}

	/**
	 * schedule the task in the client
	 */
	@Override
	public void scheduleInClient() throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		String methodName = "scheduleInClient()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);
		}
		refresh();
		// Only a FRESH or ended task (CANCELLED, ABEND, FINISHED) may be scheduled; SCHEDULED,
		// RUNNING, CANCELLING and any other status throw, so this method never queues an active
		// task again.
		if (this.status == EventStatusType.FRESH || this.status == EventStatusType.CANCELLED || this.status == EventStatusType.ABEND
				|| this.status == EventStatusType.FINISHED) {

			// A null start time skips the past-time check; the reference time uses the same server
			// offset as checkTask.
			if (this.startTime != null) {
				Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
						- TaskManager.getTimeDifference(this.con));
				if (this.startTime.before(currentTimestamp)) {
					String[] token = new String[] { String.valueOf(this.startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(itse, className, methodName,
								"the start time is before the current time.");
					}
					throw itse;
				}
			}
			// SCHEDULED is stored before the task is handed to TaskManager with the current time
			// as the scheduling time.
			setStatus(EventStatusType.SCHEDULED, true);
			TaskManager.schedule(this, Calendar.getInstance().getTime());
		} else {
			String[] token = new String[] { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"the task has been " + status.toString());
			}
			throw itse;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
		}
	}

	/**
	 * schedule the monitor task if admin scheduler is enabled
	 */
	@Override
	public void scheduleInAdminScheduler(String authid, String password) throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "schedule()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);
		}
		refresh();
		if (this.status == EventStatusType.FRESH || this.status == EventStatusType.CANCELLED || this.status == EventStatusType.ABEND
				|| this.status == EventStatusType.FINISHED) {

			//check whether admin scheduler is enabled or not
			boolean adminEnabled = false;
			// This path requires the admin scheduler: with no properties for the alias, or
			// ADMIN_SCHEDULER_ENABLED other than "Y", it throws before any status or start-time
			// change.
			String alias = WCCConst.getDBAlias(this.con);
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties != null) {
				if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
					adminEnabled = true;
				}
			}

			//if admin scheduler is not set up yet, throw exception
			if (!adminEnabled) {
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010413"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"admin scheduler is not set up.");
				}
				throw itse;
			}

			if (this.startTime != null) {
				Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
						- TaskManager.getTimeDifference(this.con));
				if (this.startTime.before(currentTimestamp)) {
					String[] token = new String[] { String.valueOf(this.startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(itse, className, methodName,
								"the start time is before the current time.");
					}
					throw itse;
				}
			}

			try {
				// adminTaskId is zeroed before registering, so a nonzero value afterwards shows
				// registration produced an id; a zero stores ABEND and throws, while a nonzero id
				// is persisted through setAdminTaskId.
				setStatus(EventStatusType.SCHEDULED, true);
				this.adminTaskId = 0;
				scheduleTaskInAdminScheduler(authid, password);
				if (this.adminTaskId == 0) {
					setStatus(EventStatusType.ABEND, true);
					String[] token = new String[] { String.valueOf(this.id) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010413", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(itse, className, methodName,
								"fail to schedule the admin scheduler task");
					}
					throw itse;
				} else { //set the admin status into the repository
					setAdminTaskId();
				}
			} catch (DataAccessException dae) {
				// A DataAccessException from the status update, the registration or setAdminTaskId
				// is rethrown as IllegalTaskScheduleException with the task id as token and the
				// cause kept.
				String[] token = new String[] { String.valueOf(this.id) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae, new OSCMessage("14010413", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"fail to schedule the admin scheduler task");
				}
				throw itse;
			} finally {
				// The task connection is released in finally on success and failure alike; no
				// client timer is set up on this path.
				ConnectionFactory.releaseConnection(this.con);
			}

		} else {
			String[] token = new String[] { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"the task has been " + status.toString());
			}
			throw itse;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
		}
	}

	/**
	 * schedule the monitor task
	 */
	@Override
	public void schedule(String authid, String password) throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "schedule()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);
		}
		refresh();
		// The same status and past-time rules as scheduleInClient apply, and SCHEDULED is stored
		// before the scheduling route is chosen.
		if (this.status == EventStatusType.FRESH || this.status == EventStatusType.CANCELLED || this.status == EventStatusType.ABEND
				|| this.status == EventStatusType.FINISHED) {

			if (this.startTime != null) {
				Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
						- TaskManager.getTimeDifference(this.con));
				if (this.startTime.before(currentTimestamp)) {
					String[] token = new String[] { String.valueOf(this.startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(itse, className, methodName,
								"the start time is before the current time.");
					}
					throw itse;
				}
			}
			setStatus(EventStatusType.SCHEDULED, true);

			//check if admin scheduler is set up
			boolean adminEnabled = false;
			String alias = WCCConst.getDBAlias(this.con);
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties != null) {
				if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
					adminEnabled = true;
				}
			}
			// The admin scheduler is used only when it is enabled and a start time is set; for
			// example, an enabled admin scheduler with a null start time still gives client
			// scheduling through TaskManager.
			if (adminEnabled) { //if admin scheduler is set up
				//use the admin scheduler to trigger the task
				if (this.startTime != null) {
					try {
						scheduleTaskInAdminScheduler(authid, password);
					} catch (DataAccessException dae) {
						String[] token = new String[] { String.valueOf(this.id) };
						IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae, new OSCMessage("14010413", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(itse, className, methodName,
									"fail to schedule the admin scheduler task");
						}
						throw itse;
					}
					// A zero adminTaskId after registration is treated as a failed registration
					// and thrown; a nonzero one is persisted through setAdminTaskId.
					if (this.adminTaskId == 0) {
						String[] token = new String[] { String.valueOf(this.id) };
						IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010413", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(itse, className, methodName,
									"fail to schedule the admin scheduler task");
						}
						throw itse;
					} else { //set the admin status into the repository
						setAdminTaskId();
					}
				} else {
					TaskManager.schedule(this, Calendar.getInstance().getTime());
				}
			} else {
				TaskManager.schedule(this, Calendar.getInstance().getTime());
			}
		} else {
			String[] token = new String[] { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"the task has been " + status.toString());
			}
			throw itse;
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
		}
	}

	/**
	 * run the check snapshot task with a stored procedure
	 */
	@Override
	protected void runWithStoredProcedure() {
		String methodName = "runWithStoredProcedure()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to run task " + this.id + " with stored procedure");
		}
		// Only a task with a start time waits to fire; with a null start time the procedure runs
		// at once. A failure while waiting is recorded and the run continues.
		if (this.startTime != null) {
			try {
				waitForFire();
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							" fail to refresh task definition before starting sampling. ");
				}
				exceptions.add(dae);
			}
		}
		try {
			refresh();
			// A pending cancel becomes CANCELLED without calling the procedure, and an already
			// CANCELLED task does nothing; this method itself writes no RUNNING or FINISHED
			// status.
			if (this.status == EventStatusType.CANCELLING) { //if the cancel is requested 
				setStatus(EventStatusType.CANCELLED, true);
			} else {
				if (status != EventStatusType.CANCELLED) {
					getDataSharingMembers();
					// Without data sharing members the procedure runs once on the task connection.
					if (this.SSIDs.isEmpty()) { //not share data case
						executeStoredProcedure(this.con);
					} else {
						Connection memberCon = null;
						DataSharingMember ssid = null;
						Iterator ssidIterator = this.SSIDs.iterator();
						while (ssidIterator.hasNext()) {
							// The status is reread before each member, and the loop stops once it
							// is CANCELLED or FINISHED; CANCELLING alone does not stop it here.
							refresh();
							if (this.status == EventStatusType.CANCELLED || this.status == EventStatusType.FINISHED) {
								break;
							}
							ssid = (DataSharingMember) ssidIterator.next();
							memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(),
									ssid.getGroupMemberName(), this.con);
							// A member whose connection comes back null is skipped with no pause,
							// and an opened connection is released in finally even if the
							// procedure fails. For example, three reachable members give three
							// calls and 30 seconds of pauses, counting the one after the last
							// member.
							if (memberCon != null) {
								try {
									executeStoredProcedure(memberCon);
								} finally {
									ConnectionFatory.releaseConnection(memberCon);
								}
								// There is a 10-second pause after each member that connected. An
								// interrupted sleep keeps the interrupt flag and ends the loop.
								try {
									// sleep for 10 seconds between data sharing members
									Thread.sleep(10000L);
								} catch (InterruptedException e) {
									e.printStackTrace();
									Thread.currentThread().interrupt();
									break;
								}
							}
						}
					}
				}
			}
		} catch (DSOEException ose) {
			// Any DSOEException ends the work and is only recorded; nothing is rethrown and no
			// status is set here.
			exceptions.add(ose);
		}

		// cleanUp runs only for a task with a start time, so an immediate run keeps its connection
		// and its entry in the task map.
		if (startTime != null) { //if it is a scheduled task
			cleanUp();
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to run task " + this.id + " with stored procedure");
		}
	}

}
