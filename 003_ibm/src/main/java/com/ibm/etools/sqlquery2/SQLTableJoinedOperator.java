package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLTableJoinedOperator</b></em>'.
 * @generated
 */
public final class SQLTableJoinedOperator extends AbstractEnumerator {
	public static final int DEFAULT_INNER = 0;

	public static final int EXPLICIT_INNER = 1;

	public static final int LEFT_OUTER = 2;

	public static final int RIGHT_OUTER = 3;

	public static final int FULL_OUTER = 4;

	public static final SQLTableJoinedOperator DEFAULT_INNER_LITERAL = new SQLTableJoinedOperator(DEFAULT_INNER, "DEFAULT_INNER", "DEFAULT_INNER");

	public static final SQLTableJoinedOperator EXPLICIT_INNER_LITERAL = new SQLTableJoinedOperator(EXPLICIT_INNER, "EXPLICIT_INNER", "EXPLICIT_INNER");

	public static final SQLTableJoinedOperator LEFT_OUTER_LITERAL = new SQLTableJoinedOperator(LEFT_OUTER, "LEFT_OUTER", "LEFT_OUTER");

	public static final SQLTableJoinedOperator RIGHT_OUTER_LITERAL = new SQLTableJoinedOperator(RIGHT_OUTER, "RIGHT_OUTER", "RIGHT_OUTER");

	public static final SQLTableJoinedOperator FULL_OUTER_LITERAL = new SQLTableJoinedOperator(FULL_OUTER, "FULL_OUTER", "FULL_OUTER");

	private static final SQLTableJoinedOperator[] VALUES_ARRAY =
		new SQLTableJoinedOperator[] {
			DEFAULT_INNER_LITERAL,
			EXPLICIT_INNER_LITERAL,
			LEFT_OUTER_LITERAL,
			RIGHT_OUTER_LITERAL,
			FULL_OUTER_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLTableJoinedOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLTableJoinedOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLTableJoinedOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLTableJoinedOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLTableJoinedOperator get(int value) {
		switch (value) {
			case DEFAULT_INNER: return DEFAULT_INNER_LITERAL;
			case EXPLICIT_INNER: return EXPLICIT_INNER_LITERAL;
			case LEFT_OUTER: return LEFT_OUTER_LITERAL;
			case RIGHT_OUTER: return RIGHT_OUTER_LITERAL;
			case FULL_OUTER: return FULL_OUTER_LITERAL;
		}
		return null;
	}

	private SQLTableJoinedOperator(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLTableJoinedOperator
