/*
 * Keeps one capture task on a workload source, from scheduling through its final consolidation, in
 * one-time, multi-time sample or continuous monitor mode. The start and end time setters check the
 * user's update privilege, reload the task with refresh(), validate the times in checkTask,
 * replace any admin-scheduler entry, and then update the task row. Each firing enters run(), which
 * either hands off to runWithStoredProcedure when the connection's WCC_SP_ENABLED property is "Y",
 * or samples the source and consolidates it on the last round. A repeating task sets
 * lastFireTimestamp and hands itself back to TaskManager.schedule before the next round. Errors in
 * run() are not thrown; they are added to the exceptions list and the task status becomes ABEND.
 * cancel() and recover() work from the task's status; recover() goes on to finish the capture.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.StatementCacheNotEnabledException;
import com.ibm.datatools.dsoe.wcc.impl.CacheSource;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadFactory;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The task's source field is cast both to SourceImpl, for the workload, name and id, and to
 * CacheSource, for sampling and consolidation. So any source given to this task must be both
 * types. Status decisions here are made after an inherited refresh() call reloads the task's
 * fields.
 */
public class CaptureTask extends TaskImpl {
	/**
	 * The new start time is accepted only if, after refresh, the task is SCHEDULED, FRESH,
	 * CANCELLED or ABEND. authid and password are used only when an admin-scheduler entry is
	 * scheduled again. On any failure the start time keeps its old value.
	 */
	public void setStartTime(Timestamp newStartTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "setStartTime(Timestamp newStartTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the start time of capture task: " + this.id + " to "
							+ newStartTime);

