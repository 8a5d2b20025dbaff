/*
 * Keeps a scheduled task's definition in memory and in step with its stored row: times, interval,
 * consolidation and trace options, status, properties and admin scheduler ids. refresh() reloads
 * these fields, and each setter writes one value back through the numbered static SQL statements
 * of the executor built from the task connection. Setters that change a stored option typically
 * check the owning workload's update privilege, refresh so the status test sees the stored state,
 * reject a finished or running task, and only then write. Scheduling goes one of three ways: the
 * database admin scheduler procedures, with one chained task per data sharing member; the client
 * TaskManager; or a new thread running this Runnable. Status writes are pushed to registered
 * listeners, and subclasses supply checkTask, next, cleanUp, addDefinition and setStartTime.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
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
import com.ibm.datatools.dsoe.wcc.AbstractTask;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.ITaskStartEndTimeChangedListener;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.SecurityManager;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.StoredProcedureType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadFactory;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Abstract base for concrete task types; it implements Runnable so schedule() can pass the task to
 * a new Thread, while the run() defined here only waits for a previous task.
 */
public abstract class TaskImpl extends AbstractTask implements Task, Runnable

{
	/**
	 * Listeners told of each status that setStatus writes; entries are only ever added in this
	 * class, and null entries are skipped when notifying.
	 */
	private List<ITaskStatusChangedListener> statusChangedListeners = new ArrayList<ITaskStatusChangedListener>();

	/**
	 * Get task identifier.
	 * 
	 * @return the identifier for this task.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets only the in-memory id; refresh() and every update bind this value as the task id, so it
	 * must match the stored row before those are called.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Get database connection for the task.
	 * 
	 * @return the database connection for the task.
	 */
	public Connection getConnection() {
		return con;
	}

	/**
	 * Does not touch the con field: it hands the connection to the owning workload, which for
	 * EXPLAIN tasks is the object itself and for other types is reached through the SourceImpl. An
	 * object of the wrong class for the type fails with ClassCastException.
	 */
	void setConnection(Connection con) {
		WorkloadImpl workload = null;
		if ((TaskType.EXPLAIN) == type)
			workload = (WorkloadImpl) object;
		else
			workload = ((SourceImpl) object).getWorkload();
		workload.setConnection(con);
	}
	
	public Timestamp getStartTime() {
		return startTime;
	}

	public Timestamp getActualStartTS() {
		return actualStartTS;
	}

	/**
	 * Only changes memory; updateActualStartTime writes the stored value by task id alone and does
	 * not read this field.
	 */
	public void setActualStartTS(Timestamp actualStartTS) {
		this.actualStartTS = actualStartTS;
	}

	/**
	 * Implemented per task type; takes an authid/password pair of the same form that setInterval
	 * passes to scheduleTaskInAdminScheduler.
	 */
	public abstract void setStartTime(Timestamp newStartTime, String id, String passowrd) throws DataAccessException,
    IllegalTaskScheduleException, InSufficientPrivilegeException;

	public Timestamp getEndTime() {
		return endTime;
	}
	
	public Timestamp getActualEndTS() {
		return actualEndTS;
	}

	public void setActualEndTS(Timestamp actualEndTS) {
		this.actualEndTS = actualEndTS;
	}

