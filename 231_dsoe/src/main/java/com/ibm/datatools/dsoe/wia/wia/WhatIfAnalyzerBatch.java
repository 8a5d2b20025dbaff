/*
 * Runs the what-if index analysis for a batch of statements in one advisor phase and records which
 * candidate indexes were discarded and why. The APA, CIG and RCA entry points take every statement
 * id in the table cache, while CIE takes a given set of ids. TCI analyses each statement alone.
 * The shared batch path first keeps only the statements whose candidate indexes differ from the
 * previous phase. It then groups statements that share indexes, analyses each group in one call
 * and applies the results by phase. Finally it writes an index id to discard-reason map.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class WhatIfAnalyzerBatch {

	public static void batchForAPA(RuntimeContext context)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		Collection<Integer> stmtIds = context.tableCache.getStmtIdSet();
		WhatIfAnalyzerBatch.batch(context, stmtIds, WIAPhase.APA);
	}

	public static void batchForCIG(RuntimeContext context)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		Collection<Integer> stmtIds = context.tableCache.getStmtIdSet();
		WhatIfAnalyzerBatch.batch(context, stmtIds, WIAPhase.CIG);
	}

	public static void batchForRCA(RuntimeContext context)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		Collection<Integer> stmtIds = context.tableCache.getStmtIdSet();
		WhatIfAnalyzerBatch.batch(context, stmtIds, WIAPhase.RCA);
	}

	public static void batchForCIE(RuntimeContext context,
			Collection<Integer> stmtIDs) throws StaticSQLExecutorException,
			SQLException, ConnectionFailException, OSCSQLException,
			WIAInternalException {
		WhatIfAnalyzerBatch.batch(context, stmtIDs, WIAPhase.CIE);
	}

	/**
	 * Each statement is analysed alone, with no grouping and no loser tracking. A single manager
	 * collects the changes for every statement and is flushed once after the loop, so a cancel
	 * returns before that flush.
	 */
	public static void batchForTCI(RuntimeContext context)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		Collection<Integer> stmtIds = context.tableCache.getStmtIdSet();

		WIATabRefIndexDataManager trIxMgr = new WIATabRefIndexDataManager(
				context.getExecutor("cig"), 3);

		for (Integer stmtId : stmtIds) {
			// get indexes in related table, including disable indexes

			Collection<Integer> ixid = context.tableCache
					.getIndexesInRelatedTable(stmtId);
			// Disabled indexes of the related tables join the candidate set, so the what-if run
			// also sees them.
			ixid.addAll(context.tableCache
					.getDisableIndexesInRelatedTable(stmtId));

			if (ixid.size() == 0)
				continue;

			WhatIfResult wiaResult = WhatIfAnalyzer.analyze(context,
					stmtId.intValue(), ixid);

			if (context.wiaInfo.isCanceling())
				return;

			if (wiaResult == null)
				continue;

			// apply TCI changes
			WhatIfAnalyzer.applyWIAChange(context, wiaResult, trIxMgr);
		}

		trIxMgr.finishBatch();

	}

	/**
	 * Order matters: virtual indexes are created first, then statements are filtered and grouped,
	 * each group is analysed and applied, and the discard reasons are written last.
	 */
	private static void batch(RuntimeContext context,
			Collection<Integer> stmtIdSet, WIAPhase phase)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException, WIAInternalException {
		/**
		 * Virtual Index Creator
		 */
		VirtualIndexCreator vic = new VirtualIndexCreator(context);
		vic.analyze();

		// Maps an index id to why it was discarded; winners are overwritten with NONE at the end,
		// and the whole map is stored for every phase except RCA.
		Map<Integer, IndexDiscardedReason> loserIndexes = new HashMap<Integer, IndexDiscardedReason>();

		Set<Integer> allWinnerId = new HashSet<Integer>();
		HashMap<Integer, Collection<Integer>> stmtIxMaps = WhatIfAnalyzerBatch
				.createStmtIndexLists(context, stmtIdSet, phase);
		Set<Integer> whatifStmts = stmtIxMaps.keySet();
		Set<Integer> nonwhatifStmts = new HashSet<Integer>();

		for (Integer stmtId : stmtIdSet) {
			if (!whatifStmts.contains(stmtId))
				nonwhatifStmts.add(stmtId);
		}

		// Winners kept in the previous phase by statements that skip what-if this phase are exempt
		// from NOT_SELECT, even when no analysed group picks them.
		Set<Integer> preWinnerIndexes4NonwhatifStmts = new HashSet<Integer>();
		WIAPhase prePhase = context.config.getUserScenario().getPrevPhase(
				phase);
		for (Integer stmtid : nonwhatifStmts) {

			Map<Integer, Collection<Integer>> winnerIxMap = context.tableCache
					.getWinnerIndexes(prePhase);
			if (winnerIxMap == null)
				continue;

			Collection<Integer> winnerIxs = winnerIxMap.get(stmtid);

			if (winnerIxs != null)
				preWinnerIndexes4NonwhatifStmts.addAll(winnerIxs);
		}

		HashMap<Integer, ArrayList<Integer>> groupMaps = WhatIfAnalyzerBatch
				.createStmtGroups(context, stmtIxMaps);

		for (ArrayList<Integer> stmtGroupList : groupMaps.values()) {
			Collection<Integer> ixid = new HashSet<Integer>();
			for (int i = 0; i < stmtGroupList.size(); i++) {
				Integer stmtId = stmtGroupList.get(i);
				Collection<Integer> stmtIxid = stmtIxMaps.get(stmtId);
				if (stmtIxid.isEmpty() || stmtIxid.size() == 0)
					continue;
				ixid.addAll(stmtIxid);
			}

			if (ixid.isEmpty() || ixid.size() == 0)
				continue;

			// The whole group is explained in one call against the union of its statements'
			// indexes, giving one result per statement.
			Collection<WhatIfResult> resultList = WhatIfAnalyzer.analyze(
					context, stmtGroupList, ixid);

			// On cancel the method returns at once, so neither the current group's changes nor any
			// discard reason is written.
			if (context.wiaInfo.isCanceling())
				return;

			if (resultList == null)
				continue;

			// A fresh manager is made per group and flushed after that group's results are
			// applied.
			WIATabRefIndexDataManager trIxMgr = new WIATabRefIndexDataManager(
					context.getExecutor("cig"),
					context.isUsingDerby() ? 3 : 4);

			for (WhatIfResult wiaResult : resultList) {

				Collection<Integer> winnerIds = wiaResult
						.getAllWinnerIndexId();

				// NOT_SELECT is only added when the id has no entry yet, so a BENEFIT reason from
				// an earlier result is kept. A later result that selects the id removes its entry.
				for (int id : ixid) {
					if (!winnerIds.contains(id)
							&& !preWinnerIndexes4NonwhatifStmts.contains(id)
							&& !loserIndexes.containsKey(id)) {
						loserIndexes.put(id,
								IndexDiscardedReason.NOT_SELECT);
					}

					// as long as one result selects it, it is a winner
					if (winnerIds.contains(id)) {
						if (loserIndexes.containsKey(id))
							loserIndexes.remove(id);
					}
				}

				// APA applies every result and counts its winners. RCA applies and records winners
				// but never adds them to allWinnerId. Other phases apply only results that pass
				// the cost threshold.
				if (phase == WIAPhase.APA) {

					WhatIfAnalyzer.applyWIAChangeUpdateBase(context, wiaResult,
							trIxMgr);
					allWinnerId.addAll(winnerIds);

				} else if (phase == WIAPhase.RCA) {

					WhatIfAnalyzer.applyWIAChange(context, wiaResult);
					context.tableCache.setWinnerIndexes(phase,
							wiaResult.getStmtID(), winnerIds);

				} else {

					/**
					 * to check if it can pass on cost before applying the
					 * change
					 */
					boolean exceedThreshold = wiaResult.getCostBenefit() >= wiaResult
							.getCostImprovThresh();
					// For example, a benefit of 30 against a threshold of 25 is applied; a benefit
					// of 20 marks each of this result's winners BENEFIT instead.
					if (exceedThreshold) {
						WhatIfAnalyzer.applyWIAChange(context, wiaResult,
								trIxMgr);
						context.tableCache.setWinnerIndexes(phase,
								wiaResult.getStmtID(), winnerIds);

						allWinnerId.addAll(winnerIds);
					} else {
						for (Integer wid : winnerIds) {
							loserIndexes.put(wid,
									IndexDiscardedReason.BENEFIT);
						}
					}

				}

			}

			trIxMgr.finishBatch();

		}

		// Winners from APA or from results that passed the threshold end with NONE, overriding any
		// NOT_SELECT or BENEFIT set while looping.
		for (Integer wid : allWinnerId) {
			loserIndexes.put(wid, IndexDiscardedReason.NONE);
		}

		// RCA results are not written as discard reasons.
		if (phase != WIAPhase.RCA) {
			WIAIndexDataManager idxMgr = new WIAIndexDataManager(
					context.getExecutor("itg"));
			idxMgr.addIndexLostReason(loserIndexes);
		}

	}

	/**
	 * Maps each statement to its candidate index ids for the phase, dropping statements with no
	 * candidates or whose candidates were already covered in the previous phase.
	 */
	private static HashMap<Integer, Collection<Integer>> createStmtIndexLists(
			RuntimeContext context, Collection<Integer> stmtIdSet,
			WIAPhase phase) {
		HashMap<Integer, Collection<Integer>> stmtMaps = new HashMap<Integer, Collection<Integer>>();

		for (Integer stmtId : stmtIdSet) {

			Collection<Integer> currentPhaseIds = WhatIfAnalyzerBatch
					.getWhatifIndexId(context, phase, stmtId);

			if (currentPhaseIds.isEmpty())
				continue;

			if (WhatIfAnalyzerBatch.isNeedRunWhatif(currentPhaseIds, phase,
					context, stmtId))
				stmtMaps.put(stmtId, currentPhaseIds);
		}
		return stmtMaps;

	}

	/**
	 * Returns true unless every current candidate is already among the previous phase's ids that
	 * do not exceed that phase's maximum index id. For example, with current {5,12}, previous
	 * {5,12} and a maximum of 10, the covered set is {5}, so it returns true. APA, or an earlier
	 * phase other than APA, RCA or CIG, always returns true.
	 */
	private static boolean isNeedRunWhatif(Collection<Integer> currentPhaseIds,
			WIAPhase curPhase, RuntimeContext context, Integer stmtId) {
		if (currentPhaseIds.isEmpty())
			return false;

		if (curPhase == WIAPhase.APA)
			return true;

		// The earlier phase is looked up from the context's current phase, not from curPhase.
		WIAPhase prevPhase = context.config.getUserScenario().getPrevPhase(
				context.getCurrentPhase());
		Collection<Integer> prevPhaseIds = WhatIfAnalyzerBatch
				.getWhatifIndexId(context, prevPhase, stmtId);

		int maxIdInPrevPhase;
		if (prevPhase == WIAPhase.APA) {
			maxIdInPrevPhase = context.tableCache.getMaxAPAIndexId();
		} else if (prevPhase == WIAPhase.RCA) {
			maxIdInPrevPhase = context.tableCache.getMaxRCAIndexId();
		} else if (prevPhase == WIAPhase.CIG) {
			maxIdInPrevPhase = context.tableCache.getMaxCIGIndexId();
		} else {
			return true;
		}

		HashSet<Integer> prevReal = new HashSet<Integer>();
		for (Integer id : prevPhaseIds) {
			if (id.intValue() <= maxIdInPrevPhase)
				prevReal.add(id);
		}

		return !prevReal.containsAll(currentPhaseIds);
	}

	/**
	 * APA starts from an empty list, so its candidates are only the disabled indexes. The other
	 * phases start from the table cache's phase-specific list, and disabled indexes are added to
	 * it.
	 */
	private static Collection<Integer> getWhatifIndexId(RuntimeContext context,
			WIAPhase phase, Integer stmtId) {

		Collection<Integer> ids = null;

		if (phase == WIAPhase.APA)
			ids = new LinkedList<Integer>();
		else if (phase == WIAPhase.RCA)
			ids = context.tableCache.getRelatedBasicIndexes(stmtId);
		else if (phase == WIAPhase.CIG) {
			ids = context.tableCache.getIndexesInRelatedTable(stmtId);
		} else {
			ids = context.tableCache.getIndexesInRelatedStmt(stmtId);

		}

		ids.addAll(context.tableCache
				.getDisableIndexesInRelatedTable(stmtId));
		return ids;
	}

	/**
	 * Greedy grouping: each statement joins the first group below the size limit that holds a
	 * statement sharing one of its index ids; otherwise it opens a new group numbered
	 * groupList.size(). With a limit of 2 and statements A{1,2}, B{2,3}, C{4}, D{1}, A and B form
	 * group 0, C opens group 1, and D opens group 2 because group 0 is full.
	 */
	private static HashMap<Integer, ArrayList<Integer>> createStmtGroups(
			RuntimeContext context, HashMap<Integer, Collection<Integer>> stmtMaps) {
		ArrayList<Integer> groupList = new ArrayList<Integer>();
		HashMap<Integer, ArrayList<Integer>> groupMaps = new HashMap<Integer, ArrayList<Integer>>();
		int WIA_GROUP_SIZE_LIMIT = context.config.getStmtGroupSize();
		if (stmtMaps == null || stmtMaps.isEmpty())
			return groupMaps;
		// fall back to 10 when the configured group size is out of range
		if (WIA_GROUP_SIZE_LIMIT <= 0 || WIA_GROUP_SIZE_LIMIT>20) {
			WIA_GROUP_SIZE_LIMIT = 10;
		}
		// The statements are visited in HashMap key order, and that order decides which group each
		// statement joins.
		for (Iterator<Integer> it = stmtMaps.keySet().iterator(); it.hasNext();) {
			Integer stmtId = it.next();
			Collection<Integer> ixid = stmtMaps.get(stmtId);
			if (ixid.isEmpty() || ixid.size() == 0) {
				continue;
			} else if (groupList.isEmpty() || groupList.size() == 0) {
				groupList.add(0);
				ArrayList<Integer> stmtList = new ArrayList<Integer>();
				stmtList.add(stmtId);
				groupMaps.put(0, stmtList);
			} else {
				boolean found = false;
				for (int grpID = 0; grpID < groupList.size(); grpID++) {
					if (groupMaps.get(grpID).size() < WIA_GROUP_SIZE_LIMIT) {
						// check if winner indexes have intersection between
						// groups
						ArrayList<Integer> grpStmtList = groupMaps.get(grpID);
						for (int i = 0; i < grpStmtList.size(); i++) {
							Collection<Integer> indexList = stmtMaps.get(stmtId);
							for (Iterator<Integer> iter = indexList.iterator(); iter
									.hasNext();) {
								int key = iter.next();
								if (stmtMaps.get(grpStmtList.get(i)).contains(key)) {
									groupMaps.get(grpID).add(stmtId);
									found = true;
									break;
								}
							}
							if (found) {
								break;
							}
						}
						if (found) {
							break;
						}
					}
				}
				if (!found) {
					int groupID = groupList.size();
					groupList.add(groupID);
					ArrayList<Integer> stmtList = new ArrayList<Integer>();
					stmtList.add(stmtId);
					groupMaps.put(groupID, stmtList);
				}
			}
		}

		return groupMaps;
	}
	
}
