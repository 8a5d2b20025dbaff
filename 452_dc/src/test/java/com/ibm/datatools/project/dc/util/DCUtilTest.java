/*
 * Checks that DCUtil.getInitializedDB2SettingsPath offers the DB2 settings folder under the home
 * while the requested subfolder is missing, and the subfolder once it exists. The home and
 * operating system are set through JVM-wide system properties and put back in the finally block.
 */
package com.ibm.datatools.project.dc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DCUtilTest {

	@Test
	void theProjectFolderFallsBackToTheNearestExistingSettingsFolder(@TempDir Path home) throws Exception {
		// Saved so the finally block can restore them, since system properties are shared by every
		// test in the JVM.
		String oldHome = System.getProperty("user.home");
		String oldOs = System.getProperty("os.name");
		try {
			System.setProperty("user.home", home.toString());
			// With "Linux" as the system, the expected folders are ".ibm/db2" under the home and,
			// below it, the lower-case "dc/projects" for the requested "DC/Projects".
			System.setProperty("os.name", "Linux");
			Path db2 = Files.createDirectories(home.resolve(".ibm").resolve("db2"));
			// no dc/projects folder yet: the DB2 settings folder is offered
			assertEquals(db2.toString(), DCUtil.getInitializedDB2SettingsPath("DC" + File.separator + "Projects"));
			// Once the subfolder is created, the same request returns it instead of the db2
			// folder.
			Path projects = Files.createDirectories(db2.resolve("dc").resolve("projects"));
			assertEquals(projects.toString(), DCUtil.getInitializedDB2SettingsPath("DC" + File.separator + "Projects"));
		} finally {
			System.setProperty("user.home", oldHome);
			System.setProperty("os.name", oldOs);
		}
	}
}
