package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CTraceLevel</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCTraceLevel()
 * @model
 * @generated
 */
public enum CTraceLevel implements Enumerator {
	OFF(0, "OFF", "Off"), FATAL(1, "FATAL", "Fatal"), ERROR(2, "ERROR", "Error"), WARN(3, "WARN", "Warn"), INFO(4, "INFO", "Info"), DEBUG(5, "DEBUG", "Debug"), DEBUGEXTENDED(6, "DEBUGEXTENDED", "Debugextended"), TRACE(7, "TRACE", "Trace");

	public static final int OFF_VALUE = 0;

	public static final int FATAL_VALUE = 1;

	public static final int ERROR_VALUE = 2;

	public static final int WARN_VALUE = 3;

	public static final int INFO_VALUE = 4;

	public static final int DEBUG_VALUE = 5;

	public static final int DEBUGEXTENDED_VALUE = 6;

	public static final int TRACE_VALUE = 7;

	private static final CTraceLevel[] VALUES_ARRAY = new CTraceLevel[] { OFF, FATAL, ERROR, WARN, INFO, DEBUG, DEBUGEXTENDED, TRACE };

	public static final List<CTraceLevel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CTraceLevel get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CTraceLevel result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CTraceLevel getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CTraceLevel result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CTraceLevel get(int value) {
		switch (value) {
		case OFF_VALUE:
			return OFF;
		case FATAL_VALUE:
			return FATAL;
		case ERROR_VALUE:
			return ERROR;
		case WARN_VALUE:
			return WARN;
		case INFO_VALUE:
			return INFO;
		case DEBUG_VALUE:
			return DEBUG;
		case DEBUGEXTENDED_VALUE:
			return DEBUGEXTENDED;
		case TRACE_VALUE:
			return TRACE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CTraceLevel(int value, String name, String literal) {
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
