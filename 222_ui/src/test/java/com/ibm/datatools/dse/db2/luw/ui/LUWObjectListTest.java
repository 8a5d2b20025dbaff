/*
 * Checks the DB2 for LUW object list contributions against in-memory models. Every test shares one
 * registry: hand-declared connectivity extension points, the object list's and this bundle's
 * plugin.xml, and the core data tools extensions without their point declarations. The tests cover
 * several things. Database folders depend on the version, and the tables folder leaves out
 * nicknames. Row counts, table spaces and statistics times are read from an H2 database shaped
 * like SYSCAT.TABLES, and the subset action is found for the DB2 vendor. Context menu entries are
 * chosen by each item's visibleWhen, two actions respond to the selection, and two subset folders
 * apply their type filters.
 */
package com.ibm.datatools.dse.db2.luw.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogMaterializedQueryTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.dse.db2.luw.ui.internal.actions.listview.OLDataExtractAction;
import com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist.LUWShowSubsetAction;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWFineGrainedAccessControls;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWMaskSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWRemoteServersSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.provider.LUWFlatFoldersContentProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ShowSubsetActionProvider;
import com.ibm.datatools.uom.ui.internal.propertytester.DatabaseVendorPropertyTester;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import com.ibm.datatools.dse.db2.luw.ui.internal.actions.DataSampleActionProvider;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.sqltools.tabledataeditor.actions.providers.SampleContentAction;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The DB2 for LUW folders of the object list on an in-memory LUW model: the folders this bundle contributes
 * for a database (the fine-grained access controls folder from version 10.1 on), the tables folder listing the
 * tables of a schema without its nicknames, and the subset action the object list finds for the DB2 vendor.
 */
class LUWObjectListTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// Each point id is the connectivity prefix plus the short name, for example
		// org.eclipse.datatools.connectivity.sqm.core.catalog. Declaring them here gives the
		// contributions below points to attach to.
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		// This and every later contribution uses the token the registry was installed with, and
		// none is persisted.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("luw.objectlist.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// the object list's plugin.xml (its extension points and property sets) and this bundle's
		Enumeration<URL> xmls = LUWObjectListTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			// Chooses a contributor id from where the plugin.xml lies on the class path: the
			// object list's file for 010_datatools, this bundle's plug-in id for 222_ui. Files of
			// other modules get null and are skipped, except the core data tools file handled
			// next.
			String contributor = xml.toString().contains("010_datatools") ? "com.ibm.datatools.uom.ui" //$NON-NLS-1$ //$NON-NLS-2$
					: xml.toString().contains("222_ui") ? Activator.PLUGIN_ID : null; //$NON-NLS-1$
			// The core file's own extension-point elements are stripped by the regex, because the
			// same points were declared above. Its extensions, such as the SQL model's
			// containment, are kept.
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				// the data tools' own extensions (the SQL model's containment, which gives a table its group), their points declared above
				String text;
				try (InputStream in = xml.openStream()) {
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("luw.objectlist.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
			if (contributor != null) {
				try (InputStream in = xml.openStream()) {
					RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor(contributor),
							false, null, null, DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
		// Constructs the RDB core plug-in only when getDefault returns null, so an existing
		// instance stays in place.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
	}

	/**
	 * Every database built here is named SAMPLE with the vendor DB2 UDB, which the vendor checks
	 * in the menu test look at; only the version differs per test.
	 */
	private static LUWDatabase database(String version) {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion(version);
		return db;
	}

	/**
	 * Collects the runtime class of each folder, in the provider's order, so the tests can compare
	 * folder kinds with contains and size.
	 */
	private static List<Class<?>> folderTypes(Object[] folders) {
		List<Class<?>> types = new ArrayList<Class<?>>();
		for (Object f : folders)
			types.add(f.getClass());
		return types;
	}

	@Test
	void databaseFoldersFollowTheVersion() {
		LUWFlatFoldersContentProvider provider = new LUWFlatFoldersContentProvider();
		// The two versions should differ by exactly one folder. V10.5 has the fine-grained access
		// controls folder and V9.7 does not, and the size check rules out any other folder being
		// added or dropped.
		List<Class<?>> v105 = folderTypes(provider.getChildren(database("V10.5"))); //$NON-NLS-1$
		List<Class<?>> v97 = folderTypes(provider.getChildren(database("V9.7"))); //$NON-NLS-1$
		assertTrue(v105.contains(LUWTables.class));
		assertTrue(v105.contains(LUWFineGrainedAccessControls.class));
		assertFalse(v97.contains(LUWFineGrainedAccessControls.class));
		assertEquals(v105.size() - 1, v97.size());
	}

	@Test
	void tablesFolderLeavesOutNicknames() throws Exception {
		LUWDatabase db = database("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		for (String name : new String[] { "ORDERS", "CUSTOMERS" }) { //$NON-NLS-1$ //$NON-NLS-2$
			LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
			table.setName(name);
			table.setSchema(schema);
		}
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setName("REMOTE_ORDERS"); //$NON-NLS-1$
		// The nickname goes in the same schema as the two tables, so only the folder's own filter
		// can keep it out of the rows.
		nickname.setSchema(schema);

		LUWTables folder = new LUWTables(db);
		// The type check rejects the nickname up front, and the loaded rows confirm it is absent;
		// the names come back sorted.
		assertFalse(folder.canContainObjectType(nickname));
		ObjectListModel model = new ObjectListModel();
		assertEquals(List.of("CUSTOMERS", "ORDERS"), rows(model, folder)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void tablesAndMQTsShowTheirStatisticsFromTheCatalog() throws Exception {
		// An in-memory H2 database that DB_CLOSE_DELAY=-1 keeps alive while this connection is
		// open; the catalog database below runs its queries through it.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:luwobjectlist;DB_CLOSE_DELAY=-1", "db2inst1", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT"); //$NON-NLS-1$
			// Only the SYSCAT.TABLES columns read here are created: the cardinality, the
			// statistics time and the three table space names.
			s.execute("CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CARD BIGINT, STATS_TIME TIMESTAMP," //$NON-NLS-1$
					+ " TBSPACE VARCHAR(128), INDEX_TBSPACE VARCHAR(128), LONG_TBSPACE VARCHAR(128))"); //$NON-NLS-1$
			// Three rows: ORDERS has 1200 rows and a statistics time, CUSTOMERS has CARD -1 (no
			// statistics gathered), and the MQT ORDER_TOTALS has 40.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES ('SALES', 'ORDERS', 1200, TIMESTAMP '2024-05-01 10:30:00', 'USERSPACE1', NULL, NULL)," //$NON-NLS-1$
					+ " ('SALES', 'CUSTOMERS', -1, NULL, 'USERSPACE1', NULL, NULL), ('SALES', 'ORDER_TOTALS', 40, NULL, 'USERSPACE1', NULL, NULL)"); //$NON-NLS-1$
		}
		// The catalog database wraps the H2 connection. Its vendor and version make it a V10.5 LUW
		// database, like the models of the other tests.
		LUWCatalogDatabase db = new LUWCatalogDatabase(connection);
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		LUWCatalogTable orders = new LUWCatalogTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(schema);
		LUWCatalogTable customers = new LUWCatalogTable();
		customers.setName("CUSTOMERS"); //$NON-NLS-1$
		customers.setSchema(schema);

		// The property set is found from the context of a tables folder on this database. Its
		// simple id and value providers come from the plugin.xml contributions added in setUp.
		PropertySet propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new LUWTables(db)));
		assertEquals("luwTables", propset.simpleID); //$NON-NLS-1$
		// The provider is fetched by the row_count key, yet it also answers for tablespace and
		// statistics_time, as the next calls show.
		IPropertyValueProvider provider = propset.getPropertyValueProvider("row_count"); //$NON-NLS-1$
		assertEquals(1200L, provider.getPropertyValue(orders, "row_count")); //$NON-NLS-1$
		assertEquals("USERSPACE1", provider.getPropertyValue(orders, "tablespace")); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the leading date, hour and minute are compared, so how seconds and fractions are
		// formatted does not matter.
		assertTrue(((String) provider.getPropertyValue(orders, "statistics_time")).startsWith("2024-05-01 10:30")); //$NON-NLS-1$ //$NON-NLS-2$
		// no statistics gathered (CARD -1): no row count
		assertEquals("", provider.getPropertyValue(customers, "row_count")); //$NON-NLS-1$ //$NON-NLS-2$

		LUWCatalogMaterializedQueryTable totals = new LUWCatalogMaterializedQueryTable();
		totals.setName("ORDER_TOTALS"); //$NON-NLS-1$
		totals.setSchema(schema);
		// MQTs get a property set of their own, in which the same CARD value is read under the key
		// cardinality and comes back as a Long.
		propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new MaterializedQueryTables(db)));
		assertEquals("luwMQTs", propset.simpleID); //$NON-NLS-1$
		assertEquals(40L, propset.getPropertyValueProvider("cardinality").getPropertyValue(totals, "cardinality")); //$NON-NLS-1$ //$NON-NLS-2$
		connection.close();
	}

	@Test
	void objectListFindsTheLUWSubsetAction() {
		// The provider is asked by vendor string, and DB2 UDB must give the LUW subset action.
		assertTrue(new ShowSubsetActionProvider().getProvider("DB2 UDB") instanceof LUWShowSubsetAction); //$NON-NLS-1$
	}

	/**
	 * Sets the folder's context on the model, starts the load, and polls every 50 ms up to 200
	 * times while it runs. It then reads the sorter's contents as SQL objects and returns their
	 * names sorted. Null contents give an empty list, and a load still running at the limit
	 * returns what had arrived.
	 */
	private static List<String> rows(ObjectListModel model, FlatFolder folder) throws InterruptedException {
		model.setContext(ObjectListContext.contextForContainer(folder));
		model.objectListLoader.loadElements(folder);
		for (int i = 0; i < 200 && model.objectListLoader.elementsLoading(folder); i++)
			Thread.sleep(50);
		List<String> names = new ArrayList<String>();
		Object[] contents = model.objectListSorter.getContents();
		if (contents != null)
			for (Object o : contents)
				names.add(((SQLObject) o).getName());
		names.sort(null);
		return names;
	}

	/** The LUW object list menu items whose visibleWhen (an or of instanceofs) accepts the object, by id. */
	private static List<String> menuItemsFor(Object object) throws Exception {
		List<String> ids = new ArrayList<String>();
		String prefix = "com.ibm.datatools.dse.db2.luw.ui.objectlist."; //$NON-NLS-1$
		// Reads every object list menu item in the registry, but judges only those whose id starts
		// with this bundle's prefix.
		for (IConfigurationElement item : RegistryFactory.getRegistry().getConfigurationElementsFor("com.ibm.datatools.uom.ui.objectListMenuItem")) { //$NON-NLS-1$
			if (!item.getAttribute("id").startsWith(prefix)) //$NON-NLS-1$
				continue;
			// visibleWhen: the vendor test and an or of instanceofs (the expression language needs OSGi: read here)
			IConfigurationElement and = item.getChildren("visibleWhen")[0].getChildren("enablement")[0].getChildren("and")[0]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The first test under the and element must be the vendor property test; an item
			// shaped any other way fails the assertion.
			IConfigurationElement vendor = and.getChildren("test")[0]; //$NON-NLS-1$
			assertEquals("com.ibm.datatools.uom.ui.vendor", vendor.getAttribute("property")); //$NON-NLS-1$ //$NON-NLS-2$
			boolean visible = false;
			for (IConfigurationElement type : and.getChildren("or")[0].getChildren("instanceof")) //$NON-NLS-1$ //$NON-NLS-2$
				visible |= Class.forName(type.getAttribute("value")).isInstance(object); //$NON-NLS-1$
			// The vendor tester then runs with the value the item names, so a candidate whose
			// database vendor does not match is dropped.
			visible &= new DatabaseVendorPropertyTester().test(object, "vendor", null, vendor.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
			if (visible) {
				// an action made from its class by the menu (with no arguments; its icons and texts need the running plug-ins, so
				// not made or initialized here)
				Class<?> action = Class.forName(item.getAttribute("action"), false, LUWObjectListTest.class.getClassLoader()); //$NON-NLS-1$
				assertTrue(Action.class.isAssignableFrom(action));
				action.getConstructor();
				// Keeps only the part of the id after the prefix, which is the form the expected
				// lists use.
				ids.add(item.getAttribute("id").substring(prefix.length())); //$NON-NLS-1$
			}
		}
		// Sorted, so the expected lists are written alphabetically.
		ids.sort(null);
		return ids;
	}

	@Test
	void contextMenuOffersTheLUWListsOfTheSelectedObject() throws Exception {
		LUWDatabase db = database("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The schema, table and server all belong to the V10.5 LUW database; the second schema
		// below belongs to a Derby database instead.
		schema.setDatabase(db);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setSchema(schema);
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		db.getServers().add(server);
		// another vendor's schema gets none
		Schema other = SQLSchemaFactory.eINSTANCE.createSchema();
		org.eclipse.datatools.modelbase.sql.schema.Database derby = org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory.eINSTANCE.createDatabase();
		derby.setVendor("Derby"); //$NON-NLS-1$
		other.setDatabase(derby);
		// The Derby schema has the same type as the LUW schema, so it passes the same instanceof
		// tests. Its empty list therefore shows that the vendor test alone filters it out.
		assertEquals(List.of(), menuItemsFor(other));
		// The expected ids are in sorted order, like the list menuItemsFor returns.
		assertEquals(List.of("generateDDL", "showAliases", "showMQTs", "showNicknames", "showPackages", "showRelated"), menuItemsFor(schema)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		assertEquals(List.of("addToOverviewDiagram", "editData", "extractData", "generateDDL", "loadData", "returnAllRows", "runStats", "sampleContents", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"showChildTables", "showConstraints", "showMasks", "showPackages", "showPermissions", "showReferencingAliases", "showRelated", "showRequiredTables"), menuItemsFor(table)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		// the object list's Extract: the table selected in the list
		OLDataExtractAction extract = new OLDataExtractAction();
		// A selection event needs a source viewer, so one is made on a new shell of the default
		// display. Extract is enabled for the table and disabled again for a schema.
		extract.selectionChanged(new SelectionChangedEvent(new TableViewer(new Shell(Display.getDefault())), new StructuredSelection(table)));
		assertTrue(extract.isEnabled());
		extract.selectionChanged(new SelectionChangedEvent(new TableViewer(new Shell(Display.getDefault())), new StructuredSelection(schema)));
		assertFalse(extract.isEnabled());
		// the explorer's and the command's Sample Contents: the sample action of the selected table
		AbstractAction sample = new DataSampleActionProvider().getTheAction();
		// The action comes from the provider with its label already set, so the explorer and the
		// command show the same text.
		assertEquals("Sample Contents", sample.getText()); //$NON-NLS-1$
		sample.selectionChanged(new SelectionChangedEvent(new TableViewer(new Shell(Display.getDefault())), new StructuredSelection(table)));
		// The provider's action is a SampleContentAction, which keeps the very table that was
		// selected.
		assertSame(table, ((SampleContentAction) sample).getSelectedTable());
		// A server gets its own set of lists through the same instanceof and vendor checks,
		// including its user mappings.
		assertEquals(List.of("generateDDL", "showNicknames", "showRelated", "showUserMappings"), menuItemsFor(server)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void masksOfATableLeaveOutAMaskOfAnMQT() {
		LUWTable orders = LUWFactory.eINSTANCE.createLUWTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		DB2Mask mask = DB2ModelFactory.eINSTANCE.createDB2Mask();
		mask.setSubjectMQT(LUWFactory.eINSTANCE.createLUWMaterializedQueryTable());
		// The anonymous subclass sets associatedObjects in an instance initializer, which runs
		// after the LUWMaskSubset constructor. This makes ORDERS the object whose masks are
		// listed.
		LUWMaskSubset masks = new LUWMaskSubset("Masks") { { associatedObjects = List.of(orders); } }; //$NON-NLS-1$
		// The mask's subject is an MQT rather than ORDERS, so the subset refuses it.
		assertFalse(masks.canContainObjectType(mask));
	}

	@Test
	void serversOfAUserMappingAreTheServersThatHoldIt() {
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		mapping.setName("DB2INST1"); //$NON-NLS-1$
		server.getUserMappings().add(mapping);
		// The same initializer pattern, with the user mapping as the associated object.
		LUWRemoteServersSubset servers = new LUWRemoteServersSubset("Servers") { { associatedObjects = List.of(mapping); } }; //$NON-NLS-1$
		// Only the server that holds the mapping among its user mappings is accepted; a new server
		// without it is refused.
		assertTrue(servers.canContainObjectType(server));
		assertFalse(servers.canContainObjectType(LUWFactory.eINSTANCE.createLUWServer()));
	}
}
