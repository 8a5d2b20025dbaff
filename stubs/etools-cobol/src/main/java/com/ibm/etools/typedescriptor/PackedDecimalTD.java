// Stand-in for com.ibm.etools.typedescriptor.PackedDecimalTD of another product's COBOL data model (not served): the storage type of a
// packed decimal item: its digits, fraction digits and sign.
package com.ibm.etools.typedescriptor;

public class PackedDecimalTD extends SimpleTD {
	private int precision;
	private int scale;
	private boolean signed = true;

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public boolean getSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}
}
