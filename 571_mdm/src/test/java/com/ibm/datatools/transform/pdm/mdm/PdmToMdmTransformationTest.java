/*
 * Builds small physical database models in memory (database, schema, tables, columns, keys and
 * dimensional extensions), runs the root transform on each through TransformationService against a
 * proxy project whose files lead to a temporary folder, then loads the exported model file and
 * checks what it holds. The one-time setup lets the transform run outside a workbench: when the
 * platform has no extension registry, it makes one from every plugin.xml on the class path, and it
 * makes the two core plug-in instances when none exists. Helpers build typed columns, find a
 * namespace or dimension by name, and stand in for project files.
 */
package com.ibm.datatools.transform.pdm.mdm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.multidimensional.cognos.CognosModel;
import com.ibm.datatools.transform.pdm.mdm.transforms.PdmToMdmRootTransform;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A physical model of a star (a sales fact table referring to a store dimension table) made into a
 * multidimensional model: the physical view's entities and relationship, the dimensional view's
 * store dimension with its hierarchy, the sales measure dimension and the scope relationship
 * between them, the logical view's copies.
 */
class PdmToMdmTransformationTest {

	/**
	 * JUnit gives each test its own fresh folder; the platform resource map entries below point
	 * the project's files into it, so the exported model is written there.
	 */
	@TempDir
	Path dir;

	/**
	 * Runs once before all tests; each step is guarded, so a registry or plug-in instance the
	 * environment already has is kept as it is.
	 */
	@BeforeAll
	static void platform() throws Exception {
		// Only when there is no registry yet; once the provider below is set, a later call returns
		// that registry and this block is skipped.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// The same token is passed as both master and user token, and again to each
			// addContribution call below; contributions are added with it.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Declares a logicalContainment extension point under the core's contributor name,
			// next to the extension points the core's own plugin.xml declares.
			String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			// the data tools core's extension points (the database definitions) under its own name
			URL core = RDBCorePlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// The core's plugin.xml as a jar URL, "jar:<location of the core>!/plugin.xml"; it is
			// compared as a string with each plugin.xml found, so that one file is contributed
			// under the core's own name.
			URL coreXml = new URL("jar:" + core + "!/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
			// Every plugin.xml the class loader can find, one for each jar or folder that has one.
			Enumeration<URL> pluginXmls = PdmToMdmTransformationTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				// When the core is loaded from a folder rather than a jar, no URL is equal and its
				// plugin.xml is contributed under its URL like the rest.
				boolean isCore = pluginXml.toString().equals(coreXml.toString());
				try (InputStream in = pluginXml.openStream()) {
					// Each other plugin.xml is contributed under its own URL string as contributor
					// name, so no two share a name.
					registry.addContribution(in, ContributorFactorySimple.createContributor(isCore ? "org.eclipse.datatools.connectivity.sqm.core" : pluginXml.toString()), //$NON-NLS-1$
							false, null, null, token);
				}
			}
			// From here on RegistryFactory.getRegistry returns this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Made only when getDefault returns null.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/**
	 * Adds a column of the given primitive type to the table and returns it; INTEGER gets an
	 * integer data type, any other type a fixed precision one, so BIGINT or DECIMAL columns both
	 * get a fixed precision type set to their primitive type.
	 */
	private static Column column(PersistentTable table, String name, PrimitiveType type) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		PredefinedDataType dataType = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
		if (type == PrimitiveType.INTEGER_LITERAL) {
			dataType = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		}
		dataType.setPrimitiveType(type);
		column.setContainedType(dataType);
		table.getColumns().add(column);
		return column;
	}

	/**
	 * The first direct child namespace with that name, or null; namespaces nested deeper are not
	 * searched.
	 */
	private static Namespace namespace(Namespace parent, String name) {
		for (Namespace ns : parent.getNamespace()) {
			if (ns.getName().equals(name)) return ns;
		}
		return null;
	}

	/** a file of the project that does not exist yet, at this path */
	private static IFile file(String path) {
		// A proxy file: getFullPath gives the given path, every boolean method answers false (so
		// the file reads as not existing), and every other method returns null.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> m.getName().equals("getFullPath") ? new org.eclipse.core.runtime.Path(path) : (m.getReturnType() == boolean.class ? Boolean.FALSE : null)); //$NON-NLS-1$
	}

	/**
	 * The first dimension of the namespace with that name, or null.
	 */
	private static Dimension dimension(Namespace ns, String name) {
		for (Object o : ns.getDimension()) {
			if (((Dimension) o).getName().equals(name)) return (Dimension) o;
		}
		return null;
	}

