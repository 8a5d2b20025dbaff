package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeType4</b></em>'.
 * @generated
 */
public enum TypeType4 implements Enumerator {
	REGULAR(0, "REGULAR", "REGULAR"),
	TIME(1, "TIME", "TIME"),
	MEASURE(2, "MEASURE", "MEASURE");

	public static final int REGULAR_VALUE = 0;

	public static final int TIME_VALUE = 1;

	public static final int MEASURE_VALUE = 2;

	private static final TypeType4[] VALUES_ARRAY =
		new TypeType4[] {
			REGULAR,
			TIME,
			MEASURE,
		};

	public static final List<TypeType4> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TypeType4 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType4 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType4 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType4 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType4 get(int value) {
		switch (value) {
			case REGULAR_VALUE: return REGULAR;
			case TIME_VALUE: return TIME;
			case MEASURE_VALUE: return MEASURE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeType4(int value, String name, String literal) {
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

} //TypeType4
