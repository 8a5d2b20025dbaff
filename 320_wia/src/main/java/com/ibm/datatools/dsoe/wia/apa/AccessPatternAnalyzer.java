/*
 * Runs access pattern analysis over a workload and stores its results in the analysis tables of
 * one session. analyze walks the workload's statements and gets each statement's explain and parse
 * info. It lets a StatementAnalyzer that shares the WIADataPool fill the pool, then calls
 * populateSQL to write the pool's statement, query block, table reference, predicate, column
 * sequence, group-by/order-by/distinct and column reference rows over the connection kept in the
 * conn field. Tables not yet in the database are inserted with their columns, indexes and keys,
 * and table and column WRC values are written back at batch boundaries. Each statement is
 * committed before the next starts, missing info is reported as warning messages, and rollback
 * deletes a session's rows.
 */
package com.ibm.datatools.dsoe.wia.apa;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAColSeqKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockDataManager;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAExplainInfoMissingException;
import com.ibm.datatools.dsoe.wia.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.wia.exception.WIAParseInfoMissingException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * Instances keep the analysis connection and the data pool in fields that analyze sets, so two
 * overlapping analyze calls on one instance would share them.
 */
public class AccessPatternAnalyzer {

	/**
	 * Connection that every insert, update and select in the private methods goes through. analyze
	 * sets it, so populateSQL, updateTableAndColumnWRC and populateTable can only run after
	 * analyze has started. rollback takes its own connection and does not use this field.
	 */
	private Connection conn = null;

	/**
	 * Pool shared with the StatementAnalyzer created in analyze. populateSQL reads the rows to
	 * write from it, and analyze clears parts of it after every statement.
	 */
	private WIADataPool dataPool;
	private static final String CLASS_NAME = AccessPatternAnalyzer.class.getName();

