// Stand-in for com.ibm.ccl.pli.PLIIntegerType of the maker's PL/I data model (not served): FIXED BINARY: digits in
// bits, fraction digits, sign.
package com.ibm.ccl.pli;

public class PLIIntegerType extends PLIArithmeticType {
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

	private boolean signed;

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}
}
