/*
 * Runs a what-if analysis of one SQL statement. It loads the given virtual indexes into the
 * explain schema's virtual index table and marks the given existing indexes as dropped. It then
 * re-explains the statement and fills a WhatIfAnalysisInfoImpl with the before and after costs,
 * the existing indexes from the original plan and one recommended-index entry for each virtual
 * index. analyze drives the whole sequence on a single connection with autocommit off, and every
 * database helper switches CURRENT SCHEMA to the explain table qualifier and switches it back
 * afterwards. On any failure the connection is rolled back and the exception is rethrown, with
 * unexpected Throwables wrapped in DSOEException.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.IASQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.KeyType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.dao.DAOFactory;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Holds only static methods and no instance state; every method except analyze is private, so
 * analyze is the only entry point.
 */
public class WhatIfAnalyzerWorker {
	/**
	 * Passed as the class tag on every trace call in this class.
	 */
	private static final String className = WhatIfAnalyzerWorker.class.getName();

	// the main method of the virtual index recommendation
	public static void analyze(Connection conn, SQL sql, VirtualIndex[] virtualIndexes,
			VirtualIndex[] disabledExistIndexes, Properties parameters,
			WhatIfAnalysisInfoImpl wiaInfo) throws SQLException, DSOEException {
		String methodName = "analyze";
		// The entry trace reads virtualIndexes.length, and prepareVirtualIndexTable iterates the
		// array, so virtualIndexes must not be null.
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(className, methodName,
					"Virtual index counts: " + virtualIndexes.length);
		}

		// This check runs before the try block, so a stop request leaves autocommit untouched and
		// adds nothing to wiaInfo.
		if (isToStop(wiaInfo)) {
			return;
		}

		// Each entry has the form name%creator. saveEnabledVirtualIndexes fills the list and
		// restoreEnabledVirtualIndexes splits it back, so both methods must agree on the
		// separator.
		ArrayList<String> enabledIndexList = new ArrayList<String>();// save the enabled virtual indexes (name%creator)
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// The steps in this block depend on their order. The enabled rows are recorded before the
		// disable step clears them. The lock is taken before any rows are disabled or inserted.
		// beforeEpInfo and explain both read the original ExplainInfo from sql before sql.addInfo
		// replaces it. The recorded rows are re-enabled only after the explain, so the new plan
		// sees only the indexes inserted here.
		try {
			WhatifDAO whatif = DAOFactory.getWhatifDAO(true);
			// The DAO is configured from the caller's parameters. It supplies the explain table
			// schema, inserts the index rows, runs the explain and later restores the special
			// registers.
			whatif.init(conn, new WIACommonConfig(parameters));

			// always need commit option disabled
			conn.setAutoCommit(false);

			// Every helper below switches CURRENT SCHEMA to this qualifier before running its
			// statement.
			String explainTabQualifier = whatif.getExplainTableSchema();

			// save the enabled virtual indexes
			WhatIfAnalyzerWorker.saveEnabledVirtualIndexes(dExecutor, explainTabQualifier,
					enabledIndexList);

			// lock on the virtual index table
			WhatIfAnalyzerWorker.lockVirtualIndexTable(dExecutor, explainTabQualifier);

			// disable all enabled virtual index first
			WhatIfAnalyzerWorker.disableVirtualIndexes(dExecutor, explainTabQualifier);

			// get the explain info for the original statement, to compare with explain info of
			// running statement with recommended indexes
			ExplainInfo beforeEpInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());// accessplan before
																								// running

			// enable once every user selected virtual index and disabled existing index
			HashMap<String, VirtualIndex> fullNameIndexMap = WhatIfAnalyzerWorker
					.prepareVirtualIndexTable(whatif, virtualIndexes, disabledExistIndexes);

			// get final explain info
			ExplainInfo afterEpInfo = WhatIfAnalyzerWorker.explain(whatif, sql); // access plan after
																					// running with recommended
																					// virtual indexes
			sql.addInfo(afterEpInfo);// replace the original one

			// re-enable the saved virtual indexes
			WhatIfAnalyzerWorker.restoreEnabledVirtualIndexes(dExecutor, explainTabQualifier,
					enabledIndexList);

			// clean up all the virtual indexes
			WhatIfAnalyzerWorker.cleanVirtualIndexTable(dExecutor, virtualIndexes,
					disabledExistIndexes, beforeEpInfo, afterEpInfo, explainTabQualifier);

			// restore special registers to original values
			whatif.restoreSepcialResgister();

