/*
 * Decides, for each index on each table, which index-scan predicates from an explain can match or
 * screen on the index key columns, and records the result on the index assessments. process first
 * calls getIndexScanPredicates, which groups every predicate of the IXSCAN and XISCAN operators by
 * table and then by column name. process then walks each index's keys in sequence, picks the
 * matching or screening predicates for each key, and builds FilteringElementImpl arrays from them.
 * The isForJoin flag, set through setForJoin before process runs, sends the results either to the
 * local filtering info, with a per-key EQUAL map, or to the join processing info, with per-key
 * predicate lists and uncovered predicates. Query tables are paired with explain tables by name
 * through the two getCorrespondingTable overloads, and addColumnPredicateToMap builds the nested
 * maps.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.impl.ParsedPredicateImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * Its only state is the isForJoin mode flag; every map and list that process uses is local to the
 * call, so nothing carries over from one call to the next.
 */
class WorkerLocalOrJoinInfo
{

	private static final String className = WorkerLocalOrJoinInfo.class.getName();

	/**
	 * Chooses what process fills: false, the default, fills the local filtering info and the EQUAL
	 * key map; true fills the join processing info, the per-key predicate lists and the uncovered
	 * predicates.
	 */
	private boolean isForJoin;

	/**
	 * Pairs an explain predicate with an optional query-model predicate and with the text that is
	 * later passed to PredicateImpl.initialize.
	 */
	class PredicateInfo
	{
		ExplainPredicate epPredicate;

		Predicate modelPredicate;

		String predicateText = null;

		/**
		 * Leaves predicateText null, so a PredicateImpl built from this holder gets no text.
		 */
		PredicateInfo(ExplainPredicate epPredicate, Predicate modelPredicate)
		{
			this.epPredicate = epPredicate;
			this.modelPredicate = modelPredicate;
			predicateText = null;
		}

		/**
		 * Copies the explain text once, and modelPredicate stays null; every PredicateInfo created
		 * in this class uses this constructor.
		 */
		PredicateInfo(ExplainPredicate epPredicate)
		{
			this.epPredicate = epPredicate;
			this.predicateText = epPredicate.getText();
		}

	}

	WorkerLocalOrJoinInfo()
	{

	}

