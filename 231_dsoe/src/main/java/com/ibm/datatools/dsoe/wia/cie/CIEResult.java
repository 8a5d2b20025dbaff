package com.ibm.datatools.dsoe.wia.cie;

/**
 * Gives access to an array of expansion index IDs, plus a dispose hook.
 */
public interface CIEResult {
	
	public int[] getExpansionIndexIDs();
	
	public void dispose();
	
}
