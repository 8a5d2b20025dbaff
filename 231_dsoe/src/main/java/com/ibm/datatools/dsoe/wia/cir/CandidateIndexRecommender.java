/*
 * Turns one analysis session's stored results into index recommendations held by the shared
 * infoHelper, in one of three modes fixed at construction: normal, test candidate indexes (isWTCI)
 * or house cleaning (isHC). Outside house cleaning, index rows are read first and build index and
 * key objects keyed by INDEX_ID in ixIdMap. Statement rows are read next and link each statement
 * to its winner and original index through that map, so this order matters.
 * setModifyAndDiscardIndexes then pairs replacing and replaced indexes, drops or marks candidates
 * no statement uses, and adds drop recommendations. finish decides whether any recommendation is
 * still worth keeping.
 */
package com.ibm.datatools.dsoe.wia.cir;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractRcommendatation;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.common.imp.IndexElimination;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAModifiedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.hc.HCResult;
import com.ibm.datatools.dsoe.wia.hc.HCUtils;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.util.HashHashSet;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.IndexProperties;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CandidateIndexRecommender extends CommonAnalyzer {

	private static final String CLASS_NAME = CandidateIndexRecommender.class.getName();

	/**
	 * Filled only by retriveAllIndexes, one entry per index on its first row, and read by
	 * retriveAllStmts and setModifyAndDiscardIndexes; a modified index later overwrites its
	 * recommended index's entry under the same ID.
	 */
	private HashMap<Integer, AbstractIndex> ixIdMap = new HashMap<Integer, AbstractIndex>(); //indexID -> index
	/**
	 * Holds an entry only for candidate indexes, never for existing ones, so a lookup that finds
	 * nothing is treated like NONE when candidates are pruned.
	 */
	private HashMap<Integer, IndexDiscardedReason> ixDiscardReasonMap = new HashMap<Integer, IndexDiscardedReason>(); //indexID -> discarded reason
	/**
	 * Serves only to detect a repeated STMT_ID, so that each statement's frequency and costs are
	 * set from its first row alone.
	 */
	private HashMap<Integer, WIAStatement> stmtIdMap = new HashMap<Integer, WIAStatement>();// stmtID -> statement

	/**
	 * Keyed by the REP_IDX_ID of existing-index rows, with the INDEX_IDs of the existing indexes
	 * that name it as values; several existing indexes may share one replacing index.
	 */
	private HashHashSet<Integer, Integer> rixReplaceEixMap = new HashHashSet<Integer, Integer>();//replacing RI -> replaced EIs
	/**
	 * Filled only by retriveAllHCIndex; each member becomes a drop recommendation at the end of
	 * setModifyAndDiscardIndexes.
	 */
	private Collection<WIAExistingIndexImpl> dropEixSet ;
	private boolean isWTCI; //is test candidate index
	private boolean isHC ; //is analyzing existing index

	/**
	 * The scenario is compared against two different constants, so at most one of isWTCI and isHC
	 * is true; both stay fixed for the instance's life.
	 */
	public CandidateIndexRecommender(RuntimeContext context) {
		super(context);
		rixReplaceEixMap = new HashHashSet<Integer, Integer>();
		dropEixSet = new HashSet<WIAExistingIndexImpl>();
		isWTCI = (context.config.getUserScenario() == WIAUserScenario.TEST_CANDIDATE_INDEXES);
		isHC = (context.config.getUserScenario() == WIAUserScenario.HOUSE_CLEANING);
	}

	/**
	 * The house-cleaning path needs an HCResult already stored in objCache under "HCResult",
	 * because its policy is read straight away.
	 */
	@Override
	public void analyze() throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAEnablementException {

		if (this.isHC) {
			HCResult result = (HCResult) context.objCache.get("HCResult");
			retriveRcommendationsForHC(result.getHCPolicy());
		} else {
			retriveRcommendations();
			// Constraint changes are applied only in normal mode, after all recommendations have
			// been loaded and pruned.
			if (!isWTCI) {
				new ChangeConstraints().apply(context);
			}
		}
		// Runs in every mode as the last step, so it sees the pruned and consolidated
		// recommendations.
		finish();
	}

	/**
	 * Loads indexes, then statements, then pairs and prunes indexes, optionally consolidates
	 * existing indexes, and finally drops unused tables and totals their costs.
	 */
	private void retriveRcommendations() throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {

		final String METHOD_NAME = "generate";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"Starts to generate index recommedations in session ID ")
									.append(sessionID).toString());
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { sessionID };
		StaticSQLExecutor sqlExec = context.getExecutor("itg");
		ResultSet rs = null;
		// The test-candidate scenario reads indexes with its own query, but both results go
		// through retriveAllIndexes, so both must supply the same columns.
		if (isWTCI)
			rs = sqlExec.executeQuery(73,
					paraTypes, paras);
		else
			rs = sqlExec.executeQuery(38, paraTypes, paras);
		// The finally block closes the result set even when reading a row throws.
		try {
			retriveAllIndexes(rs);
		} finally {
			rs.close();
		}
		// Statements must be read after indexes, because their WINNER_INDEX_ID and
		// ORIGINAL_INDEX_ID values are resolved through ixIdMap.
		rs = sqlExec.executeQuery(40, paraTypes, paras);
		try {
			retriveAllStmts(rs);
		} finally {
			rs.close();
		}

		// Runs only once both result sets are read, since pruning depends on each index's full
		// list of relevant statements.
		setModifyAndDiscardIndexes();
		// Consolidation needs V10 NFM or higher, normal mode and a DISABLE_ELIMINATION setting
		// that is off; the isHC test is always false here because analyze sends house cleaning
		// elsewhere.
		if (context.isV10nfmHigher() && !isWTCI && !isHC && !context.config.is("DISABLE_ELIMINATION")) {
			// consolidate existing indexes
			context.infoHelper.setDatabaseType(DatabaseType.DB2ZOS);
			IndexElimination ie = new IndexElimination(context.infoHelper);
			ie.consolidateExistingIndexes(context.config.getMaxKeyPerIndex());
		}

		//remove the tables which are not recommended
		context.infoHelper.removeUselessTable();
		// Totals are computed after useless tables are removed, so only the remaining tables get a
		// total.
		context.infoHelper.calcTableAccumulatedQueryTotalCost();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"Finish generating index recommendations in session ID ")
									.append(sessionID).toString());
	}

	/**
	 * Test and house-cleaning runs only reset the DDL flag. In normal mode, the early returns on
	 * the lost-index paths skip both setting the creator and the flag reset at the end.
	 */
	private void finish() throws WIAEnablementException {
		if (isHC || isWTCI) {
			//clear the  index DDL flag
			context.infoHelper.getInfo().setIndexDDL(false);
			return;
		} else {
			// When some indexes are disabled, the run fails outright if no valid recommendation
			// remains; otherwise the all-lost check records its result with a different
			// setAllIndexesLost overload than the branch with no disabled indexes.
			if (context.infoHelper.getInfo().getDisableIndexCount() != 0) {
				//check is target recommendation performances better than original, or is it contained in original index list
				if (!isContainValidRecommendation()) {
					//all the target indexes have been removed
					throw new WIAEnablementException(null, new OSCMessage(
							"08100109"));
				} else if (//check is any statement is better than original
				context.infoHelper.checkAllIndexLost(context.config.getPerformanceGainThreshold())) {
					context.infoHelper.setAllIndexesLost(false);
					return;
				}
			} else {
				if (context.infoHelper.checkAllIndexLost(context.config.getPerformanceGainThreshold())) {
					context.infoHelper.setAllIndexesLost();
					return;
				}
			}

			//set the creator for all index DDLs
			if (context.config.isUseTableSchema())
				context.infoHelper.setIndexCreator(null);
			else
				context.infoHelper.setIndexCreator(context.config.getIndexCreator());

		}
		//clear the  index DDL flag
		context.infoHelper.getInfo().setIndexDDL(false);
	}

	/**
	 * Checks in order: a negative performance improvement gives false, zero recommendations gives
	 * true, and recommended and disabled counts that differ give true. Only when the counts match
	 * is some recommended index needed whose column string equals an existing index's. Example: 2
	 * recommended, 2 disabled and no column string match gives false, and finish throws.
	 */
	private boolean isContainValidRecommendation() {
		AbstractWIAInfo info = context.wiaInfo;
		if (info.getPerformanceImprovement() < 0)
			return false;
		if (info.getRecommendationIndexCount() == 0)
			return true;
		if (info.getRecommendedIndexes().size() != info.getDisableIndexCount())
			return true;
		// Column strings are compared exactly, so two indexes match only if generateColNameString
		// yields the same text for both.
		HashSet<String> exisingIxColsSet = new HashSet<String>();
		for (WIAExistingIndex ix : info.getExistingIndexes()) {
			exisingIxColsSet.add(IndexDDLUtil.generateColNameString(ix));
		}
		for (WIARecommendedIndex ix : info.getRecommendedIndexes()) {
			String cols = IndexDDLUtil.generateColNameString(ix);
			if (exisingIxColsSet.contains(cols))
				return true;
		}
		return false;
	}

	/**
	 * Runs four passes in order: build modified indexes, prune candidates no statement uses, fill
	 * in empty reasons, and add drop indexes.
	 */
	private void setModifyAndDiscardIndexes() {
		//find all changed indexes, modifyEixSet
		for (Map.Entry<Integer, HashSet<Integer>> en : rixReplaceEixMap.getEntriesSet()) {
			// An entry whose key is missing from ixIdMap or is not a recommended index is skipped,
			// because a null entry also fails the instanceof test.
			AbstractIndex ix = ixIdMap.get(en.getKey());
			if (!(ix instanceof WIARecommendedIndexImpl))
				continue; //must be RI
			HashSet<WIAExistingIndexImpl> eixReplaceSet = new HashSet<WIAExistingIndexImpl>();//must be EIs
			// Replaced IDs that are unknown or are not existing indexes are left out, so the set
			// may be empty when addModifyIndex is called.
			for (Integer rixid : en.getValue()) {
				AbstractIndex rix = ixIdMap.get(rixid);
				if (rix == null || !(rix instanceof WIAExistingIndexImpl))
					continue;
				eixReplaceSet.add((WIAExistingIndexImpl) rix);
			}
			WIARecommendedIndexImpl rix = (WIARecommendedIndexImpl) ix;
			WIAModifiedIndexImpl mix = context.infoHelper.addModifyIndex(rix, eixReplaceSet);
			// Process info holds the INDEX_ID stored in retriveAllIndexes, so the modified index
			// replaces the recommended one in ixIdMap and the later passes see it.
			Integer rixid = (Integer) rix.getProcessInfo();
			if (mix != null)
				ixIdMap.put(rixid, mix);
		}

		//for all ix, set lost reason
		for (Map.Entry<Integer, AbstractIndex> en : ixIdMap.entrySet()) {
			AbstractIndex ix = en.getValue();
			// Only recommendations with no related statement are checked; existing indexes and
			// used recommendations pass through unchanged.
			if (!(ix instanceof AbstractRcommendatation) || !ix.getRelevantQuery().isEmpty())//only check indexes related to no SQL
				continue;
			AbstractRcommendatation rix = (AbstractRcommendatation) ix;
			// Test-candidate runs keep every recommended index and only mark the unused ones as
			// not used in a plan.
			if (isWTCI) {
				//keep all recommended indexes in test candiate indexes
				rix.setUsedInPlan(false);
			} else if (!rix.getReasons().contains(WIAIndexRecommendReason.BASIC)) {
				// The discard reason is looked up by INDEX_ID. A missing reason, NONE or
				// NOT_SELECT removes the index; any other reason keeps it as lost with that
				// reason. Example: an unused candidate whose LOST_REASON parses to NOT_SELECT is
				// removed.
				IndexDiscardedReason reason = ixDiscardReasonMap.get(en.getKey());
				if (reason == null || reason == IndexDiscardedReason.NONE
						|| reason == IndexDiscardedReason.NOT_SELECT)
					context.infoHelper.removeIndex(rix);
				else
					context.infoHelper.setIndexLost(rix, reason);
			}
		}

		// Covers every recommendation still in ixIdMap, including ones just removed from
		// infoHelper; any left without a reason gets SCREENING.
		for (Map.Entry<Integer, AbstractIndex> en : ixIdMap.entrySet()) {
			AbstractIndex ix = en.getValue();
			if (!(ix instanceof AbstractRcommendatation))
				continue;
			AbstractRcommendatation rix = (AbstractRcommendatation) ix;
			if (rix.getReasons().isEmpty())
				rix.getReasons().add(WIAIndexRecommendReason.SCREENING);
		}
		//add drop index
		for (WIAExistingIndexImpl eix : dropEixSet) {
			context.infoHelper.addDropIndex(null, eix);
		}
	}

	/**
	 * Retrive and handle all the statement information
	 * @param rs
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void retriveAllStmts(ResultSet rs) throws ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "retriveAllStmts";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		//get all returning result
		while (rs.next()) {
			// Rows carry two IDs: STMT_ID prevents setting a statement twice, while WORKLOAD_ID
			// finds the statement object in infoHelper.
			int stmtID = rs.getInt("STMT_ID");
			int frequency = rs.getInt("FREQUENCY");
			double accumulatedCPUCost = rs.getDouble("ACT_COST");//total cost for all exceution
			double accumulatedElapsedTime = rs.getDouble("ELAPSED_TIME");//total cost for all exceution
			double originalCost = rs.getDouble("ORIGINAL_COST");//cost of the original query
			double finalEstimatedCost = rs.getDouble("EST_COST_1");//cost of the query with target candidate indexes
			double originalCPUCost = rs.getDouble("ORIGINAL_CPU_COST");
			double finalEstimatedCPUCost = rs.getDouble("EST_CPU_COST_1");
			// SQL text is not read from the row and is always traced as empty.
			String sqlText = "";
			int tableID = rs.getInt("TABLE_ID");
			int winnerIndexID = rs.getInt("WINNER_INDEX_ID");
			int originalIndexID = rs.getInt("ORIGINAL_INDEX_ID");
			String recommendType = rs.getString("TYPE");
			int instanceID = rs.getInt("WORKLOAD_ID");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder("get result set with STMT_ID: ").append(stmtID)
										.append(", FREQUENCY: ").append(frequency)
										.append(", ACT_COST: ").append(accumulatedCPUCost)
										.append(", ELAPSED_TIME: ").append(accumulatedElapsedTime)
										.append(", ORIGINAL_COST: ").append(originalCost)
										.append(", EST_COST_1: ").append(finalEstimatedCost)
										.append(", ORIGINAL_CPU_COST: ").append(originalCPUCost)
										.append(", EST_CPU_COST_1: ").append(finalEstimatedCPUCost)
										.append(", SQL_TEXT: ").append(sqlText)
										.append(", TABLE_ID: ").append(tableID)
										.append(", WINNER_INDEX_ID: ").append(winnerIndexID)
										.append(", ORIGINAL_INDEX_ID: ").append(originalIndexID)
										.append(", TYPE: ").append(recommendType)
										.append(", WORKLOAD_ID: ").append(instanceID).toString());

			//add the statements if they are really in active workloads
			WIAStatementImpl stmt = (WIAStatementImpl) context.infoHelper.getStatement(instanceID);
			// A row whose WORKLOAD_ID maps to no known statement is skipped entirely.
			if (stmt == null)
				continue;
			// A statement is configured once per STMT_ID. Repeated rows for the same STMT_ID are
			// still processed for winner and original indexes.
			if (stmtIdMap.containsKey(stmtID) == false) {
				// Only the first row of each STMT_ID sets frequency and costs; values on later
				// rows for that ID are ignored.
				setStmt(stmt, frequency, accumulatedCPUCost, accumulatedElapsedTime, originalCost,
						finalEstimatedCost, originalCPUCost, finalEstimatedCPUCost);
				stmtIdMap.put(stmtID, stmt);
			}

			// A winner ID of zero or less means no winner; an ID missing from ixIdMap is also
			// ignored.
			if (winnerIndexID > 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"winner index ID ").append(winnerIndexID).append(" is recommended")
							.toString());
				if (ixIdMap.containsKey(winnerIndexID)) {
					AbstractIndex ix = ixIdMap.get(winnerIndexID);
					// The statement is linked on every row that names this winner, which is what
					// makes the index count as used during pruning.
					context.infoHelper.addIndexRelatedSQL(ix, stmt);

					if (ix instanceof AbstractRcommendatation) {
						//set generate type
						WIAIndexRecommendReason reason = WIAIndexRecommendReason
								.parse(recommendType);
						// The TYPE column becomes a reason only for recommendations; a TYPE that
						// parses to UNKNOWN adds nothing.
						if (reason != WIAIndexRecommendReason.UNKNOWN)
							((AbstractRcommendatation) ix).getReasons().add(reason);
					} else if (ix instanceof WIAExistingIndexImpl) {
						((WIAExistingIndexImpl) ix).setRecommended(true);
					}
				}
			}

			// Only existing indexes are marked as used by the original plan; the statement is
			// added to their original list on each such row.
			if (originalIndexID > 0) {
				AbstractIndex ix = ixIdMap.get(originalIndexID);
				if (ix instanceof WIAExistingIndexImpl) {
					WIAExistingIndexImpl eix = (WIAExistingIndexImpl) ix;
					eix.setOriginalUsed(true);
					eix.getOrignalRelevantStatements().add(stmt);
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * Accumulated CPU and elapsed times that are zero or negative are stored as -1, while
	 * estimated costs are stored as given. Example: CPU 0 is stored as -1, and CPU 12.5 as 12.5.
	 */
	private void setStmt(WIAStatementImpl stmt, int frequency, double accumulatedCPUCost,
			double accumulatedElapsedTime, double originalCost, double finalEstimatedCost,
			double originalCPUCost, double finalEstimatedCPUCost) {
		stmt.setFrequency(frequency);
		stmt.setAccumulatedCPUTime(accumulatedCPUCost > 0 ? accumulatedCPUCost : -1);
		stmt.setAccumulatedElapsedTime(accumulatedElapsedTime > 0 ? accumulatedElapsedTime : -1);
		stmt.setFinalEstimatedCost(finalEstimatedCost);
		stmt.setOriginalEstimatedCost(originalCost);
		stmt.setOriginalCPUCost(originalCPUCost);
		stmt.setFinalCPUCost(finalEstimatedCPUCost);
	}

	/**
	 * Each row describes one key column of one index. The table is registered for every row, the
	 * index is built on the first row seen for its creator and name, and each row adds one key.
	 */
	private void retriveAllIndexes(ResultSet rs) throws SQLException {
		while (rs.next()) {
			String tbCreator = rs.getString("TBCREATOR");
			String tbName = rs.getString("TBNAME");
			String idxCreator = rs.getString("CREATOR");
			String idxName = rs.getString("NAME");
			String indexType = rs.getString("TYPE");
			String vIndexObjtype = rs.getString("VI_INDEXTYPE");
			String existingIndexType  = rs.getString("EXISTING_IX_TYPE");
			int nLeafs = rs.getInt("VI_NLEAF");
			int nLevels = rs.getInt("VI_NLEVELS");
			int pageSize = rs.getInt("VI_PGSIZE");
			int indexSize = rs.getInt("INDEX_SIZE");
			double firstKeyCard = rs.getDouble("VI_FIRSTKEYCARDF");
			double fullKeyCard = rs.getDouble("VI_FULLKEYCARDF");
			boolean clustering = "Y".equals(rs.getString("VI_CLUSTERING"));
			String isFirstKeyCardDerived = rs.getString("FSTKEYCARD_DERIVED");
			String isFullKeyCardDerived = rs.getString("FULKEYCARD_DERIVED");
			String keyName = rs.getString("COL_NAME");
			int indexID = rs.getInt("INDEX_ID");
			boolean nullable = "Y".equals(rs.getString("NULLABLE"));
			int keySeq = rs.getInt("SEQUENCE");
			String keyOrder = rs.getString("ORDER");
			int repRixId = rs.getInt("REP_IDX_ID");
			double iudCost = rs.getDouble("IUD_COST");//IUD cost
			String lostReasonStr = rs.getString("LOST_REASON");
			int colNo = rs.getInt("COL_NO");
			WIAIndexUniqueRule unique = WIAIndexUniqueRule.valueOf(rs
					.getString("VI_UNIQUE_RULE"));
			IndexProperties ip = new IndexProperties(rs.getString("PROPERTIES"));

			WIATable table = context.infoHelper.addTable(tbCreator, tbName);
			// Rows with INDEX_ID of zero or less only register their table, so tables without
			// index rows still exist in infoHelper.
			if (indexID <= 0)
				continue;

			// Indexes are identified by creator and name, so only the first row's INDEX_ID is put
			// in ixIdMap.
			AbstractIndex ix = context.infoHelper.getIndex(idxCreator, idxName);
			if (ix == null) {
				//generate index
				CandidateIndexType idxType = CandidateIndexType.parse(indexType);
				IndexDiscardedReason lostReason = IndexDiscardedReason.parse(lostReasonStr);
				// Clamping to 0 here means setComonIndexProps stores 0.0 MB for these rows rather
				// than its -1.0 value.
				if (indexSize < 0) {
					indexSize = 0;
				}
				// Existing indexes and ignored existing indexes both record their replacing index
				// when REP_IDX_ID is positive; the ignored kind is also disabled.
				if (idxType == CandidateIndexType.EXISTING_INDEX) {
					ix = generateExistingIndex(idxCreator, idxName, existingIndexType, table, iudCost, 
							indexSize, unique, clustering, ip);
					if (repRixId > 0)
						rixReplaceEixMap.put(repRixId, indexID);
					ix.setIndexType(vIndexObjtype);
				} else if (idxType == CandidateIndexType.IGNORED_EXISTING_INDEX) {
					//add existing index & its replacing index
					WIAExistingIndexImpl eix = generateExistingIndex(idxCreator, idxName, existingIndexType, table, iudCost, 
							indexSize, unique, clustering, ip);
					ix = eix;
					eix.setDisabled(true);
					eix.setIndexType(vIndexObjtype);
					if (repRixId > 0)
						rixReplaceEixMap.put(repRixId, indexID);
				} else {
					// Every other type becomes a recommended index; its INDEX_ID is kept as
					// process info so setModifyAndDiscardIndexes can find its ixIdMap entry.
					ix = generateRecommendIndex(idxCreator, idxName, isFirstKeyCardDerived,
							isFullKeyCardDerived, firstKeyCard, fullKeyCard, nLeafs, nLevels,
							pageSize, indexSize, table, idxType, iudCost, unique);
					((AbstractRcommendatation) ix).setProcessInfo(indexID);
					((AbstractRcommendatation) ix).setIndexType(vIndexObjtype);

					//remember the lost reason of the candidate index
					ixDiscardReasonMap.put(indexID, lostReason);
				}
				// Set here again so that every branch ends with the VI_INDEXTYPE value before the
				// index is stored and added.
				ix.setIndexType(vIndexObjtype);
				ixIdMap.put(indexID, ix);
				context.infoHelper.addIndex(ix);
			}

			// Keys are appended in row order; INCLUDE keys go to the include list, all other
			// orderings to the key list.
			WIAKey key = generateKey(keyName, keyOrder, keySeq, colNo, nullable);
			if (key.getOrdering() == WIAKeyOrder.INCLUDE)
				ix.getIncludeKeys().add(key);
			else
				ix.getKeys().add(key);
		}
	}

	/**
	 * The key is created through the object factory and then filled, with its ordering parsed from
	 * the ORDER column.
	 */
	private WIAKey generateKey(String keyName, String order, int keySeq, int colNo, boolean nullable) {
		WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
		key.setName(keyName);
		key.setSequence(keySeq);
		key.setColumnNo(colNo);
		key.setOrdering(WIAKeyOrder.parse(order));
		key.setNullable(nullable);
		return key;
	}

	/**
	 * Only an exact "Y" gives true; null, "y" or any other text gives false.
	 */
	private boolean getBoolean(String val) {
		return "Y".equals(val);
	}

	/**
	 * Size is divided by 1024.0, so 2048 becomes 2.0; the UNIQUE, PRIMARY and CONSTRAINT rules
	 * count as unique and every other rule does not.
	 */
	private void setComonIndexProps(AbstractIndex idx, String idxCreator, String idxName,
			WIATable table, double iudCost, int indexSize, WIAIndexUniqueRule unique) {
		idx.setCreator(idxCreator);
		idx.setName(idxName);
		idx.setTable(table);
		idx.setIUDCost(iudCost);
		if (indexSize < 0)
			idx.setSizeInMB(-1.0);
		else
			idx.setSizeInMB(indexSize / 1024.0);
		boolean isUnique = (unique == WIAIndexUniqueRule.UNIQUE
				|| unique == WIAIndexUniqueRule.PRIMARY || unique == WIAIndexUniqueRule.CONSTRAINT);
		idx.setUnique(isUnique);
	}

	/**
	 * Builds an existing index that starts as not recommended, not original-used and not disabled.
	 * An existing type of "F" in any case, after trimming, marks it as a foreign key index. Each
	 * call runs catalog lookups through the "cat_db2" executor: creation time always, last-used
	 * date only on V9 or higher.
	 */
	private WIAExistingIndexImpl generateExistingIndex(String idxCreator, String idxName, String existingIndexType,
			WIATable table, double iudCost, int indexSize, WIAIndexUniqueRule unique,
			boolean clustering, IndexProperties ip) {
		WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) WIAObjectFactory
				.generate(WIAExistingIndexImpl.class.getName());
		setComonIndexProps(existingIdx, idxCreator, idxName, table, iudCost, indexSize, unique);

		existingIdx.setRecommended(false);
		existingIdx.setOriginalUsed(false);
		existingIdx.setDisabled(false);
		if (existingIndexType.trim().equalsIgnoreCase("F")) {
			existingIdx.setForeignKeyIndex(true);
		} else {
			existingIdx.setForeignKeyIndex(false);
		}
		existingIdx.setClustering(clustering);
		StaticSQLExecutor executor = context.getExecutor("cat_db2");
		if (context.isV9Higher())
			existingIdx.setLastUsed(HCUtils.getIndexLastUsedDate(executor, idxCreator, idxName));
		existingIdx.setCreationTime(HCUtils.getIndexCreattionTime(executor, idxCreator, idxName));
		existingIdx.setNullKeysIndexed(ip.nullKey);
		return existingIdx;
	}

	/**
	 * Copies the statistics and reads the two derived flags as "Y" values; only BASIC_INDEX
	 * candidates get the BASIC reason, which keeps them through pruning.
	 */
	private WIARecommendedIndexImpl generateRecommendIndex(String idxCreator, String idxName,
			String isFirstKeyCardDerived, String isFullKeyCardDerived, double firstKeyCard,
			double fullKeyCard, int nLeafs, int nLevels, int pageSize, int indexSize,
			WIATable table, CandidateIndexType idxType, double iudCost, WIAIndexUniqueRule unique) {

		WIARecommendedIndexImpl recommendIdx = (WIARecommendedIndexImpl) WIAObjectFactory
				.generate(WIARecommendedIndexImpl.class.getName());
		setComonIndexProps(recommendIdx, idxCreator, idxName, table, iudCost, indexSize, unique);

		boolean isFirstKeyCard = getBoolean(isFirstKeyCardDerived);
		boolean isFullKeyCard = getBoolean(isFullKeyCardDerived);
		recommendIdx.setLeafPages(nLeafs);
		recommendIdx.setLevels(nLevels);
		recommendIdx.setPageSize(pageSize);
		recommendIdx.setFirstKeyCard(firstKeyCard);
		recommendIdx.setFullKeyCard(fullKeyCard);
		recommendIdx.setFirstKeyCardDerived(isFirstKeyCard);
		recommendIdx.setFullKeyCardDerived(isFullKeyCard);

		if (idxType == CandidateIndexType.BASIC_INDEX) {
			//basic indexes are marked with the BASIC reason
			WIAIndexRecommendReason reason = WIAIndexRecommendReason.BASIC;
			recommendIdx.getReasons().add(reason);
		}

		return recommendIdx;
	}

	/**
	 * Uses the table cache's current session ID rather than the sessionID field. The policy picks
	 * the index query; any policy other than CPU_COST or TOTAL_COST is logged and returns before
	 * any index is loaded.
	 */
	private void retriveRcommendationsForHC(WIAIndexHCPolicy policy)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "generate(WIAIndexHCPolicy)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
							"Starts to generate index HC recommedations in session ID ")
							.append(sessionID).append(" based on policy ").append(policy.toString())
							.toString());
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { context.tableCache.getCurrentSessionID() };
		StaticSQLExecutor sqlExec = context.getExecutor("hc");
		ResultSet rs;
 
		if (policy == WIAIndexHCPolicy.CPU_COST)
			rs = sqlExec.executeQuery(5, paraTypes, paras);
		else if (policy == WIAIndexHCPolicy.TOTAL_COST)
			rs = sqlExec.executeQuery(2, paraTypes, paras);
		else {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Invalid index recommend policy: ")
								.append(policy.toInteger()).toString());
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"No index recommendation is generated for invalid index recommend policy: ")
										.append(policy.toInteger()).toString());
			return;
		}

		// retriveAllHCIndex does not fill ixIdMap, so in this path statement rows only set
		// statement costs, and pruning acts mainly through the drop set.
		retriveAllHCIndex(policy, rs);
		rs.close();

		//get performance cost impact
		rs = sqlExec.executeQuery(6, paraTypes, paras);
		// Only the first row of the impact query is read, and its value is stored only for
		// workload analysis.
		if (rs.next()) {
			double perf_impact = rs.getDouble("PERF_IMPACT");
			if (context.isWorkload) {
				WorkloadIndexAnalysisInfoForZOSImpl wiaInfo = (WorkloadIndexAnalysisInfoForZOSImpl) context.wiaInfo;
				wiaInfo.setPerformanceCostIncreased(perf_impact);
			}
		}
		rs.close();

		//set relevant statements for the indexes
		sqlExec = context.getExecutor("itg");
		// Statements are read with the same query number and executor name as in normal mode.
		rs = sqlExec.executeQuery(40, paraTypes, paras);
		retriveAllStmts(rs);
		rs.close();

		setModifyAndDiscardIndexes();

		// Unlike normal mode, useless tables are not removed before the totals are computed.
		context.infoHelper.calcTableAccumulatedQueryTotalCost();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish generating index HC recommendations in session ID ")
					.append(context.tableCache.getCurrentSessionID())
					.append(" based on recommend policy ").append(policy.toString()).toString());
	}

	/**
	 * Every index here is an existing index with no IUD cost, a non-foreign-key type and nullable
	 * keys. Its drop flag comes from the column chosen by the policy, which is the TOTAL_COST
	 * column whenever the policy is not CPU_COST.
	 */
	private void retriveAllHCIndex(WIAIndexHCPolicy policy, ResultSet rs) throws SQLException {
		final String METHOD_NAME = "retriveAllHCIndex";
		while (rs.next()) {
			String tbCreator = rs.getString("TBCREATOR");
			String tbName = rs.getString("TBNAME");
			String idxCreator = rs.getString("CREATOR");
			String idxName = rs.getString("NAME");
			int tableID = rs.getInt("TABLE_ID");
			int indexSize = rs.getInt("INDEX_SIZE");
			String recommend;
			if (policy == WIAIndexHCPolicy.CPU_COST)
				recommend = rs.getString("RECOMM_DEL_CPU");
			else
				recommend = rs.getString("RECOMM_DEL_TOTAL");

			String keyName = rs.getString("COL_NAME");
			int indexID = rs.getInt("INDEX_ID");
			int keySeq = rs.getInt("SEQUENCE");
			String keyOrder = rs.getString("ORDER");
			int colNo = rs.getInt("COL_NO");
			String index_Type = rs.getString("INDEX_TYPE");
			WIAIndexUniqueRule unique = WIAIndexUniqueRule.valueOf(rs
					.getString("VI_UNIQUE_RULE"));
			boolean clustering = false;
			IndexProperties ip = new IndexProperties(rs.getString("PROPERTIES"));
			
			clustering = "Y".equals(rs.getString("VI_CLUSTERING"));

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get result set with TBCREATOR: ").append(tbCreator)
								.append(", TBNAME: ").append(tbName).append(", CREATOR: ")
								.append(idxCreator).append(", NAME: ").append(idxName)
								.append(", TABLE_ID: ").append(tableID).append(", COL_NAME: ")
								.append(keyName).append(", INDEX_ID: ").append(indexID)
								.append(", SEQUENCE: ").append(keySeq).append(", ORDER: ")
								.append(keyOrder).toString());

			WIATable table = context.infoHelper.addTable(tbCreator, tbName);
			// Rows with INDEX_ID of zero or less only register their table.
			if (indexID > 0) {
				AbstractIndex ix = context.infoHelper.getIndex(idxCreator, idxName);
				if (ix == null) {
					WIAExistingIndexImpl existingIdx = generateExistingIndex(idxCreator, idxName, "",
							table, 0.0, indexSize, unique, clustering, ip);
					// The drop flag and index type are taken only from the row that first creates
					// the index; later rows for it only add keys.
					if (getBoolean(recommend))
						this.dropEixSet.add(existingIdx);
					ix = existingIdx;
					ix.setIndexType(index_Type);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("generate an existing index ")
										.append(existingIdx.getCreator()).append(".")
										.append(existingIdx.getName()).append(" with ID ")
										.append(indexID).toString());
					context.infoHelper.addIndex(existingIdx);
				}

				WIAKey key = generateKey(keyName, keyOrder, keySeq, colNo, true);
				if (key.getOrdering() == WIAKeyOrder.INCLUDE)
					ix.getIncludeKeys().add(key);
				else
					ix.getKeys().add(key);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("add an index key with name ").append(key.getName())
									.append(" and sequence ").append(key.getSequence())
									.append(" at position ").append(keySeq).toString());

			}
		}
	}
}
