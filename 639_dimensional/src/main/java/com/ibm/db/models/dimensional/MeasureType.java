package com.ibm.db.models.dimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MeasureType</b></em>'.
 * @generated
 */
public enum MeasureType implements Enumerator {
	ADDITIVE(0, "ADDITIVE", "ADDITIVE"),
	SEMI_ADDITIVE(1, "SEMI_ADDITIVE", "SEMI_ADDITIVE"),
	NONADDITIVE(2, "NONADDITIVE", "NONADDITIVE");

	public static final int ADDITIVE_VALUE = 0;

	public static final int SEMI_ADDITIVE_VALUE = 1;

	public static final int NONADDITIVE_VALUE = 2;

	private static final MeasureType[] VALUES_ARRAY =
		new MeasureType[] {
			ADDITIVE,
			SEMI_ADDITIVE,
			NONADDITIVE,
		};

	public static final List<MeasureType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MeasureType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MeasureType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MeasureType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MeasureType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MeasureType get(int value) {
		switch (value) {
			case ADDITIVE_VALUE: return ADDITIVE;
			case SEMI_ADDITIVE_VALUE: return SEMI_ADDITIVE;
			case NONADDITIVE_VALUE: return NONADDITIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MeasureType(int value, String name, String literal) {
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

} //MeasureType
