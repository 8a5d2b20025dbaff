package com.ibm.datatools.viz.sqlmodel.internal.factories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.viz.sqlmodel.internal.TestPlatform;
import com.ibm.datatools.viz.sqlmodel.internal.commands.EmitColumnUpdateCommand;
import com.ibm.datatools.viz.sqlmodel.internal.parsers.SQLModelParser;
import com.ibm.datatools.viz.sqlmodel.internal.util.ProfileHelper;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.lang.reflect.Field;
import java.util.Map;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;

/**
 * A table of a physical model shown in a UML notation diagram: the mapping service makes it a UML
 * class in the package of its schema, in the model of its project, and keeps its columns as the
 * class's properties (type with length, multiplicity from nullability, «PK» on key members).
 */
class VizClassFactoryTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
		// the workspace the factories listen to (resource changes): a stand-in, as no workspace runs here
		if (!isWorkspaceOpen()) {
			// the platform's OS, which the workspace class reads when it loads
			org.eclipse.core.internal.runtime.InternalPlatform internal = org.eclipse.core.internal.runtime.InternalPlatform.getDefault();
			if (internal.getBundleContext() == null) {
				org.osgi.framework.BundleContext context = (org.osgi.framework.BundleContext) java.lang.reflect.Proxy.newProxyInstance(
						org.osgi.framework.BundleContext.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
						(p, m, a) -> "getProperty".equals(m.getName()) && "osgi.os".equals(a[0]) ? org.eclipse.core.runtime.Platform.OS_LINUX : null); //$NON-NLS-1$ //$NON-NLS-2$
				set(org.eclipse.core.internal.runtime.InternalPlatform.class, internal, "context", context); //$NON-NLS-1$
			}
			ObjenesisStd objenesis = new ObjenesisStd();
			ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
			Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
			Object customizer = objenesis.newInstance(customizerType);
			set(customizerType, customizer, "workspace", mock(Workspace.class)); //$NON-NLS-1$
			set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
			set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
		}
	}

	private static boolean isWorkspaceOpen() {
		try {
			return ResourcesPlugin.getWorkspace() != null;
		} catch (IllegalStateException e) {
			return false;
		}
	}

	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private static Column column(PersistentTable table, String name, PrimitiveType type, int length, boolean nullable) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		CharacterStringDataType dataType = null;
		if (type == PrimitiveType.CHARACTER_VARYING_LITERAL) {
			dataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			dataType.setPrimitiveType(type);
			dataType.setName("VARCHAR"); //$NON-NLS-1$
			dataType.setLength(length);
			column.setContainedType(dataType);
		} else {
			org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType integer = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			integer.setPrimitiveType(type);
			integer.setName("INTEGER"); //$NON-NLS-1$
			column.setContainedType(integer);
		}
		column.setNullable(nullable);
		table.getColumns().add(column);
		return column;
	}

	/** A physical model of project p in the file: database, schema SALES, table CUSTOMER (ID integer key, NAME varchar(30)). */
	@SuppressWarnings("unchecked")
	private static PersistentTable customerTable(String file) throws Exception {
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("platform:/resource/p/" + file)); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		schema.getTables().add(table);
		Column id = column(table, "ID", PrimitiveType.INTEGER_LITERAL, 0, false); //$NON-NLS-1$
		column(table, "NAME", PrimitiveType.CHARACTER_VARYING_LITERAL, 30, true); //$NON-NLS-1$
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.setName("PK_CUSTOMER"); //$NON-NLS-1$
		key.getMembers().add(id);
		table.getConstraints().add(key);
		resource.getContents().add(db);
		// the objects the served model does not contain are roots of their model file
		if (schema.eResource() == null) {
			resource.getContents().add(schema);
		}
		if (table.eResource() == null) {
			resource.getContents().add(table);
		}
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		// its file in project p
		IProject project = mock(IProject.class);
		when(project.getName()).thenReturn("p"); //$NON-NLS-1$
		when(project.getFullPath()).thenReturn(new Path("/p")); //$NON-NLS-1$
		IFile modelFile = mock(IFile.class);
		when(modelFile.getProject()).thenReturn(project);
		Field files = EMFUtilities.class.getDeclaredField("resourceMap"); //$NON-NLS-1$
		files.setAccessible(true);
		((Map<Object, Object>) files.get(null)).put(resource, modelFile);
		return table;
	}

	@Test
	void aTableIsAUmlClassWithItsColumns() throws Exception {
		PersistentTable table = customerTable("Customers.dbm"); //$NON-NLS-1$
		Column name = (Column) table.getColumns().get(1);
		ModelMappingService mapping = ModelMappingService.getInstance();
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) mapping.adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());

		assertNotNull(clazz);
		assertEquals("CUSTOMER", clazz.getName()); //$NON-NLS-1$
		assertTrue(ProfileHelper.INSTANCE.hasStereotype(clazz, ProfileHelper.TABLE));
		assertEquals("SALES", clazz.getPackage().getName()); //$NON-NLS-1$
		assertEquals("p", ((Model) clazz.getModel()).getName()); //$NON-NLS-1$
		assertSame(table, ((com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter) ((ITarget) clazz).getTargetSynchronizer()).getSQLObject());
		// the same class again, its columns now synchronized as properties
		assertSame(clazz, VizClassFactory.INSTANCE.createClass(table, clazz.getModel()));
		assertEquals(2, clazz.getOwnedAttributes().size());
		Property idProperty = clazz.getOwnedAttribute("ID", null); //$NON-NLS-1$
		Property nameProperty = clazz.getOwnedAttribute("NAME", null); //$NON-NLS-1$
		assertEquals("INTEGER", idProperty.getType().getName()); //$NON-NLS-1$
		// the type as the column helper shows it (with its length where the database's definition is known)
		assertEquals(com.ibm.datatools.viz.sqlmodel.internal.util.ColumnUtil.getTypedName(name), nameProperty.getType().getName());
		assertTrue(nameProperty.getType().getName().startsWith("VARCHAR")); //$NON-NLS-1$
		assertEquals(1, ((LiteralUnlimitedNatural) idProperty.getLowerValue()).getValue());
		assertEquals(0, ((LiteralUnlimitedNatural) nameProperty.getLowerValue()).getValue());
		assertTrue(ProfileHelper.INSTANCE.hasStereotype(idProperty, ProfileHelper.PRIMARY_KEY));
		assertTrue(ProfileHelper.INSTANCE.hasStereotype(nameProperty, ProfileHelper.COLUMN));

		// renaming the table renames its class
		table.setName("CLIENT"); //$NON-NLS-1$
		assertEquals("CLIENT", clazz.getName()); //$NON-NLS-1$
		// a column added to the table becomes a property of its class
		column(table, "EMAIL", PrimitiveType.CHARACTER_VARYING_LITERAL, 80, true); //$NON-NLS-1$
		assertNotNull(clazz.getOwnedAttribute("EMAIL", null)); //$NON-NLS-1$
		assertEquals(3, clazz.getOwnedAttributes().size());
	}

	@Test
	void renamingTheClassOnTheDiagramRenamesItsTable() throws Exception {
		PersistentTable table = customerTable("Orders.dbm"); //$NON-NLS-1$
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) ModelMappingService.getInstance().adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());

		clazz.setName("CLIENT"); //$NON-NLS-1$

		assertEquals("CLIENT", table.getName()); //$NON-NLS-1$
		assertEquals("CLIENT", clazz.getName()); //$NON-NLS-1$
	}

	/** Two neighbouring columns dropped from the table together: the next synchronization of its class removes both their properties. */
	@Test
	void droppingTwoNeighbouringColumnsRemovesBothTheirProperties() throws Exception {
		PersistentTable table = customerTable("Contacts.dbm"); //$NON-NLS-1$
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) ModelMappingService.getInstance().adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());
		VizClassFactory.INSTANCE.createClass(table, clazz.getModel());
		Column email = column(table, "EMAIL", PrimitiveType.CHARACTER_VARYING_LITERAL, 80, true); //$NON-NLS-1$
		Column phone = column(table, "PHONE", PrimitiveType.CHARACTER_VARYING_LITERAL, 20, true); //$NON-NLS-1$
		assertEquals(4, clazz.getOwnedAttributes().size());

		table.getColumns().removeAll(java.util.Arrays.asList(email, phone));
		VizClassFactory.INSTANCE.createClass(table, clazz.getModel());

		assertEquals(2, clazz.getOwnedAttributes().size());
		assertNull(clazz.getOwnedAttribute("EMAIL", null)); //$NON-NLS-1$
		assertNull(clazz.getOwnedAttribute("PHONE", null)); //$NON-NLS-1$
	}

	/** A column's property set to 1..1 on the diagram (a literal integer lower bound): the update of its column makes the column not null. */
	@Test
	void aPropertySetToExactlyOneMakesItsColumnNotNull() throws Exception {
		PersistentTable table = customerTable("Suppliers.dbm"); //$NON-NLS-1$
		Column name = (Column) table.getColumns().get(1);
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) ModelMappingService.getInstance().adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());
		VizClassFactory.INSTANCE.createClass(table, clazz.getModel());
		Property nameProperty = clazz.getOwnedAttribute("NAME", null); //$NON-NLS-1$
		nameProperty.setLower(1);

		new EmitColumnUpdateCommand(name, nameProperty).execute(new NullProgressMonitor(), null);

		assertFalse(name.isNullable());
	}

	/** Undoing the update of a nullable column from a property whose multiplicity gives no nullability (no upper bound value) leaves the column nullable. */
	@Test
	void undoingAColumnUpdateLeavesANullableColumnNullable() throws Exception {
		PersistentTable table = customerTable("Vendors.dbm"); //$NON-NLS-1$
		Column name = (Column) table.getColumns().get(1);
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) ModelMappingService.getInstance().adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());
		VizClassFactory.INSTANCE.createClass(table, clazz.getModel());
		Property nameProperty = clazz.getOwnedAttribute("NAME", null); //$NON-NLS-1$
		nameProperty.setUpperValue(null);
		EmitColumnUpdateCommand update = new EmitColumnUpdateCommand(name, nameProperty);

		update.execute(new NullProgressMonitor(), null);
		update.undo(new NullProgressMonitor(), null);

		assertTrue(name.isNullable());
	}

	/** A foreign key of ORDERS on the primary key of CUSTOMER is an association whose end at ORDERS is 0..*. */
	@Test
	void aForeignKeyIsAnAssociationOfZeroToManyAtItsTable() throws Exception {
		PersistentTable customer = customerTable("Orders2.dbm"); //$NON-NLS-1$
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		customer.getSchema().getTables().add(orders);
		if (orders.eResource() == null) {
			customer.eResource().getContents().add(orders);
		}
		Column customerId = column(orders, "CUSTOMER_ID", PrimitiveType.INTEGER_LITERAL, 0, true); //$NON-NLS-1$
		ForeignKey key = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		key.setName("FK_CUSTOMER"); //$NON-NLS-1$
		key.getMembers().add(customerId);
		key.setUniqueConstraint(customer.getPrimaryKey());
		key.setReferencedTable(customer);
		orders.getConstraints().add(key);
		ModelMappingService mapping = ModelMappingService.getInstance();
		org.eclipse.uml2.uml.Class ordersClass = (org.eclipse.uml2.uml.Class) mapping.adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), orders, UMLPackage.eINSTANCE.getClass_());

		Association association = (Association) mapping.adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), key, UMLPackage.eINSTANCE.getAssociation());

		assertNotNull(association);
		Property ordersEnd = null;
		for (Object end : association.getMemberEnds()) {
			if (((Property) end).getType() == ordersClass) {
				ordersEnd = (Property) end;
			}
		}
		assertNotNull(ordersEnd);
		assertEquals(0, ordersEnd.getLower());
		assertEquals(-1, ordersEnd.getUpper());
	}

	/** A diagram label of the element, as a text compartment asks the parser service for it: the element and the view's type. */
	private static EObjectAdapter label(EObject element, final String viewType) {
		return new EObjectAdapter(element) {
			public Object getAdapter(Class adapter) {
				return adapter == String.class ? viewType : super.getAdapter(adapter);
			}
		};
	}

	/** The name label of a table's class and the labels of its columns' properties are edited through the SQL model's parser. */
	@Test
	void theLabelsOfATablesClassAreEditedThroughTheSqlParser() throws Exception {
		PersistentTable table = customerTable("Items.dbm"); //$NON-NLS-1$
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) ModelMappingService.getInstance().adapt(
				DataToolsPlugin.getDefault().getEditingDomain(), table, UMLPackage.eINSTANCE.getClass_());
		VizClassFactory.INSTANCE.createClass(table, clazz.getModel());

		assertSame(SQLModelParser.INSTANCE, ParserService.getInstance().getParser(label(clazz, "Name"))); //$NON-NLS-1$
		assertSame(SQLModelParser.INSTANCE, ParserService.getInstance().getParser(label(clazz.getOwnedAttribute("ID", null), "ListItem"))); //$NON-NLS-1$ //$NON-NLS-2$
		// a class that stands for no table is not the SQL parser's
		assertNull(ParserService.getInstance().getParser(label(UMLFactory.eINSTANCE.createClass(), "Name"))); //$NON-NLS-1$
	}
}
