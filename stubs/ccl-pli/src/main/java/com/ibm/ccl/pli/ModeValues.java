// Stand-in for com.ibm.ccl.pli.ModeValues of the maker's PL/I data model (not served): the mode of an arithmetic item.
package com.ibm.ccl.pli;

public final class ModeValues {
	public static final ModeValues REAL_LITERAL = new ModeValues(0, "REAL");
	public static final ModeValues COMPLEX_LITERAL = new ModeValues(1, "COMPLEX");

	private final int value;
	private final String name;

	private ModeValues(int value, String name) {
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
