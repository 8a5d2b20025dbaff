package com.ibm.datatools.diagram.internal.er.providers.editing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.diagram.er.ERPlugin;
import com.ibm.datatools.diagram.internal.er.util.ERType;

/**
 * The ER diagram's palette tools, through the edit helper of the ER element types: a column made
 * in a table.
 */
public class DataToolsEditHelperTest {

	/** The platform's preferences (new diagrams read their kind's, the key migration options), outside the workbench: their areas in a new folder. */
	public static void preferenceAreas() throws Exception {
		final URL area = java.nio.file.Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		final org.eclipse.osgi.service.datalocation.Location location = (org.eclipse.osgi.service.datalocation.Location) Proxy.newProxyInstance(
				org.eclipse.osgi.service.datalocation.Location.class.getClassLoader(), new Class<?>[] { org.eclipse.osgi.service.datalocation.Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		org.osgi.framework.BundleContext context = (org.osgi.framework.BundleContext) Proxy.newProxyInstance(
				org.osgi.framework.BundleContext.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
				(proxy, method, args) -> null);
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = org.eclipse.core.internal.preferences.PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(org.eclipse.core.internal.preferences.PreferencesOSGiUtils.getDefault(),
					new org.osgi.util.tracker.ServiceTracker<Object, Object>(context, org.osgi.framework.FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
						public Object getService() {
							return location;
						}
					});
		}
	}

	/**
	 * Outside the workbench: the extensions of the plugin.xml files on the class path (the data
	 * tools' containment, the core's extension points), the database definitions of the served
	 * definition bundles (each reading its file from the bundle's jar) and the plug-ins.
	 */
	@BeforeAll
	public static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			String points = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/>" //$NON-NLS-1$
					+ "<extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>" //$NON-NLS-1$
					+ "<extension-point id=\"dataModelElementFactory\" name=\"dataModelElementFactory\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			preferenceAreas();
			DatabaseDefinitionPackage.eINSTANCE.getName();
			Constructor<DatabaseDefinitionImpl> create = DatabaseDefinitionImpl.class.getDeclaredConstructor(
					String.class, String.class, String.class, String.class, String.class, URL.class);
			create.setAccessible(true);
			Map<String, DatabaseDefinition> definitions = new HashMap<>();
			Enumeration<URL> pluginXmls = DataToolsEditHelperTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				// contributed under the plug-in's ID (its manifest's symbolic name), the namespace of its extension points
				String contributor = pluginXml.toString();
				try (InputStream in = new URL(pluginXml, "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$
					String name = new java.util.jar.Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
					if (name != null) {
						contributor = name.split(";")[0].trim(); //$NON-NLS-1$
					}
				} catch (java.io.IOException e) {
					// no manifest beside it: the file's address names the contribution
				}
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, null, null, token);
				}
				NodeList elements;
				try (InputStream in = pluginXml.openStream()) {
					elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("definition"); //$NON-NLS-1$
				}
				for (int i = 0; i < elements.getLength(); i++) {
					Element d = (Element) elements.item(i);
					String product = d.getAttribute("product"); //$NON-NLS-1$
					String version = d.getAttribute("version"); //$NON-NLS-1$
					URL file = new URL(pluginXml, d.getAttribute("file").replace(" ", "%20")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					definitions.put(product + '\u0000' + version, create.newInstance(product, version, product, product, version, file));
				}
			}
			DatabaseDefinitionRegistryImpl.getInstance();
			DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
					DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
					(proxy, method, args) -> {
						if (method.getName().equals("getDefinition") && args.length == 1) { //$NON-NLS-1$
							Database database = (Database) args[0];
							return definitions.get(database.getVendor() + '\u0000' + database.getVersion());
						}
						if (method.getName().equals("getDefinition") && args.length == 2) { //$NON-NLS-1$
							return definitions.get(args[0] + "\u0000" + args[1]); //$NON-NLS-1$
						}
						throw new UnsupportedOperationException(method.getName());
					});
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the user interface plug-in's messages, read from its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation()
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		if (ERPlugin.getDefault() == null) {
			new ERPlugin();
		}
	}

	private static PersistentTable table(Schema schema, String name) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		return table;
	}

	private static Schema schema() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/er.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(db);
		resource.getContents().add(schema);
		return schema;
	}

	@Test
	void theColumnToolAddsAColumnToTheTable() throws Exception {
		PersistentTable table = table(schema(), "EMP");

		ICommand command = ERType.COLUMN.getEditCommand(new CreateElementRequest(table, ERType.COLUMN));
		command.execute(new NullProgressMonitor(), null);

		assertEquals(1, table.getColumns().size());
		assertSame(table.getColumns().get(0), command.getCommandResult().getReturnValue());
	}
}
