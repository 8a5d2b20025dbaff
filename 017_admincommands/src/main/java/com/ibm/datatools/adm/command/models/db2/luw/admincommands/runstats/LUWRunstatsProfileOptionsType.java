/*
 * Fixed set of four runstats profile options, each carrying an integer value, a name and a
 * literal, with lookups that map a literal, a name or an integer back to a constant. Here each
 * name equals its literal, so get(String) and getByName return the same constant for the same
 * text.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWRunstatsProfileOptionsType implements Enumerator {
	NONE(0, "NONE", "NONE"), USE_PROFILE(1, "USE_PROFILE", "USE_PROFILE"), UPDATE_PROFILE(2, "UPDATE_PROFILE", "UPDATE_PROFILE"), DELETE_PROFILE(
			3, "DELETE_PROFILE", "DELETE_PROFILE");

	public static final int NONE_VALUE = 0;

	public static final int USE_PROFILE_VALUE = 1;

	public static final int UPDATE_PROFILE_VALUE = 2;

	public static final int DELETE_PROFILE_VALUE = 3;

	private static final LUWRunstatsProfileOptionsType[] VALUES_ARRAY = new LUWRunstatsProfileOptionsType[] {
			NONE, USE_PROFILE, UPDATE_PROFILE, DELETE_PROFILE, };

	/**
	 * Read-only view over VALUES_ARRAY, so callers can list the constants in declaration order
	 * without changing the array the lookups scan.
	 */
	public static final List<LUWRunstatsProfileOptionsType> VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	
	/**
	 * Scans in array order comparing toString(), which returns the literal; an unmatched or null
	 * literal returns null rather than throwing.
	 */
	public static LUWRunstatsProfileOptionsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRunstatsProfileOptionsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	
	public static LUWRunstatsProfileOptionsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRunstatsProfileOptionsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * For example get(2) gives UPDATE_PROFILE; any value outside 0 to 3 falls through the switch
	 * and returns null.
	 */
	public static LUWRunstatsProfileOptionsType get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case USE_PROFILE_VALUE:
			return USE_PROFILE;
		case UPDATE_PROFILE_VALUE:
			return UPDATE_PROFILE;
		case DELETE_PROFILE_VALUE:
			return DELETE_PROFILE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private LUWRunstatsProfileOptionsType(int value, String name, String literal) {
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
