/*
 * Reads a monitored source's statements for a time window into a SQLCollection and manages that
 * source's monitor state and filter. getStatements runs one parameterized query and turns each row
 * into a SQL carrying monitor statistics and per-execution averages. The state-changing methods
 * share the inherited monitorStatus and isMonitorEnabled fields. Each writes a status value, the
 * source id and a Y/N flag through the same executor update. enableMonitor, disableMonitor and
 * setFilter check the workload's update privilege first, then refresh status, write to the
 * database and record a workload event. setFilter replaces the stored filter conditions in one
 * transaction and restores the previous workload status when done.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Monitor-backed source: statement retrieval, monitor enable/disable/start transitions and filter
 * replacement on top of SourceImpl's shared fields.
 */
public class MonitorSource extends SourceImpl {
	/**
	 * Get all the queries in the source.
	 * 
	 * @param runtimeInfo: not used by this source
	 * @param startTime: the start time
	 * @param endTime: the end time
	 * @return SQLCollection, return a SQLCollection object, which contains all the SQLs from the source
	 * @throws DataAccessException: if connection is not available/valid or there's database exception
	 */
	@Override
	public SQLCollection getStatements(boolean runtimeInfo, Timestamp startTime, Timestamp endTime)
			throws DataAccessException {
		// Used only as the method label in log and trace calls.
		String methodName = "getStatements(boolean runtimeInfo,\tTimestamp startTime, Timestamp endTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to get statements in source " + name);
		}

		// Execute the query, and create SQL from the result set
		List sqls = new ArrayList();
		// Types pair by position with hvData: the source id, then the start and end timestamps
		// that bound the window.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP};
		Object[] hvData = new Object[] { new Integer(this.id), startTime, endTime};
		ResultSet rs = null;
		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;

		SQL sql = null;

		try {
			// Each returned row becomes exactly one SQL in the result, in the order the result set
			// yields them.
			rs = this.executor.executeQuery(1146, hvType, hvData);
			while (rs.next()) {
				textStr = rs.getString("TEXT");
				// The short TEXT column is preferred. When it is null, the whole CLOB
				// STMT_TEXT_LONG is read: getSubString is 1-based, so (1, length) covers every
				// character, and the int cast caps the length at Integer.MAX_VALUE.
				if (textStr == null) {
					// get the CLOB as java.sql.Clob
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int) text.length());
				}

				// Decodes the &lt;, &gt; and &apos; entities and collapses each run of spaces into
				// a single space. For example, "a   &lt; b" becomes "a < b".
				originalQueryText = textStr.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
				// The qualifier is passed to getSQL together with whichever text variant is chosen
				// below.
				qualifier = rs.getString("QUALIFIER");

				// get the literal value of the query
				literals = rs.getString("LITERALS");

				// A null LITERALS value stays null. Only &apos; is decoded here.
				if (literals != null) {
					literals = literals.replaceAll("&apos;", "'");
				}

				// if we need to create a consolidated query
				if (literals != null && literals.length() != 0) {
					// An empty LITERALS string takes the else branch, just like null, so the
					// original text is used; only a non-empty value triggers consolidation.
					consolidatedQueryText = this.getConsolidatedQueryText(originalQueryText, literals);
					sql = this.getSQL(consolidatedQueryText, qualifier);
				} else {
					sql = this.getSQL(originalQueryText, qualifier);
				}

				// Set monitor attributes
				setMonitorAttributes(sql, rs);

				// These attributes are set after setMonitorAttributes. getInt returns 0 and
				// getTimestamp returns null when the column is SQL NULL.
				sql.setAttr("INSTID", new Integer(rs.getInt("INSTID")));
				sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
				sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
				sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
				// SOURCE comes from this.type through SourceType; SOURCENAME and the fixed
				// WCC_STATEMENT flag come from this object.
				sql.setAttr("SOURCE", SourceType.getSourceType(this.type).toString());
				sql.setAttr("SOURCENAME", this.name);
				sql.setAttr("WCC_STATEMENT", "Y");
				// Only the exact string "Y" yields PERMANENT. Null, "N" or any other value yields
				// SNAPSHOT. The raw PERMANENT value was already stored by setMonitorAttributes.
				sql.setAttr("SUMMARY", "Y".equals(rs.getString("PERMANENT")) ? "PERMANENT" : "SNAPSHOT");

				sqls.add(sql);

			}

			// Closed here on success; the finally closes again, which JDBC treats as a no-op on an
			// already closed ResultSet.
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			// Connection failures and JDBC failures map to two different message codes. Both are
			// wrapped in DataAccessException, so callers handle one exception type.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve queries from source " + this.name
								+ " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve queries from source " + this.name
								+ " because of JDBC error");
			}
			// A plain SQLException from the row getters or the CLOB read is reported the same way
			// as an OSCSQLException from the executor.
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			if (rs != null) {
				try {
					// A failure to close is only traced and never rethrown, so it cannot replace
					// an exception already leaving the try block.
					rs.close();
				} catch (SQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to close the result set because of JDBC error");
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to get statements in source " + this.name);
		}

		// An empty result set still produces a collection, built from the empty list.
		return SQLCollectionGenerator.create(sqls);
	}

	/**
	 * Method setMonitorAttributes(SQL sql, ResultSet rs) . Set monitor attributes.
	 * 
	 * @param sql
	 * @param rs
	 * @throws SQLException
	 */
	private void setMonitorAttributes(SQL sql, ResultSet rs) throws SQLException {
		// Columns are copied one-to-one. Counters are boxed as Integer and times as Float, and the
		// average block below casts each attribute back to exactly that type, so changing a type
		// here without changing its cast causes a ClassCastException. SQL NULL reads as 0.
		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
		sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));
		sql.setAttr("PERMANENT", rs.getString("PERMANENT"));
		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		sql.setAttr("EXCEPTION_COUNT", new Integer(rs.getInt("EXCEPTION_COUNT")));
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("STAT_SYNR", new Integer(rs.getInt("STAT_SYNR")));
		sql.setAttr("STAT_WRIT", new Integer(rs.getInt("STAT_WRIT")));
		sql.setAttr("STAT_EROW", new Integer(rs.getInt("STAT_EROW")));
		sql.setAttr("STAT_PROW", new Integer(rs.getInt("STAT_PROW")));
		sql.setAttr("STAT_SORT", new Integer(rs.getInt("STAT_SORT")));
		sql.setAttr("STAT_INDX", new Integer(rs.getInt("STAT_INDX")));
		sql.setAttr("STAT_RSCN", new Integer(rs.getInt("STAT_RSCN")));
		sql.setAttr("STAT_PGRP", new Integer(rs.getInt("STAT_PGRP")));
		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
		sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
		sql.setAttr("STAT_SUS_LOCK", new Float(rs.getFloat("STAT_SUS_LOCK")));
		sql.setAttr("STAT_SUS_SWIT", new Float(rs.getFloat("STAT_SUS_SWIT")));
		sql.setAttr("STAT_SUS_GLCK", new Float(rs.getFloat("STAT_SUS_GLCK")));
		sql.setAttr("STAT_SUS_OTHR", new Float(rs.getFloat("STAT_SUS_OTHR")));
		sql.setAttr("STAT_SUS_OTHW", new Float(rs.getFloat("STAT_SUS_OTHW")));
		sql.setAttr("STAT_RIDLIMT", new Integer(rs.getInt("STAT_RIDLIMT")));
		sql.setAttr("STAT_RIDSTOR", new Integer(rs.getInt("STAT_RIDSTOR")));

		// average value
		sql.setAttr("AVG_STAT_GPAG",
				new Float(((Integer) sql.getAttr("STAT_GPAG")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		// Like AVG_STAT_GPAG above, each AVG_ value is the column divided by STAT_EXEC in float
		// arithmetic. For example, STAT_GPAG 1200 and STAT_EXEC 40 give 30.0. When STAT_EXEC is 0,
		// float division gives Infinity, or NaN if the numerator is also 0, rather than throwing.
		sql.setAttr("AVG_STAT_SYNR",
				new Float(((Integer) sql.getAttr("STAT_SYNR")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_WRIT",
				new Float(((Integer) sql.getAttr("STAT_WRIT")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_EROW",
				new Float(((Integer) sql.getAttr("STAT_EROW")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_PROW",
				new Float(((Integer) sql.getAttr("STAT_PROW")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SORT",
				new Float(((Integer) sql.getAttr("STAT_SORT")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_INDX",
				new Float(((Integer) sql.getAttr("STAT_INDX")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_RSCN",
				new Float(((Integer) sql.getAttr("STAT_RSCN")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_PGRP",
				new Float(((Integer) sql.getAttr("STAT_PGRP")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		// From here the numerators are the time attributes, stored as Float above, so the cast
		// changes from Integer to Float.
		sql.setAttr("AVG_STAT_ELAP",
				new Float(((Float) sql.getAttr("STAT_ELAP")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_CPU",
				new Float(((Float) sql.getAttr("STAT_CPU")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_SYNIO",
				new Float(((Float) sql.getAttr("STAT_SUS_SYNIO")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_LOCK",
				new Float(((Float) sql.getAttr("STAT_SUS_LOCK")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_SWIT",
				new Float(((Float) sql.getAttr("STAT_SUS_SWIT")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_GLCK",
				new Float(((Float) sql.getAttr("STAT_SUS_GLCK")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_OTHR",
				new Float(((Float) sql.getAttr("STAT_SUS_OTHR")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_OTHW",
				new Float(((Float) sql.getAttr("STAT_SUS_OTHW")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		// The two RID counters were stored as Integer, so the cast returns to Integer.
		sql.setAttr("AVG_STAT_RIDLIMT",
				new Float(((Integer) sql.getAttr("STAT_RIDLIMT")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_RIDSTOR",
				new Float(((Integer) sql.getAttr("STAT_RIDSTOR")).floatValue()
						/ ((Integer) sql.getAttr("STAT_EXEC")).floatValue()));
	}

	/**
	 * Moves the monitor toward running by writing START_PENDING with flag Y, unless it is already
	 * pending, starting or started. Privilege is checked before any database work.
	 */
	@Override
	public void enableMonitor() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "enableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to enable monitor for source: " + this.id);
		}

		// Check user previlege
		if (!this.workload.checkUpdatePrivilege()) {
			// Throw InSufficientPrivilegeExcpetion
			String[] token = new String[2];
			// The current user's name and the workload name become the two message tokens. The
			// user is looked up on the workload's connection.
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName();
			token[1] = this.workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + token[0] + " does not have the privilege to enable monitor "
								+ this.name);
			}

			throw ispe;
		}

		// getStatus is called before monitorStatus is read, the same order getMonitorStatus and
		// isMonitorEnabled use.
		try {
			// check the latest status
			this.getStatus();

			// Repeated enables return here with no update, no event and no exit trace.
			// STOP_PENDING, STOPPING and STOPPED continue on to START_PENDING.
			if (this.monitorStatus == MonitorStatusType.START_PENDING
					|| this.monitorStatus == MonitorStatusType.STARTING
					|| this.monitorStatus == MonitorStatusType.STARTED) {
				return;
			}

			// startTime is taken before the update and endTime after it, so the recorded event
			// brackets the write.
			Timestamp startTime = WCCConst.getCurrentTimestamp(getWorkload().getConnection());

			ParaType[] typeUpdate = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.CHAR};
			// Bound as status code, source id, enabled flag. startMonitor, disableMonitor and
			// setMonitorStatus pass the same shape.
			Object[] dataUpdate = new Object[] { MonitorStatusType.START_PENDING.toInt(),
					new Integer(this.id), "Y"};

			this.executor.executeUpdate(2070, typeUpdate, dataUpdate);

			// The fields change only after executeUpdate returns. If it throws, they keep their
			// previous values.
			this.isMonitorEnabled = true;
			this.monitorStatus = MonitorStatusType.START_PENDING;

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			workload.addEvent(startTime, endTime, EventType.UPDATE,
					"Enable monitor for the source " + this.name, EventStatusType.FINISHED);
		} catch (ConnectionFailException cfe) {
			// throw DataAccessException if any database connection error
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// throw DataAccessException if any database problem
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to enable profile for source " + this.name + " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to enable monitor for source: " + this.id);
		}
	}

	/**
	 * Moves the monitor toward stopped with flag N. A running or starting monitor goes to
	 * STOP_PENDING; one not yet started goes straight to STOPPED.
	 */
	@Override
	public void disableMonitor() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "disableMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to disable monitor for source: " + this.id);
		}

		// Check user previlege
		if (!this.workload.checkUpdatePrivilege()) {
			// Throw InSufficientPrivilegeExcpetion
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.workload.getConnection()).getName();
			token[1] = this.workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + token[0] + " does not have the privilege to disable monitor "
								+ this.name);
			}

			throw ispe;
		}

		try {
			this.getStatus();

			// Only STOP_PENDING and STOPPING return early. A STOPPED monitor still gets a write,
			// which sets STOPPED again and records an event.
			if (this.monitorStatus == MonitorStatusType.STOP_PENDING
					|| this.monitorStatus == MonitorStatusType.STOPPING) {
				return;
			}

			Timestamp startTime = WCCConst.getCurrentTimestamp(getWorkload().getConnection());

			ParaType[] typeUpdate = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.CHAR};
			Object[] dataUpdate = new Object[] { MonitorStatusType.STOP_PENDING.toInt(),
					new Integer(this.id), "N"};

			// if monitor is not started, just set the
			// monitor status to STOPPED
			if (this.monitorStatus == MonitorStatusType.START_PENDING
					|| this.monitorStatus == MonitorStatusType.STOPPED) {
				// For example, START_PENDING is written as STOPPED with flag N. STARTED or
				// STARTING keep the STOP_PENDING value from dataUpdate.
				dataUpdate[0] = MonitorStatusType.STOPPED.toInt();
			}

			this.executor.executeUpdate(2070, typeUpdate, dataUpdate);

			// The field is derived from the value actually written, so it always matches the
			// stored status.
			this.monitorStatus = MonitorStatusType.getType((Integer) dataUpdate[0]);
			this.isMonitorEnabled = false;

			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			workload.addEvent(startTime, endTime, EventType.UPDATE,
					"Disable profile for the source " + this.name, EventStatusType.FINISHED);
		} catch (ConnectionFailException cfe) {
			// throw DataAccessException if any database connection error
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// throw DataAccessException if any database problem
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to disable profile for source " + this.name + " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to disable monitor for source: " + this.id);
		}
	}

	/**
	 * Refreshes through getStatus, then returns the monitorStatus field.
	 */
	@Override
	public MonitorStatusType getMonitorStatus() throws DataAccessException {
		this.getStatus();
		return this.monitorStatus;
	}

	/**
	 * Writes STARTED with flag Y unconditionally. Unlike enableMonitor, it has no privilege check,
	 * no status refresh and no event.
	 */
	public void startMonitor() throws DataAccessException {
		String methodName = "startMonitor()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to start monitor for source: " + this.id);
		}

		try {

			ParaType[] typeUpdate = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.CHAR};
			Object[] dataUpdate = new Object[] { MonitorStatusType.STARTED.toInt(),
					new Integer(this.id), "Y"};
			this.executor.executeUpdate(2070, typeUpdate, dataUpdate);

			this.monitorStatus = MonitorStatusType.STARTED;
			this.isMonitorEnabled = true;
		} catch (ConnectionFailException cfe) {
			// throw DataAccessException if any database connection error
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// throw DataAccessException if any database problem
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to start monitor for source " + this.name + " because of JDBC error");

			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to start monitor for source: " + this.id);
		}
	}

	/**
	 * Writes the given status to the database, with the flag taken from the current
	 * isMonitorEnabled field. It does not change this.monitorStatus. The argument must not be
	 * null, because toInt is called on it.
	 */
	public void setMonitorStatus(MonitorStatusType monitorStatus) throws DataAccessException {
		String methodName = "setMonitorStatus(MonitorStatusType monitorStatus)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set monitor status to " + monitorStatus.toString() + " for source: "
							+ this.id);
		}
		try {

			ParaType[] typeUpdate = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.CHAR};
			Object[] dataUpdate = new Object[] { monitorStatus.toInt(), new Integer(this.id),
					isMonitorEnabled ? "Y" : "N"};
			this.executor.executeUpdate(2070, typeUpdate, dataUpdate);
		} catch (ConnectionFailException cfe) {
			// throw DataAccessException if any database connection error
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// throw DataAccessException if any database problem
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to start monitor for source " + this.name + " because of JDBC error");

			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to start monitor for source: " + this.id);
		}
	}

	/**
	 * Refreshes through getStatus, then returns the isMonitorEnabled field.
	 */
	@Override
	public boolean isMonitorEnabled() throws DataAccessException {
		this.getStatus();
		return this.isMonitorEnabled;
	}

	/**
	 * Replaces this source's stored filter conditions with those of newFilter, after a conflict
	 * check against existing profiles, while the workload is marked UPDATING.
	 */
	@Override
	public void setFilter(Filter newFilter) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException, DuplicateNameException {
		String methodName = "setFilter(Filter newFilter)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to  update the filter of the source " + this.name);
		}

		// check the update privilege
		if (!this.workload.checkUpdatePrivilege()) {
			// throw InSufficientPrivilegeException;
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(workload.getConnection()).getName();
			token[1] = this.workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010501", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"user " + token[0] + " does not have the privilege to rename the source. "
								+ this.name);
			}

			throw ispe;
		}

		// The current status is saved before switching to UPDATING, so the finally block can
		// restore it.
		setPreviousStatus();

		// This throw happens before the try, so the finally that restores previousStatus does not
		// run on this path.
		if (!setStatus(WorkloadStatusType.UPDATING)) {
			// throw new ResourceNotAvailableException;
			Object[] statusToken = new Object[1];
			// The message token is the text of the status that blocked the change.
			statusToken[0] = this.getStatus().toString();
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14010303", statusToken));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName, "source " + this.name
						+ " is " + statusToken[0]);
			}
			throw rnae;
		}

		try {
			List condList = newFilter.getConditions();

			Timestamp startTime = WCCConst.getCurrentTimestamp(getWorkload().getConnection());

			// Auto-commit is turned off so that work on the workload connection is grouped. It is
			// committed at the end, or rolled back in the catch blocks.
			this.workload.getConnection().setAutoCommit(false);

			/* delete old filter and insert new filter */
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER};

			Object[] hvData = new Object[] { new Integer(this.id)};
			// Every stored condition for this source id is removed before the new ones are
			// inserted.
			this.executor.executeUpdate(4108, hvType, hvData);

			// Check if monitor conflicts with existing
			// and enabled profiles
			WorkloadCollection workloads = WorkloadControlCenterFacade.listProfiles(workload.getConnection());
			
			// The conflict check runs only when at least one profile is listed.
			if (workloads.size() > 0) {
				List profiles = null;
				
				try {
					// A failure to build profiles is only traced. profiles stays null, the
					// conflict check is skipped, and the filter update continues.
					profiles = ProfileManager.createProfile(workloads, null, null);
				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to create monitor profile.");
					}
				}
				
				if (profiles != null && profiles.size() > 0) {
					// Runs after the delete and before any insert. A DuplicateNameException or
					// database exception thrown from here reaches a catch below, which rolls back
					// the delete too.
					WorkloadControlCenterFacade.checkMonitorConflict(profiles, newFilter);
				}
			}

			Iterator itr = condList.iterator();

			Condition curCond = null;

			// The loop is primed with the first condition. An empty list leaves curCond null, so
			// nothing is inserted and the old conditions stay deleted.
			if (itr.hasNext()) {
				curCond = (Condition) itr.next();
			}

			ParaType[] hvInsertType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.CHAR, ParaType.VARCHAR};

			Object[] hvInsertData = new Object[5];
			hvInsertData[0] = new Integer(this.id);
			// The second column is 1 for every inserted row.
			hvInsertData[1] = new Integer(1);
			// Each pass inserts the current condition, then advances. The one array is reused,
			// with slots 2 to 4 overwritten per condition. For example, conditions A and B insert
			// A then B and stop after B. A null element is skipped.
			while (true) {
				if (curCond != null) {
					hvInsertData[2] = curCond.getLhs();
					hvInsertData[3] = curCond.getOp();
					hvInsertData[4] = curCond.getRhs();

					this.executor.executeUpdate(3013, hvInsertType,
							hvInsertData);
				}
				if (itr.hasNext()) {
					curCond = (Condition) itr.next();
				} else {
					break;
				}
			}

			// The local filter fields change only after every insert succeeds. filters then holds
			// newFilter alone.
			this.filter = newFilter;
			// Set local filters collection list
			this.filters.clear();
			this.filters.add(newFilter);

			/*
			 * If monitor is enabled on this source, changed its status to START_PENDING
			 */
			
			if (isMonitorEnabled) {
				// The stored status goes back to START_PENDING with flag Y. The monitorStatus
				// field is not changed by that call.
				this.setMonitorStatus(MonitorStatusType.START_PENDING);
			}
			
			Timestamp endTime = WCCConst.getCurrentTimestamp(workload.getConnection());

			getWorkload().addEvent(startTime, endTime, EventType.UPDATE,
					"Updated the filter of the source " + this.name, EventStatusType.FINISHED);

			// Commits the delete, the inserts and the status update made on this connection
			// together.
			if (!this.workload.getConnection().getAutoCommit()) {
				this.workload.getConnection().commit();
			}

		} catch (ConnectionFailException cfe) {
			// Each catch rolls back before wrapping or rethrowing. A rollback failure is only
			// traced, so the original error is the one reported.
			try {
				if (!this.workload.getConnection().getAutoCommit()) {
					this.workload.getConnection().rollback();
				}
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			// throw DataAccessException if any database connection error
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException sqle) {

			try {
				if (!this.workload.getConnection().getAutoCommit()) {
					this.workload.getConnection().rollback();
				}
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"update the filter of the source " + this.getName() + " because of JDBC error");
			}
			// throw DataAccessException if any database problem
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (SQLException sqle) {

			try {
				if (!this.workload.getConnection().getAutoCommit()) {
					this.workload.getConnection().rollback();
				}
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"set connection autocommit to false because of JDBC error");
			}
			// throw DataAccessException if any database problem
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (DuplicateNameException dne) {
			try {
				if (!this.workload.getConnection().getAutoCommit()) {
					this.workload.getConnection().rollback();
				}
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"rollback because of JDBC error");
				}
			}
			// Rethrown unchanged after the rollback, not wrapped.
			throw dne;
		} finally {
			try {

				// The finally runs on every path through the try. It commits if auto-commit is
				// still off (after a rollback nothing is pending), restores auto-commit to true,
				// then restores the saved workload status.
				if (!this.workload.getConnection().getAutoCommit()) {
					this.workload.getConnection().commit();
				}

				this.workload.getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"set connection autocommit to true because of JDBC error");
				}
			}

			setStatus(previousStatus);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the filter of the source " + this.getName());
		}
	}

	/**
	 * Passed as the class label to every log and trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.impl.MonitorSource";
}
