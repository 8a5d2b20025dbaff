package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PropertyType</b></em>'.
 * @generated
 */
public enum PropertyType implements Enumerator {
	STRING(0, "STRING", "STRING"),
	INTEGER(1, "INTEGER", "INTEGER"),
	BOOLEAN(2, "BOOLEAN", "BOOLEAN"),
	PROPERTIES(3, "PROPERTIES", "PROPERTIES");

	public static final int STRING_VALUE = 0;

	public static final int INTEGER_VALUE = 1;

	public static final int BOOLEAN_VALUE = 2;

	public static final int PROPERTIES_VALUE = 3;

	private static final PropertyType[] VALUES_ARRAY =
		new PropertyType[] {
			STRING,
			INTEGER,
			BOOLEAN,
			PROPERTIES,
		};

	public static final List<PropertyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PropertyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PropertyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PropertyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PropertyType get(int value) {
		switch (value) {
			case STRING_VALUE: return STRING;
			case INTEGER_VALUE: return INTEGER;
			case BOOLEAN_VALUE: return BOOLEAN;
			case PROPERTIES_VALUE: return PROPERTIES;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PropertyType(int value, String name, String literal) {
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

} //PropertyType
