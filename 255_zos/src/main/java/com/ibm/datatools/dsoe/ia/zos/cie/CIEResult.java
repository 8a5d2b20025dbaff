package com.ibm.datatools.dsoe.ia.zos.cie;

/**
 * Result of candidate index expansion. It holds no data once dispose has been called.
 */
public interface CIEResult {
	/**
	 * 
	 * Get the first set of expansion index IDs.
	 * 
	 * @return Expansion index IDs.
	 */
	public int[] getExpansionIndexIDs();

	/**
	 * To release this result.
	 * 
	 */
	public void dispose();
}
