package com.ibm.datatools.dsoe.eia.zos;

/**
 * A collection of the IndexAssessment.
 * 
 */
public interface IndexAssessments {
	
	/**
	 * Returns the number of <code>IndexAssessment</code> objects in this collection.
	 * 
	 * @return
	 */
	public int size();
	
	/**
	 * Returns an iterator of this <code>IndexAssessment</code> collection.
	 * 
	 * @return
	 */
	public IndexAssessmentIterator iterator();
	

}
