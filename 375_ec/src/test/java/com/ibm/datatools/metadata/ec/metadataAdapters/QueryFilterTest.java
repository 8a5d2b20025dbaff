/*
 * Checks QueryFilter.keepObject for the LIKE, NOT IN, = and <> operators, with values written as
 * SQL literal text, and checks what main prints.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The name filters applied in memory to catalog results that the data source could not filter. */
class QueryFilterTest {

	@Test
	void mainKeepsASheetNamedInTheList() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured with autoflush, and the finally block restores System.out even if
		// main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			QueryFilter.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops the line separator that main prints.
		assertEquals("Keep Sheet1$->true", printed.toString().trim());
	}

	@Test
	void likeAndNotModifiersMatchWholeNames() {
		QueryFilter like = new QueryFilter("LIKE", "'ORD_R%'");
		assertTrue(like.keepObject("ORDERS"));
		// The pattern must match the whole name: _ stands for one character, and the MY_ prefix is
		// not allowed.
		assertFalse(like.keepObject("MY_ORDERS"));
		QueryFilter notIn = new QueryFilter("NOT IN", "('HR', 'SALES')");
		assertFalse(notIn.keepObject("HR"));
		assertTrue(notIn.keepObject("HRX"));
	}

	@Test
	void likeTakesADollarSignLiterally() {
		QueryFilter like = new QueryFilter("LIKE", "'Sheet1$'");
		assertTrue(like.keepObject("Sheet1$"));
	}

	@Test
	void equalityMatchesADotLiterally() {
		QueryFilter equal = new QueryFilter("=", "'A.B'");
		assertTrue(equal.keepObject("A.B"));
		assertFalse(equal.keepObject("AXB"));
	}

	@Test
	void aSingleCharacterValueKeepsThatName() {
		// The value here has no quotes around it.
		assertTrue(new QueryFilter("=", "A").keepObject("A"));
	}

	@Test
	void differentKeepsEveryOtherName() {
		QueryFilter different = new QueryFilter("<>", "'DEPT'");
		assertFalse(different.keepObject("DEPT"));
		assertTrue(different.keepObject("EMP"));
	}
}
