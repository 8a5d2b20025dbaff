package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the uniform column group statistics (cardinality) for the input column group of a table.
 * The detailed attributes of each column group is provided by SAColgroupIterator.
 * 
 *
 */
public interface SAColgroups {
	/**
	 * Returns the number of column groups in this SAColgroups
	 * 
	 * @return the number of column groups
	 */
	public int size();

	/**
	 * Get all SAColgroup objects in this SAColgroups
	 * 
	 * @return the iterator
	 */
	public SAColgroupIterator iterator();
	
	/**
	 * Determines whether the column groups is problematic according to the analysis result.
	 * 
	 * @return true if there is an uniform statistics object problematic, false otherwise
	 */
	public boolean isProblematic();	

}
