package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>StatementType</b></em>'.
 * @generated
 */
public enum StatementType implements Enumerator {
	STANDARD(0, "STANDARD", "STANDARD"),
	NATIVE(1, "NATIVE", "NATIVE"),
	PASS_THROUGH(2, "PASS_THROUGH", "PASS_THROUGH");

	public static final int STANDARD_VALUE = 0;

	public static final int NATIVE_VALUE = 1;

	public static final int PASS_THROUGH_VALUE = 2;

	private static final StatementType[] VALUES_ARRAY =
		new StatementType[] {
			STANDARD,
			NATIVE,
			PASS_THROUGH,
		};

	public static final List<StatementType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static StatementType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatementType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StatementType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatementType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static StatementType get(int value) {
		switch (value) {
			case STANDARD_VALUE: return STANDARD;
			case NATIVE_VALUE: return NATIVE;
			case PASS_THROUGH_VALUE: return PASS_THROUGH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private StatementType(int value, String name, String literal) {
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

} //StatementType
