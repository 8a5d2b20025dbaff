/*
 * Builds a private extension registry from a stub navigator declaration and the bundle's own
 * plugin.xml, then reads it back. Each viewer action binding's first include pattern is matched,
 * as a regular expression, against the id of every navigator action provider, and the last segment
 * of each matching id is collected in registry order. The registry is stopped before the list is
 * compared, so the test leaves no registry behind.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.providers;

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

/** New Storage Diagram and New Storage Overview Diagram are on the z/OS storage diagrams folder's menu: the explorers' action bindings (regular expressions) take both action providers. */
class StorageDiagramActionBindingTest {

	@Test
	void theNewStorageDiagramActionsAreBoundToBothExplorers() throws Exception {
		Object token = new Object();
		// A new registry with no storage directory; the same token serves as master and user key
		// and must be passed again to each addContribution and to stop.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Declares the viewer and navigatorContent points under the navigator plug-in's namespace,
		// so their elements can be queried as org.eclipse.ui.navigator.viewer and
		// org.eclipse.ui.navigator.navigatorContent.
		String navigator = "<plugin><extension-point id=\"viewer\" name=\"viewer\"/><extension-point id=\"navigatorContent\" name=\"content\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(navigator.getBytes("UTF-8")),
				new RegistryContributor("org.eclipse.ui.navigator", "org.eclipse.ui.navigator", null, null), false, null, null, token);
		try (InputStream in = NewStorageDiagramProvider.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.db2.zseries.storage.diagram.ui",
					"com.ibm.datatools.db2.zseries.storage.diagram.ui", null, null), false, null, null, token);
		}
		List<String> bound = new ArrayList<String>();
		for (IConfigurationElement binding : registry.getConfigurationElementsFor("org.eclipse.ui.navigator.viewer")) {
			if ("viewerActionBinding".equals(binding.getName())) {
				for (IConfigurationElement content : registry.getConfigurationElementsFor("org.eclipse.ui.navigator.navigatorContent")) {
					// Only the first includes child and its first actionExtension pattern count,
					// and String.matches needs the whole provider id to fit the pattern.
					if ("actionProvider".equals(content.getName())
							&& content.getAttribute("id").matches(binding.getChildren("includes")[0].getChildren("actionExtension")[0].getAttribute("pattern"))) {
						// Keeps the text after the last dot: an id such as
						// a.b.NewStorageDiagramProvider is stored as NewStorageDiagramProvider.
						bound.add(content.getAttribute("id").substring(content.getAttribute("id").lastIndexOf('.') + 1));
					}
				}
			}
		}
		registry.stop(token);
		// Four entries because the outer loop runs once per binding: two bindings, each taking
		// both providers, in the order plugin.xml lists them.
		assertEquals(List.of("NewStorageDiagramProvider", "NewOverviewStorageDiagramProvider", "NewStorageDiagramProvider",
				"NewOverviewStorageDiagramProvider"), bound);
	}
}
