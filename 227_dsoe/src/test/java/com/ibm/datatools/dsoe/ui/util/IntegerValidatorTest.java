package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The index option fields (percent free 0 to 99, optional numbers) accept whole numbers in their range only. */
class IntegerValidatorTest {

	@Test
	void boundsAreIncludedAndEmptyPassesOnlyWhenAllowed() {
		IntegerValidator pctFree = new IntegerValidator(0, 99);
		assertTrue(pctFree.validate("0").valid);
		assertTrue(pctFree.validate("99").valid);
		assertFalse(pctFree.validate("100").valid);
		assertFalse(pctFree.validate("9.5").valid);
		assertFalse(pctFree.validate("").valid);
		pctFree.allowEmpty = true;
		assertTrue(pctFree.validate("").valid);
		assertFalse(new IntegerValidator().validate("0").valid);
	}
}
