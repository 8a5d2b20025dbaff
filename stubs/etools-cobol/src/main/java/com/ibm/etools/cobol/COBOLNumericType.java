// Stand-in for com.ibm.etools.cobol.COBOLNumericType of another product's COBOL data model (not served): a numeric PIC 9 type:
// sign, digits and fraction digits.
package com.ibm.etools.cobol;

public class COBOLNumericType extends COBOLSimpleType {
	private boolean signed;
	private int precision;
	private int scale;

	public boolean getSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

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
}
