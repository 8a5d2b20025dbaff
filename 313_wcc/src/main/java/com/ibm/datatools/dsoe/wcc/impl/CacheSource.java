package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Capture source that explains the dynamic statement cache and copies the selected rows into
 * DB2OSC.DSN_WCC_CAP_TMP_RS, tagged with this source's id as SRCID.
 */
public class CacheSource extends SourceImpl {

	/**
	 * Set from the connection at each extraction. It picks which column set is selected, inserted
	 * and typed, so all three must follow the same flag.
	 */
	boolean isV10NFMAbove = false;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	/**
	 * Explains the statement cache and copies the cached queries matching the
	 * filters into the capture temp result table.
	 * 
	 * @param retrieveRuntimeInfo
	 *            whether to copy the runtime statistics as well
	 * @param retrieveExplainInfo
	 *            whether to explain the captured cache ids afterwards
	 * @param task
	 *            the running task, checked for cancellation; may be null
	 */
	private void extract(boolean retrieveRuntimeInfo, boolean retrieveExplainInfo, Task task)
			throws DataAccessException, OSCSQLException {
		String methodName = "extract( boolean retrieveRuntimeInfo, boolean retrieveExplainInfo)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to extract queries from cache");
		}

		// All four executors share the workload connection and are released together in the
		// finally block after the copy loop.
		Connection con = this.workload.getConnection();
		DynamicSQLExecutor retrieveSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor copySTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor explainSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor deleteExplainCacheTable = SQLExecutorFactory.newDynamicSQLExecutor(con);

		String currentSQLID = "";
		String oldSQLID = "";

		try {
			// The cache table is qualified by the current SQLID. After switching to DB2OSCA, both
			// the delete and the later SELECT use that schema. The original id is kept in oldSQLID
			// so the finally block can restore it.
			currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			oldSQLID = currentSQLID;
			if (DSOEConstants.ENABLE_SWTICH_SQLID) {
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");
				currentSQLID = "DB2OSCA";
			}

			boolean runSqlEnabled = false;
			String alias = WCCConst.getDBAlias(con);

			// The stored procedure is used only when this alias has connection properties and
			// EXPLAIN_STMTCACHE_SP is exactly "Y". Otherwise the statement is used.
			if (WCCConst.connectionProperties.get(alias) != null) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

				if (conProperties.get("EXPLAIN_STMTCACHE_SP") != null
						&& conProperties.get("EXPLAIN_STMTCACHE_SP").equals("Y")) {
					runSqlEnabled = true;
				}
			}
			// clear the statement cache table before explaining the cache again

			String deleteStr = new StringBuilder("DELETE FROM ").append(currentSQLID)
					.append(".DSN_STATEMENT_CACHE_TABLE").toString();
			// Emptying the table first means the SELECT below sees only rows from this explain,
			// not rows left by an earlier capture.
			deleteExplainCacheTable.setSQLStatement(deleteStr);
			deleteExplainCacheTable.executeUpdate();

			// Commits the delete on its own when auto-commit is off, so it is not tied to the
			// explain that follows.
			boolean isAutoCommit = con.getAutoCommit();
			if (!isAutoCommit) {
				con.commit();
			}
			int sqlCodeForSP = 0;
			if (runSqlEnabled) {
				// explain the statement cache through the stored procedure
				String runSql = new StringBuilder("CALL SYSPROC.OPT_RUNSQL(?,?,?,?,?,?,?)")
						.toString();
				explainSTMT.setSQLStatement(runSql);

				ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
						ParaType.INTEGER };
				Object[] inParas = { currentSQLID, new Integer(0), "", new Integer(1) };
				ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };
				Object[] outParas = new Object[3];
				try {
					explainSTMT.executeStoredProc(inTypes, inParas, outTypes, outParas);
					// The three outputs are read as SQL code, SQL state and message text. A null
					// output counts as 0 or empty, so only a negative code is treated as a
					// failure.
					sqlCodeForSP = outParas[0] != null ? ((Integer) outParas[0]).intValue() : 0;
					String sqlState = outParas[1] != null ? outParas[1].toString() : "";
					String errMsg = outParas[2] != null ? outParas[2].toString() : "";

					if (sqlCodeForSP < 0) {
						SQLException sqlEx = new SQLException(errMsg, sqlState, sqlCodeForSP);

						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlCodeForSP,
								sqlState);
					}

				} catch (OSCSQLException oscsqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(
								oscsqle,
								className,
								methodName,
								" fail to execute SYSPROC.OPT_RUNSQL, change to use explain stmtcache statement");
					}
					// The failure is kept in sqlCodeForSP rather than rethrown, so the check below
					// falls back to EXPLAIN STMTCACHE ALL when the code is negative.
					sqlCodeForSP = new Integer(oscsqle.getSqlCode());
				}

			}

			// fall back to EXPLAIN STMTCACHE when the stored procedure is not used or failed
			if (!runSqlEnabled || sqlCodeForSP < 0) {
				explainSTMT.setSQLStatement("EXPLAIN STMTCACHE ALL");
				explainSTMT.executeUpdate();
			}

		} catch (DataAccessException dae1) {
			DataAccessException dae = new DataAccessException(dae1, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						new StringBuilder(
								"fail set current sqlid to DB2OSC during explain statement cache during capture source ")
								.append(this.id).append(" because JDBC error.").toString());
			}

		} catch (InSufficientPrivilegeException ispe) {
			DataAccessException dae = new DataAccessException(ispe, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						new StringBuilder(
								"fail set current sqlid to DB2OSC during explain statement cache during capture source ")
								.append(this.id)
								.append(" because the user does not have the privilege.")
								.toString());
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to populate the statement cache table");
			}
			// SQL code -904 is rethrown unchanged so callers still see the original SQL code.
			// Every other code is wrapped in a DataAccessException.
			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add task information because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.traceOnly(className, methodName, "succeeds to populate the statement cache table");
		}

		StringBuffer query = new StringBuffer();
		Iterator filterIterator = this.filters.iterator();
		Filter curFilter = null;
		boolean isFirst = true;
		// Filters are ORed together and the conditions inside one filter are ANDed. For filters
		// [a, b] and [c] the clause is "WHERE (a AND b) OR (c)". Null filters are skipped. With no
		// non-empty filter the clause stays empty and every cached row is selected.
		isV10NFMAbove = ConnectionFactory.isV10NFMAbove(con);

		while (filterIterator.hasNext()) {
			curFilter = (Filter) filterIterator.next();
			// Null filters contribute nothing to the clause.
			if (curFilter != null) {
				if (!curFilter.getConditions().isEmpty()) {
					// The filter condition is not empty
					// If all filters are empty then return all STATs
					if (isFirst) {
						query.append("WHERE (");
						isFirst = false;
					}

					List conditions = curFilter.getConditions();
					Iterator conditionIterator = conditions.iterator();
					while (conditionIterator.hasNext()) {
						Condition condition = (Condition) conditionIterator.next();
						if (conditionIterator.hasNext()) {
							query.append(getPredicate(condition, isV10NFMAbove)).append(" AND ");
						} else {
							query.append(getPredicate(condition, isV10NFMAbove));
						}
					}

					if (filterIterator.hasNext()) {
						query.append(") OR (");
					} else {
						query.append(")");
					}
				} else if (!isFirst) {
					// remove the "OR (" that was added for this empty filter
					int idx = query.lastIndexOf("OR (");
					query.delete(idx, query.length());
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.traceOnly(className, methodName,
					new StringBuilder("filter: ").append(query.toString()).toString());
		}

		// prepared statement to insert
		ParaType[] paraType = null;
		List paraData = new ArrayList();
		int count = 0;
		Object[] data = null;
		int index = 0;

		String retrieveSQL = "";
		if (retrieveRuntimeInfo) {
			if (isV10NFMAbove) {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STAT_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, PROGRAM_NAME, STMT_TOKEN , GROUP_MEMBER, LITERAL_REPL, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				// The order of this column list, the paraType entries and the paraData.add calls
				// in the loop must match exactly. The SELECT order may differ because values are
				// read by column name. STAT_TS, for example, is selected fourth but inserted after
				// STAT_RIDSTOR.
				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, STAT_TS, SRCID, PROGRAM_NAME, STMT_TOKEN, GROUP_MEMBER, LITERAL_REPL, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// Must equal the number of ? markers. Here that is 37 base entries, 2 for
				// PROGRAM_NAME and STMT_TOKEN, and 19 V10 entries (2 + 12 + 5), giving 58.
				paraType = new ParaType[58];

			} else {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STAT_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, PROGRAM_NAME, STMT_TOKEN FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				// GROUP_MEMBER comes from the CURRENT MEMBER special register, so it takes no
				// parameter. Below V10 NFM the member is not read from the cache table.
				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, STAT_TS, SRCID, PROGRAM_NAME, STMT_TOKEN) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// 37 base entries plus PROGRAM_NAME and STMT_TOKEN give 39, matching the ? markers
				// after CURRENT MEMBER.
				paraType = new ParaType[39];
			}

			retrieveSTMT.setSQLStatement(retrieveSQL);

			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.TIMESTAMP;
			paraType[index++] = ParaType.TIMESTAMP;
			// This is the HASHKEY slot, filled from WCCConst.hash of the statement text. It is not
			// a selected column.
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.CLOB;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.FLOAT;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.TIMESTAMP;
			// SRCID, filled from this.id.
			paraType[index++] = ParaType.INTEGER;

			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			if (isV10NFMAbove) {
				// V10 extra columns
				paraType[index++] = ParaType.VARCHAR;
				paraType[index++] = ParaType.VARCHAR;

				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.LONG;
				paraType[index++] = ParaType.FLOAT;
				paraType[index++] = ParaType.FLOAT;
				paraType[index++] = ParaType.FLOAT;
				paraType[index++] = ParaType.FLOAT;
				paraType[index++] = ParaType.FLOAT;
			}

		} else {
			if (isV10NFMAbove) {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, PROGRAM_NAME, STMT_TOKEN , GROUP_MEMBER, LITERAL_REPL FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, SRCID, PROGRAM_NAME, STMT_TOKEN, GROUP_MEMBER, LITERAL_REPL) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// 16 base entries, PROGRAM_NAME and STMT_TOKEN, and GROUP_MEMBER and LITERAL_REPL
				// give 20.
				paraType = new ParaType[20];
			} else {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, PROGRAM_NAME, STMT_TOKEN FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, SRCID, PROGRAM_NAME, STMT_TOKEN) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// 16 base entries plus PROGRAM_NAME and STMT_TOKEN give 18. GROUP_MEMBER again
				// comes from CURRENT MEMBER.
				paraType = new ParaType[18];
			}

			retrieveSTMT.setSQLStatement(retrieveSQL);

			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.TIMESTAMP;
			paraType[index++] = ParaType.TIMESTAMP;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.CLOB;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.INTEGER;

			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;

			if (isV10NFMAbove) {
				// V10 extra columns
				paraType[index++] = ParaType.VARCHAR;
				paraType[index++] = ParaType.VARCHAR;
			}
		}

		int cacheId = 0;

		// keep track of explain cache id count. Max total records count is
		// 1,000,000
		int[] explainCache = new int[1000000];
		int explainCacheCount = 0;

		try {
			ResultSet rs = retrieveSTMT.executeQuery();
			int noForRefresh = 0;
			while (rs.next()) {

				// every 50 rounds check if need cancel
				if ((++noForRefresh) == 50) {
					noForRefresh = 0;// reset the count
					if (task != null && (task.getStatus() == EventStatusType.CANCELLING)) {
						break;
					}
				}

				cacheId = rs.getInt("STMT_ID");

				// Ids beyond the capacity of explainCache are dropped from the explain list only.
				if (explainCacheCount < 1000000) {
					explainCache[explainCacheCount] = cacheId;
					explainCacheCount++;
				}

				paraData.add(new Integer(cacheId));

				paraData.add(rs.getTimestamp("CACHED_TS"));
				paraData.add(rs.getTimestamp("EXPLAIN_TS"));

				Clob clob = rs.getClob("STMT_TEXT");

				// Reads the whole statement text into memory. The same text feeds both the hash
				// key and the new CLOB.
				String stmt_text = clob.getSubString(1L, (int) clob.length());

				paraData.add(new Integer(WCCConst.hash(stmt_text)));
				paraData.add(OSCLobFactory.createClob(stmt_text));

				paraData.add(rs.getString("BIND_QUALIFIER"));
				paraData.add(rs.getString("SCHEMA"));
				paraData.add(rs.getString("PRIMAUTH"));
				paraData.add(rs.getString("CURSQLID"));
				paraData.add(rs.getString("BIND_ISO"));
				paraData.add(rs.getString("BIND_CDATA"));
				paraData.add(rs.getString("BIND_DYNRL"));
				paraData.add(rs.getString("BIND_DEGRE"));
				paraData.add(rs.getString("BIND_SQLRL"));
				paraData.add(rs.getString("BIND_CHOLD"));

				// These adds must stay in the same order as the runtime paraType entries. STAT_TS
				// comes last in this group.
				if (retrieveRuntimeInfo) {
					paraData.add(new Integer(rs.getInt("STAT_EXEC")));
					paraData.add(new Integer(rs.getInt("STAT_GPAG")));
					paraData.add(new Integer(rs.getInt("STAT_SYNR")));
					paraData.add(new Integer(rs.getInt("STAT_WRIT")));
					paraData.add(new Integer(rs.getInt("STAT_EROW")));
					paraData.add(new Integer(rs.getInt("STAT_PROW")));
					paraData.add(new Integer(rs.getInt("STAT_SORT")));
					paraData.add(new Integer(rs.getInt("STAT_INDX")));
					paraData.add(new Integer(rs.getInt("STAT_RSCN")));
					paraData.add(new Integer(rs.getInt("STAT_PGRP")));

					paraData.add(new Float(rs.getFloat("STAT_ELAP")));
					paraData.add(new Float(rs.getFloat("STAT_CPU")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_SYNIO")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_LOCK")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_SWIT")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_GLCK")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_OTHR")));
					paraData.add(new Float(rs.getFloat("STAT_SUS_OTHW")));

					paraData.add(new Integer(rs.getInt("STAT_RIDLIMT")));
					paraData.add(new Integer(rs.getInt("STAT_RIDSTOR")));
					paraData.add(rs.getTimestamp("STAT_TS"));
				}

				// SRCID follows STAT_TS when runtime info is copied, and follows BIND_CHOLD
				// otherwise, matching both insert lists.
				paraData.add(new Integer(this.id));
				paraData.add(rs.getString("PROGRAM_NAME"));
				paraData.add(rs.getString("STMT_TOKEN"));

				// V10 columns are appended after STMT_TOKEN, and the B-suffixed counters are read
				// as long values.
				if (isV10NFMAbove) {
					// V10 extra columns
					paraData.add(rs.getString("GROUP_MEMBER"));
					paraData.add(rs.getString("LITERAL_REPL"));
					if (retrieveRuntimeInfo) {
						paraData.add(new Long(rs.getLong("STAT_EXECB")));
						paraData.add(new Long(rs.getLong("STAT_GPAGB")));
						paraData.add(new Long(rs.getLong("STAT_SYNRB")));
						paraData.add(new Long(rs.getLong("STAT_WRITB")));
						paraData.add(new Long(rs.getLong("STAT_EROWB")));
						paraData.add(new Long(rs.getLong("STAT_PROWB")));
						paraData.add(new Long(rs.getLong("STAT_SORTB")));
						paraData.add(new Long(rs.getLong("STAT_INDXB")));
						paraData.add(new Long(rs.getLong("STAT_RSCNB")));
						paraData.add(new Long(rs.getLong("STAT_PGRPB")));
						paraData.add(new Long(rs.getLong("STAT_RIDLIMTB")));
						paraData.add(new Long(rs.getLong("STAT_RIDSTORB")));
						paraData.add(new Float(rs.getFloat("STAT_SUS_LATCH")));
						paraData.add(new Float(rs.getFloat("STAT_SUS_PLATCH")));
						paraData.add(new Float(rs.getFloat("STAT_SUS_DRAIN")));
						paraData.add(new Float(rs.getFloat("STAT_SUS_CLAIM")));
						paraData.add(new Float(rs.getFloat("STAT_SUS_LOG")));
					}
				}

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(
							className,
							methodName,
							new StringBuilder("insert query: ").append(cacheId).append(" ")
									.append(clob.getSubString(1L, (int) clob.length()))
									.append(" into the DSN_WCC_CAPTURE_TEMP_RESULT table.")
									.toString());
				}

				// insert into capture temp result table.

				// use batch update to improve the performance.

				count++;

				// paraData is one flat list across rows. With 18 types and 3 buffered rows, data
				// holds 54 values in row order. The list is cleared after each batch so the next
				// batch starts at a row boundary.
				if (count == WCCConst.BATCH_UPDATE_COUNT) {
					data = paraData.toArray();

					copySTMT.batchUpdatePreparedStmt(paraType, data);

					count = 0;
					paraData.clear();
					data = null;
				}
			}

			// Flushes the last partial batch. This also runs after a cancellation break.
			if (count != 0) {
				data = paraData.toArray();
				copySTMT.batchUpdatePreparedStmt(paraType, data);
			}

			rs.close();

			// Runs only after all inserts, using the ids gathered in explainCache and the current
			// SQLID schema.
			if (retrieveExplainInfo) {
				// Process the explain information
				explainStmtCacheId(explainCache, explainCacheCount, explainSTMT, currentSQLID);
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve dynamic statements from cache because of JDBC error");
			}
			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to traverse the ResultSet during extracting the queries from cache");
			}
			sqle.printStackTrace();
		} finally {
			// Restores the SQLID saved before the switch. A privilege failure here is only traced,
			// so the connection may keep DB2OSCA.
			if (DSOEConstants.ENABLE_SWTICH_SQLID) {
				try {
					com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, oldSQLID);
				} catch (InSufficientPrivilegeException ispe) {
					DataAccessException dae = new DataAccessException(ispe, new OSCMessage(
							"14010102"));

					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(
								dae,
								className,
								methodName,
								new StringBuilder("fail set current sqlid to ").append(oldSQLID)
										.append(" during explain statement cache during capture source ")
										.append(this.id)
										.append(" because the user does not have the privilege.")
										.toString());
					}
				}
			}

			SQLExecutorFactory.releaseSQLExecutor(retrieveSTMT);
			SQLExecutorFactory.releaseSQLExecutor(copySTMT);
			SQLExecutorFactory.releaseSQLExecutor(explainSTMT);
			SQLExecutorFactory.releaseSQLExecutor(deleteExplainCacheTable);

		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to extract queries from caches");
		}
	}
	
}
