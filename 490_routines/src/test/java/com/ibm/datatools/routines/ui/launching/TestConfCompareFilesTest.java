/*
 * Checks that TestConfCompareFiles compares a baseline result file with an output file.
 * prepareInput returns a DiffNode whose right side is named by the output path when the contents
 * differ, and null when they are equal. The four-argument setFiles leaves both files present and
 * empty. A baseline that cannot be written compares as empty. A one-time setup gives
 * CompareUIPlugin a default instance on a proxy bundle before any compare input is built.
 */
package com.ibm.datatools.routines.ui.launching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

/**
 * A test configuration's baseline result file compared with the output of its latest run.
 */
class TestConfCompareFilesTest {

	@TempDir
	Path dir;

	/** The compare plug-in, as the compare editor input reads its id: started on a bundle of its name. */
	@BeforeAll
	static void comparePlugin() throws Exception {
		// Returns early when a default instance already exists, so a second plug-in is not
		// constructed in the same JVM.
		if (CompareUIPlugin.getDefault() != null)
			return;
		Plugin plugin = new CompareUIPlugin();
		URL location = CompareUIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// The proxy bundle answers getEntry with the jar or folder holding the compare classes,
		// and getSymbolicName with the plug-in id. Any other method gets false, 0 or null by its
		// return type, because a proxy returning null for a primitive return type throws
		// NullPointerException.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return "org.eclipse.compare";
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? (Object) Boolean.FALSE : type == int.class ? (Object) Integer.valueOf(0)
								: type == long.class ? (Object) Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field that no OSGi framework fills here, so
		// reflection sets it directly.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@Test
	void aChangedOutputIsADifferenceAndAnEqualOneIsNone() throws Exception {
		Path base = Files.writeString(dir.resolve("T1BaseResult.txt"), "ID  NAME\n1   A\n", StandardCharsets.UTF_8);
		Path out = Files.writeString(dir.resolve("T1OutputResult.txt"), "ID  NAME\n1   B\n", StandardCharsets.UTF_8);
		TestConfCompareFiles compare = new TestConfCompareFiles(new CompareConfiguration(new PreferenceStore()));
		compare.setFiles(base.toString(), out.toString());

		// The second lines differ ("1   A" against "1   B"), so the result is a DiffNode rather
		// than null.
		Object diff = compare.prepareInput(new NullProgressMonitor());
		assertNotNull(diff);
		assertEquals(out.toString(), ((DiffNode) diff).getRight().getName());

		// The same compare object is reused after the output is rewritten to match the baseline,
		// so the next prepareInput sees equal contents and returns null.
		Files.writeString(out, "ID  NAME\n1   A\n", StandardCharsets.UTF_8);
		assertNull(compare.prepareInput(new NullProgressMonitor()));
	}

	@Test
	void aBaselineWithNoResultsYetStartsEmpty() throws Exception {
		Path base = Files.writeString(dir.resolve("T1BaseResult.txt"), "old baseline\n", StandardCharsets.UTF_8);
		Path out = dir.resolve("T1OutputResult.txt");
		TestConfCompareFiles compare = new TestConfCompareFiles(new CompareConfiguration(new PreferenceStore()));

		// With the int arguments 0 and 1, setFiles empties the existing baseline and creates the
		// absent output file, as the two reads below check.
		compare.setFiles(base.toString(), 0, out.toString(), 1);

		assertEquals("", Files.readString(base));
		assertEquals("", Files.readString(out));
	}

	@Test
	void aBaselineThatCannotBeCreatedComparesAsEmpty() throws Exception {
		// The parent folder "missing" is never created, so the baseline cannot be written.
		Path base = dir.resolve("missing").resolve("T1BaseResult.txt");
		Path out = Files.writeString(dir.resolve("T1OutputResult.txt"), "ID  NAME\n1   A\n", StandardCharsets.UTF_8);
		TestConfCompareFiles compare = new TestConfCompareFiles(new CompareConfiguration(new PreferenceStore()));

		compare.setFiles(base.toString(), 0, out.toString(), 1);

		// The output still has content, so comparing it against the empty baseline yields a
		// difference.
		Object diff = compare.prepareInput(new NullProgressMonitor());
		assertNotNull(diff);
		assertEquals(out.toString(), ((DiffNode) diff).getRight().getName());
	}
}
