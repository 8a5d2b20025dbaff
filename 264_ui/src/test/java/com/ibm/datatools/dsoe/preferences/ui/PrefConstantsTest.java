package com.ibm.datatools.dsoe.preferences.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The platform preference keys are the names the annotator and the advisors read. */
class PrefConstantsTest {

	@Test
	void platformKeysCarryTheirSuffixes() {
		assertEquals("SORTFACTORS", PrefConstants.QUERY_ANNOTATION_SORTKEYS);
		assertEquals("QUALITY_LEVEL_LUW", PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW);
	}
}
