/*
 * Runs the local filtering processor with the join flag cleared. Then, for each index assessment
 * of each table, it finds the non-join predicate with the smallest filter factor across the
 * index's filtering elements and its uncovered predicates. If that predicate is matching and comes
 * from a filtering element, its 1-based element position is stored as the match-most location;
 * otherwise -1 is stored. It depends on the table references already set by the base worker.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.FilteringElement;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.luw.Predicate;
import com.ibm.datatools.dsoe.eia.luw.PredicateIterator;
import com.ibm.datatools.dsoe.eia.luw.TableRefIterator;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

class WorkerLocalInfo extends Worker
{
	private static final String className = WorkerLocalInfo.class.getName();
	
	private static WorkerLocalOrJoinInfo processor = new WorkerLocalOrJoinInfo();

	/**
	 * Processes the local filtering information and determines, for each index,
	 * the position of the most filtering matching predicate.
	 * @param eiaInfo
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo){
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start of process the SQL" +  //$NON-NLS-1$
				" object.");//$NON-NLS-1$
		}
		if( processor.isForJoin() ) {
			processor.setForJoin( false );
		}
		processor.process( eiaInfo );
		
		//add matching most attribute
		TableRefIterator tabRefIterEia = eiaInfo.getTableRefs().iterator();
		TableRefImpl tabRefEia = null;
		
		IndexAssessmentIterator ixAssessmentIter = null;
		IndexAssessmentImpl ixAssessment = null;
		LocalFilteringInfoImpl lfInfo = null;
		FilteringElement[] fElements = null;
		PredicateIterator predIter = null;
		Predicate pred = null;
		int len = 0;
		
		int matchMostLoc = -1;
		double leastFF = 2d;
		while( tabRefIterEia.hasNext() ) {
			tabRefEia = (TableRefImpl)tabRefIterEia.next();
			ixAssessmentIter = tabRefEia.getAssessments().iterator();
			//get the least FF for each index
			while( ixAssessmentIter.hasNext() ){
				ixAssessment = (IndexAssessmentImpl)ixAssessmentIter.next();
				// Reset for each index so that neither the minimum nor the location carries over
				// from the previous index.
				matchMostLoc = -1;
				leastFF = 2d;
				lfInfo = (LocalFilteringInfoImpl)ixAssessment.getLocalFilteringInfo();
				fElements = lfInfo.getFilteringElements();
				// A null element array is treated as zero elements, so only the uncovered
				// predicates can change the result.
				len = (fElements!=null)?fElements.length:0;
				for( int i=0; i<len; i++ ) {
					predIter = fElements[i].getPredicates().iterator();
					while( predIter.hasNext() ){
						pred = predIter.next();
						if( pred.isJoin() ) continue;
						// Strict less-than means the earlier predicate wins a tie. The location is
						// cleared and is set to i+1 only when the new minimum is matching. For
						// example, FF 0.5 (matching, element 0) followed by FF 0.1 (non-matching,
						// element 1) leaves -1.
						if( pred.getFilterFactor() < leastFF ){
							leastFF = pred.getFilterFactor();
							matchMostLoc = -1;
							if( pred.isMatching() ){
								matchMostLoc = i+1;
							}
						}
					}
				}
				//add the predicate that are not covered 
				predIter = ixAssessment.getUncoveredPredicates().iterator();
				while( predIter.hasNext() ){
					pred = predIter.next();
					if( pred.isJoin() ) continue;
					// An uncovered non-join predicate with a lower filter factor than every one
					// seen so far clears the location back to -1.
					if( pred.getFilterFactor() < leastFF ){
						leastFF = pred.getFilterFactor();
						matchMostLoc = -1;
					}
				}
				//set the matching most char( to indicate the index)
				lfInfo.setMatchMostFilteringLoc( matchMostLoc );
			}
		}
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End of processing the SQL" +  //$NON-NLS-1$
					" object.");
		}
		return true;
	}

	
}
