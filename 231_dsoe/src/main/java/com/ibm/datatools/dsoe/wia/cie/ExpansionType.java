package com.ibm.datatools.dsoe.wia.cie;

/**
 * Declares three shared constants: first expansion only, second only, or both. There is no equals
 * override, so instances compare by reference, and toString returns the descriptive label.
 */
public class ExpansionType {

	public static final ExpansionType FIRST = new ExpansionType(
			"FIRST EXPANSION"); // only first expansion
	public static final ExpansionType SECOND = new ExpansionType(
			"SECOND EXPANSION"); // only second expansion
	public static final ExpansionType BOTH = new ExpansionType(
			"FIRST AND SECOND EXPANSION");

	private final String type;

	//constructor
	protected ExpansionType(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}

}
