/*
 * Writes the access-pattern data of a workload's statements into the analysis database tables, one
 * statement at a time, and can also delete a session's data again. analyze walks the statements
 * and requires complete explain and parse information for each. It lets a StatementAnalyzer fill
 * the shared WIADataPool for the current statement, then calls populateSQL to insert that
 * statement's rows from the pool through the data managers. populateSQL inserts unseen tables
 * through populateTable and pushes accumulated weighted reference counts through
 * updateTableAndColumnWRC, which uses isWRCChanged to pick columns. The conn and dataPool fields
 * are set only by analyze, which commits after each statement it finishes and then clears the
 * pool.
 */
package com.ibm.datatools.dsoe.ia.zos.apa;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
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
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSeqKeyDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSequenceDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAQBlockData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAQBlockDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.ia.zos.exception.IADatabaseAccessException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAExplainInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAParseInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAStatisticsMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.Workload;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * Each analyze call overwrites both fields, and the private helpers read them instead of taking
 * them as parameters.
 */
public class AccessPatternAnalyzer {

	/**
	 * Connection that every insert, update and commit of an analysis goes through; it is the
	 * caller's connection, not the clone.
	 */
	private Connection conn;
	/**
	 * Pool that StatementAnalyzer fills for the current statement and populateSQL reads; analyze
	 * clears part or all of it after each statement.
	 */
	private WIADataPool dataPool;

	private static final String CLASS_NAME = AccessPatternAnalyzer.class.getName();

	/**
	 * Removes the current session's data by passing its ID to WIASessionDataManager.delete on the
	 * given connection, independent of the fields set by analyze. A negative session ID is taken
	 * as no session and returns without touching the database. This method itself issues no
	 * commit.
	 */
	public void rollback(Connection conn, WIAConfiguration config) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "rollback(Connection,WIAConfiguration)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to rollback APA for session with ID "
					+ config.getCurrentSessionID());
		}

		if (config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Do nothing for invalid session ID "
						+ config.getCurrentSessionID());
			}
			return;
		}

		WIASessionDataManager sessionManager = new WIASessionDataManager();
		// row is the count returned by delete and is used only in the trace message.
		int row = sessionManager.delete(conn, config.getCurrentSessionID());

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Finish to rollback APA for session with ID "
					+ config.getCurrentSessionID() + " by deleting " + row + " row");
		}

	}

	/**
	 * Returns the warnings gathered for the run, or an empty array if an asynchronous run is
	 * cancelled or force-paused partway. A null SQL, incomplete explain or parse info, or a failed
	 * database write throws instead, after the cloned connection is released; statements committed
	 * before that stay in the database. A statement whose explain info holds no query is skipped
	 * and counted, and one whose sub-analysis reports missing parse info is counted but still
	 * written.
	 */
	public OSCMessage[] analyze(Connection conn, Workload workload, WIAConfiguration config,
			WIADataPool dataPool, boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo) throws IADatabaseAccessException,
			SQLException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			IAStatisticsMissingException, IAExplainInfoMissingException, IAParseInfoMissingException {
		final String METHOD_NAME = "analyze(Connection,Workload,WIAConfiguration,"
				+ "WIADataPool,boolean,WorkloadIndexAnalysisInfo)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts access pattern analysis for workload "
					+ workload.getName());
		}

		// sanity check first
		if (dataPool == null || config == null || config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot continue access pattern analysis with null data pool "
								+ "or null session");
			}
			// A negative session ID is refused here along with a null pool or config, all through
			// the same plain NullPointerException.
			throw new NullPointerException();
		}

		this.dataPool = dataPool;
		// Auto-commit is switched off just below so that the per-statement commit in the loop sets
		// the transaction boundaries; an exception thrown mid-statement leaves that statement's
		// rows uncommitted on the caller's connection.
		this.conn = conn;
		LinkedList<OSCMessage> warningMsgList = new LinkedList<OSCMessage>();

		// commits are done explicitly while populating
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);

		// check valid run-time information for the specified query weight policy
		if ((config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_ELAPSED_TIME)
				|| (config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_ELAPSED_TIME)
				|| (config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_CPU_TIME)
				|| (config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_CPU_TIME)) {
			// For the four elapsed- or CPU-time policies, a workload without CPU time switches
			// config to basic weights. The flag stays set on the caller's config after this call,
			// and after the loop it produces the basic-weight warning.
			if (!workload.isCPUTimeAvailable()) {
				config.setUseBasicQueryWeight(true);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"set basic query weight to true since query weight policy is "
									+ config.getQueryWeightPolicy().toString()
									+ " but runtime information is unavailable in workload "
									+ workload.getName());
				}
			}
		}

		// The clone is used only to read the workload's statements, on a connection other than the
		// one carrying the inserts and commits; the finally block releases it.
		Connection newConn = ConnectionFactory.cloneConnection(this.conn);
		if (newConn == null) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot get a cloned connection, throwing exception ...");
			}
			// When cloning fails, the statements are read over the caller's own connection
			// instead. That connection is not released here, since the caller still owns it.
			newConn = this.conn;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get a cloned connection with hashcode "
					+ newConn.hashCode() + " by an existing connection with hashcode " + this.conn.hashCode());
		}

		// The statement collection is read once, before the loop; the per-statement explain and
		// parse lookups below go through workload without a connection argument.
		SQLCollection sqls = workload.getStatements(newConn);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + sqls.size() + " SQLs from workload "
					+ workload.getName());
		}

		// sqlCounter counts from 1 once incremented and drives the 100-statement cadence below;
		// the other two counters feed the summary warnings appended after the loop.
		int sqlCounter = 0;
		int noExplainCounter = 0;
		int noParseCounter = 0;
		// set up sub-analyzer for each statement
		StatementAnalyzer stmtAnalyzer = new StatementAnalyzer(conn, config, dataPool);
		// StatementAnalyzer shares conn, config and dataPool with this class, so whatever it puts
		// into the pool for a statement is what populateSQL writes next. The try lets the finally
		// release the clone on every exit, including the early cancel returns and every exception
		// thrown in the loop.
		try {

		// statement level for loop
		ParseInfo parseInfo = null;
		SQLIterator sqlItr = sqls.iterator();
		// Per statement the order is: fetch explain and parse info, cancel check, sub-analysis,
		// cancel check, populate, commit, clear the pool.
		while (sqlItr.hasNext()) {
			SQL sql = sqlItr.next();
			// A null entry aborts the whole run rather than skipping one statement.
			if (sql == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Internal Error: Get null sql from WCC");
				}
				throw new IADatabaseAccessException(null, null);
			}
			sqlCounter++;
			boolean noExplainInfo = false;
			boolean noParseInfo = false;

			// Get Explain info
			ExplainInfo explainInfo = workload.getExplainInfo(sql, null);
			// Missing or incomplete explain info ends the run with an exception, so
			// noExplainCounter only counts the case below where explain info exists but holds no
			// query.
			if (explainInfo == null || !SQLInfoStatus.COMPLETED.equals(explainInfo.getStatus())) {
				noExplainInfo = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Error: ExplainInfo is not found in SQL: " + sql.getText());
				}
				throw new IAExplainInfoMissingException(null, new OSCMessage("08020301"));
			}
			Query query = explainInfo.getQuery();
			// A null query marks the statement as lacking explain info: it is neither analysed nor
			// populated, only counted, and no parse info is looked up for it.
			if (query == null) {
				noExplainInfo = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot find query in ExplainInfo in SQL: " + sql.getText());
				}
			} else {
				// Get Parse info
				parseInfo = workload.getParseInfo(sql, query.getExplainTime());
				// Parse info is looked up for this query's explain time; absent or incomplete
				// parse info ends the run instead of being counted.
				if (parseInfo == null || !SQLInfoStatus.COMPLETED.equals(parseInfo.getStatus())) {
					throw new IAParseInfoMissingException(null, new OSCMessage("08020401"));
				}
			}

			// analysis cancelled
			if (isAsync && wiaInfo != null
					&& ((wiaInfo.getStatus() == EventStatusType.CANCELLING)
					|| ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause())) {
				// Both conditions are read from wiaInfo, which must be a
				// WorkloadIndexAnalysisInfoImpl for the cast whenever isAsync is true and it is
				// non-null. Returning here drops every warning collected so far and leaves earlier
				// statements committed.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Return without finishing APA since analysis is cancelled or force stopped by user");
				}
				return new OSCMessage[0];
			}

			// do sub-analysis on this statement if explain exists
			if (!noExplainInfo) {
				try {
					// The analyzer also receives warningMsgList and may add to it directly; from
					// its return value only element 0 is kept, so a non-null result must have at
					// least one element.
					OSCMessage[] tableCardMissingWarning = stmtAnalyzer.analyze(sql, config, warningMsgList);
					if (tableCardMissingWarning != null && tableCardMissingWarning[0] != null) {
						warningMsgList.add(tableCardMissingWarning[0]);
					}
				} catch (IAExplainInfoMissingException e) {
					// Missing explain info found inside the sub-analysis ends the run with a new
					// exception carrying the same message ID as the check above.
					noExplainInfo = true;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "missing ExplainInfo in sql: "
								+ sql.getText());
					}
					throw new IAExplainInfoMissingException(
							null, new OSCMessage("08020301"));
				} catch (IAParseInfoMissingException e) {
					// Missing parse info only sets this flag: noExplainInfo stays false, so the
					// statement is still populated from whatever the pool holds and then counted.
					noParseInfo = true;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"missing ParseInfo or matching errors in sql: " + sql.getText());
					}
				} catch (WIAInconsistentDataException e) {
					// Inconsistent data is traced and otherwise ignored; the statement is still
					// populated and is not counted.
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Internal Error: inconsistent data found when analyzing sql: "
										+ sql.getText());
					}
				}
			}

			// analysis cancelled
			if (isAsync && wiaInfo != null
					&& ((wiaInfo.getStatus() == EventStatusType.CANCELLING)
					|| ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause())) {
				// This second check catches a cancel that arrived during sub-analysis and returns
				// before populateSQL, so this statement's pool data is neither written nor
				// committed.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Return without finishing APA since analysis is cancelled or force stopped by user");
				}
				return new OSCMessage[0];
			}

			// insert current statement if explain exists; update WRC every 100 statements and after the last one
			if (!noExplainInfo) {
				// The WRC flush runs on every 100th counted statement and on the last one: with
				// 250 statements populateSQL gets true at statements 100, 200 and 250 and false
				// elsewhere. Statements skipped for lack of a query still advance sqlCounter.
				if ((sqlCounter % 100) == 0 || !sqlItr.hasNext()) {
					populateSQL(sql, true);
				} else {
					populateSQL(sql, false);
				}
			}

			// explain info checking
			if (noExplainInfo) {
				noExplainCounter++;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"number of SQLs missing ExplainInfo: " + noExplainCounter);
				}
			}

			// parse info checking
			if (noParseInfo) {
				noParseCounter++;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"number of SQLs missing ParseInfo: " + noParseCounter);
				}
			}

			// commit changes after each statement
			if (((sqlCounter % 1) == 0) || !sqlItr.hasNext()) {
				// sqlCounter % 1 is 0 for every value, so a commit follows every statement,
				// skipped ones included. Auto-commit is checked again and turned off if it was
				// switched back on before committing.
				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
				}
				conn.commit();
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "transaction committed in APA");
				}
			}

			// every 100 statements and after the last one clear the tables in the data pool,
			// otherwise only the statement data
			if (((sqlCounter % 100) == 0) || !sqlItr.hasNext()) {
				// Same cadence test as the WRC flush above. Between those points only the
				// statement data is dropped, so table data and its accumulated counts stay in the
				// pool; for example, tables seen in statements 101 to 199 are kept until the clear
				// at statement 200.
				this.dataPool.clearTablesInAPA();
			} else {
				this.dataPool.clearStatementInAPA();
			}

		} // end for of statement level

		// The warning is added only when basic weights are in use and the policy is one of the
		// four runtime-based ones, the combination the switch before the loop produces; basic
		// weights under any other policy yield no message here.
		if (config.useBasicQueryWeight()) {
			OSCMessage msg = null;
			String[] token = { workload.getName() };
			if (config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_ELAPSED_TIME
					|| config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_ELAPSED_TIME
					|| config.getQueryWeightPolicy() == QueryWeightPolicy.ACCUM_CPU_TIME
					|| config.getQueryWeightPolicy() == QueryWeightPolicy.AVERAGE_CPU_TIME) {
				msg = new OSCMessage("24020209", token);
			}
			if (msg != null) {
				warningMsgList.add(msg);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"warning message generated with ID " + msg.getResourceID());
				}
			}
		}

		} finally {
		// clear temporary cloned connection
		if (newConn != this.conn) {
			// Released only when a clone was obtained; in the fallback case newConn is the
			// caller's connection, which must stay open.
			ConnectionFactory.releaseConnection(newConn);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "release the cloned connection");
			}
		}
		}

		// warning message
		if (noExplainCounter > 0) {
			// These summary warnings are built only when the loop ends normally. Each carries the
			// count and the workload name as tokens; for example, 3 statements without a query
			// give the tokens 3 and the workload name.
			String[] token = { Integer.toString(noExplainCounter), workload.getName() };
			OSCMessage msg = new OSCMessage("08020301", token);
			warningMsgList.add(msg);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"warning message generated with ID " + msg.getResourceID());
			}
		}
		if (noParseCounter > 0) {
			String[] token = { Integer.toString(noParseCounter), workload.getName() };
			OSCMessage msg = new OSCMessage("08020401", token);
			warningMsgList.add(msg);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"warning message generated with ID " + msg.getResourceID());
			}
		}

		// toArray fills the presized array and returns it, so its length equals the number of
		// warnings collected.
		OSCMessage[] warningMsgs = new OSCMessage[warningMsgList.size()];
		warningMsgs = (OSCMessage[]) warningMsgList.toArray(warningMsgs);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Returns " + warningMsgs.length
					+ " warning messages after access pattern analysis on workload " + workload.getName());
		}
		return warningMsgs;
	}

	/**
	 * Writes the current statement's pool contents over conn in this order: referenced tables not
	 * yet stored, the statement, query blocks with their table references, predicates, new column
	 * sequences with their keys, group by, order by and distinct entries, column references, and,
	 * when updateWRC is true, the pool tables' counts. An insert that fails its check throws
	 * IADatabaseAccessException and leaves the statement's earlier inserts uncommitted. Expects
	 * sql to carry explain info with a non-null query.
	 */
	private void populateSQL(SQL sql, boolean updateWRC) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException {
		final String METHOD_NAME = "populateSQL(SQL,boolean,boolean)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to populate sql("
					+ sql.getText() + ") into database with WRC update: " + updateWRC);
		}

		// make sure the tables referenced by the statement exist in database
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		Query query = explainInfo.getQuery();
		TableIterator tabItr = query.getTables().iterator();
		while (tabItr.hasNext()) {
			Table table = tabItr.next();
			// Only plain tables and MQTs are stored; other table types in the query are skipped,
			// as are tables with no pool entry.
			if (table.getType() == TableType.TABLE || table.getType() == TableType.MQT) {
				WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());
				if (tableData != null) {
					// A positive ID means the table was already matched to a database row, so
					// nothing is written for it here.
					if (tableData.getID() > 0) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table "
									+ table.getCreator() + "." + table.getName() + " already exists in database");
						}
					} else {
						// Without an ID, the WRC update doubles as an existence test. A positive
						// result means the row exists and its counts were just written. Only a
						// negative result leads populateTable to insert the table, columns,
						// indexes and keys; a result of 0 does neither.
						int tableID = updateTableAndColumnWRC(tableData); // also update WRC
						if (tableID < 0) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table "
										+ table.getCreator() + "." + table.getName() + " does not exist in database");
							}
							populateTable(tableData); // indirectly populates columns and indexes as
														// well
						}
					}
				}
			}
		}

		// insert statement
		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		// Statement, query block and column sequence key inserts fail on a result of 0 or less.
		// Table references, predicates, column sequences, group by entries and column references
		// fail only on a negative result.
		int stmtRow = stmtManager.insert(conn, dataPool.getStatement());
		if (stmtRow <= 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot insert statement for sql: " + sql.getText()
								+ ", throwing exception ...");
			}
			throw new IADatabaseAccessException(null, null);
		}

		// insert all query blocks and table references
		WIAQBlockDataManager qblockManager = new WIAQBlockDataManager();
		// Query blocks come from the explain query and are matched to pool entries by block
		// number; a block with no pool entry is skipped, together with its table references.
		QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
		WIATableRefDataManager tableRefManager = new WIATableRefDataManager();
		while (qbItr.hasNext()) {
			QueryBlock qblock = qbItr.next();
			WIAQBlockData qblockData = dataPool.getQueryBlock(qblock.getNo());
			if (qblockData != null) {
				// setForeignKeyValues is called on each pool object just before its insert, here
				// and for every row type below.
				qblockData.setForeignKeyValues();
				int qblockRow = qblockManager.insert(conn, qblockData);
				if (qblockRow <= 0) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
								"Internal Error: Cannot insert query block no." + qblockData.getQBlockNo()
										+ ", throwing exception ...");
					}
					throw new IADatabaseAccessException(null, null);
				}
				// Table references are reached through the block's plans and matched in the pool
				// by block number and table number; plans with no table reference or no pool entry
				// are skipped.
				PlanIterator planItr = qblock.getPlans().iterator();
				while (planItr.hasNext()) {
					TableRef tableRef = planItr.next().getTableRef();
					if (tableRef != null) {
						WIATableRefData tableRefData = dataPool.getTableRef(qblock.getNo(), tableRef.getTabNo());
						if (tableRefData != null) {
							// winner index
							if (tableRefData.getWinnerIndexData() != null
									&& tableRefData.getWinnerIndexData().getID() < 0) {
								// A winner index with no ID yet must already exist in the database
								// under its full name; if it is not found, the run ends.
								WIAIndexDataManager idxManager = new WIAIndexDataManager();
								int winnerIdxID = idxManager.selectByFullName(conn, tableRefData
										.getWinnerIndexData());
								if (winnerIdxID < 0) {
									if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
										WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
												"Internal Error: Cannot find winner index in database for table reference no."
														+ tableRefData.getTabRefNo() + " in query block no."
														+ tableRefData.getQBlockNo());
									}
									throw new IADatabaseAccessException(null, null);
								}
							}

							// insert it
							tableRefData.setForeignKeyValues();
							int tableRefID = tableRefManager.insert(conn, tableRefData);
							if (tableRefID < 0) {
								if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
									WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
											"Internal Error: Cannot insert table reference no." + tableRefData.getTabRefNo()
													+ " in query block no." + tableRefData.getQBlockNo() + ", throwing exception ...");
								}
								throw new IADatabaseAccessException(null, null);
							}
						}
					}
				}
			}
		}

		// insert all predicates in the statement
		WIAPredicateData[] predDatas = dataPool.getPredicates();
		WIAPredicateDataManager predManager = new WIAPredicateDataManager();
		// Every pool predicate of the statement is written; an empty array writes nothing.
		for (int i = 0; i < predDatas.length; i++) {
			predDatas[i].setForeignKeyValues();
			int predID = predManager.insert(conn, predDatas[i]);
			if (predID < 0) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot insert predicate in query block no."
									+ predDatas[i].getQBlockNo() + " with type "
									+ predDatas[i].getType().toString() + ", throwing exception ...");
				}
				throw new IADatabaseAccessException(null, null);
			}
		}

		// insert/update all column sequences in the statement
		WIAColSequenceData[] colSeqDatas = dataPool.getColumnSequences();
		WIAColSequenceDataManager colSeqManager = new WIAColSequenceDataManager();
		WIAColSeqKeyDataManager colSeqKeyManager = new WIAColSeqKeyDataManager();
		for (int i = 0; i < colSeqDatas.length; i++) {
			// Only sequences without an ID are handled; a sequence that already holds an ID is
			// taken as stored and skipped.
			if (colSeqDatas[i].getID() < 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequence for table "
							+ colSeqDatas[i].getTableCreator() + "." + colSeqDatas[i].getTableName() + " has no ID");
				}
				int colSeqID = colSeqManager.selectByTableAndColumns(conn, colSeqDatas[i]);
				// The lookup by table and columns keeps one sequence from being stored twice: a
				// positive ID means it already exists, and its keys are then not inserted either.
				if (colSeqID <= 0) { // it doesn't exist in database yet
					colSeqID = colSeqManager.insert(conn, colSeqDatas[i]);
					if (colSeqID < 0) {
						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Internal Error: Cannot insert column sequence, throwing exception ...");
						}
						throw new IADatabaseAccessException(null, null);
					}
					WIAColSeqKeyData[] colSeqKeyDatas = colSeqDatas[i].getKeyDatas();
					for (int j = 0; j < colSeqKeyDatas.length; j++) {
						colSeqKeyDatas[j].setForeignKeyValues();
						// After setForeignKeyValues, only keys whose sequence ID equals the newly
						// inserted ID are written; keys that point at another sequence are left
						// out.
						if (colSeqKeyDatas[j].getColSeqID() == colSeqID) {
							int colSeqKeyRow = colSeqKeyManager.insert(conn, colSeqKeyDatas[j]);
							if (colSeqKeyRow <= 0) {
								if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
									WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
											"Internal Error: Cannot insert column sequence key in column sequence ID "
													+ colSeqID + ", throwing exception ...");
								}
								throw new IADatabaseAccessException(null, null);
							}
						}
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence with ID " + colSeqID + " already exists in database");
					}
				}
			}
		}

		// insert all group by/order by/distinct exist in the statement
		WIAGBOBDistData[] gbObDistDatas = dataPool.getGBOBDistincts();
		WIAGBOBDistDataManager gbObDistManager = new WIAGBOBDistDataManager();
		// Group by, order by and distinct entries are inserted as they are, with no existence
		// lookup; the column references below are handled the same way.
		for (int i = 0; i < gbObDistDatas.length; i++) {
			gbObDistDatas[i].setForeignKeyValues();
			int gbObDistID = gbObDistManager.insert(conn, gbObDistDatas[i]);
			if (gbObDistID < 0) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot insert group by, order by or distinct in query block no."
									+ gbObDistDatas[i].getQBlockNo() + ", throwing exception ...");
				}
				throw new IADatabaseAccessException(null, null);
			}
		}

		// insert all column references exist in the statement
		WIAColumnRefData[] colRefDatas = dataPool.getColumnRefs();
		WIAColumnRefDataManager colRefManager = new WIAColumnRefDataManager();
		for (int i = 0; i < colRefDatas.length; i++) {
			colRefDatas[i].setForeignKeyValues();
			int colRefID = colRefManager.insert(conn, colRefDatas[i]);
			if (colRefID < 0) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot insert column reference, throwing exception ...");
				}
				throw new IADatabaseAccessException(null, null);
			}
		}

		// update WRC of all the tables in data pool
		WIATableData[] tableDatas = dataPool.getTables();
		// Runs only on a flush call, and for each pool table only when its weighted or basic
		// reference count is positive; tables with no new counts are not touched.
		if (updateWRC && tableDatas.length > 0) {
			for (int i = 0; i < tableDatas.length; i++) {
				if (tableDatas[i].getWeightRefCount() > 0
						|| tableDatas[i].getBasicWeightRefCount() > 0) {
					updateTableAndColumnWRC(tableDatas[i]);
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "No WRC change for table "
								+ tableDatas[i].getCreator() + "." + tableDatas[i].getName());
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish populating sql(" + sql.getText()
					+ ") into database with WRC update: " + updateWRC);
		}
	}

	// update table and columns WRC
	private int updateTableAndColumnWRC(WIATableData tableData) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		// Writes a table's accumulated counts through WIATableDataManager.updateWRC and returns
		// the ID it reports; populateSQL also uses that ID as an existence test. Only on a
		// positive ID are the table's pool counts cleared and its columns visited; otherwise the
		// ID is returned with nothing else done.
		final String METHOD_NAME = "updateTableAndColumnWRC(WIATableData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update WRC of columns and table " + tableData.getCreator() + "."
							+ tableData.getName());
		}

		WIATableDataManager tableManager = new WIATableDataManager();
		int tableID = tableManager.updateWRC(conn, tableData);
		// The pool counts are cleared right after a successful write, so counts already written
		// are not sent again at the next flush; only counts gathered after this point remain.
		if (tableID > 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table " + tableData.getCreator() + "."
						+ tableData.getName() + " found in database with ID " + tableID);
			}

			// clear WRC in pool for table
			tableData.clearWRC();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "clear WRC of table "
						+ tableData.getCreator() + "." + tableData.getName() + " in data pool");
			}

			WIAColumnData[] colDatas = tableData.getColumnDatas();
			WIAColumnDataManager colManager = new WIAColumnDataManager();
			for (int i = 0; i < colDatas.length; i++) {
				// A column goes through updateWRC when isWRCChanged finds a positive count or when
				// its ID is still unknown, so a column without counts but without an ID is also
				// sent.
				if (isWRCChanged(colDatas[i]) || colDatas[i].getID() < 0) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WRC of column no."
								+ colDatas[i].getColumnNo() + " is changed or the column ID is unknown");
					}
					colDatas[i].setForeignKeyValues();
					int colID = colManager.updateWRC(conn, colDatas[i]);
					// A column that is not found keeps its counts in the pool; this method never
					// inserts columns.
					if (colID > 0) {
						// clear WRC in pool for column
						colDatas[i].clearWRC();
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WRC of column no."
									+ colDatas[i].getColumnNo() + " is updated and cleared in data pool");
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"do nothing for column no." + colDatas[i].getColumnNo()
											+ " which is not found in database");
						}
					}
				}
			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns table ID " + tableID
					+ " after updating table and column WRC");
		}
		return tableID;
	}

	// populate table did not exist in database
	private void populateTable(WIATableData tableData) throws IADatabaseAccessException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		// Inserts a table not yet in the database, then each of its columns, then each index with
		// all its keys, and throws IADatabaseAccessException on any non-positive result. The
		// table's pool counts, and each column's, are cleared after their inserts succeed.
		final String METHOD_NAME = "populateTable(WIATableData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to populate table "
					+ tableData.getCreator() + "." + tableData.getName());
		}

		WIATableDataManager tableManager = new WIATableDataManager();
		WIAColumnDataManager colManager = new WIAColumnDataManager();
		WIAIndexDataManager idxManager = new WIAIndexDataManager();
		WIAKeyDataManager keyManager = new WIAKeyDataManager();

		int tableID = tableManager.insert(conn, tableData);
		if (tableID > 0) {
			tableData.clearWRC();

			WIAColumnData[] colDatas = tableData.getColumnDatas();
			for (int i = 0; i < colDatas.length; i++) {
				colDatas[i].setForeignKeyValues();
				int columnID = colManager.insert(conn, colDatas[i]);
				if (columnID > 0) {
					colDatas[i].clearWRC();
				} else {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
								"Internal Error: Cannot insert column " + colDatas[i].getName() + " of table "
										+ tableData.getCreator() + "." + tableData.getName());
					}
					throw new IADatabaseAccessException(null, null);
				}
			}

			WIAIndexData[] idxDatas = tableData.getIndexDatas();
			for (int i = 0; i < idxDatas.length; i++) {
				idxDatas[i].setForeignKeyValues();
				// An index's keys are inserted only after the index insert returns a positive ID;
				// a key insert that reports no row ends the run.
				int indexID = idxManager.insert(conn, idxDatas[i]);
				if (indexID > 0) {
					WIAKeyData[] keyDatas = idxDatas[i].getKeyDatas();
					for (int j = 0; j < keyDatas.length; j++) {
						keyDatas[j].setForeignKeyValues();
						int keyRow = keyManager.insert(conn, keyDatas[j]);
						if (keyRow > 0) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "key "
										+ keyDatas[j].getColumnData().getName() + " of index " + idxDatas[i].getCreator() + "."
										+ idxDatas[i].getName() + " in table " + tableData.getCreator() + "."
										+ tableData.getName() + " inserted succefully");
							}
						} else {
							if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
								WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Internal Error: key " + keyDatas[j].getColumnData().getName() + " of index "
												+ idxDatas[i].getCreator() + "." + idxDatas[i].getName() + " in table "
												+ tableData.getCreator() + "." + tableData.getName() + " already exists, throwing exception ...");
							}
							throw new IADatabaseAccessException(null, null);
						}
					}
				} else {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
								"Internal Error: Cannot insert index " + idxDatas[i].getName() + " of table "
										+ tableData.getCreator() + "." + tableData.getName());
					}
					throw new IADatabaseAccessException(null, null);
				}
			}
		} else {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot insert table " + tableData.getCreator() + "."
								+ tableData.getName());
			}
			throw new IADatabaseAccessException(null, null);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish populating table "
					+ tableData.getCreator() + "." + tableData.getName() + " successfully");
		}
	}

	// check if there is any changed WRCs for this column
	private boolean isWRCChanged(WIAColumnData colData) {
		// True when any of the six predicate, grouping and select weights or any of the six basic
		// counts is above zero. If all twelve are zero or negative, the column counts as
		// unchanged; a column whose only nonzero value is a join weight of 2 returns true.
		if (colData.getEqualPredWeight() > 0 || colData.getRangePredWeight() > 0
				|| colData.getInPredWeight() > 0 || colData.getJoinPredWeight() > 0
				|| colData.getGBOBDistWeight() > 0 || colData.getSelectWeight() > 0
				|| colData.getBasicEqualWRC() > 0 || colData.getBasicRangeWRC() > 0
				|| colData.getBasicInWRC() > 0 || colData.getBasicGBOBDistWRC() > 0
				|| colData.getBasicJoinWRC() > 0 || colData.getBasicSelectWRC() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
