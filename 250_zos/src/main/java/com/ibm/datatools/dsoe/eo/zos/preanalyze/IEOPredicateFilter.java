package com.ibm.datatools.dsoe.eo.zos.preanalyze;

import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;

/** Decides whether a local predicate is a candidate for filter factor estimation, and how. */
public interface IEOPredicateFilter {
	/** the candidate data (with its analyze type) of the predicate; null when this filter does not take it */
	public EOPredicateData filter(PredicateImpl pred, FMPredicateImpl fmPred);
}
