/*
 * Tests the query model. Statements and conditions are built through SQLQuery2Factory, and their
 * getSQL text is compared with the expected SQL. The helpers make a named column bound to a table,
 * a literal value, and the HR.EMPLOYEE table with correlation name E. Besides SELECT, DELETE,
 * SELECT INTO and a copied CAST, one test checks that the item provider lists a select's where
 * clause and from-clause table among its children.
 */
package com.ibm.etools.sqlquery2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.jupiter.api.Test;

import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.provider.SQLQuery2ItemProviderAdapterFactory;

class SQLQuerySelectTest {

	static final SQLQuery2Factory F = SQLQuery2Factory.eINSTANCE;

	static SQLValueExpressionColumn column(String name, SQLTable table) {
		SQLValueExpressionColumn c = F.createSQLValueExpressionColumn();
		c.setName(name);
		// With a table set, the column is written qualified by the table's correlation name, as in
		// E.EMPNO. With null it is written bare, as EMPNO is in the delete, select-into and cast
		// tests.
		c.setTable(table);
		return c;
	}

	static SQLValueExpressionSimple value(String v) {
		SQLValueExpressionSimple s = F.createSQLValueExpressionSimple();
		s.setValue(v);
		return s;
	}

	static SQLTableRDBTable employee() {
		SQLTableRDBTable t = F.createSQLTableRDBTable();
		t.setName("HR.EMPLOYEE");
		// The correlation name is written after AS in the FROM clause and qualifies each column
		// bound to this table.
		t.setCorrelationName("E");
		return t;
	}

	@Test
	void aSelectBuiltInTheQueryModelWritesItsSQL() {
		SQLTableRDBTable t = employee();
		SQLQuerySelect select = F.createSQLQuerySelect();
		select.getFromClause().add(t);
		SQLResultColumn empno = F.createSQLResultColumn();
		empno.setExpression(column("EMPNO", t));
		select.getSelectClause().add(empno);
		SQLResultColumn salary = F.createSQLResultColumn();
		salary.setExpression(column("SALARY", t));
		salary.setName("PAY");
		select.getSelectClause().add(salary);
		SQLPredicateBasic where = F.createSQLPredicateBasic();
		where.setLeftExpression(column("SALARY", t));
		where.setComparisonOperator(SQLPredicateComparisonOperator.GREATER_THAN_LITERAL);
		where.setRightExpression(value("1000"));
		select.setWhereClause(where);

		// The expected text is built with the platform line separator, because each clause after
		// SELECT starts on a new line indented by two spaces.
		String nl = System.getProperty("line.separator");
		assertEquals("SELECT E.EMPNO, E.SALARY AS PAY" + nl + "  FROM HR.EMPLOYEE AS E" + nl + "  WHERE E.SALARY > 1000", select.getSQL());
	}

	@Test
	void combinedConditionsKeepTheirNegationsAndParentheses() {
		SQLTableRDBTable t = employee();
		SQLPredicateBetween between = F.createSQLPredicateBetween();
		between.setLeftExpression(column("SALARY", t));
		between.setNotBetween(true);
		between.setRightExpression1(value("10"));
		between.setRightExpression2(value("20"));
		SQLPredicateLike like = F.createSQLPredicateLike();
		like.setMatchingExpression(column("NAME", t));
		// The value is written exactly as given, so the string carries its own SQL quotes.
		like.setPatternExpression(value("'A!%%'"));
		like.setEscapeExpression(value("'!'"));
		SQLSearchConditionCombined and = F.createSQLSearchConditionCombined();
		and.setLeftCondition(between);
		and.setRightCondition(like);
		and.setCombinedOperator(SQLSearchConditionCombinedOperator.AND_LITERAL);
		// setNotParen writes the AND as NOT ( ... ), with a leading space. The OR around it adds
		// no parentheses, so its right side, IS NOT NULL, follows bare.
		and.setNotParen(true);
		SQLPredicateNull isNull = F.createSQLPredicateNull();
		isNull.setExpression(column("DEPT", t));
		isNull.setNotNull(true);
		SQLSearchConditionCombined or = F.createSQLSearchConditionCombined();
		or.setLeftCondition(and);
		or.setRightCondition(isNull);
		or.setCombinedOperator(SQLSearchConditionCombinedOperator.OR_LITERAL);

		assertEquals(" NOT (E.SALARY NOT BETWEEN 10 AND 20 AND E.NAME LIKE 'A!%%' ESCAPE '!') OR E.DEPT IS NOT NULL", or.getSQL());
	}

