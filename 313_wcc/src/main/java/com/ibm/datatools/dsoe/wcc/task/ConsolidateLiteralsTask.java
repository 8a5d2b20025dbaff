/*
 * Consolidates literal values in one workload source, either here on a timer or through a stored
 * procedure. setStartTime checks the caller's privilege and the task status, rebuilds the admin
 * scheduler entry when that scheduler is enabled, and then stores the new time. It restores the
 * cached start time on any failure. addDefinition inserts the task row and reads back the new id,
 * and next reports a single pending fire. run marks the source CONSOLIDATING, runs
 * ConsolidateLiteralValues, and moves the source's consolidation status forward. It then records
 * an event and an end time and releases the workload connection.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.impl.ConsolidateLiteralValues;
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
 * Methods that touch the source cast the inherited object field to SourceImpl, so that field must
 * hold a source.
 */
public class ConsolidateLiteralsTask extends TaskImpl
{
	/**
	 * Database time taken when consolidation starts; the same value stamps the task event written
	 * at the end, so the event and the actual start agree.
	 */
	private Timestamp actualStartTime = null;

	/**
	 * Name passed as the class to every log and trace call below.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.ConsolidationLiteralsTask";

	/**
	 * Set start time
	 * 
	 * @param newStartTime
	 *            The start time
	 * @throws DataAccessException
	 *             thrown DataAccessException to API layer
	 * @throws InSufficientPrivilegeException
	 */
	@Override
	public void setStartTime(Timestamp newStartTime, String authid, String password) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException
	{
		String methodName = "setStartTime(Timestamp newStartTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, new StringBuilder()
					.append("starts to  change the start time of consolidate literal values task: ").append(this.id)
					.append(" to ").append(newStartTime).toString());
		}

		// The caller needs update privilege on the owning workload; the message token holds the
		// current user name and the workload name.
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();
		if (!workload.checkUpdatePrivilege())
		{
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			token[1] = workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage(
					"14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ispe, className, methodName, new StringBuilder()
						.append("the current user does not have the privilege to update workload ")
						.append(workload.getName()).toString());
			}
			throw ispe;
		}
		this.refresh();
		// After refresh, rescheduling is allowed only from SCHEDULED, FRESH, CANCELLED or ABEND;
		// any other status raises IllegalTaskScheduleException with the status in the message.
		if (this.status != EventStatusType.SCHEDULED && this.status != EventStatusType.FRESH
				&& this.status != EventStatusType.CANCELLED && this.status != EventStatusType.ABEND)
		{
			String[] token = new String[2];
			token[0] = "START TIME";
			token[1] = status.toString();
			String taskStatus = status.toAbbreviation();
			// If the status abbreviation parses as an integer, the message reports RUNNING instead
			// of the status name; otherwise the parse failure is only traced and the name is kept.
			if (taskStatus != null)
			{
				// the task is executing
				try
				{
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				}
				catch (NumberFormatException nfe)
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
					}
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage(
					"14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName, new StringBuilder()
						.append(" fail to change the start time for task: ").append(this.id).append(", the task is ")
						.append(this.status.toString()).toString());
			}
			throw itse;
		}

		// check validity of attributes when start time is not null when it is
		// initially set
		if (this.startTime != null)
		{
			// Runs while this.startTime still holds the old value, so checkTask accepts an
			// unchanged start time for a stored task even if that time has already passed.
			checkTask(newStartTime, this.endTime, this.consolidationTime, this.interval);
		}

		// /////////////////
		// change start time in admin scheduler
		// /////////////////
		Timestamp oldStartTime = this.startTime;
		// Assigned before the admin scheduler is touched; each failure path below puts
		// oldStartTime back, so the cached value still matches the stored row.
		this.startTime = newStartTime;// for admin scheduler, next fire time
		try
		{
			// The admin scheduler entry is replaced only when the task already has one (nonzero
			// adminTaskId) and the connection's properties set ADMIN_SCHEDULER_ENABLED to Y;
			// otherwise only the database row changes.
			if (this.adminTaskId != 0)
			{
				String alias = WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null)
				{
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
							&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
					{
						removeAdminTask();// no throw exception
						scheduleTaskInAdminScheduler(authid, password);
					}
				}

			}
		}
		catch (DataAccessException dae)
		{
			this.startTime = oldStartTime;
			throw dae;// wrote log trace in the schedule method
		}
		catch (IllegalTaskScheduleException itse)
		{
			this.startTime = oldStartTime;
			throw itse;
		}

		// store the new start time in the database
		ParaType[] hvType =
		{ ParaType.TIMESTAMP, ParaType.INTEGER };
		// Statement 2025 takes the new start time and this task's id, in the order given by
		// hvType.
		Object[] hvData =
		{ newStartTime, new Integer(this.id) };
		try
		{
			executor.executeUpdate(2025, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			this.startTime = oldStartTime;
			// A lost connection maps to message 14010101 and a JDBC error to 14010102, the same
			// mapping addDefinition uses.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName, new StringBuilder().append(
						"fail to set new start time for task ").append(this.id).append(" because of JDBC error")
						.toString());
			}
			this.startTime = oldStartTime;
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// /////////////////
		// update the cached start time and next fire time
		// /////////////////
		this.startTime = newStartTime;
		// The next fire time follows the start time, so next() finds them equal until the task
		// fires.
		this.nextFireTimestamp = newStartTime;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, new StringBuilder()
					.append("succeeds to  change the start time of task: ").append(this.id).append(" to ").append(
							newStartTime).toString());
		}
		return;
	}

	/**
	 * Check the attributes of consolidate literal values task, compare the start time with the current time of
	 * database.
	 * 
	 * @param startTime
	 * @param endTime
	 * @param consolidationTime
	 * @param interval
	 * @throws IllegalTaskScheduleException
	 * @throws DataAccessException
	 */
	@Override
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)
			throws IllegalTaskScheduleException, DataAccessException
	{
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append(
					"starts to  check consolidate literal value task ").append(this.id).append(" attributes.")
					.toString());
		}

		// Current time on the database side, as the workstation clock minus the difference
		// reported for this connection; with a difference of 5000 ms, a local 10:00:05 becomes
		// 10:00:00.
		Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
				- TaskManager.getTimeDifference(con));
		// Passes when the time equals the cached start of a stored task (nonzero id), or when it
		// is not before the database's current time; && binds tighter than ||, so the id test
		// applies only to the first case, and a time equal to now is valid.
		if (startTime.compareTo(this.startTime) == 0 && this.id != 0 || (!startTime.before(currentTimestamp)))
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exitTraceOnly(className, methodName, "succeeds to  check trigger attributes.");
			}
			return;
		}

		String[] token =
		{ String.valueOf(startTime) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage(
				"14010402", token));
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append("the start time ").append(
					startTime).append(" should be after the current time ").append(currentTimestamp).toString());
		}
		throw itse;
	}

	/**
	 * Add consolidate literals task definition to database.
	 * 
	 * @throws DataAccessException
	 *             thrown to the API layer
	 */
	@Override
	public void addDefinition() throws DataAccessException
	{
		String methodName = "addDefinition()";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append(
					"starts to add consolidate literals task ").append(this.id).append(" definition into database.")
					.toString());
		}

		try
		{
			// insert task definition to database
			ParaType[] hvType =
			{ ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER,
					ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
					ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };
			// Fifteen host variables matching hvType; slots 4, 5, 7 and 13 stay null, and slots
			// 10, 11, 12 and 14 are fixed to N, so the literal-value flag is the only CHAR flag
			// that varies.
			Object[] os = new Object[15];
			// workload id
			os[0] = new Integer(((SourceImpl) this.object).getWorkload().getId());
			// source id
			os[1] = new Integer(((SourceImpl) this.object).getId());
			// start time
			os[2] = this.startTime;
			// end time
			os[3] = this.endTime;
			// task type
			os[6] = this.type.toInt();
			// access plan consolidation option
			os[8] = this.consolidateAccessPlan.toInt();

			os[9] = this.consolidateLiteralValue ? "Y" : "N";
			os[10] = "N";
			os[11] = "N";
			os[12] = "N";
			os[14] = "N";
			Object[] hvData = os;

			// Query 1040, the insert named in the comment above, returns TASKID, CREATOR and
			// LAST_UPDATE_TS; if several rows come back the last one wins, and if none do the id
			// keeps its old value.
			ResultSet rs = executor.executeQuery(1040, hvType, hvData);
			try
			{
				while (rs.next())
				{
					this.id = rs.getInt("TASKID");
					this.creator = rs.getString("CREATOR");
					this.lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			}
			finally
			{
				// Closed in finally so a failed read does not leave the cursor open; a
				// SQLException from reading is wrapped as message 14010102, like other JDBC
				// errors.
				rs.close();
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add consolidate literals task because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add consolidate literals task because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder().append(
					"succeeds to add consolidate literals task ").append(this.id).append(" definition into database.")
					.toString());
		}
		return;
	}

	/**
	 * Return the next scheduled timer time of the task.
	 * 
	 * @return Date The next schedule time of the task. null if the task has already fired or is cancelled.
	 */
	@Override
	Date next() throws DataAccessException
	{
		String methodName = "next()";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append(
					"starts to check the next fire time of the capture task ").append(this.id).toString());
		}
		// refresh the task status
		this.refresh();
		// After refresh, a cancelled or cancelling task reports null, a task that has never fired
		// reports its start time because it runs only once, and a task that has fired reports
		// null.
		if (this.status == EventStatusType.CANCELLED || this.status == EventStatusType.CANCELLING)
		{
			this.nextFireTimestamp = null;
		}
		// the task will execute only once
		else if (lastFireTimestamp == null)
		{
			// The cached fire time is reset to startTime only when they differ, so a changed start
			// time is picked up.
			if (this.nextFireTimestamp.compareTo(startTime) != 0)
			{
				this.nextFireTimestamp = new Date(startTime.getTime());
			}
		}
		else
		{
			this.nextFireTimestamp = null;
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder().append(
					"succeeds to check the next fire time of the task ").append(this.id).toString());
		}

		return this.nextFireTimestamp;
	}

	@Override
	public void run()
	{
		String methodName = "run()";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append(
					"starts to execute a consolidation literals task for source ").append(
					((SourceImpl) this.object).getName()).toString());
		}

		// run the task with the stored procedure if it is enabled
		String alias = WCCConst.getDBAlias(this.con);
		// When the connection's properties set WCC_SP_ENABLED to Y, the whole run goes to
		// runWithStoredProcedure; none of the steps below run here, including cleanUp and the
		// listener callback.
		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null
					&& conProperties.get("WCC_SP_ENABLED").equals("Y"))
			{
				this.runWithStoredProcedure();
				return;
			}
		}

		if (this.startTime != null)
		{
			try
			{
				// A scheduled task first waits for its fire time; a refresh failure is added to
				// exceptions and does not stop the run.
				waitForFire();
			}
			catch (DataAccessException dae)
			{
				if (WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							" fail to refresh task definition before starting sampling.");
				}
				this.exceptions.add(dae);
			}
		}

		// Consolidation goes ahead for an unscheduled task (null start time) or for a scheduled
		// one that still has a next fire time; a scheduled task with none, for example after
		// cancellation, takes the else branch and only records an event and an end time.
		if ((this.startTime != null && this.getNextFireTime() != null) || (this.startTime == null))
		{
			try
			{

				// update the actual start time of the task
				actualStartTime = WCCConst.getCurrentTimestamp(con);
				// The actual start is set and stored before the source status changes, so a task
				// that ends ABEND still has a start time.
				this.setActualStartTS(actualStartTime);
				this.updateActualStartTime();

				((SourceImpl) object).setPreviousStatus();
				// mark the source as consolidating; false if the source is not available
				boolean bo = ((SourceImpl) object).setStatus(WorkloadStatusType.CONSOLIDATING);

				// A refused status change means the source is not available; the task ends ABEND
				// with the source's current status in the message, and nothing is consolidated.
				if (!bo)
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.errorLogTrace(className, methodName, new StringBuilder().append("source: ").append(
								((SourceImpl) object).getName()).append(" is not available.").toString());
					}
					String[] token =
					{ ((SourceImpl) object).getStatus().toString() };
					error = new OSCMessage("14010303", token).getEnglishString();
					this.setError(error);
					this.setStatus(EventStatusType.ABEND, false);
					// add task event
					addTaskEvent(actualStartTime, EventType.CONSOLIDATE_LITERALS, new StringBuilder().append(
							"Consolidate literals in source ").append(((SourceImpl) object).getName()).toString());
					// update the actual end time of the task
					this.setActualEndTS(WCCConst.getCurrentTimestamp(con));
					this.updateActualEndTime();

					// release connection and workload
					ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getConnection());
					// The workload is dropped from WorkloadFactory only when the task was not
					// obtained from a task listing.
					if (!this.gotFromListTask)
					{
						WorkloadFactory.drop(((SourceImpl) object).getWorkload());
					}
				}
				else
				{
					try
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.infoLogTrace(className, methodName, new StringBuilder().append(
									"the start time of consolidate literals in source ").append(
									((SourceImpl) object).getName()).append(" is ").append(actualStartTime).toString());
						}
						// set task status to running
						this.setStatus(EventStatusType.RUNNING, false);
						// consolidate literal values
						ConsolidateLiteralValues consolidate = new ConsolidateLiteralValues(this,
								(SourceImpl) this.object, true, getConsolidateAccessPlan());
						// Built with this task, its source, a fixed true and the task's access
						// plan consolidation option, and it finishes before the source row is
						// updated.
						consolidate.consolidate();
						// set cached source to consolidated
						// if it is the first time to consolidate the source
						ParaType[] hvType =
						{ ParaType.INTEGER };
						Object[] hvData =
						{ new Integer(((SourceImpl) object).getId()) };
						// Statement 2055 on the source id marks the cached source as consolidated,
						// per the comment above; refresh then reloads the status, so a
						// cancellation requested during the run is seen.
						executor.executeUpdate(2055, hvType, hvData);
						refresh();
						// does not set source consolidation status if the task
						// had already been cancelled
						if (EventStatusType.CANCELLING != this.status)
						{
							WorkloadStatusType status = ((SourceImpl) object).getConsolidationStatus();
							// NONE becomes LITERAL_VALUE_CONSOLIDATED and ACCESS_PATH_CONSOLIDATED
							// becomes BOTH; any other value, such as BOTH, stays as it is.
							if (WorkloadStatusType.NONE == status)
							{
								((SourceImpl) object)
										.setConsolidationStatus(WorkloadStatusType.LITERAL_VALUE_CONSOLIDATED);
							}
							else
							{
								if (WorkloadStatusType.ACCESS_PATH_CONSOLIDATED == status)
								{
									((SourceImpl) object).setConsolidationStatus(WorkloadStatusType.BOTH);
								}
							}
						}
						// FINISHED is set even when a cancellation was seen; in that case only the
						// source's consolidation status is left alone.
						this.setStatus(EventStatusType.FINISHED, false);

					}
					catch (OSCSQLException osce)
					{
						// A SQL failure records the SQL code followed by its messages as the error
						// text; each failure branch then moves the task to ABEND and adds any
						// failure of that status update to exceptions instead of throwing it.
						error = new StringBuilder().append(osce.getSqlCode()).append(osce.getMessages()).toString();
						this.exceptions.add(osce);
						if (WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(osce, className, methodName, new StringBuilder().append(
									"fail to consolidate literals in source ").append(
									((SourceImpl) object).getName()).append(" because of JDBC error.").toString());
						}
						try
						{
							this.setStatus(EventStatusType.ABEND, true);
						}
						catch (DataAccessException e)
						{
							this.exceptions.add(e);
						}
					}
					catch (DSOEException osce)
					{
						this.exceptions.add(osce);
						// Other product exceptions use their English message as the error text.
						error = osce.getOSCMessage().getEnglishString();
						if (WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(osce, className, methodName, new StringBuilder().append(
									"fail to consolidate literals in source ").append(
									((SourceImpl) object).getName()).append(" because of JDBC error.").toString());
						}
						try
						{
							this.setStatus(EventStatusType.ABEND, true);
						}
						catch (DataAccessException e)
						{
							this.exceptions.add(e);
						}
					}
					catch (Exception e)
					{
						this.exceptions.add(e);
						// Any other exception uses getMessage, which can be null; the finally
						// block then skips setError.
						error = e.getMessage();
						if (WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(e, className, methodName, new StringBuilder().append(
									"fail to consolidate literals in source ").append(
									((SourceImpl) object).getName()).toString());
						}
						try
						{
							this.setStatus(EventStatusType.ABEND, true);
						}
						catch (DataAccessException e1)
						{
							this.exceptions.add(e1);
						}
					}
					finally
					{
						// Runs on success and on failure: the source goes back to the status saved
						// by setPreviousStatus before CONSOLIDATING, and the workload's explain
						// status is cleared.
						try
						{
							// set source status to before
							((SourceImpl) object).setStatus(((SourceImpl) object).getPreviousStatus());
							((SourceImpl) object).getWorkload().setExplainStatus(false);
							// The task error is overwritten only when there is non-empty error
							// text, so a successful run leaves it as it was.
							if (error != null && error.length() != 0)
							{
								this.setError(error);
							}
						}
						catch (DataAccessException dae)
						{
							this.exceptions.add(dae);
						}

						// The event and end time are recorded after the status is restored; the
						// nested finally releases the connection even if recording them fails.
						try
						{
							addTaskEvent(actualStartTime, EventType.CONSOLIDATE_LITERALS, new StringBuilder().append(
									"Consolidate literals in source ").append(((SourceImpl) object).getName()).toString());
							// update the actual end time of the task
							this.setActualEndTS(WCCConst.getCurrentTimestamp(con));
							this.updateActualEndTime();
						}
						finally
						{
							// release connection and workload
							ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getConnection());
							if (!this.gotFromListTask)
							{
								WorkloadFactory.drop(((SourceImpl) object).getWorkload());
							}
						}
					}

				}
			}
			catch (DataAccessException e)
			{
				// Failures in the start-time update or the status setup are added to exceptions,
				// so the listener callback below reports them.
				this.exceptions.add(e);
			}
		}
		else
		{
			// update the actual end time of the task
			try
			{
				// No consolidation ran, but an event stamped with the current time and an actual
				// end time are still recorded, and then the workload is released as in the other
				// branches.
				actualStartTime = WCCConst.getCurrentTimestamp(con);
				addTaskEvent(actualStartTime, EventType.CONSOLIDATE_LITERALS, new StringBuilder().append(
						"Consolidate literals in source ").append(((SourceImpl) object).getName()).toString());
				// update the actual end time of the task
				this.setActualEndTS(WCCConst.getCurrentTimestamp(con));
				this.updateActualEndTime();

				// release connection and workload
				ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getConnection());
				if (!this.gotFromListTask)
				{
					WorkloadFactory.drop(((SourceImpl) object).getWorkload());
				}
			}
			catch (DataAccessException dae)
			{
				this.exceptions.add(dae);
			}
		}

		// cleanUp runs only for a task that has a start time.
		if (this.startTime != null)// the task has been scheduled before
		{
			this.cleanUp();
		}

		// /////////////////////////
		// Call back the task listener if there is an exception
		// /////////////////////////
		if (this.taskListener != null && !this.getExceptions().isEmpty())
		{
			// The listener is called once, at the end, and only when at least one exception was
			// added during the run.
			this.taskListener.handleTaskException(this);
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append(
					"starts to execute a consolidation task for source ").append(
					((SourceImpl) this.object).getName()).toString());
		}
	}

	@Override
	public void cleanUp()
	{
		String methodName = "cleanUp()";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder()
					.append("starts to clean up task : ").append(this.id).toString());
		}

		// Cancelling the timer task is the only cleanup step; the rest of the method is logging.
		this.cancelTimerTask();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.infoLogTrace(className, methodName, new StringBuilder().append("the consolidation task").append(
					this.id).append(" is finished.").toString());
		}
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder().append(
					"succeeds to clean up task : ").append(this.id).toString());
		}
		return;
	}
}
