/*
 * Runs the z/OS index properties section outside a running workbench and checks that its compress
 * check box shows the index's setting and writes it back when clicked. platform builds a private
 * extension registry from the plugin.xml of the data tools' core and UI plug-ins and makes it the
 * default. It then creates both plug-ins, gives the UI one a proxy bundle, and opens the shell
 * that the test's widgets live in. close disposes that shell after all tests.
 */
package com.ibm.datatools.core.db2.zseries.internal.ui.properties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

/**
 * The compress option of a z/OS index on its Details tab: shown, and set through the data tools' command manager
 * when the box is clicked.
 */
class CoreIndexPropertiesTest {

	private static Shell shell;

	/** Outside the workbench: the extension points of the data tools' core and its user interface. */
	@BeforeAll
	static void platform() throws Exception {
		// The same object serves as master and user token, and addContribution below must present
		// it or the registry rejects the call.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// Once it is the default, this registry is what RegistryFactory.getRegistry returns to
		// plug-in code that reads its extension points.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		shell = new Shell(Display.getDefault());
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location gets a jar: URL to the plugin.xml inside it, while a class directory,
		// whose URL ends in a slash, has plugin.xml resolved relative to it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted and has no host or translation bundle; it is named
			// after the given bundle so its extension point ids resolve under that namespace.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// The proxy answers getEntry with the plug-in's code location whatever path is asked, and
		// getSymbolicName with the given name. Other methods return false, 0 or null by return
		// type, because a null for a primitive return type would throw on unboxing; only boolean,
		// int and long are covered.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field, and setting it by reflection lets getBundle
		// return the proxy without an OSGi framework starting the plug-in.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	@Test
	void theCompressOptionIsShownAndSet() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		ZSeriesIndex index = ZSeriesFactory.eINSTANCE.createZSeriesIndex();
		index.setName("IX1");
		schema.getIndices().add(index);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/index.xmi"));
		// The resource joins the resource set held by the data tools' core, and the schema is
		// added to it through the command manager so that later edits of the index pass through
		// that manager.
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, schema);

		Composite tab = new Composite(shell, SWT.NONE);
		tab.setLayout(new FormLayout());
		CoreIndexProperties properties = new CoreIndexProperties(tab, new TabbedPropertySheetWidgetFactory(), null);
		Button box = null;
		// The loop keeps the last Button among the tab's direct children, which is taken to be the
		// compress box.
		for (Control control : tab.getChildren()) {
			if (control instanceof Button) {
				box = (Button) control;
			}
		}
		// A new index is not compressed, so the box starts unchecked after update.
		properties.update(index, false);
		assertFalse(box.getSelection());

		box.setSelection(true);
		// In SWT, setSelection alone fires no event, so notifying Selection runs the section's
		// listener as a click would, and that listener sets compress on the index.
		box.notifyListeners(SWT.Selection, new Event());
		assertTrue(index.isCompress());
	}
}
