/*
 * Checks that HTMLReport builds a page from a Subsystem's statuses and the three strings given to
 * its constructor, escaping markup, and that the DDL statements it keeps come from the static list
 * LUWTableManager.migrateDDLs. That static list is state shared between tests: one test fills it
 * before building, and it is cleared after each test.
 */
package com.ibm.datatools.dsoe.dbconfig.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;

import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The configuration report of the status dialog: the database, time and license with the status
 * of each part, the text escaped for HTML; the DDL of the tables still to migrate kept for saving.
 */
class HTMLReportTest {

	/**
	 * Clearing the static list after each test keeps the DDL set in one test from showing up in
	 * the other, which expects no DDL at all.
	 */
	@AfterEach
	void noDDL() {
		LUWTableManager.migrateDDLs = null;
	}

	@Test
	void reportsTheStatusOfEachPartAndTheDDLStillToRun() {
		Subsystem db = new Subsystem();
		db.setPkgStatus(StatusType.PARTIAL);
		db.setExplainStatus(StatusType.INCORRECT_VERSION);
		LUWTableManager.migrateDDLs = new ArrayList<String>();
		LUWTableManager.migrateDDLs.add("ALTER TABLE Q.EXPLAIN_STATEMENT ADD COLUMN X INT");

		HTMLReport report = new HTMLReport("2026-12-15 10:00", db, "QT", "SAMPLE<1>");
		String html = report.buildHTMLReport();

		// buildHTMLReport returns the same text that getReport gives afterwards, so the built page
		// is kept on the report object.
		assertEquals(html, report.getReport());
		// The angle brackets in SAMPLE<1> must appear as entities inside the cell; passing html as
		// the message prints the whole page when this fails.
		assertTrue(html.contains("<td>SAMPLE&lt;1&gt;</td>"), html);
		assertTrue(html.contains("<td>2026-12-15 10:00</td>"));
		assertTrue(html.contains("<td>QT</td>"));
		assertTrue(html.contains("<td>PARTIAL</td>"));
		assertTrue(html.contains("<td>INCORRECT_VERSION</td>"));
		// Each listed statement comes back followed by a newline, so one entry gives one line.
		assertEquals("ALTER TABLE Q.EXPLAIN_STATEMENT ADD COLUMN X INT\n", report.getDDLs());
	}

	@Test
	void noDDLWhenNothingIsLeftToMigrate() {
		HTMLReport report = new HTMLReport("t", new Subsystem(), "QT", "SAMPLE");
		// With the list cleared, the page has no pre block and getDDLs gives the empty string
		// rather than null.
		assertFalse(report.buildHTMLReport().contains("<pre>"));
		assertEquals("", report.getDDLs());
	}
}
