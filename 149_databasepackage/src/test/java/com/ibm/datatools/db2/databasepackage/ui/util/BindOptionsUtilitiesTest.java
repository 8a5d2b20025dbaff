/*
 * Checks that BindOptionsUtilities reads rebind options in both the parenthesised and the
 * blank-separated form, and that malformed texts are refused and add no properties.
 */
package com.ibm.datatools.db2.databasepackage.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** The rebind options typed on the options page, as the rebind gets them. */
class BindOptionsUtilitiesTest {

	@Test
	void optionsInEitherFormBecomeNamedValues() {
		Properties options = new Properties();
		// Leading, trailing and doubled blanks are skipped; the name isolation becomes ISOLATION,
		// and the blanks inside QUALIFIER( APP ) are trimmed to APP.
		BindOptionsUtilities.parseBindOpts(" isolation(CS)  REOPT ONCE QUALIFIER( APP ) ", options);
		assertEquals(3, options.size());
		assertEquals("CS", options.getProperty("ISOLATION"));
		assertEquals("ONCE", options.getProperty("REOPT"));
		assertEquals("APP", options.getProperty("QUALIFIER"));
		// An empty text yields an empty list, not null, so it counts as valid.
		assertTrue(BindOptionsUtilities.validateFormat(""), "no options");
	}

	@Test
	void textsThatAreNoOptionListAreRefusedAndGiveNone() {
		// The cases fail for different reasons: a missing close parenthesis, a name with no value,
		// an empty value in parentheses, no name before the parenthesis, and C directly after (B).
		for (String bad : new String[] { "ISOLATION(CS", "REOPT", "ISOLATION()", "(CS)", "A(B)C" }) {
			assertFalse(BindOptionsUtilities.validateFormat(bad), bad);
			Properties options = new Properties();
			BindOptionsUtilities.parseBindOpts(bad, options);
			assertTrue(options.isEmpty(), bad);
		}
	}
}
