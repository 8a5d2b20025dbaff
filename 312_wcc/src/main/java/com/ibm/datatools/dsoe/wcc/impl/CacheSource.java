/*
 * Captures the dynamic SQL statements held in the Db2 statement cache for one workload source,
 * then consolidates them into the workload's query text, query instance, access plan and runtime
 * tables. sample checks the CACHEDYN ZPARM, moves the workload into CAPTURING, locks and empties
 * the statement cache table, and fills it with EXPLAIN STMTCACHE (or SYSPROC.OSC_RUNSQL). It then
 * copies the filtered rows into DB2OSC.DSN_WCC_CAP_TMP_RS in batches tagged with the source id,
 * and can explain each cached statement one by one. consolidate later walks those staging rows for
 * the same source id. It finds or adds a text and an instance for each row, links access plans,
 * merges runtime counters, clears the staging rows and sets the final workload status. The
 * executor, workload, id, filters, previousStatus and newStatement fields are inherited and shared
 * by every step. Each public entry point saves previousStatus before switching to CAPTURING and
 * restores it or replaces it when it ends.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.StatementCacheNotEnabledException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cache-backed capture source. It takes the executor, dynamicExecutor, workload, id, name, type,
 * filters, previousStatus and newStatement fields it uses from SourceImpl, so those must be set up
 * before sample or consolidate is called. Statement numbers such as 3001 or 1002 passed to
 * executor pick prepared SQL kept by the executor; this class only supplies host variables in the
 * order each one expects.
 */
public class CacheSource extends SourceImpl {
	/**
	 * Label passed as the class name to every trace and log call in this class; it takes part in
	 * no lookup or SQL.
	 */
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	/**
	 * Sets no state of its own; the inherited workload and executor are dereferenced by every
	 * operation, so they must be assigned before use.
	 */
	public CacheSource() {

	}

