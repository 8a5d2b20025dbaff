/*
 * Single-constant version enumeration that maps between an int value, a name and a literal string,
 * with three static lookups that each return null when nothing matches.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CControlCommandVersion implements Enumerator {
	_10(0, "_10", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$

	
	public static final int _10_VALUE = 0;

	/**
	 * Private backing array for the lookups; VALUES wraps it in a read-only list, so callers
	 * cannot change its contents or order.
	 */
	private static final CControlCommandVersion[] VALUES_ARRAY =
		new CControlCommandVersion[] {
			_10,
		};

	public static final List<CControlCommandVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal, so get("1.0") returns _10 while get("_10")
	 * returns null; a null argument also yields null because equals(null) is false.
	 */
	public static CControlCommandVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlCommandVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name instead, so getByName("_10") finds _10 and getByName("1.0") returns
	 * null.
	 */
	public static CControlCommandVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlCommandVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 maps to _10; every other int falls out of the switch and returns null.
	 */
	public static CControlCommandVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		}
		return null;	
	}

	private final int value;
	private final String name;
	private final String literal;

	CControlCommandVersion(int value, String name, String literal) {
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
