package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A workload source whose status, counts and statements are read from and written back to the
 * database through numbered static statements. The cached fields hold whatever the last successful
 * refresh or write left in them.
 */
public class SourceImpl implements Source {
	/**
	 * the id of the source
	 */protected int id;

	/**
	 * the name of the source
	 */protected String name;

	/**
	 * the type of the source, use the values defined in {@linkplain SourceType}
	 */
	protected int type = 0;

	/**
	 * the current status of the source
	 */
	protected WorkloadStatusType status = null;

	/**
	 * the status recorded by setPreviousStatus()
	 */
	protected WorkloadStatusType previousStatus = null;

	/**
	 * the consolidate status of the source, indicates if it is performing consolidation
	 */
	protected WorkloadStatusType consolidationStatus = null;

	/**
	 * Owning workload. It supplies the connection for the default time range and receives status
	 * changes made by setStatus.
	 */
	protected WorkloadImpl workload;

	/**
	 * the number of statements contained in this source
	 */
	protected int queryCount = 0;

	/**
	 * the profile id of the source
	 */
	protected int profileId = 0;

	/**
	 * the status of application monitoring
	 */
	protected MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;

	/**
	 * if the application monitor is enabled
	 */
	protected boolean isMonitorEnabled = false;

	/**
	 * executor for the static SQL statements
	 */
	protected StaticSQLExecutor executor = null;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * Returns every statement the source captured in the given period as an SQLCollection. Each
	 * row becomes one SQL carrying source-specific attributes and, when runtimeInfo is true,
	 * execution statistics.
	 */
	@Override
	public SQLCollection getStatements(boolean runtimeInfo, Timestamp startTime, Timestamp endTime) throws DataAccessException {

		String methodName = "getStatements(boolean runtimeInfo,\tTimestamp startTime, Timestamp endTime) ";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve queries captured by source: " + name);
		}

		List sqlList = new ArrayList();

		// get statements from database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		Object[] hvData = new Object[] { new Integer(this.id), startTime, endTime };
		ResultSet rs = null;
		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		SQL sql = null;
		try {
			if (runtimeInfo) {
				// Statement 1063 must return the STAT_* columns read further down, because they
				// are read only when runtimeInfo is true.
				rs = executor.executeQuery(1063, hvType, hvData);
			} else {
				rs = executor.executeQuery(1062, hvType, hvData);
			}

			// convert ResultSet to SQLCollection
			while (rs.next()) {
				// get query text
				textStr = rs.getString("TEXT");
				// fall back to the CLOB query text
				if (textStr == null) {
					text = rs.getClob("STMT_TEXT_LONG");
					// CLOB positions start at 1. The length is cast to int, so text longer than
					// Integer.MAX_VALUE characters cannot be read whole.
					textStr = text.getSubString((long) 1, (int) text.length());
				}

				// Turns XML escapes back into plain characters. "[ ]+" collapses runs of spaces
				// only, so "A   =  1" becomes "A = 1" while tabs and newlines stay.
				textStr = textStr.replaceAll("&lt;", "<");
				textStr = textStr.replaceAll("&gt;", ">");
				textStr = textStr.replaceAll("[ ]+", " ");
				textStr = textStr.replaceAll("&apos;", "'");

				originalQueryText = textStr;

				// get qualifier
				qualifier = rs.getString("QUALIFIER");

				// consolidation
				literals = rs.getString("LITERALS");
				if (literals != null) {
					literals = literals.replaceAll("&apos;", "'");
				}
				

				// With no literals, or an empty literal string, the stored text is used unchanged
				// and the parameter markers stay in place.
				if (literals == null || literals.length() == 0) {
					sql = getSQL(originalQueryText, qualifier);
				} else {
					consolidatedQueryText = getConsolidatedQueryText(originalQueryText, literals);
					sql = getSQL(consolidatedQueryText, qualifier);
				}

				

				// get query attributes
				if (type == SourceType.CACHE.toInt().intValue()) {
					setCacheAttributes(sql, rs);
				} else if (type == SourceType.QMFHPO.toInt().intValue()) {
					setQMFHPOAttributes(sql, rs);
				} else if (type == SourceType.QMF.toInt().intValue()) {
					setQMFAttributes(sql, rs);
				} else if (type == SourceType.PLAN.toInt().intValue() || type == SourceType.PACKAGE.toInt().intValue()) {
					setCatalogAttributes(sql, rs);
				} else if (type == SourceType.QUERYMONITORSTATICSQL.toInt().intValue() || type == SourceType.QUERYMONITORDYNAMICSQL.toInt().intValue()) {
					setQMAttributes(sql, rs);
				} else if (type == SourceType.APPLSRC.toInt().intValue()) {
					setAPPLSRCAttributes(sql, rs);
				} else if (type == SourceType.STAGINGTABLE_ZOS.toInt().intValue()) {
					setStagingTableAttributes(sql, rs);
				}

				sql.setAttr("INSTID", new Integer(rs.getInt("INSTID")));
				sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
				sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
				sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));

