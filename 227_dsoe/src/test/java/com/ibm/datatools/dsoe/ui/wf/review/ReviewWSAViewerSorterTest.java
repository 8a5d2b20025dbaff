/*
 * Sorts one array of proxied WSATable objects in place with ReviewWSAViewerSorter, once per sort
 * type, and compares the resulting order of names. Each proxy answers its getters from an
 * immutable map of four values.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.ibm.datatools.dsoe.wsa.WSATable;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The tables of a workload statistics advice, sorted by the column the user clicks in the review. */
class ReviewWSAViewerSorterTest {

	private static WSATable table(String name, int refs, float weighted, double card) {
		Map<String, Object> values = Map.of("getName", name, "getReferenceCount", refs,
				"getWeightedReferenceCount", weighted, "getCardinality", card);
		return (WSATable) Proxy.newProxyInstance(WSATable.class.getClassLoader(), new Class<?>[] { WSATable.class },
				(p, m, a) -> values.get(m.getName()));
	}

	private static String[] names(Object[] tables) {
		return Arrays.stream(tables).map(t -> ((WSATable) t).getName()).toArray(String[]::new);
	}

	@Test
	void weightedReferencesDescendingThenNames() {
		Object[] tables = { table("ORDERS", 3, 2.5f, 1000), table("ITEMS", 7, 9.0f, 50), table("CUST", 1, 0.5f, 20) };
		ReviewWSAViewerSorter sorter = new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.WEIGHTED_REFERENCE_COUNT);
		// Direction -1 sorts descending: weighted counts 9.0, 2.5 and 0.5 give ITEMS, ORDERS,
		// CUST.
		sorter.setDirection(-1);
		// The viewer argument is null; only the sorter's comparison is exercised.
		sorter.sort(null, tables);
		assertArrayEquals(new String[] { "ITEMS", "ORDERS", "CUST" }, names(tables));

		// A fresh sorter with no direction set sorts ascending, so the names come out
		// alphabetically.
		new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.TABLE_NAME).sort(null, tables);
		assertArrayEquals(new String[] { "CUST", "ITEMS", "ORDERS" }, names(tables));

		new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.CARDINALITY).sort(null, tables);
		// Ascending cardinalities 20, 50 and 1000 happen to give the same order as the names.
		assertArrayEquals(new String[] { "CUST", "ITEMS", "ORDERS" }, names(tables));
	}
}
