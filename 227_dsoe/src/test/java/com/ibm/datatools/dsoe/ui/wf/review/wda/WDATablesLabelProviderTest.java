/*
 * Builds one design advisor statement from its text, a frequency of 3, two costs and a message,
 * then reads each column back through the label provider.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wda;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wda.common.WDAStatement;

import org.junit.jupiter.api.Test;

/** The workload statements of a design advisor run as the review tables show them. */
class WDATablesLabelProviderTest {

	@Test
	void aStatementRowShowsItsTextFrequencyCostsAndCompileMessage() {
		WDATablesLabelProvider provider = new WDATablesLabelProvider();
		WDAStatement statement = new WDAStatement("SELECT * FROM SHOP.ORDERS", 3, 200.5, 50.25, "SQL0204N");

		assertEquals("SELECT * FROM SHOP.ORDERS", provider.getColumnText(statement, 0));
		assertEquals(3, provider.getColumnObject(statement, 1));
		// The costs go into the constructor as 200.5 and then 50.25, but they are shown in the
		// reverse column order: 50.25 in column 2 and 200.5 in column 3.
		assertEquals(50.25, provider.getColumnObject(statement, 2));
		assertEquals(200.5, provider.getColumnObject(statement, 3));
		assertEquals("SQL0204N", provider.getColumnText(statement, 4));
		// A column past the last one gives null, not an exception.
		assertEquals(null, provider.getColumnObject(statement, 5));
	}
}
