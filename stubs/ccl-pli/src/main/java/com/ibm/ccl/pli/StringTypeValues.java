// Stand-in for com.ibm.ccl.pli.StringTypeValues of the maker's PL/I data model (not served): the kind of a string item.
package com.ibm.ccl.pli;

public final class StringTypeValues {
	public static final StringTypeValues CHARACTER_LITERAL = new StringTypeValues(0, "CHARACTER");
	public static final StringTypeValues BIT_LITERAL = new StringTypeValues(1, "BIT");
	public static final StringTypeValues GRAPHIC_LITERAL = new StringTypeValues(2, "GRAPHIC");
	public static final StringTypeValues WIDECHAR_LITERAL = new StringTypeValues(3, "WIDECHAR");

	private final int value;
	private final String name;

	private StringTypeValues(int value, String name) {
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
