/*
 * Builds candidate indexes for each statement in the current session, one statement at a time. For
 * each one it loads table references into the shared data pool and runs the local-filtering,
 * join-processing and sort-avoidance generators in that order. It then writes the pool's candidate
 * indexes, their keys and their table-reference links to the database, and commits. The conn and
 * dataPool fields are set only by generate and are read by populateStatement, so populateStatement
 * relies on generate running first. Rollback removes the rows this generation adds for a session.
 */
package com.ibm.datatools.dsoe.ia.zos.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.ia.zos.exception.IADatabaseAccessException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

public class CandidateIndexGenerator {
	/**
	 * Set by generate and used by populateStatement for every database write in the same run.
	 */
	private Connection conn;
	/**
	 * The same pool is handed to all three generators. It is read by populateStatement and cleared
	 * after each statement.
	 */
	private WIADataPool dataPool;
	private static final String CLASS_NAME = CandidateIndexGenerator.class.getName();

	/**
	 * Perform the candidate index generation rollback.
	 * @param conn
	 * @param config
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public void rollback(Connection conn, WIAConfiguration config) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "rollback(Connection,WIAConfiguration)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CandidateIndexGenerator.CLASS_NAME, "rollback(Connection,WIAConfiguration)",
					"Starts to rollback CIG in session ID " + config.getCurrentSessionID());
		}
		// A negative session ID leaves the database untouched. No exception is raised.
		if (config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Return without CIG rollback since session ID is invalid");
			}
			return;
		}
		WIATableRefDataManager tabrefManager = new WIATableRefDataManager();
		// Winner candidate index references on the session's table references are nulled first.
		// Then only the NORMAL_CANDIDATE_INDEX indexes and the session's table-reference/index
		// rows are deleted. Other index types in the session stay.
		tabrefManager.updateWinnerCandidateIndexToNull(conn, config.getCurrentSessionID());
		WIAIndexDataManager idxManager = new WIAIndexDataManager();
		idxManager.deleteByCandidateIndexType(conn, config.getCurrentSessionID(),
				CandidateIndexType.NORMAL_CANDIDATE_INDEX);
		WIATabRefIndexDataManager tabrefIdxManager = new WIATabRefIndexDataManager();
		tabrefIdxManager.delete(conn, config.getCurrentSessionID());
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish CIG rollback in session ID " + config.getCurrentSessionID());
		}
	}

	/**
	 * Perform the candidate index generation.
	 * @param conn
	 * @param config
	 * @param dataPool
	 * @param isAsync
	 * @param wiaInfo
	 * @return Warning messages; empty if there are none.
	 * @throws StaticSQLExecutorException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws IADatabaseAccessException
	 */
	public OSCMessage[] generate(Connection conn, WIAConfiguration config, WIADataPool dataPool, boolean isAsync,
			WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException, SQLException, IADatabaseAccessException {
		String METHOD_NAME = "generate(Connection,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts candidate index generation");
		}
		// A negative session ID also ends here with a NullPointerException, not a quiet return as
		// in rollback.
		if (conn == null || config == null || dataPool == null || config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Internal Error: null connection or null configuration or null data pool during CIG, throwing exception ...");
			}
			throw new NullPointerException();
		}
		this.conn = conn;
		// Auto-commit is switched off so that each statement's inserts are committed or rolled
		// back as one unit below.
		if (conn.getAutoCommit()) {
			conn.setAutoCommit(false);
		}
		this.dataPool = dataPool;
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "CIG starting for workload with session ID "
					+ config.getCurrentSessionID());
		}

		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		int[] stmtIDs = stmtManager.selectIDsBySession(conn, config.getCurrentSessionID());
		// The generators do not return their results. Their candidates go into dataPool, which
		// populateStatement reads for the same statement.
		LocalFilteringIndexGenerator localFilterGenerator = new LocalFilteringIndexGenerator(conn, config, dataPool);
		JoinProcessingIndexGenerator joinProcessGenerator = new JoinProcessingIndexGenerator(conn, config, dataPool);
		SortAvoidanceIndexGenerator sortAvoidGenerator = new SortAvoidanceIndexGenerator(conn, config, dataPool);
		WIATableRefDataManager tabRefManager = new WIATableRefDataManager();

		for (int i = 0; i < stmtIDs.length; i++) {
			try {
				WIATableRefData[] tableRefs = tabRefManager.selectTableRefsForCIG(conn, stmtIDs[i],
						config.getCurrentSessionID());
				for (int j = 0; j < tableRefs.length; j++) {
					//check if table priority(IATBLPRIORITY.PRIORITYID) = -1(disabled) then do not add into data pool.
					if (tableRefs[j].getTableID() > 0 &&
							tableRefs[j].getTableData().getPriority() == -1) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "do not store table reference no."
									+ tableRefs[j].getTabRefNo() + ": " + tableRefs[j].getTableData().getCreator()
									+ "." + tableRefs[j].getTableData().getName()
									+ " into pool since it is disabled by priority "
									+ tableRefs[j].getTableData().getPriority());
						}
						continue;
					}
					this.dataPool.addTableRef(stmtIDs[i], tableRefs[j]);
				}

				// This check applies only to asynchronous runs with a non-null wiaInfo. The cast
				// requires wiaInfo to be a WorkloadIndexAnalysisInfoImpl.
				if (isAsync && wiaInfo != null
						&& (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo)
								.isForcePause())) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Return without finishing CIG since analysis is cancelled or force stopped by user");
					}
					// Statements committed earlier stay in the database. The finally block still
					// clears the pool for the current statement, and the result is an empty array,
					// the same as a completed run.
					return new OSCMessage[]{};
				}
				// All three generators add to the same pool for this statement before anything is
				// written.
				localFilterGenerator.generate(stmtIDs[i]);
				joinProcessGenerator.generate(stmtIDs[i]);
				sortAvoidGenerator.generate(stmtIDs[i]);
				// This second check comes after generation and before populating, so a cancel that
				// arrives during generation writes nothing for this statement.
				if (isAsync && wiaInfo != null
						&& (wiaInfo.getStatus() == EventStatusType.CANCELLING ||
								((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause())) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Return without finishing CIG since analysis is cancelled or force stopped by user");
					}
					return new OSCMessage[]{};
				}
				populateStatement(stmtIDs[i]);
				// i % 1 is 0 for every i, so a commit follows every populated statement.
				if (i % 1 == 0) {
					if (conn.getAutoCommit()) {
						conn.setAutoCommit(false);
					}
					conn.commit();
				}
			} catch (WIAInconsistentDataException e) {
				// Only this statement's uncommitted work is undone, because earlier statements
				// were already committed. The loop goes on with the next statement. Other
				// exception types are not caught here and leave generate without this rollback.
				conn.rollback();
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"Internal Error: Inconsistent data found during candidate index generation for statement ID "
											+ stmtIDs[i]);
				}
			} finally {
				// Runs on the success, inconsistency and cancel-return paths alike, so no pool
				// state for one statement carries into the next.
				this.dataPool.clearStatementInCIG();
			}
		}

		if (conn.getAutoCommit()) {
			conn.setAutoCommit(false);
		}
		// This covers work after the last per-statement commit. With an empty stmtIDs array it
		// commits nothing new.
		conn.commit();
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Returns no warning message during CIG for workload with session ID "
							+ config.getCurrentSessionID());
		}

		// Every path that returns gives an empty array. No warning is ever built here.
		return new OSCMessage[]{};
	}

	/*
	 * Populate all candidate indexes of one statement into database.
	 */
	private void populateStatement(int stmtID) throws WIAInconsistentDataException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException {
		String METHOD_NAME = "populateStatement(int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to populate candidate indexes into database for statement ID " + stmtID);
		}
		// The pool is cleared after each statement, so this array holds only the current
		// statement's candidates.
		WIAIndexData[] candidateIndexes = dataPool.getCandidateIndexes();
		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		WIAKeyDataManager keyManager = new WIAKeyDataManager();
		WIATabRefIndexDataManager tabRefIdxManager = new WIATabRefIndexDataManager();

		for (int i = 0; i < candidateIndexes.length; i++) {
			// A negative result means no stored index matches this table and key set. Any other
			// value reuses the stored index, and no new index or key rows are written for it.
			int existingIndexID = indexManager.selectByTableAndKeys(conn, candidateIndexes[i]);

			if (existingIndexID < 0) {
				int newIndexID = indexManager.insert(conn, candidateIndexes[i]);
				// A failed index insert throws IADatabaseAccessException. generate does not catch
				// it, so it leaves generate without a rollback of this statement's partial writes.
				if (newIndexID < 0) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Internal Error: Cannot insert new candidate index "
												+ candidateIndexes[i].getCreator() + "."
												+ candidateIndexes[i].getName());
					}
					throw new IADatabaseAccessException(null, null);
				}
				// Keys are inserted only for a newly inserted index. A matched existing index
				// keeps the keys it already has.
				WIAKeyData[] keys = candidateIndexes[i].getKeyDatas();
				for (int j = 0; j < keys.length; j++) {
					keys[j].setForeignKeyValues();
					int insertKey = keyManager.insert(conn, keys[j]);
					// Here a result of zero also counts as failure, unlike the index insert above,
					// where only a negative result fails.
					if (insertKey <= 0) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot insert key ");
						}
						throw new IADatabaseAccessException(null, null);
					}
				}
			}

			// Table-reference links are written for every candidate, new or matched. The result of
			// this insert is not checked, unlike the index and key inserts.
			WIATabRefIndexData[] tabRefIdxes = candidateIndexes[i].getTabRefIdxDatas();
			for (int j = 0; j < tabRefIdxes.length; j++) {
				// set foreign key values before insert
				tabRefIdxes[j].setForeignKeyValues();
				tabRefIdxManager.insert(conn, tabRefIdxes[j]);
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish populating candidate indexes into database for statement ID " + stmtID);
		}
	}
}
