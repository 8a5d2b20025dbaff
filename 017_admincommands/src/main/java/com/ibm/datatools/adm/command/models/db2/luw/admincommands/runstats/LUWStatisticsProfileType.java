/*
 * Fixed set of nine statistics-profile choices, each with an integer value, a name and a literal,
 * plus lookups from literal, name or integer back to a constant. Names are unique but literals are
 * not: USE_PROFILE_NONE and USE_PROFILE share one, so a lookup by literal cannot tell those two
 * apart, while lookups by name or by value can.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWStatisticsProfileType implements Enumerator {
	/**
	 * The integer in each constant matches its *_VALUE field below; get(int) depends on that
	 * pairing, so a new constant needs a matching field, switch case and VALUES_ARRAY entry.
	 */
	USE_PROFILE_NONE(0, "USE_PROFILE_NONE", ""), USE_PROFILE(1, "USE_PROFILE", ""), SET_PROFILE(2, "SET_PROFILE",
			"SET_PROFILE"), SET_PROFILE_ONLY(3, "SET_PROFILE_ONLY", "SET_PROFILE_ONLY"), SET_PROFILE_NONE(4,
			"SET_PROFILE_NONE", "SET_PROFILE_NONE"), UPDATE_PROFILE(5, "UPDATE_PROFILE", "UPDATE_PROFILE"), UPDATE_PROFILE_ONLY(
			6, "UPDATE_PROFILE_ONLY", "UPDATE_PROFILE_ONLY"), GET_FROM_QUERY_TUNER(7, "GET_FROM_QUERY_TUNER",
			"GET_FROM_QUERY_TUNER"), UNSET_PROFILE(8, "UNSET_PROFILE", "UNSET_PROFILE");

	public static final int USE_PROFILE_NONE_VALUE = 0;

	public static final int USE_PROFILE_VALUE = 1;

	public static final int SET_PROFILE_VALUE = 2;

	public static final int SET_PROFILE_ONLY_VALUE = 3;

	public static final int SET_PROFILE_NONE_VALUE = 4;

	public static final int UPDATE_PROFILE_VALUE = 5;

	public static final int UPDATE_PROFILE_ONLY_VALUE = 6;

	public static final int GET_FROM_QUERY_TUNER_VALUE = 7;

	public static final int UNSET_PROFILE_VALUE = 8;

	private static final LUWStatisticsProfileType[] VALUES_ARRAY = new LUWStatisticsProfileType[] {
			USE_PROFILE_NONE, USE_PROFILE, SET_PROFILE, SET_PROFILE_ONLY, SET_PROFILE_NONE, UPDATE_PROFILE,
			UPDATE_PROFILE_ONLY, GET_FROM_QUERY_TUNER, UNSET_PROFILE, };

	public static final List<LUWStatisticsProfileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	
	/**
	 * Compares each literal via toString() in array order and returns the first hit, so the
	 * literal shared by USE_PROFILE_NONE and USE_PROFILE yields USE_PROFILE_NONE; no hit or a null
	 * argument gives null.
	 */
	public static LUWStatisticsProfileType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStatisticsProfileType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	
	public static LUWStatisticsProfileType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStatisticsProfileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Maps value to constant by switch, e.g. 7 gives GET_FROM_QUERY_TUNER; values outside 0 to 8
	 * return null.
	 */
	public static LUWStatisticsProfileType get(int value) {
		switch (value) {
		case USE_PROFILE_NONE_VALUE:
			return USE_PROFILE_NONE;
		case USE_PROFILE_VALUE:
			return USE_PROFILE;
		case SET_PROFILE_VALUE:
			return SET_PROFILE;
		case SET_PROFILE_ONLY_VALUE:
			return SET_PROFILE_ONLY;
		case SET_PROFILE_NONE_VALUE:
			return SET_PROFILE_NONE;
		case UPDATE_PROFILE_VALUE:
			return UPDATE_PROFILE;
		case UPDATE_PROFILE_ONLY_VALUE:
			return UPDATE_PROFILE_ONLY;
		case GET_FROM_QUERY_TUNER_VALUE:
			return GET_FROM_QUERY_TUNER;
		case UNSET_PROFILE_VALUE:
			return UNSET_PROFILE;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private LUWStatisticsProfileType(int value, String name, String literal) {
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

	
	/**
	 * Returns the literal, not the name, so USE_PROFILE_NONE and USE_PROFILE print the same text.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
