/*
 * Turns one analyzed SQL statement and a map of what-if index candidates into statement, table,
 * existing-index and recommended-index records held by the runtime context's info helper. generate
 * first builds and registers the statement. It then reads the existing indexes from the explain
 * info, records which of them the statement's plans accessed, and marks those listed as disabled.
 * Only after that does it walk the candidates, skipping any whose creator and name are already
 * registered unless the candidate modifies an existing index. Each remaining candidate gets keys,
 * size, reasons and create DDL, and the DDL's trailing options depend on whether the explain info
 * reports version 8 with a mode from 1 to 4. Last, reasons held by the context's virtual indexes
 * are copied onto matching recommendations.
 */
package com.ibm.datatools.dsoe.wia.wifa;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.wia.apa.StatementAnalyzer;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractRcommendatation;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.wia.WhatIfResult;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;

public class WIFAIndexRecommendationManager {

	/**
	 * Source name passed to every trace call in this class.
	 */
	private static final String CLASS_NAME = WIFAIndexRecommendationManager.class.getName();

	/**
	 * Generate all the indexes.
	 */
	public static void generate(SQL sql, WhatIfResult wiaResult,
			HashMap<String, WIFAIndex> fullNameIndexMap, RuntimeContext context)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		// The steps below run in a fixed order: statement, then existing indexes, then candidates.
		// The candidate loop looks up existing indexes by name, so they must already be
		// registered.
		String METHOD_NAME = "generate";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, null);
		}

		// build the statement
		WIAStatementImpl stmt = buildStmt(sql, wiaResult);

		// Registered before any index, so addIndexRelatedSQL and the modify path's relevant-query
		// list refer to a statement the helper already holds.
		context.infoHelper.addStatement(stmt);

		// generate existing indexes
		generateExistIndexes(sql, context.getDisabledIndexes(), context);

		// When the statement has no explain info, isV8cm returns false, so the DDL gets NOT
		// PADDED.
		boolean isV8cm = isV8cm((ExplainInfo) sql.getInfo(ExplainInfo.class.getName()));

		// for each virtual(index in the apa result), add to
		// recommended indexes
		for (WIFAIndex wifaIndex : fullNameIndexMap.values()) {

			String vIndexObjType = null;
			String tbCreator = wifaIndex.getTabCreator();
			String tbName = wifaIndex.getTabName();
			String idxCreator = wifaIndex.getIxcreator();
			String idxName = wifaIndex.getIxname();
			String tableID = wifaIndex.getFullTbname();
			// The candidate's existing flag becomes the letter "E" or "N". Below,
			// CandidateIndexType.parse of this letter decides whether the BASIC reason is added.
			String indexType = wifaIndex.isExistingIndex() ? "E" : "N";
			// A candidate without an index type falls back to "2", the same default existing
			// indexes get in generateExistIndexes.
			vIndexObjType = wifaIndex.getIndexType() == null ? "2" : wifaIndex.getIndexType();
			// Stays -1 and only appears in the trace text.
			double weight = -1;
			int nLeafs = wifaIndex.getNLeaf();
			int nLevels = wifaIndex.getNLevels();
			int pageSize = wifaIndex.getPgsize();
			int indexSize = wifaIndex.getSize();
			double firstKeyCard = wifaIndex.getFirstKeyCard();
			double fullKeyCard = wifaIndex.getFullKeyCard();
			String isFirstKeyCardDerived = wifaIndex.isFirstKeyCardDerived() ? "Y" : "N";
			String isFullKeyCardDerived = wifaIndex.isFullKeyCardDerived() ? "Y" : "N";
			String indexID = wifaIndex.getFullIxname();

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(
						CLASS_NAME,
						METHOD_NAME,
						"get result set with TBCREATOR: " + tbCreator + ", TBNAME: " + tbName
								+ ", CREATOR: " + idxCreator + ", NAME: " + idxName + ", TABLE_ID: "
								+ tableID + ", TYPE: " + indexType + ", WEIGHT: " + weight
								+ ", VI_NLEAF: " + nLeafs + ", VI_NLEVELS: " + nLevels
								+ ", VI_PGSIZE: " + pageSize + ", INDEX_SIZE: " + indexSize
								+ ", VI_FIRSTKEYCARDF: " + firstKeyCard + ", VI_FULLKEYCARDF: "
								+ fullKeyCard + ", FSTKEYCARD_DERIVED: " + isFirstKeyCardDerived
								+ ", FULKEYCARD_DERIVED: " + isFullKeyCardDerived);
			}

			// Build the candidate index table, if exists

			WIATable table = context.infoHelper.addTable(tbCreator, tbName);

			// Searches indexes already in the helper by creator and name. These include the
			// existing indexes just added and anything registered by earlier calls that share this
			// helper.
			AbstractIndex ix = context.infoHelper.getIndex(idxCreator, idxName);

			// Not found: a new recommendation is built. Found as an existing index and the
			// candidate modifies it: a replacement is built. Found as an existing index without
			// modify, or found as any other kind of index: the candidate is skipped, so a repeated
			// name is recorded once.
			if (ix != null) {
				if (ix instanceof WIAExistingIndexImpl) {
					// we will add disabledIndex to the context.disableIndexes,
					// no need to handle it here
					if (wifaIndex.isModify()) {
						// deal with modify index
					} else {// existing index without modify
						continue;
					}
				} else {
					continue;
				}
			}

			// generate recommended wiaIndex
			WIARecommendedIndexImpl recommendIdx = (WIARecommendedIndexImpl) WIAObjectFactory
					.generate(WIARecommendedIndexImpl.class.getName());
			recommendIdx.setExistingIndex(wifaIndex.isExistingIndex());
			recommendIdx.setUnique(wifaIndex.isUnique());
			recommendIdx.setCreator(idxCreator);
			recommendIdx.setName(idxName);

			recommendIdx.setTable(table);
			recommendIdx.setLeafPages(nLeafs);
			recommendIdx.setLevels(nLevels);
			recommendIdx.setPageSize(pageSize);
			recommendIdx.setFirstKeyCard(firstKeyCard);
			recommendIdx.setFullKeyCard(fullKeyCard);
			recommendIdx.setRecommend(wifaIndex.isRecommend());

			// A negative size is clamped to zero so the size in MB never goes negative. The
			// division by 1024.0 matches the conversion used for existing indexes, e.g. 2048
			// becomes 2.0.
			if (indexSize < 0) {
				indexSize = 0;
			}

			recommendIdx.setSizeInMB(indexSize / (1024.0));

			// add reasons
			CandidateIndexType idxType = CandidateIndexType.parse(indexType);
			// Only a type parsed as BASIC_INDEX adds the BASIC reason; other types get no reason
			// here. Reasons may still be added from the virtual indexes after the loop.
			if (idxType == CandidateIndexType.BASIC_INDEX) {
				recommendIdx.getReasons().add(WIAIndexRecommendReason.BASIC);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"add index recommend reason "
									+ WIAIndexRecommendReason.BASIC
									+ " for recommended index ID " + indexID);
				}
			}
			recommendIdx.setIndexType(vIndexObjType);
			// The Y/N strings only carry the candidate's booleans through to the trace and back.
			if (isFirstKeyCardDerived.equals("Y")) {
				recommendIdx.setFirstKeyCardDerived(true);
			} else {

				recommendIdx.setFirstKeyCardDerived(false);
			}
			if (isFullKeyCardDerived.equals("Y")) {
				recommendIdx.setFullKeyCardDerived(true);
			} else {

				recommendIdx.setFullKeyCardDerived(false);
			}

			// get all the key columns of this index
			WIFAIndexKey[] wifaIndexKeys = wifaIndex.getKeys();
			// The sequence is the array position plus one, counted across all keys, INCLUDE ones
			// too. For example, ASC, INCLUDE, DESC gives sequences 1, 2, 3, with the second key in
			// the include list and the others in the key list.
			for (int i = 0; i < wifaIndexKeys.length; i++) {
				String keyName = wifaIndexKeys[i].getColName();

				int keySeq = i + 1;
				WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
				key.setName(keyName);
				key.setSequence(keySeq);

				WIAKeyOrder ordering = wifaIndexKeys[i].getOrdering();
				key.setOrdering(ordering);
				if (ordering == WIAKeyOrder.INCLUDE) {
					recommendIdx.getIncludeKeys().add(key);
				} else {
					recommendIdx.getKeys().add(key);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add an index key with name "
							+ key.getName() + " and sequence " + key.getSequence());
				}
			}

			// generate create DDL
			String ddl = IndexDDLUtil.generateCreateDDL(recommendIdx,
					generateAppendixOnDDL(context.config, isV8cm));
			// Built after the keys, uniqueness and type are set, because generateCreateDDL reads
			// them from recommendIdx.
			recommendIdx.setDDL(ddl);
			// The index counts as used in the plan exactly when the candidate carries a chosen
			// table reference.
			if (wifaIndex.getChosenTabRef() == null) {
				recommendIdx.setUsedInPlan(false);
			} else {
				recommendIdx.setUsedInPlan(true);
			}
			// add new candidate into info
			if (wifaIndex.isModify()) {

				// A modify candidate is registered as a replacement for the existing index found
				// by name. If no existing index was found, the set stays empty. The statement is
				// attached directly to the relevant-query list instead of through
				// addIndexRelatedSQL.
				HashSet<WIAExistingIndexImpl> eixReplaceSet = new HashSet<WIAExistingIndexImpl>();
				if (ix instanceof WIAExistingIndexImpl) {
					eixReplaceSet.add((WIAExistingIndexImpl) ix);
				}
				recommendIdx.getRelevantQuery().add(stmt);
				context.infoHelper.addModifyIndex(recommendIdx, eixReplaceSet);
			} else {
				context.infoHelper.addIndex(recommendIdx);
				context.infoHelper.addIndexRelatedSQL(recommendIdx, stmt);
			}
		}
		// add virtualIndexes reason to already recommend index
		for (VirtualIndex vIdx : context.getVirtualIndexes()) {
			// Runs after every candidate has been registered. Reasons are copied only onto indexes
			// that are recommendations, never onto existing ones, and virtual indexes with no
			// reasons are skipped.
			AbstractIndex recIdx = context.infoHelper.getIndex(vIdx.getCreator(), vIdx.getName());
			if (recIdx != null && recIdx instanceof AbstractRcommendatation
					&& vIdx.getReasons() != null && !vIdx.getReasons().isEmpty()) {
				((AbstractRcommendatation) recIdx).getReasons().addAll(vIdx.getReasons());
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, null);
		}
	}

	/**
	 * Builds the options appended to the create DDL. With v8cm false, a free page of 10 and a
	 * PCTFREE of 5 configured, the result is " NOT PADDED  FREEPAGE 10 PCTFREE 5".
	 */
	private static String generateAppendixOnDDL(WIAConfiguration wiaCfg, boolean isV8cm) {
		StringBuffer append = new StringBuffer();

		if (!isV8cm) {
			append.append(" NOT PADDED ");
		}
		append.append(" FREEPAGE ").append(wiaCfg.getFreePage());
		append.append(" PCTFREE ").append(wiaCfg.getPCTFree());

		return append.toString();
	}

	/**
	 * Uses instance ID 1 and frequency 1, so each call describes one execution of one statement.
	 */
	private static WIAStatementImpl buildStmt(SQL sql, WhatIfResult wiaResult) {

		int stmtID = 1;
		int frequency = 1;

		// TODO how to get
		// ACT_COST?
		double accumulatedCPUCost = -1.0;

		// TODO how to get ELAPSED_TIME?
		double accumulatedElapsedTime = -1.0;

		// Original costs come from the what-if result's old values and final costs from its new
		// totals, so the pair shows the before and after estimate.
		double originalCost = wiaResult.getOldOriginalCost();
		double finalEstimatedCost = wiaResult.getTotalCost();

		double originalCPUCost = wiaResult.getOldEstCost1();
		double finalEstimatedCPUCost = wiaResult.getCpuCost();
		String sqlText = sql.getText();

		WIAStatementImpl stmt = (WIAStatementImpl) WIAObjectFactory.generate(WIAStatementImpl.class
				.getName());
		stmt.setFrequency(frequency);
		if (accumulatedCPUCost > 0)
			stmt.setAccumulatedCPUTime(accumulatedCPUCost);
		else
			stmt.setAccumulatedCPUTime(-1);
		if (accumulatedElapsedTime > 0)
			stmt.setAccumulatedElapsedTime(accumulatedElapsedTime);
		else
			stmt.setAccumulatedElapsedTime(-1);

		stmt.setFinalEstimatedCost(finalEstimatedCost);

		stmt.setOriginalEstimatedCost(originalCost);

		stmt.setOriginalCPUCost(originalCPUCost);

		stmt.setFinalCPUCost(finalEstimatedCPUCost);

		stmt.setText(sqlText);

		stmt.setInstanceID(stmtID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(
					CLASS_NAME,
					"buildStmt",
					"get result set with STMT_ID: " + stmtID + ", FREQUENCY: " + frequency
							+ ", ACT_COST: " + accumulatedCPUCost + ", ELAPSED_TIME: "
							+ accumulatedElapsedTime + ", ORIGINAL_COST: " + originalCost
							+ ", EST_COST_1: " + finalEstimatedCost + ", ORIGINAL_CPU_COST: "
							+ originalCPUCost + ", EST_CPU_COST_1: " + finalEstimatedCPUCost
							+ ", SQL_TEXT: " + sqlText);
		}
		return stmt;
	}

	private static void generateExistIndexes(SQL sql, VirtualIndex[] disabledExistIndexes,
			RuntimeContext context) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {

		// Without explain info, nothing is added and the steps at the end of this method are
		// skipped too, so disabled indexes are not marked.
		ExplainInfo exInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (exInfo == null) {
			return;
		}

		// find all tables in explain info
		TableIterator iter = exInfo.getQuery().getTables().iterator();

		while (iter.hasNext()) {
			Table exTable = iter.next();

			// Tables where canCreateIndexIn is false are skipped together with all their indexes.
			if (!ExplainInfoUtilsZOS.canCreateIndexIn(exTable))
				continue;

			// create table if not existing
			WIATable table = context.infoHelper.getTable(exTable.getCreator() + "."
					+ exTable.getName());
			// Reuses the table record keyed by "creator.name" when present, so indexes attach to
			// one shared record.
			if (table == null) {
				table = context.infoHelper.addTable(exTable.getCreator(), exTable.getName());
			}
			IndexIterator idxIter = exTable.getIndexes().iterator();

			while (idxIter.hasNext()) {
				// get existing index info from indexes
				Index index = idxIter.next();
				// Indexes rejected by isValidIndex are never registered. Later name lookups in
				// setOriginalRelatedSql and setDisable then find nothing for them.
				if (!ExplainInfoUtilsZOS.isValidIndex(index))
					continue;

				WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) WIAObjectFactory
						.generate(WIAExistingIndexImpl.class.getName());

				existingIdx.setCreator(index.getCreator());
				existingIdx.setName(index.getName());
				existingIdx.setUnique(index.isUnique());
				// Every existing index starts enabled. setDisable runs after the whole loop, so
				// each disabled name can be found.
				existingIdx.setDisabled(false); // disabled indexes are marked in setDisable
				existingIdx.setIndexType(index.getType() == null ? "2" : index.getType().toString());

				// generate keys, include keys and orders
				int i = 1;
				// The sequence counts every key, include columns too. A key ordered neither
				// ascending nor descending goes to the include list with no ordering set.
				KeyIterator keyIter = index.getKeys().iterator();
				while (keyIter.hasNext()) {
					Key exKey = keyIter.next();
					WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory
							.generate(WIAKeyImpl.class.getName());
					key.setName(exKey.getColumn().getName());
					key.setSequence(i++);

					if (OrderType.ASCENDING.equals(exKey.getOrdering())) {
						key.setOrdering(WIAKeyOrder.ASC);
						existingIdx.getKeys().add(key);
					} else if (OrderType.DESCENDING.equals(exKey.getOrdering())) {
						key.setOrdering(WIAKeyOrder.DESC);
						existingIdx.getKeys().add(key);
					} else {
						existingIdx.getIncludeKeys().add(key);
					}
				}

				// estimate the size instead of collecting statistics
				int sizeInKB = StatementAnalyzer.estimateSize(index, context.config);
				// The estimate is in KB, so 3072 becomes 3.0 MB.
				existingIdx.setSizeInMB(sizeInKB / 1024.0);

				existingIdx.setTable(table);
				existingIdx.setClustering(index.getClustering());
				// The flag is the inverse of the index's exclude-null-keys setting.
				existingIdx.setNullKeysIndexed(!index.isExcludeNullKeys());
				// Added to both the table and the helper, so the candidate loop in generate and
				// the lookups below find it by creator and name.
				table.getExistingIndexes().add(existingIdx);
				context.infoHelper.addIndex(existingIdx);
			}
		}

		// Must follow the loop because it looks up the indexes just registered.
		setOriginalRelatedSql(context.infoHelper, exInfo);

		setDisable(disabledExistIndexes, context.infoHelper);
	}

	private static void setDisable(VirtualIndex[] disabledExistIndexes, WIAInfoHelper infoHelper) {

		// mark the disabled existing indexes
		for (VirtualIndex vIdx : disabledExistIndexes) {

			// The lookup key has the form "creator.name". Names that are missing, or that belong
			// to something other than an existing index, are ignored.
			String ixName = vIdx.getCreator() + "." + vIdx.getName();
			AbstractIndex ix = infoHelper.getIndex(ixName);
			if (ix != null && ix instanceof WIAExistingIndexImpl) {
				WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) ix;
				existingIdx.setDisabled(true);
			}
		}
	}

	/**
	 * Walks every plan of every query block and skips plans that are null or have no table
	 * reference. Each referenced table gets a related-statement count of 1. Each registered
	 * existing index used for index access gets an original related-SQL count of 1.
	 */
	private static void setOriginalRelatedSql(WIAInfoHelper infoHelper, ExplainInfo exInfo) {
		// analyze original sql in explain table to add related sql for existing
		// index
		QueryBlockIterator qbItr = exInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext()) {
			QueryBlock qb = qbItr.next();
			PlanIterator pit = qb.getPlans().iterator();
			while (pit.hasNext()) {
				Plan plan = pit.next();
				if (plan == null) {
					continue;
				}
				TableRef tr = plan.getTableRef();
				if (tr == null) {
					continue;
				}
				Table table = tr.getTable();
				if (table != null) {
					WIATable tb = infoHelper.addTable(table.getCreator(), table.getName());
					infoHelper.addTableRelatedStmt(tb, 1);
				}

				IndexAccess ia = tr.getIndexAccess();
				if (ia != null) {
					String ixName = ia.getIndexCreator() + "." + ia.getIndexName();
					AbstractIndex ix = infoHelper.getIndex(ixName);
					if (ix != null && ix instanceof WIAExistingIndexImpl) {
						WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) ix;
						infoHelper.addExistingIndexOriginalRelatedSQL(existingIdx, 1);
					}

				}

			}
		}
	}

	private static boolean isV8cm(ExplainInfo explainInfo) {
		// determine the version is v8cm or not
		if (explainInfo == null)
			return false;
		boolean isV8cm = false;
		String dbVersion = explainInfo.getDBVersion();

		// Counts as v8cm only for version 8 with a mode from 1 to 4. "DSN08013" gives version 8
		// and mode 3, so true. "DSN08015" gives mode 5, so false.
		if (getDBVersion(dbVersion) == 8 && getDbMode(dbVersion) < 5
				&& getDbMode(dbVersion) > 0) {
			isV8cm = true;
		} else {
			isV8cm = false;
		}
		return isV8cm;
	}

	/**
	 * Scans for the first nonzero digit that decides the version.
	 */
	private static int getDBVersion(String dbVersion) {
		if (dbVersion == null)
			return -1;
		int retValue = -1;
		char[] chars = dbVersion.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// A 9, 8 or 7 is returned as is. A 1 followed by a digit returns both digits as a
			// number, e.g. "DSN10015" gives 10. Digits 2 to 6, and a 1 without a following digit,
			// do not stop the scan. If nothing matches, the result is -1.
			if (Character.isDigit(chars[i]) && chars[i] != '0') {
				if (chars[i] == '9') {
					retValue = 9;
					break;
				} else if (chars[i] == '8') {
					retValue = 8;
					break;
				} else if (chars[i] == '7') {
					retValue = 7;
					break;
				} else if (chars[i] == '1') {
					if (i + 1 < chars.length && Character.isDigit(chars[i + 1])) {
						retValue = Integer.parseInt(new String(new char[] { chars[i], chars[i + 1] }));
						break;
					}
				}
			}
		}
		return retValue;
	}

	private static int getDbMode(String dbVersion) {
		if (dbVersion == null)
			return -1;
		try {
			String version = dbVersion;
			// Only the last character is read, so "DSN08013" gives 3. A last character that is not
			// a digit makes Integer.valueOf throw, and -1 is returned.
			char mode = version.charAt(version.length() - 1);
			int modeInt = Integer.valueOf(String.valueOf(mode));
			return modeInt;
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
