/*
 * Checks how PredicateColumn counts the predicates added to it: local against join, after against
 * during join, and the same predicate object added twice. It also checks which other column each
 * join predicate points to, including in a self-join. The predicates and columns are proxies whose
 * equals and hashCode go by identity.
 */
package com.ibm.datatools.dsoe.wce.zos.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateJoinZOS;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateLocalZOS;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** A column's predicates as the workload statistics advisor counts them. */
class PredicateColumnTest {

	/** An access model object answering the named methods with the given values (others: false/null). */
	@SuppressWarnings("unchecked")
	private static <T> T model(Class<T> type, Object... nameValue) {
		Map<String, Object> answers = new HashMap<String, Object>();
		for (int i = 0; i < nameValue.length; i += 2) {
			answers.put((String) nameValue[i], nameValue[i + 1]);
		}
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			// Identity equals and hashCode let the column recognise that the same predicate object
			// was added twice. Without them these calls would go to the answer map and get null,
			// which the proxy cannot return as a boolean or int.
			if (m.getName().equals("equals")) return proxy == args[0];
			if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
			Object v = answers.get(m.getName());
			// Unanswered boolean methods, such as isDuringJoin on the local predicate, answer
			// false, because a null there would make the proxy throw.
			return v == null && m.getReturnType() == boolean.class ? Boolean.FALSE : v;
		});
	}

	private static TAMColumnAccess column(String schema, String table, String name) {
		// A column access reaches its table's schema and name through getTAMTableAccess and then
		// getTAMTable.
		TAMTable t = model(TAMTable.class, "getSchema", schema, "getName", table);
		return model(TAMColumnAccess.class, "getTAMColumn", model(TAMColumn.class, "getName", name),
				"getTAMTableAccess", model(TAMTableAccess.class, "getTAMTable", t));
	}

	@Test
	void countsEachPredicateOnceAndRecordsTheJoinsOtherSide() {
		PredicateColumn col = new PredicateColumn("S", "ORDERS", "CUSTNO");
		TAMPredicate local = model(TAMPredicateLocalZOS.class, "isAfterJoin", true,
				"getPredComparisonOP", TAMPredicateOperator.EQUAL);
		TAMPredicate join = model(TAMPredicateJoinZOS.class, "isDuringJoin", true,
				"getPredComparisonOP", TAMPredicateOperator.EQUAL,
				"getLHSColumnAccess", column("S", "ORDERS", "CUSTNO"),
				"getRHSColumnAccess", column("S", "CUSTOMER", "ID"));
		TAMPredicate otherJoin = model(TAMPredicateJoinZOS.class,
				"getPredComparisonOP", TAMPredicateOperator.GREATER,
				"getLHSColumnAccess", column("S", "ITEMS", "ID"),
				"getRHSColumnAccess", column("S", "ORDERS", "CUSTNO"));

		// join is added twice below.
		col.addRelatedPredicate(local);
		col.addRelatedPredicate(join);
		col.addRelatedPredicate(join);
		col.addRelatedPredicate(otherJoin);

		// Four adds, three distinct predicates. There is 1 local predicate and 2 join predicates,
		// join and otherJoin, with join counted once. The after-join count comes from local, the
		// during-join count from join, and 3 references remain after the repeated join is dropped.
		assertEquals(1, col.getLocalPredicateCount());
		assertEquals(2, col.getJoinPredicateCount());
		assertEquals(1, col.getAfterJoinCount());
		assertEquals(1, col.getDuringJoinCount());
		assertEquals(3, col.getRefereceCount());
		// Join target keys join schema, table and column with no separator, so "S", "CUSTOMER" and
		// "ID" give "SCUSTOMERID". In otherJoin this column is on the right-hand side, so its
		// target is the left-hand side, ITEMS.ID.
		assertEquals("ID", col.getJoinTarget().get("SCUSTOMERID").columnName);
		assertEquals(1, col.getJoinTarget().get("SITEMSID").count);
		// The predicate types form a comma-separated list of two entries.
		assertEquals(2, col.getPredicateType().split(",").length);
	}

	/** In a self-join, the side that is the column itself is found by its whole name. */
	@Test
	void recordsTheOtherColumnOfASelfJoin() {
		// Both sides are on S.EMP, so the table alone cannot tell them apart; the side S.EMP.ID is
		// this column, which leaves MGRID as the target.
		PredicateColumn col = new PredicateColumn("S", "EMP", "ID");
		col.addRelatedPredicate(model(TAMPredicateJoinZOS.class,
				"getPredComparisonOP", TAMPredicateOperator.EQUAL,
				"getLHSColumnAccess", column("S", "EMP", "MGRID"),
				"getRHSColumnAccess", column("S", "EMP", "ID")));

		assertEquals(1, col.getJoinTarget().size());
		assertEquals("MGRID", col.getJoinTarget().get("SEMPMGRID").columnName);
	}
}