				if (runtimeInfo) {
					if (type == SourceType.CACHE.toInt().intValue()) {
						// cache sources set their runtime attributes separately
						setRuntimeAttributesForCache(sql, rs);
					} else if (type == SourceType.APPLSRC.toInt().intValue()) {
						setRuntimeAttributesForApplSrc(sql, rs);
					} else {
						// add runtime info for all other sources
						sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
						sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
						sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
						sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
						sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
						sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
						sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
						
						// STAT_EXECB is read only on a V10 connection. The version check runs
						// again for every row.
						boolean isV10 = WCCConst.isDB2V10(this.executor.getConnection());
						if (isV10)
						{
						sql.setAttr("STAT_EXECB", new Integer(rs.getInt("STAT_EXECB")));
						}
					}
				}

				// record the source type and name of the statement
				sql.setAttr("SOURCE", SourceType.getSourceType(this.type).toString());
				sql.setAttr("SOURCENAME", this.name);
				sql.setAttr("WCC_STATEMENT", "Y");

				sqlList.add(sql);
			}

			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// Connection failures map to one message and JDBC failures to another, so callers can
			// tell the two apart. The same mapping is used throughout the class.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve queries from source " + this.name + " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve queries from source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to retrieve queries captured by source: " + this.name);
		}

		return SQLCollectionGenerator.create(sqlList);
	}

	@Override
	public SQLCollection getStatements(boolean runtimeInfo) throws DataAccessException {
		// for default, set the period: from 0 to now
		Timestamp beginTs = new Timestamp(0);
		Timestamp endTs = WCCConst.getCurrentTimestamp(this.workload.getConnection());

		return getStatements(runtimeInfo, beginTs, endTs);
	}

	public WorkloadStatusType getPreviousStatus() {
		return previousStatus;
	}

	/**
	 * Records the status for later comparison. If the refresh fails, the error is only logged and
	 * the last cached status is recorded instead.
	 */
	public void setPreviousStatus() {
		String methodName = "setPreviousStatus()";
		try {
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to refresh source " + this.name + " status.");
			}
		}
		previousStatus = status;
	}

	@Override
	public WorkloadStatusType getStatus() throws DataAccessException {
		String methodName = "getStatus()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve status of source " + this.name);
		}
		// refresh the status fields from the database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(this.id) };

		ResultSet rs;
		try {
			rs = executor.executeQuery(1089, hvType, hvData);

			while (rs.next()) {
				status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
				queryCount = rs.getInt("QUERY_COUNT");
				consolidationStatus = WorkloadStatusType.getStatus(rs.getInt("CONSOLIDATE_STATUS"));
				monitorStatus = MonitorStatusType.getType(rs.getInt("MONITOR_STATUS"));
				isMonitorEnabled = rs.getString("MONITOR_ENABLED").equals("Y") ? true : false;
				profileId = rs.getInt("PROFILEID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve status of source " + this.name);
		}

		return status;
	}

	/**
	 * Returns true only when the change took effect. DEFINED, CAPTURED and EXPLAINED are written
	 * unconditionally. CAPTURING, CONSOLIDATING and UPDATING succeed only if exactly one row is
	 * updated. Any other status writes nothing and returns false.
	 */
	public boolean setStatus(WorkloadStatusType status) throws DataAccessException {
		String methodName = "setStatus(WorkloadStatusType status)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to change source status to " + status.toString() + " for source " + this.name);
		}

		boolean succeed = false;

		// update in database
		ParaType[] hvType = new ParaType[12];
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[] { status.toInt(), new Integer(this.id), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

		try {
			if (status == WorkloadStatusType.DEFINED || status == WorkloadStatusType.CAPTURED || status == WorkloadStatusType.EXPLAINED) {
				executor.executeUpdate(2052, hvType, hvData);

				this.status = status;

				succeed = true;
			}
			else if (status == WorkloadStatusType.CAPTURING || status == WorkloadStatusType.CONSOLIDATING || status == WorkloadStatusType.UPDATING) {
				// pass the busy statuses to the update statement
				hvData[2] = WorkloadStatusType.UPDATING.toInt();
				hvData[3] = WorkloadStatusType.CAPTURING.toInt();
				hvData[4] = WorkloadStatusType.CONSOLIDATING.toInt();
				hvData[5] = WorkloadStatusType.EXPLAINING.toInt();
				hvData[6] = WorkloadStatusType.ANALYZING.toInt();
				hvData[7] = WorkloadStatusType.LOCKED.toInt();

				int updateCount = executor.executeUpdate(2052, hvType, hvData);

				if (updateCount == 1) {
					// success
					succeed = true;
				}
			}

			// set workload status if required
			if (succeed) {
				// The workload follows the source only after a successful change, so a rejected
				// busy transition leaves the workload untouched.
				workload.setStatus(status, true);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to change source status to " + status.toString() + " for source " + this.name);
		}

		return succeed;
	}

	/**
	 * Refreshes from the database first. If that fails, the last cached value is returned.
	 */
	@Override
	public WorkloadStatusType getConsolidationStatus() {
		String methodName = "getConsolidationStatus()";

		try {
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to refresh source " + this.name + " status.");
			}
		}

		return this.consolidationStatus;
	}

	public void setConsolidationStatus(WorkloadStatusType consolidationStatus) throws DataAccessException {
		String methodName = "setConsolidationStatus(WorkloadStatusType consolidationStatus)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set the consolidation status of source " + this.id + " to " + consolidationStatus.toString());
		}

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[] { consolidationStatus.toInt(), new Integer(this.id) };
		try {
			executor.executeUpdate(2063, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to update consolidation status for source " + this.name + " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to set the consolidation status of source " + this.id + " to " + consolidationStatus.toString());
		}
	}

	/**
	 * Refreshes from the database first. If that fails, the last cached count is returned.
	 */
	@Override
	public int getQueryCount() {
		String methodName = "getQueryCount()";

		try {
			getStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to retrieve the query count for source " + this.name);
			}
		}

		return queryCount;
	}

	public void setQueryCount(int queryCount) throws DataAccessException {
		String methodName = "setQueryCount(int queryCount)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query count for source " + this.name);
		}

		// The cache is changed before the write, so if the update fails the cached count no longer
		// matches the database.
		this.queryCount = queryCount;

		// update in database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(queryCount), new Integer(this.id) };
		try {
			executor.executeUpdate(2054, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query count because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query count for source " + this.name);
		}
	}

	/**
	 * Only the id is passed. The value stored is whatever statement 2055 derives for this source.
	 */
	void setInstanceCount() throws DataAccessException {
		String methodName = "setInstanceCount()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update the query count in source table for source " + this.id);
		}

		// update in database
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(this.id) };
		try {
			executor.executeUpdate(2055, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query count because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update the query count in source table for source " + this.id);
		}
	}

	

	

	/**
	 * Rebuilds the literal text by putting each literal in place of the matching '?'. The query
	 * text must not be empty, because its last character is read. Any '?' counts as a marker, and
	 * any ':' separates literals, so a literal containing ':' changes the count and forces the
	 * fallback.
	 */
	protected String getConsolidatedQueryText(String queryText, String literals) {
		String methodName = "getConsolidatedQueryText(String queryText, String literals)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to merge query text and literals");
		}

		// Example: "A = ? AND B = ?" with literals "1:'x'". After adding a space, the split gives
		// "A = ", " AND B = " and " ", which is 3 parts for 2 literals. That rebuilds "A = 1 AND B
		// = 'x' ".
		StringBuffer originalText = new StringBuffer();

		// end the text with a space so that a trailing '?' still yields a final segment when splitting
		if (queryText.charAt(queryText.length() - 1) != ' ')
			queryText += ' ';

		// split query by '?'
		String[] consolidatedText = queryText.split("[?]");

		// split the replacing string
		String[] replaceLiterals = literals.split(":");

		// rebuild the text by replacing the '?' with corresponding parameters
		if (consolidatedText.length == replaceLiterals.length + 1) {
			// Each literal is placed after the segment before its marker. The last segment has no
			// marker and is appended after the loop.
			for (int i = 0; i < consolidatedText.length - 1; i++) {
				consolidatedText[i] = consolidatedText[i] + replaceLiterals[i];
				originalText.append(consolidatedText[i]);
			}

			// append the ending text
			originalText.append(consolidatedText[consolidatedText.length - 1]);
		} else {
			// if length error, abort and use the consolidated text directly
			originalText.append(queryText);

			// The fallback text still carries its markers and the added trailing space.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.errorLogTrace(className, methodName, "fail to construct original query because the literal values are not identical to parametr markers: " + queryText
						+ ": " + literals);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to merge query text and literals");
		}

		return originalText.toString();
	}

}
