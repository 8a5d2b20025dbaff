/*
 * Checks that SQLModelHelper.getParameterInfo finds the host variables of a select's WHERE clause
 * in the order they appear. This includes both bounds of a BETWEEN and the variables inside an
 * EXISTS subselect. The query is built by hand with the query model factory, with no parser or
 * database involved, and the database definition is a proxy that answers every call with null.
 */
package com.ibm.datatools.sqlwizard.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.junit.jupiter.api.Test;

/** The host variables of a select's WHERE clause, in the order they stand in it. */
class SQLModelHelperTest {

	private static final SQLQueryModelFactory FACTORY = SQLQueryModelFactory.eINSTANCE;

	/**
	 * A column reference carrying only a name; it is not tied to any table.
	 */
	private static QueryValueExpression column(String name) {
		QueryValueExpression column = FACTORY.createValueExpressionColumn();
		column.setName(name);
		return column;
	}

	/**
	 * The variable's name keeps its leading colon, and that is the form the helper is expected to
	 * report.
	 */
	private static QueryValueExpression variable(String name) {
		QueryValueExpression variable = FACTORY.createValueExpressionVariable();
		variable.setName(name);
		return variable;
	}

	/** WHERE ID BETWEEN :LO AND :HI AND EXISTS (SELECT * FROM ... WHERE DEPT = :DEPT) */
	@Test
	void bothBoundsOfABetweenAndTheVariablesOfAnExistsSubselectAreParameters() {
		PredicateBetween between = FACTORY.createPredicateBetween();
		between.setLeftValueExpr(column("ID")); //$NON-NLS-1$
		between.setRightValueExpr1(variable(":LO")); //$NON-NLS-1$
		between.setRightValueExpr2(variable(":HI")); //$NON-NLS-1$
		PredicateBasic dept = FACTORY.createPredicateBasic();
		dept.setLeftValueExpr(column("DEPT")); //$NON-NLS-1$
		dept.setRightValueExpr(variable(":DEPT")); //$NON-NLS-1$
		// The subselect has only a WHERE clause, with no select list or FROM, and that is enough
		// for the helper to reach DEPT = :DEPT.
		QuerySelect subselect = FACTORY.createQuerySelect();
		subselect.setWhereClause(dept);
		PredicateExists exists = FACTORY.createPredicateExists();
		exists.setQueryExpr(subselect);
		// The BETWEEN is the left condition and the EXISTS the right one, which fixes the expected
		// order :LO, :HI, :DEPT.
		SearchConditionCombined where = FACTORY.createSearchConditionCombined();
		where.setLeftCondition(between);
		where.setRightCondition(exists);
		QuerySelect select = FACTORY.createQuerySelect();
		select.setWhereClause(where);
		// The select is wrapped in a root and a select statement because the helper takes a whole
		// statement.
		QueryExpressionRoot root = FACTORY.createQueryExpressionRoot();
		root.setQuery(select);
		QuerySelectStatement statement = FACTORY.createQuerySelectStatement();
		statement.setQueryExpr(root);
		// Every call on this definition returns null.
		DatabaseDefinition definition = (DatabaseDefinition) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> null);

		List<String> names = new ArrayList<String>();
		// Only names are compared; the other contents of each FieldInfo are not checked.
		for (FieldInfo parameter : SQLModelHelper.instance().getParameterInfo(definition, statement)) {
			names.add(parameter.getName());
		}
		assertEquals(Arrays.asList(":LO", ":HI", ":DEPT"), names); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
