/*
 * Runs the main method of the package's class Test and checks what it prints about partial parses.
 * Because that class takes the simple name Test, the JUnit annotation is written out in full.
 * System.out is swapped for a buffer and restored in finally.
 */
package com.ibm.datatools.aqt.preferences;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;



class NumberParsingTest {

	@org.junit.jupiter.api.Test
	void mainShowsHowFormatsParseNumbersWithText() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString();
		// "123abc" parses to 123 and stops at index 3; "abc123" does not parse at all.
		assertTrue(text.contains("123abc\n  Parse: 123\n  Index: 3\n  Error: -1"), text);
		assertTrue(text.contains("abc123\n  Parse: null\n  Index: 0\n  Error: 0"), text);
	}
}
