/*
 * Checks the index text helpers of IndexDDLUtil and MathUtil by their results: the unique-key text
 * built from order letters and four-hex-digit column numbers, the quoted CREATE INDEX text of a
 * recommended index, generated index names, and percentile thresholds of weights.
 */
package com.ibm.datatools.dsoe.wia.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;

import org.junit.jupiter.api.Test;

/**
 * The index texts the advisor compares and creates: the key of a unique index, the CREATE INDEX
 * statement of a recommendation, new index names, the weight thresholds of the workload.
 */
public class IndexDDLUtilTest {

	@Test
	void aUniqueKeyIsItsKeyColumnsInAscendingOrderWithoutIncludeColumns() {
		// columns 10 (D), 3 (A), 7 (include)
		assertEquals("0003000A", IndexDDLUtil.buildUniKeyOrder("DAI", "000A00030007"));
		// Columns 3 and 10 in either sequence and with either order letter give the same key text,
		// so the order letters do not change the unique key.
		assertEquals(IndexDDLUtil.buildUniKeyOrder("AA", "0003000A"), IndexDDLUtil.buildUniKeyOrder("DA", "000A0003"));
	}

	@Test
	void theCreateStatementListsKeysIncludeColumnsAndOptions() {
		WIATableImpl table = new WIATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		WIARecommendedIndexImpl ix = new WIARecommendedIndexImpl();
		ix.setCreator("APP");
		ix.setName("IDX1");
		ix.setTable(table);
		ix.setUnique(true);
		ix.getKeys().add(key("CUST", WIAKeyOrder.ASC));
		ix.getKeys().add(key("DAY", WIAKeyOrder.DESC));
		ix.getIncludeKeys().add(key("AMOUNT", WIAKeyOrder.INCLUDE));

		// Each name is double-quoted, keys keep their list order with ASC or DESC, include columns
		// get their own INCLUDE list, and the option text is appended as given, leading space
		// included.
		assertEquals("CREATE UNIQUE INDEX \"APP\".\"IDX1\" ON \"APP\".\"ORDERS\" ( \"CUST\" ASC, \"DAY\" DESC )"
				+ " INCLUDE ( \"AMOUNT\" ) PCTFREE 10", IndexDDLUtil.generateCreateDDL(ix, " PCTFREE 10"));
	}

	@Test
	void newIndexNamesStartWithTheTableAndDiffer() {
		String a = IndexDDLUtil.generateIndexName("order_lines");
		String b = IndexDDLUtil.generateIndexName("order_lines");
		// The first 8 characters are the upper-cased table name; two calls on one table must
		// differ, and a name starting with a digit gets the prefix IX instead.
		assertEquals("ORDER_LI", a.substring(0, 8));
		assertNotEquals(a, b);
		assertEquals("IX", IndexDDLUtil.generateIndexName("1T").substring(0, 2));
	}

	@Test
	void weightThresholdsAreThePercentilesOfTheWeights() {
		double[] weights = { 50, 10, 40, 20, 30 };
		// Sorted, the weights are 10, 20, 30, 40, 50: percentile 0 gives 10, 25 gives 20, 75 gives
		// 40, 100 gives 50.
		assertArrayEquals(new double[] { 10, 20, 40, 50 },
				MathUtil.findWeightThreshold(weights, new int[] { 0, 25, 75, 100 }), 1e-9);
		// Each pair of hex digits becomes one byte: 00, 0A, 00, 10 give 0, 10, 0, 16.
		assertArrayEquals(new byte[] { 0, 10, 0, 16 }, MathUtil.keyColBytes("000A0010"));
	}

	private static WIAKeyImpl key(String name, WIAKeyOrder order) {
		WIAKeyImpl key = new WIAKeyImpl();
		key.setName(name);
		key.setOrdering(order);
		return key;
	}
}
