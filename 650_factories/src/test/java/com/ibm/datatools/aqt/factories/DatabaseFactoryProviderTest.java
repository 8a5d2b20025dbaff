/*
 * Checks which of the two factories the provider hands out for databases and database caches of
 * different vendors.
 */
package com.ibm.datatools.aqt.factories;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

class DatabaseFactoryProviderTest {

	private static Database database(String vendor) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		return db;
	}

	@Test
	void informixFactoryForInformixDatabasesElseDb2() {
		DatabaseFactoryProvider<String> provider = new DatabaseFactoryProvider<String>("informix", "db2");
		// The vendor is lowercased before matching, so this picks the Informix factory.
		assertEquals("informix", provider.getInstance(database("Informix")));
		assertEquals("informix", provider.getInstance(new DatabaseCache(database("Informix"))));
		assertEquals("db2", provider.getInstance(database("DB2 UDB zSeries")));
		// A cache with no database and no vendor to be found gets the DB2 factory.
		assertEquals("db2", provider.getInstance(new DatabaseCache((Database) null)));
	}
}
