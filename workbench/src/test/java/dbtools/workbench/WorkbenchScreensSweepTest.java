/*
 * Packs the compiled broken-screens folder of the test classes, with its manifest and plugin.xml,
 * into a bundle jar in a temporary folder. It then runs the screens sweep on that jar alone and
 * compares the failing screens it reports with the four expected ones.
 */
package dbtools.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The screens sweep over a bundle of broken screens of the test's own (dbtools.workbench.broken): it reports the four
 * broken ones and passes the meant refusals.
 */
class WorkbenchScreensSweepTest {

	@TempDir
	Path work;

	@Test
	void reportsBrokenScreensAndPassesMeantRefusals() throws Exception {
		// Resolves the test classes' root folder; the path lookups below need it to be a
		// directory, not a jar.
		Path classes = Path.of(WorkbenchScreensSweepTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path folder = classes.resolve("dbtools/workbench/broken");
		Path jar = work.resolve("dbtools.workbench.broken.jar");
		try (InputStream mf = Files.newInputStream(folder.resolve("MANIFEST.MF"));
				JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar), new Manifest(mf))) {
			out.putNextEntry(new JarEntry("plugin.xml"));
			Files.copy(folder.resolve("plugin.xml"), out);
			// Files.list is not recursive, so only class files directly in the folder are packed;
			// nested classes such as BrokenScreens$Editor are files of their own there.
			for (Path file : Files.list(folder).filter(f -> f.toString().endsWith(".class")).toList()) {
				out.putNextEntry(new JarEntry("dbtools/workbench/broken/" + file.getFileName()));
				Files.copy(file, out);
			}
		}
		List<String> reported = new ArrayList<>();
		// The pattern matches only this jar's file name, so only its screens are opened.
		for (String failed : WorkbenchScreensTest.sweep(work, "dbtools\\.workbench\\.broken\\.jar", jar)) {
			reported.add(failed.replaceFirst("(?s):.*", "").replaceFirst(" on .*", ""));
		}
		// Sorting makes the check independent of the order the sweep visits parts.
		reported.sort(null);
		assertEquals(List.of("editor broken.logging", "editor broken.missingPalette", "view broken.ownProblemDialog", "view broken.shownOnly"),
				reported, "reported: " + reported);
	}
}
