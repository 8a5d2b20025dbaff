package com.ibm.datamodels.multidimensional.cubing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CategoryType</b></em>'.
 * @generated
 */
public enum CategoryType implements Enumerator {
	FD(0, "FD", "FD"),
	DD(1, "DD", "DD"),
	FF(2, "FF", "FF");

	public static final int FD_VALUE = 0;

	public static final int DD_VALUE = 1;

	public static final int FF_VALUE = 2;

	private static final CategoryType[] VALUES_ARRAY =
		new CategoryType[] {
			FD,
			DD,
			FF,
		};

	public static final List<CategoryType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CategoryType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CategoryType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CategoryType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CategoryType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CategoryType get(int value) {
		switch (value) {
			case FD_VALUE: return FD;
			case DD_VALUE: return DD;
			case FF_VALUE: return FF;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CategoryType(int value, String name, String literal) {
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

} //CategoryType
