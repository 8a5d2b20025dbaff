package com.ibm.datatools.uom.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.server.xml.schema.drop.DropXMLSchemaAction;
import com.ibm.datatools.uom.ui.internal.actions.DropXMLSchemaActionProvider;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.datatools.dse.ui.internal.actions.FlatCreateDBObjectAction;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.AllDatabasesFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.LoadManagerStatus;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.PropertyLoadQueue;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterCondition;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;
import com.ibm.datatools.uom.ui.actions.NewXMLSchemaRegistrationAction;
import com.ibm.datatools.uom.ui.actions.NewXMLSchemaRegistrationActionProvider;
import com.ibm.datatools.uom.ui.actions.DB2SPObjectFactory;
import com.ibm.datatools.uom.ui.actions.DB2UDFObjectFactory;
import com.ibm.datatools.uom.ui.actions.DBObjectFactory;
import com.ibm.datatools.uom.ui.actions.dse.OverrideAlterDSEDBActionProvider;
import com.ibm.datatools.uom.ui.actions.dse.OverridePrivilegesAction;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowTableColumnsAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowTableSubsetAction;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.internal.navigator.extensions.CommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.junit.jupiter.api.BeforeAll;
import org.osgi.framework.Bundle;
import org.junit.jupiter.api.Test;

/**
 * The object list on a schema of an in-memory Derby database: the tables of the schema listed through the
 * show-tables action's folder and the list's model (loader, change plan merger, filterer, sorter), the quick
 * filter, and the show-columns action run on a selected table.
 */
class ObjectListTest {

