// Stand-in for com.ibm.etools.typedescriptor.AddrUnitValue of another product's COBOL data model (not served): the addressing unit of
// an item's storage (byte 1, fullword 2, doubleword 3, halfword 4).
package com.ibm.etools.typedescriptor;

public final class AddrUnitValue {
	public static final int BYTE = 1;
	public static final int FULLWORD = 2;
	public static final int DOUBLEWORD = 3;
	public static final int HALFWORD = 4;

	private final int value;

	public AddrUnitValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
