/*
 * Builds a platform configuration with assemble.sh and starts the OSGi framework headless on it
 * with a fresh workspace. It then asks the connectivity bundle's profile manager for its profiles
 * through reflection, so the class comes from that bundle's own loader. After the framework shuts
 * down, the test checks that the workspace log holds no entry from that bundle.
 */
package dbtools.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the platform headless as start.sh starts it and loads the connection profiles, as the workbench
 * does at its start: the profile initializers that the bundles contribute run and log nothing.
 */
class WorkbenchProfilesTest {

	@TempDir
	Path work;

	@Test
	void loadingTheConnectionProfilesLogsNothing() throws Exception {
		Path configuration = work.resolve("configuration");
		// stdout of assemble.sh is dropped while stderr still reaches the test's console; a
		// nonzero exit fails the test before the platform starts.
		ProcessBuilder assemble = new ProcessBuilder("sh", "assemble.sh").inheritIO().redirectOutput(ProcessBuilder.Redirect.DISCARD);
		assemble.environment().put("CONFIGURATION", configuration.toString());
		assertEquals(0, assemble.start().waitFor());

		Path workspace = work.resolve("workspace");
		BundleContext context = EclipseStarter.startup(new String[] { "-configuration", configuration.toString(),
				"-data", workspace.toString() }, null);
		try {
			for (Bundle bundle : context.getBundles()) {
				if ("org.eclipse.datatools.connectivity".equals(bundle.getSymbolicName())) {
					Class<?> profiles = bundle.loadClass("org.eclipse.datatools.connectivity.ProfileManager");
					Object manager = profiles.getMethod("getInstance").invoke(null);
					profiles.getMethod("getProfiles").invoke(manager);
				}
			}
		} finally {
			// Stopping in finally shuts the framework down even when a reflective call throws, and
			// flushes the log before it is read.
			EclipseStarter.shutdown();
		}
		Path log = workspace.resolve(".metadata/.log");
		// No log file means nothing was logged, so it counts as empty.
		String logged = Files.exists(log) ? Files.readString(log) : "";
		// The trailing space keeps entries of bundles named with this one as prefix, such as
		// "org.eclipse.datatools.connectivity.ui", out of the match.
		assertFalse(logged.contains("!ENTRY org.eclipse.datatools.connectivity "), logged);
	}
}
