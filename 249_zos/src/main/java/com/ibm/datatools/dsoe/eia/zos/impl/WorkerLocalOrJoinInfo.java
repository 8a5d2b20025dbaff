/*
 * Builds, for each index assessment on a table or MQT reference, the filtering elements that
 * record which predicates match or screen each index key, in either local-filtering or join mode
 * chosen by the isForJoin flag. process walks the explain query blocks and calls
 * getPredsGroupByTabRef to group indexable predicates by table reference and then column name,
 * split into boolean-term and non-boolean-term maps. It then walks each index's keys in order,
 * taking matching predicates key by key until a range candidate or a key without a usable
 * predicate ends the matching prefix; later keys can only screen. Results go into the assessment's
 * LocalFilteringInfoImpl or JoinProcessingInfoImpl, and in join mode also into per-key filtering
 * elements, uncovered predicates and a per-block predicate map on eiaInfo. setForJoin has to be
 * called before process, because the flag changes both the grouping and the output.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.eia.zos.util.PredicateUtil;
import com.ibm.datatools.dsoe.eia.zos.util.TableRefUtil;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.TabRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Processes the local filtering or join information of the index assessments.
 *
 */
class WorkerLocalOrJoinInfo {

	/**
	 * Class name passed to every EIALogTracer call, so trace lines name this worker.
	 */
	private final static String className = WorkerLocalOrJoinInfo.class
			.getName();

	/**
	 * Mode switch read in both process and getPredsGroupByTabRef. When true, EQUAL join predicates
	 * are grouped, ON predicates are added, per-key filtering elements and uncovered predicates
	 * are filled, and results go to JoinProcessingInfoImpl. When false, only non-join indexable
	 * predicates are grouped, and results go to LocalFilteringInfoImpl along with the equality key
	 * map.
	 */
	private boolean isForJoin;// Otherwise, for local filtering.

