/*
 * Manages a periodic monitor task whose definition and status live in database rows reached
 * through numbered executor statements, re-reading status with refresh() before most decisions.
 * The task runs either on the client timer of TaskManager, or in a database admin scheduler,
 * chosen per connection by the ADMIN_SCHEDULER_ENABLED entry in WCCConst.connectionProperties. On
 * the client timer, run() waits for its fire time, checks the monitor directly or, when
 * WCC_SP_ENABLED is set, through a stored procedure, and reschedules itself until
 * nextFireTimestamp is null. Start time, end time and properties are validated and written
 * through; the other option setters only throw IllegalTaskScheduleException.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.util.ICallBackListner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Relies on state inherited from TaskImpl: status, startTime, endTime, interval, id, adminTaskId,
 * the fire timestamps, the executor and the connection con. interval is held in milliseconds:
 * checkTask compares it with Timestamp differences, and addDefinition divides it by 60 000 to
 * store whole minutes.
 */
public class MonitorTask extends TaskImpl
{

	/**
	 * Changes successfully only when the task status is SCHEDULED, FRESH or ABEND.
	 * 
	 * @param newStartTime
	 * @param authid
	 * @param password
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException
	 * @throws DataAccessException
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setStartTime(java.sql.Timestamp, java.lang.String,
	 *      java.lang.String)
	 */
	public void setStartTime(Timestamp newStartTime, String authid, String password)
			throws IllegalTaskScheduleException, InSufficientPrivilegeException,
			DataAccessException
	{
		String methodName = "setStartTime(Timestamp newStartTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the start time of capture task: " + id + " to "
							+ newStartTime);
		}

		// The stored row is reloaded first, so the status test below sees changes made elsewhere
		// rather than the value cached in this object.
		refresh();

		// Only a SCHEDULED, FRESH or ABEND task may move its start. Any other status, such as
		// RUNNING, SLEEPING, CANCELLED or FINISHED, is rejected with message 14010407, whose
		// tokens are the field name and the status.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH
				&& status != EventStatusType.ABEND)
		{
			String[] token = { "START TIME", status.toString() };
			String taskStatus = status.toAbbreviation();

			// If the status abbreviation is a number, report it as RUNNING.
			if (taskStatus != null)
			{
				try
				{
					// Integer.valueOf succeeds only for a numeric abbreviation, and then the
					// message shows RUNNING in place of the raw status. For example, an
					// abbreviation of "3" is reported as RUNNING, while a non-numeric one keeps
					// status.toString(). For such statuses the NumberFormatException is the normal
					// path and is only logged.
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				}
				catch (NumberFormatException nfe)
				{
					// not a number, keep the status as it is
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(nfe, className, methodName,
								"the task status is not a number");
					}
				}
			}

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName,
						" fail to change the start time for task: " + id + ", the task is "
								+ status.toString());
			}
			throw itse;
		}

		// Validation runs before the field changes, because checkTask compares its startTime
		// argument with this.startTime to decide whether the start moved. Assigning first would
		// make a changed start look unchanged and skip its not-in-the-past check.
		checkTask(newStartTime, endTime, null, interval);

		// The old value is kept so each failure path below can put startTime back, leaving the
		// object as it was when the exception leaves this method.
		Timestamp oldStartTime = startTime;
		startTime = newStartTime;

		try
		{
			//should deal with admin scheduler
			if (adminTaskId != 0)
			{
				// Re-registration happens only for a task already in the admin scheduler (nonzero
				// adminTaskId) on a connection whose property map has ADMIN_SCHEDULER_ENABLED
				// equal to "Y". Otherwise only the database row changes.
				String alias = WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null)
				{
					@SuppressWarnings("unchecked")
					HashMap<String, String> conProperties = (HashMap<String, String>) WCCConst.connectionProperties
							.get(alias);
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
							&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
					{
						// Removal comes before re-registration with the given credentials. A
						// DataAccessException or IllegalTaskScheduleException from either step is
						// rethrown below after startTime is restored.
						removeAdminTask();

						scheduleTaskInAdminScheduler(authid, password);
					}
				}
			}
		}
		catch (DataAccessException dae)
		{
			startTime = oldStartTime;
			throw dae;
		}
		catch (IllegalTaskScheduleException itse)
		{
			startTime = oldStartTime;
			throw itse;
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		// Values line up with hvType: the new timestamp first, then the boxed task id identifying
		// the row that statement 2025 updates.
		Object[] hvData = { newStartTime, new Integer(id) };

		try
		{
			executor.executeUpdate(2025, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			// Both database failures restore startTime and are wrapped in DataAccessException.
			// Message 14010101 marks a missing connection and 14010102 a JDBC error, the same pair
			// used throughout this class.
			startTime = oldStartTime;
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set new start time for task " + id + " because of JDBC error");
			}
			startTime = oldStartTime;
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		startTime = newStartTime;
		// Once the row is written, the new start also becomes nextFireTimestamp, the value run()
		// tests to decide between rescheduling and cleanup.
		nextFireTimestamp = newStartTime;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to  change the start time of task: " + id + " to " + newStartTime);
		}
	}

	/**
	 * Fail if the task status is CANCELLED, CANCELLING or FINISHED
	 * 
	 * newEndTime ==null means no limit
	 * @param newEndTime
	 * @param authid
	 * @param password
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setEndTime(java.sql.Timestamp, java.lang.String,
	 *      java.lang.String)
	 */
	public void setEndTime(Timestamp newEndTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException
	{
		String methodName = "setEndTime(Timestamp newEndTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the end time of task: " + id + " to " + newEndTime);
		}

		// The end time has a looser rule than the start: it may change in any state except
		// CANCELLED, CANCELLING and FINISHED, so a RUNNING or SLEEPING task can have its end
		// moved.
		refresh();

		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING
				|| status == EventStatusType.FINISHED)
		{
			String[] token = { "END TIME", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName,
						" fail to change the end time for task: " + id + ", the task is cancelled");
			}
			throw itse;
		}

		// checkTask gets the current startTime and the new end. For a stored task it tests the end
		// against the present and against the start only when the end differs from this.endTime,
		// which is why endTime is assigned only afterwards. A null newEndTime passes every end
		// check and means no end limit.
		checkTask(startTime, newEndTime, null, interval);

		Timestamp oldEndTime = endTime;
		// endTime is set before the admin-scheduler block and is restored from oldEndTime if that
		// block throws.
		endTime = newEndTime;
		try
		{
			if (adminTaskId != 0)
			{
				String alias = WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null)
				{
					@SuppressWarnings("unchecked")
					HashMap<String, String> conProperties = (HashMap<String, String>) WCCConst.connectionProperties
							.get(alias);
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
							&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
					{
						// This is the same remove-then-reschedule step as in setStartTime. It is
						// taken only for a task already in the admin scheduler, on a connection
						// with ADMIN_SCHEDULER_ENABLED set to "Y".
						removeAdminTask();

						scheduleTaskInAdminScheduler(authid, password);
					}
				}
			}
		}
		catch (DataAccessException dae)
		{
			endTime = oldEndTime;
			throw dae;
		}
		catch (IllegalTaskScheduleException itse)
		{
			endTime = oldEndTime;
			throw itse;
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newEndTime, new Integer(id) };
		try
		{
			// Statement 2026 writes the new end, possibly null, for this task id.
			executor.executeUpdate(2026, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set new end time for task " + id + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		endTime = newEndTime;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to  change the end time of task: " + id + " to " + newEndTime);
		}
	}

	/**
	 * unsupported operation
	 * @param  newConsolidationTime
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setConsolidationTime(java.sql.Timestamp)
	 */
	public void setConsolidationTime(Timestamp newConsolidationTime)
			throws IllegalTaskScheduleException
	{
		String methodName = "setConsolidationTime(Timestamp newConsolidationTime)";

		// Each option setter of this shape throws at once with message 14010408, whose tokens are
		// the option name and the task id. Nothing in the object or the database changes, whatever
		// the argument.
		String[] token = { "CONSOLIDATION TIME", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation time cannot be set for the monitor task");
		}
		throw itse;

	}

	/**
	 * unsupported operation
	 * @param consolidateRuntimeInfo
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setConsolidateRuntimeInfo(boolean)
	 */
	public void setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo)
			throws IllegalTaskScheduleException
	{
		String methodName = "setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo)";

		String[] token = { "CONSOLIDATE RUNTIME INFORMATION", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(
					itse,
					className,
					methodName,
					"the consolidation runtime information cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * unsupported operation
	 * @param consolidateAccessPlan
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setConsolidateAccessPlan(ConsolidateAccessPlan)
	 */
	public void setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan)
			throws IllegalTaskScheduleException
	{
		String methodName = "setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan)";

		// The exception is built before logging so the same object is both traced and thrown;
		// logging happens only when log or trace is enabled.
		String[] token = { "CONSOLIDATE ACCESS PLAN", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation explain information cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * unsupported operation
	 * @param consolidateLiteralValue
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setConsolidateLiteralValue(boolean)
	 */
	public void setConsolidateLiteralValue(boolean consolidateLiteralValue)
			throws IllegalTaskScheduleException
	{
		String methodName = "setConsolidateLiteralValue(boolean consolidateLiteralValue)";

		String[] token = { "CONSOLIDATE LITERAL VALUES", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the consolidation literal values cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * unsupported operation
	 * @param keepStatements
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setKeepStatements(boolean)
	 */
	public void setKeepStatements(boolean keepStatements) throws IllegalTaskScheduleException
	{
		String methodName = "setKeepStatements(boolean keepStatements)";

		// addDefinition stores this option as "Y" for every monitor task, and this setter leaves
		// that value as it is.
		String[] token = { "KEEP OLD STATEMENTS", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the keep old statement cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 *  unsupported operation
	 * @param  startTrace
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setStartTrace(boolean)
	 */

	public void setStartTrace(boolean startTrace) throws IllegalTaskScheduleException
	{
		String methodName = "setStartTrace(boolean startTrace)";

		// Trace is driven elsewhere: restart() sets startTrace and the start-profile flag, and
		// next() sets stopTrace once the end time passes.
		String[] token = { "START TRACE", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the start trace cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * unsupported operation
	 * @param stopTrace
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see TaskImpl#setStopTrace(boolean stopTrace)
	 */
	public void setStopTrace(boolean stopTrace) throws IllegalTaskScheduleException
	{
		String methodName = "setStopTrace(boolean stopTrace)";

		// For a manual stop, stopProfile(true) sets the stop flag in the database; this setter
		// refuses the option instead.
		String[] token = { "STOP TRACE", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the stop trace cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * unsupported operation
	 * @param warmUpTime
	 * @throws IllegalTaskScheduleException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setWarmUpTime(int)
	 */
	public void setWarmUpTime(int warmUpTime) throws IllegalTaskScheduleException
	{
		String methodName = "setWarmUpTime(int warmUpTime)";

		// No warm-up value can be stored for a monitor task; the call fails even for zero.
		String[] token = { "WARM UP TIME", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the warm up time cannot be set for the monitor task");
		}
		throw itse;
	}

	/**
	 * sets the additional parameters for monitor task
	 * @param parameter
	 * @throws DataAccessException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setProperties(java.util.Properties)
	 */
	public void setProperties(java.util.Properties parameter) throws DataAccessException
	{
		String methodName = "setProperties(Properties parameter)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to set monitor properties");
		}

		try
		{
			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			// A null argument is replaced by an empty Properties, so an empty set is written
			// rather than nothing, and this.parameter is non-null after a successful call.
			if (parameter == null)
				parameter = new Properties();
			// Properties.store writes ISO 8859-1 key=value lines into memory; with a null comment
			// it still writes a leading date comment line. These bytes become the BLOB that
			// statement 2068 writes for this task id.
			parameter.store(propOutStream, null);
			ParaType[] hvType = { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = { OSCLobFactory.createBlob(propOutStream.toByteArray()),
					new Integer(id) };
			executor.executeUpdate(2068, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set properties for monitor task " + id + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (IOException ioe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to set properties for monitor task " + id + " because of io error");
			}
			// An IOException from store is reported with the same 14010102 message as a JDBC
			// failure.
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}
		// The field changes only after the database write succeeds, so any failure leaves the
		// previous properties in memory.
		this.parameter = parameter;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to set monitor properties");
		}
	}

	/**
	 * unsupported operation
	 * @param processorName
	 * @param parameter
	 * @pre. $none
	 * @post. $none
	 * @return void
	 * @see com.ibm.datatools.dsoe.wcc.Task#setAnalyzeProperties(java.lang.String,
	 *      java.util.Properties)
	 */
	public void setAnalyzeProperties(String processorName, Properties parameter)
			throws IllegalTaskScheduleException
	{
		String methodName = "setAnalyzeProperties(String processorName, Properties parameter)";
		// Analyze properties are refused for a monitor task; its own parameters go through
		// setProperties, which stores them as a BLOB.
		String[] token = { "ANALYZE PROPERTIES", String.valueOf(id) };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
				new OSCMessage("14010408", token));
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exceptionLogTrace(itse, className, methodName,
					"the analyze properties cannot be set for the monitor task");
		}
		throw itse;

	}

	/**
	 * Cancels a monitor task, used by client.
	 * 
	 * @throws DataAccessException
	 * @pre. $none
	 * @throws InSufficientPrivilegeException 
	 * @return void
	 */
	public void cancel() throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "cancel()";
		// With an admin-scheduler entry, the cancellation path depends on the refreshed status.
		// Without one, the task is only marked CANCELLING with the stop flag set, and the next
		// run() or runWithStoredProcedure() acts on that status.
		if (adminTaskId != 0)
		{
			refresh();
			// A task that never started is cancelled outright and its scheduler entry removed.
			if (status == EventStatusType.FRESH || status == EventStatusType.SCHEDULED)
			{
				setStatus(EventStatusType.CANCELLED, true);
				removeAdminTask();
			}
			else if (status == EventStatusType.FINISHED || status == EventStatusType.ABEND
					|| status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING)
			{
				//do nothing
			}
			else if (status == EventStatusType.SLEEPING)
			{
				// A SLEEPING task is marked CANCELLING with the stop flag set. Its scheduler entry
				// is removed, and the stored procedure is then run once more, immediately, through
				// executeStoredProcedure.
				setStatus(EventStatusType.CANCELLING, true);
				stopProfile(true);
				removeAdminTask();
				executeStoredProcedure(con);
			}
			else
			{
				// Any other status, such as RUNNING, is treated as work in progress. The method
				// blocks, calling getStatus() every 60 seconds while status is none of CANCELLED,
				// FINISHED, ABEND or SLEEPING, so cancel() can take minutes and keeps polling for
				// as long as none of them is reached.
				setStatus(EventStatusType.CANCELLING, true);
				stopProfile(true);
				{
					do
					{
						try
						{
							Thread.sleep(60 * 1000);
						}
						catch (InterruptedException e)
						{
							// An interrupt only ends the current wait early; it is logged, and
							// polling goes on.
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							{
								WCCConst.exceptionLogTrace(e, className, methodName,
										"fail wait stored procedure finished");
							}
						}
						getStatus();
					} while (status != EventStatusType.CANCELLED
							&& status != EventStatusType.FINISHED
							&& status != EventStatusType.ABEND
							&& status != EventStatusType.SLEEPING);
				}
				try
				{
					// One more 60-second pause follows the loop, before the scheduler entry is
					// removed.
					Thread.sleep(60 * 1000);
				}
				catch (InterruptedException e)
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(e, className, methodName,
								"fail wait stored procedure finished");
					}
				}
				removeAdminTask();
			}
			// On every admin branch, adminTaskId is cleared and persisted with setAdminTaskId().
			// Later setStartTime or setEndTime calls therefore no longer touch the admin
			// scheduler.
			adminTaskId = 0;
			setAdminTaskId();
		}
		else
		{
			// Without an admin entry, the status and stop flag are written and the method returns
			// at once, without waiting.
			setStatus(EventStatusType.CANCELLING, true);
			stopProfile(true);
		}
	}

	/**
	 * Cancels a monitor task in scheduler
	 * 
	 * @throws DataAccessException
	 * @pre. $none
	 * @return void
	 */
	public void cancelForRestart() throws DataAccessException
	{
		String methodName = "cancelForRestart()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName,
					"starts to cancel existing monitor task for restart monitor");
		}

		// Differs from cancel() in three ways: no stop flag is set, a SLEEPING task goes straight
		// to CANCELLED, and adminTaskId is not reset afterwards.
		refresh();
		if (status == EventStatusType.FRESH || status == EventStatusType.SCHEDULED)
		{
			setStatus(EventStatusType.CANCELLED, true);
		}
		else if (status == EventStatusType.FINISHED || status == EventStatusType.ABEND
				|| status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING)
		{
			// Tasks that already ended or are cancelling are only logged; the admin entry is still
			// removed below when adminTaskId is nonzero.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, "The task status is " + status
						+ " , cannot cancel the task.");
		}
		else if (status == EventStatusType.SLEEPING)
		{
			setStatus(EventStatusType.CANCELLED, true);
		}
		else
		{
			// A running task is set to CANCELLING and waited on as in cancel(): polling every 60
			// seconds for CANCELLED, FINISHED, ABEND or SLEEPING, then pausing once more.
			setStatus(EventStatusType.CANCELLING, true);
			{
				do
				{
					try
					{
						Thread.sleep(60 * 1000);
					}
					catch (InterruptedException e)
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionLogTrace(e, className, methodName,
									"fail wait stored procedure finished");
						}
					}
					getStatus();
				} while (status != EventStatusType.CANCELLED && status != EventStatusType.FINISHED
						&& status != EventStatusType.ABEND && status != EventStatusType.SLEEPING);
			}
			try
			{
				Thread.sleep(60 * 1000);
			}
			catch (InterruptedException e)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail wait stored procedure finished");
				}
			}
		}

		if (adminTaskId != 0)
		{
			try
			{
				// A DataAccessException from removeAdminTask is logged instead of thrown, so this
				// method reports success even when the entry could not be removed.
				removeAdminTask();
			}
			catch (DataAccessException dae)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(dae, className, "cancelForRestart()",
							"fail to cancel task in Admin Scheduler");
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{

			WCCConst.exitLogTrace(className, methodName,
					"succeeds to cancel existing monitor task for restart monitor");
		}
	}

	/**
	 * Restart the monitor. Throw IllegalTaskScheduleException when if the task has been cancelled
	 * or is cancelling. Change startTrace to true.
	 * @throws IllegalTaskScheduleException,InSufficientPrivilegeException
	 * @throws DataAccessException
	 * @pre. $none
	 * @post. $none
	 * @return void
	 */
	public void restart() throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException
	{
		String methodName = "";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to restart monitor task " + id);
		}

		// The status is refreshed from the database before this test.
		refresh();
		// CANCELLED and CANCELLING are refused with message 14010409, whose tokens are the verb
		// "restart" and the status. Any other status, including FINISHED, may restart.
		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING)
		{
			String[] token = { "restart", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010409", token));
			throw itse;
		}

		// The task's object is cast to SourceImpl to reach its workload, and a ClassCastException
		// follows if it is another type. The update-privilege check must pass before any flag
		// changes.
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege())
		{
			// The message tokens are the current user's name from SecurityManager and the workload
			// name, for message 14010512.
			String[] token = {
					(com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con)).getName(),
					workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			}
			throw ispe;
		}

		//set startTrace to true
		startTrace = true;
		//start profile
		startProfile(true);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to restart monitor task " + id);
		}

	}

	/**
	 * Update the profile and set the start profile flag to the given specified value.
	 * 
	 * @param startProfile
	 * @pre. $none
	 * @post. $none
	 * @return void
	 */
	public void startProfile(boolean startProfile)
	{
		String methodName = "startProfile(boolean startProfile)";

		try
		{
			ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
			// Writes "Y" or "N" with statement 2059 for this task id. Database errors are traced
			// and not thrown, so restart() and other callers get no signal that the flag was not
			// stored.
			Object[] hvData = { startProfile ? "Y" : "N", new Integer(id) };
			executor.executeUpdate(2059, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to start profile for task " + id + "/" + startProfile
								+ " because of JDBC error");
			}
		}
	}

	/**
	 * Update the profile and set the stop profile flag to the given specified value.
	 * 
	 * @param stopProfile
	 * @pre. $none
	 * @post. $none
	 * @return void
	 */
	public void stopProfile(boolean stopProfile)
	{
		String methodName = "stopProfile(boolean startProfile)";

		try
		{
			ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
			Object[] hvData = { stopProfile ? "Y" : "N", new Integer(id) };
			// Same pattern with statement 2060 for the stop flag. next() issues the same statement
			// with "Y" when the end time passes, but there a failure is thrown.
			executor.executeUpdate(2060, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to stop profile for task "
						+ id + "/" + stopProfile + " because of JDBC error");
			}
		}
	}

	/**
	 * @param startTime
	 * @param endTime
	 * @param consolidationTime
	 * @param interval
	 * @throws IllegalTaskScheduleException
	 * @throws DataAccessException 
	 * @pre. $none
	 * @post. $none
	 * @return void
	 */
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime,
			long interval) throws IllegalTaskScheduleException, DataAccessException
	{
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  check monitor task " + id
					+ " attributes.");
		// The present is the client clock minus the offset that TaskManager.getTimeDifference
		// reports for this connection. All past-time tests below compare against this adjusted
		// value.
		Timestamp currentTimestamp = new Timestamp(
				Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));

		// interval is tested first for every task: zero or negative fails with message 14010405
		// before any time check.
		if (interval <= 0)
		{
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010405"));
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(itse, className, methodName,
						"the sampling interval should be positive.");
			}
			throw itse;
		}
		// id stays 0 until addDefinition reads one back, so this branch validates a task not yet
		// stored. Any given start and end must not lie before the present, end must not precede
		// start, and interval must be shorter than the span between them.
		if (id == 0)
		{
			if (startTime != null && startTime.before(currentTimestamp))
			{
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010402", token));
				if (WCCConst.isTraceEnabled())
				{
					WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime
							+ " should be after the current time " + currentTimestamp);
				}
				throw itse;
			}
			if (endTime != null)
			{
				if (endTime.before(currentTimestamp))
				{
					String[] token = { String.valueOf(endTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010402", token));
					if (WCCConst.isTraceEnabled())
					{
						WCCConst.entryTraceOnly(className, methodName, "the end time " + endTime
								+ " should be after the current time " + currentTimestamp);
					}
					throw itse;
				}
				if (startTime != null)
				{
					if (endTime.before(startTime))
					{
						String[] token = { String.valueOf(startTime) };
						IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
								new OSCMessage("14010403", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(itse, className, methodName,
									"the end time " + endTime + " should be after the start time "
											+ startTime);
						}
						throw itse;
					}
					// Worked example: start 10:00 and end 10:04 give a span of 240 000 ms. An
					// interval of 300 000 ms (5 minutes) fails with 14010401, while 180 000 ms
					// passes. An interval equal to the span also fails, because the test uses >=.
					if (interval >= endTime.getTime() - startTime.getTime())
					{
						String[] token = { String.valueOf(interval), String.valueOf(startTime),
								String.valueOf(endTime) };
						IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
								new OSCMessage("14010401", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(itse, className, methodName,
									"the sampling interval should be long than the duration between the start time and end time.");
						}
						throw itse;
					}

				}
			}
		}
		else
		{
			// For a stored task, the interval-versus-span rule applies whenever both ends are
			// known, even if neither changed, so shortening the span below the interval is
			// refused.
			if (endTime != null && startTime != null)
			{
				if (interval >= endTime.getTime() - startTime.getTime())
				{
					String[] token = { String.valueOf(interval), String.valueOf(startTime),
							String.valueOf(endTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010401", token));
					if (WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(itse, className, methodName,
								"the sampling interval should be long than the duration between the start time and end time.");
					}
					throw itse;

				}
			}
			// A start is tested against the present only when it is non-null and differs from the
			// stored this.startTime, so resubmitting an unchanged start that has already passed is
			// allowed. The first clause handles a null stored start before compareTo is reached.
			if ((startTime != null && this.startTime == null)
					|| (startTime != null && startTime.compareTo(this.startTime) != 0))
			{
				if (startTime.before(currentTimestamp))
				{
					String[] token = { String.valueOf(startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010402", token));
					if (WCCConst.isTraceEnabled())
					{
						WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime
								+ " should be after the current time " + currentTimestamp);
					}
					throw itse;
				}
			}
			// Likewise, an end is tested only when it is non-null and new or changed. It must then
			// not lie before the present, nor before a non-null start.
			if (endTime != null
					&& (this.endTime == null || endTime.compareTo(this.endTime) != 0))
			{
				if (endTime.before(currentTimestamp))
				{
					String[] token = { String.valueOf(endTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010402", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.entryTraceOnly(className, methodName, "the end time " + endTime
								+ " should be after the current time " + currentTimestamp);
					}
					throw itse;
				}
				if (startTime != null && endTime.before(startTime))
				{
					String[] token = { String.valueOf(startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010403", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(itse, className, methodName,
								"the end time " + endTime + " should be after the start time "
										+ startTime);
					}
					throw itse;
				}
			}
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  check capture task " + id
					+ " attributes.");
		}
	}

	/**
	 * Create and save the new monitor task to database.
	 * <br>
	 * Reads back the task id, creator and last update timestamp.
	 * @throws DataAccessException
	 * @pre. The task properties, except ID, have been set
	 * @return void
	 */
	public void addDefinition() throws DataAccessException
	{
		String methodName = "addDefinition()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add monitor task definition");

		try
		{
			// Query 1040 takes fifteen parameters. Slots 0, 1, 5, 7, 8 and 13 are left null; the
			// rest carry the schedule, the task type and the fixed flags below.
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR,
					ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };
			Object[] os = new Object[15];
			os[2] = startTime;
			os[3] = endTime;
			// The millisecond interval is truncated to whole minutes: 300 000 ms stores 5, 90 000
			// ms stores 1, and anything under 60 000 ms stores 0.
			os[4] = new Integer((int) (interval / (60 * 1000)));
			os[6] = TaskType.MONITOR.toInt();
			// consolidate runtime information
			os[9] = "N";
			// consolidate access plan
			os[10] = "N";
			// consolidate literal values 
			os[11] = "N";
			// keep old statements 
			os[12] = "Y";
			//collect profile
			os[14] = "N";
			final Object[] hvData = os;
			// Query 1040 returns TASKID, CREATOR and LAST_UPDATE_TS, which this object adopts. If
			// several rows come back the last one wins; with none, id and the other fields keep
			// their values.
			ResultSet rs = executor.executeQuery(1040, hvType, hvData);

			try
			{
				while (rs.next())
				{
					id = rs.getInt("TASKID");
					creator = rs.getString("CREATOR");
					lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			}
			finally
			{
				// The result set is closed in finally, so it is released even when reading a
				// column throws.
				rs.close();
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add monitor task because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add monitor task because of JDBC error");
			}
			// A SQLException from rs.next or the column getters is wrapped with the same 14010102
			// message as an OSCSQLException.
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add monitor task definition");
		}
	}

	/**
	 * find the next time when the consolidated push-out result should be displayed refresh When the
	 * task status is CANCELLED or CANCELLING, the monitor task is shutdown.
	 * <br>
	 * update nextFireTimestamp
	 * @return the next fire time
	 * @throws DataAccessException 
	 */
	Date next() throws DataAccessException
	{
		String methodName = "next()";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to find the next time for consolidated pushed-out result.");
		}

		// Status is reloaded first. A CANCELLED or CANCELLING task gets null, which run() reads as
		// finished, so it cleans up instead of rescheduling.
		refresh();

		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING)
		{
			nextFireTimestamp = null;
		}
		else
		{
			if (lastFireTimestamp != null)
			{
				// After a previous fire, the next time is one interval later, pushed forward in
				// whole intervals while it is still before the database's current time. Example:
				// last fire 10:00, interval 5 minutes and current time 10:17 give 10:05, 10:10,
				// 10:15 and then 10:20, which is kept.
				nextFireTimestamp = new Date(lastFireTimestamp.getTime() + interval);
				// Find a proper fire time for registry when current time falls behind the next fire time
				Timestamp currentTime = WCCConst.getCurrentTimestamp(con);
				// before() is strict, so a candidate equal to the current time stops the loop and
				// is used as is.
				while (nextFireTimestamp.before(new Date(currentTime.getTime())))
				{
					nextFireTimestamp = new Date(nextFireTimestamp.getTime() + interval);
				}

				// Stop profile when reach the end time
				if (endTime != null && nextFireTimestamp.after(new Date(endTime.getTime())))
				{
					// Once the next time would pass endTime, stopTrace is set and statement 2060
					// writes "Y" for this task, as stopProfile(true) does. Here, though, a failure
					// is thrown and leaves nextFireTimestamp at the computed time. With an end of
					// 10:18 in the example above, 10:20 is after it, so the task stops.
					stopTrace = true;
					ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
					Object[] hvData = { "Y", new Integer(id) };
					try
					{
						executor.executeUpdate(2060, hvType, hvData);
					}
					catch (ConnectionFailException cfe)
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(cfe, className, methodName,
									"there is no database connection");
						}
						throw new DataAccessException(cfe, new OSCMessage(
								"14010101"));
					}
					catch (OSCSQLException ose)
					{
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.exceptionTraceOnly(
									ose,
									className,
									methodName,
									"fail to set stop profile for task " + id
											+ " because of JDBC error");
						}
						throw new DataAccessException(ose, new OSCMessage(
								"14010102"));
					}
					// null here ends the schedule: run() cleans up instead of rescheduling.
					nextFireTimestamp = null;
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace(className, methodName,
							"the check monitor will be fired at: " + nextFireTimestamp);
				}
			}
			else
			// for the first time
			{
				// On the first fire, a null startTime means fire now by the database clock;
				// otherwise the task fires at its stored start, even if that time has passed.
				if (startTime == null)
				// if the start time is null, means it is triggered manually
				{
					nextFireTimestamp = new Date(WCCConst.getCurrentTimestamp(con).getTime());
				}
				else
				{
					nextFireTimestamp = new Date(startTime.getTime());
				}
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace(className, methodName,
							"the check monitor will be fired at: " + nextFireTimestamp
									+ " the first time");
				}
			}
		}
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to find the next time for consolidated pushed-out result is "
							+ nextFireTimestamp);
		}
		return nextFireTimestamp;
	}

	/**
	 * Checks the monitor and reschedules the task; delegates to the stored procedure when
	 * WCC_SP_ENABLED is set for the connection.
	 * 
	 * @pre. $none
	 * @post. $none
	 */
	public void run()
	{
		String methodName = "run()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to consolidate pushed-out result");
		}

		// The connection's alias selects its property map. WCC_SP_ENABLED equal to "Y" hands the
		// whole run to runWithStoredProcedure, and nothing below it executes.
		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, String> conProperties = (HashMap<String, String>) WCCConst.connectionProperties
					.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null
					&& conProperties.get("WCC_SP_ENABLED").equals("Y"))
			{
				runWithStoredProcedure();
				return;
			}
		}

		Timestamp actualStartTime = null;

		try
		{
			waitForFire();
			// refresh() follows waitForFire(). A CANCELLING task is finished here: it is marked
			// CANCELLED, cleaned up and not rescheduled.
			refresh();

			if (status == EventStatusType.CANCELLING)
			{
				setStatus(EventStatusType.CANCELLED, true);
				cleanUp();
				return;
			}
			// actualStartTime comes from the database clock and is passed to setLastFireTimestamp
			// in the finally block. If waiting or refreshing fails, it stays null, the exception
			// is kept in exceptions, and the monitor check still runs.
			actualStartTime = WCCConst.getCurrentTimestamp(con);
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						" fail to refresh task definition before starting consolidat pushed-out result.");
			exceptions.add(dae);
		}

		//Check if there are workloads monitor is not supported.
		if (callBack != null && (!callBack.isInvoked()))
		{
			try
			{
				// The warning is raised only when a listener is set and reports it has not been
				// invoked. Names of workloads with monitoring disabled are joined with ", " and
				// the trailing separator is cut, so "A, B, " becomes "A, B". Listing failures are
				// traced and do not stop the run.
				WorkloadCollection wc = WorkloadControlCenterFacade.listProfiles(con);
				WorkloadIterator wi = wc.iterator();
				String disabledMonitor = "";

				while (wi.hasNext())
				{
					Workload w = wi.next();
					if (w.isMonitorEnabled() == false)
					{
						disabledMonitor += w.getName() + ", ";
					}
				}
				if (disabledMonitor.length() > 0)
				{
					disabledMonitor = disabledMonitor
							.substring(0, disabledMonitor.length() - ", ".length());
					callBack.showWarning(new OSCMessage("99010319",
							new String[] { disabledMonitor }));
				}
			}
			catch (DataAccessException e)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"fail to set task error because of JDBC error");

			}
			catch (ResourceNotFoundException e)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"fail to set task error because cannot find the workload");
			}
		}

		try
		{
			// The monitor check covers this task's data sharing members. A DSOEException is kept
			// in exceptions, and its English text is saved as the task error; a failure to save it
			// is only traced.
			CheckMonitor.checkMonitor(con,this.getDataSharingMembers());
		}
		catch (DSOEException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to check monitor because of JDBC error");
			}
			exceptions.add(ose);
			error = ose.getOSCMessage().getEnglishString();
			try
			{
				setError(error);
			}
			catch (DataAccessException dae)
			{
				if (WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to set task error because of JDBC error");
				}
			}
		}
		finally
		{
			// The finally block runs whether or not the check failed. The fire time is recorded
			// first. A non-null nextFireTimestamp then reschedules this task through TaskManager
			// with the current client time, while null means the task has ended and its resources
			// are released.
			setLastFireTimestamp(actualStartTime);

			if (nextFireTimestamp != null)
			{
				TaskManager.schedule(this, Calendar.getInstance().getTime());
			}
			else
			// this task is finished
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace(className, methodName, "the monitor task " + id
							+ " is cancelled");
				}
				cleanUp();
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to consolidate pushed-out result");
		}
	}

	/**
	 * run task with stored procedure
	 * <p>
	 * Execute the stored procedure and update the status, and the last check monitor timestamp.
	 * 
	 * @pre. $none
	 * @post. $none
	 */
	protected void runWithStoredProcedure()
	{
		String methodName = "runWithStoredProcedure()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to run task " + id
					+ " with stored procedure");
		}

		Timestamp actualStartTime = null;

		try
		{
			// A failure while waiting is recorded, and the method still goes on to refresh and run
			// the procedure.
			waitForFire();
		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						" fail to refresh task definition before starting sampling.");
			exceptions.add(dae);
		}

		try
		{
			// A DataAccessException anywhere in this block is only added to exceptions, and it
			// skips whatever cleanup or reschedule would have followed the failing call.
			refresh();

			if (status == EventStatusType.CANCELLING && lastFireTimestamp == null)
			{
				// if it has been CANCELLING, and has never run probe query: set to CANCELLED and do nothing
				setStatus(EventStatusType.CANCELLED, true);
				cleanUp();
			}
			else
			// probe query has ever been run, but the task is in CANCELLING status, still need to call the stored procedure
			{
				// actualStartTime is read just before the procedure runs. A second refresh() then
				// reads the status the procedure left: only CANCELLED or FINISHED ends the task,
				// and any other status records the fire time and reschedules.
				actualStartTime = WCCConst.getCurrentTimestamp(con);
				executeStoredProcedure(con);

				refresh();

				if (status == EventStatusType.CANCELLED || status == EventStatusType.FINISHED)
				{
					cleanUp();
				}
				else
				{
					setLastFireTimestamp(actualStartTime);
					TaskManager.schedule(this, Calendar.getInstance().getTime());
				}
			}
		}
		catch (DataAccessException dae)
		{
			//It is okay to keep on running
			exceptions.add(dae);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to run task " + id
					+ " with stored procedure");
		}
	}

	/**
	 * clean up the objects created for this task.
	 */
	protected void cleanUp()
	{
		String methodName = "cleanUp()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to clean up the check monitor task");
		}

		// The connection is released, this task is dropped from the TaskManager map for that
		// connection (keyed by Integer id), and its timer task is cancelled. The map entry is
		// removed only when TaskManager returns a map.
		ConnectionFactory.releaseConnection(con);
		Map tasks = TaskManager.getTasks(con);
		if (tasks != null)
			TaskManager.getTasks(con).remove(new Integer(id));
		cancelTimerTask();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to clean up the check monitor task");
		}
	}

	/**
	 * 
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException 
	 * @pre. task must be in FRESH, CANCELLED, ABEND or FINISHED status Task schedule time must not
	 *       be before the current time
	 * @return void
	 */
	public void scheduleInClient() throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException
	{
		String methodName = "scheduleInClient()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + id);
		}

		refresh();

		// Only FRESH, CANCELLED, ABEND or FINISHED tasks can be scheduled; others fail with
		// message 14010409 naming "schedule" and the status.
		if (status != EventStatusType.FRESH && status != EventStatusType.CANCELLED
				&& status != EventStatusType.ABEND && status != EventStatusType.FINISHED)
		{
			String[] token = { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been "
						+ status.toString());
			}
			throw itse;
		}
		// A null startTime means start at once and skips the past-time test. Otherwise the start
		// is compared with the same adjusted clock that checkTask uses.
		if (startTime != null)
		{
			Timestamp currentTimestamp = new Timestamp(
					Calendar.getInstance().getTime().getTime()
							- TaskManager.getTimeDifference(con));
			if (startTime.before(currentTimestamp))
			{
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010402", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"the start time is before the current time.");
				}
				throw itse;
			}
		}
		// SCHEDULED is written before the task is handed to TaskManager with the current client
		// time. This path never registers with the admin scheduler, even when it is enabled.
		setStatus(EventStatusType.SCHEDULED, true);

		TaskManager.schedule(this, Calendar.getInstance().getTime());
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + id);
		}
	}

	public void scheduleInAdminScheduler(String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException
	{
		String methodName = "schedule()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + id);
		}

		refresh();

		if (status != EventStatusType.FRESH && status != EventStatusType.CANCELLED
				&& status != EventStatusType.ABEND && status != EventStatusType.FINISHED)
		{
			String[] token = { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been "
						+ status.toString());
			}
			throw itse;
		}

		boolean adminEnabled = false;

		String alias = WCCConst.getDBAlias(con);

		@SuppressWarnings("unchecked")
		HashMap<String, String> conProperties = (HashMap<String, String>) WCCConst.connectionProperties
				.get(alias);
		// ADMIN_SCHEDULER_ENABLED must be "Y" in this connection's property map, and a missing map
		// counts as disabled. Otherwise the call fails with 14010413 before any status change.
		if (conProperties != null && conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
				&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
		{
			adminEnabled = true;
		}

		if (adminEnabled == false)
		{
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010413"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"admin scheduler is not set up.");
			}
			throw itse;
		}

		if (startTime != null)
		{
			Timestamp currentTimestamp = new Timestamp(
					Calendar.getInstance().getTime().getTime()
							- TaskManager.getTimeDifference(con));
			if (startTime.before(currentTimestamp))
			{
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010402", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"the start time is before the current time.");
				}
				throw itse;
			}
		}

		try
		{
			// SCHEDULED is written first and adminTaskId zeroed, so a nonzero value afterwards can
			// only come from scheduleTaskInAdminScheduler. A zero value writes ABEND and throws; a
			// nonzero one is persisted by setAdminTaskId().
			setStatus(EventStatusType.SCHEDULED, true);
			adminTaskId = 0;
			scheduleTaskInAdminScheduler(authid, password);

			if (adminTaskId == 0)
			{
				setStatus(EventStatusType.ABEND, true);
				String[] token = { String.valueOf(id) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010413", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"fail to schedule the admin scheduler task");
				}
				throw itse;
			}

			setAdminTaskId();
		}
		catch (DataAccessException dae)
		{
			String[] token = { String.valueOf(id) };
			// A DataAccessException is rewrapped as IllegalTaskScheduleException with message
			// 14010413 and the task id, keeping the cause.
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae,
					new OSCMessage("14010413", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"fail to schedule the admin scheduler task");
			}
			throw itse;
		}
		finally
		{
			// The connection is released in finally on success and failure alike, so this call
			// always ends with con released.
			ConnectionFactory.releaseConnection(con);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + id);
		}

	}

	/**
	 * Schedules the task.
	 * 
	 * @pre. task must be in FRESH, CANCELLED, ABEND or FINISHED status Task schedule time must not
	 *       be before the current time
	 * @return void
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 * @throws InSufficientPrivilegeException 
	 */
	public void schedule(String authid, String password) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException
	{
		String methodName = "schedule()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + id);
		}

		refresh();

		if (status != EventStatusType.FRESH && status != EventStatusType.CANCELLED
				&& status != EventStatusType.ABEND && status != EventStatusType.FINISHED)
		{
			String[] token = { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been "
						+ status.toString());
			}
			throw itse;
		}

		if (startTime != null)
		{
			Timestamp currentTimestamp = new Timestamp(
					Calendar.getInstance().getTime().getTime()
							- TaskManager.getTimeDifference(con));
			if (startTime.before(currentTimestamp))
			{
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010402", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"the start time is before the current time.");
				}
				throw itse;
			}
		}

		// Unlike scheduleInAdminScheduler, SCHEDULED is written after the time check, and the
		// admin scheduler is optional: when it is disabled, the task goes to the client timer
		// instead.
		setStatus(EventStatusType.SCHEDULED, true);

		boolean adminEnabled = false;

		String alias = WCCConst.getDBAlias(con);

		@SuppressWarnings("unchecked")
		HashMap<String, String> conProperties = (HashMap<String, String>) WCCConst.connectionProperties
				.get(alias);
		if (conProperties != null && conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
				&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
		{
			adminEnabled = true;
		}

		if (adminEnabled)
		{
			try
			{
				// Every failure on this path writes ABEND before throwing: either exception, or
				// adminTaskId still 0 afterwards. A DataAccessException becomes
				// IllegalTaskScheduleException 14010413 with the task id.
				scheduleTaskInAdminScheduler(authid, password);
			}
			catch (IllegalTaskScheduleException itse)
			{
				setStatus(EventStatusType.ABEND, true);
				throw itse;
			}
			catch (DataAccessException dae)
			{
				setStatus(EventStatusType.ABEND, true);
				String[] token = { String.valueOf(id) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae,
						new OSCMessage("14010413", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"fail to schedule the admin scheduler task");
				}
				throw itse;
			}

			if (adminTaskId == 0)
			{
				setStatus(EventStatusType.ABEND, true);
				String[] token = { String.valueOf(id) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
						new OSCMessage("14010413", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(itse, className, methodName,
							"fail to schedule the admin scheduler task");
				}
				throw itse;
			}

			setAdminTaskId();
		}
		else
		{
			TaskManager.schedule(this, Calendar.getInstance().getTime());
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + id);
		}
	}

	/**
	 * This name is used in every log and trace entry of this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.MonitorTask";

	/**
	 * The listener is optional; when it is null, run() skips the disabled-monitor warning.
	 */
	private ICallBackListner callBack;

	public void setCallBackListner(ICallBackListner callBack)
	{
		this.callBack = callBack;
	}
}
