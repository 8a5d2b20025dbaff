package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CStopMode</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCStopMode()
 * @model
 * @generated
 */
public enum CStopMode implements Enumerator {
	CONTROLLED(0, "CONTROLLED", "Controlled"), IMMEDIATE(1, "IMMEDIATE", "Immediate"), ABORT(2, "ABORT", "Abort");

	public static final int CONTROLLED_VALUE = 0;

	public static final int IMMEDIATE_VALUE = 1;

	public static final int ABORT_VALUE = 2;

	private static final CStopMode[] VALUES_ARRAY = new CStopMode[] { CONTROLLED, IMMEDIATE, ABORT };

	public static final List<CStopMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CStopMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CStopMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CStopMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CStopMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CStopMode get(int value) {
		switch (value) {
		case CONTROLLED_VALUE:
			return CONTROLLED;
		case IMMEDIATE_VALUE:
			return IMMEDIATE;
		case ABORT_VALUE:
			return ABORT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CStopMode(int value, String name, String literal) {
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
