package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLValueExpressionVariableType</b></em>'.
 * @generated
 */
public final class SQLValueExpressionVariableType extends AbstractEnumerator {
	public static final int HOST_VARIABLE = 0;

	public static final int USER_DEFINED = 1;

	public static final SQLValueExpressionVariableType HOST_VARIABLE_LITERAL = new SQLValueExpressionVariableType(HOST_VARIABLE, "HOST_VARIABLE", "HOST_VARIABLE");

	public static final SQLValueExpressionVariableType USER_DEFINED_LITERAL = new SQLValueExpressionVariableType(USER_DEFINED, "USER_DEFINED", "USER_DEFINED");

	private static final SQLValueExpressionVariableType[] VALUES_ARRAY =
		new SQLValueExpressionVariableType[] {
			HOST_VARIABLE_LITERAL,
			USER_DEFINED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLValueExpressionVariableType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionVariableType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionVariableType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionVariableType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionVariableType get(int value) {
		switch (value) {
			case HOST_VARIABLE: return HOST_VARIABLE_LITERAL;
			case USER_DEFINED: return USER_DEFINED_LITERAL;
		}
		return null;
	}

	private SQLValueExpressionVariableType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLValueExpressionVariableType
