/*
 * Points the shared TEMP_PATH at a JUnit temp folder and restores it in finally, so later tests
 * see the old value. copyToTempFolder on an LUW workload must keep the statement text and drop the
 * source_detail and explain_info elements, leaving the input file unchanged. A missing input file
 * must still yield a path under TEMP_PATH.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A saved LUW workload file is copied to the temp folder without its sources' details and its
 * statements' explain information; the statements stay and the original file is left as it was.
 */
class SaveWorkloadTest {

	@Test
	void luwWorkloadCopyDropsSourceDetailsAndExplainInfo(@TempDir Path dir) throws Exception {
		// TEMP_PATH is a static shared by all code, so its value is saved before the change.
		String saved = DSOEConstants.TEMP_PATH;
		// The trailing separator is appended, and the copy's path is then expected to start with
		// this whole prefix.
		DSOEConstants.TEMP_PATH = dir.toString() + java.io.File.separator;
		try {
			Path original = dir.resolve("wl.xml");
			String xml = "<workload name=\"W1\"><source name=\"S1\"><source_detail key=\"k\"/>"
					+ "<statement id=\"1\"><text>SELECT 1 FROM T</text><explain_info plan=\"p\"/></statement>"
					+ "</source></workload>";
			Files.write(original, xml.getBytes("UTF-8"));

			String copy = SaveWorkload.copyToTempFolder(original.toString(), null, DatabaseType.DB2LUW);
			String text = new String(Files.readAllBytes(Path.of(copy)), "UTF-8");
			assertTrue(text.contains("SELECT 1 FROM T"));
			assertFalse(text.contains("source_detail"));
			assertFalse(text.contains("explain_info"));
			// The source file still has its explain_info, so the stripping happened only in the
			// copy.
			assertTrue(new String(Files.readAllBytes(original), "UTF-8").contains("explain_info"));
		} finally {
			DSOEConstants.TEMP_PATH = saved;
		}
	}

	@Test
	void aMissingWorkloadFileStillGivesTheTempPath(@TempDir Path dir) throws Exception {
		String saved = DSOEConstants.TEMP_PATH;
		DSOEConstants.TEMP_PATH = dir.toString() + java.io.File.separator;
		try {
			// No file exists at this path, yet a path is returned rather than an exception thrown.
			String copy = SaveWorkload.copyToTempFolder(dir.resolve("gone.xml").toString(), null, DatabaseType.DB2LUW);
			assertTrue(copy.startsWith(DSOEConstants.TEMP_PATH));
		} finally {
			DSOEConstants.TEMP_PATH = saved;
		}
	}
}
