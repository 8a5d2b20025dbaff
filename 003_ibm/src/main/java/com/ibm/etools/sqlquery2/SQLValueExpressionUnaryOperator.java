package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLValueExpressionUnaryOperator</b></em>'.
 * @generated
 */
public final class SQLValueExpressionUnaryOperator extends AbstractEnumerator {
	public static final int PLUS = 0;

	public static final int MINUS = 1;

	public static final int NONE = 2;

	public static final SQLValueExpressionUnaryOperator PLUS_LITERAL = new SQLValueExpressionUnaryOperator(PLUS, "PLUS", "PLUS");

	public static final SQLValueExpressionUnaryOperator MINUS_LITERAL = new SQLValueExpressionUnaryOperator(MINUS, "MINUS", "MINUS");

	public static final SQLValueExpressionUnaryOperator NONE_LITERAL = new SQLValueExpressionUnaryOperator(NONE, "NONE", "NONE");

	private static final SQLValueExpressionUnaryOperator[] VALUES_ARRAY =
		new SQLValueExpressionUnaryOperator[] {
			PLUS_LITERAL,
			MINUS_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLValueExpressionUnaryOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionUnaryOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionUnaryOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionUnaryOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionUnaryOperator get(int value) {
		switch (value) {
			case PLUS: return PLUS_LITERAL;
			case MINUS: return MINUS_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private SQLValueExpressionUnaryOperator(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLValueExpressionUnaryOperator
