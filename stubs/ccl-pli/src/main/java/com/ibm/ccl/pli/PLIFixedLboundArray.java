// Stand-in for com.ibm.ccl.pli.PLIFixedLboundArray of the maker's PL/I data model (not served): a dimension whose upper
// bound is another member (REFER).
package com.ibm.ccl.pli;

public class PLIFixedLboundArray extends PLIArray {
	private int lBound;

	public int getLBound() {
		return lBound;
	}

	public void setLBound(int lBound) {
		this.lBound = lBound;
	}

	private PLIElement referredTo;

	public PLIElement getReferredTo() {
		return referredTo;
	}

	public void setReferredTo(PLIElement referredTo) {
		this.referredTo = referredTo;
	}
}
