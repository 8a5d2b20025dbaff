package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ExternalizeMethodType</b></em>'.
 * @generated
 */
public enum ExternalizeMethodType implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	CSV(1, "CSV", "CSV"),
	TAB(2, "TAB", "TAB");

	public static final int DEFAULT_VALUE = 0;

	public static final int CSV_VALUE = 1;

	public static final int TAB_VALUE = 2;

	private static final ExternalizeMethodType[] VALUES_ARRAY =
		new ExternalizeMethodType[] {
			DEFAULT,
			CSV,
			TAB,
		};

	public static final List<ExternalizeMethodType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ExternalizeMethodType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExternalizeMethodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ExternalizeMethodType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExternalizeMethodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ExternalizeMethodType get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case CSV_VALUE: return CSV;
			case TAB_VALUE: return TAB;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ExternalizeMethodType(int value, String name, String literal) {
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

} //ExternalizeMethodType
