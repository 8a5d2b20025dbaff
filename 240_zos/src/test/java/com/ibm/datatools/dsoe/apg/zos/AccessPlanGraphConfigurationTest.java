/*
 * Checks that loading a properties file into the access plan graph configuration keeps the report
 * view type exactly as written, while the Columns value comes back in upper case.
 */
package com.ibm.datatools.dsoe.apg.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccessPlanGraphConfigurationTest {

	@Test
	void theReportViewTypeOfTheFileIsKept(@TempDir Path dir) throws Exception {
		File file = dir.resolve("apg.properties").toFile();
		// The file lives in the JUnit temporary folder, so the load does not read the real
		// settings.
		Files.writeString(file.toPath(), "Columns=yes\nREPORTVIEWTYPE=all\n");
		assertTrue(AccessPlanGraphConfiguration.load(file.getPath()));
		assertEquals("all", AccessPlanGraphConfiguration.listConfig().get(AccessPlanGraphConfiguration.REPORTVIEWTYPE));
		// The lowercase yes written above is read back as YES.
		assertEquals("YES", AccessPlanGraphConfiguration.listConfig().get(AccessPlanGraphConfiguration.COLUMNS));
	}
}
