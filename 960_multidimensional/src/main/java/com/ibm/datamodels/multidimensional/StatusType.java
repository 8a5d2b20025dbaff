package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>StatusType</b></em>'.
 * @generated
 */
public enum StatusType implements Enumerator {
	VALID(0, "VALID", "VALID"),
	NEEDS_REEVALUATION(1, "NEEDS_REEVALUATION", "NEEDS_REEVALUATION"),
	INVALID(2, "INVALID", "INVALID");

	public static final int VALID_VALUE = 0;

	public static final int NEEDS_REEVALUATION_VALUE = 1;

	public static final int INVALID_VALUE = 2;

	private static final StatusType[] VALUES_ARRAY =
		new StatusType[] {
			VALID,
			NEEDS_REEVALUATION,
			INVALID,
		};

	public static final List<StatusType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static StatusType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StatusType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static StatusType get(int value) {
		switch (value) {
			case VALID_VALUE: return VALID;
			case NEEDS_REEVALUATION_VALUE: return NEEDS_REEVALUATION;
			case INVALID_VALUE: return INVALID;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private StatusType(int value, String name, String literal) {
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

} //StatusType
