package com.ibm.datatools.dsoe.wia.cie;

public class CIEResultImpl implements CIEResult {

	//The expansion index id.
	private int[] expansionIndexIDs;

	/**
	 * Get the expansion index IDs.
	 */
	public int[] getExpansionIndexIDs() {
		return expansionIndexIDs;
	}

	/**
	 * The array is stored as given, not copied.
	 */
	void setExpansionIndexIDs(int[] expansionIndexIDs) {
		this.expansionIndexIDs = expansionIndexIDs;
	}

	
	public void dispose() {
		// After this call getExpansionIndexIDs returns null.
		this.expansionIndexIDs = null;
	}
}
