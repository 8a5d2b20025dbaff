package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MSeverity</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSeverity()
 * @model
 * @generated
 */
public enum MSeverity implements Enumerator {
	INFORMATIONAL(0, "INFORMATIONAL", "informational"), WARNING(1, "WARNING", "warning"), ERROR(2, "ERROR", "error"), SEVERE(3, "SEVERE", "severe");

	public static final int INFORMATIONAL_VALUE = 0;

	public static final int WARNING_VALUE = 1;

	public static final int ERROR_VALUE = 2;

	public static final int SEVERE_VALUE = 3;

	private static final MSeverity[] VALUES_ARRAY = new MSeverity[] { INFORMATIONAL, WARNING, ERROR, SEVERE };

	public static final List<MSeverity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MSeverity get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MSeverity result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MSeverity getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MSeverity result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MSeverity get(int value) {
		switch (value) {
		case INFORMATIONAL_VALUE:
			return INFORMATIONAL;
		case WARNING_VALUE:
			return WARNING;
		case ERROR_VALUE:
			return ERROR;
		case SEVERE_VALUE:
			return SEVERE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MSeverity(int value, String name, String literal) {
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
