package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the uniform index statistics (cardinality) for the input index of a table.
 * The detailed attributes of each index is provided by SAIndexIterator.
 * 
 *
 */
public interface SAIndexes {
	/**
	 * Returns the number of indexes in this SAIndexes
	 * 
	 * @return the number of indexes
	 */
	public int size();

	/**
	 * Get all SAIndex objects in this SAIndexes
	 * 
	 * @return the iterator
	 */
	public SAIndexIterator iterator();
	
	/**
	 * Determines whether the indexes is problematic according to the analysis result.
	 * 
	 * @return true if there is an index statistics object problematic, false otherwise
	 */
	public boolean isProblematic();	
}
