/*
 * Builds a private extension registry and loads the plug-in's own plugin.xml into it. It then
 * collects the types named by the instanceof tests in the enablement of the element whose class
 * attribute is ImportExportFileAction. Finally it checks those types against two folder nodes made
 * by NodeFactory for a proxy project. The XML documents folder must match one of the types and the
 * SQL scripts folder none.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.NodeFactory;

/**
 * The Import and Export actions of the Data Project Explorer fill the menu of the XML folders, whose files they
 * find; the menu of another folder (its parents are no XML folder's) goes without them.
 */
class ImportExportFileActionEnablementTest {

	@Test
	void theActionsAreOnTheXMLFoldersOnly() throws Exception {
		// One token serves as both master and user key. The same object can then add contributions
		// and later stop the registry.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Declares the navigatorContent extension point under org.eclipse.ui.navigator. Without
		// it, the plug-in's extensions to that point would have no point to attach to, and the
		// loop below would find nothing.
		String navigator = "<plugin><extension-point id=\"navigatorContent\" name=\"navigatorContent\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(navigator.getBytes("UTF-8")),
				new RegistryContributor("org.eclipse.ui.navigator", "org.eclipse.ui.navigator", null, null), false, null, null, token);
		// Reads plugin.xml from the root of the classpath that holds ImportExportFileAction.
		try (InputStream in = ImportExportFileAction.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.project.dev", "com.ibm.datatools.project.dev",
					null, null), false, null, null, token);
		}
		List<Class<?>> enabledFor = new ArrayList<Class<?>>();
		for (IConfigurationElement provider : registry.getConfigurationElementsFor("org.eclipse.ui.navigator.navigatorContent")) {
			if (ImportExportFileAction.class.getName().equals(provider.getAttribute("class"))) {
				// Takes the first enablement child. An element without one throws here.
				IConfigurationElement enablement = provider.getChildren("enablement")[0];
				// If the enablement starts with an or, its instanceof tests are read from the
				// first or; otherwise they are read from the enablement itself. Other expression
				// kinds are not read.
				IConfigurationElement[] any = enablement.getChildren("or");
				for (IConfigurationElement type : (any.length > 0 ? any[0] : enablement).getChildren("instanceof")) {
					// Each named type must be loadable on the test classpath, or Class.forName
					// throws.
					enabledFor.add(Class.forName(type.getAttribute("value")));
				}
			}
		}
		// Stopped only after every attribute has been read, since the configuration elements are
		// not used past this point.
		registry.stop(token);
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> m.getName().equals("getName") ? "Dev1" : null);
		NodeFactory factory = NodeFactory.getInstance();
		IDatabaseDevelopmentProject projectNode = factory.makeDatabaseDevelopmentProjectNode(project);
		// Index 1 of the XML folder's children is the XML documents folder, the order
		// NodeFactoryTest checks.
		Object xmlDocuments = factory.makeXMLFolderNode(projectNode, "XML", "XML").getChildren().get(1);
		Object scripts = factory.makeQueryFolderNode(projectNode, "SQL Scripts", "SQL Scripts");

		assertTrue(enabledFor.stream().anyMatch(type -> type.isInstance(xmlDocuments)));
		assertFalse(enabledFor.stream().anyMatch(type -> type.isInstance(scripts)));
	}
}