	/**
	 * Deletes the rows of the configured session through WIASessionDataManager over the given
	 * connection, and does nothing for a negative session ID. No commit is issued in this method,
	 * so the caller decides whether the delete is kept.
	 */
	public void rollback(Connection conn, WIAConfiguration config) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "rollback(Connection,WIAConfiguration)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to rollback APA for session with ID ").append(config.getCurrentSessionID()).toString());

		if (config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Do nothing for invalid session ID ").append(config.getCurrentSessionID()).toString());
			
			return;
		}

		WIASessionDataManager sessionManager = new WIASessionDataManager();

		// The deleted row count is used only in the trace message below.
		int row = sessionManager.delete(conn, config.getCurrentSessionID());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Finish to rollback APA for session with ID ").append(config.getCurrentSessionID()).append(" by deleting ").append(row).append(" row").toString());
	}

	/**
	 * Returns the warnings gathered over the whole workload in this order: the per-statement table
	 * warnings as statements are analyzed, then the basic-weight warning, then the counts of
	 * statements missing explain info and missing parse info. An empty array is returned when an
	 * asynchronous run is cancelled or force-paused, and the warnings collected until then are
	 * dropped. A database error from populateSQL propagates after the cloned connection is
	 * released, and the statements committed before it stay committed.
	 */
	public OSCMessage[] analyze(Connection conn, Workload workload, WIAConfiguration config, WIADataPool dataPool, boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo)
			throws DataAccessException, ResourceNotFoundException, WIADatabaseException, SQLException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			WIAStatisticsMissingException {
		String METHOD_NAME = "analyze(Connection,Workload,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts access pattern analysis for workload ").append(workload.getName()).toString());

		// A null pool, a null config or a negative session ID ends the run with a
		// NullPointerException before any field is set.
		if (dataPool == null || config == null || config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot continue access pattern analysis with null data pool or null session");
			
			throw new NullPointerException();
		}

		this.dataPool = dataPool;

		this.conn = conn;
		
		
		// Raw list of OSCMessage objects, turned into an array at the end.
		LinkedList warningMsgList = new LinkedList();

		// Autocommit is turned off so the rows of one statement form one transaction, ended by the
		// explicit commit in the loop.
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);

		// The four time-based weight policies need runtime data. When the workload has no CPU
		// time, the caller's config is switched to basic query weights for the rest of the
		// analysis, which also triggers the warning added after the loop.
		if ((config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_ELAPSED_TIME || config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_ELAPSED_TIME || config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_CPU_TIME || config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_CPU_TIME) && (!workload.isCPUTimeAvailable())) {
			config.setUseBasicQueryWeight(true);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("set basic query weight to true since query weight policy is ").append(config.getQueryWeightPolicy().toString()).append(" but runtime information is unavailable in workload ").append(workload.getName()).toString());
		}

		// Statements are read over a clone of the connection, while every write and commit goes
		// through this.conn. If no clone is returned, both roles share this.conn, and the finally
		// block below then leaves it open.
		Connection newConn = ConnectionFactory.cloneConnection(this.conn);
		if (newConn == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get a cloned connection, throwing exception ...");
			
			newConn = this.conn;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("get a cloned connection with hashcode ").append(newConn.hashCode()).append(" by an existing connection with hashcode ").append(this.conn.hashCode()).toString());
		}

		SQLCollection sqls = workload.getStatements(newConn);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("get ").append(sqls.size()).append(" SQLs from workload ").append(workload.getName()).toString());

		// sqlCounter counts only non-null statements and sets the 100-statement batch boundaries.
		// The other two counters feed the warnings built after the loop.
		int sqlCounter = 0;
		int noExplainCounter = 0;
		int noParseCounter = 0;

		// The analyzer works on the same data pool that populateSQL reads afterwards, so each
		// statement's analysis is followed by its population before the pool is cleared.
		StatementAnalyzer stmtAnalyzer = new StatementAnalyzer(conn, config, dataPool);
		// Both infos are declared outside the loop so the finally block can dispose whatever a
		// statement that ended early still holds.
		ParseInfo parseInfo = null;
		ExplainInfo explainInfo = null;
		SQLIterator sqlItr = sqls.iterator();
		try {
		while (sqlItr.hasNext()) {
			SQL sql = (SQL) sqlItr.next();

			// Null entries are skipped before sqlCounter is incremented, so they do not move the
			// batch boundaries.
			if (sql == null) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: Get null sql from WCC");

				continue;
			}

			sqlCounter++;
			boolean noExplainInfo = false;
			boolean noParseInfo = false;

			// A missing ExplainInfo, or an ExplainInfo without a Query, marks the statement as
			// unexplained. Such a statement is neither analyzed nor populated, only counted.
			explainInfo = workload.getExplainInfo(sql, null);
			if (explainInfo == null) {
				noExplainInfo = true;

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Error: ExplainInfo is not found in SQL: ").append(sql.getText()).toString());
			} else {
				Query query = explainInfo.getQuery();
				if (query == null) {
					noExplainInfo = true;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot find query in ExplainInfo in SQL: ").append(sql.getText()).toString());
				} else {
					// ParseInfo is looked up with the explain time of the query, so the parse
					// matches the explain snapshot. parseInfo is reset once disposed at the end of
					// the iteration.
					parseInfo = workload.getParseInfo(sql, query.getExplainTime());
				}
			}

			// Cancellation is checked both before and after analyzing a statement. Returning here
			// skips populating and committing the current statement; its infos are disposed and the
			// cloned connection released when the loop is left. Earlier statements stay committed.
			if ((isAsync) && (wiaInfo != null) && ((wiaInfo.getStatus() == EventStatusType.CANCELLING) || (((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing APA since analysis is cancelled or force stopped by user");
				
				return new OSCMessage[0];
			}

			if (!noExplainInfo) {
				// The three caught failures are handled differently. Missing explain info makes
				// the statement unexplained, so it is not populated. Missing parse info and
				// inconsistent data leave noExplainInfo false, so the statement is still populated
				// from whatever the pool holds. Of the latter two, only missing parse info is
				// counted.
				try {
					OSCMessage[] tableCardMissingWarning = stmtAnalyzer.analyze(sql);
					// Only the first message of the returned array is kept.
					if ((tableCardMissingWarning != null) && (tableCardMissingWarning[0] != null)) {
						warningMsgList.add(tableCardMissingWarning[0]);
					}
				} catch (WIAExplainInfoMissingException e) {
					noExplainInfo = true;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("missing ExplainInfo in sql: ").append(sql.getText()).toString());
				} catch (WIAParseInfoMissingException e) {
					noParseInfo = true;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("missing ParseInfo or matching errors in sql: ").append(sql.getText()).toString());
				} catch (WIAInconsistentDataException e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: inconsistent data found when analyzing sql: ").append(sql.getText()).toString());
				}

			}

			// Second cancel check, after analysis: a cancel that arrives while
			// stmtAnalyzer.analyze runs stops the loop before the analyzed statement is written.
			if ((isAsync) && (wiaInfo != null) && ((wiaInfo.getStatus() == EventStatusType.CANCELLING) || (((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing APA since analysis is cancelled or force stopped by user");
				
				return new OSCMessage[0];
			}

			if (!noExplainInfo) {
				// WRC is written only on every 100th counted statement, or when no statements
				// remain. For example, statements 1 to 99 are populated with updateWRC false and
				// statement 100 with true. A workload of 7 statements writes WRC only at statement
				// 7.
				if (sqlCounter % 100 != 0 && sqlItr.hasNext()) {
					populateSQL(sql, false);
				} else {
					populateSQL(sql, true);
				}
			}

			// Statements that ended up unexplained, either from the lookup above or from the
			// analyzer's exception, are counted here.
			if (noExplainInfo) {
				noExplainCounter++;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("number of SQLs missing ExplainInfo: ").append(noExplainCounter).toString());
			}

			if (noParseInfo) {
				noParseCounter++;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("number of SQLs missing ParseInfo: ").append(noParseCounter).toString());
			}

			// sqlCounter % 1 is zero for every value, so this branch commits after each statement
			// and the hasNext test never changes the outcome.
			if (sqlCounter % 1 == 0 || !sqlItr.hasNext()) {
				// Autocommit is checked again so the explicit commit ends a manual transaction.
				if (conn.getAutoCommit())
					conn.setAutoCommit(false);
				conn.commit();

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "transaction committed in APA");
			}

			// Uses the same boundary as the updateWRC choice above. Between boundaries only
			// statement-level data is cleared from the pool. At every 100th or final statement the
			// pool's table data is cleared as well.
			if (sqlCounter % 100 != 0 && sqlItr.hasNext()) {
				dataPool.clearStatementInAPA();
			} else {
				dataPool.clearTablesInAPA();
			}

			// Each info is disposed and then set to null, so the finally block does not dispose it
			// a second time. A failed dispose is only traced.
			if (explainInfo != null) {
				try {
					explainInfo.dispose();
				} catch (DSOEException osce) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot dispose ExplainInfo with thrown message ").append(osce.getOSCMessage().getResourceID()).toString());
				}
				explainInfo = null;
			}

			if (parseInfo != null) {
				try {
					parseInfo.dispose();
				} catch (DSOEException osce) {

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot dispose ParseInfo with thrown message ").append(osce.getOSCMessage().getResourceID()).toString());
					}
				}
				parseInfo = null;
			}

			// The statement is released only after population, because populateSQL reads the
			// ExplainInfo attached to it.
			sql.release();
		}
		} finally {
			// After a normal pass both variables are null, so disposeInfos acts only when the loop
			// was left early through a return or an exception.
			disposeInfos(explainInfo, parseInfo);
			// When newConn fell back to this.conn, the analysis connection is kept open for the
			// final cost-benefit update.
			if (newConn != this.conn) {
				ConnectionFactory.releaseConnection(newConn);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "release the cloned connection");
			}
		}

		// The basic-weight warning is raised only for the four time-based policies, whether basic
		// weight was switched on above or was already set in the config.
		if (config.useBasicQueryWeight()) {
			String[] tokens = { workload.getName() };
			OSCMessage msg = null;
			if ((config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_ELAPSED_TIME) || (config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_ELAPSED_TIME) || (config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_CPU_TIME) || (config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_CPU_TIME)) {
				msg = new OSCMessage("24020209", tokens);
			}

			if (msg != null) {
				warningMsgList.add(msg);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("warning message generated with ID ").append(msg.getResourceID()).toString());
			}

		}

		// The cost-benefit threshold is updated once, after all statements, over this.conn and
		// committed with it.
		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		stmtManager.updateCostBenefitThreshold(this.conn, config);
		if (conn.getAutoCommit())
			conn.setAutoCommit(false);
		conn.commit();

		// Each count warning carries the count and the workload name as its tokens.
		if (noExplainCounter > 0) {
			String[] tokens = { Integer.toString(noExplainCounter), workload.getName() };
			OSCMessage msg = new OSCMessage("24020301", tokens);
			warningMsgList.add(msg);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("warning message generated with ID ").append(msg.getResourceID()).toString());
			}
		}
		if (noParseCounter > 0) {
			String[] tokens = { Integer.toString(noParseCounter), workload.getName() };
			OSCMessage msg = new OSCMessage("24020401", tokens);
			warningMsgList.add(msg);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("warning message generated with ID ").append(msg.getResourceID()).toString());
			}
		}

		OSCMessage[] warningMsgs = new OSCMessage[warningMsgList.size()];
		warningMsgs = (OSCMessage[]) warningMsgList.toArray(warningMsgs);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns ").append(warningMsgs.length).append(" warning messages after access pattern analysis on workload ").append(workload.getName()).toString());

		return warningMsgs;
	}

	/**
	 * Writes the pool's current contents for one statement over the conn field. It throws
	 * WIADatabaseException as soon as any write reports failure, leaving this statement's
	 * uncommitted rows in the caller's transaction. When updateWRC is true, it also writes the WRC
	 * of the pool's tables at the end.
	 */
	private void populateSQL(SQL sql, boolean updateWRC) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIADatabaseException {

		String METHOD_NAME = "populateSQL(SQL,boolean,boolean)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to populate sql(").append(sql.getText()).append(") into database with WRC update: ").append(updateWRC).toString());

		// Reads the ExplainInfo attached to the SQL under its class name. analyze calls this
		// method only for statements whose ExplainInfo and Query were found.
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		Query query = explainInfo.getQuery();

		TableIterator tabItr = query.getTables().iterator();
		Table table;
		WIATableData tableData;
		int tableID;
		while (tabItr.hasNext()) {
			table = (Table) tabItr.next();

			// Only base tables and MQTs become table rows, and tables the pool does not hold are
			// skipped. A positive ID means the table is already stored. Otherwise
			// updateTableAndColumnWRC both probes and updates it, and only a negative result,
			// meaning no row was found, leads to inserting the table with its columns, indexes and
			// keys.
			if (table.getType() == TableType.TABLE || table.getType() == TableType.MQT) {

				tableData = dataPool.getTable(table.getCreator(), table.getName());
				if (tableData != null) {

					if (tableData.getID() > 0) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("table ").append(table.getCreator()).append(".").append(table.getName()).append(" already exists in database").toString());
					} else {
						tableID = updateTableAndColumnWRC(tableData);

						if (tableID < 0) {
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("table ").append(table.getCreator()).append(".").append(table.getName()).append(" does not exist in database").toString());

							populateTable(tableData);
						}
					}
				}
			}
		}
		int stmtRow;
		int qblockRow;
		int tableRefID;
		int predID;
		int colSeqID;
		int gbObDistID;
		int colRefID;

		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		// The statement row is written before its query blocks. A returned row count of zero or
		// less counts as a failure.
		stmtRow = stmtManager.insert(conn, dataPool.getStatement());
		if (stmtRow <= 0) {
			if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert statement for sql: ").append(sql.getText()).append(", throwing exception ...").toString());
			}

			throw new WIADatabaseException(null, null);
		}

		WIAQBlockDataManager qblockManager = new WIAQBlockDataManager();
		QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
		QueryBlock qblock;
		WIAQBlockData qblockData;
		PlanIterator planItr;
		TableRef tableRef;
		WIATableRefData tableRefData;

		WIATableRefDataManager tableRefManager = new WIATableRefDataManager();
		while (qbItr.hasNext()) {
			qblock = (QueryBlock) qbItr.next();
			// Query blocks are looked up in the pool by their explain block number, and table
			// references by block number and table number. Anything the pool does not hold is
			// skipped without an error.
			qblockData = dataPool.getQueryBlock(qblock.getNo());

			if (qblockData != null) {
				// setForeignKeyValues is called just before each insert here and below. By then
				// the statement row and, for table references, the query block row have already
				// been written.
				qblockData.setForeignKeyValues();
				qblockRow = qblockManager.insert(conn, qblockData);
				if (qblockRow <= 0) {
					if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {

						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert query block no.").append(qblockData.getQBlockNo()).append(", throwing exception ...").toString());
					}

					throw new WIADatabaseException(null, null);
				}

				planItr = qblock.getPlans().iterator();
				while (planItr.hasNext()) {
					tableRef = (TableRef) planItr.next().getTableRef();

					if (tableRef != null) {

						tableRefData = dataPool.getTableRef(qblock.getNo(), tableRef.getTabNo());

						if (tableRefData != null) {

							// A winner index whose ID is still negative must already exist in the
							// database under its full name. A negative lookup result aborts the
							// statement.
							if ((tableRefData.getWinnerIndexData() != null) && (tableRefData.getWinnerIndexData().getID() < 0)) {
								WIAIndexDataManager idxManager = new WIAIndexDataManager();
								int winnerIdxID = idxManager.selectByFullName(conn, tableRefData.getWinnerIndexData());
								if (winnerIdxID < 0) {
									if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
										WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot find winner index in database for table reference no.").append(tableRefData.getTabRefNo()).append(" in query block no.").append(tableRefData.getQBlockNo()).toString());
									}

									throw new WIADatabaseException(null, null);
								}
							}

							tableRefData.setForeignKeyValues();
							tableRefID = tableRefManager.insert(conn, tableRefData);
							// Unlike the statement and query block inserts, a result of zero is
							// accepted here. Only a negative ID fails, and the same rule applies
							// to predicates, group-by/order-by/distinct entries and column
							// references below.
							if (tableRefID < 0) {
								if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {

									WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert table reference no.").append(tableRefData.getTabRefNo()).append(" in query block no.").append(tableRefData.getQBlockNo()).append(", throwing exception ...").toString());
								}

								throw new WIADatabaseException(null, null);
							}
						}
					}
				}
			}
		}

		// Every predicate in the pool is inserted, with no check for an existing row.
		WIAPredicateData[] predDatas = dataPool.getPredicates();
		WIAPredicateDataManager predManager = new WIAPredicateDataManager();
		for (int i = 0; i < predDatas.length; i++) {
			predDatas[i].setForeignKeyValues();
			predID = predManager.insert(conn, predDatas[i]);
			if (predID < 0) {
				if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {

					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert predicate in query block no.").append(predDatas[i].getQBlockNo()).append(" with type ").append(predDatas[i].getType().toString()).append(", throwing exception ...").toString());
				}

				throw new WIADatabaseException(null, null);
			}
		}

		WIAColSequenceData[] colSeqDatas = dataPool.getColumnSequences();
		WIAColSequenceDataManager colSeqManager = new WIAColSequenceDataManager();

		WIAColSeqKeyDataManager colSeqKeyManager = new WIAColSeqKeyDataManager();
		for (int i = 0; i < colSeqDatas.length; i++) {

			// Only sequences without an ID are written. The database is searched by table and
			// columns first, and a new sequence and its keys are inserted only when that search
			// returns zero or less. A sequence that already exists skips its keys as well.
			if (colSeqDatas[i].getID() < 0) {
				if (WIATraceLogger.isTraceEnabled()) {

					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("column sequence for table ").append(colSeqDatas[i].getTableCreator()).append(".").append(colSeqDatas[i].getTableName()).append(" has no ID").toString());
				}

				colSeqID = colSeqManager.selectByTableAndColumns(conn, colSeqDatas[i]);
				if (colSeqID <= 0) {

					colSeqID = colSeqManager.insert(conn, colSeqDatas[i]);
					if (colSeqID < 0) {
						if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {

							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot insert column sequence, throwing exception ...");
						}

						throw new WIADatabaseException(null, null);
					}

					WIAColSeqKeyData[] colSeqKeyDatas = colSeqDatas[i].getKeyDatas();
					for (int j = 0; j < colSeqKeyDatas.length; j++) {
						colSeqKeyDatas[j].setForeignKeyValues();

						// Only keys whose column sequence ID, after setForeignKeyValues, equals
						// the ID just inserted are written. Other keys are skipped silently.
						if (colSeqKeyDatas[j].getColSeqID() == colSeqID) {

							int colSeqKeyRow = colSeqKeyManager.insert(conn, colSeqKeyDatas[j]);
							if (colSeqKeyRow <= 0) {
								if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
									WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert column sequence key in column sequence ID ").append(colSeqID).append(", throwing exception ...").toString());
								}

								throw new WIADatabaseException(null, null);
							}
						}
					}
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("column sequence with ID ").append(colSeqID).append(" already exists in database").toString());
				}
			}
		}

		WIAGBOBDistData[] gbObDistDatas = dataPool.getGBOBDistincts();
		WIAGBOBDistDataManager gbObDistManager = new WIAGBOBDistDataManager();
		for (int i = 0; i < gbObDistDatas.length; i++) {
			gbObDistDatas[i].setForeignKeyValues();

			gbObDistID = gbObDistManager.insert(conn, gbObDistDatas[i]);
			if (gbObDistID < 0) {
				if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert group by, order by or distinct in query block no.").append(gbObDistDatas[i].getQBlockNo()).append(", throwing exception ...").toString());
				}

				throw new WIADatabaseException(null, null);
			}

		}

		WIAColumnRefData[] colRefDatas = dataPool.getColumnRefs();
		WIAColumnRefDataManager colRefManager = new WIAColumnRefDataManager();
		for (int i = 0; i < colRefDatas.length; i++) {
			colRefDatas[i].setForeignKeyValues();

			colRefID = colRefManager.insert(conn, colRefDatas[i]);
			if (colRefID < 0) {
				if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot insert column reference, throwing exception ...");
				}

				throw new WIADatabaseException(null, null);
			}

		}

		// When updateWRC is true, a table whose WRC and basic WRC are both 0.0 is skipped, while
		// one with WRC 0.0 and basic WRC 3.0 is updated. Because the tests are negated
		// greater-than checks, negative values also count as no change.
		WIATableData[] tableDatas = dataPool.getTables();

		if ((updateWRC) && (tableDatas.length > 0)) {
			for (int i = 0; i < tableDatas.length; i++) {
				if (!(tableDatas[i].getWeightRefCount() > 0.0D) && !(tableDatas[i].getBasicWeightRefCount() > 0.0D)) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("No WRC change for table ").append(tableDatas[i].getCreator()).append(".").append(tableDatas[i].getName()).toString());
					}
				} else {

					updateTableAndColumnWRC(tableDatas[i]);
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Finish populating sql(").append(sql.getText()).append(") into database with WRC update: ").append(updateWRC).toString());
		}

	}

	/**
	 * Applies the pool's table WRC through WIATableDataManager.updateWRC and returns that call's
	 * table ID. A positive ID means the row exists. The table's WRC is then cleared in the pool,
	 * and each column whose WRC changed or whose ID is unknown is updated, then cleared on
	 * success. Columns not found are left as they are. For zero or a negative ID nothing else is
	 * done, and populateSQL treats a negative ID as a signal to insert the table.
	 */
	private int updateTableAndColumnWRC(WIATableData tableData) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		String METHOD_NAME = "updateTableAndColumnWRC(WIATableData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to update WRC of columns and table ").append(tableData.getCreator()).append(".").append(tableData.getName()).toString());
		}

		WIATableDataManager tableManager = new WIATableDataManager();
		int tableID = tableManager.updateWRC(conn, tableData);
		if (tableID > 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("table ").append(tableData.getCreator()).append(".").append(tableData.getName()).append(" found in database with ID ").append(tableID).toString());
			}
			// The pool's WRC is cleared only after a positive result, so a table the update did
			// not find keeps its values for populateTable.
			tableData.clearWRC();

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("clear WRC of table ").append(tableData.getCreator()).append(".").append(tableData.getName()).append(" in data pool").toString());
			}

			WIAColumnData[] colDatas = tableData.getColumnDatas();

			WIAColumnDataManager colManager = new WIAColumnDataManager();
			for (int i = 0; i < colDatas.length; i++) {
				// Columns with an unknown ID go through updateWRC even when all their weights are
				// zero.
				if ((isWRCChanged(colDatas[i])) || (colDatas[i].getID() < 0)) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("WRC of column no.").append(colDatas[i].getColumnNo()).append(" is changed or the column ID is unknown").toString());
					}

					colDatas[i].setForeignKeyValues();
					int colID = colManager.updateWRC(conn, colDatas[i]);

					if (colID > 0) {
						colDatas[i].clearWRC();

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("WRC of column no.").append(colDatas[i].getColumnNo()).append(" is updated and cleared in data pool").toString());
						}

					} else if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("do nothing for column no.").append(colDatas[i].getColumnNo()).append(" which is not found in database").toString());
					}
				}

			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns table ID ").append(tableID).append(" after updating table and column WRC").toString());
		}

		return tableID;
	}

	/**
	 * Inserts a table that is new to the database, then all its columns, then each index followed
	 * by its keys. Any insert that reports failure throws WIADatabaseException. The table's and
	 * each column's WRC is cleared in the pool once its row is inserted. Columns go in before
	 * indexes and keys, which refer to column data through getColumnData.
	 */
	private void populateTable(WIATableData tableData) throws WIADatabaseException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		String METHOD_NAME = "populateTable(WIATableData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to populate table ").append(tableData.getCreator()).append(".").append(tableData.getName()).toString());
		}
		WIATableDataManager tableManager = new WIATableDataManager();

		WIAColumnDataManager colManager = new WIAColumnDataManager();

		WIAIndexDataManager idxManager = new WIAIndexDataManager();

		WIAKeyDataManager keyManager = new WIAKeyDataManager();

		int tableID = tableManager.insert(conn, tableData);
		int columnID;
		WIAColumnData[] colDatas;
		int keyRow;
		WIAIndexData[] idxDatas;
		WIAKeyData[] keyDatas;
		if (tableID > 0) {
			tableData.clearWRC();

			colDatas = tableData.getColumnDatas();
			for (int i = 0; i < colDatas.length; i++) {
				colDatas[i].setForeignKeyValues();
				columnID = colManager.insert(conn, colDatas[i]);

				if (columnID > 0) {
					colDatas[i].clearWRC();
				} else {
					if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert column ").append(colDatas[i].getName()).append(" of table ").append(tableData.getCreator()).append(".").append(tableData.getName()).toString());
					}

					throw new WIADatabaseException(null, null);
				}
			}
			int indexID;
			idxDatas = tableData.getIndexDatas();
			for (int i = 0; i < idxDatas.length; i++) {
				idxDatas[i].setForeignKeyValues();
				indexID = idxManager.insert(conn, idxDatas[i]);

				if (indexID > 0) {
					keyDatas = idxDatas[i].getKeyDatas();
					for (int j = 0; j < keyDatas.length; j++) {
						keyDatas[j].setForeignKeyValues();
						keyRow = keyManager.insert(conn, keyDatas[j]);
						if (keyRow <= 0) {
							if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
								WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: key ").append(keyDatas[j].getColumnData().getName()).append(" of index ").append(idxDatas[i].getCreator()).append(".").append(idxDatas[i].getName()).append(" in table ").append(tableData.getCreator()).append(".").append(tableData.getName()).append(" already exists, throwing exception ...").toString());
							}

							throw new WIADatabaseException(null, null);
						}
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("key ").append(keyDatas[j].getColumnData().getName()).append(" of index ").append(idxDatas[i].getCreator()).append(".").append(idxDatas[i].getName()).append(" in table ").append(tableData.getCreator()).append(".").append(tableData.getName()).append(" inserted succefully").toString());
					}
				} else {
					if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert index ").append(idxDatas[i].getName()).append(" of table ").append(tableData.getCreator()).append(".").append(tableData.getName()).toString());
					}

					throw new WIADatabaseException(null, null);
				}
			}
		} else {
			if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled())) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Internal Error: Cannot insert table ").append(tableData.getCreator()).append(".").append(tableData.getName()).toString());
			}

			throw new WIADatabaseException(null, null);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Finish populating table ").append(tableData.getCreator()).append(".").append(tableData.getName()).append(" successfully").toString());
		}

	}

	/**
	 * Disposes the infos of a statement whose iteration did not complete; null infos are skipped.
	 */
	private void disposeInfos(ExplainInfo explainInfo, ParseInfo parseInfo) {
		String METHOD_NAME = "disposeInfos(ExplainInfo,ParseInfo)";
		// Each dispose has its own try, so a failure disposing the ExplainInfo still lets the
		// ParseInfo be disposed.
		try {
			if (explainInfo != null)
				explainInfo.dispose();
		} catch (DSOEException osce) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot dispose ExplainInfo");
		}
		try {
			if (parseInfo != null)
				parseInfo.dispose();
		} catch (DSOEException osce) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot dispose ParseInfo");
		}
	}

	/**
	 * Returns true when any of the twelve values, the six predicate, group-by and select weights
	 * and the six basic WRC values, is greater than 0.0. For example, a column whose only non-zero
	 * value is a basic join WRC of 1.0 counts as changed, while one with all values at 0.0 or
	 * below does not.
	 */
	private boolean isWRCChanged(WIAColumnData colData) {
		if (!((colData.getEqualPredWeight() > 0.0D) || (colData.getRangePredWeight() > 0.0D) || (colData.getInPredWeight() > 0.0D) || (colData.getJoinPredWeight() > 0.0D) ||

		(colData.getGBOBDistWeight() > 0.0D) || (colData.getSelectWeight() > 0.0D) || (colData.getBasicEqualWRC() > 0.0D)
				|| (colData.getBasicRangeWRC() > 0.0D) || (colData.getBasicInWRC() > 0.0D)

				|| (colData.getBasicGBOBDistWRC() > 0.0D) || (colData.getBasicJoinWRC() > 0.0D)

				|| (colData.getBasicSelectWRC() > 0.0D))) {
			return false;
		}
		return true;
	}
}
