package dbtools.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.namespace.HostNamespace;
import org.osgi.framework.wiring.BundleWiring;
import org.osgi.framework.wiring.FrameworkWiring;
import org.w3c.dom.Document;

/**
 * Starts the platform headless as start.sh starts it (assemble.sh's configuration of target/plugins) and
 * checks that each built part's bundle resolves and starts, that each of its classes loads through it, and
 * that the extensions and extension points that its plugin.xml declares are in the extension registry.
 */
class WorkbenchBundlesTest {

	@TempDir
	Path work;

	@Test
	void everyBuiltPartResolvesStartsLoadsItsClassesAndRegistersItsExtensions() throws Exception {
		// the configuration that start.sh starts (assemble.sh's config.ini), here in a folder of the test's own
		Path configuration = work.resolve("configuration");
		ProcessBuilder assemble = new ProcessBuilder("sh", "assemble.sh").inheritIO().redirectOutput(ProcessBuilder.Redirect.DISCARD);
		assemble.environment().put("CONFIGURATION", configuration.toString());
		assertEquals(0, assemble.start().waitFor());

		BundleContext context = EclipseStarter.startup(new String[] { "-configuration", configuration.toString(),
				"-data", work.resolve("workspace").toString() }, null);
		try {
			List<Bundle> parts = new ArrayList<>();
			Map<Bundle, File> jars = new HashMap<>();
			for (Bundle bundle : context.getBundles()) {
				// target/plugins/NNN_name-1.0.0-SNAPSHOT.jar, or its folder where the bundle runs from one
				String name = new File(bundle.getLocation().replaceFirst("/$", "")).getName();
				File jar = new File("target/plugins", name.endsWith(".jar") ? name : name + ".jar");
				if (jar.getName().matches("(\\d{3}_|stub-).*")) {
					parts.add(bundle);
					jars.put(bundle, jar);
				}
			}
			assertFalse(parts.isEmpty(), "no built part in target/plugins");
			context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(parts);
			// plug-ins that make fonts and images in their constructor start on the display's thread, as in the workbench
			for (Bundle b : context.getBundles()) {
				if ("org.eclipse.swt".equals(b.getSymbolicName())) {
					b.loadClass("org.eclipse.swt.widgets.Display").getMethod("getDefault").invoke(null);
				}
			}
			for (Bundle part : parts) {
				boolean fragment = part.getHeaders().get("Fragment-Host") != null;
				try {
					if (!fragment) {
						part.start();
					}
				} catch (BundleException e) {
					if (refusedOrBeforeWorkbench(e)) {
						// stopped, so that its classes load below without starting it again
						part.stop();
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
			// each class of each part loads through its bundle (a fragment's through its host), and links with
			// the types its fields and methods name, as when the workbench uses it
			List<String> unloaded = new ArrayList<>();
			List<String> untexted = new ArrayList<>();
			for (Bundle part : parts) {
				Bundle loader = part.getHeaders().get("Fragment-Host") == null ? part
						: part.adapt(BundleWiring.class).getRequiredWires(HostNamespace.HOST_NAMESPACE).get(0).getProvider().getBundle();
				try (JarFile file = new JarFile(jars.get(part))) {
					for (JarEntry entry : Collections.list(file.entries())) {
						String name = entry.getName();
						if (!name.endsWith(".class") || name.endsWith("-info.class") || name.startsWith("META-INF/")) {
							continue;
						}
						String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
						try {
							Class<?> c = loader.loadClass(className);
							c.getDeclaredFields();
							c.getDeclaredMethods();
							c.getDeclaredConstructors();
							missingTexts(c, untexted);
						} catch (Throwable e) {
							Throwable cause = e;
							while (cause.getCause() != null) {
								cause = cause.getCause();
							}
							// a class made for a server's or a driver's API that the bundle imports optionally, and no bundle here exports
							String missing = cause.getMessage() == null ? "" : cause.getMessage().split(" ")[0].replace('/', '.');
							String imports = "," + loader.getHeaders().get("Import-Package");
							boolean optional = missing.contains(".") && imports.matches("(?s).*,\\s*"
									+ Pattern.quote(missing.substring(0, missing.lastIndexOf('.'))) + ";resolution:=optional.*");
							if (!optional && !refusedOrBeforeWorkbench(e)) {
								unloaded.add(jars.get(part).getName() + ": " + className + ": " + e + (cause == e ? "" : " (" + cause + ")"));
							}
						}
					}
				}
			}
			assertTrue(unloaded.isEmpty(), unloaded.size() + " classes do not load:\n" + String.join("\n", unloaded));
			assertTrue(untexted.isEmpty(), untexted.size() + " texts missing from their bundles:\n" + String.join("\n", untexted));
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
			EclipseStarter.shutdown();
		}
	}

	/** The keys that a message class (org.eclipse.osgi.util.NLS) declares and its bundle lacks: NLS gives them its "missing" text. */
	private static void missingTexts(Class<?> c, List<String> untexted) throws IllegalAccessException {
		if (c.getSuperclass() == null || !c.getSuperclass().getName().equals("org.eclipse.osgi.util.NLS")) {
			return;
		}
		for (Field field : c.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && field.getType() == String.class
					&& String.valueOf(field.get(null)).startsWith("NLS missing message")) {
				untexted.add(field.get(null).toString());
			}
		}
	}

	/**
	 * Whether a failure comes of a priced plug-in's licence check, which refuses here (stubs/licensecheck), or of a
	 * plug-in whose activator reaches the running workbench, which it starts in only once that is up.
	 */
	private static boolean refusedOrBeforeWorkbench(Throwable e) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			StackTraceElement[] at = t.getStackTrace();
			if (at.length > 0 && (at[0].getClassName().equals("com.ibm.data.licensecheck.DataLicenseCheck")
					|| t instanceof IllegalStateException && at[0].toString().startsWith("org.eclipse.ui.PlatformUI.getWorkbench"))) {
				return true;
			}
		}
		return false;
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
