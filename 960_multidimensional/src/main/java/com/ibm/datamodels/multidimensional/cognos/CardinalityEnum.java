package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CardinalityEnum</b></em>'.
 * @generated
 */
public enum CardinalityEnum implements Enumerator {
	ZERO(0, "ZERO", "ZERO"),
	ONE(1, "ONE", "ONE"),
	MANY(2, "MANY", "MANY");

	public static final int ZERO_VALUE = 0;

	public static final int ONE_VALUE = 1;

	public static final int MANY_VALUE = 2;

	private static final CardinalityEnum[] VALUES_ARRAY =
		new CardinalityEnum[] {
			ZERO,
			ONE,
			MANY,
		};

	public static final List<CardinalityEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CardinalityEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CardinalityEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CardinalityEnum get(int value) {
		switch (value) {
			case ZERO_VALUE: return ZERO;
			case ONE_VALUE: return ONE;
			case MANY_VALUE: return MANY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CardinalityEnum(int value, String name, String literal) {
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

} //CardinalityEnum
