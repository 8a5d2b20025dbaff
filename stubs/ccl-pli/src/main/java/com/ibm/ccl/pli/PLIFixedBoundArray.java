// Stand-in for com.ibm.ccl.pli.PLIFixedBoundArray of the maker's PL/I data model (not served): a dimension with constant
// bounds.
package com.ibm.ccl.pli;

public class PLIFixedBoundArray extends PLIArray {
	private int lBound;

	public int getLBound() {
		return lBound;
	}

	public void setLBound(int lBound) {
		this.lBound = lBound;
	}

	private int uBound;

	public int getUBound() {
		return uBound;
	}

	public void setUBound(int uBound) {
		this.uBound = uBound;
	}
}
