/*
 * Tests how Mart keeps tables and query blocks, and how moving them out of the mart changes the
 * fact table and the not-in-mart lists.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MartTest {

	private static WAQTTableRef table(String schema, String name, boolean fact, double card, double size) {
		WAQTTableRef t = new WAQTTableRef(schema, name);
		t.setFactTable(fact);
		t.setTableCard(card);
		t.setTableSize(size);
		return t;
	}

	@Test
	void factTableIsTheLargestFactTableStillInTheMart() {
		Mart mart = new Mart(3);
		WAQTTableRef sales = table("S", "SALES", true, 1000, 50);
		WAQTTableRef orders = table("S", "ORDERS", true, 1000, 80);
		WAQTTableRef dim = table("S", "DATE", false, 5000, 10);
		mart.addTable(sales);
		mart.addTable(orders);
		mart.addTable(dim);
		// A second reference with the same schema and name is not added, and lookup still returns
		// the first object.
		mart.addTable(new WAQTTableRef("S", "SALES"));

		assertEquals("WAQTMart3", mart.getName());
		assertEquals(3, mart.getTableList().size());
		assertSame(orders, mart.getTablebyID("S", "ORDERS"));
		// Both fact tables have cardinality 1000, and ORDERS, with size 80 against 50, is chosen.
		assertEquals("S.ORDERS", mart.getFactTable());

		// Removing with false moves ORDERS to the not-in-mart list, so the fact table falls back
		// to SALES.
		mart.removeTable(orders, false);
		assertEquals("S.SALES", mart.getFactTable());
		assertTrue(mart.getTableListNotInMart().contains(orders));
		// Once ORDERS is taken off the not-in-mart list, the assertions expect it to be the fact
		// table again.
		mart.removeTableNotInMart(orders);
		assertEquals("S.ORDERS", mart.getFactTable());
		assertTrue(mart.getTableListNotInMart().isEmpty());
	}

	@Test
	void queryBlocksAreKeptOncePerStatementAndBlock() {
		Mart mart = new Mart(1);
		mart.addQueryBlockId(7, 1);
		// The duplicate (7, 1) is ignored, so two blocks remain but only statement 7 is counted.
		mart.addQueryBlockId(7, 1);
		mart.addQueryBlockId(7, 2);
		assertEquals(2, mart.getQBlockIDList().size());
		assertEquals(1, mart.getNumStatements());

		// (7, 2) moves to the not-in-mart list, and statement 7 is listed there too.
		mart.removeQueryBlockId(7, 2, false);
		assertEquals(1, mart.getQBlockIDList().size());
		assertTrue(mart.findQblockNotInMart(new Integer[] { 7, 2 }));
		assertEquals(1, mart.getStatementIDListNotInMart().size());
	}
}
