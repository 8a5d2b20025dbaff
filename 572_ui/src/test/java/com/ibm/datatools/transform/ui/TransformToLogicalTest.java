/*
 * Runs TransformToLogical outside the workbench on a physical schema built in memory, then checks
 * the entities, keys and relationships it puts in a logical package. platform() prepares, once per
 * class, the database definitions, extension contributions read from plug-in jars and the plug-in
 * instances, two of them with a proxy bundle. departmentsAndEmployees builds DEPARTMENT and
 * EMPLOYEE_RECORD, each with an INTEGER ID primary key, and a foreign key from
 * EMPLOYEE_RECORD.DEPT_ID to DEPARTMENT's primary key with cascade delete and an annotation naming
 * the parent role. The tests vary the naming case option, add an index or a decimal column, or
 * hand the transform a physical model file instead of tables.
 */
package com.ibm.datatools.transform.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

/** The physical to logical transform on a small physical model: a department and its employees. */
public class TransformToLogicalTest {

	/** Outside the workbench: the database definitions, the transforms' extension points and the plug-ins (once). */
	@BeforeAll
	public static void platform() throws Exception {
		// The database definitions are installed before any plug-in is created here.
		DefinitionRegistryStandIn.install();
		// the extension points of the model transforms (563_transform's plugin.xml), read by the data type map registry
		if (RegistryFactory.getRegistry().getExtensionPoint("com.ibm.datatools.transform", "datatypeMapResourceDefinition") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			URL location = DataTypeMapVendorRegistry.class.getProtectionDomain().getCodeSource().getLocation();
			// The plugin.xml beside DataTypeMapVendorRegistry's classes: a jar location needs a
			// jar: URL, a directory location is resolved relative to itself.
			URL transforms = location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/plugin.xml") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					: new URL(location, "plugin.xml"); //$NON-NLS-1$
			try (InputStream in = transforms.openStream()) {
				// Added under the transform's contributor id, not persisted, with
				// DefinitionRegistryStandIn.TOKEN as the registry key.
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.transform"), //$NON-NLS-1$
						false, null, null, DefinitionRegistryStandIn.TOKEN);
			}
		}
		// Each plug-in is constructed only when there is no default instance yet, so one left by
		// an earlier run is reused.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		// Only these two plug-ins get a bundle from bundle(), each with its own id.
		if (DMPlugin.getDefault() == null)
			bundle(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		if (TransformUIPlugin.getDefault() == null)
			bundle(new TransformUIPlugin(), "com.ibm.datatools.transform.ui"); //$NON-NLS-1$
	}

