/*
 * Runs the add-field command outside the workbench. A one-time setup builds an extension registry
 * from the plugin.xml files of three plug-ins and makes it the default. It creates the core and
 * user interface plug-ins and gives the latter a bundle built as a proxy. Finally, it replaces the
 * database definition registry with a proxy whose definition makes plain EMF objects. The test
 * runs the command twice on an LUW row type, checks the fields the content provider lists, their
 * names and type, and the command's label, and then undoes the second command.
 */
package com.ibm.datatools.modeler.rowtype.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeContentProvider;
import com.ibm.datatools.modeler.rowtype.properties.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWRowDataType;

/**
 * The row type's fields table: its New button adds a field through the data tools' command factory, and the
 * table lists the row type's fields.
 */
class RowTypeFieldsTest {

	/**
	 * Outside the workbench: the data tools' containment, core and user
	 * interface, and a definition registry whose DB2 definition makes plain model objects and a Char type.
	 */
	@BeforeAll
	static void platform() throws Exception {
		// The same object serves as master and user token of the registry and is passed to every
		// addContribution, which the registry checks against these tokens.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		// From here on, code asking RegistryFactory for the registry gets this one; a default
		// provider can be set only once, so this setup runs once per JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Both plug-ins are created directly, as no framework starts them here.
		new DataToolsPlugin();
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// getEntry answers the UI plug-in's code location for any path asked and getSymbolicName
		// its ID. Primitive results get false or zero, because a proxy cannot return null for
		// them, and every other method gets null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field, so it is set by reflection.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);

		// Each metaclass is made with EcoreUtil.create, so the model objects are plain EMF
		// instances.
		DataModelElementFactory elements = new DataModelElementFactory() {
			public EObject create(EClass metaclass) {
				return EcoreUtil.create(metaclass);
			}
		};
		// The definition answers only these two methods, the second with a new
		// CharacterStringDataType on each call; any other method answers null, so only methods
		// with object results may be reached.
		DatabaseDefinition db2 = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDataModelElementFactory": return elements;
					case "getPredefinedDataType": return SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
					default: return null;
					}
				});
		// Replacing the static instance makes every getDefinition call return the DB2 proxy,
		// whatever database is asked for.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? db2 : null);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Inside a jar the file is read through a jar: URL. For a directory location such as
		// /classes/, plugin.xml is resolved against it, giving /classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// Each contribution is named by the bundle ID given and is not persisted.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void newAddsAUniquelyNamedCharFieldThatUndoes() throws Exception {
		LUWRowDataType row = LUWFactory.eINSTANCE.createLUWRowDataType();
		row.setName("PERSON");

		// Two commands on the same row type mean the second field needs a name different from the
		// first.
		IDataToolsCommand first = CommandFactory.INSTANCE.createAddFieldCommand(ResourceLoader.ADDDATATYPE_CHANGE, row);
		first.execute(new NullProgressMonitor(), null);
		IDataToolsCommand second = CommandFactory.INSTANCE.createAddFieldCommand(ResourceLoader.ADDDATATYPE_CHANGE, row);
		second.execute(new NullProgressMonitor(), null);

		// The content provider must list the model's fields in their order.
		assertArrayEquals(row.getFields().toArray(), new RowTypeContentProvider().getElements(row));
		org.eclipse.datatools.modelbase.sql.datatypes.Field a = (org.eclipse.datatools.modelbase.sql.datatypes.Field) row.getFields().get(0);
		org.eclipse.datatools.modelbase.sql.datatypes.Field b = (org.eclipse.datatools.modelbase.sql.datatypes.Field) row.getFields().get(1);
		assertTrue(a.getName().startsWith("Field") && !a.getName().equals(b.getName()), a.getName() + " " + b.getName());
		// The type is the CharacterStringDataType handed out by the definition proxy, expected
		// with length 5 once the command has added it.
		assertEquals(5, ((CharacterStringDataType) a.getDataType()).getLength());
		assertEquals("Add field", first.getLabel());

		// Undoing only the second command must leave just the first field.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, row.getFields().size());
	}
}
