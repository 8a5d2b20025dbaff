/*
 * Sets up enough of the Eclipse platform outside a workbench to build the ServerTypeVersion
 * property element on a shell, then edits or reloads it and reads back the LUW model. One test
 * types a remote authorization and fires focus-out to commit it. The other shows two servers in
 * turn on one element. Both depend on platform() having contributed the needed plugin.xml files
 * and created the core plug-ins, and both find the element's Text fields by their order among the
 * parent's children.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

/** The remote authorization name typed on a server's page is added as an option of its user mapping (its local authorization id stays). */
class ServerTypeVersionTest {

	@Test
	void remoteAuthorizationIsAnOptionOfTheUserMapping() throws Exception {
		platform();
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		wrapper.setName("DRDA"); //$NON-NLS-1$
		db.getWrappers().add(wrapper);
		LUWServer server = LUWFactory.eINSTANCE.createLUWGenericServer();
		server.setName("REMOTE"); //$NON-NLS-1$
		server.setServerType("DB2/UDB"); //$NON-NLS-1$
		wrapper.getServers().add(server);
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		mapping.setLocalAuthId("ME"); //$NON-NLS-1$
		// The mapping starts with no options and a local authorization id of ME, which the final
		// assertions check.
		server.getUserMappings().add(mapping);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite parent = new Composite(shell, SWT.NONE);
			new ServerTypeVersion(parent, factory, null).update(server, false);
			List<Text> texts = new ArrayList<>();
			// Collects only the Text children in creation order, so the indices match the field
			// order noted below.
			for (Control c : parent.getChildren()) {
				if (c instanceof Text) {
					texts.add((Text) c);
				}
			}
			// version, wrapper, remote authorization, password
			texts.get(2).setText("SCOTT"); //$NON-NLS-1$
			// The FocusOut event is sent by hand because the shell is never opened, so no real
			// focus change occurs to commit the typed text.
			texts.get(2).notifyListeners(SWT.FocusOut, new Event());
		} finally {
			shell.dispose();
			factory.dispose();
		}

		// Checked after the shell is disposed, so the option must already be in the model: a
		// single REMOTE_AUTHID option holding the typed value.
		assertEquals(1, mapping.getOptions().size());
		LUWOption option = (LUWOption) mapping.getOptions().get(0);
		assertEquals("REMOTE_AUTHID", option.getName()); //$NON-NLS-1$
		assertEquals("SCOTT", option.getValue()); //$NON-NLS-1$
		// The local authorization id is still ME, so the typed name went into an option and did
		// not overwrite it.
		assertEquals("ME", mapping.getLocalAuthId()); //$NON-NLS-1$
	}

	/** A server without a wrapper or user mappings shown after one with them shows no wrapper or remote authorization of the other. */
	@Test
	void theWrapperAndAuthorizationOfTheServerShownBeforeAreNotKept() throws Exception {
		platform();
		LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		wrapper.setName("DRDA"); //$NON-NLS-1$
		LUWServer mapped = LUWFactory.eINSTANCE.createLUWGenericServer();
		mapped.setName("REMOTE"); //$NON-NLS-1$
		mapped.setServerType("DB2/UDB"); //$NON-NLS-1$
		wrapper.getServers().add(mapped);
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		LUWOption authid = LUWFactory.eINSTANCE.createLUWOption();
		authid.setName("REMOTE_AUTHID"); //$NON-NLS-1$
		authid.setValue("SCOTT"); //$NON-NLS-1$
		mapping.getOptions().add(authid);
		mapped.getUserMappings().add(mapping);
		// other gets no wrapper and no user mappings, so the fields it feeds should come out
		// empty.
		LUWServer other = LUWFactory.eINSTANCE.createLUWGenericServer();
		other.setName("OTHER"); //$NON-NLS-1$
		other.setServerType("DB2/UDB"); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite parent = new Composite(shell, SWT.NONE);
			ServerTypeVersion page = new ServerTypeVersion(parent, factory, null);
			List<Text> texts = new ArrayList<>();
			for (Control c : parent.getChildren()) {
				if (c instanceof Text) {
					texts.add((Text) c);
				}
			}
			// Showing mapped first fills the wrapper field with DRDA and the remote authorization
			// field with SCOTT.
			page.update(mapped, true);
			assertEquals("DRDA", texts.get(1).getText()); //$NON-NLS-1$
			assertEquals("SCOTT", texts.get(2).getText()); //$NON-NLS-1$
			page.update(other, true);
			// Both fields must be cleared to empty text rather than left holding mapped's values.
			assertEquals("", texts.get(1).getText()); //$NON-NLS-1$
			assertEquals("", texts.get(2).getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	/** Outside the workbench: the registry of the tests, with the containment and the core's extension points, and the core plug-ins. */
	private static void platform() throws Exception {
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The core UI "set" extension point shows whether an earlier call already made these
		// contributions, so they are added once per registry; the containment point is checked
		// separately because it may already be present.
		if (registry.getExtensionPoint("com.ibm.datatools.core.ui", "set") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			if (registry.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "containmentProvider") == null) { //$NON-NLS-1$ //$NON-NLS-2$
				contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
			}
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		}
		// Each plug-in is constructed only when its getDefault returns null, so a repeated call
		// does not create a second one.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// A dynamic Bundle proxy answering getEntry with DMPlugin's code location and
		// getSymbolicName with com.ibm.datatools.core.ui. Methods returning boolean, int or long
		// get false or zero, because a null return for a primitive type would throw when unboxed;
		// every other method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field named bundle; setting it by reflection gives
		// the DMPlugin instance a bundle without an OSGi framework.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location is read through a jar: URL to plugin.xml at the jar's root, and a classes
		// directory through plugin.xml resolved inside it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			// The contribution is keyed with DefinitionRegistryStandIn.TOKEN, which has to be a
			// key the default registry accepts for addContribution to take it.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}
}
