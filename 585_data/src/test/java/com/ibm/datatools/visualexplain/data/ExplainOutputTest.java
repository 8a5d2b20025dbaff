/*
 * Parses plist XML shaped like the explain stored procedure's answers: ParseOutputPlist yields the
 * row count of its output list, and ParseMsgPlist sorts its message list into error and warning
 * maps and gives one summary code.
 */
package com.ibm.datatools.visualexplain.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The explain stored procedure's answers: its output list and its message list. */
class ExplainOutputTest {

	/**
	 * Wraps the given dict entries in a plist document with its XML header.
	 */
	private static String plist(String dict) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>" + dict + "</dict></plist>";
	}

	@Test
	void outputListGivesTheRowCountPastTheExplainHandle() throws Exception {
		ParseOutputPlist out = new ParseOutputPlist();
		// The nested EXPLAIN_HANDLE dict precedes the count and the integer carries spaces, so the
		// parser must skip past the dict and trim the number to give 12.
		out.initialize(plist("<key>EXPLAIN_HANDLE</key><dict><key>QUERYNO</key><integer>7</integer>"
				+ "<key>COLLID</key><string>DSNAEXP</string></dict>"
				+ "<key>NUM_OUTPUT_ROWS</key><integer> 12 </integer>"));
		assertEquals(12, out.getNumberOfRows());
	}

	@Test
	void messageListRanksTheMissingPlanTableFirst() throws Exception {
		ParseMsgPlist msgs = new ParseMsgPlist();
		String data = plist("<key>DSNA001W</key><string>statistics are old</string>"
				+ "<key>DSNA002E</key><string>SQLCODE: -219, SQLSTATE: 42704 PLAN_TABLE</string>");
		msgs.setUp(data);
		// With an error entry present the summary code is -99998, and the warning is kept with its
		// key in front of its text.
		assertEquals(-99998, msgs.allErrors(data));
		assertTrue(msgs.getErrlist().containsKey("DSNA002E"));
		assertEquals("DSNA001W: statistics are old", msgs.getWarnlist().get("DSNA001W"));

		String warnOnly = plist("<key>DSNA001I</key><string>done</string>");
		// The same parser is set up again, so the earlier error must not remain in its error list.
		msgs.setUp(warnOnly);
		assertEquals(-99995, msgs.allErrors(warnOnly));
		assertTrue(msgs.getErrlist().isEmpty());
	}
}
