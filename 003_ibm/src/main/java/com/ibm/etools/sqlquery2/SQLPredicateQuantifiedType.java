package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLPredicateQuantifiedType</b></em>'.
 * @generated
 */
public final class SQLPredicateQuantifiedType extends AbstractEnumerator {
	public static final int SOME = 0;

	public static final int ANY = 1;

	public static final int ALL = 2;

	public static final SQLPredicateQuantifiedType SOME_LITERAL = new SQLPredicateQuantifiedType(SOME, "SOME", "SOME");

	public static final SQLPredicateQuantifiedType ANY_LITERAL = new SQLPredicateQuantifiedType(ANY, "ANY", "ANY");

	public static final SQLPredicateQuantifiedType ALL_LITERAL = new SQLPredicateQuantifiedType(ALL, "ALL", "ALL");

	private static final SQLPredicateQuantifiedType[] VALUES_ARRAY =
		new SQLPredicateQuantifiedType[] {
			SOME_LITERAL,
			ANY_LITERAL,
			ALL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLPredicateQuantifiedType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLPredicateQuantifiedType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLPredicateQuantifiedType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLPredicateQuantifiedType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLPredicateQuantifiedType get(int value) {
		switch (value) {
			case SOME: return SOME_LITERAL;
			case ANY: return ANY_LITERAL;
			case ALL: return ALL_LITERAL;
		}
		return null;
	}

	private SQLPredicateQuantifiedType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLPredicateQuantifiedType
