/*
 * Checks DiagramFilterUtil's name filter in both directions: a criterion index plus
 * comma-separated names become one filtering key, and that key is then found again among other
 * keys and read back. Keys that are not name filters, and unknown criteria, give null or -1.
 */
package com.ibm.datatools.diagram.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.datanotation.DataFilteringKind;

/** A list compartment's name filter, written from the user's choice and read back among its other filters. */
class DiagramFilterUtilTest {

	private final DiagramFilterUtil util = DiagramFilterUtil.INSTANCE;

	@Test
	void aNameFilterIsWrittenAsItsCriterionAndNamesAndReadBackAsTheUserGaveIt() {
		// The criterion index is its position in DataFilteringCriteria.VALUES, the same index the
		// user-visible criterion texts use.
		int endsWith = DataFilteringCriteria.VALUES.indexOf(DataFilteringCriteria.ENDS_WITH_LITERAL);
		String key = util.getNameFilteringString(endsWith, "_ID,_NO");
		// Traced: criterion name ENDS_WITH, then '=', then "_ID,_NO" with the comma written as
		// ':', giving ENDS_WITH=_ID:_NO.
		assertEquals("ENDS_WITH=_ID:_NO", key);

		// A filtering-kind key sits before the name key, so the lookup has to skip it.
		List<String> keys = List.of(DataFilteringKind.NULLABLE_LITERAL.getName(), key);
		assertEquals(key, util.getMatchingFilteringKey(keys));
		FilteringKeyInfo info = util.getFilteringKeyInfo(keys);
		assertEquals(endsWith, info.getFilteringKeyIndex());
		assertEquals("_ID,_NO", info.getFilteringKeyUserInput());
		assertEquals("Ends with", util.getFilteringCriteriaTextsSeenByUser()[endsWith]);
	}

	@Test
	void otherFiltersAreNoNameFilters() {
		List<String> keys = List.of(DataFilteringKind.FOREIGN_KEY_LITERAL.getName(), "COLOR=RED");
		assertNull(util.getMatchingFilteringKey(keys));
		assertNull(util.getFilteringKeyInfo(keys));
		// An unknown criterion name gives -1, not an exception.
		assertEquals(-1, util.getFilteringKeyIndex("SOUNDS_LIKE"));
	}
}
