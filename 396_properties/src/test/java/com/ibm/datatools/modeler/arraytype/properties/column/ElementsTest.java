/*
 * Drives the Elements control of an array type without a running workbench. platform() builds an
 * extension registry from the plugin.xml files of DataToolsPlugin and DMPlugin and makes it the
 * default. It then creates both plug-ins, attaches a proxy bundle to DMPlugin, and opens the shell
 * the control lives in. The test puts an LUW array type into a resource in the data tools'
 * resource set, binds Elements to it, and types values through enter(). It then checks both the
 * stored maximum cardinality and the text shown. The registry must exist before the plug-ins are
 * created, and everything in platform() must run before the test.
 */
package com.ibm.datatools.modeler.arraytype.properties.column;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The element count of an array type: shown, set through the data tools' command manager, and
 * unbounded when the box is left empty.
 */
class ElementsTest {

	private static Shell shell;

	/** Outside the workbench: the extension points of the data tools' core and its user interface (whose commands set the count). */
	@BeforeAll
	static void platform() throws Exception {
		// One object serves as both master and user token, so it can also be passed as the key
		// that authorises addContribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// Made the default before the plug-ins are created, so any code that asks RegistryFactory
		// for the registry finds these contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// Only DMPlugin gets a bundle; DataToolsPlugin is merely constructed.
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		shell = new Shell(Display.getDefault());
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code location of the class is either a jar file or a classes directory.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Inside a jar, plugin.xml is reached through a jar: URL with the !/ entry separator; for
		// a directory, it is resolved relative to the directory's URL.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// persist is false, so nothing about the contribution is cached.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// A dynamic proxy implements Bundle: getEntry answers every path with the code location,
		// and getSymbolicName answers with the given name.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						// Other methods return false, 0 or 0L for boolean, int and long results. A
						// proxy returning null there would throw when the result is unboxed.
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a field named bundle, set here by reflection because no
		// framework starts the plug-in.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	private static void enter(Text text, String value) {
		text.setText(value);
		// SWT.DefaultSelection is the event a Text sends when Enter is pressed, so this commits
		// the value as a user would.
		text.notifyListeners(SWT.DefaultSelection, new Event());
	}

	@Test
	void theElementCountIsShownAndSet() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		LUWArrayDataType phones = LUWFactory.eINSTANCE.createLUWArrayDataType();
		phones.setName("PHONES");
		phones.setMaxCardinality(10);
		schema.getUserDefinedTypes().add(phones);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/phones.xmi"));
		// The resource joins the data tools' resource set, and the schema is added to it through
		// the command manager.
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, schema);

		Composite tab = new Composite(shell, SWT.NONE);
		// Elements is placed in a FormLayout parent, like a tab of the property sheet.
		tab.setLayout(new FormLayout());
		Elements elements = new Elements(tab, new TabbedPropertySheetWidgetFactory(), null);
		Text text = (Text) elements.getAttachedControl();
		// With false the box stays editable; the later call with true makes it read-only.
		elements.update(phones, false);
		assertEquals("10", text.getText());

		enter(text, "25");
		assertEquals(25, phones.getMaxCardinality());

		// no count, or none above zero: the stored count stays
		enter(text, "many");
		// "many" is not a number and 0 is not above zero, so both entries leave 25 stored, and the
		// box is reset to show it.
		enter(text, "0");
		assertEquals(25, phones.getMaxCardinality());
		assertEquals("25", text.getText());

		// an empty box: unbounded, shown as such
		enter(text, "");
		// An unbounded array is stored as Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, phones.getMaxCardinality());
		assertEquals("Unbounded", text.getText());

		elements.update(phones, true);
		assertFalse(text.getEditable());
	}
}
