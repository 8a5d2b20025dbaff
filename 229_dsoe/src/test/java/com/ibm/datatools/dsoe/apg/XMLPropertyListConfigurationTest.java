/*
 * Tests the property-list configuration of the explain procedure. The tests write the sample input
 * through main, read typed values back, save them again, and check that a malformed list is
 * refused.
 */
package com.ibm.datatools.dsoe.apg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/** The explain procedure's property lists: the sample input written by main, read back and written again. */
class XMLPropertyListConfigurationTest {

	@Test
	void mainWritesTheStatementInputAsAPropertyList() {
		// System.out is swapped for a buffer to capture what main prints. It is restored in
		// finally so later output is not lost when main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			XMLPropertyListConfiguration.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String plist = buffer.toString();
		assertTrue(plist.contains("<key>MAJOR_VERSION</key>"));
		assertTrue(plist.contains("<integer>1</integer>"));
		// An apostrophe inside the statement text is written as &apos;.
		assertTrue(plist.contains("SELECT * FROM SYSIBM.SYSTABLES where name = &apos;PLAN_TABLE&apos;"), plist);
	}

	@Test
	void valuesKeepTheirTypesAndSpecialCharactersAreEscaped() throws Exception {
		XMLPropertyListConfiguration cfg = new XMLPropertyListConfiguration();
		// The integer element has a leading space.
		cfg.load(new StringReader("<plist version=\"1.0\"><dict><key>N</key><integer> 7</integer>"
				+ "<key>S</key><string>a&lt;b</string></dict></plist>"));
		// The integer is read back as an Integer despite the space, and &lt; is decoded to "<".
		assertEquals(Integer.valueOf(7), cfg.getProperty("N"));
		assertEquals("a<b", cfg.getProperty("S"));
		StringWriter w = new StringWriter();
		cfg.save(w);
		// Saving escapes "<" again as &lt;.
		assertTrue(w.toString().contains("<string>a&lt;b</string>"));
	}

	@Test
	void aKeyWithoutAValueIsRefused() {
		XMLPropertyListConfiguration cfg = new XMLPropertyListConfiguration();
		// A key followed directly by another key has no value, so the load throws
		// ConfigurationException.
		assertThrows(ConfigurationException.class, () -> cfg.load(
				new StringReader("<plist><dict><key>A</key><key>B</key><string>x</string></dict></plist>")));
	}
}
