// Stand-in for com.ibm.ccl.pli.ModeValues of the maker's PL/I data model (not served): the mode of an arithmetic item.
package com.ibm.ccl.pli;

public final class ModeValues {
	public static final ModeValues REAL_LITERAL = new ModeValues("REAL");
	public static final ModeValues COMPLEX_LITERAL = new ModeValues("COMPLEX");

	private final String name;

	private ModeValues(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
