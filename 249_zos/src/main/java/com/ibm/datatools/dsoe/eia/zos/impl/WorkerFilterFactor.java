/*
 * Sets the matching and total filter factors on every index assessment of every table reference.
 * If the explain data shows the assessed index as the one actually used, and the join sequence was
 * not set manually, its factors are copied from that access. Otherwise the predicates of the
 * assessment's join filtering elements are split into matching and screening products. The
 * matching product is then replaced by a column group cardinality estimate when a column group
 * covers exactly the matching columns. The total factor is the matching factor times the screening
 * product.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.eia.zos.util.ColGroupUtil;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Computes the matching and total filter factors of each assessed index.
 * For the chosen index the filter factors are taken from the explain data; for the
 * other indexes they are derived from the predicates and adjusted using the multi
 * column cardinality.
 */
class WorkerFilterFactor {

	private static final String className = WorkerFilterFactor.class.getName();

	/**
	 * Compute the filter factors of all index assessments.
	 * 
	 * @param eiaInfo
	 * @return processing succeeded or not
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {

		String methodName = "process(IndexAssessInfoImpl eiaInfo)"; //$NON-NLS-1$

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to process the SQL object."); //$NON-NLS-1$
		}

		// These two collections are created once and reused for every assessment, so they are
		// cleared before each one is filled.
		ArrayList<String> matchColNames = new ArrayList<String>(5);
		//column name <--> literal value
		HashMap<String, String> columnValueMap = new HashMap<String, String>(5);

		// Join FilterFactor
		TableRefIterator tabRefIterEia = eiaInfo.getTableRefs().iterator();
		while (tabRefIterEia.hasNext()) {
			TableRefImpl tabRefEia = (TableRefImpl) tabRefIterEia.next();
			TableRef tabRefEp = tabRefEia.getTabRefEp();
			IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments().iterator();
			while (ixAssessmentIter.hasNext()) {
				IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
				if (EIALogTracer.isTraceEnabled()) {
					EIALogTracer.traceOnly(className, methodName,
							"For Index QBLOCKNO.TABNO.IXNAME: " + tabRefEia.getQBlockNo() + "." + tabRefEia.getTabNo() + "."
									+ ixAssessment.getName());
				}
				Index indexEp = ixAssessment.getIndexEP();
				// An assessment is taken from the explain access only when the join sequence is
				// the original one, an index access exists for the table, and its index equals
				// this assessment's index.
				if (!eiaInfo.isManuallySetJoinSeq() && tabRefEp.getIndexAccess() != null
						&& indexEp.equals(tabRefEp.getIndexAccess().getIndex())) {
					ixAssessment.setChosen(true);
					ixAssessment.setMatchFilterFacter(tabRefEp.getIndexAccess().getMatchFilterFactor());
					ixAssessment.setTotalfFilterFacter(tabRefEp.getIndexAccess().getAllFilterFactor());
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, "Chosen Index and original join sequence");
					}
				} else {
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, "Non-chosen Index or not original join sequence");
					}
					JoinProcessingInfoImpl filterInfo = (JoinProcessingInfoImpl) ixAssessment.getJoinProcessingInfo();

					FilteringElement[] fElements = filterInfo.getFilteringElements();
					// With no filtering elements, neither filter factor of this assessment is
					// changed.
					if (fElements == null || fElements.length == 0) {
						if (EIALogTracer.isTraceEnabled()) {
							EIALogTracer.traceOnly(className, methodName, "No filter element.");

						}
					} else {
						int len = fElements != null ? fElements.length : 0;
						matchColNames.clear();
						columnValueMap.clear();
						// Indicate whether there is matching filtering element or not
						boolean hasMatch = false;
						//It is true initially, when finding a matching element without a valid value, it will be changed to false
						boolean hasValidValue = true;
						// Each product starts at 1.0 so that a missing kind of predicate leaves
						// the result unaffected.
						double matchingFFProductNoRange = 1.0;
						double matchingFFProductRange = 1.0;
						double screenFFProduct = 1.0;
						for (int i = 0; i < len; i++) {
							PredicateIterator predIter = fElements[i].getPredicates().iterator();
							while (predIter.hasNext()) {
								PredicateImpl pred = (PredicateImpl) predIter.next();
								if (pred.isMatching()) {
									hasMatch = true;
									matchColNames.add(fElements[i].getColumName());
									// Once one matching predicate lacks exactly one literal, no
									// later literal is recorded for this assessment, because
									// hasValidValue never returns to true.
									if (hasValidValue) {
										String[] literals = pred.getPredEp().getLiterals();
										if (literals != null && literals.length == 1) {
											columnValueMap.put(fElements[i].getColumName(), literals[0]);
										} else {
											if (EIALogTracer.isTraceEnabled()) {
												EIALogTracer.traceOnly(className, methodName, "No valid matching values!");
											}
											hasValidValue = false;
										}
									}
									// Matching factors multiply, so matching predicates of 0.1 and
									// 0.2 give 0.02.
									matchingFFProductNoRange *= pred.getFilterFactor();
									if (predIter.hasNext()) {
										if (EIALogTracer.isTraceEnabled()) {
											EIALogTracer.traceOnly(className, methodName,
													"WARNNING: more than one matching filter elements.");
										}
									}
								} else if (pred.isScreening()) {
									// Screening factors multiply the same way, for example 0.5 and
									// 0.4 give 0.2.
									screenFFProduct *= pred.getFilterFactor();
								} else {
									if (EIALogTracer.isTraceEnabled()) {
										EIALogTracer.traceOnly(className, methodName,
												"ERROR: !pred.isScreening() && !pred.isMatching() == true");
									}
								}
							}
						}

						double matchNoRangeColsCard = -1;
						double matchNoRangeColsFreq = -1;
						// Matching filter factor with all the non-range predicates
						double matchingFF = -1;
						double totalFF = -1;

						boolean hasColGroup = false;
						//get column group 
						ColGroupIterator colGroupIter = tabRefEp.getTable().getColGroups().iterator();
						while (colGroupIter.hasNext()) {
							ColGroup colGroup = colGroupIter.next();
							// Only the first column group whose columns equal the matching column
							// names is used, because the loop breaks after it.
							if (ColGroupUtil.hasSameColumnNames(colGroup, matchColNames)) {
								// matching filter factor with all the non-range predicates
								hasColGroup = true;
								matchNoRangeColsCard = colGroup.getCardinality();
								if (hasValidValue) {
									// Any negative frequency, including the initial -1 kept when
									// the literal values are not valid, falls back to 1 on the
									// next check.
									matchNoRangeColsFreq = ColGroupUtil.getFrequency(colGroup, columnValueMap);
								}
								if (matchNoRangeColsFreq < 0) {
									matchNoRangeColsFreq = 1;
								}
								// With a frequency of 1 and a group cardinality of 200, matchingFF
								// is 1 / 200 × 1.0 = 0.005.
								matchingFF = (matchNoRangeColsFreq / matchNoRangeColsCard) * matchingFFProductRange;
								break;
							}
						}
						if (!hasColGroup) {
							if (EIALogTracer.isTraceEnabled()) {
								EIALogTracer.traceOnly(className, methodName, "No multi-card");
							}
							// Without a matching column group, the plain products are used; when
							// there are no matching predicates, this gives 1.0.
							matchingFF = matchingFFProductNoRange * matchingFFProductRange;
						}
						// For example, a matchingFF of 0.02 and a screening product of 0.5 give a
						// totalFF of 0.01.
						totalFF = matchingFF * screenFFProduct;
						// When there is no matching predicate, the match factor keeps its earlier
						// value, but the total factor is still set from the screening product.
						if (hasMatch){
						ixAssessment.setMatchFilterFacter(matchingFF);
						}
						ixAssessment.setTotalfFilterFacter(totalFF);
					}
				}
			}
		}
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to trocessing the SQL object."); //$NON-NLS-1$
		}

		// Returns true on every path.
		return true;
	}
}
