/*
 * Runs the array type provider against an in-memory H2 database whose ALL_USERS and ALL_COLL_TYPES
 * tables mimic the Oracle data dictionary. It also checks how the command factory names new array
 * types. The static setup adds the element factory contributions to the extension registry at most
 * once. Each test creates and later drops the dictionary tables, and the provider and the catalog
 * database share one connection.
 */
package com.ibm.datatools.oracle.extensions.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.catalog.OracleCatalogStructuredUserDefinedType;
import com.ibm.datatools.oracle.extensions.command.OracleCommandFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The VARRAY types of an Oracle catalog as the array type provider reads them from the data
 * dictionary, and the names of new array types.
 */
class OracleCatalogArrayTypeProviderTest {

	/**
	 * Opened for each test in dictionary() and closed in close(); the test bodies hand it both to
	 * the catalog database and to the provider.
	 */
	private Connection connection;

	/** The Oracle model's element factory (the catalog's plugin.xml) on the data tools' extension point. */
	@BeforeAll
	static void factories() throws Exception {
		// Installed before the registry is fetched; its TOKEN is the key that every
		// addContribution below passes.
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// When the full point id is already in this registry, setup returns at once, so neither
		// the point nor the catalog's plugin.xml is contributed a second time.
		if (registry.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.dataModelElementFactory") != null)
			return;
		// The simple id dataModelElementFactory, contributed under the
		// org.eclipse.datatools.connectivity.sqm.core contributor, becomes the full id checked
		// above.
		String point = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"f\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		URL at = OracleCatalogDatabase.class.getProtectionDomain().getCodeSource().getLocation();
		// The catalog classes may load from a jar or from a class directory. A jar needs a jar:
		// URL to plugin.xml at its root, while a directory lets plugin.xml resolve relative to the
		// location.
		URL xml = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.oracle"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}

	@BeforeEach
	void dictionary() throws Exception {
		// A named in-memory H2 database reused by name in every test; the DROP in close() keeps
		// each test's CREATE TABLE from meeting tables left by an earlier one.
		connection = DriverManager.getConnection("jdbc:h2:mem:oraclearrays", "scott", "");
		try (Statement s = connection.createStatement()) {
			// Two users, SALES and HR, which give the schemas: SALES owns the collection types and
			// HR owns the element type PERSON.
			s.execute("CREATE TABLE ALL_USERS (USERNAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_USERS VALUES ('SALES'), ('HR')");
			s.execute("CREATE TABLE ALL_COLL_TYPES (OWNER VARCHAR(30), TYPE_NAME VARCHAR(30), COLL_TYPE VARCHAR(30), UPPER_BOUND INT,"
					+ " ELEM_TYPE_OWNER VARCHAR(30), ELEM_TYPE_NAME VARCHAR(30), LENGTH INT, PRECISION INT, SCALE INT)");
			// Three collection rows. AMOUNTS is a VARYING ARRAY of at most 12 NUMBER elements with
			// precision 9 and scale 2. PEOPLE is a VARYING ARRAY of 5 PERSON elements owned by HR.
			// NOTES has collection type TABLE, which makes it a nested table.
			s.execute("INSERT INTO ALL_COLL_TYPES VALUES ('SALES', 'AMOUNTS', 'VARYING ARRAY', 12, NULL, 'NUMBER', 22, 9, 2),"
					+ " ('SALES', 'PEOPLE', 'VARYING ARRAY', 5, 'HR', 'PERSON', 0, 0, 0),"
					+ " ('SALES', 'NOTES', 'TABLE', 0, NULL, 'VARCHAR2', 80, 0, 0)");
		}
	}

	@AfterEach
	void close() throws Exception {
		try (Statement s = connection.createStatement()) {
			// Drops everything in the in-memory database before the connection closes, so the next
			// test's dictionary() starts with no tables.
			s.execute("DROP ALL OBJECTS");
		}
		connection.close();
	}

	@Test
	void varyingArraysOfPredefinedAndObjectTypes() throws Exception {
		// Built over the same connection the provider is given, with vendor and version set before
		// any schema is asked for.
		OracleCatalogDatabase database = new OracleCatalogDatabase(connection);
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema sales = database.getSchema("SALES");
		OracleCatalogArrayTypeProvider provider = new OracleCatalogArrayTypeProvider();

		// With no extra condition (null), the AMOUNTS row is read, giving a bound of 12 and a
		// NUMBER element.
		OracleCatalogArrayDataType amounts = (OracleCatalogArrayDataType) provider.loadCollectionType("AMOUNTS", sales, null, connection);
		assertEquals(12, amounts.getMaxCardinality());
		PredefinedDataType number = (PredefinedDataType) amounts.getElementType().getDataType();
		assertEquals("NUMBER", number.getName());
		// PredefinedDataType declares no precision or scale accessors, so both values are read by
		// feature name from the element type's EClass: 9 and 2, from the AMOUNTS row.
		assertEquals(9, number.eGet(number.eClass().getEStructuralFeature("precision")));
		assertEquals(2, number.eGet(number.eClass().getEStructuralFeature("scale")));

		// an element of an object type of another schema: the type is made there, once
		OracleCatalogArrayDataType people = (OracleCatalogArrayDataType) provider.loadCollectionType("PEOPLE", sales, null, connection);
		UserDefinedType person = (UserDefinedType) people.getElementType().getDataType();
		assertEquals(OracleCatalogStructuredUserDefinedType.class, person.getClass());
		// The owner HR comes from ELEM_TYPE_OWNER, not from SALES. Both asserts require the very
		// same HR schema object, whether it is asked of the database or found from SALES through
		// OracleCatalogSchema.getSchema.
		assertSame(database.getSchema("HR"), person.getSchema());
		assertSame(OracleCatalogSchema.getSchema(sales, "HR"), person.getSchema());

		// nested tables are not arrays
		assertNull(provider.loadCollectionType("NOTES", sales, null, connection));
		// The extra condition text starts with a space and AND. AMOUNTS' UPPER_BOUND is 12, which
		// is not above 100, so no row matches and the result is null.
		assertNull(provider.loadCollectionType("AMOUNTS", sales, " AND UPPER_BOUND > 100", connection));
	}

	@Test
	void newArrayTypesTakeTheFirstFreeNumber() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// Four names are already taken. ARRAY1 and array3 differ in case from the prefix, ARRAYX
		// has no number, and OTHER lacks the prefix.
		for (String name : List.of("ARRAY1", "array3", "ARRAYX", "OTHER")) {
			UserDefinedType type = new OracleCatalogArrayDataType();
			type.setName(name);
			schema.getUserDefinedTypes().add(type);
		}
		// Array2 is expected, so ARRAY1 must count as taking 1 regardless of case. That makes 2
		// the first free number; array3 taking 3 does not change the first gap.
		assertEquals("Array2", OracleCommandFactory.INSTATNCE.createUniqueName(schema.getUserDefinedTypes(), "Array"));
		// With no existing types, numbering starts at 1.
		assertEquals("Array1", OracleCommandFactory.INSTATNCE.createUniqueName(List.of(), "Array"));
	}
}
