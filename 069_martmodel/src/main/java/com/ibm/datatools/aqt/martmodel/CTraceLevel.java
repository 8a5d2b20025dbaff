/*
 * Maps eight trace levels, OFF through TRACE with values 0 to 7, onto EMF's Enumerator contract,
 * with three lookups that each return null rather than throw when nothing matches. get(String)
 * compares against the literal, getByName against the name and get(int) against the numeric value;
 * name and literal differ only for DEBUGEXTENDED, whose literal is "DEBUG_EXTENDED". Each constant
 * also carries a display string taken from NLS.
 */
package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.nls.NLS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CTraceLevel implements Enumerator {
	/**
	 * DEBUGEXTENDED is built with value 6 and TRACE with 7, matching DEBUGEXTENDED_VALUE and
	 * TRACE_VALUE, so getValue() and get(int) round-trip for these two.
	 */
	OFF(0, "OFF", "OFF", NLS.OFF), FATAL(1, "FATAL", "FATAL", NLS.FATAL), ERROR(2, "ERROR", "ERROR", NLS.ERROR), WARN(3, "WARN", "WARN", NLS.WARNING), INFO(4, "INFO", "INFO", NLS.INFO), DEBUG(5, "DEBUG", "DEBUG", NLS.DEBUG), DEBUGEXTENDED(6, "DEBUGEXTENDED", "DEBUG_EXTENDED", NLS.DEBUG_EXTENDED), TRACE(7, "TRACE", "TRACE", NLS.TRACE);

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

	/**
	 * Matches on toString(), which returns the literal, so get("DEBUG_EXTENDED") yields
	 * DEBUGEXTENDED while get("DEBUGEXTENDED") yields null; the match is case-sensitive and a null
	 * argument also gives null.
	 */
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

	/**
	 * Any value outside 0 to 7, such as 8 or -1, falls through the switch and yields null, so
	 * callers must check the result before use.
	 */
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

	private final String mLocalizedString;

	/**
	 * Falls back to the literal as the display string when no localized text is given.
	 */
	private CTraceLevel(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		mLocalizedString = literal;
	}

	private CTraceLevel(int value, String name, String literal, String pLocalizedString) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		mLocalizedString = pLocalizedString;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Returns the display string passed in at construction, which for every declared constant
	 * comes from NLS rather than from the literal.
	 */
	public String toLocalizedString() {
		return mLocalizedString;
	}
}
