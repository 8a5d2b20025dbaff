/*
 * Orders report predicates by predicate ID: query block first, then query plan, then predicate
 * number, each ascending.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;
import com.ibm.datatools.dsoe.tuningreport.predicate.ReportPredicate;

import java.util.Comparator;

public class PredicateComparator implements Comparator<ReportPredicate> {

	@Override
	public int compare(ReportPredicate predicate1, ReportPredicate predicate2) {
		
		PredicateID pred1 = predicate1.getPredicateID();
		PredicateID pred2 = predicate2.getPredicateID();
		
		int qb1 = pred1.getQueryBlockID();
		int plan1 = pred1.getQueryPlanID();
		int pid1 = pred1.getID();

		int qb2 = pred2.getQueryBlockID();
		int plan2 = pred2.getQueryPlanID();
		int pid2 = pred2.getID();
		
		// Explicit branches avoid subtraction overflow; e.g. (1,1,7) comes before (2,1,3) because
		// the block decides before the predicate number does.
		if (qb1 > qb2)
			return 1;
		else if (qb1 < qb2)
			return -1;
		else if (plan1 > plan2)
			return 1;
		else if (plan1 < plan2)
			return -1;
		else if (pid1 > pid2)
			return 1;
		else if (pid1 < pid2)
			return -1;
		else
			return 0;
	}

}
