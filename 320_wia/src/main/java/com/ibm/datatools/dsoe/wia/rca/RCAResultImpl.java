/*
 * Holds a result's basic index ID array; dispose drops the reference before RCAFactory pools the
 * object.
 */
package com.ibm.datatools.dsoe.wia.rca;

class RCAResultImpl implements RCAResult {
	private int[] basicIndexIDs;

	public int[] getBasicIndexIDs() {
		return this.basicIndexIDs;
	}
	
	void setBasicIndexIDs(int[] basicIndexIDs){
		this.basicIndexIDs = basicIndexIDs;
	}

	public void dispose() {
		basicIndexIDs = null;
	}
}
