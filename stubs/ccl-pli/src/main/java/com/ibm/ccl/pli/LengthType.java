// Stand-in for com.ibm.ccl.pli.LengthType of the maker's PL/I data model (not served): how a string item holds its
// length (fixed, a 2-byte prefix either way round, or a closing zero).
package com.ibm.ccl.pli;

public final class LengthType {
	public static final LengthType NON_VARYING_LITERAL = new LengthType("NON_VARYING");
	public static final LengthType VARYING_BIG_ENDIAN_LITERAL = new LengthType("VARYING_BIG_ENDIAN");
	public static final LengthType VARYING_LITTLE_ENDIAN_LITERAL = new LengthType("VARYING_LITTLE_ENDIAN");
	public static final LengthType VARYING_Z_LITERAL = new LengthType("VARYING_Z");

	private final String name;

	private LengthType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
