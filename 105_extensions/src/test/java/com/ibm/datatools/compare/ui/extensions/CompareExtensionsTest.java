/*
 * Runs the plug-in's comparison filters, value renderers and report outputs without an OSGi
 * framework. A one-time setup builds an extension registry from the plugin.xml files of the
 * plug-ins involved, gives the core UI plug-in a proxy bundle and an in-memory preference store,
 * registers the SQL model packages, and replaces the database definition registry with a proxy.
 * The tests then build small database models, compare them with DataModelComparator, and check the
 * vendor filters, the feature renderers, and the XML written by the change, difference and
 * impact-analysis outputs. That XML is written to a temporary folder and read back by tag name.
 */
package com.ibm.datatools.compare.ui.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.compare.ui.extensions.report.ChangeXMLOutput;
import com.ibm.datatools.compare.ui.extensions.report.DifferenceXMLOutput;
import com.ibm.datatools.compare.ui.extensions.report.ImpactAnalysisXMLOutput;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.compare.ui.extensions.util.ComparisonFilterHelper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.compare.FeatureRendererRegistry;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.core.internal.preferences.EclipsePreferences;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The comparison filters of physical models (the object types a comparison is limited to, per
 * database vendor), the renderers of compared values that this plug-in contributes, and the XML
 * documents of the change and difference reports.
 */
class CompareExtensionsTest {

