/*
 * Enumeration of five content kinds, each pairing an int value, a name and a literal with a
 * display label taken from the NLS class. Lookups by literal, by name and by int return null when
 * nothing matches.
 */
package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.nls.NLS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CGetTraceDataEnum implements Enumerator {
	CATALOG(0, "CATALOG", "CATALOG", NLS.CATALOG_DUMPS), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Name and literal differ here: getByName("COREDUMPS") and get("CORE_DUMPS") both return
	 * COREDUMPS, but get("COREDUMPS") returns null.
	 */
	COREDUMPS(1, "COREDUMPS", "CORE_DUMPS", NLS.CORE_DUMPS), //$NON-NLS-1$ //$NON-NLS-2$
	FFDC(2, "FFDC", "FFDC", NLS.FFDC),	//$NON-NLS-1$
	STATISTICS(3, "STATISTICS", "STATISTICS", NLS.STATISTICS), //$NON-NLS-1$ //$NON-NLS-2$
	TRACES(4, "TRACES", "TRACES", NLS.TRACES); //$NON-NLS-1$ //$NON-NLS-2$

	
	public static final int CATALOG_VALUE = 0;
	public static final int COREDUMPS_VALUE = 1;
	public static final int FFDC_VALUE = 2;
	public static final int STATISTICS_VALUE = 3;
	public static final int TRACES_VALUE = 4;

	/**
	 * Array order follows the int values 0 to 4, and VALUES exposes it read-only in that order.
	 */
	private static final CGetTraceDataEnum[] VALUES_ARRAY =
		new CGetTraceDataEnum[] {
			CATALOG,
			COREDUMPS,
			FFDC,
			STATISTICS,
			TRACES,
		};

	public static final List<CGetTraceDataEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which returns the literal, not the label or name.
	 */
	public static CGetTraceDataEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CGetTraceDataEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CGetTraceDataEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CGetTraceDataEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the _VALUE constants; 5 or a negative value returns null.
	 */
	public static CGetTraceDataEnum get(int value) {
		switch (value) {
		case CATALOG_VALUE:
			return CATALOG;
		case COREDUMPS_VALUE:
			return COREDUMPS;
		case FFDC_VALUE:
			return FFDC;
		case STATISTICS_VALUE:
			return STATISTICS;
		case TRACES_VALUE:
			return TRACES;
		}
		return null;	
	}

	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Display label, kept apart from the literal used for lookups and toString.
	 */
	private final String mLabel;

	/**
	 * Deprecated constructor that leaves the label empty; each of the five constants uses the
	 * four-argument form with an NLS text instead.
	 */
	@Deprecated
	CGetTraceDataEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.mLabel = ""; //$NON-NLS-1$
	}
	
	CGetTraceDataEnum(int value, String name, String literal, String text) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.mLabel = text;
	}

	@Override
    public int getValue() {
	  return value;
	}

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
	 * @return the localized display text for this enum
	 */
	public String getLabel()
	{
		return mLabel;
	}
	
}
