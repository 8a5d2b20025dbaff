/*
 * Tests the SQL key provider against a small model that is rebuilt before each test: schemas HR
 * and SALES, tables EMP and DEPT in HR with their columns, and the index EMP_IX. Each test makes
 * keys through the provider or the key factories. It then checks that the keys find the same
 * objects in the model and their counterparts in a copy, tell other kinds and owners apart, and
 * are equal when built from the same names.
 */
package com.ibm.dbtools.sql.internal.pkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Persistent keys: made by the provider of the SQL model, they find their objects again in a
 * copy of the model.
 */
class PKeyTest {

	private final PKeyProvider provider = new PKeyProviderImpl();
	/**
	 * makeModel rebuilds this before every test, so one test's changes, such as the view and
	 * primary key added in kindsAreToldApart, do not reach another.
	 */
	private Database db;
	private Schema hr;
	private PersistentTable emp;
	private Column empName;
	private Index empIx;

	@BeforeEach
	void makeModel() {
		db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		hr = schema(db, "HR");
		// SALES starts empty; it gives the move test a second schema, at index 1, to take EMP.
		schema(db, "SALES");
		emp = table(hr, "EMP");
		empName = column(emp, "NAME");
		column(emp, "ID");
		// DEPT also has a NAME column, so a column key that named only its column would match two
		// objects.
		PersistentTable dept = table(hr, "DEPT");
		column(dept, "NAME");
		empIx = SQLConstraintsFactory.eINSTANCE.createIndex();
		empIx.setName("EMP_IX");
		empIx.setTable(emp);
		// The index is set on its table and held by the schema, so its key names it within HR.
		hr.getIndices().add(empIx);
	}

	@Test
	void keysFindTheirObjectsInACopyOfTheModel() {
		Database copy = copy(db);
		for (EObject o : new EObject[] { db, hr, emp, empName, empIx }) {
			PKey key = provider.identify(o);
			EObject found = key.find(copy);
			// The found object must be a different instance, which shows the lookup went through
			// names into the copy rather than returning the original.
			assertTrue(found != null && found != o, "found in the copy: " + key);
			assertEquals(key, provider.identify(found));
			assertSame(o, key.find(db));
			// looked up from any object of the copy
			assertSame(found, provider.find(key, SQLIndexPKey.factory("HR", "EMP_IX").find(copy)));
		}
	}

	/** A database whose schemas are in its catalog, as the data tools load a Derby database. */
	@Test
	void keysFindTheObjectsOfACatalogsSchema() {
		Database derby = SQLSchemaFactory.eINSTANCE.createDatabase();
		org.eclipse.datatools.modelbase.sql.schema.Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		// The schema is placed only in the catalog, so these lookups rely on the catalog search
		// that SQLSchemaPKey.find adds.
		catalog.setDatabase(derby);
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		sales.setName("SALES");
		sales.setCatalog(catalog);
		PersistentTable orders = table(sales, "ORDERS");
		assertSame(sales, provider.identify(sales).find(derby));
		assertSame(orders, provider.identify(orders).find(derby));
	}

	@Test
	void keyOfAColumnNamesItsTableAndSchema() {
		SQLColumnPKey key = (SQLColumnPKey) provider.identify(empName);
		assertEquals(SQLColumnPKey.factory("HR", "EMP", "NAME"), key);
		assertEquals("EMP", key.getTableName());
		assertEquals("HR", key.getSchemaName());
		assertEquals(SQLTablePKey.factory("HR", "EMP"), key.getParentPKey());
		assertTrue(key.denotesObject(empName));
		// the column of the same name in another table is another object
		Column deptName = (Column) ((PersistentTable) hr.getTables().get(1)).getColumns().get(0);
		// Same column name, other table: the key rejects it, and find on the list picks EMP's NAME
		// even though DEPT's comes first.
		assertFalse(key.denotesObject(deptName));
		assertSame(empName, key.find(java.util.Arrays.asList(deptName, empName)));
		assertNotEquals(key, provider.identify(deptName));
	}

	@Test
	void keysOfATableAndAnIndexAreNamedInTheirSchema() {
		assertEquals(SQLTablePKey.factory("HR", "EMP"), provider.identify(emp));
		assertEquals(SQLIndexPKey.factory("HR", "EMP_IX"), provider.identify(empIx));
		assertEquals("HR", provider.identify(empIx).getSchemaName());
		assertSame(hr, provider.identify(empIx).getSchema(db));
		assertNull(SQLTablePKey.factory("SALES", "EMP").find(db));
		assertNull(SQLIndexPKey.factory("HR", "EMP").find(db), "a table is no index");
	}

