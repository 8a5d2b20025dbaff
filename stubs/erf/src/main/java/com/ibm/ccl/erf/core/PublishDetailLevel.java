// Stands in for com.ibm.ccl.erf.core.PublishDetailLevel of another product's report framework (not served): how
// much of each element a web publish writes.
package com.ibm.ccl.erf.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PublishDetailLevel {

	public static final PublishDetailLevel MINIMUM = new PublishDetailLevel(0, "Minimum"); //$NON-NLS-1$
	public static final PublishDetailLevel FULL = new PublishDetailLevel(1, "Full"); //$NON-NLS-1$

	/** The levels in the order they are offered. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(MINIMUM, FULL));

	private final int value;
	private final String name;

	private PublishDetailLevel(int value, String name) {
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
