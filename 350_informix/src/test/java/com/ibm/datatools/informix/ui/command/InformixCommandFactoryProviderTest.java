/*
 * Runs the Informix command factory provider's Add synonym command twice against a schema in an
 * in-memory Informix database, then checks the result and an undo. Setup builds just enough of an
 * Eclipse runtime outside the workbench: the plug-in singletons, a proxy bundle for the UI
 * plug-in, and registry contributions that declare the element factory point and add the Informix
 * core plug-in's plugin.xml. The test expects both synonyms in the schema's tables under distinct
 * names that begin with Synonym, and expects undoing the second command to remove only that
 * synonym.
 */
package com.ibm.datatools.informix.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.informix.modelFactory.InformixModelElementFactory;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;

/** Add Synonym: the command that the Informix command factory provider gives for a synonym of a schema. */
class InformixCommandFactoryProviderTest {

	/** Outside the workbench: the served Informix definitions and the Informix model's element factory (130_informix). */
	@BeforeAll
	static void definitions() throws Exception {
		// Runs first, because the contributions below are made with this class's TOKEN.
		DefinitionRegistryStandIn.install();
		new DataToolsPlugin();
		// the data tools UI plug-in, whose resources the command factory reads from its jar
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// For any path, the proxy answers getEntry with the jar or directory the plug-in class
		// came from. It answers getSymbolicName with the UI plug-in's id and every other method
		// with false, zero or null, so a primitive return never unboxes a null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field, so it is set by reflection to make the
		// plug-in, which is not started by OSGi, report the proxy bundle.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// Declares the dataModelElementFactory point under the connectivity core contributor, so
		// the Informix plugin.xml added next has a point to extend.
		String point = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"f\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		URL at = InformixModelElementFactory.class.getProtectionDomain().getCodeSource().getLocation();
		// The Informix core classes may load from a jar or from a directory, and either way the
		// plugin.xml at its root is read.
		URL xml = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.informix"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}

	@Test
	void addsUniquelyNamedSynonymsToTheSchemaAndUndoes() throws Exception {
		InformixDatabase database = SchemaFactory.eINSTANCE.createInformixDatabase();
		database.setVendor("Informix");
		database.setVersion("10.0");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("INFORMIX");
		schema.setDatabase(database);

		InformixCommandFactoryProvider provider = new InformixCommandFactoryProvider();
		IDataToolsCommand first = provider.getCommand(InformixModelPackage.eINSTANCE.getInformixSynonym(), "Add synonym", Collections.singletonList(schema));
		first.execute(new NullProgressMonitor(), null);
		IDataToolsCommand second = provider.getCommand(InformixModelPackage.eINSTANCE.getInformixSynonym(), "Add synonym", Collections.singletonList(schema));
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, schema.getTables().size());
		InformixSynonym a = (InformixSynonym) schema.getTables().get(0);
		InformixSynonym b = (InformixSynonym) schema.getTables().get(1);
		// Distinct names show that the second command saw the first synonym when it chose its
		// name; on failure the message shows both names.
		assertTrue(a.getName().startsWith("Synonym") && !a.getName().equals(b.getName()), a.getName() + " " + b.getName());
		assertEquals("Add synonym", first.getLabel());

		// Undoing only the second command must leave the first synonym in the schema.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
	}
}
