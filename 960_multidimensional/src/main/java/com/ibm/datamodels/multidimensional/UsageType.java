package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>UsageType</b></em>'.
 * @generated
 */
public enum UsageType implements Enumerator {
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	IDENTIFIER(1, "IDENTIFIER", "IDENTIFIER"),
	ATTRIBUTE(2, "ATTRIBUTE", "ATTRIBUTE"),
	FACT(3, "FACT", "FACT");

	public static final int UNKNOWN_VALUE = 0;

	public static final int IDENTIFIER_VALUE = 1;

	public static final int ATTRIBUTE_VALUE = 2;

	public static final int FACT_VALUE = 3;

	private static final UsageType[] VALUES_ARRAY =
		new UsageType[] {
			UNKNOWN,
			IDENTIFIER,
			ATTRIBUTE,
			FACT,
		};

	public static final List<UsageType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static UsageType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UsageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static UsageType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UsageType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static UsageType get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case IDENTIFIER_VALUE: return IDENTIFIER;
			case ATTRIBUTE_VALUE: return ATTRIBUTE;
			case FACT_VALUE: return FACT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private UsageType(int value, String name, String literal) {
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

} //UsageType
