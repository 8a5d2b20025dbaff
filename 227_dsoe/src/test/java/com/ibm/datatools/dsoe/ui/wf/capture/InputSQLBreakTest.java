/*
 * Breaks typed text at the delimiter read from a swapped-in preference store. It checks which
 * pieces are kept, that their text loses the delimiter and the surrounding line breaks, and that
 * STMT_ID numbers them from 1. The first test uses a two-character delimiter, the second a
 * one-character delimiter.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/**
 * The text capture view's Separate Query Blocks: the typed text is broken at the statement
 * delimiter preference into numbered statements, SET statements and comment-only pieces left out.
 */
class InputSQLBreakTest {

	@Test
	void typedTextIsBrokenIntoNumberedStatementsAtTheDelimiter() {
		final PreferenceStore store = new PreferenceStore();
		// A two-character delimiter, so the break has to match the whole ";;" string, not each
		// ";".
		store.setValue("STATEMENT_DELIMITER", ";;");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// Four pieces: a SET, a SELECT, a piece holding only a comment, and a final SELECT with no
		// delimiter after it. Only the two SELECTs are kept, and STMT_ID counts kept statements
		// only, so the last one is 2, not 4.
		InputSQLBreak brk = new InputSQLBreak("SET CURRENT SQLID = 'ADM';;\nSELECT C1 FROM T1;;\n-- only a comment\n;;"
				+ "SELECT C2 FROM T2 WHERE C3 = 1", null);

		// Runs on the test thread; isDone is then expected to be true.
		brk.run();

		assertTrue(brk.isDone());
		List<SQL> result = brk.getResult();
		assertEquals(2, result.size());
		assertEquals("SELECT C1 FROM T1", result.get(0).getText());
		assertEquals(1, result.get(0).getAttr("STMT_ID"));
		assertEquals("SELECT C2 FROM T2 WHERE C3 = 1", result.get(1).getText());
		assertEquals(2, result.get(1).getAttr("STMT_ID"));
	}

	@Test
	void aSetStatementAfterACommentLineIsLeftOut() {
		final PreferenceStore store = new PreferenceStore();
		store.setValue("STATEMENT_DELIMITER", ";");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// The SET follows a comment line and is still recognized and dropped, so the SELECT
		// becomes statement 1.
		InputSQLBreak brk = new InputSQLBreak("-- schema first\nSET CURRENT SCHEMA = 'ADM';\nSELECT C1 FROM T1", null);

		brk.run();

		List<SQL> result = brk.getResult();
		assertEquals(1, result.size());
		assertEquals("SELECT C1 FROM T1", result.get(0).getText());
		assertEquals(1, result.get(0).getAttr("STMT_ID"));
	}
}