	/**
	 * Fills the index assessments of every table that has index-scan predicates and always returns
	 * true. Tables without such predicates are never visited, so their assessments stay as they
	 * were. For each index the keys are walked in sequence: leading keys whose chosen predicate is
	 * EQUAL or IN match, the first key whose chosen predicate is a range matches and ends
	 * matching, and later keys can only screen.
	 */
	boolean process(IndexAssessInfoImpl eiaInfo)
	{
		final String methodName = "process(IndexAssessInfoImpl eiaInfo)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		// Keyed by schema, a dot and the table name; the lookup below builds the same form from
		// the explain table.
		HashMap<String, TableRefImpl> tabRefMapInEIAInfo = eiaInfo.getTableRefsMap();

		TableRefImpl tabRefEia = null;
		HashMap<String, ArrayList<PredicateInfo>> colNameBTPredsMap = null;
		// Join mode only: refilled for each index as a copy of the table's column-to-predicates
		// map, then loses every key column that has predicates, leaving the predicates this index
		// cannot use.
		HashMap<String, ArrayList<PredicateInfo>> colNameUnCoveredPreds = new HashMap<String, ArrayList<PredicateInfo>>(10);
		ArrayList<PredicateImpl> unCoveredPreds = new ArrayList<PredicateImpl>(10);

		Table tabEp = null;
		Iterator<Table> iterTab;
		Iterator<String> iterUnCovedPred;
		Iterator<Column> iterCovedPred;

		KeyIterator keyIterEp;
		Key keyEp;
		ArrayList<PredicateInfo> predicatesBT;
		// Holds at most one entry, the chosen predicate for the current key: the lowest filter
		// factor EQUAL or IN predicate if there is one, otherwise the lowest filter factor range
		// predicate.
		ArrayList<PredicateInfo> leastFFPredCol = new ArrayList<PredicateInfo>(1);
		// Every usable predicate on the current key column, in list order; stored whole when the
		// key matches or screens on a range.
		ArrayList<PredicateInfo> filterPredsCol = new ArrayList<PredicateInfo>(2);
		PredicateImpl[] predsEia;

		// Key column to matching predicates for the current index; cleared for each index.
		HashMap<Column, ArrayList<PredicateInfo>> colCoveredMatchPredsMap = new HashMap<Column, ArrayList<PredicateInfo>>(
				10);

		// Key column to screening predicates for keys that come after matching has ended; cleared
		// for each index.
		HashMap<Column, ArrayList<PredicateInfo>> colCoveredScreenPredsMap = new HashMap<Column, ArrayList<PredicateInfo>>(10);


		ArrayList<String> columnNames = new ArrayList<String>(10);
		LocalFilteringInfoImpl lFInfo = null;
		JoinProcessingInfoImpl jPInfo = null;
		PredicateImpl predEia;
		FilteringElementImpl[] filterElements;
		// Local mode: one slot per key, 0 by default, set to 1 at key sequence minus one when an
		// EQUAL predicate is seen on that key.
		int[] columnMapInkey = null;

		// Table, then column name, then predicates, filled by getIndexScanPredicates from the
		// IXSCAN and XISCAN operators.
		HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangeBTPredsMap = new HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>>(
				20);
		ExplainInfo epInfo = eiaInfo.getEpInfo();

		tabEqualRangeBTPredsMap.clear();

		getIndexScanPredicates(epInfo, tabEqualRangeBTPredsMap);

		iterTab = tabEqualRangeBTPredsMap.keySet().iterator();

		while (iterTab.hasNext())
		{
			tabEp = iterTab.next();
			colNameBTPredsMap = tabEqualRangeBTPredsMap.get(tabEp);

			// Built as schema plus dot plus name so that it matches the keys of the table
			// reference map.
			tabRefEia = tabRefMapInEIAInfo.get(tabEp.getSchema() + "." + tabEp.getName());

			if (EIALogTracer.isTraceEnabled())
			{
				EIALogTracer.traceOnly(className, methodName, new StringBuilder("For table reference : ")
						.append(tabEp.getSchema()).append(".").append(tabEp.getName()).toString());
			}

			// Each assessment stands for one index on this table, and every one of them reads the
			// same column-to-predicates map.
			IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments().iterator();

			while (ixAssessmentIter.hasNext())
			{
				IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();

				if (EIALogTracer.isTraceEnabled())
				{
					EIALogTracer.traceOnly(className, methodName,
							new StringBuilder("Builds IndexAssessment for index: ").append(ixAssessment.getName()).toString());
				}

				Index indexEp = ixAssessment.getIndexEP();

				// Set once a key cannot extend the matching prefix; from then on keys can only
				// screen.
				boolean matchingEnd = false;
				// Becomes true once an IN predicate has been chosen as matching for an earlier
				// key; after that, an IN predicate on a later key is never chosen as candidate.
				boolean existInPredicate = false;
				colCoveredMatchPredsMap.clear();
				colCoveredScreenPredsMap.clear();

				// Reset for each index, so every index starts with all of the table's predicates
				// uncovered.
				if (isForJoin)
				{
					colNameUnCoveredPreds.clear();
					colNameUnCoveredPreds.putAll(colNameBTPredsMap);
				}

				// Local mode gets a fresh array for each index, sized by the key count.
				if (!isForJoin)
				{
					columnMapInkey = new int[indexEp.getKeys().size()];
					ixAssessment.setColMapWhereEqual(columnMapInkey);
				}

				keyIterEp = indexEp.getKeys().iterator();
				while (keyIterEp.hasNext())
				{
					keyEp = keyIterEp.next();

					if (EIALogTracer.isTraceEnabled())
					{
						EIALogTracer.traceOnly(className, methodName, new StringBuilder("For index key: ")
								.append(keyEp.getColumn().getName()).toString());
					}

					// Predicates are looked up by column name only, within the current table's
					// map.
					predicatesBT = colNameBTPredsMap.get(keyEp.getColumn().getName());

					// Join mode records every predicate on the key, flagged neither matching nor
					// screening, in the assessment's own filtering element at sequence minus one;
					// a key without predicates gets an empty array. This is done before, and apart
					// from, the matching decision below.
					if (isForJoin)
					{
						if (predicatesBT != null)
						{
							predsEia = new PredicateImpl[predicatesBT.size()];
							for (int i = 0; i < predsEia.length; i++)
							{
								predsEia[i] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());

								PredicateInfo predicateInfo = predicatesBT.get(i);
								predsEia[i].initialize(predicateInfo.epPredicate, predicateInfo.predicateText);
								predsEia[i].setMatching(false);
								predsEia[i].setScreening(false);
							}
							((FilteringElementImpl) ixAssessment.getFilteringElements()[keyEp.getSequence() - 1])
									.setPredicates(predsEia);
							predsEia = null;
						}
						else
						{
							predsEia = new PredicateImpl[0];
							((FilteringElementImpl) ixAssessment.getFilteringElements()[keyEp.getSequence() - 1])
									.setPredicates(predsEia);
							predsEia = null;
						}
					}

					// A key with no predicates ends matching: later keys can still screen but
					// never match.
					if (predicatesBT == null)
					{
						if (EIALogTracer.isTraceEnabled())
						{
							EIALogTracer.traceOnly(className, methodName, "No predicates on current key");
						}

						matchingEnd = true;
						continue;
					}
					else
					{
						if (EIALogTracer.isTraceEnabled())
						{
							EIALogTracer.traceOnly(className, methodName, new StringBuilder("Predicates on current key, count: ")
									.append(predicatesBT.size()).toString());
						}
					}

					// This key column has predicates, so they count as covered by this index.
					if (isForJoin)
					{
						colNameUnCoveredPreds.remove(keyEp.getColumn().getName());
					}

					// Both lists are reused from key to key, so they must be emptied here;
					// existEqualInPredCol below is likewise per key.
					leastFFPredCol.clear();
					filterPredsCol.clear();
					// Set once an EQUAL or IN predicate on this column has been seen; range
					// predicates that come after it are not candidates, and the first one replaces
					// any earlier range candidate.
					boolean existEqualInPredCol = false;
					for (int i = 0; i < predicatesBT.size(); i++)
					{
						ExplainPredicate epPredicate = predicatesBT.get(i).epPredicate;
						Predicate predicate = predicatesBT.get(i).modelPredicate;

							// For a join predicate, the tables on both sides are looked up by name
							// among the statement's referenced tables; if either side is missing,
							// the predicate is skipped entirely and does not count for this key.
							if (PredicateHelper.isJoin(predicate))
							{
								QuerySearchCondition searchCondition = predicate;
								ValueExpressionColumn lhsColumn = PredicateHelper.getLHSColumnForSimpleJoin(searchCondition);
								ValueExpressionColumn rhsColumn = PredicateHelper.getRHSColumnForSimpleJoin(searchCondition);

								TableInDatabase queryLHSTable = lhsColumn.getTableInDatabase();
								TableInDatabase queryRHSTable = rhsColumn.getTableInDatabase();

								Tables tables = epInfo.getExplainStatement().getExplainRefTables();
								Table leftTable = getCorrespondingTable(tables, queryLHSTable);
								Table rightTable = getCorrespondingTable(tables, queryRHSTable);

								if (leftTable == null || rightTable == null)
								{
									if (EIALogTracer.isTraceEnabled())
									{
										EIALogTracer.traceOnly(className, methodName, new StringBuilder(
												"Side table reference of the predicate is null. Predicate: ").append(epPredicate.getText())
												.toString());
									}

									continue;
								}
							}

								// Every predicate that passes the join check is kept here,
								// whatever its operator, even when it is not chosen as candidate.
								filterPredsCol.add(new PredicateInfo(epPredicate));

								// The first branch takes range predicates, and IN predicates once
								// an earlier key has matched on IN; the second branch takes EQUAL,
								// and IN while no IN match exists yet.
								if (!PredicateOperator.EQUAL.equals(epPredicate.getOperator())
										&& (existInPredicate || !PredicateOperator.IN_LIST.equals(epPredicate.getOperator())))
								{
									// A range predicate is a candidate only while no EQUAL or IN
									// predicate has been seen on this column. The candidate is
									// replaced only when the new filter factor is below the current
									// one's, so entry 0 holds the lowest.
									if (!existEqualInPredCol
											&& !PredicateOperator.EQUAL.equals(epPredicate.getOperator())
											&& !PredicateOperator.IN_LIST.equals(epPredicate.getOperator()))
									{
										// Example: range predicates with filter factors 0.3 and
										// then 0.2 leave 0.2 as candidate; a later 0.25 does not
										// replace it, because the test is strictly less than.
										if (leastFFPredCol.isEmpty()
												|| (epPredicate.getFilterFactor() < leastFFPredCol.get(0).epPredicate
														.getFilterFactor()))
										{
											leastFFPredCol.clear();
											leastFFPredCol.add(new PredicateInfo(epPredicate));
											if (EIALogTracer.isTraceEnabled())
											{
												EIALogTracer.traceOnly(className, methodName, new StringBuilder(
														"leastFFMatchPredCol updated to predicate: ")
														.append(leastFFPredCol.get(0).epPredicate.getText()).toString());
											}
										}
										if (EIALogTracer.isTraceEnabled())
										{
											EIALogTracer.traceOnly(className, methodName,
													new StringBuilder("rangePredsCol add: ").append(epPredicate.getText()).toString());
										}
									}
									else
									{
										if (EIALogTracer.isTraceEnabled())
										{
											EIALogTracer
													.traceOnly(
															className,
															methodName,
															new StringBuilder(
																	"Equal or IN predicate on current columne existed, ignore the range predicate: ")
																	.append(epPredicate.getText()).toString());
										}
									}
								}
								else
								{
									// EQUAL and IN predicates take over the candidate list the
									// first time one is seen on the column. After that, one
									// replaces entry 0 only when its filter factor is lower.
									if (leastFFPredCol.isEmpty()
											|| (!leastFFPredCol.isEmpty() && (!existEqualInPredCol || epPredicate.getFilterFactor() < leastFFPredCol
													.get(0).epPredicate.getFilterFactor())))
									{
										leastFFPredCol.clear();
										leastFFPredCol.add(new PredicateInfo(epPredicate));
										if (EIALogTracer.isTraceEnabled())
										{
											EIALogTracer.traceOnly(className, methodName, new StringBuilder(
													"leastFFMatchPredCol updated to predicate: ")
													.append(leastFFPredCol.get(0).epPredicate.getText()).toString());
										}
									}

									// Set after the candidate check, so the first EQUAL or IN
									// predicate replaces a range candidate whatever its filter
									// factor.
									existEqualInPredCol = true;
									// Any EQUAL predicate marks the key, even one that is not
									// chosen as candidate.
									if (!isForJoin && PredicateOperator.EQUAL.equals(epPredicate.getOperator()))
									{
										columnMapInkey[keyEp.getSequence() - 1] = 1;
									}
								}
					}

						// Matching goes on only while every earlier key has matched on EQUAL or
						// IN. Example with keys (A, B, C) and predicates A = 5, B > 10 (filter
						// factor 0.3), B < 20 (0.2) and C = 7: A matches on A = 5, B matches with
						// both range predicates and ends matching, and C screens with C = 7.
						if (!matchingEnd && leastFFPredCol.size() > 0)
						{
							if (EIALogTracer.isTraceEnabled())
							{
								EIALogTracer.traceOnly(className, methodName, new StringBuilder("Matching, predicate: ").append(
										leastFFPredCol.get(0).epPredicate.getText()).toString());
							}

							// Recorded so that IN predicates on later keys are not chosen for
							// matching.
							if (PredicateOperator.IN_LIST.equals(leastFFPredCol.get(0).epPredicate.getOperator()))
							{
								existInPredicate = true;
							}

							// A range candidate stores all of the column's usable predicates as
							// matching, not only the candidate, and ends matching for the keys
							// after it.
							if (!PredicateOperator.EQUAL.equals(leastFFPredCol.get(0).epPredicate.getOperator())
									&& !PredicateOperator.IN_LIST.equals(leastFFPredCol.get(0).epPredicate.getOperator()))
							{
								colCoveredMatchPredsMap.put(keyEp.getColumn(), (ArrayList<PredicateInfo>) filterPredsCol.clone());
								matchingEnd = true;
							}
							else
							{
								// A copy is stored because leastFFPredCol is cleared and reused
								// for the next key.
								colCoveredMatchPredsMap.put(keyEp.getColumn(), (ArrayList<PredicateInfo>) leastFFPredCol.clone());
							}
						}
						else
						{
							// After matching has ended, a column with an EQUAL or IN candidate
							// screens on that one predicate only.
							if (matchingEnd && existEqualInPredCol && leastFFPredCol != null)
							{
								if (EIALogTracer.isTraceEnabled())
								{
									EIALogTracer.traceOnly(className, methodName,
											new StringBuilder("EQUAL screening, predicate: ")
													.append(leastFFPredCol.get(0).epPredicate.getText()).toString());
								}

								colCoveredScreenPredsMap.put(keyEp.getColumn(), (ArrayList<PredicateInfo>) leastFFPredCol.clone());
							}
							else
							{
								// Reached when matching has already ended and the column has only
								// range predicates, or when no candidate was found, for example
								// only IN predicates after an earlier IN match; all usable
								// predicates then screen and matching ends.
								if (filterPredsCol.size() > 0)
								{
									if (EIALogTracer.isTraceEnabled())
									{
										EIALogTracer.traceOnly(className, methodName,
												new StringBuilder("RANGE screening, predicates count: ").append(filterPredsCol.size())
														.toString());
									}
									matchingEnd = true;
									colCoveredScreenPredsMap.put(keyEp.getColumn(), (ArrayList<PredicateInfo>) filterPredsCol.clone());
								}
								else
								{
									// Every predicate on the key was skipped as an unresolved
									// join, so matching ends and nothing is recorded for this
									// column.
									matchingEnd = true;
								}
							}
						}
				}

					// Runs after all keys of the index: picks the info object for the current
					// mode, which is filled below.
					if (!isForJoin)
					{
						lFInfo = (LocalFilteringInfoImpl) ixAssessment.getLocalFilteringInfo();
					}
					else
					{
						jPInfo = (JoinProcessingInfoImpl) ixAssessment.getJoinProcessingInfo();
					}

					columnNames.clear();

					int tLoc = -1;

					filterElements = null;
					// The array is null, not empty, when no key matched or screened.
					if ((colCoveredMatchPredsMap.size() + colCoveredScreenPredsMap.size()) > 0)
					{
						filterElements = new FilteringElementImpl[colCoveredMatchPredsMap.size() + colCoveredScreenPredsMap.size()];
					}
					else
					{
						filterElements = null;
					}

					if (EIALogTracer.isTraceEnabled())
					{
						EIALogTracer.traceOnly(className, methodName,
								new StringBuilder("FilteringElement count, matching/screening: ").append(colCoveredMatchPredsMap.size())
										.append("/").append(colCoveredScreenPredsMap.size()).toString());
					}

					Column column;
					// Matching elements come first and screening elements after them, each group
					// in HashMap iteration order rather than key sequence; tLoc is the write
					// position the two loops share.
					iterCovedPred = colCoveredMatchPredsMap.keySet().iterator();
					while (iterCovedPred.hasNext())
					{
						column = iterCovedPred.next();
						tLoc++;
						filterElements[tLoc] = (FilteringElementImpl) EIAFactory.generate(FilteringElementImpl.class.getName());
						filterElements[tLoc].initialize(column);
						// The multi-column cardinality is read at the column's key sequence in
						// this index, minus one.
						filterElements[tLoc].setMultiCard(ixAssessment.getMultiColCards()[ixAssessment.getSequence(column.getName()) - 1]);

						if (colCoveredMatchPredsMap.get(column) != null)
						{
							if (!(colCoveredMatchPredsMap.get(column) instanceof ArrayList<?>))
							{
								predsEia = new PredicateImpl[1];
								predsEia[0] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());
								PredicateInfo predicateInfo = colCoveredMatchPredsMap.get(column).get(0);
								predsEia[0].initialize(predicateInfo.epPredicate, predicateInfo.predicateText);
								predsEia[0].setMatching(true);
								predsEia[0].setScreening(false);
								filterElements[tLoc].setPredicates(predsEia);
								continue;
							}

							predicatesBT = colCoveredMatchPredsMap.get(column);

							predsEia = new PredicateImpl[predicatesBT.size()];

							for (int i = 0; i < predsEia.length; i++)
							{
								predsEia[i] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());
								PredicateInfo predicateInfo = predicatesBT.get(i);
								predsEia[i].initialize(predicateInfo.epPredicate, predicateInfo.predicateText);
								predsEia[i].setMatching(true);
								predsEia[i].setScreening(false);

							}
							filterElements[tLoc].setPredicates(predsEia);
						}
					}

