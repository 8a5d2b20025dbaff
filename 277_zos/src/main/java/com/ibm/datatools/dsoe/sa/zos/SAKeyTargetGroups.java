package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the uniform index key-target group statistics (cardinality and DRF) for the input index of a table.
 * The detailed attributes of each index key-target group is provided by SAKeyTargetGroupIterator.
 * 
 */
public interface SAKeyTargetGroups {
	/**
	 * Returns the number of index key-target groups in this SAKeyTargetGroups
	 * 
	 * @return the number of index key-target groups
	 */
	public int size();

	/**
	 * Get all SAKeyTargetGroup objects in this SAKeyTargetGroups
	 * 
	 * @return the iterator
	 */
	public SAKeyTargetGroupIterator iterator();
	
	/**
	 * Determines whether the key-target groups is problematic according to the analysis result.
	 * 
	 * @return true if there is a key-target group statistics object problematic, false otherwise
	 */
	public boolean isProblematic();	

}
