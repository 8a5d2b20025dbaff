package com.ibm.datatools.dsoe.eo.zos.preanalyze;

import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;

/**
 * Takes local basic predicates (mapped to the statement model) without parameter markers that read one table: their filter factor is
 * counted by a CASE expression over that table.
 */
public class SingleTableCountingPredFilter implements IEOPredicateFilter {
	public EOPredicateData filter(PredicateImpl pred, FMPredicateImpl fmPred) {
		if (!(fmPred instanceof PredicateBasicImpl))
			return null;
		if (pred.getMarker() || pred.isJoin())
			return null;
		if (pred.getLeftTable() != null && pred.getRightTable() != null && pred.getLeftTable() != pred.getRightTable())
			return null;
		if (pred.getLeftTable() == null && pred.getRightTable() == null)
			return null;
		EOPredicateData data = new EOPredicateData();
		data.setAnalyzeType(FFQueryType.CASECOUNTING);
		return data;
	}
}
