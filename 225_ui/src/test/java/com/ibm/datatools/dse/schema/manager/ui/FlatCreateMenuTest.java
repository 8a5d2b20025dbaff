/*
 * Checks the Create submenu that the flat folder providers build for a schema's folders, on an
 * in-memory model. setUp runs once and does three things in order: it declares the connectivity
 * core extension points in the extension registry, adds the core jar's own extensions without its
 * point declarations, then builds the database, schema and table model. createMenu runs both flat
 * providers on a one-folder selection and returns the submenu found by its id. Each test takes the
 * first create action from that submenu and checks the schema, database or table it carries, and
 * that validateSelection passes without prompting.
 */
package com.ibm.datatools.dse.schema.manager.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat.DSEFlatCreateDBObjectAction;
import com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat.DSEFlatCreateDBObjectActionProvider;
import com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat.DSEFlatCreateMenuActionProvider;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Create menu of the explorer's flat folders on a Derby schema model: one create action for each object type
 * the folder makes, each set on the folder's schema and database.
 */
class FlatCreateMenuTest {

	/**
	 * The SALES schema, built once in setUp and shared by every test; its database and its ORDERS
	 * table are reached through it.
	 */
	private static Schema sales;

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// the data tools' extension points the folders reach (the SQL model's containment), with its own extensions
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		// One extension-point element for each named point, each id prefixed with the connectivity
		// core namespace, all wrapped in a single plugin document.
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		// Passing false means the contribution is not persisted; DefinitionRegistryStandIn.TOKEN
		// is the token the registry checks before it accepts a contribution.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("flatcreate.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// getResources lists every plugin.xml on the class path; only the one whose URL contains
		// the core jar's name is kept.
		Enumeration<URL> xmls = FlatCreateMenuTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				String text;
				try (InputStream in = xml.openStream()) {
					// This strips every self-closing extension-point element. The points were
					// already declared above under this test's contributor, so only the jar's
					// extensions are added here.
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("flatcreate.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
		}
		// A new RDBCorePlugin is made only when getDefault returns none, so setup never creates a
		// second one.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOP"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		sales = SQLSchemaFactory.eINSTANCE.createSchema();
		sales.setName("SALES"); //$NON-NLS-1$
		sales.setDatabase(db);
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		// setSchema must place ORDERS in the schema's tables, because the index test reads it back
		// as sales.getTables().get(0).
		orders.setSchema(sales);
	}

	/**
	 * The group marker is added before either provider fills the menu, and the submenu is looked
	 * up by CREATE_MENU_ID only after both providers have run.
	 */
	private static IMenuManager createMenu(Object folder) {
		MenuManager menu = new MenuManager();
		menu.add(new GroupMarker("additions")); //$NON-NLS-1$
		ActionContext context = new ActionContext(new StructuredSelection(folder));
		DSEFlatCreateMenuActionProvider menuProvider = new DSEFlatCreateMenuActionProvider();
		menuProvider.setContext(context);
		menuProvider.fillContextMenu(menu);
		DSEFlatCreateDBObjectActionProvider actions = new DSEFlatCreateDBObjectActionProvider();
		actions.setContext(context);
		actions.fillContextMenu(menu);
		return menu.findMenuUsingPath(DSEFlatCreateMenuActionProvider.CREATE_MENU_ID);
	}

	@Test
	void tablesFolderOfASchemaCreatesATableInTheSchema() {
		Tables folder = new Tables(sales);
		IMenuManager submenu = createMenu(folder);
		assertNotNull(submenu);
		IContributionItem[] items = submenu.getItems();
		// The submenu holds exactly one item for each create type of the folder.
		assertEquals(folder.getCreateTypes().length, items.length);
		DSEFlatCreateDBObjectAction action = (DSEFlatCreateDBObjectAction) ((ActionContributionItem) items[0]).getAction();
		assertEquals(folder.getCreateLabels()[0], action.getText());
		assertSame(sales, action.getSchema());
		assertSame(sales.getDatabase(), action.getDatabase());
		// a table's schema is known: nothing to ask
		assertTrue(action.validateSelection());
	}

	@Test
	void contextOfATableGivesItsSchemaAndDatabase() {
		Indexes folder = new Indexes(sales);
		DSEFlatCreateDBObjectAction action = (DSEFlatCreateDBObjectAction) ((ActionContributionItem) createMenu(folder).getItems()[0]).getAction();
		PersistentTable orders = (PersistentTable) sales.getTables().get(0);
		// Only the table is given in this context; the asserts that follow show that the schema
		// and the database are taken from ORDERS.
		action.setContext(folder, orders, null, null, orders, false);
		assertSame(orders, action.getTable());
		assertSame(sales, action.getSchema());
		assertSame(sales.getDatabase(), action.getDatabase());
		// an index needs a table, which the context holds
		assertTrue(action.validateSelection());
	}
}
