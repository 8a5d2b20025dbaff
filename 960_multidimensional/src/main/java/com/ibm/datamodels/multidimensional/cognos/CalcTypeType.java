package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CalcTypeType</b></em>'.
 * @generated
 */
public enum CalcTypeType implements Enumerator {
	EXPRESSION(0, "EXPRESSION", "EXPRESSION"),
	MEMBER_SET(1, "MEMBER_SET", "MEMBER_SET");

	public static final int EXPRESSION_VALUE = 0;

	public static final int MEMBER_SET_VALUE = 1;

	private static final CalcTypeType[] VALUES_ARRAY =
		new CalcTypeType[] {
			EXPRESSION,
			MEMBER_SET,
		};

	public static final List<CalcTypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CalcTypeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalcTypeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalcTypeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalcTypeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CalcTypeType get(int value) {
		switch (value) {
			case EXPRESSION_VALUE: return EXPRESSION;
			case MEMBER_SET_VALUE: return MEMBER_SET;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalcTypeType(int value, String name, String literal) {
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

} //CalcTypeType
