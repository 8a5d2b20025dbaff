package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * It represents the collection of the statistics Conflict defect(s).
 * 
 *
 */
public interface Conflicts {
	/**
	 * Returns the number of conflicts in this Conflicts
	 * 
	 * @return the number of conflicts
	 */
	public int size();

	/**
	 * Get all Conflict objects in this Conflicts
	 * 
	 * @return the iterator
	 */
	public ConflictIterator iterator();
}
