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

import com.ibm.datatools.dsoe.wcc.exception.StatementCacheNotEnabledException;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;
import java.util.Map;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.Timestamp;

public class CacheSource extends SourceImpl {

	/**
	 * Written only by extract, from ConnectionFactory.isV10NFMAbove, and read again by
	 * getPredicate's caller and by updateRuntime. A consolidate call on an object whose extract
	 * has not run sees the default false and so uses the 32-bit counter columns and the smaller
	 * parameter layouts.
	 */
	boolean isV10NFMAbove = false;

	/**
	 * Fixed class name passed as the first argument to the trace and log calls in this class; it
	 * is a literal string and does not come from getClass().
	 */
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	public CacheSource() {

	}

	/**
	 * Runs one capture in a fixed order: cache check, workload lock, table lock, extract, then
	 * table unlock and workload unlock in nested finally blocks. The first three steps run before
	 * the try, so a failure in them gets no unlock here; lockStatementCacheTable restores the
	 * workload status itself on its own failure paths for that reason.
	 */
	public void sample(int sampleFlag, boolean retrieveRuntimeInfo, boolean retrieveExplainInfo, Task task)
			throws StatementCacheNotEnabledException, ResourceNotAvailableException, DataAccessException,
			OSCSQLException {
		String methodName = "sample(int sampleFlag, boolean retrieveRuntimeInfo, boolean retrieveExplainInfo";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to extract queries from the dynamic statement cache");

		// Runs first so that a disabled cache is rejected before the workload status is changed or
		// any lock is taken, leaving nothing to undo.
		checkDynamicStatementCache(); // abort if the dynamic statement cache is disabled
		// Must come before the table lock: lockStatementCacheTable calls unlockWorkload on its
		// failure paths, which restores the status saved by this step.
		lockWorkload(); // lock workload
		lockStatementCacheTable(task);// lock the statement cache table and
										// empty
									// previous result

		try {
			// Any exception from extract still reaches the finally below; a -904 SQL code arrives
			// as OSCSQLException and the other failures as DataAccessException.
			extract(retrieveRuntimeInfo, retrieveExplainInfo, task);	//populate the statement cache table and extract the queries in cache based on the filter
		} finally {
			try {
				// The table unlock sits in its own try so that a DataAccessException from it
				// cannot skip unlockWorkload in the inner finally.
				unlockStatementCacheTable(task); // reset the statement cache table
											// lock id
			} finally {
				// unlockWorkload swallows its own failures, so it does not replace an exception
				// already propagating from extract or from the table unlock.
				unlockWorkload(); // set workload status to previous status
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to extract queries from the dynamic statement cache");
		return;
	}

	/**
	 * check whether the dynamic statement cache is enabled, if it is disabled,
	 * exception is thrown and the capture of the dynamic statements will be
	 * aborted;
	 * 
	 * @throws DataAccessException
	 * @throws StatementCacheNotEnabledException
	 */
	private void checkDynamicStatementCache() throws DataAccessException, StatementCacheNotEnabledException {
		// Reads the subsystem parameters once per capture; the only parameter examined is
		// CACHEDYN.
		String methodName = "checkDynamicStatementCache()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check whether the dynamic statement cache is enabled.");

		// A null map marks that the parameters could not be read, and the check below then lets
		// the capture go on.
		Map zparms = null;
		try {
			zparms = ZPARMViewer.list(workload.getCon());
		} catch (DataAccessException dae) {
			// ZPARMs that cannot be read (no SYSPROC.DSNWZP, or no privilege to run it) do not stop the capture
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to check ZPARM with SYSPROC.DSNWZP");
		}

		// The cache is rejected only when a CACHEDYN entry exists and its value is not YES
		// ignoring case; for example NO is rejected, yes passes, and a missing entry or unreadable
		// map passes.
		if (zparms != null && zparms.get("CACHEDYN") != null) {
			ZPARM zparm = (ZPARM) zparms.get("CACHEDYN");
			String cache = zparm.getValue();
			if (cache.compareToIgnoreCase("YES") != 0) {
				// The exception carries message 14010103 and is logged or traced before the throw
				// when either is enabled; no status has been changed yet, so nothing needs
				// restoring.
				StatementCacheNotEnabledException scnee = new StatementCacheNotEnabledException(null,
						new OSCMessage("14010103"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(scnee, className, methodName, "14010103");
				throw scnee;
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check whether the dynamic statement cache is enabled.");
	}

	/********************************************************************************
	 * lock workload lock the workload by putting the workload into the
	 * capturing status, reject if the status is not stable
	 * 
	 * @throws DataAccessException
	 * @throws ResourceNotAvailableException
	 ********************************************************************************/
	private void lockWorkload() throws DataAccessException, ResourceNotAvailableException {
		// The method-name string used in traces mentions a parameter this method does not take; it
		// is only a label.
		String methodName = "lockWorkload(int sampleFlag)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set workload status to capturing");

		// The status saved here is the one unlockWorkload later restores, so it has to be recorded
		// before setStatus moves the source to CAPTURING.
		setPreviousStatus();	// save the previous workloadStatus

		// setStatus returns false when the move to CAPTURING is refused; the message token is the
		// current status from getStatus, and no unlock is needed because the status did not
		// change.
		if (!setStatus(WorkloadStatusType.CAPTURING)) {
			Object[] status = { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303",
					status));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder("source ").append(name)
						.append(" is not available.").toString());
			}
			throw rnae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set workload status to capturing");
	}

	/*******************************
	 * lock the statement cache table;
	 * 
	 * @param task
	 * @throws ResourceNotAvailableException
	 * @throws DataAccessException
	 *******************************/
	public void lockStatementCacheTable(Task task) throws ResourceNotAvailableException, DataAccessException {
		// Besides taking the lock, this method also runs statement 4001 on the table and undoes
		// its own steps on failure, because sample has not yet entered the try whose finally would
		// release them.
		String methodName = "lockStatementCacheTable()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to lock the statement cache table");

		//Lock the statement cache table and check whether it is locked by current source
		ParaType[] hvType = { ParaType.INTEGER };
		// The task id is the single INTEGER host variable for the lock statement and later for the
		// release; with no task a null is bound in its place.
		Object[] hvData = new Object[1];
		if (task != null)
			hvData[0] = new Integer(task.getId());
		else
			hvData[0] = null;

		// Up to five attempts. Each OSCSQLException waits 300000 ms (five minutes) and counts one
		// failure, so the fifth failure leaves lock_count at 5 after a final wait; five failures
		// therefore cost about 25 minutes of waiting. A successful statement breaks out with
		// lock_count between 0 and 4.
		int lock_count = 0;
		while (lock_count < 5) {
			try {
				// Statement 3001 runs with the task id; returning without an exception is taken as
				// holding the lock and ends the retry loop.
				executor.executeUpdate(3001, hvType, hvData);
				break;
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				// Restores the status saved by lockWorkload, since the caller's finally block that
				// would do it has not been entered yet.
				unlockWorkload(); // set workload status to previous status
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to lock the statement cache table, try again.");
				}
				try {
					// The sleep blocks the calling thread for the full five minutes; only an
					// interrupt cuts it short.
					Thread.sleep(300000);
					lock_count++;
				} catch (InterruptedException iee) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(iee, className, methodName,
								"the current thread is interrupted by another thread");
					}
					// Restoring the interrupt flag keeps the interruption visible to callers, and
					// forcing lock_count to 5 sends control into the failure branch below instead
					// of retrying.
					Thread.currentThread().interrupt();
					lock_count = 5;
					break;
				}
			}
		}

		// give up after five failed attempts to lock the statement cache table
		if (lock_count > 4) {
			// lock_count above 4 means all attempts failed or the wait was interrupted; no lock is
			// held, so only the workload status is restored here.
			unlockWorkload(); // set workload status to previous status

			// The message tokens are this source's name and the workload's name, in that order.
			String[] token = { name, workload.getName() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010112",
					token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnae, className, methodName, "fail to lock the statement cache table");
			}

			throw rnae;
		}

		// empty the statement cache table
		try {
			// Statement 4001 runs with no host variables once the lock is held; if it fails, both
			// the lock and the workload status are released before throwing, again because
			// sample's finally has not started.
			executor.executeUpdate(4001, null, null);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// The release is given the same host variables as the lock, so it targets the same
			// task id; its own failures are only traced so the 14010101 exception below still
			// reaches the caller.
			releaseStatementCacheLock(hvType, hvData);
			unlockWorkload(); // set workload status to previous status
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// A JDBC failure here becomes message 14010102, the connection failure above 14010101,
			// the same split used throughout this class.
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to empty the statement cache table because of JDBC error.");
			}
			releaseStatementCacheLock(hvType, hvData);
			unlockWorkload(); // set workload status to previous status
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to lock the statement cache table");

		return;
	}

	/**
	 * Runs statement 4002 with the lock's host variables and only traces failures, so calling it
	 * on an error path cannot replace the exception that is about to be thrown.
	 */
	private void releaseStatementCacheLock(ParaType[] hvType, Object[] hvData) {
		try {
			executor.executeUpdate(4002, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "releaseStatementCacheLock()", "there is no database connection");
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "releaseStatementCacheLock()",
						"fail to unlock the statement cache table because of JDBC error");
		}
	}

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
		// The filter text, the column layout and the batch inserts below all depend on
		// isV10NFMAbove and retrieveRuntimeInfo, so these two values decide which of four SQL and
		// parameter layouts is used.
		String methodName = "extract( boolean retrieveRuntimeInfo, boolean retrieveExplainInfo)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to extract queries from cache");
		}

		// All four executors share the workload connection, so the SQLID switch, the delete and
		// the commit below affect each of them.
		Connection con = this.workload.getConnection();
		DynamicSQLExecutor retrieveSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor copySTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor explainSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor deleteExplainCacheTable = SQLExecutorFactory.newDynamicSQLExecutor(con);

		// currentSQLID qualifies DSN_STATEMENT_CACHE_TABLE in the delete and the select built
		// below and is passed to the stored procedure; oldSQLID is what the finally of the second
		// phase restores.
		String currentSQLID = "";
		String oldSQLID = "";

		try {
			currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			oldSQLID = currentSQLID;
			// With the switch flag on, the session SQLID becomes DB2OSCA, so the delete and select
			// below use DB2OSCA.DSN_STATEMENT_CACHE_TABLE, the same table
			// unlockStatementCacheTable clears when the flag is on.
			if (DSOEConstants.ENABLE_SWTICH_SQLID) {
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");
				currentSQLID = "DB2OSCA";
			}

			boolean runSqlEnabled = false;
			// Connection properties are looked up by the database alias of this connection; a
			// missing entry leaves runSqlEnabled false.
			String alias = WCCConst.getDBAlias(con);

			if (WCCConst.connectionProperties.get(alias) != null) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

				// The stored-procedure path is chosen only when EXPLAIN_STMTCACHE_SP is present
				// and equals Y exactly, so y or YES leave it off.
				if (conProperties.get("EXPLAIN_STMTCACHE_SP") != null
						&& conProperties.get("EXPLAIN_STMTCACHE_SP").equals("Y")) {
					runSqlEnabled = true;
				}
			}
			// clear the statement cache table before explaining the cache again

			String deleteStr = new StringBuilder("DELETE FROM ").append(currentSQLID)
					.append(".DSN_STATEMENT_CACHE_TABLE").toString();
			// The cache table is emptied before the explain runs, so the select below sees only
			// rows written by this capture's explain.
			deleteExplainCacheTable.setSQLStatement(deleteStr);
			deleteExplainCacheTable.executeUpdate();

			// When auto-commit is off, the delete is committed before the explain fills the table
			// again.
			boolean isAutoCommit = con.getAutoCommit();
			if (!isAutoCommit) {
				con.commit();
			}
			// sqlCodeForSP stays 0 when the procedure path is not used; a negative value after the
			// block selects the EXPLAIN STMTCACHE ALL fallback.
			int sqlCodeForSP = 0;
			if (runSqlEnabled) {
				// explain the statement cache through the stored procedure
				String runSql = new StringBuilder("CALL SYSPROC.OPT_RUNSQL(?,?,?,?,?,?,?)")
						.toString();
				explainSTMT.setSQLStatement(runSql);

				ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
						ParaType.INTEGER };
				// The four inputs are bound as the SQLID, 0, an empty string and 1, in the order
				// of inTypes; the three outputs are read back as an INTEGER code, a CHAR state and
				// a VARCHAR message.
				Object[] inParas = { currentSQLID, new Integer(0), "", new Integer(1) };
				ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };
				Object[] outParas = new Object[3];
				try {
					explainSTMT.executeStoredProc(inTypes, inParas, outTypes, outParas);
					// A null output code counts as 0; only a negative code is turned into an
					// OSCSQLException, which the catch below turns into the fallback signal
					// instead of a failure.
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
					// getSqlCode returns a string here, and new Integer parses it; a code string
					// such as "-5" becomes -5, which triggers the fallback below.
					sqlCodeForSP = new Integer(oscsqle.getSqlCode());
				}

			}

			// fall back to EXPLAIN STMTCACHE when the stored procedure is not used or failed
			if (!runSqlEnabled || sqlCodeForSP < 0) {
				explainSTMT.setSQLStatement("EXPLAIN STMTCACHE ALL");
				explainSTMT.executeUpdate();
			}

		} catch (DataAccessException dae1) {
			// Failures of this first phase are mapped: data-access and privilege failures and
			// plain JDBC errors become message 14010102, connection loss 14010101.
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
			throw dae;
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
			throw dae;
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
			// An OSCSQLException with SQL code -904 is rethrown as it is rather than wrapped;
			// every other code is wrapped with message 14010102.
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

		// Filter SQL is built in query: each non-null filter with at least one condition becomes a
		// parenthesised AND of its predicates, and such filters are joined by OR. Filters
		// {STAT_EXEC > 10, PRIMAUTH = 'A'} and {SCHEMA = 'S'} give WHERE (STAT_EXEC > 10 AND
		// PRIMAUTH = 'A') OR (SCHEMA = 'S'). With no usable filter query stays empty and every row
		// of the cache table is selected.
		StringBuffer query = new StringBuffer();
		Iterator filterIterator = this.filters.iterator();
		Filter curFilter = null;
		boolean isFirst = true;
		// Stored in the field so that getPredicate here and updateRuntime, called later from
		// consolidate, use the same column layout.
		isV10NFMAbove = ConnectionFactory.isV10NFMAbove(con);

		while (filterIterator.hasNext()) {
			curFilter = (Filter) filterIterator.next();
			if (curFilter != null) {
				// Filters whose condition list is empty add nothing, so they neither restrict nor
				// widen the selection.
				if (!curFilter.getConditions().isEmpty()) {
					// The filter condition is not empty
					// If all filters are empty then return all STATs
					if (isFirst) {
						query.append("WHERE (");
						isFirst = false;
					} else {
						query.append(" OR (");
					}

					List conditions = curFilter.getConditions();
					Iterator conditionIterator = conditions.iterator();
					while (conditionIterator.hasNext()) {
						Condition condition = (Condition) conditionIterator.next();
						// AND is appended only between conditions, so the last predicate is
						// followed directly by the closing parenthesis added after the loop.
						if (conditionIterator.hasNext()) {
							query.append(getPredicate(condition, isV10NFMAbove)).append(" AND ");
						} else {
							query.append(getPredicate(condition, isV10NFMAbove));
						}
					}

					query.append(")");
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.traceOnly(className, methodName,
					new StringBuilder("filter: ").append(query.toString()).toString());
		}

		// prepared statement to insert
		ParaType[] paraType = null;
		// paraData collects the values of many rows in one flat list, row after row, in exactly
		// the order paraType lists the types; count is the number of rows currently in it.
		List paraData = new ArrayList();
		int count = 0;
		Object[] data = null;
		int index = 0;

		String retrieveSQL = "";
		// Four layouts: runtime on V10 NFM or above binds 58 values, runtime below V10 binds 39,
		// no runtime on V10 binds 20 and no runtime below V10 binds 18. Below V10, GROUP_MEMBER is
		// filled with CURRENT MEMBER in the SQL text rather than from a parameter.
		if (retrieveRuntimeInfo) {
			if (isV10NFMAbove) {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STAT_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, PROGRAM_NAME, STMT_TOKEN , GROUP_MEMBER, LITERAL_REPL, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				// The column order of this INSERT, not of the SELECT, fixes the order values are
				// added to paraData; STAT_TS, for example, is selected fourth but bound after
				// STAT_RIDSTOR.
				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, STAT_TS, SRCID, PROGRAM_NAME, STMT_TOKEN, GROUP_MEMBER, LITERAL_REPL, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// 58 = 5 key and text values + 10 bind options + 21 runtime values + 3 source
				// values + 2 V10 strings + 17 V10 counters.
				paraType = new ParaType[58];

			} else {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STAT_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, PROGRAM_NAME, STMT_TOKEN FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, STAT_TS, SRCID, PROGRAM_NAME, STMT_TOKEN) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				// 39 = the same 5 + 10 + 21 + 3 values without the V10 additions.
				paraType = new ParaType[39];
			}

			retrieveSTMT.setSQLStatement(retrieveSQL);

			// The fourth type is INTEGER because HASHKEY, computed in Java, is bound there; each
			// type must stay aligned with the paraData.add calls in the row loop or every later
			// value shifts.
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
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			paraType[index++] = ParaType.INTEGER;
			// Eight FLOAT slots for the elapsed, CPU and suspension times, matching the eight
			// getFloat calls in the row loop.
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
			// STAT_TS is bound after the two RID counters, followed by SRCID as INTEGER and then
			// PROGRAM_NAME and STMT_TOKEN.
			paraType[index++] = ParaType.TIMESTAMP;
			paraType[index++] = ParaType.INTEGER;

			paraType[index++] = ParaType.VARCHAR;
			paraType[index++] = ParaType.VARCHAR;
			// GROUP_MEMBER and LITERAL_REPL come first, then twelve LONG counters and five FLOAT
			// suspension times, the 17 V10 runtime values.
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
				// 20 = 5 + 10 + 3 + the two V10 strings; the 18-value layout below drops those two
				// strings.
				paraType = new ParaType[20];
			} else {
				retrieveSQL = new StringBuilder(
						"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, PROGRAM_NAME, STMT_TOKEN FROM ")
						.append(currentSQLID).append(".DSN_STATEMENT_CACHE_TABLE ")
						.append(query.toString()).toString();

				String insertSQL = "INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, SRCID, PROGRAM_NAME, STMT_TOKEN) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?)";

				copySTMT.setSQLStatement(insertSQL);
				paraType = new ParaType[18];
			}

			retrieveSTMT.setSQLStatement(retrieveSQL);

			// The same key, text and bind-option prefix as the runtime layout, followed directly
			// by SRCID, PROGRAM_NAME and STMT_TOKEN.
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

				// The cache id is kept both as the first inserted value and in explainCache for
				// the per-statement explain afterwards.
				cacheId = rs.getInt("STMT_ID");

				if (explainCacheCount < 1000000) {
					explainCache[explainCacheCount] = cacheId;
					explainCacheCount++;
				}

				paraData.add(new Integer(cacheId));

				paraData.add(rs.getTimestamp("CACHED_TS"));
				paraData.add(rs.getTimestamp("EXPLAIN_TS"));

				Clob clob = rs.getClob("STMT_TEXT");

				// The whole CLOB is read into a string, with its length cast to int; the same text
				// feeds both the hash and a new CLOB for the insert.
				String stmt_text = clob.getSubString(1L, (int) clob.length());

				// HASHKEY comes from WCCConst.hash over the full text; getQueryTextID later binds
				// it to narrow the candidate stored texts.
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

				// These 21 values exist only in the runtime layouts; adding them without the
				// matching paraType entries would shift every later parameter.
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

				// SRCID is this source's id; consolidate and its helpers later bind the same id to
				// select this source's staged rows.
				paraData.add(new Integer(this.id));
				paraData.add(rs.getString("PROGRAM_NAME"));
				paraData.add(rs.getString("STMT_TOKEN"));

				// Added after STMT_TOKEN to match the V10 INSERT column list, with the 17 runtime
				// counters only when runtime was requested.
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

				// When count reaches WCCConst.BATCH_UPDATE_COUNT the list holds that many rows
				// times paraType.length values and is sent as one batch; with the 18-value layout,
				// a batch of 100 rows would be an array of 1800 values. The list is then cleared
				// for the next rows.
				if (count == WCCConst.BATCH_UPDATE_COUNT) {
					data = paraData.toArray();

					copySTMT.batchUpdatePreparedStmt(paraType, data);

					count = 0;
					paraData.clear();
					data = null;
				}
			}

			// Sends the last partial batch; with no selected rows count is 0 and no insert runs.
			if (count != 0) {
				data = paraData.toArray();
				copySTMT.batchUpdatePreparedStmt(paraType, data);
			}

			rs.close();

			// The per-statement explain runs after the staging inserts and before the finally
			// restores the SQLID, so it executes under the same SQLID as the bulk explain.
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
			// As in the first phase, -904 is rethrown as it is and other SQL codes are wrapped
			// with 14010102.
			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to traverse the ResultSet during extracting the queries from cache");
			}
			// printStackTrace writes the failure to standard error in addition to the trace.
			sqle.printStackTrace();
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			// Restores the SQLID saved before the switch; a privilege failure here is only traced,
			// so it does not replace an exception already leaving the try.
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

			// Executors are released after the SQLID is restored; the connection itself belongs to
			// the workload and is not closed here.
			SQLExecutorFactory.releaseSQLExecutor(retrieveSTMT);
			SQLExecutorFactory.releaseSQLExecutor(copySTMT);
			SQLExecutorFactory.releaseSQLExecutor(explainSTMT);
			SQLExecutorFactory.releaseSQLExecutor(deleteExplainCacheTable);

		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to extract queries from caches");
		}
	}
	

	/**
	 * The client program id wrapped in single quotes, so it can be compared directly with a quoted
	 * right-hand side such as 'OQT' in getPredicate.
	 */
	private String DB_TOOL = new StringBuilder("'").append(DSOEConstants.DB2_CLIENT_PROGRAM_ID)
			.append("'").toString();

	/**
	 * Turns one filter condition into SQL text. STMT_TOKEN <> against the tool's id or 'OQT',
	 * compared ignoring case, becomes a fixed test against 'IBMDBTOOL' that also keeps rows whose
	 * STMT_TOKEN is NULL, which a plain <> would not select in SQL.
	 */
	private String getPredicate(Condition condition, boolean isV10NFMAbove) {
		if (condition.getLhs().equalsIgnoreCase("STMT_TOKEN")
				&& condition.getOp().equalsIgnoreCase("<>")) {
			if (condition.getRhs().equalsIgnoreCase(DB_TOOL)
					|| condition.getRhs().equalsIgnoreCase("'OQT'"))
				return " (STMT_TOKEN IS NULL OR STMT_TOKEN<>'IBMDBTOOL') ";
		}
		// Below V10 NFM the condition is emitted as lhs, op and rhs separated by single spaces,
		// for example STAT_GPAG > 500.
		if (!isV10NFMAbove)
			return new StringBuilder(String.valueOf(condition.getLhs())).append(" ").append(condition.getOp())
					.append(" ").append(condition.getRhs()).toString();
		else { // V10 NFM and above: use the columns with the "B" suffix
			String lhs = condition.getLhs();
			String rhs = condition.getRhs();
			// On V10 NFM and above these counters are read from their 64-bit B columns, and any
			// STAT_EXEC in the right-hand side becomes STAT_EXECB, so STAT_GPAG > 2 * STAT_EXEC is
			// emitted as STAT_GPAGB > 2 * STAT_EXECB. Other columns, including STAT_EXEC on the
			// left, pass through unchanged.
			if (lhs.equalsIgnoreCase("STAT_GPAG") || lhs.equalsIgnoreCase("STAT_SYNR")
					|| lhs.equalsIgnoreCase("STAT_WRIT") || lhs.equalsIgnoreCase("STAT_EROW")
					|| lhs.equalsIgnoreCase("STAT_PROW") || lhs.equalsIgnoreCase("STAT_SORT")
					|| lhs.equalsIgnoreCase("STAT_INDX") || lhs.equalsIgnoreCase("STAT_RSCN")
					|| lhs.equalsIgnoreCase("STAT_PGRP") || lhs.equalsIgnoreCase("STAT_RIDLIMT")
					|| lhs.equalsIgnoreCase("STAT_RIDSTOR")) {
				lhs = new StringBuilder(String.valueOf(lhs)).append('B').toString();
				rhs = rhs.replace("STAT_EXEC", "STAT_EXECB");
			}
			return new StringBuilder(String.valueOf(lhs)).append(" ").append(condition.getOp()).append(" ").append(rhs).toString();
		}
	}

	/**
	 * Do "explain stmtcache stmtid" for each statement in the array in
	 * statement cache. Here, we assume the "count" is the real count of the
	 * array "stmtCacheId". And we don't check the validity of the element in
	 * the array.
	 *
	 * @param stmtCacheId
	 *            An array containing several statement id
	 * @param count
	 *            The statement count in stmtCacheId
	 * @param explainSTMT
	 *            A sql executor
	 * @param currentSQLID
	 *            The current SQLID, used in trace messages
	 * @throws ConnectionFailException
	 */
	private void explainStmtCacheId(int[] stmtCacheId, int count,
			DynamicSQLExecutor explainSTMT, String currentSQLID) throws ConnectionFailException {
		// Called from extract with the ids recorded while copying rows and the explain executor
		// whose SQL text is replaced for each id.
		String methodName = "explainStmtCacheId(int[] stmtCacheId, int count, DynamicSQLExecutor explainSTMT)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to explain stmtcache stmtid: ").append(                    count).toString());

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, String.valueOf(stmtCacheId));

		// Only the first count entries are read, so the unused tail of the million-entry array
		// costs nothing here.
		for (int i = 0; i < count; i++) {
			try {
				// Each id gets its own EXPLAIN STMTCACHE STMTID statement text, built from the
				// integer id.
				explainSTMT.setSQLStatement(new StringBuilder("EXPLAIN STMTCACHE STMTID ")
						.append(stmtCacheId[i]).toString());
				explainSTMT.executeUpdate();
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("succeeds to explain statement ").append(stmtCacheId[i]).toString());
			}catch (OSCSQLException ose) {
				// Errors are handled per statement and the loop goes on: -803 and -20248 are
				// traced as expected outcomes, any other SQL code is logged, and a
				// ConnectionFailException is not caught and ends the loop.
				if (ose.getSqlCode().equals("-803")) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								new StringBuilder("duplicate explain information for query: ").append(stmtCacheId[i]).toString());
				} else if(ose.getSqlCode().equals("-20248")){
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								new StringBuilder("access path for query: ")
										.append(stmtCacheId[i])
										.append(" is purged from cache or the current user ")
										.append(currentSQLID)
										.append(" does not have the privilege to explain the query.").toString());
				} else {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName,
								new StringBuilder("fail to explain query: ").append(stmtCacheId[i]).toString());
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to explain stmtcache stmtid");
	}

	/**
	 * Unlock the statement cache table. Here, "unlock" means to empty the table
	 * again.
	 *
	 * @param task
	 *            The task whose id is passed to the unlock statement
	 * @throws DataAccessException
	 */
	private void unlockStatementCacheTable(Task task) throws DataAccessException {
		// Called from sample's finally after extract; the task id it binds is the one
		// lockStatementCacheTable used for the lock.
		final String methodName = "unlockStatementCacheTable(DynamicSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to unlock the statement cache table");

		/*
		 * empty the statement cache table
		 */
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(executor
				.getConnection());
		String delSQL = null;
		// The table is qualified with DB2OSCA only when the SQLID switch is on, matching the
		// qualifier extract used in that case; otherwise the name is left unqualified.
		if (DSOEConstants.ENABLE_SWTICH_SQLID)
			delSQL = "Delete from DB2OSCA.DSN_STATEMENT_CACHE_TABLE";
		else
			delSQL = "Delete from DSN_STATEMENT_CACHE_TABLE";
		try {
          	dExec.setSQLStatement(delSQL);
          	dExec.execute();
		}catch (Throwable e) {
			if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(
							e, className, methodName,
							"fail to empty the statement cache table because of JDBC error.");
		} finally {
			if (dExec != null)
				SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
		// The release binds the same task id as the lock; unlike releaseStatementCacheLock,
		// failures here are thrown as DataAccessException.
		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = new Object[1];
		if (task != null){
			hvData[0] = new Integer(task.getId());
		}else {
			hvData[0] = null;
		}
		try {
			executor.executeUpdate(4002,hvType , hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to unlock the statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to unlock the statement cache table");
	}

	/**
	 * Restore the status after the sampling of a collection.
	 *
	 * @throws DataAccessException
	 */
	private void unlockWorkload() throws DataAccessException {
		String methodName = "unlockWorkload()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to unlock workload after sampling");

		try {
			// Any exception from setStatus is dropped so this can run in finally blocks and on
			// error paths without masking the original failure; if it fails the source keeps
			// whatever status it has.
			setStatus(previousStatus);
		} catch (Exception e) {
			// ignored
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to unlock workload after sampling");
	}

	public void consolidate(boolean consolidateRuntime, boolean accumulateRuntime, ConsolidateAccessPlan consolidateAccessPlan,
			boolean consolidateLiterals, boolean keepStatements, TaskImpl task) throws DataAccessException,
			ResourceNotAvailableException, OSCSQLException {
		// The entry status is saved and the source moved to CAPTURING the same way as in
		// lockWorkload, but a refusal here is traced only, not logged.
		final String methodName = "consolidate(boolean consolidateRuntime, boolean consolidateExplain,"
				+ "boolean consolidateLiterals, boolean keepStatements)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate queries captured from the cache");

		setPreviousStatus();
		if (!setStatus(WorkloadStatusType.CAPTURING)) {
			Object[] statusToken = { this.getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303",
					statusToken));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnae, className, methodName, "Source " + name + " is not stable.");
			throw rnae;
		}

		// Without keepStatements the source's statements and their access plans are removed and
		// the consolidation status reset to NONE; with keepStatements only the REPLACE mode
		// removes existing access plans up front.
		if (!keepStatements) {
			// delete all history in WCC tables.
			this.deleteOldStatements();
			setConsolidationStatus(WorkloadStatusType.NONE);
		} else {
			// when the user chooses to replace the access plan, the old access
			// plans are deleted before capturing.
			if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE)
				AccessPlanManager.deleteAccessPlanBeforeCaptureSource(this.executor, id);
		}

		ResultSet rsBasicInfo = null;

		try {

			// Auto-commit is turned off so each staged row can be committed or rolled back to its
			// own savepoint; the finally block turns it back on.
			this.workload.getConnection().setAutoCommit(false);

			// retrieve the statements from the staging table.
			{
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(id) };

				// Statement 1002 with the source id returns the staged rows read below, which must
				// carry STMT_ID, HASHKEY, CACHED_TS, EXPLAIN_TS, QUALIFIER, BIND_DYNRL, CURSQLID
				// and LENGTH.
				rsBasicInfo = this.executor.executeQuery(1002, hvType, hvData);
			}

			Timestamp cachedTS = null, explainTS = null;
			String qualifier = null;
			String dynamicRules = null;
			String runSQLID = null;
			int hashkey;

			// queryIds[0] holds a text id and queryIds[1] an instance id; 0 in either slot means
			// none was found.
			int[] queryIds = new int[2];
			queryIds[0] = queryIds[1] = 0;

			// queryText holds the literal-consolidation result: [0] the text used for the text
			// lookup, [1] the literals string stored with the instance, [2] the Integer passed
			// with the text to SQLTextManager.
			Object[] queryText = new Object[3];

			int NO_FOR_REFRESH = 0;

			while (rsBasicInfo.next()) {

				// Cleared for every row so that a row without a literals result cannot reuse the
				// previous row's literals or text.
				queryText[0] = queryText[1] = queryText[2] = null;
				// Every 50th staged row checks for cancellation; the rows already handled stay
				// committed, and the post-loop steps still run.
				if (++NO_FOR_REFRESH == 50) {
					// every 50 queries, check whether the task is being cancelled
					NO_FOR_REFRESH = 0;
					if (task != null && task.getStatus() == EventStatusType.CANCELLING)
						break;
				}

				int statementCacheIid = rsBasicInfo.getInt("STMT_ID");
				hashkey = rsBasicInfo.getInt("HASHKEY");
				cachedTS = rsBasicInfo.getTimestamp("CACHED_TS");
				explainTS = rsBasicInfo.getTimestamp("EXPLAIN_TS");
				qualifier = rsBasicInfo.getString("QUALIFIER");
				dynamicRules = rsBasicInfo.getString("BIND_DYNRL");
				runSQLID = rsBasicInfo.getString("CURSQLID");
				// LENGTH decides which text-matching path getQueryTextID and addQueryText take.
				int length = rsBasicInfo.getInt("LENGTH");

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "starts to consolidate query: " + statementCacheIid);

				// A failed statement is rolled back to here; a savepoint keeps rsBasicInfo open.
				Savepoint rowStart = this.workload.getConnection().setSavepoint();
				try {

					// check whether this statement is consolidated
					queryIds = this.getQueryInstIDfromStagingTable(statementCacheIid, explainTS);

					// A non-zero instance id in the staging row means an earlier run already
					// consolidated this row, so nothing is written for it.
					if (queryIds[1] == 0) { // has not been consolidated

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "query: " + statementCacheIid
									+ " hasn't been consolidated.");

						// get query text id
						if (!consolidateLiterals) {
							// Without literal consolidation the stored text is matched against the
							// staged text by length, hash key and qualifier.
							queryIds[0] = this.getQueryTextID(explainTS, statementCacheIid, length, qualifier, hashkey);
						} else {
							// With literal consolidation the text returned by
							// getConsolidatedQueryText is looked up instead of the staged text,
							// together with queryText[2].
							queryText = this.getConsolidatedQueryText(statementCacheIid, qualifier, explainTS,
									dynamicRules, runSQLID);
							queryIds[0] = SQLTextManager.getQueryTextId((String) queryText[0], qualifier,
									(Integer) queryText[2], this.executor);
						}

						// A zero text id means no stored text matched, so both a new text and a
						// new instance are added.
						if (queryIds[0] == 0) { // no query text

							// add query text
							if (!consolidateLiterals) {
								queryIds[0] = this.addQueryText(explainTS, statementCacheIid, length);
							} else {
								queryIds[0] = SQLTextManager.addQueryText((String) queryText[0], qualifier,
										(Integer) queryText[2], this.executor);
							}

							// add query instance
							if (!consolidateLiterals) {
								queryIds[1] = this
										.addQueryInstance(explainTS, statementCacheIid, null, queryIds[0], 0);

							} else {
								// get original query text id for extended insert
								int originalTextId = this
										.getQueryTextID(explainTS, statementCacheIid, length, qualifier, hashkey);
								if (originalTextId == 0)
									originalTextId = this.addQueryText(explainTS, statementCacheIid, length);

								queryIds[1] = this.addQueryInstance(explainTS, statementCacheIid,
										(String) queryText[1], originalTextId, queryIds[0]);
							}

							// update staging table.
							this.updateTextIDandInstanceIDinStaging(queryIds[0], queryIds[1], cachedTS,
									statementCacheIid);

							if (WCCConst.isTraceEnabled()) {
								WCCConst.traceOnly(className, methodName, "query: "
										+ statementCacheIid
										+ "has a new query text. The new query text and instance have been added into WCC tables.");
							}

							// For any access-plan mode other than NONE, AccessPlanManager updates
							// the snapshot for this instance and cache id, and the instance's
							// explain timestamp is then set from cachedTS.
							if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
								// consolidate explain
								AccessPlanManager.updateQueryNoForConsolidateSnapshot(this.executor, queryIds[1],
										statementCacheIid, cachedTS, false);

								this.updateExplainTimestamp(queryIds[1], cachedTS);

								if (WCCConst.isTraceEnabled()) {
									WCCConst.traceOnly(className, methodName, "Explain information for query: "
											+ statementCacheIid
											+ " is consolidated into explain tables.");
								}
							}

							// newStatement counts rows that produced a new text or instance; each
							// time it reaches a multiple of 50 the count itself is published as
							// the task status through EventStatusType.getStatus, for example "50"
							// and then "100".
							this.newStatement++;
							if ((newStatement % 50 == 0) && task != null)
								task.setStatus(EventStatusType.getStatus(String.valueOf(newStatement)), false);

						} else { // query text already exists

							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "Text for query: " + statementCacheIid
										+ " already exists.");

							// The text exists; literal mode picks a different lookup statement
							// inside getQueryInstanceID.
							queryIds[1] = this.getQueryInstanceID(explainTS, statementCacheIid, consolidateLiterals);

							// A zero instance id means the text is known but this statement is
							// new, so only an instance is added, with the same staging and
							// access-plan steps as a new text.
							if (queryIds[1] == 0) { // no query instance

								// add query instance
								if (!consolidateLiterals) {
									queryIds[1] = this.addQueryInstance(explainTS, statementCacheIid, null,
											queryIds[0], 0);
								} else {
									// get original query text id for extended
									// insert
									int originalTextId = this.getQueryTextID(explainTS, statementCacheIid, length,
											qualifier, hashkey);
									if (originalTextId == 0)
										originalTextId = this.addQueryText(explainTS, statementCacheIid, length);

									queryIds[1] = this.addQueryInstance(explainTS, statementCacheIid,
											(String) queryText[1], originalTextId, queryIds[0]);
								}

								// update staging table.
								this.updateTextIDandInstanceIDinStaging(queryIds[0], queryIds[1], cachedTS,
										statementCacheIid);

								if (WCCConst.isTraceEnabled()) {
									WCCConst.traceOnly(className, methodName, "Query: "
											+ statementCacheIid
											+ "is a new query instance, and has been added into WCC tables.");
								}

								if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
									// consolidate explain
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(this.executor, queryIds[1],
											statementCacheIid, cachedTS, false);

									this.updateExplainTimestamp(queryIds[1], cachedTS);

									if (WCCConst.isTraceEnabled()) {
										WCCConst.traceOnly(className, methodName, "Explain information for query: "
												+ statementCacheIid + " is consolidated into explain tables.");
									}
								}

								this.newStatement++;
								if ((newStatement % 50 == 0) && task != null)
									task.setStatus(EventStatusType.getStatus(String.valueOf(newStatement)), false);

							} else { // query instance already exists

								// update staging table.
								this.updateTextIDandInstanceIDinStaging(queryIds[0], queryIds[1], cachedTS,
										statementCacheIid);

								// For an existing instance, literals are merged only when literal
								// consolidation produced a literals string.
								if (consolidateLiterals && queryText[1] != null)
									SQLTextManager.consolidateLiterals(queryIds[1], (String) queryText[1],
											this.executor);

								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "Query instance for query: "
											+ statementCacheIid + "already exists.");

								// Existing instances differ by mode: CONSOLIDATE refreshes the
								// snapshot and then merges access plans, KEEP only refreshes,
								// REPLACE refreshes and deletes the instance's plans for cachedTS,
								// and NONE does nothing.
								if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
									// refresh snapshot.
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(this.executor, queryIds[1],
											statementCacheIid, cachedTS, false);

									this.updateExplainTimestamp(queryIds[1], cachedTS);

									// consolidate explain
									AccessPlanManager.consolidateAccessPlan(this.executor, queryIds[1], null);
								} else if (consolidateAccessPlan == ConsolidateAccessPlan.KEEP) {
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(this.executor, queryIds[1],
											statementCacheIid, cachedTS, false);

									this.updateExplainTimestamp(queryIds[1], cachedTS);
								} else if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
									// refresh snapshot.
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(this.executor, queryIds[1],
											statementCacheIid, cachedTS, false);

									this.updateExplainTimestamp(queryIds[1], cachedTS);
									AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(this.executor, queryIds[1],
											cachedTS);
								}
							}
						}
					} else { // query has been consolidated

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "query: " + statementCacheIid
									+ "has been consolidated.");
					}

					// Committing per row keeps the work of earlier rows when a later row fails;
					// the savepoint only serves the rollbacks in the catches below.
					if (!this.workload.getConnection().getAutoCommit())
						this.workload.getConnection().commit();

				} catch (OSCSQLException sqle) {
					// Rolling back to the savepoint discards only this row's changes and the loop
					// continues with the next row, except that -904 is rethrown and ends the whole
					// consolidation through the outer catch.
					this.workload.getConnection().rollback(rowStart);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to consolidate query "
								+ statementCacheIid);

					if (sqle.getSqlCode().equals("-904"))
						throw sqle;

				} catch (DSOEException dae) {
					// skip the query and continue
					this.workload.getConnection().rollback(rowStart);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to consolidate query "
								+ statementCacheIid);
				} catch (Exception e) {
					// Any remaining exception is also rolled back to the savepoint and skipped;
					// the cancellation counter and later rows are unaffected.
					this.workload.getConnection().rollback(rowStart);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName, "fail to consolidate query "
								+ statementCacheIid);
				}
			}

			rsBasicInfo.close();

			// Runs after the loop whether it finished or was cancelled, and is committed before
			// the runtime step.
			this.updateCaptureTimestamp();
			if (!this.workload.getConnection().getAutoCommit())
				this.workload.getConnection().commit();

			// Runtime consolidation and the consolidation status are skipped while the task is
			// cancelling; with no task they run.
			if ((task != null && task.getStatus() != EventStatusType.CANCELLING) || task == null) {
				if (consolidateRuntime)
					this.consolidateRuntime(accumulateRuntime);

				WorkloadStatusType currentConsolidationStatus = null;

				// CONSOLIDATE with literals gives BOTH, CONSOLIDATE alone
				// ACCESS_PATH_CONSOLIDATED, literals alone LITERAL_VALUE_CONSOLIDATED, anything
				// else NONE; KEEP and REPLACE count as no access-path consolidation.
				if (ConsolidateAccessPlan.CONSOLIDATE == consolidateAccessPlan) {

					if (consolidateLiterals) {
						currentConsolidationStatus = WorkloadStatusType.BOTH;
					} else {
						currentConsolidationStatus = WorkloadStatusType.ACCESS_PATH_CONSOLIDATED;
					}
				} else if (consolidateLiterals) {
					currentConsolidationStatus = WorkloadStatusType.LITERAL_VALUE_CONSOLIDATED;
				} else {
					currentConsolidationStatus = WorkloadStatusType.NONE;
				}

				this.setConsolidationStatus(currentConsolidationStatus);
			}

			if (!this.workload.getConnection().getAutoCommit())
				this.workload.getConnection().commit();

		} catch (OSCSQLException ose) {

			// Outer failures roll back the work not yet committed by the per-row or post-loop
			// commits; a rollback failure is only traced so the original failure is still thrown.
			try {
				if (!this.workload.getConnection().getAutoCommit())
					this.workload.getConnection().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to consolidate source " + id
						+ " because of JDBC error");

			// -904 is rethrown as it is; other SQL codes become message 14010102.
			if (ose.getSqlCode().equals("-904"))
				throw ose;

			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (DSOEException ose) {

			try {
				if (!this.workload.getConnection().getAutoCommit())
					this.workload.getConnection().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to consolidate source " + id
						+ " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (SQLException sqle) {

			try {
				if (!this.workload.getConnection().getAutoCommit())
					this.workload.getConnection().rollback();
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to consolidate source " + id
						+ " because of JDBC error");

			// The JDBC exception is not attached as the cause here; only the trace records it.
			throw new DataAccessException(null, new OSCMessage("14010102"));

		} catch (Exception e) {

			try {
				if (!this.workload.getConnection().getAutoCommit())
					this.workload.getConnection().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to consolidate source " + id
						+ " because of JDBC error");

			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {

			// The finally runs on success and on failure: it commits, restores auto-commit,
			// empties this source's temporary capture result, recounts instances, clears the
			// workload's explain flag and chooses the final status.
			try {
				if (!this.workload.getConnection().getAutoCommit())
					this.workload.getConnection().commit();

				this.workload.getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			// delete the temporary capture result.
			clearTempCaptureResult();

			// reset source instance count
			setInstanceCount();

			// reset explain status
			getWorkload().setExplainStatus(false);

			// reset status of source
			int queryCount = this.getQueryCount();

			// No queries in the source gives DEFINED; queries with newStatement still 0 restore
			// the status saved at entry; otherwise the source becomes CAPTURED.
			if (queryCount == 0) { // no query is extracted.
				this.setStatus(WorkloadStatusType.DEFINED);
			} else {
				if (newStatement == 0) {
					this.setStatus(previousStatus);
				} else
					this.setStatus(WorkloadStatusType.CAPTURED);
			}

		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate queries extracting from cache");
	}

	/**
	 * get the already consolidated query instance id and query text id from staging table.
	 * 
	 * @param statementCacheId
	 * @param explainTS
	 * @return (text id, instance id)
	 * @throws DataAccessException
	 */
	private int[] getQueryInstIDfromStagingTable(int statementCacheId, Timestamp explainTS) throws DataAccessException {
		// Used by consolidate to decide whether a staged row has already been consolidated.
		final String methodName = "getQueryInstIDfromStagingTable(int statementCacheId, Timestamp explainTS)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the updated query instance id and query text id from the staging table.");

		int[] query_ids = new int[2];

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { new Integer(statementCacheId), explainTS, new Integer(this.id) };

		try {
			// Statement 1003 binds cache id, explain timestamp and source id; if several rows
			// match the last one wins, and with none both ids stay 0, which consolidate reads as
			// not yet consolidated.
			ResultSet rs = this.executor.executeQuery(1003, hvType, hvData);

			while (rs.next()) {
				query_ids[0] = rs.getInt("STMT_TEXT_ID");
				query_ids[1] = rs.getInt("INSTID");
			}

			rs.close();
		} catch (SQLException sqle) {
			// JDBC and SQL failures map to message 14010102 and connection loss to 14010101; no
			// SQL code is rethrown unwrapped here, so -904 also arrives wrapped.
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve instance id and text id from staging table because of JDBC error.");

			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve instance id and text id from staging table because of JDBC error.");

			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the updated query instance id and query text id from the staging table.");

		return query_ids;
	}

	/**
	 * It retirves the query text id from the existing STMT_TEXT table in local repository.
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param length
	 * @param schema
	 * @param hashkey
	 * @return return the text id if the text exists. Otherwise return 0
	 * @throws DataAccessException
	 */
	private int getQueryTextID(Timestamp explainTS, int statementCacheId, int length,
			String schema, int hashkey) throws DataAccessException {

		// Returns 0 for a new text; consolidate then adds the text with addQueryText, which splits
		// on the same 3500-character limit.
		String methodName = "getQueryTextID(Timestamp explainTS, int statementCacheId, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		List statementTextIds = new ArrayList();

		Iterator iterator = null;
		int statementTextId = 0;

		// Texts up to 3500 characters are matched in one step by getShortQueryTextId; longer ones
		// are narrowed in 4k slices bounded by 4096, 8192, 12288 and 16384, and each stage stops
		// once the length fits its slice.
		if (length <= 3500) {
			statementTextId = getShortQueryTextId(explainTS, statementCacheId, hashkey, schema);
		} else {
			// Obtain the query text ids from the text table with the first 4k of the same input
			// query.
			statementTextIds = getQueryTextIDs(explainTS, statementCacheId, hashkey, schema);
			if (statementTextIds.size() == 0) {
				// no entry found in the text table. It is a new query
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
				return 0;
			} else if (length <= 4096) {
				iterator = statementTextIds.iterator();
				statementTextId = ((Integer) iterator.next()).intValue();
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName,
							"query text already exists, the text id is " + statementTextId);
				return statementTextId;
			}

			else { // stmt length > 4k
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"retrieve the query texts with the same 4k~8k from the statement text table.");
				// compare the 4k~8k of the text
				statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds,
						1005);

				if (statementTextIds.size() == 0) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
					return 0;
				} else if (length <= 8192) {
					iterator = statementTextIds.iterator();
					statementTextId = ((Integer) iterator.next()).intValue();
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName,
								"query text already exists, the text id is " + statementTextId);
					return statementTextId;
				}

				else { // stmt length > 8k

					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"retrieve the query texts with the same 8k~12k from the statement text table.");

					// compare the 8k ~ 12k of the text
					statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds, 1006);

					if (statementTextIds.size() == 0) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
						return 0;
					} else if (length <= 12288) {
						iterator = statementTextIds.iterator();
						statementTextId = ((Integer) iterator.next()).intValue();
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName,
									"query text already exists, the text id is "
											+ statementTextId);
						return statementTextId;
					}

					else {// stmt length > 12k

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName,
									"retrieve the query texts with the same 12k~16k from the statement text table.");

						// compare the 12k~16k of the text
						statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds, 1007);

						if (statementTextIds.size() == 0) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
							return 0;
						} else if (length <= 16384) {
							iterator = statementTextIds.iterator();
							statementTextId = ((Integer) iterator.next()).intValue();
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName,
										"query text already exists, the text id is "
												+ statementTextId);
							return statementTextId;
						}

						else {// stmt length > 16k so we have to compare the entire text
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(
												className,
												methodName,
												"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");
							// compare the 16k ~ xxK of the text
							iterator = statementTextIds.iterator();
							// Above 16384 characters the remaining candidates are compared in full
							// one by one; the first match is returned, and with none
							// statementTextId is still 0 here, so the text counts as new.
							int query_text_id = 0;
							boolean found = false;
							while (iterator.hasNext() && !found) {
								query_text_id = ((Integer) iterator.next()).intValue();
								found = compareQueryText(query_text_id, statementCacheId, explainTS);
							}
							if (found)
								return query_text_id;
							else
								return statementTextId;
						}
					}
				}
			}
		}
		// Reached only by the short path, returning getShortQueryTextId's result.
		return statementTextId;
	}

	/**
	 * Find the query text ids which have the same 4k with the new entry
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param hashkey
	 * @param schema
	 * 
	 */
	private List getQueryTextIDs(Timestamp explainTS, int statementCacheId, int hashkey,
			String schema) throws DataAccessException {

		// First stage of the long-text match, feeding its list to the narrowing overload below.
		String methodName = "getQueryTextIDs(PreparedStatement prepStmt,Timestamp explain_ts, int statement_cache_id, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List statementTextIds = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };

		Object[] hvData = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId), new Integer(hashkey), schema };

		ResultSet rs;
		try {
			// Statement 1004 binds source id, explain timestamp, cache id, hash key and schema;
			// each row's first column is a candidate text id, kept in the order returned.
			rs = executor.executeQuery(1004, hvType, hvData);

			while (rs.next())
				statementTextIds.add(new Integer(rs.getInt(1)));
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");
		return statementTextIds;
	}

	/**
	 * Compare the query text of the new entry with the 4k query text already stored in table.
	 * The candidate ids are passed to the query in batches of up to ten.
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param statementTextIds
	 * @param stmtNo
	 * 
	 */
	private List getQueryTextIDs(Timestamp explainTS, int statementCacheId,
			List statementTextIds, int stmtNo) throws DataAccessException {

		// Narrows a candidate list with statement 1005, 1006 or 1007, chosen by the caller through
		// stmtNo; the ids it returns are the candidates that stay in the list.
		String methodName = "getQueryTextIDs(Timestamp explain_ts, int statement_cache_id,List statement_text_ids, int stmtNo)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");

		List queryTextIds = new ArrayList();

		Iterator iterator = statementTextIds.iterator();

		int queryTextIdCount = 0;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };

		// hvData holds source id, explain timestamp and cache id, followed by ten candidate slots;
		// unused slots are bound as 0.
		Object[] hvData = new Object[13];
		hvData[0] = new Integer(this.id);
		hvData[1] = explainTS;
		hvData[2] = new Integer(statementCacheId);
		for (int i = 3; i < 13; i++)
			hvData[i] = new Integer(0);

		ResultSet rs;

		try {
			// Each batch takes up to ten ids. When an eleventh id is waiting, the loop runs the
			// query without consuming it, resets the slots and picks that id up on the next pass;
			// 23 candidates run as 10, 10 and then 3 in the final query below.
			while (iterator.hasNext()) {
				if (queryTextIdCount == 0) {
					hvData[3] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[3 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;
					rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next())
						queryTextIds.add(new Integer(rs.getInt(1)));
					rs.close();

					for (int i = 3; i < 13; i++)
						hvData[i] = new Integer(0);
				}
			}

			// Runs the last partial batch; an empty input list runs no query and returns an empty
			// list.
			if (queryTextIdCount != 0) {
				rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next())
					queryTextIds.add(new Integer(rs.getInt(1)));
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						"fail to compare the "
								+ (stmtNo - 1004) * 4 + "k to " + (stmtNo - 1003) * 4
								+ "k of none consolidated query because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						"fail to compare the "
								+ (stmtNo - 1004) * 4 + "k to " + (stmtNo - 1003) * 4
								+ "k of none consolidated query because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");
		return queryTextIds;
	}

	private int getShortQueryTextId(Timestamp explainTS, int statementCacheId, int hashkey,
			String schema) throws DataAccessException {

		// Short-text lookup used by getQueryTextID for texts up to 3500 characters.
		String methodName = "getShortQueryTextId()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		ResultSet rs;
		int queryTextId = 0;

		Object[] hvData = new Object[] { new Integer(id), explainTS, new Integer(statementCacheId),
				new Integer(hashkey), schema };

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };

		try {
			// Statement 1159 binds source id, explain timestamp, cache id, hash key and schema;
			// the last row's STMT_TEXT_ID is returned, and 0 means no stored text matched.
			rs = executor.executeQuery(1159, hvType, hvData);
			while (rs.next())
				queryTextId = rs.getInt("STMT_TEXT_ID");
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to update profile id for source " + name + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to refresh task information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text id from the statement text table");

		return queryTextId;
	}

	/**
	 * Compare the query text of the new entry with the query text already stored in table.
	 * 
	 * @param statementTextId
	 * @param statementCacheId
	 * @param explainTS
	 * 
	 */
	private boolean compareQueryText(int statementTextId, int statementCacheId, Timestamp explainTS)
			throws DataAccessException {

		// Used only for texts longer than 16384 characters, after the 4k slices have narrowed the
		// candidates.
		String methodName = "compareQueryText(PreparedStatement prepStmt_existing, PreparedStatement prepStmt_staging, int statement_text_id, int statement_cache_id, Timestamp explain_ts, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entrie query text from the 16k.");

		boolean exists = false;

		String existingQueryText = null;
		String newQueryText = null;

		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataExisting = new Object[] { new Integer(statementTextId) };

		ParaType[] hvTypeStaging = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER };
		Object[] hvDataStaging = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId) };

		ResultSet rs_existing, rs_staging;

		try {
			// Statement 1008 reads the stored text for statementTextId and 1009 the staged text
			// for this source, explain timestamp and cache id; only the first row of each is used.
			rs_existing = executor.executeQuery(1008, hvTypeExisting, hvDataExisting);
			// If either query returns no row, reading the CLOB from it fails and surfaces as
			// DataAccessException.
			rs_existing.next();
			Clob existingQueryClob = rs_existing.getClob("STMT_TEXT_LONG");
			int lengthC = (int) existingQueryClob.length();
			existingQueryText = existingQueryClob.getSubString(1, lengthC).trim();

			rs_existing.close();

			rs_staging = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);
			rs_staging.next();
			// The staged text is read only up to the stored text's length, lengthC, and both
			// strings are trimmed before the exact, case-sensitive comparison.
			newQueryText = rs_staging.getClob(1).getSubString(1, lengthC).trim();

			rs_staging.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the entir text of none consolidated query: "
								+ statementCacheId + " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the entir text of none consolidated query: "
								+ statementCacheId + " because of JDBC error.");
			throw dae;
		}

		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entrie query text from the 16k.");
		return exists;
	}

	/**
	 * Retrieve consolidated query text and XMLLOB given the query text and schema of query.
	 * 
	 * @param statementCacheId
	 * @param schema
	 * @param explainTS
	 * @param dynamicRules
	 * @param runSQLID
	 * @return
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	private Object[] getConsolidatedQueryText(int statementCacheId, String schema,
			Timestamp explainTS, String dynamicRules, String runSQLID) throws DataAccessException,
			OSCSQLException {
		// Called by consolidate for each unconsolidated row when literal consolidation is on; the
		// array it returns becomes queryText there.
		String methodName = " getConsolidatedQueryText(int statementCacheId, String schema, Timestamp explainTS)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve xml from query table.");

		String text = null;
		Object[] consolidatedQuery = new Object[3];
		consolidatedQuery[0] = null;
		consolidatedQuery[1] = null;
		consolidatedQuery[2] = null;
		Clob clobObject = null;
		ParaType[] hvTypeStaging = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER };
		Object[] hvDataStaging = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId) };
		try {
			// Statement 1009 returns the staged text; with no row, text stays null and is passed
			// on as null.
			ResultSet rsText = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);
			if (rsText.next()) {
				clobObject = rsText.getClob(1);
				text = clobObject.getSubString(1, (int) clobObject.length());
			}

			rsText.close();
			consolidatedQuery[0] = text;
			try {
				// On success the returned array replaces the local one, so all three slots come
				// from SQLTextManager.
				consolidatedQuery = SQLTextManager.getConsolidatedQueryText(statementCacheId,
						schema, text, this.type, dynamicRules, null, runSQLID, executor);
			} catch (OSCSQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to get the trasnformed text for query: " + text);
				// On failure the row falls back to the untransformed text with no literals and no
				// third value, so consolidation goes on; only -904 is rethrown.
				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;

				if (sqle.getSqlCode().equals("-904"))
					throw sqle;
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to get the trasnformed text for query: " + text);
				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;
			}
			// Runs for this cache id whether the transformation succeeded or fell back, as long as
			// no exception left the inner block.
			AccessPlanManager.deleteAccessPlanForConsolidateLiteralValues(executor, statementCacheId);
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			// Outside the transformation, -904 is again rethrown as it is and other codes are
			// wrapped with 14010102.
			if (ose.getSqlCode().equals("-904"))
				throw ose;
			else
				throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve xml from query table.");
		return consolidatedQuery;
	}

   /**
    * add the query text of a cached statement and return its text id.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int
    * @param length int, decides which of the two text queries is used
    *                  
    * @return int statement text id
    * @throws DataAccessException  
    * @throws OSCSQLException if the database reports SQL code -904
    */
   private int addQueryText(Timestamp explainTS, int statementCacheId, int length)
         throws DataAccessException,
               OSCSQLException
   {
      // Used by consolidate both for new texts and for the untransformed original text in literal
      // mode.
      String methodName = "addQueryText(Timestamp explainTS, int statementCacheId)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to insert new query text.");
      int statement_text_id = 0;

      // Texts up to 3500 characters use statement 1160 and longer ones 1010, the same limit
      // getQueryTextID uses; both bind explain timestamp, cache id and source id, and the first
      // column of the last row is taken as the text id, 0 if none.
      if (length <= 3500)
      {
         ParaType[] hvType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] hvData = {
               explainTS, new Integer(statementCacheId), new Integer(id)};
         try
         {
            ResultSet rs = executor.executeQuery(1160, hvType, hvData);
            while (rs.next())
               statement_text_id = rs.getInt(1);
            rs.close();
         }
         catch (SQLException sqle)
         {
            DataAccessException dae = new DataAccessException(sqle,
                  new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(dae, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            throw dae;
         }
         catch (ConnectionFailException cfe)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(cfe, className, methodName,
                     "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage(
                  "14010101"));
         }
         catch (OSCSQLException ose)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(ose, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            // -904 is rethrown as it is, so consolidate's per-row catch can end the whole run;
            // other codes are wrapped.
            if (ose.getSqlCode().equals("-904"))
               throw ose;
            else
               throw new DataAccessException(ose, new OSCMessage(
                     "14010102"));
         }
      }
      else
      {

         ParaType[] hvType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] hvData = {
               explainTS, new Integer(statementCacheId), new Integer(id)};
         try
         {
            ResultSet rs = executor.executeQuery(1010, hvType, hvData);
            while (rs.next())
               statement_text_id = rs.getInt(1);
            rs.close();
         }
         catch (SQLException sqle)
         {
            DataAccessException dae = new DataAccessException(sqle,
                  new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(dae, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            throw dae;
         }
         catch (ConnectionFailException cfe)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(cfe, className, methodName,
                     "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage(
                  "14010101"));
         }
         catch (OSCSQLException ose)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(ose, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            if (ose.getSqlCode().equals("-904"))
               throw ose;
            else
               throw new DataAccessException(ose, new OSCMessage(
                     "14010102"));
         }
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to insert new query text.");
      return statement_text_id;
   }

   /**
    * update statement text id and statement instance id in staging table.
    * 
    * @param statementTextId int
    * @param statementInstanceId int
    * @param cachedTS Timestamp
    * @param statementCacheId int
    * @throws DataAccessException
    */
   private void updateTextIDandInstanceIDinStaging(int statementTextId,
         int statementInstanceId,
         Timestamp cachedTS,
         int statementCacheId)
         throws DataAccessException
   {
      String methodName = "updateTextIDandInstanceIDinStaging(int statementTextId,"
            + "int statementInstanceId, Timestamp cachedTS, int statementCacheId)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update statement text id and instance id in the staging table.");
      // Statement 2104 binds text id, instance id, cache id, cached timestamp and source id in
      // that order; the order must match the statement's placeholders.
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.TIMESTAMP, ParaType.INTEGER};
      Object[] hvData = {
            new Integer(statementTextId), new Integer(statementInstanceId),
            new Integer(statementCacheId), cachedTS, new Integer(id)};
      try
      {
         executor.executeUpdate(2104, hvType, hvData);
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update query text id and instance id in staging table because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update statement text id and instance id in the staging table.");
   }

   /**
    * get the query instance id of a cached statement.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int, the cache id of the statement to be cached.
    * @param transformed boolean, selects which of the two lookup queries is used
    *
    * @return int statementInstanceId
    *     
    * @throws DataAccessException
    */
   private int getQueryInstanceID(Timestamp explainTS,
         int statementCacheId, boolean transformed)
         throws DataAccessException
   {
      // Returns 0 when no instance matches, which makes consolidate add one.
      String methodName = "getQueryInstanceID(PreparedStatement prepStmt,"
            + "\tTimestamp explain_ts, int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to retrieve query instance id from the staging table.");

      int statementInstanceId = 0;
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER};
      Object[] hvData = {
            new Integer(id), explainTS,new Integer(statementCacheId)};
      try
      {
    	  ResultSet rs = null;
    	  // transformed carries consolidate's consolidateLiterals flag and picks statement 1029
    	  // instead of 1011; both bind source id, explain timestamp and cache id, and the last
    	  // row's first column is the result.
    	  if (transformed)
    	     rs = executor.executeQuery(1029, hvType, hvData);
    	  else
    	     rs = executor.executeQuery(1011, hvType, hvData);
         while (rs.next())
         {
            statementInstanceId = rs.getInt(1);
         }
         rs.close();
        
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to compare query instance for cached statement: "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to compare query instance for cached statement: "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to retrieve query instance id from the staging table.");
      return statementInstanceId;
   }

   /**
    * add new query instance and set its workload, literals and text ids.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int, the cache id of the statement to be cached.
    * @param literals String
    * @param originalTextId int
    * @param transformedTextId int, 0 stores no transformed text id
    * 
    * @return int statementInstanceId
    * @throws DataAccessException
    */
   private int addQueryInstance(Timestamp explainTS,
		   int statementCacheId, String literals, int originalTextId, int transformedTextId)
         throws DataAccessException
   {
      // Two steps: create the instance, then fill in its workload, source and text links.
      String methodName = "addQueryInstance(PreparedStatement prepStmt,"
            + "Timestamp explain_ts, int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to add a new query instance into the query instance table.");

      int statementInstanceId = 0;      
      
      try
      {
         ParaType[] addQueryType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] addQueryData = {
               explainTS, new Integer(statementCacheId),new Integer(id)};
         // Statement 1134 runs as a query binding explain timestamp, cache id and source id, and
         // the first column of its last row is taken as the new instance id.
         ResultSet rs = executor.executeQuery(1134, addQueryType, addQueryData);
         while (rs.next())
            statementInstanceId = rs.getInt(1);
        rs.close();
        ParaType[] updateQueryType = {
        		 ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER};
        // Statement 2096 then sets workload id, source id, literals, original text id, the
        // transformed text id (NULL when 0) and the value Y on that instance id.
        Object[] updateQueryData = {
        		 new Integer(workload.getId()), new Integer(id), literals, new Integer(originalTextId), transformedTextId == 0 ? null : new Integer(transformedTextId), "Y", new Integer(statementInstanceId)};       
        executor.executeUpdate(2096, updateQueryType, updateQueryData);         
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to add query instance for cached statement : "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to add query instance for cached statement : "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to add a new query instance into the query instance table.");
      return statementInstanceId;
   }

   /**
    * update statement instance id in staging table.
    * 
    * @param statementInstanceId int
    * @param cachedTS Timestamp
    * @param statementCacheId int
    * @throws DataAccessException
    */
   private void updateInstanceIDinStaging(int statementInstanceId,
         Timestamp cachedTS,
         int statementCacheId)
         throws DataAccessException
   {
      // Writes only the instance id, keyed like updateTextIDandInstanceIDinStaging without the
      // text id.
      String methodName = "updateInstanceIDinStaging(PreparedStatement prepStmt,"
            + " int statement_instance_id, Timestamp cached_ts,"
            + "int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update query instance id in the staging table.");
      // Statement 2003 binds instance id, cache id, cached timestamp and source id in that order.
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
            ParaType.INTEGER};
      Object[] hvData = {
            new Integer(statementInstanceId), new Integer(statementCacheId),
            cachedTS, new Integer(id)};
      try
      {
         executor.executeUpdate(2003, hvType, hvData);
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update query instance id in staging table because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update query instance id in the staging table.");
   }   

   /**
    * this method is used to update the last update timestamp in the statement instance table.
    * 
    * @throws DataAccessException
    */
   private void updateCaptureTimestamp() throws DataAccessException
   {
      // Called by consolidate after the staging loop, before the runtime step.
      String methodName = "updateCaptureTimestamp(PreparedStatement prepStmt)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update the last update timestamp in the statement instance table.");
      ParaType[] hvTypeRetrieve = {ParaType.INTEGER};
      Object[] hvDataRetrieve = {new Integer(id)};
      ParaType[] hvTypeUpdate = {
            ParaType.TIMESTAMP, ParaType.INTEGER};
      // hvDataUpdate is reused for each row, so both slots are overwritten before each update.
      Object[] hvDataUpdate = new Object[2];
      try
      {
         // For each row of statement 1012, the timestamp in column 2 and the integer in column 1
         // are bound to statement 2004; each update runs while the result set is still open.
         ResultSet rs = executor.executeQuery(1012, hvTypeRetrieve,
               hvDataRetrieve);
         while (rs.next())
         {
            hvDataUpdate[0] = rs.getTimestamp(2);
            hvDataUpdate[1] = new Integer(rs.getInt(1));
            executor.executeUpdate(2004, hvTypeUpdate, hvDataUpdate);
         }
         rs.close();
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update last access timestamp for query instance because of JDBC error.");
         throw dae;
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update last access timestamp for query instance because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update the last update timestamp in the statement instance table.");
   }

   /**
    * this method is used to consolidate runtime information
    * 
    * @param accumulateRuntime boolean, to determine whether to accumulate runtime information or not
    * @throws DataAccessException
    */
   private void consolidateRuntime(boolean accumulateRuntime)
         throws DataAccessException
   {
      // Called by consolidate only when consolidateRuntime is requested and the task is not
      // cancelling.
      String methodName = "consolidateRuntime()";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to consolidate runtime information, parameter: "
                     + accumulateRuntime);
      try
      {
         /*get whether this is a data sharing environment or not*/
         boolean dataSharing = false;
         ParaType[] hvTypeStaging = {ParaType.INTEGER};
         Object[] hvDataStaging = {new Integer(id)};
         // Data sharing is assumed as soon as any row of statement 1034 has MEMBER_COUNT above 1.
         ResultSet rs = executor.executeQuery(1034, hvTypeStaging,
               hvDataStaging);
         while (rs.next())
         {
            /*if more than one member is counted, it is a data sharing environment*/
            if (rs.getInt("MEMBER_COUNT") > 1)
            {
               dataSharing = true;
            }
         }
         rs.close();

         if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                  "this is a data sharing environment: " + dataSharing);

         // Statement 1015 returns the new runtime rows for the source; updateRuntime reads them by
         // column positions 4 to 23, so that layout must match.
         rs = executor.executeQuery(1015, hvTypeStaging, hvDataStaging);
         ResultSet rsInstanceRuntime = null;

         /*whether runtime information already exists for the instance*/
         boolean runtimeExisting = false;

         // With data sharing, per-member rows are merged first, keyed by instance and member
         // through statement 1035; summary rows from 1036 are then merged by instance through
         // 1017.
         if (dataSharing)
         {
            ParaType[] hvTypeExisting = {
                  ParaType.INTEGER, ParaType.VARCHAR};
            Object[] hvDataExisting = new Object[2];
            while (rs.next())
            {
               runtimeExisting = false;
               // Column 1 of each new runtime row is the instance id; the member name is trimmed
               // before it is bound.
               hvDataExisting[0] = new Integer(rs.getInt(1));//hvInstanceID
               if (rs.getString("GROUP_MEMBER") != null)
               {
                  //hvMemberName
                  hvDataExisting[1] = rs.getString("GROUP_MEMBER").trim();
               }
               rsInstanceRuntime = executor.executeQuery(1035, hvTypeExisting,
                     hvDataExisting);
               // Each existing row found merges the new values into it; when none is found,
               // updateRuntime is called with a null existing row and inserts.
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst.traceOnly(
                           className,
                           methodName,
                           "there is existing runtime detailed information for query instance: "
                                 + ((Integer) hvDataExisting[0]).intValue()
                                 + " on member: "
                                 + hvDataExisting[1]
                                 + "update the runtime detailed information by accumulating the values.");
                  updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0])
                        .intValue(), accumulateRuntime, ((String) hvDataExisting[1]), false);
               }
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is no existing runtime detailed information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + " on member: "
                                       + hvDataExisting[1]
                                       + "insert new runtime detailed information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, ((String) hvDataExisting[1]), false);
               }
            }
            rs.close();

            rs = executor.executeQuery(1036, hvTypeStaging, hvDataStaging);
            while (rs.next())
            {
               runtimeExisting = false;
               hvDataExisting[0] = new Integer(rs.getInt(1));//hv_instance_id
               rsInstanceRuntime = executor.executeQuery(1017, hvTypeStaging,
                     new Object[] {hvDataExisting[0]});
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is existing runtime summary information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "update the runtime information by accumulating the values.");
                  // Summary rows pass forceUpdate true, so an existing summary is replaced with
                  // the new values instead of being accumulated.
                  updateRuntime(rsInstanceRuntime, rs,
                        ((Integer) hvDataExisting[0]).intValue(), accumulateRuntime,
                        null, true);
               }
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(className, methodName,
                                 "there is no existing runtime summary information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "insert new runtime summary information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, null, false);
               }
            }
            rs.close();
         }
         else
         {
            // Without data sharing only instance-level rows exist: statement 1017 finds existing
            // runtime for the instance and no member name is bound.
            ParaType[] hvTypeExisting = {ParaType.INTEGER};
            Object[] hvDataExisting = new Object[1];
            while (rs.next())
            {
               runtimeExisting = false;
               hvDataExisting[0] = new Integer(rs.getInt(1));//hv_instance_id
               rsInstanceRuntime = executor.executeQuery(1017, hvTypeExisting,
                     hvDataExisting);
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is existing runtime information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "update the runtime information by accumulating the values.");
                  updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0])
                        .intValue(), accumulateRuntime, null, false);
               }
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is no existing runtime information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "insert new runtime information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, null, false);
               }
            }
            rs.close();
         }
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to retrieve runtime information because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to retrieve runtime information because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to consolidate runtime information.");
   }

	/*
	 * this method consolidates the runtime information either using insert or update
	 */
	private void updateRuntime(ResultSet rsExistingRuntimeInfo, ResultSet rsNewRuntimeInfo,
			int queryInstanceId, boolean accumulateRuntime, String memberName, boolean forceUpdate) throws DataAccessException
	{
		// Three outcomes: nothing for a zero execution count, an update when rsExistingRuntimeInfo
		// is given, or an insert when it is null. The statement and array length depend on
		// memberName and isV10NFMAbove.
		String methodName = "updateRuntime(PreparedStatement prepStmt_update_runtime, ResultSet rs_existing_runtime_info, ResultSet rs_new_runtime_info,"
				+ "int query_instance_id)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to update runtime informaiton for query: " + queryInstanceId);
		}

		try
		{
			// get the runtime information from the new record set
			int STAT_EXEC = rsNewRuntimeInfo.getInt(4);
			int STAT_GPAG = rsNewRuntimeInfo.getInt(5);
			int STAT_SYNR = rsNewRuntimeInfo.getInt(6);
			int STAT_WRIT = rsNewRuntimeInfo.getInt(7);
			int STAT_EROW = rsNewRuntimeInfo.getInt(8);
			int STAT_PROW = rsNewRuntimeInfo.getInt(9);
			int STAT_SORT = rsNewRuntimeInfo.getInt(10);
			int STAT_INDX = rsNewRuntimeInfo.getInt(11);
			int STAT_RSCN = rsNewRuntimeInfo.getInt(12);
			int STAT_PGRP = rsNewRuntimeInfo.getInt(13);
			float STAT_ELAP = rsNewRuntimeInfo.getFloat(14);
			float STAT_CPU = rsNewRuntimeInfo.getFloat(15);
			float STAT_SUS_SYNIO = rsNewRuntimeInfo.getFloat(16);
			float STAT_SUS_LOCK = rsNewRuntimeInfo.getFloat(17);
			float STAT_SUS_SWIT = rsNewRuntimeInfo.getFloat(18);
			float STAT_SUS_GLCK = rsNewRuntimeInfo.getFloat(19);
			float STAT_SUS_OTHR = rsNewRuntimeInfo.getFloat(20);
			float STAT_SUS_OTHW = rsNewRuntimeInfo.getFloat(21);
			int STAT_RIDLIMT = rsNewRuntimeInfo.getInt(22);
			int STAT_RIDSTOR = rsNewRuntimeInfo.getInt(23);
			
			// timestamps of the runtime info and of the cached statement
			Timestamp STAT_TS = rsNewRuntimeInfo.getTimestamp("STAT_TS");
			// Despite its name, CACHED_TS holds EXPLAIN_TS; it is compared with the stored BEGINTS
			// below.
			Timestamp CACHED_TS = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");
			
			
			//v10 specific 
			
			long STAT_EXECB=0;
			long STAT_GPAGB = 0;
			long STAT_SYNRB = 0;
			long STAT_WRITB = 0;
			long STAT_EROWB = 0;
			long STAT_PROWB = 0;
			long STAT_SORTB = 0;
			long STAT_INDXB = 0;
			long STAT_RSCNB = 0;
			long STAT_PGRPB = 0;
			long STAT_RIDLIMTB = 0;
			long STAT_RIDSTORB = 0;
			float STAT_SUS_LATCH = 0F;
			float STAT_SUS_PLATCH = 0F;
			float STAT_SUS_DRAIN = 0F;
			float STAT_SUS_CLAIM = 0F;
			float STAT_SUS_LOG = 0F;
			
			
			// The B columns are read only when isV10NFMAbove, the field extract set; otherwise
			// they stay 0 and the 32-bit counters drive the averages.
			if (isV10NFMAbove ){
			STAT_EXECB = rsNewRuntimeInfo.getLong("STAT_EXECB");
			STAT_GPAGB = rsNewRuntimeInfo.getLong("STAT_GPAGB");
			STAT_SYNRB = rsNewRuntimeInfo.getLong("STAT_SYNRB");
			STAT_WRITB = rsNewRuntimeInfo.getLong("STAT_WRITB");
			STAT_EROWB =rsNewRuntimeInfo.getLong("STAT_EROWB");
			STAT_PROWB = rsNewRuntimeInfo.getLong("STAT_PROWB");
			STAT_SORTB = rsNewRuntimeInfo.getLong("STAT_SORTB");
			STAT_INDXB = rsNewRuntimeInfo.getLong("STAT_INDXB");
			STAT_RSCNB = rsNewRuntimeInfo.getLong("STAT_RSCNB");
			STAT_PGRPB = rsNewRuntimeInfo.getLong("STAT_PGRPB");
			STAT_RIDLIMTB = rsNewRuntimeInfo.getLong("STAT_RIDLIMTB");
			STAT_RIDSTORB = rsNewRuntimeInfo.getLong("STAT_RIDSTORB");
			
			STAT_SUS_LATCH=rsNewRuntimeInfo.getFloat("STAT_SUS_LATCH");
			STAT_SUS_PLATCH = rsNewRuntimeInfo.getFloat("STAT_SUS_PLATCH");
			STAT_SUS_DRAIN = rsNewRuntimeInfo.getFloat("STAT_SUS_DRAIN");
			STAT_SUS_CLAIM = rsNewRuntimeInfo.getFloat("STAT_SUS_CLAIM");
			STAT_SUS_LOG=rsNewRuntimeInfo.getFloat("STAT_SUS_LOG");
			}
			
			float AVG_STAT_GPAG = 0;
			float AVG_STAT_SYNR = 0;
			float AVG_STAT_WRIT = 0;
			float AVG_STAT_EROW = 0;
			float AVG_STAT_PROW = 0;
			float AVG_STAT_SORT = 0;
			float AVG_STAT_INDX = 0;
			float AVG_STAT_RSCN = 0;
			float AVG_STAT_PGRP = 0;
			float AVG_STAT_ELAP = 0;
			float AVG_STAT_CPU = 0;
			float AVG_STAT_SUS_SYNIO = 0;
			float AVG_STAT_SUS_LOCK = 0;
			float AVG_STAT_SUS_SWIT = 0;
			float AVG_STAT_SUS_GLCK = 0;
			float AVG_STAT_SUS_OTHR = 0;
			float AVG_STAT_SUS_OTHW = 0;
			float AVG_STAT_RIDLIMT = 0;
			float AVG_STAT_RIDSTOR = 0;

			ParaType hvType[] = null;
			Object hvData[] = null;

			// A zero execution count, STAT_EXECB on V10 NFM and above or STAT_EXEC below, writes
			// nothing and only warns; this also keeps the later divisions by that count from
			// dividing by zero.
			if ((!isV10NFMAbove  && STAT_EXEC==0)
				|| (isV10NFMAbove && STAT_EXECB ==0)
				)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.warningLogTrace(className, methodName, "there is no runtime information in the newly captured sql: " + queryInstanceId);
				}

			}
			else if (rsExistingRuntimeInfo != null)
			{
				// there is, we need to consolidate
				Timestamp ENDTS = rsExistingRuntimeInfo.getTimestamp("ENDTS");
				Timestamp BEGINTS = rsExistingRuntimeInfo.getTimestamp("BEGINTS");

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "ENDTS: " + ENDTS + " STAT_TS: " + STAT_TS + " BEGINTS: " + BEGINTS + " CACHED_TS: "
									+ CACHED_TS);
				}

				 // The caller's accumulateRuntime is replaced here: forceUpdate turns accumulation
				 // off, a stored row with ENDTS equal to STAT_TS and BEGINTS equal to EXPLAIN_TS
				 // turns it off, and any other stored interval turns it on.
				 if(forceUpdate) {
					 accumulateRuntime = false; 
				 } else if ((ENDTS.compareTo(STAT_TS) == 0)
						&& (BEGINTS.compareTo(CACHED_TS) == 0))
				{

					accumulateRuntime = false; // turn off accumulation when it is already accumulated with runtime update
				}
				else
				{

					accumulateRuntime = true;
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "accumulate runtime: " + accumulateRuntime);

				}

				if (accumulateRuntime)
				{

					if (isV10NFMAbove )
					{
						long EXIST_STAT_EXEC = rsExistingRuntimeInfo.getLong("STAT_EXECB");
						long TOTAL_STAT_EXEC = STAT_EXECB + EXIST_STAT_EXEC;

						// Accumulated averages divide the sum of new and stored totals by the
						// combined executions: new GPAG 300 over 3 executions and stored 100 over
						// 1 give (300 + 100) / 4 = 100 per execution. A combined count of 0 leaves
						// every average at 0.
						if (TOTAL_STAT_EXEC != 0)
						{
							AVG_STAT_GPAG = ((float) STAT_GPAGB + rsExistingRuntimeInfo.getLong("STAT_GPAGB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SYNR = ((float) STAT_SYNRB + rsExistingRuntimeInfo.getLong("STAT_SYNRB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_WRIT = ((float) STAT_WRITB + rsExistingRuntimeInfo.getLong("STAT_WRITB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_EROW = ((float) STAT_EROWB + rsExistingRuntimeInfo.getLong("STAT_EROWB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PROW = ((float) STAT_PROWB + rsExistingRuntimeInfo.getLong("STAT_PROWB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SORT = ((float) STAT_SORTB + rsExistingRuntimeInfo.getLong("STAT_SORTB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_INDX = ((float) STAT_INDXB + rsExistingRuntimeInfo.getLong("STAT_INDXB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RSCN = ((float) STAT_RSCNB + rsExistingRuntimeInfo.getLong("STAT_RSCNB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PGRP = ((float) STAT_PGRPB + rsExistingRuntimeInfo.getLong("STAT_PGRPB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_ELAP = (STAT_ELAP + rsExistingRuntimeInfo.getFloat("STAT_ELAP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_CPU = (STAT_CPU + rsExistingRuntimeInfo.getFloat("STAT_CPU"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExistingRuntimeInfo.getFloat("STAT_SUS_SYNIO"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_LOCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExistingRuntimeInfo.getFloat("STAT_SUS_SWIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_GLCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMTB + rsExistingRuntimeInfo.getLong("STAT_RIDLIMTB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTORB + rsExistingRuntimeInfo.getLong("STAT_RIDSTORB"))
									/ TOTAL_STAT_EXEC;
						}
					}
					else
					{
						// not V10: 32-bit counters
						int EXIST_STAT_EXEC = rsExistingRuntimeInfo.getInt("STAT_EXEC");
						int TOTAL_STAT_EXEC = STAT_EXEC + EXIST_STAT_EXEC;

						if (TOTAL_STAT_EXEC != 0)
						{
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExistingRuntimeInfo.getInt("STAT_GPAG"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExistingRuntimeInfo.getInt("STAT_SYNR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExistingRuntimeInfo.getInt("STAT_WRIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_EROW = ((float) STAT_EROW + rsExistingRuntimeInfo.getInt("STAT_EROW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PROW = ((float) STAT_PROW + rsExistingRuntimeInfo.getInt("STAT_PROW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SORT = ((float) STAT_SORT + rsExistingRuntimeInfo.getInt("STAT_SORT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_INDX = ((float) STAT_INDX + rsExistingRuntimeInfo.getInt("STAT_INDX"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExistingRuntimeInfo.getInt("STAT_RSCN"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExistingRuntimeInfo.getInt("STAT_PGRP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_ELAP = (STAT_ELAP + rsExistingRuntimeInfo.getFloat("STAT_ELAP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_CPU = (STAT_CPU + rsExistingRuntimeInfo.getFloat("STAT_CPU"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExistingRuntimeInfo.getFloat("STAT_SUS_SYNIO"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_LOCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExistingRuntimeInfo.getFloat("STAT_SUS_SWIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_GLCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExistingRuntimeInfo.getInt("STAT_RIDLIMT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExistingRuntimeInfo.getInt("STAT_RIDSTOR"))
									/ TOTAL_STAT_EXEC;
						}

					}

					// Accumulating update layout: 41 values (STAT_TS, 20 new statistics, 19
					// averages, instance id), plus the member name in data sharing and 17 V10
					// values, giving 41, 42, 58 or 59 entries.
					if (isV10NFMAbove )
					{
						if (memberName == null)
						{
							hvType = new ParaType[58];
							hvData = new Object[58];
						}
						else
						{
							hvType = new ParaType[59];
							hvData = new Object[59];
						}
					}
					else
					{
						if (memberName == null)
						{
							hvType = new ParaType[41];
							hvData = new Object[41];
						}
						else
						{
							hvType = new ParaType[42];
							hvData = new Object[42];
						}

					}
					
					hvType[0] = ParaType.TIMESTAMP;
					hvData[0] = STAT_TS;

					hvType[1] = ParaType.INTEGER;
					// The raw values bound are the new capture's figures, not the sums; only the
					// averages combine new and stored values.
					hvData[1] = new Integer(STAT_EXEC);

					hvType[2] = ParaType.INTEGER;
					hvData[2] = new Integer(STAT_GPAG);

					hvType[3] = ParaType.INTEGER;
					hvData[3] = new Integer(STAT_SYNR);

					hvType[4] = ParaType.INTEGER;
					hvData[4] = new Integer(STAT_WRIT);

					hvType[5] = ParaType.INTEGER;
					hvData[5] = new Integer(STAT_EROW);

					hvType[6] = ParaType.INTEGER;
					hvData[6] = new Integer(STAT_PROW);

					hvType[7] = ParaType.INTEGER;
					hvData[7] = new Integer(STAT_SORT);

					hvType[8] = ParaType.INTEGER;
					hvData[8] = new Integer(STAT_INDX);

					hvType[9] = ParaType.INTEGER;
					hvData[9] = new Integer(STAT_RSCN);

					hvType[10] = ParaType.INTEGER;
					hvData[10] = new Integer(STAT_PGRP);

					hvType[11] = ParaType.FLOAT;
					hvData[11] = new Float(STAT_ELAP);

					hvType[12] = ParaType.FLOAT;
					hvData[12] = new Float(STAT_CPU);

					hvType[13] = ParaType.FLOAT;
					hvData[13] = new Float(STAT_SUS_SYNIO);

					hvType[14] = ParaType.FLOAT;
					hvData[14] = new Float(STAT_SUS_LOCK);

					hvType[15] = ParaType.FLOAT;
					hvData[15] = new Float(STAT_SUS_SWIT);

					hvType[16] = ParaType.FLOAT;
					hvData[16] = new Float(STAT_SUS_GLCK);

					hvType[17] = ParaType.FLOAT;
					hvData[17] = new Float(STAT_SUS_OTHR);

					hvType[18] = ParaType.FLOAT;
					hvData[18] = new Float(STAT_SUS_OTHW);

					hvType[19] = ParaType.INTEGER;
					hvData[19] = new Integer(STAT_RIDLIMT);

					hvType[20] = ParaType.INTEGER;
					hvData[20] = new Integer(STAT_RIDSTOR);

					hvType[21] = ParaType.FLOAT;
					hvData[21] = new Float(AVG_STAT_GPAG);

					hvType[22] = ParaType.FLOAT;
					hvData[22] = new Float(AVG_STAT_SYNR);

					hvType[23] = ParaType.FLOAT;
					hvData[23] = new Float(AVG_STAT_WRIT);

					hvType[24] = ParaType.FLOAT;
					hvData[24] = new Float(AVG_STAT_EROW);

					hvType[25] = ParaType.FLOAT;
					hvData[25] = new Float(AVG_STAT_PROW);

					hvType[26] = ParaType.FLOAT;
					hvData[26] = new Float(AVG_STAT_SORT);

					hvType[27] = ParaType.FLOAT;
					hvData[27] = new Float(AVG_STAT_INDX);

					hvType[28] = ParaType.FLOAT;
					hvData[28] = new Float(AVG_STAT_RSCN);

					hvType[29] = ParaType.FLOAT;
					hvData[29] = new Float(AVG_STAT_PGRP);

					hvType[30] = ParaType.FLOAT;
					hvData[30] = new Float(AVG_STAT_ELAP);

					hvType[31] = ParaType.FLOAT;
					hvData[31] = new Float(AVG_STAT_CPU);

					hvType[32] = ParaType.FLOAT;
					hvData[32] = new Float(AVG_STAT_SUS_SYNIO);

					hvType[33] = ParaType.FLOAT;
					hvData[33] = new Float(AVG_STAT_SUS_LOCK);

					hvType[34] = ParaType.FLOAT;
					hvData[34] = new Float(AVG_STAT_SUS_SWIT);

					hvType[35] = ParaType.FLOAT;
					hvData[35] = new Float(AVG_STAT_SUS_GLCK);

					hvType[36] = ParaType.FLOAT;
					hvData[36] = new Float(AVG_STAT_SUS_OTHR);

					hvType[37] = ParaType.FLOAT;
					hvData[37] = new Float(AVG_STAT_SUS_OTHW);

					hvType[38] = ParaType.FLOAT;
					hvData[38] = new Float(AVG_STAT_RIDLIMT);

					hvType[39] = ParaType.FLOAT;
					hvData[39] = new Float(AVG_STAT_RIDSTOR);

					hvType[40] = ParaType.INTEGER;
					hvData[40] = new Integer(queryInstanceId);

					// index continues after the instance id, so the optional member name comes
					// before the V10 values.
					int index = 41;

					if (memberName != null)
					{

						hvType[index] = ParaType.VARCHAR; // add member name
						hvData[index++] = memberName;
					}

					if (isV10NFMAbove)
					{
						// The long and float values are boxed to Long and Float by assignment into
						// the Object array.
						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EXECB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_GPAGB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SYNRB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_WRITB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SORTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_INDXB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RSCNB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PGRPB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDLIMTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDSTORB;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_PLATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_DRAIN;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_CLAIM;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LOG;

					}

					// Statement 2018 is used without a member name and 2098 with one; the array
					// length chosen above must match the statement.
					if (memberName == null)
					{
						executor.executeUpdate(2018, hvType, hvData);
					}
					else
					{
						executor.executeUpdate(2098, hvType, hvData);
					}
				}
				else
				{
					// Non-accumulating update: averages are over the new executions alone, so 300
					// pages over 3 executions gives 100; the count is non-zero because the zero
					// case was handled above.
					if (isV10NFMAbove )
					{
						// average over the newly captured executions only
						AVG_STAT_GPAG = (float) STAT_GPAGB / STAT_EXECB;
						AVG_STAT_SYNR = (float) STAT_SYNRB / STAT_EXECB;
						AVG_STAT_WRIT = (float) STAT_WRITB / STAT_EXECB;
						AVG_STAT_EROW = (float) STAT_EROWB / STAT_EXECB;
						AVG_STAT_PROW = (float) STAT_PROWB / STAT_EXECB;
						AVG_STAT_SORT = (float) STAT_SORTB / STAT_EXECB;
						AVG_STAT_INDX = (float) STAT_INDXB / STAT_EXECB;
						AVG_STAT_RSCN = (float) STAT_RSCNB / STAT_EXECB;
						AVG_STAT_PGRP = (float) STAT_PGRPB / STAT_EXECB;
						AVG_STAT_ELAP = STAT_ELAP / STAT_EXECB;
						AVG_STAT_CPU = STAT_CPU / STAT_EXECB;
						AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXECB;
						AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXECB;
						AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXECB;
						AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXECB;
						AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXECB;
						AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXECB;
						AVG_STAT_RIDLIMT = (float) STAT_RIDLIMTB / STAT_EXECB;
						AVG_STAT_RIDSTOR = (float) STAT_RIDSTORB / STAT_EXECB;
					}
					else
					{
						// average over the newly captured executions only
						AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
						AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
						AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
						AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
						AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
						AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
						AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
						AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
						AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
						AVG_STAT_ELAP = STAT_ELAP / STAT_EXEC;
						AVG_STAT_CPU = STAT_CPU / STAT_EXEC;
						AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXEC;
						AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXEC;
						AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXEC;
						AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXEC;
						AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXEC;
						AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXEC;
						AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
						AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;
					}

					{
						// This layout is one wider than the accumulating one because EXPLAIN_TS is
						// bound first, before STAT_TS: 42, 43, 59 or 60 values.
						if (isV10NFMAbove )
						{
							if (memberName == null)
							{
								hvType = new ParaType[59];
								hvData = new Object[59];
							}
							else
							{
								hvType = new ParaType[60];
								hvData = new Object[60];
							}
						}
						else
						{
							if (memberName == null)
							{
								hvType = new ParaType[42];
								hvData = new Object[42];

							}
							else
							{
								hvType = new ParaType[43];
								hvData = new Object[43];
							}

						}

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");
						
						hvType[1] = ParaType.TIMESTAMP;
						hvData[1] = rsNewRuntimeInfo.getTimestamp("STAT_TS");

						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_EXEC);

						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_GPAG);

						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_SYNR);

						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_WRIT);

						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_EROW);

						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_PROW);

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_SORT);

						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_INDX);

						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_RSCN);

						hvType[11] = ParaType.INTEGER;
						hvData[11] = new Integer(STAT_PGRP);

						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_ELAP);

						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_CPU);

						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_SYNIO);

						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_LOCK);

						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_SWIT);

						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_GLCK);

						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHR);

						hvType[19] = ParaType.FLOAT;
						hvData[19] = new Float(STAT_SUS_OTHW);

						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDLIMT);

						hvType[21] = ParaType.INTEGER;
						hvData[21] = new Integer(STAT_RIDSTOR);

						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_GPAG);

						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_SYNR);

						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_WRIT);

						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_EROW);

						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_PROW);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_SORT);

						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_INDX);

						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_RSCN);

						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_PGRP);

						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_ELAP);

						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_CPU);

						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_SYNIO);

						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_LOCK);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_SWIT);

						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_GLCK);

						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHR);

						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_SUS_OTHW);

						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDLIMT);

						hvType[40] = ParaType.FLOAT;
						hvData[40] = new Float(AVG_STAT_RIDSTOR);

						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);

						// The instance id sits at position 41 here, one later than in the
						// accumulating layout.
						int index = 42;

						if (memberName != null)
						{

							hvType[index] = ParaType.VARCHAR; //add memberName
							hvData[index++] = memberName;
						}

						if (isV10NFMAbove)
						{
							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_EXECB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_GPAGB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_SYNRB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_WRITB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_EROWB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_PROWB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_SORTB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_INDXB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RSCNB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_PGRPB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RIDLIMTB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RIDSTORB;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_LATCH;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_PLATCH;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_DRAIN;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_CLAIM;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_LOG;

						}

						// Statement 2019 is used without a member name and 2099 with one.
						if (memberName == null)
						{
							executor.executeUpdate(2019, hvType, hvData);
						}
						else
						{
							executor.executeUpdate(2099, hvType, hvData);
						}
					}
				}
			}
			else
			{
				// no existing runtime row: average over the newly captured executions

				if (isV10NFMAbove )
				{
					AVG_STAT_GPAG = (float) STAT_GPAGB / STAT_EXECB;
					AVG_STAT_SYNR = (float) STAT_SYNRB / STAT_EXECB;
					AVG_STAT_WRIT = (float) STAT_WRITB / STAT_EXECB;
					AVG_STAT_EROW = (float) STAT_EROWB / STAT_EXECB;
					AVG_STAT_PROW = (float) STAT_PROWB / STAT_EXECB;
					AVG_STAT_SORT = (float) STAT_SORTB / STAT_EXECB;
					AVG_STAT_INDX = (float) STAT_INDXB / STAT_EXECB;
					AVG_STAT_RSCN = (float) STAT_RSCNB / STAT_EXECB;
					AVG_STAT_PGRP = (float) STAT_PGRPB / STAT_EXECB;
					AVG_STAT_ELAP = STAT_ELAP / STAT_EXECB;
					AVG_STAT_CPU = STAT_CPU / STAT_EXECB;
					AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXECB;
					AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXECB;
					AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXECB;
					AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXECB;
					AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXECB;
					AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXECB;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMTB / STAT_EXECB;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTORB / STAT_EXECB;
				}
				else
				{
					AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
					AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
					AVG_STAT_ELAP = STAT_ELAP / STAT_EXEC;
					AVG_STAT_CPU = STAT_CPU / STAT_EXEC;
					AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXEC;
					AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXEC;
					AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXEC;
					AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXEC;
					AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXEC;
					AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXEC;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;
				}

				{

					// The insert layout puts the instance id first, then EXPLAIN_TS and STAT_TS,
					// the 20 statistics and 19 averages: 42 values, plus the member name and V10
					// values as in the other layouts.
					if (isV10NFMAbove)
					{
						if (memberName == null)
						{
							hvType = new ParaType[59];
							hvData = new Object[59];
						}
						else
						{
							hvType = new ParaType[60];
							hvData = new Object[60];
						}
					}
					else
					{
						if (memberName == null)
						{
							hvType = new ParaType[42];
							hvData = new Object[42];
						}
						else
						{
							hvType = new ParaType[43];
							hvData = new Object[43];
						}

					}

					hvType[0] = ParaType.INTEGER;
					hvData[0] = new Integer(queryInstanceId);

					hvType[1] = ParaType.TIMESTAMP;
					hvData[1] = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");

					hvType[2] = ParaType.TIMESTAMP;
					hvData[2] = rsNewRuntimeInfo.getTimestamp("STAT_TS");
					
					hvType[3] = ParaType.INTEGER;
					hvData[3] = new Integer(STAT_EXEC);

					hvType[4] = ParaType.INTEGER;
					hvData[4] = new Integer(STAT_GPAG);

					hvType[5] = ParaType.INTEGER;
					hvData[5] = new Integer(STAT_SYNR);

					hvType[6] = ParaType.INTEGER;
					hvData[6] = new Integer(STAT_WRIT);

					hvType[7] = ParaType.INTEGER;
					hvData[7] = new Integer(STAT_EROW);

					hvType[8] = ParaType.INTEGER;
					hvData[8] = new Integer(STAT_PROW);

					hvType[9] = ParaType.INTEGER;
					hvData[9] = new Integer(STAT_SORT);

					hvType[10] = ParaType.INTEGER;
					hvData[10] = new Integer(STAT_INDX);

					hvType[11] = ParaType.INTEGER;
					hvData[11] = new Integer(STAT_RSCN);

					hvType[12] = ParaType.INTEGER;
					hvData[12] = new Integer(STAT_PGRP);

					hvType[13] = ParaType.FLOAT;
					hvData[13] = new Float(STAT_ELAP);

					hvType[14] = ParaType.FLOAT;
					hvData[14] = new Float(STAT_CPU);

					hvType[15] = ParaType.FLOAT;
					hvData[15] = new Float(STAT_SUS_SYNIO);

					hvType[16] = ParaType.FLOAT;
					hvData[16] = new Float(STAT_SUS_LOCK);

					hvType[17] = ParaType.FLOAT;
					hvData[17] = new Float(STAT_SUS_SWIT);

					hvType[18] = ParaType.FLOAT;
					hvData[18] = new Float(STAT_SUS_GLCK);

					hvType[19] = ParaType.FLOAT;
					hvData[19] = new Float(STAT_SUS_OTHR);

					hvType[20] = ParaType.FLOAT;
					hvData[20] = new Float(STAT_SUS_OTHW);
					
					hvType[21] = ParaType.INTEGER;
					hvData[21] = new Integer(STAT_RIDLIMT);

					hvType[22] = ParaType.INTEGER;
					hvData[22] = new Integer(STAT_RIDSTOR);

					hvType[23] = ParaType.FLOAT;
					hvData[23] = new Float(AVG_STAT_GPAG);

					hvType[24] = ParaType.FLOAT;
					hvData[24] = new Float(AVG_STAT_SYNR);

					hvType[25] = ParaType.FLOAT;
					hvData[25] = new Float(AVG_STAT_WRIT);

					hvType[26] = ParaType.FLOAT;
					hvData[26] = new Float(AVG_STAT_EROW);

					hvType[27] = ParaType.FLOAT;
					hvData[27] = new Float(AVG_STAT_PROW);

					hvType[28] = ParaType.FLOAT;
					hvData[28] = new Float(AVG_STAT_SORT);

					hvType[29] = ParaType.FLOAT;
					hvData[29] = new Float(AVG_STAT_INDX);

					hvType[30] = ParaType.FLOAT;
					hvData[30] = new Float(AVG_STAT_RSCN);

					hvType[31] = ParaType.FLOAT;
					hvData[31] = new Float(AVG_STAT_PGRP);

					hvType[32] = ParaType.FLOAT;
					hvData[32] = new Float(AVG_STAT_ELAP);

					hvType[33] = ParaType.FLOAT;
					hvData[33] = new Float(AVG_STAT_CPU);

					hvType[34] = ParaType.FLOAT;
					hvData[34] = new Float(AVG_STAT_SUS_SYNIO);

					hvType[35] = ParaType.FLOAT;
					hvData[35] = new Float(AVG_STAT_SUS_LOCK);

					hvType[36] = ParaType.FLOAT;
					hvData[36] = new Float(AVG_STAT_SUS_SWIT);

					hvType[37] = ParaType.FLOAT;
					hvData[37] = new Float(AVG_STAT_SUS_GLCK);

					hvType[38] = ParaType.FLOAT;
					hvData[38] = new Float(AVG_STAT_SUS_OTHR);

					hvType[39] = ParaType.FLOAT;
					hvData[39] = new Float(AVG_STAT_SUS_OTHW);

				
					hvType[40] = ParaType.FLOAT;
					hvData[40] = new Float(AVG_STAT_RIDLIMT);

					hvType[41] = ParaType.FLOAT;
					hvData[41] = new Float(AVG_STAT_RIDSTOR);

					
					int index = 42;

					if (memberName != null)
					{

						hvType[index] = ParaType.VARCHAR; //add member name
						hvData[index++] = memberName;
					}

					if (isV10NFMAbove)
					{
						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EXECB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_GPAGB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SYNRB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_WRITB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SORTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_INDXB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RSCNB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PGRPB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDLIMTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDSTORB;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_PLATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_DRAIN;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_CLAIM;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LOG;

					}

					// Statement 3004 is used without a member name and 3037 with one.
					if (memberName == null)
					{
						executor.executeUpdate(3004, hvType, hvData);
					}
					else
					{
						executor.executeUpdate(3037, hvType, hvData);
					}

				}
			}

		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102") );

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae,className, methodName, "fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException( cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102") );

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae,className, methodName, "fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		}

		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exitTraceOnly(className, methodName, "succeeds to update runtime informaiton for query: " + queryInstanceId);
			}
		}
	}

    private void deleteOldStatements() throws DataAccessException {
        // Called by consolidate when keepStatements is false, before the staged rows are read.
        String methodName = "deleteOldStatements()";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                    "starts to delete old statements in source: " + this.id);
        }

        try {
            /*
             * 1. delete the access plans of the statements in this source 2. delete
             * all the statements in this source
             */

            AccessPlanManager.deleteAccessPlanBeforeCaptureSource(this.executor, this.id);

            ParaType[] hvType = new ParaType[] {ParaType.INTEGER};

            Object[] hvData = new Object[] {new Integer(this.id)};

            // Statement 4017 runs for this source only after its access plans have been deleted,
            // following the order listed in the block comment.
            this.executor.executeUpdate(4017, hvType, hvData);
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, this.className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, this.className, methodName,
                        "fail to delete old statements because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName,
                    "succeeds to delete old statements in source: " + this.id);
        }
    }

    public void clearTempCaptureResult() throws DataAccessException {
        // Public, and also called from consolidate's finally block, where an exception from it
        // propagates out of that finally.
        String methodName = "clearTempCaptureResult()";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(this.className, methodName,
                    "starts to clear the capture temporary result for source " + this.id);
        }

        ParaType[] hvTypeDelete = new ParaType[] {ParaType.INTEGER};
        Object[] hvDataDelete = new Object[] {new Integer(this.id)};
        // The same single source-id host variable is used for the access-plan cleanup and for
        // statement 4003, in that order.
        try {
            // delete the access plans of the unconsolidated statements in the cache
            AccessPlanManager.deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(
                    this.executor, hvTypeDelete, hvDataDelete);
            // delete the unconsolidated statements of this source
            this.executor.executeUpdate(4003,
                    hvTypeDelete, hvDataDelete);

        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, this.className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, this.className, methodName,
                        "fail to delete old statements because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(this.className, methodName,
                    "succeeds to clear the capture temporary result for source " + this.id);
        }
    }

    public void setConnection(Connection con) {
        // The connection is set on the workload first, because the numbered executor is then taken
        // from the workload.
        this.workload.setConnection(con);
        this.executor = this.workload.getExecutor();
        // release the previous dynamic executor before creating a new one
        if (this.dynamicExecutor != null) {
            // The previous dynamic executor is released before a new one is made for the new
            // connection.
            SQLExecutorFactory.releaseSQLExecutor(this.dynamicExecutor);
        }
        this.dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    }

    public Connection getConnection() {
        // Returns the workload's connection, the same one extract and consolidate use.
        return this.workload.getConnection();
    }
}
