// Stand-in for com.ibm.ccl.pli.PLIVariableBoundArray of the maker's PL/I data model (not served): a dimension whose bounds
// are expressions.
package com.ibm.ccl.pli;

public class PLIVariableBoundArray extends PLIArray {
	private String lboundToAllocate;

	public String getLboundToAllocate() {
		return lboundToAllocate;
	}

	public void setLboundToAllocate(String lboundToAllocate) {
		this.lboundToAllocate = lboundToAllocate;
	}

	private String hboundToAllocate;

	public String getHboundToAllocate() {
		return hboundToAllocate;
	}

	public void setHboundToAllocate(String hboundToAllocate) {
		this.hboundToAllocate = hboundToAllocate;
	}
}