	@Test
	void aDeleteWritesItsTableAndCondition() {
		SQLDeleteStatement delete = F.createSQLDeleteStatement();
		SQLTableRDBTable t = F.createSQLTableRDBTable();
		t.setName("HR.EMPLOYEE");
		delete.setFromTable(t);
		SQLPredicateBasic where = F.createSQLPredicateBasic();
		where.setLeftExpression(column("EMPNO", null));
		where.setComparisonOperator(SQLPredicateComparisonOperator.EQUAL_LITERAL);
		where.setRightExpression(value("'000010'"));
		delete.setWhereClause(where);
		// Passing the parameters object lets getSQL record what it generated: after the call the
		// statement type is D. The new line comes from this same object rather than from the
		// system property.
		SQLGenParms parms = SQLGenParmsDefault.getDefault();
		String nl = parms.getNewLine();
		assertEquals("DELETE FROM HR.EMPLOYEE" + nl + "  WHERE EMPNO = '000010'", delete.getSQL(parms));
		assertEquals("D", parms.getStatementType());
	}

	@Test
	void itsItemProviderListsTheClausesOfASelect() {
		SQLTableRDBTable t = employee();
		SQLQuerySelect select = F.createSQLQuerySelect();
		select.getFromClause().add(t);
		SQLPredicateNull where = F.createSQLPredicateNull();
		where.setExpression(column("DEPT", t));
		select.setWhereClause(where);
		SQLQuery2ItemProviderAdapterFactory factory = new SQLQuery2ItemProviderAdapterFactory();
		// adapt attaches the item provider whose getChildren gives the select's contained clauses.
		ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(select, ITreeItemContentProvider.class);
		// the select's own clauses are reached by their feature IDs, past what its supertype dispatches
		assertTrue(tree.getChildren(select).contains(where));
		assertTrue(tree.getChildren(select).contains(t));
	}

	@Test
	void aSelectIntoWritesItsHostVariables() {
		SQLQuerySelect select = F.createSQLQuerySelect();
		SQLResultColumn empno = F.createSQLResultColumn();
		empno.setExpression(column("EMPNO", null));
		select.getSelectClause().add(empno);
		SQLHostVariable target = F.createSQLHostVariable();
		// The host variable name keeps its colon. INTO is written between the select list and
		// FROM.
		target.setName(":EMPNO");
		select.getIntoClause().add(target);
		select.getFromClause().add(employee());

		String nl = System.getProperty("line.separator");
		assertEquals("SELECT EMPNO" + nl + "  INTO :EMPNO" + nl + "  FROM HR.EMPLOYEE AS E", select.getSQL());
	}

	@Test
	void aCopiedCastKeepsItsType() {
		SQLValueExpressionCast cast = F.createSQLValueExpressionCast();
		cast.setExpression(column("SALARY", null));
		cast.setCastType(SQLDefinedType.DECIMAL_LITERAL);
		cast.setPrecision("9");
		cast.setScale("2");
		// EcoreUtil.copy makes a deep copy. The copy must still carry the cast type, precision and
		// scale, which are written as DECIMAL (9, 2).
		assertEquals("CAST ( SALARY AS DECIMAL (9, 2))", ((SQLValueExpressionCast) EcoreUtil.copy(cast)).getSQL());
	}
}
