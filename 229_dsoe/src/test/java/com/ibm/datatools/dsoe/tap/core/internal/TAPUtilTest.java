/*
 * Checks that TAPUtil.string2Int turns "123" into 123.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TAPUtilTest {

	@Test
	void aThreeDigitStringGivesItsNumber() {
		assertEquals(123, TAPUtil.string2Int("123"));
	}
}
