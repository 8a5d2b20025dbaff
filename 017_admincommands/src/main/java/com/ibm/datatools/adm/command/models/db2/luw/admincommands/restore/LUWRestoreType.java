/*
 * Defines the fixed set of restore kinds. Each kind carries an int value, an upper-case name and a
 * display literal, as EMF's Enumerator expects. Three static lookups map a literal, a name or an
 * int back to a constant, and each returns null when nothing matches.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWRestoreType implements Enumerator {
	EXISTING_DATABASE(0, "EXISTING_DATABASE", "Existing database"),

	NEW_DATABASE(1, "NEW_DATABASE", "New database"),

	COMPRESSION_LIBRARY(2, "COMPRESSION_LIBRARY", "Compression library"),

	HISTORY_FILE(3, "HISTORY_FILE", "History file"),

	LOGS(4, "LOGS", "Logs");

	public static final int EXISTING_DATABASE_VALUE = 0;

	public static final int NEW_DATABASE_VALUE = 1;

	public static final int COMPRESSION_LIBRARY_VALUE = 2;

	public static final int HISTORY_FILE_VALUE = 3;

	public static final int LOGS_VALUE = 4;

	/**
	 * Array order follows the int values 0 to 4; both string lookups scan it in this order and
	 * return the first match.
	 */
	private static final LUWRestoreType[] VALUES_ARRAY = new LUWRestoreType[] {
			EXISTING_DATABASE, NEW_DATABASE, COMPRESSION_LIBRARY,
			HISTORY_FILE, LOGS, };

	public static final List<LUWRestoreType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString(), which returns the display literal. For example, "New database"
	 * yields NEW_DATABASE, while "NEW_DATABASE" yields null. A null argument also yields null,
	 * because equals(null) is false.
	 */
	public static LUWRestoreType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			LUWRestoreType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name, so "LOGS" yields LOGS and "Logs" yields null.
	 */
	public static LUWRestoreType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			LUWRestoreType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 4, such as -1 or 5, falls through the switch and returns null.
	 */
	public static LUWRestoreType get(int value) {
		switch (value) {
		case EXISTING_DATABASE_VALUE:
			return EXISTING_DATABASE;
		case NEW_DATABASE_VALUE:
			return NEW_DATABASE;
		case COMPRESSION_LIBRARY_VALUE:
			return COMPRESSION_LIBRARY;
		case HISTORY_FILE_VALUE:
			return HISTORY_FILE;
		case LOGS_VALUE:
			return LOGS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRestoreType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return this.value;
	}

	public String getName() {
		return this.name;
	}

	public String getLiteral() {
		return this.literal;
	}

	/**
	 * Returns the display literal rather than the constant name, which is why get(String) compares
	 * against literals.
	 */
	@Override
	public String toString() {
		return this.literal;
	}
}
