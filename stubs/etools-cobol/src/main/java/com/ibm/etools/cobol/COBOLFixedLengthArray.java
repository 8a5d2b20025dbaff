// Stand-in for com.ibm.etools.cobol.COBOLFixedLengthArray of another product's COBOL data model (not served): OCCURS n TIMES.
package com.ibm.etools.cobol;

public class COBOLFixedLengthArray {
	private int maxUpper;

	public int getMaxUpper() {
		return maxUpper;
	}

	public void setMaxUpper(int maxUpper) {
		this.maxUpper = maxUpper;
	}
}
