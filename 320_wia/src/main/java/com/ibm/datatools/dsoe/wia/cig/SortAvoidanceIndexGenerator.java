/*
 * Builds candidate indexes whose keys follow a statement's ORDER BY, GROUP BY and DISTINCT
 * columns, and registers them in the shared data pool as SORT_AVOIDANCE candidates. generate walks
 * each table reference of the statement and asks genSortAvoidanceIndexKeys for the merged key
 * columns and their order string. When the pool holds local filtering keys for the same table
 * reference, generate puts the equality part of those keys first. containsColGroup supports the
 * merge by matching 4-character encoded column groups. The local filtering key list and its
 * table-reference index must be in the pool together, or generate throws
 * WIAInconsistentDataException.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.ColumnOrder;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.ColumnSetType;
import com.ibm.datatools.dsoe.wia.db.RecommendIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.ListIterator;

class SortAvoidanceIndexGenerator extends AbstractIndexGenerator {

	/**
	 * Instantiates a new sort avoidance index generator.
	 * 
	 */
	protected SortAvoidanceIndexGenerator(Connection conn, WIAConfiguration config, WIADataPool dataPool) {
		super(conn, config, dataPool);
		// The inherited CLASS_NAME is set after the super call so that trace entries from this
		// subclass carry its own class name.
		CLASS_NAME = SortAvoidanceIndexGenerator.class.getName();
	}

	/**
	 * Generate sort avoidance candidate indexes.
	 * 
	 * @param statementID
	 *            the statement ID
	 * @throws WIAInconsistentDataException
	 */
	@Override
	void generate(int statementID) throws WIAInconsistentDataException {
		// Each table reference gets at most one candidate. A reference is skipped when
		// genSortAvoidanceIndexKeys returns null, when its key list covers every table column, or
		// when needTrim rejects the key list.
		String METHOD_NAME = "generate(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate sort avoidance candidate indexes for statement ID " + statementID);
		}

		WIATableRefData[] tabRefs = dataPool.getTableRefs(statementID);
		WIATabRefIndexData localFilterTabRefIdx = null;

		for (int i = 0; i < tabRefs.length; i++) {
			// Only references with a positive table ID are considered; other entries produce no
			// candidate.
			if (tabRefs[i].getTableID() > 0) {
				LinkedList sortAvoidColList = new LinkedList();
				// The helper fills sortAvoidColList in its final key order and returns one order
				// character per key position, or null when the reference has no ORDER BY, GROUP BY
				// or DISTINCT column.
				String sortAvoidColOrder = genSortAvoidanceIndexKeys(tabRefs[i], sortAvoidColList);
				if (sortAvoidColOrder != null) {
					LinkedList localFilteringKeyColList = dataPool.getLocalFilteringKeyColList(tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
					LinkedList keyColList;
					int nEqualCols;
					String keyColOrder;
					// With local filtering keys present, the index leads with that candidate's
					// equality columns and the sort columns follow; otherwise the sort columns
					// alone form the key.
					if (localFilteringKeyColList != null && !localFilteringKeyColList.isEmpty()) {
						keyColList = new LinkedList();
						keyColList.addAll(localFilteringKeyColList);
						// copy the key list to avoid changing it

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "copy " + localFilteringKeyColList.size() + " keys from local filtering index");
						}
						// A non-empty key list without its matching table-reference index means
						// the pool is inconsistent, so the method traces and throws instead of
						// guessing the range or IN positions.
						localFilterTabRefIdx = dataPool.getLocalFilteringTabRefIdx(tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
						if (localFilterTabRefIdx == null) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot find local filtering candidate index" + " for table reference no."
										+ tabRefs[i].getTabRefNo() + " in query block no." + tabRefs[i].getQBlockNo());
							}
							throw new WIAInconsistentDataException(null);
						} else {
							// The range column sits at the end of the local filtering key, so it
							// is dropped first. Dropping it before the IN column keeps the IN
							// position, which counts from 1, valid for the shorter list.
							if (localFilterTabRefIdx.getRangeColLoc() > 0) {
								keyColList.removeLast();
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "remove range column at the last");
								}
							}
							if (localFilterTabRefIdx.getInColLoc() > 0) {
								// Example: keys [C1,C2,C3] with a range column and IN location 1
								// lose C3 first, then index 0 (C1), leaving [C2] as the only
								// equality column.
								keyColList.remove(localFilterTabRefIdx.getInColLoc() - 1);
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "remove IN column at position " + (localFilterTabRefIdx.getInColLoc() - 1));
								}
							}

							// Every column left after the range and IN columns are removed is
							// treated as an equality column, and each gets an ascending order
							// character.
							nEqualCols = keyColList.size();

							keyColOrder = "";
							for (int j = 0; j < nEqualCols; j++)
								keyColOrder += ColumnOrder.ASC.toString();

							// pos follows the position within sortAvoidColList, so it picks the
							// matching character of sortAvoidColOrder even when some columns are
							// skipped.
							ListIterator saColItr = sortAvoidColList.listIterator();
							int pos = 0;
							while (saColItr.hasNext()) {
								WIAColumnData saCol = (WIAColumnData) saColItr.next();
								int existingSeq = concatKeyColumn(keyColList, saCol);
								// A returned sequence at or below nEqualCols means the column is
								// already one of the leading equality columns, so no order
								// character is added. Example: with nEqualCols 1 and list [C2,C5],
								// a return of 1 for C2 adds nothing, while a larger return for C5
								// appends the second order character.
								if (existingSeq <= nEqualCols) {
									if (WIATraceLogger.isTraceEnabled()) {
										WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "sort avoidance column no." + saCol.getColumnNo() + " is already an equal column");
									}
								} else {
									keyColOrder += sortAvoidColOrder.substring(pos, pos + 1);
								}
								pos++;
							}
						}

					} else {
						// With no local filtering keys, the generated list is used directly and
						// all of its columns count as sort-avoidance columns.
						keyColList = sortAvoidColList;
						keyColOrder = sortAvoidColOrder;
						nEqualCols = 0;
					}

					// An index on every column of the table is not generated.
					if (keyColList.size() == tabRefs[i].getTableData().getColCount()) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "skip sort avoidance index generation for table reference no." + tabRefs[i].getTabRefNo()
									+ " in query block no." + tabRefs[i].getQBlockNo() + " because it contains all " + keyColList.size() + " columns in table");
						}
					} else if (needTrim(keyColList)) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "skip sort avoidance index generation for table reference no." + tabRefs[i].getTabRefNo()
									+ " in query block no." + tabRefs[i].getQBlockNo() + " because of key constraint");
						}
					} else {
						// A null result from generateIndexAndKeyData produces no candidate and
						// nothing is added to the pool.
						WIAIndexData sortAvoidIndex = generateIndexAndKeyData(keyColList, tabRefs[i], false, keyColOrder);

						if (sortAvoidIndex != null) {
							WIATabRefIndexData sortAvoidTabRefIdx = generateTabRefIdxData(tabRefs[i], sortAvoidIndex, null);

							// The index holds only equality and sort columns, so the join and
							// screening counts are 0 and the range and IN locations are -1,
							// meaning none.
							sortAvoidTabRefIdx.setNumberOfLocalEqualCols(nEqualCols);
							sortAvoidTabRefIdx.setNumberOfJoinCols(0);
							sortAvoidTabRefIdx.setRangeColLoc(-1);
							sortAvoidTabRefIdx.setInColLoc(-1);
							sortAvoidTabRefIdx.setNumberOfScreeningCols(0);

							int keySize = keyColList.size();
							// Example: 3 keys with 1 equality column give 2 sort-avoidance
							// columns.
							sortAvoidTabRefIdx.setNumberOfSortAvoidCols(keySize - nEqualCols);
							sortAvoidTabRefIdx.setRecommendIndexType(RecommendIndexType.SORT_AVOIDANCE);
							sortAvoidIndex.addTabRefIdxData(sortAvoidTabRefIdx);

							// add the sort avoidance index to the data pool
							dataPool.addCandidateIndex(sortAvoidIndex);

							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "1 sort avoidance index is generated for table reference no." + tabRefs[i].getTabRefNo()
										+ " in query block no." + tabRefs[i].getQBlockNo());
							}
						}
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating sort avoidance candidate indexes for " + tabRefs.length
					+ " table references in statement ID " + statementID);
		}
	}

	/**
	 * Generate sort avoidance index keys.
	 * 
	 * @param tableRef
	 *            the table reference
	 * @param keyColList
	 *            the list that receives the key columns
	 * @return String column order, or null if there is no GROUP BY, ORDER BY
	 *         or DISTINCT
	 * @throws WIAInconsistentDataException
	 */
	private String genSortAvoidanceIndexKeys(WIATableRefData tableRef, LinkedList keyColList) throws WIAInconsistentDataException {
		// The ORDER BY columns come first. GROUP BY columns missing from the sequence are appended
		// next, then missing DISTINCT columns, and the order string grows in step with the
		// sequence. keyColList is left untouched when null is returned.
		String METHOD_NAME = "genSortAvoidanceIndexKeys(WIATableRefData,LinkedList)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate sort avoidance index key column list for table reference no." + tableRef.getTabRefNo() + " in query block no."
							+ tableRef.getQBlockNo());
		}

		WIAGBOBDistData groupBy = null;
		WIAGBOBDistData orderBy = null;
		WIAGBOBDistData distinct = null;
		WIAColumnRefData[] colRefs = tableRef.getColRefDatas();

		LinkedList gbColList = new LinkedList();
		LinkedList obColList = new LinkedList();
		LinkedList distColList = new LinkedList();

		for (int i = 0; i < colRefs.length; i++) {
			// Only GB_OB_DISTINCT references matter. Each must carry both its set data and its
			// column data, or the data is inconsistent.
			if (colRefs[i].getType() == ColumnRefType.GB_OB_DISTINCT) {
				WIAGBOBDistData gbObDist = colRefs[i].getGbOBDistData();
				if (gbObDist == null) {
					throw new WIAInconsistentDataException(null);
				} else {
					WIAColumnData col = colRefs[i].getColumnData();
					if (col == null) {
						throw new WIAInconsistentDataException(null);
					} else {
						if (gbObDist.getType() == ColumnSetType.GROUP_BY) {
							if (groupBy == null) {
								groupBy = gbObDist;
							} else {
								// All references of one kind must belong to the same set ID. A
								// second GROUP BY, ORDER BY or DISTINCT set for a single table
								// reference throws.
								if (groupBy.getID() != gbObDist.getID()) {
									throw new WIAInconsistentDataException(null);
								}
							}
							gbColList.add(col);
						} else if (gbObDist.getType() == ColumnSetType.ORDER_BY) {
							if (orderBy == null) {
								orderBy = gbObDist;
							} else {
								if (orderBy.getID() != gbObDist.getID()) {
									throw new WIAInconsistentDataException(null);
								}
							}
							obColList.add(col);
						} else if (gbObDist.getType() == ColumnSetType.DISTINCT) {
							if (distinct == null) {
								distinct = gbObDist;
							} else {
								if (distinct.getID() != gbObDist.getID()) {
									throw new WIAInconsistentDataException(null);
								}
							}
							distColList.add(col);
						}
					}
				}
			}
		}

		// Returning null here tells generate that this table reference needs no candidate.
		if (groupBy == null && orderBy == null && distinct == null) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null since no GB, OB or DISTINCT column sequence for table reference no."
						+ tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());
			}
			return null;
		}

		String gbColNos = null;
		String obColNos = null;
		String distColNos = null;

		String csColNos = null;
		String keyColOrder = null;
		LinkedList csColList = new LinkedList();

		if (orderBy != null) {
			WIAColSequenceData csOrderBy = orderBy.getColSeqData();
			if (csOrderBy == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in ORDRE BY with ID " + orderBy.getID());
				}
				throw new WIAInconsistentDataException(null);
			} else {
				obColNos = csOrderBy.getKeyColumnNos();
				csColNos = obColNos;
				keyColOrder = csOrderBy.getKeyColumnOrder();
				csColList.addAll(obColList);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get key columns " + csColNos + " and order " + keyColOrder + " from " + "ORDER BY");
				}
			}
		}

		if (groupBy != null) {
			WIAColSequenceData csGroupBy = groupBy.getColSeqData();
			if (csGroupBy == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in GROUP BY with ID " + groupBy.getID());
				}
				throw new WIAInconsistentDataException(null);
			} else {
				gbColNos = csGroupBy.getKeyColumnNos();
				// Without ORDER BY, the GROUP BY sequence is taken whole. With ORDER BY, only the
				// GROUP BY groups not yet present are appended.
				if (orderBy != null) {
					// column numbers are encoded in groups of 4 characters;
					// append the GROUP BY columns not already in ORDER BY
					String grpSubString = "";
					int colPosition = 0;
					for (int i = 0; i < gbColNos.length(); i++) {
						// Characters are collected until every fourth one completes a group. A
						// trailing group shorter than four characters is never compared or
						// appended.
						if ((i + 1) % 4 != 0) {
							grpSubString += gbColNos.charAt(i);
						} else {
							grpSubString += gbColNos.charAt(i);
							if (!containsColGroup(csColNos, grpSubString)) {
								csColNos += grpSubString;
								String gbColOrder = csGroupBy.getKeyColumnOrder();
								// Missing or short order strings fall back to ascending for that
								// column.
								if (gbColOrder != null && colPosition < gbColOrder.length()) {
									keyColOrder += gbColOrder.charAt(colPosition);
								} else {
									keyColOrder += ColumnOrder.ASC.toString();
								}
								// The column object is taken from gbColList at the group's
								// position, which relies on gbColList being in the same order as
								// the encoded GROUP BY sequence.
								csColList.add(gbColList.toArray()[colPosition]);
							}
							grpSubString = "";
							// colPosition advances for every complete group, including skipped
							// duplicates, so it stays aligned with both the order string and
							// gbColList.
							colPosition = colPosition + 1;
						}
					}

				} else {
					csColNos = gbColNos;
					keyColOrder = csGroupBy.getKeyColumnOrder();
					csColList.addAll(gbColList);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get key columns " + csColNos + " and order " + keyColOrder + " from " + "GROUP BY");
					}
				}
			}
		}

		if (distinct != null) {
			WIAColSequenceData csDistinct = distinct.getColSeqData();
			if (csDistinct == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get column sequence in DISTINCT with ID " + distinct.getID());
				}
				throw new WIAInconsistentDataException(null);
			} else {
				distColNos = csDistinct.getKeyColumnNos();
				// The DISTINCT columns are merged the same way as GROUP BY, against whichever
				// sequence ORDER BY and GROUP BY built. When neither is present, the DISTINCT
				// sequence is used whole.
				if (orderBy != null || groupBy != null) {
					// append the DISTINCT columns not already in the sequence
					String distSubString = "";
					int colPosition = 0;
					for (int i = 0; i < distColNos.length(); i++) {
						if ((i + 1) % 4 != 0) {
							distSubString += distColNos.charAt(i);
						} else {
							distSubString += distColNos.charAt(i);
							if (!containsColGroup(csColNos, distSubString)) {
								csColNos += distSubString;
								String distColOrder = csDistinct.getKeyColumnOrder();
								if (distColOrder != null && colPosition < distColOrder.length()) {
									keyColOrder += distColOrder.charAt(colPosition);
								} else {
									keyColOrder += ColumnOrder.ASC.toString();
								}
								// distColList is indexed by group position, so its order must
								// match the encoded DISTINCT sequence.
								csColList.add(distColList.toArray()[colPosition]);
							}
							distSubString = "";
							colPosition = colPosition + 1;
						}
					}
				} else {
					csColNos = distColNos;
					keyColOrder = csDistinct.getKeyColumnOrder();
					csColList.addAll(distColList);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get key columns " + csColNos + " and order " + keyColOrder + " from " + "DISTINCT");
					}
				}
			}
		}

		// The merged encoded sequence is decoded into column numbers. These set the final key
		// order, and each number is matched back to its column object.
		int[] keyColNos = DBEncoding.convertColGroupColNo(csColNos);

		for (int i = 0; i < keyColNos.length; i++) {
			boolean found = false;
			ListIterator colItr = csColList.listIterator();
			// The first column with a matching number is taken. A number with no match adds
			// nothing, so keyColList can end up shorter than keyColNos.
			while (colItr.hasNext() && !found) {
				WIAColumnData col = (WIAColumnData) colItr.next();
				if (col.getColumnNo() == keyColNos[i]) {
					found = true;
					keyColList.add(col);
					// Pads the order string with ascending entries so that each key column found
					// has an order character.
					if (i >= keyColOrder.length()) {
						keyColOrder += ColumnOrder.ASC.toString();
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating sort avoidance key columns " + csColNos + " and order " + keyColOrder
					+ " for table reference no." + tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo());
		}

		return keyColOrder;
	}

	/**
	 * Checks whether the encoded column sequence holds the given 4-character group at a group
	 * boundary.
	 */
	private static boolean containsColGroup(String colNos, String group) {
		// Only offsets 0, 4, 8 and so on are tested, so a match that straddles two groups, such as
		// one starting at offset 2, does not count. An empty sequence returns false.
		for (int k = 0; k < colNos.length(); k += 4) {
			if (colNos.startsWith(group, k)) {
				return true;
			}
		}
		return false;
	}

}
