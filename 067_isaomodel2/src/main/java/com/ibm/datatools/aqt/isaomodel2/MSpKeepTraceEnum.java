package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MSpKeepTraceEnum</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSpKeepTraceEnum()
 * @model
 * @generated
 */
public enum MSpKeepTraceEnum implements Enumerator {
	ON_ERROR(0, "ON_ERROR", "OnError");

	public static final int ON_ERROR_VALUE = 0;

	private static final MSpKeepTraceEnum[] VALUES_ARRAY = new MSpKeepTraceEnum[] { ON_ERROR };

	public static final List<MSpKeepTraceEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MSpKeepTraceEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MSpKeepTraceEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MSpKeepTraceEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MSpKeepTraceEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MSpKeepTraceEnum get(int value) {
		switch (value) {
		case ON_ERROR_VALUE:
			return ON_ERROR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MSpKeepTraceEnum(int value, String name, String literal) {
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
