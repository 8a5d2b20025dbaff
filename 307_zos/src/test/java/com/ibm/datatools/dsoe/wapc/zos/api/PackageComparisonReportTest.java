/*
 * Fills a package comparison result with session data, two finished owners, one pre filter
 * condition and one post filter, saves it to a zip and loads it into a new object, then renders
 * the loaded copy as HTML through the comparison facade. Unlike the explain version report test,
 * this one runs without a Platform mock. Regex assertions check that the session, the owners, the
 * pre filter and the post filters each appear as table rows in the expected order.
 */
package com.ibm.datatools.dsoe.wapc.zos.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The report of a package comparison: its result saved and read back, reported through the facade
 * with this plug-in's package template (the session, the owners compared, the pre filter and the
 * post filters).
 */
class PackageComparisonReportTest {

	@Test
	void aSavedPackageComparisonIsReportedWithItsSessionAndFilters(@TempDir Path dir) throws Exception {
		PackageComparisonResultImpl saved = new PackageComparisonResultImpl();
		saved.setWorkloadName("PKGWL");
		saved.setSessionID(5);
		saved.setUserID("ANNA");
		saved.setStatus(SessionStatus.FINISHED);
		// The finished owners are expected in one cell, joined by a single space as PAYROLL SALES.
		saved.setFinishedOwners(new ArrayList<>(List.of("PAYROLL", "SALES")));
		PreFilterDescription pre = new PreFilterDescription();
		pre.setPreFilterType(PreFilterType.PRE_FILTER_TYPE_1);
		pre.setConditions(List.of(new CompCondition(CompFilterKeys.PACKAGE_OWNER, CompConditionOperator.LIKE, "PAY%")));
		saved.setPreFilter(pre);
		PostFilterDescription post = new PostFilterDescription();
		post.setConditions(List.of(new CompCondition(CompFilterKeys.CCF_AP_CHANGE, CompConditionOperator.SELECTED, "Y")));
		// Post filters are added, not set, and the report numbers them from 1; the last assertion
		// reads that number as the first cell of the row.
		saved.addPostFilter(post);
		// save returns the path of the file it wrote, and that path is what load takes.
		String zip = saved.save(dir.resolve("saved").toString());

		PackageComparisonResultImpl result = new PackageComparisonResultImpl();
		assertTrue(result.load(zip));
		File report = new ComparisonFacadeImpl().generateComparisonReport(result, ReportType.HTML, dir.toFile());

		assertEquals("ComparisonReport_1.html", report.getName());
		String html = Files.readString(report.toPath());
		assertTrue(html.contains("Package comparison of workload PKGWL"), html);
		// (?s) lets .* span lines; the row holds session number, user and status, and the owners
		// cell follows further on.
		assertTrue(html.matches("(?s).*<td>5</td>\\s*<td>ANNA</td>\\s*<td>FINISHED</td>.*<td>PAYROLL SALES</td>.*"), html);
		assertTrue(html.matches("(?s).*Pre filter PRE_FILTER_TYPE_1.*<td>PACKAGE_OWNER</td>\\s*<td>LIKE</td>\\s*<td>PAY%</td>.*"), html);
		assertTrue(html.matches("(?s).*Post filters.*<td>1</td>\\s*<td>CCF_AP_CHANGE</td>\\s*<td>SELECTED</td>\\s*<td>Y</td>.*"), html);
	}
}
