/*
 * Two package source kinds, GTT and FILE, implementing the EMF Enumerator contract with matching
 * name and literal strings. The static lookups resolve a constant from its literal, its name or
 * its integer value, 0 or 1. Anything else returns null: get(2) does, and so does get("gtt"),
 * because matching is case sensitive.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TPackageSourceTypeEnum implements Enumerator {
	GTT(0, "GTT", "GTT"),

	FILE(1, "FILE", "FILE");

	public static final int GTT_VALUE = 0;

	public static final int FILE_VALUE = 1;


	private static final TPackageSourceTypeEnum[] VALUES_ARRAY =
		new TPackageSourceTypeEnum[] {
			GTT,
			FILE,
		};

	public static final List<TPackageSourceTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TPackageSourceTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TPackageSourceTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TPackageSourceTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TPackageSourceTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only the two _VALUE constants are recognised. The switch has no default, so any other
	 * integer falls through to the null return.
	 */
	public static TPackageSourceTypeEnum get(int value) {
		switch (value) {
			case GTT_VALUE: return GTT;
			case FILE_VALUE: return FILE;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private TPackageSourceTypeEnum(int value, String name, String literal) {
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

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
}
