/*
 * Defines the specification version values as an EMF Enumerator: one constant, with lookups by
 * literal, by name or by integer value. Each lookup scans or switches over the fixed constants and
 * returns null when nothing matches, so callers must check the result before using it.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum UUpdateMartTableSpecificationVersion implements Enumerator {

	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	private static final UUpdateMartTableSpecificationVersion[] VALUES_ARRAY = new UUpdateMartTableSpecificationVersion[] { _10, };

	public static final List<UUpdateMartTableSpecificationVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal, so "1.0" finds _10 but "_10" returns null;
	 * a null argument also returns null, because equals is called on the constant.
	 */
	public static UUpdateMartTableSpecificationVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UUpdateMartTableSpecificationVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name field instead, so "_10" finds _10 while "1.0" returns null.
	 */
	public static UUpdateMartTableSpecificationVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UUpdateMartTableSpecificationVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to a constant; every other int, negative ones included, falls through to null.
	 */
	public static UUpdateMartTableSpecificationVersion get(int value) {
		switch (value) {
			case _10_VALUE:
				return _10;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private UUpdateMartTableSpecificationVersion(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		// get(String) relies on this returning the literal, so changing it would break lookups by
		// literal.
		return literal;
	}
}