	@Test
	void keysFollowTheirObjectsToAnotherSchemaAndName() {
		Database copy = copy(db);
		Schema sales = (Schema) copy.getSchemas().get(1);
		PersistentTable moved = (PersistentTable) ((Schema) copy.getSchemas().get(0)).getTables().get(0);
		// Adding EMP to SALES takes it out of HR, which the null result of the old key below
		// relies on.
		sales.getTables().add(moved);
		PKey columnKey = provider.identify(empName);
		// reparent keeps the column name and swaps only the table parent, here HR.EMP for
		// SALES.EMP.
		PKey movedKey = columnKey.reparent(SQLTablePKey.factory("SALES", "EMP"));
		assertSame(moved.getColumns().get(0), movedKey.find(copy));
		assertNull(columnKey.find(copy));
		// reparent returns a new key; the original still equals a fresh key of the source column.
		assertEquals(columnKey, provider.identify(empName), "the key it was made from stays as it was");
	}

	@Test
	void kindsAreToldApart() {
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setName("EMPV");
		hr.getTables().add(view);
		assertEquals(new SQLViewPKey("HR", "EMPV"), provider.identify(view));
		assertNull(new SQLViewPKey("HR", "EMP").find(db), "a persistent table is no view");
		// A table key matches a view, since a view is a kind of table, but a view key rejects a
		// persistent table.
		assertSame(view, SQLTablePKey.factory("HR", "EMPV").find(db), "a view is a table");

		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("EMP_PK");
		emp.getConstraints().add(pk);
		PKey pkKey = provider.identify(pk);
		assertTrue(pkKey instanceof SQLPrimaryKeyPKey);
		// The copy is made after the primary key joins EMP's constraints, so the copy holds it
		// too.
		EObject pkCopy = pkKey.find(copy(db));
		assertTrue(pkCopy instanceof PrimaryKey && pkCopy != pk && pkKey.equals(provider.identify(pkCopy)));
	}

	@Test
	void overloadedProceduresAreKeyedByTheirSpecificNames() {
		Procedure p1 = procedure("P", "P_1");
		Procedure p2 = procedure("P", "P_2");
		PKey k1 = provider.identify(p1);
		PKey k2 = provider.identify(p2);
		// Both procedures are named P; only the specific names P_1 and P_2 keep their keys apart.
		assertNotEquals(k1, k2);
		Database copy = copy(db);
		assertEquals("P_2", ((Procedure) k2.find(copy)).getSpecificName());
		assertSame(p1, k1.find(db));
	}

	@Test
	void theDatabaseKeyDenotesAnyDatabase() {
		Database other = SQLSchemaFactory.eINSTANCE.createDatabase();
		other.setName("OTHER");
		PKey key = provider.identify(db);
		// The database key is not tied to SAMPLE: it finds a database of any name.
		assertSame(other, key.find(other));
		assertEquals(PKeyRegistry.getDefaultPKey(), key);
		assertSame(db, provider.getRoot(empName));
		// Parsing the key's ID back through the factory gives an equal key.
		assertEquals(key, SQLDatabasePKey.factory(key.getID()));
	}

	/** @return a copy of the whole model (the SQL model holds schemas and their objects by reference) */
	private static Database copy(Database db) {
		// Collects each object to copy, so that copyAll copies them together and copyReferences
		// points references between them at the copies instead of the originals.
		java.util.List<EObject> all = new java.util.ArrayList<EObject>();
		all.add(db);
		for (Object s : db.getSchemas()) {
			Schema schema = (Schema) s;
			all.add(schema);
			all.addAll(schema.getTables());
			all.addAll(schema.getIndices());
			all.addAll(schema.getRoutines());
		}
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		copier.copyAll(all);
		// This must follow copyAll, because it needs the full map from originals to copies to
		// redirect references.
		copier.copyReferences();
		return (Database) copier.get(db);
	}

	private Procedure procedure(String name, String specificName) {
		Procedure p = SQLRoutinesFactory.eINSTANCE.createProcedure();
		p.setName(name);
		p.setSpecificName(specificName);
		hr.getRoutines().add(p);
		return p;
	}

	private static Schema schema(Database db, String name) {
		Schema s = SQLSchemaFactory.eINSTANCE.createSchema();
		s.setName(name);
		db.getSchemas().add(s);
		return s;
	}

	private static PersistentTable table(Schema s, String name) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		s.getTables().add(t);
		return t;
	}

	private static Column column(PersistentTable t, String name) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		t.getColumns().add(c);
		return c;
	}
}
