/*
 * Chains four value providers in order, one of them over no properties at all. A lookup must take
 * the value of the first provider holding the key, or give null when none does.
 */
package com.ibm.datatools.dsoe.ui.preference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Annotation options read from the version, processor and preference sources in order. */
class PreferenceHelperTest {

	@Test
	void theFirstSourceHoldingTheKeyGivesItsValue() {
		Properties version = new Properties();
		Properties processor = new Properties();
		processor.setProperty("QA_TABLE_ANNOTATIONS_LUW", "CARD");
		Properties gui = new Properties();
		gui.setProperty("QA_TABLE_ANNOTATIONS_LUW", "CARD,PAGES");
		gui.setProperty("QA_PREDICATE_ANNOTATIONS_LUW", "FF");

		PreferenceHelper helper = new PreferenceHelper();
		helper.add(new PreferenceValueProvider(version));
		// A provider over null properties is passed over instead of failing the lookup.
		helper.add(new PreferenceValueProvider(null));
		helper.add(new PreferenceValueProvider(processor));
		helper.add(new PreferenceValueProvider(gui));

		// The processor source comes before gui, so CARD wins over CARD,PAGES.
		assertEquals("CARD", helper.getValue("QA_TABLE_ANNOTATIONS_LUW"));
		// Only gui holds this key, so the lookup falls through the first three sources.
		assertEquals("FF", helper.getValue("QA_PREDICATE_ANNOTATIONS_LUW"));
		// No source holds this key, so the result is null.
		assertNull(helper.getValue("QA_OTHER"));
	}
}
