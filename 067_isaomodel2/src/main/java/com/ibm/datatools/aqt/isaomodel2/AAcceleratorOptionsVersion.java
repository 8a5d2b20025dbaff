package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AAcceleratorOptionsVersion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getAAcceleratorOptionsVersion()
 * @model
 * @generated
 */
public enum AAcceleratorOptionsVersion implements Enumerator {
	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	private static final AAcceleratorOptionsVersion[] VALUES_ARRAY = new AAcceleratorOptionsVersion[] { _10 };

	public static final List<AAcceleratorOptionsVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AAcceleratorOptionsVersion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AAcceleratorOptionsVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AAcceleratorOptionsVersion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AAcceleratorOptionsVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AAcceleratorOptionsVersion get(int value) {
		switch (value) {
		case _10_VALUE:
			return _10;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AAcceleratorOptionsVersion(int value, String name, String literal) {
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