	/** Outside OSGi: the plug-in's bundle, its entries read from the plug-in's jar. */
	private static void bundle(Plugin plugin, String id) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// Every entry name resolves to the plug-in's code-source location and the symbolic name is
		// the id; methods returning boolean, int or long give false or zero, all others null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("getEntry") ? location //$NON-NLS-1$
						: method.getName().equals("getSymbolicName") ? id //$NON-NLS-1$
								: method.getReturnType() == boolean.class ? Boolean.FALSE
										: method.getReturnType() == int.class ? Integer.valueOf(0)
												: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin's private bundle field is set by reflection.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	private static Column column(PersistentTable table, String name, boolean nullable) {
		// Each column owns a new INTEGER type, which the transform turns into the logical type
		// "INTEGER", as the first test asserts.
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		column.setNullable(nullable);
		PredefinedDataType type = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
		type.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		type.setName("INTEGER"); //$NON-NLS-1$
		column.setContainedType(type);
		table.getColumns().add(column);
		return column;
	}

	private static PersistentTable table(Schema schema, String name) {
		// Each table is added to the schema with a NOT NULL ID column and a primary key named
		// after the table, such as DEPARTMENT_PK, on it.
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName(name + "_PK"); //$NON-NLS-1$
		pk.getMembers().add(column(table, "ID", false)); //$NON-NLS-1$
		table.getConstraints().add(pk);
		return table;
	}

	private static Map<String, Entity> transform(TransformToLogicalOptions options, Object... tables) {
		// A new package per call; TransformToLogical gets null as its third argument in every
		// test.
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Package"); //$NON-NLS-1$
		new TransformToLogical(pkg, options, null).execute(tables);
		Map<String, Entity> entities = new HashMap<>();
		// Entities are keyed by their logical name; other package contents are skipped.
		for (Object o : pkg.getContents())
			if (o instanceof Entity)
				entities.put(((Entity) o).getName(), (Entity) o);
		return entities;
	}

	private static TransformToLogicalOptions options() {
		// Physical "_" becomes logical " ", and names rather than labels are the name source; each
		// test adds its own case option.
		TransformToLogicalOptions options = new TransformToLogicalOptions();
		options.setPhysicalNameSeparator("_"); //$NON-NLS-1$
		options.setLogicalNameSeparator(" "); //$NON-NLS-1$
		options.setNameAsNameSource(true);
		return options;
	}

	private static PersistentTable[] departmentsAndEmployees() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor("DB2 UDB"); //$NON-NLS-1$
		database.setVersion("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR"); //$NON-NLS-1$
		database.getSchemas().add(schema);
		PersistentTable dept = table(schema, "DEPARTMENT"); //$NON-NLS-1$
		PersistentTable emp = table(schema, "EMPLOYEE_RECORD"); //$NON-NLS-1$
		// DEPT_ID allows nulls, so its attribute is optional, and it is the foreign key's only
		// member.
		Column deptId = column(emp, "DEPT_ID", true); //$NON-NLS-1$
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("EMP_DEPT_FK"); //$NON-NLS-1$
		fk.getMembers().add(deptId);
		// The foreign key points at DEPARTMENT's primary key, so the relationship's parent key is
		// that entity's primary key.
		fk.setUniqueConstraint(dept.getPrimaryKey());
		fk.setReferencedTable(dept);
		// Only the delete action is set; copyProperties turns it into the parent end's CASCADE
		// delete action.
		fk.setOnDelete(org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType.CASCADE_LITERAL);
		// Non-identifying, zero to many children and the parent role "employs", which
		// copyProperties puts on the parent end as its verb phrase.
		EAnnotation annotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.addEAnnotationDetail(annotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "false"); //$NON-NLS-1$
		fk.addEAnnotationDetail(annotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ZERO_TO_MANY);
		fk.addEAnnotationDetail(annotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, "employs"); //$NON-NLS-1$
		emp.getConstraints().add(fk);
		return new PersistentTable[] { dept, emp };
	}

	@Test
	void tablesBecomeEntitiesWithKeysAndTheirRelationship() {
		TransformToLogicalOptions options = options();
		// Capital case turns "EMPLOYEE_RECORD" into "Employee Record" and "ID" into "Id".
		options.setNameAsCapitalCase(true);
		Map<String, Entity> entities = transform(options, (Object[]) departmentsAndEmployees());

		assertEquals(2, entities.size(), entities.keySet().toString());
		Entity department = entities.get("Department"); //$NON-NLS-1$
		Entity employee = entities.get("Employee Record"); //$NON-NLS-1$
		assertNotNull(department);
		assertNotNull(employee);
		Attribute id = employee.findAttribute("Id"); //$NON-NLS-1$
		assertNotNull(id);
		// ID is NOT NULL, so its attribute is required; it is the only attribute of the employee's
		// primary key.
		assertEquals("INTEGER", id.getDataType()); //$NON-NLS-1$
		assertEquals(true, id.isRequired());
		assertEquals(1, employee.getPrimaryKey().getAttributes().size());
		assertSame(id, employee.getPrimaryKey().getAttributes().get(0));

		assertEquals(1, employee.getRelationships().size());
		Relationship relationship = (Relationship) employee.getRelationships().get(0);
		// The annotation's "false" identifying detail gives a non-identifying relationship.
		assertEquals(RelationshipType.NON_IDENTIFYING_LITERAL, relationship.getRelationshipType());
		assertSame(department, relationship.getParentEnd().getEntity());
		assertSame(department.getPrimaryKey(), relationship.getParentEnd().getKey());
		assertEquals("employs", relationship.getParentEnd().getVerbPhrase()); //$NON-NLS-1$
		assertEquals(RIActionType.CASCADE_LITERAL, relationship.getParentEnd().getDeleteAction());
		// The child end's key is the logical foreign key on DEPT_ID's attribute.
		assertSame(employee.findAttribute("Dept Id"), relationship.getChildEnd().getKey().getAttributes().get(0)); //$NON-NLS-1$
	}

	@Test
	void theResultMapGivesTheRelationshipOfEachForeignKey() {
		PersistentTable[] tables = departmentsAndEmployees();
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Package"); //$NON-NLS-1$
		TransformToLogicalOptions options = options();
		options.setNameAsCapitalCase(true);
		TransformToLogical transform = new TransformToLogical(pkg, options, null);
		transform.execute((Object[]) tables);

		Entity employee = null;
		for (Object o : pkg.getContents())
			if (o instanceof Entity && "Employee Record".equals(((Entity) o).getName())) //$NON-NLS-1$
				employee = (Entity) o;
		assertNotNull(employee);
		// tables[1] is EMPLOYEE_RECORD; the result map takes its physical foreign key to the same
		// relationship the entity holds.
		assertSame(employee.getRelationships().get(0), transform.getTransformResultMap().get(tables[1].getForeignKeys().get(0)));
	}

	@Test
	void aUniqueIndexOnThePrimaryKeyColumnsGivesNoSecondKey() {
		PersistentTable[] tables = departmentsAndEmployees();
		// A unique index on DEPARTMENT.ID, the primary key's only column.
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName("DEPARTMENT_IX"); //$NON-NLS-1$
		index.setUnique(true);
		IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		member.setColumn((Column) tables[0].getColumns().get(0));
		index.getMembers().add(member);
		// Setting the table attaches the index to DEPARTMENT, so createEntity meets it among the
		// table's indexes.
		index.setTable(tables[0]);
		TransformToLogicalOptions options = options();
		options.setNameAsCapitalCase(true);
		Map<String, Entity> entities = transform(options, (Object[]) tables);

		Entity department = entities.get("Department"); //$NON-NLS-1$
		// The index matches the primary key and is mapped to it, adding no alternate key: one key
		// in all.
		assertEquals(1, department.getKeys().size(), department.getKeys().toString());
		assertNotNull(department.getPrimaryKey());
	}

	@Test
	void theExistingCaseKeepsTheNamesAsTheyAre() {
		TransformToLogicalOptions options = options();
		// The existing case keeps the upper case letters but still turns the separator into a
		// space.
		options.setNameAsExistingChangeCase(true);
		Map<String, Entity> entities = transform(options, (Object[]) departmentsAndEmployees());

		assertNotNull(entities.get("EMPLOYEE RECORD"), entities.keySet().toString()); //$NON-NLS-1$
		assertNotNull(entities.get("EMPLOYEE RECORD").findAttribute("DEPT ID")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aDecimalColumnGivesItsPrecisionAndScaleAsTheLogicalTypesAreWritten() {
		PersistentTable[] tables = departmentsAndEmployees();
		// BUDGET is created with an INTEGER type, which the DECIMAL(9,2) type then replaces.
		Column amount = column(tables[0], "BUDGET", true); //$NON-NLS-1$
		FixedPrecisionDataType decimal = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
		decimal.setPrimitiveType(PrimitiveType.DECIMAL_LITERAL);
		decimal.setName("DECIMAL"); //$NON-NLS-1$
		decimal.setPrecision(9);
		decimal.setScale(2);
		amount.setContainedType(decimal);
		TransformToLogicalOptions options = options();
		options.setNameAsCapitalCase(true);
		Map<String, Entity> entities = transform(options, (Object[]) tables);

		// Precision and scale are written without spaces around the comma.
		assertEquals("DECIMAL(9,2)", entities.get("Department").findAttribute("Budget").getDataType()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void aPhysicalModelFileGivesTheTablesOfItsDatabase() throws Exception {
		// the containment of the SQL model (the data tools' plugin.xml), which finds a database's schemas and tables
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null) //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = new URL("jar:" + RDBCorePlugin.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, DefinitionRegistryStandIn.TOKEN);
			}
		PersistentTable[] tables = departmentsAndEmployees();
		// The resource takes the platform URI of the file's full path and joins the plug-in's
		// resource set, with the database, and so both tables, as its content.
		Resource resource = new ResourceImpl(URI.createPlatformResourceURI("/P1/hr.dbm", false)); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(tables[0].getSchema().getDatabase());
		PhysicalDatabaseModel model = new PhysicalDatabaseModel();
		// The IFile proxy answers only getFullPath, with the same path; every other call returns
		// null.
		model.setResource((IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> method.getName().equals("getFullPath") ? new Path("/P1/hr.dbm") : null)); //$NON-NLS-1$ //$NON-NLS-2$
		TransformToLogicalOptions options = options();
		options.setNameAsCapitalCase(true);

		// Handed the model instead of tables, the transform still yields both entities.
		assertEquals(2, transform(options, model).size());
	}
}
