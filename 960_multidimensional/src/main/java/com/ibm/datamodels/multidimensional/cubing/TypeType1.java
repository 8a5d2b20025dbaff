package com.ibm.datamodels.multidimensional.cubing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeType1</b></em>'.
 * @generated
 */
public enum TypeType1 implements Enumerator {
	INNER(0, "INNER", "INNER"),
	LEFT_OUTER(1, "LEFT_OUTER", "LEFT_OUTER"),
	RIGHT_OUTER(2, "RIGHT_OUTER", "RIGHT_OUTER"),
	FULL_OUTER(3, "FULL_OUTER", "FULL_OUTER");

	public static final int INNER_VALUE = 0;

	public static final int LEFT_OUTER_VALUE = 1;

	public static final int RIGHT_OUTER_VALUE = 2;

	public static final int FULL_OUTER_VALUE = 3;

	private static final TypeType1[] VALUES_ARRAY =
		new TypeType1[] {
			INNER,
			LEFT_OUTER,
			RIGHT_OUTER,
			FULL_OUTER,
		};

	public static final List<TypeType1> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TypeType1 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType1 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType1 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType1 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType1 get(int value) {
		switch (value) {
			case INNER_VALUE: return INNER;
			case LEFT_OUTER_VALUE: return LEFT_OUTER;
			case RIGHT_OUTER_VALUE: return RIGHT_OUTER;
			case FULL_OUTER_VALUE: return FULL_OUTER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeType1(int value, String name, String literal) {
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

} //TypeType1