	/**
	 * The end time cannot be changed for this task type.
	 * 
	 * @param newEndTime
	 *            the end time for the task.
	 * @throws IllegalTaskScheduleException
	 *             always, the task type does not support changing the end time.
	 */
	public void setEndTime(Timestamp newEndTime, String authid, String password) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
			// Tokens for the rejection message: the property name, then the task type, or the
			// capture sub type name when the sub type is a CaptureType; an ExplainType sub type
			// still reports the task type, and any other sub type leaves the second token null.
			String[] token = new String[2];
			token[0] = "END TIME";
			if (subType == null) {
				token[1] = type.toString();
			} else if (subType instanceof ExplainType) {
				token[1] = type.toString();
			} else if (subType instanceof CaptureType) {
				token[1] = ((CaptureType) subType).toString();
			}
			// Thrown on every call, so a subclass that allows changing the end time has to
			// override this method.
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
	}

	/**
	 * Get sampling interval for the task.
	 * 
	 * @return the interval in minutes.
	 */
	public int getInterval() {
		// interval is held in milliseconds; dividing by 60 and 1000 gives whole minutes, e.g.
		// 900000 ms returns 15, and any remainder under a minute is dropped by the long division.
		return((int) (interval / 60 / 1000));
	}

	/**
	 * Set interval for the task. Only multi-time sampling capture, continuous
	 * monitor and monitor tasks support it.
	 * 
	 * @param newInterval
	 *            the new interval in minutes.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support the interval or
	 *             the task is finished.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setInterval(int newInterval, String authid, String password) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setInterval(int newInterval)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change the interval of task: " + this.id + " to " + newInterval + " minutes");

		// only multi-time sampling capture, continuous monitor and monitor
		// tasks support this method, otherwise throw IllegalTaskScheduleException
		if (subType != CaptureType.MULTI_TIME_SAMPLE && subType != CaptureType.CONTINUOUS_MONITOR && type != TaskType.MONITOR ) {
			// Reached unless the sub type is a multi-time sample or continuous monitor capture, or
			// the task type is MONITOR; a ONE_TIME capture, for instance, lands here and reports
			// its sub type name.
			String[] token = new String[2];
			token[0] = "INTERVAL";
			if (subType == null) {
				token[1] = type.toString();
			} else if (subType instanceof ExplainType) {
				token[1] = type.toString();
			} else if (subType instanceof CaptureType) {
				token[1] = ((CaptureType) subType).toString();
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check the update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		// The workload is reached through the SourceImpl, so this method needs the task object to
		// be a source; the user name in the message comes from SecurityManager for the task
		// connection.
		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		// Reload the row before testing status, so a task finished elsewhere is caught even if the
		// cached status is older; refresh also replaces startTime, endTime and consolidationTime,
		// which checkTask uses below.
		refresh();

		// check the status of task
		if (status == EventStatusType.FINISHED) {
			String[] token = { "INTERVAL", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the interval for task: " + this.id + ", the task is finished");
			throw itse;
		}

		// Validate with the new value before storing it: checkTask receives milliseconds, e.g.
		// newInterval 10 is passed as 600000, and a throw here leaves both the field and the row
		// unchanged.
		checkTask(startTime, endTime, consolidationTime, newInterval * 60 * 1000);
		interval = newInterval * 60 * 1000;

		// A task already registered in the admin scheduler carries its interval there too, so when
		// the alias has ADMIN_SCHEDULER_ENABLED set to Y the old admin tasks are removed and new
		// ones added; interval was assigned just above, so the new admin task uses the new value.
		if (adminTaskId != 0) {
			String alias = WCCConst.getDBAlias(con);
			if (WCCConst.connectionProperties.get(alias) != null) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
				if ((conProperties.get("ADMIN_SCHEDULER_ENABLED") != null) && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
					removeAdminTask();
					scheduleTaskInAdminScheduler(authid, password);
				}
			}
		}

		// The stored column takes minutes, not milliseconds, so newInterval is bound as given,
		// followed by the task id.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { new Integer(newInterval), new Integer(id) };
		try {
			executor.executeUpdate(2027, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set new interval for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the interval of task: " + this.id + " to " + newInterval + " minutes");
	}

	/**
	 * Get consolidation time for the task, or the explain threshold for
	 * explain tasks.
	 * 
	 * @return the timestamp for consolidation; may be null.
	 */
	public Timestamp getConsolidationTime() {
		return consolidationTime;
	}

	/**
	 * Set consolidation time for the task. See
	 * {@link #getConsolidationTime() getConsolidationTime()}
	 * 
	 * @param newConsolidationTime
	 *            the new consolidation time for the task.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support the consolidation
	 *             time or the task is finished.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setConsolidationTime(Timestamp newConsolidationTime) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setConsolidationTime(Timestamp newConsolidationTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change the consolidatation timestamp or explain threshold of task: " + this.id + " to " + newConsolidationTime);

		// tasks without sub type, continuous monitor and explain-all tasks
		// cannot update the timestamp
		if (subType == null || subType == CaptureType.CONTINUOUS_MONITOR || subType == ExplainType.EXPLAIN_ALL) {
			// Refused for tasks with no sub type, continuous monitor captures and explain-all
			// tasks; the second token names the task type, or the sub type when there is one.
			String[] token = new String[2];
			token[0] = "CONSOLIDATION TIME";
			if (subType == null) {
				token[1] = type.toString();
			} else if (subType instanceof CaptureType) {
				token[1] = ((CaptureType) subType).toString();
			} else if (subType instanceof ExplainType) {
				token[1] = ((ExplainType) subType).toString();
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = null;

		// Explain tasks hold their workload directly; any other type reaches it through its
		// source, so for those the object field must be a SourceImpl.
		if (TaskType.EXPLAIN == type)
			workload = (WorkloadImpl) object;
		else
			workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		if (status == EventStatusType.FINISHED) {
			String[] token = { "CONSOLIDATION TIME", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the consolidation time for task: " + this.id + ", the task is finished");
			throw itse;
		}
		// checkTask sees the new consolidation time together with the start, end and interval just
		// reloaded; only after it passes is the field replaced and the row updated.
		checkTask(startTime, endTime, newConsolidationTime, interval);
		consolidationTime = newConsolidationTime;

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newConsolidationTime, new Integer(id) };
		try {
			executor.executeUpdate(2031, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set new consolidation time for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the consolidatation timestamp or explain threshold of task: " + this.id + " to " + newConsolidationTime);
	}

	/**
	 * Get the sub type of the task.
	 * 
	 * @return the sub type of the task, such as a CaptureType or an
	 *         ExplainType; may be null.
	 */
	public Object getSubType() {
		return subType;
	}

	/**
	 * Get whether runtime information is consolidated.
	 * 
	 * @return true, if runtime information is consolidated.
	 */
	public boolean getConsolidateRuntimeInfo() {
		return consolidateRuntimeInfo;
	}

	/**
	 * Set whether runtime information is consolidated. Only capture tasks
	 * support it.
	 * 
	 * @param consolidateRuntimeInfo
	 *            whether runtime information is consolidated.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setConsolidateRuntimeInfo(boolean consolidateRuntimeInfo)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change the consolidate runtime information of task: " + this.id + " to " + consolidateRuntimeInfo);

		// check the type of task to make sure the operation only applies to
		// capture task not explain or consolidate access plan type
		if (type != TaskType.CAPTURE) {
			// Only CAPTURE tasks carry this option; explain, monitor and other types are refused
			// before the privilege test or any database read.
			String[] token = new String[2];
			token[0] = "CONSOLIDATE RUNTIME INFORMATION";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// check the task status to make sure the operation does not apply to
		// running task or finished task
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			// Changeable statuses are SCHEDULED, FRESH, CANCELLED and ABEND; anything else, such
			// as FINISHED or a running state, is refused. A status whose abbreviation parses as an
			// integer, for instance "2", is named RUNNING in the message; a non-numeric one keeps
			// its own name and the NumberFormatException is only logged.
			String[] token = { "CONSOLIDATE RUNTIME INFORMATION", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change whether consolidate runtime info for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}

		// Stored as "Y" or "N", the encoding refresh() decodes; the field is updated only after
		// the write returns, so a failed update leaves memory and row in agreement.
		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { (consolidateRuntimeInfo ? "Y" : "N"), new Integer(id) };
		try {
			executor.executeUpdate(2028, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set consolidate runtime info for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		this.consolidateRuntimeInfo = consolidateRuntimeInfo;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the consolidate runtime information of task: " + this.id + " to " + consolidateRuntimeInfo);
	}

	/**
	 * Get how access plans are consolidated.
	 * 
	 * @return the consolidate access plan setting.
	 */
	public ConsolidateAccessPlan getConsolidateAccessPlan() {
		return consolidateAccessPlan;
	}

	/**
	 * Set how access plans are consolidated.
	 * 
	 * @param consolidateAccessPlan
	 *            the consolidate access plan setting.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task is not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setConsolidateAccessPlan(ConsolidateAccessPlan condolidateAccessPlan)";
		// consolidateAccessPlan.toString() runs here only when logging or tracing is on, so a null
		// argument fails here with logging enabled and otherwise at toInt() below.
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change the consolidate access plan type of task: " + this.id + " to " + consolidateAccessPlan.toString());

		// check update workload privilege
		WorkloadImpl workload = null;

		// No task type restriction, unlike the capture-only setters; explain tasks use the
		// workload object and all other types a source.
		if (TaskType.EXPLAIN == type)
			workload = (WorkloadImpl) object;
		else
			workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// Same changeable-status rule as setConsolidateRuntimeInfo: SCHEDULED, FRESH, CANCELLED or
		// ABEND only.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			String[] token = { "CONSOLIDATE ACCESS PLAN", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change whether consolidate access plan for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}

		// The setting is stored as its integer from toInt(); refresh() maps it back with
		// ConsolidateAccessPlan.getConsolidateAccessPlan.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { consolidateAccessPlan.toInt(), new Integer(id) };
		try {
			executor.executeUpdate(2029, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set consolidate access plan for task " + id + " because of JDBC error");
			// Only this update passes a token naming the operation into its SQL failure message.
			String[] token = { "set consolidate access plan for task" };
			throw new DataAccessException(ose, new OSCMessage("14010102", token));
		}
		this.consolidateAccessPlan = consolidateAccessPlan;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the consolidate access plan of task: " + this.id + " to " + this.consolidateAccessPlan);
	}

	/**
	 * Get whether the literal value in the statements are consolidated.
	 * 
	 * @return true, if literal values are consolidated, otherwise return false.
	 */
	public boolean getConsolidateLiteralValue() {
		return consolidateLiteralValue;
	}

	/**
	 * Specifies whether or not to consolidate the literal values. Only capture
	 * tasks support it.
	 * 
	 * @param consolidateLiteralValue
	 *            whether or not to consolidate literal values.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setConsolidateLiteralValue(boolean consolidateLiteralValue) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setConsolidateLiteralValue(boolean consolidateLiterals)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change the consolidate literals of task: " + this.id + " to " + consolidateLiteralValue);

		// check the type of task to make sure no value is changed explain or
		// consolidate access plan type
		if (type != TaskType.CAPTURE) {
			// Capture-only, checked before the privilege test and refresh so other types fail
			// without a database round trip.
			String[] token = new String[2];
			token[0] = "CONSOLIDATE LITERAL VALUES";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// check task status to make sure no value is changed for running or
		// finished task
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			// Refuses running or finished tasks; a numeric status abbreviation is reported as
			// RUNNING in the same way as in setConsolidateRuntimeInfo.
			String[] token = { "CONSOLIDATE LITERAL VALUES", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change whether consolidate literal value for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}

		// "Y"/"N" encoding, matching the CONSOLIDATE_LITERA column that refresh() decodes.
		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { (consolidateLiteralValue ? "Y" : "N"), new Integer(id) };
		try {
			executor.executeUpdate(2030, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set new interval for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		// Assigned only after the update returns, so memory changes only when the row does.
		this.consolidateLiteralValue = consolidateLiteralValue;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the consolidate literals of task: " + this.id + " to " + this.consolidateLiteralValue);
	}

	/**
	 * Get whether or not to keep the old statements which are already captured
	 * by the source.
	 * 
	 * @return true, if the statements already captured are kept.
	 * 
	 */
	public boolean getKeepStatements() {
		return keepStatements;
	}

	/**
	 * Specifies whether or not to keep the old statements which are already
	 * captured by the source. Only capture tasks support it.
	 * 
	 * @param value
	 *            whether or not to keep the old statements which are already
	 *            captured by the source.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setKeepStatements(boolean value) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setKeepStatements(boolean keepStatements)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change keep statments already captured by the workload of task: " + this.id + " to " + value);

		// check the type of task to make sure no value is changed for monitor
		// or snapshot
		if (type != TaskType.CAPTURE) {
			// Capture-only; other task types are refused with the option name and their type.
			String[] token = new String[2];
			token[0] = "KEEP OLD STATEMENTS";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// check task status to make sure it does not apply to running and
		// finished task
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			// Same changeable-status rule as the other capture options: SCHEDULED, FRESH,
			// CANCELLED or ABEND.
			String[] token = { "KEEP OLD STATEMENTS", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the keep statements for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}
		// Unlike the runtime-info and literal setters, the field is assigned before the update, so
		// if executeUpdate throws the object holds the new value while the row keeps the old one
		// until the next refresh().
		keepStatements = value;
		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { (keepStatements == true) ? "Y" : "N", new Integer(id) };
		try {
			executor.executeUpdate(2032, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set keep statements for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change keep statments already captured by the workload of task: " + this.id + " to " + this.keepStatements);
	}

	/**
	 * Gets whether or not a trace is started before capture.
	 * 
	 * @return true, if a trace is started before capture.
	 */
	public boolean getStartTrace() {
		return startTrace;
	}

	/**
	 * Specifies whether or not a trace is started before capture. Only capture
	 * tasks support it.
	 * 
	 * @param value
	 *            whether or not a trace is started before capture.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setStartTrace(boolean value) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setStartTrace(boolean startTrace)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change start trace of task: " + this.id + " to " + value);

		// check the type of task to make sure no value is changed for moinitor
		// or
		// snapshot
		if (type != TaskType.CAPTURE) {
			// Capture-only, as for the other trace and warm-up settings.
			String[] token = new String[2];
			token[0] = "START TRACE";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// check status of task to make sure no value is changed for running or
		// finished task
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			// Start trace can only change while the task is SCHEDULED, FRESH, CANCELLED or ABEND.
			String[] token = { "START TRACE", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the start trace for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}
		// Assigned before the write, so a failed update leaves the new value in memory until
		// refresh() reloads the stored one.
		startTrace = value;

		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { (startTrace == true) ? "Y" : "N", new Integer(id) };
		try {
			executor.executeUpdate(2059, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set start trace for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change start trace of task: " + this.id + " to " + this.startTrace);
	}

	/**
	 * Gets whether or not the trace is stopped after capture.
	 * 
	 * @return true, if the trace is stopped after capture.
	 */
	public boolean getStopTrace() {
		return stopTrace;
	}

	/**
	 * Specifies whether or not the trace is stopped after capture. Only
	 * capture tasks support it.
	 * 
	 * @param value
	 *            whether or not the trace is stopped after capture.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             finished.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setStopTrace(boolean value) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setStopTrace(boolean stopTrace)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change stop trace of task: " + this.id + " to " + value);

		// check the type of task to make sure no value is changed for monitor
		// or
		// snapshot
		if (type != TaskType.CAPTURE) {
			String[] token = new String[2];
			token[0] = "STOP TRACE";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// Stop trace stays changeable for any status except FINISHED, so it can still be set on a
		// scheduled or running capture, unlike start trace and warm-up time.
		if (status == EventStatusType.FINISHED) {
			String[] token = { "STOP TRACE", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the stop trace for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}
		stopTrace = value;
		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { (stopTrace == true) ? "Y" : "N", new Integer(id) };
		try {
			executor.executeUpdate(2060, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set stop trace for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change stop trace of task: " + this.id + " to " + this.stopTrace);
	}

	/**
	 * Gets the warm up time of the task.
	 * 
	 * @return the warm up time.
	 */
	public int getWarmUpTime() {
		return warmUpTime;
	}

	/**
	 * Specifies the warm up time of the task. Only capture tasks support it.
	 * 
	 * @param warmUpTime
	 *            the warm up time.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it or the task is
	 *             not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */
	public void setWarmUpTime(int warmUpTime) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "ssetWarmUpTime(int warmUpTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  change warm up time of task: " + this.id + " to " + warmUpTime);

		// check the type of task to make sure no value is changed for monitor
		// or
		// snapshot
		if (type != TaskType.CAPTURE) {
			// Capture-only; the check comes before any privilege test or database read.
			String[] token = new String[2];
			token[0] = "WARM UP TIME";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = ((SourceImpl) object).getWorkload();

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();

		// Warm-up time follows the stricter rule: SCHEDULED, FRESH, CANCELLED or ABEND only.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			String[] token = { "WARM UP TIME", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change warm up time for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}
		// Stored as given with no range check in this method, and assigned before the write like
		// keepStatements.
		this.warmUpTime = warmUpTime;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { new Integer(warmUpTime), new Integer(id) };
		try {
			executor.executeUpdate(2061, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set warm up time for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change warm up time of task: " + this.id + " to " + this.warmUpTime);
	}

	/**
	 * Get the workload or source the task is created for.
	 * 
	 * @return the workload or source which the task is created for.
	 */
	public Object getObject() {
		// Holds a WorkloadImpl for explain, analyze and compare tasks and a SourceImpl otherwise;
		// methods here cast it according to the task type.
		return object;
	}

	/**
	 * Get owner of the task.
	 * 
	 * @return the owner for the task.
	 */
	public String getOwner() {
		// The owner is the creator field, which checkUpdatePrivilege compares with the current
		// user's name.
		return creator;
	}

	public void setOwner(String owner) {
		this.creator = owner;
	}

	/**
	 * Get the type of the task.
	 * 
	 * @return the type of the task.
	 */
	public TaskType getType() {
		return type;
	}

	/**
	 * Get current status of a task.
	 * 
	 * @return current status of a task.
	 * @throws DataAccessException
	 */
	public EventStatusType getStatus() throws DataAccessException {
		// Each call reloads the whole row, so it costs a query and also refreshes every other
		// cached attribute; getMemoryTaskStatus returns the cached value without one.
		refresh();
		return status;
	}

	public void setStatus(EventStatusType status, boolean ignoreCancel) throws DataAccessException {
		final String methodName = "setStatus(EventStatusType status)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set task " + this.id + " status to " + status.toString());

		// Reload first so the cancel test below sees a cancel made elsewhere, not only one made
		// through this object.
		this.refresh();

		// a cancelled task no longer updates its status unless ignoreCancel is set
		if (((this.status != EventStatusType.CANCELLED) && (this.status != EventStatusType.CANCELLING)) || ignoreCancel) {
			// Runs when the stored status is neither CANCELLED nor CANCELLING, or when
			// ignoreCancel is true; every call in this class passes true, so those paths can
			// overwrite a cancel.
			ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
			// The status is stored by its abbreviation, which refresh() turns back into the type
			// with EventStatusType.getStatus.
			Object[] hvData = { status.toAbbreviation(), new Integer(id) };
			try {
				executor.executeUpdate(2022, hvType, hvData);
				// The cached field and the schedule status object change only after the write
				// succeeds, so a failed write leaves both at the old status.
				this.status = status;
				getScheduleStatus().setStatus(status);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "fail to change task status to " + status.toString() + " because the database connection is lost.");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set task status to " + status.toString() + " because of JDBC error.");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to set task " + id + " status to " + status.toString());
			// Once FINISHED is written the description flag is cleared; setDesciption sets it back
			// to true.
			if (status == EventStatusType.FINISHED) {
				this.isNeedGetDesciption = false;
			}
			// Listeners run synchronously on the caller's thread after the write, each stored in
			// taskStatusChangedListener as the loop goes; a listener that throws a runtime
			// exception stops the loop and propagates out of setStatus.
			Iterator<ITaskStatusChangedListener> statusChangeListenerIt = statusChangedListeners.iterator();
			while (statusChangeListenerIt.hasNext()) {
				taskStatusChangedListener = statusChangeListenerIt.next();
				if(taskStatusChangedListener!=null){
					taskStatusChangedListener.handleTaskStatusChanged(this,status);
				}
			}
		} else {
			// A cancelled task keeps its status: nothing is written and no listener is told.
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "the task " + this.id + " has been cancelled by user.");
		}
	}
	
	/**
	 * Sets the description flag and passes the given status to the first entry of the listener
	 * list; nothing is written to the database.
	 */
	public void setDesciption(EventStatusType status){
		this.isNeedGetDesciption=true;
		Iterator<ITaskStatusChangedListener> statusChangeListenerIt = statusChangedListeners.iterator();
		if(statusChangeListenerIt.hasNext()){
			taskStatusChangedListener = statusChangeListenerIt.next();
			if(taskStatusChangedListener!=null)
				taskStatusChangedListener.handleTaskStatusChanged(this, status);
		}
	}

	/**
	 * Fills the attributes from caller values and writes nothing to the database. interval arrives
	 * in minutes and is kept in milliseconds, e.g. 30 becomes 1800000. The executor is built here,
	 * so this must run before any refresh, update or checkTask, and checkTask runs only when check
	 * is true.
	 */
	public void setAttributes(int id, Connection con, Object o, String creator, Timestamp startTime,

	Timestamp endTime,

	int interval,

	Timestamp consolidationTime,

	TaskType type,

	Object subType,

	boolean consolidateRuntimeInfo,

	ConsolidateAccessPlan consolidateAccessPlan,

	boolean consolidateLiteralValue,

	boolean keepStatements,

	EventStatusType status,

	boolean startTraceBeforeCapture,

	int warmUpTime,

	boolean stopTraceAfterCapture,

	boolean check, int adminTaskId, List SSIDs, Timestamp actualStartTS, Timestamp actualEndTS) throws DataAccessException, IllegalTaskScheduleException {
		final String methodName = " setAttributes(int id, Connection con, Object object, String creator, Timestamp startTime, Timestamp endTime, int interval, Timestamp consolidationTime, TaskType type, Object subType, boolean consolidateRuntimeInfo, ConsolidateAccessPlan consolidateAccessPlan,"
				+ "\tboolean consolidateLiteralValue, boolean keepStatements, EventStatusType status, boolean startTraceBeforeCapture,"
				+ "\tint warmUpTime, boolean stopTraceAfterCapture, boolean check,int adminTaskId, List SSIDs,Timestamp actualStartTS,Timestamp actualEndTS)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set task attributes.");

		this.id = id;
		this.con = con;
		this.object = o;
		this.creator = creator;
		this.startTime = startTime;
		this.endTime = endTime;
		this.actualStartTS = actualStartTS;
		this.actualEndTS = actualEndTS;
		this.interval = (interval * 60 * 1000);
		this.type = type;

		this.subType = subType;
		this.consolidateRuntimeInfo = consolidateRuntimeInfo;
		this.consolidateAccessPlan = consolidateAccessPlan;
		this.consolidateLiteralValue = consolidateLiteralValue;
		this.keepStatements = keepStatements;
		this.adminTaskId = adminTaskId;

		// Default consolidation time when none is given: a ONE_TIME capture uses its start time
		// and a MULTI_TIME_SAMPLE capture its end time; other sub types keep the value passed in.
		if (this.subType != null) {
			if ((this.subType == CaptureType.ONE_TIME && consolidationTime == null) || this.subType == null) {
				consolidationTime = startTime;
			} else if (this.subType == CaptureType.MULTI_TIME_SAMPLE && consolidationTime == null) {
				consolidationTime = endTime;
			}
		}

		this.consolidationTime = consolidationTime;
		this.status = status;
		this.startTrace = startTraceBeforeCapture;
		this.warmUpTime = warmUpTime;
		this.stopTrace = stopTraceAfterCapture;
		nextFireTimestamp = startTime;
		// lastUpdateTs starts as the local clock minus the offset TaskManager.getTimeDifference
		// reports for this connection, the same correction waitForFire and the schedule methods
		// apply to the current time.
		lastUpdateTs = new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(this.con));

		// A non-empty member list marks the task as data sharing and keeps the caller's list
		// object; a null or empty one clears the flag and sets SSIDs to null.
		if (SSIDs != null && !SSIDs.isEmpty()) {
			dataSharing = true;
			this.SSIDs = SSIDs;
		} else {
			dataSharing = false;
			this.SSIDs = null;
		}
		// Built before the checks below, since checkTask implementations may read through the
		// executor and every later method here uses it.
		setExecutor(con);
		// Validation runs when a start time is set, and for MONITOR and SNAPSHOT tasks also when
		// there is none.
		if (check && this.startTime != null)
			checkTask(this.startTime, this.endTime, this.consolidationTime, this.interval);
		if (check && (this.type == TaskType.MONITOR || this.type == TaskType.SNAPSHOT))
			checkTask(this.startTime, this.endTime, this.consolidationTime, this.interval);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set task attributes.");
	}

	/**
	 * Builds a static SQL executor on the given connection; both failure kinds become
	 * DataAccessException, and the executor field keeps its previous value when creation fails.
	 */
	public void setExecutor(Connection con) throws DataAccessException {
		final String methodName = "setExecutor()";
		try {
			this.executor = WCCConst.newStaticSQLExecutor(con);
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize a static sql executor");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to get the db2 mode");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
	}

	/**
	 * Get properties for the task, reloaded from the database.
	 * 
	 * @return the properties of the task.
	 * @throws DataAccessException
	 */
	public Properties getProperties() throws DataAccessException {
		final String methodName = "getProperties()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve properties for task " + this.id);

		Blob propBlob = null;
		InputStream propStream = null;
		
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		ResultSet rs = null;
		try {
			// Reads the CONFIG blob for the task id; each non-null blob clears and reloads
			// parameter, so with several rows the last one wins, and with no row or a null blob
			// the previous contents stay as they were.
			rs = executor.executeQuery(1108, hvType, hvData);

			while (rs.next()) {
				propBlob = rs.getBlob("CONFIG");
				if (propBlob != null) {
					propStream = propBlob.getBinaryStream();
					this.parameter.clear();
					// Properties.load reads the key=value text format that store() writes in
					// setProperties, setError and setAdminTaskIds.
					parameter.load(propStream);
					propStream.close();
				}
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to get properties for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get properties for task " + id + " because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to get properties for task " + id + " because of io error");
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		} finally {
			if (propStream != null) {
				try {
					propStream.close();
				} catch (IOException ioe) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to close the properties stream");
				}
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to close the result set");
				}
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve properties");

		// Returns the field itself, not a copy: a caller's edits stay in memory, are stored only
		// by a later setProperties, setError or setAdminTaskIds, and are discarded by the next
		// getProperties that finds a blob.
		return parameter;
	}

	/**
	 * Set specific parameters for the task and store them in the database.
	 * 
	 * @param parameter
	 *            the properties of the task; the key and value must be
	 *            strings.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support properties or the
	 *             task is not in a changeable status.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */

	public void setProperties(Properties parameter) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setProperties(Properties parameter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set properties of task " + id);

		// Accepted types are ANALYZE, EXPLAIN, CAPTURE, MONITOR, SNAPSHOT, CONSOLIDATE_ACCESSPLAN,
		// COMPARE and CONSOLIDATE_LITERALS; any other type is refused.
		if ((type != TaskType.ANALYZE) && (type != TaskType.EXPLAIN) && (type != TaskType.CAPTURE) && (type != TaskType.MONITOR) && (type != TaskType.SNAPSHOT) && (type != TaskType.CONSOLIDATE_ACCESSPLAN) && (type != TaskType.COMPARE) && (type != TaskType.CONSOLIDATE_LITERALS)) {
			String[] token = new String[2];
			token[0] = "TASK PROPERTIES";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
			throw itse;
		}

		// check update workload privilege
		WorkloadImpl workload = null;

		// Privilege is checked only for analyze and explain tasks, through the workload object,
		// and for capture tasks, through the source; the other accepted types go straight on to
		// the status check.
		if ((type == TaskType.ANALYZE) || (type == TaskType.EXPLAIN)) {
			workload = (WorkloadImpl) object;

			if (!workload.checkUpdatePrivilege()) {
				String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
				throw ispe;
			}
		} else if (type == TaskType.CAPTURE) {
			workload = ((SourceImpl) object).getWorkload();

			if (!workload.checkUpdatePrivilege()) {
				String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
				throw ispe;
			}
		}

		refresh();

		// Properties can only change while the task is SCHEDULED, FRESH, CANCELLED or ABEND; a
		// numeric abbreviation is reported as RUNNING.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH && status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			String[] token = { "TASK PROPERTIES", status.toString() };
			String taskStatus = status.toAbbreviation();
			if (taskStatus != null) {

				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
				}
			}
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the properties for task: " + this.id + ", the task is " + status.toString());
			throw itse;
		}

		try {
			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			// this.parameter still holds the previous set here and is replaced only after the
			// write, so it can supply PROCESSOR_NAME below.
			if (this.parameter == null)
				this.parameter = new Properties();

			// keep ANALYZE task PROCESSOR_NAME when updating properties
			if (!parameter.containsKey("PROCESSOR_NAME")) {
				if ((type == TaskType.ANALYZE) && this.parameter.containsKey("PROCESSOR_NAME"))
					parameter.setProperty("PROCESSOR_NAME", this.parameter.getProperty("PROCESSOR_NAME"));
			}

			// When DSOEConstants.ENABLE_SWTICH_SQLID is false the key ENABLE_SWTICH_SQLID is
			// forced to "false" in what is stored; when it is true the caller's value, if any, is
			// kept.
			if (!DSOEConstants.ENABLE_SWTICH_SQLID)
				parameter.put("ENABLE_SWTICH_SQLID", "false");

			// store() writes the properties as text into a byte array, which becomes the blob
			// bound with the task id; getProperties reads it back with load().
			parameter.store(propOutStream, null);

			ParaType[] hvType = { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = { OSCLobFactory.createBlob(propOutStream.toByteArray()), new Integer(id) };
			executor.executeUpdate(2068, hvType, hvData);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set properties for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to set properties for task " + id + " because of io error");
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}
		// The caller's object becomes the task's parameter set, so later edits the caller makes to
		// it also show up in this task.
		this.parameter = parameter;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to set properties of task " + this.id);
	}

	/**
	 * Puts processorName into the caller's Properties under PROCESSOR_NAME and stores them; a null
	 * processorName or null Properties throws NullPointerException before any check runs.
	 */
	public void setAnalyzeProperties(String processorName, Properties parameter) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		parameter.setProperty("PROCESSOR_NAME", processorName);
		setProperties(parameter);
	}

	/**
	 * Schedule validation supplied by each subclass; interval arrives in milliseconds. Callers run
	 * it before assigning fields, so an IllegalTaskScheduleException keeps the old values.
	 */
	abstract protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval) throws IllegalTaskScheduleException, DataAccessException;

	abstract public void addDefinition() throws DataAccessException;

	/**
	 * Reload the task attributes from the database, including start time, end
	 * time, interval, consolidation settings, trace settings, warm up time,
	 * status, consolidation time and admin scheduler task id.
	 * 
	 * @throws DataAccessException
	 *             thrown when the task cannot be read from the database.
	 */
	public void refresh() throws DataAccessException {
		final String methodName = "refresh()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  refresh task informaiton. ");

		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };
			// Only the last row returned sets the fields; if no row matches the id, every cached
			// attribute keeps its old value and no error is raised.
			ResultSet rs = executor.executeQuery(1042, hvType, hvData);
			while (rs.next()) {
				startTime = rs.getTimestamp("START_TIME");
				endTime = rs.getTimestamp("END_TIME");
				// Stored minutes are turned into milliseconds, the unit checkTask and
				// addTaskToAdminScheduler expect.
				interval = (rs.getInt("INTERVAL") * 60 * 1000);
				// Y/N flag columns: "Y" gives true, any other value or null gives false.
				if (rs.getString("CONSOLIDATE_RTINFO") != null)
					consolidateRuntimeInfo = (rs.getString("CONSOLIDATE_RTINFO").equals("Y")) ? true : false;
				else
					consolidateRuntimeInfo = false;

				consolidateAccessPlan = (ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO")));

				if (rs.getString("CONSOLIDATE_LITERA") != null)
					consolidateLiteralValue = (rs.getString("CONSOLIDATE_LITERA").equals("Y")) ? true : false;
				else
					consolidateLiteralValue = false;
				if (rs.getString("KEEP_STATEMENTS") != null)
					keepStatements = (rs.getString("KEEP_STATEMENTS").equals("Y")) ? true : false;
				else
					keepStatements = false;
				if (rs.getString("START_TRACE") != null)
					startTrace = (rs.getString("START_TRACE").equals("Y")) ? true : false;
				else
					startTrace = false;
				if (rs.getString("STOP_TRACE") != null)
					stopTrace = (rs.getString("STOP_TRACE").equals("Y")) ? true : false;
				else
					stopTrace = false;
				warmUpTime = rs.getInt("WARMUP_TIME");
				// Rebuilt from the abbreviation that setStatus writes.
				status = EventStatusType.getStatus(rs.getString("STATUS"));
				consolidationTime = rs.getTimestamp("CONSOLIDATION_TIME");
				lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				// SCHEDULED_TASKID holds the admin scheduler task id; 0 means no admin task, the
				// value removeAdminTask and cancel write back.
				adminTaskId = rs.getInt("SCHEDULED_TASKID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to refresh task information because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to refresh task information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  refresh task informaiton.");
	}

	public void setLastFireTimestamp(Timestamp lastFireTime) {
		lastFireTimestamp = lastFireTime;
	}

	protected void waitForFire() throws DataAccessException  {
		final String methodName = "waitForFire()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  wait for the time to start.");
		Date nextFireTime = null;
		Date currentTime = null;
		long dif = 0;
		while (true) {
			// next() is evaluated on every pass, so a schedule changed while waiting is picked up
			// at the next one-minute check; null means the task never fires and the loop ends at
			// once.
			nextFireTime = next();
			if (nextFireTime == null) {
				// If next fire time is null, the task will never fire.
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "the next fire time is null.");
				break;
			} else {
				// Current time on the same corrected clock as setAttributes: local time minus
				// TaskManager.getTimeDifference(con).
				currentTime = new Date(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));
				dif = nextFireTime.getTime() - currentTime.getTime();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName, "the current time is " + currentTime + " and the next fire time is " + nextFireTime + " for task " + this.id);
				}
				System.out.println("the current time is " + currentTime + " and the next fire time is " + nextFireTime + " for task " + this.id);

				// Already due: return without sleeping.
				if (dif < 0) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "start the task " + this.id);
					break;
				}

				// More than a minute away: sleep 60000 ms and recompute, so long waits go in
				// one-minute steps; a fire time 150 s ahead sleeps 60 s twice and then the
				// remaining 30 s.
				if (dif > 60000) {
					try {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "wait for 1 minute to check the next fire time again.");
						}
						java.lang.Thread.sleep(60000);
						continue;
					} catch (InterruptedException ie) {
						// An interrupt during the one-minute sleep is only logged; the catch falls
						// through to the next pass of the loop.
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(ie, className, methodName, " fail to wait for the task to fire after sleep 1 minute.");
					}
				} else {
					// Within a minute: sleep the exact remainder and return; an interrupt during
					// this sleep also returns, possibly early.
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "wait for " + dif + " milliseconds to start the task " + this.id);
					try {
						java.lang.Thread.sleep(dif);
					} catch (InterruptedException ie) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(ie, className, methodName, " fail to wait for the task to fire after sleep " + dif);
					}
					break;
				}
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  wait for the time to start.");
	}

	/**
	 * Determine the next time at which the task should fire.
	 * 
	 * 
	 * @return the next time at which the task should fire, If the task
	 *         will not fire again, <code>null</code> will be returned.
	 * @throws DataAccessException
	 */
	abstract Date next() throws DataAccessException;

	/**
	 * Returns a new Timestamp built from the stored millisecond value, so callers cannot change
	 * nextFireTimestamp; null when none is set.
	 */
	public Timestamp getNextFireTime() {
		if (nextFireTimestamp != null) {
			Timestamp nextFire = new Timestamp(nextFireTimestamp.getTime());
			return nextFire;
		} else
			return null;
	}

	/**
	 * Writes the current adminTaskId field, not a parameter, so callers assign the field first;
	 * removeAdminTask, for example, sets it to 0 and then calls this.
	 */
	protected void setAdminTaskId() throws DataAccessException {
		final String methodName = "setAdminTaskId()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set admin task id " + adminTaskId + " to task " + id);
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { new Integer(adminTaskId), new Integer(id) };
		try {
			executor.executeUpdate(2095, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set admin task id for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to set admin task id " + adminTaskId + " to task " + id);
		}
	}

	/**
	 * Cached value, reloaded from SCHEDULED_TASKID by refresh().
	 */
	public int getAdminSchedulerTaskId() {
		return adminTaskId;
	}

	/**
	 * Registers the task with the procedure that StoredProcedureType.OPT_EXECUTE_TASK names in
	 * schema SYSPROC; adminTaskId is set as a side effect, and callers test it for 0 afterwards.
	 */
	protected void scheduleTaskInAdminScheduler(String authid, String password) throws DataAccessException, IllegalTaskScheduleException {
		final String methodName = "scheduleTaskInAdminScheduler(String authid, String password)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + id + " in admin scheduler");
		}

		addTaskToAdminScheduler("SYSPROC", StoredProcedureType.OPT_EXECUTE_TASK.toString(), authid, password);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + id + " in admin scheduler, admin task id " + adminTaskId);
		}
	}

	protected void addTaskToAdminScheduler(String spSchema, String spName, String authid, String password) throws DataAccessException, IllegalTaskScheduleException {
		final String methodName = "addTaskToAdminScheduler(String spSchema, String spName, String authid, String password) ";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to  add task " + id + " into admin scheduler. START/END/INTERVAL/SCHEMA/NAME: " + startTime + "/" + endTime + "/" + interval + "/" + spSchema + "/" + spName);
		}

		// Both authid and password are required; if either is null an IllegalArgumentException is
		// thrown, which the DataAccessException and IllegalTaskScheduleException handlers in the
		// schedule methods do not catch.
		if ((authid != null) && (password != null)) {
			// A non-empty name from WCCConst.getCurrentMember reloads the member list from the
			// GROUP property; getDataSharingMembers switches dataSharing off when that list is
			// empty but never switches it on, so the flag from setAttributes still decides. An
			// empty name switches data sharing off.
			String member = WCCConst.getCurrentMember(con);
			if ((member != null) && (member.length() != 0))
				getDataSharingMembers();
			else
				this.dataSharing = false;
			WCCConst.traceOnly(className, methodName, "This is a data sharing environment: " + this.dataSharing);

			// Explain, consolidate-access-plan, consolidate-literals and monitor tasks get a
			// single admin task even when data sharing; other types get one per member.
			if (this.dataSharing && type != TaskType.EXPLAIN && type != TaskType.CONSOLIDATE_ACCESSPLAN && type != TaskType.CONSOLIDATE_LITERALS && type != TaskType.MONITOR) {
				boolean firstTask = true;

				DataSharingMember ssid = null;
				Iterator ssidIterator = SSIDs.iterator();

				int parentTaskId = 0;
				int childTaskId = 0;
				StringBuffer childTasks = new StringBuffer();
				// The first member gets the main admin task, stored at once through
				// setAdminTaskId; each later member gets a task triggered by the one before it.
				// With three members: main task 41, then 42 triggered by 41, then 43 triggered by
				// 42, giving ADMIN_TASK_IDS "42:43:".
				while (ssidIterator.hasNext()) {
					ssid = (DataSharingMember) ssidIterator.next();

					if (firstTask) {
						firstTask = false;
						adminTaskId = addTaskToAdminScheduler(true, spSchema, spName, authid, password, 0, ssid.getGroupMemberName().trim());
						if (this.adminTaskId != 0) {
							this.setAdminTaskId();
						}
						parentTaskId = this.adminTaskId;
					} else {
						childTaskId = addTaskToAdminScheduler(false, spSchema, spName, authid, password, parentTaskId, ssid.getGroupMemberName().trim());
						parentTaskId = childTaskId;
						childTasks.append(String.valueOf(childTaskId) + ":");
					}
				}
				// Child ids go into the ADMIN_TASK_IDS property so removeAdminTask can find them
				// later; setAdminTaskIds stores the set without the status checks of
				// setProperties.
				if (childTasks.length() > 0) {
					if (this.parameter != null)
						this.parameter.setProperty("ADMIN_TASK_IDS", childTasks.toString());
					setAdminTaskIds();
				}
			} else {
				// A single admin task, bound to the current member name; a blank name is bound as
				// null by the private overload.
				this.adminTaskId = addTaskToAdminScheduler(true, spSchema, spName, authid, password, 0, member);
				if (this.adminTaskId != 0) {
					this.setAdminTaskId();
				}
			}

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace(className, methodName, "succeeds to  add task " + id + " into admin scheduler. Admin task id: " + adminTaskId);
			}
		} else {
			String[] token = { String.valueOf(id) };
			OSCMessage message = new OSCMessage("14010414", token);
			IllegalArgumentException iae = new IllegalArgumentException(message.getEnglishString());

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(iae, className, methodName, "fail to schedule task in admin scheduler.");
			}
			throw iae;
		}
	}

	/**
	 * Makes one admin scheduler call and returns the new admin task id, leaving the adminTaskId
	 * field to the caller. With firstTask true the task is scheduled by start, end and interval;
	 * with false it has no times and runs after triggerTaskId. ssid names the member, and the
	 * local adminTaskId shadows the field.
	 */
	private int addTaskToAdminScheduler(boolean firstTask, String spSchema, String spName, String authid, String password, int triggerTaskId, String ssid) throws DataAccessException, IllegalTaskScheduleException {
		final String methodName = "addTaskToAdminScheduler(boolean firstTask, int triggerTaskId, String ssid)";
		int adminTaskId = 0;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to  add task " + id + " into admin scheduler: " + firstTask + ":" + triggerTaskId + ":" + ssid);
		}

		// check the admt version
		String admtVersion = "OLD";
		// The procedure form comes from the alias's ADMT_VERSION property: missing or "OLD"
		// selects ADMIN_TASK_SCHEDULE with integer task ids, any other value ADMIN_TASK_ADD with
		// task names converted through WCCConst.AdminTaskNameToID and AdminTaskIDToName.
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if ((conProperties.get("ADMT_VERSION") != null)) {
				if (!conProperties.get("ADMT_VERSION").equals("OLD"))
					admtVersion = "NEW";
			}
		}

		CallableStatement callStmt = null;
		if (firstTask) {
			try {
				if (admtVersion.equals("OLD")) {
					// Parameter 18 is both input, bound null, and output: the procedure returns
					// the new task there, as an INTEGER in the OLD form or a VARCHAR name in the
					// other. Parameter 8 stays null because a first task has no trigger.
					callStmt = con.prepareCall("CALL SYSPROC.ADMIN_TASK_SCHEDULE(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					callStmt.setNull(18, Types.INTEGER);
					callStmt.registerOutParameter(18, Types.INTEGER);
					callStmt.setNull(8, Types.INTEGER);
				} else {
					callStmt = con.prepareCall("CALL SYSPROC.ADMIN_TASK_ADD(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					callStmt.setNull(18, Types.VARCHAR);
					callStmt.registerOutParameter(18, Types.VARCHAR);
					callStmt.setNull(8, Types.VARCHAR);
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, "schedule task " + this.id + " with authid " + authid);
				callStmt.setString(1, authid);
				callStmt.setString(2, password);
				if (startTime == null) {
					callStmt.setNull(3, Types.TIMESTAMP);
				} else {
					callStmt.setTimestamp(3, startTime);
				}

				// Parameter 4 is endTime, except for MULTI_TIME_SAMPLE captures, where
				// consolidationTime is used when set; a null endTime binds null for every type.
				if (endTime == null) {
					callStmt.setNull(4, Types.TIMESTAMP);
				} else if (type == TaskType.CAPTURE) {
					if ((CaptureType) subType == CaptureType.MULTI_TIME_SAMPLE) {
						if (consolidationTime != null)
							callStmt.setTimestamp(4, consolidationTime);
						else
							callStmt.setTimestamp(4, endTime);
					} else
						callStmt.setTimestamp(4, endTime);
				} else
					callStmt.setTimestamp(4, endTime);

				// Parameters 5 and 6 depend on interval: a positive interval binds null to 5 and
				// the interval in minutes to 6, e.g. 900000 ms gives 15; an interval of 0 binds 1
				// to 5 and null to 6.
				if (interval > 0)
					callStmt.setNull(5, Types.INTEGER);
				else
					callStmt.setInt(5, 1);

				if (interval == 0)
					callStmt.setNull(6, Types.INTEGER);
				else
					callStmt.setInt(6, (int) (interval / 60 / 1000));

				callStmt.setNull(7, Types.VARCHAR);
				callStmt.setNull(9, Types.CHAR);
				callStmt.setNull(10, Types.INTEGER);
				// A null or blank member name is bound as null; otherwise the name is passed as
				// given.
				if (ssid == null || ssid.trim().length() == 0)
					callStmt.setNull(11, Types.VARCHAR);
				else
					callStmt.setString(11, ssid);
				callStmt.setString(12, spSchema);
				callStmt.setString(13, spName);
				// Parameter 14 is a query whose single value is the task id, e.g. id 42 gives
				// "SELECT 42 FROM SYSIBM.SYSDUMMY1"; it is the only place the call carries the
				// task id.
				callStmt.setString(14, "SELECT " + String.valueOf(this.id) + " FROM SYSIBM.SYSDUMMY1");
				callStmt.setNull(15, Types.VARCHAR);
				callStmt.setNull(16, Types.VARCHAR);
				callStmt.setNull(17, Types.VARCHAR);
				callStmt.setString(19, "WCC SCHEDULED TASK");
				callStmt.registerOutParameter(20, Types.INTEGER);
				callStmt.registerOutParameter(21, Types.VARCHAR);

				callStmt.execute();
				// Parameter 20 is the return code and 21 its message; any non-zero code becomes
				// IllegalTaskScheduleException carrying the message, and no task id is read in
				// that case.
				int rc = callStmt.getInt(20);
				String message = callStmt.getString(21);

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName, "The admin scheduler task id is " + this.adminTaskId + ". The return code is " + rc + " return message is " + message);
				}
				if (rc != 0) {
					String[] token = { message };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010415", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule task in Admin Scheduler.");
					throw itse;
				}
				// The OLD form returns the id directly; the other returns a name that is converted
				// to an id.
				if (admtVersion.equals("OLD"))
					adminTaskId = callStmt.getInt(18);
				else {
					String adminTaskName = callStmt.getString(18);
					adminTaskId = WCCConst.AdminTaskNameToID(adminTaskName);
				}
			} catch (SQLException sqle) {
				// For SQL error code -443 the driver message is also saved as the task's ERROR
				// property through setError, which itself writes to the database, before the
				// SQLException is wrapped.
				if (sqle.getErrorCode() == -443)
					this.setError(sqle.getMessage());
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to add admin task for task " + this.id);
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			} finally {
				if (callStmt != null) {
					try {
						callStmt.close();
					} catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to close the callable statement");
					}
				}
			}
		} else {
			// A chained task binds null to schedule parameters 3 to 7 and names its trigger in
			// parameter 8, as an integer id in the OLD form or as a name otherwise; the member in
			// parameter 11 is bound as given.
			try {
				if (admtVersion.equals("OLD")) {
					callStmt = con.prepareCall("CALL SYSPROC.ADMIN_TASK_SCHEDULE(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					callStmt.setNull(18, Types.INTEGER);
					callStmt.registerOutParameter(18, Types.INTEGER);
				} else {
					callStmt = con.prepareCall("CALL SYSPROC.ADMIN_TASK_ADD(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					callStmt.setNull(18, Types.VARCHAR);
					callStmt.registerOutParameter(18, Types.VARCHAR);
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, "schedule task " + this.id + " with authid " + authid);
				callStmt.setString(1, authid);
				callStmt.setString(2, password);
				callStmt.setNull(3, Types.TIMESTAMP);
				callStmt.setNull(4, Types.TIMESTAMP);
				callStmt.setNull(5, Types.INTEGER);
				callStmt.setNull(6, Types.INTEGER);
				callStmt.setNull(7, Types.VARCHAR);
				if (admtVersion.equals("OLD"))
					callStmt.setInt(8, triggerTaskId);
				else {
					String triggerTaskName = WCCConst.AdminTaskIDToName(triggerTaskId);
					callStmt.setString(8, triggerTaskName);
				}
				callStmt.setNull(9, Types.CHAR);
				callStmt.setNull(10, Types.INTEGER);
				callStmt.setString(11, ssid);
				callStmt.setString(12, spSchema);
				callStmt.setString(13, spName);
				callStmt.setString(14, "SELECT " + String.valueOf(this.id) + " FROM SYSIBM.SYSDUMMY1");
				callStmt.setNull(15, Types.VARCHAR);
				callStmt.setNull(16, Types.VARCHAR);
				callStmt.setNull(17, Types.VARCHAR);
				callStmt.setString(19, "WCC SCHEDULED TASK");
				callStmt.registerOutParameter(20, Types.INTEGER);
				callStmt.registerOutParameter(21, Types.VARCHAR);

				callStmt.execute();
				int rc = callStmt.getInt(20);
				String message = callStmt.getString(21);

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName, "The admin scheduler task id is " + this.adminTaskId + ". The return code is " + rc + " return message is " + message);
				}
				if (rc != 0) {
					String[] token = { message };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010415", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule task in Admin Scheduler.");
					throw itse;
				}
				if (admtVersion.equals("OLD"))
					adminTaskId = callStmt.getInt(18);
				else {
					String adminTaskName = callStmt.getString(18);
					adminTaskId = WCCConst.AdminTaskNameToID(adminTaskName);
				}
			} catch (SQLException sqle) {
				if (sqle.getErrorCode() == -443)
					this.setError(sqle.getMessage());
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to add admin task for task " + this.id);
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			} finally {
				if (callStmt != null) {
					try {
						callStmt.close();
					} catch (SQLException sqle) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to close the callable statement");
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to  add task " + id + " into admin scheduler. Admin task id: " + adminTaskId + ":" + firstTask + ":" + triggerTaskId + ":" + ssid);
		}
		return adminTaskId;
	}

	/**
	 * Stores the current parameter set as the task's blob through the same statement as
	 * setProperties, but without type, privilege or status checks, so it can run in the middle of
	 * scheduling.
	 */
	private void setAdminTaskIds() throws DataAccessException {
		final String methodName = "setAdminTaskIds(Properties parameter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set properties of task " + id);

		try {
			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			this.parameter.store(propOutStream, null);

			ParaType[] hvType = { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = { OSCLobFactory.createBlob(propOutStream.toByteArray()), new Integer(id) };
			executor.executeUpdate(2068, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set properties for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to set properties for task " + id + " because of io error");
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to set properties of task " + this.id);
	}

	public void removeAdminTask() throws DataAccessException {
		final String methodName = "cancelAdminTask()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  remove task " + id + " admin task " + adminTaskId + " in admin scheduler");
		// Nothing to remove without an admin task; the stored row is left untouched.
		if (adminTaskId == 0)
			return;
		// Reload properties so ADMIN_TASK_IDS reflects what scheduling stored, then remove child
		// tasks from last to first, then the main task. "42:43:" splits into 42 and 43, since
		// split drops the trailing empty field, so 43, then 42, then the main id are removed.
		getProperties();
		String childTasks = null;
		String[] childTaskIds = null;
		int childTaskNumber = 0;
		if (this.parameter != null) {
			childTasks = this.parameter.getProperty("ADMIN_TASK_IDS");
		}
		if (childTasks != null) {
			childTaskIds = childTasks.split(":");
			childTaskNumber = childTaskIds.length;
		}
		int childTaskId = 0;
		if (childTaskNumber > 0) {
			for (int i = childTaskNumber - 1; i >= 0; i--) {
				if (childTaskIds[i] != null && childTaskIds[i].trim().length() > 0) {
					childTaskId = Integer.valueOf(childTaskIds[i]);
					removeAdminTask(childTaskId);
				}
			}
		}
		removeAdminTask(adminTaskId);
		// Clear and persist the id so refresh() and cancel see no admin task; if any removal
		// throws first, the id stays set in memory and in the row.
		adminTaskId = 0;
		this.setAdminTaskId();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to  remove task " + id + " admin task " + this.adminTaskId + " in admin scheduler");
		}
	}

	/**
	 * One ADMIN_TASK_REMOVE call per id, bound as an integer in the OLD form or converted to a
	 * name otherwise.
	 */
	private void removeAdminTask(int adminTaskId) throws DataAccessException {
		final String methodName = "removeAdminTask(int adminTaskId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  remove task " + id + " admin task " + adminTaskId + " in admin scheduler");

		// check the admt version
		String admtVersion = "OLD";
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if ((conProperties.get("ADMT_VERSION") != null)) {
				if (!conProperties.get("ADMT_VERSION").equals("OLD"))
					admtVersion = "NEW";
			}
		}

		CallableStatement callStmt = null;
		try {
			callStmt = con.prepareCall("CALL SYSPROC.ADMIN_TASK_REMOVE(?, ?, ?)");
			if (admtVersion.equals("OLD"))
				callStmt.setInt(1, adminTaskId);
			else {
				String adminTaskName = WCCConst.AdminTaskIDToName(adminTaskId);
				callStmt.setString(1, adminTaskName);
			}
			callStmt.registerOutParameter(2, Types.INTEGER);
			callStmt.registerOutParameter(3, Types.VARCHAR);

			callStmt.execute();
			// The return code and message are only logged, so a non-zero code raises no error;
			// only an SQLException does.
			int rc = callStmt.getInt(2);
			String message = callStmt.getString(3);

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace(className, methodName, "the admin scheduler task " + adminTaskId + " is removed. The return code is " + rc + " The message is " + message);
			}
		} catch (SQLException sqle) {
			if (sqle.getErrorCode() == -443)
				this.setError(sqle.getMessage());
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to remove admin task " + adminTaskId);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException sqle) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to close the callable statement");
				}
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  remove task " + id + " admin task " + adminTaskId + " in admin scheduler");
	}

	/**
	 * Blocks until prevTask reports isFinished, polling every 2 seconds; with no previous task it
	 * returns at once, and an interrupt is traced and polling goes on.
	 */
	public void run() {
		if(this.prevTask!=null){
			while(!this.prevTask.isFinished()){
				try {
					Thread.sleep(2*1000);
				} catch (InterruptedException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(e, className, "Run", "fail waiting prev task finish.");
				} 
			}
		}
	}

	protected void runWithStoredProcedure() {
		final String methodName = "runWithStoredProcedure()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to run task " + id + " with stored procedure");

		// A task with a start time waits for it first; a DataAccessException while waiting is
		// collected in exceptions and the run continues.
		if (startTime != null) {
			try {
				waitForFire();
			} catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName, " fail to refresh task definition before starting sampling. ");
				exceptions.add(dae);
			}
		}
		try {
			// if cancelled or cancelling, just add event not need to call Stored procedure
			if ((getStatus() != EventStatusType.CANCELLED) && (getStatus() != EventStatusType.CANCELLING)) {
				// getStatus() reloads the row, so a cancel made while waiting is seen here; the
				// condition reads the status twice.
				executeStoredProcedure(con); 
			} else {
				// A cancelled explain or consolidation task still records an event, then releases
				// its workload's connection and drops the workload from WorkloadFactory; other
				// cancelled types do nothing here.
				Timestamp actualStartTime = WCCConst.getCurrentTimestamp(con);
				if ((type == TaskType.EXPLAIN)) {
					addTaskEvent(actualStartTime, EventType.EXPLAIN, "Explain workload " + ((WorkloadImpl) object).getName());
					ConnectionFactory.releaseConnection(((WorkloadImpl) object).getConnection());
					WorkloadFactory.drop(((WorkloadImpl) object));
				} else if (type == TaskType.CONSOLIDATE_ACCESSPLAN || type == TaskType.CONSOLIDATE_LITERALS) {
					addTaskEvent(actualStartTime, EventType.CONSOLIDATE_ACCESSPLAN, "Consolidate access plan for source " + ((SourceImpl) object).getName());
					ConnectionFactory.releaseConnection(((SourceImpl) object).getWorkload().getConnection());
					WorkloadFactory.drop(((SourceImpl) object).getWorkload());
				}
			}
		} catch (DSOEException ose) {
			// Errors are collected rather than thrown, so this method never passes a DSOEException
			// on; callers read them with getExceptions().
			exceptions.add(ose);
		}

		// cleanUp runs only for tasks that had a start time, matching the waitForFire call above.
		if (startTime != null) {
			cleanUp();
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to run task " + id + " with stored procedure");
	}

	/*
	 * Calls SYSPROC.OPT_EXECUTE_TASK for this task on a cloned connection,
	 * which is released when the call is done. The given connection stays
	 * open.
	 */
	public void executeStoredProcedure(Connection con) throws DataAccessException {
		final String methodName = "executeStoredProcedure()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to call stored procedure SYSPROC.OPT_EXECUTE_TASK");
		Connection connSP = null;
		try {
			 // A clone of the given connection carries the call, so con itself is not used for it;
			 // the clone and its executor are released in finally whether or not the call
			 // succeeds.
			 connSP = ConnectionFactory.cloneConnection(con);
		} catch (ConnectionFailException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "failed to clone connection.");
			throw new DataAccessException(e, new OSCMessage("14010101"));
		}
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connSP);
		executor.setSQLStatement("CALL SYSPROC.OPT_EXECUTE_TASK(?)");
		ParaType[] inType = { ParaType.INTEGER };
		Object[] inData = { new Integer(id) };

		try {
			// Only the task id goes in and no output is registered; any exception other than the
			// two data-access ones is also wrapped, after its stack trace is printed.
			executor.executeStoredProc(inType, inData, null, null);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to run stored procedure to execute task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (Exception exp) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(exp, className, methodName, "fail to run stored procedure to execute task " + id);
			exp.printStackTrace();
			throw new DataAccessException(exp, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
			ConnectionFactory.releaseConnection(connSP);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to call stored procedure SYSPROC.OPT_EXECUTE_TASK");
	}

	/**
	 * Called by runWithStoredProcedure when a task that had a start time ends its run.
	 */
	abstract protected void cleanUp();

	/**
	 * Cancels the task. A fresh or scheduled task in the admin scheduler is
	 * set to cancelled and its admin scheduler task is removed; a running task
	 * is set to cancelling.
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Task#cancel()
	 */
	public void cancel() throws DataAccessException, InSufficientPrivilegeException {
		final String methodName = "cancel()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to cancel task: " + this.id);
		WorkloadImpl workload = null;

		// Explain, analyze and compare tasks are defined on a workload; all others reach theirs
		// through a source.
		if ((TaskType.EXPLAIN == type) || (TaskType.ANALYZE == type) || (TaskType.COMPARE == type))
			workload = (WorkloadImpl) object;
		else
			workload = ((SourceImpl) object).getWorkload();
		// ANALYZE tasks skip the workload privilege check; all other types need update privilege
		// on the workload.
		if(type!=TaskType.ANALYZE){
			if (!workload.checkUpdatePrivilege()) {
				String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
				InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
				throw ispe;
			}
		}

		// With an admin task, the stored status decides: FRESH or SCHEDULED tasks become CANCELLED
		// at once, lose their admin tasks and get a closing event; a task in any other active
		// state becomes CANCELLING.
		if (this.adminTaskId != 0) {
			refresh();

			if ((status == EventStatusType.FRESH) || (status == EventStatusType.SCHEDULED)) {
				// CANCELLED is written before the admin tasks are removed, so a failed removal
				// leaves the task already cancelled with its admin id still set.
				setStatus(EventStatusType.CANCELLED, true);
				removeAdminTask();
				
				Timestamp actualStartTime = WCCConst.getCurrentTimestamp(con);
				EventType eventType = null;
				String desc = null;
				if ((TaskType.EXPLAIN == type)) {
					eventType = EventType.EXPLAIN;
					desc = "Explain workload " + ((Workload) object).getName();
				} else if (TaskType.ANALYZE == type) {
					eventType = EventType.ANALYZE;
					desc = "Analyze Workload " + ((Workload) object).getName();
				} 
				else if (TaskType.CONSOLIDATE_ACCESSPLAN == type) {
					eventType = EventType.CONSOLIDATE_ACCESSPLAN;
					desc = "Consolidate access plan for source " + ((Source) object).getName();
				} else if (TaskType.CONSOLIDATE_LITERALS == type) {
					eventType = EventType.CONSOLIDATE_LITERALS;
					desc = "Consolidate literals in source " + ((Source) object).getName();
				}
				// Capture, monitor, snapshot, compare and any other type without a matching branch
				// get no event here, since eventType stays null.
				if(eventType!=null){
					addTaskEvent(actualStartTime, eventType, desc);
				}
			} else if ((status != EventStatusType.FINISHED) 
				 && (status != EventStatusType.ABEND)
				 && (status != EventStatusType.CANCELLED) 
				 && (status != EventStatusType.CANCELLING)) {
				// mark the running task as cancelling
				setStatus(EventStatusType.CANCELLING, true);
			}
			// Whichever branch ran, the admin task id is cleared and persisted, so later calls see
			// no admin task for this task.
			adminTaskId = 0;
			this.setAdminTaskId();
		} else {
			// task without admin scheduler task: mark it as cancelling
			setStatus(EventStatusType.CANCELLING, true);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to cancel task: " + this.id);
	}

	protected void addTaskEvent(Timestamp startTime, EventType eventType, String eventDescription) {
		final String methodName = "addTaskEvent(Timestamp startTime, EventType eventType,"
				+ "\tEventStatusType eventStatus, String eventDescription)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  add a " + eventType.toString() + " event for task " + this.id);

		try {
			// The event's stop time is taken now, from WCCConst.getCurrentTimestamp on the task
			// connection.
			Timestamp stopTime = WCCConst.getCurrentTimestamp(con);
			// Refresh, then turn a pending CANCELLING into CANCELLED, so the event is recorded
			// with the final status.
			refresh();
			if (status == EventStatusType.CANCELLING) {
				setStatus(EventStatusType.CANCELLED, true);
			}

			// Explain and analyze events go to the workload object with source id 0; all others go
			// to the source's workload with the source id, and capture tasks also update the
			// source's new-statement number as of the stop time.
			if ((EventType.EXPLAIN != eventType) && (EventType.ANALYZE != eventType)) {
				((SourceImpl) object).getWorkload().addEvent(startTime, stopTime, eventType, eventDescription, ((SourceImpl) object).getId(), id, status);
				if (type == TaskType.CAPTURE)
					((SourceImpl) object).setNewStatementNumber(stopTime);
			} else
				((WorkloadImpl) object).addEvent(startTime, stopTime, eventType, eventDescription, 0, id, status);
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, eventDescription + " finished at: " + stopTime + " event status is " + status.toString());
		} catch (DataAccessException dae) {
			// Failures are traced and swallowed, so recording an event never stops the caller.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to add a " + eventType.toString() + " event for task " + this.id + " because of JDBC error.");
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  add a " + eventType.toString() + " event for task " + this.id);
	}

	/**
	 * Cancels the timer task while holding lock; with no timer task it does nothing.
	 */
	public void cancelTimerTask() {
		final String methodName = "cancelTimerTask()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to cancel the timer task: " + this.id);

		synchronized (lock) {
			if (timerTask != null)
				timerTask.cancel();
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to cancel the timer task " + this.id);
	}

	/**
	 * Get the error message stored for the task.
	 * 
	 * @return the error message of the task. Return null if there is no error.
	 * @throws DataAccessException
	 */
	public String getError() throws DataAccessException {
		final String methodName = "";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve task error");
		// Reloads the properties and returns the ERROR value, or null when the key is absent.
		String error = null;
		this.getProperties();

		if ((parameter != null) && (parameter.containsKey("ERROR")))
			error = parameter.getProperty("ERROR");
		if (error == null) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, "there is no error found for the task");
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve task error");
		return error;
	}

	public void setError(String message) throws DataAccessException {
		final String methodName = "setError(String message)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set the error for task " + this.id + " " + message);

		// Reload the stored properties first so ERROR is added to the current set rather than a
		// stale one, then write the whole set back; a null message makes setProperty throw
		// NullPointerException.
		this.getProperties();
		if (parameter == null)
			parameter = new Properties();

		parameter.setProperty("ERROR", message);

		try {

			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			parameter.store(propOutStream, null);

			ParaType[] hvType = { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = { OSCLobFactory.createBlob(propOutStream.toByteArray()), new Integer(id) };
			executor.executeUpdate(2068, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set properties for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to set properties for task " + id + " because of io error");
			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set the error for task " + this.id);
	}

	/**
	 * Get exceptions thrown in the execution of the task.
	 * 
	 * @return exceptions thrown in the execution of the task.
	 */
	public List getExceptions() {
		// The live list filled by runWithStoredProcedure; reset() clears it.
		return exceptions;
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.Task#recover()
	 */
	public void recover() throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		// Refused for every type in this class; a subclass that supports recover overrides it.
		String[] token = { "RECOVER", type.toString() };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		throw itse;
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.Task#restart()
	 */
	public void restart() throws IllegalTaskScheduleException, InSufficientPrivilegeException, DataAccessException {
		// Refused for every type in this class; a subclass that supports restart overrides it.
		String[] token = { "RESTART", type.toString() };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		throw itse;
	}

	/**
	 * Snapshot workloads cannot be set for this task type.
	 * 
	 * @param workloadNames
	 *            the list of workloads used to snapshot
	 * @throws IllegalTaskScheduleException
	 *             always, the task type does not support snapshot workloads.
	 */

	public void setSnapshotWorkloads(List workloadNames) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		// Refused for every type in this class; the token names the task type.
		String[] token = { "SNAPSHOT WORKLOADS", type.toString() };
		IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));
		throw itse;
	}

	/**
	 * Schedule the task in the client task manager.
	 * 
	 * @throws IllegalTaskScheduleException                          thrown when the task has already been scheduled or the start time has passed.
	 * @throws InSufficientPrivilegeException                          thrown when the user doesn't have the required privilege
	 */
	public void scheduleInClient() throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "scheduleInClient()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);

		WorkloadImpl workload = null;

		// Explain, analyze and compare tasks hold their workload; other types reach it through
		// their source.
		if ((TaskType.EXPLAIN != type) && (TaskType.ANALYZE != type)&& (TaskType.COMPARE != type)) 
			workload = ((SourceImpl) object).getWorkload();
		else
			workload = (WorkloadImpl) object;

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();
		// Scheduling is allowed only from FRESH, CANCELLED, ABEND or FINISHED, so a finished task
		// can be scheduled again but a SCHEDULED or running one cannot.
		if ((status != EventStatusType.FRESH) && (status != EventStatusType.CANCELLED) && (status != EventStatusType.ABEND) && (status != EventStatusType.FINISHED)) {
			String[] token = { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been " + status.toString());
			throw itse;
		}

		// A start time earlier than the corrected current time is refused; a null start time
		// passes.
		if (startTime != null) {
			Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));

			if (startTime.before(currentTimestamp)) {
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(itse, className, methodName, "the start time is before the current time.");
				throw itse;
			}
		}

		// The status is written before the task is handed to TaskManager with the current local
		// time.
		setStatus(EventStatusType.SCHEDULED, true);
		TaskManager.schedule(this, Calendar.getInstance().getTime());
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
	}

	public void scheduleInAdminScheduler(String authid, String password) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "schedule()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);

		WorkloadImpl workload = null;

		// Explain, analyze and compare tasks are read as workloads.
		if ((TaskType.EXPLAIN != type) && (TaskType.ANALYZE != type) && (TaskType.COMPARE != type)) 
			workload = ((SourceImpl) object).getWorkload();
		else 
			workload = (WorkloadImpl) object;

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();
		if ((status != EventStatusType.FRESH) && (status != EventStatusType.CANCELLED) && (status != EventStatusType.ABEND) && (status != EventStatusType.FINISHED)) {
			String[] token = { "SCHEDULE", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been " + status.toString());
			throw itse;
		}

		// Uses the admin scheduler only when the alias has ADMIN_SCHEDULER_ENABLED set to Y;
		// otherwise, and for ANALYZE tasks, this method refuses instead of falling back to the
		// client scheduler.
		boolean adminEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

		if (conProperties != null && (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null)) {
			if (conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
				adminEnabled = true;
		}

		if (adminEnabled && this.type != TaskType.ANALYZE) {

			// The start time is checked only on the admin path, after the scheduler is known to be
			// enabled.
			if (startTime != null) {
				Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));

				if (startTime.before(currentTimestamp)) {
					String[] token = { String.valueOf(startTime) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse, className, methodName, "the start time is before the current time.");
					throw itse;
				}
			}
			try {
				// SCHEDULED is written and adminTaskId zeroed before registering, so a 0
				// afterwards means nothing was registered; that case and any failure mark the task
				// ABEND.
				setStatus(EventStatusType.SCHEDULED, true);
				this.adminTaskId = 0;
				this.scheduleTaskInAdminScheduler(authid, password);
				if (this.adminTaskId == 0) {
					this.setStatus(EventStatusType.ABEND, true);
					String[] token = { String.valueOf(id) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010413", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule the admin scheduler task");
					throw itse;
				} else {
					// Persist the id; addTaskToAdminScheduler has already written it on its own
					// paths, so this repeats the write.
					this.setAdminTaskId();
				}
			} catch (IllegalTaskScheduleException itse) {
				this.setStatus(EventStatusType.ABEND, true);
				throw itse;
			} catch (DataAccessException dae) {
				this.setStatus(EventStatusType.ABEND, true);
				String[] token = { String.valueOf(id) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae, new OSCMessage("14010413", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule the admin scheduler task");
				throw itse;
			} finally {
				// Whatever the outcome, the task connection is handed back to ConnectionFactory
				// here.
				ConnectionFactory.releaseConnection(con);
			}

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
		} else {
			// Admin scheduler disabled, or an ANALYZE task: refused with no status change.
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010413"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, "admin scheduler is not set up.");
			throw itse;
		}
	}

	/**
	 * Schedule the task. A one-time capture without start time runs at once;
	 * otherwise the task is added to the admin scheduler when it is enabled,
	 * or else scheduled in the client task manager or run at once.
	 * 
	 * @throws IllegalTaskScheduleException                          thrown when the task has already been scheduled, the start time has passed or the admin scheduler task cannot be added.
	 * @throws InSufficientPrivilegeException                          thrown when the user doesn't have the required privilege
	 */
	public void schedule(String authid, String password) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "schedule()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + this.id);

		WorkloadImpl workload = null;
		if ((TaskType.EXPLAIN != type) && (TaskType.ANALYZE != type) && (TaskType.COMPARE != type))
			workload = ((SourceImpl) object).getWorkload();
		else
			workload = (WorkloadImpl) object;

		if (!workload.checkUpdatePrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(), workload.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		refresh();
		if ((status != EventStatusType.FRESH) && (status != EventStatusType.CANCELLED) && (status != EventStatusType.ABEND) && (status != EventStatusType.FINISHED)) {
			String[] token = { "schedule", status.toString() };
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, "the task has been " + status.toString());
			throw itse;
		}

		if (startTime != null) {
			Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));
			if (startTime.before(currentTimestamp)) {
				String[] token = { String.valueOf(startTime) };
				IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010402", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(itse, className, methodName, "the start time is before the current time.");
				throw itse;
			}
		}

		// SCHEDULED is stored before choosing how to run the task.
		this.setStatus(EventStatusType.SCHEDULED, true);
		// A one-time capture without a start time starts at once on a new thread, even when the
		// admin scheduler is enabled.
		if (this.type == TaskType.CAPTURE && this.subType == CaptureType.ONE_TIME && this.startTime == null) {
			Thread thread = new Thread(this);
			thread.start();
		} else {
			boolean adminEnabled = false;
			String alias = WCCConst.getDBAlias(con);
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			if (conProperties != null && (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null)) {
				if (conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
					adminEnabled = true;
			}

			// Admin scheduler path for every type but ANALYZE when enabled; a zero id or any
			// failure marks the task ABEND and is reported as IllegalTaskScheduleException.
			if (adminEnabled && this.type != TaskType.ANALYZE) {
				try {
					this.scheduleTaskInAdminScheduler(authid, password);
					if (this.adminTaskId == 0) {
						this.setStatus(EventStatusType.ABEND, true);
						String[] token = { String.valueOf(id) };
						IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010413", token));
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule the admin scheduler task");
						throw itse;
					} else {
						this.setAdminTaskId();
					}
				} catch (IllegalTaskScheduleException itse) {
					this.setStatus(EventStatusType.ABEND, true);
					throw itse;
				} catch (DataAccessException dae) {
					this.setStatus(EventStatusType.ABEND, true);
					String[] token = { String.valueOf(id) };
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(dae, new OSCMessage("14010413", token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse, className, methodName, "fail to schedule the admin scheduler task");
					throw itse;
				} finally {
					// The task connection is handed back to ConnectionFactory on this path whether
					// or not registration succeeded.
					ConnectionFactory.releaseConnection(con);
				}
			} else {
				// Without the admin scheduler, a task with a start time goes to TaskManager and
				// one without starts now on its own thread.
				if (startTime != null) {
					TaskManager.schedule(this, Calendar.getInstance().getTime());
				} else {
					Thread thread = new Thread(this);
					thread.start();
				}
			}

		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + this.id);
	}

	/**
	 * Null and duplicate listeners are accepted; null entries are skipped when notifying, and one
	 * added twice is called twice.
	 */
	public void addStatusChangedListener(ITaskStatusChangedListener statusChangedListener) {
		this.statusChangedListeners.add(statusChangedListener);
	}

	/**
	 * Clears the object for reuse: id, schedule, option, status and connection fields return to
	 * their initial values, collections are emptied in place and the executor is handed back to
	 * SQLExecutorFactory. The listener list and prevTask are left as they are.
	 */
	public void reset() {
		id = 0;
		adminTaskId = 0;
		timerTask = null;
		object = null;
		type = null;
		lastUpdateTs = null;
		creator = null;
		startTime = null;
		endTime = null;
		interval = 0;
		subType = null;
		consolidationTime = null;
		consolidateRuntimeInfo = false;
		consolidateAccessPlan = null;
		consolidateLiteralValue = false;
		keepStatements = false;
		startTrace = false;
		stopTrace = false;
		warmUpTime = 0;
		parameter.clear();
		nextFireTimestamp = null;
		lastFireTimestamp = null;
		con = null;
		status = null;
		error = null;
		exceptions.clear();
		if (SSIDs != null)
			SSIDs.clear();
		gotFromListTask = false;
		SQLExecutorFactory.releaseSQLExecutor(this.executor);
	}

	/**
	 * Sets the gotFromListTask flag, which reset() clears.
	 */
	public void setGotFromListTask(boolean gotIt) {
		final String methodName = "setGotFromListTask(boolean gotFromListTask)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set task to be gotten from list task: " + this.id);
		gotFromListTask = gotIt;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to set task to be gotten from list task: " + this.id);
	}

	/**
	 * Get data sharing members on which the task will run, read from the
	 * GROUP property of the task.
	 * 
	 * @return data sharing members on which the task will run; empty if none
	 *         is set.
	 * @throws DataAccessException
	 */
	public List getDataSharingMembers() throws DataAccessException {
		final String methodName = "getSSIDs()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the SSIDs of task " + this.id);

		List SSIDs = new ArrayList();

		this.getProperties();

		// GROUP holds members separated by ";", each as five ":"-separated fields: group, member,
		// host, location and port. "G1:M1:host1:LOC1:5021;G1:M2:host2:LOC1:5021" yields two
		// members; an entry with another field count is skipped, and a non-numeric port throws
		// NumberFormatException.
		String groupInfo = parameter.getProperty("GROUP");
		if (groupInfo != null) {
			String[] membersInfo = groupInfo.split(";");
			String[] memberInfo = null;
			DataSharingMember ssid = null;
			for (int i = 0; i < membersInfo.length; i++) {
				if (membersInfo[i] != null) {
					memberInfo = membersInfo[i].split(":");
					if (memberInfo.length == 5) {
						ssid = new DataSharingMember(memberInfo[0], memberInfo[1], memberInfo[2], memberInfo[3], Integer.valueOf(memberInfo[4]));
						SSIDs.add(ssid);
					}
				}
			}
		}

		// The parsed list replaces SSIDs; an empty result switches dataSharing off, but a
		// non-empty one does not switch it on.
		this.SSIDs = SSIDs;
		if (this.SSIDs.isEmpty())
			this.dataSharing = false;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to get the SSIDs of task " + this.id);
		return SSIDs;
	}

	/**
	 * Set data sharing members in which the task needs to run. Only capture,
	 * monitor and snapshot tasks support it.
	 * 
	 * @param SSIDs
	 *            data sharing members in which the task will run.
	 * @throws IllegalTaskScheduleException
	 *             thrown when the task type does not support it.
	 * @throws InSufficientPrivilegeException
	 *             thrown when the user doesn't have the required privilege
	 */

	public void setDataSharingMembers(List SSIDs) throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		final String methodName = "setSSIDs(List SSIDs)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to change the SSIDs of task " + this.id);

		// Only capture, monitor and snapshot tasks carry member lists.
		if ((type != TaskType.CAPTURE) && (type != TaskType.MONITOR) && (type != TaskType.SNAPSHOT)) {
			String[] token = new String[2];
			token[0] = "SSID";
			token[1] = type.toString();
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010408", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, "succeeds to change the SSIDs of task " + this.id);
			throw itse;
		}
		// Members are written in the same five-field, ";"-separated form getDataSharingMembers
		// parses, after reloading the stored properties so their other keys are kept.
		if ((SSIDs != null) && (!SSIDs.isEmpty())) {

			this.getProperties();

			Iterator ssidIterator = SSIDs.iterator();
			DataSharingMember ssid = null;
			boolean first = true;
			StringBuffer groupInfo = new StringBuffer();
			while (ssidIterator.hasNext()) {
				if (first)
					first = false;
				else
					groupInfo.append(";");
				ssid = (DataSharingMember) ssidIterator.next();
				groupInfo.append(ssid.getGroupName()).append(":").append(ssid.getGroupMemberName()).append(":").append(ssid.getHostname()).append(":").append(ssid.getLocationName()).append(":").append(ssid.getPort());
			}

			if (groupInfo.length() > 0) {
				parameter.setProperty("GROUP", groupInfo.toString());
				// setProperties applies its own privilege and status checks, so the GROUP change
				// is refused for a running or finished task.
				setProperties(parameter);

				// The stored next-task count is the member count minus one, e.g. three members
				// store 2, matching the chained tasks addTaskToAdminScheduler creates after the
				// first member.
				setNextTask(SSIDs.size() - 1);

				this.SSIDs = SSIDs;
				if (this.SSIDs.isEmpty())
					this.dataSharing = false;
			}

			if (!WCCConst.isLogEnabled() && !WCCConst.isTraceEnabled())
				return;
			WCCConst.exitLogTrace(className, methodName, "succeeds to change the SSIDs of task " + this.id);
		} else {
			// A null or empty list only clears the in-memory members and the data sharing flag;
			// the stored GROUP property is left as it was.
			if ((SSIDs == null) || (SSIDs.isEmpty())) {
				this.SSIDs = SSIDs;
				if (this.SSIDs == null || this.SSIDs.isEmpty())
					this.dataSharing = false;
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, "succeeds to change the SSIDs of task " + this.id);
		}
	}

	/**
	 * Writes the given count for the task id with no type, privilege or status check.
	 */
	public void setNextTask(int nextTask) throws DataAccessException {
		final String methodName = "setNextTask(int nextTask)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to change the next number of tasks of task " + this.id + " to " + nextTask);

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { new Integer(nextTask), new Integer(id) };
		try {
			executor.executeUpdate(2101, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set next task for task " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "starts to change the next number of tasks of task " + this.id + " to " + nextTask);
	}

	/**
	 * Bound as the task id in every query and update here; 0 after reset().
	 */
	protected int id = 0;
	/**
	 * Cancelled under lock by cancelTimerTask; reset() drops the reference without cancelling it.
	 */
	protected WCCTimerTask timerTask;
	/**
	 * Monitor held while timerTask is cancelled.
	 */
	final Object lock = new Object();
	/**
	 * A WorkloadImpl or a SourceImpl depending on the task type; most methods cast it without
	 * checking.
	 */
	protected Object object = null;
	protected TaskType type = null;
	protected Timestamp lastUpdateTs = null;
	protected String creator = null;
	/**
	 * Scheduled start; when null, runWithStoredProcedure skips both waitForFire and cleanUp.
	 */
	protected Timestamp startTime = null;
	protected Timestamp endTime = null;
	protected Timestamp actualStartTS;
	protected Timestamp actualEndTS;
	/**
	 * Sampling interval in milliseconds, while the stored column and the public getter and setter
	 * use minutes.
	 */
	protected long interval = 0;
	/**
	 * A CaptureType, an ExplainType or null, compared by identity with the constants.
	 */
	protected Object subType = null;
	protected boolean consolidateRuntimeInfo = false;
	protected ConsolidateAccessPlan consolidateAccessPlan = null;
	protected boolean consolidateLiteralValue = false;
	protected boolean keepStatements = false;
	/**
	 * For multi-time sample captures this is passed to the admin scheduler as the end time when
	 * set.
	 */
	protected Timestamp consolidationTime = null;
	protected boolean startTrace = false;
	protected boolean stopTrace = false;
	protected int warmUpTime = 0;
	/**
	 * Set to startTime by setAttributes and copied out by getNextFireTime.
	 */
	protected Date nextFireTimestamp = null;
	protected Timestamp lastFireTimestamp = null;
	/**
	 * Task connection used by every query; setTaskConnection changes it without rebuilding the
	 * executor.
	 */
	protected Connection con = null;
	/**
	 * Cached status, kept in step with the row by refresh() and setStatus.
	 */
	protected EventStatusType status = null;
	/**
	 * Property set mirrored into the CONFIG blob; keys used here include ERROR, GROUP,
	 * ADMIN_TASK_IDS, PROCESSOR_NAME and ENABLE_SWTICH_SQLID.
	 */
	protected Properties parameter = new Properties();
	protected String error = null;
	/**
	 * Errors collected during a run instead of being thrown.
	 */
	protected List exceptions = new ArrayList();
	/**
	 * Built by setExecutor from the connection and released by reset().
	 */
	protected StaticSQLExecutor executor = null;
	/**
	 * Admin scheduler task id; 0 means the task has none.
	 */
	protected int adminTaskId = 0;
	protected boolean gotFromListTask = false;
	/**
	 * DataSharingMember entries for the members the task runs on; may be null after setAttributes.
	 */
	protected List SSIDs = new ArrayList();
	protected boolean dataSharing = false;
	private static String className = TaskImpl.class.getName();
	/**
	 * Task that run() waits on before returning.
	 */
	private Task prevTask;
	/**
	 * Polled through isFinished() by the run() of a task whose previous task is this one.
	 */
	protected boolean isFinished;
	protected boolean isNeedGetDesciption=true;
	/**
	 * Holds the last listener notified; setStatus and setDesciption overwrite it.
	 */
	private ITaskStatusChangedListener taskStatusChangedListener;
	/**
	 * Fetched lazily from getStartEndTimeChangedListener on the first actual-time update and
	 * reused after that; while it stays null it is asked for again each time.
	 */
	private ITaskStartEndTimeChangedListener taskStartEndTimeChangedListener;

	/**
	 * Makes run() block until the given task reports finished.
	 */
	public void setPreviousTask(Task prevTask) {
		this.prevTask = prevTask;
	}

	public boolean isFinished() {
		return isFinished;
	}
	public boolean isNeedGetDesciption(){
		return isNeedGetDesciption;
	}

	public void updateActualStartTime() throws DataAccessException {
		final String methodName = "updateActualStartTime";
		boolean isV8NFMAbove = false;
		try {
			// The update runs only when ConnectionFactory.isV8NFMAbove reports true for the
			// connection; otherwise the method does nothing and no listener is told.
			isV8NFMAbove = ConnectionFactory.isV8NFMAbove(con);
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check db2 version " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (isV8NFMAbove) {
			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, "starts to update actual start time into database.");
			ParaType[] hvType = { ParaType.INTEGER };
			// Only the id is bound, so the start time is set by the statement itself rather than
			// taken from actualStartTS.
			Object[] hvData = { id };
			try {
				executor.executeUpdate(2105, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to update actual start time into database  for this task " + id + " because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName,
						"succeeds to update actual start time into database for this task  " + id);
			// The start/end listener is told only after a successful write.
			if(taskStartEndTimeChangedListener==null)
				taskStartEndTimeChangedListener = getStartEndTimeChangedListener();
			if(taskStartEndTimeChangedListener!=null)
				taskStartEndTimeChangedListener.handleStartEndTimeChanged(this);
		}
	}

	public void updateActualEndTime() throws DataAccessException {
		final String methodName = "updateActualEndTime";
		boolean isV8NFMAbove = false;
		try {
			isV8NFMAbove = ConnectionFactory.isV8NFMAbove(con);
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled() && WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to check db2 version " + id + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		// Same gate and flow as updateActualStartTime: the statement binds only the id, then the
		// listener is told.
		if (isV8NFMAbove) {
			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, "starts to update actual end time into database.");
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { id };
			try {
				executor.executeUpdate(2106, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to update actual end time into database  for this task " + id + " because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName,
						"succeeds to update actual end time into database for this task  " + id);
			if(taskStartEndTimeChangedListener==null)
				taskStartEndTimeChangedListener = getStartEndTimeChangedListener();
			if(taskStartEndTimeChangedListener!=null)
				taskStartEndTimeChangedListener.handleStartEndTimeChanged(this);
		}
	}
	
	/**
	 * No-op in this class; the arguments are ignored.
	 */
	public void addError(int instID,String[] errorTokens,String errorID){
	//do nothing.
	}
	
	/**
	 * Replaces the object without checks; it has to be a WorkloadImpl or SourceImpl matching the
	 * type, since other methods cast it.
	 */
	public void setObject(Object object) {
		this.object = object;
	}

	/**
	 * Sets con only; the executor is not rebuilt here.
	 */
	public void setTaskConnection(Connection con) {
		this.con = con;
	}

	/**
	 * Check whether the current user can update the task.
	 * Throw InSufficientPrivilegeException unless the user can update the workload
	 * and either is SYSADM or owns the task.
	 */

	public void checkUpdatePrivilege() throws InSufficientPrivilegeException, DataAccessException {
		final String methodName = "checkUpdatePrivilege";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checkUpdatePrivilege of task");

		String loginID = null;
		boolean hasWorkloadPrivilege = false;
		// Casts object to WorkloadImpl, so this check works only for tasks whose object is a
		// workload.
		hasWorkloadPrivilege = ((WorkloadImpl) object).checkUpdatePrivilege();

		boolean hasTaskPrivilege = false;
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
		// A user whose isSysadm() is true may update any task, others only the ones they created;
		// the workload privilege is required in both cases.
		if (currentUser.isSysadm()) {
			hasTaskPrivilege = true;
		} else {
			hasTaskPrivilege = this.creator.equals(currentUser.getName());
		}
		hasTaskPrivilege = hasWorkloadPrivilege && hasTaskPrivilege;
		if (!hasTaskPrivilege) {
			String[] token = { loginID, ((WorkloadImpl) object).getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to update workload " + ((WorkloadImpl) object).getName());
			throw ispe;
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to checkUpdatePrivilege of task: " + hasTaskPrivilege);
	}

	/**
	 * In-memory only; refresh() does not reload type, so the value stays until set again or reset.
	 */
	public void setType(TaskType type) {
		this.type = type;
	}

	/**
	 * In-memory only; refresh() does not reload the sub type either.
	 */
	public void setSubType(Object subType) {
		this.subType = subType;
	}
	
	/**
	 * Cached status without the query that getStatus() makes.
	 */
	public EventStatusType getMemoryTaskStatus(){
		return status;
	}
}
