// Stand-in for com.ibm.ccl.pli.PLIPackedType of the maker's PL/I data model (not served): FIXED DECIMAL: digits and
// fraction digits.
package com.ibm.ccl.pli;

public class PLIPackedType extends PLIArithmeticType {
	private int precision;

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	private int scale;

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}
}
