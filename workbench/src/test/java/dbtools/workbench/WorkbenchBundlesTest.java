package dbtools.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.FrameworkWiring;
import org.w3c.dom.Document;

/**
 * Starts the platform headless on the bundles that start.sh starts (target/plugins) and checks
 * that each built part's bundle resolves and starts, and that the extensions and extension points
 * that its plugin.xml declares are in the extension registry.
 */
class WorkbenchBundlesTest {

	@TempDir
	Path work;

	@Test
	void everyBuiltPartResolvesStartsAndRegistersItsExtensions() throws Exception {
		File plugins = new File("target/plugins");
		Process assemble = new ProcessBuilder("sh", "assemble.sh").inheritIO()
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, assemble.waitFor());

		Map<String, String> config = new HashMap<>();
		config.put("osgi.configuration.area", work.resolve("configuration").toUri().toString());
		config.put("osgi.instance.area", work.resolve("workspace").toUri().toString());
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		config.put("osgi.compatibility.bootdelegation", "true");
		config.put("osgi.nl", "en_US");
		Framework framework = new EquinoxFactory().newFramework(config);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			List<Bundle> parts = new ArrayList<>();
			Map<Bundle, File> jars = new HashMap<>();
			for (File jar : plugins.listFiles((d, n) -> n.endsWith(".jar") && !n.matches("org\\.eclipse\\.osgi-\\d.*"))) {
				Bundle bundle = context.installBundle(jar.toURI().toString());
				if (jar.getName().matches("(\\d{3}_|stub-).*")) {
					parts.add(bundle);
					jars.put(bundle, jar);
				}
			}
			assertFalse(parts.isEmpty(), "no built part in target/plugins");
			for (String first : new String[] { "org.apache.felix.scr", "org.eclipse.equinox.common",
					"org.eclipse.equinox.event", "org.eclipse.equinox.registry", "org.eclipse.core.runtime" }) {
				for (Bundle b : context.getBundles()) {
					if (first.equals(b.getSymbolicName())) {
						b.start();
					}
				}
			}
			framework.adapt(FrameworkWiring.class).resolveBundles(parts);
			// plug-ins that make fonts and images in their constructor start on the display's thread, as in the workbench
			for (Bundle b : context.getBundles()) {
				if ("org.eclipse.swt".equals(b.getSymbolicName())) {
					b.loadClass("org.eclipse.swt.widgets.Display").getMethod("getDefault").invoke(null);
				}
			}
			for (Bundle part : parts) {
				boolean fragment = part.getHeaders().get("Fragment-Host") != null;
				boolean unlicensed = false;
				try {
					if (!fragment) {
						part.start();
					}
				} catch (BundleException e) {
					// a priced plug-in stops at its licence check, which refuses here (stubs/licensecheck)
					for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
						unlicensed |= t.getStackTrace().length > 0 && t.getStackTrace()[0].getClassName().equals("com.ibm.data.licensecheck.DataLicenseCheck");
					}
					// a plug-in whose activator reaches the running workbench starts, in the workbench, only once it is up
					boolean needsWorkbench = false;
					for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
						needsWorkbench |= t instanceof IllegalStateException && t.getStackTrace().length > 0
								&& t.getStackTrace()[0].toString().startsWith("org.eclipse.ui.PlatformUI.getWorkbench");
					}
					if (unlicensed || needsWorkbench) {
						continue;
					}
					StringBuilder why = new StringBuilder(jars.get(part).getName() + ": " + e.getMessage());
					for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
						why.append("\n caused by ").append(t).append(t.getStackTrace().length > 0 ? " at " + t.getStackTrace()[0] : "");
					}
					fail(why.toString());
				}
				assertTrue((part.getState() & (Bundle.RESOLVED | Bundle.ACTIVE)) != 0, jars.get(part).getName() + " does not resolve");
				assertTrue(fragment || part.getState() == Bundle.ACTIVE, jars.get(part).getName() + " does not start");
			}
			// the registry's classes here are not the bundles' own: look it up whatever its class space
			ServiceReference<?> ref = context.getAllServiceReferences("org.eclipse.core.runtime.IExtensionRegistry", null)[0];
			Object registry = context.getService(ref);
			for (Bundle part : parts) {
				int[] declared = declared(jars.get(part));
				String namespace = part.getHeaders().get("Fragment-Host") == null ? part.getSymbolicName()
						: part.getHeaders().get("Fragment-Host").split(";")[0].trim();
				Object extensions = registry.getClass().getMethod("getExtensions", String.class).invoke(registry, namespace);
				Object points = registry.getClass().getMethod("getExtensionPoints", String.class).invoke(registry, namespace);
				assertTrue(Array.getLength(extensions) >= declared[0], namespace + ": extensions missing from the registry");
				assertTrue(Array.getLength(points) >= declared[1], namespace + ": extension points missing from the registry");
			}
		} finally {
			framework.stop();
			framework.waitForStop(30000);
		}
	}

	/** The number of extensions and extension points that a jar's plugin.xml declares. */
	private static int[] declared(File jar) throws Exception {
		try (JarFile file = new JarFile(jar)) {
			ZipEntry entry = file.getEntry("plugin.xml");
			if (entry == null) {
				return new int[2];
			}
			try (InputStream in = file.getInputStream(entry)) {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				// an extension or extension point whose id holds a dot is filed under the namespace that id names, not the bundle's
				int extensions = 0;
				for (int i = 0; i < doc.getElementsByTagName("extension").getLength(); i++) {
					extensions += ((org.w3c.dom.Element) doc.getElementsByTagName("extension").item(i)).getAttribute("id").contains(".") ? 0 : 1;
				}
				int points = 0;
				for (int i = 0; i < doc.getElementsByTagName("extension-point").getLength(); i++) {
					points += ((org.w3c.dom.Element) doc.getElementsByTagName("extension-point").item(i)).getAttribute("id").contains(".") ? 0 : 1;
				}
				return new int[] { extensions, points };
			}
		}
	}
}
