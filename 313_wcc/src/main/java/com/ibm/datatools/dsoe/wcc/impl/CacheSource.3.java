package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Consolidates statements captured from the statement cache, as read from the staging table, into
 * the WCC text, instance and explain tables for this source.
 */
public class CacheSource extends SourceImpl {
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	/**
	 * Statements are processed one at a time, with a commit after each. A failure on one statement
	 * skips it, except SQL code -904, which aborts the whole run. The finally block always resets
	 * the source status.
	 */
	public void consolidate(boolean consolidateRuntime, boolean accumulateRuntime, ConsolidateAccessPlan consolidateAccessPlan,
			boolean consolidateLiterals, boolean keepStatements, TaskImpl task) throws DataAccessException,
			ResourceNotAvailableException, OSCSQLException {
		final String methodName = "consolidate(boolean consolidateRuntime, boolean consolidateExplain,"
				+ "boolean consolidateLiterals, boolean keepStatements)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate queries captured from the cache");

		// The previous status is saved before the switch to CAPTURING so that the finally block
		// can restore it when no new statement was added.
		setPreviousStatus();
		if (!setStatus(WorkloadStatusType.CAPTURING)) {
			Object[] statusToken = { this.getStatus().toString() };
			// This is thrown before the try block, so the finally block does not run and the
			// status and auto-commit setting are left unchanged.
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010303",
					statusToken));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnae, className, methodName, "Source " + name + " is not stable.");
			throw rnae;
		}

		// Without keepStatements, all history is dropped and the consolidation status goes back to
		// NONE. Otherwise, only REPLACE removes the old access plans up front.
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

			// Auto-commit is turned off so that each statement's inserts and staging update commit
			// together.
			this.workload.getConnection().setAutoCommit(false);

			// retrieve the statements from the staging table.
			{
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(id) };

				rsBasicInfo = this.executor.executeQuery(1002, hvType, hvData);
			}

			Timestamp cachedTS = null, explainTS = null;
			String qualifier = null;
			String dynamicRules = null;
			String runSQLID = null;
			int hashkey;

			// Index 0 is the query text id and index 1 is the query instance id. A value of 0
			// means none was found.
			int[] queryIds = new int[2];
			queryIds[0] = queryIds[1] = 0;

			Object[] queryText = new Object[3];

			int NO_FOR_REFRESH = 0;

			while (rsBasicInfo.next()) {

				// This is cleared on every row so that literal text from the previous row is not
				// reused. It is filled only when consolidateLiterals is set.
				queryText[0] = queryText[1] = queryText[2] = null;
				// The counter counts every row, including rows already consolidated, so up to 49
				// more rows may be processed after a cancel request. Rows committed before the
				// break are kept.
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
				int length = rsBasicInfo.getInt("LENGTH");

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "starts to consolidate query: " + statementCacheIid);

				try {

					// check whether this statement is consolidated
					queryIds = this.getQueryInstIDfromStagingTable(statementCacheIid, explainTS);

					// A zero instance id in the staging row means this statement has not yet been
					// linked to WCC tables.
					if (queryIds[1] == 0) { // has not been consolidated

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "query: " + statementCacheIid
									+ " hasn't been consolidated.");

						// get query text id
						if (!consolidateLiterals) {
							queryIds[0] = this.getQueryTextID(explainTS, statementCacheIid, length, qualifier, hashkey);
						} else {
							queryText = this.getConsolidatedQueryText(statementCacheIid, qualifier, explainTS,
									dynamicRules, runSQLID);
							queryIds[0] = SQLTextManager.getQueryTextId((String) queryText[0], qualifier,
									(Integer) queryText[2], this.executor);
						}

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

							// Progress is reported on every 50th new statement. newStatement is
							// also read in the finally block to choose the final status.
							this.newStatement++;
							if ((newStatement % 50 == 0) && task != null)
								task.setStatus(EventStatusType.getStatus(String.valueOf(newStatement)), false);

						} else { // query text already exists

							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "Text for query: " + statementCacheIid
										+ " already exists.");

							// The text exists, but this statement may still lack an instance.
							queryIds[1] = this.getQueryInstanceID(explainTS, statementCacheIid, consolidateLiterals);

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

								// queryText[1] is non-null only when literal consolidation filled
								// it.
								if (consolidateLiterals && queryText[1] != null)
									SQLTextManager.consolidateLiterals(queryIds[1], (String) queryText[1],
											this.executor);

								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "Query instance for query: "
											+ statementCacheIid + "already exists.");

								// For an existing instance, CONSOLIDATE refreshes the snapshot and
								// merges the plan, KEEP only refreshes, and REPLACE refreshes and
								// deletes plans for this instance and timestamp. NONE does
								// nothing.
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

					// The per-statement commit keeps a later failure from rolling back statements
					// already handled.
					if (!this.workload.getConnection().getAutoCommit())
						this.workload.getConnection().commit();

				} catch (OSCSQLException sqle) {

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to consolidate query "
								+ statementCacheIid);

					// Only -904 stops the run. Any other SQL error only skips this statement.
					if (sqle.getSqlCode().equals("-904"))
						throw sqle;

				} catch (DSOEException dae) {
					// skip the query and continue

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to consolidate query "
								+ statementCacheIid);
				} catch (Exception e) {

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName, "fail to consolidate query "
								+ statementCacheIid);
				}
			}

			rsBasicInfo.close();

			// The capture timestamp is recorded even when the loop stopped early because of a
			// cancel.
			this.updateCaptureTimestamp();
			if (!this.workload.getConnection().getAutoCommit())
				this.workload.getConnection().commit();

			// This is equivalent to: no task, or a task that is not cancelling. Runtime
			// consolidation and the consolidation status are skipped after a cancel.
			if ((task != null && task.getStatus() != EventStatusType.CANCELLING) || task == null) {
				if (consolidateRuntime)
					this.consolidateRuntime(accumulateRuntime);

				WorkloadStatusType currentConsolidationStatus = null;

				// With CONSOLIDATE, the status is BOTH when literals are consolidated and
				// ACCESS_PATH_CONSOLIDATED otherwise. Any other mode gives
				// LITERAL_VALUE_CONSOLIDATED with literals, or NONE without them.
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

			// -904 propagates unchanged. Every other failure is wrapped in a DataAccessException
			// with message 14010102.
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

			// This commits any work still pending and restores auto-commit. Errors here are only
			// traced, so the cleanup below still runs.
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

			// The final status replaces CAPTURING on every path that reaches here. No queries
			// gives DEFINED, queries but none new restores the previous status, and otherwise the
			// status is CAPTURED.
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
		final String methodName = "getQueryInstIDfromStagingTable(int statementCacheId, Timestamp explainTS)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the updated query instance id and query text id from the staging table.");

		// Both ids stay 0 when no staging row matches. If several rows match, the last one read
		// wins.
		int[] query_ids = new int[2];

		// The order is statement cache id, explain timestamp, then source id, which must match the
		// parameter markers of query 1003.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { new Integer(statementCacheId), explainTS, new Integer(this.id) };

		try {
			ResultSet rs = this.executor.executeQuery(1003, hvType, hvData);

			while (rs.next()) {
				query_ids[0] = rs.getInt("STMT_TEXT_ID");
				query_ids[1] = rs.getInt("INSTID");
			}

			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve instance id and text id from staging table because of JDBC error.");

			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			// A missing connection maps to 14010101, while SQL failures map to 14010102.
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

}
