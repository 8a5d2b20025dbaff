package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkloadImpl implements Workload {

	private boolean isV8 = true;

	private int id = 0;

	private String name = null;

	private WorkloadStatusType status = null;

	private int analyzeCount = 0;

	/**
	 * Keys are source names and values are SourceImpl instances. The loops below cast on that
	 * assumption.
	 */
	private Map sources = new HashMap<>();

	/**
	 * Starts null and must be set before any method that runs a query is called.
	 */
	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * Get the monitor type of the workload. A workload may contain multiple
	 * sources with different monitoring types. If the monitoring sources
	 * contain both normal and exception monitoring, the workload is MIXED; if
	 * only normal, it is NORMAL; if only exception, it is EXCEPTION; otherwise
	 * NONE. The scan stops at the first source that is not a monitor source.
	 */
	@Override
	public MonitorType getMonitorType() throws DataAccessException, ResourceNotFoundException {
		String methodName = "getMonitorType()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the monitor type of workload " + this.name);

		MonitorType monitorType = MonitorType.NONE;
		// Called for its effect on the sources map before the scan; its return value is not used.
		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		WCCFilterImpl filter = null;
		Map conditionMap = null;

		boolean normal = false;
		boolean exception = false;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			// HashMap iteration order is unspecified, so which sources are examined before this
			// break depends on hash order, not on the order the sources were added.
			if (source.getType() != SourceType.MONITOR) {
				break;
			}

			filter = (WCCFilterImpl) source.getFilter();
			conditionMap = filter.getConditionMap();

			// Only the string form of NORMAL's code counts as normal; every other MONITOR_TYPE
			// value sets the exception flag.
			if (conditionMap.get("MONITOR_TYPE").equals(String.valueOf(MonitorType.NORMAL.toInt()))) {
				normal = true;
			} else {
				exception = true;
			}
		}

		// The two flags map to the result as: neither gives NONE, only exception gives EXCEPTION,
		// only normal gives NORMAL, and both give MIXED.
		if (!normal) {
			if (exception) {
				monitorType = MonitorType.EXCEPTION;
			} else {
				monitorType = MonitorType.NONE;
			}
		} else {
			if (exception) {
				monitorType = MonitorType.MIXED;
			} else {
				monitorType = MonitorType.NORMAL;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "starts to get the monitor type of workload " + this.name);

		return monitorType;
	}

	/**
	 * Enable all the monitoring sources associated with the workload.
	 */
	@Override
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotFoundException {
		String methodName = "enableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to enable monitor workload: " + this.name);

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		// Sources are processed one at a time. If one throws, the sources already handled keep
		// their new state and the rest are not touched.
		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			source.enableMonitor();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to enable monitor workload: " + this.name);
	}

	/**
	 * Disable all the monitoring sources associated with the workload.
	 */
	@Override
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotFoundException {
		String methodName = "disableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to disable monitor workload: " + this.name);

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			source.disableMonitor();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to disable monitor workload: " + this.name);
	}

	/**
	 * Check if all the associated monitoring sources are enabled. If all the
	 * monitoring sources are enabled, return true; otherwise, return false.
	 */
	@Override
	public boolean isMonitorEnabled() throws DataAccessException, ResourceNotFoundException {
		String methodName = "isMonitorEnabled()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check whether the monitor workload is enabled");

		// Starts true, so a workload with no sources reports monitoring as enabled.
		boolean isMonitorEnabled = true;

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			// Stops at the first disabled source. Sources after it are not queried.
			if (!source.isMonitorEnabled()) {
				isMonitorEnabled = false;
				break;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to check whether the monitor workload is enabled");

		return isMonitorEnabled;
	}

	/**
	 * Acquire the monitoring status from the first monitor source of the
	 * workload. If the workload has no monitor source, START_PENDING is
	 * returned.
	 */
	@Override
	public MonitorStatusType getMonitorStatus() throws ResourceNotFoundException, DataAccessException {
		String methodName = "getMonitorStatus()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the monitor status of workload: " + this.name);

		// Stays START_PENDING when the workload has no source of type MONITOR, including when it
		// has no sources at all.
		MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;

		this.getSources();

		Set sourceNames = sources.keySet();
		Iterator iterator = sourceNames.iterator();
		String sourceName = null;
		SourceImpl source = null;

		// "First" monitor source means first in HashMap iteration order. With several monitor
		// sources, which status is returned is not fixed by insertion order.
		while (iterator.hasNext()) {
			sourceName = (String) iterator.next();
			source = (SourceImpl) this.sources.get(sourceName);

			if (source.getType() == SourceType.MONITOR) {
				monitorStatus = source.getMonitorStatus();
				break;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the monitor status of workload: " + this.name);

		return monitorStatus;
	}

	/**
	 * Get the accumulated CPU time contributed by the SQL statements executed
	 * in the whole workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public float getWorkloadAccumulatedCPUTime() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedCPUTime()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated CPU time for the entire workload " + this.name);

		float accumulatedCPUTime = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1150, hvType, hvData);
			// If the query returns several rows, the value from the last row wins. If it returns
			// none, the result stays 0. Per JDBC, getFloat returns 0 for SQL NULL, so a missing
			// total also reads as 0.
			while (rs.next()) {
				accumulatedCPUTime = rs.getFloat(1);
			}
			// Closed only on the success path. When an exception is thrown, the result set is left
			// to the executor or the driver.
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated CPU time for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated CPU time for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated CPU time for the entire workload");

		return accumulatedCPUTime;
	}

	/**
	 * Get the total elapse time contributed by the SQL statements executed in
	 * the whole workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public float getWorkloadAccumulatedElapseTime() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedElapseTime()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated elapse time for the entire workload " + this.name);

		float accumulatedElapseTime = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1151, hvType, hvData);
			// The last row wins and no rows leaves 0. A SQL NULL elapsed time also reads as 0
			// through getFloat.
			while (rs.next()) {
				accumulatedElapseTime = rs.getFloat(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated elapse time for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated elapse time for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated elapse time for the entire workload");

		return accumulatedElapseTime;
	}

	/**
	 * Get total execution count of SQL statements executed in the whole
	 * workload which is associated with the current object.
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public int getWorkloadAccumulatedExecutionCount() throws DataAccessException {
		String methodName = "getWorkloadAccumulatedExecutionCount()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get the accumulated execution count for the entire workload " + this.name);

		int executionCount = 0;

		// execute the SQL to get the information
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1149, hvType, hvData);
			// The last row wins and no rows leaves 0. getInt returns 0 for SQL NULL, so an absent
			// count reads as 0.
			while (rs.next()) {
				executionCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve the accumulated execution count for the entire workload because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve the accumulated execution count for the entire workload because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get the accumulated execution count for the entire workload");

		return executionCount;
	}

	/**
	 * Get the timestamps of the object run-time information collected for the
	 * given statement instance. On V8 nothing is queried. If no object
	 * run-time info is collected, the returned list is empty.
	 * 
	 * @param sql
	 *            - the SQL statement represent by SQL statement object
	 * @return List<Timestamp> - a list of timestamp of the object run-time
	 *         information collection
	 */
	@Override
	public List listObjectRuntimeInfoTimestamp(SQL sql) throws DataAccessException {
		String methodName = "listObjectRuntimeInfoTimestamp(SQL sql)";

		int instanceId = 0;
		// A missing INSTID leaves the instance id at 0. A value whose text is not an integer makes
		// parseInt throw NumberFormatException before any logging.
		if (sql.getAttr("INSTID") != null) {
			instanceId = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to list the object runtime info timestamp for query " + instanceId);

		List objectRuntimeInfoTimestamps = new ArrayList();

		// isV8 starts as true and nothing shown here changes it. In that state no query runs and
		// the empty list is returned.
		if (!isV8) {
			// execute the SQL to get the timestamps
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(instanceId) };
			ResultSet rs;
			try {
				rs = executor.executeQuery(1124, hvType, hvData);
				while (rs.next()) {
					// Timestamps are added in the order the result set returns them. No sorting
					// happens here.
					objectRuntimeInfoTimestamps.add(rs.getTimestamp(1));
				}
				rs.close();
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to retrieve object runtime info timestamp for query " + instanceId
									+ " because of JDBC error.");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to retrieve object runtime info timestamp for query " + instanceId
									+ " because of JDBC error.");
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to list the object runtime info timestamp");

		return objectRuntimeInfoTimestamps;
	}

	/**
	 * Verify whether the CPU information is complete.
	 * 
	 * @return blCPUAvailable - returns true if the CPU information is complete
	 *         and returns false otherwise
	 * @throws DataAccessException
	 */
	@Override
	public boolean isCPUTimeAvailable() throws DataAccessException {
		String methodName = "isCPUTimeAvailable()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checks whether the CPU information is complete");

		boolean blCPUAvailable = true;

		// case 1 if the workload is a defined workload, we consider that the
		// workload does not contain CPU information.
		if (status != WorkloadStatusType.DEFINED) {
			// case 2 use the workload ID to look for incomplete CPU information,
			// then store the result as the workload's CPU complete indicator
			ParaType[] hvType = { ParaType.INTEGER, ParaType.CHAR };
			// The second value "N" is the filter for the lookup. Any row it returns marks the CPU
			// information as incomplete.
			Object[] hvData = { new Integer(this.id), "N" };
			ResultSet rs;
			try {
				rs = executor.executeQuery(1091, hvType, hvData);
				while (rs.next()) {
					blCPUAvailable = false;
				}
				rs.close();
				// The same hvData array is reused for the update, so the parameter order (id,
				// flag) and hvType must match both statements. Each call therefore writes the Y/N
				// result back, not just reads it.
				hvData[1] = blCPUAvailable ? "Y" : "N";
				executor.executeUpdate(2092, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"checks whether the CPU information is complete for workload " + this.name
									+ " because of JDBC error.");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"checks whether the CPU information is complete for workload " + this.name
									+ " because of JDBC error.");
				}
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}
		} else {
			blCPUAvailable = false;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to checks whether the CPU information is complete: " + blCPUAvailable);

		return blCPUAvailable;
	}

	/**
	 * Returns the stored counter without touching the database. No method shown here changes it
	 * from 0.
	 */
	@Override
	public int getAnalysisCount() {
		return analyzeCount;
	}

	/**
	 * Get the SQL statement count in the current workload.
	 * 
	 * @return query count
	 * @throws DataAccessException
	 */
	@Override
	public int getQueryCount() throws DataAccessException {
		String methodName = "getQueryCount()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get query count in workload " + name);

		int queryCount = 0;

		// execute the SQL to get the query count
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		ResultSet rs;
		try {
			rs = executor.executeQuery(1147, hvType, hvData);
			// The last row's count is kept. An empty result or a NULL count gives 0.
			while (rs.next()) {
				queryCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get query count in workload " + name);
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail get query count in workload " + name);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to get query count in workload " + this.name + " "
					+ queryCount);

		return queryCount;
	}

	/**
	 * Get the count of SQL statements lacking full EXPLAIN information in the
	 * current workload.
	 * 
	 * @return query count
	 * @throws DataAccessException
	 */
	@Override
	public int getQueryCountLackFullExplainInfo() throws DataAccessException {
		String methodName = "getQueryCountLackFullExplainInfo()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to get query count lack full explain information in workload " + name);

		int queryCount = 0;

		// execute the SQL to get the query count
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		// The second host variable is FULL's integer code, which the query compares against each
		// statement's explain status. It is autoboxed to match the INTEGER type declared in
		// hvType.
		Object[] hvData = { new Integer(id), ExplainStatusType.FULL.toInt() };

		ResultSet rs;
		try {
			rs = executor.executeQuery(1109, hvType, hvData);
			// The last row's count is kept. An empty result or a NULL count gives 0.
			while (rs.next()) {
				queryCount = rs.getInt(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get query count in workload " + name);
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail get query count in workload " + name);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get query count lack full explain information in workload " + this.name + " "
							+ queryCount);

		return queryCount;
	}
}
