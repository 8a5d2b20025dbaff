/*
 * Builds column and combined expressions over a derived table with the SQL query model factory. It
 * checks that ExpressionHelper.isSameExpression matches them by column name and tells the
 * operators apart.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.junit.jupiter.api.Test;

class ExpressionHelperTest {

	private static final SQLQueryModelFactory FACTORY = SQLQueryModelFactory.eINSTANCE;

	private static ValueExpressionColumn column(String name, TableExpression table) {
		ValueExpressionColumn column = FACTORY.createValueExpressionColumn();
		column.setName(name);
		column.setTableExpr(table);
		return column;
	}

	/**
	 * Builds column + 1 or column - 1, depending on op, with the literal 1 on the right.
	 */
	private static ValueExpressionCombined plusOrMinusOne(ValueExpressionColumn column, ValueExpressionCombinedOperator op) {
		ValueExpressionSimple one = FACTORY.createValueExpressionSimple();
		one.setValue("1");
		ValueExpressionCombined combined = FACTORY.createValueExpressionCombined();
		combined.setLeftValueExpr(column);
		combined.setCombinedOperator(op);
		combined.setRightValueExpr(one);
		return combined;
	}

	@Test
	void comparesColumnsOfADerivedTableAndTellsPlusFromMinus() {
		// a derived table has a name but no schema
		TableExpression dt = FACTORY.createQuerySelect();
		dt.setName("DT");
		// Two separate column objects with the same name and table count as the same expression,
		// so the match does not rest on object identity.
		assertTrue(ExpressionHelper.isSameExpression(column("C1", dt), column("C1", dt)));
		// The overload with a third argument of false gives the same answer for these columns.
		assertTrue(ExpressionHelper.isSameExpression(column("C1", dt), column("C1", dt), false));
		assertFalse(ExpressionHelper.isSameExpression(column("C1", dt), column("C2", dt)));
		// Both sides are C1 with the literal 1 and differ only in the operator, so the expected
		// false shows the operator is compared.
		assertFalse(ExpressionHelper.isSameExpression(plusOrMinusOne(column("C1", dt), ValueExpressionCombinedOperator.ADD_LITERAL),
				plusOrMinusOne(column("C1", dt), ValueExpressionCombinedOperator.SUBTRACT_LITERAL)));
	}
}
