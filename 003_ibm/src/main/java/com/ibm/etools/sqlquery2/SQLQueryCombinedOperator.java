package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLQueryCombinedOperator</b></em>'.
 * @generated
 */
public final class SQLQueryCombinedOperator extends AbstractEnumerator {
	public static final int UNION = 0;

	public static final int UNION_ALL = 1;

	public static final int INTERSECT = 2;

	public static final int INTERSECT_ALL = 3;

	public static final int EXCEPT = 4;

	public static final int EXCEPT_ALL = 5;

	public static final SQLQueryCombinedOperator UNION_LITERAL = new SQLQueryCombinedOperator(UNION, "UNION", "UNION");

	public static final SQLQueryCombinedOperator UNION_ALL_LITERAL = new SQLQueryCombinedOperator(UNION_ALL, "UNION_ALL", "UNION_ALL");

	public static final SQLQueryCombinedOperator INTERSECT_LITERAL = new SQLQueryCombinedOperator(INTERSECT, "INTERSECT", "INTERSECT");

	public static final SQLQueryCombinedOperator INTERSECT_ALL_LITERAL = new SQLQueryCombinedOperator(INTERSECT_ALL, "INTERSECT_ALL", "INTERSECT_ALL");

	public static final SQLQueryCombinedOperator EXCEPT_LITERAL = new SQLQueryCombinedOperator(EXCEPT, "EXCEPT", "EXCEPT");

	public static final SQLQueryCombinedOperator EXCEPT_ALL_LITERAL = new SQLQueryCombinedOperator(EXCEPT_ALL, "EXCEPT_ALL", "EXCEPT_ALL");

	private static final SQLQueryCombinedOperator[] VALUES_ARRAY =
		new SQLQueryCombinedOperator[] {
			UNION_LITERAL,
			UNION_ALL_LITERAL,
			INTERSECT_LITERAL,
			INTERSECT_ALL_LITERAL,
			EXCEPT_LITERAL,
			EXCEPT_ALL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLQueryCombinedOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLQueryCombinedOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLQueryCombinedOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLQueryCombinedOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLQueryCombinedOperator get(int value) {
		switch (value) {
			case UNION: return UNION_LITERAL;
			case UNION_ALL: return UNION_ALL_LITERAL;
			case INTERSECT: return INTERSECT_LITERAL;
			case INTERSECT_ALL: return INTERSECT_ALL_LITERAL;
			case EXCEPT: return EXCEPT_LITERAL;
			case EXCEPT_ALL: return EXCEPT_ALL_LITERAL;
		}
		return null;
	}

	private SQLQueryCombinedOperator(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLQueryCombinedOperator
