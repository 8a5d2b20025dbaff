package com.ibm.datatools.dsoe.ia.zos.rca;

/**
 * The class which is used to return the result of the root cause analysis.
 * 
 */
public interface RCAResult {
	/**
	 * Get the ID of the basic index from the input of RCA.
	 * @return the ID of the basic index from the input of RCA
	 */
	int[] getBasicIndexIDs();

	/**
	 * Clean up the memory of this object.
	 */
	void dispose();
}
