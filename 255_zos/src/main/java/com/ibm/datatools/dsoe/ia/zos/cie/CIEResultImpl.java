/*
 * Holds the expansion index IDs behind the CIEResult interface: the package-level setter stores
 * the array reference, the getter returns it, and dispose sets it to null.
 */
package com.ibm.datatools.dsoe.ia.zos.cie;

class CIEResultImpl implements CIEResult {

	private int[] expansionIndexIDs;

	/* 
	 * @see com.ibm.datatools.dsoe.ia.zos.cie.CIEResult#getExpansionIndexIDs()
	 */
	@Override
	public int[] getExpansionIndexIDs() {
		return expansionIndexIDs;
	}

	void setExpansionIndexIDs(int[] firstExpansionIndexIDs) {
		this.expansionIndexIDs = firstExpansionIndexIDs;
	}

	/* 
	 * @see com.ibm.datatools.dsoe.ia.zos.cie.CIEResult#dispose()
	 */
	@Override
	public void dispose() {
		expansionIndexIDs = null;
	}

}
