package com.ibm.datatools.dsoe.ui.wf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The reports kept in an analysis results folder. */
class ReportUtilsTest {

	@TempDir
	Path folder;

	@Test
	void theNewestReportOfEachFormatIsFound() throws Exception {
		file("QueryReport_1.html", 1000L);
		file("QueryReport_2.html", 3000L);
		file("QueryReport_3.txt", 2000L);
		file("IndexReport_9.html", 9000L);

		String[][] reports = ReportUtils.getReportFilesInAnalysisResults(folder.toString(), "QueryReport");
		assertEquals(3, reports.length);
		assertEquals("QueryReport_2.html", ReportUtils.findLatestHTMLAPGReport(reports, "QueryReport"));
		assertEquals("QueryReport_3.txt", ReportUtils.findLatestTextAPGReport(reports, "QueryReport"));
	}

	@Test
	void aFolderWithoutTheReportHasNone() throws Exception {
		file("IndexReport_9.html", 9000L);
		assertNull(ReportUtils.getReportFilesInAnalysisResults(folder.toString(), "QueryReport"));
		assertNull(ReportUtils.getReportFilesInAnalysisResults(folder.resolve("missing").toString(), "QueryReport"));
		assertNull(ReportUtils.findLatestTextAPGReport(null, "QueryReport"));
	}

	private void file(String name, long modified) throws Exception {
		File f = Files.createFile(folder.resolve(name)).toFile();
		f.setLastModified(modified);
	}
}
