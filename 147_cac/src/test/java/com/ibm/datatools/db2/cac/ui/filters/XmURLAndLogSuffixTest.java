/*
 * Checks the static formatters and the validator of ClassicConstants on plain strings, then the
 * field formatters on live SWT widgets with a modify listener attached, and finally which of three
 * property filters selects a VSAM table built by table() for a given database version.
 */
package com.ibm.datatools.db2.cac.ui.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

/**
 * The XM URL (XM1/dddd/qqqq) and log stream suffix formats of native VSAM tables, as the XM URL
 * and suffix fields format them while they are typed, and the filters that give native VSAM
 * tables of V9 and V95 their general section with those fields.
 */
class XmURLAndLogSuffixTest {

	@Test
	void xmURLIsFormattedAsItIsTyped() {
		// Input is uppercased; a lone X is not yet the full prefix, so nothing is added to it.
		assertEquals("X", ClassicConstants.formatXmURLString("x", false));
		// With the flag false a completed segment gets a trailing slash; with true, as in the next
		// line, it does not.
		assertEquals("XM1/", ClassicConstants.formatXmURLString("xm1", false));
		assertEquals("XM1", ClassicConstants.formatXmURLString("XM1", true));
		assertEquals("XM1/ABCD/", ClassicConstants.formatXmURLString("XM1/abcd", false));
		assertEquals("XM1/ABCD", ClassicConstants.formatXmURLString("XM1/ABCD", true));
		// Text without the prefix gets XM1/ in front and is cut into four-character segments, so
		// abcdefgh becomes ABCD and EFGH.
		assertEquals("XM1/ABCD/EFGH", ClassicConstants.formatXmURLString("abcdefgh", false));
		// Spaces and hyphens are dropped: a b becomes AB and q-1 becomes Q1.
		assertEquals("XM1/AB/Q1", ClassicConstants.formatXmURLString("XM1/a b/q-1", false));
		// The last segment keeps only four characters: EFGHIJ becomes EFGH.
		assertEquals("XM1/ABCD/EFGH", ClassicConstants.formatXmURLString("XM1/ABCD/EFGHIJ", false));
	}

	@Test
	void logSuffixRules() {
		// Surrounding spaces, the leading digit with its period, and the trailing period are all
		// removed before uppercasing.
		assertEquals("ABC", ClassicConstants.formatLogStreamSuffix(" 9.abc. "));
		// The hyphen is removed while the period and dollar sign are kept.
		assertEquals("A.B$", ClassicConstants.formatLogStreamSuffix("a.b-$"));
		// Everything before the first letter is dropped, so 1.2X gives X.
		assertEquals("X", ClassicConstants.formatLogStreamSuffix("1.2X"));
		assertTrue(ClassicConstants.isValidLogSuffix("LOG@1"));
		assertTrue(ClassicConstants.isValidLogSuffix("A.B"));
		// Rejected in turn: empty, starting with a digit, ending with a period, two periods in a
		// row, and nine characters.
		assertFalse(ClassicConstants.isValidLogSuffix(""));
		assertFalse(ClassicConstants.isValidLogSuffix("1ABC"));
		assertFalse(ClassicConstants.isValidLogSuffix("ABC."));
		assertFalse(ClassicConstants.isValidLogSuffix("A..B"));
		assertFalse(ClassicConstants.isValidLogSuffix("ABCDEFGHI"));
	}

	@Test
	void fieldsAreRewrittenWithoutCallingTheirListener() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Text text = new Text(shell, SWT.BORDER);
			// A one-element array so the lambda can count calls.
			int[] calls = { 0 };
			org.eclipse.swt.events.ModifyListener listener = e -> calls[0]++;
			text.setText("abcdefgh");
			// The listener is added after setText so the starting text does not count as a call.
			text.addModifyListener(listener);
			// Expected to return true and rewrite abcdefgh to XM1/ABCD/EFGH while the call count
			// stays at zero.
			assertTrue(ClassicConstants.formatXmURL(text, listener, false));
			assertEquals("XM1/ABCD/EFGH", text.getText());
			assertEquals(0, calls[0]);

			Combo combo = new Combo(shell, SWT.DROP_DOWN);
			combo.setText("9log.");
			combo.addModifyListener(listener);
			// "LOG." is still being typed: it is shown, with a message
			assertEquals(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ClassicConstants_LogSuffixFormat,
					ClassicConstants.formatLogStreamSuffix(combo, listener));
			// The leading digit is dropped and the letters uppercased, but the trailing period
			// stays while typing, unlike the string formatter, which strips it.
			assertEquals("LOG.", combo.getText());
			combo.setText("LOG.A");
			// A valid suffix gives null, meaning there is no message to show.
			assertNull(ClassicConstants.formatLogStreamSuffix(combo, listener));
			// The one counted call comes from the test's own setText of LOG.A, which fires a
			// modify event in SWT; neither formatter call added one.
			assertEquals(1, calls[0]);
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Builds a table under a schema of a database with the given version; nativeVsam picks a
	 * native VSAM table, otherwise a CICS VSAM table.
	 */
	private static CACTable table(String version, boolean nativeVsam) {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		db.setVersion(version);
		CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
		schema.setDatabase(db);
		CACTable table = nativeVsam ? CACModelFactory.eINSTANCE.createCACNativeVSAMTable()
				: CACModelFactory.eINSTANCE.createCACCICSVSAMTable();
		table.setSchema(schema);
		return table;
	}

	@Test
	void nativeVsamTablesGetTheSectionOfTheirVersion() {
		CACTable v9 = table("V9", true), v95 = table("V95", true), v111 = table("V111", true), cics = table("V95", false);
		assertTrue(v9 instanceof CACNativeVSAMTable);
		GeneralTableFilter general = new GeneralTableFilter();
		NativeVsamXmURLFilter xm = new NativeVsamXmURLFilter();
		NativeVsamLogSuffixFilter suffix = new NativeVsamLogSuffixFilter();
		// Each table is expected to be taken by exactly one filter: V9 by the XM URL filter, V95
		// by the log suffix filter, and V111 and the CICS VSAM table by the general filter.
		assertTrue(xm.select(v9) && !suffix.select(v9) && !general.select(v9));
		assertTrue(!xm.select(v95) && suffix.select(v95) && !general.select(v95));
		assertTrue(!xm.select(v111) && !suffix.select(v111) && general.select(v111));
		assertTrue(!xm.select(cics) && !suffix.select(cics) && general.select(cics));
	}
}
