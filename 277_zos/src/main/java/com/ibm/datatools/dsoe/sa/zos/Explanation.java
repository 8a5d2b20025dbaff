package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This interface represents the detailed explanation of a SQL or workload.
 * 
 *
 */
public interface Explanation {
	
	/**
	 * This method retrieves the table/view attribute set of the input SQL or workload.
	 * 
	 * @return the table/view statistics object set of the input SQL or workload
	 */	
	public SATables getTables();

	/** 
	 * This method indicates whether the input SQL statement or workload has REOPT(VARIABLES) extension.
	 * 
	 * @return true if it has REOPT(VARIABLES) extension, false otherwise 
	 */
	public boolean isReoptVarSuggested();

	/**
	 * This method retrieves the predicate text with a join predicate if it is involved.
	 * 
	 * @return the predicate text of the input SQL or workload.
	 */
	public String[] getPredicatesForReoptVar();
}
