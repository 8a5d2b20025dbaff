/*
 * Checks that isValidXMLText accepts a surrogate pair (a character beyond the basic plane).
 */
package com.ibm.datatools.dsoe.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XMLUtilTest {

	@Test
	void textWithACharacterBeyondTheBasicPlaneIsValid() {
		assertTrue(XMLUtil.isValidXMLText("SELECT '\uD83D\uDE00' FROM T"));
	}
}
