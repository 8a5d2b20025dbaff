/*
 * Generates candidate join processing indexes for each physical table reference of one statement
 * and adds them to the shared data pool. generate walks the statement's table references and asks
 * genJoinColumnSequences for that reference's join columns, grouped by the table reference they
 * join to and sorted by weight. For every combination of those groups, chosen by genCombinations,
 * it builds a key of local filtering columns (range column held back) followed by join columns
 * until needTrim reports a limit, then re-appends the range column. Each such key yields one
 * index, plus a second one with join columns moved in front when local equal columns exist.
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
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * This class is to generate join processing indexes.
 *
 */
public class JoinProcessingIndexGenerator extends AbstractIndexGenerator {

	public JoinProcessingIndexGenerator(Connection conn, WIAConfiguration config,
			WIADataPool dataPool) {
		super(conn, config, dataPool);
		// Set after super so that every trace entry written by this class carries this class's
		// name rather than the parent's.
		CLASS_NAME = JoinProcessingIndexGenerator.class.getName();
	}

	/**
	 * Generate join processing indexes for each physical table reference of the statement.
	 * The generated join processing indexes are: J+EL+ER, and J+J+EL+ER.
	 * 
	 * @param statementID
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIAInconsistentDataException 
	 */
	@Override
	void generate(int statementID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAInconsistentDataException {
		final String METHOD_NAME = "generate(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate join processing indexes for statement ID " + statementID);
		}

