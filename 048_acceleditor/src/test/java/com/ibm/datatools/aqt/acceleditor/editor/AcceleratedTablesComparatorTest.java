/*
 * Checks how AcceleratedTablesComparator orders a table with a skew against one whose statistics
 * have none. The comparison is made after the skew column is chosen once, and again after it is
 * chosen a second time.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The order of the accelerator editor's tables by a column, ascending and descending.
 */
class AcceleratedTablesComparatorTest {

	/**
	 * Index of the skew column as the comparator numbers its columns.
	 */
	private static final int SKEW_COLUMN = 5;

	/**
	 * Builds a table in schema SALES with matching specification and information, whose statistics
	 * carry the given skew; null means no skew.
	 */
	private static AcceleratedTable table(String name, BigDecimal skew) {
		TTableSpecification spec = IsaoModelFactory.eINSTANCE.createTTableSpecification();
		spec.setSchema("SALES"); //$NON-NLS-1$
		spec.setName(name);
		TTableInformation info = IsaoModelFactory.eINSTANCE.createTTableInformation();
		info.setSchema("SALES"); //$NON-NLS-1$
		info.setName(name);
		TTableStatistics statistics = IsaoModelFactory.eINSTANCE.createTTableStatistics();
		statistics.setSkew(skew);
		info.setStatistics(statistics);
		return new AcceleratedTable(spec, info, 1000);
	}

	@Test
	void sortsTablesWithoutSkewLastWhenSkewIsDescending() {
		AcceleratedTable withSkew = table("ORDERS", new BigDecimal("0.4")); //$NON-NLS-1$ //$NON-NLS-2$
		AcceleratedTable withoutSkew = table("ITEMS", null); //$NON-NLS-1$
		AcceleratedTablesComparator comparator = new AcceleratedTablesComparator();

		// After the first choice of the column, the table without skew sorts first.
		comparator.setSortColumn(SKEW_COLUMN);
		assertTrue(comparator.compare(withoutSkew, withSkew) < 0);

		// Choosing the same column again is expected to reverse the order, putting the table
		// without skew after the one with skew.
		comparator.setSortColumn(SKEW_COLUMN);
		assertTrue(comparator.compare(withoutSkew, withSkew) > 0);
		assertTrue(comparator.compare(withSkew, withoutSkew) < 0);
	}
}
