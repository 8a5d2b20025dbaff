/*
 * Writes two small capture files into a temporary directory, runs PDQComparator.comparePDQs on
 * them and reads the HTML report, checking the count shown in each section heading. captureFile
 * and statementSet build the XML: each package gets collection APP, a name and a consistency
 * token, and its statements are numbered from 1. The other two tests compare a file that does not
 * exist. One checks the message key of the exception; the other checks that the process holds no
 * more open files afterwards.
 */
package com.ibm.pdq.runtime.internal.repository.pdqcompare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The difference report of a capture file and its update: the packages and statements added, dropped or bound anew. */
class PDQComparatorTest {

	@TempDir
	Path dir;

	private static String captureFile(String... packages) {
		return "<programSet>" + String.join("", packages) + "</programSet>"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Statement i of sqls gets id and section number i + 1, as text, and is marked bindable. The
	 * SQL is put into the XML as is, so the strings passed here hold no & or < characters.
	 */
	private static String statementSet(String name, String token, String... sqls) {
		StringBuilder sb = new StringBuilder("<statementSet><package collection=\"APP\" name=\"" + name //$NON-NLS-1$
				+ "\" consistencyToken=\"" + token + "\"/><statements>"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < sqls.length; i++)
			sb.append("<statement id=\"" + (i + 1) + "\" sectionNumber=\"" + (i + 1) //$NON-NLS-1$ //$NON-NLS-2$
					+ "\"><statementAttributes isBindable=\"true\"/><statementDescriptor><prepareSql>" + sqls[i] //$NON-NLS-1$
					+ "</prepareSql></statementDescriptor></statement>"); //$NON-NLS-1$
		return sb.append("</statements></statementSet>").toString(); //$NON-NLS-1$
	}

	/**
	 * Finds a heading such as <h2>MSG_DIFFERENCE_REPORT_NEW_PACKAGES (1)</h2> and returns the
	 * number in its parentheses, here 1. A missing heading fails the test, with the heading as the
	 * failure message.
	 */
	private static int count(String report, String heading) {
		Matcher m = Pattern.compile("<h2>" + heading + " \\((\\d+)\\)</h2>").matcher(report); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(m.find(), heading);
		return Integer.parseInt(m.group(1));
	}

	@Test
	void theReportTellsWhatTheUpdatedCaptureFileAddsDropsAndBindsAnew() throws Exception {
		Path base = dir.resolve("base.pdqxml"); //$NON-NLS-1$
		Path updated = dir.resolve("updated.pdqxml"); //$NON-NLS-1$
		// Base: PKGA (token T1) with two statements, plus PKGB (T2). Update: PKGA with token T9,
		// keeping select NAME from EMP, dropping select 1 from DEPT and adding update EMP; PKGB is
		// gone and PKGC is new. That gives one new, one deleted and one changed package, and one
		// new and one deleted statement.
		Files.writeString(base, captureFile(statementSet("PKGA", "T1", "select NAME from EMP", "select 1 from DEPT"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				statementSet("PKGB", "T2", "delete from LOG"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Files.writeString(updated, captureFile(statementSet("PKGA", "T9", "select NAME from EMP", "update EMP set NAME = ?"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				statementSet("PKGC", "T3", "select * from ORDERS"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		Path report = dir.resolve("report"); //$NON-NLS-1$
		// The report path is passed without an extension, and the test reads report.html beside
		// it. The group name Billing is expected back as a table cell.
		PDQComparator.comparePDQs(base.toString(), updated.toString(), report.toString(), "repo", "Billing", "2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String html = Files.readString(dir.resolve("report.html"), StandardCharsets.UTF_8); //$NON-NLS-1$
		assertTrue(html.contains("<td>Billing</td>"), html); //$NON-NLS-1$
		assertEquals(1, count(html, "MSG_DIFFERENCE_REPORT_NEW_PACKAGES")); //$NON-NLS-1$
		assertEquals(1, count(html, "MSG_DIFFERENCE_REPORT_DELETED_PACKAGES")); //$NON-NLS-1$
		assertEquals(1, count(html, "MSG_DIFFERENCE_REPORT_CHANGED_PACKAGES")); //$NON-NLS-1$
		assertEquals(1, count(html, "MSG_DIFFERENCE_REPORT_NEW_STATEMENTS")); //$NON-NLS-1$
		assertEquals(1, count(html, "MSG_DIFFERENCE_REPORT_DELETED_STATEMENTS")); //$NON-NLS-1$
		assertTrue(html.contains("<td>update EMP set NAME = ?</td>") && html.contains("<td>select 1 from DEPT</td>"), html); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aMissingCaptureFileIsReported() {
		// Both paths name the same missing file. The exception's message starts with the message
		// key, not with text that depends on a locale.
		PDQDiffReportException e = assertThrows(PDQDiffReportException.class, () -> PDQComparator.comparePDQs(
				dir.resolve("none.pdqxml").toString(), dir.resolve("none.pdqxml").toString(), dir.resolve("r").toString(), "repo", "G", "1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		assertTrue(e.getMessage().startsWith("ERR_PROFILER_CAPTURE_FILE_NOT_FOUND")); //$NON-NLS-1$
	}

	@Test
	void aFailedComparisonLeavesNoFileOpen() throws Exception {
		// Counts the open descriptors of this process through /proc/self/fd. Where that directory
		// does not exist, assumeTrue skips the test instead of failing it.
		Path fds = Paths.get("/proc/self/fd"); //$NON-NLS-1$
		assumeTrue(Files.isDirectory(fds));
		long before;
		try (Stream<Path> s = Files.list(fds)) { before = s.count(); }
		assertThrows(PDQDiffReportException.class, () -> PDQComparator.comparePDQs(
				dir.resolve("none.pdqxml").toString(), dir.resolve("none.pdqxml").toString(), dir.resolve("r").toString(), "repo", "G", "1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		long after;
		try (Stream<Path> s = Files.list(fds)) { after = s.count(); }
		// Equal counts mean the failed comparison left no stream open. A file opened or closed by
		// another thread in the meantime would change the count as well.
		assertEquals(before, after);
	}
}
