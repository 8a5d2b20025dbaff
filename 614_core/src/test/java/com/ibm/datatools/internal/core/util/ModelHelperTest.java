/*
 * Checks that ModelHelper.getDatabase finds the owning database for a schema held directly, a
 * schema held in a catalog, and a table in that catalog's schema. It also checks that getSchemas
 * gathers the schemas held both ways.
 */
package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

class ModelHelperTest {

	@Test
	void databaseIsFoundDirectlyOrThroughTheCatalog() {
		SQLSchemaFactory f = SQLSchemaFactory.eINSTANCE;
		Database db = f.createDatabase();
		Schema direct = f.createSchema();
		db.getSchemas().add(direct);
		Catalog catalog = f.createCatalog();
		db.getCatalogs().add(catalog);
		Schema inCatalog = f.createSchema();
		catalog.getSchemas().add(inCatalog);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		// The table lies in the catalog's schema, two levels below the database, so getDatabase
		// must step up through schema and catalog.
		table.setSchema(inCatalog);

		assertSame(db, ModelHelper.getDatabase(direct));
		assertSame(db, ModelHelper.getDatabase(inCatalog));
		// The cast picks the EObject overload of getDatabase.
		assertSame(db, ModelHelper.getDatabase((org.eclipse.emf.ecore.EObject) table));
		List schemas = ModelHelper.getSchemas(db);
		// Two schemas come back: the direct one and the catalog's one.
		assertEquals(2, schemas.size());
		assertTrue(schemas.contains(inCatalog));
	}
}
