/*
 * Manages a one-shot task that consolidates access plans for a source. setStartTime reschedules
 * the task after checking privilege, current status and timing. It re-registers the task with an
 * admin scheduler when that is enabled, then persists the new time and rolls back the in-memory
 * value if any step fails. addDefinition inserts the task row and reads back the generated id, and
 * next reports the single fire time. run either hands off to a stored procedure or waits for the
 * fire time. It then marks the source CONSOLIDATING, consolidates, advances the source's
 * consolidation status, restores the source's previous status, records a task event and releases
 * the workload connection. The fields startTime, status, nextFireTimestamp, con and executor are
 * not declared here and are shared with TaskImpl.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The task's object is always treated as a SourceImpl, and its workload supplies both the
 * privilege check and the connection released at the end of a run.
 */
public class ConsolidateAccessPlanTask extends TaskImpl {

	/**
	 * Steps run in a fixed order: privilege check, refresh, status check, timing check, in-memory
	 * swap, admin-scheduler re-registration, then the database update. Any data-access failure
	 * after the swap restores the old start time before rethrowing.
	 */
	public void setStartTime(Timestamp newStartTime, String authid, String password) throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

		final String methodName = "setStartTime(Timestamp newStartTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the start time of consolidate access plan task: " + id + " to " + newStartTime);

		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {

			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			token[1] = workload.getName();

			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());

			throw ispe;
		}

		// Reloads the task so the status test below sees the stored state, not a possibly stale
		// in-memory one.
		refresh();

		// Only SCHEDULED, FRESH, CANCELLED or ABEND tasks may be rescheduled; the empty branch
		// simply falls through to the update.
		if (this.status == EventStatusType.SCHEDULED || this.status == EventStatusType.FRESH || this.status == EventStatusType.CANCELLED
				|| this.status == EventStatusType.ABEND) {
		} else {
			String[] token = new String[2];
			token[0] = "START TIME";
			token[1] = this.status.toString();
			// When the status abbreviation parses as an integer, the message reports RUNNING
			// instead of the raw status text; a non-numeric abbreviation only logs the
			// NumberFormatException and keeps the toString value.
			String taskStatus = this.status.toAbbreviation();
			if (taskStatus != null) {
				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, this.className, methodName, "the task status is not a number");
				}
			}

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the start time for task: " + id + ", the task is "
						+ this.status.toString());

			throw itse;
		}

		// checkTask compares against this.startTime, which still holds the old value here, so it
		// must run before the assignment below; it is skipped when no start time was set.
		if (startTime != null)
			checkTask(newStartTime, endTime, consolidationTime, interval);

		// Kept so every failure path below can restore the previous in-memory value.
		Timestamp oldStartTime = startTime;
		this.startTime = newStartTime;

		try {
			// The scheduler entry is replaced only when the task has a nonzero admin task id and
			// the connection's properties have ADMIN_SCHEDULER_ENABLED equal to "Y".
			// scheduleTaskInAdminScheduler runs after this.startTime is updated, so it sees the
			// new time.
			if (adminTaskId != 0) {
				String alias = WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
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

		// initialize parameter type array and parameter value array and set
		// values
		ParaType hvType[] = { ParaType.TIMESTAMP, ParaType.INTEGER };
		// Values are in the same order as hvType: the new timestamp for statement 2025, then the
		// task id.
		Object hvData[] = { newStartTime, new Integer(this.id) };

		try {
			executor.executeUpdate(2025, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			this.startTime = oldStartTime;
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set new start time for task " + this.id + " because of JDBC error");

			this.startTime = oldStartTime;
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// Reassigned after a successful update, and the next fire time follows the new start so
		// next() and the timer agree.
		this.startTime = newStartTime;

		this.nextFireTimestamp = newStartTime;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the start time of task: " + this.id + " to " + newStartTime);
	}

	/**
	 * Validation happens only when the start time differs from the stored one or the task is new
	 * (id 0). Rescheduling an existing task to its current start time passes even if that time is
	 * already past.
	 */
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval) throws IllegalTaskScheduleException,
			DataAccessException {

		final String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check consolidate literal value task " + this.id + " attributes.");

		// The local clock minus TaskManager.getTimeDifference(con) approximates the database's
		// current time. For example, a local time of 10:00:05 and a difference of 5 seconds give
		// 10:00:00.
		Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));
		if (startTime.compareTo(this.startTime) != 0 || this.id == 0) {
			// A start time equal to the current timestamp is accepted, because only a strictly
			// earlier time fails.
			if (!startTime.before(currentTimestamp)) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "succeeds to  check trigger attributes.");

				return;
			}

			String[] token = { String.valueOf(startTime) };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));

			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime + " should be after the current time " + currentTimestamp);

			throw itse;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  check trigger attributes.");
	}

	/**
	 * Inserts the task through query 1040 and copies back the generated TASKID, CREATOR and
	 * LAST_UPDATE_TS. If several rows come back the last one wins, and if none come back id stays
	 * unchanged.
	 */
	public void addDefinition() throws DataAccessException {

		final String methodName = "addDefinition()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add consolidate access plan task " + this.id + " definition into database.");

		try {
			ParaType hvType[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER,
					ParaType.CHAR };

			// The fifteen values line up with hvType: workload id, source id, start and end time,
			// task type, consolidate-access-plan code, the literal-value flag as "Y" or "N", and
			// fixed "N" flags with some null slots.
			Object hvData[] = { new Integer(((SourceImpl) object).getWorkload().getId()), new Integer(((SourceImpl) object).getId()), this.startTime,
					this.endTime, null, null, new Integer(this.type.toInt()), null, new Integer(this.consolidateAccessPlan.toInt()),
					this.consolidateLiteralValue == true ? "Y" : "N", "N", "N", "N", null, "N" };

			ResultSet rs = this.executor.executeQuery(1040, hvType, hvData);
			try {
				while (rs.next()) {
					this.id = rs.getInt("TASKID");
					this.creator = rs.getString("CREATOR");
					this.lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			} finally {
				// Closes the result set even when reading a column throws, before the SQLException
				// is wrapped below.
				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add consolidate access plan task because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to add consolidate access plan task because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add consolidate access plan task " + this.id + " definition into database.");

	}

	/**
	 * Treats the task as firing once. Before the first fire the next fire time is the start time,
	 * and after any fire it is null. A cancelled or cancelling task also yields null and is
	 * persisted as CANCELLED.
	 */
	Date next() throws DataAccessException {

		final String methodName = "next()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to check the next fire time of the capture task " + this.id);

		refresh();

		if (this.status != EventStatusType.CANCELLED && this.status != EventStatusType.CANCELLING) {
			if (this.lastFireTimestamp == null) {
				// Resynchronizes the next fire time when the start time was changed after it was
				// computed.
				if (this.nextFireTimestamp.compareTo(this.startTime) != 0)
					this.nextFireTimestamp = new Date(this.startTime.getTime());
			} else
				this.nextFireTimestamp = null;
		} else {
			this.nextFireTimestamp = null;
			setStatus(EventStatusType.CANCELLED, true);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to check the next fire time of the task " + this.id);

		return this.nextFireTimestamp;
	}

	/**
	 * Failures are collected in this.exceptions rather than thrown, so callers inspect that list
	 * after the run.
	 */
	public void run() {

		final String methodName = "run()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to execute a consolidation task for source " + ((SourceImpl) object).getName());

		// When the connection's properties have WCC_SP_ENABLED equal to "Y", the work is delegated
		// to runWithStoredProcedure and none of the steps below run.
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				runWithStoredProcedure();
				return;
			}
		}

		// Only a scheduled task blocks until its fire time; a refresh failure is recorded and the
		// run still continues.
		if (this.startTime != null) {
			try {
				waitForFire();
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName, " fail to refresh task definition before starting sampling.");

				this.exceptions.add(dae);
			}
		}

		// A task without a start time runs at once. A scheduled one runs only if it still has a
		// next fire time, for example one that was not cancelled while waiting.
		if (this.startTime == null || (this.startTime != null && getNextFireTime() != null)) {
			try {
				// The database's current time marks the start of this run and is used for every
				// task event it records.
				this.actualStartTime = WCCConst.getCurrentTimestamp(this.con);

				((SourceImpl) object).setPreviousStatus();
				// The source refused the CONSOLIDATING status, so the task ends as ABEND with a
				// message naming the source's current status. The event and connection release
				// still happen here, because the finally block below does not cover this branch.
				if (!((SourceImpl) object).setStatus(WorkloadStatusType.CONSOLIDATING)) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "source: " + ((SourceImpl) object).getName() + " is not available.");

					String[] token = new String[1];
					token[0] = ((SourceImpl) object).getStatus().toString();
					this.error = new OSCMessage("14010303", token).getEnglishString();

					setError(this.error);

					setStatus(EventStatusType.ABEND, false);

					addTaskEvent(this.actualStartTime, EventType.CONSOLIDATE_ACCESSPLAN,
							"Consolidate access plan for source " + ((SourceImpl) object).getName());
					ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getCon());
					if (!this.gotFromListTask) {
						WorkloadFactory.drop(((SourceImpl) object).getWorkload());
					}
				} else {
					try {

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName,
									"the start time of consolidate access plan in source " + ((SourceImpl) object).getName() + " is " + this.actualStartTime);

						setStatus(EventStatusType.RUNNING, false);

						((SourceImpl) object).consolidateAccessPlan(this.consolidateAccessPlan, this);
						// Reloads the task so a cancellation requested during consolidation is
						// detected before the consolidation status is advanced.
						refresh();
						if (EventStatusType.CANCELLING != this.status) {
							// NONE becomes ACCESS_PATH_CONSOLIDATED and LITERAL_VALUE_CONSOLIDATED
							// becomes BOTH; any other status is left as is.
							WorkloadStatusType consolidationStatus = ((SourceImpl) object).getConsolidationStatus();
							if (WorkloadStatusType.NONE == consolidationStatus) {
								((SourceImpl) object).setConsolidationStatus(WorkloadStatusType.ACCESS_PATH_CONSOLIDATED);
							} else if (WorkloadStatusType.LITERAL_VALUE_CONSOLIDATED == consolidationStatus) {
								((SourceImpl) object).setConsolidationStatus(WorkloadStatusType.BOTH);
							}
						}

						setStatus(EventStatusType.FINISHED, false);
					} catch (DataAccessException dae) {
						this.exceptions.add(dae);

						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to consolidate access plan in source " + ((SourceImpl) object).getName() + " because of JDBC error.");

						try {
							setStatus(EventStatusType.ABEND, true);
						} catch (DataAccessException e) {
							this.exceptions.add(e);
						}
					} finally {
						// Always restores the source status, re-persists any error text, records
						// the event and releases the workload connection. The workload is dropped
						// from WorkloadFactory only when it was not obtained through a task
						// listing.
						try {
							((SourceImpl) object).setStatus(((SourceImpl) object).getPreviousStatus());

							if (this.error != null && this.error.length() != 0)
								setError(this.error);
						} catch (DataAccessException dae) {
							this.exceptions.add(dae);
						}
						addTaskEvent(this.actualStartTime, EventType.CONSOLIDATE_ACCESSPLAN,
								"Consolidate access plan for source " + ((SourceImpl) object).getName());
						ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getCon());
						if (!this.gotFromListTask) {
							WorkloadFactory.drop(((SourceImpl) object).getWorkload());
						}
					}
				}
			} catch (DataAccessException e) {
				this.exceptions.add(e);
			}
		} else {
			// The task was not due (its next fire time became null), so only the event is recorded
			// and the workload connection released.
			try {
				this.actualStartTime = WCCConst.getCurrentTimestamp(this.con);
				addTaskEvent(this.actualStartTime, EventType.CONSOLIDATE_ACCESSPLAN,
						"Consolidate access plan for source " + ((SourceImpl) object).getName());
				ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getCon());
				if (!this.gotFromListTask) {
					WorkloadFactory.drop(((SourceImpl) object).getWorkload());
				}
			} catch (DataAccessException dae) {
				this.exceptions.add(dae);
			}
		}

		// Only scheduled tasks own a timer task, so only they need cleanUp to cancel it.
		if (this.startTime != null)
			cleanUp();

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to execute a consolidate access plan task for source " + ((SourceImpl) object).getName());

	}

	/**
	 * Cancels the timer task backing this schedule so it does not fire again.
	 */
	protected void cleanUp() {

		final String methodName = "cleanUp()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to clean up task : " + this.id);

		cancelTimerTask();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, "the consolidation access plan task" + this.id + " is finished.");

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clean up task : " + this.id);
	}

	/**
	 * Database timestamp taken when a run begins; every task event written by run uses it.
	 */
	private Timestamp actualStartTime = null;

	/**
	 * Label passed to every log and trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.ConsolidateAccessPlanTask";
}
