/*
 * Builds a small database model with model(), makes an independent copy of it with copy(), changes
 * one side and runs DataModelComparator over the pair, then walks the resulting compare-item tree
 * by name with child() or by item class with children(). The extension registry set up once in
 * @BeforeAll is made the default before any test runs, so lookups of contributed containment,
 * descriptor factories and renderers see these contributions. One test also copies a missing table
 * into the other model with SynchronizationCloneUtilities and compares again to check what is
 * left.
 */
package com.ibm.datatools.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.bg.BGAnnotationCompareItem;
import com.ibm.datatools.compare.bg.BGAnnotationItemDescriptor;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.FeatureRendererRegistry;
import com.ibm.datatools.internal.compare.IndexMemberCompareItem;
import com.ibm.datatools.internal.compare.SQLPrivilegeCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;
import com.ibm.datatools.internal.compare.util.CompareItemUtil;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlFactory;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The comparator on a small model (a database with a schema, tables, columns, a primary key, an
 * index, a user and privileges) and a changed copy of it, and the synchronization copy of a
 * difference.
 */
class DataModelComparatorTest {

	/**
	 * Outside the workbench: an extension registry holding the data tools' logical containment
	 * (which object holds which) and this plug-in's extension points.
	 */
	@BeforeAll
	static void registry() throws Exception {
		// The same token is passed as master and user key of the registry and to every
		// addContribution call, so each contribution is accepted.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// A jar: URL with "!/" names the plugin.xml entry inside the archive that
		// ContainmentServiceImpl is loaded from, so that class has to come from a jar file.
		URL sqmXml = new URL("jar:" + ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml");
		try (InputStream in = sqmXml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"),
					false, null, null, token);
		}
		// Resolved against the location this plug-in's classes are loaded from, e.g. a classes
		// folder, to reach its own plugin.xml.
		URL own = new URL(DataModelComparator.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(ComparePlugin.PLUGIN_ID), false, null, null, token);
		}
		// Contributions name an EClass by the namespace URI of its package plus the class name,
		// here the data tools' tables package.
		String tables = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore"; //$NON-NLS-1$
		// A descriptor factory for Table and a renderer for Column, given by class name, so
		// contributedDescriptorsAndRenderersAreUsed can see both in use.
		String contribution = "<plugin><extension point=\"com.ibm.datatools.compare.compareItemDescriptorFactory\">"
				+ "<factory package=\"" + tables + "\" eClass=\"Table\" class=\"" + ColumnCountFactory.class.getName() + "\"/>"
				+ "</extension><extension point=\"com.ibm.datatools.compare.featureRenderer\">"
				+ "<renderer package=\"" + tables + "\" eClass=\"Column\" class=\"" + UpperCaseRenderer.class.getName() + "\"/>"
				+ "</extension></plugin>";
		// Registered under its own contributor id, apart from the two plug-ins read above.
		registry.addContribution(new java.io.ByteArrayInputStream(contribution.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("test.contribution"), false, null, null, token);
		// Code asking RegistryFactory for its registry now gets this one; a default provider can
		// be set only once per VM, which @BeforeAll keeps to a single call.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** A contributed property of tables: their number of columns. */
	public static class ColumnCountFactory implements CompareItemDescriptorFactory {
		/**
		 * One descriptor whatever the three objects are, so every compared table pair gets a
		 * column count item.
		 */
		public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
			return new CompareItemDescriptor[] { new CompareItemDescriptor() {
				public Object getValue(EObject data) {
					// For example T2 with its one column A gives 1, and with one more column 2.
					return Integer.valueOf(((Table) data).getColumns().size());
				}

				public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
					// The anonymous item only overrides the name, which is how child(t2, "column
					// count") finds it.
					return new EClassCompareItem(this, left, right, ancestor) {
						public String getName() {
							return "column count";
						}
					};
				}
			} };
		}
	}

	/** A contributed renderer of columns' features. */
	public static class UpperCaseRenderer implements IFeatureRenderer {
		public String getValue(EObject data, EStructuralFeature feature, Object value) {
			// String.valueOf turns a null value into "null", rendered "NULL"; "a name" becomes "A
			// NAME".
			return String.valueOf(value).toUpperCase();
		}
	}

	/**
	 * Database DB with schema S and user U1; T1 with columns ID, NAME, CITY and T2 with A; primary
	 * key PK1 on ID, index IX1 on NAME held by the schema, and a SELECT privilege for U1 on T1.
	 */
	private static Database model() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		db.getSchemas().add(schema);
		User user = SQLAccessControlFactory.eINSTANCE.createUser();
		user.setName("U1");
		db.getAuthorizationIds().add(user);
		PersistentTable t1 = table(schema, "T1", "ID", "NAME", "CITY");
		table(schema, "T2", "A");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("PK1");
		// Column 0 is ID.
		pk.getMembers().add(t1.getColumns().get(0));
		t1.getConstraints().add(pk);
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName("IX1");
		// The index is held by the schema's indices but points at T1; the comparison shows it
		// under T1's item.
		index.setTable(t1);
		schema.getIndices().add(index);
		IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		// Column 1 is NAME, which is why the index member's value reads "NAME ASC".
		member.setColumn((Column) t1.getColumns().get(1));
		index.getMembers().add(member);
		Privilege p = SQLAccessControlFactory.eINSTANCE.createPrivilege();
		p.setAction("SELECT");
		p.setGrantee(user);
		t1.getPrivileges().add(p);
		return db;
	}

	/** @return a copy of the model: the database and all it holds */
	private static Database copy(Database db) {
		// Objects the containment service counts as contained but that have no EMF container are
		// not reached from the database, so they are copied as extra roots; otherwise the copy's
		// references would still point at them in the original model.
		List<EObject> roots = new ArrayList<EObject>();
		roots.add(db);
		for (Object o : ContainmentServiceImpl.INSTANCE.getAllContainedElements(db)) {
			if (((EObject) o).eContainer() == null) {
				roots.add((EObject) o);
			}
		}
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		// copyReferences must follow copyAll, so that references between copied objects point at
		// the copies.
		copier.copyAll(roots);
		copier.copyReferences();
		return (Database) copier.get(db);
	}

	/**
	 * Columns are added in the given order before the table joins the schema.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		for (String c : columns) {
			Column col = SQLTablesFactory.eINSTANCE.createColumn();
			col.setName(c);
			t.getColumns().add(col);
		}
		schema.getTables().add(t);
		return t;
	}

	private static Schema schema(Database db) {
		return (Schema) db.getSchemas().get(0);
	}

	/**
	 * Searches only the first schema by name; null when no table matches.
	 */
	private static Table table(Database db, String name) {
		for (Object t : schema(db).getTables()) {
			if (name.equals(((Table) t).getName())) {
				return (Table) t;
			}
		}
		return null;
	}

	private static Column column(Table t, String name) {
		for (Object c : t.getColumns()) {
			if (name.equals(((Column) c).getName())) {
				return (Column) c;
			}
		}
		return null;
	}

	/**
	 * Keeps the order of the item's children.
	 */
	private static List<CompareItem> children(CompareItem item, Class<?> type) {
		List<CompareItem> found = new ArrayList<CompareItem>();
		for (Iterator<?> it = item.getChildren().iterator(); it.hasNext();) {
			CompareItem child = (CompareItem) it.next();
			if (type.isInstance(child)) {
				found.add(child);
			}
		}
		return found;
	}

	/**
	 * The first child with that name, or null.
	 */
	private static CompareItem child(CompareItem item, String name) {
		for (Iterator<?> it = item.getChildren().iterator(); it.hasNext();) {
			CompareItem child = (CompareItem) it.next();
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return null;
	}

	private static CompareItem schemaItem(CompareItem root) {
		CompareItem item = child(root, "S");
		// Fails here rather than with a null pointer in a later lookup.
		assertNotNull(item);
		return item;
	}

	@Test
	void findsAddedRemovedAndChangedObjects() {
		Database left = model();
		Database right = copy(left);
		// NAME is nullable on the left, which the assertion below reads as TRUE.
		column(table(right, "T1"), "NAME").setNullable(false);
		// Removing T2 and adding T3 give one object on one side only each.
		schema(right).getTables().remove(table(right, "T2"));
		table(schema(right), "T3", "X");

		CompareItem root = DataModelComparator.getInstance().compare(left, right, null);

		assertNotNull(root);
		assertSame(root.getState(), DataModelComparator.getInstance().getStateRepository());
		CompareItem schema = schemaItem(root);
		assertSame(root, schema.getParent());
		CompareItem t1 = child(schema, "T1");
		CompareItem name = child(t1, "NAME");
		assertTrue(name instanceof EClassCompareItem);
		EAttributeCompareItem nullable = (EAttributeCompareItem) child(name, "nullable");
		assertEquals(Boolean.TRUE, nullable.getLeftValue());
		assertEquals(Boolean.FALSE, nullable.getRightValue());
		assertSame(root, nullable.getRootItem());
		CompareItem t2 = child(schema, "T2");
		assertSame(table(left, "T2"), t2.getLeft());
		assertNull(t2.getRight());
		CompareItem t3 = child(schema, "T3");
		assertNull(t3.getLeft());
		assertSame(table(right, "T3"), t3.getRight());
		// Only tables with differences get items: T1 changed, T2 left only, T3 right only.
		assertEquals(3, schema.getChildren().size());
		// Differences remain, such as T2 with no right object, so the tree is not complete.
		assertFalse(CompareItemUtil.isComplete(root));
	}

	/** A Derby database read from the server holds its schemas in an unnamed catalog; its model's database holds them itself. */
	@Test
	void anUnnamedCatalogHoldsWhatItsDatabaseHolds() {
		Database model = model();
		Database read = copy(model);
		Schema schema = schema(read);
		read.getSchemas().remove(schema);
		// An empty name counts as unnamed, just as a null one does.
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setName("");
		catalog.getSchemas().add(schema);
		read.getCatalogs().add(catalog);
		Column zip = SQLTablesFactory.eINSTANCE.createColumn();
		zip.setName("ZIP");
		// ZIP, added on the model side, is the only real difference.
		table(model, "T1").getColumns().add(zip);

		CompareItem root = DataModelComparator.getInstance().compare(model, read, null);

		assertSame(schema, schemaItem(root).getRight());
		// The database's schemas equal the model's once the unnamed catalog's schemas count as the
		// database's own.
		assertEquals(1, root.getChildren().size(), "the databases hold the same schemas");
		// The index and privilege under the catalog's schema pair with the model's, leaving only
		// T1.
		assertEquals(1, schemaItem(root).getChildren().size(), "the index and the privilege are the same");
		assertSame(zip, child(child(schemaItem(root), "T1"), "ZIP").getLeft());
	}

	@Test
	void theSchemasOfAnUnnamedCatalogAreItsDatabasesSchemasValue() {
		Database model = model();
		Database read = copy(model);
		Schema schema = schema(read);
		read.getSchemas().remove(schema);
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		// No name is set, so the name is null and the catalog is unnamed.
		catalog.getSchemas().add(schema);
		read.getCatalogs().add(catalog);
		// An extra unnamed schema on the model side makes the schemas feature differ, so it gets
		// an item.
		model.getSchemas().add(SQLSchemaFactory.eINSTANCE.createSchema());

		CompareItem root = DataModelComparator.getInstance().compare(model, read, null);

		// The right value is the database's own schemas (none after the removal) plus the
		// catalog's one schema.
		assertEquals(Collections.singletonList(schema), child(root, "schemas").getRightValue());
	}

	@Test
	void equalModelsGiveNoDifference() {
		Database left = model();
		// Equal models give null rather than an empty tree.
		assertNull(DataModelComparator.getInstance().compare(left, copy(left), null));
		// With no left side the whole database is one added leaf.
		CompareItem added = DataModelComparator.getInstance().compare(null, left, null);
		assertSame(left, added.getRight());
		assertTrue(added.isLeaf());
	}

	@Test
	void findsOrderReferenceIndexMemberAndPrivilegeDifferences() {
		Database left = model();
		Database right = copy(left);
		Table t1 = table(right, "T1");
		// EList.move takes the new position first: CITY moves from index 2 to 0, giving CITY, ID,
		// NAME.
		t1.getColumns().move(0, 2);
		PrimaryKey pk = (PrimaryKey) ((PersistentTable) t1).getConstraints().get(0);
		// The key now holds ID and CITY, a difference in a reference.
		pk.getMembers().add(column(t1, "CITY"));
		((IndexMember) ((Index) schema(right).getIndices().get(0)).getMembers().get(0))
				.setColumn(column(t1, "CITY"));
		((Privilege) t1.getPrivileges().get(0)).setGrantable(true);

		CompareItem schema = schemaItem(DataModelComparator.getInstance().compare(left, right, null));
		CompareItem t1Item = child(schema, "T1");

		// The reordered columns give a single order item under T1.
		assertEquals(1, children(t1Item, ColumnOrderCompareItem.class).size());
		EReferenceCompareItem members = (EReferenceCompareItem) child(child(t1Item, "PK1"), "members");
		assertSame(SQLTablesPackage.eINSTANCE.getColumn(), members.getEReference().getEReferenceType());
		// The index held by the schema appears under the table it points at.
		IndexMemberCompareItem indexMembers = (IndexMemberCompareItem) child(t1Item, "IX1").getChildren().get(0);
		assertEquals("NAME ASC", indexMembers.getLeftValue());
		assertEquals("CITY ASC", indexMembers.getRightValue());
		VirtualPropertyCompareItem privileges = (VirtualPropertyCompareItem) children(t1Item,
				VirtualPropertyCompareItem.class).get(0);
		SQLPrivilegeCompareItem privilege = (SQLPrivilegeCompareItem) privileges.getChildren().get(0);
		// A privilege item is named by its action and, in parentheses, its grantee.
		assertEquals("SELECT (U1)", privilege.getName());
		assertSame(privilege, ((CompareItem) privilege.getChildren().get(0)).getParent());
		assertEquals("grantable", ((CompareItem) privilege.getChildren().get(0)).getName());
	}

	@Test
	void findsAnnotationAndGlossaryTermDifferences() {
		Database left = model();
		Database right = copy(left);
		// A user-defined annotation on the left only; the right value for its key is null.
		table(left, "T2").addEAnnotation("UDP").getDetails().put("owner", "sales");
		EAnnotation terms = EcoreFactory.eINSTANCE.createEAnnotation();
		terms.setSource("BG_ASSIGN");
		// Keys RID2 and NAME2 are read together: the left value joins them as "t42, Customer" and
		// the missing right side gives "".
		terms.getDetails().put("RID2", "t42");
		terms.getDetails().put("NAME2", "Customer");
		table(left, "T2").getEAnnotations().add(terms);

		CompareItem t2 = child(schemaItem(DataModelComparator.getInstance().compare(left, right, null)), "T2");

		EAnnotationCompareItem udp = (EAnnotationCompareItem) children(t2, EAnnotationCompareItem.class).get(0);
		assertEquals("owner", udp.getKey());
		assertEquals("sales", udp.getLeftValue());
		assertNull(udp.getRightValue());
		BGAnnotationCompareItem term = (BGAnnotationCompareItem) children(t2, BGAnnotationCompareItem.class).get(0);
		assertEquals("BG_ASSIGN", term.getSource());
		assertEquals("t42, Customer", term.getLeftValue());
		assertEquals("", term.getRightValue());
		assertEquals("RID2", ((BGAnnotationItemDescriptor) term.getDescriptor()).getLeftKey());
	}

	@Test
	void selectionLimitsTheComparison() {
		Database left = model();
		Database right = copy(left);
		column(table(right, "T1"), "NAME").setNullable(false);
		// Both tables differ, but only T2 is selected on each side.
		column(table(right, "T2"), "A").setNullable(false);

		CompareItem schema = schemaItem(DataModelComparator.getInstance().compare(left, right, null,
				new EObject[] { table(left, "T2") }, new EObject[] { table(right, "T2") }, false, false, null));

		assertEquals(1, schema.getChildren().size());
		assertEquals("T2", ((CompareItem) schema.getChildren().get(0)).getName());
	}

	@Test
	void cloneCopiesAnAddedTableIntoTheOtherModel() {
		Database left = model();
		Database right = copy(left);
		// The right model loses T1, its index and the user, so T1 has to be copied over.
		schema(right).getTables().remove(table(right, "T1"));
		schema(right).getIndices().clear();
		right.getAuthorizationIds().clear();
		// Putting the database, schema and T2 in one file gives the target schema a resource,
		// which copies with no EMF container then join.
		Resource file = new XMIResourceImpl();
		file.getContents().add(right);
		file.getContents().add(schema(right));
		file.getContents().add(table(right, "T2"));
		CompareItem t1Item = child(schemaItem(DataModelComparator.getInstance().compare(left, right, null)), "T1");
		Map<EObject, EObject> elementMap = new HashMap<EObject, EObject>();
		// Pairs the two schemas, so references from the copies to the left schema resolve to the
		// right one.
		elementMap.put(schema(left), schema(right));

		// Target is the right schema, the right side of T1's parent item; false drops references
		// into other models.
		EObject[] cloned = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(
				t1Item.getParent().getRight(), t1Item.getLeft(), elementMap, false);

		Table copy = table(right, "T1");
		assertSame(copy, cloned[0]);
		assertSame(copy, elementMap.get(table(left, "T1")));
		PrimaryKey pk = (PrimaryKey) ((PersistentTable) copy).getConstraints().get(0);
		// The key's member resolves to the copied ID column, not the left model's.
		assertSame(column(copy, "ID"), pk.getMembers().get(0));
		// The index copy, with no EMF container, was added to the schema's file.
		assertSame(file, ((Index) ((PersistentTable) copy).getIndex().get(0)).eResource(), "the index copy is saved with its table");
		// the columns, key and index came along; the privilege belongs to the user and is not copied
		CompareItem after = child(schemaItem(DataModelComparator.getInstance().compare(left, right, null)), "T1");
		assertSame(copy, after.getRight());
		// Only the privileges item is left.
		assertEquals(1, after.getChildren().size());
		assertTrue(after.getChildren().get(0) instanceof VirtualPropertyCompareItem);
	}

	@Test
	void contributedDescriptorsAndRenderersAreUsed() {
		Database left = model();
		Database right = copy(left);
		// T2 on the right gets a second, unnamed column, so the count goes from 1 to 2.
		table(right, "T2").getColumns().add(SQLTablesFactory.eINSTANCE.createColumn());

		CompareItem t2 = child(schemaItem(DataModelComparator.getInstance().compare(left, right, null)), "T2");

		CompareItem count = child(t2, "column count");
		assertEquals(Integer.valueOf(1), count.getLeftValue());
		assertEquals(Integer.valueOf(2), count.getRightValue());
		Column a = column(table(left, "T2"), "A");
		// The Column renderer is found for a column and upper-cases the value.
		assertEquals("A NAME", FeatureRendererRegistry.INSTANCE.getProvider(a).getValue(a, null, "a name"));
		// No renderer is contributed for tables.
		assertNull(FeatureRendererRegistry.INSTANCE.getProvider(table(left, "T2")));
	}

	@Test
	void comparatorsAreKeptPerKeyUntilDisposed() {
		// Each distinct key gets its own comparator, kept until the key is disposed.
		Object key = new Object();
		DataModelComparator comparator = DataModelComparator.getInstance(key);
		assertSame(comparator, DataModelComparator.getInstance(key));
		assertSame(key, comparator.getEditorState().get(DataModelComparator.COMPARATOR_KEY));
		DataModelComparator.dispose(key);
		// After dispose the same key gives a new comparator.
		assertFalse(comparator == DataModelComparator.getInstance(key));
		// Disposing a key that is already gone is expected to pass without error.
		DataModelComparator.dispose(key);
	}
}