	/**
	 * Processes the local or join information of an index assessment data
	 * structure instance.
	 * 
	 * @param eiaInfo
	 */
	boolean process(IndexAssessInfoImpl eiaInfo) {
		// Nothing in this method returns false; its work is done by side effects on eiaInfo. Only
		// assessments already attached to each TableRefImpl are filled.
		final String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName,
					"Start to process the SQL object...");
		}

		// Initializes/Declares some variables
		HashMap<String, TableRefImpl> tabRefMapInEIAInfo = eiaInfo
				.getTableRefsMap();// <QBLOCKNO.TABNO, TableRef in EIAInfo>
		// Used only for join predicates, to resolve the other side's table reference to its real
		// table references so their table numbers can be compared in the join sequence.
		TableRefMapping tabRefMap = eiaInfo.getTabRefMap();// For table
															// contracted
															// view
		HashMap<String, ArrayList<Predicate>> colNameUnCoveredPreds = new HashMap<String, ArrayList<Predicate>>(
				10);
		// Join mode only: colNameUnCoveredPreds starts as a copy of the table's column map and
		// loses each index key column that has predicates. What remains, wrapped into
		// unCoveredPreds, are the predicates on columns outside the index.
		ArrayList<PredicateImpl> unCoveredPreds = new ArrayList<PredicateImpl>(
				10);

		// Holds the chosen matching candidate for the current key; only element 0 is ever read,
		// and a better candidate replaces it.
		ArrayList<Predicate> leastFFPredCol = new ArrayList<Predicate>(1);
		// Every predicate on the current key that survives the join-order check, in the order
		// seen. It becomes the matching list when the chosen candidate is a range, or the
		// screening list when there is no equality candidate.
		ArrayList<Predicate> filterPredsCol = new ArrayList<Predicate>(2);
		// Per index: key column to the predicates that match it. Both maps are cleared for each
		// assessment, and their values are clones because the per-key lists are reused for the
		// next key.
		HashMap<Column, ArrayList<Predicate>> colCoveredMatchPredsMap = new HashMap<Column, ArrayList<Predicate>>(
				10);
		// Per index: key columns after the matching prefix whose predicates can still be applied
		// as screening.
		HashMap<Column, ArrayList<Predicate>> colCoveredScreenPredsMap = new HashMap<Column, ArrayList<Predicate>>(
				10);
		ArrayList<String> columnNames = new ArrayList<String>(10);

		HashMap<String, String> tabRefLocInJoinSeq = eiaInfo.getJoinSeqMap();
		LocalFilteringInfoImpl lFInfo = null;
		JoinProcessingInfoImpl jPInfo = null;
		// Local mode: one slot per index key, set to 1 where an EQUAL predicate is found on that
		// key. A fresh array is created for each assessment before its keys are walked, so slots
		// for other keys stay 0.
		int[] columnMapInkey = null;

		// Iterator and temp structures for predicates.
		HashMap<TableRef, HashMap<String, ArrayList<Predicate>>> tabRefEqualRangeBTPredsMap = new HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>(
				20);
		// Same grouping for predicates that are not boolean terms. It is filled by
		// getPredsGroupByTabRef, but only the boolean-term map drives the index walk below.
		HashMap<TableRef, HashMap<String, ArrayList<Predicate>>> tabRefEqualRangeNBTPredsMap = new HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>(
				20);

		// Loops through each query block. Predicates are not collected for
		// query blocks with type UNION, UNIONA, INSERT, UPDCUR and DELCUR.
		QueryBlockIterator qbIterEp = eiaInfo.getEpInfo().getQuery()
				.getQueryBlocks().iterator();
		while (qbIterEp.hasNext()) {
			QueryBlock qBlockEp = (QueryBlock) qbIterEp.next();
			if (QBlockType.UNION.equals(qBlockEp.getType())
					|| QBlockType.UNIONA.equals(qBlockEp.getType())
					|| QBlockType.INSERT.equals(qBlockEp.getType())
					|| QBlockType.UPDCUR.equals(qBlockEp.getType())
					|| QBlockType.DELCUR.equals(qBlockEp.getType())) {
				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer.traceOnly(className, methodName, new StringBuilder(
					"QBLOCKNO: ").append(qBlockEp.getNo()).append(
					"; type: ").append(qBlockEp.getType()).append(
					" excluded.").toString());
				}
			} else {
				// Initializes the iterator and temp structures for predicates.
				tabRefEqualRangeBTPredsMap.clear();
				// Both maps are reused across query blocks, so clearing them here keeps one
				// block's predicates out of the next.
				tabRefEqualRangeNBTPredsMap.clear();

				// The WHERE tree is grouped first. A null root is allowed and leaves the maps
				// empty.
				getPredsGroupByTabRef(qBlockEp.getWhereRootPredicate(),
						tabRefEqualRangeBTPredsMap, tabRefEqualRangeNBTPredsMap);

				if (isForJoin) {

					// ON predicates are grouped into the same maps only in join mode, so local
					// filtering works from WHERE predicates alone.
					PredicateIterator predIter = qBlockEp.getOnRootPredicates().iterator();
					while (predIter.hasNext()) {
						Predicate predicate = (Predicate) predIter.next();
						getPredsGroupByTabRef(predicate, tabRefEqualRangeBTPredsMap,
								tabRefEqualRangeNBTPredsMap);
					}

					// The per-block map on eiaInfo is created on first use and keyed by the query
					// block number as a string, for example "2" for block 2. The copy made below
					// is shallow, and that is enough: clear only empties the outer map, and the
					// next block gets new inner column maps.
					if (eiaInfo.getQbNoTabRefColNameERBTPredsMap() == null)
						eiaInfo
								.setQbNoTabRefColNameERBTPredsMap(new HashMap<String, HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>>());

					// A copy of the map is stored because the original is cleared for the next
					// query block.
					eiaInfo.getQbNoTabRefColNameERBTPredsMap().put(
							String.valueOf(qBlockEp.getNo()),
							new HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>(
									tabRefEqualRangeBTPredsMap));
				}

				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer.traceOnly(className, methodName, new StringBuilder(
					"tabRefEqualRangeBTPredsMap.size(): ").append(
							tabRefEqualRangeBTPredsMap.size()).append(
					"; tabRefEqualRangeNBTPredsMap.size():").append(
					tabRefEqualRangeNBTPredsMap.size()).toString());
				}
			}

			// Compares the EIA and EP data structures
			Iterator<TableRef> iterTabref = tabRefEqualRangeBTPredsMap.keySet()
					.iterator();
			// Only table references with at least one boolean-term indexable predicate are
			// visited, since the loop runs over the keys of the boolean-term map.
			while (iterTabref.hasNext()) {
				TableRef tabRefEp = (TableRef) iterTabref.next();
				HashMap<String, ArrayList<Predicate>> colNameBTPredsMap = tabRefEqualRangeBTPredsMap
						.get(tabRefEp);

				if (TabTypeInAccessPath.TABLE.equals(tabRefEp.getTableType())
						|| TabTypeInAccessPath.MQT.equals(tabRefEp.getTableType())) {// Only tables and MQTs are processed.

					// EIA table references are keyed by "QBLOCKNO.TABNO", so block 2, table 3
					// looks up "2.3". A missing entry would throw NullPointerException at the
					// getAssessments call below.
					TableRefImpl tabRefEia = (TableRefImpl) tabRefMapInEIAInfo
							.get(new StringBuilder(String.valueOf(tabRefEp
									.getPlan().getQueryBlock().getNo()))
									.append(".").append(tabRefEp.getTabNo())
									.toString());

					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, new StringBuilder(
						"For table reference, QBLOCKNO.TABNO: ").append(
								tabRefEp.getPlan().getQueryBlock().getNo())
								.append(".").append(tabRefEp.getTabNo())
								.toString());
					}

					IndexAssessmentIterator ixAssessmentIter = tabRefEia
							.getAssessments().iterator();
					while (ixAssessmentIter.hasNext()) {
						IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter
								.next();

						if (EIALogTracer.isTraceEnabled()) {
							EIALogTracer.traceOnly(className, methodName, new StringBuilder(
							"Builds IndexAssessment for index: ").append(
									ixAssessment.getName()).toString());
						}

						Index indexEp = ixAssessment.getIndexEP();
						// Turns true once a key cannot extend the matching prefix (no predicates,
						// no candidate, or a range candidate). After that, later keys of this
						// index can only add screening entries.
						boolean matchingEnd = false;

						// Set once a key matches through an IN predicate. Afterwards, IN
						// predicates on later keys are no longer equality candidates and, if
						// nothing else qualifies, end up as range screening.
						boolean existInPredicate = false;

						colCoveredMatchPredsMap.clear();
						colCoveredScreenPredsMap.clear();

						if (isForJoin) {
							colNameUnCoveredPreds.clear();
							// Starts from every column with predicates on this table; key columns
							// are removed as the key loop meets them.
							colNameUnCoveredPreds.putAll(colNameBTPredsMap);

						}

						// Builds the map of index keys covered by equal
						// predicates
						if (!isForJoin) {
							columnMapInkey = new int[indexEp.getKeys().size()];
							// The array is attached before it is filled, so the assessment holds
							// the 1s written during the key loop.
							ixAssessment.setColMapWhereEqual(columnMapInkey);
						}

						// Loops through each index key
						KeyIterator keyIterEp = indexEp.getKeys().iterator();
						// matchingEnd is never reset within one index, so this iterator's order
						// decides which keys can match. Once one key ends matching, every later
						// key can at most screen.
						while (keyIterEp.hasNext()) {
							Key keyEp = (Key) keyIterEp.next();
							if (EIALogTracer.isTraceEnabled()) {
								EIALogTracer.traceOnly(className, methodName,
								new StringBuilder("For index key: ").append(
										keyEp.getColumn().getName()).toString());
							}
							// Lookup is by column name only, within the current table's column
							// map.
							ArrayList<Predicate> predicatesBT = colNameBTPredsMap.get(keyEp
							.getColumn().getName());

							if (isForJoin) {

								if (predicatesBT != null) {
									// Join mode records every predicate on the key, unflagged, in
									// the assessment's filtering element at slot sequence minus 1
									// (key 1 goes to slot 0). This happens before any join-order
									// filtering, and keys with no predicates get an empty array
									// rather than null.
									PredicateImpl[] predsEia = new PredicateImpl[predicatesBT
									.size()];
									for (int i = 0; i < predsEia.length; i++) {
										predsEia[i] = (PredicateImpl) EIAFactory
										.generate(PredicateImpl.class
												.getName());
										predsEia[i]
										                     .initialize(predicatesBT.get(i));
										predsEia[i].setMatching(false);
										predsEia[i].setScreening(false);
									}
									((FilteringElementImpl) ixAssessment
											.getFilteringElements()[keyEp
									                                .getSequence() - 1]).setPredicates(predsEia);
									predsEia = null;
								} else {
									PredicateImpl[] predsEia = new PredicateImpl[0];

									((FilteringElementImpl) ixAssessment
											.getFilteringElements()[keyEp
									                                .getSequence() - 1]).setPredicates(predsEia);
									predsEia = null;
								}

							}

							if (predicatesBT == null) {
								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer.traceOnly(className, methodName,
									"No predicates on current key");
								}
								// A key with no predicates ends the matching prefix. For keys A,
								// B, C with predicates only on A and C, C can only screen.
								matchingEnd = true;
								continue;
							} else {
								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer.traceOnly(className, methodName,
									new StringBuilder(
									"Predicates on current key, count: ")
									.append(predicatesBT.size())
									.toString());
								}
							}

							if (isForJoin) {
								// Removing the key column here keeps its predicates out of the
								// uncovered list built after the key loop.
								colNameUnCoveredPreds.remove(keyEp
										.getColumn().getName());
							}

							// Both lists and the equality flag are per key, while matchingEnd and
							// existInPredicate carry across the keys of one index.
							leastFFPredCol.clear();
							filterPredsCol.clear();
							boolean existEaqualInPredCol = false;
							for (int i = 0; i < predicatesBT.size(); i++) {
								Predicate predicate = (Predicate) predicatesBT
										.get(i);

								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer.traceOnly(className, methodName,
									new StringBuilder("For predicate: ")
									.append(predicate.getText())
									.toString());
								}

								// Checks the indexable predicates for join.
								if (PredicateUtil.isJoinPredicate(predicate)) {
									// Checks the current table reference is
									// before the other one.
									int qBlockNo;
									int tabNo;

									int otherQBlockNo;
									int[] otherTabNos;

									// A join predicate missing either side's table is dropped for
									// this key and never reaches filterPredsCol.
									if (predicate.getRightTable() == null
											|| predicate.getLeftTable() == null) {
										if (EIALogTracer.isTraceEnabled()) {
											EIALogTracer.traceOnly(className, methodName,
											new StringBuilder(
											"Side table reference of the predicate is null. Predicate: ")
											.append(
													predicate
															.getText())
															.toString());
										}
										continue;
									}

									// Works out which side is the current table. When the left
									// table and left column are the current ones, the right side
									// is the other; otherwise the left side is taken as the other,
									// which covers a predicate grouped under its right column.
									if (tabRefEp.equals(predicate
											.getLeftTable())
											&& keyEp
											.getColumn()
											.equals(
													predicate
															.getLeftColumn())) {
										qBlockNo = tabRefEp.getPlan()
												.getQueryBlock().getNo();
										tabNo = tabRefEp.getTabNo();

										otherQBlockNo = predicate
												.getRightTable().getPlan()
												.getQueryBlock().getNo();

										// The other side may stand for a view, so its query-model
										// reference is resolved to real table references and all
										// their table numbers are passed on.
										TabRef[] tabRefsPs = TableRefUtil
												.getRealTableRefs(tabRefMap
														.getTabRefInQueryModel(predicate
																.getRightTable()));
										otherTabNos = new int[tabRefsPs.length];

										for (int j = 0; j < otherTabNos.length; j++) {
											otherTabNos[j] = tabRefsPs[j]
											                           .getTNO();
										}
									} else {
										qBlockNo = tabRefEp.getPlan()
												.getQueryBlock().getNo();
										tabNo = tabRefEp.getTabNo();

										otherQBlockNo = predicate
												.getLeftTable().getPlan()
												.getQueryBlock().getNo();

										TabRef[] tabRefsPs = TableRefUtil
												.getRealTableRefs(tabRefMap
														.getTabRefInQueryModel(predicate
																.getLeftTable()));
										otherTabNos = new int[tabRefsPs.length];

										for (int j = 0; j < otherTabNos.length; j++) {
											otherTabNos[j] = tabRefsPs[j]
											                           .getTNO();
										}
									}

									// The predicate is dropped when getBiggestJoinSeqNo gives a
									// smaller value for the current table than for the other side.
									// For example, 1 against 3 places the current table before the
									// other, and the predicate is treated as not indexable here.
									if (eiaInfo.getEiaParas()
											.getBiggestJoinSeqNo(qBlockNo,
											new int[] { tabNo }) < eiaInfo
											.getEiaParas()
											.getBiggestJoinSeqNo(
													otherQBlockNo,
													otherTabNos)) {
										if (EIALogTracer.isTraceEnabled()) {
											EIALogTracer.traceOnly(className, methodName,
											new StringBuilder(
											"Current table reference is before the other one, join predicate is not indexable, current TABNO: ")
											.append(
													tabRefEp
															.getTabNo())
															.toString());
										}
										continue;
									}

									if (tabRefLocInJoinSeq == null
											&& EIALogTracer.isTraceEnabled()) {
										EIALogTracer.traceOnly(className, methodName,
										"Impossible happened. JOIN_SEQ parameter is null.");
									}
								}

								// Every surviving predicate is kept here, including those rejected
								// as candidates below, so a range match or range screen on this
								// key carries all of them.
								filterPredsCol.add(predicate);
								// Checks the indexable of the predicate.
								if (PredicateOperator.EQUAL.equals(predicate
										.getOperator())
										|| (!existInPredicate && PredicateOperator.IN
												.equals(predicate
														.getOperator()))) {
									// When the list is empty or no equality has been seen yet, the
									// predicate is always added, so an equality overrides earlier
									// range candidates. After an equality it is added only if its
									// filter factor is smaller. The new candidate replaces
									// element 0.
									if (leastFFPredCol.isEmpty()
											|| (!leastFFPredCol.isEmpty()
													&& !existEaqualInPredCol || predicate
													.getFilterFactor() < leastFFPredCol
													.get(0).getFilterFactor())) {
										// Example: with C > 5 (FF 0.3), C = 7 (FF 0.1) and C = 9
										// (FF 0.2) in that order, the range is chosen first. C = 7
										// replaces it because no equality had been seen, and C = 9
										// is rejected because 0.2 is not below 0.1.
										leastFFPredCol.clear();
										leastFFPredCol.add(predicate);

										if (EIALogTracer.isTraceEnabled()) {
											EIALogTracer.traceOnly(className, methodName,
											new StringBuilder(
													"leastFFMatchPredCol updated to predicate: ")
													.append(
															leastFFPredCol
															.get(0)
															.getText())
															.toString());
										}
									}

									// Set for IN as well as EQUAL, so later range predicates on
									// the same key are no longer candidates, and another equality
									// must beat the filter factor to replace the choice.
									existEaqualInPredCol = true;

									if (!isForJoin
											&& PredicateOperator.EQUAL
											.equals(predicate
													.getOperator())) {
										// Only EQUAL marks the slot; IN leaves it at 0.
										columnMapInkey[keyEp.getSequence() - 1] = 1;
									}
								} else if (!existEaqualInPredCol
										&& !PredicateOperator.EQUAL
												.equals(predicate
														.getOperator())
										&& !PredicateOperator.IN
												.equals(predicate
														.getOperator())) {
									// Range candidate replaces element 0 only when it has a
									// smaller filter factor than element 0.
									if (leastFFPredCol.isEmpty()
											|| predicate.getFilterFactor() < leastFFPredCol
											.get(0).getFilterFactor()) {
										// Example: C > 5 (FF 0.3) followed by C < 9 (FF 0.2) keeps
										// C < 9, and both remain in filterPredsCol.
										leastFFPredCol.clear();
										leastFFPredCol.add(predicate);

										if (EIALogTracer.isTraceEnabled()) {
											EIALogTracer.traceOnly(className, methodName,
											new StringBuilder(
													"leastFFMatchPredCol updated to predicate: ")
													.append(
															leastFFPredCol
															.get(0)
															.getText())
															.toString());
										}
									}

									if (EIALogTracer.isTraceEnabled()) {
										EIALogTracer.traceOnly(className, methodName,
										new StringBuilder(
										"rangePredsCol add: ")
										.append(predicate.getText())
										.toString());
									}
								} else {
									// Reached for a range predicate after an equality on this key,
									// or for IN when an earlier key already matched with IN. Such
									// predicates stay in filterPredsCol but are not candidates.
									if (EIALogTracer.isTraceEnabled()) {
										EIALogTracer
										.traceOnly(
												className,
												methodName,
												new StringBuilder(
														"Equal or IN predicate on current columne existed, ignore the range predicate: ")
														.append(
																predicate
																.getText())
																.toString());
									}
								}
							}

							// Four outcomes per key: match with the candidate, screen by equality
							// after matching ended, screen with all collected predicates, or
							// simply end matching when nothing is usable.
							if (!matchingEnd && !leastFFPredCol.isEmpty()) {
								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer.traceOnly(className, methodName,
									new StringBuilder("Matching, predicate: ")
									.append(
											leastFFPredCol.get(0)
													.getText())
													.toString());
								}
								// Recorded so that IN predicates on later keys of this index stop
								// being equality candidates.
								if (PredicateOperator.IN
										.equals(leastFFPredCol.get(0)
												.getOperator())) {
									existInPredicate = true;
								}
								// Judges if matching end
								if (PredicateOperator.EQUAL
										.equals(leastFFPredCol.get(0)
												.getOperator())
												|| PredicateOperator.IN
												.equals(leastFFPredCol
														.get(0)
														.getOperator())) {
									// A copy of leastFFPredCol is stored because the next key
									// clears and refills it.
									colCoveredMatchPredsMap.put(keyEp
											.getColumn(), (ArrayList<Predicate>) leastFFPredCol
											.clone());
								} else {
									// A range candidate matches with all of this key's collected
									// predicates, not only the one with the lowest filter factor,
									// and ends the prefix. With A > 1 and B = 2 on keys A and B, B
									// becomes an equality screen.
									colCoveredMatchPredsMap.put(keyEp
											.getColumn(),
											(ArrayList<Predicate>) filterPredsCol
											.clone());
									matchingEnd = true;
								}
							} else if (matchingEnd
									&& existEaqualInPredCol
									&& !leastFFPredCol.isEmpty()) {

								// Screening due to equal predicate
								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer
									.traceOnly(
											className,
											methodName,
											new StringBuilder(
													"EQUAL screening, predicate: ")
													.append(
															leastFFPredCol
															.get(0)
															.getText())
															.toString());
								}

								// Past the matching prefix, an equality still screens. A copy of
								// the shared list is stored, like the matching case.
								colCoveredScreenPredsMap.put(keyEp
										.getColumn(), (ArrayList<Predicate>) leastFFPredCol
										.clone());
							} else if (filterPredsCol.size() > 0) {
								if (EIALogTracer.isTraceEnabled()) {
									EIALogTracer.traceOnly(className, methodName,
									new StringBuilder(
									"RANGE screening, predicates count: ")
									.append(filterPredsCol.size())
									.toString());
								}
								matchingEnd = true;
								// Setting matchingEnd matters when matching had not yet ended,
								// which happens when the key's only predicates were IN ones passed
								// over because an earlier key matched with IN.
								colCoveredScreenPredsMap.put(keyEp
										.getColumn(),
										(ArrayList<Predicate>) filterPredsCol
										.clone());
							} else {
								// Reached when every predicate on the key was dropped by the join
								// checks.
								matchingEnd = true;
							}
						}

						if (!isForJoin) {
							// The info object is fetched for each assessment and receives this
							// assessment's elements below.
							lFInfo = (LocalFilteringInfoImpl) ixAssessment
									.getLocalFilteringInfo();
						} else {
							jPInfo = (JoinProcessingInfoImpl) ixAssessment
									.getJoinProcessingInfo();
						}

						// Builds the FilteringElement[]
						columnNames.clear();
						int tLoc = -1;
						FilteringElementImpl[] filterElements = null;
						// filterElements stays null when no key matched or screened, and the info
						// object receives that null.
						if (colCoveredMatchPredsMap.size()
								+ colCoveredScreenPredsMap.size() > 0) {
							filterElements = new FilteringElementImpl[colCoveredMatchPredsMap
							                                          .size()
							                                          + colCoveredScreenPredsMap.size()];
						} else {
							filterElements = null;
						}

						// Loops through local filtering set.
						Iterator<Column> iterCovedPred = colCoveredMatchPredsMap
								.keySet().iterator();

						if (EIALogTracer.isTraceEnabled()) {
							EIALogTracer
							.traceOnly(
									className,
									methodName,
									new StringBuilder(
											"FilteringElement count, matching/screening: ")
											.append(
													colCoveredMatchPredsMap
													.size()).append("/")
													.append(
															colCoveredScreenPredsMap
															.size())
															.toString());
						}

						// Matching elements fill the array first and screening ones follow, with
						// tLoc counting across both loops. Within each group the order is the
						// HashMap's iteration order, not index key order.
						while (iterCovedPred.hasNext()) {
							Column column = (Column) iterCovedPred.next();
							tLoc++;
							filterElements[tLoc] = (FilteringElementImpl) EIAFactory
									.generate(FilteringElementImpl.class
											.getName());

							filterElements[tLoc].initialize(column);

							// The multi-column cardinality comes from the assessment's array at
							// the column's sequence minus 1, the same 1-based-to-slot step used
							// for key slots.
							filterElements[tLoc]
							               .setMultiCard(ixAssessment
							            		   .getMultiColCards()[ixAssessment
							                                           .getSequence(column.getName())
							                                           - 1]);

							if (colCoveredMatchPredsMap.get(column) != null) {
								if (colCoveredMatchPredsMap.get(column) instanceof ArrayList) {
									ArrayList<Predicate> predicatesBT = colCoveredMatchPredsMap
											.get(column);

									PredicateImpl[] predsEia = new PredicateImpl[predicatesBT
									                                             .size()];
									for (int i = 0; i < predsEia.length; i++) {
										predsEia[i] = (PredicateImpl) EIAFactory
										.generate(PredicateImpl.class
												.getName());
										predsEia[i]
										         .initialize(predicatesBT
												 .get(i));
										// Predicates from the match map are flagged as matching
										// and not screening.
										predsEia[i].setMatching(true);
										predsEia[i].setScreening(false);
									}
									filterElements[tLoc]
									               .setPredicates(predsEia);
								} else {
									PredicateImpl[] predsEia = new PredicateImpl[1];

									predsEia[0] = (PredicateImpl) EIAFactory
											.generate(PredicateImpl.class
													.getName());
									predsEia[0]
									         .initialize((Predicate) colCoveredMatchPredsMap
											 .get(column));
									predsEia[0].setMatching(true);
									predsEia[0].setScreening(false);
									filterElements[tLoc]
									               .setPredicates(predsEia);
								}
							}
						}

						iterCovedPred = colCoveredScreenPredsMap.keySet()
								.iterator();
						while (iterCovedPred.hasNext()) {
							Column column = (Column) iterCovedPred.next();
							tLoc++;

							filterElements[tLoc] = (FilteringElementImpl) EIAFactory
									.generate(FilteringElementImpl.class
											.getName());

							filterElements[tLoc].initialize(column);

							filterElements[tLoc]
							               .setMultiCard(ixAssessment
							            		   .getMultiColCards()[ixAssessment
							                                           .getSequence(column.getName())
							                                           - 1]);

							if (colCoveredScreenPredsMap.get(column) != null) {
								if (colCoveredScreenPredsMap.get(column) instanceof ArrayList) {
									ArrayList<Predicate> predicatesBT = colCoveredScreenPredsMap
											.get(column);

									PredicateImpl[] predsEia = new PredicateImpl[predicatesBT
									                                             .size()];
									for (int i = 0; i < predsEia.length; i++) {
										predsEia[i] = (PredicateImpl) EIAFactory
										.generate(PredicateImpl.class
												.getName());
										predsEia[i]
										         .initialize(predicatesBT
												 .get(i));
										// Screening predicates get the opposite flags to matching
										// ones.
										predsEia[i].setMatching(false);
										predsEia[i].setScreening(true);
									}
									filterElements[tLoc]
									               .setPredicates(predsEia);
								} else {
									PredicateImpl[] predsEia = new PredicateImpl[1];

									predsEia[0] = (PredicateImpl) EIAFactory
											.generate(PredicateImpl.class
													.getName());
									predsEia[0]
									         .initialize((Predicate) colCoveredScreenPredsMap
											 .get(column));
									predsEia[0].setMatching(false);
									predsEia[0].setScreening(true);
									filterElements[tLoc]
									               .setPredicates(predsEia);
								}
							}

						}

						// The assessment and its elements are set only on the info object for the
						// active mode.
						if (isForJoin) {
							jPInfo.setIxAssessment(ixAssessment);
							jPInfo.setFilteringElements(filterElements);
						} else {
							lFInfo.setIxAssessment(ixAssessment);
							lFInfo.setFilteringElements(filterElements);
						}

						if (isForJoin) {

							unCoveredPreds.clear();

							// The columns left here were never an index key with predicates, so
							// their predicates, with both flags false, become the assessment's
							// uncovered list. An empty map gives an empty array.
							Iterator<String> iterUnCovedPred = colNameUnCoveredPreds
									.keySet().iterator();
							while (iterUnCovedPred.hasNext()) {
								ArrayList<Predicate> predicatesBT = colNameUnCoveredPreds
										.get(iterUnCovedPred.next());
								for (int i = 0; i < predicatesBT.size(); i++) {
									PredicateImpl predEia = (PredicateImpl) EIAFactory
											.generate(PredicateImpl.class
													.getName());
									predEia.initialize(predicatesBT.get(i));
									predEia.setMatching(false);
									predEia.setScreening(false);
									unCoveredPreds.add(predEia);
								}
							}

							// toArray fills a new array, so clearing unCoveredPreds for the next
							// assessment leaves this one's array intact.
							ixAssessment
							.setUncoveredPredicates(unCoveredPreds
									.toArray(new PredicateImpl[unCoveredPreds
							                                   .size()]));
						}
					}// Loop for index
				} else if (EIALogTracer.isTraceEnabled()) {
					// Table types other than TABLE and MQT get no assessment data and are only
					// traced.
					EIALogTracer.traceOnly(className, methodName, new StringBuilder(
					"QBLOCKNO.TABNO: ").append(
							tabRefEp.getPlan().getQueryBlock().getNo())
							.append(".").append(tabRefEp.getTabNo())
							.append("; tabRefEp.getTableType(): ")
							.append(tabRefEp.getTableType())
							.append(" excluded.").toString());
				}
			}// End of loop for column group by table reference.
		}// Loop for query block

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName,
					"End to processing the SQL object.");
		}

		return true;
	}

	/**
	 * Classifies the predicates according to the table reference's reference.
	 * This method supports recursive invoking.
	 * 
	 * @param root
	 * @param tabRefEqualRangeBTPredsMap
	 * @param tabRefEqualRangeNBTPredsMap
	 */
	private void getPredsGroupByTabRef(Predicate root,
			HashMap<TableRef, HashMap<String, ArrayList<Predicate>>> tabRefEqualRangeBTPredsMap,
			HashMap<TableRef, HashMap<String, ArrayList<Predicate>>> tabRefEqualRangeNBTPredsMap) {
		// Walks the predicate tree depth first and files each qualifying node in the boolean-term
		// or non-boolean-term map, chosen by that node's own getBooleanTerm, keyed by table
		// reference and then column name. Children are visited whether or not their parent
		// qualified.
		final String methodName = "getPredsGroupByTabRef(Predicate root, HashMap<TableRef, HashMap<String,ArrayList<PredicateImpl>>> tabRefEqualRangeBTPredsMap, HashMap<TableRef, HashMap<String,ArrayList<PredicateImpl>>> tabRefEqualRangeNBTPredsMap)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName,
					"Recursively tranverses where predicates...");
		}

		if (root == null)// Notes: It is possible that there is no where
							// predicates at all.
			return;
		else {
			Predicate predEp = (Predicate) root;
			HashMap<TableRef, HashMap<String, ArrayList<Predicate>>> tabRefEqualRangePredsMap;
			if (predEp.getBooleanTerm()) {
				tabRefEqualRangePredsMap = tabRefEqualRangeBTPredsMap;
				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer.traceOnly(className, methodName,
							"Boolean term, using tabRefEqualRangeBTPredsMap");
				}
			} else {
				tabRefEqualRangePredsMap = tabRefEqualRangeNBTPredsMap;
				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer
							.traceOnly(className, methodName,
									"Non-boolean term, using tabRefEqualRangeNBTPredsMap");
				}
			}

			// Classifies the predicates
			if (PredicateUtil.isIndexable((Predicate) predEp)
					&& (PredicateUtil.isJoinPredicate((Predicate) predEp)
							&& PredicateOperator.EQUAL.equals(predEp
									.getOperator()) && isForJoin || !PredicateUtil
							.isJoinPredicate((Predicate) predEp))) {
				// Checks left table reference
				TableRef tabRefEp = predEp.getLeftTable();

				// A predicate reaches here when it is indexable and either is not a join predicate
				// or, in join mode only, is an EQUAL join predicate. Since && binds tighter than
				// ||, non-join indexable predicates qualify in both modes.
				if (tabRefEp != null) {
					HashMap<String, ArrayList<Predicate>> colNamePredMap = tabRefEqualRangePredsMap
							.get(tabRefEp);
					if (colNamePredMap == null) {
						colNamePredMap = new HashMap<String, ArrayList<Predicate>>();
						tabRefEqualRangePredsMap.put(tabRefEp, colNamePredMap);
					}
					ArrayList<Predicate> predicates = colNamePredMap
							.get(predEp.getLeftColumn().getName());
					if (predicates == null) {
						predicates = new ArrayList<Predicate>();
						colNamePredMap
								.put(predEp.getLeftColumn().getName(), predicates);
					}
					// Lists keep tree order, which decides ties in process, because a candidate is
					// replaced only by a strictly smaller filter factor.
					predicates.add(predEp);

					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName,
								new StringBuilder("Add predicate: ").append(
										predEp.getText()).append(
										", \nQBLOCKNO.TABNO.COLNAME: ").append(
										tabRefEp.getPlan().getQueryBlock()
												.getNo()).append(".").append(
										tabRefEp.getTabNo()).append(".").append(
										predEp.getLeftColumn().getName())
										.toString());
					}
				}// End of "if(tabRefEp != null)"

				// Checks right table reference
				tabRefEp = predEp.getRightTable();

				// A join predicate such as T1.A = T2.B is filed twice, under T1 with column A and
				// under T2 with column B, which is why process has to work out which side is the
				// current table.
				if (tabRefEp != null) {
					HashMap<String, ArrayList<Predicate>> colNamePredMap = tabRefEqualRangePredsMap
							.get(tabRefEp);
					if (colNamePredMap == null) {
						colNamePredMap = new HashMap<String, ArrayList<Predicate>>();
						tabRefEqualRangePredsMap.put(tabRefEp, colNamePredMap);
					}
					ArrayList<Predicate> predicates = colNamePredMap
							.get(predEp.getRightColumn().getName());
					if (predicates == null) {
						predicates = new ArrayList<Predicate>();
						colNamePredMap.put(predEp.getRightColumn().getName(),
								predicates);
					}
					predicates.add(predEp);

					if (EIALogTracer.isTraceEnabled()) {
						// Traces the right column name, which was used for grouping.
						if (predEp != null && tabRefEp != null
								&& tabRefEp.getPlan() != null
								&& tabRefEp.getPlan().getQueryBlock() != null
								&& predEp.getRightColumn() != null) {
							EIALogTracer.traceOnly(className, methodName,
									new StringBuilder("Add predicate: ").append(
											predEp.getText()).append(
											", \nQBLOCKNO.TABNO.COLNAME: ")
											.append(
													tabRefEp.getPlan()
															.getQueryBlock()
															.getNo()).append(
													".").append(
													tabRefEp.getTabNo())
											.append(".")
											.append(
													predEp.getRightColumn()
															.getName())
											.toString());
						}

					}

				}// End of "if(tabRefEp != null)"
			}

			// Every child is recursed into, so the recursion depth equals the depth of the
			// predicate tree.
			PredicateIterator predIter = root.getChildren().iterator();
			while (predIter.hasNext()) {
				predEp = predIter.next();
				getPredsGroupByTabRef(predEp, tabRefEqualRangeBTPredsMap,
						tabRefEqualRangeNBTPredsMap);
			}
		}

	}

	/**
	 * Returns the mode last set by setForJoin, which is false until set, the default for a boolean
	 * field.
	 */
	boolean isForJoin() {
		return isForJoin;
	}

	/**
	 * Call before process, which reads the flag both while grouping and while building results.
	 */
	void setForJoin(boolean isForJoin) {
		this.isForJoin = isForJoin;
	}
}
