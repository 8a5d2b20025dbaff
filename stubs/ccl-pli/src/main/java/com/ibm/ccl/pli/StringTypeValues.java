// Stand-in for com.ibm.ccl.pli.StringTypeValues of the maker's PL/I data model (not served): the kind of a string item.
package com.ibm.ccl.pli;

public final class StringTypeValues {
	public static final StringTypeValues CHARACTER_LITERAL = new StringTypeValues("CHARACTER");
	public static final StringTypeValues BIT_LITERAL = new StringTypeValues("BIT");
	public static final StringTypeValues GRAPHIC_LITERAL = new StringTypeValues("GRAPHIC");
	public static final StringTypeValues WIDECHAR_LITERAL = new StringTypeValues("WIDECHAR");

	private final String name;

	private StringTypeValues(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
