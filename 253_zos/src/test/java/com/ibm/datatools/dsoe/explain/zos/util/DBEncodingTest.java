package com.ibm.datatools.dsoe.explain.zos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Catalog statistics hold column values in the key encoding; they are shown decoded.
 */
class DBEncodingTest {

	@Test
	void aDecfloatWithAPositiveExponentIsMultiplied() {
		// 16-digit DECFLOAT 5E+3: positive, biased exponent 402, first digit 5, one digit kept
		assertEquals("5000.0", DBEncoding.convertHexValue("D92500000000000F", "DECFLOAT", 0, 8, 0, false, false));
	}
}
