// Stand-in for com.ibm.ccl.pli.PLIFloatType of the maker's PL/I data model (not served): FLOAT: base and digits.
package com.ibm.ccl.pli;

public class PLIFloatType extends PLIArithmeticType {
	private BaseValues base;

	public BaseValues getBase() {
		return base;
	}

	public void setBase(BaseValues base) {
		this.base = base;
	}

	private int precision;

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}
}
