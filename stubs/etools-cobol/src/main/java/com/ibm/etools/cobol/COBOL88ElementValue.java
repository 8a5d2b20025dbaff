// Stand-in for com.ibm.etools.cobol.COBOL88ElementValue of another product's COBOL data model (not served): one value, or a
// THRU range, of a level-88 condition.
package com.ibm.etools.cobol;

public class COBOL88ElementValue {
	private String lowerLimit;
	private String upperLimit;
	private Boolean range;

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public Boolean getRange() {
		return range;
	}

	public void setRange(Boolean range) {
		this.range = range;
	}
}