		// Table references are processed in array order; each candidate is added to the pool as
		// soon as it is built.
		WIATableRefData[] tabRefs = dataPool.getTableRefs(statementID);
		// Allocated once and cleared per combination, so their contents belong only to the
		// combination currently being processed.
		LinkedList ejKeyColList = new LinkedList(), ejFinalKeyColList = new LinkedList(), jeKeyColList = new LinkedList();
		// for each table reference
		for (int i = 0; i < tabRefs.length; i++) {
			// only consider physical table
			if (tabRefs[i].getTableID() <= 0)
				continue;

			// generate JCS (Join Column Sequence, defined as a sequence of join columns joined to a table reference)
			LinkedList joinColSeqWeightList = new LinkedList();
			// The weight list is filled in parallel with the returned sequences but is not read
			// again in this method.
			LinkedList joinColSeqList = genJoinColumnSequences(tabRefs[i], joinColSeqWeightList);
			if (joinColSeqList == null || joinColSeqList.isEmpty())
				continue;

			// get all local filtering key columns, assume that list can't be empty if not null
			LinkedList localFilterKeyColList = dataPool.getLocalFilteringKeyColList(
					tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
			// Both stay null when the reference has no local filtering index, which later makes
			// nEqualCols 0 and rules out the second index layout.
			WIATabRefIndexData localFilterTabRefIdx = null;
			WIAColumnData rangeCol = null;
			if (localFilterKeyColList != null) {
				// get local filtering key columns
				localFilterTabRefIdx = dataPool.getLocalFilteringTabRefIdx(
						tabRefs[i].getQBlockNo(), tabRefs[i].getTabRefNo());
				if (localFilterTabRefIdx == null) {
					// assertion: go wrong
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Internal Error: Cannot find local filtering tabref_idx for table reference no."
												+ tabRefs[i].getTabRefNo() + " in query block no."
												+ tabRefs[i].getQBlockNo()
												+ ", throwing exception ...");
					}
					// A local filtering key list without its matching tabref_idx is treated as
					// inconsistent pool data and ends generation for the whole statement.
					throw new WIAInconsistentDataException(null);
				}
				// get range column
				if (localFilterTabRefIdx.getRangeColLoc() > 0) {
					// A positive range location means the range column is the last key of the
					// local filtering index, so it is taken from the tail.
					rangeCol = (WIAColumnData) localFilterKeyColList.getLast();
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get range column no." + rangeCol.getColumnNo()
										+ " at the last of the local filtering index");
					}
				}
			}

			// for each JCS, from 1 join column to all join columns
			int jcsSize = joinColSeqList.size();
			// Tries every group size from one sequence up to all of them; with 3 sequences this
			// gives 3 + 3 + 1 = 7 combinations.
			for (int len = 1; len <= jcsSize; len++) {
				int[][] jcsNoComb = genCombinations(jcsSize, len);
				// for each combination of JCS
				// generate join processing indexes: J+EL+ER, and J+J+EL+ER
				for (int j = 0; j < jcsNoComb.length; j++) {					
					// generate J+EL+ER and J+J+EL+ER index
					ejKeyColList.clear();					
					// Each combination restarts from the local filtering keys, so join columns of
					// an earlier combination never leak into this one.
					if (localFilterKeyColList != null){
						ejKeyColList.addAll(localFilterKeyColList);
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add " + localFilterKeyColList.size()
											+ " local filtering key columns");
						}
						if (rangeCol != null) {
							// The range column is held back here so that join columns can be
							// placed before it and the range column re-added last.
							ejKeyColList.removeLast();
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME
										,"remove range column at the last");
							}
						}
					}
					ejFinalKeyColList.clear();
					ejFinalKeyColList.addAll(ejKeyColList);
					// Size before any join column is added; comparing against it later tells
					// whether the key gained at least one join column.
					int nLocalColsNoRange = ejKeyColList.size();
					
					boolean trim = false;
					// Sequences are added whole, in the combination's ascending position order,
					// which follows the descending weight order of the list.
					for (int k = 0; !trim && k < len; k++) {
						ListIterator colItr = ((LinkedList) joinColSeqList.get(jcsNoComb[j][k]))
								.listIterator();
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"try to add all key columns in join column sequence at position "
											+ jcsNoComb[j][k]);
						}
						while (colItr.hasNext()) {
							WIAColumnData jcsKeyCol = (WIAColumnData) colItr.next();
							concatKeyColumn(ejKeyColList, jcsKeyCol);
						}
						// Once a sequence makes the key need trimming, the loop stops and the
						// final list keeps the state from before that sequence, while ejKeyColList
						// keeps the extra columns.
						trim = needTrim(ejKeyColList);
						if (!trim){
							ejFinalKeyColList.clear();
							ejFinalKeyColList.addAll(ejKeyColList);
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"add " + ejKeyColList.size()
												+ " key columns into final key column list");
							}
						}
					}

					// add range column if necessary
					// make sure J+EL+ER index is different with local filtering
					// index
					if (ejFinalKeyColList.size() != nLocalColsNoRange) {
						// Reached only when the final key differs in size from the local part, so
						// the candidate is never just the local filtering index without its range
						// column.
						boolean rangeAdded = false;
						if (rangeCol != null) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"try to add range column no." + rangeCol.getColumnNo()
												+ " at the last");
							}
							// The returned position is compared to the final size so that the
							// range column is added only when it lands after every key kept so far
							// and does not itself trigger trimming.
							int rangeColSeq = concatKeyColumn(ejKeyColList, rangeCol);
							if (rangeColSeq > ejFinalKeyColList.size()) {
								trim = needTrim(ejKeyColList);
								if (!trim) {
									ejFinalKeyColList.add(rangeCol);
									rangeAdded = true;
									if (WIATraceLogger.isTraceEnabled()) {
										WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												"add range column no." + rangeCol.getColumnNo()
														+ " into final key column list");
									}
								}
							}
						}
						// keySize counts local, join and any re-added range columns; all of them
						// get ascending order.
						int keySize = ejFinalKeyColList.size();
						String ejKeyColOrder = "";
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generate "+ keySize
									+ " key columns for join processing index");
						}
						// The order string is later sliced one character per key position, so its
						// length must equal the number of key columns.
						for (int s = 0; s < keySize; s++) {
							ejKeyColOrder += ColumnOrder.ASC.toString();
						}
						// Example: keySize 5 with 2 local equal columns and the range column added
						// gives nJoinCols 2 and rangeColLoc 5; without the range column nJoinCols
						// would be 3 and rangeColLoc stays -1.
						int nJoinCols = 0, rangeColLoc = -1, inColLoc = -1, nEqualCols;
						if (localFilterTabRefIdx != null) {
							nEqualCols = localFilterTabRefIdx.getNumberOfLocalEqualCols();
							inColLoc = localFilterTabRefIdx.getInColLoc();
						}
						else{
							nEqualCols = 0;							
						}
						if (rangeAdded) {
							nJoinCols = keySize - nEqualCols - 1;
							rangeColLoc = keySize;
						}else {
							nJoinCols = keySize - nEqualCols;
						}
						// The trim flag from the last needTrim check is passed along; a null
						// result means no index is built for this key and nothing is added to the
						// pool.
						WIAIndexData joinProcessingIndex = generateIndexAndKeyData(
								ejFinalKeyColList, tabRefs[i], trim, ejKeyColOrder);
						if (joinProcessingIndex != null) {
							WIATabRefIndexData joinProcessTabRefIdx = generateTabRefIdxData(
									tabRefs[i], joinProcessingIndex, null);
							// The metadata describes where each kind of column sits in the key so
							// later evaluation can interpret it; screening and sort-avoidance
							// counts are always zero here.
							joinProcessTabRefIdx.setInColLoc(inColLoc);
							joinProcessTabRefIdx.setNumberOfLocalEqualCols(nEqualCols);
							joinProcessTabRefIdx.setNumberOfJoinCols(nJoinCols);
							joinProcessTabRefIdx.setRangeColLoc(rangeColLoc);
							joinProcessTabRefIdx.setNumberOfScreeningCols(0);
							joinProcessTabRefIdx.setNumberOfSortAvoidCols(0);
							joinProcessTabRefIdx
									.setRecommendIndexType(RecommendIndexType.JOIN_PROCESSING);
							joinProcessingIndex.addTabRefIdxData(joinProcessTabRefIdx);
							dataPool.addCandidateIndex(joinProcessingIndex);
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"1 join processing index is generated for table reference no."
														+ tabRefs[i].getTabRefNo()
														+ " in query block no."
														+ tabRefs[i].getQBlockNo());
							}
						}

						// The second layout only differs from the first when there are local equal
						// columns to move behind the join columns.
						if (nEqualCols > 0) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"generating candidate index J+EL+ER ...");
							}
							jeKeyColList.clear();
							String jeKeyColOrder = "";
							// Example: with nEqualCols 2 and nJoinCols 3, positions 2, 3 and 4 are
							// copied first, then positions 0 and 1 below, and the range column
							// last if present.
							for (int pos = nEqualCols; pos < nEqualCols + nJoinCols; pos++) {
								jeKeyColList.add(ejKeyColList.get(pos));
								jeKeyColOrder = jeKeyColOrder
										+ ejKeyColOrder.substring(pos, pos + 1);
							}
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"add " + jeKeyColList.size() + " join columns");
							}
							for (int pos = 0; pos < nEqualCols; pos++) {
								jeKeyColList.add(ejKeyColList.get(pos));
								jeKeyColOrder = jeKeyColOrder
										+ ejKeyColOrder.substring(pos, pos + 1);
							}
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										jeKeyColList.size() + " keys with local equal columns");
							}
							if (rangeColLoc > 0) {
								// The range column is taken from the tail of ejKeyColList and its
								// order character from the tail of the order string.
								jeKeyColList.add(ejKeyColList.getLast());
								jeKeyColOrder = jeKeyColOrder
										+ ejKeyColOrder.substring(ejKeyColOrder.length() - 1,
												ejKeyColOrder.length());
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											jeKeyColList.size() + " keys with range column");
								}
							}
							// Built from the same trim flag and table reference as the first
							// index, and added to the pool as a separate candidate.
							WIAIndexData jeIndex = generateIndexAndKeyData(
									jeKeyColList, tabRefs[i], trim, jeKeyColOrder);
							if (jeIndex != null) {
								WIATabRefIndexData jeTabRefIdx = generateTabRefIdxData(tabRefs[i],
										jeIndex, null);
								jeTabRefIdx.setNumberOfLocalEqualCols(nEqualCols);
								jeTabRefIdx.setNumberOfJoinCols(nJoinCols);
								// The IN column moves right by the number of join columns now
								// placed in front of it. Example: IN at 2 with 3 join columns
								// becomes 5. When no IN column is set (-1), the value stays -1.
								jeTabRefIdx.setInColLoc(inColLoc < 0 ? inColLoc : inColLoc + nJoinCols);
								jeTabRefIdx.setRangeColLoc(rangeColLoc);
								jeTabRefIdx.setNumberOfScreeningCols(0);
								jeTabRefIdx.setNumberOfSortAvoidCols(0);
								jeTabRefIdx
										.setRecommendIndexType(RecommendIndexType.JOIN_PROCESSING);
								jeIndex.addTabRefIdxData(jeTabRefIdx);
								dataPool.addCandidateIndex(jeIndex);
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													"1 join processing index J+EL+ER is generated for table reference no."
															+ tabRefs[i].getTabRefNo()
															+ " in query block no."
															+ tabRefs[i].getQBlockNo());
								}
							}
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"no index is generated for key column list without join columns");
						}
					}
				}
			}
		}

		// Exit trace is written only on normal completion; the inconsistency throws above skip it.
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Finish generating join processing indexes for statement ID "
									+ statementID);
		}
	}

	/**
	 * Generate JCS (Join Column Sequence) for each join table reference.
	 * 
	 * @param tableRef
	 * @param jcsWeightList
	 * @return
	 * @throws WIAInconsistentDataException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws StaticSQLExecutorException 
	 * @throws SQLException 
	 */
	private LinkedList genJoinColumnSequences(WIATableRefData tableRef, LinkedList jcsWeightList)
			throws WIAInconsistentDataException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		// Returns null when the reference has no join predicate linking it to another table
		// reference; otherwise a list of column lists in descending weight order.
		final String METHOD_NAME = "genJoinColumnSequences(WIATableRefData,LinkedList)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate join column sequence for table reference no."
							+ tableRef.getTabRefNo() + " in query block no."
							+ tableRef.getQBlockNo());
		}
		// get all join predicates
		WIAColumnRefData[] colRefs = tableRef.getColRefDatas();
		// Both maps are keyed by "queryBlockNo.tabRefNo" of the partner table reference; one holds
		// the joined columns, the other their column numbers concatenated as hex text.
		HashMap joinColSetMap = new HashMap();
		HashMap jcsKeyColNoMap = new HashMap();
		for (int i = 0; i < colRefs.length; i++) {
			// Only predicate references are considered, including local IN predicates over
			// non-correlated subqueries; other reference types are ignored.
			if (colRefs[i].getType() == ColumnRefType.PREDICATE || colRefs[i].getType() == ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ) {
				WIAPredicateData pred = colRefs[i].getPredicateData();

				// A predicate reference without its predicate, or later without its column, is
				// inconsistent data and aborts with an exception.
				if (pred == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Internal Error: Cannot get predicate of column reference with type "
												+ colRefs[i].getType().toString()
												+ " and predicate ID " + colRefs[i].getPredicateID());
					}
					throw new WIAInconsistentDataException(null);
				}
				// Local and other non-join predicates are skipped so each sequence holds join
				// columns only.
				if (pred.getType() != WIAPredicateType.JOIN) {
					continue;
				}

				WIAColumnData col = colRefs[i].getColumnData();
				if (col == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Internal Error: Cannot get column of column reference with predicate ID "
												+ colRefs[i].getPredicateID());
					}
					throw new WIAInconsistentDataException(null);
				}

				WIAColumnRefData[] joinColRefs = pred.getColumnRefDatas();
				// A join predicate must expose two column references; only indexes 0 and 1 are
				// examined below.
				if (joinColRefs == null || joinColRefs[0] == null || joinColRefs[1] == null) {
					// assertion: a join predicate should have two join column
					// references
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Internal Error: Cannot get join column references in predicate ID "
												+ pred.getID() + " with type "
												+ pred.getType().toString());
					}
					throw new WIAInconsistentDataException(null);
				}
				for (int j = 0; j < 2; j++) {
					WIATableRefData joinTabRef = joinColRefs[j].getTableRefData();
					if (joinTabRef == null) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Internal Error: Cannot get table reference for join column reference with predicate ID "
													+ joinColRefs[j].getPredicateID());
						}
						throw new WIAInconsistentDataException(null);
					}
					// The side of the predicate that belongs to this same table reference is
					// skipped, so the key identifies the partner table reference.
					if (joinTabRef.getQBlockNo() == tableRef.getQBlockNo()
							&& joinTabRef.getTabRefNo() == tableRef.getTabRefNo()) { // same
																						// table
						continue;
					}
					String key = Integer.toString(joinTabRef.getQBlockNo()) + "."
							+ Integer.toString(joinTabRef.getTabRefNo());
					LinkedList joinColList = (LinkedList) joinColSetMap.get(key);
					// A column joined to the same partner through several predicates is recorded
					// once per partner.
					if (joinColList != null && joinColList.contains(col)) { // column
																			// already
																			// added
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column no."
									+ col.getColumnNo()
									+ " is already added into JCS joined to table reference no."
									+ joinTabRef.getTabRefNo() + " in query block no."
									+ joinTabRef.getQBlockNo());
						}
						continue;
					}
					String jcsColNos = (String) jcsKeyColNoMap.get(key);
					if (jcsColNos == null) {
						jcsColNos = "";
					}
					// Fixed-width hex numbers make the text a signature of the columns in the
					// order they were met, used below to drop duplicate sequences.
					jcsColNos = jcsColNos + MathUtil.toHexStringWithLeadingZeros(col.getColumnNo());
					jcsKeyColNoMap.put(key, jcsColNos);
					if (joinColList == null) {
						joinColList = new LinkedList();
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"form a new JCS joined to table reference no."
											+ joinTabRef.getTabRefNo() + " in query block no."
											+ joinTabRef.getQBlockNo());
						}
					}
					joinColList.add(col);
					joinColSetMap.put(key, joinColList);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add join column no."
								+ col.getColumnNo() + " into JCS joined to table reference no."
								+ joinTabRef.getTabRefNo() + " in query block no."
								+ joinTabRef.getQBlockNo());
					}
				}
			}
		}

		// No partner table reference was found, so the caller skips this table reference.
		if (joinColSetMap.isEmpty()) {
			return null;
		}
		LinkedList jcsList = new LinkedList();
		// A null argument is replaced by a local list, so the caller sees the weights only when it
		// passes its own list.
		if (jcsWeightList == null){
			jcsWeightList = new LinkedList();
		}
		LinkedList jcsColNosList = new LinkedList(), colWeightList = new LinkedList();
		Iterator keyItr = joinColSetMap.keySet().iterator();
		boolean needReorg = false;
		while (keyItr.hasNext()) {
			String key = (String) keyItr.next();

			// check uniqueness of column nos
			String jcsColNos = (String) jcsKeyColNoMap.get(key);
			// Two partners joined through the same columns in the same order produce the same
			// signature, and only the first one met in HashMap iteration order is kept.
			if (jcsColNosList.contains(jcsColNos)) { // already added. 
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"join column set with column nos " + jcsColNos
									+ " already exists");
				}
				continue;
			}
			jcsColNosList.add(jcsColNos);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"find a new join column set with column nos " + jcsColNos);
			}

			// add join column sequence ordered by weight list
			LinkedList joinColList = (LinkedList) joinColSetMap.get(key), joinColSeq = new LinkedList();
			// Cleared per partner so the weight sum covers only this sequence's columns.
			colWeightList.clear();
			ListIterator listItr = joinColList.listIterator();
			// reorder all columns
			while (listItr.hasNext()) {
				WIAColumnData col = (WIAColumnData) listItr.next();
				// needReorg holds the value returned by the most recent addKeyColumn call, which
				// may come from a sequence processed earlier when the list is empty.
				needReorg = addKeyColumn(col, joinColSeq, colWeightList, WIAPredicateType.JOIN);
			}
			// The sequence weight is the sum of the per-column weights addKeyColumn collected.
			double jcsWeight = 0;
			listItr = colWeightList.listIterator();
			while (listItr.hasNext()) {
				jcsWeight += ((Double) listItr.next()).doubleValue();
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "join column sequence weight is "
						+ jcsWeight);
			}
			
			if (needReorg && !joinColSeq.isEmpty()){
		    	// reorganize the joinColSeq in order of basic indexes
				WIATableData table = tableRef.getTableData();
				if (table == null){
					// assertion: table not found
	        		if (WIATraceLogger.isTraceEnabled()) {
	        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot find table for table reference no." + tableRef.getTabRefNo());						
	        		}
	        		throw new WIAInconsistentDataException(null);								
				}
	        	// Reordering needs the table's data, so a table reference without it is treated as
	        	// inconsistent.
	        	reorderByBasicIndexes(table, joinColSeq, colWeightList);
			}
			
			// insert the jcs into the jcs list ordered by jcsWeight,
			ListIterator weightItr = jcsWeightList.listIterator();
			// start from the beginning of the list, look for the first weight
			// that is not greater than it and insert right before that one
			int pos = 0;
			// Finds the first existing weight not greater than the new one, keeping the list in
			// descending order with new ties placed first; example: weights 5, 3 and new weight 3
			// gives position 1 and list 5, 3, 3.
			boolean stop = false;
			while (weightItr.hasNext() && !stop) {
				double weight = ((Double) weightItr.next()).doubleValue();
				if (jcsWeight >= weight) {
					stop = true;
				} else {
					pos++;
				}
			}
			jcsWeightList.add(pos, new Double(jcsWeight));
			// Inserted at the same position as its weight so the two lists stay index-aligned.
			jcsList.add(pos, joinColSeq);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new join column sequence is inserted at position "
						+ pos);
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + jcsList.size() + " join column sequences for table reference no."
					+ tableRef.getTabRefNo() + " in query block no."
					+ tableRef.getQBlockNo());
		}
		return jcsList;
	}

	/*
	 * Generates all combinations of combSize positions chosen from
	 * 0..totalSize-1, each combination in ascending order.
	 * 
	 * e.g. totalSize 3, combSize 2 -> 0,1 0,2 1,2
	 */
	private int[][] genCombinations(int totalSize, int combSize) {
		// Number of combinations n! / (k! (n-k)!); for example n 4, k 2 gives 24 / 2 / 2 = 6 rows;
		// the int factorials stay exact only for n up to 12.
		int nComb = permutation(totalSize) / permutation(combSize) / permutation(totalSize - combSize);
		int[][] combs = new int[nComb][combSize];

		// combs[0]: 0,1,2,...,combSize-1
		int currentPos = 0;
		// Row 0 holds the smallest combination, from which every other row is derived.
		for (int j = 0; j < combSize; j++) {
			combs[currentPos][j] = j;
		}
		currentPos++;

		// for each position (start from the end), derive new combinations from
		// the existing ones by increasing the value at that position until it
		// touches the upper bound
		for (int increase = combSize - 1; increase >= 0; increase--) {
			// Only rows existing before this position is processed are expanded, so rows created
			// in this pass are not expanded again at the same position.
			int nCopy = currentPos;
			for (int copyComb = 0; copyComb < nCopy; copyComb++) {
				// Example n 3, k 1: row [0] is expanded at position 0 into [1] then [2], filling
				// all 3 rows.
				int currentValue = combs[copyComb][increase];
				// last column, currentValue smaller than total size
				// other columns, currentValue smaller than its next column
				while ((increase == combSize - 1 && currentValue < totalSize - 1)
						|| (increase < combSize - 1 && currentValue < combs[copyComb][increase + 1] - 1)) {
					// copy comb and only increase the value at this position by 1
					for (int j = 0; j < combSize; j++) {
						// Values at other positions are kept, and the increase stops below the
						// next position's value, so every row stays strictly ascending.
						combs[currentPos][j] = combs[copyComb][j];
					}
					combs[currentPos][increase] = ++currentValue;
					currentPos++;
				}
			}
		}

		return combs;
	}

	/**
	 * Computes n! by multiplication; zero and negative n return 1.
	 */
	private int permutation(int n) {
		if (n > 0) {
			int p = 1;
			for (int i = 1; i <= n; i++) {
				p *= i;
			}

			return p;
		}
		return 1;
	}
}