			// result generation-make the recommendation
			WhatIfAnalyzerWorker.generateRecommendation(sql, fullNameIndexMap, virtualIndexes,
					disabledExistIndexes, wiaInfo, beforeEpInfo, afterEpInfo);
		} catch (DSOEException e) {
			// The catch blocks differ only in what they rethrow. Each one first rolls back
			// everything done since autocommit was turned off, including the disabled and inserted
			// virtual index rows.
			conn.rollback();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			conn.rollback();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (Throwable e) {
			// explain declares Throwable, so anything else that escapes is wrapped in
			// DSOEException to fit this method's throws clause.
			conn.rollback();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw new DSOEException(e);
		} finally {
			// No explicit commit is issued. Under JDBC, turning autocommit back on in this finally
			// block commits the open transaction on success; on failure the rollback above has
			// already discarded it.
			SQLExecutorFactory.releaseSQLExecutor(dExecutor);
			// must set to original value
			conn.setAutoCommit(true);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	// Result generation
	//
	// Using the parse result of the access plan of the statement after running with the
	// recommended indexes,
	// fill the index candidates into the wia info.
	private static void generateRecommendation(SQL sql, HashMap<String, VirtualIndex> fullNameIndexMap,
			VirtualIndex[] indexes, VirtualIndex[] disabledExistIndexes,
			WhatIfAnalysisInfoImpl wiaInfoImpl, ExplainInfo beforeEpInfo, ExplainInfo afterEpInfo) {
		String methodName = "generateRecommendation";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Tables, indexes and the statement added through this helper end up in wiaInfoImpl.
		WIAInfoHelper infoHelper = new WIAInfoHelper(wiaInfoImpl);
		// The statement is built and added first so that addIndexRelatedSQL can link each
		// recommended index to it further down.
		WIAStatementImpl stmt = WhatIfAnalyzerWorker.buildStmt(sql, beforeEpInfo, afterEpInfo);
		infoHelper.addStatement(stmt);

		// Existing indexes from the original plan are registered before the loop, so the getIndex
		// check below finds them and never turns them into recommendations.
		WhatIfAnalyzerWorker.generateExistingIndexes(beforeEpInfo, disabledExistIndexes, infoHelper);

		// for each virtual index, check usage in access plan
		for (VirtualIndex virtualIdx : fullNameIndexMap.values()) {
			boolean usedInPlan = false;

			// A null result means the re-explained plan does not reference this virtual index. In
			// that case its statistics stay as the caller supplied them.
			Index epIndex = WhatIfAnalyzerWorker.indexWasRecommended(virtualIdx, afterEpInfo);

			if (epIndex != null) {
				usedInPlan = true;
				// The plan reports leaf pages as a long, and intValue narrows it; a value above
				// Integer.MAX_VALUE would wrap.
				virtualIdx.setLeafPages(new Long(epIndex.getLeafPages()).intValue()); // leaf pages are reported as long
				virtualIdx.setLevels(epIndex.getLevels());
				virtualIdx.setFirstKeyCard(epIndex.getFirstKeyCard());
				virtualIdx.setFullKeyCard(epIndex.getFullKeyCard());

				// get the table card
				virtualIdx.setTableCard(epIndex.getTable().getCardinality());

				// get the length of the index keys
				int virtIdxLength = 0;
				// Key length is the sum of the key columns' lengths; for example, keys of 4 and 10
				// bytes give 14.
				KeyIterator keyItr = epIndex.getKeys().iterator();
				while (keyItr.hasNext()) {
					Key virtIdxKey = keyItr.next();
					virtIdxLength += virtIdxKey.getColumn().getLength();
				}

				virtualIdx.setLength(virtIdxLength);

				// get the length of include columns
				int includeLength = 0;
				KeyIterator includeKeyItr = epIndex.getIncludeColumns().iterator();
				while (includeKeyItr.hasNext()) {
					Key includeKey = includeKeyItr.next();
					includeLength += includeKey.getColumn().getLength();
				}
				virtualIdx.setIncludeColumnLength(includeLength);

				// get pctfree only when the pctfree returned from explain is between 0 and 99.
				if (epIndex.getPCTFree() >= 0 && epIndex.getPCTFree() <= 99) {
					virtualIdx.setPctfree(epIndex.getPCTFree());
				}
			}

			// These values come from the plan when the index was matched above, and from the
			// caller's virtual index otherwise.
			int nLeafs = virtualIdx.getLeafPages();
			int nLevels = virtualIdx.getLevels();
			double firstKeyCard = virtualIdx.getFirstKeyCard();
			double fullKeyCard = virtualIdx.getFullKeyCard();
			int pctFree = virtualIdx.getPctfree();

			String tbCreator = virtualIdx.getTableCreator();
			String tbName = virtualIdx.getTableName();
			String idxCreator = virtualIdx.getCreator();
			String idxName = virtualIdx.getName();
			String tableID = tbCreator + "." + tbName;

			// indexType, weight and both derived flags are fixed here. The flags stay "N", so the
			// derived-cardinality setters below always receive false.
			String indexType = "N";
			double weight = -1;

			int pageSize = virtualIdx.getPageSize();

			// This estimate may be negative; a negative value is clamped to 0 before it is stored.
			double indexSize = VirtualIndexUtils.calculateIndexSizeInMB(virtualIdx, true);

			String isFirstKeyCardDerived = "N";
			String isFullKeyCardDerived = "N";

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, methodName,
						"get result set with TBCREATOR: " + tbCreator + ", TBNAME: " + tbName
								+ ", CREATOR: " + idxCreator + ", NAME: " + idxName + ", TABLE_ID: "
								+ tableID + ", TYPE: " + indexType + ", WEIGHT: " + weight
								+ ", VI_NLEAF: " + nLeafs + ", VI_NLEVELS: " + nLevels
								+ ", VI_PGSIZE: " + pageSize + ", INDEX_SIZE: " + indexSize
								+ ", VI_FIRSTKEYCARDF: " + firstKeyCard + ", VI_FULLKEYCARDF: "
								+ fullKeyCard + ", FSTKEYCARD_DERIVED: " + isFirstKeyCardDerived
								+ ", FULKEYCARD_DERIVED: " + isFullKeyCardDerived);
			}

			// Creates the table entry or returns the one already registered, and the recommended
			// index is attached to it.
			WIATable table = infoHelper.addTable(tbCreator, tbName);
			AbstractIndex ix = infoHelper.getIndex(idxCreator, idxName);// get index

			// A recommendation is built only when no index with this creator and name is
			// registered yet; otherwise this virtual index adds nothing.
			if (ix == null) {
				WIARecommendedIndexImpl recommendIdx = (WIARecommendedIndexImpl) WIAObjectFactory
						.generate(WIARecommendedIndexImpl.class.getName());
				recommendIdx.setExistingIndex(false);
				recommendIdx.setUnique(virtualIdx.isUnique());
				recommendIdx.setCreator(idxCreator);
				recommendIdx.setName(idxName);
				recommendIdx.setTable(table);
				recommendIdx.setLeafPages(nLeafs);
				recommendIdx.setLevels(nLevels);
				recommendIdx.setPageSize(pageSize);
				recommendIdx.setPctFree(pctFree);
				recommendIdx.setFirstKeyCard(firstKeyCard);
				recommendIdx.setFullKeyCard(fullKeyCard);
				recommendIdx.setFirst2KeyCard(virtualIdx.getFirst2KeyCard());
				recommendIdx.setFirst3KeyCard(virtualIdx.getFirst3KeyCard());
				recommendIdx.setFirst4KeyCard(virtualIdx.getFirst4KeyCard());
				recommendIdx.setMinPctUsed(virtualIdx.getMinPctUsed());
				recommendIdx.setSequentialPages(virtualIdx.getSequentialPages());
				recommendIdx.setDensity(virtualIdx.getDensity());
				recommendIdx.setReverseScans(virtualIdx.getReverseScans());
				recommendIdx.setRecommend(virtualIdx.isRecommend());
				// Reasons are copied only when the virtual index has a non-empty list.
				if (virtualIdx.getReasons() != null && !virtualIdx.getReasons().isEmpty()) {
					recommendIdx.getReasons().addAll(virtualIdx.getReasons());
				}

				// get the estimated index size
				if (indexSize < 0) {
					// The recommended index never reports a negative size, whereas an existing
					// index records -1 in that case.
					indexSize = 0.0d;
				}

				recommendIdx.setSizeInMB(indexSize);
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

				VirtualIndexKey[] virtualIdxKeys = virtualIdx.getKeys();
				for (int i = 0; i < virtualIdxKeys.length; i++) {
					// set its name and order first
					String keyName = virtualIdxKeys[i].getColumnName();
					// sequence starts from 1,not 0
					int keySeq = i + 1;
					// Each key keeps the ordering of its virtual key, and sequences follow array
					// order, so keys [A, B] get sequences 1 and 2.
					WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
					key.setName(keyName);
					key.setSequence(keySeq);
					key.setOrdering(virtualIdxKeys[i].getOrdering());
					recommendIdx.getKeys().add(key);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(className, methodName,
								"add an index key with name " + key.getName() + " and sequence "
										+ key.getSequence());
					}
				}

				// Include keys are numbered on their own, restarting at 1 rather than continuing
				// after the index keys.
				VirtualIndexKey[] virtualIncludeKeys = virtualIdx.getIncludeKeys();
				for (int i = 0; i < virtualIncludeKeys.length; i++) {
					// set its name and order first
					String keyName = virtualIncludeKeys[i].getColumnName();
					// sequence starts from 1,not 0
					int keySeq = i + 1;
					WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
					key.setName(keyName);
					key.setSequence(keySeq);
					key.setOrdering(virtualIncludeKeys[i].getOrdering());
					recommendIdx.getIncludeKeys().add(key);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(className, methodName,
								"add an include key with name " + key.getName() + " and sequence "
										+ key.getSequence());
					}
				}

				// ap holds the options appended to the generated CREATE INDEX text. For example,
				// PCTFREE 10 with reverse scans "Y" gives " PCTFREE 10 ALLOW REVERSE SCANS COLLECT
				// STATISTICS".
				StringBuffer ap = new StringBuffer();

				if (recommendIdx.getPctFree() >= 0 && recommendIdx.getPctFree() <= 99) {
					ap.append(" PCTFREE ");
					ap.append(recommendIdx.getPctFree());
				}
				// Any value other than exactly "Y", including null, produces DISALLOW REVERSE
				// SCANS.
				if (recommendIdx.getReverseScans() != null && recommendIdx.getReverseScans().equals("Y")) {
					ap.append(" ALLOW REVERSE SCANS");
				} else {
					ap.append(" DISALLOW REVERSE SCANS");
				}

				ap.append(" COLLECT STATISTICS");
				String ddl = IndexDDLUtil.generateCreateDDL(recommendIdx, ap.toString());
				recommendIdx.setDDL(ddl);

				infoHelper.addIndex(recommendIdx);

				// Links the new index to the single statement built by buildStmt.
				infoHelper.addIndexRelatedSQL(recommendIdx, stmt);

				// This is true only when the index was matched in the re-explained plan. An
				// unmatched virtual index is still recorded, with usedInPlan set to false.
				recommendIdx.setUsedInPlan(usedInPlan);
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			// The DASD usage is only read for the trace here; nothing in this method sets it.
			WIATraceLogger.traceInfo(className, methodName, "set total DASD usage to "
					+ wiaInfoImpl.getEstimatedDASDUsage());
		}
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}


	/**
	 * Walks every table referenced by the original plan and makes sure each one has a WIATable.
	 * Each of the table's indexes that is not yet registered becomes a WIAExistingIndexImpl with
	 * its keys, size and null-key flag. The method then marks which of them the original plan used
	 * and which of them the caller disabled.
	 */
	private static void generateExistingIndexes(ExplainInfo exInfo,
			VirtualIndex[] disabledExistIndexes, WIAInfoHelper infoHelper) {

		Tables wiatables = exInfo.getExplainStatement().getExplainRefTables();
		TableIterator iter = wiatables.iterator();

		while (iter.hasNext()) {
			Table exTable = iter.next();
			// Tables are looked up by the key "schema.name".
			WIATable table = infoHelper.getTable(exTable.getSchema() + "." + exTable.getName());
			if (table == null) {
				table = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class.getName());
				((WIATableImpl) table).setCreator(exTable.getSchema());
				((WIATableImpl) table).setName(exTable.getName());
				infoHelper.addTable(table);
			}
			IndexIterator idxIter = exTable.getIndexes().iterator();
			while (idxIter.hasNext()) {
				Index index = idxIter.next();
				AbstractIndex ix = infoHelper.getIndex(index.getSchema() + "." + index.getName());
				if (ix == null) {
					WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) WIAObjectFactory
							.generate(WIAExistingIndexImpl.class.getName());
					existingIdx.setCreator(index.getSchema());
					existingIdx.setName(index.getName());
					// The UNIQUE and PRIMARY_KEY rules both count as unique.
					existingIdx.setUnique(index.getUniqueRule() == UniqueRuleType.UNIQUE || index.getUniqueRule() == UniqueRuleType.PRIMARY_KEY);
					existingIdx.setIndexType(index.getType().toString());
					// set the default as false
					existingIdx.setDisabled(false);

					// Keys of any type other than COLUMN or EXPRESSION are skipped by continue
					// before i is incremented, so sequences have no gaps. For example, the key
					// types COLUMN, other, EXPRESSION get sequences 1 and 2.
					int i = 1; // sequence for key columns
					KeyIterator keyIter = index.getKeys().iterator();

					while (keyIter.hasNext()) {
						Key exKey = keyIter.next();

						WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());

						if (exKey.getKeyType() == KeyType.COLUMN) {
							key.setName(exKey.getColumn().getName());
						} else if (exKey.getKeyType() == KeyType.EXPRESSION) {
							// An expression key is named by its expression wrapped in parentheses.
							key.setName("(" + exKey.getKeyExpression() + ")");
						} else {
							continue;
						}

						key.setSequence(i++);
						// ASC, DESC and RANDOM keys go to the key list, and any other ordering
						// makes the column an include key. Include keys still take a number from
						// the same counter, so two ASC keys followed by an include column give the
						// include key sequence 3.
						if (OrderType.ASCENDING.equals(exKey.getOrding())) {
							key.setOrdering(WIAKeyOrder.ASC);
							existingIdx.getKeys().add(key);
						} else if (OrderType.DESCENDING.equals(exKey.getOrding())) {
							key.setOrdering(WIAKeyOrder.DESC);
							existingIdx.getKeys().add(key);
						} else if (OrderType.RANDOM.equals(exKey.getOrding())) {
							key.setOrdering(WIAKeyOrder.RANDOM);
							existingIdx.getKeys().add(key);
						} else {
							existingIdx.getIncludeKeys().add(key);
						}
					}

					existingIdx.setTable(table);
					table.getExistingIndexes().add(existingIdx);
					infoHelper.addIndex(existingIdx);

					// calculate the index size
					int rid = 5; // rid column length is always 5 bytes
					int keyLength = 0; // length of index keys
					int includeLength = 0; // length of include columns

					// This second pass over the keys only computes lengths for the size estimate.
					// Keys with BLANK ordering count as include length, and only COLUMN keys add
					// to the key length; expression keys add nothing.
					KeyIterator keyItr = index.getKeys().iterator();
					while (keyItr.hasNext()) {
						Key key = keyItr.next();

						if (key.getOrding() == OrderType.BLANK) {
							includeLength += key.getColumn().getLength();
							continue;
						}

						if (key.getKeyType() == KeyType.COLUMN) {
							keyLength += key.getColumn().getLength();
						}
					}

					boolean isUnique = (index.getUniqueRule() == UniqueRuleType.UNIQUE || index
							.getUniqueRule() == UniqueRuleType.PRIMARY_KEY);

					// The size is computed from the key and include lengths, the table
					// cardinality, the rid length, the full key cardinality, the uniqueness and
					// the plan's leaf pages.
					double size = VirtualIndexUtils.calculateIndexSizeInMB(keyLength, includeLength,
							exTable.getCardinality(), 10, 0, rid, index.getFullKeyCard(), isUnique,
							index.getLeafPages(), true);
					// A negative estimate is stored as -1, unlike recommended indexes, which are
					// clamped to 0.
					if (size >= 0.0) {
						existingIdx.setSizeInMB(size);
					} else {
						existingIdx.setSizeInMB(-1);
					}
					// The flag is the inverse of the plan's exclude-null-keys setting.
					existingIdx.setNullKeysIndexed(!index.isExcludeNullKeys());
				}
			}

		}

		// Both calls look indexes up in infoHelper, so they must run after the loop has registered
		// them.
		WhatIfAnalyzerWorker.setOriginalRelatedSql(infoHelper, exInfo);
		WhatIfAnalyzerWorker.setDisable(disabledExistIndexes, infoHelper);
	}

	/**
	 * Marks each existing index the original plan used, and each table it referenced, with the
	 * value 1, the same value buildStmt uses as the statement's instance ID.
	 */
	private static void setOriginalRelatedSql(WIAInfoHelper infoHelper, ExplainInfo exInfo){
		IndexIterator ixIt = exInfo.getExplainStatement().getExplainRefIndexes().iterator();
		while(ixIt.hasNext()){
			Index index = ixIt.next();
			String ixName = index.getSchema() + "." + index.getName();
			AbstractIndex ix = infoHelper.getIndex(ixName);
			// Plan indexes that were registered as anything other than existing indexes are
			// skipped.
			if(ix != null && ix instanceof WIAExistingIndexImpl){
				WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) ix;
				infoHelper.addExistingIndexOriginalRelatedSQL(existingIdx, 1);
			}
		}

		TableIterator tbIt = exInfo.getExplainStatement().getExplainRefTables().iterator();
		while(tbIt.hasNext()){
			Table table = tbIt.next();
			// addTable returns the table if it is already registered and creates it otherwise.
			WIATable tb = infoHelper.addTable(table.getSchema(), table.getName());
			infoHelper.addTableRelatedStmt(tb, 1);
		}
	}

	/**
	 * Flags as disabled each registered existing index whose "creator.name" matches an entry.
	 * Entries with no match, and a null array, are ignored.
	 */
	private static void setDisable(VirtualIndex[] disabledExistIndexes, WIAInfoHelper infoHelper){
		if (disabledExistIndexes == null) {
			return;
		}
		for(VirtualIndex vIdx:disabledExistIndexes){
			String ixName = vIdx.getCreator() + "." + vIdx.getName();
			AbstractIndex ix = infoHelper.getIndex(ixName);
			if(ix != null && ix instanceof WIAExistingIndexImpl){
				WIAExistingIndexImpl existingIdx = (WIAExistingIndexImpl) ix;
				existingIdx.setDisabled(true);
			}
		}
	}

	/**
	 * Builds the one statement entry, with frequency 1 and the total and CPU costs of the plans
	 * before and after. Both accumulated values are fixed at -1, so the checks below always store
	 * -1.0.
	 */
	private static WIAStatementImpl buildStmt(SQL sql, ExplainInfo beforeEpInfo, ExplainInfo afterEpInfo) {
		// only support one statement
		int stmtID = 1;
		int frequency = 1;
		double accumulatedCPUCost = -1;
		double accumulatedElapsedTime = -1;
		double originalCost = beforeEpInfo.getExplainStatement().getTotalCost();
		double finalEstimatedCost = afterEpInfo.getExplainStatement().getTotalCost();
		double originalCPUCost = beforeEpInfo.getExplainStatement().getTotalCPUCost();
		double finalEstimatedCPUCost = afterEpInfo.getExplainStatement().getTotalCPUCost();

		String sqlText = sql.getText();

		WIAStatementImpl stmt = (WIAStatementImpl) WIAObjectFactory.generate(WIAStatementImpl.class.getName());
		stmt.setFrequency(frequency);
		if (accumulatedCPUCost > 0) {
			stmt.setAccumulatedCPUTime(accumulatedCPUCost);
		} else {
			stmt.setAccumulatedCPUTime(-1.0);
		}
		if (accumulatedElapsedTime > 0) {
			stmt.setAccumulatedElapsedTime(accumulatedElapsedTime);
		} else {
			stmt.setAccumulatedElapsedTime(-1.0);
		}
		stmt.setFinalEstimatedCost(finalEstimatedCost);
		stmt.setOriginalEstimatedCost(originalCost);
		stmt.setOriginalCPUCost(originalCPUCost);
		stmt.setFinalCPUCost(finalEstimatedCPUCost);
		stmt.setText(sqlText);
		stmt.setInstanceID(stmtID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(className, "buildStmt",
					"get result set with STMT_ID: " + stmtID + ", FREQUENCY: " + frequency
							+ ", ACT_COST: " + accumulatedCPUCost + ", ELAPSED_TIME: "
							+ accumulatedElapsedTime + ", ORIGINAL_COST: " + originalCost
							+ ", EST_COST_1: " + finalEstimatedCost + ", ORIGINAL_CPU_COST: "
							+ originalCPUCost + ", EST_CPU_COST_1: " + finalEstimatedCPUCost
							+ ", SQL_TEXT: " + sqlText);
		}
		return stmt;
	}

	// check whether the virtual index has been used in the plan from the parsed access plan.
	private static Index indexWasRecommended(VirtualIndex virtualIdx, ExplainInfo epInfo) {
		IndexIterator itr = epInfo.getExplainStatement().getExplainRefIndexes().iterator();	
		while(itr.hasNext()){
			Index idx = itr.next();
			
			if (DSOECommonUtil.getProcessedValue(virtualIdx.getName()).equals(idx.getName())) {
				return idx;
			}
		}
		return null;
	}

	// check whether need to stop.
	private static boolean isToStop(WhatIfAnalysisInfoImpl wiaInfo) {
		String methodName = "isToStop";
		if (wiaInfo != null
				&& (wiaInfo.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfo.getStatus()))) {
			if (WIATraceLogger.isTraceEnabled()) {

				WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
			}
			return true;
		}
		return false;
	}

	/**
	 * save all the enabled virtual indexes.
	 * 
	 * @param dExecutor
	 * @param explainTabQualifier
	 * @param indexList
	 *            : store the specific index which is enabled.
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void saveEnabledVirtualIndexes(DynamicSQLExecutor dExecutor,
			String explainTabQualifier, ArrayList<String> indexList)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "saveEnabledVirtualIndexes";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		if (indexList == null) {
			indexList = new ArrayList<String>();
		}

		// The previous schema is restored at the end; a null result means no switch was made and
		// nothing needs restoring.
		String oldSchema = changeSchema(explainTabQualifier, dExecutor);

		dExecutor.setSQLStatement(IASQLs.getSQL(1103));
		ResultSet rs = dExecutor.executeQuery();

		while (rs.next()) {
			String idxName = rs.getString("NAME");
			String idxCreator = rs.getString("CREATOR");
			// For example, NAME "IX1" and CREATOR "U1" are stored as "IX1%U1".
			indexList.add(idxName + "%" + idxCreator);
		}
		if (rs != null) {
			rs.close();
		}

		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * disable all virtual indexes.
	 * 
	 * @param dExecutor
	 * @param explainTabQualifier
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void disableVirtualIndexes(DynamicSQLExecutor dExecutor,
			String explainTabQualifier) throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "disableVirtualIndexes";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		String oldSchema = changeSchema(explainTabQualifier, dExecutor);

		// Runs as an update with no parameters while the explain qualifier is current.
		dExecutor.setSQLStatement(IASQLs.getSQL(1115));
		dExecutor.executeUpdatePreparedStmt(null, null);

		// restore the schema
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * re-enable the saved virtual indexes.
	 * 
	 * @param dExecutor
	 * @param explainTabQualifier
	 * @param indexList
	 *            : entries in the form name%creator.
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void restoreEnabledVirtualIndexes(DynamicSQLExecutor dExecutor,
			String explainTabQualifier, ArrayList<String> indexList)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "restoreEnabledVirtualIndexes";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		String oldSchema = changeSchema(explainTabQualifier, dExecutor);
		dExecutor.setSQLStatement(IASQLs.getSQL(1112));
		ParaType[] types = { ParaType.VARCHAR, ParaType.VARCHAR };
		// An empty list runs no update, even though the statement has been set.
		for (int i = 0; i < indexList.size(); i++) {
			Object[] values = new Object[2];
			String nameCreator = indexList.get(i);
			// The entry is split at the first '%'. "IX1%U1" gives idx 3 and the values "IX1" and
			// "U1", so a name containing '%' would be split inside the name.
			int idx = nameCreator.indexOf("%");
			values[0] = nameCreator.substring(0, idx);
			values[1] = nameCreator.substring(idx + 1, nameCreator.length());
			dExecutor.executeUpdatePreparedStmt(types, values);
		}

		// restore the schema
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * lock on the virtual index table, to avoid other processes running simultaneously.
	 * 
	 * @param dExecutor
	 * @param explainTabQualifier
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void lockVirtualIndexTable(DynamicSQLExecutor dExecutor,
			String explainTabQualifier) throws ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "lockVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		String oldSchema = changeSchema(explainTabQualifier, dExecutor);

		// Runs as an update with no parameters after the schema switch; analyze calls this before
		// disabling or inserting any rows.
		dExecutor.setSQLStatement(IASQLs.getSQL(1102));

		dExecutor.executeUpdatePreparedStmt(null, null);

		// restore the schema
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Insert the virtual indexes to enable and the existing indexes to disable.
	 * 
	 * @param whatif
	 * @param indexes
	 * @param disabledIndexes
	 * @return the enabled virtual indexes by name
	 */
	private static HashMap<String, VirtualIndex> prepareVirtualIndexTable(WhatifDAO whatif,
			VirtualIndex[] indexes, VirtualIndex[] disabledIndexes)
					throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "prepareVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		// The map is keyed by index name only, so two virtual indexes with the same name but
		// different creators leave only the later one in the map.
		HashMap<String, VirtualIndex> fullNameIndexMap = new HashMap<String, VirtualIndex>(10);

		LinkedList<VirtualIndex> list = new LinkedList<VirtualIndex>();
		for (VirtualIndex vi : indexes) {
			// drop=false marks rows to enable and drop=true marks existing indexes to disable;
			// both kinds go to the DAO in a single insertIndexes call.
			vi.setDrop(false);
			list.add(vi);
			fullNameIndexMap.put(vi.getName(), vi);
		}

		if (disabledIndexes != null) {
			for (VirtualIndex vi : disabledIndexes) {
				vi.setDrop(true);
				list.add(vi);
			}

		}
		whatif.insertIndexes(list);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}

		return fullNameIndexMap;
	}

	/**
	 * Clean up the virtual indexes.
	 * 
	 * @param dExecutor
	 * @param indexes
	 * @param disabledIndexes
	 * @param beforeEpInfo
	 * @param afterEpInfo
	 * @param explainTabQualifier
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void cleanVirtualIndexTable(DynamicSQLExecutor dExecutor,
			VirtualIndex[] indexes, VirtualIndex[] disabledIndexes, ExplainInfo beforeEpInfo,
			ExplainInfo afterEpInfo, String explainTabQualifier) throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "cleanVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		// explainTabQualifier, saved and then switch back.
		String oldSchema = changeSchema(explainTabQualifier, dExecutor);

		// A flat list in which each index adds four values in the order of paraTypes: index name,
		// index schema, table name, table schema.
		LinkedList<Object> parasList = new LinkedList<Object>();

		// Rows come from the inserted virtual indexes and from every index referenced by either
		// plan. The same index can therefore appear more than once, and all of them share one
		// batch statement.
		WhatIfAnalyzerWorker.addIndexes(parasList, indexes);
		WhatIfAnalyzerWorker.addIndexes(parasList, beforeEpInfo);
		WhatIfAnalyzerWorker.addIndexes(parasList, afterEpInfo);

		// 4 index paras: index name, index schema, table name, table schema.
		ParaType[] paraTypes = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR };

		// The batch is skipped when no rows were collected.
		if (!parasList.isEmpty()) {
			dExecutor.setSQLStatement(IASQLs.getSQL(1113));
			dExecutor.batchUpdatePreparedStmt(paraTypes, parasList.toArray());
		}

		// The list is cleared so the second batch holds only the disabled existing indexes, which
		// use a different statement.
		parasList.clear();

		WhatIfAnalyzerWorker.addIndexes(parasList, disabledIndexes);

		if (!parasList.isEmpty()) {
			dExecutor.setSQLStatement(IASQLs.getSQL(1116));
			dExecutor.batchUpdatePreparedStmt(paraTypes, parasList.toArray());
		}

		// restore the schema
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	private static void addIndexes(LinkedList<Object> parasList, VirtualIndex[] indexes) {
		if (indexes == null) {
			return;
		}
		for (VirtualIndex index : indexes) {
			String tbCreator = index.getTableCreator();
			String tbName = index.getTableName();
			// Index creator and name go through the same processing that indexWasRecommended
			// applies to the name, while the table names are passed unchanged.
			String idxCreator = DSOECommonUtil.getProcessedValue(index.getCreator());
			String idxName = DSOECommonUtil.getProcessedValue(index.getName());

			parasList.add(idxName);
			parasList.add(idxCreator);
			parasList.add(tbName);
			parasList.add(tbCreator);
		}
	}

	private static void addIndexes(LinkedList<Object> parasList, ExplainInfo epInfo) {
		if (epInfo == null) {
			return;
		}
		IndexIterator itr = epInfo.getExplainStatement().getExplainRefIndexes().iterator();
		while(itr.hasNext()){
			Index index = itr.next();
			
			String tbCreator = index.getTable().getSchema();
			String tbName = index.getTable().getName();
			// A virtual plan index is reported under the SYSTEM schema instead of its own.
			String idxCreator = index.isVirtual() ? "SYSTEM" : index.getSchema();// virtual indexes use SYSTEM as schema
			String idxName = index.getName();

			parasList.add(idxName);
			parasList.add(idxCreator);
			parasList.add(tbName);
			parasList.add(tbCreator);
		}
	}

	/**
	 * Get the access plan after running with recommended indexes
	 * 
	 * @param whatif
	 * @param sql
	 * @return the explain info of the statement
	 * @throws Throwable
	 */
	private static ExplainInfo explain(WhatifDAO whatif, SQL sql) throws Throwable {
		String methodName = "explain";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		/**
		 * If SQL needs to be explained again
		 */
		String sqlText = (String) sql.getAttr("MODIFIEDSQLTEXT");

		// The MODIFIEDSQLTEXT attribute, when present, takes precedence over the statement text.
		if (sqlText == null) { // fall back to the original text
			sqlText = sql.getText();
		}

		// The original explain info must be present on sql, because its schema is passed to the
		// run; analyze calls this before addInfo replaces it.
		ExplainInfo orig = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

		SQL explainSQL = whatif.run(sqlText, orig.getSchema(), null);

		ExplainInfo resultepInfo = (ExplainInfo) whatif.getExplainInfo(explainSQL);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return resultepInfo;
	}

	/**
	 * Change the SQL id
	 * 
	 * @param newSQLID
	 * @param dExecutor
	 * @return the previous SQL id, or null if unchanged
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static String changeSQLID(String newSQLID, DynamicSQLExecutor dExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException {

		// Reads the current SQLID and switches only when it differs. A null return tells callers
		// that no restore is needed.
		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		String oldSQLID = rs.getString(1);
		rs.close();

		if (!newSQLID.equals(oldSQLID)) {
			// Single quotes are doubled inside the literal, so O'B becomes 'O''B'.
			dExecutor.setSQLStatement("SET CURRENT SQLID = '" + newSQLID.replace("'", "''") + "'");
			dExecutor.executeUpdate();
		} else {
			oldSQLID = null;
		}
		return oldSQLID;
	}

	/**
	 * Change the schema
	 * 
	 * @param newSchema
	 * @param dExecutor
	 * @return the previous schema, or null if unchanged
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static String changeSchema(String newSchema, DynamicSQLExecutor dExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "changeSchema";

		try {
			dExecutor.setSQLStatement("select CURRENT SCHEMA from SYSIBM.SYSDUMMY1");
			ResultSet rs = dExecutor.executeQuery();
			rs.next();

			// The current schema is trimmed before the comparison, so trailing padding does not
			// force a needless switch. newSchema must not be null.
			String oldSchema = rs.getString(1).trim();
			rs.close();

			if (!newSchema.equals(oldSchema)) {
				dExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + newSchema.replace("'", "''") + "'");
				dExecutor.executeUpdate();
			} else {
				oldSchema = null;
			}

			return oldSchema;
		} catch (OSCSQLException e) {
			// An error with SQL code -4700 is treated as having no CURRENT SCHEMA, and the method
			// switches the SQLID instead. The old SQLID it returns is later passed back here,
			// which fails the same way and restores it through changeSQLID.
			if ("-4700".equals(e.getSqlCode())) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName, "no CURRENT SCHEMA.");
				}

				return changeSQLID(newSchema, dExecutor);
			} else {
				throw e;
			}
		}
	}
}
