// Stand-in for com.ibm.etools.cobol.COBOLUsageValues of another product's COBOL data model (not served): the USAGE of an item
// (DISPLAY-1 1, COMP-2 2, COMP-1 4, packed decimal 8; the others as named).
package com.ibm.etools.cobol;

public final class COBOLUsageValues {
	public static final int DISPLAY = 0;
	public static final int DISPLAY_1 = 1;
	public static final int COMP_2 = 2;
	public static final int BINARY = 3;
	public static final int COMP_1 = 4;
	public static final int NATIONAL = 6;
	public static final int POINTER = 7;
	public static final int PACKED_DECIMAL = 8;
	public static final int INDEX = 9;

	private final int value;
	private final String name;

	public COBOLUsageValues(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String toString() {
		return name;
	}
}
