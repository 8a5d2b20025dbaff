/*
 * Pins the results of DBEncoding for hex key values decoded by column type, for packed decimals
 * with a scale, for column-group numbers, and for decimal float keys.
 */
package com.ibm.datatools.dsoe.explain.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DBEncodingTest {

	/** Catalog key values come back from their hex form by column type, the null indicator first. */
	@Test
	void keyValuesAreDecodedByColumnType() {
		assertEquals("NULL", DBEncoding.convertHexValue("FF00000000", "INTEGER", 0, 4, 0, false, true));
		assertEquals("5", DBEncoding.convertHexValue("0080000005", "INTEGER", 0, 4, 0, false, true));
		assertEquals("AB", DBEncoding.convertHexValue("C1C2", "CHAR", 37, 2, 0, false, false));
		// This is the same input as the line above, but with the sixth argument true the hex text
		// comes back unchanged.
		assertEquals("C1C2", DBEncoding.convertHexValue("C1C2", "CHAR", 37, 2, 0, true, false));
		// A BLOB column yields an empty string.
		assertEquals("", DBEncoding.convertHexValue("C1C2", "BLOB", 37, 2, 0, false, false));
		// A hex string shorter than the declared length of 4 comes back exactly as given.
		assertEquals("F", DBEncoding.convertHexValue("F", "INTEGER", 0, 4, 0, false, true));
	}

	@Test
	void packedDecimalsAndColumnGroups() {
		// The second argument is the scale: one digit after the point in 12.3.
		assertEquals(new BigDecimal("12.3"), DBEncoding.decodeDecimal(new byte[] { (byte) 0xF1, 0x23 }, 1));
		assertEquals(new BigDecimal("-12.3"), DBEncoding.decodeDecimal(new byte[] { (byte) 0x0E, (byte) 0xDC }, 1));
		// Twelve hex digits give three column numbers, one for each group of four.
		assertArrayEquals(new int[] { 0, 10, 20 }, DBEncoding.convertColGroupColNo("0000000A0014"));
	}

	/** A 16-digit decimal float key: first digit 1, the fourth group of three digits 123, 13 digits used. */
	@Test
	void decimalFloatKeysKeepEveryDigitGroupAndTheirExponent() {
		assertEquals("1.000000123E12", DBEncoding.convertHexValue("D9B1000001EC0003", "DECFLOAT", 0, 8, 0, false, false));
		// The two inputs differ only in their second byte, and the results differ only in their
		// exponent, E12 against E14.
		assertEquals("1.000000123E14", DBEncoding.convertHexValue("D9D1000001EC0003", "DECFLOAT", 0, 8, 0, false, false));
	}
}
