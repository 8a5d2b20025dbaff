/*
 * Builds a private extension registry holding the navigator's viewer extension point and this
 * export plug-in's plugin.xml. It then collects the viewer ID and action pattern of every viewer
 * action binding. Exactly one pair is expected, the export action bound to the Data Project
 * Explorer.
 */
package com.ibm.datatools.db2.routines.export.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.Test;

/** Export... is on the routines' menus of the Data Project Explorer: its action provider is bound to that viewer as an action. */
class ExportActionBindingTest {

	@Test
	void theExportActionIsBoundToTheDataProjectExplorer() throws Exception {
		Object token = new Object();
		// A registry of its own, with one token as both master and user key, keeps the platform
		// registry out of the test.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String navigator = "<plugin><extension-point id=\"viewer\" name=\"viewer\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(navigator.getBytes("UTF-8")),
				new RegistryContributor("org.eclipse.ui.navigator", "org.eclipse.ui.navigator", null, null), false, null, null, token);
		try (InputStream in = ExportActionProvider.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.db2.routines.export",
					"com.ibm.datatools.db2.routines.export", null, null), false, null, null, token);
		}
		List<String> actions = new ArrayList<String>();
		for (IConfigurationElement binding : registry.getConfigurationElementsFor("org.eclipse.ui.navigator.viewer")) {
			if ("viewerActionBinding".equals(binding.getName())) {
				// Only the first includes element of a binding is read, and each entry is the
				// viewer ID, a space, then the pattern.
				for (IConfigurationElement action : binding.getChildren("includes")[0].getChildren("actionExtension")) {
					actions.add(binding.getAttribute("viewerId") + " " + action.getAttribute("pattern"));
				}
			}
		}
		// Stopping before the assertion means a failing comparison still leaves the registry
		// stopped.
		registry.stop(token);
		assertEquals(List.of("com.ibm.datatools.project.ui.projectExplorer com.ibm.datatools.db2.routines.export.exportAction"), actions);
	}
}