					// Screening elements fill the slots after the matching ones, and their
					// predicates are flagged as screening only.
					iterCovedPred = colCoveredScreenPredsMap.keySet().iterator();
					while (iterCovedPred.hasNext())
					{
						column = iterCovedPred.next();
						tLoc++;
						filterElements[tLoc] = (FilteringElementImpl) EIAFactory.generate(FilteringElementImpl.class.getName());
						filterElements[tLoc].initialize(column);
						filterElements[tLoc].setMultiCard(ixAssessment.getMultiColCards()[ixAssessment.getSequence(column.getName()) - 1]);

						if (colCoveredScreenPredsMap.get(column) != null)
						{
							if (!(colCoveredScreenPredsMap.get(column) instanceof ArrayList<?>))
							{
								predsEia = new PredicateImpl[1];
								predsEia[0] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());
								ArrayList<PredicateInfo> predicateInfos = colCoveredScreenPredsMap.get(column);
								PredicateInfo predicateInfo = null;
								if (predicateInfos.size() > 0)
								{
									predicateInfo = predicateInfos.get(0);
									predsEia[0].initialize(predicateInfo.epPredicate, predicateInfo.modelPredicate);
								}
								else
								{
									predsEia[0].initialize((ExplainPredicate) null, (String) null);
								}

								predsEia[0].setMatching(false);
								predsEia[0].setScreening(true);
								filterElements[tLoc].setPredicates(predsEia);
								continue;
							}

							predicatesBT = colCoveredScreenPredsMap.get(column);

							predsEia = new PredicateImpl[predicatesBT.size()];

							for (int i = 0; i < predsEia.length; i++)
							{
								predsEia[i] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());
								PredicateInfo predicateInfo = predicatesBT.get(i);
								predsEia[i].initialize(predicateInfo.epPredicate, predicateInfo.predicateText);
								predsEia[i].setMatching(false);
								predsEia[i].setScreening(true);

							}
							filterElements[tLoc].setPredicates(predsEia);

						}
					}

					// These run once per index assessment, after the key loop, so the info holds
					// the elements built from all keys.
					if (isForJoin)
					{
						jPInfo.setIxAssessment(ixAssessment);
						jPInfo.setFilteringElements(filterElements);
					}
					else
					{
						lFInfo.setIxAssessment(ixAssessment);
						lFInfo.setFilteringElements(filterElements);
					}

					if (isForJoin)
					{
						// Rebuilt from what is still uncovered after all keys have been processed.
						unCoveredPreds.clear();
						// Join mode: every predicate left on a column that is not a key of this
						// index becomes an uncovered PredicateImpl, flagged neither matching nor
						// screening.
						iterUnCovedPred = colNameUnCoveredPreds.keySet().iterator();
						while (iterUnCovedPred.hasNext())
						{
							predicatesBT = colNameUnCoveredPreds.get(iterUnCovedPred.next());
							for (int i = 0; i < predicatesBT.size(); i++)
							{
								predEia = (PredicateImpl) EIAFactory.generate(PredicateImpl.class.getName());

								PredicateInfo predicateInfo = predicatesBT.get(i);
								predEia.initialize(predicateInfo.epPredicate, predicateInfo.predicateText);
								predEia.setMatching(false);
								predEia.setScreening(false);

								unCoveredPreds.add(predEia);
							}
						}
						ixAssessment.setUncoveredPredicates(unCoveredPreds.toArray(new PredicateImpl[unCoveredPreds
								.size()]));
					}

			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

		return true;

	}

	/**
	 * Variant of getIndexScanPredicates that process does not call. When the parsed predicate has
	 * no search condition, it takes getGoodOrBadSearchCondition and, for a basic predicate,
	 * records the predicate under each side that is a plain column.
	 */
	protected void getIndexScanPredicates1(ExplainInfo epInfo,
			HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap)
	{
		final String methodName = "getIndexScanPredicates(ExplainInfo epInfo, HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		// Stays empty when the unique tables cannot be read; every table lookup then returns null
		// and nothing is added.
		ArrayList<Table> tables = new ArrayList<Table>();
		try
		{
			tables = ExplainHelper.getUniqueTables(epInfo);
		}
		catch (ExplainInfoException e1)
		{
			if (EIALogTracer.isTraceEnabled())
			{
				EIALogTracer.traceOnly(className, methodName, "No base table found.");
			}

		}

		ExplainStatement epStatement = epInfo.getExplainStatement();

		ExplainOperator epOperator;
		Index epIndex;
		ExplainPredicate epPredicate;
		QuerySearchCondition querySearchCondition;
		Iterator<ValueExpressionColumn> columnsItor;
		ValueExpressionColumn column;
		TableInDatabase tableInDatabase;
		Table table;
		Predicate predicate;
		QueryValueExpression lhsExpr;
		QueryValueExpression rhsExpr;
		TableInDatabase queryLHSTable;
		TableInDatabase queryRHSTable;
		ValueExpressionColumn lhsColumn;
		ValueExpressionColumn rhsColumn;

		ExplainOperatorIterator epOperatorItor = epStatement.getExplainOperators().iterator();
		while (epOperatorItor.hasNext())
		{
			epOperator = epOperatorItor.next();

			epIndex = null;
			// Only IXSCAN and XISCAN operators are considered; when the index cannot be resolved,
			// the operator's predicates are skipped.
			if (epOperator.getType().equals(OperatorType.IXSCAN) || epOperator.getType().equals(OperatorType.XISCAN))
			{
				try
				{
					epIndex = ExplainHelper.getIndexForIXScan(epOperator);
				}
				catch (ExplainInfoException e)
				{
				}
			}

			if (epIndex == null)
			{
				continue;
			}

			table = epIndex.getTable();

			ExplainPredicateIterator epPredicateItor = epOperator.getExplainPredicates().iterator();
			while (epPredicateItor.hasNext())
			{

				epPredicate = epPredicateItor.next();

				querySearchCondition = null;
				if (epPredicate.getParsedPredicate() != null)
				{
					querySearchCondition = epPredicate.getParsedPredicate().getSearchCondition();
				}
				if (querySearchCondition != null)
				{
					// The predicate is added once for each column it references, so a join
					// predicate is filed under a column of each side's table.
					columnsItor = PredicateHelper.getAllColumns(querySearchCondition).iterator();
					while (columnsItor.hasNext())
					{
						column = columnsItor.next();

						tableInDatabase = column.getTableInDatabase();
						if (tableInDatabase != null)
						{
							table = getCorrespondingTable(tables, tableInDatabase);
							addColumnPredicateToMap(tabEqualRangePredsMap, table, column, new PredicateInfo(epPredicate));
						}
					}
					table = null;

				}
				else
				{
					QuerySearchCondition searchCondition = ((ParsedPredicateImpl) epPredicate.getParsedPredicate())
							.getGoodOrBadSearchCondition();
					if (searchCondition != null && searchCondition instanceof Predicate)
					{
						predicate = (Predicate) searchCondition;
						rhsExpr = ((PredicateBasic) predicate).getRightValueExpr();
						lhsExpr = ((PredicateBasic) predicate).getLeftValueExpr();

						queryRHSTable = null;
						queryLHSTable = null;
						rhsColumn = null;
						lhsColumn = null;
						if (rhsExpr != null && rhsExpr instanceof ValueExpressionColumn)
						{
							rhsColumn = (ValueExpressionColumn) rhsExpr;
							queryRHSTable = rhsColumn.getTableInDatabase();
						}
						if (lhsExpr != null && lhsExpr instanceof ValueExpressionColumn)
						{
							lhsColumn = (ValueExpressionColumn) lhsExpr;
							queryLHSTable = lhsColumn.getTableInDatabase();
						}

						// Example: T1.A = T2.B is added under T1 column A and under T2 column B;
						// T1.A > 5 only under T1 column A.
						if (queryLHSTable != null && lhsColumn != null)
						{
							table = getCorrespondingTable(tables, queryLHSTable);
							addColumnPredicateToMap(tabEqualRangePredsMap, table, lhsColumn, new PredicateInfo(epPredicate));
						}
						if (queryRHSTable != null && rhsColumn != null)
						{
							table = getCorrespondingTable(tables, queryRHSTable);
							addColumnPredicateToMap(tabEqualRangePredsMap, table, rhsColumn, new PredicateInfo(epPredicate));
						}

					}
				}
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

	}

	/**
	 * Collects the predicates of index scan operators, grouped by table and column name.
	 */
	protected void getIndexScanPredicates(ExplainInfo epInfo, HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap)
	{
		final String methodName = "getIndexScanPredicates(ExplainInfo epInfo, HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		// Stays empty when the unique tables cannot be read; every table lookup then returns null,
		// so the result map stays empty.
		ArrayList<Table> tables = new ArrayList<Table>();
		try
		{
			tables = ExplainHelper.getUniqueTables(epInfo);
		}
		catch (ExplainInfoException e1)
		{
			if (EIALogTracer.isTraceEnabled())
			{
				EIALogTracer.traceOnly(className, methodName, "No base table found.");
			}
		}

		ExplainStatement epStatement = epInfo.getExplainStatement();

		ExplainOperator epOperator;
		Index epIndex;
		ExplainPredicate epPredicate;
		QuerySearchCondition querySearchCondition;
		Iterator<ValueExpressionColumn> columnsItor;
		ValueExpressionColumn column;
		TableInDatabase tableInDatabase;
		Table table;

		// A predicate listed by several scan operators is added once per operator, so a column's
		// list can hold repeats.
		ExplainOperatorIterator epOperatorItor = epStatement.getExplainOperators().iterator();
		while (epOperatorItor.hasNext())
		{
			epOperator = epOperatorItor.next();

			epIndex = null;
			// Only IXSCAN and XISCAN operators count; if getIndexForIXScan throws or finds no
			// index, the operator is skipped.
			if (epOperator.getType().equals(OperatorType.IXSCAN) || epOperator.getType().equals(OperatorType.XISCAN))
			{
				try
				{
					epIndex = ExplainHelper.getIndexForIXScan(epOperator);
				}
				catch (ExplainInfoException e)
				{
				}
			}

			if (epIndex == null)
			{
				continue;
			}

			table = epIndex.getTable();

			ExplainPredicateIterator epPredicateItor = epOperator.getExplainPredicates().iterator();
			while (epPredicateItor.hasNext())
			{

				epPredicate = epPredicateItor.next();

				querySearchCondition = null;
				if (epPredicate.getParsedPredicate() != null)
				{
					querySearchCondition = epPredicate.getParsedPredicate().getSearchCondition();
					// Falls back to getGoodOrBadSearchCondition when no good search condition was
					// parsed, so such predicates still add their columns.
					if (querySearchCondition == null)
					{
						querySearchCondition = ((ParsedPredicateImpl) epPredicate.getParsedPredicate()).getGoodOrBadSearchCondition();
					}
				}
				if (querySearchCondition != null)
				{
					// Example: T1.A = T2.B is added under T1 column A and under T2 column B, while
					// T1.A > 5 is added only under T1 column A.
					columnsItor = PredicateHelper.getAllColumns(querySearchCondition).iterator();
					while (columnsItor.hasNext())
					{
						column = columnsItor.next();

						tableInDatabase = column.getTableInDatabase();
						if (tableInDatabase != null)
						{
							// Columns without a table, or whose table name matches none of the
							// unique tables, are dropped, because addColumnPredicateToMap ignores
							// a null table.
							table = getCorrespondingTable(tables, tableInDatabase);
							addColumnPredicateToMap(tabEqualRangePredsMap, table, column, new PredicateInfo(epPredicate));
						}
					}
					table = null;

				}
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

	}

	/**
	 * Finds the explain table whose name equals the query table's name, ignoring schema; the first
	 * match wins, and an empty name or no match returns null.
	 */
	private Table getCorrespondingTable(Tables tables, TableInDatabase queryTable)
	{
		final String methodName = "getTableRefFromQueryTable(TableRefs, TableInDatabase)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		Table foundTable = null;

		String tableName = queryTable.getName();

		if (!tableName.isEmpty())
		{
			TableIterator referenceTableIT = tables.iterator();
			Table epTable = null;
			while (referenceTableIT.hasNext())
			{
				epTable = referenceTableIT.next();
				if (epTable.getName().equals(tableName))
				{
					foundTable = epTable;
					break;
				}
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

		return foundTable;
	}

	/**
	 * Same name lookup as the overload above, but over the plain list of unique tables.
	 */
	private Table getCorrespondingTable(ArrayList<Table> tables, TableInDatabase queryTable)
	{
		final String methodName = "getTableRefFromQueryTable(TableRefs, TableInDatabase)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		Table foundTable = null;

		String tableName = queryTable.getName();

		if (!tableName.isEmpty())
		{
			Iterator<Table> tablesItor = tables.iterator();
			Table epTable = null;
			while (tablesItor.hasNext())
			{
				epTable = tablesItor.next();
				if (epTable.getName().equals(tableName))
				{
					foundTable = epTable;
					break;
				}
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

		return foundTable;
	}

	/**
	 * Appends predicateInfo under the table and then the column name, creating the inner map and
	 * the list on first use; a null table adds nothing, and repeats are kept rather than merged.
	 */
	protected void addColumnPredicateToMap(HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap,
			Table epTable, ValueExpressionColumn column, PredicateInfo predicateInfo)
	{
		final String methodName = "addColumnPredicateToMap(HashMap<TableRef, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap, TableRef epTableRef, ValueExpressionColumn column, PredicateInfo predicateInfo)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		if (epTable != null)
		{
			HashMap<String, ArrayList<PredicateInfo>> colNamePredMap = tabEqualRangePredsMap.get(epTable);
			if (colNamePredMap == null)
			{
				colNamePredMap = new HashMap<String, ArrayList<PredicateInfo>>();
				tabEqualRangePredsMap.put(epTable, colNamePredMap);
			}

			ArrayList<PredicateInfo> predicates = colNamePredMap.get(column.getName());
			if (predicates == null)
			{
				predicates = new ArrayList<PredicateInfo>();
				colNamePredMap.put(column.getName(), predicates);

			}

			predicates.add(predicateInfo);

			String predicateText = predicateInfo.predicateText;

			if (EIALogTracer.isTraceEnabled())
			{
				EIALogTracer.traceOnly(className, methodName, new StringBuilder("Add predicate: ").append(predicateText)
						.append(", \nCORRNAME.COLNAME: ").append(epTable.getName()).append(".").append(column.getName()).toString());
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

		return;
	}

	/**
	 * Same as addColumnPredicateToMap, but keyed by a given key column name instead of a query
	 * column.
	 */
	protected void addIndexPredicateToMap(HashMap<Table, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap,
			Table epTable, String keyColumnName, PredicateInfo predicateInfo)
	{
		final String methodName = "addIndexPredicateToMap(HashMap<TableRef, HashMap<String, ArrayList<PredicateInfo>>> tabEqualRangePredsMap, TableRef epTableRef, String keyColumnName, PredicateInfo predicateInfo)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ").append(methodName).toString());
		}

		if (epTable != null)
		{
			HashMap<String, ArrayList<PredicateInfo>> colNamePredMap = tabEqualRangePredsMap.get(epTable);
			if (colNamePredMap == null)
			{
				colNamePredMap = new HashMap<String, ArrayList<PredicateInfo>>();
				tabEqualRangePredsMap.put(epTable, colNamePredMap);
			}

			ArrayList<PredicateInfo> predicates = colNamePredMap.get(keyColumnName);
			if (predicates == null)
			{
				predicates = new ArrayList<PredicateInfo>();
				colNamePredMap.put(keyColumnName, predicates);

			}

			predicates.add(predicateInfo);

			String predicateText = predicateInfo.predicateText;

			if (EIALogTracer.isTraceEnabled())
			{
				EIALogTracer.traceOnly(className, methodName, new StringBuilder("Add predicate: ").append(predicateText)
						.append(", \nCORRNAME.COLNAME: ").append(epTable.getName()).append(".").append(keyColumnName).toString());
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("End of ").append(methodName).toString());
		}

		return;
	}

	boolean isForJoin()
	{
		return isForJoin;
	}

	/**
	 * Must be called before process to choose the mode; process reads the flag inside its
	 * per-index loop.
	 */
	void setForJoin(boolean isForJoin)
	{
		this.isForJoin = isForJoin;
	}
}
