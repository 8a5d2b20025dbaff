/*
 * Builds "local filtering" candidate indexes for each table reference of a statement from its
 * local predicates. Equal-predicate columns come first, then the one IN column with the smallest
 * filter factor, then the one range column with the smallest filter factor. generate asks
 * genLocalFilterIndexKeys for the key list and the IN and range positions, and drops trailing keys
 * while needTrim says so. It then stores the index, its per-reference data and the key list in the
 * shared data pool. When an IN column survives in a key of two or more columns, a second candidate
 * without that column is also built. isLEColumnsExistingIndexPrefix suppresses a candidate whose
 * equal columns already lead an existing or basic index.
 */
package com.ibm.datatools.dsoe.ia.zos.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnRefType;
import com.ibm.datatools.dsoe.ia.zos.db.RecommendIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateType;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

class LocalFilteringIndexGenerator extends AbstractIndexGenerator {
	LocalFilteringIndexGenerator(Connection conn, WIAConfiguration config, WIADataPool dataPool) {
		super(conn, config, dataPool);

		// Overrides the class name inherited from the superclass so every trace entry from this
		// generator names this class.
		CLASS_NAME = LocalFilteringIndexGenerator.class.getName();
	}

	/**
	 * Generates local filtering candidate indexes for input statement ID
	 * 
	 * @param stmtID
	 * @throws StaticSQLExecutorException 
	 * @throws WIAInconsistentDataException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws SQLException 
	 */
	@Override
	void generate(int stmtID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAInconsistentDataException {
		final String METHOD_NAME = "generate(int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate local filtering candidate indexes for statement ID " + stmtID);

		// Only references with a positive table ID get a candidate; other references are skipped
		// without any trace.
		WIATableRefData[] tabRefs = dataPool.getTableRefs(stmtID);
		for (int i = 0; i < tabRefs.length; i++) {
			if (tabRefs[i].getTableID() > 0) {
				// generate local filtering key column list
				LinkedList keyColList = new LinkedList();
				// keyColList is filled in place, and idxProps holds 1-based key positions: [0] for
				// the IN column and [1] for the range column, each -1 when absent.
				int[] idxProps = genLocalFilterIndexKeys(tabRefs[i], keyColList);

				// generate local filtering index based on local key column list
				if (keyColList.isEmpty() == false) {
					boolean trim = false;
					// Keys are removed from the tail, so the equal columns at the front survive
					// longest, and a trailing range column is dropped first. The loop may empty
					// the list, which is handled just below.
					while (needTrim(keyColList)) {
						WIAColumnData keyCol = (WIAColumnData) keyColList.removeLast();
						trim = true;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"remove the last key column no." + keyCol.getColumnNo()
											+ " to meet index size constraint");
					}

					// generate new local index based on local key column list
					if (keyColList.isEmpty()) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"no index is generated for empty key column list");
					} else {
						// Every key is ascending, so the order string is the ASC value repeated
						// once per key, aligned position by position with keyColList.
						String keyColOrder = "";
						int keySize = keyColList.size();
						for (int j = 0; j < keySize; j++)
							keyColOrder += ColumnOrder.ASC.toString();

						// A null result means no index is stored for this reference, but the
						// variant without the IN column below is still attempted.
						WIAIndexData localIdx = generateIndexAndKeyData(keyColList, tabRefs[i], trim,
								keyColOrder);

						int inColLoc = -1;
						int rangeColLoc = -1;
						int nEqualCol = 0;
						// The IN position is kept only if it still falls within the possibly
						// trimmed key. For example, IN at position 3 with keySize 2 after trimming
						// leaves inColLoc at -1.
						if (idxProps[0] > 0 && idxProps[0] <= keySize)
							inColLoc = idxProps[0];
						// After any trim, the range position is not trusted and stays -1, because
						// the range column is last and may have been the one removed.
						if (!trim)
							rangeColLoc = idxProps[1];
						// The range column, when present and untrimmed, is the last key, so it is
						// excluded from the equal count. The IN column is counted as an equal
						// column. Example: keys [c3 equal, c5 IN, c7 range] give inColLoc 2,
						// rangeColLoc 3 and nEqualCol 2.
						if (trim || idxProps[1] < 0)
							nEqualCol = keySize;
						else
							nEqualCol = keySize - 1;

						// add new local filtering index to data pool
						if (localIdx != null) {
							WIATabRefIndexData tabRefIdx = generateTabRefIdxData(tabRefs[i],
									localIdx, null);
							tabRefIdx.setNumberOfLocalEqualCols(nEqualCol);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"set number of local equal columns: "
												+ tabRefIdx.getNumberOfLocalEqualCols());
							tabRefIdx.setInColLoc(inColLoc);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"set location of IN column: " + tabRefIdx.getInColLoc());
							tabRefIdx.setRangeColLoc(rangeColLoc);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"set location of range column: "
												+ tabRefIdx.getRangeColLoc());
							// A local filtering index carries no join, screening or sort-avoidance
							// columns, so these counts are set to zero explicitly.
							tabRefIdx.setNumberOfJoinCols(0);
							tabRefIdx.setNumberOfScreeningCols(0);
							tabRefIdx.setNumberOfSortAvoidCols(0);
							tabRefIdx.setRecommendIndexType(RecommendIndexType.LOCAL_FILTERING);
							localIdx.addTabRefIdxData(tabRefIdx);
							// The key list is registered under the query block and table reference
							// numbers. It is the same list object that is used for the variant
							// below, which reads it but does not change it.
							dataPool.addLocalFilteringTabRefIdx(tabRefIdx);
							dataPool.addLocalFilteringKeyColList(tabRefs[i].getQBlockNo(),
									tabRefs[i].getTabRefNo(), keyColList);
							dataPool.addCandidateIndex(localIdx);
						}

						// A one-column key whose only column is the IN column would leave nothing
						// once that column is removed, so the variant needs at least two keys.
						if (inColLoc > 0 && keyColList.size() > 1) {
							WIAIndexData localIdxNoIn = genLocalFilteringIndexWithoutInCol(
									tabRefs[i], keyColList, keyColOrder, trim, inColLoc);
							// add local filtering candidate index into data pool
							if (localIdxNoIn != null) {
								WIATabRefIndexData tabRefIdxNoIn = generateTabRefIdxData(
										tabRefs[i], localIdxNoIn, null);
								// The range column always follows the IN column, since it is
								// appended after the IN column is placed, so removing the IN
								// column shifts it one place left. In the example above, 3 becomes
								// 2.
								if (rangeColLoc > 0)
									tabRefIdxNoIn.setRangeColLoc(rangeColLoc - 1);
								else
									tabRefIdxNoIn.setRangeColLoc(-1);
								// The removed IN column was counted among the equal columns, so
								// the count drops by one. In the example, 2 becomes 1.
								tabRefIdxNoIn.setNumberOfLocalEqualCols(nEqualCol - 1);
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											"set " + tabRefIdxNoIn.getNumberOfLocalEqualCols()
													+ "local equal columns and "
													+ " range column location "
													+ tabRefIdxNoIn.getRangeColLoc());
								// The variant has no IN column at all, so the IN location is reset
								// rather than copied.
								tabRefIdxNoIn.setInColLoc(-1);
								tabRefIdxNoIn.setNumberOfJoinCols(0);
								tabRefIdxNoIn.setNumberOfSortAvoidCols(0);
								tabRefIdxNoIn.setNumberOfScreeningCols(0);
								tabRefIdxNoIn
										.setRecommendIndexType(RecommendIndexType.LOCAL_FILTERING);
								localIdxNoIn.addTabRefIdxData(tabRefIdxNoIn);
								dataPool.addCandidateIndex(localIdxNoIn);
							}
						}
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating local filtering candidate indexes for " + tabRefs.length
							+ " table references in statement ID " + stmtID);
	}

	/**
	 * Generates column sequence for local filtering index based on DB2 basic index design strategies
	 * 
	 * @param tableRef
	 *            a table reference in query block
	 * @param keyColList
	 *            receives the generated key columns
	 * @return index properties: [0] location of IN column, [1] location of range column (-1 if none)
	 * @throws WIAInconsistentDataException 
	 * @throws StaticSQLExecutorException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws SQLException 
	 */
	private int[] genLocalFilterIndexKeys(WIATableRefData tableRef, LinkedList keyColList)
			throws WIAInconsistentDataException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "genLocalFilterColSequence(WIATableRefData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate the key column list for table reference no."
									+ tableRef.getTabRefNo() + " in query block no."
									+ tableRef.getQBlockNo());

		// Holds column weights in step with keyColList; addKeyColumn and reorderByBasicIndexes
		// maintain and consume it together.
		LinkedList colWeightList = new LinkedList();
		if (keyColList == null)
			keyColList = new LinkedList();
		WIAColumnData inCol = null;
		WIAColumnData rangeCol = null;
		double minInFF = -1;
		double minRangeFF = -1;
		boolean needReorg = false;
		// store the location of in col and range col
		// array[0]: location of in column; array[1]: location of range column
		int[] idxProps = new int[2];
		// Both positions start at -1, so a return before any column is placed reports "no IN
		// column, no range column".
		idxProps [0] = -1; 
		idxProps [1] = -1;
		// find IN column with smallest combined filter factor and range column with smallest
		// combined filter factor
		WIAColumnRefData[] colRefs = tableRef.getColRefDatas();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + colRefs.length
					+ " column references");

		// Only predicate references are examined. Equal columns go straight into the key list,
		// while IN and range candidates are just remembered. Any other predicate type is ignored.
		for (int i = 0; i < colRefs.length; i++) {
			if (colRefs[i].getType() == ColumnRefType.PREDICATE
					|| colRefs[i].getType() == ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ) {
				WIAPredicateData pred = colRefs[i].getPredicateData();
				if (pred == null) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Internal Error: Cannot get predicate for column reference with type "
												+ colRefs[i].getType().toString());

					// A predicate-type reference without predicate data, or without column data
					// just below, is treated as inconsistent input and stops generation for the
					// whole statement.
					throw new WIAInconsistentDataException(null);
				}

				WIAColumnData col = colRefs[i].getColumnData();
				if (col == null) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Internal Error: Cannot get column for column reference in predicate with ID "
												+ colRefs[i].getPredicateID());

					throw new WIAInconsistentDataException(null);
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column no."
							+ col.getColumnNo() + " of column reference in predicate with ID "
							+ pred.getID());

				// needReorg takes the value from the most recent addKeyColumn call, including the
				// later call that adds the IN column.
				if (pred.getType() == WIAPredicateType.LOCAL_EQUAL) {
					// judge whether column is already in list
					needReorg = addKeyColumn(col, keyColList, colWeightList, pred.getType());
				} else if (
						pred.getType() == WIAPredicateType.LOCAL_IN || 
						pred.getType() == WIAPredicateType.LOCAL_IN_NONCORR_SUBQ) {
					// The comparison is strict, so among IN predicates with equal filter factors
					// the first one seen is kept. Range predicates are chosen the same way below.
					if (inCol == null) {
						inCol = col;
						minInFF = pred.getFilterFactor();
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column no."
									+ col.getColumnNo() + " in the first local IN predicate ID "
									+ pred.getID() + " with filter factor " + minInFF);
					} else {
						if (pred.getFilterFactor() < minInFF) {
							inCol = col;
							minInFF = pred.getFilterFactor();
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column no."
										+ col.getColumnNo() + " in local IN predicate ID "
										+ pred.getID() + " with smaller filter factor " + minInFF);
						}
					}
				} else if (pred.getType() == WIAPredicateType.LOCAL_RANGE) {
					if (rangeCol == null) {
						rangeCol = col;
						minRangeFF = pred.getFilterFactor();
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column no."
									+ col.getColumnNo() + " in the first local range predicate ID "
									+ pred.getID() + " with filter factor " + minRangeFF);
					} else {
						if (pred.getFilterFactor() < minRangeFF) {
							rangeCol = col;
							minRangeFF = pred.getFilterFactor();
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column no."
										+ col.getColumnNo() + " in local range predicate ID "
										+ pred.getID() + " with smaller filter factor "
										+ minRangeFF);
						}
					}
				}
			}
		}
		
		// At this point the list holds only equal columns. If they already lead an existing or
		// basic index, the list is emptied and -1/-1 is returned, which makes generate skip this
		// reference.
		if(!keyColList.isEmpty()){
			if(isLEColumnsExistingIndexPrefix(tableRef.getTableData(), keyColList)){
				keyColList.clear();
				return idxProps;
			}
		}
		

		// add IN column into key column list
		if (inCol != null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "adding IN column no."
						+ inCol.getColumnNo() + " into key list ...");
			// Comparing sizes before and after shows whether addKeyColumn really added the IN
			// column. If it did not, the IN column is forgotten so that no position is reported
			// for it.
			int beforeSize = keyColList.size();
			needReorg = addKeyColumn(inCol, keyColList, colWeightList, WIAPredicateType.LOCAL_IN);
			int afterSize = keyColList.size();
			if (afterSize == beforeSize) {
				inCol = null;
				idxProps[0] = -1; // no IN column
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"IN column is not added into key column list");
			}
		}

		// reorder key column list if necessary
		if (!keyColList.isEmpty() && needReorg) {
			// The table is needed only for reordering, so a missing table is an error only when
			// reordering is requested.
			WIATableData table = tableRef.getTableData();
			if (table == null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Internal Error: Cannot get table for table reference with ID "
											+ tableRef.getID());

				throw new WIAInconsistentDataException(null);
			}
			// Reordering can move the IN column, which is why its position is located only
			// afterwards.
			reorderByBasicIndexes(table, keyColList, colWeightList);
		}

		// if IN column is in key column list, should get its position in the list
		if (inCol != null) {
			// get IN column location
			ListIterator keyItr = keyColList.listIterator();
			// The counter is incremented after each examined element, including the match, and the
			// loop stops on the match, so the result is 1-based. Example: in [c3, c5, c7],
			// searching for c5 gives 1 after c3 and then 2.
			idxProps[0] = 0;
			boolean found = false;
			while (keyItr.hasNext() && !found) {
				WIAColumnData col = (WIAColumnData) keyItr.next();
				if (col.getColumnNo() == inCol.getColumnNo()) {
					found = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"IN column is found at position " + (idxProps[0] + 1)
										+ " in key column list");
				}
				idxProps[0]++;
			}
		}

		// add range column into key column list
		if (rangeCol != null) {
			// Every key placed so far counts as an equal-type key, so a range sequence within this
			// count means the range column is already among them.
			int nEqual = keyColList.size();
			int rangeColSeq = concatKeyColumn(keyColList, rangeCol);
			if (rangeColSeq <= nEqual) {
				idxProps[1] = -1;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "range column no."
							+ rangeCol.getColumnNo() + " is found in equal columns");
			} else {
				// A newly appended range column is the last key, so its 1-based position equals
				// the new list size.
				idxProps[1] = keyColList.size();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "range column no."
							+ rangeCol.getColumnNo() + " is added into key column list");
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + keyColList.size()
					+ " keys in local filtering index for table reference no."
					+ tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());

		return idxProps;
	}

	/**
	 * Generates local filtering candidate index based on local equal and range column list without
	 * IN column
	 * 
	 * @param tabRefData
	 *            table reference
	 * @param localKeyColList
	 *            local filtering index key column list
	 * @param localKeyColOrder
	 *            key column order
	 * @param trim
	 *            true if key column list had been trimmed
	 * @param inColLoc
	 *            IN column location
	 * @return local filtering candidate index without IN column WIAIndexData
	 * @throws WIAInconsistentDataException 
	 */
	private WIAIndexData genLocalFilteringIndexWithoutInCol(WIATableRefData tabRefData,
			LinkedList localKeyColList, String localKeyColOrder, boolean trim, int inColLoc) throws WIAInconsistentDataException {
		final String METHOD_NAME = "genLocalFilteringIndexWithoutInCol(WIATableRefData,LinkedList,String,boolean,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate a local filtering index without IN column for table reference no."
							+ tabRefData.getTabRefNo() + " in query block no."
							+ tabRefData.getQBlockNo() + " based on " + localKeyColList.size()
							+ " local keys " + " with order " + localKeyColOrder
							+ " and IN-col location " + inColLoc);

		// generate local equal and range key column list without IN column 
		LinkedList keyColList = new LinkedList();
		String keyColOrder = "";
		// inColLoc is 1-based, so the key at index i is skipped when inColLoc equals i + 1.
		int keySize = localKeyColList.size();
		for (int i = 0; i < keySize; i++) {
			if (inColLoc != i + 1) {
				WIAColumnData keyCol = (WIAColumnData) localKeyColList.get(i);
				keyColList.add(keyCol);
				// One character of the order string is taken per key. This relies on each key's
				// order being a single character, aligned with the key list.
				keyColOrder += localKeyColOrder.substring(i, i + 1);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"add key column no." + keyCol.getColumnNo()
									+ " and key column order is changed to " + keyColOrder);
			}
		}

		// generate new local index based on local key column list without IN column
		WIAIndexData localIdxNoIn = generateIndexAndKeyData(keyColList, tabRefData,
				trim, keyColOrder);

		if (localIdxNoIn != null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns a local filtering index " + localIdxNoIn.getName()
								+ " without IN column with " + localIdxNoIn.getNumberOfKeys()
								+ " keys for table reference no." + tabRefData.getTabRefNo()
								+ " in query block no." + tabRefData.getQBlockNo());
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns null since candidate local filtering index without IN column is superset of a unique index");
		}

		// A null result is returned as is, and generate then adds nothing for the variant.
		return localIdxNoIn;
	}
	/**
	 * If equal columns in a local filtering candidate index are existing index's prefix, candidate index is not proposed
	 * @param tableData
	 * @param keyColList
	 * @return true if the equal columns are a prefix of an existing or basic index
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	private boolean isLEColumnsExistingIndexPrefix(WIATableData tableData, LinkedList keyColList)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "isLEColumnsExistingIndexPrefix(WIATableData tableData, LinkedList keyColList)";
		// Collects the column numbers in key order. The caller invokes this only with a non-empty
		// list.
		int[] localEqualColNos = new int[keyColList.size()];
		int loc = -1;
		for (Iterator iter = keyColList.iterator(); iter.hasNext();) {
			WIAColumnData column = (WIAColumnData) iter.next();
			++loc;
			localEqualColNos[loc] = column.getColumnNo();
		}
		// Both the existing indexes and the basic indexes of the table are checked, and any single
		// match is enough.
		WIAIndexData[] indexes = getExistingAndBasicIndexes(tableData);
		for (int i = 0; i < indexes.length; i++) {
			// Each key column takes four characters in the key column string, as the length test
			// and substring assume. An index with fewer key columns than there are equal columns
			// cannot have them as its prefix.
			if (indexes[i].getKeyColumnNos().length() < localEqualColNos.length * 4) {
				continue;
			} else {
				// Only the leading part of the index key string is compared. For example, with 2
				// equal columns, the first 8 characters are compared against the string built from
				// those 2 column numbers.
				String shortenedIndexKeyColNos = indexes[i].getKeyColumnNos().substring(0,
						localEqualColNos.length * 4);
				// The comparison is positional, so the same columns in a different order do not
				// count as a prefix.
				if (ColGroupColNoUtil.isSame(shortenedIndexKeyColNos, ColGroupColNoUtil.getHexStr(localEqualColNos))) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"Local equal columns are the existing or basic index's prefix, candiate index removed. Table name: "
												+ tableData.getCreator()
												+ "."
												+ tableData.getName()
												+ ". Candidate index colnos: "
												+ ArrayUtil.toString(localEqualColNos)
												+ ". existing index colnos: "
												+ indexes[i].getKeyColumnNos());
					// Returning true makes the caller clear the key list, so no candidate is
					// produced for this table reference.
					return true;
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							"Local equal columns are NOT the existing or basic index's prefix, candiate index retained.");
		return false;
	}
}
