// Stand-in for com.ibm.ccl.pli.PLIArithmeticType of the maker's PL/I data model (not served): an arithmetic type: its mode.
package com.ibm.ccl.pli;

public abstract class PLIArithmeticType extends PLIComputationalType {
	private ModeValues mode;

	public ModeValues getMode() {
		return mode;
	}

	public void setMode(ModeValues mode) {
		this.mode = mode;
	}
}
