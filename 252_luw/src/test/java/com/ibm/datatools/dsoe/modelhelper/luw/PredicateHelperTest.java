/*
 * Checks that PredicateHelper finds the column and the literal of a column-and-literal predicate
 * when it is wrapped in parentheses.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.junit.jupiter.api.Test;

class PredicateHelperTest {

	@Test
	void readsTheColumnAndLiteralOfAParenthesisedLocalPredicate() {
		SQLQueryModelFactory factory = SQLQueryModelFactory.eINSTANCE;
		// (T1.C1 = 5)
		TableInDatabase t1 = factory.createTableInDatabase();
		t1.setName("T1");
		ValueExpressionColumn c1 = factory.createValueExpressionColumn();
		c1.setName("C1");
		c1.setTableInDatabase(t1);
		ValueExpressionSimple five = factory.createValueExpressionSimple();
		five.setValue("5");
		PredicateBasic predicate = factory.createPredicateBasic();
		predicate.setLeftValueExpr(c1);
		predicate.setRightValueExpr(five);
		SearchConditionNested nested = factory.createSearchConditionNested();
		// The helpers are given the nested condition, not the predicate, so they must look inside
		// the parentheses to reach it.
		nested.setNestedCondition(predicate);

		// assertSame requires the very column object built above, and the literal comes back as
		// its text "5".
		assertSame(c1, PredicateHelper.getColumnForLocalLiteralPrd(nested));
		assertEquals("5", PredicateHelper.getLiteralForLocalLiteralPrd(nested));
	}
}
