package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>GenerateSQLType</b></em>'.
 * @generated
 */
public enum GenerateSQLType implements Enumerator {
	AS_VIEW(0, "AS_VIEW", "AS_VIEW"),
	MINIMIZED(1, "MINIMIZED", "MINIMIZED");

	public static final int AS_VIEW_VALUE = 0;

	public static final int MINIMIZED_VALUE = 1;

	private static final GenerateSQLType[] VALUES_ARRAY =
		new GenerateSQLType[] {
			AS_VIEW,
			MINIMIZED,
		};

	public static final List<GenerateSQLType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static GenerateSQLType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GenerateSQLType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static GenerateSQLType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GenerateSQLType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static GenerateSQLType get(int value) {
		switch (value) {
			case AS_VIEW_VALUE: return AS_VIEW;
			case MINIMIZED_VALUE: return MINIMIZED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private GenerateSQLType(int value, String name, String literal) {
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

} //GenerateSQLType
