/*
 * Single-constant result version enumeration that converts between int value, name and literal,
 * with lookups returning null on no match.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CControlResultVersion implements Enumerator {
	_10(0, "_10", "1.0"); //$NON-NLS-2$

	
	public static final int _10_VALUE = 0;

	/**
	 * Backing array for the lookups, exposed only through the unmodifiable VALUES list in
	 * declaration order.
	 */
	private static final CControlResultVersion[] VALUES_ARRAY =
		new CControlResultVersion[] {
			_10,
		};

	public static final List<CControlResultVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which is the literal "1.0", so the name "_10" does not match here
	 * and returns null.
	 */
	public static CControlResultVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlResultVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name, so "_10" returns _10 and the literal "1.0" returns null.
	 */
	public static CControlResultVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlResultVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Value 0 gives _10; any other int, such as 1 or -1, returns null.
	 */
	public static CControlResultVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		}
		return null;	
	}

	private final int value;
	private final String name;
	private final String literal;

	CControlResultVersion(int value, String name, String literal) {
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
		return literal;
	}
}
