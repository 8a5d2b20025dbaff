/*
 * Tests three things: that a schema's object types are read from ALL_TYPES into
 * OracleCatalogStructuredUserDefinedType, that getImpactedObjects resolves dependency rows across
 * owners, and how OracleCatalogSchema.getSchema resolves an owner name. The dictionary lives in a
 * separately named in-memory H2 database. It has three dependency rows: two on SALES.ADDRESS and
 * one on a type OTHER that no catalog holds.
 */
package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A schema's object types, read from the data dictionary, and the objects that depend on one.
 */
class OracleCatalogUserDefinedTypeTest {

	private Connection connection;

	@BeforeEach
	void dictionary() throws Exception {
		DefinitionRegistryStandIn.install();
		connection = DriverManager.getConnection("jdbc:h2:mem:oracletypes", "scott", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE TABLE ALL_USERS (USERNAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_USERS VALUES ('SALES'), ('HR')");
			s.execute("CREATE TABLE ALL_TYPES (OWNER VARCHAR(30), TYPE_NAME VARCHAR(30), TYPECODE VARCHAR(30))");
			s.execute("INSERT INTO ALL_TYPES VALUES ('SALES', 'ADDRESS', 'OBJECT'), ('SALES', 'PHONES', 'COLLECTION'), ('HR', 'PERSON', 'OBJECT')");
			s.execute("CREATE TABLE ALL_TABLES (OWNER VARCHAR(30), TABLE_NAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_TABLES VALUES ('SALES', 'CUSTOMERS')");
			s.execute("CREATE TABLE ALL_VIEWS (OWNER VARCHAR(30), VIEW_NAME VARCHAR(30), TEXT VARCHAR(200))");
			s.execute("CREATE TABLE ALL_DEPENDENCIES (OWNER VARCHAR(30), NAME VARCHAR(30), TYPE VARCHAR(30),"
					+ " REFERENCED_OWNER VARCHAR(30), REFERENCED_NAME VARCHAR(30), REFERENCED_TYPE VARCHAR(30))");
			// The third row references OTHER, not ADDRESS, so the query's WHERE clause drops it.
			s.execute("INSERT INTO ALL_DEPENDENCIES VALUES ('SALES', 'CUSTOMERS', 'TABLE', 'SALES', 'ADDRESS', 'TYPE'),"
					+ " ('HR', 'PERSON', 'TYPE', 'SALES', 'ADDRESS', 'TYPE'), ('SALES', 'CUSTOMERS', 'TABLE', 'SALES', 'OTHER', 'TYPE')");
		}
	}

	@AfterEach
	void close() throws Exception {
		try (Statement s = connection.createStatement()) {
			// Empties the in-memory database so the next test can create its tables again.
			s.execute("DROP ALL OBJECTS");
		}
		connection.close();
	}

	@Test
	void objectTypesAndWhatDependsOnThem() {
		// Built on the same connection, so getImpactedObjects below queries the same dictionary.
		OracleCatalogDatabase database = new OracleCatalogDatabase(connection);
		database.setVendor("Oracle");
		database.setVersion("11");
		OracleCatalogSchema sales = (OracleCatalogSchema) database.getSchema("SALES");
		// the collection type is left to the type providers, and none is registered here
		assertEquals(1, sales.getUserDefinedTypes().size());
		UserDefinedType address = (UserDefinedType) sales.getUserDefinedTypes().get(0);
		assertInstanceOf(OracleCatalogStructuredUserDefinedType.class, address);
		assertEquals("ADDRESS", address.getName());

		Collection impacted = OracleCatalogStructuredUserDefinedType.getImpactedObjects(connection, address);
		UserDefinedType person = (UserDefinedType) database.getSchema("HR").getUserDefinedTypes().get(0);
		// CUSTOMERS resolves in SALES through getTable and PERSON in HR among its user-defined
		// types, which shows the OWNER column is used to pick the schema.
		assertEquals(List.of(sales.getTable("CUSTOMERS"), person), List.copyOf(impacted));

		// A null owner gives the starting schema back, and a name with no ALL_USERS row gives
		// null.
		assertSame(sales, OracleCatalogSchema.getSchema(sales, null));
		assertSame(database.getSchema("HR"), OracleCatalogSchema.getSchema(sales, "HR"));
		assertNull(OracleCatalogSchema.getSchema(sales, "NOBODY"));
	}
}
