package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the table statistics objects for the table/view.
 * The detailed attributes of each table is provided by SATableIterator.
 * 
 *
 */
public interface SATables {
	/**
	 * Returns the number of tables in this SATables
	 * 
	 * @return the number of tables
	 */
	public int size();

	/**
	 * Get all SATable objects in this SATables
	 * 
	 * @return the iterator
	 */
	public SATableIterator iterator();
	
	/**
	 * Determines whether the tables involved is problematic according to the analysis result.
	 * 
	 * @return true if there is an uniform statistics object problematic, false otherwise
	 */
	public boolean isProblematic();

}
