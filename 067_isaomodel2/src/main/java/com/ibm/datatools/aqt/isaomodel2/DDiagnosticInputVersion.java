package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DDiagnosticInputVersion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getDDiagnosticInputVersion()
 * @model
 * @generated
 */
public enum DDiagnosticInputVersion implements Enumerator {
	_10(0, "_10", "1.0"), _11(1, "_11", "1.1");

	public static final int _10_VALUE = 0;

	public static final int _11_VALUE = 1;

	private static final DDiagnosticInputVersion[] VALUES_ARRAY = new DDiagnosticInputVersion[] { _10, _11 };

	public static final List<DDiagnosticInputVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DDiagnosticInputVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DDiagnosticInputVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DDiagnosticInputVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DDiagnosticInputVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DDiagnosticInputVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		case _11_VALUE:
			return _11;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DDiagnosticInputVersion(int value, String name, String literal) {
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
