package com.ibm.datatools.javatool.plus.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The filters and options of the SQL outline split at a delimiter, a quoted delimiter kept in its token. */
class StringUtilitiesTest {

	@Test
	void delimitersInQuotesDoNotSplit() {
		assertEquals(List.of("a", "'b;c'", "\"d;'e\"", "f"), StringUtilities.parseWhileRespectingQuotes(';', "a;'b;c';\"d;'e\";f"));
		assertEquals(List.of("x", ""), StringUtilities.parseWhileRespectingQuotes(',', "x,,").subList(0, 2));
	}

	@Test
	void wrappedTextStartsWithItsFirstLineAndTakesTheGivenSeparator() {
		assertEquals("short", StringUtilities.wrap("short", "|", 80));
		assertEquals("first|second", StringUtilities.wrap("first\nsecond", "|", 80));
	}
}
