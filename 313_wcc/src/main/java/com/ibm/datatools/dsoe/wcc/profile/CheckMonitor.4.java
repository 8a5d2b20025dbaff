package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The helpers share results through the static fields below rather than through return values.
 * getQueryTextIdForOriginalText sets newStatementText and truncated, and consolidateException
 * reads newStatementText right after the call, so calls must not interleave across threads.
 */
public class CheckMonitor {

	private static StaticSQLExecutor staExecutor = null;
	private static boolean newStatementText = false;
	private static boolean truncated = false;
	private static StringBuffer text = new StringBuffer();
	private static Object[] consolidatedQueryText = new Object[3];
	private static int originalTextId = 0;
	private static String className = CheckMonitor.class.getName();

	private static void consolidateException(int sourceId, ResultSet rs,
			Map filter) throws DataAccessException, OSCSQLException {
		String methodName = "consolidateException(int sourceId, ResultSet rs)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to consolidate pushed-out statement in source "
							+ sourceId);
		}
		// Declared outside the try so the rollback traces can name it. They show 0 if reading the
		// column failed.
		int stmtRuntimeInfoId = 0;

		try {
			stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
			Timestamp cachedTs = rs.getTimestamp("CACHED_TS");

			originalTextId = 0;
			consolidatedQueryText[0] = null;
			consolidatedQueryText[1] = null;
			consolidatedQueryText[2] = null;

			int queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId,
					rs);
			//if queryTextId ==0, that means SQL text not found in the catalog. skip it
			if (queryTextId == 0) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName,
							"cannot find the sql in catalog, go to the next sql");
				}
				// The lookup also yields 0 when it traced and swallowed a JDBC error before an id
				// was found. Nothing is committed or cleared on this path, so the exception record
				// stays.
				return;
			}

			int queryInstanceId = 0;
			// newStatementText was set by the text lookup just above. A brand-new text cannot have
			// any snapshot or permanent instance yet, so the instance searches are skipped.
			if (newStatementText) {
				queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
						queryTextId, "N", sourceId, filter, cachedTs);
				addSummary(new Integer(sourceId), null, new Integer(
						queryInstanceId));
			} else {

				//Check if snapshot query instance already exists
				Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
						stmtRuntimeInfoId, queryTextId, "N");

				//Check if permanent query instance already exists
				Object[] permanentQueryInstance = getQueryInstanceID(sourceId,
						stmtRuntimeInfoId, queryTextId, "Y");

				// [0] is the instance id and [1] its cached timestamp. A null or 0 id means no
				// instance exists; "N" is the snapshot and "Y" the permanent type.
				if (snapshotQueryInstance[0] != null && ((Integer) snapshotQueryInstance[0]).intValue() != 0) {
					//Existing snapshot query instance
					if (snapshotQueryInstance[1] != null
							&& snapshotQueryInstance[1].equals(cachedTs)) {
						//cached time same as existing snapshot query instance
						addRuntimeInfo(stmtRuntimeInfoId,
								((Integer) snapshotQueryInstance[0])
										.intValue(), 2);
						// The same cached timestamp means this cache entry was already captured,
						// so the runtime figures are attached to the existing snapshot and no
						// instance is added.
						AccessPlanManager.copyObjectRuntimeInfo(
								stmtRuntimeInfoId,
								((Integer) snapshotQueryInstance[0]).intValue(),
								staExecutor);
					} else {
						// The cache entry changed, so the old snapshot is either merged into the
						// permanent instance or promoted to it, and a fresh snapshot is captured
						// for cachedTs.
						if (permanentQueryInstance[0] != null && ((Integer)permanentQueryInstance[0])
								.intValue() != 0) {
							//permanent query instance exists. Need to consolidate from snapshot to permanent
							
							//first update the LAST_UPDATE_TS with the snapshot's timestamp
							updateLastUpdateTimestamp(
									((Integer) permanentQueryInstance[0])
											.intValue(),
									(Timestamp)snapshotQueryInstance[1]);
							
							// Every step that reads the old snapshot by id, and its timestamp,
							// runs before deleteStatementInstance below removes it.
							consolidateSnapshotToPermanent(
									((Integer) snapshotQueryInstance[0]).intValue(),
									((Integer) permanentQueryInstance[0]).intValue());
							// The filter must map CONSOLIDATE_ACCESS_PLAN to a decimal integer
							// string. Integer.valueOf throws NumberFormatException on null or
							// other text, and the handlers below do not catch it.
							updateObjectRuntimeInfoId(
									((Integer) permanentQueryInstance[0]).intValue(),
									((Integer) snapshotQueryInstance[0]).intValue());

							//check the property: consolidateAccessPlan
							ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
									.getConsolidateAccessPlan((Integer
											.valueOf((String) filter
													.get("CONSOLIDATE_ACCESS_PLAN"))));

							//following the property consolidateAccessPlan, if NONE, do not do consolidation for access Plan
							if(consolidateAccessPlan != ConsolidateAccessPlan.NONE){
								
								//update access plans' query no for the permanent query instance
								AccessPlanManager.updateQueryNoForMoveSnapshotToPermanent(staExecutor,
										((Integer) snapshotQueryInstance[0]).intValue(),
										((Integer) permanentQueryInstance[0]).intValue());
								
								//update EXPLAIN_TIME with the recent cache time from snapshot
								updateExplainTimestamp(
										((Integer) permanentQueryInstance[0]).intValue(),
										(Timestamp)snapshotQueryInstance[1]);
								
								// REPLACE deletes plans replaced as of the snapshot timestamp and
								// CONSOLIDATE merges them. Any other value except NONE only moves
								// the plans and updates EXPLAIN_TIME.
								if(consolidateAccessPlan == ConsolidateAccessPlan.REPLACE){
									//REPLACE: delete the replaced access plans
									AccessPlanManager
											.deleteAccessPlanForReplaceAccessPlan(
													staExecutor,
													((Integer) permanentQueryInstance[0]).intValue(),
													(Timestamp)snapshotQueryInstance[1]);
								}else if(consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE){
									//CONSOLIDATE: consolidate the access plans for the permanent query instance
									AccessPlanManager
										   .consolidateAccessPlan(staExecutor,
												((Integer) permanentQueryInstance[0]).intValue(),
												(Timestamp)snapshotQueryInstance[1]);
								}
							}								
										
							deleteStatementInstance(((Integer) snapshotQueryInstance[0])
									.intValue());
							// The new snapshot carries this row's cachedTs, so a later row with
							// the same cache entry takes the same-timestamp path above.
							queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
									queryTextId, "N", sourceId, filter, cachedTs);
							addSummary(new Integer(sourceId),
									(Integer) permanentQueryInstance[0], new Integer(
											queryInstanceId));
						} else {
							//move snapshot query instance to permanent and add a snapshot instance. 
							updateQueryInstanceType(((Integer) snapshotQueryInstance[0])
									.intValue(), "Y");
							// The promoted instance keeps its id, so the same id is given both as
							// the moved snapshot and as the permanent instance in the summary.
							queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
									queryTextId, "N", sourceId, filter, cachedTs);

							//summary type is moving snapshot to permanent and at the same time capturing new snapshot
							updateSummaryForMoveSnapshotToPermanent(new Integer(
									sourceId),
									(Integer) snapshotQueryInstance[0], new Integer(
											queryInstanceId), new Integer(2),
									(Integer) snapshotQueryInstance[0]);
						}
					}
				} else {
					//Snapshot query instance does not exist
					queryInstanceId = addQueryInstance(stmtRuntimeInfoId,
							queryTextId, "N", sourceId, filter, cachedTs);
					// A snapshot is always added here. The summary kind depends only on whether a
					// permanent instance already exists.
					if (permanentQueryInstance[0] != null
							&& ((Integer)permanentQueryInstance[0]).intValue() != 0) {
						updateSummaryForCapturingSnapshotButPermanentExistingQuery(new Integer(
								sourceId),
								(Integer) permanentQueryInstance[0], new Integer(queryInstanceId),
								new Integer(2),
								(Integer) permanentQueryInstance[0]);

					} else {
						addSummary(new Integer(sourceId), null, new Integer(
								queryInstanceId));
					}
				}
			}

			// This is cleared only after all instances and summaries are written, so a failure
			// above rolls back and leaves the exception record in place. The filter must supply
			// MONITOR_TYPE.
			clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"), rs
					.getInt("EXCEPTION_TYPE"));

			// With auto-commit off, this commit covers all writes for this statement. A failed
			// commit is only traced, and the method still returns normally.
			try{
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().commit();
				}
			}catch(SQLException  sqle){
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to commit after capture query "
							+ stmtRuntimeInfoId);
				}
			}

		} catch (DataAccessException dae) {
			try {
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().rollback();
				}
			} catch (SQLException sqle1) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"fail to rollback after capture query "
							+ stmtRuntimeInfoId);
				}
			}
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(dae, className, methodName,
					"fail to consolidate pushout result.");
			}
			// Both handlers roll back when auto-commit is off and rethrow as DataAccessException
			// with message 14010102.
			throw new DataAccessException(dae, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			try {
				if (!staExecutor.getConnection().getAutoCommit()) {
					staExecutor.getConnection().rollback();
				}
			} catch (SQLException sqle1) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(sqle1, className, methodName,
							"fail to rollback after capture query "
							+ stmtRuntimeInfoId);
				}
			}
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate pushout result.");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate pushed-out statement in source "
							+ sourceId);
		}
	}

	private static int getQueryTextIdForOriginalText(int stmtRuntimeInfoId,
			ResultSet rs) throws DataAccessException, OSCSQLException {
		String methodName = "getQueryTextIdForOriginalText(ResultSet rs, StringBuffer text)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the text id for original text");
		}

		int id = 0;
		String dynamicRule = null;
		truncated = false;

		String qualifier = null;
		int length = 0;
		boolean dynamic_sql = false;
		try {
			dynamicRule = rs.getString("BIND_DYNRL");
			if (rs.getString("STMT_TRUNCATED") != null) {
				truncated = rs.getString("STMT_TRUNCATED").equals("Y");
			}

			// SECTNO -1 marks dynamic SQL. For such rows BIND_DYNRL must be non-null, since equals
			// is called on it; "B" takes BIND_QUALIFIER, anything else SCHEMA.
			if (rs.getInt("SECTNO") == -1) {
				dynamic_sql = true;
				qualifier = (dynamicRule.equals("B")) ? rs
						.getString("BIND_QUALIFIER") : rs.getString("SCHEMA");
			} else {
				qualifier = rs.getString("BIND_QUALIFIER");
			}
			length = rs.getInt("LENGTH");

			List queryTextIds = null;
			Iterator queryTextIdIterator = null;

			// Only truncated static statements are reread in full from the catalog by COLLID,
			// PROGNAME and SECTNO. Truncated dynamic ones are matched on the staged text like
			// untruncated ones.
			if (truncated && !dynamic_sql) {
				//truncated static statement: retrieve the entire text from the catalog
				if (text.length() > 0) {
					// text is a shared static buffer, so leftovers from an earlier row are removed
					// before the catalog fills it.
					text.delete(0, text.length());
				}
				SQLTextManager.getSQLTextFromCatalog(staExecutor
						.getConnection(), rs.getString("COLLID"), rs
						.getString("PROGNAME"), rs.getInt("SECTNO"), text);
				//if text is still 0, which means statement is not found in the catalog
				if (text.length() == 0) {
					//can not get the sql in catalog, skip this sql and go to the next sql,
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.infoLogTrace(className, methodName,
								"cannot find the sql in catalog");
					}
					return 0;
				} else {

					id = SQLTextManager.getQueryTextId(text.toString(),
							qualifier, null, staExecutor);
				}

			} else {
				// Candidates are narrowed one 4K chunk at a time, and each later call keeps only
				// ids still matching the next chunk. Once length fits in the chunks checked, the
				// first candidate is taken; for example, length 10000 passes the 4K and 8K filters
				// and is settled at the 12288 test.
				queryTextIds = SQLTextManager
						.getQueryTextIdsForCheckMonitor(stmtRuntimeInfoId,
								qualifier, staExecutor, length);
				if (queryTextIds.size() == 0) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exitTraceOnly(className, methodName,
								"the original query text is new.");
					}
					id = 0;
				} else if (length <= 4096) {
					queryTextIdIterator = queryTextIds.iterator();
					id = ((Integer) queryTextIdIterator.next()).intValue();
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exitTraceOnly(className, methodName,
								"query text already exists, the text id is "
										+ id);
					}
				} else if (length > 4096) {
					//first compare the first 4k with 4096<length<=8192
					if (WCCConst.isTraceEnabled()) {
						WCCConst
								.traceOnly(className, methodName,
										"retrieve the query texts with the same 4k~8k from the statement text table.");
					}
					queryTextIds = SQLTextManager
							.getQueryTextIdsForCheckMonitor(stmtRuntimeInfoId,
									queryTextIds, 1117, staExecutor);
					if (queryTextIds.size() == 0) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exitTraceOnly(className, methodName,
									"the query text is new.");
						}
						id = 0;
					} else if (length <= 8192) {
						queryTextIdIterator = queryTextIds.iterator();
						id = ((Integer) queryTextIdIterator.next()).intValue();
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exitTraceOnly(className, methodName,
									"query text already exists, the text id is "
											+ id);
						}
					} else if (length > 8192) {
						//have to compare the first 8k with 8k<length<=12k
						if (WCCConst.isTraceEnabled()) {
							WCCConst
									.traceOnly(className, methodName,
											"retrieve the query texts with the same 8k~12k from the statement text table.");
						}
						queryTextIds = SQLTextManager
								.getQueryTextIdsForCheckMonitor(
										stmtRuntimeInfoId, queryTextIds, 1118,
										staExecutor);
						if (queryTextIds.size() == 0) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exitTraceOnly(className, methodName,
										"the query text is new.");
							}
							id = 0;
						} else if (length <= 12288) {
							queryTextIdIterator = queryTextIds.iterator();
							id = ((Integer) queryTextIdIterator.next())
									.intValue();
							if (WCCConst.isTraceEnabled()) {
								WCCConst
										.exitTraceOnly(
												className,
												methodName,
												"query text already exists, the text id is "
														+ id);
							}
						} else if (length > 12288) {
							//compare the first 12k with 12k<length<=16k
							if (WCCConst.isTraceEnabled()) {
								WCCConst
										.traceOnly(className, methodName,
												"retrieve the query texts with the same 12k~16k from the statement text table.");
							}
							queryTextIds = SQLTextManager
									.getQueryTextIdsForCheckMonitor(
											stmtRuntimeInfoId, queryTextIds,
											1119, staExecutor);
							if (queryTextIds.size() == 0) {
								if (WCCConst.isTraceEnabled()) {
									WCCConst.exitTraceOnly(className,
											methodName, "the query text is new.");
								}
								id = 0;
							} else if (length <= 16384) {
								queryTextIdIterator = queryTextIds.iterator();
								id = ((Integer) queryTextIdIterator.next())
										.intValue();
								if (WCCConst.isTraceEnabled()) {
									WCCConst
											.exitTraceOnly(
													className,
													methodName,
													"query text already exists, the text id is "
															+ id);
								}
							} else if (length > 16384) {
								//more than 16k: compare the entire statement texts

								if (WCCConst.isTraceEnabled()) {
									WCCConst
											.traceOnly(
													className,
													methodName,
													"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");
								}
								// Past 16384, every remaining candidate is compared in full. The
								// loop does not stop at a match, so the last match wins; no match
								// leaves id 0 and the text is added as new.
								queryTextIdIterator = queryTextIds.iterator();
								while (queryTextIdIterator.hasNext()) {
									int query_text_id = ((Integer) queryTextIdIterator
											.next()).intValue();
									if (SQLTextManager.compareQueryTextForCheckMonitor(query_text_id, stmtRuntimeInfoId, staExecutor)) {
										id = query_text_id;
									} 
								}
							}
						}
					}
				}
			}

			if (id == 0) {
				newStatementText = true;
				if (truncated && !dynamic_sql) {
					id = SQLTextManager.addQueryText(text.toString(),
							qualifier, null, staExecutor);
				} else {
					// Static texts are stored with their bind qualifier, dynamic ones with a null
					// qualifier.
					if (rs.getInt("SECTNO") != -1) {
						id = SQLTextManager.addQueryTextForCheckMonitor(
								stmtRuntimeInfoId, qualifier, staExecutor,
								length);
					} else {
						id = SQLTextManager.addQueryTextForCheckMonitor(
								stmtRuntimeInfoId, null, staExecutor, length);
					}
				}
			} else {
				newStatementText = false;
			}

		} catch (DSOEException ose) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		} catch (SQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to get the text id for original text of statement " + stmtRuntimeInfoId + " the text id is " + id);
		}

		return id;
	}

	/**
	 * Returns the id of the transformed text, storing it when new; without a transformation this
	 * is the original text id. Also sets originalTextId and newStatementText.
	 */
	private static int getQueryTextIdForTransformedText(int stmtRuntimeInfoId,
			ResultSet rs) throws DataAccessException, OSCSQLException {

		String methodName = "getQueryTextIdForTransformedText(int stmtRuntimeInfoId, ResultSet rs)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get query text id for transformed query text "
							+ stmtRuntimeInfoId);
		}

		String dynamicRule = null;
		truncated = false;
		String qualifier = null;
		String runSQLID = null;
		boolean dynamic_sql = false;
		int id = 0;

		try {
			dynamicRule = rs.getString("BIND_DYNRL");
			runSQLID = rs.getString("CURSQLID");
			if (rs.getString("STMT_TRUNCATED") != null) {
				truncated = rs.getString("STMT_TRUNCATED").equals("Y");
			}

			if (rs.getInt("SECTNO") == -1) {
				dynamic_sql = true;
				qualifier = (dynamicRule.equals("B")) ? rs
						.getString("BIND_QUALIFIER") : rs.getString("SCHEMA");
			} else {
				qualifier = rs.getString("BIND_QUALIFIER");
			}

			if (truncated && !dynamic_sql) {
				if (text.length() > 0) {
					text.delete(0, text.length());
				}
				SQLTextManager.getSQLTextFromCatalog(staExecutor
						.getConnection(), rs.getString("COLLID"), rs
						.getString("PROGNAME"), rs.getInt("SECTNO"), text);

				//if text is still 0, which means statement is not found in the catalog
				if (text.length() == 0) {
					//can not get the sql in catalog, skip this sql and go to the next sql,
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.infoLogTrace(className, methodName,
								"cannot find the sql in catalog");
					}
					// id is still 0 here, so the caller gets 0 for both the original and the
					// transformed text.
					originalTextId = 0;
					return id;
				}

			} else {
				//retrieve from the staging table.
				Clob clobObject = null;
				text.delete(0, text.length());

				ParaType[] getOriginalTextType = { ParaType.INTEGER };
				Object[] getOriginalTextData = { new Integer(stmtRuntimeInfoId) };
				// Loads the full staged text. If several rows come back the last CLOB is used, and
				// at least one row is required because clobObject is read after the loop.
				ResultSet rsText = staExecutor
						.executeQuery(1120, getOriginalTextType,
								getOriginalTextData);
				while (rsText.next()) {
					clobObject = rsText.getClob(1);
				}

				rsText.close();
				text.append(clobObject.getSubString(1, (int) clobObject
						.length()));
			}
			try {
				consolidatedQueryText = SQLTextManager.getConsolidatedQueryText(
						stmtRuntimeInfoId, qualifier, text.toString(),
						SourceType.MONITOR.toInt(), dynamicRule, null,
						runSQLID, staExecutor);
			} catch (DSOEException ose) {
				if(WCCConst.isTraceEnabled()){
					WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to get the transformed query text");
				}
				// On failure the original text is kept with [1] null, so the check below falls
				// back to originalTextId.
				consolidatedQueryText[0] = text.toString();
				consolidatedQueryText[1] = null;
				consolidatedQueryText[2] = null;
			}

			// A truncated text is already complete in the buffer, from the catalog or staging, and
			// is looked up directly. Untruncated ones go through the staged matching, which resets
			// truncated and overwrites newStatementText.
			if (truncated) {
				originalTextId = SQLTextManager.getQueryTextId(text.toString(),
						qualifier, null, staExecutor);
				if (originalTextId == 0) {
					originalTextId = SQLTextManager.addQueryText(
							text.toString(), qualifier, null, staExecutor);
				}
			} else {
				originalTextId = getQueryTextIdForOriginalText(
						stmtRuntimeInfoId, rs);
			}

			// A non-empty [1] means a transformed form exists; [0] is its text and [2] goes with
			// it to the lookup. Otherwise newStatementText keeps its value from the original-text
			// lookup, or from an earlier call for truncated text.
			if (consolidatedQueryText[1] != null
					&& ((String) consolidatedQueryText[1]).length() > 0) {
				id = SQLTextManager.getQueryTextId(
						(String) consolidatedQueryText[0], qualifier,
						(Integer) consolidatedQueryText[2], staExecutor);
				if (id == 0) {
					newStatementText = true;
					id = SQLTextManager
							.addQueryText((String) consolidatedQueryText[0],
									qualifier,
									(Integer) consolidatedQueryText[2],
									staExecutor);
				} else {
					newStatementText = false;
				}

			} else {
				id = originalTextId;
			}

			AccessPlanManager.deleteAccessPlanForConsolidateLiteralValues(
					staExecutor, stmtRuntimeInfoId);

		} catch (OSCSQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
				"fail to consolidate statement text because of JDBC error");
			}
			//-904: DB2 resource unavailable
			if (sqle.getSqlCode().equals("-904")) {
				// Only -904 is rethrown. Any other SQL error is swallowed, and the id reached so
				// far, possibly 0, is returned.
				throw sqle;
			}
		} catch (DSOEException ose) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		} catch (SQLException sqle) {
			if(WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
					"fail to consolidate statement text because of JDBC error");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get query text id " + id + " of transformed query text for query "
							+ stmtRuntimeInfoId);
		}
		return id;
	}
}
