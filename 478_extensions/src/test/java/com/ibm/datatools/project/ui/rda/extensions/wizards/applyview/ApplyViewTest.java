/*
 * Assembles enough of the platform to run Apply View without a workbench. It feeds an extension
 * registry with the data tools' extension points and several plugin.xml files, creates plug-in
 * objects directly, gives two of them a bundle, and creates a display. It then builds a Derby
 * database SHOP with schema SALES and table ORDERS in an in-memory resource and checks what the
 * selection page offers. Finally it runs the wizard's finish runnable on ORDERS and checks both
 * the new view and that ORDERS is no longer unassigned. The registry and the plug-ins are all set
 * up before any model object is made.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.applyview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.project.ui.rda.extensions.Activator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Apply View on a schema of a Derby physical model: the schema's tables offered, a view made over the chosen table
 * (named by convention: the table name, _View and a number; reading the table) through the command manager, and the table then assigned.
 */
class ApplyViewTest {

	/**
	 * Reads the plugin.xml shipped with a class: from inside its jar through a URL of the form
	 * jar:<jar>!/plugin.xml, or resolved against its class folder URL. Try-with-resources closes
	 * the stream.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted, has no name and no translation bundle, and is
			// keyed by the given token.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Gives a plug-in a dynamic Bundle: getEntry answers the plug-in's code location for any path
	 * and getSymbolicName the given name, while primitive results are false or 0 so the proxy
	 * never returns null for them.
	 */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? symbolicName //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@Test
	void aViewIsAppliedToTheChosenTable() throws Exception {
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// the data tools' extension points the model reaches (the SQL model's containment), with its own extensions
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("applyview.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// Lists every plugin.xml on the test class path, and only the one whose URL contains
		// connectivity.sqm.core- is added.
		java.util.Enumeration<URL> xmls = ApplyViewTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				String text;
				try (InputStream in = xml.openStream()) {
					// Its self-closing extension-point declarations are removed, so each point is
					// declared only by the contribution above, while its extensions are kept.
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				registry.addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("applyview.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
		}
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, DefinitionRegistryStandIn.TOKEN);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// A new RDBCorePlugin is created only when there is no default one yet.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		// The later getDefault calls for the resource set and the command manager rely on this
		// instance.
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		started(new Activator(), Activator.PLUGIN_ID);
		// Creates the display for this thread if there is none.
		Display.getDefault();

		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOP"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(orders);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID"); //$NON-NLS-1$
		orders.getColumns().add(id);
		// The memory URI is never saved; the resource joins the plug-in's resource set before the
		// database is added to it through the command manager.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/shop.dbm")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, db);

		SelectTablesWizardPage page = new SelectTablesWizardPage(new StructuredSelection(schema));
		// Selecting the schema offers its one base table, and since there is no view yet, that
		// table is also unassigned.
		assertEquals(List.of(orders), page.getTables());
		assertEquals(List.of(orders), page.getUnassignedTables());
		// The finish runnable runs directly on the test thread, for ORDERS alone, with a monitor
		// that reports nowhere.
		new ApplyViewWizard(page).getFinishRunnable(new Table[] { orders }, null).run(new NullProgressMonitor());

		assertEquals(2, schema.getTables().size());
		// The new view is appended after ORDERS, at index 1.
		ViewTable view = (ViewTable) schema.getTables().get(1);
		// Named by convention: the table name, _View and the number 1.
		assertEquals("ORDERS_View1", view.getName()); //$NON-NLS-1$
		assertTrue(((QueryExpressionDefault) view.getQueryExpression()).getSQL().endsWith("\"SALES\".\"ORDERS\"")); //$NON-NLS-1$
		// The view's SQL ends in the quoted "SALES"."ORDERS" that getUnassignedTables looks for,
		// so no table is unassigned now.
		assertEquals(List.of(), page.getUnassignedTables());
	}
}
