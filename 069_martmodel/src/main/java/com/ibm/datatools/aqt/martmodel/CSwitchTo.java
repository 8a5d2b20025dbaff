/*
 * Two-value enumeration whose name and literal are both the lowercase words "on" and "off", so
 * lookups by literal and by name find the same constant.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CSwitchTo implements Enumerator {
	ON(0, "on", "on"),	//$NON-NLS-1$ //$NON-NLS-2$
	OFF(1, "off", "off");	//$NON-NLS-1$ //$NON-NLS-2$

	
	public static final int ON_VALUE = 0;
	public static final int OFF_VALUE = 1;

	/**
	 * Backing array in declaration order ON, OFF, matching the int values 0 and 1.
	 */
	private static final CSwitchTo[] VALUES_ARRAY =
		new CSwitchTo[] {
			ON,
			OFF,
		};

	public static final List<CSwitchTo> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is case-sensitive: get("on") returns ON, but get("ON") returns null, as does a null
	 * argument.
	 */
	public static CSwitchTo get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CSwitchTo result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Because names equal literals here, getByName("off") and get("off") both return OFF.
	 */
	public static CSwitchTo getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CSwitchTo result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * 0 gives ON and 1 gives OFF; any other int returns null.
	 */
	public static CSwitchTo get(int value) {
		switch (value) {
		case ON_VALUE:
			return ON;
		case OFF_VALUE:
			return OFF;
		}
		return null;	
	}

	private final int value;
	private final String name;
	private final String literal;

	CSwitchTo(int value, String name, String literal) {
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
