// Stand-in for com.ibm.etools.cobol.COBOLVariableLengthArray of another product's COBOL data model (not served): OCCURS n TO m
// TIMES DEPENDING ON item.
package com.ibm.etools.cobol;

public class COBOLVariableLengthArray extends COBOLFixedLengthArray {
	private int minUpper;
	private COBOLElement dependingOn;

	public int getMinUpper() {
		return minUpper;
	}

	public void setMinUpper(int minUpper) {
		this.minUpper = minUpper;
	}

	public COBOLElement getDependingOn() {
		return dependingOn;
	}

	public void setDependingOn(COBOLElement dependingOn) {
		this.dependingOn = dependingOn;
	}
}
