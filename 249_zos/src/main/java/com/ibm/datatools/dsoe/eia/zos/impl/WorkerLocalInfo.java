/*
 * Runs the shared local-or-join processor in local mode. Then, for each index assessment, it
 * records the 1-based position of the filtering element that holds the lowest-factor local
 * predicate, when that predicate is matching. The result is -1 when the lowest factor belongs to a
 * non-matching or uncovered predicate, or when no local predicate exists.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.Predicate;
import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;

/**
 * Worker used to extract local predicate information from query object.
 */
class WorkerLocalInfo extends Worker {

	private static final String className = WorkerLocalInfo.class.getName();
	private static WorkerLocalOrJoinInfo processor = new WorkerLocalOrJoinInfo();

	/**
	 * Process local info.
	 * 
	 * @param eiaInfo
	 * @return processing succeeded or not
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {

		String methodName = "process(IndexAssessInfoImpl eiaInfo)"; //$NON-NLS-1$

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to process the SQL object."); //$NON-NLS-1$
		}

		// The mode must be set before process runs, because the same static processor instance is
		// reused on every call.
		processor.setForJoin(false);

		processor.process(eiaInfo);

		// Find, for each index, the position of the matching element holding the most filtering local predicate
		TableRefIterator tabRefIterEia = eiaInfo.getTableRefs().iterator();
		while (tabRefIterEia.hasNext()) {
			TableRefImpl tabRefEia = (TableRefImpl) tabRefIterEia.next();
			IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments().iterator();
			while (ixAssessmentIter.hasNext()) {
				IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
				int matchMostLoc = -1;
				// The starting value of 2 lets the first local predicate with a factor below 2
				// become the current minimum.
				double leastFF = 2;
				LocalFilteringInfoImpl lfInfo = (LocalFilteringInfoImpl) ixAssessment.getLocalFilteringInfo();
				FilteringElement[] fElements = lfInfo.getFilteringElements();
				int len = fElements != null ? fElements.length : 0;
				for (int i=0;i<len;i++) {
					PredicateIterator predIter = fElements[i].getPredicates().iterator();
					while (predIter.hasNext()) {
						Predicate pred = predIter.next();
						// Because the test is strict, a tie keeps the earlier predicate. A lower
						// non-matching predicate resets the position to -1.
						if (!pred.isJoin() && pred.getFilterFactor()<leastFF) {
							leastFF = pred.getFilterFactor();
							matchMostLoc = -1;
							if (pred.isMatching()) {
								matchMostLoc = i+1;
							}
						}
					}
				}
				// An uncovered predicate that filters more than every covered one resets the
				// position to -1. For example, matching elements at 0.3 and 0.05 give position 2,
				// but an uncovered predicate at 0.01 turns it into -1.
				PredicateIterator predIter = ixAssessment.getUncoveredPredicates().iterator();
				while (predIter.hasNext()) {
					Predicate pred = predIter.next();
					if (!pred.isJoin() && pred.getFilterFactor() < leastFF) {
						leastFF = pred.getFilterFactor();
						matchMostLoc = -1;
					}
				}	
				lfInfo.setMatchMostFilteringLoc(matchMostLoc);
			}	
		}

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to trocessing the SQL object."); //$NON-NLS-1$
		}

		return true;
	}
}