	/**
	 * Runs one capture pass in a fixed order: cache check, workload lock, table lock, extract,
	 * then table unlock and workload unlock. The three preparation steps run before the try block,
	 * so if any of them throws, the finally never runs. For that reason lockStatementCacheTable
	 * restores the workload status itself on its own failure paths. Once extract has started, the
	 * nested finally always releases the table and restores the status, whatever extract throws.
	 */
	public void sample(int sampleFlag, boolean retrieveRuntimeInfo, boolean retrieveExplainInfo, Task task)
			throws StatementCacheNotEnabledException, ResourceNotAvailableException, DataAccessException,
			OSCSQLException {
		String methodName = "sample(int sampleFlag, boolean retrieveRuntimeInfo, boolean retrieveExplainInfo";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to extract queries from the dynamic statement cache");

		checkDynamicStatementCache(); // abort if the dynamic statement cache is disabled
		// Saves the current status as previousStatus before switching to CAPTURING; every later
		// unlockWorkload call restores exactly that saved value, so nothing may change
		// previousStatus between here and the finally below.
		lockWorkload(); // lock workload
		// Reached only after lockWorkload succeeded, which is why the failure paths inside
		// lockStatementCacheTable may call unlockWorkload without checking anything.
		lockStatementCacheTable(task);// lock the statement cache table and
										// empty
									// previous result

		try {
			extract(retrieveRuntimeInfo, retrieveExplainInfo);	//populate the statement cache table and extract the queries in cache based on the filter
		} finally {
			// The inner try keeps unlockWorkload running even when unlocking the table throws. The
			// table is released before the workload status is restored, which is the reverse of
			// the locking order above.
			try {
				unlockStatementCacheTable(task); // reset the statement cache table
											// lock id
			} finally {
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
		String methodName = "checkDynamicStatementCache()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check whether the dynamic statement cache is enabled.");

		// Stays null when the ZPARM list cannot be read; the null test below then skips the check,
		// so an unreadable list lets the capture go on as if caching were enabled.
		Map zparms = null;
		try {
			zparms = ZPARMViewer.list(workload.getCon());
		} catch (DataAccessException dae) {
			// ZPARMs that cannot be read (no SYSPROC.DSNWZP, or no privilege to run it) do not stop the capture
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to check ZPARM with SYSPROC.DSNWZP");
		}

		// Only a CACHEDYN entry that is present and not equal to YES, in any letter case, aborts
		// the capture. For example, YES and yes pass, NO throws StatementCacheNotEnabledException,
		// and a list without CACHEDYN passes.
		if (zparms != null && zparms.get("CACHEDYN") != null) {
			ZPARM zparm = (ZPARM) zparms.get("CACHEDYN");
			String cache = zparm.getValue();
			if (cache.compareToIgnoreCase("YES") != 0) {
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
		String methodName = "lockWorkload(int sampleFlag)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to set workload status to capturing");

		setPreviousStatus();	// save the previous workloadStatus

		// setStatus reports whether the switch to CAPTURING was accepted. When it is refused, the
		// message gets the current status as its single token. The exception is thrown before the
		// table is locked, so sample stops here with nothing else to undo.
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
		String methodName = "lockStatementCacheTable()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to lock the statement cache table");

		//Lock the statement cache table and check whether it is locked by current source
		ParaType[] hvType = { ParaType.INTEGER };
		// The task id, or null when there is no task, is the single INTEGER host variable for the
		// lock statement 3001 and for the release statement 4002. Because of this,
		// unlockStatementCacheTable must receive the same task as this call did.
		Object[] hvData = new Object[1];
		if (task != null)
			hvData[0] = new Integer(task.getId());
		else
			hvData[0] = null;

		// Counts failed lock attempts. Each OSCSQLException waits 300000 ms, which is 5 minutes,
		// before the next try, including after the fifth failure. Five failures therefore spend 25
		// minutes sleeping before the check below gives up.
		int lock_count = 0;
		while (lock_count < 5) {
			try {
				// Success leaves the loop at once with lock_count below 5, so the give-up check is
				// skipped. Only OSCSQLException is retried; a connection failure ends the method
				// right away.
				executor.executeUpdate(3001, hvType, hvData);
				break;
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				// The workload status is restored here because sample's finally only covers
				// extract, and this method runs before it.
				unlockWorkload(); // set workload status to previous status
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to lock the statement cache table, try again.");
				}
				try {
					Thread.sleep(300000);
					lock_count++;
				} catch (InterruptedException iee) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(iee, className, methodName,
								"the current thread is interrupted by another thread");
					}
					// Restores the thread's interrupt flag and forces lock_count to 5. The check
					// below then treats an interrupt exactly like running out of retries and
					// throws ResourceNotAvailableException after restoring the status.
					Thread.currentThread().interrupt();
					lock_count = 5;
					break;
				}
			}
		}

		// give up after five failed attempts to lock the statement cache table
		if (lock_count > 4) {
			// This method runs before sample's finally is in force, so nothing else would restore
			// the status if it did not happen here.
			unlockWorkload(); // set workload status to previous status

			// The message tokens are this source's name followed by the workload's name, in that
			// order.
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
			// Clears rows left by an earlier capture only after the lock is held. When this fails,
			// both steps are undone in reverse order: the lock just taken is released, then the
			// workload status is restored, then the error is thrown.
			executor.executeUpdate(4001, null, null);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// The release happens while the connection is reported as gone, so it may itself fail;
			// releaseStatementCacheLock swallows that failure so the DataAccessException below is
			// the one the caller sees.
			releaseStatementCacheLock(hvType, hvData);
			unlockWorkload(); // set workload status to previous status
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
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
	 * Best-effort lock release, used only on the failure paths of lockStatementCacheTable.
	 * Connection and SQL errors are traced and swallowed so they never replace the exception the
	 * caller is about to throw. hvType and hvData are the same task-id arrays that were used to
	 * take the lock.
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
	 * Fills the statement cache table and copies its rows that pass the filters into
	 * DB2OSC.DSN_WCC_CAP_TMP_RS, tagged with this source's id. When retrieveExplainInfo is set, it
	 * also explains each copied statement by id. All of this runs under the DB2OSCA SQLID. An
	 * OSCSQLException with SQL code -904 passes through unwrapped; other failures become
	 * DataAccessException.
	 */
	private void extract(boolean retrieveRuntimeInfo, boolean retrieveExplainInfo) throws DataAccessException,
			OSCSQLException {
		String methodName = "extract( boolean retrieveRuntimeInfo, boolean retrieveExplainInfo)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to extract queries from cache");

		Connection con = workload.getCon();

		// Three executors share the workload connection: retrieveSTMT runs the SELECT, copySTMT
		// the batched INSERT, and explainSTMT every EXPLAIN or procedure call. The finally after
		// the copy step releases all three.
		DynamicSQLExecutor retrieveSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor copySTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DynamicSQLExecutor explainSTMT = SQLExecutorFactory.newDynamicSQLExecutor(con);

		//Populate the statement cache table
		String currentSQLID = "";

		try {
			// Saved before the switch so the finally after the copy step can set it back once the
			// capture work is done.
			currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			// Every populate, copy and explain step below runs under DB2OSCA until the finally
			// after the copy step restores currentSQLID.
			com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");

			 // Becomes true only when the property map stored for this connection's database alias
			 // has EXPLAIN_STMTCACHE_SP equal to the string Y. Any other value, a missing key or
			 // no map for the alias keeps the plain EXPLAIN STMTCACHE ALL path.
			 boolean runSqlEnabled = false;
			
            String alias = WCCConst.getDBAlias(con);
            if(WCCConst.connectionProperties.get(alias) != null){
          	  HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
          	  	if(conProperties.get("EXPLAIN_STMTCACHE_SP") != null){
          	  		if(conProperties.get("EXPLAIN_STMTCACHE_SP").equals("Y"))
          	  			runSqlEnabled = true;
          	  	}
            }
			

		
			// Stays 0 unless the procedure reports or throws a negative SQL code; only a negative
			// value makes the test below choose the EXPLAIN STMTCACHE ALL fallback.
			int sqlCodeForSP=0;
			if(runSqlEnabled){
				// The procedure has seven markers: four inputs followed by three outputs, bound in
				// that order by executeStoredProc.
				explainSTMT.setSQLStatement("CALL SYSPROC.OSC_RUNSQL(?,?,?,?,?,?,?)");
			
				try{
					ParaType[] inTypes = new ParaType[] {
							ParaType.VARCHAR,
							ParaType.INTEGER,
							ParaType.VARCHAR,
							ParaType.INTEGER};
					// The input values are matched to inTypes by position: VARCHAR, INTEGER,
					// VARCHAR, INTEGER.
					Object[] inParas =  {"DB2OSCA", new Integer(0),"", new Integer(1)};
					ParaType[] outTypes = new ParaType[] { ParaType.INTEGER, ParaType.CHAR,
							ParaType.VARCHAR };
					Object[] outParas = new Object[3];
					explainSTMT.executeStoredProc(inTypes,inParas, outTypes, outParas);
					
					// The outputs are the SQL code, the SQL state and a message, in the order of
					// outTypes. A null code counts as 0, so a call that returns no code is treated
					// as a success.
					sqlCodeForSP = outParas[0]!=null?((Integer) outParas[0]).intValue():0;
					String sqlState = outParas[1]!=null?outParas[1].toString():"";
					String errMsg = outParas[2]!=null?outParas[2].toString():"";
					// A negative code is turned into an OSCSQLException only to be caught just
					// below. The catch traces it and keeps the code so the fallback test can see
					// it.
					if (sqlCodeForSP < 0)
					{
						SQLException sqlEx = new SQLException(errMsg, sqlState, sqlCodeForSP);
						throw new OSCSQLException(sqlEx,new OSCMessage("04010201"),sqlCodeForSP, sqlState);
					} 									
					
				}
				catch(OSCSQLException oscsqle){
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(oscsqle, className, methodName, " fail to execute SYSPROC.OSC_RUNSQL, change to use explain stmtcache statement");
					}
					// getSqlCode yields the code as text, so it is parsed back to an int here. A
					// negative code then makes the condition below issue EXPLAIN STMTCACHE ALL.
					sqlCodeForSP = new Integer (oscsqle.getSqlCode()).intValue();
				}
			}
			// Runs when the procedure is disabled, or when it failed with a negative code. For
			// example, with property Y and sqlCodeForSP equal to -1, the procedure call is
			// followed by this statement.
			if(!runSqlEnabled	||  sqlCodeForSP<0	){
				
				explainSTMT.setSQLStatement("EXPLAIN STMTCACHE ALL");
				explainSTMT.executeUpdate();
			}
		}
		catch (DataAccessException dae1) {
			// Failures while switching the SQLID or populating the table are reported with the
			// original exception kept as the cause.
			DataAccessException dae = new DataAccessException(dae1, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder("fail set current sqlid to DB2OSC during explain statement cache during capture source ")
						.append(id).append(" because JDBC error.").toString());
			}
			throw dae;
		} 
		catch (InSufficientPrivilegeException ispe){
			// Raised by the SQLID switch when the user may not change it; the privilege exception
			// is kept as the cause of the DataAccessException.
			DataAccessException dae = new DataAccessException(ispe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						new StringBuilder("fail set current sqlid to DB2OSC during explain statement cache during capture source ")
								.append(id).append(" because the user does not have the privilege.").toString());
			}
			throw dae;
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to populate the statement cache table");
			}
			// SQL code -904 is rethrown as the raw OSCSQLException, which sample and extract both
			// declare, so callers can tell it apart from ordinary data-access failures.
			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, methodName, "succeeds to populate the statement cache table");

		//Build up the filter for extracting queries from cache
		StringBuffer query = new StringBuffer();

		// Builds a WHERE clause that ORs the filters together and ANDs the conditions inside each
		// filter. Null filters and filters without conditions add nothing. If none remain, the
		// clause stays empty and every row of the cache table is read. For example, filters {A =
		// 1, B > 2} and {C = 'X'} give WHERE (A = 1 AND B > 2) OR (C = 'X').
		Iterator filterIterator = filters.iterator();
		Filter curFilter = null;
		// True until the first filter that has conditions writes WHERE; every later group is
		// opened with OR instead.
		boolean isFirst = true;
		while (filterIterator.hasNext()) {
			curFilter = (Filter) filterIterator.next();
			if (curFilter != null) {
				if (!curFilter.getConditions().isEmpty()) {
					if (isFirst) {
						query.append("WHERE (");
						isFirst = false;
					} else {
						query.append(" OR (");
					}
					// Each condition is written as left side, operator and right side, separated
					// by single spaces. The values are copied into the SQL text unchanged, so each
					// one must already be valid SQL.
					List conditions = curFilter.getConditions();

					Iterator conditionIterator = conditions.iterator();
					while (conditionIterator.hasNext()) {
						Condition condition = (Condition) conditionIterator.next();
						// The AND separator is written only when another condition follows, so the
						// group never ends with a dangling AND.
						if (conditionIterator.hasNext()) {
							query.append(new StringBuilder(String.valueOf(condition.getLhs())).append(" ")
									.append(condition.getOp()).append(" ").append(condition.getRhs())
									.append(" AND ").toString());
						} else {
							query.append(new StringBuilder(String.valueOf(condition.getLhs())).append(" ")
									.append(condition.getOp()).append(" ").append(condition.getRhs()).toString());
						}
					}

					query.append(")");
				}
			}
		}
		// The trace shows the exact clause that is appended after the table name in the SELECT
		// below.
		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, methodName, new StringBuilder("filter: ").append(query.toString()).toString());

		// paraType describes the markers of one INSERT row. paraData collects many rows back to
		// back in that same order. data is paraData flattened into the array the batch call takes.
		ParaType[] paraType = null;
		List paraData = new ArrayList();
		Object[] data = null;

		//retrieve information from the DB2OSC.DSN_STATEMENT_CACHE_TABLE and insert into
		//DB2OSC.DSN_WCC_CAP_TMP_RS table
		if (retrieveRuntimeInfo) {
			// With runtime information, both statements carry the twenty STAT_ counters and
			// STAT_TS. GROUP_MEMBER is filled from CURRENT MEMBER rather than a marker, so the
			// INSERT has 38 markers, one for each entry of paraType.
			retrieveSTMT
					.setSQLStatement(new StringBuilder(
							"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STAT_TS,  STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, PROGRAM_NAME FROM DB2OSC.DSN_STATEMENT_CACHE_TABLE ")
					.append(query.toString()).toString());

			copySTMT
					.setSQLStatement("INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, STAT_RIDLIMT, STAT_RIDSTOR, STAT_TS, SRCID, PROGRAM_NAME) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

			// The types follow the INSERT columns after GROUP_MEMBER: STMT_ID, CACHED_TS,
			// EXPLAIN_TS, HASHKEY, STMT_TEXT, ten string columns, ten INTEGER and eight FLOAT
			// counters, the two RID counters, STAT_TS, SRCID and PROGRAM_NAME. Changing a column
			// needs the same change here, in the column list and in the row loop below.
			paraType = new ParaType[38];
			paraType[0] = ParaType.INTEGER;
			paraType[1] = ParaType.TIMESTAMP;
			paraType[2] = ParaType.TIMESTAMP;
			paraType[3] = ParaType.INTEGER;
			paraType[4] = ParaType.CLOB;
			paraType[5] = ParaType.VARCHAR;
			paraType[6] = ParaType.VARCHAR;
			paraType[7] = ParaType.VARCHAR;
			paraType[8] = ParaType.VARCHAR;
			paraType[9] = ParaType.VARCHAR;
			paraType[10] = ParaType.VARCHAR;
			paraType[11] = ParaType.VARCHAR;
			paraType[12] = ParaType.VARCHAR;
			paraType[13] = ParaType.VARCHAR;
			paraType[14] = ParaType.VARCHAR;
			paraType[15] = ParaType.INTEGER;
			paraType[16] = ParaType.INTEGER;
			paraType[17] = ParaType.INTEGER;
			paraType[18] = ParaType.INTEGER;
			paraType[19] = ParaType.INTEGER;
			paraType[20] = ParaType.INTEGER;
			paraType[21] = ParaType.INTEGER;
			paraType[22] = ParaType.INTEGER;
			paraType[23] = ParaType.INTEGER;
			paraType[24] = ParaType.INTEGER;
			paraType[25] = ParaType.FLOAT;
			paraType[26] = ParaType.FLOAT;
			paraType[27] = ParaType.FLOAT;
			paraType[28] = ParaType.FLOAT;
			paraType[29] = ParaType.FLOAT;
			paraType[30] = ParaType.FLOAT;
			paraType[31] = ParaType.FLOAT;
			paraType[32] = ParaType.FLOAT;
			paraType[33] = ParaType.INTEGER;
			paraType[34] = ParaType.INTEGER;
			paraType[35] = ParaType.TIMESTAMP;
			paraType[36] = ParaType.INTEGER;
			paraType[37] = ParaType.VARCHAR;
		} else {
			// retrieve information without runtime statistics from the
			// DB2OSC.DSN_STATEMENT_CACHE_TABLE and store
			// into
			// DB2OSC.DSN_WCC_CAP_TMP_RS

			retrieveSTMT
					.setSQLStatement(new StringBuilder(
							"SELECT STMT_ID, CACHED_TS, EXPLAIN_TS, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, PROGRAM_NAME FROM DB2OSC.DSN_STATEMENT_CACHE_TABLE ")
					.append(query.toString()).toString());

			// Without runtime information, the INSERT has 17 markers: the first fifteen columns as
			// in the other branch, then SRCID and PROGRAM_NAME.
			copySTMT
					.setSQLStatement("INSERT INTO DB2OSC.DSN_WCC_CAP_TMP_RS(GROUP_MEMBER, STMT_ID, CACHED_TS, EXPLAIN_TS, HASHKEY, STMT_TEXT, BIND_QUALIFIER, SCHEMA, PRIMAUTH, CURSQLID, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, SRCID, PROGRAM_NAME) VALUES(CURRENT MEMBER, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?)");

			// Positions 0 to 14 match the runtime branch; position 15 is SRCID and position 16 is
			// PROGRAM_NAME.
			paraType = new ParaType[17];
			paraType[0] = ParaType.INTEGER;
			paraType[1] = ParaType.TIMESTAMP;
			paraType[2] = ParaType.TIMESTAMP;
			paraType[3] = ParaType.INTEGER;
			paraType[4] = ParaType.CLOB;
			paraType[5] = ParaType.VARCHAR;
			paraType[6] = ParaType.VARCHAR;
			paraType[7] = ParaType.VARCHAR;
			paraType[8] = ParaType.VARCHAR;
			paraType[9] = ParaType.VARCHAR;
			paraType[10] = ParaType.VARCHAR;
			paraType[11] = ParaType.VARCHAR;
			paraType[12] = ParaType.VARCHAR;
			paraType[13] = ParaType.VARCHAR;
			paraType[14] = ParaType.VARCHAR;
			paraType[15] = ParaType.INTEGER;
			paraType[16] = ParaType.VARCHAR;
		}

		try {
			// Holds up to 1,000,000 statement ids, about 4,000,000 bytes of ints, allocated even
			// when retrieveExplainInfo is false. Rows beyond that limit are still copied but are
			// not passed to explainStmtCacheId.
			int[] explainCache = new int[1000000];
			int explainCacheCount = 0;
			// The SQL here runs under DB2OSCA and already has the WHERE clause built above
			// appended.
			ResultSet rs = retrieveSTMT.executeQuery();
			int cacheId = 0;
			int count = 0;
			// Each row appends 17 or 38 values to paraData, exactly in the INSERT's marker order;
			// one value too many or too few would shift every later row in the batch.
			while (rs.next()) {
				cacheId = rs.getInt("STMT_ID");

				// Ids are kept in the order they are read, so the later explain calls follow the
				// order of the result set.
				if (explainCacheCount < 1000000) {
					explainCache[explainCacheCount] = cacheId;
					explainCacheCount++;
				}
				paraData.add(new Integer(cacheId));
				paraData.add(rs.getTimestamp("CACHED_TS"));
				paraData.add(rs.getTimestamp("EXPLAIN_TS"));

				// The whole text is read as a string; JDBC CLOB positions start at 1, and the
				// length is cast to int.
				Clob clob = rs.getClob("STMT_TEXT");
				String stmt_text = clob.getSubString(1L, (int) clob.length());
				// HASHKEY is the hash of the full text. consolidate later uses it, together with
				// the qualifier, to look up stored texts that may be equal.
				paraData.add(new Integer(WCCConst.hash(stmt_text)));
				// A new CLOB is built from the string, and that CLOB is what the INSERT binds for
				// STMT_TEXT.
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

				// The runtime values are added only in the 38-marker shape, and they go between
				// BIND_CHOLD and SRCID, where the runtime column list places them.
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

				// SRCID ties every copied row to this source; consolidate, the staging lookups and
				// clearTempCaptureResult all pick rows by this id.
				paraData.add(new Integer(this.id));
				paraData.add(rs.getString("PROGRAM_NAME"));

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, new StringBuilder("insert query: ").append(cacheId).append(" ")
							.append(clob.getSubString(1L, (int) clob.length()))
							.append(" into the DSN_WCC_CAPTURE_TEMP_RESULT table.").toString());

				count++;
				// Rows are sent in batches of 100. With runtime information a batch holds 100 × 38
				// = 3800 values. After 250 rows, two full batches have gone out here and 50 rows
				// are left for the call after the loop.
				if (count == 100) {
					data = paraData.toArray();
					copySTMT.batchUpdatePreparedStmt(paraType, data);
					count = 0;
					// paraData is cleared only after its batch has been sent, so no row is lost or
					// sent twice.
					paraData.clear();
					data = null;
				}
			}

			// Sends the last partial batch. It is skipped when the row count was zero or an exact
			// multiple of 100, because the loop already sent everything.
			if (count != 0) {
				data = paraData.toArray();
				copySTMT.batchUpdatePreparedStmt(paraType, data);
			}

			rs.close();

			// Explaining starts after the result set is closed. It still runs under DB2OSCA and
			// reuses explainSTMT, which only held the populate statement.
			if (retrieveExplainInfo) {
				explainStmtCacheId(explainCache, explainCacheCount, explainSTMT, currentSQLID);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve dynamic statements from cache because of JDBC error");
			}
			// Here too, -904 leaves unwrapped so the caller sees the same exception type as from
			// the populate step.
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
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			// set current sqlid back to original one
			try {
				// Runs after success and failure alike. A privilege failure here is only traced,
				// so an exception already on its way out is not replaced.
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, currentSQLID);
			} catch (InSufficientPrivilegeException ispe) {
				DataAccessException dae = new DataAccessException(ispe, new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(
							dae,
							className,
							methodName,
							new StringBuilder("fail set current sqlid to ").append(currentSQLID)
									.append(" during explain statement cache during capture source ").append(id)
									.append(" because the user does not have the privilege.").toString());
				}
			}
			// All three executors are released together, including explainSTMT even when no
			// explain was run.
			SQLExecutorFactory.releaseSQLExecutor(retrieveSTMT);
			SQLExecutorFactory.releaseSQLExecutor(copySTMT);
			SQLExecutorFactory.releaseSQLExecutor(explainSTMT);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to extract queries from caches");
	}

	/**
	 * Issues EXPLAIN STMTCACHE STMTID n for each of the first count ids, one statement at a time,
	 * all on explainSTMT. A failure for one id never stops the loop: -803 and -20248 are only
	 * traced, and any other OSCSQLException is logged. Only a ConnectionFailException ends the
	 * method early. count must not exceed the array length; extract caps it at 1,000,000.
	 */
	private void explainStmtCacheId(int[] stmtCacheId, int count, DynamicSQLExecutor explainSTMT, String currentSQLID)
			throws ConnectionFailException {
		String methodName = "explainStmtCacheId(int[] stmtCacheId, int count, DynamicSQLExecutor explainSTMT)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to explain stmtcache stmtid: ")
					.append(count).toString());

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, String.valueOf(stmtCacheId));

		for (int i = 0; i < count; i++) {
			try {
				// The id is appended to the text as a literal. It was read with getInt, so the
				// appended text is always a plain integer.
				explainSTMT.setSQLStatement(new StringBuilder("EXPLAIN STMTCACHE STMTID ").append(stmtCacheId[i])
						.toString());
				explainSTMT.executeUpdate();
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("succeeds to explain statement ").append(stmtCacheId[i]).toString());
			} catch (OSCSQLException ose) {
				// -803 is traced as duplicate explain information for the statement, not as an
				// error, and the next id is tried.
				if (ose.getSqlCode().equals("-803")) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								new StringBuilder("duplicate explain information for query: ").append(stmtCacheId[i])
										.toString());
				} else if (ose.getSqlCode().equals("-20248")) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, new StringBuilder("access path for query: ")
								.append(stmtCacheId[i]).append(" is purged from cache or the current user ")
								.append(currentSQLID).append(" does not have the privilege to explain the query.")
								.toString());
				} else {
					// Other SQL errors are logged at the same level as real failures, but the loop
					// still goes on with the next id.
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName,
								new StringBuilder("fail to explain query: ").append(stmtCacheId[i]).toString());
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to explain stmtcache stmtid");
	}

	/**
	 * Empties the statement cache table, then releases its lock for the same task id that was used
	 * when locking. Unlike releaseStatementCacheLock, this method throws a DataAccessException on
	 * any failure; sample still restores the workload status in its inner finally.
	 */
	private void unlockStatementCacheTable(Task task) throws DataAccessException {
		String methodName = "unlockStatementCacheTable(DynamicSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to unlock the statement cache table");

		try {
			// Emptying runs first. If it throws, the release statement below is not reached in
			// this call.
			executor.executeUpdate(4001, null, null);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to empty the statement cache table because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// Rebuilt from the task here; it must give the same value as in lockStatementCacheTable so
		// statement 4002 matches the lock taken there.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = new Object[1];
		if (task != null)
			hvData[0] = new Integer(task.getId());
		else
			hvData[0] = null;
		try {
			executor.executeUpdate(4002, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to unlock the statement cache table because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to unlock the statement cache table");

		return;
	}

	private void unlockWorkload() throws DataAccessException {
		String methodName = "unlockWorkload()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to unlock workload after sampling");

		// Restores the status saved by setPreviousStatus. It is called on each failure path after
		// lockWorkload succeeded, and from sample's finally.
		setStatus(previousStatus);

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to unlock workload after sampling");
	}

	/****************************************************
	 * add new query text and query instance
	 * 
	 * @param consolidateRuntime
	 * @param accumulateRuntime
	 * @param consolidateAccessPlan
	 * @param consolidateLiterals
	 * @param keepStatements
	 * @param task
	 * @throws ResourceNotAvailableException
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 **************************************************/

	public void consolidate(boolean consolidateRuntime, boolean accumulateRuntime,
			ConsolidateAccessPlan consolidateAccessPlan, boolean consolidateLiterals, boolean keepStatements,
			TaskImpl task) throws DataAccessException, ResourceNotAvailableException, OSCSQLException {
		// Walks every staging row of this source and turns it into a query text plus a query
		// instance, then links its access plan as consolidateAccessPlan asks. Each row is
		// committed, or rolled back to its savepoint, on its own, so one bad row costs only that
		// row. An SQL error with code -904 aborts the whole run. The finally always clears the
		// staging rows and sets the final workload status.
		String methodName = "consolidate(boolean consolidateRuntime, boolean consolidateExplain,"
				+ "boolean consolidateLiterals, boolean keepStatements)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate queries captured from the cache");

		// set status
		setPreviousStatus();
		// Same locking as lockWorkload, written inline. previousStatus is saved first because the
		// finally at the end may restore it. A refusal throws before the try block, so that
		// finally does not run.
		if (!setStatus(WorkloadStatusType.CAPTURING)) {
			Object[] statusToken = { getStatus().toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303",
					statusToken));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(rnae, className, methodName,
						new StringBuilder("Source ").append(name).append(" is not stable.").toString());
			}

			throw rnae;
		}

		// remove old workload
		if (!keepStatements) {
			deleteOldStatements();

			this.setConsolidationStatus(WorkloadStatusType.NONE);
		}
		else if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
			AccessPlanManager.deleteAccessPlanBeforeCaptureSource(executor, this.id);
		}

		// find a new statement
		ResultSet rsBasicInfo = null;
		try {
			// Autocommit is turned off so each staging row can be committed, or rolled back to its
			// savepoint, on its own; the finally turns it back on.
			workload.getCon().setAutoCommit(false);

			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.INTEGER;
			hvData[0] = new Integer(this.id);

			// Statement 1002 lists the staging rows for this source id; the loop reads STMT_ID,
			// HASHKEY, CACHED_TS, EXPLAIN_TS, QUALIFIER, BIND_DYNRL, CURSQLID and LENGTH from each
			// row.
			rsBasicInfo = executor.executeQuery(1002, hvType, hvData);

			Timestamp CACHED_TS = null;
			Timestamp EXPLAIN_TS = null;
			String QUALIFIER = null;
			String BIND_DYNRL = null;
			String CURSQLID = null;
			// Slot 0 holds the query text id and slot 1 the query instance id for the current row;
			// getQueryInstIDfromStagingTable replaces the whole array for every row.
			int STMT_INSTID[] = new int[2];
			STMT_INSTID[0] = 0;
			STMT_INSTID[1] = 0;
			// Filled only in literal mode, from getConsolidatedQueryText. Slot 0 is the text to
			// match, slot 1 the literal signatures, slot 2 an Integer passed on to SQLTextManager.
			// It is reset to nulls each row so a row never sees the previous row's values.
			Object[] queryText = new Object[3];

			// Counts rows since the last cancel check. The task status is read on rows 20, 40, 60
			// and so on, and a cancel found there leaves that row unprocessed.
			int NO_FOR_REFRESH = 0;

			while (rsBasicInfo.next()) {
				queryText[0] = null;
				queryText[1] = null;
				queryText[2] = null;

				NO_FOR_REFRESH++;

				if (NO_FOR_REFRESH == 20) {
					NO_FOR_REFRESH = 0;
					if (task != null) {
						if (task.getStatus() == EventStatusType.CANCELLING) {
							break;
						}
					}
				}

				// LENGTH, read below, picks the text-matching strategy in getQueryTextID and the
				// insert statement in addQueryText.
				int STMT_ID = rsBasicInfo.getInt("STMT_ID");
				int HASHKEY = rsBasicInfo.getInt("HASHKEY");
				CACHED_TS = rsBasicInfo.getTimestamp("CACHED_TS");
				EXPLAIN_TS = rsBasicInfo.getTimestamp("EXPLAIN_TS");
				QUALIFIER = rsBasicInfo.getString("QUALIFIER");
				BIND_DYNRL = rsBasicInfo.getString("BIND_DYNRL");
				CURSQLID = rsBasicInfo.getString("CURSQLID");
				int length = rsBasicInfo.getInt("LENGTH");

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("starts to consolidate query: ").append(STMT_ID).toString());
				}

				// A failed statement is rolled back to here; a savepoint keeps rsBasicInfo open.
				Savepoint rowStart = workload.getCon().setSavepoint();
				try {
					// Both ids are 0 when the staging row has not been linked yet, and only then
					// is any work done. A non-zero instance id means the row was consolidated
					// before and is only traced.
					STMT_INSTID = getQueryInstIDfromStagingTable(STMT_ID, EXPLAIN_TS);

					if (STMT_INSTID[1] == 0) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName,
									new StringBuilder("query: ").append(STMT_ID).append(" hasn't been consolidated.")
											.toString());
						}

						// In plain mode the text is matched as it was captured. In literal mode it
						// is first transformed by SQLTextManager and then matched in that form.
						if (consolidateLiterals == false) {
							STMT_INSTID[0] = getQueryTextID(EXPLAIN_TS, STMT_ID, length, QUALIFIER, HASHKEY);
						} else {
							queryText = getConsolidatedQueryText(STMT_ID, QUALIFIER, EXPLAIN_TS, BIND_DYNRL, CURSQLID);
							// The qualifier and the Integer from slot 2 are passed along with the
							// transformed text; after a failed transformation, slot 2 is null.
							STMT_INSTID[0] = SQLTextManager.getQueryTextId((String) queryText[0], QUALIFIER,
									(Integer) queryText[2], executor);
						}

						// No matching text was found: a new text row is added, staging is linked
						// to it, then the instance is created and linked too.
						if (STMT_INSTID[0] == 0) {
							if (consolidateLiterals == false) {
								STMT_INSTID[0] = addQueryText(EXPLAIN_TS, STMT_ID, length);
							} else {
								STMT_INSTID[0] = SQLTextManager.addQueryText((String) queryText[0], QUALIFIER,
										(Integer) queryText[2], executor);
							}

							// The staging row is updated by STMT_ID, CACHED_TS and source id,
							// while the lookups above match on EXPLAIN_TS.
							updateTextIDinStaging(STMT_INSTID[0], CACHED_TS, STMT_ID);

							if (consolidateLiterals == false) {
								STMT_INSTID[1] = addQueryInstance(EXPLAIN_TS, STMT_ID, null, STMT_INSTID[0], 0);
							} else {
								// In literal mode, the instance points to the original captured
								// text, which is found by length and hash or added if missing. The
								// transformed text id is passed as transformedTextId.
								int originalTextId = -1;
								originalTextId = getQueryTextID(EXPLAIN_TS, STMT_ID, length, QUALIFIER, HASHKEY);
								if (originalTextId == 0) {
									originalTextId = addQueryText(EXPLAIN_TS, STMT_ID, length);
								}
								STMT_INSTID[1] = addQueryInstance(EXPLAIN_TS, STMT_ID, (String) queryText[1],
										originalTextId, STMT_INSTID[0]);
							}

							// Linking the instance id into staging comes before the plan step; a
							// failure after this point still rolls the row back to rowStart.
							updateInstanceIDinStaging(STMT_INSTID[1], CACHED_TS, STMT_ID);

							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(
										className,
										methodName,
										new StringBuilder("query: ").append(STMT_ID)
												.append("has a new query text. The new query text and instance have been added into WCC tables.")
												.toString());

							// Every mode except NONE links the new instance to its access plan and
							// stamps the explain time. No merge or delete follows because the
							// instance is new.
							if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
								AccessPlanManager.updateQueryNoForConsolidateSnapshot(executor, STMT_INSTID[1],
										STMT_ID, CACHED_TS, false);
								updateExplainTimestamp(STMT_INSTID[1], CACHED_TS);

								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(
											className,
											methodName,
											new StringBuilder("Explain information for query: ").append(STMT_ID)
													.append(" is consolidated into explain tables.").toString());
							}

							// newStatement counts the instances added. At every 20th one, such as
							// 20 and 40, the running count is pushed into the task status.
							newStatement++;
							if (newStatement % 20 == 0 && task != null) {
								task.setStatus(EventStatusType.getStatus(String.valueOf(newStatement)), false);
							}

						} else {
							// if text id exist, check whether query instance
							// exist

							if (WCCConst.isTraceEnabled()) {
								WCCConst.traceOnly(className, methodName,
										new StringBuilder("Text for query: ").append(STMT_ID)
												.append(" already exists.").toString());
							}

							// Staging is linked to the existing text even when the instance still
							// has to be created below.
							updateTextIDinStaging(STMT_INSTID[0], CACHED_TS, STMT_ID);

							// The instance is looked up with statement 1029 in literal mode and
							// 1011 otherwise; 0 means no instance exists yet.
							STMT_INSTID[1] = getQueryInstanceID(EXPLAIN_TS, STMT_ID, consolidateLiterals);

							// add new query instance
							if (STMT_INSTID[1] == 0) {
								if (consolidateLiterals == false) {
									STMT_INSTID[1] = addQueryInstance(EXPLAIN_TS, STMT_ID, null, STMT_INSTID[0], 0);
								} else {
									int originalTextId = -1;
									originalTextId = getQueryTextID(EXPLAIN_TS, STMT_ID, length, QUALIFIER, HASHKEY);
									if (originalTextId == 0) {
										originalTextId = addQueryText(EXPLAIN_TS, STMT_ID, length);
									}
									// Slot 1 is this row's literal signature string, or null when
									// the transformation failed.
									STMT_INSTID[1] = addQueryInstance(EXPLAIN_TS, STMT_ID, (String) queryText[1],
											originalTextId, STMT_INSTID[0]);
								}

								updateInstanceIDinStaging(STMT_INSTID[1], CACHED_TS, STMT_ID);
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName,
											new StringBuilder("Query: ").append(STMT_ID)
													.append("is a new query instance, and has been added into WCC tables.")
													.toString());

								// Same plan handling as for a new text: every mode except NONE
								// links the plan and stamps the time.
								if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(executor, STMT_INSTID[1],
											STMT_ID, CACHED_TS, false);
									updateExplainTimestamp(STMT_INSTID[1], CACHED_TS);

									if (WCCConst.isTraceEnabled())
										WCCConst.traceOnly(
												className,
												methodName,
												new StringBuilder("Explain information for query: ").append(STMT_ID)
														.append(" is consolidated into explain tables.").toString());
								}

								newStatement++;
								if (newStatement % 20 == 0 && task != null) {
									task.setStatus(EventStatusType.getStatus(String.valueOf(newStatement)), false);
								}
							} else {
								// The instance already exists: only the staging link and, in
								// literal mode, the extra literal signature are recorded. Nothing
								// is added to newStatement.
								updateInstanceIDinStaging(STMT_INSTID[1], CACHED_TS, STMT_ID);

								if (consolidateLiterals && queryText[1] != null) {
									// add original text
									SQLTextManager.consolidateLiterals(STMT_INSTID[1], (String) queryText[1], executor);
								}

								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, new StringBuilder("Query instance for query: ")
											.append(STMT_ID).append("already exists.").toString());

								// CONSOLIDATE links the plan, stamps it and merges it into the
								// instance. KEEP only links and stamps. REPLACE links, stamps and
								// then runs the REPLACE deletion for this instance with CACHED_TS.
								// NONE does nothing with plans.
								if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(executor, STMT_INSTID[1],
											STMT_ID, CACHED_TS, false);

									updateExplainTimestamp(STMT_INSTID[1], CACHED_TS);

									AccessPlanManager.consolidateAccessPlan(executor, STMT_INSTID[1], null);
								} else if (consolidateAccessPlan == ConsolidateAccessPlan.KEEP) {
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(executor, STMT_INSTID[1],
											STMT_ID, CACHED_TS, false);

									updateExplainTimestamp(STMT_INSTID[1], CACHED_TS);
								} else if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
									AccessPlanManager.updateQueryNoForConsolidateSnapshot(executor, STMT_INSTID[1],
											STMT_ID, CACHED_TS, false);

									updateExplainTimestamp(STMT_INSTID[1], CACHED_TS);

									AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(executor, STMT_INSTID[1],
											CACHED_TS);
								}
							}
						}
					} else {
						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, new StringBuilder("query: ").append(STMT_ID)
									.append("has been consolidated.").toString());
					}

					// Commits this row's work so it stays even if a later row fails and is rolled
					// back.
					if (workload.getCon().getAutoCommit() == false)
						workload.getCon().commit();
				} catch (OSCSQLException sqle) {
					// Rolls back only to the start of this row; earlier rows are already
					// committed.
					workload.getCon().rollback(rowStart);

					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								(new StringBuilder("fail to consolidate query ")).append(STMT_ID).toString());
					}
					// Only -904 leaves the loop. It reaches the outer handler, which rolls back
					// and rethrows it unwrapped. Any other SQL error only skips this row.
					if (sqle.getSqlCode().equals("-904")) {
						throw sqle;
					}
				} catch (DSOEException dae) {
					// DSOEException and every other exception also cost only this row; the loop
					// continues with the next staging row.
					workload.getCon().rollback(rowStart);
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								new StringBuilder("fail to consolidate query ").append(STMT_ID).toString());
					}
				} catch (Exception e) {
					workload.getCon().rollback(rowStart);
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								new StringBuilder("fail to consolidate query ").append(STMT_ID).toString());
					}
				}
			}
			// updateCaptureTimestamp still runs after a cancel, and it covers every instance its
			// query lists for this source.
			rsBasicInfo.close();

			updateCaptureTimestamp();

			if (workload.getCon().getAutoCommit() == false)
				workload.getCon().commit();

			// Reduces to: there is no task, or the task is not being cancelled. A cancelled run
			// skips merging runtime data and leaves the consolidation status unchanged.
			if ((task == null) || ((task.getStatus() != EventStatusType.CANCELLING) && (task != null))) {
				if (consolidateRuntime)
					consolidateRuntime(accumulateRuntime);


				// CONSOLIDATE with literals gives BOTH, CONSOLIDATE alone gives
				// ACCESS_PATH_CONSOLIDATED, literals with any other mode give
				// LITERAL_VALUE_CONSOLIDATED, and everything else gives NONE.
				WorkloadStatusType currentConsolidationStatus = null;
				if(ConsolidateAccessPlan.CONSOLIDATE==consolidateAccessPlan){
					if(consolidateLiterals)
						currentConsolidationStatus = WorkloadStatusType.BOTH;
					else
						currentConsolidationStatus = WorkloadStatusType.ACCESS_PATH_CONSOLIDATED;
				}
				else{
					if(consolidateLiterals)
						currentConsolidationStatus = WorkloadStatusType.LITERAL_VALUE_CONSOLIDATED;
					else
						currentConsolidationStatus = WorkloadStatusType.NONE;
				}

				this.setConsolidationStatus(currentConsolidationStatus);
			}
			if (workload.getCon().getAutoCommit() == false)
				workload.getCon().commit();
		}

		catch (OSCSQLException ose) {
			// Rolls back whatever the current transaction still holds; rows already committed one
			// by one stay in place.
			try {
				if (workload.getCon().getAutoCommit() == false)
					workload.getCon().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						(new StringBuilder("fail to consolidate source ")).append(id)
								.append(" because of JDBC error").toString());
			// Only -904 leaves as the original OSCSQLException; every other SQL error is wrapped
			// in DataAccessException.
			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (DSOEException ose) {
			try {
				if (workload.getCon().getAutoCommit() == false)
					workload.getCon().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						(new StringBuilder("fail to consolidate source ")).append(id)
								.append(" because of JDBC error").toString());
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			try {
				if (workload.getCon().getAutoCommit() == false)
					workload.getCon().rollback();
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
				}
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						(new StringBuilder("fail to consolidate source ")).append(id)
								.append(" because of JDBC error").toString());
			throw new DataAccessException(null, new OSCMessage("14010102"));
		} catch (Exception e) {
			try {
				if (workload.getCon().getAutoCommit() == false)
					workload.getCon().rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						(new StringBuilder("fail to consolidate source ")).append(id)
								.append(" because of JDBC error").toString());
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			try {

				// Runs on success and failure alike: any remaining work is committed, then
				// autocommit is turned back on for the connection's later users.
				if (workload.getCon().getAutoCommit() == false)
					workload.getCon().commit();

				workload.getCon().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
			}
			// Deletes this source's staging rows and the access plans of statements that were not
			// consolidated, whether or not the run finished.
			clearTempCaptureResult();
			setInstanceCount();

			// Marks the workload's explain status as false whatever the outcome of this run.
			this.getWorkload().setExplainStatus(false);

			// DEFINED when the source holds no queries at all. previousStatus when nothing has
			// been added to newStatement, which this class only increments. CAPTURED otherwise.
			int queryCount = getQueryCount();
			if (queryCount == 0) {
				setStatus(WorkloadStatusType.DEFINED);
			} else if (newStatement == 0) {
				setStatus(previousStatus);
			} else {
				setStatus(WorkloadStatusType.CAPTURED);
			}

		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate queries extracting from cache");
	}

	/****************************************************
	 * Retrieve the query text id and query instance id already recorded in
	 * the staging table for the cached statement
	 * 
	 * @param STMT_ID
	 * @param EXPLAIN_TS
	 * @return STMT_TEXT_ID, STMT_INSTANCE_ID
	 * @throws DataAccessException
	 ****************************************************/
	private int[] getQueryInstIDfromStagingTable(int STMT_ID, Timestamp EXPLAIN_TS) throws DataAccessException {
		String methodName = "getQueryInstIDfromStagingTable(int statementCacheId, Timestamp explainTS)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to retrieve the updated query instance id and query text id from the staging table.");

		// Both entries start at 0 and stay 0 when statement 1003 finds no row; when several rows
		// come back, the last one read wins.
		int query_ids[] = new int[2];
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		// The key is STMT_ID, EXPLAIN_TS and this source's id, in the marker order of statement
		// 1003.
		Object[] hvData = { new Integer(STMT_ID), EXPLAIN_TS, new Integer(id) };
		try {
			ResultSet rs = executor.executeQuery(1003, hvType, hvData);

			while (rs.next()) {
				query_ids[0] = rs.getInt("STMT_TEXT_ID");
				query_ids[1] = rs.getInt("INSTID");
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve instance id and text id from staging table because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve instance id and text id from staging table because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the updated query instance id and query text id from the staging table.");

		return query_ids;
	}

	/****************************************************
	 * Retrieve query text ID from the statement text table, if it exists.
	 * If query text length exceeds 4k bytes, the texts are compared and filtered
	 * 4k at a time; texts longer than 16k are compared in full.
	 * @param EXPLAIN_TS
	 * @param STMT_ID
	 * @param length
	 * @return StatementTextId
	 * @throws DataAccessException
	 ****************************************************/
	private int getQueryTextID(Timestamp EXPLAIN_TS, int STMT_ID, int length, String QUALIFIER, int HASHKEY)
			throws DataAccessException {
		String methodName = "getQueryTextID(Timestamp explainTS, int statementCacheId, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		// Returns 0 when no stored text matches. Up to 3500 characters, a single lookup by hash
		// and qualifier decides. Longer texts start from candidates matching the first 4k and
		// narrow them stage by stage. For example, length 10000 passes 4096 and 8192, is narrowed
		// by 1005 and 1006, and the first survivor is returned at the 12288 test.
		List queryTextIds = new ArrayList();
		Iterator queryTextIdIterator = null;
		int statementTextId = 0;

		// addQueryText uses the same 3500 cut-off to pick its insert statement; the two values
		// must stay equal so a text is looked up the same way it was stored.
		if (length <= 3500) { // If it is a short statement, return the statement
			// text id with the same text.
			statementTextId = getShortQueryTextId(EXPLAIN_TS, STMT_ID, HASHKEY, QUALIFIER);
		} else {
			// If it is a long statement, return statement text ids of the same
			// first 4k bytes.
			queryTextIds = getQueryTextIDs(EXPLAIN_TS, STMT_ID, HASHKEY, QUALIFIER);
			// No candidate shares the first 4k, so the text is new and later stages are skipped.
			if (queryTextIds.size() == 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
				return 0;
			} else if (length <= 4096) {
				// From 3501 to 4096, matching the first 4k is taken as enough, and the first
				// candidate in list order is returned.
				queryTextIdIterator = queryTextIds.iterator();
				statementTextId = ((Integer) queryTextIdIterator.next()).intValue();
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName,
							new StringBuilder("query text already exists, the text id is ").append(statementTextId)
									.toString());

				return statementTextId;
			} else if (length > 4096) {
				// if length is more than 4k
				// compare the text of the staging table and the statement text
				// table again, from the 4k to 8k
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"retrieve the query texts with the same 4k~8k from the statement text table.");

				// Each stage passes only the survivors of the stage before, so the candidate list
				// can only shrink.
				queryTextIds = getQueryTextIDs(EXPLAIN_TS, STMT_ID, queryTextIds, 1005);
				if (queryTextIds.size() == 0) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
					return 0;
				} else if (length <= 8192) {
					queryTextIdIterator = queryTextIds.iterator();
					statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName,
								new StringBuilder("query text already exists, the text id is ").append(statementTextId)
										.toString());

					return statementTextId;
				} else if (length > 8192) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"retrieve the query texts with the same 8k~12k from the statement text table.");

					// Statement 1006 narrows the list further using the survivors of the 1005
					// stage.
					queryTextIds = getQueryTextIDs(EXPLAIN_TS, STMT_ID, queryTextIds, 1006);
					if (queryTextIds.size() == 0) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
						return 0;
					} else if (length <= 12288) {
						queryTextIdIterator = queryTextIds.iterator();
						statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName,
									new StringBuilder("query text already exists, the text id is ")
											.append(statementTextId).toString());

						return statementTextId;
					} else if (length > 12288) {
						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName,
									"retrieve the query texts with the same 12k~16k from the statement text table.");

						// Statement 1007 is the last chunk stage before full-text comparison.
						queryTextIds = getQueryTextIDs(EXPLAIN_TS, STMT_ID, queryTextIds, 1007);
						if (queryTextIds.size() == 0) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
							return 0;
						} else if (length <= 16384) {
							queryTextIdIterator = queryTextIds.iterator();
							statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName,
										new StringBuilder("query text already exists, the text id is ")
												.append(statementTextId).toString());

							return statementTextId;
						}
						// if length is more than 16k
						// compare the text of the staging table and the statement text
						// table
						else if (length > 16384) {
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(
										className,
										methodName,
										"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");

							// Beyond 16384 the candidates are compared in full in list order, and
							// the first whose trimmed text equals the staging text wins. If none
							// does, statementTextId stays 0.
							int STMT_TEXT_ID_EXISTING = 0;
							queryTextIdIterator = queryTextIds.iterator();

							while (queryTextIdIterator.hasNext()) {
								STMT_TEXT_ID_EXISTING = ((Integer) queryTextIdIterator.next()).intValue();

								if (compareQueryText(STMT_TEXT_ID_EXISTING, STMT_ID, EXPLAIN_TS)) {
									statementTextId = STMT_TEXT_ID_EXISTING;
									break;
								}
							}
						}
					}
				}
			}
		}
		return statementTextId;
	}

	/****************************************************
	 * 
	 * @param EXPLAIN_TS
	 * @param STMT_ID
	 * @throws DataAccessException
	 ****************************************************/
	private List getQueryTextIDs(Timestamp EXPLAIN_TS, int STMT_ID, int HASHKEY, String qualifier)
			throws DataAccessException {
		String methodName = "getQueryTextIDs(PreparedStatement prepStmt,"
				+ "Timestamp explain_ts, int statement_cache_id, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		// Every first-column value is collected in result order; an empty list tells
		// getQueryTextID that the text is new.
		List queryTextIds = new ArrayList();
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
		// Statement 1004 is keyed by source id, EXPLAIN_TS, STMT_ID, HASHKEY and qualifier, in the
		// order of hvType.
		Object[] hvData = { new Integer(id), EXPLAIN_TS, new Integer(STMT_ID), new Integer(HASHKEY), qualifier };
		try {
			ResultSet rs = executor.executeQuery(1004, hvType, hvData);

			while (rs.next()) {
				queryTextIds.add(new Integer(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;
	}

	/****************************************************
	 * 
	 * @param explain_ts
	 * @param statement_cache_id
	 * @param statement_text_ids
	 * @param stmtNo
	 * @throws DataAccessException
	 ***************************************************/
	private List getQueryTextIDs(Timestamp explain_ts, int statement_cache_id, List statement_text_ids, int stmtNo)
			throws DataAccessException {
		String methodName = "getQueryTextIDs(Timestamp explain_ts, int statement_cache_id,List statement_text_ids, int stmtNo)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");

		// Collects the ids that pass the stage named by stmtNo, across every batch, in the order
		// the batches run.
		List queryTextIds = new ArrayList();
		Iterator iterator = statement_text_ids.iterator();
		// Number of ids placed in the current batch; at 10 the batch is full and is run on the
		// next pass.
		int queryTextIdCount = 0;

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		// Thirteen markers: source id, explain timestamp, staging STMT_ID, then ten candidate text
		// ids, with unused slots bound as 0.
		Object[] hvData = new Object[13];
		hvData[0] = new Integer(id);
		hvData[1] = explain_ts;
		hvData[2] = new Integer(statement_cache_id);

		for (int i = 3; i < 13; i++) {
			hvData[i] = new Integer(0);
		}

		try {
			while (iterator.hasNext()) {
				// Trace with 23 ids: ids 1 to 10 fill slots 3 to 12. On the next pass count is 10,
				// so the query runs and the slots reset without taking an id. Ids 11 to 20 form
				// the next batch the same way. Ids 21 to 23 go to slots 3 to 5, and the run after
				// the loop binds 0 in slots 6 to 12.
				if (queryTextIdCount == 0) {
					hvData[3] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount >= 10) {
					// The full batch runs before the next id is taken, so no id is skipped when
					// the count resets.
					queryTextIdCount = 0;
					ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
					for (int i = 3; i < 13; i++) {
						hvData[i] = new Integer(0);
					}

				} else {
					hvData[3 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				}
			}

			// Execute/Compare the remaining statement texts
			if (queryTextIdCount != 0) {
				// Also covers an exact multiple of 10: with 10 ids the loop ends at count 10 and
				// that batch runs here.
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next()) {
					queryTextIds.add(new Integer(rs.getInt(1)));
				}
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				// (stmtNo - 1004) * 4 gives the start of the slice in k and (stmtNo - 1003) * 4
				// its end; for example 1005 gives 4k to 8k and 1007 gives 12k to 16k.
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						(new StringBuilder("fail to compare the ")).append((stmtNo - 1004) * 4).append("k to ")
								.append((stmtNo - 1003) * 4).append("k of none consolidated query ")
								.append("because of JDBC error.").toString());
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						(new StringBuilder("fail to compare the ")).append((stmtNo - 1004) * 4).append("k to ")
								.append((stmtNo - 1003) * 4).append("k of none consolidated query ")
								.append("because of JDBC error.").toString());
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in "
							+ "the staging table.");

		return queryTextIds;
	}

	/****************************************************
	 * 
	 * @param EXPLAIN_TS
	 * @param STMT_ID
	 * @throws DataAccessException
	 ****************************************************/
	private int getShortQueryTextId(Timestamp EXPLAIN_TS, int STMT_ID, int HASHKEY, String QUALIFIER)
			throws DataAccessException {
		String methodName = "getShortQueryTextId()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		// Stays 0 when statement 1159 finds no match; when several rows come back, the last
		// STMT_TEXT_ID read wins.
		int STMT_TEXT_ID = 0;
		// Exact-match key for texts up to 3500 long: source id, EXPLAIN_TS, STMT_ID, HASHKEY and
		// qualifier.
		Object[] hvData = { new Integer(id), EXPLAIN_TS, new Integer(STMT_ID), new Integer(HASHKEY), QUALIFIER };
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
		try {
			ResultSet rs = executor.executeQuery(1159, hvType, hvData);

			while (rs.next()) {
				STMT_TEXT_ID = rs.getInt("STMT_TEXT_ID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						new StringBuilder("failed to update profile id for source ").append(this.name)
								.append(" because of JDBC error").toString());
			}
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
		return STMT_TEXT_ID;
	}

	/****************************************************
	 * 
	 * @param STMT_TEXT_ID_EXISTING
	 * @param STMT_ID
	 * @param EXPLAIN_TS
	 * @throws DataAccessException
	 ****************************************************/
	private boolean compareQueryText(int STMT_TEXT_ID_EXISTING, int STMT_ID, Timestamp EXPLAIN_TS)
			throws DataAccessException {
		String methodName = "compareQueryText(PreparedStatement prepStmt_existing, "
				+ "PreparedStatement prepStmt_staging, int statement_text_id, "
				+ "int statement_cache_id, Timestamp explain_ts, int length)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to compare the entrie query text from the 16k.");

		// Reads the stored text by its id with statement 1008 and the staging text by source id,
		// EXPLAIN_TS and STMT_ID with 1009, then compares them after trimming.
		boolean exists = false;
		String existingQueryText = null;
		String newQueryText = null;
		ParaType[] hvTypeExisting = { ParaType.INTEGER };
		Object[] hvDataExisting = { new Integer(STMT_TEXT_ID_EXISTING) };
		ParaType[] hvTypeStaging = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvDataStaging = { new Integer(id), EXPLAIN_TS, new Integer(STMT_ID) };

		try {
			ResultSet rs_existing = executor.executeQuery(1008, hvTypeExisting, hvDataExisting);
			rs_existing.next();
			Clob existingQueryClob = rs_existing.getClob("STMT_TEXT_LONG");
			int lengthC = (int) existingQueryClob.length();
			// Trimming makes texts that differ only in leading or trailing blanks count as equal;
			// SELECT 1 followed by two spaces matches SELECT 1.
			existingQueryText = existingQueryClob.getSubString(1, lengthC).trim();
			rs_existing.close();

			ResultSet rs_staging = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);
			rs_staging.next();
			Clob newQueryClob = rs_staging.getClob(1);
			newQueryText = newQueryClob.getSubString(1, (int) newQueryClob.length()).trim();
			rs_staging.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						(new StringBuilder("fail to compare the entir text of none consolidated query: ")
								.append(STMT_ID).append(" because of JDBC error.")).toString());
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						(new StringBuilder("fail to compare the entir text of none consolidated query: ")
								.append(STMT_ID).append(" because of JDBC error.")).toString());
			}
			throw dae;
		}

		// compareTo is an exact, case-sensitive comparison of the two trimmed strings.
		if (existingQueryText.compareTo(newQueryText) == 0) {
			exists = true;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	/****************************************************
	 * 
	 * @param STMT_ID
	 * @param EXPLAIN_TS
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 ***************************************************/
	private Object[] getConsolidatedQueryText(int STMT_ID, String QUALIFIER, Timestamp EXPLAIN_TS, String BIND_DYNRL,
			String CursqlID) throws DataAccessException, OSCSQLException {
		String methodName = " getConsolidatedQueryText(int statementCacheId, String schema, Timestamp explainTS)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve xml from query table.");
		}

		String text = null;
		// Returns three slots: slot 0 the text to match, slot 1 the literal signatures, slot 2 an
		// Integer for SQLTextManager. When the transformation fails, the raw text is kept with
		// slots 1 and 2 null, so the row can still be consolidated. The access plan stored for
		// STMT_ID is deleted afterwards in every case that does not throw.
		Object[] consolidatedQuery = new Object[3];
		consolidatedQuery[0] = null;
		consolidatedQuery[1] = null;
		consolidatedQuery[2] = null;
		Clob clobObject = null;
		ParaType[] hvTypeStaging = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvDataStaging = { new Integer(id), EXPLAIN_TS, new Integer(STMT_ID) };
		try {
			ResultSet rsText = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);

			// text stays null when the staging row is missing, and null is then passed to
			// SQLTextManager.
			if (rsText.next()) {
				clobObject = rsText.getClob(1);
				text = clobObject.getSubString(1, (int) clobObject.length());
			}
			rsText.close();

			// Set before the call so a fallback has the raw text ready; a successful call replaces
			// the whole array.
			consolidatedQuery[0] = text;
			try {
				consolidatedQuery = SQLTextManager.getConsolidatedQueryText(STMT_ID, QUALIFIER, text, this.type,
						BIND_DYNRL, null, CursqlID, executor);
			} catch (OSCSQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							(new StringBuilder("fail to get the trasnformed text for query: ")).append(text)
									.toString());

				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;

				// Only -904 escapes this fallback. Any other transformation error leaves the raw
				// text in place and goes on to the plan deletion.
				if (sqle.getSqlCode().equals("-904")) {
					throw sqle;
				}
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							(new StringBuilder("fail to get the trasnformed text for query: ")).append(text)
									.toString());

				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;
			}
			// delete the access plan stored for this cached statement
			AccessPlanManager.deleteAccessPlanForConsolidateLiteralValues(executor, STMT_ID);

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");

			if (ose.getSqlCode().equals("-904")) {
				throw ose;
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve xml from query table.");
		}
		return consolidatedQuery;
	}

	/****************************************************
	 * 
	 * @param explain_ts
	 * @param statement_cache_id
	 * @param length
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 ***************************************************/
	private int addQueryText(Timestamp explain_ts, int statement_cache_id, int length) throws DataAccessException,
			OSCSQLException {
		String methodName = "addQueryText(Timestamp explainTS, int statementCacheId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to insert new query text.");

		// Returns the id read from column 1 of the statement's result, or 0 when no row comes
		// back; when several rows come back, the last one wins.
		int statement_text_id = 0;

		// Statement 1160 is used up to 3500 characters and 1010 above that, the same cut-off as
		// getQueryTextID. Both take EXPLAIN_TS, STMT_ID and the source id.
		if (length <= 3500) {
			ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER };
			Object[] hvData = { explain_ts, new Integer(statement_cache_id), new Integer(id) };
			try {
				ResultSet rs = executor.executeQuery(1160, hvType, hvData);
				while (rs.next()) {
					statement_text_id = rs.getInt(1);
				}
				rs.close();
			} catch (SQLException sqle) {
				DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to insert query text into text table because of JDBC error.");
				}
				throw dae;
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to insert query text into text table because of JDBC error.");
				}
				// -904 leaves unwrapped so consolidate's row handler can stop the whole run.
				if (ose.getSqlCode().equals("-904")) {
					throw ose;
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		} else {
			ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER };
			Object[] hvData = { explain_ts, new Integer(statement_cache_id), new Integer(id) };
			try {
				ResultSet rs = executor.executeQuery(1010, hvType, hvData);
				while (rs.next()) {
					statement_text_id = rs.getInt(1);
				}
				rs.close();
			} catch (SQLException sqle) {
				DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to insert query text into text table because of JDBC error.");
				}
				throw dae;
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to insert query text into text table because of JDBC error.");
				}
				if (ose.getSqlCode().equals("-904")) {
					throw ose;
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to insert new query text.");

		return statement_text_id;
	}

	/****************************************************
	 * 
	 * @param STMT_TEXT_ID
	 * @param CACHED_TS
	 * @param STMT_ID
	 * @throws DataAccessException
	 ***************************************************/
	private void updateTextIDinStaging(int STMT_TEXT_ID, Timestamp CACHED_TS, int STMT_ID) throws DataAccessException {
		String methodName = "updateTextIDinStaging(int statementTextId, Timestamp cachedTS, int statementCacheId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to update statement text id in the staging table.");

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		// Records the chosen text id on the staging row found by STMT_ID, CACHED_TS and this
		// source's id, in the marker order of statement 2002.
		Object[] hvData = { new Integer(STMT_TEXT_ID), new Integer(STMT_ID), CACHED_TS, new Integer(id) };
		try {
			executor.executeUpdate(2002, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update query text id in staging table because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update statement text id in the staging table.");
	}

	/****************************************************
	 * 
	 * @param EXPLAIN_TS
	 * @param STMT_ID
	 * @param consolidateLiterals
	 * @return
	 ***************************************************/
	private int getQueryInstanceID(Timestamp EXPLAIN_TS, int STMT_ID, boolean consolidateLiterals)
			throws DataAccessException {
		String methodName = "getQueryInstanceID(PreparedStatement prepStmt,"
				+ "\tTimestamp explain_ts, int statement_cache_id)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query instance id from the staging table.");

		// Stays 0 when no instance exists; when several rows come back, the last id read wins.
		int statement_instance_id = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { new Integer(id), EXPLAIN_TS, new Integer(STMT_ID) };
		try {
			ResultSet rs = null;
			// Literal mode uses statement 1029 and plain mode 1011; both are keyed by source id,
			// EXPLAIN_TS and STMT_ID.
			if (consolidateLiterals) {
				rs = executor.executeQuery(1029, hvType, hvData);
			} else {
				rs = executor.executeQuery(1011, hvType, hvData);
			}

			while (rs.next()) {
				statement_instance_id = rs.getInt(1);
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder("fail to compare query instance for cached statement: ").append(STMT_ID)
								.append(" because of JDBC error.").toString());
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder("fail to compare query instance for cached statement: ").append(STMT_ID)
								.append(" because of JDBC error.").toString());
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query instance id from the staging table.");
		return statement_instance_id;
	}

	/****************************************************
	 * 
	 * @param EXPLAIN_TS
	 * @param STMT_ID
	 * @param literalSignatures
	 * @param statementTextId
	 * @param transformedTextId
	 * @return
	 * @throws DataAccessException
	 ***************************************************/
	private int addQueryInstance(Timestamp EXPLAIN_TS, int STMT_ID, String literalSignatures, int statementTextId,
			int transformedTextId) throws DataAccessException {
		String methodName = "addQueryInstance(PreparedStatement prepStmt,"
				+ "Timestamp explain_ts, int statement_cache_id)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add a new query instance into the query instance table.");

		// Runs in two steps: statement 1134 creates the instance from the staging row and returns
		// its id, then 2096 fills in the remaining columns. If 1134 returns no row, the id stays 0
		// and the update is still issued with 0.
		int statement_instance_id = 0;

		try {
			ParaType[] addQueryType = { ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER };
			Object[] addQueryData = { EXPLAIN_TS, new Integer(STMT_ID), new Integer(id) };
			ResultSet rs = executor.executeQuery(1134, addQueryType, addQueryData);
			while (rs.next()) {
				statement_instance_id = rs.getInt(1);
			}
			rs.close();

			ParaType[] updateQueryType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER };
			// Marker order for 2096: workload id, source id, literal signatures, text id,
			// transformed text id, the flag Y and the instance id. A transformedTextId of 0 is
			// bound as NULL, so in plain mode that column holds NULL.
			Object[] updateQueryData = { new Integer(workload.getId()), new Integer(id), literalSignatures,
					new Integer(statementTextId), transformedTextId == 0 ? null : new Integer(transformedTextId), "Y",
					new Integer(statement_instance_id) };

			executor.executeUpdate(2096, updateQueryType, updateQueryData);
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder("fail to add query instance for cached statement : ").append(STMT_ID)
								.append(" because of JDBC error.").toString());
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder("fail to add query instance for cached statement : ").append(STMT_ID)
								.append(" because of JDBC error.").toString());
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add a new query instance into the query instance table.");

		return statement_instance_id;
	}

	/****************************************************
	 * 
	 * @param statement_instance_id
	 * @param cached_ts
	 * @param statement_cache_id
	 * @throws DataAccessException
	 ***************************************************/
	private void updateInstanceIDinStaging(int statement_instance_id, Timestamp cached_ts, int statement_cache_id)
			throws DataAccessException {
		String methodName = "updateInstanceIDinStaging(PreparedStatement prepStmt, int statement_instance_id, "
				+ "Timestamp cached_ts,int statement_cache_id)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to update query instance id in the staging table.");

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { new Integer(statement_instance_id), new Integer(statement_cache_id), cached_ts,
				new Integer(id) };
		try {
			// Statement 2003 finds the staging row by STMT_ID, CACHED_TS and source id, like the
			// text-id update.
			executor.executeUpdate(2003, hvType, hvData);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update query instance id in staging table because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query instance id in the staging table.");
	}

	/****************************************************
	 * update the last update timestamp of the query instances captured by
	 * this source
	 * 
	 * @throws DataAccessException
	 ****************************************************/
	private void updateCaptureTimestamp() throws DataAccessException {
		String methodName = "updateCaptureTimestamp(PreparedStatement prepStmt)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update the last update timestamp in the statement instance table.");

		ParaType[] hvTypeRetrieve = { ParaType.INTEGER };
		Object[] hvDataRetrieve = new Object[] { new Integer(id) };
		ParaType[] hvTypeUpdate = { ParaType.TIMESTAMP, ParaType.INTEGER };
		// One array is reused for every update; both slots are overwritten before each call, so no
		// value leaks from one row to the next.
		Object[] hvDataUpdate = new Object[2];

		try {
			// Statement 1012 lists this source's instances, with the instance id in column 1 and a
			// timestamp in column 2.
			ResultSet rs = executor.executeQuery(1012, hvTypeRetrieve, hvDataRetrieve);

			while (rs.next()) {
				hvDataUpdate[0] = rs.getTimestamp(2);
				hvDataUpdate[1] = new Integer(rs.getInt(1));
				// Each pair is written back with statement 2004 while the listing result set is
				// still open on the same executor.
				executor.executeUpdate(2004, hvTypeUpdate, hvDataUpdate);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update last access timestamp for query instance because of JDBC error.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update last access timestamp for query instance because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the last update timestamp in the statement instance table.");
	}

	/****************************************************
	 * consolidateRuntime --> Merge the runtime info captured in the staging table
	 * into the runtime information of the consolidated query instances
	 * 
	 * @param accumulateRuntime
	 ***************************************************/
	private void consolidateRuntime(boolean accumulateRuntime) throws DataAccessException {
		String methodName = "consolidateRuntime()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					(new StringBuilder("starts to consolidate runtime information, parameter: ")).append(
							accumulateRuntime).toString());
		}

		try {

			// Any row of statement 1034 with MEMBER_COUNT above 1 makes this true; no rows leaves
			// it false.
			boolean dataSharing = false;
			ParaType[] hvTypeStaging = { ParaType.INTEGER };
			Object[] hvDataStaging = { new Integer(id) };
			ResultSet rs = executor.executeQuery(1034, hvTypeStaging, hvDataStaging);
			while (rs.next()) {
				if (rs.getInt("MEMBER_COUNT") > 1) {
					dataSharing = true;
				}
			}
			rs.close();

			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName,
						(new StringBuilder("this is a data sharing environment: ")).append(dataSharing).toString());

			// Statement 1015 gives one row per instance, with the instance id in column 1 and the
			// new counters in the positions updateRuntime reads.
			rs = executor.executeQuery(1015, hvTypeStaging, hvDataStaging);
			ResultSet rsInstanceRuntime = null;
			boolean runtimeExisting = false;

			// Without data sharing, each instance is merged into its single runtime row found
			// through 1017. With data sharing, rows are first merged per member through 1035, then
			// into a summary row read through 1036 and 1017.
			if (dataSharing) {
				ParaType[] hvTypeExisting = { ParaType.INTEGER, ParaType.VARCHAR };
				Object[] hvDataExisting = new Object[2];
				while (rs.next()) {
					runtimeExisting = false;
					hvDataExisting[0] = new Integer(rs.getInt(1));
					// The member name is trimmed before it is bound as the VARCHAR part of the
					// 1035 key.
					if (rs.getString("GROUP_MEMBER") != null)
						hvDataExisting[1] = rs.getString("GROUP_MEMBER").trim();

					rsInstanceRuntime = executor.executeQuery(1035, hvTypeExisting, hvDataExisting);
					// Each existing row found is merged in turn; when none is found, the insert
					// branch below runs once.
					while (rsInstanceRuntime.next()) {
						runtimeExisting = true;

						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(
									className,
									methodName,
									(new StringBuilder(
											"there is existing runtime detailed information for query instance: "))
											.append(((Integer) hvDataExisting[0]).intValue()).append(" on member: ")
											.append(hvDataExisting[1])
											.append("update the runtime detailed information by accumulating the values.")
											.toString());
						}

						updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0]).intValue(),
								accumulateRuntime, (String) hvDataExisting[1], false);
					}
					rsInstanceRuntime.close();

					if (runtimeExisting == false) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(
									className,
									methodName,
									(new StringBuilder(
											"there is no existing runtime detailed information for query instance: "))
											.append(((Integer) hvDataExisting[0]).intValue()).append(" on member: ")
											.append(hvDataExisting[1])
											.append("insert new runtime detailed information for the query instance.")
											.toString());
						}

						updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(), accumulateRuntime,
								(String) hvDataExisting[1], false);
					}
				}

				// After the per-member pass, the 1036 rows feed the summary rows, which are keyed
				// by instance id only.
				rs.close();

				rs = executor.executeQuery(1036, hvTypeStaging, hvDataStaging);
				while (rs.next()) {
					runtimeExisting = false;
					hvDataExisting[0] = new Integer(rs.getInt(1));

					// Reuses hvTypeStaging, whose single INTEGER type fits the instance id bound
					// here.
					rsInstanceRuntime = executor.executeQuery(1017, hvTypeStaging, new Object[] { hvDataExisting[0] });
					while (rsInstanceRuntime.next()) {
						runtimeExisting = true;

						if (WCCConst.isTraceEnabled()) {
							WCCConst
									.traceOnly(
											className,
											methodName,
											(new StringBuilder(
													"there is existing runtime summary information for query instance: "))
													.append(((Integer) hvDataExisting[0]).intValue())
													.append("update the runtime information by accumulating the values.")
													.toString());
						}

						// forceUpdate replaces the summary with the new values instead of
						// averaging the old and new values together.
						updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0]).intValue(),
								accumulateRuntime, null, true);
					}
					rsInstanceRuntime.close();

					if (runtimeExisting == false) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst
									.traceOnly(
											className,
											methodName,
											(new StringBuilder(
													"there is no existing runtime summary information for query instance: "))
													.append(((Integer) hvDataExisting[0]).intValue())
													.append("insert new runtime summary information for the query instance.")
													.toString());
						}
						// A missing summary row is inserted with no member name, so the non-member
						// insert statement is used.
						updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(), accumulateRuntime, null,
								false);
					}
				}
				rs.close();
			} else {
				// Non-data-sharing path: rows are keyed by instance id alone, and no member name
				// is ever bound.
				ParaType[] hvTypeExisting = { ParaType.INTEGER };
				Object[] hvDataExisting = new Object[1];
				while (rs.next()) {
					runtimeExisting = false;
					hvDataExisting[0] = new Integer(rs.getInt(1));
					rsInstanceRuntime = executor.executeQuery(1017, hvTypeExisting, hvDataExisting);
					while (rsInstanceRuntime.next()) {
						runtimeExisting = true;

						if (WCCConst.isTraceEnabled()) {
							WCCConst
									.traceOnly(
											className,
											methodName,
											(new StringBuilder(
													"there is existing runtime information for query instance: "))
													.append(((Integer) hvDataExisting[0]).intValue())
													.append("update the runtime information by accumulating the values.")
													.toString());
						}

						// groupMember is null here, so every update or insert uses the non-member
						// statement of its pair.
						updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0]).intValue(),
								accumulateRuntime, null, false);
					}
					rsInstanceRuntime.close();

					if (runtimeExisting == false) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(
									className,
									methodName,
									(new StringBuilder(
											"there is no existing runtime information for query instance: "))
											.append(((Integer) hvDataExisting[0]).intValue())
											.append("insert new runtime information for the query instance.")
											.toString());
						}
						updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(), accumulateRuntime, null,
								false);
					}
				}
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve runtime information because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve runtime information because of JDBC error.");
			}
			throw dae;
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate runtime information.");
		}
	}

	/********************************************************
	 * 
	 * @param rsExistingRuntimeInfo
	 * @param rsNewRuntimeInfo
	 * @param queryInstanceId
	 * @throws DataAccessException
	 ********************************************************/
	private void updateRuntime(ResultSet rsExistingRuntimeInfo, ResultSet rsNewRuntimeInfo, int queryInstanceId,
			boolean accumulateRuntime, String groupMember, boolean forceUpdate) throws DataAccessException {
		String methodName = "updateRuntime(PreparedStatement prepStmt_update_runtime, "
				+ "ResultSet rs_existing_runtime_info, ResultSet rs_new_runtime_info,int query_instance_id)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					new StringBuilder("starts to update runtime informaiton for query: ").append(queryInstanceId)
							.toString());
		}

		try {

			// The new counters are read by position from columns 4 to 23, so the select lists of
			// 1015 and 1036 must keep STAT_EXEC through STAT_RIDSTOR in that order.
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

			Timestamp STAT_TS = rsNewRuntimeInfo.getTimestamp("STAT_TS");
			// Despite its name, this holds EXPLAIN_TS from the new row; it is compared with the
			// stored BEGINTS below.
			Timestamp CACHED_TS = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");

			// Averages stay 0 unless one of the branches below computes them.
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

			ParaType[] hvType = null;
			Object[] hvData = null;

			if (STAT_EXEC == 0) { // no executions: runtime
				// information may be missing in this query
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.warningLogTrace(className, methodName,
							new StringBuilder("there is no runtime information in the newly captured sql: ").append(
									queryInstanceId).toString());
				}
			} else if (rsExistingRuntimeInfo != null) {
				// The stored row's ENDTS and BEGINTS are compared with the new STAT_TS and
				// EXPLAIN_TS to decide between replacing and accumulating.
				java.sql.Timestamp ENDTS = rsExistingRuntimeInfo.getTimestamp("ENDTS");
				java.sql.Timestamp BEGINTS = rsExistingRuntimeInfo.getTimestamp("BEGINTS");

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("ENDTS: ").append(ENDTS).append(" STAT_TS: ").append(STAT_TS)
									.append(" BEGINTS: ").append(BEGINTS).append(" CACHED_TS: ").append(CACHED_TS)
									.toString());

				// A forced summary update replaces. The same STAT_TS and EXPLAIN_TS as the stored
				// row, meaning the same snapshot read again, also replaces. Anything else
				// accumulates.
				if (forceUpdate) {
					accumulateRuntime = false;
				} else if ((ENDTS.compareTo(STAT_TS) == 0) && (BEGINTS.compareTo(CACHED_TS) == 0)) {
					accumulateRuntime = false;
				} else {
					accumulateRuntime = true;
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("accumulate runtime: ").append(accumulateRuntime).toString());
				}

				if (accumulateRuntime == true) {

					// Averages are taken over both snapshots combined. For example, a new GPAG of
					// 300 over 3 executions plus a stored 700 over 7 gives (300 + 700) / (3 + 7) =
					// 100. The guard keeps a zero execution total from being used as a divisor.
					if (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC") != 0) {
						AVG_STAT_GPAG = ((float) STAT_GPAG + (float) rsExistingRuntimeInfo.getInt("STAT_GPAG"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SYNR = ((float) STAT_SYNR + (float) rsExistingRuntimeInfo.getInt("STAT_SYNR"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_WRIT = ((float) STAT_WRIT + (float) rsExistingRuntimeInfo.getInt("STAT_WRIT"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));

						AVG_STAT_EROW = ((float) STAT_EROW + (float) rsExistingRuntimeInfo.getInt("STAT_EROW"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_PROW = ((float) STAT_PROW + (float) rsExistingRuntimeInfo.getInt("STAT_PROW"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SORT = ((float) STAT_SORT + (float) rsExistingRuntimeInfo.getInt("STAT_SORT"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_INDX = ((float) STAT_INDX + (float) rsExistingRuntimeInfo.getInt("STAT_INDX"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));

						AVG_STAT_RSCN = ((float) STAT_RSCN + (float) rsExistingRuntimeInfo.getInt("STAT_RSCN"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_PGRP = ((float) STAT_PGRP + (float) rsExistingRuntimeInfo.getInt("STAT_PGRP"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_ELAP = ((float) STAT_ELAP + rsExistingRuntimeInfo.getFloat("STAT_ELAP"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getFloat("STAT_EXEC"));
						AVG_STAT_CPU = ((float) STAT_CPU + rsExistingRuntimeInfo.getFloat("STAT_CPU"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));

						AVG_STAT_SUS_SYNIO = ((float) STAT_SUS_SYNIO + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_SYNIO"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SUS_LOCK = ((float) STAT_SUS_LOCK + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_LOCK"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SUS_SWIT = ((float) STAT_SUS_SWIT + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_SWIT"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SUS_GLCK = ((float) STAT_SUS_GLCK + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_GLCK"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SUS_OTHR = ((float) STAT_SUS_OTHR + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_OTHR"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_SUS_OTHW = ((float) STAT_SUS_OTHW + rsExistingRuntimeInfo
								.getFloat("STAT_SUS_OTHW"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));

						AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + (float) rsExistingRuntimeInfo
								.getInt("STAT_RIDLIMT"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
						AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + (float) rsExistingRuntimeInfo
								.getInt("STAT_RIDSTOR"))
								/ (STAT_EXEC + rsExistingRuntimeInfo.getInt("STAT_EXEC"));
					}

					// 42 parameters: STAT_TS, the twenty new counters, the nineteen combined
					// averages, the instance id and the member. This shape has no EXPLAIN_TS.
					hvType = new ParaType[42];
					hvData = new Object[42];

					hvType[0] = ParaType.TIMESTAMP;
					hvData[0] = STAT_TS;
					hvType[1] = ParaType.INTEGER;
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
					hvType[41] = ParaType.VARCHAR;
					hvData[41] = groupMember;

					// A null groupMember picks statement 2018 and a member name picks 2098; the
					// VARCHAR slot is bound in both cases.
					if (groupMember == null) {
						executor.executeUpdate(2018, hvType, hvData);
					} else {
						executor.executeUpdate(2098, hvType, hvData);
					}

				} else {
					// Replacing: averages cover the new snapshot alone. For example, STAT_ELAP of
					// 4.5 over 3 executions gives 1.5.
					AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;

					AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;
					AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
					AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;

					AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO / (float) STAT_EXEC;
					AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK / (float) STAT_EXEC;
					AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT / (float) STAT_EXEC;
					AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK / (float) STAT_EXEC;
					AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR / (float) STAT_EXEC;
					AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW / (float) STAT_EXEC;

					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / (float) STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / (float) STAT_EXEC;

					// 43 parameters: EXPLAIN_TS and STAT_TS come first, then the twenty counters,
					// the nineteen averages, the instance id and the member.
					hvType = new ParaType[43];
					hvData = new Object[43];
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
					hvType[42] = ParaType.VARCHAR;
					hvData[42] = groupMember;

					if (groupMember == null) {
						executor.executeUpdate(2019, hvType, hvData);
					} else {
						executor.executeUpdate(2099, hvType, hvData);
					}
				}

			} else {
				// Insert path: each average is the new counter divided by STAT_EXEC; for example,
				// 50 sorts over 10 executions gives 5.
				if (STAT_EXEC != 0) {
					AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;

					AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;
					AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
					AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;

					AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO / (float) STAT_EXEC;
					AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK / (float) STAT_EXEC;
					AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT / (float) STAT_EXEC;
					AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK / (float) STAT_EXEC;
					AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR / (float) STAT_EXEC;
					AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW / (float) STAT_EXEC;

					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / (float) STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / (float) STAT_EXEC;
				}

				// 43 parameters with the instance id first: instance id, EXPLAIN_TS, STAT_TS,
				// twenty counters, nineteen averages and the member.
				hvType = new ParaType[43];
				hvData = new Object[43];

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
				hvType[42] = ParaType.VARCHAR;
				hvData[42] = groupMember;

				// Statement 3004 inserts without a member and 3037 with one.
				if (groupMember == null) {
					executor.executeUpdate(3004, hvType, hvData);
				} else {
					executor.executeUpdate(3037, hvType, hvData);
				}

			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder("succeeds to update runtime informaiton for query: ")
							.append(queryInstanceId).toString());
		}
	}

	/****************************************************
	 * 
	 * @throws DataAccessException
	 ****************************************************/
	private void deleteOldStatements() throws DataAccessException {
		String methodName = "deleteOldStatements()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					(new StringBuilder("starts to delete old statements in source: ")).append(id).toString());

		try {
			// Access plans for this source are removed before statement 4017 removes its
			// statements, so the plans go while their statements are still there.
			AccessPlanManager.deleteAccessPlanBeforeCaptureSource(executor, id);

			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };
			executor.executeUpdate(4017, hvType, hvData);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to delete old statements because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					(new StringBuilder("succeeds to delete old statements in source: ")).append(id).toString());
	}

	/****************************************************
	 * clear temporary capture result;
	 * 
	 * @throws DataAccessException
	 ****************************************************/
	public void clearTempCaptureResult() throws DataAccessException {
		String methodName = "clearTempCaptureResult()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					(new StringBuilder("starts to clear the capture temporary result for source ")).append(id)
							.toString());

		ParaType[] hvTypeDelete = { ParaType.INTEGER };
		Object[] hvDataDelete = { new Integer(id) };

		try {
			// Removes the access plans of this source's unconsolidated cache statements first,
			// then statement 4003 removes the staging rows for the same source id.
			AccessPlanManager.deleteAccessPlanForDeleteUnconsolidatedStatementsInCache(executor, hvTypeDelete,hvDataDelete);
			executor.executeUpdate(4003, hvTypeDelete, hvDataDelete);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to delete old statements because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, (new StringBuilder(
					"succeeds to clear the capture temporary result for source ")).append(id).toString());

		return;
	}

	/**
	 * Refresh the connection for the WCC source object.
	 */
	public void setConnection(Connection con) {
		// Moves the workload to the new connection and refreshes both executors: executor is read
		// again from the workload, and the old dynamicExecutor is released before a new one is
		// opened on con.
		this.workload.setConnection(con);
		this.executor = this.workload.getExecutor();
		if (dynamicExecutor != null) {
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
	}

	/**
	 * Returns the connection used for the WCC source object.
	 */
	public Connection getConnection() {
		// Reads through the workload, so it returns whatever connection the last setConnection
		// installed there.
		return this.workload.getCon();
	}
}
