/*
 * Checks which contributed wizards the launcher plug-in lists for a category. The registry behind
 * it is built once for the class from the plug-in's own plugin.xml and a contribution of four
 * wizards and one category element.
 */
package com.ibm.datatools.newlauncher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NewLauncherTest {

	/** Outside the workbench: this plug-in's plugin.xml and a contribution of wizards of two categories. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String at = NewLauncherPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		// A jar has its plugin.xml read through a jar: URL; a class directory gets exactly one "/"
		// before it, so file:/w/classes and file:/w/classes/ both give file:/w/classes/plugin.xml.
		try (InputStream in = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")).openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.newlauncher"), false, null, null, token);
		}
		// Two wizards carry the category SPS in different case, one carries UDFS, one has none,
		// and a category element stands beside them.
		String wizards = "<plugin><extension point=\"com.ibm.datatools.newlauncher.newLauncher\">"
				+ "<wizard id=\"java\" category=\"SPS\" class=\"" + "x.routines.ProcedureWizard" + ":JAVA, SQLJ\"/>"
				+ "<wizard id=\"sql\" category=\"sps\" class=\"" + "x.routines.ProcedureWizard" + "\"/>"
				+ "<wizard id=\"udf\" category=\"UDFS\" class=\"" + "x.routines.ProcedureWizard" + "\"/>"
				+ "<wizard id=\"nocategory\" class=\"" + "x.routines.ProcedureWizard" + "\"/>"
				+ "<category id=\"notawizard\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(wizards.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("x.routines"), false, null, null, token);
		// Set only after both contributions are in, so the default registry already holds them
		// when a test asks.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static String[] ids(IConfigurationElement[] configs) {
		// Sorting the ids keeps the checks independent of the order the contributions come back
		// in.
		return Arrays.stream(configs).map(c -> c.getAttribute("id")).sorted().toArray(String[]::new);
	}

	@Test
	void wizardsOfACategory() {
		NewLauncherPlugin plugin = NewLauncherPlugin.getDefault();
		// Both the SPS and the sps wizard count as stored procedures; the all-categories query
		// also returns the wizard without a category, but not the category element.
		assertEquals(Arrays.asList("java", "sql"), Arrays.asList(ids(plugin.getContributions(NewLauncherPlugin.CATEGORY_STOREDPROCEDURES))));
		assertEquals(Arrays.asList("java", "nocategory", "sql", "udf"), Arrays.asList(ids(plugin.getContributions(NewLauncherPlugin.CATEGORY_ALL))));
		// An unknown category gives an empty array, not null.
		assertEquals(0, plugin.getContributions("TRIGGERS").length);
	}
}
