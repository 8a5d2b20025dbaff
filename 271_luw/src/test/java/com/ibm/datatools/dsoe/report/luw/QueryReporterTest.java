/*
 * Attaches the reloaded LUW explain from SavedLuwExplain to a new statement and runs QueryReporter
 * with the table and predicate reports on. It checks the report against the seeded rows, then
 * saves the report and checks a reloaded copy.
 */
package com.ibm.datatools.dsoe.report.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.SavedLuwExplain;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The query report of a saved LUW explain, kept with the statement, saved and opened again. */
class QueryReporterTest {

	@Test
	void reportsTheSavedExplainsTableAndPredicates(@TempDir Path dir) throws Exception {
		SQL sql = SQLManager.create("SELECT C1 FROM SESSION.T1 WHERE C1 = 5", new HashMap());
		sql.addInfo(SavedLuwExplain.saveAndOpen(dir));
		Properties options = new Properties();
		// Both reports are switched on with YES; the assertions below expect one entry in each.
		options.setProperty("QUERY_SHOW_TABLE_REPORT", "YES");
		options.setProperty("QUERY_SHOW_PREDICATE_REPORT", "YES");

		// No connection is passed, so the report is made from the explain kept on sql.
		new QueryReporter().process(null, sql, options);

		QueryReportInfo report = (QueryReportInfo) sql.getInfo(QueryReportInfo.class.getName());
		assertSame(SQLInfoStatus.COMPLETED, report.getStatus());
		assertEquals(1, report.getTableReport().size());
		TableContent table = (TableContent) report.getTableReport().get(0);
		assertEquals("SESSION", table.getSchema());
		assertEquals("T1", table.getName());
		assertEquals(1, report.getPredicateReport().size());
		PredicateContent pred = (PredicateContent) report.getPredicateReport().get(0);
		assertEquals("(Q1.C1 = 5)", pred.getText());
		// 0.04 is the filter factor seeded for the scan's one predicate; the tolerance allows for
		// its double form.
		assertEquals(0.04, pred.getFilterFactor(), 1e-9);

		QueryReportInfoImpl opened = new QueryReportInfoImpl();
		// save returns the path that load reads back.
		opened.load(report.save(dir.toString()));
		assertSame(SQLInfoStatus.COMPLETED, opened.getStatus());
		assertEquals("(Q1.C1 = 5)", ((PredicateContent) opened.getPredicateReport().get(0)).getText());
		assertEquals("T1", ((TableContent) opened.getTableReport().get(0)).getName());
	}
}
