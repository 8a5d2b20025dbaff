/*
 * Evaluates candidate indexes with what-if explains. It loads candidate index definitions from the
 * database in batches into VirtualIndex objects and inserts them through context.whatif. It then
 * explains each requested statement against them and maps the indexes the optimizer chose back to
 * candidate IDs. Results also carry the statement's stored earlier costs. The applyWIAChange
 * methods write the new costs and the winning indexes for each table reference back through
 * numbered static SQL statements, and can copy table-reference/index data through a
 * WIATabRefIndexDataManager. Once inserted, the virtual indexes and explain tables are removed at
 * the end of every analyze run, including on cancel.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.TabRefAccessType;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.wia.util.BatchTemplate;
import com.ibm.datatools.dsoe.wia.util.IndexProperties;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifResult;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class WhatIfAnalyzer {

	private static final String className = WhatIfAnalyzer.class.getName();

	/**
	 * Wraps the single ID in a list and delegates to the batch form. It returns the first result,
	 * or null when that form returns null or an empty list, which happens on cancel, on a traced
	 * failure, or when the statement's explain failed.
	 */
	public static WhatIfResult analyze(RuntimeContext context, int stmtID, Collection<Integer> indexIDs)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		LinkedList<Integer> stmtids = new LinkedList<Integer>();
		stmtids.add(stmtID);
		Collection<WhatIfResult> ret = analyze(context, stmtids, indexIDs);
		if (ret != null && !ret.isEmpty()) {
			return ret.iterator().next();
		} else {
			return null;
		}
	}

	/**
	 * Returns null on cancel or on a non-debug failure outside the statement loop. Otherwise it
	 * returns one result per statement that explained successfully, so the list can be shorter
	 * than stmtIDs.
	 */
	public static Collection<WhatIfResult> analyze(RuntimeContext context, Collection<Integer> stmtIDs,
			Collection<Integer> indexIDs) throws SQLException, WIAInternalException, OSCSQLException {
		try {
			//insert the virtual indexes to the query catalog
			Collection<VirtualIndex> virtualIndex = new HashSet<VirtualIndex>();
			// Fills virtualIndex as a side effect. The returned map holds name-to-ID entries only
			// for non-existing candidates, and setWinnerIndexId relies on it.
			HashMap<String, Integer> indexNameIDMap = prepareVirtualIndex(context, indexIDs, virtualIndex);
			// A cancel returns null here and at the later checks; once the virtual indexes are
			// inserted, the virtual index and explain tables are cleaned first.
			if (context.wiaInfo.isCanceling()) {
				return null;
			}
			context.whatif.insertIndexes(virtualIndex);
			if (context.wiaInfo.isCanceling()) {
				context.whatif.cleanVirtualIndexTable(virtualIndex);
				context.whatif.cleanExplainTable();
				return null;
			}
			//run each statements with the virtual indexes group, and get the impact of each index
			LinkedList<WhatIfResult> ret = new LinkedList<WhatIfResult>();
			// A cancel during the loop discards every result gathered so far. The cleanup after
			// the loop still runs, and null is returned.
			for (Integer sid : stmtIDs) {
				if (context.wiaInfo.isCanceling()) {
					ret = null;
					break;
				}
				try {
					WhatIfResult result = explain(context, sid);

					setWinnerIndexId(context, indexNameIDMap, result);

					ret.add(result);
				} catch (Throwable e) {
					if (context.isDebug()) {
						context.whatif.cleanVirtualIndexTable(virtualIndex);
						context.whatif.cleanExplainTable();
						throw new WIAInternalException(e);
					} else if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(e, className, "analyze", "");
					}
				}
			}
			//clean the virtual index table
			context.whatif.cleanVirtualIndexTable(virtualIndex);
			context.whatif.cleanExplainTable();

			return ret;
		} catch (WIAInternalException e) {
			throw e;
		} catch (OSCSQLException e) {
			throw e;
		} catch (Throwable e) {
			if (context.isDebug()) {
				throw new WIAInternalException(e);
			} else if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, "analyze", "");
			}
		}
		return null;
	}

	/**
	 * Reads every candidate in indexIDs from the database and builds one VirtualIndex per index
	 * ID, with its key columns and statistics.
	 */
	private static HashMap<String, Integer> prepareVirtualIndex(final RuntimeContext context,
			Collection<Integer> indexIDs, final Collection<VirtualIndex> virtualIndex) throws ConnectionFailException,
			OSCSQLException, SQLException {
		final String methodName = "prepareVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		final HashMap<String, Integer> indexNameIDmap = new HashMap<String, Integer>();
		// Keeps one VirtualIndex per ID across rows and batches. Each query row describes one key
		// column, so the first row for an ID builds the index and later rows only append keys, in
		// row order.
		final HashMap<Integer, VirtualIndex> ixIdMap = new HashMap<Integer, VirtualIndex>();

		// The batch size of 30 matches the length of the int array built from each batch below.
		BatchTemplate batch = new BatchTemplate(30) {
			@Override
			protected void execute(Collection<Object> batchParas) throws ConnectionFailException, OSCSQLException,
					SQLException {
				StaticSQLExecutor sExecutor = context.getExecutor("wia");
				int[] lIndexIDs = ArrayUtil.collectionToIntArray(batchParas, 30);

				ResultSet rs = sExecutor.executeQuery(0, new com.ibm.datatools.dsoe.common.da.ParaType[] {
						ParaType.STRING_ARRAY }, new Object[] { lIndexIDs });
				while (rs.next()) {
					int indexID = rs.getInt("IID");
					VirtualIndex index = ixIdMap.get(indexID);
					if (index == null) {
						index = new VirtualIndex();
						index.setTableCreator(rs.getString("TCREATOR"));
						index.setTableName(rs.getString("TNAME"));
						index.setName(rs.getString("INAME"));
						index.setIndexType(rs.getString("IVI_INDEXTYPE"));
						index.setType(rs.getString("ITYPE"));
						CandidateIndexType type = CandidateIndexType.parse(index.getType());
						// Existing indexes, whether ignored or not, are marked to drop and keep
						// their catalog creator. New candidates get the what-if virtual creator.
						if (type == CandidateIndexType.EXISTING_INDEX || type == CandidateIndexType.IGNORED_EXISTING_INDEX) {
							index.setDrop(true);
							index.setCreator(rs.getString("ICREATOR"));
						} else {
							index.setDrop(false);
							index.setCreator(context.whatif.viCreator);
						}

						index.setUnique("U".equals(rs.getString("IVI_UNIQUE_RULE")));
						index.setClustering("Y".equals(rs.getString("IVI_CLUSTERING")));
						index.setLeafPages(rs.getInt("IVI_NLEAF"));
						index.setLevels(rs.getInt("IVI_NLEVELS"));

						// getInt returns 0 for SQL NULL as well as for a stored zero, so both
						// cases become -1 here and at the levels check below.
						if (index.getLeafPages() == 0) {
							index.setLeafPages(-1);
						}
						if (index.getLevels() == 0) {
							index.setLevels(-1);
						}

						index.setPageSize(rs.getInt("IVI_PGSIZE"));
						index.setFirstKeyCard(rs.getDouble("IVI_FIRSTKEYCARDF"));
						index.setFullKeyCard(rs.getDouble("IVI_FULLKEYCARDF"));
						IndexProperties ip = new IndexProperties(rs.getString("PROPERTIES"));
						index.setClusterRatio(ip.clusterRatio);
						index.setDRF(ip.DRF);

						virtualIndex.add(index);
						// Indexes marked to drop are left out of the name map. setWinnerIndexId
						// resolves them later through tableCache by their qualified name instead.
						if (!index.isDrop()) {
							indexNameIDmap.put(index.getName(), indexID);
						}
						ixIdMap.put(indexID, index);
					}

					VirtualIndexKey key = new VirtualIndexKey();
					key.setColNO(rs.getInt("CCOL_NO"));
					key.setColumnName(rs.getString("CCOL_NAME"));
					key.setOrdering(WIAKeyOrder.parse(rs.getString("KORDER")));
					//if the column is an added column, the column NO may large than original table col count!
					String tbname = index.getTableCreator() + "." + index.getTableName();
					int tbColcount = context.tableCache.getTableColcount(tbname);
					if (key.getColNO() <= tbColcount) {
						index.appendKey(key);
					}
				}
				rs.close();
			}
		};

		for (Integer id : indexIDs) {
			batch.addJob(new Object[] { id });
		}
		batch.finishBatch();

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return indexNameIDmap;
	}

	/**
	 * A stmtID that is missing from the statement map fails when stmt is dereferenced. That
	 * throwable reaches the per-statement catch in analyze.
	 */
	private static WhatIfResult explain(RuntimeContext context, int stmtID) throws Throwable {
		String methodName = "explain";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName);
		}

		WIAStatementImpl stmt = (WIAStatementImpl) context.tableCache.getStatementMap().get(stmtID);
		SQL sql = context.whatif.run(stmt.getText(), stmt.getQualifier(), stmt.getInstanceID());
		CommonWhatifResult commResult = context.whatif.getWhatifResult(sql);
		WhatIfResult result = buildWiaResult(context, stmtID, commResult);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName);
		}
		return result;
	}

	/**
	 * Combines the what-if result with the costs stored for this session and statement by query 2.
	 * Only the first row of that query is read.
	 */
	private static WhatIfResult buildWiaResult(RuntimeContext context, int stmtID, CommonWhatifResult commResult)
			throws ConnectionFailException, OSCSQLException, SQLException {
		WhatIfResult result = new WhatIfResult(commResult);
		StaticSQLExecutor sExecutor = context.getExecutor("wia");
		ResultSet rs = sExecutor.executeQuery(2, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
				context.tableCache.getCurrentSessionID(), stmtID });
		rs.next();
		result.setOldCostBase(rs.getDouble("SEST_COST_BASE"));
		result.setOldEstCost1(rs.getDouble("SEST_COST_1"));
		result.setOldOriginalCost(rs.getDouble("SORIGINAL_COST"));
		result.setOldOriginalCPUCost(rs.getDouble("SORIGINAL_CPU_COST"));
		result.setCostImprovThresh(rs.getInt("SCOST_IMPROV_THRES"));
		result.setStmtID(stmtID);
		rs.close();
		return result;
	}

	/**
	 * For every table reference not accessed by table scan, resolves each chosen object name pair
	 * (creator, name) to an index ID. The name alone is looked up among the new candidates first,
	 * then the qualified name among existing indexes. For example, {"S","IX1"} tries "IX1" and
	 * then "S.IX1".
	 */
	private static void setWinnerIndexId(RuntimeContext context, HashMap<String, Integer> indexNameIDMap,
			WhatIfResult result) {
		for (CommonWhatifTableRef commomTabRef : result.getTabRefList()) {
			for (String[] name : commomTabRef.getObjectNameList()) {
				// The table-scan test sits inside the inner loop, so a table-scan reference adds
				// no winner for any of its names.
				if (commomTabRef.getAccessType() == TabRefAccessType.TABLE_SCAN)
					continue;// we don't have indexID for tablescan

				Integer indexID = indexNameIDMap.get(name[1]);
				String objName = name[0] + "." + name[1];
				if (indexID == null) {
					// if the index is in EXISTING_INDEX, then we find the index's id
					indexID = context.tableCache.getExisitingIndexId(objName);
				}
				if (indexID != null) {
					result.addWinnerIndexId(commomTabRef, indexID);
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										className,
										"setWiaResult",
										"WARNNING: Can not find the chosen index. Maybe it is a existing index not in WIA indexes table. "
												+ "Indxe name: " + objName);
					}
					// An unresolved index is not fatal. It only adds process warning 24020302,
					// carrying the qualified name and the workload name.
					String[] tokens = new String[] { objName, context.workload.getName() };
					OSCMessage msg = new OSCMessage("24020302", tokens);
					context.wiaInfo.getProcessWarningMessages().add(msg);
				}
			}
		}
	}

	/**
	 * Given a candidate index and a SQL, update the existing index table (once finish update the base cost evaluation): 
	 * if the candidate index is helpful for the query, add the index id to the helpful  indexes list of the statement, void otherwise.  
	 * This api also sets the final estimated cost of the answer query. 
	 * @param wiaResult a populated WiaResult instance
	 * @param trIxMgr TableRefIndexData manager.
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 */
	public static void applyWIAChangeUpdateBase(RuntimeContext context, WhatIfResult wiaResult,
			WIATabRefIndexDataManager trIxMgr) throws ConnectionFailException, OSCSQLException {

		// Identical to applyWIAChange with a manager, except that the statement costs are written
		// by update 12 instead of update 7.
		applyWIAChange(12, context, wiaResult, trIxMgr);

	}

	/**
	 * Passes no manager, so the table-reference lookup and clone steps are skipped and only the
	 * cost and access updates run.
	 */
	public static void applyWIAChange(RuntimeContext context, WhatIfResult wiaResult)
			throws ConnectionFailException, OSCSQLException {
		applyWIAChange(7, context, wiaResult, null);
	}

	public static void applyWIAChange(RuntimeContext context, WhatIfResult wiaResult,
			WIATabRefIndexDataManager trIxMgr) throws ConnectionFailException, OSCSQLException {

		applyWIAChange(7, context, wiaResult, trIxMgr);

	}

	/**
	 * queryNo selects the cost update. Its parameters are total cost, CPU cost, statement ID and
	 * session ID, in that order.
	 */
	private static void applyWIAChange(int queryNo, RuntimeContext context, WhatIfResult wiaResult,
			WIATabRefIndexDataManager trIxMgr) throws ConnectionFailException, OSCSQLException {
		//set final estimated cost
		WIAStatementImpl stmt = (WIAStatementImpl) context.tableCache.getStatementMap().get(wiaResult.getStmtID());
		// The cached statement is updated as well as the database row, so later readers of
		// tableCache see the same final costs.
		stmt.setFinalEstimatedCost(wiaResult.getTotalCost());
		stmt.setFinalCPUCost(wiaResult.getCpuCost());

		StaticSQLExecutor sExecutor = context.getExecutor("wia");
		sExecutor.executeUpdate(queryNo, new ParaType[] { ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER },
				new Object[] { wiaResult.getTotalCost(), wiaResult.getCpuCost(), wiaResult.getStmtID(),
						context.tableCache.getCurrentSessionID() });

		for (CommonWhatifTableRef tabRef : wiaResult.getTabRefList()) {
			if (tabRef.getAccessType() == TabRefAccessType.TABLE_SCAN) {
				// For a table scan, the table's creator and name come from the first object name
				// pair, and update 32 records the access type.
				String[] name = (String[]) (tabRef.getObjectNameList().getFirst());
				sExecutor.executeUpdate(32, new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.VARCHAR },
						new Object[] { tabRef.getAccessType().toString(), context.tableCache.getCurrentSessionID(),
								wiaResult.getStmtID(), name[0], name[1] });
			} else {
				Collection<Integer> winnerIndexId = wiaResult.getWinnerIndexId(tabRef);
				for (Integer id : winnerIndexId) {
					// Each winning index gets its own update 8, keyed by session, statement, query
					// block and table number, which records the access type and matching columns.
					int updated = sExecutor.executeUpdate(8, new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
							new Object[] { id, tabRef.getAccessType().toString(), tabRef.getMatchCols(),
									context.tableCache.getCurrentSessionID(), wiaResult.getStmtID(), tabRef.getQbNo(),
									tabRef.getTabNo() });

					// The clone path runs only when update 8 changed at least one row and a
					// manager was given.
					if (updated >= 1) { // a TableRefIndex relationship if found 
						if (trIxMgr != null) {

							// get tableRef ID.
							ResultSet rs1 = sExecutor.executeQuery(33, new ParaType[] { ParaType.INTEGER,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
									new Object[] { context.tableCache.getCurrentSessionID(), wiaResult.getStmtID(),
											tabRef.getQbNo(), tabRef.getTabNo() });
							int tbRefID = -1;
							try {
								// When several rows match, the last ID read wins. With no rows,
								// tbRefID stays -1 and nothing is cloned.
								while (rs1.next()) {
									tbRefID = rs1.getInt("ID");
								}
								rs1.close();
							} catch (SQLException e2) {
								e2.printStackTrace();
							}
							// Make a copy for a TR_IX item. 
							boolean isTRIX = false;
							if (tbRefID >= 0) {
								isTRIX = isTabRefOnStmt(context, sExecutor, wiaResult.getStmtID(), id, tabRef, tbRefID);
								// If the index is not yet tied to this statement, its data is
								// copied from the candidate's own table reference to this
								// statement's table reference. The relation is then recorded in
								// tableCache, which isTabRefOnStmt checks on later calls.
								if (!isTRIX) { // clone it to be a private one.
									int tbRefID4Ix = 0;
									tbRefID4Ix = context.tableCache.getTabRefIDFoCandiateIndex(id);
									int tr = -1;
									// Cloning happens only when the candidate index has a positive
									// table-reference ID of its own.
									if (tr < 0 && tbRefID4Ix > 0) {
										try {
											trIxMgr.clone(context.tableCache.getCurrentSessionID(), tbRefID4Ix,
													id.intValue(), tbRefID);
											int tableId = context.tableCache.getIndexRelatedTableID(id);
											if (tableId > 0) {
												context.tableCache.addIndexRelatedStmt(wiaResult.getStmtID(), tableId,
														id);
											}

										} catch (SQLException e) {
											// A clone failure is printed and skipped, so the
											// relation is not recorded in tableCache for this
											// index.
											e.printStackTrace();
										}
									}
								}
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Finds the TableRef is associated with other statements.
	 */
	static private boolean isTabRefOnStmt(RuntimeContext context, StaticSQLExecutor wiaExecutor, int stmtId,
			int indexID, CommonWhatifTableRef tabRef, int tbRefID) {
		// Returns true for any existing index. Otherwise it reports whether the index is already
		// listed among the indexes related to this statement. The tabRef and tbRefID arguments do
		// not affect the answer.
		boolean found = true;
		if (context.tableCache.isExistIndex(indexID))
			return true;

		Collection<Integer> ixids = context.tableCache.getIndexesInRelatedStmt(stmtId);
		found = ixids.contains(indexID);

		return found;
	}

}
