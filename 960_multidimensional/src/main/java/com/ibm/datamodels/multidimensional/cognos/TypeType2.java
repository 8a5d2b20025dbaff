package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeType2</b></em>'.
 * @generated
 */
public enum TypeType2 implements Enumerator {
	STANDARD(0, "STANDARD", "STANDARD"),
	NATIVE(1, "NATIVE", "NATIVE"),
	PASS_THROUGH(2, "PASS_THROUGH", "PASS_THROUGH");

	public static final int STANDARD_VALUE = 0;

	public static final int NATIVE_VALUE = 1;

	public static final int PASS_THROUGH_VALUE = 2;

	private static final TypeType2[] VALUES_ARRAY =
		new TypeType2[] {
			STANDARD,
			NATIVE,
			PASS_THROUGH,
		};

	public static final List<TypeType2> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TypeType2 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType2 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType2 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType2 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType2 get(int value) {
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

	private TypeType2(int value, String name, String literal) {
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

} //TypeType2
