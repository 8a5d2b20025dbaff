// Stands in for com.ibm.ccl.erf.core.PublishDetailLevel of another product's report framework (not served): how
// much of each element a web publish writes.
package com.ibm.ccl.erf.core;

public final class PublishDetailLevel {

	public static final PublishDetailLevel MINIMUM = new PublishDetailLevel(0, "Minimum"); //$NON-NLS-1$
	public static final PublishDetailLevel FULL = new PublishDetailLevel(1, "Full"); //$NON-NLS-1$

	/** The levels in the order of their ordinals. */
	public static final PublishDetailLevel[] VALUES = { MINIMUM, FULL };

	private final int ordinal;
	private final String name;

	private PublishDetailLevel(int value, String name) {
		this.ordinal = value;
		this.name = name;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public String toString() {
		return name;
	}
}