	@BeforeAll
	static void platform() throws Exception {
		// The same object is passed as both registry keys, and each contribution below is added
		// with it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The plugin.xml of each plug-in is read from where its class was loaded and is
		// contributed under that bundle's symbolic name, so extension lookups for these plug-ins
		// find their declarations.
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ComparePlugin.class, ComparePlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		contribute(registry, Activator.class, Activator.PLUGIN_ID, token);
		// From here on, the default registry that RegistryFactory hands out is this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The plug-ins are created directly because no framework starts them.
		new DataToolsPlugin();
		DMPlugin ui = new DMPlugin();
		// The jar or folder holding DMPlugin's classes is what the proxy bundle returns for every
		// getEntry call, whatever path is asked for.
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					// The proxy answers only getEntry and getSymbolicName. Every other method gets
					// false, 0 or null according to its return type, because a proxy that returns
					// null for a primitive return type throws NullPointerException.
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
		// Plugin keeps its bundle in a private field, so DMPlugin receives the proxy bundle
		// through reflection.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
		// the preferences of a workbench that runs no preference service: kept in memory
		PreferenceStore memory = new PreferenceStore();
		// The plug-in's private preference store field is filled in so that this store is the one
		// the plug-in uses.
		Field store = org.eclipse.ui.plugin.AbstractUIPlugin.class.getDeclaredField("preferenceStore");
		store.setAccessible(true);
		// A ScopedPreferenceStore needs a scope context. This one keeps its nodes under a single
		// in-memory EclipsePreferences root and has no location on disk.
		store.set(ui, new ScopedPreferenceStore(new IScopeContext() {
			private final IEclipsePreferences root = new EclipsePreferences();

			public IPath getLocation() {
				return null;
			}

			public String getName() {
				return "memory";
			}

			public IEclipsePreferences getNode(String qualifier) {
				return (IEclipsePreferences) root.node(qualifier);
			}
		}, "memory") {
			// Only these four methods are redirected to the in-memory PreferenceStore; any other
			// method of the store still works on the scope's nodes.
			public boolean contains(String name) {
				return memory.contains(name);
			}

			public boolean getBoolean(String name) {
				return memory.getBoolean(name);
			}

			public String getString(String name) {
				return memory.getString(name);
			}

			public void putValue(String name, String value) {
				memory.putValue(name, value);
			}
		});
		// outside OSGi the model packages register when first used
		SQLSchemaPackage.eINSTANCE.getName();
		SQLAccessControlPackage.eINSTANCE.getName();
		SQLTablesPackage.eINSTANCE.getName();
		SQLConstraintsPackage.eINSTANCE.getName();
		SQLDataTypesPackage.eINSTANCE.getName();
		SQLRoutinesPackage.eINSTANCE.getName();
		EcorePackage.eINSTANCE.getName();
		// outside OSGi the data tools' registry finds no definition bundles: the models' product and
		// version, and the generic SQL DDL generator
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> {
					// The registry proxy reads the first argument of every call as a Database, so
					// only calls that take the database first work. The definition it returns
					// reports that database's vendor as the product, its version, and a
					// GenericDdlGenerator, and returns null for anything else.
					Database db = (Database) args[0];
					return Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
							new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> m.getName().equals("getProduct")
									? db.getVendor() : m.getName().equals("getVersion") ? db.getVersion()
									: m.getName().equals("getDDLGenerator") ? new GenericDdlGenerator() : null);
				});
	}

	/**
	 * A class's code source is either a jar or a folder. plugin.xml is read from the jar's root
	 * through a jar: URL, or resolved against the folder's URL.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted and has no contribution name or translation
			// bundle; the contributor carries the given bundle name.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Builds database DB (vendor DB2 UDB, version V9.7) with schema S, which holds table T with
	 * column ID, and, when asked, view V after T. Each call makes a new, separate tree, so two
	 * calls give two models that can be compared.
	 */
	private static Database model(boolean withView) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName("T");
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName("ID");
		t.getColumns().add(c);
		schema.getTables().add(t);
		if (withView) {
			ViewTable v = SQLTablesFactory.eINSTANCE.createViewTable();
			v.setName("V");
			schema.getTables().add(v);
		}
		return db;
	}

	@Test
	void aComparisonIsLimitedToTheObjectTypesOfTheVendorsFilter() {
		FilterObjectPreferenceManager manager = FilterObjectPreferenceManager.getInstance();
		// The dbm file extension maps to the physical data model type, and DB2 UDB is among that
		// type's vendors.
		assertEquals(NLSMessage.PHYSICAL_DATA_MODEL, manager.getModelTypeByFileExtension("dbm"));
		assertTrue(manager.getDBVendorList(NLSMessage.PHYSICAL_DATA_MODEL).contains("DB2 UDB"));
		List<String> types = ComparisonFilterHelper.getTypeList(NLSMessage.PHYSICAL_DATA_MODEL, "DB2 UDB");
		assertTrue(types.contains("org.eclipse.datatools.modelbase.sql.tables.PersistentTable"));
		assertTrue(types.contains("org.eclipse.datatools.modelbase.sql.routines.Function"), "functions come with user-defined ones");

		// With ViewTable dropped from the DB2 UDB types, the comparison ignores views. Two models
		// that differ only in view V then compare with no difference.
		types.remove("org.eclipse.datatools.modelbase.sql.tables.ViewTable");
		Map<String, List<String>> filter = new HashMap<String, List<String>>();
		filter.put("DB2 UDB", types);
		// Filtered, the comparison returns null. Without the filter, the same two models give a
		// root item because of the view.
		CompareItem root = DataModelComparator.getInstance().compare(model(false), model(true), null, null, null, false, true, filter);
		assertNull(root, "a view is left out of the comparison");
		assertNotNull(DataModelComparator.getInstance().compare(model(false), model(true), null));
	}

	@Test
	void aDerbyModelsComparisonFilterListsTheObjectTypesOfDerby() {
		// Derby's type list carries a Derby-specific model type, Synonym, alongside the generic
		// tables.
		List<String> types = ComparisonFilterHelper.getTypeList(NLSMessage.PHYSICAL_DATA_MODEL, "Derby");
		assertTrue(types.contains("org.eclipse.datatools.modelbase.sql.tables.PersistentTable"));
		assertTrue(types.contains("org.eclipse.datatools.modelbase.derby.Synonym"));
	}

	@Test
	void comparedValuesAreShownByThisPluginsRenderers() {
		// A check constraint whose search condition holds SQL text. The renderer the registry
		// finds for it must show that text for the searchCondition feature.
		CheckConstraint check = SQLConstraintsFactory.eINSTANCE.createCheckConstraint();
		SearchCondition condition = SQLExpressionsFactory.eINSTANCE.createSearchConditionDefault();
		condition.setSQL("ID > 0");
		check.setSearchCondition(condition);
		IFeatureRenderer renderer = FeatureRendererRegistry.INSTANCE.getProvider(check);
		assertNotNull(renderer);
		String shown = renderer.getValue(check, check.eClass().getEStructuralFeature("searchCondition"), condition);
		assertTrue(shown != null && shown.contains("ID > 0"), shown);
		// The registry also has a provider for a persistent table, and PersistentTable is checked
		// to be a subtype of BaseTable.
		assertNotNull(FeatureRendererRegistry.INSTANCE.getProvider(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertTrue(SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(SQLTablesPackage.eINSTANCE.getPersistentTable()));
	}

	private static Document read(File xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
	}

	/**
	 * Collects the text of every field element under every list element, in document order; the
	 * result is empty if no list element has that name. A field under nested lists of the same
	 * name would be counted once for each enclosing list.
	 */
	private static List<String> texts(Document doc, String list, String field) {
		List<String> result = new ArrayList<String>();
		NodeList lists = doc.getElementsByTagName(list);
		for (int i = 0; i < lists.getLength(); i++) {
			NodeList fields = ((Element) lists.item(i)).getElementsByTagName(field);
			for (int j = 0; j < fields.getLength(); j++) {
				result.add(fields.item(j).getTextContent());
			}
		}
		return result;
	}

	@Test
	void theChangeReportListsWhatWasAddedDeletedAndModifiedSinceTheComparison(@TempDir Path dir) throws Exception {
		Database left = model(true);
		Schema schema = (Schema) left.getSchemas().get(0);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/left.dbm"));
		r.getContents().add(left);
		// as a data model file holds them: the objects no other object contains are the file's roots
		for (Object o : ContainmentServiceImpl.INSTANCE.getAllContainedElements(left)) {
			if (((org.eclipse.emf.ecore.EObject) o).eContainer() == null) {
				r.getContents().add((org.eclipse.emf.ecore.EObject) o);
			}
		}
		// Recording starts only now, so the model built above is the baseline and only the steps
		// below count as changes.
		ChangeUtilities.initializeChangeRecorder(left);
		PersistentTable added = SQLTablesFactory.eINSTANCE.createPersistentTable();
		added.setName("ADDED");
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID");
		added.getColumns().add(id);
		// as the model's commands do: a table joins its schema and the file's roots, a dropped view leaves both
		schema.getTables().add(added);
		r.getContents().add(added);
		// remove(1) takes out V, the second table, and the same view is then removed from the
		// resource's roots.
		r.getContents().remove(schema.getTables().remove(1));
		((Column) ((PersistentTable) schema.getTables().get(0)).getColumns().get(0)).setDescription("the key");
		// The changed left model is compared with a new, unchanged model, and the root item of
		// that comparison feeds the change output.
		CompareItem root = DataModelComparator.getInstance().compare(left, model(false), null);
		File xml = dir.resolve("changes.xml").toFile();

		new ChangeXMLOutput(root).createXMLFile(xml.getPath(), new NullProgressMonitor());

		Document doc = read(xml);
		// The test expects the added table alone, without its column ID, matching the rule
		// ChangeUtil.analyze keeps for an added object inside another added object.
		assertEquals(Arrays.asList("ADDED"), texts(doc, "ADDLIST", "OBJECTNAME"), "the added table, not its column");
		assertTrue(texts(doc, "ADDLIST", "DDLTEXT").get(0).contains("CREATE TABLE"), texts(doc, "ADDLIST", "DDLTEXT").toString());
		assertEquals(Arrays.asList("V"), texts(doc, "DELETELIST", "OBJECTNAME"));
		// V no longer belongs to the schema, so the container reported here is the one it had
		// before the changes.
		assertEquals(Arrays.asList("S"), texts(doc, "DELETELIST", "CONTAINER"), "the schema that held it");
		// Setting the description of T's column ID counts as a modification, reported under the
		// feature name description.
		assertTrue(texts(doc, "MODIFYLIST", "FEATURENAME").contains("description"));
		// The left side and the right side each get a DATABASE element, and both are named DB
		// because both models come from model().
		assertEquals(Arrays.asList("DB", "DB"), texts(doc, "DATABASE", "NAME"), "the databases of both sides");
		// The recorder is removed only when every assertion above passes.
		ChangeUtilities.removeChangeRecorder(left);
	}

	@Test
	void theDifferenceReportListsEachDifference(@TempDir Path dir) throws Exception {
		Database left = model(true);
		Database right = model(false);
		((Column) ((PersistentTable) ((Schema) right.getSchemas().get(0)).getTables().get(0)).getColumns().get(0)).setNullable(false);
		File xml = dir.resolve("differences.xml").toFile();

		// DifferenceXMLOutput walks the comparison depth first. It writes a MODIFIED record for
		// each leaf that is not an object, and an ADDED record for each object that exists only on
		// the left side.
		new DifferenceXMLOutput(DataModelComparator.getInstance().compare(left, right, null)).createXMLFile(xml.getPath(),
				new NullProgressMonitor());

		Document doc = read(xml);
		List<String> kinds = texts(doc, "DIFFLIST", "DIFFTYPE");
		List<String> objects = texts(doc, "DIFFLIST", "OBJECTNAME");
		// The expected order puts the column's property difference first, then view V. V has no
		// right side, which makes it ADDED.
		assertEquals(Arrays.asList("MODIFIED", "ADDED"), kinds, objects.toString());
		// Each record names its object through its database, schema and table.
		assertEquals(Arrays.asList("DB. S. T. ID", "DB. S. V"), objects);
		assertEquals("nullable", texts(doc, "DIFFLIST", "PROPERTY").get(0));
		// The first record's values are the two nullable flags, turned into text with
		// String.valueOf.
		assertEquals(Arrays.asList("true", "false"), Arrays.asList(texts(doc, "DIFFLIST", "LEFTVALUE").get(0), texts(doc, "DIFFLIST", "RIGHTVALUE").get(0)));
	}

	@Test
	void aRecursiveImpactAnalysisReportsAnObjectReachedTwiceOnce(@TempDir Path dir) throws Exception {
		Database left = model(true);
		Schema s = (Schema) left.getSchemas().get(0);
		PersistentTable t = (PersistentTable) s.getTables().get(0);
		Object v = s.getTables().get(1);
		Object id = t.getColumns().get(0);
		// the schema impacts the table and the view, both impact the column, which impacts the schema
		Map<Object, Object[]> impacts = new HashMap<Object, Object[]>();
		impacts.put(s, new Object[] { t, v });
		impacts.put(t, new Object[] { id });
		impacts.put(v, new Object[] { id });
		impacts.put(id, new Object[] { s });
		File xml = dir.resolve("impacts.xml").toFile();

		// The anonymous subclass looks up impacted objects in the map instead. The map holds a
		// cycle (S to T to ID to S), and ID is reached through both T and V.
		new ImpactAnalysisXMLOutput(DataModelComparator.getInstance().compare(left, model(false), null), null, true, false, true) {
			protected Object[] getImpactedObjects(Object impactor) {
				return impacts.get(impactor);
			}
		}.createXMLFile(xml.getPath(), new NullProgressMonitor());

		List<String> impactors = texts(read(xml), "IMPACTOR", "NAME");
		// Although ID is reached from both T and V, it appears only once. The impact back to S
		// does not start the walk again. The empty first name and the two S entries are part of
		// the expected output.
		assertEquals(Arrays.asList("", "DB. S", "DB. S", "DB. S. T", "DB. S. V", "DB. S. T. ID"), impactors);
	}
}
