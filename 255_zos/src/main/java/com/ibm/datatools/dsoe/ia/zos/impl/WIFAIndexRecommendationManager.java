/*
 * Builds the result of a what-if index analysis for a single SQL statement. It takes the analyzed
 * indexes in fullNameIndexMap and fills wiaInfoImpl with tables, index recommendations with their
 * keys and CREATE INDEX DDL, one statement with its costs, the cost improvements and the estimated
 * DASD usage. generate makes two passes over the map. The first builds tables, recommendations and
 * key lists, skipping indexes with no chosen table reference. The second builds the statement and
 * links newly recommended indexes to it. The collected objects are then put into containers on
 * wiaInfoImpl, and generateDDL is called per index once its keys are attached.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKey;
import com.ibm.datatools.dsoe.ia.zos.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.IAKeys;
import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommands;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.RecommendIndexType;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResult;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Holds no instance state; all work is done by the static methods, so the public constructor is
 * never needed to call them.
 */
public class WIFAIndexRecommendationManager {

	/**
	 * Class identifier passed to every trace and log call made by both methods.
	 */
	private static final String CLASS_NAME = WIFAIndexRecommendationManager.class
			.getName();

	public WIFAIndexRecommendationManager() {
	}

	/**
	 * Generates index recommendations after index analysis based on WIFA.
	 * 
	 * @param sql
	 * @param wiaResult
	 * @param fullNameIndexMap
	 * @param wiaInfoImpl
	 * @param config
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public static void generate(SQL sql, WIAResult wiaResult,
			HashMap fullNameIndexMap, WorkloadIndexAnalysisInfoImpl wiaInfoImpl,
			WIAConfiguration config) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		// Method identifier paired with CLASS_NAME in the trace entries of generate.
		String METHOD_NAME = "generate";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, null);

		// Full table name to WIATableImpl, so each table is created once no matter how many
		// indexes refer to it; filled with recommendations only in the final assembly loop.
		HashMap tableMap = new HashMap();
		// Full index name to recommendation; the first time a name is seen decides whether a
		// recommendation is created, counted into the DASD total and added to orderedIndexList.
		HashMap indexMap = new HashMap();
		// Recommendations kept in descending order of benefit; this order is later used for the
		// info's recommendation list and each table's list.
		LinkedList orderedIndexList = new LinkedList();
		// Statement ID to statement; since the ID is always 1 here, it holds at most one entry.
		HashMap stmtMap = new HashMap();
		// Key lists kept in ascending key sequence, stored under "creator.name" of the
		// recommendation; the lookup string built in the final loop must match exactly.
		HashMap keysMap = new HashMap();
		// Statement ID to the list of full index names recommended for it, with no duplicates;
		// used to link statements and indexes both ways at the end.
		HashMap idxIDInStmtMap = new HashMap();

		// Becomes true only as the last step of the try block, after every container has been
		// placed on wiaInfoImpl; the catch block only disposes objects while it is still false.
		boolean success = false; // success to get result set

		// determine if it is v8cm or not
		ExplainInfo epInfo = (ExplainInfo) sql
				.getInfo(ExplainInfo.class.getName());
		// Decides in generateDDL whether the NOT PADDED clause is added.
		boolean isV8cm = V8cmUtil.isV8cm(epInfo);

		try {
			// Summed once per distinct recommendation, after negative sizes are clamped to 0, and
			// divided by 1024 at the end to give megabytes.
			double totalIndexSpace = 0; // total DASD usage in k bytes
			// get recommended indexes
			Iterator mapKeyIter = fullNameIndexMap.keySet().iterator();
			String mapKey;
			WIFAIndex wifaIndex;
			while (mapKeyIter.hasNext()) {
				mapKey = (String) mapKeyIter.next();
				wifaIndex = (WIFAIndex) fullNameIndexMap.get(mapKey);

				// An index without a chosen table reference gets no table, recommendation or keys;
				// the second pass skips it the same way after the statement is built.
				if (wifaIndex.getChosenTabRef() == null)
					continue;

				// get index and table information
				String tbCreator = wifaIndex.getTabCreator();
				String tbName = wifaIndex.getTabName();
				String idxCreator = wifaIndex.getIxcreator();
				String idxName = wifaIndex.getIxname();
				String tableID = wifaIndex.getFullTbname();
				// This code is later passed to CandidateIndexType.valueOf; the BASIC_INDEX reason
				// is added only when that lookup yields BASIC_INDEX.
				String indexType = (wifaIndex.isExistingIndex()) ? "E" : "N";
				// Every index gets the same benefit of -1.0, so the descending-benefit insertion
				// below puts each new recommendation in front of the earlier ones.
				double weight = -1.0; // benefit is not available, set to -1.0
				int nLeafs = wifaIndex.getNLeaf();
				int nLevels = wifaIndex.getNLevels();
				int pageSize = wifaIndex.getPgsize();
				// Kept in K bytes here; the recommendation stores it divided by 1024, e.g. 2048 K
				// becomes a size of 2.0.
				int indexSize = wifaIndex.getSize(); // total size including free pages in k
																					// bytes
				double firstKeyCard = wifaIndex.getFirstKeyCard();
				double fullKeyCard = wifaIndex.getFullKeyCard();
				String isFirstKeyCardDerived = (wifaIndex
						.isFirstKeyCardDerived()) ? "Y" : "N";
				String isFullKeyCardDerived = (wifaIndex
						.isFullKeyCardDerived()) ? "Y" : "N";
				String indexID = wifaIndex.getFullIxname();

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"get result set with ")
											.append("TBCREATOR: ")
											.append(tbCreator)
											.append(", TBNAME: ")
											.append(tbName)
											.append(", CREATOR: ")
											.append(idxCreator)
											.append(", NAME: ")
											.append(idxName)
											.append(", TABLE_ID: ")
											.append(tableID)
											.append(", TYPE: ")
											.append(indexType)
											.append(", WEIGHT: ")
											.append(weight)
											.append(", VI_NLEAF: ")
											.append(nLeafs)
											.append(", VI_NLEVELS: ")
											.append(nLevels)
											.append(", VI_PGSIZE: ")
											.append(pageSize)
											.append(", INDEX_SIZE: ")
											.append(indexSize)
											.append(", VI_FIRSTKEYCARDF: ")
											.append(firstKeyCard)
											.append(", VI_FULLKEYCARDF: ")
											.append(fullKeyCard)
											.append(", FSTKEYCARD_DERIVED: ")
											.append(isFirstKeyCardDerived)
											.append(", FULKEYCARD_DERIVED: ")
											.append(isFullKeyCardDerived)
											.toString());

				// build the table
				WIATableImpl table = (WIATableImpl) tableMap.get(wifaIndex
						.getFullTbname());
				// First index seen on this table: create the table with an empty recommendations
				// container and register it under the full table name.
				if (table == null) {
					table = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class
							.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					// it is for index recommendation in table
					table.setIndexRecommendations((WIAIndexRecommendationsImpl) WIAObjectFactory
							.generate(WIAIndexRecommendationsImpl.class.getName()));
					tableMap.put(wifaIndex.getFullTbname(), table);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"generate a table with ID ")
												.append(tableID)
												.append(" and name ")
												.append(table.getName())
												.toString());
				}

				// build index recommendation
				WIAIndexRecommendationImpl recommendIdx = (WIAIndexRecommendationImpl) indexMap
						.get(wifaIndex.getFullIxname());
				// Only the first map entry with this full index name sets the attributes; later
				// entries with the same name reuse the object and only add keys.
				if (recommendIdx == null) {
					recommendIdx = (WIAIndexRecommendationImpl) WIAObjectFactory
							.generate(WIAIndexRecommendationImpl.class
									.getName());
					recommendIdx.setExistingIndex(wifaIndex.isExistingIndex());
					recommendIdx.setUnique(wifaIndex.isUnique());
					recommendIdx.setCreator((idxCreator));
					recommendIdx.setName((idxName));
					recommendIdx.setBenefit(weight);
					recommendIdx.setTable(table);
					recommendIdx.setLeafPages(nLeafs);
					recommendIdx.setLevels(nLevels);
					recommendIdx.setPageSize(pageSize);
					recommendIdx.setFirstKeyCard(firstKeyCard);
					recommendIdx.setFullKeyCard(fullKeyCard);
					/*
					 * for work load based WhatifAnalysis, we use the total index size as the estimated DASD usage
					 */
					if (indexSize < 0)
						indexSize = 0;
					recommendIdx.setSize(indexSize / 1024.0);
					totalIndexSpace += indexSize;// sum up the index space
					// The reasons container is created empty; the second pass may add a reason for
					// new indexes without adding one twice.
					recommendIdx.setReasons(
							(WIAIndexRecommendReasonsImpl) WIAObjectFactory.generate(
									WIAIndexRecommendReasonsImpl.class.getName()));
					CandidateIndexType idxType = CandidateIndexType
							.valueOf(indexType);
					if (idxType == CandidateIndexType.BASIC_INDEX) {
						IAIndexRecommendReason reason = IAIndexRecommendReason.BASIC_INDEX;
						((WIAIndexRecommendReasonsImpl) recommendIdx.getReasons())
								.add(reason);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"add index recommend reason ")
													.append(reason.toString())
													.append(" for recommended index ID ")
													.append(indexID)
													.toString());
					}
					// The empty statements container is filled in the final assembly, when the
					// statement is linked to this index.
					recommendIdx.setRelevantSQLStatements(
							(WIAStatementsImpl) WIAObjectFactory.generate(
									WIAStatementsImpl.class.getName()));
					// cardinalities
					if (isFirstKeyCardDerived.equals("Y"))
						recommendIdx.setFirstKeyCardDerived(true);
					else
						recommendIdx.setFirstKeyCardDerived(false);
					if (isFullKeyCardDerived.equals("Y"))
						recommendIdx.setFullKeyCardDerived(true);
					else
						recommendIdx.setFullKeyCardDerived(false);
					// insert the index to a list by descending order of
					// benefit
					int nIndex = orderedIndexList.size();
					int pos = 0;
					boolean stop = false;
					for (; pos < nIndex && !stop; ++pos)
						if (recommendIdx.getBenefit() >= ((WIAIndexRecommendationImpl) orderedIndexList
								.get(pos)).getBenefit()) {
							stop = true;
						}
					if (stop)
						--pos;
					orderedIndexList.add(pos, recommendIdx);
					indexMap.put(wifaIndex.getFullIxname(), recommendIdx);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"insert an index at position ")
												.append(pos)
												.append(" with ID ")
												.append(indexID)
												.append(" and benefit ")
												.append(recommendIdx.getBenefit())
												.append(" and DDL: ")
												.append(recommendIdx.getDDL())
												.append(" by which total index space is add up to ")
												.append(totalIndexSpace)
												.toString());
				}
				// build keys of the index, usually KEYSEQ is an integer
				// sequence starting from 1
				WIFAIndexKey[] wifaIndexKeys = wifaIndex.getKeys();
				for (int i = 0; i < wifaIndexKeys.length; ++i) {
					String keyName = wifaIndexKeys[i].getColName();
					int keySeq = i + 1;
					// Any ordering other than DESC, including null, is turned into "A" and so into
					// ascending.
					String keyOrder = IAKeyOrder.DESC
							.equals(wifaIndexKeys[i].getOrdering()) ? "D"
							: "A";
					WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(
							WIAKeyImpl.class.getName());
					key.setName(keyName);
					key.setSequence(keySeq);
					ColumnOrder order = ColumnOrder.valueOf(keyOrder);
					if (order == ColumnOrder.ASC)
						key.setOrdering(IAKeyOrder.ASC);
					else
						key.setOrdering(IAKeyOrder.DESC);
					// The list is looked up by the recommendation's creator and name, so several
					// map entries that resolve to the same recommendation all add to one list;
					// String.valueOf turns a null creator into "null" in both this key and the
					// final lookup.
					LinkedList keyList = (LinkedList) keysMap.get(new StringBuilder(
							String.valueOf(recommendIdx.getCreator())).append(".")
							.append(recommendIdx.getName()).toString());
					if (keyList == null)
						keyList = new LinkedList();
					// Inserts before the first key with a larger sequence, so equal sequences keep
					// arrival order. Example: with sequences [1, 3] and a new 2, the body stops at
					// pos 1, the step and decrement leave pos at 1, giving [1, 2, 3]; with
					// increasing sequences the key is simply appended.
					int keyCount = keyList.size();
					int pos = 0;
					boolean stop = false;
					for (; pos < keyCount && !stop; ++pos)
						if (key.getSequence() < ((WIAKeyImpl) keyList
								.get(pos)).getSequence()) {
							stop = true;
						}
					if (stop)
						--pos;
					keyList.add(pos, key);
					// The list is put back on every key, which registers it the first time it was
					// created above.
					keysMap.put(new StringBuilder(
							String.valueOf(recommendIdx.getCreator())).append(".")
							.append(recommendIdx.getName()).toString(),
							keyList);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"add an index key with name ")
										.append(key.getName())
										.append(" and sequence ")
										.append(key.getSequence())
										.append(" at position ").append(pos)
										.toString());
				}
			}

			// get overall performance improvement
			double originalTotalCost = 0;
			double finalTotalCost = 0;
			double originalTotalCPUCost = 0;
			double finalTotalCPUCost = 0;

			// build the recommended indexes for the statements
			mapKeyIter = fullNameIndexMap.keySet().iterator();
			while (mapKeyIter.hasNext()) {
				// get SQL statement information
				mapKey = (String) mapKeyIter.next();
				wifaIndex = (WIFAIndex) fullNameIndexMap.get(mapKey);
				// A fixed ID means every entry maps to the same statement; it is built on the
				// first entry and reused for the rest.
				int stmtID = 1; // The workload id start from 1, and the work
												// load based index analysis we support is 1 statement
												// 1 workload, so statement id =1
				int frequency = 1; // It is based on single query statement
				// Both values are fixed at -1.0, so the statement's accumulated and average times
				// always get the -1.0 marker below.
				double accumulatedCPUCost = -1.0;
				double accumulatedElapsedTime = -1.0;
				// The costs come from wiaResult and are the same for every entry; the totals are
				// added only inside the creation block, so they are counted once.
				double originalCost = wiaResult.getOldOriginalCost();
				double finalEstimatedCost = wiaResult.getStmtCost();
				double originalCPUCost = wiaResult.getOldEstCost1();
				double finalEstimatedCPUCost = wiaResult.getCPUCost();
				String sqlText = sql.getText();
				String tableID = wifaIndex.getFullTbname();
				// With recommendType null, the reason lookup below goes to the branch that sets
				// UNKNOWN.
				int winnerIndexID = -1;
				String recommendType = null;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"get result set with ")
											.append("STMT_ID: ")
											.append(stmtID)
											.append(", FREQUENCY: ")
											.append(frequency)
											.append(", ACT_COST: ")
											.append(accumulatedCPUCost)
											.append(", ELAPSED_TIME: ")
											.append(accumulatedElapsedTime)
											.append(", ORIGINAL_COST: ")
											.append(originalCost)
											.append(", EST_COST_1: ")
											.append(finalEstimatedCost)
											.append(", ORIGINAL_CPU_COST: ")
											.append(originalCPUCost)
											.append(", EST_CPU_COST_1: ")
											.append(finalEstimatedCPUCost)
											.append(", SQL_TEXT: ")
											.append(sqlText)
											.append(", TABLE_ID: ")
											.append(tableID)
											.append(", WINNER_INDEX_ID: ")
											.append(winnerIndexID)
											.append(", TYPE: ")
											.append(recommendType)
											.toString());

				WIAStatementImpl stmt = (WIAStatementImpl) stmtMap
						.get(new Integer(stmtID));
				if (stmt == null) {
					stmt = (WIAStatementImpl) WIAObjectFactory.generate(
							WIAStatementImpl.class.getName());
					stmt.setFrequency(frequency);
					// CPU time
					if (accumulatedCPUCost > 0) {
						stmt.setAccumulatedCPUTime(accumulatedCPUCost);
						stmt.setAverageCPUTime(accumulatedCPUCost / frequency);
					} else {
						stmt.setAccumulatedCPUTime(-1.0);
						stmt.setAverageCPUTime(-1.0);
					}
					// elapse time
					if (accumulatedElapsedTime > 0) {
						stmt.setAccumulatedElapsedTime(accumulatedElapsedTime);
						stmt.setAverageElapsedTime(
								accumulatedElapsedTime / frequency);
					} else {
						stmt.setAccumulatedElapsedTime(-1.0);
						stmt.setAverageElapsedTime(-1.0);
					}
					stmt.setFinalEstimatedCost(finalEstimatedCost);
					stmt.setOriginalEstimatedCost(originalCost);
					stmt.setOriginalCPUCost(originalCPUCost);
					stmt.setFinalCPUCost(finalEstimatedCPUCost);
					stmt.setText(sqlText);
					stmt.setIndexRecommendations(
							(WIAIndexRecommendationsImpl) WIAObjectFactory.generate(
									WIAIndexRecommendationsImpl.class.getName()));
					// The totals are weighted by frequency; with frequency 1 they equal the
					// statement's own costs.
					originalTotalCost += originalCost * frequency;
					finalTotalCost += finalEstimatedCost * frequency;
					originalTotalCPUCost += originalCPUCost * frequency;
					finalTotalCPUCost += finalEstimatedCPUCost * frequency;
					stmtMap.put(new Integer(stmtID), stmt);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"generate a statment with ID ")
												.append(stmtID)
												.append(" and average CPU time: ")
												.append(stmt.getAverageCPUTime())
												.append(", by which total original cost is add up to ")
												.append(originalTotalCost)
												.append(" and total final cost is add up to ")
												.append(finalTotalCost)
												.toString());
				}

				// Placed after the statement is created, so skipping an index never prevents the
				// statement from existing.
				if (wifaIndex.getChosenTabRef() == null)
					continue;// skip the index

				WIAIndexRecommendationImpl recommendIdx = (WIAIndexRecommendationImpl) indexMap
						.get(wifaIndex.getFullIxname());
				// Only new indexes are linked to the statement and given a reason; existing
				// indexes keep only what the first pass gave them.
				if (!wifaIndex.isExistingIndex()) {
					// add the recommended index to the
					// relevant statement as recommendation
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("winner index ID ")
										.append(winnerIndexID)
										.append(" is recommended").toString());
					// add the recommend reason (not grouped yet)
					IAIndexRecommendReason recommendReason = null;
					if ((recommendType != null) && (recommendType.length() != 0)) {
						RecommendIndexType idxRecommendType = RecommendIndexType
								.valueOf(recommendType);
						if (idxRecommendType == RecommendIndexType.LOCAL_FILTERING)
							recommendReason = IAIndexRecommendReason.LOCAL_FILTERING;
						else if (idxRecommendType == RecommendIndexType.JOIN_PROCESSING)
							recommendReason = IAIndexRecommendReason.JOIN_PROCESSING;
						else if (idxRecommendType == RecommendIndexType.SORT_AVOIDANCE)
							recommendReason = IAIndexRecommendReason.SORT_AVOIDANCE;
						else {
							recommendReason = IAIndexRecommendReason.UNKNOWN;
							if (WIATraceLogger.isTraceEnabled()
									|| WIATraceLogger.isLogEnabled())
								WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										new StringBuilder(
												"set recommend reason to unknown since invalid index recommend type found: ")
												.append(recommendType).toString());
						}
					} else {
						recommendReason = IAIndexRecommendReason.UNKNOWN;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"set recommend reason to unknown for null index recommend type");
					}
					WIAIndexRecommendReasonsImpl reasons = (WIAIndexRecommendReasonsImpl) recommendIdx
							.getReasons();
					// Linear check so that a reason is stored at most once per recommendation,
					// even when several entries resolve to the same index.
					boolean found = false;
					IAIndexRecommendReasonIterator reasonItr = reasons
							.iterator();
					while (reasonItr.hasNext() && !found) {
						IAIndexRecommendReason reason = reasonItr.next();
						if (reason == recommendReason)
							found = true;
					}
					if (!found)
						reasons.add(recommendReason);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"add recommend reason ")
										.append(recommendReason.toString())
										.append(" for recommended index ID ")
										.append(winnerIndexID).toString());
					// save the winner index id
					LinkedList idxIDInStmtList = (LinkedList) idxIDInStmtMap
							.get(new Integer(stmtID));
					// The list for this statement is created lazily on the first new index.
					if (idxIDInStmtList == null) {
						idxIDInStmtList = new LinkedList();
						idxIDInStmtMap.put(new Integer(stmtID),
								idxIDInStmtList);
					}
					// The contains check keeps a full index name from being linked twice when it
					// occurs in more than one entry.
					if (!idxIDInStmtList.contains(wifaIndex.getFullIxname())) {// not
																																			// added
																																			// before
																																			// by
																																			// another
																																			// table
																																			// reference
						idxIDInStmtList.add(wifaIndex.getFullIxname());
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"save winner index ID ")
											.append(winnerIndexID)
											.append(" for relevant statement ID ")
											.append(stmtID)
											.append(" temporarily").toString());
					}
				}
			}

			// get performance improvement
			if (originalTotalCost > 0) {
				wiaInfoImpl
						.setPerformanceImprovement(((originalTotalCost - finalTotalCost)
								/ originalTotalCost * 100));
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"set performance improvement to ")
											.append(wiaInfoImpl
													.getPerformanceImprovement())
											.append(" by original total cost ")
											.append(originalTotalCost)
											.append(" and final total cost ")
											.append(finalTotalCost)
											.toString());
			} else {
				wiaInfoImpl.setPerformanceImprovement(0);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger
							.logWarning(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Warning: Cannot get performance improvement for invalid original total cost ")
											.append(originalTotalCost)
											.toString());
			}
			// A higher final cost gives a negative value, e.g. original 200 and final 250 give
			// -25, which is replaced by 0.
			if (wiaInfoImpl.getPerformanceImprovement() < 0) {// check for
																												// negative
																												// values
				wiaInfoImpl.setPerformanceImprovement(0);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"set performance improvement to 0");
			}

			// Same percentage for CPU cost, e.g. original 80 and final 60 give 25; a negative
			// result is stored as computed.
			if (originalTotalCPUCost > 0) {
				wiaInfoImpl.setCPUCostImprovement(((originalTotalCPUCost
						- finalTotalCPUCost) / originalTotalCPUCost) * 100);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"set cpu cost improvement to ")
									.append(wiaInfoImpl
											.getCPUCostImprovement())
									.append(" by original total cpu cost ")
									.append(originalTotalCPUCost)
									.append(" and final total cpu cost ")
									.append(finalTotalCPUCost)
									.toString());
			} else {
				wiaInfoImpl.setCPUCostImprovement(0);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger
							.logWarning(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Warning: Cannot set CPU cost improvement for invalid original total CPU cost ")
											.append(originalTotalCPUCost)
											.toString());
			}

			// get estimated DASD usage
			wiaInfoImpl.setEstimatedDASDUsage(totalIndexSpace / 1024.0);// from
																																	// K
																																	// to
																																	// M
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"set total DASD usage to ")
								.append(wiaInfoImpl.getEstimatedDASDUsage())
								.toString());

			// add statements into workload-based index analysis info
			WIAStatementsImpl stmts = (WIAStatementsImpl) WIAObjectFactory.generate(
					WIAStatementsImpl.class.getName());
			// Links each statement to its recommended indexes and each of those indexes back to
			// the statement; a statement without new indexes is still added to the container.
			Iterator itr = stmtMap.keySet().iterator();
			while (itr.hasNext()) {
				int stmtID = ((Integer) itr.next()).intValue();
				WIAStatementImpl stmtImpl = (WIAStatementImpl) stmtMap
						.get(new Integer(stmtID));
				LinkedList idxIDInStmtList = (LinkedList) idxIDInStmtMap
						.get(new Integer(stmtID));
				if (idxIDInStmtList != null) {
					ListIterator idItr = idxIDInStmtList.listIterator();
					while (idItr.hasNext()) {
						String indexID = (String) idItr.next();
						WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) indexMap
								.get(indexID);
						((WIAIndexRecommendationsImpl) stmtImpl
								.getIndexRecommendations()).add(idx);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"add recommend index ")
													.append(idx.getCreator())
													.append(".")
													.append(idx.getName())
													.append(" with ID ")
													.append(indexID)
													.append(" into statement ID ")
													.append(stmtID)
													.toString());
						((WIAStatementsImpl) idx.getRelevantSQLStatements())
								.add(stmtImpl);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"add relevant statment with ID ")
													.append(stmtID)
													.append(" into recommend index ")
													.append(idx.getCreator())
													.append(".")
													.append(idx.getName())
													.append(" with ID ")
													.append(indexID)
													.toString());
					}
				}
				stmts.add(stmtImpl);
			}
			wiaInfoImpl.setStatements(stmts);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("set ").append(stmts.size())
								.append(" statements in ")
								.append("workload-based index analysis info")
								.toString());

			// add tables into workload-based index analysis info
			WIATablesImpl tables = (WIATablesImpl) WIAObjectFactory.generate(
					WIATablesImpl.class.getName());
			// Tables are added in HashMap iteration order, which is not defined.
			itr = tableMap.values().iterator();
			while (itr.hasNext()) {
				IATable table = (IATable) itr.next();
				tables.add(table);
			}
			wiaInfoImpl.setTables(tables);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("set ").append(tables.size())
								.append(" tables in ")
								.append("workload-based index analysis info")
								.toString());

			// add recommend indexes into workload-based index analysis info
			WIAIndexRecommendationsImpl recommendIdxs = (WIAIndexRecommendationsImpl) WIAObjectFactory
					.generate(WIAIndexRecommendationsImpl.class.getName());
			// Follows the descending-benefit order, so each table's recommendation list and the
			// overall list keep that order.
			int nIndex = orderedIndexList.size();
			for (int i = 0; i < nIndex; ++i) {
				WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) orderedIndexList
						.get(i);
				// add keys into the index
				WIAKeysImpl keys = (WIAKeysImpl) WIAObjectFactory.generate(
						WIAKeysImpl.class.getName());
				LinkedList keyList = (LinkedList) keysMap
						.get(new StringBuilder(String.valueOf(idx.getCreator()))
								.append(".").append(idx.getName()).toString());
				int keyCount = keyList.size();
				for (int j = 0; j < keyCount; ++j) {
					WIAKeyImpl key = (WIAKeyImpl) keyList.get(j);
					keys.add(key);
				}
				// Keys must be attached before generateDDL, which reads the column list from
				// getKeys().
				idx.setKeys(keys);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("add ").append(keys.size())
									.append(" keys into ").append("index ")
									.append(idx.getCreator()).append(".")
									.append(idx.getName())
									.toString());
				// add the index into corresponding table
				WIATableImpl table = (WIATableImpl) idx.getTable();
				// Each recommendation is added to the container that was created when its table
				// was first seen.
				WIAIndexRecommendationsImpl recommendIdxes = (WIAIndexRecommendationsImpl) table
						.getIndexRecommendations();
				recommendIdxes.add(idx);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"add index recommendation ")
											.append(idx.getCreator())
											.append(".")
											.append(idx.getName())
											.append(" with benefit ")
											.append(idx.getBenefit())
											.append(" into table ")
											.append(table.getCreator())
											.append(".")
											.append(table.getName())
											.toString());
				// generate DDL for the index
				generateDDL(idx, config, isV8cm);
				// add the index into total list
				recommendIdxs.add(idx);
			}
			wiaInfoImpl.setIndexRecommendations(recommendIdxs);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"set ")
										.append(recommendIdxs.size())
										.append(" index recommendations in ")
										.append("workload-based index analysis info")
										.toString());

			// set an empty run statistics commands object
			wiaInfoImpl.setRunStatsCommands(
					(WIARunStatsCommands) WIAObjectFactory.generate(
							WIARunStatsCommandsImpl.class.getName()));
			// Set only after every container is on wiaInfoImpl; the cleanup in the catch block
			// does not run once this is true.
			success = true; // success to get result set
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, null);
		} catch (Throwable e) {
			// will drop all the created objects except the container in
			// workload-based index analysis info
			if (!success) {
				// Disposes and drops every statement, then drops the statements container if it
				// was already placed on wiaInfoImpl, so the factory keeps no objects from the
				// failed call.
				if (!stmtMap.isEmpty()) {
					Iterator itr = stmtMap.values().iterator();
					while (itr.hasNext()) {
						WIAStatementImpl stmt = (WIAStatementImpl) itr
								.next();
						stmt.dispose();
						WIAObjectFactory.drop(stmt);
					}
					// drop statements object before dereference it
					if (wiaInfoImpl.getStatements() != null)
						WIAObjectFactory.drop(wiaInfoImpl.getStatements());
					stmtMap.clear();
					stmtMap = null;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"statements dropped");
				}
				// Indexes are handled the same way, and the overall recommendations container on
				// wiaInfoImpl is dropped if it was already set.
				if (!indexMap.isEmpty()) {
					Iterator itr = indexMap.values().iterator();
					while (itr.hasNext()) {
						WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) itr
								.next();
						idx.dispose();
						WIAObjectFactory.drop(idx);
					}
					// drop index recommendations object before dereference it
					if (wiaInfoImpl.getIndexRecommendations() != null)
						WIAObjectFactory
								.drop(wiaInfoImpl.getIndexRecommendations());
					indexMap.clear();
					indexMap = null;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"index recommendations dropped");
				}
				// The ordered list holds only the same recommendations dropped just above, so it
				// is cleared but not dropped item by item.
				if (!orderedIndexList.isEmpty()) {
					orderedIndexList.clear();
					orderedIndexList = null;
				}
				// Tables are disposed and dropped last, along with the tables container if it was
				// already set.
				if (!tableMap.isEmpty()) {
					Iterator itr = tableMap.values().iterator();
					while (itr.hasNext()) {
						WIATableImpl table = (WIATableImpl) itr.next();
						table.dispose();
						WIAObjectFactory.drop(table);
					}
					// drop tables object before dereference it
					if (wiaInfoImpl.getTables() != null)
						WIAObjectFactory.drop(wiaInfoImpl.getTables());
					tableMap.clear();
					tableMap = null;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"tables dropped");
				}
			}
			// The caught throwable is rethrown after cleanup, so callers still see the original
			// failure.
			throw e;
		}
		// will drop all the created objects except the container in
		// workload-based index analysis info
		if (!success) {
			if (!stmtMap.isEmpty()) {
				Iterator itr = stmtMap.values().iterator();
				while (itr.hasNext()) {
					WIAStatementImpl stmt = (WIAStatementImpl) itr
							.next();
					stmt.dispose();
					WIAObjectFactory.drop(stmt);
				}
				// drop statements object before dereference it
				if (wiaInfoImpl.getStatements() != null)
					WIAObjectFactory.drop(wiaInfoImpl.getStatements());
				stmtMap.clear();
				stmtMap = null;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"statements dropped");
			}
			if (!indexMap.isEmpty()) {
				Iterator itr = indexMap.values().iterator();
				while (itr.hasNext()) {
					WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) itr
							.next();
					idx.dispose();
					WIAObjectFactory.drop(idx);
				}
				// drop index recommendations object before dereference it
				if (wiaInfoImpl.getIndexRecommendations() != null)
					WIAObjectFactory
							.drop(wiaInfoImpl.getIndexRecommendations());
				indexMap.clear();
				indexMap = null;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"index recommendations dropped");
			}
			if (!orderedIndexList.isEmpty()) {
				orderedIndexList.clear();
				orderedIndexList = null;
			}
			if (!tableMap.isEmpty()) {
				Iterator itr = tableMap.values().iterator();
				while (itr.hasNext()) {
					WIATableImpl table = (WIATableImpl) itr.next();
					table.dispose();
					WIAObjectFactory.drop(table);
				}
				// drop tables object before dereference it
				if (wiaInfoImpl.getTables() != null)
					WIAObjectFactory.drop(wiaInfoImpl.getTables());
				tableMap.clear();
				tableMap = null;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"tables dropped");
			}
		}
	}

	/**
	 * generate the DDL for the recommended index.
	 * 
	 * @param indexRecommendation
	 * @param config
	 * @param isV8cm
	 * @return
	 */
	private static String generateDDL(
			WIAIndexRecommendationImpl indexRecommendation,
			WIAConfiguration config, boolean isV8cm) {
		// Builds "CREATE INDEX "creator"."name" ON "tablecreator"."table" ( "col" ordering, ...)",
		// optionally followed by NOT PADDED, then FREEPAGE and PCTFREE from config. The DDL is
		// stored on the recommendation and also returned; generate uses only the stored value.
		String METHOD_NAME = "generateDDL(WIAIndexRecommendationImpl,WIAConfiguration, boolean isV8cm)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate DDL for recommended index ")
							.append(indexRecommendation.getCreator()).append(".")
							.append(indexRecommendation.getName()).toString());
		StringBuffer ddl = new StringBuffer();
		ddl.append("CREATE INDEX "); // formatting
		// Each name is wrapped in double quotes as it stands, with no other change.
		ddl.append(new StringBuilder("\"").append(indexRecommendation.getCreator())
				.append("\"").toString()); // add double quotes for the creator
		ddl.append(".");
		ddl.append(new StringBuilder("\"").append(indexRecommendation.getName()).append("\"")
				.toString()); // add double quotes for the index name

		ddl.append(" ON ");
		ddl.append(new StringBuilder("\"")
				.append(indexRecommendation.getTable().getCreator()).append("\"").toString()); // add
																																																				// double
																																																				// quotes
																																																				// for
																																																				// the
																																																				// table
																																																				// creator
		ddl.append(".");
		ddl.append(new StringBuilder("\"").append(indexRecommendation.getTable().getName())
				.append("\"").toString()); // add double quotes for the table
																						// name

		ddl.append(" ( ");
		// Columns are written in the order the key container iterates, which generate filled in
		// ascending sequence.
		IAKeys keys = indexRecommendation.getKeys();
		IAKeyIterator keyItr = keys.iterator();
		while (keyItr.hasNext()) {
			IAKey key = keyItr.next();
			ddl.append(new StringBuilder("\"").append(key.getName()).append("\"").toString()); // add
																																												// double
																																												// quotes
																																												// for
																																												// the
																																												// column
																																												// name
			ddl.append(" ");
			// The ordering's string form is written as is after the column name.
			ddl.append(key.getOrdering().toString());
			// A comma is written only when another key follows, so the list has no trailing
			// separator.
			if (keyItr.hasNext() == true)
				ddl.append(", ");
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("add ").append(keys.size()).append(" keys")
							.toString());

		ddl.append(")");
		// Add NOT PADDED clause for system which is not V8CM.
		if (!isV8cm) {
			ddl.append(" NOT PADDED ");
		}
		// FREEPAGE and PCTFREE are always written, with values taken unchanged from the
		// configuration.
		ddl.append(" FREEPAGE ");
		ddl.append(config.getFreePage());
		ddl.append(" PCTFREE ");
		ddl.append(config.getPCTFree());

		// Stored before the exit trace so the recommendation carries its DDL even though generate
		// ignores the return value.
		indexRecommendation.setDDL(ddl.toString());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns DDL ").append(ddl.toString())
							.append(" for recommended index ").append(indexRecommendation.getCreator())
							.append(".").append(indexRecommendation.getName()).toString());
		return ddl.toString();
	}

}
