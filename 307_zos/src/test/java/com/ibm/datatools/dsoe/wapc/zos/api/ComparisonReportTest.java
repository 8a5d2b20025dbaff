/*
 * Builds one compared statement whose ORDERS access goes from index access to a table space scan,
 * runs the plan analyzer on it, wraps it in a version group and result, saves that result and
 * loads it back, then renders an HTML report through the comparison facade. The Platform
 * preference service is mocked only around the report call, so the number of decimal places it
 * returns decides the number format the assertions expect. The report's file name, heading, cost
 * row and table access row are checked, along with the absence of the join change flag.
 */
package com.ibm.datatools.dsoe.wapc.zos.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.wapc.zos.postfilter.StatementEntryPostFilterProcessorTest;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

/**
 * The report of a z/OS workload's explain version comparison: a statement whose table ORDERS was
 * read through an index and then by a table space scan, its comparison saved as a result file and
 * read back, reported through the facade with 304's workload template.
 */
class ComparisonReportTest {

	@Test
	void aSavedComparisonIsReportedWithItsStatementsQueryBlocks(@TempDir Path dir) throws Exception {
		StatementImpl source = statement(12, "I");
		StatementImpl target = statement(30, "R");
		StatementEntryImpl entry = new StatementEntryImpl();
		entry.setSourceStatement(source);
		entry.setTargetStatement(target);
		// The analyzer runs only after both statements are set, because it reads their plan table
		// rows; it gives the entry the query block changes that the report lists later.
		new SQLStatementPlanAnalyzerImpl().analyze(entry);
		entry.setStmtID(1);
		entry.setSqlText("SELECT ID FROM APP.ORDERS WHERE ID = ?");
		entry.setChangeCategory(StatementChangeCategory.NO_CHANGE);
		entry.setRegressed(true);
		// The ratio is set by hand, not derived from the costs: 30 over 12 would give 2.5, yet the
		// report is expected to print the 1.5 set here as 150.00%.
		entry.setRegressedRatio(1.5);

		VersionGroupImpl group = new VersionGroupImpl();
		group.setStmtEntryList(new ArrayList<>(List.of(entry)));
		group.setOldExplainVersion(version(100, 12));
		group.setNewExplainVersion(version(200, 30));
		group.setMatchedNo(1);
		group.setRegressedSQLNo(1);
		ExplainVersionComparisonResultImpl saved = new ExplainVersionComparisonResultImpl();
		saved.setWorkloadName("ORDERSWL");
		saved.setStatus(SessionStatus.FINISHED);
		saved.setVersionGroup(group);
		// The result file goes into a nested folder under the temporary directory, and the path
		// that save returns is what load takes back.
		String zip = saved.save(dir.resolve("saved").resolve("result").toString());

		ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
		// The report is built from the loaded copy rather than the saved object, so it shows only
		// what the file held.
		assertTrue(result.load(zip));
		IPreferencesService preferences = Mockito.mock(IPreferencesService.class);
		// Any getInt call on the mock returns 2, which is why costs 12 and 30 appear in the report
		// as 12.00 and 30.00.
		Mockito.when(preferences.getInt(Mockito.anyString(), Mockito.anyString(), Mockito.anyInt(), Mockito.any())).thenReturn(2);
		File report;
		// outside the workbench: no bundles (the template is 304's own) and no preference service (2 decimal places)
		try (MockedStatic<Platform> platform = Mockito.mockStatic(Platform.class, Mockito.CALLS_REAL_METHODS)) {
			// CALLS_REAL_METHODS lets every other static Platform method run for real; closing the
			// try block ends the static mock, so it cannot reach other tests.
			platform.when(Platform::getPreferencesService).thenReturn(preferences);
			report = new ComparisonFacadeImpl().generateComparisonReport(result, ReportType.HTML, dir.toFile());
		}

		assertEquals("ComparisonReport_1.html", report.getName());
		String html = Files.readString(report.toPath());
		assertTrue(html.contains("Access plan comparison of workload ORDERSWL (1)") && html.contains("SELECT ID FROM APP.ORDERS"), html);
		// The (?s) flag lets .* cross line breaks, and \\s* allows any whitespace between cells;
		// the row reads status, old cost, new cost and ratio.
		assertTrue(html.matches("(?s).*<td>Regressed</td>\\s*<td>12.00</td>\\s*<td>30.00</td>\\s*<td>150.00%</td>.*"), html);
		assertTrue(html.matches("(?s).*Table access of ORDERS.*<td>Table access type</td>\\s*<td>I</td>\\s*<td>R</td>.*"), html);
		// the join and table access flags are the LUW comparison's: a z/OS statement's query blocks tell its changes
		assertFalse(html.contains("Join changed"), html);
	}

	/**
	 * Builds one statement from the shared plan row helper, marks its query block as a SELECT,
	 * sets all eight sort flags to N and gives it the stated total cost.
	 */
	private static StatementImpl statement(double cost, String accessType) {
		// The helper returns a new HashMap on each call, so the keys added here do not reach rows
		// built elsewhere.
		Map<String, String> row = StatementEntryPostFilterProcessorTest.row(accessType);
		row.put("QBLOCK_TYPE", "SELECT");
		for (String sort : new String[] { "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ",
				"SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY" })
			row.put(sort, "N");
		StatementImpl s = new StatementImpl();
		s.setPlantableRecords(new ArrayList<>(List.of(row)));
		s.setTotalCost(cost);
		return s;
	}

	/**
	 * Builds the version result for one side of the comparison; the task number alone picks its
	 * type.
	 */
	private static ExplainVersionResultImpl version(int task, double cost) {
		ExplainVersionResultImpl v = new ExplainVersionResultImpl();
		v.setTaskID(task);
		v.setTotalCost(cost);
		v.setWorkloadName("ORDERSWL");
		// Task 100 is the old, captured version; any other task, here 200, is marked a re-explain.
		v.setType(task == 100 ? ExplainVersionType.CAPTURE : ExplainVersionType.REEXPLAIN);
		return v;
	}
}
