/*
 * Enumerates four generic modifier constants, each carrying an int value, an upper-case name and a
 * lower-case literal. Lookups go by literal, by name or by value, and each returns null when
 * nothing matches. toString yields the literal, which is the form the factory uses to write and
 * read these constants as strings.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWImportGenericModifierConstant implements Enumerator {
	PERIOD_IGNORE(14, "PERIOD_IGNORE", "periodignore"),
	PERIOD_MISSING(15, "PERIOD_MISSING", "periodmissing"),
	TRANSACTION_ID_IGNORE(16, "TRANSACTION_ID_IGNORE", "transactionidignore"),
	TRANSACTION_ID_MISSING(17, "TRANSACTION_ID_MISSING", "transactionidmissing");

	public static final int PERIOD_IGNORE_VALUE = 14;

	public static final int PERIOD_MISSING_VALUE = 15;

	public static final int TRANSACTION_ID_IGNORE_VALUE = 16;

	public static final int TRANSACTION_ID_MISSING_VALUE = 17;

	/**
	 * Fixes the order for the string searches; VALUES wraps it read-only, so callers cannot
	 * replace its entries.
	 */
	private static final LUWImportGenericModifierConstant[] VALUES_ARRAY = new LUWImportGenericModifierConstant[] {
			PERIOD_IGNORE, PERIOD_MISSING, TRANSACTION_ID_IGNORE, TRANSACTION_ID_MISSING, };

	public static final List<LUWImportGenericModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which is the literal: get("periodignore") gives PERIOD_IGNORE, while
	 * get("PERIOD_IGNORE") gives null, and a null argument matches nothing.
	 */
	public static LUWImportGenericModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name field instead, so getByName("PERIOD_IGNORE") succeeds where get would
	 * return null.
	 */
	public static LUWImportGenericModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 14 through 17 map to constants; for example, 13 or 0 falls through to null.
	 */
	public static LUWImportGenericModifierConstant get(int value) {
		switch (value) {
		case PERIOD_IGNORE_VALUE:
			return PERIOD_IGNORE;
		case PERIOD_MISSING_VALUE:
			return PERIOD_MISSING;
		case TRANSACTION_ID_IGNORE_VALUE:
			return TRANSACTION_ID_IGNORE;
		case TRANSACTION_ID_MISSING_VALUE:
			return TRANSACTION_ID_MISSING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportGenericModifierConstant(int value, String name, String literal) {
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

	@Override public String toString() {
		return literal;
	}
}
