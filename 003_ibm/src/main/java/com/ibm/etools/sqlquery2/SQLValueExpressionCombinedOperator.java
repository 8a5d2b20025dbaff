package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLValueExpressionCombinedOperator</b></em>'.
 * @generated
 */
public final class SQLValueExpressionCombinedOperator extends AbstractEnumerator {
	public static final int PLUS = 0;

	public static final int MINUS = 1;

	public static final int MULTIPLY = 2;

	public static final int DIVIDE = 3;

	public static final int CONCATENATION = 4;

	public static final SQLValueExpressionCombinedOperator PLUS_LITERAL = new SQLValueExpressionCombinedOperator(PLUS, "PLUS", "PLUS");

	public static final SQLValueExpressionCombinedOperator MINUS_LITERAL = new SQLValueExpressionCombinedOperator(MINUS, "MINUS", "MINUS");

	public static final SQLValueExpressionCombinedOperator MULTIPLY_LITERAL = new SQLValueExpressionCombinedOperator(MULTIPLY, "MULTIPLY", "MULTIPLY");

	public static final SQLValueExpressionCombinedOperator DIVIDE_LITERAL = new SQLValueExpressionCombinedOperator(DIVIDE, "DIVIDE", "DIVIDE");

	public static final SQLValueExpressionCombinedOperator CONCATENATION_LITERAL = new SQLValueExpressionCombinedOperator(CONCATENATION, "CONCATENATION", "CONCATENATION");

	private static final SQLValueExpressionCombinedOperator[] VALUES_ARRAY =
		new SQLValueExpressionCombinedOperator[] {
			PLUS_LITERAL,
			MINUS_LITERAL,
			MULTIPLY_LITERAL,
			DIVIDE_LITERAL,
			CONCATENATION_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLValueExpressionCombinedOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionCombinedOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionCombinedOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionCombinedOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionCombinedOperator get(int value) {
		switch (value) {
			case PLUS: return PLUS_LITERAL;
			case MINUS: return MINUS_LITERAL;
			case MULTIPLY: return MULTIPLY_LITERAL;
			case DIVIDE: return DIVIDE_LITERAL;
			case CONCATENATION: return CONCATENATION_LITERAL;
		}
		return null;
	}

	private SQLValueExpressionCombinedOperator(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLValueExpressionCombinedOperator
