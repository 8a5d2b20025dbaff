/*
 * Represents one LUW workload-control task and keeps its state in database tables. Status,
 * properties, error messages, last-update time and actual start and end times are each read or
 * written through a DynamicSQLExecutor running a statement looked up by number in WCCLUWSQLs.
 * setAttributes fills the fields, including the connection, id and workload, and has to run before
 * any method that queries. The status field is a cache: refresh() reloads it, and most decisions
 * call refresh first. The two-argument setStatus writes the table and then notifies the registered
 * status listeners, while updates of the actual times notify a start/end-time listener.
 * scheduleInClient marks the task SCHEDULED and passes it to TaskManager, waitForFire sleeps until
 * the next fire time, and run() waits for a previous task to finish.
 */
package com.ibm.datatools.dsoe.wcc.luw.task;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.wcc.AbstractTask;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ITaskStartEndTimeChangedListener;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.luw.TaskLUW;
import com.ibm.datatools.dsoe.wcc.luw.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.task.WCCTimerTask;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds one task's attributes in memory and mirrors its status and schedule data in database
 * tables; the in-memory status is only a copy that refresh() overwrites from the table.
 */
public class TaskLUWImpl extends AbstractTask implements TaskLUW, Runnable {

	protected int id = 0;

	protected int nextTask;

	/**
	 * The task's target. EXPLAIN and ANALYZE tasks cast it to WorkloadLUWImpl; getSource and
	 * cancel cast it to SourceImpl or Source for the other types.
	 */
	protected Object object = null;

	protected TaskType type = null;

	protected Timestamp lastUpdateTs = null;

	protected String creator = null;

	protected Timestamp startTime = null;

	protected Timestamp endTime = null;

	/**
	 * Kept in milliseconds: setAttributes multiplies the minute count by 60000 and getInterval
	 * divides it back, so 5 minutes is stored as 300000.
	 */
	protected long interval = 0;

	protected Object subType = null;

	protected ConsolidateAccessPlan consolidateAccessPlan = null;

	protected boolean keepStatements = false;

	protected Timestamp consolidationTime = null;

	protected Timestamp lastFireTimestamp = null;

	protected Timestamp lastUpdateTimestamp = null;

	protected Timestamp actualStartTS;

	protected Timestamp actualEndTS;

	protected Date nextFireTimestamp = null;

	protected Connection con = null;

	/**
	 * Cached copy of the STATUS column; refresh() overwrites it, and the one-argument setStatus
	 * changes only this copy.
	 */
	protected EventStatusType status = null;

	/**
	 * Task properties as last loaded by getProperties or stored by setProperties; getProperties
	 * hands out this same object.
	 */
	protected Properties parameter = new Properties();

	protected int adminTaskId = 0;

	protected int explainedQueryCount = 0;

	protected WorkloadLUWImpl workload;

	private static String className = TaskLUWImpl.class.getName();

	String error;

	/**
	 * Collects exceptions caught while waiting for the fire time, so callers can read them through
	 * getExceptions after the wait ends.
	 */
	List exceptions = new ArrayList();

	boolean consolidateRuntimeInfo = true;

	boolean gotFromListTask;

	private DynamicSQLExecutor executor;

	final Object lock = new Object();

	/**
	 * Task that run() polls before it returns; null means run() returns at once.
	 */
	private Task prevTask;

	protected boolean isFinished;

	public WCCTimerTask timerTask;

	/**
	 * Filled lazily by getTotalQueryCount; a value of zero or less makes the next call look it up
	 * again.
	 */
	private int totalQueryCount = 0;

	/**
	 * Holds the listener most recently notified by setStatus; statusChangedListeners is the list
	 * that actually drives notification.
	 */
	private ITaskStatusChangedListener taskStatusChangedListener;

	/**
	 * Fetched from getStartEndTimeChangedListener on first need and then reused by both
	 * actual-time update methods.
	 */
	private ITaskStartEndTimeChangedListener taskStartEndTimeChangedListener;

	private Map<Class, Object> adapterMap;

	/**
	 * Each entry is notified after a successful database status change, in the order added; null
	 * entries are skipped.
	 */
	private List<ITaskStatusChangedListener> statusChangedListeners = new ArrayList<ITaskStatusChangedListener>();

	/**
	 * The connection set by setAttributes and used by every query in this class; reset sets it to
	 * null.
	 */
	public Connection getConnection() {
		return con;
	}

	/**
	 * @throws InSufficientPrivilegeException
	 * @see TaskLUW
	 */
	public void cancel() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "cancel()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to cancel task: " + id);

		// ANALYZE tasks skip the privilege check; every other type needs the caller to own the
		// task or to hold update privilege on the workload, otherwise
		// InSufficientPrivilegeException ends the cancel before anything changes.
		if (type != TaskType.ANALYZE) {
			// check privileger
			checkUpdatePrivilege();
		}

		// Reads the stored status so the branch below decides on the table's state, not on a
		// possibly stale cached value.
		refresh(); //refresh status

		// An ANALYZE task, or any task that has left FRESH and SCHEDULED, is treated as started:
		// it is marked CANCELLED, the workload status is reset and the actual end time recorded. A
		// FRESH or SCHEDULED task of another type never ran, so it is marked CANCELLED and only an
		// event is logged.
		if (TaskType.ANALYZE == type
				|| (status != EventStatusType.FRESH && status != EventStatusType.SCHEDULED)) {
			if (status == EventStatusType.FINISHED || status == EventStatusType.ABEND
					|| status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING) {
				//a task which is already FINISHED, ABEND or cancelled is left as it is
			} else {
				setStatus(EventStatusType.CANCELLED, true);
				WorkloadLUWImpl workload = getWorkload();
				workload.resetStatus(true);
				// Passing null selects the one-parameter statement keyed by the task id, so
				// actualEndTS is not bound.
				updateActualEndTime(null);
			}
		} else {
			// ignoreCancel true lets the write go through even when the stored status is already
			// CANCELLING.
			setStatus(EventStatusType.CANCELLED, true);
			// Taken before the event is written and passed as the event's start; addTaskEvent
			// reads the current time again for the event's end.
			Timestamp actualStartTime = WCCConst.getCurrentTimestamp(con);
			EventType eventType = null;
			String desc = null;
			// Only EXPLAIN and the two consolidate types map to an event type; for any other type
			// eventType stays null and no event is added.
			if (TaskType.EXPLAIN == type) {
				eventType = EventType.EXPLAIN;
				desc = "Explain workload " + getWorkload().getName();
			} else if (TaskType.CONSOLIDATE_ACCESSPLAN == type) {
				eventType = EventType.CONSOLIDATE_ACCESSPLAN;
				desc = "Consolidate access plan for source " + ((Source) object).getName();
			} else if (TaskType.CONSOLIDATE_LITERALS == type) {
				eventType = EventType.CONSOLIDATE_LITERALS;
				desc = "Consolidate literals in source " + ((Source) object).getName();
			}

			if (eventType != null) {
				addTaskEvent(actualStartTime, eventType);
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to cancel task: " + id);
	}

	/**
	 * Passes when the workload grants update privilege or the current database user equals the
	 * task owner; otherwise it throws InSufficientPrivilegeException whose tokens are the login id
	 * and the workload name.
	 */
	public void checkUpdatePrivilege() throws InSufficientPrivilegeException {
		String methodName = "checkUpdatePrivilege";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checkUpdatePrivilege of task");

		String loginID = null;
		boolean hasWorkloadPrivilege = false;

		// If either call throws one of the caught exceptions, the failure is only logged and the
		// flags keep their defaults (false and null), so the decision rests on whatever was set
		// before the failure.
		try {
			hasWorkloadPrivilege = workload.checkUpdatePrivilege();

			loginID = WCCLUWUtil.getCurrentUser(getConnection());

		} catch (OSCSQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"failed to get current user name for workload: " + workload.getName());

		} catch (ConnectionFailException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"failed to get current user name for workload: " + workload.getName());

		}

		// Only the owner side is trimmed, so an owner stored as "ADMIN  " matches a login of
		// "ADMIN", but a login with trailing blanks does not match.
		boolean hasTaskPrivilege = (loginID != null && getOwner() != null && loginID.equals(getOwner().trim())) ? true
				: false;

		boolean hasProvilege = hasTaskPrivilege || hasWorkloadPrivilege;

		if (!hasProvilege) {
			String[] token = { loginID, workload.getName() };

			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage(
					"14010512", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user does not have the privilege to update workload "
								+ workload.getName());
			throw ispe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to checkUpdatePrivilege of task: "
					+ hasProvilege);
	}

	/**
	 * 
	 * @return the work load for the task
	 * @see TaskLUW
	 */
	public WorkloadLUWImpl getWorkload() {
		// Set only through setAttributes; reset leaves it in place.
		return workload;
	}

	/**
	 * 
	 * @return the source for the task
	 * @see TaskLUW
	 */
	public SourceImpl getSource() {
		// EXPLAIN and ANALYZE tasks target a workload, so they return null here; any other type
		// casts object to SourceImpl.
		SourceImpl source = null;
		if (TaskType.EXPLAIN != type && TaskType.ANALYZE != type) {
			source = (SourceImpl) object;
		}

		return source;

	}

	/**
	 * @param startTime
	 * @param eventType
	 */
	protected void addTaskEvent(Timestamp startTime, EventType eventType) {
		// Records an event on the workload spanning startTime to the database's current time, with
		// the source id when there is one and the freshly refreshed status. A DataAccessException
		// is only traced, so callers never see a failure.
		String methodName = "addTaskEvent";
		WorkloadLUWImpl workload = getWorkload();
		try {
			Timestamp currentTime = WCCLUWUtil.getCurrentTimestamp(con);

			// Refreshes before writing so the event carries the stored status rather than the
			// cached one.
			refresh();

			if (status == EventStatusType.CANCELLING) {
				//a cancelling task is recorded as cancelled
				setStatus(EventStatusType.CANCELLED, true);
			}

			// without a start time, the current time is used
			if (startTime == null) {
				startTime = currentTime;
			}

			Integer sourceId = null;
			if (getSource() != null) {
				sourceId = getSource().getId();
			}

			// sourceId stays null for EXPLAIN and ANALYZE tasks, which have no source.
			workload.addEvent(startTime, currentTime, eventType, sourceId, id, status);

		} catch (DataAccessException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to add a "
						+ eventType.toString() + " event for task " + id + " because of JDBC error.");
		}
	}

	/**
	 * 
	 * @param e
	 * @return the update count, -1 on failure
	 */
	protected int addErrorMessage(DSOEException e) {
		// Delegates with a null instance id, so the instance slot of the error row is bound as SQL
		// NULL.
		int updateCounts = -1;
		updateCounts = addErrorMessage(null, e);

		return updateCounts;
	}

	/**
	 * 
	 * @param instID
	 * @param e
	 * @return the update count, -1 on failure
	 */
	protected int addErrorMessage(Integer instID, DSOEException e) {
		// Writes one error row with nine parameters: task id, instance id, workload id and source
		// id, then the message resource id and up to four message tokens. Returns the update
		// count, or -1 when the statement fails, because failures are only traced.
		String methodName = "addErrorMessage(Integer instID, DSOEException e)";

		int updateCounts = -1;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3301));

		// The type array must stay in step with hvData: four INTEGER ids, one CHAR message id,
		// then four VARCHAR tokens.
		ParaType[] hvType = new ParaType[9];
		int i = 0;

		hvType[i++] = ParaType.INTEGER;
		hvType[i++] = ParaType.INTEGER;
		hvType[i++] = ParaType.INTEGER;
		hvType[i++] = ParaType.INTEGER;

		hvType[i++] = ParaType.CHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;

		i = 0;
		Object[] hvData = new Object[9];

		hvData[i++] = id;
		hvData[i++] = instID;
		// A missing workload or source binds SQL NULL in its slot.
		hvData[i++] = getWorkload() == null ? null : getWorkload().getId();
		hvData[i++] = getSource() == null ? null : getSource().getId();

		// With no message, slots 4 to 8 stay null and the row carries only the ids.
		OSCMessage msg = WCCUtility.getErrorMessage(e);
		if (msg != null) {
			hvData[4] = msg.getResourceID();

			Object[] tokens = msg.getToken();
			int tokenLength = (tokens == null) ? 0 : tokens.length;
			// Copies at most four tokens into slots 5 to 8; a message with two tokens leaves slots
			// 7 and 8 null, and tokens past the fourth are dropped.
			for (int j = 0; j < 4 && j < tokenLength; j++) {
				if (j < tokenLength) {
					if (tokens[j] instanceof String) {
						String token = (String) tokens[j];
						// String tokens longer than 500 characters are cut to their first 499
						// characters before binding, so a 600-character token is written as 499;
						// tokens that are not strings are bound as they are.
						if (token.length() > 500) {
							tokens[j] = token.substring(0, 499);
						}
					}
					hvData[j + 5] = tokens[j];
				}

			}

		}

		try {
			updateCounts = sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add workloadInfo because of JDBC error");

		} finally {
			// The executor is released on every path, including failures.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return updateCounts;
	}

	/**
	 * 
	 * @param ts
	 * @return the update count
	 */
	protected int updateActualStartTime(Timestamp ts) {
		// A null argument selects the id-only statement; otherwise the two-parameter statement
		// binds the actualStartTS field, and the argument only picks which statement runs.
		String methodName = "updateActualStartTime";

		int result = 0;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		ParaType[] hvType = null;
		Object[] hvData = null;

		if (ts == null) {
			hvType = new ParaType[] { ParaType.INTEGER };
			hvData = new Object[] { id };
			executor.setSQLStatement(WCCLUWSQLs.getSQL(2303));
		} else {
			hvType = new ParaType[] { ParaType.TIMESTAMP, ParaType.INTEGER };
			hvData = new Object[] { actualStartTS, id };
			executor.setSQLStatement(WCCLUWSQLs.getSQL(2306));
		}

		try {
			result = executor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"Failed to update acutal start time.");
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"Failed to update acutal start time.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		// The listener is fetched lazily and cached. It is notified even when the update failed,
		// because failures are only traced.
		if (taskStartEndTimeChangedListener == null) {
			taskStartEndTimeChangedListener = this.getStartEndTimeChangedListener();
		}
		if (taskStartEndTimeChangedListener != null) {
			taskStartEndTimeChangedListener.handleStartEndTimeChanged(this);
		}
		return result;
	}

	/**
	 * 
	 * @param ts
	 * @return the update count
	 */
	protected int updateActualEndTime(Timestamp ts) {
		// Mirrors updateActualStartTime for the end time: null picks the id-only statement,
		// otherwise the actualEndTS field is bound, and the same listener is notified afterwards.
		String methodName = "updateActualEndTime";

		int result = 0;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());
		ParaType[] hvType = null;
		Object[] hvData = null;

		if (ts == null) {
			hvType = new ParaType[] { ParaType.INTEGER };
			hvData = new Object[] { id };
			executor.setSQLStatement(WCCLUWSQLs.getSQL(2304));
		} else {
			hvType = new ParaType[] { ParaType.TIMESTAMP, ParaType.INTEGER };
			hvData = new Object[] { actualEndTS, id };
			executor.setSQLStatement(WCCLUWSQLs.getSQL(2307));
		}

		try {
			result = executor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"Failed to update acutal end time.");
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"Failed to update acutal end time.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (taskStartEndTimeChangedListener == null) {
			taskStartEndTimeChangedListener = this.getStartEndTimeChangedListener();
		}

		if (taskStartEndTimeChangedListener != null) {
			taskStartEndTimeChangedListener.handleStartEndTimeChanged(this);
		}

		return result;
	}

	/**
	 * @see TaskLUW
	 */
	public ConsolidateAccessPlan getConsolidateAccessPlan() {
		return consolidateAccessPlan;
	}

	/**
	 * @see TaskLUW
	 */
	public Timestamp getEndTime() {
		return endTime;
	}

	/**
	 * @see TaskLUW
	 */
	public String getError() throws DataAccessException {
		// Builds one text from every error row stored for this task, formatting each message id
		// with its four tokens and ending each with a newline; no rows yield an empty string.
		// Database and resource failures are rethrown as DataAccessException.
		String methodName = "getError()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve error for task " + id);

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		StringBuffer error = new StringBuffer();

		ResultSet rs = null;
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1047));
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

			while (rs.next()) {
				OSCMessage msg = new OSCMessage(rs.getString("MESSAGE_ID"), new Object[] {
						rs.getObject("TOKEN_1"), rs.getObject("TOKEN_2"), rs.getObject("TOKEN_3"),
						rs.getObject("TOKEN_4") });
				error.append(msg.getString()).append("\n");
			}

			// Closed here on success; the finally block also calls closeResultSet, which covers
			// the failure paths.
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to get properties for task " + id + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to get properties for task " + id + " because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (ResourceReaderException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"fail to get properties for task " + id);

			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			WCCUtility.closeResultSet(rs);

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve properties");

		return error.toString();

	}

	/**
	 * @see Task
	 */
	public List getExceptions() {
		return exceptions;
	}

	/**
	 * @see Task
	 */
	public int getId() {
		return id;
	}

	/**
	 * @see TaskLUW
	 */
	public int getInterval() {
		// Turns the stored milliseconds back into whole minutes; 300000 gives 5, and the integer
		// division drops any remainder.
		return (int) (interval / 60000);
	}

	/**
	 * @return the keepStatements
	 */
	public boolean getKeepStatements() {
		return keepStatements;
	}

	/**
	 * @see Task
	 */
	public Object getObject() {
		return object;
	}

	/**
	 * 
	 * @return the owner of the task
	 */
	public String getOwner() {
		// The creator, which setAttributes fills from the current database user when none is
		// given.
		return creator;
	}

	/**
	 * @see TaskLUW
	 */
	public Properties getProperties() throws DataAccessException {
		// Loads the CONFIGURATION blob into the shared parameter object and returns that same
		// object. If no row or only a null blob is found, the previous contents are returned
		// unchanged.
		String methodName = "getProperties()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve properties for task "
					+ id);

		Blob propBlob = null;
		InputStream propStream = null;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { id };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		ResultSet rs = null;
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1402));
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

			while (rs.next()) {
				propBlob = rs.getBlob("CONFIGURATION");
				if (propBlob != null) {
					propStream = propBlob.getBinaryStream();

					// Clearing first stops keys from an older load surviving when they are absent
					// from the stored blob; with several rows, the last non-null blob wins.
					parameter.clear();
					parameter.load(propStream);

					propStream.close();
				}
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to get properties for task " + id + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to get properties for task " + id + " because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));

		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get properties for task " + id + " because of io error");

			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		} finally {
			// Closes the stream again in case a failure came between opening it and the close
			// inside the loop.
			if (propStream != null) {
				try {
					propStream.close();
				} catch (IOException ioe) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(ioe, className, methodName,
								"fail to close properties stream for task " + id);
				}
			}
			WCCUtility.closeResultSet(rs);

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve properties");

		return parameter;
	}

	/**
	 * @see TaskLUW
	 */
	public Timestamp getStartTime() {
		return startTime;
	}

	/**
	 * @see Task
	 */
	public EventStatusType getStatus() throws DataAccessException {
		// Queries the table on every call; getMemoryTaskStatus returns the cached value without a
		// query.
		refresh();

		return status;
	}

	/**
	 * Overwrites the cached status from the STATUS column for this id and throws
	 * DataAccessException on database failure.
	 */
	public void refresh() throws DataAccessException {
		String methodName = "refresh()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  refresh task informaiton. ");

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1044));
		ResultSet rs = null;

		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

			// With several rows the last one wins; with none the cached status is left as it was.
			while (rs.next()) {
				status = EventStatusType.getStatus(rs.getString("STATUS"));
			}

			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to refresh task information because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to refresh task information because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			WCCUtility.closeResultSet(rs);

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  refresh task informaiton.");
	}

	/**
	 * Writes the new status unless the stored status is CANCELLED or CANCELLING and ignoreCancel
	 * is false; in that case it returns quietly with nothing changed, so a call with ignoreCancel
	 * false cannot overwrite a cancel.
	 */
	public void setStatus(EventStatusType status, boolean ignoreCancel) throws DataAccessException {
		String methodName = "setStatus(EventStatusType status)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set task " + id + " status to "
					+ status.toString());

		refresh();

		if (this.status == EventStatusType.CANCELLED || this.status == EventStatusType.CANCELLING) {
			if (!ignoreCancel) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "the task " + id
							+ " has been cancelled by user.");

				return;
			}
		}

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] { status.toAbbreviation(), new Integer(id) };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2004));
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);

			// The in-memory copies change only after the database write succeeds, so on failure
			// the cached status keeps the value refresh() just read.
			this.status = status;
			getScheduleStatus().setStatus(status);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"fail to change task status to " + status.toString()
								+ " because the database connection is lost.");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set task status to " + status.toString() + " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Listeners run only when the write succeeded, because every failure throws before
		// reaching this loop.
		for (Iterator<ITaskStatusChangedListener> statusChangeListenerIt = this.statusChangedListeners
				.iterator(); statusChangeListenerIt.hasNext();) {
			this.taskStatusChangedListener = statusChangeListenerIt.next();
			if (this.taskStatusChangedListener != null) {

				taskStatusChangedListener.handleTaskStatusChanged(this, status);
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set task " + id + " status to "
					+ status.toString());

	}

	/**
	 * Unlike the two-argument form, this does no cancel check, no refresh and notifies no
	 * listeners.
	 */
	public void setStatus(EventStatusType status) {
		// setStatus on memory, only update status in task, not in table 
		this.status = status;
		getScheduleStatus().setStatus(status);
	}

	/**
	 * @see TaskLUW
	 */
	public Object getSubType() {
		return subType;
	}

	/**
	 * @see TaskLUW
	 */
	public TaskType getType() {
		return type;
	}

	/**
	 * @see Task
	 * @throws InSufficientPrivilegeException
	 */
	public void recover() throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

	}

	/**
	 * Blocks the calling thread until next() reports a fire time that has passed, polling at most
	 * once a minute. On the first pass a failure of next() is added to exceptions and leaves the
	 * time null, which ends the wait.
	 */
	protected void waitForFire() {
		String methodName = "waitForFire()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  wait for the time to start.");

		Date nextFireTime = null;
		Date currentTime = null;
		long dif = 0;

		while (true) {
			// get the next FireTime
			try {
				nextFireTime = this.next();
			} catch (DataAccessException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							" fail to refresh task definition before starting sampling.");

				exceptions.add(e);
			}

			if (nextFireTime == null) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "the next fire time is null.");

				break;
			}

			// The local clock is adjusted by the offset getTimeDifference returns for this
			// connection, so it can be compared with the fire time.
			currentTime = new Date(Calendar.getInstance().getTime().getTime()
					- WCCUtility.getTimeDifference(con));

			dif = nextFireTime.getTime() - currentTime.getTime();

			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "the current time is " + currentTime
						+ " and the next fire time is " + nextFireTime + " for task " + id);
			System.out.println("the current time is " + "\t\t" + currentTime + "\n"
					+ "the next fire time is " + "\t\t" + nextFireTime + "\n" + "--");
			// A fire time already in the past starts the task without sleeping.
			if (dif < 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "start the task " + id);
				break;
			}

			// Example: a fire time 150000 ms away sleeps 60000 and loops to ask next() again; one
			// 40000 ms away sleeps exactly 40000 and then leaves without checking again. An
			// interrupt in either sleep is only logged.
			if (dif > 60 * 1000) {
				try {
					//sleep one minute, then check the next fire time again
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"wait for 1 minute to check the next fire time again.");
					Thread.sleep(60 * 1000);
				} catch (InterruptedException ie) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(ie, className, methodName,
								" fail to wait for the task to fire after sleep 1 minute.");
				}
			} else {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "wait for " + dif
							+ " milliseconds to start the task " + id);

				try {
					Thread.sleep(dif);
				} catch (InterruptedException ie) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst
								.exceptionTraceOnly(ie, className, methodName,
										" fail to wait for the task to fire after sleep " + dif);
				}

				break;
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  wait for the time to start.");

	}

	/**
	 * Supplies the fire time for waitForFire; here it returns null, which makes waitForFire return
	 * after its first check.
	 */
	protected Date next() throws DataAccessException {
		return null;
	}

	/**
	 * Binds the same timestamp to both timestamp parameters, then the id, and returns true only
	 * when at least one row changed. Both failure kinds surface as DataAccessException with the
	 * same message id.
	 */
	public boolean updateLastUpdateTS(Timestamp lastUpdateTS) throws DataAccessException {
		String methodName = "setLastUpdateTS";
		boolean result = false;

		ParaType[] typeUpdate = new ParaType[] { ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER };
		Object[] dataUpdate = new Object[] { lastUpdateTS, lastUpdateTS, new Integer(id) };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2301));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			if (updateRows > 0) {
				result = true;
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"there is no database connection");

			throw new DataAccessException(e, new OSCMessage("14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"there is no database connection");

			throw new DataAccessException(e, new OSCMessage("14010101"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return result;
	}

	/**
	 * @see TaskLUW
	 */
	public void scheduleInClient() throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {
		// Checks the cached status without refreshing it, so a change made in the table since the
		// last read is not seen here. The status is written as SCHEDULED before the task is handed
		// to TaskManager.
		String methodName = "scheduleInClient()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to schedule task " + id);

		WorkloadLUWImpl object = null;
		if (TaskType.EXPLAIN == type || TaskType.ANALYZE == type) {
			object = (WorkloadLUWImpl) this.object;
		}

		if (status != EventStatusType.FRESH && status != EventStatusType.CANCELLED
				&& status != EventStatusType.ABEND && status != EventStatusType.FINISHED) {
			//only a fresh, cancelled, abended or finished task can be scheduled
			String[] token = { "schedule", status.toString() };

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage(
					"14010409", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName,
						"the task has been " + status.toString());
			throw itse;

		}

		// ignoreCancel is true so that a task stored as CANCELLED can be scheduled again; with
		// false, setStatus would return without writing.
		setStatus(EventStatusType.SCHEDULED, true);
		TaskManager.schedule(this);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to schedule task " + id);
	}

	/**
	 * @see Task
	 */
	public void setConsolidateAccessPlan(ConsolidateAccessPlan condolidateAccessPlan)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

	}

	/**
	 * @see Task
	 */
	public void setEndTime(Timestamp newEndTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

	}

	/**
	 * @see Task
	 */
	public void setInterval(int newInterval, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

	}

	/**
	 * @see TaskLUW
	 */
	public void setKeepStatements(boolean keepStatements) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {

	}

	/**
	 * The given task becomes the one run() polls before returning.
	 */
	public void setPreviousTask(Task prevTask) {
		this.prevTask = prevTask;
	}

	/**
	 * @see TaskLUW
	 */
	public void setProperties(Properties parameter) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {
		// Only ANALYZE, EXPLAIN, CAPTURE, MONITOR and SNAPSHOT tasks accept properties, and only
		// while the cached status is SCHEDULED, FRESH, CANCELLED or ABEND. The new set is stored
		// as a BLOB and then replaces the cached one.
		String methodName = "setProperties(Properties parameter)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set properties of task " + id);

		// Any other type is rejected, with the type name as the second message token.
		if ((this.type != TaskType.ANALYZE) && (this.type != TaskType.EXPLAIN)
				&& (this.type != TaskType.CAPTURE) && (this.type != TaskType.MONITOR)
				&& (this.type != TaskType.SNAPSHOT)) {
			final String[] token = new String[2];
			token[0] = "TASK PROPERTIES";
			token[1] = this.type.toString();

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010408", token));

			throw itse;
		}

		WorkloadLUWImpl object = (this.type == TaskType.ANALYZE) || (this.type == TaskType.EXPLAIN) ? ((WorkloadLUWImpl) this.object)
				: null;
		TaskType type = (this.type == TaskType.ANALYZE) || (this.type == TaskType.EXPLAIN) ? null
				: TaskType.CAPTURE;
		// FINISHED and every status not listed is refused; the cached status is used without a
		// refresh.
		if ((status != EventStatusType.SCHEDULED) && (status != EventStatusType.FRESH)
				&& (status != EventStatusType.CANCELLED) && (status != EventStatusType.ABEND)) {
			String[] token = { "TASK PROPERTIES", status.toString() };
			String taskStatus = status.toAbbreviation();
			// A status whose abbreviation parses as an integer is reported as RUNNING in the
			// message; for example an abbreviation of "3" shows RUNNING, while a non-numeric one
			// keeps its own name and the parse failure is only logged.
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
						" fail to change the properties for task: " + id + ", the task is "
								+ status.toString());

			throw itse;
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			ByteArrayOutputStream propOutStream = new ByteArrayOutputStream();
			// this.parameter is the old set, and the argument named parameter shadows it inside
			// this method.
			if (this.parameter == null) {
				this.parameter = new Properties();
			}
			// For ANALYZE tasks, a PROCESSOR_NAME held in the old set is copied into the new one
			// when the caller left it out; this writes into the caller's Properties object.
			if (!parameter.containsKey("PROCESSOR_NAME")
					&& (this.type == TaskType.ANALYZE)
					&& this.parameter.containsKey("PROCESSOR_NAME")) {
				parameter.setProperty("PROCESSOR_NAME",
						this.parameter.getProperty("PROCESSOR_NAME"));
			}

			// Serialised in the standard Properties text format and bound as a BLOB together with
			// the task id.
			parameter.store(propOutStream, null);

			ParaType[] hvType = new ParaType[] { ParaType.BLOB, ParaType.INTEGER };
			Object[] hvData = new Object[] { OSCLobFactory.createBlob(propOutStream.toByteArray()),
					new Integer(id) };

			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2003));
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set properties for task " + id + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to set properties for task " + id + " because of io error");

			throw new DataAccessException(ioe, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// The cached set is replaced only after the write succeeds; on failure the old set stays.
		this.parameter = parameter;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to set properties of task " + id);
	}

	public void setStartTime(Timestamp newStartTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException,
			InSufficientPrivilegeException {

	}

	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * Refreshes first, so it reports the stored state; CANCELLING counts as cancelled as well as
	 * CANCELLED.
	 */
	public boolean isCancel() throws DataAccessException {
		String methodName = "isCancel()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "isCancel: " + status);
		}

		boolean cancel = false;
		refresh();
		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING) {
			cancel = true;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "Cancelled: " + cancel);
		}
		return cancel;
	}

	@Override
	public Timestamp getActualStartTS() {
		return actualStartTS;
	}

	@Override
	public Timestamp getActualEndTS() {
		return actualEndTS;
	}

	/**
	 * setAttributes
	 * @param id
	 * @param nextTask
	 * @param adminTaskId
	 * @param con
	 * @param object
	 * @param type
	 * @param subType
	 * @param status
	 * @param creator
	 * @param startTime
	 * @param endTime
	 * @param interval
	 * @param keepStatements
	 * @param consolidationTime
	 * @param consolidateAccessPlan
	 * @param lastFireTime
	 * @param lastUpdateTime
	 * @param actualStartTS
	 * @param actualEndTS
	 * @param explainedStmtCount
	 * @param workload
	 * @throws DataAccessException
	 * @throws IllegalTaskScheduleException
	 */
	public void setAttributes(int id, int nextTask, int adminTaskId, Connection con, Object object,
			TaskType type, Object subType, EventStatusType status, String creator,
			Timestamp startTime, Timestamp endTime, int interval, boolean keepStatements,
			Timestamp consolidationTime, ConsolidateAccessPlan consolidateAccessPlan,
			Timestamp lastFireTime, Timestamp lastUpdateTime, Timestamp actualStartTS,
			Timestamp actualEndTS, int explainedStmtCount, WorkloadLUWImpl workload)
			throws DataAccessException, IllegalTaskScheduleException {
		String methodName = " setAttributes(int id, Connection con, Object object, String creator, "
				+ "Timestamp startTime, Timestamp endTime, int interval, Timestamp consolidationTime, TaskType type, Object subType, "
				+ "boolean consolidateRuntimeInfo, ConsolidateAccessPlan consolidateAccessPlan,\t"
				+ "boolean consolidateLiteralValue, boolean keepStatements, EventStatusType status, "
				+ "boolean startTraceBeforeCapture,\tint warmUpTime, boolean stopTraceAfterCapture, boolean check)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set task attributes.");

		// Copies every argument into the fields; this has to run before methods that use con, id
		// or workload.
		this.id = id;
		this.nextTask = nextTask;
		this.adminTaskId = adminTaskId;
		this.con = con;
		this.object = object;
		this.type = type;
		this.subType = subType;
		this.status = status;
		// A null creator falls back to the connection's current user, which needs con to be set
		// first; if that lookup throws, the creator stays null.
		if (creator != null) {
			this.creator = creator;
		} else {
			this.creator = getUserName();
		}
		this.startTime = startTime;
		this.endTime = endTime;
		// Minutes to milliseconds: 15 becomes 900000. The product is computed in int, so a value
		// above 35791 minutes wraps before it is stored in the long field.
		this.interval = interval * 60000;
		this.keepStatements = keepStatements;
		this.consolidationTime = consolidationTime;
		this.consolidateAccessPlan = consolidateAccessPlan;
		this.lastUpdateTimestamp = lastUpdateTime;
		this.actualStartTS = actualStartTS;
		this.actualEndTS = actualEndTS;
		this.explainedQueryCount = explainedStmtCount;
		this.workload = workload;

		// Passes the minute count, not the millisecond value, to checkTask.
		checkTask(startTime, endTime, interval);
	}

	/**
	 * checkTask
	 * @param startTime
	 * @param endTime
	 * @param interval
	 * @throws IllegalTaskScheduleException
	 * @throws DataAccessException
	 */
	protected void checkTask(Timestamp startTime, Timestamp endTime, long interval)
			throws IllegalTaskScheduleException, DataAccessException {
	}

	/**
	 * Returns null when the lookup throws; the exception is only logged.
	 */
	private String getUserName() {
		String methodName = "getUserName";
		String userName = null;
		try {
			userName = WCCLUWUtil.getCurrentUser(con);
		} catch (OSCSQLException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, "succeeds to  get user name of task "
						+ id);
		} catch (ConnectionFailException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace(className, methodName, "succeeds to  get user name of task "
						+ id);
		}
		return userName;
	}

	/**
	 * Clears the scheduling fields and releases the cached executor; workload, listeners, actual
	 * timestamps, explained count, parameter and exceptions keep their values.
	 */
	public void reset() {
		id = 0;
		nextTask = 0;
		adminTaskId = 0;
		con = null;
		object = null;
		type = null;
		subType = null;
		status = null;
		creator = null;
		startTime = null;
		endTime = null;
		interval = 0;
		keepStatements = false;
		consolidationTime = null;
		consolidateAccessPlan = null;
		lastFireTimestamp = null;
		lastUpdateTimestamp = null;
		SQLExecutorFactory.releaseSQLExecutor(executor);
	}

	/**
	 * getExplainedQueryCount
	 * @return query number which have been explained.
	 * @throws DataAccessException 
	 */
	public int getExplainedQueryCount() throws DataAccessException {
		// Runs statement 1312 for this id through DBTemplate and reads a single cell; a null cell
		// counts as 0. The explainedQueryCount field is not consulted.
		Integer count = (Integer) new DBTemplate().queryForOneCell(con,
				1312, new ParaType[] { ParaType.INTEGER },
				new Object[] { id });
		return count == null ? 0 : count.intValue();
	}

	/**
	 * @see TaskLUW
	 */
	public int getTotalQueryCount() {
		String methodName = "getTotalQueryCount()";
		// Cached after the first positive result; while the count is zero or less, each call asks
		// the workload again, and a failure is only traced, returning the old value. object must
		// be a WorkloadLUWImpl, so other task types fail the cast.
		if (totalQueryCount <= 0) {
			try {
				totalQueryCount = ((WorkloadLUWImpl) object).getQueryCount();
			} catch (DataAccessException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "");
			}
		}
		return totalQueryCount;
	}

	public void addDefinition() throws DataAccessException {

	}

	@Override
	public void run() {
		// Polls every two seconds until the previous task reports finished; with no previous task
		// it returns at once. An interrupt is logged and polling goes on.
		if (prevTask != null) {
			// wait until the previous task has finished
			while (!prevTask.isFinished()) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException ie) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ie, className, "Run",
								"fail waiting prev task finish.");
				}
			}
		}
	}

	public void schedule(String authid, String password) throws DataAccessException,
			IllegalTaskScheduleException, InSufficientPrivilegeException {

	}

	public void setActualStartTS(Timestamp actualStartTS) {
		this.actualStartTS = actualStartTS;
	}

	public void setActualEndTS(Timestamp actualEndTS) {
		this.actualEndTS = actualEndTS;
	}

	public void addStatusChangedListener(ITaskStatusChangedListener statusChangedListener) {
		// Duplicates are not filtered, so a listener added twice is notified twice on each status
		// change.
		this.statusChangedListeners.add(statusChangedListener);
	}

	public EventStatusType getMemoryTaskStatus() {
		// Returns the cached status without a query, unlike getStatus and isCancel.
		return status;
	}

}
