// Stand-in for com.ibm.ccl.pli.BaseValues of the maker's PL/I data model (not served): the base of an arithmetic item.
package com.ibm.ccl.pli;

public final class BaseValues {
	public static final BaseValues BINARY_LITERAL = new BaseValues("BINARY");
	public static final BaseValues DECIMAL_LITERAL = new BaseValues("DECIMAL");

	private final String name;

	private BaseValues(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
