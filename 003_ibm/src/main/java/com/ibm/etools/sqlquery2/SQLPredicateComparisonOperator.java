package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLPredicateComparisonOperator</b></em>'.
 * @generated
 */
public final class SQLPredicateComparisonOperator extends AbstractEnumerator {
	public static final int EQUAL = 0;

	public static final int NOT_EQUAL = 1;

	public static final int LESS_THAN = 2;

	public static final int GREATER_THAN = 3;

	public static final int LESS_THAN_OR_EQUAL = 4;

	public static final int GREATER_THAN_OR_EQUAL = 5;

	public static final SQLPredicateComparisonOperator EQUAL_LITERAL = new SQLPredicateComparisonOperator(EQUAL, "EQUAL", "EQUAL");

	public static final SQLPredicateComparisonOperator NOT_EQUAL_LITERAL = new SQLPredicateComparisonOperator(NOT_EQUAL, "NOT_EQUAL", "NOT_EQUAL");

	public static final SQLPredicateComparisonOperator LESS_THAN_LITERAL = new SQLPredicateComparisonOperator(LESS_THAN, "LESS_THAN", "LESS_THAN");

	public static final SQLPredicateComparisonOperator GREATER_THAN_LITERAL = new SQLPredicateComparisonOperator(GREATER_THAN, "GREATER_THAN", "GREATER_THAN");

	public static final SQLPredicateComparisonOperator LESS_THAN_OR_EQUAL_LITERAL = new SQLPredicateComparisonOperator(LESS_THAN_OR_EQUAL, "LESS_THAN_OR_EQUAL", "LESS_THAN_OR_EQUAL");

	public static final SQLPredicateComparisonOperator GREATER_THAN_OR_EQUAL_LITERAL = new SQLPredicateComparisonOperator(GREATER_THAN_OR_EQUAL, "GREATER_THAN_OR_EQUAL", "GREATER_THAN_OR_EQUAL");

	private static final SQLPredicateComparisonOperator[] VALUES_ARRAY =
		new SQLPredicateComparisonOperator[] {
			EQUAL_LITERAL,
			NOT_EQUAL_LITERAL,
			LESS_THAN_LITERAL,
			GREATER_THAN_LITERAL,
			LESS_THAN_OR_EQUAL_LITERAL,
			GREATER_THAN_OR_EQUAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLPredicateComparisonOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLPredicateComparisonOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLPredicateComparisonOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLPredicateComparisonOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLPredicateComparisonOperator get(int value) {
		switch (value) {
			case EQUAL: return EQUAL_LITERAL;
			case NOT_EQUAL: return NOT_EQUAL_LITERAL;
			case LESS_THAN: return LESS_THAN_LITERAL;
			case GREATER_THAN: return GREATER_THAN_LITERAL;
			case LESS_THAN_OR_EQUAL: return LESS_THAN_OR_EQUAL_LITERAL;
			case GREATER_THAN_OR_EQUAL: return GREATER_THAN_OR_EQUAL_LITERAL;
		}
		return null;
	}

	private SQLPredicateComparisonOperator(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLPredicateComparisonOperator
