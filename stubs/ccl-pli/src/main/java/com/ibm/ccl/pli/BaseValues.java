// Stand-in for com.ibm.ccl.pli.BaseValues of the maker's PL/I data model (not served): the base of an arithmetic item.
package com.ibm.ccl.pli;

public final class BaseValues {
	public static final BaseValues BINARY_LITERAL = new BaseValues(0, "BINARY");
	public static final BaseValues DECIMAL_LITERAL = new BaseValues(1, "DECIMAL");

	private final int value;
	private final String name;

	private BaseValues(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
