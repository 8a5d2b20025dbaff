/*
 * Enumerator on EMF AbstractEnumerator with three fixed instances, UNKNOWN 0, NORMAL 1 and ERROR
 * 2. Each has equal name and literal strings, and the private constructor keeps the set closed.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class SubStatusType extends AbstractEnumerator {
	

	
	public static final int UNKNOWN = 0;

	
	public static final int NORMAL = 1;

	
	public static final int ERROR = 2;

	
	public static final SubStatusType UNKNOWN_LITERAL = new SubStatusType(UNKNOWN, "UNKNOWN", "UNKNOWN");

	
	public static final SubStatusType NORMAL_LITERAL = new SubStatusType(NORMAL, "NORMAL", "NORMAL");

	
	public static final SubStatusType ERROR_LITERAL = new SubStatusType(ERROR, "ERROR", "ERROR");

	
	private static final SubStatusType[] VALUES_ARRAY =
		new SubStatusType[] {
			UNKNOWN_LITERAL,
			NORMAL_LITERAL,
			ERROR_LITERAL,
		};

	
	/**
	 * This is a read-only view in code order; writes throw UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	
	/**
	 * The scan compares literals exactly, so "ERROR" gives ERROR_LITERAL, while "Error" or null
	 * gives null.
	 */
	public static SubStatusType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubStatusType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	
	public static SubStatusType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubStatusType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Codes other than 0, 1 and 2 return null, for example get(3).
	 */
	public static SubStatusType get(int value) {
		switch (value) {
			case UNKNOWN: return UNKNOWN_LITERAL;
			case NORMAL: return NORMAL_LITERAL;
			case ERROR: return ERROR_LITERAL;
		}
		return null;	
	}

	
	private SubStatusType(int value, String name, String literal) {
		super(value, name, literal);
	}

}