	@Test
	void aStarSchemaBecomesAMultidimensionalModel() throws Exception {
		// The vendor and version are set on the database alongside its name and schema.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALESDB"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V9.7"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);

		PersistentTable store = SQLTablesFactory.eINSTANCE.createPersistentTable();
		store.setName("STORE"); //$NON-NLS-1$
		schema.getTables().add(store);
		Column storeId = column(store, "STORE_ID", PrimitiveType.INTEGER_LITERAL); //$NON-NLS-1$
		column(store, "CITY", PrimitiveType.DECIMAL_LITERAL); //$NON-NLS-1$
		// STORE_ID is the primary key of STORE, which the foreign key of SALE refers to.
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(storeId);
		store.getConstraints().add(pk);
		DimensionalFactory dim = DimensionalFactory.eINSTANCE;
		// STORE is marked a dimension with one hierarchy, Stores, of one level, Store.
		com.ibm.db.models.dimensional.Dimension storeDim = dim.createDimension();
		store.getExtensions().add(storeDim);
		com.ibm.db.models.dimensional.Hierarchy hier = dim.createHierarchy();
		hier.setName("Stores"); //$NON-NLS-1$
		storeDim.getHierarchies().add(hier);
		com.ibm.db.models.dimensional.Level level = dim.createLevel();
		level.setName("Store"); //$NON-NLS-1$
		hier.getLevels().add(level);
		// The level's key attribute sits both on the STORE_ID column's extensions and in the
		// level's attributes.
		LevelAttribute key = dim.createLevelAttribute();
		storeId.getExtensions().add(key);
		level.getAttributes().add(key);
		level.setKey(key);

		PersistentTable sale = SQLTablesFactory.eINSTANCE.createPersistentTable();
		sale.setName("SALE"); //$NON-NLS-1$
		schema.getTables().add(sale);
		Column saleStore = column(sale, "STORE_ID", PrimitiveType.INTEGER_LITERAL); //$NON-NLS-1$
		Column amount = column(sale, "AMOUNT", PrimitiveType.DECIMAL_LITERAL); //$NON-NLS-1$
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.getMembers().add(saleStore);
		fk.setUniqueConstraint(pk); // all a foreign key read from the catalog refers to
		sale.getConstraints().add(fk);
		// SALE is marked a fact, and its AMOUNT column a measure summed with SUM.
		sale.getExtensions().add(dim.createFact());
		com.ibm.db.models.dimensional.Measure measure = dim.createMeasure();
		measure.setAggregate("SUM"); //$NON-NLS-1$
		amount.getExtensions().add(measure);

		// the project's files: none exists yet; their paths lead to the test's folder
		EcorePlugin.getPlatformResourceMap().put("sales", URI.createFileURI(dir.toFile().getAbsolutePath() + File.separator)); //$NON-NLS-1$
		// A proxy project: getFile(name) gives the file /sales/<name>, which the resource map
		// entry "sales" leads into the temporary folder; boolean methods answer false and all else
		// returns null.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> m.getName().equals("getFile") ? file("/sales/" + a[0]) : (m.getReturnType() == boolean.class ? Boolean.FALSE : null)); //$NON-NLS-1$ //$NON-NLS-2$
		// The root transform's id with the provider of this plug-in.
		TransformationDescriptor descriptor = new TransformationDescriptor(PdmToMdmRootTransform.ID,
				"Physical Data Model to Multidimensional Model", new PdmToMdmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		// The data source name is checked at the end in the exported model; targetModel chooses
		// the business intelligence model export, read back below.
		properties.put("dataSource", "SALESDS"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("targetModel", Integer.valueOf(ModelUtility.CognosModel)); //$NON-NLS-1$
		// The source is a list of one database.
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(db), project, properties);
		// On failure the status text is shown with the assertion.
		assertTrue(status.isOK(), status.toString());

		// the model is exported to the database's business intelligence model file, read back here
		assertNull(SessionManager.getInstance().getModel());
		// The exported file is named after the database: SALESDB gives SALESDB.xml.
		Model model = CognosModel.load(dir.resolve("SALESDB.xml").toString()); //$NON-NLS-1$
		assertEquals("SALESDB", model.getName()); //$NON-NLS-1$
		Namespace root = model.getNamespace();
		Namespace pv = namespace(root, "PhysicalView"); //$NON-NLS-1$
		// Entities follow the tables' order: STORE at index 0, SALE at index 1.
		assertEquals(2, pv.getEntity().size());
		Entity saleEnt = (Entity) pv.getEntity().get(1);
		assertEquals("SALE", saleEnt.getName()); //$NON-NLS-1$
		assertEquals("STORE_ID", ((Attribute) saleEnt.getAttribute().get(0)).getName()); //$NON-NLS-1$
		// An INTEGER column becomes a 32-bit integer attribute.
		assertEquals(com.ibm.datamodels.multidimensional.DataType.INT32, ((Attribute) saleEnt.getAttribute().get(0)).getDatatype());
		// The left end is the parent STORE, the right the child SALE; the expression equates
		// SALE.STORE_ID with STORE.STORE_ID, each part bracketed and qualified with the
		// PhysicalView namespace.
		Relationship rel = (Relationship) pv.getRelationship().get(0);
		assertSame(pv.getEntity().get(0), rel.getLeft().getRefObject());
		assertSame(saleEnt, rel.getRight().getRefObject());
		assertEquals("[PhysicalView].[SALE].[STORE_ID] = [PhysicalView].[STORE].[STORE_ID]", rel.getExpression().getMixed().getValue(0)); //$NON-NLS-1$
		// The data source property ends up as the text of the model's first data source.
		assertEquals("SALESDS", ((org.eclipse.emf.ecore.util.FeatureMap.Entry) model.getDataSource().get(0).getCmDataSource().getMixed().get(0)).getValue()); //$NON-NLS-1$

		Namespace dv = namespace(root, "DimensionalView"); //$NON-NLS-1$
		Dimension storeMdm = dimension(dv, "STORE"); //$NON-NLS-1$
		// A dimension table becomes a regular dimension.
		assertEquals(DimensionType.REGULAR, storeMdm.getType());
		Hierarchy stores = (Hierarchy) storeMdm.getHierarchy().get(0);
		// An "All" level comes first in the hierarchy, before the Store level.
		assertEquals("All", ((Level) stores.getLevel().get(0)).getName()); //$NON-NLS-1$
		Level storeLevel = (Level) stores.getLevel().get(1);
		Attribute levelKey = (Attribute) storeLevel.getAttribute().get(0);
		assertEquals("STORE_ID", levelKey.getName()); //$NON-NLS-1$
		// The level key attribute carries the role _businessKey.
		assertEquals("_businessKey", levelKey.getRole().get(0).getName().get(0).getValue()); //$NON-NLS-1$
		Dimension saleMdm = dimension(dv, "SALE"); //$NON-NLS-1$
		// A fact table becomes a measure dimension, and the SUM aggregate a SUM regular aggregate.
		assertEquals(DimensionType.MEASURE, saleMdm.getType());
		assertEquals(RegularAggregateType.SUM, saleMdm.getMeasure().get(0).getRegularAggregate());
		// The scope relationship links the store dimension (left) to the sale measures (right),
		// following the foreign key.
		ScopeRelationship scope = (ScopeRelationship) dv.getScopeRelationship().get(0);
		assertSame(storeMdm, scope.getLeft().getRefObject());
		assertSame(saleMdm, scope.getRight().getRefObject());

		// The logical view sits directly under the root and holds its own copies of both entities.
		Namespace lv = namespace(root, "LogicalView"); //$NON-NLS-1$
		assertSame(root, lv.getSectionobject());
		assertEquals(2, lv.getEntity().size());
		Relationship lvRel = (Relationship) lv.getRelationship().get(0);
		assertNotNull(lvRel.getLeft().getRefObject());
		// The copied relationship refers to the logical view's entity, not the physical view's.
		assertSame(lv, ((Entity) lvRel.getLeft().getRefObject()).getSectionobject());
	}

	/** A big integer column keeps its 64-bit values: its attribute is a decimal, not a 32-bit integer. */
	@Test
	void aBigIntegerColumnBecomesADecimalAttribute() throws Exception {
		// One table, ITEM, with a single BIGINT column and no keys or dimensional extensions.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("STOCKDB"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V9.7"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("STOCK"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable item = SQLTablesFactory.eINSTANCE.createPersistentTable();
		item.setName("ITEM"); //$NON-NLS-1$
		schema.getTables().add(item);
		// BIGINT is not INTEGER, so the helper gives it a fixed precision data type.
		column(item, "SERIAL", PrimitiveType.BIGINT_LITERAL); //$NON-NLS-1$

		// A second project name, "stock", leading into this test's own temporary folder.
		EcorePlugin.getPlatformResourceMap().put("stock", URI.createFileURI(dir.toFile().getAbsolutePath() + File.separator)); //$NON-NLS-1$
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> m.getName().equals("getFile") ? file("/stock/" + a[0]) : (m.getReturnType() == boolean.class ? Boolean.FALSE : null)); //$NON-NLS-1$ //$NON-NLS-2$
		TransformationDescriptor descriptor = new TransformationDescriptor(PdmToMdmRootTransform.ID,
				"Physical Data Model to Multidimensional Model", new PdmToMdmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		properties.put("dataSource", "STOCKDS"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("targetModel", Integer.valueOf(ModelUtility.CognosModel)); //$NON-NLS-1$
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(db), project, properties);
		assertTrue(status.isOK(), status.toString());

		// Exported as STOCKDB.xml after the database name.
		Model model = CognosModel.load(dir.resolve("STOCKDB.xml").toString()); //$NON-NLS-1$
		Entity itemEnt = (Entity) namespace(model.getNamespace(), "PhysicalView").getEntity().get(0); //$NON-NLS-1$
		// The BIGINT column's attribute is a decimal rather than a 32-bit integer.
		assertEquals(com.ibm.datamodels.multidimensional.DataType.DECIMAL, ((Attribute) itemEnt.getAttribute().get(0)).getDatatype());
	}
}
