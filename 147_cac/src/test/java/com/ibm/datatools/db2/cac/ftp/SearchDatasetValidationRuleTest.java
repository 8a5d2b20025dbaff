/*
 * Checks two data set name validators, where validateText returns null for an accepted name and a
 * message for a rejected one.
 */
package com.ibm.datatools.db2.cac.ftp;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The data set names the remote browse and the PSB location accept. */
class SearchDatasetValidationRuleTest {

	@Test
	void aHyphenIsAcceptedAndAPipeIsNot() {
		// A hyphen inside a qualifier and a trailing asterisk pass the search rule, while a pipe
		// fails both rules.
		assertNull(new SearchDatasetValidationRule().validateText("USER1.MY-DATA.*"));
		assertNotNull(new SearchDatasetValidationRule().validateText("USER1.A|B"));
		assertNull(new DatasetNameValidationRule().validateText("USER1.PSB-LIB"));
		assertNotNull(new DatasetNameValidationRule().validateText("|USER1"));
	}
}
