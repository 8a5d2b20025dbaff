/*
 * Exercises the z/OS object list on in-memory models. It checks which folders two flat-folder
 * content providers put under a database, which rows the object list loads for tables, aliases and
 * jars, and how mask subsets split by subject. It also checks which property sets and values the
 * registry gives a folder, and which context menu items an object gets. setUp fills one shared
 * extension registry from declared points and every plugin.xml on the classpath, and every test
 * depends on it. rows drives an ObjectListModel's loader and polls until loading ends, while
 * menuItemsFor evaluates each menu item's visibleWhen rule by hand.
 */
package com.ibm.datatools.dse.db2.zseries.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogMaterializedQueryTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.StorageGroups;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.Tablespaces;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.provider.ZSeriesStorageFlatFoldersContentProvider;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Synonyms;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesFineGrainedAccessControls;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.provider.ZSeriesFlatFoldersContentProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.datatools.uom.ui.internal.propertytester.DatabaseVendorPropertyTester;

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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.eclipse.jface.viewers.StructuredSelection;
import com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist.ShowAliasSubsetActionProvider;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist.ShowSchemaJarsSubsetActionProvider;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesMaskSubset;

/**
 * The DB2 for z/OS folders of the object list on an in-memory z/OS model: the folders of a database this bundle and
 * the z/OS storage bundle (223_storage) contribute, and the tables folder listing the tables of a schema without its
 * synonyms.
 */
class ZSeriesObjectListTest {

	/**
	 * Runs once before all tests and fills the single registry they share. install comes first
	 * because each addContribution below passes DefinitionRegistryStandIn.TOKEN.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// Builds one plugin document declaring eight sqm.core points, so the plugin.xml files
		// added below have points to extend. For example, catalog becomes the id
		// org.eclipse.datatools.connectivity.sqm.core.catalog with the name catalog.
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("zseries.objectlist.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// the object list's plugin.xml (its extension points and property sets), this bundle's and the z/OS storage bundle's, and
		// the core's (the catalog load strategies' point, which a table's row count asks)
		Enumeration<URL> xmls = ZSeriesObjectListTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		// Visits every plugin.xml the class loader can see. Each URL is checked against five path
		// markers in order, the first match choosing the contributor name, and a URL matching none
		// gets null.
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			// For example, a URL containing 224_zseries is contributed as Activator.PLUGIN_ID, and
			// one containing 614_core as com.ibm.datatools.core.
			String contributor = xml.toString().contains("010_datatools") ? "com.ibm.datatools.uom.ui" //$NON-NLS-1$ //$NON-NLS-2$
					: xml.toString().contains("224_zseries") ? Activator.PLUGIN_ID //$NON-NLS-1$
					: xml.toString().contains("223_storage") ? "com.ibm.datatools.dse.db2.zseries.storage" //$NON-NLS-1$ //$NON-NLS-2$
					: xml.toString().contains("950_containment") ? "com.ibm.datatools.db2.containment" //$NON-NLS-1$ //$NON-NLS-2$
					: xml.toString().contains("614_core") ? "com.ibm.datatools.core" : null; //$NON-NLS-1$ //$NON-NLS-2$
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				// the data tools' own extensions (the SQL model's containment, which gives a table its group), their points declared above
				String text;
				try (InputStream in = xml.openStream()) {
					// Every self-closing extension-point element is removed, since the document
					// above already declares those points and each should be declared once. Only
					// the extensions stay, added under a contributor of their own.
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("zseries.objectlist.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
			// The file is opened anew and added unchanged, its own extension points included.
			if (contributor != null) {
				try (InputStream in = xml.openStream()) {
					RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor(contributor),
							false, null, null, DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
		// Each plug-in object is constructed only when getDefault returns null, so one already
		// running is left in place.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();
	}

	/**
	 * A z/OS database with no schemas. The folders and property sets chosen below go by its vendor
	 * and version. V9 here is why the fine-grained access controls folder, which the test ties to
	 * version 10, is absent.
	 */
	private static ZSeriesDatabase database() {
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		db.setName("DSNDB"); //$NON-NLS-1$
		db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		db.setVersion("V9 (New-Function Mode)"); //$NON-NLS-1$
		return db;
	}

