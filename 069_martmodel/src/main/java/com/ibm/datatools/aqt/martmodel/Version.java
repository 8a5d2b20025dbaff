/*
 * Defines the model version values as an EMF Enumerator with one constant. It can be looked up by
 * literal, name or int value, and null comes back when there is no match.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Version implements Enumerator {

	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	private static final Version[] VALUES_ARRAY = new Version[] { _10, };

	public static final List<Version> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), that is the literal, so "1.0" returns _10 and "_10" returns
	 * null.
	 */
	public static Version get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Version result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name, so here "_10" matches and "1.0" gives null.
	 */
	public static Version getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Version result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Value 0 returns _10; any other value returns null.
	 */
	public static Version get(int value) {
		switch (value) {
			case _10_VALUE:
				return _10;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Version(int value, String name, String literal) {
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
		// Returning the literal is what get(String) compares against.
		return literal;
	}
}
