/*
 * Checks that adding an identifying relationship from ORDER to ORDER_LINE through the logical
 * command factory gives the parent end a cascading delete. When needed, the setup builds a
 * registry from the plugin.xml of the connectivity core, the core and the core user interface. It
 * then constructs the core, core user interface, logical and logical user interface plug-ins
 * unless they are already running. The core user interface plug-in gets a proxy bundle so its
 * texts can be read. The model is then added to an in-memory resource and the command is run
 * through the core command manager.
 */
package com.ibm.datatools.logical.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** A relationship added between two entities of a logical model, as the Add Relationship action builds it. */
class LogicalCommandFactoryTest {

	@Test
	void identifyingRelationshipCascadesTheParentsDelete() throws Exception {
		IExtensionRegistry current = RegistryFactory.getRegistry();
		// A registry is reused only if it offers both the logicalContainment and the set extension
		// points; otherwise it is rebuilt from the three plug-ins.
		if (current == null || current.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null
				|| current.getExtensionPoint("com.ibm.datatools.core.ui", "set") == null) {
			if (current != null) {
				// The previous default provider is released before a new one is set below.
				RegistryProviderFactory.releaseDefault();
			}
			// outside the workbench: the data tools extension points (containment) and the core's extensions
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// The proxy bundle is made only with a new DMPlugin; one already running keeps its bundle.
		if (DMPlugin.getDefault() == null) {
			// the core user interface plug-in, whose bundle the commands' texts are read from
			DMPlugin ui = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// getEntry answers with the code source location for any path; primitive returns get
			// false or zero, as null would fail on unboxing.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Writing Plugin's private bundle field makes getBundle() on the new plug-in return
			// the proxy.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		if (LogicalPlugin.getDefault() == null) {
			new LogicalPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		// Both entities are put in the package before it is added, so one addContents brings all
		// three into the resource.
		Package pkg = f.createPackage();
		Entity order = f.createEntity();
		order.setName("ORDER");
		pkg.getContents().add(order);
		Entity line = f.createEntity();
		line.setName("ORDER_LINE");
		pkg.getContents().add(line);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/orders.ldm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, pkg);

		// ORDER is passed as the parent and ORDER_LINE as the child.
		DataToolsPlugin.getDefault().getCommandManager().execute(
				LogicalCommandFactory.INSTANCE.createAddEntityRelationshipCommand("Add", order, line, RelationshipType.IDENTIFYING_LITERAL));
		// The new relationship is read from the child's relationships.
		Relationship relationship = (Relationship) line.getRelationships().get(0);
		assertEquals(order, relationship.getParentEnd().getEntity());
		// For an identifying relationship the parent end's delete action is expected to be
		// CASCADE.
		assertEquals(RIActionType.CASCADE_LITERAL, relationship.getParentEnd().getDeleteAction());
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// plugin.xml is looked for in the class's jar or its class folder.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor is named by the bundle id, which becomes the namespace of the
			// contributed points.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
