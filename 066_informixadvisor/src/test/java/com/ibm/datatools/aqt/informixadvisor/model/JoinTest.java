package com.ibm.datatools.aqt.informixadvisor.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The joins the Informix mart advisor reads from a workload's queries: joins of the same tables on the
 * same columns (names in any case) are one join, in one direction; only complete inner or outer equi
 * joins that are not full outer joins become references.
 */
public class JoinTest {

	private static Join join(Table parent, Table child, String parentColumn, String childColumn) {
		Join join = new Join();
		join.setParent(parent);
		join.setChild(child);
		join.setType(Join.JoinType.INNER);
		join.addColumns(new Column(parentColumn), new Column(childColumn));
		return join;
	}

	@Test
	public void sameTablesAndColumnsMakeOneJoinInOneDirection() {
		Table customer = new Table(1, false, "stores", "informix", "CUSTOMER", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Table orders = new Table(2, false, "stores", "informix", "ORDERS", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Join a = join(customer, orders, "customer_num", "customer_num"); //$NON-NLS-1$ //$NON-NLS-2$
		Join b = join(customer, orders, "CUSTOMER_NUM", "Customer_Num"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(a, b);
		assertTrue(a.isComplete());
		assertTrue(a.isSupported());

		b.switchDirection();
		assertEquals("orders", b.getParent().getTabname()); //$NON-NLS-1$
		assertNotEquals(a, b);
		b.switchDirection();
		assertEquals(a, b);
	}

	@Test
	public void fullOuterAndNonEquiJoinsAreNotSupported() {
		Table t1 = new Table(1, false, "db", "o", "T1", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Table t2 = new Table(2, false, "db", "o", "T2", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Join full = join(t1, t2, "a", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		full.setType(Join.JoinType.FULLOUTER);
		assertFalse(full.isSupported());
		Join range = join(t1, t2, "a", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		range.setEquiJoin(false);
		assertFalse(range.isSupported());
		assertFalse(new Join().isComplete());
	}
}
