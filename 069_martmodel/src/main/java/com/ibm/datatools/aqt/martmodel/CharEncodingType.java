/*
 * Enumerates three character encodings, SBCS, DBCS and MIXED, with values 0 to 2, for EMF's
 * Enumerator contract. Names and literals are identical here, so get(String) and getByName accept
 * the same case-sensitive strings, and each lookup returns null when nothing matches.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CharEncodingType implements Enumerator {
	SBCS(0, "SBCS", "SBCS"), DBCS(1, "DBCS", "DBCS"), MIXED(2, "MIXED", "MIXED");

	public static final int SBCS_VALUE = 0;

	public static final int DBCS_VALUE = 1;

	public static final int MIXED_VALUE = 2;

	/**
	 * The trailing comma adds no element; the array holds exactly three constants in value order,
	 * which VALUES exposes read-only.
	 */
	private static final CharEncodingType[] VALUES_ARRAY = new CharEncodingType[] { SBCS, DBCS, MIXED, };

	public static final List<CharEncodingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CharEncodingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CharEncodingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CharEncodingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CharEncodingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values other than 0, 1 or 2 fall out of the switch and yield null; for example get(3)
	 * returns null, not MIXED.
	 */
	public static CharEncodingType get(int value) {
		switch (value) {
		case SBCS_VALUE:
			return SBCS;
		case DBCS_VALUE:
			return DBCS;
		case MIXED_VALUE:
			return MIXED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CharEncodingType(int value, String name, String literal) {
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
