package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CControlCommandVersion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCControlCommandVersion()
 * @model
 * @generated
 */
public enum CControlCommandVersion implements Enumerator {
	_10(0, "_10", "1.0"), _11(1, "_11", "1.1"), _12(2, "_12", "1.2"), _13(3, "_13", "1.3"), _14(4, "_14", "1.4"), _15(5, "_15", "1.5"), _16(6, "_16", "1.6"), _17(7, "_17", "1.7");

	public static final int _10_VALUE = 0;

	public static final int _11_VALUE = 1;

	public static final int _12_VALUE = 2;

	public static final int _13_VALUE = 3;

	public static final int _14_VALUE = 4;

	public static final int _15_VALUE = 5;

	public static final int _16_VALUE = 6;

	public static final int _17_VALUE = 7;

	private static final CControlCommandVersion[] VALUES_ARRAY = new CControlCommandVersion[] { _10, _11, _12, _13, _14, _15, _16, _17 };

	public static final List<CControlCommandVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CControlCommandVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlCommandVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CControlCommandVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CControlCommandVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CControlCommandVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		case _11_VALUE:
			return _11;
		case _12_VALUE:
			return _12;
		case _13_VALUE:
			return _13;
		case _14_VALUE:
			return _14;
		case _15_VALUE:
			return _15;
		case _16_VALUE:
			return _16;
		case _17_VALUE:
			return _17;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CControlCommandVersion(int value, String name, String literal) {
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
