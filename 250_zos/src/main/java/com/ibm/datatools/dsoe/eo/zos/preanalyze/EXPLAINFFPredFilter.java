package com.ibm.datatools.dsoe.eo.zos.preanalyze;

import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;

/**
 * Takes basic predicates (mapped to the statement model) with parameter markers for which literal values are given: their filter factor
 * is the one EXPLAIN estimates with the values in place of the markers.
 */
public class EXPLAINFFPredFilter implements IEOPredicateFilter {
	public EOPredicateData filter(PredicateImpl pred, FMPredicateImpl fmPred) {
		if (!(fmPred instanceof PredicateBasicImpl))
			return null;
		if (!pred.getMarker() || pred.getLiterals() == null || pred.getLiterals().length == 0)
			return null;
		EOPredicateData data = new EOPredicateData();
		data.setAnalyzeType(FFQueryType.EXPLAIN);
		return data;
	}
}
