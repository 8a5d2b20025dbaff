/*
 * Attaches a saved LUW explain to an SQL statement, wraps the statement in a workload, runs
 * TAMProcessorImpl.process, and checks the access model that comes out. The tests cover a single
 * scan with a local predicate and a hash join with a join predicate. A third test checks that a
 * statement with no explain attached makes process throw DSOEException. The workload helper fakes
 * Workload and SQLCollection with dynamic proxies that answer only the calls these tests rely on.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.SavedLuwExplain;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The access model of a workload built from the saved LUW explain of its statement
 * (SELECT C1 FROM SESSION.T1 WHERE C1 = 5, a table scan applying the predicate).
 */
class TAMProcessorImplTest {

	@Test
	void buildsTheTablesAccessesAndLocalPredicatesOfTheExplainedStatements(@TempDir Path dir) throws Exception {
		// The asserts below expect INSTID 7 to become the statement's ID and NUM_EXECUTIONS 3 its
		// execution count.
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", "7");
		attrs.put("NUM_EXECUTIONS", "3");
		SQL sql = SQLManager.create("SELECT C1 FROM SESSION.T1 WHERE C1 = 5", attrs);
		sql.addInfo(SavedLuwExplain.saveAndOpen(dir));

		// Called with a null connection and empty properties.
		TAMInfo tam = new TAMProcessorImpl().process(null, workload(sql), new Properties());

		assertSame(EventStatusType.FINISHED, ((TAMInfoImpl) tam).getStatus());
		TAMStatement stmt = tam.getTAMStatement(7);
		assertEquals(3, stmt.getExecutionCount());
		// 15.5 is the seeded TOTAL_COST of the statement.
		assertEquals(15.5, stmt.getTotalCost());
		TAMTable t1 = tam.getTAMTable("SESSION", "T1");
		assertEquals(100, t1.getCardinality());
		TAMTableAccess[] accesses = tam.getTAMTableAccesses("SESSION", "T1");
		assertEquals(1, accesses.length);
		// Q1 comes from the explain's predicate and stream text, since the statement text names no
		// correlation.
		assertEquals("Q1", accesses[0].getCorrelateName());
		TAMPredicate[] preds = accesses[0].getReferencedPredicates();
		assertEquals(1, preds.length);
		TAMPredicateLocal local = (TAMPredicateLocal) preds[0];
		assertSame(TAMPredicateOperator.EQUAL, local.getPredComparisonOP());
		assertEquals(TAMExpressionType.VALUE_LITERAL, local.getExpressionType().getExpressionType());
		assertEquals("C1", local.getColumnAccess().getTAMColumn().getName());
		// 0.04 is the seeded FILTER_FACTOR of predicate 1.
		assertEquals(0.04, local.getFilterFactor());
	}

	@Test
	void aJoinPredicateJoinsTheAccessesOfItsTwoTables(@TempDir Path dir) throws Exception {
		SQL sql = SQLManager.create("SELECT Q1.C1 FROM SESSION.T1 Q1, SESSION.T2 Q2 WHERE Q1.C1 = Q2.C2", new HashMap<String, Object>());
		sql.addInfo(SavedLuwExplain.saveAndOpenJoin(dir));

		TAMInfo tam = new TAMProcessorImpl().process(null, workload(sql), new Properties());

		// Without an INSTID attribute, the only statement is taken by position.
		TAMPredicateJoin[] joins = tam.getTAMStatements()[0].getJoinPredicates();
		assertEquals(1, joins.length);
		// The left side matches Q1.C1 in the predicate text '(Q1.C1 = Q2.C2)', and the right side
		// matches Q2.C2.
		assertEquals("Q1", joins[0].getLHSTableAccess().getCorrelateName());
		assertEquals("T1", joins[0].getLHSTableAccess().getTAMTable().getName());
		assertEquals("C1", joins[0].getLHSColumnAccess().getTAMColumn().getName());
		assertEquals("T2", joins[0].getRHSTableAccess().getTAMTable().getName());
		assertEquals("C2", joins[0].getRHSColumnAccess().getTAMColumn().getName());
		// The join predicate also appears as T2's access's one referenced predicate.
		assertEquals(1, tam.getTAMTableAccesses("SESSION", "T2")[0].getReferencedPredicates().length);
	}

	@Test
	void aWorkloadWithoutExplainedStatementsFails() {
		// No explain info is added to this statement.
		SQL sql = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", new HashMap<String, Object>());
		assertThrows(DSOEException.class, () -> new TAMProcessorImpl().process(null, workload(sql), new Properties()));
	}

	private static Workload workload(SQL... stmts) {
		final List<SQL> list = Arrays.asList(stmts);
		final SQLCollection collection = (SQLCollection) Proxy.newProxyInstance(SQLCollection.class.getClassLoader(),
				new Class[] { SQLCollection.class }, (p, m, args) -> {
					// Each iterator() call returns a fresh iterator over the list, so the
					// statements can be walked more than once.
					if (m.getName().equals("iterator")) {
						final Iterator<SQL> it = list.iterator();
						return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
								(p2, m2, a2) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
					}
					// size returns the list's size; every other collection method returns null.
					return m.getName().equals("size") ? (Object) list.size() : null;
				});
		// getId returns 1 and getName returns "W1"; any other Workload method returns null.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			switch (m.getName()) {
			case "getStatements":
				return collection;
			case "getId":
				return 1;
			case "getName":
				return "W1";
			default:
				return null;
			}
		});
	}
}
