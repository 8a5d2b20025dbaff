// Stand-in for com.ibm.ccl.pli.PLIHboundArray of the maker's PL/I data model (not served): a dimension with a constant
// upper bound and a lower bound given by an expression.
package com.ibm.ccl.pli;

public class PLIHboundArray extends PLIArray {
	private int uBound;

	public int getUBound() {
		return uBound;
	}

	public void setUBound(int uBound) {
		this.uBound = uBound;
	}

	private String lBoundtoAllocate;

	public String getLBoundtoAllocate() {
		return lBoundtoAllocate;
	}

	public void setLBoundtoAllocate(String lBoundtoAllocate) {
		this.lBoundtoAllocate = lBoundtoAllocate;
	}
}
