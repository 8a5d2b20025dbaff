/*
 * Checks how DataType maps numeric counter types to data types, and its filter compatibility rule.
 * The rule is not symmetric: it holds from Date to String but not from String to Date.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DataTypeTest {

	/** Counter types map to their data type; filters fit metrics of a compatible type only. */
	@Test
	void counterTypesAndFilterCompatibility() {
		assertEquals(DataType.String, DataType.getDataTypeForCounterType(2));
		assertEquals(DataType.String, DataType.getDataTypeForCounterType(3));
		assertEquals(DataType.Long, DataType.getDataTypeForCounterType(9));
		// Counter type 8 maps to no data type, so the lookup returns null.
		assertNull(DataType.getDataTypeForCounterType(8));

		assertTrue(DataType.Short.isFilterCompatible(DataType.Long));
		assertTrue(DataType.Date.isFilterCompatible(DataType.String));
		assertFalse(DataType.String.isFilterCompatible(DataType.Date));
		assertFalse(DataType.Time.isFilterCompatible(DataType.Integer));
		// Unknown accepts a Binary argument, unlike Time, which rejects Integer.
		assertTrue(DataType.Unknown.isFilterCompatible(DataType.Binary));
	}
}
