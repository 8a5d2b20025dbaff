/*
 * Three hash algorithm constants exposed through the EMF Enumerator contract, each with an integer
 * value, a name and a literal, where name and literal are the same string. The static lookups
 * convert from another form. get(String) matches the literal, getByName matches the name, and
 * get(int) switches on the value constants. Each returns null when nothing matches rather than
 * throwing.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum THashAlgorithmTypeEnum implements Enumerator {
	SHA256(0, "SHA256", "SHA256"),

	SHA1(1, "SHA1", "SHA1"),

	MD5(2, "MD5", "MD5");

	public static final int SHA256_VALUE = 0;

	public static final int SHA1_VALUE = 1;

	public static final int MD5_VALUE = 2;


	/**
	 * Declaration order matches the integer values, so index i holds the constant whose value is
	 * i. VALUES wraps this array as a read-only list.
	 */
	private static final THashAlgorithmTypeEnum[] VALUES_ARRAY =
		new THashAlgorithmTypeEnum[] {
			SHA256,
			SHA1,
			MD5,
		};

	public static final List<THashAlgorithmTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * A null literal matches nothing and yields null, because equals(null) is false.
	 */
	public static THashAlgorithmTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			THashAlgorithmTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static THashAlgorithmTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			THashAlgorithmTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static THashAlgorithmTypeEnum get(int value) {
		switch (value) {
			case SHA256_VALUE: return SHA256;
			case SHA1_VALUE: return SHA1;
			case MD5_VALUE: return MD5;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private THashAlgorithmTypeEnum(int value, String name, String literal) {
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
