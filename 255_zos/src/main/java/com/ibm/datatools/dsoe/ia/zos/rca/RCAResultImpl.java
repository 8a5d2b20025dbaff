/*
 * Implements RCAResult by holding the basic index ID array. After dispose, getBasicIndexIDs
 * returns null.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

/**
 * The implementation of RCAResult.
 *
 */
class RCAResultImpl implements RCAResult {

	private int[] basicIndexIDs;

	public int[] getBasicIndexIDs() {
		return this.basicIndexIDs;
	}

	void setBasicIndexIDs(int[] basicIndexIDs) {
		this.basicIndexIDs = basicIndexIDs;
	}

	public void dispose() {
		basicIndexIDs = null;
	}
}
