/*
 * Builds migration and rebind HTML reports from hand-made package records, writes them to a
 * temporary file and checks the rendered text. It covers the database facts, a summary row for
 * each package that links to that package's statement table, and failed packages shown as red rows
 * with no link. It also checks the statement rows and their percentage change. The migration link
 * joins the source and target collections with a slash, while the rebind link names one
 * collection.
 */
package com.ibm.datatools.dsoe.pc.zos.html;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.pc.zos.impl.PackageDBInfo;
import com.ibm.datatools.dsoe.pc.zos.impl.PackageRecord;
import com.ibm.datatools.dsoe.pc.zos.impl.StatementDetail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PackageComparisonReportTest
{
	@TempDir
	Path dir;

	/**
	 * One package with two statements added out of query order, 2 then 1, so the report's ordering
	 * by query number is tested. Its totals are SU 100 + 50 = 150 old and 130 + 50 = 180 new, and
	 * MS 40 + 10 = 50 old and 30 + 30 = 60 new.
	 */
	private static PackageRecord comparedPackage(String oldColl, String newColl)
	{
		PackageRecord pr = new PackageRecord(oldColl, newColl, "PKG1", "V1");
		StatementDetail q2 = new StatementDetail(2, "SELECT");
		q2.setOldCost("B", 100, 40);
		q2.setNewCost("A", 130, 30);
		StatementDetail q1 = new StatementDetail(1, "UPDATE");
		q1.setOldCost("A", 50, 10);
		q1.setNewCost("A", 50, 30);
		pr.addStatement(q2);
		pr.addStatement(q1);
		pr.setOldExplain("2026-01-01-10.00.00", "DB1A");
		pr.setNewExplain("2026-02-01-10.00.00", "DB1B");
		return pr;
	}

	@Test
	void migrationReportSummarisesEachPackageAndLinksItsStatements() throws Exception
	{
		// These are static setters, so the URL and version reach the report without being passed
		// to it.
		PackageDBInfo.setDbUrl("jdbc:db2://localhost:446/LOC1");
		PackageDBInfo.setDbVersion("DSN08015");
		File out = dir.resolve("migration.html").toFile();
		// A package with no statements, given only in the failed list.
		PackageRecord bad = new PackageRecord("COLL1", "COLL2", "PKG9", "V1");

		new MigrationV8HTMLReport(out, new Date()).genReport(List.of(comparedPackage("COLL1", "COLL2")), List.of(bad));

		String html = Files.readString(out.toPath(), StandardCharsets.UTF_8);
		String ref = "COLL1.PKG1(V1)/COLL2.PKG1(V1)";
		assertTrue(html.contains("jdbc:db2://localhost:446/LOC1") && html.contains("DSN08015"));
		// summary row: link to the package table, 2 queries, SU 150 -> 180 (+30), MS 50 -> 60 (+10), 20.0 %
		assertTrue(html.contains("<a href=\"#" + ref + "\">PKG1</a>"));
		// Both the SU and MS changes are 20 percent here: 30 of 150 and 10 of 50.
		assertTrue(html.contains(">2</td><td align=\"left\">COLL1</td><td align=\"left\">COLL2</td><td align=\"right\">150</td>"
				+ "<td align=\"right\">180</td><td align=\"right\">30</td><td align=\"right\">50</td><td align=\"right\">60</td>"
				+ "<td align=\"right\">10</td><td align=\"right\">20.0</td>"), html);
		// the failed package is a red row marked *, with no link and no table
		assertTrue(html.contains("<font color=\"red\">*PKG9</font>"));
		assertFalse(html.contains("PKG9(V1)"));
		// the package table is the anchor of the link; statements by query number with their change
		int anchor = html.indexOf("<a name=\"" + ref + "\">");
		int q1 = html.indexOf("<td align=\"right\">1</td><td align=\"left\">UPDATE</td>");
		int q2 = html.indexOf("<td align=\"right\">2</td><td align=\"left\">SELECT</td>");
		// anchor > 0 also rules out the -1 that indexOf gives when the anchor is missing.
		assertTrue(anchor > 0 && anchor < q1 && q1 < q2, html);
		// Query 1's row: MS going from 10 to 30 is +200.0 percent, searched from q1 and required
		// to come before q2's row.
		assertTrue(html.indexOf("<td align=\"right\">200.0</td>", q1) < q2);
		// Query 2's row: MS going from 40 to 30 is -25.0 percent.
		assertTrue(html.indexOf("<td align=\"right\">-25.0</td>", q2) > q2);
		assertTrue(html.contains("DB1B"));
	}

	@Test
	void anUnversionedPackageHasItsTableAtTheSummaryLink() throws Exception
	{
		File out = dir.resolve("unversioned.html").toFile();
		// An empty version string, rendered as &nbsp; in both the link and the anchor.
		PackageRecord pr = new PackageRecord("COLL1", "COLL2", "PKG1", "");
		StatementDetail q = new StatementDetail(7, "SELECT");
		q.setOldCost("A", 100, 40);
		q.setNewCost("A", 130, 30);
		pr.addStatement(q);

		new MigrationV8HTMLReport(out, new Date()).genReport(List.of(pr), List.of());

		String html = Files.readString(out.toPath(), StandardCharsets.UTF_8);
		String ref = "COLL1.PKG1(&nbsp;)/COLL2.PKG1(&nbsp;)";
		assertTrue(html.contains("<a href=\"#" + ref + "\">PKG1</a>"), html);
		assertTrue(html.contains("<a name=\"" + ref + "\">"), html);
		assertTrue(html.contains("<td align=\"right\">7</td><td align=\"left\">SELECT</td>"), html);
	}

	@Test
	void rebindReportLinksThePackageByItsOneCollection() throws Exception
	{
		File out = dir.resolve("rebind.html").toFile();

		// The same collection is given on both sides.
		new RebindV8HTMLReport(out, new Date()).genReport(List.of(comparedPackage("COLL1", "COLL1")), List.of());

		String html = Files.readString(out.toPath(), StandardCharsets.UTF_8);
		assertTrue(html.contains("<a href=\"#COLL1.PKG1(V1)\">PKG1</a>"));
		assertTrue(html.contains("<a name=\"COLL1.PKG1(V1)\">"));
		// Query 1's MS change from 10 to 30 shows as 200.0 here too.
		assertTrue(html.contains("<td align=\"right\">200.0</td>"), html);
	}
}