	private static Schema sales;

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// the data tools' extension points this code reaches, and this bundle's plugin.xml (its property sets)
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("objectlist.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		Enumeration<URL> xmls = ObjectListTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				// the data tools' own extensions (the SQL model's containment), its points declared above
				String text;
				try (InputStream in = xml.openStream()) {
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("objectlist.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
			if (xml.toString().contains("010_datatools")) { //$NON-NLS-1$
				try (InputStream in = xml.openStream()) {
					RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.uom.ui"), //$NON-NLS-1$
							false, null, null, DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();

		System.setProperty("derby.stream.error.file", "target/derby.log"); //$NON-NLS-1$ //$NON-NLS-2$
		Connection c = DriverManager.getConnection("jdbc:derby:memory:objectlist;create=true"); //$NON-NLS-1$
		try (Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SALES"); //$NON-NLS-1$
			s.execute("CREATE TABLE SALES.ORDERS (ID INT PRIMARY KEY, CUSTOMER INT, PLACED DATE)"); //$NON-NLS-1$
			s.execute("CREATE TABLE SALES.ORDER_ITEMS (ORDER_ID INT, ITEM VARCHAR(20))"); //$NON-NLS-1$
			s.execute("CREATE TABLE SALES.CUSTOMERS (ID INT, NAME VARCHAR(40))"); //$NON-NLS-1$
		}
		sales = model(c, "SALES"); //$NON-NLS-1$
	}

	/** The schema's tables and their columns as the catalog gives them (the connection's metadata). */
	private static Schema model(Connection c, String schemaName) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("OBJECTLIST"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(schemaName);
		schema.setDatabase(db);
		DatabaseMetaData md = c.getMetaData();
		try (ResultSet tables = md.getTables(null, schemaName, "%", new String[] { "TABLE" })) { //$NON-NLS-1$ //$NON-NLS-2$
			while (tables.next()) {
				PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
				table.setName(tables.getString("TABLE_NAME")); //$NON-NLS-1$
				table.setSchema(schema);
				try (ResultSet columns = md.getColumns(null, schemaName, table.getName(), "%")) { //$NON-NLS-1$
					while (columns.next()) {
						Column column = SQLTablesFactory.eINSTANCE.createColumn();
						column.setName(columns.getString("COLUMN_NAME")); //$NON-NLS-1$
						column.setTable(table);
					}
				}
			}
		}
		return schema;
	}

	/** The folder's rows after the model has loaded, filtered and sorted them. */
	private static List<String> rows(ObjectListModel model, FlatFolder folder) throws InterruptedException {
		model.setContext(ObjectListContext.contextForContainer(folder));
		model.objectListLoader.loadElements(folder);
		for (int i = 0; i < 200 && model.objectListLoader.elementsLoading(folder); i++)
			Thread.sleep(50);
		return names(model.objectListSorter.getContents());
	}

	private static List<String> names(Object[] contents) {
		List<String> names = new ArrayList<String>();
		if (contents != null)
			for (Object o : contents)
				names.add(((SQLObject) o).getName());
		names.sort(null);
		return names;
	}

	@Test
	void listsFiltersAndShowsColumnsOfTheSelection() throws Exception {
		ShowTableSubsetAction showTables = new ShowTableSubsetAction();
		showTables.setSelection(new StructuredSelection(sales));
		ObjectListModel model = new ObjectListModel();
		List<String> tables = rows(model, showTables.getFolder());
		assertEquals(List.of("CUSTOMERS", "ORDERS", "ORDER_ITEMS"), tables); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		model.objectListFilterer.setSimpleFilter("ORDER*", OLFilterPredicate.SIMPLE_MATCHES); //$NON-NLS-1$
		assertEquals(List.of("ORDERS", "ORDER_ITEMS"), names(model.objectListSorter.getContents())); //$NON-NLS-1$ //$NON-NLS-2$
		// the quick filter ignores case, also for the characters it escapes
		model.objectListFilterer.setSimpleFilter("order_?tem*", OLFilterPredicate.SIMPLE_MATCHES); //$NON-NLS-1$
		assertEquals(List.of("ORDER_ITEMS"), names(model.objectListSorter.getContents())); //$NON-NLS-1$

		Object orders = sales.getTables().stream().filter(t -> "ORDERS".equals(((SQLObject) t).getName())).findFirst().get(); //$NON-NLS-1$
		ShowTableColumnsAction showColumns = new ShowTableColumnsAction();
		showColumns.setSelection(new StructuredSelection(orders));
		List<String> columns = rows(new ObjectListModel(), showColumns.getFolder());
		assertEquals(List.of("CUSTOMER", "ID", "PLACED"), columns); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertTrue(showColumns.getFolder().canContainObjectType(((org.eclipse.datatools.modelbase.sql.tables.Table) orders).getColumns().get(0)));
	}

	/** A database whose schemas are in its catalog (as the data tools load a Derby database) gives them to the Schemas folder's loader. */
	@Test
	void schemasOfADatabaseCatalog() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setDatabase(db);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setCatalog(catalog);
		assertEquals(List.of(schema), List.of(LoadUtility.loadDbSchemas.load(db, null, null)));
	}

	/** A table's Parent Tables pass over a foreign key whose referenced table is not resolved, and list the others'. */
	@Test
	void parentTablesOfATableWithAnUnresolvedForeignKey() {
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		PersistentTable customers = SQLTablesFactory.eINSTANCE.createPersistentTable();
		SQLConstraintsFactory.eINSTANCE.createForeignKey().setBaseTable(orders);
		ForeignKey toCustomers = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		toCustomers.setBaseTable(orders);
		toCustomers.setReferencedTable(customers);
		assertEquals(List.of(customers), List.of(SubsetFolderLoadUtility.loadParentTables.load(orders, null, null)));
	}

	/** A loader that fails on a schema of the folder's database: the load ends, and its listener hears of the failure. */
	@Test
	void loadEndsWhenALoaderFails() {
		ChildrenLoader failing = new ChildrenLoader("Failing tables") { //$NON-NLS-1$
			public boolean includeChild(Object child) {
				return true;
			}

			protected List<Object> basicLoad(Object parent, Object data) {
				throw new IllegalStateException("catalog query failed"); //$NON-NLS-1$
			}
		};
		List<LoadManagerStatus> updates = new ArrayList<LoadManagerStatus>();
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> LoadManager.load(new Tables(sales.getDatabase()),
				status -> updates.add(status), LoadUtility.loadDbSchemas, failing));
		LoadManagerStatus last = updates.get(updates.size() - 1);
		assertTrue(last.complete);
		assertTrue(last.error);
	}

	/** The column arrangement restored at start (as the plug-in saved it) still tells the list of a change made in the contents dialog. */
	@Test
	void restoredArrangementTellsItsListenersOfChanges() throws Exception {
		ObjectListContext context = ObjectListContext.contextForContainer(new Tables(sales.getDatabase()));
		PropertyArranger.getArrangementForContext(context);
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(saved)) {
			PropertyArranger.saveState(out);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray()))) {
			PropertyArranger.restoreState(in);
		}
		PropertyArrangement restored = PropertyArranger.getArrangementForContext(context);
		List<PropertyArrangement> heard = new ArrayList<PropertyArrangement>();
		restored.addPropertyArrangementListener(arrangement -> heard.add(arrangement));
		// as the contents dialog's OK does
		restored.changePropertyArrangement(restored.getVisibleProperties());
		assertEquals(List.of(restored), heard);
	}

	/** A filter condition on a FLOAT column given a value that is no number: an invalid number, as for an INTEGER column. */
	@Test
	void filterValueThatIsNoNumberOfAFloatColumnIsInvalid() {
		OLFilterExpression filter = new OLFilterExpression(ObjectListContext.contextForContainer(new Tables(sales.getDatabase())));
		assertTrue(filter.getPropertySet().addProperty(new PropertyInfo("pctFree", "test.pctFree", "Percent Free", PropertyType.FLOAT, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				false, false, false, true, 80, false, null)));
		try {
			OLFilterCondition condition = new OLFilterCondition(filter, "pctFree", OLFilterPredicate.EQUALS); //$NON-NLS-1$
			condition.setTestValues("ten"); //$NON-NLS-1$
			assertFalse(condition.isValid());
			condition.setTestValues("10.5"); //$NON-NLS-1$
			assertTrue(condition.isValid());
		} finally {
			filter.getPropertySet().removeProperty("pctFree"); //$NON-NLS-1$
		}
	}

	/** Create on a database's Stored Procedures and User-Defined Functions folders: the factories opening the routine create wizards. */
	@Test
	void routineFoldersCreateThroughTheRoutineWizards() {
		assertTrue(DBObjectFactory.getDataFactory(new StoredProcedures(sales.getDatabase())) instanceof DB2SPObjectFactory);
		assertTrue(DBObjectFactory.getDataFactory(new UserDefinedFunctions(sales.getDatabase())) instanceof DB2UDFObjectFactory);
	}

	/** "+" on a folder of a vendor with no factory of its own (Derby's Tables) finds none, and does nothing. */
	@Test
	void tablesFolderOfAVendorWithNoFactoryHasNone() {
		assertNull(DBObjectFactory.getDataFactory(new Tables(sales.getDatabase())));
	}

	/** "+" on a Tables folder while a table of the list is selected makes the table in the folder's schema (the row is no folder). */
	@Test
	void addOnAFolderWhileARowIsSelectedKeepsTheFolder() {
		FlatCreateDBObjectAction action = new FlatCreateDBObjectAction();
		action.setContext(new Tables(sales.getDatabase()), sales.getDatabase(), sales.getDatabase(), sales, null, false);
		assertTrue(action.validateSelection(new StructuredSelection(SQLTablesFactory.eINSTANCE.createPersistentTable())));
	}

	/** The object list menu items this bundle contributes whose visibleWhen accepts the object, by id. */
	private static List<String> menuItemsFor(Object object) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (IConfigurationElement item : RegistryFactory.getRegistry().getConfigurationElementsFor("com.ibm.datatools.uom.ui.objectListMenuItem")) { //$NON-NLS-1$
			if (!item.getAttribute("id").startsWith("com.ibm.datatools.uom.ui.objectlist.show")) //$NON-NLS-1$ //$NON-NLS-2$
				continue; // the lists only (Alter's action needs the workbench)
			// its visibleWhen is an <or> of <instanceof>s (the expression language's instanceof needs OSGi: read here)
			boolean visible = false;
			for (IConfigurationElement type : item.getChildren("visibleWhen")[0].getChildren("enablement")[0].getChildren("or")[0].getChildren("instanceof")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				visible |= Class.forName(type.getAttribute("value")).isInstance(object); //$NON-NLS-1$
			if (visible) {
				// the menu creates the action from its class: each has one with no arguments
				assertTrue(item.createExecutableExtension("action") instanceof Action); //$NON-NLS-1$
				ids.add(item.getAttribute("id").substring("com.ibm.datatools.uom.ui.objectlist.".length())); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		ids.sort(null);
		return ids;
	}

	@Test
	void contextMenuOffersTheListsOfTheSelectedObject() throws Exception {
		assertEquals(List.of("showIndexes", "showProcedures", "showSequences", "showTables", "showTriggers", "showUDTs"), menuItemsFor(sales)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		assertEquals(List.of("showColumns", "showIndexes", "showRefTables", "showTriggers"), menuItemsFor(sales.getTables().get(0))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Alter Privileges on a database in the Data Source Explorer: the object list's privileges action, enabled, in its slot. */
	@Test
	void privilegesActionOfADatabaseInItsSlot() throws Exception {
		if (com.ibm.datatools.core.DataToolsPlugin.getDefault() == null)
			new com.ibm.datatools.core.DataToolsPlugin();
		// the core UI and schema manager plug-ins whose texts and images the actions read, on bundles answering entries from their jars
		if (DMPlugin.getDefault() == null)
			onJarBundle(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		if (ServerExtensionsPlugin.getDefault() == null)
			onJarBundle(new ServerExtensionsPlugin(), "com.ibm.datatools.schema.manager.server.extensions"); //$NON-NLS-1$
		StructuredSelection selection = new StructuredSelection(sales.getDatabase());
		OverrideAlterDSEDBActionProvider provider = new OverrideAlterDSEDBActionProvider() {
			{
				selectionProvider = new ISelectionProvider() {
					public void addSelectionChangedListener(ISelectionChangedListener l) { }
					public ISelection getSelection() { return selection; }
					public void removeSelectionChangedListener(ISelectionChangedListener l) { }
					public void setSelection(ISelection s) { }
				};
				initActionContributionItem();
			}
		};
		provider.setContext(new ActionContext(selection));
		MenuManager menu = new MenuManager();
		menu.add(new GroupMarker("slot4")); //$NON-NLS-1$
		provider.fillContextMenu(menu);

		IContributionItem[] items = menu.getItems();
		assertEquals(2, items.length);
		ActionContributionItem item = (ActionContributionItem) items[1];
		assertTrue(item.getAction() instanceof OverridePrivilegesAction);
		assertTrue(item.getAction().isEnabled());
	}

	/** Drop XML Schema Document on one XML schema of the list: the object list's drop action, enabled, on it; none for two. */
	@Test
	void dropOfOneSelectedXmlSchema() {
		if (com.ibm.datatools.core.DataToolsPlugin.getDefault() == null)
			new com.ibm.datatools.core.DataToolsPlugin();
		DB2XMLSchema xsr = DB2ModelFactory.eINSTANCE.createDB2XMLSchema();
		xsr.setName("PO_XSD"); //$NON-NLS-1$
		DropXMLSchemaActionProvider provider = new DropXMLSchemaActionProvider();
		Action drop = provider.getAction(new StructuredSelection(xsr));
		assertTrue(drop instanceof DropXMLSchemaAction);
		assertTrue(drop.isEnabled());
		assertNull(provider.getAction(new StructuredSelection(List.of(xsr, DB2ModelFactory.eINSTANCE.createDB2XMLSchema()))));
	}

	/** The Register XML Schema action the explorer's menu gets for the selection, or null. */
	private static IAction registerActionFor(Object... selected) {
		NewXMLSchemaRegistrationActionProvider provider = new NewXMLSchemaRegistrationActionProvider() {
			{
				// the action init makes, without the explorer's site
				registerAction = new NewXMLSchemaRegistrationAction();
			}
		};
		provider.setContext(new ActionContext(new StructuredSelection(List.of(selected))));
		MenuManager menu = new MenuManager();
		menu.add(new GroupMarker("additions")); //$NON-NLS-1$
		provider.fillContextMenu(menu);
		IContributionItem[] items = menu.getItems();
		return items.length > 1 ? ((ActionContributionItem) items[1]).getAction() : null;
	}

	@Test
	void registerXmlSchemaOnTheRepositoriesFolderForOneFolderOnly() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		XMLSchemas repositories = new XMLSchemas(db);
		IAction register = registerActionFor(repositories);
		assertTrue(register instanceof NewXMLSchemaRegistrationAction);
		assertTrue(register.isEnabled());
		assertFalse(registerActionFor(repositories, new XMLSchemas(db)).isEnabled());
		assertNull(registerActionFor(new StoredProcedures(db)));
	}

	/** The explorer's Register XML Schema provider made while a text editor is the active part (a text selected): the folder's action, enabled. */
	@Test
	void registerXmlSchemaProviderMadeWhileATextIsSelected() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		ISelectionService selections = answering(ISelectionService.class, "getSelection", new TextSelection(0, 6)); //$NON-NLS-1$
		IWorkbenchWindow window = answering(IWorkbenchWindow.class, "getSelectionService", selections); //$NON-NLS-1$
		ICommonViewerWorkbenchSite viewSite = answering(ICommonViewerWorkbenchSite.class, "getWorkbenchWindow", window); //$NON-NLS-1$
		// the navigator's action site on that view site, made without its content service and viewer
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafe.setAccessible(true);
		Object u = unsafe.get(null);
		CommonActionExtensionSite site = (CommonActionExtensionSite) u.getClass().getMethod("allocateInstance", Class.class) //$NON-NLS-1$
				.invoke(u, CommonActionExtensionSite.class);
		Field siteField = CommonActionExtensionSite.class.getDeclaredField("commonViewerSite"); //$NON-NLS-1$
		siteField.setAccessible(true);
		siteField.set(site, viewSite);
		NewXMLSchemaRegistrationActionProvider provider = new NewXMLSchemaRegistrationActionProvider();
		provider.init(site);
		provider.setContext(new ActionContext(new StructuredSelection(new XMLSchemas(db))));
		MenuManager menu = new MenuManager();
		menu.add(new GroupMarker("additions")); //$NON-NLS-1$
		provider.fillContextMenu(menu);
		IAction register = ((ActionContributionItem) menu.getItems()[1]).getAction();
		assertTrue(register instanceof NewXMLSchemaRegistrationAction);
		assertTrue(register.isEnabled());
	}

	/** Edit of a table that is no catalog object (made in the model) while no object list is active: the table itself is edited. */
	@Test
	void editOfATableThatIsNoCatalogObjectIsTheTableItself() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("RETURNS"); //$NON-NLS-1$
		table.setSchema(SQLSchemaFactory.eINSTANCE.createSchema());
		assertSame(table, Utility.initializeEditObject(table));
	}

	/** Window > Object List of Connections: the list of connections has its columns, a profile named in its Name column. */
	@Test
	void listOfConnectionsNamesEachProfile() throws Exception {
		AllDatabasesFolder connections = new AllDatabasesFolder(null, "Connections"); //$NON-NLS-1$
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> "getName".equals(method.getName()) ? "SALESDB" : null); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("SALESDB", new PropertyValueLoaderImpl(ObjectListContext.contextForContainer(connections)).getPropertyValue(profile, "name")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A closed list's model stops the loading of its property values: the loader of a column ends with the model. */
	@Test
	void disposedModelStopsItsPropertyLoaders() throws Exception {
		ObjectListModel model = new ObjectListModel();
		PropertyInfo owner = new PropertyInfo("owner", "tables.owner", "Owner", PropertyType.STRING, false, false, false, true, 4, false, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PropertyLoadQueue queue = model.getPropertyQueue(owner);
		Field field = PropertyLoadQueue.class.getDeclaredField("worker"); //$NON-NLS-1$
		field.setAccessible(true);
		Thread worker = (Thread) field.get(queue);
		assertTrue(worker.isAlive());

		model.dispose();
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	/** Systems chosen again (the explorer's focus back) gives an equal folder: no new context, the running load is kept. */
	@Test
	void anEqualFolderOfTheShownListGivesNoNewContext() throws Exception {
		ObjectListEditor ole = new ObjectListEditor();
		ole.model.context = ObjectListContext.contextForContainer(new AllDatabasesFolder("systems", "Systems")); //$NON-NLS-1$ //$NON-NLS-2$
		Method verify = ObjectListEditor.class.getDeclaredMethod("verifySelection", IWorkbenchPart.class, ISelection.class); //$NON-NLS-1$
		verify.setAccessible(true);
		assertNull(verify.invoke(ole, ole, new StructuredSelection(new AllDatabasesFolder("systems", "Systems")))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The interface answering the one method with the value, and every other with null. */
	@SuppressWarnings("unchecked")
	private static <T> T answering(Class<T> type, String method, Object value) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, m, args) -> method.equals(m.getName()) ? value : null);
	}

	private static void onJarBundle(Plugin plugin, String id) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? id //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}
}
