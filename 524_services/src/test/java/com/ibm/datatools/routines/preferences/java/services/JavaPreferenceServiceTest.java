/*
 * Checks the default preferences that JavaPreferenceService writes when JAVA_DIR names a directory
 * holding bin/javac.
 */
package com.ibm.datatools.routines.preferences.java.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaPreferenceServiceTest {

	@Test
	void javaHomeIsAJdkWithJavacAndTheTranslatorIsSqlj(@TempDir Path jdk) throws Exception {
		// The test is skipped where the file separator is not '/' or where the environment already
		// defines JAVA_DIR.
		assumeTrue(File.separatorChar == '/' && System.getenv("JAVA_DIR") == null);
		Files.createDirectories(jdk.resolve("bin"));
		Files.createFile(jdk.resolve("bin/javac"));
		System.setProperty("JAVA_DIR", jdk.toString());
		try {
			PreferenceStore store = new PreferenceStore();
			new JavaPreferenceService().setProcessDefaultPreferences(store);

			assertEquals(jdk.toString(), store.getDefaultString("BUILD_GEN_JAVA_HOME"));
			assertEquals("sqlj.tools.Sqlj", store.getDefaultString("BUILD_GEN_SQLJ_CLASS"));
		} finally {
			// The property is cleared in finally so that it cannot reach later tests.
			System.clearProperty("JAVA_DIR");
		}
	}
}
