package com.ibm.datatools.dsoe.apg.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The decimal key values of the parallelism groups, read from their hex form. */
class SQLTypesTest {

	@Test
	void aDecimalKeyReadsAsItsValue() {
		// DECIMAL(5,2): a sign nibble of F, then the digits; a negative value has them inverted
		assertEquals("1.23", SQLTypes.getPtaskDecimal("F00123", 5, 2));
		assertEquals("-1.23", SQLTypes.getPtaskDecimal("0FFEDC", 5, 2));
		assertEquals("0.05", SQLTypes.getPtaskDecimal("F00005", 5, 2));
	}
}
