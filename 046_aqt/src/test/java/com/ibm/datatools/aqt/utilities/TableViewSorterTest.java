/*
 * Checks that cells of digits too long for an int are still compared as numbers. As text,
 * "3000000000" would sort before "9" because '3' is less than '9'; as numbers it sorts after.
 */
package com.ibm.datatools.aqt.utilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TableViewSorterTest {

	@Test
	void digitsBeyondTheIntRangeSortAsNumbers() {
		TableViewSorter sorter = new TableViewSorter();
		assertTrue(sorter.compare(null, new String[] { "3000000000" }, new String[] { "9" }) > 0);
		assertTrue(sorter.compare(null, new String[] { "9" }, new String[] { "3000000000" }) < 0);
	}
}
