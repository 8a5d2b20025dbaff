/*
 * Tests how AdvisorExplainUtility fills a Workload model from workload tables in an in-memory H2
 * database running in DB2 mode. It also tests that the model keeps references between tables,
 * joins and queries in step on both ends, and that mergeJoin treats a join met with its sides
 * swapped as the same join. The first test builds the statement instance, text and runtime tables,
 * then calls collectStatementText and collectQueryStatistics in that order on the same model. It
 * then reads the queries back by their instance ids.
 */
package com.ibm.datatools.aqt.advisor.model.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The advisor's workload model filled from a captured workload's tables (an H2 stand-in shaped like
 * the query tuning workload tables the utility reads), and the model's two-way references.
 */
class AdvisorExplainUtilityTest {

	@Test
	void collectsStatementTextsAndStatistics() throws Exception {
		// The in-memory database lives only while this connection is open, so the
		// try-with-resources block drops all tables when the test ends.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:advisor;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA DB2OSC");
				s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INSTS (INSTID INT, STMT_TEXT_ID INT)");
				s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_TEXTS (STMT_TEXT_ID INT, STMT_TEXT VARCHAR(200), STMT_TEXT_LONG CLOB)");
				s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_RUNTM (INSTID INT, STAT_EXEC INT, STAT_EROW INT, STAT_PROW INT, STAT_ELAP FLOAT, STAT_CPU FLOAT)");
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_INSTS VALUES (1, 10), (2, 20)");
				// Instance 1 has its text only in the short column and instance 2 only in the CLOB
				// column, so the assertion on query "2" shows that the text is read from the long
				// column when the short one is null.
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_TEXTS VALUES (10, 'SELECT SUM (AMOUNT) FROM SALES', NULL), (20, NULL, 'SELECT NAME FROM CUSTOMER')");
				// Only instance 1 has a runtime row, so the statistics assertions cover query "1"
				// alone.
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_RUNTM VALUES (1, 5, 100, 40, 2.5, 1.5)");
			}
			Workload model = ModelFactory.eINSTANCE.createWorkload();
			AdvisorExplainUtility utility = new AdvisorExplainUtility(con);
			// Query ids are instance ids as strings, and they become the keys of getQueries(); for
			// example, "1" finds the SUM statement.
			String[] queries = {"1", "2"};
			utility.collectStatementText(queries, "EXPL", model);
			utility.collectQueryStatistics(queries, "EXPL", model);

			assertEquals(2, model.getQueries().size());
			Query sum = model.getQueries().get("1");
			// The SUM in the statement text is what makes query "1" aggregate, while the plain
			// SELECT on query "2" is not.
			assertTrue(sum.isAggregateQuery());
			assertEquals(5, sum.getSTAT_EXEC());
			assertEquals(100, sum.getSTAT_EROW());
			// STAT_ELAP is a floating value, so it is compared within 0.001.
			assertEquals(2.5, sum.getSTAT_ELAP(), 0.001);
			Query plain = model.getQueries().get("2");
			assertEquals("SELECT NAME FROM CUSTOMER", plain.getText());
			assertFalse(plain.isAggregateQuery());
		}
	}

	@Test
	void joinsAndQueriesAreKnownFromTheirTables() {
		ModelFactory f = ModelFactory.eINSTANCE;
		Table sales = f.createTable();
		Table customer = f.createTable();
		Join join = f.createJoin();
		// Only the join side is set here, yet the assertions below read the join from each table's
		// lists, so the model keeps the reverse references itself.
		join.setLeftTable(sales);
		join.setRightTable(customer);
		Query query = f.createQuery();
		query.getTables().add(sales);

		assertSame(join, sales.getJoinsLeft().get(0));
		assertSame(join, customer.getJoinsRight().get(0));
		assertSame(query, sales.getQueries().get(0));
		// Moving the left side to customer must also take the join out of sales's left-join list.
		join.setLeftTable(customer);
		assertTrue(sales.getJoinsLeft().isEmpty());
	}

	@Test
	void aJoinMetInBothOrientationsIsRecordedOnce() {
		ModelFactory f = ModelFactory.eINSTANCE;
		Workload model = f.createWorkload();
		Table sales = f.createTable();
		Table customer = f.createTable();
		// mergeJoin works on the model objects alone in this test, so no connection is given.
		AdvisorExplainUtility utility = new AdvisorExplainUtility(null);
		utility.mergeJoin(model, f.createQuery(), f.createBlock(), join(sales, "CUSTNO", customer, "ID"));
		// Same tables and columns as the first call with left and right swapped; one join in the
		// model shows the two were matched.
		utility.mergeJoin(model, f.createQuery(), f.createBlock(), join(customer, "ID", sales, "CUSTNO"));

		assertEquals(1, model.getJoins().size());
	}

	/**
	 * Builds an INNER join carrying a single predicate that equates leftColumn of left with
	 * rightColumn of right.
	 */
	private static Join join(Table left, String leftColumn, Table right, String rightColumn) {
		Join join = ModelFactory.eINSTANCE.createJoin();
		join.setType("INNER");
		Predicate predicate = ModelFactory.eINSTANCE.createPredicate();
		predicate.setLeftTable(left);
		predicate.setLeftSide(leftColumn);
		predicate.setRightTable(right);
		predicate.setRightSide(rightColumn);
		join.getPredicates().add(predicate);
		return join;
	}
}
