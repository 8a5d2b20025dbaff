package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>IsFactTable</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getIsFactTable()
 * @model
 * @generated
 */
public enum IsFactTable implements Enumerator {
	TRUE(0, "TRUE", "true"), FALSE(1, "FALSE", "false"), UNDEFINED(2, "UNDEFINED", "undefined");

	public static final int TRUE_VALUE = 0;

	public static final int FALSE_VALUE = 1;

	public static final int UNDEFINED_VALUE = 2;

	private static final IsFactTable[] VALUES_ARRAY = new IsFactTable[] { TRUE, FALSE, UNDEFINED };

	public static final List<IsFactTable> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static IsFactTable get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IsFactTable result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IsFactTable getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IsFactTable result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IsFactTable get(int value) {
		switch (value) {
		case TRUE_VALUE:
			return TRUE;
		case FALSE_VALUE:
			return FALSE;
		case UNDEFINED_VALUE:
			return UNDEFINED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IsFactTable(int value, String name, String literal) {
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
}