	/**
	 * Gathers the folder classes both content providers give the same database. Only membership is
	 * asserted, so order and any further folders are not checked.
	 */
	@Test
	void databaseFoldersOfBothBundles() {
		ZSeriesDatabase db = database();
		List<Class<?>> types = new ArrayList<Class<?>>();
		for (Object f : new ZSeriesFlatFoldersContentProvider().getChildren(db))
			types.add(f.getClass());
		for (Object f : new ZSeriesStorageFlatFoldersContentProvider().getChildren(db))
			types.add(f.getClass());
		assertTrue(types.contains(ZSeriesTables.class));
		assertTrue(types.contains(Synonyms.class));
		assertTrue(types.contains(StorageGroups.class));
		assertTrue(types.contains(Tablespaces.class));
		// fine-grained access controls come with version 10
		assertFalse(types.contains(ZSeriesFineGrainedAccessControls.class));
	}

	@Test
	void tablesFolderLeavesOutSynonyms() throws Exception {
		// ORDERS, CUSTOMERS and the synonym ORD all get the schema through setSchema, yet the
		// loaded rows hold just the two tables. rows sorts the names, so CUSTOMERS comes first
		// whatever the creation order.
		ZSeriesDatabase db = database();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		for (String name : new String[] { "ORDERS", "CUSTOMERS" }) { //$NON-NLS-1$ //$NON-NLS-2$
			ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
			table.setName(name);
			table.setSchema(schema);
		}
		ZSeriesSynonym synonym = ZSeriesFactory.eINSTANCE.createZSeriesSynonym();
		synonym.setName("ORD"); //$NON-NLS-1$
		synonym.setSchema(schema);

		ZSeriesTables folder = new ZSeriesTables(db);
		assertEquals(List.of("CUSTOMERS", "ORDERS"), rows(new ObjectListModel(), folder)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aliasListOfASchemaHoldsItsAliases() throws Exception {
		ZSeriesDatabase db = database();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		ZSeriesTable orders = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(schema);
		for (String name : new String[] { "ORD", "ORDS" }) { //$NON-NLS-1$ //$NON-NLS-2$
			DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
			alias.setName(name);
			alias.setSchema(schema);
			alias.setAliasedTable(orders);
		}
		// The action is made for a schema selection and then given the same selection through
		// setSelection before getFolder is read. The folder's rows are the two aliases ORD and
		// ORDS, not the table ORDERS they both point to.
		AbstractShowSubsetAction showAliases = (AbstractShowSubsetAction) new ShowAliasSubsetActionProvider().getAction(new StructuredSelection(schema));
		showAliases.setSelection(new StructuredSelection(schema));
		assertEquals(List.of("ORD", "ORDS"), rows(new ObjectListModel(), showAliases.getFolder())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void jarListOfASchemaHoldsItsJars() throws Exception {
		ZSeriesDatabase db = database();
		// A DB2Schema rather than the plain Schema of the other tests, and the jars are attached
		// to it. Sorting puts BILLJAR before ORDERJAR.
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		for (String name : new String[] { "ORDERJAR", "BILLJAR" }) { //$NON-NLS-1$ //$NON-NLS-2$
			DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
			jar.setName(name);
			jar.setSchema(schema);
		}
		AbstractShowSubsetAction showJars = (AbstractShowSubsetAction) new ShowSchemaJarsSubsetActionProvider().getAction(new StructuredSelection(schema));
		showJars.setSelection(new StructuredSelection(schema));
		assertEquals(List.of("BILLJAR", "ORDERJAR"), rows(new ObjectListModel(), showJars.getFolder())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void masksOfAnMQTLeaveOutAMaskOfATable() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		ZSeriesTable orders = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(schema);
		ZSeriesMaterializedQueryTable totals = ZSeriesFactory.eINSTANCE.createZSeriesMaterializedQueryTable();
		totals.setName("ORDER_TOTALS"); //$NON-NLS-1$
		totals.setSchema(schema);
		DB2Mask onTable = DB2ModelFactory.eINSTANCE.createDB2Mask();
		onTable.setSubjectTable(orders);
		DB2Mask onMQT = DB2ModelFactory.eINSTANCE.createDB2Mask();
		onMQT.setSubjectMQT(totals);
		// Each subset is an anonymous subclass whose instance initializer sets associatedObjects
		// to one object. The MQT subset refuses the mask whose subject table is ORDERS, and the
		// table subset below refuses the mask whose subject MQT is ORDER_TOTALS.
		ZSeriesMaskSubset mqtMasks = new ZSeriesMaskSubset("Masks") { { associatedObjects = List.of(totals); } }; //$NON-NLS-1$
		assertFalse(mqtMasks.canContainObjectType(onTable));
		ZSeriesMaskSubset tableMasks = new ZSeriesMaskSubset("Masks") { { associatedObjects = List.of(orders); } }; //$NON-NLS-1$
		assertFalse(tableMasks.canContainObjectType(onMQT));
	}

	@Test
	void tablesAndMQTsShowTheirStatisticsFromTheCatalog() throws Exception {
		// An H2 in-memory database. DB_CLOSE_DELAY=-1 keeps its contents for as long as the JVM
		// runs, instead of dropping them when the last connection closes.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:zseriesobjectlist;DB_CLOSE_DELAY=-1", "sa", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			// SYSIBM.SYSTABLES gets three rows for the catalog objects to take their statistics
			// from: ORDERS with CARDF 1200 and a statistics time, CUSTOMERS with CARDF -1 and no
			// time, and ORDER_TOTALS with CARDF 40.
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128), NAME VARCHAR(128), DBNAME CHAR(8), TSNAME CHAR(8)," //$NON-NLS-1$
					+ " STATSTIME VARCHAR(26), CARDF DOUBLE, ARCHIVING_SCHEMA VARCHAR(128), ARCHIVING_TABLE VARCHAR(128))"); //$NON-NLS-1$
			s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('SALES', 'ORDERS', 'DB1', 'TS1', '2024-05-01-10.30.00', 1200, NULL, NULL)," //$NON-NLS-1$
					+ " ('SALES', 'CUSTOMERS', 'DB1', 'TS1', NULL, -1, NULL, NULL), ('SALES', 'ORDER_TOTALS', 'DB1', 'TS2', NULL, 40, NULL, NULL)"); //$NON-NLS-1$
		}
		// The catalog database holds the live connection. Its vendor and version match the model
		// database of the other tests, so the z/OS property sets apply.
		ZSeriesCatalogDatabase db = new ZSeriesCatalogDatabase(connection);
		db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		db.setVersion("V9 (New-Function Mode)"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setDatabase(db);
		ZSeriesCatalogTable orders = new ZSeriesCatalogTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(schema);
		ZSeriesCatalogTable customers = new ZSeriesCatalogTable();
		customers.setName("CUSTOMERS"); //$NON-NLS-1$
		customers.setSchema(schema);

		PropertySet propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new ZSeriesTables(db)));
		assertEquals("zseriesTables", propset.simpleID); //$NON-NLS-1$
		// One provider is fetched for row_count and then asked for statistics_time as well, so it
		// serves several columns. CARDF 1200 comes back as the Long 1200L, while CARDF -1 below
		// comes back as an empty string.
		IPropertyValueProvider provider = propset.getPropertyValueProvider("row_count"); //$NON-NLS-1$
		assertEquals(1200L, provider.getPropertyValue(orders, "row_count")); //$NON-NLS-1$
		assertEquals("2024-05-01-10.30.00", provider.getPropertyValue(orders, "statistics_time")); //$NON-NLS-1$ //$NON-NLS-2$
		// no statistics gathered (CARDF -1): no row count
		assertEquals("", provider.getPropertyValue(customers, "row_count")); //$NON-NLS-1$ //$NON-NLS-2$

		// an MQT's cardinality is the catalog's bare count
		ZSeriesCatalogMaterializedQueryTable totals = new ZSeriesCatalogMaterializedQueryTable();
		totals.setName("ORDER_TOTALS"); //$NON-NLS-1$
		totals.setSchema(schema);
		propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new MaterializedQueryTables(db)));
		assertEquals("zseriesMQTs", propset.simpleID); //$NON-NLS-1$
		// Unlike row_count, the MQT's cardinality is a String, so CARDF 40 is expected as the text
		// 40 rather than a number.
		assertEquals("40", propset.getPropertyValueProvider("cardinality").getPropertyValue(totals, "cardinality")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// the common schemas folder of a z/OS database takes the z/OS set (its database range), an LUW one the common set
		assertEquals("zseriesSchemas", PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new Schemas(db))).simpleID); //$NON-NLS-1$
		// A plain SQL database needs no schema or catalog for this check; only its vendor and
		// version decide the set.
		org.eclipse.datatools.modelbase.sql.schema.Database luwdb = SQLSchemaFactory.eINSTANCE.createDatabase();
		luwdb.setVendor("DB2 UDB"); //$NON-NLS-1$
		luwdb.setVersion("V10.5"); //$NON-NLS-1$
		assertEquals("sqlobjects", PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new Schemas(luwdb))).simpleID); //$NON-NLS-1$
		connection.close();
	}

	@Test
	void tableSpacesFolderShowsTheDatabaseAndStorageGroupOfEachTableSpace() throws Exception {
		ZSeriesDatabase db = database();
		ZSeriesStorageGroup group = ZSeriesFactory.eINSTANCE.createZSeriesStorageGroup();
		group.setName("SG1"); //$NON-NLS-1$
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		instance.setName("DB1"); //$NON-NLS-1$
		instance.setStorageGroup(group);
		ZSeriesTableSpace ts = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		ts.setName("TS1"); //$NON-NLS-1$
		ts.setBufferPoolName("BP0"); //$NON-NLS-1$
		ts.setDatabaseInstance(instance);

		// The table space reaches its storage group through its database instance, DB1 to SG1. The
		// one provider fetched for storage_group also answers the instance and bufferpool columns.
		PropertySet propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(new Tablespaces(db)));
		assertEquals("zseriesTablespaces", propset.simpleID); //$NON-NLS-1$
		IPropertyValueProvider provider = propset.getPropertyValueProvider("storage_group"); //$NON-NLS-1$
		assertEquals("DB1", provider.getPropertyValue(ts, "instance")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("SG1", provider.getPropertyValue(ts, "storage_group")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("BP0", provider.getPropertyValue(ts, "bufferpool")); //$NON-NLS-1$ //$NON-NLS-2$
		// an instance without a storage group: an empty cell
		instance.setStorageGroup(null);
		// The same provider sees the cleared group at once, so the value is read from the model on
		// each call rather than kept from the earlier one.
		assertEquals("", provider.getPropertyValue(ts, "storage_group")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Sets the model's context from the folder before loading it. loadElements may return while
	 * elements are still loading, hence the polling below. Each row is cast to SQLObject for its
	 * name, so a row of another type throws ClassCastException.
	 */
	private static List<String> rows(ObjectListModel model, FlatFolder folder) throws InterruptedException {
		model.setContext(ObjectListContext.contextForContainer(folder));
		model.objectListLoader.loadElements(folder);
		// Polls every 50 ms for at most 200 rounds, about 10 seconds. If loading is still running
		// after that, it goes on without failing, and the caller's assertion sees whatever has
		// arrived.
		for (int i = 0; i < 200 && model.objectListLoader.elementsLoading(folder); i++)
			Thread.sleep(50);
		List<String> names = new ArrayList<String>();
		Object[] contents = model.objectListSorter.getContents();
		// A null contents yields an empty list.
		if (contents != null)
			for (Object o : contents)
				names.add(((SQLObject) o).getName());
		// Sorted so callers compare against alphabetical lists.
		names.sort(null);
		return names;
	}

	/** The z/OS object list menu items whose visibleWhen (vendor test and an or of instanceofs) accepts the object. */
	private static List<String> menuItemsFor(Object object) throws Exception {
		List<String> ids = new ArrayList<String>();
		String prefix = "com.ibm.datatools.dse.db2.zseries.ui.objectlist."; //$NON-NLS-1$
		// Walks every objectListMenuItem contribution in the registry and keeps those whose id has
		// the z/OS objectlist prefix.
		for (IConfigurationElement item : RegistryFactory.getRegistry().getConfigurationElementsFor("com.ibm.datatools.uom.ui.objectListMenuItem")) { //$NON-NLS-1$
			if (!item.getAttribute("id").startsWith(prefix)) //$NON-NLS-1$
				continue;
			// Expects visibleWhen, enablement and an and element holding a test and an or. An item
			// shaped otherwise throws ArrayIndexOutOfBoundsException, and only the first test and
			// the first or are read.
			IConfigurationElement and = item.getChildren("visibleWhen")[0].getChildren("enablement")[0].getChildren("and")[0]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			IConfigurationElement vendor = and.getChildren("test")[0]; //$NON-NLS-1$
			boolean visible = false;
			// The or holds if the object is an instance of any listed class, each loaded by name
			// through Class.forName.
			for (IConfigurationElement type : and.getChildren("or")[0].getChildren("instanceof")) //$NON-NLS-1$ //$NON-NLS-2$
				visible |= Class.forName(type.getAttribute("value")).isInstance(object); //$NON-NLS-1$
			// The tester gets the property attribute with the com.ibm.datatools.uom.ui. namespace
			// cut off, plus the expected value. Its result is ANDed in, so a vendor mismatch hides
			// an item even when a type matches.
			visible &= new DatabaseVendorPropertyTester().test(object, vendor.getAttribute("property").substring("com.ibm.datatools.uom.ui.".length()), null, vendor.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (visible) {
				// the menu makes the provider from its class, with no arguments, and asks it for its action
				Class<?> provider = Class.forName(item.getAttribute("objectListActionProvider")); //$NON-NLS-1$
				assertTrue(ObjectListActionProvider.class.isAssignableFrom(provider));
				// getConstructor throws NoSuchMethodException when the provider has no public
				// no-argument constructor, and that fails the test.
				provider.getConstructor();
				// The id is kept without its prefix, e.g. showAliases, so the sorted list matches
				// the short names the test expects.
				ids.add(item.getAttribute("id").substring(prefix.length())); //$NON-NLS-1$
			}
		}
		ids.sort(null);
		return ids;
	}

	@Test
	void contextMenuOffersTheZSeriesListsOfTheSelectedObject() throws Exception {
		ZSeriesDatabase db = database();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(db);
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setSchema(schema);
		// The table and schema need no names, since visibility looks only at their types and their
		// database's vendor.
		assertEquals(List.of("showAliases", "showJars", "showMQTs", "showPackages"), menuItemsFor(schema)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(List.of("showConstraints", "showMasks", "showPermissions", "showReferencingAliases"), menuItemsFor(table)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// an LUW schema gets none of them
		Schema luw = SQLSchemaFactory.eINSTANCE.createSchema();
		org.eclipse.datatools.modelbase.sql.schema.Database luwdb = SQLSchemaFactory.eINSTANCE.createDatabase();
		luwdb.setVendor("DB2 UDB"); //$NON-NLS-1$
		luw.setDatabase(luwdb);
		// The LUW schema is the same Schema class as the z/OS one, so every instanceof check that
		// passed before still passes here. The vendor test alone leaves the list empty.
		assertEquals(List.of(), menuItemsFor(luw));
	}
}
