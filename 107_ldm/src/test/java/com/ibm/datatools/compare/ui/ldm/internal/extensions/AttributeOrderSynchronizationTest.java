/*
 * Runs logical-model comparison code outside the workbench. platform() loads the plugin.xml of six
 * plug-ins into a fresh extension registry, makes it the default and starts the core and core UI
 * plug-ins by hand. The first test compares two entities with the same attributes in a different
 * order, picks out the attribute order item, and runs the synchronization command built for it
 * through the core plug-in's command manager. The second test reads the filter object list of the
 * logical-model provider.
 */
package com.ibm.datatools.compare.ui.ldm.internal.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.ldm.internal.extensions.AttributeOrderCompareItem;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.ldm.extensions.filter.LDMFilterObjectProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.compare.SynchronizationCommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Comparing logical models: the attribute order of an entity synchronized from the other model,
 * and the object types a comparison of logical models can be limited to.
 */
class AttributeOrderSynchronizationTest {

	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		// The one token is both master and user key, so each addContribution below that passes it
		// is accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ComparePlugin.class, ComparePlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		contribute(registry, AttributeOrderCompareItem.class, "com.ibm.datatools.compare.ldm", token);
		contribute(registry, LDMFilterObjectProvider.class, "com.ibm.datatools.compare.ui.ldm", token);
		// From here on, code that asks RegistryFactory for the registry gets this one and sees the
		// contributions above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The synchronization test reaches this instance through DataToolsPlugin.getDefault().
		new DataToolsPlugin();
		uiPlugin();
	}

	/** The core user interface plug-in, as its extension lookups read it: its bundle at its classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// getEntry answers the class location whatever path is asked. Every other method answers
		// false, 0 or null by its return type, because a proxy that returns null for a primitive
		// return type throws NullPointerException.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// The plug-in was built without OSGi, so its private bundle field is set by reflection to
		// the proxy.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Classes in a jar such as /lib/a.jar give jar:file:/lib/a.jar!/plugin.xml; a classes
		// directory such as /target/classes/ gives /target/classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor carries the plug-in id, so the extensions are registered under that
			// plug-in. The contribution is not persisted and has no translation bundle.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Gives entity E a parent package P and adds the attributes in the given order, so both sides
	 * of a comparison share names and differ only in order.
	 */
	private static Entity entity(String... attributes) {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("P");
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("E");
		pkg.getContents().add(entity);
		for (String name : attributes) {
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName(name);
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	private static List<String> names(Entity e) {
		List<String> names = new ArrayList<String>();
		for (Object a : e.getAttributes()) {
			names.add(((Attribute) a).getName());
		}
		return names;
	}

	@Test
	void theAttributeOrderOfAnEntityIsSynchronizedFromTheOtherModel() throws Exception {
		Entity left = entity("ID", "NAME", "CITY");
		Entity right = entity("CITY", "ID", "NAME");
		CompareItem order = null;
		// Only the last AttributeOrderCompareItem among the children is kept; a null order fails
		// the assertion below.
		for (Iterator<?> it = DataModelComparator.getInstance().compare(left, right, null).getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof AttributeOrderCompareItem) {
				order = (CompareItem) child;
			}
		}
		assertNotNull(order);

		ICommand cmd = SynchronizationCommandFactory.createSynchronizationCommand(order, null, null, true, false, null);
		assertNotNull(cmd, "the synchronizer this plug-in registers makes the command");
		assertTrue(DataToolsPlugin.getDefault().getCommandManager().execute(cmd).isOK());

		// ID, NAME, CITY against CITY, ID, NAME must end up equal; the test does not check which
		// side changed.
		assertEquals(names(left), names(right));
	}

	@Test
	void aLogicalModelComparisonCanBeLimitedToItsObjectTypes() {
		List<String> types = new ArrayList<String>();
		for (FilterObject o : new LDMFilterObjectProvider().getFilterObjectList()) {
			types.add(o.getQualifiedName());
			assertTrue(o.getAncestors() != null);
		}
		assertTrue(types.contains("com.ibm.db.models.logical.Entity"), types.toString());
		// Index 1 is read, so this depends on the order of the provider's list.
		assertEquals("Entities", new LDMFilterObjectProvider().getFilterObjectList().get(1).getName(), "shown by its translated name");
	}
}
