package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MMessageControlVersion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMMessageControlVersion()
 * @model
 * @generated
 */
public enum MMessageControlVersion implements Enumerator {
	_10(0, "_10", "1.0"), _11(1, "_11", "1.1"), _12(2, "_12", "1.2");

	public static final int _10_VALUE = 0;

	public static final int _11_VALUE = 1;

	public static final int _12_VALUE = 2;

	private static final MMessageControlVersion[] VALUES_ARRAY = new MMessageControlVersion[] { _10, _11, _12 };

	public static final List<MMessageControlVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MMessageControlVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MMessageControlVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MMessageControlVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MMessageControlVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MMessageControlVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		case _11_VALUE:
			return _11;
		case _12_VALUE:
			return _12;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MMessageControlVersion(int value, String name, String literal) {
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
