package com.ibm.datatools.metadata.mapping.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Sort Type</b></em>',
 * and utility methods for working with them.
 */
public final class SortType extends AbstractEnumerator {
	
	public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; //$NON-NLS-1$

	/**
	 * The '<em><b>Ascending</b></em>' literal value.
	 */
	public static final int ASC = 0;
	/**
	 * The '<em><b>Asc</b></em>' literal object.
	 */
	public static final SortType ASC_LITERAL = new SortType(ASC, "ASC", "ASC");

	/**
	 * The '<em><b>Descending</b></em>' literal value.
	 */
	public static final int DESC = 1;
	/**
	 * The '<em><b>Desc</b></em>' literal object.
	 */
	public static final SortType DESC_LITERAL = new SortType(DESC, "DESC", "DESC");

	/**
	 * An array of all the '<em><b>Sort Type</b></em>' enumerators.
	 */
	private static final SortType[] VALUES_ARRAY = { ASC_LITERAL,
			DESC_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Sort Type</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Sort Type</b></em>' literal with the specified literal value.
	 */
	public static SortType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SortType result = VALUES_ARRAY[i];
			// Matches on the literal string. A null or unknown literal returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sort Type</b></em>' literal with the specified name.
	 */
	public static SortType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SortType result = VALUES_ARRAY[i];
			// Matches on the name, which equals the literal for both values here.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sort Type</b></em>' literal with the specified integer value.
	 */
	public static SortType get(int value) {
		// Only 0 (ASC) and 1 (DESC) are defined; any other value returns null.
		switch (value) {
			case ASC: return ASC_LITERAL;
			case DESC: return DESC_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private SortType(int value, String name, String literal) {
		// Private, so ASC_LITERAL and DESC_LITERAL are the only instances and can be compared by
		// identity.
		super(value, name, literal);
	}

}