		// The update privilege is checked before any state is read or written, so a user without
		// it changes nothing.
		WorkloadImpl workload = ((SourceImpl) this.object).getWorkload();
		if (!workload.checkUpdatePrivilege()) {
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.con).getName(),
					workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			throw ispe;
		}

		// Reloads the task so the status check below uses the stored status and not a stale copy
		// in memory.
		refresh();
		if ((this.status != EventStatusType.SCHEDULED) && (this.status != EventStatusType.FRESH)
				&& (this.status != EventStatusType.CANCELLED)
				&& (this.status != EventStatusType.ABEND)) {
			String[] token = new String[] { "START TIME", this.status.toString() };
			String taskStatus = this.status.toAbbreviation();
			// If the status abbreviation parses as an integer, the message shows RUNNING instead
			// of the raw status. For example, an abbreviation of "3" would put the RUNNING text
			// into token[1]. A non-numeric abbreviation is only logged and the message keeps
			// this.status.toString().
			if (taskStatus != null) {
				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName,
								"the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName,
						" fail to change the start time for task: " + this.id
								+ ", the task is " + this.status.toString());
			throw itse;
		}
		// A consolidation time that differs from the current start means the schedule has separate
		// phases, so the full checkTask rules run against the stored end time, consolidation time
		// and interval. Otherwise the only rule is that the new start is not before the database
		// clock from getCurrentTimestamp.
		if ((this.startTime != null) && (this.consolidationTime != null)
				&& (this.startTime.compareTo(this.consolidationTime) != 0)) {
			// this.startTime still holds the old value at this point. checkTask therefore skips
			// its past-time test when the new start equals the old one, so a start that is already
			// in the past can be kept.
			checkTask(newStartTime, this.endTime, this.consolidationTime, this.interval);
		} else {
			Timestamp currentTimestamp = WCCConst.getCurrentTimestamp(this.con);
			if (newStartTime.before(currentTimestamp)) {
				String[] token = { String.valueOf(newStartTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010402", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.entryTraceOnly(className, methodName, "the start time "
							+ this.startTime + " should be after the current time "
							+ currentTimestamp);
				throw itse;
			}
		}

		// The admin-scheduler entry is replaced before the row update. If either fails, startTime
		// is restored and the error is passed on.
		Timestamp oldStartTime = this.startTime;
		this.startTime = newStartTime;

		try {
			// The scheduler entry is removed and scheduled again only when adminTaskId is nonzero
			// and the alias's property map has ADMIN_SCHEDULER_ENABLED set to "Y". A missing map
			// or key skips this step, and only the task row is updated.
			if (this.adminTaskId != 0) {
				String alias = WCCConst.getDBAlias(this.con);

				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

					if ((conProperties.get("ADMIN_SCHEDULER_ENABLED") != null)
							&& (conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))) {
						removeAdminTask();
						scheduleTaskInAdminScheduler(authid, password);
					}
				}
			}
		} catch (DataAccessException dae) {
			this.startTime = oldStartTime;

			throw dae;
		} catch (IllegalTaskScheduleException itse) {
			this.startTime = oldStartTime;

			throw itse;
		}

		// Statement 2025 takes the new start time and the task id, in the same order as the
		// parameter types.
		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newStartTime, new Integer(this.id) };
		try {
			// A connection failure maps to message 14010101 and an SQL failure maps to 14010102.
			// In both cases startTime is reset to its old value first, so memory matches the row
			// that did not change.
			this.executor.executeUpdate(2025, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			this.startTime = oldStartTime;
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set new start time for task " + this.id
								+ " because of JDBC error");
			this.startTime = oldStartTime;
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// A consolidation time tied to the old start time moves with it.
		if ((this.consolidationTime != null)
				&& (this.consolidationTime.compareTo(oldStartTime) == 0)) {
			this.startTime = newStartTime;
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName,
						"set the consolidation time to be the same as the new start time.");
			setConsolidationTime(newStartTime);
		} else {
			// A one-time capture that has no consolidation time gets one equal to the new start.
			// next() then treats the start and consolidation as a single fire and returns null
			// after the first run.
			if ((this.consolidationTime == null) && (this.subType == CaptureType.ONE_TIME)) {
				this.startTime = newStartTime;
				setConsolidationTime(newStartTime);
			} else {
				this.startTime = newStartTime;
			}
		}

		// Keeps nextFireTimestamp equal to startTime. If they differed before the first fire,
		// next() would reset the fire time to startTime.
		this.nextFireTimestamp = newStartTime;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to  change the start time of task: " + this.id + " to "
							+ newStartTime);
	}

	/**
	 * An end time exists only for MULTI_TIME_SAMPLE tasks. Other sub types are rejected with
	 * 14010408 before the privilege check. A task that refresh shows as FINISHED is rejected with
	 * 14010407. The end time is reset only if rescheduling fails, not if the row update fails.
	 */
	public void setEndTime(Timestamp newEndTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "setEndTime(Timestamp newEndTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the end time of task: " + this.id + " to " + newEndTime);

		if (this.subType != CaptureType.MULTI_TIME_SAMPLE) {
			String[] token = new String[2];
			token[0] = "END TIME";
			token[1] = ((CaptureType) this.subType).toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010408", token));
			throw itse;
		}

		WorkloadImpl workload = ((SourceImpl) this.object).getWorkload();
		if (!workload.checkUpdatePrivilege()) {
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.con).getName(),
					workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			throw ispe;
		}

		refresh();
		if (this.status == EventStatusType.FINISHED) {
			String[] token = { "END TIME", this.status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName,
						" fail to change the end time for task: " + this.id
								+ ", the task is finished");
			throw itse;
		}

		// consolidationTime and endTime must be non-null here. If consolidation was tied to the
		// end, the new end is validated as the consolidation too, so the consolidation-before-end
		// rule holds. For example, with end and consolidation both 10:00 and a new end of 11:00,
		// the check uses 11:00 for both. A separate consolidation at 10:30 with a new end of 11:00
		// fails with 14010420.
		if (this.consolidationTime.compareTo(this.endTime) == 0)
			checkTask(this.startTime, newEndTime, newEndTime, this.interval);
		else
			checkTask(this.startTime, newEndTime, this.consolidationTime, this.interval);
		Timestamp oldEndTime = this.endTime;
		this.endTime = newEndTime;

		// Uses the same admin-scheduler rules as setStartTime: only a nonzero adminTaskId with
		// ADMIN_SCHEDULER_ENABLED "Y" causes a remove and schedule. A failure in either restores
		// oldEndTime and throws again.
		try {
			if (this.adminTaskId != 0) {
				String alias = WCCConst.getDBAlias(this.con);

				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

					if ((conProperties.get("ADMIN_SCHEDULER_ENABLED") != null)
							&& (conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))) {
						removeAdminTask();
						scheduleTaskInAdminScheduler(authid, password);
					}
				}
			}
		} catch (DataAccessException dae) {
			this.endTime = oldEndTime;

			throw dae;
		} catch (IllegalTaskScheduleException itse) {
			this.endTime = oldEndTime;

			throw itse;
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newEndTime, new Integer(this.id) };
		try {
			// Statement 2026 writes the new end time for this task id. Failures are wrapped as
			// DataAccessException with 14010101 or 14010102, as in setStartTime.
			this.executor.executeUpdate(2026, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set new end time for task " + this.id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// the consolidation time follows the end time when both were the same
		if (this.consolidationTime.compareTo(oldEndTime) == 0) {
			this.endTime = newEndTime;
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName,
						"set the consolidation time to be the same as the new end time.");
			setConsolidationTime(newEndTime);
		} else {
			this.endTime = newEndTime;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to  change the end time of task: " + this.id + " to " + newEndTime);
	}

	/**
	 * Throws on the first rule that fails. The arguments are the proposed values, and the fields
	 * hold the stored ones. A start or end that is already in the past is rejected only when it
	 * differs from the stored value or the task is new (id 0). Every sub type gets the start rule;
	 * the other rules depend on the sub type.
	 */
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime,
			long interval) throws IllegalTaskScheduleException, DataAccessException {
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check capture task " + this.id
					+ " attributes.");

		// Approximates the database clock from the local clock minus
		// TaskManager.getTimeDifference. For example, a local time of 12:00:05.000 and a
		// difference of 5000 ms give 12:00:00.000.
		Timestamp currentTimestamp = new Timestamp(
				Calendar.getInstance().getTime().getTime()
						- TaskManager.getTimeDifference(this.con));

		if ((startTime.compareTo(this.startTime) != 0 || this.id == 0)
				&& startTime.before(currentTimestamp)) {
			String[] token = { String.valueOf(startTime) };
			// The message code depends on the sub type and on startTrace, as chosen by
			// getErrorMessage.
			String flag = getErrorMessage();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage(flag, token));
			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime
						+ " should be after the current time " + currentTimestamp);
			throw itse;
		}

		// One-time rule: the consolidation time may not come before the start. Because before() is
		// strict, a consolidation equal to the start passes.
		if (this.subType == CaptureType.ONE_TIME) {
			if (consolidationTime.before(startTime)) {
				String[] token = { String.valueOf(consolidationTime), String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010419", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the consolidation time " + consolidationTime
									+ " should be after the start time " + endTime);
				throw itse;
			}
		} else if (this.subType == CaptureType.MULTI_TIME_SAMPLE) {
			// Multi-sample end times follow the same rule as starts: only a changed end, or any
			// end on a new task, must not be in the past.
			if (((endTime.compareTo(this.endTime) != 0) || (this.id == 0))
					&& (endTime.before(currentTimestamp))) {
				String[] token = { String.valueOf(endTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010421", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.entryTraceOnly(className, methodName,
							"the end time " + endTime + " should be after the current time "
									+ currentTimestamp);
				throw itse;
			}

			// A zero or negative interval is rejected. next() depends on this, because it adds the
			// interval in a loop until it passes the current time.
			if (interval <= 0L) {
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010405"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the sampling interval should be positive.");
				throw itse;
			}

			// An end equal to the start passes this test but fails the next one, because the time
			// between them is 0.
			if (endTime.before(startTime)) {
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010403", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the end time " + endTime + " should be after the start time "
									+ startTime);
				throw itse;
			}

			// The interval is in milliseconds and must be strictly shorter than the end minus the
			// start. For example, from 10:00 to 11:00 the span is 3,600,000 ms, so an interval of
			// 3,600,000 fails and 3,540,000 passes.
			if (interval >= endTime.getTime() - startTime.getTime()) {
				String[] token = { String.valueOf(interval), String.valueOf(startTime),
						String.valueOf(endTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010401", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the sampling interval should be long than the duration between the start time and end time.");
				throw itse;
			}

			// The consolidation may equal the end but may not come before it. Equal values make
			// next() return null once the last sample's slot passes the end.
			if (consolidationTime.before(endTime)) {
				String[] token = { String.valueOf(consolidationTime), String.valueOf(endTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010420", token));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the consolidation time " + consolidationTime
									+ " should be after the end time " + endTime);
				throw itse;
			}
		} else if (this.subType == CaptureType.CONTINUOUS_MONITOR) {
			if (interval <= 0L) {
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010405"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(itse, className, methodName,
							"the sampling interval should be positive.");
				throw itse;
			}

		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  check capture task " + this.id + " attributes.");
	}

	/**
	 * Returns the message code for a start time in the past. startTrace chooses between two sets
	 * of codes, one code per sub type in each set. A sub type outside the three known ones keeps
	 * 14010402, the same code setStartTime uses for its simple check.
	 */
	private String getErrorMessage() {
		String flag = "14010402";
		if (this.startTrace) {
			if (this.subType == CaptureType.ONE_TIME)
				flag = "14010422";
			else if (this.subType == CaptureType.MULTI_TIME_SAMPLE)
				flag = "14010423";
			else if (this.subType == CaptureType.CONTINUOUS_MONITOR)
				flag = "14010424";
		} else if (this.subType == CaptureType.ONE_TIME)
			flag = "14010416";
		else if (this.subType == CaptureType.MULTI_TIME_SAMPLE)
			flag = "14010417";
		else if (this.subType == CaptureType.CONTINUOUS_MONITOR) {
			flag = "14010418";
		}
		return flag;
	}

	/**
	 * Inserts the task definition through query 1040, which returns rows carrying TASKID, CREATOR
	 * and LAST_UPDATE_TS. These are copied into the fields. If there are several rows the last one
	 * wins; if there are none, id stays as it was.
	 */
	public void addDefinition() throws DataAccessException {
		String methodName = "addDefinition()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add capture task " + this.id
					+ " definition into database.");
		try {
			// There are fifteen parameters, and each hvData entry must sit at the same position as
			// its type: workload id, source id, start, end, interval, consolidation, type, sub
			// type, access-plan choice, four Y/N flags, warm-up time, and the stop flag.
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR,
					ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };

			// The interval is stored in whole minutes, truncated. For example, 90,000 ms is stored
			// as 1, so it reads back as 60,000 ms if converted back. Booleans are stored as "Y" or
			// "N".
			Object[] hvData = { new Integer(((SourceImpl) this.object).getWorkload().getId()),
					new Integer(((SourceImpl) this.object).getId()), this.startTime, this.endTime,
					new Integer((int) (this.interval / 60000L)), this.consolidationTime,
					this.type.toInt(), ((CaptureType) this.subType).toInt(),
					this.consolidateAccessPlan.toInt(),
					this.consolidateLiteralValue ? "Y" : "N",
					this.consolidateRuntimeInfo ? "Y" : "N",
					this.keepStatements ? "Y" : "N", this.startTrace ? "Y" : "N",
					new Integer(this.warmUpTime), this.stopTrace ? "Y" : "N" };
			ResultSet rs = this.executor.executeQuery(1040, hvType, hvData);
			try {
				while (rs.next()) {
					this.id = rs.getInt("TASKID");
					this.creator = rs.getString("CREATOR");
					this.lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			} finally {
				// The result set is closed even if reading fails. An SQLException from next() or a
				// getter becomes DataAccessException 14010102.
				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add capture task because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add capture task because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add capture task into database.");
	}

	/**
	 * Numbers the current sample. One-time tasks always use 0. A repeating task with no fire yet
	 * starts at 1 and adds one each round, so a continuous monitor goes 1, 2, 3. run() restarts
	 * the trace only while the flag is below 2, and consolidates with startTrace only when it
	 * equals 1.
	 */
	private void setSampleFlag() {
		if (this.subType == CaptureType.ONE_TIME)
			this.sampleFlag = 0;
		else if (this.lastFireTimestamp == null)
			this.sampleFlag = 1;
		else
			this.sampleFlag += 1;
	}

	/**
	 * Returns the next fire time after refresh, or null when nothing remains to run. A CANCELLED
	 * or CANCELLING task returns null. Before the first fire, the start time is used, or the
	 * database's current time if there is no start. After a fire, the result depends on the sub
	 * type.
	 */
	Date next() throws DataAccessException {
		String methodName = "next()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check the next fire time of the capture task " + this.id);
		}
		refresh();

		if ((this.status == EventStatusType.CANCELLED)
				|| (this.status == EventStatusType.CANCELLING)) {
			this.nextFireTimestamp = null;
		} else {
			// Before the first fire with a start time present, nextFireTimestamp must already be
			// non-null, because it is compared directly with startTime.
			if (this.lastFireTimestamp == null) {
				if (this.startTime == null)
					this.nextFireTimestamp = new Date(WCCConst.getCurrentTimestamp(this.con)
							.getTime());
				else if (this.nextFireTimestamp.compareTo(this.startTime) != 0) {
					this.nextFireTimestamp = new Date(this.startTime.getTime());
				}
			} else {
				// A multi-sample task moves from the last fire in steps of the interval until it
				// reaches the current database time, so missed slots are skipped. For example, a
				// last fire at 10:00, a 15-minute interval and a current time of 10:40 give 10:15,
				// then 10:30, then 10:45.
				if (this.subType == CaptureType.MULTI_TIME_SAMPLE) {
					this.nextFireTimestamp = new Date(this.lastFireTimestamp.getTime()
							+ this.interval);
					Timestamp currentTime = WCCConst.getCurrentTimestamp(this.con);
					while (this.nextFireTimestamp
							.before(new Date(currentTime.getTime()))) {
						this.nextFireTimestamp = new Date(this.nextFireTimestamp.getTime()
								+ this.interval);
					}

					// Past the end, the consolidation time becomes the final fire if it differs
					// from the end. Otherwise null stops the task. run() detects that final fire
					// by comparing it with consolidationTime.
					if (this.endTime.before(this.nextFireTimestamp)) {
						if (this.consolidationTime.compareTo(this.endTime) == 0) {
							this.nextFireTimestamp = null;
						} else {
							this.nextFireTimestamp = this.consolidationTime;
						}
					}

				} else if (this.subType == CaptureType.CONTINUOUS_MONITOR) {
					// A continuous monitor simply adds one interval to the last fire, without
					// catching up to the current time and with no end limit.
					this.nextFireTimestamp = new Date(this.lastFireTimestamp.getTime()
							+ this.interval);
				} else if (this.consolidationTime.compareTo(this.startTime) == 0) {
					this.nextFireTimestamp = null;
				} else {
					this.nextFireTimestamp = this.consolidationTime;
				}
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check the next fire time of the task " + this.id);
		}
		return this.nextFireTimestamp;
	}

	/**
	 * Runs one firing and never throws: each failure is added to exceptions and usually sets
	 * ABEND. There are three paths: the stored-procedure path when WCC_SP_ENABLED is "Y"; the
	 * scheduled path when there is a start time or a repeating sub type; and the immediate path,
	 * which samples and consolidates in one pass.
	 */
	public void run() {
		String methodName = "run()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to run the sampling task: "
					+ this.id);
		}

		String alias = WCCConst.getDBAlias(this.con);

		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			if ((conProperties.get("WCC_SP_ENABLED") != null)
					&& (conProperties.get("WCC_SP_ENABLED").equals("Y"))) {
				runWithStoredProcedure();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exitTraceOnly(className, methodName,
							"succeeds to run the sampling task: " + this.id);
				}
				return;
			}
		}

		// The local status is used only by the final-consolidation branch. It becomes FINISHED
		// only if consolidate returns normally.
		Timestamp actualStartTime = null;
		EventStatusType status = EventStatusType.ABEND;

		// On the first round the actual start is stored at once. A failure here is recorded but
		// does not stop the run.
		if (isFirstRound()) {
			try {
				actualStartTime = WCCConst.getCurrentTimestamp(this.con);
				setActualStartTS(actualStartTime);
				updateActualStartTime();
			} catch (DataAccessException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							" fail to update actual start time.");
				}

				this.exceptions.add(e);
			}
		}
		// The condition reduces to: a start time is present, or the sub type is MULTI_TIME_SAMPLE
		// or CONTINUOUS_MONITOR.
		if ((this.startTime != null)
				|| ((this.startTime == null) && ((this.subType == CaptureType.MULTI_TIME_SAMPLE) || (this.subType == CaptureType.CONTINUOUS_MONITOR)))) {
			try {
				// A failure while waiting is only recorded, so the fire-time check below still
				// runs with the fields as they are.
				waitForFire();
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							" fail to refresh task definition before starting sampling.");
				this.exceptions.add(dae);
			}

			// A non-null next fire time means one sampling or consolidation round. Null leads to
			// the cancel or final-consolidation handling further down.
			if (getNextFireTime() != null) {
				setSampleFlag();
				try {

					// A task already marked CANCELLING does no sampling. It clears its temporary
					// results and cleans up instead.
					if (getStatus() != EventStatusType.CANCELLING) {
						setStatus(EventStatusType.RUNNING, false);
						actualStartTime = WCCConst.getCurrentTimestamp(this.con);

						// Called before SSIDs is read below and by restartTrace.
						getDataSharingMembers();
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName, "[start sampling: "
									+ this.sampleFlag + "]" + "\n[consolidate runtime info: "
									+ this.consolidateRuntimeInfo + "]" + "\n[consolidate explain info: "
									+ this.consolidateAccessPlan.toString() + "]" + "\n[At: "
									+ actualStartTime + "]");

						// Only the first sample stops and then starts the trace, then waits
						// warmUpTime minutes. For example, a warmUpTime of 5 sleeps for 300,000
						// ms. An interrupt during the wait lands in the InterruptedException
						// handler below.
						if ((this.sampleFlag < 2) && (this.startTrace)) {
							restartTrace(false, this.SSIDs);
							restartTrace(true, this.SSIDs);
							Thread.sleep(this.warmUpTime * 60000);
						}

						// This is the consolidation round: either a one-time task that has already
						// fired once, or a multi-sample task whose next fire equals
						// consolidationTime, the value next() returns after the end. The trace is
						// stopped if stopTrace is set, the source is consolidated, and the task
						// ends with cleanUp.
						if (((this.subType == CaptureType.ONE_TIME) && (this.lastFireTimestamp != null))
								|| ((this.subType == CaptureType.MULTI_TIME_SAMPLE) && (getNextFireTime()
										.compareTo(this.consolidationTime) == 0))) {
							if (this.stopTrace) {
								restartTrace(false, this.SSIDs);
							}
							((CacheSource) this.object).consolidate(this.consolidateRuntimeInfo,
									this.startTrace, this.consolidateAccessPlan,
									this.consolidateLiteralValue, this.keepStatements, this);

							if (this.status != EventStatusType.CANCELLING) {
								setStatus(EventStatusType.FINISHED, false);
							}
							addTaskEvent(
									actualStartTime,
									EventType.CONSOLIDATE,
									"Consolidate source "
											+ ((SourceImpl) this.object).getName());
							cleanUp();
						} else {
							// The third argument to sample is false when consolidateAccessPlan is
							// NONE and true otherwise. Apart from that, the two branches treat
							// data sharing members the same way.
							if (this.consolidateAccessPlan == ConsolidateAccessPlan.NONE) {
								if (!this.SSIDs.isEmpty()) {
									// If SSIDs is not empty but there is no property map for the
									// alias, this round samples nothing.
									if (WCCConst.connectionProperties.get(alias) != null) {
										HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

										if ((conProperties.get("DATA_SHARING_ENABLED") != null)
												&& (conProperties.get("DATA_SHARING_ENABLED").equals(
														"Y"))) {
											// Each member is sampled through its own connection,
											// which is swapped into the source for the call. A
											// member whose connection comes back null is skipped.
											Iterator ssidIterator = this.SSIDs.iterator();

											DataSharingMember ssid = null;
											Connection memberCon = null;
											Connection oldCon = ((CacheSource) this.object).getConnection();
											while (ssidIterator.hasNext()) {
												ssid = (DataSharingMember) ssidIterator.next();

												memberCon = ConnectionFatory.getConnection(
														ssid.getHostname(),
														ssid.getLocationName(), ssid.getPort(),
														ssid.getGroupMemberName(), oldCon);
												if (memberCon != null) {
													((CacheSource) this.object).setConnection(memberCon);
													try {
														((CacheSource) this.object).sample(
																this.sampleFlag,
																this.consolidateRuntimeInfo, false, this);
													} finally {
														// The member connection is released and the original
														// connection put back even if sample throws, so
														// later calls use the workload's own connection.
														ConnectionFatory.releaseConnection(memberCon);
														((CacheSource) this.object).setConnection(oldCon);
													}
												}
											}
										} else {
											if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
												WCCConst.warningLogTrace(className, methodName,
														"The task " + this.id
																+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");

											((CacheSource) this.object).sample(this.sampleFlag,
													this.consolidateRuntimeInfo, false, this);
										}
									}
								} else {
									((CacheSource) this.object).sample(this.sampleFlag,
											this.consolidateRuntimeInfo, false, this);
								}

							} else if (!this.SSIDs.isEmpty()) {
								if (WCCConst.connectionProperties.get(alias) != null) {
									HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

									if ((conProperties.get("DATA_SHARING_ENABLED") != null)
											&& (conProperties.get("DATA_SHARING_ENABLED").equals("Y"))) {
										DataSharingMember ssid = null;
										Connection memberCon = null;
										Connection oldCon = ((CacheSource) this.object).getConnection();
										Iterator ssidIterator = this.SSIDs.iterator();
										while (ssidIterator.hasNext()) {
											ssid = (DataSharingMember) ssidIterator.next();
											memberCon = ConnectionFatory.getConnection(
													ssid.getHostname(), ssid.getLocationName(),
													ssid.getPort(), ssid.getGroupMemberName(),
													oldCon);
											if (memberCon != null) {
												((CacheSource) this.object).setConnection(memberCon);
												try {
													((CacheSource) this.object).sample(
															this.sampleFlag,
															this.consolidateRuntimeInfo, true, this);
												} finally {
													ConnectionFatory.releaseConnection(memberCon);
													((CacheSource) this.object).setConnection(oldCon);
												}
											}
										}
									} else {
										if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
											WCCConst.warningLogTrace(className, methodName,
													"The task " + this.id
															+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");

										((CacheSource) this.object).sample(this.sampleFlag,
												this.consolidateRuntimeInfo, true, this);
									}
								}
							} else {
								((CacheSource) this.object).sample(this.sampleFlag,
										this.consolidateRuntimeInfo, true, this);
							}
							// After sampling, a continuous monitor consolidates every round. Round
							// 1 uses the configured startTrace and keepStatements. Later rounds
							// pass false for startTrace and true for keepStatements.
							if (this.subType == CaptureType.CONTINUOUS_MONITOR) {
								if (this.sampleFlag == 1) {
									((CacheSource) this.object).consolidate(
											this.consolidateRuntimeInfo, this.startTrace,
											this.consolidateAccessPlan,
											this.consolidateLiteralValue, this.keepStatements, this);
								} else {
									((CacheSource) this.object).consolidate(
											this.consolidateRuntimeInfo, false,
											this.consolidateAccessPlan,
											this.consolidateLiteralValue, true, this);
								}
								setStatus(EventStatusType.SLEEPING, false);
								addTaskEvent(actualStartTime, EventType.CAPTURE, "Monitor source "
										+ ((SourceImpl) this.object).getName());

								// lastFireTimestamp is set before the task is handed back to
								// TaskManager.schedule, because next() works out the following
								// fire from it.
								setLastFireTimestamp(actualStartTime);
								TaskManager.schedule(this, Calendar.getInstance().getTime());

							} else if (this.subType == CaptureType.MULTI_TIME_SAMPLE) {
								setStatus(EventStatusType.SLEEPING, false);
								addTaskEvent(actualStartTime, EventType.SAMPLING,
										"sampling source " + ((SourceImpl) this.object).getName());

								setLastFireTimestamp(actualStartTime);
								TaskManager.schedule(this, Calendar.getInstance().getTime());
							} else if (this.subType == CaptureType.ONE_TIME) {
								setStatus(EventStatusType.SLEEPING, false);
								setLastFireTimestamp(actualStartTime);
								TaskManager.schedule(this, Calendar.getInstance().getTime());
							}

						}

					} else {
						// For a cancelled task, its temporary capture results are dropped, a
						// CAPTURE event is logged, and cleanUp runs.
						actualStartTime = WCCConst.getCurrentTimestamp(this.con);

						((CacheSource) this.object).clearTempCaptureResult();

						addTaskEvent(actualStartTime, EventType.CAPTURE,
								"Capture source " + ((SourceImpl) this.object).getName());
						System.out
								.print("\n [task " + this.id + " is cancelled. Start to clean up]");
						cleanUp();
					}
				} catch (OSCSQLException sqle) {
					// The error text is the SQL code followed directly by the English message. For
					// example, code -904 with message "X" gives "-904X".
					this.exceptions.add(sqle);
					this.error = String.valueOf(sqle.getSqlCode())
							+ sqle.getOSCMessage().getEnglishString();
					try {
						setError(this.error);
						setStatus(EventStatusType.ABEND, false);
						addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
								+ ((SourceImpl) this.object).getName());
					} catch (DataAccessException dae) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to change task " + this.id + " status to ABEND.");
						this.exceptions.add(dae);
					}
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to execute a capture task for source "
										+ ((SourceImpl) this.object).getName()
										+ " because the source is not available.");
					}
				} catch (StatementCacheNotEnabledException scnee) {
					// Each handler follows the same order: record the exception, store the error
					// text, set ABEND, and add an event. A failure in that bookkeeping is recorded
					// too instead of being thrown.
					this.exceptions.add(scnee);
					try {
						this.error = scnee.getOSCMessage().getEnglishString();
						setError(this.error);
						setStatus(EventStatusType.ABEND, false);
						addTaskEvent(actualStartTime, EventType.SAMPLING, "Capture source "
								+ ((SourceImpl) this.object).getName());
					} catch (DataAccessException dae) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to change task " + this.id + " status to ABEND.");
						this.exceptions.add(dae);
					}
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(scnee, className, methodName,
								"fail to execute a capture task for source "
										+ ((SourceImpl) this.object).getName()
										+ " because the statement cache is not enabled.");
					}
				} catch (ResourceNotAvailableException rnae) {
					this.exceptions.add(rnae);
					try {
						this.error = rnae.getOSCMessage().getEnglishString();
						setError(this.error);
						setStatus(EventStatusType.ABEND, false);
						addTaskEvent(actualStartTime, EventType.CAPTURE, "Capture source "
								+ ((SourceImpl) this.object).getName());
					} catch (DataAccessException dae) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to change task " + this.id + " status to ABEND.");
						this.exceptions.add(dae);
					}
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(rnae, className, methodName,
								"fail to execute a capture task for source "
										+ ((SourceImpl) this.object).getName()
										+ " because the source is not available.");
					}
				} catch (DataAccessException dae) {
					this.exceptions.add(dae);
					try {
						setStatus(EventStatusType.ABEND, false);
						addTaskEvent(actualStartTime, EventType.CAPTURE, "Capture source "
								+ ((SourceImpl) this.object).getName());
						this.error = dae.getOSCMessage().getEnglishString();
						setError(this.error);
					} catch (DataAccessException dae1) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae1, className, methodName,
									"fail to change task " + this.id + " status to ABEND.");
						this.exceptions.add(dae1);
					}
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to execute a capture workload task for source "
										+ ((SourceImpl) this.object).getName()
										+ " because of JDBC error.");
					}
				} catch (InterruptedException ie) {
					// An interrupt during the warm-up sleep is only recorded. The status is left
					// as RUNNING and no event is added.
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ie, className, methodName,
								" fail to wait for the warm up time");
					}
					this.exceptions.add(ie);
				} finally {
					// the task keeps running in the background, so only the last round or a cancel records the end time
					boolean isLastExtract = isLastExtract();
					try {

						// isLastExtract works from lastFireTimestamp as it stands after this
						// round, so the actual end is written once the following slot would fall
						// past endTime.
						if ((isLastExtract) || (this.status == EventStatusType.CANCELLED)
								|| (this.status == EventStatusType.CANCELLING)) {
							setActualEndTS(WCCConst.getCurrentTimestamp(this.con));
							updateActualEndTime();
						}
					} catch (DataAccessException e) {
						if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"fail to get and update actual end time.");
						}

						this.exceptions.add(e);
					}
				}
			} else {
				// With no next fire and a cancel in effect, the actual end is stored, temporary
				// results are cleared, and an event is added. actualStartTime is reused to hold
				// the end timestamp.
				if ((this.status == EventStatusType.CANCELLED)
						|| (this.status == EventStatusType.CANCELLING)) {
					try {
						actualStartTime = WCCConst.getCurrentTimestamp(this.con);
						setActualEndTS(actualStartTime);
						updateActualEndTime();

						((CacheSource) this.object).clearTempCaptureResult();
					} catch (DataAccessException dae) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(dae, className, methodName,
									"fail to clear the capture temporary result of source "
											+ ((SourceImpl) this.object).getName()
											+ " after user cancel the capture task " + this.id);
						this.exceptions.add(dae);
					}
					addTaskEvent(actualStartTime, EventType.CAPTURE, "Capture source "
							+ ((SourceImpl) this.object).getName());
					System.out.print("\n [task " + this.id + " is cancelled. Start to clean up]");
				} else if ((this.subType == CaptureType.ONE_TIME)
						|| (this.subType == CaptureType.MULTI_TIME_SAMPLE)) {
					// With no fire left, one-time and multi-sample tasks consolidate at once. A
					// continuous monitor with no next fire and no cancel only reaches cleanUp.
					if (this.stopTrace) {
						restartTrace(false, this.SSIDs);
					}
					try {
						actualStartTime = WCCConst.getCurrentTimestamp(this.con);
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.infoLogTrace(className, methodName,
									"[immediately consolidation : ]" + "\n[consolidate runtime info: "
											+ this.consolidateRuntimeInfo + "]"
											+ "\n[consolidate explain info: "
											+ this.consolidateAccessPlan.toString() + "]"
											+ "\n[at: " + actualStartTime + "]");
						}
						// A task reaching this point before any recorded fire also needs its
						// actual start stored.
						if (isFirstRound()) {
							try {
								setActualStartTS(actualStartTime);
								updateActualStartTime();
							} catch (DataAccessException e) {
								if (WCCConst.isTraceEnabled()) {
									WCCConst.exceptionTraceOnly(e, className, methodName,
											" fail to update actual start time.");
								}

								this.exceptions.add(e);
							}
						}
						setStatus(EventStatusType.RUNNING, false);
					} catch (DataAccessException dae) {
						this.exceptions.add(dae);
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set task " + this.id + " status to running.");
					}

					// On success the local status becomes FINISHED. An SQL failure or a
					// DataAccessException sets ABEND, and a ResourceNotAvailableException leaves
					// the local ABEND in place. In every case the finally block writes that status
					// and a CONSOLIDATE event.
					try {
						((CacheSource) this.object).consolidate(this.consolidateRuntimeInfo,
								this.startTrace, this.consolidateAccessPlan,
								this.consolidateLiteralValue, this.keepStatements, this);
						status = EventStatusType.FINISHED;
					} catch (OSCSQLException sqle) {
						this.exceptions.add(sqle);
						this.error = String.valueOf(sqle.getSqlCode())
								+ sqle.getOSCMessage().getEnglishString();
						try {
							setError(this.error);
							setStatus(EventStatusType.ABEND, false);
							addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
									+ ((SourceImpl) this.object).getName());
						} catch (DataAccessException dae) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(dae, className, methodName,
										"fail to change task " + this.id + " status to ABEND.");
							this.exceptions.add(dae);
						}
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to execute a capture task for source "
											+ ((SourceImpl) this.object).getName()
											+ " because the source is not available.");
						}
					} catch (DataAccessException dae) {
						this.exceptions.add(dae);
						try {
							setStatus(EventStatusType.ABEND, false);
						} catch (DataAccessException dae1) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(dae1, className, methodName,
										"fail to change task " + this.id + " status to ABEND.");
							this.exceptions.add(dae1);
						}
						status = EventStatusType.ABEND;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to execute a consolidate workload task for source "
											+ ((SourceImpl) this.object).getName()
											+ " because of JDBC error.");
						}
						this.error = dae.getOSCMessage().getEnglishString();

					} catch (ResourceNotAvailableException rnae) {
						this.exceptions.add(rnae);
						this.error = rnae.getOSCMessage().getEnglishString();
					} finally {
						try {
							setStatus(status, false);
							addTaskEvent(actualStartTime, EventType.CONSOLIDATE, "consolidate source "
									+ ((SourceImpl) this.object).getName());
							// The actual end is written only for the last extract. The error text
							// is written only when it is non-empty.
							boolean isLastExtract = isLastExtract();
							if (isLastExtract) {
								setActualEndTS(WCCConst.getCurrentTimestamp(this.con));
								updateActualEndTime();
							}

							if ((this.error != null) && (this.error.length() != 0))
								setError(this.error);
						} catch (DataAccessException dae) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(dae, className, methodName,
										"fail to set task " + this.id + " status to "
												+ status.toString());
							this.exceptions.add(dae);
						}
					}
				}
				// Runs after either the cancel branch or the final consolidation.
				cleanUp();
			}
		} else {
			// no start time and not a repeating capture: capture immediately
			try {
				// The immediate path: no start time and a one-time sub type. If startTrace is set,
				// the trace is restarted and the warm-up wait runs. An interrupt there is only
				// logged and the capture goes on.
				actualStartTime = WCCConst.getCurrentTimestamp(this.con);
				if (this.startTrace) {
					restartTrace(false, this.SSIDs);
					restartTrace(true, this.SSIDs);
					try {
						Thread.sleep(this.warmUpTime * 60000);
					} catch (InterruptedException ire) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(ire, className, methodName,
									"Fail to wait for warmup time during immediately capture.");
					}
				}
				// Sampling uses the same rules for member connections and the third argument as
				// the scheduled path. sampleFlag is not updated on this path.
				setStatus(EventStatusType.RUNNING, false);
				if (this.consolidateAccessPlan == ConsolidateAccessPlan.NONE) {
					if (!this.SSIDs.isEmpty()) {
						if (WCCConst.connectionProperties.get(alias) != null) {
							HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

							if ((conProperties.get("DATA_SHARING_ENABLED") != null)
									&& (conProperties.get("DATA_SHARING_ENABLED").equals("Y"))) {
								Connection memberCon = null;
								DataSharingMember ssid = null;
								Connection oldCon = ((CacheSource) this.object).getConnection();
								Iterator ssidIterator = this.SSIDs.iterator();
								while (ssidIterator.hasNext()) {
									ssid = (DataSharingMember) ssidIterator.next();
									memberCon = ConnectionFatory.getConnection(
											ssid.getHostname(), ssid.getLocationName(),
											ssid.getPort(), ssid.getGroupMemberName(),
											oldCon);
									if (memberCon != null) {
										((CacheSource) this.object).setConnection(memberCon);
										try {
											((CacheSource) this.object).sample(
													this.sampleFlag,
													this.consolidateRuntimeInfo, false, this);
										} finally {
											ConnectionFatory.releaseConnection(memberCon);
											((CacheSource) this.object).setConnection(oldCon);
										}
									}
								}
							} else {
								if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
									WCCConst.warningLogTrace(className, methodName,
											"The task " + this.id
													+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");

								((CacheSource) this.object).sample(this.sampleFlag,
										this.consolidateRuntimeInfo, false, this);
							}
						}
					} else {
						((CacheSource) this.object).sample(this.sampleFlag,
								this.consolidateRuntimeInfo, false, this);
					}
				} else if (!this.SSIDs.isEmpty()) {
					if (WCCConst.connectionProperties.get(alias) != null) {
						HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

						if ((conProperties.get("DATA_SHARING_ENABLED") != null)
								&& (conProperties.get("DATA_SHARING_ENABLED").equals("Y"))) {
							Connection memberCon = null;
							DataSharingMember ssid = null;
							Connection oldCon = ((CacheSource) this.object).getConnection();
							Iterator ssidIterator = this.SSIDs.iterator();
							while (ssidIterator.hasNext()) {
								ssid = (DataSharingMember) ssidIterator.next();
								memberCon = ConnectionFatory.getConnection(
										ssid.getHostname(), ssid.getLocationName(),
										ssid.getPort(), ssid.getGroupMemberName(),
										oldCon);
								if (memberCon != null) {
									((CacheSource) this.object).setConnection(memberCon);
									try {
										((CacheSource) this.object).sample(
												this.sampleFlag,
												this.consolidateRuntimeInfo, true, this);
									} finally {
										ConnectionFatory.releaseConnection(memberCon);
										((CacheSource) this.object).setConnection(oldCon);
									}
								}
							}
						} else {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
								WCCConst.warningLogTrace(className, methodName,
										"The task " + this.id
												+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");

							((CacheSource) this.object).sample(this.sampleFlag,
									this.consolidateRuntimeInfo, true, this);
						}
					}
				} else {
					((CacheSource) this.object).sample(this.sampleFlag,
							this.consolidateRuntimeInfo, true, this);
				}
				// Consolidation is skipped when getStatus() reports CANCELLING. When it runs,
				// startTrace is passed as false.
				if (getStatus() != EventStatusType.CANCELLING) {
					((CacheSource) this.object).consolidate(this.consolidateRuntimeInfo, false,
							this.consolidateAccessPlan, this.consolidateLiteralValue,
							this.keepStatements, this);
				}
				if (this.stopTrace) {
					restartTrace(false, this.SSIDs);
				}
				if (this.status != EventStatusType.CANCELLING) {
					setStatus(EventStatusType.FINISHED, false);
				}
				addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
						+ ((SourceImpl) this.object).getName());
			} catch (OSCSQLException sqle) {
				// As in the scheduled path, the error text starts with the SQL code.
				this.exceptions.add(sqle);
				this.error = String.valueOf(sqle.getSqlCode())
						+ sqle.getOSCMessage().getEnglishString();
				try {
					setError(this.error);
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to execute a capture task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because the source is not available.");
				}
			} catch (StatementCacheNotEnabledException scnee) {
				this.exceptions.add(scnee);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.SAMPLING, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(scnee, className, methodName,
							"fail to execute a capture task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because the statement cache is not enabled.");
				}

				// The error text is stored after the ABEND bookkeeping. The finally block below
				// writes it with setError.
				this.error = scnee.getOSCMessage().getEnglishString();
			} catch (ResourceNotAvailableException rnae) {
				this.exceptions.add(rnae);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(rnae, className, methodName,
							"fail to execute a capture task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because the source is not available.");
				}
				this.error = rnae.getOSCMessage().getEnglishString();
			} catch (DataAccessException dae) {
				this.exceptions.add(dae);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae1) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae1, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae1);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to execute a capture workload task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because of JDBC error.");
				}

				this.error = dae.getOSCMessage().getEnglishString();
			} finally {
				// Whatever happens, the actual end is stored, any error text is written, the
				// workload connection is released, and the workload is dropped unless
				// gotFromListTask is set. This path does all of that itself instead of calling
				// cleanUp.
				try {
					setActualEndTS(WCCConst.getCurrentTimestamp(this.con));
					updateActualEndTime();
				} catch (DataAccessException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to update actual end time");
					}
					this.exceptions.add(e);
				}

				if ((this.error != null) && (this.error.length() != 0)) {
					try {
						setError(this.error);
					} catch (DataAccessException e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"Failed to set error messages for task.");
						}
					}
				}

				ConnectionFactory.releaseConnection(((SourceImpl) this.object).getWorkload()
						.getConnection());
				if (!this.gotFromListTask)
					WorkloadFactory.drop(((SourceImpl) this.object).getWorkload());
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to run the sampling task: " + this.id);
	}

	/**
	 * Runs the capture by calling executeStoredProcedure, once per data sharing member connection
	 * or once on the task connection. Repeating tasks are then scheduled again unless a refresh
	 * shows CANCELLED or FINISHED. Errors set ABEND and are recorded, not thrown. cleanUp always
	 * runs for one-time tasks, and for other tasks only in a terminal status.
	 */
	protected void runWithStoredProcedure() {
		String methodName = "runWithStoredProcedure()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to run task " + this.id
					+ " with stored procedure");

		Timestamp actualStartTime = null;
		try {
			waitForFire();
		} catch (DataAccessException dae) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						" fail to refresh task definition before starting sampling.");
			this.exceptions.add(dae);
		}
		EventStatusType localStatus = EventStatusType.ABEND;
		try {
			refresh();
			actualStartTime = WCCConst.getCurrentTimestamp(this.con);

			// The procedure runs unless the task is cancelled before its first fire. Once
			// lastFireTimestamp is set, it runs even for a CANCELLED or CANCELLING task.
			if (((this.status != EventStatusType.CANCELLED) && (this.status != EventStatusType.CANCELLING)) || (this.lastFireTimestamp != null)) {
				getDataSharingMembers();
				if (!this.SSIDs.isEmpty()) {
					Connection memberCon = null;
					DataSharingMember ssid = null;
					Iterator ssidIterator = this.SSIDs.iterator();
					while (ssidIterator.hasNext()) {
						// Refreshing before each member lets a cancel or finish that happens
						// between members stop the loop before the next connection is opened.
						refresh();
						if ((this.status == EventStatusType.CANCELLED) || (this.status == EventStatusType.FINISHED))
							break;
						ssid = (DataSharingMember) ssidIterator.next();
						// Member connections are derived from this.con. A null connection skips
						// the member and the pause after it.
						memberCon = ConnectionFatory.getConnection(ssid.getHostname(),
								ssid.getLocationName(), ssid.getPort(),
								ssid.getGroupMemberName(), this.con);
						if (memberCon != null) {
							try {
								if (this.subType == CaptureType.ONE_TIME)
									executeStoredProcedure(memberCon);
								else {
									executeStoredProcedure(memberCon);
								}
							} finally {
								ConnectionFatory.releaseConnection(memberCon);
							}
							try {
								// Ten-second pause between members. An interrupt keeps the
								// interrupt flag and ends the loop.
								Thread.sleep(10000L);
							} catch (InterruptedException e) {
								e.printStackTrace();
								Thread.currentThread().interrupt();
								break;
							}
						}
					}
					refresh();
					// Members finished: a repeating task is scheduled again with this round's
					// start as its last fire, unless the latest refresh shows CANCELLED or
					// FINISHED.
					if ((this.subType != CaptureType.ONE_TIME) && (this.status != EventStatusType.CANCELLED)
							&& (this.status != EventStatusType.FINISHED)) {
						setLastFireTimestamp(actualStartTime);
						TaskManager.schedule(this, Calendar.getInstance().getTime());
					}
				} else {
					// With no members listed, the procedure runs once on the task connection. Only
					// repeating tasks refresh and schedule again.
					if (this.subType == CaptureType.ONE_TIME) {
						executeStoredProcedure(this.con);
					} else {
						executeStoredProcedure(this.con);
						refresh();
						if ((this.status != EventStatusType.CANCELLED) && (this.status != EventStatusType.FINISHED)) {
							setLastFireTimestamp(actualStartTime);
							TaskManager.schedule(this, Calendar.getInstance().getTime());
						}
					}
				}
			} else {
				// A task cancelled before its first fire only logs a CAPTURE event and cleans up.
				addTaskEvent(actualStartTime, EventType.CAPTURE, "Capture source "
						+ ((SourceImpl) this.object).getName());
				cleanUp();
			}

		} catch (DataAccessException dae) {
			// The error text comes from the exception's message, and the task is set to ABEND. A
			// failure to store either is recorded, not thrown.
			this.exceptions.add(dae);
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"failed to execute stored procedure.");
			}
			this.error = dae.getOSCMessage().getEnglishString();
			localStatus = EventStatusType.ABEND;
			try {
				if ((this.error != null) && (this.error.length() != 0)) {
					setError(this.error);
				}

				setStatus(localStatus, false);
			} catch (DataAccessException dae2) {
				if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionTraceOnly(dae2, className, methodName,
							"fail to set task " + this.id + " status to " + localStatus.toString());
				}
				this.exceptions.add(dae2);
			}
		} finally {
			// The status tested here is the one from the last refresh, so a repeating task that is
			// still active keeps its connection and registration for the next round.
			if (this.subType == CaptureType.ONE_TIME)
				cleanUp();
			else if ((this.status == EventStatusType.CANCELLED) || (this.status == EventStatusType.FINISHED))
				cleanUp();
		}
		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
			WCCConst.exitLogTrace(className, methodName, "succeeds to run task " + this.id
					+ " with stored procedure");
	}

	/**
	 * Sends a DB2 START TRACE command when start is true and a STOP TRACE command otherwise. The
	 * command goes to each data sharing member when the alias has DATA_SHARING_ENABLED "Y", or to
	 * this.con when there are no members. Failures are only traced, never thrown, so callers go on
	 * whether or not the command worked.
	 */
	private void restartTrace(boolean start, List SSIDs) {
		String methodName = "restartTrace()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to start trace " + start);

		DB2CommandExecutor commandExecutor = new DB2CommandExecutor();
		String command = null;

		if (start)
			command = "-START TRACE(P) CLASS(30) IFCID(318)";
		else {
			command = "-STOP TRACE(P) CLASS(30)";
		}
		try {
			// If there are members but the alias has no property map, no command is sent.
			if (!this.SSIDs.isEmpty()) {
				String alias = WCCConst.getDBAlias(this.con);
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

					if ((conProperties.get("DATA_SHARING_ENABLED") != null)
							&& (conProperties.get("DATA_SHARING_ENABLED").equals("Y"))) {
						Connection memberCon = null;
						DataSharingMember ssid = null;

						Iterator ssidIterator = this.SSIDs.iterator();
						while (ssidIterator.hasNext()) {
							ssid = (DataSharingMember) ssidIterator.next();

							memberCon = ConnectionFatory.getConnection(ssid.getHostname(),
									ssid.getLocationName(), ssid.getPort(),
									ssid.getGroupMemberName(), this.con);
							// A member whose connection is null is skipped. Each connection that
							// was obtained is released even if the command fails.
							if (memberCon != null) {
								try {
									commandExecutor.execute(memberCon, command);
								} finally {
									ConnectionFatory.releaseConnection(memberCon);
								}
							}
						}
					} else {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.warningLogTrace(className, methodName, "The task " + this.id
									+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");

						commandExecutor.execute(this.con, command);
					}
				}
			} else {
				commandExecutor.execute(this.con, command);
			}
		} catch (DB2CommandExecutionException dcee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dcee, className, methodName,
						"fail to start performance trace " + start);
		} catch (DataAccessException dae) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to start performance trace " + start + " because of JDBC error");
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to start trace " + start);
	}

	/**
	 * Does nothing unless the source, its workload and the workload connection are all non-null.
	 * Otherwise it releases that connection, drops the workload unless gotFromListTask is set,
	 * removes this task's id from TaskManager's task map for the connection, and cancels the timer
	 * task.
	 */
	public void cleanUp() {
		String methodName = "cleanUp()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to clean up task : " + this.id);

		if ((this.object != null) && (((SourceImpl) this.object).getWorkload() != null)
				&& (((SourceImpl) this.object).getWorkload().getConnection() != null)) {
			ConnectionFactory
					.releaseConnection(((SourceImpl) this.object).getWorkload().getConnection());

			if (!this.gotFromListTask)
				WorkloadFactory.drop(((SourceImpl) this.object).getWorkload());
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, "the capture task" + this.id
						+ " is finished.");

			// The task map is keyed by the task id as an Integer, so removal needs new
			// Integer(this.id) and not an int.
			if (TaskManager.getTasks(this.con) != null)
				TaskManager.getTasks(this.con).remove(new Integer(this.id));
			cancelTimerTask();
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clean up task : " + this.id);
	}

	/**
	 * Statuses whose abbreviation parses as an integer are accepted as they are. Otherwise only
	 * SCHEDULED, RUNNING, CANCELLING or SLEEPING may be recovered, and any other status fails with
	 * 14010409. A SCHEDULED task just goes back to FRESH. Every other accepted task is finished:
	 * by the stored procedure when WCC_SP_ENABLED is "Y", or by consolidating.
	 */
	public void recover() throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		String methodName = "recover()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to recover task " + this.id);

		try {
			Integer.parseInt(this.status.toAbbreviation());
		} catch (NumberFormatException e) {
			if ((this.status != EventStatusType.SCHEDULED)
					&& (this.status != EventStatusType.RUNNING)
					&& (this.status != EventStatusType.CANCELLING)
					&& (this.status != EventStatusType.SLEEPING)) {
				String[] token = { "recover", this.status.toString() };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010409", token));

				throw itse;
			}

		}

		WorkloadImpl workload = ((SourceImpl) this.object).getWorkload();
		if (!workload.checkUpdatePrivilege()) {
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.con).getName(),
					workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			throw ispe;
		}

		if (this.status == EventStatusType.SCHEDULED)
			setStatus(EventStatusType.FRESH, true);
		else {
			Timestamp actualStartTime = WCCConst.getCurrentTimestamp(this.con);

			((CacheSource) this.object).setStatus(WorkloadStatusType.DEFINED);
			try {
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(this.id) };
				try {
					// Statement 4002 is keyed by task id. Its connection and SQL failures are only
					// logged, so recovery goes on.
					this.executor.executeUpdate(4002, hvType, hvData);
				} catch (ConnectionFailException cfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(cfe, className, methodName,
								"the database connection is lost");
				} catch (OSCSQLException ose) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to unlock statement cache table because of JDBC error");
				}

				boolean wccSPEnabled = false;
				String alias = WCCConst.getDBAlias(this.con);
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
				if ((conProperties != null) && (conProperties.get("WCC_SP_ENABLED") != null)
						&& (conProperties.get("WCC_SP_ENABLED").equals("Y")))
					wccSPEnabled = true;

				if (wccSPEnabled) {
					((CacheSource) this.object).setStatus(WorkloadStatusType.DEFINED);
					// In the stored-procedure case, ABEND is stored before the procedure runs. If
					// the procedure throws, that status stays. If it returns, FINISHED is written
					// next.
					setStatus(EventStatusType.ABEND, true);
					executeStoredProcedure(this.con);
				} else {
					((CacheSource) this.object).consolidate(this.consolidateRuntimeInfo,
							this.startTrace, this.consolidateAccessPlan,
							this.consolidateLiteralValue, this.keepStatements, this);
				}

				setStatus(EventStatusType.FINISHED, false);
				addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
						+ ((SourceImpl) this.object).getName());
			} catch (OSCSQLException sqle) {
				// SQL and resource failures are recorded with ABEND and their text, but are not
				// thrown. Only a DataAccessException reaches the caller, after the same
				// bookkeeping.
				this.exceptions.add(sqle);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to execute a capture task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because the source is not available.");
				}

				this.error = String.valueOf(sqle.getSqlCode())
						+ sqle.getOSCMessage().getEnglishString();
			} catch (ResourceNotAvailableException rnae) {
				this.exceptions.add(rnae);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(rnae, className, methodName,
							"fail to execute a capture task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because the source is not available.");
				}

				this.error = rnae.getOSCMessage().getEnglishString();
			} catch (DataAccessException dae) {
				this.exceptions.add(dae);
				try {
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.CAPTURE, "capture source "
							+ ((SourceImpl) this.object).getName());
				} catch (DataAccessException dae1) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae1, className, methodName,
								"fail to change task " + this.id + " status to ABEND.");
					this.exceptions.add(dae1);
				}
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to execute a capture workload task for source "
									+ ((SourceImpl) this.object).getName()
									+ " because of JDBC error.");
				}
				this.error = dae.getOSCMessage().getEnglishString();
				throw dae;
			} finally {
				// Writes any error text collected by the handlers above, on both the success and
				// failure paths, and keeps quiet about its own failure.
				if ((this.error != null) && (this.error.length() != 0)) {
					try {
						setError(this.error);
					} catch (DataAccessException e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"Failed to set error messages for task.");
						}
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to recover task " + this.id);
	}

	/**
	 * Cancelling depends on the refreshed status and on whether an admin-scheduler entry exists.
	 * Statement 4002 runs first, and when it updates exactly one row the source status is set to
	 * DEFINED if it holds no queries, or CAPTURED otherwise. For repeating tasks that are neither
	 * sleeping nor in an end state, the call can block for two minutes.
	 */
	public void cancel() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "cancel()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to cancel task: " + this.id);

		WorkloadImpl workload = ((SourceImpl) this.object).getWorkload();
		if (!workload.checkUpdatePrivilege()) {
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.con).getName(),
					workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			throw ispe;
		}

		refresh();
		getDataSharingMembers();
		// getDataSharingMembers is called first so the trace stop reaches each member.
		if (this.stopTrace) {
			restartTrace(false, this.SSIDs);
		}
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		try {
			int updateCount = this.executor.executeUpdate(4002, hvType, hvData);

			// The source status changes only when exactly one row is updated. Zero or several rows
			// leave it as it is.
			if (updateCount == 1) {
				int queryCount = ((CacheSource) this.object).getQueryCount();

				if (queryCount == 0)
					((CacheSource) this.object).setStatus(WorkloadStatusType.DEFINED);
				else
					((CacheSource) this.object).setStatus(WorkloadStatusType.CAPTURED);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"the database connection is lost");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to unlock statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (this.adminTaskId != 0) {
			// A task that has not started is marked CANCELLED at once and its scheduler entry
			// removed. A finished, abended or already cancelling task is only logged.
			if ((this.status == EventStatusType.FRESH) || (this.status == EventStatusType.SCHEDULED)) {
				setStatus(EventStatusType.CANCELLED, true);
				removeAdminTask();
				addTaskEvent(WCCConst.getCurrentTimestamp(this.con), EventType.CAPTURE,
						"Capture source " + ((SourceImpl) this.object).getName());
			} else if ((this.status == EventStatusType.FINISHED) || (this.status == EventStatusType.ABEND)
					|| (this.status == EventStatusType.CANCELLED)
					|| (this.status == EventStatusType.CANCELLING)) {
				if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
					WCCConst.infoLogTrace(className, methodName, "The task status is "
							+ this.status + " , cannot cancel the task.");
			} else if (this.status == EventStatusType.SLEEPING) {
				// A sleeping task is marked CANCELLING and its entry removed. The stored procedure
				// then runs once, with any exception only logged.
				setStatus(EventStatusType.CANCELLING, true);

				removeAdminTask();

				try {
					executeStoredProcedure(this.con);
				} catch (DSOEException ose) {
					if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to run stored procedure after cancel the task");
				} catch (Exception e) {
					if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
						WCCConst.exceptionLogTrace(e, className, methodName,
								"fail to run stored procedure after cancel the task");
				}

			} else {
				setStatus(EventStatusType.CANCELLING, true);
				// A running repeating task waits 60 seconds twice, 120 seconds in all, before its
				// scheduler entry is removed. A one-time task is only marked CANCELLING.
				if (this.subType != CaptureType.ONE_TIME) {
					try {
						Thread.sleep(60000L);
					} catch (InterruptedException e) {
						if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
							WCCConst.exceptionLogTrace(e, className, methodName,
									"fail wait stored procedure finished");
					}
					getStatus();
					if ((this.status != EventStatusType.CANCELLED)
							&& (this.status != EventStatusType.FINISHED)
							&& (this.status != EventStatusType.ABEND)
							&& (this.status == EventStatusType.SLEEPING)) {
					}
					try {
						Thread.sleep(60000L);
					} catch (InterruptedException e) {
						if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
							WCCConst.exceptionLogTrace(e, className, methodName,
									"fail wait stored procedure finished");
					}
					removeAdminTask();
				}
			}

			// Every admin-scheduler case ends by clearing the id and storing it, even where the
			// status ruled the cancel out.
			this.adminTaskId = 0;
			setAdminTaskId();
		} else {
			// Without a scheduler entry, only CANCELLING is stored. run() and next() pick it up at
			// their next check.
			setStatus(EventStatusType.CANCELLING, true);
		}
		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
			WCCConst.exitLogTrace(className, methodName, "succeeds to cancel task: " + this.id);
	}

	/**
	 * True until a fire has been recorded in lastFireTimestamp.
	 */
	private boolean isFirstRound() {
		if (this.lastFireTimestamp == null)
			return true;
		return false;
	}

	/**
	 * True when one more interval after the last fire would pass endTime. For example, a last fire
	 * at 10:50, a 15-minute interval and an end of 11:00 give 11:05, so this is the last extract.
	 * It is false without a last fire or without an end time, as for continuous monitors.
	 */
	private boolean isLastExtract() {
		boolean isLastExtract = false;
		if (this.lastFireTimestamp != null) {
			Date nextFireTS = new Date(this.lastFireTimestamp.getTime() + this.interval);
			if (this.endTime != null) {
				isLastExtract = nextFireTS.after(this.endTime);
			}
		}
		return isLastExtract;
	}

	/**
	 * The current sample number, written by setSampleFlag and read by run() for the trace restart
	 * and consolidate choices. A new object starts at 0.
	 */
	private int sampleFlag = 0;
	/**
	 * The class name passed to every log and trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.CaptureTask";
}
