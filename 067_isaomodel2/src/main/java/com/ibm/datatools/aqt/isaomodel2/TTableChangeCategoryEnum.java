/*
 * Table change categories as an EMF Enumerator with lazily cached localized texts. Two constants
 * have a literal that differs from their name, so the literal-based and name-based lookups give
 * different results for them. getNlsString and getNlsDescription resolve Messages entries on first
 * use and keep them in each constant.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TTableChangeCategoryEnum implements Enumerator {
	NONE(0, "NONE", "NONE"),

	RELOADREQUIRED(1, "RELOADREQUIRED", "RELOAD_REQUIRED"),

	UNKNOWN(2, "UNKNOWN", "UNKNOWN"),

	RELOADRECOMMENDED(3, "RELOADRECOMMENDED", "RELOAD_RECOMMENDED");

	public static final int NONE_VALUE = 0;

	public static final int RELOADREQUIRED_VALUE = 1;

	public static final int UNKNOWN_VALUE = 2;

	public static final int RELOADRECOMMENDED_VALUE = 3;


	/**
	 * The values do not rise with urgency: RELOADRECOMMENDED is 3 and UNKNOWN is 2. Ordering by
	 * getValue therefore does not rank how much a reload is needed.
	 */
	private static final TTableChangeCategoryEnum[] VALUES_ARRAY =
		new TTableChangeCategoryEnum[] {
			NONE,
			RELOADREQUIRED,
			UNKNOWN,
			RELOADRECOMMENDED,
		};

	public static final List<TTableChangeCategoryEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * This lookup compares against the literal. get("RELOAD_REQUIRED") returns RELOADREQUIRED, but
	 * get("RELOADREQUIRED") returns null, and getByName accepts that form.
	 */
	public static TTableChangeCategoryEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableChangeCategoryEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TTableChangeCategoryEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableChangeCategoryEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TTableChangeCategoryEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case RELOADREQUIRED_VALUE: return RELOADREQUIRED;
			case UNKNOWN_VALUE: return UNKNOWN;
			case RELOADRECOMMENDED_VALUE: return RELOADRECOMMENDED;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private TTableChangeCategoryEnum(int value, String name, String literal) {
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

	/**
	 * Null until the matching getter first runs, then reused for every later call on the same
	 * constant.
	 */
	private String nlsString;
	private String nlsDescription;
	
	public String getNlsString() {
		if (nlsString == null)
			nlsString = initNlsString();
		return nlsString;
	}
	
	/**
	 * Maps NONE to the short "no" text, RELOADREQUIRED to "enforced" and RELOADRECOMMENDED to
	 * "yes". The trailing throw is reached only by a constant without a case.
	 */
	private final String initNlsString() {
		switch (this) {
			case NONE:
				return Messages.TTableChangeCategoryEnum_short_no;
			case RELOADREQUIRED:
				return Messages.TTableChangeCategoryEnum_short_enforced;
			case UNKNOWN:
				return Messages.TTableChangeCategoryEnum_short_unknown; 
			case RELOADRECOMMENDED:
				return Messages.TTableChangeCategoryEnum_short_yes;
		}
		throw new UnknownValueException(this);
	}

	public String getNlsDescription() {
		if (nlsDescription == null)
			nlsDescription = initNlsDescription();
		return nlsDescription;
	}
	
	private final String initNlsDescription() {
		switch (this) {
			case NONE:
				return Messages.TTableChangeCategoryEnum_long_no;
			case RELOADREQUIRED:
				return Messages.TTableChangeCategoryEnum_long_enforced;
			case UNKNOWN:
				return Messages.TTableChangeCategoryEnum_long_unknown; 
			case RELOADRECOMMENDED:
				return Messages.TTableChangeCategoryEnum_long_yes;
		}
		throw new UnknownValueException(this);
	}
	
	
}
