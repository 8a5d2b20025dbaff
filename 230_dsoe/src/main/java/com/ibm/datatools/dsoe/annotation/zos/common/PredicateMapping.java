package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;

/**
 * This interface defines the methods used to get mapping information from query model to plan table
 * at predicate level.
 * 
 * 
 */
public interface PredicateMapping extends QueryObjectMapping
{
	/**
	 * Get the predicate info in explain table from predicate info in query model.
	 * 
	 * @param pred
	 *            the predicate info in query model
	 * @return pred the predicate info in explain table or null if not found.
	 */
	public Predicate getPredInExplainTable(FMPredicate pred);

	/**
	 * Get the predicate info in query model from predicate info in explain table.
	 * 
	 * @param pred
	 *            the predicate info in explain table
	 * @return pred the predicate info in query model or null if not found.
	 */
	public FMPredicate getPredInQueryModel(Predicate pred);

	/**
	 * Get the predicate info in explain table from predicate info in query model.
	 * 
	 * @param pred
	 *            the predicate info in query model
	 * @return pred the predicate info in explain table or null if not found.
	 */
	public Predicate[] getAllPredsInExplainTable(FMPredicate pred);
}
