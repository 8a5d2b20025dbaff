package com.ibm.datatools.dsoe.sa.luw;

/**
 * StatisticsAdvisor provides further explanations for conflicting statistics.
 * 
 *
 */
public interface Explanation {

	/**
	 * Returns whether REOPT variables are suggested.
	 * 
	 * @return true if REOPT variables are suggested
	 */
	public boolean isReoptVarSuggested();

	/**
	 * Returns the predicate for generating REOPT variables.
	 * 
	 * @return predicate for generating REOPT variables
	 */
	public String[] getPredicatesForReoptVar();

}
