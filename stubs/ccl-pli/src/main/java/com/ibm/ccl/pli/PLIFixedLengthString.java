// Stand-in for com.ibm.ccl.pli.PLIFixedLengthString of the maker's PL/I data model (not served): CHARACTER, BIT, GRAPHIC or
// WIDECHAR with its length and how it varies.
package com.ibm.ccl.pli;

public class PLIFixedLengthString extends PLIComputationalType {
	private StringTypeValues type;

	public StringTypeValues getType() {
		return type;
	}

	public void setType(StringTypeValues type) {
		this.type = type;
	}

	private LengthType varying;

	public LengthType getVarying() {
		return varying;
	}

	public void setVarying(LengthType varying) {
		this.varying = varying;
	}

	private int length;

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
