/*
 * Enumerates the status format versions, holding a single constant, with the usual Enumerator
 * lookups that return null on no match.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FMartStatusVersion implements Enumerator {
	/**
	 * Name "_10" and literal "1.0" differ, so get("1.0") and getByName("_10") both return _10,
	 * while get("_10") and getByName("1.0") return null.
	 */
	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	private static final FMartStatusVersion[] VALUES_ARRAY = new FMartStatusVersion[] { _10, };

	public static final List<FMartStatusVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static FMartStatusVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FMartStatusVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FMartStatusVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FMartStatusVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to _10; any other value returns null.
	 */
	public static FMartStatusVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FMartStatusVersion(int value, String name, String literal) {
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
