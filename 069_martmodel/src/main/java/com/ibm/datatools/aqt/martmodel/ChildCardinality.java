/*
 * Defines a single-constant enumeration, N, with value 0, following the same Enumerator lookup
 * pattern as the other model enums.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ChildCardinality implements Enumerator {
	/**
	 * Name and literal are both the lowercase "n", and the string lookups use case-sensitive
	 * equals, so get("n") returns N while get("N") and getByName("N") return null.
	 */
	N(0, "n", "n");

	public static final int N_VALUE = 0;

	private static final ChildCardinality[] VALUES_ARRAY = new ChildCardinality[] { N };

	public static final List<ChildCardinality> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ChildCardinality get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChildCardinality result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ChildCardinality getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChildCardinality result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to N; any other number, such as 1, returns null.
	 */
	public static ChildCardinality get(int value) {
		switch (value) {
		case N_VALUE:
			return N;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ChildCardinality(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
